/*
 * Shows two teams side by side as a column of insight cards, and fills each card from its own
 * comparison request keyed by both team IDs. The host passes team A and its filter values through
 * the ten-argument setData. Team B comes back from the team picker through onActivityResult and
 * enters through setData(teamB), which clears every adapter, hides each section with tag 1 and
 * requests the face-off card at once. Other cards load lazily: each scroll change runs
 * loadVisibleCards, and isViewVisible lets a section through once by resetting its tag to 0. Each
 * callback parses the JSON with Gson into a model field and fills adapters, bar or pie charts and
 * statement grids; the info, share, filter and team-name handlers later read those fields. When
 * scrolling stops, the first card title on screen is reported as an analytics event after five
 * seconds, and onStop cancels pending requests by their tags.
 */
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
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import android.graphics.Rect
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.insights.SelectPlayerActivity
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.widget.TableLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import android.graphics.PorterDuff
import android.os.Looper
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

/**
 * Implements InsightsFilter so the filter dialog can hand its choice back through onApplyFilter.
 * Implements Tooltip.Callback so an info icon turns green while its tooltip is open and gray again
 * once it hides.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Adapters for each team's top batsman and top bowler lists. The fetchers replace them on
     * every load and setData(teamB) clears them. The item click listeners read a row by its
     * adapter position, so each adapter must hold exactly what its list shows.
     */
    var topBatsmanAdapterTeamA: TopBatsManAdapter? = null
    var topBowlerAdapterTeamA: TopBowlerAdapter? = null
    var topBatsmanAdapterTeamB: TopBatsManAdapter? = null
    var topBowlerAdapterTeamB: TopBowlerAdapter? = null
    //Types of Runs Scored
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    /**
     * This field and the one above hold the slices the types-of-runs-scored chart currently plots.
     * The fetcher starts them at the all-batters slice, filterTypesOfRunsScored swaps in the left-
     * or right-hand slice, and the team-name toggles redraw from whatever is stored here, so a
     * toggle keeps the active filter.
     */
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks can arrive while it is
     * null, which is why view updates go through binding?. or a null check.
     */
    var binding: FragmentTeamCompareBinding? = null

    /**
     * teamA is set by the ten-argument setData and teamB by the team picker result. Every fetcher,
     * setTeamLegend, setBarChartData and addDeepLink dereference both with !!, so nothing that
     * builds a card may run before both are set.
     */
    var teamA: Team? = null
    var teamB: Team? = null

    /**
     * Request code for the team picker started in onSelectTeamClick; onActivityResult acts only on
     * a result with this code and RESULT_OK.
     */
    val REQ_SEARCH_TEAM = 5
    /**
     * Sent as the teamId parameter of every analytics event logged here. The comparison requests
     * build their parameters from teamA.pk_teamID instead.
     */
    var teamId: String? = null
    private var tournamentId: String? = null
    private var year: String? = null
    private var ballType: String? = null
    private var over: String? = null
    private var matchInning: String? = null
    private var groundId: String? = null
    /**
     * Recreated in each successful callback before parsing, so the !! on it after assignment
     * always holds.
     */
    internal var gson: Gson? = null
    /**
     * Created lazily on the main looper by insightsCardLoadEvent. It is shared so that scheduling
     * a new card-view report cancels the one still pending.
     */
    var handler: Handler? = null
    /**
     * Loaded in initControls. Chart axes, pie legends, no-data text and tooltips all read it, so
     * initControls has to run before the chart setup in onViewCreated.
     */
    var tfRegular: Typeface? = null
    /**
     * The info icon whose tooltip is open. showToolTip records it only when the anchor is a
     * SquaredImageView, and the tooltip callbacks swap its image and then clear it.
     */
    var infoView: SquaredImageView? = null
    var isShareOrSave: Boolean? = false
    /**
     * Built per share action: a share handler copies the card's help text here, then addDeepLink
     * appends the team link. shareContentType carries the card name both into the analytics event
     * and into the share sheet arguments.
     */
    var shareText: String? = null
    var shareContentType: String? = null
    /**
     * Filled by getTeamCurrentFormComparison. Its teamA and teamB lists feed the last-matches
     * adapters, and each team's sub-card hides when its list is null or empty.
     */
    var lastMatches: LastMatches? = null
    /**
     * Parsed by getTossComparison and copied field by field into the toss card by
     * setTossInsightData.
     */
    var tossComparision: TossCompareModel? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    /**
     * Parsed by getTeamStatsComparison. Its two lists go to statisticsAdapter and its graphConfig
     * supplies the card title and help text.
     */
    var statsComparision: Statistics? = null
    var tossAdapter: StatisticsAdapter? = null
    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    /**
     * Uses the same Statistics model as the stats card, but holds the overall comparison response
     * shown by overAllInsightsAdapter.
     */
    internal var overAllInsights: Statistics? = null
    internal var highestPartnership: HighestPartnershipModel? = null
    var teamAHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    var teamBHighestPartnershipAdapter: HighlightPartnershipAdapter? = null
    /**
     * Per-slot runs and wickets for both teams. The team-name toggles redraw the charts from these
     * stored models without another request.
     */
    var averageRunsScored: AverageRunsModel? = null
    var averageRunsGiven: AverageRunsModel? = null
    /**
     * Each holds all, lhb and rhb slices for both teams. The filter picks one of these slices
     * locally, so changing the filter sends no request.
     */
    var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    /**
     * Parsed by getTeamExtrasComparison. Each team's list of extra types becomes one pie chart
     * plus a run total.
     */
    internal var extrasGraphData: Extras? = null
    /**
     * Parsed into the Statistics model. The face-off adapter pairs its faceOffData list with its
     * teamB list, and its statements list fills the grid under the card.
     */
    internal var faceOff: Statistics? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    var overAllInsightsAdapter: StatisticsAdapter? = null

    private var otherFilterIds: String? = null
    private var opponentTeamId: String? = null

    /**
     * Points at the card view to capture. A share handler must assign it before shareView runs,
     * because the shareBitmap getter draws it into a bitmap.
     */
    internal lateinit var shareView: View
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false

    /**
     * Name of the batter group the types-of-runs chart shows. A fresh load resets it to "All
     * Batter", and the filter functions set it from the chosen row of typesOfWicketsFilterTypes.
     */
    var typesOfRunsBatsmanType = "All Batter"
    /**
     * Tag passed to the filter dialog as filterType. onApplyFilter compares it case-insensitively
     * to decide which chart the chosen id belongs to.
     */
    val FILTER_TYPES_OF_RUNS_SCORED = "filterTypesOfRunsScored"
    /**
     * Index into typesOfWicketsFilterTypes: 0 selects the all slice, 1 selects lhb, 2 selects rhb,
     * and any other value falls back to all in the filter function.
     */
    var selectedFilterTypesOfRunsScored: Int? = 0
    val FILTER_TYPES_OF_RUNS_GIVEN = "filterTypesOfRunsGiven"
    var selectedFilterTypesOfRunsGiven: Int? = 0
    /**
     * Built once by setTypeOfWicketFilterTypes and shared by both filter dialogs, so its row order
     * must match the indices that the filter functions switch on.
     */
    var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null

    /**
     * Zero means no session is being timed; startTimer sets it and resetTimer reports the elapsed
     * time and zeroes it.
     */
    private var startTime = 0L
    /**
     * Copied from the host intent and forwarded to the team picker when a user picks team B.
     */
    var isSample = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTeamCompareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    fun startTimer() {
        // Keeps an earlier start time, so calling this twice without a reset does not shorten the
        // measured session.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Logs the time spent since startTimer, then stops timing. Analytics failures are caught so
     * they cannot interrupt the caller.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                // Integer division drops the fraction: 2,500 ms gives 2 seconds, and anything
                // under 1,000 ms gives 0.
                val timeSpent = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $timeSpent")
                // A zero-second session, for example 800 ms, is not logged.
                if (timeSpent > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("team_insights_compare_time_spent", "timeSpent", timeSpent.toString())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // Runs whether or not an event was logged, so the next startTimer begins a new session.
        startTime = 0
    }

    /**
     * The binding is dropped with the view. Any callback that finishes later sees null and skips
     * its view updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initControls must come first: it loads tfRegular, which the axis, legend and no-data
        // paint setup below all read.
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
        // The data area stays hidden until setData(teamB) shows it, so no card can scroll into
        // view before a second team exists.
        binding?.lnrInsightData?.visibility = View.GONE
        // isSample becomes true only when the extra is present and true. Otherwise it keeps its
        // default of false.
        if (requireActivity().intent.hasExtra("isSample") && requireActivity().intent.extras!!.getBoolean("isSample", false)) {
            isSample = requireActivity().intent.extras!!.getBoolean("isSample", false)

        }

        gson = Gson()
        // The font asset path comes from a string resource, and getPaint loads the semibold font
        // the same way for the share image.
        tfRegular = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
    }

    /**
     * Prepares an extras pie chart before any data exists: no hole, no rotation, tap highlighting
     * on, and text styled with the shared typeface.
     */
    fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        // Slices are drawn as percentages of the team's total extras. setPieChartDataSet pairs
        // this setting with a PercentFormatter.
        chart.setUsePercentValues(true)
        val l: Legend = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        // The built-in legend is switched off because setCustomLegend draws the legend as rows of
        // a TableLayout next to the chart.
        l.isEnabled = false

        // entry label styling
        chart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false


        // Slice labels are off as well. The type and run count are stored with each entry in
        // setExtraData and appear through the marker attached there.
        chart.setDrawEntryLabels(false)
        chart.tag=1
        // Charts start invisible and the fetchers show them once they have data. setNoChartMassage
        // styles the text a chart draws while it is empty.
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * Configures an average-runs or types-of-runs bar chart: no zoom, one left axis, no legend.
     * Team colors appear in the views that setTeamLegend fills instead.
     */
    fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        // Pinch, scale and double-tap zoom are off. setBarChartData fixes the visible range at six
        // x units, so groups beyond that are reached by dragging.
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        // Full-bar highlighting with markers enabled lets a tap on a bar show the WormMarkerView
        // that setAvgRunsData and setTypesOfRunsData attach.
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

    /**
     * Shared y-axis style for both bar chart kinds. Labels sit outside the chart with light grid
     * lines.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Up to eight labels, not forced, so the library may choose fewer round values.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Leaves 15 percent of the axis range empty above the tallest bar.
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // The axis starts at 0 and steps by whole units, so bars that all reach 3 runs get ticks
        // at 0, 1, 2 and 3 rather than fractions.
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    /**
     * Shared x-axis style: labels along the bottom, no vertical grid lines.
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        // Granularity 1 allows at most one label per x unit, which matches the one-unit group
        // width that setBarChartData computes.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Styles the chart's no-data message so it matches the axis text color and font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // Chart.PAINT_INFO is the paint the chart uses for its no-data text, so restyling it
        // changes that message's size, color and font.
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.color_72797f)
        paint.typeface = tfRegular
    }

    /**
     * Converts density-independent pixels to pixels for this screen; at a density of 2.0, 16 dp
     * becomes 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue, resources.displayMetrics
        )
    }

    /**
     * Entry point for the host: stores team A and the filter values. If team B was already chosen,
     * it reruns the team B load with them.
     */
    fun setData(
        teamA: Team?, teamId: String?, tournamentId: String?, year: String?, over: String?, ballType: String?,
        matchInning: String?, groundId: String?, opponentTeamId: String?, otherFilterIds: String?
    ) {
        // Every argument is stored before anything is loaded, because the fetchers read these
        // fields rather than parameters.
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

        // The 400 ms delay posts the team A header to the main thread's queue. The check inside
        // runs at that later time, so the fragment may have lost its activity in between.
        Handler().postDelayed({
            if (teamA != null && activity != null) {
                // A team without a logo URL gets the blurred player placeholder. Otherwise the
                // logo loads from its URL with the "m" and "team_logo/" arguments passed through
                // unchanged.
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

        // Reloads team B with the new filter values by going through setData(teamB) again, which
        // resets every section first.
        if (teamB != null && activity != null) {
            setData(teamB!!)
        }
        // Guests and non-pro users get the blurred lock overlay over the team B selector;
        // setLockView returns at once for pro users.
        binding?.lnrSelectTeamB?.let { setLockView(it, binding?.viewSelectTeamLock) }
    }






    /**
     * Starts a comparison with a new team B. It shows the data area, resets both filters, clears
     * every adapter, hides and re-tags each section, and draws the team B header. Then it stores
     * the team and requests the face-off card.
     */
    fun setData(teamB: Team?) {
        binding?.lnrInsightData?.visibility = View.VISIBLE
        // Both filters go back to index 0 and their icons back to white, because the new data is
        // fetched unfiltered.
        selectedFilterTypesOfRunsScored = 0
        selectedFilterTypesOfRunsGiven = 0

        binding?.ivFilterTypesOfRunsScored?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsScored) }
        binding?.ivFilterTypesOfRunsGiven?.let { checkIsFilterApplied(it, selectedFilterTypesOfRunsGiven) }
        // Clearing the adapters keeps the previous team's rows from showing while the new requests
        // are pending.
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        topBatsmanAdapterTeamA?.clear()
        topBatsmanAdapterTeamB?.clear()
        topBowlerAdapterTeamA?.clear()
        topBowlerAdapterTeamB?.clear()
        teamAHighestPartnershipAdapter?.clear()
        teamBHighestPartnershipAdapter?.clear()
        overAllInsightsAdapter?.clear()

        // Hide each section and tag it as loading (1) until its data arrives
        binding?.apply {
            // INVISIBLE rather than GONE keeps each section's size in the layout, which
            // isViewVisible measures to decide when the section has fully scrolled into view.
            lnrStats.visibility = View.INVISIBLE
            lnrStats.tag = 1
            lnrCurrentForm.visibility = View.INVISIBLE
            lnrCurrentForm.tag = 1

            //Toss
            lnrToss.visibility = View.INVISIBLE
            lnrToss.tag = 1
            // The per-team toss and extras sub-cards use GONE, and their fetchers show them only
            // when a team has data.
            cardTossInsightsTeamA.visibility = View.GONE
            cardTossInsightsTeamB.visibility = View.GONE

            //Average runs scored
            lnrAvgRunScored.visibility = View.INVISIBLE
            lnrAvgRunScored.tag = 1
            lnrAvgRunsGiven.visibility = View.INVISIBLE
            lnrAvgRunsGiven.tag = 1
            //types of runs scored
            lnrTypesOfRunsScored.visibility = View.INVISIBLE
            lnrTypesOfRunsScored.tag = 1
            //types of runs given
            lnrTypesOfRunsGiven.visibility = View.INVISIBLE
            lnrTypesOfRunsGiven.tag = 1

            //extras
            cardExtrasTeamA.visibility = View.GONE
            cardExtrasTeamB.visibility = View.GONE
            lnrExtras.visibility = View.INVISIBLE
            lnrExtras.tag = 1

            lnrTopBatsman.visibility = View.INVISIBLE
            lnrTopBatsman.tag = 1
            lnrTopBowler.visibility = View.INVISIBLE
            lnrTopBowler.tag = 1

            lnrOverAllInsights.visibility = View.INVISIBLE
            lnrOverAllInsights.tag = 1


            lnrHighestPartnership.visibility = View.INVISIBLE
            lnrHighestPartnership.tag = 1

            lnrFaceOff.visibility = View.INVISIBLE
            lnrFaceOff.tag = 1

            //teamB data
            teamB!!
            // A team with no logo URL shows the select_team drawable; otherwise the logo loads
            // with the same arguments as team A's.
            if (Utils.isEmptyString(teamB.teamLogoUrl)) {
                Utils.setImageBlur(
                    activity,
                    "",
                    R.drawable.select_team,
                    null,
                    -1,
                    -1,
                    imgTeamB
                )
            } else {
                Utils.setImageFromUrl(
                    activity,
                    teamB.teamLogoUrl,
                    imgTeamB,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }
            tvTeamBName.text = teamB.name
        }

        // The field is written only after the header is set, and must be written before
        // getTeamFaceOff, which reads this.teamB with !!.
        this.teamB = teamB
        // Face-off is requested directly instead of waiting for a scroll. That is why
        // loadVisibleCards has no face-off entry.
        getTeamFaceOff()
    }


// Every card has an info tooltip and a share action, and the player and team names open their
// detail screens. Team A data comes from getTeamA() and team B data from getTeamB().

    fun bindWidgetEventHandler() {
        // Runs with the binding already inflated, since onViewCreated calls it. Inside apply the
        // views are reached without a binding prefix, and this@CompareTeamFragment names the
        // fragment for the companion handlers.
        binding?.apply {
            // Team selection; onSelectTeamClick shows the pro sheet to guests and non-pro users.
            lnrSelectTeamB.setOnClickListener {
                onSelectTeamClick(it)
            }

            // The tag check in isViewVisible makes repeated calls cheap: a section that has loaded
            // is skipped on every later scroll event.
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // Every scroll change loads the cards that have come into view.
                loadVisibleCards(this)
            }

            /* call handler for check on teams selection change or not */
            nestedScrollView.onScrollStateChanged {
                // Reports the first visible card once scrolling stops.
                onScrollStateChanged(this, it)
            }

            // Tapping a team A last-match row asks for confirmation before opening the full
            // scoreboard for that match.
            rvTeamALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The scoreboard opens only from the dialog's btnAction button, and the row's
                    // match ID is read when that button is pressed.
                    val clickListener = View.OnClickListener { p0 ->
                        when (p0?.id) {
                            R.id.btnAction -> {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", teamALastMatchesAdapter!!.data[position].matchId)
                                startActivity(intent)
                            }
                        }
                    }

                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        clickListener,
                        false
                    )
                }

                // The overs label of a row shows a fixed "Test Match" tooltip for two seconds.
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            rvTeamBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val clickListener = View.OnClickListener { p0 ->
                        when (p0?.id) {
                            R.id.btnAction -> {
                                val intent = Intent(requireActivity(), ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                intent.putExtra("match_id", teamBLastMatchesAdapter!!.data[position].matchId)
                                startActivity(intent)
                            }
                        }
                    }

                    Utils.showAlertNew(
                        requireActivity(),
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        clickListener,
                        false
                    )
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000)
                    }
                }
            })

            // Child taps on a team A top batsman row: the wagon-wheel icon or label opens the
            // player's wagon wheel as a batsman; the photo or name opens the mini profile.
            rvTeamATopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        // teamA's ID goes with the player so the wagon wheel is scoped to that
                        // team; isBatsman true selects the batting view.
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBatsmanAdapterTeamA!!.data[position].playerId)
                            intent.putExtra("playerName", topBatsmanAdapterTeamA!!.data[position].playerName)
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }
                        // ?: return leaves the handler without opening a profile when the row has
                        // no player ID.
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBatsmanAdapterTeamA?.data?.get(position)?.playerId ?: return, null, null)
                        }
                    }
                }
            })

            rvTeamBTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBatsmanAdapterTeamB!!.data[position].playerId)
                            intent.putExtra("playerName", topBatsmanAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBatsmanAdapterTeamB!!.data[position].playerId ?: return, null, null)
                        }
                    }
                }
            })

            // Bowler rows add a types-of-wickets action. Both bowler activities receive isBatsman
            // false together with the team A ID.
            rvTeamATopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId)
                            intent.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        // Opens the types-of-wickets screen for the tapped bowler, scoped to team
                        // A.
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamA!!.data[position].playerId)
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("playerName", topBowlerAdapterTeamA!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterTeamA!!.data[position].playerId, null, null)
                        }
                    }
                }
            })

            rvTeamBTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId)
                            intent.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", topBowlerAdapterTeamB!!.data[position].playerId)
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("playerName", topBowlerAdapterTeamB!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, R.id.tvPlayerName -> {
                            Utils.openMiniProfile(activity as AppCompatActivity?, topBowlerAdapterTeamB!!.data[position].playerId, null, null)
                        }
                    }
                }
            })

            // These listeners show a fixed help string from resources that hides after three
            // seconds. The share icons below pass the card view straight to Utils.shareView.
            ivInfoStats.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_stats), autoHideDuration = 3000)
            }
            // The whole stats card, header included, is what Utils.shareView receives.
            ivShareStats.setOnClickListener {
                Utils.shareView(requireActivity(), cardStats)
            }

            ivInfoCurrentForm.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_current_form), autoHideDuration = 3000)
            }
            ivShareCurrentForm.setOnClickListener {
                Utils.shareView(requireActivity(), cardCurrentForm)
            }

            ivInfoToss.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_toss), autoHideDuration = 3000)
            }
            ivShareToss.setOnClickListener {
                Utils.shareView(requireActivity(), cardToss)
            }

            ivInfoAvgRunScored.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_avg_score), autoHideDuration = 3000)
            }
            ivShareAvgRunScored.setOnClickListener {
                Utils.shareView(requireActivity(), cardAvgRunScored)
            }

            // Tapping a team name turns that team's bars off or on; see onAvgRunScoredTeamAClick
            // for how the toggle reads the underline.
            tvAvgRunScoredTeamAName.setOnClickListener {
                onAvgRunScoredTeamAClick(this, it)
            }

            tvAvgRunScoredTeamBName.setOnClickListener {
                onAvgRunScoredTeamBClick(this, it)
            }

            ivInfoAvgRunGiven.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_avg_runs_given), autoHideDuration = 3000)
            }
            ivShareAvgRunGiven.setOnClickListener {
                Utils.shareView(requireActivity(), cardAvgRunGiven)
            }

            // The companion handlers have no instance of their own, so the fragment is passed in
            // explicitly along with the binding.
            tvAvgRunGivenTeamAName.setOnClickListener {
                onAvgRunGivenTeamAClick(this@CompareTeamFragment, this, it)
            }

            tvAvgRunGivenTeamBName.setOnClickListener {
                onAvgRunGivenTeamBClick(this@CompareTeamFragment, this, it)
            }

            ivInfoTypesOfRunsScored.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_types_of_run), autoHideDuration = 3000)
            }
            ivShareTypesOfRunsScored.setOnClickListener {
                Utils.shareView(requireActivity(), cardTypesOfRunsScored)
            }
            // Opens the batter-group filter dialog for the types-of-runs-scored chart; the choice
            // comes back through onApplyFilter.
            ivFilterTypesOfRunsScored.setOnClickListener {
                onTypesOfRunsScoredFilterClick(this@CompareTeamFragment, it)
            }
            tvTypesOfRunsScoredTeamAName.setOnClickListener {
                onTypesOfRunsScoredTeamAClick(this@CompareTeamFragment, this, it)
            }

            tvTypesOfRunsScoredTeamBName.setOnClickListener {
                onTypesOfRunsScoredTeamBClick(this@CompareTeamFragment, this, it)
            }

            ivInfoTypesOfRunsGiven.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_types_of_runs_given), autoHideDuration = 3000)
            }
            ivShareTypesOfRunsGiven.setOnClickListener {
                Utils.shareView(requireActivity(), cardTypesOfRunsGiven)
            }
            ivFilterTypesOfRunsGiven.setOnClickListener {
                onTypesOfRunsGivenFilterClick(this@CompareTeamFragment, it)
            }
            tvTypesOfRunsGivenTeamAName.setOnClickListener {
                onTypesOfRunsTeamANameClick(this@CompareTeamFragment, this, it)
            }

            tvTypesOfRunsGivenTeamBName.setOnClickListener {
                onTypesOfRunsTeamBNameClick(this@CompareTeamFragment, this, it)
            }

            ivInfoExtras.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_extras), autoHideDuration = 3000)
            }
            ivShareExtras.setOnClickListener {
                Utils.shareView(requireActivity(), cardExtras)
            }

            ivInfoTopBatsman.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_top_batsman), autoHideDuration = 3000)
            }
            ivShareTopBatsman.setOnClickListener {
                Utils.shareView(requireActivity(), cardTopBatsman)
            }

            ivInfoTopBowler.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_top_bowlers), autoHideDuration = 3000)
            }
            ivShareTopBowler.setOnClickListener {
                Utils.shareView(requireActivity(), cardTopBowler)
            }

            ivInfoOverAllInsights.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_overall_insights), autoHideDuration = 3000)
            }
            ivShareOverAllInsights.setOnClickListener {
                Utils.shareView(requireActivity(), cardOverAllInsights)
            }

            ivInfoHighestPartnership.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_highest_partnership), autoHideDuration = 3000)
            }
            ivShareHighestPartnership.setOnClickListener {
                Utils.shareView(requireActivity(), cardHighestPartnership)
            }

            ivInfoFaceOff.setOnClickListener {
                showToolTip(it, getString(R.string.info_compare_face_to_face_stats), autoHideDuration = 3000)
            }
            ivShareFaceOff.setOnClickListener {
                Utils.shareView(requireActivity(), cardFaceOff)
            }

            // This is the lock overlay's unlock action. Pro users go straight to team selection;
            // others get the pro sheet.
            viewSelectTeamLock.lnrUnlockPro.setOnClickListener {
                onSelectTeamClick(it)
            }
        }
    }

