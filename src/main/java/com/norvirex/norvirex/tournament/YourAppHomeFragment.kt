/*
 * Shows a paged home feed for the association set in GlobalConstant.ASSOCIATION_ID and sends taps
 * on its items to other screens. setData starts the first load. getAssociationHomeFeed sends the
 * request, and its callback parses the JSON array into YourAppHomeFeed items: on the first
 * response it builds the adapter, and on later ones it appends or replaces data. The flags
 * loadingData and loadmore, together with the page info in baseResponse, decide whether
 * onLoadMoreRequested fetches another page. onStop cancels a running request and onStart replays
 * it with the same arguments.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt
import com.norvirex.norvirex.databinding.FragmentMarketPlaceBinding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel
import com.norvirex.norvirex.model.YourAppHomeFeed
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Serves as the list's load-more listener and as the adapter's click listener, so the adapter is
 * built with this fragment as its first argument.
 */
class YourAppHomeFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    YourAppHomeFeedAdapter.YourAppHomeItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; view access goes through safe calls
     * because network callbacks can arrive after the view is gone.
     */
    private var binding: FragmentMarketPlaceBinding? = null
    /**
     * True from the moment a request is sent until its response or error is handled; onStop copies
     * it into reloadOnStart.
     */
    private var loadingData = false
    /**
     * False while a request is in flight and true once it settles; onLoadMoreRequested fetches
     * only when this is true and loadingData is false.
     */
    private var loadmore = false
    private var scrollTop = false
    /**
     * Last successful response. Null means no first page has been applied, so the next response
     * builds a new adapter instead of appending. Its page info supplies the next page number and
     * datetime.
     */
    var baseResponse: BaseResponse? = null
    internal var yourAppHomeFeedAdapter: YourAppHomeFeedAdapter? = null
    private var cityId = -1
    /**
     * Set in onStop when a request was still running, so that onStart resends it.
     */
    private var reloadOnStart = false
    /**
     * Arguments of the latest request, kept so onStart can resend exactly the same call after
     * onStop cancelled it.
     */
    private var pendingPage: Long? = null
    private var pendingDateTime: Long? = null
    private var pendingRefresh = false

    /**
     * Backing list handed to the adapter; it is cleared and refilled on the first load and on a
     * refresh.
     */
    internal val yourAppHomeFeedArrayList = ArrayList<YourAppHomeFeed>()
    /**
     * Only cleared, on a refresh response; nothing in this class adds to it.
     */
    internal val marketBrandList = ArrayList<MarketBrandDataModel>()

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMarketPlaceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing the response sends the next load after a view is recreated down the first-load
        // path, which builds an adapter for the new RecyclerView.
        baseResponse = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Requests the first page with no page number, no datetime and no refresh flag; it does
     * nothing while the fragment is not attached, because the request needs the activity.
     */
    fun setData() {
        if (!isAdded) {
            return
        }

        getAssociationHomeFeed(null, null, false)
    }

    fun getAssociationHomeFeed(page: Long?, dateTime: Long?, isRefresh: Boolean) {
        // The full-screen spinner appears only before the first page has arrived; later pages rely
        // on the adapter's load-more footer.
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        // Blocks onLoadMoreRequested from starting another request until this one settles.
        loadmore = false
        if (page == null && dateTime == null && isRefresh) {
            scrollTop = false
        }

        // Recorded before sending so that, if onStop cancels this call, onStart can repeat it with
        // the same page, datetime and refresh flag.
        loadingData = true
        pendingPage = page
        pendingDateTime = dateTime
        pendingRefresh = isRefresh

        // onStop cancels by this same tag, so the two strings must stay equal.
        ApiCallManager.enqueue("getAssociationHomeFeed", NorviRex.apiClient.getAssociationHomeFeed(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID,
            page,
            dateTime
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, when getString would
                // throw and activity would be null.
                if (!isAdded) return

                // On an API error both flags are reset so load more can be triggered again, and
                // both spinners stop; the list keeps its current items.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.mSwipeRefreshLayout?.isRefreshing = false

                    // 1998 errors get no error bar
                    if (err.code != 1998) {
                        activity?.showBottomErrorBar(err.message)
                    }
                    Logger.d("getAssociationHomeFeed err ${err.message}")
                    return
                }

                // Only items with a nonzero itemType reach the adapter. A JSON error in any entry
                // aborts the whole page before any data is applied.
                var length: Int
                val matchsArrayList = ArrayList<YourAppHomeFeed>()
                try {
                    val data = response?.jsonArray
                    Logger.d("getAssociationHomeFeed response $data")
                    data?.let {
                        length = it.length()
                        for (i in 0 until length) {
                            val jsonObject = data.getJSONObject(i)
                            val yourAppHomeFeed = YourAppHomeFeed(jsonObject)
                            if (yourAppHomeFeed.itemType != 0) {
                                matchsArrayList.add(yourAppHomeFeed)
                            }
                        }
                    }

                    // On the first page, the raw array text is stored in preferences under
                    // pref_market_feed_data, and the adapter is created over
                    // yourAppHomeFeedArrayList with stable ids and this fragment as its load-more
                    // listener. If the response carries no page info, load more ends at once.
                    if (baseResponse == null) {
                        yourAppHomeFeedArrayList.clear()
                        val prefs = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        prefs.putString("pref_market_feed_data", data.toString())
                        baseResponse = response
                        yourAppHomeFeedArrayList.addAll(matchsArrayList)

                        yourAppHomeFeedAdapter = YourAppHomeFeedAdapter(this@YourAppHomeFragmentKt, yourAppHomeFeedArrayList)
                        yourAppHomeFeedAdapter?.setHasStableIds(true)
                        yourAppHomeFeedAdapter?.setEnableLoadMore(true)
                        binding?.rvDashboard?.adapter = yourAppHomeFeedAdapter
                        yourAppHomeFeedAdapter?.setOnLoadMoreListener(this@YourAppHomeFragmentKt, binding?.rvDashboard)
                        if (baseResponse?.hasPage() == false) {
                            yourAppHomeFeedAdapter?.loadMoreEnd(true)
                        }
                    } else {
                        // For later pages: with isRefresh, this page replaces the adapter data;
                        // otherwise the items are appended and the load-more footer is reset to
                        // accept the next request.
                        baseResponse = response
                        if (isRefresh) {
                            marketBrandList.clear()
                            yourAppHomeFeedAdapter?.data?.clear()
                            yourAppHomeFeedArrayList.clear()
                            yourAppHomeFeedArrayList.addAll(matchsArrayList)
                            yourAppHomeFeedAdapter?.setNewData(yourAppHomeFeedArrayList)
                            yourAppHomeFeedAdapter?.setEnableLoadMore(true)
                        } else {
                            yourAppHomeFeedAdapter?.addData(matchsArrayList)
                            yourAppHomeFeedAdapter?.loadMoreComplete()
                        }

                        // A nextPage of 0 marks the last page. Example: page 1 returns nextPage 2,
                        // so onLoadMoreRequested asks for page 2 with page 1's datetime; page 2
                        // returns nextPage 0, so load more ends.
                        if (baseResponse?.hasPage() == true && baseResponse?.page?.nextPage == 0L) {
                            yourAppHomeFeedAdapter?.loadMoreEnd(true)
                        }
                    }

                    // The flags are reset only after the data is applied, so a load-more request
                    // cannot start while the adapter is still being updated.
                    loadmore = true
                    loadingData = false
                    binding?.progressBar?.visibility = View.GONE
                } catch (e: JSONException) {
                    e.printStackTrace()
                    loadmore = true
                    loadingData = false
                    yourAppHomeFeedAdapter?.loadMoreFail()
                    binding?.progressBar?.visibility = View.GONE
                    binding?.mSwipeRefreshLayout?.isRefreshing = false

                    activity?.showBottomErrorBar(getString(R.string.something_wrong))
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadmore = true
                    loadingData = false
                    yourAppHomeFeedAdapter?.loadMoreFail()
                    binding?.progressBar?.visibility = View.GONE
                    binding?.mSwipeRefreshLayout?.isRefreshing = false

                    activity?.showBottomErrorBar(getString(R.string.something_wrong))
                }

                // Runs after both success and parse failure (API errors return earlier). Code 0
                // never matches 1998, so the empty view keeps its image and default texts.
                if (yourAppHomeFeedArrayList.size == 0) {
                    emptyViewVisibility(0, true)
                } else {
                    emptyViewVisibility(0, false)
                }

                binding?.mSwipeRefreshLayout?.isRefreshing = false
            }
        })
    }

    /**
     * Switches between the list and the empty view; b true shows the empty view. Code 1998 hides
     * the image and sets the button text to go_to_my_match, and the button's click handler
     * compares against that text to decide whether to navigate. The !! calls require the view to
     * exist.
     */
    fun emptyViewVisibility(code: Int, b: Boolean) {
        if (!b) {
            binding?.viewEmpty!!.root.visibility = View.GONE
            binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE
        } else {
            binding?.mSwipeRefreshLayout?.visibility = View.GONE
            binding?.viewEmpty!!.root.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            if (code == 1998) {
                binding?.viewEmpty?.ivImage!!.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.go_to_my_match)
                binding?.viewEmpty?.tvDetail?.text = getString(R.string.market_server_down_msg)
            } else {
                binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fetches the next page only when no request is running, the last one has settled and the last
     * response reports a next page. The page number and datetime come from that response. In every
     * other case, load more is ended after 1500 ms if loadmore is true at that moment, for example
     * after a last page that had no next page.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            // This local copy keeps one non-null value for the smart cast, because the property
            // can change between checks.
            val baseResponse = baseResponse
            if (baseResponse != null) {
                if (baseResponse.hasPage()) {
                    if (baseResponse.page.hasNextPage()) {
                        val nextPage = baseResponse.page.nextPage
                        getAssociationHomeFeed(nextPage, baseResponse.page.datetime, false)
                        return
                    }
                }
            }
        }
        Handler().postDelayed({
            if (loadmore) {
                yourAppHomeFeedAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * The pull gesture is disabled in initData.
     */
    override fun onRefresh() {
    }

    fun bindWidgetEventHandler() {
        // Navigates only when emptyViewVisibility has set the button text for code 1998; with any
        // other text the click does nothing.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            if (binding?.viewEmpty?.btnAction?.text.toString() == getString(R.string.go_to_my_match)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }

        // A tap on a whole row reacts only to gallery items, opening the media screen. A child tap
        // on tvViewAll passes the row's itemType to onViewAllClick. The position indexes the
        // adapter's current data.
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (yourAppHomeFeedAdapter == null) return

                val item = yourAppHomeFeedAdapter?.data?.get(position)

                if (item?.itemType == YourAppHomeFeed.TYPE_GALLERY) {
                    val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                    intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.MEDIA)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (yourAppHomeFeedAdapter == null) return
                val item = yourAppHomeFeedAdapter?.data?.get(position)

                when (view?.id) {
                    R.id.tvViewAll -> {
                        onViewAllClick(item?.itemType)
                    }
                }
            }
        })
    }

    /**
     * Prepares the list before any data arrives: the header is hidden, the layout is vertical,
     * there is no item animator, so updates appear without animation, and the pull gesture is off.
     */
    fun initData() {
        binding?.layHeader?.visibility = View.GONE
        binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvDashboard?.itemAnimator = null
        binding?.mSwipeRefreshLayout?.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared first so that each stop leads to at most one replay.
        if (reloadOnStart) {
            reloadOnStart = false
            getAssociationHomeFeed(pendingPage, pendingDateTime, pendingRefresh)
        }
    }

    override fun onStop() {
        // Cancels any pending feed request, so no response is handled after the fragment stops;
        // onStart issues it again.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("getAssociationHomeFeed")
        super.onStop()
    }

    /**
     * Abandoned or walkover matches, compared ignoring case, open the scoreboard only when either
     * team has at least one innings; otherwise they open the pre-match info screen. In both
     * scoreboard paths the batting-first team fills the first slots: when batFirstTeamId differs
     * from teamAId, team B's name, id and logo go into team1, teamId_A and team_A_logo.
     */
    fun openScoreBoard(match: MultipleMatchItem) {
        if (match.matchResult.equals(getString(R.string.abandoned), true) || match.winby.equals(
                getString(R.string.walkover),
                true
            )
        ) {
            if ((match.teamAInnings != null && match.teamAInnings.size > 0)
                || (match.teamBInnings != null && match.teamBInnings.size > 0)
            ) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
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
        } else {
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            // Type 1 opens as live without heroes; any other type opens as finished with heroes.
            if (match.type == 1) {
                intent.putExtra("isLiveMatch", true)
                intent.putExtra("showHeroes", false)
            } else {
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
            }
            intent.putExtra("fromMatch", true)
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
        }
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * Types 1 and 3 go through openScoreBoard, and type 2 opens the upcoming match info. A null
     * match or any other type is ignored.
     */
    override fun onMatchClick(match: MultipleMatchItem?) {
        if (match != null && (match.type == 1 || match.type == 3)) {
            openScoreBoard(match)
        } else if (match != null && match.type == 2) {
            val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
            intent.putExtra("matchId", match.matchId)
            intent.putExtra("team1", match.teamA)
            intent.putExtra("team2", match.teamB)
            intent.putExtra("team_A", match.teamAId)
            intent.putExtra("team_B", match.teamBId)
            intent.putExtra("tournament_id", match.tournamentId)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * tournamentModel must not be null; the !! throws otherwise.
     */
    override fun onTournamentClick(tournamentModel: TournamentModel?) {
        val intent = Intent(activity, TournamentMatchesActivity::class.java)
        intent.putExtra("title", tournamentModel!!.name)
        intent.putExtra("tournamentId", tournamentModel.tournamentId)
        intent.putExtra("tournament_logo", tournamentModel.logo)
        intent.putExtra("tournament_cover", tournamentModel.coverPhoto)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * The player id is converted to Int before the mini profile opens; a null model or player id
     * does nothing.
     */
    override fun onLeaderBoardPlayerClick(yourAppFeedLeaderBoardModel: YourAppFeedLeaderBoardModel?) {
        yourAppFeedLeaderBoardModel?.let {
            it.playerId?.let { playerId ->
                Utils.openMiniProfile(activity as AppCompatActivity?, playerId.toInt(), null, null)
            }
        }
    }

    override fun onNewsClick(news: NewsFeed.News?) {
        val intent = Intent(activity, NewsDetailActivity::class.java)
        intent.putExtra("newsId", news?.newsId)
        intent.putExtra("isAssociationNews", true)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    override fun onChildAssociationClick(associationModel: AssociationModel?) {
        val intent = Intent(activity, AssociationDetailActivity::class.java)
        intent.putExtra("association_id", associationModel?.associationId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * Matches, tournaments and leaderboard switch a bottom tab of the host, and only when the host
     * is AssociationMainActivity. News and child associations open the shared container activity
     * with the matching content type. A null or other item type does nothing.
     */
    fun onViewAllClick(itemType: Int?) {
        val activity = activity

        if (itemType != null && itemType == YourAppHomeFeed.TYPE_MATCHES) {
            if (activity is AssociationMainActivity) {
                activity.redirectToSpecificBottomTab("MATCHES")
            }
        } else if (itemType != null && itemType == YourAppHomeFeed.TYPE_TOURNAMENT) {
            if (activity is AssociationMainActivity) {
                activity.redirectToSpecificBottomTab("TOURNAMENTS")
            }
        } else if (itemType != null && itemType == YourAppHomeFeed.TYPE_LEADER_BOARD) {
            if (activity is AssociationMainActivity) {
                activity.redirectToSpecificBottomTab("LEADERBOARD")
            }
        } else if (itemType != null && itemType == YourAppHomeFeed.TYPE_NEWS) {
            val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.NEWS)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        } else if (itemType != null && itemType == YourAppHomeFeed.TYPE_CHILD_ASSOCIATION) {
            val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
            intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CHILD_ASSOCIATION)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }
}
