/*
 * Shows a two-player bowling comparison: setData stores both players and the request filters and
 * calls the comparison endpoint, and Gson parses the response into one BowlingComparison that
 * every card reads. Cards keep their current slice of it in fields, such as the runs and extras
 * models and the bowling position and wagon wheel lists. Filter choices arriving at onApplyFilter,
 * and taps on the player names, replace those slices and redraw. Charts start hidden with tag 1
 * and are revealed and animated once when scrolling brings them fully into view, which also
 * fetches the batters-against-bowling card. Sharing hides the card icons, draws one card into a
 * composed bitmap and opens a share sheet.
 */
package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import android.content.Intent
import android.graphics.Rect
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.orhanobut.logger.Logger
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.NorviRex
import android.graphics.Paint
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import androidx.cardview.widget.CardView
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.data.BarEntry
import java.util.Collections
import android.graphics.Color
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.chart.ExtrasAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutTypeGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ShareBottomSheetFragment
import android.graphics.PorterDuff
import android.os.Looper
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import android.util.TypedValue
import com.norvirex.norvirex.insights.adapter.BowlingStatisticsAdapter
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

/**
 * Implementing InsightsFilter lets the filter dialog hand its choice back through onApplyFilter.
 * Implementing Tooltip.Callback lets the info icon change its drawable while its tooltip is open
 * and change back when the tooltip hides.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    /**
     * A new Gson instance is created inside each API callback before parsing, so this field only
     * holds the most recent one and nothing depends on it between responses.
     */
    internal var gson: Gson? = null
    /**
     * Created lazily on the main looper by insightsCardLoadEvent. It is shared by all cards, so
     * clearing its queue there also cancels any card-view event that is still pending.
     */
    var handler: Handler? = null

    /**
     * Starts at 0, but setData overwrites it with player A's playerId before any request. The same
     * value feeds both API calls, the deep link path and the isMyInsights flag of the card-view
     * event.
     */
    var playerId: Int? = 0
    /**
     * This and the other filter ids below are passed unchanged, in the same order, to both the
     * comparison request and the batters-against-bowling request. setData sets them, and nothing
     * here validates or parses them.
     */
    var teamId: String? = null
    var tournamentId: String? = null
    var groundId: String? = null
    var opponentTeamId: String? = null

    /**
     * lateinit, so every share path must assign the card to capture before calling shareView().
     * getShareBitmap and getWagonWheelShareBitmap read its width and height to size the captured
     * image.
     */
    lateinit var shareView: View
    /**
     * Set only by setData. Legends, chart data set labels, the share header and the deep link all
     * read its name with !!, so setData must run before any of them.
     */
    var playerADetails: PlayerInsights? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Callers reach views through ?. or let,
     * so API callbacks or handlers that fire after the view is gone draw nothing.
     */
    var binding: FragmentBowlingComparisionBinding? = null

    /**
     * Loaded in initControls. onViewCreated calls initControls before initBarChart, so the axis,
     * legend and no-data paints that read this field get the font rather than null. showToolTip
     * reads it too.
     */
    var tfRegular: Typeface? = null
    /**
     * Holds the parsed comparison response and is replaced on every successful load. Filter
     * handlers, legends and share text dereference it with !!, so they assume a successful
     * response has already arrived.
     */
    var bowlingComparison: BowlingComparison? = null

    internal var statisticsAdapter: StatisticsAdapter? = null
    /**
     * Each player's current-form list gets its own adapter. Either one is replaced only when that
     * player's list is non-empty, and otherwise that player's card is hidden.
     */
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    /**
     * Rebuilt by setTypesOfWicketsData on every load and on every wickets filter change.
     * refreshVisibleCharts calls notifyDataSetChanged on it when the wickets list is first
     * revealed.
     */
    var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null

    /**
     * Filled by getPlayerBowlingComparisonPerformanceAgainstBatsman rather than by the main
     * response. The comparison card's info and share handlers read its graphConfig through ?., so
     * they tolerate this still being null.
     */
    var statistics: Statistics? = null

    // Comparison Data
    var playerBDetails: Player? = null

    /**
     * Each of these filter strings may be null and is forwarded as is. Their meaning is settled by
     * the API, not by this class.
     */
    var ballType: String? = null
    var matchInning: String? = null
    var otherFilterIds: String? = null
    var overs: String? = null
    var pitchTypes: String? = null
    var year: String? = null
    /**
     * Copied from player B's name in setData, which throws if that name is null. It is used in the
     * share header and in the " - A vs B" part of the share text.
     */
    var secondPlayerName: String? = null
    /**
     * Sent to the share sheet as the content name and used as the card name of the share analytics
     * event. Each share path sets it, usually from the card's graphConfig name.
     */
    var shareContentType: String? = null
    /**
     * Each share path rebuilds this, then addDeepLink appends the player names and the profile
     * link. It is read once, when shareBitmap fills the share sheet arguments.
     */
    var shareText: String? = null
    /**
     * The info icon whose tooltip is open. onTooltipShown tints it green, and onTooltipHidden
     * restores the gray icon and clears the field so the next tooltip starts fresh.
     */
    var infoView: SquaredImageView? = null
    /**
     * Makes shareBitmap compose the two-ground wagon wheel image instead of the single-card image.
     * getWagonWheelShareBitmap and shareStats both reset it to false, so one wagon wheel share
     * does not leak into the next share.
     */
    var isWagonWheelShare = false
    var isShareOrSave: Boolean? = false
    /**
     * Kept so that onDestroyView can detach exactly the listener that was added. A lambda that is
     * left registered would keep this fragment and its old binding reachable from the view tree.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * The bowling position rows currently drawn for each player: the unfiltered list after a load,
     * or one innings slice after a filter. setBowlingPositionData sorts these lists in place by
     * over.
     */
    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    /**
     * Three parallel lists, so that index i of the labels, of player A's data and of player B's
     * data all describe the same innings choice. The dialog returns only the index, and
     * filterBowlingPosition uses it to pick both players' data.
     */
    var bowlingPositionFilterTypes: ArrayList<FilterModel>? = null
    var bowlingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    var bowlingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    /**
     * An index into the three parallel lists above, not an innings number. It is reset to 0 ("All
     * Innings") by invalidateView.
     */
    var selectedFilterBowlingPosition: Int? = 0

    /**
     * The types-of-runs models currently drawn, one per player. filterTypesOfRuns swaps them
     * between the all, left-handed and right-handed splits, and the player-name toggles redraw
     * whatever is stored here.
     */
    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel? = null
    /**
     * The same role as the runs models above, for the extras chart. filterExtras swaps them, and
     * the extras toggles redraw them.
     */
    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null

    /**
     * One batter-type list (All, Left, Right) shared by the wickets, runs and extras filters. Its
     * order must match the 0, 1 and 2 branches in filterTypeOfWickets, filterTypesOfRuns and
     * filterExtras.
     */
    var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    /**
     * The raw shot lists from the response. setWagonWheelData filters them by the selected innings
     * and by the tapped legend each time it draws, and never changes them.
     */
    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    // 0 = all innings, otherwise the inning number to show
    var selectedFilterWagonInning = 0

    /**
     * The key sent as filterType when the runs filter dialog opens. onApplyFilter compares the
     * returned type against it ignoring case, so changing the value changes which branch handles
     * the result.
     */
    val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    /**
     * Like FILTER_BOWLING_POSITION; it is read when the extras filter dialog opens.
     */
    val FILTER_EXTRAS = "filterExtras"
    /**
     * The filter key for the wickets card. It is sent by both the inline click handler and the
     * companion handler, and it selects the wickets branch in onApplyFilter and showFilterPopaup.
     */
    val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    /**
     * Sent as the filterType of the bowling position filter dialog.
     */
    val FILTER_BOWLING_POSITION = "filterBowlingPosition"

    /**
     * The chosen batter-type index (0, 1 or 2) for each of the three cards sharing
     * typesOfWicketsFilterTypes. Each index is used both to pick a data split and to index the
     * label list.
     */
    var selectedFilterTypesOfRuns: Int? = 0
    var selectedFilterTypesOfWickets: Int? = 0
    var selectedFilterExtras: Int? = 0
    /**
     * The batter-type label printed in each player's types-of-runs note. It is reset to "All
     * Batter" on load and copied from the chosen filter entry's name by filterTypesOfRuns.
     */
    var typesOfRunsBatsmanType = "All Batter"
    var extraBatsmanType = "All Batter"

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned root
     * view itself. The binding is kept in a field so later callbacks can reach the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBowlingComparisionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The listener is added while the view may not yet be attached. A ViewTreeObserver taken then
     * can be merged into the window's observer, so removal is tried on both the decor view's and
     * the scroll view's observer. isAlive is checked because removing from a dead observer throws
     * IllegalStateException.
     */
    override fun onDestroyView() {
        scrollChangedListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.let { observer ->
                if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
            }
            binding?.nestedScrollView?.viewTreeObserver?.let { observer ->
                if (observer.isAlive) observer.removeOnScrollChangedListener(listener)
            }
        }
        // Cleared so that a later onDestroyView, or a new view, never tries to remove a listener
        // that belongs to the old view tree.
        scrollChangedListener = null
        super.onDestroyView()
        // Nulled after super.onDestroyView so the old views can be collected. Pending API
        // callbacks and handler posts then find a null binding and do nothing.
        binding = null
    }

    /**
     * Wires the screen before any data arrives. The charts are configured here, but they stay
     * invisible until setData and a scroll reveal them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        bindWidgetEventHandler()
        binding?.let {
            // Every chart goes through initBarChart, which gives it tag 1 and INVISIBLE
            // visibility. That marks it as not yet revealed for isViewVisible.
            initBarChart(it.chartTypesOfRuns)
            initBarChart(it.chartWicketsInMatches)
            initBarChart(it.chartExtras)

            initBarChart(it.chartOverCount)
            initBarChart(it.chartTotalRuns)
            initBarChart(it.chartTotalWickets)
        }
    }

    /**
     * Hides the data container until a successful response calls emptyViewVisibility(false), then
     * sets up the recycler views and loads the regular font.
     */
    fun initControls() {
        binding?.let {
            // Hidden so that an empty or half-filled layout is not seen before the first response.
            // emptyViewVisibility later shows it on success or hides it again on error.
            it.lnrInsightData.visibility = View.GONE

            // Loaded from assets with the file name kept in a string resource. createFromAsset
            // throws if that asset is missing, which would fail the whole view setup.
            tfRegular = Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            // Statistics
            it.rvBowlingStats.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Nested scrolling is turned off on each list so that it lays out at full height and
            // the surrounding NestedScrollView does all the scrolling.
            it.rvBowlingStats.isNestedScrollingEnabled = false

            it.rvBowlingComparision.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvBowlingComparision.isNestedScrollingEnabled = false

            it.rvPlayarALastMatches.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvPlayarBLastMatches.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvPlayarALastMatches.isNestedScrollingEnabled = false
            it.rvPlayarBLastMatches.isNestedScrollingEnabled = false

            // The badges list scrolls sideways, unlike the other lists, which grow vertically
            // inside the page scroll.
            it.rvBadges.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.rvBadges.isNestedScrollingEnabled = false

            it.rvTypeOfWickets.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvTypeOfWickets.isNestedScrollingEnabled = false
        }
    }

    /**
     * Binds every card's info, share, video, filter and player-name controls. The scroll listener
     * is registered here too, and it reveals charts and keeps the toolbar elevation in step with
     * the scroll.
     */
    fun bindWidgetEventHandler() {
        binding?.let {
            it.viewEmpty.btnAction.setOnClickListener {
                // The retry button on the empty state sends the same request again with the stored
                // ids and filters. The !! on player B means a tap before setData throws.
                setBowlingStates(playerId!!, playerBDetails!!.pkPlayerId)
            }

            // Only child taps on the economy cell do anything here. They show a fixed-text tooltip
            // that hides itself after 2000 ms.
            it.rvPlayarALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(view, "Test Match", 2000)

                    }
                }
            })

            it.rvPlayarBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(view, "Test Match", 2000)

                    }
                }
            })

            it.nestedScrollView.onScrollStateChanged {
            }
            // Each scroll shows the charts wholly on screen and asks for the batters-against-bowling
            // card's data; the toolbar follows the scroll position when isMarshmallowOrAbove() is true.
            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                binding?.let { bind -> refreshVisibleCharts(bind, this) }
                if (this.isMarshmallowOrAbove()) {
                    // The fragment can sit under two navigation destinations, so the id is read at
                    // scroll time. Any other destination leaves the toolbar alone, and a null
                    // destination (or no navigation host, as in the compare tab's pager) skips the update.
                    (parentFragment as? NavHostFragment)?.navController?.currentDestination?.id?.let {
                        when (it) {

                            R.id.bowlingCompareFragment -> {
                                (activity)?.changeFragSpecificToolbar(
                                    R.id.bowlingCompareFragment,
                                    binding?.nestedScrollView
                                )
                            }
                            R.id.navigation_player_insights -> {
                                (activity)?.changeFragSpecificToolbar(
                                    R.id.navigation_player_insights,
                                    binding?.nestedScrollView
                                )
                            }

                        }
                    }
                }
            }
            // Stored so that onDestroyView can remove this exact listener instance from both
            // observers.
            scrollChangedListener = scrollListener
            it.nestedScrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)

            //Bowling Stats
            it.ivInfoBowlingStats.setOnClickListener {
                // The info dialog takes two string resource ids, a heading and a body, so every
                // card's info icon shows fixed text rather than the server's help text.
                showInfoDialog(R.string.player_insights_tab_overview, R.string.info_overview_info)
            }

            it.ivShareBowlingStats.setOnClickListener {
                // Shares the card's root layout as an image. The !! assumes the view still exists,
                // which holds because the click can only come from a view that is on screen.
                shareStats(requireContext(), binding?.rlStatistics!!)
            }

            it.ivVideoBowlingStats.setOnClickListener {
                // The video id is a constant. When it is empty, showVideoPopup shows a "video
                // unavailable" tooltip on this icon instead of starting the player.
                showVideoPopup(
                    binding?.ivVideoBowlingStats!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            //Current Bowling Form
            it.ivInfoCurrentForm.setOnClickListener {
                showInfoDialog(
                    R.string.player_insights_tab_overview,
                    R.string.info_current_form
                )
            }

            it.ivShareCurrentForm.setOnClickListener {
                shareStats(requireContext(), binding?.rlLastMatches!!)
            }

            it.ivVideoCurrentForm.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoCurrentForm!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            //Badges
            it.ivInfoBowlingBadges.setOnClickListener {

            }
            it.ivShareBowlingBadges.setOnClickListener {
                shareStats(requireContext(), binding?.rlBadges!!)
            }

            it.ivVideoBowlingBadges.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingBadges!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            //Type Of Wickets
            it.ivInfoTypeOfWicket.setOnClickListener {
                showInfoDialog(
                    R.string.player_compare_info_heading,
                    R.string.info_type_of_wickets
                )
            }

            it.ivShareTypeOfWicket.setOnClickListener {
                shareStats(requireContext(), binding?.rlTypeOfWickets!!)
            }

            it.ivVideoTypeOfWicket.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoTypeOfWicket!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            // The batter-type list is seeded on the first tap, before the popup reads it.
            it.ivFilterTypeOfWicket.setOnClickListener {
                setTypeOfWicketFilterTypes()
                // Passing this fragment makes the dialog live in this fragment's child fragment
                // manager. The chosen index comes back tagged with FILTER_TYPE_OF_WICKETS.
                showFilterPopaup(
                    R.id.bowlingCompareFragment,
                    FILTER_TYPE_OF_WICKETS, typesOfWicketsFilterTypes!!, this, it
                )
            }

            //Wicket In Matches
            it.ivInfoWicketsInMatches.setOnClickListener {
                showInfoDialog(
                    R.string.player_insights_tab_bowling,
                    R.string.info_wickets_in_matches
                )
            }

            it.ivShareWicketsInMatches.setOnClickListener {
                shareStats(requireContext(), binding?.rlWicketsInMatches!!)
            }

            it.ivVideoWicketsInMatches.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingBadges!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_BOWLING
                )
            }

            it.tvWicketsInMatchesPlayerAName.setOnClickListener {
                // Both name labels call the same cycle, and that cycle redraws every per-player
                // chart at once, so tapping either label on any card changes all of those charts.
                playerSwitch()
            }

            it.tvWicketsInMatchesPlayerBName.setOnClickListener {
                playerSwitch()
            }

            //Type Of Runs
            it.ivInfoTypeOfRuns.setOnClickListener {
                showInfoDialog(R.string.info_heading_batting, R.string.info_type_of_runs)
            }

            it.ivShareTypeOfRuns.setOnClickListener {
                shareStats(requireContext(), binding?.rlTypeOfRuns!!)
            }

            it.ivVideoTypeOfRuns.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingBadges!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_BOWLING
                )
            }

            it.ivFilterTypeOfRuns.setOnClickListener {
                // The runs filter reuses the batter-type list built for wickets. It differs only
                // in the filter key, which routes the answer to filterTypesOfRuns and lets
                // showFilterPopaup preselect selectedFilterTypesOfRuns.
                setTypeOfWicketFilterTypes()
                showFilterPopaup(
                    R.id.bowlingCompareFragment,
                    FILTER_TYPES_OF_RUNS, typesOfWicketsFilterTypes!!, this, it
                )
            }

            it.tvTypesOfRunsPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvTypesOfRunsPlayerBName.setOnClickListener {
                playerSwitch()
            }

            //Types Of Extras
            it.ivInfoExtras.setOnClickListener {
                showInfoDialog(R.string.info_heading_bowling, R.string.info_bowling_extras)
            }

            it.ivShareExtras.setOnClickListener {
                shareStats(requireContext(), binding?.rlExtras!!)
            }

            it.ivVideoExtras.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoExtras!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            it.ivFilterExtras.setOnClickListener {
                // The same shared batter-type list serves the extras card. The FILTER_EXTRAS key
                // makes showFilterPopaup preselect selectedFilterExtras and routes the result to
                // filterExtras.
                setTypeOfWicketFilterTypes()
                showFilterPopaup(
                    R.id.bowlingCompareFragment,
                    FILTER_EXTRAS, typesOfWicketsFilterTypes!!, this, it
                )
            }

            it.tvExtrasPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvExtrasPlayerBName.setOnClickListener {
                playerSwitch()
            }

            //BowlingPosition
            it.ivInfoBowlingPosition.setOnClickListener {
                showInfoDialog(R.string.info_heading_bowling, R.string.info_bowling_position)
            }

            it.ivShareBowlingPosition.setOnClickListener {
                shareStats(requireContext(), binding?.rlBowlingPosition!!)
            }

            it.ivVideoBowlingPosition.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoExtras!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            it.tvBowlingPositionPlayerAName.setOnClickListener {
                playerSwitch()
            }

            it.tvBowlingPositionPlayerBName.setOnClickListener {
                playerSwitch()
            }

            // The bowling position section uses its own filter list, built from the loaded
            // comparison on each tap.
            it.ivFilterBowlingPosition.setOnClickListener {
                setBowlingPositionFilterTypes()
                // Rebuilding the list just before the dialog opens keeps the labels aligned with
                // the per-player data lists that filterBowlingPosition indexes into when the
                // choice returns.
                showFilterPopaup(
                    R.id.bowlingCompareFragment,
                    FILTER_BOWLING_POSITION, bowlingPositionFilterTypes!!, this, it
                )
            }

            //ChartSelection
            it.chartTotalRuns!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            it.chartOverCount!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            it.chartTotalWickets!!.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })

            //WagonWheel
            it.ivShareWagonWheel.setOnClickListener {
            }

            it.ivVideoWagonWheel.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoExtras!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

            it.ivInfoWagonWheel.setOnClickListener {
                showInfoDialog(R.string.info_heading_bowling, R.string.info_wagon_wheel)
            }

            it.ivFilterWagonWheel.setOnClickListener {
            }


            //Comparison
            it.ivInfoBowlingComparision.setOnClickListener {
                // The comparison card's info uses fixed resources too. Its live help text comes
                // from the second request and is only used by the companion handler onInfoClick.
                showInfoDialog(R.string.player_compare_info_heading, R.string.info_bowling_compare)
            }

            it.ivShareBowlingComparision.setOnClickListener {
                shareStats(requireContext(), binding?.rlBowlingComparision!!)
            }

            it.ivVideoBowlingComparision.setOnClickListener {
                showVideoPopup(
                    binding?.ivVideoBowlingComparision!!,
                    YouTubeTutorialConstants.PLAYER_INSIGHTS_OVERVIEW
                )
            }

        }
    }

