/*
 * When a value in the total-runs chart is selected, this listener highlights the same x position
 * and data set on the total-wickets and over-count charts, so all three stay in step.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingComparisonFragmentTotalRunsChartListener(val binding: FragmentBowlingComparisionBinding) : OnChartValueSelectedListener {
    /**
     * A deselection is ignored, and the other charts keep their last highlight.
     */
    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry, h: Highlight) {
        // false means the mirrored highlights do not call the other charts' listeners, so one tap
        // never loops between charts.
        binding.chartTotalWickets.highlightValue(h.x, h.dataSetIndex, false)
        binding.chartOverCount.highlightValue(h.x, h.dataSetIndex, false)
    }
}
