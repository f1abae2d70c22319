/*
 * Represents one tournament that the app lists, shows and passes between screens, and it can be
 * built two ways: Gson fills the annotated fields, and the JSONObject constructor reads the same
 * keys by hand with org.json's opt methods. It implements MultiItemEntity, so a multi-type list
 * adapter takes the row layout from itemType, and Parcelable, so a whole tournament, including its
 * grounds, promotion and two nested lists, can travel in an Intent or Bundle. The Parcel
 * constructor and writeToParcel must keep the same field order, since a Parcel carries no field
 * names.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A tournament as listed and edited by the app; built from the server's JSON object.
 */
public class TournamentModel implements MultiItemEntity, Parcelable {

    @SerializedName("tournament_id")
    @Expose
    public int tournamentId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("logo")
    @Expose
    public String logo;

    @SerializedName("cover_photo")
    @Expose
    public String coverPhoto;

    @SerializedName("from_date")
    @Expose
    public String fromDate;

    @SerializedName("to_date")
    @Expose
    public String toDate;

    @SerializedName("city_id")
    @Expose
    public String cityId;

    @SerializedName("city_name")
    @Expose
    public String cityName;

    @SerializedName("ball_type")
    @Expose
    public String ballType;

    @SerializedName("category")
    @Expose
    public String category;

    @SerializedName("category_name")
    @Expose
    public String categoryName;

    @SerializedName("pitch_type")
    @Expose
    public String pitchType;

    @SerializedName("winning_prize")
    @Expose
    public String winningPrize;

    @SerializedName("matches_on")
    @Expose
    public String matchesOn;

    @SerializedName("tournament_type")
    @Expose
    public String tournamentType;

    @SerializedName("about")
    @Expose
    public String about;

    @SerializedName("area")
    @Expose
    public String area;

    @SerializedName("type")
    @Expose
    public int type;

    @SerializedName("is_organizer")
    @Expose
    public boolean isOrganizer;

    /**
     * isFavourite and the other flag-like fields below stay ints as the server sends them, so
     * callers compare them against numbers; only isOrganizer becomes a boolean.
     */
    @SerializedName("is_favourite")
    @Expose
    public int isFavourite;

    /**
     * itemType has no JSON annotation and the JSON constructor never sets it, so it stays 1 unless
     * code calls setItemType; it is still parcelled, so a changed value survives passing the
     * object between screens.
     */
    public int itemType = 1;

    @SerializedName("match_category_id")
    @Expose
    public int matchCategoryId;

    @SerializedName("association_year_id")
    @Expose
    public int associationYearId;

    @SerializedName("total_team")
    @Expose
    public int totalTeam;

    @SerializedName("can_contact_for_teams")
    @Expose
    public int canContactForTeams;

    @SerializedName("can_contact_for_officials")
    @Expose
    public int canContactForOfficials;

    @SerializedName("is_enable_home_away")
    @Expose
    public int isEnableHomeAway;

    @SerializedName("is_enable_last_batter_batting")
    @Expose
    public int isEnableLastBatterBatting;

    @SerializedName("is_in_review")
    @Expose
    public int isInReview;

    @SerializedName("tournament_inning")
    @Expose
    public int tournamentInning;

    @SerializedName("is_officials_having_same_budget")
    @Expose
    public int isOfficialsHavingSameBudget;

    /**
     * grounds is kept as a raw org.json array, not a typed list; it is filled only by the JSON
     * constructor, setGrounds or a Parcel, and writeToParcel carries it as JSON text.
     */
    public JSONArray grounds;

    /**
     * The JSON constructor does not read promotionl; it is set through setPromotionl or restored
     * from a Parcel.
     */
    public SponsorPromotion promotionl;

    /**
     * The two lists start empty, so when the key is absent a reader gets an empty list rather than
     * null.
     */
    @SerializedName("tournament_officials_data")
    @Expose
    public ArrayList<TournamentOfficialsData> tournamentOfficialsData = new ArrayList<>();

