/*
 * Holds settings for the t-shirt claim screen: two length limits and nine placeholder strings,
 * filled by Gson from the keys in the annotations and passed between Android components as a
 * Parcelable. writeToParcel and the parcel constructor must handle the eleven values in the same
 * order, because each readValue returns whatever tagged value comes next. Adding a field means
 * adding it at the same position in both methods. Keys missing from the JSON keep the defaults set
 * here, since the no-argument constructor runs before Gson fills the fields.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClaimTshirtScreenSetting() : Parcelable {
    /**
     * The defaults of 12 and 3 apply when these keys are absent. The limits are boxed Ints so they
     * can go through writeValue and readValue like the strings.
     */
    @SerializedName("TSHIRT_NAME_LIMIT")
    @Expose
    var tshirtnamelimit: Int? = 12

    @SerializedName("TSHIRT_NUMBER_LIMIT")
    @Expose
    var tshirtnumberlimit: Int? = 3

    @SerializedName("TSHIRT_NAME_PLACEHOLDER")
    @Expose
    var tshirtnameplaceholder: String? = ""

    @SerializedName("TSHIRT_NUMBER_PLACEHOLDER")
    @Expose
    var tshirtnumberplaceholder: String? = ""

    @SerializedName("STREET_ADDRESS_PLACEHOLDER")
    @Expose
    var streetaddressplaceholder: String? = ""

    @SerializedName("STREET_APARTMENT_PLACEHOLDER")
    @Expose
    var streetApartmentPlaceholder: String? = ""

    @SerializedName("STREET_AREA_PLACEHOLDER")
    @Expose
    var streetAreaPlaceholder: String? = ""

    @SerializedName("PINCODE_PLACEHOLDER")
    @Expose
    var pincodeplaceholder: String? = ""

    @SerializedName("LANDMARK_PLACEHOLDER")
    @Expose
    var landmarkPlaceholder: String? = ""

    @SerializedName("FIRST_NAME_PLACEHOLDER")
    @Expose
    var firstNamePlaceholder: String? = ""

    @SerializedName("LAST_NAME_PLACEHOLDER")
    @Expose
    var lastNamePlaceholder: String? = ""

    constructor(parcel: Parcel) : this() {
        // Reads in the exact order writeToParcel writes: both limits first, then the placeholders
        // from t-shirt name through last name.
        tshirtnamelimit = parcel.readValue(Int::class.java.classLoader) as Int
        tshirtnumberlimit = parcel.readValue(Int::class.java.classLoader) as Int
        tshirtnameplaceholder = parcel.readValue(String::class.java.classLoader) as String
        tshirtnumberplaceholder = parcel.readValue(String::class.java.classLoader) as String
        streetaddressplaceholder = parcel.readValue(String::class.java.classLoader) as String
        streetApartmentPlaceholder = parcel.readValue(String::class.java.classLoader) as String
        streetAreaPlaceholder = parcel.readValue(String::class.java.classLoader) as String
        pincodeplaceholder = parcel.readValue(String::class.java.classLoader) as String
        landmarkPlaceholder = parcel.readValue(String::class.java.classLoader) as String
        firstNamePlaceholder = parcel.readValue(String::class.java.classLoader) as String
        lastNamePlaceholder = parcel.readValue(String::class.java.classLoader) as String
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag ahead of each value, which lets readValue hand it back as
        // Any for the casts in the parcel constructor.
        dest.writeValue(tshirtnamelimit)
        dest.writeValue(tshirtnumberlimit)
        dest.writeValue(tshirtnameplaceholder)
        dest.writeValue(tshirtnumberplaceholder)
        dest.writeValue(streetaddressplaceholder)
        dest.writeValue(streetApartmentPlaceholder)
        dest.writeValue(streetAreaPlaceholder)
        dest.writeValue(pincodeplaceholder)
        dest.writeValue(landmarkPlaceholder)
        dest.writeValue(firstNamePlaceholder)
        dest.writeValue(lastNamePlaceholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what the framework uses to rebuild instances, and
     * createFromParcel simply delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ClaimTshirtScreenSetting> {
        override fun createFromParcel(parcel: Parcel): ClaimTshirtScreenSetting {
            return ClaimTshirtScreenSetting(parcel)
        }

        override fun newArray(size: Int): Array<ClaimTshirtScreenSetting?> {
            return arrayOfNulls(size)
        }
    }

}
