package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.BattingInsightsModel
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.ArrayList

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    var tfRegular: Typeface? = null
    var isUserPro: Boolean = false
    var playingStyleData: BattingInsightsModel? = null
    var binding: FragmentBattingInsightsBinding? = null

    fun initPlayingStyleChart() {
        binding?.let {
            it.chartPlayingStyle.apply {
                setDrawGridBackground(false)
                description.isEnabled = false
                setDrawBorders(false)

                // Touch and drag stay on so points can be tapped, while every zoom gesture is off.
                setTouchEnabled(true)
                isDragEnabled = true
                setScaleEnabled(false)
                setPinchZoom(false)
                isDoubleTapToZoomEnabled = false

                xAxis.apply {
                    setXAxisProperty(this)
                }
                axisLeft.apply {
                    setYAxisProperty(this)
                }
                // only the left axis is used
                axisRight.isEnabled = false
                legend.isEnabled = false
                extraBottomOffset = 5f

                tag = 1
            }
            // INVISIBLE hides the chart but keeps its layout space, unlike GONE.
            if (isUserPro) {
                it.chartPlayingStyle.visibility = View.INVISIBLE
            }
            setNoChartMassage(it.chartPlayingStyle)
        }
    }

    /**
     * set no data available message and font
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // The info paint draws the chart's no-data text. At a density of 2.0, 16dp becomes 32px.
        val paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = tfRegular
    }

    /**
     * Converts dp to pixels using the current display density.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    /**
     * set Y axis property
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.apply {
            typeface = tfRegular
            // This sets up to 8 labels. false lets the library pick even steps instead of forcing
            // exactly 8.
            setLabelCount(8, false)
            textSize = 12f
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            spaceTop = 15f
            gridColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            // The y axis starts at zero, and granularity 1 keeps labels at whole values.
            axisMinimum = 0f
            granularity = 1f
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
        }
    }

    /**
     * set x axis property
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.apply {
            typeface = tfRegular
            textSize = 12f
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
        }
    }

    /**
     * init pie chart
     */
    fun initPieChart(chart: PieChart?) {
        // A null chart throws here.
        chart!!.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f

        chart.setHighlightPerTapEnabled(true)

        // Slice values are shown as percentages of the total, not as raw values.
        chart.setUsePercentValues(true)

        chart.legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.VERTICAL
            textColor = requireContext().resources.getColor(R.color.white)
            typeface = tfRegular
            textSize = 14f
            setDrawInside(false)
            // The built-in legend is not drawn. setCustomLegend builds table rows from its colors
            // and labels instead.
            isEnabled = false
        }
        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)

        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)

        chart.tag = 1
        if (isUserPro) chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
            }

    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend = pieChart.legend

        // Old rows are removed first, so calling this again does not duplicate the legend.
        tableLayout!!.removeAllViews()

        tableLayout.visibility = View.VISIBLE

        val legendColors = legend.colors
        // the last legend entry gets no row
        val len = legend.colors.size - 1

        for (i in 0 until len) {
            // The row is inflated without attaching, then added once, so it gets the table's
            // layout params.
            val tableRow =
                layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(tableRow)
            // The row layout must have the color swatch as child 0 and the label as child 1, or
            // these casts throw.
            val colorView = (tableRow.getChildAt(0) as LinearLayout)
            val labelTextView = (tableRow.getChildAt(1) as TextView)

            colorView.setBackgroundColor(legendColors[i])
            labelTextView.text = legend.labels[i]
            // A selected TextView is what lets a marquee-ellipsized label scroll.
            labelTextView.isSelected = true
        }
    }

   fun setPlayingStyleData() {
        binding?.let {
            val markerViewWorm = WormMarkerView(context)
            markerViewWorm.chartView = it.chartPlayingStyle // For bounds control
            it.chartPlayingStyle.marker = markerViewWorm
            val list =
                when (it.spinnerPlayingStyleInnings.selectedItemPosition) {
                    0 ->
                        playingStyleData?.playingStyleGraphData?.all
                    1 -> playingStyleData?.playingStyleGraphData?.one
                    2 -> playingStyleData?.playingStyleGraphData?.two
                    3 -> playingStyleData?.playingStyleGraphData?.three
                    4 -> playingStyleData?.playingStyleGraphData?.four
                    else ->
                        playingStyleData?.playingStyleGraphData?.all
                }

            // A null or empty list for the selected innings clears the chart, so its no-data
            // message in the info paint shows instead of a stale curve.
            if (list != null && list.isNotEmpty()) {
                var values = ArrayList<Entry>()

                for (i in list.indices) {
                    Entry(
                        list[i].ball.toFloat(),
                        list[i].cruns.toFloat(),
                        list[i].cruns.toString() + "(" + list[i].ball + ")"
                    ).apply {
                        this.icon = resources.getDrawable(R.drawable.chart_dots)
                    }

                    // Each point has balls faced on x and cumulative runs on y, and its label is
                    // shown by the marker. For example, ball 12.0 and cruns 18.0 give the label
                    // "18(12)".
                    values.add(
                        Entry(
                            list[i].ball.toFloat(),
                            list[i].cruns.toFloat(),
                            resources.getDrawable(R.drawable.chart_dots),
                            Math.round(list[i].cruns).toString() + "(" + Math.round(list[i].ball) + ")"
                        )
                    )
                }

                // An existing chart keeps its first data set and only swaps its entries. Both
                // notify calls are needed so the data and the chart recompute their ranges.
                if (it.chartPlayingStyle.data != null &&
                    it.chartPlayingStyle.data.dataSetCount > 0
                ) {
                    val sXY =
                        it.chartPlayingStyle.data.getDataSetByIndex(0) as LineDataSet
                    sXY.values = values
                    it.chartPlayingStyle.data.notifyDataChanged()
                    it.chartPlayingStyle.notifyDataSetChanged()
                } else {
                    // define colors
                    val colorAvg = Color.parseColor("#d68A0E")
                    val avg = this.getLineDataSet(values, "", colorAvg)
                    val dataSetLine: ArrayList<ILineDataSet> = ArrayList()
                    dataSetLine.add(avg)
                    val lineData = LineData(dataSetLine)
                    it.chartPlayingStyle.data = lineData
                    it.chartPlayingStyle.invalidate()
                }
                // This runs after either branch, so tapping a point can highlight it and show the
                // marker.
                it.chartPlayingStyle.data.isHighlightEnabled = true
                if (isUserPro) {
                    it.chartPlayingStyle.animateXY(3000, 3000)
                }
            } else {
                it.chartPlayingStyle.clear()
            }
        }
    }

    fun getLineDataSet(
        valuesTeam: java.util.ArrayList<Entry>,
        team: String,
        color: Int
    ): LineDataSet {
        val lineDataSetTeam = LineDataSet(valuesTeam, team)
        // Values are not drawn on the line because the marker shows each point's label.
        lineDataSetTeam.setDrawValues(false)
        lineDataSetTeam.color = color
        lineDataSetTeam.circleColor = Color.BLACK
        lineDataSetTeam.lineWidth = 2f
        lineDataSetTeam.circleRadius = 3f
        lineDataSetTeam.setDrawCircles(true)
        return lineDataSetTeam
    }

    override fun onStop() {
        super.onStop()
        // Cancel api calls
        ApiCallManager.cancelCall("get_player_batting_insights")
        ApiCallManager.cancelCall("getBattingCurrentForm")
        ApiCallManager.cancelCall("getPerformanceAgainstSpinVsPace")
        ApiCallManager.cancelCall("getPerformanceAgainstBowlingType")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBatting")
        ApiCallManager.cancelCall("getBallWiseDotBall")
        ApiCallManager.cancelCall("getPlayerTopFivePartnership")
        ApiCallManager.cancelCall("getPlayerPartnershipBreakupDetails")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBatting")
        ApiCallManager.cancelCall("getBattingPlayingStyleData")
        ApiCallManager.cancelCall("getBattingWagonWheelData")
        ApiCallManager.cancelCall("getBattingPositionData")

        ApiCallManager.cancelCall("getBattingTypesOfRunsData")
        ApiCallManager.cancelCall("getBattingOutTypes")
        ApiCallManager.cancelCall("getBattingShotsData")
        ApiCallManager.cancelCall("getBattingOverAllStats")
    }

}