    @SerializedName("help_tournament_video")
    @Expose
    public ArrayList<InsightVideos> helpTournamentVideo = new ArrayList<>();

    /**
     * The organiser's looking-for post for teams; empty when there is none.
     */
    @SerializedName("looking_for_feed_id")
    @Expose
    public String lookingForFeedId;

    /**
     * The video that explains the points table.
     */
    @SerializedName("point_table_video_id")
    @Expose
    public String pointTableVideoId;

    public TournamentModel() {
    }

    /**
     * Every key is read with an opt method, so a missing key never throws: strings fall back to
     * empty text rather than null and ints to 0. The json argument itself must not be null, since
     * the first optInt call would throw.
     */
    public TournamentModel(JSONObject json) {
        tournamentId = json.optInt("tournament_id");
        name = json.optString("name");
        logo = json.optString("logo");
        coverPhoto = json.optString("cover_photo");
        fromDate = json.optString("from_date");
        toDate = json.optString("to_date");
        cityId = json.optString("city_id");
        cityName = json.optString("city_name");
        ballType = json.optString("ball_type");
        category = json.optString("category");
        categoryName = json.optString("category_name");
        pitchType = json.optString("pitch_type");
        winningPrize = json.optString("winning_prize");
        matchesOn = json.optString("matches_on");
        tournamentType = json.optString("tournament_type");
        about = json.optString("about");
        area = json.optString("area");
        type = json.optInt("type");
        // Only a value that reads as the integer 1 makes isOrganizer true; 0, 2, a missing key or
        // anything optInt cannot read as a number gives false.
        isOrganizer = json.optInt("is_organizer") == 1;
        isFavourite = json.optInt("is_favourite");
        matchCategoryId = json.optInt("match_category_id");
        associationYearId = json.optInt("association_year_id");
        totalTeam = json.optInt("total_team");
        canContactForTeams = json.optInt("can_contact_for_teams");
        canContactForOfficials = json.optInt("can_contact_for_officials");
        isEnableHomeAway = json.optInt("is_enable_home_away");
        isEnableLastBatterBatting = json.optInt("is_enable_last_batter_batting");
        isInReview = json.optInt("is_in_review");
        tournamentInning = json.optInt("tournament_inning");
        isOfficialsHavingSameBudget = json.optInt("is_officials_having_same_budget");
        // optJSONArray returns null when "grounds" is missing or not an array, so grounds can be
        // null here and callers must check before iterating.
        grounds = json.optJSONArray("grounds");
        // The nested lists are handed to Gson as JSON text and parsed into typed ArrayLists; when
        // the key is missing or not an array the test fails and the empty list from the field
        // initializer stays in place, so an object from this constructor never has these lists
        // null.
        if (json.optJSONArray("tournament_officials_data") != null) {
            tournamentOfficialsData = new Gson().fromJson(json.optJSONArray("tournament_officials_data").toString(), new TypeToken<ArrayList<TournamentOfficialsData>>() {}.getType());
        }
        if (json.optJSONArray("help_tournament_video") != null) {
            helpTournamentVideo = new Gson().fromJson(json.optJSONArray("help_tournament_video").toString(), new TypeToken<ArrayList<InsightVideos>>() {}.getType());
        }
        // These also use optString, so an absent key gives empty text here, while a Gson-built
        // object would leave the field null; checks on them should cover both cases.
        lookingForFeedId = json.optString("looking_for_feed_id");
        pointTableVideoId = json.optString("point_table_video_id");
    }

