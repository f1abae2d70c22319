package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.orhanobut.logger.Logger
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Shows batting insights charts: types of runs, playing position, and out type. Chart animations
 * run only when isUserPro is true.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBattingInsightsBinding? = null

    private var tfRegular: Typeface?=null
    /**
     * These defaults are both above zero, so the first out-type build applies the "both filters"
     * branch, not the unfiltered one.
     */
    private var selectedFilterOutTypeInnings: Int? = 3
    private var selectedFilterOutTypeBowlingStyle: Int? = 1
    private var outTypeData: BattingInsightsModel? = null

    private var isUserPro=false

    val wagonWheelLegendList: List<WagonWheelLegendsModel>
        get() {
            val list = mutableListOf<WagonWheelLegendsModel>()
            list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
            list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
            list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
            return list
        }


    /**
     * Built on each access. It calls requireActivity, so it throws if the fragment is not
     * attached.
     */
    val typesOfRunsColors: IntArray
        get() {
            val colors = IntArray(6)
            colors[0] = ContextCompat.getColor(requireActivity(), R.color.white)
            colors[1] = ContextCompat.getColor(requireActivity(), R.color.color_13)
            colors[2] = ContextCompat.getColor(requireActivity(), R.color.color_3)
            colors[3] = ContextCompat.getColor(requireActivity(), R.color.insights_3)
            colors[4] = ContextCompat.getColor(requireActivity(), R.color.color_6)
            colors[5] = ContextCompat.getColor(requireActivity(), R.color.color_11)
            return colors
        }

    fun setTypesOfRunsDataToChart(typeOfRunsGraph: BatsmanTypeOfRunsGraph) {
        Logger.d("setTypesOfRunsDataToChart " + typeOfRunsGraph.dotBalls)

        if (binding != null && binding!!.chartTypesOfRuns != null) {
            binding!!.chartTypesOfRuns?.clear()
        }

        val yVals1 = ArrayList<BarEntry>()
        // A null percentage throws at `!!` and stops the remaining bars. Bars already added are
        // still drawn.
        try {

            var per = round2Decimal(typeOfRunsGraph.dotBallsPer!!)
            var label = "${round2Decimal(typeOfRunsGraph.dotBallsPer!!).toInt()}% Dot Balls"
            // The bars sit at x = 1..6 in the same order as typesOfRunsColors, so dot balls get
            // index 0 (white).
            yVals1.add(BarEntry(1f, per, label))

            per = round2Decimal(typeOfRunsGraph.total1sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total1sPer!!).toInt()}% 1s"
            yVals1.add(BarEntry(2f, per, label))

            per = round2Decimal(typeOfRunsGraph.total2sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total2sPer!!).toInt()}% 2s"
            yVals1.add(BarEntry(3f, per, label))

            per = round2Decimal(typeOfRunsGraph.total3sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total3sPer!!).toInt()}% 3s"
            yVals1.add(BarEntry(4f, per, label))

            per = round2Decimal(typeOfRunsGraph.total4sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total4sPer!!).toInt()}% 4s"
            yVals1.add(BarEntry(5f, per, label))

            per = round2Decimal(typeOfRunsGraph.total6sPer!!)
            label = "${round2Decimal(typeOfRunsGraph.total6sPer!!).toInt()}% 6s"
            yVals1.add(BarEntry(6f, per, label))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val set1: BarDataSet
        set1 = BarDataSet(yVals1, "")
        set1.setDrawIcons(false)
        // setColors cycles through the array per entry, so bar n takes colour n.
        set1.setColors(*typesOfRunsColors)

        val barDataSets: ArrayList<IBarDataSet> = ArrayList()
        barDataSets.add(set1)

        val data = BarData(barDataSets)
        data.setDrawValues(false)

        data.setValueTextColor(Color.WHITE)

        binding?.apply {
            chartTypesOfRuns.data = data

            chartTypesOfRuns?.invalidate()
            if (isUserPro){
                chartTypesOfRuns?.animateXY(1500, 1500)
            }
        }
    }

    /**
     * Rounds half-up to scale 0, giving a whole number. For example, 33.5 becomes 34.0 and 33.49
     * becomes 33.0.
     */
    fun round2Decimal(value: Float): Float {
        val v = BigDecimal(value.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
        return v
    }


    fun setPlayingPositionData(playingPositionGraphs: MutableList<PlayingPositionGraph>?) {
        // The `!!` on binding throws if the view is gone. Call this only while the view exists.
        val mvTotalRuns = WormMarkerView(context)
        mvTotalRuns.setChartView(binding?.chartTotalRuns)
        binding?.chartTotalRuns!!.setMarker(mvTotalRuns)

        val mvTotalMatches = WormMarkerView(context)
        mvTotalMatches.setChartView(binding?.chartTotalMatches)
        binding?.chartTotalMatches!!.setMarker(mvTotalMatches)

        val mvChartStrikeRate = WormMarkerView(context)
        mvChartStrikeRate.setChartView(binding?.chartStrikeRate)
        binding?.chartStrikeRate?.setMarker(mvChartStrikeRate)

        // Sorts the caller's list in place, by PlayingPositionGraph's own ordering. A null list
        // throws at the loop below.
        playingPositionGraphs?.sort()

        val totalRunsEntries = ArrayList<BarEntry>()
        val totalMatchesEntries = ArrayList<BarEntry>()
        val totalSTEntries = ArrayList<BarEntry>()
        for (i in 0 until playingPositionGraphs!!.size) {
            var label =
                    "Runs : ${playingPositionGraphs[i].runs!!}, " + " Avg. : ${playingPositionGraphs[i].avg!!}"
            // All three charts share the batting position as their x value, so their bars line up.
            totalRunsEntries.add(
                    BarEntry(
                            playingPositionGraphs[i].position.toFloat(),
                            playingPositionGraphs[i].runs!!.toFloat(),
                            label
                    )
            )

            label = "Innings : ${playingPositionGraphs[i].totalMatch!!}"
            totalMatchesEntries.add(
                    BarEntry(
                            playingPositionGraphs[i].position.toFloat(),
                            playingPositionGraphs[i].totalMatch!!.toFloat(),
                            label
                    )
            )
            label =
                    "Strike Rate : ${playingPositionGraphs[i].sr}"
            totalSTEntries.add(
                    BarEntry(
                            playingPositionGraphs[i].position.toFloat(),
                            playingPositionGraphs[i].sr.toFloat(),
                            label

                    )
            )
        }
        binding?.apply {
            setBarDataSet(totalRunsEntries, ContextCompat.getColor(requireActivity(), R.color.color_1), chartTotalRuns)
            setBarDataSet(totalMatchesEntries, ContextCompat.getColor(requireActivity(), R.color.color_2), chartTotalMatches)
            setBarDataSet(totalSTEntries, ContextCompat.getColor(requireActivity(), R.color.color_3), chartStrikeRate)
            if (isUserPro) {
                chartTotalMatches.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartStrikeRate.animateXY(2000, 2000)
            }
        }

    }

    fun setBarDataSet(entries: ArrayList<BarEntry>, color: Int, barChart: BarChart, minXRange: Float = 10f) {
        // An empty list clears the chart instead of building a data set with no entries.
        if (entries.size > 0) {

            val set1 = BarDataSet(entries, "")
            set1.setDrawIcons(false)
            set1.setColors(color)

            val barDataSets: ArrayList<IBarDataSet> = ArrayList()
            barDataSets.add(set1)

            val data = BarData(barDataSets)
            data.setDrawValues(false)

            data.setValueTextColor(Color.WHITE)

            barChart.data = data
            // At most 10.5 x-units are visible at once, so more than about ten positions make the
            // chart scroll. The default minimum of 10 keeps a few bars from stretching across the
            // full width.
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minXRange)
            barChart.invalidate()
        } else {
            barChart.clear()
        }
    }

    fun setOutTypeData() {
        val mvOutType = WormMarkerView(activity)
        mvOutType.setChartView(binding?.chartOutType)
        binding?.chartOutType?.marker = mvOutType
        val data = outTypeData?.outTypeGraphData


        val newData = mutableListOf<OutTypeGraph>()

        // Throws if outTypeGraphData is null or empty. The first group is seeded from row 0 with a
        // zero count and fills as rows are scanned.
        var outTypeGraph =
                OutTypeGraph(data!![0].inning, data[0].dismissId, data[0].dismissType, 0, data[0].bowlingTypeId, data[0].bowlingTypeName)
        // Rows are grouped by runs of equal dismissId. The grouping relies on rows of one
        // dismissal being adjacent. A dismissId that shows up again after another id starts a
        // second, separate slice.
        for (i in 0 until data.size) {
            if (data[i].dismissId != outTypeGraph.dismissId) {
                // A group whose rows all fail the filters keeps a zero count and is dropped, so
                // the pie never gets an empty slice.
                if (outTypeGraph.totalCount > 0) { // only add if have any data
                    newData.add(outTypeGraph)
                }
                //  new record
                outTypeGraph =
                        OutTypeGraph(
                                data[i].inning,
                                data[i].dismissId,
                                data[i].dismissType,
                                0,
                                data[i].bowlingTypeId
                                , data[i].bowlingTypeName
                        )
            }

            if (data[i].dismissId == outTypeGraph.dismissId) {
                // The first matching branch wins. Innings 0 with bowling style -1 counts every
                // row. Anything else is handled by the later branches in this order.
                when {
                    (selectedFilterOutTypeInnings == 0 && selectedFilterOutTypeBowlingStyle == -1) -> {// no filter
                        outTypeGraph.totalCount += data[i].totalCount
                    }

                    // Both filters set: a row counts only if its innings and its bowling type id
                    // both match.
                    selectedFilterOutTypeInnings!! > 0 && selectedFilterOutTypeBowlingStyle!! > 0 -> {
                        //both filter selected
                        if (data[i].inning == selectedFilterOutTypeInnings && data[i].bowlingTypeId.toString()
                                        .equals(selectedFilterOutTypeBowlingStyle.toString(), true)
                        ) {
                            outTypeGraph.totalCount += data[i].totalCount
                        }
                    }

                    // Only the bowling style is positive here, so innings is ignored.
                    selectedFilterOutTypeBowlingStyle!! > 0 -> { //only bowling style selected
                        if (data[i].bowlingTypeId.toString().equals(selectedFilterOutTypeBowlingStyle.toString(), true)) {
                            outTypeGraph.totalCount += data[i].totalCount
                        }

                    }
                    (data[i].inning == selectedFilterOutTypeInnings || selectedFilterOutTypeInnings == 0) -> { //innings selected
                        outTypeGraph.totalCount += data[i].totalCount
                    }
                }

            }

        }

        // The loop never flushes the group it is building, so the last one is added here.
        if (outTypeGraph.totalCount > 0) {
            newData.add(outTypeGraph) // add last record
            val bo = OutTypeGraph()
            bo.totalCount = 0
        }
        val entries = ArrayList<PieEntry>()
        var totalOuts = 0

        for (i in 0 until newData.size) {
            // The total shown counts only the slices that survived filtering.
            totalOuts += newData[i].totalCount
            val value = newData[i].totalCount.toFloat()
            val label = newData[i].dismissType
            val description = newData[i].totalCount.toString() + " times " + newData[i].dismissType
            entries.add(PieEntry(value, label, description))

        }
        binding?.apply {
            tvOutTypeTotalOuts.text = " $totalOuts"
            if (entries.size > 0) {
                val set1 = PieDataSet(entries, "")
                set1.sliceSpace =0f
                set1.setDrawIcons(false)
                set1.iconsOffset = MPPointF(0F, 40F)
                set1.selectionShift = 2f
                set1.setColors(*ColorUtils.getChartColor(activity))
                val pieData = PieData(set1)
                // English symbols and no decimals keep the labels independent of the device
                // locale. For example, 1234.6 becomes "1,235".
                val df = DecimalFormat("###,###,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                pieData.setValueFormatter(PercentFormatter(df))
                pieData.setValueTextSize(12f)

                pieData.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
                pieData.setValueTypeface(tfRegular)
                chartOutType.data = pieData
                chartOutType.highlightValues(null)
                chartOutType.invalidate()
                //set out type legend
                setCustomLegend(chartOutTypeLegend, chartOutType)
                lnrOutTypeNote.visibility = View.VISIBLE
            } else {
                // With no slices, the chart and the custom legend are both cleared so stale data
                // is not left on screen.
                lnrOutTypeNote.visibility = View.VISIBLE
                chartOutTypeLegend.removeAllViews()
                chartOutType.clear()
            }
        }
    }

}
