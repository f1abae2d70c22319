/*
 * Shows a past match's bowling insight cards in a nested scroll view, and fills each card from its
 * own network request. initControls makes every card invisible and tags it 1. The scroll listener
 * passes cards to isViewVisible, which returns true only the first time a card is fully on screen
 * and then flips its tag to 0, so the scroll listener fetches the extra runs, game-changing overs,
 * face-off, captaincy grid and phases-of-play cards once each. Each callback parses the response
 * with Gson into a model field, binds it through a set...Data method, and then calls setLockView,
 * which blurs the card for non-pro users. Filter taps open FilterDialogFragmentKt, whose choice
 * comes back through onApplyFilter to redraw from the stored model or to refetch; share taps hide
 * the icons, render the card into a bitmap and open a share sheet.
 */
package com.norvirex.norvirex.insights

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BestBatsmanAdapter
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.GoodOversAdapterKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.PhasesOfPlayModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.norvirex.norvirex.scorecard.HeadToHeadPhasesAdapterKt
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import android.animation.ObjectAnimator
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import android.animation.AnimatorSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import android.content.Intent
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.graphics.PorterDuff
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import android.graphics.Color
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.norvirex.norvirex.insights.adapter.PlayerLegendAdaperKt
import com.norvirex.norvirex.model.PlayerDataItem
import com.github.mikephil.charting.data.PieEntry
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.insights.adapter.BoundariesInOverAdapterKt
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.google.gson.JsonObject
import com.norvirex.norvirex.insights.adapter.PastMatchFaceOffAdapterKt
import com.norvirex.norvirex.model.PastMatchFaceOffData
import com.google.gson.reflect.TypeToken
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import android.widget.RelativeLayout
import com.norvirex.android.view.SquaredFrameLayout
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.insights.adapter.CaptaincyGridAdapterKt
import com.norvirex.norvirex.insights.adapter.TitleValueLegendAdapterKt
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.text.Html
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

