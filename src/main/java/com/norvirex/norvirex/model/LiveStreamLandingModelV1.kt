/*
 * Holds the title, media, terms, payment-message, coupon and WhatsApp contact strings that Gson
 * fills from a JSON object by the key in each @SerializedName, and passes them between Android
 * components as a Parcel. Unlike LiveStreamLandingModel it has no card or media lists, so each
 * value is a single string, Int or contact section. The Parcel constructor reads 26 values in the
 * order writeToParcel writes them; since a Parcel has no field names, any field added, removed or
 * moved must be changed in both methods.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreamLandingModelV1() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("title_media")
    var titleMedia: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("media")
    var media: String? = null

    @Expose
    @SerializedName("terms_condition_title")
    var termsConditionTitle: String? = null

    @Expose
    @SerializedName("terms_condition_thank_you_msg")
    var termsConditionThankYouMsg: String? = null

    @Expose
    @SerializedName("terms_condition_para_1")
    var termsConditionPara1: String? = null

    @Expose
    @SerializedName("terms_condition_para_2")
    var termsConditionPara2: String? = null

    @Expose
    @SerializedName("terms_condition_helpline_text")
    var termsConditionHelplineText: String? = null

    @Expose
    @SerializedName("terms_condition_helpline_number")
    var termsConditionHelplineNumber: String? = null

    @Expose
    @SerializedName("contact_number")
    var contactNumber: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("is_enable_for_payment")
    @Expose
    var isEnableForPayment: Int? = null

    @SerializedName("error_msg")
    @Expose
    var errorMessage: String? = null

    @SerializedName("warning_msg")
    @Expose
    var warningMsg: String? = null

    @SerializedName("warning_balance_note")
    @Expose
    var warningBalanceNote: String? = null

    @SerializedName("positive_button_text")
    @Expose
    var positiveButtonText: String? = null

    @SerializedName("negative_button_text")
    @Expose
    var negativeButtonText: String? = null

    @SerializedName("help_video")
    @Expose
    var helpVideo: String? = null

    @SerializedName("buy_button_text")
    @Expose
    var buyButtonText: String? = null

    /**
     * Starts as a fresh instance, so it stays non-null when the JSON lacks this key; an explicit
     * JSON null or a parceled null sets it to null.
     */
    @Expose
    @SerializedName("contact_us_section")
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? =
        PremiumFeaturesContactUsSection()

    @Expose
    @SerializedName("coupon_code")
    var couponCode: String? = null

    @Expose
    @SerializedName("coupon_code_text")
    var couponCodeText: String? = null

    /**
     * Starts empty rather than null, so an object built from JSON without this key holds an empty
     * string; an explicit JSON null still sets null.
     */
    @Expose
    @SerializedName("whatsapp_contact_number")
    var whatsAppContactNumber: String? = ""

    @Expose
    @SerializedName("whatsapp_contact_message")
    var whatsAppContactMessage: String? = ""

    @Expose
    @SerializedName("offer_note")
    var offerNote: String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        titleMedia = parcel.readString()
        description = parcel.readString()
        media = parcel.readString()
        termsConditionTitle = parcel.readString()
        termsConditionThankYouMsg = parcel.readString()
        termsConditionPara1 = parcel.readString()
        termsConditionPara2 = parcel.readString()
        termsConditionHelplineText = parcel.readString()
        termsConditionHelplineNumber = parcel.readString()
        contactNumber = parcel.readString()
        buttonText = parcel.readString()
        // The Int was written with writeValue, which puts a type tag first, so a null comes back
        // null instead of 0 and any other tagged type becomes null through the safe cast.
        isEnableForPayment = parcel.readValue(Int::class.java.classLoader) as? Int
        errorMessage = parcel.readString()
        // Read with readValue to match the writeValue at position 15; a null section is stored as
        // a tag alone and comes back null.
        premiumFeaturesContactUsSection =
            parcel.readValue(PremiumFeaturesContactUsSection::class.java.classLoader) as PremiumFeaturesContactUsSection?
        warningMsg = parcel.readString()
        warningBalanceNote = parcel.readString()
        positiveButtonText = parcel.readString()
        negativeButtonText = parcel.readString()
        helpVideo = parcel.readString()
        buyButtonText = parcel.readString()
        couponCode = parcel.readString()
        couponCodeText = parcel.readString()
        // These last three were written with writeValue, which puts a type tag before each string,
        // so they must be read with readValue; reading them with readString would misalign them,
        // and a null written here comes back null, not as the empty initial value.
        whatsAppContactNumber = parcel.readValue(String::class.java.classLoader) as String?
        whatsAppContactMessage = parcel.readValue(String::class.java.classLoader) as String?
        offerNote = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Positions here are what the Parcel constructor relies on: the Int is 13th, the contact
     * section 15th, and the two WhatsApp values and the offer note are 24th to 26th.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleMedia)
        parcel.writeString(description)
        parcel.writeString(media)
        parcel.writeString(termsConditionTitle)
        parcel.writeString(termsConditionThankYouMsg)
        parcel.writeString(termsConditionPara1)
        parcel.writeString(termsConditionPara2)
        parcel.writeString(termsConditionHelplineText)
        parcel.writeString(termsConditionHelplineNumber)
        parcel.writeString(contactNumber)
        parcel.writeString(buttonText)
        parcel.writeValue(isEnableForPayment)
        parcel.writeString(errorMessage)
        // writeValue chooses how to store the section from its runtime type, so the constructor
        // must use readValue at this same step.
        parcel.writeValue(premiumFeaturesContactUsSection)
        parcel.writeString(warningMsg)
        parcel.writeString(warningBalanceNote)
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
        parcel.writeString(helpVideo)
        parcel.writeString(buyButtonText)
        parcel.writeString(couponCode)
        parcel.writeString(couponCodeText)
        // Only these three strings go through writeValue; switching any of them to writeString
        // also needs the matching read changed to readString.
        parcel.writeValue(whatsAppContactNumber)
        parcel.writeValue(whatsAppContactMessage)
        parcel.writeValue(offerNote)
    }

    /**
     * Returns zero because the parceled values include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamLandingModelV1> {
        override fun createFromParcel(parcel: Parcel): LiveStreamLandingModelV1 {
            return LiveStreamLandingModelV1(parcel)
        }

        /**
         * Returns null slots of the requested size for the framework to fill when it rebuilds an
         * array of these objects.
         */
        override fun newArray(size: Int): Array<LiveStreamLandingModelV1?> {
            return arrayOfNulls(size)
        }
    }
}
