/*
 * Binds one conversation summary per row: user name, profile photo, last message, time label,
 * unread count and block state. Blocked conversations show an unblock control and draw the name,
 * message, photo and time at half opacity. The unblock view and the photo both forward taps as
 * child clicks.
 */
package com.norvirex.norvirex.chat.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.model.ChatUserMessage

class ChatUserListAdapter(layoutResId:Int, data: ArrayList<ChatUserMessage>) :
    BaseQuickAdapter<ChatUserMessage, BaseViewHolder>(layoutResId,data) {

    override fun convert(holder: BaseViewHolder, user: ChatUserMessage?) {
        holder.setText(R.id.tvUserName, user?.name)

        Utils.setImageFromUrl(
            mContext,
            user?.profilePhoto,
            holder.getView<ImageView>(R.id.imgUserIcon),
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        // Newlines become spaces so a multi-line last message reads as one line in the preview.
        val lastMsg = user?.text?.replace("\n", " ")

        holder.setText(R.id.tvLastMsg, lastMsg)
        if (Utils.isToday(Utils.getDateMilisecFromString(user?.createdDate, "yyyy-MM-dd'T'HH:mm:ss"))) {
            holder.setText(R.id.tvDateTime, Utils.changeDateformate(user?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm a"))
        }else{
            holder.setText(R.id.tvDateTime, Utils.changeDateformate(user?.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM"))
        }

        // totalUnread must be non-null here. When there are unread messages, setGone(..., true)
        // makes the count visible and the last message turns semibold. When the count is zero, the
        // count view is GONE and the font returns to regular.
        if (user?.totalUnread!! > 0) {
            holder.setText(R.id.tvCount, user?.totalUnread.toString())
            //use gone to display
            holder.setGone(R.id.tvCount,true)


            Utils.setTypeFace(mContext,holder.getView(R.id.tvLastMsg),mContext.getString(R.string.font_sourcesans_pro_semibold))
        } else {
            //use gone to hide
            holder.setGone(R.id.tvCount,false)
            Utils.setTypeFace(mContext,holder.getView(R.id.tvLastMsg),mContext.getString(R.string.font_sourcesans_pro_regular))
        }
        // setVisible hides with INVISIBLE, so the unblock view keeps its space even for unblocked
        // users.
        holder.setVisible(R.id.tvUnblock,user!!.isBlock==1)
        holder.addOnClickListener(R.id.tvUnblock)
        holder.addOnClickListener(R.id.imgUserIcon)
        if (user.isBlock != 1) {
            holder.setAlpha(R.id.tvUserName, 1f)
            holder.setAlpha(R.id.tvLastMsg, 1f)
            holder.setAlpha(R.id.imgUserIcon,1f)
            holder.setAlpha(R.id.tvDateTime,1f)
        }else{
            holder.setAlpha(R.id.tvUserName, 0.5f)
            holder.setAlpha(R.id.tvLastMsg, 0.5f)
            holder.setAlpha(R.id.imgUserIcon,0.5f)
            holder.setAlpha(R.id.tvDateTime,0.5f)
        }
    }
}
