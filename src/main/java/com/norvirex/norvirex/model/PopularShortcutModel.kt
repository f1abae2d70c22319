/*
 * Holds a named shortcut and its action string, filled by Gson from "name" and "action" and passed
 * between components as a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PopularShortcutModel() : Parcelable {
    /**
     * The primary constructor runs first and sets both properties to "". This body then overwrites
     * them from the parcel, in the order they were written.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readValue(String::class.java.classLoader) as String
        action = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(action)
    }

    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopularShortcutModel> {
        override fun createFromParcel(parcel: Parcel): PopularShortcutModel {
            return PopularShortcutModel(parcel)
        }

        override fun newArray(size: Int): Array<PopularShortcutModel?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("name")
    @Expose
    var name: String=""

    @SerializedName("action")
    @Expose
    var action: String=""

}
