package com.norvirex.norvirex.insights.team

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var teamA: Team? = null
    var teamB: Team? = null

    private var tfRegular: Typeface? = null
    var binding: FragmentTeamCompareBinding? = null
    var shareText: String? = null
    internal lateinit var shareView: View
    private var shareContentType: String? = null

    fun setPieChartDataSet(pieChart: PieChart?, extraData: ArrayList<PieEntry>?, tableLayout: TableLayout?) {
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }

        if (extraData!!.size > 0) {
            val dataSet = PieDataSet(extraData, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(requireActivity()))
            val pieData: PieData = PieData(dataSet)
            // The pattern has no fraction digits, so slice values print as whole numbers with
            // grouping, e.g. 1234.6 shows as 1,235.
            pieData.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(tfRegular)
            pieChart.setData(pieData)

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)

            setCustomLegend(tableLayout, pieChart)
        } else {
            // With no entries, the chart was already cleared above, so only the legend table needs
            // hiding.
            tableLayout!!.removeAllViews()
            tableLayout.visibility = View.GONE
        }
    }

    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend: Legend = pieChart.legend
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE
        val colorList = legend.colors
        for (i in 0 until colorList.size - 1) {

            // Rows are inflated with attachToRoot false and added by hand, so each row is added
            // exactly once.
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(tableRow)

            val textViewColor = tableRow.getChildAt(0) as LinearLayout

            val textViewLabel = (tableRow.getChildAt(1) as com.norvirex.android.view.TextView)

            textViewColor.setBackgroundColor(colorList[i])

            textViewLabel.text = (legend.labels[i])
            textViewLabel.isSelected = true
        }
    }

    fun setTypesOfRunsData(
        typesOfRunsBarChart: BarChart?,
        tvTeamAName: com.norvirex.android.view.TextView?,
        tvTeamBName: com.norvirex.android.view.TextView?,
        typeOfRunsGraphTeamA: TypeOfRunsGraphModel?,
        typeOfRunsGraphTeamB: TypeOfRunsGraphModel?,
        isShowTeamA: Boolean,
        isShowTeamB: Boolean,
        graphConfig: GraphConfig?
    ) {
        typesOfRunsBarChart!!.setDrawMarkers(true)
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = WormMarkerView(requireActivity())

        // set the marker to the chart
        mv.chartView = typesOfRunsBarChart
        typesOfRunsBarChart.marker = mv

        val battingGraphData = ArrayList<BarEntry>()
        val bowlingGraphData = ArrayList<BarEntry>()

        if (isShowTeamA) {
            if (typeOfRunsGraphTeamA != null) {
                // Assigning paintFlags replaces every flag on the view. Underline marks a shown
                // team, and 0 clears all flags, not just the underline.
                tvTeamAName?.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                // A null dot-ball percentage for team A plots as a bar of height 0. The other
                // percentages must be non-null or the call throws.
                battingGraphData.add(typeOfRunsGraphTeamA.dotsPer.let { BarEntry(1f, (it ?: 0).toFloat(), it.toString() + "% Dot Balls") })
                battingGraphData.add(typeOfRunsGraphTeamA.get1sPer()!!.let { BarEntry(2f, it.toFloat(), it.toString() + "% 1s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get2sPer()!!.let { BarEntry(3f, it.toFloat(), it.toString() + "% 2s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get3sPer()!!.let { BarEntry(4f, it.toFloat(), it.toString() + "% 3s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get4sPer()!!.let { BarEntry(5f, it.toFloat(), it.toString() + "% 4s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get6sPer()!!.let { BarEntry(6f, it.toFloat(), it.toString() + "% 6s") })
            }
        } else {
            tvTeamAName?.paintFlags = 0
        }

        if (isShowTeamB) {
            if (typeOfRunsGraphTeamB != null) {
                tvTeamBName?.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                bowlingGraphData.add(typeOfRunsGraphTeamB.dotsPer!!.let { BarEntry(1f, it.toFloat(), it.toString() + "% Dot Balls") })
                bowlingGraphData.add(typeOfRunsGraphTeamB.get1sPer()!!.let { BarEntry(2f, it.toFloat(), it.toString() + "% 1s") })
                bowlingGraphData.add(typeOfRunsGraphTeamB.get2sPer()!!.let { BarEntry(3f, it.toFloat(), it.toString() + "% 2s") })
                bowlingGraphData.add(typeOfRunsGraphTeamB.get3sPer()!!.let { BarEntry(4f, it.toFloat(), it.toString() + "% 3s") })
                bowlingGraphData.add(typeOfRunsGraphTeamB.get4sPer()!!.let { BarEntry(5f, it.toFloat(), it.toString() + "% 4s") })
                bowlingGraphData.add(typeOfRunsGraphTeamB.get6sPer()!!.let { BarEntry(6f, it.toFloat(), it.toString() + "% 6s") })
            }
        } else {
            tvTeamBName?.paintFlags = 0
        }

        val xAxisFormatter = RunsTypeAxisValueFormatter()
        val xAxis = typesOfRunsBarChart.getXAxis()
        xAxis.setValueFormatter(xAxisFormatter)
        typesOfRunsBarChart.xAxis.setCenterAxisLabels(true)

        // The run types sit at x 1 to 6. The axis starts at 1 and shows six units, so all six
        // groups fit without scrolling.
        setBarChartData(typesOfRunsBarChart, binding?.ivArrowTypesOfRunsGiven, battingGraphData, bowlingGraphData, graphConfig!!.color, 1f,
            6f, 6f)
    }

    fun setBarChartData(
        barChart: BarChart?,
        ivRightArrow: SquaredImageView?,
        valuesTeamA: ArrayList<BarEntry>,
        valuesTeamB: ArrayList<BarEntry>,
        color: List<String>?,
        axisMinimum: Float,
        visibleXMinimum: Float,
        visibleXMaximum: Float
    ) {
        barChart!!.clear()
        barChart.xAxis.setCenterAxisLabels(true)

        if (valuesTeamA.size > 0 || valuesTeamB.size > 0) {
            val set1: BarDataSet
            val set2: BarDataSet

            // Both teams must be set before this is called. Both sets are always added, even if
            // one is empty, so the two groups stay paired.
            set1 = BarDataSet(valuesTeamA, teamA!!.name)
            set2 = BarDataSet(valuesTeamB, teamB!!.name)

            set1.setDrawIcons(true)
            set2.setDrawIcons(true)

            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f

            // When colours are given, the list must hold at least two entries in a form
            // Color.parseColor accepts. Otherwise index 1 or the parse throws.
            if (!color.isNullOrEmpty()) {
                set1.color = Color.parseColor(color[0])
                set2.color = Color.parseColor(color[1])
            }

            data.addDataSet(set1)
            data.addDataSet(set2)
            barChart.setData(data)

            // Bar width is set again on the chart's data after setData, so the width used by
            // getGroupWidth and groupBars is 0.4.
            barChart.barData.barWidth = 0.4f
            barChart.xAxis.axisMinimum = axisMinimum

            if (data.dataSets.size > 1) {
                // With bar width 0.4, bar space 0.03 and group space 0.14, one group is 0.14 + 2 ×
                // (0.4 + 0.03) = 1.0 wide. So the axis ends one unit per group past the start: six
                // entries from 1 give a maximum of 7.
                barChart.xAxis.axisMaximum = axisMinimum + barChart.barData.getGroupWidth(
                    0.14f,
                    0.03f
                ) * if (valuesTeamA.size > valuesTeamB.size) valuesTeamA.size else valuesTeamB.size
                // Grouping lays the bars out by index from axisMinimum, one unit per group. The x
                // values given to the entries do not decide where the bars land.
                barChart.groupBars(
                    axisMinimum,
                    0.14f,
                    0.03f
                )
            }

            if (visibleXMaximum > 0)
                barChart.setVisibleXRangeMaximum(visibleXMaximum.toFloat())
            if (visibleXMinimum > 0)
                barChart.setVisibleXRangeMinimum(visibleXMinimum.toFloat())

            barChart.invalidate()
            barChart.moveViewToX(0f)
            barChart.animateXY(1500, 1500)
            // The arrow shows only when a team has more entries than the six-unit visible window
            // can hold. If both lists are empty, nothing above runs, and the chart is left cleared
            // with the arrow untouched.
            ivRightArrow!!.visibility = if (valuesTeamA.size > 6 || valuesTeamB.size > 6) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setTeamLegend(tvTeamAName: com.norvirex.android.view.TextView?, tvTeamBName: com.norvirex.android.view.TextView?, ivLegendTeamA: SquaredImageView?, ivLegendTeamB: SquaredImageView?, graphConfig: GraphConfig) {
        /**
         * Team A and Team B Name Set
         */
        tvTeamAName?.text = teamA!!.name
        tvTeamBName?.text = teamB!!.name
        /**
         * Set Team A and Team B Legend
         *  0: Team A Legend
         *  1: Team B Legend
         */
        ivLegendTeamA?.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivLegendTeamB?.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
    }

    fun setAvgRunsData(chart: BarChart?, tvTeamAName: com.norvirex.android.view.TextView, tvTeamBName: com.norvirex.android.view.TextView, ivRightArrow: SquaredImageView?, averageRunsModel: AverageRunsModel, isShowPlayerA: Boolean, isShowPlayerB: Boolean, resourceId: Int) {
        val mv = WormMarkerView(context)

        // set the marker to the chart
        mv.chartView = chart
        chart!!.marker = mv
        val graphData: List<TeamRunsGivenGraph>? = averageRunsModel.graphData
        val runsWicketsGivenTeamA = java.util.ArrayList<BarEntry>()
        val runsWicketsGivenTeamB = java.util.ArrayList<BarEntry>()
        val slotList = java.util.ArrayList<String>()
        for (i in graphData!!.indices) {
            slotList.add(graphData[i].slot)

            if (isShowPlayerA) {
                // Flags are set once per slot, with the same result each time. When graphData is
                // empty they are never touched, and both lists stay empty.
                tvTeamAName.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                val txt = getString(resourceId, graphData[i].slot, graphData[i].teamARuns, graphData[i].teamAWickets)
                // The list size after adding gives 1-based positions: the first slot sits at x =
                // 1, the second at x = 2.
                runsWicketsGivenTeamA.add(BarEntry(slotList.size.toFloat(), graphData[i].teamARuns.toFloat(), txt))
            } else {
                tvTeamAName.paintFlags = 0
            }

            if (isShowPlayerB) {
                tvTeamBName.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                val txt = getString(resourceId, graphData[i].slot, graphData[i].teamBRuns, graphData[i].teamBWickets)
                runsWicketsGivenTeamB.add(BarEntry(slotList.size.toFloat(), graphData[i].teamBRuns.toFloat(), txt))
            } else {
                tvTeamBName.paintFlags = 0
            }
        }

        setBarChartData(chart, ivRightArrow, runsWicketsGivenTeamA, runsWicketsGivenTeamB, averageRunsModel.graphConfig!!.color, 0f, 6f, 6f)

        chart.xAxis.setCenterAxisLabels(true)
        // The slot labels are looked up by axis value in the same list, so its order must match
        // the order of the entries.
        chart.xAxis.valueFormatter = CustomStringValueFormatter(slotList)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(slotList)
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            // Reading shareBitmap renders a new image on every access. It is null when image
            // sharing is not allowed or rendering failed.
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(shareBitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
            // The share view is made visible again whether the sheet opens or throws.
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    // Stacks the logo, a title strip, the shared view and the website link into one image
    val shareBitmap: Bitmap?
        get() {
            var bitmap: Bitmap? = null
            if (isAllowToShareInsightsWithImage()) {
                try {
                    // shareView must be initialised and laid out. A zero width or height makes
                    // createBitmap throw, and the catch then returns null.
                    bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val bmLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                    shareView.draw(canvas)
                    val newImage = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                    val shareCanvas = Canvas(newImage)

                    val paintLink = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
                    shareCanvas.drawText(getString(R.string.website_link), (shareCanvas.width / 2).toFloat(), 30f, paintLink)

                    val bottomImage = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                    val bottomCanvas = Canvas(bottomImage)
                    bottomCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                    val paintName = getPaint(R.color.white, binding?.tvCurrentForm?.textSize ?: 10.0f, getString(R.string.font_sourcesans_pro_semibold))
                    // The strips are as wide as the captured view, so half the link canvas width
                    // also centres the title.
                    bottomCanvas.drawText("${teamA!!.name} vs ${teamB!!.name}", (shareCanvas.width / 2).toFloat(), 70f, paintName)

                    // Total height is strip + view + logo + link strip. For example, with a 100 px
                    // logo and a 1000 px view, the image is 120 + 1000 + 100 + 80 = 1300 px.
                    val combineBitmap = Bitmap.createBitmap(bitmap.width, bottomImage.height + bitmap.height + bmLogo.height + newImage.height, Bitmap.Config.ARGB_8888)
                    val canvasCombineBitmap = Canvas(combineBitmap)
                    canvasCombineBitmap.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
                    // The logo is centred horizontally, 10 px from the top. The title strip starts
                    // 25 px below the logo's height.
                    canvasCombineBitmap.drawBitmap(bmLogo, (bitmap.width / 2 - bmLogo.width / 2).toFloat(), 10f, null)
                    canvasCombineBitmap.drawBitmap(bottomImage, 0f, (bmLogo.height + 25).toFloat(), null)
                    canvasCombineBitmap.drawBitmap(bitmap, 0f, (bottomImage.height + bmLogo.height + 10).toFloat(), null)
                    canvasCombineBitmap.drawBitmap(newImage, 0f, (bottomImage.height + bmLogo.height + bitmap.height + 25).toFloat(), null)
                    return combineBitmap
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    setShareViewVisibility(true)
                    return null
                }
            } else {
                return null
            }
        }
}
