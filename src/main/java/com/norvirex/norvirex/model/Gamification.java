/*
 * Describes a badge entry for a player and can be built three ways: by Gson from the annotated
 * fields, by the JSONObject constructor, or from a Parcel when passed between Android components.
 * The JSON constructor and the Gson annotations use the same keys, so a renamed key must change in
 * both. The Parcel constructor and writeToParcel move all fifteen fields in one fixed order that
 * both must keep. Some flags stay ints and one is a boxed Integer, while only isLocked is turned
 * into a boolean by the JSON constructor.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A badge a player won or can win, with its icon and the match it came from.
 */
public class Gamification implements Parcelable {

    @SerializedName("gamification_id")
    @Expose
    public int gamificationId;

    @SerializedName("player_gamification_id")
    @Expose
    public int playerGamificationId;

    @SerializedName("player_id")
    @Expose
    public int playerId;

    @SerializedName("share_message")
    @Expose
    public String shareMessage;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("icon")
    @Expose
    public String icon;

    @SerializedName("match_id")
    @Expose
    public int matchId;

    /**
     * The server sends this flag as a number, and the JSONObject constructor maps only the value 1
     * to true.
     */
    @SerializedName("is_locked")
    @Expose
    public boolean isLocked;

    /**
     * Boxed so it can be null, for example when Gson finds no is_all_matches key. The JSONObject
     * constructor does not leave it null, because optInt falls back to 0.
     */
    @SerializedName("is_all_matches")
    @Expose
    public Integer isAllMatches;

    @SerializedName("is_player_pro")
    @Expose
    public int isPlayerPro;

    @SerializedName("player_name")
    @Expose
    public String playerName;

    @SerializedName("player_photo")
    @Expose
    public String playerPhoto;

    /**
     * Held as strings. optString turns a numeric JSON value into its text, so 12 becomes "12".
     */
    @SerializedName("player_a_count")
    @Expose
    public String playerACount;

    @SerializedName("player_b_count")
    @Expose
    public String playerBCount;

    public Gamification() {
    }

    /**
     * Reads every key with optInt or optString, so a missing key gives 0 or an empty string rather
     * than an exception.
     */
    public Gamification(JSONObject json) {
        gamificationId = json.optInt("gamification_id");
        playerGamificationId = json.optInt("player_gamification_id");
        playerId = json.optInt("player_id");
        shareMessage = json.optString("share_message");
        name = json.optString("name");
        description = json.optString("description");
        icon = json.optString("icon");
        matchId = json.optInt("match_id");
        // For example, is_locked 1 gives true, while 0, 2 or a missing key all give false.
        isLocked = json.optInt("is_locked") == 1;
        isAllMatches = json.optInt("is_all_matches");
        isPlayerPro = json.optInt("is_player_pro");
        playerName = json.optString("player_name");
        playerPhoto = json.optString("player_photo");
        playerACount = json.optString("player_a_count");
        playerBCount = json.optString("player_b_count");
    }

    /**
     * Must read in the same order and with the same Parcel calls as writeToParcel: ints with
     * readInt, strings with readString, the lock flag as one byte, and isAllMatches with
     * readValue.
     */
    protected Gamification(Parcel in) {
        gamificationId = in.readInt();
        playerGamificationId = in.readInt();
        playerId = in.readInt();
        shareMessage = in.readString();
        name = in.readString();
        description = in.readString();
        icon = in.readString();
        matchId = in.readInt();
        isLocked = in.readByte() != 0;
        // readValue returns whatever writeValue stored, including null, which is why the boxed
        // field uses this pair instead of readInt.
        isAllMatches = (Integer) in.readValue(Integer.class.getClassLoader());
        isPlayerPro = in.readInt();
        playerName = in.readString();
        playerPhoto = in.readString();
        playerACount = in.readString();
        playerBCount = in.readString();
    }

    public int getGamificationId() {
        return gamificationId;
    }

    public void setGamificationId(int gamificationId) {
        this.gamificationId = gamificationId;
    }

    public int getPlayerGamificationId() {
        return playerGamificationId;
    }

    public void setPlayerGamificationId(int playerGamificationId) {
        this.playerGamificationId = playerGamificationId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public Integer getIsAllMatches() {
        return isAllMatches;
    }

    public void setIsAllMatches(Integer isAllMatches) {
        this.isAllMatches = isAllMatches;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public String getPlayerACount() {
        return playerACount;
    }

    public void setPlayerACount(String playerACount) {
        this.playerACount = playerACount;
    }

    public String getPlayerBCount() {
        return playerBCount;
    }

    public void setPlayerBCount(String playerBCount) {
        this.playerBCount = playerBCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gamificationId);
        dest.writeInt(playerGamificationId);
        dest.writeInt(playerId);
        dest.writeString(shareMessage);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeInt(matchId);
        // true is written as 1 and false as 0, matching the readByte != 0 check on the way back.
        dest.writeByte((byte) (isLocked ? 1 : 0));
        // writeValue records a type tag before the value, so a null isAllMatches survives the
        // trip; writeInt would fail when unboxing null.
        dest.writeValue(isAllMatches);
        dest.writeInt(isPlayerPro);
        dest.writeString(playerName);
        dest.writeString(playerPhoto);
        dest.writeString(playerACount);
        dest.writeString(playerBCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a Gamification from a Parcel.
     */
    public static final Creator<Gamification> CREATOR = new Creator<Gamification>() {
        @Override
        public Gamification createFromParcel(Parcel in) {
            return new Gamification(in);
        }

        @Override
        public Gamification[] newArray(int size) {
            return new Gamification[size];
        }
    };
}
