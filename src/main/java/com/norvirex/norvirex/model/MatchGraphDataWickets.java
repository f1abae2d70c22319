/*
 * Holds the text of one wicket inside a MatchGraphData over: commentary, how the batter was out,
 * and fall of wicket. It is built from a JSONObject or a Parcel, and the parent's list parcels it
 * through CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class MatchGraphDataWickets implements Parcelable {

    @SerializedName("commentary")
    @Expose
    public String commentary;
    @SerializedName("how_to_out")
    @Expose
    public String howToOut;
    @SerializedName("fall_of_wicket")
    @Expose
    public String fallOfWicket;

    /**
     * A null object leaves all three fields null; otherwise a missing key becomes an empty string.
     */
    public MatchGraphDataWickets(JSONObject json) {
        if (json != null) {
            setCommentary(json.optString("commentary"));
            setHowToOut(json.optString("how_to_out"));
            setFallOfWicket(json.optString("fall_of_wicket"));
        }
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them.
     */
    public MatchGraphDataWickets(Parcel in) {
        commentary = in.readString();
        howToOut = in.readString();
        fallOfWicket = in.readString();
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public String getHowToOut() {
        return howToOut;
    }

    public void setHowToOut(String howToOut) {
        this.howToOut = howToOut;
    }

    public String getFallOfWicket() {
        return fallOfWicket;
    }

    public void setFallOfWicket(String fallOfWicket) {
        this.fallOfWicket = fallOfWicket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is what the Parcel constructor expects, and the parent's writeTypedList relies on
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentary);
        dest.writeString(howToOut);
        dest.writeString(fallOfWicket);
    }

    public static final Creator<MatchGraphDataWickets> CREATOR = new Creator<MatchGraphDataWickets>() {
        @Override
        public MatchGraphDataWickets createFromParcel(Parcel in) {
            return new MatchGraphDataWickets(in);
        }

        @Override
        public MatchGraphDataWickets[] newArray(int size) {
            return new MatchGraphDataWickets[size];
        }
    };
}
