/*
 * Binds chat messages to two bubble layouts, right-aligned for the user's own messages and
 * left-aligned for others, chosen by each ChatMessage's item type. For every row, convert sets the
 * text and a time label, then underlines phone, email or web content, then overrides the text and
 * style for deleted messages, and finally dims the row when playerLastChat is marked blocked.
 * playerLastChat is mutable adapter-wide state, so changing it affects every row on its next bind.
 */
package com.norvirex.norvirex.chat.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.model.ChatMessage
import com.norvirex.norvirex.chat.model.ChatUserMessage

class ChatAdapter(private val context: Context, val chatList: List<ChatMessage>, var playerLastChat: ChatUserMessage?) :
    BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>(chatList) {

    /**
     * Maps each item type to its layout; an item whose getItemType returns neither constant has no
     * layout registered here.
     */
    init {
        addItemType(ChatMessage.CHAT_MY_MSG, R.layout.raw_chat_right)
        addItemType(ChatMessage.CHAT_OTHER_MSG, R.layout.raw_chat_left)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessage?) {
        // Both branches set the text and time the same way; only the inflated layout differs.
        // Times from today show as hour and minute with AM/PM, and older ones as day/month.
        if (holder.itemViewType == ChatMessage.CHAT_OTHER_MSG) {
            holder.setText(R.id.tvMsg, item?.text)
            if (Utils.isToday(Utils.getDateMilisecFromString(item?.createdDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                holder.setText(
                    R.id.tvTime,
                    Utils.changeDateformate(item?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
                )
            } else {
                holder.setText(
                    R.id.tvTime,
                    Utils.changeDateformate(item?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM")
                )
            }
        } else if (holder.itemViewType == ChatMessage.CHAT_MY_MSG) {
            holder.setText(R.id.tvMsg, item?.text)

            if (Utils.isToday(Utils.getDateMilisecFromString(item?.createdDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
                holder.setText(
                    R.id.tvTime,
                    Utils.changeDateformate(item?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a")
                )
            } else {
                holder.setText(
                    R.id.tvTime,
                    Utils.changeDateformate(item?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM")
                )
            }
        }
        //mobile number, email or website type
        if (!Utils.isEmptyString(item?.chatMessageType) && (item?.chatMessageType.equals(
                "MOBILE_NUMBER"
            ) || item?.chatMessageType.equals("EMAIL_ADDRESS")
                    || item?.chatMessageType.equals("WEBSITE"))
        ) {
            // Splitting on single spaces decides the branch. A text with at least one space gives
            // two or more pieces and goes to the matching extractor. A single word gives one piece
            // and falls to the last branch, which underlines the whole text.
            val list = item!!.text!!.split(" ")
            val attributeButtonTextView = holder.getView<TextView>(R.id.tvMsg)
            //number
            if (list.size > 1 && item.chatMessageType == "MOBILE_NUMBER") {
                val number = Utils.extractNumberFromString(list)
                val sb = Utils.getSpanTextSingleNormalUnderLine(
                    context,
                    item.text,
                    number,
                    1.0f
                )
                attributeButtonTextView.text = sb
                //email
            } else if (list.size > 1 && item.chatMessageType == "EMAIL_ADDRESS") {
                val email = Utils.getStringEmailAddress(list)
                val sb = Utils.getSpanTextSingleNormalUnderLine(
                    context,
                    item.text,
                    email,
                    1.0f
                )
                attributeButtonTextView.text = sb
                // web url
            } else if (list.size > 1 && item.chatMessageType == "WEBSITE") {
                val website = Utils.getStringWebUrl(list)
                val sb = Utils.getSpanTextSingleNormalUnderLine(
                    context,
                    item.text,
                    website,
                    1.0f
                )
                attributeButtonTextView.text = sb
            } else {
                val sb = Utils.getSpanTextSingleNormalUnderLine(
                    context,
                    item.text,
                    item.text,
                    1.0f
                )
                attributeButtonTextView.text = sb
            }
            // This is registered only for these typed messages, so only their taps on the text
            // reach the adapter's child-click listener.
            holder.addOnClickListener(R.id.tvMsg)
        }

        // This runs after the span step, so a deleted message's text replaces any underlined span.
        // Both branches set the font and color because recycled view holders keep the previous
        // row's styling.
        if (item?.isDeleted == 1) {
            holder.setText(R.id.tvMsg, mContext.getString(R.string.msg_deleted))
            holder.setTextColor(R.id.tvMsg, ContextCompat.getColor(mContext, R.color.color_72797f))
            Utils.setTypeFace(
                mContext,
                holder.getView(R.id.tvMsg),
                mContext.getString(R.string.font_sourcesans_pro_italic)
            )
        } else {
            Utils.setTypeFace(
                mContext,
                holder.getView(R.id.tvMsg),
                mContext.getString(R.string.font_sourcesans_pro_regular)
            )
            holder.setTextColor(R.id.tvMsg, ContextCompat.getColor(mContext, R.color.dark_black_text))
        }

        // Alpha is reset to 1 in the else branch for the same recycling reason.
        if (playerLastChat?.isBlock == 1) {
            holder.setAlpha(R.id.tvMsg,0.5f)
            holder.setAlpha(R.id.tvTime,0.5f)
        }else{
            holder.setAlpha(R.id.tvMsg,1f)
            holder.setAlpha(R.id.tvTime,1f)
        }

    }
}
