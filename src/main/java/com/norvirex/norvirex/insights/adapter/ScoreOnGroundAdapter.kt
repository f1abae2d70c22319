/*
 * Shows score-on-ground entries in one of two row layouts, chosen by each item's type. A list row
 * shows team names, score and overs. A grid row nests a two-column list of team entries. The type
 * codes are read from fresh ScoreOnGroundData instances, so registration in init, the layout
 * manager set when a grid holder is created, and the branch taken in convert all compare against
 * the same fields. The overs or innings text comes from getOverPlayed, which uses getInning.
 */
package com.norvirex.norvirex.insights.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreOnGroundData

class ScoreOnGroundAdapter(val scoreOnGroundData: MutableList<ScoreOnGroundData>) : BaseMultiItemQuickAdapter<ScoreOnGroundData, BaseViewHolder>(scoreOnGroundData) {

    init {
        addItemType(ScoreOnGroundData.newInstance().tYPE_LIST, R.layout.raw_score_on_ground)
        addItemType(ScoreOnGroundData.newInstance().tYPE_GRID, R.layout.raw_score_on_ground_grid)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var baseViewHolder: BaseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The grid layout manager is attached once, when the holder is created, so recycled grid
        // holders keep it and convert only swaps in a new nested adapter.
        if (viewType == ScoreOnGroundData.newInstance().tYPE_GRID) {
            baseViewHolder.getView<RecyclerView>(R.id.rvAverageScore).layoutManager = GridLayoutManager(mContext, 2)
        }
        return baseViewHolder
    }

    override fun convert(holder: BaseViewHolder, item: ScoreOnGroundData) {
        holder.setText(R.id.tvTitle, item.title.toString())
        if (holder.itemViewType == ScoreOnGroundData.newInstance().tYPE_LIST) {
            // Example: totalRun 150, totalWicket 4 and overPlayed 20 show "150/4"; with overPlayed
            // 0 only "150" is shown.
            holder.setText(R.id.tvScore, "${item.totalRun}${if (item.overPlayed.toString().equals("0", true)) "" else "/" + item.totalWicket}")
            holder.setText(R.id.tvOvers, getOverPlayed(item))
            val spannableName: String = item.teamAName + " vs " + item.teamBName
            // Whichever team's id matches highlightTeamId is passed as the bold part of "A vs B";
            // with no match the bold text is empty.
            val boldName = if (item.highlightTeamId == item.teamAId) {
                item.teamAName
            } else if (item.highlightTeamId == item.teamBId) {
                item.teamBName
            } else {
                ""
            }
            holder.setText(R.id.tvTeamName, Utils.getSpanTextSingle(mContext, spannableName, boldName))
            holder.addOnClickListener(R.id.tvMatchScoreCard)
        } else if (holder.itemViewType == ScoreOnGroundData.newInstance().tYPE_GRID) {
            holder.getView<RecyclerView>(R.id.rvAverageScore)?.let {
                // A new nested adapter is built on every bind, and item.data must be non-null for
                // grid items or the !! throws.
                val teamAverageScoreAdapter = InsightsAdapter(mContext, R.layout.raw_team_grid, item.data!!)
                teamAverageScoreAdapter.hasDivider = true
                it.adapter = teamAverageScoreAdapter
            }
        }
    }

    /**
     * Returns empty when no overs have been played, matching the score that drops wickets in that
     * case. Example: matchInning 2 with scoreInning 3 gives "(Test -3rd Inning)", while overPlayed
     * 18.4 otherwise gives "(18.4 Ov )".
     */
    fun getOverPlayed(item: ScoreOnGroundData): String {
        if (item.overPlayed.toString().equals("0", true)) return ""
        // Match inning 2 marks a test match, shown by innings instead of overs
        return if (item.matchInning == 2) {
            "(Test -${getInning(item.scoreInning)} Inning)"
        } else {
            "(${item.overPlayed} Ov )"
        }
    }

    /**
     * Only innings 1 to 4 get an ordinal; null or any other value gives an empty string, which
     * yields "(Test - Inning)".
     */
    fun getInning(scoreInning: Int?): String {
        return when (scoreInning) {
            1 -> "1st"
            2 -> "2nd"
            3 -> "3rd"
            4 -> "4th"
            else -> ""
        }
    }
}
