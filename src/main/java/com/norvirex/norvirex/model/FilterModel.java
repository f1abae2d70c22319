/*
 * One selectable entry in a filter list that can be passed between Android components as a
 * Parcelable. It is filled by Gson from the annotated fields or through the convenience
 * constructors. The Parcel constructor and writeToParcel copy all seven fields in one fixed order.
 * isCheck is mutable selection state changed through setCheck.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice in a filter list: id and name as the server gives them, isCheck for the selection,
 * parentId for nested lists (country, state, city).
 */
public class FilterModel implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("is_check")
    @Expose
    public boolean isCheck;

    @SerializedName("parent_id")
    @Expose
    public int parentId;

    @SerializedName("label_value")
    @Expose
    public String labelValue;

    @SerializedName("note")
    @Expose
    public String note;

    @SerializedName("logo")
    @Expose
    public String logo;

    public FilterModel() {
    }

    public FilterModel(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public FilterModel(String id, String name, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.isCheck = isCheck;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both places, or later values are read into the wrong fields.
     */
    protected FilterModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        isCheck = in.readByte() != 0;
        parentId = in.readInt();
        labelValue = in.readString();
        note = in.readString();
        logo = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Stores the numeric id as text, so id 7 becomes "7". parentId, labelValue, note and logo keep
     * their defaults of 0 and null.
     */
    public FilterModel(int id, String name) {
        this.id = String.valueOf(id);
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(parentId);
        dest.writeString(labelValue);
        dest.writeString(note);
        dest.writeString(logo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the object from a Parcel; newArray
     * only makes an empty array of the given size.
     */
    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };
}
