/*
 * Holds one playing role with its id, role name and active flag, filled either by Gson through the
 * serialized names or by the JSONObject constructor, and turns it into ContentValues keyed by the
 * NorviRexContract column names for writing to the database.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.database.NorviRexContract;
import org.json.JSONObject;

/**
 * A playing role from the master data, stored in the PlayingRole table.
 */
public class PlayingRole {

    @SerializedName("playing_role_id")
    @Expose
    public int pkPlayingRoleId;

    @SerializedName("role")
    @Expose
    public String role;

    @SerializedName("is_active")
    @Expose
    public int isActive;

    public PlayingRole() {
    }

    /**
     * Missing keys do not throw: optInt yields 0 and optString yields an empty string, so an
     * absent id becomes 0.
     */
    public PlayingRole(JSONObject json) {
        pkPlayingRoleId = json.optInt("playing_role_id");
        role = json.optString("role");
        isActive = json.optInt("is_active");
    }

    public int getPkPlayingRoleId() {
        return pkPlayingRoleId;
    }

    public void setPkPlayingRoleId(int pkPlayingRoleId) {
        this.pkPlayingRoleId = pkPlayingRoleId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Builds one row holding all three fields under the contract's column keys, ready to pass to a
     * database insert or update.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.PlayingRole.C_PK_PLAYINGROLEID, pkPlayingRoleId);
        values.put(NorviRexContract.PlayingRole.C_ROLE, role);
        values.put(NorviRexContract.PlayingRole.C_ISACTIVE, isActive);
        return values;
    }
}
