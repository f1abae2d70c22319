/*
 * Pairs a nullable runs count with a list of StatesModel areas. Gson maps both from JSON, and the
 * object can be written to a Parcel in the field order read back by its Parcel constructor.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OnOffSide() : Parcelable {

	@field:SerializedName("runs")
	@Expose
	var runs: Int? = 0

	@field:SerializedName("area")
	@Expose
	var area: List<StatesModel> = ArrayList()

	constructor(parcel: Parcel) : this() {
		// readValue is used because it round-trips a null runs value, which plain readInt cannot.
		runs = parcel.readValue(Int::class.java.classLoader) as? Int
		// Rebuilds the list with StatesModel.CREATOR to match writeTypedList, and the non-null
		// assertion throws if the parcel held a null list.
		area = parcel.createTypedArrayList(StatesModel.CREATOR)!!
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(runs)
		parcel.writeTypedList(area)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OnOffSide> {
		override fun createFromParcel(parcel: Parcel): OnOffSide {
			return OnOffSide(parcel)
		}

		override fun newArray(size: Int): Array<OnOffSide?> {
			return arrayOfNulls(size)
		}
	}
}
