/*
 * Shows a paged, pull-to-refresh list of live-stream match videos fetched from the API. Taps on an
 * item open a scoreboard, and the action buttons open the go-live option screen. setData starts
 * the first load through getLiveStreams, which builds the adapter on its first success and later
 * either appends or replaces pages. onLoadMoreRequested and onRefresh call back into
 * getLiveStreams, gated by the shared loadmore and loadingData flags and by the paging info kept
 * in baseResponse. When nothing is loaded, emptyViewVisibility swaps the list for an empty state.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.dashboard.LiveStreamVideoAdapter
import com.norvirex.norvirex.databinding.FragmentShotsBinding
import com.norvirex.norvirex.model.MatchLiveStreamModel
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as both the adapter's load-more listener and the swipe layout's refresh listener, so this
 * fragment is passed to each of them.
 */
class LiveStreamVideoListingFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after it
     * is destroyed; most view access goes through safe calls.
     */
    private var binding: FragmentShotsBinding? = null



    /**
     * Time in milliseconds of the last accepted pull-to-refresh; 0 means none has happened yet,
     * which lets the first refresh skip the 20-second gap.
     */
    private var lastRefreshTime: Long = 0

    var liveStreamVideoAdapter: LiveStreamVideoAdapter?=null
    /**
     * Backing list handed to the adapter when it is created; refresh clears it and refills it from
     * the new first page.
     */
    internal val liveStreamVideoList=ArrayList<MatchLiveStreamModel>();
    internal val dialog: Dialog? = null
    /**
     * False from the start of a request until its response is handled, then true; it also decides
     * whether getLiveStreams shows the full-screen progress bar.
     */
    private var loadmore = false

    /**
     * True while a request is in flight, which blocks both load-more and refresh from starting
     * another one.
     */
    private var loadingData = false
    /**
     * Last successful response, kept for its page info (nextPage, datetime) that drives the next
     * load-more call.
     */
    private var baseResponse: BaseResponse? = null

    var matchId: Int? = -1
    var tournamentId: Int? = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShotsBinding.inflate(inflater,container,false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWidgetEventHandler()
    }


    fun bindWidgetEventHandler() {

        // Empty-state button opens the go-live option screen with the same extras as btnDone
        // below, plus a slide transition.
        binding?.viewEmpty?.btnAction?.setOnClickListener { view ->
            val startLiveMatch = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            startLiveMatch.putExtra("match_id", -1)
            startLiveMatch.putExtra("overs", 0)
            startLiveMatch.putExtra("current_inning", 1)
            startLiveMatch.putExtra("isFromSource", "LIVE_VIDEO_LISTING")
            startActivity(startLiveMatch)
            Utils.activityChangeAnimationSlide(activity, true)

        }
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color, R.color.orange_dark, R.color.blue
        )

       // Item taps are caught by a touch listener; position i indexes the adapter's current data,
       // and the scoreboard is opened for that item's matchId.
       binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val matchLiveStreamModel = baseQuickAdapter.data[i] as MatchLiveStreamModel
                val scoreBoardActivity = Intent(activity, ScoreBoardActivity::class.java)
                scoreBoardActivity.putExtra("showHeroes", false)
                scoreBoardActivity.putExtra("fromMatch", true)
                scoreBoardActivity.putExtra("match_id", matchLiveStreamModel.matchId)
                startActivity(scoreBoardActivity)
            }
        })

        // Shown when the view is set up; emptyViewVisibility(true) hides it again.
        binding?.btnDone?.visibility=View.VISIBLE;
        binding?.btnDone?.text=getString(R.string.live_stream_your_matches)
        binding?.btnDone?.setOnClickListener {
            val startLiveMatch = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            startLiveMatch.putExtra("match_id", -1)
            startLiveMatch.putExtra("overs", 0)
            startLiveMatch.putExtra("current_inning", 1)
            startLiveMatch.putExtra("isFromSource", "LIVE_VIDEO_LISTING")
            startActivity(startLiveMatch)
        }

    }

    /**
     * page and datetime are null for a first load or refresh, and come from the previous
     * response's page info for load-more; isRefresh replaces the shown data instead of appending
     * once the adapter exists. Requests 10 items per page.
     */
    fun getLiveStreams(page: Long?, datetime: Long?,isRefresh:Boolean) {
         // loadmore is false only before any response has been handled, so just the initial load
         // shows this spinner; load-more uses the adapter footer and refresh uses the swipe
         // indicator.
         if (!loadmore) {
            binding?.progressBar!!.visibility=View.VISIBLE;
        }

        // Both flags are set before enqueueing so that load-more and refresh triggers are ignored
        // until the callback resets them.
        loadmore = false
        loadingData = true

        ApiCallManager.enqueue("get-notifications-settings",
            NorviRex.apiClient.getLiveStreamVideos(
                Utils.udid(activity), NorviRex.getApp().accessToken, page, datetime, 10
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; returning here keeps
                    // getString and requireActivity from running without a host.
                    if (!isAdded)
                        return
                    binding?.progressBar?.visibility=View.GONE;
                    // On error the flags are reset so a retry can start; the footer shows failure
                    // only for load-more requests (page non-null), and the empty view shows the
                    // error message only if nothing is listed.
                    if (error != null) {
                        Logger.d("err $error")
                        binding?.swipeLayout?.isRefreshing = false
                        loadmore = true
                        loadingData = false
                        Utils.hideProgress(dialog)
                        if (page != null) liveStreamVideoAdapter?.loadMoreFail()

                        if (liveStreamVideoList.size == 0) emptyViewVisibility(true, error.message)
                        return
                    }
                    binding?.swipeLayout?.isRefreshing = false
                    baseResponse = response
                    // The payload is a Gson JsonArray, reparsed into an org.json JSONArray because
                    // MatchLiveStreamModel is built from a JSONObject.
                    val jsonArray = response!!.data as JsonArray
                    Logger.d("getAllRounds $jsonArray")

                    try {
                        val responseJSONArray = JSONArray(jsonArray.toString())

                        // An empty page keeps any items already shown; the empty view appears only
                        // when the list has nothing at all.
                        if (responseJSONArray.length() > 0) {
                            var matchLiveStreamModel: MatchLiveStreamModel
                            var jsonObject: JSONObject
                            emptyViewVisibility(false, "")
                             val list = ArrayList<MatchLiveStreamModel>()
                            for (i in 0 until responseJSONArray.length()) {

                                jsonObject = responseJSONArray.getJSONObject(i)
                                matchLiveStreamModel = MatchLiveStreamModel(jsonObject)
                                list.add(matchLiveStreamModel)
                            }

                            // The first success creates the adapter over liveStreamVideoList and
                            // registers this fragment for load-more; a response without page info
                            // ends load-more at once since there is nothing to page through.
                            if (liveStreamVideoAdapter == null) {
                                liveStreamVideoList.addAll(list)
                                liveStreamVideoAdapter = LiveStreamVideoAdapter(
                                    R.layout.raw_news_feed_match_video,
                                    requireActivity(),
                                    liveStreamVideoList,
                                    false
                                )
                                liveStreamVideoAdapter?.setEnableLoadMore(true)
                                binding?.recyclerView?.adapter = liveStreamVideoAdapter
                                liveStreamVideoAdapter?.setOnLoadMoreListener(
                                    this@LiveStreamVideoListingFragmentKt,
                                    binding?.recyclerView
                                )
                                if (baseResponse!=null && !baseResponse!!.hasPage()) {
                                    liveStreamVideoAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                // Refresh swaps in the new first page and re-enables load-more,
                                // which an earlier loadMoreEnd may have turned off.
                                if (isRefresh) {
                                    liveStreamVideoAdapter?.data?.clear()
                                    liveStreamVideoList.clear()
                                    liveStreamVideoList.addAll(list)
                                    liveStreamVideoAdapter!!.setNewData(list)
                                    liveStreamVideoAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Load-more appends the page and ends the footer's loading
                                    // state.
                                    liveStreamVideoAdapter!!.addData(list)
                                    liveStreamVideoAdapter!!.loadMoreComplete()
                                }
                                // nextPage of 0 marks the last page, so load-more is ended; for
                                // example page info with nextPage 0 after appending page 3 stops
                                // further requests.
                                if (baseResponse!=null &&  baseResponse!!.hasPage() &&
                                    baseResponse!!.page.nextPage == 0L
                                ) {
                                    liveStreamVideoAdapter?.loadMoreEnd(true)
                                }
                            }
                        } else if (liveStreamVideoList.size == 0) {
                            emptyViewVisibility(true, "")
                        }
                        // Reset after success so the next load-more or refresh can run.
                        loadmore = true
                        loadingData = false

                        if (baseResponse!=null &&  baseResponse!!.hasPage() &&
                            baseResponse!!.page.nextPage == 0L
                        ) {
                            liveStreamVideoAdapter?.loadMoreEnd(true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        if (page != null) liveStreamVideoAdapter?.loadMoreFail()
                    }
                }
            })
    }

    /**
     * false shows the swipe list and hides the empty state; true hides the list and btnDone and
     * shows the go-live graphic, button and message as the title.
     */
    fun emptyViewVisibility(visible: Boolean, message: String) {

        if (!isAdded) return

        try {
            if (!visible) {
                binding?.viewEmpty?.root?.visibility = View.GONE
                binding?.swipeLayout?.visibility = View.VISIBLE
            } else {
                binding?.swipeLayout?.visibility = View.GONE
                binding?.btnDone?.visibility=View.GONE;
                binding?.viewEmpty?.btnAction?.visibility=View.VISIBLE;
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.blank_stat_live_grahic)
                binding?.viewEmpty?.tvTitle?.text=message
                binding?.viewEmpty?.tvDetail?.visibility=View.GONE;
                binding?.viewEmpty?.btnAction?.text= getString(R.string.menu_go_live)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the next page only when idle, after a response has been handled, and when page info
     * reports more; for example nextPage 3 with datetime T calls getLiveStreams(3, T, false).
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse!=null && baseResponse!!.hasPage() &&
            baseResponse!!.page.hasNextPage()
        ) {
            val page = baseResponse?.page?.nextPage
            getLiveStreams(page,baseResponse!!.page.datetime,false)
        } else {
            // Otherwise the footer is ended after 1.5 seconds; loadmore is checked again when it
            // fires, so a request started in the meantime is not cut off.
            Handler().postDelayed({
                if (loadmore)
                    liveStreamVideoAdapter?.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Loads the first page with no page or datetime, in append mode.
     */
    fun setData() {
        getLiveStreams(null, null,false)
    }

    /**
     * Refreshes only with network, no request in flight and the time gap met; every other path
     * just stops the swipe indicator.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!loadingData) {
                // Allow a new pull-to-refresh at most once every 20 seconds
                if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000) {
                    // Example: a refresh accepted at 100000 ms blocks one at 110000 ms (10000 <
                    // 20000) but allows one at 125000 ms.
                    lastRefreshTime = System.currentTimeMillis()
                    // The list is cleared before the request, so if it then fails the size is 0
                    // and the error empty view appears.
                    liveStreamVideoList.clear()
                    liveStreamVideoAdapter?.notifyDataSetChanged()
                    getLiveStreams(null, null,true)
                } else if (lastRefreshTime == 0.toLong()) {
                    lastRefreshTime = System.currentTimeMillis()
                    liveStreamVideoList.clear()
                    liveStreamVideoAdapter?.notifyDataSetChanged()
                    getLiveStreams(null, null,true)
                } else {
                    binding?.swipeLayout?.isRefreshing = false
                }
            } else {
                binding?.swipeLayout?.isRefreshing = false
            }
        } else {
            binding?.swipeLayout?.isRefreshing = false
            // Without network no request is made; the spinner stops and an error bar is shown.
            activity.showBottomErrorBar(getString(R.string.alert_no_internet_found))
        }
    }
}