// Each card's data model stays null until that card loads, and the info and share handlers below
// depend on it.


    fun onSelectTeamClick(view: View) {
        // Only a signed-in pro user reaches the team picker, whose result arrives in
        // onActivityResult under REQ_SEARCH_TEAM. Everyone else gets the become-pro sheet, which
        // needs the host to be a TeamInsighsActivity, or the cast throws.
        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
            val intent = Intent(activity, SelectPlayerActivity::class.java)
            teamA?.let {
                intent.putExtra("teamId", it.pk_teamID)
            }
            // isSelectTeam and isComapre put the picker into team mode for a comparison. teamA's
            // ID, when known, goes along as teamId.
            intent.putExtra("isSelectTeam", true)
            intent.putExtra("isSample", isSample)
            intent.putExtra("isComapre", true)
            startActivityForResult(intent, REQ_SEARCH_TEAM)
        } else {
            (activity as TeamInsighsActivity).openBottomSheetForBecomePro()
        }
    }

    /**
     * Fetches each lazily loaded card whose section has just fully entered the scroll view. Every
     * fetcher dereferences teamA and teamB, so sections should pass isViewVisible only after both
     * are set.
     */
    fun loadVisibleCards(binding: FragmentTeamCompareBinding) {

        val r = Rect()
        binding.nestedScrollView.getHitRect(r)
        // Each isViewVisible call consumes the section's tag, so each card is requested at most
        // once per setData(teamB) reset, even though this runs on every scroll event.
        if (isViewVisible(binding.lnrStats)) {
            getTeamStatsComparison()
        }
        if (isViewVisible(binding.lnrCurrentForm)) {
            getTeamCurrentFormComparison()
        }
        if (isViewVisible(binding.lnrToss)) {
            getTossComparison()
        }
        if (isViewVisible(binding.lnrAvgRunScored)) {
            getAvgRunsScoredComparison()
        }
        if (isViewVisible(binding.lnrAvgRunsGiven)) {
            getAvgRunsGivenComparison()
        }
        if (isViewVisible(binding.lnrTypesOfRunsScored)) {
            getTypesOfRunsScoredComparison()
        }
        if (isViewVisible(binding.lnrTypesOfRunsGiven)) {
            getTypesOfRunsGivenComparison()
        }
        if (isViewVisible(binding.lnrExtras)) {
            getTeamExtrasComparison()
        }
        if (isViewVisible(binding.lnrTopBatsman)) {
            getTeamTopBatsmanComparison()
        }
        if (isViewVisible(binding.lnrTopBowler)) {
            getTeamTopBowlerComparison()
        }
        if (isViewVisible(binding.lnrOverAllInsights)) {
            getOverAllInsightsComparison()
        }
        if (isViewVisible(binding.lnrHighestPartnership)) {
            getHighestPartnershipComparison()
        }
    }

    /**
     * When scrolling stops, the first card title found on screen, in the order below, is reported
     * as the viewed card. Only one card is reported per stop.
     */
    fun onScrollStateChanged(binding: FragmentTeamCompareBinding, isScrolling: Boolean) {
        if (!isScrolling) {
            Logger.d("event----  stop scrolling")
            // Face-off is checked first and the overall insights last. A screen showing both the
            // stats and toss titles reports stats.
            if (isVisible(binding.tvFaceOff)) {
                insightsCardLoadEvent(binding.tvFaceOff)
            } else if (isVisible(binding.tvStats)) {
                insightsCardLoadEvent(binding.tvStats)
            } else if (isVisible(binding.tvCurrentForm)) {
                insightsCardLoadEvent(binding.tvCurrentForm)
            } else if (isVisible(binding.tvToss)) {
                insightsCardLoadEvent(binding.tvToss)
            } else if (isVisible(binding.tvAvgRunScored)) {
                insightsCardLoadEvent(binding.tvAvgRunScored)
            } else if (isVisible(binding.tvAvgRunGiven)) {
                insightsCardLoadEvent(binding.tvAvgRunGiven)
            } else if (isVisible(binding.tvTypesOfRunsScored)) {
                insightsCardLoadEvent(binding.tvTypesOfRunsScored)
            } else if (isVisible(binding.tvTypesOfRunsGiven)) {
                insightsCardLoadEvent(binding.tvTypesOfRunsGiven)
            } else if (isVisible(binding.tvExtras)) {
                insightsCardLoadEvent(binding.tvExtras)
            } else if (isVisible(binding.tvTopBatsman)) {
                insightsCardLoadEvent(binding.tvTopBatsman)
            } else if (isVisible(binding.tvTopBowler)) {
                insightsCardLoadEvent(binding.tvTopBowler)
            } else if (isVisible(binding.tvHighestPartnership)) {
                insightsCardLoadEvent(binding.tvHighestPartnership)
            } else if (isVisible(binding.tvOverAllInsights)) {
                insightsCardLoadEvent(binding.tvOverAllInsights)
            }
        }
    }


    /**
     * Shows the server-supplied help text for the stats card and logs an "info" action.
     * statsComparision must have loaded, or the !! throws.
     */
    fun onStatsInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(binding.ivInfoStats, statsComparision!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(statsComparision?.graphConfig?.name, "info")
    }

    /**
     * Share sequence used by every card: hide the icons, pick the card to capture, take its help
     * text and name, add the link, then build and show the share sheet.
     */
    fun onStatsShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        // The info, share and filter icons are hidden before capture so they are not drawn into
        // the image. shareBitmap shows them again.
        setShareViewVisibility(false)
        shareView = binding.cardStats
        // The help text starts the share message; addDeepLink then appends the team link to it.
        shareText = statsComparision!!.graphConfig!!.helpText
        shareContentType = statsComparision!!.graphConfig!!.name
        // Must run after shareContentType is set, because it logs the share event with that name.
        addDeepLink()
        shareView()
    }

    fun onCurrentFormInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(binding.ivInfoCurrentForm, lastMatches!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(lastMatches?.graphConfig?.name, "info")
    }

    fun onCurrentFormShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardCurrentForm
        shareText = lastMatches!!.graphConfig!!.helpText
        shareContentType = lastMatches!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onTossInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(binding.ivInfoToss, tossComparision!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(tossComparision?.graphConfig?.name, "info")
    }

    fun onTossShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardToss
        shareText = tossComparision!!.graphConfig!!.helpText
        shareContentType = tossComparision!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onAvgRunScoredInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        showToolTip(binding.ivInfoAvgRunScored, averageRunsScored!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(averageRunsScored?.graphConfig?.name, "info")
    }

    fun onAvgRunScoredShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardAvgRunScored
        shareText = averageRunsScored!!.graphConfig!!.helpText
        shareContentType = averageRunsScored!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }
    /**
     * The underline marks a visible team. A paint flags value of 0 means team A is hidden, so this
     * shows it; otherwise it hides it, and team B is forced on. Tap A once when both are shown to
     * drop A's bars, and tap again to restore them. This relies on the flags being set to exactly
     * UNDERLINE_TEXT_FLAG or 0.
     */
    fun onAvgRunScoredTeamAClick(binding: FragmentTeamCompareBinding, v: View) {
        setAvgRunsData(binding.chartAvgRunScored, binding.tvAvgRunScoredTeamAName, binding.tvAvgRunScoredTeamBName, binding.ivArrowAvgRunScored, averageRunsScored!!,binding.tvAvgRunScoredTeamAName.paintFlags==0,true,R.string.avg_runs_marker)
    }

    /**
     * Mirror of the team A toggle: team A is forced on and team B flips according to its own
     * underline.
     */
    fun onAvgRunScoredTeamBClick(binding: FragmentTeamCompareBinding, v: View) {
        setAvgRunsData(binding.chartAvgRunScored, binding.tvAvgRunScoredTeamAName, binding.tvAvgRunScoredTeamBName, binding.ivArrowAvgRunScored, averageRunsScored!!,true,binding.tvAvgRunScoredTeamBName.paintFlags==0,R.string.avg_runs_marker)
    }



