/*
 * Holds a title, a value, a type and a user-property flag. These are filled by Gson through the
 * annotated names, by an org.json object, by a single value, or from a Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class StatesModel implements Parcelable {
   public StatesModel(){

    }

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * The JSONObject and String constructors never touch this field, so it keeps this empty-string
     * default.
     */
    @Expose
    @SerializedName("type")
    private String type="";

    @Expose
    @SerializedName("is_user_property")
    private boolean isUserProperty;

    /**
     * The field order here must match writeToParcel: title, value, the flag byte, then type.
     */
    public StatesModel(Parcel in) {
        title = in.readString();
        value = in.readString();
        isUserProperty = in.readByte() != 0;
        type = in.readString();
    }

    /**
     * Only value is set; title stays null.
     */
    public StatesModel(String mode) {
        setValue(mode);
    }

    /**
     * Missing keys give empty strings. The flag is true only when is_user_property equals 1, so a
     * value of 2 or an absent key both give false.
     */
    public StatesModel(JSONObject values) {
        setTitle(values.optString("title"));
        setValue(values.optString("value"));
        setUserProperty(values.optInt("is_user_property") == 1);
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

    public boolean isUserProperty() {
        return isUserProperty;
    }

    public void setUserProperty(boolean isUserProperty) {
        this.isUserProperty = isUserProperty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<StatesModel> CREATOR = new Creator<StatesModel>() {
        @Override
        public StatesModel createFromParcel(Parcel in) {
            return new StatesModel(in);
        }

        @Override
        public StatesModel[] newArray(int size) {
            return new StatesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        // The boolean is stored as byte 1 or 0 and read back as true when nonzero.
        dest.writeByte((byte) (isUserProperty ? 1 : 0));
        dest.writeString(type);
    }
}
