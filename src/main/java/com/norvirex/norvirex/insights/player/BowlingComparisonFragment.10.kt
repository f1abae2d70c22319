package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.ExtrasAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * Shows two bowlers side by side: types of wickets, types of runs conceded and extras. Player A
 * comes from playerADetails and player B from playerBDetails; index 0 of a graph colour list is
 * player A and index 1 is player B.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * Null while no view is bound; every method that reads it through binding?.let does nothing
     * then.
     */
    var binding: FragmentBowlingComparisionBinding? = null
    var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    var shareView: View? = null
    var typesOfRunsBatsmanType: String? = null
    var extraBatsmanType: String? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null
    var bowlingComparison: BowlingComparison? = null

    fun setTypesOfWicketsData(data: List<OutTypeGraph>?) {
        binding?.let {
            // A null or empty list hides the whole card instead of showing an empty list.
            if (data?.isNotEmpty() == true) {
                typeOfWicketCompareAdapter =
                    OutTypeCompareAdapter(R.layout.raw_out_type_compare, data, false)
                // Needs bowlingComparison, its typesOfWickets and graphConfig to be non-null
                // whenever data is non-empty.
                typeOfWicketCompareAdapter!!.graphConfig = bowlingComparison!!.typesOfWickets!!.graphConfig
                // This also writes both players' totals into the card, so it must run while
                // binding is set.
                typeOfWicketCompareAdapter!!.maximum = getMaximumCount(data)
                it.rvTypeOfWickets.adapter = typeOfWicketCompareAdapter
                it.tvTypeOfWicket.text = bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
                it.cardTypeOfWicket.visibility = View.VISIBLE
                setPlayerLegend(
                    it.tvTypeOfWicketPlayerAName,
                    it.tvTypeOfWicketPlayerBName,
                    it.ivTypeOfWicketLegendPlayerA,
                    it.ivTypeOfWicketLegendPlayerB,
                    bowlingComparison!!.typesOfWickets!!.graphConfig!!
                )
            } else {
                it.cardTypeOfWicket.visibility = View.GONE
            }
        }

    }

    fun setTotalWickets(
        tvTotalRun: TextView?,
        lastMatches: List<LastMatch>?,
        totalInnings: String?
    ) {
        var totalRuns = 0
        // Throws on a null list. An empty list gives a total of 0.
        for (i in 0 until lastMatches!!.size) {
            totalRuns += lastMatches[i].wickets.toInt()
        }
        tvTotalRun!!.text = getString(R.string.current_form_total_wickets, totalRuns.toString(), totalInnings)
    }

    fun setPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?,
        ivLegendPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {

        // Both player details must be set before any legend or chart is drawn, because the dataset
        // labels use the same names.
        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name

        // A null colour list falls back to one fixed colour for both players. Color.parseColor
        // throws on a string it cannot parse.
        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

    }

    /**
     * Returns the largest single count of either player, so both players' bars share one scale.
     * For example, A = [3, 1] and B = [2, 4] gives a maximum of 4, with totals of 4 and 6. An
     * empty list returns 0.
     */
    fun getMaximumCount(data: List<OutTypeGraph>): Float {
        var max = 0f
        var playerAWicketsCountTotal = 0
        var playerBWicketsCountTotal = 0
        for (i in 0 until data.size) {
            playerAWicketsCountTotal += data[i].totalCountPlayerA
            playerBWicketsCountTotal += data[i].totalCountPlayerB

            if (data[i].totalCountPlayerA > max) {
                max = data[i].totalCountPlayerA.toFloat()
            }
            if (data[i].totalCountPlayerB > max) {
                max = data[i].totalCountPlayerB.toFloat()
            }
        }

        binding?.let {

            it.tvTypeOfWicketPlayerATotal?.text =
                "Total: $playerAWicketsCountTotal"
            it.tvTypeOfWicketPlayerBTotal?.text =
                "Total: $playerBWicketsCountTotal"
        }
        return max
    }

    fun setTypeOfRunsData(
        typeOfRunsGraphTeamA: TypeOfRunsGraphModel?,
        typeOfRunsGraphTeamB: TypeOfRunsGraphModel?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {


        binding?.let {

            // A new marker is attached on every call and replaces the previous one.
            it.chartTypesOfRuns.setDrawMarkers(true)
            val markerViewTypesOfRuns: MarkerView = WormMarkerView(requireActivity())
            markerViewTypesOfRuns.chartView = it.chartTypesOfRuns
            it.chartTypesOfRuns.marker = markerViewTypesOfRuns


            val yValueA = ArrayList<BarEntry>()
            val yValueB = ArrayList<BarEntry>()

            // The underline marks which players are shown. Setting paintFlags to 0 clears it along
            // with any other paint flags.
            if (showPlayerA) {
                // A player who is shown but has no graph gets a note with total "0" and no bars.
                if (typeOfRunsGraphTeamA != null) {
                    it.tvTypesOfRunsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    it.tvTypesOfRunsPlayerANote.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            typeOfRunsGraphTeamA.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )

                    // Entries are added in dot, 1s, 2s, 3s, 4s, 6s order. groupBars later moves
                    // them into consecutive group slots, so this order decides which group each
                    // bar lands in. A null percentage draws a zero-height bar. The third argument
                    // is stored as the entry's data object.
                    yValueA.add(
                        BarEntry(
                            1f,
                            typeOfRunsGraphTeamA.dotsPer?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.dotsPer}% Dot Balls"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            2f,
                            typeOfRunsGraphTeamA.get1sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get1sPer()}% 1s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            3f,
                            typeOfRunsGraphTeamA.get2sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get2sPer()}% 2s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            4f,
                            typeOfRunsGraphTeamA.get3sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get3sPer()}% 3s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            5f,
                            typeOfRunsGraphTeamA.get4sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get4sPer()}% 4s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            6f,
                            typeOfRunsGraphTeamA.get6sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get6sPer()}% 6s"
                        )
                    )
                } else {
                    it.tvTypesOfRunsPlayerANote.text =
                        getString(R.string.types_of_runs_bowling_compare_note, "0", typesOfRunsBatsmanType)
                }
            } else {
                it.tvTypesOfRunsPlayerAName.paintFlags = 0
            }

            if (showPlayerB) {
                if (typeOfRunsGraphTeamB != null) {
                    it.tvTypesOfRunsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    it.tvTypesOfRunsPlayerBNote.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            typeOfRunsGraphTeamB.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )

                    yValueB.add(
                        BarEntry(
                            1f,
                            typeOfRunsGraphTeamB.dotsPer?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.dotsPer}% Dot Balls"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            2f,
                            typeOfRunsGraphTeamB.get1sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get1sPer()}% 1s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            3f,
                            typeOfRunsGraphTeamB.get2sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get2sPer()}% 2s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            4f,
                            typeOfRunsGraphTeamB.get3sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get3sPer()}% 3s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            5f,
                            typeOfRunsGraphTeamB.get4sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get4sPer()}% 4s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            6f,
                            typeOfRunsGraphTeamB.get6sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get6sPer()}% 6s"
                        )
                    )
                } else {
                    it.tvTypesOfRunsPlayerBNote.text =
                        getString(R.string.types_of_runs_bowling_compare_note, "0", typesOfRunsBatsmanType)
                }
            } else {
                it.tvTypesOfRunsPlayerBName.paintFlags = 0
            }
            with(it.chartTypesOfRuns) {

                with(xAxis) {
                    valueFormatter = RunsTypeAxisValueFormatter()
                    setCenterAxisLabels(true)
                }
                // Passing 6 as both the visible minimum and maximum keeps exactly six groups in
                // view.
                setBarChartData(
                    it.chartTypesOfRuns, yValueA, yValueB,
                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                    1f, 6f, 6f
                )
            }
        }
    }

    fun setExtrasData(
        extrasGraphPlayerA: ExtraGraphModel?,
        extrasGraphPlayerB: ExtraGraphModel?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {

        binding?.let {

            it.chartExtras.setDrawMarkers(true)
            val markerViewTypesOfRuns: MarkerView = WormMarkerView(requireActivity())
            markerViewTypesOfRuns.chartView = it.chartExtras
            it.chartExtras.marker = markerViewTypesOfRuns

            val yValueA = ArrayList<BarEntry>()
            val yValueB = ArrayList<BarEntry>()
            if (showPlayerA) {
                if (extrasGraphPlayerA != null) {
                    it.tvExtrasPlayerANote.text = getString(
                        R.string.extra_given_compare_note,
                        extrasGraphPlayerA.totalOvers.toString(),
                        extraBatsmanType
                    )
                    it.tvExtrasPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    // Bar height is the raw count of wides or no balls. The rate per over only
                    // appears in the entry data.
                    yValueA.add(
                        BarEntry(
                            1f,
                            extrasGraphPlayerA.wide.toFloat(),
                            "${extrasGraphPlayerA.wide} wides; 1 wide in ${extrasGraphPlayerA.widePer} Overs"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            2f,
                            extrasGraphPlayerA.noball.toFloat(),
                            "${extrasGraphPlayerA.noball} no balls; 1 no ball in ${extrasGraphPlayerA.noballPer} Overs"
                        )
                    )
                } else {
                    it.tvExtrasPlayerANote.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }
            } else {
                it.tvExtrasPlayerAName.paintFlags = 0
            }
            if (showPlayerB) {
                if (extrasGraphPlayerB != null) {
                    it.tvExtrasPlayerBNote.text = getString(
                        R.string.extra_given_compare_note,
                        extrasGraphPlayerB.totalOvers.toString(),
                        extraBatsmanType
                    )
                    it.tvExtrasPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    yValueB.add(
                        BarEntry(
                            1f,
                            extrasGraphPlayerB.wide.toFloat(),
                            "${extrasGraphPlayerB.wide} wides; 1 wide in ${extrasGraphPlayerB.widePer} Overs"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            2f,
                            extrasGraphPlayerB.noball.toFloat(),
                            "${extrasGraphPlayerB.noball} no balls; 1 no ball in ${extrasGraphPlayerB.noballPer} Overs"
                        )
                    )
                } else {
                    it.tvExtrasPlayerBNote.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }
            } else {
                it.tvExtrasPlayerBName.paintFlags = 0
            }
            with(it.chartExtras) {
                with(xAxis) {
                    this.valueFormatter = ExtrasAxisValueFormatter()
                    setCenterAxisLabels(true)
                }
                // Zero visible limits skip both range calls, so the chart shows its full width.
                setBarChartData(
                    it.chartExtras, yValueA, yValueB,
                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                    1f, 0f, 0f
                )
            }
        }
    }

    fun setBarChartData(
        chartTypesOfRuns: BarChart?,
        valuesPlayerA: java.util.ArrayList<BarEntry>,
        valuesPlayerB: java.util.ArrayList<BarEntry>,
        color: List<String>?,
        xAxixMin: Float,
        visibleXRangeMin: Float,
        visibleXRangeMax: Float
    ) {

        chartTypesOfRuns!!.let {
            // Clears any earlier data so that calling this again with a new filter does not stack
            // old bars. If both lists are empty the chart stays cleared.
            it.clear()
            it.xAxis.setCenterAxisLabels(true)
            var barData: BarData?
            if (valuesPlayerA.size > 0 || valuesPlayerB.size > 0) {

                // Both datasets are always added, even an empty one, so the grouping below still
                // runs and the remaining player keeps its half of each group.
                val setOne = BarDataSet(
                    valuesPlayerA,
                    playerADetails!!.name
                )
                val setTwo = BarDataSet(
                    valuesPlayerB,
                    playerBDetails!!.name
                )
                setOne.setDrawIcons(true)
                setTwo.setDrawIcons(true)
                setOne.setDrawValues(false)
                setTwo.setDrawValues(false)
                barData = BarData()
                // Bar width must be set before getGroupWidth is called, because the group width
                // depends on it.
                barData.barWidth = 0.4f
                // Only the first two colours are read.
                if (!color.isNullOrEmpty()) {
                    setOne.color = Color.parseColor(color[0])
                    setTwo.color = Color.parseColor(color[1])
                }


                barData.addDataSet(setOne)
                barData.addDataSet(setTwo)
                it.data = barData
                it.barData.barWidth = 0.4f
                it.xAxis.axisMinimum = xAxixMin

                // Group the two players' bars side by side and size the axis to the larger set
                if (barData.dataSets.size > 1) {
                    // Group width = 2 × (0.4 bar + 0.03 space) + 0.14 group space = 1.0. So the
                    // axis spans one unit per group from xAxixMin. For example, 6 entries starting
                    // at 1 give a maximum of 7, sized to the longer list.
                    it.xAxis.axisMaximum =
                        xAxixMin + it.barData.getGroupWidth(
                            0.14f,
                            0.03f
                        ) * (if (valuesPlayerA.size > valuesPlayerB.size) valuesPlayerA.size else valuesPlayerB.size)
                    // Must use the same spaces as getGroupWidth above, or the groups will not fit
                    // the axis range.
                    it.groupBars(xAxixMin, 0.14f, 0.03f)
                }

                //set Min and Max Value
                if (visibleXRangeMax > 0f) {
                    // The visible range is applied after the data is set, because it is measured
                    // against the data's x span.
                    it.setVisibleXRangeMaximum(visibleXRangeMax)
                }
                if (visibleXRangeMin > 0f) {
                    it.setVisibleXRangeMinimum(visibleXRangeMin)
                }
                it.invalidate()
                it.animateXY(1500, 1500)
            }
        }
    }

    fun emptyViewVisibility(show: Boolean, msg: String?) {
        binding?.let {
            // Shows either the insight data or the empty state, never both.
            if (!show) {
                it.viewEmpty.root.visibility = View.GONE
                it.lnrInsightData.visibility = View.VISIBLE
            } else {
                it.viewEmpty.root.visibility = View.VISIBLE
                it.viewEmpty.ivImage.visibility = View.VISIBLE
                it.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                it.viewEmpty.tvTitle.text = msg
                // The empty state always offers the try-again action and hides the detail text.
                it.viewEmpty.btnAction.text = getText(R.string.try_again)
                it.viewEmpty.btnAction.visibility = View.VISIBLE
                it.viewEmpty.tvDetail.visibility = View.GONE
                it.lnrInsightData.visibility = View.GONE
            }
        }
    }

    override fun shareView() {
        shareBitmap()
    }
}
