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

    public QuizResultData() {
    }

    public QuizResultData(JSONObject json) {
        title = json.optString("title");
        value = json.optString("value");
    }

    protected QuizResultData(Parcel in) {
        title = in.readString();
        value = in.readString();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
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
