/*
 * Represents one row of a team standings table mapped by Gson from JSON, and also serves as an
 * item for a multi-type com.chad.library list adapter through MultiItemEntity. Team rows keep the
 * DEFAULT item type. The second constructor or setItemType marks other rows, such as entries that
 * carry challengesData. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class TableTopper() : Parcelable, MultiItemEntity {

    companion object CREATOR : Parcelable.Creator<TableTopper> {
        override fun createFromParcel(parcel: Parcel): TableTopper {
            return TableTopper(parcel)
        }

        override fun newArray(size: Int): Array<TableTopper?> {
            return arrayOfNulls(size)
        }

        /**
         * Item type codes. setItemType accepts any Int, so these are only what callers choose to
         * pass.
         */
        val DEFAULT = 1
        val BANNER_AD=2
        val CHALLANGES=3
    }

    /**
     * Numbers start at 0 and strings start empty. Gson keeps these defaults when a key is absent,
     * since it builds through the no-arg constructor, but an explicit JSON null still sets the
     * field to null.
     */
    @SerializedName("drawn")
    var drawn: Int? = 0

    @SerializedName("is_verified")
    var isVerified: Int? = 0

    @SerializedName("lost")
    var lost: Int? = 0

    @SerializedName("team_name")
    var name: String? = ""

    @SerializedName("nr")
    var nr: Int? = 0

    @SerializedName("rank")
    var rank: Int? = 0

    @SerializedName("since_date")
    var sinceDate: String? = ""

    @SerializedName("team_id")
    var teamId: Int? = 0

    @SerializedName("team_logo")
    var teamLogo: String? = ""

    @SerializedName("tie")
    var tie: Int? = 0

    @SerializedName("percentage")
    var winPercentage:String? =""

    @SerializedName("won")
    var won:Int?=0

    @SerializedName("matches")
    var matches:Int?=0


    /**
     * Not written to the Parcel, so a rebuilt instance always comes back as DEFAULT.
     */
    private var itemType: Int? = DEFAULT

    var challengesData:ChallengesData?=null

    constructor(parcel: Parcel) : this() {
        drawn = parcel.readValue(Int::class.java.classLoader) as? Int
        isVerified = parcel.readValue(Int::class.java.classLoader) as? Int
        lost = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        nr = parcel.readValue(Int::class.java.classLoader) as? Int
        rank = parcel.readValue(Int::class.java.classLoader) as? Int
        sinceDate = parcel.readString()
        teamId = parcel.readValue(Int::class.java.classLoader) as? Int
        teamLogo = parcel.readString()
        tie = parcel.readValue(Int::class.java.classLoader) as? Int
        winPercentage= parcel.readString()
        won = parcel.readValue(Int::class.java.classLoader) as? Int
        matches = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable needs ChallengesData's class loader to create the class whose name
        // writeParcelable stored. A null challengesData is written and read back as null.
        challengesData = parcel.readParcelable(ChallengesData::class.java.classLoader)
    }
    /**
     * In such a row the team fields keep their 0 and empty-string defaults.
     */
    constructor(itemType: Int,challengesData: ChallengesData):this(){
        this.itemType =itemType
        this.challengesData=challengesData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(drawn)
        parcel.writeValue(isVerified)
        parcel.writeValue(lost)
        parcel.writeString(name)
        parcel.writeValue(nr)
        parcel.writeValue(rank)
        parcel.writeString(sinceDate)
        parcel.writeValue(teamId)
        parcel.writeString(teamLogo)
        parcel.writeValue(tie)
        parcel.writeString(winPercentage)
        parcel.writeValue(won)
        parcel.writeValue(matches)
        parcel.writeParcelable(challengesData, flags)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun getItemType(): Int {
        // Cannot throw, since itemType starts at DEFAULT and is only ever assigned non-null Int
        // values.
        return itemType!!
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

}
