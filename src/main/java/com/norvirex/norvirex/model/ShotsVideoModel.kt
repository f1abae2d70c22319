/*
 * Describes one shot video entry with its match, ground, team and media details. Gson fills it
 * from snake_case keys, and it is passed between Android components as a Parcel. Every field is
 * nullable and starts at 0 or an empty string, so a key missing from the JSON keeps that default
 * rather than null. View and like totals arrive as strings, not numbers. The Parcel constructor
 * must read the fields in the same order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ShotsVideoModel() : Parcelable {

    @SerializedName("city_id")
    var cityId: Int? = 0

    @SerializedName("city_name")
    var cityName: String? = ""

    @SerializedName("ground_id")
    var groundId: Int? = 0

    @SerializedName("ground_name")
    var groundName: String? = ""

    /**
     * id comes from the "_id" string key and is separate from the numeric matchId.
     */
    @SerializedName("_id")
    var id: String? = ""

    @SerializedName("match_id")
    var matchId: Int? = 0

    @SerializedName("match_overs")
    var matchOvers: Int? = 0

    @SerializedName("match_type_id")
    var matchTypeId: Int? = 0

    @SerializedName("team_a_id")
    var teamAId: Int? = 0

    @SerializedName("team_a_name")
    var teamAName: String? = ""

    @SerializedName("team_b_id")
    var teamBId: Int? = 0

    @SerializedName("team_b_name")
    var teamBName: String? = ""

    @SerializedName("shot_url")
    var shotUrl: String? = ""

    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""

    @SerializedName("total_view")
    var totalView: String? = ""

    @SerializedName("total_like")
    var totalLike: String? = ""

    @SerializedName("share_text")
    var shareText: String? = ""

    /**
     * isLike holds the is_liked value as an Int, so it can be null after parsing or unparcelling.
     */
    @SerializedName("is_liked")
    var isLike: Int? = 0

    @SerializedName("title")
    var title: String? = ""
    @SerializedName("description")
    var description: String? = ""

    /**
     * The nullable Ints go through readValue and a safe cast, so a null written by writeValue
     * comes back as null rather than 0. Strings use readString, which also carries null. The
     * twenty reads match writeToParcel one for one.
     */
    constructor(parcel: Parcel) : this() {
        cityId = parcel.readValue(Int::class.java.classLoader) as? Int
        cityName = parcel.readString()
        groundId = parcel.readValue(Int::class.java.classLoader) as? Int
        groundName = parcel.readString()
        id = parcel.readString()
        matchId = parcel.readValue(Int::class.java.classLoader) as? Int
        matchOvers = parcel.readValue(Int::class.java.classLoader) as? Int
        matchTypeId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamAName = parcel.readString()
        teamBId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamBName = parcel.readString()
        shotUrl = parcel.readString()
        thumbnailUrl = parcel.readString()
        totalView = parcel.readString()
        totalLike = parcel.readString()
        shareText = parcel.readString()
        isLike = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        description = parcel.readString()
    }

    /**
     * writeValue writes a type tag before each Int, or a null marker. That is why the reader must
     * use readValue for those slots and not readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cityId)
        parcel.writeString(cityName)
        parcel.writeValue(groundId)
        parcel.writeString(groundName)
        parcel.writeString(id)
        parcel.writeValue(matchId)
        parcel.writeValue(matchOvers)
        parcel.writeValue(matchTypeId)
        parcel.writeValue(teamAId)
        parcel.writeString(teamAName)
        parcel.writeValue(teamBId)
        parcel.writeString(teamBName)
        parcel.writeString(shotUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(totalView)
        parcel.writeString(totalLike)
        parcel.writeString(shareText)
        parcel.writeValue(isLike)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShotsVideoModel> {
        override fun createFromParcel(parcel: Parcel): ShotsVideoModel {
            return ShotsVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<ShotsVideoModel?> {
            return arrayOfNulls(size)
        }
    }

}
