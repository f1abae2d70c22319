/*
 * Holds one match-service record, such as a ground or an official with a rating and a comment.
 * Gson fills it from JSON, and the Parcel constructor and writeToParcel copy its thirteen nullable
 * fields in one shared order. MatchServices carries a list of these records through its own parcel
 * list.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Id fields start at -1 and keep that value when the JSON lacks their key, since Gson keeps the
 * values set by the no-arg constructor.
 */
class MatchServicesData() : Parcelable {
    @SerializedName("ground_id")
    @Expose
    var groundId: Int? = -1

    @SerializedName("media")
    @Expose
    var media: String? = ""

    @SerializedName("match_official_id")
    @Expose
    var matchOfficialId: Int? = -1

    @SerializedName("country_id")
    @Expose
    var countryId: Int? = -1

    @SerializedName("match_service_type")
    @Expose
    var matchServiceType: Int? = -1

    @SerializedName("match_service_type_name")
    @Expose
    var matchServiceTypeName: String? = ""

    @SerializedName("header_title")
    @Expose
    var headerTitle: String? = ""

    /**
     * Gson fills name from either name or ground_name. If both keys appear, the one processed last
     * wins.
     */
    @SerializedName(value = "name", alternate = ["ground_name"])
    @Expose
    var name: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("service_id")
    @Expose
    var serviceId: Int? = -1

    @SerializedName("rating_id")
    @Expose
    var ratingId: Int? = -1

    @SerializedName("rating")
    @Expose
    var rating: Float? = 0f

    @SerializedName("comment")
    @Expose
    var comment: String? = ""


    /**
     * Reads the values in writeToParcel's order, which differs from the declaration order:
     * matchOfficialId comes second and media third. The tag stored with each value decides its
     * boxed type, so each cast must match what that slot held, and the class loader argument is
     * ignored for strings and numbers.
     */
    constructor(parcel: Parcel) : this() {
        groundId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchOfficialId = parcel.readValue(Int::class.java.classLoader) as Int?
        media = parcel.readValue(Int::class.java.classLoader) as String?
        countryId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchServiceType = parcel.readValue(Int::class.java.classLoader) as Int?
        matchServiceTypeName = parcel.readValue(String::class.java.classLoader) as String?
        headerTitle = parcel.readValue(String::class.java.classLoader) as String?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        serviceId = parcel.readValue(Int::class.java.classLoader) as Int?
        ratingId = parcel.readValue(Int::class.java.classLoader) as Int?
        rating = parcel.readValue(Int::class.java.classLoader) as Float?
        comment = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Keep this order in step with the Parcel constructor. Swapping two writes of different types
     * makes the matching cast throw at runtime. Swapping two of the same type, such as groundId
     * and matchOfficialId, silently exchanges their values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(groundId)
        dest.writeValue(matchOfficialId)
        dest.writeValue(media)
        dest.writeValue(countryId)
        dest.writeValue(matchServiceType)
        dest.writeValue(matchServiceTypeName)
        dest.writeValue(headerTitle)
        dest.writeValue(name)
        dest.writeValue(profilePhoto)
        dest.writeValue(serviceId)
        dest.writeValue(ratingId)
        dest.writeValue(rating)
        dest.writeValue(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object named CREATOR becomes the static field that the framework uses to
     * rebuild records from a Parcel, including the entries of MatchServices.data.
     */
    companion object CREATOR : Parcelable.Creator<MatchServicesData> {
        override fun createFromParcel(parcel: Parcel): MatchServicesData {
            return MatchServicesData(parcel)
        }

        override fun newArray(size: Int): Array<MatchServicesData?> {
            return arrayOfNulls(size)
        }
    }


}