// The click handlers bound to the team comparison cards (info, share, filter and team selection)
// for average runs and types of runs.







    companion object {

        /**
         * Shows the average-runs-given help text next to its info icon and logs an "info" action.
         * averageRunsGiven must have loaded.
         */
        internal fun onAvgRunGivenInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.showToolTip(binding.ivInfoAvgRunGiven, fragment.averageRunsGiven!!.graphConfig!!.helpText, 0L)
            fragment.setFireBaseCardActionEvent(
                fragment.averageRunsGiven?.graphConfig?.name,
                "info"
            )
        }

        /**
         * Same share sequence as onStatsShareClick, for the average-runs-given card.
         */
        internal fun onAvgRunGivenShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardAvgRunGiven
            fragment.shareText = fragment.averageRunsGiven!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.averageRunsGiven!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Toggles team A on the runs-given chart using the same underline test as the runs-scored
         * toggle, and keeps team B shown.
         */
        internal fun onAvgRunGivenTeamAClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            // Redraws from the stored averageRunsGiven model, so no request is made.
            fragment.setAvgRunsData(
                binding.chartAvgRunGiven,
                binding.tvAvgRunGivenTeamAName,
                binding.tvAvgRunGivenTeamBName,
                binding.ivArrowAvgRunGiven,
                fragment.averageRunsGiven!!,
                binding.tvAvgRunGivenTeamAName.paintFlags == 0,
                true,
                R.string.avg_runs_marker
            )
        }

        internal fun onAvgRunGivenTeamBClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            fragment.setAvgRunsData(
                binding.chartAvgRunGiven,
                binding.tvAvgRunGivenTeamAName,
                binding.tvAvgRunGivenTeamBName,
                binding.ivArrowAvgRunGiven,
                fragment.averageRunsGiven!!,
                true,
                binding.tvAvgRunGivenTeamBName.paintFlags == 0,
                R.string.avg_runs_marker
            )
        }

        /**
         * Shows the types-of-runs-scored help text and logs an "info" action;
         * teamTypesOfRunsScored must have loaded.
         */
        internal fun onTypesOfRunsScoredInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.showToolTip(binding.ivInfoTypesOfRunsScored, fragment.teamTypesOfRunsScored!!.graphConfig!!.helpText, 0L)
            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsScored?.graphConfig?.name,
                "info"
            )
        }

        internal fun onTypesOfRunsScoredShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTypesOfRunsScored
            fragment.shareText = fragment.teamTypesOfRunsScored!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.teamTypesOfRunsScored!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Opens the batter-group filter for the runs-scored chart. The current selection is
         * preselected, and the tag tells onApplyFilter which chart the answer is for.
         */
        internal fun onTypesOfRunsScoredFilterClick(fragment: CompareTeamFragment, it: View) {
            fragment.setTypeOfWicketFilterTypes()

            // The style drops the dialog's title bar because the title is passed in the arguments
            // instead.
            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS_SCORED)
            // typesOfWicketsFilterTypes is non-null here because setTypeOfWicketFilterTypes ran at
            // the top of this handler.
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes!!)
            // selectedFilterTypesOfRunsScored starts at 0 and is only replaced by onApplyFilter,
            // so the dialog opens on the row last applied.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRunsScored!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            // The dialog is shown through the child fragment manager. The fragment itself
            // implements InsightsFilter and expects this filterType back in onApplyFilter.
            filterDialogFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsScored?.graphConfig?.name,
                "filter"
            )
        }

        /**
         * Toggles team A on the runs-scored chart using the currently stored slices, so the active
         * batter filter stays applied.
         */
        internal fun onTypesOfRunsScoredTeamAClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            fragment.setTypesOfRunsData(
                binding.chartTypesOfRunsScored,
                binding.tvTypesOfRunsScoredTeamAName,
                binding.tvTypesOfRunsScoredTeamBName, fragment.typesOfRunsScoredAllTeamA,
                fragment.typesOfRunsScoredAllTeamB,
                binding.tvTypesOfRunsScoredTeamAName.paintFlags == 0,
                true,
                fragment.teamTypesOfRunsScored!!.graphConfig!!
            )
        }

        internal fun onTypesOfRunsScoredTeamBClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            view: View?
        ) {
            fragment.setTypesOfRunsData(
                binding.chartTypesOfRunsScored,
                binding.tvTypesOfRunsScoredTeamAName,
                binding.tvTypesOfRunsScoredTeamBName, fragment.typesOfRunsScoredAllTeamA,
                fragment.typesOfRunsScoredAllTeamB,
                true,
                binding.tvTypesOfRunsScoredTeamBName.paintFlags == 0,
                fragment.teamTypesOfRunsScored!!.graphConfig!!
            )
        }

        /**
         * Info and share for the types-of-runs-given card follow the same pattern as the scored
         * card and need teamTypesOfRunsGiven loaded.
         */
        internal fun onTypesOfRunsGivenInfoClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.showToolTip(binding.ivInfoTypesOfRunsGiven, fragment.teamTypesOfRunsGiven!!.graphConfig!!.helpText, 0L)
            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsGiven?.graphConfig?.name,
                "info"
            )
        }

        /**
         * Same share sequence as onStatsShareClick, for the types-of-runs-given card.
         */
        internal fun onTypesOfRunsGivenShareClick(
            fragment: CompareTeamFragment,
            binding: FragmentTeamCompareBinding,
            it: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTypesOfRunsGiven
            fragment.shareText = fragment.teamTypesOfRunsGiven!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.teamTypesOfRunsGiven!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Same dialog as the scored filter, tagged FILTER_TYPES_OF_RUNS_GIVEN and preselecting
         * selectedFilterTypesOfRunsGiven.
         */
        internal fun onTypesOfRunsGivenFilterClick(fragment: CompareTeamFragment, it: View) {
            fragment.setTypeOfWicketFilterTypes()

            val filterDialogFragment = FilterDialogFragmentKt.newInstance()
            filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS_GIVEN)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes!!)
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRunsGiven!!)
            filterDialogFragment.arguments = bundle
            filterDialogFragment.isCancelable = true
            filterDialogFragment.show(fragment.childFragmentManager, "fragment_alert")

            fragment.setFireBaseCardActionEvent(
                fragment.teamTypesOfRunsGiven?.graphConfig?.name,
                "filter"
            )
        }

        /**
         * Team toggles for the runs-given chart. Each reads the stored given slices and the
         * underline of the tapped name, as the runs-scored toggles do.
         */
        fun onTypesOfRunsTeamANameClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.setTypesOfRunsData(binding.chartTypesOfRunsGiven, binding.tvTypesOfRunsGivenTeamAName, binding.tvTypesOfRunsGivenTeamBName, fragment.typesOfRunsGivenAllTeamA, fragment.typesOfRunsGivenAllTeamB,(binding.tvTypesOfRunsGivenTeamAName.getPaintFlags() == 0),true, fragment.teamTypesOfRunsGiven!!.graphConfig!!)
        }

        fun onTypesOfRunsTeamBNameClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.setTypesOfRunsData(binding.chartTypesOfRunsGiven, binding.tvTypesOfRunsGivenTeamAName, binding.tvTypesOfRunsGivenTeamBName, fragment.typesOfRunsGivenAllTeamA, fragment.typesOfRunsGivenAllTeamB,true,(binding.tvTypesOfRunsGivenTeamBName.getPaintFlags() == 0), fragment.teamTypesOfRunsGiven!!.graphConfig!!)
        }

        /**
         * These info and share pairs repeat the stats handlers for the extras, top batsman, top
         * bowler, overall, partnership and face-off cards. Each reads its card's model with !! and
         * so needs that card loaded.
         */
        fun onExtrasInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoExtras, fragment.extrasGraphData!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.extrasGraphData?.graphConfig?.name,"info")
        }

        fun onExtrasShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.shareView = binding.cardExtras
            fragment?.shareText = fragment.extrasGraphData!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.extrasGraphData!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onTopBatsmanInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoTopBatsman, fragment.topBatsman!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.topBatsman?.graphConfig?.name,"info")
        }

        fun onTopBatsmanShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.shareView = binding.cardTopBatsman
            fragment?.shareText = fragment.topBatsman!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.topBatsman!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onTopBowlerInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoTopBowler, fragment.topBowler!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.topBowler?.graphConfig?.name,"info")
        }

        fun onTopBowlerShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.shareView = binding.cardTopBowler
            fragment?.shareText = fragment.topBowler!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.topBowler!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onOverAllInsightsInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoOverAllInsights, fragment.overAllInsights!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.overAllInsights?.graphConfig?.name,"info")
        }

        fun onOverAllInsightsShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.shareView = binding.cardOverAllInsights
            fragment?.shareText = fragment.overAllInsights!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.overAllInsights!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onHighestPartnershipInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoHighestPartnership, fragment.highestPartnership!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.highestPartnership?.graphConfig?.name,"info")
        }

        fun onHighestPartnershipShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.shareView = binding.cardHighestPartnership
            fragment?.shareText = fragment.highestPartnership!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.highestPartnership!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        /**
         * The face-off model is requested as soon as team B is set, so its handlers have data
         * earlier than the scroll-loaded cards.
         */
        fun onFaceOffInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoFaceOff, fragment.faceOff!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.faceOff?.graphConfig?.name,"info")
        }

        fun onFaceOffShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.shareView = binding.cardFaceOff
            fragment?.shareText = fragment.faceOff!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.faceOff!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        /**
         * Opens the become-pro sheet on the host, which must be a TeamInsighsActivity.
         */
        fun onBecomeProClick(fragment: CompareTeamFragment, it: View){
            (fragment?.activity as TeamInsighsActivity)?.openBottomSheetForBecomePro()
        }

    }





    // True once for a view tagged 1 that is fully shown in the scroll view; its tag is then reset to 0.
    fun isViewVisible(view: View?): Boolean {
        // Reads the scroll view's hit rectangle into scrollBounds; the call below then overwrites
        // it.
        var wasVisible = false
        if (view != null) {
            val scrollBounds = Rect()
            binding?.nestedScrollView?.getHitRect(scrollBounds)
            // getLocalVisibleRect replaces scrollBounds with the part of the view that is actually
            // visible, so its height is the visible height of the section.
            if (view.getLocalVisibleRect(scrollBounds)) {
                if (view.tag != null) {
                    // A section 600 px tall with 400 px visible fails the check and keeps tag 1,
                    // so a later scroll tries again. The tag must be an Int, or the cast throws.
                    if ((view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                        view.tag = 0
                        wasVisible = true
                    }
                }
            }
        }
        return wasVisible
    }




    /**
     * Builds the three batter-group rows once, with "All Batter" marked selected. Their positions
     * 0, 1 and 2 are the ids the filter functions switch on.
     */
    fun setTypeOfWicketFilterTypes(){
        if (typesOfWicketsFilterTypes==null)
            typesOfWicketsFilterTypes = ArrayList()

        typesOfWicketsFilterTypes?.run {
            // The size check keeps repeated dialog opens from appending the rows again.
            if (size==0){
                add(FilterModel("All Batter",true))
                add(FilterModel("Left Handed Batter",false))
                add(FilterModel("Right Handed Batter",false))
            }
        }
    }

    /**
     * Shows or hides every card's info, share and filter icon together. Share handlers pass false
     * before capture, and shareBitmap passes true afterwards.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.run {
            ivInfoStats.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareStats.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoCurrentForm.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoToss.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareToss.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoAvgRunScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareAvgRunScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoAvgRunGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareAvgRunGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTypesOfRunsScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTypesOfRunsScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTypesOfRunsGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTypesOfRunsGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoExtras.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareExtras.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTopBatsman.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTopBatsman.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTopBowler.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTopBowler.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoOverAllInsights.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareOverAllInsights.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoHighestPartnership.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareHighestPartnership.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility= if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Appends the team A insight link to shareText, then logs the share action, so
     * shareContentType must be set before this runs.
     */
    fun addDeepLink() {
        // A null shareText becomes an empty string. Spaces in the team name become hyphens, so a
        // team named "Blue Hawks" appears as Blue-Hawks in the link path, which ends with a
        // compare anchor.
        shareText = (shareText ?: "") + " " + getString(
            R.string.deep_link_common,
            "https://sportsapp.example/team-insight/" + teamA!!.pk_teamID + "/" + teamA!!.name.replace(
                " ",
                "-",
                false
            )
        ) + "#compare"
        // Logs the share here, before the bitmap is built, so a share that later fails is still
        // counted.
        setFireBaseCardActionEvent(shareContentType,"share")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The suppression covers the deprecated fragment result API that onSelectTeamClick uses.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, or a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SEARCH_TEAM) {
            data?.let {
                // The field is overwritten even when the extra is missing. A null result then
                // leaves teamB null and skips the reload below.
                teamB = it.getParcelableExtra("Selected Team")

                teamB?.run {
                    if (activity != null) {
                        // Rebuilds the whole comparison for the picked team, then logs which team
                        // was compared.
                        setData(teamB!!)
                        try {
                            // Analytics failures are caught so they cannot stop the reload that
                            // has already started.
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "pro_team_insights_compare",
                                    *arrayOf("compareTeamId", "" + teamB?.pk_teamID)
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

            }
        }
    }

    /**
     * Cancels the comparison requests by the tags their fetchers passed to ApiCallManager.enqueue,
     * so responses do not arrive for a stopped screen.
     */
    override fun onStop() {
        super.onStop()
        // Each tag here must match the first argument of the corresponding enqueue call exactly,
        // or that call is left running.
        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
    }

    /**
     * Loads the stats table for both teams. This is the one fetcher that shows a progress dialog
     * while the request is pending.
     */
    fun getTeamStatsComparison() {
        // The progress dialog is hidden on both the error path and the success path below.
        val progress = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue(
            "getTeamStatsComparison", NorviRex.apiClient.getTeamStatsComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives after the fragment was removed is dropped before it
                    // touches views.
                    if (!isAdded) {
                        return
                    }

                    // On failure the card is hidden. Its section tag is already 0, so it is not
                    // requested again until setData(teamB) resets the tags.
                    if (err != null) {
                        Utils.hideProgress(progress)
                        Logger.d("getTeamStatsComparison err " + err)

                        binding?.run {
                            cardStats?.visibility = View.GONE
                        }
                        return
                    }

                    // A new Gson instance is made for every response; none is reused between
                    // callbacks.
                    gson = Gson()
                    Logger.d("getTeamStatsComparison ${response!!.data}")

                    binding?.run {
                        lnrStats.visibility = View.VISIBLE
                        // The cast throws if the payload is not a JSON object, which stops parsing
                        // before any view changes.
                        var jsonObject = response.data as JsonObject
                        statsComparision =
                            gson!!.fromJson(response.data.toString(), Statistics::class.java)

                        // The section turns visible once a response arrives; the card inside is
                        // shown only if both response lists are present.
                        statsComparision!!.run {
                            // Inside this run block, teamA and teamB resolve to the Statistics
                            // fields, so this checks the response lists. The fragment's teams are
                            // reached through this@CompareTeamFragment below.
                            if (teamA != null && teamB != null) {
                                rvStats.layoutManager =
                                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                rvStats.isNestedScrollingEnabled = false

                                statisticsAdapter = StatisticsAdapter(
                                    R.layout.raw_statistics,
                                    statsComparision!!.teamA,
                                    statsComparision!!.teamB
                                ,false)
                                rvStats.adapter = statisticsAdapter
                                tvStats.text = statsComparision?.graphConfig!!.name
                                cardStats.visibility = View.VISIBLE
                                // Column headers take the fragment's team names, not names from
                                // the response.
                                tvStatsTeamA.text = this@CompareTeamFragment.teamA!!.name
                                tvStatsTeamB.text = this@CompareTeamFragment.teamB!!.name
                            }
                            else
                                cardStats.visibility=View.GONE

                        }
                    }

                    // Reached only on success, after the table has been filled.
                    Utils.hideProgress(progress)
                }
            })
    }

// teamA and teamB must both be set before either loader runs, because each one dereferences them
// with !!.

    // Loads the last matches of both teams and fills the current form card
    fun getTeamCurrentFormComparison() {
        // Loads each team's recent matches and the statements under them. Each team's sub-card
        // appears only if that team has at least one match.
        val response = NorviRex.apiClient.getTeamCurrentFormComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID,
            teamB!!.pk_teamID)
        ApiCallManager.enqueue("getTeamCurrentFormComparison", response, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                // An error hides the whole card and leaves the section invisible, since its tag is
                // already spent.
                if (errorResponse != null) {
                    Logger.d("getTeamCurrentFormComparison err $errorResponse")
                    binding?.cardCurrentForm?.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getTeamCurrentFormComparison ${baseResponse!!.data}")

                val resp = baseResponse.data as JsonObject
                lastMatches = gson!!.fromJson(baseResponse.data.toString(), LastMatches::class.java)

                binding?.let {
                    binding!!.lnrCurrentForm.visibility = View.VISIBLE
                    binding!!.tvCurrentForm.text = lastMatches!!.graphConfig!!.name

                    // A null or empty list hides team A's sub-card, leaving team B's to stand
                    // alone.
                    if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                        // A new adapter is built per load; it receives team A's ID as a string
                        // along with its matches.
                        teamALastMatchesAdapter = TeamLastMatchesAdapter(teamA!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamA)
                        binding!!.rvTeamALastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        binding!!.rvTeamALastMatches.isNestedScrollingEnabled = false
                        binding!!.rvTeamALastMatches.adapter = teamALastMatchesAdapter
                        binding!!.tvCurrentFormTeamAName.text = teamA!!.name
                        binding!!.cardTeamACurrentForm.visibility = View.VISIBLE
                    } else {
                        binding!!.cardTeamACurrentForm.visibility = View.GONE
                    }
                    if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                        teamBLastMatchesAdapter = TeamLastMatchesAdapter(teamB!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamB)
                        binding!!.rvTeamBLastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        binding!!.rvTeamBLastMatches.isNestedScrollingEnabled = false
                        binding!!.rvTeamBLastMatches.adapter = teamBLastMatchesAdapter

                        binding!!.cardTeamBCurrentForm.visibility = View.VISIBLE
                        binding!!.tvCurrentFormTeamBName.text = teamB!!.name
                    } else {
                        binding!!.cardTeamBCurrentForm.visibility = View.GONE
                    }

                    // The outer card shows when either team has matches; it is hidden only when
                    // both lists are null or empty.
                    if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                        binding!!.cardCurrentForm.visibility = View.VISIBLE
                    } else if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                        binding!!.cardCurrentForm.visibility = View.VISIBLE
                    } else {
                        binding!!.cardCurrentForm.visibility = View.GONE
                    }

                    // Each team's statement grid and its divider are shown or hidden by
                    // setStatements depending on whether statements came back.
                    setStatements(lastMatches!!.statementsTeamA, binding!!.rvCurrentFormTeamAStatement, binding!!.rawCurrentFormTeamADivider,
                        0)
                    setStatements(lastMatches!!.statementsTeamB, binding!!.rvCurrentFormTeamBStatement, binding!!.rawCurrentFormTeamBDivider,
                        0)
                }
            }
        })
    }

    // Loads the toss comparison of both teams and fills the toss card
    fun getTossComparison() {
        // Loads won and lost toss counts for both teams and shows them in two side-by-side
        // sub-cards.
        val response = NorviRex.apiClient.getTeamTossComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID,
            teamB!!.pk_teamID)
        ApiCallManager.enqueue("getTeamTossComparison", response, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                if (errorResponse != null) {
                    Logger.d("getTeamTossComparison err $errorResponse")
                    binding?.cardToss?.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getTeamTeamComparison ${baseResponse!!.data}")

                val resp = baseResponse.data as JsonObject
                tossComparision = gson!!.fromJson(baseResponse.data.toString(), TossCompareModel::class.java)

                binding?.let {
                    binding!!.lnrToss.visibility = View.VISIBLE
                    // Only a null model hides the card. Once it is non-null, setTossInsightData
                    // expects both team objects inside it.
                    if (tossComparision != null) {
                        binding!!.tvToss.text = tossComparision!!.graphConfig!!.name
                        binding!!.tvTossInsightsTeamAName.text = teamA!!.name
                        binding!!.tvTossInsightsTeamBName.text = teamB!!.name
                        binding!!.cardToss.visibility = View.VISIBLE
                        binding!!.cardTossInsightsTeamA.visibility = View.VISIBLE
                        binding!!.cardTossInsightsTeamB.visibility = View.VISIBLE
                        setTossInsightData(tossComparision!!)
                    } else {
                        binding!!.cardToss.visibility = View.GONE
                    }

                    // Uses ?. because the model may be null here, in which case both statement
                    // grids hide.
                    setStatements(tossComparision?.statementsTeamA, binding!!.rvTossInsightsTeamAStatement, binding!!.rawTossInsightsTeamADivider,
                        0)
                    setStatements(tossComparision?.statementsTeamB, binding!!.rvTossInsightsTeamBStatement, binding!!.rawTossInsightsTeamBDivider,
                        0)
                }
            }
        })
    }


