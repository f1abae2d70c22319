/*
 * Carries one Gson-mapped content item (image, title, description, background color, button text
 * and an integer id) and makes it Parcelable so it can be passed between Android components. Gson
 * fills the fields by the JSON keys in @SerializedName and keeps the initializer defaults for keys
 * that are absent. writeToParcel writes the six values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProWhatYouGetModel() : Parcelable {

    @SerializedName("image")
    @Expose
    var image: String? = ""

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("description")
    @Expose
    var description: String? = ""

    @SerializedName("background_color")
    @Expose
    var backgroundColor: String? = ""

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    @SerializedName("id")
    @Expose
    var id: Int? = -1

    constructor(parcel: Parcel) : this() {
        image = parcel.readValue(String::class.java.classLoader) as String
        title = parcel.readValue(String::class.java.classLoader) as String
        description = parcel.readValue(String::class.java.classLoader) as String
        backgroundColor = parcel.readValue(String::class.java.classLoader) as String
        buttonText = parcel.readValue(String::class.java.classLoader) as String
        id = parcel.readValue(String::class.java.classLoader) as Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(image)
        parcel.writeValue(title)
        parcel.writeValue(description)
        parcel.writeValue(backgroundColor)
        parcel.writeValue(buttonText)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this CREATOR to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<ProWhatYouGetModel> {
        override fun createFromParcel(parcel: Parcel): ProWhatYouGetModel {
            return ProWhatYouGetModel(parcel)
        }

        override fun newArray(size: Int): Array<ProWhatYouGetModel?> {
            return arrayOfNulls(size)
        }
    }

}
