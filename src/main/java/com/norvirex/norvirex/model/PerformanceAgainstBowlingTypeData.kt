/*
 * Carries one row of batting figures against a bowling type, decoded by Gson from the snake_case
 * and upper-case keys and passed on as a Parcelable. All seven fields are strings, so figures such
 * as average and strike rate stay as text here. writeToParcel and the parcel constructor walk the
 * fields in the same seven-step order. Moving one field on either side shifts every later value
 * into the wrong property.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PerformanceAgainstBowlingTypeData() : Parcelable {
    @SerializedName("bowling_type")
    @Expose
    var bowlingType: String? = ""

    @SerializedName("average")
    @Expose
    var average: String? = ""

    @SerializedName("strike_rate")
    @Expose
    var strikeRate: String? = ""

    @SerializedName("wicket")
    @Expose
    var wicket: String? = ""

    @SerializedName("dismiss_type")
    @Expose
    var dismissType: String? = ""

    /**
     * The PACE and SPIN keys are upper case, unlike the others. A lower-case "pace" in the JSON
     * would not match, and the field would keep its default "".
     */
    @SerializedName("PACE")
    @Expose
    var pace: String? = ""

    @SerializedName("SPIN")
    @Expose
    var spin: String? = ""

    /**
     * Each readValue returns whatever the matching writeValue stored, including null. A field that
     * was null when written is restored as null, not as the "" default.
     */
    constructor(parcel: Parcel) : this() {
        bowlingType = parcel.readValue(String::class.java.classLoader) as String?
        average = parcel.readValue(String::class.java.classLoader) as String?
        strikeRate = parcel.readValue(String::class.java.classLoader) as String?
        wicket = parcel.readValue(String::class.java.classLoader) as String?
        dismissType = parcel.readValue(String::class.java.classLoader) as String?
        pace = parcel.readValue(String::class.java.classLoader) as String?
        spin = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(bowlingType)
        dest.writeValue(average)
        dest.writeValue(strikeRate)
        dest.writeValue(wicket)
        dest.writeValue(dismissType)
        dest.writeValue(pace)
        dest.writeValue(spin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAgainstBowlingTypeData> {
        override fun createFromParcel(parcel: Parcel): PerformanceAgainstBowlingTypeData {
            return PerformanceAgainstBowlingTypeData(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAgainstBowlingTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
