/*
 * Groups a list of Reason entries with header, footer, contact and share texts, read by Gson
 * through the serialized names and passed as a Parcelable. The five strings go into the Parcel
 * first and the reasons list last, and each Reason is written and rebuilt through its own
 * writeToParcel and CREATOR.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReasonForNotAddingTeam(parcel: Parcel):Parcelable {
    @Expose
    @SerializedName("reasons")
    var reasons: MutableList<Reason> = mutableListOf()

    @Expose
    @SerializedName("header_title")
    var headerTitle: String? = null

    @Expose
    @SerializedName("header_description")
    var headerDescription: String? = null

    @Expose
    @SerializedName("footer_title")
    var footerTitle: String? = null

    @Expose
    @SerializedName("footer_contact_no")
    var footerContactNo: String? = null

    @Expose
    @SerializedName("share_text")
    var shareText: String? = null

    init {
        headerTitle = parcel.readString()
        headerDescription = parcel.readString()
        footerTitle = parcel.readString()
        footerContactNo = parcel.readString()
        shareText = parcel.readString()
        // createTypedArrayList builds each element with Reason's CREATOR, and it must run after
        // the five string reads because writeToParcel writes the list last.
        reasons = parcel.createTypedArrayList(Reason)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeString(headerDescription)
        parcel.writeString(footerTitle)
        parcel.writeString(footerContactNo)
        parcel.writeString(shareText)
        // writeTypedList writes the element count and then each Reason in turn, which is the
        // layout createTypedArrayList in the init block reads back.
        parcel.writeTypedList(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonForNotAddingTeam> {
        override fun createFromParcel(parcel: Parcel): ReasonForNotAddingTeam {
            return ReasonForNotAddingTeam(parcel)
        }

        override fun newArray(size: Int): Array<ReasonForNotAddingTeam?> {
            return arrayOfNulls(size)
        }
    }
}
