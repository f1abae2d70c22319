/*
 * Runs the pre-match insights screen for one upcoming match. It reads the match id and, in the
 * curated flow, the teams, ground and format from the intent, then fills a header and seven
 * insight cards from separate API calls. In the curated flow the ground card is requested straight
 * away. The other cards load lazily the first time the nested scroll view shows their tagged
 * container in full. Each response is parsed with Gson into a model field, and the later share,
 * info, video and lock steps read from that field. While the screen is resumed, a local broadcast
 * receiver and the MQTT manager watch for the match going live, and the time spent on screen is
 * logged on pause.
 */
package com.norvirex.norvirex.insights

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchPlayerAnalyseAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.google.gson.Gson
import com.leochuan.CircleScaleLayoutManager
import com.orhanobut.logger.Logger
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.visibleGone
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchData
import android.widget.RadioGroup
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.app.Activity
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.UpcomingMatchDetailModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.api.response.ErrorResponse
import androidx.core.view.isVisible
import com.leochuan.CenterSnapHelper
import com.leochuan.ScrollHelper
import android.view.MotionEvent
import com.norvirex.norvirex.insights.adapter.UpcomingMatchAnalyseBattersHighlightsAdapterKt
import com.norvirex.norvirex.model.TopBatsman
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import java.util.Locale
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.insights.adapter.Last5MatchResultAdapterKt
import com.norvirex.android.view.ItemDecorator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.Lifecycle
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import org.json.JSONObject

class UpcomingMatchInsightsActivityKt: BaseActivity(),
    InsightsFilter, Tooltip.Callback {

    //region INITIALIZATION
    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    /**
     * Each response handler assigns a fresh Gson here before parsing, so the property is only
     * initialized once the first response has arrived; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var gson: Gson
    /**
     * Set from the "match_id" extra in initControls, where a missing extra gives -1. It is sent
     * with every insights request, every analytics event and the MQTT subscription for this
     * screen.
     */
    var matchId: Int = 0

    /**
     * Read by setMatchDetail to fill the header when the screen is not in the curated flow.
     */
    var upcomingMatchDetail: UpcomingMatchDetail? = null
// Loads the last five matches results and fills the team A, team B and head-to-head sections of
// the screen.
    var last5MatchesResultModel: UpcomingMatchLast5MatchesResultModel? = null
    /**
     * Parsed from the highest scores response. Its graphConfig supplies the card title, the lock
     * overlay settings, the share text and name, the info tooltip text and the help video id.
     */
    var highestScoreData: UpcomingMatchHighestScoreModel? = null
    /**
     * Holds the type of the last MQTT match event and starts at -1. Once it becomes 1,
     * onMatchEvents returns early for every later message, so the live-match dialog can appear
     * only once per screen instance.
     */
    private var matchType: Int = -1

    /**
     * In the curated flow these values come from intent extras in initControls. Every insights
     * request passes them alongside matchId, with the team ids and names turned into strings only
     * when the team is present.
     */
    var teamA: Team? = null
    var teamB: Team? = null
    /**
     * Built from int extras with toString, so a missing ground or city extra becomes the string
     * "-1", not null. For example, no "city_id" extra gives cityId "-1".
     */
    var groundId: String? = null
    var cityId: String? = null
    var overs: String? = null
    var ballType: String? = null
    /**
     * Response models for the remaining cards. Each loader overwrites its field, and the share,
     * info and video handlers read graphConfig from whichever model belongs to their card.
     */
    var lastPlayingXIData: UpcomingMatchLastPlayingXIModel? = null
    var tossInsightsData: UpcomingMatchHighestScoreModel? = null
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    /**
     * Detail for the batter currently centered in the carousel. It is replaced on every carousel
     * settle, and the batter highlight taps read match ids from it by position.
     */
    var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var analyseBowlerData: UpcomingMatchAnalyseBattersData? = null

    /**
     * Player lists for the batters and bowlers carousels, split into teamA and teamB. A null value
     * makes setAnalyzeBattersList or setAnalyzeBowlersList request the list instead of building
     * the carousel.
     */
    var analyseBattersListData: TopThreeBatsman? = null
    var analyseBowlerListData: TopThreeBatsman? = null

    /**
     * The three match-list adapters are kept so the item touch listeners can look up the tapped
     * match by position. They are replaced each time the last five matches response is handled.
     */
    var last5MatchesAdapterKtHeadToHead: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterKtTeamB: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterKt: UpcomingMatchLast5MatchesAdapterKt? = null
    /**
     * Replaced on every playing XI team switch. It is null when the selected team has no squad,
     * which detaches the list's adapter.
     */
    var playerPreviewAdapterKt: PlayerPreviewAdapterKt? = null
    /**
     * Carousel adapters. Their selectedIndex is moved to the centered position when scrolling
     * stops.
     */
    var battersAnalyseAdapterKt: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var bowlersAnalyseAdapterKt: UpcomingMatchPlayerAnalyseAdapterKt? = null

    /**
     * Set by the card share handlers right before commonShareMethod, and forwarded to the share
     * sheet as "extra_share_text".
     */
    var shareText: String? = null
    /**
     * These become null once a card with no graphConfig is shared.
     */
    var shareContentType: String? = null
    /**
     * Must be assigned by a share handler before getShareBitmap runs. The unassigned case throws
     * inside that method's try block, which then returns null and restores the card icons.
     */
    lateinit var shareView: View
    /**
     * From the "isCuratedInsightsFlow" extra. It selects where the header data comes from, whether
     * only ground insights are requested at start, and whether tapping the date line closes the
     * screen.
     */
    var isCuratedInsights: Boolean = false
    /**
     * Sent as the "source" of the screen-open event. It stays an empty string when no
     * "pro_from_tag" extra is present.
     */
    var tagForEvent: String? = ""

    /*Used for playing click sound*/
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created lazily on the main looper by insightsCardViewEvent. All its pending callbacks are
     * cleared on each call, so only the latest card view check is ever waiting.
     */
    private var handler: Handler? = null
    /**
     * Read when a carousel stops scrolling to find the centered position. A new manager is created
     * each time a carousel is built.
     */
    var circleScaleLayoutManagerBatters: CircleScaleLayoutManager? = null
    var bowlersCircleScaleLayoutManager: CircleScaleLayoutManager? = null

    //mqtt
    var mqttManager: MqttManager? = null
    /**
     * Created in initControls, registered in onResume and unregistered in onPause. Both calls use
     * !!, so initControls must have run before the first resume.
     */
    var mMessageReceiver: MessageBroadcastReceiver? = null
    /**
     * The info icon anchoring the current tooltip. It turns green when the tooltip shows and back
     * to gray, then is cleared, when it hides.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Regular font loaded once from assets and applied to every tooltip built by showToolTip.
     */
    lateinit var tfRegular: Typeface
    /**
     * Defaults to true until initControls decides. While true, setLockView returns immediately and
     * card view events are logged; while false, locked cards get the overlay and no view events
     * are sent.
     */
    var isUserPro: Boolean = true
    /**
     * Zero means no interval is being timed. startTimer sets it on resume and resetTimer logs the
     * interval and clears it on pause.
     */
    var startTime: Long = 0


    /**
     * The binding must be inflated and set before initControls and bindWidgetEventHandler, since
     * both touch views. initControls also sets matchId and tagForEvent, which the open event below
     * reports.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityUpcomingMatchInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        mqttManager = MqttManager.getInstance(applicationContext)
        initControls()
        bindWidgetEventHandler()
        // The open event is wrapped so that any exception from analytics is printed and swallowed
        // instead of stopping the screen from opening.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_upcoming_match_insights_activity",
                "matchId",
                matchId.toString(),
                "source",
                tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A single listener instance is kept so every lock view opens the become-pro screen.
     */
    private val onLockClickListener = View.OnClickListener { v: View ->
        openBottomSheetForBecomePro()
    }


    /**
     * Drives the batters carousel. A drag or settle plays a click sound. When scrolling stops, the
     * centered position becomes the selected player and that player's detail is requested.
     * Example: with six players and the layout manager reporting position 3, selectedIndex becomes
     * 3, the adapter redraws and getAnalyseBatsmanData receives data[3].
     */
    private val onScrollChangeListenerBatters = object :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.d("OnScroll--- onScrolled")
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.d("OnScroll--- onScrolled $newState")
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // Releases any earlier player first, so rapid drag and settle changes hold at most
                // one MediaPlayer at a time.
                stopPlaying()
                mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                mediaPlayer?.start()
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Falls back to -1 when no layout manager exists, and the range check below
                // rejects that value.
                val currentPosition = circleScaleLayoutManagerBatters?.currentPosition ?: -1
                Logger.d("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $currentPosition")
                // The position must lie inside the adapter data. A null adapter counts as size 0,
                // so no player is selected and nothing is requested.
                if (currentPosition > -1 && currentPosition < (battersAnalyseAdapterKt?.data?.size ?: 0)) {
                    battersAnalyseAdapterKt?.selectedIndex = currentPosition
                    battersAnalyseAdapterKt?.notifyDataSetChanged()

                    //change data
                    val batsman = battersAnalyseAdapterKt?.data?.get(currentPosition)
                    getAnalyseBatsmanData(batsman)
                }
            }
        }
    }

    /**
     * Same flow as the batters listener, but it reads the bowlers layout manager and adapter and
     * requests bowler detail for the centered player.
     */
    private val onScrollChangeListenerBowlers =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Logger.d("OnScroll--- onScrolled")
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger.d("OnScroll--- onScrolled $newState")
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    stopPlaying()
                    mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                    mediaPlayer?.start()
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentPosition = bowlersCircleScaleLayoutManager?.currentPosition ?: -1
                    Logger.d("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $currentPosition")
                    if (currentPosition > -1 && currentPosition < (bowlersAnalyseAdapterKt?.data?.size ?: 0)) {
                        bowlersAnalyseAdapterKt?.selectedIndex = currentPosition
                        bowlersAnalyseAdapterKt?.notifyDataSetChanged()
                        //change data
                        val batsman = bowlersAnalyseAdapterKt?.data?.get(currentPosition)
                        getAnalyseBowlerData(batsman)
                    }
                }
            }
        }

