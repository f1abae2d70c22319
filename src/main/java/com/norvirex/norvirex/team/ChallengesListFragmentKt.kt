/*
 * Displays a paged list of match challenges from getArrangeMatchHistory, choosing sent or received
 * challenges by isYourChallenges. getChallenges loads the first page on setFilterType, on a swipe
 * refresh, or in onStart after a fetch was cut off. It loads later pages when the adapter asks for
 * more, using the page and datetime stored in baseResponse from the last response. The loadingData
 * and loadmore flags are shared by these entry points, so refresh and load-more requests are
 * dropped while a fetch is pending. Row buttons open the dialer or TeamDetailProfileActivity, or
 * confirm and send a reject or cancel request; after that the row is removed and the empty view is
 * checked again.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.isNetworkAvailable
import com.norvirex.android.util.Utils.showAlertNew
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own swipe-refresh and load-more listener, so onRefresh and
 * onLoadMoreRequested are how the layout and the adapter reach getChallenges.
 */
class ChallengesListFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * True from the start of getChallenges until its response is handled. onRefresh and
     * onLoadMoreRequested do nothing while it is set, and onStop reads it to decide whether to
     * fetch again in onStart.
     */
    private var loadingData: Boolean = false
    /**
     * False until a fetch response arrives, and set back to false when a fetch starts.
     * getChallenges shows the centre progress bar only when it is false on entry, and
     * onLoadMoreRequested applies its delayed end marker only when it is true.
     */
    private var loadmore: Boolean = false
    /**
     * Set to null in onDestroyView, so every later access, including those in network callbacks,
     * goes through safe calls.
     */
    private var binding: FragmentMatchesLiveBinding? = null
    /**
     * Created by the first non-empty fetch; until then the refresh and error paths find it null.
     */
    internal var challengesAdapterKt: ChallengesAdapterKt? = null
    private val QUIZ_POLL = 7
    /**
     * Last successful list response; its page info decides both load-more requests and when the
     * end of the list is marked.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Rows given to the adapter when it is created. Its size decides whether the empty view shows
     * after a fetch and whether a fetch error replaces the list with a message.
     */
    internal val dataSet = ArrayList<ChallengesKt>()
    /**
     * Chooses YOUR_CHALLENGES or CHALLENGES_FOR_YOU in the request, the empty-list text in
     * checkIsListBlank and the analytics event name.
     */
    private var isYourChallenges = true
    private var filterType = ""
    /**
     * Set in onStop when a fetch was still pending, so onStart reloads the first page once.
     */
    private var reloadOnStart = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvMatches?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )

        //Swipe refresh layout
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)


        // Child clicks on a row are routed by the clicked view's id and by the row's status,
        // compared without regard to case; plain row clicks do nothing.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter <*, *>?,
                view: View,
                position: Int
            ) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter <*, *>?,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                // The adapter's data must hold ChallengesKt rows for this cast to succeed.
                val item: ChallengesKt = adapter?.data?.get(position) as ChallengesKt

                if (view.id == R.id.btnAccept) {
                    // With status CALL, the accept button opens the dialer filled in with the
                    // row's mobile number; ACTION_DIAL does not place the call itself.
                    if (item.status.equals("CALL", true)) {
                        try {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity?.run {
                                showBottomErrorBar(
                                    this,
                                    getString(R.string.error_device_not_supported)
                                )
                            }
                        }
                    } else if (item.status.equals("ACCEPT", true)) {
                        // With status ACCEPT, the same button opens the team profile with the same
                        // three extras that a tvMag tap sends.
                        val intent = Intent(
                            activity,
                            TeamDetailProfileActivity::class.java
                        )
                        intent.putExtra("arrangeMatchId", item.arrangeMatchId)
                        intent.putExtra("teamId", item.teamId)
                        intent.putExtra("isArrangeMatch", true)
                        startActivity(intent)
                    }
                } else if (view.id == R.id.btnIgnore) {
                    // The ignore button asks to reject rows with status ACCEPT and to cancel rows
                    // with status SEND, each after a confirmation dialog; any other status does
                    // nothing.
                    if (item.status.equals("ACCEPT", true)) {
                        showRejectAlert(position)
                    } else if (item.status.equals("SEND", true)) {
                        showCancelAlert(position)
                    }
                } else if (view.id == R.id.tvMag) {
                    val intent = Intent(
                        activity,
                        TeamDetailProfileActivity::class.java
                    )
                    intent.putExtra("arrangeMatchId", item.arrangeMatchId)
                    intent.putExtra("teamId", item.teamId)
                    intent.putExtra("isArrangeMatch", true)
                    startActivity(intent)
                }
            }
        })


        // The empty view's button calls setCurrerntItem(0) on the host only when the host is an
        // ArrangeMatchActivityKt. It then logs an analytics event named after the current filter;
        // logging errors are only printed.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            (activity as? ArrangeMatchActivityKt)?.run {
                setCurrerntItem(0)
            }

            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    if (isYourChallenges) {
                        "find_team_sent"
                    } else {
                        "find_team_received"
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showRejectAlert(position: Int) {
        // The request is sent only when the dialog's btnAction view is clicked; the other button
        // leaves the list unchanged.
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                rejectChallengeRequest(position)
            }
        }

        // Reads the team name for the message; this is reached from a row click, so the adapter
        // exists by then.
        var item: ChallengesKt = challengesAdapterKt!!.data[position] as ChallengesKt
        showAlertNew(
            activity,
            getString(R.string.reject_challenge_msg),
            getString(R.string.reject_challenge_msg, item.teamName + "'s"),
            "",
            false,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    fun showCancelAlert(position: Int) {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                cancelChallengeRequest(position)
            }
        }

        var item: ChallengesKt = challengesAdapterKt!!.data[position] as ChallengesKt
        showAlertNew(
            activity,
            getString(R.string.cancel_challenge),
            getString(R.string.cancel_challenge_msg, item.teamName),
            "",
            false,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Uses a message that depends on the filter, unlike getChallenges, which shows
     * error_book_ground for an empty list.
     */
    fun checkIsListBlank() {
        // Needs a non-null adapter; it is called only after a row was removed from an existing
        // one.
        if (challengesAdapterKt?.data!!.size == 0) {
            val msg = if (isYourChallenges) {
                getString(R.string.error_msg_your_challenges)
            } else {
                getString(R.string.error_msg_challenge_for_you)
            }
            emptyViewVisibility(true, msg)
        } else {
            emptyViewVisibility(false, "")
        }
    }

    fun rejectChallengeRequest(position: Int) {
        if (challengesAdapterKt != null) {
            // The row is captured before the request, so the later removal hits the same item even
            // if positions shift while the call is in flight.
            val challenge = challengesAdapterKt!!.data[position]
            val arrangeMatchId = challengesAdapterKt!!.data[position].arrangeMatchId
            // An arrangeMatchId of -1 skips the request entirely, with no dialog and no message.
            if (arrangeMatchId!! != -1) {
                // A progress dialog stays up until the response arrives, and is hidden on both
                // success and error.
                val dialog = showProgress(activity, true)
                val apiClient = NorviRex.apiClient
                ApiCallManager.enqueue(
                    "rejectChallenge",
                    apiClient.rejectChallenge(
                        udid(activity),
                        NorviRex.getApp().currentUser!!.accessToken,
                        challengesAdapterKt?.data?.get(position)?.arrangeMatchId!!
                    ),
                    object : CallbackAdapter() {
                        override fun onApiResponse(
                            err: ErrorResponse?,
                            response: BaseResponse?
                        ) {
                            hideProgress(dialog)
                            if (err != null) {
                                Logger.d("rejectChallenge err $err")
                                activity?.run {
                                    showBottomErrorBar(this,
                                        err.message
                                    )
                                }
                            } else {
                                // The response data is a Gson JsonObject. It is parsed again as an
                                // org.json JSONObject so that optString returns the server
                                // message, or an empty string when the key is missing.
                                val jData = response!!.data as JsonObject
                                Logger.d("rejectChallenge $jData")

                                try {
                                    val jsonObject = JSONObject(jData.toString())
                                    activity?.run {
                                        showBottomSuccessBar(this,
                                            "", jsonObject.optString("message")
                                        )
                                    }

                                    // The row is removed by the item captured when it was
                                    // clicked, not by index. checkIsListBlank follows so the empty
                                    // view appears once the last row goes.
                                    challengesAdapterKt!!.data.remove(challenge)
                                    challengesAdapterKt!!.notifyDataSetChanged()
                                    // isAdded guards checkIsListBlank, which calls getString and
                                    // would throw on a detached fragment.
                                    if (isAdded) checkIsListBlank()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
            }
        }
    }

    fun cancelChallengeRequest(position: Int) {
        if (challengesAdapterKt != null) {
            val challenge = challengesAdapterKt!!.data[position]
            val arrangeMatchId = challengesAdapterKt!!.data[position].arrangeMatchId
            // Works like rejectChallengeRequest but calls cancelChallenge under its own tag, with
            // the same -1 guard and the same captured row.
            if (arrangeMatchId!! != -1) {
                val dialog = showProgress(activity, true)
                val apiClient = NorviRex.apiClient
                ApiCallManager.enqueue(
                    "cancelChallenge",
                    apiClient.cancelChallenge(
                        udid(activity),
                        NorviRex.getApp().currentUser!!.accessToken,
                        challengesAdapterKt?.data?.get(position)?.arrangeMatchId!!
                    ),
                    object : CallbackAdapter() {
                        override fun onApiResponse(
                            err: ErrorResponse?,
                            response: BaseResponse?
                        ) {
                            hideProgress(dialog)
                            if (err != null) {
                                Logger.d("cancelChallenge err $err")
                                activity?.run {
                                    showBottomErrorBar(this,
                                        err.message
                                    )
                                }
                            } else {
                                val jData = response!!.data as JsonObject
                                Logger.d("cancelChallenge $jData")

                                try {
                                    val jsonObject = JSONObject(jData.toString())
                                    activity?.run {
                                        showBottomSuccessBar(this,
                                            "", jsonObject.optString("message")
                                        )
                                    }

                                    // Same rule as in rejectChallengeRequest: the row is removed
                                    // by its captured item, then the empty state is rechecked.
                                    challengesAdapterKt!!.data.remove(challenge)
                                    challengesAdapterKt!!.notifyDataSetChanged()

                                    if (isAdded) checkIsListBlank()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * Stores the filter, and fetches the first page only when the network is available; without a
     * network the old rows stay while the flag has already changed.
     */
    fun setFilterType(isYourChallenges: Boolean) {
        this.isYourChallenges = isYourChallenges

        if (isNetworkAvailable(activity)) {
            getChallenges(null, null, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Resumes a fetch that onStop cancelled, starting from the first page, not the page that
        // was pending.
        if (reloadOnStart) {
            reloadOnStart = false
            getChallenges(null, null, true)
        }
    }

    /**
     * Only the list fetch is cancelled by its tag, and a fetch cancelled here runs again from the
     * first page in onStart. Reject and cancel calls still deliver their responses.
     */
    override fun onStop() {
        super.onStop()
        // loadingData is read before cancelling, so only a fetch still pending when the fragment
        // stops causes a reload.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("getArrangeMatchHistory")
    }

    /**
     * page and datetime are null for a first-page request, and isRefresh decides whether the
     * response replaces the rows or is appended. Nothing here blocks a second call while one is
     * pending; only onRefresh and onLoadMoreRequested check loadingData.
     */
    fun getChallenges(page: Long?, datetime: Long?, isRefresh: Boolean) {

        // Example: the very first call finds loadmore false and shows the centre spinner; a later
        // swipe refresh finds it true, so only the swipe indicator shows.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true

        // The tag getArrangeMatchHistory lets onStop cancel this call.
        ApiCallManager.enqueue("getArrangeMatchHistory",
            NorviRex.apiClient.getArrangeMatchHistory(
                udid(activity),
                NorviRex.getApp().accessToken,
                if (isYourChallenges) {
                    "YOUR_CHALLENGES"
                } else {
                    "CHALLENGES_FOR_YOU"
                },
                page, datetime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    try {
                        // Both spinners are cleared first on every response, error or not.
                        binding?.progressBar?.visibility = View.GONE
                        binding?.swipeLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (errorResponse == null) {
                        // Stored before parsing, so that onLoadMoreRequested and the page-end
                        // checks below use this response's page info.
                        this@ChallengesListFragmentKt.baseResponse = baseResponse

                        Logger.d("getArrangeMatchHistory $baseResponse")

                        try {
                            val jsonArray = baseResponse?.jsonArray
                            // An empty or absent array reopens both flags. A refresh then clears
                            // the rows, and the empty view shows when no rows remain.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val dataList = ArrayList<ChallengesKt>()

                                for (i in 0 until jsonArray.length()) {
                                    val jsonobject = jsonArray.getJSONObject(i)
                                    dataList.add(ChallengesKt(jsonobject))
                                }

                                // On the first non-empty response, builds the adapter over
                                // dataSet, enables load-more and registers this fragment as the
                                // listener on rvMatches.
                                if (challengesAdapterKt == null) {
                                    dataSet.addAll(dataList)

                                    challengesAdapterKt = ChallengesAdapterKt(
                                        requireActivity(),
                                        dataSet
                                    )
                                    challengesAdapterKt?.setEnableLoadMore(true)
                                    binding?.rvMatches?.adapter = challengesAdapterKt

                                    challengesAdapterKt?.setOnLoadMoreListener(this@ChallengesListFragmentKt, binding?.rvMatches)

                                    // hide load more button if its end
                                    if (baseResponse != null) {

                                        // hide load more button if its end
                                        if (!baseResponse.hasPage()) {
                                            // A response without page info has no further pages,
                                            // so the end of the list is marked at once.
                                            challengesAdapterKt?.loadMoreEnd(true)
                                        }
                                    }
                                } else {

                                    // A refresh replaces all rows with this page and turns
                                    // load-more back on, since an earlier loadMoreEnd may have
                                    // turned it off. Otherwise the page is appended and the
                                    // pending load-more is marked complete.
                                    if (isRefresh) {
                                        challengesAdapterKt?.data?.clear()
                                        dataSet.clear()
                                        dataSet.addAll(dataList)
                                        challengesAdapterKt!!.setNewData(dataList)
                                        challengesAdapterKt!!.setEnableLoadMore(true)
                                    } else {
                                        challengesAdapterKt?.addData(dataList)
                                        challengesAdapterKt?.loadMoreComplete()
                                    }

                                    // hide load more button if its end
                                    if (baseResponse != null) {
                                        if (baseResponse.hasPage()) {
                                            // A nextPage of 0 marks the last page. For example,
                                            // page info with nextPage 0L ends load-more, while
                                            // nextPage 3 leaves it open for onLoadMoreRequested.
                                            if (baseResponse.page.nextPage == 0L) {
                                                challengesAdapterKt!!.loadMoreEnd(true)
                                            }
                                        }
                                    }

                                }

                                // The fetch is done, so refresh and load-more are accepted again.
                                loadmore = true
                                loadingData = false

                                    if (dataSet.size == 0) {
                                        emptyViewVisibility(true, getString(R.string.error_book_ground))
                                    } else {
                                        emptyViewVisibility(false, "")
                                    }
                            } else {
                                // An empty page on refresh clears the rows; an empty page being
                                // appended keeps them.
                                if (isRefresh) {
                                    dataSet.clear()
                                    challengesAdapterKt?.data?.clear()
                                    challengesAdapterKt?.notifyDataSetChanged()
                                }
                                loadmore = true
                                loadingData = false
                                if (dataSet.size == 0) {
                                    emptyViewVisibility(true, getString(R.string.error_book_ground))
                                }
                            }

                            // hide load more button if its end
                            if (this@ChallengesListFragmentKt.baseResponse != null) {
                                val baseResponse = this@ChallengesListFragmentKt.baseResponse

                                // Runs after both branches, so an empty last page also ends
                                // load-more. Exceptions from here or from parsing are caught below
                                // and only printed.
                                if (baseResponse?.hasPage()!!) {
                                    if (baseResponse.page.nextPage == 0L) {
                                        challengesAdapterKt!!.loadMoreEnd(true)
                                    }
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // On error, both flags reopen and load-more is ended, so the adapter stops
                        // asking until a refresh turns it back on.
                        loadmore = true
                        loadingData = false

                        challengesAdapterKt?.run {
                            this.loadMoreEnd(true)
                        }

                        // Existing rows stay on screen; the server's message replaces the list
                        // only when there is nothing to show.
                        if (dataSet.size > 0) {
                            return
                        }

                        emptyViewVisibility(true, errorResponse.message!!)
                    }
                }
            })
    }

    // Shows or hides the centered empty-state view with the given message
    fun emptyViewVisibility(enable: Boolean, msg: String) {
        try {

            // Callbacks may arrive after the fragment is detached, when getString would throw.
            if (!isAdded) {
                return
            }

            // Each call centres the empty view in its RelativeLayout parent with zero margins. The
            // cast assumes that parent type, and any exception here is caught and printed.
            val relativeLayoutParams =
                binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            relativeLayoutParams.setMargins(0, 0, 0, 0)
            binding?.viewEmpty?.root?.layoutParams = relativeLayoutParams
            if (enable) {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.arrange_a_match_blank_state_icon)
                binding?.viewEmpty?.tvTitle?.text = msg
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE

                // The handler for this button is set in onViewCreated.
                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.find_a_team)

            } else {
                binding?.viewEmpty?.root?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        // A swipe during a pending fetch is ignored; the swipe indicator is cleared when that
        // fetch responds.
        if (!loadingData) {
            getChallenges(null, null, true)
        }
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Copied into a local val so the null check smart-casts.
        val baseResponse = baseResponse
        if (!loadingData && loadmore && baseResponse != null) {
            // Example: if the last response's page has a next page of 3, page 3 is requested with
            // that response's datetime and the rows are appended.
            if (baseResponse.hasPage() && baseResponse.page.hasNextPage()) {
                getChallenges(baseResponse.page.nextPage, baseResponse.page.datetime, false)
                return
            }
        }
        // Otherwise the end of the list is marked after 1500 ms, but only if no fetch has started
        // since the last response. The Handler is bound to the calling thread's looper.
        Handler().postDelayed({
            if (loadmore) {
                challengesAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500)
    }
}
