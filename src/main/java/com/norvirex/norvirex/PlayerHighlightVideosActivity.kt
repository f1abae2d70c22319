/*
 * Plays a player's highlight clips one after another, and for non-pro users it can swap the player
 * for a locked thumbnail once a stored play count reaches the free limit. onCreate reads the
 * extras, sets up the video view and buttons, then fetches the clip list. The response fills
 * highlightVideos, and checkPayWallCondition loads the stored count, binds the list adapter and
 * starts playback at position. position is shared by list taps, the completion listener and the
 * download, share and scorecard buttons, so each of them acts on the clip last started. Every
 * unlocked start by a non-pro user raises the stored count, and isShowLockView reads it back on
 * the next start.
 */
package com.norvirex.norvirex

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DownloadVideo
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerHighlightVideosBinding
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.login.PlayerHighlightVideoAdapterKt
import com.norvirex.norvirex.model.PlayerHighlight
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.shots.widget.component.FullScreenVodControlView
import com.norvirex.norvirex.shots.widget.component.PrepareView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONException
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class PlayerHighlightVideosActivity : ScreenCaptureActivity() {
    private lateinit var binding: ActivityPlayerHighlightVideosBinding
    private var mController: StandardVideoController? = null
    private var ballByBallVideoAdaperKt: PlayerHighlightVideoAdapterKt? = null
    private var matchId: Int? = null
    private var playerId: Int? = null
    private var isWatch = false
    private var source = ""
    private var type = "all"
    val highlightVideos = ArrayList<PlayerHighlight>()
    /**
     * Index into highlightVideos of the clip last started; list taps and auto-advance write it,
     * and the buttons read it.
     */
    var position = 0
    /**
     * Stays at -1 until checkPayWallCondition loads the stored value; startPlay adds one to it and
     * writes it back for non-pro users.
     */
    private var playVideoCount = -1
    private var shareText: String? = null
    var download: DownloadVideo? = null
        private set


    fun emptyViewVisibility(visibility: Boolean, message: String) {

    }

    /**
     * On message 0 it shows a success bar with the output path, but only if download has been set.
     */
    @SuppressLint("HandlerLeak")
    internal var handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                if (download != null) {
                    Logger.d("File lenth " + File(download!!.fileOutPath).length())

                    Logger.e("download----   " + download!!.fileOutPath)

                    showBottomSuccessBar(
                        this@PlayerHighlightVideosActivity,
                        getString(R.string.downloaded_at),
                        download!!.fileOutPath
                    )
                }
            }

        }
    }

    // Shows the last ball of an over ("3.0") as "2.6"
    fun getBall(ball: String): String {
        val ss = ball.split(".").toTypedArray()
        // Only a second part that is exactly "0" is rewritten, so "3.4" or a value with no dot
        // such as "3" comes back unchanged.
        return if (ss.size > 1 && ss[1].equals("0", ignoreCase = true)) {
            (ss[0].toInt() - 1).toString() + ".6"
        } else {
            ball
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityPlayerHighlightVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        // Hides the support action bar, if there is one, so the video layout has the full screen.
        hide()
        // Bundle.getInt returns 0 for a missing key, so playerId and matchId are null only when
        // the intent has no extras at all.
        playerId = intent.extras?.getInt("playerId")
        matchId = intent.extras?.getInt("match_id")
        isWatch = intent.extras?.getBoolean("extra_from_watch", false) ?: false
        source = intent.extras?.getString("extra_from_scource", "") ?: ""
        type = intent.extras?.getString("extra_tyep", "all") ?: "all"
        // Both set-ups run before the fetch because startPlay, which the response reaches,
        // dereferences mController and relies on the click handlers already being in place.
        initVideoView()
        initWidgetControl()
        // A missing playerId means nothing is fetched and the list stays empty.
        if (playerId != null) {
            getPlayerHighlightVideos()
        }
    }

    fun getPlayerHighlightVideos() {
        Logger.d("getPlayerHighlightVideos")
        // Sends the device id, access token, both ids and the type filter; playerId and matchId
        // are force-unwrapped here.
        ApiCallManager.enqueue(
            "get_player_highlight",
            NorviRex.apiClient.getPlayerHighlightVideos(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                playerId!!,
                matchId!!,
                type
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // On an error the response is only logged, so the screen keeps whatever list
                    // it already had.
                    if (error != null) {
                        Logger.d("get_player_highlight $error")
                        return
                    }
                    try {
                        val ballList = response!!.jsonArray
                        Logger.d("get_player_highlight $ballList")
                        if (ballList != null && ballList.length() > 0) {
                            // The list is cleared only when a non-empty array arrives; an empty
                            // array leaves the earlier entries in place and calls
                            // emptyViewVisibility instead.
                            highlightVideos.clear()
                            val gson = Gson()
                            for (i in 0 until ballList.length()) {
                                // Each JSON object is turned back into a string and parsed by Gson
                                // into a PlayerHighlight.
                                highlightVideos.add(
                                    gson.fromJson(ballList.getJSONObject(i).toString(), PlayerHighlight::class.java)
                                )
                            }
                            Logger.d("ballList size ${highlightVideos.size}")
                            if (highlightVideos.size > 0) {
                                binding.layBottom.visibility = View.VISIBLE
                                checkPayWallCondition()
                            }
                        } else {
                            emptyViewVisibility(true, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Reads the stored count before startPlay so that the increment carries on from the saved
     * value. It then binds the adapter and plays position, which is 0 on the first load.
     */
    fun checkPayWallCondition() {
        playVideoCount = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("pref_key_ch_highlight_play_video_count")
        bindAdapter()
        startPlay(position)
    }

    fun initWidgetControl() {
        binding.apply {
            // At set-up, download is hidden when the lock applies. A signed-in user also loses it
            // for anyone else's highlights, while guests keep it unless the clips are locked.
            if (isShowLockView()) {
                ivDownloadVideo.visibility = View.GONE
            }
            if (!NorviRex.getApp().isGuestUser && playerId != NorviRex.getApp().currentUser.userId)
                ivDownloadVideo.visibility = View.GONE
            ivBack.setOnClickListener {
                onBackPressed()
            }
            ivFullScreen.setOnClickListener {
                Logger.d("requestedOrientation $requestedOrientation")
                // Any current request other than portrait, including none, makes the tap request
                // portrait; only portrait switches to landscape.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            ivDownloadVideo.setOnClickListener {
                // Downloads the clip at position and shows a progress bar at once, without waiting
                // for the download to finish.
                val url = highlightVideos[position].videoUrl!!
                Utils.downloadVideo(this@PlayerHighlightVideosActivity, url)

                showBottomSuccessBar(this@PlayerHighlightVideosActivity, getString(R.string.downloading_title))

                try {
                    // The analytics call is wrapped so that a failure there cannot break the
                    // click.
                    FirebaseHelper.getInstance(this@PlayerHighlightVideosActivity).logEvent("highlights_download",
                        "userid", playerId.toString(), "matchid", matchId.toString(), "source", "player_highlight_detail")

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ivShare.setOnClickListener {
                if(highlightVideos.size > 0)
                    shareVideo()
            }
            ivScoreCard.setOnClickListener {
                // Opens the scoreboard for the current clip's match, which may differ from the
                // matchId this screen received.
                intent = Intent(this@PlayerHighlightVideosActivity,
                    ScoreBoardActivity::class.java)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                intent.putExtra("match_id", highlightVideos[position].matchId)
                intent.putExtra("extra_from_notification", true)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@PlayerHighlightVideosActivity, true)
            }
            ivMuteUnMute.setOnClickListener {
                // Flips mute on the player and then sets the icon from the new state.
                mVideoView.isMute = !mVideoView.isMute
                ivMuteUnMute.setImageResource(if (mVideoView.isMute) R.drawable.ic_mute_icon else R.drawable.ic_unmute_icon)
            }
            // The locked thumbnail's tap leads to the go-pro sheet rather than to playback.
            viewThumb.root.setOnClickListener {
                openBottomSheetForBecomePro()
            }
        }
    }

    /**
     * Returns true only when the screen came from the watch flow and the stored count is at least
     * the free limit. For example, with a limit of 3, a stored 3 locks and a stored 2 does not,
     * and from any other source it never locks. The limit is force-unwrapped.
     */
    fun isShowLockView(): Boolean {
        val playVideo = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("pref_key_ch_highlight_play_video_count")

        if (isWatch) {
            if (playVideo >= NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
                return true
            }
        }

        return false
    }

    fun openBottomSheetForBecomePro() {
        // The source extra is passed on to the sheet.
        val bottomSheetDialogFragment = GoProBottomSheetFragmentKt.newInstance(source)
        bottomSheetDialogFragment.show(
            supportFragmentManager,
            bottomSheetDialogFragment.tag
        )
    }

    fun initVideoView() {
        binding.apply {
            // Looping is off so that playback reaches the completed state, which the listener
            // below uses to advance.
            mVideoView.setLooping(false)
            mVideoView.setScreenScaleType(5)
            mController = StandardVideoController(this@PlayerHighlightVideosActivity)
            // The controller's own rotation is disabled, so orientation changes come only from
            // ivFullScreen and the end-of-list reset.
            mController!!.setEnableOrientation(false)
            mController!!.addControlComponent(FullScreenVodControlView(this@PlayerHighlightVideosActivity))
            mVideoView.setVideoController(mController)
        }
        binding.mVideoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                Logger.d("onPlayStateChanged $playState")
                when (playState) {
                    // playback completed: move on to the next clip
                    5 -> {
                        // With 4 clips, positions 0 to 2 advance and redraw the list highlight; at
                        // position 3 nothing advances and the screen returns to portrait.
                        if (position < highlightVideos.size - 1) {
                            position += 1
                            ballByBallVideoAdaperKt!!.selectedPosition = position
                            ballByBallVideoAdaperKt!!.notifyDataSetChanged()
                            startPlay(position)
                        } else {
                            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                    // idle
                    0 -> {
                        // When the player goes idle, the video view is detached from its parent.
                        Utils.removeViewFormParent(binding.mVideoView)
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                Logger.d("onPlayerStateChanged $playerState")
                when (playerState) {
                    // Both states set scale type 1; only the log text tells full screen from
                    // normal screen.
                    11 -> {
                        Logger.d("enter full screen")
                        binding.mVideoView.setScreenScaleType(1)
                    }
                    10 -> {
                        binding.mVideoView.setScreenScaleType(1)
                        Logger.d("enter normal screen")
                    }
                }
            }
        })
    }

    fun bindAdapter() {
        // The adapter wraps the same highlightVideos instance, so the list rows reflect that list
        // after notifyDataSetChanged.
        ballByBallVideoAdaperKt = PlayerHighlightVideoAdapterKt(this, R.layout.raw_over_commentary_ball, highlightVideos)
        ballByBallVideoAdaperKt!!.selectedPosition = position
        ballByBallVideoAdaperKt!!.notifyDataSetChanged()
        binding.recyclerviewBallVideos.adapter = ballByBallVideoAdaperKt
        binding.recyclerviewBallVideos.scrollToPosition(position)
        // A tap stores the row index in position, moves the highlight and starts that clip.
        binding.recyclerviewBallVideos.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                position = pos
                if (ballByBallVideoAdaperKt != null) {
                    ballByBallVideoAdaperKt!!.selectedPosition = position
                    ballByBallVideoAdaperKt!!.notifyDataSetChanged()
                }
                startPlay(position)
            }
        })
    }

    /**
     * The lock branch needs both isShowLockView and a non-pro user, so pro users always get
     * playback. The commentary and analytics that follow run on both branches.
     */
    fun startPlay(position: Int) {
        val data = highlightVideos[position]
        if (isShowLockView() && isNonProUser()) {
            // Locked: the thumbnail, a lock icon and the title replace the player, and download is
            // hidden.
            binding.viewThumb.root.visibility = View.VISIBLE
            binding.mVideoView.visibility = View.GONE
            binding.ivDownloadVideo.visibility = View.GONE

            binding.viewThumb.tvTitle.text = getTitleText(data)
            binding.viewThumb.ivPlay.setImageResource(R.drawable.ic_lock_white)
            Utils.setImageFromUrl(
                this@PlayerHighlightVideosActivity,
                data.thumbnailUrl,
                binding.viewThumb.ivThumbnail,
                false,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            binding.viewThumb.root.visibility = View.GONE
            binding.mVideoView.visibility = View.VISIBLE
            ballByBallVideoAdaperKt?.selectedPosition = position
            Logger.d("URL ${data.videoUrl}")
            binding.mVideoView.setUrl(data.videoUrl)
            // The view is detached, given a fresh PrepareView and registered under the "list" tag
            // that onDestroy checks, and only then started.
            Utils.removeViewFormParent(binding.mVideoView)
            val controlView = PrepareView(this)
            controlView.setClickStart()
            mController!!.addControlComponent(controlView)
            VideoViewManager.instance().add(binding.mVideoView, "list")
            binding.mVideoView.start()

            // Every unlocked start counts, auto-advance included. For example, from the watch flow
            // with a limit of 3 and a stored 2, this start saves 3, and the next clip opens
            // locked.
            if (isNonProUser()) {
                playVideoCount += 1
                PreferenceUtil.getInstance(this@PlayerHighlightVideosActivity, AppConstants.APP_PREF)
                    .putInteger(
                        "pref_key_ch_highlight_play_video_count", playVideoCount
                    )
            }
        }

        setCommentaryData(data)

        try {
            // Logs the clip's type and the screen source; failures are caught so that playback is
            // not affected.
            FirebaseHelper.getInstance(this).logEvent(
                "ch_highlight_video_played",
                "ballType",
                data.type,
                "source",
                source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTitleText(data: PlayerHighlight): String {
        // Joins summary, opponent and match date, with the date converted from the
        // yyyy-MM-dd'T'HH:mm:ss form to dd-MM-yyyy.
        return "${data.summary} vs ${data.opponentTeam} ${
            Utils.changeDateformate(
                data.matchDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MM-yyyy"
            )
        }"
    }

    fun isNonProUser(): Boolean{
        // True for guests and for signed-in users whose isPro is 0; any other isPro value counts
        // as pro.
        return NorviRex.getApp().isGuestUser || ( !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0);
    }

    fun setCommentaryData(commentaryModel: PlayerHighlight) {
        Logger.d("requestedOrientation $requestedOrientation")
        binding.viewCommentary.root.visibility = View.VISIBLE
        // ball is force-unwrapped and shown through getBall, so an over's final ball "3.0" is
        // displayed as "2.6".
        binding.viewCommentary.tvBall.text = getBall(commentaryModel.ball!!)
        binding.viewCommentary.tvBallLabel.text = commentaryModel.type
        // Only "4" and "6" get their own colour and background; every other type falls through to
        // the wicket styling.
        if (commentaryModel.type == "4") {
            binding.viewCommentary.tvBallLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ball_four
                )
            )
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_four_background)

        } else if (commentaryModel.type == "6") {
            binding.viewCommentary.tvBallLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ball_six
                )
            )
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_six_background)
        } else {
            binding.viewCommentary.tvBallLabel.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.start_match_bg_overlay_color
                )
            )
            binding.viewCommentary.tvBallLabel.setBackgroundResource(R.drawable.commentary_wicket_background)
        }
        // The main detail line is blanked, and the commentary text goes in the extra line.
        binding.viewCommentary.tvBallDetail.text = ""
        binding.viewCommentary.tvBallDetailExtra.text = commentaryModel.commentary
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The commentary panel is hidden in landscape and shown again in portrait; other
        // orientation values leave it as it is.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.viewCommentary.root.visibility = View.GONE
            }
            Configuration.ORIENTATION_PORTRAIT -> binding.viewCommentary.root.visibility = View.VISIBLE
        }
    }


    fun shareVideo() {
        // The share message holds the player's name and a link built from the watch flag, playerId
        // and the current clip's matchId, plus a closing line.
        shareText = "${
            getString(
                R.string.player_highlight_share,
                highlightVideos[position].playerName,
                "https://app.example/highlight-video/${if (isWatch) "watch" else "other"}/${playerId}/${highlightVideos[position].matchId}"
            )
        } ${getString(R.string.share_via_app)}"

        Utils.startShare(
            this,
            null,
            "text/plain",
            "",
            shareText,
            true,
            "Share Highlight Video",
            "Share Highlight Video"
        )
    }

    fun hide() {
        val actionBar = supportActionBar
        actionBar?.hide()
    }

    override fun onDestroy() {
        // The player is released before its tag entry is checked, and the manager entry goes only
        // if it still points at this view.
        binding.mVideoView.release()
        // Other screens register their players under the same tag; only this screen's entry goes.
        if (VideoViewManager.instance().get("list") === binding.mVideoView) {
            VideoViewManager.instance().remove("list")
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        val intent1 = Intent()
        // The result's data differs by entry point: one target for the watch flow and the
        // scorecard of matchId otherwise. The result is always RESULT_OK.
        if (isWatch) {
            intent1.data = Uri.parse("https://app.example/watch/highlight")
        } else {
            intent1.data = Uri.parse("https://app.example/scorecard/$matchId")
        }
        setResult(RESULT_OK, intent1)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // A playing video is only paused, so it can resume; in any other state the player is
        // released.
        if (binding.mVideoView.isPlaying) {
            binding.mVideoView.pause()
        } else {
            binding.mVideoView.release()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
    }
}
