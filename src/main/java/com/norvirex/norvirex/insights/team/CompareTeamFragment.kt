package com.norvirex.norvirex.insights.team

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private lateinit var topBatsmanAdapterTeamA: TopBatsManAdapter
    private lateinit var topBowlerAdapterTeamA: TopBowlerAdapter
    private lateinit var topBatsmanAdapterTeamB: TopBatsManAdapter
    private lateinit var topBowlerAdapterTeamB: TopBowlerAdapter
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var binding: FragmentTeamCompareBinding? = null

    internal var teamA: Team? = null
        private set
    internal var teamB: Team? = null
        private set

    private val REQ_SEARCH_TEAM = 5
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var year: String? = null
    private var ballType: String? = null
    private var over: String? = null
    private var matchInning: String? = null
    private var groundId: String? = null
    internal var gson: Gson? = null
    private var handler: Handler? = null
    private var tfRegular: Typeface? = null
    private var infoView: SquaredImageView? = null
    private var isShareOrSave: Boolean? = false
    private var shareText: String? = null
    private var shareContentType: String? = null
    internal var lastMatches: LastMatches? = null
    internal var tossComparision: TossCompareModel? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var statsComparision: Statistics? = null
    private var tossAdapter: StatisticsAdapter? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    internal var overAllInsights: Statistics? = null
    internal var highestPartnership: HighestPartnershipModel? = null
    private var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    internal var averageRunsScored: AverageRunsModel? = null
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var extrasGraphData: Extras? = null
    internal var faceOff: Statistics? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null

    private var otherFilterIds: String? = null
    private var opponentTeamId: String? = null

    internal lateinit var shareView: View
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false

    private var typesOfRunsBatsmanType = "All Batter"
    private val FILTER_TYPES_OF_RUNS_SCORED = "filterTypesOfRunsScored"
    private var selectedFilterTypesOfRunsScored: Int? = 0
    private val FILTER_TYPES_OF_RUNS_GIVEN = "filterTypesOfRunsGiven"
    private var selectedFilterTypesOfRunsGiven: Int? = 0
    private var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null

    private var startTime = 0L
    private var isSample = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeamCompareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Keeps the earliest start time if called again before resetTimer, so repeated calls do not
     * shorten the measured interval.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        if (startTime > 0) {
            try {
                // Whole seconds, truncated: 2500 ms gives 2, and anything under 1000 ms gives 0,
                // which is not logged below.
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                if (timeSpent > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("team_insights_compare_time_spent", "timeSpent", timeSpent.toString())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Runs even when logging failed, so the next startTimer begins a fresh interval.
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is gone. The binding?. calls elsewhere then do
        // nothing instead of touching a dead view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the chart setup below, because those methods read tfRegular for axis,
        // legend and label fonts.
        initControls()

        //bar chart
        initBarChart(binding?.chartAvgRunScored)
        initBarChart(binding?.chartAvgRunGiven)
        initBarChart(binding?.chartTypesOfRunsScored)
        initBarChart(binding?.chartTypesOfRunsGiven)

        //pie chart
        initPieChart(binding?.chartExtrasTeamA)
        initPieChart(binding?.chartExtrasTeamB)
        bindWidgetEventHandler()
    }

    fun initControls() {
        binding?.lnrInsightData?.visibility = View.GONE
        // isSample changes only when the extra is present and true; otherwise it stays false.
        if (requireActivity().intent.hasExtra("isSample") && requireActivity().intent.extras!!.getBoolean("isSample", false)) {
            isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)

        }

        gson = Gson()
        tfRegular = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
    }

    fun initPieChart(chart: PieChart?) {
        // Throws if the binding is gone, so this must only be called while the view exists.
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        // Slice values are shown as percentages of the chart total rather than raw counts.
        chart.setUsePercentValues(true)
        val l: Legend = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false

        // entry label styling
        chart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false


        chart.setDrawEntryLabels(false)
        chart.tag=1
        // Hidden until data is bound. The no-data message paint is still styled below for when the
        // chart is shown.
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    fun initBarChart(chart: BarChart?) {
        // Throws if the binding is gone, so this must only be called while the view exists.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        // With scaling, pinch and double-tap zoom off, taps only highlight bars.
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)

        //x axis
        val xAxis = chart.xAxis
        setXAxisProperty(xAxis)

        //left axis
        val leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)

        //right axis
        chart.axisRight.isEnabled = false

        //legend
        chart.legend.isEnabled = false
        chart.extraBottomOffset = 5f
        chart.tag=1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)

    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Asks for about 8 labels without forcing that exact count. With granularity 1 below,
        // labels stay on whole numbers.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Leaves 15% headroom above the tallest bar.
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // The axis always starts at zero, so bars of different charts start from the same base.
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
        // This paint draws the text a chart shows when it has no data.
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        // 16 dp becomes pixels for the screen density, e.g. 32 px at density 2.0.
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = tfRegular
    }

    fun dipToPixels(dipValue: Float): Float {
        // Scales by display density: 16 dp at density 3.0 gives 48 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue, resources.displayMetrics
        )
    }

    fun setData(
        teamA: Team?, teamId: String?, tournamentId: String?, year: String?, over: String?, ballType: String?,
        matchInning: String?, groundId: String?, opponentTeamId: String?, otherFilterIds: String?
    ) {
        this.teamA = teamA
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.year = year
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = over
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds

        // The 400 ms delay gives the view time to exist. The lambda uses the teamA parameter
        // captured at call time, not the property, and binding?. skips the work if the view was
        // destroyed meanwhile.
        Handler().postDelayed({
            // Skips the work when the fragment has detached during the delay, since image loading
            // needs the activity.
            if (teamA != null && activity != null) {
                // With no logo URL, a placeholder drawable is shown instead of loading from the
                // network.
                if (Utils.isEmptyString(teamA.teamLogoUrl)) {
                    Utils.setImageBlur(
                        activity, "", R.drawable.ic_placeholder_player, null,
                        -1, -1, binding?.imgTeamA
                    )
                } else {
                    Utils.setImageFromUrl(
                        activity,
                        teamA.teamLogoUrl,
                        binding?.imgTeamA,
                        false,
                        false,
                        -1,
                        false, null, "m", "team_logo/"
                    )
                }
                binding?.tvTeamAName?.text = teamA.name
            }
        }, 400L)

        // Runs only when a team B is already chosen and the fragment is attached. The !! holds
        // because teamB can only be set inside this class.
        if (teamB != null && activity != null) {
            setData(teamB!!)
        }
        // Runs on every call, whether or not team B was set.
        binding?.lnrSelectTeamB?.let { setLockView(it, binding?.viewSelectTeamLock) }
    }

}
