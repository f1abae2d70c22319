/*
 * Holds one comment as Gson parses it from the JSON keys named in each SerializedName, including
 * viewer flags, per-reaction totals, tagged users, a nested reply and reaction entries. It also
 * carries that comment between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Adding, removing or reordering a field therefore means changing both lists
 * together, or later values land in the wrong fields.
 */
package com.norvirex.norvirex.proclub.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.UserMention
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-arg primary constructor lets Gson and the Parcel constructor start from the defaults
 * below. Both lists start empty and proClubReply starts as a fresh ProClubReply rather than null.
 */
class ProClubComment() : Parcelable {

    @SerializedName("_id")
    @Expose
    var id: String? = null
    @SerializedName("comment")
    @Expose
    var comment: String? = null
    @SerializedName("time_ago")
    @Expose
    var timeAgo: String? = null
    @SerializedName("user_id")
    @Expose
    var userId: Int? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null
    /**
     * The flag and count fields are nullable Int, so a key missing from the JSON leaves null
     * rather than 0, and readers of these fields must allow for null.
     */
    @SerializedName("is_player_pro")
    @Expose
    var isPlayerPro: Int? = null
    @SerializedName("is_liked")
    @Expose
    var isLiked: Int? = null
    @SerializedName("is_wellplayed")
    @Expose
    var isWellplayed: Int? = null
    @SerializedName("is_loved")
    @Expose
    var isLoved: Int? = null
    @SerializedName("is_wow")
    @Expose
    var isWow: Int? = null
    @SerializedName("is_respected")
    @Expose
    var isRespected: Int? = null
    @SerializedName("is_sad")
    @Expose
    var isSad: Int? = null
    @SerializedName("total_like")
    @Expose
    var totalLike: Int? = null
    @SerializedName("total_wellplay")
    @Expose
    var totalWellplay: Int? = null
    @SerializedName("total_love")
    @Expose
    var totalLove: Int? = null
    @SerializedName("total_wow")
    @Expose
    var totalWow: Int? = null
    @SerializedName("total_respect")
    @Expose
    var totalRespect: Int? = null
    @SerializedName("total_sad")
    @Expose
    var totalSad: Int? = null
    /**
     * This default must stay non-null, because the Parcel constructor fills this same instance
     * through readList after asserting it with !!.
     */
    @SerializedName("tag_user")
    @Expose
    var tagUser: ArrayList<UserMention>? = ArrayList()
    @SerializedName("total_reactions")
    @Expose
    var totalReaction: Int? = null
    @SerializedName("total_reply")
    @Expose
    var totalReply: Int? = null
    @SerializedName("is_norvirex_official")
    @Expose
    var isNorvirexOfficial: Int? = null
    @SerializedName("is_comment_edited")
    @Expose
    var isCommentEdited: Int? =null
    @SerializedName("reply")
    @Expose
     var proClubReply: ProClubReply? = ProClubReply()
    @SerializedName("my_reaction")
    @Expose
    var myReaction: String? = ""
    @SerializedName("reactions")
    @Expose
    var reactions: ArrayList<TypeValueModel>? = ArrayList()

    constructor(parcel: Parcel) : this() {
        // readValue reads back the type tag that writeValue stored, so null Strings and Ints
        // return as null. Each cast matches the type written at the same position.
        id = parcel.readValue(String::class.java.classLoader) as String?
        comment = parcel.readValue(String::class.java.classLoader) as String?
        timeAgo = parcel.readValue(String::class.java.classLoader) as String?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readValue(String::class.java.classLoader) as String?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        isPlayerPro = parcel.readValue(Int::class.java.classLoader) as Int?
        isLiked = parcel.readValue(Int::class.java.classLoader) as Int?
        isWellplayed = parcel.readValue(Int::class.java.classLoader) as Int?
        isLoved = parcel.readValue(Int::class.java.classLoader) as Int?
        isWow = parcel.readValue(Int::class.java.classLoader) as Int?
        isRespected = parcel.readValue(Int::class.java.classLoader) as Int?
        isSad = parcel.readValue(Int::class.java.classLoader) as Int?
        totalLike = parcel.readValue(Int::class.java.classLoader) as Int?
        totalWellplay = parcel.readValue(Int::class.java.classLoader) as Int?
        totalLove = parcel.readValue(Int::class.java.classLoader) as Int?
        totalWow = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRespect = parcel.readValue(Int::class.java.classLoader) as Int?
        totalSad = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(tagUser!!, UserMention::class.java.classLoader)
        // Scalar reads resume after the list, mirroring the writeValue calls that follow
        // writeList(tagUser).
        totalReaction = parcel.readValue(Int::class.java.classLoader) as Int?
        totalReply = parcel.readValue(Int::class.java.classLoader) as Int?
        isNorvirexOfficial = parcel.readValue(Int::class.java.classLoader) as Int?
        isCommentEdited = parcel.readValue(Int::class.java.classLoader) as Int?
        proClubReply = parcel.readValue(ProClubReply::class.java.classLoader) as ProClubReply?
        myReaction = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(reactions!!, TypeValueModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(comment)
        parcel.writeValue(timeAgo)
        parcel.writeValue(userId)
        parcel.writeValue(name)
        parcel.writeValue(profilePhoto)
        parcel.writeValue(isPlayerPro)
        parcel.writeValue(isLiked)
        parcel.writeValue(isWellplayed)
        parcel.writeValue(isLoved)
        parcel.writeValue(isWow)
        parcel.writeValue(isRespected)
        parcel.writeValue(isSad)
        parcel.writeValue(totalLike)
        parcel.writeValue(totalWellplay)
        parcel.writeValue(totalLove)
        parcel.writeValue(totalWow)
        parcel.writeValue(totalRespect)
        parcel.writeValue(totalSad)
        // The lists use writeList rather than writeValue so that the reader can fill the pre-made
        // lists in place.
        parcel.writeList(tagUser)
        parcel.writeValue(totalReaction)
        parcel.writeValue(totalReply)
        parcel.writeValue(isNorvirexOfficial)
        parcel.writeValue(isCommentEdited)
        parcel.writeValue(proClubReply)
        parcel.writeValue(myReaction)
        parcel.writeList(reactions)
    }

    /**
     * Returning 0 declares no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable unmarshalling looks for a field named CREATOR, which this companion
     * supplies. newArray returns null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ProClubComment> {
        override fun createFromParcel(parcel: Parcel): ProClubComment {
            return ProClubComment(parcel)
        }

        override fun newArray(size: Int): Array<ProClubComment?> {
            return arrayOfNulls(size)
        }
    }

}
