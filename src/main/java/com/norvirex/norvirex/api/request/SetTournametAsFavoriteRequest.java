/*
 * Carries a tournament id and a favourite flag under the API's snake_case keys; toString
 * serializes the object with a default Gson, which leaves out null fields.
 */
package com.norvirex.norvirex.api.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Body that marks a tournament as favourite (1) or not (0).
 */
public class SetTournametAsFavoriteRequest {
    @SerializedName("tournament_id")
    public Integer tournamentId;
    @SerializedName("is_favourite")
    public Integer isFavourite;

    /**
     * Both values are boxed Integers, so a null flag is absent from the JSON rather than sent as
     * 0.
     */
    public SetTournametAsFavoriteRequest(Integer tournamentId, Integer isFavourite) {
        this.tournamentId = tournamentId;
        this.isFavourite = isFavourite;
    }


    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