/**
 * Acts as the click handler for every card icon, as the InsightsFilter target that receives filter
 * choices, and as the tooltip callback that tints the active info icon. The host activity is cast
 * to PastMatchInsightActivityKT in several places, so hosting it anywhere else throws a
 * ClassCastException on the first lock check, lock tap or chart animation.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener,InsightsFilter, Tooltip.Callback {
    /**
     * Read from the "match_id" intent extra in initControls and 0 until then. Every request in the
     * fragment sends this value, so any fetch that runs before initControls asks for match 0.
     */
    var matchId: Int = 0
    /**
     * Set only through setMatchScore. The phases-of-play, game-changing-overs and face-off
     * callbacks read matchInning, and a value of 1 hides their filter icons. If setMatchScore has
     * not run yet, the null model leaves those filter icons visible.
     */
    var matchScoreModel: MatchScoreModel?=null
    /**
     * Every response callback assigns a new Gson instance just before parsing, so nothing reads
     * this field before the first response arrives.
     */
    internal lateinit var gson: Gson
    /**
     * Loaded from an asset in initControls and applied to chart axes, chart labels, tooltips and
     * no-data text. onViewCreated runs initControls before the chart setup so the charts pick up
     * this font rather than null.
     */
    var tfRegular: Typeface? = null
    /**
     * Created lazily by insightsCardLoadEvent on the main looper and then reused. Because it is
     * reused, removeCallbacksAndMessages(null) cancels the card-view event that is still pending
     * before a new one is posted.
     */
    private var handler: Handler?=null
    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks can arrive after the
     * view is gone, which is why most uses go through ?. or return early when it is null.
     */
    var binding: FragmentMatchBowlingInsightsBinding? = null
    /**
     * Read with !! by setBoundariesInOverData and by the boundaries share and video branches of
     * onClick, so it must be assigned before those run. The info branch checks it for null first.
     */
    var boundariesInOverModel: BoundariesInOverModel? = null
    /**
     * Holds the best-bowlers model that getBestBowlingInInningData parses. The views it fills
     * carry "BestBatsman" ids but show bowler rows from the raw_past_match_top_bowler layout.
     */
    internal var bestBowlerInInningModel: BestBatsmanInInningModel? = null
    /**
     * extraRunGivenModel is lateinit; the models below are nullable and read with ?. or !!.
     */
    lateinit var extraRunGivenModel: ExtraRunGivenModel
    /**
     * Stays null until a model is assigned. setTypeOfWicketData and the share and video branches
     * unwrap it with !!, so they require it to be loaded.
     */
    var typeOfWicketsModel: TypeOfWicketsModel? = null
    /**
     * Adapter for team A's best-bowler list. The click listener on recycleBestBatters uses it to
     * look up the tapped item and its row views, so it must be the adapter actually attached to
     * that list.
     */
    var bestBatsmanAdapter: BestBatsmanAdapter?=null
    /**
     * Keeps the phases adapter so a tap can move its selected position and redraw the rows. It is
     * replaced whenever the phases data is fetched again.
     */
    private var headToHeadPhasesAdapterKt: HeadToHeadPhasesAdapterKt?=null
    /**
     * Filled by getFilterModelData just before each dialog opens and passed into the dialog's
     * arguments as a parcelable list.
     */
    var filterTypeModel: ArrayList<FilterModel>? = null
    /**
     * The face-off adapter the touch listener reads from when it maps a tapped position to a
     * player id.
     */
    private var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt? = null
    /**
     * Holds the current face-off touch listener so that setFaceOffPlayerData can remove it before
     * it adds a new one. Without this, listeners would pile up and one tap would trigger several
     * fetches.
     */
    private var faceOffPlayersTouchListener: OnItemClickListener? = null
    /**
     * Null means the face-off data has not arrived. In that case setFaceOffPlayerData starts a
     * fetch instead of drawing anything.
     */
    var faceOffPlayersData: TopThreeBatsman? = null
    /**
     * Adapter for team B's best-bowler list. It is separate from bestBatsmanAdapter so that each
     * list's click listener finds rows in its own adapter.
     */
    var bestBatsmanBdapter: BestBatsmanAdapter? = null
    // Filter data
    val FILTER_PHASE_OF_PLAY = "filterPhaseOfPlay"
    /**
     * These keys share one namespace in onApplyFilter with the numeric types "0" to "3" used by
     * the other cards. A new key must not equal any of them, or the wrong branch will handle it.
     */
    val FILTER_GAME_CHANGING_OVER = "filterGameChangingOver"
    /**
     * These keys are passed to openFilterDialog for the phase of play, game changing overs and
     * face-off filters.
     */
    val FILTER_FACE_OFF = "filterFaceOff"
    /**
     * Set by a share branch in onClick and read by shareBitmap, which passes it to the share sheet
     * as its text.
     */
    private var shareText: String? = null
    var phasesOfPlayModel: PhasesOfPlayModel? = null
    /**
     * Assigned by a share branch just before commonShareMethod runs. getShareBitmap draws it and
     * uses its width and height. A view that has not been laid out, and so has zero size, makes
     * bitmap creation throw, which that method catches.
     */
    lateinit var shareView: View
    /**
     * Must be assigned before commonShareMethod() runs, or it is still null.
     */
    var shareContentType: String? = null
    /**
     * 0 means no timing session is running. startTimer sets it only when it is 0, and resetTimer
     * puts it back to 0.
     */
    private var startTime: Long = 0
    private var gameChangingOversAdapterKt: GameChangingOversAdapterKt? = null
    var captaincyGridModel: CaptaincyGridModel? = null
    var gameChangingOversModel: GameChangingOversModel? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    /**
     * These hold the stored filter positions. The filter cases unwrap them with !!.
     */
    var selectedPosExtraGiven: Int? = 0
    var selectedPosTypeOfWicket: Int? = 0
    var selectedPosBestBowler: Int? = 0
    var selectedPosPhaseOfPlay: Int? = 0
    var selectedPosBoundariesInOver: Int? = 0
    var selectedPosGameChangingOver: Int? = 0
    var selectedPosFaceOff: Int? = 0
    /**
     * The info icon whose tooltip is showing. onTooltipShown makes it green and onTooltipHidden
     * makes it gray again and clears it.
     */
    var infoView: SquaredImageView? = null
    /**
     * One listener shared by the unlock buttons on the lock overlays. Each tap opens the host
     * activity's become-pro sheet.
     */
    val onLockClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
    }

    /**
     * Inflates without attaching to the container, as fragments require, and keeps the binding
     * that the rest of the class reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchBowlingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * A second startTimer call before resetTimer keeps the first start time, so repeated
     * visibility callbacks do not shorten the measured time.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Converts the elapsed time into whole seconds and logs it, then always clears the start time,
     * even after an exception.
     */
    fun resetTimer() {
        try {
            if (startTime > 0) {
                // Integer division truncates. For example, 4999 ms gives 4 and 999 ms gives 0.
                val sec = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $sec")

                // Sessions shorter than one second produce 0 and are not logged.
                if (sec > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "past_match_bowling_insights_time_spent",
                            "timeSpent",
                            sec.toString()
                        )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
        startTime = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed. Later
        // callbacks then see null and skip their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initControls must run first because it loads tfRegular and sets the layout managers and
        // tags that the chart setup and the listeners depend on.
        initControls()
        initBarChart(binding?.chartExtraRunGiven)
        initPieChart(binding?.chartTypeOfWicketsTeamA)
        initPieChart(binding?.chartTypeOfWicketsTeamB)
        bindWidgetEventHandler()
    }

    /**
     * Attaches the touch and radio listeners. Expanding rows and switching teams work here on the
     * data that the fetch callbacks have already stored.
     */
    fun bindWidgetEventHandler() {
        binding?.recyclerViewPhases?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                // Marks the tapped phase as selected and redraws every row so that the highlight
                // moves.
                headToHeadPhasesAdapterKt?.selectedPosition = position
                headToHeadPhasesAdapterKt?.notifyDataSetChanged()
                // The phases list only has rows once phasesOfPlayModel has been parsed, because
                // its adapter is built from that model, so a tap always finds the model set.
                val teamHeadToHeadStats =
                    phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(position)?.teamHeadToHeadStats
                // Builds a new adapter showing the head-to-head stats of the tapped phase.
                val teamHeadToHeadAdapterKt = TeamHeadToHeadAdapterKt(teamHeadToHeadStats)
                binding?.recycleStatementPhasesOfPlay?.adapter = teamHeadToHeadAdapterKt
            }
        })

        binding?.recycleBestBatters?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                // The expand flag is kept on the item itself, so the next tap on the same row
                // knows which way to toggle.
                val batsman = (bestBatsmanAdapter?.data?.get(position) as TopBatsman?)
                // Only batsmen with dismissal details can be expanded or collapsed
                if (batsman != null && !batsman.outDataList.isNullOrEmpty()) {
                    if (!batsman.isExpand) {
                        batsman.isExpand = true
                        // getViewByPosition finds the arrow inside the row that is on screen. If
                        // the row is not laid out it returns null, and the ?. skips the icon
                        // change while the flag still toggles.
                        val ivArrow = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_up_arrow_white)

                        // Passes the row's detail container to Utils.expand. The collapse branch
                        // below hands the same container to Utils.collapse.
                        val lnrExpand = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.expand(lnrExpand)

                    } else {
                        batsman.isExpand = false
                        val ivArrow = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_down_arrow_white)

                        val lnrExpand = bestBatsmanAdapter?.getViewByPosition(
                            binding?.recycleBestBatters,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.collapse(lnrExpand)
                    }
                }

            }
        })

        // Mirrors the team A listener but uses bestBatsmanBdapter and the team B list, so each
        // list looks up rows in its own adapter.
        binding?.recycleTeamBBestBatsman?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                val batsman = (bestBatsmanBdapter?.data?.get(position) as TopBatsman?)
                // Only batsmen with dismissal details can be expanded or collapsed
                if (batsman != null && !batsman.outDataList.isNullOrEmpty()) {
                    if (!batsman.isExpand) {
                        batsman.isExpand = true
                        val ivArrow = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_up_arrow_white)

                        val lnrExpand = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.expand(lnrExpand)

                    } else {
                        batsman.isExpand = false
                        val ivArrow = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.ivArrow
                        ) as ImageView?
                        ivArrow?.setImageResource(R.drawable.ic_down_arrow_white)

                        val lnrExpand = bestBatsmanBdapter?.getViewByPosition(
                            binding?.recycleTeamBBestBatsman,
                            position,
                            R.id.lnrExpand
                        ) as View?
                        Utils.collapse(lnrExpand)
                    }
                }
            }
        })

        // Switching the face-off team only rebuilds the list from the stored faceOffPlayersData. A
        // fetch happens only if that data is still null.
        binding?.radioGroupFaceOff?.setOnCheckedChangeListener { _, checkId ->
            setFaceOffPlayerData()

        }

        // The Good and Bad buttons filter game-changing overs from gameChangingOverInningA. Any
        // other checked id goes to setGameChangingOversData.
        binding?.radioGroupGameChangingOvers?.setOnCheckedChangeListener { group, checkId ->
            when (checkId) {
                R.id.radioGoodOver -> {
                    // Collects the over number of every value whose type, lowercased, equals
                    // "good". A null over is added as 0. For example, types [Good, bad, GOOD] with
                    // overs [12, 5, 3] give [12, 3].
                    val overs = ArrayList<Int>()

                    (0 until (gameChangingOversModel?.gameChangingOverInningA?.values?.size
                        ?: 0)).forEach { i ->
                        if (gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.type?.lowercase()
                                .equals("good")
                        ) {
                            overs.add(
                                gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.over
                                    ?: 0
                            )
                        }
                    }
                    // Sorts ascending so that [12, 3] is shown as 3, 12.
                    overs.sort()
                    val gameChangingOversAdapter =
                        GoodOversAdapterKt(R.layout.row_good_overs, overs)
                    binding?.gameChangingOverInningARecycler?.adapter = gameChangingOversAdapter

                }

                R.id.radioBadOver -> {
                    // Same scan as the good branch, but it keeps values whose type is "bad". It
                    // fills the same recycler with the same row layout.
                    val overs = ArrayList<Int>()
                    (0 until (gameChangingOversModel?.gameChangingOverInningA?.values?.size
                        ?: 0)).forEach { i ->
                        if (gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.type?.lowercase()
                                .equals("bad")
                        ) {
                            overs.add(
                                gameChangingOversModel?.gameChangingOverInningA?.values?.get(i)?.over
                                    ?: 0
                            )
                        }
                    }
                    overs.sort()
                    val gameChangingOversAdapter =
                        GoodOversAdapterKt(R.layout.row_good_overs, overs)
                    binding?.gameChangingOverInningARecycler?.adapter = gameChangingOversAdapter

                }

                // The group's own buttons pick the team whose overs show.
                else -> setGameChangingOversData()
            }

        }
    }



    fun initControls() {
        // Without the extra, matchId becomes 0 and every request is sent for that id.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        tfRegular =
            Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))


        val linearLayoutManagerTypeOfWicketLegend = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        val bestBattersManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val teamBBestBatsman = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val teamAManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val teamBManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        binding?.let {
            // Three-column grid for the phases-of-play "won" statistics. The decoration adds 12 dp
            // gaps between items and, with includeEdge true, around the outer edges as well.
            it.recycleViewPhasesOfPlayWon.layoutManager = GridLayoutManager(requireActivity(), 3)
            val spanCount = 3 // 3 columns
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
            val includeEdge = true
            it.recycleViewPhasesOfPlayWon?.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    includeEdge,
                    0,
                )
            )
            // Horizontal lists for the ball-wise boundary percentages of each team.
            it.recycleTeamABallWiseBoundaryPercentage.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.recycleTeamBBallWiseBoundaryPercentage.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            it.recycleTypeOfWicketLegend.layoutManager = linearLayoutManagerTypeOfWicketLegend
            it.recycleBestBatters.layoutManager = bestBattersManager
            it.recycleTeamBBestBatsman.layoutManager = teamBBestBatsman

            it.recycleTeamACaptaincyGrid.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.recycleTeamBCaptaincyGrid.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            it.recycleTeamACaptaincyGridLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            it.recycleTeamBCaptaincyGridLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            it.recycleTeamA.layoutManager = teamAManager
            it.recycleTeamB.layoutManager = teamBManager

            // Nested scrolling is turned off so these lists scroll with the outer NestedScrollView
            // instead of taking the scroll gesture themselves.
            it.recycleBestBatters.isNestedScrollingEnabled = false
            it.recycleTeamBBestBatsman.isNestedScrollingEnabled = false
            it.recycleTeamA.isNestedScrollingEnabled = false
            it.recycleTeamB.isNestedScrollingEnabled = false

            // Every info, share, video and filter icon goes to onClick, which chooses the action
            // by view id.
            it.ivInfoPhasesOfPlay.setOnClickListener(this)
            it.ivInfoExtraGiven.setOnClickListener(this)
            it.ivInfoTypeOfWickets.setOnClickListener(this)
            it.ivInfoBestBatsman.setOnClickListener(this)
            it.ivInfoBoundariesInOver.setOnClickListener(this)
            it.ivInfoBallWiseBoundaryPercentage.setOnClickListener(this)
            it.ivInfoCaptaincyGrid.setOnClickListener(this)
            it.ivInfoGameChangingOvers.setOnClickListener(this)
            it.ivInfoFaceOff.setOnClickListener(this)

            it.ivSharePhasesOfPlay.setOnClickListener(this)
            it.ivShareExtraGiven.setOnClickListener(this)
            it.ivShareTypeOfWickets.setOnClickListener(this)
            it.ivShareBestBatsman.setOnClickListener(this)
            it.ivShareBoundariesInOver.setOnClickListener(this)
            it.ivShareBallWiseBoundaryPercentage.setOnClickListener(this)
            it.ivShareCaptaincyGrid.setOnClickListener(this)
            it.ivShareGameChangingOvers.setOnClickListener(this)
            it.ivShareFaceOff.setOnClickListener(this)
            
            it.ivVideoPhasesOfPlay.setOnClickListener(this)
            it.ivVideoExtraGiven.setOnClickListener(this)
            it.ivVideoTypeOfWickets.setOnClickListener(this)
            it.ivVideoBestBatsman.setOnClickListener(this)
            it.ivVideoBoundariesInOver.setOnClickListener(this)
            it.ivVideoBallWiseBoundaryPercentage.setOnClickListener(this)
            it.ivVideoCaptaincyGrid.setOnClickListener(this)
            it.ivVideoGameChangingOvers.setOnClickListener(this)
            it.ivVideoFaceOff.setOnClickListener(this)

            it.ivFilterExtraGiven.setOnClickListener(this)
            it.ivFilterTypeOfWickets.setOnClickListener(this)
            it.ivFilterBestBatsman.setOnClickListener(this)
            it.ivFilterBoundariesInOver.setOnClickListener(this)
            it.ivFilterGameChangingOvers.setOnClickListener(this)
            it.ivFilterPhasesOfPlay.setOnClickListener(this)
            it.ivFilterFaceOff.setOnClickListener(this)

            // Starts every filter icon white, because no filter has been chosen yet and
            // checkIsFilterApplied treats 0 as unfiltered.
            checkIsFilterApplied(it.ivFilterExtraGiven,0)
            checkIsFilterApplied(it.ivFilterTypeOfWickets,0)
            checkIsFilterApplied(it.ivFilterBestBatsman,0)
            checkIsFilterApplied(it.ivFilterBoundariesInOver,0)
            checkIsFilterApplied(it.ivFilterGameChangingOvers,0)
            checkIsFilterApplied(it.ivFilterPhasesOfPlay,0)
            checkIsFilterApplied(it.ivFilterFaceOff,0)
            // The cards are INVISIBLE rather than GONE, so each one keeps its laid-out height.
            // isViewVisible can then compare the visible part with the full height before the data
            // arrives.
            it.layExtraGiven.visibility = View.INVISIBLE
            it.layTypeOfWickets.visibility = View.INVISIBLE
            it.layGameChangingOvers.visibility = View.INVISIBLE
            it.layFaceOff.visibility = View.INVISIBLE
            it.layBoundariesInOver.visibility = View.INVISIBLE
            it.layBestBatsman.visibility = View.INVISIBLE
            it.layBallWiseBoundaryPercentage.visibility = View.INVISIBLE
            it.layCaptaincyGrid.visibility = View.INVISIBLE
            it.layPhasesOfPlay.visibility = View.INVISIBLE


            // A tag of 1 marks a card as not yet loaded. isViewVisible reads the tag as an Int and
            // sets it to 0 the first time the card is fully visible.
            it.layExtraGiven.tag = 1
            it.layTypeOfWickets.tag = 1
            it.layGameChangingOvers.tag = 1
            it.layFaceOff.tag = 1
            it.layBoundariesInOver.tag = 1
            it.layBestBatsman.tag = 1
            it.layBallWiseBoundaryPercentage.tag = 1
            it.layCaptaincyGrid.tag = 1
            it.layPhasesOfPlay.tag = 1

            // Load card data once the card scrolls into view
            it.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()

                it.nestedScrollView.getHitRect(scrollBounds)
                // The checks are independent, so one scroll event can start several fetches when
                // several cards are fully visible at the same moment. Each card can pass only
                // once.
                if(isViewVisible(it.layExtraGiven)){
                    getExtraGivenData()
                }
                if (isViewVisible(it.layGameChangingOvers)) {
                    getMatchGameChangingOversData()
                }
                if (isViewVisible(it.layFaceOff)) {
                    getBattingFaceOffPlayers()
                }
                if (isViewVisible(it.layCaptaincyGrid)) {
                    getMatchCaptaincyGridData()
                }

                if (isViewVisible(it.layPhasesOfPlay)) {
                    getPhasesOfMatchesData()
                }
            }

            it.nestedScrollView.onScrollStateChanged { isWheel ->
                if (!isWheel){
                    Logger.d("event----  stop scrolling")
                    //get card name which was last seen
                    when {
                        // The when takes the first title that overlaps the screen, in the order
                        // listed here. If the best-bowlers and phases titles both show, only the
                        // best-bowlers card gets a view event.
                        isVisible(it.tvBestBatsmanTitle) -> {
                            insightsCardLoadEvent(it.tvBestBatsmanTitle)
                        }
                        isVisible(it.tvPhasesOfPlayTitle) -> {
                            insightsCardLoadEvent(it.tvPhasesOfPlayTitle)
                        }
                        isVisible(it.tvGameChangingOversTitle) -> {
                            insightsCardLoadEvent(it.tvGameChangingOversTitle)
                        }
                        isVisible(it.tvFaceOffTitle) -> {
                            insightsCardLoadEvent(it.tvFaceOffTitle)
                        }
                        isVisible(it.tvExtraGivenTitle) -> {
                            insightsCardLoadEvent(it.tvExtraGivenTitle)
                        }
                        isVisible(it.tvCaptaincyGridTitle) -> {
                            insightsCardLoadEvent(it.tvCaptaincyGridTitle)
                        }
                    }
                }
            }
            // Each lock overlay's unlock button goes to the shared become-pro listener.
            binding?.viewExtraGivenLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewTypeOfWicketsLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewBoundariesInOverLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewBallWiseBoundaryPercentageLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewCaptaincyGridLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
            binding?.viewBestBatsmanLock?.lnrUnlockPro?.setOnClickListener(onLockClickListener)
        }
    }


    /**
     * Maps a card name passed by the caller to its card view and scroll duration. A null or
     * unknown name does nothing.
     */
    fun redirectToSpecificCard(cardName:String?){
        binding?.run {
             cardName?.let {
                when (it) {
                    "types-of-wickets-taken" -> scrollView(cardTypeOfWickets,600)
                    "extras-comparison" -> scrollView(cardExtraGiven,500)
                    "ball-wise-boundaries" -> scrollView(cardBallWiseBoundaryPercentage,1000)
                    "fours-sixes-given" -> scrollView(cardBoundariesInOver,800)
                    "captaincy-grid" -> scrollView(cardCaptaincyGrid,1200)
                    "top-three-bowlers" -> scrollView(cardBestBatsman,1300)
                }
            }
        }
    }
    /**
     * Scrolls only when the intent names a card and its tab extra equals "bowling". The
     * phases-of-play callback calls this after a 300 ms delay whether or not that request
     * succeeded.
     */
    fun checkRedirectToSpecificCard() {
        if (isAdded){
            if (activity?.intent != null && activity?.intent!!.hasExtra("extra_selected_card_name")) {
                val selectedTab = activity?.intent?.extras?.getString("extra_selected_tab_name", "")

                if (selectedTab.equals("bowling")) {
                    val selectedCardName =
                        activity?.intent?.extras?.getString("extra_selected_card_name", "")
                    redirectToSpecificCard(selectedCardName)
                }
            }
        }
    }

    /**
     * Posts the animation 800 ms later and reads view.top only when it runs, after layout has had
     * time to settle. The Handler is bound to the calling thread's looper.
     */
    fun scrollView(view: View,duration:Long){
        val handler = Handler()
        handler.postDelayed(Runnable {
            binding?.nestedScrollView?.let { scrollView ->
                ObjectAnimator.ofInt(scrollView, "scrollY", view.top).setDuration(duration).start()
            }
        }, 800)
    }


    /**
     * Smoothly scrolls the nested scroll view to the top of the given view
     */
    private fun scrollToView(view: View, duration: Long) {
        // Starts immediately, unlike scrollView, which waits 800 ms.
        val animator =
            ViewPropertyObjectAnimator.animate(binding?.nestedScrollView).scrollY(view.top).get()
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * Initializes the given bar chart
     */
    fun initBarChart(chart: BarChart?) {
        // Fails on a null chart, so this must run while the binding is set, as it does from
        // onViewCreated.
        chart!!
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDrawValueAboveBar(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.isHighlightFullBarEnabled = false
        chart.setDrawMarkers(false)
        chart.setHighlightPerTapEnabled(false)
        chart.setHighlightPerDragEnabled(false)
        // Touch is off as well as zoom and highlight, so the bar chart cannot be interacted with
        // at all.
        chart.setTouchEnabled(false)


        chart.xAxis.apply {
            setXAxisProperty(this)

        }

        chart.axisLeft.apply {
            setYAxisProperty(this)
        }

        chart.axisRight.apply {
            isEnabled = false
        }

        // The legend is enabled here and disabled again in the block below, so it ends up
        // disabled. Team colours are shown by the tvExtraGiven and ivExtraGiven views instead.
        chart.legend.apply {
            isEnabled = true
        }
        // Adds 5 px below the chart so the bottom axis labels are not clipped.
        chart.setExtraBottomOffset(5F)

        chart.tag = 1


        chart.legend.apply {
            isEnabled = false
        }

        /** Set the no chart text message */
        setNoChartMassage(chart)
    }

    /**
     * Sets the x-axis property
     */
    fun setXAxisProperty(xAxis: XAxis) {
        // A granularity of 1 keeps one label per whole x value. Centered labels sit between grid
        // lines, which lines up with the grouped bars that groupBars places in each unit interval.
        xAxis.apply {
            typeface = tfRegular
            setTextSize(12f)
            granularity = 1f
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setCenterAxisLabels(true)
        }
    }

    fun setYAxisProperty(leftAxis: YAxis){
        // The axis starts at 0 and spaceTop leaves 15% headroom above the tallest bar. Up to 8
        // labels are requested, but with force false the count is not exact.
        leftAxis.apply {
            setTypeface(tfRegular)
            setLabelCount(8, false)
            textSize = 12f
            granularity = 1f
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            spaceTop = 15f
            gridColor = requireContext().resources.getColor(R.color.dark_gray)
            setDrawGridLines(true)
            textColor = requireContext().resources.getColor(R.color.color_72797f)
            axisMinimum = 0f
            axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        }
    }

    /**
     * Returns true once when a chart tagged as pending is fully visible, and marks it as shown
     */
    fun isViewVisible(view: View?): Boolean {
        val rect = Rect()
        return if (view == null) {
            false
        } else if (!view.getLocalVisibleRect(rect)) {
            false
        } else {
            // The card must be fully visible: the visible rectangle's height must reach the view's
            // full height. For a card 600 px tall, a visible height of 600 returns true and sets
            // the tag to 0, so later calls return false. A visible height of 400 returns false and
            // leaves the tag at 1.
            if (view.tag != null && view.tag as Int == 1 && rect.height() >= view.height) {
                view.tag = 0
                return true
            }
            return false
        }
    }

    /**
     * Sets up a half-donut pie: a maximum angle of 180 draws a semicircle, and the 180 rotation
     * starts it from the left. The 58% hole with a 61% transparent circle leaves a thin
     * translucent ring, and the centre text shows the team name.
     */
    fun initPieChart(chart: PieChart?) {
        chart!!
        chart.description.isEnabled = false
        chart.isDrawHoleEnabled = true
        val extraOffSet = 5F
        chart.setExtraOffsets(extraOffSet, 10F, extraOffSet, extraOffSet)
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.maxAngle = 180F
        chart.rotationAngle = 180F
        chart.isDrawCenterText = true
        chart.setCenterTextTypeface(tfRegular)

        chart.setCenterTextColor(requireContext().resources.getColor(R.color.white))
        chart.setCenterTextSize(14f)
        chart.setHoleColor(
            ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
        )
        chart.holeRadius = 58f
        chart.setTransparentCircleColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        chart.setTransparentCircleAlpha(110)
        chart.transparentCircleRadius = 61f

        val legend: Legend = chart.legend
        legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            orientation = Legend.LegendOrientation.HORIZONTAL
            textColor = requireContext().resources.getColor(R.color.white)
            typeface = tfRegular
            textSize = 14f
            setDrawInside(true)
        }
        // The legend is styled but then disabled. The shared recycleTypeOfWicketLegend list shows
        // the dismissal colours instead.
        legend.isEnabled = false
        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        // This turns off the rotation enabled earlier, so the final state is fixed. Entry labels
        // are off too, so slice names appear only in the marker and the external legend.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1


        /** Set the no chart text message */
        setNoChartMassage(chart)
    }

    /**
     * Styles the message shown when the chart has no data
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // PAINT_INFO is the paint the chart uses to draw its no-data message, so changing it
        // restyles only that text.
        chart.getPaint(Chart.PAINT_INFO).apply {
            textSize = dipToPixels(16F)
            color = requireContext().resources.getColor(R.color.color_72797f)
            typeface = tfRegular
        }
    }

    /**
     * Converts the dp value to px
     */
    fun dipToPixels(dipValue: Float): Float {
        // Scales by screen density. For example, 16 dp on a device with density 2.0 gives 32 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }





    // Handles the filter, info, share and video actions of the bowling insight cards.
    // Locked cards open the "become pro" sheet instead.
    override fun onClick(v: View?) {
        binding?.apply {
            // Requires a non-null view. Branches that check a lock overlay open the become-pro
            // sheet while that overlay is visible, because setLockView shows it only for non-pro
            // users on locked cards.
            when (v!!.id) {
                R.id.ivFilterPhasesOfPlay -> {
                    if (viewPhasesOfPlayLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // The selected position must be set before this tap; the !! throws if it
                        // is still null.
                        openFilterDialog(FILTER_PHASE_OF_PLAY, selectedPosPhaseOfPlay!!)
                        // Logs the card name with the action "filter". A null name is passed
                        // through as it is.
                        setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivSharePhasesOfPlay -> {
                    // Sets the view, text and content name that commonShareMethod and
                    // getShareBitmap read. This branch does not check the phases lock overlay.
                    shareView = cardPhasesOfPlay
                    shareText = phasesOfPlayModel?.graphConfig?.shareText
                    shareContentType = phasesOfPlayModel?.graphConfig?.name
                    commonShareMethod()
                }

                R.id.ivInfoPhasesOfPlay -> {
                    // With no help text nothing is shown, but the info event below is still
                    // logged.
                    phasesOfPlayModel?.graphConfig?.helpText?.let {
                        showToolTip(ivInfoPhasesOfPlay, it, 0L)
                    }
                    setFireBaseCardActionEvent(phasesOfPlayModel?.graphConfig?.name, "info")
                }

                R.id.ivVideoPhasesOfPlay -> {
                    // An empty or missing video id does nothing. Otherwise the player activity
                    // opens with the id and a seek of 0 seconds, and a "video" event is logged.
                    if (!Utils.isEmptyString(phasesOfPlayModel?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", phasesOfPlayModel?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(
                            phasesOfPlayModel?.graphConfig?.name,
                            "video"
                        )
                    }
                }

                R.id.ivShareTypeOfWickets -> {
                    if (viewTypeOfWicketsLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardTypeOfWickets
                        // Sharing needs a loaded wickets model, because both fields are read
                        // through !!.
                        shareText = typeOfWicketsModel!!.graphConfig.shareText
                        shareContentType = typeOfWicketsModel!!.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoTypeOfWickets -> {
                    // typeOfWicketsModel is null until its card loads, so an early info tap does
                    // nothing.
                    if (typeOfWicketsModel != null) {
                        showToolTip(binding!!.ivInfoTypeOfWickets, typeOfWicketsModel!!.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(typeOfWicketsModel!!.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterTypeOfWickets -> {
                    if (viewTypeOfWicketsLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Type "1" sends the dialog result to the wickets branch of onApplyFilter.
                        // The numeric types are "0" extra runs, "1" wickets, "2" best bowlers and
                        // "3" boundaries.
                        openFilterDialog("1", selectedPosTypeOfWicket!!)
                        setFireBaseCardActionEvent(typeOfWicketsModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoTypeOfWickets -> {
                    // Unlike the info branch, this needs typeOfWicketsModel to be set, because it
                    // unwraps it with !! before checking the video id.
                    if (!Utils.isEmptyString(typeOfWicketsModel!!.graphConfig.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", typeOfWicketsModel!!.graphConfig.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(typeOfWicketsModel!!.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareExtraGiven -> {
                    if (viewExtraGivenLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardExtraGiven
                        // extraRunGivenModel is lateinit, so it must have been assigned by
                        // getExtraGivenData before this share can read it.
                        shareText = extraRunGivenModel.graphConfig.shareText
                        shareContentType = extraRunGivenModel.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoExtraGiven -> {
                    // The isInitialized check lets a tap before the extra-runs data arrives do
                    // nothing, instead of throwing UninitializedPropertyAccessException.
                    if (::extraRunGivenModel.isInitialized) {
                        showToolTip(binding!!.ivInfoExtraGiven, extraRunGivenModel.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(extraRunGivenModel.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterExtraGiven -> {
                    if (viewExtraGivenLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Type "0" comes back through onApplyFilter and redraws the chart from the
                        // stored model without a new request.
                        openFilterDialog("0", selectedPosExtraGiven!!)
                        setFireBaseCardActionEvent(extraRunGivenModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoExtraGiven -> {
                    // Needs the lateinit extra-runs model to be assigned, because there is no
                    // isInitialized check here.
                    if (!Utils.isEmptyString(extraRunGivenModel.graphConfig.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", extraRunGivenModel.graphConfig.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(extraRunGivenModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareBestBatsman -> {
                    if (viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardBestBatsman
                        // Sharing the best-bowlers card needs its model to be loaded, because the
                        // fields are read through !!.
                        shareText = bestBowlerInInningModel!!.graphConfig.shareText
                        shareContentType = bestBowlerInInningModel!!.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoBestBatsman -> {
                    if (bestBowlerInInningModel != null) {
                        showToolTip(binding!!.ivInfoBestBatsman, bestBowlerInInningModel!!.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(bestBowlerInInningModel!!.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterBestBatsman -> {
                    if (viewBestBatsmanLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Type "2" makes onApplyFilter call setBestBatsmanInInning, which splits
                        // the stored rows by innings again.
                        openFilterDialog("2", selectedPosBestBowler!!)
                        setFireBaseCardActionEvent(bestBowlerInInningModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivShareBoundariesInOver -> {
                    if (viewBoundariesInOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardBoundariesInOver
                        shareText = boundariesInOverModel!!.graphConfig.shareText
                        shareContentType = boundariesInOverModel!!.graphConfig.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoBoundariesInOver -> {
                    if (boundariesInOverModel != null) {
                        showToolTip(binding!!.ivInfoBoundariesInOver, boundariesInOverModel!!.graphConfig.helpText, 0L)
                        setFireBaseCardActionEvent(boundariesInOverModel!!.graphConfig.name, "info")
                    }
                }

                R.id.ivFilterBoundariesInOver -> {
                    if (viewBoundariesInOverLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Type "3" makes onApplyFilter redraw the boundaries lists from
                        // boundariesInOverModel.
                        openFilterDialog("3", selectedPosBoundariesInOver!!)
                        setFireBaseCardActionEvent(boundariesInOverModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoBoundariesInOver -> {
                    if (!Utils.isEmptyString(boundariesInOverModel!!.graphConfig.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", boundariesInOverModel!!.graphConfig.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(boundariesInOverModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareBallWiseBoundaryPercentage -> {
                    if (viewBallWiseBoundaryPercentageLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardBallWiseBoundaryPercentage
                        shareText = ballWiseBoundaryMatchData?.graphConfig?.shareText
                        shareContentType = ballWiseBoundaryMatchData?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoBallWiseBoundaryPercentage -> {
                    // With no model, the text becomes empty, so showToolTip records infoView and
                    // returns without showing anything. The info event is still logged.
                    showToolTip(ivInfoBallWiseBoundaryPercentage, ballWiseBoundaryMatchData?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(ballWiseBoundaryMatchData?.graphConfig?.name, "info")
                }

                R.id.ivVideoBallWiseBoundaryPercentage -> {
                    // Needs the ball-wise model and its graphConfig, because the config is
                    // unwrapped with !! before the video id is checked.
                    if (!Utils.isEmptyString(ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(ballWiseBoundaryMatchData?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareCaptaincyGrid -> {
                    if (viewCaptaincyGridLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardCaptaincyGrid
                        shareText = captaincyGridModel?.graphConfig?.shareText
                        shareContentType = captaincyGridModel?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoCaptaincyGrid -> {
                    // Like the ball-wise branch, this falls back to empty text, so an info tap
                    // before the grid loads shows no tooltip.
                    showToolTip(ivInfoCaptaincyGrid, captaincyGridModel?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(captaincyGridModel?.graphConfig?.name, "info")
                }

                R.id.ivVideoCaptaincyGrid -> {
                    // Needs the captaincy model to be loaded, because graphConfig is unwrapped
                    // with !!.
                    if (!Utils.isEmptyString(captaincyGridModel?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", captaincyGridModel?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(captaincyGridModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareGameChangingOvers -> {
                    if (viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        shareView = cardGameChangingOvers
                        shareText = gameChangingOversModel?.graphConfig?.shareText
                        shareContentType = gameChangingOversModel?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoGameChangingOvers -> {
                    // Missing help text becomes empty, so showToolTip returns after recording the
                    // icon.
                    showToolTip(ivInfoGameChangingOvers, gameChangingOversModel?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "info")
                }

                R.id.ivFilterGameChangingOvers -> {
                    if (viewGameChangingOversLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Requires selectedPosGameChangingOver to be set before the tap.
                        openFilterDialog(FILTER_GAME_CHANGING_OVER, selectedPosGameChangingOver!!)
                        setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoGameChangingOvers -> {
                    // Needs gameChangingOversModel to be loaded, because graphConfig is unwrapped
                    // with !!.
                    if (!Utils.isEmptyString(gameChangingOversModel?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", gameChangingOversModel?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(gameChangingOversModel?.graphConfig?.name, "video")
                    }
                }

                R.id.ivShareFaceOff -> {
                    if (viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Shares the face-off card with the text and name from faceOffPlayersData.
                        // Both are null if that data has not arrived.
                        shareView = cardFaceOff
                        shareText = faceOffPlayersData?.graphConfig?.shareText
                        shareContentType = faceOffPlayersData?.graphConfig?.name
                        commonShareMethod()
                    }
                }

                R.id.ivInfoFaceOff -> {
                    showToolTip(ivInfoFaceOff, faceOffPlayersData?.graphConfig?.helpText ?: "", 0L)
                    setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "info")
                }

                R.id.ivFilterFaceOff -> {
                    if (viewFaceOffLock.root.visibility == View.VISIBLE) {
                        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    } else {
                        // Requires selectedPosFaceOff to be set before the tap.
                        openFilterDialog(FILTER_FACE_OFF, selectedPosFaceOff!!)
                        setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "filter")
                    }
                }

                R.id.ivVideoFaceOff -> {
                    // Needs the face-off data to be loaded, because graphConfig is unwrapped with
                    // !!.
                    if (!Utils.isEmptyString(faceOffPlayersData?.graphConfig!!.helpVideo)) {
                        val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                        intent.putExtra("extra_video_id", faceOffPlayersData?.graphConfig!!.helpVideo)
                        intent.putExtra("video_seek_seconds", 0)
                        startActivity(intent)
                        setFireBaseCardActionEvent(faceOffPlayersData?.graphConfig?.name, "video")
                    }
                }
            }
        }
    }







    /**
     * The order matters. The icons are hidden first so the captured bitmap leaves them out.
     * shareBitmap shows them again once the sheet is requested or capture fails. The share event
     * is logged last with the content name set by the share branch.
     */
    fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    /**
     * Apply filter from [FilterDialogFragmentKt]
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        // Matches the type case-insensitively and stores the chosen position. Types "0" to "3"
        // redraw from models already held. The three named keys refetch, because their requests
        // carry the position. An unknown type changes nothing.
        binding?.let { binding ->
            when {
                type.equals("0", true) -> {
                    selectedPosExtraGiven = id
                    checkIsFilterApplied(binding.ivFilterExtraGiven, id)
                    setExtraGivenData()
                }
                type.equals("1", true) -> {
                    selectedPosTypeOfWicket = id
                    checkIsFilterApplied(binding.ivFilterTypeOfWickets, id)
                    setTypeOfWicketData()
                }
                type.equals("2", true) -> {
                    selectedPosBestBowler = id
                    checkIsFilterApplied(binding.ivFilterBestBatsman, id)
                    setBestBatsmanInInning()
                }
                type.equals("3", true) -> {
                    selectedPosBoundariesInOver = id
                    checkIsFilterApplied(binding.ivFilterBoundariesInOver, id)
                    setBoundariesInOverData()
                }
                type.equals(FILTER_PHASE_OF_PLAY, true) -> {
                    selectedPosPhaseOfPlay = id
                    checkIsFilterApplied(binding.ivFilterPhasesOfPlay, id)
                    getPhasesOfMatchesData()
                }
                type.equals(FILTER_GAME_CHANGING_OVER, true) -> {
                    selectedPosGameChangingOver = id
                    checkIsFilterApplied(binding.ivFilterGameChangingOvers, id)
                    getMatchGameChangingOversData()
                }
                type.equals(FILTER_FACE_OFF, true) -> {
                    selectedPosFaceOff = id
                    checkIsFilterApplied(binding.ivFilterFaceOff, id)
                    getBattingFaceOffPlayers()
                }
            }
        }
    }

    /**
     * Tint the filter icon to show that a filter is applied
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // A null or 0 position tints the icon white and any other position tints it orange. For
        // example, choosing position 1 turns the icon orange.
        if (selectedFilter == null || selectedFilter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
            return
        }
        imageView.setColorFilter(
            ContextCompat.getColor(requireActivity(), R.color.orange),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * open filter dialog from different card with selection position
     * @param selectedPos - selected position
     */
    fun openFilterDialog(type: String?, selectedPos: Int) {
        // Rebuilds the option list, then passes the title, type key, options and current position
        // in the arguments. This fragment is set as the target so the dialog can return its
        // choice, and the dialog is shown on the activity's fragment manager.
        getFilterModelData()
        val fragment = FilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_filter_type))
        bundle.putString("filterType", type)
        bundle.putParcelableArrayList("filter_data", filterTypeModel as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", selectedPos)
        fragment.arguments = bundle
        fragment.isCancelable = true
        fragment.setTargetFragment(this, 0)
        val fm = requireActivity().supportFragmentManager
        fragment.show(fm, "fragment_alert")
    }

    /**
     * Set data for filter
     */
    fun getFilterModelData() {
        // Clears the list before adding the two options, so reopening the dialog never duplicates
        // them. Their order matches the positions: 0 for the first innings and 1 for the second.
        if (filterTypeModel == null)
            filterTypeModel = arrayListOf()
        filterTypeModel?.let {
            it.clear()
            it.add(FilterModel("Both Team 1st Inning", true))
            it.add(FilterModel("Both Team 2nd Inning", false))
        }
    }


// Draws the extra-runs-given bar chart: one bar group per extra type, with up to two team series.


    fun setExtraGivenData() {
        binding?.apply {
            // Any exception while building the chart is caught and ignored, so the chart keeps
            // whatever was set before the failure.
            try {
                cardExtraGiven.visibility = View.VISIBLE
                layExtraGiven.visibility = View.VISIBLE
                // Clears the previous data and touch tracking before rebuilding, so a new filter
                // replaces the bars instead of adding to them.
                chartExtraRunGiven.clear()
                chartExtraRunGiven.invalidate()
                chartExtraRunGiven.resetTracking()
                var teamAName: String
                var teamBName: String
                val yValues1 = ArrayList<BarEntry>()
                val yValues2 = ArrayList<BarEntry>()
                val values: ArrayList<String> = ArrayList()


                // The x labels come from graphConfig.axisText in order. Index 0 labels x=0 (wides)
                // and so on, up to x=4 (penalty).
                values.addAll(extraRunGivenModel.graphConfig?.axisText ?: mutableListOf())

                // Position 0 uses graphData[0] and graphData[1], and puts each in a series by
                // comparing graphData[0].teamId with teamAId. If graphData[0] belongs to team B,
                // its values go to yValues2 and graphData[1] fills yValues1.
                if (selectedPosExtraGiven == 0) {
                    if ((extraRunGivenModel.graphData)[0].teamId == extraRunGivenModel.matchInfo.teamAId) {
                        teamAName = extraRunGivenModel.matchInfo.teamAName!!
                        teamBName = extraRunGivenModel.matchInfo.teamBName!!
                        // Each row becomes five bars at x 0 to 4: wides, no balls, byes, leg byes
                        // and penalty. A null field throws here and is caught by the outer try.
                        yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[0].wides?.toFloat())!!))
                        yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[0].noBalls?.toFloat())!!))
                        yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[0].byes?.toFloat())!!))
                        yValues1.add(BarEntry(3f, ((extraRunGivenModel.graphData)[0].legByes?.toFloat())!!))
                        yValues1.add(BarEntry(4f, ((extraRunGivenModel.graphData)[0].penalty?.toFloat())!!))
                        yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[1].wides?.toFloat())!!))
                        yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[1].noBalls?.toFloat())!!))
                        yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[1].byes?.toFloat())!!))
                        yValues2.add(
                            BarEntry(
                                3f,
                                ((extraRunGivenModel.graphData)[1].legByes?.toFloat())!!
                            )
                        )
                        yValues2.add(
                            BarEntry(
                                4f,
                                ((extraRunGivenModel.graphData)[1].penalty?.toFloat())!!
                            )
                        )
                    } else {
                        // In this branch the two name variables hold the opposite matchInfo names,
                        // and they become the data set labels. The legend text views below use
                        // matchInfo directly.
                        teamBName = extraRunGivenModel.matchInfo.teamAName!!
                        teamAName = extraRunGivenModel.matchInfo.teamBName!!
                        yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[0].wides?.toFloat())!!))
                        yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[0].noBalls?.toFloat())!!))
                        yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[0].byes?.toFloat())!!))
                        yValues2.add(
                            BarEntry(
                                3f,
                                ((extraRunGivenModel.graphData)[0].legByes?.toFloat())!!
                            )
                        )
                        yValues2.add(
                            BarEntry(
                                4f,
                                ((extraRunGivenModel.graphData)[0].penalty?.toFloat())!!
                            )
                        )
                        yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[1].wides?.toFloat())!!))
                        yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[1].noBalls?.toFloat())!!))
                        yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[1].byes?.toFloat())!!))
                        yValues1.add(
                            BarEntry(
                                3f,
                                ((extraRunGivenModel.graphData)[1].legByes?.toFloat())!!
                            )
                        )
                        yValues1.add(
                            BarEntry(
                                4f,
                                ((extraRunGivenModel.graphData)[1].penalty?.toFloat())!!
                            )
                        )
                    }
                } else {
                    // Other positions read graphData[2] and graphData[3] only when they exist. A
                    // missing row leaves its series empty, and that data set is skipped. For
                    // example, with three rows only graphData[2] is drawn.
                    teamAName = extraRunGivenModel.matchInfo.teamAName!!
                    teamBName = extraRunGivenModel.matchInfo.teamBName!!
                    if (extraRunGivenModel.graphData.size > 2) {
                        // graphData[2] goes to team A's series only when its teamId equals
                        // teamAId. Otherwise it goes to team B.
                        if ((extraRunGivenModel.graphData)[2].teamId == extraRunGivenModel.matchInfo.teamAId) {
                            yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[2].wides?.toFloat())!!))
                            yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[2].noBalls?.toFloat())!!))
                            yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[2].byes?.toFloat())!!))
                            yValues1.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[2].legByes?.toFloat())!!
                                )
                            )
                            yValues1.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[2].penalty?.toFloat())!!
                                )
                            )
                        } else {

                            yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[2].wides?.toFloat())!!))
                            yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[2].noBalls?.toFloat())!!))
                            yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[2].byes?.toFloat())!!))
                            yValues2.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[2].legByes?.toFloat())!!
                                )
                            )
                            yValues2.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[2].penalty?.toFloat())!!
                                )
                            )
                        }
                    }

                    if (extraRunGivenModel.graphData.size > 3) {
                        // graphData[3] goes to team B's series when its teamId equals teamBId.
                        // Otherwise it goes to team A, so both later rows can end up in one
                        // series.
                        if ((extraRunGivenModel.graphData)[3].teamId == extraRunGivenModel.matchInfo.teamBId) {
                            yValues2.add(BarEntry(0f, ((extraRunGivenModel.graphData)[3].wides?.toFloat())!!))
                            yValues2.add(BarEntry(1f, ((extraRunGivenModel.graphData)[3].noBalls?.toFloat())!!))
                            yValues2.add(BarEntry(2f, ((extraRunGivenModel.graphData)[3].byes?.toFloat())!!))
                            yValues2.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[3].legByes?.toFloat())!!
                                )
                            )
                            yValues2.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[3].penalty?.toFloat())!!
                                )
                            )
                        } else {
                            yValues1.add(BarEntry(0f, ((extraRunGivenModel.graphData)[3].wides?.toFloat())!!))
                            yValues1.add(BarEntry(1f, ((extraRunGivenModel.graphData)[3].noBalls?.toFloat())!!))
                            yValues1.add(BarEntry(2f, ((extraRunGivenModel.graphData)[3].byes?.toFloat())!!))
                            yValues1.add(
                                BarEntry(
                                    3f,
                                    ((extraRunGivenModel.graphData)[3].legByes?.toFloat())!!
                                )
                            )
                            yValues1.add(
                                BarEntry(
                                    4f,
                                    ((extraRunGivenModel.graphData)[3].penalty?.toFloat())!!
                                )
                            )
                        }
                    }

                }

                // Turns each x index back into its axis label when the labels are drawn.
                chartExtraRunGiven.xAxis.valueFormatter = CustomStringValueFormatter(values)

                val data = BarData()

                if (yValues1.size > 0) {
                    // The colour swatch and the bar colour both come from graphConfig.color[0],
                    // with a fixed hex fallback when the colour list is null.
                    tvExtraGivenA.text = extraRunGivenModel.matchInfo.teamAName
                    ivExtraGivenA.setBackgroundColor(Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(0)
                        ?: "#AD2112"))
                    val set1 = BarDataSet(yValues1, teamAName)
                    set1.setDrawValues(false)
                    set1.color = Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(0) ?: "#AD2112")
                    set1.setDrawIcons(true)
                    data.addDataSet(set1)

                }

                if (yValues2.size > 0) {
                    // Team B uses graphConfig.color[1] for both its swatch and its bars.
                    tvExtraGivenB.text = extraRunGivenModel.matchInfo.teamBName
                    ivExtraGivenB.setBackgroundColor(Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(1)
                        ?: "#AD2112"))

                    val set2 = BarDataSet(yValues2, teamBName)
                    set2.setDrawValues(false)
                    set2.color = Color.parseColor(extraRunGivenModel.graphConfig?.color?.get(1) ?: "#AD2112")
                    set2.setDrawIcons(true)
                    data.addDataSet(set2)

                }

                // These settings apply to every data set in data. setDrawValues(true) runs after
                // both sets turned value drawing off, so this later call decides whether values
                // are drawn.
                data.setValueFormatter(LargeValueFormatter())
                data.setValueTypeface(tfRegular)
                data.setValueTextColor(Color.WHITE)
                data.setDrawValues(true)
                data.setValueTextSize(12f)
                chartExtraRunGiven.data = data

                // With a bar width of 0.4, the axis minimum is -0.2 and the maximum is the larger
                // series size minus 0.2. Five bars give an axis from -0.2 to 4.8.
                chartExtraRunGiven.barData.barWidth = 0.4f
                chartExtraRunGiven.xAxis.axisMinimum = (0 - chartExtraRunGiven.barData.barWidth / 2f)
                chartExtraRunGiven.xAxis.axisMaximum = ((if (yValues1.size > yValues2.size) yValues1.size else yValues2.size) - chartExtraRunGiven.barData.barWidth / 2f)
                 val groupSpace = 0.14f
                 val barSpace = 0.03f

                // (barSpace + barWidth) * 2 + groupSpace = 1.00 -> interval per "group"

                chartExtraRunGiven.groupBars(-chartExtraRunGiven.barData.barWidth / 2f, groupSpace, barSpace)
                chartExtraRunGiven.invalidate()
                // Only pro users get the 1.5 s entry animation. Other users see the chart drawn at
                // once.
                if((activity as PastMatchInsightActivityKT).isUserPro) {
                   chartExtraRunGiven.animateXY(1500, 1500)
                }

            } catch (e: Exception) {

            }
        }

    }



    // Builds the type-of-wicket pie charts for both teams and their shared legend.
    fun setTypeOfWicketData() {
        // Needs typeOfWicketsModel to be loaded. Every access goes through !!, and this method has
        // no try/catch.
        binding?.let {
            it.layTypeOfWickets.visibility = View.VISIBLE
            val teamAEntries: ArrayList<PieEntry> = ArrayList()
            val teamBEntries: ArrayList<PieEntry> = ArrayList()

            val colorListTeamA: ArrayList<Int> = ArrayList()
            val colorListTeamB: ArrayList<Int> = ArrayList()

            val typeIDs: ArrayList<Int> = ArrayList()
            val playerNames: ArrayList<String> = ArrayList()

            it.tvTypeOfWicketsTitle.text = typeOfWicketsModel!!.graphConfig.name
            var nameA = ""
            var nameB = ""
            // Rows are kept or dropped by innings according to the stored filter position. Kept
            // rows go to team A or team B by teamId, and rows with any other teamId are skipped.
            for (i in 0 until typeOfWicketsModel!!.graphData.size) {
                val totalCount = typeOfWicketsModel!!.graphData[i].totalCount

                val outName = typeOfWicketsModel!!.graphData[i].dismissType!!
                // The default colour stays unless graphConfig.color has an entry for this
                // dismissal. The index is dismissTypeId minus 1, so id 3 reads color[2], and a
                // null element falls back to the default.
                var color = "#AD2112"
                // Position 0 shows the first two innings, anything else the later innings
                if (selectedPosTypeOfWicket == 0) {
                    if (typeOfWicketsModel!!.graphData[i].inning!! <= 2) {
                        if (typeOfWicketsModel!!.graphData[i].teamId == typeOfWicketsModel!!.matchInfo.teamAId) {
                            nameA = typeOfWicketsModel!!.matchInfo.teamAName!!

                            totalCount.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->
                                    teamAEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }
                            if (typeOfWicketsModel!!.graphConfig.color != null) {
                                color = typeOfWicketsModel!!.graphConfig.color!!.get(
                                    typeOfWicketsModel!!.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            colorListTeamA.add(Color.parseColor(color))

                            // Names and ids are gathered from both teams into one list, which is
                            // later turned into the shared legend.
                            typeOfWicketsModel!!.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel!!.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }

                        } else if (typeOfWicketsModel!!.graphData[i].teamId == typeOfWicketsModel!!.matchInfo.teamBId) {
                            nameB = typeOfWicketsModel!!.matchInfo.teamBName!!
                            totalCount.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->

                                    teamBEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }
                            if (typeOfWicketsModel!!.graphConfig.color != null) {
                                color = typeOfWicketsModel!!.graphConfig.color!!.get(
                                    typeOfWicketsModel!!.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            colorListTeamB.add(Color.parseColor(color))


                            typeOfWicketsModel!!.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel!!.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }
                        }
                    }

                } else {
                    if (typeOfWicketsModel!!.graphData[i].inning!! > 2) {
                        if (typeOfWicketsModel!!.graphData[i].teamId == typeOfWicketsModel!!.matchInfo.teamAId) {
                            nameA = typeOfWicketsModel!!.matchInfo.teamAName!!

                            totalCount.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->

                                    teamAEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }
                            if (typeOfWicketsModel!!.graphConfig.color != null) {
                                color = typeOfWicketsModel!!.graphConfig.color!!.get(
                                    typeOfWicketsModel!!.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            colorListTeamA.add(Color.parseColor(color))


                            typeOfWicketsModel!!.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel!!.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }
                        } else if (typeOfWicketsModel!!.graphData[i].teamId == typeOfWicketsModel!!.matchInfo.teamBId) {
                            nameB = typeOfWicketsModel!!.matchInfo.teamBName!!

                            totalCount?.let { total ->
                                val label: String =
                                    (outName + ": " + total).toString()
                                total.let { it1 ->

                                    teamBEntries.add(
                                        PieEntry(
                                            it1.toFloat(),
                                            outName,
                                            label
                                        )
                                    )
                                }
                            }

                            if (typeOfWicketsModel!!.graphConfig!!.color != null) {
                                color = typeOfWicketsModel!!.graphConfig!!.color!!.get(
                                    typeOfWicketsModel!!.graphData[i].dismissTypeId!! - 1
                                ) ?: "#AD2112"
                            }
                            colorListTeamB.add(Color.parseColor(color))



                            typeOfWicketsModel!!.graphData[i].dismissType!!
                                .let { name ->
                                    playerNames.add(name)
                                }
                            typeOfWicketsModel!!.graphData[i].dismissTypeId!!
                                .let { id ->
                                    typeIDs.add(id)
                                }

                        }
                    }

                }

            }

            // Both lists are de-duplicated on their own and then paired by index, which assumes
            // each name always has the same id. For example, names [Bowled, Caught, Bowled] with
            // ids [1, 2, 1] become [Bowled, Caught] and [1, 2].
            val typeIds = typeIDs.distinct()

            val finalPlayerNames = playerNames.distinct()

            val finalIds: ArrayList<PlayerDataItem> = ArrayList()

            finalPlayerNames.forEachIndexed { index, value ->
                val playerDataItem = if (typeOfWicketsModel!!.graphConfig.color != null) {

                    // The legend colour uses the same dismissTypeId minus 1 index as the slice
                    // colours, so each legend swatch matches its slice.
                    PlayerDataItem(
                        value,
                        typeOfWicketsModel!!.graphConfig.color!![typeIds[index] - 1]
                    )
                } else {
                    PlayerDataItem(
                        value,
                        null
                    )
                }
                finalIds.add(playerDataItem)
            }


            val adapter = PlayerLegendAdaperKt(
                requireActivity(),
                R.layout.raw_player_legend,
                finalIds
            )
            it.recycleTypeOfWicketLegend.adapter = adapter

            // The trailing line breaks push the team name upward inside the half-donut's hole,
            // above the flat edge of the arc.
            it.chartTypeOfWicketsTeamA.setCenterText(nameA + "\n\n\n")
            it.chartTypeOfWicketsTeamB.setCenterText(nameB + "\n\n\n")

            setPieChartDataSet(it.chartTypeOfWicketsTeamA, teamAEntries, colorListTeamA, nameA)
            setPieChartDataSet(it.chartTypeOfWicketsTeamB, teamBEntries, colorListTeamB, nameB)

        }
    }



    /**
     * Requires a non-null chart and entry list. colors must follow the same order as the entries,
     * because PieDataSet gives each slice the colour at its own index.
     */
    fun setPieChartDataSet(
        pieChart: PieChart?,
        extraData: ArrayList<PieEntry>?,
        colors: ArrayList<Int>?,
        name: String?
    ) {
        // Clears old data before a refiltered redraw, so slices from the previous innings do not
        // remain.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        if (extraData!!.size > 0) {
            // The marker shows slice details when a slice is tapped, because tap highlighting is
            // enabled in initPieChart.
            val marker = WormMarkerView(activity)
            marker.chartView = pieChart
            pieChart.marker = marker
            val set = PieDataSet(extraData, name)
            set.sliceSpace = 0f
            set.setDrawIcons(false)
            set.iconsOffset = MPPointF(0f, 40f)
            set.selectionShift = 2f
            set.setColors(colors)
            val data = PieData(set)
            // Zero decimal places, so a count of 3.0 is shown as "3".
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(tfRegular)
            pieChart.data = data
            pieChart.invalidate()
            // Chart animation is only shown to pro users
            if ((activity as PastMatchInsightActivityKT).isUserPro) {
                pieChart.animateXY(1500, 1500)
            }
        } else {
            // A team with no wickets in the chosen innings gets the no-wickets message, styled by
            // setNoChartMassage.
            pieChart.setNoDataText(getString(R.string.no_type_of_wickets))
        }
    }

    /**
     * Needs boundariesInOverModel to be loaded. It is read through !! and there is no guard.
     */
    fun setBoundariesInOverData() {
        binding?.apply {
            cardBoundariesInOver.visible()
            layBoundariesInOver.visible()
            tvBoundariesInOverTitle.text = boundariesInOverModel!!.graphConfig.name
            tvTeamABoudariesInOverTitle.text =
                getString(
                    R.string.title_team_name_by,
                    boundariesInOverModel!!.matchInfo.teamAName
                )
            tvTeamBBoudariesInOverTitle.text = getString(
                R.string.title_team_name_by,
                boundariesInOverModel!!.matchInfo.teamBName
            )
            val dataA = ArrayList<GraphDataBoundariesInOver>()
            val dataB = ArrayList<GraphDataBoundariesInOver>()
            // A null or non-zero position shows innings above 2 and position 0 shows innings 1 and
            // 2. For example, position 1 keeps only rows whose inning is 3 or more.
            if (selectedPosBoundariesInOver == null || selectedPosBoundariesInOver != 0) {
                //show for second inning
                for (i in boundariesInOverModel!!.graphData.indices) {
                    if (boundariesInOverModel!!.graphData[i].inning > 2) {
                        // Rows whose teamId is not teamAId all go to team B, including any third
                        // team id.
                        if (boundariesInOverModel!!.graphData[i].teamId == boundariesInOverModel!!.matchInfo.teamAId) {
                            dataA.add(boundariesInOverModel!!.graphData[i])
                        } else {
                            dataB.add(boundariesInOverModel!!.graphData[i])
                        }
                    }
                }
            } else {
                //show for first inning
                for (i in boundariesInOverModel!!.graphData.indices) {
                    if (boundariesInOverModel!!.graphData[i].inning <= 2) {
                        if (boundariesInOverModel!!.graphData[i].teamId == boundariesInOverModel!!.matchInfo.teamAId) {
                            dataA.add(boundariesInOverModel!!.graphData[i])
                        } else {
                            dataB.add(boundariesInOverModel!!.graphData[i])
                        }
                    }
                }
            }

            // An empty team list hides its recycler and shows the no-data text instead.
            if (dataA.size > 0) {
                recycleTeamA.visible()
                tvNoDataTeamABoundari.gone()
                val adapter =
                    BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataA, requireActivity())
                recycleTeamA.adapter = adapter
            } else {
                recycleTeamA.gone()
                tvNoDataTeamABoundari.visible()
            }

            if (dataB.size > 0) {
                recycleTeamB.visible()
                tvNoDataTeamBBoundari.gone()
                val adapter =
                    BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataB, requireActivity())
                recycleTeamB.adapter = adapter
            } else {
                recycleTeamB.gone()
                tvNoDataTeamBBoundari.visible()
            }
        }
    }

    fun setBestBatsmanInInning() {
        binding?.apply {
            // An empty list hides the whole card. Otherwise the rows are split by innings and
            // team, the same way the boundaries card does it.
            if (bestBowlerInInningModel!!.graphData.size > 0) {
                cardBestBatsman.visible()
                layBestBatsman.visible()
                tvBestBatsmanTitle.text = bestBowlerInInningModel!!.graphConfig.name

                var bestBalsmanTitleTeamATitle = ""
                var bestBalsmanTitleTeamBTitle = ""
                val dataA = ArrayList<TopBatsman>()
                val dataB = ArrayList<TopBatsman>()

                if (selectedPosBestBowler == null || selectedPosBestBowler != 0) {
                    //show for second inning
                    for (i in bestBowlerInInningModel!!.graphData.indices) {
                        // A null inning counts as -1, so such rows never reach the later-innings
                        // group. The first-innings branch below puts them in with innings 1 and 2.
                        if ((bestBowlerInInningModel!!.graphData[i].inning ?: -1) > 2) {
                            if (bestBowlerInInningModel!!.graphData[i].teamId == bestBowlerInInningModel!!.matchInfo.teamAId) {
                                bestBalsmanTitleTeamATitle = bestBowlerInInningModel!!.matchInfo.teamAName!!
                                dataA.add(bestBowlerInInningModel!!.graphData[i])
                            } else if (bestBowlerInInningModel!!.graphData[i].teamId == bestBowlerInInningModel!!.matchInfo.teamBId) {
                                dataB.add(bestBowlerInInningModel!!.graphData[i])
                                bestBalsmanTitleTeamBTitle = bestBowlerInInningModel!!.matchInfo.teamBName!!
                            }
                        }
                    }
                } else {
                    //show for first inning
                    for (i in bestBowlerInInningModel!!.graphData.indices) {
                        if ((bestBowlerInInningModel!!.graphData[i].inning ?: -1) <= 2) {
                            if (bestBowlerInInningModel!!.graphData[i].teamId == bestBowlerInInningModel!!.matchInfo.teamAId) {
                                dataA.add(bestBowlerInInningModel!!.graphData[i])
                                bestBalsmanTitleTeamATitle = bestBowlerInInningModel!!.matchInfo.teamAName!!
                            } else if (bestBowlerInInningModel!!.graphData[i].teamId == bestBowlerInInningModel!!.matchInfo.teamBId) {
                                dataB.add(bestBowlerInInningModel!!.graphData[i])
                                bestBalsmanTitleTeamBTitle = bestBowlerInInningModel!!.matchInfo.teamBName!!
                            }
                        }
                    }
                }

                // A team with no rows keeps an empty name, so its title is the format string
                // filled with "".
                tvTeamABestBatsmanTitle.text = getString(R.string.title_team_name_for, bestBalsmanTitleTeamATitle)
                tvTeamBBestBatsmanTitle.text = getString(R.string.title_team_name_for, bestBalsmanTitleTeamBTitle)

                if (dataA.size > 0) {
                    cardTeamABestBatsman.visible()
                    // The adapters are kept in fields so the row-expand listeners in
                    // bindWidgetEventHandler can find the tapped rows.
                    bestBatsmanAdapter = BestBatsmanAdapter(
                        requireActivity(),
                        R.layout.raw_past_match_top_bowler, dataA, false
                    )
                    recycleBestBatters.adapter = bestBatsmanAdapter
                } else {
                    cardTeamABestBatsman.gone()
                }
                if (dataB.size > 0) {
                    cardTeamBBestBatsman.visible()
                    bestBatsmanBdapter = BestBatsmanAdapter(
                        requireActivity(),
                        R.layout.raw_past_match_top_bowler, dataB, false
                    )
                    recycleTeamBBestBatsman.adapter = bestBatsmanBdapter
                } else {
                    cardTeamBBestBatsman.gone()
                }
            } else {
                cardBestBatsman.gone()
            }
        }
    }

    /**
     * Cancels pending requests by the tags listed here when the fragment stops. Requests under
     * other tags keep running, and their callbacks return early if the fragment is no longer
     * added.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_bowling_extra_run_given_insights")
        ApiCallManager.cancelCall("get_bowling_type_of_wickets_insights")
        ApiCallManager.cancelCall("get_bowling_best_five_over_insights")
        ApiCallManager.cancelCall("get_best_bowler_in_inning_insights")
        ApiCallManager.cancelCall("get_boundaries_in_an_over_insights")
        ApiCallManager.cancelCall("getPhasesOfMatchesData")
        ApiCallManager.cancelCall("getBallWiseBoundaryPastMatchBowling")
        ApiCallManager.cancelCall("getMatchCaptaincyGridData")
    }


// Each card is fetched and filled by its own request.

    fun getPhasesOfMatchesData() {
        // Sends the filter position plus 1 with the "bowling" type. Position 0 goes out as 1 and
        // position 1 as 2.
        ApiCallManager.enqueue("getPhasesOfMatchesData", NorviRex.apiClient.getPhasesOfMatchesData(Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, "bowling", (selectedPosPhaseOfPlay
                        ?: -1) + 1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // Stops if the fragment has been detached, because the code below needs
                        // the activity and resources.
                        if (!isAdded) return
                        if (err != null) {
                            Logger.d("err $err")
                            // On error the card is hidden, but the redirect check still runs after
                            // 300 ms, so a deep link to another bowling card still scrolls there.
                            binding?.cardPhasesOfPlay?.visibility = View.GONE
                            Handler().postDelayed({
                                checkRedirectToSpecificCard()
                            }, 300)
                            return
                        }

                        gson = Gson()

                        // Expects response.data to be a JsonObject. The cast throws if data is
                        // null or of another type.
                        val data = response?.data as JsonObject
                        Logger.d("getPhasesOfMatchesData $data")
                        phasesOfPlayModel = gson.fromJson<PhasesOfPlayModel>(
                                data.toString(),
                                PhasesOfPlayModel::class.java
                        )
                        // A local binding that returns early if the view was destroyed while the
                        // request was in flight.
                        val binding = this@MatchBowlingInsightFragment.binding ?: return
                        binding.tvPhasesOfPlayTitle.text = phasesOfPlayModel?.graphConfig?.name
                        binding.layPhasesOfPlay.visibility = View.VISIBLE
                        // A match with matchInning 1 gets no filter icon.
                        if (matchScoreModel?.matchInning == 1) {
                            binding.ivFilterPhasesOfPlay.visibility = View.GONE
                        } else {
                            binding.ivFilterPhasesOfPlay.visibility = View.VISIBLE
                        }

                        binding.tvHeadToHeadTeamAName.text = phasesOfPlayModel?.matchInfo?.teamAName
                        binding.tvHeadToHeadTeamBName.text = phasesOfPlayModel?.matchInfo?.teamBName

                        // An empty logo value shows the placeholder instead of loading an image.
                        if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamALogo)) {
                            binding.imgHeadToHeadTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(activity,
                                    phasesOfPlayModel?.matchInfo?.teamALogo,
                                    binding.imgHeadToHeadTeamALogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/")
                        }

                        if (Utils.isEmptyString(phasesOfPlayModel?.matchInfo?.teamBLogo)) {
                            binding.imgHeadToHeadTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(activity,
                                    phasesOfPlayModel?.matchInfo?.teamBLogo,
                                    binding.imgHeadToHeadTeamBLogo,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/")
                        }

                        // The video icon is shown only when the config has a help video id.
                        binding.ivVideoPhasesOfPlay.visibility =
                                if (phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                        // Requires graphData and its head-to-head list to be present, because both
                        // are read with !!. An empty list hides the card.
                        if (!phasesOfPlayModel?.graphData!!.pastMatchHeadToHead!!.isEmpty()) {
                            headToHeadPhasesAdapterKt = HeadToHeadPhasesAdapterKt(
                                    R.layout.raw_phases_of_play,
                                    ArrayList(phasesOfPlayModel?.graphData?.pastMatchHeadToHead!!)
                            )
                            binding.recyclerViewPhases.adapter = headToHeadPhasesAdapterKt

                            binding.recycleStatementPhasesOfPlay.visibility = View.VISIBLE
                            binding.recycleStatementPhasesOfPlay.isNestedScrollingEnabled = false
                            // Shows the first phase's stats until a row is tapped. The tap
                            // listener then swaps in the stats for that phase.
                            val adapterPhasesOfPlayKt = TeamHeadToHeadAdapterKt(
                                    phasesOfPlayModel?.graphData!!.pastMatchHeadToHead?.get(0)?.teamHeadToHeadStats
                            )
                            binding.tvPhasesOfPlayWonTitle.text = phasesOfPlayModel?.graphData!!.phasesOfPlayData?.title
                            binding.recycleStatementPhasesOfPlay.adapter = adapterPhasesOfPlayKt

                            val insightsAdapter = InsightsAdapter(
                                    activity,
                                    R.layout.raw_player_insights,
                                    phasesOfPlayModel?.graphData!!.phasesOfPlayData?.statistics
                            )
                            binding.recycleViewPhasesOfPlayWon.adapter = insightsAdapter
                        } else {
                            binding.cardPhasesOfPlay.visibility = View.GONE
                        }
                        // The redirect waits 300 ms so the newly filled cards can be laid out.
                        // scrollView then waits another 800 ms before it reads the card's
                        // position.
                        Handler().postDelayed({
                            checkRedirectToSpecificCard()
                        }, 300)

                        // The lock is applied after the data is drawn, so the blurred overlay
                        // covers the filled card.
                        setLockView(
                                binding.viewPhasesOfPlayLock,
                                binding.lnrPhasesOfPlayData,
                                phasesOfPlayModel?.graphConfig
                        )
                    }
                })
    }

    fun getMatchGameChangingOversData() {
        // Sends the filter position plus 1, the same way the phases request does. The same method
        // also refetches after a filter change.
        ApiCallManager.enqueue("getMatchGameChangingOversData", NorviRex.apiClient.getMatchGameChangingOversData(Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, "bowling", (selectedPosGameChangingOver
                ?: -1) + 1),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) return
                        if (err != null) {
                            Logger.d("getMatchGameChangingOversData err $err")
                            binding?.cardGameChangingOvers?.visibility = View.GONE
                            return
                        }

                        gson = Gson()

                        // When jsonObject is null its string is "null", which Gson parses to null.
                        // The check below then hides the card.
                        val data = response?.jsonObject
                        Logger.d("getMatchGameChangingOversData $data")
                        gameChangingOversModel = gson.fromJson<GameChangingOversModel>(
                                data.toString(),
                                GameChangingOversModel::class.java
                        )
                        if (gameChangingOversModel == null) {
                            binding?.cardGameChangingOvers?.visibility = View.GONE
                            return
                        }
                        binding?.let {
                            it.layGameChangingOvers.visibility = View.VISIBLE

                            if (matchScoreModel?.matchInning == 1) {
                                it.ivFilterGameChangingOvers.visibility = View.GONE
                            } else {
                                it.ivFilterGameChangingOvers.visibility = View.VISIBLE
                            }

                            it.tvGameChangingOversTitle.text = gameChangingOversModel?.graphConfig?.name
                            // The model is non-null at this point, so setGameChangingOversData
                            // draws straight away instead of fetching again.
                            setGameChangingOversData()

                            it.ivVideoGameChangingOvers.visibility =
                                    if (gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                            setLockView(
                                    it.viewGameChangingOversLock,
                                    it.lnrGameChangingOversData,
                                    gameChangingOversModel?.graphConfig
                            )
                        }
                    }
                })
    }

// Shows game-changing overs, face-off batters, and the selected batter's record against bowlers.
    
    
    fun setGameChangingOversData() {
        
        // With no model it fetches and returns. The success callback calls back into this method
        // after parsing, and the error path does not, so the two methods do not call each other
        // endlessly.
        if (gameChangingOversModel == null) {
            getMatchGameChangingOversData()
            return
        }
        
        binding?.radioGameChangingOversTeamA?.text = gameChangingOversModel?.graphData?.teamAData?.teamName
        binding?.radioGameChangingOversTeamB?.text = gameChangingOversModel?.graphData?.teamBData?.teamName

        
        // Team A's overs are shown only when its button is checked. Any other state, including no
        // selection, shows team B.
        val isInningA = binding?.radioGameChangingOversTeamA?.isChecked == true

        
        val gameChangingOversList = if (isInningA) {
            gameChangingOversModel?.graphData?.teamAData?.oversData
        } else {
            gameChangingOversModel?.graphData?.teamBData?.oversData
        }

        
        gameChangingOversAdapterKt = GameChangingOversAdapterKt(R.layout.raw_game_changing_overs_item, gameChangingOversList)
        binding?.recycleViewGameChangingOvers?.adapter = gameChangingOversAdapterKt

        // The listener's click handler is empty, so taps on the over rows have no effect.
        binding?.recycleViewGameChangingOvers?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })
    }

    
    fun getBattingFaceOffPlayers() {
        // Uses the bowling face-off endpoint under the tag "getBattingFaceOffPlayers". The
        // position is sent plus 1, as in the other filtered requests.
        ApiCallManager.enqueue(
            "getBattingFaceOffPlayers",
            NorviRex.apiClient.getBowlingFaceOffPlayers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                (selectedPosFaceOff ?: - 1) + 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        // On error only a log line is written. layFaceOff keeps the INVISIBLE
                        // state set in initControls, so the card's space stays blank.
                        Logger.d("getBattingFaceOffPlayers err $err")
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    Logger.d("getBattingFaceOffPlayers $jsonObject")

                    faceOffPlayersData = gson.fromJson(jsonObject.toString(), TopThreeBatsman::class.java)

                    
                    binding?.apply {
                        if (matchScoreModel?.matchInning == 1)
                            ivFilterFaceOff.visibility = View.GONE
                        else
                            ivFilterFaceOff.visibility = View.VISIBLE
                        // The radio buttons take the team names before setFaceOffPlayerData reads
                        // which one is checked.
                        radioFaceOffTeamA.text = faceOffPlayersData?.matchInfo?.teamAName
                        radioFaceOffTeamB.text = faceOffPlayersData?.matchInfo?.teamBName

                        layFaceOff.visibility = View.VISIBLE

                        tvFaceOffTitle.text = faceOffPlayersData?.graphConfig?.name

                        setFaceOffPlayerData()

                        ivVideoFaceOff.visibility = if (faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        
                        // The lock is applied 1 s later, and only if the fragment is still added,
                        // so the overlay is not built for a detached fragment.
                        Handler().postDelayed({
                                              if (isAdded) setLockView(viewFaceOffLock, lnrFaceOffData, faceOffPlayersData?.graphConfig)
                        }, 1000)

                    }
                }
            },
        )
    }

    
    /**
     * Draws the checked team's face-off players and loads the first player's record against the
     * other side.
     */
    fun setFaceOffPlayerData() {

        
        if (binding == null)
            return

        
        // Missing data starts a fetch. The fetch callback calls back into this method once it has
        // parsed the data.
        if (faceOffPlayersData == null) {
            getBattingFaceOffPlayers()
            return
        }


        
        val isBatterTeamA = binding?.radioFaceOffTeamA?.isChecked == true

        
        val bestBatsmanList = if (isBatterTeamA) {
            faceOffPlayersData?.graphDataBestBatsman?.teamA
        } else {
            faceOffPlayersData?.graphDataBestBatsman?.teamB
        }

        
        pastMatchPlayerFaceOffAdapterKt = PastMatchPlayerFaceOffAdapterKt(R.layout.raw_past_match_player_face_off, bestBatsmanList)
        binding?.recyclerViewFaceOffPlayers?.adapter = pastMatchPlayerFaceOffAdapterKt

        
        // Removes the previous touch listener before attaching a new one, so each tap reaches
        // exactly one listener.
        faceOffPlayersTouchListener?.let { binding?.recyclerViewFaceOffPlayers?.removeOnItemTouchListener(it) }
        faceOffPlayersTouchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Marks the tapped row as selected, redraws the list and loads that player's
                // record. The id comes from the adapter that is currently attached.
                pastMatchPlayerFaceOffAdapterKt?.selectedIndex = position
                pastMatchPlayerFaceOffAdapterKt?.notifyDataSetChanged()

                
                getPlayerAgainstBowler(pastMatchPlayerFaceOffAdapterKt?.data?.get(position)?.playerId)
            }
        }
        binding?.recyclerViewFaceOffPlayers?.addOnItemTouchListener(faceOffPlayersTouchListener!!)

        
        // Loads the first player's record right away, so the lower list is filled before any tap.
        // An empty list loads nothing.
        if ((bestBatsmanList?.size ?: 0) > 0)
            getPlayerAgainstBowler(bestBatsmanList?.get(0)?.playerId)
    }

    
    /**
     * Fetches one player's face-off record for this match. A null player id is sent as -1.
     */
    fun getPlayerAgainstBowler(batterPlayerId: Int?) {
        ApiCallManager.enqueue(
            "getPlayerAgainstBowler",
            NorviRex.apiClient.getPlayerAgainstBatters(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                batterPlayerId ?: - 1
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getPlayerAgainstBowler err $err")
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    Logger.d("getPlayerAgainstBowler $jsonObject")

                    // The TypeToken keeps the element type for Gson, because a plain ArrayList
                    // class would not tell Gson what the items are.
                    val token = object : TypeToken<ArrayList<PastMatchFaceOffData>>() {}.type
                    // Parses only the graph_data array out of the response and ignores everything
                    // else in it.
                    val performanceAgainstBowler: ArrayList<PastMatchFaceOffData> = gson.fromJson(jsonObject?.optJSONArray("graph_data").toString(), token)

                    // Each response replaces the adapter, so the list shows whichever player's
                    // response arrived last.
                    val pastMatchFaceOffAdapterKt = PastMatchFaceOffAdapterKt(R.layout.raw_past_match_face_off_item, performanceAgainstBowler, false)
                    binding?.rvPerformanceAgainstBowler?.adapter = pastMatchFaceOffAdapterKt
                }
            },
        )
    }

