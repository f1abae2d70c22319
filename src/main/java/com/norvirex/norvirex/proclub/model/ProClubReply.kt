/*
 * Wraps one page of comment replies from the API: the "data" array becomes replies, "page" holds
 * the paging object, and both can travel through a Parcel.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.api.response.Page
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProClubReply() : Parcelable{

    @Expose
    @SerializedName("data")
    var replies: ArrayList<ProClubComment>? = null

    @Expose
    @SerializedName("page")
    var page: Page? = null

    /**
     * Gives replies an empty list before any constructor body runs, so readList in the Parcel
     * constructor has a list to append into.
     */
    init {
        replies = ArrayList()
    }

    /**
     * Reads page and then replies, the same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this() {
        page = parcel.readValue(Page::class.java.classLoader) as Page?
        parcel.readList(replies!!, ProClubComment::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(page)
        dest.writeList(replies)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProClubReply> {
        override fun createFromParcel(parcel: Parcel): ProClubReply {
            return ProClubReply(parcel)
        }

        override fun newArray(size: Int): Array<ProClubReply?> {
            return arrayOfNulls(size)
        }
    }
}
