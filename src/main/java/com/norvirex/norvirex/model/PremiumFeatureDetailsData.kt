/*
 * Holds the premium-feature details page: titles, description, button text, a list of cards,
 * example and contact sections, and plan data. Gson fills it from JSON, and it is passed between
 * Android components as a Parcel. The nested sections and plan data go into the parcel through
 * writeValue/readValue, so each must be a type that Parcel.writeValue supports, such as
 * Parcelable. The Parcel constructor reads fields in the same order that writeToParcel writes
 * them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumFeatureDetailsData() : Parcelable {

    @Expose
    @SerializedName("main_title")
    var mainTitle: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = ""

    @Expose
    @SerializedName("cards")
    var cards: List<Card>? = ArrayList()

    @Expose
    @SerializedName("example_section")
    var premiumFeaturesExampleSection: PremiumFeaturesExampleSection? =
        PremiumFeaturesExampleSection()

    @Expose
    @SerializedName("contact_us_section")
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? =
        PremiumFeaturesContactUsSection()

    /**
     * This field is non-null and starts as a fresh ProPlanData, unlike the nullable sections above
     * it.
     */
    @Expose
    @SerializedName("plan_data")
    var proPlanData: ProPlanData = ProPlanData()

    /**
     * The four strings come back through readValue as nullable, so a null text survives. The cards
     * are appended to the empty ArrayList that the primary constructor created.
     */
    constructor(parcel: Parcel) : this() {
        mainTitle = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        cards?.let { parcel.readList(it, Card::class.java.classLoader) }
        // readValue replaces the default section instances. If a section was written as null, it
        // comes back as null. The plan data is cast to non-null because its field can never hold
        // null.
        premiumFeaturesExampleSection =
            parcel.readValue(PremiumFeaturesExampleSection::class.java.classLoader) as PremiumFeaturesExampleSection?
        premiumFeaturesContactUsSection =
            parcel.readValue(PremiumFeaturesContactUsSection::class.java.classLoader) as PremiumFeaturesContactUsSection?
        proPlanData = parcel.readValue(ProPlanData::class.java.classLoader) as ProPlanData
    }

    /**
     * writeValue stores a type tag before each value, and writeList does the same for each card.
     * The matching readValue and readList calls use those tags to rebuild the objects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mainTitle)
        dest.writeValue(description)
        dest.writeValue(buttonText)
        dest.writeValue(subTitle)
        dest.writeList(cards)
        dest.writeValue(premiumFeaturesExampleSection)
        dest.writeValue(premiumFeaturesContactUsSection)
        dest.writeValue(proPlanData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremiumFeatureDetailsData> {
        override fun createFromParcel(parcel: Parcel): PremiumFeatureDetailsData {
            return PremiumFeatureDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<PremiumFeatureDetailsData?> {
            return arrayOfNulls(size)
        }
    }

}
