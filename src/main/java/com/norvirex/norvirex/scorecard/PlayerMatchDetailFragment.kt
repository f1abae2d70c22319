/*
 * Shows one player's figures for a single match innings, in a batting layout or a bowling layout
 * chosen by calling setBatterData or setBowlerData. After onViewCreated has read matchId and
 * playerId and wired the widgets, the chosen setter styles its charts, arms its lazy sections (tag
 * 1 and INVISIBLE) and starts the header request. Each armed section's request then fires from the
 * scroll listener the first time that section is fully on screen. Responses are parsed with Gson
 * into fields, drawn into charts or lists, and covered by a blurred overlay through setLockView or
 * setWagonLockView when the paywall applies to a logged-in non-pro user. The wagon wheel keeps its
 * unfiltered data in playerWagonWheelData while the filter dialog, side buttons and legend redraw
 * it, and share buttons hide the icons, render a card into a composite bitmap and restore them.
 */
package com.norvirex.norvirex.scorecard

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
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
import android.content.Intent
import android.graphics.Rect
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StatesModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.StatesAdapter
import java.util.ArrayList
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.google.gson.JsonObject
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.MatchPlayerModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.card.MaterialCardView
import android.graphics.drawable.BitmapDrawable
import android.widget.RelativeLayout
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.OnOffSide
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

