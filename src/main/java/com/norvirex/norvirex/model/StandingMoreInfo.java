/*
 * Holds ten string values of a standing's extra detail (the devision and devidor pairs, the
 * batting and bowling values, net run rate and quotient). It is built by Gson from JSON and can
 * travel between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same ten strings in the same order, or values land in the wrong fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class StandingMoreInfo implements Parcelable {
    /**
     * Explicit names are needed because the naming policy adds no underscore before a digit, so
     * devision1 would otherwise map to devision1 rather than devision_1.
     */
    @SerializedName("devision_1")
    private String devision1;
    @SerializedName("devision_2")
    private String devision2;
    @SerializedName("devidor_1")
    private String devidor1;
    @SerializedName("devidor_2")
    private String devidor2;
    /**
     * These four need no annotation: the policy turns battingDevision into batting_devision, and
     * does the same for the others.
     */
    private String battingDevision;
    private String battingDevidor;
    private String bowlingDevision;
    private String bowlingDevidor;
    private String netRr;
    private String quotient;

    /**
     * Kept for Gson, which calls this private constructor reflectively.
     */
    private StandingMoreInfo() {

    }

    private static Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both.
     */
    public StandingMoreInfo(Parcel parcel){
        devision1 = parcel.readString();
        devision2 = parcel.readString();
        devidor1 = parcel.readString();
        devidor2 = parcel.readString();
        battingDevision = parcel.readString();
        battingDevidor = parcel.readString();
        bowlingDevision = parcel.readString();
        bowlingDevidor = parcel.readString();
        netRr = parcel.readString();
        quotient = parcel.readString();
    }

    public static StandingMoreInfo fromJson(String json) {
        return gson.fromJson(json, StandingMoreInfo.class);
    }

    public static StandingMoreInfo fromJson(JsonObject jsonObject) {
        return gson.fromJson(jsonObject, StandingMoreInfo.class);
    }

    public String getDevision1() {
        return devision1;
    }

    public String getDevision2() {
        return devision2;
    }

    public String getDevidor1() {
        return devidor1;
    }

    public String getDevidor2() {
        return devidor2;
    }

    public String getBattingDevision() {
        return battingDevision;
    }

    public String getBattingDevidor() {
        return battingDevidor;
    }

    public String getBowlingDevision() {
        return bowlingDevision;
    }

    public String getBowlingDevidor() {
        return bowlingDevidor;
    }

    public String getNetRr() {
        return netRr;
    }

    public String getQuotient() {
        return quotient;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(devision1);
        parcel.writeString(devision2);
        parcel.writeString(devidor1);
        parcel.writeString(devidor2);
        parcel.writeString(battingDevision);
        parcel.writeString(battingDevidor);
        parcel.writeString(bowlingDevision);
        parcel.writeString(bowlingDevidor);
        parcel.writeString(netRr);
        parcel.writeString(quotient);
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; its two
     * methods delegate to the Parcel constructor and to a plain array.
     */
    public static final Creator<StandingMoreInfo> CREATOR = new Creator<StandingMoreInfo>() {
        @Override
        public StandingMoreInfo createFromParcel(Parcel in) {
            return new StandingMoreInfo(in);
        }

        @Override
        public StandingMoreInfo[] newArray(int size) {
            return new StandingMoreInfo[size];
        }
    };
}
