package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.MatchInfo
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF

// This file holds one part of the tournament insights fragment: the lock overlay
// handling, highlight and statement lists, and the winning count, wicket type and
// extras charts. Members used here but declared in other parts:
// fun setPieChartDataSet(pieChart: PieChart, extraData: ArrayList<PieEntry>, tableLayout: TableLayout)
// fun setCustomLegend(tableLayout: TableLayout, pieChart: PieChart)
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    var tfRegular: Typeface? = null
    var highlightsData: List<HighlightsPlayerData>? = null
    var binding: FragmentTournamentInsigtsBinding? = null
    var tournamentInsights: TournamentInsights? = null
    var isUserPro: Boolean = false

    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?) {
        // The overlay shows only for non-pro users, and a missing config counts as locked. A
        // config with isLocked 0 unlocks the card. This method never hides the overlay again.
        if (!isUserPro && (graphConfig == null || graphConfig.isLocked != 0)) {
            val blurDrawable = BlurDrawable(bgView, 30)
            overlayView.root.background = blurDrawable
            Utils.animateVisible(overlayView.root)
            // Each text view is hidden when its HTML is null or empty. The text is still assigned
            // below, so it is only hidden, not cleared.
            overlayView.tvLockMessage.visibility = if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            overlayView.tvLockAction.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            overlayView.tvLockMessage.text = (Html.fromHtml(graphConfig?.lockText))
            overlayView.tvLockAction.text = (Html.fromHtml(graphConfig?.lockButtonText))
        }
    }

    /**
     * Flattens the groups into one list and edits the input items in place. Only the first item of
     * a group keeps the group title, and only the last keeps its extraNote. For a group of 3, item
     * 0 gets the title, item 2 gets the note and item 1 gets empty strings. A group of 1 gets
     * both.
     */
    fun getHighLightData(highlightsData: MutableList<HighlightsData>): List<HighlightsPlayerData> {
        val playerData = ArrayList<HighlightsPlayerData>()
        for (i in 0 until highlightsData.size) {
            // A group whose data or type is null throws here instead of being skipped.
            for (j in 0 until highlightsData[i].data!!.size) {
                highlightsData[i].data!![j].title = if (j == 0) highlightsData[i].title else ""
                highlightsData[i].data!![j].itemTypeId = getItemType(highlightsData[i].type)
                highlightsData[i].data!![j].itemTypeName = (highlightsData[i].type!!)
                highlightsData[i].data!![j].extraNote = if (j == highlightsData[i].data!!.size - 1) {
                    highlightsData[i].extraNote
                } else {
                    ""
                }
                playerData.add(highlightsData[i].data!![j])
            }
        }
        return playerData
    }

    /**
     * Matching ignores case. An unknown type falls back to the batting item type. A null title
     * throws.
     */
    fun getItemType(title: String?): Int {
        return when {
            title!!.equals(HighlightsData.newInstance().TYPE_BATTING, true) -> {
                HighlightsPlayerData.newInstance().TYPE_BATTING
            }

            title.equals(HighlightsData.newInstance().TYPE_BOWLING, true) -> {
                HighlightsPlayerData.newInstance().TYPE_BOWLING
            }

            title.equals(HighlightsData.newInstance().TYPE_DUO, true) -> {
                HighlightsPlayerData.newInstance().TYPE_DUO
            }

            title.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
            }

            title.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
            }

            title.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true) -> {
                HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN
            }

            title.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true) -> {
                HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED
            }

            title.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true) -> {
                HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED
            }

            title.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
            }

            title.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true) -> {
                HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
            }

            else -> {
                HighlightsPlayerData.newInstance().TYPE_BATTING
            }
        }
    }

    fun setStatements(
        itemData: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        rawStatement: RawDividerInsightsBinding,
        lastInningCount: Int
    ) {
        // Two columns. Each item's spanSize decides whether it fills one cell or the whole row.
        rvStatements!!.layoutManager = GridLayoutManager(activity, 2)
        rvStatements.isNestedScrollingEnabled = false

        // A null or empty list hides both the divider and the list.
        if (!itemData.isNullOrEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), itemData)
            statementAdapter.setLastInningCount(lastInningCount)

            statementAdapter.setSpanSizeLookup { _, position -> itemData[position].spanSize }
            rvStatements.adapter = statementAdapter

            rawStatement.root.visibility = View.VISIBLE
            rvStatements.visibility = View.VISIBLE
        } else {
            rawStatement.root.visibility = View.GONE
            rvStatements.visibility = View.GONE
        }
    }

    fun setWinningCountData(matchInfo: MatchInfo?) {

        val marker: MarkerView = WormMarkerView(context)
        marker.setChartView(binding?.chartWinningCount) // For bounds control.

        binding?.chartWinningCount!!.marker = marker
        val pieEntries = ArrayList<PieEntry>()

        // Only positive counts become slices. A null or zero count is left out, so the chart can
        // have one slice or none.
        if (matchInfo!!.wonCountBatFirst?.let { it > 0 } == true) {
            matchInfo.wonCountBatFirst?.let { batFirst ->
                pieEntries.add(
                    PieEntry(
                        batFirst.toFloat(), "Matches won batting 1st",
                        "Matches won batting 1st : $batFirst"
                    )
                )
            }
        }

        if (matchInfo.wonCountBowlFirst?.let { it > 0 } == true) {
            matchInfo.wonCountBowlFirst?.let { bowlFirst ->
                pieEntries.add(
                    PieEntry(
                        bowlFirst.toFloat(), "Matches won bowling 1st",
                        "Matches won bowling 1st : $bowlFirst"
                    )
                )
            }
        }

        binding?.run {
            // With no slices the chart is cleared and the legend and note are hidden. The lock
            // overlay is left as it is.
            if (pieEntries.size > 0) {
                val pieDataSet = PieDataSet(pieEntries, "")
                pieDataSet.sliceSpace = 0f
                pieDataSet.setDrawIcons(false)
                pieDataSet.iconsOffset = MPPointF(0f, 40f)
                pieDataSet.selectionShift = 2f

                val pieColors = ColorUtils.getChartColor(activity)
                pieDataSet.setColors(*pieColors)
                val pieData = PieData(pieDataSet)
                // Slice values are drawn with no decimal places.
                pieData.setValueFormatter(DefaultValueFormatter(0))
                pieData.setValueTextSize(12f)
                pieData.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))

                pieData.setValueTypeface(tfRegular)
                chartWinningCount.data = pieData

                // undo all highlights
                chartWinningCount.highlightValues(null)
                chartWinningCount.invalidate()
                setCustomLegend(binding?.chartWinningCountLegend!!, binding?.chartWinningCount!!)
                binding?.lnrWinningCountNote?.visibility = View.VISIBLE
                binding?.tvWinningCountTotalMatches?.text = " ${matchInfo.totalMatches}"
                // The lock overlay is applied 700 ms later. The isAdded check stops it from
                // running on a fragment that has since been detached.
                lnrWinningCountData.postDelayed({
                    if (this@TournamentInsightsFragmentKt.isAdded) {
                        setLockView(lnrWinningCountData, viewWinningCountLock, this@TournamentInsightsFragmentKt.tournamentInsights?.winningCounts?.graphConfig)
                    }
                }, 700)
            } else {
                if (!chartWinningCount.isEmpty) {
                    chartWinningCount.clear()
                }
                binding?.lnrWinningCountNote?.visibility = View.GONE
                binding?.tvWinningCountTotalMatches?.text = " "
                binding?.chartWinningCountLegend?.removeAllViews()
                binding?.chartWinningCountLegend?.visibility = View.GONE

            }
        }
    }

    fun setTypeOfWicketsData(graphData: List<OutTypeGraph>) {
        val marker: MarkerView = WormMarkerView(activity)
        binding?.run {
            marker.setChartView(chartTypeOfWickets) // For bounds control.
            chartTypeOfWickets.marker = (marker)

            // Slices show each type's share of the total as a percentage, not the raw count.
            chartTypeOfWickets.setUsePercentValues(true)
            val pieEntries = ArrayList<PieEntry>()
            var totalWickets = 0
            if (graphData.isNotEmpty()) {
                for (i in graphData.indices) {
                    // The running total is cast back to Int on every step, so any fractional part
                    // is dropped. Whole counts add up normally, for example 3 + 2.0 gives 5.
                    totalWickets = (totalWickets + graphData[i].totalWickets).toInt()
                    // A type with zero wickets still counts toward the total but gets no slice.
                    if (graphData[i].totalWickets > 0.0F)
                        pieEntries.add(
                            PieEntry(graphData[i].totalWickets, graphData[i].dismisstypeType,
                                "${graphData[i].dismisstypeType} : ${graphData[i].totalWickets}")
                        )
                }

                lnrTypeOfWicketsNote.visibility = View.VISIBLE
                tvTypeOfWicketsTotalWickets.text = " $totalWickets"


                setPieChartDataSet(binding?.chartTypeOfWickets!!, pieEntries, chartTypeOfWicketsLegend)
                // Unlike the winning count card, the lock here is applied at once, with no delay.
                setLockView(lnrTypeOfWicketsData, viewTypeOfWicketsLock, this@TournamentInsightsFragmentKt.tournamentInsights?.typesOfWickets?.graphConfig)


            } else {
                lnrTypeOfWicketsNote.visibility = View.GONE
                if (pieEntries.isNotEmpty())
                    pieEntries.clear()
            }
        }
    }

    /**
     * There is no empty check, so the note is always shown, and every entry becomes a slice, even
     * a zero one. A null extraRuns or type throws. For example, wides 5 and no balls 3 show a
     * total of "8".
     */
    fun setExtraData(extraData: List<ExtraGraphModel>) {
        binding?.run {
            val pieEntries = ArrayList<PieEntry>()
            var totalRuns = 0
            for (i in 0 until extraData.size) {
                totalRuns += extraData[i].extraRuns!!
                pieEntries.add(
                    PieEntry(
                        extraData[i].extraRuns!!.toFloat(),
                        extraData[i].type!!,
                        "${extraData[i].type} : ${extraData[i].extraRuns}"
                    )
                )
            }
            binding?.tvExtrasTotalRuns!!.text = totalRuns.toString()

            binding?.lnrExtrasNote?.visibility = View.VISIBLE
            binding?.chartExtras?.setUsePercentValues(true)
            binding?.let {
                // The data set is applied first, and the marker is attached to the chart
                // afterwards.
                setPieChartDataSet(chartExtras, pieEntries, it.chartExtrasLegend)

                chartExtras.setDrawMarkers(true)
                val marker: MarkerView = WormMarkerView(requireActivity())
                marker.setChartView(chartExtras)
                chartExtras.marker = marker
                setLockView(it.lnrExtrasData, it.viewExtrasLock, this@TournamentInsightsFragmentKt.tournamentInsights?.extras?.graphConfig)

            }
        }
    }
}
