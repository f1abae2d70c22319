/*
 * Holds one cricket tip: a video with a seek position, a title and description, and an optional
 * redirect with a styled action button. It is passed between Android components as a Parcelable.
 * Instances come from a server JSON object, from the two plain constructors plus setters, or from
 * a Parcel filled by writeToParcel. In the JSON constructor some keys override others, and the
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;

import org.json.JSONObject;

public class CricketTips implements Parcelable {

    /**
     * Taken from news_feed_content_id in the JSON constructor, and 0 when that key is absent.
     */
    int id;
    private String videoId;
    private String title;
    private int tipId;
    private String seekToTime;
    private String description;
    /**
     * The JSON constructor never fills this, so it stays 0 until setCurrentTime is called, but it
     * is still carried through the Parcel.
     */
    private float currentTime;
    String redirectType;
    String redirectUrl;
    private int redirectId;
    String actionText;
    String actionButtonColor;
    String actionButtonTextColor;

    public CricketTips(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public CricketTips() {
    }

    /**
     * Missing keys fall back to org.json defaults: optInt gives 0 and optString gives an empty
     * string. Only videoId and the two colour fields are set under a condition, so they may stay
     * null.
     */
    public CricketTips(JSONObject data) {
        setId(data.optInt("news_feed_content_id"));
        setTitle(data.optString("title"));
        setTipId(data.optInt("cricket_tip_id"));

        // When news_feed_content_id is present it overrides cricket_tip_id, so tipId equals id.
        // For example, {news_feed_content_id: 7, cricket_tip_id: 3} gives id 7 and tipId 7, while
        // {cricket_tip_id: 3} alone gives id 0 and tipId 3.
        if (data.has("news_feed_content_id")) {
            setTipId(data.optInt("news_feed_content_id"));
        }

        // A question key, when present, replaces the title read just above.
        if (data.has("question")) {
            setTitle(data.optString("question"));
        }

        // This is guarded, so videoId stays null rather than empty when the key is absent.
        if (data.has("video_id")) {
            setVideoId(data.optString("video_id"));
        }

        setSeekToTime(data.optString("t"));

        // video_time takes precedence over the short t key for the seek position.
        if (data.has("video_time")) {
            setSeekToTime(data.optString("video_time"));
        }

        setDescription(data.optString("description"));
        setRedirectUrl(data.optString("redirect_url"));
        setRedirectType(data.optString("redirect_type"));
        setRedirectId(data.optInt("redirect_id"));
        setActionText(data.optString("button_text"));
        // Colours are kept only when Utils.isValidHex accepts them; otherwise the field keeps its
        // earlier value, which is null on a freshly built object.
        if (Utils.isValidHex(data.optString("button_color"))) {
            setActionButtonColor(data.optString("button_color"));
        }
        if (Utils.isValidHex(data.optString("button_text_color"))) {
            setActionButtonTextColor(data.optString("button_text_color"));
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them, with redirectUrl before
     * redirectType; reordering either side shifts every later value.
     */
    public CricketTips(Parcel in) {
        id = in.readInt();
        videoId = in.readString();
        title = in.readString();
        tipId = in.readInt();
        seekToTime = in.readString();
        description = in.readString();
        currentTime = in.readFloat();
        redirectUrl = in.readString();
        redirectType = in.readString();
        redirectId = in.readInt();
        actionText = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
    }

    public static final Creator<CricketTips> CREATOR = new Creator<CricketTips>() {
        @Override
        public CricketTips createFromParcel(Parcel in) {
            return new CricketTips(in);
        }

        @Override
        public CricketTips[] newArray(int size) {
            return new CricketTips[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getTipId() {
        return tipId;
    }

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    public String getSeekToTime() {
        return seekToTime;
    }

    public void setSeekToTime(String seekToTime) {
        this.seekToTime = seekToTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(float currentTime) {
        this.currentTime = currentTime;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getActionButtonColor() {
        return actionButtonColor;
    }

    public void setActionButtonColor(String actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public String getActionButtonTextColor() {
        return actionButtonTextColor;
    }

    public void setActionButtonTextColor(String actionButtonTextColor) {
        this.actionButtonTextColor = actionButtonTextColor;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read back at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeInt(tipId);
        dest.writeString(seekToTime);
        dest.writeString(description);
        dest.writeFloat(currentTime);
        dest.writeString(redirectUrl);
        dest.writeString(redirectType);
        dest.writeInt(redirectId);
        dest.writeString(actionText);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
    }
}