// The card handlers live in the companion object and take the fragment and binding as arguments.


    // Scroll, info, share and help video handlers for the bowling comparison cards
    // Click handlers for the extras, bowling position and wagon wheel cards.
    companion object {
        /**
         * Picks the first card title that isVisible reports, in this fixed top-to-bottom order,
         * and schedules one load event for it. When several titles are on screen, the one listed
         * earlier wins. Calls while the page is still scrolling do nothing.
         */
        private fun handleScrollStopped(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            isScrolling: Boolean
        ) {
            if (!isScrolling) {
                // This code means that the scrolling has stopped
                Logger.d("event----  stop scrolling")
                when {
                    fragment.isVisible(binding.tvBowlingComparision) -> fragment.insightsCardLoadEvent(
                        binding.tvBowlingComparision
                    )
                    fragment.isVisible(binding.tvBowlingStats) -> fragment.insightsCardLoadEvent(binding.tvBowlingStats)
                    fragment.isVisible(binding.tvTypeOfWicket) -> fragment.insightsCardLoadEvent(binding.tvTypeOfWicket)
                    fragment.isVisible(binding.tvCurrentForm) -> fragment.insightsCardLoadEvent(binding.tvCurrentForm)
                    fragment.isVisible(binding.tvBowlingPosition) -> fragment.insightsCardLoadEvent(
                        binding.tvBowlingPosition
                    )
                    fragment.isVisible(binding.tvWagonWheel) -> fragment.insightsCardLoadEvent(binding.tvWagonWheel)
                    fragment.isVisible(binding.tvWicketsInMatches) -> fragment.insightsCardLoadEvent(binding.tvWicketsInMatches)
                    fragment.isVisible(binding.tvTypeOfRuns) -> fragment.insightsCardLoadEvent(binding.tvTypeOfRuns)
                    fragment.isVisible(binding.tvExtras) -> fragment.insightsCardLoadEvent(binding.tvExtras)
                    fragment.isVisible(binding.tvBowlingBadges) -> fragment.insightsCardLoadEvent(binding.tvBowlingBadges)
                }
            }
        }

        /**
         * Animates each chart that isViewVisible reports as newly and fully on screen. Because
         * isViewVisible flips the tag from 1 to 0, each chart animates once per invalidateView,
         * not on every scroll event.
         */
        fun refreshVisibleCharts(
            binding: FragmentBowlingComparisionBinding,
            fragment: BowlingComparisonFragment
        ) {
            // Get the hit rectangle of the ScrollView
            val scrollViewRect = Rect()
            binding.nestedScrollView.getHitRect(scrollViewRect)

            // Refresh charts when they become visible
            if (fragment.isViewVisible(binding.chartTypesOfRuns)) {

                binding.chartTypesOfRuns.animateXY(2000, 2000)

            }

            // The wickets list is a RecyclerView rather than a chart. Revealing it rebinds its
            // rows, so the adapter draws against the now visible list.
            if (fragment.isViewVisible(binding.rvTypeOfWickets)) {
                fragment.typeOfWicketCompareAdapter?.notifyDataSetChanged()
            }

            if (fragment.isViewVisible(binding.chartWicketsInMatches)) {
                binding.chartWicketsInMatches.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartTotalRuns)) {
                binding.chartTotalRuns.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartOverCount)) {
                binding.chartOverCount.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartTotalWickets)) {
                binding.chartTotalWickets.animateXY(2000, 2000)

            }

            if (fragment.isViewVisible(binding.chartExtras)) {
                binding.chartExtras.animateXY(2000, 2000)

            }

            // The container's tag is 1 only after invalidateView, so the batters-against-bowling
            // request is sent once per data load, when the container first comes fully into view.
            if (fragment.isViewVisible(binding.lnrBowlingComparision)) {
                fragment.getPlayerBowlingComparisonPerformanceAgainstBatsman()

            }
        }

        /**
         * Anchors the tooltip to the stats info icon, using the help text the server sent in the
         * statistics graphConfig. The !! chain assumes the comparison has loaded.
         */
        fun showBowlingStatsHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoBowlingStats,
                fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpText,
                0
            )

        }

        /**
         * Icons are hidden before the capture so they do not appear in the image. shareBitmap
         * shows them again after the share sheet opens or fails. The share text and content name
         * come from this card's graphConfig.
         */
        fun shareBowlingStats(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardBowlingStats
            fragment.shareText = fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.bowlingComparison!!.statistics!!.graphConfig!!.name
            // Appends the two player names and the profile link to the helpText that was just
            // assigned, so the shared text reads as the help text followed by those additions.
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Starts the video player only when the server supplied a non-empty helpVideo id. The
         * extras carry that id and a start position of 0 seconds. An empty id does nothing.
         */
        fun openBowlingStatsVideo(
            fragment: BowlingComparisonFragment,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
            }
        }

        /**
         * Shows the current-form help text as a tooltip, then logs an "info" action under the
         * current-form title. The analytics card name is whatever text that title holds at the
         * time of the tap.
         */
        fun showCurrentFormHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoCurrentForm,
                fragment.bowlingComparison!!.lastMatches!!.graphConfig!!.helpText,
                0
            )
            fragment.insightsCardActionEvent(binding.tvCurrentForm, "info")
        }

        /**
         * The same capture flow as the stats share, with the current-form card as the image and
         * the lastMatches graphConfig supplying the text and content name.
         */
        fun shareCurrentForm(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardCurrentForm
            fragment.shareText = fragment.bowlingComparison!!.lastMatches!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.lastMatches!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * The "video" action is logged only inside the branch, so taps without a video id leave no
         * analytics trace.
         */
        fun openCurrentFormVideo(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvCurrentForm, "video")
            }
        }

        /**
         * The tooltip text comes from the badges graphConfig, and the action is logged under the
         * badges card title.
         */
        fun showBowlingBadgesHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoBowlingBadges,
                fragment.bowlingComparison!!.badgesData!!.graphConfig!!.helpText,
                0
            )
            fragment.insightsCardActionEvent(binding.tvBowlingBadges, "info")
        }

        /**
         * Captures the badges card. Its share text starts from the badges help text before
         * addDeepLink extends it.
         */
        fun shareBowlingBadges(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardBowlingBadges
            fragment.shareText =
                fragment.bowlingComparison!!.badgesData!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.bowlingComparison!!.badgesData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * The video id and the start position are passed as intent extras read by the video
         * activity. Only the analytics card name, the badges title, sets this handler apart.
         */
        fun openBowlingBadgesVideo(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvBowlingBadges, "video")
            }
        }


        /**
         * Reads the wickets help text from the typesOfWickets graphConfig and logs an "info"
         * action for the wickets title.
         */
        fun showTypeOfWicketHelp(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.showToolTip(
                binding.ivInfoTypeOfWicket,
                fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText,
                0
            )
            fragment.insightsCardActionEvent(binding.tvTypeOfWicket, "info")
        }


        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_shareTypeOfWicket(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The same capture flow as the other shares, for the wickets card, with its
            // graphConfig name as the content type.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTypeOfWicket

            fragment.shareText = fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_videoTypeOfWicket(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Starts the video and logs a "video" action for the wickets card, only when a video
            // id is present.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvTypeOfWicket, "video")
            }
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_filterTypeOfWicket(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Makes sure the shared batter-type list exists before it is bundled, because the cast
            // below would fail on a null list.
            fragment.setTypeOfWicketFilterTypes()

            // The dialog reads four arguments: the title, the filter key it reports back, the list
            // of choices and the index to preselect. It is shown in the child fragment manager
            // under the "fragment_alert" tag.
            val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
            fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.bowlingComparison!!.typesOfWickets!!.graphConfig!!.name)
            // FILTER_TYPE_OF_WICKETS names the filter that the dialog reports back.
            bundle.putString("filterType", fragment.FILTER_TYPE_OF_WICKETS)
            // putParcelableArrayList stores the list as parcelables, so the FilterModel entries
            // are written through Parcelable whenever the dialog's arguments are saved.
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfWickets!!)
            fragmentFilterDialog.arguments = bundle

            fragmentFilterDialog.isCancelable = true
            fragmentFilterDialog.show(fragment.childFragmentManager, "fragment_alert")
            fragment.insightsCardActionEvent(binding.tvTypeOfWicket, "filter")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_infoWicketsInMatches(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The help text comes from the wickets-in-matches graphConfig, and the action is
            // logged under that card's title.
            fragment.showToolTip(binding.ivInfoWicketsInMatches, fragment.bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText, 0)
            fragment.insightsCardActionEvent(binding.tvWicketsInMatches, "info")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_shareWicketsInMatches(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Captures the wickets-in-matches card, with text and content name taken from its
            // graphConfig.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardWicketsInMatches
            fragment.shareText = fragment.bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_videoWicketsInMatches(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Logs the "video" action under the wickets-in-matches title once the player activity
            // has been started.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(binding.tvWicketsInMatches, "video")
            }
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleWicketsInMatchesPlayerA(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // A plain label (paintFlags 0) means player A is hidden, so the tap shows A again, and
            // an underlined label hides A. Player B is always forced on. For example, with A shown
            // the call is (false, true), leaving only B's bars.
            fragment.setWicketInMatchesData(binding.tvWicketsInMatchesPlayerAName.paintFlags == 0, true)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleWicketsInMatchesPlayerB(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The mirror of the player A toggle: B flips by its label's underline and A is forced
            // on.
            fragment.setWicketInMatchesData(true, binding.tvWicketsInMatchesPlayerBName.paintFlags == 0)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_infoTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Anchors the runs help text from typesOfRunsGraphData to the runs info icon and logs
            // the tap.
            fragment.showToolTip(binding.ivInfoTypeOfRuns, fragment.bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText, 0)
            fragment.insightsCardActionEvent(binding.tvTypeOfRuns, "info")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_shareTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Captures the types-of-runs card, with its graphConfig name and help text.
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardTypeOfRuns
            fragment.shareText = fragment.bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_videoTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Starts the video when an id exists, then logs the action under the types-of-runs
            // title.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)

                fragment.insightsCardActionEvent(binding.tvTypeOfRuns, "video")
            }
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_filterTypeOfRuns(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // The runs filter shares the batter-type list with the wickets and extras filters.
            // Only the title, the key and the preselected index differ.
            fragment.setTypeOfWicketFilterTypes()

            val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
            fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.type_of_runs))
            bundle.putString("filterType", fragment.FILTER_TYPES_OF_RUNS)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
            // The !! throws if onApplyFilter ever stored a null id for this card. Otherwise it
            // preselects the last chosen batter type.
            bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfRuns!!)
            fragmentFilterDialog.arguments = bundle

            fragmentFilterDialog.isCancelable = true
            fragmentFilterDialog.show(fragment.childFragmentManager, "fragment_alert")

            fragment.insightsCardActionEvent(binding.tvTypeOfRuns, "filter")
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleTypeOfRunsPlayerA(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Redraws with the currently filtered runs models. A flips by its label's underline,
            // and B is forced on.
            fragment.setTypeOfRunsData(fragment.typesOfRunsAllPlayerA, fragment.typesOfRunsAllPlayerB, binding.tvTypesOfRunsPlayerAName.paintFlags == 0, true)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_toggleTypeOfRunsPlayerB(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // B flips by its label's underline, and A is forced on, using the same stored models.
            fragment.setTypeOfRunsData(fragment.typesOfRunsAllPlayerA, fragment.typesOfRunsAllPlayerB, true, binding.tvTypesOfRunsPlayerBName.paintFlags == 0)
        }

        /*this is widget event handler click event handler**/
        @JvmStatic fun bindWidgetEventHandler_infoExtras(fragment: BowlingComparisonFragment, binding: FragmentBowlingComparisionBinding, view: View) {
            // Shows the extras help text and logs an "info" action under the extras title.
            fragment.showToolTip(binding.ivInfoExtras, fragment.bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText, 0)
            fragment.insightsCardActionEvent(binding.tvExtras, "info")
        }

        /**
         * Captures the extras card, with text and content name from the extras graphConfig.
         */
        fun onExtrasShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardExtras
            fragment.shareText = fragment.bowlingComparison!!.extrasGraphData!!.graphConfig!!.helpText
            fragment.shareContentType =
                fragment.bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Starts the video only with a non-empty id and logs the tap under the extras title.
         */
        fun onExtrasVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvExtras, "video")
            }
        }

        /**
         * Same dialog arguments as the runs filter, with the extras title, FILTER_EXTRAS and the
         * stored extras index.
         */
        fun onExtrasFilterClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.setTypeOfWicketFilterTypes()
            val dialog = FilterDialogFragmentKt.newInstance()
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString(
                "dialog_title",
                fragment.getString(R.string.extras)
            )
            bundle.putString("filterType", fragment.FILTER_EXTRAS)
            bundle.putParcelableArrayList("filter_data", fragment.typesOfWicketsFilterTypes as ArrayList<out Parcelable>)
            // selectedFilterExtras must not be null here. invalidateView sets it to 0, and
            // onApplyFilter stores whatever id the dialog returned.
            bundle.putInt("selectedFilter", fragment.selectedFilterExtras!!)
            dialog.arguments = bundle
            dialog.isCancelable = true
            dialog.show(
                fragment.childFragmentManager,
                "fragment_alert"
            )
            fragment.insightsCardActionEvent(binding.tvExtras, "filter")
        }

        /**
         * A toggles by its label's underline state, and B stays visible. Both players' currently
         * filtered extras models are passed through.
         */
        fun onPlayerAExtrasToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.setExtrasData(
                fragment.extrasAllPlayerA,
                fragment.extrasAllPlayerB,
                binding.tvExtrasPlayerAName.paintFlags == 0,
                true
            )
        }

        /**
         * B toggles by its label's underline state, and A stays visible.
         */
        fun onPlayerBExtrasToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.setExtrasData(
                fragment.extrasAllPlayerA,
                fragment.extrasAllPlayerB,
                true,
                binding.tvExtrasPlayerBName.paintFlags == 0
            )
        }


        fun onBowlingPositionInfoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // The help text comes from the bowling position graphConfig, and the tap is logged
            // under the bowling position title.
            fragment.showToolTip(
                binding.ivInfoBowlingPosition,
                fragment.bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText, 0
            )
            fragment.insightsCardActionEvent(binding.tvBowlingPosition, "info")
        }

        /**
         * Captures the bowling position card, with that card's graphConfig name and help text.
         */
        fun onBowlingPositionShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.cardBowlingPosition
            fragment.shareText = fragment.bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText
            fragment.shareContentType = fragment.bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        /**
         * Starts the video when an id is present and logs a "video" action for the bowling
         * position title.
         */
        fun onBowlingPositionVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvBowlingPosition, "video")
            }
        }

        /**
         * A flips by its label's underline, and B stays on. The bars come from whichever innings
         * slice is currently stored in playingPositionDataPlayerA and playingPositionDataPlayerB.
         */
        fun onPlayerABowlingPositionToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.setBowlingPositionData(
                binding.tvBowlingPositionPlayerAName.paintFlags == 0,
                true
            )
        }

        /**
         * B flips by its label's underline, and A stays on.
         */
        fun onPlayerBBowlingPositionToggle(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.setBowlingPositionData(
                true,
                binding.tvBowlingPositionPlayerBName.paintFlags == 0
            )
        }

        fun onBowlingPositionFilterClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // The innings labels and both players' data lists are rebuilt from the current
            // comparison before the dialog reads them, so index i in the dialog matches index i in
            // the data.
            fragment.setBowlingPositionFilterTypes()
            val dialog = FilterDialogFragmentKt.newInstance()
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString(
                "dialog_title",
                fragment.getString(R.string.bowling_position)
            )
            bundle.putString("filterType", fragment.FILTER_BOWLING_POSITION)
            bundle.putParcelableArrayList(
                "filter_data",
                fragment.bowlingPositionFilterTypes as ArrayList<out Parcelable>
            )
            bundle.putInt("selectedFilter", fragment.selectedFilterBowlingPosition!!)
            dialog.arguments = bundle
            dialog.isCancelable = true
            dialog.show(fragment.childFragmentManager, "fragment_alert")
            fragment.insightsCardActionEvent(binding.tvBowlingPosition, "filter")
        }

        fun onWagonWheelShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            fragment.isShareOrSave = false
            // The flag makes shareBitmap build the two-ground composition. shareView is player A's
            // ground, and player B's ground is drawn separately inside getWagonWheelShareBitmap.
            fragment.isWagonWheelShare = true
            fragment.setShareViewVisibility(false)
            fragment.shareView = binding.rawWagonWheelPlayerA.ivGround
            // The share text names both players through a formatted string resource before
            // addDeepLink adds the names and the link once more.
            fragment.shareText =
                fragment.getString(
                    R.string.share_bowling_wagon_wheel,
                    fragment.playerADetails!!.name + " and " + fragment.secondPlayerName
                )
            fragment.shareContentType = fragment.getString(R.string.title_wagon_wheel)
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onWagonWheelVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {
            // The same video start as the other cards, logged under the wagon wheel title.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(binding.tvWagonWheel, "video")
            }
        }

        fun onWagonWheelInfoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            view: View
        ) {

            // A guest gets the help text for another player's insights, filled in twice with the
            // name of the host activity's insights player. The host activity is cast to
            // PlayerInsighsActivity, so any other host throws here.
            if (NorviRex.getApp().isGuestUser) {
                fragment.showToolTip(
                    binding.ivInfoWagonWheel,
                    fragment.getString(
                        R.string.help_playing_style_other,
                        (fragment.activity as PlayerInsighsActivity).playerInsights.name,
                        (fragment.activity as PlayerInsighsActivity).playerInsights.name
                    ), 0
                )
            } else {
                // A signed-in user sees the "self" help text only when their numeric user id
                // equals playerId. A null playerId or any other id gets the text for another
                // player.
                val userId = NorviRex.getApp().currentUser.userId.toInt()
                if (fragment.playerId == null || userId != fragment.playerId) {
                    fragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        fragment.getString(
                            R.string.help_playing_style_other,
                            (fragment.activity as PlayerInsighsActivity).playerInsights.name,
                            (fragment.activity as PlayerInsighsActivity).playerInsights.name
                        ), 0
                    )
                } else {
                    fragment.showToolTip(
                        binding.ivInfoWagonWheel,
                        fragment.getString(R.string.help_playing_style_self), 0
                    )
                }
            }

            fragment.insightsCardActionEvent(binding.tvWagonWheel, "info")
        }


        fun onFilterClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View,
        ) {
            // The wagon wheel dialog reuses the innings labels built for bowling position. Its
            // result comes back under "filterWagonWheel" and is stored in
            // selectedFilterWagonInning.
            fragment.setBowlingPositionFilterTypes()
            val filterDialog: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
            filterDialog.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                0
            )
            val bundle = Bundle()
            bundle.putString("dialog_title", fragment.getString(R.string.title_wagon_wheel))
            bundle.putString("filterType", "filterWagonWheel")
            bundle.putParcelableArrayList("filter_data", fragment.bowlingPositionFilterTypes)
            bundle.putInt("selectedFilter", fragment.selectedFilterWagonInning)
            filterDialog.arguments = bundle
            filterDialog.isCancelable = true
            filterDialog.show(
                fragment.childFragmentManager,
                "fragment_alert"
            )
            fragment.insightsCardActionEvent(
                binding.tvWagonWheel,
                "filter"
            )
        }

        fun onInfoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View,
        ) {
            // The help text comes from the second request's statistics and falls back to an empty
            // string. showToolTip returns before building a tooltip when the text is empty, so a
            // tap before that request finishes shows nothing.
            fragment.showToolTip(
                binding.ivInfoBowlingComparision,
                fragment.statistics?.graphConfig?.helpText
                    ?: "",
                0
            )
            fragment.insightsCardActionEvent(
                binding.tvBowlingComparision,
                "info"
            )
        }

        fun onShareClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View?,
        ) {
            fragment.isShareOrSave = false
            // isShareOrSave was set to false on the line before, so this hides the icons exactly
            // as the other share paths do.
            fragment.setShareViewVisibility(fragment.isShareOrSave!!)
            fragment.shareView = binding.cardBowlingComparision
            // Uses the second request's graphConfig through ?., so a null statistics leaves the
            // text null. addDeepLink then starts from an empty string.
            fragment.shareText = fragment.statistics?.graphConfig?.helpText
            fragment.shareContentType = fragment.statistics?.graphConfig?.name
            fragment.addDeepLink()
            fragment.shareView()
        }

        fun onVideoClick(
            fragment: BowlingComparisonFragment,
            binding: FragmentBowlingComparisionBinding,
            it: View,
        ) {
            // Starts the video when the main comparison has a help video id, and logs the action
            // under the comparison card title.
            if (!Utils.isEmptyString(fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val intent =
                    Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
                )
                intent.putExtra(
                    "video_seek_seconds",
                    0
                )
                fragment.startActivity(intent)
                fragment.insightsCardActionEvent(
                    binding.tvBowlingComparision,
                    "video"
                )
            }
        }

    }







    /**
     * Rebuilds the innings filter as three parallel lists. "All Innings" is always at index 0.
     * "1st Innings" is added when either player has first-innings data. The 2nd to 4th innings are
     * added only when player A has data for them. For example, if A has 1st and 2nd and B only
     * 1st, the labels are All, 1st, 2nd, and index 2 selects A.two with B.two.
     */
    fun setBowlingPositionFilterTypes() {

        // All three lists are created together so that they start at the same length and stay
        // index-aligned.
        if (bowlingPositionFilterTypes == null) {
            bowlingPositionFilterTypes = ArrayList()
            bowlingPositionPlayerAFilterData = ArrayList()
            bowlingPositionPlayerBFilterData = ArrayList()
        }
        if (bowlingPositionFilterTypes != null && bowlingPositionPlayerAFilterData != null && bowlingPositionPlayerBFilterData != null) {
            // Clearing first makes repeated taps rebuild the lists rather than append duplicate
            // entries.
            bowlingPositionFilterTypes!!.clear()
            bowlingPositionPlayerAFilterData!!.clear()
            bowlingPositionPlayerBFilterData!!.clear()
            bowlingPositionFilterTypes!!.add(FilterModel("All Innings", true))
            bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all)
            bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all)
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one.isNotEmpty() || bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("1st Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.one)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.one)
            }
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("2nd Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.two)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.two)
            }
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("3rd Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.three)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.three)
            }
            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four.isNotEmpty()) {
                bowlingPositionFilterTypes!!.add(FilterModel("4th Innings", false))
                bowlingPositionPlayerAFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.four)
                bowlingPositionPlayerBFilterData!!.add(bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.four)
            }
        }
    }


