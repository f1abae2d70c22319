/*
 * Model for one row of the conversation list, filled by Gson from server JSON and passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field must change both together, or
 * later fields receive the wrong values.
 */
package com.norvirex.norvirex.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ChatUserMessage() :Parcelable {

    @SerializedName("conversation_id")
    var conversationId: Long?=0

    /**
     * The JSON key is modified_date although the property is named createdDate; the list adapter
     * shows this value as the row's time.
     */
    @SerializedName("modified_date")
    var createdDate: String?=""

    @SerializedName("from_id")
    var fromId: Int?=0

    @SerializedName("_id")
    var id: String?=""

    @SerializedName("is_deleted")
    var isDeleted: Int?=0

    @SerializedName("is_read")
    var isRead: Int?=0

    @SerializedName("name")
    var name: String?=""

    @SerializedName("player_id")
    var playerId: Int?=0

    @SerializedName("profile_photo")
    var profilePhoto: String?=""

    @SerializedName("text")
    var text: String?=""

    @SerializedName("to_id")
    var toId: Int?=0

    @SerializedName("total_unread")
    var totalUnread: Int?=0

    @SerializedName("is_accept_by_opponent")
    var isAcceptByOpponent: Int?=0

    @SerializedName("is_accept")
    var isAccept: Int?=0

    @SerializedName("is_block")
    var isBlock: Int?=0

    @SerializedName("is_block_by_opponent")
    var isBlockByOpponent: Int?=0

    @SerializedName("is_verified")
    var isVerified: Int?=0

    /**
     * writeValue stores a type tag before each value, so a null written for a nullable number
     * reads back as null. The as? casts yield null instead of throwing if a stored value has a
     * different type.
     */
    constructor(parcel: Parcel) : this() {
        conversationId = parcel.readValue(Int::class.java.classLoader) as? Long
        createdDate = parcel.readString()
        fromId = parcel.readValue(Int::class.java.classLoader) as? Int
        id = parcel.readString()
        isDeleted = parcel.readValue(Int::class.java.classLoader) as? Int
        isRead = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        playerId = parcel.readValue(Int::class.java.classLoader) as? Int
        profilePhoto = parcel.readString()
        text = parcel.readString()
        toId = parcel.readValue(Int::class.java.classLoader) as? Int
        totalUnread = parcel.readValue(Int::class.java.classLoader) as? Int
        isAccept = parcel.readValue(Int::class.java.classLoader) as? Int
        isAcceptByOpponent = parcel.readValue(Int::class.java.classLoader) as? Int
        isBlock = parcel.readValue(Int::class.java.classLoader) as? Int
        isBlockByOpponent = parcel.readValue(Int::class.java.classLoader) as? Int
        isVerified = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(conversationId)
        parcel.writeString(createdDate)
        parcel.writeValue(fromId)
        parcel.writeString(id)
        parcel.writeValue(isDeleted)
        parcel.writeValue(isRead)
        parcel.writeString(name)
        parcel.writeValue(playerId)
        parcel.writeString(profilePhoto)
        parcel.writeString(text)
        parcel.writeValue(toId)
        parcel.writeValue(totalUnread)
        parcel.writeValue(isAccept)
        parcel.writeValue(isAcceptByOpponent)
        parcel.writeValue(isBlock)
        parcel.writeValue(isBlockByOpponent)
        parcel.writeValue(isVerified)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object, and naming the
     * companion CREATOR supplies it. newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ChatUserMessage> {
        override fun createFromParcel(parcel: Parcel): ChatUserMessage {
            return ChatUserMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatUserMessage?> {
            return arrayOfNulls(size)
        }
    }
}
