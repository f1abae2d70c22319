/*
 * Plays a match video full-screen in an embedded YouTube player, or hands a Facebook video to an
 * outside viewer and closes. Match overlays can be laid over the video. onCreate reads intent
 * extras into fields, picks the player path, asks the API for the match type and wires the click
 * handlers. The settings button builds the overlay menu on first use, and picking an entry fetches
 * data and fills one overlay panel. Tournament sponsors rotate in a banner through a Handler and
 * delayedBannerTask; their ids collect in two sets that back press reports before finishing with
 * the video id and playback position as the result. A news-feed extra adds an action button whose
 * tap is routed through checkSubType.
 */
package com.norvirex.norvirex

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationActivity
import com.norvirex.norvirex.association.ClubsActivityKt
import com.norvirex.norvirex.booking.AddCommentatorActivityKt
import com.norvirex.norvirex.booking.AddScorerActivityKt
import com.norvirex.norvirex.booking.AddUmpireActivityKt
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.booking.RegisterAcademyActivityKt
import com.norvirex.norvirex.booking.RegisterGroundActivityKt
import com.norvirex.norvirex.booking.RegisterShopActivityKt
import com.norvirex.norvirex.databinding.ActivityVideoPlayerBinding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.insights.InsightsHelpVideosActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.leaderboard.DailyTopPerformersActivityKt
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.leaderboard.ScorerLeaderBoardActivityKt
import com.norvirex.norvirex.livecontests.LiveContentsLandingActivity
import com.norvirex.norvirex.livecontests.MonthlyScorerContestActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.login.ReferAndEarnActivityKt
import com.norvirex.norvirex.model.CricketTips
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.InningBattingDetail
import com.norvirex.norvirex.model.InningBowlingDetail
import com.norvirex.norvirex.model.MainNewsFeed
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.PartnershipModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerSection
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity
import com.norvirex.norvirex.quiz.AllQuizPollActivityKt
import com.norvirex.norvirex.scorecard.FallOfWicketsAdapterAdapter
import com.norvirex.norvirex.scorecard.OverlayBattingAdapter
import com.norvirex.norvirex.scorecard.OverlayBowlingAdapter
import com.norvirex.norvirex.scorecard.OverlayItem
import com.norvirex.norvirex.scorecard.OverlayItemAdapter
import com.norvirex.norvirex.scorecard.OverlayMatchSummaryBattingAdapter
import com.norvirex.norvirex.scorecard.OverlayMatchSummaryBowlingAdapter
import com.norvirex.norvirex.scorecard.OverlayPlayingXiAdapter
import com.norvirex.norvirex.scorecard.PartnershipAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.VideoStreamsFragment
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.norvirex.norvirex.user.LimitedOfferListActivityKt
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds all player, overlay, banner and news-feed state as fields, because the player listener,
 * the API callbacks and the banner Runnable all run later on the activity and read or write the
 * same values.
 */
class VideoYouTubePlayerActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any view is touched; every click handler and API callback
     * reaches its views through it, so none of them may run before setContentView.
     */
    private lateinit var binding: ActivityVideoPlayerBinding
    /**
     * Stays 0 unless the intent carries "match_id". It is sent with the match-type request, the
     * score card launch and every overlay request, so without the extra those calls all go out
     * with 0.
     */
    var matchId = 0
    /**
     * The id handed to the embedded player in onReady, shared through the share button and the
     * watch-on-YouTube fallback, and returned in finishWithResult. The literal is kept unless the
     * intent has "extra_video_id"; swichVideo sets it to "" when a Facebook stream is chosen.
     */
    var videoId: String? = "imw4MyTvIEU"
    /**
     * A non-empty value sends onCreate and swichVideo down the Facebook path, where it is appended
     * to the Facebook base address and opened with ACTION_VIEW; the share button falls back to it
     * when videoId is empty.
     */
    var facebookVideoId: String? = ""
    /**
     * Read from "extra_is_live" only when "match_id" is present, then forced to false when
     * "extra_video_status" equals "Completed" in any letter case.
     */
    var isLive: Boolean = false
    /**
     * Looked up once in onCreate, from the signed-in user or from the "pref_city_id" preference
     * for guests, and passed as "cityId" to the news listing screens opened by checkSubType.
     */
    var cityId: Int = 0
    /**
     * Null until the player view reports onReady; swichVideo loads a new stream only through this
     * reference, so calls made before readiness leave loading to onReady.
     */
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Start position in seconds. It is read from the "video_seek_seconds" extra and then
     * overwritten on every onCurrentSecond tick, so finishWithResult returns the last position
     * played and swichVideo starts a new stream at that point.
     */
    var seconds = 0f
    /**
     * Replaced with a new Handler on every startDelayedTask call; onDestroy clears
     * delayedBannerTask only from the handler held last.
     */
    private var handler: Handler? = null
    /**
     * Sponsors in the order of the API array; the banner rotation indexes into it through
     * currentPage and wraps at its size.
     */
    val imageList = ArrayList<SponsorModel>()
    /**
     * Index of the banner sponsor now shown. It is reset to 0 before rotation starts and advanced,
     * wrapping to 0, by delayedBannerTask.
     */
    private var currentPage = 0
    /**
     * Parcelled feed item from "extra_news_feed_data"; the action button acts only when both this
     * and cricketTips are non-null.
     */
    var newsFeed: MainNewsFeed? = null
    /**
     * Set by addNewsFeedActionButton from the feed item's cricketTips (item type 13) or
     * cricketVideo (item type 16); for any other item type it stays null.
     */
    var cricketTips: CricketTips? = null
    /**
     * Sponsor lookups run only when this is above 0; it is also sent in the impression request on
     * back press.
     */
    private var tournamentId = 0
    private var groundId = 0
    /**
     * Last state reported by onStateChange, or null before the first report; swichVideo checks it
     * together with youTubePlayer.
     */
    private var videoStat: PlayerState? = null
    /**
     * Built once for the overlay menu. The three scorecard adapters below are replaced each time
     * onFullScorecard finds rows for them.
     */
    private var overlayItemAdapter: OverlayItemAdapter? = null
    private var battingAdapter: OverlayBattingAdapter? = null
    private var bowlingAdapter: OverlayBowlingAdapter? = null
    private var fallOfWicketsAdapterAdapter: FallOfWicketsAdapterAdapter? = null
    /**
     * Menu entries for the overlay list. The item-click handler reads overlayItems[position].name,
     * so the order here must match the adapter's rows.
     */
    val overlayItems = ArrayList<OverlayItem>()
    /**
     * Streams from "extra_video_ids". A non-empty list reveals the switch button, and swichVideo
     * reads entries from it by position.
     */
    var youtubeId = ArrayList<StreamDetails>()
    /**
     * Both are sets, so one sponsor shown or clicked many times is reported once. Back press sends
     * the impression call only when either set has entries.
     */
    private val sponsorsIdClicked = HashSet<Int>()
    private val sponsorsId = HashSet<Int>()

    /**
     * Order matters: the window flags and setContentView come before any binding use; the click
     * listeners are set before extras are read; the player is bound inside the try; and the
     * match-type request and the remaining handlers run last, even when the try failed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full screen hides the status bar, and keep-screen-on stops the display from sleeping
        // while the video plays; both apply only while this window is in front.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Collapses the overlay container and all eight panels, so the video starts with nothing
        // laid over it.
        showHideOverlay(false)

        // The YouTube id takes precedence and is shared as text. With no YouTube id but a Facebook
        // id, the Facebook page is opened instead of shared; with neither, the tap does nothing.
        binding.ivShare.setOnClickListener {
            if (!Utils.isEmptyString(videoId))
                Utils.shareText(this, getString(R.string.share_youtube_video, videoId)+" "+getString(R.string.share_via_app))
            else if (!Utils.isEmptyString(facebookVideoId)) {
                val launchInent = Uri.parse(
                    "https://www.facebook.com/"+facebookVideoId
                )
                startActivity(Intent(Intent.ACTION_VIEW, launchInent))
            }
        }

        // Subscribe and the watch-on-YouTube row both leave the app for the same video through
        // watchYoutubeVideo.
        binding.btnSubscribe.setOnClickListener {
            watchYoutubeVideo(videoId)
        }

        // Opens the full score board for this match; "fromMatch" and "extra_from_notification" are
        // set to true and "showHeroes" to false.
        binding.ivScoreCard.setOnClickListener {
            val intent = Intent(this, ScoreBoardActivity::class.java)
            intent.putExtra("showHeroes", false)
            intent.putExtra("fromMatch", true)
            intent.putExtra("match_id", matchId)
            intent.putExtra("extra_from_notification", true)
            startActivity(intent)
        }

        // The key's presence is taken to mean a non-null stream list: both !! assertions throw if
        // the value is missing. This runs before the try block, so such a throw is not caught
        // there.
        if (intent != null && intent.hasExtra("extra_video_ids")) {
            youtubeId = intent.extras!!.getParcelableArrayList<StreamDetails>("extra_video_ids")!!
            if(youtubeId.size > 0) {
                binding.ivSwitch.visibility = View.VISIBLE
                binding.ivSwitch.setOnClickListener {
                    // The dialog receives the full stream list and is shown with no title bar,
                    // under the R.string.verify text as its fragment tag.
                    val fragment: VideoStreamsFragment = VideoStreamsFragment.newInstance(youtubeId)
                    fragment.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        0
                    )
                    fragment.show(supportFragmentManager, getString(R.string.verify))
                }
            }
        }

        // groundId is read only inside this check and defaults to 0; the sponsor request is
        // skipped when tournament_id is 0 or negative.
        if (intent != null && intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id",0)
            groundId = intent.getIntExtra("extra_ground_id",0)
            if(tournamentId > 0)
                getTournamentAddSponsorsList()
        }

        // The action button is set up only for a feed item that unparcels to non-null; otherwise
        // tvActionButton keeps its layout state.
        if (intent != null && intent.hasExtra("extra_news_feed_data")) {
            newsFeed = intent.extras!!.getParcelable<MainNewsFeed>("extra_news_feed_data")
            if(newsFeed != null)
                addNewsFeedActionButton()
        }

        if (intent != null && intent.hasExtra("extra_show_score_link")) {
            if (intent.extras!!.getBoolean("extra_show_score_link")) {
                binding.ivScoreCard.visibility = View.VISIBLE
            }
        }


        // Extra parsing, player binding and the city lookup share this try. Any exception stops
        // the rest of the block and is only printed, while getMatchType and bindWidgetEventHandler
        // below still run.
        try {
            if (intent != null && intent.hasExtra("match_id")) {
                matchId = intent.extras!!.getInt("match_id")
                isLive=intent.extras!!.getBoolean("extra_is_live")
                if (intent.hasExtra("extra_video_status")) {
                    // Case-insensitive, so "completed" and "COMPLETED" also clear isLive; a
                    // missing status string defaults to "" and leaves isLive as read.
                    if (intent.extras!!.getString("extra_video_status","")
                            .equals("Completed",true)) {
                        isLive = false
                    }
                }
            }

            if (intent != null && intent.hasExtra("extra_video_id")) {
                videoId = intent.getStringExtra("extra_video_id")
                // The seek position arrives as a String and defaults to "0". For "42.5" the field
                // becomes 42.5f; text that is not a number throws inside toFloat, which the outer
                // catch takes, skipping player binding.
                val seconds = intent.extras!!.getString("video_seek_seconds","0")
                if(!Utils.isEmptyString(seconds))
                    this@VideoYouTubePlayerActivity.seconds = seconds.toFloat()
            }

            if (intent != null && intent.hasExtra("extra_facebook_video_url")) {
                facebookVideoId = intent.getStringExtra("extra_facebook_video_url")
            }


            Logger.d("Video second" + seconds)

            // A Facebook id wins over the YouTube id: that path opens an outside viewer and
            // finishes this activity, so the embedded player is never set up.
            if (!Utils.isEmptyString(facebookVideoId)){
                bindFacebookVideoToPlayer()
            } else {
                bindVideoToPlayer()
            }


            // cityId is still 0 here, so the test comes down to the user type: a signed-in user's
            // cityId is used, and a guest's comes from the app preference "pref_city_id".
            if (cityId==0 && !NorviRex.getApp().isGuestUser){
                cityId=NorviRex.getApp().currentUser.cityId
            } else {
                cityId=PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(
                    "pref_city_id")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs with matchId 0 when no "match_id" extra was given; the response only changes
        // whether the settings button shows.
        getMatchType(matchId)
        bindWidgetEventHandler()

    }

    /**
     * Gets the match type for matchId. The Gson data object is serialised and re-parsed with
     * org.json to read "type": 1 shows the overlay settings button, 2 and 3 hide it, and any other
     * value leaves it as the layout set it. A missing "type" throws JSONException, which is
     * printed and changes nothing.
     */
    private fun getMatchType(matchId:Int) {
        ApiCallManager.enqueue("get_match_type",
            NorviRex.apiClient.getMatchType(
                Utils.udid(this@VideoYouTubePlayerActivity),
                NorviRex.getApp().accessToken,
                matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                    } else {
                        Logger.d(
                            response.toString()
                        )
                        // The cast assumes the response body's data is a JSON object; an error
                        // response returns earlier through the err branch.
                        val jsonObject = response!!.data as JsonObject
                        Logger.d("getMatchType  $jsonObject")
                        try {
                            val matchType = (JSONObject(jsonObject.toString())).getInt("type")
                            when (matchType) {
                                1 -> {
                                    binding.ivSettings.visibility = View.VISIBLE
                                }
                                2 -> {
                                    binding.ivSettings.visibility = View.GONE
                                }
                                3 -> {
                                    binding.ivSettings.visibility = View.GONE
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Builds the ten overlay menu entries once; the settings handler calls it only while
     * overlayItems is empty, so entries never repeat. Each entry has a name, a display time read
     * from preferences with 4 as the default, and a second string resource. The click handler
     * matches on the name, so a renamed string must stay equal to the one compared there.
     */
    private fun setOverlayOptions() {
        val appPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        overlayItems.add(OverlayItem(
            getString(R.string.match_summary),
            appPref.getInteger("key_match_summary_second", 4),
            getString(R.string.res_match_summary)))
        overlayItems.add(OverlayItem(
            getString(R.string.batting_scorecard),
            appPref.getInteger("key_batting_scorecard_second", 4),
            getString(R.string.res_batting_scorecard)))
        overlayItems.add(OverlayItem(
            getString(R.string.bowling_scorecard),
            appPref.getInteger("key_bowling_scorecard_second", 4),
            getString(R.string.res_bowling_scorecard)))
        overlayItems.add(OverlayItem(
            getString(R.string.partnership),
            appPref.getInteger("key_partnership_second", 4),
            getString(R.string.res_partnership)))
        overlayItems.add(OverlayItem(
            getString(R.string.playing_xi),
            appPref.getInteger("key_playing_xi_second", 4),
            getString(R.string.res_playing_xi)))
        overlayItems.add(OverlayItem(
            getString(R.string.striker_batsman_career),
            appPref.getInteger("key_batsman_score_second", 4),
            getString(R.string.res_striker_batsman_career)))
        overlayItems.add(OverlayItem(
            getString(R.string.non_striker_batsman_career),
            appPref.getInteger("key_batsman_score_second", 4),
            getString(R.string.res_non_striker_batsman_career)))
        // The four batsman entries all read their time from "key_batsman_score_second", so one
        // stored value sets all four.
        overlayItems.add(OverlayItem(
            getString(R.string.striker_batsman_score),
            appPref.getInteger("key_batsman_score_second", 4),
            getString(R.string.res_striker_batsman_career)))
        overlayItems.add(OverlayItem(
            getString(R.string.non_striker_batsman_score),
            appPref.getInteger("key_batsman_score_second", 4),
            getString(R.string.res_non_striker_batsman_career)))
        // The bowler-career entry takes its time from "key_player_of_the_match_second", which no
        // other entry uses.
        overlayItems.add(OverlayItem(
            getString(R.string.bowler_career),
            appPref.getInteger("key_player_of_the_match_second", 4),
            getString(R.string.res_bowler_profile)))
        overlayItemAdapter = OverlayItemAdapter(this, overlayItems)
        binding.recyclerViewOverlayOptions.adapter = overlayItemAdapter
    }

    /**
     * Shows whether the first listed stream is official (isOfficial == 1) or not, then sets up the
     * embedded player with its controls shown (controls(1)). Loading happens in onReady, and
     * playback events update seconds, videoStat and the error fallback.
     */
    private fun bindVideoToPlayer(){
        if(youtubeId.size > 0){
            val isOfficial = if (youtubeId[0].isOfficial == 1) R.string.msg_official_stream else R.string.msg_unofficial_stream
            showBottomSuccessBar(this, "", getString(isOfficial))
        }

        binding.youTubePlayerView.visibility = View.VISIBLE
        val options = IFramePlayerOptions.Builder()
            .controls(1)
            .build()
        binding.youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                this@VideoYouTubePlayerActivity.youTubePlayer = youTubePlayer
                // The !! requires a non-null videoId; the load starts at seconds, so a seek passed
                // in the intent takes effect here.
                this@VideoYouTubePlayerActivity.youTubePlayer?.loadVideo(videoId!!, seconds)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // Keeps seconds current on every tick, so the result returned on back press and a
                // switched stream both pick up from the latest position.
                this@VideoYouTubePlayerActivity.seconds = second
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerState
            ) {
                super.onStateChange(youTubePlayer, state)
                Logger.d("state $state")
                videoStat = state
                // When the video ends, the activity closes with no transition; this path calls
                // finish directly, so no result intent and no sponsor impression are sent.
                if (state == PlayerState.ENDED) {
                    overridePendingTransition(0, 0)
                    finish()
                }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                Logger.d("youTubePlayer onError ${error.name}")
                // When the video may not play embedded, the watch-on-YouTube row is revealed and
                // clicked in code, which runs the listener set in bindWidgetEventHandler and opens
                // the video outside the app.
                if (error == PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER) {
                    binding.lnrWatchOnYoutube.visibility = View.VISIBLE
                    binding.lnrWatchOnYoutube.callOnClick()
                }
            }
        }, options)

        // Adding the view as an observer passes the activity's lifecycle events to the player
        // view.
        lifecycle.addObserver(binding.youTubePlayerView)
    }

    /**
     * Builds the Facebook address from facebookVideoId, asks the system to view it, and finishes
     * at once, so the video is watched outside the app and no result is set.
     */
    private fun bindFacebookVideoToPlayer(){
        val launchInent = Uri.parse(
            "https://www.facebook.com/"+facebookVideoId
        )
        startActivity(Intent(Intent.ACTION_VIEW, launchInent))
        finish()
    }

    /**
     * Wires every tappable view that is not set up in onCreate: the news action button, the
     * YouTube fallback, the overlay menu toggle, its item clicks, and the close icons and backdrop
     * of the panels.
     */
    private fun bindWidgetEventHandler() {
        // Both values are copied to locals first so the null checks hold for the call; the feed
        // item's own sub type and the tips' redirectUrl decide the destination.
        binding.tvActionButton.setOnClickListener {
            val model = newsFeed
            val tips = cricketTips
            if (model!=null && tips!=null) {
                checkSubType(model.dataSubType, tips.redirectUrl, model)
            }
        }

        binding.lnrWatchOnYoutube.setOnClickListener {
            watchYoutubeVideo(videoId)
        }

        // Toggles the overlay menu and swaps the icon between the settings and close images. The
        // first opening fills the menu; the size check stops later openings from adding the ten
        // entries again.
        binding.ivSettings.setOnClickListener {
            if (binding.layOverlayOptions.visibility == View.VISIBLE) {
                binding.layOverlayOptions.visibility = View.GONE
                binding.ivSettings.setImageResource(R.drawable.ic_setting_36)
            } else {
                binding.layOverlayOptions.visibility = View.VISIBLE
                binding.ivSettings.setImageResource(R.drawable.ic_close_48)
                if (overlayItems.size == 0)
                    setOverlayOptions()
            }
            // Analytics logging is wrapped in its own try so a failure there cannot undo the
            // toggle just made.
            try {
                FirebaseHelper.getInstance(this).logEvent("overlay_setting_click")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        // A tap on the menu's backdrop goes through the settings toggle, which closes the menu and
        // restores its icon.
        binding.layOverlayOptions.setOnClickListener { binding.ivSettings.callOnClick() }

        // Only child-view clicks act; plain row clicks are empty. A child click opens the overlay
        // container, closes the menu and starts the matching fetch; the panel itself becomes
        // visible only when that fetch's response arrives.
        binding.recyclerViewOverlayOptions.addOnItemTouchListener(object :
            OnItemClickListener() {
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
                showHideOverlay(true)
                binding.layOverlayOptions.visibility = View.GONE
                binding.ivSettings.setImageResource(R.drawable.ic_setting_36)
                // The row name is compared case-insensitively against each localised string in
                // turn; a name with no match still opens the empty overlay container and is still
                // logged.
                val itemName = overlayItems[position].name

                if(itemName.equals(getString(R.string.match_preview),true)) {
                    getUpcomingMatchInfo()
                } else if(itemName.equals(getString(R.string.match_summary),true)) {
                    getLiveStreamingMatchSummary()
                } else if (itemName.equals(getString(R.string.batting_scorecard),true)) {
                    getScorecard(true)
                } else if (itemName.equals(getString(R.string.bowling_scorecard),true)) {
                    getScorecard(false)
                } else if(itemName.equals(getString(R.string.partnership),true)) {
                    getPartnershipData()
                } else if(itemName.equals(getString(R.string.playing_xi),true)) {
                    getPlayingXi()
                } else if(itemName.equals(getString(R.string.striker_batsman_career),true)) {
                    // "sb" and "nsb" are passed to the API unchanged with "BATSMAN"; the bowler
                    // entry further down sends "sb" with isBatsman false, which becomes "BOWLER".
                    getPlayerCareerData("sb",true)
                } else if(itemName.equals(getString(R.string.non_striker_batsman_career),true)) {
                    getPlayerCareerData("nsb",true)
                }else if(itemName.equals(getString(R.string.striker_batsman_score),true)) {
                    getPlayerMatchScoreData("sb")
                }else if(itemName.equals(getString(R.string.non_striker_batsman_score),true)) {
                    getPlayerMatchScoreData("nsb")
                }else if(itemName.equals(getString(R.string.bowler_career),true)) {
                    getPlayerCareerData("sb",false)
                }
                try {
                    FirebaseHelper.getInstance(this@VideoYouTubePlayerActivity).logEvent("overlay_setting_item_click","itemName", itemName)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })

        // A tap on the overlay backdrop, or on any panel's close icon below, hides the container
        // and all eight panels together.
        binding.layOverlay.setOnClickListener {
            showHideOverlay(false)
        }

        binding.imgCloseScorecard.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgCloseBowlingScorecard.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgCloseMatchSummary.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgCloseMatchPreview.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgClosePlayingXI.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgCloseBatsmanCareer.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgCloseBatsmanScore.setOnClickListener {
            showHideOverlay(false)
        }
        binding.imgClosePartnership.setOnClickListener {
            showHideOverlay(false)
        }
    }

    /**
     * Showing reveals only the container, because each fetch makes its own panel visible. Hiding
     * collapses the container and every panel, so the next overlay starts with no earlier panel
     * left open.
     */
    private fun showHideOverlay(isShow:Boolean){
        binding.layOverlay.visibility = if (isShow) View.VISIBLE else View.GONE
        if(!isShow) {
            binding.layMatchPreview.visibility = View.GONE
            binding.layScorecard.visibility = View.GONE
            binding.layBowlingScorecard.visibility = View.GONE
            binding.layMatchSummary.visibility = View.GONE
            binding.layPlayingXI.visibility = View.GONE
            binding.layBatsmanCareer.visibility = View.GONE
            binding.layBatsmanScore.visibility = View.GONE
            binding.layPartnership.visibility = View.GONE
        }
    }

    /**
     * Tries the YouTube app scheme first, and if no activity handles it, opens the watch page in a
     * browser. A null id is written into the text as "null".
     */
    private fun watchYoutubeVideo(id: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$id")))
        } catch (ex: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$id")))
        }
    }

    /**
     * Routes a news-feed action by sub type; the first matching branch wins and the last branch
     * treats redirectUrl as a link or a phone number. Some branches test the parameter and others
     * newsFeed.dataSubType; the one call here passes the item's own sub type, so both hold the
     * same value. Whatever branch runs, the click is then reported for item type 30, or for types
     * 13 and 16 whose subType is "sponsered".
     */
    fun checkSubType(dataSubType:String, redirectUrl:String, newsFeed:MainNewsFeed) {
        // Each premium branch passes its own sub type name as PREMIUM_FEATURE_TYPE and plays the
        // slide-in transition.
        if (newsFeed.dataSubType.equals("POWER_PROMOTE", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "POWER_PROMOTE")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("SUPER_SPONSOR", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "SUPER_SPONSOR")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("WHITE_LABEL_APP", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "WHITE_LABEL_APP")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("YOUR_NEWS", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "YOUR_NEWS")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("LIVE_STREAMING", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "LIVE_STREAMING")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("SCORE_TICKER", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "SCORE_TICKER")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("EMBED_CODE", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "EMBED_CODE")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("TOURNAMENT_PLUS", true)) {
            val i = Intent(this, PremiumFeatureActivity::class.java)
            i.putExtra("PREMIUM_FEATURE_TYPE", "TOURNAMENT_PLUS")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("INVITE_WIN", true)) {
            val i = Intent(this, ReferAndEarnActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("RATE_APP", true)) {
            showRateAlert()
        } else if (newsFeed.dataSubType.equals("GROUND", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","GROUND")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("ACADEMY", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","ACADEMY")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("SERVICES", true)) {
            // The new-task, clear-top and clear-task flags replace the whole task, so this player
            // is removed and the news feed opens on its fifth parent tab (position 4).
            val i = Intent(this, NewsFeedActivity::class.java)
            i.putExtra("extra_parent_position",4)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("SHOP", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","SHOP")
            startActivity(i)
        } else if (newsFeed.dataSubType.equals("SCORER", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","SCORER")
            startActivity(i)
        } else if (newsFeed.dataSubType.equals("UMPIRE", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","UMPIRE")
            startActivity(i)
        } else if (newsFeed.dataSubType.equals("COMMENTATOR", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","COMMENTATOR")
            startActivity(i)
        } else if (newsFeed.dataSubType.equals("ORGANIZER", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","ORGANISER")
            startActivity(i)
        } else if (dataSubType.equals("LIVE_STREAM_PROVIDER", true)) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            i.putExtra("ecosystemType","LIVE_STREAM_PROVIDER")
            startActivity(i)
        } else if (dataSubType.contains("OTHER_SERVICE_PROVIDER")) {
            val i = Intent(this, EcosystemListingActivityKt::class.java)
            val dataSplit = dataSubType.split("#")
            i.putExtra("ecosystemType",dataSplit[1])
            startActivity(i)
        } else if (newsFeed.dataSubType.equals("CONTACT_US", true)) {
            val i = Intent(this, ContactUsActivity::class.java)
            i.putExtra("extra_contact_type","HOME")
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("CHALLENGE_MATCH", true)) {
            val i = Intent(this, ArrangeMatchActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("MARKETPLACE", true)) {
            val i = Intent(this, NewsFeedActivity::class.java)
            i.putExtra("extra_parent_position",3)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("LOOKING_FOR", true)) {
            val i = Intent(this, ExploreHomeActivityKt::class.java)
            i.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("LIVE_CONTESTS", true)) {
            val i = Intent(this, LiveContentsLandingActivity::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("MONTHLY_SCORER_CONTESTS", true)) {
            val i = Intent(this, MonthlyScorerContestActivity::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("SCORER_LEADERBOARD", true)) {
            val i = Intent(this, ScorerLeaderBoardActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (newsFeed.dataSubType.equals("UPDATE_PROFILE", true)) {
            // no action for this sub type
        } else if (newsFeed.dataSubType.equals("CRICINSIGHT_ANNOUNCEMENT", true)) {
            // Both announcement sub types open the same store listing through ACTION_VIEW, with no
            // fallback if nothing can handle it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")))
        } else if (dataSubType.equals("UPGRADE_PRO", true)) {
            Utils.goCricInsightsPro(this, "", "", true, false)
        } else if (newsFeed.dataSubType.equals("WAGON_WHEEL_ANNOUNCEMENT", true)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norvirex.norvirex.alpha")))
        } else if (dataSubType.equals("REGISTER_GROUND", true)) {
            // Register, profile, stats and similar branches are open only to signed-in users;
            // guests get the please-login warning bar and stay on the video.
            if (!NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, RegisterGroundActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("REGISTER_ACADEMY", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, RegisterAcademyActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("REGISTER_SHOP", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, RegisterShopActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("REGISTER_UMPIRE", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, AddUmpireActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        }  else if (dataSubType.equals("REGISTER_SCORER", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, AddScorerActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        }  else if (dataSubType.equals("REGISTER_COMMENTATOR", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                startActivity(Intent(this, AddCommentatorActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("FIND_FRIENDS", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                val i = Intent(this, ConnectionsActivityKt::class.java)
                i.putExtra("isFromSource","Feed")
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("MY_PROFILE", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                val i = Intent(this, UserProfileActivityKt::class.java)
                i.putExtra("myProfile", true)
                i.putExtra("edit", true)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("MY_STATS", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                // MY_STATS, MY_AWARDS and MY_BADGES open the same player profile for the current
                // user, on tabs 1, 2 and 3; MY_CRICKET_PROFILE sends no position.
                val i = Intent(this, PlayerProfileActivity::class.java)
                i.putExtra("myProfile", true)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                i.putExtra("position", 1)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("MY_AWARDS", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                val i = Intent(this, PlayerProfileActivity::class.java)
                i.putExtra("myProfile", true)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                i.putExtra("position", 2)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("MY_BADGES", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                val i = Intent(this, PlayerProfileActivity::class.java)
                i.putExtra("myProfile", true)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                i.putExtra("position", 3)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("MY_CRICKET_PROFILE", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                val i = Intent(this, PlayerProfileActivity::class.java)
                i.putExtra("myProfile", true)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("POLLS", true)) {
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            } else {
                val i = Intent(this, AllQuizPollActivityKt::class.java)
                i.putExtra("extra_is_quiz", false)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else if (dataSubType.equals("QUIZZES", true)) {
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            } else {
                val i = Intent(this, AllQuizPollActivityKt::class.java)
                i.putExtra("extra_is_quiz", true)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else if (dataSubType.equals("MY_PERFORMANCE", true)) {
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            } else {
                val i = Intent(this, PlayerInsighsActivity::class.java)
                i.putExtra("pro_from_tag", NewsFeedActivity::class.java.simpleName)
                i.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else if (dataSubType.equals("LOCAL_NEWS", true)) {
            // Local and international news open the same listing with the looked-up cityId, on
            // tabs 0 and 1.
            val i = Intent(this, NewsListingActivity::class.java)
            i.putExtra("cityId",cityId)
            i.putExtra("position",0)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("INTERNATIONAL_NEWS", true)) {
            val i = Intent(this, NewsListingActivity::class.java)
            i.putExtra("cityId",cityId)
            i.putExtra("position",1)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("FAQS", true)) {
            openInAppBrowserFaq(GlobalConstant.FAQ_URL, R.string.help_faq)
        } else if (dataSubType.equals("MY_MATCHES", true)) {
            // MY_MATCHES, MY_TOURNAMENTS and MY_TEAMS reset the task onto the feed's parent tab 2,
            // with child tabs 0, 1 and 2; only MY_TEAMS asks for sign-in.
            val i = Intent(this, NewsFeedActivity::class.java)
            i.putExtra("extra_parent_position",2)
            i.putExtra("child_position",0)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("MY_TOURNAMENTS", true)) {
            val i = Intent(this, NewsFeedActivity::class.java)
            i.putExtra("extra_parent_position",2)
            i.putExtra("child_position",1)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("MY_TEAMS", true)) {
            if (!NorviRex.getApp().isGuestUser) {
                val i = Intent(this, NewsFeedActivity::class.java)
                i.putExtra("extra_parent_position",2)
                i.putExtra("child_position",2)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            }
        } else if (dataSubType.equals("PREMIUM_FEATURE_LISTING", true)) {
            val i = Intent(this, PremiumFeatureLandingActivity::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("STATE_ASSOCIATION", true)) {
            // The four association sub types share one screen, opened on tabs 0 to 3 in the order
            // state, district, ICC, other.
            val i = Intent(this, AssociationActivity::class.java)
            i.putExtra("position",0)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("DISTRICT_ASSOCIATION", true)) {
            val i = Intent(this, AssociationActivity::class.java)
            i.putExtra("position",1)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("ICC_ASSOCIATION", true)) {
            val i = Intent(this, AssociationActivity::class.java)
            i.putExtra("position",2)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("OTHER_ASSOCIATION", true)) {
            val i = Intent(this, AssociationActivity::class.java)
            i.putExtra("position",3)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("CLUBS", true)) {
            val i = Intent(this, ClubsActivityKt::class.java)
            i.putExtra("position",2)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("DAILY_TOP_PERFORMER", true)) {
            val i = Intent(this, DailyTopPerformersActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("CRICINSIGHT_VIDEO", true)) {
            val i = Intent(this, InsightsHelpVideosActivityKt::class.java)
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("LIMITED_OFFERS", true)) {
            // Guests are warned; users with isPro == 1 go to the pro landing screen flagged as a
            // limited offer; everyone else goes to the offer list, tagged with "youtube video
            // redirection" as the source.
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            } else if (NorviRex.getApp().currentUser.isPro == 1) {
                val intent = Intent(this, ProLandingScreenActivityKt::class.java)
                intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK")
                intent.putExtra("is_limited_offer", true)
                intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
            } else {
                val intent = Intent(this, LimitedOfferListActivityKt::class.java)
                intent.putExtra("isFromSource","youtube video redirection")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
            }
        } else if (dataSubType.equals("DRESSING_ROOM", true)) {
            if (NorviRex.getApp().isGuestUser) {
                val msg = getString(R.string.please_login_msg)
                showBottomWarningBar(this, msg)
            } else {
                // The dressing-room link comes from stored JSON, not from the feed item. Nothing
                // opens unless the config parses, its sideMenu has isEnable == 1 and its
                // redirectionUrl is not empty, and no message is shown when any of these is
                // missing.
                val configData  = PreferenceUtil.getInstance(
                    this, AppConstants.APP_PREF).getString("key_pref_dressing_room_config_data")
                if (!Utils.isEmptyString(configData)) {
                    val configurationdata = Gson().fromJson(configData, DressingRoomConfig::class.java)
                    var isEnableDressingRoom = false
                    if (configurationdata != null) {
                        val menus = configurationdata.sideMenu
                        if (menus!=null && menus.isEnable != null && menus.isEnable == 1) {
                            isEnableDressingRoom = true
                        }

                        if(isEnableDressingRoom && !Utils.isEmptyString(configurationdata.sideMenu!!.redirectionUrl)) {
                            Utils.openInAppBrowserWithOutActionbar(this, configurationdata.sideMenu!!.redirectionUrl)
                        }
                    }
                }
            }
        } else if (dataSubType.equals("CH_LEADER_BOARD", true)) {
            startActivity(Intent(this, GlobalLeaderBoardActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        } else if (dataSubType.equals("CRICKET_TIPS", true)) {
            openInAppBrowserFaq(GlobalConstant.CRICKET_TIPS_URL, R.string.cricket_tips)
        } else {
            // Any sub type not listed above falls through to redirectUrl, which handlerUrlType
            // treats as a link or as a number to dial.
            handlerUrlType(redirectUrl, newsFeed)
        }
        // Runs after the routing whatever branch ran: item type 30 always reports a click, and
        // types 13 and 16 report only when subType equals "sponsered" in any case.
        if (newsFeed.itemType==30) {
            newsFeedImpressionCall(newsFeed.id, "NEWS_FEED_CLICK", newsFeed)
        } else if ((newsFeed.itemType == 13 || newsFeed.itemType == 16) && newsFeed.subType.equals("sponsered", ignoreCase = true)) {
            newsFeedImpressionCall(newsFeed.id, "NEWS_FEED_CLICK", newsFeed)
        }
    }

    /**
     * An empty redirectUrl does nothing. Text containing "http" or "www" counts as a link: store
     * links ("play.google") go to ACTION_VIEW, and all others to openDefaultAppBrowser. Any other
     * text is taken as a phone number and confirmed in a dialog first.
     */
    private fun handlerUrlType(redirectUrl:String, newsFeed:MainNewsFeed) {
        if (!Utils.isEmptyString(redirectUrl)) {
            if (redirectUrl.contains("http") || redirectUrl.contains("www")) {
                if(redirectUrl.contains("play.google")){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
                } else {
                    openDefaultAppBrowser(redirectUrl)
                }
            } else {
                // anything that is not a link is treated as a phone number
                val clickListener: View.OnClickListener = View.OnClickListener { view ->
                    when (view.id) {
                        // Yes reports FEED_CALL_YES for item type 30, then opens the dialer with
                        // the number filled in; ACTION_DIAL only prepares the call. If the dialer
                        // cannot start, an unsupported-device error bar is shown.
                        R.id.btnAction -> {
                            if (newsFeed.itemType==30) {
                                newsFeedImpressionCall(newsFeed.id, "FEED_CALL_YES", newsFeed)
                            }

                            try {
                                val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$redirectUrl"))
                                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(call)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                                val msg = getString(R.string.error_device_not_supported)
                                showBottomErrorBar(this, msg)
                            }
                        }
                        // Cancel only reports FEED_CALL_NO, and only for item type 30; the
                        // dialog's closing is left to showAlertNew.
                        R.id.btnCancel -> {
                            if (newsFeed.itemType==30) {
                                newsFeedImpressionCall(newsFeed.id, "FEED_CALL_NO", newsFeed)
                            }
                        }
                    }
                }
                // The yes and cancel labels passed here belong to the buttons whose ids the
                // listener above matches, btnAction and btnCancel.
                Utils.showAlertNew(
                    this, getString(R.string.call_now), getString(R.string.title_call_person),
                    "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), clickListener, false
                )
            }
        }
    }

    /**
     * Sets each flag to 1 only when type names it: "NEWS_FEED_CLICK" gives is_viewed 0, is_clicked
     * 1, is_called 0. "FEED_CALL_NO" matches none, so that request carries the id with all three
     * flags at 0.
     */
    private fun newsFeedImpressionCall(feedId:String, type:String, item: MainNewsFeed){
        val req = JsonObject()
        req.addProperty("id", feedId)
        req.addProperty("is_viewed",if(type.equals("NEWS_FEED_VIEW", ignoreCase = true)) 1 else 0)
        req.addProperty("is_clicked",if(type.equals("NEWS_FEED_CLICK", ignoreCase = true)) 1 else 0)
        req.addProperty("is_called",if(type.equals("FEED_CALL_YES", ignoreCase = true)) 1 else 0)
        Logger.d("request $req")
        setSponsoredClickNewsfeedApi(req)
    }

    /**
     * Sends the view/click record and does not wait for it; an error is only logged, and nothing
     * on screen depends on the reply.
     */
    private fun setSponsoredClickNewsfeedApi(jsonObject: JsonObject) {
        ApiCallManager.enqueue(
            "set-news-feed-view-and-click",
            NorviRex.apiClient.setSponsoredNewsfeedClickView(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    Logger.d("setSponsoredClickNewsfeedApi $response")
                }
            }
        )
    }

    /**
     * Shows the rate dialog only while the activity is not finishing, since showing a fragment on
     * a closing activity can fail. It gets an empty Bundle as its arguments and cannot be
     * dismissed by back or by an outside tap.
     */
    private fun showRateAlert() {
        if (!isFinishing) {
            val ft = supportFragmentManager
            val dialogFragment = RateNorvirexFragment.newInstance("")
            val b = Bundle()
            dialogFragment.setArguments(b)
            dialogFragment.isCancelable = false
            dialogFragment.show(ft, "fragment_alert")
        }
    }

    /**
     * Picks the tips object by feed item type: 13 uses cricketTips and 16 uses cricketVideo; other
     * types leave cricketTips unset and the button untouched. With tips present, non-empty action
     * text shows an underlined button with that text; empty text hides it.
     */
    private fun addNewsFeedActionButton() {
        when (newsFeed!!.itemType) {
            13 -> {
                cricketTips = newsFeed!!.cricketTips
                if (!Utils.isEmptyString(cricketTips?.actionText)) {
                    binding.tvActionButton.text = cricketTips?.actionText
                }
            }
            16 -> {
                cricketTips = newsFeed!!.cricketVideo
                if (!Utils.isEmptyString(cricketTips?.actionText)) {
                    binding.tvActionButton.text = cricketTips?.actionText
                }
            }
        }
        Logger.d("get feed fdata")
        val msg = cricketTips
        if (msg != null) {
            if (!Utils.isEmptyString(msg.actionText)) {
                binding.tvActionButton.visibility = View.VISIBLE
                // OR-ing the flag into the existing paint flags adds the underline and keeps any
                // flags already set.
                binding.tvActionButton.paintFlags = binding.tvActionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.tvActionButton.text = msg.actionText
            } else {
                binding.tvActionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Back does not finish directly. When any sponsor was shown or clicked, the impression request
     * is sent and finishWithResult runs from its callback; otherwise the activity finishes with
     * its result at once.
     */
    override fun onBackPressed() {
        if(sponsorsId.size > 0 || sponsorsIdClicked.size > 0)
            clickImpressionApiCall()
        else
            finishWithResult()
    }

    /**
     * Stops the banner loop, so no rotation runs after the activity is gone; only the handler held
     * last is cleared.
     */
    override fun onDestroy() {
        handler?.removeCallbacks(delayedBannerTask)
        super.onDestroy()
    }

    /**
     * Returns the current video id and playback position, the position as a Float extra, with
     * RESULT_OK, so the caller can resume from this point.
     */
    fun finishWithResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("extra_video_id", videoId)
        returnIntent.putExtra("video_seek_seconds", seconds)
        setResult(Activity.RESULT_OK,returnIntent)
        finish()
    }

    /**
     * Requests the tournament's sponsors and ground logo. Every parseable entry is added to
     * imageList, and its logo is loaded into the banner as it is read, which leaves the last one
     * visible. When at least one arrived, the rotation starts from the first.
     */
    private fun getTournamentAddSponsorsList() {
        ApiCallManager.enqueue("get-tournament-sponsor-detail",
            NorviRex.apiClient.getTournamentSponsorsAndGroundLogo(
                Utils.udid(this),
                NorviRex.getApp().accessToken, tournamentId, groundId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("getSponsorsList err $err")
                        return
                    }

                    try {
                        // An absent array leaves imageList empty and the banner hidden; array
                        // entries that are not objects are skipped by optJSONObject.
                        val jsonObject = response!!.jsonArray
                        if (jsonObject != null) {
                            Logger.d("getSponsorsList $jsonObject")
                            val imgSlideCount = jsonObject.length()
                            for (i in 0 until imgSlideCount) {
                                val sponsorsDetailObject = jsonObject.optJSONObject(i)
                                if (sponsorsDetailObject != null) {
                                    val type = SponsorModel(sponsorsDetailObject)
                                    Utils.setImageFromUrl(this@VideoYouTubePlayerActivity, type.logo, binding.ivBannerView, false, false, -1, false, null, "", "")
                                    imageList.add(type)
                                }
                            }
                            if (imageList.size > 0) {
                                setTournamentAddSponsorsData(tournamentId=tournamentId,isPremium= true,cityId=0)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Shows the banner and restarts the rotation at index 0 with the first sponsor; the
     * surrounding check keeps an empty list from being indexed.
     */
    private fun setTournamentAddSponsorsData(tournamentId: Int, isPremium: Boolean, cityId: Int) {
        binding.ivBannerView.visibility = View.VISIBLE
        currentPage = 0
        if (imageList.size > 0 && currentPage < imageList.size) {
            binding.ivBannerView.visibility = View.VISIBLE
            startDelayedTask(imageList.size, imageList, imageList[currentPage])
        } else
            binding.ivBannerView.visibility = View.GONE
    }

    /**
     * Displays sponsorModel and, when there is more than one sponsor, schedules the next one. The
     * wait is the current sponsor's timeInterval in seconds, so 3 gives 3000 ms and 0 or less
     * gives 5000 ms. One sponsor is set without animation; several cross-fade. Each sponsor
     * displayed is added to sponsorsId for the impression report.
     */
    fun startDelayedTask(
        numberOfPages: Int,
        imageList: ArrayList<SponsorModel>,
        sponsorModel: SponsorModel?
    ) {

        // A new Handler on the calling thread's looper; banner calls come from the main thread and
        // from its own posted task, so the task runs on the main thread.
        handler = Handler()

        if (imageList.size>1 && handler != null) {
            handler?.postDelayed(
                delayedBannerTask,
                if (imageList[currentPage].timeInterval > 0) imageList[currentPage].timeInterval * 1000L else 5000L
            )
        }

        if (sponsorModel!=null) {

            if (binding.ivBannerView.visibility == View.GONE)
                binding.ivBannerView.visibility = View.VISIBLE

            // With one page the image is set straight away and nothing is scheduled; with more,
            // animateView swaps the image inside a fade.
            if (numberOfPages == 1) {
                Utils.setImageFromUrl(this, sponsorModel.logo, binding.ivBannerView, false, false, -1, false, null, "", "")
            } else {
                animateView(binding.ivBannerView, sponsorModel)
            }

            sponsorsId.add(sponsorModel.sponsorId)
        }
    }

    /**
     * Fades the banner out over 150 ms after a 300 ms delay, loads the new logo when that ends,
     * then fades back in with the same timing, so one swap takes about 900 ms.
     */
    private fun animateView(imageView: ImageView, model: SponsorModel) {
        val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
        val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)

        fadeOut.duration = 150
        fadeOut.startOffset = 300L
        try {
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // swap the banner image while it is hidden, then fade it back in
                    Utils.setImageFromUrl(this@VideoYouTubePlayerActivity, model.logo, imageView, false, false, -1, false, null, "", "")
                    imageView.startAnimation(fadeIn)
                }
            })
        } catch (e: Exception) {
        }


        fadeIn.duration = 150
        fadeIn.startOffset = 300L
        try {
            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                }
            })
        } catch (e: Exception) {
        }

        imageView.startAnimation(fadeOut)
    }

    /**
     * Moves to the next sponsor, wrapping at the end: with three sponsors the index goes 0, 1, 2,
     * 0. startDelayedTask then posts this task again, which keeps the rotation running until
     * onDestroy removes it.
     */
    private var delayedBannerTask: Runnable = Runnable {
        currentPage++
        if (currentPage >= imageList.size) {
            currentPage = 0
        }

        startDelayedTask(imageList.size, imageList, imageList[currentPage])
    }

    /**
     * Joins each id set into a comma-separated string, so {7, 12} becomes "7,12" or "12,7" as the
     * set iterates, and an empty set becomes "". The strings, tournamentId and the
     * "premium-impression" type are sent together; the activity finishes when the reply comes
     * back, error or not.
     */
    private fun clickImpressionApiCall() {
        val jsonObject = JsonObject()

        var sponsorIds = ""
        val list = ArrayList(sponsorsId)

        for (i in list.indices) {
            if (i == 0) {
                sponsorIds = list[i].toString()
            } else {
                val id: String = list[i].toString()
                sponsorIds = "$sponsorIds,$id"
            }
        }

        var addIdsClick = ""
        val listAdId = ArrayList(sponsorsIdClicked)
        for (i in listAdId.indices) {
            if (i == 0) {
                addIdsClick = listAdId[i].toString()
            } else {
                val id: String = listAdId[i].toString()
                addIdsClick = "$addIdsClick,$id"
            }
        }

        jsonObject.addProperty("ad_sponsor_id", sponsorIds)
        jsonObject.addProperty("add_clicked_ids", addIdsClick)
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("type", "premium-impression")
        Logger.d(jsonObject)
        ApiCallManager.enqueue("get_match_player_all",
            NorviRex.apiClient.setAdSponsorImpression(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("getSponsorsList err $err")
                    }
                    finishWithResult()
                }
            })
    }

    /**
     * position must be a valid index into youtubeId. A stream with no Facebook URL replaces
     * videoId and plays in the same player at the current seconds. A stream with a Facebook URL
     * clears videoId and leaves through the Facebook path, which finishes the activity.
     */
    fun swichVideo(position:Int) {
        if (youtubeId[position].facebookUrl.isNullOrEmpty()) {
            videoId = youtubeId[position].streamingUrl
            facebookVideoId = ""

            // videoStat is null until the first state change, and null is not UNKNOWN. Before
            // that, only the youTubePlayer check keeps this call from running, and that reference
            // is set only in onReady. The view was initialised in onCreate and takes no second
            // initialise; until it is ready, onReady loads the videoId set here.
            if(videoStat!=PlayerState.UNKNOWN && youTubePlayer!=null) {
                Logger.d("videoId $videoId And $seconds")
                youTubePlayer?.loadVideo(videoId!!, seconds)
            }

        } else {
            facebookVideoId = youtubeId[position].facebookUrl
            videoId = ""
            bindFacebookVideoToPlayer()
        }

    }

    /**
     * Fetches both squads for the playing XI panel. Players with isInSquad == 1 who are not
     * substitutes go into each team's playing list, and the rest are wrapped as PlayerSection
     * entries in a separate list. The playing lists feed the two team adapters, and the panel
     * becomes visible before its text is filled.
     */
    private fun getPlayingXi() {
        ApiCallManager.enqueue("get_match_player_all",
            NorviRex.apiClient.getUpcomingMatchScorecard(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId.toString()
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                    } else {
                        val jsonObject = response!!.data as JsonObject
                        try {
                            Logger.d("getMatchPlayers SQUAD  $jsonObject")

                            // The whole response object is read as teamA: both squads, the
                            // tournament name and both team names come from this one object.
                            val teamA = JSONObject(jsonObject.toString())
                            val teamAPlayingXI = teamA.optJSONArray("team_a_squad")
                            val teamBPlayingXI = teamA.optJSONArray("team_b_squad")
                            val teamAPlayer: ArrayList<Player> = ArrayList()
                            val teamASubtitute: ArrayList<PlayerSection> = ArrayList()
                            val teamBPlayer = ArrayList<Player>()
                            val teamBSubtitute = ArrayList<PlayerSection>()

                            if (teamAPlayingXI != null) {
                                val len = teamAPlayingXI.length()
                                for (i in 0 until len) {
                                    val player = Player()
                                    player.setSquadData(teamAPlayingXI.getJSONObject(i))
                                    if (player.isInSquad == 1 && !player.isSubstitute)
                                        teamAPlayer.add(player)
                                    else
                                        teamASubtitute.add(PlayerSection(player))
                                }
                            }

                            if (teamBPlayingXI != null) {
                                val len = teamBPlayingXI.length()
                                for (i in 0 until len) {
                                    val player = Player()
                                    player.setSquadData(teamBPlayingXI.getJSONObject(i))
                                    if (player.isInSquad == 1 && !player.isSubstitute)
                                        teamBPlayer.add(player)
                                    else
                                        teamBSubtitute.add(PlayerSection(player))
                                }
                            }
                            binding.layPlayingXI.visibility = View.VISIBLE

                            if (!Utils.isEmptyString(teamA.optString("tournament_name"))) {
                                binding.tvPlayingXITournamentName.text = teamA.optString("tournament_name")
                            } else {
                                binding.tvPlayingXITournamentName.text = getString(R.string.individual_match)
                            }
                            binding.tvPlayingXITeamAName.text=teamA.optString("team_a_name")
                            binding.tvPlayingXITeamBName.text=teamA.optString("team_b_name")
                            val teamAPlayingXi = OverlayPlayingXiAdapter(R.layout.raw_player_score_overlay_xi,teamAPlayer)
                            binding.recyclerViewPlayingXITeamA.adapter = teamAPlayingXi
                            val teamBPlayingXi = OverlayPlayingXiAdapter(R.layout.raw_player_score_overlay_xi,teamBPlayer)
                            binding.recyclerViewPlayingXITeamB.adapter = teamBPlayingXi

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Fills the match preview panel: the tournament name or the individual-match text, the ground
     * and city, the overs and start-time line, and both team names with their logos. An "overs" of
     * "-1" is shown as "Test Match", and any other value as "<n> OVERS".
     */
    private fun getUpcomingMatchInfo() {
        ApiCallManager.enqueue("getUpcomingMatchInfo",
            NorviRex.apiClient.getUpcomingMatchInfo(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                    } else {
                        try {
                            val matchData = response!!.jsonObject
                            if (matchData != null) {
                                Logger.d("getUpcomingMatchInfo$matchData")
                                binding.layMatchPreview.visibility = View.VISIBLE
                                if (!Utils.isEmptyString(matchData.optString("tournament_name"))) {
                                    binding.tvMatchPreviewTournamentName.text = matchData.optString("tournament_name")
                                } else {
                                    binding.tvMatchPreviewTournamentName.text = getString(R.string.individual_match)
                                }
                                val cityState = matchData.optString("ground_name") + ", " + matchData.optString("city_name")
                                binding.tvMatchPreviewGroundAndCity.text = cityState
                                val overs = if (matchData.optString("overs").equals("-1", ignoreCase = true)) {
                                    "Test Match"
                                } else {
                                    matchData.optString("overs") + " OVERS"
                                }
                                if (!Utils.isEmptyString(matchData.optString("tournament_round_name"))) {
                                    val roundName = matchData.optString("tournament_round_name")
                                    // The start time is reformatted from "yyyy-MM-dd'T'HH:mm:ss"
                                    // to "hh:mm aa" and upper-cased, so "07:30 pm" becomes "07:30
                                    // PM".
                                    val matchTime = Utils.changeDateformate(matchData.optString("start_datetime"),
                                        "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa")
                                    val matchTime1 = matchTime.uppercase(Locale.getDefault())
                                    binding.tvMatchPreviewOvers.text = "$roundName | $overs | START AT $matchTime1"
                                } else {
                                    val matchTime = Utils.changeDateformate(matchData.optString("start_datetime"),
                                        "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa")
                                    val matchTime1 = matchTime.uppercase(Locale.getDefault())
                                    binding.tvMatchPreviewOvers.text = "$overs | START AT $matchTime1"
                                }

                                // This block writes tvMatchPreviewOvers again, so its text is what
                                // stays: round "Final" with overs "-1" gives "Final | Test Match |
                                // START AT 07:30 PM", and no round with overs "20" gives "20 OVERS
                                // | START AT 07:30 PM".
                                if (!Utils.isEmptyString(matchData.optString("tournament_round_name"))) {
                                    val roundName = matchData.optString("tournament_round_name")
                                    val overs = matchData.optString("overs")
                                    val matchTime = Utils.changeDateformate(matchData.optString("start_datetime"),
                                        "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa")
                                    val matchTime1 = matchTime.uppercase(Locale.getDefault())
                                    binding.tvMatchPreviewOvers.text = "$roundName | " + (if (overs == "-1") "Test Match" else "$overs OVERS") + " | START AT $matchTime1"
                                } else {
                                    val overs = matchData.optString("overs")
                                    val matchTime = Utils.changeDateformate(matchData.optString("start_datetime"),
                                        "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa")
                                    val matchTime1 = matchTime.uppercase(Locale.getDefault())
                                    binding.tvMatchPreviewOvers.text  = (if (overs == "-1") "Test Match" else "$overs OVERS") + " | START AT $matchTime1"
                                }

                                val teamAObject = matchData.optJSONObject("team_a")
                                binding.tvMatchPreviewTeamAName.text = teamAObject.optString("name")
                                // An empty logo shows the player placeholder; otherwise the image
                                // loads with size "s" from the "team_logo/" path.
                                if (Utils.isEmptyString(teamAObject.optString("logo"))){
                                    binding.ivMatchPreviewTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    Utils.setImageFromUrl(
                                        this@VideoYouTubePlayerActivity,
                                        teamAObject.optString("logo"),
                                        binding.ivMatchPreviewTeamALogo,
                                        true,
                                        true,
                                        -1,
                                        false,
                                        null,
                                        "s",
                                        "team_logo/"
                                    )
                                }

                                val teamBObject = matchData.optJSONObject("team_b")
                                binding.tvMatchPreviewTeamBName.text = teamBObject.optString("name")
                                if (Utils.isEmptyString(teamBObject.optString("logo"))){
                                    binding.ivMatchPreviewTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    Utils.setImageFromUrl(this@VideoYouTubePlayerActivity,
                                        teamBObject.optString("logo"),
                                        binding.ivMatchPreviewTeamBLogo, true,
                                        true,
                                        -1,
                                        false,
                                        null,
                                        "s",
                                        "team_logo/"
                                    )
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * One scorecard request serves both overlays. The whole response goes through onFullScorecard,
     * which fills the batting and the bowling panels alike; isBatting only chooses which panel
     * becomes visible.
     */
    private fun getScorecard(isBatting:Boolean) {
        ApiCallManager.enqueue("get_mini_score",
            NorviRex.apiClient.getScorecard(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                    } else {
                        val jsonObject = response!!.data as JsonObject
                        Logger.d("jsonObject $jsonObject")
                        try {
                            // parsed only to make sure the data is valid JSON
                            JSONObject(jsonObject.toString())
                            // The response's string form is passed on, and onFullScorecard reads
                            // it as JSON whose "data" object holds "team_a" and "team_b"; the
                            // panel is shown only if parsing got past this call without an
                            // exception.
                            onFullScorecard(response.toString())
                            if (isBatting) {
                                binding.layScorecard.visibility = View.VISIBLE
                            } else {
                                binding.layBowlingScorecard.visibility = View.VISIBLE
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        )
    }

    /**
     * Fills the match summary panel. score_data[0] is team A and score_data[1] team B, and each
     * gives a name, an overs or balls count, a score, and up to three batting and three bowling
     * rows. Team A's block pairs A's batting with B's bowling, team B's block pairs B's batting
     * with A's bowling, and each block is shown only when its own batting rows exist.
     */
    private fun getLiveStreamingMatchSummary() {
        ApiCallManager.enqueue("getLiveStreamingMatchSummary",
            NorviRex.apiClient.getLiveStreamingMatchSummary(Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("getLiveStreamingMatchSummary err $err")
                    } else {
                        try {
                            val matchData = response?.jsonObject
                            if (matchData != null) {
                                Logger.d("getLiveStreamingMatchSummary $matchData")
                                val matchType = matchData.optString("match_type")
                                val scoreDetail = matchData.optJSONArray("score_data")

                                val teamAbatting :ArrayList<InningBattingDetail> = ArrayList()
                                val teamAbowling :ArrayList<InningBowlingDetail> =ArrayList()
                                val teamBbatting :ArrayList<InningBattingDetail> =ArrayList()
                                val teamBbowling :ArrayList<InningBowlingDetail> =ArrayList()
                                binding.layMatchSummary.visibility = View.VISIBLE
                                binding.tvMatchSummaryTournamentName.text = matchData.optString("tournament_name")
                                val levents = matchData.optJSONObject("match_summary")
                                if (levents != null) {
                                    binding.tvMatchSummaryWonBy.text = levents.optString("summary")
                                    // The result line is hidden when "summary" is empty and shown
                                    // otherwise.
                                    binding.tvMatchSummaryWonBy.visibility = if (levents.optString("summary").isEmpty()) View.GONE else View.VISIBLE
                                }
                                if (scoreDetail != null && scoreDetail.length() > 0) {
                                    val tempData = scoreDetail.optJSONObject(0)

                                    if (tempData != null) {
                                        binding.tvMatchSummaryTeamAName.text = tempData.optString("team_name")
                                        // For 100-ball matches the count reads "BALLS
                                        // <balls_played>", otherwise "OVERS <overs_played>".
                                        binding.tvMatchSummaryTeamAOver.text = if(Utils.is100BallsMatch(matchType)) {
                                            "BALLS " + tempData.optString("balls_played")
                                        } else {
                                            "OVERS " + tempData.optString("overs_played")
                                        }
                                        // Score as runs, dash, wickets: total_run 145 and
                                        // total_wicket 6 show "145-6".
                                        binding.tvMatchSummaryTeamAScore.text = tempData.optString("total_run") + "-" + tempData.optString("total_wicket")

                                        val teamAScoreDetail = tempData.optJSONArray("player_score_data")
                                        val teamABowlingScoreDetail = tempData.optJSONArray("player_bowl_data")
                                        if(teamAScoreDetail!=null) {
                                            for (i in 0 until teamAScoreDetail.length()) {
                                                val jsonObject = teamAScoreDetail.getJSONObject(i)

                                                val model = InningBattingDetail()
                                                model.setPlayerId(jsonObject.optInt("player_id"))
                                                model.setMatchId(jsonObject.optInt("match_id"))
                                                model.setTeamId(jsonObject.optInt("team_id"))
                                                model.setPlayerName(jsonObject.optString("player_name"))
                                                model.setTotalRun(jsonObject.optInt("runs"))
                                                model.setTotalBall(jsonObject.optInt("balls"))
                                                // The row is built before this test, but the loop
                                                // breaks at i == 3, so only indices 0, 1 and 2 are
                                                // kept: five batters give three rows. The same limit
                                                // applies to every summary list below.
                                                if (i > 2)
                                                    break
                                                teamAbatting.add(model)
                                            }
                                        }

                                        if(teamABowlingScoreDetail!=null) {
                                            for (i in 0 until teamABowlingScoreDetail.length()) {
                                                try {
                                                    val jsonObject = teamABowlingScoreDetail.getJSONObject(i)
                                                    val model = InningBowlingDetail()
                                                    model.setPlyearId(jsonObject.optInt("player_id"))
                                                    model.setMatchId(jsonObject.optInt("match_id"))
                                                    model.setTeamId(jsonObject.optInt("team_id"))
                                                    model.setPlayerName(jsonObject.optString("player_name"))
                                                    model.setTotalRun(jsonObject.optInt("runs"))
                                                    model.setTotalWkt(jsonObject.optInt("wickets",0))

                                                    // For 100-ball matches the over column holds the
                                                    // ball count, and the separate balls field is filled
                                                    // either way.
                                                    if (Utils.is100BallsMatch(matchType))
                                                        model.setTotalOver(jsonObject.optString("balls"))
                                                    else
                                                        model.setTotalOver(jsonObject.optString("overs"))
                                                    model.setTotalBalls(jsonObject.optString("balls"))
                                                    if (i > 2)
                                                        break
                                                    teamAbowling.add(model)
                                                } catch (e: JSONException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                                // A second team is read only when score_data has at least two
                                // entries; with one, team B's views keep their old text and its
                                // lists stay empty.
                                if (scoreDetail != null && scoreDetail.length() > 1) {
                                    val teamBData = scoreDetail.optJSONObject(1)
                                    if (teamBData != null) {
                                        binding.tvMatchSummaryTeamBName.text = teamBData.optString("team_name")
                                        binding.tvMatchSummaryTeamBOver.text = if(Utils.is100BallsMatch(matchType)) {
                                            "BALLS " + teamBData.optString("balls_played")
                                        } else {
                                            "OVERS " + teamBData.optString("overs_played")
                                        }
                                        binding.tvMatchSummaryTeamBScore.text = teamBData.optString("total_run") + "-" + teamBData.optString("total_wicket")

                                        val teamBScoreDetail = teamBData.optJSONArray("player_score_data")
                                        val teamBBowlingScoreDetail = teamBData.optJSONArray("player_bowl_data")
                                        if(teamBScoreDetail!=null) {
                                            for (i in 0 until teamBScoreDetail.length()) {
                                                val jsonObject = teamBScoreDetail.getJSONObject(i)

                                                val model = InningBattingDetail()
                                                model.setPlayerId(jsonObject.optInt("player_id"))
                                                model.setMatchId(jsonObject.optInt("match_id"))
                                                model.setTeamId(jsonObject.optInt("team_id"))
                                                model.setPlayerName(jsonObject.optString("player_name"))
                                                model.setTotalRun(jsonObject.optInt("runs"))
                                                model.setTotalBall(jsonObject.optInt("balls"))
                                                if (i > 2)
                                                    break
                                                teamBbatting.add(model)
                                            }
                                        }

                                        if(teamBBowlingScoreDetail!=null) {
                                            for (i in 0 until teamBBowlingScoreDetail.length()) {
                                                try {
                                                    val jsonObject = teamBBowlingScoreDetail.getJSONObject(i)
                                                    val model = InningBowlingDetail()
                                                    model.setPlyearId(jsonObject.optInt("player_id"))
                                                    model.setMatchId(jsonObject.optInt("match_id"))
                                                    model.setTeamId(jsonObject.optInt("team_id"))
                                                    model.setPlayerName(jsonObject.optString("player_name"))
                                                    model.setTotalRun(jsonObject.optInt("runs"))
                                                    model.setTotalWkt(jsonObject.optInt("wickets",0))

                                                    if (Utils.is100BallsMatch(matchType))
                                                        model.setTotalOver(jsonObject.optString("balls"))
                                                    else
                                                        model.setTotalOver(jsonObject.optString("overs"))
                                                    model.setTotalBalls(jsonObject.optString("balls"))
                                                    if (i > 2)
                                                        break
                                                    teamBbowling.add(model)
                                                } catch (e: JSONException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                                }
                                // With no team A batting rows the whole team A block is hidden,
                                // team B's bowling list included.
                                if(teamAbatting.isNotEmpty()) {
                                    binding.layMatchSummaryTeamA.visibility = View.VISIBLE
                                    if(teamAbatting.size > 0) {
                                        binding.rvMatchSummaryTeamABatting.visibility = View.VISIBLE
                                        val battingAdapter = OverlayMatchSummaryBattingAdapter(R.layout.raw_overlay_match_summary, teamAbatting)
                                        binding.rvMatchSummaryTeamABatting.adapter = battingAdapter
                                    } else
                                        binding.rvMatchSummaryTeamABatting.visibility = View.GONE

                                    if(teamBbowling.size > 0) {
                                        binding.rvMatchSummaryTeamBBowling.visibility = View.VISIBLE
                                        val bowlingAdapter = OverlayMatchSummaryBowlingAdapter(R.layout.raw_overlay_match_summary, teamBbowling)
                                        binding.rvMatchSummaryTeamBBowling.adapter = bowlingAdapter
                                    } else
                                        binding.rvMatchSummaryTeamBBowling.visibility = View.GONE
                                } else
                                    binding.layMatchSummaryTeamA.visibility = View.GONE

                                if(teamBbatting.isNotEmpty()) {
                                    binding.layMatchSummaryTeamB.visibility = View.VISIBLE
                                    if(teamBbatting.size > 0) {
                                        binding.rvMatchSummaryTeamBBatting.visibility = View.VISIBLE
                                        val battingAdapter = OverlayMatchSummaryBattingAdapter(R.layout.raw_overlay_match_summary, teamBbatting)
                                        binding.rvMatchSummaryTeamBBatting.adapter = battingAdapter
                                    } else
                                        binding.rvMatchSummaryTeamBBatting.visibility = View.GONE

                                    if(teamAbowling.size > 0) {
                                        binding.rvMatchSummaryTeamABowling.visibility = View.VISIBLE
                                        val bowlingAdapter = OverlayMatchSummaryBowlingAdapter(R.layout.raw_overlay_match_summary, teamAbowling)
                                        binding.rvMatchSummaryTeamABowling.adapter = bowlingAdapter
                                    } else
                                        binding.rvMatchSummaryTeamABowling.visibility = View.GONE
                                } else
                                    binding.layMatchSummaryTeamB.visibility = View.GONE

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

            })
    }

    /**
     * Finds the innings whose number equals "current_inning", first in team A's innings and then
     * in team B's. A match takes that team's first scorecard entry for batting, bowling,
     * yet-to-bat and fall-of-wicket data; a match in team B replaces anything found in team A. The
     * headers, inning label and three lists are then filled. A list with no rows keeps its
     * previous adapter.
     */
    private fun onFullScorecard(msg: String) {
        try {
            Logger.d("Live Video Stream")
            var isTeamABatting = false
            val jsonObjectData = (JSONObject(msg)).getJSONObject("data")
            val batTeam = jsonObjectData.getJSONObject("team_a")
            val bowlTeam = jsonObjectData.getJSONObject("team_b")
            val batTeamName = batTeam.optString("name")
            val bowlTeamName = bowlTeam.optString("name")
            val batTeamLogo = batTeam.optString("logo")
            val bowlTeamLogo = bowlTeam.optString("logo")
            val matchType = jsonObjectData.optString("match_type")
            // Defaults to 0 when missing; an inning numbered 0 is then the only one that can
            // match.
            val currentInnings = jsonObjectData.optInt("current_inning", 0)
            val teamAinning = batTeam.optJSONArray("innings")
            val teamBinning = bowlTeam.optJSONArray("innings")
            val teamAscorecard = batTeam.optJSONArray("scorecard")
            val teamBscorecard = bowlTeam.optJSONArray("scorecard")

            var fallOfWickets: JSONArray? = null
            var battingArray: JSONArray? = null
            var bowlingArray: JSONArray? = null
            var toBeBatting: JSONArray? = null
            var inningAdded: MatchInning? = null
            val lstInningA :ArrayList<MatchInning> = ArrayList()
            val lstInningB :ArrayList<MatchInning> = ArrayList()
            if (teamAinning != null && teamAinning.length() > 0) {
                for (i in 0 until teamAinning.length()) {
                    val innings = teamAinning.getJSONObject(i)
                    val inningDetail = MatchInning(innings, "")
                    inningDetail.teamA = batTeamName
                    inningDetail.currentInning = currentInnings
                    lstInningA.add(inningDetail)
                    // On a match, scorecard element 0 is read whichever innings entry i matched,
                    // and the loop stops at the first match.
                    if (currentInnings == inningDetail.getInning()) {
                        battingArray = teamAscorecard.getJSONObject(0).optJSONArray("batting")
                        bowlingArray = teamAscorecard.getJSONObject(0).optJSONArray("bowling")
                        toBeBatting = teamAscorecard.getJSONObject(0).optJSONArray("to_be_bat")
                        fallOfWickets = teamAscorecard.getJSONObject(0).optJSONObject("fall_of_wicket").optJSONArray("data")
                        inningAdded = inningDetail
                        isTeamABatting = true
                        break
                    }
                }
            }
            if (teamBinning != null && teamBinning.length() > 0) {
                for (i1 in 0 until teamBinning.length()) {
                    val inningDetail = teamBinning.getJSONObject(i1)
                    val inningDetail1 = MatchInning(inningDetail, "")
                    inningDetail1.teamB = bowlTeamName
                    inningDetail1.currentInning = currentInnings
                    lstInningB.add(inningDetail1)
                    if (currentInnings == inningDetail1.getInning()) {
                        battingArray = teamBscorecard.getJSONObject(0).optJSONArray("batting")
                        bowlingArray = teamBscorecard.getJSONObject(0).optJSONArray("bowling")
                        toBeBatting = teamBscorecard.getJSONObject(0).optJSONArray("to_be_bat")
                        fallOfWickets = teamBscorecard.getJSONObject(0).optJSONObject("fall_of_wicket").optJSONArray("data")
                        inningAdded = inningDetail1
                        break
                    }
                }
            }

            // set Team name
            if (isTeamABatting) {
                // When team A holds the current innings its name heads the batting panel and team
                // B's the bowling panel; otherwise the two names are swapped.
                binding.tvTeamName.text = batTeamName
                binding.tvTeamNameBowling.text = bowlTeamName
            } else {
                binding.tvTeamName.text = bowlTeamName
                binding.tvTeamNameBowling.text = batTeamName
            }
            // set extra and score header
            if (inningAdded != null) {
                binding.tvExtras.text = inningAdded.totalExtra.toString()
                binding.tvScore.text = inningAdded.scoreSummary.toString()
                if (Utils.is100BallsMatch(matchType)) {
                    binding.tvBattingScoreCardOversText.text = getString(R.string.balls_label)
                    binding.tvBowlingOversText.text = getString(R.string.balls_label)
                    binding.tvOvers.text = inningAdded.ballsPlayed.toString()
                    binding.tvOversBowling.text = inningAdded.ballsPlayed.toString()
                } else {
                    binding.tvOvers.text = inningAdded.overPlayed
                    binding.tvOversBowling.text = inningAdded.overPlayed
                }
                binding.tvExtrasBowling.text = inningAdded.totalExtra.toString()
                binding.tvScoreBowling.text = inningAdded.scoreSummary.toString()

                //set inning
                val inningText = when (inningAdded.getInning()) {
                    1 -> R.string.first_inning
                    2 -> R.string.second_inning
                    3 -> R.string.third_inning
                    4 -> R.string.fourth_inning
                    else -> null
                }
                // Innings 1 to 4 get ordinal labels on both panels; any other number leaves the
                // labels as they were.
                inningText?.let {
                    binding.tvInning.text = getString(it)
                    binding.tvInningBowling.text = getString(it)
                }
            }
            // add batsmen data
            val batsmenDataList = ArrayList<InningBattingDetail>()
            val bowlerDataList = ArrayList<InningBowlingDetail>()
            val fallOfWicketsList = ArrayList<InningBowlingDetail>()
            if (battingArray != null) {
                for (i in 0 until battingArray.length()) {
                    try {
                        val jsonObject = battingArray.getJSONObject(i)
                        val detail = InningBattingDetail()
                        detail.setPlayerId(jsonObject.optInt("player_id"))
                        detail.setPlayerName(jsonObject.optString("name"))
                        detail.setOutType(jsonObject.optString("how_to_out"))
                        detail.setTotalRun(jsonObject.optInt("runs"))
                        detail.setTotalBall(jsonObject.optInt("balls"))
                        detail.setFourRun(jsonObject.optInt("4s"))
                        detail.setSixRun(jsonObject.optInt("6s"))
                        detail.setMinutes(jsonObject.optInt("minutes"))
                        batsmenDataList.add(detail)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            if (toBeBatting != null) {
                for (i in 0 until toBeBatting.length()) { //to be batting
                    try {
                        val jsonObject = toBeBatting.getJSONObject(i)
                        val detail = InningBattingDetail()
                        detail.setPlayerId(jsonObject.optInt("player_id"))
                        detail.setPlayerName(jsonObject.optString("name"))
                        detail.setOutType("")
                        // Each stat is set to -1 for yet-to-bat players, so these rows differ from
                        // batsmen who have batted, where 0 is a real score.
                        detail.setTotalRun(-1)
                        detail.setTotalBall(-1)
                        detail.setFourRun(-1)
                        detail.setSixRun(-1)
                        detail.setMinutes(-1)
                        batsmenDataList.add(detail)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            // Batters come first in the list and yet-to-bat players after them; the adapter is
            // replaced only when there is at least one row.
            if (batsmenDataList.size > 0) {
                battingAdapter = OverlayBattingAdapter(
                    R.layout.raw_scorecard_batting,
                    batsmenDataList,this
                )
                binding.recyclerBatsmen.adapter = battingAdapter
            }

            // bowler data
            if (bowlingArray != null) {
                for (i in 0 until bowlingArray.length()) {
                    try {
                        val jsonObject = bowlingArray.getJSONObject(i)
                        val detail = InningBowlingDetail()
                        detail.setPlyearId(jsonObject.optInt("player_id"))
                        detail.setPlayerName(jsonObject.optString("name"))
                        detail.setTotalRun(jsonObject.optInt("runs"))
                        detail.setTotalWkt(jsonObject.optInt("wickets",0))
                        detail.setTotalOver(jsonObject.optString("overs"))
                        detail.setMaiden(jsonObject.optInt("maidens"))
                        bowlerDataList.add(detail)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            if (bowlerDataList.size > 0) {
                bowlingAdapter = OverlayBowlingAdapter(
                    R.layout.raw_scorecard_bowling,
                    bowlerDataList,this
                )
                binding.recyclerBowlers.adapter = bowlingAdapter
            }

            //fall of wickets
            Logger.d("Fall of Wickets $fallOfWickets")
            // Each wicket is stored as an InningBowlingDetail: the dismissed player's name, the
            // team runs and wicket number at the fall, and the over.
            if (fallOfWickets != null) {
                for (i in 0 until fallOfWickets.length()) {
                    try {
                        val jsonObject = fallOfWickets.getJSONObject(i)
                        val fow = InningBowlingDetail()
                        fow.setPlayerName(jsonObject.optString("dismiss_player_name"))
                        fow.setTotalRun(jsonObject.optInt("run"))
                        fow.setTotalWkt(jsonObject.optInt("wicket"))
                        fow.setTotalOver(jsonObject.optString("over"))
                        fallOfWicketsList.add(fow)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            if (fallOfWicketsList.size > 0) {
                fallOfWicketsAdapterAdapter = FallOfWicketsAdapterAdapter(
                    R.layout.raw_fall_of_wickets,
                    fallOfWicketsList,
                    this
                )
                binding.recyclerFallOfWickets.adapter = fallOfWicketsAdapterAdapter
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the partnership panel for matchId; -1 is passed as the fourth argument. Partnerships
     * are parsed with Gson, and the first one sets the team id, inning and heading name. The
     * team's score line comes from the score_data entry with the same team id. A missing required
     * array throws JSONException, which is printed after the panel is already visible.
     */
    private fun getPartnershipData() {
        val call = NorviRex.apiClient.getPartnershipData(
            Utils.udid(this),
            NorviRex.getApp().accessToken, matchId, -1
        )
        ApiCallManager.enqueue("getPartnershipData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getPartnershipData err $err")
                } else {
                    if (response != null) {
                        try {
                            val matchData = response.jsonObject
                            if (matchData != null) {
                                Logger.d("getPartnershipData $matchData")
                                val matchType = matchData.optString("match_type")
                                binding.layPartnership.visibility = View.VISIBLE
                                var teamIdSelected = 0
                                var inning = 0
                                var inningStr = ""
                                val partnershipAdded = ArrayList<PartnershipModel>()
                                val outPlayersList = ArrayList<PartnershipModel>()
                                val partnershipData = matchData.getJSONArray("partnership_data")
                                val scoreData = matchData.getJSONArray("score_data")
                                val remainingPlayers = matchData.getJSONArray("remaining_squad")
                                val gson = Gson()

                                for (i in 0 until partnershipData.length()) {
                                    val dataObj = partnershipData.getJSONObject(i)
                                    val dataType = gson.fromJson(dataObj.toString(), PartnershipModel::class.java)
                                    partnershipAdded.add(dataType)
                                }
                                // With no partnerships the team id stays 0 and the heading empty,
                                // so a score line appears only if some score_data entry has
                                // team_id 0.
                                if (partnershipAdded.size > 0) {
                                    teamIdSelected = partnershipAdded[0].teamId!!
                                    inning = partnershipAdded[0].inning!!
                                    inningStr = partnershipAdded[0].teamName.toString()
                                }

                                // Remaining squad entries are turned into PartnershipModel objects
                                // through its JSON constructor.
                                for (i in 0 until remainingPlayers.length()) {
                                    val lObj = remainingPlayers.getJSONObject(i)
                                    val m = PartnershipModel(lObj)
                                    outPlayersList.add(m)
                                }

                                var teamData: JSONObject? = null
                                for (i in 0 until scoreData.length()) {
                                    val t = scoreData.getJSONObject(i)
                                    if (teamIdSelected == t.optInt("team_id")) {
                                        teamData = t
                                        break
                                    }
                                }
                                val partnershipAdd = PartnershipAdapter(this@VideoYouTubePlayerActivity, partnershipAdded)
                                binding.recyclerPartnership.adapter = partnershipAdd
                                if (teamData != null) {
                                    binding.tvExtrasPartnership.text = "" + teamData.optInt("total_extra")
                                    binding.tvOversPartnership.text = if (Utils.is100BallsMatch(matchType)) "" +teamData.optInt("balls_played") else "" +teamData.optString("overs_played")
                                    binding.tvOversPartnershipText.text = if (Utils.is100BallsMatch(matchType)) getString(R.string.balls_label) else getString(R.string.overs)
                                    // Score as runs, slash, wickets: total_run 88 and total_wicket
                                    // 3 show "88/3".
                                    binding.tvScorePartnership.text = "" +teamData.optInt("total_run") + "/" + teamData.optInt("total_wicket")
                                }
                                binding.tvTeamNamePartnership.text = inningStr
                                when (inning) {
                                    1 -> binding.tvInningPartnership.text = getString(R.string.first_inning)
                                    2 -> binding.tvInningPartnership.text = getString(R.string.second_inning)
                                    3 -> binding.tvInningPartnership.text = getString(R.string.third_inning)
                                    4 -> binding.tvInningPartnership.text = getString(R.string.fourth_inning)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads career figures for the player picked by type ("sb" or "nsb") in the batsman or bowler
     * role, and shows them in the batsman career panel. Bowlers reuse the same views with new
     * labels: wickets, economy, average, three-wicket and five-wicket hauls, and best bowling. The
     * panel is shown only when both the statistics and the profile are non-empty objects;
     * otherwise all overlays close.
     */
    private fun getPlayerCareerData(type:String, isBatsman:Boolean) {
        ApiCallManager.enqueue("getPlayerCareerData",
            NorviRex.apiClient.getPlayerCareerData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId, type,if (isBatsman) "BATSMAN" else "BOWLER"
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("getPlayerCareerData err $err")
                    } else {
                        try {
                            val matchData = response!!.jsonObject
                            if (matchData != null) {
                                Logger.d("getPlayerCareerData$matchData")
                                // Name, batting hand or bowling style, and photo come from
                                // "profile_data"; an empty photo shows the placeholder, and a set
                                // one loads at size "m" from "user_profile/".
                                val profileData = matchData.optJSONObject("profile_data")
                                if (profileData != null) {
                                    binding.tvBatsmanCareerPlayerName.text = profileData.optString("name")
                                    binding.tvBatsmanCareerPlayerRole.text = profileData.optString(if (isBatsman) "batting_hand" else "bowling_style")
                                    if (Utils.isEmptyString(profileData.optString("profile_photo"))) {
                                        binding.imgPlayerProfile.setImageResource(R.drawable.ic_placeholder_player)
                                    } else {
                                        Utils.setImageFromUrl(this@VideoYouTubePlayerActivity, profileData.optString("profile_photo"),
                                            binding.imgPlayerProfile, true, true, -1, false, null, "m", "user_profile/")
                                    }
                                }
                                // When the statistics object is missing, neither branch below
                                // changes visibility, so the panel stays hidden while the overlay
                                // container opened by the click stays up.
                                if(isBatsman) {
                                    val statisticsData = matchData.optJSONObject("statistics")
                                    if (statisticsData != null) {
                                        // Emptiness is tested on the serialised form: an object
                                        // with no keys prints as "{}".
                                        if (!statisticsData.toString().equals("{}") && profileData != null && !profileData.toString().equals("{}")) {
                                            binding.layBatsmanCareer.visibility = View.VISIBLE
                                        } else {
                                            binding.layBatsmanCareer.visibility = View.GONE
                                            showHideOverlay(false)
                                        }

                                        binding.tvBatsmanCareerPlayerMatches.text = statisticsData.optString("Matches")
                                        binding.tvBatsmanCareerPlayerInnings.text = statisticsData.optString("Innings")
                                        binding.tvBatsmanCareerPlayerRuns.text = statisticsData.optString("Runs")
                                        binding.tvBatsmanCareerPlayerHighestRuns.text = statisticsData.optString("Highest Runs")
                                        binding.tvBatsmanCareerPlayerAverage.text = statisticsData.optString("Avg")
                                        binding.tvBatsmanCareerPlayerStrikeRate.text = statisticsData.optString("SR")
                                        binding.tvBatsmanCareerPlayerFifties.text = statisticsData.optString("50s")
                                        binding.tvBatsmanCareerPlayerHundreds.text = statisticsData.optString("100s")

                                        binding.tvBatsmanCareerLabelRuns.text = getString(R.string.runs)
                                        binding.tvBatsmanCareerLabelHighestRuns.text = getString(R.string.highest_runs)
                                        binding.tvBatsmanCareerLabelAverage.text = getString(R.string.average)
                                        binding.tvBatsmanCareerLabelStrikeRate.text = getString(R.string.strike_rate)
                                        binding.tvBatsmanCareerLabelFifties.text = getString(R.string.leaderboard_fifty)
                                        binding.tvBatsmanCareerLabelHundreds.text = getString(R.string.leaderboard_hundred)
                                    }
                                } else {
                                    val statisticsData = matchData.optJSONObject("bowl_statistics")
                                    if (statisticsData != null) {
                                        if (!statisticsData.toString().equals("{}") && profileData != null && !profileData.toString().equals("{}")) {
                                            binding.layBatsmanCareer.visibility = View.VISIBLE
                                        } else {
                                            binding.layBatsmanCareer.visibility = View.GONE
                                            showHideOverlay(false)
                                        }

                                        binding.tvBatsmanCareerPlayerMatches.text = statisticsData.optString("Matches")
                                        binding.tvBatsmanCareerPlayerInnings.text = statisticsData.optString("Innings")
                                        binding.tvBatsmanCareerPlayerRuns.text = statisticsData.optString("Wickets")
                                        binding.tvBatsmanCareerPlayerHighestRuns.text = statisticsData.optString("Economy")
                                        binding.tvBatsmanCareerPlayerAverage.text = statisticsData.optString("Avg")
                                        binding.tvBatsmanCareerPlayerStrikeRate.text = statisticsData.optString("3 Wickets")
                                        binding.tvBatsmanCareerPlayerFifties.text = statisticsData.optString("5 Wickets")
                                        binding.tvBatsmanCareerPlayerHundreds.text = statisticsData.optString("Best Bowling")

                                        binding.tvBatsmanCareerLabelRuns.text = getString(R.string.title_wickets)
                                        binding.tvBatsmanCareerLabelHighestRuns.text = getString(R.string.economy)
                                        binding.tvBatsmanCareerLabelAverage.text = getString(R.string.average)
                                        binding.tvBatsmanCareerLabelStrikeRate.text = getString(R.string.three_wickets)
                                        binding.tvBatsmanCareerLabelFifties.text = getString(R.string.five_wickets)
                                        binding.tvBatsmanCareerLabelHundreds.text = getString(R.string.best_bowling)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                }

            }
        )
    }

    /**
     * The type code is only written to the log; the request carries matchId alone. The batsman
     * score panel is made visible whenever the response holds a JSON object, and an error leaves
     * everything unchanged.
     */
    private fun getPlayerMatchScoreData(type:String) {
        ApiCallManager.enqueue("getPlayerMatchScoreData",
            NorviRex.apiClient.getPlayerMatchScoreData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("getPlayerMatchScoreData err $err")
                        return
                    }
                    try {
                        val matchData = response?.jsonObject
                        if (matchData != null) {
                            Logger.d("getPlayerMatchScoreData $type $matchData")
                            binding.layBatsmanScore.visibility = View.VISIBLE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
