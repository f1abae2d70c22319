/*
 * Holds one challenge record between two players and their teams as nullable fields, filled in one
 * of three ways: by Gson through the serialized names, by the JSONObject constructor, or by the
 * Parcel constructor. The Parcel constructor reads the fields back in the same sequence that
 * writeToParcel writes them, and CREATOR routes Android's unparcelling into that constructor. When
 * the JSONObject constructor builds the record, the created date is reformatted before it is
 * stored, so the stored date is the display form rather than the raw value.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.android.util.Utils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * The empty primary constructor leaves every field null, so Gson and both secondary constructors
 * can fill the fields one by one after construction.
 */
class ChallengesKt() : Parcelable {
    /**
     * Each serialized name must match the payload key exactly, because Gson binds fields by these
     * names rather than by the Kotlin property names.
     */
    @SerializedName("arrange_match_id")
    @Expose
    var arrangeMatchId: Int? = null
    @SerializedName("from_player_id")
    @Expose
    var fromPlayerId: Int? = null
    @SerializedName("to_player_id")
    @Expose
    var toPlayerId: Int? = null
    @SerializedName("sender_team_id")
    @Expose
    var senderTeamId: Int? = null
    @SerializedName("receiver_team_id")
    @Expose
    var receiverTeamId: Int? = null
    @SerializedName("sender_team_name")
    @Expose
    var senderTeamName: String? = null
    @SerializedName("receiver_team_name")
    @Expose
    var receiverTeamName: String? = null
    /**
     * These three flags are kept as Int rather than Boolean, so callers compare numbers; the JSON
     * constructor sets each to 0 when its key is absent.
     */
    @SerializedName("is_accept")
    @Expose
    var isAccept: Int? = null
    @SerializedName("is_reject")
    @Expose
    var isReject: Int? = null
    @SerializedName("is_expire")
    @Expose
    var isExpire: Int? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    @SerializedName("created_date")
    @Expose
    var createdDate: String? = null
    @SerializedName("sender_name")
    @Expose
    var senderName: String? = null
    @SerializedName("receiver_name")
    @Expose
    var receiverName: String? = null
    @SerializedName("sender_mobile")
    @Expose
    var senderMobile: String? = null
    @SerializedName("receiver_mobile")
    @Expose
    var receiverMobile: String? = null
    @SerializedName("sender_photo")
    @Expose
    var senderPhoto: String? = null
    @SerializedName("receiver_photo")
    @Expose
    var receiverPhoto: String? = null
    @SerializedName("sender_team_photo")
    @Expose
    var senderTeamPhoto: String? = null
    @SerializedName("receiver_team_photo")
    @Expose
    var receiverTeamPhoto: String? = null
    @SerializedName("statement")
    @Expose
    var statement: String? = null
    @SerializedName("ago")
    @Expose
    var ago: String? = null
    @SerializedName("mobile")
    @Expose
    var mobile: String? = null
    @SerializedName("logo")
    @Expose
    var logo: String? = null
    @SerializedName("team_name")
    @Expose
    var teamName: String? = null
    @SerializedName("team_a_name")
    @Expose
    var teamNameA: String? = null
    @SerializedName("team_b_name")
    @Expose
    var teamNameB: String? = null
    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null
    /**
     * The team id is a String, while the other ids are Int, so it is read with optString and
     * parcelled as a string value.
     */
    @SerializedName("team_id")
    @Expose
    var teamId: String? = null

    /**
     * Restores a record from a Parcel; every read must stay in the same position as the matching
     * write in writeToParcel, or values land in the wrong fields or fail their casts.
     */
    constructor(`in`: Parcel) : this() {
        // readValue reads back the type tag that writeValue stored, so a null written for a field
        // comes back as null and the nullable cast accepts it.
        arrangeMatchId = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        fromPlayerId = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        toPlayerId = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        senderTeamId = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        receiverTeamId = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        senderTeamName = `in`.readValue(String::class.java.getClassLoader()) as String?
        receiverTeamName = `in`.readValue(String::class.java.getClassLoader()) as String?
        isAccept = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        isReject = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        isExpire = `in`.readValue(Int::class.java.getClassLoader()) as Int?
        status = `in`.readValue(String::class.java.getClassLoader()) as String?
        createdDate = `in`.readValue(String::class.java.getClassLoader()) as String?
        senderName = `in`.readValue(String::class.java.getClassLoader()) as String?
        receiverName = `in`.readValue(String::class.java.getClassLoader()) as String?
        senderMobile = `in`.readValue(String::class.java.getClassLoader()) as String?
        receiverMobile = `in`.readValue(String::class.java.getClassLoader()) as String?
        senderPhoto = `in`.readValue(String::class.java.getClassLoader()) as String?
        receiverPhoto = `in`.readValue(String::class.java.getClassLoader()) as String?
        senderTeamPhoto = `in`.readValue(String::class.java.getClassLoader()) as String?
        receiverTeamPhoto = `in`.readValue(String::class.java.getClassLoader()) as String?
        statement = `in`.readValue(String::class.java.getClassLoader()) as String?
        ago = `in`.readValue(String::class.java.getClassLoader()) as String?
        mobile = `in`.readValue(String::class.java.getClassLoader()) as String?
        logo = `in`.readValue(String::class.java.getClassLoader()) as String?
        teamName = `in`.readValue(String::class.java.getClassLoader()) as String?
        teamNameA = `in`.readValue(String::class.java.getClassLoader()) as String?
        teamNameB = `in`.readValue(String::class.java.getClassLoader()) as String?
        profilePhoto = `in`.readValue(String::class.java.getClassLoader()) as String?
        teamId = `in`.readValue(String::class.java.getClassLoader()) as String?
    }

