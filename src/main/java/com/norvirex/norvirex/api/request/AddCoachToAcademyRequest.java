/*
 * Holds one coach's details as public fields that Gson writes under their annotated snake_case
 * keys. The constructor copies its six arguments unchanged, and toString renders the same JSON.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that adds or edits a coach of an academy.
 */
public class AddCoachToAcademyRequest {
    @SerializedName("name")
    public String name;
    @SerializedName("city_id")
    public Integer cityId;
    @SerializedName("coaching_center_id")
    public Integer coachingCenterId;
    @SerializedName("coach_id")
    public Integer coachId;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("about")
    public String about;

    public AddCoachToAcademyRequest(String name, Integer cityId, Integer coachingCenterId, Integer coachId, String mobile, String about) {
        this.name = name;
        this.cityId = cityId;
        this.coachingCenterId = coachingCenterId;
        this.coachId = coachId;
        this.mobile = mobile;
        this.about = about;
    }


    /**
     * A fresh default Gson is built on each call. It skips null fields, so a coachId left null
     * does not appear in the text at all.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
