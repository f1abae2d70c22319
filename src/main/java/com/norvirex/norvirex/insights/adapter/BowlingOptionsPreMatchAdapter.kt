/*
 * Binds one player tile for pre-match bowling options: the profile photo or a placeholder, the
 * name, an optional card tint, and a tick for players in the playing squad.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerDataItem

class BowlingOptionsPreMatchAdapterKt(
    layout: Int,
    data: List<PlayerDataItem>?
) :
    BaseQuickAdapter<PlayerDataItem, BaseViewHolder>(layout, data) {

    companion object {
        @JvmField
        val BALL_WISE_OUT = 1
    }
    override fun convert(holder: BaseViewHolder, playerDataItem: PlayerDataItem) {
        holder.apply {
            val imgProfile = getView<CircleImageView>(R.id.ivPlayerIcon)
            val cvGreyBg = getView<CardView>(R.id.cardView)
            if (!Utils.isEmptyString(playerDataItem.profilePhoto)) {
                Utils.setImageFromUrl(mContext,
                    playerDataItem.profilePhoto,
                    imgProfile,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            } else {
                imgProfile.setImageResource(R.drawable.ic_placeholder_player)
            }
            setText(R.id.tvPlayerName , playerDataItem.playerName)
            // Only a string that passes isValidHex is parsed, since Color.parseColor throws on bad
            // input; otherwise the card keeps whatever background it already had.
            if(Utils.isValidHex(playerDataItem.color)){
                cvGreyBg.setCardBackgroundColor(Color.parseColor(playerDataItem.color))
            }
            // BRVAH's setGone shows the view when the flag is true and sets it GONE otherwise, so
            // the tick appears only when isPlayingSquad is exactly 1.
            setGone(R.id.ivTick, playerDataItem.isPlayingSquad == 1)
        }
    }
}
