/*
 * Carries left-hand and right-hand dot-ball counts, filled by Gson from the dotballs_lefthand and
 * dotballs_righthand keys and passed between components as a Parcelable.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DotballsGraphData implements Parcelable {

    /**
     * A boxed Integer, so a key absent from the JSON leaves the field null rather than 0.
     */
    @SerializedName("dotballs_lefthand")
    @Expose
    private Integer dotballsLefthand;
    @SerializedName("dotballs_righthand")
    @Expose
    private Integer dotballsRighthand;

    /**
     * readValue and writeValue record a type tag, so null counts survive the round trip; reads
     * must stay in the same order as writeToParcel.
     */
    public DotballsGraphData(Parcel in) {
        dotballsLefthand = (Integer) in.readValue(Integer.class.getClassLoader());
        dotballsRighthand = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public DotballsGraphData() {
    }

    public static final Creator<DotballsGraphData> CREATOR = new Creator<DotballsGraphData>() {
        @Override
        public DotballsGraphData createFromParcel(Parcel in) {
            return new DotballsGraphData(in);
        }

        @Override
        public DotballsGraphData[] newArray(int size) {
            return new DotballsGraphData[size];
        }
    };

    public Integer getDotballsLefthand() {
        return dotballsLefthand;
    }

    public void setDotballsLefthand(Integer dotballsLefthand) {
        this.dotballsLefthand = dotballsLefthand;
    }

    public Integer getDotballsRighthand() {
        return dotballsRighthand;
    }

    public void setDotballsRighthand(Integer dotballsRighthand) {
        this.dotballsRighthand = dotballsRighthand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dotballsLefthand);
        dest.writeValue(dotballsRighthand);
    }
}
