/*
 * Holds one card of a home feed, built from a JSON object whose "type" string chooses which of six
 * typed lists gets filled and which item-type code is stored. The JSON constructor parses the
 * card's "data" array into that one list, and getItemType hands the stored code to a multi-item
 * adapter. The Parcel constructor and writeToParcel carry the whole card between components, all
 * six lists included, in one fixed field order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

class YourAppHomeFeed : Parcelable, MultiItemEntity {
    companion object CREATOR : Parcelable.Creator<YourAppHomeFeed> {
        override fun createFromParcel(parcel: Parcel): YourAppHomeFeed {
            return YourAppHomeFeed(parcel)
        }

        override fun newArray(size: Int): Array<YourAppHomeFeed?> {
            return arrayOfNulls(size)
        }

        /**
         * Codes stored in viewItemType and returned by getItemType, one per card kind: matches 1,
         * tournaments 2, leaderboard 3, news 4, gallery 5, child associations 6.
         */
        val TYPE_MATCHES = 1
        val TYPE_TOURNAMENT = 2
        val TYPE_LEADER_BOARD = 3
        val TYPE_NEWS = 4
        val TYPE_GALLERY = 5
        val TYPE_CHILD_ASSOCIATION = 6

    }

    var type: String? = ""
    var cardTitle: String? = ""
    /**
     * The JSON constructor fills at most one of these lists, the one that matches type; the others
     * stay empty but are still written to and read from the Parcel.
     */
    var matchesList: ArrayList<MultipleMatchItem> = arrayListOf()
    var tournamentList: ArrayList<TournamentModel> = arrayListOf()
    var newsList: ArrayList<NewsFeed.News> = arrayListOf()
    var childAssociationList: ArrayList<AssociationModel> = arrayListOf()
    var mediaList: ArrayList<Media> = arrayListOf()
    var leaderBoardList: ArrayList<YourAppFeedLeaderBoardModel> = arrayListOf()
    var isViewAll: Boolean = false
    /**
     * Stays 0, which matches none of the TYPE_ codes, unless a branch of the JSON constructor
     * finds a non-empty data array.
     */
    var viewItemType: Int = 0


    /**
     * The Parcel constructor delegates here, so every list already exists before readList appends
     * into it.
     */
    constructor()

    /**
     * Reads in the same order writeToParcel writes: type, title, view-all flag, item type, then
     * the matches, tournaments, news, child associations, media and leaderboard lists.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        cardTitle = parcel.readString()
        // The cast to non-null Boolean holds because writeToParcel always writes isViewAll, a
        // non-null Boolean, with writeValue.
        isViewAll = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        viewItemType = parcel.readInt()
        parcel.readList(matchesList, MultipleMatchItem::class.java.classLoader)
        parcel.readList(tournamentList, TournamentModel::class.java.classLoader)
        parcel.readList(newsList, NewsFeed.News::class.java.classLoader)
        // Gson parses the JSON array text written by writeToParcel, so an empty list comes back as
        // an empty ArrayList rather than null.
        childAssociationList = Gson().fromJson(parcel.readString(), object : TypeToken<ArrayList<AssociationModel>>() {}.type)
        parcel.readList(mediaList, Media::class.java.classLoader)
        parcel.readList(leaderBoardList, YourAppFeedLeaderBoardModel::class.java.classLoader)
    }

    /**
     * Missing keys do not throw: optString yields "" and optBoolean false, so a card without
     * "type" matches no branch, fills no list and keeps viewItemType 0.
     */
    constructor(jsonObject: JSONObject) {
        type = jsonObject.optString("type")
        cardTitle = jsonObject.optString("title")
        isViewAll = jsonObject.optBoolean("view_all")
        if (type == "matches") {
            try {
                val responseArray = jsonObject.optJSONArray("data")
                var matchList: JSONObject?
                if (responseArray != null && responseArray.length() > 0) {
                    val jsonArrayLength = responseArray.length()
                    for (i in 0 until jsonArrayLength) {
                        // Each element is re-parsed from its string form, so an element that is
                        // not a JSON object throws JSONException, which the catch below logs.
                        // Items added before it stay in the list, but viewItemType is never set;
                        // for example, data [{...}, "x"] leaves one match and item type 0.
                        matchList = JSONObject(responseArray.get(i).toString())
                        val tournament = MultipleMatchItem(matchList)
                        matchesList.add(tournament)
                    }
                    viewItemType = TYPE_MATCHES
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type == "tournaments") {
            try {
                val responseArray = jsonObject.optJSONArray("data")
                var matchList: JSONObject?
                if (responseArray != null && responseArray.length() > 0) {
                    val jsonArrayLength = responseArray.length()
                    for (i in 0 until jsonArrayLength) {
                        matchList = JSONObject(responseArray.get(i).toString())
                        val tournament = TournamentModel(matchList)
                        tournamentList.add(tournament)
                    }
                    viewItemType = TYPE_TOURNAMENT
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type == "leaderboard") {
            // Leaderboard and gallery cards are mapped by Gson straight from the array text, and
            // the result replaces the list object instead of being appended to it.
            val responseArray = jsonObject.optJSONArray("data")
            if (responseArray != null && responseArray.length() > 0) {
                viewItemType = TYPE_LEADER_BOARD
                val gson = Gson()
                val mealListType: Type =
                    object : TypeToken<ArrayList<YourAppFeedLeaderBoardModel?>?>() {}.type
                leaderBoardList = gson.fromJson(
                    responseArray.toString(),
                    mealListType
                )
            }
        } else if (type == "news") {
            try {
                val responseArray = jsonObject.optJSONArray("data")
                var newsJson: JSONObject?
                if (responseArray != null && responseArray.length() > 0) {
                    val jsonArrayLength = responseArray.length()
                    for (i in 0 until jsonArrayLength) {
                        newsJson = JSONObject(responseArray.get(i).toString())
                        val tournament = NewsFeed.News(newsJson, false)
                        newsList.add(tournament)
                    }
                    viewItemType = TYPE_NEWS
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type == "gallery") {
            try {
                val responseArray = jsonObject.optJSONArray("data")
                if (responseArray != null && responseArray.length() > 0) {
                    viewItemType = TYPE_GALLERY
                    val gson = Gson()
                    val mealListType: Type =
                        object : TypeToken<ArrayList<Media?>?>() {}.type
                    mediaList = gson.fromJson(
                        responseArray.toString(),
                        mealListType
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (type == "child_association") {
            try {
                val responseArray = jsonObject.optJSONArray("data")
                var associationList: JSONObject?
                if (responseArray != null && responseArray.length() > 0) {
                    val jsonArrayLength = responseArray.length()
                    for (i in 0 until jsonArrayLength) {
                        associationList = JSONObject(responseArray.get(i).toString())
                        val association = AssociationModel(associationList)
                        childAssociationList.add(association)
                    }
                    viewItemType = TYPE_CHILD_ASSOCIATION
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The adapter reads this value to pick the card's layout; it is 0 when the JSON held no usable
     * data.
     */
    override fun getItemType(): Int = viewItemType

    /**
     * The write order here must match the Parcel constructor exactly, so a new field needs its
     * write and its read at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(cardTitle)
        parcel.writeValue(isViewAll)
        // itemType is the property form of getItemType, so this writes viewItemType.
        parcel.writeInt(itemType)
        parcel.writeList(matchesList)
        parcel.writeList(tournamentList)
        parcel.writeList(newsList)
        // AssociationModel is no Parcelable, so the child associations go across as a Gson JSON string.
        parcel.writeString(Gson().toJson(childAssociationList))
        parcel.writeList(mediaList)
        parcel.writeList(leaderBoardList)
    }

    override fun describeContents(): Int {
        return 0
    }
}
