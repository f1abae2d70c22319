/*
 * Lays out player preview cards, each 40% of the screen width, showing the name, the matches
 * played in parentheses and an avatar. The photo is loaded from a URL when present; otherwise a
 * default player image is set.
 */
package com.norvirex.norvirex.insights.adapter

import android.util.DisplayMetrics
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem

class PlayerPreviewAdapterKt(layoutResId: Int, data: ArrayList<PlayerDataItem>) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, playerDataModel: PlayerDataItem) {
        val displayMetrics: DisplayMetrics = mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels
        // The cast requires the item's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        val param: ViewGroup.MarginLayoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Multiplying before dividing keeps integer precision, so a 1080-pixel screen gives
        // 432-pixel cards.
        param.width = (width * 40) / 100
        helper.itemView.layoutParams = param

        helper.setText(R.id.tvPlayerName, playerDataModel.playerName)
        // A lastMatchesPlayed value of 5 shows as "(5)".
        helper.setText(R.id.tvLastMatchPlayed, "(${playerDataModel.lastMatchesPlayed})")

        if (!playerDataModel.profilePhoto.isNullOrEmpty()) {
            val playerImage = helper.getView<CircleImageView>(R.id.imgPlayerIcon)
            Utils.setImageFromUrl(
                mContext,
                playerDataModel.profilePhoto,
                playerImage,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        } else {
            helper.setImageResource(R.id.imgPlayerIcon, R.drawable.default_player)
        }
    }
}
