package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.data.BarEntry

import java.util.Collections

/**
 * Compares two players' bowling: runs, wickets and over counts per over position, plus how many
 * innings reached each wicket count.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var bowlingComparison: BowlingComparison? = null
    private var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    private var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    private var binding: FragmentBowlingComparisionBinding? = null

    fun setBowlingPositionData(
        isShowPlayerA: Boolean,
        isShowPlayerB: Boolean
    ) {
        // Nothing is drawn while binding is null.
        binding?.run {
            // Each chart gets its own marker, linked back to that chart through chartView.
            val wormMarkerView = WormMarkerView(context)
            wormMarkerView.chartView = chartTotalRuns
            chartTotalRuns.marker = wormMarkerView

            val wormMarkerViewOverCount = WormMarkerView(context)
            wormMarkerViewOverCount.chartView = chartOverCount
            chartOverCount.marker = wormMarkerViewOverCount

            val wormMarkerViewWickets = WormMarkerView(context)
            wormMarkerViewWickets.chartView = chartTotalWickets
            chartTotalWickets.marker = wormMarkerViewWickets

            val runValuesPlayerA = ArrayList<BarEntry>()
            val runValuesPlayerB = ArrayList<BarEntry>()

            val wicketValuesPlayerA = ArrayList<BarEntry>()
            val wicketValuesPlayerB = ArrayList<BarEntry>()

            val overValuesPlayerA = ArrayList<BarEntry>()
            val overValuesPlayerB = ArrayList<BarEntry>()

            // Sorting by over in ascending order is required because the padding below only fills
            // gaps up to the next larger over. Both lists are sorted in place before the show
            // flags are checked, so they must be non-null and mutable even when a player is
            // hidden.
            Collections.sort(playingPositionDataPlayerA!!) { p1, p2 ->
                p1.over.compareTo(p2.over)
            }
            Collections.sort(playingPositionDataPlayerB!!) { p1, p2 ->
                p1.over.compareTo(p2.over)
            }

            if (isShowPlayerA) {
                // Assigning paintFlags replaces the whole flag mask rather than adding the
                // underline to the existing flags.
                tvBowlingPositionPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in playingPositionDataPlayerA!!.indices) {
                    // Pad missing overs before this one with empty bars
                    if (runValuesPlayerA.size < (playingPositionDataPlayerA!![i].over - 1).toInt()) {
                        // The do-while body runs at least once, so it is reached only when the
                        // surrounding check shows at least one over is missing.
                        do {
                            runValuesPlayerA.add(
                                BarEntry(
                                    (runValuesPlayerA.size + 1).toFloat(),
                                    0f,
                                    "Runs : 0,  Eco. : 0"
                                )
                            )
                            wicketValuesPlayerA.add(
                                BarEntry(
                                    (runValuesPlayerA.size + 1).toFloat(),
                                    0f,
                                    "Wickets : 0"
                                )
                            )
                            overValuesPlayerA.add(
                                BarEntry(
                                    (runValuesPlayerA.size + 1).toFloat(),
                                    0f,
                                    "Over Count : 0"
                                )
                            )
                        } while (runValuesPlayerA.size != (playingPositionDataPlayerA!![i].over - 1).toInt())
                    }

                    // A shown player's entries must have non-null runs, economy and totalWickets,
                    // or the !! throws.
                    runValuesPlayerA.add(
                        BarEntry(
                            playingPositionDataPlayerA!![i].over,
                            playingPositionDataPlayerA!![i].runs!!.toFloat(),
                            "Runs : " + playingPositionDataPlayerA!![i].runs!! + ",  Eco. : " + playingPositionDataPlayerA!![i].economy!!
                        )
                    )
                    wicketValuesPlayerA.add(
                        BarEntry(
                            playingPositionDataPlayerA!![i].over,
                            playingPositionDataPlayerA!![i].totalWickets!!.toFloat(),
                            "Wickets : " + playingPositionDataPlayerA!![i].totalWickets!!
                        )
                    )
                    overValuesPlayerA.add(
                        BarEntry(
                            playingPositionDataPlayerA!![i].over,
                            playingPositionDataPlayerA!![i].totover.toFloat(),
                            "Over Count : " + playingPositionDataPlayerA!![i].totover
                        )
                    )
                }
            } else {
                // A hidden player's series stays empty, and the name label loses its underline.
                tvBowlingPositionPlayerAName.paintFlags = 0
            }

            if (isShowPlayerB) {
                tvBowlingPositionPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in playingPositionDataPlayerB!!.indices) {
                    // Pad missing overs before this one with empty bars
                    if (runValuesPlayerB.size < (playingPositionDataPlayerB!![i].over - 1).toInt()) {
                        do {
                            runValuesPlayerB.add(
                                BarEntry(
                                    (runValuesPlayerB.size + 1).toFloat(),
                                    0f,
                                    "Runs : 0,  Eco. : 0"
                                )
                            )
                            wicketValuesPlayerB.add(
                                BarEntry(
                                    (runValuesPlayerB.size + 1).toFloat(),
                                    0f,
                                    "Wickets : 0"
                                )
                            )
                            overValuesPlayerB.add(
                                BarEntry(
                                    (runValuesPlayerB.size + 1).toFloat(),
                                    0f,
                                    "Over Count : 0"
                                )
                            )
                        } while (runValuesPlayerB.size != (playingPositionDataPlayerB!![i].over - 1).toInt())
                    }

                    runValuesPlayerB.add(
                        BarEntry(
                            playingPositionDataPlayerB!![i].over,
                            playingPositionDataPlayerB!![i].runs!!.toFloat(),
                            "Runs : " + playingPositionDataPlayerB!![i].runs!! + ",  Eco. : " + playingPositionDataPlayerB!![i].economy!!
                        )
                    )
                    wicketValuesPlayerB.add(
                        BarEntry(
                            playingPositionDataPlayerB!![i].over,
                            playingPositionDataPlayerB!![i].totalWickets!!.toFloat(),
                            "Wickets : " + playingPositionDataPlayerB!![i].totalWickets!!
                        )
                    )
                    overValuesPlayerB.add(
                        BarEntry(
                            playingPositionDataPlayerB!![i].over,
                            playingPositionDataPlayerB!![i].totover.toFloat(),
                            "Over Count : " + playingPositionDataPlayerB!![i].totover
                        )
                    )
                }
            } else {
                tvBowlingPositionPlayerBName.paintFlags = 0
            }

            // All three bowling-position charts take their color from extrasGraphData's graph
            // config.
            setBarChartData(
                chartTotalRuns,
                runValuesPlayerA,
                runValuesPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                1f,
                6f,
                6.5f
            )

            setBarChartData(
                chartTotalWickets,
                wicketValuesPlayerA,
                wicketValuesPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                1f,
                6f,
                6.5f
            )

            setBarChartData(
                chartOverCount,
                overValuesPlayerA,
                overValuesPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                1f,
                6f,
                6.5f
            )

            // The arrow shows only when either player's series has more than 6 bars.
            ivArrowTotalRuns.visibility =
                if (runValuesPlayerA.size <= 6 && runValuesPlayerB.size <= 6) View.GONE else View.VISIBLE
            ivArrowTotalWickets.visibility =
                if (wicketValuesPlayerA.size <= 6 && wicketValuesPlayerB.size <= 6) View.GONE else View.VISIBLE
            ivArrowOverCount.visibility =
                if (overValuesPlayerA.size <= 6 && overValuesPlayerB.size <= 6) View.GONE else View.VISIBLE
        }
    }


    fun setWicketInMatchesData(
        isShowPlayerA: Boolean,
        isShowPlayerB: Boolean
    ) {
        binding?.run {
            val wormMarkerView = WormMarkerView(context)
            wormMarkerView.chartView = chartWicketsInMatches
            chartWicketsInMatches.marker = wormMarkerView
            val list = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.data
            val wicketsPlayerA = ArrayList<BarEntry>()
            val wicketsPlayerB = ArrayList<BarEntry>()

            // The elements' natural ordering is used. After sorting, list[0] holds the value
            // passed below as the lowest wicket count.
            Collections.sort(list)
            // The label underline is set inside this loop, so with an empty list neither label's
            // paint flags change.
            for (i in list!!.indices) {
                // A hidden player still walks the whole list, but that player's series stays
                // empty.
                if (isShowPlayerA) {
                    tvWicketsInMatchesPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    // The x value is the wicket count and the y value is how many of player A's
                    // innings reached it.
                    wicketsPlayerA.add(
                        BarEntry(
                            list[i].wickets.toFloat(),
                            list[i].matchesPlayerA.toFloat(),
                            list[i].wickets.toString() + " Wickets in\n" + list[i].matchesPlayerA.toString() + " Innings"
                        )
                    )
                } else {
                    tvWicketsInMatchesPlayerAName.paintFlags = 0
                }

                if (isShowPlayerB) {
                    tvWicketsInMatchesPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    wicketsPlayerB.add(
                        BarEntry(
                            list[i].wickets.toFloat(),
                            list[i].matchesPlayerB.toFloat(),
                            list[i].wickets.toString() + " Wickets in\n" + list[i].matchesPlayerB.toString() + " Innings"
                        )
                    )
                } else {
                    tvWicketsInMatchesPlayerBName.paintFlags = 0
                }
            }

            setBarChartData(
                chartWicketsInMatches,
                wicketsPlayerA,
                wicketsPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                if (list.isNotEmpty()) list[0].wickets.toFloat() else 0f,
                6f,
                6f
            )

            // Axis labels are centred because bars sit at wicket-count x values, and
            // WicketsAxisValueFormatter formats them.
            chartWicketsInMatches.xAxis.setCenterAxisLabels(true)
            chartWicketsInMatches.xAxis.valueFormatter = WicketsAxisValueFormatter()
        }
    }
}