// resources.getColor(int), which is deprecated, is called in several places here.
@Suppress("DEPRECATION")
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    /**
     * Last Manhattan chart response from getManHattanChart. Its graphConfig supplies both the info
     * help text and the share subject for that card, so the info icon does nothing and the share
     * has no subject until the card has loaded.
     */
    internal var manHattanData: PlayingPositionGraphData? = null

    /**
     * Area totals of the wagon wheel currently drawn, set by setAllData. getSelectedArea picks its
     * on-side, off-side or all part for the bottom grid and the run caption.
     */
    var wagonWheelArea: WagonWheelArea? = null
    /**
     * Unfiltered wagon wheel from the latest full batting or bowling load. Filtered fetches draw
     * their own data without storing it here, so choosing the All filter again, or changing side,
     * redraws from this value.
     */
    var playerWagonWheelData: PlayerWagonWheelData? = null
    // filter code data
    var selectedFilterWagonWheel: Int = 0
    /**
     * Inning restriction used by setWagonWheelData(runType): 0 keeps every point, 1 to 4 keep only
     * points of that inning, and any other value keeps none.
     */
    var selectedFilterWagonInning: Int = 0
    /**
     * Sent to the filter dialog as filterType and matched case-sensitively in onApplyFilter, which
     * is how a wagon wheel choice is told apart from a types-of-runs choice.
     */
    private val FILTER_WAGON_WHEEL: String= "filterWagonWheel"

    /**
     * View binding, set in onCreateView and cleared in onDestroyView. Accesses go through ?. or
     * !!, so work arriving after the view is gone either does nothing or throws, depending on
     * which form the code uses.
     */
    @JvmField
    var binding: FragmentPlayerMatchDetailBinding? = null

    /**
     * filterType for the types-of-runs dialog; onApplyFilter compares it ignoring case.
     */
    private val FILTER_TYPES_OF_RUNS: String = "filterTypesOfRuns"
    /**
     * Regular typeface loaded from assets in bindWidgetEventHandler. Chart axes, no-data text and
     * tooltips read it at the moment they are styled, so styling done before
     * bindWidgetEventHandler gets null.
     */
    var tfRegular: Typeface? = null
    /**
     * Filled from the match extra in onViewCreated, falling back to "0" when the extra is absent.
     */
    var matchName = ""
    var tournamentName: String? = ""
    /**
     * The player whose figures are shown; every request sends it. onViewCreated may replace the
     * factory value, and setHeadToHeadData writes back the value it is given.
     */
    @JvmField
    var playerId = 0
    /**
     * Assigned a new Gson at the start of each response callback, so it is initialised before any
     * parse in this fragment runs.
     */
    internal lateinit var gson: Gson
    /**
     * Match sent with every request. onViewCreated may replace the factory value with an argument
     * or an intent extra.
     */
    @JvmField
    var matchId: Int = 0
    /**
     * Innings sent with every request. setBatterData and setBowlerData overwrite it from the
     * intent, so a value given to newInstance lasts only until one of them runs.
     */
    @JvmField
    var inning: Int = 0
    /**
     * Latest parsed playing style response. Its graphConfig gives the info help text and share
     * subject, and its statements and graph data fill the card.
     */
    internal var playingStyleGraphData: PlayingStyleInningInsightsGraphData?= null
    /**
     * Latest position-wise wickets response; the info icon and share subject of that card read it.
     */
    internal var playingPositionGraphData: PlayingPositionGraphData?= null
    /**
     * Latest types-of-runs response. filterTypesOfRuns redraws from it without a new request, so
     * it must be loaded before a filter choice arrives.
     */
    internal var typesOfRunsGraphData:BowlingCompareTypesOfRuns?= null
    /**
     * Cleared and refilled on every full batting or bowling load, then handed to HeadToHeadAdapter
     * by setHeadToHeadData.
     */
    internal var playerHeadToHeadList = ArrayList<PlayerHeadToHead>()
    /**
     * Latest performance-against-batsmen response for the bowling layout; null until that lazy
     * section has loaded.
     */
    @JvmField
    var performanceAgainstBatsman: BallWiseBoundaryModel? = null
    /**
     * Latest spin-versus-pace response for the batting layout; null until that lazy section has
     * loaded.
     */
    var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null
    /**
     * Latest performance-against-bowling-type response for the batting layout; null until that
     * lazy section has loaded.
     */
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    /**
     * Name from the last full load; setWagonWheelTitle puts it into the wagon wheel caption.
     */
    var playerName: String = ""
    /**
     * Bowling figures parsed by getPlayerBowlingStatsData and shown in the header as
     * overs-maidens-runs-wickets.
     */
    var overs: String = ""
    /**
     * Runs and, below, balls from the last full load; the batting header shows them as runs
     * (balls).
     */
    var run = 0
    var wickets = 0
    var maiden = 0
    var ball = 0
    /**
     * Start of the time-spent measure in milliseconds. 0 means not running, so startTimer sets it
     * only once until resetTimer clears it.
     */
    var startTime = 0L
    /**
     * Share subject, share message and source view. Each share button sets the subject and view
     * right before shareView, while the message comes from the last full load; the bitmap getters
     * read shareView.
     */
    var shareContentType: String? = null
    var shareText: String? = null
    var shareView: View?= null
    /**
     * Info icon whose tooltip is open. showToolTip stores it, and the tooltip callbacks turn it
     * green while shown and back to gray once hidden.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Kept so onDestroyView can remove the lazy-load listener from the view tree observer it was
     * added to.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Main-looper handler created on first use by insightsCardLoadEvent; it holds at most one
     * pending card-view log at a time.
     */
    var handler: Handler? = null
    /**
     * Set by the wagon wheel share button so that shareBitmap uses wagonwheelBitmmap; that getter
     * clears it again.
     */
    var isWagonWheelShare: Boolean = false
    /**
     * Types-of-runs dialog options, built once by setTypeOfRunsFilterTypes in the order all,
     * left-handed, right-handed that filterTypesOfRuns expects by index.
     */
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Wagon wheel filter options. setWagonWheelData rebuilds it with All (id -1) at index 0
     * followed by the server's player filters, and selectedFilterWagonWheel indexes into it.
     */
    var listOfFilter =ArrayList<FilterModel>()
    /**
     * Selected types-of-runs index: 0 or null means all batters, 1 left-handed, 2 right-handed.
     */
    private var selectedFilterTypesOfRuns: Int? = 0
    /**
     * Points of the wagon wheel currently drawn, set by setAllData; setWagonWheelData(runType)
     * filters this list for the legend choices.
     */
    var wagonWheelData: List<WagonWheelDataItem> =ArrayList()
    /**
     * False only when bindWidgetEventHandler finds the insights paywall applying to a logged-in
     * non-pro user. Share buttons and filter buttons then open the paywall sheet instead of
     * acting.
     */
    var isFeatureAllowed = false
    /**
     * Chooses batting or bowling endpoints for filtered wagon wheel fetches, the wagon wheel
     * dialog title and caption, and the head-to-head adapter mode.
     */
    var isBatsman = true

    /**
     * Background of the info tooltips built with TooltipUtils. None is made: the info icons show
     * their help text through showToolTip, whose listeners bindWidgetEventHandler sets last.
     */
    private var gradientDrawable: Drawable? = null
    /**
     * Tooltip views reused by TooltipUtils.createTooltipBuilderInfo; they stay null while
     * gradientDrawable is null.
     */
    private var tipInfoPlayingStyle: Tooltip.TooltipView? = null
    private var tipInfoPerformanceAgainstBowlingStyle: Tooltip.TooltipView? = null
    private var tipInfoPerformanceAgainst: Tooltip.TooltipView? = null
    private var tipInfoManHattan: Tooltip.TooltipView? = null
    private var tipInfoPositionWiseWickets: Tooltip.TooltipView? = null
    private var tipInfoTypeOfRuns: Tooltip.TooltipView? = null
    private var tipInfoPerformanceAgainstBatsmen: Tooltip.TooltipView? = null

    /** The scorecard row's player that newInstance put in the arguments, if any. */
    val scoreBoardPlayerModel: MatchPlayerModel?
        get() = arguments?.getParcelable(Constants.KEY_PLAYER_DETAIL)


    /**
     * Inflates the binding and keeps it until onDestroyView; the binding root becomes the fragment
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentPlayerMatchDetailBinding.inflate(inflater, container, false).also {
        binding=it
    }.root

    /**
     * Marks when time-spent measurement began. Repeated calls keep the first start, so the measure
     * covers the whole stretch up to resetTimer.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Logs the whole seconds since startTimer as a time-spent event and stops the measure. Seconds
     * come from integer division: 2,900 ms gives 2 and is logged, 900 ms gives 0 and nothing is
     * logged. startTime is cleared whether or not logging succeeds, and with no running measure
     * nothing is logged.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val endTime = System.currentTimeMillis()
                var sec = ((endTime - startTime) / (1000)).toInt()

                Logger.d("timer--- Sec $sec")
                if (sec > 0) {
                    // The batting event name is chosen when the playing style card is visible;
                    // setBatterData keeps that card and setBowlerData hides it.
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
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed while binding still exists, because reaching the view tree
        // observer goes through the binding.
        scrollChangedListener?.let { l -> binding?.focusAwareView?.viewTreeObserver?.removeOnScrollChangedListener(l) }
        scrollChangedListener = null
        binding = null
    }

    /**
     * Reads the ids and wires the widgets. Nothing is requested here; loading starts only when
     * setBatterData or setBowlerData is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Intent extras win when present; otherwise the arguments from newInstance, then the
        // value already set, are kept.
        matchId = arguments?.getInt(Constants.KEY_MATCH_ID, matchId) ?: matchId
        playerId = arguments?.getInt(Constants.KEY_PLAYER_ID, playerId) ?: playerId
        matchId = activity?.intent?.extras?.getInt("match_id", matchId) ?: matchId
        playerId = activity?.intent?.extras?.getInt("playerId", playerId) ?: playerId
        // matchName falls back to "0" and tournamentName to an empty string when the activity
        // carries no such extra.
        matchName = activity?.intent?.extras?.getString("match")?: "0"
        tournamentName= activity?.intent?.extras?.getString("extra_tournament_name")?: ""
        // Besides listeners, bindWidgetEventHandler loads tfRegular and computes isFeatureAllowed,
        // so chart setup and paywall gates see their real values only after this call.
        bindWidgetEventHandler()
    }

    /**
     * Switches the screen to the batting layout and starts its loads. It returns early when
     * detached or when the binding is gone, so a call before onCreateView does nothing.
     */
    fun setBatterData(isBatsman: Boolean) {
        if (!isAdded) return
        if (binding?.chartPlayingStyle == null) {
            return
        }

        this.isBatsman =isBatsman
        // Read from the intent, replacing any inning given to newInstance. The fallback 1 applies
        // only when the activity has no extras at all; Bundle.getInt returns 0 for a key missing
        // from present extras.
        inning = activity?.intent?.extras?.getInt("extra_match_innings") ?: 1
        initPlayingStyleChart()
        // Bowling-only cards are hidden so the batting cards alone remain.
        binding?.cardPerformanceAgainstBatsmen?.visibility=View.GONE
        binding?.cardTypeOfRuns?.visibility=View.GONE
        binding?.cardPositionWiseWickets?.visibility=View.GONE
        binding?.cardManHattan?.visibility=View.GONE
        // Tag 1 together with INVISIBLE arms a lazy section: the scroll listener's isViewVisible
        // call makes it visible and fetches its data the first time it is fully in view.
        binding?.lnrPerformanceAgainstBowlingType?.setTag(1)
        binding?.lnrPerformanceAgainstBowlingType?.visibility= View.INVISIBLE
        binding?.cardPerformanceAgainstBowlingType?.visibility=View.VISIBLE
        binding?.lnrPerformanceAgainst?.setTag(1)
        binding?.lnrPerformanceAgainst?.visibility= View.INVISIBLE
        binding?.cardPerformanceAgainst?.visibility=View.VISIBLE
        // Playing style and the header (with wagon wheel and head-to-head) load at once; the armed
        // sections wait for scrolling.
        getPlayingStyleChartData()
        getPlayerBattingStatsData()
    }

    /**
     * Bowling counterpart of setBatterData: styles the three bowling charts, hides the batting
     * cards, arms four lazy sections and loads the bowling header. It must run while the view
     * exists, since initBarChart requires a non-null chart.
     */
    fun setBowlerData(isBatsman: Boolean) {
        this.isBatsman =isBatsman

        // Inning comes from a different extra than in the batting layout, with the same fallback
        // rule.
        inning = activity?.intent?.extras?.getInt("extra_inning_bowl") ?: 1
        initTypeORunsChart()
        initBarChart(binding?.chartManHattan)
        initBarChart(binding?.chartPositionWiseWickets)
        binding?.cardPerformanceAgainstBowlingType?.visibility=View.GONE
        binding?.cardPerformanceAgainst?.visibility=View.GONE
        binding?.cardPlayingStyle?.visibility=View.GONE
        // Each of the four bowling sections is armed the same way: tag 1 and INVISIBLE, inside a
        // visible card.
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


    /**
     * Styles the playing style line chart before data arrives: dragging allowed, zoom and
     * double-tap zoom off, shared axis styles, no right axis and no legend. Tag 1 lets the scroll
     * listener animate it the first time it is fully shown.
     */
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
                setScaleEnabled(false)

                // if disabled, scaling can be done on x- and y-axis separately
                setPinchZoom(false)

                setDrawBorders(false)

                setDoubleTapToZoomEnabled(false)

                val x: XAxis = xAxis
                setXAxisProperty(x)

                val leftAxis: YAxis = axisLeft
                setYAxisProperty(leftAxis)

                binding?.chartPlayingStyle?.axisRight?.isEnabled = false

                binding?.chartPlayingStyle?.legend?.isEnabled = false
                binding?.chartPlayingStyle?.setExtraBottomOffset(5f)
                tag = 1
                setNoChartMassage(this)
            }
        }
    }

    /**
     * Styles the types-of-runs bar chart with the shared axis styles; RunsTypeAxisValueFormatter
     * supplies the x labels for the six bars that setTypeOfRunsBarData places at x 1 to 6.
     */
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



    companion object {
        /**
         * Intent extra key for the player model passed to PlayerInsighsActivity. The receiver
         * must read it with the same key.
         */
        val ARG_PLAYER_DETAIL: String = "player_detail"

        val ARG_PLAYER_NAME: String = "ARG_PLAYER_NAME"

        /**
         * Opens the types-of-runs filter dialog for a fragment, or the paywall sheet when the
         * feature is locked. The dialog receives the option list, the current index,
         * FILTER_TYPES_OF_RUNS as filterType and an explanatory note, and its choice comes back
         * through onApplyFilter.
         */
        fun onTypeOfRunsFilterClick(fragment: PlayerMatchDetailFragment, view: View) {
            if (fragment.isFeatureAllowed){

            // open filter dialog for filter types
            fragment.setTypeOfRunsFilterTypes()
            // The options are made first so the list exists before it goes into the bundle.
            val filter = FilterDialogFragmentKt.newInstance()
            filter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            bundle.putParcelableArrayList("filter_data", fragment.typeOfRunsFilterTypes)
            // selectedFilterTypesOfRuns starts at 0 and afterwards holds whatever index
            // onApplyFilter last received for this filter.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRuns!!)
            bundle.putString("filterExtraNote", fragment.getString(R.string.info_msg_for_lhb_rhb))

            filter.arguments = bundle
            filter.isCancelable = true
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            filter.show(fragment.childFragmentManager, "fragment_alert")

            }else{
                fragment.openBottomSheetForBecomePro()

            }
        }
        /**
         * Builds a fragment with plain field values; nothing goes into arguments. onViewCreated
         * keeps these ids only when no argument or intent extra overrides them, and inning is
         * later replaced by setBatterData or setBowlerData.
         */
        fun newInstance(id: Int, playerId: Int, isBatsman: Boolean, inning: Int) =
            PlayerMatchDetailFragment().apply {
                matchId = id
                this.playerId = playerId
                this.isBatsman = isBatsman
                this.inning = inning
            }

        /**
         * Builds a fragment whose ids, role and scorecard player travel in arguments;
         * onViewCreated reads the ids back and scoreBoardPlayerModel reads the player.
         */
        fun newInstance(
            matchId: Int,
            playerId: Int,
            playerRole: String?,
            player: MatchPlayerModel?
        ): PlayerMatchDetailFragment {
            val fragment = PlayerMatchDetailFragment()
            val args = Bundle()
            args.putInt(Constants.KEY_MATCH_ID, matchId)
            args.putInt(Constants.KEY_PLAYER_ID, playerId)
            args.putString(Constants.KEY_PLAYER_ROLE, playerRole)
            args.putParcelable(Constants.KEY_PLAYER_DETAIL, player)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Styles a bar chart for the Manhattan and position-wise wicket cards: a tap highlights the
     * whole bar and shows the marker, zoom is off, and the right axis and legend are off. The
     * chart must be non-null, because the first call dereferences it with !!.
     */
    fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)
        val xAxis = chart.xAxis
        setXAxisProperty(xAxis)
        val leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        val l = chart.legend
        l.isEnabled = false

        chart.extraBottomOffset = 5f
        chart.tag = 1

        setNoChartMassage(chart)
    }

    /**
     * Styles the text a chart draws when it has no data: 16 dp, gray, regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        val textSize = 16f
        p.textSize = dipToPixels(textSize)
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts dp to pixels with the display density; 16 dp on a density-2 screen gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Shared left-axis style. The axis starts at 0, steps by whole numbers, shows at most 8 labels
     * without forcing that count, and leaves 15 percent of the range as headroom above the tallest
     * value.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    /**
     * Shared x-axis style: labels below the chart, one unit apart, with an axis line and no
     * vertical grid lines. Granularity 1 keeps one label per bar index, which the index-to-label
     * formatters rely on.
     */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    // Returns true once for a view tagged 1 that has become fully visible, and clears the tag
    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds)) {
                if (view.tag != null && view.tag as Int == 1) {
                    // Full visibility means the visible local height reaches the view's own
                    // height; a section only partly scrolled in stays armed.
                    if (scrollBounds.height() >= view.height) {
                        view.tag = 0
                        view.visibility = View.VISIBLE
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Computes the paywall flag, loads the typeface, configures the three wagon wheel lists and
     * the lazy-load scroll listener, and registers the widget listeners for filters, side buttons,
     * legend, profile, info icons, share buttons and unlock buttons.
     */
    fun bindWidgetEventHandler() {

        // The !! below throws when the fragment has no activity.
        val isBehindWallFeature = activity?.checkIsBehindPayWallFeatures()
        val features = NorviRex.getApp().premiumFeaturesSetting
        // Example: paywall on, scorecardInsights 1 and a logged-in user with isPro 0 give false; a
        // guest, a pro user, scorecardInsights 0 or missing premium settings give true.
        if (isBehindWallFeature!! && features != null) {
            isFeatureAllowed = !(features.scorecardInsights != null
                    && features.scorecardInsights == 1
                    && !NorviRex.getApp().isGuestUser
                    && NorviRex.getApp().currentUser.isPro == 0)
        } else {
            isFeatureAllowed = true
        }


        tfRegular = Typeface.createFromAsset(
            activity?.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        // Top statistics grid: 3 columns with dp_12 spacing, filled with the wagon wheel
        // statistics.
        val playingStyleLayoutManager = GridLayoutManager(requireActivity(), 3)
        val playingStyleSpace = resources.getDimensionPixelSize(R.dimen.dp_12)

        binding?.let {

            it.recycleTop.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    playingStyleSpace, true, 0
                )
            )
            it.recycleTop.layoutManager = playingStyleLayoutManager
            it.recycleTop.isNestedScrollingEnabled = false


            // Bottom area grid: 3 columns with the same dp_12 spacing through
            // SpacingItemDecoration and a zero outer edge rectangle.
            val bottomPlayingStyleLayoutManager = GridLayoutManager(requireActivity(), 3)
            val spacingDecoration = SpacingItemDecoration(
                spacing = Spacing(
                    playingStyleSpace,
                    playingStyleSpace,
                    Rect(0, 0, 0, 0)
                )
            )
            it.recycleBottom.addItemDecoration(spacingDecoration)
            it.recycleBottom.layoutManager = bottomPlayingStyleLayoutManager
            it.recycleBottom.isNestedScrollingEnabled = false

            // Legend row scrolls horizontally; its position 0 is the All entry that setAllData
            // adds.
            val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            it.recycleLegend.layoutManager = layoutManager
            it.recycleLegend.isNestedScrollingEnabled = false

            // View Insights shows only for logged-in pro users when the app config enables
            // insights.
            if (NorviRex.getApp()?.yourAppConfig?.isHavingInsights == 1 && !NorviRex.getApp().isGuestUser
                && NorviRex.getApp().currentUser.isPro == 1
            ) {
                it.btnViewInsights.visibility = View.VISIBLE
            } else {
                it.btnViewInsights.visibility = View.GONE
            }

            // Runs on every scroll change. Each armed section fires its fetch at most once,
            // because isViewVisible clears the tag on the first full view; a later setBatterData
            // or setBowlerData call re-arms them.
            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                val scrollBounds = Rect()
                it.focusAwareView?.getHitRect(scrollBounds)
                // initPlayingStyleChart tagged this chart, so its 2-second X animation plays once
                // when it is first fully visible.
                if (isViewVisible(it.chartPlayingStyle)) {
                    it.chartPlayingStyle.animateX(2000)
                }

                if (isViewVisible(it.lnrPerformanceAgainstBatsmen)) {
                    getPerformanceAgainstBatsman()
                }
                if (isViewVisible(it.lnrPerformanceAgainstBowlingType)) {
                    getPerformanceAgainstBowlingType()
                }
                if (isViewVisible(it.lnrPerformanceAgainst)) {
                    getPerformanceAgainstSpinVsPace()
                }
                if (isViewVisible(it.lnrTypeOfRuns)) {
                    getTypesOfRunsChart()
                }
                if (isViewVisible(it.lnrPositionWiseWickets)) {
                    getBattingPositionWiseWicketChart()
                }
                if (isViewVisible(it.lnrManHattan)) {
                    getManHattanChart()
                }
            }
            scrollChangedListener = scrollListener
            it.focusAwareView.viewTreeObserver.addOnScrollChangedListener(scrollListener)

            // When scrolling stops, the first on-screen card title in this fixed order is logged;
            // titles further down this chain are skipped even if also visible.
            it.focusAwareView.onScrollStateChanged { scrolling ->
                if (!scrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(it.tvManHattan)) {
                        insightsCardLoadEvent(it.tvManHattan)
                    } else if (isVisible(it.tvPlayingStyle)) {
                        insightsCardLoadEvent(it.tvPlayingStyle)
                    } else if (isVisible(it.tvPositionWiseWickets)) {
                        insightsCardLoadEvent(it.tvPositionWiseWickets)
                    } else if (isVisible(it.tvWagonWheel)) {
                        insightsCardLoadEvent(it.tvWagonWheel)
                    } else if (isVisible(it.tvPerformanceAgainstBowlingType)) {
                        insightsCardLoadEvent(it.tvPerformanceAgainstBowlingType)
                    } else if (isVisible(it.tvPerformanceAgainst)) {
                        insightsCardLoadEvent(it.tvPerformanceAgainst)
                    } else if (isVisible(it.tvTypesOfRuns)) {
                        insightsCardLoadEvent(it.tvTypesOfRuns)
                    } else if (isVisible(it.tvPerformanceAgainstBatsmen)) {
                        insightsCardLoadEvent(it.tvPerformanceAgainstBatsmen)
                    } else if (isVisible(it.tvHeadToHead)) {
                        insightsCardLoadEvent(it.tvHeadToHead)
                    }
                }
            }


            // Maps a legend tap to a run type for setWagonWheelData(runType). Position 0 is the
            // All entry and gives -1, every point; other titles match dots ignoring case and 1's
            // to 6's exactly. A title matching none leaves the drawing unchanged.
            it.recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    if (position == 0) {
                        setWagonWheelData(-1)
                    } else if ((adapter.data[position] as StatesModel).title.equals("dots", true)) {
                        setWagonWheelData(0)
                    } else if ((adapter.data[position] as StatesModel).title == "1's") {
                        setWagonWheelData(1)
                    } else if ((adapter.data[position] as StatesModel).title == "2's") {
                        setWagonWheelData(2)
                    } else if ((adapter.data[position] as StatesModel).title == "3's") {
                        setWagonWheelData(3)
                    } else if ((adapter.data[position] as StatesModel).title == "4's") {
                        setWagonWheelData(4)
                    } else if ((adapter.data[position] as StatesModel).title == "6's") {
                        setWagonWheelData(6)
                    }
                }
            })

            it.ivFilterWagonWheel.setOnClickListener {
                setWagonWheelData()
            }

            // Each side button acts only when it becomes checked. The no-argument
            // setWagonWheelData rebuilds from the unfiltered playerWagonWheelData, and the side
            // decides which area totals show in the bottom grid and run caption.
            it.rbAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWagonWheelData()
                }
            }

            it.rbOffSide.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWagonWheelData()
                }
            }

            it.rbOnSide.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWagonWheelData()
                }
            }

            it.btnViewProfile.setOnClickListener {
            }

            it.btnViewInsights.setOnClickListener {
                startActivity(
                    Intent(activity, PlayerInsighsActivity::class.java)
                        .putExtra(ARG_PLAYER_DETAIL, scoreBoardPlayerModel)
                        .putExtra(ARG_PLAYER_NAME, binding?.tvPlayer?.text?.toString())
                )
            }

            it.lnrPlayerInfo.setOnClickListener {
            }

            it.imgPlayer.setOnClickListener {
            }


            it.recycleHeadToHead.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })

            it.ivInfoPlayingStyle.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPlayingStyle = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPlayingStyle,
                        binding?.ivInfoPlayingStyle,
                        this,
                        resources.getString(R.string.info_most_dismissed_by_bowl),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPerformanceAgainstBowlingStyle = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPerformanceAgainstBowlingStyle,
                        binding?.ivInfoPerformanceAgainstBowlingType,
                        this,
                        resources.getString(R.string.info_most_dismissed_by_bowl),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPerformanceAgainst.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPerformanceAgainst = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPerformanceAgainst,
                        binding?.ivInfoPerformanceAgainst,
                        this,
                        resources.getString(R.string.info_performance_agaist),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }
            it.ivInfoManHattan.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoManHattan = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoManHattan,
                        binding?.ivInfoManHattan,
                        this,
                        resources.getString(R.string.info_manhattan_chart),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPositionWiseWickets.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPositionWiseWickets = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPositionWiseWickets,
                        binding?.ivInfoPositionWiseWickets,
                        this,
                        resources.getString(R.string.info_postion_wise_wickets),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoTypeOfRuns.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoTypeOfRuns = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoTypeOfRuns,
                        binding?.ivInfoTypeOfRuns,
                        this,
                        resources.getString(R.string.info_type_of_runs),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPerformanceAgainstBatsmen.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPerformanceAgainstBatsmen = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPerformanceAgainstBatsmen,
                        binding?.ivInfoPerformanceAgainstBatsmen,
                        this,
                        resources.getString(R.string.info_performance_against_bowlers),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivSharePlayingStyle.setOnClickListener { _ ->
                if (it.layPlayingStyleData.visibility == View.VISIBLE) {
                    it.layPlayingStyleData.shareView(
                        requireActivity(),
                        getString(R.string.most_dismissed_by)
                    );
                } else {
                    it.viewPlayingStyleLock.root.shareView(
                        requireActivity(),
                        getString(R.string.most_dismissed_by)
                    )
                }
            }

            it.ivShareWagonWheel.setOnClickListener { _ ->
                if (it.layWagonWheelData.visibility == View.VISIBLE) {
                    it.layWagonWheelData.shareView(
                        requireActivity(),
                        getString(R.string.title_shot_map)
                    );
                } else {
                    it.viewWagonWheelLock.root.shareView(
                        requireActivity(),
                        getString(R.string.title_shot_map)
                    )
                }
            }

            it.ivShareHeadToHead.setOnClickListener { _ ->
                if (it.lnrHeadToHead.visibility == View.VISIBLE) {
                    it.lnrHeadToHead.shareView(
                        requireActivity(),
                        getString(R.string.head_to_head_batsman_vs_bowler)
                    );
                } else {
                    it.viewHeadToHeadLock.root.shareView(
                        requireActivity(),
                        getString(R.string.head_to_head_batsman_vs_bowler)
                    )
                }
            }

            it.ivSharePerformanceAgainstBowlingType.setOnClickListener { _ ->
                if (it.viewPerformanceAgainstBowlLock.root.visibility == View.VISIBLE) {
                    it.viewPerformanceAgainstBowlLock.root.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_bowl_type)
                    );
                } else {
                    it.lnrPerformanceAgainstBowlingType.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_bowl_type)
                    )
                }
            }

            it.ivSharePerformanceAgainst.setOnClickListener { _ ->
                if (it.viewPerformanceAgainstLock.root.visibility == View.VISIBLE) {
                    it.viewPerformanceAgainstLock.root.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_spin_vs_pace)
                    )
                } else {
                    it.lnrPerformanceAgainst.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_spin_vs_pace)
                    )
                }
            }

            it.ivShareManHattan.setOnClickListener { _ ->
                if (it.viewManHattanLock.root.visibility == View.VISIBLE) {
                    it.viewManHattanLock.root.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_hattan)
                    )
                } else {
                    it.lnrManHattan.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_hattan)
                    )
                }
            }

            it.ivSharePositionWiseWickets.setOnClickListener { _ ->
                if (it.viewPositionWiseWicketLock.root.visibility == View.VISIBLE) {
                    it.viewPositionWiseWicketLock.root.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_position_wise_wicket)
                    )
                } else {
                    it.lnrPositionWiseWickets?.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_position_wise_wicket)
                    )
                }
            }

            it.ivShareTypeOfRuns.setOnClickListener { _ ->
                if (it.viewTypeOfRunsLock.root.visibility == View.VISIBLE) {
                    it.viewTypeOfRunsLock.root.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_types_of_run)
                    )
                } else {
                    it.lnrTypeOfRuns?.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_types_of_run)
                    )
                }
            }

            it.ivSharePerformanceAgainstBatsmen.setOnClickListener { _ ->
                if (it.viewPerformanceAgainstBatsmenLock.root.visibility == View.VISIBLE) {
                    it.viewPerformanceAgainstBatsmenLock.root.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_performance_against)
                    )
                } else {
                    it.lnrPerformanceAgainstBatsmen?.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_performance_against)
                    )
                }
            }

            // The types-of-runs filter button is wired only here; the companion helper performs
            // the paywall check before opening the dialog.
            it.ivFilterTypeOfRuns.setOnClickListener { view ->
                onTypeOfRunsFilterClick(this, view)
            }

            // Every lock overlay's unlock button routes to onClick. They all share one view id, so
            // a single branch there opens the paywall sheet for any of them.
            it.viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this)
            it.viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this)
            it.viewHeadToHeadLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this)
            it.viewManHattanLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this)
            it.viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPerformanceAgainstBatsmenLock.lnrUnlockPro.setOnClickListener(this)
        }

    // Registers the click and check listeners of the screen's widgets
        binding?.apply {
            // Opens the wagon wheel player filter, or the paywall sheet when locked. The title
            // names the opposing role: bowlers for a batter, batsmen for a bowler. The dialog gets
            // listOfFilter and the current index, and its choice returns through onApplyFilter
            // with FILTER_WAGON_WHEEL.
            ivFilterWagonWheel.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                val fm = childFragmentManager
                val editNameDialogFragment = FilterDialogFragmentKt.newInstance()
                editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", getString(if (isBatsman) R.string.bowlers else R.string.batsmen))
                bundle.putString("filterType", FILTER_WAGON_WHEEL)
                bundle.putParcelableArrayList("filter_data", listOfFilter)
                bundle.putInt("selectedFilter", selectedFilterWagonWheel)
                editNameDialogFragment.arguments = bundle
                editNameDialogFragment.isCancelable = true
                editNameDialogFragment.show(fm, "fragment_alert")
            }

            // These listeners ignore the checked flag, so every change, checking or unchecking,
            // reloads the filtered wagon wheel with currentOppPlayerId.
            rbBatting.setOnCheckedChangeListener { _, _ ->
                getPlayerBattingStatsData(currentOppPlayerId)
            }
            rbBowling.setOnCheckedChangeListener { _, _ ->
                getPlayerBattingStatsData(currentOppPlayerId)
            }
            rbAllrounder.setOnCheckedChangeListener { _, _ ->
                getPlayerBattingStatsData(currentOppPlayerId)
            }

            // Profile and insights buttons delegate to the fragment methods of the same names.
            btnViewProfile.setOnClickListener {
                this@PlayerMatchDetailFragment.btnViewProfile()
            }
            btnViewInsights.setOnClickListener {
                this@PlayerMatchDetailFragment.btnViewInsights()
            }

            // The player photo and the name both open the mini profile for playerId.
            imgPlayer.setOnClickListener {
                Utils.openMiniProfile(activity as AppCompatActivity?, playerId, null, null)
            }
            tvPlayer.setOnClickListener {
                Utils.openMiniProfile(activity as AppCompatActivity?, playerId, null, null)
            }

            // Each info icon shows its card's server help text with no auto-hide value; while that
            // card's model is still null, the tap does nothing.
            ivInfoPlayingStyle.setOnClickListener {
                playingStyleGraphData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPlayingStyle, helpText, 0L)
                }
            }
            ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                performanceAgainstBowlingTypeModel?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPerformanceAgainstBowlingType, helpText, 0L)
                }
            }
            ivInfoPerformanceAgainst.setOnClickListener {
                battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPerformanceAgainst, helpText, 0L)
                }
            }
            ivInfoManHattan.setOnClickListener {
                manHattanData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoManHattan, helpText, 0L)
                }
            }
            ivInfoPositionWiseWickets.setOnClickListener {
                playingPositionGraphData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPositionWiseWickets, helpText, 0L)
                }
            }
            ivInfoTypeOfRuns.setOnClickListener {
                typesOfRunsGraphData?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoTypeOfRuns, helpText, 0L)
                }
            }
            ivInfoPerformanceAgainstBatsmen.setOnClickListener {
                performanceAgainstBatsman?.graphConfig?.helpText?.let { helpText ->
                    showToolTip(ivInfoPerformanceAgainstBatsmen, helpText, 0L)
                }
            }

            // Every share button follows the same order: paywall check, hide the info and share
            // icons so they are not captured, point shareView at the card and set the subject,
            // then share. shareBitmap shows the icons again afterwards.
            ivSharePlayingStyle.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPlayingStyle
                shareContentType = playingStyleGraphData?.graphConfig?.name
                shareView()
            }
            ivShareWagonWheel.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                // The wagon wheel share captures only recycleTop as shareView; wagonwheelBitmmap
                // adds the ground view and the bottom stats below it.
                isWagonWheelShare = true
                setShareViewVisibility(false)
                shareView = recycleTop
                shareContentType = getString(R.string.title_wagon_wheel)
                shareView()
            }
            ivShareHeadToHead.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardHeadToHead
                shareContentType = getString(R.string.title_head_to_head)
                shareView()
            }
            ivSharePerformanceAgainstBowlingType.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPerformanceAgainstBowlingType
                shareContentType = performanceAgainstBowlingTypeModel?.graphConfig?.name
                shareView()
            }
            ivSharePerformanceAgainst.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPerformanceAgainst
                shareContentType = battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
                shareView()
            }
            ivShareManHattan.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardManHattan
                shareContentType = manHattanData?.graphConfig?.name
                shareView()
            }
            ivSharePositionWiseWickets.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPositionWiseWickets
                shareContentType = playingPositionGraphData?.graphConfig?.name
                shareView()
            }
            ivShareTypeOfRuns.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardTypeOfRuns
                shareContentType = typesOfRunsGraphData?.graphConfig?.name
                shareView()
            }
            ivSharePerformanceAgainstBatsmen.setOnClickListener {
                if (!isFeatureAllowed) {
                    openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardPerformanceAgainstBatsmen
                shareContentType = performanceAgainstBatsman?.graphConfig?.name
                shareView()
            }
        }
    }


