/*
 * Holds one display item (title, photo, colour, type text and several int flags) that Gson fills
 * from JSON through the serialized names and that Android can pass between components as a
 * Parcelable. The Parcel constructor and writeToParcel must walk the nine fields in the same
 * order, with isDisplay third in both. Adding a field means adding it at the same position on both
 * sides, or every later value is read into the wrong field.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcoSystemModel implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<EcoSystemModel> CREATOR = new Creator<EcoSystemModel>() {
        @Override
        public EcoSystemModel createFromParcel(Parcel in) {
            return new EcoSystemModel(in);
        }

        @Override
        public EcoSystemModel[] newArray(int size) {
            return new EcoSystemModel[size];
        }
    };
    @Expose
    @SerializedName("title")
    public String title = "";
    @Expose
    @SerializedName("photo")
    public String photo = "";
    @Expose
    @SerializedName("my_title")
    public String myTitle = "";
    @Expose
    @SerializedName("is_my_display")
    public int isMyDisplay = 0;
    @Expose
    @SerializedName("type_text")
    public String typeText = "";
    @Expose
    @SerializedName("type")
    public String type = "";
    @Expose
    @SerializedName("type_color")
    public String typeColor = "";
    @Expose
    @SerializedName("is_special_eco_system")
    public int isSpecialEcoSystem = 0;
    @Expose
    @SerializedName("is_display")
    public int isDisplay = 0;


    /**
     * Reads in exactly the order writeToParcel writes. The field defaults are overwritten here, so
     * a string written as null comes back as null rather than empty.
     */
    public EcoSystemModel(Parcel in) {
        title = in.readString();
        photo = in.readString();
        isDisplay = in.readInt();
        myTitle = in.readString();
        isMyDisplay = in.readInt();
        typeText = in.readString();
        type = in.readString();
        typeColor = in.readString();
        isSpecialEcoSystem = in.readInt();
    }

    /**
     * Sets only the three given values; every other string stays empty and every flag stays 0.
     */
    public EcoSystemModel(String title, String photo, String typeColor) {
        this.title = title;
        this.photo = photo;
        this.typeColor = typeColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(photo);
        dest.writeInt(isDisplay);
        dest.writeString(myTitle);
        dest.writeInt(isMyDisplay);
        dest.writeString(typeText);
        dest.writeString(type);
        dest.writeString(typeColor);
        dest.writeInt(isSpecialEcoSystem);
    }
}
