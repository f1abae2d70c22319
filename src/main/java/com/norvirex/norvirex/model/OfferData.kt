/*
 * Models an offer made of two images, their captions and a footer text. Gson fills it from
 * snake_case JSON keys, and it can also be written to a Parcel. writeValue and readValue store a
 * type tag with each value, so null strings come back as null. The Parcel constructor reads in the
 * same order writeToParcel writes.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfferData() : Parcelable {

	@field:SerializedName("first_image")
	@Expose
	var firstImage: String? = null

	@field:SerializedName("second_image")
	@Expose
	var secondImage: String? = null

	@field:SerializedName("first_image_text")
	@Expose
	var firstImageText: String? = null

	@field:SerializedName("second_image_text")
	@Expose
	var secondImageText: String? = null

	@field:SerializedName("footer_text")
	@Expose
	var footerText: String? = null

	constructor(parcel: Parcel) : this() {
		// The safe cast gives null when the stored value is null or is not a String.
		firstImage = parcel.readValue(String::class.java.classLoader) as? String
		secondImage = parcel.readValue(String::class.java.classLoader) as? String
		firstImageText = parcel.readValue(String::class.java.classLoader) as? String
		secondImageText = parcel.readValue(String::class.java.classLoader) as? String
		footerText = parcel.readValue(String::class.java.classLoader) as? String
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(firstImage)
		parcel.writeValue(secondImage)
		parcel.writeValue(firstImageText)
		parcel.writeValue(secondImageText)
		parcel.writeValue(footerText)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
	 * framework looks up.
	 */
	companion object CREATOR : Parcelable.Creator<OfferData> {
		override fun createFromParcel(parcel: Parcel): OfferData {
			return OfferData(parcel)
		}

		override fun newArray(size: Int): Array<OfferData?> {
			return arrayOfNulls(size)
		}
	}
}
