/*
 * Gson-mapped row of graph data keyed by a ball count, carrying runs, out counts, a slot label,
 * per-player out counts and percentages, bowling-type details, a player id and an inning, and able
 * to travel in a Parcel. Instances sort by balls through compareTo. Parceling uses writeValue and
 * readValue over fourteen fields in one fixed order, which keeps nulls intact but ties the Parcel
 * constructor and writeToParcel together.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutBetweenGraph implements Parcelable, Comparable<OutBetweenGraph> {

    /**
     * Lets Android rebuild single objects from a Parcel through the Parcel constructor and
     * allocate typed arrays.
     */
    public static final Creator<OutBetweenGraph> CREATOR = new Creator<OutBetweenGraph>() {
        public OutBetweenGraph createFromParcel(Parcel in) {
            return new OutBetweenGraph(in);
        }

        public OutBetweenGraph[] newArray(int size) {
            return new OutBetweenGraph[size];
        }

    };
    /**
     * balls is private while several fields below are public; Gson reads and writes both the same
     * way through reflection, so visibility affects only Java callers.
     */
    @Expose
    @SerializedName("balls")
    private Integer balls;
    @Expose
    @SerializedName("runs")
    public Integer runs;
    /**
     * Boxed Integer types let a missing JSON key stay null instead of becoming 0, and writeValue
     * keeps that null across a parcel.
     */
    @Expose
    @SerializedName("out_count")
    public Integer outCount;
    @Expose
    @SerializedName("slot")
    public String slot;
    @Expose
    @SerializedName("player_a_out_count")
    public Integer outCountPlayerA;
    /**
     * Percentages are kept as strings, so any numeric use needs parsing first.
     */
    @Expose
    @SerializedName("player_a_percentage")
    public String percentagePlayerA;
    @Expose
    @SerializedName("player_b_out_count")
    public Integer outCountPlayerB;
    @Expose
    @SerializedName("player_b_percentage")
    public String percentagePlayerB;
    public String gap;
    @Expose
    @SerializedName("bowling_type_id")
    private String bowlingTypeId;
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("inning")
    private Integer inning;

    /**
     * Reads the fourteen values in the order writeToParcel writes them; each cast follows that
     * order, so a mismatch shows up as a ClassCastException or as values landing in the wrong
     * field.
     */
    public OutBetweenGraph(Parcel in) {
        this.balls = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.runs = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.outCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.slot = ((String) in.readValue((String.class.getClassLoader())));
        this.outCountPlayerA = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.percentagePlayerA = ((String) in.readValue((String.class.getClassLoader())));
        this.outCountPlayerB = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.percentagePlayerB = ((String) in.readValue((String.class.getClassLoader())));
        this.gap = ((String) in.readValue((String.class.getClassLoader())));
        this.bowlingTypeId = ((String) in.readValue((String.class.getClassLoader())));
        this.bowlingTypeName = ((String) in.readValue((String.class.getClassLoader())));
        this.bowlingTypeCode = ((String) in.readValue((String.class.getClassLoader())));
        this.playerId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public OutBetweenGraph() {
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getOutCount() {
        return outCount;
    }

    public void setOutCount(Integer outCount) {
        this.outCount = outCount;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public Integer getOutCountPlayerA() {
        return outCountPlayerA;
    }

    public void setOutCountPlayerA(Integer outCountPlayerA) {
        this.outCountPlayerA = outCountPlayerA;
    }

    public String getPercentagePlayerA() {
        return percentagePlayerA;
    }

    public void setPercentagePlayerA(String percentagePlayerA) {
        this.percentagePlayerA = percentagePlayerA;
    }

    public Integer getOutCountPlayerB() {
        return outCountPlayerB;
    }

    public void setOutCountPlayerB(Integer outCountPlayerB) {
        this.outCountPlayerB = outCountPlayerB;
    }

    public String getPercentagePlayerB() {
        return percentagePlayerB;
    }

    public void setPercentagePlayerB(String percentagePlayerB) {
        this.percentagePlayerB = percentagePlayerB;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }


    /**
     * Any new field must be added here and in the Parcel constructor at the same position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(balls);
        dest.writeValue(runs);
        dest.writeValue(outCount);
        dest.writeValue(slot);
        dest.writeValue(outCountPlayerA);
        dest.writeValue(percentagePlayerA);
        dest.writeValue(outCountPlayerB);
        dest.writeValue(percentagePlayerB);
        dest.writeValue(gap);
        dest.writeValue(bowlingTypeId);
        dest.writeValue(bowlingTypeName);
        dest.writeValue(bowlingTypeCode);
        dest.writeValue(playerId);
        dest.writeValue(inning);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Orders ascending by balls: with balls 6 and 12 the result is negative, so the 6-ball row
     * sorts first. Both Integers are unboxed and widened to float, so neither may be null; the
     * widening is exact for counts below 16,777,216.
     */
    @Override
    public int compareTo(OutBetweenGraph o) {
        return Float.compare(balls, o.balls);
    }
}
