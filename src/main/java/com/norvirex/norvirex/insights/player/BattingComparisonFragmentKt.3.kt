package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// Fragment that compares the batting of two players.
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentBattingComparisonBinding? = null
    private var tfRegular: Typeface? = null


    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var groundId: String? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null
    private var pitchTypes: String? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: Player? = null
    private var shareText: String? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var infoView: SquaredImageView? = null
    private var secondPlayerName: String? = null
    internal var gson: Gson? = null

    fun addDeepLink()  {
        // Appends to shareText, so each call adds another suffix. playerADetails must already be
        // set by setData, or the !! throws.
        shareText += " - " + playerADetails!!.name + " vs " +secondPlayerName
        // The link path uses the host activity's player name with spaces turned into hyphens, so
        // "A B" becomes "A-B". The host must be a PlayerInsighsActivity, or the cast throws
        // ClassCastException.
        shareText += " " + (getString(R.string.deep_link_common, "https://app.example/player-insight/" + playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))) + "#compare"
    }

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only SquaredImageView anchors are remembered, so the shown and hidden callbacks can swap
        // their icon. Any other anchor leaves the previous infoView in place.
        if (view is SquaredImageView) {
            infoView = view
        }

        // The anchor is recorded before this check, so a null or empty message still updates
        // infoView but shows no tooltip.
        if (msg.isNullOrEmpty()) return

        // Any touch closes the tooltip and is consumed, and it also closes after autoHideDuration.
        // This fragment gets the shown and hidden callbacks.
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoHideDuration
                )
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )

        tooltip.show()
    }

    /**
     * Sets the icon back to gray and drops the reference, so a later hide cannot change a view
     * that is no longer the anchor.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * infoView is kept after this so that onTooltipHidden can turn the same icon gray again.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    private var playerId: Int? = null
    fun initLineChart(lineChart: LineChart) {
        // no grid background
        lineChart.setDrawGridBackground(false)

        // disable description text
        lineChart.description.isEnabled = false

        // enable touch gestures
        lineChart.setDrawBorders(false)
        lineChart.setTouchEnabled(true)

        // enable dragging, disable scaling and zoom
        lineChart.isDragEnabled = true
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        val x = lineChart.xAxis
        setXAxisProperty(x)

        val leftAxis = lineChart.axisLeft
        setYAxisProperty(leftAxis)
        val rightAxis = lineChart.axisRight
        rightAxis.isEnabled = false

        val l = lineChart.legend
        // The legend is switched off but still styled below, so the styling applies if it is
        // turned back on.
        l.isEnabled = false
        lineChart.extraBottomOffset = 5f
        setLegendProperty(l)

        lineChart.tag = 1
        // INVISIBLE rather than GONE, so the chart keeps its layout space while hidden.
        lineChart.visibility = View.INVISIBLE
        setNoChartMassage(lineChart)
    }

    fun initBarChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)

        // A tap highlights the whole stacked bar rather than one segment of it.
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)

        val x = chart.xAxis
        setXAxisProperty(x)
        val leftYAxis = chart.axisLeft
        setYAxisProperty(leftYAxis)


        val rightYAxis = chart.axisRight
        rightYAxis.isEnabled = false

        val l = chart.legend
        l.isEnabled = false
        chart.extraBottomOffset = 5f
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    fun setLegendProperty(l: Legend) {
        // modify the legend ...
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.setDrawInside(false)
        l.form = Legend.LegendForm.SQUARE
        l.textColor = requireContext().resources.getColor(R.color.color_72797f)
        l.formSize = 9f
        l.typeface = tfRegular
        l.stackSpace = 8f
        l.textSize = 12f
        l.yEntrySpace = 0f
        l.xEntrySpace = 12f
    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Eight labels is a target, not a forced count. Granularity 1 below keeps steps at whole
        // numbers.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15 percent of the range as headroom, so a maximum of 100 gives a top of about
        // 115.
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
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
        val p = chart.getPaint(Chart.PAINT_INFO)
        // Sizes the no-data text in dp, so at density 2.0 it is 32 px.
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Reads the fragment's resources, so this only works while the fragment is attached.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun setData(playerA: PlayerInsights?, playerB: Player?, teamId: String?, tournamentId: String?,
                ballType: String?, matchInning: String?, overs: String?,
                year: String?, groundId: String?, opponentTeamId: String?, otherFilter: String?,
                pitchTypes: String?
    ) {
        Logger.e("setData", "call")
        // Every filter must be stored before setBattingStates runs, because both requests read
        // these fields rather than parameters.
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
        // A missing player A leaves playerId null, and the requests then send -1 in its place.
        this.playerId = playerA?.playerId
        this.secondPlayerName = playerB?.name
        invalidateView()

        val playerBId = playerB?.pkPlayerId
        // Player B's id is passed in directly and also becomes -1 if it is missing.
        setBattingStates(playerId, playerBId)
        binding?.tvStatsPlayerA?.text = playerADetails?.name
        binding?.tvStatsPlayerB?.text = playerBDetails?.name
        binding?.tvCurrentFormPlayarAName?.text = playerADetails?.name
        binding?.tvCurrentFormPlayarBName?.text = playerBDetails?.name
    }

    override fun onStop() {
        super.onStop()
        // These tags must match the ones given to enqueue, or the pending calls are not cancelled.
        ApiCallManager.cancelCall("get_player_compare_batting_insights")
        ApiCallManager.cancelCall("getPlayerBattingComparisonPerformanceAgainstBowlingType")
    }

    fun getPlayerBattingComparisonPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue(
            "getPlayerBattingComparisonPerformanceAgainstBowlingType",
            NorviRex.apiClient.getPlayerBattingComparisonPerformanceAgainstBowlingType(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,playerId ?: -1, playerBDetails?.pkPlayerId ?: -1,
                teamId, tournamentId, ballType,
                matchInning, overs, year,
                groundId, opponentTeamId,otherFilterIds,pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response can arrive after the fragment is detached, so this returns before
                    // touching views or resources.
                    if (isAdded.not()) return
                    if (err != null) {
                        Logger.d("err " + err)
                        // On error the whole batsmen-vs-bowling card is hidden, not just one
                        // player's side.
                        binding?.cardBatsmenVsBowling?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    // response.data must be a JsonObject; null or any other type makes this cast
                    // throw.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPastMatchBowling $jsonObject")
                    // The JSON is turned back into a string and parsed into the model. The result
                    // is stored even when the binding below is null.
                    ballWiseBoundaryMatchData =
                        gson?.fromJson(
                            "$jsonObject",
                            BallWiseBoundaryMatchModel::class.java
                        )
                    // The view may already be destroyed, so UI updates stop here while the parsed
                    // data stays.
                    val binding = this@BattingComparisonFragmentKt.binding ?: return
                    binding.tvBatsmenVsBowlingTitle.text =
                        ballWiseBoundaryMatchData?.graphConfig?.name
                    binding.lnrBatsmenVsBowling.visibility = View.VISIBLE
                    val playerAData = ballWiseBoundaryMatchData?.graphData?.playerAData
                    // Each player's card is shown or hidden on its own, so one side can appear
                    // while the other is hidden for a null or empty list.
                    if (playerAData.isNullOrEmpty()) {
                        binding.cardPlayerABatsmenVsBowling.visibility = View.GONE
                    } else {
                        binding.tvBatsmenVsBowlingPlayerAName.text = playerADetails?.name
                        binding.cardPlayerABatsmenVsBowling.visibility = View.VISIBLE
                        binding.recyclePlayerABatsmenVsBowling.visibility = View.VISIBLE
                        // The list is laid out inside an outer scrolling page and does not scroll
                        // by itself.
                        binding.recyclePlayerABatsmenVsBowling.isNestedScrollingEnabled = false

                        val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                            R.layout.raw_performance_against_bowling_type,
                            playerAData,
                            PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                        )
                        binding.recyclePlayerABatsmenVsBowling.adapter =
                            adapter
                    }

                    val playerBData = ballWiseBoundaryMatchData?.graphData?.playerBData
                    if (playerBData.isNullOrEmpty()) {
                        binding.cardPlayerBBatsmenVsBowling.visibility = View.GONE
                    } else {
                        binding.tvBatsmenVsBowlingPlayerBName.text =
                            playerBDetails?.name
                        binding.cardPlayerBBatsmenVsBowling.visibility = View.VISIBLE
                        binding.recyclePlayerBBatsmenVsBowling.visibility = View.VISIBLE
                        binding.recyclePlayerBBatsmenVsBowling.isNestedScrollingEnabled = false
                        val ballWiseBoundaryMatchDataTeam2 = ballWiseBoundaryMatchData?.graphData?.playerBData
                        val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                            R.layout.raw_performance_against_bowling_type,
                            ballWiseBoundaryMatchDataTeam2,
                            PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                        )
                        binding.recyclePlayerBBatsmenVsBowling.adapter =
                            adapter
                    }
                }

            })
    }

    fun setBattingStates(playerId: Int?, playerIdB: Int?) {
        // The progress dialog is shown before the call is queued and handed to
        // BattingStatesCallback together with this fragment.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get_player_compare_batting_insights",
            NorviRex.apiClient.getPlayerBattingComparison(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerIdB ?: -1,
                teamId, tournamentId, ballType,
                matchInning, overs, year,
                groundId, opponentTeamId,otherFilterIds,pitchTypes
            ),
            BattingStatesCallback(this, dialog)
        )

    }

}
