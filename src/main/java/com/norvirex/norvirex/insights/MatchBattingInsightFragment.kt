/*
 * Shows a past match's batting insights as a scrolling column of cards, each filled by its own
 * network request and parsed with Gson into one model field. Set-up starts the match score
 * request, and its callback then loads the top batters card; six more cards are requested the
 * first time their layouts sit fully on screen, which a 1/0 tag on each layout tracks. Filter
 * choices come back through onApplyFilter, which stores a per-card position and then either
 * redraws from cached data or requests again. Non-pro users get a blurred lock overlay on locked
 * cards, and sharing renders one card into a bitmap with a logo, header and footer.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.MaidenOverinInningAdaperKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchTopBattersAdapter
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import android.animation.AnimatorSet
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import androidx.core.view.isVisible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import android.graphics.Color
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.model.GraphDataRunComparision
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import android.widget.LinearLayout
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning
import java.util.ArrayList
import android.annotation.SuppressLint
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.GraphDataOver
import com.google.gson.JsonObject
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.google.gson.reflect.TypeToken
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import androidx.core.widget.NestedScrollView.OnScrollChangeListener
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.text.Html
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

/**
 * Must be hosted by PastMatchInsightActivityKT: lock clicks, pro checks, the title and the score
 * hand-off all cast the activity to that type, so any other host throws ClassCastException. The
 * fragment is its own click listener for every card icon and its own tooltip callback, so view ids
 * decide the behaviour in onClick.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    /**
     * Read from the host activity's intent extra match_id in initControls, 0 when the extra is
     * missing. Every request, the wagon wheel intent and every analytics event carry this value,
     * and initControls reads it before it starts the first request.
     */
    var matchId: Int=0
    /**
     * A fresh Gson is assigned in each response callback just before parsing. Being lateinit, it
     * cannot be read before the first successful response, and nothing here reads it outside those
     * callbacks.
     */
    internal lateinit var gson: Gson
    /**
     * Non-null only between onCreateView and onDestroyView. Network callbacks and delayed posts
     * can outlive the view, so every use goes through binding?. or through a local copy taken
     * after a null return.
     */
    var binding: FragmentMatchBattingInsightsBinding? = null
    /**
     * Filter type keys sent to the filter dialog as filterType and matched again in onApplyFilter
     * and onFilterChange. The face-off, phases, game changing and top batters cards use these
     * constants, while the other cards pass the literal keys 0, 1, 3 and 5, so a new card needs a
     * key that none of them uses.
     */
    val FILTER_FACE_OFF = "4a"
    val FILTER_PHASE_OF_PLAY = "4b"
    val FILTER_GAME_CHANGING_OVER = "2"
    val FILTER_TOP_BATTERS = "6"
    /**
     * Only inflates; all wiring happens in onViewCreated once the view exists. attachToRoot is
     * false because the fragment manager adds the root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchBattingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The card view that the next share captures. Each share branch in onClick sets it before
     * commonShareMethod, and getShareBitmap reads its width and height, so it must be assigned
     * before that call.
     */
    lateinit var shareView: View
    /**
     * The info icon whose tooltip is open. showToolTip records it, onTooltipShown and
     * onTooltipHidden swap its drawable, and onTooltipClose uses its id to log which card's help
     * was dismissed.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Text and card name handed to the share sheet by shareBitmap; the share branches set them
     * together with shareView.
     */
    private var shareText: String? = null
    private var shareContentType: String? = null

    /**
     * Per-card models, each null until its request succeeds and replaced by every later response.
     * onClick branches that unwrap one with !! rely on that card's data having arrived, and
     * onStart uses the null ones to tell which started requests produced no data.
     */
    internal var bestPartnershipModel: BestPartnershipModel? = null
    internal var bestBatsmanInInningModel: BestBatsmanInInningModel? = null
    internal var maidenOverInInningModel: MaidenOverInInningModel? = null
    internal var runComparisionModel: RunComparisionModel? = null
    internal var highestRunInOverModel: HighestRunInOverModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    private var phasesOfPlayModel: PhasesOfPlayModel? = null
    var matchScoreModel: MatchScoreModel? = null
    /**
     * Options for the filter dialog, rebuilt by getFilterModelData each time a dialog opens.
     */
    var filterTypeModel: ArrayList<FilterModel>? = null
    /**
     * Regular font loaded from assets in initControls. initBarChart, the axis setters, the no-data
     * paint and the tooltip read it, so initControls must run before initBarChart, as
     * onViewCreated orders them.
     */
    var tfRegular: Typeface? = null

    /**
     * Replaced by new adapters each time setMaidenOverInInningData rebuilds the two team lists.
     */
    var maidenOverAdaperTeamA: MaidenOverinInningAdaperKt? = null
    var maidenOverAdaperTeamB: MaidenOverinInningAdaperKt? = null


    /**
     * Adapter of the phase tabs; the phases click listener sets its selectedPosition and refreshes
     * it to mark the tapped phase.
     */
    var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt? = null
    /**
     * The current game changing overs adapter and the touch listener attached with it. The
     * listener is kept so setGameChangingOversData can remove it before adding a new one; without
     * that, each team switch or refetch would stack another listener on the same list.
     */
    private var gameChangingOversAdapterKt: GameChangingOversAdapterKt? = null
    private var gameChangingOversItemTouchListener: GameChangingOversItemTouchListener? = null


    /**
     * Face-off response holding both teams' batter lists; setFaceOffPlayerData requests it while
     * it is still null.
     */
    var faceOffPlayersData: TopThreeBatsman? = null

    var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt? = null
    /**
     * Current top batters adapter, null when the last response had no rows. The wagon wheel click
     * reads the tapped row from it.
     */
    var bestBatsmanAdapter: PastMatchTopBattersAdapter? = null

    /**
     * The last filter position picked for each card. onClick unwraps the matching value with !!.
     */
    var selectedPosRunComparison: Int? = 0
    /**
     * Position 0 is the first filter entry and the default. onApplyFilter can store null, which
     * checkIsFilterApplied paints like 0 and the request builders send as (null ?: -1) + 1 = 0,
     * while position 1 is sent as 2.
     */
    var selectedPosHighestRunOver: Int? = 0
    var selectedPosGameChangingOver: Int? = 0
    var selectedPosPhaseOfPlay: Int? = 0
    var selectedPosFaceOff: Int? = 0
    var selectedPosMaidenOver: Int? = 0
    var selectedPosBestBatsman: Int? = 0
    var selectedPosBestPartnership: Int? = 0


    /**
     * Start of the current viewing session in milliseconds; 0 means no session is running.
     */
    private var startTime = 0L
    /**
     * Main-thread handler shared by all card view events, so each new event can cancel the one
     * still pending.
     */
    private var handler: Handler? = null
    /**
     * Keeps the earliest start: a second call while a session runs leaves startTime unchanged, so
     * repeated starts never shorten the measured time.
     */
    fun startTimer() {

        if (startTime == 0L)
            startTime = System.currentTimeMillis()
        Logger.d("timer--- Start")

    }

    /**
     * Ends the session and logs its length in whole seconds. Integer division drops the remainder,
     * so 4,700 ms counts as 4 seconds and a session under 1,000 ms logs nothing.
     */
    fun resetTimer() {

        if (startTime > 0) {
            try {
                val spentSec = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $spentSec")
                if (spentSec > 0) {
                    // Any failure from the analytics helper is caught, so the timer is still
                    // cleared below.
                    FirebaseHelper.getInstance(activity).logEvent(
                        "past_match_batting_insights_time_spent",
                        "timeSpent",
                        spentSec.toString()
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Cleared on every path so the next startTimer begins a fresh session.
        startTime = 0L
    }

    /**
     * Dropping the binding here is what makes late callbacks skip view work; the fragment and its
     * models outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Order matters: initControls loads tfRegular, which initBarChart reads, and initControls also
     * starts the first request, so the chart is set up on the main thread before any response
     * callback can draw into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        initBarChart(binding?.chartRunComparision)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {


        // Tapping a phase tab marks it selected and swaps the statement list to that phase's team
        // head-to-head stats. phasesOfPlayModel must be loaded because graphData is unwrapped with
        // !!; the tabs only exist after the phases response has built them.
        binding?.recyclerViewPhases?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                headToHeadPhasesAdapterKt?.selectedPosition = position
                headToHeadPhasesAdapterKt?.notifyDataSetChanged()
                val teamHeadToHeadAdapter = TeamHeadToHeadAdapterKt(phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats)
                binding?.recycleStatementPhasesOfPlay?.adapter = teamHeadToHeadAdapter
            }

        })


        // Child clicks on a top batter row; only the wagon wheel icon acts, opening the wagon
        // wheel screen for that player in this match.
        binding?.recycleBestBatters?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The cast to a nullable type yields null when no adapter is set, so the check
                // below covers a missing adapter as well as clicks on other child views.
                val data = bestBatsmanAdapter?.data?.get(position) as TopBatsman?
                if (data!= null && view?.id == R.id.ivWagonWheel) {
                    val intent = Intent(
                        activity,
                        PlayerWagonWheelActivityKt::class.java
                    )
                    intent.putExtra("playerId", data.playerId)
                    intent.putExtra("playerName", data.playerName)
                    intent.putExtra("match_id", matchId)
                    // A fixed card type string travels with the player id, player name and match
                    // id.
                    intent.putExtra("cardType", "PAST_MATCH_BATTING_INSIGHTS")
                    startActivity(intent)
                }

            }
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {


            }
        })


        // Switching team re-renders the face-off batter list from cached data;
        // setFaceOffPlayerData requests the data first if it has not arrived.
        binding?.radioGroupFaceOff?.setOnCheckedChangeListener { radioGroup, checkedId ->
            setFaceOffPlayerData()
        }
        // The checked radio picks which team's overs are shown, and the model is fetched first
        // when it is still null.
        binding?.radioGroupGameChangingOvers?.setOnCheckedChangeListener { radioGroup, checkedId ->
            setGameChangingOversData()

        }


    }

    // Locked insight cards: tag 1 shows the premium unlock alert, anything else the premium user dialog
    val onLockClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
    }






    /**
     * Runs once per view: reads the match id, sets list layouts, routes all icons to onClick,
     * starts the session timer and the score request, and arms the scroll observer that loads the
     * remaining cards lazily.
     */
    fun initControls() {
        // requireActivity throws when detached; during onViewCreated the fragment is attached.
        val intent = requireActivity().intent
        matchId = intent.getIntExtra("match_id", 0)

        tfRegular = Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
        )



        // Grid columns depend on the measured list width, which calculateNoOfColumns waits for.
        binding?.recycleTeamA?.let { calculateNoOfColumns(it) }
        binding?.recycleTeamB?.let { calculateNoOfColumns(it) }

        val layoutBatmanTeamA = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutBatmanTeamB = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutBowlerTeamA = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutBowlerTeamB = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val layoutMaidenOverA = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutMaidenOverB = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutBestBatter = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutOverRuns = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        binding?.apply {

            // Three-column grid for the phases won and lost statistics, spaced 12 dp with edge
            // spacing included.
            recycleViewPhasesOfPlayWon.layoutManager = GridLayoutManager(requireActivity(), 3)
            val itemDecoration1: RecyclerView.ItemDecoration = GridSpacingItemDecoration(3, resources.getDimensionPixelSize(R.dimen.dp_12), true, 0)
            recycleViewPhasesOfPlayWon.addItemDecoration(itemDecoration1)

            recycleTeamABatsman.layoutManager = layoutBatmanTeamA
            recycleTeamBBatsman.layoutManager = layoutBatmanTeamB
            recycleTeamABowler.layoutManager = layoutBowlerTeamA
            recycleTeamBBowler.layoutManager = layoutBowlerTeamB
            recycleTeamAMaidenOver.layoutManager = layoutMaidenOverA
            recycleTeamBMaidenOver.layoutManager = layoutMaidenOverB

            recycleBestBatters.layoutManager = layoutBestBatter
            // Nested scrolling is off so the list grows inside the outer scroll view rather than
            // scrolling on its own.
            recycleBestBatters.isNestedScrollingEnabled = false

            // The fragment itself is the click listener; onClick tells the icons apart by view id.
            ivInfoPhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivInfoGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)

            ivSharePhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivShareGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)

            ivVideoPhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivVideoGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)

            ivFilterPhasesOfPlay.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterRunComparision.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterHighestRunOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterFaceOff.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterGameChangingOvers.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterMaidenOver.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterBestBatsman.setOnClickListener(this@MatchBattingInsightFragment)
            ivFilterBestPartnership.setOnClickListener(this@MatchBattingInsightFragment)

            // Every filter starts at position 0, so all icons begin tinted as not filtered.
            checkIsFilterApplied(ivFilterRunComparision, 0)
            checkIsFilterApplied(ivFilterHighestRunOver, 0)
            checkIsFilterApplied(ivFilterFaceOff, 0)
            checkIsFilterApplied(ivFilterGameChangingOvers, 0)
            checkIsFilterApplied(ivFilterPhasesOfPlay, 0)
            checkIsFilterApplied(ivFilterMaidenOver, 0)
            checkIsFilterApplied(ivFilterBestBatsman, 0)
            checkIsFilterApplied(ivFilterBestPartnership, 0)

            startTimer()

            // Loads the score card; its callback then loads the top batters card, so these two are
            // not driven by scrolling.
            getMatchScore()

            // INVISIBLE rather than GONE keeps each card laid out at full height, which
            // isViewVisible compares against its visible part before the card has any data.
            layRunComparision.visibility = View.INVISIBLE
            layGameChangingOvers.visibility = View.INVISIBLE
            layHighestRunOver.visibility = View.INVISIBLE
            layMaidenOver.visibility = View.INVISIBLE
            layPhasesOfPlay.visibility = View.INVISIBLE
            layFaceOff.visibility = View.INVISIBLE
            layBestPartnership.visibility = View.INVISIBLE

            // Tag 1 means the card has not been requested yet. isViewVisible sets it to 0 when it
            // fires, and onStart later reads 0 to find cards that were requested but got no data.
            layHighestRunOver.tag = 1
            layRunComparision.tag = 1
            layGameChangingOvers.tag = 1
            layMaidenOver.tag = 1
            layPhasesOfPlay.tag = 1
            layFaceOff.tag = 1
            layBestPartnership.tag = 1

            //check layout view visibility
            nestedScrollView.viewTreeObserver
                    .addOnScrollChangedListener {
                        val scrollBounds = Rect()
                        nestedScrollView.getHitRect(scrollBounds)

                        // Each check fires at most once per card because of the tag, so scrolling
                        // back and forth does not repeat requests; filters and onStart request
                        // again through their own paths.
                        if (isViewVisible(layRunComparision)) {
                            getBattingRunComparision()
                        }

                        if (isViewVisible(layGameChangingOvers)) {
                            getMatchGameChangingOversData()

                        }

                        if (isViewVisible(layFaceOff)) {
                            getBattingFaceOffPlayers()

                        }

                        if (isViewVisible(layBestPartnership)) {
                            getBestPartnershipData()

                        }

                        if (isViewVisible(layMaidenOver)) {
                            getMaidenOversInInningData()

                        }

                        if (isViewVisible(layPhasesOfPlay)) {
                            getPhasesOfMatchesData()

                        }

                    }


            // When scrolling settles, one view event is scheduled for the first title found on
            // screen in this fixed order; titles later in the chain are not logged for the same
            // stop.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(tvBestBatsmanTitle)) {
                        insightsCardLoadEvent(tvBestBatsmanTitle)
                    } else if (isVisible(tvPhasesOfPlayTitle)) {
                        insightsCardLoadEvent(tvPhasesOfPlayTitle)
                    } else if (isVisible(tvGameChangingOversTitle)) {
                        insightsCardLoadEvent(tvGameChangingOversTitle)
                    } else if (isVisible(tvFaceOffTitle)) {
                        insightsCardLoadEvent(tvFaceOffTitle)
                    } else if (isVisible(tvRunComparisionTitle)) {
                        insightsCardLoadEvent(tvRunComparisionTitle)
                    } else if (isVisible(tvMaidenOverTitle)) {
                        insightsCardLoadEvent(tvMaidenOverTitle)
                    } else if (isVisible(tvBestPartnershipTitle)) {
                        insightsCardLoadEvent(tvBestPartnershipTitle)
                    }
                }

            }
            // Every unlock button opens the pro sheet through the shared listener, the same action
            // the filter and share branches take when an overlay is visible.
            viewRunComparisionLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewHighestRunOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewMaidenOverLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBestBatsmanLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBestPartnershipLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewGameChangingOversLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewFaceOffLock.lnrUnlockPro.setOnClickListener(onLockClickListener)

        }
    }

    /**
     * Jumps to a card named in the launch intent, but only when the intent targets the batting
     * tab. Both extras default to the empty string, so a missing tab name never equals batting.
     * The phases response schedules this 300 ms after arriving, on its failure path as well as its
     * success path.
     */
    fun checkRedirectToSpecificCard() {
        if (isAdded) {
            if (activity?.intent != null && activity?.intent!!.hasExtra("extra_selected_card_name")
            ) {
                if (activity?.intent?.extras?.getString("extra_selected_tab_name", "").equals("batting")) {
                    val cardName = activity?.intent?.extras?.getString("extra_selected_card_name", "")
                    redirectToSpecificCard(cardName)
                }
            }
        }
    }

    /**
     * Card names are matched in lower case, so RUNS-COMPARISON works too; unknown or null names do
     * nothing. Each card has its own animation length, for example 500 ms for runs-comparison and
     * 1,200 ms for best-partnership.
     */
    fun redirectToSpecificCard(cardName: String?) {
        binding?.apply {
            when (cardName?.lowercase()) {
                "runs-comparison" -> {
                    scrollView(cardRunComparision, 500)
                }
                "top-three-batsmen" -> {
                    scrollView(cardBestBatsman, 1000)
                }
                "best-partnership" -> {
                    scrollView(cardBestPartnership, 1200)
                }
                "highest-runs-in-over" -> {
                    scrollView(cardHighestRunOver, 600)
                }
            }
        }

    }

    /**
     * Waits 800 ms, then animates the scroll view's scrollY to the card's top over the given
     * duration. view.top is measured in the card's parent, so the target is right only while the
     * card sits directly inside the scrolled content layout.
     */
    fun scrollView(view: View, duration: Long) {
        Handler().postDelayed({
            val animator = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView)
                    .scrollY(view.top)
                    .get()
            val set = AnimatorSet()
            set.play(animator)
            set.setDuration(duration)
            set.start()
        }, 800)
    }


    /**
     * Posting defers the work until after the pending layout pass, when view.width is known.
     * Columns are the width in dp divided by 43, for example 360 dp gives 8 columns; a width of 0
     * falls back to 5 columns.
     */
    fun calculateNoOfColumns(view: RecyclerView) {

        var screenWidthDp = 1
        Handler().post {

            val displayMetrics = requireActivity().resources.displayMetrics
            // Pixels divided by density give dp, for example 1,080 px at density 3.0 is 360 dp.
            screenWidthDp = (view.width / displayMetrics.density).toInt()
            Logger.e("width ", ">> $screenWidthDp")
            view.layoutManager = GridLayoutManager(activity, if (screenWidthDp > 0) screenWidthDp / 43 else 5)

        }
    }

    // A card reports itself once when fully shown; tag 1 marks it as not yet loaded
    fun isViewVisible(view: View?): Boolean {
        // getLocalVisibleRect fills in the on-screen part of the card in its own coordinates and
        // returns false when none of it shows. The card counts only when fully visible: a 600 px
        // card with 400 px showing keeps tag 1, while at 600 px it flips to 0 and returns true
        // once, and every later call returns false. The tag must be an Int, as initControls sets
        // it, and view must not be null.
        val scrollBounds = Rect()
        if (view!!.getLocalVisibleRect(scrollBounds)) {
            if (view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * Distance in pixels from the bottom of the last child to the bottom of the visible area,
     * where 0 means scrolled to the end; a child bottom of 3,000 with height 1,000 and scrollY
     * 2,000 gives 0. The value is only logged.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view = v.getChildAt(v.childCount - 1)
        val diff: Int = view.bottom - (v.height + v.scrollY)
        Logger.d("Diff > $diff")

    }


// One click handler serves the filter, info, share and video icons of every card. Filter results
// arrive through InsightsFilter, and tooltip dismissals are logged through Tooltip.Callback.



    // ================== CLICK HANDLERS ==================

    override fun onClick(v: View?) {
        // A local non-null copy lets the branches use binding without ?. and stops all handling
        // once the view is gone.
        val binding = this.binding ?: return
        // v must not be null. The branches form four groups per card: filter, info, share and
        // video.
        when (v!!.id) {
            // Filter branches check the card's lock overlay first: a visible overlay means the
            // card is locked, so the pro sheet opens and no dialog shows. Otherwise the dialog
            // opens with the card's key and its last position, and a filter action is logged.
            R.id.ivFilterRunComparision -> {
                if (binding.viewRunComparisionLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Key 0 stands for run comparison here, in onFilterChange and in onApplyFilter;
                // all three must agree.
                openFilterDialog("0", selectedPosRunComparison!!)
                setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterHighestRunOver -> {
                if (binding.viewHighestRunOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Key 1 stands for highest runs in over; onApplyFilter routes it to
                // setHighestRunInOverData.
                openFilterDialog("1", selectedPosHighestRunOver!!)
                setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterGameChangingOvers -> {
                if (binding.viewGameChangingOversLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog(FILTER_GAME_CHANGING_OVER, selectedPosGameChangingOver!!)
                setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterPhasesOfPlay -> {
                if (binding.viewPhasesOfPlayLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog(FILTER_PHASE_OF_PLAY, selectedPosPhaseOfPlay!!)
                setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterFaceOff -> {
                if (binding.viewFaceOffLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog(FILTER_FACE_OFF, selectedPosFaceOff!!)
                setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "filter")
            }

            R.id.ivFilterMaidenOver -> {
                if (binding.viewMaidenOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Key 3 stands for maiden overs, which onApplyFilter redraws from cached data.
                openFilterDialog("3", selectedPosMaidenOver!!)
                setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterBestBatsman -> {
                if (binding.viewBestBatsmanLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog(FILTER_TOP_BATTERS, selectedPosBestBatsman!!)
                setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name, "filter")
            }

            R.id.ivFilterBestPartnership -> {
                if (binding.viewBestPartnershipLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // Key 5 stands for best partnership, also redrawn from cached data in
                // onApplyFilter.
                openFilterDialog("5", selectedPosBestPartnership!!)
                setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name, "filter")
            }

            // Info branches show the card's help text as a tooltip below the icon and log an info
            // action, here only once the model has loaded.
            R.id.ivInfoRunComparision -> {
                if (runComparisionModel != null) {
                    showToolTip(binding.ivInfoRunComparision, runComparisionModel!!.graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name, "info")
                }
            }

            // Share branches also send locked cards to the pro sheet. Otherwise they pick the card
            // view to capture, copy share text and card name from the config, and start the share.
            R.id.ivShareRunComparision -> {
                if (binding.viewRunComparisionLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                // shareView and the share fields must be set before commonShareMethod, since the
                // capture and the share sheet read them.
                shareView = binding.cardRunComparision
                // !! requires the run comparison data to have arrived before its share icon is
                // tapped.
                shareText = runComparisionModel!!.graphConfig.shareText
                shareContentType = runComparisionModel!!.graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name, "share")
            }

            R.id.ivInfoHighestRunOver -> {
                if (highestRunInOverModel != null) {
                    showToolTip(binding.ivInfoHighestRunOver, highestRunInOverModel!!.graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareHighestRunOver -> {
                if (binding.viewHighestRunOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardHighestRunOver
                shareText = highestRunInOverModel!!.graphConfig.shareText
                shareContentType = highestRunInOverModel!!.graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name, "share")
            }

            // No null check here: with no model the help text is null, so showToolTip only records
            // the icon and shows nothing, while the info event is still logged with a null card
            // name.
            R.id.ivInfoGameChangingOvers -> {
                showToolTip(binding.ivInfoGameChangingOvers, gameChangingOversModel?.graphConfig?.helpText, 0L)
                setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "info")
            }

            R.id.ivShareGameChangingOvers -> {
                if (binding.viewGameChangingOversLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardGameChangingOvers
                shareText = gameChangingOversModel?.graphConfig?.shareText
                shareContentType = gameChangingOversModel?.graphConfig?.name
                commonShareMethod()
                setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "share")
            }

            // The tooltip needs non-null help text, but the info event is logged either way.
            R.id.ivInfoPhasesOfPlay -> {
                phasesOfPlayModel?.graphConfig?.helpText?.let {
                    showToolTip(binding.ivInfoPhasesOfPlay, it, 0L)
                }
                setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "info")
            }

            R.id.ivSharePhasesOfPlay -> {
                shareView = binding.cardPhasesOfPlay
                shareText = phasesOfPlayModel?.graphConfig?.shareText
                shareContentType = phasesOfPlayModel?.graphConfig?.name
                commonShareMethod()
                setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "share")
            }

            R.id.ivInfoFaceOff -> {
                showToolTip(binding.ivInfoFaceOff, faceOffPlayersData?.graphConfig?.helpText, 0L)
                setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "info")
            }

            R.id.ivShareFaceOff -> {
                if (binding.viewFaceOffLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardFaceOff
                shareText = faceOffPlayersData?.graphConfig?.shareText
                shareContentType = faceOffPlayersData?.graphConfig?.name
                commonShareMethod()
                setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "share")
            }

            R.id.ivInfoMaidenOver -> {
                if (maidenOverInInningModel != null) {
                    showToolTip(binding.ivInfoMaidenOver, maidenOverInInningModel!!.graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareMaidenOver -> {
                if (binding.viewMaidenOverLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardMaidenOver
                shareText = maidenOverInInningModel!!.graphConfig.shareText
                shareContentType = maidenOverInInningModel!!.graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name, "share")
            }

            R.id.ivInfoBestBatsman -> {
                if (bestBatsmanInInningModel != null) {
                    showToolTip(binding.ivInfoBestBatsman, bestBatsmanInInningModel!!.graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name, "info")
                }
            }

            R.id.ivShareBestBatsman -> {
                if (binding.viewBestBatsmanLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return
                }
                shareView = binding.cardBestBatsman
                shareText = bestBatsmanInInningModel!!.graphConfig.shareText
                shareContentType = bestBatsmanInInningModel!!.graphConfig.name
                commonShareMethod()
                setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name, "share")
            }

            R.id.ivInfoBestPartnership -> {
                if (bestPartnershipModel != null) {
                    showToolTip(binding.ivInfoBestPartnership, bestPartnershipModel!!.graphConfig.helpText, 0L)
                    setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name, "info")
                }
            }

            // An if-else chain instead of an early return: a locked card opens the pro sheet, and
            // an unlocked card without data does nothing.
            R.id.ivShareBestPartnership -> {
                if (binding.viewBestPartnershipLock.root.isVisible) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                } else if (bestPartnershipModel != null) {
                    shareView = binding.cardBestPartnership
                    shareText = bestPartnershipModel!!.graphConfig.shareText
                    shareContentType = bestPartnershipModel!!.graphConfig.name
                    commonShareMethod()
                    setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name, "share")
                }
            }

            // Video branches open the video player activity with the config's helpVideo id,
            // starting at 0 seconds, only when that id is not empty; the icon itself is shown or
            // hidden by the response handlers and setShareViewVisibility.
            R.id.ivVideoRunComparision -> {
                // !! on model and config requires the run comparison response to have arrived.
                if (!Utils.isEmptyString(runComparisionModel!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", runComparisionModel!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoHighestRunOver -> {
                if (!Utils.isEmptyString(highestRunInOverModel!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", highestRunInOverModel!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoGameChangingOvers -> {
                if (!Utils.isEmptyString(gameChangingOversModel?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", gameChangingOversModel?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoFaceOff -> {
                if (!Utils.isEmptyString(faceOffPlayersData?.graphConfig?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", faceOffPlayersData?.graphConfig?.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoBestBatsman -> {
                if (!Utils.isEmptyString(bestBatsmanInInningModel!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestBatsmanInInningModel!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoBestPartnership -> {
                if (!Utils.isEmptyString(bestPartnershipModel!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestPartnershipModel!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name, "video")
                }
            }
        }
    }

    // ================== FILTERS ==================

    fun onFilterChange(position: Int, type: String) {
        // Only records the position under the card's key; nothing is redrawn or fetched, unlike
        // onApplyFilter. Unknown keys are ignored.
        when (type) {
            "0" -> {
                selectedPosRunComparison = position
            }

            "1" -> {
                selectedPosHighestRunOver = position
            }

            "2" -> {
                selectedPosGameChangingOver = position
            }

            "3" -> {
                selectedPosMaidenOver = position
            }

            "4a" -> {
                selectedPosFaceOff = position
            }

            "4b" -> {
                selectedPosPhaseOfPlay = position
            }

            "5" -> {
                selectedPosBestPartnership = position
            }

            "6" -> {
                selectedPosBestBatsman = position
            }
        }
    }


    // ================== TOOLTIP ==================


    /**
     * Showing a tip needs no action here.
     */
    fun onShowTip() {}

    /**
     * Logs an info_close event for the card whose icon anchored the tooltip. Each branch needs the
     * card's model or its help text to be present, like the info branches in onClick, so closes
     * are logged only for cards that had something to show.
     */
    fun onTipDismissed(view: View?, anchorViewId: Int, fromUser: Boolean) {
        // requireActivity throws once detached; onTooltipClose only calls here while the fragment
        // is added, and a destroyed activity ends the call early.
        if (requireActivity().isDestroyed) return
        when (view?.id) {
            R.id.ivInfoRunComparision -> {
                if (runComparisionModel != null)
                    setFireBaseCardActionEvent(runComparisionModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoHighestRunOver -> {
                if (highestRunInOverModel != null)
                    setFireBaseCardActionEvent(highestRunInOverModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoGameChangingOvers -> {
                if (gameChangingOversModel?.graphConfig?.helpText != null)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoPhasesOfPlay -> {
                if (phasesOfPlayModel?.graphConfig?.helpText != null)
                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoFaceOff -> {
                if (faceOffPlayersData?.graphConfig?.helpText != null)
                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoMaidenOver -> {
                if (maidenOverInInningModel != null)
                    setFireBaseCardActionEvent(maidenOverInInningModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoBestBatsman -> {
                if (bestBatsmanInInningModel != null)
                    setFireBaseCardActionEvent(bestBatsmanInInningModel?.graphConfig?.name, "info_close")
            }
            R.id.ivInfoBestPartnership -> {
                if (bestPartnershipModel != null)
                    setFireBaseCardActionEvent(bestPartnershipModel?.graphConfig?.name, "info_close")
            }
        }
    }





    /**
     * Hides the info, share and video icons first so they are left out of the captured card;
     * shareBitmap shows them again after opening the sheet.
     */
    fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
    }

    /**
     * Applies a dialog choice; keys compare ignoring case. Each branch stores the position, tints
     * the filter icon and refreshes the card: run comparison, maiden overs and best partnership
     * redraw from cached data, which holds entries for all innings, while top batters, phases,
     * face-off and game changing overs request again with the new position. Unknown keys change
     * nothing.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        // With no view, nothing happens, and the selection is not stored either.
        val binding = this.binding ?: return
        if (type.equals("0", true)) {
            selectedPosRunComparison = id
            checkIsFilterApplied(binding.ivFilterRunComparision, id)
            setRunComparisonChartData()
        } else if (type.equals("1", true)) {
            selectedPosHighestRunOver = id
            checkIsFilterApplied(binding.ivFilterHighestRunOver, id)
            setHighestRunInOverData()
        } else if (type.equals("3", true)) {
            selectedPosMaidenOver = id
            checkIsFilterApplied(binding.ivFilterMaidenOver, id)
            setMaidenOverInInningData()
        } else if (type.equals(FILTER_TOP_BATTERS, true)) {
            selectedPosBestBatsman = id
            checkIsFilterApplied(binding.ivFilterBestBatsman, id)
            getMatchTopBatters()
        } else if (type.equals("5", true)) {
            selectedPosBestPartnership = id
            checkIsFilterApplied(binding.ivFilterBestPartnership, id)
            setBestPartnershipData()
        } else if (type.equals(FILTER_PHASE_OF_PLAY, true)) {
            selectedPosPhaseOfPlay = id
            checkIsFilterApplied(binding.ivFilterPhasesOfPlay, id)
            getPhasesOfMatchesData()
        } else if (type.equals(FILTER_FACE_OFF, true)) {
            selectedPosFaceOff = id
            checkIsFilterApplied(binding.ivFilterFaceOff, id)
            getBattingFaceOffPlayers()
        } else if (type.equals(FILTER_GAME_CHANGING_OVER, true)) {
            selectedPosGameChangingOver = id
            checkIsFilterApplied(binding.ivFilterGameChangingOvers, id)
            getMatchGameChangingOversData()
        }
    }

    /**
     * Rebuilds the option list, then passes title, key, options and the current position as
     * arguments. This fragment is set as the dialog's target fragment, which gives the dialog a
     * way back to it. The dialog is shown on the activity's fragment manager under the tag
     * fragment_alert.
     */
    fun openFilterDialog(type: String, selectedPos: Int) {
        getFilterModelData()
        val dialog = FilterDialogFragmentKt.newInstance()
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val arguments = Bundle()
        arguments.putString("dialog_title", getString(R.string.select_filter_type))
        arguments.putString("filterType", type)
        arguments.putParcelableArrayList("filter_data", filterTypeModel)
        arguments.putInt("selectedFilter", selectedPos)

        dialog.arguments = arguments
        dialog.isCancelable = true
        dialog.setTargetFragment(this, 0)
        dialog.show((requireActivity().supportFragmentManager), "fragment_alert")
    }

    /**
     * Two fixed options; the first carries the true flag, matching the default position 0.
     * Clearing first keeps repeated opens from appending duplicates.
     */
    fun getFilterModelData() {
        if (filterTypeModel == null) filterTypeModel = ArrayList()

        filterTypeModel?.clear()
        filterTypeModel?.add(FilterModel("Both Team 1st Inning", true))
        filterTypeModel?.add(FilterModel("Both Team 2nd Inning", false))
    }

    /**
     * Sets the run comparison chart up as a static display: no touch, zoom, highlight or markers,
     * and a left axis only. chart must not be null, so the binding must exist. The legend is
     * enabled and then disabled; the later line wins, and the team names beside the chart come
     * from setRunComparisonChartData instead.
     */
    fun initBarChart(chart: BarChart?) {
        chart!!.setDrawGridBackground(false)

        // no description text
        chart.description.isEnabled = false

        chart.setDrawBorders(false)

        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = false

        chart.setDrawMarkers(false)

        chart.isHighlightPerTapEnabled = false
        chart.isHighlightPerDragEnabled = false
        chart.setTouchEnabled(false)

        val xAxis: XAxis = chart.getXAxis()
        setXAxisProperty(xAxis)

        val leftAxis: YAxis = chart.getAxisLeft()
        setYAxisProperty(leftAxis)

        val rightAxis: YAxis = chart.getAxisRight()
        rightAxis.isEnabled = false

        val legend: Legend = chart.getLegend()
        legend.isEnabled = true
        chart.extraBottomOffset = 5f

        chart.tag = 1
        chart.legend.isEnabled = false
        setNoChartMassage(chart)
    }

    /**
     * Granularity 1 gives one label per whole x value, and centred labels put each label in the
     * middle of its bar group, to match groupBars in setRunComparisonChartData.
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
        xAxis.setCenterAxisLabels(true)
    }

    /**
     * Y starts at 0, with about 8 labels (not forced) and 15 percent headroom above the tallest
     * bar.
     */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.granularity = 1f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
    }

    /**
     * Styles the chart's info paint, used for its no-data message, at 16 dp in the regular font.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts dp to pixels for this screen, for example 150 dp at density 2.0 gives 300 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics: DisplayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Null or 0 is the default filter and tints the icon white; any other position tints it
     * orange. SRC_IN keeps the icon's shape and replaces its colour.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }


    /**
     * Fills the score card from matchScoreModel. Overs appear in brackets, for example (20), only
     * when matchInning is 1; otherwise both overs views are hidden.
     */
    fun setMatchScoreData() {
        val binding = this.binding ?: return
        binding.tvTeamAName.text = matchScoreModel?.teamA?.name
        binding.tvTeamBName.text = matchScoreModel?.teamB?.name

        binding.tvTeamAScore.text = matchScoreModel?.teamA?.summary
        binding.tvTeamBScore.text = matchScoreModel?.teamB?.summary

        binding.tvMatchSummary.text = matchScoreModel?.matchSummary

        if (matchScoreModel?.matchInning == 1) {
            binding.tvTeamAOvers.text = "(${matchScoreModel?.teamA?.oversPlayed})"
            binding.tvTeamBOvers.text = "(${matchScoreModel?.teamB?.oversPlayed})"
        } else {
            binding.tvTeamAOvers.visibility = View.GONE
            binding.tvTeamBOvers.visibility = View.GONE
        }
    }



// Fills the run comparison bar chart from runComparisionModel and selectedPosRunComparison.
    /**
     * Rebuilds the run comparison chart for the current selection. Any exception, such as a colour
     * string that Color.parseColor rejects, a missing graphData entry or an element that is not a
     * GraphDataRunComparision, stops the update, is logged and clears the chart.
     */
    fun setRunComparisonChartData() {
        // binding?.run skips everything when the view is gone; inside it, the binding's views are
        // reached without a prefix.
        binding?.run {
            try {
                // Both the card and its lazy-load layout become visible once there is data to
                // draw.
                cardRunComparision.visibility = View.VISIBLE
                layRunComparision.visibility = View.VISIBLE
                // Old data, drawing and touch tracking are cleared before rebuilding, so a filter
                // switch never shows bars from the previous selection.
                chartRunComparision.clear()
                chartRunComparision.invalidate()
                chartRunComparision.resetTracking()

                val teamA = ArrayList<BarEntry>()
                val teamB = ArrayList<BarEntry>()
                // Six categories on x positions 0 to 5, in the same order as the getters below:
                // dots, then 1s, 2s, 3s, 4s and 6s.
                val labels = ArrayList<String>()
                labels.add("Dots")
                labels.add("1s")
                labels.add("2s")
                labels.add("3s")
                labels.add("4s")
                labels.add("6s")

                // Position 0 uses graphData entries 0 and 1. The team of entry 0 decides the
                // mapping: if it is team A, entry 0 feeds team A and entry 1 team B; otherwise the
                // two swap.
                when (selectedPosRunComparison) {
                    0 -> {
                        if (runComparisionModel!!.matchInfo.teamAId == (runComparisionModel!!.graphData[0] as GraphDataRunComparision).teamId) {
                            teamA.add(BarEntry(0f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get0s().toFloat()))
                            teamA.add(BarEntry(1f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get1s().toFloat()))
                            teamA.add(BarEntry(2f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get2s().toFloat()))
                            teamA.add(BarEntry(3f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get3s().toFloat()))
                            teamA.add(BarEntry(4f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get4s().toFloat()))
                            teamA.add(BarEntry(5f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get6s().toFloat()))

                            teamB.add(BarEntry(0f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get0s().toFloat()))
                            teamB.add(BarEntry(1f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get1s().toFloat()))
                            teamB.add(BarEntry(2f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get2s().toFloat()))
                            teamB.add(BarEntry(3f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get3s().toFloat()))
                            teamB.add(BarEntry(4f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get4s().toFloat()))
                            teamB.add(BarEntry(5f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get6s().toFloat()))
                        } else {
                            teamA.add(BarEntry(0f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get0s().toFloat()))
                            teamA.add(BarEntry(1f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get1s().toFloat()))
                            teamA.add(BarEntry(2f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get2s().toFloat()))
                            teamA.add(BarEntry(3f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get3s().toFloat()))
                            teamA.add(BarEntry(4f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get4s().toFloat()))
                            teamA.add(BarEntry(5f, (runComparisionModel!!.graphData[1] as GraphDataRunComparision).get6s().toFloat()))

                            teamB.add(BarEntry(0f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get0s().toFloat()))
                            teamB.add(BarEntry(1f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get1s().toFloat()))
                            teamB.add(BarEntry(2f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get2s().toFloat()))
                            teamB.add(BarEntry(3f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get3s().toFloat()))
                            teamB.add(BarEntry(4f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get4s().toFloat()))
                            teamB.add(BarEntry(5f, (runComparisionModel!!.graphData[0] as GraphDataRunComparision).get6s().toFloat()))
                        }
                    }
                    else -> {
                        // Any other position uses entries 2 and 3, each only if present. Entry 2
                        // goes to team A when its team is team A, else to team B; entry 3 goes to
                        // team B when its team is team B, else to team A. With only three entries
                        // one list stays empty and a single bar set is drawn.
                        if (runComparisionModel!!.graphData.size > 2) {
                            if (runComparisionModel!!.matchInfo.teamAId == (runComparisionModel!!.graphData[2] as GraphDataRunComparision).teamId) {
                                teamA.add(BarEntry(0f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get0s().toFloat()))
                                teamA.add(BarEntry(1f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get1s().toFloat()))
                                teamA.add(BarEntry(2f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get2s().toFloat()))
                                teamA.add(BarEntry(3f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get3s().toFloat()))
                                teamA.add(BarEntry(4f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get4s().toFloat()))
                                teamA.add(BarEntry(5f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get6s().toFloat()))
                            } else {
                                teamB.add(BarEntry(0f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get0s().toFloat()))
                                teamB.add(BarEntry(1f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get1s().toFloat()))
                                teamB.add(BarEntry(2f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get2s().toFloat()))
                                teamB.add(BarEntry(3f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get3s().toFloat()))
                                teamB.add(BarEntry(4f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get4s().toFloat()))
                                teamB.add(BarEntry(5f, (runComparisionModel!!.graphData[2] as GraphDataRunComparision).get6s().toFloat()))
                            }
                        }

                        if (runComparisionModel!!.graphData.size > 3) {
                            // Entry 3 is tested against team B, while entry 2 above is tested
                            // against team A.
                            if (runComparisionModel!!.matchInfo.teamBId == (runComparisionModel!!.graphData[3] as GraphDataRunComparision).teamId) {
                                teamB.add(BarEntry(0f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get0s().toFloat()))
                                teamB.add(BarEntry(1f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get1s().toFloat()))
                                teamB.add(BarEntry(2f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get2s().toFloat()))
                                teamB.add(BarEntry(3f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get3s().toFloat()))
                                teamB.add(BarEntry(4f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get4s().toFloat()))
                                teamB.add(BarEntry(5f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get6s().toFloat()))
                            } else {
                                teamA.add(BarEntry(0f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get0s().toFloat()))
                                teamA.add(BarEntry(1f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get1s().toFloat()))
                                teamA.add(BarEntry(2f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get2s().toFloat()))
                                teamA.add(BarEntry(3f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get3s().toFloat()))
                                teamA.add(BarEntry(4f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get4s().toFloat()))
                                teamA.add(BarEntry(5f, (runComparisionModel!!.graphData[3] as GraphDataRunComparision).get6s().toFloat()))
                            }
                        }
                    }
                }

                // The formatter turns each x index into its label, for example 4 into 4s.
                val xAxis = chartRunComparision.xAxis
                xAxis.valueFormatter = CustomStringValueFormatter(labels)
                val data = BarData()

                // Only non-empty lists become data sets. Legend text and swatch use color[0] for
                // team A and color[1] for team B; the fallback applies only when the colour list
                // is null, and a list that is too short throws into the catch below.
                if (teamA.isNotEmpty()) {
                    tvRunComparisonA.text = runComparisionModel!!.matchInfo.teamAName
                    ivRunComparisonA.setBackgroundColor(Color.parseColor(runComparisionModel!!.graphConfig.color?.get(0)
                            ?: "#AD2112"))
                    val teamABar = BarDataSet(teamA, runComparisionModel!!.matchInfo.teamAName)
                    teamABar.setDrawValues(false)
                    teamABar.color = Color.parseColor(runComparisionModel!!.graphConfig.color?.get(0) ?: "#AD2112")
                    teamABar.setDrawIcons(true)
                    data.addDataSet(teamABar)
                }
                if (teamB.isNotEmpty()) {
                    tvRunComparisonB.text = runComparisionModel!!.matchInfo.teamBName
                    ivRunComparisonB.setBackgroundColor(Color.parseColor(runComparisionModel!!.graphConfig.color?.get(1)
                            ?: "#AD2112"))
                    val teamBBar = BarDataSet(teamB, runComparisionModel!!.matchInfo.teamBName)
                    teamBBar.setDrawValues(false)
                    teamBBar.color = Color.parseColor(runComparisionModel!!.graphConfig.color?.get(1) ?: "#AD2112")
                    teamBBar.setDrawIcons(true)
                    data.addDataSet(teamBBar)
                }

                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(tfRegular)
                data.setValueTextColor(Color.WHITE)
                data.setDrawValues(true)
                data.setValueTextSize(12f)

                chartRunComparision.data = data
                // Bar width 0.4, group space 0.14 and bar space 0.03 make a two-bar group 2 × (0.4
                // + 0.03) + 0.14 = 1.0 wide, so each category fills exactly one x unit. With six
                // entries the axis runs from -0.2 to 6 - 0.2 = 5.8, and groupBars starts at -0.2,
                // the axis minimum.
                chartRunComparision.barData.barWidth = 0.4f
                chartRunComparision.xAxis.axisMinimum = -chartRunComparision.barData.barWidth / 2f
                chartRunComparision.xAxis.axisMaximum = (if (teamA.size > teamB.size) teamA.size else teamB.size) - chartRunComparision.barData.barWidth / 2f
                chartRunComparision.groupBars(-chartRunComparision.barData.barWidth / 2f, 0.14f, 0.03f)

                chartRunComparision.invalidate()

                // The build-up animation runs only for pro users; the cast again needs the
                // PastMatchInsightActivityKT host.
                if ((activity as PastMatchInsightActivityKT).isUserPro) {
                    chartRunComparision.animateXY(1500, 1500)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                chartRunComparision.clear()
            }
        }
    }


    fun setMaidenOverInInningData() {
        // Show the maiden over by innings card only when there is graph data
        if (binding != null) {
            // maidenOverInInningModel and its graphData must be loaded; the !! throws otherwise.
            if (maidenOverInInningModel?.graphData?.size!! > 0) {
                binding?.cardMaidenOver?.visibility = View.VISIBLE
                binding?.layMaidenOver?.visibility = View.VISIBLE
                binding?.tvMaidenOverTitle?.text = maidenOverInInningModel?.graphConfig?.name

                //set team name
                binding?.tvTeamAMaidenOverTitle?.text = getString(R.string.title_team_name_by, maidenOverInInningModel?.matchInfo?.teamAName)
                binding?.tvTeamBMaidenOverTitle?.text = getString(R.string.title_team_name_by, maidenOverInInningModel?.matchInfo?.teamBName)

                //split graph data per team
                var dataTeamA = ArrayList<GraphDataMaidenOverInInning?>()
                var dataTeamB = ArrayList<GraphDataMaidenOverInInning?>()
                // Position 0 sorts by inning alone: inning 1 entries go to the team A list and
                // inning 2 entries to team B, whatever their team ids. Other positions use innings
                // 3 and 4 and sort by team: an inning 3 entry for team B goes to the team B list,
                // and an inning 4 entry for team A goes to team A.
                if (selectedPosMaidenOver == 0) {  //for first and second inning
                    for (i in 0 until maidenOverInInningModel?.graphData?.size!!) {
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 1) {  // for first inning
                            dataTeamA.add(maidenOverInInningModel?.graphData?.get(i))
                        }
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 2) { // for second inning
                            dataTeamB.add(maidenOverInInningModel?.graphData?.get(i))
                        }
                    }
                } else {  // for third and fourth inning
                    for (i in 0 until maidenOverInInningModel?.graphData?.size!!) {
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 3) { // for third inning
                            if (maidenOverInInningModel?.graphData?.get(i)?.teamId == maidenOverInInningModel?.matchInfo?.teamAId) {
                                dataTeamA.add(maidenOverInInningModel?.graphData?.get(i))
                            } else {
                                dataTeamB.add(maidenOverInInningModel?.graphData?.get(i))
                            }
                        }
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 4) { // for fourth inning
                            if (maidenOverInInningModel?.graphData?.get(i)?.teamId == maidenOverInInningModel?.matchInfo?.teamBId) {
                                dataTeamB.add(maidenOverInInningModel?.graphData?.get(i))
                            } else {
                                dataTeamA.add(maidenOverInInningModel?.graphData?.get(i))
                            }
                        }
                    }

                }

                //Team A
                if (dataTeamA.size > 0) {

                    binding?.recycleTeamAMaidenOver?.visibility = View.VISIBLE
                    binding?.layTeamAMaidenOverheader?.visibility = View.VISIBLE
                    binding?.tvNoDataTeamAMaidenOver?.visibility = View.GONE

                    // More than four rows get a fixed 150 dp height so the list scrolls inside the
                    // card; at density 3.0 that is 450 px. Four or fewer wrap their content. These
                    // are LinearLayout parameters, so the list's parent must be a LinearLayout.
                    if (dataTeamA.size > 4) {
                        val densityMultiplier = dipToPixels(150f).toInt()
                        binding?.recycleTeamAMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, densityMultiplier)
                    } else {
                        binding?.recycleTeamAMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }

                    // filterNotNull drops null entries before the adapter sees them.
                    maidenOverAdaperTeamA = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, dataTeamA.filterNotNull())
                    binding?.recycleTeamAMaidenOver?.adapter = maidenOverAdaperTeamA
                } else {
                    // An empty team list hides its list and header and shows the no-data text, so
                    // one team can show rows while the other shows none.
                    binding?.recycleTeamAMaidenOver?.visibility = View.GONE
                    binding?.layTeamAMaidenOverheader?.visibility = View.GONE
                    binding?.tvNoDataTeamAMaidenOver?.visibility = View.VISIBLE
                }

                //Team B
                if (dataTeamB.size > 0) {

                    binding?.recycleTeamBMaidenOver?.visibility = View.VISIBLE
                    binding?.layTeamBMaidenOverheader?.visibility = View.VISIBLE
                    binding?.tvNoDataTeamBMaidenOver?.visibility = View.GONE

                    if (dataTeamB.size > 4) {
                        val densityMultiplier = dipToPixels(150f).toInt()
                        binding?.recycleTeamBMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, densityMultiplier)
                    } else {
                        binding?.recycleTeamBMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }

                    maidenOverAdaperTeamB = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, dataTeamB.filterNotNull())
                    binding?.recycleTeamBMaidenOver?.adapter = maidenOverAdaperTeamB
                } else {
                    binding?.recycleTeamBMaidenOver?.visibility = View.GONE
                    binding?.layTeamBMaidenOverheader?.visibility = View.GONE
                    binding?.tvNoDataTeamBMaidenOver?.visibility = View.VISIBLE
                }

            } else {
                // With no entries at all the whole card is hidden.
                binding?.cardMaidenOver?.visibility = View.GONE
            }
        }
    }



    /*
     * Fills the best partnership card and its team A and team B sub-cards from the
     * partnership graph data. Position 0 shows the first two entries, any other
     * selection shows the third and fourth entries.
     */
    @SuppressLint("SetTextI18n")
    fun setBestPartnershipData() {
        if (binding != null) {
            // bestPartnershipModel must be loaded, since !! throws otherwise. An empty graphData
            // leaves the card as it was.
            if (bestPartnershipModel!!.graphData.size > 0) {
                binding!!.cardBestPartnership.visibility = View.VISIBLE
                binding!!.layBestPartnership.visibility = View.VISIBLE
                binding!!.tvBestPartnershipTitle.text = bestPartnershipModel!!.graphConfig.name

                // Position 0 fills sub-card A from entry 0 and sub-card B from entry 1 under fixed
                // team A and team B titles; entries are taken in order, not matched by team id.
                when (selectedPosBestPartnership) {
                    0 -> {
                        binding!!.tvTeamABestPartnershipTitle.text = getString(
                            R.string.title_team_name_for, bestPartnershipModel!!.matchInfo.teamAName
                        )
                        binding!!.tvTeamBBestPartnershipTitle.text = getString(
                            R.string.title_team_name_for, bestPartnershipModel!!.matchInfo.teamBName
                        )

                        if (bestPartnershipModel!!.graphData.size > 0) {
                            binding!!.cardTeamABestPartnership.visibility = View.VISIBLE
                            binding!!.cardTeamBBestPartnership.visibility = View.VISIBLE
                            // A pro badge shows only when the flag equals 1; any other value hides
                            // it.
                            binding!!.ivProTeamAPlayerA.visibility =
                                if (bestPartnershipModel!!.graphData[0].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamAPlayerB.visibility =
                                if (bestPartnershipModel!!.graphData[0].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamAPlayerAName.text =
                                bestPartnershipModel!!.graphData[0].playerAName
                            binding!!.tvTeamAPlayerBName.text =
                                bestPartnershipModel!!.graphData[0].playerBName
                            // Team A's pair uses colours 0 and 1 and team B's pair colours 2 and
                            // 3, each falling back only when the colour list is null.
                            binding!!.tvTeamAPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )

                            // An empty photo path shows the placeholder; otherwise
                            // Utils.setImageFromUrl loads it with the user_profile/ folder
                            // argument.
                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[0].playerAProfilePhoto)) {
                                binding!!.ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[0].playerAProfilePhoto,
                                    binding!!.ivTeamAPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[0].playerBProfilePhoto)) {
                                binding!!.ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[0].playerBProfilePhoto,
                                    binding!!.ivTeamAPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            // Texts are built from the entry, for example forWicket 3 gives 3
                            // Wicket, balls 45 gives OFF 45, and 30 runs off 25 balls gives
                            // 30(25).
                            binding!!.tvTeamAPartnershipForWicket.text =
                                "${bestPartnershipModel!!.graphData[0].forWicket} Wicket"
                            binding!!.tvTeamAPartnershipRuns.text =
                                "${bestPartnershipModel!!.graphData[0].runs}"
                            binding!!.tvTeamAPartnershipBalls.text =
                                "OFF ${bestPartnershipModel!!.graphData[0].balls}"
                            binding!!.tvTeamAPartnershipPlayerAScore.text =
                                "${bestPartnershipModel!!.graphData[0].playerARuns}(${bestPartnershipModel!!.graphData[0].playerABalls})"
                            binding!!.tvTeamAPartnershipPlayerBScore.text =
                                "${bestPartnershipModel!!.graphData[0].playerBRuns}(${bestPartnershipModel!!.graphData[0].playerBBalls})"
                            binding!!.tvTeamAPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipStartOver.text =
                                bestPartnershipModel!!.graphData[0].fromOver
                            binding!!.tvTeamAPartnershipEndOver.text =
                                bestPartnershipModel!!.graphData[0].toOver
                            binding!!.tvTeamAPartnershipStartRun.text =
                                bestPartnershipModel!!.graphData[0].fromRun
                            binding!!.tvTeamAPartnershipEndRun.text =
                                bestPartnershipModel!!.graphData[0].toRun
                        }
                        // The second entry fills sub-card B only when it exists.
                        if (bestPartnershipModel!!.graphData.size > 1) {
                            binding!!.ivProTeamBPlayerA.visibility =
                                if (bestPartnershipModel!!.graphData[1].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamBPlayerB.visibility =
                                if (bestPartnershipModel!!.graphData[1].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamBPlayerAName.text =
                                bestPartnershipModel!!.graphData[1].playerAName
                            binding!!.tvTeamBPlayerBName.text =
                                bestPartnershipModel!!.graphData[1].playerBName
                            binding!!.tvTeamBPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[1].playerAProfilePhoto)) {
                                binding!!.ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[1].playerAProfilePhoto,
                                    binding!!.ivTeamBPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[1].playerBProfilePhoto)) {
                                binding!!.ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[1].playerBProfilePhoto,
                                    binding!!.ivTeamBPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            binding!!.tvTeamBPartnershipForWicket.text =
                                "${bestPartnershipModel!!.graphData[1].forWicket} Wicket"
                            binding!!.tvTeamBPartnershipRuns.text =
                                "${bestPartnershipModel!!.graphData[1].runs}"
                            binding!!.tvTeamBPartnershipBalls.text =
                                "OFF ${bestPartnershipModel!!.graphData[1].balls}"
                            binding!!.tvTeamBPartnershipPlayerAScore.text =
                                "${bestPartnershipModel!!.graphData[1].playerARuns}(${bestPartnershipModel!!.graphData[1].playerABalls})"
                            binding!!.tvTeamBPartnershipPlayerBScore.text =
                                "${bestPartnershipModel!!.graphData[1].playerBRuns}(${bestPartnershipModel!!.graphData[1].playerBBalls})"
                            binding!!.tvTeamBPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipStartOver.text =
                                bestPartnershipModel!!.graphData[1].fromOver
                            binding!!.tvTeamBPartnershipEndOver.text =
                                bestPartnershipModel!!.graphData[1].toOver
                            binding!!.tvTeamBPartnershipStartRun.text =
                                bestPartnershipModel!!.graphData[1].fromRun
                            binding!!.tvTeamBPartnershipEndRun.text =
                                bestPartnershipModel!!.graphData[1].toRun
                        }
                    }
                    else -> {
                        // Other positions use entries 2 and 3. Entry 2 fills sub-card A, titled
                        // with team A's name when its team id is team A's and with team B's
                        // otherwise; a missing entry hides sub-card A.
                        if (bestPartnershipModel!!.graphData.size > 2) {
                            if (bestPartnershipModel!!.graphData[2].teamId == bestPartnershipModel!!.matchInfo.teamAId) {
                                binding!!.tvTeamABestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel!!.matchInfo.teamAName
                                )
                            } else {
                                binding!!.tvTeamABestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel!!.matchInfo.teamBName
                                )
                            }
                            binding!!.cardTeamABestPartnership.visibility = View.VISIBLE

                            binding!!.ivProTeamAPlayerA.visibility =
                                if (bestPartnershipModel!!.graphData[2].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamAPlayerB.visibility =
                                if (bestPartnershipModel!!.graphData[2].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamAPlayerAName.text =
                                bestPartnershipModel!!.graphData[2].playerAName
                            binding!!.tvTeamAPlayerBName.text =
                                bestPartnershipModel!!.graphData[2].playerBName
                            binding!!.tvTeamAPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[2].playerAProfilePhoto)) {
                                binding!!.ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[2].playerAProfilePhoto,
                                    binding!!.ivTeamAPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[2].playerBProfilePhoto)) {
                                binding!!.ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[2].playerBProfilePhoto,
                                    binding!!.ivTeamAPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            binding!!.tvTeamAPartnershipForWicket.text =
                                "${bestPartnershipModel!!.graphData[2].forWicket} Wicket"
                            binding!!.tvTeamAPartnershipRuns.text =
                                "${bestPartnershipModel!!.graphData[2].runs}"
                            binding!!.tvTeamAPartnershipBalls.text =
                                "OFF ${bestPartnershipModel!!.graphData[2].balls}"
                            binding!!.tvTeamAPartnershipPlayerAScore.text =
                                "${bestPartnershipModel!!.graphData[2].playerARuns}(${bestPartnershipModel!!.graphData[2].playerABalls})"
                            binding!!.tvTeamAPartnershipPlayerBScore.text =
                                "${bestPartnershipModel!!.graphData[2].playerBRuns}(${bestPartnershipModel!!.graphData[2].playerBBalls})"
                            binding!!.tvTeamAPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipStartOver.text =
                                bestPartnershipModel!!.graphData[2].fromOver
                            binding!!.tvTeamAPartnershipEndOver.text =
                                bestPartnershipModel!!.graphData[2].toOver
                            binding!!.tvTeamAPartnershipStartRun.text =
                                bestPartnershipModel!!.graphData[2].fromRun
                            binding!!.tvTeamAPartnershipEndRun.text =
                                bestPartnershipModel!!.graphData[2].toRun
                        } else {
                            binding!!.cardTeamABestPartnership.visibility = View.GONE

                        }

                        // Entry 3 fills sub-card B the same way, titled by whether its team id is
                        // team B's; without it sub-card B is hidden.
                        if (bestPartnershipModel!!.graphData.size > 3) {
                            if (bestPartnershipModel!!.graphData[3].teamId == bestPartnershipModel!!.matchInfo.teamBId) {
                                binding!!.tvTeamBBestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel!!.matchInfo.teamBName
                                )
                            } else {
                                binding!!.tvTeamBBestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel!!.matchInfo.teamAName
                                )
                            }
                            binding!!.cardTeamBBestPartnership.visibility = View.VISIBLE
                            binding!!.ivProTeamBPlayerA.visibility =
                                if (bestPartnershipModel!!.graphData[3].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamBPlayerB.visibility =
                                if (bestPartnershipModel!!.graphData[3].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamBPlayerAName.text =
                                bestPartnershipModel!!.graphData[3].playerAName
                            binding!!.tvTeamBPlayerBName.text =
                                bestPartnershipModel!!.graphData[3].playerBName
                            binding!!.tvTeamBPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[3].playerAProfilePhoto)) {
                                binding!!.ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[3].playerAProfilePhoto,
                                    binding!!.ivTeamBPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel!!.graphData[3].playerBProfilePhoto)) {
                                binding!!.ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel!!.graphData[3].playerBProfilePhoto,
                                    binding!!.ivTeamBPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            binding!!.tvTeamBPartnershipForWicket.text =
                                "${bestPartnershipModel!!.graphData[3].forWicket} Wicket"
                            binding!!.tvTeamBPartnershipRuns.text =
                                "${bestPartnershipModel!!.graphData[3].runs}"
                            binding!!.tvTeamBPartnershipBalls.text =
                                "OFF ${bestPartnershipModel!!.graphData[3].balls}"
                            binding!!.tvTeamBPartnershipPlayerAScore.text =
                                "${bestPartnershipModel!!.graphData[3].playerARuns}(${bestPartnershipModel!!.graphData[3].playerABalls})"
                            binding!!.tvTeamBPartnershipPlayerBScore.text =
                                "${bestPartnershipModel!!.graphData[3].playerBRuns}(${bestPartnershipModel!!.graphData[3].playerBBalls})"
                            binding!!.tvTeamBPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel!!.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipStartOver.text =
                                bestPartnershipModel!!.graphData[3].fromOver
                            binding!!.tvTeamBPartnershipEndOver.text =
                                bestPartnershipModel!!.graphData[3].toOver
                            binding!!.tvTeamBPartnershipStartRun.text =
                                bestPartnershipModel!!.graphData[3].fromRun
                            binding!!.tvTeamBPartnershipEndRun.text =
                                bestPartnershipModel!!.graphData[3].toRun
                        } else {
                            binding!!.cardTeamBBestPartnership.visibility = View.GONE

                        }
                    }
                }
            }
        }
    }

// Fetches and binds the match score, run comparison and game changing overs cards.



    override fun onStop() {
        // Cancels pending requests through ApiCallManager by the tags they were enqueued under; a
        // tag only matches when it is spelled exactly as in the enqueue call.
        super.onStop()
        ApiCallManager.cancelCall("get_batting_runcomparision_insights")
        ApiCallManager.cancelCall("get_highest_run_over_insights")
        ApiCallManager.cancelCall("get_batting_overcomparision_insights")
        ApiCallManager.cancelCall("get_best_five_over_insights")
        ApiCallManager.cancelCall("get_maiden_over_in_inning_insights")
        ApiCallManager.cancelCall("getMatchTopBatters")
        ApiCallManager.cancelCall("get_match_score_insights")
        ApiCallManager.cancelCall("get_best_partnership_in_inning_insights")
        ApiCallManager.cancelCall("get_boundary_comparison_insights")
        ApiCallManager.cancelCall("getPhasesOfMatchesData")
    }

    /**
     * Cards whose request was started but whose data never arrived are requested again.
     */
    override fun onStart() {
        super.onStart()
        binding?.run {
            // Tag 0 means the scroll observer already requested the card, and a null model means
            // no data came back, for example after a failure or after onStop cancelled the call.
            // On the first start after view creation every tag is still 1, so nothing is requested
            // here.
            if (layRunComparision.tag == 0 && runComparisionModel == null) getBattingRunComparision()
            if (layMaidenOver.tag == 0 && maidenOverInInningModel == null) getMaidenOversInInningData()
            if (layBestPartnership.tag == 0 && bestPartnershipModel == null) getBestPartnershipData()
            if (layPhasesOfPlay.tag == 0 && phasesOfPlayModel == null) getPhasesOfMatchesData()
        }
    }

    /**
     * Shows a progress dialog, requests the score, then hands off to getMatchTopBatters on both
     * success and failure, so when the score succeeds the top batters card loads with
     * matchScoreModel already set; its filter icon reads matchInning.
     */
    fun getMatchScore() {
        val pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_match_score_insights", NorviRex.apiClient.getMatchScoreInsight(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // A detached fragment ignores the response, because requireActivity and
                        // the host casts below need an attached fragment.
                        if (!isAdded) {
                            return
                        }
                        Utils.hideProgress(pd)
                        if (err != null) {
                            Logger.d("err $err")
                            // A failed score hides the score card but still loads the top batters.
                            binding?.cardMatchScore?.visibility = View.GONE
                            getMatchTopBatters()
                            return
                        }

                        gson = Gson()
                        // Expects data to be a Gson JsonObject; other requests here read
                        // response.jsonObject instead.
                        val jsonObject = response?.data as JsonObject
                        Logger.d("get_match_score_insights $jsonObject")

                        matchScoreModel = gson.fromJson(jsonObject.toString(), MatchScoreModel::class.java)

                        // isAdded is checked again before casting the activity, which then gets
                        // the title team A vs team B and a copy of the score model.
                        if (isAdded) {
                            (activity as PastMatchInsightActivityKT).titleText = "${matchScoreModel?.teamA?.name} vs ${matchScoreModel?.teamB?.name}"
                            setMatchScoreData()
                            (activity as PastMatchInsightActivityKT).setMatchScoreData(matchScoreModel)
                            getMatchTopBatters()
                        }
                    }
                })
    }

    /**
     * Parses the run comparison response, titles the card, draws the chart, and shows filter,
     * statements and video only where the data supports them: no filter icon when matchInfo.inning
     * is 1, no statement list when statements are empty, no video icon for a blank helpVideo.
     */
    fun getBattingRunComparision() {
        ApiCallManager.enqueue("get_batting_runcomparision_insights", NorviRex.apiClient.getMatchBattingRunComparisonInsight(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        if (err != null) {
                            // A failure hides the card; the tag stays 0 and the model null, so
                            // onStart requests it again.
                            Logger.d("err $err")
                            binding?.cardRunComparision?.visibility = View.GONE
                            return
                        }

                        gson = Gson()
                        val jsonObject = response?.data as JsonObject
                        Logger.d("get_batting_runcomparision_insights $jsonObject")

                        runComparisionModel = gson.fromJson(jsonObject.toString(), RunComparisionModel::class.java)
                        binding?.let {
                            it.tvRunComparisionTitle.text = runComparisionModel!!.graphConfig.name
                            it.tvRunComparisionXaxis.text = runComparisionModel!!.graphConfig.xAxisText
                            it.tvRunComparisionYaxis.text = runComparisionModel!!.graphConfig.yAxisText
                            setRunComparisonChartData()
                            it.ivFilterRunComparision.visibility = if (runComparisionModel!!.matchInfo.inning == 1) View.GONE else View.VISIBLE

                            if (runComparisionModel!!.statement.size > 0) {
                                it.recycleStatementRunComparision.visibility = View.VISIBLE
                                it.recycleStatementRunComparision.isNestedScrollingEnabled = false
                                it.recycleStatementRunComparision.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                it.recycleStatementRunComparision.adapter = StatmentAdaperKt(requireActivity(), R.layout.raw_insights_statements, runComparisionModel!!.statement)
                            }
                            // check video url is empty
                            if (runComparisionModel!!.graphConfig?.helpVideo.isNullOrBlank()) {
                                it.ivVideoRunComparision.visibility = View.GONE
                            } else {
                                it.ivVideoRunComparision.visibility = View.VISIBLE
                            }

                            // The lock overlay is set 600 ms later, after the chart update above,
                            // and isAdded is re-checked since the fragment may detach in between;
                            // the overlay background is made from lnrRunComparisionData.
                            it.lnrRunComparisionData.postDelayed({
                                if (isAdded)
                                setLockView(it.viewRunComparisionLock, it.lnrRunComparisionData, runComparisionModel!!.graphConfig)
                            }, 600)
                        }
                    }
                })
    }


    /**
     * Sends the batting side and the one-based filter position, 0 when none is stored. A response
     * that parses to null hides the card, just as a failure does.
     */
    fun getMatchGameChangingOversData() {
        ApiCallManager.enqueue("getMatchGameChangingOversData", NorviRex.apiClient.getMatchGameChangingOversData(Utils.udid(activity), NorviRex.getApp().accessToken, matchId, "batting", (selectedPosGameChangingOver ?: -1) + 1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        if (err != null) {
                            Logger.d("getMatchGameChangingOversData err $err")
                            binding?.cardGameChangingOvers?.visibility = View.GONE
                            return
                        }

                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getMatchGameChangingOversData $jsonObject")

                        gameChangingOversModel = gson.fromJson(jsonObject.toString(), GameChangingOversModel::class.java)
                        if (gameChangingOversModel == null) {
                            binding?.cardGameChangingOvers?.visibility = View.GONE
                            return
                        }
                        binding?.let {
                            it.layGameChangingOvers.visibility = View.VISIBLE
                            // The inning check reads matchScoreModel; if the score has not
                            // arrived, matchInning is null and the filter icon shows.
                            it.ivFilterGameChangingOvers.visibility = if (matchScoreModel?.matchInning == 1) View.GONE else View.VISIBLE
                            it.tvGameChangingOversTitle.text = gameChangingOversModel?.graphConfig?.name
                            setGameChangingOversData()

                            // check video url is empty
                            if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                                it.ivVideoGameChangingOvers.visibility = View.GONE
                            } else {
                                it.ivVideoGameChangingOvers.visibility = View.VISIBLE
                            }

                            setLockView(it.viewGameChangingOversLock, it.lnrGameChangingOversData, gameChangingOversModel?.graphConfig)
                        }
                    }
                })
    }

    /**
     * With no model it only starts the request, and the response calls back here once the model is
     * set, so a null model does not loop. Otherwise it labels the radios with the team names and
     * shows the checked team's overs.
     */
    fun setGameChangingOversData() {
        if (gameChangingOversModel == null) {
            getMatchGameChangingOversData()
        } else {
            binding?.radioGameChangingOversTeamA?.text = gameChangingOversModel?.graphData?.teamAData?.teamName
            binding?.radioGameChangingOversTeamB?.text = gameChangingOversModel?.graphData?.teamBData?.teamName

            val oversList: List<GraphDataOver>? = if (binding?.radioGameChangingOversTeamA?.isChecked == true) {
                gameChangingOversModel?.graphData?.teamAData?.oversData
            } else {
                gameChangingOversModel?.graphData?.teamBData?.oversData
            }
            gameChangingOversAdapterKt = GameChangingOversAdapterKt(R.layout.raw_game_changing_overs_item, oversList?.toMutableList())
            binding?.recycleViewGameChangingOvers?.adapter = gameChangingOversAdapterKt
            // The previous touch listener is removed before the new one is added, so each tap is
            // handled once.
            gameChangingOversItemTouchListener?.let { old -> binding?.recycleViewGameChangingOvers?.removeOnItemTouchListener(old) }
            val overItemTouchListener = GameChangingOversItemTouchListener()
            gameChangingOversItemTouchListener = overItemTouchListener
            binding?.recycleViewGameChangingOvers?.addOnItemTouchListener(overItemTouchListener)
        }
    }


// Shows the batting face-off insight: a batter list per team, then the selected batter's record
// against bowlers.

    private var pastMatchPlayerFaceOffAdapter: PastMatchPlayerFaceOffAdapterKt? = null
    /**
     * Kept so setFaceOffPlayerData can remove the last listener before adding a new one.
     */
    private var faceOffItemTouchListener: OnItemClickListener? = null


    /**
     * Loads both teams' batter lists for the face-off card. A failure is only logged and leaves
     * the card as it was. The lock overlay is set one second after the data is bound.
     */
    fun getBattingFaceOffPlayers() {
        ApiCallManager.enqueue(
            "getBattingFaceOffPlayers",
            NorviRex.apiClient.getBattingFaceOffPlayers(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                matchId,
                // selected position is sent one-based, 0 when nothing is selected
                (selectedPosFaceOff ?: -1) + 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getBattingFaceOffPlayers err $err")
                        return
                    }
                    gson = Gson()
                    val data = response?.jsonObject
                    Logger.d("getBattingFaceOffPlayers $data")
                    faceOffPlayersData =
                        gson.fromJson(data.toString(), TopThreeBatsman::class.java)
                    binding?.let {
                        // The filter icon hides for a one-inning match, judged from
                        // matchScoreModel.
                        it.ivFilterFaceOff.visibility =
                            if (matchScoreModel?.matchInning == 1) View.GONE else View.VISIBLE
                        it.radioFaceOffTeamA.text = faceOffPlayersData?.matchInfo?.teamAName
                        it.radioFaceOffTeamB.text = faceOffPlayersData?.matchInfo?.teamBName
                        it.layFaceOff.visibility = View.VISIBLE
                        it.tvFaceOffTitle.text = faceOffPlayersData?.graphConfig?.name
                        setFaceOffPlayerData()
                        it.ivVideoFaceOff.visibility =
                            if (faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        Handler().postDelayed({
                            setLockView(
                                it.viewFaceOffLock,
                                it.lnrFaceOffData,
                                faceOffPlayersData?.graphConfig
                            )
                        }, 1000)
                    }
                }
            }
        )
    }


    /**
     * Shows the checked team's batters, replacing adapter and touch listener together, then loads
     * the first batter's record against bowlers so the lower list follows the team switch. Without
     * data it requests the data and returns; the response calls back here.
     */
    fun setFaceOffPlayerData() {
        binding?.let {
            if (faceOffPlayersData == null) {
                getBattingFaceOffPlayers()
                return
            }
            val list = if (it.radioFaceOffTeamA.isChecked)
                faceOffPlayersData?.graphDataBestBatsman?.teamA
            else
                faceOffPlayersData?.graphDataBestBatsman?.teamB

            pastMatchPlayerFaceOffAdapter =
                PastMatchPlayerFaceOffAdapterKt(R.layout.raw_past_match_player_face_off, list)
            it.recyclerViewFaceOffPlayers.adapter = pastMatchPlayerFaceOffAdapter
            faceOffItemTouchListener?.let { old -> it.recyclerViewFaceOffPlayers.removeOnItemTouchListener(old) }
            val faceOffListener = object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Tapping a batter highlights the row and loads that batter's record against
                    // bowlers.
                    pastMatchPlayerFaceOffAdapter?.selectedIndex = position
                    pastMatchPlayerFaceOffAdapter?.notifyDataSetChanged()
                    getPlayerAgainstBowler(
                        pastMatchPlayerFaceOffAdapter?.data?.get(position)?.playerId
                    )
                }

            }
            faceOffItemTouchListener = faceOffListener
            it.recyclerViewFaceOffPlayers.addOnItemTouchListener(faceOffListener)

            // An empty list sends player id -1 through getPlayerAgainstBowler.
            getPlayerAgainstBowler(list?.firstOrNull()?.playerId)
        }
    }

    /**
     * Loads one batter's record against bowlers, sending -1 when no id is given. Each response
     * replaces the bowler list, so whichever arrives last is shown. A failure is only logged.
     */
    fun getPlayerAgainstBowler(batterPlayerId: Int?) {
        ApiCallManager.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiClient.getPlayerAgainstBowler(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                matchId,
                batterPlayerId ?: -1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("getPlayerAgainstBowler err $err")
                        return
                    }
                    gson = Gson()
                    val data = response?.jsonObject
                    Logger.d("getPlayerAgainstBowler $data")
                    // TypeToken keeps the generic element type so Gson builds PastMatchFaceOffData
                    // items. A missing graph_data array becomes the text null, which Gson parses
                    // to a null list.
                    val type = object : TypeToken<ArrayList<PastMatchFaceOffData>>() {}.type
                    val list = gson.fromJson<ArrayList<PastMatchFaceOffData>>(
                        data?.optJSONArray("graph_data")
                            .toString(),
                        type
                    )
                    val pastMatchFaceOffAdapterKt = PastMatchFaceOffAdapterKt(
                        R.layout.raw_past_match_face_off_item, list,
                        true
                    )
                    binding?.rvPerformanceAgainstBowler?.adapter = pastMatchFaceOffAdapterKt
                }
            }
        )
    }

// Each card is loaded by its own request and hidden when that request fails.

    fun getPhasesOfMatchesData() {
        // Requests the batting phases of play with the one-based filter position. The failure path
        // and the success path both schedule checkRedirectToSpecificCard 300 ms later, so the
        // redirect runs after this response either way.
        ApiCallManager.enqueue("getPhasesOfMatchesData",
            NorviRex.apiClient.getPhasesOfMatchesData(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId, "batting",
                (selectedPosPhaseOfPlay ?: -1) + 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        // A failed phases request hides the whole card.
                        binding?.cardPhasesOfPlay?.visibility = GONE
                        Handler().postDelayed({
                            checkRedirectToSpecificCard()
                        }, 300)
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject
                        Logger.d("getPhasesOfMatchesData $jsonObject")
                        phasesOfPlayModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                PhasesOfPlayModel::class.java
                            )
                        binding?.run {
                            tvPhasesOfPlayTitle.text = phasesOfPlayModel?.graphConfig?.name
                            layPhasesOfPlay.visibility = VISIBLE
                            if (matchScoreModel?.matchInning == 1) {
                                ivFilterPhasesOfPlay.visibility = GONE
                            } else {
                                ivFilterPhasesOfPlay.visibility = VISIBLE

                            }
                            tvHeadToHeadTeamAName.text =
                                phasesOfPlayModel?.matchInfo?.teamAName
                            tvHeadToHeadTeamBName.text =
                                phasesOfPlayModel?.matchInfo?.teamBName
                            // Team logos fall back to the player placeholder when their path is
                            // empty.
                            if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamALogo)) {
                                imgHeadToHeadTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    phasesOfPlayModel?.matchInfo?.teamALogo,
                                    imgHeadToHeadTeamALogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/"
                                )
                            }
                            if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamBLogo)) {
                                imgHeadToHeadTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    phasesOfPlayModel?.matchInfo?.teamBLogo,
                                    imgHeadToHeadTeamBLogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/"
                                )
                            }

                            // The video icon shows only for a non-blank help video id.
                            if (!phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) {
                                ivVideoPhasesOfPlay.visibility = VISIBLE
                            } else {
                                ivVideoPhasesOfPlay.visibility = GONE
                            }
                            // graphData and its head-to-head list must be present, as both are
                            // unwrapped with !!. A non-empty list builds the phase tabs from a
                            // copy, shows the first phase's team stats until a tab click replaces
                            // them, and fills the won and lost grid; an empty list hides the card.
                            if (phasesOfPlayModel?.graphData!!.pastMatchHeadToHead!!.size > 0) {
                                /**
                                 * Phases of Play using adapter
                                 */
                                headToHeadPhasesAdapterKt =
                                    HeadToHeadPhasesAdapterKt(
                                        R.layout.raw_phases_of_play,
                                        ArrayList(phasesOfPlayModel?.graphData?.pastMatchHeadToHead!!)
                                    )
                                recyclerViewPhases.adapter = headToHeadPhasesAdapterKt
                                recycleStatementPhasesOfPlay.visibility = VISIBLE
                                recycleStatementPhasesOfPlay.isNestedScrollingEnabled = false
                                val teamHeadToHeadAdapter =
                                    TeamHeadToHeadAdapterKt(
                                        phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(0)?.teamHeadToHeadStats
                                    )

                                tvPhasesOfPlayWonTitle.text =
                                    phasesOfPlayModel?.graphData!!.phasesOfPlayData?.title
                                recycleStatementPhasesOfPlay.adapter =
                                    teamHeadToHeadAdapter

                                /**
                                 * Phases of Play Won and lost data
                                 */
                                recycleViewPhasesOfPlayWon.adapter =
                                    InsightsAdapter(
                                        activity,
                                        R.layout.raw_player_insights,
                                        phasesOfPlayModel?.graphData!!.phasesOfPlayData?.statistics
                                    )

                            } else {
                                cardPhasesOfPlay.visibility = GONE
                            }
                            Handler().postDelayed({
                                checkRedirectToSpecificCard()
                            }, 300)
                            setLockView(
                                viewPhasesOfPlayLock,
                                lnrPhasesOfPlayData,
                                phasesOfPlayModel?.graphConfig
                            )
                        }
                    }
                }
            })
    }

    /**
     * Loads maiden overs per inning; after drawing the lists, the filter icon hides when
     * matchInfo.inning is 1, and statements and video icon appear only when present.
     */
    fun getMaidenOversInInningData() {
        ApiCallManager.enqueue("get_maiden_over_in_inning_insights",
            NorviRex.apiClient.getMaidenOversInInning(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        // A failure hides the maiden card; with the model still null, onStart
                        // requests it again.
                        binding?.cardMaidenOver?.visibility = GONE
                    } else {
                        gson = Gson()
                        // data is cast to a Gson JsonObject, as for the score request.
                        val jsonObject = response?.data as JsonObject
                        Logger.d("get_maiden_over_in_inning_insights $jsonObject")
                        maidenOverInInningModel =
                            gson.fromJson(
                                jsonObject.toString(),
                                MaidenOverInInningModel::class.java
                            )
                        // Draws the team lists with the current selectedPosMaidenOver, which
                        // starts at 0.
                        setMaidenOverInInningData()
                        binding?.run {
                            if (maidenOverInInningModel!!.matchInfo.inning == 1) {
                                ivFilterMaidenOver.visibility = GONE
                            } else {
                                ivFilterMaidenOver.visibility = VISIBLE
                            }
                            if (maidenOverInInningModel!!.statement.size > 0) {
                                recycleStatementMaidenOver.visibility = VISIBLE
                                recycleStatementMaidenOver.isNestedScrollingEnabled = false
                                recycleStatementMaidenOver.layoutManager =
                                    LinearLayoutManager(
                                        activity,
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                recycleStatementMaidenOver.adapter =
                                    StatmentAdaperKt(
                                        requireActivity(),
                                        R.layout.raw_insights_statements,
                                        maidenOverInInningModel!!.statement
                                    )
                            }
                            if (!maidenOverInInningModel?.graphConfig?.helpVideo.isNullOrBlank())
                                ivVideoMaidenOver.visibility = VISIBLE
                            else
                                ivVideoMaidenOver.visibility = GONE
                            setLockView(
                                viewMaidenOverLock,
                                lnrMaidenOverData,
                                maidenOverInInningModel!!.graphConfig
                            )
                        }
                    }

                }
            })
    }

