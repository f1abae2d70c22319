/*
 * Holds a job post's fields as a mutable Parcelable, so the post can be filled in one field at a
 * time and passed between Android components. writeToParcel flattens the fields in a fixed order.
 * CREATOR rebuilds an object through the Parcel constructor, which reads the fields back in that
 * same order. The nullable Int fields and noOfPositions use writeValue and readValue. The other
 * strings use writeString and readString.
 */
package com.norvirex.norvirex.api.request

import android.os.Parcel
import android.os.Parcelable

class AddJobPostDataRequestKt() : Parcelable {
    var updateId: Int? = 0
    var planId: Int? = -1
    var noOfPositions: String? = ""
    var jobSubTypeMasterId: String? = ""
    var title: String? = ""
    var description: String? = ""
    var qualifications: String? = ""
    var experience: String? = ""
    var salary: String? = ""
    var salaryUnit: String? = ""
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

    /**
     * Each read must match writeToParcel in order and in method. If two lines are swapped, one
     * field's value silently lands in another, or the rest of the stream is misread. Every field
     * is overwritten here, so the defaults above only apply to objects built with the no-argument
     * constructor.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns what writeValue stored, including null. If the stored value is not an
        // Int, the safe cast as? Int gives null instead of throwing.
        updateId = parcel.readValue(Int::class.java.classLoader) as? Int
        planId = parcel.readValue(Int::class.java.classLoader) as? Int
        // noOfPositions is written with writeValue, so it must be read with readValue, which also
        // consumes the type tag. readString would misread it.
        noOfPositions = parcel.readValue(String::class.java.classLoader) as? String
        jobSubTypeMasterId = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        qualifications = parcel.readString()
        experience = parcel.readString()
        salary = parcel.readString()
        salaryUnit = parcel.readString()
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
    }

    /**
     * flags is ignored. This order defines the layout that the Parcel constructor relies on, so a
     * new field must go at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(updateId)
        parcel.writeValue(planId)
        parcel.writeValue(noOfPositions)
        parcel.writeString(jobSubTypeMasterId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(qualifications)
        parcel.writeString(experience)
        parcel.writeString(salary)
        parcel.writeString(salaryUnit)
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
    }

    override fun toString(): String {
        return "AddJobPostDataRequestKt(updateId=" + updateId + ", planId=" + planId + ", noOfPositions=" +
                noOfPositions + ", jobSubTypeMasterId=" + jobSubTypeMasterId + ", title=" + title + ", description=" +
                description + ", qualifications=" + qualifications + ", experience=" + experience + ", salary=" +
                salary + ", salaryUnit=" + salaryUnit + ", tags=" + tags + ", cityIds=" + cityIds + ", contactType=" +
                contactType + ", countryCode=" + countryCode + ", mobile=" + mobile + ", email=" + email +
                ", website=" + website + ", currencySymbol=" + currencySymbol + ", actionButtonName=" +
                actionButtonName + ", isPublish=" + isPublish + ", isDraft=" + isDraft + ")"
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the CREATOR name when it rebuilds instances. newArray only
     * allocates a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AddJobPostDataRequestKt> {
        override fun createFromParcel(parcel: Parcel): AddJobPostDataRequestKt {
            return AddJobPostDataRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<AddJobPostDataRequestKt?> {
            return arrayOfNulls(size)
        }
    }
}
