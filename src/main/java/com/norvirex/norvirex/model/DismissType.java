/*
 * Represents a dismissal type received from the API and cached in a local database table. The JSON
 * constructor parses a server object, getContentValue turns the object into a row for that table,
 * and the Cursor constructor reads such a row back, using the same five columns. None of these
 * paths fills createdDate or modifiedDate, so both stay null unless their setters are called.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.database.NorviRexContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Modal class for Dismiss Type
 */
public class DismissType {

    private int pkDismissTypeId;
    private String type;
    private int isActive;
    private String displayTemplate;
    private String createdDate;
    private String modifiedDate;
    private String typeCode;

    public DismissType(JSONObject dismissTypeJson) {
        try {
            // getInt and getString throw on a missing or mistyped key, and the catch only prints
            // the trace. Fields assigned before the failure keep their values and the rest stay 0
            // or null. For example, a missing type code leaves id and type set, with typeCode
            // null, isActive 0 and displayTemplate null.
            pkDismissTypeId = dismissTypeJson.getInt(ApiConstant.DismissTypes.DISMISS_TYPE_ID);
            type = dismissTypeJson.getString(ApiConstant.DismissTypes.TYPE);
            typeCode = dismissTypeJson.getString(ApiConstant.DismissTypes.TYPE_CODE);
            isActive = dismissTypeJson.getInt(ApiConstant.DismissTypes.IS_ACTIVE);
            displayTemplate = dismissTypeJson.getString(ApiConstant.DismissTypes.DISPLAY_TEMPLATE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the current row, so the caller must have moved the cursor onto a valid row first.
     */
    public DismissType(Cursor cursor) {
        setPkDismissTypeId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.DismissType.C_PK_DISMISSTYPEID)));
        setType(cursor.getString(cursor.getColumnIndex(NorviRexContract.DismissType.C_TYPE)));
        setTypeCode(cursor.getString(cursor.getColumnIndex(NorviRexContract.DismissType.C_TYPE_CODE)));
        setDisplayTemplate(cursor.getString(cursor.getColumnIndex(NorviRexContract.DismissType.C_DISPLAYTEMPLATE)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.DismissType.C_ISACTIVE)));
    }

    public int getPkDismissTypeId() {
        return pkDismissTypeId;
    }

    public void setPkDismissTypeId(int pkDismissTypeId) {
        this.pkDismissTypeId = pkDismissTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getDisplayTemplate() {
        return displayTemplate;
    }

    public void setDisplayTemplate(String displayTemplate) {
        this.displayTemplate = displayTemplate;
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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Writes the same five columns the Cursor constructor reads, so a saved row reloads into the
     * same set of fields.
     */
    public ContentValues getContentValue() {
        ContentValues values = new ContentValues();

        values.put(NorviRexContract.DismissType.C_PK_DISMISSTYPEID, getPkDismissTypeId());
        values.put(NorviRexContract.DismissType.C_ISACTIVE, getIsActive());
        values.put(NorviRexContract.DismissType.C_TYPE, getType());
        values.put(NorviRexContract.DismissType.C_TYPE_CODE, getTypeCode());
        values.put(NorviRexContract.DismissType.C_DISPLAYTEMPLATE, getDisplayTemplate());

        return values;
    }
}
