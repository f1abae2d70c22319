/*
 * Every field is serialized under its snake_case key; because all of them carry @Expose, a Gson
 * set to skip unexposed fields still writes them all. Fees, prices, coordinates and rating travel
 * as strings, and only cityId and academyId are ints. The two full constructors differ only in
 * academyId; Gson writes null strings by omitting their keys by default, while both ints are
 * always written.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body that creates or updates an academy.
 */
public class AcademyRegistrationRequest {

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("fees")
    @Expose
    public String fees;

    @SerializedName("coaching_price")
    @Expose
    public String coachingPrice;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("contact_number")
    @Expose
    public String contactNumber;

    @SerializedName("contact_person_name")
    @Expose
    public String contactPersonName;

    @SerializedName("about")
    @Expose
    public String about;

    @SerializedName("facilities")
    @Expose
    public String facilities;

    /**
     * Coordinates are sent as text, in whatever form the caller formats them.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("place_id")
    @Expose
    public String placeId;

    @SerializedName("rating")
    @Expose
    public String rating;

    @SerializedName("city_id")
    @Expose
    public int cityId;

    /**
     * Stays 0 with the no-argument or the thirteen-argument constructor, and is still written as
     * "academy_id": 0 because it is a primitive int.
     */
    @SerializedName("academy_id")
    @Expose
    public int academyId;

    /**
     * Leaves every string null and both ints 0 for fields to be set afterwards.
     */
    public AcademyRegistrationRequest() {
    }

    public AcademyRegistrationRequest(String name, String fees, String coachingPrice, String address, String contactNumber, String contactPersonName, String about, String facilities, String latitude, String longitude, String placeId, String rating, int cityId) {
        this.name = name;
        this.fees = fees;
        this.coachingPrice = coachingPrice;
        this.address = address;
        this.contactNumber = contactNumber;
        this.contactPersonName = contactPersonName;
        this.about = about;
        this.facilities = facilities;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeId = placeId;
        this.rating = rating;
        this.cityId = cityId;
    }

    public AcademyRegistrationRequest(String name, String fees, String coachingPrice, String address, String contactNumber, String contactPersonName, String about, String facilities, String latitude, String longitude, String placeId, String rating, int cityId, int academyId) {
        this.name = name;
        this.fees = fees;
        this.coachingPrice = coachingPrice;
        this.address = address;
        this.contactNumber = contactNumber;
        this.contactPersonName = contactPersonName;
        this.about = about;
        this.facilities = facilities;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeId = placeId;
        this.rating = rating;
        this.cityId = cityId;
        this.academyId = academyId;
    }
}
