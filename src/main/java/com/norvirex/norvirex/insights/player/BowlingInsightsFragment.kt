/*
 * Shows a player's bowling insight cards, each filled by its own API request, and lets the user
 * filter, explain and share them. setData stores the filter ids, tags each card container with 1
 * and hides it, then after 400 ms calls getBowlingCurrentForm, whose response builds the filter
 * spinners. While the page scrolls, loadVisibleCardsData requests a card only when isViewVisible
 * first finds its tagged view fully on screen. Responses are parsed with Gson into per-card model
 * fields, which card spinners re-filter without new requests, and setLockView blurs locked cards
 * for non-pro users. To share, a card's view and text go into shareView and shareText, and
 * shareBitmap composes the image from them.
 */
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
import android.content.Intent
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.Constants
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.model.PlayerInsights
import android.app.Activity
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import android.graphics.Rect
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import java.util.Locale
import androidx.core.view.isVisible
import android.text.Html
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.user.ActivityChooseProPlan
import android.graphics.Paint
import android.util.TypedValue
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.chart.BowlingPositionAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import android.os.SystemClock
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import com.norvirex.norvirex.insights.adapter.ShotAnalysisInsightsAdapterKt
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.login.PlayerStatsAdapterTopKt
import com.google.gson.JsonObject
import java.lang.reflect.Type
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.core.view.isInvisible
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.PlayerOverRunsGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import android.graphics.Color
import android.widget.TableLayout
import com.norvirex.android.util.ColorUtils
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WicketMatchInfoGraph
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import java.util.Collections
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.text.SpannableString
import android.widget.LinearLayout
import android.widget.TableRow
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

