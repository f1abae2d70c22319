/*
 * Holds the settings for a T-shirt claim screen, which Gson fills from the JSON keys named in
 * @SerializedName: a size list, a title, three string lists of images, single strings, a nested
 * setting object, two integer flags and price and terms texts. It travels between Android
 * components as a Parcelable. writeToParcel writes the lists with writeList and every other field
 * with writeValue, in one fixed order. The parcel constructor first resets each field to its
 * default and then reads that same sequence back, so the two methods must change together. CREATOR
 * calls the parcel constructor when the platform rebuilds an instance.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("UNCHECKED_CAST")
class ClaimTShirtData() : Parcelable {
    /**
     * Lists default to empty mutable lists, so a missing JSON key leaves an empty list rather than
     * null.
     */
    @Expose
    @SerializedName("claim_tshirt_screen_sizes")
    var tShirtSizes: MutableList<TShirtSize>? = mutableListOf()

    @Expose
    @SerializedName("claim_tshirt_screen_title")
    var claimTshirtScreenTitle: String? = ""

    @Expose
    @SerializedName("claim_tshirt_screen_images")
    var claimTShirtScreenImages: MutableList<String>? = mutableListOf()

    @Expose
    @SerializedName("claim_full_tshirt_screen_images")
    var claimFullTShirtScreenImages: MutableList<String>? = mutableListOf()

    @Expose
    @SerializedName("claim_full_and_half_tshirt_screen_images")
    var claimFullAndHalfTShirtScreenImages: MutableList<String>? = mutableListOf()

    @Expose
    @SerializedName("claim_tshirt_screen_size_chart_image")
    var claimTshirtScreenSizeChartImage: String? = ""

    @Expose
    @SerializedName("claim_tshirt_screen_button_text")
    var claimTshirtScreenButtonText: String? = ""

    /**
     * The nested setting object is written with writeValue, so its type has to be one that
     * Parcel.writeValue accepts, such as a Parcelable. Otherwise writing throws at runtime.
     */
    @Expose
    @SerializedName("claim_tshirt_screen_setting")
    var setting: ClaimTshirtScreenSetting? = ClaimTshirtScreenSetting()

    @Expose
    @SerializedName("is_claim_full_sleeve_tshirt")
    var isClaimFullSleeveTshirt: Int? = 0


    @Expose
    @SerializedName("is_enable_payment_flow")
    var isEnablePaymentFlow: Int? = 0

    @Expose
    @SerializedName("pro_tshirt_price")
    var proTshirtPrice: String? = ""

    @Expose
    @SerializedName("pro_tshirt_price_text")
    var proTshirtPriceText: String? = ""


    @Expose
    @SerializedName("claim_tshirt_terms")
    var claimTshirtTTerms: String? = ""

    /**
     * readList appends to the list it is given, so these fresh empty lists make the parceled items
     * their only contents.
     */
    constructor(parcel: Parcel) : this() {
        tShirtSizes = mutableListOf()
        claimTshirtScreenTitle = ""
        claimTShirtScreenImages = mutableListOf()
        claimFullTShirtScreenImages = mutableListOf()
        claimFullAndHalfTShirtScreenImages = mutableListOf()
        claimTshirtScreenSizeChartImage = ""
        claimTshirtScreenButtonText = ""
        setting = ClaimTshirtScreenSetting()
        isClaimFullSleeveTshirt = 0
        isEnablePaymentFlow = 0
        proTshirtPrice = ""
        proTshirtPriceText = ""
        claimTshirtTTerms = ""
        // Fills the new size list in place, loading each TShirtSize element with that class's
        // loader.
        parcel.readList(tShirtSizes as List<*>, TShirtSize::class.java.classLoader)
        claimTshirtScreenTitle = parcel.readValue(String::class.java.classLoader) as String
        // The safe call always runs here, because the list was assigned a non-null empty list just
        // above.
        claimTShirtScreenImages?.let { parcel.readList(it, String::class.java.classLoader) }
        claimFullTShirtScreenImages?.let { parcel.readList(it, String::class.java.classLoader) }
        claimFullAndHalfTShirtScreenImages?.let { parcel.readList(it, String::class.java.classLoader) }
        claimTshirtScreenSizeChartImage = parcel.readValue(String::class.java.classLoader) as String
        claimTshirtScreenButtonText = parcel.readValue(String::class.java.classLoader) as String
        setting = parcel.readValue(ClaimTshirtScreenSetting::class.java.classLoader) as ClaimTshirtScreenSetting
        // The payment flag is read before the full-sleeve flag, which matches the write order in
        // writeToParcel but not the order of the declarations. Keep this pair in this order.
        isEnablePaymentFlow = parcel.readValue(String::class.java.classLoader) as Int
        isClaimFullSleeveTshirt = parcel.readValue(String::class.java.classLoader) as Int

        proTshirtPrice = parcel.readValue(String::class.java.classLoader) as String
        proTshirtPriceText = parcel.readValue(String::class.java.classLoader) as String
        claimTshirtTTerms = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written with writeList, which pairs with the readList calls in the
        // constructor. The scalars use writeValue, which pairs with readValue.
        dest.writeList(tShirtSizes)
        dest.writeValue(claimTshirtScreenTitle)
        dest.writeList(claimTShirtScreenImages)
        dest.writeList(claimFullTShirtScreenImages)
        dest.writeList(claimFullAndHalfTShirtScreenImages)
        dest.writeValue(claimTshirtScreenSizeChartImage)
        dest.writeValue(claimTshirtScreenButtonText)
        dest.writeValue(setting)
        dest.writeValue(isEnablePaymentFlow)

        dest.writeValue(isClaimFullSleeveTshirt)
        dest.writeValue(proTshirtPrice)
        dest.writeValue(proTshirtPriceText)
        dest.writeValue(claimTshirtTTerms)

    }

    /**
     * Returns 0 because no field holds a file descriptor that needs a flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR supplies the static field that Parcelable requires. newArray
     * returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ClaimTShirtData> {
        override fun createFromParcel(parcel: Parcel): ClaimTShirtData {
            return ClaimTShirtData(parcel)
        }

        override fun newArray(size: Int): Array<ClaimTShirtData?> {
            return arrayOfNulls(size)
        }
    }
}
