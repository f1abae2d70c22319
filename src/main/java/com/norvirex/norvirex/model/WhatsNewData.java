/*
 * A What's new item mapped by Gson and also Parcelable, so it can be put into an Intent or Bundle.
 * writeToParcel writes title, description and image in that order, and the Parcel constructor
 * reads them back in the same order. Android rebuilds instances through CREATOR.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of the What's new screen.
 */
public class WhatsNewData implements Parcelable {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("image")
    @Expose
    public String image;

    /**
     * No-argument constructor that Gson uses to create the object before filling its fields.
     */
    public WhatsNewData() {
    }

    /**
     * The reads must match writeToParcel in order and count. Adding a field means adding it to
     * both at the same position, or the strings land in the wrong fields.
     */
    protected WhatsNewData(Parcel in) {
        title = in.readString();
        description = in.readString();
        image = in.readString();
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        // 0 because the item holds only strings and no file descriptors.
        return 0;
    }

    public static final Creator<WhatsNewData> CREATOR = new Creator<WhatsNewData>() {
        @Override
        public WhatsNewData createFromParcel(Parcel in) {
            return new WhatsNewData(in);
        }

        @Override
        public WhatsNewData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework then fills.
            return new WhatsNewData[size];
        }
    };
}
