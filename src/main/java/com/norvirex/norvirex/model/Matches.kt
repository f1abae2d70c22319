/*
 * Pairs graph configuration with gamification data for one response. Gson fills the two fields
 * from JSON through their serialized names, and the object travels between components as a
 * Parcelable. The parcel constructor must read both values in the same order that writeToParcel
 * writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Matches() : Parcelable {

	@Expose
	@SerializedName("graph_config")
	var graphConfig: GraphConfig? = null

	@Expose
	@SerializedName("data")
	var data: Gamification? = null

	constructor(parcel: Parcel) : this() {
		graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
		data = parcel.readValue(Gamification::class.java.classLoader) as Gamification?
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeValue stores a type tag with each value, so readValue can hand back null when a
		// field was never set.
		dest.writeValue(graphConfig)
		dest.writeValue(data)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Matches> = object : Parcelable.Creator<Matches> {
			override fun createFromParcel(parcel: Parcel): Matches {
				return Matches(parcel)
			}

			override fun newArray(size: Int): Array<Matches?> {
				return arrayOfNulls(size)
			}
		}
	}

}
