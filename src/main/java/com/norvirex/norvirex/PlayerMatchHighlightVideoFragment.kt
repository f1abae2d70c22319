/*
 * Shows one player's batting or bowling highlight clips from a match as a vertical list and plays
 * the clip in whichever row is fully on screen, using a single VideoView that is moved from row to
 * row. setBattingData or setBowlingData fetches the clips into ballList, then setData decides
 * whether the list is locked and bindAdapter builds the adapter and starts at the row index taken
 * from the activity intent. For guests and non-pro users, when the chHighlight setting is 1, a
 * play counter kept in preferences is checked against chHighlightFreeVideoCount, and past it every
 * row shows a lock view instead of playing. mCurPos tracks the row holding the player, and
 * scroll-idle, row detach, completion and onPause move or release it. initWidgetControl has to run
 * before any data arrives, because it sets the layout manager and creates the mVideoView that
 * startPlay uses.
 */
package com.norvirex.norvirex

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchHighlightBinding
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.shots.OnItemChildClickListener
import com.norvirex.norvirex.shots.OnItemClickListener
import com.norvirex.norvirex.shots.VideoRecyclerViewAdapter
import com.norvirex.norvirex.shots.widget.component.VodControlView
import com.norvirex.norvirex.shots.widget.controller.StandardVideoController
import com.orhanobut.logger.Logger
import org.json.JSONException
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.util.L

/**
 * The adapter reports both whole-row clicks and clicks on child views such as download and unlock
 * back to this fragment.
 */
