/*
 * Carries a marketplace listing's fields, including category, plan and contact user, as a mutable
 * Parcelable that can cross Android component boundaries. writeToParcel flattens the fields in a
 * fixed order. CREATOR rebuilds an object through the Parcel constructor, which reads that same
 * order. The Int fields go through writeValue and readValue so that null survives. The string
 * fields go through writeString and readString.
 */
package com.norvirex.norvirex.api.request

import android.os.Parcel
import android.os.Parcelable

class AddMarketPlaceDateRequestKt() : Parcelable {
    var marketPlaceId: Int? = -1
    var categoryId: Int? = 0
    var planId: Int? = -1
    var subCategoryId: String? = ""
    var title: String? = ""
    var description: String? = ""
    var price: String? = ""
    var tags: String? = ""
    var cityIds: String? = ""
    var contactType: String? = ""
    var countryCode: String? = ""
    var mobile: String? = ""
    var email: String? = ""
    var website: String? = ""
    var currencySymbol: String? = ""
    var actionButtonName: String? = ""
    var isPublish: Int? = 0
    var isDraft: Int? = 0
    var contactUserId: Int? = 0

    /**
     * Field order and read method must match writeToParcel line for line. For example, moving
     * categoryId after planId would swap their values on the receiving side without any error.
     * Every default above is replaced here, possibly by null.
     */
    constructor(parcel: Parcel) : this() {
        marketPlaceId = parcel.readValue(Int::class.java.classLoader) as? Int
        categoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        planId = parcel.readValue(Int::class.java.classLoader) as? Int
        subCategoryId = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        price = parcel.readString()
        tags = parcel.readString()
        cityIds = parcel.readString()
        contactType = parcel.readString()
        countryCode = parcel.readString()
        mobile = parcel.readString()
        email = parcel.readString()
        website = parcel.readString()
        currencySymbol = parcel.readString()
        actionButtonName = parcel.readString()
        isPublish = parcel.readValue(Int::class.java.classLoader) as? Int
        isDraft = parcel.readValue(Int::class.java.classLoader) as? Int
        // contactUserId is the last value written, so it must stay the last value read.
        contactUserId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * flags is unused. Each nullable Int is written with a type tag, so a null comes back as null
     * rather than as zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(marketPlaceId)
        parcel.writeValue(categoryId)
        parcel.writeValue(planId)
        parcel.writeString(subCategoryId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(price)
        parcel.writeString(tags)
        parcel.writeString(cityIds)
        parcel.writeString(contactType)
        parcel.writeString(countryCode)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeString(currencySymbol)
        parcel.writeString(actionButtonName)
        parcel.writeValue(isPublish)
        parcel.writeValue(isDraft)
        parcel.writeValue(contactUserId)
    }

    override fun toString(): String {
        return "AddMarketPlaceDateRequestKt(marketPlaceId=" + marketPlaceId + ", categoryId=" + categoryId + ", planId=" +
                planId + ", subCategoryId=" + subCategoryId + ", title=" + title + ", description=" + description +
                ", price=" + price + ", tags=" + tags + ", cityIds=" + cityIds + ", contactType=" + contactType +
                ", countryCode=" + countryCode + ", mobile=" + mobile + ", email=" + email + ", website=" + website +
                ", currencySymbol=" + currencySymbol + ", actionButtonName=" + actionButtonName + ", isPublish=" +
                isPublish + ", isDraft=" + isDraft + ")"
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the CREATOR name when unparceling. newArray returns an
     * array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<AddMarketPlaceDateRequestKt> {
        override fun createFromParcel(parcel: Parcel): AddMarketPlaceDateRequestKt {
            return AddMarketPlaceDateRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<AddMarketPlaceDateRequestKt?> {
            return arrayOfNulls(size)
        }
    }
}