/**
 * onClick picks a branch by view id, and a branch runs only for a view whose click listener is
 * this fragment. Tooltip.Callback recolours the help icon the current tooltip is anchored to, for
 * as long as the tooltip shows.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {

    /**
     * Start time in wall-clock milliseconds; 0 means the timer is not running. startTimer keeps an
     * existing start, so only the first call of a visit counts, and resetTimer logs the span and
     * clears this.
     */
    private var startTime: Long = 0L
    /**
     * Created on the main looper the first time insightsCardLoadEvent runs. Each call removes
     * every pending message from it before posting, so at most one card-view event waits at any
     * time.
     */
    var handler: Handler? = null
    // Current Form Integration==============================================================
    var currentFormData: BowlingInsightsModel? = null
    // Bowling Position
    var bowlingPositionData: BowlingInsightsModel? = null
    /**
     * Last parsed response for each card. The card spinners re-filter these cached models without
     * another request, and each new response replaces its model whole.
     */
    var typesOfWicketData: BowlingInsightsModel? = null
    var wagonWheelData: BowlingInsightsModel? = null
    @JvmField
    var shotAnalysisData: BowlingInsightsModel? = null
    @JvmField
    var typesOfRunsData: BowlingInsightsModel? = null
    var extrasData: BowlingInsightsModel? = null
    @JvmField
    var battingPositionWiseWickets: BowlingInsightsModel? = null
    @JvmField
    var wicketsInInningsData: BowlingInsightsModel? = null
    // Store overAllStatsData, wagonWheelData,yearByYearData,shotAnalysisData, performanceByMatchInnings value for sharing
    var overAllStatsData: BowlingInsightsModel? = null
    /**
     * elapsedRealtime of the last bowling position request. getBowlingPositionData drops a call
     * made less than 1500 ms after it. With this at 10,000, a call at 11,200 returns at once,
     * while a call at 11,500 goes out and moves this to 11,500.
     */
    var lastBowlingPostionApiCallTime: Long = 0L
    /**
     * Same 1500 ms guard for getBowlingWagonWheelData. It is kept apart, so a recent request for
     * one card does not block the other.
     */
    var lastWagonWheelApiCallTime: Long = 0L

    // region chart
    var performanceByMatchInningsGraphConfig: GraphConfig? = null
    /**
     * Cleared by setData before the current form is requested again.
     */
    var bowlings: MutableList<TitleValueModel>? = null

    /**
     * Six bar colours for the types-of-runs chart, in the order setTypeOfRunsBarData adds its
     * bars: dots, 1s, 2s, 3s, 4s, 6s. The getter builds a new array on each read and calls
     * requireActivity, so it throws once the fragment is detached.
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

    /**
     * Each response handler assigns a new Gson here before parsing, so it is set before any
     * handler reads it.
     */
    internal lateinit var gson: Gson
    /**
     * Player whose insights are requested. Every request builder unwraps it with !!, so a null id
     * throws NullPointerException when a request is built.
     */
    @JvmField
    var playerId: Int? = 0
    /**
     * matchInning, overs, year, ballType and the filter ids below come from the host through
     * setData and go into every request. A value may hold several ids joined by commas; setFilters
     * then leaves the matching spinner with no selection.
     */
    @JvmField
    var matchInning: String? = null
    /**
     * initialize variable for insights
     * */
    @JvmField
    var overs: String? = null
    @JvmField
    var year: String? = null
    @JvmField
    var ballType: String? = null
    /**
     * Rows for the performance-by-innings table. After a response, the first row maps each header
     * to itself, and every later row maps each key of one stat_data object to its value as text.
     */
    var performanceByMatchInndingData = arrayListOf<HashMap<String, String>>()
    /**
     * Column headers of that table, replaced on each response by Gson's parse of
     * graph_data.headers. An empty or missing array shows the card's empty view.
     */
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = arrayListOf()
    /**
     * Year-by-year response. The table adapter, the stat graph's x labels, and the share, info and
     * video handlers read it.
     */
    var yearByYearStatsModel: YearByYearStatsModel? = null

    /**
     * setData empties this adapter and clears the stats grid's recycled views before dropping the
     * reference.
     */
    var insightsAdapter: InsightsAdapter? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null
    @JvmField
    var opponentTeamId: String? = null
    @JvmField
    var otherFilterIds: String? = null
    @JvmField
    var groundId: String? = null
    @JvmField
    var pitchTypeIds: String? = null

    /**
     * Innings labels for the innings spinners. Their order fixes the spinner positions that the
     * filter methods map to all, one, two, three and four. setTotalInningsFilterList rebuilds it
     * after each current form response.
     */
    @JvmField
    var totalInningsFilterList: MutableList<String> = ArrayList()
    /**
     * Batter labels. Positions 1 and 2 are the ones the batting hand filters map to lhb and rhb,
     * and that getBattingHand turns into LHB and RHB.
     */
    @JvmField
    var batterTypeFilterList: MutableList<String> = ArrayList()

    // endregion

    var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt? = null
    var isShareOrSave: Boolean? = false
    /**
     * The view getShareBitmap draws. Every share path sets it before calling shareView. Reading it
     * while unset throws, and getShareBitmap's catch turns that into a null image.
     */
    internal lateinit var shareView: View

    /**
     * Innings the wagon wheel is limited to. 0 means every innings; a positive value keeps only
     * items whose inning equals it. setData resets it to 0.
     */
    var selectedFilterWagonInning: Int = 0
    /**
     * All, LHB or RHB from getBattingHand, compared case-insensitively with the text of each wagon
     * wheel item's battingHand.
     */
    var selectedFilterWagonWheelBattingHand: String? = "All"

    @JvmField
    var tournamentId: String? = null
    @JvmField
    var teamId: String? = null
    /**
     * Help icon that anchors the current tooltip, recorded by showToolTip when it is a
     * SquaredImageView. onTooltipShown turns it green; onTooltipHidden restores the gray icon and
     * clears this field.
     */
    var infoView: SquaredImageView? = null
    //Member
    var tfRegular: Typeface? = null
    /**
     * Text sent with the shared image. The card share handlers copy the card's share text here,
     * and addDeepLink appends the player link.
     */
    var shareText: String? = null
    /**
     * Card name sent to the share sheet and logged with the share event.
     */
    var shareContentType: String? = null

    /**
     * One bar entry list per stat, in the order setStatsYearByYearDataToChart lists them (wickets,
     * runs, 5 wickets and so on), so a graph spinner position indexes the matching list.
     */
    val statYearByYearChartDataList = ArrayList<ArrayList<BarEntry>>()

    /**
     * initControls sets this from the signed-in user, and setData overwrites it with the host's
     * value. Pro users get charts that start INVISIBLE and animate when scrolled to; non-pro users
     * get lock overlays on locked cards instead.
     */
    @JvmField
    var isUserPro = true

    /**
     * This is null whenever there is no view. Every response handler checks it before touching
     * views.
     */
    //Binding
    @JvmField
    var binding: FragmentBowlingInsightsBinding? = null

    /**
     * Inflates the binding without attaching it to the container. The root goes to the fragment
     * manager, and onDestroyView drops the binding again.
     */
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
        // A second call while the timer runs keeps the first start time, so the logged span covers
        // the whole visit.
        if (startTime == 0L) startTime = System.currentTimeMillis()
        Logger.d("timer---" + " Start")
    }

    fun resetTimer() {
        // With no start time there is nothing to log, but startTime is still cleared below.
        if (startTime > 0) {
            try {
                // Whole seconds by integer division. A start of 1,000 and a now of 4,999 give 3999
                // / 1000 = 3; a visit under one second gives 0, which is not logged.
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
        // Cleared on every call, so the next startTimer begins a new span.
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * initControls runs first because it loads tfRegular and sets isUserPro, and every chart init
     * below reads both, for axis fonts and for starting pro charts INVISIBLE. Listeners are bound
     * last, once the charts are configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBowlingStyleChart()
        initMatchWicketChart()
        initTypeORunsChart()
        binding?.run {
            // Both pie charts share one setup, and so do both generic bar charts. The bowling
            // position, wickets-in-innings and types-of-runs charts above have their own setups
            // with their own axis formatters.
            initPieChart(chartTypesOfWickets)
            initPieChart(chartExtras)
            initBarChart(chartPositionWiseWickets)
            initBarChart(chartStatsYearByYearGraph)
        }
        bindWidgetViewController()
    }

    /**
     * Sets up a non-zoomable bar chart with a bottom x axis, one left axis starting at 0, and no
     * legend. The !! throws on a null chart.
     */
    fun initBarChart(chart: BarChart?) {
        // disable description text
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false

        chart.setDrawBorders(false)

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false

        // A tap highlights the whole bar, so the WormMarkerView set later shows that bar's label.
        chart.setHighlightFullBarEnabled(true)

        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        val xAxis = chart.getXAxis()
        setXAxisProperty(xAxis)

        val leftAxis = chart.getAxisLeft()
        setYAxisProperty(leftAxis)
        chart.getAxisRight().setEnabled(false)

        chart.getLegend().setEnabled(false)
        chart.setExtraBottomOffset(5f)

        // Tag 1 lets isViewVisible reveal the chart once. Pro users start it INVISIBLE, so it
        // appears only when it is scrolled fully into view.
        chart.setTag(1)
        if (isUserPro) chart.visibility = View.INVISIBLE
        // Styles the no-data text shown until data is set.
        setNoChartMassage(chart)
    }

    // endregion


// The fragment serves as the insights filter target, the tooltip callback and the single click
// handler for every pro-unlock button. Most handlers cast the host activity to
// PlayerInsighsActivity, so the fragment has to live inside that activity.


    fun bindWidgetViewController() {
        // Two binding blocks wire the cards. When a view gets a second click or check listener
        // further down, Android keeps only the last one set, so the later handler is the one that
        // runs. This holds for ivShareStat, radioGroupBowlingPosition, the wagon wheel share, info
        // and video icons, the year-by-year share, info and switch icons, the performance share,
        // info and video icons, the shot analysis info, video and share icons,
        // radioGroupShotAnalysis and tvShowMore.
        binding?.run {
            // Retry on the empty view requests the current form again. That request also rebuilds
            // the filter spinners, whatever its outcome.
            viewEmpty.btnAction.setOnClickListener {
                getBowlingCurrentForm()
            }
            // A tap on a last-match row opens that match's scorecard in a bottom sheet. The
            // adapter's item at that position is passed, or null when no current form adapter
            // exists yet.
            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val scoreCardBottomSheet = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesAdapter?.data?.get(
                            position
                        )
                    )
                    scoreCardBottomSheet.show(
                        childFragmentManager,
                        scoreCardBottomSheet.tag
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only the economy child view reacts, with a fixed tooltip that hides after
                    // two seconds.
                    when (view.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }

            })
            // Opens the full current form list with the player's name and the host's filter value
            // and count, so the list uses the same filters. The cast throws ClassCastException
            // unless the host is PlayerInsighsActivity.
            tvCurrentFormViewAll.setOnClickListener {
                val intentCurrentForm = Intent(activity, CurrentFormViewAllActivity::class.java)
                intentCurrentForm.putExtra(
                    "activity_title",
                    (activity as PlayerInsighsActivity).playerInsights?.name
                )
                intentCurrentForm.putExtra(
                    "extra_type",
                    CurrentFormType.BOWLING_INSIGHTS
                )
                intentCurrentForm.putExtra("Conntent Id", playerId)
                intentCurrentForm.putExtra(
                    "extra_filter_value",
                    (activity as PlayerInsighsActivity).filterValue
                )
                intentCurrentForm.putExtra(
                    "extra_filter_count",
                    (activity as PlayerInsighsActivity).filterCount
                )

                startActivity(intentCurrentForm)
            }

            // When scrolling stops, the first visible card title is logged. At the bottom
            // (canScrollVertically(1) is false) the swipe hint hides; anywhere else it shows and
            // the reports label hides.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                handleScrollStateChange(this@BowlingInsightsFragment, this, isScrolling)
                if (!isScrolling) {
                    if (!nestedScrollView.canScrollVertically(1)) {
                        llSwipeToNext.visibility = View.GONE
                    } else {
                        tvCurrentFormReports.visibility = View.GONE
                        llSwipeToNext.visibility = View.VISIBLE
                    }
                }
            }
            // Runs on every scroll change, so loadVisibleCardsData reveals and requests cards as
            // they come into view. The scroll-to-top button shows from a scrollY of 20 px. Both
            // layout-direction branches read the same scrollY, so the threshold is the same either
            // way.
            nestedScrollView.viewTreeObserver
                .addOnScrollChangedListener {
                    loadVisibleCardsData(this@BowlingInsightsFragment, this)
                    val scrollBarLeft: Int = nestedScrollView.getScrollY()
                    val scrollBarRight: Int = nestedScrollView.getScrollY()
                    if (ViewCompat.getLayoutDirection(nestedScrollView) == View.LAYOUT_DIRECTION_LTR) {
                        if (scrollBarLeft >= 20)
                            btnScrollToTop.visibility = View.VISIBLE
                        else
                            btnScrollToTop.visibility = View.GONE
                    } else {
                        if (scrollBarRight >= 20)
                            btnScrollToTop.visibility = View.VISIBLE
                        else
                            btnScrollToTop.visibility = View.GONE
                    }
                }

            // Share link path: the base, Player, then the match type and entity id when the host
            // filter is tournament or team, otherwise AppConstants.ALL, then the player id, the
            // card key, 0 and mFromInsights. For filter team, entity 42 and player 7, the part
            // after the base is Player/team/42/7/Current_Form/0/1.
            ivShareCurrentForm.setOnClickListener {
                onGenerateReportImage(
                    cardCurrentForm,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Current_Form/0/${mFromInsights}",
                    getString(R.string.text_current_form_insight),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )

            }

            // These info and video icons show fixed resource text for one second.
            ivInfoCurrentForm.setOnClickListener { showToolTip(view = ivInfoCurrentForm, msg = getString(R.string.info_current_form), autoHideDuration = 1000L) }
            ivVideoCurrentForm.setOnClickListener { showToolTip(view = ivVideoCurrentForm, msg = getString(R.string.video_current_form), autoHideDuration = 1000L) }

            ivVideoBowlingPosition.setOnClickListener {
                showToolTip(
                    view = ivVideoBowlingPosition,
                    msg = getString(R.string.video_bowling_position),
                    autoHideDuration = 1000L
                )
            }

            ivVideoPositionWiseWickets.setOnClickListener {
                showToolTip(
                    view = ivVideoPositionWiseWickets,
                    msg = getString(R.string.video_position_wise_wickets),
                    autoHideDuration = 1000L
                )
            }
            ivVideoWicketsInInnings.setOnClickListener {
                showToolTip(
                    view = ivVideoWicketsInInnings,
                    msg = getString(R.string.video_wickets_in_innings),
                    autoHideDuration = 1000L
                )
            }
            ivVideoTypeOfRuns.setOnClickListener {
                showToolTip(
                    view = ivVideoTypeOfRuns,
                    msg = getString(R.string.video_type_of_runs),
                    autoHideDuration = 1000L
                )
            }
            ivVideoExtras.setOnClickListener {
                showToolTip(
                    view = ivVideoExtras,
                    msg = getString(R.string.video_extras),
                    autoHideDuration = 1000L
                )
            }
            ivVideoStatsYearByYear.setOnClickListener {
                showToolTip(
                    view = ivVideoStatsYearByYear,
                    msg = getString(R.string.video_stats_year_by_year),
                    autoHideDuration = 1000L
                )
            }
            ivVideoStat.setOnClickListener {
                showToolTip(
                    view = ivVideoStat,
                    msg = getString(R.string.video_stats),
                    autoHideDuration = 1000L
                )
            }

            ivShareBowlingPosition.setOnClickListener {
                onGenerateReportImage(
                    cardBowlingPosition,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Bowling_position/0/${mFromInsights}",
                    getString(R.string.text_avg_bowling_position),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }
            ivInfoBowlingPosition.setOnClickListener { showToolTip(view = ivInfoBowlingPosition, msg = getString(R.string.info_bowling_position), autoHideDuration = 1000L) }
            ivShareTypesOfWickets.setOnClickListener {
                onGenerateReportImage(
                    cardTypesOfWickets,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Types_of_wicket/0/${mFromInsights}",
                    getString(R.string.text_types_of_wickets),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }
            ivInfoTypesOfWickets.setOnClickListener {
                showToolTip(
                    view = ivInfoTypesOfWickets,
                    msg = getString(R.string.info_types_of_wicket),
                    autoHideDuration = 1000L
                )
            }
            ivVideoTypesOfWickets.setOnClickListener {
                showToolTip(
                    view = ivVideoTypesOfWickets,
                    msg = getString(R.string.video_types_of_wickets),
                    autoHideDuration = 1000L
                )
            }

            ivShareTypeOfRuns.setOnClickListener {
                onGenerateReportImage(
                    cardTypeOfRuns,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Top_shot_pitch_length/0/${mFromInsights}",
                    getString(R.string.text_type_of_runs),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }
            ivInfoTypeOfRuns.setOnClickListener {
                showToolTip(
                    view = ivInfoTypeOfRuns,
                    msg = getString(R.string.info_type_of_runs),
                    autoHideDuration = 1000L
                )
            }

            ivShareExtras.setOnClickListener {
                onGenerateReportImage(
                    cardExtras,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Extras/0/${mFromInsights}",
                    getString(R.string.text_insights_extras),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoExtras.setOnClickListener {
                showToolTip(
                    view = ivInfoExtras,
                    msg = getString(R.string.info_bowling_extras),
                    autoHideDuration = 1000L
                )
            }

            ivShareWicketsInInnings.setOnClickListener {
                onGenerateReportImage(
                    cardWicketsInInnings,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Wickets_in_innings/0/${mFromInsights}",
                    getString(R.string.text_wickets_in_innings),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoWicketsInInnings.setOnClickListener {
                showToolTip(
                    view = ivInfoWicketsInInnings,
                    msg = getString(R.string.info_wickets_innings),
                    autoHideDuration = 1000L
                )
            }

            ivSharePositionWiseWickets.setOnClickListener {
                onGenerateReportImage(
                    cardPositionWiseWickets,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Position_wise_wickets/0/${mFromInsights}",
                    getString(R.string.text_position_wise_wickets),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoPositionWiseWickets.setOnClickListener {
                showToolTip(
                    view = ivInfoPositionWiseWickets,
                    msg = getString(R.string.info_position_wise_wicket),
                    autoHideDuration = 1000L
                )
            }

            ivShareStat.setOnClickListener {
                onGenerateReportImage(
                    cardStats,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/stats/0/${mFromInsights}",
                    getString(R.string.text_stats),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            // Matches the checked button's label text, and all three branches end in
            // filterBowlingPosition. A later listener on this group replaces this one.
            radioGroupBowlingPosition.setOnCheckedChangeListener { group, checkedId ->
                val radio: RadioButton = group.findViewById(checkedId)
                when (radio.text) {
                    "Inline" -> {
                        onInlineSelected()
                    }
                    "Side On" -> {
                        onSideOnSelected()
                    }
                    "Front On" -> {
                        onFrontOnSelected()
                    }
                }
            }

            // With withProLock false, the wheel is shared even while its lock overlay shows.
            ivShareWagonWheel.setOnClickListener {
                generateWagonWheelBitmap(
                    screenShotView = rawWagonWheel.ivGround,
                    screenShotText = "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/wagonwheel/0/${mFromInsights}",
                    getString(R.string.insight_wagon_wheel),
                    view = it,
                    withProLock = false
                )
            }

            ivInfoWagonWheel.setOnClickListener {
                showToolTip(
                    view = ivInfoWagonWheel,
                    msg = getString(R.string.info_wagon_wheel),
                    autoHideDuration = 1000L
                )
            }
            ivVideoWagonWheel.setOnClickListener {
                showToolTip(
                    view = ivVideoWagonWheel,
                    msg = getString(R.string.video_wagon_wheel),
                    autoHideDuration = 1000L
                )
            }

            ivShareStatsYearByYear.setOnClickListener {
                onGenerateReportImage(
                    cardStatsYearByYear,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Past_stats/0/${mFromInsights}",
                    getString(R.string.insight_stats_year_by_year),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoStatsYearByYear.setOnClickListener {
                showToolTip(
                    view = ivInfoStatsYearByYear,
                    msg = getString(R.string.info_stat_year_by_year),
                    autoHideDuration = 1000L
                )
            }

            // The unlock button of every lock overlay goes to onClick, whose lnrUnlockPro branch
            // opens the pro plan screen.
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewBowlingPositionLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypesOfWicketsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewWicketsInInningsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)

            ivInfoPerformanceByMatchInning.setOnClickListener {
                showToolTip(
                    view = ivInfoPerformanceByMatchInning,
                    msg = getString(R.string.info_performance_by_match_inning),
                    autoHideDuration = 1000L
                )
            }

            ivVideoPerformanceByMatchInning.setOnClickListener {
                showToolTip(
                    view = ivVideoPerformanceByMatchInning,
                    msg = getString(R.string.video_performance_by_match_inning),
                    autoHideDuration = 1000L
                )
            }

            ivSharePerformanceByMatchInning.setOnClickListener {
                onGenerateReportImage(
                    cardPerformanceByMatchInning,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Past_inning/0/${mFromInsights}",
                    getString(R.string.insight_performance_by_mach_inning),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }



            // An innings change redraws from bowlingPositionData without a request.
            spinnerBowlingPositionInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterBowlingPosition()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            spinnerBowlingPositionMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // Same order as the wagon wheel: reset overs to entry 0, then apply the
                        // filter for the new match type.
                        spinnerBowlingPositionOvers.setSelection(0)
                        onBowlingPositionFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            // An overs change requests bowling position data again, subject to its 1500 ms guard.
            spinnerBowlingPositionOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onBowlingPositionFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            // Redraws the pie from typesOfWicketData for the chosen batter type, with no request.
            spinnerTypesOfWicketsBattingHand.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterTypeOfWickets()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            // A pitch type change requests the performance-by-innings table again.
            spinnerPerformanceByMatchInningPitchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            spinnerPerformanceByMatchInningMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The filter is applied before overs goes back to 0, so this request still
                        // carries the old overs choice. If overs was not already at 0, its
                        // listener then sends another request with no overs filter.
                        onPerformanceByInningFilterApplied()
                        spinnerPerformanceByMatchInningOvers.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            spinnerPerformanceByMatchInningOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            // Position-wise wickets, wickets in innings and types of runs redraw from their cached
            // models, with no request.
            spinnerPositionWiseWicketsInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterPositionWiseWickets()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerWicketsInInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterWicketsInInnings()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            // Uses the batter list positions (all, left, right), not the innings positions of the
            // spinners above.
            spinnerTypeOfRunsInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterTypeOfRunsInnings()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            // Batting hand redraws the wheel directly and ball type refetches it; both listen only
            // once the wheel has its data (setWagonWheelPlayerData). Match type and overs go
            // through onWagonWheelFilterApplied as well.
            spinnerWagonBattingHand.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The position is passed as text: 1 gives LHB, 2 gives RHB, and 0 or any
                        // other value gives All.
                        selectedFilterWagonWheelBattingHand =
                            getBattingHand(spinnerWagonBattingHand.selectedItemPosition.toString())
                        // Redraws the wheel from the cached data with the current filters.
                        setWagonWheelData(-1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerWagonMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The match type changes which overs apply, so the overs filter goes back
                        // to its first entry before the new filter is applied. Spinner only reports
                        // a selection when the position actually changes, so the overs listener
                        // runs the filter a second time only if overs was not already at 0.
                        spinnerWagonOvers.setSelection(0)
                        onWagonWheelFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerWagonOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onWagonWheelFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            // Redraws the extras pie from extrasData for the chosen batter type.
            spinnerExtrasBattingHand.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterExtras()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerStatsYearByYearGraph.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // getOrNull skips positions with no entry list. The minimum visible range
                        // is the entry count capped at 10.5: 4 years give 4.0 and 15 years give
                        // 10.5, so short histories fill the width.
                        statYearByYearChartDataList.getOrNull(position)?.let { entries ->
                            setBarDataSet(
                                entries,
                                ContextCompat.getColor(requireActivity(), R.color.color_2),
                                chartStatsYearByYearGraph,
                                entries.size.toFloat().coerceAtMost(10.5f)
                            )
                        }
                        // Positions 0 and 1 also switch which chart and marker views show and set
                        // the max-Y label. Other positions leave those views as they are.
                        if (position == 0) {
                            binding?.chartBowlingStatsYearByYear?.visibility = View.VISIBLE
                            binding?.chartBowlingStatsYearByYearBar?.visibility = View.GONE
                            binding?.markerViewBowlingStatsYearYear?.visibility = View.VISIBLE
                            binding?.markerViewBowlingStatsYearYearBar?.visibility = View.GONE
                            binding?.tvStatsYearByYearGraphMaxY?.text = "180"
                        } else if (position == 1) {
                            binding?.chartBowlingStatsYearByYear?.visibility = View.GONE
                            binding?.chartBowlingStatsYearByYearBar?.visibility = View.VISIBLE
                            binding?.markerViewBowlingStatsYearYear?.visibility = View.GONE
                            binding?.markerViewBowlingStatsYearYearBar?.visibility = View.VISIBLE
                            binding?.tvStatsYearByYearGraphMaxY?.text = "400"
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }

            // The toggle listener in the second block replaces this one.
            ivSwitchViewStatsYearByYear.setOnClickListener {
                spinnerStatsYearByYearGraph.visibility = View.VISIBLE
            }

            ivInfoShotAnalysis.setOnClickListener {
                showToolTip(
                    view = ivInfoShotAnalysis,
                    msg = getString(R.string.info_shot_analysis),
                    autoHideDuration = 1000L
                )
            }

            ivVideoShotAnalysis.setOnClickListener {
                showToolTip(
                    view = ivVideoShotAnalysis,
                    msg = getString(R.string.video_shot_analysis),
                    autoHideDuration = 1000L
                )
            }

            ivShareShotAnalysis.setOnClickListener {
                onGenerateReportImage(
                    cardShotAnalysis,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/wagonwheel/0/${mFromInsights}",
                    getString(R.string.text_shot_analysis),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            // A checked runs radio gives mode 1, percentage gives 2, and anything else gives 0,
            // which setShotAnalysisChart also draws as runs. A later listener on this group
            // replaces this one.
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == binding?.radioBtnShotAnalysisRuns?.id) {
                    setShotAnalysisChart(1)
                } else if (checkedId == binding?.radioBtnShotAnalysisPct?.id) setShotAnalysisChart(
                    2
                )
                else setShotAnalysisChart(0)
            }

            // Flips the label and the arrow icon. A later listener on tvShowMore replaces this
            // one.
            tvShowMore.setOnClickListener {
                val isShowMore = tvShowMore.text == context?.resources?.getString(R.string.show_more)

                if (isShowMore) {
                    tvShowMore.text = context?.resources?.getString(R.string.show_less)

                    val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_up)
                    context?.resources?.getColor(R.color.colorPrimary)?.let {
                        drawable?.setTint(it)
                    }
                    tvShowMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    tvShowMore.text = context?.resources?.getString(R.string.show_more)

                    val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_down)
                    context?.resources?.getColor(R.color.colorPrimary)?.let {
                        drawable?.setTint(it)
                    }
                    binding?.tvShowMore?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
            }


        }

        // Bind click and check listeners of the insights cards
        binding?.run {
        // A locked card opens the pro screen instead of sharing. Otherwise the info, share and
        // video icons are hidden so the capture leaves them out, and the stats card becomes
        // shareView. shareBitmap shows the icons again after opening the sheet.
        ivShareStat.setOnClickListener {
            if (viewStatsLock.root.visibility == View.VISIBLE) {
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false

                setShareViewVisibility(isShow = false)
                    shareView = cardStats
                shareText = overAllStatsData?.graphConfig?.shareText
                addDeepLink()
                shareView()
            }
        }

        // Any check change redraws from cached data. filterBowlingPosition reads which radio is
        // checked to choose over-wise or slot-wise data.
        radioGroupBowlingPosition.setOnCheckedChangeListener { _, _ ->
          filterBowlingPosition()
        }
        // Captures only the ground view, not the whole card, and uses the wheel's share text plus
        // the deep link.
        ivShareWagonWheel.setOnClickListener {
            if (viewWagonWheelLock.root.visibility == View.VISIBLE) {
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                    shareView = rawWagonWheel.ivGround
                shareText = wagonWheelData?.graphConfig?.shareText
                addDeepLink()
                shareView()
            }
        }
        // Shows the server's help text for the wheel. A null text shows nothing because
        // showToolTip returns early, but the info action is still logged.
        ivInfoWagonWheel.setOnClickListener {
            showToolTip(ivInfoWagonWheel, wagonWheelData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvWagonWheel, "info")
        }
        // Does nothing without a help video id. Otherwise it plays the video from second 0 and
        // logs a video action.
        ivVideoWagonWheel.setOnClickListener {
            if (!Utils.isEmptyString(wagonWheelData?.graphConfig?.helpVideo)) {
                startActivity(
                    Intent(
                        activity,
                        VideoYouTubePlayerActivity::class.java
                    ).apply {
                        putExtra(
                            "extra_video_id",
                            wagonWheelData?.graphConfig?.helpVideo
                        )
                        putExtra("video_seek_seconds", 0)
                    })
                insightsCardActionEvent(tvWagonWheel, "video")
            }
        }

        // Also stores the card name as shareContentType for the share sheet and the share event.
        ivShareStatsYearByYear.setOnClickListener {
            if (viewStatsYearByYearLock.root.visibility == View.VISIBLE){
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                shareView = cardStatsYearByYear
                shareText = yearByYearStatsModel?.graphConfig?.shareText
                shareContentType = yearByYearStatsModel?.graphConfig?.name
                addDeepLink()
                shareView()
            }
        }

        ivInfoStatsYearByYear.setOnClickListener {
            showToolTip(ivInfoStatsYearByYear, yearByYearStatsModel?.graphConfig?.helpText ?: "", 0)
            insightsCardActionEvent(tvStatsYearByYear,"info")
        }

        // Reads performanceByMatchInningsGraphConfig, which the performance response fills from
        // graph_config alone.
        ivSharePerformanceByMatchInning.setOnClickListener {
            if (viewPerformanceByMatchInningLock.root.visibility == View.VISIBLE){
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                shareView = cardPerformanceByMatchInning
                shareText = performanceByMatchInningsGraphConfig?.shareText
                shareContentType = performanceByMatchInningsGraphConfig?.name
                addDeepLink()
                shareView()
            }
        }
        ivInfoPerformanceByMatchInning.setOnClickListener {
            showToolTip(ivInfoPerformanceByMatchInning, performanceByMatchInningsGraphConfig?.helpText ?: "", 0)
            insightsCardActionEvent(tvPerformanceByMatchInning, "info")
        }
        ivVideoPerformanceByMatchInning.setOnClickListener {
            if (!Utils.isEmptyString(performanceByMatchInningsGraphConfig?.helpVideo)) {
                startActivity(
                    Intent(
                        activity,
                        VideoYouTubePlayerActivity::class.java
                    ).apply {
                        putExtra(
                            "extra_video_id",
                            performanceByMatchInningsGraphConfig?.helpVideo
                        )
                        putExtra("video_seek_seconds", 0)
                    })
                insightsCardActionEvent(tvPerformanceByMatchInning, "video")
            }
        }
        // Toggles between the table (hsv) and the graph. The icon shows the view a tap switches
        // to, and the swipe animation shows only with the table.
        ivSwitchViewStatsYearByYear.setOnClickListener {
            if (hsvStatsYearByYear.visibility == View.VISIBLE) {
                lnrStatsYearByYearGraph.visibility = View.VISIBLE
                hsvStatsYearByYear.visibility = View.GONE
                animationViewStatsYearByYear.visibility = View.GONE
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_list_view)
            } else {
                lnrStatsYearByYearGraph.visibility = View.GONE
                hsvStatsYearByYear.visibility = View.VISIBLE
                animationViewStatsYearByYear.visibility = View.VISIBLE
                ivSwitchViewStatsYearByYear.setImageResource(R.drawable.ic_insights_gray)
            }
        }

        ivInfoShotAnalysis.setOnClickListener {
            showToolTip(ivInfoShotAnalysis, shotAnalysisData?.graphConfig?.helpText, 0)
            insightsCardActionEvent(tvShotAnalysis, "info")
        }
        ivVideoShotAnalysis.setOnClickListener {
        if (!Utils.isEmptyString(shotAnalysisData?.graphConfig?.helpVideo)) {
            startActivity(
                Intent(
                    activity,
                    VideoYouTubePlayerActivity::class.java
                ).apply {
                    putExtra(
                        "extra_video_id",
                        shotAnalysisData?.graphConfig?.helpVideo
                    )
                        putExtra("video_seek_seconds", 0)
                    })
                insightsCardActionEvent(tvShotAnalysis, "video")
            }
        }

        ivShareShotAnalysis.setOnClickListener {
            if (viewShotAnalysisLock.root.visibility == View.VISIBLE){
                openBottomSheetForBecomePro()
            } else {
                isShareOrSave=false
                setShareViewVisibility(isShow = false)
                shareView = cardShotAnalysis
                shareText = shotAnalysisData?.graphConfig?.shareText
                shareContentType = shotAnalysisData?.graphConfig?.name
                addDeepLink()
                shareView()
            }
        }
        // Matches radio ids rather than labels. A checked id other than these two leaves the list
        // as it is.
        radioGroupShotAnalysis.setOnCheckedChangeListener { radioGroup, _ ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.radioShotAnalysisRuns -> setShotsData(shotAnalysisData?.shotRunsGraphData)
                R.id.radioShotAnalysisOuts -> setShotsData(shotAnalysisData?.shotOutsGraphData)
            }
        }

        // Show more expands the extra shots list. Show less collapses it and scrolls back to the
        // shot analysis card over 700 ms.
        tvShowMore.setOnClickListener {
            if (tvShowMore.text == getString(R.string.show_more)) {
                tvShowMore.text = getString(R.string.show_less)
                Utils.expand(rvShotAnalysisMore)
            } else {
                tvShowMore.text = getString(R.string.show_more)
                Utils.collapse(rvShotAnalysisMore)
                scrollView(cardShotAnalysis, 700)
            }
        }

        }
    }





    /**
     * Helpers that take the fragment and the binding as arguments and reach the fragment's members
     * through them.
     */
    companion object {
        // Once scrolling stops, logs a load event for the first insight card title that is visible.
        private fun handleScrollStateChange(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, isScrolling: Boolean) {
            // Only the first visible title in card order is logged, so one stop logs one card even
            // when several are on screen.
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                if (fragment.isVisible(binding.tvCurrentForm))
                    fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                else if (fragment.isVisible(binding.tvBowlingPosition))
                    fragment.insightsCardLoadEvent(binding.tvBowlingPosition)
                else if (fragment.isVisible(binding.tvTypesOfWickets))
                    fragment.insightsCardLoadEvent(binding.tvTypesOfWickets)
                else if (fragment.isVisible(binding.tvShotAnalysis))
                    fragment.insightsCardLoadEvent(binding.tvShotAnalysis)
                else if (fragment.isVisible(binding.tvPerformanceByMatchInning))
                    fragment.insightsCardLoadEvent(binding.tvPerformanceByMatchInning)
                else if (fragment.isVisible(binding.tvPositionWiseWickets))
                    fragment.insightsCardLoadEvent(binding.tvPositionWiseWickets)
                else if (fragment.isVisible(binding.tvWicketsInInnings))
                    fragment.insightsCardLoadEvent(binding.tvWicketsInInnings)
                else if (fragment.isVisible(binding.tvTypeOfRuns))
                    fragment.insightsCardLoadEvent(binding.tvTypeOfRuns)
                else if (fragment.isVisible(binding.tvWagonWheel))
                    fragment.insightsCardLoadEvent(binding.tvWagonWheel)
                else if (fragment.isVisible(binding.tvExtras))
                    fragment.insightsCardLoadEvent(binding.tvExtras)
                else if (fragment.isVisible(binding.tvStatsYearByYear))
                    fragment.insightsCardLoadEvent(binding.tvStatsYearByYear)
                else if (fragment.isVisible(binding.tvStats))
                    fragment.insightsCardLoadEvent(binding.tvStats)
            }
        }

        // Loads data for the visible cards and animates the visible charts for pro users.
        private fun loadVisibleCardsData(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding) {
            // Scroll events can arrive after detachment, and the requests need the activity, so
            // nothing is done then.
            if (!fragment.isAdded) {
                return
            }
            val rect = Rect()
            binding.nestedScrollView.getHitRect(rect)
            // isViewVisible is true only the first time a tagged view is fully shown, so each
            // request here is made once per setData. Charts animate on the same first reveal, and
            // only for pro users.
            if (fragment.isViewVisible(binding.tvBowlingPosition))
                fragment.getBowlingPositionData(fragment.matchInning, fragment.overs)
            if (fragment.isViewVisible(binding.chartOverCount) && fragment.isUserPro)
                binding.chartOverCount.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.chartTotalRuns) && fragment.isUserPro)
                binding.chartTotalRuns.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.chartTotalWickets) && fragment.isUserPro)
                binding.chartTotalWickets.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.tvTypesOfWickets))
                fragment.getBowlingTypesOfWicketsData()
            if (fragment.isViewVisible(binding.chartTypesOfWickets) && fragment.isUserPro)
                binding.chartTypesOfWickets.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.tvShotAnalysis))
                fragment.getBowlingShotsInsightsData()
            // Uses the fragment's own pitch, match and overs values, not the card's spinner
            // choices.
            if (fragment.isViewVisible(binding.lnrPerformanceByMatchInning))
                fragment.getPlayerPerformanceByMatchInningBatting(fragment.pitchTypeIds, fragment.matchInning, fragment.overs)
            if (fragment.isViewVisible(binding.lnrPositionWiseWickets))
                fragment.getBattingPositionWiseWicketsData()
            if (fragment.isViewVisible(binding.chartPositionWiseWickets) && fragment.isUserPro)
                binding.chartPositionWiseWickets.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.lnrWicketsInInnings))
                fragment.getBowlingWicketsInningsData()
            if (fragment.isViewVisible(binding.chartWicketsInInnings) && fragment.isUserPro)
                binding.chartWicketsInInnings.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.lnrTypeOfRuns))
                fragment.getBowlerTypesOfRunsGivenData()
            if (fragment.isViewVisible(binding.chartTypeOfRuns) && fragment.isUserPro)
                binding.chartTypeOfRuns.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.rawWagonWheel.root))
                fragment.getBowlingWagonWheelData(fragment.ballType, fragment.matchInning, fragment.overs)
            if (fragment.isViewVisible(binding.lnrExtras))
                fragment.getBowlingExtrasData()
            if (fragment.isViewVisible(binding.chartExtras) && fragment.isUserPro)
                binding.chartExtras.animateXY(2000, 2000)
            if (fragment.isViewVisible(binding.lnrStatsYearByYear))
                fragment.getPlayerStatsYearByYearBatting()
            if (fragment.isViewVisible(binding.lnrStats))
                fragment.getBowlingOverAllStats()
        }

        /**
         * Current form share: opens the pro screen when the card is locked; otherwise it shares
         * the current form card with its share text, its name and the deep link.
         */
        private fun onShareClick(binding: FragmentBowlingInsightsBinding, fragment: BowlingInsightsFragment, it: View) {
            if (binding.viewCurrentFormLock.root.visibility == View.VISIBLE) {
                fragment.openBottomSheetForBecomePro()
                return
            }
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardCurrentForm
            fragment.shareText = fragment.currentFormData?.graphConfig?.shareText
            fragment.shareContentType = fragment.currentFormData?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Shows the current form help text from the server as a tooltip, then logs an info action.
         */
        private fun onInfoClick(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, it: View) {
            fragment.showToolTip(binding.ivInfoCurrentForm, fragment.currentFormData?.graphConfig?.helpText, 0L)
            fragment.insightsCardActionEvent(binding.tvCurrentForm, "info")
        }

        /**
         * Plays the current form help video when its config names one, then logs a video action.
         */
        private fun onHelpVideoClick(fragment: BowlingInsightsFragment, binding: FragmentBowlingInsightsBinding, it: View) {
            if (!Utils.isEmptyString(fragment.currentFormData?.graphConfig?.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.currentFormData?.graphConfig?.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvCurrentForm, "video")
            }
        }
    }


    /**
     * Fills the filter spinners from the host's lists and preselects the fragment's filters. Lists
     * with an all entry at 0 shift indices by one. With ball type ids 3 and 5 and a ballType of 5,
     * indexOfFirst gives 1, so position 2. An id not in the list gives -1 + 1 = 0, the all entry.
     * Several comma-separated ids give -1, which setSpinnerAdapter treats as no selection.
     */
    fun setFilters() {
        // The cast throws unless the host is PlayerInsighsActivity.
        val activity: PlayerInsighsActivity = activity as PlayerInsighsActivity
        var defaultPitch: Int? = 0
        var defaultBallType: Int? = 0
        var defaultMatchType: Int? = -1
        var defaultOvers: Int? = 0
        // Each name is lowercased and its first letter uppercased, so TENNIS BALL becomes Tennis
        // ball.
        var list = activity.ballTypes?.map {
            it.name.lowercase(Locale.ROOT).replaceFirstChar { firstChar -> firstChar.uppercase(Locale.ROOT) }
        }?.toMutableList()
        list?.add(0, getString(R.string.all_ball_types))
        // Index 0 is the "all" entry, so a matching filter id sits one position further down
        if (!ballType.isNullOrBlank()) {
            val arrayList = ballType!!.split(",")
            defaultBallType = if (arrayList.size > 1) {
                -1
            } else {
                activity.ballTypes?.indexOfFirst { it.id == this.ballType }?.plus(1)
            }
        }
        // The defaults above need no view. With no binding, no spinner is filled.
        val binding = binding ?: return
        val sp = binding.spinnerWagonBallType
        setSpinnerAdapter(sp, list, defaultBallType ?: 0)
        // Match types have no "all" entry, so the index is used as is
        if (!matchInning.isNullOrBlank()) {
            val arrayList = matchInning!!.split(",")
            // An id missing from matchTypes stays -1 here, which leaves the spinners unselected.
            // The filter methods then fall back to the fragment's matchInning.
            defaultMatchType = if (arrayList.size > 1) {
                -1
            } else {
                activity.matchTypes?.indexOfFirst { it.id == this.matchInning }
            }
        }
        // The same match type list fills the bowling position, performance and wagon wheel
        // spinners.
        list = activity.matchTypes?.map { it.name }?.toMutableList()
        var sp2 = binding.spinnerBowlingPositionMatchType
        setSpinnerAdapter(sp2, list, defaultMatchType ?: 0)
        sp2 = binding.spinnerPerformanceByMatchInningMatchType
        setSpinnerAdapter(sp2, list, defaultMatchType ?: 0)
        sp2 = binding.spinnerWagonMatchType
        setSpinnerAdapter(sp2, list, defaultMatchType ?: 0)

        // Overs follow the ball type rule, index plus one, because of the all entry added below.
        if (!overs.isNullOrBlank()) {
            val arrayList = overs!!.split(",")
            defaultOvers = if (arrayList.size > 1) {
                -1
            } else {
                activity.overs?.indexOfFirst { it.id == this.overs }?.plus(1)
            }
        }
        list = activity.overs?.map { it.name }?.toMutableList()
        list?.add(0, getString(R.string.all_over))
        sp2 = binding.spinnerBowlingPositionOvers
        setSpinnerAdapter(sp2, list, defaultOvers ?: 0)
        sp2 = binding.spinnerPerformanceByMatchInningOvers
        setSpinnerAdapter(sp2, list, defaultOvers ?: 0)
        sp2 = binding.spinnerWagonOvers
        setSpinnerAdapter(sp2, list, defaultOvers ?: 0)

        // Pitch types follow the same rule and fill only the performance spinner.
        if (!pitchTypeIds.isNullOrBlank()) {
            val arrayList = pitchTypeIds!!.split(",")
            defaultPitch = if (arrayList.size > 1) {
                -1
            } else {
                activity.pitchTypes?.indexOfFirst { it.id == this.pitchTypeIds }?.plus(1)
            }
        }

        list = activity.pitchTypes?.map {
            it.name.lowercase(Locale.ROOT).replaceFirstChar { firstChar -> firstChar.uppercase(Locale.ROOT) }
        }?.toMutableList()
        list?.add(0, getString(R.string.all_pitches))
        sp2 = binding.spinnerPerformanceByMatchInningPitchType
        setSpinnerAdapter(sp2, list, defaultPitch ?: 0)
    }

    /**
     * Plays the bowling position help video when its config names one, then logs a video action
     * under that card's title.
     */
    fun onBowlingPositionHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = bowlingPositionData?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvBowlingPosition, "video")
        }
    }

    /**
     * Same as the bowling position help, for the position-wise wickets card.
     */
    fun onPositionWiseWicketsHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = battingPositionWiseWickets?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvPositionWiseWickets, "video")
        }
    }

    /**
     * Same as the bowling position help, for the wickets-in-innings card.
     */
    fun onWicketsInInningsHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = wicketsInInningsData?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvWicketsInInnings, "video")
        }
    }

    /**
     * Same as the bowling position help, for the types-of-runs card.
     */
    fun onTypeOfRunsHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = typesOfRunsData?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvTypeOfRuns, "video")
        }
    }

    /**
     * Same as the bowling position help, for the extras card.
     */
    fun onExtrasHelpClick(
        selfFragment: BowlingInsightsFragment,
        binding: FragmentBowlingInsightsBinding,
        view: View?
    ) {
        val selfVideoUrl: String? = extrasData?.graphConfig?.helpVideo
        if (!Utils.isEmptyString(selfVideoUrl)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", selfVideoUrl)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            insightsCardActionEvent(binding.tvExtras, "video")
        }
    }


