/*
 * Holds one shot type record that can be filled from a JSON object, a database cursor row or a
 * Parcel, and turned back into ContentValues for a database write. Gson annotations also map the
 * name, image, runs and outs keys. Each fill path covers different fields. The JSON constructor
 * skips the dates and the tallies. The cursor constructor reads the stored columns but not runs,
 * balls or wickets. Only the Parcel path carries every field, so writeToParcel and the Parcel
 * constructor must keep the same order.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.api.ApiConstant.ShotTypes
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.annotations.SerializedName
import org.json.JSONException
import org.json.JSONObject

class ShotType() : Parcelable {

    var pkShotTypeId: Int = 0
    var bowlingTypeId: Int = 0
    var wagonPart: Int = 0

    @SerializedName("shot_name")
    var shotName: String? = null

    @SerializedName("shot_image_name")
    var shotImageName: String? = null
    var createdDate: String? = null
    var modifiedDate: String? = null
    var isActive: Int = 0

    @SerializedName("runs")
    var runs: Int = 0

    var balls: Int = 0

    @SerializedName("outs")
    var wickets: Int = 0

    /**
     * Reads the six API keys one by one. If a key is missing or not numeric, the caught
     * JSONException stops the reads there: fields already read stay set and the rest keep their
     * defaults. For example, a missing WAGON_PART leaves pkShotTypeId and bowlingTypeId filled,
     * but wagonPart and isActive stay 0 and both names stay null.
     */
    constructor(jsonObject: JSONObject) : this() {
        try {
            pkShotTypeId = jsonObject.getInt(ShotTypes.SHOT_TYPE_ID)
            bowlingTypeId = jsonObject.getInt(ShotTypes.BOWLING_TYPE_ID)
            wagonPart = jsonObject.getInt(ShotTypes.WAGON_PART)
            shotName = jsonObject.getString(ShotTypes.SHOT_NAME)
            shotImageName = jsonObject.getString(ShotTypes.SHOT_IMAGE_NAME)
            isActive = jsonObject.getInt(ShotTypes.IS_ACTIVE)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads only the row the cursor currently points at, so the caller must have moved the cursor
     * onto a row first. Every contract column named here must be in the cursor's projection. Runs,
     * balls and wickets have no column here and stay 0.
     */
    constructor(cursor: Cursor) : this() {
        pkShotTypeId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.ShotType.C_PK_SHOT_TYPE_ID))
        bowlingTypeId = cursor.getInt(cursor.getColumnIndex(NorviRexContract.ShotType.C_BOWLING_TYPE_ID))
        wagonPart = cursor.getInt(cursor.getColumnIndex(NorviRexContract.ShotType.C_WAGON_PART))
        shotName = cursor.getString(cursor.getColumnIndex(NorviRexContract.ShotType.C_SHOT_NAME))
        shotImageName = cursor.getString(cursor.getColumnIndex(NorviRexContract.ShotType.C_SHOT_IMAGE_NAME))
        createdDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.ShotType.C_CREATEDDATE))
        modifiedDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.ShotType.C_MODIFIEDDATE))
        isActive = cursor.getInt(cursor.getColumnIndex(NorviRexContract.ShotType.C_ISACTIVE))

    }

    /**
     * Builds a new ContentValues on each access from the same eight columns the cursor constructor
     * reads. A row written this way can therefore be read back into the same fields, while runs,
     * balls and wickets are not stored.
     */
    val contentValue: ContentValues
        get() {
        val values = ContentValues()
        values.put(NorviRexContract.ShotType.C_PK_SHOT_TYPE_ID, pkShotTypeId)
        values.put(NorviRexContract.ShotType.C_BOWLING_TYPE_ID, bowlingTypeId)
        values.put(NorviRexContract.ShotType.C_WAGON_PART, wagonPart)
        values.put(NorviRexContract.ShotType.C_SHOT_NAME, shotName)
        values.put(NorviRexContract.ShotType.C_SHOT_IMAGE_NAME, shotImageName)
        values.put(NorviRexContract.ShotType.C_CREATEDDATE, createdDate)
        values.put(NorviRexContract.ShotType.C_MODIFIEDDATE, modifiedDate)
        values.put(NorviRexContract.ShotType.C_ISACTIVE, isActive)
        return values
        }

    /**
     * Reads in the exact order writeToParcel writes: seven ints, then four strings. Changing the
     * order on either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        pkShotTypeId = parcel.readInt()
        bowlingTypeId = parcel.readInt()
        wagonPart = parcel.readInt()
        runs = parcel.readInt()
        balls = parcel.readInt()
        wickets = parcel.readInt()
        isActive = parcel.readInt()
        shotName = parcel.readString()
        shotImageName = parcel.readString()
        createdDate = parcel.readString()
        modifiedDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pkShotTypeId)
        parcel.writeInt(bowlingTypeId)
        parcel.writeInt(wagonPart)
        parcel.writeInt(runs)
        parcel.writeInt(balls)
        // wickets is the field Gson maps to the "outs" key.
        parcel.writeInt(wickets)
        parcel.writeInt(isActive)
        parcel.writeString(shotName)
        parcel.writeString(shotImageName)
        parcel.writeString(createdDate)
        parcel.writeString(modifiedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShotType> {
        override fun createFromParcel(parcel: Parcel): ShotType {
            return ShotType(parcel)
        }

        override fun newArray(size: Int): Array<ShotType?> {
            return arrayOfNulls(size)
        }
    }

}
