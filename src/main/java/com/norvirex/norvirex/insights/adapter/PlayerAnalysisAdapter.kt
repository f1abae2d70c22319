/*
 * Shows top batsmen as avatars, loading the profile photo from a URL or falling back to a default
 * image, and shows a pro tag when isPlayerPro is 1. The row at selectedIndex gets a colored 2dp
 * border and an arrow; every other row gets no border and no arrow.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TopBatsman

class PlayerAnalysisAdapterKt(mContext: Context, layoutResId: Int, data: List<TopBatsman>?) :
    BaseQuickAdapter<TopBatsman, BaseViewHolder>(layoutResId, data) {

    /**
     * Layout position of the highlighted player; convert reads it only while binding, so rows must
     * be rebound after it changes.
     */
    var selectedIndex = 0
    override fun convert(helper: BaseViewHolder, data: TopBatsman) {
        val playerImage = helper.getView<CircleImageView>(R.id.ivPlayer)
        // Only a null photo takes the default image; an empty string is still passed to the URL
        // loader.
        if (data.profilePhoto == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                data.profilePhoto,
                playerImage,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }

        helper.setGone(R.id.ivProTag, data.isPlayerPro != null && data.isPlayerPro == 1)
        if (helper.layoutPosition == selectedIndex) {
            playerImage.borderColor = ContextCompat.getColor(mContext, R.color.win_team)
            // Converts 2dp to pixels for the current screen density before setting the border
            // width.
            playerImage.borderWidth = Utils.convertDp2Pixels(mContext, 2)
            helper.setGone(R.id.ivArrow, true)
        } else {
            playerImage.borderWidth = 0
            helper.setGone(R.id.ivArrow, false)
        }
    }
}
