/*
 * Holds one sponsor or ad banner entry for a list adapter that picks a row layout from
 * getItemType, and lets entries be passed between Android components as a Parcelable. Entries
 * parsed from JSON report the content type, and attaching a header model switches an entry to the
 * header type. The parcel carries the sponsor, banner, redirection and publish fields together
 * with the item type.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONObject;

public class SponsorModel implements MultiItemEntity, Parcelable {
    private int sponsorId;
    private String sponsorCategoryName;
    private String description;
    private String siteUrl;
    private String logo;
    private int itemType;
    /**
     * An entry set through setSponsorProHeaderModel reports 11 and one parsed from JSON reports
     * 22; an entry from the no-arg constructor reports 0 until one of these sets it.
     */
    public static final int TOURNAMENT_SPONSOR_PRO_HEADER = 11;
    public static final int TOURNAMENT_SPONSOR_PRO_CONTENT = 22;
    private SponsorProHeaderModel sponsorProHeaderModel;
    /**
     * Stays 3 only until the JSON constructor overwrites it, which sets 0 when time_interval is
     * absent because optInt falls back to 0.
     */
    private int timeInterval = 3;
    private String bannerType;
    private String banner;
    private String bannerOrientation;
    private String redirectionType;
    private String redirectionId;
    private int isPublished;

    public SponsorModel() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public SponsorProHeaderModel getSponsorProHeaderModel() {
        return sponsorProHeaderModel;
    }

    /**
     * Also changes the row type, so calling this on a JSON-built entry turns it into a header row.
     */
    public void setSponsorProHeaderModel(SponsorProHeaderModel sponsorProHeaderModel) {
        this.sponsorProHeaderModel = sponsorProHeaderModel;
        itemType = TOURNAMENT_SPONSOR_PRO_HEADER;
    }

    /**
     * Missing keys do not throw: optInt gives 0 and optString gives an empty string. The id is
     * first taken from tournament_sponsor_id and then replaced whenever ad_sponsor_id is present,
     * so with 5 and 9 in those keys the entry ends with id 9.
     */
    public SponsorModel(JSONObject object) {
        setSponsorId(object.optInt("tournament_sponsor_id"));
        setSponsorCategoryName(object.optString("sponsor_name"));
        setDescription(object.optString("description"));
        setSiteUrl(object.optString("site_link"));
        setLogo(object.optString("logo"));
        setBannerType(object.optString("ad_banner_type"));
        setBanner(object.optString("ad_banner"));
        setBannerOrientation(object.optString("ad_banner_orientation"));
        setTimeInterval(object.optInt("time_interval"));
        if (object.has("ad_sponsor_id")) {
            setSponsorId(object.optInt("ad_sponsor_id"));
        }
        setRedirectionId(object.optString("redirection_id"));
        setRedirectionType(object.optString("redirection_type"));
        setIsPublished(object.optInt("is_published"));
        itemType = TOURNAMENT_SPONSOR_PRO_CONTENT;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order or the field
     * set on one side only shifts every later value.
     */
    public SponsorModel(Parcel in) {
        sponsorId = in.readInt();
        sponsorCategoryName = in.readString();
        description = in.readString();
        siteUrl = in.readString();
        logo = in.readString();
        itemType = in.readInt();
        bannerType = in.readString();
        banner = in.readString();
        bannerOrientation = in.readString();
        redirectionType = in.readString();
        redirectionId = in.readString();
        isPublished = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild entries and arrays from a
     * parcel.
     */
    public static final Creator<SponsorModel> CREATOR = new Creator<SponsorModel>() {
        @Override
        public SponsorModel createFromParcel(Parcel in) {
            return new SponsorModel(in);
        }

        @Override
        public SponsorModel[] newArray(int size) {
            return new SponsorModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSponsorCategoryName() {
        return sponsorCategoryName;
    }

    public void setSponsorCategoryName(String sponsorCategoryName) {
        this.sponsorCategoryName = sponsorCategoryName;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public void setSponsorId(int sponsorId) {
        this.sponsorId = sponsorId;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getBannerOrientation() {
        return bannerOrientation;
    }

    public void setBannerOrientation(String bannerOrientation) {
        this.bannerOrientation = bannerOrientation;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getRedirectionId() {
        return redirectionId;
    }

    public void setRedirectionId(String redirectionId) {
        this.redirectionId = redirectionId;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(sponsorId);
        parcel.writeString(sponsorCategoryName);
        parcel.writeString(description);
        parcel.writeString(siteUrl);
        parcel.writeString(logo);
        parcel.writeInt(itemType);
        parcel.writeString(bannerType);
        parcel.writeString(banner);
        parcel.writeString(bannerOrientation);
        parcel.writeString(redirectionType);
        parcel.writeString(redirectionId);
        parcel.writeInt(isPublished);
    }
}
