package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TopBatsman

/**
 * Best performers of an inning. A batter row shows runs and balls; a bowler row shows wickets,
 * runs and overs, and expands to its dismissals by type against right and left handed batters.
 * The expanded state is kept on the item (isExpand), so a recycled row shows it as it was left.
 */
class BestBatsmanAdapter(context: Context?, layoutResId: Int, data: List<TopBatsman>, var isBatsman: Boolean) :
    BaseQuickAdapter<TopBatsman, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, player: TopBatsman) {
        val imgPlayer = holder.getView<ImageView>(R.id.imgPlayer)
        if (player.profilePhoto.isNullOrEmpty()) {
            imgPlayer.setImageResource(R.drawable.default_player)
        } else {
            Utils.setImageFromUrl(mContext, player.profilePhoto, imgPlayer, true, true, -1, false, null, "s", "user_profile/")
        }
        holder.setText(R.id.tvPlayerName, player.playerName)
        // For example "45 (30)" for a batter and "3-24 (4)" for a bowler.
        if (isBatsman) {
            holder.setText(R.id.tvWickets, "${player.totalRuns} (${player.balls})")
        } else {
            holder.setText(R.id.tvWickets, "${player.wickets}-${player.totalRuns} (${player.overs})")
        }

        val outs = player.outDataList
        // Only rows with dismissal details get the arrow and can be expanded.
        holder.setGone(R.id.ivArrow, !outs.isNullOrEmpty())
        holder.setImageResource(R.id.ivArrow, if (player.isExpand) R.drawable.ic_up_arrow_white else R.drawable.ic_down_arrow_white)
        holder.getView<View>(R.id.lnrExpand).visibility = if (player.isExpand && !outs.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!outs.isNullOrEmpty()) {
            val recyclerViewOuts = holder.getView<RecyclerView>(R.id.recyclerViewOuts)
            recyclerViewOuts.layoutManager = LinearLayoutManager(mContext)
            recyclerViewOuts.adapter = BestBowlerOutsAdapterKt(R.layout.raw_best_bowler_outs, outs)
        }
    }
}
