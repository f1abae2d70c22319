/*
 * Builds a comment from a feed JSON object, including its tagged users and, for a top-level
 * comment, one level of replies, and passes it between components as a Parcelable. The JSON
 * constructor fills the fields through the setters. Tagged users turn the plain comment text into
 * clickable spans. Reply parsing recurses into the same constructor with isReplay set, so replies
 * do not parse their own replies. writeToParcel and the Parcel constructor list the fields in the
 * same order, with the spanned text last.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.api.response.Page;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for a newsfeed comment with its text and replies
 */
public class NewsfeedComment implements Parcelable {
    private String id;
    /**
     * Kept as a SpannableString so the mention spans built from taggedUsers stay attached for
     * display and parceling.
     */
    private SpannableString comment;
    private int userId;
    private String name;
    private String profilePhoto;
    private String timeAgo;
    private ArrayList<NewsfeedComment> comments = new ArrayList<>();//if comment reply
    private int totalLikes;
    private int totalReaction;
    private int totalRespect;
    private int totalWellplay;
    private int totalLove;
    private int totalWow;
    private int totalSad;
    /**
     * Reaction flags are ints read with optInt, so a missing key yields 0; they hold whatever
     * value the server sends, and nothing here limits them to 0 or 1.
     */
    private int isLike;
    private int isWellplay;
    private int isLove;
    private int isWow;
    private int isRespect;
    private int isSad;
    /**
     * Taken from total_reply rather than from the size of comments, which holds only the replies
     * embedded in this response.
     */
    private int totalReply;
    /**
     * Cursor for loading more replies; it stays null unless the reply object carries a page with a
     * next key.
     */
    private Page replayPage;
    private int isPro;
    /**
     * Index, within the embedded replies, of the reply whose id matched the commentId passed to
     * the JSON constructor; it stays 0 when nothing matched.
     */
    private int replayPosition;
    private ArrayList<UserMention> taggedUsers = new ArrayList<>();

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side misaligns every later read.
     */
    public NewsfeedComment(Parcel in) {
        id = in.readString();
        userId = in.readInt();
        name = in.readString();
        profilePhoto = in.readString();
        timeAgo = in.readString();
        // Replies are rebuilt recursively through this same CREATOR.
        comments = in.createTypedArrayList(NewsfeedComment.CREATOR);//if comment reply
        totalLikes = in.readInt();
        totalReaction = in.readInt();
        totalRespect = in.readInt();
        totalWellplay = in.readInt();
        totalLove = in.readInt();
        totalWow = in.readInt();
        totalSad = in.readInt();
        isLike = in.readInt();
        isWellplay = in.readInt();
        isLove = in.readInt();
        isWow = in.readInt();
        isRespect = in.readInt();
        isSad = in.readInt();
        totalReply = in.readInt();
        // Uses Page's class loader so the nested Parcelable can be resolved; a null page
        // round-trips as null.
        replayPage = in.readParcelable(Page.class.getClassLoader());
        isPro = in.readInt();
        replayPosition = in.readInt();
        taggedUsers = in.createTypedArrayList(UserMention.CREATOR);
        // The spanned text is written last by TextUtils.writeToParcel, so it is read last here,
        // after the tagged users.
        this.comment = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    /**
     * Required by Parcelable, and also used by createTypedArrayList to rebuild the reply list.
     */
    public static final Creator<NewsfeedComment> CREATOR = new Creator<NewsfeedComment>() {
        @Override
        public NewsfeedComment createFromParcel(Parcel in) {
            return new NewsfeedComment(in);
        }

        @Override
        public NewsfeedComment[] newArray(int size) {
            return new NewsfeedComment[size];
        }
    };

    /**
     * When isReplay is true the reply block is skipped, so a JSON reply never parses its own
     * nested replies. A non-empty commentId marks which embedded reply to record in
     * replayPosition.
     */
    public NewsfeedComment(JSONObject jsonObject, boolean isReplay, String commentId) {
        setId(jsonObject.optString("_id"));
        // optString and optInt turn missing keys into empty strings and 0.
        setComment(SpannableString.valueOf(jsonObject.optString("comment")));
        setUserId(jsonObject.optInt("user_id"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setTimeAgo(jsonObject.optString("time_ago"));
        setTotalReaction(jsonObject.optInt("total_reaction"));
        setTotalReply(jsonObject.optInt("total_reply"));
        setTotalLikes(jsonObject.optInt("total_like"));
        setTotalRespect(jsonObject.optInt("total_respect"));
        setTotalWellplay(jsonObject.optInt("total_wellplay"));
        setTotalLove(jsonObject.optInt("total_love"));
        setTotalWow(jsonObject.optInt("total_wow"));
        setTotalSad(jsonObject.optInt("total_sad"));
        setIsLike(jsonObject.optInt("is_liked"));
        setIsLove(jsonObject.optInt("is_loved"));
        setIsRespect(jsonObject.optInt("is_respected"));
        setIsWellplay(jsonObject.optInt("is_wellplayed"));
        setIsWow(jsonObject.optInt("is_wow"));
        setIsSad(jsonObject.optInt("is_sad"));
        setIsPro(jsonObject.optInt("is_player_pro"));

        JSONArray jsonArray = jsonObject.optJSONArray("tag_user");

        // An absent or empty tag_user array leaves taggedUsers as the empty list and the comment
        // as plain text.
        if (jsonArray != null && jsonArray.length() > 0) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // UserMention objects rather than maps.
            Type userMentionType = new TypeToken<ArrayList<UserMention>>() {
            }.getType();
            ArrayList<UserMention> userList = gson.fromJson(jsonArray.toString(), userMentionType);
            setTaggedUsers(userList);
            // Must run after setTaggedUsers, since it reads getTaggedUsers to place clickable
            // spans over the plain text set earlier.
            setComment(Utils.getClickableSpanText(getComment().toString(), getTaggedUsers()));

        }

        if (!isReplay) {
            JSONObject jsonObjectReply = jsonObject.optJSONObject("reply");
            // The length check skips an empty object, whose string form "{}" has length 2.
            if (jsonObjectReply != null && jsonObjectReply.toString().length() > 2) {
                // A reply object with data is a paged list of replies; without data, the object
                // itself is treated as a single reply.
                if (jsonObjectReply.has("data")) {
                    JSONObject jsonPage = jsonObjectReply.optJSONObject("page");
                    JSONArray jsonArrayComment = jsonObjectReply.optJSONArray("data");

                    // Without a next key the page is not recorded, so replayPage stays null.
                    if (jsonPage != null && jsonPage.has("next")) {
                        setReplayPage(new Page(jsonPage.optString("next"), jsonPage.optString("previous"), jsonPage.optLong("serverdatetime")));
                    }

                    if (jsonArrayComment != null && jsonArrayComment.length() > 0) {
                        for (int j = 0; j < jsonArrayComment.length(); j++) {
                            try {
                                NewsfeedComment newsfeedComment = new NewsfeedComment(jsonArrayComment.getJSONObject(j), true, "");
                                // Matching ignores case, and if several replies match, the last
                                // index wins; for example, a commentId matching the third entry
                                // sets replayPosition to 2.
                                if (!Utils.isEmptyString(commentId) && commentId.equalsIgnoreCase(newsfeedComment.id)) {
                                    setReplayPosition(j);
                                }
                                comments.add(newsfeedComment);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    NewsfeedComment newsfeedComment = new NewsfeedComment(jsonObjectReply, true, "");
                    comments.add(newsfeedComment);
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SpannableString getComment() {
        return comment;
    }

    public void setComment(SpannableString comment) {
        this.comment = comment;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public ArrayList<NewsfeedComment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<NewsfeedComment> comments) {
        this.comments = comments;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    public int getTotalReaction() {
        return totalReaction;
    }

    public void setTotalReaction(int totalReaction) {
        this.totalReaction = totalReaction;
    }

    public int getTotalRespect() {
        return totalRespect;
    }

    public void setTotalRespect(int totalRespect) {
        this.totalRespect = totalRespect;
    }

    public int getTotalWellplay() {
        return totalWellplay;
    }

    public void setTotalWellplay(int totalWellplay) {
        this.totalWellplay = totalWellplay;
    }

    public int getTotalLove() {
        return totalLove;
    }

    public void setTotalLove(int totalLove) {
        this.totalLove = totalLove;
    }

    public int getTotalWow() {
        return totalWow;
    }

    public void setTotalWow(int totalWow) {
        this.totalWow = totalWow;
    }

    public int getTotalSad() {
        return totalSad;
    }

    public void setTotalSad(int totalSad) {
        this.totalSad = totalSad;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsWellplay() {
        return isWellplay;
    }

    public void setIsWellplay(int isWellplay) {
        this.isWellplay = isWellplay;
    }

    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getIsWow() {
        return isWow;
    }

    public void setIsWow(int isWow) {
        this.isWow = isWow;
    }

    public int getIsRespect() {
        return isRespect;
    }

    public void setIsRespect(int isRespect) {
        this.isRespect = isRespect;
    }

    public int getIsSad() {
        return isSad;
    }

    public void setIsSad(int isSad) {
        this.isSad = isSad;
    }

    public int getTotalReply() {
        return totalReply;
    }

    public void setTotalReply(int totalReply) {
        this.totalReply = totalReply;
    }

    public int getIsPro() {
        return isPro;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public int getReplayPosition() {
        return replayPosition;
    }

    public void setReplayPosition(int replayPosition) {
        this.replayPosition = replayPosition;
    }

    public ArrayList<UserMention> getTaggedUsers() {
        return taggedUsers;
    }

    public void setTaggedUsers(ArrayList<UserMention> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public Page getReplayPage() {
        return replayPage;
    }

    public void setReplayPage(Page replayPage) {
        this.replayPage = replayPage;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; the flags are passed on to
     * the nested Page and to the text.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(userId);
        parcel.writeString(name);
        parcel.writeString(profilePhoto);
        parcel.writeString(timeAgo);
        // Each embedded reply is written through its own writeToParcel.
        parcel.writeTypedList(comments);//if comment reply
        parcel.writeInt(totalLikes);
        parcel.writeInt(totalReaction);
        parcel.writeInt(totalRespect);
        parcel.writeInt(totalWellplay);
        parcel.writeInt(totalLove);
        parcel.writeInt(totalWow);
        parcel.writeInt(totalSad);
        parcel.writeInt(isLike);
        parcel.writeInt(isWellplay);
        parcel.writeInt(isLove);
        parcel.writeInt(isWow);
        parcel.writeInt(isRespect);
        parcel.writeInt(isSad);
        parcel.writeInt(totalReply);
        parcel.writeParcelable(replayPage, i);
        parcel.writeInt(isPro);
        parcel.writeInt(replayPosition);
        parcel.writeTypedList(taggedUsers);
        TextUtils.writeToParcel(comment, parcel, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
