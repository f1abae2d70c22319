package com.norvirex.norvirex.insights.player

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
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Fragment for a player's batting insights: holds each section's data, the current filter choices
 * and the timer that logs time spent.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    private var binding: FragmentBattingInsightsBinding? = null
    internal lateinit var gson: Gson
    private var handler: Handler? = null
    private var performanceByMatchInningsGraphConfig: GraphConfig? = null
    private var tfRegular: Typeface? = null
    internal lateinit var shareView: View
    var isUserPro = true
        private set
    var performanceByMatchInndingDataHeaders: ArrayList<String> = arrayListOf()
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    internal var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    var performanceAgainstBowlingTypeAdapterKt: PerformanceAgainstBowlingTypeAdapterKt? = null

    private var shotAnalysisData: BattingInsightsModel? = null
    private var wagonWheelData: BattingInsightsModel? = null
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>> = arrayListOf()
        private set
    private var topFivePartnershipData: TopFivePartnershipData? = null
    private var battingPositionData: BattingInsightsModel? = null
    private var overAllStatsData: BattingInsightsModel? = null
    private var outTypeData: BattingInsightsModel? = null
    private var typesOfRunsData: BattingInsightsModel? = null
    private var playingStyleData: BattingInsightsModel? = null
    private var currentFormData: BattingInsightsModel? = null
    private var yearByYearStatsModel: YearByYearStatsModel? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var matchInning: String? = null
    private var ballType: String? = null
    private var overs: String? = null
    private var playerId: Int? = 0
    private var pitchTypes: String? = null
    private var year: String? = null
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var isShareOrSave: Boolean? = false

    private var selectedFilterWagonInning = 0
    private var selectedFilterWagonWheelBowlingStyle: Int? = -1
    private var selectedFilterOutTypeInnings: Int? = 0
    private var selectedFilterOutTypeBowlingStyle: Int? = -1
    private var infoView: SquaredImageView? = null
    private var totalInningsFilterList: List<String> = arrayListOf()
    val statYearByYearChartDataList: ArrayList<ArrayList<BarEntry>> = arrayListOf()

    private var startTime: Long = 0
    private var opponentTeamId: String? = null
    private var groundId: String? = null

    private var lastPerfomanceByInningApiCallTime = 0L
    private var lastBattingPostionApiCallTime = 0L
    private var lastWagonWheelApiCallTime = 0L
    private var otherFilterIds: String? = null

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With attachToParent false, the fragment manager adds the root to the container.
        binding = FragmentBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    fun startTimer() {
        // Only the first call sets the start, so repeated calls before resetTimer() keep timing
        // from the earliest start.
        if (startTime == 0L) startTime = System.currentTimeMillis()
        // Logged even when a timer was already running and the start time was kept.
        Logger.d("timer--- Start")
    }

    // Logs the whole seconds spent since startTimer() and clears the start time
    fun resetTimer() {
        // A zero start means no timer is running, so nothing is logged.
        if (startTime > 0) {
            try {
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                // Integer division drops the remainder: 2999 ms gives 2 seconds, and anything
                // under 1000 ms gives 0.
                val durationInSeconds = (duration / 1000).toInt()
                Logger.d("timer--- Sec $durationInSeconds")
                // Visits shorter than one whole second send no event.
                if (durationInSeconds > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "player_insights_batting_time_spent",
                            "timeSpent",
                            durationInSeconds.toString()
                        )
                }
            } catch (e: Exception) {
                // Errors while logging are printed rather than thrown, so the caller is never
                // interrupted and the start time below is still cleared.
                e.printStackTrace()
            }
        }
        // Cleared on every path, so the next startTimer() begins a fresh count.
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view; later binding?.
        // calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initPlayingStyleChart()
        binding?.apply {
            // Out-type uses a pie chart; the five charts below share the bar-chart setup.
            initPieChart(chartOutType)
            initBarChart(chartTotalRuns)
            initBarChart(chartTotalMatches)
            initBarChart(chartStrikeRate)
            initBarChart(chartTypesOfRuns)
            initBarChart(chartStatsYearByYearGraph)
        }
        bindWidgetEventHandler()
    }
}
