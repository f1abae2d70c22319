package com.norvirex.norvirex.insights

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

class UpcomingMatchInsightsActivityKt: BaseActivity(),
    InsightsFilter, Tooltip.Callback {

    private lateinit var binding: ActivityUpcomingMatchInsightsBinding
    internal lateinit var gson: Gson
    private var matchId: Int = 0

    private var upcomingMatchDetail: UpcomingMatchDetail? = null
    var last5MatchesResultModel: UpcomingMatchLast5MatchesResultModel? = null
    var highestScoreData: UpcomingMatchHighestScoreModel? = null
    private var matchType: Int = -1

    private var teamA: Team? = null
    private var teamB: Team? = null
    private var groundId: String? = null
    private var cityId: String? = null
    private var overs: String? = null
    private var ballType: String? = null
    var lastPlayingXIData: UpcomingMatchLastPlayingXIModel? = null
    var tossInsightsData: UpcomingMatchHighestScoreModel? = null
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    var analyseBattersData: UpcomingMatchAnalyseBattersData? = null
    var analyseBowlerData: UpcomingMatchAnalyseBattersData? = null

    var analyseBattersListData: TopThreeBatsman? = null
    var analyseBowlerListData: TopThreeBatsman? = null

    private var last5MatchesAdapterKtHeadToHead: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapterKtTeamB: UpcomingMatchLast5MatchesAdapterKt? = null
    private var last5MatchesAdapterKt: UpcomingMatchLast5MatchesAdapterKt? = null
    private var playerPreviewAdapterKt: PlayerPreviewAdapterKt? = null
    private var battersAnalyseAdapterKt: UpcomingMatchPlayerAnalyseAdapterKt? = null
    private var bowlersAnalyseAdapterKt: UpcomingMatchPlayerAnalyseAdapterKt? = null

    private var shareText: String? = null
    private var shareContentType: String? = null
    internal lateinit var shareView: View
    private var isCuratedInsights: Boolean = false
    private var tagForEvent = ""

    /*Used for playing click sound*/
    private var mediaPlayer: MediaPlayer? = null
    private var handler: Handler? = null
    private var circleScaleLayoutManagerBatters: CircleScaleLayoutManager? = null
    private var bowlersCircleScaleLayoutManager: CircleScaleLayoutManager? = null

    //mqtt
    var mqttManager: MqttManager? = null
        /**
         * Only this class can replace mqttManager; other code can only read it.
         */
        private set
    private var mMessageReceiver: MessageBroadcastReceiver? = null
    private var infoView: SquaredImageView? = null
    private lateinit var tfRegular: Typeface
    private var isUserPro: Boolean = true
    private var startTime: Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot(this)
        // binding is lateinit; it is set here, before initControls() or any listener can read it,
        // since reading it unset throws.
        binding = ActivityUpcomingMatchInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        mqttManager = MqttManager.getInstance(applicationContext)
        initControls()
        bindWidgetEventHandler()
        // Kept in a try block so a failure while logging the event cannot stop the screen from
        // opening.
        try {
            // This runs after initControls(), so any value it assigns to matchId or tagForEvent is
            // the one logged.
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
     * A single listener instance is kept so every lock view hands its click to handleLockClick.
     */
    private val onLockClickListener = View.OnClickListener { v: View ->
        handleLockClick(v)
    }


    private val onScrollChangeListenerBatters = object :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            Logger.d("OnScroll--- onScrolled")
        }

        // The click sound plays on both drag and settle, but the selection and data load wait for
        // SCROLL_STATE_IDLE, so one finished scroll loads one batsman instead of one per frame.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            Logger.d("OnScroll--- onScrolled $newState")
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // The old player goes through stopPlaying() before the field is overwritten; after
                // the assignment nothing here refers to it any more.
                stopPlaying()
                mediaPlayer = MediaPlayer.create(this@UpcomingMatchInsightsActivityKt, R.raw.breaker_switch)
                mediaPlayer?.start()
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val currentPosition = circleScaleLayoutManagerBatters?.currentPosition ?: -1
                Logger.d("OnScroll--- onScrolled SCROLL_STATE_IDLE-- $currentPosition")
                // currentPosition falls back to -1 when the layout manager is not set, and an
                // adapter that is null or has no data gives a bound of 0, so in either case
                // nothing is selected or loaded.
                if (currentPosition > -1 && currentPosition < (battersAnalyseAdapterKt?.data?.size ?: 0)) {
                    battersAnalyseAdapterKt?.setSelectedIndex(currentPosition)
                    // Every row is redrawn, not just the new one, so the previously selected row
                    // also loses its selected look.
                    battersAnalyseAdapterKt?.notifyDataSetChanged()

                    //change data
                    val batsman = battersAnalyseAdapterKt?.data?.get(currentPosition)
                    getAnalyseBatsmanData(batsman)
                }
            }
        }
    }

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
                    // Same bounds rule as for batters: -1 from a missing layout manager or an
                    // empty adapter skips the update.
                    if (currentPosition > -1 && currentPosition < (bowlersAnalyseAdapterKt?.data?.size ?: 0)) {
                        bowlersAnalyseAdapterKt?.setSelectedIndex(currentPosition)
                        bowlersAnalyseAdapterKt?.notifyDataSetChanged()
                        //change data
                        val batsman = bowlersAnalyseAdapterKt?.data?.get(currentPosition)
                        getAnalyseBowlerData(batsman)
                    }
                }
            }
        }
}
