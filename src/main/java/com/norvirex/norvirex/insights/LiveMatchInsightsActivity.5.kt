package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.model.MatchGraphData
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.ArrayList

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    var liveMatchDetail: UpcomingMatchDetail? = null
    lateinit var binding: ActivityLiveMatchInsightsBinding

    /**
     * Rebuilds the over comparison chart from scratch. The two flags choose which team lines are
     * drawn, and each team's label is underlined while its line is shown.
     */
    fun setOverComparisionData(isShowPlayerA: Boolean, isShowPlayerB: Boolean) {
        val valueTeamA = ArrayList<MatchGraphData>()
        val valueTeamB = ArrayList<MatchGraphData>()
        // Split the graph points into the two chasing-comparison series by team and inning
        for (i in overWiseRunComparision.graphData.indices) {
            // Only innings 2 and 4 produce points. For any other current inning both lists stay
            // empty, so the chart ends up cleared.
            if (liveMatchDetail?.currentInning == 2) {
                if (overWiseRunComparision.matchInfo!!.teamAId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 1) {
                    valueTeamA.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.graphData[i].inning == 2) {
                    valueTeamB.add(overWiseRunComparision.graphData[i])
                }
            } else if (liveMatchDetail?.currentInning == 4) {
                // In a fourth inning, points are grouped by team id across innings 3 and 4, so
                // each team's line can hold both of its innings.
                if (overWiseRunComparision.matchInfo!!.teamAId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 3) {
                    valueTeamA.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.matchInfo!!.teamAId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 4) {
                    valueTeamA.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.matchInfo!!.teamBId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 3) {
                    valueTeamB.add(overWiseRunComparision.graphData[i])
                } else if (overWiseRunComparision.matchInfo!!.teamBId == overWiseRunComparision.graphData[i].teamId && overWiseRunComparision.graphData[i].inning == 4) {
                    valueTeamB.add(overWiseRunComparision.graphData[i])
                }
            }
        }
        binding.chartOverComparision.clear()

        val mv = WormMarkerView(this)
        mv.chartView = binding.chartOverComparision
        binding.chartOverComparision.marker = mv
        val dataSets = java.util.ArrayList<ILineDataSet>()
        val valuesTeamA = java.util.ArrayList<Entry>()
        val valuesTeamB = java.util.ArrayList<Entry>()
        if (isShowPlayerA) {
            binding.tvOverComparisionTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            for (i in valueTeamA.indices) {
                var overSummary =
                    "${overWiseRunComparision.matchInfo!!.teamAName} : ${valueTeamA[i].totalScore}(${valueTeamA[i].over})"
                // Tooltips pair the teams by list index, not by over number. If A has 20 points
                // and B has 12, A's points 12 to 19 show only A's score.
                if (i < valueTeamB.size) {
                    overSummary += "\n${overWiseRunComparision.matchInfo!!.teamBName} : ${valueTeamB[i].totalScore}(${valueTeamB[i].over})"
                }
                valuesTeamA.add(
                    Entry(
                        valueTeamA[i].over.toFloat(),
                        valueTeamA[i].totalScore.toFloat(),
                        resources.getDrawable(R.drawable.chart_dots),
                        overSummary
                    )
                )
            }
            if (valuesTeamA.isNotEmpty()) {
                dataSets.add(
                    getLineDataSet(
                        valuesTeamA,
                        overWiseRunComparision.matchInfo!!.teamAName,
                        Color.parseColor(overWiseRunComparision.graphConfig!!.color?.get(0) ?: "#AD2112")
                    )
                )
            }
        } else {
            binding.tvOverComparisionTeamAName.paintFlags = 0
        }

        if (isShowPlayerB) {
            binding.tvOverComparisionTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            for (i in valueTeamB.indices) {
                // B's tooltip also lists A first when A has a point at that index, so both lines'
                // markers read in the same order.
                var overSummary =
                    if (i < valueTeamA.size) "${overWiseRunComparision.matchInfo!!.teamAName} : ${valueTeamA[i].totalScore}(${valueTeamA[i].over})" else ""
                // The newline is added only when A's part is present, so a B-only tooltip does not
                // start with a blank line.
                overSummary += (if (!Utils.isEmptyString(overSummary)) "\n" else "") +
                        "${overWiseRunComparision.matchInfo!!.teamBName} : ${valueTeamB[i].totalScore}(${valueTeamB[i].over})"

                valuesTeamB.add(
                    Entry(
                        valueTeamB[i].over.toFloat(),
                        valueTeamB[i].totalScore.toFloat(),
                        resources.getDrawable(R.drawable.chart_dots),
                        overSummary
                    )
                )
            }
            if (valuesTeamB.isNotEmpty()) {
                dataSets.add(
                    getLineDataSet(
                        valuesTeamB,
                        overWiseRunComparision.matchInfo!!.teamBName,
                        Color.parseColor(overWiseRunComparision.graphConfig!!.color?.get(1) ?: "#AD2112")
                    )
                )
            }
        } else {
            binding.tvOverComparisionTeamBName.paintFlags = 0
        }

        // When both lines are hidden or have no points, the chart is cleared rather than left
        // showing stale lines.
        if (dataSets.isNotEmpty()) {
            val data = LineData(dataSets)
            binding.chartOverComparision.data = data
            binding.chartOverComparision.invalidate()
            (binding.chartOverComparision.data as LineData).setHighlightEnabled(true)
            // Only the X axis animates, over 500 ms; Y is drawn at once.
            binding.chartOverComparision.animateXY(500, 0)
        } else {
            binding.chartOverComparision.clear()
        }
    }

    fun getLineDataSet(
        valuesTeam: java.util.ArrayList<Entry>, label: String,
        color: Int
    ): LineDataSet {
        val set1 = LineDataSet(valuesTeam, label)
        set1.setDrawValues(false)
        set1.color = color
        set1.setCircleColor(Color.BLACK)
        set1.lineWidth = 2f
        set1.circleRadius = 3f
        set1.setDrawCircles(true)
        return set1
    }

    fun setSuggestedBowlingOrderData() {
        binding.layBowlingOrder.visibility = View.VISIBLE
        binding.layBowlingOrder.tag = 0

        binding.tvBowlingOrder.text =
            suggestedBowlingOrder.graphConfig!!.name
        binding.txtFielder1Bowling.text = suggestedBowlingOrder.matchInfo!!.teamAName
        binding.txtFielder2Bowling.text = suggestedBowlingOrder.matchInfo!!.teamBName

        bindViewPagerBowler()
        initFragmentBowling(0)

    }

}
