/*
 * Lists head-to-head player rows, each with its own horizontal list of run types. The horizontal
 * layout manager is set once when a view holder is created. convert fills the name, a style line
 * and a stats line, then attaches a new RunTypeAdapter for that row's data on every bind.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHeadToHead

class HeadToHeadAdapter(
    val context: Context, layoutResId: Int, data: List<PlayerHeadToHead>,
    val isBatsman: Boolean
) :
    BaseQuickAdapter<PlayerHeadToHead, BaseViewHolder>(layoutResId, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        // Setting the layout manager at creation means recycled holders keep it, and convert only
        // has to swap the adapter.
        baseViewHolder.getView<RecyclerView>(R.id.recycleRunType).layoutManager =
            LinearLayoutManager(
                context, RecyclerView.HORIZONTAL,
                false
            )
        return baseViewHolder
    }

    override fun convert(holder: BaseViewHolder, item: PlayerHeadToHead) {
        holder.setText(R.id.tvName, item.name)
        // On the batsman view the opposing bowler's bowling style is shown; otherwise the batting
        // hand is shown.
        holder.setText(R.id.tvStyleName, if (isBatsman) item.bowlingStyle else item.battingHand)
        holder.setText(
            R.id.tvStats,
            context.getString(R.string.stats_string_data, item.runs.toString(),item.balls.toString(),item.dots.toString())
        )

        val adapter=
            RunTypeAdapter(context,R.layout.raw_wagon_legends, item.data,false)
        holder.getView<RecyclerView>(R.id.recycleRunType).adapter=adapter
    }

}
