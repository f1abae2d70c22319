package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph

/**
 * Compares two players' runs by type against bowler types. A and B hold per-player rows plus their
 * summed "All Bowlers" row.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var typesOfRunsDataPlayerA: MutableList<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB:MutableList<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsAllPlayerB:BatsmanTypeOfRunsGraph? = null
    var typesOfRunsBowlingType: String? = null
    var binding: FragmentBattingComparisonBinding? = null

    /**
     * Sets up the chart marker and prepends an "All Bowlers" summary row to each player's list.
     * The input lists are modified in place.
     */
    fun setTypeOfRunsData() {
        typesOfRunsBowlingType="All Bowlers"
        binding?.chartTypesOfRuns?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.chartView = binding?.chartTypesOfRuns // For bounds control
        binding?.chartTypesOfRuns?.marker = mv // Set the marker to the chart
        // build an "All Bowlers" row summing every bowler type, with its percentages
        typesOfRunsAllPlayerA=null
        if (typesOfRunsDataPlayerA!=null&&!typesOfRunsDataPlayerA!!.isEmpty()) {
            // All counts start at zero so the loop below can accumulate into them.
            typesOfRunsAllPlayerA = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)
            for (i in 0..typesOfRunsDataPlayerA!!.size - 1) {
                typesOfRunsAllPlayerA!!.dotBalls += typesOfRunsDataPlayerA!!.get(i).dotBalls
                typesOfRunsAllPlayerA!!.total1s += typesOfRunsDataPlayerA!!.get(i).total1s
                typesOfRunsAllPlayerA!!.total2s += typesOfRunsDataPlayerA!!.get(i).total2s
                typesOfRunsAllPlayerA!!.total3s += typesOfRunsDataPlayerA!!.get(i).total3s
                typesOfRunsAllPlayerA!!.total4s += typesOfRunsDataPlayerA!!.get(i).total4s
                typesOfRunsAllPlayerA!!.total6s += typesOfRunsDataPlayerA!!.get(i).total6s
                typesOfRunsAllPlayerA!!.totalRuns += typesOfRunsDataPlayerA!!.get(i).totalRuns
                typesOfRunsAllPlayerA!!.totalBalls += typesOfRunsDataPlayerA!!.get(i).totalBalls
            }
            // Dot balls are a share of balls faced; every other share is of runs, weighted by run
            // value. For example, 10 fours in 100 runs gives 10 * 4 / 100 * 100 = 40%. A zero
            // count gives 0f, so an empty total never yields 0/0.
            typesOfRunsAllPlayerA!!.dotBallsPer =
                if (typesOfRunsAllPlayerA!!.dotBalls == 0) 0f else typesOfRunsAllPlayerA!!.dotBalls.toFloat() / typesOfRunsAllPlayerA!!.totalBalls.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total1sPer =
                if (typesOfRunsAllPlayerA!!.total1s == 0) 0f else typesOfRunsAllPlayerA!!.total1s.toFloat() / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total2sPer =
                if (typesOfRunsAllPlayerA!!.total2s == 0) 0f else typesOfRunsAllPlayerA!!.total2s.toFloat() * 2 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total3sPer =
                if (typesOfRunsAllPlayerA!!.total3s == 0) 0f else typesOfRunsAllPlayerA!!.total3s.toFloat() * 3 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total4sPer =
                if (typesOfRunsAllPlayerA!!.total4s == 0) 0f else typesOfRunsAllPlayerA!!.total4s.toFloat() * 4 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerA!!.total6sPer =
                if (typesOfRunsAllPlayerA!!.total6s == 0) 0f else typesOfRunsAllPlayerA!!.total6s.toFloat() * 6 / typesOfRunsAllPlayerA!!.totalRuns.toFloat() * 100f
            // The aggregate goes in at index 0, ahead of the per-bowler rows. The loop above sums
            // every entry, so the list must not already hold an "All Bowlers" row when this runs.
            typesOfRunsDataPlayerA!!.add(0, typesOfRunsAllPlayerA!!)
        }
        // Same aggregation as player A, on player B's list.
        typesOfRunsAllPlayerB=null
        if (typesOfRunsDataPlayerB!=null&&!typesOfRunsDataPlayerB!!.isEmpty()) {
            typesOfRunsAllPlayerB = BatsmanTypeOfRunsGraph("-1", "All Bowlers", "All", 0, 0, 0, 0, 0, 0, 0, 0)
            for (i in 0..typesOfRunsDataPlayerB!!.size - 1) {
                typesOfRunsAllPlayerB!!.dotBalls += typesOfRunsDataPlayerB!!.get(i).dotBalls
                typesOfRunsAllPlayerB!!.total1s += typesOfRunsDataPlayerB!!.get(i).total1s
                typesOfRunsAllPlayerB!!.total2s += typesOfRunsDataPlayerB!!.get(i).total2s
                typesOfRunsAllPlayerB!!.total3s += typesOfRunsDataPlayerB!!.get(i).total3s
                typesOfRunsAllPlayerB!!.total4s += typesOfRunsDataPlayerB!!.get(i).total4s
                typesOfRunsAllPlayerB!!.total6s += typesOfRunsDataPlayerB!!.get(i).total6s
                typesOfRunsAllPlayerB!!.totalRuns += typesOfRunsDataPlayerB!!.get(i).totalRuns
                typesOfRunsAllPlayerB!!.totalBalls += typesOfRunsDataPlayerB!!.get(i).totalBalls
            }
            typesOfRunsAllPlayerB!!.dotBallsPer =
                if (typesOfRunsAllPlayerB!!.dotBalls == 0) 0f else typesOfRunsAllPlayerB!!.dotBalls.toFloat() / typesOfRunsAllPlayerB!!.totalBalls.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total1sPer =
                if (typesOfRunsAllPlayerB!!.total1s == 0) 0f else typesOfRunsAllPlayerB!!.total1s.toFloat() / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total2sPer =
                if (typesOfRunsAllPlayerB!!.total2s == 0) 0f else typesOfRunsAllPlayerB!!.total2s.toFloat() * 2 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total3sPer =
                if (typesOfRunsAllPlayerB!!.total3s == 0) 0f else typesOfRunsAllPlayerB!!.total3s.toFloat() * 3 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total4sPer =
                if (typesOfRunsAllPlayerB!!.total4s == 0) 0f else typesOfRunsAllPlayerB!!.total4s.toFloat() * 4 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsAllPlayerB!!.total6sPer =
                if (typesOfRunsAllPlayerB!!.total6s == 0) 0f else typesOfRunsAllPlayerB!!.total6s.toFloat() * 6 / typesOfRunsAllPlayerB!!.totalRuns.toFloat() * 100f
            typesOfRunsDataPlayerB!!.add(0, typesOfRunsAllPlayerB!!)
        }
        // Checked after insertion, which happens only for a non-empty list, so the result matches
        // the state before it.
        var hasDataA = typesOfRunsDataPlayerA != null && typesOfRunsDataPlayerA!!.isNotEmpty()
        var hasDataB = typesOfRunsDataPlayerB != null && typesOfRunsDataPlayerB!!.isNotEmpty()
        // set visibility of filter options.
        binding?.ivFilterTypeOfRuns?.visibility = if (hasDataA || hasDataB) View.VISIBLE else View.INVISIBLE
        // The aggregate rows are charted, matching the "All Bowlers" selection set at the start.
        setTypeOfRunsDataToChart(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, true, true)
           binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()

    }

}
