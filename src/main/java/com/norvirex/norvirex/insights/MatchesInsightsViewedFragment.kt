/*
 * Shows a paged list of matches whose insights were viewed, and opens a score, info or insight
 * screen for a tapped row. getMyMatches and setTrialData share one flow: mark a request pending,
 * enqueue it under one cancel tag, then turn the response into MultipleMatchItem rows. Those rows
 * create the adapter, replace its rows on refresh, or append a page. The last successful response,
 * kept in baseResponse, and the isTrail flag tell onLoadMoreRequested and onRefresh which loader
 * to call and with which page. The loadmore and loadingData flags stop a second request while one
 * is pending, and onStop cancels it.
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
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

class MatchesInsightsViewedFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    ResumeLiveScore {

    private val resumBall = ""

    /**
     * True once a response, success or failure, has been handled, and false from the start of a
     * request until then. onLoadMoreRequested only fetches the next page while it is true. The
     * loaders show the central progress bar only while it is false, which holds just until the
     * first response arrives.
     */
    private var loadmore: Boolean = false
    /**
     * True between enqueuing a request and handling its response. onLoadMoreRequested, onRefresh
     * and the delayed refresh in onResume all do nothing while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Last successful response. Its page block supplies the next page number and datetime for
     * load-more, and decides when the adapter is told there is nothing left to load.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Created by the first successful response for the current view and reset to null in
     * onViewCreated. While it is null the response handler builds a new one; otherwise it refills
     * or appends.
     */
    private var adapter: MyMatchesAdapter? = null
    /**
     * Backing list handed to the adapter when the adapter is created. The empty-state check after
     * each response reads its size.
     */
    private var itemArrayList: ArrayList<MultipleMatchItem>? = null
    private var binding: FragmentPlayerMatchesBinding? = null

    /**
     * Set to true by setTrialData and not set back to false anywhere in this class. After one
     * trial load, every load-more and swipe refresh goes to the trial endpoint.
     */
    private var isTrail: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept only between this call and onDestroyView. Code running outside that
        // window, such as a late network callback, has to check isAdded or binding first.
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy while the fragment instance may
        // live on in the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches!!.layoutManager = LinearLayoutManager(activity)
        // A fresh list and no adapter each time the view is created, so the next response binds a
        // new adapter to this view.
        itemArrayList = ArrayList()
        adapter = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStop() {
        // Both loaders enqueue under this tag, so whichever request is pending is cancelled when
        // the fragment stops.
        ApiCallManager.cancelCall("get_match_insights_history")
        super.onStop()
    }

    /**
     * Loads one page of viewed-match history. Pass null page and datetime for the first page. With
     * refresh true every row is replaced; with false the page is appended to the existing rows.
     */
    fun getMyMatches(page: Long?, datetime: Long?, refresh: Boolean) {
        if (loadmore.not()) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        // Both flags change before the request is enqueued, so a load-more or refresh that fires
        // while this request is pending is ignored.
        loadmore = false
        loadingData = true

        binding?.txtError!!.visibility = View.GONE

        ApiCallManager.enqueue(
            "get_match_insights_history", NorviRex.apiClient.getMatchInsightHistory(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                page,
                datetime,
                12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    // The response can arrive after the fragment is detached. Returning here
                    // avoids getString and view access on a fragment that has no host.
                    if (!isAdded) {
                        return
                    }

                    // On the error path below, loadmore is set back to true so a later scroll can
                    // retry, and the adapter footer is marked failed. The error text replaces the
                    // list only when no rows are shown yet; with rows already loaded, a failed
                    // page leaves them in place.
                    binding?.progressBar!!.visibility = View.GONE
                    binding?.rvMatches!!.visibility = View.VISIBLE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("get_match_insights_history $err")

                        adapter?.loadMoreFail()
                        if (itemArrayList!!.size <= 0) {
                            binding?.txtError?.text = err.message
                            binding?.rvMatches!!.visibility = View.GONE

                            emptyViewVisibility(true, err.message!!)
                        }
                        return
                    }

                    baseResponse = response
                    // The Gson array is turned into text and reparsed with org.json because
                    // MultipleMatchItem is built from a JSONObject. Every element must be an
                    // object. A non-object makes getJSONObject throw, the catch below skips the
                    // adapter update for this whole response, and the flags are still reset after
                    // it.
                    val data = response!!.data as JsonArray
                    Logger.d("get_match_insights_history $response")

                    val list: ArrayList<MultipleMatchItem> =
                        ArrayList<MultipleMatchItem>()
                    try {
                        val json = JSONArray(data.toString())
                        for (i in 0 until json.length()) {
                            val jData = json.getJSONObject(i)
                            list.add(MultipleMatchItem(jData))
                        }

                        // On the first successful response for this view, the rows go into
                        // itemArrayList, the adapter is built on that list, and the tap and
                        // load-more listeners are attached. Later responses take the else branch
                        // and attach nothing more, so each listener exists once per adapter.
                        if (adapter == null) {
                            itemArrayList!!.addAll(list)
                            adapter = MyMatchesAdapter(activity, itemArrayList, false, null)

                            adapter?.setEnableLoadMore(true)
                            binding?.rvMatches!!.adapter = adapter
                            // The listener receives the adapter in its callback, so it reads the
                            // tapped row from the adapter's current data rather than from
                            // itemArrayList.
                            binding?.rvMatches!!.addOnItemTouchListener(object :
                                OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    adapter: BaseQuickAdapter<*, *>?,
                                    view: View,
                                    pos: Int
                                ) {
                                    // Guards against a tap landing while the adapter holds no
                                    // rows.
                                    if (adapter != null && adapter.data.size > 0) {
                                        val item = adapter.data[pos] as MultipleMatchItem
                                        openScoreBoard(item)
                                    }
                                }
                            })
                            adapter?.setOnLoadMoreListener(
                                this@MatchesInsightsViewedFragment,
                                binding?.rvMatches
                            )

                            // A first response with no page block is treated as the whole list, so
                            // load-more ends at once. A first response that does carry page data
                            // leaves load-more on, and onLoadMoreRequested then decides from
                            // hasNextPage whether another page is fetched.
                            if (baseResponse != null) {
                                if (!baseResponse!!.hasPage()) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        } else {

                            // On refresh, both the adapter's data and the backing list are cleared
                            // and refilled with the new page, so the empty-state check below
                            // counts the new rows. Load-more is re-enabled in case an earlier page
                            // had ended it.
                            if (refresh) {
                                adapter!!.data.clear()
                                itemArrayList!!.clear()
                                itemArrayList!!.addAll(list)

                                adapter?.setNewData(list)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                // Appending keeps the existing rows, and loadMoreComplete resets
                                // the footer so reaching the end again can trigger the next page.
                                adapter?.addData(list)
                                adapter?.loadMoreComplete()
                            }
                            if (baseResponse != null) {
                                // A nextPage of 0 marks the last page. For example, a response
                                // whose page has nextPage 3 keeps load-more running, and a
                                // following one with nextPage 0 ends it.
                                if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Reached after a parsed response and after a parse failure alike, so a bad
                    // payload never leaves the fragment stuck in the loading state.
                    loadmore = true
                    loadingData = false

                    // The blank state depends only on the backing list. A first response with an
                    // empty array shows the match_viewed_blank_state message, while a later empty
                    // page leaves the earlier rows visible.
                    if (itemArrayList!!.size == 0) {
                        emptyViewVisibility(true, getString(R.string.match_viewed_blank_state))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                }
            }
        )
    }

    /**
     * Opens the screen for a row tapped in a list whose adapter was built by getMyMatches. A match
     * that is neither abandoned nor a walkover goes to the match info screen when its type is 2,
     * and to ScoreBoardActivity otherwise, as live only for type 1. An abandoned or walkover match
     * opens the finished scoreboard when either team has an innings, and the match info screen
     * otherwise. Both result checks compare case-insensitively with the localized string
     * resources.
     */
    fun openScoreBoard(match: MultipleMatchItem) {

        if (!match.matchResult.equals(
                getString(R.string.abandoned),
                true
            ) && !match.winby.equals(getString(R.string.walkover), true)
        ) {
            // Type 2 goes to the match info screen even when the result is normal; every other
            // type reaches the scoreboard below.
            if (match.type == 2) {
                val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                // The info intents use the keys matchId, team_A and team_B, while the scoreboard
                // intents use match_id and teamId_A/teamId_B. Keep each set as it is when changing
                // one branch.
                intent.putExtra("matchId", match.matchId)
                intent.putExtra("team1", match.teamA)
                intent.putExtra("team2", match.teamB)
                intent.putExtra("team_A", match.teamAId)
                intent.putExtra("team_B", match.teamBId)
                intent.putExtra("tournament_id", match.tournamentId)
                startActivity(intent)
            } else {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                if (match.type == 1) {
                    // live
                    intent.putExtra("isLiveMatch", true)
                    intent.putExtra("showHeroes", false)
                } else {
                    intent.putExtra("isLiveMatch", false)
                    intent.putExtra("showHeroes", true)
                }
                intent.putExtra("fromMatch", true)

                // set team a is always bat first
                if (match.batFirstTeamId == match.teamAId) {

                    // For example, with teamAId 7, teamBId 9 and batFirstTeamId 9, the else branch
                    // runs, so team1, teamId_A and team_A_logo carry team B's values.
                    intent.putExtra("team1", match.teamA)
                    intent.putExtra("team2", match.teamB)
                    intent.putExtra("teamId_A", match.teamAId)
                    intent.putExtra("teamId_B", match.teamBId)
                    intent.putExtra("team_A_logo", match.teamALogo)
                    intent.putExtra("team_B_logo", match.teamBLogo)
                } else {
                    intent.putExtra("team1", match.teamB)
                    intent.putExtra("team2", match.teamA)
                    intent.putExtra("teamId_A", match.teamBId)
                    intent.putExtra("teamId_B", match.teamAId)
                    intent.putExtra("team_A_logo", match.teamBLogo)
                    intent.putExtra("team_B_logo", match.teamALogo)
                }
                intent.putExtra("groundName", match.groundName)
                intent.putExtra("match_id", match.matchId)
                startActivity(intent)
            }
        } else if ((match.teamAInnings != null && match.teamAInnings.size > 0) ||
            (match.teamBInnings != null && match.teamBInnings.size > 0)
        ) {
            // Builds the same finished-scoreboard intent as the non-live branch above, for a match
            // that ended abandoned or by walkover but still has innings to show.
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            intent.putExtra("isLiveMatch", false)
            intent.putExtra("showHeroes", true)
            intent.putExtra("fromMatch", true)
            // set team a is always bat first
            if (match.batFirstTeamId == match.teamAId) {

                intent.putExtra("team1", match.teamA)
                intent.putExtra("team2", match.teamB)
                intent.putExtra("teamId_A", match.teamAId)
                intent.putExtra("teamId_B", match.teamBId)
                intent.putExtra("team_A_logo", match.teamALogo)
                intent.putExtra("team_B_logo", match.teamBLogo)
            } else {
                intent.putExtra("team1", match.teamB)
                intent.putExtra("team2", match.teamA)
                intent.putExtra("teamId_A", match.teamBId)
                intent.putExtra("teamId_B", match.teamAId)
                intent.putExtra("team_A_logo", match.teamBLogo)
                intent.putExtra("team_B_logo", match.teamALogo)
            }
            intent.putExtra("groundName", match.groundName)
            intent.putExtra("match_id", match.matchId)
            startActivity(intent)
        } else {
            val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
            intent.putExtra("matchId", match.matchId)
            intent.putExtra("team1", match.teamA)
            intent.putExtra("team2", match.teamB)
            intent.putExtra("team_A", match.teamAId)
            intent.putExtra("team_B", match.teamBId)
            intent.putExtra("tournament_id", match.tournamentId)
            startActivity(intent)
        }
        // Runs after whichever of the three branches started an activity.
        Utils.activityChangeAnimationSlide(activity, true)
    }


    /**
     * Loads one page of trial insight history for matches, with parameters that behave as in
     * getMyMatches. It also sets isTrail, so later pages and refreshes come from this endpoint.
     * The response handling matches getMyMatches except for what a tapped row opens.
     */
    fun setTrialData(page: Long?, datetime: Long?, refresh: Boolean) {
        isTrail = true
        if (loadmore.not()) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true

        binding?.txtError!!.visibility = View.GONE

        // Besides the "MATCH" argument, the trial request passes the same udid, access token, page
        // and datetime as getMyMatches.
        ApiCallManager.enqueue(
            "get_match_insights_history", NorviRex.apiClient.getInsightTrialData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                "MATCH",
                page,
                datetime,
                10
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar!!.visibility = View.GONE
                    binding?.rvMatches!!.visibility = View.VISIBLE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("get_match_insights_history $err")

                        adapter?.loadMoreFail()
                        if (itemArrayList!!.size <= 0) {
                            binding?.txtError?.text = err.message
                            binding?.rvMatches!!.visibility = View.GONE

                            emptyViewVisibility(true, err.message!!)
                        }
                        return
                    }

                    baseResponse = response
                    val data = response!!.data as JsonArray
                    Logger.d("get_match_insights_history $response")

                    val list: ArrayList<MultipleMatchItem> =
                        ArrayList<MultipleMatchItem>()
                    try {
                        val json = JSONArray(data.toString())
                        for (i in 0 until json.length()) {
                            val jData = json.getJSONObject(i)
                            list.add(MultipleMatchItem(jData))
                        }

                        // Tap handling is fixed by whichever loader creates the adapter for this
                        // view. If getMyMatches created it, later trial responses take the else
                        // branch, and rows still open through openScoreBoard.
                        if (adapter == null) {
                            itemArrayList!!.addAll(list)
                            adapter = MyMatchesAdapter(activity, itemArrayList, false, null)

                            adapter?.setEnableLoadMore(true)
                            binding?.rvMatches!!.adapter = adapter
                            binding?.rvMatches!!.addOnItemTouchListener(object :
                                OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    adapter: BaseQuickAdapter<*, *>?,
                                    view: View,
                                    pos: Int
                                ) {
                                    if (adapter != null && adapter.data.size > 0) {
                                        val item = adapter.data[pos] as MultipleMatchItem
                                        // Only type 3 rows open anything; any other type shows a
                                        // bottom warning bar instead.
                                        if (item.type == 3) {
                                            // An abandoned or walkover match opens the past-match
                                            // insight screen only when either team has an innings,
                                            // and the match info screen otherwise. Any other
                                            // result opens the insight screen directly.
                                            if (item.matchResult.equals(
                                                    getString(R.string.abandoned),
                                                    true
                                                ) || item.winby.equals(
                                                    getString(R.string.walkover),
                                                    true
                                                )
                                            ) {
                                                if ((item.teamAInnings != null && item.teamAInnings.size > 0) ||
                                                    (item.teamBInnings != null && item.teamBInnings.size > 0)
                                                ) {
                                                    val intent = Intent(
                                                        activity,
                                                        PastMatchInsightActivityKT::class.java
                                                    )
                                                    intent.putExtra("match_id", item.matchId)
                                                    intent.putExtra("pro_from_tag", "InsightsHistory")
                                                    startActivity(intent)
                                                    Utils.activityChangeAnimationSlide(activity, true)
                                                } else {

                                                    val intent = Intent(
                                                        activity,
                                                        UpcomingMatchInfoActivityKt::class.java
                                                    )
                                                    intent.putExtra("matchId", item.matchId)
                                                    intent.putExtra("team1", item.teamA)
                                                    intent.putExtra("team2", item.teamB)
                                                    intent.putExtra("team_A", item.teamAId)
                                                    intent.putExtra("team_B", item.teamBId)
                                                    intent.putExtra("tournament_id", item.tournamentId)
                                                    startActivity(intent)
                                                }
                                            } else {
                                                val intent = Intent(
                                                    activity,
                                                    PastMatchInsightActivityKT::class.java
                                                )
                                                intent.putExtra("match_id", item.matchId)
                                                intent.putExtra("pro_from_tag", "InsightsHistory")
                                                startActivity(intent)
                                                Utils.activityChangeAnimationSlide(activity, true)
                                            }
                                        } else {
                                            activity?.showBottomWarningBar(getString(R.string.no_match_insight_for_live_match))
                                        }
                                    }
                                }
                            })
                            adapter?.setOnLoadMoreListener(
                                this@MatchesInsightsViewedFragment,
                                binding?.rvMatches
                            )

                            if (baseResponse != null) {
                                if (!baseResponse!!.hasPage()) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        } else {

                            if (refresh) {
                                adapter!!.data.clear()
                                itemArrayList!!.clear()
                                itemArrayList!!.addAll(list)

                                adapter?.setNewData(list)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                adapter?.addData(list)
                                adapter?.loadMoreComplete()
                            }
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    loadmore = true
                    loadingData = false

                    if (itemArrayList!!.size == 0) {
                        emptyViewVisibility(true, getString(R.string.match_viewed_blank_state))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                }
            }
        )
    }

    /**
     * Shows the blank state with string as its detail text, or hides it. The title is always the
     * uppercased no_insights_viewed text, so an error message passed in from a failed request
     * appears under that same title. Does nothing once the binding has been released in
     * onDestroyView.
     */
    fun emptyViewVisibility(isEmptyVisible: Boolean, string: String) {
        if (binding != null) {
            if (isEmptyVisible) {
                // The cast expects the blank view's parent to be a RelativeLayout. Zero margins
                // and a MATCH_PARENT height let the blank state take the full height of that
                // parent.
                val params = binding!!.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT
                binding!!.viewEmpty.root.layoutParams = params
                // Adds 25 dp of horizontal padding, converted to pixels for the screen's density,
                // to keep long detail text off the edges.
                binding!!.viewEmpty.tvDetail.setPadding(
                    Utils.convertDp2Pixels(activity, 25),
                    0,
                    Utils.convertDp2Pixels(activity, 25),
                    0
                )
                binding!!.viewEmpty.root.setBackgroundResource(R.color.white)
                binding!!.viewEmpty.root.visibility = View.VISIBLE
                binding!!.viewEmpty.tvDetail.text = string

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
                binding!!.viewEmpty.tvTitle.text =
                    Utils.getSpanTextSingle(
                        activity, getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()),
                        getString(R.string.no_insights_viewed).uppercase(Locale.getDefault())
                    )
                binding!!.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)

            } else {
                binding!!.viewEmpty.root.visibility = View.GONE
            }
        }
    }
    /**
     * Called by the adapter when the list is scrolled to its end. Another page is fetched only if
     * no request is pending, the last response was handled, and its page block reports a next
     * page. The page number and datetime come straight from that response, and isTrail picks the
     * loader. Otherwise control falls through to the delayed end below.
     */
    override fun onLoadMoreRequested() {

        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                    if (isTrail) {
                        setTrialData(
                            baseResponse!!.page.nextPage,
                            baseResponse!!.page.datetime,
                            false
                        )
                    } else {
                        getMyMatches(
                            baseResponse!!.page.nextPage,
                            baseResponse!!.page.datetime,
                            false
                        )
                    }
                    return
                }
            }
        }
        // Ends load-more after 1.5 s, unless a request is pending now. The loadmore check skips
        // this if a new request started in the meantime.
        if (!loadingData) {
            Handler().postDelayed({
                if (loadmore) {
                    adapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }


    /**
     * Opens ScoreBoardActivity for the row at pos in the adapter's current data. Positions at or
     * past the end, and negative ones, return without doing anything; for example, pos 5 with 5
     * rows stops at the first check. Unlike openScoreBoard, teams are passed in A-then-B order
     * without the batting-first swap, and is_match_player is set to false.
     */
    fun redirectScoredCard(pos: Int) {
        if (pos >= adapter!!.data.size) {
            return
        }
        if (adapter!!.data.size > 0 && pos >= 0) {

            val intent = Intent(activity, ScoreBoardActivity::class.java)
            // Type 1 opens the scoreboard as live without heroes; every other type opens it as
            // finished with heroes shown.
            if ((adapter!!.data[pos] as MultipleMatchItem).type == 1) {
                // live
                intent.putExtra("isLiveMatch", true)
                intent.putExtra("showHeroes", false)
            } else {
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
            }

            intent.putExtra("fromMatch", true)

            intent.putExtra("team1", (adapter!!.data[pos] as MultipleMatchItem).teamA)
            intent.putExtra("team2", (adapter!!.data[pos] as MultipleMatchItem).teamB)
            intent.putExtra("teamId_A", (adapter!!.data[pos] as MultipleMatchItem).teamAId)
            intent.putExtra("teamId_B", (adapter!!.data[pos] as MultipleMatchItem).teamBId)
            intent.putExtra("team_A_logo", (adapter!!.data[pos] as MultipleMatchItem).teamALogo)
            intent.putExtra("team_B_logo", (adapter!!.data[pos] as MultipleMatchItem).teamBLogo)
            intent.putExtra("groundName", (adapter!!.data[pos] as MultipleMatchItem).groundName)
            intent.putExtra("match_id", (adapter!!.data[pos] as MultipleMatchItem).matchId)
            intent.putExtra("is_match_player", false)

            startActivity(intent)
        }
    }

    /**
     * Only logs; no request code is acted on here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("My matches", "onActivityResult")
    }



    /**
     * When AppConstants.isBackFromScoring is set, the list is refreshed 300 ms after resuming. The
     * flag is only read here, so every resume while it stays set triggers this refresh.
     */
    override fun onResume() {
        super.onResume()
        if (AppConstants.isBackFromScoring) {
            Handler().postDelayed({
                // Because of the delay, the fragment may have been detached by the time this runs,
                // hence the activity check. This refresh always goes through getMyMatches,
                // whatever isTrail holds.
                if (activity != null) {
                    // stop refreshing if loading more data i.e on demand data is there
                    if (!loadingData) {
                        println("Resume call")
                        getMyMatches(null, null, true)
                    }
                }
            }, 300)
        }
    }

    override fun onMatchResumed() {

    }

    /**
     * Swipe-to-refresh reloads the first page with refresh true, through the loader that isTrail
     * selects. Guest users and a pending request make it a no-op.
     */
    override fun onRefresh() {

        if (!loadingData && !NorviRex.getApp().isGuestUser) {
            if (isTrail) {
                setTrialData(null, null, true)
            } else {
                getMyMatches(null, null, true)
            }
        }
    }

    /**
     * ResumeLiveScore callback. Types 1 and 3 open the scoreboard through redirectScoredCard,
     * which looks the row up by pos in the adapter rather than using matchItem. Type 2 opens the
     * match info screen from matchItem. Any other type, a null matchItem or a detached fragment
     * does nothing.
     */
    override fun callScoreBoardActivity(pos: Int, matchItem: MultipleMatchItem?, matchId: Int) {
        if (activity != null) {
            if (matchItem != null) {

                if (matchItem.type == 1 || matchItem.type == 3) {
                    redirectScoredCard(pos)
                } else if (matchItem.type == 2) {
                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    intent.putExtra("matchId", matchItem.matchId)
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("team_A", matchItem.teamAId)
                    intent.putExtra("team_B", matchItem.teamBId)
                    intent.putExtra("tournament_id", matchItem.tournamentId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        }
    }

    companion object {
        const val RC_SELECT_BATSMAN = 5
        const val RQ_START_MATCH = 3
    }
}
