/*
 * Pairs a match day number with that day's date string and note. Gson fills them, or the
 * JSONObject constructor copies them from the same three keys.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * The close-of-play note of one day of a match.
 */
public class CloseOfPlayModel {

    @SerializedName("day")
    @Expose
    public int day;

    /**
     * The date stays the raw string sent; nothing here parses or formats it.
     */
    @SerializedName("match_day_date")
    @Expose
    public String matchDayDate;

    @SerializedName("note")
    @Expose
    public String note;

    public CloseOfPlayModel() {
    }

    /**
     * A missing "day" gives 0 rather than an exception, because optInt is used.
     */
    public CloseOfPlayModel(JSONObject json) {
        day = json.optInt("day");
        matchDayDate = json.optString("match_day_date");
        note = json.optString("note");
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getMatchDayDate() {
        return matchDayDate;
    }

    public void setMatchDayDate(String matchDayDate) {
        this.matchDayDate = matchDayDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