// Every view update goes through binding?.run, so nothing is written while binding is null.

    fun setTossInsightData(tossComparision: TossCompareModel?) {
        // Copies the server's strings into the toss table as they are, with no formatting. Team
        // B's block and most of team A's dereference their objects with !!.
        binding?.run {
            tvWonTossTeamA.text = tossComparision!!.teamA?.wonToss
            tvWonMatchesTeamA.text = tossComparision.teamA?.wonMatches
            tvWonBatFirstTeamA.text = tossComparision.teamA!!.wonBatFirst
            tvWonBallFirstTeamA.text = tossComparision.teamA!!.wonFieldFirst
            tvWonPercTeamA.text = tossComparision.teamA!!.win
            tvLostTossTeamA.text = tossComparision.teamA!!.lostToss
            tvLostMatchesTeamA.text = tossComparision.teamA!!.lostMatches
            tvLostBatFirstTeamA.text = tossComparision.teamA!!.lostBatFirst
            tvLostBallFirstTeamA.text = tossComparision.teamA!!.lostFieldFirst
            tvLostPercTeamA.text = tossComparision.teamA!!.loss

            tvWonTossTeamB.text = tossComparision.teamB!!.wonToss
            tvWonMatchesTeamB.text = tossComparision.teamB!!.wonMatches
            tvWonBatFirstTeamB.text = tossComparision.teamB!!.wonBatFirst
            tvWonBallFirstTeamB.text = tossComparision.teamB!!.wonFieldFirst
            tvWonPercTeamB.text = tossComparision.teamB!!.win
            tvLostTossTeamB.text = tossComparision.teamB!!.lostToss
            tvLostMatchesTeamB.text = tossComparision.teamB!!.lostMatches
            tvLostBatFirstTeamB.text = tossComparision.teamB!!.lostBatFirst
            tvLostBallFirstTeamB.text = tossComparision.teamB!!.lostFieldFirst
            tvLostPercTeamB.text = tossComparision.teamB!!.loss

        }
    }

    /**
     * Loads the top batsmen of both teams into two lists with dividers, and hides any team whose
     * list is empty.
     */
    fun getTeamTopBatsmanComparison() {
        val call = NorviRex.apiClient.getTeamTopBatsmanComparison(
            Utils.udid(requireActivity()),
            NorviRex.getApp().getAccessToken(), teamA!!.pk_teamID, teamB!!.pk_teamID
        )
        ApiCallManager.enqueue("getTeamTopBatsmanComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getTeamTopBatsmanComparison err $err")
                    binding?.cardTopBatsman!!.visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamTopBatsmanComparison ${response!!.data}")
                    // The response payload is expected to be a JSON object
                    val data = response.data as JsonObject
                    topBatsman = gson!!.fromJson(response.getData().toString(), GraphDataBestBatsman::class.java)
                    binding?.run {
                        lnrTopBatsman.visibility = View.VISIBLE
                        tvTopBatsman.text = topBatsman!!.graphConfig!!.name
                        // The adapter is created only for a non-empty list. An empty list leaves
                        // the previous adapter in the field, though setData(teamB) has already
                        // cleared it.
                        if (topBatsman!!.teamA != null && !topBatsman!!.teamA!!.isEmpty()) {
                            topBatsmanAdapterTeamA = TopBatsManAdapter(requireActivity(),
                                R.layout.raw_top_player,
                                topBatsman!!.teamA)
                            topBatsmanAdapterTeamA!!.cardBgColor = R.color.dark_bold_text
                            topBatsmanAdapterTeamA!!.hasDivider = true
                            rvTeamATopBatsman.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.VERTICAL,
                                false)
                            rvTeamATopBatsman.isNestedScrollingEnabled = false
                            rvTeamATopBatsman.adapter = topBatsmanAdapterTeamA
                            tvTopBatsmanTeamAName.text = teamA!!.name
                            cardTeamATopBatsman.visibility = View.VISIBLE
                        } else {
                            cardTeamATopBatsman.visibility = View.GONE
                        }
                        if (topBatsman!!.teamB != null && !topBatsman!!.teamB!!.isEmpty()) {
                            topBatsmanAdapterTeamB = TopBatsManAdapter(requireActivity(),
                                R.layout.raw_top_player,
                                topBatsman!!.teamB)
                            topBatsmanAdapterTeamB!!.cardBgColor = R.color.dark_bold_text
                            topBatsmanAdapterTeamB!!.hasDivider = true
                            rvTeamBTopBatsman.layoutManager = LinearLayoutManager(activity,
                                RecyclerView.VERTICAL,
                                false)
                            rvTeamBTopBatsman.isNestedScrollingEnabled = false
                            rvTeamBTopBatsman.adapter = topBatsmanAdapterTeamB
                            cardTeamBTopBatsman.visibility = View.VISIBLE
                            tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            cardTeamBTopBatsman.visibility = View.GONE
                        }
                        // The outer card hides only when both teams have no batsmen; one team with
                        // data is enough to show it.
                        if ((topBatsman!!.teamA == null || topBatsman!!.teamA!!.isEmpty()) && (topBatsman!!.teamB == null || topBatsman!!.teamB!!.isEmpty())) {
                            cardTopBatsman.visibility = View.GONE
                        } else {
                            cardTopBatsman.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }


// Fetches the two teams' top bowlers and overall statistics, and fills one card for each.

    fun getTeamTopBowlerComparison() {
        // Loads top bowlers for both teams the same way as top batsmen, with the same empty-list
        // handling.
        val call = NorviRex.apiClient.getTeamTopBowlerComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA?.pk_teamID!!, teamB?.pk_teamID!!)
        ApiCallManager.enqueue("getTeamTopBowlerComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded)
                    return

                if (err != null) {
                    Logger.d("getTeamTopBowlerComparison err $err")
                    binding?.cardTopBowler!!.visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamTopBowlerComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject
                    topBowler = gson!!.fromJson(response.data.toString(), GraphDataBestBowler::class.java)
                    // The explicit null check stands in for binding?.run; inside it every view is
                    // still reached through binding?.
                    if (binding != null) {
                        binding?.lnrTopBowler?.visibility = View.VISIBLE
                        binding?.tvTopBowler?.setText(topBowler!!.graphConfig!!.name)

                        if (topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty()) {
                            topBowlerAdapterTeamA = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamA)
                            topBowlerAdapterTeamA!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterTeamA!!.hasDivider = true
                            binding?.rvTeamATopBowler!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding?.rvTeamATopBowler!!.isNestedScrollingEnabled = false
                            binding?.rvTeamATopBowler!!.adapter = topBowlerAdapterTeamA
                            binding?.tvTopBowlerTeamAName?.text = teamA!!.name
                            binding?.cardTeamATopBowler!!.visibility = View.VISIBLE
                        } else
                            binding?.cardTeamATopBowler!!.visibility = View.GONE


                        if (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()) {
                            topBowlerAdapterTeamB = TopBowlerAdapter(requireActivity(), R.layout.raw_top_player, topBowler!!.teamB)
                            topBowlerAdapterTeamB!!.cardBgColor = R.color.dark_bold_text
                            topBowlerAdapterTeamB!!.hasDivider = true
                            binding?.rvTeamBTopBowler!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding?.rvTeamBTopBowler!!.isNestedScrollingEnabled = false
                            binding?.rvTeamBTopBowler!!.adapter = topBowlerAdapterTeamB
                            binding?.cardTeamBTopBowler!!.visibility = View.VISIBLE
                            binding?.tvTopBowlerTeamBName?.text = teamB!!.name
                        } else
                            binding?.cardTeamBTopBowler!!.visibility = View.GONE


                        // The section is shown when at least one team has top bowlers
                        if ((topBowler!!.teamA != null && !topBowler!!.teamA!!.isEmpty())
                            || (topBowler!!.teamB != null && !topBowler!!.teamB!!.isEmpty()))
                            // Shown when at least one team has bowlers, the same rule as the
                            // batsman card.
                            binding?.cardTopBowler!!.visibility = View.VISIBLE
                        else
                            binding?.cardTopBowler!!.visibility = View.GONE

                    }
                }
            }

        })
    }


    /**
     * Loads the overall comparison table, which needs both response lists present before the card
     * is shown.
     */
    fun getOverAllInsightsComparison() {
        val call = NorviRex.apiClient.getTeamOverAllComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA?.pk_teamID!!, teamB?.pk_teamID!!)
        ApiCallManager.enqueue("getTeamOverAllComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded)
                    return

                if (err != null) {
                    Logger.d("getTeamOverAllComparison err $err")
                    binding?.cardOverAllInsights!!.visibility = View.GONE
                } else {
                    gson = Gson()
                    Logger.d("getTeamOverAllComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject
                    overAllInsights = gson!!.fromJson(response.data.toString(), Statistics::class.java)
                    if (binding != null) {
                        binding?.lnrOverAllInsights?.visibility = View.VISIBLE
                        // A missing list on either side hides the card, because the table pairs
                        // the two lists row by row.
                        if (overAllInsights!!.teamA != null && overAllInsights!!.teamB != null) {
                            binding?.rvOverAllInsights!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            binding?.rvOverAllInsights!!.isNestedScrollingEnabled = false
                            // Uses the same row layout and adapter class as the stats card.
                            overAllInsightsAdapter = StatisticsAdapter(R.layout.raw_statistics, overAllInsights!!.teamA, overAllInsights!!.teamB, false)
                            binding?.rvOverAllInsights!!.adapter = overAllInsightsAdapter
                            binding?.tvOverAllInsights?.text = overAllInsights!!.graphConfig!!.name
                            binding?.cardOverAllInsights!!.visibility = View.VISIBLE
                            binding?.tvOverAllInsightsTeamA?.text = teamA!!.name
                            binding?.tvOverAllInsightsTeamB?.text = teamB!!.name
                        } else
                            binding?.cardOverAllInsights!!.visibility = View.GONE

                    }
                }
            }

        })
    }



