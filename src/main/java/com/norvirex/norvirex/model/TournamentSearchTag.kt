/*
 * Represents a search tag that Gson fills from tag_id and tag_name, that a chip view reads through
 * ChipInterface, and that travels between screens as a Parcelable. isSelect carries selection
 * state alongside the tag and is parcelled with it, written and read in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.android.chips.ChipInterface
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentSearchTag() : Parcelable, ChipInterface {
    @Expose
    @SerializedName("tag_id")
    var tagId: Int? = -1
    @Expose
    @SerializedName("tag_name")
    var tagName: String? = ""
    var isSelect: Boolean? = false


    constructor(parcel: Parcel) : this() {
        tagId = parcel.readValue(Int::class.java.classLoader) as Int?
        tagName = parcel.readValue(String::class.java.classLoader) as String?
        isSelect = parcel.readValue(String::class.java.classLoader) as Boolean
    }

    /**
     * Sets tagId and tagName from the first two values; isSelect keeps its default false.
     */
    constructor(coachId: Int?, coachName: String?, photo: String?) : this() {
        tagId = coachId
        tagName = coachName
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write all properties to be read by the CREATOR. Order should remain the
        // same.
        dest.writeValue(tagId)
        dest.writeValue(tagName)
        dest.writeValue(isSelect)
    }

    companion object CREATOR : Parcelable.Creator<TournamentSearchTag> {
        override fun createFromParcel(parcel: Parcel): TournamentSearchTag {
            return TournamentSearchTag(parcel)
        }

        override fun newArray(size: Int): Array<TournamentSearchTag?> {
            return arrayOfNulls(size)
        }
    }

    override fun getLabel(): String? {
        return tagName
    }

    override fun getInfo(): String? {
        return tagName
    }

    /**
     * Both ids come from tagId; a null tagId becomes the text "null".
     */
    override fun getId(): String {
        return tagId.toString()
    }

    override fun getSecondaryId(): String {
        return tagId.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getAvatarPhoto(): String? {
        return null
    }


}