// Each card's handlers read only that card's model and its graphConfig. All models start null and
// every read uses safe calls, so a missing model yields null share text, help text or video id
// rather than a crash.

    private fun onYearByYearHelpClick(binding: FragmentBowlingInsightsBinding) {
        // Year-by-year help video, played from the start when the config names one.
        if (!Utils.isEmptyString(yearByYearStatsModel?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", yearByYearStatsModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvStatsYearByYear, "video")
        }
    }

    /**
     * Overall stats help video, played from the start when the config names one.
     */
    private fun onOverAllStatsHelpClick(binding: FragmentBowlingInsightsBinding) {
        if (!Utils.isEmptyString(overAllStatsData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", overAllStatsData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvStats, "video")
        }
    }

    /**
     * A locked card opens the pro screen. Otherwise the icons are hidden, the bowling position
     * card with its share text and name is stored, the deep link is appended, and the share sheet
     * opens.
     */
    private fun onBowlingPositionShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewBowlingPositionLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardBowlingPosition
            shareText = bowlingPositionData?.graphConfig?.shareText
            shareContentType = bowlingPositionData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    /**
     * The help text may be null; then no tooltip appears, but the info action is still logged.
     */
    private fun onBowlingPositionInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoBowlingPosition, bowlingPositionData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvBowlingPosition, "info")

    }

    /**
     * Same share flow for the types-of-wickets card.
     */
    private fun onTypesOfWicketsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewTypesOfWicketsLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardTypesOfWickets
            shareText = typesOfWicketData?.graphConfig?.shareText
            shareContentType = typesOfWicketData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onTypesOfWicketsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoTypesOfWickets, typesOfWicketData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvTypesOfWickets, "info")

    }

    private fun onTypesOfWicketsHelpClick(binding: FragmentBowlingInsightsBinding) {
        //open video
        if (!Utils.isEmptyString(typesOfWicketData?.graphConfig?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", typesOfWicketData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            insightsCardActionEvent(binding.tvTypesOfWickets, "video")
        }
    }

    /**
     * Same share flow for the types-of-runs card.
     */
    private fun onTypeOfRunsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewTypeOfRunsLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardTypeOfRuns
            shareText = typesOfRunsData?.graphConfig?.shareText
            shareContentType = typesOfRunsData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onTypeOfRunsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoTypeOfRuns, typesOfRunsData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvTypeOfRuns, "info")

    }

    /**
     * Same share flow for the extras card.
     */
    private fun onExtrasShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewExtrasLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardExtras
            shareText = extrasData?.graphConfig?.shareText
            shareContentType = extrasData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onExtrasInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoExtras, extrasData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvExtras, "info")
    }

    /**
     * Same share flow for the wickets-in-innings card.
     */
    private fun onWicketsInInningsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewWicketsInInningsLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardWicketsInInnings
            shareText = wicketsInInningsData?.graphConfig?.shareText
            shareContentType = wicketsInInningsData?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onWicketsInInningsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoWicketsInInnings, wicketsInInningsData?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvWicketsInInnings, "info")
    }

    /**
     * Same share flow for the position-wise wickets card.
     */
    private fun onPositionWiseWicketsShareClick(binding: FragmentBowlingInsightsBinding) {
        if (binding.viewPositionWiseWicketLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            isShareOrSave = false
            setShareViewVisibility(false)
            shareView = binding.cardPositionWiseWickets
            shareText = battingPositionWiseWickets?.graphConfig?.shareText
            shareContentType = battingPositionWiseWickets?.graphConfig?.name

            addDeepLink()
            shareView()
        }
    }

    private fun onPositionWiseWicketsInfoClick(binding: FragmentBowlingInsightsBinding) {
        showToolTip(binding.ivInfoPositionWiseWickets, battingPositionWiseWickets?.graphConfig?.helpText, 0)

        insightsCardActionEvent(binding.tvPositionWiseWickets, "info")
    }

