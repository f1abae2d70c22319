/*
 * Holds one player's profile and skill details, filled from JSON by Gson and handed between
 * Android components as a Parcelable. Gson matches each field to the key in its @SerializedName.
 * The Parcel constructor and writeToParcel move all seventeen fields with readValue and
 * writeValue, in the same order. Every field is a boxed type, so any of them can be null in both
 * forms.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerInsights implements Parcelable {

    @Expose
    @SerializedName("player_id")
    private Integer playerId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_id")
    private String cityId;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("player_skill")
    private String playerSkill;
    @Expose
    @SerializedName("batting_hand")
    private String battingHand;
    @Expose
    @SerializedName("playing_role")
    private String playingRole;
    @Expose
    @SerializedName("bowling_type_code")
    private String bowlingTypeCode;
    @Expose
    @SerializedName("bowling_style")
    private String bowlingStyle;
    /**
     * Age is kept as text, as the JSON provides it, not as a number.
     */
    @Expose
    @SerializedName("age")
    private String age;

    /**
     * These last five fields are carried in the parcel like the rest, even though their accessors
     * come after writeToParcel.
     */
    @Expose
    @SerializedName("right_hand")
    private String rightHand;

    @Expose
    @SerializedName("skind_map")
    private String skindMap;

    @Expose
    @SerializedName("skind_map_image")
    private String skindMapImage;

    @Expose
    @SerializedName("bat_skind_map")
    private String batSkindMap;

    @Expose
    @SerializedName("bat_skind_map_image")
    private String batSkindMapImage;

    /**
     * Reads the seventeen values back in exactly the order writeToParcel writes them. writeValue
     * stores a type tag with each value, so nulls come back as null. If the two orders drift
     * apart, a cast here can fail with ClassCastException or put a value into the wrong field.
     */
    public PlayerInsights(Parcel in) {
        playerId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        cityId = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
        profilePhoto = (String) in.readValue(String.class.getClassLoader());
        dob = (String) in.readValue(String.class.getClassLoader());
        playerSkill = (String) in.readValue(String.class.getClassLoader());
        battingHand = (String) in.readValue(String.class.getClassLoader());
        playingRole = (String) in.readValue(String.class.getClassLoader());
        bowlingTypeCode = (String) in.readValue(String.class.getClassLoader());
        bowlingStyle = (String) in.readValue(String.class.getClassLoader());
        age = (String) in.readValue(String.class.getClassLoader());
        rightHand = (String) in.readValue(String.class.getClassLoader());
        skindMap = (String) in.readValue(String.class.getClassLoader());
        skindMapImage = (String) in.readValue(String.class.getClassLoader());
        batSkindMap = (String) in.readValue(String.class.getClassLoader());
        batSkindMapImage = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gives Gson and callers an empty instance, with every field null until it is set.
     */
    public PlayerInsights() {
    }

    /**
     * Android's parcel machinery uses this to rebuild instances and to size arrays of this type.
     */
    public static final Creator<PlayerInsights> CREATOR = new Creator<PlayerInsights>() {
        @Override
        public PlayerInsights createFromParcel(Parcel in) {
            return new PlayerInsights(in);
        }

        @Override
        public PlayerInsights[] newArray(int size) {
            return new PlayerInsights[size];
        }
    };

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }

    public String getBattingHand() {
        return battingHand;
    }

    public void setBattingHand(String battingHand) {
        this.battingHand = battingHand;
    }

    public String getPlayingRole() {
        return playingRole;
    }

    public void setPlayingRole(String playingRole) {
        this.playingRole = playingRole;
    }

    public String getBowlingTypeCode() {
        return bowlingTypeCode;
    }

    public void setBowlingTypeCode(String bowlingTypeCode) {
        this.bowlingTypeCode = bowlingTypeCode;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue is used instead of writeInt or writeString so that a null playerId can be
     * written. Keep this sequence in step with the Parcel constructor when adding or removing a
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playerId);
        dest.writeValue(name);
        dest.writeValue(cityId);
        dest.writeValue(cityName);
        dest.writeValue(profilePhoto);
        dest.writeValue(dob);
        dest.writeValue(playerSkill);
        dest.writeValue(battingHand);
        dest.writeValue(playingRole);
        dest.writeValue(bowlingTypeCode);
        dest.writeValue(bowlingStyle);
        dest.writeValue(age);
        // These five fields are written after age, so the constructor reads them after age as
        // well.
        dest.writeValue(rightHand);
        dest.writeValue(skindMap);
        dest.writeValue(skindMapImage);
        dest.writeValue(batSkindMap);
        dest.writeValue(batSkindMapImage);
    }

    public String getRightHand() {
        return rightHand;
    }

    public void setRightHand(String rightHand) {
        this.rightHand = rightHand;
    }

    public String getSkindMap() {
        return skindMap;
    }

    public void setSkindMap(String skindMap) {
        this.skindMap = skindMap;
    }

    public String getSkindMapImage() {
        return skindMapImage;
    }

    public void setSkindMapImage(String skindMapImage) {
        this.skindMapImage = skindMapImage;
    }

    public String getBatSkindMap() {
        return batSkindMap;
    }

    public void setBatSkindMap(String batSkindMap) {
        this.batSkindMap = batSkindMap;
    }

    public String getBatSkindMapImage() {
        return batSkindMapImage;
    }

    public void setBatSkindMapImage(String batSkindMapImage) {
        this.batSkindMapImage = batSkindMapImage;
    }
}
