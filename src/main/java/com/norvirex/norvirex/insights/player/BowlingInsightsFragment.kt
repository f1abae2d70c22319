package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.HashMap

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {

    private var startTime: Long = 0L
    private var handler: Handler? = null
    private var currentFormData: BowlingInsightsModel? = null
    private var bowlingPositionData: BowlingInsightsModel? = null
    private var typesOfWicketData: BowlingInsightsModel? = null
    private var wagonWheelData: BowlingInsightsModel? = null
    private var shotAnalysisData: BowlingInsightsModel? = null
    private var typesOfRunsData: BowlingInsightsModel? = null
    private var extrasData: BowlingInsightsModel? = null
    private var battingPositionWiseWickets: BowlingInsightsModel? = null
    private var wicketsInInningsData: BowlingInsightsModel? = null
    private var overAllStatsData: BowlingInsightsModel? = null
    private var lastBowlingPostionApiCallTime: Long = 0L
    private var lastWagonWheelApiCallTime: Long = 0L

    // region chart
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    var bowlings: MutableList<TitleValueModel>? = null

    /**
     * The array is rebuilt on every read, in a fixed order of six colours. requireActivity throws
     * if the fragment is not attached.
     */
    val typesOfRunsColors: IntArray
        get() = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )

    internal lateinit var gson: Gson
    private var playerId: Int? = 0
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var ballType: String? = null
    var performanceByMatchInndingData = arrayListOf<HashMap<String, String>>()
        /**
         * Callers can read and mutate the list but cannot replace it.
         */
        private set
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = arrayListOf()
    var yearByYearStatsModel: YearByYearStatsModel? = null

    private var insightsAdapter: InsightsAdapter? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null
    private var groundId: String? = null
    private var pitchTypeIds: String? = null

    var totalInningsFilterList: MutableList<String> = ArrayList()
    var batterTypeFilterList: MutableList<String> = ArrayList()

    // endregion

    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    var isShareOrSave: Boolean? = false
    internal lateinit var shareView: View

    var selectedFilterWagonInning: Int = 0
    var selectedFilterWagonWheelBattingHand: String? = "All"

    var tournamentId: String? = null
    var teamId: String? = null
    private var infoView: SquaredImageView? = null
    private var tfRegular: Typeface? = null
    var shareText: String? = null
    private var shareContentType: String? = null

    val statYearByYearChartDataList = ArrayList<ArrayList<BarEntry>>()

    var isUserPro = true
        /**
         * This starts as true and can only change inside this class.
         */
        private set

    private var binding: FragmentBowlingInsightsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBowlingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // region timer spent
    fun startTimer() {
        // The start is only set while the timer is cleared, so repeated calls keep the first start
        // time instead of restarting the count.
        if (startTime == 0L) startTime = System.currentTimeMillis()
        Logger.d("timer---" + " Start")
    }

    fun resetTimer() {
        if (startTime > 0) {
            try {
                // Integer division truncates, so 2,500 ms since the start gives 2 and 900 ms gives
                // 0. Anything under one second is never logged.
                var sec =
                    ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer---" + " Sec " + sec)
                if (sec > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "player_insights_bowling_time_spent",
                        "timeSpent",
                        sec.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // This is cleared even when logging throws, so the next startTimer call begins a fresh
        // interval.
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here. Later binding?. calls
        // then do nothing instead of touching a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Controls are initialised before the charts, and the widget controller is bound only
        // after every chart has been configured.
        initControls()
        initBowlingStyleChart()
        initMatchWicketChart()
        initTypeORunsChart()
        binding?.run {
            initPieChart(chartTypesOfWickets)
            initPieChart(chartExtras)
            initBarChart(chartPositionWiseWickets)
            initBarChart(chartStatsYearByYearGraph)
        }
        bindWidgetViewController()
    }

    fun initBarChart(chart: BarChart?) {
        // disable description text
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false

        chart.setDrawBorders(false)

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false

        // With stacked data, a tap highlights the whole bar rather than a single stack segment.
        chart.setHighlightFullBarEnabled(true)

        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val xAxis = chart.getXAxis()
        setXAxisProperty(xAxis)

        val leftAxis = chart.getAxisLeft()
        setYAxisProperty(leftAxis)
        // Only the left axis draws value labels.
        chart.getAxisRight().setEnabled(false)

        chart.getLegend().setEnabled(false)
        chart.setExtraBottomOffset(5f)

        chart.setTag(1)
        // INVISIBLE keeps the chart's space in the layout, unlike GONE.
        if (isUserPro) chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    companion object
    // endregion

}
