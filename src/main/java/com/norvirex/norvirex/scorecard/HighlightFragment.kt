/*
 * Shows a match's highlight clips as a vertical list in which one shared video player is moved
 * into whichever row should play. Innings data arrive through setData or setPagerAdapter, which
 * build the team spinner and pick teamId and inning. Those values, with the commentary-type
 * filter, feed getHighlightApiCall, whose result fills ballList and passes through
 * checkPayWallCondition into bindAdapter. startPlay attaches mVideoView to a row and records
 * mCurPos, while releaseVideoView, scroll-idle autoplay, completion auto-advance and
 * onPause/onResume keep that single player consistent. For users under the paywall, a play counter
 * kept in preferences is compared with the free-video limit to switch rows to a lock view.
 */
package com.norvirex.norvirex.scorecard

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentHighlightBinding
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.PlayerHighlightVideo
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

/**
 * The fragment is its own listener for clicks, the commentary-type spinner and adapter item and
 * child clicks, so all of them lead back into the fetch and play methods below.
 */
class HighlightFragment : Fragment(), View.OnClickListener, AdapterView.OnItemSelectedListener,
    OnItemChildClickListener, OnItemClickListener {

    /**
     * highlight view binder
     */
    private var binding: FragmentHighlightBinding? = null

    /**
     * Inning the screen was asked to show. A pending currentBall replaces it with that ball's
     * inning, and setCurrentBall compares it with a ball's inning to decide whether a new fetch is
     * needed.
     */
    private var currentInning: Int = 0
    /**
     * Ball to jump to once the list loads. It is set by setData, used by bindAdapter and
     * setCurrentBall, and cleared after that ball has been scrolled to and played.
     */
    private var currentBall: CommentaryModel? = null

    /**
     * Read from the host activity's "match_id" extra in onCreateView; it is 0 when the extra is
     * absent.
     */
    private var matchId: Int = 0
    /**
     * teamId and inning are the query keys sent by getHighlightApiCall. They come from the team
     * spinner's default row and from later user selections.
     */
    var teamId: Int = 0
    var inning: Int = 0
    /**
     * Guards the team spinner's listener: the first callback after the adapter is set only flips
     * this flag, so the automatic initial selection does not trigger a second fetch.
     */
    var isSetSpinner = false
    private var matchInnings: Int = 0
    /**
     * Filter sent to the API. It starts as "all" and becomes the commentaryTypeListData entry at
     * the chosen position; setDataInSpinner fetches on its own only while it is "all".
     */
    private var filterType: String = "all"
    private var matchInning = ArrayList<MatchInning>()
    /**
     * Swallows the first commentary-type spinner callback, which comes from the initial
     * setSelection(0), so only later picks refetch.
     */
    private var initSpinListener = true

    /**
     * Display labels, parallel to commentaryTypeListData below: label i maps to the API value at
     * the same index.
     */
    private var commentaryTypeList: List<String> = ArrayList()
    private var commentaryTypeListData: List<String> = ArrayList()
    private var highlightVideos: ArrayList<PlayerHighlightVideo> = ArrayList()

    /**
     * Adapter position whose row holds the player, or -1 when none. mLastPos keeps the previous
     * position so that onResume can restart it.
     */
    var mCurPos: Int = -1
    var mLastPos = mCurPos
    /**
     * Clips from the last non-empty response, cleared and refilled in place. startPlay,
     * auto-advance and setCurrentBall index into it by adapter position.
     */
    var ballList = ArrayList<CommentaryModel>()
        private set

    /**
     * Height of the last row measured by autoplay. It is the scroll distance used to advance to
     * the next clip, and setCurrentBall uses a quarter of it as its nudge.
     */
    var height = 0

    private var mController: StandardVideoController? = null
    var mAdapter: VideoRecyclerViewAdapter? = null
        private set
    var mVideoView: VideoView? = null
        private set
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Set only when the highlight paywall is on and the user is a guest or not pro; every
     * free-count check in this class runs only while it is true.
     */
    private var isCheckPayWall = false
    /**
     * Stays -1 until checkPayWallCondition reads it from preferences; startPlay raises it by one
     * for each clip started while the paywall applies.
     */
    var playVideoCount = -1
        private set

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to. The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable and cleared in onDestroyView, so later callbacks reach views
        // through binding?. and do nothing once the view is gone.
        binding = FragmentHighlightBinding.inflate(inflater, container, false)
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        return binding?.root
    }

    /**
     * Called when the view created by onCreateView has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is destroyed. The fragment instance can outlive
        // its view, and late API callbacks then find a null binding.
        binding = null
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any data arrives, because it creates mVideoView and mController, which
        // startPlay and releaseVideoView dereference with !!.
        initComponent()
    }

    /**
     * This function is triggered when someone tries to click on our views, like a button
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // Only the retry button is handled. When offline it shows the no-internet bar and layout
        // and returns; when a connection exists the branch takes no further action.
        when (view.id) {
            R.id.btnTryAgain -> {
                if (!Utils.isNetworkAvailable(activity)) {
                    activity.showBottomErrorBar(
                        getString(R.string.alert_no_internet_found)
                    )
                    binding!!.layNoInternet.visibility = VISIBLE
                    return
                }
            }
        }
    }

    /**
     * This function is used to initialize the views and the video player.
     */
    fun initComponent() {
        // Everything here runs only when the binding exists, so a call made before onCreateView
        // leaves the player and controller null.
        binding?.apply {
            relError.visibility = GONE
            spinnerCommentaryType.onItemSelectedListener = this@HighlightFragment
            // Both string arrays are read together so that a spinner position indexes the label
            // list and the API value list alike.
            commentaryTypeList = resources.getStringArray(R.array.array_highlight_types).toList()
            commentaryTypeListData =
                resources.getStringArray(R.array.array_highlight_types_data).toList()

            // Setting selection 0 produces the first onItemSelected callback, which
            // initSpinListener absorbs.
            setSpinnerAdapter(spinnerCommentaryType, commentaryTypeList, 0)

            mLinearLayoutManager = LinearLayoutManager(activity)
            recyclerViewHighlight.layoutManager = mLinearLayoutManager

            // When a row leaves the window and the first child of its player_container is the
            // shared player, the player is released unless it is in full screen, so a
            // scrolled-away clip stops.
            recyclerViewHighlight.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {

                /**
                 * Callback when a View has been detached from the window.
                 * @param view The view that was detached from the window
                 */
                override fun onChildViewDetachedFromWindow(view: View) {
                    // Index 0 is checked because startPlay inserts mVideoView at position 0 of the
                    // row's container.
                    val childAt =
                        view.findViewById<FrameLayout>(R.id.player_container).getChildAt(
                            0
                        )
                    if (childAt != null && childAt == mVideoView) {
                        if (!mVideoView!!.isFullScreen) releaseVideoView()
                    }
                }

                /**
                 * Callback when a View has been attached to the window.
                 * @param view The view that was attached to the window
                 */
                override fun onChildViewAttachedToWindow(view: View) {
                }
            })

            recyclerViewHighlight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                /**
                 * Callback method to be invoked when RecyclerView's scroll state changes.
                 * @param recyclerView The RecyclerView whose scroll state has changed.
                 * @param newState The updated scroll state. One of SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING.
                 */
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Comparison is strictly greater-than. With a free count of 3, a stored
                        // count of 3 still passes and the play that follows raises it to 4; from
                        // then on idle scrolling shows the lock view instead of autoplaying.
                        if (isCheckPayWall && NorviRex.getApp()!!.premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp()!!.premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
                            mAdapter?.isShowLockView = true
                            mAdapter?.notifyDataSetChanged()
                        } else
                            autoPlayVideo(recyclerView)
                    }
                }

                /**
                 * Auto play the first fully visible video
                 */
                fun autoPlayVideo(view: RecyclerView?) {
                    // Walks the attached rows in layout order and plays the first row that is
                    // fully visible. A row 600 px tall with a visible rect from 0 to 600 plays;
                    // one clipped to top 120 is skipped.
                    if (view == null) return

                    val childCount = view.childCount
                    Logger.d("ChildCount:$childCount")
                    for (i in 0 until childCount) {
                        val view1 = view.getChildAt(i)

                        if (view1 != null) {
                            // The cast expects each row view to carry its VideoHolder as its tag.
                            val holder = view1.tag as VideoRecyclerViewAdapter.VideoHolder
                            val rect = Rect()
                            holder.itemView.getLocalVisibleRect(rect)

                            height = holder.itemView.height

                            Logger.d("height $height Top ${rect.top}")
                            if (rect.top == 0 && rect.bottom == height) {
                                // Uses the holder's mPosition, which startPlay also writes when it
                                // attaches the player to a row.
                                startPlay(holder.mPosition)
                                break
                            }
                        }
                    }
                }


            })
            // One VideoView serves the whole list; it is moved from row to row rather than created
            // for each row.
            mVideoView = VideoView(requireActivity())
            mVideoView!!.setOnStateChangeListener(object :
                BaseVideoView.SimpleOnStateChangeListener() {
                /**
                 * 播放状态改变
                 */
                override fun onPlayStateChanged(playState: Int) {
                    // IDLE follows a release: the player is detached from its row and mCurPos is
                    // moved into mLastPos. On completion, full screen is left, orientation is
                    // forced to portrait, and the list scrolls by one row height; the resulting
                    // idle scroll state then autoplays the next fully visible row.
                    when (playState) {
                        VideoView.STATE_IDLE -> {
                            Utils.removeViewFormParent(mVideoView)
                            mLastPos = mCurPos
                            mCurPos = -1
                        }

                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            Logger.d("Video Completed $mCurPos")
                            if (mVideoView!!.isFullScreen) {
                                mVideoView!!.stopFullScreen()
                                if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                    requireActivity().requestedOrientation =
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                }
                            }
                            // No advance after the last clip: with 5 clips and mCurPos 4, the
                            // condition 4 < 4 fails.
                            if (mCurPos < ballList.size - 1) {
                                recyclerViewHighlight?.smoothScrollBy(0, height)
                            }
                        }
                    }
                }
            })

            // A single controller shared by all rows, with orientation handling off. startPlay
            // adds each row's prepare view to it when that row starts.
            mController = StandardVideoController(requireActivity())
            mController!!.addControlComponent(VodControlView(requireActivity()))
            mController!!.setEnableOrientation(false)
            mVideoView!!.setVideoController(mController)
        }
    }

    /**
     * Stores the innings data and fills the team spinner
     */
    fun setPagerAdapter(
        matchInning: ArrayList<MatchInning>,
        matchInnings: Int,
        currentInning: Int,
        isSuperOver: Int
    ) {

        // Stores the innings data. If a ball is pending, its inning replaces the one passed in and
        // the commentary-type spinner is moved back to its first entry without animation before
        // the team spinner is rebuilt.
        Logger.d("setPagerAdapter $currentInning")
        this.currentInning = currentInning
        this.matchInning = matchInning
        this.matchInnings = matchInnings

        if (currentBall != null) {
            Logger.d("ball inning ${currentBall?.inning}  this.currentInning ${this.currentInning}")
            // Falls back to the passed inning when the ball or its inning is null.
            this.currentInning = currentBall?.inning ?: currentInning
            binding?.spinnerCommentaryType?.setSelection(0, false)
            Logger.d("ball inning $currentInning")
        }

        // Passes the field, which may already hold the pending ball's inning, rather than the
        // parameter.
        setDataInSpinner(matchInning, matchInnings, this@HighlightFragment.currentInning, isSuperOver)

    }

    /**
     * setting up spinner
     */
    fun setSpinnerAdapter(
        spinnerFilter: Spinner?,
        filterList: List<String>?,
        selection: Int
    ) {
        // Does nothing for a null or empty list or a detached fragment. A null spinner throws on
        // the !!, and that exception is caught and printed here.
        try {
            if (filterList != null && filterList.isNotEmpty() && activity != null) {
                spinnerFilter!!.visibility = VISIBLE
                // Create an ArrayAdapter using the string array and a default spinner layout
                val dataAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                    requireActivity(), R.layout.raw_spinner_item_chart,
                    filterList
                )

                // Specify the layout to use when the list of choices appears
                dataAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                spinnerFilter.adapter = dataAdapter
                // The selection is applied after the adapter is set, and the spinner then reports
                // it to its listener, which is why both spinners ignore their first callback.
                spinnerFilter.setSelection(selection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the team spinner. It sorts the innings, drops repeats of the same team and inning,
     * labels each row by match type, picks the default row from the target inning and records its
     * teamId and inning before fetching.
     */
    fun setDataInSpinner(
        matchInning: ArrayList<MatchInning>,
        matchInnings: Int,
        currentInning: Int,
        isSuperOver : Int
    ) {
        val data: MutableList<String> = java.util.ArrayList()
        val team: MutableList<String> = ArrayList()
        val matchInningList = ArrayList<MatchInning>()
        // Sorts the caller's list in place by ascending inning; it is the same list object that
        // setPagerAdapter stored in this.matchInning.
        matchInning.sortWith { obj1, obj2 -> obj1.inning - obj2.inning }
        // Target inning for the default row. For super overs it starts at 2 and is then raised to
        // the largest inning present, so the default becomes the last innings.
        var ballCount = currentInning
        if (isSuperOver == 1) {
            ballCount = 2
        }
            // Keeps the first entry for each (teamId, inning) pair: (7,1), (7,1), (9,2) yields two
            // rows.
            for (i in matchInning.indices) {
                var dataExist = false

                for (j in matchInningList.indices) {
                    if (matchInningList[j].teamId == matchInning[i].teamId && matchInningList[j].inning == matchInning[i].inning) {
                        dataExist = true
                        break
                    }
                }
                if (!dataExist) {
                    matchInningList.add(matchInning[i])
                }
            }

        for (i in 0 until matchInningList.size) {
            val teamName = matchInningList[i].teamName
            team.add(teamName)
            if (isSuperOver == 1) {
                if (ballCount < matchInningList[i].inning) {
                    ballCount = matchInningList[i].inning
                }
            }
        }
        // With no row at the target inning, pos stays 0 and teamId and inning keep their earlier
        // values. For example, target 2 over rows with innings 1 and 2 gives pos 1.
        var pos = 0
        for (i in matchInningList.indices) {
            val inning = matchInningList[i]
            if (inning.inning == ballCount) {
                pos = i
                teamId = matchInningList[i].teamId
                this.inning = matchInningList[i].inning
                break
            }
        }
        Logger.d("teamId $teamId  inning ${this.inning}  position $pos")
        try {
            if (matchInningList.size > 0) {
                // The second team is added only once its inning is present.
                if (matchInnings == 1) {
                    data.add(team[0]) //set 1st inning teamname
                    if (team.size > 1)
                        data.add(team[1]) //set 2nd inning teamname
                } else {
                    // The first two rows are plain team names. Later rows are labelled in pairs
                    // with a counter that rises after each odd index: indices 2 and 3 get "SO 1",
                    // and 4 and 5 get "SO 2".
                    if (isSuperOver == 1) {
                        var superOver = 1
                        for (i in team.indices) {
                            if (i < 2) {
                                data.add(team[i])
                            } else {
                                if (i % 2 == 0) {
                                    data.add(team[i] + " SO ${superOver}")
                                } else {
                                    data.add(team[i] + " SO ${superOver}")
                                    superOver += 1
                                }
                            }
                        }
                    } else {
                        // Labels for two-innings matches: rows 0 and 1 are first innings and rows
                        // 2 and 3 second innings. No labels are added beyond four rows.
                        data.add(team[0] + " 1st innings") //set 1st inning teamname
                        if (team.size > 1)
                            data.add(team[1] + " 1st innings") //set 2nd inning teamname
                        if (team.size > 2)
                            data.add(team[2] + " 2nd innings")
                        if (team.size > 3)
                            data.add(team[3] + " 2nd innings")
                    }
                }

                // Labels share indices with matchInningList, so the listener below maps a spinner
                // position straight back to an innings entry.
                setSpinnerAdapter(binding?.spinnerTeamName, data, pos)
                // Reset on every rebuild so that the selection made by setSpinnerAdapter is
                // ignored and only a user pick refetches.
                isSetSpinner = false
                binding?.spinnerTeamName!!.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            if (!isSetSpinner) {
                                isSetSpinner = true
                            } else {
                                val inning: MatchInning = matchInningList[position]
                                teamId = inning.teamId
                                this@HighlightFragment.inning = inning.inning
                                Logger.d("onItemSelected team id $teamId")
                                Logger.d("onItemSelected team bane ${inning.teamName}")
                                Logger.d("onItemSelected inning ${this@HighlightFragment.inning}")
                              getHighlightApiCall()
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
            }
            // Automatic fetch happens only under the "all" filter.
            if (filterType == "all") {
             getHighlightApiCall()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * on pause method is called when activity goes in pause state or on another activity.
     *
     */
    override fun onPause() {
        super.onPause()
        // Releasing on pause stops playback and clears mCurPos; the IDLE state handler saves the
        // position into mLastPos for onResume.
        releaseVideoView()
    }


    /**
     * on resume method is called when activity comes in resume or on focussed state.
     *
     */
    override fun onResume() {
        super.onResume()
        // -1 means nothing has played yet. Otherwise the lock view is shown when over the free
        // limit, or the last position is restarted.
        if (mLastPos == -1) return
        if (isCheckPayWall && NorviRex.getApp()!!.premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp()!!.premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
            mAdapter?.isShowLockView = true
            mAdapter?.notifyDataSetChanged()
        } else
            startPlay(mLastPos)
    }

    /**
     * Function is called each time when activity goes in stop state so that api calling can stop.
     */
    override fun onStop() {
        // Cancels by the same tag that getHighlightApiCall enqueues under, so an in-flight fetch
        // cannot deliver after the fragment stops.
        ApiCallManager.cancelCall("get_commentary")
        super.onStop()
    }

    /**
     * Entry point for the host. It records the ball to jump to and then rebuilds the spinners;
     * setCurrentBall also calls back here when the ball lies outside the loaded list.
     */
    fun setData(matchInning: ArrayList<MatchInning>, matchInnings: Int, currentInning: Int,isSuperOver : Int,ball: CommentaryModel?) {
        currentBall = ball
        Logger.d("setData")
        setPagerAdapter(matchInning, matchInnings, currentInning, isSuperOver)
    }

    /**
     * Callback method for a selection in spinner
     * @param parent The AdapterView where the selection happened
     * @param view The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id The row id of the item that is selected
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Logger.d("PositiononItemSelected: $position")

        // Absorbs the callback caused by the initial setSelection(0) in initComponent.
        if (initSpinListener) {
            initSpinListener = false
            return
        }

        when (parent?.id) {
            R.id.spinnerCommentaryType -> {
                Logger.d("spinnerCommentaryType")
                // The position indexes the API value list, not the label list.
                filterType = commentaryTypeListData[position]
                getHighlightApiCall()
            }
        }
    }

    /**
     * Callback method to be invoked when the selection disappears from this view
     * @param parent The AdapterView that now contains no selected item
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


    /**
     * get Highlight Api Call
     */
    fun getHighlightApiCall() {
        Logger.d("getHighlightApiCall")
        // Sends the device id, access token, match, team, inning and filter. The "get_commentary"
        // tag lets onStop cancel it.
        ApiCallManager.enqueue(
            "get_commentary",
            NorviRex.apiClient.getHighlightCommentary(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId,
                teamId,
                inning,
                filterType
            ), object : CallbackAdapter() {
                /**
                 * Invoked when a response received
                 */
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; the UI is not
                    // touched in that case.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getHighlightApiCall "+err)
                        emptyViewVisibility(true, err.message)
                    } else {
                        emptyViewVisibility(false, "")
                        try {
                            // Expects a "highlight_video" array. A missing or empty array shows
                            // the empty view with its default text, and ballList is left as it
                            // was.
                            val jsonArray = response!!.jsonObject.optJSONArray("highlight_video")
                            Logger.d("highlight_video $jsonArray")

                            if (jsonArray != null && jsonArray.length() > 0) {
                                ballList.clear()
                                for (ball in 0 until jsonArray.length()) {
                                    val commentaryModel = CommentaryModel()
                                    commentaryModel.setVideoHighLight(jsonArray.getJSONObject(ball))
                                    ballList.add(commentaryModel)
                                }

                                Logger.d("ballList size ${ballList.size}")

                                if (ballList.size > 0) {
                                    // Continues through the paywall check, which always ends in
                                    // bindAdapter.
                                    checkPayWallCondition()
                                }
                            } else {
                                emptyViewVisibility(true, "")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()

                        }
                    }
                }
            })
    }

    /**
     * Check PayWall Condition
     */
    fun checkPayWallCondition() {
        // Three outcomes: paywall off gives an unlocked list; a signed-in pro user gives an
        // unlocked list with no counting; anyone else gets counting, and the list is locked if the
        // stored count has reached the limit.
        if (NorviRex.getApp()!!.premiumFeaturesSetting != null && NorviRex.getApp()!!.premiumFeaturesSetting.chHighlight == 1) {
            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                isCheckPayWall = false
                bindAdapter(false)
            } else {
                isCheckPayWall = true
                // Read from preferences on every fetch, so the count carries across screens and
                // launches.
                playVideoCount =
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .getInteger("pref_key_ch_highlight_play_video_count")

                // Uses >= here but > in the play checks. With a limit of 3 and a stored count of
                // 3, the list binds locked and row 0 is not autoplayed.
                if (playVideoCount >= NorviRex.getApp()!!.premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
                    //Show LockView
                    bindAdapter(true)
                } else {
                    //Play Video
                    bindAdapter(false)
                }
            }
        } else {
            bindAdapter(false)
        }
    }

    /**
     * A new adapter is built for each response. Then the list either jumps to the pending ball or,
     * after layout, scrolls to the top and plays row 0 when not locked.
     */
    fun bindAdapter(isLockView: Boolean) {
        mAdapter = VideoRecyclerViewAdapter(ballList, isLockView)
        binding?.recyclerViewHighlight!!.adapter = mAdapter
        mAdapter!!.setOnItemChildClickListener(this)
        mAdapter!!.setOnItemClickListener(this)

        if (currentBall != null) {
            Logger.d("bindAdapter")
            setCurrentBall(currentBall!!)
        } else {
            // Posted so that row 0 is laid out; startPlay finds the row view by position and does
            // nothing without it.
            binding?.recyclerViewHighlight?.post {
                binding?.recyclerViewHighlight?.scrollToPosition(0)
                if (!isLockView)
                    startPlay(0)
            }
        }
    }

    /**
     * Refuses when over the free limit, ignores the current position, and releases any other
     * playing clip. It then sets the URL, moves the shared player into the target row, starts it,
     * and counts the play and logs it.
     */
    fun startPlay(position: Int) {
        Logger.d(" startPlay $position and $mCurPos")
        if (isCheckPayWall && NorviRex.getApp()!!.premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp()!!.premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
            mAdapter?.isShowLockView = true
            mAdapter?.notifyDataSetChanged()
            return
        }

        // Prevents restarting a clip that is already playing in that row.
        if (mCurPos == position) return

        if (mCurPos != -1) releaseVideoView()

        if (position < ballList.size) {
            val commentaryModel = ballList[position]
            Logger.d("Video URL ${commentaryModel.videoUrl}")
            mVideoView!!.setUrl(commentaryModel.videoUrl)

            // When the row is not laid out, the URL is set but nothing is attached or started and
            // mCurPos stays unchanged.
            val player = mLinearLayoutManager?.findViewByPosition(position)
            if (player != null) {
                val viewHolder = player.tag as VideoRecyclerViewAdapter.VideoHolder
                mController!!.addControlComponent(viewHolder.mPrepareView, true)
                // The player is detached from its previous row first, because an Android view can
                // have only one parent.
                Utils.removeViewFormParent(mVideoView)
                viewHolder.mPlayerContainer.addView(mVideoView, 0)
                VideoViewManager.instance().add(mVideoView, "list")
                mVideoView!!.start()

                // mCurPos changes only after the player is attached and started, so a failed
                // lookup leaves the previous state intact.
                mCurPos = position
                viewHolder.mPosition = position

                if (isCheckPayWall) {
                    // Counted and persisted only while the paywall applies, so pro users and
                    // paywall-off matches never add to it.
                    playVideoCount++
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("pref_key_ch_highlight_play_video_count", playVideoCount)
                }
                // Analytics failures are caught so they cannot interrupt playback.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("ch_highlight_video_played",
                            "ballType", getBallType(commentaryModel),
                            "source", "highlights_match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Get Ball Type
     */
    fun getBallType(ball: CommentaryModel): String {
        // Boundaries give their run count, for example "4"; wickets give "wicket". Other balls
        // give the extra type code when it is non-empty, otherwise the runs, so a plain 2 gives
        // "2".
        return when (ball.isBoundry) {
            1 -> {
                ball.run.toString()
            }
            else -> {
                when (ball.isOut) {
                    1 -> {
                        "wicket"
                    }
                    else -> {
                        if (!Utils.isEmptyString(ball.extraTypeCode)) ball.extraTypeCode else ball.run.toString()
                    }
                }
            }
        }
    }

    /**
     * Releases the player, leaves full screen, and resets orientation to unspecified when it is
     * not portrait. The release leads to the IDLE state, whose handler detaches the player from
     * its row.
     */
    fun releaseVideoView() {
        mVideoView!!.release()
        if (mVideoView!!.isFullScreen) {
            mVideoView!!.stopFullScreen()
        }
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        mCurPos = -1
    }

    /**
     * Callback method to be invoked when an item in this view has been
     * @param view the view for  item that is surface view id.
     * @param position The position of the view in the adapter
     */
    override fun onItemChildClick(view: View?, position: Int) {
        // Downloads are gated twice: guests and non-pro users see the upgrade sheet, and pro users
        // get the warning unless their userId equals the ball's playerId or bowlerId. A ball with
        // isMatchActiveYearlyStreamer 1 passes both gates.
        if (view?.id == R.id.ivDownload) {
            val ball = ballList[position]
            val videoUrl = ball.videoUrl!!
            Logger.d("Download click " + videoUrl)

            if ((NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) && ball.isMatchActiveYearlyStreamer != 1) {
                openBottomSheetForBecomePro()
            } else {
                if (NorviRex.getApp().currentUser.userId != ball.playerId && NorviRex.getApp().currentUser.userId != ball.bowlerId && ball.isMatchActiveYearlyStreamer != 1) {
                    requireActivity().showBottomWarningBar(
                        getString(R.string.download_warning)
                    )
                } else {
                    val currentUrl = ball.videoUrl!!
                    Utils.downloadVideo(activity, currentUrl)
                    activity.showBottomSuccessBar(getString(R.string.downloading_title))

                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "highlights_download",
                            "userid",
                            NorviRex.getApp().currentUser.userId.toString(),
                            "matchid",
                            matchId.toString(),
                            "source",
                            "match_highlight"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (view?.id == R.id.lnrUnlockPro) {
            // The unlock tap acts only when over the free limit. It makes sure the lock view is
            // showing and then opens the upgrade sheet; under the limit the tap does nothing.
            if (isCheckPayWall && NorviRex.getApp()!!.premiumFeaturesSetting != null && playVideoCount > NorviRex.getApp()!!.premiumFeaturesSetting.chHighlightFreeVideoCount!!) {
                if (mAdapter?.isShowLockView!!.not()) {
                    mAdapter?.isShowLockView = true
                    mAdapter?.notifyDataSetChanged()
                }
                openBottomSheetForBecomePro()
            }
        } else {
            // Any other child tap plays that row.
            startPlay(position)
        }
    }

    /**
     * this method is used to open become pro bottom sheet for upgrade
     *
     * */
    fun openBottomSheetForBecomePro(){
        // The "CH_HIGHLIGHT_NUDGE" argument is passed to the sheet's factory; the sheet is shown
        // with the child fragment manager.
        val goProBottomSheetFragment = GoProBottomSheetFragmentKt.newInstance("CH_HIGHLIGHT_NUDGE")
        goProBottomSheetFragment.show(
            childFragmentManager,
            goProBottomSheetFragment.tag
        )
    }

    /**
     * Callback method to be invoked when an item in this AdapterView has
     * been clicked.
     * @param view     The view within the AdapterView that was clicked (this
     * will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     */
    fun onItemClick(view: View?, position: Int) {
        // A row tap takes the same path as autoplay, including the paywall check.
        startPlay(position)
    }

    /**
     * Refetches through setData when the list is empty, the ball belongs to another inning, or a
     * filter other than "all" is active; in that case isSuperOver is passed as 0. Otherwise it
     * finds the first clip with the same ball value, defaulting to row 0.
     */
    fun setCurrentBall(ball: CommentaryModel) {
        Logger.d("currentInning $currentInning  ball Inning ${ball.inning}")
        if (ballList.size == 0 || currentInning != ball.inning || filterType != "all") {
            setData(matchInning, matchInnings, ball.inning,0,ball)
            return
        }
        Logger.d("ballList size ${ballList.size}")
        var pos = 0
        for (i in 0 until ballList.size) {
            if (ball.ball == ballList[i].ball) {
                pos = i
                break
            }
        }

        // Posted so that scrolling and findViewByPosition see laid-out rows. After scrolling, a
        // row past the first is nudged by a quarter row, or 100 px when no height has been
        // measured. The clip is played, and the pending ball is cleared here and in the host,
        // which the cast requires to be ScoreBoardActivity.
        binding?.recyclerViewHighlight?.post {
            Logger.d("POS > $pos Hights $height")
            binding?.recyclerViewHighlight?.scrollToPosition(pos)
            if (pos > 0) binding?.recyclerViewHighlight?.smoothScrollBy(0, if (height > 0) height / 4 else 100)
            startPlay(pos)
            currentBall = null
            (activity as ScoreBoardActivity).setCurrentBallNull()
        }
    }

    /**
     * Empty View visibility
     */
    fun emptyViewVisibility(
        isVisible: Boolean,
        message: String?
    ) {
        // Can be reached from a late API callback, so it returns when the fragment is detached.
        if (!isAdded) return

        binding?.apply {

            if (!isVisible) {
                viewEmpty.root.visibility = GONE
                recyclerViewHighlight.visibility = VISIBLE
            } else {
                recyclerViewHighlight.visibility = GONE
                viewEmpty.root.visibility = VISIBLE
                viewEmpty.ivImage.visibility = GONE

                // An empty or missing message falls back to the default no-highlight text; API
                // errors show their own message.
                if (Utils.isEmptyString(message)) {
                    viewEmpty.tvTitle.setText(R.string.error_no_highlight_data)
                } else {
                    viewEmpty.tvTitle.text = message
                }
                viewEmpty.tvDetail.visibility = GONE
            }
        }
    }

}
