package com.norvirex.norvirex.insights.team

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamInsights
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    var binding: FragmentTeamInsightsBinding? = null
    val FILTER_TYPES_OF_RUNS_GIVEN = "filterTypesOfRunsGiven"
    val FILTER_TYPES_OF_RUNS_SCORED = "filterTypesOfRunsScored"
    val RC_FILTER = 501
    var teamId: String? = "0"
    var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    internal lateinit var shareView: View
    var shareText: String? = null
    var shareContentType: String? = null
    var isShareOrSave: Boolean? = false
    internal var gson: Gson? = null
    var opponentTeamId: String? = null
    var ballType: String? = null
    var groundId: String? = null
    var tournamentId: String? = null
    var year: String? = null
    var matchInning: String? = null
    var over: String? = null
    var otherFilterIds: String? = null
    var insightsAdapter: InsightsAdapter? = null
    var team: Team? = null
    internal var titleValueModel: List<TitleValueModel>? = null
    internal var teamInsights: TeamInsights? = null
    internal var teamRunsScoredGraphs: List<TeamRunsGivenGraph>? = null
    internal var teamRunsGivenGraphs: List<TeamRunsGivenGraph>? = null

    internal var lastMatches: List<TeamLastMatches>? = null
    internal var topBatsmanList: List<TopBatsman>? = null
    var handler: Handler? = null
    private var startTime: Long = 0
    var tfRegular: Typeface? = null
    private var infoView: SquaredImageView? = null
    var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    var topBatsManAdapter: TopBatsManAdapter? = null
    var teamCombinationAdapter: TeamCombinationAdapter? = null
    var topBowlerAdapter: TopBowlerAdapter? = null
    internal var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    var totalBoundaries: FaceOffAdapter? = null
    var adapter: FaceOffAdapter? = null
    var selectedFilterTypesOfRunsGiven: Int? = 0
    var selectedFilterTypesOfRunsScored: Int? = 0

    var matchInnings = ArrayList<FilterModel>()
    var ballTypes = ArrayList<FilterModel>()
    var teams = ArrayList<FilterModel>()
    var tournaments = ArrayList<FilterModel>()
    var overs = ArrayList<FilterModel>()
    private var isUserPro = true

    val onLockClickListener = View.OnClickListener { }

    companion object {
        @JvmField
        val SELECT_PLAYER = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTeamInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    fun startTimer() {
        // A second start without a reset keeps the earlier start time, so the measured interval is
        // never shortened.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        if (startTime > 0) {
            try {
                // Integer division drops partial seconds, so 1999 ms gives 1 and anything under
                // 1000 ms gives 0, which is never logged.
                val elapsedSeconds = ((System.currentTimeMillis() - startTime) / 1000).toInt()

                Logger.d("timer--- Sec $elapsedSeconds")
                if (elapsedSeconds > 0) {
                    FirebaseHelper.getInstance(activity).logEvent("team_insights_time_spent", "timeSpent", elapsedSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even when logging throws or is skipped, so the next startTimer() begins a fresh
        // interval.
        startTime = 0L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Dropping the binding here releases the destroyed view
        // hierarchy, and later binding?. calls become no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()
        // Must run before the chart setup below, because it recomputes isUserPro, which decides
        // whether each chart starts out INVISIBLE.
        setRecyclerLayoutManager()
        bindWidgetHandler()
        initBarChart(binding?.chartRunsGiven)
        initBarChart(binding?.chartRunsScored)
        initBarChart(binding?.chartTypesOfRunsGiven)
        initBarChart(binding?.chartTypesOfRunsScored)
        initPieChart(binding?.chartExtras)
        // The insight data section starts hidden.
        binding?.lnrInsightData?.visibility = View.GONE
    }

    fun initPieChart(mChart: PieChart?) {
        // Initialize the pie chart
        mChart!!.description.isEnabled = false
        mChart.isDrawHoleEnabled = false
        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = true
        mChart.isHighlightPerTapEnabled = true
        // Slice values are drawn as percentages of the total rather than raw counts.
        mChart.setUsePercentValues(true)

        mChart.legend.also {
            it.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
            it.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            it.orientation = Legend.LegendOrientation.VERTICAL
            it.textColor = resources.getColor(R.color.white)
            it.typeface = tfRegular
            it.textSize = 14f
            it.setDrawInside(false)
            it.isEnabled = false
        }
        mChart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        mChart.setEntryLabelTypeface(tfRegular)
        mChart.setEntryLabelTextSize(12f)
        mChart.isRotationEnabled = false
        mChart.setDrawEntryLabels(false)
        mChart.tag = 1
        if (isUserPro) {
            // INVISIBLE keeps the chart's space in the layout, unlike GONE.
            mChart.visibility = View.INVISIBLE
        }
        setNoChartMassage(mChart)
    }

    fun initBarChart(mChart: BarChart?) {
        // Same precondition as initPieChart: a null chart from a cleared binding throws here.
        mChart!!.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.setDrawBorders(false)
        mChart.setPinchZoom(false)
        mChart.isScaleEnabled = false
        mChart.isDoubleTapToZoomEnabled = false
        mChart.isHighlightFullBarEnabled = true
        mChart.setDrawMarkers(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setTouchEnabled(true)
        setXAxisProperty(mChart.xAxis)
        setYAxisProperty(mChart.axisLeft)
        mChart.axisRight.isEnabled = false
        mChart.legend.isEnabled = false
        mChart.extraBottomOffset = 5f

        mChart.tag = 1
        if (isUserPro) {
            mChart.visibility = View.INVISIBLE
        }
        setNoChartMassage(mChart)
    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.also {
            it.typeface = tfRegular
            // The label count of 8 is a target rather than a forced count, since the flag is
            // false.
            it.setLabelCount(8, false)
            it.textSize = 12f
            it.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // Leaves 15% headroom above the tallest bar.
            it.spaceTop = 15f
            // With a minimum of 0 and a granularity of 1, axis labels fall on whole, non-negative
            // values.
            it.granularity = 1f
            it.gridColor = resources.getColor(R.color.dark_gray)
            it.setDrawGridLines(true)
            it.textColor = resources.getColor(R.color.color_72797f)
            it.axisMinimum = 0f
            it.axisLineColor = resources.getColor(R.color.dark_gray)
            it.setDrawAxisLine(true)
        }
    }

    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.also {
            // One label per whole x index, so fractional positions never get a label.
            it.granularity = 1f
            it.typeface = tfRegular
            it.textSize = 12f
            it.position = XAxis.XAxisPosition.BOTTOM
            it.textColor = resources.getColor(R.color.color_72797f)
            it.axisLineColor = resources.getColor(R.color.dark_gray)
            it.setDrawAxisLine(true)
            it.setDrawGridLines(false)
        }
    }

    /**
     * Adjusts the paint text while drawing "No chart data available"
     * */
    fun setNoChartMassage(mChart: Chart<*>) {
        // This paint draws the chart's empty-data message, which is restyled to match the axis
        // text.
        val textPaint = mChart.getPaint(Chart.PAINT_INFO)
        textPaint.textSize = dipToPixels(16f)
        textPaint.color = resources.getColor(R.color.color_72797f)
        textPaint.typeface = tfRegular
    }

    fun dipToPixels(dipValue: Float): Float {
        // Converts using the display density. For example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    fun setRecyclerLayoutManager() {
        binding?.let { binding ->
            val layoutManager1 = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            binding.rvLastMatches.layoutManager = layoutManager1
            val itemDecor = DividerItemDecoration(binding.rvLastMatches.context, layoutManager1.orientation)
            itemDecor.setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
            binding.rvLastMatches.addItemDecoration(itemDecor)
            binding.rvTeamOverAllInsights.layoutManager = GridLayoutManager(requireActivity(), 2)
            val spaceDp12 = resources.getDimensionPixelSize(R.dimen.dp_12)
            // The first argument repeats the layout manager's span count of 2. Keep the two in
            // step when changing columns.
            binding.rvTeamOverAllInsights.addItemDecoration(GridSpacingItemDecoration(2, spaceDp12, true, 0))
            binding.rvTotalBoundaries.layoutManager = GridLayoutManager(requireActivity(), 2)
            binding.rvTotalBoundaries.addItemDecoration(GridSpacingItemDecoration(2, spaceDp12, true, 0))
            binding.rvTeamCombination.layoutManager = GridLayoutManager(requireActivity(), 3)
            // The span count of 3 here must match GridLayoutManager(…, 3) on the line above.
            binding.rvTeamCombination.addItemDecoration(GridSpacingItemDecoration(3, spaceDp12, true, 0))
            binding.rvTopBatsman.layoutManager = GridLayoutManager(requireActivity(), 1)
            binding.rvTopBatsman.addItemDecoration(GridSpacingItemDecoration(1, spaceDp12, true, 0))
            binding.rvStates.layoutManager = GridLayoutManager(requireActivity(), 3)
            binding.rvStates.addItemDecoration(GridSpacingItemDecoration(3, spaceDp12, true, 0))
            binding.rvTopBowler.layoutManager = GridLayoutManager(requireActivity(), 1)
            binding.rvTopBowler.addItemDecoration(GridSpacingItemDecoration(1, spaceDp12, true, 0))
            binding.rvPlayerOfTheMatch.layoutManager = GridLayoutManager(requireActivity(), 1)
            binding.rvPlayerOfTheMatch.addItemDecoration(GridSpacingItemDecoration(1, spaceDp12, true, 0))

            // Nested scrolling is turned off for every list, so they do not run nested scrolling
            // of their own.
            binding.rvStates.isNestedScrollingEnabled = false
            binding.rvLastMatches.isNestedScrollingEnabled = false
            binding.rvTeamOverAllInsights.isNestedScrollingEnabled = false
            binding.rvTotalBoundaries.isNestedScrollingEnabled = false
            binding.rvTeamCombination.isNestedScrollingEnabled = false
            binding.rvTopBatsman.isNestedScrollingEnabled = false
            binding.rvTopBowler.isNestedScrollingEnabled = false
            binding.rvPlayerOfTheMatch.isNestedScrollingEnabled = false
            // isUserPro is true only for a signed-in, non-guest user whose isPro equals 1. It
            // defaults to true until this line runs.
            isUserPro = !(NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1)
        }
    }

}
