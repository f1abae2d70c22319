/*
 * Binds one past match per row: each team's logo, score and overs, then the result text and the
 * ground name. Both scores are first restored to the layout's own text color, and only then is the
 * winning side's score painted win_team. That order keeps the colors right when a recycled row is
 * bound to a different match.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.res.ColorStateList
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchData

class UpcomingMatchLast5MatchesAdapterKt(
    layoutResId: Int,
    data: MutableList<UpcomingMatchLast5MatchData>
) : BaseQuickAdapter<UpcomingMatchLast5MatchData, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        holder: BaseViewHolder,
        upcomingMatchLast5MatchData: UpcomingMatchLast5MatchData
    ) {

        // A null or empty logo skips the load, so the view keeps whatever image it already shows.
        if (upcomingMatchLast5MatchData.teamALogo.isNullOrEmpty().not()) {
            Utils.setImageFromUrl(
                mContext,
                upcomingMatchLast5MatchData.teamALogo,
                holder.getView(R.id.imgTeamALogo),
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        }

        holder.setText(R.id.tvTeamAScore, upcomingMatchLast5MatchData.teamAScore)
        holder.setText(
            R.id.tvTeamAOvers,
            upcomingMatchLast5MatchData.teamAOverPlayed.toString()
        )

        if (upcomingMatchLast5MatchData.teamBLogo.isNullOrEmpty().not()) {
            Utils.setImageFromUrl(
                mContext,
                upcomingMatchLast5MatchData.teamBLogo,
                holder.getView(R.id.imgTeamBLogo),
                true,
                true,
                -1,
                false,
                null,
                "s",
                "team_logo/"
            )
        }
        holder.setText(R.id.tvTeamBScore, upcomingMatchLast5MatchData.teamBScore)
        holder.setText(
            R.id.tvTeamBOvers,
            upcomingMatchLast5MatchData.teamBOverPlayed.toString()
        )

        // Restore both scores before the win checks; without this, a view recycled from a row
        // where that team won would keep the win_team color.
        resetScoreColor(holder, R.id.tvTeamAScore)
        resetScoreColor(holder, R.id.tvTeamBScore)
        // When wonTeamId matches neither team id, as in a tie or no result, both scores keep the
        // restored color.
        if (upcomingMatchLast5MatchData.wonTeamId == upcomingMatchLast5MatchData.teamAId) {
            holder.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.win_team))
        }

        if (upcomingMatchLast5MatchData.wonTeamId == upcomingMatchLast5MatchData.teamBId) {
            holder.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.win_team))
        }

        // result is parsed as HTML, so any markup in it is rendered as styled text rather than
        // shown literally.
        holder.setText(R.id.tvWinBy, Html.fromHtml(upcomingMatchLast5MatchData.result))

        holder.setText(R.id.tvGroundName, upcomingMatchLast5MatchData.groundName)

    }

    /**
     * On the first bind no win color has been applied yet, so the view's original ColorStateList
     * is cached in a tag keyed by viewId. Every later call reapplies that cached value.
     */
    private fun resetScoreColor(holder: BaseViewHolder, viewId: Int) {
        val textView = holder.getView<TextView>(viewId)
        if (textView.getTag(viewId) == null) {
            textView.setTag(viewId, textView.textColors)
        }
        textView.setTextColor(textView.getTag(viewId) as ColorStateList)
    }
}
