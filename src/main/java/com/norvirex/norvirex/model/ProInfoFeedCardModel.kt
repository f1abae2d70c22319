/*
 * Holds the content of an info feed card for Pro offers: text, media, redirection, target plan and
 * button styling. Gson fills it from JSON, and it can be passed through a Parcel. Gson builds it
 * through the no-arg constructor, so any key missing from the JSON keeps its initializer value: an
 * empty string for text or -1 for numbers. Each field goes through writeValue and readValue in one
 * shared order, which keeps nulls as null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProInfoFeedCardModel() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("redirection")
    @Expose
    var redirection: String? = ""

    /**
     * A value of -1 is left when the JSON has no target_pro_plan_id, so it differs from any plan
     * id the JSON provides.
     */
    @SerializedName("target_pro_plan_id")
    @Expose
    var targetProPlanId: Int? = -1

    @SerializedName("reminder_days")
    @Expose
    var reminderDays: Int? = -1

    /**
     * isRenew and isUpgrade are stored as Int rather than Boolean. Besides the values the JSON
     * sends, they can hold -1 when the key is absent.
     */
    @SerializedName("is_renew")
    @Expose
    var isRenew: Int? = -1

    @SerializedName("is_upgrade")
    @Expose
    var isUpgrade: Int? = -1

    @SerializedName("banner_id")
    @Expose
    var bannerId: String? = ""

    @SerializedName("target_pro_type")
    @Expose
    var targetProType: String? = ""

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    @SerializedName("button_color")
    @Expose
    var buttonColor: String? = ""

    /**
     * The reads follow the order of writeToParcel exactly. For example, the fifth value read is
     * targetProPlanId because the fifth value written is targetProPlanId. If one type or position
     * changes, every later field shifts.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        media = parcel.readValue(String::class.java.classLoader) as String?
        redirection = parcel.readValue(String::class.java.classLoader) as String?
        targetProPlanId = parcel.readValue(Int::class.java.classLoader) as Int?
        reminderDays = parcel.readValue(Int::class.java.classLoader) as Int?
        isRenew = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
        bannerId = parcel.readValue(String::class.java.classLoader) as String?
        targetProType = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        buttonColor = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Each Int is boxed and written by writeValue, so a null Int comes back as null and not as 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(description)
        dest.writeValue(media)
        dest.writeValue(redirection)
        dest.writeValue(targetProPlanId)
        dest.writeValue(reminderDays)
        dest.writeValue(isRenew)
        dest.writeValue(isUpgrade)
        dest.writeValue(bannerId)
        dest.writeValue(targetProType)
        dest.writeValue(buttonText)
        dest.writeValue(buttonColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProInfoFeedCardModel> {
        override fun createFromParcel(parcel: Parcel): ProInfoFeedCardModel {
            return ProInfoFeedCardModel(parcel)
        }

        override fun newArray(size: Int): Array<ProInfoFeedCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
