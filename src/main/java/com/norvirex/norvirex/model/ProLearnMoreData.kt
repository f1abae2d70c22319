/*
 * Holds content that Gson parses from JSON: a set of display strings, an id and a list of Card
 * entries, and makes it Parcelable. The parcel constructor reads values back in the exact order
 * writeToParcel writes them. Only the ten scalar fields take part, and cards is left out of the
 * parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProLearnMoreData() : Parcelable {

    @Expose
    @SerializedName("title")
    var title: String? = ""

    @Expose
    @SerializedName("media_url", alternate= ["media"])
    var mediaUrl: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("note")
    var note: String? = ""

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String? = ""

    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = ""

    @Expose
    @SerializedName("card_background_color")
    var cardBackgroundColor: String? = ""

    @Expose
    @SerializedName("type")
    var type: String? = ""

    @Expose
    @SerializedName("offer_image")
    var offerImage: String? = ""


    @Expose
    @SerializedName("id")
    var id: Int? = 0

    @Expose
    @SerializedName("cards")
    var cards: List<Card> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        // Each value is cast to a nullable type, so a field, id included, that was null when
        // written is read back as null. The read order must match writeToParcel.
        title = parcel.readValue(String::class.java.classLoader) as String?
        mediaUrl = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        primaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        secondaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        cardBackgroundColor = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        offerImage = parcel.readValue(String::class.java.classLoader) as String?
        id = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Ten values are written here against ten reads in the constructor. A new field must be added
     * at the same position in both, or every later field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(mediaUrl)
        dest.writeValue(description)
        dest.writeValue(note)
        dest.writeValue(primaryButtonText)
        dest.writeValue(secondaryButtonText)
        dest.writeValue(cardBackgroundColor)
        dest.writeValue(type)
        dest.writeValue(offerImage)
        dest.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProLearnMoreData> {
        override fun createFromParcel(parcel: Parcel): ProLearnMoreData {
            return ProLearnMoreData(parcel)
        }

        override fun newArray(size: Int): Array<ProLearnMoreData?> {
            return arrayOfNulls(size)
        }
    }
}
