/*
 * Holds one purchasable plan shown on a payment screen, filled from JSON by Gson and passed
 * between Android components as a Parcelable. The @SerializedName keys tie each property to its
 * JSON field. writeToParcel and the Parcel constructor move the same fields in the same order: the
 * scalars through writeValue and readValue, and the features through writeList and readList.
 * formattedPrice has no JSON key and is not parcelled, so it only holds a value set in memory on
 * the current object.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The primary constructor gives the defaults used when Gson or the parcel leaves a field
 * untouched: strings "", flags and planId 0, and an empty feature list.
 */
class PaymentScreenPlanData() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("icon")
    @Expose
    var icon: String? = ""

    @SerializedName("plan_duration")
    @Expose
    var planDuration: String? = ""

    @SerializedName("plan_id")
    @Expose
    var planId: Int? = 0

    @SerializedName("is_promocode_applicable")
    @Expose
    var isPromocodeApplicable: Int? = 0

    @SerializedName("is_subscription_enabled_for_plan")
    @Expose
    var isSubscriptionEnabledForPlan: Int? = 0

    @SerializedName("is_razorpay_subscription_enabled_for_plan")
    @Expose
    var isRazorPaySubscriptionEnabledForPlan: Int? = 0

    @SerializedName("price")
    @Expose
    var price: String? = ""

    @SerializedName("plan_note")
    @Expose
    var planNote: String? = ""

    @SerializedName("plan_type")
    @Expose
    var planType: String? = ""

    @SerializedName("actual_price")
    @Expose
    var actualPrice: String? = ""

    @SerializedName("discount_price")
    @Expose
    var discountPrice: String? = ""

    @SerializedName("original_price")
    @Expose
    var originalPrice: String? = ""

    @SerializedName("tag_text")
    @Expose
    var tagText: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("currency")
    @Expose
    var currency: String? = ""

    @SerializedName("default_promocode")
    @Expose
    var defaultPromocode: String? = ""

    /**
     * Starts as an empty list, not null, so that the Parcel constructor can append into it with
     * readList.
     */
    @SerializedName("features_data")
    @Expose
    var featuresData: ArrayList<PaymentScreenPlanFeaturesData>? = ArrayList()

    var formattedPrice: String? = null

    /**
     * Declared after featuresData but parcelled before it, and productId is parcelled before
     * productDescription, so the order of the declarations is no guide to the order in the parcel.
     */
    @SerializedName("product_description")
    @Expose
    var productDescription: String? = ""

    @SerializedName("product_id")
    @Expose
    var productId: String? = ""

    @SerializedName("is_default_subscription_on")
    @Expose
    var isDefaultSubscriptionOn: Int? = 0

    @SerializedName("is_razorpay_default_subscription_on")
    @Expose
    var isRazorPayDefaultSubscriptionOn: Int? = 0
    /**
     * Reads in the order writeToParcel writes. The feature list is read between productDescription
     * and isDefaultSubscriptionOn: readList appends its elements to the empty list made by the
     * primary constructor, using the class loader of PaymentScreenPlanFeaturesData to rebuild
     * them. The !! only holds because the primary constructor set that list just before.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        icon = parcel.readValue(String::class.java.classLoader) as String?
        planDuration = parcel.readValue(String::class.java.classLoader) as String?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        isPromocodeApplicable = parcel.readValue(Int::class.java.classLoader) as Int?
        isSubscriptionEnabledForPlan = parcel.readValue(Int::class.java.classLoader) as Int?
        isRazorPaySubscriptionEnabledForPlan =
            parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(String::class.java.classLoader) as String?
        planNote = parcel.readValue(String::class.java.classLoader) as String?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        actualPrice = parcel.readValue(String::class.java.classLoader) as String?
        discountPrice = parcel.readValue(String::class.java.classLoader) as String?
        originalPrice = parcel.readValue(String::class.java.classLoader) as String?
        tagText = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        currency = parcel.readValue(String::class.java.classLoader) as String?
        defaultPromocode = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(featuresData!!, PaymentScreenPlanFeaturesData::class.java.classLoader)
        // These two flags come after the feature list in the parcel, so they must be read after
        // readList and not next to the other Int flags.
        isDefaultSubscriptionOn = parcel.readValue(Int::class.java.classLoader) as Int?
        isRazorPayDefaultSubscriptionOn = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Writes 22 values through writeValue and the feature list through writeList, 23 entries in
     * all, and ignores flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(icon)
        parcel.writeValue(planDuration)
        parcel.writeValue(planId)
        parcel.writeValue(isPromocodeApplicable)
        parcel.writeValue(isSubscriptionEnabledForPlan)
        parcel.writeValue(isRazorPaySubscriptionEnabledForPlan)
        parcel.writeValue(price)
        parcel.writeValue(planNote)
        parcel.writeValue(planType)
        parcel.writeValue(actualPrice)
        parcel.writeValue(discountPrice)
        parcel.writeValue(originalPrice)
        parcel.writeValue(tagText)
        parcel.writeValue(note)
        parcel.writeValue(currency)
        parcel.writeValue(defaultPromocode)
        parcel.writeValue(productId)
        parcel.writeValue(productDescription)
        // writeList writes the size of the list followed by each element, and the constructor
        // reads them back with readList.
        parcel.writeList(featuresData)
        parcel.writeValue(isDefaultSubscriptionOn)
        parcel.writeValue(isRazorPayDefaultSubscriptionOn)
    }

    /**
     * Returns 0 because the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<PaymentScreenPlanData> {
        override fun createFromParcel(parcel: Parcel): PaymentScreenPlanData {
            return PaymentScreenPlanData(parcel)
        }

        /**
         * Gives the framework an array of nulls to fill when it reads an array of these objects.
         */
        override fun newArray(size: Int): Array<PaymentScreenPlanData?> {
            return arrayOfNulls(size)
        }
    }
}
