/*
 * A video card that Gson fills from JSON and that Android passes between components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same field order, because a
 * Parcel stores values by position, not by name.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A help or insight video card: title, description, the image or video (media) and its id.
 */
public class InsightVideos implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("media")
    @Expose
    public String media;

    /** 1 when id is a YouTube video id. */
    @SerializedName("is_youtube_link")
    @Expose
    public int isYoutubeLink;

    /** Second of the video to start playing at. */
    @SerializedName("time")
    @Expose
    public int time;

    public InsightVideos() {
    }

    /**
     * Reads the six fields back in the exact order writeToParcel wrote them: four strings, then
     * isYoutubeLink and time. Reordering either side shifts every later value.
     */
    protected InsightVideos(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        media = in.readString();
        isYoutubeLink = in.readInt();
        time = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(media);
        // The two ints are primitives, so a card that Gson built without these keys writes 0 for
        // each.
        dest.writeInt(isYoutubeLink);
        dest.writeInt(time);
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild cards from a parcel.
     * createFromParcel delegates to the parcel constructor, and newArray sizes typed arrays.
     */
    public static final Creator<InsightVideos> CREATOR = new Creator<InsightVideos>() {
        @Override
        public InsightVideos createFromParcel(Parcel in) {
            return new InsightVideos(in);
        }

        @Override
        public InsightVideos[] newArray(int size) {
            return new InsightVideos[size];
        }
    };
}
