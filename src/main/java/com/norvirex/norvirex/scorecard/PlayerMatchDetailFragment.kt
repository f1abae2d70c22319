package com.norvirex.norvirex.scorecard

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayerHeadToHead
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.norvirex.norvirex.model.WagonWheelArea
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    internal var manHattanData: PlayingPositionGraphData? = null

    private var wagonWheelArea: WagonWheelArea? = null
    internal var playerWagonWheelData: PlayerWagonWheelData? = null
    private var selectedFilterWagonWheel: Int = 0
    private var selectedFilterWagonInning: Int = 0
    private val FILTER_WAGON_WHEEL: String= "filterWagonWheel"

    private var binding: FragmentPlayerMatchDetailBinding? = null

    private val FILTER_TYPES_OF_RUNS: String = "filterTypesOfRuns"
    var tfRegular: Typeface? = null
    var matchName = ""
    var tournamentName: String? = ""
    internal var playerId = 0
    internal lateinit var gson: Gson
    private var matchId: Int = 0
    var inning: Int = 0
    internal var playingStyleGraphData: PlayingStyleInningInsightsGraphData?= null
    internal var playingPositionGraphData: PlayingPositionGraphData?= null
    internal var typesOfRunsGraphData:BowlingCompareTypesOfRuns?= null
    internal var playerHeadToHeadList = ArrayList<PlayerHeadToHead>()
    var performanceAgainstBatsman: BallWiseBoundaryModel? = null
    var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var playerName: String = ""
    private var overs: String = ""
    var run = 0
    var wickets = 0
    var maiden = 0
    var ball = 0
    var startTime = 0L
    private var shareContentType: String? = null
    private var shareText: String? = null
    var shareView: View?= null
    private var infoView: SquaredImageView? = null
    var handler: Handler? = null
    private var isWagonWheelShare: Boolean = false
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    private var listOfFilter =ArrayList<FilterModel>()
    private var selectedFilterTypesOfRuns: Int? = 0
    private var wagonWheelData: List<WagonWheelDataItem> =ArrayList()
    private var isFeatureAllowed =true
    private var isBatsman = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentPlayerMatchDetailBinding.inflate(inflater, container, false).also {
        binding=it
    }.root

    fun startTimer() {
        // Repeated starts keep the first start time; only resetTimer clears it.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        if (startTime > 0) {
            try {
                val endTime = System.currentTimeMillis()
                // Integer division drops the remainder, so 1999 ms counts as 1 second and anything
                // under 1000 ms gives 0.
                var sec = ((endTime - startTime) / (1000)).toInt()

                Logger.d("timer--- Sec $sec")
                // Visits shorter than one second log no event.
                if (sec > 0) {
                    FirebaseHelper.getInstance(activity).logEvent(
                        if (binding?.cardPlayingStyle?.visibility == View.VISIBLE)
                            "player_innings_insights_batting_time_spent" else "player_innings_insights_bowling_time_spent",
                        "timeSpent", sec.toString()
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Cleared outside the try so that a failed log still ends the session, and the next
        // startTimer begins a fresh count.
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; every later access
        // goes through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt gives 0 for a missing key, so the fallback only applies when there is no
        // activity, intent or extras.
        matchId = activity?.intent?.extras?.getInt("match_id") ?: 0
        playerId = activity?.intent?.extras?.getInt("playerId") ?: 0
        // A missing match name becomes "0", not an empty string.
        matchName = activity?.intent?.extras?.getString("match")?: "0"
        tournamentName= activity?.intent?.extras?.getString("extra_tournament_name")?: ""
        bindWidgetEventHandler()
    }

    fun setBatterData(isBatsman: Boolean) {
        // Returns before isBatsman or inning change, so a call made without a view leaves the
        // previous mode in place.
        if (!isAdded) return
        if (binding?.chartPlayingStyle == null) {
            return
        }

        this.isBatsman =isBatsman
        // A missing key yields 0, not 1; 1 is used only when extras are absent.
        inning = activity?.intent?.extras?.getInt("extra_match_innings") ?: 1
        initPlayingStyleChart()
        // Batting mode hides every bowling-only card.
        binding?.cardPerformanceAgainstBatsmen?.visibility=View.GONE
        binding?.cardTypeOfRuns?.visibility=View.GONE
        binding?.cardPositionWiseWickets?.visibility=View.GONE
        binding?.cardManHattan?.visibility=View.GONE
        // Each section's content is made INVISIBLE rather than GONE, so it keeps its space inside
        // a visible card until data is requested below.
        binding?.lnrPerformanceAgainstBowlingType?.setTag(1)
        binding?.lnrPerformanceAgainstBowlingType?.visibility= View.INVISIBLE
        binding?.cardPerformanceAgainstBowlingType?.visibility=View.VISIBLE
        binding?.lnrPerformanceAgainst?.setTag(1)
        binding?.lnrPerformanceAgainst?.visibility= View.INVISIBLE
        binding?.cardPerformanceAgainst?.visibility=View.VISIBLE
        // Runs after the charts and cards are set up.
        getPlayingStyleChartData()
        getPlayerBattingStatsData()
    }

    fun setBowlerData(isBatsman: Boolean) {
        // This method has no isAdded or null-binding guard; every binding access is null-safe, so
        // with no view these steps do nothing.
        this.isBatsman =isBatsman

        // Bowling innings come from a different extra than batting innings; the missing-key and
        // missing-extras cases behave as in setBatterData.
        inning = activity?.intent?.extras?.getInt("extra_inning_bowl") ?: 1
        initTypeORunsChart()
        initBarChart(binding?.chartManHattan)
        initBarChart(binding?.chartPositionWiseWickets)
        // Bowling mode hides every batting-only card, including the playing-style card that
        // resetTimer checks.
        binding?.cardPerformanceAgainstBowlingType?.visibility=View.GONE
        binding?.cardPerformanceAgainst?.visibility=View.GONE
        binding?.cardPlayingStyle?.visibility=View.GONE
        binding?.lnrPerformanceAgainstBatsmen?.setTag(1)
        binding?.lnrPerformanceAgainstBatsmen?.visibility= View.INVISIBLE
        binding?.cardPerformanceAgainstBatsmen?.visibility=View.VISIBLE
        binding?.lnrTypeOfRuns?.setTag(1)
        binding?.lnrTypeOfRuns?.visibility= View.INVISIBLE
        binding?.cardTypeOfRuns?.visibility=View.VISIBLE
        binding?.lnrPositionWiseWickets?.setTag(1)
        binding?.lnrPositionWiseWickets?.visibility= View.INVISIBLE
        binding?.cardPositionWiseWickets?.visibility=View.VISIBLE
        binding?.lnrManHattan?.setTag(1)
        binding?.lnrManHattan?.visibility= View.INVISIBLE
        binding?.cardManHattan?.visibility=View.VISIBLE

        getPlayerBowlingStatsData()
    }


    fun initPlayingStyleChart() {
        if (!isAdded) return

        binding?.apply {
            chartPlayingStyle.apply {
                setDrawGridBackground(false)

                // no description text
                description.isEnabled = false

                // enable touch gestures
                setTouchEnabled(true)

                // enable scaling and dragging
                isDragEnabled = true
                // Dragging stays on while scaling and double-tap zoom are off, so the chart can be
                // panned but its zoom level stays fixed.
                setScaleEnabled(false)

                // if disabled, scaling can be done on x- and y-axis separately
                setPinchZoom(false)

                setDrawBorders(false)

                setDoubleTapToZoomEnabled(false)

                val x: XAxis = xAxis
                setXAxisProperty(x)

                val leftAxis: YAxis = axisLeft
                setYAxisProperty(leftAxis)

                // Only the left axis shows values.
                binding?.chartPlayingStyle?.axisRight?.isEnabled = false

                binding?.chartPlayingStyle?.legend?.isEnabled = false
                // Extra space below the chart for the x-axis labels.
                binding?.chartPlayingStyle?.setExtraBottomOffset(5f)
                tag = 1
                setNoChartMassage(this)
            }
        }
    }

    fun initTypeORunsChart() {
        binding?.apply {
            chartTypesOfRuns.apply {
                setDrawGridBackground(false)

                // no description text
                description.isEnabled = false

                // enable touch gestures
                setTouchEnabled(true)

                // enable scaling and dragging
                isDragEnabled = true
                setScaleEnabled(false)

                setDrawBorders(false)

                val xAxis: XAxis = xAxis

                setXAxisProperty(xAxis)
                xAxis.typeface = tfRegular

                // X-axis labels are produced by RunsTypeAxisValueFormatter instead of being shown
                // as raw values.
                xAxis.valueFormatter = RunsTypeAxisValueFormatter()

                val leftAxis: YAxis = axisLeft
                setYAxisProperty(leftAxis)

                binding?.chartTypesOfRuns?.axisRight?.isEnabled = false
                binding?.chartTypesOfRuns?.legend?.isEnabled = false
                binding?.chartTypesOfRuns?.setExtraBottomOffset(5f)

                tag = 1
                setNoChartMassage(this)
            }
        }
    }
    }
