/*
 * Carries one academy listing through three paths: Gson fills the annotated fields, the JSONObject
 * constructor copies the same keys by hand, and the Parcel constructor with writeToParcel moves it
 * between Android components. As a MultiItemEntity, getItemType tells a multi-type list adapter
 * which row layout to use. Only the JSONObject constructor sets itemType, so objects from Gson or
 * the empty constructor keep 0 until setItemType is called.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A coaching academy as the listings and the feed show it.
 */
public class BookCoachModel implements MultiItemEntity, Parcelable {

    @SerializedName("center_id")
    @Expose
    public int centerId;

    @SerializedName("center_name")
    @Expose
    public String centerName;

    @SerializedName("agr_group")
    @Expose
    public String agrGroup;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("contact_number")
    @Expose
    public String contactNumber;

    @SerializedName("contact_person_name")
    @Expose
    public String contactPersonName;

    /**
     * price and media stay as the raw strings sent; nothing here parses a number or checks a link.
     */
    @SerializedName("price")
    @Expose
    public String price;

    @SerializedName("media")
    @Expose
    public String media;

    /**
     * isActive and isPublished are int flags copied as-is; this class never tests them, so any
     * filtering is left to callers.
     */
    @SerializedName("is_active")
    @Expose
    public int isActive;

    @SerializedName("is_published")
    @Expose
    public int isPublished;

    public int itemType;

    public BookCoachModel() {
    }

    /**
     * Uses optInt and optString, so a missing key gives a default value instead of throwing; an
     * entry without "price" still builds.
     */
    public BookCoachModel(JSONObject json) {
        centerId = json.optInt("center_id");
        centerName = json.optString("center_name");
        agrGroup = json.optString("agr_group");
        address = json.optString("address");
        cityName = json.optString("city_name");
        contactNumber = json.optString("contact_number");
        contactPersonName = json.optString("contact_person_name");
        price = json.optString("price");
        media = json.optString("media");
        isActive = json.optInt("is_active");
        isPublished = json.optInt("is_published");
        // A row the server sends is an academy (type 1); ad rows are set to 2.
        itemType = 1;
    }

    /**
     * Reads twelve values in writeToParcel's order, with itemType between media and isActive.
     * Moving a read on only one side would shift every later field.
     */
    protected BookCoachModel(Parcel in) {
        centerId = in.readInt();
        centerName = in.readString();
        agrGroup = in.readString();
        address = in.readString();
        cityName = in.readString();
        contactNumber = in.readString();
        contactPersonName = in.readString();
        price = in.readString();
        media = in.readString();
        itemType = in.readInt();
        isActive = in.readInt();
        isPublished = in.readInt();
    }

    public int getCenterId() {
        return centerId;
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getAgrGroup() {
        return agrGroup;
    }

    public void setAgrGroup(String agrGroup) {
        this.agrGroup = agrGroup;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    /**
     * Also fulfils MultiItemEntity, so the value returned here decides how a multi-type list shows
     * this row.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Must stay in step with the Parcel constructor: the same twelve fields, in the same order,
     * with the same int or string writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(centerId);
        dest.writeString(centerName);
        dest.writeString(agrGroup);
        dest.writeString(address);
        dest.writeString(cityName);
        dest.writeString(contactNumber);
        dest.writeString(contactPersonName);
        dest.writeString(price);
        dest.writeString(media);
        dest.writeInt(itemType);
        dest.writeInt(isActive);
        dest.writeInt(isPublished);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; Android requires this public
     * static CREATOR field.
     */
    public static final Creator<BookCoachModel> CREATOR = new Creator<BookCoachModel>() {
        @Override
        public BookCoachModel createFromParcel(Parcel in) {
            return new BookCoachModel(in);
        }

        @Override
        public BookCoachModel[] newArray(int size) {
            return new BookCoachModel[size];
        }
    };
}
