/*
 * Binds MVPPLayerModel rows for a top-performers list, showing either batting figures or a bowling
 * line depending on the adapter-wide isBowler flag, plus a pro tag and a profile photo or
 * placeholder.
 */
package com.norvirex.norvirex.story

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel

/**
 * isBowler is mutable and read on every bind, so changing it only affects rows bound afterwards
 * unless the list is refreshed.
 */
class StoryCenturyFiftyFiferAdapterKt(layoutResId: Int, topPerformersList: List<MVPPLayerModel>, @JvmField var isBowler: Boolean): BaseQuickAdapter<MVPPLayerModel, BaseViewHolder>(layoutResId, topPerformersList) {
    override fun convert(holder: BaseViewHolder, mvppLayer: MVPPLayerModel) {
        holder.setText(R.id.tvPlayerName, mvppLayer.name)
        holder.setText(R.id.tvTeamName, mvppLayer.teamName)
        // Batters show runs and balls, bowlers show a single bowling figures line
        if (!isBowler) {
            holder.setGone(R.id.tvBowlingStats, false)
            holder.setGone(R.id.tvRuns, true)
            holder.setGone(R.id.tvBalls, true)
            // Balls are wrapped in parentheses, so 45 balls reads "(45)".
            holder.setText(R.id.tvBalls, "(" + mvppLayer.balls + ")")
            holder.setText(R.id.tvRuns, mvppLayer.runs)
        } else {
            holder.setGone(R.id.tvBowlingStats, true)
            holder.setGone(R.id.tvRuns, false)
            holder.setGone(R.id.tvBalls, false)
            holder.setText(R.id.tvBowlingStats, getBowlingStats(mvppLayer))
        }
        // The pro tag is visible only when isPlayerPro equals 1.
        holder.setGone(R.id.ivProTag, mvppLayer.isPlayerPro == 1)
        val imageView = holder.getView<SquaredImageView>(R.id.img_player)
        if (Utils.isEmptyString(mvppLayer.profilePhoto)) {
            imageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, mvppLayer.profilePhoto, imageView, true, true, -1, false, null, "s","user_profile/")
        }
    }

    /**
     * Joins overs, maidens, runs and wickets with dashes, e.g. 4 overs, 1 maiden, 22 runs and 3
     * wickets give "4-1-22-3".
     */
    fun getBowlingStats(player: MVPPLayerModel): String {
        return "${player.overs}-${player.maiden}-${player.runs}-${player.wickets}"
    }

}
