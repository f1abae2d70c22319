/*
 * Holds one tip, made up of a statement, type, subtype and category strings and an integer
 * redirection id. Gson reads it from JSON, and it is Parcelable so it can be handed between
 * Android components.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class ProTipsModel() : Parcelable {

    @SerializedName("redirection_id")
    @Expose
    var redirectionId: Int? = 0
    @SerializedName("statement")
    @Expose
    var statement: String? = null
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("sub_type")
    @Expose
    var subType: String? = null
    @SerializedName("category")
    @Expose
    var category: String? = null


    /**
     * All five reads use nullable casts, so a null written by writeValue comes back as null. The
     * order is statement, type, subType, category, redirectionId, which matches writeToParcel
     * rather than the declaration order.
     */
    constructor(parcel: Parcel) : this() {
        statement = parcel.readValue(String::class.java.classLoader) as String?
        type = parcel.readValue(String::class.java.classLoader) as String?
        subType = parcel.readValue(String::class.java.classLoader) as String?
        category = parcel.readValue(String::class.java.classLoader) as String?
        redirectionId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(statement)
        parcel.writeValue(type)
        parcel.writeValue(subType)
        parcel.writeValue(category)
        parcel.writeValue(redirectionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild tips from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProTipsModel> {
        override fun createFromParcel(parcel: Parcel): ProTipsModel {
            return ProTipsModel(parcel)
        }

        override fun newArray(size: Int): Array<ProTipsModel?> {
            return arrayOfNulls(size)
        }
    }
}