// Side-by-side insight cards for teamA and teamB. Each request fills or hides its own card
// independently, so one failed call leaves the other cards as they are.

    fun getHighestPartnershipComparison() {
        // Loads the highest partnerships of both teams. The response's graphConfig is handed to
        // each adapter along with its rows.
        ApiCallManager.enqueue("getHighestPartnershipComparison", NorviRex.apiClient.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getHighestPartnershipComparison err $err")
                    binding?.cardHighestPartnership!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getHighestPartnershipComparison ${response!!.data}")
                val jsonResponse = response.data as JsonObject
                highestPartnership = gson!!.fromJson(response.data.toString(), HighestPartnershipModel::class.java)
                binding?.let {
                    it.lnrHighestPartnership.visibility = View.VISIBLE
                    it.tvHighestPartnership.text = highestPartnership!!.graphConfig!!.name

                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {
                        // The adapter receives graphConfig by name, so the rows can read the
                        // card's configuration.
                        teamAHighestPartnershipAdapter =
                            HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, graphConfig = highestPartnership!!.graphConfig!!)

                        it.rvTeamAHighestPartnership.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamAHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamAHighestPartnership.adapter = teamAHighestPartnershipAdapter

                        it.tvHighestPartnershipTeamAName.text = teamA!!.name
                        it.cardTeamAHighestPartnership.visibility = View.VISIBLE
                    } else {
                        it.cardTeamAHighestPartnership.visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {
                        teamBHighestPartnershipAdapter =
                            HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, graphConfig = highestPartnership!!.graphConfig!!)

                        it.rvTeamBHighestPartnership.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamBHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamBHighestPartnership.adapter = teamBHighestPartnershipAdapter

                        it.cardTeamBHighestPartnership.visibility = View.VISIBLE
                        it.tvHighestPartnershipTeamBName.text = teamB!!.name
                    } else {
                        it.cardTeamBHighestPartnership.visibility = View.GONE
                    }

                    // The outer card hides only when neither team has a partnership.
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        it.cardHighestPartnership.visibility = View.GONE
                    } else {
                        it.cardHighestPartnership.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Loads average runs scored per slot for both teams into a grouped bar chart. The card hides
     * when the response has no graph data.
     */
    fun getAvgRunsScoredComparison() {
        ApiCallManager.enqueue("getAvgRunsScoredComparison", NorviRex.apiClient.getTeamAverageRunsScoredComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("getAvgRunsScoredComparison err $err")
                    binding?.cardAvgRunScored!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getAvgRunsScoredComparison ${response!!.data}")
                val jsonResponse = response.data as JsonObject
                averageRunsScored = gson!!.fromJson(response.data.toString(), AverageRunsModel::class.java)
                binding?.let {
                    it.lnrAvgRunScored.visibility = View.VISIBLE

                    // graphData decides the whole card. A non-empty config with null graphData
                    // still hides everything.
                    if (averageRunsScored!!.graphData != null) {
                        it.chartAvgRunScored.visibility = View.VISIBLE
                        // Both teams start shown; the team-name toggles later redraw this chart
                        // from averageRunsScored.
                        setAvgRunsData(it.chartAvgRunScored, it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivArrowAvgRunScored, averageRunsScored!!, isShowPlayerA = true, isShowPlayerB = true, resourceId = R.string.avg_runs_marker)
                        it.tvAvgRunScored.text = averageRunsScored!!.graphConfig!!.name
                        it.tvAvgRunScoredXaxis.text = averageRunsScored!!.graphConfig!!.xAxisText
                        it.tvAvgRunScoredYAxis.text = averageRunsScored!!.graphConfig!!.yAxisText
                        it.tvAvgRunScoredXaxis.visibility = View.VISIBLE
                        it.tvAvgRunScoredYAxis.visibility = View.VISIBLE
                        it.ivShareAvgRunScored.visibility = View.VISIBLE
                        setTeamLegend(it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivAvgRunScoredLegendTeamA, it.ivAvgRunScoredLegendTeamB, averageRunsScored!!.graphConfig!!)
                        // Both names end with exactly the underline flag. This is the shown state
                        // that the toggles compare against 0.
                        it.tvAvgRunScoredTeamAName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                        it.tvAvgRunScoredTeamBName.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                        it.cardAvgRunScored.visibility = View.VISIBLE
                    } else {
                        // Clearing the chart drops any data from an earlier team B before the card
                        // is hidden.
                        it.chartAvgRunScored.clear()
                        it.tvAvgRunScoredXaxis.visibility = View.GONE
                        it.tvAvgRunScoredYAxis.visibility = View.GONE
                        it.ivShareAvgRunScored.visibility = View.INVISIBLE
                        it.cardAvgRunScored.visibility = View.GONE
                    }
                }
            }
        })
    }



    /**
     * Same flow as the runs-scored chart, for average runs given, with its own views and model.
     */
    fun getAvgRunsGivenComparison() {
        ApiCallManager.enqueue(
            "getAvgRunsGivenComparison", NorviRex.apiClient.getTeamAverageRunsGivenComparison(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getAvgRunsGivenComparison err $err")
                        binding?.cardAvgRunGiven?.visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getAvgRunsGivenComparison ${response!!.data}")
                    val responseData: JsonObject = response.data as JsonObject
                    averageRunsGiven = gson!!.fromJson<AverageRunsModel>(
                        response.data.toString(), AverageRunsModel::class.java
                    )
                    binding?.apply {

                        lnrAvgRunsGiven.visibility = View.VISIBLE

                        //Graph Data
                        if (averageRunsGiven!!.graphData != null) {
                            chartAvgRunGiven.visibility = View.VISIBLE
                            // Both teams start shown, and the marker text uses the same string
                            // resource as the runs-scored chart.
                            setAvgRunsData(
                                chartAvgRunGiven, tvAvgRunGivenTeamAName, tvAvgRunGivenTeamBName,
                                ivArrowAvgRunGiven, averageRunsGiven!!, isShowPlayerA = true, isShowPlayerB = true,
                                R.string.avg_runs_marker
                            )
                            tvAvgRunGiven.text = averageRunsGiven!!.graphConfig!!.name
                            tvAvgRunGivenXaxis.text = averageRunsGiven!!.graphConfig!!.xAxisText
                            tvAvgRunGivenYAxis.text = averageRunsGiven!!.graphConfig!!.yAxisText
                            tvAvgRunGivenXaxis.visibility = View.VISIBLE
                            tvAvgRunGivenYAxis.visibility = View.VISIBLE
                            ivShareAvgRunGiven.visibility = View.VISIBLE

                            setTeamLegend(
                                tvAvgRunGivenTeamAName, tvAvgRunGivenTeamBName, ivAvgRunGivenLegendTeamA,
                                ivAvgRunGivenLegendTeamB, averageRunsGiven!!.graphConfig!!
                            )
                            tvAvgRunGivenTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            tvAvgRunGivenTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            cardAvgRunGiven.visibility = View.VISIBLE
                        } else {
                            chartAvgRunGiven.clear()
                            tvAvgRunGivenXaxis.visibility = View.GONE
                            tvAvgRunGivenYAxis.visibility = View.GONE
                            ivShareAvgRunGiven.visibility = View.INVISIBLE

                            cardAvgRunGiven.visibility = View.GONE
                        }
                    }
                }
            }
        )
    }


    /**
     * Loads the types-of-runs-scored slices. It plots the all-batters slice for both teams, then
     * fills the statement grids.
     */
    fun getTypesOfRunsScoredComparison() {
        ApiCallManager.enqueue(
            "getTeamTypesOfRunsScoredComparison", NorviRex.apiClient.getTeamTypesOfRunsScoredComparison(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsScoredComparison err $err")
                        binding?.cardTypesOfRunsScored?.visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    Logger.d("getTeamTypesOfRunsScoredComparison ${response!!.data}")
                    val responseData: JsonObject = response.data as JsonObject
                    teamTypesOfRunsScored = gson!!.fromJson<BowlingCompareTypesOfRuns>(
                        response.data.toString(), BowlingCompareTypesOfRuns::class.java
                    )

                    binding?.apply {

                        lnrTypesOfRunsScored.visibility = View.VISIBLE

                        //Graph Data
                        typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                        // Both dereferences throw if the response lacks either team object; the
                        // all slice itself may be null.
                        typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
                        // The card shows when either team has an all slice. A missing side is left
                        // out of the chart because setTypesOfRunsData adds no entries for it.
                        if (typesOfRunsScoredAllTeamA != null || typesOfRunsScoredAllTeamB != null) {
                            // The label resets to all batters here, and setData(teamB) resets the
                            // selected index to 0, so chart and filter agree after a fresh load.
                            typesOfRunsBatsmanType = "All Batter"
                            chartTypesOfRunsScored.visibility = View.VISIBLE
                            setTypesOfRunsData(
                                chartTypesOfRunsScored, tvTypesOfRunsScoredTeamAName, tvTypesOfRunsScoredTeamBName,
                                typesOfRunsScoredAllTeamA, typesOfRunsScoredAllTeamB, isShowTeamA = true, isShowTeamB = true,
                                teamTypesOfRunsScored!!.graphConfig
                            )
                            tvTypesOfRunsScored.text = teamTypesOfRunsScored!!.graphConfig!!.name
                            tvTypesOfRunsScoredXaxis.text = teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                            tvTypesOfRunsScoredYAxis.text = teamTypesOfRunsScored!!.graphConfig!!.yAxisText
                            ivFilterTypesOfRunsScored.visibility = View.VISIBLE
                            ivShareTypesOfRunsScored.visibility = View.VISIBLE

                            setTeamLegend(
                                tvTypesOfRunsScoredTeamAName, tvTypesOfRunsScoredTeamBName, ivTypesOfRunsScoredLegendTeamA,
                                ivTypesOfRunsScoredLegendTeamB, teamTypesOfRunsScored!!.graphConfig!!
                            )

                            cardTypesOfRunsScored.visibility = View.VISIBLE
                        } else {
                            // With no data for either team the chart is cleared and the filter and
                            // share icons hidden, but the statement grids below still update.
                            chartTypesOfRunsScored.clear()
                            ivFilterTypesOfRunsScored.visibility = View.INVISIBLE
                            ivShareTypesOfRunsScored.visibility = View.INVISIBLE
                            cardTypesOfRunsScored.visibility = View.GONE
                        }
                        //Statements
                        setStatements(
                            teamTypesOfRunsScored!!.statementsTeamA, rvTypesOfRunsScoredTeamAStatement,
                            rawTypesOfRunsScoredTeamADivider, 0
                        )
                        //Statements
                        setStatements(
                            teamTypesOfRunsScored!!.statementsTeamB, rvTypesOfRunsScoredTeamBStatement,
                            rawTypesOfRunsScoredTeamBDivider, 0
                        )

                    }
                }
            }
        )
    }

