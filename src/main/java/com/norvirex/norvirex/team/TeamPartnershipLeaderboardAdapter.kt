/*
 * Binds one batting partnership per TeamPartnershipLeaderboardData row. Each batter's runs and
 * balls are shown as runs(balls), the pair's total uses the same form, and an asterisk marks an
 * unbroken stand. Each player's photo loads from its URL, or falls back to the default_player
 * placeholder when the URL is empty. Tapping either photo opens it full screen.
 */
package com.norvirex.norvirex.team

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData

class TeamPartnershipLeaderboardAdapterKt(layoutResId: Int, itemPlayer: List<TeamPartnershipLeaderboardData>) :
    BaseQuickAdapter<TeamPartnershipLeaderboardData, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(holder: BaseViewHolder, item: TeamPartnershipLeaderboardData) {
        holder.setText(R.id.tvPlayerAName, item.playerAName)
        holder.setText(R.id.tvPlayerBName, item.playerBName)

        holder.setText(R.id.tvPlayerAScore, item.playerARuns.toString() +"(" +item.playerABalls +")")
        holder.setText(R.id.tvPlayerBScore, item.playerBRuns.toString() +"(" +item.playerBBalls +")")

        // total partnership score
        holder.setText(R.id.tvPartnershipScore, item.runs.toString() +"(" +item.balls +")" + (if (item.isBroken == 1) "" else "*"))
        // For example a forWicket of 3 gives "3 Wicket".
        holder.setText(R.id.tvPartnershipWicket, item.forWicket.toString() + " Wicket")

        val imgProfilePlayerA = holder.getView<ImageView>(R.id.imgPlayerA)
        val imgProfilePlayerB = holder.getView<ImageView>(R.id.imgPlayerB)

        // An empty photo passes an empty URL with default_player as the placeholder resource. A
        // present photo passes its URL with -1 in that slot.
        if (Utils.isEmptyString(item.playerAProfilePhoto)) {
            Utils.setImageFromUrl(
                mContext,
                "",
                imgProfilePlayerA,
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "",
                ""
            )
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.playerAProfilePhoto,
                imgProfilePlayerA,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
        // The full-image viewer is wired even when the photo is empty, so it receives the same
        // empty value.
        imgProfilePlayerA.setOnClickListener {
            Utils.showFullImage(mContext,item.playerAProfilePhoto)
        }

        // Player B follows the same empty-photo rule as player A, with the default_player
        // placeholder.
        if (Utils.isEmptyString(item.playerBProfilePhoto)) {
            Utils.setImageFromUrl(
                mContext,
                "",
                imgProfilePlayerB,
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "",
                ""
            )
        } else {
            Utils.setImageFromUrl(
                mContext,
                item.playerBProfilePhoto,
                imgProfilePlayerB,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }
        imgProfilePlayerB.setOnClickListener {
            Utils.showFullImage(mContext,item.playerBProfilePhoto)
        }
    }
}