// Fetches the extra-runs-given and best-bowler-in-inning insight data, then fills in the titles, axis labels,
// statements, help video buttons and lock overlays of those cards.

    fun getExtraGivenData() {
        // Shows a progress dialog while the request runs. The callback hides it once the response
        // arrives, as long as the fragment is still added.
        val dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.getExtraRunGivenBowlingInsight(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("get_bowling_extra_run_given_insights", call, object :
            CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardExtraGiven?.visibility = View.GONE
                    return
                }

                gson = Gson()

                val data = response?.data as JsonObject
                Logger.d("get_bowling_extra_run_given_insights $data")

                // Assigns the lateinit model. The isInitialized checks elsewhere depend on this
                // assignment.
                extraRunGivenModel = gson.fromJson(data.toString(), ExtraRunGivenModel::class.java)

                binding?.apply {

                    tvExtraGivenTitle.text = extraRunGivenModel.graphConfig.name
                    tvExtraRunGivenXaxis.text = extraRunGivenModel.graphConfig.xAxisText
                    tvExtraRunGivenYaxis.text = extraRunGivenModel.graphConfig.yAxisText

                    // The filter icon is hidden only when matchInfo.inning is exactly 1. A null
                    // inning leaves it visible.
                    if (extraRunGivenModel.matchInfo.inning == null || extraRunGivenModel.matchInfo.inning != 1) {
                        ivFilterExtraGiven.visibility = View.VISIBLE
                    } else {
                        ivFilterExtraGiven.visibility = View.GONE
                    }



                    // Draws the chart with the stored selectedPosExtraGiven, which starts at 0 and
                    // shows the first innings.
                    setExtraGivenData()


                    // Statement rows are added only when the list has entries. Otherwise the
                    // statement recycler keeps its layout visibility.
                    if (extraRunGivenModel.statement.size > 0) {
                        recycleStatementExtraGiven.visibility = View.VISIBLE
                        recycleStatementExtraGiven.isNestedScrollingEnabled = false
                        recycleStatementExtraGiven.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter = StatmentAdaperKt(
                            requireActivity(),
                            R.layout.raw_insights_statements,
                            extraRunGivenModel.statement
                        )
                        recycleStatementExtraGiven.adapter = adapter
                    }

                    ivVideoExtraGiven.visibility =
                        if (extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    setLockView(viewExtraGivenLock, lnrExtraGivenData, extraRunGivenModel.graphConfig)
                }
            }
        })
    }

    /**
     * Loads the best-bowlers card and applies the same inning rule for the filter icon as
     * getExtraGivenData.
     */
    fun getBestBowlingInInningData() {
        val call = NorviRex.apiClient.getBestBowlersInInning(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("get_best_bowler_in_inning_insights", call, object :
            CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardBestBatsman?.visibility = View.GONE
                    return
                }

                gson = Gson()
                // Expects response.data to be a JsonObject, the same way the other card requests
                // do.
                val data = response?.data as JsonObject
                Logger.d("get_best_bowler_in_inning_insights $data")
                bestBowlerInInningModel =
                    gson.fromJson(data.toString(), BestBatsmanInInningModel::class.java)

                binding?.apply {
                    if (bestBowlerInInningModel!!.matchInfo.inning == null || bestBowlerInInningModel!!.matchInfo.inning != 1) {
                        ivFilterBestBatsman.visibility = View.VISIBLE
                    } else {
                        ivFilterBestBatsman.visibility = View.GONE
                    }

                    setBestBatsmanInInning()

                    if (bestBowlerInInningModel!!.statement.size > 0) {
                        recycleStatementBestBowler.visibility = View.VISIBLE
                        recycleStatementBestBowler.isNestedScrollingEnabled = false
                        recycleStatementBestBowler.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter = StatmentAdaperKt(
                            requireActivity(),
                            R.layout.raw_insights_statements,
                            bestBowlerInInningModel!!.statement
                        )
                        recycleStatementBestBowler.adapter = adapter
                    }
                    // Logs a card-view event 5 s later if the card's title is still on screen by
                    // then.
                    insightsCardLoadEvent(tvBestBatsmanTitle)
                    ivVideoBestBatsman.visibility =
                        if (bestBowlerInInningModel!!.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    setLockView(viewBestBatsmanLock, lnrBestBatsmanData, bestBowlerInInningModel!!.graphConfig)
                }


            }
        })
    }



    /**
     * Call CaptaincyGrid API
     */
    fun getMatchCaptaincyGridData() {
        // Fetches the captaincy grids and builds one card per team: that team's bowlers as rows
        // against the other team's batters as column headers.
        ApiCallManager.enqueue("getMatchCaptaincyGridData", NorviRex.apiClient.getMatchCaptaincyGridData(Utils.udid(activity), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (err != null) {
                    Logger.d("err $err")
                    binding?.cardCaptaincyGrid?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val bodyObject = response?.data as JsonObject

                Logger.d("getMatchCaptaincyGridData $bodyObject")
                captaincyGridModel = gson.fromJson(bodyObject.toString(), CaptaincyGridModel::class.java)


                binding?.apply {
                    tvCaptaincyGridTitle.text = captaincyGridModel?.graphConfig?.name
                    layCaptaincyGrid.visibility = View.VISIBLE


                    // If team A has no bowler data, its card is hidden. Otherwise team A's bowlers
                    // are shown against team B's batters and team B's grid cells.
                    if (captaincyGridModel?.captaincyGridData?.teamABowlerData.isNullOrEmpty()) {
                        cardTeamACaptaincyGrid.visibility = View.GONE
                    } else {
                        tvTeamACaptaincyGridTitle.text = captaincyGridModel?.captaincyGridData?.teamAName
                        tvTeamACaptainName.text = captaincyGridModel?.captaincyGridData?.captainAName


                        cardTeamACaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamACaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamACaptaincyGrid.isNestedScrollingEnabled = false


                        // Adds one header view per team B batter. Views are appended to whatever
                        // the layout already holds, and the card's tag limits the scroll-triggered
                        // fetch to once per view.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamBBatsmanData?.size!!)) {
                            lnrTeamACaptaincyGridBatsmen.addView(getGridItemView(captaincyGridModel?.captaincyGridData?.teamBBatsmanData!![i].playerName, null))
                        }


                        val captaincyGridTeamABowlerAdapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamABowlerData, captaincyGridModel?.captaincyGridData?.teamBBatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamBData)
                        recycleTeamACaptaincyGrid.adapter = captaincyGridTeamABowlerAdapter

                        recycleTeamACaptaincyGridLegend.isNestedScrollingEnabled = false
                        // The legend lists the options from graphConfig.optionConfig. Both team
                        // cards use the same legend data.
                        val captaincyGridTeamALegendAdapter = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                        recycleTeamACaptaincyGridLegend.adapter = captaincyGridTeamALegendAdapter

                    }

                    if (captaincyGridModel?.captaincyGridData?.teamBBowlerData.isNullOrEmpty()) {
                        cardTeamBCaptaincyGrid.visibility = View.GONE
                    } else {
                        tvTeamBCaptaincyGridTitle.text = captaincyGridModel?.captaincyGridData?.teamBName
                        tvTeamBCaptainName.text = captaincyGridModel?.captaincyGridData?.captainBName


                        cardTeamBCaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamBCaptaincyGrid.visibility = View.VISIBLE
                        recycleTeamBCaptaincyGrid.isNestedScrollingEnabled = false

                        // The mirror grid header: team A's batters across the top of team B's
                        // grid.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamABatsmanData?.size!!)) {
                            lnrTeamBCaptaincyGridBatsmen.addView(getGridItemView(captaincyGridModel?.captaincyGridData?.teamABatsmanData!![i].playerName, null))
                        }


                        val captaincyGridTeamABowlerAdapter = CaptaincyGridAdapterKt(R.layout.raw_captaincy_main_item, captaincyGridModel?.captaincyGridData?.teamBBowlerData, captaincyGridModel?.captaincyGridData?.teamABatsmanData, captaincyGridModel?.captaincyGridData?.captaincyGridTeamAData)
                        recycleTeamBCaptaincyGrid.adapter = captaincyGridTeamABowlerAdapter

                        recycleTeamBCaptaincyGridLegend.isNestedScrollingEnabled = false
                        val captaincyGridTeamALegendAdapter = TitleValueLegendAdapterKt(R.layout.raw_player_legend, captaincyGridModel?.graphConfig?.optionConfig)
                        recycleTeamBCaptaincyGridLegend.adapter = captaincyGridTeamALegendAdapter
                    }


                    //video
                    ivVideoCaptaincyGrid.visibility = if (captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE


                    setLockView(viewCaptaincyGridLock, lnrCaptaincyGridData, captaincyGridModel?.graphConfig)

                }
            }
        })
    }

    /**
     * Grid View
     */
    fun getGridItemView(name: String?, color: String?): View {
        // Inflates without a parent, so the layout params are set by hand below: 80 dp wide and
        // wrapping its height.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.raw_captaincy_grid_item, null)


        val tvName = view.findViewById<TextView>(R.id.tvBowlerName)
        val frameLayout = view.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rtlMainContent = view.findViewById<RelativeLayout>(R.id.rtlMainContent)

        rtlMainContent.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.sign_up_text_light))

        // A name takes priority over a colour. A colour is used only when it passes
        // Utils.isValidHex. With neither, the item keeps its layout defaults.
        if (!name.isNullOrEmpty()) {
            tvName.visibility = View.VISIBLE
            frameLayout.visibility = View.GONE
            tvName.text = name
        } else if (!color.isNullOrEmpty() && Utils.isValidHex(color)) {
            tvName.visibility = View.GONE
            frameLayout.visibility = View.VISIBLE
            frameLayout.setBackgroundColor(Color.parseColor(color))
        }

        val params = RelativeLayout.LayoutParams(Utils.convertDp2Pixels(activity, 80), RelativeLayout.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params

        return view
    }

    /**
     * Utility methods Start
     */


    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Records the icon before checking the message, so empty text still leaves infoView set.
        if (view is SquaredImageView) {
            infoView = view
        }

        if (msg.isNullOrEmpty()) {
            return
        }
        // Anchored below the icon and closed by a touch anywhere. This fragment receives the show
        // and hide callbacks that swap the icon tint.
        val toolTip = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout).anchor(view, Tooltip.Gravity.BOTTOM).closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true).text(msg).withCallback(this).withOverlay(false).withArrow(true).typeface(tfRegular).build()
        val tip = Tooltip.make(requireActivity(), toolTip)
        tip.show()
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // Tints the stored icon green while its tooltip is open.
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Sets the icon back to gray and clears infoView, so the next tooltip records its own
        // icon.
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * end Utility Methods
     */


    fun setShareViewVisibility(isShow: Boolean) {
        // Hides or shows each card's info and share icons together. Filter icons are not changed,
        // so they appear in shared images.
        binding?.apply {
            ivInfoPhasesOfPlay.visibility = if (isShow) View.VISIBLE else View.GONE
            ivSharePhasesOfPlay.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoExtraGiven.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareExtraGiven.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareTypeOfWickets.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoBestBatsman.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBestBatsman.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoCaptaincyGrid.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoGameChangingOvers.visibility = if (isShow) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareCaptaincyGrid.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareGameChangingOvers.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility = if (isShow) View.VISIBLE else View.GONE


            ivInfoBoundariesInOver.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBoundariesInOver.visibility = if (isShow) View.VISIBLE else View.GONE

            ivInfoBallWiseBoundaryPercentage.visibility = if (isShow) View.VISIBLE else View.GONE
            ivShareBallWiseBoundaryPercentage.visibility = if (isShow) View.VISIBLE else View.GONE

            //video icons
            ivVideoPhasesOfPlay.visibility = if (!phasesOfPlayModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoExtraGiven.visibility = if (::extraRunGivenModel.isInitialized && !extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoTypeOfWickets.visibility = if (!typeOfWicketsModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBestBatsman.visibility = if (!bestBowlerInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoCaptaincyGrid.visibility = if (!captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoGameChangingOvers.visibility = if (!gameChangingOversModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoFaceOff.visibility = if (!faceOffPlayersData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBoundariesInOver.visibility = if (!boundariesInOverModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivVideoBallWiseBoundaryPercentage.visibility = if (!ballWiseBoundaryMatchData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * getShareBitmap runs as an argument before anything else, so the capture happens while the
     * icons are still hidden. The icons come back after the sheet is requested or after a failure.
     */
    fun shareBitmap() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Past Match Bowling Insights")
            bundle.putString("extra_share_content_name", shareContentType)

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns null when image sharing is not allowed or when drawing throws. Otherwise it stacks
     * the logo, a title banner, the card and a footer on a dark background.
     */
    fun getShareBitmap(): Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {
                val logoHeight = 80
                val matchWiseHeight = 120
                // Draws the card at its current size. A width or height of 0 makes createBitmap
                // throw, which the catch turns into a null result.
                val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val imageAssetLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(canvas)

                val imageLogo = Bitmap.createBitmap(canvas.width, logoHeight, Bitmap.Config.ARGB_8888)
                val canvasLogo = Canvas(imageLogo)
                val assetPathLogo = getString(R.string.font_sourcesans_pro_regular)
                val paintLogo = getPaint(R.color.white, 40F, assetPathLogo)
                // Writes the website text centred horizontally, with its baseline 30 px down the
                // 80 px footer strip.
                canvasLogo.drawText(getString(R.string.website_link), (canvasLogo.width / 2).toFloat(), (30).toFloat(), paintLogo)

                val matchWiseLogo = Bitmap.createBitmap(canvas.width, matchWiseHeight, Bitmap.Config.ARGB_8888)
                val canvasMatchWise = Canvas(matchWiseLogo)
                canvasMatchWise.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                // The banner text size is taken from the extra-runs title, with 10 px when the
                // binding is gone.
                val textSize = binding?.tvExtraGivenTitle?.textSize ?: 10f
                val assetPathMatchWise = getString(R.string.font_sourcesans_pro_semibold)
                val paintMatchWise = getPaint(R.color.white, textSize, assetPathMatchWise)
                // Uses the footer canvas width for the centre. It equals the banner's width,
                // because both strips are created from canvas.width.
                canvasMatchWise.drawText(getString(R.string.menu_match_insight), (canvasLogo.width / 2).toFloat(), (70).toFloat(), paintMatchWise)


                // The total height is 80 plus the logo, the card and the 120 px banner. For
                // example, a 60 px logo and a 900 px card give 1160 px.
                val resultBitmap = Bitmap.createBitmap(bitmap.width, logoHeight + imageAssetLogo.height + bitmap.height + matchWiseLogo.height, Bitmap.Config.ARGB_8888)
                val canvasResult = Canvas(resultBitmap)
                canvasResult.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

                // The logo is centred at y 10. The banner starts 25 px below the logo's height,
                // and the card and footer follow at offsets built from the heights above them.
                canvasResult.drawBitmap(imageAssetLogo, (bitmap.width / 2 - imageAssetLogo.width / 2).toFloat(), 10.toFloat(), null)
                canvasResult.drawBitmap(matchWiseLogo, 0f, (imageAssetLogo.height + 25).toFloat(), null)
                canvasResult.drawBitmap(bitmap, 0f, (matchWiseLogo.height + imageAssetLogo.height + 10).toFloat(), null)
                canvasResult.drawBitmap(imageLogo, 0f, (matchWiseLogo.height + imageAssetLogo.height + bitmap.height + 25).toFloat(), null)

                resultBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }
        } else {
            null
        }
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // Loads the typeface from its asset path on every call.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        // Centre alignment makes each drawText x value the middle of the text, which is why the
        // callers pass half the width.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Stores the score for the matchInning checks in later callbacks. It must be called before
     * those callbacks run for their filter icons to follow the rule.
     */
    fun setMatchScore(score: MatchScoreModel?) {
        matchScoreModel = score
        binding?.apply {
            tvTeamAName.text = score?.teamA?.name
            tvTeamBName.text = score?.teamB?.name
            tvTeamAScore.text = score?.teamA?.summary
            tvTeamBScore.text = score?.teamB?.summary
            tvMatchSummary.text = score?.matchSummary
            // In a match with matchInning 1 the overs played are shown in brackets, for example
            // "(20.0)". Otherwise both overs views are hidden.
            if (score?.matchInning == 1) {
                tvTeamAOvers.text = "(${score.teamA?.oversPlayed})"
                tvTeamBOvers.text = "(${score.teamB?.oversPlayed})"
            } else {
                tvTeamAOvers.visibility = View.GONE
                tvTeamBOvers.visibility = View.GONE
            }

        }
    }

    /**
     * Unlike isViewVisible, any overlap with the screen counts and the result does not change on
     * repeated calls. isShown also requires every ancestor to be visible.
     */
    fun isVisible(target: View?): Boolean {
        if (target == null) {
            return false
        }
        if (!target.isShown) {
            return false
        }
        val rect = Rect()
        target.getGlobalVisibleRect(rect)
        return rect.intersect(Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()))
    }

    /**
     * Works as a debounce. Each call cancels the event still pending and schedules a new one 5 s
     * later, which logs only if that title is still on screen. If the scroll stops on card A and
     * then on card B 2 s later, only B can be logged.
     */
    fun insightsCardLoadEvent(cardName: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (isAdded) {
                    if (isVisible(cardName)) {
                        try {
                            FirebaseHelper.getInstance(activity).logEvent("past_match_bowling_insights_card_view", "cardName", cardName.text.toString(), "matchId", matchId.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setFireBaseCardActionEvent(screenName: String?, actionType: String?) {
        try {
            // Logs one action event with the card name, match id and action type. Any failure
            // inside the helper is caught and printed.
            FirebaseHelper.getInstance(activity).logEvent("past_match_bowling_insights_action",
                    "cardName", screenName,
                    "matchId", matchId.toString(),
                    "actionType",actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The close and failure callbacks need no handling. Icon tinting depends only on the shown and
     * hidden callbacks.
     */
    override fun onTooltipClose(view: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {

    }

    /**
     * Locks the card when the user is not pro and isLocked is anything other than 0. A null
     * graphConfig gives null, which is not 0, so it locks too. The message and button show only
     * when their text is non-empty. The overlay gets a BlurDrawable of the data view as its
     * background and is made visible with Utils.animateVisible. Pro users and unlocked cards leave
     * the overlay unchanged.
     */
    fun setLockView(overlayBinding: RawLockInsightCardOverlayBinding, view: View, graphConfig: GraphConfig?) {
        if ((activity as PastMatchInsightActivityKT).isUserPro == false && graphConfig?.isLocked != 0) {
            overlayBinding.tvLockMessage.visibility = if (!graphConfig?.lockText.isNullOrEmpty()) View.VISIBLE else View.GONE
            overlayBinding.tvLockAction.visibility = if (!graphConfig?.lockButtonText.isNullOrEmpty()) View.VISIBLE else View.GONE
            overlayBinding.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
            overlayBinding.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
            val blurDrawable = BlurDrawable(view, 30)
            overlayBinding.root.background = blurDrawable
            Utils.animateVisible(overlayBinding.root)
        }
    }


}
