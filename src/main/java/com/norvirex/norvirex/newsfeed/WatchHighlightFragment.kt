/*
 * Shows a paged list of watch highlights, fetching pages through ApiCallManager under the tag
 * "get_player_highlight" and appending them to ballList. setData starts the first fetch;
 * initComponent only prepares the views and click handling. The first non-empty page builds the
 * adapter and registers this fragment for load-more, and later pages come from onLoadMoreRequested
 * using the paging data kept in baseResponse. loadingData and loadmore gate requests so that a new
 * page is asked for only after the previous response has been handled. Taps either open the go-pro
 * sheet or launch the player for a result, and a RESULT_OK return re-checks whether the list must
 * lock.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentHighlightBinding
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.WatchHighlight
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

class WatchHighlightFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    var mAdapter: WatchHighlightAdapterKt? = null
    /**
     * True from the start of a request until its response is handled; onLoadMoreRequested starts
     * no new fetch while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Starts false, so the first fetch shows the full progress bar; it is false while a request
     * runs and set true once a response allows further paging.
     */
    private var loadmore: Boolean = false
    /**
     * Latest response, read by onLoadMoreRequested for the next page number and datetime.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Clicks read items from this list by adapter position, so it must hold the same items in the
     * same order as the adapter.
     */
    val ballList = ArrayList<WatchHighlight>()
    private var binding: FragmentHighlightBinding? = null
    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Playing may have raised the stored play count; once it reaches the free limit for a
            // non-pro user the whole list switches to locked, and this callback never unlocks it.
            if (isNonProUser() && isShowLockView()) {
                mAdapter?.isLock = true
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHighlightBinding.inflate(inflater, container, false)
        // binding is non-null only between here and onDestroyView, which is why later code reaches
        // it through safe calls.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view goes away; a late API response then finds a null
        // binding and its safe calls do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
    }

    fun initComponent() {
        // The non-null assertions throw if this runs before onCreateView has set binding.
        binding?.relError!!.visibility = View.GONE
        binding?.layTop!!.visibility = View.GONE
        mLinearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewHighlight?.layoutManager = mLinearLayoutManager
        binding?.recyclerViewHighlight?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Same test that sets the adapter's lock flag, evaluated again on each tap so a
                // count change takes effect at once.
                if (isShowLockView() && isNonProUser())
                    openBottomSheetForBecomePro("highlights_watch")
                else
                    resultLauncher.launch(
                        Intent(activity!!, PlayerHighlightVideosActivity::class.java)
                            .putExtra("match_id", ballList[position].matchId)
                            .putExtra("playerId", ballList[position].playerId)
                            .putExtra("extra_from_watch", true)
                            .putExtra("extra_from_scource", "highlights_watch")
                            .putExtra("extra_tyep", "all")
                    )
            }
        })
    }

    fun openBottomSheetForBecomePro(source: String) {
        val goProBottomSheetFragmentKt = GoProBottomSheetFragmentKt.newInstance(source)
        goProBottomSheetFragmentKt.show(childFragmentManager, goProBottomSheetFragmentKt.tag)
    }

    /**
     * Locked when the stored play count is at least the configured free count, e.g. count 3 with a
     * free count of 3 locks; the assertion throws if the free count setting is null.
     */
    fun isShowLockView() =
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .getInteger("pref_key_ch_highlight_play_video_count") >=
                NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!.toInt()

    /**
     * && binds tighter than ||, so this is true for a guest, or for a signed-in user whose isPro
     * is 0.
     */
    fun isNonProUser(): Boolean {
        return NorviRex.getApp().isGuestUser || !NorviRex.getApp()
            .isGuestUser && NorviRex.getApp()
            .currentUser.isPro == 0
    }

    override fun onStop() {
        // Cancels any pending highlight request by its tag when the fragment stops.
        ApiCallManager.cancelCall("get_player_highlight")
        super.onStop()
    }

    fun setData() {
        Logger.d("setData")
        getHighlightApiCall(null, null)
    }

    /**
     * Null page and datetime request the first page; each request asks for 10 items.
     */
    fun getHighlightApiCall(page: Long?, datetime: Long?) {
        Logger.d("getPlayerHighlight")
        // Only the first fetch shows the full progress bar; load-more fetches rely on the
        // adapter's footer.
        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true

        ApiCallManager.enqueue("get_player_highlight", NorviRex.apiClient.getWatchHighlight(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            page,
            datetime,
            10
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, when touching views or
                // resources would be unsafe.
                if (!isAdded) return
                binding?.progressBar?.visibility = View.GONE
                if (err != null) {
                    Logger.d("get_player_highlight $err")
                    // Paging stays enabled after an error so a later scroll retries; the empty
                    // view with the error text appears only when nothing is shown yet.
                    loadmore = true
                    loadingData = false
                    mAdapter?.loadMoreFail()
                    if (ballList.size == 0)
                        emptyViewVisibility(true, err.message)
                } else {
                    // Hidden first on every successful response; an empty first page shows it
                    // again further down.
                    emptyViewVisibility(false, "")
                    baseResponse = response
                    try {
                        val jsonArray = response!!.jsonArray
                        Logger.d("get_player_highlight $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val list = ArrayList<WatchHighlight>()
                            val gson = Gson()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                list.add(
                                    gson.fromJson(
                                        jsonObject.toString(),
                                        WatchHighlight::class.java
                                    )
                                )
                            }
                            Logger.d("ballList size ${list.size}")
                            // The first non-empty page builds the adapter over ballList; every
                            // later page is appended through addData instead.
                            if (mAdapter == null) {
                                ballList.addAll(list)
                                mAdapter = WatchHighlightAdapterKt(
                                    requireActivity(),
                                    R.layout.raw_player_highlight,
                                    ballList,
                                    false
                                )
                                mAdapter!!.setEnableLoadMore(true)
                                mAdapter!!.isLock = isShowLockView() && isNonProUser()
                                binding?.recyclerViewHighlight?.adapter = mAdapter
                                mAdapter!!.setOnLoadMoreListener(
                                    this@WatchHighlightFragment,
                                    binding?.recyclerViewHighlight
                                )
                                if (baseResponse != null) {
                                    // A response without paging data is treated as the only page,
                                    // so load-more ends at once.
                                    if (!baseResponse!!.hasPage()) {
                                        mAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {
                                mAdapter!!.addData(list)
                                mAdapter!!.loadMoreComplete()
                                if (baseResponse != null) {
                                    // A nextPage of 0 marks the last page, e.g. page 3 returning
                                    // nextPage 0 stops further requests.
                                    if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        mAdapter!!.loadMoreEnd(true)
                                    }

                                }
                            }
                            // A non-empty page re-enables paging; an empty later page does so below.
                            loadmore = true
                            loadingData = false
                        } else if (ballList.size == 0)
                            emptyViewVisibility(true, "")
                        else {
                            mAdapter?.loadMoreComplete()
                            loadmore = true
                            loadingData = false
                        }

                        // Also runs for an empty later page, so load-more ends there too; for a
                        // non-empty last page loadMoreEnd has already been called above.
                        if (baseResponse != null) {
                            if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                mAdapter?.loadMoreEnd(true)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        mAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    fun emptyViewVisibility(showEmpty: Boolean, msg: String) {
        if (!isAdded) return
        if (!showEmpty) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.VISIBLE
        } else {
            binding?.recyclerViewHighlight?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_stream_blank_state_icon)

            // A server error message is shown as given; an empty message falls back to the
            // no-highlights text.
            if (Utils.isEmptyString(msg))
                binding?.viewEmpty?.tvTitle?.setText(R.string.error_no_highlight_data)
            else
                binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.text = getString(R.string.menu_go_live)
            binding?.viewEmpty?.btnAction?.setOnClickListener {
                val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
                intent.putExtra("match_id", -1)
                intent.putExtra("overs", 0)
                intent.putExtra("current_inning", 1)
                intent.putExtra("isFromSource", "highlight_blank_stat")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * Called by the adapter when the list nears its end. A fetch starts only when none is running,
     * the last response allowed paging and it reports a next page; otherwise the footer is closed
     * after 1.5 seconds if paging is still enabled.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData) {
            if (loadmore) {
                if (baseResponse != null) {
                    if (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                        getHighlightApiCall(
                            baseResponse!!.page.nextPage,
                            baseResponse!!.page.datetime
                        )
                        return
                    }
                }
            }
        }
        // Handler() binds to the calling thread's looper, here the main thread on which the
        // adapter makes this call.
        val handler = Handler()
        handler.postDelayed({
            if (loadmore) {
                mAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    companion object
}
