package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to create objects of states and save them into the app database
 */
public class State {

    /**
     * Constructor to parse the json to get value and save to database
     * @param stateDetail (json object)
     */
    public State(JSONObject stateDetail) {
        // Any missing or non-numeric key throws, and the exception is only printed. Fields
        // assigned before the failing key keep their values, and the rest stay 0 or null. For
        // example, with no country id, pkStateId is set and everything after it stays default. The
        // caller still gets the object.
        try {
            pkStateId = stateDetail.getInt(ApiConstant.States.STATE_ID);
            fkCountryId = stateDetail.getInt(ApiConstant.States.COUNTRY_ID);
            isActive = stateDetail.getInt(ApiConstant.States.IS_ACTIVE);
            stateName = stateDetail.getString(ApiConstant.States.STATE_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getPkStateId() {
        return pkStateId;
    }

    public void setPkStateId(int pkStateId) {
        this.pkStateId = pkStateId;
    }

    public int getFkCountryId() {
        return fkCountryId;
    }

    public void setFkCountryId(int fkCountryId) {
        this.fkCountryId = fkCountryId;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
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

    private int pkStateId;
    private int fkCountryId;
    private int isActive;
    private String stateName;
    private String createdDate;
    private String modifiedDate;

    /**
     * Constructor to create object from the cursor data return from database response
     * @param cursor (cursor to iterate and get value from the database)
     */
    public State(Cursor cursor) {
        // The cursor must sit on a row that includes these four columns. The created and modified
        // dates are not read, so they stay null.
        setPkStateId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.StateMaster.C_PK_STATEID)));
        setFkCountryId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.StateMaster.C_FK_COUNTRYID)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.StateMaster.C_ISACTIVE)));
        setStateName(cursor.getString(cursor.getColumnIndex(NorviRexContract.StateMaster.C_STATENAME)));
    }

    /**
     * Get the {@link ContentValues } for this state.
     */
    public ContentValues getContentValue() {
        // Only four columns are written. The created and modified dates are never persisted, so a
        // database round trip drops them.
        ContentValues values = new ContentValues();

        values.put(NorviRexContract.StateMaster.C_PK_STATEID, getPkStateId());
        values.put(NorviRexContract.StateMaster.C_FK_COUNTRYID, getFkCountryId());
        values.put(NorviRexContract.StateMaster.C_ISACTIVE, getIsActive());
        values.put(NorviRexContract.StateMaster.C_STATENAME, getStateName());
        return values;
    }

}
