/*
 * An association can be filled in two ways: by Gson through the annotated keys, or by the
 * JSONObject constructor reading the same keys. Gson leaves an absent string field null, while the
 * constructor's optString gives an empty string instead. An absent int is 0 on both paths.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * An association with its logo, cover picture and zone.
 */
public class AssociationModel {

    @SerializedName("association_id")
    @Expose
    public int associationId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("logo")
    @Expose
    public String logo;

    @SerializedName("cover_pic")
    @Expose
    public String coverPic;

    /**
     * Kept as an int exactly as the JSON sends it; absent values read as 0.
     */
    @SerializedName("is_under_bcci")
    @Expose
    public int isUnderBCCI;

    /**
     * The cities arrive as one string and are stored without splitting.
     */
    @SerializedName("cities")
    @Expose
    public String cities;

    @SerializedName("zone")
    @Expose
    public String zone;

    public AssociationModel() {
    }

    /**
     * optInt gives 0 for a missing or non-numeric value, and optString gives "" for a missing key,
     * so none of the fields read here stays null.
     */
    public AssociationModel(JSONObject json) {
        associationId = json.optInt("association_id");
        name = json.optString("name");
        logo = json.optString("logo");
        coverPic = json.optString("cover_pic");
        isUnderBCCI = json.optInt("is_under_bcci");
        cities = json.optString("cities");
        zone = json.optString("zone");
    }

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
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

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getIsUnderBCCI() {
        return isUnderBCCI;
    }

    public void setIsUnderBCCI(int isUnderBCCI) {
        this.isUnderBCCI = isUnderBCCI;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