    /**
     * Reads back every field in the exact order writeToParcel writes them, including itemType
     * between isFavourite and matchCategoryId; adding a field means adding it at the same position
     * on both sides, or every later value is read from the wrong slot.
     */
    protected TournamentModel(Parcel in) {
        tournamentId = in.readInt();
        name = in.readString();
        logo = in.readString();
        coverPhoto = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        ballType = in.readString();
        category = in.readString();
        categoryName = in.readString();
        pitchType = in.readString();
        winningPrize = in.readString();
        matchesOn = in.readString();
        tournamentType = in.readString();
        about = in.readString();
        area = in.readString();
        type = in.readInt();
        // isOrganizer travels as one byte, and any non-zero byte reads back as true.
        isOrganizer = in.readByte() != 0;
        isFavourite = in.readInt();
        itemType = in.readInt();
        matchCategoryId = in.readInt();
        associationYearId = in.readInt();
        totalTeam = in.readInt();
        canContactForTeams = in.readInt();
        canContactForOfficials = in.readInt();
        isEnableHomeAway = in.readInt();
        isEnableLastBatterBatting = in.readInt();
        isInReview = in.readInt();
        tournamentInning = in.readInt();
        isOfficialsHavingSameBudget = in.readInt();
        // grounds arrives as the JSON text writeToParcel made from it; a null string restores
        // null, and text that fails to parse becomes null instead of letting the JSONException
        // escape the Parcel read.
        String groundsJson = in.readString();
        try {
            grounds = groundsJson == null ? null : new JSONArray(groundsJson);
        } catch (JSONException e) {
            grounds = null;
        }
        // readValue needs a class loader that can find the stored classes; passing each element
        // type's loader lets the promotion and the elements of the two lists be rebuilt as their
        // own types.
        promotionl = (SponsorPromotion) in.readValue(SponsorPromotion.class.getClassLoader());
        tournamentOfficialsData = (ArrayList<TournamentOfficialsData>) in.readValue(TournamentOfficialsData.class.getClassLoader());
        helpTournamentVideo = (ArrayList<InsightVideos>) in.readValue(InsightVideos.class.getClassLoader());
        lookingForFeedId = in.readString();
        pointTableVideoId = in.readString();
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getLookingForFeedId() {
        return lookingForFeedId;
    }

    public String getPointTableVideoId() {
        return pointTableVideoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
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

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPitchType() {
        return pitchType;
    }

    public void setPitchType(String pitchType) {
        this.pitchType = pitchType;
    }

    public String getWinningPrize() {
        return winningPrize;
    }

    public void setWinningPrize(String winningPrize) {
        this.winningPrize = winningPrize;
    }

    public String getMatchesOn() {
        return matchesOn;
    }

    public void setMatchesOn(String matchesOn) {
        this.matchesOn = matchesOn;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isOrganizer() {
        return isOrganizer;
    }

    public void setOrganizer(boolean isOrganizer) {
        this.isOrganizer = isOrganizer;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * getItemType is the MultiItemEntity method the adapter calls to pick the row layout; it
     * returns 1 unless setItemType or a Parcel supplied another value.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getMatchCategoryId() {
        return matchCategoryId;
    }

    public void setMatchCategoryId(int matchCategoryId) {
        this.matchCategoryId = matchCategoryId;
    }

    public int getAssociationYearId() {
        return associationYearId;
    }

    public void setAssociationYearId(int associationYearId) {
        this.associationYearId = associationYearId;
    }

    public int getTotalTeam() {
        return totalTeam;
    }

    public void setTotalTeam(int totalTeam) {
        this.totalTeam = totalTeam;
    }

    public int getCanContactForTeams() {
        return canContactForTeams;
    }

    public void setCanContactForTeams(int canContactForTeams) {
        this.canContactForTeams = canContactForTeams;
    }

    public int getCanContactForOfficials() {
        return canContactForOfficials;
    }

    public void setCanContactForOfficials(int canContactForOfficials) {
        this.canContactForOfficials = canContactForOfficials;
    }

    public int getIsEnableHomeAway() {
        return isEnableHomeAway;
    }

    public void setIsEnableHomeAway(int isEnableHomeAway) {
        this.isEnableHomeAway = isEnableHomeAway;
    }

    public int getIsEnableLastBatterBatting() {
        return isEnableLastBatterBatting;
    }

    public void setIsEnableLastBatterBatting(int isEnableLastBatterBatting) {
        this.isEnableLastBatterBatting = isEnableLastBatterBatting;
    }

    public int getIsInReview() {
        return isInReview;
    }

    public void setIsInReview(int isInReview) {
        this.isInReview = isInReview;
    }

    public int getTournamentInning() {
        return tournamentInning;
    }

    public void setTournamentInning(int tournamentInning) {
        this.tournamentInning = tournamentInning;
    }

    public int getIsOfficialsHavingSameBudget() {
        return isOfficialsHavingSameBudget;
    }

    public void setIsOfficialsHavingSameBudget(int isOfficialsHavingSameBudget) {
        this.isOfficialsHavingSameBudget = isOfficialsHavingSameBudget;
    }

    /**
     * Returns the same JSONArray the object holds, not a copy, so changes made through it show up
     * in this tournament and in what writeToParcel writes later.
     */
    public JSONArray getGrounds() {
        return grounds;
    }

    public void setGrounds(JSONArray grounds) {
        this.grounds = grounds;
    }

    public SponsorPromotion getPromotionl() {
        return promotionl;
    }

    public void setPromotionl(SponsorPromotion promotionl) {
        this.promotionl = promotionl;
    }

    /**
     * Returns the stored list itself, so adding or removing items changes this tournament
     * directly; after setTournamentOfficialsData(null) it returns null.
     */
    public ArrayList<TournamentOfficialsData> getTournamentOfficialsData() {
        return tournamentOfficialsData;
    }

    public void setTournamentOfficialsData(ArrayList<TournamentOfficialsData> tournamentOfficialsData) {
        this.tournamentOfficialsData = tournamentOfficialsData;
    }

    public ArrayList<InsightVideos> getHelpTournamentVideo() {
        return helpTournamentVideo;
    }

    public void setHelpTournamentVideo(ArrayList<InsightVideos> helpTournamentVideo) {
        this.helpTournamentVideo = helpTournamentVideo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tournamentId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(coverPhoto);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(ballType);
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeString(pitchType);
        dest.writeString(winningPrize);
        dest.writeString(matchesOn);
        dest.writeString(tournamentType);
        dest.writeString(about);
        dest.writeString(area);
        dest.writeInt(type);
        // Written as byte 1 or 0 to match the readByte() != 0 test in the Parcel constructor.
        dest.writeByte((byte) (isOrganizer ? 1 : 0));
        dest.writeInt(isFavourite);
        dest.writeInt(itemType);
        dest.writeInt(matchCategoryId);
        dest.writeInt(associationYearId);
        dest.writeInt(totalTeam);
        dest.writeInt(canContactForTeams);
        dest.writeInt(canContactForOfficials);
        dest.writeInt(isEnableHomeAway);
        dest.writeInt(isEnableLastBatterBatting);
        dest.writeInt(isInReview);
        dest.writeInt(tournamentInning);
        dest.writeInt(isOfficialsHavingSameBudget);
        // JSONArray is not Parcelable, so it is written as its JSON text; a null grounds is
        // written as a null string, which the Parcel constructor turns back into null.
        dest.writeString(grounds == null ? null : grounds.toString());
        // writeValue tags each value with its type so readValue can rebuild it; it works only for
        // types Parcel knows, such as Parcelable or Serializable objects and lists of them, and a
        // null is written as null.
        dest.writeValue(promotionl);
        dest.writeValue(tournamentOfficialsData);
        dest.writeValue(helpTournamentVideo);
        dest.writeString(lookingForFeedId);
        dest.writeString(pointTableVideoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android reads to rebuild a TournamentModel from a Parcel.
     */
    public static final Creator<TournamentModel> CREATOR = new Creator<TournamentModel>() {
        @Override
        public TournamentModel createFromParcel(Parcel in) {
            return new TournamentModel(in);
        }

        @Override
        public TournamentModel[] newArray(int size) {
            return new TournamentModel[size];
        }
    };
}
