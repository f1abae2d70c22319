/*
 * Carries one extra type along two paths. It is built either by Gson from the annotated fields or
 * by the JSONObject constructor, and is then turned into ContentValues keyed by the column names
 * in NorviRexContract.ExtraType. Both paths use the same JSON keys, so a key renamed in one place
 * must also be renamed in the other.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.database.NorviRexContract;
import org.json.JSONObject;

/**
 * An extra type (wide, no ball, ...) from the master data, stored in the ExtraType table.
 */
public class ExtraType {

    @SerializedName("extra_type_id")
    @Expose
    public int pkExtraTypeId;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("type_code")
    @Expose
    public String typeCode;

    @SerializedName("is_active")
    @Expose
    public int isActive;

    public ExtraType() {
    }

    /**
     * Reads each key with optInt or optString, so a missing key gives 0 or an empty string instead
     * of throwing. isActive stays an int flag rather than becoming a boolean.
     */
    public ExtraType(JSONObject json) {
        pkExtraTypeId = json.optInt("extra_type_id");
        type = json.optString("type");
        typeCode = json.optString("type_code");
        isActive = json.optInt("is_active");
    }

    public int getPkExtraTypeId() {
        return pkExtraTypeId;
    }

    public void setPkExtraTypeId(int pkExtraTypeId) {
        this.pkExtraTypeId = pkExtraTypeId;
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
     * Builds a new ContentValues on each call and puts all four fields, including the server's
     * extra_type_id, so the written row keeps that id.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.ExtraType.C_PK_EXTRATYPEID, pkExtraTypeId);
        values.put(NorviRexContract.ExtraType.C_TYPE, type);
        values.put(NorviRexContract.ExtraType.C_TYPECODE, typeCode);
        values.put(NorviRexContract.ExtraType.C_ISACTIVE, isActive);
        return values;
    }
}
