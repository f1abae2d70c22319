/*
 * Carries one over's summary between Android components as a Parcelable: its runs, the over label,
 * the bowler's name and a typed list of BallTypeText entries. The Parcel constructor, called
 * through CREATOR, rebuilds an instance from exactly the sequence that writeToParcel writes.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Overs implements Parcelable {

    private int runs;
    private String over;
    private String bowlerName;
    private List<BallTypeText> ballTypeTextList;

    public Overs() {
    }

    /**
     * Reads an int, two strings and then the typed list, in the same order as writeToParcel.
     * Changing the order on only one side shifts every later field.
     */
    public Overs(Parcel in) {
        runs = in.readInt();
        over = in.readString();
        bowlerName = in.readString();
        // BallTypeText must supply its own CREATOR for this call. A null list written by
        // writeTypedList comes back here as null rather than as an empty list.
        ballTypeTextList = in.createTypedArrayList(BallTypeText.CREATOR);
    }

    public static final Creator<Overs> CREATOR = new Creator<Overs>() {
        @Override
        public Overs createFromParcel(Parcel in) {
            return new Overs(in);
        }

        @Override
        public Overs[] newArray(int size) {
            return new Overs[size];
        }
    };

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public List<BallTypeText> getBallTypeTextList() {
        return ballTypeTextList;
    }

    public void setBallTypeTextList(List<BallTypeText> ballTypeTextList) {
        this.ballTypeTextList = ballTypeTextList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(runs);
        dest.writeString(over);
        dest.writeString(bowlerName);
        dest.writeTypedList(ballTypeTextList);
    }
}
