/*
 * When a bar in the over-count chart is selected, this listener highlights the same x position and
 * data set on the total-runs and total-wickets charts, so all three charts point at one entry.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingComparisonFragmentOverCountChartListener(val binding: FragmentBowlingComparisionBinding) : OnChartValueSelectedListener {
    /**
     * Clearing the selection here does nothing, so the other two charts keep whatever highlight
     * they last received.
     */
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        // Passing false for callListener stops these highlights from firing the other charts' own
        // listeners, which would otherwise echo the selection back.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartTotalWickets.highlightValue(h.x, h.dataSetIndex, false)
    }
}
