package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import java.util.ArrayList
import java.util.Collections

// Fragment that compares the batting stats of two players.
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    var selectedFilterBattingPosition: Int? = null
    var battingPositionFilterTypes: ArrayList<FilterModel>? = null

    var playingPositionDataPlayerA: MutableList<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: MutableList<PlayingPositionGraph>? = null

    var binding: FragmentBattingComparisonBinding? = null
    var battingComparison: BattingComparison? = null

    /**
     * Builds the three batting-position bar charts (runs, innings, strike rate) for both players.
     * Both position lists and the playing-position graph config must be set before calling, even
     * for a hidden player, because both lists are sorted regardless of the flags.
     */
    fun setPlayingPositionData(isShowPlayerA: Boolean, isShowPlayerB: Boolean) {
        val binding = this.binding
        if (binding != null) {
            // Each chart gets its own marker instance, since a marker is bound to a single chart
            // view.
            val mv = WormMarkerView(context)
            mv.chartView = binding.chartTotalRuns // For bounds control
            binding.chartTotalRuns.marker = mv

            val mv2 = WormMarkerView(context)
            mv2.chartView = binding.chartTotalMatches // For bounds control
            binding.chartTotalMatches.marker = mv2

            val mv3 = WormMarkerView(context)
            mv3.chartView = binding.chartStrikeRate // For bounds control
            binding.chartStrikeRate.marker = mv3

            // Sorting in place also reorders the lists held in the fields. The padding loops below
            // depend on positions coming in ascending order.
            Collections.sort(playingPositionDataPlayerA!!)
            Collections.sort(playingPositionDataPlayerB!!)

            val barPlayerAChartRuns: ArrayList<BarEntry> = ArrayList()
            val barPlayerBChartRuns: ArrayList<BarEntry> = ArrayList()

            val barPlayerAChartMatches: ArrayList<BarEntry> = ArrayList()
            val barPlayerBChartMatches: ArrayList<BarEntry> = ArrayList()

            val barPlayerAChartSR: ArrayList<BarEntry> = ArrayList()
            val barPlayerBChartSR: ArrayList<BarEntry> = ArrayList()

            // A hidden player's entry lists stay empty, so each chart still receives one list per
            // player. The underline marks which names are being shown.
            if (isShowPlayerA) {
                binding.tvBattingPositionPlayerAName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                // Positions are 1-based, and the bar at list index i sits at x = i + 1. Gaps are
                // filled until the list size equals position - 1. For positions 2 and 5, a zero
                // bar goes at x = 1, the real bar at 2, zero bars at 3 and 4, then the real bar at
                // 5. Each position must appear once and be at least 1, or the loop condition is
                // never met.
                for (x in 0 until playingPositionDataPlayerA!!.size) {

                    // Fill the positions before this one with empty bars
                    while (barPlayerAChartRuns.size != (playingPositionDataPlayerA!![x].position - 1)
                            .toInt()
                    ) {
                        barPlayerAChartRuns.add(
                            BarEntry(
                                barPlayerAChartRuns.size.toFloat() + 1,
                                0f,
                                "Runs : 0 (0%),  Avg. : 0"
                            )
                        )
                        barPlayerAChartMatches.add(
                            BarEntry(
                                barPlayerAChartRuns.size.toFloat() + 1,
                                0f,
                                "Innings : 0"
                            )
                        )
                        barPlayerAChartSR.add(
                            BarEntry(
                                barPlayerAChartRuns.size.toFloat() + 1,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }

                    // The bar height falls back to 0 when runs is null, but the label still
                    // requires runs, runsPer and avg to be non-null.
                    barPlayerAChartRuns.add(
                        BarEntry(
                            playingPositionDataPlayerA!![x].position,
                            playingPositionDataPlayerA!![x].runs?.toFloat() ?: 0f,
                            "Runs : " + playingPositionDataPlayerA!![x].runs!! + " (" + playingPositionDataPlayerA!![x].runsPer!! + "%),  Avg. : " + playingPositionDataPlayerA!![x].avg!!
                        )
                    )
                    barPlayerAChartMatches.add(
                        BarEntry(
                            playingPositionDataPlayerA!![x].position,
                            playingPositionDataPlayerA!![x].totalMatch?.toFloat() ?: 0f,
                            "Innings : " + playingPositionDataPlayerA!![x].totalMatch!!
                        )
                    )
                    barPlayerAChartSR.add(
                        BarEntry(
                            playingPositionDataPlayerA!![x].position,
                            playingPositionDataPlayerA!![x].SR.toFloat(),
                            "Strike Rate : " + playingPositionDataPlayerA!![x].SR
                        )
                    )

                }
            } else {
                binding.tvBattingPositionPlayerAName.setPaintFlags(0);
            }

            // Same layout as for player A: sorted positions, zero bars filling the gaps.
            if (isShowPlayerB) {
                binding.tvBattingPositionPlayerBName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                for (x in 0 until playingPositionDataPlayerB!!.size) {
                    // Fill the positions before this one with empty bars
                    while (barPlayerBChartRuns.size != (playingPositionDataPlayerB!![x].position - 1)
                            .toInt()
                    ) {
                        barPlayerBChartRuns.add(
                            BarEntry(
                                barPlayerBChartRuns.size.toFloat() + 1,
                                0f,
                                "Runs : 0,  Avg. : 0"
                            )
                        )
                        barPlayerBChartMatches.add(
                            BarEntry(
                                barPlayerBChartRuns.size.toFloat() + 1,
                                0f,
                                "Innings : 0"
                            )
                        )
                        barPlayerBChartSR.add(
                            BarEntry(
                                barPlayerBChartRuns.size.toFloat() + 1,
                                0f,
                                "Strike Rate : 0"
                            )
                        )
                    }

                    barPlayerBChartRuns.add(
                        BarEntry(
                            playingPositionDataPlayerB!![x].position,
                            playingPositionDataPlayerB!![x].runs?.toFloat() ?: 0f,
                            "Runs : " + playingPositionDataPlayerB!![x].runs!! + " (" + playingPositionDataPlayerB!![x].runsPer!! + "%),  Avg. : " + playingPositionDataPlayerB!![x].avg!!
                        )
                    )
                    barPlayerBChartMatches.add(
                        BarEntry(
                            playingPositionDataPlayerB!![x].position,
                            playingPositionDataPlayerB!![x].totalMatch?.toFloat() ?: 0f,
                            "Innings : " + playingPositionDataPlayerB!![x].totalMatch!!
                        )
                    )
                    barPlayerBChartSR.add(
                        BarEntry(
                            playingPositionDataPlayerB!![x].position,
                            playingPositionDataPlayerB!![x].SR.toFloat(),
                            "Strike Rate : " + playingPositionDataPlayerB!![x].SR
                        )
                    )
                }
            } else {
                binding.tvBattingPositionPlayerBName.setPaintFlags(0);
            }

            // All three charts take their colours from the same playing-position graph config.
            setBarChartData(
                binding.chartTotalRuns,
                binding.ivArrowTotalRuns,
                barPlayerAChartRuns,
                barPlayerBChartRuns,
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
                1f
            )
            setBarChartData(
                binding.chartTotalMatches,
                binding.ivArrowTotalMatches,
                barPlayerAChartMatches, barPlayerBChartMatches,
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.color,
                1f
            )
            setBarChartData(
                binding.chartStrikeRate,
                binding.ivArrowStrikeRate,
                barPlayerAChartSR,
                barPlayerBChartSR,
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.color, 1f
            )
            // Index 0 of the filter list stands for all innings and gets the fixed label. Any
            // other index shows the chosen filter's name.
            if (selectedFilterBattingPosition == null || selectedFilterBattingPosition != 0) {
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerANote,
                    playingPositionDataPlayerA,
                    battingPositionFilterTypes!![selectedFilterBattingPosition!!].name
                )
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerBNote,
                    playingPositionDataPlayerB,
                    battingPositionFilterTypes!![selectedFilterBattingPosition!!].name
                )
            } else {
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerANote,
                    playingPositionDataPlayerA,
                    "All Innings"
                )
                setBattingPositionTotalRuns(
                    binding.tvBattingPositionPlayerBNote,
                    playingPositionDataPlayerB,
                    "All Innings"
                )
            }


        }
    }

    /**
     * Writes the total runs across every listed position into the note. For example, runs of 120
     * and 45 give "165" together with the filter name. An empty list gives 0.
     */
    fun setBattingPositionTotalRuns(
        tvTotalRun: TextView?,
        playingPositionData: List<PlayingPositionGraph>?,
        filterType: String
    ) {
        var totalRuns = 0
        for (x in 0 until playingPositionData!!.size) {
            totalRuns += playingPositionData[x].runs.toInt()
        }
        tvTotalRun!!.text = getString(R.string.batting_position_compare_note, totalRuns.toString(), filterType)
    }

    /**
     * Builds a bar chart of percentages per slot, with one bar per shown player for each slot.
     * Both players' entries for a slot share the same x value.
     */
    fun setOutBetweenData(
        chart: BarChart?, ivRightArrow: SquaredImageView,
        data: List<OutBetweenGraph>?, isShowPlayerA: Boolean, isShowPlayerB: Boolean,
        resourceId: Int
    ) {
        val mv = WormMarkerView(context)
        mv.chartView = chart
        chart!!.marker = mv

        val barPlayerAEntry: ArrayList<BarEntry> = ArrayList()
        val barPlayerBEntry: ArrayList<BarEntry> = ArrayList()

        val xAxisHeadings: ArrayList<String> = ArrayList()
        // Each entry's x is the heading count after its slot is added. So x is 1-based, and slot i
        // sits at x = i + 1, in step with the headings handed to the formatter.
        for (x in 0 until data!!.size) {

            xAxisHeadings.add(data[x].slot)
            if (isShowPlayerA) {
                var message: String = getString(
                    resourceId,
                    data[x].percentagePlayerA, "%", data[x].slot
                )
                // For the ducks slot, the word "runs" is removed from the formatted message,
                // ignoring case.
                if (data[x].slot.equals("ducks", ignoreCase = true)) {
                    message = getString(
                        resourceId,
                        data[x].percentagePlayerA, "%", data[x].slot
                    ).replace("runs", "", true)
                }
                // Slot "0" turns "0 balls" into "Diamond Ducks!". This match is case-sensitive and
                // only applies if the formatted resource text contains that exact phrase.
                if (data[x].slot.equals("0", ignoreCase = true))
                    message = message.replace("0 balls", "Diamond Ducks!")
                barPlayerAEntry.add(
                    BarEntry(
                        xAxisHeadings.size.toFloat(), data[x].percentagePlayerA.toFloat(),
                        message
                    )
                )
            }

            if (isShowPlayerB) {
                var message: String = getString(
                    resourceId,
                    data[x].percentagePlayerB, "%", data[x].slot
                )
                if (data[x].slot.equals("ducks", ignoreCase = true)) {
                    message = getString(
                        resourceId,
                        data[x].percentagePlayerB, "%", data[x].slot
                    ).replace("runs", "", true)
                }
                if (data[x].slot.equals("0", ignoreCase = true))
                    message = message.replace("0 balls", "Diamond Ducks!")

                barPlayerBEntry.add(
                    BarEntry(
                        xAxisHeadings.size.toFloat(), data[x].percentagePlayerB.toFloat(),
                        message
                    )
                )
            }
        }

        // This chart passes 0.0f where the batting-position charts pass 1f.
        setBarChartData(
            chart,
            ivRightArrow,
            barPlayerAEntry,
            barPlayerBEntry,
            battingComparison!!.outBetweenGraphData!!.graphConfig!!.color,
            0.0f
        )
        // Axis labels are centred, and both the x axis and the right axis read their text from the
        // slot headings.
        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.valueFormatter = CustomStringValueFormatter(xAxisHeadings)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(xAxisHeadings)
    }

}