class PlayerMatchHighlightVideoFragment : Fragment(), OnItemChildClickListener,
    OnItemClickListener {
    private var matchId: Int = 0
    private var playerId: Int = 0
    /**
     * Stays -1 until setData loads it from preferences, and it only increases while isCheckPayWall
     * is true.
     */
    var playVideoCount: Int = -1
        private set
    /**
     * Set to true in setData for guests and non-pro users when chHighlight is 1, and to false for
     * pro users; it keeps its value when the premium settings are missing.
     */
    private var isCheckPayWall: Boolean = false
    var mVideoView: VideoView? = null
        private set
    /**
     * Last row height measured in autoPlayVideo, used on completion to scroll one row down; while
     * it is 0, smoothScrollBy(0, 0) does not move the list.
     */
    var height: Int = 0
    /**
     * Index of the first row to show, read from the activity intent.
     */
    private var position: Int = 0
    /**
     * Adapter position of the row that currently holds mVideoView, or -1 when none does; mLastPos
     * receives the old value when the player goes idle.
     */
    var mCurPos: Int = -1
    var mLastPos: Int = -1
    /**
     * The adapter is given this same list, so clearing and refilling it here changes what the
     * adapter sees.
     */
    val ballList: ArrayList<CommentaryModel> = ArrayList()
    private var mController: StandardVideoController? = null
    var mAdapter: VideoRecyclerViewAdapter? = null
        private set
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var binding: FragmentPlayerMatchHighlightBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerMatchHighlightBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; the API callbacks and emptyViewVisibility
        // reach views only through safe calls after an isAdded check.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidgetControl()

        // Read from the hosting activity's intent rather than fragment arguments, defaulting to
        // row 0.
        position = requireActivity().intent.getIntExtra("position", 0)
        Logger.d(" chHighlightFreeVideoCount " + NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount)

    }

    fun bindAdapter(isLockView: Boolean) {
        // A new adapter is built on every call, and the lock flag is passed straight into it.
        mAdapter = VideoRecyclerViewAdapter(ballList, isLockView)
        binding?.recyclerViewHighlight!!.adapter = mAdapter
        mAdapter!!.setOnItemChildClickListener(this)
        mAdapter!!.setOnItemClickListener(this)
        // Posting waits until the RecyclerView has handled the new adapter; if the target row is
        // not laid out yet, startPlay returns without attaching the player.
        binding?.recyclerViewHighlight?.post(Runnable {
            binding?.recyclerViewHighlight?.scrollToPosition(position)
            if (!isLockView) {
                startPlay(position)
            }
        })
    }


    fun initWidgetControl() {
        mLinearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewHighlight!!.layoutManager = mLinearLayoutManager

        // When a row scrolls off screen and its container still holds the shared player, playback
        // is released so it does not keep running in a row that will be recycled; full-screen
        // playback is left alone.
        binding?.recyclerViewHighlight!!.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val v = view.findViewById<FrameLayout>(R.id.player_container)
                // startPlay inserts the player at index 0 of player_container, so that index is
                // the one checked.
                val child = v.getChildAt(0)
                if (child != null && child === mVideoView && !mVideoView!!.isFullScreen) {
                    releaseVideoView()
                }
            }
        })
        binding?.recyclerViewHighlight?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only acts once scrolling has stopped: the pay-wall limit is checked first, and
                // the return keeps the lock from being followed by autoplay.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.d("isCheckPayWall " + isCheckPayWall + "  playVideoCount " + playVideoCount + " config count " + NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!)
                    if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!) {

                        mAdapter?.isShowLockView = true
                        mAdapter?.notifyDataSetChanged()
                        return
                    }
                    autoPlayVideo(recyclerView)
                }
            }
        })

        // One VideoView serves the whole fragment and is moved from row to row.
        mVideoView = VideoView(requireActivity())
        mVideoView!!.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // release() ends in this idle state, which detaches the player from its row,
                    // saves the old row in mLastPos and marks no row as playing.
                    BaseVideoView.STATE_IDLE -> {
                        Utils.removeViewFormParent(mVideoView)
                        mLastPos = mCurPos
                        mCurPos = -1
                    }

                    // After a clip ends, full screen is closed, the screen is forced back to
                    // portrait and the list scrolls down by one row height; the idle scroll state
                    // that follows runs autoPlayVideo, which starts the next fully visible row.
                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        Logger.d("Video Completed $mCurPos")
                        if (mVideoView!!.isFullScreen) {
                            mVideoView!!.stopFullScreen()
                            val activity = activity

                            if (activity!!.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            }
                        }
                        binding?.recyclerViewHighlight?.smoothScrollBy(0, height)
                    }
                }
            }
        })
        // Automatic orientation is turned off in the controller, so only the completion and
        // release code here change the screen orientation.
        mController = StandardVideoController(requireActivity())
        mController!!.addControlComponent(VodControlView(requireActivity()))
        mController!!.setEnableOrientation(false)
        mVideoView!!.setVideoController(mController)
    }

    /**
     * Walks the attached children in layout order and plays the first one that is fully visible.
     * For example, with a 600px row, a visible rect of 0..600 plays it, while 120..600 (partly
     * scrolled off) is skipped.
     */
    private fun autoPlayVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) return

        val childCount = recyclerView.childCount

        L.d("ChildCount:" + childCount)

        for (i in 0..<childCount) {
            val itemView = recyclerView.getChildAt(i) ?: continue

            // The adapter is expected to store its VideoHolder in each row's tag.
            val vh = itemView.tag as VideoRecyclerViewAdapter.VideoHolder
            //Visible Height
            val visibleRect = Rect()
            // In the row's own coordinates, top is 0 and bottom equals the row height only when no
            // part of the row is clipped.
            vh.itemView.getLocalVisibleRect(visibleRect)

            //Get Height Of Video
            height = vh.itemView.height

            Logger.d("height $height")

            //Play Only 100% Item
            if (visibleRect.top == 0 && visibleRect.bottom == height) {
                startPlay(vh.mPosition)
                break
            }
        }
    }

    /**
     * release() moves the player to its idle state, so the listener above detaches it and updates
     * mLastPos; any orientation other than portrait is reset to unspecified, while the completion
     * handler forces portrait.
     */
    fun releaseVideoView() {
        mVideoView!!.release()
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    /**
     * Steps run in this order: pay-wall check, same-row check, release of the previous row, URL,
     * locating the row, attaching the prepare view and player, registering with the manager,
     * start, and counting.
     */
    fun startPlay(position: Int) {
        if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
            mAdapter?.isShowLockView = true
            mAdapter?.notifyDataSetChanged()
            return
        }
        // Tapping or scrolling back to the row that is already playing does not restart it.
        if (mCurPos == position) return
        if (mCurPos != -1) {
            releaseVideoView()
        }

        // position must be a valid index into ballList.
        val commentaryModel = ballList[position]
        mVideoView!!.setUrl(commentaryModel.videoUrl)


        val itemView =
            mLinearLayoutManager?.findViewByPosition(position)
        // If the row is not laid out, the URL is set but nothing plays and mCurPos keeps its old
        // value.
        if (itemView == null) return
        val vh = itemView.tag as VideoRecyclerViewAdapter.VideoHolder

        mController!!.addControlComponent(vh.mPrepareView, true)

        // A View can have only one parent, so the player is taken out of its previous row before
        // being added to this one.
        Utils.removeViewFormParent(mVideoView)
        vh.mPlayerContainer!!.addView(mVideoView, 0)

        VideoViewManager.instance().add(mVideoView!!, "list")
        //播放之前将VideoView添加到VideoViewManager以便在别的页面也能操作它

        mVideoView!!.start()
        // Recorded only after start, so a row that was not found never becomes the current row.
        mCurPos = position

        // Each started clip counts once, and the count is saved so the limit carries across
        // fragment instances.
        if (isCheckPayWall) {
            playVideoCount++
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putInteger("pref_key_ch_highlight_play_video_count", playVideoCount)
        }


        // Analytics is wrapped so that a failure there cannot affect playback.
        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "video_played",
                    "ballType",
                    getBallType(commentaryModel)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Priority order is boundary, then wicket, then extra type, then runs. For example, isBoundry
     * 1 with run 4 gives "4"; isOut 1 gives "wicket"; with neither flag and an empty
     * extraTypeCode, run 1 gives "1".
     */
    fun getBallType(commentaryModel: CommentaryModel): String? {
        return if (commentaryModel.isBoundry == 1) commentaryModel.run.toString() else if (commentaryModel.isOut == 1) "wicket" else if (!Utils.isEmptyString(
                commentaryModel.extraTypeCode
            )
        ) commentaryModel.extraTypeCode else commentaryModel.run.toString()
    }

    override fun onPause() {
        super.onPause()
        // onResume does not restart playback, so after a pause the next clip starts only on a tap
        // or a scroll that ends in the idle state.
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Loads batting clips. The callback hides the progress bar; on an error it shows the empty
     * view with the error message, on an empty array it shows the default empty text, and
     * otherwise it rebuilds ballList and calls setData.
     */
    fun setBattingData(matchId: Int, playerId: Int) {
        this.playerId = playerId
        this.matchId = matchId
        Logger.d("getHighlightApiCall " + matchId + " And PLayer id " + playerId)

        ApiCallManager.enqueue("get_commentary",
            NorviRex.apiClient.getPLayerBattingBowlingHighlight(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, matchId, playerId, "batting"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached, so nothing is
                    // touched then.
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (error == null) {
                        emptyViewVisibility(false, "")
                        try {
                            val resArray = baseResponse!!.jsonArray
                            Logger.d("get_player_highlight $resArray")
                            if (resArray != null && resArray.length() > 0) {
                                // Clearing first means a repeated call replaces the clips instead
                                // of appending to them; if a JSONException occurs partway through,
                                // the list stays partly filled and setData is not called.
                                ballList.clear()
                                for (i in 0..<resArray.length()) {
                                    val commentaryModel = CommentaryModel()
                                    commentaryModel.setVideoHighLight(resArray.getJSONObject(i))
                                    ballList.add(commentaryModel)
                                }
                                Logger.d("ballList size " + ballList.size)
                                setData()
                            } else {
                                emptyViewVisibility(true, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("getHighlightApiCall $error")
                        emptyViewVisibility(true, error.message)
                    }
                }
            }
        )
    }

    /**
     * Same flow as setBattingData, but requests the "bowling" clips.
     */
    fun setBowlingData(matchId: Int, playerId: Int) {
        this.playerId = playerId
        this.matchId = matchId
        Logger.d("getHighlightApiCall")
        ApiCallManager.enqueue("get_commentary",
            NorviRex.apiClient.getPLayerBattingBowlingHighlight(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, matchId, playerId, "bowling"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    binding?.progressBar?.visibility = View.GONE
                    if (error == null) {
                        emptyViewVisibility(false, "")
                        try {
                            val resArray = baseResponse!!.jsonArray
                            Logger.d("get_player_highlight $resArray")
                            if (resArray != null && resArray.length() > 0) {
                                ballList.clear()
                                for (i in 0..<resArray.length()) {
                                    val commentaryModel = CommentaryModel()
                                    commentaryModel.setVideoHighLight(resArray.getJSONObject(i))
                                    ballList.add(commentaryModel)
                                }
                                Logger.d("ballList size " + ballList.size)
                                setData()
                            } else {
                                emptyViewVisibility(true, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("getHighlightApiCall $error")
                        emptyViewVisibility(true, error.message)
                    }
                }
            }
        )
    }

    /**
     * The list starts locked only when the settings exist, chHighlight is 1, the user is a guest
     * or not pro, and the stored count is at least the free count. With a limit of 5 and a stored
     * count of 2, the list starts unlocked; startPlay then keeps playing while the count is at
     * most 5, so the count can reach 6 before the lock appears.
     */
    fun setData() {
        if (NorviRex.getApp().premiumFeaturesSetting != null) {
            if (NorviRex.getApp().premiumFeaturesSetting.chHighlight != null
                && NorviRex.getApp().premiumFeaturesSetting.chHighlight == 1
            ) {
                if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                    isCheckPayWall = true
                    playVideoCount =
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .getInteger("pref_key_ch_highlight_play_video_count")
                    Logger.d("playVideoCount $playVideoCount")
                    if (playVideoCount >= NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
                        bindAdapter(true)
                        return
                    }
                } else {
                    isCheckPayWall = false
                }
            }
        }
        bindAdapter(false)
    }


    /**
     * When visible is true, the list and progress bar are hidden and the empty state is shown,
     * using the default no-highlight text when message is empty.
     */
    fun emptyViewVisibility(visible: Boolean, message: String?) {
        if (!isAdded) return
        if (visible) {
            binding?.progressBar?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_stream_blank_state_icon)
            if (Utils.isEmptyString(message)) binding?.viewEmpty?.tvTitle?.setText((R.string.error_no_highlight_data))
            else binding?.viewEmpty?.tvTitle?.text = message

            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles three cases: a download tap, an unlock tap, and any other child view, which starts
     * playback of that row.
     */
    override fun onItemChildClick(view: View, position: Int) {
        if (view.id == R.id.ivDownload) {
            Logger.d("Download click")
            val data = ballList[position]
            // Guests and non-pro users can download only clips whose match has
            // isMatchActiveYearlyStreamer set to 1; everyone else is shown the go-pro sheet.
            if ((NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1)
                && (data.isMatchActiveYearlyStreamer != 1)
            ) {
                openBottomSheetForBecomePro()

                return
            }

            // Otherwise the download is allowed only when the current user is the clip's batter or
            // bowler, or when the match streamer flag is set.
            if (NorviRex.getApp().currentUser.userId == data.playerId || NorviRex.getApp().currentUser.userId == data.bowlerId || data.isMatchActiveYearlyStreamer == 1) {
                Utils.downloadVideo(requireActivity(), data.videoUrl!!)
                showBottomSuccessBar(
                    requireActivity(),
                    getString(R.string.downloading_title)
                )

                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent(
                            "highlights_download",
                            "userid",
                            "" + playerId,
                            "matchid",
                            matchId.toString(),
                            "source",
                            "player_match_highlight_detail"
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                showBottomWarningBar(requireActivity(), getString(R.string.download_warning))
            }
        } else if (view.id == R.id.lnrUnlockPro) {
            // An unlock tap does anything only once the limit has been passed; it makes sure the
            // lock view is showing before opening the sheet.
            if (isCheckPayWall && NorviRex.getApp().premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
                if (mAdapter!!.isShowLockView == false) {
                    mAdapter?.isShowLockView = true
                    mAdapter?.notifyDataSetChanged()
                }

                openBottomSheetForBecomePro()
            }
        } else {
            startPlay(position)
        }
    }

    /**
     * The sheet is shown through childFragmentManager, so it is tied to this fragment's lifecycle.
     */
    fun openBottomSheetForBecomePro() {
        val bottomSheetFragment =
            GoProBottomSheetFragmentKt.newInstance("CH_HIGHLIGHT_NUDGE")
        bottomSheetFragment.show(
            childFragmentManager,
            bottomSheetFragment.tag
        )
    }
}