    /**
     * Unlike the Gson path, this constructor never leaves the Int fields null, because optInt
     * returns 0 for a missing or non-numeric key.
     */
    constructor(dataObject: JSONObject) : this() {
        arrangeMatchId=dataObject.optInt("arrange_match_id")
        fromPlayerId= dataObject.optInt("from_player_id")
        toPlayerId=dataObject.optInt("to_player_id")
        senderTeamId=dataObject.optInt("sender_team_id")
        receiverTeamId=dataObject.optInt("receiver_team_id")
        // optString returns an empty string when the key is missing, so the string fields filled
        // here are normally non-null after this constructor.
        senderTeamName=dataObject.optString("sender_team_name")
        receiverTeamName=dataObject.optString("receiver_team_name")
        isAccept=dataObject.optInt("is_accept")
        isReject=dataObject.optInt("is_reject")
        isExpire=dataObject.optInt("is_expire")
        status=dataObject.optString("status")
        senderName=dataObject.optString("sender_name")
        receiverName=dataObject.optString("receiver_name")
        senderMobile=dataObject.optString("sender_mobile")
        receiverMobile=dataObject.optString("receiver_mobile")
        senderPhoto=dataObject.optString("sender_photo")
        receiverPhoto=dataObject.optString("receiver_photo")
        senderTeamPhoto=dataObject.optString("sender_team_photo")
        receiverTeamPhoto=dataObject.optString("receiver_team_photo")
        statement=dataObject.optString("statement")
        ago=dataObject.optString("ago")
        mobile=dataObject.optString("mobile")
        logo=dataObject.optString("logo")
        teamName=dataObject.optString("team_name")
        teamNameA=dataObject.optString("team_a_name")
        teamNameB=dataObject.optString("team_b_name")
        profilePhoto=dataObject.optString("profile_photo")
        // Utils.changeDateformate is given the ISO-style input pattern with a literal T and a
        // 24-hour clock, and the output pattern day-month-year with a 12-hour clock and AM/PM
        // marker, so createdDate holds the display form rather than the server value.
        createdDate= Utils.changeDateformate(dataObject.optString("created_date"),"yyyy-MM-dd'T'HH:mm:ss","dd-MM-yyyy hh:mm a")
        teamId=dataObject.optString("team_id")
    }

    /**
     * The write sequence here defines the parcel layout; adding, removing or moving a field means
     * making the same change in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(arrangeMatchId)
        dest.writeValue(fromPlayerId)
        dest.writeValue(toPlayerId)
        dest.writeValue(senderTeamId)
        dest.writeValue(receiverTeamId)
        dest.writeValue(senderTeamName)
        dest.writeValue(receiverTeamName)
        dest.writeValue(isAccept)
        dest.writeValue(isReject)
        dest.writeValue(isExpire)
        dest.writeValue(status)
        // createdDate is written straight after status, and the Parcel constructor reads it at
        // that same point, even though the JSON constructor assigns it near its end.
        dest.writeValue(createdDate)
        dest.writeValue(senderName)
        dest.writeValue(receiverName)
        dest.writeValue(senderMobile)
        dest.writeValue(receiverMobile)
        dest.writeValue(senderPhoto)
        dest.writeValue(receiverPhoto)
        dest.writeValue(senderTeamPhoto)
        dest.writeValue(receiverTeamPhoto)
        dest.writeValue(statement)
        dest.writeValue(ago)
        dest.writeValue(mobile)
        dest.writeValue(logo)
        dest.writeValue(teamName)
        dest.writeValue(teamNameA)
        dest.writeValue(teamNameB)
        dest.writeValue(profilePhoto)
        dest.writeValue(teamId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Android looks up CREATOR as a public static field
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengesKt> = object : Parcelable.Creator<ChallengesKt> {
            // Delegates to the Parcel constructor, which fixes the read sequence.
            override fun createFromParcel(`in`: Parcel): ChallengesKt {
                return ChallengesKt(`in`)
            }

            // Gives back an array of the requested size with every slot null, for Android to fill
            // when it unparcels typed arrays.
            override fun newArray(size: Int): Array<ChallengesKt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
