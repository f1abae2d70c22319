package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A photo or video, as feeds, galleries and sponsor lists show it.
 */
public class Media implements Parcelable {

    @SerializedName("media_id")
    @Expose
    public int mediaId;

    @SerializedName("media_type")
    @Expose
    public String mediaType;

    @SerializedName("media")
    @Expose
    public String mediaUrl;

    @SerializedName("uploaded_by")
    @Expose
    public String uploadedBy;

    @SerializedName("uploaded_by_id")
    @Expose
    public int uploadedById;

    @SerializedName("video_url")
    @Expose
    public String videoUrl;

    @SerializedName("orientation")
    @Expose
    public String orientation;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("is_photo")
    @Expose
    public int isPhoto;

    @SerializedName("redirect_type")
    @Expose
    public String redirectType;

    @SerializedName("redirect_id")
    @Expose
    public int redirectId;

    @SerializedName("coupon_code")
    @Expose
    public String couponCode;

    @SerializedName("medias_count")
    @Expose
    public int mediasCount;

    public Media() {
    }

    public Media(int mediaId, String mediaType, String mediaUrl, String uploadedBy, String videoUrl, String orientation) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.uploadedBy = uploadedBy;
        this.videoUrl = videoUrl;
        this.orientation = orientation;
    }

    public Media(JSONObject json) {
        mediaId = json.optInt("media_id");
        mediaType = json.optString("media_type");
        mediaUrl = json.optString("media");
        uploadedBy = json.optString("uploaded_by");
        uploadedById = json.optInt("uploaded_by_id");
        videoUrl = json.optString("video_url");
        orientation = json.optString("orientation");
        type = json.optString("type");
        isPhoto = json.optInt("is_photo");
        redirectType = json.optString("redirect_type");
        redirectId = json.optInt("redirect_id");
        couponCode = json.optString("coupon_code");
        mediasCount = json.optInt("medias_count");
    }

    protected Media(Parcel in) {
        mediaId = in.readInt();
        mediaType = in.readString();
        mediaUrl = in.readString();
        uploadedBy = in.readString();
        uploadedById = in.readInt();
        videoUrl = in.readString();
        orientation = in.readString();
        type = in.readString();
        isPhoto = in.readInt();
        redirectType = in.readString();
        redirectId = in.readInt();
        couponCode = in.readString();
        mediasCount = in.readInt();
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public int getUploadedById() {
        return uploadedById;
    }

    public void setUploadedById(int uploadedById) {
        this.uploadedById = uploadedById;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public int getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(int redirectId) {
        this.redirectId = redirectId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getMediasCount() {
        return mediasCount;
    }

    public void setMediasCount(int mediasCount) {
        this.mediasCount = mediasCount;
    }

    public void setGiftDate(JSONObject json) {
        mediaId = json.optInt("media_id");
        mediaUrl = json.optString("media");
        type = json.optString("type");
        isPhoto = 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaId);
        dest.writeString(mediaType);
        dest.writeString(mediaUrl);
        dest.writeString(uploadedBy);
        dest.writeInt(uploadedById);
        dest.writeString(videoUrl);
        dest.writeString(orientation);
        dest.writeString(type);
        dest.writeInt(isPhoto);
        dest.writeString(redirectType);
        dest.writeInt(redirectId);
        dest.writeString(couponCode);
        dest.writeInt(mediasCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
