/*
 * Binds one row per over of commentary, each row holding a horizontal list of that over's balls.
 * Each holder gets its horizontal layout manager when it is created. Each bind then attaches a
 * fresh ball adapter built from the item's balls and fills in the over number, run total and
 * commentary text.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.text.Html
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverCommentaryData

class OverCommentaryAdapterKt(layoutResId: Int, data: MutableList<OverCommentaryData>, mContext: FragmentActivity) :
    BaseQuickAdapter<OverCommentaryData, BaseViewHolder>(layoutResId, data) {
    var context: Context = mContext
    var density = mContext.resources.displayMetrics.density

    /**
     * The layout manager is set once, when the holder is created, so rebinding a recycled row does
     * not replace it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        var holder = super.onCreateDefViewHolder(parent, viewType)
        var recycleBalls = holder.getView<RecyclerView>(R.id.recycleBalls)
        recycleBalls.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: OverCommentaryData) {
        var overBallAdaperKt = OverBallAdaperKt(context, R.layout.raw_over_commentary_ball, item.balls)
        holder.getView<RecyclerView>(R.id.recycleBalls).adapter = overBallAdaperKt

        holder.setText(R.id.tvOver, "Ov " + item.over)
        holder.setText(R.id.tvRun, item.runs.toString() + " Runs")
        // Html.fromHtml renders markup in the commentary string as styled text instead of showing
        // the raw tags.
        holder.setText(R.id.tvBowlerBatsman, Html.fromHtml(item.commentary))

    }


}