// The activity passes itself as the Tooltip.Callback to every tooltip it builds.

    fun bindWidgetEventHandler() {
        // Registers every view listener once, from onCreate after initControls has set the
        // visibility and tags that the scroll checks rely on. The listeners stay in place for the
        // activity's lifetime.
        val binding: ActivityUpcomingMatchInsightsBinding = binding
        // Load each insights card lazily once it scrolls into view
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener {
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds)
            // isViewVisible clears a container's tag the first time it is fully on screen, so
            // scrolling starts each card's request at most once. Example: the toss container has
            // tag 1; when it is fully shown, the request starts and the tag becomes 0, and later
            // scrolls skip it.
            if (isViewVisible(binding.lnrTossInsightsData)) {
                getTossInsights()
            }

            if (isViewVisible(binding.lnrAnalyseBattersData)) {
                getAnalyzeBattersList()
            }

            if (isViewVisible(binding.lnrAnalyseBowlersData)) {
                getAnalyzeBowlersList()
            }

            if (isViewVisible(binding.lnrHighestScoresData)) {
                getHighestScores()
            }

            if (isViewVisible(binding.lnrLastFiveMatchesData)) {
                getLastFiveMatchesResult()
            }

            // The playing XI card is tracked through its radio group, which carries the tag,
            // rather than through its data container.
            if (isViewVisible(binding.radioGroupLastMatchPlayingXI)) {
                getLastPlayingSquad()
            }
        }
        // When scrolling stops, report a view event for the first visible card title
        binding.nestedScrollView.onScrollStateChanged { scrolling ->
            if (scrolling == false) {
                Logger.d("event----  stop scrolling")
                // The chain stops at the first title found on screen, in page order, so each
                // scroll stop schedules at most one card view check. insightsCardViewEvent then
                // waits 5 s and checks visibility again before logging.
                if (isVisible(binding.tvGroundInsightsTitle)) {
                    insightsCardViewEvent(binding.tvGroundInsightsTitle)
                } else if (isVisible(binding.tvTossInsightsTitle)) {
                    insightsCardViewEvent(binding.tvTossInsightsTitle)
                } else if (isVisible(binding.tvAnalyseBattersTitle)) {
                    insightsCardViewEvent(binding.tvAnalyseBattersTitle)
                } else if (isVisible(binding.tvAnalyseBowlersTitle)) {
                    insightsCardViewEvent(binding.tvAnalyseBowlersTitle)
                } else if (isVisible(binding.tvHighestScoresTitle)) {
                    insightsCardViewEvent(binding.tvHighestScoresTitle)
                } else if (isVisible(binding.tvLastFiveMatchesTitle)) {
                    insightsCardViewEvent(binding.tvLastFiveMatchesTitle)
                } else if (isVisible(binding.tvLastMatchPlayingXITitle)) {
                    insightsCardViewEvent(binding.tvLastMatchPlayingXITitle)
                }
            }
        }
        // The header closes the screen only in the curated flow, where setMatchDetail also adds an
        // edit icon to it.
        binding.tvDateTime.setOnClickListener {
            if (isCuratedInsights) {
                finish()
            }
        }
        // Shows the ground name label's own text in a tooltip. Example: on a 1080 px wide screen,
        // the requested width is 1030 px and the maximum width is 980 px.
        binding.tvGroundInsightsGroundName.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding!!.tvGroundInsightsGroundName, 0, 15, false)
                .text(binding.tvGroundInsightsGroundName.text.toString())
                .arrow(true)
                .showCallback(this)
                .wrap(false)
                .width(Utils.getScreenWidth(this) - 50)
                .maxWidth(Utils.getScreenWidth(this) - 100)
                .build()
            tooltip.show()
        }

        // The three tabs act as one selector. Each click marks its own tab selected, clears the
        // other two and shows only its own match list, so exactly one of the three lists is
        // visible afterward.
        binding.lnrLastFiveMatchesResultTeamA.setOnClickListener {
            binding.lnrLastFiveMatchesResultTeamA.isSelected = true
            binding.lnrLastFiveMatchesResultTeamB.isSelected = false
            binding.lnrLastFiveMatchesHeadToHead.isSelected = false

            binding.rvLastFiveMatchesTeamA.visibility = View.VISIBLE
            binding.rvLastFiveMatchesTeamB.visibility = View.GONE
            binding.rvLastFiveMatchesHeadToHead.visibility = View.GONE
        }
        binding.lnrLastFiveMatchesResultTeamB.setOnClickListener {
            binding.lnrLastFiveMatchesResultTeamA.isSelected = false
            binding.lnrLastFiveMatchesResultTeamB.isSelected = true
            binding.lnrLastFiveMatchesHeadToHead.isSelected = false

            binding.rvLastFiveMatchesTeamA.visibility = View.GONE
            binding.rvLastFiveMatchesTeamB.visibility = View.VISIBLE
            binding.rvLastFiveMatchesHeadToHead.visibility = View.GONE
        }
        binding.lnrLastFiveMatchesHeadToHead.setOnClickListener {
            binding.lnrLastFiveMatchesResultTeamA.isSelected = false
            binding.lnrLastFiveMatchesResultTeamB.isSelected = false
            binding.lnrLastFiveMatchesHeadToHead.isSelected = true

            binding.rvLastFiveMatchesTeamA.visibility = View.GONE
            binding.rvLastFiveMatchesTeamB.visibility = View.GONE
            binding.rvLastFiveMatchesHeadToHead.visibility = View.VISIBLE
        }
        // A tap on a past match shows a confirmation dialog and then opens that match's
        // scoreboard. The match is looked up by position in the adapter that currently fills this
        // list.
        binding.rvLastFiveMatchesTeamA.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (last5MatchesAdapterKt != null) {
                    val matchData =
                        last5MatchesAdapterKt?.data?.get(position) as UpcomingMatchLast5MatchData?
                    val matchId = matchData?.matchId
                    openScoreBoardForMatch(matchId)
                }
            }
        })
        binding.rvLastFiveMatchesTeamB.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (last5MatchesAdapterKtTeamB != null) {
                    val matchData =
                        last5MatchesAdapterKtTeamB?.data?.get(position) as UpcomingMatchLast5MatchData?
                    val matchId = matchData?.matchId
                    openScoreBoardForMatch(matchId)
                }
            }
        })
        binding.rvLastFiveMatchesHeadToHead.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (last5MatchesAdapterKtHeadToHead != null) {
                    val matchData =
                        last5MatchesAdapterKtHeadToHead?.data?.get(position) as UpcomingMatchLast5MatchData?
                    val matchId = matchData?.matchId
                    openScoreBoardForMatch(matchId)
                }
            }
        })
        binding.rvLastMatchPlayingXI.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (playerPreviewAdapterKt != null) {
                    // The player id is converted to Int for the mini profile; a null id does
                    // nothing.
                    val playerData = playerPreviewAdapterKt?.data?.get(position) as PlayerDataItem?
                    val playerId = playerData?.playerId
                    playerId?.let { Utils.openMiniProfile(this@UpcomingMatchInsightsActivityKt, it.toInt(), null,null) }
                }
            }
        })
        // The position indexes the highlights of the batter detail currently loaded, which changes
        // each time the carousel settles on another player. Both extras are null until some detail
        // has loaded.
        binding.rvAnalyseBattersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val intent = Intent(
                    this@UpcomingMatchInsightsActivityKt,
                    PlayerHighlightVideosActivity::class.java
                )
                intent.putExtra("match_id", analyseBattersData?.highlights?.get(position)?.matchId)
                intent.putExtra(
                    "playerId",
                    analyseBattersData?.playerId
                )
                intent.putExtra("extra_from_watch", false)
                intent.putExtra("extra_from_scource", "upcoming_insights")
                startActivity(intent)
            }
        })
        binding.rvAnalyseBowlersHighlights.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val intent = Intent(
                    this@UpcomingMatchInsightsActivityKt,
                    PlayerHighlightVideosActivity::class.java
                )
                intent.putExtra("match_id", analyseBowlerData?.highlights?.get(position)?.matchId)
                intent.putExtra(
                    "playerId",
                    analyseBowlerData?.playerId
                )
                intent.putExtra("extra_from_watch", false)
                intent.putExtra("extra_from_scource", "upcoming_insights")
                startActivity(intent)
            }
        })
        // Builds a navigation URI from the ground name and location texts and pins the intent to
        // the Google Maps package. resolveActivity returns null when that app is absent, so a
        // toast is shown instead of starting an activity nothing can handle.
        binding.imgGroundInsightsLocation.setOnClickListener {
            val mapFragment = "google.navigation:q=${binding.tvGroundInsightsGroundName.text} ${binding.tvLocation.text}"
            val gmmIntentUri: Uri =
                Uri.parse(
                    mapFragment
                )
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            } else {
                Utils.showToast(this, "Google Maps not Installed!")
            }
        }
        // The maximum width is three times the icon's current width, so the icon must already be
        // laid out. Example: a 48 px icon caps the tooltip at 144 px while the requested width is
        // the screen width minus 50.
        binding.ivInfoGroundInsights.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoGroundInsights, 0, 15, false)
                .text(Constants.INFO_GROUND_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoGroundInsights.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()

        }

        // Every card's video icon in this method opens the same fixed video constant, not the
        // card's own help video.
        binding.ivVideoGroundInsights.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        binding.ivShareGroundInsights.setOnClickListener {
            // The card is rendered to a bitmap twice, once for this log line and once for the
            // share below, and both times the ground success container is captured.
            Logger.d("ShareGroundInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrGroundInsightsSuccess, true)
                }"
            )
            // If getBitmapFromView returns null, nothing is logged to analytics and nothing is shared.
            // The analytics event is logged before the share sheet opens.
            Utils.getBitmapFromView(this, binding.lnrGroundInsightsSuccess, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    // Exactly one of the seven card flags is true in each share event, here
                    // ground_insights. match_url appends matchId to the insight link base, so
                    // matchId 42 gives that base followed by 42.
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", true)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(
                    this,
                    it1
                )
            }
        }

        // Same tooltip pattern as the ground info icon, with the toss info text.
        binding.ivInfoTossInsights.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoTossInsights, 0, 15, false)
                .text(Constants.INFO_TOSS_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoTossInsights.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoTossInsights.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Same capture, log and share sequence as the ground card, but it renders the toss data
        // container and sets only tossInsights to true.
        binding.ivShareTossInsights.setOnClickListener {
            Logger.d("ShareTossInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrTossInsightsData, true)
                }"
            )
            Utils.getBitmapFromView(this, binding.lnrTossInsightsData, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", true)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoAnalyseBatters.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoAnalyseBatters, 0, 15, false)
                .text(Constants.INFO_ANALYSE_BATTERS_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoAnalyseBatters.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoAnalyseBatters.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Same share sequence for the batters card; only analyse_batters is true.
        binding.ivShareAnalyseBatters.setOnClickListener {
            Logger.d("ShareAnalyseBattersInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrAnalyseBattersData, true)
                }"
            )
            Utils.getBitmapFromView(this, binding.lnrAnalyseBattersData, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", true)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoAnalyseBowlers.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoAnalyseBowlers, 0, 15, false)
                .text(Constants.INFO_ANALYSE_BOWLERS_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoAnalyseBowlers.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoAnalyseBowlers.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Same share sequence for the bowlers card; only analyse_bowlers is true.
        binding.ivShareAnalyseBowlers.setOnClickListener {
            Logger.d("ShareAnalyseBowlersInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrAnalyseBowlersData, true)
                }"
            )
            Utils.getBitmapFromView(this, binding.lnrAnalyseBowlersData, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", true)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoHighestScores.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoHighestScores, 0, 15, false)
                .text(Constants.INFO_HIGHEST_SCORES_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoHighestScores.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoHighestScores.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Same share sequence for the highest scores card; only highest_scores is true.
        binding.ivShareHighestScores.setOnClickListener {
            Logger.d("ShareHighestScoresInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrHighestScoresData, true)
                }"
            )
            Utils.getBitmapFromView(this, binding.lnrHighestScoresData, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", true)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoLastFiveMatches.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoLastFiveMatches, 0, 15, false)
                .text(Constants.INFO_LAST_FIVE_MATCHES_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoLastFiveMatches.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoLastFiveMatches.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Same share sequence for the last five matches card; only last_five_matches is true.
        binding.ivShareLastFiveMatches.setOnClickListener {
            Logger.d("ShareLastFiveMatchesInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrLastFiveMatchesData, true)
                }"
            )
            Utils.getBitmapFromView(this, binding.lnrLastFiveMatchesData, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", true)
                            putParam("last_match_playing_xi", false)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }

        binding.ivInfoLastMatchPlayingXI.setOnClickListener {
            val tooltip = Tooltip.Builder(this)
                .anchor(binding.ivInfoLastMatchPlayingXI, 0, 15, false)
                .text(Constants.INFO_last_match_playing_xi_INSIGHTS)
                .arrow(true)
                .showCallback(this)
                .maxWidth(binding.ivInfoLastMatchPlayingXI.width * 3)
                .width(Utils.getScreenWidth(this) - 50)
                .build()
            tooltip.show()
        }

        binding.ivVideoLastMatchPlayingXI.setOnClickListener {
            Utils.openYouTubeVideo(this, Constants.GREAT_PLAYER_YOUTUBE_LINK)
        }

        // Same share sequence for the playing XI card; only last_match_playing_xi is true.
        binding.ivShareLastMatchPlayingXI.setOnClickListener {
            Logger.d("ShareLastMatchPlayingXIInsights: ${
                    Utils.getBitmapFromView(this, binding.lnrLastMatchPlayingXIData, true)
                }"
            )
            Utils.getBitmapFromView(this, binding.lnrLastMatchPlayingXIData, true)?.let { it1 ->
                AnalyticsHelper.logEvent("Share Upcoming Insights") {
                    Bundle(
                        ).apply {
                            putParam("match_id", matchId)
                            putParam("user_id", NorviRex.getApp().currentUser?.userId)
                            putParam("match_url", AppConstants.APP_LINK_MATCH_INSIGHT + matchId)
                            putParam("source", Constants.APP_NAME)
                            putParam("ground_insights", false)
                            putParam("tossInsights", false)
                            putParam("analyse_batters", false)
                            putParam("analyse_bowlers", false)
                            putParam("highest_scores", false)
                            putParam("last_five_matches", false)
                            putParam("last_match_playing_xi", true)
                        }
                }
                Utils.shareImage(this, it1)
            }
        }
        // Switching team requests the whole squad response again. Its handler then calls
        // setLastMatchesPlayedData, which picks the checked team's squad.
        binding.radioGroupLastMatchPlayingXI.setOnCheckedChangeListener { radioGroup, checkedId ->
            getLastPlayingSquad()
        }

        // Switching team requests the batters list again. The response rebuilds the carousel's
        // layout manager and adapter for the team that is now checked.
        binding.radioGroupAnalyseBatters.setOnCheckedChangeListener { radioGroup, checkedId ->
            getAnalyzeBattersList()
        }

        binding.radioGroupAnalyseBowlers.setOnCheckedChangeListener { radioGroup, checkedId ->
            getAnalyzeBowlersList()
        }

        // All seven unlock buttons share one listener, so each opens the plan screen with the same
        // source tag.
        binding.viewGroundInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewTossInsightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewAnalyseBattersLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewAnalyseBowlersLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewHighestScoresLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewLastFiveMatchesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        binding.viewLastMatchPlayingXILock.lnrUnlockPro.setOnClickListener(onLockClickListener)
    }


// Tap handlers for the upcoming match insight cards: share, info, video and the played-matches filter.
    //endregion


    //region ONCLICK
    // A locked card opens the upgrade sheet instead of sharing.
    private fun onAnalyseBattersClick(view: View) {
        if (binding.viewAnalyseBattersLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        // The three share fields must be set before commonShareMethod, which renders shareView and
        // forwards shareText and shareContentType to the share sheet and the analytics event.
        shareView = binding.cardAnalyseBatters
        shareText = analyseBattersListData?.graphConfig?.shareText
        shareContentType = analyseBattersListData?.graphConfig?.name
        commonShareMethod()
    }

    private fun onAnalyseBowlersClick(view: View) {
        if (binding.viewAnalyseBowlersLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        // Same lock check and share preparation as the batters card, using the bowlers card and
        // its list model.
        shareView = binding.cardAnalyseBowlers
        shareText = analyseBowlerListData?.graphConfig?.shareText
        shareContentType = analyseBowlerListData?.graphConfig?.name
        commonShareMethod()
    }

    private fun onHighestScoresClick(view: View) {
        if (binding.viewHighestScoresLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        // Highest scores share, following the same lock check and field setup.
        shareView = binding.cardHighestScores
        shareText = highestScoreData?.graphConfig?.shareText
        shareContentType = highestScoreData?.graphConfig?.name
        commonShareMethod()
    }

    private fun onLastFiveMatchesClick(view: View) {
        if (binding.viewLastFiveMatchesLock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        // Last five matches share, following the same lock check and field setup.
        shareView = binding.cardLastFiveMatches
        shareText = last5MatchesResultModel?.graphConfig?.shareText
        shareContentType = last5MatchesResultModel?.graphConfig?.name
        commonShareMethod()
    }

    private fun onLastMatchPlayingXIClick(view: View) {
        if (binding.viewLastMatchPlayingXILock.root.visibility == View.VISIBLE) {
            openBottomSheetForBecomePro()
            return
        }
        // Playing XI share, following the same lock check and field setup.
        shareView = binding.cardLastMatchPlayingXI
        shareText = lastPlayingXIData?.graphConfig?.shareText
        shareContentType = lastPlayingXIData?.graphConfig?.name
        commonShareMethod()
    }
    //endregion

    //region LISTENERS
    private fun onMatchesPlayedGroupChanged(group: RadioGroup, checkedId: Int) {
        // Rebuilds the playing XI adapter from the already loaded squad data, without a new
        // request.
        setLastMatchesPlayedData()
    }

    private fun onAnalyseBowlersInfoClick(view: View) {
        // showToolTip returns early when there is no help text, but the info action is still
        // logged.
        showToolTip(binding.ivInfoAnalyseBowlers, analyseBowlerListData?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(analyseBowlerListData?.graphConfig?.name, "info")
    }

    private fun onAnalyseBowlersVideoClick(view: View) {
        // When the card has no help video, nothing happens and no event is logged. Otherwise the
        // player opens the video from second 0 and the video action is logged under the card name.
        if (!Utils.isEmptyString(analyseBowlerListData?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", analyseBowlerListData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(analyseBowlerListData?.graphConfig?.name, "video")
        }
    }

    private fun onHighestScoresInfoClick(view: View) {
        // Same info flow for the highest scores card.
        showToolTip(binding.ivInfoHighestScores, highestScoreData?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(highestScoreData?.graphConfig?.name, "info")
    }

    private fun onHighestScoresVideoClick(view: View) {
        // Same video flow for the highest scores card.
        if (!Utils.isEmptyString(highestScoreData?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", highestScoreData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(highestScoreData?.graphConfig?.name, "video")
        }
    }

    private fun onLastFiveMatchesInfoClick(view: View) {
        // Same info flow for the last five matches card.
        showToolTip(binding.ivInfoLastFiveMatches, last5MatchesResultModel?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(last5MatchesResultModel?.graphConfig?.name, "info")
    }

    private fun onLastFiveMatchesVideoClick(view: View) {
        // Same video flow for the last five matches card.
        if (!Utils.isEmptyString(last5MatchesResultModel?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", last5MatchesResultModel?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(last5MatchesResultModel?.graphConfig?.name, "video")
        }
    }

    private fun onLastMatchPlayingXIInfoClick(view: View) {
        // Same info flow for the playing XI card.
        showToolTip(binding.ivInfoLastMatchPlayingXI, lastPlayingXIData?.graphConfig?.helpText, 0)
        setFireBaseCardActionEvent(lastPlayingXIData?.graphConfig?.name, "info")
    }

    private fun onLastMatchPlayingXIVideoClick(view: View) {
        // Same video flow for the playing XI card.
        if (!Utils.isEmptyString(lastPlayingXIData?.graphConfig?.helpVideo)) {
            val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", lastPlayingXIData?.graphConfig?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(lastPlayingXIData?.graphConfig?.name, "video")
        }
    }
    //endregion


    fun openScoreBoardForMatch(matchId: Int?) {
        // The scoreboard opens only when the dialog's action button is the clicked view; any other
        // id does nothing. The parameter matchId shadows the screen's own matchId, so the tapped
        // past match is opened, not the upcoming one.
        val clickListener = View.OnClickListener { v: View? ->
            if (v!!.id == R.id.btnAction) {
                val scoreboardIntent = Intent(this, ScoreBoardActivity::class.java)
                scoreboardIntent.putExtra("showHeroes", true)
                scoreboardIntent.putExtra("fromMatch", true)
                scoreboardIntent.putExtra("match_id", matchId)
                startActivity(scoreboardIntent)
            }
        }
        Utils.showAlertNew(
            this, getString(R.string.mnu_title_full_scoreboard), getString(R.string.confirm_view_scoreboard),
            "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false
        )
    }

    /**
     * When the team A radio is checked, team A's squad is used. Anything else, including no
     * selection (id -1), uses team B. A missing squad leaves the adapter null and empties the
     * list.
     */
    fun setLastMatchesPlayedData() {
        if (binding.radioGroupLastMatchPlayingXI.checkedRadioButtonId == binding.radioLastMatchPlayingXITeamA.id) {
            playerPreviewAdapterKt = lastPlayingXIData?.groundInsightsData?.teamA?.playingSquad?.let { PlayerPreviewAdapterKt(R.layout.raw_player_item, it) }
        } else {
            playerPreviewAdapterKt = lastPlayingXIData?.groundInsightsData?.teamB?.playingSquad?.let { PlayerPreviewAdapterKt(R.layout.raw_player_item, it) }
        }
        binding.rvLastMatchPlayingXI.adapter = playerPreviewAdapterKt
    }

    /**
     * Keeps the earliest start, so a second call while an interval is running does not move
     * startTime.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Logs whole seconds since startTime, truncated: 4,999 ms gives 4, and 900 ms gives 0, which
     * is not logged. startTime is cleared even when nothing was logged, so the next resume starts
     * a fresh interval.
     */
    fun resetTimer() {
        var totalTimeInSecond = 0
        if (startTime > 0) {
            try {
                totalTimeInSecond = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $totalTimeInSecond")
                if (totalTimeInSecond > 0) {
                    FirebaseHelper.getInstance(this)
                        .logEvent("pre_match_insights_time_spent", "timeSpent", totalTimeInSecond.toString())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        startTime = 0L
    }

    /**
     * Starts the plan selection activity with this screen's nudge tag. Every unlock tap and every
     * share on a locked card ends here.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "UPCOMING_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    /**
     * Shows a blurred lock overlay on a card for non-pro users. Example: with isUserPro false and
     * a graphConfig that has isLocked 1, lock text and empty button text, the message is shown and
     * the button is hidden. A null graphConfig also locks the card, with both texts hidden.
     */
    fun setLockView(overlayView: RawLockInsightCardOverlayBinding?, bgView: View, graphConfig: GraphConfig?) {

        if (isUserPro) return
        // Only an explicitly unlocked card skips the overlay
        if (graphConfig != null && graphConfig.isLocked == 0) return

        overlayView?.tvLockMessage?.visibility =
            if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE

        overlayView?.tvLockAction?.visibility =
            if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

        overlayView?.tvLockMessage?.text =
            Html.fromHtml(graphConfig?.lockText)

        overlayView?.tvLockAction?.text =
            Html.fromHtml(graphConfig?.lockButtonText)

        // The overlay background is a blur of the card's data container beneath it, which is why
        // every caller posts this call after the card has been filled.
        val drawable = BlurDrawable(bgView, 35)
        overlayView?.root?.background = drawable

        Utils.animateVisible(overlayView?.root)
    }

    /**
     * The view must be non-null and carry an Int tag. It counts only when its whole height lies
     * inside the visible rect. Example: a 600 px container with 400 px showing returns false and
     * keeps tag 1; once all 600 px show, it returns true and the tag becomes 0.
     */
    fun isViewVisible(view: View?): Boolean {
        val scrollBounds = Rect()
        if (view!!.getLocalVisibleRect(scrollBounds)) {
            // A tag of 1 marks a section whose visibility has not been reported yet
            if ((view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * Reuses the shared search menu but hides filter and search, leaving only the info action.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuResource = R.menu.menu_search
        val inflater = menuInflater
        inflater.inflate(menuResource, menu)
        val mFilterMenu: MenuItem = menu.findItem(R.id.action_filter)
        val mSearchMenu = menu.findItem(R.id.action_search)
        val mInfoMenu = menu.findItem(R.id.action_info)
        mFilterMenu.isVisible = false
        mSearchMenu.isVisible = false
        mInfoMenu.isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button sets RESULT_OK before going back; both branches still fall through to
        // the superclass handler.
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showInfo()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Shows a static explanation dialog with a single OK button and no click handler.
     */
    fun showInfo() {
        Utils.showAlertNew(
            this, getString(R.string.title_match_insight, "(Pre)"), getString(R.string.info_match_insights), "",
            true, 4, getString(R.string.btn_ok), "", null, false
        )
    }

    /**
     * Reads the intent, decides pro status, sets the starting visibility and tags that drive lazy
     * loading, starts the first request, and attaches a loading animation to every card.
     */
    fun initControls() {
        title = "Pre " + getString(R.string.menu_match_insight)
        getSupportActionBar()?.elevation = 0f
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)

        // Defaults to -1 when the extra is absent; that value is still sent to every request.
        matchId = intent.getIntExtra("match_id", -1)
        mMessageReceiver = MessageBroadcastReceiver()
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag")
        }

        // The curated flow supplies teams, overs, city, ground and ball type directly from the
        // intent. Team extras missing from the intent read as null.
        if (intent.hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsights = intent.extras!!.getBoolean("isCuratedInsightsFlow", false)
            teamA = intent.extras?.get("team_A") as Team?
            teamB = intent.extras?.get("team_B") as Team?
            overs = intent.getStringExtra("overs")
            cityId = intent.getIntExtra("city_id", -1).toString()
            groundId = intent.getIntExtra("extra_ground_id", -1).toString()
            ballType = intent.getStringExtra("ball_type")
        }

        // Guests are never pro. Signed-in users are pro only when isPro equals 1, so any other
        // value shows overlays on cards whose graphConfig is locked.
        isUserPro = if (NorviRex.getApp().isGuestUser) {
            false
        } else NorviRex.getApp().currentUser.isPro == 1

        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        // set default visibility for views
        binding.lnrGroundInsightsData.visibility = View.INVISIBLE
        binding.lnrTossInsightsData.visibility = View.INVISIBLE
        // INVISIBLE rather than GONE keeps each container's laid-out height, which isViewVisible
        // compares against. Tag 1 arms the one-shot lazy load. The ground container gets no tag
        // because it is requested directly, not by scrolling.
        binding.lnrTossInsightsData.tag = 1
        binding.lnrAnalyseBattersData.visibility = View.INVISIBLE
        binding.lnrAnalyseBattersData.tag = 1
        binding.lnrAnalyseBowlersData.visibility = View.INVISIBLE
        binding.lnrAnalyseBowlersData.tag = 1
        binding.lnrHighestScoresData.visibility = View.INVISIBLE
        binding.lnrHighestScoresData.tag = 1
        binding.lnrLastFiveMatchesData.visibility = View.INVISIBLE
        binding.lnrLastFiveMatchesData.tag = 1
        binding.lnrLastMatchPlayingXIData.visibility = View.INVISIBLE
        binding.radioGroupLastMatchPlayingXI.visibility = View.INVISIBLE
        binding.radioGroupLastMatchPlayingXI.tag = 1
        // Runs after the defaults above are in place. In the curated flow it fills the header and
        // requests ground insights at once; otherwise it requests the match detail.
        getMatchDetail()

        // Every card's progress view plays the same animation while that card's request is in
        // flight.
        Utils.setLottieAnimation(this, binding.progressBarGroundInsights, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarTossInsights, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarAnalyseBatters, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarAnalyseBowlers, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarHighestScores, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarLastFiveMatches, "https://media.example/android_resources/insights.json")
        Utils.setLottieAnimation(this, binding.progressBarLastMatchPlayingXI, "https://media.example/android_resources/insights.json")
    }

    /**
     * Hides every card's info, video and share icons before rendering, so they do not appear in
     * the captured image. shareBitmap or getShareBitmap shows them again. The share action is
     * logged under the card name that the caller set.
     */
    fun commonShareMethod() {
        setShareViewVisibility(isShow = false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        type.equals("0", ignoreCase = true)
    }
    /**
     * In the curated flow the header comes from the intent and only ground insights are requested
     * here. Otherwise the match detail request runs with a progress dialog handed to its callback,
     * which handles the result.
     */
    fun getMatchDetail() {
        if (isCuratedInsights) {
            setMatchDetail()
            getGroundInsights()
        } else {
            val progressDialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue(
                "get_upcoming_match_detail",
                NorviRex.apiClient.getUpcomingMatchDetail(
                    Utils.udid(this@UpcomingMatchInsightsActivityKt),
                    NorviRex.getApp().accessToken, matchId
                ),
                UpcomingMatchDetailCallback(progressDialog, this)
            )
        }
    }

    /**
     * The progress view is hidden in both outcomes, and an error removes the whole toss card. On
     * success, each of the ground, team A and team B rows shows bat-first and bowl-first win
     * percentages, and its bar follows the bat-first value.
     */
    fun getTossInsights() {
        binding.progressBarTossInsights.visible()
        ApiCallManager.enqueue(
            "getTossInsights",
            NorviRex.apiClient.getTossInsights(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarTossInsights.gone()
                    if (err != null) {
                        Logger.d("getTossInsights err $err")
                        binding.cardTossInsights.gone()
                        return
                    }
                    gson = Gson()
                    val bs = response?.jsonObject
                    Logger.d("getTossInsights $bs")
                    // The response is rebuilt from its string form and parsed into the same model
                    // class the highest scores card uses; the toss figures live under its
                    // highestScoreGraphData.
                    tossInsightsData = gson.fromJson(bs.toString(), UpcomingMatchHighestScoreModel::class.java)
                    binding.apply {

                        // Title
                        lnrTossInsightsData.visible()
                        tvTossInsightsTitle.text = tossInsightsData?.graphConfig?.name
                        ivVideoTossInsights.visibleGone(!tossInsightsData?.graphConfig?.helpVideo.isNullOrBlank())

                        // GROUND
                        tvTossInsightsOnThisGroundTitle.text = tossInsightsData?.highestScoreGraphData?.ground?.title
                        tvTossInsightsOnThisGroundBatFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.ground?.batFirstAndWonPercentage}%"
                        tvTossInsightsOnThisGroundBowlFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.ground?.bowlFirstAndWonPercentage}%"
                        // Example: batFirstAndWonPercentage "62" shows "62%" and sets progress to
                        // 62. A value that is not a whole number, such as "62.5", leaves the text
                        // as sent and sets progress to 0.
                        progressBarOnThisGround.progress =
                            tossInsightsData?.highestScoreGraphData?.ground?.batFirstAndWonPercentage?.toIntOrNull() ?: 0


                        // TEAM A
                        tvTossInsightsTeamATitle.text = tossInsightsData?.highestScoreGraphData?.teamA?.title
                        tvTossInsightsTeamABatFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage}%"
                        tvTossInsightsTeamABowlFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamA?.bowlFirstAndWonPercentage}%"
                        progressBarTeamA.progress =
                            tossInsightsData?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage?.toIntOrNull() ?: 0

                        // TEAM B
                        tvTossInsightsTeamBTitle.text = tossInsightsData?.highestScoreGraphData?.teamB?.title
                        tvTossInsightsTeamBBatFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage}%"
                        tvTossInsightsTeamBBowlFirst.text =
                            "${tossInsightsData?.highestScoreGraphData?.teamB?.bowlFirstAndWonPercentage}%"
                        progressBarTeamB.progress =
                            tossInsightsData?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage?.toIntOrNull() ?: 0
                        // The lock is posted 800 ms later on the container, so the blur is taken
                        // of the filled content.
                        lnrTossInsightsData.postDelayed({
                            setLockView(viewTossInsightsLock, lnrTossInsightsData,
                                tossInsightsData?.graphConfig)
                        }, 800)                    }


                }
            })
    }





    /**
     * Team ids and names are turned into strings only when the team is set; otherwise null is
     * sent.
     */
    fun getAnalyzeBattersList() {
        binding.progressBarAnalyseBatters.visibility = View.VISIBLE
        val call = NorviRex.apiClient.getAnalyzeBattersList(
            Utils.udid(this), NorviRex.getApp().accessToken,
            matchId, teamA?.pk_teamID?.let { "$it" }, teamB?.pk_teamID?.let { "$it" },
            teamA?.let { "${it.name}" }, teamB?.let { "${it.name}" },
            overs, cityId, groundId, ballType
        )

        ApiCallManager.enqueue("getAnalyzeBattersList", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.progressBarAnalyseBatters.visibility = View.GONE
                if (err != null) {
                    Logger.d("getAnalyzeBattersList err $err")
                    // An error removes the batters card entirely; the progress view was already
                    // hidden above.
                    binding.cardAnalyseBatters.visibility = View.GONE
                    return
                }

                gson = Gson()
                val json = response?.getJsonObject()
                Logger.d("getAnalyzeBattersList $json")

                analyseBattersListData = gson.fromJson(json.toString(), TopThreeBatsman::class.java)

                binding.lnrAnalyseBattersData.visibility = View.VISIBLE
                binding.radioAnalyseBattersTeamA.text = analyseBattersListData?.matchInfo?.teamAName
                binding.radioAnalyseBattersTeamB.text = analyseBattersListData?.matchInfo?.teamBName
                binding.tvAnalyseBattersTitle.text = analyseBattersListData?.graphConfig?.name

                // Builds the carousel for the team whose radio is checked. The radio labels are
                // set just above from the response's match info.
                setAnalyzeBattersList()

                binding.ivVideoAnalyseBatters.isVisible =
                    analyseBattersListData?.graphConfig?.helpVideo.isNullOrBlank().not()

                // The overlay is posted 1 s after the carousel and its adapter have been attached,
                // so the blur covers the filled container.
                Handler().postDelayed({
                    setLockView(
                        binding.viewAnalyseBattersLock,
                        binding.lnrAnalyseBattersData,
                        analyseBattersListData?.graphConfig
                    )
                }, 1000)
            }
        })
    }

    fun setAnalyzeBattersList() {
        // Without data, load it first; the response handler calls back into this method
        if (analyseBattersListData == null) {
            getAnalyzeBattersList()
            return
        }
        // Each call builds a new snap helper and layout manager and registers a touch listener and
        // the shared batters scroll listener on the list.
        val snapHelper = CenterSnapHelper()
        circleScaleLayoutManagerBatters = CircleScaleLayoutManager(this)
        circleScaleLayoutManagerBatters?.apply {
            setInfinite(false) //infinite loop
            setRadius(400) //半径
            setGravity(10)
            setCenterScale(1.25f) //中间子View的缩放系数
            setMoveSpeed(0.2f) // buttons移动速率缩放系数
            setDistanceToBottom(20) //距离底部的距离
        }

        binding.recyclerViewAnalyseBattersPlayers.apply {
            layoutManager = circleScaleLayoutManagerBatters
            // The fling listener is cleared before the snap helper attaches, so one left by an
            // earlier call does not stay on the list.
            onFlingListener = null
            snapHelper.attachToRecyclerView(this)
            addOnItemTouchListener(SetAnalyzeBattersListTouchListener(binding, this@UpcomingMatchInsightsActivityKt))
            addOnScrollListener(onScrollChangeListenerBatters)
        }

        setBattersAdapter()
    }

    /**
     * With more than five players, the carousel scrolls smoothly to index 3 after 500 ms, and the
     * scroll listener then selects that player and loads his detail when scrolling stops. With
     * five or fewer, the first player's detail loads at once without scrolling. Example: 7 players
     * centers the fourth; 2 players loads the first.
     */
    fun setBattersAdapter() {
        val listPlayers = if (binding.radioAnalyseBattersTeamA.isChecked) {
            analyseBattersListData?.graphDataBestBatsman?.teamA
        } else {
            analyseBattersListData?.graphDataBestBatsman?.teamB
        }

        // An empty or missing list for the checked team shows the no-data text and hides the
        // detail block.
        if (listPlayers.isNullOrEmpty()) {
            binding.tvAnalyseBattersNoData.visibility = View.VISIBLE
            binding.lnrAnalyseBattersSubData.visibility = View.GONE
        } else {
            binding.tvAnalyseBattersNoData.visibility = View.GONE
            binding.lnrAnalyseBattersSubData.visibility = View.VISIBLE
            battersAnalyseAdapterKt = UpcomingMatchPlayerAnalyseAdapterKt(
                R.layout.raw_upcoming_match_player_analyse,
                listPlayers
            )
            binding.recyclerViewAnalyseBattersPlayers.adapter = battersAnalyseAdapterKt

            if (listPlayers.size > 5) {
                binding.recyclerViewAnalyseBattersPlayers.postDelayed({
                    ScrollHelper.smoothScrollToPosition(
                        binding.recyclerViewAnalyseBattersPlayers,
                        circleScaleLayoutManagerBatters,
                        3
                    )
                }, 500)
            } else {
                getAnalyseBatsmanData(listPlayers[0])
            }
        }
    }



    /**
     * Builds the bowlers carousel inline with the same settings as the batters one. Without bowler
     * data it requests the list instead, and that response calls back into this method.
     */
    fun setAnalyzeBowlersList() {
        binding.apply {
            analyseBowlerListData?.let {
                val linearSnapHelper = CenterSnapHelper()
                bowlersCircleScaleLayoutManager = CircleScaleLayoutManager(this@UpcomingMatchInsightsActivityKt).apply {
                    setInfinite(false)
                }
                bowlersCircleScaleLayoutManager?.setRadius(400)
                bowlersCircleScaleLayoutManager?.setGravity(10)
                bowlersCircleScaleLayoutManager?.setCenterScale(1.25f)
                bowlersCircleScaleLayoutManager?.setMoveSpeed(0.2f)
                bowlersCircleScaleLayoutManager?.setDistanceToBottom(20)
                recyclerViewAnalyseBowlersPlayers.layoutManager =
                    bowlersCircleScaleLayoutManager

                recyclerViewAnalyseBowlersPlayers.onFlingListener = null
                linearSnapHelper.attachToRecyclerView(recyclerViewAnalyseBowlersPlayers)
                recyclerViewAnalyseBowlersPlayers.addOnItemTouchListener(
                    object : RecyclerView.OnItemTouchListener {
                        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                            // Keep the enclosing scroll container from taking over the carousel's gestures
                            binding.recyclerViewAnalyseBowlersPlayers.parent?.requestDisallowInterceptTouchEvent(true)
                            // Returning false leaves each event with the list itself, so scrolling
                            // and item touches inside the carousel still work.
                            return false
                        }

                        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                        }

                        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                        }
                    }
                )
                recyclerViewAnalyseBowlersPlayers.addOnScrollListener(
                    onScrollChangeListenerBowlers
                )
                setBowlersAdapter()
            } ?: run {
                getAnalyzeBowlersList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any click-sound player still held when the screen goes away.
        stopPlaying()
    }

    /**
     * Stops, releases and clears the player, so a later call, or a call when nothing is playing,
     * does nothing.
     */
    fun stopPlaying() {
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
    }

    /**
     * Same selection rules as setBattersAdapter: a list longer than five is scrolled to index 3
     * after 500 ms, a shorter one loads the first bowler directly, and an empty list shows the
     * no-data text.
     */
    fun setBowlersAdapter() {
        binding.apply {
            val players: MutableList<TopBatsman>? = if (radioAnalyseBowlersTeamA.isChecked())
                analyseBowlerListData?.graphDataBestBatsman?.teamA else analyseBowlerListData?.graphDataBestBatsman?.teamB
            if (players.isNullOrEmpty().not()) {
                tvAnalyseBowlersNoData.visibility = View.GONE
                lnrAnalyseBowlersSubData.visibility = View.VISIBLE

                bowlersAnalyseAdapterKt =
                    UpcomingMatchPlayerAnalyseAdapterKt(R.layout.raw_upcoming_match_player_analyse, players!!)

                recyclerViewAnalyseBowlersPlayers.adapter = bowlersAnalyseAdapterKt
                if (players!!.size > 5) {
                    recyclerViewAnalyseBowlersPlayers.postDelayed({
                        ScrollHelper.smoothScrollToPosition(
                            recyclerViewAnalyseBowlersPlayers,
                            bowlersCircleScaleLayoutManager,
                            3
                        )

                    }, 500)
                } else {
                    getAnalyseBowlerData(players[0])
                }

            } else {
                tvAnalyseBowlersNoData.visibility = View.VISIBLE
                lnrAnalyseBowlersSubData.visibility = View.GONE
            }
        }
    }

    /**
     * A null player sends -1 for the team and player ids. Errors are only logged, so the bowler
     * detail already on screen stays unchanged.
     */
    fun getAnalyseBowlerData(player: TopBatsman?) {
        ApiCallManager.enqueue("getAnalyseBowlerData",
            NorviRex.apiClient.getAnalyseBowlerData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                player?.teamId ?: -1,
                player?.playerId ?: -1,
                teamA?.let { it.pk_teamID.toString() },
                teamB?.let { it.pk_teamID.toString() },
                teamA?.let { "${it.name}" },
                teamB?.let { "${it.name}" },
                overs,
                cityId,
                groundId,
                ballType
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err == null) {
                        gson = Gson()
                        val resp = response?.jsonObject
                        Logger.d("getAnalyseBowlerData $resp")

                        analyseBowlerData = gson.fromJson(
                            "$resp",
                            UpcomingMatchAnalyseBattersData::class.java
                        )
                        binding.apply {
                            tvAnalyseBowlersBatterName.text = analyseBowlerData?.getName()
                            tvAnalyseBowlersBatterStyle.text =
                                analyseBowlerData?.getBowlerCategory()
                            tvAnalyseBowlersBatterStyle.visibility =
                                if (analyseBowlerData?.getBowlerCategory()
                                        .isNullOrEmpty()
                                ) View.GONE else View.VISIBLE
                            // Example: runs 120, wickets 9, economy 6.5 and strike rate 13.3 give
                            // "R: 120 | W: 9 | Eco: 6.5 | SR: 13.3".
                            tvAnalyseBowlersLastMatchesData.text =
                                "R: ${analyseBowlerData?.getRuns()} | W: ${analyseBowlerData?.getWickets()} | Eco: ${analyseBowlerData?.getEco()} | SR: ${analyseBowlerData?.getSr()}"
                            tvAnalyseBowlersLastMatchesTitle.text = getString(
                                R.string.last_matches_count,
                                "${analyseBowlerData?.getMatchCount()}"
                            )
                            tvAnalyseBowlersConcedesMostRuns.text =
                                analyseBowlerData?.getMostRunsAtRegion()
                            tvAnalyseBowlersGoodOptionVs.text =
                                analyseBowlerData?.getGoodOptionFor()
                            tvAnalyseBowlersStrongAgainst.text =
                                analyseBowlerData?.getStrongAgainst()
                            tvAnalyseBowlersMostEffective.text =
                                analyseBowlerData?.getMostEffectiveIn()

                            // The highlights card is hidden when there are none. Otherwise a new
                            // adapter is attached, built the same way as the batter highlights
                            // adapter.
                            if (analyseBowlerData?.getHighlights()
                                    .isNullOrEmpty()
                            ) cardAnalyseBowlersHighlights.visibility = View.GONE
                            else {
                                cardAnalyseBowlersHighlights.visibility = View.VISIBLE
                                val analyseBattersHighlightsAdapter =
                                    UpcomingMatchAnalyseBattersHighlightsAdapterKt(
                                        R.layout.raw_match_highlight_video,
                                        analyseBowlerData?.getHighlights() ?: arrayListOf(),
                                        false
                                    )
                                rvAnalyseBowlersHighlights.adapter =
                                    analyseBattersHighlightsAdapter
                            }
                        }
                    } else {
                        Logger.d("getAnalyseBowlerData err " + err)
                    }
                }
            })
    }




    // Loads the highest scores card, fills the team and ground labels and then applies the lock overlay.
    fun getHighestScores() {
        binding.progressBarHighestScores.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getHighestScores",
            NorviRex.apiClient.getHighestScores(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarHighestScores.visibility = View.GONE

                    if (error != null) {
                        Logger.d("getHighestScores err $error")
                        // An error removes the highest scores card; on success both team rows are
                        // filled and then the lock is posted.
                        binding.cardHighestScores.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val json = response?.jsonObject
                    Logger.d("getHighestScores $json")

                    highestScoreData =
                        gson.fromJson(json.toString(), UpcomingMatchHighestScoreModel::class.java)
                    binding.lnrHighestScoresData.visibility = View.VISIBLE
                    binding.tvHighestScoresTitle.text = highestScoreData?.graphConfig?.name
                    binding.ivVideoHighestScores.isVisible =
                        !highestScoreData?.graphConfig?.helpVideo.isNullOrBlank()

                    binding.tvHighestScoresTeamAName.text =
                        highestScoreData?.highestScoreGraphData?.teamA?.teamName
                    // Overs is turned into a string before the span helper is called, and the
                    // helper also receives the ground name, the win_team color and a scale of 1.0.
                    binding.tvHighestScoresTeamAGroundName.text =
                        Utils.getSpanTextSingle(
                            this@UpcomingMatchInsightsActivityKt,
                            (highestScoreData?.highestScoreGraphData?.teamA?.overs).toString(),
                            highestScoreData?.highestScoreGraphData?.teamA?.groundName,
                            ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt,R.color.win_team),
                            1.0f
                        )
                    binding.tvHighestScoresTeamAFirstInning.text =
                        highestScoreData?.highestScoreGraphData?.teamA?.highestRunsInFirstInning
                    binding.tvHighestScoresTeamAScoreChased.text =
                        highestScoreData?.highestScoreGraphData?.teamA?.highestRunsInSecInning

                    binding.tvHighestScoresTeamBName.text =
                        highestScoreData?.highestScoreGraphData?.teamB?.teamName
                    binding.tvHighestScoresTeamBGroundName.text =
                        Utils.getSpanTextSingle(
                            this@UpcomingMatchInsightsActivityKt,
                            (highestScoreData?.highestScoreGraphData?.teamB?.overs).toString(),
                            highestScoreData?.highestScoreGraphData?.teamB?.groundName,
                            ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt,R.color.win_team),
                            1.0f
                        )
                    binding.tvHighestScoresTeamBFirstInning.text =
                        highestScoreData?.highestScoreGraphData?.teamB?.highestRunsInFirstInning
                    binding.tvHighestScoresTeamBScoreChased.text =
                        highestScoreData?.highestScoreGraphData?.teamB?.highestRunsInSecInning

                    // The lock is posted 800 ms later so the blur covers the filled rows.
                    binding.lnrHighestScoresData.postDelayed({
                        setLockView(
                            binding.viewHighestScoresLock,
                            binding.lnrHighestScoresData,
                            highestScoreData?.graphConfig
                        )
                    }, 800)
                }
            }
        )
    }


/**
 * Click handlers for the ground, toss and batters insight cards: info tooltips, video
 * playback, sharing and navigation to the ground screen and maps.
 */



    companion object {

        /**
         * Opens ground insights with the ground id and name from the ground insights response;
         * both extras are null until that response has loaded.
         */
        @JvmStatic
        fun openGroundInsights(activity: UpcomingMatchInsightsActivityKt, view: View) {



            val intent = Intent(activity, GroundInsightsActivityKt::class.java)
            intent.putExtra(
                "extra_ground_id",
                activity.groundInsightsData?.groundInsightsData?.groundId
            )
            intent.putExtra(
                "extra_ground_name",
                activity.groundInsightsData?.groundInsightsData?.groundName
            )
            intent.putExtra("pro_from_tag", BookGroundDetailActivity::class.java.simpleName)
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)

        }

        /**
         * Collapses the team A list if it is visible and expands it otherwise, switching the arrow
         * to down or up to match.
         */
        @JvmStatic
        fun toggleLastFiveMatchesTeamA(binding: ActivityUpcomingMatchInsightsBinding, view: View) {
            if (binding.rvLastFiveMatchesTeamA.visibility == View.VISIBLE) {
                Utils.collapse(binding.rvLastFiveMatchesTeamA)
                binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
            } else {
                Utils.expand(binding.rvLastFiveMatchesTeamA)
                binding.imgLastFiveMatchesArrowTeamA.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
            }
        }

        /**
         * Same toggle for the team B list and its arrow.
         */
        @JvmStatic
        fun toggleLastFiveMatchesTeamB(binding: ActivityUpcomingMatchInsightsBinding, view: View) {
            if (binding.rvLastFiveMatchesTeamB.visibility == View.VISIBLE) {
                Utils.collapse(binding.rvLastFiveMatchesTeamB)
                binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
            } else {
                Utils.expand(binding.rvLastFiveMatchesTeamB)
                binding.imgLastFiveMatchesArrowTeamB.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
            }
        }

        /**
         * Same toggle for the head-to-head list and its arrow.
         */
        @JvmStatic
        fun toggleLastFiveMatchesHeadToHead(
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            if (binding.rvLastFiveMatchesHeadToHead.visibility == View.VISIBLE) {
                Utils.collapse(binding.rvLastFiveMatchesHeadToHead)
                binding.imgLastFiveMatchesArrowHeadToHead.setImageResource(R.drawable.ic_down_arrow_filled_e7e8ea)
            } else {
                Utils.expand(binding.rvLastFiveMatchesHeadToHead)
                binding.imgLastFiveMatchesArrowHeadToHead.setImageResource(R.drawable.ic_up_arrow_filled_e7e8ea)
            }
        }

        /**
         * Builds a geo URI centered on the ground at zoom 17 with a labelled pin. Locale.ENGLISH
         * keeps a dot as the decimal separator. Example: latitude "12.5", longitude "77.25" and
         * name Oval give geo:12.500000,77.250000?z=17&q=12.500000,77.250000(Oval). Bad coordinates
         * or a missing maps activity throw, and the exception is printed.
         */
        @JvmStatic
        fun openGroundOnMap(activity: UpcomingMatchInsightsActivityKt, view: View) {
            // open map app
            try {
                val uri = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?z=17&q=%f,%f(" + activity.groundInsightsData?.groundInsightsData?.groundName + ")",
                    activity.groundInsightsData?.groundInsightsData?.groundLatitude?.toDouble(),
                    activity.groundInsightsData?.groundInsightsData?.groundLongitude?.toDouble(),
                    activity.groundInsightsData?.groundInsightsData?.groundLatitude?.toDouble(),
                    activity.groundInsightsData?.groundInsightsData?.groundLongitude?.toDouble()
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * A visible lock overlay sends the user to the plan screen; otherwise the ground card and
         * its share text and name are set before commonShareMethod runs.
         */
        @JvmStatic
        fun shareGroundInsights(
            binding: ActivityUpcomingMatchInsightsBinding,
            activity: UpcomingMatchInsightsActivityKt,
            view: View
        ) {
            if (binding.viewGroundInsightsLock.root.visibility == View.VISIBLE) {
                activity.openBottomSheetForBecomePro()
                return
            }
            activity.shareView = binding.cardGroundInsights
            activity.shareText = activity.groundInsightsData?.graphConfig?.shareText
            activity.shareContentType = activity.groundInsightsData?.graphConfig?.name
            activity.commonShareMethod()
        }

        /**
         * Shows the ground help text as a tooltip if there is one, and always logs the info
         * action.
         */
        @JvmStatic
        fun showGroundInsightsInfo(
            activity: UpcomingMatchInsightsActivityKt,
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            activity.showToolTip(
                binding.ivInfoGroundInsights,
                activity.groundInsightsData?.graphConfig?.helpText,
                0
            )
            activity.setFireBaseCardActionEvent(activity.groundInsightsData?.graphConfig?.name, "info")
        }

        /**
         * Does nothing without a help video; otherwise it plays the video from the start and logs
         * the video action.
         */
        @JvmStatic
        fun playGroundInsightsVideo(activity: UpcomingMatchInsightsActivityKt, view: View) {
            if (!Utils.isEmptyString(activity.groundInsightsData?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)

                intent.putExtra(
                    "extra_video_id",
                    activity.groundInsightsData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.setFireBaseCardActionEvent(
                    activity.groundInsightsData?.graphConfig?.name,
                    "video"
                )
            }
        }

        /**
         * Same lock check and share setup as the ground share, for the toss card.
         */
        @JvmStatic
        fun shareTossInsights(
            binding: ActivityUpcomingMatchInsightsBinding,
            activity: UpcomingMatchInsightsActivityKt,
            view: View
        ) {
            if (binding.viewTossInsightsLock.root.visibility == View.VISIBLE) {
                activity.openBottomSheetForBecomePro()
                return
            }
            activity.shareView = binding.cardTossInsights
            activity.shareText = activity.tossInsightsData?.graphConfig?.shareText
            activity.shareContentType = activity.tossInsightsData?.graphConfig?.name
            activity.commonShareMethod()
        }

        /**
         * Same video flow as the ground card, using the toss help video.
         */
        @JvmStatic
        fun playTossInsightsVideo(activity: UpcomingMatchInsightsActivityKt, view: View) {
            if (!Utils.isEmptyString(activity.tossInsightsData?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)

                intent.putExtra(
                    "extra_video_id",
                    activity.tossInsightsData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.setFireBaseCardActionEvent(
                    activity.tossInsightsData?.graphConfig?.name,
                    "video"
                )
            }
        }

        /**
         * Same info flow as the ground card, using the toss help text.
         */
        @JvmStatic
        fun showTossInsightsInfo(
            activity: UpcomingMatchInsightsActivityKt,
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            activity.showToolTip(
                binding.ivInfoTossInsights,
                activity.tossInsightsData?.graphConfig?.helpText,
                0
            )
            activity.setFireBaseCardActionEvent(activity.tossInsightsData?.graphConfig?.name, "info")
        }

        /**
         * Same info flow, using the batters list help text.
         */
        @JvmStatic
        fun showAnalyseBattersInfo(
            activity: UpcomingMatchInsightsActivityKt,
            binding: ActivityUpcomingMatchInsightsBinding,
            view: View
        ) {
            activity.showToolTip(
                binding.ivInfoAnalyseBatters,
                activity.analyseBattersListData?.graphConfig?.helpText,
                0
            )
            activity.setFireBaseCardActionEvent(activity.analyseBattersListData?.graphConfig?.name, "info")
        }

        /**
         * Same video flow, using the batters list help video.
         */
        @JvmStatic
        fun playAnalyseBattersVideo(activity: UpcomingMatchInsightsActivityKt, view: View) {
            if (!Utils.isEmptyString(activity.analyseBattersListData?.graphConfig?.helpVideo)) {
                val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)

                intent.putExtra(
                    "extra_video_id",
                    activity.analyseBattersListData?.graphConfig?.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                activity.startActivity(intent)
                activity.setFireBaseCardActionEvent(
                    activity.analyseBattersListData?.graphConfig?.name,
                    "video"
                )
            }
        }


    }

    //Ground insights APi Call
    fun getGroundInsights() {
        // Requested directly rather than by scrolling. On error only a log line is written, so the
        // card stays in place with its data container invisible.
        binding.progressBarGroundInsights.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getGroundInsights", NorviRex.apiClient.getGroundInsights(
                Utils.udid(this@UpcomingMatchInsightsActivityKt),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.let { it.pk_teamID.toString() },
                teamB?.let { it.pk_teamID.toString() },
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                    binding.progressBarGroundInsights.visibility = View.GONE
                    if (error == null) {
                        gson = Gson()

                        val jsonObject = data?.jsonObject
                        Logger.d("getGroundInsights $jsonObject")

                        groundInsightsData = gson.fromJson(
                            jsonObject.toString(), UpcomingMatchGroundInsightsModel::class.java
                        )

                        binding.lnrGroundInsightsData.visibility = View.VISIBLE
                        binding.tvGroundInsightsTitle.text = groundInsightsData?.graphConfig?.name
                        binding.ivVideoGroundInsights.visibility =
                            if (groundInsightsData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.tvGroundInsightsGroundName.text =
                            groundInsightsData?.groundInsightsData?.groundName
                        binding.tvGroundInsightsOverAll.text =
                            groundInsightsData?.groundInsightsData?.overall
                        binding.tvGroundInsightsBestSuitedFor.text =
                            groundInsightsData?.groundInsightsData?.bestSuitedFor
                        binding.tvGroundInsightsFirstInningAvgScore.text =
                            groundInsightsData?.groundInsightsData?.avgRunsFirstInning
                        binding.tvGroundInsightsHighestScoreChased.text =
                            groundInsightsData?.groundInsightsData?.highestRunsSecondInning
                        // Pace and spin shares are shown with % appended, and the bar follows the
                        // pace value. Example: "70" gives "70%" and progress 70; a value that is
                        // not a whole number sets progress to 0.
                        binding.tvGroundInsightsPacePer.text =
                            "${groundInsightsData?.groundInsightsData?.paceWicketsPercentage}" + "%"
                        binding.tvGroundInsightsSpinPer.text =
                            "${groundInsightsData?.groundInsightsData?.spinWicketsPercentage}" + "%"
                        binding.progressBar.progress =
                            groundInsightsData?.groundInsightsData?.paceWicketsPercentage?.toIntOrNull()
                                ?: 0


                        // The map icon shows only when both coordinates parse to values above 0,
                        // and a missing or unparsable value counts as 0. Example: 12.9 and 77.6
                        // show it; 12.9 and -0.1 hide it.
                        if ((groundInsightsData?.groundInsightsData?.groundLatitude?.toDoubleOrNull()
                                ?: 0.0) > 0.0
                        ) {
                            if ((groundInsightsData?.groundInsightsData?.groundLongitude?.toDoubleOrNull()
                                    ?: 0.0) > 0.0
                            ) {
                                binding.imgGroundInsightsLocation.visibility = View.VISIBLE
                            } else {
                                binding.imgGroundInsightsLocation.visibility = View.GONE
                            }
                        } else {
                            binding.imgGroundInsightsLocation.visibility = View.GONE
                        }

                        // The statements are copied into a mutable list for the adapter, and an
                        // empty list is used when the response has none.
                        val adapter = StatmentAdaperKt(
                            this@UpcomingMatchInsightsActivityKt,
                            R.layout.raw_insights_statements,
                            groundInsightsData?.groundInsightsData?.statements?.toMutableList() ?: arrayListOf()
                        )

                        binding.rvGroundInsightsStatement.adapter = adapter

                        // Apply the lock overlay after a short delay so the data layout is shown first.
                        binding.lnrGroundInsightsData.postDelayed({
                            setLockView(
                                binding.viewGroundInsightsLock,
                                binding.lnrGroundInsightsData,
                                groundInsightsData?.graphConfig
                            )
                        }, 800)

                    } else {
                        Logger.d("getGroundInsights err $error")
                    }
                }
            }
        )
    }


    /**
     * Called for the player centered in the batters carousel. A null player sends -1 for both ids.
     * On error nothing on screen changes.
     */
    fun getAnalyseBatsmanData(mostRunsScoredPlayer: TopBatsman?) {
        ApiCallManager.enqueue("getAnalyseBatsmanData", NorviRex.apiClient.getAnalyseBatsmanData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            mostRunsScoredPlayer?.teamId ?: -1,
            mostRunsScoredPlayer?.playerId ?: -1,
            teamA?.pk_teamID?.toString(),
            teamB?.pk_teamID?.toString(),
            teamA?.let { it.name.toString() },
            teamB?.let { it.name.toString() },
            overs,
            cityId,
            groundId,
            ballType
        ), object : CallbackAdapter(){
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getAnalyseBatsmanData err $err")
                    return
                }

                gson = Gson()
                val jsonObject = response?.getJsonObject()
                Logger.d("getAnalyseBatsmanData $jsonObject")

                analyseBattersData = gson.fromJson(jsonObject.toString(), UpcomingMatchAnalyseBattersData::class.java)

                binding.tvAnalyseBattersBatterName.text = analyseBattersData?.name
                binding.tvAnalyseBattersBatterStyle.text = analyseBattersData?.batterCategory
                binding.tvAnalyseBattersBatterStyle.visibility =
                    if (analyseBattersData?.batterCategory.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Example: runs 210, average 35, strike rate 128 and two not-outs give "R: 210 |
                // Avg: 35 | SR: 128 | N/O: 2".
                binding.tvAnalyseBattersLastMatchesData.text =
                    "R: " + analyseBattersData?.runs +
                    " | Avg: " + analyseBattersData?.avg +
                    " | SR: " + analyseBattersData?.sr +
                    " | N/O: " + analyseBattersData?.notOut
                // The match count fills the last_matches_count string resource and is converted to
                // a string first.
                binding.tvAnalyseBattersLastMatchesTitle.text = getString(R.string.last_matches_count, analyseBattersData?.matchCount.toString())

                binding.tvAnalyseBattersProductiveShot.text = analyseBattersData?.mostProductiveShot
                binding.tvAnalyseBattersBestBowlingOption.text = analyseBattersData?.bestBowlingOption
                binding.tvAnalyseBattersWeakAgainst.text = analyseBattersData?.weekAgainst

                binding.tvAnalyseBattersSrAgaigntPace.text = analyseBattersData?.srAgainstPace
                binding.tvAnalyseBattersSrAgainstSpin.text = analyseBattersData?.srAgainstSpin

                // The highlights card is hidden when empty. Otherwise a new adapter is attached,
                // whose items the batter highlight tap handler reads by position.
                if (analyseBattersData?.highlights.isNullOrEmpty()) {
                    binding.cardAnalyseBattersHighlights.visibility = View.GONE
                } else {
                    binding.cardAnalyseBattersHighlights.visibility = View.VISIBLE
                    val mAdapter = UpcomingMatchAnalyseBattersHighlightsAdapterKt(R.layout.raw_match_highlight_video, analyseBattersData?.highlights ?: arrayListOf(), false)
                    binding.rvAnalyseBattersHighlights.adapter = mAdapter
                }
            }
          })
    }

    /**
     * Unlike the batters loader, the bowler list is built through setAnalyzeBowlersList inside the
     * same binding scope, after the radio labels and title are set.
     */
    fun getAnalyzeBowlersList() {
        binding.progressBarAnalyseBowlers.visibility = View.VISIBLE
        ApiCallManager.enqueue("getAnalyzeBowlersList", NorviRex.apiClient.getAnalyzeBowlersList(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            teamA?.pk_teamID?.toString(),
            teamB?.pk_teamID?.toString(),
            teamA?.let { it.name.toString() },
            teamB?.let { it.name.toString() },
            overs,
            cityId,
            groundId,
            ballType
        ), object : CallbackAdapter(){
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.progressBarAnalyseBowlers.visibility = View.GONE
                if (err != null) {
                    Logger.d("getAnalyzeBowlersList err $err")
                    // An error removes the bowlers card; the progress view was already hidden
                    // above.
                    binding.cardAnalyseBowlers.visibility = View.GONE
                    return
                }

                gson = Gson()
                val jsonObject = response?.getJsonObject()
                Logger.d("getAnalyzeBowlersList $jsonObject")

                analyseBowlerListData = gson.fromJson(jsonObject.toString(), TopThreeBatsman::class.java)

                with(binding) {
                    lnrAnalyseBowlersData.visibility = View.VISIBLE
                    radioAnalyseBowlersTeamA.text = analyseBowlerListData?.matchInfo?.teamAName
                    radioAnalyseBowlersTeamB.text = analyseBowlerListData?.matchInfo?.teamBName
                    tvAnalyseBowlersTitle.text = analyseBowlerListData?.graphConfig?.name

                    // The response has set analyseBowlerListData just above, so this call builds
                    // the carousel instead of requesting again, unless parsing produced null.
                    setAnalyzeBowlersList()

                    ivVideoAnalyseBowlers.visibility =
                        if (analyseBowlerListData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    // Apply the lock overlay once the bowler list has been laid out
                    Handler().postDelayed({
                        setLockView(viewAnalyseBowlersLock, lnrAnalyseBowlersData, analyseBowlerListData?.graphConfig)
                    }, 1000)
                }
            }
        })
    }
    /**
     * One response fills six lists: for each team, a win and loss strip plus a match list, and a
     * head-to-head match list. An error removes the whole card.
     */
    fun getLastFiveMatchesResult() {

        binding.progressBarLastFiveMatches.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getLastFiveMatchesResult",
            NorviRex.apiClient.getLastFiveMatchesResults(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.let { it.pk_teamID.toString() },
                teamB?.let { it.pk_teamID.toString() },
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId, ballType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBarLastFiveMatches.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getLastFiveMatchesResult err $err")
                        binding.cardLastFiveMatches.visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.jsonObject

                    Logger.d("getLastFiveMatchesResult $jsonObject")
                    last5MatchesResultModel = gson.fromJson(
                        jsonObject.toString(),
                        UpcomingMatchLast5MatchesResultModel::class.java
                    )

                    binding.lnrLastFiveMatchesData.visibility = View.VISIBLE

                    binding.tvLastFiveMatchesTitle.text = last5MatchesResultModel?.graphConfig?.name
                    if (last5MatchesResultModel?.graphConfig?.helpVideo.isNullOrBlank().not()) {
                        binding.ivVideoLastFiveMatches.visibility = View.VISIBLE
                    } else {
                        binding.ivVideoLastFiveMatches.visibility = View.GONE
                    }
                    binding.tvLastFiveMatchesTeamAName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.teamName


                    binding.rvLastFiveMatchesResultTeamA.adapter =
                        Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.winLost?.toMutableList()
                        )

                    // The adapters are kept in fields because the item touch listeners look up
                    // tapped matches through them. A missing match list becomes an empty list.
                    last5MatchesAdapterKt = UpcomingMatchLast5MatchesAdapterKt(
                        R.layout.raw_upcoming_match_last_five_match_item,
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.matchList ?: arrayListOf()
                    )
                    binding.rvLastFiveMatchesTeamA.adapter =
                        last5MatchesAdapterKt

                    binding.tvLastFiveMatchesTeamBName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.teamName


                    binding.rvLastFiveMatchesResultTeamB.adapter =
                        Last5MatchResultAdapterKt(
                            R.layout.raw_upcoming_match_result,
                            last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.winLost?.toMutableList()
                        )

                    last5MatchesAdapterKtTeamB = UpcomingMatchLast5MatchesAdapterKt(
                        R.layout.raw_upcoming_match_last_five_match_item,
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.matchList ?: arrayListOf()
                    )

                    binding.rvLastFiveMatchesTeamB.adapter =
                        last5MatchesAdapterKtTeamB


                    binding.tvLastFiveMatchesHeadToHeadTeamAName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamA?.teamName
                    binding.tvLastFiveMatchesHeadToHeadTeamBName.text =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.teamB?.teamName

                    // Example: teamAWonCount 3 and teamBWonCount 1 give the label "3 - 1".
                    val winCount =
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.headToHead?.teamAWonCount.toString() + " - " + last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.headToHead?.teamBWonCount.toString()
                    binding.tvFiveMatchesHeadToHeadCount.text = winCount

                    last5MatchesAdapterKtHeadToHead = UpcomingMatchLast5MatchesAdapterKt(
                        R.layout.raw_upcoming_match_last_five_match_item,
                        last5MatchesResultModel?.upcomingMatchLast5MatchesResultData?.headToHead?.matchList ?: arrayListOf()
                    )
                    binding.rvLastFiveMatchesHeadToHead.adapter =
                        last5MatchesAdapterKtHeadToHead

                    // The lock is posted 800 ms later so the blur covers the filled lists.
                    binding.lnrLastFiveMatchesData.postDelayed({
                        setLockView(
                            binding.viewLastFiveMatchesLock,
                            binding.lnrLastFiveMatchesData,
                            last5MatchesResultModel?.graphConfig
                        )
                    }, 800)

                }
            })
    }

    /**
     * Requested both by scrolling and by every playing XI team switch, and each response resets
     * the layout manager and adapter.
     */
    fun getLastPlayingSquad() {
        binding.progressBarLastMatchPlayingXI.visibility = View.VISIBLE
        val call = NorviRex.apiClient
            .getLastPlayingSquad(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId,
                teamA?.pk_teamID?.toString(),
                teamB?.pk_teamID?.toString(),
                teamA?.let { it.name.toString() },
                teamB?.let { it.name.toString() },
                overs,
                cityId,
                groundId,
                ballType
            )
        ApiCallManager.enqueue("getGroundInsights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                binding.progressBarLastMatchPlayingXI.visibility = View.GONE
                if (err != null) {
                    Logger.d("getLastPlayingSquad err $err")
                    binding.cardLastMatchPlayingXI.visibility = View.GONE
                } else {
                    gson = Gson()
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("getLastPlayingSquad $jsonObject")
                    lastPlayingXIData = gson.fromJson(
                        jsonObject.toString(),
                        UpcomingMatchLastPlayingXIModel::class.java
                    )

                    binding.apply {
                        lnrLastMatchPlayingXIData.visibility = View.VISIBLE
                        // The radio group is made visible here because initControls hid it; it
                        // also carries the scroll tag for this card.
                        radioGroupLastMatchPlayingXI.visibility = View.VISIBLE
                        tvLastMatchPlayingXITitle.text = lastPlayingXIData?.graphConfig?.name
                        radioLastMatchPlayingXITeamA.text = lastPlayingXIData?.groundInsightsData?.teamA?.teamName
                        radioLastMatchPlayingXITeamB.text = lastPlayingXIData?.groundInsightsData?.teamB?.teamName


                        ivVideoLastMatchPlayingXI.visibility = if (!lastPlayingXIData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                        // Player items are laid out in rows with their content centered
                        // horizontally.
                        val layoutManager = FlexboxLayoutManager(this@UpcomingMatchInsightsActivityKt, FlexDirection.ROW)
                        layoutManager.justifyContent = JustifyContent.CENTER
                        val spacing16 = resources.getDimensionPixelOffset(R.dimen.dp_16)
                        // The spacing decoration is added only when the list has none, so repeated
                        // loads from team switches do not stack spacing.
                        if (rvLastMatchPlayingXI.itemDecorationCount == 0) rvLastMatchPlayingXI.addItemDecoration(
                            ItemDecorator(
                                0,
                                resources.getDimensionPixelOffset(R.dimen.dp_2), resources.getDimensionPixelOffset(R.dimen.dp_2),
                                spacing16, spacing16
                            )
                        )
                        rvLastMatchPlayingXI.layoutManager = layoutManager

                        // Picks the checked team's squad from the response just parsed.
                        setLastMatchesPlayedData()

                        // Apply the lock overlay once the card content has been laid out
                        lnrLastMatchPlayingXIData.postDelayed({
                            setLockView(
                                binding.viewLastMatchPlayingXILock,
                                binding.lnrLastMatchPlayingXIData, lastPlayingXIData?.graphConfig)
                        }, 800)
                    }
                }
            }
        })
    }

    /**
     * In the curated flow the header shows the ground name extra and overs, for example "City Park
     * | 20 Overs", plus an edit icon. Otherwise it shows the match start time reformatted to
     * month, day, year and 12-hour time, followed by the overs. Team logos load only when a URL is
     * present.
     */
    fun setMatchDetail() {
        if (isCuratedInsights) {
            val groundName = intent.extras?.get("extra_ground_name")
            binding.apply {
                tvDateTime.text = "$groundName | $overs Overs"
                tvDateTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    Utils.setVectorForPreLollipop(R.drawable.ic_edit_20, this@UpcomingMatchInsightsActivityKt),
                    null
                )
                tvTeamAName.text = teamA?.name
                tvTeamBName.text = teamB?.name

                var imageUrl = teamA?.teamLogoUrl
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamALogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )

                imageUrl = teamB?.teamLogoUrl
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamBLogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )
            }
        } else {
            binding.apply {
                tvDateTime.text =
                    "${Utils.changeDateformate(upcomingMatchDetail?.startDatetime,
                        "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy | hh:mm a")} | ${upcomingMatchDetail?.overs} Overs"
                tvTeamAName.text = upcomingMatchDetail?.teamAName
                tvTeamBName.text = upcomingMatchDetail?.teamBName

                var imageUrl = upcomingMatchDetail?.teamALogo
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamALogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )

                imageUrl = upcomingMatchDetail?.teamBLogo
                if (!imageUrl.isNullOrEmpty())
                    Utils.setImageFromUrl(
                        this@UpcomingMatchInsightsActivityKt, imageUrl, binding.imgTeamBLogo,
                        true, true, -1,
                        false, null, "s", "team_logo/"
                    )
            }
        }
    }

    /**
     * Records the anchor when it is a SquaredImageView so the shown and hidden callbacks can
     * recolor it. An empty message shows nothing. The tooltip sits below the anchor with an arrow
     * and the regular font, and closes on any touch, which it consumes.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if (msg.isNullOrEmpty()) {
            return
        }
        Tooltip.make(this, Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration).fitToScreen(true)
            .text(msg).withCallback(this).withOverlay(false).withArrow(true).typeface(tfRegular).build())
            .show()
    }

    /**
     * Highlights the info icon while its tooltip is open.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Restores the gray icon and forgets it, so a later tooltip on another anchor starts clean.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    // Composes the logo, a title strip, the shared view and the website link into one image
    fun getShareBitmap(): Bitmap? {
        // When isAllowToShareInsightsWithImage is false, null is returned without drawing, and the
        // share sheet receives a null bitmap.
        return if (isAllowToShareInsightsWithImage()) {
            try {
                val bitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                // The card is drawn at its current on-screen size, after commonShareMethod has
                // hidden the icons.
                shareView.draw(canvas)

                val websiteUrlBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvasWebsite = Canvas(websiteUrlBitmap)
                val websiteUrlPaint =
                    getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))

                // getPaint centers text, so drawing at half the width centers the website line;
                // its baseline is at y 30 in an 80 px strip.
                canvasWebsite.drawText(
                    getString(R.string.website_link),
                    (canvasWebsite.width / 2).toFloat(), 30F, websiteUrlPaint
                )

                // The title strip is 120 px tall on a dark gray fill, using the header date line's
                // text size and a semibold font.
                val titleBitmap = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasTitle = Canvas(titleBitmap)
                canvasTitle.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
                val paintTitle = getPaint(
                    R.color.white,
                    binding.tvDateTime.textSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                canvasTitle.drawText(
                    getString(R.string.menu_match_insight),
                    (canvasWebsite.width / 2).toFloat(), 70F, paintTitle
                )

                // The height is the card plus logo plus 120 for the title plus 80 for the link.
                // Example: a 1000x800 card and a 100 px logo give 1000x1100. The logo is drawn at
                // y 10, the title at 125, the card at 230 and the link strip at 1045.
                val result = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + logo.height + titleBitmap.height + websiteUrlBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val cs = Canvas(result)
                cs.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text))

                cs.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10F, null)
                cs.drawBitmap(titleBitmap, 0F, (logo.height + 25).toFloat(), null)

                cs.drawBitmap(
                    bitmap,
                    0F,
                    (logo.height + titleBitmap.height + 10).toFloat(),
                    null
                )

                cs.drawBitmap(
                    websiteUrlBitmap,
                    0F,
                    (logo.height + titleBitmap.height + bitmap.height + 25).toFloat(),
                    null
                )

                result
            } catch (e: Exception) {
                e.printStackTrace()
                // The icons hidden by commonShareMethod are shown again when composing fails.
                setShareViewVisibility(true)
                null
            }
        } else
            null
    }

    /**
     * The video icons reappear only when their card has a help video, matching how each loader set
     * them. The info and share icons follow isShow alone.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding.ivInfoGroundInsights.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoGroundInsights.visibility =
            if (isShow && !(groundInsightsData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareGroundInsights.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoTossInsights.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoTossInsights.visibility =
            if (isShow && !(tossInsightsData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareTossInsights.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoAnalyseBatters.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoAnalyseBatters.visibility =
            if (isShow && !(analyseBattersListData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareAnalyseBatters.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoAnalyseBowlers.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoAnalyseBowlers.visibility =
            if (isShow && !(analyseBowlerListData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareAnalyseBowlers.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoHighestScores.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoHighestScores.visibility =
            if (isShow && !(highestScoreData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareHighestScores.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoLastFiveMatches.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoLastFiveMatches.visibility =
            if (isShow && !(last5MatchesResultModel?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareLastFiveMatches.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoLastMatchPlayingXI.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoLastMatchPlayingXI.visibility =
            if (isShow && lastPlayingXIData != null && !(lastPlayingXIData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareLastMatchPlayingXI.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        // Sharing always goes through the composed bitmap.
        shareBitmap()
    }
    fun shareBitmap() {
        try {
            // The bitmap is fully composed before the sheet is created, so showing the icons again
            // right after show does not affect the shared image.
            val shareFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            shareFragment.arguments = Bundle().apply {
                putString("extra_share_type", "image/*")
                putString("dialog_title", "Share via")
                putString("extra_share_text", shareText)
                putBoolean("extra_is_share", true)
                putString(
                    "extra_share_content_type",
                    "Upcoming Match Insights"
                )
                putString(
                    "extra_share_content_name",
                    shareContentType
                )
            }
            shareFragment.show(supportFragmentManager, shareFragment.tag)
            // Icons come back once the sheet has been handed to the fragment manager; the catch
            // below restores them on failure too.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Loads the typeface from assets on every call. Center alignment makes the x given to drawText
     * the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize
        return paint
    }

    override fun onResume() {
        try {
            super.onResume()

            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            // Paired with the unregister in onPause. The receiver created in initControls is
            // dereferenced with !!, and any failure in this method is printed.
            localBroadcastManager.registerReceiver(mMessageReceiver!!, IntentFilter("intent_filter_mqtt_data"))

            // After 2 s, if still resumed and not finishing, an already connected client only subscribes to
            // this match's topics; otherwise initMqtt is called. When mqttManager is null, nothing
            // happens.
            Handler().postDelayed({
                if (!this.isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (mqttManager != null && mqttManager!!.isMqttConnected) {
                        mqttManager?.subscribeAllTopic(MqttManager.MqttType.PRE_MATCH_INSIGHTS, matchId)
                    } else {
                        mqttManager?.initMqtt(
                            MqttManager.MqttType.PRE_MATCH_INSIGHTS,
                            GlobalConstant.MQTT_URL,
                            matchId
                        )
                    }
                }
            }, 2000)

            // Starts timing the visit; onPause logs the seconds and clears the timer.
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Undoes onResume: it unregisters the receiver, disconnects the MQTT client and logs the time
     * spent on screen.
     */
    override fun onPause() {
        try {
            super.onPause()
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(mMessageReceiver!!)
            mqttManager?.disconnectClient()
            resetTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards only messages whose topic starts with the manager's match event topic. A message
     * without a topic is ignored.
     */
    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            topic?.let {
                if (it.startsWith(mqttManager?.topicMatchEvent!!)) {
                    onMatchEvents(message)
                }
            }
        }
    }

    /**
     * Parses the message as JSON and stores its type. Type 1 shows a dialog whose OK opens live
     * insights for the same match and closes this screen. Example: events with types 0, 1 and 2
     * set 0, then set 1 and show the dialog, then return early.
     */
    fun onMatchEvents(message: String?) {
        if (matchType == 1)
            return

        val json = JSONObject(message.toString())
        matchType = json.getInt("type")

        if (matchType == 1) {
            Utils.showAlertNew(
                this@UpcomingMatchInsightsActivityKt,
                getString(R.string.match_is_live_now),
                getString(R.string.match_is_live_msg),
                "",
                false,
                4,
                getString(R.string.btn_ok),
                "",
                View.OnClickListener {
                    if (it.id == R.id.btnAction) {
                        val intent = Intent(
                            this@UpcomingMatchInsightsActivityKt,
                            LiveMatchInsightsActivityKt::class.java
                        )
                        intent.putExtra("pro_from_tag", "UpcomingToLive")
                        intent.putExtra("match_id", matchId)
                        startActivity(intent)
                        finish()
                    }
                },
                false
            )
        }
    }

    /**
     * Unlike isViewVisible, any overlap with the screen counts and no tag is changed. A view that
     * is not shown, including one inside a hidden parent, returns false.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null)
            return false

        if (!view.isShown) {
            return false
        }

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }
    /**
     * Only pro users are tracked. Each call cancels the pending check, so a run of quick scroll
     * stops logs only the last card, and after 5 s the title must still be on screen. Example: a
     * stop on the toss card followed by scrolling away after 3 s logs nothing.
     */
    fun insightsCardViewEvent(textView: TextView) {
        if (isUserPro) {
            try {
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())

                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    if (isVisible(textView))
                        FirebaseHelper.getInstance(this).logEvent(
                            "pre_match_insights_card_view",
                            "cardName", textView.text.toString(),
                            "matchId", matchId.toString()
                        )
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The shown callers pass "info", "video" or "share" as the action. Analytics failures are
     * printed and ignored.
     */
    fun setFireBaseCardActionEvent(cardName: String?, action: String?) {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pre_match_insights_action",
                "cardName", cardName,
                "matchId", matchId.toString(),
                "actionType", action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }
}
