/*
 * Shows a paged list of tournaments in a RecyclerView, loaded from either the insight history call
 * or the insight trial call. Whichever loader responds first builds the TournamentAdapter,
 * attaches its click listener and registers this fragment for load-more. Later responses either
 * replace the list on refresh or append a page. The shared flags loadmore and loadingData,
 * together with the page info in baseResponse, keep load-more and refresh from starting while a
 * request is running, and isTrail picks the endpoint they call. Rows toggle follow status through
 * setAsFavorite, which can also show a notification nudge.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TournamentInsightsViewedFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val RQ_START_MATCH = 3
        const val RC_SELECT_BATSMAN: Int = 5
    }

    /**
     * Valid only between onCreateView and onDestroyView. getTournamentInsightsHistory dereferences
     * it with !!, so it may only be called while the view exists.
     */
    var binding: FragmentPlayerMatchesBinding? = null
    /**
     * The list handed to the adapter when the adapter is first created; the empty-state check at
     * the end of both loaders reads its size.
     */
    var itemArrayList: ArrayList<TournamentModel>? = null
    /**
     * False before the first response and while a request is outstanding; set to true once a
     * response arrives, whether it succeeded or failed. While it is false, a starting loader shows
     * the full-screen progress bar.
     */
    var loadmore = false
    /**
     * True only from the start of a request until its response is handled; onRefresh and
     * onLoadMoreRequested start nothing while it is set.
     */
    var loadingData = false
    var tournamentAdapter: TournamentAdapter? = null
    val resumBall: String = ""
    /**
     * Last successful response. Its page object supplies nextPage and datetime for the next
     * load-more and decides when the footer ends.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Set by setTrialData and never cleared here, so once trial data has loaded, every refresh and
     * load-more goes to the trial endpoint.
     */
    var isTrail = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; async responses reach the views through binding?.
        // and skip UI work after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        itemArrayList = ArrayList()
        // A null adapter makes the next loader response build a fresh adapter for this
        // RecyclerView and attach the click listener to it.
        tournamentAdapter = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onStop() {
        // Cancels both list requests by tag; any response that still arrives is dropped by the
        // isAdded checks.
        ApiCallManager.cancelCall("getTournamentInsightHistory")
        ApiCallManager.cancelCall("getInsightTrialData")
        super.onStop()
    }

    /**
     * Loads one page of insight history, 12 items per page. A null page and datetime ask for the
     * first page; refresh true replaces the list and false appends to it.
     */
    fun getTournamentInsightsHistory(page: Long?, datetime: Long?, refresh: Boolean) {
        // On the first call loadmore is still false, so the full-screen spinner shows. For later
        // pages the previous response has set loadmore to true, so the adapter footer shows
        // progress instead.
        if (!loadmore) {
            binding!!.progressBar.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true
        binding!!.txtError.visibility = View.GONE

        ApiCallManager.enqueue("getTournamentInsightHistory",
            NorviRex.apiClient.getTournamentInsightHistory(Utils.udid(activity), NorviRex.getApp().accessToken,
                page, datetime, 12), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Once the fragment is detached, getString and activity have no host, so the
                    // response is dropped.
                    if (!isAdded) {
                        return
                    }


                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE


                    // On error, both flags reopen loading and the footer switches to its failed
                    // state. Rows already shown stay, and only an empty list is replaced by the
                    // error message.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getTournamentInsightHistory $err")
                        tournamentAdapter?.loadMoreFail()
                        if (itemArrayList!!.size > 0) {
                            return
                        }
                        binding?.txtError?.text = err.message
                        binding?.rvMatches?.visibility = View.GONE
                        emptyViewVisibility(true, err.message!!)
                        return
                    }

                    baseResponse = response
                    // A successful response is taken to carry a JSON array. It is re-parsed with
                    // org.json so each TournamentModel can be built from a JSONObject.
                    val feeds = response!!.data as JsonArray

                    Logger.d("getTournamentInsightHistory $response")

                    val moreItems: ArrayList<TournamentModel> = ArrayList()
                    emptyViewVisibility(false, "")
                    try {
                        val arr = JSONArray(feeds.toString())
                        for (i in 0 until arr.length()) {
                            val iBall = arr.getJSONObject(i)
                            val item = TournamentModel(iBall)
                            moreItems.add(item)
                        }
                        // First response: the adapter wraps itemArrayList and the history click
                        // listener is attached. If the response has no paging info at all, the
                        // footer ends, because no next page could ever be requested.
                        if (tournamentAdapter == null) {
                            itemArrayList!!.addAll(moreItems)
                            tournamentAdapter = TournamentAdapter(activity, R.layout.raw_tournament, itemArrayList, null)
                            tournamentAdapter!!.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = tournamentAdapter
                            binding?.rvMatches?.addOnItemTouchListener(HistoryTournamentClickListener(this@TournamentInsightsViewedFragmentKt))
                            tournamentAdapter!!.setOnLoadMoreListener(this@TournamentInsightsViewedFragmentKt, binding?.rvMatches)
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Later responses: a refresh swaps in this page and re-enables
                            // load-more; otherwise the page is appended and the footer reset. A
                            // nextPage of 0 marks the last page, so a response with page info and
                            // nextPage 0 ends the footer after this update.
                            if (refresh) {
                                tournamentAdapter?.data?.clear()
                                itemArrayList?.clear()
                                itemArrayList?.addAll(moreItems)
                                tournamentAdapter?.setNewData(moreItems)
                                tournamentAdapter?.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter?.addData(moreItems)
                                tournamentAdapter?.loadMoreComplete()
                            }
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadmore = true
                    loadingData = false

                    // After any successful response, an empty list shows the no-tournament message
                    // in the empty view.
                    if (itemArrayList!!.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_tournament))
                    }

                }
            })
    }

    /**
     * Same flow as getTournamentInsightsHistory, but it calls the trial endpoint for TOURNAMENT
     * items, 10 per page, and puts TrialTournamentClickListener on the rows. Setting isTrail sends
     * later refresh and load-more calls back here.
     */
    fun setTrialData(page: Long?, datetime: Long?, refresh: Boolean) {
        isTrail = true
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        ApiCallManager.enqueue("getInsightTrialData",
            NorviRex.apiClient.getInsightTrialData(Utils.udid(activity), NorviRex.getApp().accessToken,
                "TOURNAMENT", page, datetime, 10), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }


                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE


                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getInsightTrialData $err")
                        tournamentAdapter?.loadMoreFail()
                        if (itemArrayList!!.size > 0) {
                            return
                        }
                        binding?.txtError?.text = err.message
                        binding?.rvMatches?.visibility = View.GONE
                        emptyViewVisibility(true, err.message!!)
                        return
                    }

                    baseResponse = response
                    val feeds = response!!.data as JsonArray

                    Logger.d("getInsightTrialData $response")

                    val moreItems: ArrayList<TournamentModel> = ArrayList()
                    emptyViewVisibility(false, "")
                    try {
                        val arr = JSONArray(feeds.toString())
                        for (i in 0 until arr.length()) {
                            val iBall = arr.getJSONObject(i)
                            val item = TournamentModel(iBall)
                            moreItems.add(item)
                        }
                        if (tournamentAdapter == null) {
                            itemArrayList!!.addAll(moreItems)
                            tournamentAdapter = TournamentAdapter(activity, R.layout.raw_tournament, itemArrayList, null)
                            tournamentAdapter!!.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = tournamentAdapter
                            // Rows built from trial data use TrialTournamentClickListener instead
                            // of the history listener.
                            binding?.rvMatches?.addOnItemTouchListener(TrialTournamentClickListener(this@TournamentInsightsViewedFragmentKt))
                            tournamentAdapter!!.setOnLoadMoreListener(this@TournamentInsightsViewedFragmentKt, binding?.rvMatches)
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            if (refresh) {
                                tournamentAdapter?.data?.clear()
                                itemArrayList?.clear()
                                itemArrayList?.addAll(moreItems)
                                tournamentAdapter?.setNewData(moreItems)
                                tournamentAdapter?.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter?.addData(moreItems)
                                tournamentAdapter?.loadMoreComplete()
                            }
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadmore = true
                    loadingData = false

                    if (itemArrayList!!.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_tournament))
                    }

                }
            })
    }

    /**
     * Toggles follow status for the row at position: a current isFavourite of 1 sends 0, and any
     * other value sends 1. The model changes and the list redraws only after a successful
     * response.
     */
    fun setAsFavorite(position: Int) {
        val tournamentId = (tournamentAdapter?.data!![position] as TournamentModel).tournamentId

        val request = SetTournametAsFavoriteRequest(tournamentId,
            if ((tournamentAdapter?.data!![position] as TournamentModel).isFavourite == 1) 0 else 1)
        ApiCallManager.enqueue("endorse-player",
            NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(activity), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    // On error nothing is updated, so the row keeps its previous state.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("jsonObject $jsonObject")
                    try {
                        val json = JSONObject(jsonObject.toString())
                        // Extra feedback is given only when following: a success bar with the
                        // server's message, an analytics event and possibly the notification
                        // nudge. Unfollowing only updates the row.
                        if (request.isFavourite == 1) {
                            activity?.showBottomSuccessBar("", json.optString("message"))

                            /***
                             * for firebase
                             */
                            try {
                                // The analytics call is wrapped so that an exception from it
                                // cannot stop the row update below.
                                FirebaseHelper.getInstance(activity).logEvent(
                                    "global_follow_click",
                                    "destination",
                                    "tournament",
                                    "destinationId",
                                    request.tournamentId.toString()
                                )
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }


                            /***
                             * nudge for notification
                             */
                            if (Utils.isNotificationNudge(activity)) {
                                showNotificationEnableNudge(
                                    (tournamentAdapter?.data!![position] as TournamentModel).name
                                )
                            }
                        }

                        (tournamentAdapter?.data!![position] as TournamentModel).isFavourite =
                            request.isFavourite
                        tournamentAdapter?.notifyDataSetChanged()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Shows the custom permission alert that asks the user to enable notifications, with the
     * followed tournament's name formatted into the message.
     */
    fun showNotificationEnableNudge(tournamentName: String) {
        /***
         * for nudge
         */
        val clickListener = View.OnClickListener { v ->
            when (v.id) {
                // Not now stores the current time in the app preferences under
                // key_last_notification_dialog_nudge_time.
                R.id.btnNegative -> {
                    // not now
                    PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                }
                R.id.btnPositive -> {
                    // sure
                    Utils.startNotiSettingsScreen(activity)
                }
            }
        }

        Utils.ShowPermissionAlertCustom(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
            getString(R.string.sure),
            getString(R.string.not_now),
            clickListener
        )
    }

    /**
     * Shows or hides the empty state. When shown, it fills the parent with zero margins, pads the
     * detail text by 25 dp on each side, uses a white background and dark gray text, shows string
     * as the detail and uses the upper-cased no-insights title.
     */
    fun emptyViewVisibility(isEmptyVisible: Boolean, string: String) {
        binding?.run {

            if (isEmptyVisible) {
                val lp = viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                lp.setMargins(0, 0, 0, 0)
                lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
                viewEmpty.root.layoutParams = lp

                viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(activity, 25), 0, Utils.convertDp2Pixels(activity, 25), 0)
                viewEmpty.root.setBackgroundResource(R.color.white)
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.tvDetail.text = string

                viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
                viewEmpty.tvTitle.text = Utils.getSpanTextSingle(activity, getString(R.string.no_insights_viewed).uppercase(), getString(R.string.no_insights_viewed).uppercase())
                viewEmpty.ivImage.setImageResource(R.drawable.tournament_match_empty_card)


            } else {
                viewEmpty.root.visibility = View.GONE
            }
        }
    }


    /**
     * Called by the adapter when the list reaches its end. A page is requested only when nothing
     * is loading, the previous response has arrived and its page info reports a next page. That
     * request reuses the page's nextPage and datetime with refresh false.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            if (isTrail) {
                setTrialData(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
            } else {
                getTournamentInsightsHistory(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
            }
        } else if (!loadingData) {
            // Otherwise load-more closes after 1.5 s, unless a request started in the meantime and
            // cleared loadmore; a pending request's response sets the footer itself.
            Handler().postDelayed({
                if (loadmore) {
                    tournamentAdapter!!.loadMoreEnd(true)
                }
            }, 1500L)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("My matches", "onActivityResult")
    }

    /**
     * Pull-to-refresh reloads the first page from the endpoint isTrail selects and replaces the
     * list. It does nothing while a request is running or for a guest user.
     */
    override fun onRefresh() {
        if (!loadingData && !NorviRex.getApp().isGuestUser) {
            if (isTrail) {
                setTrialData(null, null, true)
            } else {
                getTournamentInsightsHistory(null, null, true)
            }
        }
    }

}
