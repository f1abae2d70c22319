/*
 * Gathers the details of a cricket shop into one body that Gson serializes under snake_case keys.
 * The two constructors differ only in shopId: the thirteen-argument one leaves it at 0, the
 * fourteen-argument one sets it, so callers choose by whether a shop id is known.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body that creates or updates a cricket shop.
 */
public class ShopRegistrationRequest {

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("address")
    @Expose
    public String address;

    /**
     * Latitude and longitude travel as strings, so any formatting of the coordinates is left to
     * the caller.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    /**
     * An int, so an unset city is sent as 0 rather than left out.
     */
    @SerializedName("city_id")
    @Expose
    public int cityId;

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("mobile")
    @Expose
    public String mobile;

    @SerializedName("landline")
    @Expose
    public String landline;

    @SerializedName("std_code")
    @Expose
    public String stdCode;

    @SerializedName("contact_person_name")
    @Expose
    public String contactPersonName;

    @SerializedName("alternate_mobile")
    @Expose
    public String alternateMobile;

    @SerializedName("about")
    @Expose
    public String about;

    @SerializedName("place_id")
    @Expose
    public String placeId;

    /**
     * Stays 0 unless the fourteen-argument constructor or a direct assignment sets it; being a
     * primitive, it is always written by Gson, never dropped as null.
     */
    @SerializedName("shop_id")
    @Expose
    public int shopId;

    public ShopRegistrationRequest() {
    }

    /**
     * Fills every field except shopId, which keeps the int default of 0.
     */
    public ShopRegistrationRequest(String name, String address, String latitude, String longitude, int cityId, String countryCode, String mobile, String landline, String stdCode, String contactPersonName, String alternateMobile, String about, String placeId) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityId = cityId;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.landline = landline;
        this.stdCode = stdCode;
        this.contactPersonName = contactPersonName;
        this.alternateMobile = alternateMobile;
        this.about = about;
        this.placeId = placeId;
    }

    /**
     * Makes the same assignments as the thirteen-argument constructor plus shopId; a field added
     * to one needs adding to the other.
     */
    public ShopRegistrationRequest(String name, String address, String latitude, String longitude, int cityId, String countryCode, String mobile, String landline, String stdCode, String contactPersonName, String alternateMobile, String about, String placeId, int shopId) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityId = cityId;
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.landline = landline;
        this.stdCode = stdCode;
        this.contactPersonName = contactPersonName;
        this.alternateMobile = alternateMobile;
        this.about = about;
        this.placeId = placeId;
        this.shopId = shopId;
    }
}
