/*
 * Holds one ball's label fields. Gson fills them through the serialized names, or they are rebuilt
 * from a Parcel so the object can be passed between Android components. The Parcel constructor and
 * writeToParcel move the same four fields in the same order: type, text, extraType, extraRun.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The label of one ball in an over: the run type, its text and any extra.
 */
public class BallTypeText implements Parcelable {

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("extra_type")
    @Expose
    public String extraType;

    @SerializedName("extra_run")
    @Expose
    public int extraRun;

    public BallTypeText() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go in at the
     * same place on both sides, or every later value shifts into the wrong field.
     */
    protected BallTypeText(Parcel in) {
        type = in.readString();
        text = in.readString();
        extraType = in.readString();
        extraRun = in.readInt();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(text);
        dest.writeString(extraType);
        dest.writeInt(extraRun);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel;
     * newArray only makes an empty array of the asked size.
     */
    public static final Creator<BallTypeText> CREATOR = new Creator<BallTypeText>() {
        @Override
        public BallTypeText createFromParcel(Parcel in) {
            return new BallTypeText(in);
        }

        @Override
        public BallTypeText[] newArray(int size) {
            return new BallTypeText[size];
        }
    };
}
