/*
 * Holds one step of a refer-and-earn flow as Gson fills it from JSON, and lets Android pass it
 * between components as a Parcelable. Gson matches each @SerializedName key to a field, and since
 * every field defaults to null, a key missing from the payload leaves its field null.
 * writeToParcel writes all sixteen fields with writeValue, and the Parcel constructor reads them
 * back in the same order, so adding or moving a field means changing both. Android rebuilds an
 * instance from a Parcel through the CREATOR companion.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferEarnStep() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("photo")
    @Expose
    var photo: String? = null

    @SerializedName("active_photo")
    @Expose
    var activePhoto: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("remaining_text")
    @Expose
    var remainingText: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * Gson can only fill these Int? fields from JSON numbers, so a true/false value under this key
     * would fail to parse rather than map here.
     */
    @SerializedName("is_unlock")
    @Expose
    var isUnlock: Int? = null

    @SerializedName("is_redeem")
    @Expose
    var isRedeem: Int? = null

    @SerializedName("is_display_refer_now")
    @Expose
    var isDisplayReferNow: Int? = null

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("ios_plan_id")
    @Expose
    var iosPlanId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: Int? = null

    /**
     * Prices are whole numbers here, so a fractional JSON value such as 9.5 does not fit this Int
     * field.
     */
    @SerializedName("price")
    @Expose
    var price: Int? = null

    @SerializedName("ios_price")
    @Expose
    var iosPrice: Int? = null

    @SerializedName("expire_day")
    @Expose
    var expireDay: Int? = null

    /**
     * Gson parses this nested object into its own type. On the Parcel path it goes through
     * writeValue and readValue, so AfterRedeem must be a type that Parcel can write.
     */
    @SerializedName("after_redeem")
    @Expose
    var afterRedeem: AfterRedeem? = null

    /**
     * Each readValue returns the boxed value or null, and casting to a nullable type lets a null
     * come back as null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        photo = parcel.readValue(String::class.java.classLoader) as String?
        activePhoto = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        remainingText = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        isUnlock = parcel.readValue(Int::class.java.classLoader) as Int?
        isRedeem = parcel.readValue(Int::class.java.classLoader) as Int?
        isDisplayReferNow = parcel.readValue(Int::class.java.classLoader) as Int?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        iosPlanId = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentId = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(Int::class.java.classLoader) as Int?
        iosPrice = parcel.readValue(Int::class.java.classLoader) as Int?
        expireDay = parcel.readValue(Int::class.java.classLoader) as Int?
        afterRedeem = parcel.readValue(AfterRedeem::class.java.classLoader) as AfterRedeem?
    }

    /**
     * writeValue puts a type tag before each value, which lets nulls and boxed Ints survive and is
     * what readValue in the constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(photo)
        parcel.writeValue(activePhoto)
        parcel.writeValue(buttonText)
        parcel.writeValue(remainingText)
        parcel.writeValue(type)
        parcel.writeValue(isUnlock)
        parcel.writeValue(isRedeem)
        parcel.writeValue(isDisplayReferNow)
        parcel.writeValue(planId)
        parcel.writeValue(iosPlanId)
        parcel.writeValue(paymentId)
        parcel.writeValue(price)
        parcel.writeValue(iosPrice)
        parcel.writeValue(expireDay)
        parcel.writeValue(afterRedeem)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because it is a named companion, CREATOR becomes the static field Android looks up to call
     * createFromParcel and newArray.
     */
    companion object CREATOR : Parcelable.Creator<ReferEarnStep> {
        override fun createFromParcel(parcel: Parcel): ReferEarnStep {
            return ReferEarnStep(parcel)
        }

        override fun newArray(size: Int): Array<ReferEarnStep?> {
            return arrayOfNulls(size)
        }
    }


}