// The types-of-runs-given card is filled from one comparison request for both teams.

    fun getTypesOfRunsGivenComparison() {
        // Same as the scored fetcher, for runs given, with the empty check written the other way
        // round.
        ApiCallManager.enqueue(
            "getTeamTypesOfRunsGivenComparison",
            NorviRex.apiClient.getTeamTypesOfRunsGivenComparison(
                Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getTeamTypesOfRunsGivenComparison err $err")
                        binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTypesOfRunsGivenComparison ${response!!.data}")
                    val jsonObject: JsonObject = response.data as JsonObject
                    teamTypesOfRunsGiven = gson!!.fromJson(
                        response.data.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )
                    binding?.apply {

                        lnrTypesOfRunsGiven.visibility = View.VISIBLE
                        typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                        typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
                        // Both all slices null means nothing to plot; one non-null slice is enough
                        // to show the card.
                        if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                            chartTypesOfRunsGiven.clear()
                            ivFilterTypesOfRunsGiven.visibility = View.INVISIBLE
                            ivShareTypesOfRunsGiven.visibility = View.INVISIBLE
                            binding?.cardTypesOfRunsGiven!!.visibility = View.GONE
                        } else {
                            typesOfRunsBatsmanType = "All Batter"
                            chartTypesOfRunsGiven.visibility = View.VISIBLE
                            setTypesOfRunsData(
                                chartTypesOfRunsGiven, tvTypesOfRunsGivenTeamAName, tvTypesOfRunsGivenTeamBName,
                                typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, true,
                                teamTypesOfRunsGiven!!.graphConfig
                            )
                            tvTypesOfRunsGiven.text = teamTypesOfRunsGiven!!.graphConfig!!.name
                            tvTypesOfRunsGivenXaxis.text = teamTypesOfRunsGiven!!.graphConfig!!.xAxisText
                            tvTypesOfRunsGivenYAxis.text = teamTypesOfRunsGiven!!.graphConfig!!.yAxisText
                            ivFilterTypesOfRunsGiven.visibility = View.VISIBLE
                            ivShareTypesOfRunsGiven.visibility = View.VISIBLE
                            setTeamLegend(
                                tvTypesOfRunsGivenTeamAName, tvTypesOfRunsGivenTeamBName,
                                ivTypesOfRunsGivenLegendTeamA,
                                ivTypesOfRunsGivenLegendTeamB, teamTypesOfRunsGiven!!.graphConfig!!
                            )
                            binding?.cardTypesOfRunsGiven!!.visibility = View.VISIBLE
                        }
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamA, rvTypesOfRunsGivenTeamAStatement,
                            rawTypesOfRunsGivenTeamADivider, 0
                        )
                        setStatements(
                            teamTypesOfRunsGiven!!.statementsTeamB, rvTypesOfRunsGivenTeamBStatement,
                            rawTypesOfRunsGivenTeamBDivider, 0
                        )
                    }
                }
            }
        )
    }


