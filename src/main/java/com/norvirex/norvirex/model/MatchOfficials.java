/*
 * Carries one match official's identity, contact details and ratings, built from a server
 * JSONObject or by Gson through the @SerializedName keys, and moved between Android components as
 * a Parcelable. The JSON constructor fills every field and falls back to org.json defaults for
 * missing keys, while writeToParcel and the Parcel constructor move the same eighteen fields in
 * one fixed order. A field added to the class must be added to all three places, at the same
 * position in both Parcel methods, or the values read back shift into the wrong fields.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * A match official (umpire, scorer, commentator, ...) as the officials lists give them.
 */
public class MatchOfficials implements Parcelable {

    @SerializedName("match_official_id")
    @Expose
    public int matchOfficialId;

    @SerializedName("service_id")
    @Expose
    public int serviceId;

    @SerializedName("match_service_id")
    @Expose
    public int matchServiceId;

    /**
     * A text field, while serviceType below is an int from its own key; neither is derived from
     * the other here.
     */
    @SerializedName("match_service_type")
    @Expose
    public String matchServiceType;

    @SerializedName("service_type")
    @Expose
    public int serviceType;

    @SerializedName("tournament_official_id")
    @Expose
    public int tournamentOfficialId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("profile_photo")
    @Expose
    public String profilePhoto;

    @SerializedName("primary_number")
    @Expose
    public String primaryNumber;

    @SerializedName("mobile")
    @Expose
    public String mobile;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("country_id")
    @Expose
    public int countryId;

    /**
     * Kept as the raw int the server sends; nothing here turns it into a boolean, so callers
     * compare the number themselves.
     */
    @SerializedName("is_new_match_official")
    @Expose
    public int isNewMatchOfficial;

    /**
     * Stored as floats, so the JSON constructor narrows the parsed double; a missing rating or
     * user_rating becomes 0.
     */
    @SerializedName("rating")
    @Expose
    public float rating;

    @SerializedName("user_rating")
    @Expose
    public float userRating;

    @SerializedName("user_rating_id")
    @Expose
    public int userRatingId;

    @SerializedName("user_comment")
    @Expose
    public String userComment;

    public MatchOfficials() {
    }

    /**
     * Each key is read with optInt, optString or optDouble, so a missing key never throws: ints
     * fall back to 0, strings to an empty string, and the two ratings to 0 through the explicit
     * default. For {"name": "A", "rating": 4.5} the result has name A, rating 4.5f and every id 0.
     */
    public MatchOfficials(JSONObject json) {
        matchOfficialId = json.optInt("match_official_id");
        serviceId = json.optInt("service_id");
        matchServiceId = json.optInt("match_service_id");
        matchServiceType = json.optString("match_service_type");
        serviceType = json.optInt("service_type");
        tournamentOfficialId = json.optInt("tournament_official_id");
        name = json.optString("name");
        profilePhoto = json.optString("profile_photo");
        primaryNumber = json.optString("primary_number");
        mobile = json.optString("mobile");
        email = json.optString("email");
        countryCode = json.optString("country_code");
        countryId = json.optInt("country_id");
        isNewMatchOfficial = json.optInt("is_new_match_official");
        // optDouble returns a double, so the cast drops any precision a float cannot hold; a
        // rating of 4.5 passes unchanged.
        rating = (float) json.optDouble("rating", 0);
        userRating = (float) json.optDouble("user_rating", 0);
        userRatingId = json.optInt("user_rating_id");
        userComment = json.optString("user_comment");
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: int, int, int, string, int, int, six
     * strings, int, int, float, float, int, string. Reading one value out of place shifts every
     * later field.
     */
    protected MatchOfficials(Parcel in) {
        matchOfficialId = in.readInt();
        serviceId = in.readInt();
        matchServiceId = in.readInt();
        matchServiceType = in.readString();
        serviceType = in.readInt();
        tournamentOfficialId = in.readInt();
        name = in.readString();
        profilePhoto = in.readString();
        primaryNumber = in.readString();
        mobile = in.readString();
        email = in.readString();
        countryCode = in.readString();
        countryId = in.readInt();
        isNewMatchOfficial = in.readInt();
        rating = in.readFloat();
        userRating = in.readFloat();
        userRatingId = in.readInt();
        userComment = in.readString();
    }

    public int getMatchOfficialId() {
        return matchOfficialId;
    }

    public void setMatchOfficialId(int matchOfficialId) {
        this.matchOfficialId = matchOfficialId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getMatchServiceId() {
        return matchServiceId;
    }

    public void setMatchServiceId(int matchServiceId) {
        this.matchServiceId = matchServiceId;
    }

    public String getMatchServiceType() {
        return matchServiceType;
    }

    public void setMatchServiceType(String matchServiceType) {
        this.matchServiceType = matchServiceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getTournamentOfficialId() {
        return tournamentOfficialId;
    }

    public void setTournamentOfficialId(int tournamentOfficialId) {
        this.tournamentOfficialId = tournamentOfficialId;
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

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public void setPrimaryNumber(String primaryNumber) {
        this.primaryNumber = primaryNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getIsNewMatchOfficial() {
        return isNewMatchOfficial;
    }

    public void setIsNewMatchOfficial(int isNewMatchOfficial) {
        this.isNewMatchOfficial = isNewMatchOfficial;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public float getUserRating() {
        return userRating;
    }

    public void setUserRating(float userRating) {
        this.userRating = userRating;
    }

    public int getUserRatingId() {
        return userRatingId;
    }

    public void setUserRatingId(int userRatingId) {
        this.userRatingId = userRatingId;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; CREATOR hands the parcel
     * to that constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchOfficialId);
        dest.writeInt(serviceId);
        dest.writeInt(matchServiceId);
        dest.writeString(matchServiceType);
        dest.writeInt(serviceType);
        dest.writeInt(tournamentOfficialId);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(primaryNumber);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(countryCode);
        dest.writeInt(countryId);
        dest.writeInt(isNewMatchOfficial);
        dest.writeFloat(rating);
        dest.writeFloat(userRating);
        dest.writeInt(userRatingId);
        dest.writeString(userComment);
    }

    /**
     * Returns 0 because no field is a file descriptor, the one case this flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<MatchOfficials> CREATOR = new Creator<MatchOfficials>() {
        @Override
        public MatchOfficials createFromParcel(Parcel in) {
            return new MatchOfficials(in);
        }

        // Gives an array of nulls of the requested size, which Android fills when unparcelling
        // arrays of officials.
        @Override
        public MatchOfficials[] newArray(int size) {
            return new MatchOfficials[size];
        }
    };
}
