/*
 * Binds each StoryHome to a story avatar row: border colour from isViewed, then icon and label
 * from typeCode, with type 30 also swapping the avatar image.
 */
package com.norvirex.norvirex.story

import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StoryHome

/**
 * Its list is the adapter's data, and convert runs once per bound row.
 */
class StoryAvatarAdapterKt(val listData: MutableList<StoryHome>) : BaseQuickAdapter<StoryHome, BaseViewHolder>(R.layout.raw_story_avatar_view, listData) {

    override fun convert(holder: BaseViewHolder, item: StoryHome) {
        // Only an isViewed of exactly 0 gets the theme accent border; every other value gets the
        // gray divider colour.
        if (item.isViewed == 0) {
            holder.setImageDrawable(R.id.ivBorder, ColorDrawable(mContext.resolveColorAttr(R.attr.colorAccent)))
        } else {
            holder.setImageDrawable(R.id.ivBorder, ColorDrawable(ContextCompat.getColor(mContext, R.color.gray_divider)))
        }

        when {
            // Type 30 also swaps the avatar for the ground booking gradient
            item.typeCode == 30 -> {
                Utils.setImageFromUrl(mContext, "https://media.appcdn.example/android_resources/" + item.icon,
                        holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "")
                holder.setImageResource(R.id.ivAvatar, R.drawable.book_ground_story_gradient)
                holder.setText(R.id.tvStoryType, item.hashCode)
            }
            // Must stay after the 30 case, which is also positive; other positive codes set icon
            // and label but leave the avatar as is.
            item.typeCode > 0 -> {
                Utils.setImageFromUrl(mContext, "https://media.appcdn.example/android_resources/" + item.icon,
                        holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "")
                holder.setText(R.id.tvStoryType, item.hashCode)
            }
            else -> {
                // Zero or negative typeCode names the icon after type, e.g. type "boundary" loads
                // boundary.png labelled "#boundary".
                Utils.setImageFromUrl(mContext, "https://media.appcdn.example/android_resources/" + item.type + ".png",
                        holder.getView(R.id.ivIcon), true, true, -1, false, null, "", "")
                holder.setText(R.id.tvStoryType, "#" + item.type)
            }
        }
    }

}
