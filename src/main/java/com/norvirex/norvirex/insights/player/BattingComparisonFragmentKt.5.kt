package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import java.math.BigDecimal
import java.util.ArrayList

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var battingComparison: BattingComparison? = null
    var binding: FragmentBattingComparisonBinding? = null
    var typesOfRunsBowlingType: String? = null

    fun setTypeOfRunsDataToChart(
        typeOfRunsGraphTeamA: BatsmanTypeOfRunsGraph?,
        typeOfRunsGraphTeamB: BatsmanTypeOfRunsGraph?,
        isShowPlayerA: Boolean,
        isShowPlayerB: Boolean
    ) {
        binding?.chartTypesOfRuns?.setDrawMarkers(true)

        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = binding?.chartTypesOfRuns // For bounds control
        binding?.chartTypesOfRuns?.setMarker(mv) // Set the marker to the chart

        val valuesPlayerA = ArrayList<BarEntry>()
        val valuesPlayerB = ArrayList<BarEntry>()

        if (isShowPlayerA) {
            if (typeOfRunsGraphTeamA != null) {
                binding?.tvTypesOfRunsPlayerAName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding?.tvTypesOfRunsPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, typeOfRunsGraphTeamA.totalRuns.toString(),
                    typesOfRunsBowlingType
                )

                // X positions 1 to 6 are dot balls, 1s, 2s, 3s, 4s and 6s. There is no 5s bar, so
                // x = 5 holds 4s and x = 6 holds 6s; RunsTypeAxisValueFormatter must keep the same
                // order.
                valuesPlayerA.add(
                    BarEntry(
                        1f,
                        round2Decimal(typeOfRunsGraphTeamA.dotBallsPer!!),
                        "${
                            round2Decimal(typeOfRunsGraphTeamA.dotBallsPer!!).toInt()
                        }% Dot Balls"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        2f,
                        round2Decimal(typeOfRunsGraphTeamA.total1sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total1sPer).toInt()}% 1s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        3f,
                        round2Decimal(typeOfRunsGraphTeamA.total2sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total2sPer).toInt()}% 2s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        4f,
                        round2Decimal(typeOfRunsGraphTeamA.total3sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total3sPer).toInt()}% 3s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        5f,
                        round2Decimal(typeOfRunsGraphTeamA.total4sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total4sPer).toInt()}% 4s"
                    )
                )
                valuesPlayerA.add(
                    BarEntry(
                        6f,
                        round2Decimal(typeOfRunsGraphTeamA.total6sPer),
                        "${round2Decimal(typeOfRunsGraphTeamA.total6sPer).toInt()}% 6s"
                    )
                )
                // skipping 5s
            } else
                binding?.tvTypesOfRunsPlayerA?.text = getString(
                    R.string.types_of_runs_compare_note, "0",
                    typesOfRunsBowlingType
                )
        } else
            binding?.tvTypesOfRunsPlayerAName?.paintFlags = 0

        if (isShowPlayerB) {
            if (typeOfRunsGraphTeamB != null) {
                binding?.tvTypesOfRunsPlayerBName?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                binding?.tvTypesOfRunsPlayerB?.text =
                    getString(
                        R.string.types_of_runs_compare_note,
                        typeOfRunsGraphTeamB.totalRuns.toString(),
                        typesOfRunsBowlingType
                    )
                valuesPlayerB.add(
                    BarEntry(
                        1f,
                        round2Decimal(typeOfRunsGraphTeamB.dotBallsPer!!),
                        "${
                            round2Decimal(typeOfRunsGraphTeamB.dotBallsPer!!).toInt()
                        }% Dot Balls"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        2f,
                        round2Decimal(typeOfRunsGraphTeamB.total1sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total1sPer).toInt()}% 1s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        3f,
                        round2Decimal(typeOfRunsGraphTeamB.total2sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total2sPer).toInt()}% 2s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        4f,
                        round2Decimal(typeOfRunsGraphTeamB.total3sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total3sPer).toInt()}% 3s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        5f,
                        round2Decimal(typeOfRunsGraphTeamB.total4sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total4sPer).toInt()}% 4s"
                    )
                )
                valuesPlayerB.add(
                    BarEntry(
                        6f,
                        round2Decimal(typeOfRunsGraphTeamB.total6sPer),
                        "${round2Decimal(typeOfRunsGraphTeamB.total6sPer).toInt()}% 6s"
                    )
                )
                // skipping 5s
            } else
                binding?.tvTypesOfRunsPlayerB?.text =
                    getString(R.string.types_of_runs_compare_note, "0", typesOfRunsBowlingType)
        } else
            binding?.tvTypesOfRunsPlayerBName?.paintFlags = 0

        // Centered labels line up each category name with its pair of bars.
        binding?.chartTypesOfRuns?.xAxis?.valueFormatter = RunsTypeAxisValueFormatter()
        binding?.chartTypesOfRuns?.xAxis?.setCenterAxisLabels(true)

        // Either list may be empty. This throws if battingComparison or its graph config is null,
        // even when no player is shown.
        setBarChartData(
            binding?.chartTypesOfRuns,
            binding?.ivArrowTypesOfRuns,
            valuesPlayerA,
            valuesPlayerB,
            battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.color,
            1f
        )
    }

    /**
     * Rounds half-up to a whole number despite the name, e.g. 12.5 -> 13.0 and 12.49 -> 12.0. NaN
     * or infinite input throws NumberFormatException from BigDecimal.
     */
    fun round2Decimal(value: Float): Float {
        return BigDecimal(value.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
    }
}
