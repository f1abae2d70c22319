/*
 * When a value in the total-wickets chart is selected, this listener highlights the same x
 * position and data set on the total-runs and over-count charts, keeping the three in step.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingComparisonFragmentTotalWicketsChartListener(val binding: FragmentBowlingComparisionBinding) : OnChartValueSelectedListener {
    /**
     * A deselection is ignored, and the other two charts keep their last highlight.
     */
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        // false keeps these highlights from firing the target charts' listeners, so the selection
        // is not passed back to this chart.
        binding.chartTotalRuns.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartOverCount.highlightValue(h.x, h.dataSetIndex, false)
    }
}
