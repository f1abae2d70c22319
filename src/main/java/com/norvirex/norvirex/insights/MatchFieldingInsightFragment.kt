/*
 * Shows the fielding insights of one past match as a scrolling column of cards: dropped catches,
 * brilliant catches, runs lost, runs saved and a fielding wagon wheel. Cards are fetched lazily: a
 * scroll listener starts a card's request the first time the card is fully on screen, using the
 * card's view tag as a one-shot flag, and onStart asks again for cards that were started but never
 * filled. Each response is parsed with Gson, flattened into rows for a RecyclerView and, for
 * non-pro users with locked data, covered by a blurred lock overlay that sends taps to the host
 * activity's upgrade sheet. The wagon wheel response also builds a filter dialog list and a legend
 * whose choices re-filter the drawn points. Share taps hide the card icons, render the card with
 * logo and caption strips into one bitmap and hand it to a share sheet, while Firebase events
 * record card views, actions and time spent.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchFieldingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.MatchFieldingInsightsAdapterKt
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.RunTypeAdapter
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Implements InsightsFilter so the filter dialog's choice arrives in onApplyFilter, and
 * Tooltip.Callback so the help icon is tinted while its tooltip is open. The host activity must be
 * a PastMatchInsightActivityKT, because lock taps and both setLockView overloads cast activity to
 * it.
 */
class MatchFieldingInsightFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * A fresh Gson is assigned in every response callback just before parsing, so it is only read
     * after a response has arrived.
     */
    internal lateinit var gson: Gson
    private var shareText: String? = null
    /**
     * Parsed responses for the four list cards. Each stays null until its request succeeds, which
     * is what onStart checks; the share, info and video handlers read title, shareText, helpText
     * and helpVideo from them.
     */
    private var droppedCatchModel: MatchFieldingInsihgtsModel? = null
    private var brilliantCatchModel: MatchFieldingInsihgtsModel? = null
    private var runsMissedModel: MatchFieldingInsihgtsModel? = null
    private var runsSavedModel: MatchFieldingInsihgtsModel? = null
    /**
     * The help icon whose tooltip is open; tinted green in onTooltipShown, then set back to gray
     * and cleared in onTooltipHidden.
     */
    private var infoView: SquaredImageView? = null
    /**
     * Card view to capture for sharing. Every share handler assigns it before commonShareMethod,
     * and getShareBitmap reads its size and draws it, so it must be set before any capture.
     */
    internal lateinit var shareView: View
    /**
     * Read from the host activity's "match_id" extra in initControls, 0 when the extra is absent;
     * sent with every request and with the analytics events.
     */
    private var matchId = 0
    private var tfRegular: Typeface? = null
    /**
     * Raw wagon wheel points from the latest response. setWagonWheelData filters a copy on every
     * redraw, so this list itself is never trimmed.
     */
    private var wagonWheelData: List<WagonWheelDataItem>? = null
    internal var playerWagonWheelData: PlayerWagonWheelData? = null
    /**
     * Start of the current viewing span in milliseconds; 0 means no span is running.
     */
    private var startTime: Long = 0
    private var shareContentType: String? = null
    /**
     * An index into listOfFilter, not a filter id; 0 is the "All" entry that setAllData always
     * puts first.
     */
    private var selectedFilterWagonWheel = 0
    /**
     * Rebuilt by setAllData on each wagon wheel response and passed whole to the filter dialog.
     */
    private var listOfFilter = ArrayList<FilterModel>()
    /**
     * Created on first use in insightsCardLoadEvent on the main looper and shared by all card-view
     * events, so clearing it drops whichever event is still pending.
     */
    private var handler: Handler? = null
    /**
     * Kept in a field so onDestroyView can remove exactly the listener that initControls added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through binding?., so
     * callbacks that arrive after the view is gone change nothing on screen.
     */
    var binding: FragmentMatchFieldingInsightsBinding? = null

    /**
     * Only the icon saved by showToolTip is tinted; a tooltip anchored to another kind of view
     * leaves infoView as it was.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * The null check makes a second hide, or a hide with no saved icon, do nothing.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView) {
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchFieldingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Keeps the first start time when called again before resetTimer, so repeated starts extend
     * one span instead of restarting it.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Elapsed time is truncated to whole seconds: 2,999 ms gives 2 and is logged, while 900 ms
     * gives 0 and nothing is logged. The span ends here in every case, even when logging throws,
     * because startTime is cleared after the try.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val sec: Int = ((System.currentTimeMillis() - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $sec")
                if (sec > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "past_match_fielding_insights_time_spent",
                            "timeSpent",
                            sec.toString()
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    /**
     * The scroll listener is removed while binding still points at the view, since without binding
     * the scroll view's observer can no longer be reached; binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollChangedListener?.let { binding?.nestedScrollView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollChangedListener = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()

        bindWidgetEventHandler()
    }

    /**
     * Wires the clicks of all cards. Each share handler first checks that card's lock overlay:
     * while it is visible the tap opens the upgrade sheet and nothing is shared. Info handlers
     * show a tooltip only when the card's model has help text, so they do nothing before its data
     * arrives.
     */
    fun bindWidgetEventHandler() {
        binding?.run {
            // common filter
            ivFilterWagonWheel.setOnClickListener {
                if (viewWagonWheelLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                // The dialog gets the full filter list, the current index and this fragment as its
                // target, so the chosen index comes back through onApplyFilter with filterType
                // "filterWagonWheel".
                val ft = requireActivity().supportFragmentManager
                val dialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", getString(R.string.filter))
                bundle.putString("filterType", "filterWagonWheel")
                bundle.putParcelableArrayList("filter_data", listOfFilter)
                bundle.putInt("selectedFilter", selectedFilterWagonWheel)
                dialogFragment.arguments = bundle
                dialogFragment.isCancelable = true
                dialogFragment.setTargetFragment(this@MatchFieldingInsightFragment, 0)
                dialogFragment.show(ft, "fragment_alert")
                setFireBaseCardActionEvent(
                    playerWagonWheelData?.title, "filter"
                )
            }

            // Legend taps redraw the wheel without a new request; the innings filter chosen in the
            // dialog still applies on top of the legend type.
            recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Position 0 is the "All" legend entry that setAllData inserts first, and "-1"
                    // makes setWagonWheelData draw every point. Other positions pass the legend
                    // item's type code, such as "DC" or "BC", which selects matching points.
                    if (position == 0) {
                        setWagonWheelData("-1")
                    } else {
                        val selectedModel: StatesModel =
                            adapter.data[position] as StatesModel
                        setWagonWheelData(selectedModel.type)
                    }
                }
            })

            // dropped catch
            ivShareDroppedCatch.setOnClickListener {
                if (viewDroppedCatchLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                // shareView, shareText and the content type are fields rather than arguments, so
                // all three must be set before commonShareMethod, which reads them through
                // shareBitmap and getShareBitmap.
                shareView = cardDroppedCatch
                shareText = droppedCatchModel?.shareText
                shareContentType = droppedCatchModel?.title
                commonShareMethod()
            }
            ivInfoDroppedCatch.setOnClickListener {
                droppedCatchModel?.helpText?.let {
                    showToolTip(ivInfoDroppedCatch, it, 0)
                    setFireBaseCardActionEvent(
                        droppedCatchModel?.title,
                        "info"
                    )
                }
            }

            // brilliant catch
            ivShareBrilliantCatch.setOnClickListener {
                if (viewBrilliantCatchLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                shareView = cardBrilliantCatch
                shareText = brilliantCatchModel?.shareText
                shareContentType = brilliantCatchModel?.title
                commonShareMethod()
            }
            ivInfoBrilliantCatch.setOnClickListener {
                brilliantCatchModel?.helpText?.let {
                    showToolTip(ivInfoBrilliantCatch, it, 0)
                    setFireBaseCardActionEvent(
                        brilliantCatchModel?.title,
                        "info"
                    )
                }
            }

            // runs lost
            ivShareRunsLost.setOnClickListener {
                if (viewRunsLostLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                shareView = cardRunsLost
                shareText = runsMissedModel?.shareText
                shareContentType = runsMissedModel?.title
                commonShareMethod()
            }
            ivInfoRunsLost.setOnClickListener {
                runsMissedModel?.helpText?.let {
                    showToolTip(ivInfoRunsLost, it, 0)
                    setFireBaseCardActionEvent(
                        runsMissedModel?.title,
                        "info"
                    )
                }
            }

            // runs saved
            ivShareRunsSaved.setOnClickListener {
                if (viewRunsSavedLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                shareView = cardRunsSaved
                shareText = runsSavedModel?.shareText
                shareContentType = runsSavedModel?.title
                commonShareMethod()
            }
            ivInfoRunsSaved.setOnClickListener {
                runsSavedModel?.helpText?.let {
                    showToolTip(ivInfoRunsSaved, it, 0)
                    setFireBaseCardActionEvent(
                        runsSavedModel?.title,
                        "info"
                    )
                }
            }

            // wagon wheel
            ivShareWagonWheel.setOnClickListener {
                if (viewWagonWheelLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
                    return@setOnClickListener
                }
                // The wagon wheel share captures only the ground image, not the whole card with
                // its legend.
                shareView = rawWagonWheel.ivGround
                shareText = playerWagonWheelData?.shareText
                shareContentType = playerWagonWheelData?.title
                commonShareMethod()
            }

            ivVideo.setOnClickListener {
                // This button uses only the dropped catch model's helpVideo; with no video id the
                // tap does nothing. The player is told to start at second 0.
                if (!Utils.isEmptyString(droppedCatchModel?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id", droppedCatchModel?.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(droppedCatchModel?.title, "video")
                }
            }
        }
    }

    /**
     * Must run before any fetch: it sets matchId, used in every request, and the regular font used
     * by tooltips. It then hides three cards until their data arrives and arms the scroll listener
     * that starts their requests.
     */
    fun initControls() {
        matchId = requireActivity().intent.getIntExtra("match_id", 0)
        tfRegular = Typeface.createFromAsset(
            requireActivity().assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        binding?.run {
            // INVISIBLE keeps each card's space in the layout while it waits for data, unlike
            // GONE.
            layBrilliantCatch.visibility = View.INVISIBLE
            layRunsLost.visibility = View.INVISIBLE
            layRunsSaved.visibility = View.INVISIBLE

            // tag 1 marks a card whose data has not been loaded yet
            layBrilliantCatch.tag = 1
            layRunsLost.tag = 1
            layRunsSaved.tag = 1
            layWagonWheel.tag = 1

            // add scroll listener for api call
            scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                val scrollBounds = Rect()
                nestedScrollView.getHitRect(scrollBounds)

                if (isViewVisible(layBrilliantCatch)) {
                    getBrilliantCatch()
                }

                if (isViewVisible(layRunsLost)) {
                    getMissedRuns()
                }

                if (isViewVisible(layRunsSaved)) {
                    getSavedRuns()
                }

                if (isViewVisible(layWagonWheel)) {
                    getWagonWheelData("-1")
                }
            }
            scrollChangedListener?.let { nestedScrollView.viewTreeObserver.addOnScrollChangedListener(it) }

            // When scrolling stops, only the first visible title in this order is reported:
            // dropped catch, brilliant catch, runs lost, runs saved, wagon wheel.
            // insightsCardLoadEvent then logs it only if it is still on screen five seconds later.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(tvDroppedCatchTitle)) {
                        insightsCardLoadEvent(tvDroppedCatchTitle)
                    } else if (isVisible(tvBrilliantCatchTitle)) {
                        insightsCardLoadEvent(tvBrilliantCatchTitle)
                    } else if (isVisible(tvRunsLostTitle)) {
                        insightsCardLoadEvent(tvRunsLostTitle)
                    } else if (isVisible(tvRunsSavedTitle)) {
                        insightsCardLoadEvent(tvRunsSavedTitle)
                    } else if (isVisible(tvWagonWheel)) {
                        insightsCardLoadEvent(tvWagonWheel)
                    }
                }
            }

            // All five overlays' unlock buttons share one listener that opens the upgrade sheet.
            viewDroppedCatchLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBrilliantCatchLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewRunsLostLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewRunsSavedLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }

    /**
     * A property initialised when the fragment is constructed, so it already exists when
     * initControls attaches it.
     */
    private val onLockClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).openBottomSheetForBecomePro()
    }

    /**
     * Returns true at most once per card: the tag must still be 1 and the visible part must be at
     * least as tall as the view, so the card is fully on screen vertically. Example: a 400 px card
     * with 350 px showing returns false; at 400 px it returns true and sets the tag to 0, so later
     * scrolls return false. The tag must hold an Int, as initControls sets it.
     */
    fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()
        if (view.getLocalVisibleRect(scrollBounds)) {
            if ((view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * Icons are hidden before the capture so they do not appear in the shared image; shareBitmap
     * shows them again on success and on failure.
     */
    fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
        setFireBaseCardActionEvent(
            shareContentType, "share"
        )
    }

    /**
     * Requests still in flight when the fragment stops are cancelled by their keys; onStart later
     * asks again for any card whose tag is 0 but whose model is still null.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getDroppedCatch")
        ApiCallManager.cancelCall("getBrilliantCatch")
        ApiCallManager.cancelCall("getMissedRuns")
        ApiCallManager.cancelCall("getSavedRuns")
    }

    /**
     * Cards whose request was started but whose data never arrived are requested again.
     */
    override fun onStart() {
        super.onStart()
        binding?.run {
            if (layBrilliantCatch.tag == 0 && brilliantCatchModel == null) {
                getBrilliantCatch()
            }
            if (layRunsLost.tag == 0 && runsMissedModel == null) {
                getMissedRuns()
            }
            if (layRunsSaved.tag == 0 && runsSavedModel == null) {
                getSavedRuns()
            }
            if (layWagonWheel.tag == 0 && playerWagonWheelData == null) {
                getWagonWheelData("-1")
            }
        }
    }

    /**
     * Shows a progress dialog, fetches the dropped catch card for matchId and fills it. On error
     * the whole card is hidden; on success with no rows the list is hidden and the no-data text
     * shown.
     */
    fun getDroppedCatch() {
        val pd = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getDroppedCatch(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("getDroppedCatch", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mResponse: BaseResponse?) {
                // Once the fragment is detached the callback returns before touching anything, the
                // progress dialog included.
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(pd)
                if (err != null) {
                    Logger.d("getDroppedCatch err $err")
                    binding?.cardDroppedCatch?.visibility = View.GONE
                    return
                }
                gson = Gson()
                // The response data must be a JSON object, since the cast throws otherwise; it is
                // parsed through its string form into the model shared by all four list cards.
                val elem: JsonElement = mResponse?.data as JsonObject
                Logger.d("getDroppedCatch $elem")
                droppedCatchModel =
                    gson.fromJson(elem.toString(), MatchFieldingInsihgtsModel::class.java)

                binding?.run {
                    tvDroppedCatchTitle.text = droppedCatchModel?.title
                    // Flattens innings into one list and copies each inning's title onto its first
                    // row, so the adapter can head each group. Example: inning A with rows a1, a2
                    // and inning B with row b1 give [a1 (title A), a2, b1 (title B)].
                    val fdDataList = ArrayList<FieldingInsightsData>()
                    if (droppedCatchModel?.inning != null) {
                        for (i in droppedCatchModel?.inning!!.indices) {
                            for (j in droppedCatchModel?.inning!![i]?.fieldingData!!.indices) {
                                if (j == 0) {
                                    droppedCatchModel?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                        droppedCatchModel?.inning?.get(i)?.title
                                }
                                droppedCatchModel?.inning?.get(i)?.fieldingData?.get(j)
                                    ?.let { fdDataList.add(it) }
                            }
                        }
                    }
                    if (fdDataList.isNotEmpty()) {
                        recycleDroppedCatch.visibility = View.VISIBLE
                        // Nested scrolling is switched off so the list moves with the outer scroll
                        // view instead of scrolling on its own.
                        recycleDroppedCatch.isNestedScrollingEnabled = false
                        recycleDroppedCatch.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter =
                            MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                fdDataList, "dropped_catch"
                            )
                        recycleDroppedCatch.adapter = adapter

                        tvDroppedCatchNoData.visibility = View.GONE

                        // A card-view event is queued as soon as rows are shown, in addition to
                        // the events sent when scrolling stops.
                        insightsCardLoadEvent(tvDroppedCatchTitle)

                        // The lock overlay is applied after a delay rather than at once, so the
                        // rows set above have been laid out when the blur is made from the data
                        // view.
                        lnrDroppedCatchData.postDelayed({
                            setLockView(
                                viewDroppedCatchLock,
                                lnrDroppedCatchData,
                                droppedCatchModel
                            )
                        }, 800)
                    } else {
                        recycleDroppedCatch.visibility = View.GONE
                        tvDroppedCatchNoData?.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Same flow as getDroppedCatch for the brilliant catch card, except that the card, hidden in
     * initControls, is made visible in both the data and the no-data case, and the lock is applied
     * after 1000 ms.
     */
    fun getBrilliantCatch() {
        val pd = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getBrilliantCatch(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("getBrilliantCatch", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(pd)
                if (err != null) {
                    Logger.d("getBrilliantCatch err $err")
                    binding?.cardBrilliantCatch?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val elem: JsonElement = mResponse?.data as JsonObject
                Logger.d("getBrilliantCatch $elem")
                brilliantCatchModel =
                    gson.fromJson(elem.toString(), MatchFieldingInsihgtsModel::class.java)

                binding?.run {
                    tvBrilliantCatchTitle.text = brilliantCatchModel?.title
                    val fdDataList = ArrayList<FieldingInsightsData>()
                    if (brilliantCatchModel?.inning != null) {
                        for (i in brilliantCatchModel?.inning!!.indices) {
                            for (j in brilliantCatchModel?.inning!![i]?.fieldingData!!.indices) {
                                if (j == 0) {
                                    brilliantCatchModel?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                        brilliantCatchModel?.inning?.get(i)?.title
                                }
                                brilliantCatchModel?.inning?.get(i)?.fieldingData?.get(j)
                                    ?.let { fdDataList.add(it) }
                            }
                        }
                    }
                    if (fdDataList.isNotEmpty()) {
                        layBrilliantCatch.visibility = View.VISIBLE
                        tvBrilliantCatchNoData.visibility = View.GONE

                        recycleBrilliantCatch.isNestedScrollingEnabled = false
                        recycleBrilliantCatch.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter =
                            MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                fdDataList, "brilliant_catch"
                            )
                        recycleBrilliantCatch.adapter = adapter

                        lnrBrilliantCatchData.postDelayed({
                            setLockView(
                                viewBrilliantCatchLock,
                                lnrBrilliantCatchData,
                                brilliantCatchModel
                            )
                        }, 1000)
                    } else {
                        tvBrilliantCatchNoData.visibility = View.VISIBLE
                        layBrilliantCatch.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Same flow for the runs lost card, under the key "getMissedRuns" and adapter type
     * "runs_missed"; on error the card is hidden, otherwise it is shown with rows or with its
     * no-data text.
     */
    fun getMissedRuns() {
        val pd = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getMissedRuns(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )
        ApiCallManager.enqueue("getMissedRuns", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(pd)
                if (err != null) {
                    Logger.d("getMissedRuns err $err")
                    binding?.cardRunsLost?.visibility = View.GONE
                    return
                }
                gson = Gson()
                val elem: JsonElement = mResponse?.data as JsonObject
                Logger.d("getMissedRuns $elem")
                runsMissedModel =
                    gson.fromJson(elem.toString(), MatchFieldingInsihgtsModel::class.java)

                binding?.run {
                    tvRunsLostTitle.text = runsMissedModel?.title

                    val fdDataList = ArrayList<FieldingInsightsData>()
                    if (runsMissedModel?.inning != null) {
                        for (i in runsMissedModel?.inning!!.indices) {
                            for (j in runsMissedModel?.inning!![i]?.fieldingData!!.indices) {
                                if (j == 0) {
                                    runsMissedModel?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                        runsMissedModel?.inning?.get(i)?.title
                                }
                                runsMissedModel?.inning?.get(i)?.fieldingData?.get(j)
                                    ?.let { fdDataList.add(it) }
                            }
                        }
                    }

                    if (fdDataList.isNotEmpty()) {
                        layRunsLost.visibility = View.VISIBLE
                        tvRunsLostNoData.visibility = View.GONE
                        recycleRunsLost.isNestedScrollingEnabled = false
                        recycleRunsLost.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter =
                            MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                fdDataList, "runs_missed"
                            )
                        recycleRunsLost.adapter = adapter

                        lnrRunsLostData.postDelayed({
                            setLockView(viewRunsLostLock, lnrRunsLostData, runsMissedModel)
                        }, 800)
                    } else {
                        layRunsLost.visibility = View.VISIBLE
                        tvRunsLostNoData.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Same flow for the runs saved card. With rows the card and list are shown; without rows the
     * card and its no-data text are shown, while the list's visibility is not changed.
     */
    fun getSavedRuns() {
        val pd = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getSavedRuns(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchId
        )

        ApiCallManager.enqueue("getSavedRuns", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(pd)
                if (err != null) {
                    Logger.d("getSavedRuns err $err")
                    binding?.cardRunsSaved?.visibility = View.GONE
                    return
                }
                gson = Gson()

                val elem: JsonElement = mResponse?.data as JsonObject
                Logger.d("getSavedRuns $elem")

                runsSavedModel =
                    gson.fromJson(elem.toString(), MatchFieldingInsihgtsModel::class.java)
                binding?.run {
                    tvRunsSavedTitle.text = runsSavedModel?.title

                    val fdDataList = ArrayList<FieldingInsightsData>()
                    if (runsSavedModel?.inning != null) {
                        for (i in runsSavedModel?.inning!!.indices) {
                            for (j in runsSavedModel?.inning!![i]?.fieldingData!!.indices) {
                                if (j == 0) {
                                    runsSavedModel?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                        runsSavedModel?.inning?.get(i)?.title
                                }
                                runsSavedModel?.inning?.get(i)?.fieldingData?.get(j)
                                    ?.let { fdDataList.add(it) }
                            }
                        }
                    }

                    if (fdDataList.isNotEmpty()) {
                        layRunsSaved.visibility = View.VISIBLE
                        recycleRunsSaved.isNestedScrollingEnabled = false
                        recycleRunsSaved.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                        val adapter =
                            MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                fdDataList, "runs_saved"
                            )
                        recycleRunsSaved.adapter = adapter

                        lnrRunsSavedData.postDelayed({
                            setLockView(viewRunsSavedLock, lnrRunsSavedData, runsSavedModel)
                        }, 800)
                    } else {
                        layRunsSaved.visibility = View.VISIBLE
                        tvRunsSavedNoData.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Fetches wagon wheel data for matchId and inningSelection, which is "-1" for all or a filter
     * id from listOfFilter. On error the screen stays as it was. On success the response replaces
     * playerWagonWheelData, setAllData rebuilds filters, legend and drawing, and the lock overlay
     * is laid over the whole wagon wheel layout.
     */
    fun getWagonWheelData(inningSelection: String) {
        val pd = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getFieldingWagonWheelData(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, matchId, inningSelection
        )

        ApiCallManager.enqueue("getSavedRuns", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, mResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(pd)
                if (err != null) {
                    Logger.d("getWagonWheelData err $err")
                    return
                }
                gson = Gson()
                val elem: JsonElement = mResponse?.data as JsonObject
                Logger.d("getWagonWheelData $elem")
                playerWagonWheelData =
                    gson.fromJson(elem.toString(), PlayerWagonWheelData::class.java)
                setAllData(playerWagonWheelData)
                binding?.run {
                    setLockView(viewWagonWheelLock, layWagonWheel, playerWagonWheelData)
                }
            }
        })
    }

    /**
     * Called back by the filter dialog. selectedFilter must be non-null, since the !! throws
     * otherwise, and a valid index into listOfFilter; the index is stored, while the entry's id is
     * what goes to the server. Other filter types are ignored.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        if (filterType == "filterWagonWheel") {
            selectedFilterWagonWheel = selectedFilter!!
            val from = listOfFilter[selectedFilterWagonWheel].id
            getWagonWheelData(from)
            binding?.ivFilterWagonWheel?.let { checkIsFilterApplied(it, selectedFilterWagonWheel) }
        }
    }

    /**
     * Index 0, the "All" entry, tints the icon white; any other index tints it orange to show that
     * a filter is active.
     */
    fun checkIsFilterApplied(ivFilterSelection: SquaredImageView, selection: Int) {
        if (selection == 0) {
            ivFilterSelection.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        } else {
            ivFilterSelection.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.orange
                ), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Null data leaves the screen as it was. Filter list and legend are rebuilt from scratch each
     * time, each led by an "All" entry at index 0, so the server's entries start at index 1 and
     * the stored selectedFilterWagonWheel is read against the new list.
     */
    fun setAllData(data: PlayerWagonWheelData?) {
        if (data == null) {
            return
        }

        listOfFilter.clear()
        listOfFilter.add(FilterModel("-1", "All", true))
        data.wagonWheelPlayerFilter?.let { listOfFilter.addAll(it) }

        val typesArray = ArrayList<StatesModel>()
        typesArray.add(StatesModel("All"))
        data.wagonWheelStatistics?.let { typesArray.addAll(it) }
        binding?.layBottomStats?.visibility = View.VISIBLE

        val tasksAdapter = RunTypeAdapter(activity, R.layout.raw_wagon_fielding_legends, typesArray, true)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.recycleLegend?.layoutManager = layoutManager
        binding?.recycleLegend?.isNestedScrollingEnabled = false
        binding?.recycleLegend?.adapter = tasksAdapter

        // Stored before drawing because setWagonWheelPlayerData and setWagonWheelData read the
        // field, not the argument.
        wagonWheelData = data.wagonWheelData

        setWagonWheelPlayerData()
    }

    // set current player wagon wheel data
    fun setWagonWheelPlayerData() {
        binding?.run {
            rawWagonWheel.layTop.visibility = View.VISIBLE
            rawWagonWheel.layTopCenter.visibility = View.VISIBLE
            rawWagonWheel.layCenter.visibility = View.VISIBLE
            rawWagonWheel.layBottomCenter.visibility = View.VISIBLE
            rawWagonWheel.layBottomWagon.visibility = View.VISIBLE

            // The fielding flag is set on the view before any points are given to it.
            rawWagonWheel.ivGround.isFieldingWagonWheel = true
            // if no player or all values are empty
            if (wagonWheelData == null || wagonWheelData!!.isEmpty()) {
                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(java.util.ArrayList())
                rawWagonWheel.ivGround.clearWagonData()
            } else {
                var isEmptyValueForAllAngle = true

                // Items with "0" degrees and "0" percentage, or with both values empty, do not count as data
                for (value in wagonWheelData!!) {
                    // An item counts as empty when its degrees and percentage are both "0" or both
                    // blank. One item with real values is enough to draw the wheel. A null field
                    // is treated like a blank one.
                    if (value.wagonDegrees.equals("0", ignoreCase = true) && value.wagonPercentage.equals("0", ignoreCase = true)) {
                        continue
                    }

                    if (Utils.isEmptyString(value.wagonDegrees) && Utils.isEmptyString(value.wagonPercentage)) {
                        continue
                    } else {
                        isEmptyValueForAllAngle = false
                        break
                    }
                }

                // Draws all points now and again after 500 ms. The no-argument Handler binds to
                // the calling thread's looper; if the view is gone when the second call runs,
                // binding is null and nothing is drawn.
                if (!isEmptyValueForAllAngle) {
                    rawWagonWheel.layEmptyView.visibility = View.GONE
                    setWagonWheelData("-1")

                    // Post a delayed action after the wagon wheel is drawn
                    Handler().postDelayed({
                        setWagonWheelData("-1") // Call again after the delay
                    }, 500)
                } else {
                    rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    rawWagonWheel.ivGround?.setDrawDataAll(java.util.ArrayList())
                    rawWagonWheel.ivGround?.clearWagonData()
                }
            }
        }
    }

    /**
     * Builds the points in two stages. First the innings filter: at index 0 every point is kept,
     * otherwise a point is kept when its inning as a string equals the selected filter's id, so id
     * "2" keeps points with inning 2. Then the type: "-1" draws that list as is, empty points
     * included, while any other code also drops empty points.
     */
    fun setWagonWheelData(type: String) {
        binding?.ivFilterWagonWheel?.visibility = View.VISIBLE
        binding?.ivShareWagonWheel?.visibility = View.VISIBLE

        val data = ArrayList<WagonWheelDataItem>()
        if (selectedFilterWagonWheel == 0) {
            wagonWheelData?.let { data.addAll(it) }
        } else {
            for (item in wagonWheelData.orEmpty()) {
                if (listOfFilter[selectedFilterWagonWheel].id == item.inning.toString()) {
                    data.add(item)
                }
            }

        }

        // If "-1" is selected, reset the wagon wheel to its original state with all values
        if (type == "-1") {
            // The view is read into a local through binding?.run, so nothing is drawn once binding
            // is null.
            var ivGround: WagonWheelImageView? = null
            binding?.run { ivGround = rawWagonWheel.ivGround }
            ivGround?.let {
                binding?.rawWagonWheel?.ivGround?.setDrawDataAll(data)
            }
        } else {
            // Filter wagon wheel data based on type
            val dataNewFiler = ArrayList<WagonWheelDataItem>()

            for (item in data) {
                // Filter for zero values
                if (item.wagonDegrees.equals("0", true) && item.wagonPercentage.equals("0", true)) {
                    continue
                }

                // Filter for non-null data
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                    continue
                }

                // Filter based on type
                if (type == "DC" && item.dcPlayerId ?: 0 > 0) {
                    dataNewFiler.add(item)
                } else if (type == "BC" && item.isBrilliantCatch == 1) {
                    dataNewFiler.add(item)
                } else if (type == "RL" && item.rmPlayerId ?: 0 > 0) {
                    dataNewFiler.add(item)
                } else if (type == "RS" && item.rsPlayerId ?: 0 > 0) {
                    dataNewFiler.add(item)
                }
            }

            // Set the filtered data to the wagon wheel
            var ivGround: WagonWheelImageView? = null
            binding?.run { ivGround = rawWagonWheel.ivGround }
            ivGround?.let {
                binding?.rawWagonWheel?.ivGround?.setDrawDataAll(dataNewFiler)
            }
        }
    }

    /**
     * Saves the anchor as infoView when it is a SquaredImageView so the tooltip callbacks can tint
     * it. Every card uses tooltip id 101, anchored below the view, fitted to the screen and set in
     * the regular font loaded by initControls.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoHideDuration
                )
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        ).show()
    }

    /**
     * Only the info and share icons of the four list cards are toggled; the wagon wheel icons keep
     * their state.
     */
    fun setShareViewVisibility(flag: Boolean) {
        binding?.ivInfoDroppedCatch?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivShareDroppedCatch?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivInfoBrilliantCatch?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivShareBrilliantCatch?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivInfoRunsLost?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivShareRunsLost?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivInfoRunsSaved?.visibility = if (flag) View.VISIBLE else View.GONE
        binding?.ivShareRunsSaved?.visibility = if (flag) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The share sheet is opened even when getShareBitmap returns null, so the share text is still
     * offered without an image. Icons hidden by commonShareMethod are restored after the sheet is
     * shown and also when anything here throws.
     */
    fun shareBitmap() {
        try {
            val shareDialog =
                ShareBottomSheetFragment.newInstance(getShareBitmap())
            val shareArgs = Bundle()
            shareArgs.putString("extra_share_type", "image/*")
            shareArgs.putString("dialog_title", "Share via")
            shareArgs.putString("extra_share_text", shareText)
            shareArgs.putBoolean("extra_is_share", true)
            shareArgs.putString(
                "extra_share_content_type",
                "Past Match Batting Insights"
            )
            shareArgs.putString("extra_share_content_name", shareContentType)
            shareDialog.arguments = shareArgs
            shareDialog.show(requireActivity().supportFragmentManager, shareDialog.tag)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns null when isAllowToShareInsightsWithImage is false or drawing fails. Otherwise it
     * stacks on a dark background the logo, an 80 px strip with the insights caption, the captured
     * card and an 80 px strip with the website link text. Final height is card + 80 + logo + 80,
     * so a 600 px card with a 100 px logo gives 860 px.
     */
    fun getShareBitmap(): Bitmap? {
        var inImage: Bitmap?
        if (isAllowToShareInsightsWithImage()) {
            try {
                // shareView must be laid out: zero width or height makes createBitmap throw, which
                // the catch turns into null with the icons restored.
                inImage = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(inImage)
                val logoBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(canvas)
                // Strip text is centred because getPaint uses CENTER alignment, so x is the
                // strip's middle; the y value is the text baseline, 30 here and 70 in the caption
                // strip.
                val bitmap = Bitmap.createBitmap(
                    canvas.width,
                    80, Bitmap.Config.ARGB_8888
                )
                val canvas2 = Canvas(bitmap)
                var font = getString(R.string.font_sourcesans_pro_regular)

                var paint = getPaint(R.color.white, 40f, font)
                canvas2.drawText(
                    getString(R.string.website_link),
                    (canvas2.width / 2).toFloat(),
                    30f,
                    paint
                )

                val footerBitmap = Bitmap.createBitmap(
                    canvas.width,
                    80, Bitmap.Config.ARGB_8888
                )
                val footerCanvas = Canvas(footerBitmap)
                footerCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // The caption uses the dropped catch title's text size, or 10 px when the view is
                // gone.
                var sizeText = binding?.tvDroppedCatchTitle?.textSize ?: 10f
                font = getString(R.string.font_sourcesans_pro_semibold)
                paint = getPaint(R.color.white, sizeText, font)
                footerCanvas.drawText(
                    getString(R.string.menu_match_insight),
                    (canvas2.width / 2).toFloat(),
                    70f,
                    paint
                )
                val finalBitmap = Bitmap.createBitmap(
                    inImage.width,
                    inImage.height + footerBitmap.height + logoBitmap.height + bitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val finalCanvas = Canvas(finalBitmap)
                finalCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_bold_text
                    )
                )
                // Logo is drawn centred at y=10, the caption strip at logo height + 25, the card
                // at caption height + logo height + 10, and the link strip at caption height +
                // logo height + card height + 25.
                finalCanvas.drawBitmap(
                    logoBitmap,
                    (inImage.width / 2 - logoBitmap.width / 2).toFloat(),
                    10f,
                    null
                )
                finalCanvas.drawBitmap(footerBitmap, 0f, (logoBitmap.height + 25).toFloat(), null)
                finalCanvas.drawBitmap(
                    inImage,
                    0f,
                    (footerBitmap.height + logoBitmap.height + 10).toFloat(),
                    null
                )
                finalCanvas.drawBitmap(
                    bitmap,
                    0f,
                    (footerBitmap.height + logoBitmap.height + inImage.height + 25).toFloat(),
                    null
                )
                inImage = finalBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                inImage = null
                setShareViewVisibility(true)
            }
        } else {
            inImage = null
        }
        return inImage
    }

    /**
     * Loads the typeface from assets on every call; color is a resource id resolved here against
     * the activity.
     */
    fun getPaint(color: Int, sizeText: Float, font: String): Paint {
        val tf = Typeface.createFromAsset(
            requireActivity().assets,
            font
        )
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = sizeText
        return paint
    }

    /**
     * Debounces card-view analytics: each call cancels whatever the shared handler still holds and
     * schedules a new check in 5 s, so only the last card reported within that time is logged, and
     * only if it is still visible and the fragment still added. A null view at that point is not
     * logged.
     */
    fun insightsCardLoadEvent(view: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Remove any pending delayed tasks to avoid duplicates
            handler?.removeCallbacksAndMessages(null)
            // Delay execution by 5 seconds
            handler?.postDelayed({
                // Check if fragment is still added to avoid crashes
                if (!isAdded) {
                    return@postDelayed
                }
                if (isVisible(view)) {
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "past_match_fielding_insights_card_view",
                                "cardName",
                                view.text.toString(),
                                "matchId",
                                matchId.toString()
                            )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000) // 5 seconds delay
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A card counts when it and all its ancestors are VISIBLE and its on-screen rect overlaps the
     * screen rect. Unlike isViewVisible, partial visibility is enough and there is no one-shot
     * tag.
     */
    fun isVisible(someCard: View?): Boolean {
        if (someCard == null) return false
        if (!someCard.isShown) return false
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        val location = Rect()
        someCard.getGlobalVisibleRect(location)
        // intersect also shrinks location to the overlap; only its boolean result is used.
        return location.intersect(screen)
    }

    /**
     * Logs one action event per tap, with actionType "filter", "info", "share" or "video";
     * exceptions are printed and dropped, so a logging failure does not interrupt the tap's
     * action.
     */
    fun setFireBaseCardActionEvent(cardName: String?, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "past_match_fielding_insights_action",
                    "cardName", cardName,
                    "matchId", matchId.toString(),
                    "actionType", actionType
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pro users never get an overlay. For others, a model with isLocked 0 leaves the card open,
     * while any other value, a null flag or null model included, shows it. Message and button text
     * are hidden when empty and otherwise rendered from HTML, and the overlay background is a
     * BlurDrawable made from the data view before the overlay is animated in.
     */
    fun setLockView(
        viewInsightLock: RawLockInsightCardOverlayBinding?,
        lnrBatterPerformanceData: View,
        graphConfig: MatchFieldingInsihgtsModel?
    ) {
        if (!isAdded) {
            return
        }

        if (!(activity as PastMatchInsightActivityKT).isUserPro) {
            if (graphConfig?.isLocked == 0) {
                return
            }

            viewInsightLock?.tvLockMessage?.visibility = if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewInsightLock?.tvLockAction?.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

            viewInsightLock?.tvLockMessage?.text = Html.fromHtml(graphConfig?.lockText)
            viewInsightLock?.tvLockAction?.text = Html.fromHtml(graphConfig?.lockButtonText)

            val blurDrawable = BlurDrawable(lnrBatterPerformanceData, 30)
            viewInsightLock?.root?.background = blurDrawable
            viewInsightLock?.root?.let { Utils.animateVisible(it) }
        }
    }

    /**
     * Same rules for the wagon wheel model. This overload does not check isAdded itself; its
     * caller in getWagonWheelData checks it before calling.
     */
    fun setLockView(
        viewInsightLock: RawLockInsightCardOverlayBinding?,
        lnrBatterPerformanceData: View,
        graphConfig: PlayerWagonWheelData?
    ) {
        if (!(activity as PastMatchInsightActivityKT).isUserPro) {
            if (graphConfig?.isLocked == 0) {
                return
            }

            viewInsightLock?.tvLockMessage?.visibility = if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewInsightLock?.tvLockAction?.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

            viewInsightLock?.tvLockMessage?.text = Html.fromHtml(graphConfig?.lockText)
            viewInsightLock?.tvLockAction?.text = Html.fromHtml(graphConfig?.lockButtonText)

            val blurDrawable = BlurDrawable(lnrBatterPerformanceData, 30)
            viewInsightLock?.root?.background = blurDrawable
            viewInsightLock?.root?.let { Utils.animateVisible(it) }
        }
    }
}
