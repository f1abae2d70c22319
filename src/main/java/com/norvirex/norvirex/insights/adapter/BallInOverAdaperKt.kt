/*
 * Renders each delivery of an over as a coloured ball: the run total goes in the circle, and a
 * label marks a wicket, an extra type or the ball field.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun

class BallInOverAdaperKt(mContext: Context, layoutResId: Int, data: List<OverDataHighestRun>) : BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layoutResId, data) {

    var context: Context = mContext

    override fun convert(holder: BaseViewHolder, data: OverDataHighestRun) {
        holder.setText(R.id.tvRunOver, data.run.toString())
        // A wicket overrides any extra. For an extra with zero runs, the circle shows extraRun
        // instead, while the colour still comes from run.
        if (data.isOut==1) {
            holder.setText(R.id.tvExtraLabel, "W")
        } else {
            if (!Utils.isEmptyString(data.extraTypeCode)) {
                holder.setText(R.id.tvExtraLabel, data.extraTypeCode)
                if (data.run == 0) {
                    holder.setText(R.id.tvRunOver, data.extraRun.toString())
                }
            } else {
                holder.setText(R.id.tvExtraLabel, data.ball)
            }
        }

        val tempView = holder.getView<TextView>(R.id.tvRunOver)

        // mutate gives this view its own drawable state, so setting the colour does not change
        // other views that share the same background resource.
        val drawable = tempView.background.mutate()

        (drawable as GradientDrawable).setColor(getColorOfBatsman(data.run))
    }

    /**
     * Fours and sixes each get their own colour; every other value, including null, gets the
     * default colour.
     */
    fun getColorOfBatsman(run: Int?): Int {
        return when (run) {
            4 -> Color.parseColor("#F99F09")
            6 -> Color.parseColor("#B2C420")
            else -> Color.parseColor("#72797F")
        }
    }
}
