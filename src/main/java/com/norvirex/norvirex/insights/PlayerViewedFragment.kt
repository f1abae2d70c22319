/*
 * Shows, in a three-column grid, either the players or the teams the user has viewed in insights,
 * or trial sample data, fetched page by page from the API. A host picks the mode with
 * setFilterType or setTrialData. These store the filter, the player/team switch and the trial
 * flag, then fire the first request; onRefresh and onLoadMoreRequested later make the same choice
 * among the four fetch methods. The fetch methods share loadmore, loadingData, isRefresh and
 * baseResponse: the flags gate new requests, and the last response's page data picks the next page
 * and tells when loading ends. Adapters are built from the first non-empty page, and
 * emptyViewVisibility shows a blank state when no items arrived.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.insights.adapter.PlayerViewedAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements both listener interfaces itself; each fetch method registers this fragment as the
 * load-more listener on any adapter it builds.
 */
class PlayerViewedFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Exists only between onCreateView and onDestroyView, so every use goes through a null check:
     * a response that arrives after the view is gone updates no views.
     */
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Holds the most recent successful response. Its page data feeds the next load-more request
     * and the end-of-list checks, so a stale value would request the wrong page.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Public and only ever reset to false here. When a caller sets it true before a fetch, the
     * next non-empty page replaces the adapter's items instead of being appended.
     */
    var isRefresh = false
    /**
     * True from the start of any request until its reply or error arrives. onRefresh and
     * onLoadMoreRequested both do nothing while it is set, so only one request runs at a time.
     */
    private var loadingData = false
    /**
     * loadmore becomes false when a request starts and true when its reply or error arrives.
     * Load more and the delayed loadMoreEnd both require it.
     */
    private var loadmore = false
    /**
     * Built lazily by the first non-empty player page and reused after that; the item click
     * handler reads tapped players from its data.
     */
    internal var playerAdapter: PlayerViewedAdapter? = null
    /**
     * Team counterpart of playerAdapter, built by the first non-empty team page.
     */
    internal var teamAdapter: TeamAdapter? = null
    /**
     * Request code matched in onActivityResult.
     */
    private val QUIZ_POLL = 7
    /**
     * Filled from the first page and on refresh, but appended pages go only into the adapter. It
     * is read only to decide whether the blank state or the error message may show.
     */
    internal val playerDataSet = arrayListOf<Player>()
    internal val teamDataSet = arrayListOf<Team>()
    /**
     * Chooses both which fetch method runs and which adapter a click or a delayed loadMoreEnd
     * uses; set by setFilterType and setTrialData.
     */
    private var isPlayer = true

   /**
    * Passed unchanged to both endpoints as the filter argument of every request.
    */
   private var filterType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment manager adds the returned root.
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no view references after its view is destroyed.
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
        // Three spans, laid out vertically.
        binding?.rvMatches?.layoutManager =
            WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // Clicks are read from the RecyclerView's touch events, so position indexes whichever
        // adapter is showing, picked by isPlayer.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Users whose isPro is not 1 get no response to a tap at all.
                if(NorviRex.getApp().currentUser.isPro == 1){
                    // A pro user whose device is not marked valid gets the devices dialog instead
                    // of the detail screen.
                    if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                        if (isPlayer) {
                            var intent = Intent(activity, PlayerInsighsActivity::class.java)
                            // pro_from_tag is sent with the same value from both branches, so the
                            // detail screens see the history list as the source.
                            intent.putExtra("playerId", playerAdapter!!.data[position].pkPlayerId)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            startActivity(intent)
                        } else {

                            var intent = Intent(activity, TeamInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            // The team id goes as a string, while the player id goes in its own
                            // type; the receiving screens must read the matching type.
                            intent.putExtra("teamId", teamAdapter!!.data[position].pk_teamID.toString())
                            startActivity(intent)
                        }
                    } else {
                        // The child fragment manager ties the dialog to this fragment, not to the
                        // activity.
                        val ft: FragmentManager = childFragmentManager
                        val newFragment = DevicesFragment.newInstance()
                        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        newFragment.isCancelable = true
                        newFragment.show(ft, "fragment_alert")
                    }
                }
            }
        })
    }

    /**
     * Entry point for the viewed-history mode. With no network nothing is requested and the
     * current list and flags stay as they were.
     */
    fun setFilterType(type:String,isplayer:Boolean){
        filterType = type
        isPlayer = isplayer
        // Only the first page is requested here (null page and datetime); later pages come through
        // onLoadMoreRequested.
        if(Utils.isNetworkAvailable(activity)) {
            if(isplayer){
                getInsightHistoryPlayer(null,null)
            }else{
                getInsightHistoryTeam(null,null)
            }
        }
    }

    /**
     * Once set by setTrialData, nothing in this class clears it, so refresh and load more keep
     * using the trial endpoints afterwards.
     */
    private var isTrail =false
    /**
     * Same as setFilterType but for trial data: it sets isTrail first, so any later refresh or
     * load-more goes to the trial endpoints.
     */
    fun setTrialData(type:String,isplayer:Boolean){
        isTrail = true
        filterType = type
        isPlayer = isplayer
        if(Utils.isNetworkAvailable(activity)) {
            if(isplayer){
                getInsightSamplePlayer(null,null)
            }else{
                getInsightTrialTeam(null,null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only requests enqueued under the "getInsightHistory" tag are cancelled here, which means
        // the two player requests. Team requests use "getAllQuizPollData". A stop lets them finish,
        // as nothing sends them again on return.
        ApiCallManager.cancelCall("getInsightHistory")
    }

    /**
     * Fetches one page of viewed players; page and datetime are both null for the first page, and
     * the last argument asks for 12 items per page.
     */
    fun getInsightHistoryPlayer(page: Long?, datetime: Long?) {
        // The full-screen progress bar shows only when loadmore is false. That holds on the first
        // load. A load-more request starts with loadmore true and relies on the adapter footer
        // instead.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Set false before enqueueing, so a second load-more triggered while this request runs
        // fails the check in onLoadMoreRequested.
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getInsightHistory", NorviRex.apiClient.getInsightHistory(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,filterType, page, datetime,12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A fragment detached while the call was in flight ignores the reply, which
                    // also leaves loadingData true and the flags untouched.
                    if (!isAdded)
                        return

                    // The progress bar is hidden before either branch, so it clears on both
                    // success and error.
                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        // Releasing both flags on error lets the user retry through the adapter's
                        // failed footer or a swipe refresh.
                        loadmore = true
                        loadingData = false
                        playerAdapter?.loadMoreFail()
                        // With items already shown, a failed page keeps the list and shows only
                        // the failed footer, not the full-screen error.
                        if (playerDataSet.size > 0)
                            return

                        // Only a failure with no items loaded yet replaces the grid with the blank
                        // state carrying the server's message.
                        emptyViewVisibility(true, err.message!!)
                        return
                    }

                    // Stored even when the array is empty, so a later load-more uses this
                    // response's page data.
                    baseResponse = response

                    Logger.d("getInsightHistory $response")
                    try {
                        // Each array element becomes one Player; a malformed element throws
                        // JSONException, which the catch below logs.
                        val respArry: JSONArray? = response!!.jsonArray
                        // An empty or missing array changes neither list nor isRefresh. The request
                        // still ends below, so refresh and load more can fetch again, and the
                        // blank-state check below still runs.
                        if (respArry != null && respArry.length() > 0) {
                            val list = arrayListOf<Player>()
                            for (i in 0 until respArry.length()) {
                                val json = respArry.getJSONObject(i)
                                list.add(Player(json))
                            }

                            // The first non-empty page builds the adapter, whether it came from
                            // the first request or a later one.
                            if (playerAdapter == null) {
                                playerDataSet.addAll(list)
                                // The adapter receives list itself, while playerDataSet gets its
                                // own copy of the items.
                                playerAdapter = PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, list)
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = playerAdapter
                                // Registered only here, so the load-more listener exists only once
                                // some items have been shown.
                                playerAdapter!!.setOnLoadMoreListener(this@PlayerViewedFragmentKt, binding?.rvMatches)

                                //disable load more if next page not available
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // isRefresh is only honoured once the adapter exists; on the very
                                // first page both branches end up showing the same list.
                                if (isRefresh) {
                                    // Clears the adapter's list before setNewData swaps in the
                                    // fresh page, and load more is re-enabled so paging starts
                                    // over.
                                    playerAdapter!!.data.clear()
                                    playerDataSet.clear()
                                    playerDataSet.addAll(list)
                                    playerAdapter!!.setNewData(list)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Appended pages reach the adapter only; loadMoreComplete then
                                    // hides the loading footer so the next scroll to the end can
                                    // ask again.
                                    playerAdapter!!.addData(list)
                                    playerAdapter!!.loadMoreComplete()
                                }

                                // A nextPage of 0 marks the final page: for example, after pages 1
                                // and 2 a response with nextPage 0 appends its items and then ends
                                // loading.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }
                            // Reset only after a non-empty page, so a refresh whose reply is empty
                            // still replaces on the next non-empty one.
                            isRefresh = false
                        }
                        loadmore = true
                        loadingData = false

                        // This check sits outside the non-empty branch so that an empty last page
                        // still ends loading. When no page has created the adapter yet, there is
                        // nothing to end.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            playerAdapter?.loadMoreEnd(true)
                        }

                        // Both branches run on each successful reply, so the blank state hides as
                        // soon as any player is present.
                        if (playerDataSet.size == 0) {
                            emptyViewVisibility(true,getString(R.string.player_viewed_blank_state))
                        }else{
                            emptyViewVisibility(false,"")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * This follows the same flow as getInsightHistoryPlayer but calls getInsightTrialData. It
     * shares the "getInsightHistory" tag, so onDestroy cancels it too.
     */
    fun getInsightSamplePlayer(page: Long?, datetime: Long?) {
        // Differs from getInsightHistoryPlayer only in the endpoint called; flags, adapters and
        // blank state are handled the same way.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getInsightHistory", NorviRex.apiClient.getInsightTrialData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,filterType, page, datetime,12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        playerAdapter?.loadMoreFail()
                        if (playerDataSet.size > 0)
                            return

                        emptyViewVisibility(true, err.message!!)
                        return
                    }
                    baseResponse = response
                    Logger.d("getInsightHistory $response")
                    try {
                        // Trial items are parsed into Player objects exactly as history items are.
                        val respArry: JSONArray? = response!!.jsonArray
                        if (respArry != null && respArry.length() > 0) {
                            val list = arrayListOf<Player>()
                            for (i in 0 until respArry.length()) {
                                val json = respArry.getJSONObject(i)
                                list.add(Player(json))
                            }

                            if (playerAdapter == null) {
                                playerDataSet.addAll(list)
                                playerAdapter = PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, list)
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(this@PlayerViewedFragmentKt, binding?.rvMatches)

                                //disable load more if next page not available
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh in trial mode also replaces the list rather than
                                // appending.
                                if (isRefresh) {
                                    playerAdapter!!.data.clear()
                                    playerDataSet.clear()
                                    playerDataSet.addAll(list)
                                    playerAdapter!!.setNewData(list)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    playerAdapter!!.addData(list)
                                    playerAdapter!!.loadMoreComplete()
                                }

                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }
                            isRefresh = false
                        }
                        loadmore = true
                        loadingData = false

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            playerAdapter?.loadMoreEnd(true)
                        }

                        // Trial and history player lists share the same blank-state text.
                        if (playerDataSet.size == 0) {
                            emptyViewVisibility(true,getString(R.string.player_viewed_blank_state))
                        }else{
                            emptyViewVisibility(false,"")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Team version of getInsightHistoryPlayer: same endpoint and paging, but items become Team
     * objects in teamAdapter and teamDataSet.
     */
    fun getInsightHistoryTeam(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        // The call is enqueued under its own tag, so cancelling by the player tag leaves this
        // request running.
        ApiCallManager.enqueue(
            "getAllQuizPollData", NorviRex.apiClient.getInsightHistory(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,filterType, page, datetime,12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        // Only the team adapter gets the failed footer; the player adapter is left
                        // alone even if it exists.
                        teamAdapter?.loadMoreFail()
                        if (teamDataSet.size > 0)
                            return

                        emptyViewVisibility(true, err.message!!)
                        return
                    }

                    baseResponse = response

                    Logger.d("getAllQuizPollData $response")
                    try {
                        val respArry: JSONArray? = response!!.jsonArray
                        if (respArry != null && respArry.length() > 0) {
                            val list = arrayListOf<Team>()
                            for (i in 0 until respArry.length()) {
                                val json = respArry.getJSONObject(i)
                                list.add(Team(json))
                            }

                            if (teamAdapter == null) {
                                teamDataSet.addAll(list)
                                // Uses the team grid layout and passes the activity plus a flag to
                                // TeamAdapter; the flag's meaning lies in TeamAdapter.
                                teamAdapter = TeamAdapter(R.layout.raw_team_data_grid_activity, list,activity,true)
                                teamAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamAdapter
                                teamAdapter!!.setOnLoadMoreListener(this@PlayerViewedFragmentKt, binding?.rvMatches)

                                //disable load more if next page not available
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                if (isRefresh) {
                                    // As in the player flow, the adapter's list is cleared and the
                                    // fresh page replaces it.
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(list)
                                    teamAdapter!!.setNewData(list)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(list)
                                    teamAdapter!!.loadMoreComplete()
                                }

                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }
                            isRefresh = false
                        }
                        loadmore = true
                        loadingData = false

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            teamAdapter?.loadMoreEnd(true)
                        }

                        // Teams use their own blank-state string, while the image is picked by
                        // isPlayer in emptyViewVisibility.
                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true,getString(R.string.team_viewed_blank_state))
                        }else{
                            emptyViewVisibility(false,"")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Team trial fetch; like getInsightTrialTeam's siblings, it only swaps the endpoint and shares
     * the team tag, adapter and data set.
     */
    fun getInsightTrialTeam(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getAllQuizPollData", NorviRex.apiClient.getInsightTrialData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,filterType, page, datetime,12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        teamAdapter?.loadMoreFail()
                        if (teamDataSet.size > 0)
                            return

                        emptyViewVisibility(true, err.message!!)
                        return
                    }

                    baseResponse = response

                    Logger.d("getAllQuizPollData $response")
                    try {
                        val respArry: JSONArray? = response!!.jsonArray
                        if (respArry != null && respArry.length() > 0) {
                            val list = arrayListOf<Team>()
                            for (i in 0 until respArry.length()) {
                                val json = respArry.getJSONObject(i)
                                list.add(Team(json))
                            }

                            if (teamAdapter == null) {
                                teamDataSet.addAll(list)
                                // Same layout and arguments as the history team adapter, so both
                                // modes look the same.
                                teamAdapter = TeamAdapter(R.layout.raw_team_data_grid_activity, list,activity,true)
                                teamAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamAdapter
                                teamAdapter!!.setOnLoadMoreListener(this@PlayerViewedFragmentKt, binding?.rvMatches)

                                //disable load more if next page not available
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                if (isRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(list)
                                    teamAdapter!!.setNewData(list)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(list)
                                    teamAdapter!!.loadMoreComplete()
                                }

                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }
                            isRefresh = false
                        }
                        loadmore = true
                        loadingData = false

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            teamAdapter?.loadMoreEnd(true)
                        }

                        // Checks teamDataSet, which holds the first or refreshed page, to decide
                        // between blank state and list.
                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true,getString(R.string.team_viewed_blank_state))
                        }else{
                            emptyViewVisibility(false,"")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * With isEmptyVisible true it restyles and shows the empty view over the grid with title as
     * its detail text; with false it only hides it. Without a binding it does nothing.
     */
    fun emptyViewVisibility(isEmptyVisible: Boolean, title: String) {
        if (binding != null) {
            if (isEmptyVisible) {
                // The cast needs the empty view's parent to be a RelativeLayout; zero margins and
                // full height make it cover the whole area.
                val params = binding!!.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0) // left, top, right, bottom
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT
                binding!!.viewEmpty.root.layoutParams = params
                // 25 dp of side padding is converted to pixels for the current screen density.
                binding!!.viewEmpty.tvDetail.setPadding(
                    Utils.convertDp2Pixels(
                        activity, 25
                    ), 0, Utils.convertDp2Pixels(activity, 25), 0
                )
                binding!!.viewEmpty.root.setBackgroundResource(R.color.white)
                binding!!.viewEmpty.root.visibility = View.VISIBLE
                binding!!.viewEmpty.tvDetail.text = title
                binding!!.viewEmpty.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                binding!!.viewEmpty.tvDetail.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // The heading text is the same for players and teams; only the image below changes
                // with isPlayer.
                binding!!.viewEmpty.tvTitle.text = Utils.getSpanTextSingle(activity,getString(R.string.no_insights_viewed).uppercase(),getString(R.string.no_insights_viewed).uppercase())
                if(isPlayer){
                    binding!!.viewEmpty.ivImage.setImageResource(R.drawable.players_insights_blank_state)
                }else{
                    binding!!.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
                }
            } else {
                binding!!.viewEmpty.root.visibility = View.GONE
            }
        }
    }

    /**
     * Ignored while any request is running. It always asks for the first page again (null page and
     * datetime), but leaves isRefresh unchanged.
     */
    override fun onRefresh() {
        if (!loadingData) {
            // Trial mode is checked before the player/team switch, so the same endpoint family is
            // used as on the first load.
            if(isTrail) {
                if (isPlayer) {
                    getInsightSamplePlayer(null, null)
                } else {
                    getInsightTrialTeam(null, null)
                }
            }else{
                if(isPlayer){
                    getInsightHistoryPlayer(null,null)
                }else{
                    getInsightHistoryTeam(null,null)
                }
            }
        }
    }

    /**
     * Called by the adapter when the list reaches its end. It requests the next page only when no
     * request runs, the last request ended, and the stored response says another page exists.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        //send api request
        if (!loadingData && loadmore) {
            // The next request reuses the page number and datetime from the last response; for
            // example, nextPage 3 asks for page 3 with that same datetime.
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {

                if(isTrail){
                    if(isPlayer) {
                        getInsightSamplePlayer(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
                    }else{
                        getInsightTrialTeam(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
                    }
                }else{
                    if (isPlayer) {
                        getInsightHistoryPlayer(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
                    } else {
                        getInsightHistoryTeam(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
                    }
                }
                // Returning here skips the delayed end below, since the new response will manage
                // the footer itself.
                return
            }
        }

        // no further page to request: end load more after a short delay, unless a request is
        // pending now (its response sets the footer)
        if (loadingData) return
        // Runs 1.5 seconds later and ends loading only if no request started in between, as one
        // would have set loadmore false.
        Handler().postDelayed({
            if (loadmore) {
                if (isPlayer) {
                    playerAdapter?.loadMoreEnd(true)
                } else {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        }, 1500)
    }

    /**
     * Reacts only to an OK result for QUIZ_POLL that carries data; any other result falls through.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == QUIZ_POLL && data != null) {
            data.hasExtra("attempted")
        }
    }
}
