/*
 * Holds the texts, cards, contact section and media list that Gson fills from a JSON object using
 * the key in each @SerializedName, and passes them between Android components as a Parcel. Gson
 * can use the empty primary constructor, so a key missing from the JSON keeps the field's initial
 * value, while an explicit JSON null replaces it. A Parcel carries no field names, so the Parcel
 * constructor must read values in exactly the order writeToParcel writes them, and the two must
 * change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LiveStreamLandingModel() : Parcelable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("title_2")
    var title2: String? = null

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

    @SerializedName("cards")
    @Expose
    var cards: List<Card> = ArrayList()

    /**
     * Starts as a fresh instance, so readers see a non-null section unless the JSON sends null or
     * a null was parceled.
     */
    @SerializedName("contact_us_section")
    @Expose
    var premiumFeaturesContactUsSection: PremiumFeaturesContactUsSection? =
        PremiumFeaturesContactUsSection()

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

    @SerializedName("media_list")
    @Expose
    var mediaList: MutableList<InsightVideos>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        description = parcel.readString()
        title2 = parcel.readString()
        termsConditionTitle = parcel.readString()
        termsConditionThankYouMsg = parcel.readString()
        termsConditionPara1 = parcel.readString()
        termsConditionPara2 = parcel.readString()
        termsConditionHelplineText = parcel.readString()
        termsConditionHelplineNumber = parcel.readString()
        contactNumber = parcel.readString()
        buttonText = parcel.readString()
        // writeValue stores a type tag ahead of the number, so a null Int comes back null rather
        // than 0; the safe cast also turns any other tagged type into null.
        isEnableForPayment = parcel.readValue(Int::class.java.classLoader) as? Int
        errorMessage = parcel.readString()
        // Must stay readValue to match the writeValue at the same position; a null written there
        // is read back as null and passes the nullable cast.
        premiumFeaturesContactUsSection =
            parcel.readValue(PremiumFeaturesContactUsSection::class.java.classLoader) as PremiumFeaturesContactUsSection?
        warningMsg = parcel.readString()
        warningBalanceNote = parcel.readString()
        positiveButtonText = parcel.readString()
        negativeButtonText = parcel.readString()
        helpVideo = parcel.readString()
        buyButtonText = parcel.readString()
        // Card is not Parcelable, so each card travels as its fields, after the card count.
        cards = List(parcel.readInt()) {
            Card().apply {
                title = parcel.readString()
                description = parcel.readString()
                cornerText = parcel.readString()
                // writeList writes -1 for a null list and readList then adds nothing, so a card
                // whose media list was null comes back with an empty list.
                mediaList = ArrayList<InsightVideos>().also { list -> parcel.readList(list, InsightVideos::class.java.classLoader) }
            }
        }
        mediaList = ArrayList<InsightVideos>().also { parcel.readList(it, InsightVideos::class.java.classLoader) }
    }

    /**
     * The write order below is the contract the Parcel constructor reads by.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(title2)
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
        parcel.writeValue(premiumFeaturesContactUsSection)
        parcel.writeString(warningMsg)
        parcel.writeString(warningBalanceNote)
        parcel.writeString(positiveButtonText)
        parcel.writeString(negativeButtonText)
        parcel.writeString(helpVideo)
        parcel.writeString(buyButtonText)
        // The count goes first so the reader knows how many cards to build: for two cards the
        // Parcel holds 2, then title, description, cornerText and media list of the first card,
        // then the same four for the second.
        parcel.writeInt(cards.size)
        for (card in cards) {
            parcel.writeString(card.title)
            parcel.writeString(card.description)
            parcel.writeString(card.cornerText)
            parcel.writeList(card.mediaList)
        }
        // Written after every card, so it is also read last; a null list here comes back as an
        // empty ArrayList.
        parcel.writeList(mediaList)
    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LiveStreamLandingModel> {
        override fun createFromParcel(parcel: Parcel): LiveStreamLandingModel {
            return LiveStreamLandingModel(parcel)
        }

        /**
         * Gives the framework an array of null slots of the requested size to fill when it
         * rebuilds an array of these objects.
         */
        override fun newArray(size: Int): Array<LiveStreamLandingModel?> {
            return arrayOfNulls(size)
        }
    }
}