// Receives filter changes from the host and handles tooltip and click callbacks for the cards.

    fun onBowlingPositionFilterApplied() {
        // Runs only while the bowling position data is shown, so spinner callbacks during setup,
        // before the first response, send nothing.
        if(binding!=null)
            with(binding!!){
                if(layBowlingPositionData.isVisible) {
                    var matchInning: String? = null
                    var overs: String? = null
                    // A negative position means no selection, so the fragment's own filter is
                    // used. Otherwise the position indexes matchTypes directly.
                    matchInning =
                        if (spinnerBowlingPositionMatchType.selectedItemPosition < 0)
                            this@BowlingInsightsFragment.matchInning
                        else (activity as PlayerInsighsActivity).matchTypes[spinnerBowlingPositionMatchType.selectedItemPosition]?.id

                    // Overs position 0 is the all entry, so null sends no overs filter. Position k
                    // maps to overs[k - 1], so position 2 sends the id of the host's second overs
                    // entry.
                    overs =
                        if (spinnerBowlingPositionOvers.selectedItemPosition < 0)
                            this@BowlingInsightsFragment.overs
                        else if (spinnerBowlingPositionOvers.selectedItemPosition == 0) {
                            null
                        } else {
                            (activity as PlayerInsighsActivity).overs[spinnerBowlingPositionOvers.selectedItemPosition - 1]?.id
                        }


                    // The request is still dropped if the last bowling position request went out
                    // less than 1500 ms ago.
                    getBowlingPositionData(matchInning, overs)
                }
            }
    }


    /**
     * Same mapping as the bowling position filter, plus the pitch type. It applies only while the
     * performance table is shown, and this request has no time guard.
     */
    fun onPerformanceByInningFilterApplied() {
        binding?.apply {
            if (lnrPerformanceByMatchInning.visibility == View.VISIBLE) {
                val matchInning = if (spinnerPerformanceByMatchInningMatchType.selectedItemPosition < 0) {
                    matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerPerformanceByMatchInningMatchType.selectedItemPosition]?.id
                }
                // Position 0 of the overs and pitch type spinners means no filter
                val overs = if (spinnerPerformanceByMatchInningOvers.selectedItemPosition < 0) {
                    overs
                } else {
                    if (spinnerPerformanceByMatchInningOvers.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).overs[spinnerPerformanceByMatchInningOvers.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }

                val pitchTYpe = if (spinnerPerformanceByMatchInningPitchType.selectedItemPosition < 0) {
                    pitchTypeIds
                } else {
                    if (spinnerPerformanceByMatchInningPitchType.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).pitchTypes[spinnerPerformanceByMatchInningPitchType.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }
                getPlayerPerformanceByMatchInningBatting(pitchTYpe, matchInning, overs)
                return
            }
        }
    }

    /**
     * Opens the plan chooser with the PLAYER_INSIGHTS_NUDGE tag and is_skip_screen set.
     */
    fun openBottomSheetForBecomePro() {
        startActivity(Intent(activity, ActivityChooseProPlan::class.java).putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE").putExtra("is_skip_screen", true))
    }

    // Covers a locked card with a blurred overlay for users without a pro plan
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?) {
        // Returns when detached, for pro users, and when the config marks the card unlocked
        // (isLocked 0). A null config or any other isLocked value shows the overlay: a blur of
        // bgView at radius 30, faded in. The lock text and the button text are rendered from HTML,
        // and each is hidden when empty.
        if (!isAdded) {
            return
        }
        if (!isUserPro) {
            if (graphConfig?.isLocked == 0) {
                return
            }

            val blurDrawable = BlurDrawable(bgView, 30)
            overlayView.root.background = blurDrawable
            Utils.animateVisible(overlayView.root)

            overlayView.tvLockMessage.visibility = if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            overlayView.tvLockAction.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

            overlayView.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText ?: "")
            overlayView.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText ?: "")
        }
    }

    /**
     * The id comparison ignores case. A null id or any other value gives All.
     */
    fun getBattingHand(battingHandId: String?): String {
        return if (battingHandId.equals("1", true)) {
            return "LHB"
        } else if (battingHandId.equals("2", true)) {
            "RHB"
        } else {
            "All"
        }
    }

    /**
     * Positions follow the batter list: 1 is left-handed, 2 is right-handed. 0, any other
     * position, or a missing binding falls back to all.
     */
    fun filterTypeOfWickets() {
        when (binding?.spinnerTypesOfWicketsBattingHand?.selectedItemPosition) {
            0 -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.all)
            }
            1 -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.lhb)

            }
            2 -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.rhb)
            }
            else -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.all)
            }
        }
    }

    fun filterExtras() {

        when (binding?.spinnerExtrasBattingHand?.selectedItemPosition) {
            0 -> {
                setExtraData(extrasData?.extrasGraphData?.all)
            }
            1 -> {
                setExtraData(extrasData?.extrasGraphData?.lhb)

            }
            2 -> {
                setExtraData(extrasData?.extrasGraphData?.rhb)
            }
            else -> {
                setExtraData(extrasData?.extrasGraphData?.all)

            }
        }
    }

    /**
     * Innings positions 1 to 4 pick that innings' list; 0 and any other position pick all.
     */
    fun filterPositionWiseWickets() {
        when (binding?.spinnerPositionWiseWicketsInnings?.selectedItemPosition) {
            0 -> {
                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.all)
            }
            1 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.one)
            }
            2 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.two)
            }
            3 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.three)
            }
            4 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.four)
            }
            else -> {
                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.all)
            }
        }
    }

    /**
     * Like the bowling position filter, with ball type added. Position 0 of the ball type and
     * overs spinners is their all entry and sends null. Runs only while the wheel is shown, and
     * getBowlingWagonWheelData drops a call made within 1500 ms of the last wheel request.
     */
    fun onWagonWheelFilterApplied() {
        binding?.apply {
            if (rawWagonWheel.root.visibility == View.VISIBLE) {
                val ballType = if (spinnerWagonBallType.selectedItemPosition < 0) {
                    ballType
                } else {
                    if (spinnerWagonBallType.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).ballTypes[spinnerWagonBallType.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }

                val matchInning = if (spinnerWagonMatchType.selectedItemPosition < 0) {
                    matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerWagonMatchType.selectedItemPosition]?.id

                }

                val overs = if (spinnerWagonOvers.selectedItemPosition < 0) {
                    overs
                } else {
                    if (spinnerWagonOvers.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).overs[spinnerWagonOvers.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }
                getBowlingWagonWheelData(ballType, matchInning, overs)
                return
            }
        }
    }

    fun filterWicketsInInnings() {
        when (binding?.spinnerWicketsInInnings?.selectedItemPosition) {
            0 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.all)
            }
            1 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.one)
            }
            2 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.two)
            }
            3 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.three)
            }
            4 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.four)
            }
            else -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.all)
            }
        }
    }

    fun filterTypeOfRunsInnings() {

        when (binding?.spinnerTypeOfRunsInnings?.selectedItemPosition) {
            0 -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.all)
            }
            1 -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.lhb)

            }
            2 -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.rhb)
            }
            else -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.all)

            }
        }
    }



    private var phoneNo = "5550100100"
    private var player: PlayerInsights? = null
    private var pref: PreferenceUtil? = null

    /**
     * Configs read by onClick's info and video branches. When one is null, the info tooltip uses
     * its fallback text and the video uses the given help video id.
     */
    private var allMatchDetailHeaderGraphConfig: GraphConfig? = null
    private var allMatchDetailStateListGraphConfig: GraphConfig? = null
    private var lastMatchesGraphConfig: GraphConfig? = null
    private var statsYearByYearGraphConfig: GraphConfig? = null
    private var positionGraphConfig: GraphConfig? = null
    private var typeOfDismissalGraphConfig: GraphConfig? = null
    private var typeOfRunsGraphConfig: GraphConfig? = null
    private var extrasGraphConfig: GraphConfig? = null
    private var topResultsGraphConfig: GraphConfig? = null
    private var performanceReportGraphConfig: GraphConfig? = null
    private var wicketsInInningGraphConfig: GraphConfig? = null
    private var positionWiseWicketsGraphConfig: GraphConfig? = null
    private var myStatsGraphConfig: GraphConfig? = null
    private var wagonWheelGraphConfig: GraphConfig? = null
    private var yearByYearGraphConfig: GraphConfig? = null


    /**
     * Appends to shareText a space, the deep_link_common text formatted with the player's link,
     * and #bowling; a null shareText counts as empty. The link ends in the player id and the
     * player's name with spaces turned into hyphens, so id 7 and name First Last end in
     * 7/First-Last.
     */
    fun addDeepLink() {
        shareText = (shareText ?: "") + " " + getString(
            R.string.deep_link_common, "https://insights.example/player-insight/" + playerId.toString() + "/" + activity
                .let { (it as PlayerInsighsActivity).playerInsights.name.replace(" ", "-") }
        ) + "#bowling"
    }


    /**
     * Picks a branch by view id. Info branches show the config's help text, or the fallback, for
     * 3.5 s; some also log an event. Video branches go through openPlayerHelpVideo. Share branches
     * hide the card icons, capture a view with generateShareImage, and show the icons again
     * whether or not the capture worked. shareText!! throws when no text was set.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivInfoInsightBowling -> {
                Utils.firebaseEventTracker(context, pref, "total_player_bowling")
                // The receiver string is the fallback used when the config has no help text.
                showToolTip(binding!!.ivInfoInsightBowling, "".getString(allMatchDetailHeaderGraphConfig), 3500)
            }

            R.id.ivWatchVideoInsightBowling -> {
                openPlayerHelpVideo(requireActivity(), pref!!, allMatchDetailHeaderGraphConfig, Constants.PLAYER_BOWLING_INSIGHT_ID)
            }

            R.id.ivShareInsightBowling -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.crInsightBowling, Constants.EVENT_TYPE_PLAYER_INSIGHT_BOWLING_BOWLING_INSIGHT, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(
                                it,
                                Constants.EVENT_TYPE_PLAYER_INSIGHT_BOWLING_BOWLING_INSIGHT,
                                shareText!!
                            )
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoCurrentForm -> {
                Utils.firebaseEventTracker(context, pref, "player_current_form")
                showToolTip(
                    binding!!.ivInfoCurrentForm,
                    "".getString(performanceByMatchInningsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoCurrentForm -> {
                openPlayerHelpVideo(requireActivity(), pref!!, performanceByMatchInningsGraphConfig, Constants.HELP_VIDEO_MATCH_BY_INNINGS)
            }

            R.id.ivShareCurrentForm -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.clCurrentForm, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(it, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING, shareText!!)
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            // This overload returns the resource string and ignores the receiver.
            R.id.ivInfoBowlingPosition -> {
                showToolTip(
                    binding!!.ivInfoBowlingPosition,
                    "".getString(R.string.msg_bowling_position_graph),
                    3500
                )
            }

            R.id.ivVideoBowlingPosition -> {
                openPlayerHelpVideo(requireActivity(), pref!!, yearByYearGraphConfig, Constants.HELP_VIDEO_BOWLING_POSITION)
            }


            R.id.ivShareBowlingPosition -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.cLNoteBowlingPosition, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(
                                it,
                                Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION,
                                shareText!!
                            )
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoTypesOfWickets -> {
                Utils.firebaseEventTracker(context, pref, "Fielders_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoTypesOfWickets,
                    "".getString(typeOfDismissalGraphConfig),
                    3500
                )
            }

            R.id.ivWatchVideoTypesOfWickets -> {
                openPlayerHelpVideo(requireActivity(), pref!!, typeOfDismissalGraphConfig, Constants.HELP_VIDEO_TYPES_OF_WICKETS)
            }

            R.id.ivShareTypesOfWickets -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLFielders,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_FIELDERS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_FIELDERS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoTypeOfRuns -> {
                showToolTip(
                    binding!!.ivInfoTypeOfRuns,
                    "".getString(typeOfRunsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoTypeOfRuns -> {
                openPlayerHelpVideo(requireActivity(), pref!!, typeOfRunsGraphConfig, Constants.HELP_VIDEO_TYPE_OF_RUNS)
            }

            R.id.ivShareTypeOfRuns -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLTypeOfRuns,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_TYPE_OF_RUNS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_TYPE_OF_RUNS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoExtras -> {
                Utils.firebaseEventTracker(context, pref, "Extras_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoExtras,
                    "".getString(extrasGraphConfig),
                    3500
                )
            }

            R.id.ivVideoExtras -> {
                openPlayerHelpVideo(requireActivity(), pref!!, extrasGraphConfig, Constants.HELP_VIDEO_EXTRAS)
            }

            R.id.ivShareExtras -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.cLExtras, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_EXTRAS, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(
                                it,
                                Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_EXTRAS,
                                shareText!!
                            )
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoWicketsInInnings -> {
                Utils.firebaseEventTracker(context, pref, "sharestat_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoWicketsInInnings,
                    "".getString(wicketsInInningGraphConfig),
                    3500
                )
            }

            R.id.ivVideoWicketsInInnings -> {
                openPlayerHelpVideo(requireActivity(), pref!!, wicketsInInningGraphConfig,  Constants.HELP_WICKETS_IN_INNINGS)
            }

            R.id.ivShareWicketsInInnings -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLWicketsInInnings,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_WICKETS_INNINGS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_WICKETS_INNINGS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoPositionWiseWickets -> {
                Utils.firebaseEventTracker(context, pref, "sharestat_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoPositionWiseWickets,
                    "".getString(positionWiseWicketsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoPositionWiseWickets -> {
                openPlayerHelpVideo(requireActivity(), pref!!, positionWiseWicketsGraphConfig, Constants.HELP_POSITION_WISE_WICKETS)
            }

            R.id.ivSharePositionWiseWickets -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLPositionWiseWickets,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION_WISE_WICKETS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION_WISE_WICKETS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoRuns -> {
                showToolTip(
                    binding!!.ivInfoRuns,
                    "".getString(myStatsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoRuns -> {
                openPlayerHelpVideo(requireActivity(), pref!!, myStatsGraphConfig, Constants.HELP_RUNS)
            }

            R.id.ivShareRuns -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLRuns,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_STATS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_STATS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivWatchVideoStat -> {
                openPlayerHelpVideo(requireActivity(), pref!!, myStatsGraphConfig, Constants.HELP_VIDEO_DISMISSALS)
            }
            R.id.ivShareStat -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding?.cLStats!!,
                    Constants.EVENT_TYPE_GRAPH_PLYER_BOWLING_INSIGHT_STATS_DISMISSAL,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLYER_BOWLING_INSIGHT_STATS_DISMISSAL,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoStatsYearByYear -> {
                showToolTip(
                    binding!!.ivInfoStatsYearByYear,
                    "".getString(statsYearByYearGraphConfig),
                    3500
                )
            }

            R.id.ivShareStatsYearByYear -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding?.rvStatsYearByYear!!,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_YEAR_BY_YEAR_STATS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_YEAR_BY_YEAR_STATS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivVideoStatsYearByYear -> {
                openPlayerHelpVideo(requireActivity(), pref!!, statsYearByYearGraphConfig, Constants.HELP_VIDEO_MY_YEAR_BY_YEAR_STATS)
            }

            R.id.ivInfoPerformanceByMatchInning -> {
                showToolTip(
                    binding!!.ivInfoPerformanceByMatchInning,
                    "".getString(R.string.msg_match_performance_by_inn_graph),
                    3500
                )
            }

            R.id.ivVideoPerformanceByMatchInning -> {
                openPlayerHelpVideo(requireActivity(), pref!!, performanceByMatchInningsGraphConfig, Constants.HELP_VIDEO_MATCH_BY_INNINGS)
            }

            R.id.ivSharePerformanceByMatchInning -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLPerformanceByMatchInning,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MATCH_INN_PERFORMANCE,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MATCH_INN_PERFORMANCE,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivShareWagonWheel -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.wagonLnr,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_WAGON_WHEEL,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_WAGON_WHEEL,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivVideoWagonWheel -> {
                openPlayerHelpVideo(requireActivity(), pref!!, wagonWheelGraphConfig, Constants.HELP_VIDEO_WAGON_WHEEL)
            }

            // Every lock overlay uses this id, so any unlock tap opens the pro plan screen.
            R.id.lnrUnlockPro -> {
                openBottomSheetForBecomePro()
            }
        }
    }

    /** The tournament or team the share links are scoped to. */
    val filterEntityid: String?
        get() = (activity as PlayerInsighsActivity).filterEntityId

    /** Last segment of the share links: 1 marks a link shared from the insights screens. */
    var mFromInsights = 1

    /**
     * Shares reportView as a picture, with the title and link as its text. The card and the text
     * go into the fields that shareView reads.
     */
    fun onGenerateReportImage(
        reportView: View,
        link: String,
        title: String,
        detailLevel: ShareUtils.ShareDetailLevel,
        clickedView: View
    ) {
        // shareText becomes the title, a space and the link, so title Extras with link L gives
        // Extras L. No deep link is appended here, unlike in the card share handlers.
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = reportView
        shareText = "$title $link"
        shareContentType = title
        shareView()
    }

    /**
     * Shares the wagon wheel like any other card. With withProLock, a locked wagon wheel opens
     * the pro upsell instead.
     */
    fun generateWagonWheelBitmap(
        screenShotView: View,
        screenShotText: String,
        title: String,
        view: View,
        withProLock: Boolean
    ) {
        // With withProLock false the lock check is skipped, and the image is shared either way.
        if (withProLock && binding?.viewWagonWheelLock?.root?.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
        } else {
            onGenerateReportImage(screenShotView, screenShotText, title, ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS, view)
        }
    }

    /** Redraws the shot analysis list: mode 2 with the shots' outs, any other mode with their runs. */
    fun setShotAnalysisChart(mode: Int) {
        setShotsData(if (mode == 2) shotAnalysisData?.shotOutsGraphData else shotAnalysisData?.shotRunsGraphData)
    }

    // The bowling position views redraw the bowling position charts.
    fun onInlineSelected() {
        filterBowlingPosition()
    }

    fun onSideOnSelected() {
        filterBowlingPosition()
    }

    fun onFrontOnSelected() {
        filterBowlingPosition()
    }

    /** A card's help text, or this text when the card has none. */
    private fun String.getString(graphConfig: GraphConfig?): String =
        if (graphConfig?.helpText.isNullOrEmpty()) this else graphConfig?.helpText!!

    /** The text of a string resource. */
    private fun String.getString(resId: Int): String = this@BowlingInsightsFragment.getString(resId)

    /**
     * Plays a card's help video: the one its graph config names, else videoId. With neither, the
     * video-unavailable message is shown.
     */
    fun openPlayerHelpVideo(activity: Activity, pref: PreferenceUtil, graphConfig: GraphConfig?, videoId: String) {
        // A help video in the config wins over videoId. The unavailable toast appears only when
        // both are empty.
        val video = if (Utils.isEmptyString(graphConfig?.helpVideo)) videoId else graphConfig?.helpVideo
        if (Utils.isEmptyString(video)) {
            Utils.showToast(activity, activity.getString(R.string.video_unavailable), 3, false)
            return
        }
        startActivity(
            Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", video)
                .putExtra("video_seek_seconds", 0)
        )
    }

    /**
     * Draws view into a picture and hands it to onEvent: true with the picture, or false with
     * null when the view has no size yet. The event is logged with eventType.
     */
    fun generateShareImage(view: View, eventType: String, text: String, onEvent: (Boolean, Bitmap?) -> Unit) {
        // The share event is logged only when a bitmap was made, and a logging failure does not
        // stop the callback.
        val bitmap = Utils.getBitmapFromView(context, view, true)
        if (bitmap != null) {
            try {
                FirebaseHelper.getInstance(activity).logEvent(eventType, "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        onEvent(bitmap != null, bitmap)
    }

    /** Opens the share sheet with the picture and the text. */
    fun shareBitmap(bitmap: Bitmap, eventType: String, text: String) {
        // Bundle keys are those ShareBottomSheetFragment reads. The content type is fixed, and
        // eventType becomes the content name.
        val fragment = ShareBottomSheetFragment.newInstance(bitmap)
        val bundle = Bundle()
        bundle.putString("extra_share_type", "image/*")
        bundle.putString("dialog_title", "Share via")
        bundle.putString("extra_share_text", text)
        bundle.putBoolean("extra_is_share", true)
        bundle.putString("extra_share_content_type", "Player Bowling Insights")
        bundle.putString("extra_share_content_name", eventType)
        fragment.arguments = bundle
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
    }

    fun showError(message: String) {
        Utils.showToast(activity, message, 1, false)
    }

    /**
     * Hidden icons stay out of captured images. Showing restores every listed icon, but the
     * performance-by-innings video icon only when its config has a help video.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        //bowling
        binding?.let {
            it.ivInfoStatsYearByYear.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareStatsYearByYear.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoPerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE

            //video
            it.ivVideoStatsYearByYear.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivVideoPerformanceByMatchInning.visibility =
                if (!performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank() && isShow) View.VISIBLE else View.GONE

            if (isShow) {
                it.ivInfoCurrentForm.visibility = View.VISIBLE
                it.ivShareCurrentForm.visibility = View.VISIBLE
                it.ivInfoBowlingPosition.visibility = View.VISIBLE
                it.ivShareBowlingPosition.visibility = View.VISIBLE
                it.ivInfoTypesOfWickets.visibility = View.VISIBLE
                it.ivShareTypesOfWickets.visibility = View.VISIBLE
                it.ivInfoTypeOfRuns.visibility = View.VISIBLE
                it.ivShareTypeOfRuns.visibility = View.VISIBLE
                it.ivInfoExtras.visibility = View.VISIBLE
                it.ivShareExtras.visibility = View.VISIBLE
                it.ivInfoWicketsInInnings.visibility = View.VISIBLE
                it.ivShareWicketsInInnings.visibility = View.VISIBLE
                it.ivShareStat.visibility = View.VISIBLE
                it.ivShareWagonWheel.visibility = View.VISIBLE
                it.ivInfoPositionWiseWickets.visibility = View.VISIBLE
                it.ivSharePositionWiseWickets.visibility = View.VISIBLE

                //video
                it.ivVideoCurrentForm.visibility = View.VISIBLE
                it.ivVideoBowlingPosition.visibility = View.VISIBLE
                it.ivVideoTypeOfRuns.visibility = View.VISIBLE
                it.ivVideoTypesOfWickets.visibility = View.VISIBLE
                it.ivVideoExtras.visibility = View.VISIBLE
                it.ivVideoWicketsInInnings.visibility = View.VISIBLE
                it.ivVideoStat.visibility = View.VISIBLE
                it.ivVideoWagonWheel.visibility = View.VISIBLE
                it.ivVideoPositionWiseWickets.visibility = View.VISIBLE
            } else {
                it.ivInfoCurrentForm.visibility = View.GONE
                it.ivShareCurrentForm.visibility = View.GONE
                it.ivInfoBowlingPosition.visibility = View.GONE
                it.ivShareBowlingPosition.visibility = View.GONE
                it.ivInfoTypesOfWickets.visibility = View.GONE
                it.ivShareTypesOfWickets.visibility = View.GONE
                it.ivInfoTypeOfRuns.visibility = View.GONE
                it.ivShareTypeOfRuns.visibility = View.GONE
                it.ivInfoExtras.visibility = View.GONE
                it.ivShareExtras.visibility = View.GONE
                it.ivInfoWicketsInInnings.visibility = View.GONE
                it.ivShareWicketsInInnings.visibility = View.GONE
                it.ivShareStat.visibility = View.GONE
                it.ivShareWagonWheel.visibility = View.GONE
                it.ivInfoPositionWiseWickets.visibility = View.GONE
                it.ivSharePositionWiseWickets.visibility = View.GONE

                //video
                it.ivVideoCurrentForm.visibility = View.GONE
                it.ivVideoBowlingPosition.visibility = View.GONE
                it.ivVideoTypeOfRuns.visibility = View.GONE
                it.ivVideoTypesOfWickets.visibility = View.GONE
                it.ivVideoExtras.visibility = View.GONE
                it.ivVideoWicketsInInnings.visibility = View.GONE
                it.ivVideoStat.visibility = View.GONE
                it.ivVideoWagonWheel.visibility = View.GONE
                it.ivVideoPositionWiseWickets.visibility = View.GONE
            }
        }

    }

    /**
     * True at most once per tagging. The view must be at least partly on screen, carry Int tag 1,
     * and show its full height; it then gets tag 0 and becomes VISIBLE. A 300 px card with 250 px
     * in view gives false. Once all 300 px are in view it gives true, and later calls give false
     * until setData tags it again. A non-Int tag throws ClassCastException.
     */
    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()

            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && (view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                // Tag 0 stops later scrolls from requesting or revealing this view again.
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * The three charts share x positions, because setBowlingStyleData puts the same over or slot
     * at the same index in all three.
     */
    fun initBowlingStyleChart() {
        binding?.let {
            it.chartOverCount.setDrawGridBackground(false)
            it.chartOverCount.description.isEnabled = false
            it.chartOverCount.setDrawBorders(false)
            it.chartOverCount.isTouchEnabled = true
            it.chartOverCount.isDragEnabled = true
            it.chartOverCount.setScaleEnabled(false)
            val xAxis = it.chartOverCount.xAxis
            setXAxisProperty(xAxis)

            it.chartTotalRuns.setDrawGridBackground(false)
            it.chartTotalRuns.description.isEnabled = false
            it.chartTotalRuns.setDrawBorders(false)
            it.chartTotalRuns.isTouchEnabled = true
            it.chartTotalRuns.isDragEnabled = true
            it.chartTotalRuns.setScaleEnabled(false)
            val xAxis3 = it.chartTotalRuns.xAxis
            setXAxisProperty(xAxis3)

            it.chartTotalWickets.setDrawGridBackground(false)
            it.chartTotalWickets.description.isEnabled = false
            it.chartTotalWickets.setDrawBorders(false)
            it.chartTotalWickets.isTouchEnabled = true
            it.chartTotalWickets.isDragEnabled = true
            it.chartTotalWickets.setScaleEnabled(false)
            val xAxis4 = it.chartTotalWickets.xAxis
            setXAxisProperty(xAxis4)


            // Placeholder x labels. Once data arrives, setBarDataSet swaps in a
            // CustomStringValueFormatter with the real labels.
            val xAxisFormatter = BowlingPositionAxisValueFormatter()

            val startOverLeftAxis = it.chartOverCount.axisLeft
            setYAxisProperty(startOverLeftAxis)
            xAxis.valueFormatter = xAxisFormatter
            it.chartOverCount.axisRight.isEnabled = false
            it.chartOverCount.legend.isEnabled = false
            it.chartOverCount.extraBottomOffset = 5f
            it.chartOverCount.tag = 1

            if (isUserPro) {
                it.chartOverCount.visibility = View.INVISIBLE
            }

            val leftAxisRun = it.chartTotalRuns.axisLeft
            setYAxisProperty(leftAxisRun)
            xAxis3.valueFormatter = xAxisFormatter
            it.chartTotalRuns.axisRight.isEnabled = false
            it.chartTotalRuns.legend.isEnabled = false
            it.chartTotalRuns.extraBottomOffset = 5f
            it.chartTotalRuns.tag = 1

            if (isUserPro) {
                it.chartTotalRuns.visibility = View.INVISIBLE
            }

            val leftAxisWicket = it.chartTotalWickets.axisLeft
            setYAxisProperty(leftAxisWicket)
            xAxis4.valueFormatter = xAxisFormatter
            it.chartTotalWickets.axisRight.isEnabled = false
            it.chartTotalWickets.legend.isEnabled = false
            it.chartTotalWickets.extraBottomOffset = 5f
            it.chartTotalWickets.tag = 1

            if (isUserPro) {
                it.chartTotalWickets.visibility = View.INVISIBLE
            }

            setNoChartMassage(it.chartOverCount)
            setNoChartMassage(it.chartTotalRuns)
            setNoChartMassage(it.chartTotalWickets)

            // A selection on one of the three bowling charts is mirrored on the other two
            it.chartTotalRuns.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // highlightValue(Highlight) does not call the target chart's listener, so
                    // mirroring does not loop back to this chart.
                    it.chartOverCount.highlightValue(h)
                    it.chartTotalWickets.highlightValue(h)
                }

            })
            it.chartOverCount.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    it.chartTotalRuns.highlightValue(h)
                    it.chartTotalWickets.highlightValue(h)
                }

            })

            it.chartTotalWickets.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    it.chartTotalRuns.highlightValue(h)
                    it.chartOverCount.highlightValue(h)
                }

            })

        }

    }

    /**
     * Styles the paint MPAndroidChart uses for the no-data message: 16 dp gray text in the regular
     * font. tfRegular is null if initControls has not run.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // Paint class is used to specify style and color of drawings
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * 16 dp on a screen with density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            metrics
        )
    }

    /**
     * Wickets-in-innings chart: x is the number of wickets taken and y the number of innings,
     * labelled through WicketsAxisValueFormatter.
     */
    fun initMatchWicketChart() {
        binding?.let {
            it.chartWicketsInInnings.setDrawGridBackground(false)
            it.chartWicketsInInnings.description.isEnabled = false
            it.chartWicketsInInnings.setDrawBorders(false)
            it.chartWicketsInInnings.isTouchEnabled = true
            it.chartWicketsInInnings.isDragEnabled = true
            it.chartWicketsInInnings.setScaleEnabled(false)
            val xAxis = it.chartWicketsInInnings.xAxis
            setXAxisProperty(xAxis)

            val xAxisFormatter = WicketsAxisValueFormatter()
            xAxis.valueFormatter = xAxisFormatter
            xAxis.typeface = tfRegular
            val wickets = it.chartWicketsInInnings.axisLeft
            setYAxisProperty(wickets)
            it.chartWicketsInInnings.axisRight.isEnabled = false

            it.chartWicketsInInnings.legend.isEnabled = false
            it.chartWicketsInInnings.extraBottomOffset = 5f
            it.chartWicketsInInnings.tag = 1

            if (isUserPro) {
                it.chartWicketsInInnings.visibility = View.INVISIBLE
            }
            setNoChartMassage(it.chartWicketsInInnings)

        }

    }

    /**
     * Types-of-runs chart with six bars at x 1 to 6, labelled through RunsTypeAxisValueFormatter.
     */
    fun initTypeORunsChart() {
        binding?.let {
            it.chartTypeOfRuns.setDrawGridBackground(false)
            it.chartTypeOfRuns.description.isEnabled = false
            it.chartTypeOfRuns.setDrawBorders(false)
            it.chartTypeOfRuns.isTouchEnabled = true
            it.chartTypeOfRuns.isDragEnabled = true
            it.chartTypeOfRuns.setScaleEnabled(false)
            val xAxis = it.chartTypeOfRuns.xAxis
            setXAxisProperty(xAxis)
            xAxis.typeface = tfRegular
            val xAxisFormatter = RunsTypeAxisValueFormatter()
            xAxis.valueFormatter = xAxisFormatter

            val runs = it.chartTypeOfRuns.axisLeft
            setYAxisProperty(runs)
            it.chartTypeOfRuns.axisRight.isEnabled = false
            it.chartTypeOfRuns.legend.isEnabled = false
            it.chartTypeOfRuns.extraBottomOffset = 5f
            it.chartTypeOfRuns.tag = 1


            if (isUserPro) {
                it.chartTypeOfRuns.visibility = View.INVISIBLE
            }
            setNoChartMassage(it.chartTypeOfRuns)

        }

    }

    /**
     * Sets up the lists and the font once the binding exists; onViewCreated calls this before any
     * chart setup.
     */
    fun initControls() {
        binding?.let {

            // Guests are not pro here; other users are pro only when isPro is 1. setData can still
            // overwrite this.
            isUserPro = !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.isPro == 1)

            it.tvPositionWiseWickets.setSelected(true)

            // Overall stats grid with three columns and 12 dp spacing.
            it.rvStates.layoutManager = GridLayoutManager(activity, 3)
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            it.rvStates.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacingInPixels,
                    true,
                    0
                )
            )

            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvLastMatches.layoutManager = layoutManager

            it.rvStatsYearByYear.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            // The insights body stays hidden until the current form response shows it, on either
            // outcome.
            it.lnrInsightData.visibility = View.GONE

            it.rvLastMatches.let { view ->
                DividerItemDecoration(view.context, layoutManager.orientation).apply {
                    setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
                    view.addItemDecoration(this)
                    // Nested scrolling is turned off for the lists inside the scroll view, so the
                    // outer NestedScrollView does the scrolling.
                    it.rvStates.isNestedScrollingEnabled = false
                    it.rvLastMatches.isNestedScrollingEnabled = false
                }
            }

            // Loaded here so every chart and tooltip set up afterwards can use it.
            tfRegular =
                Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        }

    }

    /**
     * The anchor is recorded before the null check, so a null message shows nothing and leaves
     * infoView set until the next tooltip hides. The tooltip sits below the anchor, fits the
     * screen, and closes on any touch or after autoHideDuration.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }

        if (msg == null) {
            return
        }

        val tip = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
            .fitToScreen(true)
            .text(msg)
            .withOverlay(false)
            .withCallback(this)
            .withArrow(true)
            .typeface(tfRegular)
            .build()
        Tooltip.make(requireActivity(), tip).show()
    }

    /**
     * Restores the gray help icon and forgets the anchor.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        //release view
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Left axis from 0 with about 8 labels, whole-number steps, and 15% headroom above the tallest
     * bar.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.granularity = 1f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    /**
     * Bottom x axis with at most one label per whole x value and no vertical grid lines.
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.granularity = 1f
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }






    /**
     * Cancels the requests enqueued under these names when the fragment stops. The callbacks still
     * check isAdded in case a response arrives.
     */
    override fun onStop() {
        super.onStop()

        ApiCallManager.cancelCall("get_player_bowling_insights")
        ApiCallManager.cancelCall("getBallWiseBoundaryPercentage")
        ApiCallManager.cancelCall("getBallWiseOutPercentage")
        ApiCallManager.cancelCall("getPlayerStatsYearByYearBowling")
        ApiCallManager.cancelCall("getPerformanceAgainstBatsman")
        ApiCallManager.cancelCall("getPlayerPerformanceByMatchInningBowling")

        ApiCallManager.cancelCall("getBowlingCurrentForm")
        ApiCallManager.cancelCall("getBowlingPositionData")
        ApiCallManager.cancelCall("getBowlingTypesOfWicketsData")
        ApiCallManager.cancelCall("getBattingPositionWiseWicketsData")
        ApiCallManager.cancelCall("getBowlingWicketsInningsData")
        ApiCallManager.cancelCall("getBowlerTypesOfRunsGivenData")
        ApiCallManager.cancelCall("getBowlingWagonWheelData")
        ApiCallManager.cancelCall("getBowlingOverAllStats")
        ApiCallManager.cancelCall("getBowlingShotsInsightsData")
    }


    /**
     * Values are shown as percentages. The built-in legend is off, and setCustomLegend fills a
     * TableLayout instead. Pro charts start INVISIBLE until isViewVisible reveals them.
     */
    fun initPieChart(chart: PieChart?) {
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.setRotationAngle(0f)
        chart.setRotationEnabled(true)
        chart.isHighlightPerTapEnabled = true
        chart.setUsePercentValues(true)

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = requireContext().resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)

        l.isEnabled = false

        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1

        if (isUserPro) {
            chart.visibility = View.INVISIBLE
        }

        setNoChartMassage(chart)
    }


    // All innings list
    fun setTotalInningsFilterList() {
        // The list is cleared first, so the innings labels are rebuilt on every call. The third
        // and fourth innings are added only when matchInning is blank or contains the character 2.
        // The batter labels are built once and kept.
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList?.add("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")
            if (Utils.isEmptyString(matchInning) || (matchInning!!.contains("2"))) {
                totalInningsFilterList?.add("3rd Innings")
                totalInningsFilterList?.add("4th Innings")
            }
        }

        if (batterTypeFilterList.isNullOrEmpty()) {
            batterTypeFilterList = ArrayList()
            batterTypeFilterList?.add("All Batters")
            batterTypeFilterList?.add("Left Handed Batter")
            batterTypeFilterList?.add("Right Handed Batter")
        }
    }

    /**
     * Replaces the items and selects defaultIndex with animation; -1 leaves the spinner with no
     * selection.
     */
    fun setSpinnerAdapter(
        spinner: SmartMaterialSpinner<*>,
        list: List<String>?,
        defaultIndex: Int
    ) {
        spinner.item = list

        if (defaultIndex != -1) {
            spinner.setSelection(defaultIndex, true)
        }
    }


    /**
     * Requests the current form with every filter. Both outcomes end by building the filter
     * spinners, checking for a card named by the intent, and rebuilding the innings list, so the
     * rest of the screen works even when this card fails.
     */
    fun getBowlingCurrentForm() {
        ApiCallManager.enqueue(
            "getBowlingCurrentForm", NorviRex.apiClient.getBowlingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return


                    if (err != null) {
                        Logger.d("getBowlingCurrentForm err $err")

                        // On error only this card is hidden, and the rest of the insights is
                        // shown.
                        binding?.cardCurrentForm?.visibility = View.GONE
                        binding?.lnrInsightData?.visibility = View.VISIBLE
                        setFilters()
                        checkRedirectToSpecificCard()
                        setTotalInningsFilterList()
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBowlingCurrentForm $jsonObject")

                    // A missing body becomes the text null, which Gson parses to a null model, so
                    // the card stays hidden below.
                    currentFormData =
                        gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.apply {
                        tvCurrentForm.text = currentFormData?.graphConfig?.name

                        // Show help video icon if video url present
                        ivVideoCurrentForm.visibility =
                            if (!currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Show help text icon if help text present
                        ivInfoCurrentForm.visibility =
                            if (!currentFormData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                        lnrInsightData.visibility = View.VISIBLE
                        if (currentFormData?.currentFormGraphData.isNullOrEmpty()) {
                            cardCurrentForm.visibility = View.GONE
                        } else {
                            rvLastMatches.visibility = View.VISIBLE
                            cardCurrentForm.visibility = View.VISIBLE

                            // A new adapter is made for each response and holds the current form
                            // list itself.
                            lastMatchesAdapter =
                                LastMatchesAdapter(
                                    R.layout.raw_last_matches,
                                    currentFormData?.currentFormGraphData,
                                    true
                                )
                            rvLastMatches.adapter = lastMatchesAdapter

                            insightsCardLoadEvent(tvCurrentForm)

                            // Showing last innings information
                            tvCurrentFormInnings.text = getString(
                                R.string.last_inning_count,
                                "${currentFormData?.currentFormGraphData?.size}"
                            )

                            // Showing view All option --> if there are at least 5 items
                            if ((currentFormData?.currentFormGraphData?.size ?: 0) < 5) {
                                tvCurrentFormViewAll.visibility = View.GONE
                            } else {
                                tvCurrentFormViewAll.visibility = View.VISIBLE
                            }

                            // Showing Statements
                            setStatements(
                                currentFormData?.statements,
                                rvCurrentFormStatement,
                                rawCurrentFormDivider,
                                currentFormData?.currentFormGraphData?.size ?: 0
                            )

                            // Show lockable manage
                            setLockView(
                                layCurrentFormData,
                                viewCurrentFormLock,
                                currentFormData?.graphConfig
                            )

                        }
                    }

                    setFilters()
                    checkRedirectToSpecificCard()
                    setTotalInningsFilterList()
                }
            })
    }


    /**
     * At most one request per 1500 ms. The timestamp is taken before the request goes out, so a
     * failed request also blocks retries for that window.
     */
    fun getBowlingPositionData(matchInning: String?, overs: String?) {

        val now = SystemClock.elapsedRealtime()
        if (now - lastBowlingPostionApiCallTime < 1500) {
            return
        }
        lastBowlingPostionApiCallTime = SystemClock.elapsedRealtime()

        ApiCallManager.enqueue(
            "getBowlingPositionData", NorviRex.apiClient.getBowlingPositionData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!, teamId, tournamentId, ballType, matchInning, overs, year,
                groundId, opponentTeamId, otherFilterIds, pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return

                    // On error the layout is shown with emptied charts and hidden labels, instead
                    // of being hidden.
                    if (err != null) {
                        Logger.d("getBowlingPositionData err $err")
                        clearBowlingPositionChart()

                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingPositionData $jsonObject")

                    bowlingPositionData =
                        gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.apply {

                        // This response does not draw the charts. filterBowlingPosition draws them
                        // when the innings spinner, the radio group or the position handlers call
                        // it.
                        layBowlingPositionData.visibility = View.VISIBLE

                        tvBowlingPosition.text = bowlingPositionData?.graphConfig?.name

                        // Show help video icon if video url present
                        ivVideoBowlingPosition.visibility =
                            if (!bowlingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Show help text icon if help text present
                        ivInfoBowlingPosition.visibility =
                            if (!bowlingPositionData?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Set Spinner values
                        setSpinnerAdapter(spinnerBowlingPositionInnings, totalInningsFilterList, 0)


                        // --- Statements Optional Section -----------
                        setStatements(
                            bowlingPositionData?.statements,
                            rvBowlingPositionStatement,
                            rawBowlingPositionDivider,
                            bowlingPositionData?.statements?.size ?: 0
                        )


                        // The lock is applied 800 ms later, and only if the fragment is still
                        // attached.
                        layBowlingPositionData.postDelayed({
                            if (isAdded)
                                setLockView(
                                    layBowlingPositionData,
                                    viewBowlingPositionLock,
                                    bowlingPositionData?.graphConfig
                                )
                        }, 800)


                    }

                }
            })
    }


// Chart setup for year-by-year stats and the loading of bowling types-of-wickets data with its views.

    fun setStatsYearByYearDataToChart(jsonObject: JSONObject) {
        binding?.chartStatsYearByYearGraph?.setDrawMarkers(true)
        val mv = WormMarkerView(context)
        mv.setChartView(binding?.chartStatsYearByYearGraph)
        binding?.chartStatsYearByYearGraph?.marker = mv
        statYearByYearChartDataList.clear()
        val jsonArrayMain = jsonObject.optJSONArray("graph_data")
        val filterList = ArrayList<TitleValueModel>()
        val recentSearchType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type

        filterList.add(TitleValueModel("Wickets","wickets"))
        filterList.add(TitleValueModel("Runs","runs"))
        filterList.add(TitleValueModel("5 Wickets","5_wickets"))
        filterList.add(TitleValueModel("3 Wickets","3_wickets"))
        filterList.add(TitleValueModel("Economy","economy"))
        filterList.add(TitleValueModel("4s","4s"))
        filterList.add(TitleValueModel("6s","6s"))
        filterList.add(TitleValueModel("Average","average"))

        // Without graph_data rows, the lists stay empty and the spinner and labels are left
        // unchanged.
        if (jsonArrayMain != null && jsonArrayMain.length() > 0) {
            // The last entry is not charted
            jsonArrayMain.remove(jsonArrayMain.length() - 1)
            for (filter in filterList) {
                val colors = ArrayList<BarEntry>()
                for (i in 0 until jsonArrayMain.length()) {
                    val jsonObject1 = jsonArrayMain.getJSONObject(i)
                    val graphColors = BarEntry(
                        colors.size.toFloat(),
                        jsonObject1.optString(filter.value).replace("-","0").replace("*","").replace(",","").toFloat(),
                        "${filter.title} : ${jsonObject1.optString(filter.value)}"
                    )
                    colors.add(graphColors)
                }
                statYearByYearChartDataList.add(colors)
            }
            // The spinner listener draws the list for each chosen position.
            binding?.spinnerStatsYearByYearGraph?.let {
                setSpinnerAdapter(it,filterList.map { it.title }.toMutableList(),0)
            }

            // The x labels are every year in graphData, indexed by bar x, so bar 0 shows the first
            // year.
            binding?.chartStatsYearByYearGraph?.xAxis?.valueFormatter =
                CustomStringValueFormatter(yearByYearStatsModel?.graphData?.take(yearByYearStatsModel?.graphData?.size ?: 0)?.map { it.year }?.let { ArrayList(it) })
        }
    }

    /**
     * Requests the types-of-wickets breakdown; on error the card is hidden.
     */
    fun getBowlingTypesOfWicketsData() {

        ApiCallManager.enqueue(
            "getBowlingTypesOfWicketsData",
            NorviRex.apiClient.getBowlingTypesOfWicketsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypeIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, data: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getBowlingTypesOfWicketsData err $err")
                        binding?.cardTypesOfWickets?.visibility = View.GONE
                        return
                    }

                    val jsonObject = data?.jsonObject
                    Logger.d("getBowlingTypesOfWicketsData $jsonObject")

                    gson = Gson()

                    typesOfWicketData = gson.fromJson(
                        jsonObject.toString(),
                        BowlingInsightsModel::class.java
                    )

                    binding?.apply {
                        tvTypesOfWickets.text = typesOfWicketData?.graphConfig?.name
                        ivVideoTypesOfWickets.visibility =
                            if (typesOfWicketData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        ivInfoTypesOfWickets.visibility =
                            if (typesOfWicketData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                        // With no all-batters data, the pie and its legend are cleared and the
                        // share icon is hidden.
                        if (typesOfWicketData?.typesOfWicketGraphData?.all.isNullOrEmpty()) {
                            chartTypesOfWickets.clear()
                            chartTypesOfWicketsLegend.removeAllViews()
                            chartTypesOfWicketsLegend.visibility = View.GONE
                            ivShareTypesOfWickets.visibility = View.INVISIBLE
                            lnrTypesOfWicketsNote.visibility = View.GONE
                        } else {
                            lnrTypesOfWickets.visibility = View.VISIBLE
                            // filterTypeOfWickets draws the pie when this spinner reports a
                            // selection.
                            setSpinnerAdapter(
                                spinnerTypesOfWicketsBattingHand,
                                batterTypeFilterList,
                                0
                            )
                            ivShareTypesOfWickets.visibility = View.VISIBLE
                            // Passes 0 as the innings count, where most cards pass their statement
                            // count.
                            setStatements(typesOfWicketData?.statements,rvTypesOfWicketsStatement,rawTypesOfWicketsDivider,0)
                            if (isUserPro) {
                                chartTypesOfWickets.animateXY(2000, 2000)
                            }
                            layTypesOfWicketsData.postDelayed({
                                if (isAdded) {
                                    setLockView(
                                        layTypesOfWicketsData,
                                        viewTypesOfWicketsLock,
                                        typesOfWicketData?.graphConfig
                                    )
                                }
                            },600)
                        }
                    }
                }
            })
    }

// Loads the bowling shot analysis and the batting position wise wickets insights
// from the server and fills their views.

    fun getBowlingShotsInsightsData() {

        // Requests the shot analysis. The card shows when either the runs list or the outs list
        // has data, and the checked radio decides which one is drawn.
        ApiCallManager.enqueue(
            "getBowlingShotsInsightsData",
            NorviRex.apiClient.getBowlingShotsInsightsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!, teamId, tournamentId, ballType, matchInning, overs, year,groundId, opponentTeamId, otherFilterIds, pitchTypeIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getBowlingShotsInsightsData err $err")
                        binding?.lnrShotAnalysisData?.visibility = View.GONE
                        binding?.ivShareShotAnalysis?.visibility = View.GONE
                        binding?.ivInfoShotAnalysis?.visibility = View.GONE
                        binding?.emptyViewShotAnalysis?.root?.visibility = View.VISIBLE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBowlingShotsInsightsData $jsonObject")
                    shotAnalysisData = gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.run {
                        tvShotAnalysis.text = shotAnalysisData?.graphConfig?.name
                        ivVideoShotAnalysis.isVisible = !shotAnalysisData?.graphConfig?.helpVideo.isNullOrBlank()
                        ivInfoShotAnalysis.isVisible = !shotAnalysisData?.graphConfig?.helpText.isNullOrBlank()
                        // Only when both runs and outs are empty does the empty view show; either
                        // list alone shows the card.
                        if (shotAnalysisData?.shotRunsGraphData.isNullOrEmpty()) {
                            if (shotAnalysisData?.shotOutsGraphData.isNullOrEmpty()) {

                                lnrShotAnalysisData.visibility = View.GONE
                                ivShareShotAnalysis.visibility = View.GONE
                                ivInfoShotAnalysis.visibility = View.GONE
                                emptyViewShotAnalysis.root.visibility = View.VISIBLE

                            } else showShotAnalysis(this)
                        } else showShotAnalysis(this)

                        if (!isUserPro) setLockView(lnrShotAnalysisData, viewShotAnalysisLock, shotAnalysisData?.graphConfig)

                    }
                }

                private fun showShotAnalysis(
                    binding: FragmentBowlingInsightsBinding
                ) {
                    binding.run {
                        lnrShotAnalysisData.visibility = View.VISIBLE
                        ivShareShotAnalysis.visibility = View.VISIBLE
                        // The checked radio decides which list is drawn, the same way the radio
                        // listener does.
                        if (radioShotAnalysisRuns.isChecked) setShotsData(shotAnalysisData?.shotRunsGraphData)
                        else setShotsData(shotAnalysisData?.shotOutsGraphData)
                    }
                }
            })
    }

    /**
     * Fills two two-column grids, the first six shots and the rest, through getShotsList. Both
     * adapters learn whether runs or outs is checked, and whether the batter is right-handed,
     * meaning any batting hand other than the lhb string. The extra grid starts hidden.
     */
    fun setShotsData(shotRunsGraphData: List<ShotType>?) {
        binding?.run {

            if (!shotRunsGraphData.isNullOrEmpty()) {
                rvShotAnalysis.layoutManager = GridLayoutManager(activity, 2)
                val shotsList = getShotsList(shotRunsGraphData, false)
                val battingHandRight = (activity as PlayerInsighsActivity).playerInsights.battingHand != getString(R.string.lhb)
                val adapter = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, shotsList.toMutableList(), battingHandRight)
                rvShotAnalysis.adapter = adapter
                adapter.isDisplayRuns = radioShotAnalysisRuns.isChecked
                adapter.isDisplayWickets = radioShotAnalysisOuts.isChecked

                rvShotAnalysisMore.layoutManager = GridLayoutManager(activity, 2)
                val shotsListMore = getShotsList(shotRunsGraphData, true)
                val battingHandRightMore = (activity as PlayerInsighsActivity).playerInsights.battingHand != getString(R.string.lhb)
                val adapterMore = ShotAnalysisInsightsAdapterKt(R.layout.raw_shot_type_insights, shotsListMore.toMutableList(), battingHandRightMore)
                rvShotAnalysisMore.adapter = adapterMore
                adapterMore.isDisplayRuns = radioShotAnalysisRuns.isChecked
                adapterMore.isDisplayWickets = radioShotAnalysisOuts.isChecked

                emptyViewShotAnalysis.root.visibility = View.GONE
                rvShotAnalysisMore.visibility = View.GONE
                rvShotAnalysis.visibility = View.VISIBLE
                tvShotAnalysisInfo.visibility = View.VISIBLE

                // Show more appears only above six shots, when the extra grid has something to
                // show.
                tvShowMore.isVisible = shotRunsGraphData.size > 6
                tvShowMore.text = getString(R.string.show_more)

            } else {
                rvShotAnalysis.visibility = View.GONE
                rvShotAnalysisMore.visibility = View.GONE
                tvShotAnalysisInfo.visibility = View.GONE
                tvShowMore.visibility = View.GONE
                emptyViewShotAnalysis.root.visibility = View.VISIBLE
            }
        }
    }

    // Short lists are shown whole; otherwise the first six shots, or the rest when isGetMore is set.
    fun getShotsList(
        shotRunsGraphData: List<ShotType>,
        isGetMore: Boolean
    ): List<ShotType> {
        // Lists under seven are returned whole for both calls, so with 5 shots both grids hold all
        // 5 and show more stays hidden. With 10 shots, the main grid gets shots 1 to 6 and the
        // extra grid shots 7 to 10.
        return if (shotRunsGraphData.size < 7) shotRunsGraphData
        else if (isGetMore.not()) shotRunsGraphData.take(6)
        else shotRunsGraphData.takeLast(shotRunsGraphData.size - 6)
    }

    /**
     * Requests wickets by batting position; on error the card is hidden.
     */
    fun getBattingPositionWiseWicketsData() {

        ApiCallManager.enqueue(
            "getBattingPositionWiseWicketsData",
            NorviRex.apiClient.getBattingPositionWiseWicketsData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!, teamId, tournamentId, ballType, matchInning, overs, year,groundId, opponentTeamId, otherFilterIds, pitchTypeIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("getBattingPositionWiseWicketsData err $err")
                        binding?.cardPositionWiseWickets?.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getBattingPositionWiseWicketsData $jsonObject")
                    battingPositionWiseWickets = gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

                    binding?.run {
                        tvPositionWiseWickets.text = battingPositionWiseWickets?.graphConfig?.name
                        ivVideoPositionWiseWickets.isVisible = !battingPositionWiseWickets?.graphConfig?.helpVideo.isNullOrBlank()
                        ivInfoPositionWiseWickets.isVisible = !battingPositionWiseWickets?.graphConfig?.helpText.isNullOrBlank()
                        // With no all-innings data, the chart is cleared and its share icon, note
                        // and axis labels are hidden.
                        if (battingPositionWiseWickets?.positionWiseWicketGraphData?.all.isNullOrEmpty()) {chartPositionWiseWickets.clear()
                            ivSharePositionWiseWickets.visibility = View.INVISIBLE
                            lnrPositionWiseWicketsNote.visibility = View.GONE

                            tvPositionWiseWicketsXAxis.visibility = View.GONE
                            tvPositionWiseWicketsYAxis.visibility = View.GONE
                        } else {
                            // The axis captions come from graphConfig's x and y axis texts.
                            lnrPositionWiseWickets.visibility = View.VISIBLE
                            tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                            tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                            tvPositionWiseWicketsXAxis.text = battingPositionWiseWickets?.graphConfig?.xAxisText
                            tvPositionWiseWicketsYAxis.text = battingPositionWiseWickets?.graphConfig?.yAxisText

                            // filterPositionWiseWickets draws the chart from this spinner's
                            // selection.
                            setSpinnerAdapter(spinnerPositionWiseWicketsInnings, totalInningsFilterList, 0)
                            ivSharePositionWiseWickets.visibility = View.VISIBLE

                            setStatements(battingPositionWiseWickets?.statements, rvPositionWiseWicketsStatement, rawPositionWiseWicketsDivider, battingPositionWiseWickets?.statements?.size?:0)

                            if (isUserPro) chartPositionWiseWickets.animateXY(2000, 2000)

                            layPositionWiseWicketData.postDelayed({
                                if (isAdded) setLockView(layPositionWiseWicketData, viewPositionWiseWicketLock, battingPositionWiseWickets?.graphConfig)
                            }, 600)
                        }
                    }
                }
            })
    }


