/*
 * Gson model for one chat message, with SerializedName mapping the server's snake_case keys to
 * properties. viewItemType is the only value getItemType reports, so it must be set to CHAT_MY_MSG
 * or CHAT_OTHER_MSG before ChatAdapter shows the message. ChatAdapter also reads chatMessageType
 * to decide whether to underline content.
 */
package com.norvirex.norvirex.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class ChatMessage:MultiItemEntity{

    @SerializedName("conversation_id")
    var conversationId: Long?=0

    @SerializedName("created_date")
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

    @SerializedName("profile_photo")
    var profilePhoto: String?=""

    @SerializedName("text")
    var text: String?=""

    @SerializedName("to_id")
    var toId: Int?=0

    // use to add chat type message record either chat from user or other
    var viewItemType = 0

    override fun getItemType(): Int {
        return viewItemType
    }

    var topic: String = ""

    var deviceId: String = ""

    var ipAddress: String = ""

    var chatMessageType: String = "TEXT"

    companion object {
        val CHAT_MY_MSG = 1
        val CHAT_OTHER_MSG = 2
    }
}
