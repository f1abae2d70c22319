/*
 * Holds one round parsed from a JSON object, with its round id, master round id, group flag and
 * name, plus a selection flag that is set only by callers; all five values travel through a
 * Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Round implements Parcelable {
    private int masterRoundId;
    private int roundId;
    private int hasGroup;
    private String roundName;
    /**
     * isSelected is not read from JSON and starts false; it is the only state that changes through
     * setSelected rather than parsing.
     */
    boolean isSelected;

    /**
     * Missing keys give 0 for the ints and an empty string for the name.
     */
    public Round(JSONObject jsonObject) {
        setRoundId(jsonObject.optInt("round_id"));
        setMasterRoundId(jsonObject.optInt("master_round_id"));
        setHasGroup(jsonObject.optInt("has_group"));
        setRoundName(jsonObject.optString("round_name"));

    }

    /**
     * Leaves the ints at 0, the name null and isSelected false for callers that fill the fields by
     * setters.
     */
    public Round() {
    }

    public int getRoundId() {
        return roundId;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }


    public int getHasGroup() {
        return hasGroup;
    }

    public void setHasGroup(int hasGroup) {
        this.hasGroup = hasGroup;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public int getMasterRoundId() {
        return masterRoundId;
    }

    public void setMasterRoundId(int masterRoundId) {
        this.masterRoundId = masterRoundId;
    }

    /**
     * Reads in the order writeToParcel writes: roundId, masterRoundId, hasGroup, roundName, then
     * the selection flag.
     */
    public Round(Parcel in) {
        roundId = in.readInt();
        masterRoundId = in.readInt();
        hasGroup = in.readInt();
        roundName = in.readString();
        // The flag is stored as one byte; any non-zero byte reads back as true, matching the 1 or
        // 0 written below.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<Round> CREATOR = new Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel in) {
            return new Round(in);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(roundId);
        parcel.writeInt(masterRoundId);
        parcel.writeInt(hasGroup);
        parcel.writeString(roundName);
        // Writes 1 for selected and 0 otherwise, since the boolean is carried as a byte.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
