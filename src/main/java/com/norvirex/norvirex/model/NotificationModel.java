/*
 * Holds one notification built from a server JSONObject and passes it between Android components
 * as a Parcelable. The JSON constructor accepts two spellings for several keys, with the
 * snake_case form winning when both appear, and pulls link and target details from a nested
 * object. The Parcel constructor and writeToParcel must walk the same seventeen fields in the same
 * order, because a Parcel carries no field names. titleSection is never filled from JSON, so it
 * holds a value only after setTitleSection or a parcel round trip.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class NotificationModel implements Parcelable {

    /**
     * Android uses this to rebuild an instance from a Parcel through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<NotificationModel> CREATOR = new Parcelable.Creator<NotificationModel>() {
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
    int notificationId;
    String notificationMsg;
    String status;
    String linkText;
    String type;
    String subType;
    String id;
    String dateTime;
    String ago;
    String photo;
    String time;
    int mappingId;
    String newsfeedId;
    String commentId;
    String replyId;
    String titleSection;
    String url;

    /**
     * Missing keys leave safe defaults: optInt gives 0 and optString gives an empty string, so the
     * top-level string fields are never null after this constructor.
     */
    public NotificationModel(JSONObject jsonObject) {

        notificationId = jsonObject.optInt("notificationId");
        // The snake_case key overrides the camelCase one when present; for input
        // {"notificationId":5,"notification_id":7} the result is 7.
        if (jsonObject.has("notification_id")) {
            notificationId = jsonObject.optInt("notification_id");
        }
        notificationMsg = jsonObject.optString("notification");
        status = jsonObject.optString("status");
        dateTime = jsonObject.optString("notificationDate");
        if (jsonObject.has("notification_date")) {
            dateTime = jsonObject.optString("notification_date");
        }
        ago = jsonObject.optString("ago");
        photo = jsonObject.optString("photo");
        // If this stays null, every field from linkText to url keeps its null default rather than
        // an empty string, and mappingId stays 0.
        JSONObject jsonObject1 = null;
        if (jsonObject.has("keydata")) {
            jsonObject1 = jsonObject.optJSONObject("keydata");
        }
        // Checked after "keydata", so "key_data" wins when both exist; if "key_data" holds
        // something other than an object, optJSONObject yields null and the "keydata" object is
        // dropped as well.
        if (jsonObject.has("key_data")) {
            jsonObject1 = jsonObject.optJSONObject("key_data");
        }
        if (jsonObject1 != null) {
            linkText = jsonObject1.optString("linktext");
            type = jsonObject1.optString("type");
            // A "sub_type" value below replaces this "eco_type" value when present, the same
            // override pattern used for the top-level keys.
            subType = jsonObject1.optString("eco_type");
            if (jsonObject1.has("sub_type")) {
                subType = jsonObject1.optString("sub_type");
            }
            id = jsonObject1.optString("id");
            // Read with optInt, so a missing key or a non-numeric value gives 0.
            mappingId = jsonObject1.optInt("mapping_id");
            time = jsonObject1.optString("time");
            commentId = jsonObject1.optString("commentId");
            replyId = jsonObject1.optString("replyId");
            newsfeedId = jsonObject1.optString("feedId");
            url = jsonObject1.optString("url");
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; inserting, removing or reordering a field
     * on one side without the other shifts every later value into the wrong field.
     */
    public NotificationModel(Parcel in) {
        notificationId = in.readInt();
        notificationMsg = in.readString();
        status = in.readString();
        linkText = in.readString();
        type = in.readString();
        subType = in.readString();
        id = in.readString();
        dateTime = in.readString();
        ago = in.readString();
        photo = in.readString();
        time = in.readString();
        mappingId = in.readInt();
        newsfeedId = in.readString();
        commentId = in.readString();
        replyId = in.readString();
        titleSection = in.readString();
        url = in.readString();
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationMsg() {
        return notificationMsg;
    }

    public void setNotificationMsg(String notificationMsg) {
        this.notificationMsg = notificationMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getAgo() {
        return ago;
    }

    public void setAgo(String ago) {
        this.ago = ago;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMappingId() {
        return mappingId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setMappingId(int mappingId) {
        this.mappingId = mappingId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getNewsfeedId() {
        return newsfeedId;
    }

    public void setNewsfeedId(String newsfeedId) {
        this.newsfeedId = newsfeedId;
    }

    public String getTitleSection() {
        return titleSection;
    }

    public void setTitleSection(String titleSection) {
        this.titleSection = titleSection;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Two ints and fifteen strings are written; writeString accepts null, so fields left unset
        // survive the round trip as null.
        parcel.writeInt(notificationId);
        parcel.writeString(notificationMsg);
        parcel.writeString(status);
        parcel.writeString(linkText);
        parcel.writeString(type);
        parcel.writeString(subType);
        parcel.writeString(id);
        parcel.writeString(dateTime);
        parcel.writeString(ago);
        parcel.writeString(photo);
        parcel.writeString(time);
        parcel.writeInt(mappingId);
        parcel.writeString(newsfeedId);
        parcel.writeString(commentId);
        parcel.writeString(replyId);
        parcel.writeString(titleSection);
        parcel.writeString(url);

    }
}
