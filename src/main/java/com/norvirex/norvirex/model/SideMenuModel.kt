/*
 * Holds the side menu response, made of a pro configuration and a list of menu options. Gson fills
 * it through the exposed keys, and it is carried between components as a Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SideMenuModel() : Parcelable {
    /**
     * Reads proConfig first and then the list, matching the order writeToParcel uses. menuData is
     * set to a new ArrayList before readList fills it, since readList adds into an existing list.
     */
    constructor(parcel: Parcel) : this() {
        proConfig = parcel.readValue(ProConfig::class.java.classLoader) as ProConfig?
        menuData = ArrayList()
        parcel.readList(menuData!!, SideMenuOptions::class.java.classLoader)
    }

    @SerializedName("pro_config")
    @Expose
    var proConfig: ProConfig? = null

    @SerializedName("menu_data")
    @Expose
    var menuData: ArrayList<SideMenuOptions>? = null

    /**
     * The list is written with writeList, so each SideMenuOptions element must be a type Parcel
     * can write by value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(proConfig)
        dest.writeList(menuData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SideMenuModel> {
        override fun createFromParcel(parcel: Parcel): SideMenuModel {
            return SideMenuModel(parcel)
        }

        override fun newArray(size: Int): Array<SideMenuModel?> {
            return arrayOfNulls(size)
        }
    }
}
