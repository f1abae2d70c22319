/*
 * Holds the score of one innings; Gson fills it from the annotated fields, and it is passed
 * between Android components as a Parcelable. The four numeric fields are boxed Integers, so a
 * missing JSON key stays null. The parcel code writes each with writeValue and reads it with
 * readValue so those nulls survive, and the nested summary travels the same way.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One innings of a team's score.
 */
public class Inning implements Parcelable {

    @SerializedName("inning")
    @Expose
    public Integer inning;

    @SerializedName("total_run")
    @Expose
    public Integer totalRun;

    /**
     * Kept as text exactly as the server sends it; nothing here parses it into a number.
     */
    @SerializedName("overs_played")
    @Expose
    public String oversPlayed;

    @SerializedName("revised_target")
    @Expose
    public Integer revisedTarget;

    @SerializedName("revised_overs")
    @Expose
    public Integer revisedOvers;

    @SerializedName("summary")
    @Expose
    public Summary summary;

    public Inning() {
    }

    /**
     * Reads in the same order writeToParcel writes. The class loader passed to readValue lets
     * Parcel find and rebuild the nested Summary object.
     */
    protected Inning(Parcel in) {
        inning = (Integer) in.readValue(Integer.class.getClassLoader());
        totalRun = (Integer) in.readValue(Integer.class.getClassLoader());
        oversPlayed = in.readString();
        revisedTarget = (Integer) in.readValue(Integer.class.getClassLoader());
        revisedOvers = (Integer) in.readValue(Integer.class.getClassLoader());
        summary = (Summary) in.readValue(Summary.class.getClassLoader());
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getTotalRun() {
        return totalRun;
    }

    public void setTotalRun(Integer totalRun) {
        this.totalRun = totalRun;
    }

    public String getOversPlayed() {
        return oversPlayed;
    }

    public void setOversPlayed(String oversPlayed) {
        this.oversPlayed = oversPlayed;
    }

    public Integer getRevisedTarget() {
        return revisedTarget;
    }

    public void setRevisedTarget(Integer revisedTarget) {
        this.revisedTarget = revisedTarget;
    }

    public Integer getRevisedOvers() {
        return revisedOvers;
    }

    public void setRevisedOvers(Integer revisedOvers) {
        this.revisedOvers = revisedOvers;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(inning);
        dest.writeValue(totalRun);
        dest.writeString(oversPlayed);
        dest.writeValue(revisedTarget);
        dest.writeValue(revisedOvers);
        // writeValue accepts only types Parcel knows, such as Parcelable or Serializable objects,
        // so Summary has to stay one of those for this call to work.
        dest.writeValue(summary);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild an Inning from a Parcel.
     */
    public static final Creator<Inning> CREATOR = new Creator<Inning>() {
        @Override
        public Inning createFromParcel(Parcel in) {
            return new Inning(in);
        }

        @Override
        public Inning[] newArray(int size) {
            return new Inning[size];
        }
    };
}
