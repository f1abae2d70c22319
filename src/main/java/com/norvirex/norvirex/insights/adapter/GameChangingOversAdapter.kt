/*
 * Binds one game-changing over: its number and total runs, each passed to
 * Utils.getSpanTextSingleNormal with its number and the win_team color. It also binds the current
 * score, a nested row of balls shown by GameChangingOverBallsAdapterKt, and the batter and bowler
 * names.
 */
package com.norvirex.norvirex.insights.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphDataOver

class GameChangingOversAdapterKt(layout: Int, data: MutableList<GraphDataOver>?) :
    BaseQuickAdapter<GraphDataOver, BaseViewHolder>(layout, data) {

    override fun convert(holder: BaseViewHolder, graphDataOver: GraphDataOver) {
        holder.apply {

            setText(
                R.id.tvOverNumber,
                Utils.getSpanTextSingleNormal(
                    mContext.getString(R.string.over, graphDataOver.currentOver.toString()),
                    graphDataOver.currentOver.toString(), ContextCompat.getColor(mContext,
                        R.color.win_team), 1f
                )
            )
            setText(R.id.tvTotalRun, Utils.getSpanTextSingleNormal(
                graphDataOver.totalRun.toString() + " " + mContext.getString(R.string.runs),
                graphDataOver.totalRun.toString(),
                ContextCompat.getColor(mContext, R.color.win_team),
                1f
            ))
            setText(R.id.tvCurrentScore, graphDataOver.score)
            val recyclerView = getView<RecyclerView>(R.id.recyclerViewBalls)
            // A new nested adapter is built on every bind, so a recycled holder always shows the
            // balls of the over it is now bound to.
            recyclerView.adapter = GameChangingOverBallsAdapterKt(
                R.layout.raw_hieghest_run_in_over,
                graphDataOver.overData
            )
            // joinToString puts a comma and a space between names; a null list passes null to
            // setText.
            setText(R.id.tvBatters, graphDataOver.batters?.joinToString())
            setText(R.id.tvBowlers, graphDataOver.bowlers?.joinToString())
        }
    }
}
