/*
 * Gson-mapped count of outs for one dismissal type, made up of the type's id, its name and the
 * total, and able to pass through a Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutsGraphData implements Parcelable {

    /**
     * Rebuilds instances from a Parcel via the Parcel constructor and allocates typed arrays.
     */
    public static final Creator<OutsGraphData> CREATOR = new Creator<OutsGraphData>() {
        public OutsGraphData createFromParcel(Parcel in) {
            return new OutsGraphData(in);
        }

        public OutsGraphData[] newArray(int size) {
            return new OutsGraphData[size];
        }

    };
    @Expose
    @SerializedName("dismisstype_id")
    private Integer dismisstypeId;
    @Expose
    @SerializedName("dismisstype_type")
    private String dismisstypeType;
    @Expose
    @SerializedName("total_outs")
    private Integer totalOuts;

    /**
     * Reads in the order writeToParcel writes: id, type, total. readValue restores a null written
     * by writeValue, so absent JSON fields stay null after a round trip.
     */
    public OutsGraphData(Parcel in) {
        this.dismisstypeId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.dismisstypeType = ((String) in.readValue((String.class.getClassLoader())));
        this.totalOuts = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public OutsGraphData() {
    }

    /**
     * Returns a boxed Integer that can be null when the JSON lacked the key, so unboxing needs a
     * check.
     */
    public Integer getDismisstypeId() {
        return dismisstypeId;
    }

    public void setDismisstypeId(Integer dismisstypeId) {
        this.dismisstypeId = dismisstypeId;
    }

    public String getDismisstypeType() {
        return dismisstypeType;
    }

    public void setDismisstypeType(String dismisstypeType) {
        this.dismisstypeType = dismisstypeType;
    }

    public Integer getTotalOuts() {
        return totalOuts;
    }

    public void setTotalOuts(Integer totalOuts) {
        this.totalOuts = totalOuts;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dismisstypeId);
        dest.writeValue(dismisstypeType);
        dest.writeValue(totalOuts);
    }

    public int describeContents() {
        return 0;
    }

}
