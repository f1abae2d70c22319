/*
 * Represents a playing ground. It can be built from API JSON, from a local database cursor, from a
 * Parcel, or from an id, name and city. It is written out as ContentValues for the database and as
 * a Parcel. Coordinates are kept in two forms, a String and a double. The double getters return
 * the numeric form, and setLatitude and setLongitude update both forms together. Only seven
 * columns reach ContentValues. Distance, the dates and the selected flag travel only through JSON,
 * the Parcel or setters, so a Ground reloaded from the cursor lacks them.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

public class Ground implements Parcelable {


    private int pkGroundId;
    private int fkCityId;
    private int isActive;
    private String groundName;
    private String createdDate;
    private String modifiedDate;
    /**
     * Raw text forms of the coordinates; dblLatitude and dblLongitude hold the numeric forms that
     * getLatitude and getLongitude return.
     */
    private String latitude;
    private String longitude;
    private String distance;
    private double dblLatitude;
    private double dblLongitude;
    /**
     * Set to true by the id/name/city constructor, otherwise false unless a setter or parcel sets
     * it. It is never stored in the database.
     */
    private boolean selected;
    private int matchCount;

    /**
     * constructor of class.
     *
     * @param jsonObject
     */
    public Ground(JSONObject jsonObject) {
        // The ground id and city id use getInt, which throws when the key is missing or not
        // numeric. The catch only prints the trace, so any field after the failing call keeps its
        // default. For example, a missing city id leaves pkGroundId set but groundName null.
        try {
            this.pkGroundId = jsonObject.getInt(ApiConstant.Grounds.GROUND_ID);
            this.fkCityId = jsonObject.getInt(ApiConstant.Grounds.CITY_ID);
            this.isActive = jsonObject.optInt(ApiConstant.Grounds.IS_ACTIVE);
            // Prefers the GROUND_NAME key and falls back to "name". If neither exists, getString
            // throws, and the coordinates and match count stay unset.
            if (jsonObject.has(ApiConstant.Grounds.GROUND_NAME)) {
                this.groundName = jsonObject.getString(ApiConstant.Grounds.GROUND_NAME);
            } else {
                this.groundName = jsonObject.getString("name");
            }
            // optString gives an empty string for a missing key, so these text forms are "" rather
            // than null on a JSON-built ground.
            this.latitude = jsonObject.optString(ApiConstant.Grounds.LATITUDE);
            this.longitude = jsonObject.optString(ApiConstant.Grounds.LONGITUDE);
            this.distance = jsonObject.optString(ApiConstant.Grounds.DISTANCE);
            // optDouble yields 0.0 for a missing, blank or non-numeric value instead of throwing;
            // "23.0225" gives 23.0225.
            this.dblLatitude = jsonObject.optDouble(ApiConstant.Grounds.LATITUDE, 0.00);
            this.dblLongitude = jsonObject.optDouble(ApiConstant.Grounds.LONGITUDE, 0.00);
            // optInt gives 0 when the count is missing or not numeric.
            this.matchCount = jsonObject.optInt(ApiConstant.Grounds.MATCH_COUNT);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Ground(){

    }

    /**
     * constructor of class.
     *
     * @param cursor
     */
    public Ground(Cursor cursor) {
        // The cursor must already sit on a row that contains every column named here. Created
        // date, modified date and distance are not read and stay null.
        setPkGroundId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_PK_GROUNDID)));
        setFkCityId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_FK_CITYID)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_ISACTIVE)));
        setGroundName(cursor.getString(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_GROUNDNAME)));
        // setLatitude also derives the string form: 23.0225 gives "23.0225", and a stored 0 gives
        // "0.0".
        setLatitude(cursor.getDouble(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_LATITUDE)));
        setLongitude(cursor.getDouble(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_LONGITUDE)));
        setMatchCount(cursor.getInt(cursor.getColumnIndex(NorviRexContract.GroundMaster.C_MATCH_COUNT)));


    }

    /**
     * Reads thirteen values in the exact order writeToParcel writes them; a mismatch shifts every
     * later field.
     */
    public Ground(Parcel in) {
        pkGroundId = in.readInt();
        fkCityId = in.readInt();
        isActive = in.readInt();
        groundName = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        distance = in.readString();
        dblLatitude = in.readDouble();
        dblLongitude = in.readDouble();
        // The boolean travels as one byte: 1 for true, 0 for false.
        selected = in.readByte() != 0;
        matchCount = in.readInt();
    }
    /**
     * Builds a ground that is already marked selected. Coordinates stay 0.0, and the coordinate
     * strings and distance stay null.
     */
    public Ground(int id, String name, int cityId){
        setPkGroundId(id);
        setGroundName(name);
        setFkCityId(cityId);
        setSelected(true);
    }
    public int getPkGroundId() {
        return pkGroundId;
    }

    public void setPkGroundId(int pkGroundId) {
        this.pkGroundId = pkGroundId;
    }

    public int getFkCityId() {
        return fkCityId;
    }

    public void setFkCityId(int fkCityId) {
        this.fkCityId = fkCityId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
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

    /**
     * Returns the double form, so a JSON latitude that was not numeric reads as 0.0 here even
     * though the string field keeps the raw text.
     */
    public double getLatitude() {
        return dblLatitude;
    }

    public void setLatitude(double latitude) {
        this.dblLatitude = latitude;
        this.latitude = String.valueOf(latitude);
    }

    public double getLongitude() {
        return dblLongitude;
    }

    public void setLongitude(double longitude) {
        this.dblLongitude = longitude;
        this.longitude = String.valueOf(longitude);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Stores id, city, active flag, name, numeric coordinates and match count. Distance, dates and
     * selected are left out, so they are lost after a save and reload.
     */
    public ContentValues getContentValue() {
        ContentValues groundValue = new ContentValues();
        groundValue.put(NorviRexContract.GroundMaster.C_PK_GROUNDID, getPkGroundId());
        groundValue.put(NorviRexContract.GroundMaster.C_FK_CITYID, getFkCityId());
        groundValue.put(NorviRexContract.GroundMaster.C_ISACTIVE, getIsActive());
        groundValue.put(NorviRexContract.GroundMaster.C_GROUNDNAME, getGroundName());
        groundValue.put(NorviRexContract.GroundMaster.C_LATITUDE, getLatitude());
        groundValue.put(NorviRexContract.GroundMaster.C_LONGITUDE, getLongitude());
        groundValue.put(NorviRexContract.GroundMaster.C_MATCH_COUNT, getMatchCount());
        return groundValue;
    }


    public static final Creator<Ground> CREATOR = new Creator<Ground>() {
        @Override
        public Ground createFromParcel(Parcel in) {
            return new Ground(in);
        }

        @Override
        public Ground[] newArray(int size) {
            return new Ground[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(pkGroundId);
        dest.writeInt(fkCityId);
        dest.writeInt(isActive);
        dest.writeString(groundName);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(distance);
        dest.writeDouble(dblLatitude);
        dest.writeDouble(dblLongitude);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(matchCount);
    }
}
