/*
 * Holds a batter's aggregate figures (matches, runs, balls, wickets, average, dot balls, strike
 * rate, fours, sixes and highest score) filled by Gson from JSON and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle all ten fields in
 * one fixed order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BattingStat implements Parcelable {

    /**
     * Every field is boxed, so a key absent from the JSON leaves null and the getters can return
     * null; unboxing such a value into an int throws NullPointerException.
     */
    @SerializedName("total_matches")
    @Expose
    private Integer totalMatches;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("wickets")
    @Expose
    private Integer wickets;
    /**
     * Average arrives as a String and is passed through unchanged; nothing here computes it from
     * runs and wickets, whereas the strike rate is a Float.
     */
    @SerializedName("average")
    @Expose
    private String average;
    @SerializedName("dot_balls")
    @Expose
    private Integer dotBalls;
    @SerializedName("SR")
    @Expose
    private Float sR;
    /**
     * The JSON keys 4s and 6s start with digits and are not legal Java names, so these fields
     * carry a leading underscore and the accessors are get4s, set4s, get6s and set6s.
     */
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;
    @SerializedName("highest_runs")
    @Expose
    private Integer highestRuns;

    /**
     * Reads the ten values in the order writeToParcel writes them; readValue gives back null for
     * any value written as null.
     */
    public BattingStat(Parcel in) {
        this.totalMatches = (Integer) in.readValue(Integer.class.getClassLoader());
        this.runs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wickets = (Integer) in.readValue(Integer.class.getClassLoader());
        this.average = (String) in.readValue(String.class.getClassLoader());
        this.dotBalls = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sR = (Float) in.readValue(Float.class.getClassLoader());
        this._4s = (Integer) in.readValue(Integer.class.getClassLoader());
        this._6s = (Integer) in.readValue(Integer.class.getClassLoader());
        this.highestRuns = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public BattingStat() {
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray supplies
     * typed arrays when a parcel holds several.
     */
    public static final Parcelable.Creator<BattingStat> CREATOR = new Parcelable.Creator<BattingStat>() {
        @Override
        public BattingStat createFromParcel(Parcel source) {
            return new BattingStat(source);
        }

        @Override
        public BattingStat[] newArray(int size) {
            return new BattingStat[size];
        }
    };

    public Integer getTotalMatches() {
        return totalMatches;
    }

    public void setTotalMatches(Integer totalMatches) {
        this.totalMatches = totalMatches;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public Integer getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(Integer dotBalls) {
        this.dotBalls = dotBalls;
    }

    public Float getSR() {
        return sR;
    }

    public void setSR(Float sR) {
        this.sR = sR;
    }

    public Integer get4s() {
        return _4s;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public Integer get6s() {
        return _6s;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    public Integer getHighestRuns() {
        return highestRuns;
    }

    public void setHighestRuns(Integer highestRuns) {
        this.highestRuns = highestRuns;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must stay in step with the Parcel constructor; inserting a field in only one
     * of the two would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.totalMatches);
        dest.writeValue(this.runs);
        dest.writeValue(this.balls);
        dest.writeValue(this.wickets);
        dest.writeValue(this.average);
        dest.writeValue(this.dotBalls);
        dest.writeValue(this.sR);
        dest.writeValue(this._4s);
        dest.writeValue(this._6s);
        dest.writeValue(this.highestRuns);
    }
}