// Graph cards with info tooltips and share buttons, a wagon wheel filter, and batting, bowling
// and all-rounder switches that reload stats for an opponent id.





    /**
     * Opponent id used to reload batting stats. Batting and bowling both give this player's own
     * id. All-rounder gives the tag of the selected spinner row, or "-1" when that row
     * has no tag. With no button checked it is the id of the selected wagon wheel filter entry, or
     * "-1" when there is none.
     */
    val currentOppPlayerId: String
        get() {
            when {
                binding!!.rbBatting.isChecked -> {
                    return playerId.toString()
                }
                binding!!.rbBowling.isChecked -> {
                    return playerId.toString()
                }
                binding!!.rbAllrounder.isChecked -> {
                    // The spinner's selected row view carries the opponent id as its tag. Like the
                    // other branches, this needs the binding, which the !! requires.
                    return if (binding!!.spinnerAllRounder.selectedView.tag != null) {
                        binding!!.spinnerAllRounder.selectedView.tag.toString()
                    } else {
                        "-1"
                    }
                }
            }
            // The size check keeps the index in range: with three entries, index 2 returns that
            // entry's id and index 3 falls through to "-1".
            if (listOfFilter.size > selectedFilterWagonWheel) {
                return listOfFilter[selectedFilterWagonWheel].id
            }
            return "-1"
        }

    fun onTooltipClicked(tooltip: Tooltip?) {

    }

    fun onTooltipFailed(view: View?) {
    }

    fun onTooltipShown(view: View?) {

    }

    fun onTooltipHidden(view: View?) {

    }


    /**
     * Shows the pro paywall sheet with the source label ScoreBoardPlayerInsights on the child
     * fragment manager.
     */
    fun openBottomSheetForBecomePro() {
        val fragment = PayWallGoProBottomSheetFragmentKt.newInstance("ScoreBoardPlayerInsights")
        fragment.show(childFragmentManager, fragment.tag)
    }




    /**
     * Only the unlock buttons register this listener; any other id is ignored.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.lnrUnlockPro -> {
                openBottomSheetForBecomePro()
            }
        }
    }

    /**
     * Creates the three options on first use and leaves an already filled list alone, so the list
     * keeps the flags it was built with.
     */
    fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null) {
            typeOfRunsFilterTypes = ArrayList()
        }

        if (typeOfRunsFilterTypes != null && typeOfRunsFilterTypes!!.size == 0) {
            typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    /**
     * Hides or shows all seven info icons and all nine share icons together. Share buttons hide
     * them before capture so they do not appear in the image, and shareBitmap shows them again,
     * including when building or sharing fails.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.ivInfoPlayingStyle?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPerformanceAgainstBowlingType?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPerformanceAgainst?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoManHattan?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPositionWiseWickets?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoTypeOfRuns?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivInfoPerformanceAgainstBatsmen?.visibility = if (isShow) View.VISIBLE else View.GONE

        binding?.ivSharePlayingStyle?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareWagonWheel?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareHeadToHead?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePerformanceAgainstBowlingType?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePerformanceAgainst?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareManHattan?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePositionWiseWickets?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareTypeOfRuns?.visibility = if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePerformanceAgainstBatsmen?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Method to show tooltip on info view
     *
     * @param view Info icon view
     * @param msg  Tooltip msg
     * @param autoHideDuration  Defines how long tool tip will be visible on screen in milliseconds
     */
    fun showToolTip(view: View, msg: String,autoHideDuration:Long) {

        // Only SquaredImageView anchors are remembered, so only those get the green and gray icon
        // swap from the tooltip callbacks.
        if (view is SquaredImageView) {
            infoView = view
        }
        // Anchored below the icon, fitted to the screen, with an arrow and no overlay; a touch
        // anywhere closes it and is consumed, and this fragment receives its callbacks.
        Tooltip.make(
            requireActivity(), Tooltip.Builder(101)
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
        ).show()
    }

    /**
     * Restores the gray help icon and forgets it, so a second hide callback changes nothing.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Turns the remembered icon green while its tooltip is open.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Receives a dialog choice. For the wagon wheel, id is an index into listOfFilter: above 0
     * fetches data filtered to that player, 0 redraws the unfiltered data; the filter icon tint
     * and the caption follow. For types of runs, the index is stored and the chart redrawn from
     * the stored response.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        if (type.equals(FILTER_WAGON_WHEEL, false)) {
            // The wagon wheel branch needs a non-null id; the !! throws otherwise.
            selectedFilterWagonWheel = id!!

            if (id > 0) {
                // Example: with entries All, then ids 45 and 72, id 2 sends "72" to the filtered
                // fetch, which parses it to 72.
                val oppPlayerId = listOfFilter[id].id
                getPlayerBattingStatsData(oppPlayerId)

            } else {
                setAllData(playerWagonWheelData)
                // Consider everything
                binding?.rbOffSide?.isChecked = true
                // Checking rbOffSide fires its change listener, which redraws through
                // setWagonWheelData() with the off-side area; unchecking rbOnSide fires a listener
                // that ignores unchecked states.
                binding?.rbOnSide?.isChecked = false
            }

            checkIsFilterApplied(binding?.ivFilterWagonWheel!!, selectedFilterWagonWheel)
            setWagonWheelTitle()
        } else if (type.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(binding?.ivFilterTypeOfRuns!!, id)
            selectedFilterTypesOfRuns = id

            // Redraws from typesOfRunsGraphData without a new request.
            filterTypesOfRuns()
        }
    }

    /**
     * Picks the all, left-handed or right-handed set from the stored response by index; unknown
     * indexes fall back to all. typesOfRunsGraphData must already be loaded; getTypesOfRunsChart
     * makes the filter button visible only after storing a response with an all set.
     */
    fun filterTypesOfRuns() {
        when (selectedFilterTypesOfRuns) {
            null, 0 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
            1 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.getLHB())

            }
            2 -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.getRHB())

            }
            else -> {
                setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
            }
        }
    }

    /**
     * Tints a filter icon white when nothing is filtered (null or 0) and orange for any other
     * index, so the colour shows whether a filter is active.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Opens the full profile. myProfile is true only for a logged-in user viewing their own id; a
     * guest always gets false.
     */
    internal fun btnViewProfile() {
        val intent = Intent(
            requireActivity(),
            PlayerProfileActivity::class.java
        )
        if (!NorviRex.getApp().isGuestUser) {
            if (playerId == NorviRex.getApp().currentUser!!.userId) {
                intent.putExtra("myProfile", true)
            } else {
                intent.putExtra("myProfile", false)
            }
        } else {
            intent.putExtra("myProfile", false)
        }
        intent.putExtra("playerId", playerId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(requireActivity(), true)
    }

    /**
     * Routes by account: a guest gets a login warning, a pro user on a valid device opens player
     * insights, a pro user on another device gets the devices dialog, and a non-pro user goes to
     * the go-pro screen tagged with this player.
     */
    internal fun btnViewInsights() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
        } else {
            if (NorviRex.getApp().currentUser!!.isPro == 1) {
                if (NorviRex.getApp().currentUser!!.isValidDevice == 1) {
                    val intent = Intent(
                        requireActivity(),
                        PlayerInsighsActivity::class.java
                    )
                    intent.putExtra("pro_from_tag", "ScoreBoardPlayerInsightsWagonWheel")
                    intent.putExtra("playerId", playerId)
                    startActivity(intent)
                } else {
                    val fm = childFragmentManager
                    val fragment = DevicesFragment.newInstance()
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    fragment.isCancelable = true
                    fragment.show(fm, "fragment_alert")
                }

            } else {
                val intent = Intent(requireActivity(), GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "MINI_PROFILE_PRO")
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", playerId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(requireActivity(), true)
            }
        }
    }

