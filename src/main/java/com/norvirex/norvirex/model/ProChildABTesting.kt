/*
 * Describes one child card of a Pro A/B test. Gson fills it from JSON text fields, and it can be
 * passed through a Parcel. Its card text and media values arrive as strings, with empty strings as
 * defaults. As a MultiItemEntity it reports an item type that a multi-type list adapter can use to
 * pick a layout. That type comes from setItemType rather than from JSON. Both ways of using a
 * Parcel go through the same nine strings and then the item type, always in the same fixed order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProChildABTesting() : Parcelable, MultiItemEntity {

    @SerializedName("title")
    @Expose
    var title:String?=""

    @SerializedName("description")
    @Expose
    var description:String?=""

    @SerializedName("media")
    @Expose
    var media:String?=""

    @SerializedName("footer_note")
    @Expose
    var footerNote:String?=""

    @SerializedName("primary_button_text")
    @Expose
    var primaryButtonText:String?=""

    @SerializedName("secondary_button_text")
    @Expose
    var secondaryButtonText:String?=""

    @SerializedName("view_offer_button_text")
    @Expose
    var viewOfferButtonText:String?=""

    @SerializedName("card_type")
    @Expose
    var cardType:String?=""

    @SerializedName("button_text")
    @Expose
    var buttonText:String?=""

    /**
     * Has no SerializedName or Expose annotation. Its value comes from setItemType, usually one of
     * the TYPE_ constants, and it defaults to 0 until that call.
     */
    private var itemType: Int = 0

    override fun getItemType(): Int = itemType

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel. Reading itemType last
     * with readInt matches the writeInt that comes last there.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        description = parcel.readString()
        media = parcel.readString()
        footerNote = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        viewOfferButtonText = parcel.readString()
        cardType = parcel.readString()
        buttonText = parcel.readString()
        itemType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(media)
        parcel.writeString(footerNote)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(viewOfferButtonText)
        parcel.writeString(cardType)
        parcel.writeString(buttonText)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProChildABTesting> {
        override fun createFromParcel(parcel: Parcel): ProChildABTesting {
            return ProChildABTesting(parcel)
        }

        override fun newArray(size: Int): Array<ProChildABTesting?> {
            return arrayOfNulls(size)
        }

        /**
         * Values meant for itemType. For example, setItemType(TYPE_MEDIA) makes getItemType return
         * 2.
         */
        const val TYPE_TEXT = 1
        const val TYPE_MEDIA = 2
    }
}
