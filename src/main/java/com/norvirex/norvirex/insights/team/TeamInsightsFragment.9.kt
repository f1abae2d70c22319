package com.norvirex.norvirex.insights.team

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.InsightsGraphConfigKt
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    var adapter: FaceOffAdapter? = null
    var binding: FragmentTeamInsightsBinding? = null
    var tfRegular: Typeface? = null

    var isUserPro: Boolean = false

    fun setLockView(viewAddBlurEffect: View, viewLocked: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?) {
        // Pro users never see the lock overlay, even when the config marks the card as locked.
        if (isUserPro) {
            return
        }
        // A missing config is treated as locked
        if (graphConfig?.isLocked != 0) {
            // The blurred copy of viewAddBlurEffect becomes the overlay background, so the card is
            // visible but unreadable behind the lock.
            val blurDrawable = BlurDrawable(viewAddBlurEffect, 30)
            viewLocked.root.background = blurDrawable
            Utils.animateVisible(viewLocked.root)
            // A null or empty lock text hides the message view rather than showing an empty line.
            if (graphConfig?.lockText.isNullOrEmpty()) {
                viewLocked.tvLockMessage.visibility = View.GONE
            } else {
                viewLocked.tvLockMessage.visibility = View.VISIBLE
                viewLocked.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
            }
            // The action button is hidden when it has no text, so a locked card may show only the
            // blur.
            if (graphConfig?.lockButtonText.isNullOrEmpty()) {
                viewLocked.tvLockAction.visibility = View.GONE
            } else {
                viewLocked.tvLockAction.visibility = View.VISIBLE
                viewLocked.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
            }
        }
    }

    fun setHelpVideoIcon(teamInsights: InsightsGraphConfigKt?) {
        // With no binding, nothing is changed; with a null config, every help video icon is
        // hidden.
        binding?.apply {
            ivVideoCurrentForm.visibility = if (teamInsights?.currentForm?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTossInsights.visibility = if (teamInsights?.tossInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamCombination.visibility = if (teamInsights?.players?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamOverAllInsights.visibility = if (teamInsights?.overallInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamRunsGiven.visibility = if (teamInsights?.teamRunsGivenGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTeamRunsScored.visibility = if (teamInsights?.teamRunsScoredGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTypeOfRunsGiven.visibility = if (teamInsights?.typesOfRunsGivenGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTypeOfRunsScored.visibility = if (teamInsights?.typesOfRunsScoredGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoExtras.visibility = if (teamInsights?.extras?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTop3Batsmen.visibility = if (teamInsights?.topBatsmans?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoTop3Bowler.visibility = if (teamInsights?.topBowlers?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoManOfTheMatch.visibility = if (teamInsights?.playerOfTheMatch?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            ivVideoStat.visibility = if (teamInsights?.statistics?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun setStatements(statementData: List<TitleValueModel>?, recycler: RecyclerView?, view: RawDividerInsightsBinding, lastInningCount: Int) {
        // The recycler must be non-null. Two columns are used, and each item's spanSize picks 1 or
        // 2 columns. GridLayoutManager rejects a span larger than 2.
        recycler!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        recycler.isNestedScrollingEnabled = false

        // A null or empty list hides both the divider and the list, so no empty section header
        // remains.
        if (!statementData.isNullOrEmpty()) {
            val headToHeadTeamAdapter = StatementAdapter(requireActivity(), statementData)
            headToHeadTeamAdapter.setLastInningCount(lastInningCount)
            headToHeadTeamAdapter.setSpanSizeLookup { _, position ->
                statementData[position].spanSize
            }
            recycler.adapter = headToHeadTeamAdapter
            view.root.visibility = View.VISIBLE
            recycler.visibility = View.VISIBLE
        } else {
            view.root.visibility = View.GONE
            recycler.visibility = View.GONE
        }
    }

    fun setExtraData(extraData: List<ExtraGraphModel>) {
        var totalRuns = 0
        val entries = ArrayList<PieEntry>()
        for (i in extraData.indices) {
            // Every extraRuns and type must be non-null, or this throws. For example, wides 5 and
            // no-balls 3 give a total of 8.
            totalRuns += extraData[i].extraRuns!!
            entries.add(PieEntry(extraData[i].extraRuns!!.toFloat(), extraData[i].type!!, "${extraData[i].type!!} : ${extraData[i].extraRuns!!}"))
        }
        binding?.tvExtrasTotalRuns?.text = "$totalRuns"
        binding?.lnrExtrasNote?.visibility = View.VISIBLE

        // Percent labels use no decimal places and group thousands with separators.
        setPieChartDataSet(binding?.chartExtras, entries, binding?.chartExtrasLegend)
        // The chart must exist here; the marker is attached after the data is set.
        binding?.chartExtras!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.setChartView(binding?.chartExtras)
        binding?.chartExtras?.marker = markerView
    }

    fun setPieChartDataSet(
        chartExtras: PieChart?,
        entries: ArrayList<PieEntry>?,
        customLegend: TableLayout?
    ) {
        // Old data is cleared first so a refreshed filter does not mix with earlier slices.
        if (!chartExtras!!.isEmpty) {
            chartExtras.clear()
        }
        // An empty list leaves the chart cleared and removes the legend entirely.
        if (entries!!.size > 0) {
            // create PiedataSet
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.isDrawIcons = false
            dataSet.iconsOffset = MPPointF(0F, 40F)
            dataSet.selectionShift = 2f
            val chartColor = ColorUtils.getChartColor(requireActivity())

            dataSet.setColors(*chartColor)
            val data = PieData(dataSet)

            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            chartExtras.data = data
            // Clearing highlights drops any slice selection left over from the previous data.
            chartExtras.highlightValues(null)
            chartExtras.invalidate()

            // The legend is built after data is assigned, because it is read from the chart.
            setCustomLegend(customLegend, chartExtras)
        } else {
            customLegend!!.removeAllViews()
            customLegend.visibility = View.GONE
        }
    }

    fun setTypeOfRunsData(chartTypeofRunsGiven: BarChart?, typesOfRunsGraphData: TypeOfRunsGraphModel?) {
        chartTypeofRunsGiven!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.setChartView(chartTypeofRunsGiven)
        chartTypeofRunsGiven.marker = markerView

        val entries = ArrayList<BarEntry>()
        // A null model leaves the list empty. A null dotsPer falls back to 0, but the other
        // percentages must be non-null or this throws. The fixed x positions 1 to 6 keep each run
        // type in the same column.
        typesOfRunsGraphData?.let { graphModel ->
            entries.add(BarEntry(1f, graphModel.dotsPer?.toFloat() ?: 0f, "${graphModel.dotsPer ?: "0"}% Dot Balls"))
            entries.add(BarEntry(2f, graphModel.get1sPer()!!.toFloat(), "${graphModel.get1sPer()}% 1s"))
            entries.add(BarEntry(3f, graphModel.get2sPer()!!.toFloat(), "${graphModel.get2sPer()}% 2s"))
            entries.add(BarEntry(4f, graphModel.get3sPer()!!.toFloat(), "${graphModel.get3sPer()}% 3s"))
            entries.add(BarEntry(5f, graphModel.get4sPer()!!.toFloat(), "${graphModel.get4sPer()}% 4s"))
            entries.add(BarEntry(6f, graphModel.get6sPer()!!.toFloat(), "${graphModel.get6sPer()}% 6s"))
        }

        chartTypeofRunsGiven.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        setBarChartData(chartTypeofRunsGiven, entries)
    }
}
