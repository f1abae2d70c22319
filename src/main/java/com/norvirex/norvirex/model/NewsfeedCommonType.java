/*
 * Holds one generic newsfeed entry parsed from JSON and passes it between components as a
 * Parcelable. The base JSON constructor fills the scalar fields, checks the button colors and
 * reformats the published date. The Context variant adds the media list, a pager adapter built
 * over it and the statements list. The int variant adds head-to-head data for two specific values.
 * The Parcel constructor and writeToParcel keep the same field order, and currentPosition is set
 * only through its setter or a parcel, never from JSON.
 */
package com.norvirex.norvirex.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.newsfeed.NewsFeedPagerAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model class used for common newsfeed items
 */
public class NewsfeedCommonType implements Parcelable {
    /**
     * Fields without a modifier are package-private, so other classes in this package can read and
     * write them without going through the accessors.
     */
    int id;
    String title;
    /**
     * Read from the user_enagagement_id key, spelled as it appears in the JSON.
     */
    private int typeId;
    String description;
    String photo;

    String playerName;
    String bannerUrl;

    String actionText;
    String actionButtonColor;
    String actionButtonTextColor;

    String redirectUrl;
    String publishedDate;
    String couponCode;
    /**
     * Starts empty, so getMediaList returns a list rather than null when no media was parsed.
     */
    private List<Media> mediaList = new ArrayList<>();
    /**
     * Built only by the Context constructor and not written to the parcel, so an item restored
     * from a parcel returns null here.
     */
    private NewsFeedPagerAdapter newsFeedPagerAdapter;
    /**
     * Null unless a non-empty statements array was parsed or a parcel supplied a list.
     */
    private List<String> statements;
    int isExternalLink;
    int isOpenInExternalBrowser;
    int isBrandPromotion;
    String promotionId;

    String bannerType;
    String redirectionType;
    int redirectionId;
    QuickInsightsStatementModel teamHeadToHead;
    /**
     * Not read from JSON; it is set through setCurrentPosition and carried through the parcel.
     */
    int currentPosition;

    /**
     * Leaves every field at its default, with mediaList empty.
     */
    public NewsfeedCommonType() {
    }

    /**
     * Reads in the same order writeToParcel writes; the pager adapter is not part of the parcel.
     */
    public NewsfeedCommonType(Parcel in) {
        id = in.readInt();
        typeId = in.readInt();
        title = in.readString();
        description = in.readString();
        photo = in.readString();
        playerName = in.readString();
        bannerUrl = in.readString();
        redirectUrl = in.readString();
        publishedDate = in.readString();
        actionText = in.readString();
        actionButtonColor = in.readString();
        actionButtonTextColor = in.readString();
        couponCode = in.readString();
        mediaList = in.createTypedArrayList(Media.CREATOR);
        // Pairs with writeStringList, so a null list written there reads back as null.
        statements = in.createStringArrayList();
        // readValue with the model's class loader pairs with writeValue and lets a null value
        // round-trip.
        teamHeadToHead = (QuickInsightsStatementModel) in.readValue(QuickInsightsStatementModel.class.getClassLoader());
        isExternalLink = in.readInt();
        isOpenInExternalBrowser = in.readInt();
        isBrandPromotion = in.readInt();
        promotionId = in.readString();
        bannerType = in.readString();
        redirectionType = in.readString();
        redirectionId = in.readInt();
        currentPosition = in.readInt();
    }

    public static final Creator<NewsfeedCommonType> CREATOR = new Creator<NewsfeedCommonType>() {
        @Override
        public NewsfeedCommonType createFromParcel(Parcel in) {
            return new NewsfeedCommonType(in);
        }

        @Override
        public NewsfeedCommonType[] newArray(int size) {
            return new NewsfeedCommonType[size];
        }
    };