// Shows the top batters per inning and the best partnership cards.


    fun getMatchTopBatters() {
        // Requests the top batters with the one-based filter position. It is called after the
        // score response and again on each top batters filter change, never from the scroll
        // observer.
        ApiCallManager.enqueue(
            "getMatchTopBatters",
            NorviRex.apiClient.getMatchTopBatters(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,(selectedPosBestBatsman?:-1)+1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getMatchTopBatters err $err")
                        binding?.cardBestBatsman?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        val jsonObject = response?.jsonObject

                        Logger.d("getMatchTopBatters $jsonObject")
                        bestBatsmanInInningModel = gson.fromJson(
                            "$jsonObject",
                            BestBatsmanInInningModel::class.java
                        )
                        binding?.apply {
                            // The inning check reads matchScoreModel, which a successful score
                            // response sets just before calling here.
                            if (matchScoreModel?.matchInning == 1){
                                ivFilterBestBatsman.visibility = View.GONE
                            } else {
                                ivFilterBestBatsman.visibility = View.VISIBLE
                            }

                            tvBestBatsmanTitle.text = bestBatsmanInInningModel!!.graphConfig.name
                            val graphData = bestBatsmanInInningModel?.graphData
                            // The adapter is replaced when data exists, and an empty response
                            // clears the previous list.
                            if (!graphData.isNullOrEmpty()){
                                bestBatsmanAdapter = PastMatchTopBattersAdapter(R.layout.raw_top_batters,graphData)
                                recycleBestBatters.adapter = bestBatsmanAdapter
                            } else {
                                bestBatsmanAdapter = null
                                recycleBestBatters.adapter = null
                            }

                            // Statements are added only when present; an empty list leaves the
                            // statement view as it was.
                            if (bestBatsmanInInningModel!!.statement.isNotEmpty()){
                                recycleStatementBestBatsman.visibility = View.VISIBLE
                                recycleStatementBestBatsman.isNestedScrollingEnabled=false
                                recycleStatementBestBatsman.layoutManager  = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
                                val adapterStatements = StatmentAdaperKt(
                                    requireActivity(), R.layout.raw_insights_statements, bestBatsmanInInningModel!!.statement
                                )
                                recycleStatementBestBatsman.adapter = adapterStatements
                            }

                            // Schedules a card view event for this title; it is logged 5 s later
                            // only if the title is still on screen and no later event replaced it.
                            insightsCardLoadEvent(tvBestBatsmanTitle)
                            ivVideoBestBatsman.visibility =
                                if (!bestBatsmanInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            setLockView(viewBestBatsmanLock, lnrBestBatsmanData,bestBatsmanInInningModel!!.graphConfig)
                        }
                    }
                }
            })
    }

    /**
     * Loads best partnerships once the card first shows fully. The response holds entries for all
     * innings, so later filter changes redraw from it without a new request.
     */
    fun getBestPartnershipData() {
        ApiCallManager.enqueue("get_best_partnership_in_inning_insights",
            NorviRex.apiClient.getBestPartnershipInInning(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("err $err")
                        // A failure hides the partnership card; onStart requests it again while
                        // the model stays null.
                        binding?.cardBestPartnership?.visibility = View.GONE
                    } else {
                        gson = Gson()
                        // data is cast to a Gson JsonObject like the score and maiden responses.
                        val data = response?.data as JsonObject
                        Logger.d("get_best_partnership_in_inning_insights $data")
                        bestPartnershipModel = gson.fromJson(
                            data.toString(),
                            BestPartnershipModel::class.java
                        )
                        binding?.apply {
                            if (bestPartnershipModel!!.matchInfo.inning==1){
                                ivFilterBestPartnership.visibility = View.GONE
                            }else{
                                ivFilterBestPartnership.visibility = View.VISIBLE
                            }

                            // Draws with the current selectedPosBestPartnership, 0 unless a filter
                            // was applied earlier.
                            setBestPartnershipData()
                            if (bestPartnershipModel!!.statement.isNotEmpty()){
                                recycleStatementPartnerShip.visibility = View.VISIBLE
                                recycleStatementPartnerShip.isNestedScrollingEnabled=false
                                recycleStatementPartnerShip.layoutManager  = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
                                val adapterStatements = StatmentAdaperKt(
                                    requireActivity(), R.layout.raw_insights_statements, bestPartnershipModel!!.statement
                                )
                                recycleStatementPartnerShip.adapter = adapterStatements
                            }
                            ivVideoBestPartnership.visibility =
                                if (!bestPartnershipModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                            setLockView(viewBestPartnershipLock, lnrBestPartnershipData,bestPartnershipModel!!.graphConfig)
                        }
                    }
                }
            })
    }

    /**
     * The anchor is recorded before the empty check, so onTooltipShown and onTooltipHidden act on
     * it. Empty or null text shows nothing. The tooltip sits below the icon, closes on a touch
     * anywhere, fits the screen and reports back through this fragment's callbacks.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long = 0) {
        if (view is SquaredImageView) {
            infoView = view
        }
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
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        )
        tooltip.show()
    }

    /**
     * The open icon switches to its highlighted drawable while its tooltip shows.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Restores the grey icon and forgets it, so a later close finds no recorded icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)
        infoView = null
    }

// Sharing the cards as one image, toggling the info and video icons, the locked-card overlay and
// analytics logging.

    fun setShareViewVisibility(isShow: Boolean) {
        // Shows or hides the info and share icons of all eight cards together. Video icons come
        // back only for cards whose loaded config has a non-blank helpVideo, the same test the
        // response handlers use, so finishing a share never reveals a video icon that had been
        // hidden.
        binding?.ivInfoPhasesOfPlay?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivSharePhasesOfPlay?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoRunComparision?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareRunComparision?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoHighestRunOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareHighestRunOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoMaidenOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareMaidenOver?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoBestBatsman?.visibility =
            if (isShow) View.VISIBLE else View.GONE
        binding?.ivShareBestBatsman?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoBestPartnership?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoFaceOff?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivInfoGameChangingOvers?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivShareBestPartnership?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivShareFaceOff?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivShareGameChangingOvers?.visibility =
            if (isShow) View.VISIBLE else View.GONE

        binding?.ivVideoPhasesOfPlay?.visibility =
            if (isShow && phasesOfPlayModel?.graphConfig?.helpVideo?.isNotBlank() == true) View.VISIBLE else View.GONE

        binding?.ivVideoRunComparision?.visibility =
            if (isShow && runComparisionModel != null && runComparisionModel!!.graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoHighestRunOver?.visibility =
            if (isShow && highestRunInOverModel != null && highestRunInOverModel!!.graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoMaidenOver?.visibility =
            if (isShow && maidenOverInInningModel != null && maidenOverInInningModel!!.graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoBestBatsman?.visibility =
            if (isShow && bestBatsmanInInningModel != null && bestBatsmanInInningModel!!.graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoBestPartnership?.visibility =
            if (isShow && bestPartnershipModel != null && bestPartnershipModel!!.graphConfig?.helpVideo.isNullOrBlank()
                    .not()
            ) View.VISIBLE else View.GONE

        binding?.ivVideoFaceOff?.visibility =
            if (isShow && faceOffPlayersData?.graphConfig?.helpVideo?.isNotBlank() == true) View.VISIBLE else View.GONE

        binding?.ivVideoGameChangingOvers?.visibility =
            if (isShow && gameChangingOversModel?.graphConfig?.helpVideo?.isBlank() == false) View.VISIBLE else View.GONE
    }

    /**
     * Delegates straight to shareBitmap.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Opens the share sheet with the captured image, which is null when image sharing is not
     * allowed or the capture failed, plus the share text and card name. The icons hidden by
     * commonShareMethod are shown again on both the success path and the exception path.
     */
    fun shareBitmap() {
        try {
            val dialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val b = Bundle()
            b.putString("extra_share_type", "image/*")
            b.putString("dialog_title", "Share via")
            b.putString("extra_share_text", shareText)
            b.putBoolean("extra_is_share", true)
            b.putString("extra_share_content_type", "Past Match Batting Insights")
            b.putString("extra_share_content_name", shareContentType)
            dialog.arguments = b
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
            // Icons return right after the sheet is shown, since the bitmap has already been
            // captured.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns null unless isAllowToShareInsightsWithImage allows image sharing. Otherwise it draws
     * shareView into a bitmap and stacks logo, header strip, card and footer strip on a dark
     * background. Any failure restores the icons and returns null.
     */
    fun getShareBitmap(): Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {
                // shareView must already be laid out: a zero width or height makes createBitmap
                // throw, which lands in the catch.
                val b = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val c = Canvas(b)

                val norvirexLogoBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                // Drawing the view onto the canvas captures it as currently rendered, with the
                // icons already hidden.
                shareView.draw(c)

                val footerPaint = Paint()

                // The footer strip is 80 px tall, with the website text centred on a baseline at y
                // = 30.
                val footerBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val footerCanvas = Canvas(footerBitmap)
                var textTypefaceName = getString(R.string.font_sourcesans_pro_regular)
                footerPaint.apply {
                    color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                    textAlign = Paint.Align.CENTER
                    typeface =
                        Typeface.createFromAsset(
                            requireActivity().assets,
                            textTypefaceName
                        )
                    textSize = 40f
                }
                footerCanvas.drawText(
                    getString(R.string.website_link),
                    (footerCanvas.width / 2).toFloat(),
                    30f,
                    footerPaint
                )

                //header view
                val headerPaint = Paint()

                // The header strip is 120 px tall and filled dark grey, with its title centred on
                // a baseline at y = 70.
                val headerBitmap = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(headerBitmap)
                headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                textTypefaceName = getString(R.string.font_sourcesans_pro_semibold)
                headerPaint.apply {
                    color = ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                    textAlign = Paint.Align.CENTER
                    typeface =
                        Typeface.createFromAsset(
                            requireActivity().assets,
                            textTypefaceName
                        )
                    // Header text size copies the run comparison title's size in pixels, or 10 px
                    // when there is no binding.
                    textSize = binding?.tvRunComparisionTitle?.textSize ?: 10f
                }
                headerCanvas.drawText(
                    getString(R.string.menu_match_insight),
                    (footerCanvas.width / 2).toFloat(),
                    70f,
                    headerPaint
                )

                //final bitmap
                val finalBitmap = Bitmap.createBitmap(
                    b.width,
                    b.height + headerBitmap.height + norvirexLogoBitmap.height + footerBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                // Final height is card + header + logo + footer; with a 60 px logo and an 800 px
                // card that is 800 + 120 + 60 + 80 = 1,060 px. The logo is centred at y = 10, the
                // header starts at 60 + 25 = 85 and the card at 120 + 60 + 10 = 190.
                val finalCavas = Canvas(finalBitmap)

                finalCavas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                //draw norvirex logo
                finalCavas.drawBitmap(
                    norvirexLogoBitmap,
                    (b.width / 2 - norvirexLogoBitmap.width / 2).toFloat(),
                    10f,
                    null
                )

                //draw header
                finalCavas.drawBitmap(
                    headerBitmap,
                    0f,
                    (norvirexLogoBitmap.height + 25).toFloat(),
                    null
                )

                //draw captured view
                finalCavas.drawBitmap(
                    b,
                    0f,
                    (headerBitmap.height + norvirexLogoBitmap.height + 10).toFloat(),
                    null
                )

                //draw footer
                finalCavas.drawBitmap(
                    footerBitmap,
                    0f,
                    (headerBitmap.height + norvirexLogoBitmap.height + b.height + 25).toFloat(),
                    null
                )
                // The composed image is the value of the try expression.
                finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }

        } else
            null
    }

    fun getPaint(
        color: Int,
        fontSize: Float,
        typefaceName: String
    ): Paint {
        val typeFace = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        return Paint().apply {
            this.color = ContextCompat.getColor(requireActivity(), color)
            textAlign = Paint.Align.CENTER
            this.typeface = typeFace
            this.textSize = fontSize
        }
    }

    /**
     * True when the view is shown, meaning it and all its ancestors are visible, and some part of
     * its global visible rectangle lies inside the screen bounds from UIUtils; any partial overlap
     * counts.
     */
    fun isVisible(v: View?): Boolean {
        if (v == null) {
            return false
        }
        if (!v.isShown()) {
            return false
        }
        val r = Rect()
        // getGlobalVisibleRect fills r with the visible part in screen coordinates; intersect then
        // tests it against the screen and clips r in place.
        v.getGlobalVisibleRect(r)
        val sw = UIUtils.getScreenWidth()
        val sh = UIUtils.getScreenHeight()
        val screen = Rect(0, 0, sw, sh)
        return r.intersect(screen)
    }

    /**
     * Schedules one card view event 5 s ahead on the shared handler. Removing all pending
     * callbacks first means only the latest card within a 5 s window can be logged: settling on A
     * and then on B 2 s later logs only B, and only if B is still on screen then.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            handler?.removeCallbacksAndMessages(null)

            // Log the card view only if the card is still on screen after the delay
            handler?.postDelayed({
                // The fragment may have been detached during the delay.
                if (!isAdded) return@postDelayed
                if (isVisible(textView)) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "past_match_batting_insights_card_view",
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

    /**
     * Logs one action event with card name, match id and action type; the actions used are filter,
     * info, share, video and info_close. The card name is null when the model has not loaded.
     * Analytics errors are caught so clicks keep working.
     */
    fun setFireBaseCardActionEvent(
        cardName: String?,
        action: String?

    ) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "past_match_batting_insights_action",
                "cardName",
                cardName,
                "matchId",
                matchId.toString(),
                "actionType",
                action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shows the blurred lock overlay over a card for non-pro users when the config is null or
     * isLocked is non-zero. The overlay's visibility is what the filter and share branches in
     * onClick check, so a card counts as locked to them exactly while the overlay shows. For pro
     * users or unlocked cards the overlay is left as the layout has it.
     */
    fun setLockView(
        overlayView: RawLockInsightCardOverlayBinding,
        bgView: View,
        graphConfig: GraphConfig?
    ) {
        if (activity != null && isAdded) {
            // The cast requires the host activity; its isUserPro decides whether any overlay is
            // shown.
            if ((activity as PastMatchInsightActivityKT).isUserPro.not()) {

                // Message and button are shown only when their texts are non-empty.
                if (graphConfig == null || graphConfig.isLocked != 0) {
                    overlayView.tvLockMessage.visibility =
                        if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    overlayView.tvLockAction.visibility =
                        if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

                    // Html.fromHtml renders markup in the config's lock texts.
                    overlayView.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
                    overlayView.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)

                    // The blur is built from the card's content view and set as the overlay
                    // background before the overlay animates in.
                    val blurDrawable = BlurDrawable(
                        bgView,
                        35
                    )
                    overlayView.root.background = blurDrawable
                    Utils.animateVisible(overlayView.root)
                }
            }
        }
    }

    /**
     * Forwards closes to onTipDismissed with the recorded icon; with none recorded the id is
     * View.NO_ID and the view is null, so no branch there matches.
     */
    override fun onTooltipClose(tooltip: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
        if (isAdded) {
            onTipDismissed(infoView, infoView?.id ?: View.NO_ID, fromUser)
        }
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    fun setHighestRunInOverData() {
    }

}
