/*
 * Binds one ball of an over as a colored circle with a run figure and a label. The label is "W"
 * for a wicket, else the extra type code, else the ball field; getColorOfBatsman picks the circle
 * color from the same item.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun

class GameChangingOverBallsAdapterKt(layout: Int, data: List<OverDataHighestRun>?) :
    BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layout, data) {
    override fun convert(holder: BaseViewHolder, overDataHighestRun: OverDataHighestRun) {
        holder.apply {
            setText(R.id.tvRunOver, overDataHighestRun.run.toString())
            if (overDataHighestRun.isOut == 1)
                setText(R.id.tvExtraLabel, "W")
            else if (!Utils.isEmptyString(overDataHighestRun.extraTypeCode)) {
                setText(R.id.tvExtraLabel, overDataHighestRun.extraTypeCode)
                // When an extra scored no runs off the bat, the circle shows extraRun instead, so
                // run 0 with extraRun 1 shows 1.
                if (overDataHighestRun.run == 0) {
                    setText(R.id.tvRunOver, overDataHighestRun.extraRun.toString())
                }
            } else
                setText(R.id.tvExtraLabel, overDataHighestRun.ball)
            // mutate keeps the recolor to this cell; without it, the drawable state shared by
            // views from the same resource would change for every ball.
            val drawable = getView<TextView>(R.id.tvRunOver).background.mutate()
            (drawable as GradientDrawable).setColor(getColorOfBatsman(overDataHighestRun))
        }
    }

    fun getColorOfBatsman(overDataHighestRun: OverDataHighestRun?): Int {
        return if (overDataHighestRun?.isOut == 1) {
            ContextCompat.getColor(mContext, R.color.red_text)
        } else {
            // Only boundaries get the four or six color; a 4 with isBoundry 0 falls through to the
            // default color.
            if (overDataHighestRun?.run == 4 && overDataHighestRun.isBoundry == 1)
                ContextCompat.getColor(mContext, R.color.ball_four)
            else if (overDataHighestRun?.run == 6 && overDataHighestRun.isBoundry == 1)
                ContextCompat.getColor(mContext, R.color.ball_six)
            else
                ContextCompat.getColor(mContext, R.color.sign_up_text_light)
        }
    }
}
