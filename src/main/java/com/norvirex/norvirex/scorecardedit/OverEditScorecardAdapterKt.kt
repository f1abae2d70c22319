/*
 * Lists the overs of one innings for editing. Each row holds two horizontal nested lists, one for
 * balls and one for batsmen, plus the bowler name. Click listeners are attached once per holder.
 * They report the clicked item, its index, the over's row position and the innings to the activity
 * through OnMatchOverClickListner. Every bind creates fresh ball and batsman adapters for the row.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverCommentaryData

/**
 * mContext must be a ScoreboardEditActivityKt, because the same object serves as both the context
 * and the click listener.
 */
class OverEditScorecardAdapterKt(
    layoutResId: Int,
    data: MutableList<OverCommentaryData>,
    mContext: ScoreboardEditActivityKt,
    var innings: Int
) : BaseQuickAdapter<OverCommentaryData, BaseViewHolder>(layoutResId, data) {
    var density: Float = mContext.resources.displayMetrics.density
    private var context: Context = mContext
    var listner: OnMatchOverClickListner = mContext

    /**
     * Listeners are added here, not in convert, so a reused holder does not stack duplicates. They
     * read layoutPosition when a click happens, so a recycled holder reports the over it shows at
     * that moment.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        val recycleBalls = viewHolder.getView<RecyclerView>(R.id.recycleBalls)
        val recycleBatsman = viewHolder.getView<RecyclerView>(R.id.recycleBatsman)
        recycleBalls.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycleBatsman.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        recycleBalls.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
                // For example, tapping the third ball in the row at position 5 reports ball index
                // 2 and over position 5.
                listner.onBallClick(
                    data[viewHolder.layoutPosition].balls!![pos],
                    pos,
                    viewHolder.layoutPosition, innings
                )
            }
        })
        recycleBatsman.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
                listner.onBatsmanClick(
                    data[viewHolder.layoutPosition].batsmen!![pos],
                    pos,
                    viewHolder.layoutPosition,
                    innings
                )
            }
        })


        return viewHolder
    }

    /**
     * New nested adapters are built on every bind, so the nested lists always show this over's
     * balls and batsmen.
     */
    override fun convert(holder: BaseViewHolder, data: OverCommentaryData) {
        val overCommentaryBallAdapter =
            OverBallEditScorecardAdapterKt(
                context,
                R.layout.raw_over_commentary_ball,
                data.balls
            )
        val overCommentaryBatsmanAdapter =
            BatsmanEditScorecardAdapterKt(
                context,
                R.layout.raw_over_batsman,
                data.batsmen
            )
        val recycleBalls = holder.getView<RecyclerView>(R.id.recycleBalls)
        val recycleBatsman = holder.getView<RecyclerView>(R.id.recycleBatsman)
        recycleBalls.adapter = overCommentaryBallAdapter
        recycleBatsman.adapter = overCommentaryBatsmanAdapter
        // For example, over 12 is labelled "Ov 12".
        holder.setText(R.id.tvOver, "Ov " + data.over)
        val bowler = data.bowlers
        // Only the first bowler is shown, in green when marked as edited.
        if (!bowler.isNullOrEmpty()) {
            holder.setText(R.id.tvBowler, bowler[0].playerName)
            val color =
                if (bowler[0].isEdited) R.color.green_background_color else R.color.black_text
            holder.setTextColor(R.id.tvBowler, ContextCompat.getColor(context, color))
        } else {
            // Clears the name left by a reused holder.
            holder.setText(R.id.tvBowler, "")
        }

        // Registers the bowler name as a child click target for the adapter's child click
        // callback. The underline flag is OR-ed in, so the other paint flags are kept.
        holder.addOnClickListener(R.id.tvBowler)
        holder.getView<TextView>(R.id.tvBowler).paintFlags =
            holder.getView<TextView>(R.id.tvBowler).paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
    }
}
