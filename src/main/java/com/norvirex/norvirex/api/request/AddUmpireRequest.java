/*
 * Gathers a service provider's profile. The counts, prices and experience are kept as strings and
 * sent as JSON strings, while the city, service and type ids are integers.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that adds or edits an umpire, scorer or commentator service (serviceType 1, 2, 3).
 */
public class AddUmpireRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("city_id")
    public Integer cityId;
    /**
     * A null here leaves service_id out of the JSON, since Gson skips null fields.
     */
    @SerializedName("service_id")
    public Integer serviceId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("match_count")
    public String matchCount;
    /**
     * Prices and the match count are strings, so whatever text the caller passes, an empty string
     * included, is sent without parsing.
     */
    @SerializedName("price_per_match")
    public String pricePerMatch;
    @SerializedName("price_per_day")
    public String pricePerDay;
    @SerializedName("experience")
    public String experience;
    @SerializedName("service_type")
    public Integer serviceType;

    public AddUmpireRequest(String name, Integer cityId, Integer serviceId, String mobile, String matchCount, String pricePerMatch, String pricePerDay, String experience, Integer serviceType) {
        this.name = name;
        this.cityId = cityId;
        this.serviceId = serviceId;
        this.mobile = mobile;
        this.matchCount = matchCount;
        this.pricePerMatch = pricePerMatch;
        this.pricePerDay = pricePerDay;
        this.experience = experience;
        this.serviceType = serviceType;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
