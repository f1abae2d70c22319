package com.norvirex.norvirex.insights

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.insights.adapter.FightingTotalAdapterKt
import com.norvirex.norvirex.model.FightingTotal
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    private lateinit var binding: ActivityLiveMatchInsightsBinding
    private var tfRegular: Typeface? = null
    private var handler: Handler? = null
    private var fightingTotalOversFilter: ArrayList<FilterModel>? = null
    private var selectedPosFightingTotal: Int = 0
    private var mMessageReceiver: MessageBroadcastReceiver? = null
    var mqttManager: MqttManager? = null
        private set
    internal lateinit var gson: Gson
    private var matchId: Int = 0

    private var matchType: Int = -1
    private var isUserPro: Boolean = true
    private var tagForEvent: String? = ""

    private var startTime: Long = 0L

    private var shareContentType: String? = null
    private var shareText: String? = null
    internal lateinit var shareView: View
    private var shareBatsmenFrg: MatchBatsmanAnalysisFragmentKt? = null
    private var shareBowlerFrg: MatchBowlerAnalysisFragmentKt? = null

    private var isSwapBattingOreder: Boolean = false

    var teamBSuggestedBowlerData: ArrayList<SuggestedBowlingSection>? = null
    var teamASuggestedBowlerData: ArrayList<SuggestedBowlingSection>? = null

    var teamKeys: ArrayList<String>? = null
    internal lateinit var overWiseRunComparision: OverWiseRunComparision
    internal lateinit var fightingTotal: FightingTotal
    internal lateinit var suggestedBattingOrder: SuggestedBattingOrder
    internal lateinit var actualSuggestedBattingOrder: SuggestedBattingOrder
    internal lateinit var suggestedBowlingOrder: SuggestedBowlingOrder
    private var liveMatchDetail: UpcomingMatchDetail? = null
    internal lateinit var batsmanAnalysis: TopThreeBatsman
    internal lateinit var bowlerAnalysis: TopThreeBatsman

    internal lateinit var statesPagerAdapter: CommonPagerAdapter
    internal lateinit var statesPagerAdapterBowler: CommonPagerAdapter
    internal lateinit var fightingTotalAdapterKt: FightingTotalAdapterKt
    internal lateinit var targetScoreConfig: GraphConfig

    private var infoView: SquaredImageView? = null

    private var frgTeamASuggestedBatting: SuggestesBattingOrderFragmentKt? = null
    private var frgTeamBSuggestedBatting: SuggestesBattingOrderFragmentKt? = null
    private var frgTeamASuggestedBowling: SuggestesBattingOrderFragmentKt? = null
    private var frgTeamBSuggestedBowling: SuggestesBattingOrderFragmentKt? = null
    private var frgBatsmanAnalysisTeamA: MatchBatsmanAnalysisFragmentKt? = null
    private var frgBatsmanAnalysisTeamB: MatchBatsmanAnalysisFragmentKt? = null
    private var frgBowlerAnalysisTeamA: MatchBowlerAnalysisFragmentKt? = null
    private var frgBowlerAnalysisTeamB: MatchBowlerAnalysisFragmentKt? = null


    /**
     * Opens the live insights screen for the match in the "match_id" extra, which falls back to 0
     * when the extra is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshot permission is applied before the layout is inflated and set.
        setIsAllowToTakeScreenshot(this)
        binding = ActivityLiveMatchInsightsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        FirebaseHelper.getInstance(this)
        title = getString(R.string.title_match_insight, "(Live)")
    // The theme must supply an action bar, because the !! throws otherwise.
    supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        matchId = intent.getIntExtra("match_id", 0)
        mMessageReceiver = MessageBroadcastReceiver()
        mqttManager = MqttManager.getInstance(applicationContext)
        // Starts with the top tab layouts showing; the scroll-state listener swaps the batting
        // header to cardTop once scrolling begins.
        binding.cardTop.visibility = View.GONE
        binding.topTabLayout.visibility = View.VISIBLE
        binding.topTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        binding.cardTopBowling.visibility = View.GONE
        binding.topBowlingTabLayout.visibility = View.VISIBLE
        binding.topBowlingTabLayout.setBackgroundColor(
            ContextCompat.getColor(this, R.color.transparent)
        )
        initControls()
        setScrollingBehavior()
        // Without this extra tagForEvent stays "", and a present key with a null value makes it
        // null.
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }
        // An analytics failure is only logged so that the quick insights below still load.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_live_match_insights_activity",
                "matchId", matchId.toString(),
                "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setLiveMatchQuickInsights()
    }

    /**
     * Keeps the first start time if called again before resetTimer, so overlapping starts measure
     * from the earliest one.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    fun resetTimer() {
        if (startTime > 0L) {
            try {
                // Integer division drops the remainder, so 1999 ms counts as 1 second and anything
                // under 1000 ms counts as 0.
                val diff =
                    ((System.currentTimeMillis() - startTime) / 1000).toInt() // make it seconds
                Logger.d("timer--- Sec $diff")
                // Sessions shorter than one second are not logged.
                if (diff > 0) {
                    FirebaseHelper.getInstance(this)
                        .logEvent("live_match_insights_time_spent", "timeSpent", "$diff")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Always cleared, even after a failed log, so the next startTimer begins a new session.
        startTime = 0
    }

    fun setScrollingBehavior() {
        getMatchDetail()
        // INVISIBLE keeps each section's layout space, so the sections still take part in the
        // scroll-position checks below.
        binding.layBattingOrder.visibility = View.INVISIBLE
        binding.layFightingTotal.visibility = View.INVISIBLE
        binding.layBowlingOrder.visibility = View.INVISIBLE
        binding.layBatsmanAnalysis.visibility = View.INVISIBLE
        binding.layBowlerAnalysis.visibility = View.INVISIBLE

        binding.layBattingOrder.tag = 1
        binding.layFightingTotal.tag = 1
        binding.layBowlingOrder.tag = 1
        binding.layBatsmanAnalysis.tag = 1
        binding.layBowlerAnalysis.tag = 1
        // Load each insight section once it scrolls into view
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollBounds = Rect()
            binding.nestedScrollView.getHitRect(scrollBounds);

            if (isViewVisible(binding.layBattingOrder)) {
                getSuggestedBattingOrderData()
            }

            if (isViewVisible(binding.layBowlingOrder)) {
                getSuggestedBowlingOrderData()
            }

            if (isViewVisible(binding.layBatsmanAnalysis)) {
                getBatsmanAnalysisData()
            }

            if (isViewVisible(binding.layBowlerAnalysis)) {
                getBowlerAnalysisData()
            }
        }

        // Only the start of scrolling changes the headers; stopping is just logged, so cardTop
        // stays shown afterwards.
        binding.nestedScrollView.onScrollStateChanged { scrolling ->

            if (scrolling) {
                Logger.d("scrollingctic SCROLLING_DOWN")

                binding.cardTop.visibility = View.VISIBLE
                binding.topTabLayout.visibility = View.GONE

                binding.cardTopBowling.visibility = View.GONE
                binding.topBowlingTabLayout.visibility = View.VISIBLE
                binding.cardTopBowling.visibility = View.GONE
                binding.topBowlingTabLayout.visibility = View.VISIBLE
            } else {
                Logger.d("scrollingctic NOT_SCROLLING")
            }
        }
    }


    /**
     * Logs the lock tap before opening the upgrade flow. The source is suffixed with tagForEvent,
     * so a missing tag gives "quick_insight_nested_posts_" and a null one gives
     * "quick_insight_nested_posts_null".
     */
    private val onLockClickListener = View.OnClickListener {
        FirebaseHelper.getInstance(this)
            .logEvent(AppConstants.EVENT_LIVE_MATCH_LOCK_CLICK, "matchId", matchId.toString())
        gotoPro(
            "quick_insight_nested_posts_$tagForEvent",
            "upgrade_tips_in_live_match"
        )
    }

}
