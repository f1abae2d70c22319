/*
 * Binds each shot-type row. The shot icon is loaded from a fixed media path plus the item's image
 * name and mirrored for left-handed batting. Each row shows one count with a singular or plural
 * label. The owner sets the three display flags before binding: balls take precedence over
 * wickets, and runs are shown when neither is set.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType

class ShotAnalysisInsightsAdapterKt(layoutResId: Int, data: MutableList<ShotType>, isRHB: Boolean) : BaseQuickAdapter<ShotType, BaseViewHolder>(layoutResId, data) {

    var isDisplayRuns = false
    var isDisplayBalls = false
    var isDisplayWickets = false
    /**
     * Copied from the constructor in init; false mirrors every icon.
     */
    var isRHB: Boolean = false

    init {
        this.isRHB = isRHB
    }

    override fun convert(holder: BaseViewHolder, data: ShotType?) {
        Utils.setImageFromUrl(mContext, "https://media.example/android_resources/shot_type/${data?.shotImageName}", holder.getView<ImageView>(R.id.ivIcon), true, true, -1, false, null, "", "")
        holder.setText(R.id.tvShotName, data?.shotName)

        // Mirror the shot icon for left-handed batsmen
        if (!isRHB) {
            // A scaleX of -1 flips the icon horizontally about its pivot.
            holder.getView<ImageView>(R.id.ivIcon)?.scaleX = -1f
        }

        // The count view is visible when any flag is set; with all three false it is hidden,
        // though the runs branch below still fills it.
        holder.setGone(R.id.tvRuns, isDisplayRuns || isDisplayWickets || isDisplayBalls)
        if (isDisplayBalls) {
            // Counts above 1 take the plural label, while 0 and 1 take the singular. The number
            // itself is styled white at 1.5x size; for example, balls 3 shows an enlarged "3"
            // before the plural label.
            var text = "${data?.balls} ${mContext.getString(if ((data?.balls ?: 0) > 1) R.string.balls_label else R.string.ball_)}"
            holder.setText(R.id.tvRuns, Utils.getSpanTextSingle(mContext, text, data?.balls.toString(), ContextCompat.getColor(mContext, R.color.white), 1.5f))
        } else if (isDisplayWickets) {
            var text = "${data?.wickets} ${mContext.getString(if ((data?.wickets ?: 0) > 1) R.string.title_wickets else R.string.wicket)}"
            holder.setText(R.id.tvRuns, Utils.getSpanTextSingle(mContext, text, data?.wickets.toString(), ContextCompat.getColor(mContext, R.color.white), 1.5f))
        } else {
            var text = "${data?.runs} ${mContext.getString(if ((data?.runs ?: 0) > 1) R.string.runs else R.string.run)}"
            holder.setText(R.id.tvRuns, Utils.getSpanTextSingle(mContext, text, data?.runs.toString(), ContextCompat.getColor(mContext, R.color.white), 1.5f))
        }
    }
}
