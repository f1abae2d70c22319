/*
 * Shows a paged list of matches for the player badge passed in the intent, loaded from the API
 * under the call tag "getPlayerBadgeMatches". getPlayerBadgeMatches stores its arguments and sends
 * the request. Its callback builds the adapter on the first successful response, and after that it
 * either replaces or appends the list. The loadmore and loadingData flags are shared by the
 * load-more, pull-to-refresh and resume-reload paths so that they do not overlap a pending
 * request. onStop cancels a pending call and marks it for replay with the same arguments in
 * onStart. Tapping a row opens a scoreboard or a match-info screen, depending on the item's type.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class MatchesInsightsOrderActivity : BaseActivity() ,
    BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener{

    lateinit var binding: FragmentPlayerMatchesBinding
    /**
     * Last successful response. Its page info supplies nextPage and datetime for the next request,
     * and it decides when the list has ended.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False from the start of a request until its callback runs, whether the call succeeded or
     * failed. Only the first request shows the progress bar, while it is still false. The delayed
     * end-of-list checks in onLoadMoreRequested also wait on this flag.
     */
    private var loadmore: Boolean = false
    private  var adapter : MyMatchesAdapter? = null
    /**
     * True only while a request is pending. It blocks load-more, refresh and resume reloads, and
     * onStop reads it to decide whether the cancelled call must be replayed.
     */
    private var loadingData: Boolean = false
    /**
     * Backing list passed to the adapter when it is created. Its size decides between the list,
     * the error text and the empty view.
     */
    var itemArrayList = ArrayList<MultipleMatchItem>()
    private var playerBadgeData: PlayerBadgeData? = null
    /**
     * lastPage, lastDatetime and lastRefresh hold the arguments of the most recent request so
     * onStart can send it again unchanged.
     */
    private var lastPage: Long? = null
    private var lastDatetime: Long? = null
    private var lastRefresh: Boolean = false
    /**
     * Set by onStop only when a request was cancelled mid-flight, and consumed once by onStart.
     */
    private var reloadOnStart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    /**
     * Starts with null page and datetime, meaning the first page, and refresh false, so the first
     * response creates the adapter.
     */
    fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.rvMatches.layoutManager = LinearLayoutManager(this)

        // If "extra_badge" is absent, playerBadgeData stays null, the title is null and the
        // request sends -1 for both ids.
        playerBadgeData = intent.extras?.get("extra_badge") as PlayerBadgeData?
        title = playerBadgeData?.badgeName

        getPlayerBadgeMatches(null, null, false)
    }


    /**
     * Home sets RESULT_OK and finishes with a slide animation. Every item, home included, still
     * falls through to super for the returned value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The flag is cleared before the call so the replay happens once per interrupted request.
     */
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getPlayerBadgeMatches(lastPage, lastDatetime, lastRefresh)
        }
    }

    /**
     * The call is cancelled on every stop. The replay is only requested if it had not answered
     * yet, so a finished load is not fetched again.
     */
    override fun onStop() {
        if (loadingData) {
            reloadOnStart = true
        }
        ApiCallManager.cancelCall("getPlayerBadgeMatches")
        super.onStop()
    }


    /**
     * Arguments are recorded before sending, so that a replay after onStop repeats this exact
     * page, datetime and refresh mode.
     */
    fun getPlayerBadgeMatches(page: Long?, datetime: Long?, refresh: Boolean) {
        lastPage = page
        lastDatetime = datetime
        lastRefresh = refresh
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }

        // With loadmore false, any delayed end-of-list check posted earlier skips loadMoreEnd, so
        // a new page is not cut off.
        loadmore = false
        loadingData = true
        binding.txtError.visibility = View.GONE

        ApiCallManager.enqueue(
            "getPlayerBadgeMatches", NorviRex.apiClient.getPlayerBadgeMatches(
                Utils.udid(this), NorviRex.getApp().accessToken,
                playerBadgeData?.gamificationId ?: -1,playerBadgeData?.playerId ?: -1, page, datetime, 12
            ),
            object : CallbackAdapter() {
                // Runs for both success and error. The spinner is hidden and the list shown first;
                // the branches below then decide what stays visible.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.rvMatches.visibility = View.VISIBLE

                    // On error, both flags are reset so a later scroll or refresh can retry, and
                    // the adapter marks the footer as failed. Items already shown are kept. Only
                    // an empty list is replaced by the error message in the empty view.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerBadgeMatches $err")
                        if (adapter != null) {
                            adapter?.loadMoreFail()
                        }

                        if (itemArrayList.size > 0) {
                        }else {
                            binding.txtError.text = err.message
                            binding.rvMatches.visibility = View.GONE
                            emptyViewVisibility(true,err.message)
                        }
                        return
                    }

                    baseResponse = response
                    // The Gson array is reparsed through its string form into an org.json
                    // JSONArray. Each element becomes one MultipleMatchItem in a fresh list for
                    // this page.
                    val jsonArray = response?.data as JsonArray
                    Logger.d("getPlayerBadgeMatches $response")


                    val items = ArrayList<MultipleMatchItem>()
                    try {
                        val array = JSONArray(jsonArray.toString())
                        val count = array.length()
                        for (i in 0 until count) {
                            val obj = array.getJSONObject(i)
                            val matchItem = MultipleMatchItem(obj)
                            items.add(matchItem)
                        }

                        // Adapter creation, the click listener and the load-more listener happen
                        // only on the first successful response, so taps are not handled twice.
                        if (adapter == null) {
                            itemArrayList.addAll(items)

                            adapter = MyMatchesAdapter(this@MatchesInsightsOrderActivity, itemArrayList,false,null)
                            adapter?.setEnableLoadMore(true)
                            binding.rvMatches.adapter = adapter
                            binding.rvMatches.addOnItemTouchListener(object :
                                OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    adapter: BaseQuickAdapter<*, *>?,
                                    view: View,
                                    pos: Int
                                ) {
                                    // Routing uses item.type. 3 is finished, 1 is live and 2 is
                                    // upcoming, and any other type does nothing. The extra keys
                                    // differ by target: ScoreBoardActivity reads "match_id" and
                                    // "teamId_A", while UpcomingMatchInfoActivityKt reads
                                    // "matchId", "team_A" and "tournament_id".
                                    if (adapter!=null && adapter.data.size>0) {
                                        val item = adapter.data[pos] as MultipleMatchItem
                                        // A finished match opens the scoreboard with heroes unless
                                        // its result is abandoned or it was won by walkover. In
                                        // those two cases it still opens the scoreboard if either
                                        // team has at least one innings, and otherwise it opens
                                        // the match-info screen.
                                        if (item.type == 3) {
                                            //finished match
                                            if (!item.matchResult.equals(getString(R.string.abandoned), ignoreCase = true)
                                                        && !item.winby.equals(getString(R.string.walkover),true)
                                            ) {
                                                //handle match that was neither abandoned nor a walkover
                                                val intent = Intent(this@MatchesInsightsOrderActivity, ScoreBoardActivity::class.java)
                                                intent.putExtra("isLiveMatch", false)
                                                intent.putExtra("fromMatch", true)
                                                intent.putExtra("showHeroes", true)
                                                intent.putExtra("team1", item.teamA)
                                                intent.putExtra("team2", item.teamB)
                                                intent.putExtra("teamId_A", item.teamAId)
                                                intent.putExtra("teamId_B", item.teamBId)
                                                intent.putExtra("team_A_logo", item.teamALogo)
                                                intent.putExtra("team_B_logo", item.teamBLogo)
                                                intent.putExtra("groundName", item.groundName)
                                                intent.putExtra("match_id", item.matchId)
                                                intent.putExtra("is_match_player", true)
                                                startActivity(intent)
                                                Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)
                                            }
                                            else if (item.teamAInnings != null && item.teamAInnings.size > 0 || (item.teamBInnings != null && item.teamBInnings.size > 0)) {
                                                //handle abandoned or walkover match that has innings
                                                val intent = Intent(this@MatchesInsightsOrderActivity, ScoreBoardActivity::class.java)
                                                intent.putExtra("isLiveMatch", false)
                                                intent.putExtra("fromMatch", true)
                                                intent.putExtra("showHeroes", true)
                                                intent.putExtra("team1", item.teamA)
                                                intent.putExtra("team2", item.teamB)
                                                intent.putExtra("teamId_A", item.teamAId)
                                                intent.putExtra("teamId_B", item.teamBId)
                                                intent.putExtra("team_A_logo", item.teamALogo)
                                                intent.putExtra("team_B_logo", item.teamBLogo)
                                                intent.putExtra("groundName", item.groundName)
                                                intent.putExtra("match_id", item.matchId)
                                                intent.putExtra("is_match_player", true)
                                                startActivity(intent)
                                                Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)

                                            } else {
                                                // abandoned or walkover match without innings
                                                val intent = Intent(
                                                    this@MatchesInsightsOrderActivity,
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
                                        } else if (item.type == 1) {
                                            //Live matches
                                            val intent = Intent(this@MatchesInsightsOrderActivity, ScoreBoardActivity::class.java)
                                            // Live matches open the scoreboard with isLiveMatch
                                            // true and showHeroes false, and without the
                                            // is_match_player extra.
                                            intent.putExtra("isLiveMatch", true)
                                            intent.putExtra("fromMatch", true)
                                            intent.putExtra("showHeroes", false)
                                            intent.putExtra("team1", item.teamA)
                                            intent.putExtra("team2", item.teamB)
                                            intent.putExtra("teamId_A", item.teamAId)
                                            intent.putExtra("teamId_B", item.teamBId)
                                            intent.putExtra("team_A_logo", item.teamALogo)
                                            intent.putExtra("team_B_logo", item.teamBLogo)
                                            intent.putExtra("groundName", item.groundName)
                                            intent.putExtra("match_id", item.matchId)
                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(this@MatchesInsightsOrderActivity, true)
                                        } else if (item.type == 2) {
                                            //Upcoming matches
                                            val intent = Intent(
                                                this@MatchesInsightsOrderActivity,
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
                                    }
                                }
                            })
                            // The load-more listener is bound to rvMatches, so scrolling to the
                            // end calls onLoadMoreRequested.
                            adapter!!.setOnLoadMoreListener(
                                this@MatchesInsightsOrderActivity,
                                binding.rvMatches
                            )

                            // A first response without page info has no further pages, so the
                            // footer is removed at once.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh clears both the adapter data and itemArrayList, then
                            // refills itemArrayList so the empty check below counts the new page.
                            // Load-more is re-enabled because an earlier loadMoreEnd may have
                            // turned it off.
                            if (refresh) {
                                adapter!!.data.clear()
                                itemArrayList.clear()
                                itemArrayList.addAll(items)
                                adapter!!.setNewData(items)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                // A non-refresh response is a following page. It is appended, and
                                // the loading footer is reset for the next scroll.
                                adapter!!.addData(items)
                                adapter!!.loadMoreComplete()
                            }

                            // On later pages, a nextPage of 0 marks the last page. For example,
                            // page info with nextPage 0L ends load-more after this append.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }

                    } catch (e: JSONException) {
                        // A malformed element stops parsing of the rest of this page. The flags
                        // and empty-view check below still run, so the screen does not stay in a
                        // loading state.
                        e.printStackTrace()
                    }
                    loadmore = true
                    loadingData = false

                    // Reached only on success. An empty list shows the no_data message, and a
                    // non-empty one hides the empty view.
                    if (itemArrayList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.no_data))
                    }else {
                        emptyViewVisibility(false, "")
                    }
                }

            })
    }

    /**
     * When shown, the empty view is stretched to full height with zero margins, a white background
     * and 25dp side padding on the detail text. msg goes into the detail line, while the title is
     * always the uppercase no_insights_viewed text.
     */
    fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isVisible) {
            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.tvDetail.setPadding(Utils.convertDp2Pixels(this, 25),0,
                Utils.convertDp2Pixels(this, 25),0)

            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE

            binding.viewEmpty.tvDetail.setText(msg)
            binding.viewEmpty.tvTitle.setTextColor(
                ContextCompat.getColor(this, R.color.dark_gray)
            )
            binding.viewEmpty.tvDetail.setTextColor(
                ContextCompat.getColor(this, R.color.dark_gray)
            )
            binding.viewEmpty.tvTitle.text = Utils.getSpanTextSingle(
            this,
            getString(R.string.no_insights_viewed).uppercase() , getString(R.string.no_insights_viewed).uppercase(),)

            binding.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
        }else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }


    override fun onLoadMoreRequested() {
        // Three outcomes: fetch the next page, or after 1500 ms end load-more, or, while a
        // request is pending, leave load-more to that request's response.
        if (!loadingData) {
            //Do the load more operation
            if (loadmore && baseResponse != null) {
                // With a next page available, it requests nextPage and the last response's
                // datetime with refresh false, so the result is appended.
                if (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                    getPlayerBadgeMatches(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime,
                        false
                    )
                } else {
                    //Disable load more data here
                    Handler().postDelayed({
                        // loadmore is checked again after the delay, so a request started in the
                        // meantime is not ended early.
                        if (loadmore) {
                            adapter!!.loadMoreEnd(true)//true is for gone footer completely , false is for gone footer but can pull to refresh
                        }
                    }, 1500)//set time delay for check getData status when completed
                }
            } else {
                //Disable load more data here
                Handler().postDelayed({
                    // Reached when no response has arrived yet or the last one failed. The same
                    // delayed check applies.
                    if (loadmore) {
                        adapter!!.loadMoreEnd(true)//true is for gone footer completely , false is for gone footer but can pull to refresh
                    }
                }, 1500)//set time delay for check getData status when completed
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs; results from started activities trigger no reload here.
        Logger.e("My matches","onActivityResult")
    }

    override fun onResume() {
        super.onResume()
        // When AppConstants.isBackFromScoring is set, the list reloads from the first page as a
        // refresh after 300 ms, unless a request is already pending. The flag is not cleared here,
        // so every resume repeats this while it stays set.
        if (AppConstants.isBackFromScoring) {
            Handler().postDelayed({
                if (!loadingData) {
                    println("Resume call")
                    getPlayerBadgeMatches(null, null, true)
                }
            }, 300)
        }
    }

    override fun onRefresh() {
        // Guest users and pending requests skip the refresh. Otherwise the first page replaces the
        // list.
        if (!loadingData && !NorviRex.getApp().isGuestUser) {
            getPlayerBadgeMatches(null, null, true)
        }
    }

    companion object {
        const val RQ_START_MATCH = 3
        const val RC_SELECT_BATSMAN = 5
    }
}
