package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.model.GraphDataRunComparision
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter

/**
 * Shows batting insights for one match; this part fills the run comparison bar chart from
 * runComparisionModel and selectedPosRunComparison.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    var binding: FragmentMatchBattingInsightsBinding? = null
    var selectedPosRunComparison: Int? = null
    var tfRegular: Typeface? = null
    /**
     * Rebuilds the run comparison chart for the current selection. Any exception, such as a colour
     * string that Color.parseColor rejects, a missing graphData entry or an element that is not a
     * GraphDataRunComparision, stops the update silently and leaves the card visible.
     */
    fun setRunComparisonChartData() {
        binding?.run {
            try {
                cardRunComparision.visibility = View.VISIBLE
                layRunComparision.visibility = View.VISIBLE
                // Clear first so bars from the previous selection never remain under the new data.
                chartRunComparision.clear()
                chartRunComparision.invalidate()
                chartRunComparision.resetTracking()

                val teamA = ArrayList<BarEntry>()
                val teamB = ArrayList<BarEntry>()
                val labels = ArrayList<String>()
                // Label order must match the x values below: x=0 is dots from get0s(), and x=5 is
                // get6s(), since there is no 5s bucket.
                labels.add("Dots")
                labels.add("1s")
                labels.add("2s")
                labels.add("3s")
                labels.add("4s")
                labels.add("6s")

                // Selection 0 reads graphData[0] and [1]; any other value, null included, reads
                // the optional entries at [2] and [3].
                when (selectedPosRunComparison) {
                    0 -> {
                        // The entry whose teamId equals matchInfo.teamAId always goes to teamA,
                        // whichever index it arrives at.
                        if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[0] as GraphDataRunComparision).teamId) {
                            teamA.add(BarEntry(0f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat()))
                            teamA.add(BarEntry(1f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat()))
                            teamA.add(BarEntry(2f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat()))
                            teamA.add(BarEntry(3f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat()))
                            teamA.add(BarEntry(4f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat()))
                            teamA.add(BarEntry(5f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat()))

                            teamB.add(BarEntry(0f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat()))
                            teamB.add(BarEntry(1f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat()))
                            teamB.add(BarEntry(2f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat()))
                            teamB.add(BarEntry(3f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat()))
                            teamB.add(BarEntry(4f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat()))
                            teamB.add(BarEntry(5f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat()))
                        } else {
                            teamA.add(BarEntry(0f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get0s().toFloat()))
                            teamA.add(BarEntry(1f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get1s().toFloat()))
                            teamA.add(BarEntry(2f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get2s().toFloat()))
                            teamA.add(BarEntry(3f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get3s().toFloat()))
                            teamA.add(BarEntry(4f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get4s().toFloat()))
                            teamA.add(BarEntry(5f, (runComparisionModel.graphData[1] as GraphDataRunComparision).get6s().toFloat()))

                            teamB.add(BarEntry(0f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get0s().toFloat()))
                            teamB.add(BarEntry(1f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get1s().toFloat()))
                            teamB.add(BarEntry(2f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get2s().toFloat()))
                            teamB.add(BarEntry(3f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get3s().toFloat()))
                            teamB.add(BarEntry(4f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get4s().toFloat()))
                            teamB.add(BarEntry(5f, (runComparisionModel.graphData[0] as GraphDataRunComparision).get6s().toFloat()))
                        }
                    }
                    else -> {
                        // Entries 2 and 3 are each optional. When one is absent, that team's list
                        // stays empty and it gets no bar set.
                        if (runComparisionModel.graphData.size > 2) {
                            if (runComparisionModel.matchInfo.teamAId == (runComparisionModel.graphData[2] as GraphDataRunComparision).teamId) {
                                teamA.add(BarEntry(0f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat()))
                                teamA.add(BarEntry(1f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat()))
                                teamA.add(BarEntry(2f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat()))
                                teamA.add(BarEntry(3f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat()))
                                teamA.add(BarEntry(4f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat()))
                                teamA.add(BarEntry(5f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat()))
                            } else {
                                teamB.add(BarEntry(0f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get0s().toFloat()))
                                teamB.add(BarEntry(1f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get1s().toFloat()))
                                teamB.add(BarEntry(2f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get2s().toFloat()))
                                teamB.add(BarEntry(3f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get3s().toFloat()))
                                teamB.add(BarEntry(4f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get4s().toFloat()))
                                teamB.add(BarEntry(5f, (runComparisionModel.graphData[2] as GraphDataRunComparision).get6s().toFloat()))
                            }
                        }

                        if (runComparisionModel.graphData.size > 3) {
                            // This check uses teamBId, unlike the one above, which compares
                            // against teamAId.
                            if (runComparisionModel.matchInfo.teamBId == (runComparisionModel.graphData[3] as GraphDataRunComparision).teamId) {
                                teamB.add(BarEntry(0f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat()))
                                teamB.add(BarEntry(1f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat()))
                                teamB.add(BarEntry(2f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat()))
                                teamB.add(BarEntry(3f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat()))
                                teamB.add(BarEntry(4f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat()))
                                teamB.add(BarEntry(5f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat()))
                            } else {
                                teamA.add(BarEntry(0f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get0s().toFloat()))
                                teamA.add(BarEntry(1f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get1s().toFloat()))
                                teamA.add(BarEntry(2f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get2s().toFloat()))
                                teamA.add(BarEntry(3f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get3s().toFloat()))
                                teamA.add(BarEntry(4f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get4s().toFloat()))
                                teamA.add(BarEntry(5f, (runComparisionModel.graphData[3] as GraphDataRunComparision).get6s().toFloat()))
                            }
                        }
                    }
                }

                val xAxis = chartRunComparision.xAxis
                xAxis.valueFormatter = CustomStringValueFormatter(labels)
                val data = BarData()

                // A team only gets its legend name, swatch and dataset when it has entries. Colour
                // 0 belongs to team A, colour 1 to team B, and each falls back to the same
                // default.
                if (teamA.isNotEmpty()) {
                    tvRunComparisonA.text = runComparisionModel.matchInfo.teamAName
                    ivRunComparisonA.setBackgroundColor(Color.parseColor(runComparisionModel.graphConfig.color?.get(0)
                            ?: "#AD2112"))
                    val teamABar = BarDataSet(teamA, runComparisionModel.matchInfo.teamAName)
                    teamABar.setDrawValues(false)
                    teamABar.color = Color.parseColor(runComparisionModel.graphConfig.color?.get(0) ?: "#AD2112")
                    teamABar.setDrawIcons(true)
                    data.addDataSet(teamABar)
                }
                if (teamB.isNotEmpty()) {
                    tvRunComparisonB.text = runComparisionModel.matchInfo.teamBName
                    ivRunComparisonB.setBackgroundColor(Color.parseColor(runComparisionModel.graphConfig.color?.get(1)
                            ?: "#AD2112"))
                    val teamBBar = BarDataSet(teamB, runComparisionModel.matchInfo.teamBName)
                    teamBBar.setDrawValues(false)
                    teamBBar.color = Color.parseColor(runComparisionModel.graphConfig.color?.get(1) ?: "#AD2112")
                    teamBBar.setDrawIcons(true)
                    data.addDataSet(teamBBar)
                }

                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(tfRegular)
                data.setValueTextColor(Color.WHITE)
                data.setDrawValues(true)
                data.setValueTextSize(12f)

                chartRunComparision.data = data
                // The bar width must be set after data is attached, because barData is null until
                // then.
                chartRunComparision.barData.barWidth = 0.4f
                // The axis runs from -0.2 to size - 0.2, so with 6 buckets it spans -0.2 to 5.8,
                // exactly six one-unit groups.
                chartRunComparision.xAxis.axisMinimum = -chartRunComparision.barData.barWidth / 2f
                chartRunComparision.xAxis.axisMaximum = (if (teamA.size > teamB.size) teamA.size else teamB.size) - chartRunComparision.barData.barWidth / 2f
                // With two sets, the group width is (0.4 + 0.03) * 2 + 0.14 = 1.0. That keeps each
                // group inside one x unit, so label i sits under group i. Changing barWidth,
                // barSpace or groupSpace breaks that alignment unless the sum stays 1.
                chartRunComparision.groupBars(-chartRunComparision.barData.barWidth / 2f, 0.14f, 0.03f)

                // groupBars moves the entries, so the chart is redrawn after grouping.
                chartRunComparision.invalidate()

                // Only pro users get the 1.5 second animation; others see the chart drawn at once.
                if ((activity as PastMatchInsightActivityKT).isUserPro()) {
                    chartRunComparision.animateXY(1500, 1500)
                }
            } catch (e: Exception) {
            }
        }
    }
}
