/*
 * Holds one display title for each of the eleven batting positions, filled by Gson from a JSON
 * object whose keys are the ordinal words "first" to "eleventh". The class only stores and returns
 * the titles and never orders, checks or counts them, so a key missing from the JSON simply leaves
 * its field null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The titles of the batting positions in a suggested batting order.
 */
public class TitleBattingOrder {

    /**
     * Each field pairs with the position of the same ordinal, and a position with no title in the
     * JSON stays null, so display code should treat null as a blank slot rather than assume all
     * eleven titles are present.
     */
    @SerializedName("first")
    @Expose
    public String first;

    @SerializedName("second")
    @Expose
    public String second;

    @SerializedName("third")
    @Expose
    public String third;

    @SerializedName("fourth")
    @Expose
    public String fourth;

    @SerializedName("fifth")
    @Expose
    public String fifth;

    @SerializedName("sixth")
    @Expose
    public String sixth;

    @SerializedName("seventh")
    @Expose
    public String seventh;

    @SerializedName("eighth")
    @Expose
    public String eighth;

    @SerializedName("ninth")
    @Expose
    public String ninth;

    @SerializedName("tenth")
    @Expose
    public String tenth;

    @SerializedName("eleventh")
    @Expose
    public String eleventh;

    /**
     * The getters and setters read and write the public fields directly, so assigning a field and
     * calling its setter have the same effect.
     */
    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public String getFifth() {
        return fifth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public void setSixth(String sixth) {
        this.sixth = sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public void setSeventh(String seventh) {
        this.seventh = seventh;
    }

    public String getEighth() {
        return eighth;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }

    public String getNinth() {
        return ninth;
    }

    public void setNinth(String ninth) {
        this.ninth = ninth;
    }

    public String getTenth() {
        return tenth;
    }

    public void setTenth(String tenth) {
        this.tenth = tenth;
    }

    public String getEleventh() {
        return eleventh;
    }

    public void setEleventh(String eleventh) {
        this.eleventh = eleventh;
    }
}
