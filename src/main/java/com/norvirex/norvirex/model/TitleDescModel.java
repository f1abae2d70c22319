/*
 * Carries a title and a description between the server's JSON and Android screens: Gson fills the
 * two fields by their JSON keys, and the Parcelable methods copy them into and out of a Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A title with a description.
 */
public class TitleDescModel implements Parcelable {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    public TitleDescModel() {
    }

    /**
     * Reads title before description, the order writeToParcel writes them; changing one order
     * without the other would swap the two values on arrival.
     */
    protected TitleDescModel(Parcel in) {
        title = in.readString();
        description = in.readString();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild this object from a Parcel.
     */
    public static final Creator<TitleDescModel> CREATOR = new Creator<TitleDescModel>() {
        @Override
        public TitleDescModel createFromParcel(Parcel in) {
            return new TitleDescModel(in);
        }

        @Override
        public TitleDescModel[] newArray(int size) {
            return new TitleDescModel[size];
        }
    };
}
