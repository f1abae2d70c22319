/*
 * Binds one top-batter card: photo, name with a pro badge, team name in brackets, runs and balls,
 * fours and sixes, and the most productive shot. Clicks on the wagon-wheel icon are passed to the
 * adapter's item-child click listener.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TopBatsman

class PastMatchTopBattersAdapter(layoutResId: Int, val itemPlayer: List<TopBatsman>) :
    BaseQuickAdapter<TopBatsman, BaseViewHolder>(layoutResId, itemPlayer) {
    override fun convert(helper: BaseViewHolder, player: TopBatsman) {
        val ivPlayer = helper.getView<ImageView>(R.id.ivPlayer)
        // Only a null photo falls back to the default image.
        if (player.profilePhoto == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(
                mContext,
                player.profilePhoto,
                ivPlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        }
        helper.addOnClickListener(R.id.ivWagonWheel)
        helper.setText(R.id.tvPlayerName, player.playerName)
        helper.setText(R.id.tvTeamName, "(" + player.teamName + ")")
        val tvPlayerName = helper.getView<TextView>(R.id.tvPlayerName)
        // Passing 0 when the player is not pro clears a badge left on a recycled view.
        tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (player.isPlayerPro == 1) R.drawable.pro_badge_green_without_shadow else 0,
            0
        )
        // For totalRuns 45 and balls 30 the text is "45 (30)", and "45" is passed with the
        // win_team colour to Utils.getSpanTextSingle.
        helper.setText(R.id.tvRunsBalls,Utils.getSpanTextSingle(mContext,
            "${player.totalRuns} (${player.balls})",
            "${player.totalRuns}",ContextCompat.getColor(mContext,R.color.win_team),1f))
        // For 4 fours and 2 sixes this reads "4 Fours", the center_point string, then "2 Sixes";
        // the words Fours and Sixes are fixed English text.
        helper.setText(R.id.tvFoursSixes,"${player.fours} Fours ${mContext.getString(R.string.center_point)} ${player.sixes} Sixes")
        helper.setText(
            R.id.tvMostProductiveShot,
            Utils.getSpanTextSingle(mContext,mContext.getString(R.string.productive_shot_colon,
                player.mostProductiveShot),"${player.mostProductiveShot}",
                ContextCompat.getColor(mContext,R.color.win_team),1f)
        )
    }
}
