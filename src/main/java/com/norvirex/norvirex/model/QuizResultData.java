/*
 * Holds one result line of a quiz as a title, a value and a description, all strings, filled by
 * Gson, by the JSONObject constructor or from a Parcel. The Parcel constructor reads the three
 * strings in the order writeToParcel writes them, so adding a field means changing both in step.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * One line of a quiz's result.
 */
public class QuizResultData implements Parcelable {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("description")
    @Expose
    public String description;

    public QuizResultData() {
    }

    /**
     * A missing key becomes an empty string through optString rather than null.
     */
    public QuizResultData(JSONObject json) {
        title = json.optString("title");
        value = json.optString("value");
        description = json.optString("description");
    }

    /**
     * The order must stay title, value, description to match writeToParcel; reading in another
     * order would put each string into the wrong field.
     */
    protected QuizResultData(Parcel in) {
        title = in.readString();
        value = in.readString();
        description = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuizResultData> CREATOR = new Creator<QuizResultData>() {
        @Override
        public QuizResultData createFromParcel(Parcel in) {
            return new QuizResultData(in);
        }

        @Override
        public QuizResultData[] newArray(int size) {
            return new QuizResultData[size];
        }
    };
}
