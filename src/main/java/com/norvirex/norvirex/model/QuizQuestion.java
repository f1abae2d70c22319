/*
 * Carries one question with its text, photo, source and list of answers, built by Gson, by the
 * JSONObject constructor or from a Parcel when passed between Android components. writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order, with the
 * answer list travelling as a single value after the three strings.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A quiz or poll question with its answers.
 */
public class QuizQuestion implements Parcelable {

    @SerializedName("question_id")
    @Expose
    public int questionId;

    @SerializedName("question")
    @Expose
    public String question;

    @SerializedName("photo")
    @Expose
    public String photo;

    @SerializedName("source")
    @Expose
    public String source;

    /**
     * Starts as an empty list so the JSONObject constructor can append to it; the Parcel
     * constructor and setListAnswers replace it outright.
     */
    @SerializedName("answers")
    @Expose
    public ArrayList<QuizAnswer> listAnswers = new ArrayList<>();

    public QuizQuestion() {
    }

    public QuizQuestion(JSONObject json) {
        questionId = json.optInt("question_id");
        question = json.optString("question");
        photo = json.optString("photo");
        source = json.optString("source");
        // If the answers key is absent or not an array, optJSONArray returns null and the loop
        // adds nothing, leaving the list empty; the array is looked up again for each check and
        // each element.
        for (int i = 0; json.optJSONArray("answers") != null && i < json.optJSONArray("answers").length(); i++) {
            listAnswers.add(new QuizAnswer(json.optJSONArray("answers").optJSONObject(i)));
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: id, question, photo, source,
     * then the answer list.
     */
    protected QuizQuestion(Parcel in) {
        questionId = in.readInt();
        question = in.readString();
        photo = in.readString();
        source = in.readString();
        // readValue rebuilds the whole list written by writeValue, using the QuizAnswer class
        // loader to find the element class.
        listAnswers = (ArrayList<QuizAnswer>) in.readValue(QuizAnswer.class.getClassLoader());
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public ArrayList<QuizAnswer> getListAnswers() {
        return listAnswers;
    }

    public void setListAnswers(ArrayList<QuizAnswer> listAnswers) {
        this.listAnswers = listAnswers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionId);
        dest.writeString(question);
        dest.writeString(photo);
        dest.writeString(source);
        dest.writeValue(listAnswers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuizQuestion> CREATOR = new Creator<QuizQuestion>() {
        @Override
        public QuizQuestion createFromParcel(Parcel in) {
            return new QuizQuestion(in);
        }

        @Override
        public QuizQuestion[] newArray(int size) {
            return new QuizQuestion[size];
        }
    };
}