// One player's figures for a single match innings, as batsman or bowler depending on isBatsman,
// with wagon wheel, insights filter and head-to-head sections.



    fun getPlayerBattingStatsData() {
        // Full batting load: fetches the header figures, wagon wheel and head-to-head for this
        // match innings, with a progress dialog until the response. Any exception while parsing is
        // printed and stops the remaining steps, so the screen keeps whatever was set before the
        // failure.
        val dialog = Utils.showProgress(requireActivity(), true)
        val call = NorviRex.apiClient.getPlayerBattingMatchData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, matchId, inning, playerId
        )
        ApiCallManager.enqueue("get_batting_stat_data", call, object : CallbackAdapter() {


            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {

                // A response that arrives after the fragment is detached is dropped before any
                // view or requireActivity call.
                if (!isAdded) return

                Utils.hideProgress(dialog)

                // Handle Error
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    return
                }

                try {

                    gson = Gson()

                    Logger.d("get_batting_stat_data ${res!!.data}")
                    val jsonObject = res.jsonObject

                    // optString gives an empty string for a missing key, so a missing name shows
                    // blank in the header and the wagon wheel caption.
                    playerName = jsonObject.optString("player_name")

                    // An empty photo path loads the default player image instead.
                    if (Utils.isEmptyString(jsonObject.optString("profile_photo"))) {
                        Utils.setImageFromUrl(
                            requireActivity(), "", binding?.imgPlayer, true, true,
                            R.drawable.default_player, false, null, "m", "user_profile/"
                        )
                    } else {
                        Utils.setImageFromUrl(
                            requireActivity(), jsonObject.optString("profile_photo"), binding?.imgPlayer,
                            true, true, -1, false, null, "m", "user_profile/"
                        )
                    }
                    shareText = jsonObject.optString("share_text")
                    run = jsonObject.optInt("runs")
                    ball = jsonObject.optInt("balls")

                    // The ball summary line is filled when the server sends text and hidden when
                    // it is empty.
                    if (jsonObject.optString("ball_summary").isNotEmpty()) {
                        binding?.tvBallSummary?.text = jsonObject.optString("ball_summary")
                    } else {
                        binding?.tvBallSummary?.visibility = View.GONE
                    }

                    binding?.tvName?.text = playerName
                    // The batting header reads runs (balls), for example 34 (22).
                    binding?.tvRun?.text = "$run ($ball)"

                    //wagon wheel data
                    playerWagonWheelData = gson.fromJson(
                        jsonObject.optJSONObject("wagon_wheel").toString(),
                        PlayerWagonWheelData::class.java
                    )

                    // Cleared first so a repeated load does not append to old entries.
                    playerHeadToHeadList.clear()
                    jsonObject.optJSONArray("head_to_head")?.let {
                        if (it.length() > 0) {
                            for (i in 0 until it.length()) {
                                val json = it.optJSONObject(i)
                                // Entries are appended to the list cleared above.
                                playerHeadToHeadList.add(
                                    gson.fromJson(
                                        json.toString(),
                                        PlayerHeadToHead::class.java
                                    )
                                )
                            }
                        }
                    }

                    // Rebuilds the filter list from the new wagon wheel and draws it;
                    // playerWagonWheelData must be non-null by this point.
                    setWagonWheelData()

                    // setHeadToHeadData also writes isBatsman and playerId back from these same
                    // values.
                    setHeadToHeadData(
                        playerHeadToHeadList,
                        isBatsman = isBatsman,
                        playerId = playerId
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getPlayerBowlingStatsData() {
        // Full bowling load, parallel to the batting one but from the bowling endpoint; it also
        // parses overs, maidens and wickets for the header.
        val dialog = Utils.showProgress(requireActivity(), true)
        val call = NorviRex.apiClient.getPlayerBowlingMatchData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, matchId, inning, playerId
        )
        ApiCallManager.enqueue("get_batting_stat_data", call, object : CallbackAdapter() {


            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {

                if (!isAdded) return

                Utils.hideProgress(dialog)

                // Handle Error
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    return
                }

                try {

                    gson = Gson()

                    Logger.d("get_batting_stat_data ${res!!.data}")
                    val jsonObject = res.jsonObject

                    playerName = jsonObject.optString("player_name")

                    if (Utils.isEmptyString(jsonObject.optString("profile_photo"))) {
                        Utils.setImageFromUrl(
                            requireActivity(), "", binding?.imgPlayer, true, true,
                            R.drawable.default_player, false, null, "m", "user_profile/"
                        )
                    } else {
                        Utils.setImageFromUrl(
                            requireActivity(), jsonObject.optString("profile_photo"), binding?.imgPlayer,
                            true, true, -1, false, null, "m", "user_profile/"
                        )
                    }
                    shareText = jsonObject.optString("share_text")
                    run = jsonObject.optInt("runs")
                    ball = jsonObject.optInt("balls")

                    if (jsonObject.optString("ball_summary").isNotEmpty()) {
                        binding?.tvBallSummary?.text = jsonObject.optString("ball_summary")
                    } else {
                        binding?.tvBallSummary?.visibility = View.GONE
                    }

                    overs = jsonObject.optString("overs")
                    maiden = jsonObject.optInt("maidens")
                    wickets = jsonObject.optInt("wickets")

                    binding?.tvName?.text = playerName
                    // The bowling header reads overs-maidens-runs-wickets, for example 4-0-28-2.
                    binding?.tvRun?.text = "$overs-$maiden-$run-$wickets"

                    //wagon wheel data
                    playerWagonWheelData = gson.fromJson(
                        jsonObject.optJSONObject("wagon_wheel").toString(),
                        PlayerWagonWheelData::class.java
                    )

                    playerHeadToHeadList.clear()
                    jsonObject.optJSONArray("head_to_head")?.let {
                        if (it.length() > 0) {
                            for (i in 0 until it.length()) {
                                val json = it.optJSONObject(i)
                                playerHeadToHeadList.add(
                                    gson.fromJson(
                                        json.toString(),
                                        PlayerHeadToHead::class.java
                                    )
                                )
                            }
                        }
                    }

                    setWagonWheelData()

                    setHeadToHeadData(
                        playerHeadToHeadList,
                        isBatsman = isBatsman,
                        playerId = playerId
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // 1 for on side, 0 for off side, -1 when neither is checked
    val selectedSide: Int
        get() = if (binding?.rbOnSide?.isChecked!!) 1 else if (binding?.rbOffSide?.isChecked!!) 0 else -1

    /**
     * Shows the head-to-head card when the list has entries and hides it when empty. When the
     * paywall applies to a logged-in non-pro user, the card is covered by the delayed blurred
     * overlay from setWagonLockView.
     */
    fun setHeadToHeadData(
        playerHeadToHeadList: ArrayList<PlayerHeadToHead>,
        isBatsman: Boolean,
        playerId: Int
    ) {
        // The passed values overwrite the fields and become the fragment's state.
        this.isBatsman = isBatsman
        this.playerId = playerId
        if (playerHeadToHeadList.size > 0) {
            binding?.cardHeadToHead?.visibility = View.VISIBLE

            binding?.recycleHeadToHead?.adapter = HeadToHeadAdapter(
                requireActivity(),
                R.layout.raw_player_head_to_head,
                playerHeadToHeadList,
                isBatsman
            )

            // The !! throws when the fragment has no activity.
            if (activity?.checkIsBehindPayWallFeatures()!!) {

                if (NorviRex.getApp().premiumFeaturesSetting?.scorecardInsights == 1) {

                    if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp()
                            .currentUser).isPro == 0
                    ) {
                        setWagonLockView(binding?.layHeadToHeadData!!, binding?.viewHeadToHeadLock!!)
                    }
                }
            }
        } else {
            binding?.cardHeadToHead?.visibility = View.GONE
        }
    }

    /**
     * Fetches the wagon wheel filtered to one opponent id and the current side, from the batting
     * or bowling endpoint by isBatsman. The id string must parse as an integer: "-1" becomes -1.
     * Only the top grid and the drawing are replaced; playerWagonWheelData and listOfFilter stay
     * as loaded, so filter indexes keep their meaning.
     */
    fun getPlayerBattingStatsData(id: String) {
        val dialog = Utils.showProgress(requireActivity(), true)
        val call = if (isBatsman)
            NorviRex.apiClient.getFilteredPlayerBattingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId, id.toInt(), selectedSide
            )
        else
            NorviRex.apiClient.getFilteredPlayerBowlingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId, id.toInt(), selectedSide
            )
        ApiCallManager.enqueue("get_batting_stat_data", call, object : CallbackAdapter() {


            override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {

                if (!isAdded) return

                Utils.hideProgress(dialog)

                // Handle Error
                if (error != null) {
                    Logger.d("err $error")
                    activity?.showBottomErrorBar(error.message)
                    return
                }

                try {

                    gson = Gson()

                    Logger.d("get_batting_stat_data ${res!!.data}")
                    val jsonObject = res.jsonObject

                    //wagon wheel data
                    val data = gson.fromJson(
                        jsonObject.optJSONObject("wagon_wheel").toString(),
                        PlayerWagonWheelData::class.java
                    )

                    val adapter = StatesAdapter(
                        requireActivity(),
                        R.layout.raw_player_insights,
                        data.statistics
                    )
                    adapter.isSetMargin = true
                    binding?.recycleTop?.adapter = adapter

                    setAllData(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

// The player's insight charts for a single match inning. Every request sends matchId, inning and
// playerId.


    fun getPlayingStyleChartData() {

        // Loads the playing style chart with a progress dialog. The response fills the statement
        // grid, then either the line chart with its axis captions and share button or a cleared
        // chart with those hidden, and finally the lock overlay when the paywall applies.
        val dialog = Utils.showProgress(requireActivity(), true)
        val user = NorviRex.apiClient.getPlayingStyleChartData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, matchId, inning, playerId
        )

        ApiCallManager.enqueue("getPlayingStyleChartData", user, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) {
                    return
                }
                Utils.hideProgress(dialog)

                when {
                    err != null -> {
                        Logger.d("getPlayingStyleChartData err $err")
                        this@PlayerMatchDetailFragment.activity?.showBottomErrorBar(
                            err.message
                        )
                    }

                    else -> {
                        try {
                            gson = Gson()
                            Logger.d("getPlayingStyleChartData  ${response!!.data}")
                            playingStyleGraphData = gson.fromJson(
                                response.jsonObject.toString(),
                                PlayingStyleInningInsightsGraphData::class.java
                            )
                            setStatements(
                                playingStyleGraphData?.statements,
                                binding?.rvPlayingStyleStatement, binding?.rawPlayingStyleDivider, 0
                            )

                            // Non-empty graph data draws the chart and shows the axis captions
                            // from graphConfig; otherwise the chart is cleared and the share icon
                            // becomes invisible.
                            if (playingStyleGraphData?.graphData != null && playingStyleGraphData?.graphData!!.isNotEmpty()) {
                                setPlayingStyleData(playingStyleGraphData?.graphData)
                                binding?.tvPlayingStyleXAxis?.visibility = View.VISIBLE
                                binding?.tvPlayingStyleYAxis?.visibility = View.VISIBLE
                                binding?.tvPlayingStyleXAxis?.text = playingStyleGraphData?.graphConfig?.xAxisText
                                binding?.tvPlayingStyleYAxis?.text = playingStyleGraphData?.graphConfig?.yAxisText
                                binding?.ivSharePlayingStyle?.visibility = View.VISIBLE
                                binding?.ivFilterPlayingStyle?.visibility = View.GONE
                            } else {
                                binding?.chartPlayingStyle?.clear()
                                binding?.tvPlayingStyleXAxis?.visibility = View.GONE
                                binding?.tvPlayingStyleYAxis?.visibility = View.GONE
                                binding?.ivSharePlayingStyle?.visibility = View.INVISIBLE
                                binding?.ivFilterPlayingStyle?.visibility = View.INVISIBLE
                            }

                            // setLockView runs whether or not there was data, so an empty card is
                            // locked too.
                            setLockView(
                                binding?.layPlayingStyleData!!,
                                binding?.viewPlayingStyleLock!!
                            )

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }


    /**
     * Lazy fetch for the spin-versus-pace card, fired once by the scroll listener, with no
     * progress dialog. An error or empty graph data hides the whole card; otherwise the list is
     * filled, the video icon follows helpVideo, and the lock overlay is applied.
     */
    fun getPerformanceAgainstSpinVsPace() {
        ApiCallManager.enqueue("getPerformanceAgainstSpinVsPace",
            NorviRex.apiClient.getPerformanceAgainstSpinPaceChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            )
            , object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPerformanceAgainst?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    // The response data must be a Gson JsonObject; it is re-serialised and parsed
                    // into the model.
                    val data = response?.data as JsonObject
                    Logger.d("getPerformanceAgainstSpinVsPace $data")
                    battingPerformanceAgainstModelSpinVsPace =
                        gson.fromJson(
                            data.toString(),
                            BattingPerformanceAgainstModel::class.java
                        )
                    binding?.apply {
                        tvPerformanceAgainst.text =
                            battingPerformanceAgainstModelSpinVsPace?.graphConfig?.name
                        if (battingPerformanceAgainstModelSpinVsPace?.graphData.isNullOrEmpty()) {
                            cardPerformanceAgainst.visibility = View.GONE
                        } else {
                            rvPerformanceAgainst.visibility = View.VISIBLE
                            cardPerformanceAgainst.visibility = View.VISIBLE
                            rvPerformanceAgainst.isNestedScrollingEnabled = false
                            rvPerformanceAgainst.adapter = BattingPerformanceAgainstAdapterKt(
                                R.layout.raw_batting_performance_againts,
                                battingPerformanceAgainstModelSpinVsPace?.graphData?.toMutableList() ?: arrayListOf()
                            )
                        }
                        // The video icon shows only when helpVideo has non-blank text.
                        ivVideoPerformanceAgainst.visibility =
                            if (!battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        setLockView(
                            layPerformanceAgainstData,
                            viewPerformanceAgainstLock
                        )
                    }
                }
            })
    }

    /**
     * Lazy fetch for the bowling-type card, built like the spin-versus-pace one: an error or an
     * empty list hides the card, otherwise the list is filled in batting-insights mode, the video
     * icon follows helpVideo, and the lock overlay is applied.
     */
    fun getPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue("getPerformanceAgainstBowlingType",
            NorviRex.apiClient.getPerformanceAgainstBowlingTypeChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            )
            , object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPerformanceAgainstBowlingType?.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPerformanceAgainstBowlingType $data")
                    performanceAgainstBowlingTypeModel =
                        gson.fromJson(
                            data.toString(),
                            PerformanceAgainstBowlingTypeModel::class.java
                        )
                    binding?.apply {
                        tvPerformanceAgainstBowlingType.text =
                            performanceAgainstBowlingTypeModel?.graphConfig?.name
                        tvPerformanceAgainstBowlingType.isSelected = true
                        if (performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            cardPerformanceAgainstBowlingType.visibility = View.GONE
                        } else {
                            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            rvPerformanceAgainstBowlingType.visibility = View.VISIBLE
                            rvPerformanceAgainstBowlingType.isNestedScrollingEnabled = false
                            rvPerformanceAgainstBowlingType.adapter =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE,
                                )
                        }

                        ivVideoPerformanceAgainstBowlingType.visibility =
                            if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        setLockView(
                            layPerformanceAgainstBowlingTypeData,
                            viewPerformanceAgainstBowlLock
                        )
                    }
                }
            })
    }


// Per-match insight cards. Each fetch method fills its own card independently, so a failed
// request hides only that card.


    fun getPerformanceAgainstBatsman() {
        // Lazy fetch for the bowling layout's performance-against-batsmen card. An error or empty
        // data hides the card; otherwise the list is filled. The lock overlay is applied only in
        // the data branch, unlike the batting cards, which lock regardless.
        ApiCallManager.enqueue("getBallWiseBoundaryPercentage",
            NorviRex.apiClient.getPerformanceAgainstBatsmanChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPerformanceAgainstBatsmen?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getPerformanceAgainstBatsmen = response?.data as JsonObject
                    Logger.d("getPerformanceAgainstBatsmen $getPerformanceAgainstBatsmen")

                    performanceAgainstBatsman = gson?.fromJson(
                        getPerformanceAgainstBatsmen.toString(),
                        BallWiseBoundaryModel::class.java
                    )

                    binding?.let {
                        it.tvPerformanceAgainstBatsmen.text = performanceAgainstBatsman?.graphConfig?.name

                        if (performanceAgainstBatsman?.graphData.isNullOrEmpty()) {
                            it.cardPerformanceAgainstBatsmen.visibility = View.GONE
                        } else {
                            it.cardPerformanceAgainstBatsmen.visibility = View.VISIBLE
                            it.rvPerformanceAgainstBatsmen.visibility = View.VISIBLE
                            it.rvPerformanceAgainstBatsmen.isNestedScrollingEnabled = false
                            val graphRunAdapter = BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_performance_against_batsman,
                                performanceAgainstBatsman?.graphData?.toMutableList() ?: arrayListOf(),
                                BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN
                            )

                            it.rvPerformanceAgainstBatsmen.adapter = graphRunAdapter

                            // Only reached with data; an empty response leaves the card hidden and
                            // without an overlay.
                            setLockView(it.layPerformanceAgainstBatsmenData, it.viewPerformanceAgainstBatsmenLock)
                        }
                    }
                }
            }
        )
    }

    /**
     * Lazy fetch for the types-of-runs card. The title first gets the graph name; when an all set
     * exists, setTypeOfRunsBarData replaces that text with the total runs and draws six bars, and
     * the filter and share buttons appear. The chart always starts on the all set, whatever
     * selectedFilterTypesOfRuns holds.
     */
    fun getTypesOfRunsChart() {
        ApiCallManager.enqueue("getTypesOfRunsChart",
            NorviRex.apiClient.getTypesOfRunsChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardTypeOfRuns?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getTypesOfRunsChart = response?.data as JsonObject
                    Logger.d("getTypesOfRunsChart $getTypesOfRunsChart")

                    typesOfRunsGraphData = gson?.fromJson(
                        getTypesOfRunsChart.toString(),
                        BowlingCompareTypesOfRuns::class.java
                    )

                    binding?.let {
                        it.tvTypeOfRunsTotalRuns.text = typesOfRunsGraphData?.graphConfig?.name

                        setStatements(
                            typesOfRunsGraphData?.statements,
                            it.rvTypeOfRunsStatement,
                            it.rawTypeOfRunsDivider,
                            0
                        )

                        // Without an all set the card stays, showing a cleared chart with no share
                        // or filter button.
                        if (typesOfRunsGraphData!!.graphData == null || typesOfRunsGraphData!!.graphData?.all == null) {
                            it.chartTypesOfRuns.clear()
                            it.tvTypesOfRunsXAxis.visibility = View.GONE
                            it.tvTypesOfRunsYAxis.visibility = View.INVISIBLE
                            it.ivShareTypeOfRuns.visibility = View.INVISIBLE
                            it.ivFilterTypeOfRuns.visibility = View.INVISIBLE
                            it.lnrTypeOfRunsNote.visibility = View.GONE
                        } else {
                            setTypeOfRunsBarData(typesOfRunsGraphData!!.graphData?.all)
                            it.tvTypesOfRunsXAxis.visibility = View.VISIBLE
                            it.tvTypesOfRunsYAxis.visibility = View.VISIBLE
                            it.ivShareTypeOfRuns.visibility = View.VISIBLE
                            it.ivFilterTypeOfRuns.visibility = View.VISIBLE

                            setLockView(it.layTypeOfRunsData, it.viewTypeOfRunsLock)
                        }
                    }
                }
            }
        )
    }

    /**
     * Lazy fetch for the position-wise wickets card: bars per batting position with runs scored,
     * or a cleared chart with hidden captions and share icon when there is no data.
     */
    fun getBattingPositionWiseWicketChart() {
        ApiCallManager.enqueue("getBattingPositionWiseWicketChart",
            NorviRex.apiClient.getBattingPositionWiseWicketChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardPositionWiseWickets?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getBattingPositionWiseWicketChart = response?.data as JsonObject
                    Logger.d("getBattingPositionWiseWicketChart $getBattingPositionWiseWicketChart")

                    playingPositionGraphData = gson?.fromJson(
                        getBattingPositionWiseWicketChart.toString(),
                        PlayingPositionGraphData::class.java
                    )

                    binding?.let {
                        it.tvPositionWiseWickets.text = playingPositionGraphData?.graphConfig?.name

                        setStatements(
                            playingPositionGraphData?.statements,
                            it.rvPositionWiseWicketsStatement,
                            it.rawPositionWiseWicketsDivider,
                            0
                        )

                        if (playingPositionGraphData?.graphData == null || playingPositionGraphData?.graphData.isNullOrEmpty()) {
                            it.chartPositionWiseWickets.clear()
                            it.tvPositionWiseWicketsXAxis.visibility = View.GONE
                            it.tvPositionWiseWicketsYAxis.visibility = View.INVISIBLE
                            it.ivSharePositionWiseWickets.visibility = View.INVISIBLE
                        } else {
                            setPositionWiseWicketsBarData(playingPositionGraphData!!.graphData)
                            it.tvPositionWiseWicketsXAxis.text = playingPositionGraphData?.graphConfig?.xAxisText
                            it.tvPositionWiseWicketsYAxis.text = playingPositionGraphData?.graphConfig?.yAxisText

                            it.tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                            it.tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                            it.ivSharePositionWiseWickets.visibility = View.VISIBLE

                            setLockView(it.layPositionWiseWicketData, it.viewPositionWiseWicketLock)
                        }
                    }
                }
            }
        )
    }

    /**
     * Lazy fetch for the Manhattan card. It is parsed into the same model type as position-wise
     * wickets but drawn by setManHattanBarData with per-over runs and wicket icons.
     */
    fun getManHattanChart() {
        ApiCallManager.enqueue("getManHattanChart",
            NorviRex.apiClient.getManHattanChart(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, matchId, inning, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        binding?.cardManHattan?.visibility = View.GONE

                        return
                    }

                    gson = Gson()

                    val getManHattanChart = response?.data as JsonObject
                    Logger.d("getManHattanChart $getManHattanChart")

                    manHattanData = gson?.fromJson(getManHattanChart.toString(), PlayingPositionGraphData::class.java)

                    binding?.let {
                        it.tvManHattan.text = manHattanData?.graphConfig?.name

                        setStatements(
                            manHattanData?.statements,
                            it.rvManHattanStatement,
                            it.rawManHattanDivider,
                            0
                        )

                        if (manHattanData?.graphData == null || manHattanData?.graphData.isNullOrEmpty()) {
                            it.chartManHattan.clear()
                            it.tvManHattanXAxis.visibility = View.GONE
                            it.tvManHattanYAxis.visibility = View.INVISIBLE
                            it.ivShareManHattan.visibility = View.INVISIBLE
                        } else {
                            setManHattanBarData(manHattanData!!.graphData)
                            it.tvManHattanXAxis.text = manHattanData?.graphConfig?.xAxisText
                            it.tvManHattanYAxis.text = manHattanData?.graphConfig?.yAxisText

                            it.tvManHattanXAxis.visibility = View.VISIBLE
                            it.tvManHattanYAxis.visibility = View.VISIBLE
                            it.ivShareManHattan.visibility = View.VISIBLE

                            setLockView(it.layManHattanData, it.viewManHattanLock)
                        }
                    }
                }
            }
        )
    }


