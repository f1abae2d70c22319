/*
 * Holds one ground's slot data for a single date, filled by Gson from the JSON keys in each
 * @SerializedName and passed between Android components as a Parcelable. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. writeValue puts a type tag
 * and a value one after another, and readValue consumes them in sequence without any field names.
 * The nested SlotData entries and the ball type strings travel as lists inside the same parcel,
 * and the CREATOR companion rebuilds instances through the Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SlotPerDayData() : Parcelable {
    /**
     * Ids default to -1 and flags to 0. Gson builds the object through the no-arg constructor, so
     * a key absent from the JSON keeps these defaults, while an explicit JSON null sets the field
     * to null.
     */
    @SerializedName("booking_app_ground_id")
    @Expose
    var bookingAppGroundId: Int? = -1

    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = -1

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = -1

    @SerializedName("slot_config_id")
    @Expose
    var slotConfigId: Int? = -1

    @SerializedName("slot_day_config_id")
    @Expose
    var slotDayConfigId: Int? = -1

    @SerializedName("slot_date")
    @Expose
    var slotDate: String? = ""

    @SerializedName("story_id")
    @Expose
    var storyId: String? = ""

    @SerializedName("is_viewed_story")
    @Expose
    var isViewedStory: Int? = -1

    @SerializedName("name")
    @Expose
    var name: String? = ""

    @SerializedName("day_name")
    @Expose
    var dayName: String? = ""

    @SerializedName("slot")
    @Expose
    var slot: Int? = 0

    @SerializedName("is_cancel")
    @Expose
    var isCancel: Int? = 0

    @SerializedName("is_avail_booking")
    @Expose
    var isAvailBooking: Int? = 0

    /**
     * The JSON key is_slot_blink fills isBookingRequest, so renaming the field alone does not
     * change which key it reads.
     */
    @SerializedName("is_slot_blink")
    @Expose
    var isBookingRequest: Int? = 0

    @SerializedName("is_enable_for_default_full_booking")
    @Expose
    var isEnableForDefaultFullBooking: Int? = 0

    @SerializedName("is_display_add_status_button")
    @Expose
    var isDisplayAddStatusButton: Int? = 0

    /**
     * Starts as an empty list rather than null; the Parcel constructor relies on this, because it
     * reads entries into this existing list.
     */
    @SerializedName("slot_data")
    @Expose
    var slotData: MutableList<SlotData>? = ArrayList()

    @SerializedName("ball_type_list")
    @Expose
    var ballTypeList: MutableList<String>? = ArrayList()

    @SerializedName("slot_text")
    @Expose
    var slotText: String? = ""

    @SerializedName("full_slot_booking_text")
    @Expose
    var fullSlotBookingText: String? = ""

    @SerializedName("distance")
    @Expose
    var distance: String? = ""

    @SerializedName("latitude")
    @Expose
    var latitude: String? = ""

    @SerializedName("longitude")
    @Expose
    var longitude: String? = ""

    @Expose
    var isSelected: Boolean? = false


    constructor(parcel: Parcel) : this() {
        // this() has already run, so every field holds its default before the reads below
        // overwrite it.
        bookingAppGroundId = parcel.readValue(Int::class.java.classLoader) as Int?
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        createdBy = parcel.readValue(Int::class.java.classLoader) as Int?
        slotConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDayConfigId = parcel.readValue(Int::class.java.classLoader) as Int?
        slotDate = parcel.readValue(String::class.java.classLoader) as String?
        storyId = parcel.readValue(String::class.java.classLoader) as String?
        isViewedStory = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        dayName = parcel.readValue(String::class.java.classLoader) as String?
        slot = parcel.readValue(Int::class.java.classLoader) as Int?
        isCancel = parcel.readValue(Int::class.java.classLoader) as Int?
        isAvailBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isBookingRequest = parcel.readValue(Int::class.java.classLoader) as Int?
        isEnableForDefaultFullBooking = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayAddStatusButton = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(slotData as List<*>, SlotData::class.java.classLoader)
        // readList appends into the list objects created by the field initializers instead of
        // assigning new ones, so both slotData and ballTypeList must still be non-null here.
        parcel.readList(ballTypeList as List<*>, String::class.java.classLoader)
        slotText = parcel.readValue(String::class.java.classLoader) as String?
        fullSlotBookingText = parcel.readValue(String::class.java.classLoader) as String?
        distance = parcel.readValue(String::class.java.classLoader) as String?
        latitude = parcel.readValue(String::class.java.classLoader) as String?
        longitude = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    /**
     * Adding or moving a field means changing this method and the Parcel constructor together, at
     * the same position in both. Otherwise every later read gets the wrong value or fails its
     * cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(bookingAppGroundId)
        parcel.writeValue(groundId)
        parcel.writeValue(cityId)
        parcel.writeValue(createdBy)
        parcel.writeValue(slotConfigId)
        parcel.writeValue(slotDayConfigId)
        parcel.writeValue(slotDate)
        parcel.writeValue(storyId)
        parcel.writeValue(isViewedStory)
        parcel.writeValue(name)
        parcel.writeValue(dayName)
        parcel.writeValue(slot)
        parcel.writeValue(isCancel)
        parcel.writeValue(isAvailBooking)
        parcel.writeValue(isBookingRequest)
        parcel.writeValue(isEnableForDefaultFullBooking)
        parcel.writeValue(isDisplayAddStatusButton)
        // writeList writes a count and then passes each element to writeValue, so each SlotData
        // item must be a type writeValue can handle.
        parcel.writeList(slotData)
        parcel.writeList(ballTypeList)
        parcel.writeValue(slotText)
        parcel.writeValue(fullSlotBookingText)
        parcel.writeValue(distance)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
     * Android looks up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<SlotPerDayData> {
        override fun createFromParcel(parcel: Parcel): SlotPerDayData {
            return SlotPerDayData(parcel)
        }

        override fun newArray(size: Int): Array<SlotPerDayData?> {
            return arrayOfNulls(size)
        }
    }
}