// Two bowling insight cards for playerId, each fetched with the same filter fields and bound into
// binding when its response arrives.

    fun getBowlingWicketsInningsData() {
        // Requests how many innings ended with each wicket count. filterWicketsInInnings draws the
        // chart from the innings spinner.
        val call = NorviRex.apiClient.getBowlingWicketsInningsData(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            groundId,
            opponentTeamId,
            otherFilterIds,
            pitchTypeIds
        )
        ApiCallManager.enqueue("getBowlingWicketsInningsData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getBowlingWicketsInningsData err " + err)
                    binding?.cardWicketsInInnings?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObj = response?.getJsonObject()
                Logger.d("getBowlingWicketsInningsData $jsonObj")

                wicketsInInningsData = gson.fromJson(jsonObj.toString(), BowlingInsightsModel::class.java)
                binding?.let {
                    it.tvWicketsInInnings.text = wicketsInInningsData?.graphConfig?.name
                    it.ivVideoWicketsInInnings.visibility =
                        if (wicketsInInningsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoWicketsInInnings.visibility =
                        if (wicketsInInningsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                    val itemData = wicketsInInningsData?.wicketsInInningsGraphData?.all
                    if (!itemData.isNullOrEmpty()) {
                        it.lnrWicketsInInnings.visibility = View.VISIBLE
                        it.tvWicketsInInningsXAxis.visibility = View.VISIBLE
                        it.tvWicketsInInningsYAxis.visibility = View.VISIBLE
                        it.tvWicketsInInningsXAxis.text = wicketsInInningsData?.graphConfig?.xAxisText
                        it.tvWicketsInInningsYAxis.text = wicketsInInningsData?.graphConfig?.yAxisText
                        setSpinnerAdapter(it.spinnerWicketsInInnings, totalInningsFilterList, 0)
                        it.ivShareWicketsInInnings.visibility = View.VISIBLE

                        setStatements(
                            wicketsInInningsData?.statements,
                            it.rvWicketsInInningsStatement,
                            it.rawWicketsInInningsDivider,
                            wicketsInInningsData?.statements?.size ?: 0
                        )

                        if (isUserPro) {
                            it.chartWicketsInInnings.animateXY(2000, 2000)
                        }

                        // Skips the lock if the fragment detached during the 600 ms delay.
                        it.layWicketsInInningsData.postDelayed({
                            if (!isAdded) return@postDelayed
                            setLockView(
                                it.layWicketsInInningsData,
                                it.viewWicketsInInningsLock,
                                wicketsInInningsData?.graphConfig
                            )
                        }, 600)
                    } else {
                        it.chartWicketsInInnings.clear()
                        it.ivShareWicketsInInnings.visibility = View.INVISIBLE
                        it.tvWicketsInInningsXAxis.visibility = View.GONE
                        it.tvWicketsInInningsYAxis.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Requests the types of runs conceded. Only a null all model hides the chart here; a model
     * whose percentages are all 0 is caught later by isValidData.
     */
    fun getBowlerTypesOfRunsGivenData() {
        val call = NorviRex.apiClient.getBowlerTypesOfRunsGivenData(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            groundId,
            opponentTeamId,
            otherFilterIds,
            pitchTypeIds
        )
        ApiCallManager.enqueue("getBowlerTypesOfRunsGivenData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getBowlerTypesOfRunsGivenData err " + err)
                    binding?.cardTypeOfRuns?.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObj = response?.getJsonObject()
                Logger.d("getBowlerTypesOfRunsGivenData $jsonObj")

                typesOfRunsData = gson.fromJson(jsonObj.toString(), BowlingInsightsModel::class.java)
                binding?.let {
                    it.tvTypeOfRuns.text = typesOfRunsData?.graphConfig?.name
                    it.ivVideoTypeOfRuns.visibility =
                        if (typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    it.ivInfoTypeOfRuns.visibility =
                        if (typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                    val itemData = typesOfRunsData?.typesOfRunsGraphData?.all
                    if (itemData != null) {
                        it.lnrTypeOfRuns.visibility = View.VISIBLE
                        it.tvTypeOfRunsXAxis.visibility = View.VISIBLE
                        it.tvTypeOfRunsYAxis.visibility = View.VISIBLE
                        it.tvTypeOfRunsXAxis.text = typesOfRunsData?.graphConfig?.xAxisText
                        it.tvTypeOfRunsYAxis.text = typesOfRunsData?.graphConfig?.yAxisText
                        // Uses the batter list, so filterTypeOfRunsInnings maps the spinner
                        // positions to all, lhb and rhb.
                        setSpinnerAdapter(it.spinnerTypeOfRunsInnings, batterTypeFilterList, 0)
                        it.ivShareTypeOfRuns.visibility = View.VISIBLE

                        setStatements(
                            typesOfRunsData?.statements,
                            it.rvTypeOfRunsStatement,
                            it.rawTypeOfRunsDivider,
                            typesOfRunsData?.statements?.size ?: 0
                        )

                        if (isUserPro) {
                            it.chartTypeOfRuns.animateXY(2000, 2000)
                        }

                        it.layTypeOfRunsData.postDelayed({
                            if (!isAdded) return@postDelayed
                            setLockView(
                                it.layTypeOfRunsData,
                                it.viewTypeOfRunsLock,
                                typesOfRunsData?.graphConfig
                            )
                        }, 600)
                    } else {
                        it.chartTypeOfRuns.clear()
                        it.ivShareTypeOfRuns.visibility = View.INVISIBLE
                        it.tvTypeOfRunsXAxis.visibility = View.GONE
                        it.tvTypeOfRunsYAxis.visibility = View.GONE
                    }
                }
            }
        })
    }



    fun getBowlingWagonWheelData(
        ballType: String?,
        matchInning: String?,
        overs: String?
    ) {
        // Ignore repeated calls made within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastWagonWheelApiCallTime < 1500) {
            return
        }

        // The timestamp is set before the request goes out, so even a failing request blocks
        // repeats for 1500 ms.
        lastWagonWheelApiCallTime = SystemClock.elapsedRealtime()

        ApiCallManager.enqueue(
            "getBowlingWagonWheelData",
            NorviRex.apiClient.getBowlingWagonWheelData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    // On error the wheel is emptied and its legend, note, statements and share
                    // icon are hidden, but the card stays.
                    if (err != null) {
                        Logger.d("getBowlingWagonWheelData err $err")
                        binding?.apply {
                            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                            rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                            rawWagonWheel.ivGround.clearWagonData()
                            ivShareWagonWheel.visibility = View.INVISIBLE
                            rawWagonWheel.rtlWagonNote.visibility = View.GONE
                            rvWagonWheelStatement.visibility = View.GONE
                            rawWagonWheelDivider.root.visibility = View.GONE
                        }
                    } else {
                        gson = Gson()
                        val data = response?.jsonObject
                        Logger.d("getBowlingWagonWheelData $data")
                        wagonWheelData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
                        binding?.apply {
                            tvWagonWheel.text = wagonWheelData?.graphConfig?.name
                            ivVideoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoWagonWheel.visibility =
                                if (wagonWheelData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                            rawWagonWheel.root.visibility = View.VISIBLE
                            // Sets the wheel's spinner and legend, draws the wheel, and applies
                            // the lock.
                            setWagonWheelPlayerData()
                            setStatements(
                                wagonWheelData?.statements,
                                rvWagonWheelStatement,
                                rawWagonWheelDivider,
                                wagonWheelData?.statements?.size ?: 0
                            )

                            if (!isUserPro) {
                                setLockView(
                                    layWagonWheelData,
                                    viewWagonWheelLock,
                                    wagonWheelData?.graphConfig
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Requests the wides and no balls conceded; on error the card is hidden.
     */
    fun getBowlingExtrasData() {
        ApiCallManager.enqueue(
            "getBowlingExtrasData",
            NorviRex.apiClient.getBowlingExtrasData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId!!,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypeIds
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getBowlingExtrasData err $err")
                        binding?.cardExtras?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val data = response?.jsonObject
                        Logger.d("getBowlingExtrasData $data")
                        extrasData = gson.fromJson(data.toString(), BowlingInsightsModel::class.java)
                        binding?.apply {
                            tvExtras.text = extrasData?.graphConfig?.name
                            ivVideoExtras.visibility =
                                if (extrasData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                            ivInfoExtras.visibility =
                                if (extrasData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                            // Only a null all model clears the pie. filterExtras draws the pie
                            // from the batter spinner.
                            if (extrasData?.extrasGraphData?.all == null) {
                                chartExtras.clear()
                                chartExtrasLegend.removeAllViews()
                                chartExtrasLegend.visibility = View.GONE
                                ivShareExtras.visibility = View.INVISIBLE
                            } else {
                                lnrExtras.visibility = View.VISIBLE
                                setSpinnerAdapter(
                                    spinnerExtrasBattingHand,
                                    batterTypeFilterList,
                                    0
                                )
                                ivShareExtras.visibility = View.VISIBLE
                                setStatements(
                                    extrasData?.statements,
                                    rvExtrasStatement,
                                    rawExtrasDivider,
                                    extrasData?.statements?.size ?: 0
                                )

                                // Pro users see the pie animate. Non-pro users get the lock 600 ms
                                // later instead.
                                if (isUserPro) {
                                    chartExtras.animateXY(
                                        2000,
                                        2000
                                    )
                                }

                                layExtrasData.postDelayed({
                                    if (isAdded)
                                        setLockView(
                                            layExtrasData,
                                            viewExtrasLock,
                                            extrasData?.graphConfig
                                        )
                                }, 600)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Draws the three bowling position charts from the cached model. The all radio picks over-wise
     * data and the other radio picks slot-wise data; then the innings spinner picks all or innings
     * 1 to 4.
     */
    fun filterBowlingPosition() {
        binding?.apply {
            val data = if (radioBowlingPositionAll.isChecked) {
                bowlingPositionData?.bowlingPositionOverWiseGraphData
            } else {
                bowlingPositionData?.bowlingPositionSlotWiseGraphData
            }

            val bowlingData = when (spinnerBowlingPositionInnings.selectedItemPosition) {
                0 -> data?.all
                1 -> data?.one
                2 -> data?.two
                3 -> data?.three
                4 -> data?.four
                else -> data?.all
            }

            // Empty or missing data empties the charts and hides their labels.
            if (bowlingData.isNullOrEmpty()) {
                clearBowlingPositionChart()
            } else {
                setBowlingStyleData(bowlingData)
                tvBowlingPositionRuns.visibility = View.VISIBLE
                tvBowlingPositionOverCount.visibility = View.VISIBLE
                tvBowlingPositionWickets.visibility = View.VISIBLE
                tvBowlingPositionXAxis.visibility = View.VISIBLE
                ivShareBowlingPosition.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Keeps the card area visible but empties all three charts and hides their labels, arrows,
     * share icon and info icon.
     */
    fun clearBowlingPositionChart() {
        binding?.apply {
            layBowlingPositionData.visibility = View.VISIBLE
            chartOverCount?.clear()
            chartTotalRuns?.clear()
            chartTotalWickets?.clear()
            tvBowlingPositionRuns.visibility = View.GONE
            tvBowlingPositionWickets.visibility = View.GONE
            tvBowlingPositionOverCount.visibility = View.GONE
            tvBowlingPositionXAxis.visibility = View.INVISIBLE
            ivShareBowlingPosition.visibility = View.INVISIBLE
            ivInfoBowlingPosition.visibility = View.GONE
            ivArrowOverCount.visibility = View.INVISIBLE
            ivArrowTotalRuns.visibility = View.INVISIBLE
            ivArrowTotalWickets.visibility = View.INVISIBLE
        }
    }

// Requests bowling statistics (year by year, overall and per-innings performance)
// and fills the matching views once the responses arrive.



    fun getPlayerStatsYearByYearBatting() {
        // Requests the bowling year-by-year stats under the name that onStop cancels.
        val call = NorviRex.apiClient.getPlayerStatsYearByYearBowling(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            groundId,
            opponentTeamId,
            otherFilterIds, pitchTypeIds
        )

        ApiCallManager.enqueue("getPlayerStatsYearByYearBowling", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err " + error)
                    if (binding != null) {
                        (binding?.cardStatsYearByYear as? View)?.visibility = View.GONE
                    }
                    return
                }

                gson = Gson()
                val responseBody = baseResponse?.getJsonObject()
                Logger.d("getPlayerStatsYearByYearBowling $responseBody")
                yearByYearStatsModel = gson.fromJson(
                    responseBody.toString(),
                    YearByYearStatsModel::class.java
                )
                if (binding != null) {
                    val binding =
                        binding!!

                    binding.tvStatsYearByYear.text = yearByYearStatsModel?.graphConfig?.name
                    // With no rows, the whole card is hidden.
                    if (yearByYearStatsModel?.graphData.isNullOrEmpty()) {
                        binding.cardStatsYearByYear.visibility = View.GONE
                    } else {
                        binding.cardStatsYearByYear.visibility = View.VISIBLE
                        binding.rvStatsYearByYear.visibility = View.VISIBLE
                        binding.rvStatsYearByYear.isNestedScrollingEnabled = false

                        // The table uses BattingYearByYearStatsAdapterKt in its BOWLING_INSIGHTS
                        // mode with the bowling row layout.
                        battingYearByYearStatsAdapterKt = BattingYearByYearStatsAdapterKt(
                            R.layout.raw_bowling_year_by_year_stats,
                            yearByYearStatsModel?.graphData ?: arrayListOf(),
                            BattingYearByYearStatsAdapterKt.BOWLING_INSIGHTS
                        )
                        binding.rvStatsYearByYear.adapter = battingYearByYearStatsAdapterKt
                        // The chart lists are built from the raw JSON, not from the parsed model.
                        if (responseBody != null)
                            setStatsYearByYearDataToChart(responseBody)

                        // Loads the swipe hint animation; load failures are ignored.
                        try {
                            Utils.setLottieAnimation(
                                activity,
                                binding.animationViewStatsYearByYear,
                                "https://media.example/android_resources/swipe_hand_right_to_left.json"
                            )
                        } catch (e: Exception) {
                        }
                        binding.animationViewStatsYearByYear.playAnimation()

                        setStatements(
                            yearByYearStatsModel?.statements,
                            binding.rvStatsYearByYearStatement,
                            binding.rawStatsYearByYearDivider,
                            yearByYearStatsModel?.statements?.size ?: 0
                        )
                        binding.layStatsYearByYearData.postDelayed({
                            if (isAdded) {
                                setLockView(
                                    binding.layStatsYearByYearData,
                                    binding.viewStatsYearByYearLock,
                                    yearByYearStatsModel?.graphConfig
                                )
                            }
                        }, 800)
                    }
                }
            }
        })
    }

    fun getBowlingOverAllStats() {
        // Requests the overall bowling stats.
        val call = NorviRex.apiClient.getBowlingOverAllStats(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            groundId,
            opponentTeamId,
            otherFilterIds, pitchTypeIds
        )

        ApiCallManager.enqueue("getBowlingOverAllStats", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                if (!isAdded) {
                    return
                }

                if (error != null) {
                    Logger.d("getBowlingOverAllStats err " + error)
                    if (binding != null) {
                        (binding?.cardStats as? View)?.visibility = View.GONE
                    }
                    return
                }

                gson = Gson()

                // A null response, or data that is not a Gson JsonObject, makes this cast throw.
                val responseBody = baseResponse?.getData() as JsonObject
                Logger.d("getBowlingOverAllStats $responseBody")
                overAllStatsData = gson.fromJson(
                    responseBody.toString(),
                    BowlingInsightsModel::class.java
                )

                if (binding != null) {
                    val binding =
                        binding!!

                    binding.tvStats.text = overAllStatsData?.graphConfig?.name
                    // With no overall data the card is hidden; the lock below is still applied.
                    if (overAllStatsData?.overAllGraphData.isNullOrEmpty()) {
                        binding.cardStats.visibility = View.GONE
                        binding.ivShareStat.visibility = View.INVISIBLE
                    } else {
                        binding.cardStats.visibility = View.VISIBLE
                        val insightsAdapter =
                            InsightsAdapter(
                                activity,
                                R.layout.raw_player_insights,
                                overAllStatsData?.overAllGraphData
                            )
                        binding.rvStates.adapter = insightsAdapter
                    }
                    binding.ivVideoStat.visibility = if (overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    // Applied at once, without the delay the other cards use.
                    setLockView(binding.layStatsData, binding.viewStatsLock, overAllStatsData?.graphConfig)
                }

            }
        })
    }

    fun getPlayerPerformanceByMatchInningBatting(
        pitchTypeIds: String?,
        matchInning: String?,
        overs: String?
    ) {
        // pitchTypeIds, matchInning and overs come from the arguments and take the place of the
        // fields with the same names; the other filters come from the fragment.
        val call = NorviRex.apiClient.getPlayerPerformanceByMatchInningBowling(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId!!,
            teamId,
            tournamentId,
            ballType,
            matchInning,
            overs,
            year,
            groundId,
            opponentTeamId,
            otherFilterIds, pitchTypeIds
        )

        ApiCallManager.enqueue(
            "getPlayerPerformanceByMatchInningBowling",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err " + error)
                        if (binding != null) {
                            binding?.hsvPerformanceByMatchInning?.visibility = View.GONE
                            binding?.ivSharePerformanceByMatchInning?.visibility = View.GONE
                            binding?.ivInfoPerformanceByMatchInning?.visibility = View.GONE
                            binding?.emptyViewPerformanceByMatchInning?.root?.visibility =
                                View.VISIBLE
                        }
                        return
                    }

                    gson = Gson()
                    val responseBody = baseResponse?.getJsonObject()
                    Logger.d("getPlayerPerformanceByMatchInningBowling ${responseBody}")
                    // Only graph_config is parsed into a model; graph_data is read as raw JSON
                    // below. A missing graph_config gives the text null, and so a null config.
                    performanceByMatchInningsGraphConfig = gson.fromJson(
                        responseBody?.optJSONObject("graph_config").toString(),
                        GraphConfig::class.java
                    )
                    if (binding != null) {
                        val binding =
                            binding!!
                        binding.tvPerformanceByMatchInning.text =
                            performanceByMatchInningsGraphConfig?.name
                        val graphData = responseBody?.optJSONObject("graph_data")
                        val performanceByMatchInndingDataHeadersType: Type =
                            object : TypeToken<ArrayList<String?>?>() {
                            }.type

                        // Both lists are cleared first, and the header list is then replaced by
                        // the parsed one.
                        performanceByMatchInndingDataHeaders?.clear()
                        performanceByMatchInndingData?.clear()
                        performanceByMatchInndingDataHeaders = gson.fromJson(
                            graphData?.optJSONArray("headers").toString(),
                            performanceByMatchInndingDataHeadersType
                        )
                        if (performanceByMatchInndingDataHeaders.isNullOrEmpty()) {
                            binding.hsvPerformanceByMatchInning.visibility = View.GONE
                            binding.ivSharePerformanceByMatchInning.visibility = View.GONE
                            binding.ivInfoPerformanceByMatchInning.visibility = View.GONE
                            binding.emptyViewPerformanceByMatchInning.root.visibility = View.VISIBLE
                        } else {
                            // When headers are present, the table, share icon and info icon show
                            // and the empty view hides.
                            binding.hsvPerformanceByMatchInning.visibility = View.VISIBLE
                            binding.ivSharePerformanceByMatchInning.visibility = View.VISIBLE
                            binding.ivInfoPerformanceByMatchInning.visibility = View.VISIBLE
                            binding.emptyViewPerformanceByMatchInning.root.visibility = View.GONE
                            binding.rvPerformanceByMatchInning.visibility = View.VISIBLE
                            binding.rvPerformanceByMatchInning.isNestedScrollingEnabled = false

                            // Header row: each column maps to its own title
                            val rawData = HashMap<String, String>()
                            for (headerData in performanceByMatchInndingDataHeaders!!) {
                                rawData[headerData] = headerData
                            }
                            // Each stat_data object becomes one row mapping each key to its value
                            // as text: {"runs": 12} gives runs to 12. The header row goes first,
                            // so the adapter gets one more row than stat_data has objects.
                            val nestedArray = graphData?.optJSONArray("stat_data")
                            if (nestedArray != null && nestedArray.length() > 0) {
                                performanceByMatchInndingData?.add(rawData)
                                for (x in 0 until nestedArray.length()) {
                                    val jsonObject = nestedArray.optJSONObject(x)
                                    val iterator = jsonObject.keys()
                                    val rawData = HashMap<String, String>()
                                    while (iterator.hasNext()) {
                                        val key: String = iterator.next()
                                        val value: String = jsonObject.optString(key)
                                        rawData[key] = value
                                    }
                                    performanceByMatchInndingData?.add(rawData)
                                }
                                val performanceByMatchInningsAdapterTop =
                                    PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data, performanceByMatchInndingDataHeaders,
                                        performanceByMatchInndingData
                                    )
                                binding.rvPerformanceByMatchInning.adapter = performanceByMatchInningsAdapterTop
                            } else {
                                binding.cardPerformanceByMatchInning.visibility = View.GONE
                            }

                            try {
                                Utils.setLottieAnimation(
                                    activity,
                                    binding.animationViewPerformanceByMatchInning,
                                    "https://media.example/android_resources/swipe_hand_right_to_left.json"
                                )
                            } catch (e: java.lang.Exception) {
                            }
                            binding.animationViewPerformanceByMatchInning.playAnimation()
                        }
                        binding.ivVideoPerformanceByMatchInning.visibility = if (performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        setLockView(
                            binding.lnrPerformanceByMatchInningData,
                            binding.viewPerformanceByMatchInningLock,
                            performanceByMatchInningsGraphConfig
                        )
                    }
                }
            })
    }


    /**
     * A deep link whose text contains my-performance/bowling names the card in its third path
     * segment. A path /my-performance/bowling/extras gives the segments my-performance, bowling
     * and extras, so the card is extras. Otherwise a card name extra counts only when the tab
     * extra is bowling.
     */
    fun checkRedirectToSpecificCard() {
        if (isAdded) {
            if (activity?.intent != null) {
                if (activity?.intent?.data.toString().contains("my-performance/bowling")) {
                    val sections = activity?.intent?.data?.pathSegments
                    if ((sections?.size ?: 0) > 2) {
                        val selectCard = activity?.intent?.data?.pathSegments?.get(2)
                        redirectToSpecificCard(selectCard)
                    }
                } else if (activity?.intent!!.hasExtra("extra_selected_card_name")) {
                    if (activity?.intent?.extras?.getString("extra_selected_tab_name", "") == "bowling") {
                        val selectedCardName = activity?.intent?.extras?.getString("extra_selected_card_name", "")
                        redirectToSpecificCard(selectedCardName)
                    }
                }
            }
        }
    }

    /**
     * Known card names scroll to their card with the given duration; unknown names, including
     * null, do nothing.
     */
    fun redirectToSpecificCard(cardName: String?) {
        if (binding == null) return

        binding?.apply {
            when (cardName) {
                "wagon-wheel" -> scrollView(cardWagonWheel, 1500)
                "bowling-position" -> scrollView(cardBowlingPosition, 600)
                "wickets-in-innings" -> scrollView(cardWicketsInInnings, 1200)
                "extras" -> scrollView(cardExtras, 1600)
                "types-of-runs" -> scrollView(cardTypeOfRuns, 1300)
                "types-of-wickets" -> scrollView(cardTypesOfWickets, 800)
                "stats" -> scrollView(cardStats, 1800)
                "stat-year-by-year" -> scrollView(cardStatsYearByYear, 1700)
                "current-form" -> scrollView(cardCurrentForm, 500)
                "position-wise-wickets" -> scrollView(cardPositionWiseWickets, 1000)
                "performance-by-match-innings" -> scrollView(cardPerformanceByMatchInning, 1700)

                else -> {}
            }
        }
    }

    // Collapses the app bar, then animates the scroll view to the given card after a short delay.
    fun scrollView(view: View, duration: Long) {
        (activity as PlayerInsighsActivity).appBarLayout.setExpanded(false, true)
        // post waits for the next layout pass. After 800 ms more, the scroll animates to the
        // card's top, measured within the card's parent.
        view.post {
            // Handler() binds to the current thread's looper, here the main thread, since it runs
            // inside post.
            Handler().postDelayed({
                val animator: ObjectAnimator = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView)
                    .scrollY(view.top).get()
                val set = AnimatorSet()
                set.play(animator)
                set.duration = duration
                set.start()
            }, 800)
        }
    }

    /**
     * Sets the batter spinner and, only from now on, the ball type listener, then draws the wheel
     * if any item has a position.
     */
    fun setWagonWheelPlayerData() {
        val binding = binding ?: return
        if (!wagonWheelData?.wagonWheelGraphData.isNullOrEmpty()) {
            setSpinnerAdapter(binding.spinnerWagonBattingHand, batterTypeFilterList, 0)
            // The ball types are listed with the other filters, before this data; their spinner
            // refetches the wheel only from here on.
            binding.spinnerWagonBallType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
            val dataList = wagonWheelData?.wagonWheelGraphData!!
            // An item counts when degrees and percentage are not both 0 and at least one of them
            // is non-empty. Items (0, 0) and (45, empty) give true, from the second item. A null
            // degrees or percentage throws at the !!.
            val hasMeaningfulData = dataList.any { item ->
                !(item.wagonDegrees!!.equals("0", true) && item.wagonPercentage!!.equals("0", true)) &&
                        (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))
            }
            if (hasMeaningfulData) {
                if (isAdded) {
                    binding.rawWagonWheel.layEmptyView.isVisible = false
                    binding.cardWagonWheel.isVisible = true
                    setWagonLegends()
                    // Drawn now and again after 500 ms; the reset link redraws every ball.
                    setWagonWheelData(-1)
                    Handler().postDelayed({
                        setWagonWheelData(-1)
                    }, 500)

                    binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                        setWagonWheelData(-1)
                    }
                }
            } else {
                binding.rawWagonWheel.layEmptyView.isVisible = true
                binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
                binding.rawWagonWheel.recycleWagonLegend.isVisible = false
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.rawWagonWheel.rtlWagonNote.isVisible = false
            }

            // The share icon shows whenever the list is non-empty, even when no item has a
            // position.
            binding.ivShareWagonWheel.isVisible = true
        } else {
            binding.rawWagonWheel.layEmptyView.isVisible = true
            binding.rawWagonWheel.ivGround.setDrawDataAll(arrayListOf())
            binding.rawWagonWheel.recycleWagonLegend.isVisible = false
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.ivShareWagonWheel.isInvisible = true
            binding.rawWagonWheel.rtlWagonNote.isVisible = false
        }
        // Pro users return early inside setLockView.
        setLockView(binding.layWagonWheelData, binding.viewWagonWheelLock, wagonWheelData?.graphConfig)

    }


    /**
     * Statements go in a two-column grid, where each item's spanSize sets how many columns it
     * takes. Empty or null statements hide the grid and its divider. The grid is unwrapped with
     * !!.
     */
    fun setStatements(itemData: List<TitleValueModel>?, rvStatements: RecyclerView?, rawStatement: RawDividerInsightsBinding, lastInningCount: Int) {
        rvStatements!!.layoutManager = GridLayoutManager(activity, 2)
        rvStatements.isNestedScrollingEnabled = false
        if (itemData.isNullOrEmpty()) {
            rawStatement.root.visibility = View.GONE
            rvStatements.visibility = View.GONE
            return
        }
        // StatementAdapter gets lastInningCount from the caller, which is the statement count or
        // the innings count.
        val adapter = StatementAdapter(requireActivity(), itemData)
        adapter.lastInningCount = lastInningCount
        adapter.setSpanSizeLookup { _, position ->
            itemData[position].spanSize
        }
        rvStatements.adapter = adapter
        rawStatement.root.visibility = View.VISIBLE
        rvStatements.visibility = View.VISIBLE
    }


    /**
     * runType -1 draws every ball left after the innings and batting hand filters, and hides the
     * note. A runType from the legend keeps only the matching balls, draws them, and shows the
     * count as label : count.
     */
    fun setWagonWheelData(runType: Int) {
        if (!isAdded)
            return
        val filteredList = mutableListOf<WagonWheelDataItem>()
        var list: List<WagonWheelDataItem>? = filteredList
        // list starts as filteredList, so the loop below fills the list that gets drawn. With no
        // innings filter and All, it points at the full data instead.
        if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {
            list = wagonWheelData?.wagonWheelGraphData
        } else {
            for (i in wagonWheelData?.wagonWheelGraphData!!.indices) {
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBattingHand.equals("All", true)) {
                    filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                } else if (selectedFilterWagonInning > 0) {
                    if (selectedFilterWagonWheelBattingHand.equals("All", true)) {
                        if (wagonWheelData?.wagonWheelGraphData!![i].inning != null && wagonWheelData?.wagonWheelGraphData!![i].inning == selectedFilterWagonInning)
                            filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                    } else {
                        if (wagonWheelData?.wagonWheelGraphData!![i].inning != null && wagonWheelData?.wagonWheelGraphData!![i].inning == selectedFilterWagonInning && wagonWheelData?.wagonWheelGraphData!![i].battingHand
                                .toString().equals(selectedFilterWagonWheelBattingHand, true)
                        )
                            filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                    }
                } else {
                    if (wagonWheelData?.wagonWheelGraphData!![i].battingHand.toString().equals(selectedFilterWagonWheelBattingHand, true))
                        filteredList.add(wagonWheelData?.wagonWheelGraphData!![i])
                }
            }
        }
        // Codes: 7 is outs, 0 is dots (run and extra both 0), 1 is singles (run or extra equal to
        // 1), 4 and 6 are boundaries, and 2 covers twos and more. A run of 3 with isBoundary 0
        // counts as 2, and so does a run of 4 without the boundary flag.
        if (runType >= 0) {
            val listRuns = arrayListOf<WagonWheelDataItem>()
            for (i in list!!.indices) {
                if (list[i].wagonDegrees!!.equals("0", true) && list[i].wagonPercentage!!.equals(
                        "0",
                        true
                    )
                ) {
                    // Balls without a wagon wheel position are skipped
                } else if (!Utils.isEmptyString(list[i].wagonDegrees) || !Utils.isEmptyString(list[i].wagonPercentage)) {
                    if (runType == 7) {
                        if (list[i].isOut != null && list[i].isOut == 1)
                            listRuns.add(list[i])
                    } else if (runType == 0) {
                        if (list[i].run != null && list[i].run == 0 && list[i].extraRun != null && list[i].extraRun == 0)
                            listRuns.add(list[i])
                    } else if (runType == 1) {
                        if (list[i].run != null && list[i].run == 1)
                            listRuns.add(list[i])
                        else if (list[i].extraRun != null && list[i].extraRun == 1) {
                            listRuns.add(list[i])
                        }
                    } else if (runType == 4) {
                        if (((list[i].run != null && list[i].run == 4) || (list[i].extraRun != null && list[i].extraRun == 4)) &&
                            list[i].isBoundary != null && list[i].isBoundary == 1
                        ) {
                            listRuns.add(list[i])
                        }
                    } else if (runType == 6) {
                        if (((list[i].run != null && list[i].run == 6) || (list[i].extraRun != null && list[i].extraRun == 6)) &&
                            list[i].isBoundary != null && list[i].isBoundary == 1
                        ) {
                            listRuns.add(list[i])
                        }
                    } else if (runType == 2) {
                        // run and extraRun are unwrapped with !!, so a null throws here.
                        if ((list[i].run!! > 1 || list[i].extraRun!! > 1) && list[i].isBoundary != null && list[i].isBoundary == 0) {
                            listRuns.add(list[i])
                        }
                    }
                }
            }
            // Outs turn setShowPercentageByRuns off; every other type turns it on.
            if (runType == 7)
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            else
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(listRuns)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // Underlines the reset link while a run type filter is active.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags = binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            binding?.rawWagonWheel?.tvShotsCount?.text = "${getRunType(runType)} : ${listRuns.size}"
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(list!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }


    /**
     * The codes match the values in getWagonWheelLegendList; any other code gives an empty label.
     */
    fun getRunType(i: Int): String {
        return when (i) {
            0 -> {
                getString(R.string.zeores)
            }
            1 -> {
                getString(R.string.singles)
            }
            7 -> {
                getString(R.string.outs)
            }
            4 -> {
                getString(R.string.fours_label)
            }
            6 -> {
                getString(R.string.sixes)
            }
            2 -> {
                getString(R.string._2s)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Horizontal legend list. Tapping an entry redraws the wheel for its code, or with -1 when the
     * entry has none.
     */
    fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val wagonLegendAdapternumber = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList())
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = wagonLegendAdapternumber
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val legend = adapter.data[position]
                if (legend is WagonWheelLegendsModel) {
                    setWagonWheelData(legend.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * Each entry holds a label, the run type code that setWagonWheelData expects, and two colours.
     */
    fun getWagonWheelLegendList(): MutableList<WagonWheelLegendsModel> {
        val list = arrayListOf<WagonWheelLegendsModel>()
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    /**
     * Builds three parallel bar lists with x at the item index: over count, runs and wickets. The
     * labels are the slot text when the slot-wise radio is checked, else the over number. An item
     * with over 1, runs 12, economy 6.0 and wickets 1 gives x 0, a runs bar of 12 labelled Runs :
     * 12, Eco. : 6.0, and a wickets bar of 1. A null runs, economy or wickets throws at the !!.
     */
    fun setBowlingStyleData(graphData: List<PlayerOverRunsGraph>) {
        binding?.run {
            val markerView = WormMarkerView(context)
            markerView.chartView = chartOverCount
            chartOverCount.marker = markerView

            val markerViewTotalRuns = WormMarkerView(context)
            markerViewTotalRuns.chartView = chartTotalRuns
            chartTotalRuns.marker = markerViewTotalRuns

            val markerViewTotalWickets = WormMarkerView(context)
            markerViewTotalWickets.chartView = chartTotalWickets
            chartTotalWickets.marker = markerViewTotalWickets

            val valuesRuns = ArrayList<BarEntry>()
            val valueswickets = ArrayList<BarEntry>()
            val valuesOver = ArrayList<BarEntry>()
            val valueXAxisdata = ArrayList<String>()
            for (i in graphData.indices) {
                valueXAxisdata.add(if (radioBowlingPositionSlotWise.isChecked) (graphData[i].slot) else graphData[i].over.toString())
                valuesRuns.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        graphData[i].runs!!.toFloat(),
                        "Runs : " + graphData[i].runs!!.toInt().toString() + ", Eco. : " + graphData[i].economy!!,
                    )
                )
                valueswickets.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        graphData[i].wickets!!.toFloat(),
                        "Wickets : " + graphData[i].wickets
                    )
                )
                valuesOver.add(
                    BarEntry(
                        valueXAxisdata.size.toFloat() - 1,
                        graphData[i].totover.toFloat(),
                        "Over Count : " + graphData[i].totover
                    )
                )

            }

            val overView = ContextCompat.getColor(requireActivity(), R.color.color_1)
            // Over count, runs and wickets each get their own colour and scroll arrow, and all
            // share the x labels.
            setBarDataSet(valuesOver, valueXAxisdata, overView, chartOverCount, ivArrowOverCount)

            val runColor = ContextCompat.getColor(requireActivity(), R.color.color_2)
            setBarDataSet(valuesRuns, valueXAxisdata, runColor, chartTotalRuns, ivArrowTotalRuns)

            val wicketColor = ContextCompat.getColor(requireActivity(), R.color.color_3)
            setBarDataSet(valueswickets, valueXAxisdata, wicketColor, chartTotalWickets, ivArrowTotalWickets)

            if (isUserPro) {
                chartOverCount.animateXY(2000, 2000)
                chartTotalRuns.animateXY(2000, 2000)
                chartTotalWickets.animateXY(2000, 2000)
            }

        }
    }


    /**
     * With entries, draws them in one colour with the given labels. An empty list leaves the chart
     * as it was.
     */
    fun setBarDataSet(
        entries: ArrayList<BarEntry>,
        valueXAxisdata: ArrayList<String>,
        color: Int,
        barChart: BarChart,
        ivArrow: SquaredImageView
    ) {

        if (entries.size > 0) {

            val set1 = BarDataSet(entries, "")
            set1.setDrawIcons(false)

            set1.setColors(color)

            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            // Equal minimum and maximum pin the window to 6.5 bars, so longer series scroll
            // sideways.
            barChart.setVisibleXRangeMaximum(6.5f)
            barChart.setVisibleXRangeMinimum(6.5f)

            //Custom value formatter
            val xAxis = barChart.xAxis
            xAxis.valueFormatter = CustomStringValueFormatter(valueXAxisdata)

            val axis = barChart.axisRight
            axis.valueFormatter = CustomStringValueFormatter(valueXAxisdata)

            barChart.invalidate()

            if (isUserPro)
                barChart.animateXY(2000, 2000)
        }

        // The arrow hint depends only on the count: 9 entries show it and 8 hide it.
        if (entries.size > 8)
            ivArrow.visibility = View.VISIBLE
        else
            ivArrow.visibility = View.GONE
    }

    /**
     * Variant for the year-by-year graph: the visible window is at most 10.5 bars and at least
     * minXRange, and an empty list clears the chart.
     */
    fun setBarDataSet(
        entries: ArrayList<BarEntry>,
        color: Int,
        barChart: BarChart,
        minXRange: Float
    ) {

        val set1: BarDataSet

        if (entries.size > 0) {

            set1 = BarDataSet(entries, "")
            set1.setDrawIcons(false)

            set1.setColors(color)

            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart.data = data

            barChart.setVisibleXRangeMaximum(10.5f)
            barChart.setVisibleXRangeMinimum(minXRange)
            barChart.invalidate()
        } else
            barChart.clear()
    }

    /**
     * Sums all dismissal counts for the note, but adds slices only for counts above 0. Caught 3,
     * bowled 0 and lbw 2 give a total of 5 and two slices. Empty data hides the note and leaves
     * the pie as it was.
     */
    fun setTypeOfWicketsData(graphData: List<OutTypeGraph>?) {
        binding?.let { view ->

            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartTypesOfWickets
            view.chartTypesOfWickets.marker = mv

            val pieEntries: ArrayList<PieEntry> = ArrayList()

            if (!graphData.isNullOrEmpty()) {
                var totalWickets = 0
                for (i in graphData.indices) {
                    totalWickets = (totalWickets + graphData[i].totalWickets).toInt()
                    if (graphData[i].totalWickets > 0)
                        pieEntries.add(
                            PieEntry(
                                graphData[i].totalWickets.toFloat(),
                                graphData[i].dismisstypeType,
                                graphData[i].dismisstypeType + " : " + graphData[i].totalWickets
                            )
                        )
                }

                //Set total wickets
                view.lnrTypesOfWicketsNote.visibility = View.VISIBLE
                view.tvTypesOfWicketsTotalWickets.text = " " + totalWickets

                //Set pie data set
                setPieChartDataSet(
                    view.chartTypesOfWickets,
                    pieEntries,
                    view.chartTypesOfWicketsLegend
                )

            } else {
                view.lnrTypesOfWicketsNote.visibility = View.GONE
                if (!pieEntries.isNullOrEmpty()) {
                    pieEntries.clear()
                }
            }
        }
    }

    /**
     * Adds a slice only for wides or no balls above 0. A null model changes nothing.
     */
    fun setExtraData(extraData: ExtraGraphModel?) {
        binding?.let { view ->
            extraData?.let { data ->

                view.chartExtras.setDrawMarkers(true)

                //Marker view
                val mv = WormMarkerView(context)
                mv.chartView = view.chartExtras
                view.chartExtras.marker = mv

                val pieEntries: ArrayList<PieEntry> = ArrayList()

                if (data.wide.toInt() > 0)
                    pieEntries.add(
                        PieEntry(
                            data.wide.toFloat(),
                            "Wide ",
                            "Wides : ${data.wide.toInt()}"
                        )
                    )
                if (data.noball.toInt() > 0)
                    pieEntries.add(
                        PieEntry(
                            data.noball.toFloat(),
                            "No Ball ",
                            "No Balls : ${data.noball.toInt()}"
                        )
                    )

                //Set pie data set
                setPieChartDataSet(view.chartExtras, pieEntries, view.chartExtrasLegend)
            }
        }
    }

    /**
     * Clears a non-empty pie. With entries, it sets colours from ColorUtils, whole-number
     * percentages through PercentFormatter, and the custom legend. With no entries, the legend
     * table is emptied and hidden. Both !! unwraps throw on null.
     */
    fun setPieChartDataSet(pieChart: PieChart?, extraData: ArrayList<PieEntry>?, tableLayout: TableLayout?) {
        if (!pieChart!!.isEmpty)
            pieChart.clear()
        val pieDataSet: PieDataSet

        if (extraData!!.size > 0) {

            pieDataSet = PieDataSet(extraData, "")
            pieDataSet.sliceSpace = 0f
            pieDataSet.setDrawIcons(false)
            pieDataSet.iconsOffset = MPPointF(0f, 40f)
            pieDataSet.selectionShift = 2f
            pieDataSet.setColors(*ColorUtils.getChartColor(activity))

            val pieData = PieData(pieDataSet)
            // The pattern keeps no decimals, so 33.3 shows as 33.
            val format = DecimalFormat("###,###,##0")
            pieData.setValueFormatter(PercentFormatter(format))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            pieData.setValueTypeface(tfRegular)

            pieChart.data = pieData
            pieChart.highlightValues(null)
            pieChart.invalidate()

            if (isUserPro)
                pieChart.animateXY(1500, 1500)

            // The custom legend reads the chart's legend, so it is filled after the data is set.
            setCustomLegend(tableLayout, pieChart)
        } else {
            tableLayout!!.removeAllViews()
            tableLayout.visibility = View.GONE
        }

    }

    /**
     * Sorts the given list in place, which reorders the cached model's list too. Then it puts a
     * bar at each batting position with height outCountPer: positions 1 and 3 give bars at x 1 and
     * x 3 with a gap at 2. The note shows the sum of outCount.
     */
    fun setPositionWiseWicketsBarData(positionWiseWicketsGraphs: List<PlayingPositionGraph>?) {
        binding?.let { view ->
            val barDataSet: BarDataSet
            view.chartPositionWiseWickets.setDrawMarkers(true)
            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartPositionWiseWickets
            view.chartPositionWiseWickets.marker = mv

            val entryPositionWiseWicketsList: ArrayList<BarEntry> = ArrayList()

            if (!positionWiseWicketsGraphs.isNullOrEmpty()) {

                //Sort list
                Collections.sort(positionWiseWicketsGraphs)

                var totalWickets = 0
                for (i in positionWiseWicketsGraphs.indices) {
                    totalWickets += positionWiseWicketsGraphs[i].outCount
                    entryPositionWiseWicketsList.add(
                        BarEntry(
                            positionWiseWicketsGraphs[i].position.toFloat(),
                            positionWiseWicketsGraphs[i].outCountPer.toFloat(),
                            "${positionWiseWicketsGraphs[i].outCountPer}%"
                        )
                    )
                }

                //Set total wickets
                view.lnrPositionWiseWicketsNote.visibility = View.VISIBLE
                view.tvPositionWiseWicketsCount.text = " " + totalWickets

                if (entryPositionWiseWicketsList.size > 0) {

                    barDataSet = BarDataSet(entryPositionWiseWicketsList, "")
                    barDataSet.setDrawIcons(false)

                    barDataSet.setColors(*ColorUtils.getChartColor(activity))

                    val dataSets =
                        ArrayList<IBarDataSet>()
                    dataSets.add(barDataSet)

                    val data = BarData(dataSets)
                    data.setDrawValues(false)
                    data.setValueTextColor(Color.WHITE)

                    view.chartPositionWiseWickets.data = data
                    view.chartPositionWiseWickets.setVisibleXRangeMaximum(10.5f)
                    view.chartPositionWiseWickets.setVisibleXRangeMinimum(10.5f)
                    view.chartPositionWiseWickets.invalidate()

                    if (isUserPro)
                        view.chartPositionWiseWickets.animateXY(1500, 1500)

                    // The scroll arrow shows above 10 bars, the width of the visible window.
                    if (entryPositionWiseWicketsList.size > 10)
                        view.ivArrowPositionWiseWickets.visibility = View.VISIBLE
                    else
                        view.ivArrowPositionWiseWickets.visibility = View.GONE
                }
            } else {
                view.lnrPositionWiseWicketsNote.visibility = View.GONE
                if (!view.chartPositionWiseWickets.isEmpty)
                    view.chartPositionWiseWickets.clear()
            }
        }
    }

    /**
     * One bar per wicket count, at x = wickets with height = innings: 2 wickets in 5 innings gives
     * a bar at x 2 of height 5.
     */
    fun setMatchWicketBarData(wicketMatchInfoGraphs: List<WicketMatchInfoGraph>?) {
        binding?.let { view ->
            val barDataSet: BarDataSet
            view.chartWicketsInInnings.setDrawMarkers(true)
            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartWicketsInInnings
            view.chartWicketsInInnings.marker = mv

            if (!wicketMatchInfoGraphs.isNullOrEmpty()) {

                val entryMatchWicketsList: ArrayList<BarEntry> = ArrayList()

                //Sort list
                Collections.sort(wicketMatchInfoGraphs)

                for (i in wicketMatchInfoGraphs.indices) {
                    entryMatchWicketsList.add(
                        BarEntry(
                            wicketMatchInfoGraphs[i].wickets.toFloat(),
                            wicketMatchInfoGraphs[i].matches.toFloat(),
                            wicketMatchInfoGraphs[i].wickets.toString() + " Wickets in\n" + wicketMatchInfoGraphs[i].matches.toString() + " Innings"
                        )
                    )
                }

                if (entryMatchWicketsList.size > 0) {

                    barDataSet = BarDataSet(entryMatchWicketsList, "")
                    barDataSet.setDrawIcons(false)

                    barDataSet.setColors(*ColorUtils.getChartColor(activity))

                    val dataSets =
                        ArrayList<IBarDataSet>()
                    dataSets.add(barDataSet)

                    val data = BarData(dataSets)
                    data.setDrawValues(false)
                    data.setValueTextColor(Color.WHITE)

                    view.chartWicketsInInnings.data = data
                    view.chartWicketsInInnings.invalidate()

                    if (isUserPro)
                        view.chartWicketsInInnings.animateXY(1500, 1500)
                }
            }
        }
    }

    /**
     * Six bars at x 1 to 6 for the dots, 1s, 2s, 3s, 4s and 6s percentages, matching
     * typesOfRunsColors. A null model leaves the list empty, so isValidData is false and the chart
     * is cleared.
     */
    fun setTypeOfRunsBarData(typesOfRunsGraphData: TypeOfRunsGraphModel?) {

        binding?.let { view ->
            view.chartTypeOfRuns.setDrawMarkers(true)
            //Marker view
            val mv = WormMarkerView(context)
            mv.chartView = view.chartTypeOfRuns
            view.chartTypeOfRuns.marker = mv

            val barTypesOfRuns: ArrayList<BarEntry> =
                ArrayList()
            if (typesOfRunsGraphData != null) {
                view.tvTypeOfRunsTotalRuns.text = typesOfRunsGraphData.totalRuns?.toString()

                barTypesOfRuns.add(
                    BarEntry(
                        1f,
                        typesOfRunsGraphData.dotsPer.toFloat(), "${typesOfRunsGraphData.dotsPer}% Dot Balls"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        2f,
                        typesOfRunsGraphData.get1sPer().toFloat(), "${typesOfRunsGraphData.get1sPer()}% 1s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        3f,
                        typesOfRunsGraphData.get2sPer().toFloat(), "${typesOfRunsGraphData.get2sPer()}% 2s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        4f,
                        typesOfRunsGraphData.get3sPer().toFloat(), "${typesOfRunsGraphData.get3sPer()}% 3s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        5f,
                        typesOfRunsGraphData.get4sPer().toFloat(), "${typesOfRunsGraphData.get4sPer()}% 4s"
                    )
                )
                barTypesOfRuns.add(
                    BarEntry(
                        6f,
                        typesOfRunsGraphData.get6sPer().toFloat(), "${typesOfRunsGraphData.get6sPer()}% 6s"
                    )
                )
            }

            //set bar chart data
            if (isValidData(barTypesOfRuns)) {
                setBarChartData(
                    view.chartTypeOfRuns,
                    barTypesOfRuns
                )
                view.tvTypeOfRunsYAxis.visibility = View.VISIBLE
                view.tvTypeOfRunsXAxis.visibility = View.VISIBLE
                view.lnrTypeOfRunsNote.visibility = View.VISIBLE
            } else {
                view.chartTypeOfRuns.clear()
                view.tvTypeOfRunsYAxis.visibility = View.GONE
                view.tvTypeOfRunsXAxis.visibility = View.INVISIBLE
                view.lnrTypeOfRunsNote.visibility = View.GONE
            }
        }
    }


    /**
     * Set count bar chart data
     * @param barChart BarChart
     * @param runsAll list contains runs data
     */
    fun setBarChartData(
        barChart: BarChart?, runsAll: ArrayList<BarEntry>?
    ) {
        // Clearing first means an empty list leaves a blank chart.
        barChart!!.clear()
        val set1: BarDataSet
        if (runsAll != null && runsAll.size > 0) {

            set1 = BarDataSet(runsAll, "")
            set1.setDrawIcons(false)

            set1.setColors(*typesOfRunsColors)

            val dataSets =
                ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)

            barChart.data = data
            barChart.invalidate()

            if (isUserPro)
                barChart.animateXY(1500, 1500)
        }
    }

    /**
     * Check is valid data contains graph
     * @param runsAll
     */
    fun isValidData(runsAll: ArrayList<BarEntry>?): Boolean {
        // True when any bar is above 0, checked from the last bar. When every percentage is 0, the
        // caller clears the chart and does not draw flat bars.
        for (i in runsAll!!.indices.reversed()) {
            val entry: BarEntry = runsAll.get(i)
            if (entry.y > 0)
                return true
        }
        return false
    }



    fun setData(
        playerId: Int?,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        isPro: Boolean,
        groundId: String?,
        opponentTeamId: String?,
        otherFilter: String?,
        pitchTypes: String?
    ) {
        // Stores the filters, then 400 ms later empties the stats adapter and requests the current
        // form. Meanwhile every card container is tagged 1 and hidden, so the scroll listener
        // requests and reveals each card again.
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        isUserPro = isPro
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        otherFilterIds = otherFilter
        pitchTypeIds = pitchTypes
        // Handler() uses the calling thread's looper, so setData must run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({
            if (insightsAdapter != null) {
                insightsAdapter!!.setNewData(ArrayList())
                insightsAdapter!!.notifyDataSetChanged()
                binding?.rvStates?.recycledViewPool?.clear()
            }
            insightsAdapter = null
            bowlings?.clear()
            getBowlingCurrentForm()
        }, 400)

        binding?.apply {
            tvBowlingPosition.tag = 1
            layBowlingPositionData.visibility = View.INVISIBLE
            tvTypesOfWickets.tag = 1
            lnrTypesOfWickets.visibility = View.INVISIBLE
            // Cards hidden after an earlier error are shown again, so they can load.
            cardTypesOfWickets.visibility = View.VISIBLE
            tvShotAnalysis.tag = 1
            lnrPerformanceByMatchInning.tag = 1
            lnrPerformanceByMatchInning.visibility = View.INVISIBLE
            lnrPositionWiseWickets.tag = 1
            lnrPositionWiseWickets.visibility = View.INVISIBLE
            lnrWicketsInInnings.tag = 1
            lnrWicketsInInnings.visibility = View.INVISIBLE
            cardPerformanceByMatchInning.visibility = View.VISIBLE
            lnrTypeOfRuns.tag = 1
            lnrTypeOfRuns.visibility = View.INVISIBLE

            // The wagon wheel root is tagged too, so scrolling requests it again with the
            // fragment's filters.
            rawWagonWheel.root.tag = 1
            rawWagonWheel.root.visibility = View.INVISIBLE

            lnrExtras.tag = 1
            lnrExtras.visibility = View.INVISIBLE

            lnrStatsYearByYear.tag = 1
            lnrStatsYearByYear.visibility = View.INVISIBLE
            cardStatsYearByYear.visibility = View.VISIBLE

            lnrStats.tag = 1
            lnrStats.visibility = View.INVISIBLE
            cardStats.visibility = View.VISIBLE

            // Pro charts are tagged again and hidden, so they reappear and animate when scrolled
            // to.
            if (isUserPro) {
                chartOverCount.tag = 1
                chartTotalRuns.tag = 1
                chartTotalWickets.tag = 1
                chartOverCount.visibility = View.INVISIBLE
                chartTotalRuns.visibility = View.INVISIBLE
                chartTotalWickets.visibility = View.INVISIBLE

                chartTypesOfWickets.tag = 1
                chartTypesOfWickets.visibility = View.INVISIBLE

                chartPositionWiseWickets.tag = 1
                chartPositionWiseWickets.visibility = View.INVISIBLE

                chartWicketsInInnings.tag = 1
                chartWicketsInInnings.visibility = View.INVISIBLE

                chartTypeOfRuns.tag = 1
                chartTypeOfRuns.visibility = View.INVISIBLE

                chartExtras.tag = 1
                chartExtras.visibility = View.INVISIBLE
            }

            selectedFilterWagonInning = 0
        }
    }

    /**
     * Inflates one legend row per colour taken from the chart's computed legend. The first child
     * gets the colour and the second the label, set selected so a marquee can scroll it. The
     * second child must be the app's TextView class, or the cast throws.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        tableLayout!!.removeAllViews()

        // Get reference to underlying drawn legend
        val legend = pieChart.legend

        tableLayout.visibility = View.VISIBLE

        // Create a legend entry for each colour except the last one
        val colours = legend.colors
        for (i in 0 until legend.colors.size - 1) {

            // Inflate a row from xml and get references to its views
            val row = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            tableLayout.addView(row)

            // Set colour and label of legend entry
            val colour = row.getChildAt(0) as LinearLayout
            val textView = row.getChildAt(1) as TextView
            colour.setBackgroundColor(colours[i])
            textView.text = legend.labels[i]
            textView.isSelected = true
        }
    }
    /**
     * Share entry point for the card handlers; shareView and shareText must already be set.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Opens the share sheet with the composed image, which is null when image sharing is not
     * allowed, then shows the icons again and logs a card share. Any failure also shows the icons
     * again.
     */
    fun shareBitmap() {
        try {
            val fragment =
                ShareBottomSheetFragment.newInstance(
                    getShareBitmap()
                )
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Bowling Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            fragment.arguments = bundle
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
            setShareViewVisibility(true)

            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "player_insights_bowling_card_action",
                    "cardname", shareContentType,
                    "actiontype", "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns null when image sharing is not allowed or drawing fails. A view with zero width or
     * height makes createBitmap throw, and the catch turns that into null with the icons restored.
     */
    fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                // The captured card at its laid-out size.
                val bitmap = Bitmap.createBitmap(
                    shareView.width, shareView.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val mIcon = BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_logo_white
                )
                shareView.draw(canvas)

                // An 80 px footer strip for the website text.
                val bottomImage = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvasBottom = Canvas(bottomImage)
                val fontName = getString(R.string.font_sourcesans_pro_regular)
                // The footer text is centred, with its baseline 30 px down the strip.
                val paint = getPaint(R.color.white, 40f, fontName)
                canvasBottom.drawText(
                    getString(R.string.website_link),
                    (canvasBottom.width / 2).toFloat(),
                    30f,
                    paint
                )

                // A 120 px title strip, filled dark gray, for the player name.
                val bottomTitle = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasBottomTitle = Canvas(bottomTitle)
                canvasBottomTitle.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

                // The title uses the current form title's text size in pixels, or 10 when there is
                // no binding.
                val textHeading =
                    if (binding != null && binding!!.tvCurrentForm != null) binding!!.tvCurrentForm.textSize
                    else 10f

                val fontBold = getString(R.string.font_sourcesans_pro_semibold)
                val paintTitle = getPaint(R.color.white, textHeading, fontBold)
                val currentUser = (activity as PlayerInsighsActivity).playerInsights
                // The player name is centred, with its baseline 70 px down the title strip.
                canvasBottomTitle.drawText(
                    currentUser.name,
                    (canvasBottom.width / 2).toFloat(),
                    70f,
                    paintTitle
                )

                // Stacks a 10 px top margin, the logo, a 120 px title strip, the captured view and
                // an 80 px footer. For an 800x1000 view and a 100 px logo, the result is 800 x
                // (10 + 100 + 120 + 1000 + 80) = 1310 px.
                val finalBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + bottomTitle.height + mIcon.height + bottomImage.height + 10,
                    Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(finalBitmap)
                canvas2.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
                // The logo is centred 10 px below the top; the title strip, the card and the
                // footer follow with no gaps.
                canvas2.drawBitmap(mIcon, (bitmap.width / 2 - mIcon.width / 2).toFloat(), 10f, null)
                canvas2.drawBitmap(bottomTitle, 0f, (mIcon.height + 10).toFloat(), null)
                canvas2.drawBitmap(bitmap, 0f, (bottomTitle.height + mIcon.height + 10).toFloat(), null)
                canvas2.drawBitmap(
                    bottomImage,
                    0f,
                    (bottomTitle.height + mIcon.height + bitmap.height + 10).toFloat(),
                    null
                )
                return finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * Loads the typeface from assets on every call. Centred alignment makes the x passed to
     * drawText the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    override fun onApplyFilter(id: Int?, s: String?) {

    }

    override fun onApplyFilter(
        inningId: Int?,
        battingStyle: String?,
        bowlId: String?,
        s: String?,
        note: SpannableString?
    ) {

    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }


    /**
     * Pro users only. Each call cancels the waiting event and posts a new one for 5 s later, which
     * logs the card only if its title is still on screen. Stopping on card A and then on card B 2
     * s later logs only B. isMyInsights is 1 when playerId equals the signed-in user's id.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        if (isUserPro) {
            try {

                if (handler == null)
                    handler = android.os.Handler(Looper.getMainLooper())

                handler?.removeCallbacksAndMessages(null)

                handler?.postDelayed({
                    if (!isAdded)
                        return@postDelayed

                    if (isVisible(textView)) {
                        try {
                            val userId = NorviRex.getApp().currentUser.userId
                            FirebaseHelper.getInstance(activity).logEvent(
                                "player_insights_bowling_card_view",
                                "cardname", textView.text.toString(),
                                "playerid", playerId.toString(),
                                "isMyInsights", if (playerId == null || playerId != userId) "0" else "1"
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
    }

    /**
     * True when the view is shown and any part of it lies within the screen. Unlike isViewVisible,
     * it does not need the full height and does not change the tag.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null)
            return false

        if (!view.isShown)
            return false

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Logs the card title with the action, such as info or video. A logging failure is only
     * printed.
     */
    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_bowling_card_action",
                "cardname", textView.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
