/*
 * Groups a plan comparison block: a title, the plan headers from header_details, the feature rows
 * from features_data, and a button label. Gson parses it, and it is sent through a Parcel, with
 * writeToParcel and the Parcel constructor sharing the order title, plans, featuresList,
 * buttonText.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPlanData() : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProPlanData> {
        override fun createFromParcel(parcel: Parcel): ProPlanData {
            return ProPlanData(parcel)
        }

        override fun newArray(size: Int): Array<ProPlanData?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("header_details")
    @Expose
    var plans: ArrayList<ProPlanItem>? = arrayListOf()

    @SerializedName("features_data")
    @Expose
    var featuresList: List<ProPlanFeatureGrid>? = arrayListOf()

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeList(plans)
        parcel.writeList(featuresList)
        parcel.writeValue(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * readList adds the items into the empty lists the fields start with, using each element
     * class's loader to rebuild them.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(plans as List<*>, ProPlanItem::class.java.classLoader)
        parcel.readList(featuresList as List<*>, ProPlanFeatureGrid::class.java.classLoader)
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
    }

}
