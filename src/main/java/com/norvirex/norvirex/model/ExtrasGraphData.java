/*
 * Groups three ExtraGraphModel breakdowns for Gson mapping and Parcel transfer: one under the JSON
 * key all, and one each under LHB and RHB. writeValue records each nested object's class, so
 * readValue, given ExtraGraphModel's class loader, can rebuild it through that class's CREATOR. A
 * null breakdown is written and read back as null. Both sides use the order all, LHB, RHB.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtrasGraphData implements Parcelable {


    public static final Creator<ExtrasGraphData> CREATOR = new Creator<ExtrasGraphData>() {
        @Override
        public ExtrasGraphData createFromParcel(Parcel in) {
            return new ExtrasGraphData(in);
        }

        @Override
        public ExtrasGraphData[] newArray(int size) {
            return new ExtrasGraphData[size];
        }
    };

    @SerializedName("all")
    @Expose
    private ExtraGraphModel all;
    @SerializedName("LHB")
    @Expose
    private ExtraGraphModel lHB;
    @SerializedName("RHB")
    @Expose
    private ExtraGraphModel rHB;

    /**
     * Leaves all three breakdowns null until they are set.
     */
    public ExtrasGraphData() {
    }

    public ExtrasGraphData(Parcel in) {
        all = (ExtraGraphModel) in.readValue(ExtraGraphModel.class.getClassLoader());
        lHB = (ExtraGraphModel) in.readValue(ExtraGraphModel.class.getClassLoader());
        rHB = (ExtraGraphModel) in.readValue(ExtraGraphModel.class.getClassLoader());
    }

    public ExtraGraphModel getAll() {
        return all;
    }

    public void setAll(ExtraGraphModel all) {
        this.all = all;
    }

    public ExtraGraphModel getLHB() {
        return lHB;
    }

    public void setLHB(ExtraGraphModel lHB) {
        this.lHB = lHB;
    }

    public ExtraGraphModel getRHB() {
        return rHB;
    }

    public void setRHB(ExtraGraphModel rHB) {
        this.rHB = rHB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(all);
        dest.writeValue(lHB);
        dest.writeValue(rHB);
    }

}
