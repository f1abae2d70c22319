package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WicketMatchInfoGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections

/**
 * Each chart setter accepts nullable data and does nothing when the binding is null.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    //Binding
    var binding: FragmentBowlingInsightsBinding? = null

    /**
     * In the code shown, this flag only turns chart animations on or off.
     */
    var isUserPro = true

    //Member
    var tfRegular: Typeface? = null

    fun setBarDataSet(
        entries: ArrayList<BarEntry>,
        valueXAxisdata: ArrayList<String>,
        color: Int,
        barChart: BarChart,
        ivArrow: SquaredImageView
    ) {

        if (entries.size > 0) {

            val set1 = BarDataSet(entries, "")
            set1.setDrawIcons(false)

            set1.setColors(color)

            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            // Equal minimum and maximum fix the visible window at 6.5 x units, and any further
            // bars are reached by scrolling.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6.5f)

            //Custom value formatter
            val xAxis = barChart.xAxis
            xAxis.valueFormatter = CustomStringValueFormatter(valueXAxisdata)

            val axis = barChart.axisRight
            axis.valueFormatter = CustomStringValueFormatter(valueXAxisdata)

            barChart.invalidate()

            if (isUserPro)
                // Animation runs only for pro users, and the data is drawn either way.
                barChart.animateXY(2000, 2000)
        }

        // This check sits outside the entry check, so the arrow is hidden for an empty list too.
        // It is shown only for more than 8 entries.
        if (entries.size > 8)
            ivArrow.visibility = View.VISIBLE
        else
            ivArrow.visibility = View.GONE
    }

    fun setBarDataSet(
        entries: ArrayList<BarEntry>,
        color: Int,
        barChart: BarChart,
        minXRange: Float
    ) {

        val set1: BarDataSet

        if (entries.size > 0) {

            set1 = BarDataSet(entries, "")
            set1.setDrawIcons(false)

            set1.setColors(color)

            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            // The maximum is fixed at 10.5 while the minimum comes from the caller, so a smaller
            // minimum lets a short series zoom in.
            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minXRange)
            barChart.invalidate()
        } else
            barChart.clear()
    }

    fun setTypeOfWicketsData(graphData: List<OutTypeGraph>?) {
        binding?.let { view ->

            //Marker view
            val mv = WormMarkerView(context)
            // A new marker is created on every call and replaces the chart's previous one.
            mv.chartView = view.chartTypesOfWickets
            view.chartTypesOfWickets.marker = mv

            val pieEntries: ArrayList<PieEntry> = ArrayList()

            if (!graphData.isNullOrEmpty()) {
                var totalWickets = 0
                for (i in graphData.indices) {
                    // The running sum is converted to Int after every addition, so any fractional
                    // part is dropped at each step rather than once at the end. Types with zero
                    // wickets still add to the total here.
                    totalWickets = (totalWickets + graphData[i].totalWickets).toInt()
                    // Only types with at least one wicket get a slice. If every count is zero, the
                    // slice list stays empty and the legend is removed, but the note still shows a
                    // total of 0.
                    if (graphData[i].totalWickets > 0)
                        pieEntries.add(
                            PieEntry(
                                graphData[i].totalWickets,
                                graphData[i].dismisstypeType,
                                graphData[i].dismisstypeType + " : " + graphData[i].totalWickets
                            )
                        )
                }

                //Set total wickets
                view.lnrTypesOfWicketsNote.visibility = View.VISIBLE
                view.tvTypesOfWicketsTotalWickets.text = " " + totalWickets

                //Set pie data set
                setPieChartDataSet(
                    view.chartTypesOfWickets,
                    pieEntries,
                    view.chartTypesOfWicketsLegend
                )

            } else {
                view.lnrTypesOfWicketsNote.visibility = View.GONE
                if (!pieEntries.isNullOrEmpty()) {
                    pieEntries.clear()
                }
            }
        }
    }

    fun setExtraData(extraData: ExtraGraphModel?) {
        binding?.let { view ->
            extraData?.let { data ->

                view.chartExtras.setDrawMarkers(true)

                //Marker view
                val mv = WormMarkerView(context)
                mv.chartView = view.chartExtras
                view.chartExtras.marker = mv

                val pieEntries: ArrayList<PieEntry> = ArrayList()

                // The value is compared after toInt(), so anything under 1 adds no slice. The
                // slice size uses the full float value, while the label shows the truncated
                // integer.
                if (data.wide.toInt() > 0)
                    pieEntries.add(
                        PieEntry(
                            data.wide.toFloat(),
                            "Wide ",
                            "Wides : ${data.wide.toInt()}"
                        )
                    )
                if (data.noball.toInt() > 0)
                    pieEntries.add(
                        PieEntry(
                            data.noball.toFloat(),
                            "No Ball ",
                            "No Balls : ${data.noball.toInt()}"
                        )
                    )

                //Set pie data set
                setPieChartDataSet(view.chartExtras, pieEntries, view.chartExtrasLegend)
            }
        }
    }

    fun setPieChartDataSet(pieChart: PieChart?, extraData: ArrayList<PieEntry>?, tableLayout: TableLayout?) {
        // A null chart throws here. Clearing first means an empty entry list leaves the chart
        // blank instead of showing the previous slices.
        if (!pieChart!!.isEmpty)
            pieChart.clear()
        val pieDataSet: PieDataSet

        // A null list throws. With an empty list the legend rows are removed and the table is
        // hidden.
        if (extraData!!.size > 0) {

            pieDataSet = PieDataSet(extraData, "")
            pieDataSet.sliceSpace = 0f
            pieDataSet.setDrawIcons(false)
            pieDataSet.iconsOffset = MPPointF(0f, 40f)
            pieDataSet.selectionShift = 2f
            pieDataSet.setColors(*ColorUtils.getChartColor(activity))

            val pieData = PieData(pieDataSet)
            // Values are shown without decimals and with group separators, and PercentFormatter
            // appends " %". For example, 1234.6 is shown as "1,235 %".
            val format = DecimalFormat("###,###,##0")
            pieData.setValueFormatter(PercentFormatter(format))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(tfRegular)

            pieChart.data = pieData
            // This drops any selection left over from earlier data, so a stale marker is not drawn
            // over the new slices.
            pieChart.highlightValues(null)
            pieChart.invalidate()

            if (isUserPro)
                pieChart.animateXY(1500, 1500)

            // The legend is built after the data is set, because it is read from the chart's
            // current data.
            setCustomLegend(tableLayout, pieChart)
        } else {
            tableLayout!!.removeAllViews()
            tableLayout.visibility = View.GONE
        }

    }

    fun setPositionWiseWicketsBarData(positionWiseWicketsGraphs: List<PlayingPositionGraph>?) {
        binding?.let { view ->
            val barDataSet: BarDataSet
            view.chartPositionWiseWickets.setDrawMarkers(true)
            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartPositionWiseWickets
            view.chartPositionWiseWickets.marker = mv

            val entryPositionWiseWicketsList: ArrayList<BarEntry> = ArrayList()

            if (!positionWiseWicketsGraphs.isNullOrEmpty()) {

                //Sort list
                Collections.sort(positionWiseWicketsGraphs)

                var totalWickets = 0
                for (i in positionWiseWicketsGraphs.indices) {
                    // The note total sums raw outCount values, while each bar's height is the
                    // outCountPer percentage.
                    totalWickets += positionWiseWicketsGraphs[i].outCount
                    entryPositionWiseWicketsList.add(
                        BarEntry(
                            positionWiseWicketsGraphs[i].position,
                            positionWiseWicketsGraphs[i].outCountPer.toFloat(),
                            "${positionWiseWicketsGraphs[i].outCountPer}%"
                        )
                    )
                }

                //Set total wickets
                view.lnrPositionWiseWicketsNote.visibility = View.VISIBLE
                view.tvPositionWiseWicketsCount.text = " " + totalWickets

                // This is always true here, because one entry is added for every element of the
                // non-empty list.
                if (entryPositionWiseWicketsList.size > 0) {

                    barDataSet = BarDataSet(entryPositionWiseWicketsList, "")
                    barDataSet.setDrawIcons(false)

                    barDataSet.setColors(*ColorUtils.getChartColor(activity))

                    val dataSets =
                        ArrayList<IBarDataSet>()
                    dataSets.add(barDataSet)

                    val data = BarData(dataSets)
                    data.setDrawValues(false)
                    data.setValueTextColor(Color.WHITE)

                    view.chartPositionWiseWickets.data = data
                    // A fixed 10.5-unit window shows about ten positions at once. The arrow
                    // further down appears only when there are more than 10 bars, which matches
                    // this window.
                    view.chartPositionWiseWickets.setVisibleXRangeMaximum(10.5f)
                    view.chartPositionWiseWickets.setVisibleXRangeMinimum(10.5f)
                    view.chartPositionWiseWickets.invalidate()

                    if (isUserPro)
                        view.chartPositionWiseWickets.animateXY(1500, 1500)

                    if (entryPositionWiseWicketsList.size > 10)
                        view.ivArrowPositionWiseWickets.visibility = View.VISIBLE
                    else
                        view.ivArrowPositionWiseWickets.visibility = View.GONE
                }
            } else {
                view.lnrPositionWiseWicketsNote.visibility = View.GONE
                if (!view.chartPositionWiseWickets.isEmpty)
                    view.chartPositionWiseWickets.clear()
            }
        }
    }

    fun setMatchWicketBarData(wicketMatchInfoGraphs: List<WicketMatchInfoGraph>?) {
        binding?.let { view ->
            val barDataSet: BarDataSet
            view.chartWicketsInInnings.setDrawMarkers(true)
            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartWicketsInInnings
            view.chartWicketsInInnings.marker = mv

            if (!wicketMatchInfoGraphs.isNullOrEmpty()) {

                val entryMatchWicketsList: ArrayList<BarEntry> = ArrayList()

                //Sort list
                Collections.sort(wicketMatchInfoGraphs)

                // The x value is the wicket count and the y value is the number of innings. For
                // example, wickets 3 and matches 5 give a bar at x=3 with height 5, labelled "3
                // Wickets in\n5 Innings" for the marker.
                for (i in wicketMatchInfoGraphs.indices) {
                    entryMatchWicketsList.add(
                        BarEntry(
                            wicketMatchInfoGraphs[i].wickets.toFloat(),
                            wicketMatchInfoGraphs[i].matches.toFloat(),
                            wicketMatchInfoGraphs[i].wickets.toString() + " Wickets in\n" + wicketMatchInfoGraphs[i].matches.toString() + " Innings"
                        )
                    )
                }

                if (entryMatchWicketsList.size > 0) {

                    barDataSet = BarDataSet(entryMatchWicketsList, "")
                    barDataSet.setDrawIcons(false)

                    barDataSet.setColors(*ColorUtils.getChartColor(activity))

                    val dataSets =
                        ArrayList<IBarDataSet>()
                    dataSets.add(barDataSet)

                    val data = BarData(dataSets)
                    data.setDrawValues(false)
                    data.setValueTextColor(Color.WHITE)

                    view.chartWicketsInInnings.data = data
                    view.chartWicketsInInnings.invalidate()

                    if (isUserPro)
                        view.chartWicketsInInnings.animateXY(1500, 1500)
                }
            }
        }
    }

    fun setTypeOfRunsBarData(typesOfRunsGraphData: TypeOfRunsGraphModel?) {

        binding?.let { view ->
            view.chartTypeOfRuns.setDrawMarkers(true)
            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartTypeOfRuns
            view.chartTypeOfRuns.marker = mv

            val barTypesOfRuns: ArrayList<BarEntry> =
                ArrayList()
            if (typesOfRunsGraphData != null) {
                // A null totalRuns sets null text, which the TextView shows as empty.
                view.tvTypeOfRunsTotalRuns.text = typesOfRunsGraphData.totalRuns?.toString()

                // The bars sit at fixed x positions 1 to 6, in the order dots, 1s, 2s, 3s, 4s, 6s.
                // There is no bar for 5s.
                barTypesOfRuns.add(
                    BarEntry(
                        1f,
                        typesOfRunsGraphData.dotsPer.toFloat(), "${typesOfRunsGraphData.dotsPer}% Dot Balls"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        2f,
                        typesOfRunsGraphData.get1sPer().toFloat(), "${typesOfRunsGraphData.get1sPer()}% 1s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        3f,
                        typesOfRunsGraphData.get2sPer().toFloat(), "${typesOfRunsGraphData.get2sPer()}% 2s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        4f,
                        typesOfRunsGraphData.get3sPer().toFloat(), "${typesOfRunsGraphData.get3sPer()}% 3s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        5f,
                        typesOfRunsGraphData.get4sPer().toFloat(), "${typesOfRunsGraphData.get4sPer()}% 4s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        6f,
                        typesOfRunsGraphData.get6sPer().toFloat(), "${typesOfRunsGraphData.get6sPer()}% 6s"
                    )
                )
            }

            //set bar chart data
            if (isValidData(barTypesOfRuns)) {
                // This path runs only when at least one percentage is above zero. A model whose
                // six percentages are all zero is hidden the same way as a null model.
                setBarChartData(
                    view.chartTypeOfRuns,
                    barTypesOfRuns
                )
                view.tvTypeOfRunsYAxis.visibility = View.VISIBLE
                view.tvTypeOfRunsXAxis.visibility = View.VISIBLE
                view.lnrTypeOfRunsNote.visibility = View.VISIBLE
            } else {
                view.chartTypeOfRuns.clear()
                view.tvTypeOfRunsYAxis.visibility = View.GONE
                // INVISIBLE, unlike GONE for the y-axis label, keeps this label's layout space.
                view.tvTypeOfRunsXAxis.visibility = View.INVISIBLE
                view.lnrTypeOfRunsNote.visibility = View.GONE
            }
        }
    }


    /**
     * Set count bar chart data
     * @param barChart BarChart
     * @param runsAll list contains runs data
     */
    fun setBarChartData(
        barChart: BarChart?, runsAll: ArrayList<BarEntry>?
    ) {
        // A null chart throws. The chart is cleared before the data check, so a null or empty list
        // leaves it blank.
        barChart!!.clear()
        val set1: BarDataSet
        if (runsAll != null && runsAll.size > 0) {

            set1 = BarDataSet(runsAll, "")
            set1.setDrawIcons(false)

            set1.setColors(*getTypesOfRunsColors())

            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)

            barChart.data = data
            barChart.invalidate()

            if (isUserPro)
                barChart.animateXY(1500, 1500)
        }
    }

    /**
     * Check is valid data contains graph
     * @param runsAll
     */
    fun isValidData(runsAll: ArrayList<BarEntry>?): Boolean {
        // Only whether any bar has a positive height matters, so the reverse order does not change
        // the result. An empty list gives false, and a null list throws at the !! operator.
        for (i in runsAll!!.indices.reversed()) {
            val entry: BarEntry = runsAll.get(i)
            if (entry.y > 0)
                return true
        }
        return false
    }

}
