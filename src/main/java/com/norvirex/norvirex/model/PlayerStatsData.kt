/*
 * Groups a player's info object, a list of StatesModel stats, several display texts, a list of
 * statements and a type, all filled by Gson from the keys in the annotations. The Parcelable path
 * writes the player info first, then the stats list and four texts, and the parcel constructor
 * reads them back in that same sequence. CREATOR routes incoming parcels to that constructor. The
 * defaults (a fresh PlayerDataItem, empty lists and empty strings) give a newly built object no
 * null fields until Gson or a parcel sets them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class PlayerStatsData() : Parcelable {
    @Expose
    @SerializedName(value = "match_count")
    var matchCount: Int = 0

    @Expose
    @SerializedName(value = "player_info")
    var playerInfo: PlayerDataItem? = PlayerDataItem()

    @Expose
    @SerializedName(value = "player_stat")
    var playerStat: List<StatesModel>? = ArrayList()

    @Expose
    @SerializedName(value = "header_text")
    var headerText: String? = ""

    @Expose
    @SerializedName(value = "footer_text")
    var footerText: String? = ""

    @Expose
    @SerializedName(value = "footer_text_1")
    var footerText1: String? = ""

    @Expose
    @SerializedName(value = "button_text")
    var buttonText: String? = ""

    @Expose
    @SerializedName(value = "statements")
    var statements: List<String> = ArrayList()

    @Expose
    @SerializedName(value = "type")
    var type: String? = ""

    constructor(parcel: Parcel) : this() {
        // The PlayerDataItem class loader lets readParcelable find that class's CREATOR; a null
        // written by writeParcelable reads back as null.
        playerInfo = parcel.readParcelable(PlayerDataItem::class.java.classLoader)
        // A null list or string that was written is read back as null, so these fields
        // keep whatever nullability they had before writeToParcel.
        playerStat = parcel.createTypedArrayList(StatesModel.CREATOR)
        // The four texts follow the stats list as header, footer, footer 1, then button, and
        // writeToParcel uses the same sequence.
        headerText = parcel.readString()
        footerText = parcel.readString()
        footerText1 = parcel.readString()
        buttonText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes playerInfo as a nested Parcelable, passing the caller's flags on; it has to stay
        // first because the constructor reads it first.
        parcel.writeParcelable(playerInfo, flags)
        parcel.writeTypedList(playerStat)
        parcel.writeString(headerText)
        parcel.writeString(footerText)
        parcel.writeString(footerText1)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerStatsData> {
        override fun createFromParcel(parcel: Parcel): PlayerStatsData {
            return PlayerStatsData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerStatsData?> {
            return arrayOfNulls(size)
        }
    }


}
