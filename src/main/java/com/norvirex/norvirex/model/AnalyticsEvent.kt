/*
 * Maps one row of the analytics-event table to an object and back. The primary constructor copies
 * each column out of a Cursor, and getContentValue packs the same seven columns into ContentValues
 * for an insert or update. The tracking flags and isActive are stored as integers, not booleans.
 * The Gson names match these fields to JSON keys, but the only constructor takes a Cursor.
 */
package com.norvirex.norvirex.model

import android.content.ContentValues
import android.database.Cursor
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnalyticsEvent(cursor: Cursor) {

    @Expose
    @SerializedName("event")
    var eventName: String? = null

    @Expose
    @SerializedName("is_tracking_in_firebase")
    var isTrackingInFirebase: Int?= null

    @Expose
    @SerializedName("is_tracking_in_snapyr")
    var isTrackingInSnapyr:Int?= null

    @Expose
    @SerializedName("is_tracking_in_smart_look")
    var isTrackingInSmartLook: Int?= null

    /**
     * createdDate and modifiedDate have no JSON name annotations, so in this class they are set
     * only from the cursor row.
     */
    var createdDate: String? = null

    var modifiedDate: String? = null

    @Expose
    @SerializedName("is_active")
    var isActive: Int?= null

    fun getContentValue(): ContentValues {
        val values = ContentValues()
        values.put(NorviRexContract.AnalyticsEvent.C_EVENT_NAME, eventName)
        values.put(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_FIREBASE, isTrackingInFirebase)
        values.put(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SNAPYR, isTrackingInSnapyr)
        values.put(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SMART_LOOK, isTrackingInSmartLook)
        values.put(NorviRexContract.AnalyticsEvent.C_CREATEDDATE, createdDate)
        values.put(NorviRexContract.AnalyticsEvent.C_MODIFIEDDATE, modifiedDate)
        values.put(NorviRexContract.AnalyticsEvent.C_ISACTIVE, isActive)
        return values
    }

    /**
     * This block runs after the property initializers above, so the cursor values replace their
     * null defaults. The caller must already have moved the cursor onto a row. getInt yields 0 for
     * a NULL column, so the Int fields become 0, not null.
     */
    init {
        eventName = cursor.getString(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_EVENT_NAME))
        isTrackingInFirebase = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_FIREBASE))
        isTrackingInSnapyr = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SNAPYR))
        isTrackingInSmartLook = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_IS_TRACKING_IN_SMART_LOOK))
        createdDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_CREATEDDATE))
        modifiedDate = cursor.getString(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_MODIFIEDDATE))
        isActive = cursor.getInt(cursor.getColumnIndex(NorviRexContract.AnalyticsEvent.C_ISACTIVE))
    }
}
