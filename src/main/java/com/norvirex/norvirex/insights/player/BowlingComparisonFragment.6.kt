package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.BowlingStatisticsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BowlingComparisonFragment : Fragment(R.layout.fragment_bowling_comparision), InsightsFilter, Tooltip.Callback {
    var binding: FragmentBowlingComparisionBinding? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null
    var selectedFilterWagonInning: Int = 0
    var tournamentId: String? = null
    var shareText: String? = null
    var teamId: String? = null
    internal var statistics: Statistics? = null
    var tfRegular: Typeface? = null
    var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var pitchTypes: String? = null
    var secondPlayerName: String? = null
    var playerId: Int? = null

    /**
     * 0 is the default selection index, and invalidateView restores it.
     */
    var selectedFilterTypesOfWickets: Int? = 0
    var selectedFilterBowlingPosition: Int? = 0
    var selectedFilterTypesOfRuns: Int? = 0
    var selectedFilterExtras: Int? = 0

    /**
     * The list is created lazily and seeded only when empty, so repeated calls add no duplicates.
     * Index 0, "All Batter", starts selected.
     */
    fun setTypeOfWicketFilterTypes() {
        if (typesOfWicketsFilterTypes == null) {
            typesOfWicketsFilterTypes = ArrayList()
        }
        typesOfWicketsFilterTypes?.let { filterTypes ->
            if (filterTypes.size == 0) {
                filterTypes.add(FilterModel("All Batter", true))
                filterTypes.add(FilterModel("Left Handed Batter", false))
                filterTypes.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    /**
     * The info, share and filter icons of every section are shown or hidden together.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.let {
            it.ivInfoCurrentForm.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareCurrentForm.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivInfoBowlingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareBowlingPosition.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivFilterBowlingPosition.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivInfoTypeOfWicket.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTypeOfWicket.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivFilterTypeOfWicket.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivFilterWagonWheel.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareWagonWheel.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivInfoTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivFilterTypeOfRuns.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivInfoExtras.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareExtras.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivFilterExtras.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivInfoWicketsInMatches.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareWicketsInMatches.visibility = if (isShow) View.VISIBLE else View.GONE

            it.ivInfoBowlingComparision.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareBowlingComparision.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    // Reveals a view still tagged 1 the first time it is fully on screen
    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            val viewIsVisible = view.getLocalVisibleRect(scrollBounds)
            if (viewIsVisible && view.tag != null && view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    fun addDeepLink() {
        // playerADetails must already be set by setData.
        shareText = "${shareText} - ${playerADetails!!.name} vs $secondPlayerName"
        // The name comes from the host activity, which must be a PlayerInsighsActivity, and its
        // spaces become hyphens, e.g. "A B" becomes "A-B". Each call appends to shareText again,
        // so it should run once per share.
        shareText = "$shareText ${(getString(R.string.deep_link_common, "https://scoreboard.example/player-insight/${playerId}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"))}#compare"
    }

    fun initBarChart(chart: BarChart?) {
        // The chart must be non-null.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val xAxis = chart.xAxis
        setXAxisProperty(xAxis)

        val leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)

        chart.axisRight.isEnabled =false

        val legend = chart.legend
        // The legend is disabled but still styled, so enabling it needs no further setup.
        legend.isEnabled = false
        chart.setExtraBottomOffset(5f)
        setLegendProperty(legend)

        chart.setExtraBottomOffset(5f)
        // The tag 1 and INVISIBLE state arm the chart for isViewVisible, so it first shows when
        // scrolled fully on screen.
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    fun setLegendProperty(legend: Legend) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = requireContext().resources.getColor(R.color.color_72797f)
        legend.formSize = 9f
        legend.typeface = tfRegular
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f
        legend.xEntrySpace = 12f
    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Eight labels are not forced. Granularity 1 and a minimum of 0 keep the counts on whole,
        // non-negative steps.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f

        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        // 16dp scales with density, e.g. 32px at density 2.0. This paint draws the chart's no-data
        // message.
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * The result is dipValue times the display density, e.g. 16f at density 3.0 gives 48f.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * playerA, playerB and playerB.name must be non-null, or the !! calls below throw. The filter
     * fields are stored before setBowlingStates so that call sees the new values.
     */
    fun setData(
        playerA: PlayerInsights?, playerB: Player?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchTypes: String?
    ) {
        Logger.e("setData", "call")
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilter
        this.pitchTypes = pitchTypes
        this.playerADetails = playerA
        this.playerBDetails = playerB
        this.playerId = playerA!!.playerId
        this.secondPlayerName = playerB!!.name!!
        setBowlingStates(playerId!!, playerB.pkPlayerId)
        binding?.let {
            it.tvStatsPlayerA?.text = this.playerADetails?.name
            it.tvStatsPlayerB?.text = this.playerBDetails?.name
            it.tvComparisionPlayerA?.text = this.playerADetails?.name
            it.tvComparisionPlayerB?.text = this.playerBDetails?.name
            it.tvCurrentFormPlayarAName?.text = this.playerADetails?.name
            it.tvCurrentFormPlayarBName?.text = this.playerBDetails?.name
        }

        // This runs last, so any new data starts hidden, re-armed and with every section filter
        // back at index 0.
        this.invalidateView()
    }

    /**
     * Tag 1 re-arms each section for isViewVisible. rvTypeOfWickets only gets its tag reset, and
     * its visibility is left as it was.
     */
    fun invalidateView() {
        binding?.let {
            it.rvTypeOfWickets.tag = 1
            it.chartTotalRuns.visibility = View.INVISIBLE
            it.chartTotalRuns.tag = 1
            it.chartTypesOfRuns.visibility = View.INVISIBLE
            it.chartTypesOfRuns.tag = 1
            it.lnrBowlingComparision.visibility = View.INVISIBLE
            it.cardBowlingComparision.visibility = View.VISIBLE
            it.lnrBowlingComparision.tag = 1
            selectedFilterTypesOfWickets = 0
            selectedFilterBowlingPosition = 0
            selectedFilterWagonInning = 0
            selectedFilterTypesOfRuns = 0
            selectedFilterExtras = 0

            checkIsFilterApplied(it.ivFilterTypeOfWicket, selectedFilterTypesOfWickets)
            checkIsFilterApplied(it.ivFilterBowlingPosition, selectedFilterBowlingPosition)
            checkIsFilterApplied(it.ivFilterWagonWheel, selectedFilterWagonInning)
            checkIsFilterApplied(it.ivFilterTypeOfRuns, selectedFilterTypesOfRuns)
            checkIsFilterApplied(it.ivFilterExtras, selectedFilterExtras)

        }
    }

    override fun onStop() {
        super.onStop()

        // These names must match the ones given to ApiCallManager.enqueue, or the calls are not
        // cancelled.
        ApiCallManager.cancelCall("get_player_compare_bowling_insights")
        ApiCallManager.cancelCall("getPlayerBowlingComparisonPerformanceAgainstBatsman")
    }

    fun getPlayerBowlingComparisonPerformanceAgainstBatsman() {
        // -1 is sent when an id is missing.
        val call = NorviRex.apiClient.getPlayerBowlingComparisonPerformanceAgainstBatsman(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            playerBDetails?.pkPlayerId ?: -1,
            teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
        )
        ApiCallManager.enqueue("getPlayerBowlingComparisonPerformanceAgainstBatsman", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, and then the binding and
                // context must not be touched.
                if(isAdded.not()){
                    return
                }

                // On any error the whole comparison card is dropped rather than left empty.
                if (err != null) {
                    Logger.d("err $err")
                    binding?.let {
                        it.cardBowlingComparision?.visibility = View.GONE
                    }
                    return
                }
                gson = Gson()
                // The data must be a JsonObject for this cast to succeed.
                val data = response?.data as JsonObject
                Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman $data")
                statistics = gson?.fromJson(data.toString(), Statistics::class.java)
                binding?.let {
                    it.tvBowlingComparision?.text = statistics?.graphConfig?.name
                    it.lnrBowlingComparision.visibility = View.VISIBLE

                    // Here return leaves onApiResponse, because let is inline. So an empty result
                    // hides the card and skips the load event.
                    if (statistics?.graphData.isNullOrEmpty()) {
                        it.cardBowlingComparision.visibility = View.GONE
                        return
                    }
                    it.cardBowlingComparision.visibility = View.VISIBLE
                    it.rvBowlingComparision.visibility = View.VISIBLE
                    // With nested scrolling off, the list scrolls with its parent instead of on
                    // its own.
                    it.rvBowlingComparision.setNestedScrollingEnabled(false)

                    val ssomthingSpecialAdapter = BowlingStatisticsAdapter(R.layout.raw_statistics, statistics!!.graphData)
                    it.rvBowlingComparision?.adapter = ssomthingSpecialAdapter
                    insightsCardLoadEvent(it.tvBowlingComparision)
                }
            }
        })

    }


}