    /**
     * optString and optInt turn missing keys into empty strings and 0.
     */
    public NewsfeedCommonType(JSONObject jsonObject) {
        setId(jsonObject.optInt("news_feed_content_id"));
        setTypeId(jsonObject.optInt("user_enagagement_id"));
        setTitle(jsonObject.optString("title"));
        setDescription(jsonObject.optString("description"));
        setPhoto(jsonObject.optString("photo"));
        setPlayerName(jsonObject.optString("name"));
        setBannerUrl(jsonObject.optString("banner_url"));
        setRedirectUrl(jsonObject.optString("redirect_url"));
        setActionText(jsonObject.optString("button_text"));
        // A missing or invalid color leaves the field null, so getActionButtonColor and
        // getActionButtonTextColor can return null.
        if (Utils.isValidHex(jsonObject.optString("button_color"))) {
            setActionButtonColor(jsonObject.optString("button_color"));
        }
        if (Utils.isValidHex(jsonObject.optString("button_text_color"))) {
            setActionButtonTextColor(jsonObject.optString("button_text_color"));
        }

        setCouponCode(jsonObject.optString("coupon_code"));
        // Converts a year-month-day pattern with a T separator and 24-hour time into
        // day-month-year with 12-hour time and an AM/PM marker; what unparsable input yields
        // depends on Utils.changeDateformate.
        setPublishedDate(Utils.changeDateformate(jsonObject.optString("published_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"));
        setIsExternalLink(jsonObject.optInt("is_external_link"));
        setIsOpenInExternalBrowser(jsonObject.optInt("is_open_in_external_browser"));
        setIsBrandPromotion(jsonObject.optInt("is_brand_promotion"));
        setPromotionId(jsonObject.optString("promotion_id"));
        setBannerType(jsonObject.optString("banner_type"));
        setRedirectionType(jsonObject.optString("redirection_type"));
        setRedirectionId(jsonObject.optInt("redirection_id"));
    }

    /**
     * Runs the base constructor first and then adds media and statements; the Context is needed
     * only to build the pager adapter.
     */
    public NewsfeedCommonType(Context context, JSONObject jsonObject) {
        this(jsonObject);
        JSONArray jsonMediaArray = jsonObject.optJSONArray("media");
        // A missing or empty media array leaves mediaList as the initial empty list and the
        // adapter null.
        if (jsonMediaArray != null && jsonMediaArray.length() > 0) {
            ArrayList<Media> mediaList = new ArrayList<>();
            for (int k = 0; k < jsonMediaArray.length(); k++) {
                mediaList.add(new Media(jsonMediaArray.optJSONObject(k)));
            }
            setMediaList(mediaList);
            // The adapter receives the same list instance that is stored in mediaList.
            setNewsFeedPagerAdapter(new NewsFeedPagerAdapter(context, mediaList, false));
        }
        // An array that is missing, not an array, or empty leaves statements null.
        if (jsonObject.has("statements")) {
            JSONArray jsonArray = jsonObject.optJSONArray("statements");
            if (jsonArray != null && jsonArray.length() > 0) {
                List<String> statements = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    statements.add(jsonArray.optString(i));
                }
                setStatements(statements);
            }
        }

    }

    /**
     * Only the values 50 and 51 of i trigger head-to-head parsing; any other value gives the same
     * result as the base constructor.
     */
    public NewsfeedCommonType(JSONObject jsonObject, int i) {
        this(jsonObject);
        if (i == 50 || i == 51) {
            Gson gson = new Gson();
            // requireNonNull throws NullPointerException when data is missing or not an object, so
            // for those two values the JSON must carry a data object.
            setTeamHeadToHead(gson.fromJson(Objects.requireNonNull(jsonObject.optJSONObject("data")).toString(), QuickInsightsStatementModel.class));
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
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

    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }


    public List<String> getStatements() {
        return statements;
    }

    public void setStatements(List<String> statements) {
        this.statements = statements;
    }

    public NewsFeedPagerAdapter getNewsFeedPagerAdapter() {
        return newsFeedPagerAdapter;
    }

    public void setNewsFeedPagerAdapter(NewsFeedPagerAdapter newsFeedPagerAdapter) {
        this.newsFeedPagerAdapter = newsFeedPagerAdapter;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }


    public QuickInsightsStatementModel getTeamHeadToHead() {
        return teamHeadToHead;
    }

    public int getIsExternalLink() {
        return isExternalLink;
    }

    public void setIsExternalLink(int isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public int getIsOpenInExternalBrowser() {
        return isOpenInExternalBrowser;
    }

    public void setIsOpenInExternalBrowser(int isOpenInExternalBrowser) {
        this.isOpenInExternalBrowser = isOpenInExternalBrowser;
    }

    public int getIsBrandPromotion() {
        return isBrandPromotion;
    }

    public void setIsBrandPromotion(int isBrandPromotion) {
        this.isBrandPromotion = isBrandPromotion;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setTeamHeadToHead(QuickInsightsStatementModel teamHeadToHead) {
        this.teamHeadToHead = teamHeadToHead;
    }

    public int getRedirectionId() {
        return redirectionId;
    }

    public void setRedirectionId(int redirectionId) {
        this.redirectionId = redirectionId;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor exactly. teamHeadToHead goes through
     * writeValue, so its type must be one that Parcel.writeValue supports.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(typeId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(photo);
        dest.writeString(playerName);
        dest.writeString(bannerUrl);
        dest.writeString(redirectUrl);
        dest.writeString(publishedDate);
        dest.writeString(actionText);
        dest.writeString(actionButtonColor);
        dest.writeString(actionButtonTextColor);
        dest.writeString(couponCode);
        // Each media entry is written through its own writeToParcel and rebuilt by Media.CREATOR.
        dest.writeTypedList(mediaList);
        dest.writeStringList(statements);
        dest.writeValue(teamHeadToHead);
        dest.writeInt(isExternalLink);
        dest.writeInt(isOpenInExternalBrowser);
        dest.writeInt(isBrandPromotion);
        dest.writeString(promotionId);
        dest.writeString(bannerType);
        dest.writeString(redirectionType);
        dest.writeInt(redirectionId);
        dest.writeInt(currentPosition);
    }
}
