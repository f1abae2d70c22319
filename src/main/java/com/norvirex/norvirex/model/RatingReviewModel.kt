/*
 * Holds either a rating summary or a single review with at most one reply, built from JSON by one
 * of two constructors and passed between components as a Parcelable. The one-argument JSON
 * constructor fills only rating, ratingCount and color, while the two-argument one fills the
 * review fields and, for a review, a nested reply parsed the same way. writeToParcel and the
 * Parcel constructor share one field order, and the nested reply is carried inside the same
 * Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.norvirex.android.util.Utils

import org.json.JSONObject

class RatingReviewModel() : Parcelable {

    var matchId: Int? = -1
    var comment: String? = ""
    var isReview: Boolean? = false
    var rating: Int? = null
    var ratingCount: Float? = null
    var color: String? = null
    var ratingId: Int? = null
    var playerId: Int? = null
    var playerName: String? = null
    var profilePhoto: String? = null
    var createdDate: String? = null
    /**
     * Set only for a top-level review whose JSON has a reply_comment object that contains
     * rating_id; otherwise it stays null.
     */
    var replyComment: RatingReviewModel? = null

     constructor(parcel: Parcel) : this() {
        rating = parcel.readValue(Int::class.java.classLoader) as Int
        ratingCount = parcel.readValue(Float::class.java.classLoader) as Float?
        color = parcel.readValue(String::class.java.classLoader) as String?
        ratingId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        playerName = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        comment = parcel.readValue(String::class.java.classLoader) as String?
        createdDate = parcel.readValue(String::class.java.classLoader) as String?
        replyComment = parcel.readValue(RatingReviewModel::class.java.classLoader) as RatingReviewModel?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(rating)
        parcel.writeValue(ratingCount)
        parcel.writeValue(color)
        parcel.writeValue(ratingId)
        parcel.writeValue(matchId)
        parcel.writeValue(playerId)
        parcel.writeValue(playerName)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(comment)
        parcel.writeValue(createdDate)
        // writeValue writes the nested reply as a Parcelable, which runs this method again for it,
        // or writes a null marker when there is no reply.
        parcel.writeValue(replyComment)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(jsonObject: JSONObject) : this() {
        // optInt gives 0 when rating is missing, and optDouble gives NaN when rating_count is
        // missing or not numeric, so ratingCount becomes Float.NaN rather than null.
        rating = jsonObject.optInt("rating")
        ratingCount = jsonObject.optDouble("rating_count").toFloat()
        color = jsonObject.optString("color")
    }

    constructor(jsonObject: JSONObject, isReview: Boolean) : this() {
        this.isReview = isReview
        ratingId = jsonObject.optInt("rating_id")
        matchId = jsonObject.optInt("match_id")
        playerId = jsonObject.optInt("player_id")
        // Missing keys give an empty string from optString and 0 from optInt instead of null.
        playerName = jsonObject.optString("player_name")
        profilePhoto = jsonObject.optString("profile_photo")
        rating = jsonObject.optInt("rating")
        comment = jsonObject.optString("comment")
        // Rewrites created_date from the yyyy-MM-dd'T'HH:mm:ss pattern into dd/MM/yyyy through
        // Utils.changeDateformate.
        createdDate = Utils.changeDateformate(jsonObject.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")

        // The reply is parsed with isReview set to false, so a reply's own reply_comment is never
        // read and nesting stops at one level; a reply object without rating_id is skipped.
        if (isReview && jsonObject.has("reply_comment") && jsonObject.optJSONObject("reply_comment")?.has("rating_id") == true){
            val replyObject=jsonObject.optJSONObject("reply_comment")
            replyComment= RatingReviewModel(replyObject,false)
        }

    }

    companion object CREATOR : Parcelable.Creator<RatingReviewModel> {
        override fun createFromParcel(parcel: Parcel): RatingReviewModel {
            return RatingReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<RatingReviewModel?> {
            return arrayOfNulls(size)
        }
    }



}
