/*
 * Binds each partnership as a row showing both batsmen's names, runs and balls, the partnership
 * total, two progress bars and match details. The host must set graphConfig before any row is
 * bound, and maximum sets the common scale of both bars.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.text.Html

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.progressbar.TextRoundCornerProgressBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TopFivePartnership

class TopFivePartnershipAdapter(layoutResId : Int, outTypeGraphs: List<TopFivePartnership>?):BaseQuickAdapter<TopFivePartnership, BaseViewHolder>(layoutResId, outTypeGraphs) {

    /**
     * Must be non-null when rows bind. Index 0 of its color list gives player A's bar color, and
     * index 1 gives player B's.
     */
    var graphConfig : GraphConfig? = null
    var isFielding = false
    /**
     * The upper bound of both bars; with the default of 100, a 45-run contribution fills 45
     * percent of its bar.
     */
    var maximum : Float = 100f

    override fun convert(holder: BaseViewHolder, item: TopFivePartnership) {

        holder.setText(R.id.tvPlayerAName, item.playerAName.toString())
        holder.setText(R.id.tvPlayerBName, item.playerBName.toString())

        holder.setText(R.id.tvPlayerARuns,"${item.playerARuns} (${item.playerABalls})")
        holder.setText(R.id.tvPlayerBRuns,"${item.playerBRuns} (${item.playerBBalls})")

        holder.setText(R.id.tvTotalPartnershipScore,"${item.totalRuns} (${item.totalBalls})")

        val progressPlayerA = holder.getView<TextRoundCornerProgressBar>(R.id.progressPlayerA)
        // A null color list falls back to the fixed hex color.
        progressPlayerA.setProgressColor(Color.parseColor(graphConfig!!.color?.get(0) ?: "#AD2112"))
        progressPlayerA.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        progressPlayerA.setMax(maximum)
        // Null runs draw an empty bar.
        progressPlayerA.setProgress(item.playerARuns?.toFloat() ?:0f)

        val progressPlayerB = holder.getView<TextRoundCornerProgressBar>(R.id.progressPlayerB)
        progressPlayerB.setProgressColor(Color.parseColor(graphConfig!!.color?.get(1) ?: "#AD2112"))
        progressPlayerB.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_bold_text))
        progressPlayerB.setMax(maximum)
        progressPlayerB.setProgress(item.playerBRuns?.toFloat() ?:0f)

        // Each bind replays the fill from zero up to the value just set.
        progressPlayerA.animateView(0.0f, progressPlayerA.progress)
        progressPlayerB.animateView(0.0f, progressPlayerB.progress)

        holder.setText(R.id.tvDate, Utils.changeDateformate(item.matchDateTime,
            "yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy").toString())


        val lastMatchesItem = item

        // An overs value of -1 is shown as "T", and any other value, null included, is shown
        // through toString.
        if (lastMatchesItem.matchOvers?.toInt() == -1) {
            holder.setText(R.id.tvOvers, "T")
        } else {
            holder.setText(R.id.tvOvers, lastMatchesItem.matchOvers.toString())
        }

        // highlightTeam is parsed as HTML, so its markup is rendered rather than shown as text.
        holder.setText(R.id.tvMatchInfo, Html.fromHtml(lastMatchesItem.highlightTeam.toString()))

        holder.setText(R.id.tvExtras, lastMatchesItem.extras.toString())

        holder.addOnClickListener(R.id.lnrExpandedView)

    }
}
