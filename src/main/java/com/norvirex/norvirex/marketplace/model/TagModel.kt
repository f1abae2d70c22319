/*
 * Holds a tag id and name. A tag can be built by Gson, from a JSONObject, from explicit values or
 * from a Parcel.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class TagModel() : Parcelable {

    @SerializedName("tag_name")
    @Expose
    var tagName: String? = ""
    @SerializedName("tag_id")
    @Expose
    var tagId: Int = 0

    constructor(parcel: Parcel) : this() {
        // tagId is a non-null Int written with writeInt, so it is read first with readInt. The
        // nullable name follows through readValue.
        tagId = parcel.readInt()
        tagName = parcel.readValue(String::class.java.classLoader) as String?
    }

    constructor(jsonObject: JSONObject) : this() {
        // optInt returns 0 and optString returns an empty string when a key is missing. A JSON
        // object without tag_id therefore yields a tag with id 0.
        tagId = jsonObject.optInt("tag_id")
        tagName = jsonObject.optString("tag_name")
    }

    constructor(tagId: Int, tagName: String) : this() {
        this.tagId = tagId
        this.tagName = tagName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tagId)
        parcel.writeValue(tagName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagModel> {
        override fun createFromParcel(parcel: Parcel): TagModel {
            return TagModel(parcel)
        }

        override fun newArray(size: Int): Array<TagModel?> {
            return arrayOfNulls(size)
        }
    }

}
