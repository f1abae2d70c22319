/*
 * Wraps one row of a search result list, either a header or a player, tournament, team or match
 * entry, as chosen by itemType using the TYPE_ constants in the companion. As a MultiItemEntity it
 * lets an adapter pick a layout from getItemType, and as a Parcelable its write and read order
 * must agree field for field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchMultiItemModel : Parcelable, MultiItemEntity {
    var text: String? = null
    var type: String? = ""
    /**
     * Defaults to 0, which matches none of the TYPE_ constants until setItemType is called.
     */
    private var itemType: Int = 0
    var player: Player? = null
    var tournament: TournamentModel? = null
    var team: Team? = null
    var multipleMatchItem: MultipleMatchItem? = null

    override fun getItemType(): Int {
        return itemType
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    constructor()

    /**
     * Produces a header row with TYPE_HEADER and an empty type; text stays null.
     */
    constructor(cities: String, locationText: String) {
        type = ""
        setItemType(TYPE_HEADER)
    }


    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        type = parcel.readString()!!
        itemType = parcel.readInt()
        player = parcel.readParcelable(Player::class.java.classLoader)
        tournament = parcel.readParcelable(TournamentModel::class.java.classLoader)
        team = parcel.readParcelable(Team::class.java.classLoader)
        // MultipleMatchItem travels as a Serializable while the other nested models travel as
        // Parcelables, so its type must remain Serializable to be written here.
        multipleMatchItem = parcel.readSerializable() as MultipleMatchItem?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeInt(itemType)
        parcel.writeParcelable(player, flags)
        parcel.writeParcelable(tournament, flags)
        parcel.writeParcelable(team, flags)
        parcel.writeSerializable(multipleMatchItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchMultiItemModel> {
        const val  TYPE_HEADER = 1
        const val  TYPE_PLAYER = 2
        const val  TYPE_TOURNAMENT = 3
        const val  TYPE_MATCHES = 4
        const val  TYPE_TEAM = 5
        const val  TYPE_SEE_ALL = 6



        override fun createFromParcel(parcel: Parcel): SearchMultiItemModel {
            return SearchMultiItemModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchMultiItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
