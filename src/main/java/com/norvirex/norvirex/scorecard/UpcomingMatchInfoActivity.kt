package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.matches.ResumeLiveScoreManager
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.MobileStreamTheme
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.streaming.service.IAudioPlayerService
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import java.util.ArrayList
import java.util.HashSet

class UpcomingMatchInfoActivityKt : MultiLingualBaseActivity(), ResumeLiveScore, ReviewListener,
    View.OnClickListener {
    private lateinit var binding: FragmentMatchInfoBinding
    private val matchOfficials: ArrayList<MatchOfficials> = ArrayList()
    var matchId = -1
    private var tournamentId = -1
    private var groundId = -1
    private var matchType = -1
    private var roundId = 0
    var teamAId: Int = 0
    var teamBId: Int = 0
    private val RQ_MAP_ROUNDS = 3
    private val REQUEST_BUY_LIVE_STREAM = 8
    private var transactionId = 0
    private var statementsCount = 0
    var mqttManager: MqttManager? = null
    var isShowPhotoOption = false
    private var uploadManager: PhotoOrVideoUploadManager? = null
    private var currentPage = 0
    private var currentIndex = 0
    private var gson: Gson? = null
    var isUserDeleteMatch = false
    private var isPremium = false
    private var streamTheme: MobileStreamTheme? = null
    private var isStreamingPaidByUser = false
    private var hasPlayer = false
    private var matchInnings: Int = 0
    var isUpdateMatchRounds = false
    var isBonusPointEnable = false
    var isEnableForPayment = false
    internal var dialog: Dialog? = null
    internal var audioPlayerService: IAudioPlayerService? = null
    internal var isAdBanner = false
    private var cityId = 0
    private var handler: Handler? = null
    private var isVideoAnalyst = false
    private var videoAnalyst = 0
    private var wonTeamId = 0
    private var youTubePlayer: YouTubePlayer? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var teamA: String? = ""
    private var teamB: String? = ""
    private var teamALogo: String = ""
    private var teamBLogo: String = ""
    private var streamList: ArrayList<StreamDetails> = ArrayList()
    var statements: ArrayList<String> = ArrayList()
    private var matchDate: String? = ""
    private var matchDateOriginal: String? = ""
    private var matchTitle: String? = ""
    private var overs: String? = "0"
    private var tournamentName: String? = ""
    private var tournamentRoundName: String? = ""
    private var bitlyLink: String? = ""
    private var groundName: String? = ""
    private var imageList: ArrayList<SponsorModel> = ArrayList()
    private val sponsorsId: HashSet<Int> = HashSet()
    private val sponsorsIdClicked: HashSet<Int> = HashSet()
    private var upcomingMatchSharMessage: String? = ""
    private var videoId: String? = ""
    private var facebookVideoId: String? = ""
    private var seconds = 0f
    var adsManager: AdsManager? = null
    private var isAdDisplayed = false
    var itemSetting: View? = null
    private var liveStreamingPurchasedPlanInning = 0
    private var isEnableTournamentStreaming = false
    private var quickInsightsRunnable: Runnable = Runnable { quickInsightsRunnableLambda17(this) }
    private val showcaseListener: ShowcaseListener =
        ShowcaseListener { i, view -> showcaseListenerLambda19(this, i, view) }
    private var delayedBannerTask: Runnable = Runnable { delayedBannerTaskLambda23(this) }

    // Forwards MQTT messages received on the match event topic to onMatchEvents
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            if (topic != null) {
                val topicMatchEvent = mqttManager?.topicMatchEvent
                // This is a prefix match, so any topic that extends the match event topic is also
                // forwarded. The message may be null and is passed on as it is.
                if (topicMatchEvent != null && topic.startsWith(topicMatchEvent)) {
                    onMatchEvents(message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the binding is inflated, or the inflated views will not
        // pick it up.
        setCustomThemeNoActionBar()
        binding = FragmentMatchInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.visibility = View.VISIBLE
        // This cannot be null, because setSupportActionBar was called just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = "Team A vs Team B"
        binding.rvMatchOfficials.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off so these lists scroll with the outer container and do not
        // consume the gesture themselves.
        binding.rvMatchOfficials.isNestedScrollingEnabled = false
        binding.rvCloseOfPlay.layoutManager = LinearLayoutManager(this)
        binding.rvCloseOfPlay.isNestedScrollingEnabled = false
        binding.rvMatchNotes.layoutManager = LinearLayoutManager(this)
        binding.rvMatchNotes.isNestedScrollingEnabled = false
        // The application context is passed so that the shared manager never holds a reference to
        // this activity.
        mqttManager = MqttManager.getInstance(applicationContext)
        binding.imgTeamALogo.setOnClickListener(this)
        binding.tvTeamAName.setOnClickListener(this)
        binding.ivTeamAInsights.setOnClickListener(this)
        binding.imgTeamBLogo.setOnClickListener(this)
        binding.tvTeamBName.setOnClickListener(this)
        binding.ivTeamBInsights.setOnClickListener(this)
        binding.ivTournamentInsight.setOnClickListener(this)
        binding.ivGroundInsight.setOnClickListener(this)
        binding.tvGround.setOnClickListener(this)
        binding.tvTournamentName.setOnClickListener(this)

        binding.btnStartScoring.setOnClickListener {
            val resumeLiveScoreManager =
                ResumeLiveScoreManager(this, layoutInflater, this)
            resumeLiveScoreManager.setCallIntent(false)
            resumeLiveScoreManager.getSyncScoringRequestUpcoming(matchId, tournamentId, roundId)
        }
        // The empty state is shown until the match info load replaces it.
        showEmptyStat(true, "")
        // This default id is used only when the launching intent carries no "matchId" extra.
        matchId = intent.getIntExtra("matchId", 1070537)

        if (intent.hasExtra("from_notification")) {
            val b = intent.extras?.getBoolean("from_notification", false)
            // hasExtra has already confirmed the key, so extras is non-null here. A notification
            // launch goes through getoMatchTypeApi instead of loading the info directly.
            if (b!!) {
                getoMatchTypeApi(matchId, false, false)
            } else
                getUpcomingMatchInfo()
        } else
            getUpcomingMatchInfo()

        binding.layMatchNotes.visibility = View.GONE
        binding.layCloseOfPlay.visibility = View.GONE

        bindWidgetEventHandler()
        // The insights section is shown only when the config flag equals 1 and the user is a
        // signed-in pro user. When the flag is 1 but the user is a guest or not pro, visibility is
        // left at the layout default.
        if (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig?.isHavingInsights() != null && NorviRex.getApp().yourAppConfig?.isHavingInsights() == 1) {
            if (!NorviRex.getApp().isGuestUser) {
                if (NorviRex.getApp().currentUser.isPro == 1)
                    binding.layInsights.visibility = View.VISIBLE
            }
        } else {
            binding.layInsights.visibility = View.GONE
        }
        binding.tvInsights.visibility = View.VISIBLE
        if (NorviRex.getApp().isGuestUser) {
            binding.tvInsightsMessage.text = getString(R.string.guest_info_match_title)
            binding.btnViewInsights.text = getString(R.string.lets_start)
            binding.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.tvInsightsMessage.text = getString(R.string.want_to_win_match)
            binding.btnViewInsights.text = getString(R.string.view_insights)
            binding.btnViewInsights.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.insight_icon,
                0,
                0,
                0
            )
        }
        binding.layLiveStreamView.ivSoundController.visibility = View.GONE
        binding.layLiveStreamView.ivSwitchStream.visibility = View.GONE
        binding.layGoLive.btnGoLive.setOnClickListener {
            // facebookVideoId is appended straight after the host with no separator, so the stored
            // value must carry its own leading slash. When it is empty or null, the button starts
            // the in-app streaming purchase flow instead.
            if (!Utils.isEmptyString(facebookVideoId)) {
                val uri = "https://www.facebook.com$facebookVideoId"

                val streamingIntent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                startActivity(streamingIntent)

            } else {
                startLiveStream()
            }
        }
        // Analytics failures are caught here so they can never abort onCreate.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("upcoming_match_profile_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startLiveStream() {
        // Guests only see a login warning and never reach the streaming option screen.
        if (NorviRex.getApp().isGuestUser) {
            val msgGuestUser = getString(R.string.please_login_msg)
            showBottomWarningBar(this, msgGuestUser)
        } else {
            val intent =
                Intent(this, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", matchId)
            // A match with two innings always sends a fixed 52 overs. Otherwise tvOvers must hold
            // a plain integer, or toInt throws. For example, text "20" sends overs = 20.
            val lastOver =
                if (matchInnings == 2) 52 else binding.tvOvers.text.toString()
                    .toInt()

            intent.putExtra("overs", lastOver)
            // This screen always reports inning 1, whatever the match type.
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "UPCOMING_MATCH_INFO")
            // The result returns under REQUEST_BUY_LIVE_STREAM, so onActivityResult must match on
            // that code.
            startActivityForResult(intent, REQUEST_BUY_LIVE_STREAM)
        }
    }

}
