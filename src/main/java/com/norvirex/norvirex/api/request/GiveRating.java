/*
 * Carries a rating and review text for one ecosystem entry or match. ratingId and matchId are
 * boxed, so either can be null, and a null one drops out of the body.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a rating and review of an ecosystem entry or match official.
 */
public class GiveRating {
    @SerializedName("rating")
    public Float rating;
    /**
     * The field ecosystemType is written under the key type, not ecosystem_type, because an
     * explicit annotation overrides the Gson naming policy.
     */
    @SerializedName("type")
    public String ecosystemType;
    @SerializedName("ecosystem_id")
    public Integer ecosystemId;
    @SerializedName("rating_id")
    public Integer ratingId;
    @SerializedName("review")
    public String review;
    @SerializedName("match_id")
    public Integer matchId;

    public GiveRating(Float rating, String ecosystemType, Integer ecosystemId, Integer ratingId, String review, Integer matchId) {
        this.rating = rating;
        this.ecosystemType = ecosystemType;
        this.ecosystemId = ecosystemId;
        this.ratingId = ratingId;
        this.review = review;
        this.matchId = matchId;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