// The filter fields are set from outside and are sent with each request in setBowlingStates.





    fun setBowlingStates(playerId: Int, secondPlayerId: Int) {
        // A blocking progress dialog covers the request. Every exit of the callback below calls
        // hideProgress on the success, error and detached paths.
        val progressDialog = Utils.showProgress(activity, true)
        // Enqueued under a name that onDestroy cancels, so leaving the screen can stop the call in
        // flight.
        ApiCallManager.enqueue("get_player_compare_bowling_insights",
            NorviRex.apiClient.getPlayerBowlingComparison(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                secondPlayerId,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                groundId,
                opponentTeamId,
                otherFilterIds,
                pitchTypes
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment has left its activity. Returning
                    // here, once the dialog is closed, stops later calls such as requireActivity()
                    // from throwing on a detached fragment.
                    if (!isAdded) {
                        Utils.hideProgress(progressDialog)
                        return
                    }
                    // Hides the inline progress bar whether the response failed or succeeded.
                    binding?.progressBar?.visibility = View.GONE
                    System.gc()
                    // An error switches to the empty state, showing the server message and a retry
                    // button. The cards keep whatever they showed before.
                    if (errorResponse != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d("err $errorResponse")
                        emptyViewVisibility(true, errorResponse.message)
                        return
                    } else {
                        gson = Gson()
                        // The payload is cast to JsonObject and serialised back to a string for
                        // Gson. A non-object payload throws here.
                        val responseData = baseResponse!!.data as JsonObject
                        Logger.d(
                            "get_player_compare_bowling_insights $responseData"
                        )
                        bowlingComparison = gson!!.fromJson(
                            responseData.toString(),
                            BowlingComparison::class.java
                        )
                        binding?.let { bind ->
                            val bowlingStats = bowlingComparison!!.statistics!!
                            // The stats card needs both players' data, because StatisticsAdapter
                            // takes both. If either is missing, the whole card is hidden.
                            if (bowlingStats.playerA != null && bowlingStats.playerB != null) {
                                val playerAData = bowlingStats.playerA
                                val playerBData = bowlingStats.playerB
                                statisticsAdapter = StatisticsAdapter(
                                    R.layout.raw_statistics,
                                    playerAData,
                                    playerBData,
                                    false
                                )
                                bind.rvBowlingStats.adapter = statisticsAdapter
                                bind.tvBowlingStats.text = bowlingStats.graphConfig!!.name
                                bind.cardBowlingStats.visibility = View.VISIBLE
                            } else {
                                bind.cardBowlingStats.visibility = View.GONE
                            }

                            // Seeds the wickets card with the unfiltered list. invalidateView set
                            // the wickets filter index back to 0, which matches this.
                            val lastMatches = bowlingComparison!!.typesOfWickets!!
                            val allLastMatches = lastMatches.data!!.all
                            setTypesOfWicketsData(allLastMatches)

                            val lastMatchesList = bowlingComparison!!.lastMatches!!
                            // Each player's current form is shown or hidden on its own. Only when
                            // both lists are empty does the outer card disappear, as decided at
                            // the check further below.
                            if (lastMatchesList.playerA != null && !lastMatchesList.playerA.isNullOrEmpty()) {
                                lastMatchesPlayerAAdapter =
                                    LastMatchesAdapter(R.layout.raw_last_matches_bowler,
                                        lastMatchesList.playerA, true).apply {
                                        isDateRequired = false
                                    }
                                bind.rvPlayarALastMatches.adapter = lastMatchesPlayerAAdapter
                                bind.tvCurrentForm.text = lastMatchesList.graphConfig!!.name
                                bind.cardPlayerACurrentForm.visibility = View.VISIBLE
                                // The total line sums the wickets over this player's listed
                                // matches and prints it with the innings count that the server
                                // sent.
                                setTotalWickets(
                                    bind.tvCurrentFormATotalRun,
                                    lastMatchesList.playerA,
                                    lastMatchesList.playerAInningsCount
                                )
                            }else {
                                bind.cardPlayerACurrentForm.visibility = View.GONE
                            }

                            if (lastMatchesList.playerB != null && !lastMatchesList.playerB.isNullOrEmpty()) {
                                lastMatchesPlayerBAdapter =
                                    LastMatchesAdapter(R.layout.raw_last_matches_bowler,
                                        lastMatchesList.playerB, true).apply {
                                        isDateRequired = false
                                    }
                                bind.rvPlayarBLastMatches.adapter = lastMatchesPlayerBAdapter
                                bind.cardPlayerBCurrentForm.visibility = View.VISIBLE
                                setTotalWickets(
                                    bind.tvCurrentFormBTotalRun,
                                    lastMatchesList.playerB,
                                    lastMatchesList.playerBInningsCount
                                )
                            } else{
                                bind.cardPlayerBCurrentForm.visibility = View.GONE
                            }

                            if ((lastMatchesList.playerA == null || lastMatchesList.playerA.isNullOrEmpty())
                                && (lastMatchesList.playerB == null || lastMatchesList.playerB.isNullOrEmpty())) {
                                bind.cardCurrentForm.visibility = View.GONE
                            } else {
                                bind.cardCurrentForm.visibility = View.VISIBLE
                            }
                            val playerABadges = bowlingComparison!!.badgesData!!.data
                            // The badges card is shown only with a non-empty list. toMutableList
                            // copies the data so that the adapter can own its own list.
                            if (playerABadges != null && !playerABadges.isNullOrEmpty()) {
                                    badgesAdapter = BadgesCompareAdapter(
                                        R.layout.raw_compare_badge,
                                        playerABadges.toMutableList(), requireActivity(), true
                                    )
                                    badgesAdapter!!.graphConfig = bowlingComparison!!.badgesData!!.graphConfig
                                    bind.rvBadges.adapter = badgesAdapter
                                    bind.tvBowlingBadges.text = bowlingComparison!!.badgesData!!.graphConfig!!.name
                                    bind.cardBowlingBadges.visibility = View.VISIBLE
                                    setPlayerLegend(
                                        bind.tvBadgesPlayerAName,
                                        bind.tvBadgesPlayerBName,
                                        bind.ivBadgesLegendPlayerA,
                                        bind.ivBadgesLegendPlayerB,
                                        bowlingComparison!!.badgesData!!.graphConfig!!
                                    )
                            } else {
                                bind.cardBowlingBadges.visibility = View.GONE
                            }

                            val wicketInMatches =
                                bowlingComparison!!.wicketMatchInfoGraphGraphData!!.data
                            // The chart is drawn with both players shown. Both name labels are
                            // then underlined, which is the state the toggles test with paintFlags
                            // == 0.
                            if (wicketInMatches != null) {
                                setWicketInMatchesData(true, true)
                                bind.tvWicketsInMatches.text =
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.name
                                bind.tvWicketsInMatchesXAxis.text =
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.xAxisText
                                bind.tvWicketsInMatchesYAxis.text =
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.yAxisText
                                bind.tvWicketsInMatchesXAxis.visibility = View.VISIBLE
                                bind.tvWicketsInMatchesYAxis.visibility = View.VISIBLE
                                bind.ivShareWicketsInMatches.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvWicketsInMatchesPlayerAName, bind.tvWicketsInMatchesPlayerBName,
                                    bind.ivWicketsInMatchesLegendPlayerA, bind.ivWicketsInMatchesLegendPlayerB,
                                    bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!
                                )
                                // Assigning paintFlags replaces every flag on the label. Only the
                                // underline is left, so the toggles can compare against 0.
                                bind.tvWicketsInMatchesPlayerAName.paintFlags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                bind.tvWicketsInMatchesPlayerBName.paintFlags =
                                    Paint.UNDERLINE_TEXT_FLAG

                            } else {
                                // A null data list clears the chart, which then shows the no-data
                                // text, and hides the axis captions and the share icon.
                                bind.chartWicketsInMatches.clear()
                                bind.tvWicketsInMatchesXAxis.visibility = View.GONE
                                bind.tvWicketsInMatchesYAxis.visibility = View.GONE
                                bind.ivShareWicketsInMatches.visibility = View.INVISIBLE
                            }
                            // The runs card starts from the "all" split for both players. One
                            // present player is enough to draw, and an absent one gets a "0" note
                            // instead of bars.
                            typesOfRunsAllPlayerA =
                                bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.all
                            typesOfRunsAllPlayerB =
                                bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.all
                            if (typesOfRunsAllPlayerA != null || typesOfRunsAllPlayerB != null) {
                                typesOfRunsBatsmanType = "All Batter"
                                setTypeOfRunsData(
                                    typesOfRunsAllPlayerA,
                                    typesOfRunsAllPlayerB,
                                    true, true
                                )
                                bind.tvTypeOfRuns.text =
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
                                bind.tvTypesOfRunsXaxis.text =
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.xAxisText
                                bind.tvTypesOfRunsYAxis.text =
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.yAxisText
                                bind.ivFilterTypeOfRuns.visibility = View.VISIBLE
                                bind.ivShareTypeOfRuns.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvTypesOfRunsPlayerAName, bind.tvTypesOfRunsPlayerBName,
                                    bind.ivTypesOfRunsLegendPlayerA, bind.ivTypesOfRunsLegendPlayerB,
                                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!
                                )

                            } else {
                                bind.chartTypesOfRuns.clear()
                                bind.ivFilterTypeOfRuns.visibility = View.INVISIBLE
                                bind.ivShareTypeOfRuns.visibility = View.INVISIBLE
                            }

                            extrasAllPlayerA =
                                bowlingComparison!!.extrasGraphData!!.playerA!!.all
                            extrasAllPlayerB =
                                bowlingComparison!!.extrasGraphData!!.playerB!!.all
                            // As with runs, extras are drawn when either player has a model. Both
                            // charts stay cleared only when neither player does.
                            if (extrasAllPlayerA != null || extrasAllPlayerB != null) {
                                // The extras batter filter is reset to its default label as well.
                                extraBatsmanType = "All Batter"
                                setExtrasData(
                                    extrasAllPlayerA,
                                    extrasAllPlayerB,
                                    true, true
                                )
                                bind.tvExtras.text =
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.name
                                bind.tvExtrasXaxis.text =
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.xAxisText
                                bind.tvExtrasYAxis.text =
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.yAxisText
                                bind.ivFilterExtras.visibility = View.VISIBLE
                                bind.ivShareExtras.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvExtrasPlayerAName, bind.tvExtrasPlayerBName,
                                    bind.ivExtrasLegendPlayerA, bind.ivExtrasLegendPlayerB,
                                    bowlingComparison!!.extrasGraphData!!.graphConfig!!
                                )
                            } else {
                                bind.chartExtras.clear()
                                bind.ivFilterExtras.visibility = View.INVISIBLE
                                bind.ivShareExtras.visibility = View.INVISIBLE
                            }

                            // Bowling position needs both players' "all" lists, because
                            // setBowlingPositionData dereferences both with !!. Otherwise the
                            // stored lists are nulled and the three charts are cleared.
                            if (bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all != null
                                && bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all != null
                            ) {
                                playingPositionDataPlayerA =
                                    bowlingComparison!!.bowlingPositionGraphData!!.playerA!!.all
                                playingPositionDataPlayerB =
                                    bowlingComparison!!.bowlingPositionGraphData!!.playerB!!.all

                                setBowlingPositionData(true, true)

                                bind.tvBowlingPosition.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
                                // The three axis captions come from yAxisTextOne to yAxisTextThree
                                // of the graphConfig, one caption per chart.
                                bind.tvBowlingPositionOverCount.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextOne
                                bind.tvBowlingPositionRuns.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextTwo
                                bind.tvBowlingPositionWickets.text =
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.yAxisTextThree
                                bind.tvBowlingPositionOverCount.visibility = View.VISIBLE
                                bind.tvBowlingPositionRuns.visibility = View.VISIBLE
                                bind.tvBowlingPositionWickets.visibility = View.VISIBLE

                                bind.tvBowlingPosition.visibility = View.VISIBLE
                                bind.ivFilterBowlingPosition.visibility = View.VISIBLE
                                bind.ivShareBowlingPosition.visibility = View.VISIBLE
                                setPlayerLegend(
                                    bind.tvBowlingPositionPlayerAName, bind.tvBowlingPositionPlayerBName,
                                    bind.ivBowlingPositionLegendPlayerA, bind.ivBowlingPositionLegendPlayerB,
                                    bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!
                                )

                            } else {
                                // Nulling these makes playerSwitch skip setBowlingPositionData,
                                // which would otherwise throw on the missing lists.
                                playingPositionDataPlayerA = null
                                playingPositionDataPlayerB = null
                                bind.chartOverCount.clear()
                                bind.chartTotalRuns.clear()
                                bind.chartTotalWickets.clear()
                                bind.tvBowlingPositionOverCount.visibility = View.GONE
                                bind.tvBowlingPositionRuns.visibility = View.GONE
                                bind.tvBowlingPositionWickets.visibility = View.GONE

                                bind.tvBowlingPosition.visibility = View.INVISIBLE
                                bind.ivFilterBowlingPosition.visibility = View.INVISIBLE
                                bind.ivShareBowlingPosition.visibility = View.INVISIBLE
                            }

                            wagonWheelDataPlayerA = bowlingComparison!!.compareWagonWheelData!!.playerA
                            wagonWheelDataPlayerB = bowlingComparison!!.compareWagonWheelData!!.playerB
                            // The wagon wheel card is hidden only when both players have no shots.
                            // With one player present, the card shows and the other player's half
                            // shows its own empty view.
                            if ((wagonWheelDataPlayerA == null || wagonWheelDataPlayerA!!.isNullOrEmpty())
                                && (wagonWheelDataPlayerB == null || wagonWheelDataPlayerB!!.isNullOrEmpty())) {
                                bind.cardWagonWheel.visibility = View.GONE
                            } else {
                                bind.cardWagonWheel.visibility = View.VISIBLE
                            }

                            setWagonWheelPlayerData(bind.rawWagonWheelPlayerA, wagonWheelDataPlayerA, bind.cardWagonWheelPlayerA)
                            setWagonWheelPlayerData(bind.rawWagonWheelPlayerB, wagonWheelDataPlayerB, bind.cardWagonWheelPlayerB)
                            bind.tvWagonWheelPlayerA.text = playerADetails!!.name
                            bind.tvWagonWheelPlayerB.text = playerBDetails!!.name

                            // The progress dialog is hidden and the data container shown only once
                            // every card has been filled.
                            Utils.hideProgress(progressDialog)
                            emptyViewVisibility(false, "")
                            return
                        }
                    }
                }
            })

    }



    /**
     * Shows the empty view for a null or empty list, and also when no shot has a usable position.
     * A shot counts when its degrees and percentage are not both "0" and at least one of them is
     * non-empty. For example, "45" with "0" counts, while "0" with "0" does not.
     */
    fun setWagonWheelPlayerData(rawWagonWheel: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>?, cardWagonWheel: CardView) {
        if (wagonWheelData == null || wagonWheelData.isEmpty()) {
            rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            rawWagonWheel.ivGround.clearWagonData()
            rawWagonWheel.rtlWagonNote.visibility = View.GONE
        } else {
            var canYouPlay = false
            for (item in wagonWheelData) {
                if (!(item.wagonDegrees!!.equals("0", ignoreCase = true) && item.wagonPercentage!!.equals("0", ignoreCase = true)) && (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))) {
                    canYouPlay = true
                    break
                }
            }
            if (canYouPlay) {
                // The isAdded check keeps a detached fragment from creating a legend adapter with
                // a null activity or touching its views.
                if (isAdded) {
                    cardWagonWheel.visibility = View.VISIBLE
                    setWagonLegends(rawWagonWheel, wagonWheelData)
                    // Draws all shots (run type -1) at once, then repeats the same draw 500 ms
                    // later. Handler() with no arguments posts to the calling thread's looper.
                    setWagonWheelData(-1, wagonWheelData, rawWagonWheel)

                    val handler = Handler()
                    handler.postDelayed({
                        setWagonWheelData(-1, wagonWheelData, rawWagonWheel)
                    }, 500)
                    // The reset link brings back all shots after a legend filter was chosen, still
                    // limited to the selected innings.
                    rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                        setWagonWheelData(-1, wagonWheelData, rawWagonWheel)
                    }
                }
            } else {
                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                rawWagonWheel.ivGround.clearWagonData()
                rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
        }
    }

    /**
     * Filters first by innings and then, for run types 0 and up, by shot type. For example, with
     * selectedFilterWagonInning 2 only items with inning 2 remain. A filter value outside 1 to 4
     * leaves an empty list.
     */
    fun setWagonWheelData(runType: Int, wagonWheelData: List<WagonWheelDataItem>?, rawWagonWheel: RawWagonWheelBinding?) {

        //filter for inning
        val records = ArrayList<WagonWheelDataItem>()
        var data = wagonWheelData
        if (selectedFilterWagonInning != 0) {
            for (item in data!!) {
                if (selectedFilterWagonInning == 1 && item.inning != null && item.inning == 1) {
                    records.add(item)
                } else if (selectedFilterWagonInning == 2 && item.inning != null && item.inning == 2) {
                    records.add(item)
                } else if (selectedFilterWagonInning == 3 && item.inning != null && item.inning == 3) {
                    records.add(item)
                } else if (selectedFilterWagonInning == 4 && item.inning != null && item.inning == 4) {
                    records.add(item)
                }
            }
            data = records
        }

        // A run type of -1 skips shot-type filtering, and the else branch draws every
        // innings-filtered shot.
        if (runType >= 0) {

            val recordsAll = ArrayList<WagonWheelDataItem>()
            for (item in data!!) {
                //Skip shots with 0 degree and 0 percentage
                if (!(item.wagonDegrees!!.equals("0", ignoreCase = true) && item.wagonPercentage!!.equals("0", ignoreCase = true)) && (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage))) {

                    //check out
                    if (runType == 7) {
                        if (item.isOut != null && item.isOut == 1) {
                            recordsAll.add(item)
                        }
                    }

                    //check dots
                    if (runType == 0) {
                        if (item.run != null && item.run == 0 && item.extraRun != null && item.extraRun == 0) {
                            recordsAll.add(item)
                        }
                    }

                    //check 1s
                    if (runType == 1) {
                        if (item.run != null && item.run == 1) {
                            recordsAll.add(item)
                        } else {
                            //Count single extra runs as 1's too
                            if (item.extraRun != null && item.extraRun == 1) {
                                recordsAll.add(item)
                            }
                        }
                    }

                    //check 4s
                    if (runType == 4) {
                        // A four counts only when the ball is marked as a boundary. A four run
                        // between the wickets (isBoundary 0) falls into the "2's" bucket instead.
                        if (item.run == 4 || item.extraRun == 4) {
                            if (item.isBoundary != null && item.isBoundary == 1) {
                                recordsAll.add(item)
                            }
                        }
                    }

                    //check 6s
                    if (runType == 6) {
                        if (item.run == 6 || item.extraRun == 6) {
                            if (item.isBoundary != null && item.isBoundary == 1) {
                                recordsAll.add(item)
                            }
                        }
                    }

                    //check 2s
                    if (runType == 2) {

                        //More than one run that is not a boundary
                        if (item.run!! > 1 || item.extraRun!! > 1) {
                            // "2's" covers every non-boundary ball with more than one run or
                            // extra. For example, a run of 3 with isBoundary 0 is counted here,
                            // and so is a run four.
                            if (item.isBoundary != null && item.isBoundary == 0) {
                                recordsAll.add(item)
                            }
                        }

                    }
                }
            }

            //show percentage by outs or runs
            if (runType == 7) {
                // For outs, the ground shows percentages by outs. Every other type shows
                // percentages by runs.
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            } else {
                rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            }

            rawWagonWheel?.ivGround?.setDrawDataAll(recordsAll)
            rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // The underline is ORed into the existing flags, so any other text flags on the reset
            // link are kept.
            rawWagonWheel?.tvWagonWheelReset?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            // The count label shows the bucket's name and how many shots passed the filters. For
            // example, seven shots in the singles bucket give the singles label followed by " :
            // 7".
            rawWagonWheel?.tvShotsCount?.text = getRunType(runType) + " : " + recordsAll.size
        } else {
            //show all shots
            rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            rawWagonWheel?.ivGround?.setDrawDataAll(data!!)
            rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * Maps a run-type code to its label resource. Codes without a case, such as -1, 3 or 5, give
     * an empty string.
     */
    fun getRunType(run: Int): String {
        var runType = ""
        when (run) {
            0 -> {
                runType = getString(R.string.zeores)
            }
            1 -> {
                runType = getString(R.string.singles)
            }
            2 -> {
                runType = getString(R.string._2s)
            }
            4 -> {
                runType = getString(R.string.fours_label)
            }
            6 -> {
                runType = getString(R.string.sixes)
            }
            7 -> {
                runType = getString(R.string.outs)
            }

        }
        return runType
    }


    /**
     * Rebuilds the legend strip for one player's ground. The previous touch listener is kept in
     * the view's tag and removed first, so repeated loads do not stack listeners that each redraw
     * the wheel.
     */
    fun setWagonLegends(rawWagonWheel: RawWagonWheelBinding, wagonWheelData: List<WagonWheelDataItem>) {
        rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false

        val wagonWheelLegendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegendList().toMutableList())
        rawWagonWheel.recycleWagonLegend.adapter = wagonWheelLegendsAdapter
        (rawWagonWheel.recycleWagonLegend.tag as? RecyclerView.OnItemTouchListener)?.let {
            rawWagonWheel.recycleWagonLegend.removeOnItemTouchListener(it)
        }
        val legendTouchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val obj = baseQuickAdapter.data[position]
                if (obj != null && obj is WagonWheelLegendsModel) {
                    // The legend's value string is turned into the run type. A null value gives
                    // -1, which draws every shot.
                    setWagonWheelData(obj.value?.toInt() ?: -1, wagonWheelData, rawWagonWheel)
                }
            }

        }
        rawWagonWheel.recycleWagonLegend.tag = legendTouchListener
        rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(legendTouchListener)
    }

    /**
     * Each legend entry's value string is the run-type code that setWagonWheelData filters on: 7
     * for outs, 0 for dots, and 1, 2, 4 and 6 for runs.
     */
    fun getWagonWheelLegendList(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }


// Runs, wickets and over counts per over position, plus how many innings reached each wicket
// count.

    fun setBowlingPositionData(
        isShowPlayerA: Boolean,
        isShowPlayerB: Boolean
    ) {
        // Inside run, the binding's views are in scope without a prefix, while context still
        // resolves to the fragment's context.
        binding?.run {
            // A new marker is attached to each of the three charts on every call, so taps show the
            // label string stored in each BarEntry.
            val wormMarkerView = WormMarkerView(context)
            wormMarkerView.chartView = chartTotalRuns
            chartTotalRuns.marker = wormMarkerView

            val wormMarkerViewOverCount = WormMarkerView(context)
            wormMarkerViewOverCount.chartView = chartOverCount
            chartOverCount.marker = wormMarkerViewOverCount

            val wormMarkerViewWickets = WormMarkerView(context)
            wormMarkerViewWickets.chartView = chartTotalWickets
            chartTotalWickets.marker = wormMarkerViewWickets

            val runValuesPlayerA = ArrayList<BarEntry>()
            val runValuesPlayerB = ArrayList<BarEntry>()

            val wicketValuesPlayerA = ArrayList<BarEntry>()
            val wicketValuesPlayerB = ArrayList<BarEntry>()

            val overValuesPlayerA = ArrayList<BarEntry>()
            val overValuesPlayerB = ArrayList<BarEntry>()

            // Sorting in place by over puts the bars in over order. It also reorders the lists
            // that are shared with bowlingComparison and with the filter lists.
            Collections.sort(playingPositionDataPlayerA!!) { p1, p2 ->
                p1.over.compareTo(p2.over)
            }
            Collections.sort(playingPositionDataPlayerB!!) { p1, p2 ->
                p1.over.compareTo(p2.over)
            }

            if (isShowPlayerA) {
                tvBowlingPositionPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in playingPositionDataPlayerA!!.indices) {
                    // Pad missing overs before this one with empty bars
                    if (runValuesPlayerA.size < (playingPositionDataPlayerA!![i].over - 1).toInt()) {
                        do {
                            runValuesPlayerA.add(
                                BarEntry(
                                    (runValuesPlayerA.size + 1).toFloat(),
                                    0f,
                                    "Runs : 0,  Eco. : 0"
                                )
                            )
                            wicketValuesPlayerA.add(
                                BarEntry(
                                    (runValuesPlayerA.size + 1).toFloat(),
                                    0f,
                                    "Wickets : 0"
                                )
                            )
                            overValuesPlayerA.add(
                                BarEntry(
                                    (runValuesPlayerA.size + 1).toFloat(),
                                    0f,
                                    "Over Count : 0"
                                )
                            )
                        } while (runValuesPlayerA.size != (playingPositionDataPlayerA!![i].over - 1).toInt())
                    }

                    runValuesPlayerA.add(
                        BarEntry(
                            playingPositionDataPlayerA!![i].over.toFloat(),
                            playingPositionDataPlayerA!![i].runs!!.toFloat(),
                            "Runs : " + playingPositionDataPlayerA!![i].runs!! + ",  Eco. : " + playingPositionDataPlayerA!![i].economy!!
                        )
                    )
                    wicketValuesPlayerA.add(
                        BarEntry(
                            playingPositionDataPlayerA!![i].over.toFloat(),
                            playingPositionDataPlayerA!![i].totalWickets!!.toFloat(),
                            "Wickets : " + playingPositionDataPlayerA!![i].totalWickets!!
                        )
                    )
                    overValuesPlayerA.add(
                        BarEntry(
                            playingPositionDataPlayerA!![i].over.toFloat(),
                            playingPositionDataPlayerA!![i].totover.toFloat(),
                            "Over Count : " + playingPositionDataPlayerA!![i].totover
                        )
                    )
                }
            } else {
                // A hidden player gets a plain label and no entries. setBarChartData still adds an
                // empty data set for that player, which leaves gaps in the groups.
                tvBowlingPositionPlayerAName.paintFlags = 0
            }

            if (isShowPlayerB) {
                tvBowlingPositionPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                for (i in playingPositionDataPlayerB!!.indices) {
                    // Pad missing overs before this one with empty bars
                    if (runValuesPlayerB.size < (playingPositionDataPlayerB!![i].over - 1).toInt()) {
                        do {
                            runValuesPlayerB.add(
                                BarEntry(
                                    (runValuesPlayerB.size + 1).toFloat(),
                                    0f,
                                    "Runs : 0,  Eco. : 0"
                                )
                            )
                            wicketValuesPlayerB.add(
                                BarEntry(
                                    (runValuesPlayerB.size + 1).toFloat(),
                                    0f,
                                    "Wickets : 0"
                                )
                            )
                            overValuesPlayerB.add(
                                BarEntry(
                                    (runValuesPlayerB.size + 1).toFloat(),
                                    0f,
                                    "Over Count : 0"
                                )
                            )
                        } while (runValuesPlayerB.size != (playingPositionDataPlayerB!![i].over - 1).toInt())
                    }

                    runValuesPlayerB.add(
                        BarEntry(
                            playingPositionDataPlayerB!![i].over.toFloat(),
                            playingPositionDataPlayerB!![i].runs!!.toFloat(),
                            "Runs : " + playingPositionDataPlayerB!![i].runs!! + ",  Eco. : " + playingPositionDataPlayerB!![i].economy!!
                        )
                    )
                    wicketValuesPlayerB.add(
                        BarEntry(
                            playingPositionDataPlayerB!![i].over.toFloat(),
                            playingPositionDataPlayerB!![i].totalWickets!!.toFloat(),
                            "Wickets : " + playingPositionDataPlayerB!![i].totalWickets!!
                        )
                    )
                    overValuesPlayerB.add(
                        BarEntry(
                            playingPositionDataPlayerB!![i].over.toFloat(),
                            playingPositionDataPlayerB!![i].totover.toFloat(),
                            "Over Count : " + playingPositionDataPlayerB!![i].totover
                        )
                    )
                }
            } else {
                tvBowlingPositionPlayerBName.paintFlags = 0
            }

            // The three charts use axis minimum 1 and a visible range of 6 to 6.5 groups, so about
            // six overs are seen at once and the rest scroll.
            setBarChartData(
                chartTotalRuns,
                runValuesPlayerA,
                runValuesPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                1f,
                6f,
                6.5f
            )

            setBarChartData(
                chartTotalWickets,
                wicketValuesPlayerA,
                wicketValuesPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                1f,
                6f,
                6.5f
            )

            setBarChartData(
                chartOverCount,
                overValuesPlayerA,
                overValuesPlayerB,
                bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                1f,
                6f,
                6.5f
            )

            // The scroll arrow is shown only when either player has more than six bars, which is
            // more than the visible range holds.
            ivArrowTotalRuns.visibility =
                if (runValuesPlayerA.size <= 6 && runValuesPlayerB.size <= 6) View.GONE else View.VISIBLE
            ivArrowTotalWickets.visibility =
                if (wicketValuesPlayerA.size <= 6 && wicketValuesPlayerB.size <= 6) View.GONE else View.VISIBLE
            ivArrowOverCount.visibility =
                if (overValuesPlayerA.size <= 6 && overValuesPlayerB.size <= 6) View.GONE else View.VISIBLE
        }
    }


    /**
     * Draws one bar group per wickets count: x is the number of wickets and y is the number of
     * innings with that haul. For example, wickets 3 and matchesPlayerA 5 gives a bar labelled "3
     * Wickets in" and "5 Innings". Callers check that data is non-null before calling.
     */
    fun setWicketInMatchesData(
        isShowPlayerA: Boolean,
        isShowPlayerB: Boolean
    ) {
        binding?.run {
            val wormMarkerView = WormMarkerView(context)
            wormMarkerView.chartView = chartWicketsInMatches
            chartWicketsInMatches.marker = wormMarkerView
            val list = bowlingComparison!!.wicketMatchInfoGraphGraphData!!.data
            val wicketsPlayerA = ArrayList<BarEntry>()
            val wicketsPlayerB = ArrayList<BarEntry>()

            // Sorts the shared list in place using its elements' own ordering. The first element's
            // wickets count then becomes the axis minimum passed below.
            Collections.sort(list)
            for (i in list!!.indices) {
                // The underline state is set inside the loop, so with an empty list neither label
                // is updated.
                if (isShowPlayerA) {
                    tvWicketsInMatchesPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    wicketsPlayerA.add(
                        BarEntry(
                            list[i].wickets.toFloat(),
                            list[i].matchesPlayerA.toFloat(),
                            list[i].wickets.toString() + " Wickets in\n" + list[i].matchesPlayerA.toString() + " Innings"
                        )
                    )
                } else {
                    tvWicketsInMatchesPlayerAName.paintFlags = 0
                }

                if (isShowPlayerB) {
                    tvWicketsInMatchesPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    wicketsPlayerB.add(
                        BarEntry(
                            list[i].wickets.toFloat(),
                            list[i].matchesPlayerB.toFloat(),
                            list[i].wickets.toString() + " Wickets in\n" + list[i].matchesPlayerB.toString() + " Innings"
                        )
                    )
                } else {
                    tvWicketsInMatchesPlayerBName.paintFlags = 0
                }
            }

            // The axis starts at the first sorted wickets count, or at 0 for an empty list, and a
            // visible range of 6 keeps six groups on screen.
            setBarChartData(
                chartWicketsInMatches,
                wicketsPlayerA,
                wicketsPlayerB,
                bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.color,
                if (list.isNotEmpty()) list[0].wickets.toFloat() else 0f,
                6f,
                6f
            )

            chartWicketsInMatches.xAxis.setCenterAxisLabels(true)
            chartWicketsInMatches.xAxis.valueFormatter = WicketsAxisValueFormatter()
        }
    }