// The player's match charts and statement grid. The arrow-click and tooltip-dismiss callbacks
// are left empty.

    private var player: MatchPlayerModel? = null
    private var playerRole: String? = null
    private var matchPermalink: String? = null
    private var tooltip: Tooltip? = null
    private var isToolTipLoaded: Boolean = false
    private var player1: String? = null
    private var player1Id: String? = null
    private var player2: String? = null
    private var player2Id: String? = null
    private var stat: String? = null
    private var opponent: String? = null
    private var bottom: String? = null
    private var battingOrBowling: String? = null
    private var current: String? = null
    private var last: String? = null
    private var last5: String? = null
    private var last10: String? = null
    private var match: String? = null
    private var tournament: String? = null
    private var location: String? = null
    private var teamBowling: String? = null
    private var teamBatting: String? = null
    private var rangeInOvers: String? = null
    private var dateRange: Long = 0
    private var month: Int = 0
    private var bowlingStyles: String? = null
    private var battingStyles: String? = null
    private var typeOfMatch: String? = null
    private var role: String? = null
    private var venue: String? = null
    private var bowlingTeam: String? = null
    private var bowlerId: String? = null
    fun onArrowClick(divMain: MaterialCardView?) {

    }

    fun toolTipDismissed(p0: Tooltip?) {

    }

    /**
     * Shows a two-column statement grid under a chart, where each item's spanSize decides whether
     * it takes one or both columns. Null or empty input hides the grid and its divider.
     */
    fun setStatements(
        itemData: List<TitleValueModel>?,
        rvStatements: RecyclerView?,
        rawStatement: RawDividerInsightsBinding?,
        lastInningCount: Int
    ) {
        rvStatements?.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvStatements?.isNestedScrollingEnabled = false
        if (itemData?.isNotEmpty() == true) {
            val statementAdapter =
                StatementAdapter(requireActivity(), itemData).apply {
                    this.lastInningCount = lastInningCount
                    // Example: span sizes 2, 1, 1 put the first statement on its own row and the
                    // next two side by side.
                    setSpanSizeLookup { _, position -> itemData[position].spanSize }
                }

            rvStatements?.adapter = statementAdapter
            rawStatement?.root?.visibility = View.VISIBLE
            rvStatements?.visibility = View.VISIBLE
        } else {
            rawStatement?.root?.visibility = View.GONE
            rvStatements?.visibility = View.GONE
        }
    }

    /**
     * Draws one bar per over. x is the list index and the x label is the over as an integer, so
     * overs 1, 2 and 5 sit at x 0, 1, 2 labelled 1, 2, 5. Bar height is runs, the icon shows
     * wickets, and the marker text reads Runs : 12 then Wickets : 1 on the next line.
     */
    fun setManHattanBarData(positionWiseWicketsGraphs: List<PlayingPositionGraph>) {
        binding?.chartManHattan?.setDrawMarkers(true)
        val mv: WormMarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartManHattan) // For bounds control
        binding?.chartManHattan!!.marker = mv
        val labels = ArrayList<String>()
        val values = ArrayList<BarEntry>()

        if (positionWiseWicketsGraphs.isNotEmpty()) {
            for (i in positionWiseWicketsGraphs.indices) {
                // labels.size - 1 after the add is this over's index, so each bar's x and its
                // label stay aligned.
                labels.add(positionWiseWicketsGraphs[i].over.toInt().toString())
                values.add(
                    BarEntry(
                        labels.size.toFloat() - 1,
                        positionWiseWicketsGraphs[i].runs.toFloat(),
                        getDrawable(positionWiseWicketsGraphs[i]),
                        "Runs : " + positionWiseWicketsGraphs[i].runs + " \nWickets : " +
                                positionWiseWicketsGraphs[i].totalWickets
                    )
                )
            }

            if (values.size > 0) {
                val set1 = BarDataSet(values, "")
                set1.setDrawIcons(true)
                set1.setColors(ContextCompat.getColor(requireActivity(), R.color.color_3))
                val dataSets: ArrayList<IBarDataSet> = arrayListOf(set1)
                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)

                binding?.chartManHattan?.data = data

                // Equal minimum and maximum visible ranges of 6.5 fix the viewport at about six
                // and a half bars; longer lists scroll sideways.
                binding?.chartManHattan?.setVisibleXRangeMaximum(6.5F)
                binding?.chartManHattan?.setVisibleXRangeMinimum(6.5F)
                binding?.chartManHattan?.xAxis?.valueFormatter = CustomStringValueFormatter(labels)
                binding?.chartManHattan?.axisRight?.valueFormatter = CustomStringValueFormatter(labels)

                binding?.chartManHattan?.visibility = View.VISIBLE
                binding?.chartManHattan?.invalidate()
                binding?.chartManHattan?.animateXY(1500, 1500)

                //Set Table Mark as visible or invisible
                binding?.ivArrowManHattan?.visibility = if (values.size <= 10) View.GONE else View.VISIBLE

            }

        } else {
            // An empty list clears a chart that still holds older data.
            if (!binding?.chartManHattan!!.isEmpty) {
                binding?.chartManHattan?.clear()
            }
        }
    }

    /**
     * Wicket icon for a Manhattan bar: 1 to 6 wickets pick the matching icon, more than 6 reuse
     * the one-wicket icon, and null or 0 gives no icon.
     */
    fun getDrawable(graphData: PlayingPositionGraph): Drawable? {
        return if (graphData.totalWickets != null && graphData.totalWickets!! > 0) {
            when (graphData.totalWickets) {
                1 -> resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                2 -> resources.getDrawable(R.drawable.ic_wicket_2_manhattan)
                3 -> resources.getDrawable(R.drawable.ic_wicket_3_manhattan)
                4 -> resources.getDrawable(R.drawable.ic_wicket_4_manhattan)
                5 -> resources.getDrawable(R.drawable.ic_wicket_5_manhattan)
                6 -> resources.getDrawable(R.drawable.ic_wicket_6_manhattan)
                else -> {
                    resources.getDrawable(R.drawable.ic_wicket_1_manhattan)
                }
            }
        } else {
            null
        }
    }

    /**
     * Position-wise bars: x is the list index, the label the batting position, and the height the
     * runs scored. The marker reads the name followed by runs(balls), such as 23(15); no icons are
     * drawn.
     */
    fun setPositionWiseWicketsBarData(positionWiseWicketsGraphs: List<PlayingPositionGraph>) {
        binding?.chartPositionWiseWickets?.setDrawMarkers(true)
        val mv: WormMarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartPositionWiseWickets) // For bounds control
        binding?.chartPositionWiseWickets!!.marker = mv

        val labels = ArrayList<String>()
        val values = ArrayList<BarEntry>()

        if (positionWiseWicketsGraphs.isNotEmpty()) {
            for (i in positionWiseWicketsGraphs.indices) {
                labels.add(positionWiseWicketsGraphs[i].position.toInt().toString())
                values.add(BarEntry(labels.size.toFloat() - 1, positionWiseWicketsGraphs[i].runScored.toFloat(), positionWiseWicketsGraphs[i].playerName + " : " + positionWiseWicketsGraphs[i].runScored + "(" + positionWiseWicketsGraphs[i].ballFaced + ")"))
            }

            if (values.size > 0) {
                val set1 = BarDataSet(values, "")
                set1.setDrawIcons(false)
                set1.setColors(ContextCompat.getColor(requireActivity(), R.color.color_2))
                val dataSets: ArrayList<IBarDataSet> = arrayListOf(set1)
                val data = BarData(dataSets)
                data.setDrawValues(false)
                data.setValueTextColor(Color.WHITE)

                binding?.chartPositionWiseWickets?.data = data

                binding?.chartPositionWiseWickets?.setVisibleXRangeMaximum(6.5F)
                binding?.chartPositionWiseWickets?.setVisibleXRangeMinimum(6.5F)
                binding?.chartPositionWiseWickets?.xAxis?.valueFormatter = CustomStringValueFormatter(labels)
                binding?.chartPositionWiseWickets?.axisRight?.valueFormatter = CustomStringValueFormatter(labels)

                binding?.chartPositionWiseWickets?.visibility = View.VISIBLE
                binding?.chartPositionWiseWickets?.invalidate()
                binding?.chartPositionWiseWickets?.animateXY(1500, 1500)

                //Set Table Mark as visible or invisible
                binding?.ivArrowPositionWiseWickets?.visibility =
                    if (values.size <= 10) View.GONE else View.VISIBLE
            }
        } else {
            if (!binding?.chartPositionWiseWickets!!.isEmpty) {
                binding?.chartPositionWiseWickets?.clear()
            }
        }
    }

    /**
     * Builds six bars at x 1 to 6 in the fixed order dots, 1s, 2s, 3s, 4s, 6s, each labelled with
     * its percentage. Every percentage must be non-null. If all six are 0, or the model is null,
     * the chart is cleared and its captions and note hidden.
     */
    fun setTypeOfRunsBarData(typesOfRunsGraphData: TypeOfRunsGraphModel?) {
        binding?.chartTypesOfRuns?.setDrawMarkers(true)
        val mv: WormMarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartTypesOfRuns) // For bounds control
        binding?.chartTypesOfRuns?.marker = mv
        val values = ArrayList<BarEntry>()
        if (typesOfRunsGraphData != null) {
            // Replaces the card title text with the total runs.
            binding?.tvTypeOfRunsTotalRuns?.text = typesOfRunsGraphData.totalRuns?.toString()
            values.add(BarEntry(1F, typesOfRunsGraphData.dotsPer!!.toFloat(), "${typesOfRunsGraphData.dotsPer}% Dot Balls"))
            values.add(BarEntry(2F, typesOfRunsGraphData.get1sPer()!!.toFloat(), "${typesOfRunsGraphData.get1sPer()}% 1s"))
            values.add(BarEntry(3F, typesOfRunsGraphData.get2sPer()!!.toFloat(), "${typesOfRunsGraphData.get2sPer()}% 2s"))
            values.add(BarEntry(4F, typesOfRunsGraphData.get3sPer()!!.toFloat(), "${typesOfRunsGraphData.get3sPer()}% 3s"))
            values.add(BarEntry(5F, typesOfRunsGraphData.get4sPer()!!.toFloat(), "${typesOfRunsGraphData.get4sPer()}% 4s"))
            values.add(BarEntry(6F, typesOfRunsGraphData.get6sPer()!!.toFloat(), "${typesOfRunsGraphData.get6sPer()}% 6s"))
        }
        // Example: dots 40 and 1s 60 with the rest 0 pass; all zeros do not.
        if (isValidData(values)) {
            setBarChartData(binding?.chartTypesOfRuns, values)
            binding?.tvTypesOfRunsYAxis?.visibility = View.VISIBLE
            binding?.tvTypesOfRunsXAxis?.visibility = View.VISIBLE
            binding?.lnrTypeOfRunsNote?.visibility = View.VISIBLE
        } else {
            binding?.chartTypesOfRuns?.clear()
            binding?.tvTypesOfRunsYAxis?.visibility = View.GONE
            binding?.tvTypesOfRunsXAxis?.visibility = View.INVISIBLE
            binding?.lnrTypeOfRunsNote?.visibility = View.GONE
        }
    }




    /**
     * Replaces a bar chart's data with one set. The six colours are applied by entry index in
     * turn, so the types-of-runs bars get white, then the following colours in order; an empty
     * list leaves the chart cleared.
     */
    fun setBarChartData(barChart: BarChart?, runsAll: ArrayList<BarEntry>) {
        barChart?.clear()
        if (runsAll.size > 0) {
            val set1 = BarDataSet(runsAll, "")
            set1.setDrawIcons(false)
            val colorList = getTypesOfRunsColors()
            set1.setColors(*colorList)
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)

            data.setDrawValues(false)
            data.setValueTextColor(Color.WHITE)
            barChart?.data = data
            barChart?.visibility = View.VISIBLE
            barChart?.invalidate()
            barChart?.animateXY(1500, 1500)
        }
    }

    /**
     * True when any entry has a value above 0, scanning from the end and stopping at the first
     * hit; an empty list gives false.
     */
    fun isValidData(runsAll: ArrayList<BarEntry>?): Boolean {
        var flat = false
        for (i in runsAll!!.size - 1 downTo 0) {
            if (runsAll[i].y > 0) {
                flat = true
                break
            }
        }
        return flat
    }

    /**
     * One colour per types-of-runs bar, in the same order as the bars.
     */
    fun getTypesOfRunsColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11)
        )
    }

    /**
     * Draws the playing style line: x is ball, y is cruns, and each point's marker text shows both
     * rounded, so cruns 12.0 at ball 9.0 reads 12(9). An existing data set gets its values
     * replaced in place; otherwise a new set is created. A null or empty list clears the chart.
     */
    fun setPlayingStyleData(playingStyleGraphs: List<PlayingStyleGraph>?) {
        val mv: MarkerView = WormMarkerView(requireActivity())
        mv.setChartView(binding?.chartPlayingStyle)
        binding?.chartPlayingStyle?.marker = mv
        if (playingStyleGraphs == null || playingStyleGraphs.isEmpty()) {
            binding?.chartPlayingStyle?.clear()
            return
        }
        val values = ArrayList<Entry>()
        for (i in playingStyleGraphs.indices) {
            Entry(
                playingStyleGraphs[i].ball.toFloat(),
                playingStyleGraphs[i].cruns.toFloat(),
                playingStyleGraphs[i].cruns.toString() + "(" + playingStyleGraphs[i].ball + ")"
            ).icon = resources.getDrawable(R.drawable.chart_dots)
            values.add(
                Entry(
                    playingStyleGraphs[i].ball.toFloat(),
                    playingStyleGraphs[i].cruns.toFloat(),
                    resources.getDrawable(R.drawable.chart_dots),
                    Math.round(
                        playingStyleGraphs[i].cruns.toFloat()
                    ).toString() + "(" + Math.round(playingStyleGraphs[i].ball.toFloat()) + ")"
                )
            )
        }
        if (binding == null) {
            return
        }
        // Reusing the first data set keeps its styling and only swaps the values before notifying
        // the chart.
        if (binding?.chartPlayingStyle?.data != null && (binding?.chartPlayingStyle?.data as LineData).dataSetCount > 0) {
            ((binding?.chartPlayingStyle?.data as LineData).getDataSetByIndex(0) as LineDataSet).values = values
            (binding?.chartPlayingStyle?.data as LineData).notifyDataChanged()
            binding!!.chartPlayingStyle?.notifyDataSetChanged()
        } else {
            val set = getLineDataSet(
                values,
                "",
                Color.parseColor("#d68A0E")
            )

            val dataSets = ArrayList<ILineDataSet>()

            dataSets.add(set)
            val data = LineData(dataSets)
            binding?.chartPlayingStyle?.data = data
            binding?.chartPlayingStyle?.invalidate()
        }
        (binding?.chartPlayingStyle?.data as LineData).isHighlightEnabled = true
        binding?.chartPlayingStyle?.animateXY(3000, 3000)
    }

    /**
     * Line set style: values hidden, line width 2, black circles of radius 3 at each point.
     */
    fun getLineDataSet(
        valuesTeam: ArrayList<Entry>,
        team: String,
        color: Int
    ): LineDataSet {
        val sets = LineDataSet(valuesTeam, team)
        sets.setDrawValues(false)
        sets.color = color
        sets.setCircleColor(Color.BLACK)
        sets.lineWidth = 2f
        sets.circleRadius = 3f
        sets.setDrawCircles(true)
        return sets
    }

    /**
     * Covers a section with a blurred snapshot of it. Logged-in pro users return at once. Others
     * get the blur 500 ms later if the fragment is still attached; when blurring yields null the
     * overlay is left as it was.
     */
    fun setWagonLockView(
        bgView: RelativeLayout?,
        overlayView: RawLockInsightCardOverlayBinding?
    ) {
        if (!NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.isPro == 1))
            return
        // Delayed so the wagon wheel is drawn before it is captured and blurred
        Handler().postDelayed({
            if (!isAdded) {
                return@postDelayed
            }
            val blurredBitmap = Utils.getBlurBitmap(
                requireActivity(),
                Utils.getBitmapfromView(bgView)
            )
            if (blurredBitmap != null) {
                overlayView?.root?.background = BitmapDrawable(resources, blurredBitmap)
                Utils.animateVisible(overlayView?.root!!)
            }
        }, 500)
    }

    /**
     * Covers a card with a live blur of bgView when the paywall applies to a logged-in non-pro
     * user, the same conditions that make isFeatureAllowed false. The !! throws without an
     * activity.
     */
    fun setLockView(bgView: View?, overlayView: RawLockInsightCardOverlayBinding?) {
        if (activity?.checkIsBehindPayWallFeatures()!! && NorviRex.getApp().premiumFeaturesSetting != null) {
            if (NorviRex.getApp().premiumFeaturesSetting.scorecardInsights == 1 &&
                !NorviRex.getApp().isGuestUser &&
                NorviRex.getApp().currentUser.isPro == 0
            ) {
                val bgDrawable = BlurDrawable(bgView, 30)
                overlayView?.root?.background = bgDrawable
                Utils.animateVisible(overlayView?.root!!)
            }
        }
    }

    /**
     * Rebuilds listOfFilter, fills the top statistics grid and redraws the wagon wheel from the
     * unfiltered data, then locks the section for a logged-in non-pro user under the paywall.
     * playerWagonWheelData must be non-null.
     */
    fun setWagonWheelData() {
        listOfFilter.clear()
        // All sits at index 0 with id -1, which is why index 0 in onApplyFilter and
        // setWagonWheelTitle means every opponent.
        listOfFilter.add(FilterModel("-1", "All", true))
        if (playerWagonWheelData?.wagonWheelPlayerFilter != null) {
            listOfFilter.addAll(playerWagonWheelData?.wagonWheelPlayerFilter!!)
        }
        val adapterTop = StatesAdapter(requireActivity(),R.layout.raw_player_insights,playerWagonWheelData!!.statistics)
        adapterTop.isSetMargin = true
        binding?.recycleTop?.adapter = adapterTop

        setAllData(playerWagonWheelData)
        if (activity?.checkIsBehindPayWallFeatures()!! && NorviRex.getApp().premiumFeaturesSetting != null) {
            if (NorviRex.getApp().premiumFeaturesSetting.scorecardInsights == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0)
                setWagonLockView(binding?.layWagonWheelData, binding?.viewWagonWheelLock)
        }
    }

    /**
     * Draws one wagon wheel response: caption, bottom area grid for the selected side, legend row
     * with All first, run caption and the points. The passed data becomes wagonWheelArea and
     * wagonWheelData, which later legend taps read; null input changes nothing.
     */
    fun setAllData(wagonWheelData: PlayerWagonWheelData?) {
        if (wagonWheelData == null) {
            return
        }
        setWagonWheelTitle()

        this.wagonWheelArea = wagonWheelData.wagonWheelArea
        this.wagonWheelData = wagonWheelData.wagonWheelData


        val wagonWheelArea = getSelectedArea(this.wagonWheelArea)


        val bottomAdapter = StatesAdapter(requireActivity(),R.layout.raw_player_insights,wagonWheelArea?.area)
        bottomAdapter.isSetMargin = true
        binding?.recycleBottom?.adapter = bottomAdapter

        val listLegends = arrayListOf<StatesModel>()
        listLegends.add(StatesModel("All"))
        if (wagonWheelData.wagonWheelStatistics != null)
            listLegends.addAll(wagonWheelData.wagonWheelStatistics!!)

        val adapterLegends = RunTypeAdapter(requireActivity(),R.layout.raw_wagon_legends,listLegends,true)
        binding?.recycleLegend?.adapter = adapterLegends
        binding?.tvWWRun?.text = getString(R.string.side_run, getSelectedArea(this.wagonWheelArea)?.runs.toString())
        setWagonWheelPlayerData()
    }

    /**
     * On side wins when checked, then off side; with neither checked the all area is returned. The
     * binding must exist, since the checks use !!.
     */
    fun getSelectedArea(wagonWheelArea: WagonWheelArea?): OnOffSide? {
        var wagonWheelAreaData : OnOffSide? = null
        when {
            binding?.rbOnSide?.isChecked!! -> wagonWheelAreaData = wagonWheelArea?.onSide
            binding?.rbOffSide?.isChecked!! -> wagonWheelAreaData = wagonWheelArea?.offSide
            else -> wagonWheelAreaData = wagonWheelArea?.all
        }
        return wagonWheelAreaData
    }

    /**
     * Caption naming the player and the opponent filter: index 0 uses All Bowlers for a batter and
     * All Batsmen for a bowler, other indexes use that entry's name. Both strings also go to
     * Utils.getSpanText together with the formatted sentence.
     */
    fun setWagonWheelTitle() {
        if (selectedFilterWagonWheel == 0) {
            val arrayString = ArrayList<String>()
            arrayString.add(playerName)
            arrayString.add(if(isBatsman)"All Bowlers" else "All Batsmen")
            binding?.tvWagonWheelNote?.text = Utils.getSpanText(
                requireActivity(),
                getString(R.string.player_wagon_title, playerName,arrayString[1]),
                arrayString
            )
        } else {
            val arrayString = ArrayList<String>()
            arrayString.add(playerName)
            arrayString.add(listOfFilter[selectedFilterWagonWheel].name)
            binding?.tvWagonWheelNote?.text = Utils.getSpanText(
                requireActivity(),
                getString(
                    R.string.player_wagon_title,
                    playerName,
                    listOfFilter[selectedFilterWagonWheel].name
                ),
                arrayString
            )
        }
    }



    /**
     * Draws every point when at least one point has a usable position, then draws again 500 ms
     * later if still attached; otherwise it shows the empty view and clears the ground.
     */
    fun setWagonWheelPlayerData() {
        // A point counts when degrees and percentage are not both "0" and at least one of them is set
        if (wagonWheelData != null && wagonWheelData!!.isNotEmpty() && wagonWheelData!!.any {
                !(it.wagonDegrees!!.equals(
                    "0",
                    true
                ) && it.wagonPercentage!!.equals(
                    "0",
                    true
                )) && (!Utils.isEmptyString(it.wagonDegrees) || !Utils.isEmptyString(it.wagonPercentage))
            }
        ) {
            // Example: degrees "0" with percentage "0" does not count, while degrees "45" with
            // percentage "0" does.
            binding?.layEmptyView?.visibility = View.GONE
            setWagonWheelData(-1)

            Handler().postDelayed({
                if (isAdded) {
                    setWagonWheelData(-1)
                }

            }, 500)
        } else {
            binding?.layEmptyView?.visibility = View.VISIBLE
            if (binding?.ivGround != null) {
                binding?.ivGround?.setDrawDataAll(ArrayList())
                binding?.ivGround?.clearWagonData()
            }
        }
    }

    /**
     * Draws wagon wheel points for one run type. runType -1 draws every point of the selected
     * innings as is. Otherwise points without a usable position are dropped and the rest matched:
     * 0 dots (run and extraRun both 0), 1 to 3 run or extraRun equal to the type, 4 and 6 the same
     * plus isBoundary 1, and 7 dismissals.
     */
    fun setWagonWheelData(runType: Int) {
        var arrayList = ArrayList<WagonWheelDataItem>()

        if (selectedFilterWagonInning == 0) {
            // With no inning filter the stored list itself is used; the cast relies on
            // wagonWheelData being an ArrayList, which both its initial value and Gson's default
            // list type are.
            arrayList = wagonWheelData as ArrayList<WagonWheelDataItem>
        } else {
            wagonWheelData!!.forEach {
                if ((selectedFilterWagonInning == 1) && (it.inning == 1)) {
                    arrayList.add(it)
                } else if ((selectedFilterWagonInning == 2) && (it.inning == 2)) {
                    arrayList.add(it)
                } else if ((selectedFilterWagonInning == 3) && (it.inning == 3)) {
                    arrayList.add(it)
                } else if ((selectedFilterWagonInning == 4) && (it.inning == 4)) {
                    arrayList.add(it)
                }
            }
        }

        // Example: a run of 4 with isBoundary 0 is left out of the 4 filter, and a point with run
        // 0 and extraRun 1 counts as a 1.
        if (runType >= 0) {
            val listFilter = arrayList.filter {
                !(it.wagonDegrees!!.equals(
                    "0",
                    true
                ) && it.wagonPercentage!!.equals(
                    "0",
                    true
                )) && (!Utils.isEmptyString(it.wagonDegrees) || !Utils.isEmptyString(it.wagonPercentage))
            }
            val filterArrayList = ArrayList<WagonWheelDataItem>()
            listFilter.forEach {
                if (runType == 7
                    && it.isOut == 1
                ) {
                    filterArrayList.add(it)
                } else if (runType == 0
                    && it.run == 0
                    && it.extraRun == 0
                ) {
                    filterArrayList.add(it)
                } else if (runType == 1
                    && (it.run == 1
                            || it.extraRun == 1)
                ) {
                    filterArrayList.add(it)
                } else if (runType == 4
                    && (it.run == 4
                            || it.extraRun == 4)
                    && it.isBoundary == 1
                ) {
                    filterArrayList.add(it)
                } else if (runType == 6
                    && (it.run == 6
                            || it.extraRun == 6)
                    && it.isBoundary == 1
                ) {
                    filterArrayList.add(it)
                } else if (runType == 2
                    && (it.run!! == 2
                            || it.extraRun!! == 2)
                ) {
                    filterArrayList.add(it)
                } else if (runType == 3
                    && (it.run!! == 3
                            || it.extraRun!! == 3)
                ) {
                    filterArrayList.add(it)
                }
            }
            if (binding?.ivGround != null) {
                binding?.ivGround?.setDrawDataAll(filterArrayList)
                // Percentages by runs are turned off only for the dismissals view.
                if (runType == 7) {
                    binding?.ivGround?.setShowPercentageByRuns(false)
                } else {
                    binding?.ivGround?.setShowPercentageByRuns(true)
                }
            }

        } else {
            // For -1, an empty list leaves the previous drawing on the ground.
            if (binding?.ivGround != null) {
                binding?.ivGround?.setShowPercentageByRuns(true)
                if (arrayList.size > 0) {
                    if (binding?.ivGround != null) {
                        binding?.ivGround?.setDrawDataAll(arrayList)
                    }
                }
            }
        }
    }

    /**
     * Entry point for the share buttons once they have set shareView and shareContentType.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Shares this card of the screen as an image, with the title as the share's subject: the same
     * share as the card share buttons.
     */
    fun View.shareView(activity: FragmentActivity, title: String) {
        shareView = this
        shareContentType = title
        this@PlayerMatchDetailFragment.shareView()
    }

    /**
     * Shares the wagon wheel image or the insights image
     *
     */
    fun shareBitmap() {
        try {
            // The subject is shareContentType and the message shareText from the last full load;
            // the icons are shown again on both the success and failure paths.
            Utils.startShare(requireActivity(), if (isWagonWheelShare) wagonwheelBitmmap else shareBitmap, "image/*", "Share Via", shareText, true, "Live Match Insights", shareContentType)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Bottom statistics block placed under the ground in the wagon wheel share image.
     */
    val bottomStats: View?
        get() = binding?.layBottomStats


    /**
     * Stacks the logo, the share view, the wagon wheel, the bottom stats and the website text into one image
     */
    val wagonwheelBitmmap: Bitmap?
        get() {
            // Cleared first, so the next share uses the card image even if building this one
            // fails.
            isWagonWheelShare = false
            // When sharing images is not allowed, null is returned and nothing is built.
            if (isAllowToShareInsightsWithImage()) {
                try {
                    var bitmapDivider: Bitmap? = null
                    val ivGround = binding?.ivGround
                    val bottomStats = bottomStats
                    // Snapshot of the card at its current size; the view must be laid out, because
                    // a bitmap cannot be created with a 0 width or height.
                    val bitmap = Bitmap.createBitmap(
                        shareView!!.width,
                        shareView!!.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    shareView!!.draw(Canvas(bitmap))

                    ivGround?.let {
                        bitmapDivider = Bitmap.createBitmap(
                            ivGround.width,
                            ivGround.height, Bitmap.Config.ARGB_8888
                        )
                        it.draw(Canvas(bitmapDivider!!))
                    } ?: kotlin.run {
                        bitmapDivider = Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
                    }

                    val bottomBitmap = Bitmap.createBitmap(
                        bottomStats?.width ?: 0,
                        bottomStats?.height ?: 0, Bitmap.Config.ARGB_8888
                    )
                    bottomStats?.draw(Canvas(bottomBitmap))

                    val bitmapCR =
                        BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                    // An 80 px strip for the website text, drawn centred with its baseline 30 px
                    // from the top.
                    val bitmapText = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                    val canvasText = Canvas(bitmapText)

                    canvasText.drawText(
                        getString(R.string.website_link),
                        (canvasText.width / 2).toFloat(),
                        30f,
                        getPaint(
                            R.color.white,
                            40f,
                            getString(R.string.font_sourcesans_pro_regular)
                        )
                    )
                    // Height stacks every part: logo 100, card 600, ground 500, stats 200 and text
                    // 80 give 1480 px.
                    val mergedImages =
                        Bitmap.createBitmap(
                            bitmap.width,
                            (bitmap.height + (bitmapDivider!!.height)
                                    + (bottomBitmap.height) + (bitmapCR.height) + (bitmapText.height)),
                            Bitmap.Config.ARGB_8888
                        )
                    val comboImage = Canvas(mergedImages)
                    comboImage.drawColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.dark_bold_text
                        )
                    )
                    // Drawn top to bottom: logo centred at y 10, card at logo height plus 10,
                    // ground centred below the card, stats below that, and the text strip 25 px
                    // after the stats end. With the example sizes these start at 10, 110, 710,
                    // 1210 and 1425.
                    comboImage.drawBitmap(
                        bitmapCR,
                        (bitmap.width / 2 - bitmapCR.width / 2).toFloat(),
                        10f,
                        null
                    )
                    comboImage.drawBitmap(bitmap, 0f, (bitmapCR.height + 10).toFloat(), null)
                    comboImage.drawBitmap(
                        bitmapDivider!!,
                        (bitmap.width / 2 - bitmapDivider!!.width / 2).toFloat(),
                        (bitmapCR.height + (bitmap.height) + 10).toFloat(),
                        null
                    )
                    comboImage.drawBitmap(
                        bottomBitmap,
                        0f,
                        (bitmapCR.height + (bitmap.height) + (bitmapDivider!!.height) + 10).toFloat(),
                        null
                    )
                    comboImage.drawBitmap(
                        bitmapText,
                        0f,
                        (bitmapCR.height + (bitmap.height) + (bitmapDivider!!.height) + (bottomBitmap.height) + 25).toFloat(),
                        null
                    )
                    return mergedImages
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    setShareViewVisibility(true)
                }
            }
            return null
        }

    /**
     * Stacks the logo, the share view and the website text into one image
     */
    val shareBitmap: Bitmap?
        get() {
            if (isAllowToShareInsightsWithImage()) {
                try {
                    val bitmap = Bitmap.createBitmap(
                        shareView!!.width,
                        shareView!!.height, Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap)

                    val bitmapCR =
                        BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                    shareView!!.draw(canvas)

                    val bitmapText = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                    val canvasText = Canvas(bitmapText)

                    canvasText.drawText(
                        getString(R.string.website_link),
                        (canvasText.width / 2).toFloat(),
                        30f,
                        getPaint(
                            R.color.white,
                            40f,
                            getString(R.string.font_sourcesans_pro_regular)
                        )
                    )
                    // Example: logo 100, card 600 and text 80 give 780 px; the logo starts at y
                    // 10, the card at 110 and the text strip at 725.
                    val mergedImages =
                        Bitmap.createBitmap(
                            bitmap.width,
                            (bitmap.height + (bitmapCR.height) + (bitmapText.height)),
                            Bitmap.Config.ARGB_8888
                        )
                    val comboImage = Canvas(mergedImages)
                    comboImage.drawColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.dark_bold_text
                        )
                    )
                    comboImage.drawBitmap(
                        bitmapCR,
                        (bitmap.width / 2 - bitmapCR.width / 2).toFloat(),
                        10f,
                        null
                    )
                    comboImage.drawBitmap(bitmap, 0f, (bitmapCR.height + 10).toFloat(), null)
                    comboImage.drawBitmap(
                        bitmapText,
                        0f,
                        (bitmapCR.height + (bitmap.height) + 25).toFloat(),
                        null
                    )
                    return mergedImages
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    setShareViewVisibility(true)
                }
            }
            return null
        }

    /**
     * Paint for centred text in the given colour resource and size, with a typeface loaded from
     * assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    /**
     * True when the view is shown and any part of its global visible rectangle overlaps the
     * screen; partial visibility is enough, unlike isViewVisible.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown()) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect also shrinks actualPosition to the overlap; only the boolean result is used.
        return actualPosition.intersect(screen)
    }

    /**
     * Logs a card-view event once a card title has stayed on screen for 5 seconds. Each call
     * cancels any pending log first, so rapid scroll stops count only the last card.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())

            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                if (isVisible(textView)) {
                    try {
                        // The event name is batting or bowling by the playing style card's
                        // visibility; the card name is the title text, sent together with matchId.
                        FirebaseHelper.getInstance(activity).logEvent(
                            if (binding?.cardPlayingStyle?.visibility == View.VISIBLE) "player_innings_insights_batting_card_view" else "player_innings_insights_bowling_card_view",
                            "cardName",
                            textView.text.toString(),
                            "matchId",
                            matchId.toString()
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
