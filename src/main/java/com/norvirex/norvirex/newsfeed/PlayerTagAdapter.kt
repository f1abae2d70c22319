/*
 * Binds each UserMention row, setting name and city text and then the avatar. The avatar is loaded
 * from its URL, or set to a local placeholder drawable when the avatar string is empty.
 */
package com.norvirex.norvirex.newsfeed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.UserMention

/**
 * This adapter shows tagged players with their name, city and picture
 */
class PlayerTagAdapter(layoutResId: Int, data: MutableList<UserMention>) : BaseQuickAdapter<UserMention, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: UserMention) {

        holder.setText(R.id.tvPlayerName, item.displayName)
        holder.setText(R.id.tvCityName, item.cityName)
        // load image
        val ivPlayer = holder.getView<CircleImageView>(R.id.ivPlayer)
        // With an empty avatar the URL loader is skipped. Each branch sets an image, so a recycled
        // row does not keep the previous player's picture.
        if (Utils.isEmptyString(item.avatar)) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            val placeholder = "m"
            // The "m" placeholder value and "user_profile/" path are passed to
            // Utils.setImageFromUrl as they stand.
            Utils.setImageFromUrl(
                mContext, item.avatar, ivPlayer,
                true,
                true,
                -1,
                false,
                null,
                placeholder,
                "user_profile/"
            )
        }
    }
}