// teamA and teamB must both be set before either fetch runs, since both build their requests from
// the two team IDs.

    fun getTeamExtrasComparison() {
        // Loads extras for both teams into one pie chart per team. It keeps the card's share icon
        // visible while at least one team has extras.
        ApiCallManager.enqueue(
            "getTeamExtrasComparison",
            NorviRex.apiClient.getTeamExtrasComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamExtrasComparison err $err")
                        binding?.cardExtras!!.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.d("getTeamExtrasComparison ${response!!.data}")
                        val jsonExtrasChart = response.data as JsonObject
                        extrasGraphData = gson!!.fromJson(response.data.toString(), Extras::class.java)

                        if (binding != null) {
                            binding!!.lnrExtras.visibility = View.VISIBLE
                            // A team with extras gets its pie, custom legend, total and note
                            // shown. A team without them has all of these cleared and hidden.
                            if (extrasGraphData!!.teamA != null && extrasGraphData!!.teamA!!.isNotEmpty()) {
                                setExtraData(binding!!.chartExtrasTeamA, extrasGraphData!!.teamA!!, binding!!.chartExtrasTeamALegend, binding!!.tvExtrasTeamATotalRuns)
                                binding!!.ivShareExtras.visibility = View.VISIBLE
                                binding!!.lnrExtrasTeamANote.visibility = View.VISIBLE
                                binding!!.tvExtrasTeamAName.text = teamA!!.name
                                binding!!.chartExtrasTeamA.visibility = View.VISIBLE
                                binding!!.cardExtrasTeamA!!.visibility = View.VISIBLE
                            } else {
                                binding!!.chartExtrasTeamA!!.clear()
                                binding!!.chartExtrasTeamALegend!!.removeAllViews()
                                binding!!.chartExtrasTeamALegend!!.visibility = View.GONE
                                binding!!.ivShareExtras.visibility = View.GONE
                                binding!!.lnrExtrasTeamANote.visibility = View.GONE
                                binding!!.tvExtrasTeamATotalRuns.text = ""
                                binding!!.cardExtrasTeamA!!.visibility = View.GONE
                            }

                            if (extrasGraphData!!.teamB != null && extrasGraphData!!.teamB!!.isNotEmpty()) {
                                setExtraData(binding!!.chartExtrasTeamB, extrasGraphData!!.teamB!!, binding!!.chartExtrasTeamBLegend, binding!!.tvExtrasTeamBTotalRuns)
                                binding!!.ivShareExtras.visibility = View.VISIBLE
                                binding!!.lnrExtrasTeamBNote.visibility = View.VISIBLE
                                binding!!.tvExtrasTeamBName.text = teamB!!.name
                                binding!!.chartExtrasTeamB.visibility = View.VISIBLE
                                binding!!.cardExtrasTeamB!!.visibility = View.VISIBLE
                            } else {
                                binding!!.chartExtrasTeamB!!.clear()
                                binding!!.chartExtrasTeamBLegend!!.removeAllViews()
                                binding!!.chartExtrasTeamBLegend!!.visibility = View.GONE
                                // The share icon is hidden only if team A also had none. With team
                                // A at 3 entries and team B empty, it stays visible.
                                if (extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty())
                                    binding!!.ivShareExtras.visibility = View.GONE
                                binding!!.lnrExtrasTeamBNote.visibility = View.GONE
                                binding!!.tvExtrasTeamBTotalRuns.text = ""
                                binding!!.cardExtrasTeamB!!.visibility = View.GONE
                            }

                            // The outer card shows when either team has extras, matching the share
                            // icon rule above.
                            if ((extrasGraphData!!.teamA != null && extrasGraphData!!.teamA!!.isNotEmpty()) || (extrasGraphData!!.teamB != null && extrasGraphData!!.teamB!!.isNotEmpty())) {
                                binding!!.cardExtras!!.visibility = View.VISIBLE
                            } else {
                                binding!!.cardExtras!!.visibility = View.GONE
                            }

                            setStatements(extrasGraphData!!.statementsTeamA, binding!!.rvExtrasTeamAStatement, binding!!.rawExtrasTeamADivider, 0)
                            setStatements(extrasGraphData!!.statementsTeamB, binding!!.rvExtrasTeamBStatement, binding!!.rawExtrasTeamBDivider, 0)
                        }
                    }
                }
            })
    }

    /**
     * Loads the head-to-head table as soon as team B is chosen, rather than on scroll. It then
     * reports it as a viewed card because it may already be on screen.
     */
    fun getTeamFaceOff() {
        ApiCallManager.enqueue(
            "getTeamFaceOff",
            NorviRex.apiClient.getTeamFaceOff(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamFaceOff err $err")
                        binding?.cardFaceOff!!.visibility = View.GONE
                    } else {
                        gson = Gson()
                        Logger.d("getTeamFaceOff ${response!!.data}")
                        val jsonFaceOff = response.data as JsonObject
                        faceOff = gson!!.fromJson(response.data.toString(), Statistics::class.java)

                        if (binding != null) {
                            binding!!.lnrFaceOff.visibility = View.VISIBLE
                            // A null model hides the card. The statements line below still
                            // dereferences it with !!.
                            if (faceOff != null) {
                                binding!!.tvFaceOff.text = faceOff!!.graphConfig!!.name
                                binding!!.cardFaceOff!!.visibility = View.VISIBLE
                                binding!!.rvFaceOff!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                binding!!.rvFaceOff!!.isNestedScrollingEnabled = false
                                // Rows pair the faceOffData list with the teamB list, using the
                                // same layout as the stats table.
                                faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                                binding!!.rvFaceOff!!.adapter = faceOffAdapter
                                binding!!.tvFaceOff.text = faceOff!!.graphConfig!!.name
                                // Schedules the view report directly, since the card can load
                                // while the list is still and no scroll-stop event follows.
                                insightsCardLoadEvent(binding!!.tvFaceOff)
                            } else {
                                binding!!.cardFaceOff!!.visibility = View.GONE
                            }
                            // Fills the face-off statements; every caller here passes 0 as the
                            // last-inning count.
                            setStatements(faceOff!!.statements, binding!!.rvFaceOffStatement, binding!!.rawFaceOffDivider, 0)
                        }
                    }
                }
            })
    }

    /**
     * Lays statements out in a two-column grid whose span sizes come from the items. A null or
     * empty list hides both the grid and its divider.
     */
    fun setStatements(itemData: List<TitleValueModel>?, rvStatements: RecyclerView?, rawStatement: RawDividerInsightsBinding, lastInningCount: Int) {
        // The layout manager is replaced on every call, so a grid reused for a new team B starts
        // fresh.
        rvStatements!!.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvStatements.isNestedScrollingEnabled = false
        if (itemData != null && itemData.isNotEmpty()) {
            val statementAdapter = StatementAdapter(requireActivity(), itemData)
            statementAdapter.lastInningCount = lastInningCount
            // Each item states its own span, so an item can take one column or the whole row of
            // the two-column grid.
            statementAdapter.setSpanSizeLookup { _, position -> itemData[position].spanSize }
            rvStatements.adapter = statementAdapter

            rawStatement.root.visibility = View.VISIBLE
            rvStatements.visibility = View.VISIBLE
        } else {
            rawStatement.root.visibility = View.GONE
            rvStatements.visibility = View.GONE
        }
    }

    /**
     * Turns one team's extras into pie entries, shows their sum, and attaches a marker. Each type
     * and run count must be non-null, or the !! throws.
     */
    @SuppressLint("SetTextI18n")
    fun setExtraData(chartExtras: PieChart?, extraData: List<ExtraGraphModel>, chartExtrasLegend: TableLayout, tvExtrasTotalRuns: com.norvirex.android.view.TextView?) {
        var totalRuns = 0
        val extrasData = ArrayList<PieEntry>()
        extraData.forEach {
            // The total sums raw runs: extras of 12 and 5 give 17 in the total view.
            totalRuns += it.extraRuns!!
            // Value is the run count, label is the type, and the third argument, such as "type :
            // 12", is stored as the entry's data.
            extrasData.add(PieEntry(it.extraRuns!!.toFloat(), it.type!!, it.type!! + " : " + it.extraRuns!!))
        }
        // The total shows as plain digits; string concatenation avoids locale formatting.
        tvExtrasTotalRuns!!.text = "" + totalRuns
        setPieChartDataSet(chartExtras, extrasData, chartExtrasLegend)
        chartExtras!!.setDrawMarkers(true)
        // The marker keeps a reference to the chart so it can bound itself within it.
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.chartView = chartExtras // For bounds control
        chartExtras.marker = mv
    }


    /**
     * Replaces a pie chart's data with percent-formatted slices and rebuilds its custom legend. An
     * empty list clears and hides the legend instead.
     */
    fun setPieChartDataSet(pieChart: PieChart?, extraData: ArrayList<PieEntry>?, tableLayout: TableLayout?) {
        // Old data is cleared only when present, so a first load skips the clear.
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
            // Values arrive as percentages because setUsePercentValues is on. This formatter
            // rounds to whole numbers, so 12 of 17 runs shows as 71 %.
            pieData.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(tfRegular)
            pieChart.setData(pieData)

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            // The grow animation replays each time new data is set.
            pieChart.animateXY(1500, 1500)

            // The legend rows are built after setData so they take the labels and colors of the
            // new data set.
            setCustomLegend(tableLayout, pieChart)
        } else {
            tableLayout!!.removeAllViews()
            tableLayout.visibility = View.GONE
        }
    }

    /**
     * Builds the legend as table rows beside the pie, reading colors and labels from the chart's
     * own legend.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend: Legend = pieChart.legend
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE
        val colorList = legend.colors
        // Each row pairs the color at an index with the label at the same index, so the two lists
        // must line up.
        for (i in 0 until colorList.size - 1) {

            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(tableRow)

            // The row layout is expected to hold a color swatch first and a label TextView second;
            // the casts throw otherwise.
            val textViewColor = tableRow.getChildAt(0) as LinearLayout

            val textViewLabel = (tableRow.getChildAt(1) as com.norvirex.android.view.TextView)

            textViewColor.setBackgroundColor(colorList[i])

            textViewLabel.text = (legend.labels[i])
            textViewLabel.isSelected = true
        }
    }

    /**
     * Plots the percentage of dot balls, 1s, 2s, 3s, 4s and 6s for each shown team as six grouped
     * bars. A hidden team gets no bars and loses its underline.
     */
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
        // The marker is attached on every redraw; a filter change or toggle gets a fresh one.
        typesOfRunsBarChart!!.setDrawMarkers(true)
        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = WormMarkerView(requireActivity())

        // set the marker to the chart
        mv.chartView = typesOfRunsBarChart
        typesOfRunsBarChart.marker = mv

        val battingGraphData = ArrayList<BarEntry>()
        val bowlingGraphData = ArrayList<BarEntry>()

        // A shown team with a null slice adds no entries and keeps its underline as it was.
        if (isShowTeamA) {
            if (typeOfRunsGraphTeamA != null) {
                tvTeamAName?.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                // Team A's dot percentage falls back to 0 when null. A value of 38 becomes bar 1
                // at height 38 with the text "38% Dot Balls".
                battingGraphData.add(typeOfRunsGraphTeamA.dotsPer.let { BarEntry(1f, (it ?: 0).toFloat(), it.toString() + "% Dot Balls") })
                battingGraphData.add(typeOfRunsGraphTeamA.get1sPer()!!.let { BarEntry(2f, it.toFloat(), it.toString() + "% 1s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get2sPer()!!.let { BarEntry(3f, it.toFloat(), it.toString() + "% 2s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get3sPer()!!.let { BarEntry(4f, it.toFloat(), it.toString() + "% 3s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get4sPer()!!.let { BarEntry(5f, it.toFloat(), it.toString() + "% 4s") })
                battingGraphData.add(typeOfRunsGraphTeamA.get6sPer()!!.let { BarEntry(6f, it.toFloat(), it.toString() + "% 6s") })
            }
        } else {
            // Clearing the flags to exactly 0 is what the team-name toggles read as hidden.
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

        // The x formatter turns the x positions into run-type labels under the groups.
        val xAxisFormatter = RunsTypeAxisValueFormatter()
        val xAxis = typesOfRunsBarChart.getXAxis()
        xAxis.setValueFormatter(xAxisFormatter)
        typesOfRunsBarChart.xAxis.setCenterAxisLabels(true)

        // Axis minimum 1 with six entries gives an axis maximum of 7. The arrow is hidden because
        // neither team has more than six entries.
        setBarChartData(typesOfRunsBarChart, binding?.ivArrowTypesOfRunsGiven, battingGraphData, bowlingGraphData, graphConfig!!.color, 1f,
            6f, 6f)
    }

    /**
     * Puts the two teams' entries in side-by-side groups, colored from the config, with six groups
     * visible at a time. Does nothing further when both lists are empty.
     */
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
        // Clearing first removes any earlier data, even when both new lists turn out empty.
        barChart!!.clear()
        barChart.xAxis.setCenterAxisLabels(true)

        // An empty team still gets an empty data set, so grouping runs whenever either team has
        // entries.
        if (valuesTeamA.size > 0 || valuesTeamB.size > 0) {
            val set1: BarDataSet
            val set2: BarDataSet

            set1 = BarDataSet(valuesTeamA, teamA!!.name)
            set2 = BarDataSet(valuesTeamB, teamB!!.name)

            set1.setDrawIcons(true)
            set2.setDrawIcons(true)

            set1.setDrawValues(false)
            set2.setDrawValues(false)

            val data = BarData()
            // Bar width 0.4, bar space 0.03 and group space 0.14 give a group width of 2 × (0.4 +
            // 0.03) + 0.14 = 1.0 x unit.
            data.barWidth = 0.4f

            // A non-empty color list needs at least two valid color strings, one per team, or the
            // parse throws.
            if (!color.isNullOrEmpty()) {
                set1.color = Color.parseColor(color[0])
                set2.color = Color.parseColor(color[1])
            }

            data.addDataSet(set1)
            data.addDataSet(set2)
            barChart.setData(data)

            barChart.barData.barWidth = 0.4f
            barChart.xAxis.axisMinimum = axisMinimum

            if (data.dataSets.size > 1) {
                // With one-unit groups the axis ends at the minimum plus the longer list's size: 5
                // slots from 0 end at 5.
                barChart.xAxis.axisMaximum = axisMinimum + barChart.barData.getGroupWidth(
                    0.14f,
                    0.03f
                ) * if (valuesTeamA.size > valuesTeamB.size) valuesTeamA.size else valuesTeamB.size
                // Grouping overwrites each entry's x position, starting at axisMinimum, so the x
                // values set by the callers only fix the order.
                barChart.groupBars(
                    axisMinimum,
                    0.14f,
                    0.03f
                )
            }

            // Both limits are 6 in every caller here, so exactly six groups are visible and the
            // rest are reached by dragging.
            if (visibleXMaximum > 0)
                barChart.setVisibleXRangeMaximum(visibleXMaximum.toFloat())
            if (visibleXMinimum > 0)
                barChart.setVisibleXRangeMinimum(visibleXMinimum.toFloat())

            barChart.invalidate()
            barChart.moveViewToX(0f)
            barChart.animateXY(1500, 1500)
            // The arrow shows only when a team has more than six entries, that is, when groups
            // extend past the visible range.
            ivRightArrow!!.visibility = if (valuesTeamA.size > 6 || valuesTeamB.size > 6) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Writes both team names and paints each legend swatch from the config colors, falling back to
     * one fixed color when the list is null. A non-null list needs two entries.
     */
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

    /**
     * Builds one group per slot from averageRunsModel, leaving out any team whose flag is false.
     * It underlines a shown name and clears a hidden one, then labels the x-axis with the slot
     * names.
     */
    fun setAvgRunsData(chart: BarChart?, tvTeamAName: com.norvirex.android.view.TextView, tvTeamBName: com.norvirex.android.view.TextView, ivRightArrow: SquaredImageView?, averageRunsModel: AverageRunsModel, isShowPlayerA: Boolean, isShowPlayerB: Boolean, resourceId: Int) {
        val mv = WormMarkerView(context)

        // set the marker to the chart
        mv.chartView = chart
        chart!!.marker = mv
        // graphData must be non-null; both fetchers check this before calling, and an empty list
        // draws nothing and leaves the name underlines as they were.
        val graphData: List<TeamRunsGivenGraph>? = averageRunsModel.graphData
        val runsWicketsGivenTeamA = java.util.ArrayList<BarEntry>()
        val runsWicketsGivenTeamB = java.util.ArrayList<BarEntry>()
        val slotList = java.util.ArrayList<String>()
        // slotList grows with the loop, so each slot's x is its 1-based position before groupBars
        // moves it.
        for (i in graphData!!.indices) {
            slotList.add(graphData[i].slot)

            if (isShowPlayerA) {
                tvTeamAName.paintFlags = (Paint.UNDERLINE_TEXT_FLAG)
                // The marker text is the resource formatted with the slot name, that team's runs
                // and its wickets for that slot.
                val txt = getString(resourceId, graphData[i].slot, graphData[i].teamARuns, graphData[i].teamAWickets)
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

        // Axis minimum 0 places the first group at 0; 5 slots span 0 to 5.
        setBarChartData(chart, ivRightArrow, runsWicketsGivenTeamA, runsWicketsGivenTeamB, averageRunsModel.graphConfig!!.color, 0f, 6f, 6f)

        chart.xAxis.setCenterAxisLabels(true)
        // Set after setBarChartData so the slot labels are in place once the data and axis range
        // are.
        chart.xAxis.valueFormatter = CustomStringValueFormatter(slotList)
        chart.axisRight.valueFormatter = CustomStringValueFormatter(slotList)
    }

    /**
     * Share entry point used by every card's share handler.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Builds the card image, passes it with the message to the share sheet, and shows the icons
     * again whether or not that succeeds.
     */
    fun shareBitmap() {
        try {
            // Reading shareBitmap here draws the capture while the icons are still hidden; the
            // result may be null when image sharing is not allowed.
            val bottomSheetFragment = ShareBottomSheetFragment.newInstance(shareBitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            // The content type label is fixed; the card's own name goes separately as the content
            // name.
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
            // The icons come back right after show() returns, because the capture was already
            // taken when the sheet was created.
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    // Stacks the logo, a title strip, the shared view and the website link into one image
    val shareBitmap: Bitmap?
        get() {
            // Null is returned when image sharing is not allowed or when drawing fails, for
            // example on a card with zero width.
            var bitmap: Bitmap? = null
            // isAllowToShareInsightsWithImage decides whether any image is built at all.
            if (isAllowToShareInsightsWithImage()) {
                try {
                    // The capture is the size the card currently has on screen.
                    bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val bmLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                    // Drawing the card into the canvas is the capture itself; views hidden just
                    // before are not drawn.
                    shareView.draw(canvas)
                    // An 80 px strip carries the website text. With center alignment, the x
                    // coordinate is the strip's horizontal middle and 30 is the text baseline.
                    val newImage = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                    val shareCanvas = Canvas(newImage)

                    val paintLink = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
                    // Draws the website string from resources at 40 px in white.
                    shareCanvas.drawText(getString(R.string.website_link), (shareCanvas.width / 2).toFloat(), 30f, paintLink)

                    // A 120 px dark title strip holds the two team names.
                    val bottomImage = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                    val bottomCanvas = Canvas(bottomImage)
                    bottomCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                    val paintName = getPaint(R.color.white, binding?.tvCurrentForm?.textSize ?: 10.0f, getString(R.string.font_sourcesans_pro_semibold))
                    // The title reads "team A vs team B", at the size of the current form title or
                    // 10 px when the binding is gone.
                    bottomCanvas.drawText("${teamA!!.name} vs ${teamB!!.name}", (shareCanvas.width / 2).toFloat(), 70f, paintName)

                    // The total height is the title strip plus the card, logo and link strip
                    // heights. A 100 px logo and a 900 px card give 1,200 px.
                    val combineBitmap = Bitmap.createBitmap(bitmap.width, bottomImage.height + bitmap.height + bmLogo.height + newImage.height, Bitmap.Config.ARGB_8888)
                    val canvasCombineBitmap = Canvas(combineBitmap)
                    canvasCombineBitmap.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
                    // With a 100 px logo, the logo sits at 10, the title strip at 125, the card at
                    // 230, and the link strip at the card's bottom plus 25.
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







    /**
     * Builds a centered text paint with a color resource, a size in pixels and a font loaded from
     * assets on each call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The asset font is loaded on each call rather than cached, since it is only used while
        // building a share image.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Shows a tooltip under the view, closed by any touch or after autoHideDuration. Callbacks go
     * to this fragment.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Recording the anchor lets onTooltipShown and onTooltipHidden recolor that icon. Other
        // view types are not recorded.
        if (view is SquaredImageView)
            infoView = view

        if (msg.isNullOrEmpty())
            return
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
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

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    /**
     * Restores the gray help icon and forgets the anchor, so a later shown event does not recolor
     * a stale view.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Turns the recorded info icon green while its tooltip is open.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * White means no filter (index 0) and orange means a filter is applied. A null index is not 0,
     * so it shows as orange.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }


    /**
     * Called with the chosen row index and the filterType tag the dialog was opened with; the tag
     * decides which chart is refiltered.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        // A null type matches neither tag, so nothing changes.
        if (type.equals(FILTER_TYPES_OF_RUNS_SCORED, true)) {
            binding?.ivFilterTypesOfRunsScored?.let {
                checkIsFilterApplied(
                    it,
                    id
                )
            }
            // The index is stored before the redraw, because the filter function reads the field
            // rather than the argument.
            selectedFilterTypesOfRunsScored = id
            filterTypesOfRunsScored()
        } else if (type.equals(FILTER_TYPES_OF_RUNS_GIVEN, true)) {
            binding?.ivFilterTypesOfRunsGiven?.let {
                checkIsFilterApplied(
                    it,
                    id
                )
            }
            selectedFilterTypesOfRunsGiven = id
            filterTypesOfRunsGiven()
        }
    }

    /**
     * Picks the batter slice for both teams from the loaded runs-scored model, updates the label,
     * and redraws with both teams shown. A choice of 1 gives the lhb slices and the label "Left
     * Handed Batter".
     */
    fun filterTypesOfRunsScored() {
        // 0 = all batsmen, 1 = left-hand batsmen, 2 = right-hand batsmen
        when (selectedFilterTypesOfRunsScored) {
            0 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }

            1 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
                typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
            }
        }
        // The label is read from the filter list at the selected index, so the list must already
        // exist, which the filter click handler ensures.
        typesOfRunsBatsmanType = typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsScored!!).name

        // Both teams are forced on, so a team hidden by its name toggle reappears after a filter
        // change.
        setTypesOfRunsData(
            binding?.chartTypesOfRunsScored, binding?.tvTypesOfRunsScoredTeamAName,
            binding?.tvTypesOfRunsScoredTeamBName, typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB, true, true, teamTypesOfRunsScored!!.graphConfig
        )
    }

    /**
     * Same as filterTypesOfRunsScored, applied to the runs-given model and chart.
     */
    fun filterTypesOfRunsGiven() {
        // 0 = all batsmen, 1 = left-hand batsmen, 2 = right-hand batsmen
        when (selectedFilterTypesOfRunsGiven) {
            0 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }

            1 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
            }

            2 -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
            }

            else -> {
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
            }
        }
        typesOfRunsBatsmanType = typesOfWicketsFilterTypes!!.get(selectedFilterTypesOfRunsGiven!!).name
        setTypesOfRunsData(
            binding?.chartTypesOfRunsGiven, binding?.tvTypesOfRunsGivenTeamAName,
            binding?.tvTypesOfRunsGivenTeamBName, typesOfRunsGivenAllTeamA,
            typesOfRunsGivenAllTeamB, true, true,
            teamTypesOfRunsGiven!!.graphConfig
        )
    }

    /**
     * True when any part of the view is shown on screen, unlike isViewVisible, which needs the
     * full height inside the scroll view.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null)
            return false
        // isShown also covers hidden ancestors, so a title inside an invisible section counts as
        // not visible.
        if (!view.isShown)
            return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        // intersect narrows actualPosition to the on-screen part and returns whether any of it
        // remains.
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Reports a card as viewed only if its title is still visible five seconds after this call. A
     * newer call within that time replaces the pending one.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            // Clears every pending report on the shared handler. Stopping on Toss and then on
            // Extras three seconds later reports only Extras.
            handler?.removeCallbacksAndMessages(null)
            // The check runs after the delay, so a card scrolled away in the meantime is not
            // reported.
            handler?.postDelayed({
                if (!isAdded)
                    return@postDelayed
                // The card name sent is whatever text the title view shows at that moment.
                if (isVisible(textView)) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "team_insights_compare_card_view",
                            "cardName", textView.text.toString(),
                            "teamId", teamId
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Logs a tap on a card action, with the actions used here being "info", "share" and "filter",
     * together with the card name and teamId. Failures are caught and printed.
     */
    fun setFireBaseCardActionEvent(cardName: String?, action: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "team_compare_card_action",
                "cardName", cardName,
                "teamId", teamId,
                "actionType", action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Covers the given view with a blurred overlay for guests and non-pro users. Pro users return
     * without any overlay.
     */
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding?) {
        if (NorviRex.getApp().isGuestUser == false) {
            if (NorviRex.getApp().currentUser.isPro == 1)
                return
        }
        // The blur is built from the background view with radius 30 and set as the overlay's
        // background before the overlay is animated in.
        val blurDrawable = BlurDrawable(bgView, 30)
        overlayView?.root?.background = blurDrawable
        overlayView?.run {
            Utils.animateVisible(root)
        }
    }

}
