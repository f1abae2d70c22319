/*
 * Shows one percentage per row with an HTML-formatted label. ballType is given at construction but
 * can be changed, and it picks the gradient drawn behind the percentage; the adapter keeps no
 * other state.
 */
package com.norvirex.norvirex.insights.adapter

import android.text.Html

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class BallWiseBoundaryPercentageAdapterKt(layoutResId: Int, data: List<TitleValueModel>, var ballType: Int) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, battingPerformanceAgainstData: TitleValueModel) {
        holder.setText(R.id.tvPercentage, battingPerformanceAgainstData.value.toString())
        holder.setText(R.id.tvExtraLabel, Html.fromHtml(battingPerformanceAgainstData.title.toString()))
        // Only the boundary, out and dot-ball types set a background. PERFORMANCE_AGAINST_BATSMAN
        // or any other value sets none, so the view keeps whatever background it already has.
        if (ballType == BALL_WISE_BOUNDARY) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_boundary_gradient)
        } else if (ballType == BALL_WISE_OUT) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_out_gradient)
        } else if (ballType == BALL_WISE_DOT_BALL) {
            holder.setBackgroundRes(R.id.tvPercentage, R.drawable.ball_wise_dot_ball_gradient)
        }
    }

    /**
     * Integer codes that callers pass as ballType to choose the row styling.
     */
    companion object {
        const val BALL_WISE_BOUNDARY = 0
        val BALL_WISE_OUT = 1
        val PERFORMANCE_AGAINST_BATSMAN = 2
        const val BALL_WISE_DOT_BALL = 3
    }
}
