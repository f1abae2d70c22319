/*
 * Groups three run-type breakdowns, each a TypeOfRunsGraphModel, read from the JSON keys all, LHB
 * and RHB. It is Parcelable: writeToParcel writes the three with writeValue, and the Parcel
 * constructor reads them back in the same order through CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypesOfRunsGraphData implements Parcelable {
    @SerializedName("all")
    @Expose
    private TypeOfRunsGraphModel all;
    @SerializedName("LHB")
    @Expose
    private TypeOfRunsGraphModel lHB;
    @SerializedName("RHB")
    @Expose
    private TypeOfRunsGraphModel rHB;

    /**
     * Reads all, LHB and RHB in that order. The TypeOfRunsGraphModel class loader lets readValue
     * find that class's CREATOR, and a breakdown written as null comes back null.
     */
    public TypesOfRunsGraphData(Parcel in) {
        this.all = (TypeOfRunsGraphModel) in.readValue(TypeOfRunsGraphModel.class.getClassLoader());
        this.lHB = (TypeOfRunsGraphModel) in.readValue(TypeOfRunsGraphModel.class.getClassLoader());
        this.rHB = (TypeOfRunsGraphModel) in.readValue(TypeOfRunsGraphModel.class.getClassLoader());
    }

    public TypesOfRunsGraphData() {
    }

    public TypeOfRunsGraphModel getAll() {
        return all;
    }

    public void setAll(TypeOfRunsGraphModel all) {
        this.all = all;
    }

    public TypeOfRunsGraphModel getLHB() {
        return lHB;
    }

    public void setLHB(TypeOfRunsGraphModel lHB) {
        this.lHB = lHB;
    }

    public TypeOfRunsGraphModel getRHB() {
        return rHB;
    }

    public void setRHB(TypeOfRunsGraphModel rHB) {
        this.rHB = rHB;
    }


    /**
     * The order must match the Parcel constructor, and any of the three may be null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(all);
        dest.writeValue(lHB);
        dest.writeValue(rHB);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<TypesOfRunsGraphData> CREATOR = new Creator<TypesOfRunsGraphData>() {
        public TypesOfRunsGraphData createFromParcel(Parcel in) {
            return new TypesOfRunsGraphData(in);
        }

        public TypesOfRunsGraphData[] newArray(int size) {
            return (new TypesOfRunsGraphData[size]);
        }

    };
}
