/*
 * Binds one row per recent tournament match, showing the date, an "A vs B" text, the result, the
 * overs and the toss winner. A resulted match shows "Won by" and colors the winner's name. An
 * overs value of "-1" shows "T" as an underlined, clickable label. Other values are shown plain
 * and drop that tap target, so recycled rows stay consistent.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LastMatch

/**
 * lastMatches is kept so that getItemCount can read its size.
 */
class TournamentLastMatchesAdapter(layoutResId: Int, val lastMatches: List<LastMatch>): BaseQuickAdapter<LastMatch, BaseViewHolder>(layoutResId, lastMatches) {

    override fun convert(holder: BaseViewHolder, item: LastMatch) {

        // Converts the timestamp to day/month/two-digit year.
        holder.setText(R.id.tvDate, Utils.changeDateformate(item.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss","dd/MM/yy"))

        val tvMatch = holder.getView<com.norvirex.android.view.TextView>(R.id.tvMatch)

        val match = "${item.getTeamAName().toString()} vs ${item.getTeamBName().toString()}"
        // Compared without case. Any other result text is shown as given, with the match text left
        // uncolored.
        if (item.getMatchResult().equals("Resulted", true)) {

            holder.setText(R.id.tvResult, "Won by ${item.getWinBy().toString()}")
            val spannable = SpannableString(match)
            // Colors the first occurrence of the winner's name inside "A vs B". If the name isn't
            // found, the match text is left uncolored.
            val winnerStart = match.indexOf(item.getWinningTeamName(), 0, true)
            // Example: in "Lions vs Tigers" with the winner "Tigers", winnerStart is 9 and the
            // span covers 9 to 15.
            if (winnerStart >= 0) {
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#14b393")), winnerStart, winnerStart + item.getWinningTeamName().length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            tvMatch.setText(spannable)
        } else {
            holder.setText(R.id.tvResult, item.getMatchResult())
            tvMatch.setText(match)
        }

        val tvOvers = holder.getView<com.norvirex.android.view.TextView>(R.id.tvOvers)
        if (item.getOvers().equals("-1", true)) {
            holder.setText(R.id.tvOvers, "T")
            // Registers tvOvers as a child click target so the list's listener receives taps on
            // the "T" label.
            holder.addOnClickListener(R.id.tvOvers)
            tvOvers.paintFlags = tvOvers.paintFlags or Paint.UNDERLINE_TEXT_FLAG


        } else {
            // Clears the underline left over from a recycled "T" row. Other paint flags are kept.
            tvOvers.paintFlags = tvOvers.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            holder.childClickViewIds.remove(R.id.tvOvers)
            holder.setText(R.id.tvOvers, "" + item.getOvers())
        }

        holder.setText(R.id.tvTossWonBy, item.getTossWonTeamName())
    }

    override fun getItemCount(): Int {
        // Counts only the match rows, so any header, footer or empty view of the base adapter is
        // left out of the count.
        return lastMatches.size
    }
}
