/*
 * Moves one bowling style between three forms: Gson fields, a JSONObject parsed by the
 * constructor, and a ContentValues row for the BowlingType table built by getContentValue. The
 * same four values pass through each form unchanged.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.database.NorviRexContract;
import org.json.JSONObject;

/**
 * A bowling style from the master data, stored in the BowlingType table.
 */
public class BowlingType {

    @SerializedName("bowling_type_id")
    @Expose
    public int pkBowlingTypeId;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("type_code")
    @Expose
    public String typeCode;

    @SerializedName("is_active")
    @Expose
    public int isActive;

    public BowlingType() {
    }

    /**
     * optInt and optString do not throw on a missing key, so an entry without "bowling_type_id"
     * gets id 0.
     */
    public BowlingType(JSONObject json) {
        pkBowlingTypeId = json.optInt("bowling_type_id");
        type = json.optString("type");
        typeCode = json.optString("type_code");
        isActive = json.optInt("is_active");
    }

    public int getPkBowlingTypeId() {
        return pkBowlingTypeId;
    }

    public void setPkBowlingTypeId(int pkBowlingTypeId) {
        this.pkBowlingTypeId = pkBowlingTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Keys each value by its column name from the contract, so the result can go straight to an
     * SQLite insert or update. A new field also needs a column constant and a put here.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.BowlingType.C_PK_BOWLINGTYPEID, pkBowlingTypeId);
        values.put(NorviRexContract.BowlingType.C_TYPE, type);
        values.put(NorviRexContract.BowlingType.C_TYPECODE, typeCode);
        values.put(NorviRexContract.BowlingType.C_ISACTIVE, isActive);
        return values;
    }
}
