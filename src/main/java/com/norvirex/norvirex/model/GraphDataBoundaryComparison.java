/*
 * Holds one team's boundary counts for one inning and over slot. Gson fills it from the JSON keys
 * in the annotations, and it travels between Android components as a Parcelable. The Parcel
 * constructor reads five values in the same order writeToParcel writes them: team id, inning, over
 * slot, fours, sixes. Every field is a boxed type written with writeValue, so a null field stays
 * null after a round trip instead of becoming zero.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphDataBoundaryComparison implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of null
     * slots.
     */
    public final static Parcelable.Creator<GraphDataBoundaryComparison> CREATOR = new Creator<GraphDataBoundaryComparison>() {


        @SuppressWarnings({
                "unchecked"
        })
        public GraphDataBoundaryComparison createFromParcel(Parcel in) {
            return new GraphDataBoundaryComparison(in);
        }

        public GraphDataBoundaryComparison[] newArray(int size) {
            return (new GraphDataBoundaryComparison[size]);
        }

    };
    @SerializedName("team_id")
    @Expose
    private Integer teamId;
    @SerializedName("inning")
    @Expose
    private Integer inning;
    @SerializedName("over_slot")
    @Expose
    private String overSlot;
    /**
     * The JSON key starts with a digit, which a Java identifier cannot, so the field takes an
     * underscore prefix and the accessors use the digit form.
     */
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;

    /**
     * Reads must match the order in writeToParcel exactly; a new field has to go into the same
     * position in both methods or every later value shifts.
     */
    public GraphDataBoundaryComparison(Parcel in) {
        this.teamId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.inning = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.overSlot = ((String) in.readValue((String.class.getClassLoader())));
        this._4s = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this._6s = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public GraphDataBoundaryComparison() {
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    public String getOverSlot() {
        return overSlot;
    }

    public void setOverSlot(String overSlot) {
        this.overSlot = overSlot;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);

        dest.writeValue(inning);

        dest.writeValue(overSlot);
        dest.writeValue(_4s);
        dest.writeValue(_6s);
    }
}
