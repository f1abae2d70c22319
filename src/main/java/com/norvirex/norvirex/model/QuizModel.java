/*
 * Holds one quiz or poll entry built from a server JSON object, and carries it between Android
 * components as a Parcelable and into a multi-type list as a MultiItemEntity. The JSON constructor
 * copies the scalar fields, reformats the published date for display, builds QuizQuestion and
 * QuizResultData lists from nested arrays, and for polls wraps the first question's answers in two
 * adapters. The Parcel constructor and writeToParcel must handle fields in the same order.
 * itemType and both adapters are not part of the parcel, so a copy rebuilt from a parcel has
 * itemType 0 and null adapters until a caller sets them again.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.quiz.PollAnswersAdapter;
import com.norvirex.norvirex.quiz.PollAnswersResultAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizModel implements Parcelable, MultiItemEntity {
    /**
     * TYPE_QUIZ and TYPE_POLL are values for itemType, which the list reads through getItemType;
     * nothing in this class assigns them, so callers must pass one to setItemType.
     */
    public static final int TYPE_QUIZ = 1;
    public static final int TYPE_POLL = 2;

    private int userEngagementId;
    private String type;
    private String title;
    private String description;
    /**
     * Both lists start empty rather than null, so the size() check in the constructor and in
     * callers works when the JSON has no such array; a non-empty array replaces the list instead
     * of adding to it.
     */
    private ArrayList<QuizQuestion> listQuestions = new ArrayList<>();
    private ArrayList<QuizResultData> listResultData = new ArrayList<>();
    private String remainingTime;
    private String photo;
    private String publishedDate;
    private String feedId;
    private int isApplied;
    private int totalQuestions;
    private int totalCorrectQuestions;
    private int totalVotes;
    /**
     * itemType is read neither from JSON nor from a parcel; it stays 0 until setItemType is
     * called.
     */
    private int itemType;
    private int typeId;
    /**
     * Filled only by the JSON constructor, and only for polls with at least one question;
     * otherwise both stay null.
     */
    PollAnswersAdapter answersAdapter;
    PollAnswersResultAdapter pollAnswersResultAdapter;


    /**
     * isPoll decides whether the two adapters are built, and context is used only to create them.
     * Missing keys give 0 from optInt and an empty string from optString, so no field of this
     * object is left unset by an absent key.
     */
    public QuizModel(JSONObject jsonObject, boolean isPoll, Context context) {
        setUserEngagementId(jsonObject.optInt("user_enagagement_id"));
        setIsApplied(jsonObject.optInt("already_applied"));
        setType(jsonObject.optString("type"));
        setTitle(jsonObject.optString("title"));
        setDescription(jsonObject.optString("description"));
        setPhoto(jsonObject.optString("photo"));
        // Reformats a value in the pattern year-month-day 'T' hour:minute:second into
        // day-month-year with a 12-hour clock and AM/PM marker; how an empty or malformed date is
        // handled depends on Utils.changeDateformate.
        setPublishedDate(Utils.changeDateformate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
        setTotalQuestions(jsonObject.optInt("total_questions"));
        setTotalCorrectQuestions(jsonObject.optInt("total_correct_questions"));
        setTotalVotes(jsonObject.optInt("total_votes"));
        setRemainingTime(jsonObject.optString("remaining_time"));
        // typeId reads the same key as userEngagementId, so after parsing both fields hold the
        // same value.
        setTypeId(jsonObject.optInt("user_enagagement_id"));
        setFeedId(jsonObject.optString("newsfeed_id"));
        JSONArray jsArrayQuestions = jsonObject.optJSONArray("questions");
        // A null or empty array leaves the default empty list in place; each element is turned
        // into a QuizQuestion in array order.
        if (jsArrayQuestions != null && jsArrayQuestions.length() > 0) {
            ArrayList<QuizQuestion> listQuestionsT = new ArrayList<>();
            for (int i = 0; i < jsArrayQuestions.length(); i++) {
                listQuestionsT.add(new QuizQuestion(jsArrayQuestions.optJSONObject(i)));
            }
            setListQuestions(listQuestionsT);
        }

        JSONArray jsArrayResultdata = jsonObject.optJSONArray("results_data");
        // Same pattern as the questions: results are parsed in order and only a non-empty array
        // replaces the default list.
        if (jsArrayResultdata != null && jsArrayResultdata.length() > 0) {
            ArrayList<QuizResultData> listResultDataT = new ArrayList<>();
            for (int i = 0; i < jsArrayResultdata.length(); i++) {
                listResultDataT.add(new QuizResultData(jsArrayResultdata.optJSONObject(i)));
            }
            setListResultData(listResultDataT);
        }

        // Runs after the questions are parsed, since it needs them. Both adapters are given the
        // answers of the first question only; with no questions, or when isPoll is false, they
        // stay null.
        if (isPoll && getListQuestions().size() > 0) {
            setAnswersAdapter(new PollAnswersAdapter(context, getListQuestions().get(0).getListAnswers()));
            setPollAnswersResultAdapter(new PollAnswersResultAdapter(context, getListQuestions().get(0).getListAnswers()));
        }
    }

    public int getUserEngagementId() {
        return userEngagementId;
    }

    public void setUserEngagementId(int userEngagementId) {
        this.userEngagementId = userEngagementId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<QuizQuestion> getListQuestions() {
        return listQuestions;
    }

    public void setListQuestions(ArrayList<QuizQuestion> listQuestions) {
        this.listQuestions = listQuestions;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public ArrayList<QuizResultData> getListResultData() {
        return listResultData;
    }

    public void setListResultData(ArrayList<QuizResultData> listResultData) {
        this.listResultData = listResultData;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getTotalCorrectQuestions() {
        return totalCorrectQuestions;
    }

    public void setTotalCorrectQuestions(int totalCorrectQuestions) {
        this.totalCorrectQuestions = totalCorrectQuestions;
    }

    public int getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public PollAnswersResultAdapter getPollAnswersResultAdapter() {
        return pollAnswersResultAdapter;
    }

    public void setPollAnswersResultAdapter(PollAnswersResultAdapter pollAnswersResultAdapter) {
        this.pollAnswersResultAdapter = pollAnswersResultAdapter;
    }

    public PollAnswersAdapter getAnswersAdapter() {
        return answersAdapter;
    }

    public void setAnswersAdapter(PollAnswersAdapter answersAdapter) {
        this.answersAdapter = answersAdapter;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: the id, seven strings, the two
     * typed lists, then the remaining ints. A field added to one method must be added at the same
     * position in the other, or every later value is read into the wrong field.
     */
    public QuizModel(Parcel in) {
        userEngagementId = in.readInt();
        type = in.readString();
        title = in.readString();
        description = in.readString();
        remainingTime = in.readString();
        photo = in.readString();
        publishedDate = in.readString();
        feedId = in.readString();
        // createTypedArrayList pairs with writeTypedList and rebuilds each element through that
        // type's CREATOR.
        listQuestions = in.createTypedArrayList(QuizQuestion.CREATOR);
        listResultData = in.createTypedArrayList(QuizResultData.CREATOR);
        isApplied = in.readInt();
        totalQuestions = in.readInt();
        totalCorrectQuestions = in.readInt();
        totalVotes = in.readInt();
        typeId = in.readInt();
    }

    public static final Creator<QuizModel> CREATOR = new Creator<QuizModel>() {
        @Override
        public QuizModel createFromParcel(Parcel in) {
            return new QuizModel(in);
        }

        @Override
        public QuizModel[] newArray(int size) {
            return new QuizModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(userEngagementId);
        parcel.writeString(type);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(remainingTime);
        parcel.writeString(photo);
        parcel.writeString(publishedDate);
        parcel.writeString(feedId);
        parcel.writeTypedList(listQuestions);
        parcel.writeTypedList(listResultData);
        parcel.writeInt(isApplied);
        parcel.writeInt(totalQuestions);
        parcel.writeInt(totalCorrectQuestions);
        parcel.writeInt(totalVotes);
        parcel.writeInt(typeId);
    }
}