// Two bowlers side by side: types of wickets, types of runs conceded and extras. Player A comes
// from playerADetails and player B from playerBDetails; index 0 of a graph colour list is player A
// and index 1 is player B.

    fun setTypesOfWicketsData(data: List<OutTypeGraph>?) {
        binding?.let {
            // A null or empty list hides the whole wickets card, including after a filter picks a
            // batter split that has no entries.
            if (data?.isNotEmpty() == true) {
                typeOfWicketCompareAdapter =
                    OutTypeCompareAdapter(R.layout.raw_out_type_compare, data, false)
                typeOfWicketCompareAdapter!!.graphConfig = bowlingComparison!!.typesOfWickets!!.graphConfig
                // The adapter receives the largest single count of either player. getMaximumCount
                // also writes both players' totals into the card as a side effect.
                typeOfWicketCompareAdapter!!.maximum = getMaximumCount(data)
                it.rvTypeOfWickets.adapter = typeOfWicketCompareAdapter
                it.tvTypeOfWicket.text = bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
                it.cardTypeOfWicket.visibility = View.VISIBLE
                setPlayerLegend(
                    it.tvTypeOfWicketPlayerAName,
                    it.tvTypeOfWicketPlayerBName,
                    it.ivTypeOfWicketLegendPlayerA,
                    it.ivTypeOfWicketLegendPlayerB,
                    bowlingComparison!!.typesOfWickets!!.graphConfig!!
                )
            } else {
                it.cardTypeOfWicket.visibility = View.GONE
            }
        }

    }

    /**
     * Adds up each listed match's wickets after toInt and prints the sum with the innings count.
     * For example, matches with 2, 0 and 3 wickets print 5 alongside the server's innings string.
     */
    fun setTotalWickets(
        tvTotalRun: TextView?,
        lastMatches: List<LastMatch>?,
        totalInnings: String?
    ) {
        var totalRuns = 0
        for (i in 0 until lastMatches!!.size) {
            totalRuns += lastMatches[i].wickets.toInt()
        }
        tvTotalRun!!.text = getString(R.string.current_form_total_wickets, totalRuns.toString(), totalInnings)
    }

    /**
     * The legend colours come from graphConfig.color, index 0 for player A and index 1 for player
     * B, with a fixed fallback when the list is null. Color.parseColor throws on a string it
     * cannot parse.
     */
    fun setPlayerLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?,
        ivLegendPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {

        tvPlayerAName!!.text = playerADetails!!.name
        tvPlayerBName!!.text = playerBDetails!!.name

        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))

    }

    /**
     * Returns the largest single count of either player and totals each player's counts for the
     * "Total:" labels. For example, A [3, 1] and B [2, 4] return 4 and print totals of 4 and 6.
     */
    fun getMaximumCount(data: List<OutTypeGraph>): Float {
        var max = 0f
        var playerAWicketsCountTotal = 0
        var playerBWicketsCountTotal = 0
        for (i in 0 until data.size) {
            playerAWicketsCountTotal += data[i].totalCountPlayerA
            playerBWicketsCountTotal += data[i].totalCountPlayerB

            if (data[i].totalCountPlayerA > max) {
                max = data[i].totalCountPlayerA.toFloat()
            }
            if (data[i].totalCountPlayerB > max) {
                max = data[i].totalCountPlayerB.toFloat()
            }
        }

        binding?.let {

            it.tvTypeOfWicketPlayerATotal?.text =
                "Total: $playerAWicketsCountTotal"
            it.tvTypeOfWicketPlayerBTotal?.text =
                "Total: $playerBWicketsCountTotal"
        }
        return max
    }

    /**
     * Builds six bar slots per player, at x 1 to 6 for dots, 1s, 2s, 3s, 4s and 6s percentages,
     * and a null percentage draws as a 0 bar. A shown player with no model gets a "0" note and no
     * bars.
     */
    fun setTypeOfRunsData(
        typeOfRunsGraphTeamA: TypeOfRunsGraphModel?,
        typeOfRunsGraphTeamB: TypeOfRunsGraphModel?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {


        binding?.let {

            // A new marker is created on each call and attached so that tapping a bar shows that
            // entry's label text.
            it.chartTypesOfRuns.setDrawMarkers(true)
            val markerViewTypesOfRuns: MarkerView = WormMarkerView(requireActivity())
            markerViewTypesOfRuns.chartView = it.chartTypesOfRuns
            it.chartTypesOfRuns.marker = markerViewTypesOfRuns


            val yValueA = ArrayList<BarEntry>()
            val yValueB = ArrayList<BarEntry>()

            if (showPlayerA) {
                if (typeOfRunsGraphTeamA != null) {
                    it.tvTypesOfRunsPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    it.tvTypesOfRunsPlayerANote.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            typeOfRunsGraphTeamA.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )

                    yValueA.add(
                        BarEntry(
                            1f,
                            typeOfRunsGraphTeamA.dotsPer?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.dotsPer}% Dot Balls"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            2f,
                            typeOfRunsGraphTeamA.get1sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get1sPer()}% 1s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            3f,
                            typeOfRunsGraphTeamA.get2sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get2sPer()}% 2s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            4f,
                            typeOfRunsGraphTeamA.get3sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get3sPer()}% 3s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            5f,
                            typeOfRunsGraphTeamA.get4sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get4sPer()}% 4s"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            6f,
                            typeOfRunsGraphTeamA.get6sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamA.get6sPer()}% 6s"
                        )
                    )
                } else {
                    it.tvTypesOfRunsPlayerANote.text =
                        getString(R.string.types_of_runs_bowling_compare_note, "0", typesOfRunsBatsmanType)
                }
            } else {
                it.tvTypesOfRunsPlayerAName.paintFlags = 0
            }

            if (showPlayerB) {
                if (typeOfRunsGraphTeamB != null) {
                    it.tvTypesOfRunsPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    it.tvTypesOfRunsPlayerBNote.text =
                        getString(
                            R.string.types_of_runs_bowling_compare_note,
                            typeOfRunsGraphTeamB.totalRuns.toString(),
                            typesOfRunsBatsmanType
                        )

                    yValueB.add(
                        BarEntry(
                            1f,
                            typeOfRunsGraphTeamB.dotsPer?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.dotsPer}% Dot Balls"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            2f,
                            typeOfRunsGraphTeamB.get1sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get1sPer()}% 1s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            3f,
                            typeOfRunsGraphTeamB.get2sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get2sPer()}% 2s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            4f,
                            typeOfRunsGraphTeamB.get3sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get3sPer()}% 3s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            5f,
                            typeOfRunsGraphTeamB.get4sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get4sPer()}% 4s"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            6f,
                            typeOfRunsGraphTeamB.get6sPer()?.toFloat() ?: 0f,
                            "${typeOfRunsGraphTeamB.get6sPer()}% 6s"
                        )
                    )
                } else {
                    it.tvTypesOfRunsPlayerBNote.text =
                        getString(R.string.types_of_runs_bowling_compare_note, "0", typesOfRunsBatsmanType)
                }
            } else {
                it.tvTypesOfRunsPlayerBName.paintFlags = 0
            }
            // The x axis formatter is set before the data so that the group-centred labels use it.
            // A visible range of 6 to 6 shows all six groups at once.
            with(it.chartTypesOfRuns) {

                with(xAxis) {
                    valueFormatter = RunsTypeAxisValueFormatter()
                    setCenterAxisLabels(true)
                }
                setBarChartData(
                    it.chartTypesOfRuns, yValueA, yValueB,
                    bowlingComparison!!.typesOfRunsGraphData!!.graphConfig!!.color,
                    1f, 6f, 6f
                )
            }
        }
    }

    /**
     * Draws two bars per player, wides at x 1 and no-balls at x 2, with notes built from each
     * player's total overs. For example, wide 4 and widePer 2.5 gives the marker "4 wides; 1 wide
     * in 2.5 Overs".
     */
    fun setExtrasData(
        extrasGraphPlayerA: ExtraGraphModel?,
        extrasGraphPlayerB: ExtraGraphModel?,
        showPlayerA: Boolean,
        showPlayerB: Boolean
    ) {

        binding?.let {

            it.chartExtras.setDrawMarkers(true)
            val markerViewTypesOfRuns: MarkerView = WormMarkerView(requireActivity())
            markerViewTypesOfRuns.chartView = it.chartExtras
            it.chartExtras.marker = markerViewTypesOfRuns

            val yValueA = ArrayList<BarEntry>()
            val yValueB = ArrayList<BarEntry>()
            if (showPlayerA) {
                if (extrasGraphPlayerA != null) {
                    it.tvExtrasPlayerANote.text = getString(
                        R.string.extra_given_compare_note,
                        extrasGraphPlayerA.totalOvers.toString(),
                        extraBatsmanType
                    )
                    it.tvExtrasPlayerAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    yValueA.add(
                        BarEntry(
                            1f,
                            extrasGraphPlayerA.wide.toFloat(),
                            "${extrasGraphPlayerA.wide} wides; 1 wide in ${extrasGraphPlayerA.widePer} Overs"
                        )
                    )
                    yValueA.add(
                        BarEntry(
                            2f,
                            extrasGraphPlayerA.noball.toFloat(),
                            "${extrasGraphPlayerA.noball} no balls; 1 no ball in ${extrasGraphPlayerA.noballPer} Overs"
                        )
                    )
                } else {
                    it.tvExtrasPlayerANote.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }
            } else {
                it.tvExtrasPlayerAName.paintFlags = 0
            }
            if (showPlayerB) {
                if (extrasGraphPlayerB != null) {
                    it.tvExtrasPlayerBNote.text = getString(
                        R.string.extra_given_compare_note,
                        extrasGraphPlayerB.totalOvers.toString(),
                        extraBatsmanType
                    )
                    it.tvExtrasPlayerBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    yValueB.add(
                        BarEntry(
                            1f,
                            extrasGraphPlayerB.wide.toFloat(),
                            "${extrasGraphPlayerB.wide} wides; 1 wide in ${extrasGraphPlayerB.widePer} Overs"
                        )
                    )
                    yValueB.add(
                        BarEntry(
                            2f,
                            extrasGraphPlayerB.noball.toFloat(),
                            "${extrasGraphPlayerB.noball} no balls; 1 no ball in ${extrasGraphPlayerB.noballPer} Overs"
                        )
                    )
                } else {
                    it.tvExtrasPlayerBNote.text =
                        getString(R.string.extra_given_compare_note, "0", extraBatsmanType)
                }
            } else {
                it.tvExtrasPlayerBName.paintFlags = 0
            }
            with(it.chartExtras) {
                with(xAxis) {
                    this.valueFormatter = ExtrasAxisValueFormatter()
                    setCenterAxisLabels(true)
                }
                // Visible range limits of 0 are skipped by setBarChartData, so the two extras
                // groups are laid out without a scroll window.
                setBarChartData(
                    it.chartExtras, yValueA, yValueB,
                    bowlingComparison!!.extrasGraphData!!.graphConfig!!.color,
                    1f, 0f, 0f
                )
            }
        }
    }

    /**
     * Clears the chart, then builds two data sets, A and B, and groups them side by side. When
     * both lists are empty, the chart stays cleared and shows its no-data text, styled by
     * setNoChartMassage.
     */
    fun setBarChartData(
        chartTypesOfRuns: BarChart?,
        valuesPlayerA: java.util.ArrayList<BarEntry>,
        valuesPlayerB: java.util.ArrayList<BarEntry>,
        color: List<String>?,
        xAxixMin: Float,
        visibleXRangeMin: Float,
        visibleXRangeMax: Float
    ) {

        chartTypesOfRuns!!.let {
            it.clear()
            it.xAxis.setCenterAxisLabels(true)
            var barData: BarData?
            if (valuesPlayerA.size > 0 || valuesPlayerB.size > 0) {

                val setOne = BarDataSet(
                    valuesPlayerA,
                    playerADetails!!.name
                )
                val setTwo = BarDataSet(
                    valuesPlayerB,
                    playerBDetails!!.name
                )
                setOne.setDrawIcons(true)
                setTwo.setDrawIcons(true)
                setOne.setDrawValues(false)
                setTwo.setDrawValues(false)
                barData = BarData()
                barData.barWidth = 0.4f
                // Colours are applied only with a non-empty list, and index 1 must exist for
                // player B. Otherwise the data sets keep the library's default colour.
                if (!color.isNullOrEmpty()) {
                    setOne.color = Color.parseColor(color[0])
                    setTwo.color = Color.parseColor(color[1])
                }


                barData.addDataSet(setOne)
                barData.addDataSet(setTwo)
                it.data = barData
                it.barData.barWidth = 0.4f
                // Both data sets are always added, even an empty one, so the grouping branch below
                // always runs and each slot keeps room for two bars.
                it.xAxis.axisMinimum = xAxixMin

                // Group the two players' bars side by side and size the axis to the larger set
                if (barData.dataSets.size > 1) {
                    // Group width is 2 × (0.4 bar width + 0.03 bar space) + 0.14 group space =
                    // 1.0, so each slot spans one x unit. With min 1 and six groups, the axis
                    // maximum is 7.
                    it.xAxis.axisMaximum =
                        xAxixMin + it.barData.getGroupWidth(
                            0.14f,
                            0.03f
                        ) * (if (valuesPlayerA.size > valuesPlayerB.size) valuesPlayerA.size else valuesPlayerB.size)
                    // groupBars moves every entry to its group position, starting at the axis
                    // minimum, with the same spacing that was used for the width.
                    it.groupBars(xAxixMin, 0.14f, 0.03f)
                }

                //set Min and Max Value
                if (visibleXRangeMax > 0f) {
                    // Visible range limits only take effect once data is set, which is why they
                    // are applied after assigning the data. A value of 0 skips the limit.
                    it.setVisibleXRangeMaximum(visibleXRangeMax)
                }
                if (visibleXRangeMin > 0f) {
                    it.setVisibleXRangeMinimum(visibleXRangeMin)
                }
                it.invalidate()
                it.animateXY(1500, 1500)
            }
        }
    }

    /**
     * Switches between the error view and the data container. For the error view it fills in the
     * image, the message and the retry label, and hides the detail text.
     */
    fun emptyViewVisibility(show: Boolean, msg: String?) {
        binding?.let {
            if (!show) {
                it.viewEmpty.root.visibility = View.GONE
                it.lnrInsightData.visibility = View.VISIBLE
            } else {
                it.viewEmpty.root.visibility = View.VISIBLE
                it.viewEmpty.ivImage.visibility = View.VISIBLE
                it.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                it.viewEmpty.tvTitle.text = msg
                it.viewEmpty.btnAction.text = getText(R.string.try_again)
                it.viewEmpty.btnAction.visibility = View.VISIBLE
                it.viewEmpty.tvDetail.visibility = View.GONE
                it.lnrInsightData.visibility = View.GONE
            }
        }
    }

    /** A card's info: its heading and its help text, in a dialog. */
    fun showInfoDialog(titleResId: Int, messageResId: Int) {
        // A positive button with a null listener simply dismisses the dialog. The dialog needs an
        // attached context, because requireContext throws otherwise.
        AlertDialog.Builder(requireContext())
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(R.string.btn_ok, null)
            .show()
    }

    /** Shares one card of the comparison as a picture, with the comparison's link. */
    fun shareStats(context: Context, view: View) {
        // Resets the wagon wheel flag so that the plain card composition is used. The text starts
        // empty, so addDeepLink turns it into " - A vs B" followed by the link text.
        isWagonWheelShare = false
        setShareViewVisibility(false)
        shareView = view
        shareText = ""
        addDeepLink()
        shareView()
    }

    /**
     * Plays a tutorial video. With no video id, a tooltip on the video icon says that no video is
     * available.
     */
    fun showVideoPopup(view: View, videoId: String) {
        // An empty id only shows a tooltip for 2000 ms. A non-empty id starts the player activity
        // with a start position of 0 seconds.
        if (Utils.isEmptyString(videoId)) {
            showToolTip(view, getString(R.string.video_unavailable), 2000)
            return
        }
        startActivity(
            Intent(activity, VideoYouTubePlayerActivity::class.java)
                .putExtra("extra_video_id", videoId)
                .putExtra("video_seek_seconds", 0)
        )
    }

    /**
     * Opens the filter list of one card. The choice comes back to the InsightsFilter callback
     * under filterType.
     */
    fun showFilterPopaup(destinationId: Int, filterType: String, filterTypes: ArrayList<FilterModel>, fragment: Fragment, view: View) {
        // Preselects the index stored for the given filter key. An unknown key preselects 0, and a
        // null stored index falls back to 0 below.
        val selected = when (filterType) {
            FILTER_TYPES_OF_RUNS -> selectedFilterTypesOfRuns
            FILTER_EXTRAS -> selectedFilterExtras
            FILTER_TYPE_OF_WICKETS -> selectedFilterTypesOfWickets
            FILTER_BOWLING_POSITION -> selectedFilterBowlingPosition
            else -> 0
        }
        val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
        fragmentFilterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.filter))
        bundle.putString("filterType", filterType)
        bundle.putParcelableArrayList("filter_data", filterTypes as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", selected ?: 0)
        fragmentFilterDialog.arguments = bundle
        fragmentFilterDialog.isCancelable = true
        fragmentFilterDialog.show(fragment.childFragmentManager, "fragment_alert")
    }

    /** 0 shows both players in the per-player charts, 1 only player A and 2 only player B. */
    private var playerSwitchState = 0

    /** A player's name label cycles the per-player charts: both players, player A, player B. */
    fun playerSwitch() {
        // The state cycles 0 → 1 → 2 → 0: the first tap shows only player A, the second only
        // player B and the third both. For example, at state 1, showPlayerB is false.
        playerSwitchState = (playerSwitchState + 1) % 3
        val showPlayerA = playerSwitchState != 2
        val showPlayerB = playerSwitchState != 1
        // Wickets in matches is redrawn only when its data exists, because setWicketInMatchesData
        // dereferences it. The runs and extras redraws accept null models.
        if (bowlingComparison?.wicketMatchInfoGraphGraphData?.data != null) {
            setWicketInMatchesData(showPlayerA, showPlayerB)
        }
        setTypeOfRunsData(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, showPlayerA, showPlayerB)
        setExtrasData(extrasAllPlayerA, extrasAllPlayerB, showPlayerA, showPlayerB)
        // Bowling position is redrawn only when both lists are present. They are nulled when a
        // load lacked them, and setBowlingPositionData dereferences both.
        if (bowlingComparison != null && playingPositionDataPlayerA != null && playingPositionDataPlayerB != null) {
            setBowlingPositionData(showPlayerA, showPlayerB)
        }
    }

    /**
     * The toolbar elevation update runs only on API 23 and above.
     */
    private fun isMarshmallowOrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** The host's app bar is raised while the page is scrolled away from its top. */
    private fun FragmentActivity.changeFragSpecificToolbar(destinationId: Int, scrollView: NestedScrollView?) {
        // Only a PlayerInsighsActivity host has this app bar. Any other host returns without
        // changes.
        val appBar = (this as? PlayerInsighsActivity)?.appBarLayout ?: return
        // The app bar gets a 4 dp elevation, converted to pixels, whenever the page is scrolled
        // down at all, and 0 at the very top.
        ViewCompat.setElevation(appBar, if ((scrollView?.scrollY ?: 0) > 0) dipToPixels(4f) else 0f)
    }

    fun shareView() {
        shareBitmap()
    }

