package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter

/**
 * Fragment that draws the extra-runs-given bar chart: one bar group per extra type, with up to two
 * team series.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    lateinit var extraRunGivenModel: ExtraRunGivenModel
    var binding: FragmentMatchBowlingInsightsBinding? = null
    /**
     * 0 charts graphData entries 0 and 1. Any other value, null included, charts entries 2 and 3,
     * each only if present.
     */
    var selectedPosExtraGiven: Int?=null
    var tfRegular: Typeface? = null


    /**
     * Rebuilds the chart from extraRunGivenModel. Any exception is swallowed by the empty catch,
     * which leaves the chart cleared or only partly drawn. Such exceptions include a missing
     * graphData index, a null stat hit by !!, a bad color string or a host activity of another
     * type.
     */
    fun setExtraGivenData() {
        binding?.apply {
            try {
                cardExtraGiven.visibility = View.VISIBLE
                layExtraGiven.visibility = View.VISIBLE
                // Clearing first keeps datasets from an earlier selection out of the rebuilt
                // chart.
                chartExtraRunGiven.clear()
                chartExtraRunGiven.invalidate()
                chartExtraRunGiven.resetTracking()
                var teamAName: String
                var teamBName: String
                val yValues1 = ArrayList<BarEntry>()
                val yValues2 = ArrayList<BarEntry>()
                val values: ArrayList<String> = ArrayList()


                // The x positions 0..4 used below fix the order wides, no-balls, byes, leg byes,
                // penalty. axisText is passed to the x-axis formatter in its own list order.
                values.addAll(extraRunGivenModel.graphConfig?.axisText ?: mutableListOf())

                if (selectedPosExtraGiven == 0) {
                    // Series 1 gets whichever of the first two entries belongs to teamAId, and the
                    // names are swapped to match.
                    if ((extraRunGivenModel.graphData)[0].teamId == extraRunGivenModel.matchInfo.teamAId) {
                        teamAName = extraRunGivenModel.matchInfo.teamAName!!
                        teamBName = extraRunGivenModel.matchInfo.teamBName!!
                        yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[0].wides?.toFloat())!!))
                        yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[0].noBalls?.toFloat())!!))
                        yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[0].byes?.toFloat())!!))
                        yValues1.add(BarEntry(3f, ((extraRunGivenModel.graphData)[0].legByes?.toFloat())!!))
                        yValues1.add(BarEntry(4f, ((extraRunGivenModel.graphData)[0].penalty?.toFloat())!!))
                        yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[1].wides?.toFloat())!!))
                        yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[1].noBalls?.toFloat())!!))
                        yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[1].byes?.toFloat())!!))
                        yValues2.add(
                            BarEntry(
                                3f,
                                ((extraRunGivenModel.graphData)[1].legByes?.toFloat())!!
                            )
                        )
                        yValues2.add(
                            BarEntry(
                                4f,
                                ((extraRunGivenModel.graphData)[1].penalty?.toFloat())!!
                            )
                        )
                    } else {
                        teamBName = extraRunGivenModel.matchInfo.teamAName!!
                        teamAName = extraRunGivenModel.matchInfo.teamBName!!
                        yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[0].wides?.toFloat())!!))
                        yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[0].noBalls?.toFloat())!!))
                        yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[0].byes?.toFloat())!!))
                        yValues2.add(
                            BarEntry(
                                3f,
                                ((extraRunGivenModel.graphData)[0].legByes?.toFloat())!!
                            )
                        )
                        yValues2.add(
                            BarEntry(
                                4f,
                                ((extraRunGivenModel.graphData)[0].penalty?.toFloat())!!
                            )
                        )
                        yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[1].wides?.toFloat())!!))
                        yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[1].noBalls?.toFloat())!!))
                        yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[1].byes?.toFloat())!!))
                        yValues1.add(
                            BarEntry(
                                3f,
                                ((extraRunGivenModel.graphData)[1].legByes?.toFloat())!!
                            )
                        )
                        yValues1.add(
                            BarEntry(
                                4f,
                                ((extraRunGivenModel.graphData)[1].penalty?.toFloat())!!
                            )
                        )
                    }
                } else {
                    teamAName = extraRunGivenModel.matchInfo.teamAName!!
                    teamBName = extraRunGivenModel.matchInfo.teamBName!!
                    // Entry 2 goes to series 1 only if it belongs to teamAId, and entry 3 goes to
                    // series 2 only if it belongs to teamBId. With only one of them present, just
                    // one series is filled.
                    if (extraRunGivenModel.graphData.size > 2) {
                        if ((extraRunGivenModel.graphData)[2].teamId == extraRunGivenModel.matchInfo.teamAId) {
                            yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[2].wides?.toFloat())!!))
                            yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[2].noBalls?.toFloat())!!))
                            yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[2].byes?.toFloat())!!))
                            yValues1.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[2].legByes?.toFloat())!!
                                )
                            )
                            yValues1.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[2].penalty?.toFloat())!!
                                )
                            )
                        } else {

                            yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[2].wides?.toFloat())!!))
                            yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[2].noBalls?.toFloat())!!))
                            yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[2].byes?.toFloat())!!))
                            yValues2.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[2].legByes?.toFloat())!!
                                )
                            )
                            yValues2.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[2].penalty?.toFloat())!!
                                )
                            )
                        }
                    }

                    if (extraRunGivenModel.graphData.size > 3) {
                        if ((extraRunGivenModel.graphData)[3].teamId == extraRunGivenModel.matchInfo.teamBId) {
                            yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[3].wides?.toFloat())!!))
                            yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[3].noBalls?.toFloat())!!))
                            yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[3].byes?.toFloat())!!))
                            yValues2.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[3].legByes?.toFloat())!!
                                )
                            )
                            yValues2.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[3].penalty?.toFloat())!!
                                )
                            )
                        } else {
                            yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[3].wides?.toFloat())!!))
                            yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[3].noBalls?.toFloat())!!))
                            yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[3].byes?.toFloat())!!))
                            yValues1.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[3].legByes?.toFloat())!!
                                )
                            )
                            yValues1.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[3].penalty?.toFloat())!!
                                )
                            )
                        }
                    }

                }

                chartExtraRunGiven.xAxis.valueFormatter = CustomStringValueFormatter(values)

                val data = BarData()

                if (yValues1.size > 0) {
                    // These labels always show matchInfo names, unlike the dataset labels, which
                    // may have been swapped above.
                    tvExtraGivenA.text = extraRunGivenModel.matchInfo.teamAName
                    // The fallback color applies only when graphConfig or its color list is null.
                    // A list shorter than the index makes get throw.
                    ivExtraGivenA.setBackgroundColor(Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(0)
                        ?: "#AD2112"))
                    val set1 = BarDataSet(yValues1, teamAName)
                    set1.setDrawValues(false)
                    set1.color = Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(0) ?: "#AD2112")
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)

                }

                if (yValues2.size > 0) {
                    tvExtraGivenB.text = extraRunGivenModel.matchInfo.teamBName
                    ivExtraGivenB.setBackgroundColor(Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(1)
                        ?: "#AD2112"))

                    val set2 = BarDataSet(yValues2, teamBName)
                    set2.setDrawValues(false)
                    set2.color = Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(1) ?: "#AD2112")
                    set2.setDrawIcons(true)
                    data.addDataSet(set2)

                }

                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(tfRegular)
                data.setValueTextColor(Color.WHITE)
                // This applies to every dataset, so it replaces the per-set setDrawValues(false)
                // calls above.
                data.setDrawValues(true)
                data.setValueTextSize(12f)
                chartExtraRunGiven.data = data

                // The bar width must be set after data is assigned, because barData is the object
                // just set.
                chartExtraRunGiven.barData.barWidth = 0.4f
                // With barWidth 0.4 and 5 entries, the axis runs from -0.2 to 4.8. Each group then
                // spans one unit starting half a bar left of its x value.
                chartExtraRunGiven.xAxis.axisMinimum = (0 - chartExtraRunGiven.barData.barWidth / 2f)
                chartExtraRunGiven.xAxis.axisMaximum = ((if (yValues1.size > yValues2.size) yValues1.size else yValues2.size) - chartExtraRunGiven.barData.barWidth / 2f)
                 val groupSpace = 0.14f
                 val barSpace = 0.03f

                // (barSpace + barWidth) * 2 + groupSpace = 1.00 -> interval per "group"

                chartExtraRunGiven.groupBars(-chartExtraRunGiven.barData.barWidth / 2f, groupSpace, barSpace)
                chartExtraRunGiven.invalidate()
                // This cast throws if the fragment is hosted by any other activity. That exception
                // is also swallowed, after the chart has already been drawn.
                if((activity as PastMatchInsightActivityKT).isUserPro()) {
                   chartExtraRunGiven.animateXY(1500, 1500)
                }

            } catch (e: Exception) {

            }
        }

    }

}
