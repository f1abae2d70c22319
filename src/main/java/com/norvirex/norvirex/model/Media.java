/*
 * Describes one photo, video or sponsor item, built by hand from a server JSONObject, by Gson
 * through the @SerializedName keys, or from a local path, and carried between Android components
 * as a Parcelable. An item can hold child items in mediaDetails, which both the JSON constructor
 * and the Parcel methods handle recursively through this same class. writeToParcel and the Parcel
 * constructor must keep their twenty-three entries in the same order, with the nested list last,
 * or fields are read back shifted.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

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

    /**
     * Maps the JSON key media, not a key named after the field; for a Media built from a local
     * path it holds that path.
     */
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

    /**
     * isPhoto stays the server's int, while isSponsor below becomes a boolean in the JSON
     * constructor; setGiftDate forces isPhoto to 1.
     */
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

    /**
     * Read as given from medias_count; nothing here ties it to the size of mediaDetails.
     */
    @SerializedName("medias_count")
    @Expose
    public int mediasCount;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * Child items of the same type; null when built without a media_details array, empty when that
     * array held no objects.
     */
    @SerializedName("media_details")
    @Expose
    public ArrayList<Media> mediaDetails;

    @SerializedName("team_a")
    @Expose
    public String teamA;

    @SerializedName("team_b")
    @Expose
    public String teamB;

    @SerializedName("uploaded_date")
    @Expose
    public String uploadedDate;

    /**
     * The JSON carries this as an int that the JSON constructor compares with 1, and the parcel
     * stores it as one byte.
     */
    @SerializedName("is_sponsor")
    @Expose
    public boolean isSponsor;

    @SerializedName("redirect_url")
    @Expose
    public String redirectUrl;

    @SerializedName("action_button_color")
    @Expose
    public String actionButtonColor;

    @SerializedName("action_button_text_color")
    @Expose
    public String actionButtonTextColor;

    public Media() {
    }

    /**
     * Sets only these six fields; the rest keep Java defaults, so ints are 0, other strings null,
     * isSponsor false and mediaDetails null.
     */
    public Media(int mediaId, String mediaType, String mediaUrl, String uploadedBy, String videoUrl, String orientation) {
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
        this.uploadedBy = uploadedBy;
        this.videoUrl = videoUrl;
        this.orientation = orientation;
    }

    /**
     * A local file not uploaded yet, queued by its path.
     */
    public Media(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Reads every key with org.json's opt methods, so a missing key gives 0 or an empty string
     * instead of throwing.
     */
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
        title = json.optString("title");
        description = json.optString("description");
        teamA = json.optString("team_a");
        teamB = json.optString("team_b");
        uploadedDate = json.optString("uploaded_date");
        // Only the value 1 counts as a sponsor: 1 gives true, while 0, 2 or a missing key give
        // false.
        isSponsor = json.optInt("is_sponsor") == 1;
        redirectUrl = json.optString("redirect_url");
        actionButtonColor = json.optString("action_button_color");
        actionButtonTextColor = json.optString("action_button_text_color");
        // Each object in media_details becomes a child through this same constructor, so nesting
        // goes as deep as the JSON does; entries that are not objects are skipped, so a
        // media_details of [{...}, 7] yields one child.
        JSONArray details = json.optJSONArray("media_details");
        if (details != null) {
            mediaDetails = new ArrayList<>();
            for (int i = 0; i < details.length(); i++) {
                JSONObject item = details.optJSONObject(i);
                if (item != null) {
                    mediaDetails.add(new Media(item));
                }
            }
        }
    }

    /**
     * Must read in writeToParcel's order; isSponsor comes back from a byte where any nonzero value
     * is true, and mediaDetails is read last.
     */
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
        title = in.readString();
        description = in.readString();
        teamA = in.readString();
        teamB = in.readString();
        uploadedDate = in.readString();
        isSponsor = in.readByte() != 0;
        redirectUrl = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
        // Rebuilds each child with this class's own CREATOR, so nested items unparcel through this
        // same constructor.
        mediaDetails = in.createTypedArrayList(CREATOR);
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

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public boolean isSponsor() {
        return isSponsor;
    }

    public void setSponsor(boolean isSponsor) {
        this.isSponsor = isSponsor;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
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

    /**
     * Overwrites only the id, media path and type from the given JSON and marks the item as a
     * photo; every other field keeps its current value, so calling it on a JSON-built instance
     * mixes both sources.
     */
    public void setGiftDate(JSONObject json) {
        mediaId = json.optInt("media_id");
        mediaUrl = json.optString("media");
        type = json.optString("type");
        isPhoto = 1;
    }

    /**
     * The nested list goes last through writeTypedList, which calls each child's writeToParcel in
     * turn.
     */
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
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(teamA);
        dest.writeString(teamB);
        dest.writeString(uploadedDate);
        // Stored as one byte, 1 for true and 0 for false, which the Parcel constructor reads back
        // with a nonzero test.
        dest.writeByte((byte) (isSponsor ? 1 : 0));
        dest.writeString(redirectUrl);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
        dest.writeTypedList(mediaDetails);
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public, static and named CREATOR so Android can rebuild instances; the Parcel constructor
     * also passes it to createTypedArrayList for the children.
     */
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
