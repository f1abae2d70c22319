/*
 * Carries one city record between four sources: a JSON object, an Android Parcel, a database
 * Cursor row and ContentValues for writing that row back. Each source fills a different subset of
 * fields: the JSON and Cursor constructors leave cityMappingId and both dates unset, and only the
 * Parcel path carries all nine fields. Identity, ordering and hashing depend only on pkCityId, so
 * two City objects with the same id but different names are treated as the same city in sets, maps
 * and sorted lists.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class City implements Parcelable, Comparable<City>{

    /**
     * Gson maps this field from "city_id"; the same value is the sole key for equals, hashCode and
     * compareTo.
     */
    @SerializedName("city_id")
    @Expose
    int pkCityId;

    @SerializedName("city_mapping_id")
    @Expose
    int cityMappingId;

    /**
     * These fields carry no Gson annotations; the JSON, Parcel and Cursor constructors fill them.
     */
    private int fkCountryId;
    private int fkStateId;
    private int isActive;

    @SerializedName("city_name")
    @Expose
    String cityName;

    private String createdDate;
    private String modifiedDate;

    private int activeUsers;

    /**
     * Missing keys fall back to org.json defaults (0 for the ints), so a city without an id gets
     * pkCityId 0. cityMappingId and the dates are not read here.
     */
    public City(JSONObject jsCity){
        pkCityId = jsCity.optInt(ApiConstant.Cities.CITY_ID);
        fkStateId = jsCity.optInt(ApiConstant.Cities.STATE_ID);
        fkCountryId = jsCity.optInt(ApiConstant.Cities.COUNTRY_ID);
        isActive = jsCity.optInt(ApiConstant.Cities.IS_ACTIVE);
        cityName = jsCity.optString(ApiConstant.Cities.CITY_NAME);
        activeUsers = jsCity.optInt(ApiConstant.Cities.ACTIVE_USER);

    }

    /**
     * Leaves every int at 0 and every String at null, for callers that fill the fields through
     * setters.
     */
    public City(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on only one
     * side shifts every later value into the wrong field.
     */
    public City(Parcel in) {
        pkCityId = in.readInt();
        cityMappingId = in.readInt();
        fkCountryId = in.readInt();
        fkStateId = in.readInt();
        isActive = in.readInt();
        cityName = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        activeUsers = in.readInt();
    }

    /**
     * Expects the cursor to be on a row that holds all five CityMaster columns; a column the query
     * did not select gives index -1 and the read fails. activeUsers, cityMappingId and the dates
     * stay at their defaults.
     */
    public City(Cursor cursor){
        this.setPkCityId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.CityMaster.C_PK_CITYID)));
        this.setFkStateId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.CityMaster.C_FK_STATEID)));
        this.setFkCountryId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.CityMaster.C_FK_COUNTRYID)));
        this.setCityName(cursor.getString(cursor.getColumnIndex(NorviRexContract.CityMaster.C_CITYNAME)));
        this.setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.CityMaster.C_ISACTIVE)));
    }

    /**
     * Android uses this to rebuild City objects and arrays from a Parcel, through the Parcel
     * constructor.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nine fields are written in a fixed order that the Parcel constructor mirrors, so a new
     * field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pkCityId);
        dest.writeInt(cityMappingId);
        dest.writeInt(fkCountryId);
        dest.writeInt(fkStateId);
        dest.writeInt(isActive);
        dest.writeString(cityName);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeInt(activeUsers);
    }

    public int getPkCityId() {
        return pkCityId;
    }

    public void setPkCityId(int pkCityId) {
        this.pkCityId = pkCityId;
    }

    public int getFkCountryId() {
        return fkCountryId;
    }

    public void setFkCountryId(int fkCountryId) {
        this.fkCountryId = fkCountryId;
    }

    public int getFkStateId() {
        return fkStateId;
    }

    public void setFkStateId(int fkStateId) {
        this.fkStateId = fkStateId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public int getActiveUsers() {
        return activeUsers;
    }

    public void setActiveUsers(int activeUsers) {
        this.activeUsers = activeUsers;
    }

    public int getCityMappingId() {
        return cityMappingId;
    }

    public void setCityMappingId(int cityMappingId) {
        this.cityMappingId = cityMappingId;
    }

    /**
     * Writes the same five columns the Cursor constructor reads, so a save followed by a load
     * through these two methods round-trips those fields only.
     */
    public ContentValues getContentValue(){
        ContentValues cityValue = new ContentValues();
        cityValue.put(NorviRexContract.CityMaster.C_PK_CITYID,this.getPkCityId());
        cityValue.put(NorviRexContract.CityMaster.C_FK_STATEID,this.getFkStateId());
        cityValue.put(NorviRexContract.CityMaster.C_FK_COUNTRYID,this.getFkCountryId());
        cityValue.put(NorviRexContract.CityMaster.C_ISACTIVE,this.getIsActive());
        cityValue.put(NorviRexContract.CityMaster.C_CITYNAME,this.getCityName());
        return cityValue;
    }

    /**
     * Sorts ascending by pkCityId; the ints are widened to float before comparison, e.g. ids 3 and
     * 7 give -1.
     */
    @Override
    public int compareTo(City another) {
        return Float.compare(pkCityId, another.pkCityId);
    }

    /**
     * Two cities are equal when their pkCityId values match; name, state and the other fields are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof City))
            return false;

        City OtherCity = (City) o;
        if(this.pkCityId != OtherCity.pkCityId)
            return false;
        return true;
    }

    /**
     * Returns the id itself, which matches equals because both depend only on pkCityId.
     */
    @Override
    public int hashCode() {
        return pkCityId;
    }
}
