/*
 * Describes one kind of match note. It is built from server JSON, from a local database row or
 * from a Parcel, and it is turned back into ContentValues for storage or into a Parcel for passing
 * between components. The JSON path reads ApiConstant keys, while the cursor and ContentValues
 * paths use NorviRexContract columns, so this class maps one key set onto the other. Only the
 * cursor and Parcel constructors fill the two date fields.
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

public class MatchNoteType implements Parcelable {
    
    private int pkMatchNoteTypeID;
    private int isActive;
    private String typeCode;
    private String type;
    private String displayTemplate;
    private String createdDate;
    private String modifiedDate;

    /**
     * Every key is read with getInt or getString, so any absent key throws, and the catch leaves
     * that field and all later ones at their defaults. For example, an object without the display
     * template key keeps displayTemplate null and isActive 0, even when the active key is present.
     * createdDate and modifiedDate are never read here and stay null.
     */
    public MatchNoteType(JSONObject object) {
        try {
            pkMatchNoteTypeID = object.getInt(ApiConstant.MatchNoteTypes.MATCH_NOTE_TYPE_ID);
            typeCode = object.getString(ApiConstant.MatchNoteTypes.TYPE_CODE);
            type = object.getString(ApiConstant.MatchNoteTypes.TYPE);
            displayTemplate = object.getString(ApiConstant.MatchNoteTypes.DISPLAY_TEMPLATE);
            isActive = object.getInt(ApiConstant.MatchNoteTypes.IS_ACTIVE);
        } catch (JSONException e) {
            // Only printed, so the partly filled object is still constructed.
            e.printStackTrace();
        }
    }

    public MatchNoteType(Parcel in) {
        // Reads the seven fields in the order writeToParcel writes them; changing one order
        // without the other misassigns every later field.
        pkMatchNoteTypeID = in.readInt();
        isActive = in.readInt();
        typeCode = in.readString();
        type = in.readString();
        displayTemplate = in.readString();
        createdDate = in.readString();
        modifiedDate = in.readString();
    }

    /**
     * Android needs this CREATOR to unparcel instances; it delegates to the Parcel constructor.
     */
    public static final Creator<MatchNoteType> CREATOR = new Creator<MatchNoteType>() {
        @Override
        public MatchNoteType createFromParcel(Parcel in) {
            return new MatchNoteType(in);
        }

        @Override
        public MatchNoteType[] newArray(int size) {
            return new MatchNoteType[size];
        }
    };

    public int getPkMatchNoteTypeID() {
        return pkMatchNoteTypeID;
    }

    public void setPkMatchNoteTypeID(int pkMatchNoteTypeID) {
        this.pkMatchNoteTypeID = pkMatchNoteTypeID;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Reads the row at the cursor's current position; every column must be in the query, because
     * getColumnIndex gives -1 for an absent column.
     */
    public MatchNoteType(Cursor cursor) {
        setPkMatchNoteTypeID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_PK_MATCH_NOTE_TYPEID)));
        setTypeCode(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_TYPE_CODE)));
        setType(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_TYPE)));
        setDisplayTemplate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_DISPLAY_TEMPLATE)));
        setCreatedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_CREATEDDATE)));
        setModifiedDate(cursor.getString(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_MODIFIEDDATE)));
        setIsActive(cursor.getInt(cursor.getColumnIndex(NorviRexContract.MatchNoteType.C_IS_ACTIVE)));
    }

    /**
     * Dates are written as held, so a type built from JSON puts null into both date columns.
     */
    public ContentValues getContentValue() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(NorviRexContract.MatchNoteType.C_PK_MATCH_NOTE_TYPEID, getPkMatchNoteTypeID());
        contentValues.put(NorviRexContract.MatchNoteType.C_TYPE_CODE, getTypeCode());
        contentValues.put(NorviRexContract.MatchNoteType.C_TYPE, getType());
        contentValues.put(NorviRexContract.MatchNoteType.C_DISPLAY_TEMPLATE, getDisplayTemplate());
        contentValues.put(NorviRexContract.MatchNoteType.C_IS_ACTIVE, getIsActive());
        contentValues.put(NorviRexContract.MatchNoteType.C_CREATEDDATE, getCreatedDate());
        contentValues.put(NorviRexContract.MatchNoteType.C_MODIFIEDDATE, getModifiedDate());

        return contentValues;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored; null strings are allowed, since writeString accepts null.
        dest.writeInt(pkMatchNoteTypeID);
        dest.writeInt(isActive);
        dest.writeString(typeCode);
        dest.writeString(type);
        dest.writeString(displayTemplate);
        dest.writeString(createdDate);
        dest.writeString(modifiedDate);
    }
}
