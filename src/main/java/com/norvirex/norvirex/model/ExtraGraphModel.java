/*
 * Carries one set of extras figures (wide and no-ball counts, their percentages, extra runs, a
 * type label and total overs) that Gson maps from JSON and Android parcels between components.
 * Every field is a boxed type, so a value absent from the JSON stays null. readValue and
 * writeValue record that null, so it survives the Parcel as well. The Parcel constructor and
 * writeToParcel handle the seven fields in the same order and end with totalOvers, even though its
 * declaration sits among the accessors.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraGraphModel implements Parcelable {


    public static final Creator<ExtraGraphModel> CREATOR = new Creator<ExtraGraphModel>() {
        @Override
        public ExtraGraphModel createFromParcel(Parcel in) {
            return new ExtraGraphModel(in);
        }

        @Override
        public ExtraGraphModel[] newArray(int size) {
            return new ExtraGraphModel[size];
        }
    };

    @SerializedName("wide")
    @Expose
    private Integer wide;
    @SerializedName("noball")
    @Expose
    private Integer noball;
    /**
     * The annotation fixes the wire key as per_wide, so renaming this field does not change the
     * JSON mapping.
     */
    @SerializedName("per_wide")
    @Expose
    private Integer widePer;
    @SerializedName("per_noball")
    @Expose
    private Integer noballPer;
    @SerializedName("extra_runs")
    @Expose
    private Integer extraRuns;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Leaves every field null until a setter or Gson fills it.
     */
    public ExtraGraphModel() {
    }

    /**
     * Reads seven values in the order writeToParcel writes them. Each cast matches the type
     * written at that position, so reordering either side would swap values or fail with a
     * ClassCastException.
     */
    public ExtraGraphModel(Parcel parcel) {
        wide = (Integer) parcel.readValue(Integer.class.getClassLoader());
        noball = (Integer) parcel.readValue(Integer.class.getClassLoader());
        widePer = (Integer) parcel.readValue(Integer.class.getClassLoader());
        noballPer = (Integer) parcel.readValue(Integer.class.getClassLoader());
        extraRuns = (Integer) parcel.readValue(Integer.class.getClassLoader());
        type = (String) parcel.readValue(String.class.getClassLoader());
        totalOvers = (Float) parcel.readValue(Float.class.getClassLoader());
    }

    public Integer getWide() {
        return wide;
    }

    public void setWide(Integer wide) {
        this.wide = wide;
    }

    public Integer getNoball() {
        return noball;
    }

    public void setNoball(Integer noball) {
        this.noball = noball;
    }

    public Integer getWidePer() {
        return widePer;
    }

    public void setWidePer(Integer widePer) {
        this.widePer = widePer;
    }

    public Integer getNoballPer() {
        return noballPer;
    }

    public void setNoballPer(Integer noballPer) {
        this.noballPer = noballPer;
    }

    /**
     * Declared apart from the other fields, but still mapped from total_overs and written as the
     * last Parcel value.
     */
    @SerializedName("total_overs")
    @Expose
    private Float totalOvers;


    public Float getTotalOvers() {
        return totalOvers;
    }

    public void setTotalOvers(Float totalOvers) {
        this.totalOvers = totalOvers;
    }

    public Integer getExtraRuns() {
        return extraRuns;
    }

    public void setExtraRuns(Integer extraRuns) {
        this.extraRuns = extraRuns;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wide);
        dest.writeValue(noball);
        dest.writeValue(widePer);
        dest.writeValue(noballPer);
        dest.writeValue(extraRuns);
        dest.writeValue(type);
        dest.writeValue(totalOvers);
    }
}
