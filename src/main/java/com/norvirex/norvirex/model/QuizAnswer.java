/*
 * One answer choice of a quiz question: its id, its text, a percentage kept as a string, and
 * correct and answered flags kept as ints. It is built from a JSONObject or rebuilt from a Parcel.
 * writeToParcel writes the same five fields the Parcel constructor reads, in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class QuizAnswer implements Parcelable {

    private int answerId;
    private String answer;
    private String percentage;
    private int isCorrect;
    private int isAnswered;

    /**
     * Every value is read with optInt or optString, so a missing key gives 0 or an empty string
     * instead of an exception. For example, {"answer_id":3,"answer":"Yes"} yields id 3, text
     * "Yes", both flags 0 and percentage "".
     */
    public QuizAnswer(JSONObject json) {
        setAnswerId(json.optInt("answer_id"));
        setAnswer(json.optString("answer"));
        setIsCorrect(json.optInt("isCorrect"));
        setIsAnswered(json.optInt("isAnswered"));
        setPercentage(json.optString("percentage"));
    }

    /**
     * Reads answerId, answer, percentage, isCorrect and isAnswered, the order writeToParcel uses;
     * the JSON constructor's different order has no bearing on this.
     */
    public QuizAnswer (Parcel in) {
        this.answerId = in.readInt();
        this.answer = in.readString();
        this.percentage = in.readString();
        this.isCorrect = in.readInt();
        this.isAnswered = in.readInt();
    }

    public static final Creator<QuizAnswer> CREATOR = new Creator<QuizAnswer>() {
        @Override
        public QuizAnswer createFromParcel(Parcel source) {
            return new QuizAnswer(source);
        }

        @Override
        public QuizAnswer[] newArray(int size) {
            return new QuizAnswer[size];
        }
    };

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.answerId);
        dest.writeString(this.answer);
        dest.writeString(this.percentage);
        dest.writeInt(this.isCorrect);
        dest.writeInt(this.isAnswered);
    }
}
