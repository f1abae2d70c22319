package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.BoundariesInOverAdapterKt
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.norvirex.norvirex.model.TopBatsman
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.util.ArrayList

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, Tooltip.Callback, InsightsFilter {

    var binding: FragmentMatchBowlingInsightsBinding? = null
    var tfRegular: Typeface? = null
    var bestBatsmanAdapter: BestBatsmanAdapter? = null
    var bestBatsmanBdapter: BestBatsmanAdapter? = null
    var selectedPosBoundariesInOver: Int? = null
    var selectedPosBestBowler: Int? = null

    fun setPieChartDataSet(
        pieChart: PieChart?,
        extraData: ArrayList<PieEntry>?,
        colors: ArrayList<Int>?,
        name: String?
    ) {
        // Old data is cleared first so a redraw never keeps the previous slices. Both pieChart!!
        // here and extraData!! below throw on null input.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        if (extraData!!.size > 0) {
            val marker = WormMarkerView(activity)
            marker.chartView = pieChart
            pieChart.marker = marker
            val set = PieDataSet(extraData, name)
            set.sliceSpace = 0f
            set.setDrawIcons(false)
            set.iconsOffset = MPPointF(0f, 40f)
            set.selectionShift = 2f
            set.setColors(colors)
            val data = PieData(set)
            // Zero decimal places, so a slice value of 3.0 is drawn as "3".
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            pieChart.data = data
            pieChart.invalidate()
            // Chart animation is only shown to pro users
            if ((activity as PastMatchInsightActivityKT).isUserPro) {
                pieChart.animateXY(1500, 1500)
            }
        } else {
            // An empty list leaves the chart with no data, so this text is what it draws.
            pieChart.setNoDataText(getString(R.string.no_type_of_wickets))
        }
    }

    fun setBoundariesInOverData() {
        // Nothing is updated while binding is null, for example before the view exists.
        binding?.apply {
            cardBoundariesInOver.visible()
            layBoundariesInOver.visible()
            tvBoundariesInOverTitle.text = boundariesInOverModel.graphConfig.name
            tvTeamABoudariesInOverTitle.text =
                getString(
                    R.string.title_team_name_by,
                    boundariesInOverModel.matchInfo.teamAName
                )
            tvTeamBBoudariesInOverTitle.text = getString(
                R.string.title_team_name_by,
                boundariesInOverModel.matchInfo.teamBName
            )
            val dataA = ArrayList<GraphDataBoundariesInOver>()
            val dataB = ArrayList<GraphDataBoundariesInOver>()
            // Only a selected position of exactly 0 shows innings 1 and 2; null or any other value
            // shows innings above 2. For example, rows with inning 3 appear when the position is
            // null or 1.
            if (selectedPosBoundariesInOver == null || selectedPosBoundariesInOver != 0) {
                //show for second inning
                for (i in boundariesInOverModel.graphData.indices) {
                    if (boundariesInOverModel.graphData[i].inning > 2) {
                        // Any row whose teamId is not team A's goes to dataB, including rows for
                        // neither team.
                        if (boundariesInOverModel.graphData[i].teamId == boundariesInOverModel.matchInfo.teamAId) {
                            dataA.add(boundariesInOverModel.graphData[i])
                        } else {
                            dataB.add(boundariesInOverModel.graphData[i])
                        }
                    }
                }
            } else {
                //show for first inning
                for (i in boundariesInOverModel.graphData.indices) {
                    if (boundariesInOverModel.graphData[i].inning <= 2) {
                        if (boundariesInOverModel.graphData[i].teamId == boundariesInOverModel.matchInfo.teamAId) {
                            dataA.add(boundariesInOverModel.graphData[i])
                        } else {
                            dataB.add(boundariesInOverModel.graphData[i])
                        }
                    }
                }
            }

            // Each team's list is shown or replaced by its no-data text on its own, so one team
            // can be empty while the other is filled.
            if (dataA.size > 0) {
                recycleTeamA.visible()
                tvNoDataTeamABoundari.gone()
                val adapter =
                    BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataA, requireActivity())
                recycleTeamA.adapter = adapter
            } else {
                recycleTeamA.gone()
                tvNoDataTeamABoundari.visible()
            }

            if (dataB.size > 0) {
                recycleTeamB.visible()
                tvNoDataTeamBBoundari.gone()
                val adapter =
                    BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataB, requireActivity())
                recycleTeamB.adapter = adapter
            } else {
                recycleTeamB.gone()
                tvNoDataTeamBBoundari.visible()
            }
        }
    }

    fun setBestBatsmanInInning() {
        binding?.apply {
            // An empty graphData hides the whole card and leaves the team titles and adapters as
            // they were.
            if (bestBowlerInInningModel.graphData.size > 0) {
                cardBestBatsman.visible()
                layBestBatsman.visible()
                tvBestBatsmanTitle.text = bestBowlerInInningModel.graphConfig.name

                var bestBalsmanTitleTeamATitle = ""
                var bestBalsmanTitleTeamBTitle = ""
                val dataA = ArrayList<TopBatsman>()
                val dataB = ArrayList<TopBatsman>()

                if (selectedPosBestBowler == null || selectedPosBestBowler != 0) {
                    //show for second inning
                    for (i in bestBowlerInInningModel.graphData.indices) {
                        // A null inning counts as -1, so such rows never reach the second-innings
                        // list and always fall into the first-innings branch below.
                        if ((bestBowlerInInningModel.graphData[i].inning ?: -1) > 2) {
                            // Unlike the boundaries list, rows matching neither team A nor team B
                            // are dropped here.
                            if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                                // The title is set only when at least one row matches, so it stays
                                // "" for a team with no rows. teamAName!! throws if the name is
                                // null once a row matches.
                                bestBalsmanTitleTeamATitle = bestBowlerInInningModel.matchInfo.teamAName!!
                                dataA.add(bestBowlerInInningModel.graphData[i])
                            } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                                dataB.add(bestBowlerInInningModel.graphData[i])
                                bestBalsmanTitleTeamBTitle = bestBowlerInInningModel.matchInfo.teamBName!!
                            }
                        }
                    }
                } else {
                    //show for first inning
                    for (i in bestBowlerInInningModel.graphData.indices) {
                        if ((bestBowlerInInningModel.graphData[i].inning ?: -1) <= 2) {
                            if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                                dataA.add(bestBowlerInInningModel.graphData[i])
                                bestBalsmanTitleTeamATitle = bestBowlerInInningModel.matchInfo.teamAName!!
                            } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                                dataB.add(bestBowlerInInningModel.graphData[i])
                                bestBalsmanTitleTeamBTitle = bestBowlerInInningModel.matchInfo.teamBName!!
                            }
                        }
                    }
                }

                // Built after both loops so each title reflects whichever team's rows were found.
                tvTeamABestBatsmanTitle.text = getString(R.string.title_team_name_for, bestBalsmanTitleTeamATitle)
                tvTeamBBestBatsmanTitle.text = getString(R.string.title_team_name_for, bestBalsmanTitleTeamBTitle)

                if (dataA.size > 0) {
                    cardTeamABestBatsman.visible()
                    bestBatsmanAdapter = BestBatsmanAdapter(
                        requireActivity(),
                        R.layout.raw_past_match_top_bowler, dataA, false
                    )
                    recycleBestBatters.adapter = bestBatsmanAdapter
                } else {
                    cardTeamABestBatsman.gone()
                }
                if (dataB.size > 0) {
                    cardTeamBBestBatsman.visible()
                    bestBatsmanBdapter = BestBatsmanAdapter(
                        requireActivity(),
                        R.layout.raw_past_match_top_bowler, dataB, false
                    )
                    recycleTeamBBestBatsman.adapter = bestBatsmanBdapter
                } else {
                    cardTeamBBestBatsman.gone()
                }
            } else {
                cardBestBatsman.gone()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending requests are cancelled by tag when the fragment stops. A request is only
        // cancelled here if it was started under one of these exact tags.
        ApiCallManager.cancelCall("get_bowling_extra_run_given_insights")
        ApiCallManager.cancelCall("get_bowling_type_of_wickets_insights")
        ApiCallManager.cancelCall("get_bowling_best_five_over_insights")
        ApiCallManager.cancelCall("get_best_bowler_in_inning_insights")
        ApiCallManager.cancelCall("get_boundaries_in_an_over_insights")
        ApiCallManager.cancelCall("getPhasesOfMatchesData")
        ApiCallManager.cancelCall("getBallWiseBoundaryPastMatchBowling")
        ApiCallManager.cancelCall("getMatchCaptaincyGridData")
    }

}
