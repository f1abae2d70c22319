/*
 * Gson-mapped settings that hold a currency, a note, lists of TextIdModel options and lists of
 * PerMatchAndDayRange ranges. Each list starts as an empty ArrayList, so a key absent from the
 * JSON leaves an empty list rather than null.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OfficialsData {

		@field:SerializedName("currency")
		@Expose
		var currency: String? = null

		@field:SerializedName("note")
		@Expose
		var note: String? = null

		@field:SerializedName("official_type")
		@Expose
		var officialType: ArrayList<TextIdModel> = ArrayList()

		@field:SerializedName("total_days")
		@Expose
		var totalDays: ArrayList<TextIdModel> = ArrayList()

		@field:SerializedName("matches_per_days")
		@Expose
		var matchesPerDays: ArrayList<TextIdModel> = ArrayList()

		@field:SerializedName("per_day_range")
		@Expose
		var perDayRange: ArrayList<PerMatchAndDayRange> = ArrayList()

		@field:SerializedName("per_match_range")
		@Expose
		var perMatchRange: ArrayList<PerMatchAndDayRange> = ArrayList()

		@field:SerializedName("official_contact_type")
		@Expose
		var officialContactType: ArrayList<TextIdModel> = ArrayList()
}