// Builds share images and wagon wheel bitmaps, shows tooltips, and handles filter selections.


    fun shareBitmap() {
        // Opens the share sheet with either the wagon wheel or the card composition, then logs a
        // share event. The card icons are shown again on both the success and the failure path.
        try {
            val dialogFragment = ShareBottomSheetFragment.newInstance(if (isWagonWheelShare) getWagonWheelShareBitmap() else getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Player Compare Insights"
            )
            bundle.putString("extra_share_content_name", shareContentType)
            dialogFragment.arguments = bundle
            // The sheet is shown in the activity's fragment manager, so it does not depend on this
            // fragment's child manager.
            dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.tag)
            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent(
                    "player_insights_compare_card_action",
                    "type",
                    "bowling",
                    "cardname",
                    shareContentType,
                    "actiontype",
                    "share"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Builds a bitmap stacked top to bottom as logo, names header, card capture and website hint,
     * with a total height equal to the sum of the four. For example, a 600 px card with a 100 px
     * logo gives 600 + 120 + 100 + 80 = 900 px. Returns null when image sharing is not allowed or
     * drawing fails.
     */
    fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                val shareImage = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(shareImage)
                val logo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                // View.draw records the card as currently rendered, which is why the share paths
                // hide the card icons before calling here.
                shareView.draw(bitmapCanvas)
                val hintCanvasBitmap = Bitmap.createBitmap(
                    bitmapCanvas.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val canvasHint = Canvas(hintCanvasBitmap)
                val shareHintPaint = getPaint(
                    R.color.white,
                    40.0f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                // getPaint centres text on its x coordinate, so width / 2 centres the hint. The y
                // value is the text baseline inside the 80 px strip.
                canvasHint.drawText(
                    getString(R.string.website_link),
                    (canvasHint.width / 2).toFloat(), 30f,
                    shareHintPaint
                )
                val headerBitmapCanvas = Bitmap.createBitmap(
                    bitmapCanvas.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
                val headerCanvas = Canvas(headerBitmapCanvas)
                headerCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // The header text takes the current-form title's text size in pixels, with 10 as
                // the fallback when the binding is gone.
                val fontSize = binding?.tvCurrentForm?.textSize ?: 10f
                val subHeaderTextPaint = getPaint(
                    R.color.white,
                    fontSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                headerCanvas.drawText(
                    playerADetails!!.name + " vs " + secondPlayerName,
                    (canvasHint.width / 2).toFloat(),
                    70f,
                    subHeaderTextPaint
                )

                val sharedBitmap = Bitmap.createBitmap(
                    shareImage.width,
                    shareImage.height + headerBitmapCanvas.height + logo.height + hintCanvasBitmap.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(sharedBitmap)
                canvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                canvas.drawBitmap(
                    logo,
                    (shareImage.width / 2 - (logo.width / 2)).toFloat(), 10.toFloat(), null
                )
                canvas.drawBitmap(headerBitmapCanvas, 0.toFloat(), (logo.height + 25).toFloat(), null)
                canvas.drawBitmap(
                    shareImage,
                    0.toFloat(),
                    (headerBitmapCanvas.height + logo.height + 10).toFloat(),
                    null
                )
                canvas.drawBitmap(
                    hintCanvasBitmap, 0.toFloat(),
                    (headerBitmapCanvas.height + logo.height + shareImage.height + 25).toFloat(), null
                )
                return sharedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * Clears the wagon flag first, so the next share falls back to the plain card. It captures
     * shareView (player A's ground) and player B's ground separately and stacks them between name
     * strips, the logo and the hint. A ground of width or height 0 makes createBitmap throw, which
     * the catch turns into a null result.
     */
    fun getWagonWheelShareBitmap(): Bitmap? {
        isWagonWheelShare = false
        if (isAllowToShareInsightsWithImage()) {
            try {
                val shareImage = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val bitmapCanvas = Canvas(shareImage)
                shareView.draw(bitmapCanvas)

                // Player B's ground is read from the binding and falls back to 0 when the view is
                // gone.
                val wagonWheelWidth = binding?.rawWagonWheelPlayerB?.ivGround?.width ?: 0
                val wagonWheelHeight = binding?.rawWagonWheelPlayerB?.ivGround?.height ?: 0

                val wagonwheel = Bitmap.createBitmap(
                    wagonWheelWidth,
                    wagonWheelHeight,
                    Bitmap.Config.ARGB_8888
                )

                binding?.rawWagonWheelPlayerB?.ivGround?.draw(Canvas(wagonwheel))

                val logo =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                val hintCanvasBitmap = Bitmap.createBitmap(
                    shareImage.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val canvasHint = Canvas(hintCanvasBitmap)
                val paint = getPaint(
                    R.color.white,
                    40.0f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                canvasHint.drawText(
                    getString(R.string.website_link),
                    (canvasHint.width / 2).toFloat(), 30f, paint
                )

                val playerNamePlayerA = Bitmap.createBitmap(
                    shareImage.width, 120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasPlayerNamePlayerA = Canvas(playerNamePlayerA)
                canvasPlayerNamePlayerA.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                val fontSize = binding?.tvCurrentForm?.textSize ?: 10f
                val playerNamePaint = getPaint(
                    R.color.white,
                    fontSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                canvasPlayerNamePlayerA.drawText(
                    binding?.tvWagonWheelPlayerA!!.text.toString(),
                    (canvasHint.width / 2).toFloat(), 70f, playerNamePaint
                )

                val playerNamePlayerB = Bitmap.createBitmap(
                    shareImage.width, 120,
                    Bitmap.Config.ARGB_8888
                )
                val canvasPlayerNamePlayerB = Canvas(playerNamePlayerB)
                canvasPlayerNamePlayerB.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                canvasPlayerNamePlayerB.drawText(
                    binding?.tvWagonWheelPlayerB!!.text.toString(),
                    (canvasHint.width / 2).toFloat(), 70f, playerNamePaint
                )


                // The height is the sum of every strip plus 25 px, covering the gaps placed
                // between the pieces drawn below.
                val sharedBitmap = Bitmap.createBitmap(
                    shareImage.width,
                    shareImage.height + playerNamePlayerA.height + playerNamePlayerB.height + logo.height + hintCanvasBitmap.height + wagonwheel.height + 25, Bitmap.Config.ARGB_8888
                )
                val canvasShareImage = Canvas(sharedBitmap)
                canvasShareImage.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                canvasShareImage.drawBitmap(
                    logo,
                    (shareImage.width / 2 - (logo.width / 2)).toFloat(), 10.toFloat(), null
                )
                // Stack from top: logo, player A name, share view, player B name, wagon wheel, website hint
                canvasShareImage.drawBitmap(playerNamePlayerA, 0.toFloat(), (logo.height + 25).toFloat(), null)
                canvasShareImage.drawBitmap(
                    shareImage, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + 35).toFloat(), null
                )
                canvasShareImage.drawBitmap(
                    playerNamePlayerB, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + shareImage.height + 40).toFloat(), null
                )
                canvasShareImage.drawBitmap(
                    wagonwheel, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + shareImage.height + playerNamePlayerB.height + 50).toFloat(), null
                )
                canvasShareImage.drawBitmap(
                    hintCanvasBitmap, 0.toFloat(),
                    (logo.height + playerNamePlayerA.height + shareImage.height + playerNamePlayerB.height + wagonwheel.height + 60).toFloat(), null
                )
                return sharedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    /**
     * Builds a centre-aligned paint with a colour resource, a text size in pixels and an asset
     * font. Each call loads the typeface from assets again.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val fontFamily = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = fontFamily
        paint.textSize = fontSize
        return paint
    }

    /**
     * Records the anchor as infoView only when it is a SquaredImageView, so the tooltip callbacks
     * recolour info icons and nothing else. An empty message returns before any tooltip is built.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if(msg.isNullOrEmpty()) return
        Tooltip.make(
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
                .typeface(tfRegular).build()
        ).show()
    }

    /**
     * Puts the gray help icon back and forgets the anchor, so the next tooltip's shown callback
     * does not tint a stale icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (null != infoView) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Tints the anchor's icon green for as long as the tooltip is shown. onTooltipHidden reverses
     * this.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (null != infoView) {
            infoView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    /**
     * Each branch tints the filter icon, stores the chosen index and redraws from the stored
     * comparison. Keys match ignoring case. A null type matches no branch, so the result is
     * dropped.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        when {
            type.equals(FILTER_TYPES_OF_RUNS, true) -> {
                checkIsFilterApplied(binding?.ivFilterTypeOfRuns, id)
                selectedFilterTypesOfRuns = id
                filterTypesOfRuns()
            }

            type.equals(FILTER_EXTRAS, true) -> {
                checkIsFilterApplied(binding?.ivFilterExtras, id)
                selectedFilterExtras = id
                filterExtras()
            }

            type.equals(FILTER_TYPE_OF_WICKETS, true) -> {
                checkIsFilterApplied(binding?.ivFilterTypeOfWicket, id)
                selectedFilterTypesOfWickets = id
                filterTypeOfWickets()
            }

            type.equals(FILTER_BOWLING_POSITION, true) -> {
                checkIsFilterApplied(binding?.ivFilterBowlingPosition, id)
                selectedFilterBowlingPosition = id
                filterBowlingPosition()
            }

            type.equals("filterWagonWheel", true) -> {
                checkIsFilterApplied(binding?.ivFilterWagonWheel, id)
                // The wagon wheel stores the raw id, and the !! throws on a null id.
                // setWagonWheelData then reads this value as an innings number.
                selectedFilterWagonInning = id!!

                // Each player's ground is redrawn with all shots (-1) for the chosen innings, but
                // only when that player has shots.
                if (wagonWheelDataPlayerA != null && !wagonWheelDataPlayerA!!.isNullOrEmpty())
                    setWagonWheelData(
                        -1,
                        wagonWheelDataPlayerA,
                        binding?.rawWagonWheelPlayerA
                    )
                if (wagonWheelDataPlayerB != null && !wagonWheelDataPlayerB!!.isNullOrEmpty())
                    setWagonWheelData(
                        -1,
                        wagonWheelDataPlayerB,
                        binding?.rawWagonWheelPlayerB
                    )
            }
        }
    }

// Applies the selected filters to the stored
// comparison data, toggles chart and label visibility, and sends card
// analytics events.



    fun filterBowlingPosition() {
        // The index picks from the lists built by setBowlingPositionFilterTypes, which run
        // whenever the dialog opens, so both lists hold the entry for that index.
        playingPositionDataPlayerA = bowlingPositionPlayerAFilterData!![selectedFilterBowlingPosition!!]
        playingPositionDataPlayerB = bowlingPositionPlayerBFilterData!![selectedFilterBowlingPosition!!]

        binding?.apply {
            if (playingPositionDataPlayerA != null && playingPositionDataPlayerB != null) {
                tvBowlingPositionRuns.visibility = View.VISIBLE
                tvBowlingPositionOverCount.visibility = View.VISIBLE
                tvBowlingPositionWickets.visibility = View.VISIBLE

                tvBowlingPosition.visibility = View.VISIBLE
                // The filter always redraws both players, which sets both name labels back to
                // underlined.
                setBowlingPositionData(true, true)
            } else {
                chartTotalRuns.clear()
                chartOverCount.clear()
                chartTotalWickets.clear()
                tvBowlingPositionRuns.visibility = View.GONE
                tvBowlingPositionOverCount.visibility = View.GONE
                tvBowlingPositionWickets.visibility = View.GONE

                tvBowlingPosition.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A non-zero index, or null, since null != 0, tints the icon orange to mark an active filter.
     * Only index 0 tints it white.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView?, selectedFilter: Int?) {
        if (selectedFilter != 0) {
            imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        } else {
            imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Indexes 1 and 2 select the left-handed and right-handed splits, matching the order in
     * setTypeOfWicketFilterTypes. Any other index falls back to "all".
     */
    fun filterExtras() {
        when (selectedFilterExtras) {
            0 -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData!!.playerA!!.all
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData!!.playerB!!.all
            }
            1 -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData!!.playerA!!.getLHB()
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData!!.playerB!!.getLHB()
            }
            2 -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData!!.playerA!!.getRHB()
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData!!.playerB!!.getRHB()
            }
            else -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData!!.playerA!!.all
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData!!.playerB!!.all
            }
        }
        // The note label is taken from the same list position as the chosen index. For example,
        // index 2 prints "Right Handed Batter" in both players' notes.
        extraBatsmanType = typesOfWicketsFilterTypes!![selectedFilterExtras!!].name
        setExtrasData(extrasAllPlayerA, extrasAllPlayerB, true, true)

    }

    /**
     * The same mapping as filterExtras: 1 selects the left-handed split, 2 the right-handed split,
     * and anything else the unfiltered models.
     */
    fun filterTypesOfRuns() {
        when (selectedFilterTypesOfRuns) {
            0 -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.all
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.all
            }
            1 -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.getLHB()
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.getLHB()
            }
            2 -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.getRHB()
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.getRHB()
            }
            else -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData!!.playerA!!.all
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData!!.playerB!!.all
            }
        }
        // The runs notes use the chosen entry's name, and the redraw shows both players, which
        // underlines both labels again.
        typesOfRunsBatsmanType = typesOfWicketsFilterTypes!![selectedFilterTypesOfRuns!!].name
        setTypeOfRunsData(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, true, true)
    }

    /**
     * Rebuilds the wickets list from the chosen split. An empty split hides the card through
     * setTypesOfWicketsData.
     */
    fun filterTypeOfWickets() {
        when (selectedFilterTypesOfWickets) {
            0 -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets!!.data!!.all)
            }
            1 -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets!!.data!!.lhb)
            }
            2 -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets!!.data!!.rhb)
            }
            else -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets!!.data!!.all)
            }
        }

    }

    // True when the view is shown and at least partly inside the screen bounds
    fun isVisible(view: View?): Boolean {
        // isShown also requires every ancestor to be visible. The global rect is then intersected
        // with the full screen size, so a title counts as visible when any part of it is on
        // screen.
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen =
            Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * A debounced card-view event. Each call cancels whatever is pending and waits 5000 ms, then
     * logs only if the fragment is still attached and the title is still on screen. For example,
     * scrolling past card A to card B within five seconds logs only B.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)

            handler?.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                // Visibility is checked again after the delay, so a card that was scrolled away
                // within the five seconds is not logged.
                val isVisibleLocal = isVisible(textView)
                if (isVisibleLocal) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "player_insights_compare_card_view",
                            "type", "bowling",
                            "cardname", textView.text.toString(),
                            "playerid", playerId.toString(),
                            "isMyInsights", if ((playerId == null || playerId != NorviRex.getApp().currentUser.userId)) "0" else "1"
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
     * Logs a card action with the title's current text as the card name. Any failure from the
     * analytics helper is caught and printed, so a tap never crashes on logging.
     */
    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_compare_card_action",
                "type", "bowling",
                "cardname", textView.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }




    /**
     * Fills the shared batter-type list only once. Later calls leave it as is, keeping the order
     * All, Left, Right that the filter handlers index.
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
     * Hides or shows the info, share and filter icons of the listed cards together. The share
     * paths call it with false before capturing and with true afterwards.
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

    /**
     * First appends " - A vs B" to the current text, then a string resource wrapping a profile
     * link. The link is built from playerId and the host's insights player name, with spaces
     * turned into hyphens, and ends in "#compare".
     */
    fun addDeepLink() {
        shareText = "${shareText ?: ""} - ${playerADetails!!.name} vs $secondPlayerName"
        shareText = "$shareText ${(getString(R.string.deep_link_common, "https://scoreboard.example/player-insight/${playerId}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"))}#compare"
    }

    /**
     * Turns off zoom, scaling and the right axis, keeps tap highlighting and markers, and hides
     * the built-in legend, because the name labels act as the legend. The chart is marked with tag
     * 1 and made invisible, so isViewVisible can reveal it once.
     */
    fun initBarChart(chart: BarChart?) {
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
        legend.isEnabled = false
        chart.setExtraBottomOffset(5f)
        setLegendProperty(legend)

        chart.setExtraBottomOffset(5f)
        // Tag 1 is the "not yet revealed" marker that isViewVisible and invalidateView rely on.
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

    /**
     * An axis minimum of 0 and granularity 1 keep the labels on whole numbers from zero, with at
     * most eight labels. spaceTop adds 15 percent headroom above the tallest bar.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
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

    /**
     * Granularity 1 keeps one x label per slot. The per-chart value formatters are set later, when
     * data is drawn.
     */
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

    /**
     * Styles the chart's info paint, which the library uses for the no-data text shown after
     * clear().
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts dp to pixels with the display density. For example, 4 dp on a density of 2.0 gives
     * 8 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * The entry point from the host. It stores the filters and both players, starts the comparison
     * request, writes the names into the header labels and then resets the reveal tags and every
     * filter index through invalidateView.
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
        // Both players must be non-null, and player B's name too. Each !! throws before any
        // request is sent.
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

        this.invalidateView()
    }

    /**
     * Marks the charts and lists as unrevealed again (tag 1, invisible) and resets every filter to
     * 0 with a white icon. The next scroll then re-animates the charts and fetches the comparison
     * card once more.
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
            // With tag 1 on this container, the next reveal through refreshVisibleCharts sends the
            // batters-against-bowling request.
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

    override fun onDestroy() {
        super.onDestroy()

        // These names must match the ones given to ApiCallManager.enqueue, or the calls are not
        // cancelled. Nothing sends them again on return, so a stop lets them finish.
        ApiCallManager.cancelCall("get_player_compare_bowling_insights")
        ApiCallManager.cancelCall("getPlayerBowlingComparisonPerformanceAgainstBatsman")
    }

    /**
     * Fetches the batters-against-bowling card with the same filters. Missing player ids are sent
     * as -1. An error or empty graph data hides the card. Otherwise the list is bound and a
     * card-view event is scheduled.
     */
    fun getPlayerBowlingComparisonPerformanceAgainstBatsman() {
        val call = NorviRex.apiClient.getPlayerBowlingComparisonPerformanceAgainstBatsman(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            playerId ?: -1,
            playerBDetails?.pkPlayerId ?: -1,
            teamId, tournamentId, ballType, matchInning, overs, year, groundId, opponentTeamId, otherFilterIds, pitchTypes
        )
        ApiCallManager.enqueue("getPlayerBowlingComparisonPerformanceAgainstBatsman", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Returns on a detached fragment before any view or adapter is touched.
                if(isAdded.not()){
                    return
                }

                if (err != null) {
                    Logger.d("err $err")
                    binding?.let {
                        it.cardBowlingComparision?.visibility = View.GONE
                    }
                    return
                }
                gson = Gson()
                val data = response?.data as JsonObject
                Logger.d("getPlayerBowlingComparisonPerformanceAgainstBatsman $data")
                statistics = gson?.fromJson(data.toString(), Statistics::class.java)
                binding?.let {
                    it.tvBowlingComparision?.text = statistics?.graphConfig?.name
                    // The container is made visible before the emptiness check, because the card
                    // around it is hidden separately when there is no graph data.
                    it.lnrBowlingComparision.visibility = View.VISIBLE

                    if (statistics?.graphData.isNullOrEmpty()) {
                        it.cardBowlingComparision.visibility = View.GONE
                        return
                    }
                    it.cardBowlingComparision.visibility = View.VISIBLE
                    it.rvBowlingComparision.visibility = View.VISIBLE
                    it.rvBowlingComparision.setNestedScrollingEnabled(false)

                    val ssomthingSpecialAdapter = BowlingStatisticsAdapter(R.layout.raw_statistics, statistics!!.graphData)
                    it.rvBowlingComparision?.adapter = ssomthingSpecialAdapter
                    // Schedules the debounced view event for this card, now that its title holds
                    // the server's name.
                    insightsCardLoadEvent(it.tvBowlingComparision)
                }
            }
        })

    }
}
