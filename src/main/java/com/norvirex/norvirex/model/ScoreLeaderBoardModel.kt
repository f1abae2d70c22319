/*
 * Represents one leaderboard row parsed by Gson, including a nested list of detail entries, and
 * implements Parcelable so it can travel in Intents or Bundles. Scalar fields go through
 * writeValue/readValue with nullable casts, and writeList writes the detail list last. The Parcel
 * constructor must read in the same order that writeToParcel writes.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScoreLeaderBoardModel() : Parcelable {

    @SerializedName("user_id")
    @Expose
    var userId: Int? = -1

    @SerializedName("score_id")
    @Expose
    var scoreId: Int? = -1

    /**
     * The JSON key name maps to scoreName, not to a field called name.
     */
    @SerializedName("name")
    @Expose
    var scoreName: String? = ""

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = ""

    @SerializedName("html")
    @Expose
    var html: String? = ""

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = -1

    @SerializedName("city_name")
    @Expose
    var cityName: String? = ""

    /**
     * Gson fills these String? fields from JSON strings and also turns a JSON number, such as
     * 87.5, into its text "87.5".
     */
    @SerializedName("score")
    @Expose
    var score: String? = ""

    @SerializedName("sqs_percentage")
    @Expose
    var sqsPercentage: String? = ""
    
    /**
     * Defaults to 0, unlike the -1 used for the ids above.
     */
    @SerializedName("rank")
    @Expose
    var rank: Int? = 0
    
    /**
     * Starts as an empty ArrayList so that the Parcel constructor has a list to read into.
     */
    @SerializedName("detail")
    @Expose
    var detail: List<ScorerLeaderboardDetails>? = ArrayList()

    /**
     * Reads fields in writeToParcel's order. The detail entries are appended into the ArrayList
     * created by the initializer, which is non-null here because this() runs first.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        scoreId = parcel.readValue(Int::class.java.classLoader) as Int?
        scoreName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        html = parcel.readValue(String::class.java.classLoader) as String?
        cityId = parcel.readValue(Int::class.java.classLoader) as Int?
        cityName = parcel.readValue(String::class.java.classLoader) as String?
        score = parcel.readValue(String::class.java.classLoader) as String?
        sqsPercentage = parcel.readValue(String::class.java.classLoader) as String?
        rank = parcel.readValue(Int::class.java.classLoader) as Int?
        detail?.let { parcel.readList(it, ScorerLeaderboardDetails::class.java.classLoader) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeValue(scoreId)
        parcel.writeValue(scoreName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(html)
        parcel.writeValue(cityId)
        parcel.writeValue(cityName)
        parcel.writeValue(score)
        parcel.writeValue(sqsPercentage)
        parcel.writeValue(rank)
        // A null detail is written with a negative length, which readList treats as no entries, so
        // it comes back as an empty list.
        parcel.writeList(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because it is a named companion, CREATOR is the static field Android uses to rebuild rows
     * from a Parcel and to size typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<ScoreLeaderBoardModel> {
        override fun createFromParcel(parcel: Parcel): ScoreLeaderBoardModel {
            return ScoreLeaderBoardModel(parcel)
        }

        override fun newArray(size: Int): Array<ScoreLeaderBoardModel?> {
            return arrayOfNulls(size)
        }
    }
}
