package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.tournament.TournamentAdapter
import org.json.JSONArray
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(), SponsorImpressionListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    private var baseResponse: BaseResponse? = null

    private var tournamentAdapter: TournamentAdapter? = null
    private var matchAdapter: MyMatchesAdapter? = null
    private var matchArrayList: ArrayList<MultipleMatchItem>? = arrayListOf()
    private var binding: FragmentMatchesLiveBinding? = null

    // Loading and paging state
    private var loadMore = false
    /**
     * Set only after a page parses without error. loadMore is set after every visible call.
     */
    private var loadmore = false
    private var loadingData = false

    // Type of the current search, e.g. "cricInsights"
    internal var mainSearchType: String = ""

    fun setMatchesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        // Data that arrives while the fragment is hidden or detached is dropped without parsing.
        if (isVisible && isAdded) {
            try {
                if (isRefresh) {
                    // The list is cleared before the adapter check, so a refresh on the first call
                    // starts from empty too.
                    matchArrayList?.clear()
                }

                binding?.txtError?.visibility = View.GONE
                if (matchAdapter == null) {
                    // Left, top, right and bottom padding of 8, 4, 8 and 8 dp, applied only on
                    // first setup.
                    binding?.rvMatches?.setPadding(
                        Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(
                            activity, 4
                        ), Utils.convertDp2Pixels(
                            activity, 8
                        ), Utils.convertDp2Pixels(activity, 8)
                    )
                    // The progress bar shows only during first setup and is hidden again at the
                    // end of this same call.
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
                }

                binding?.rvMatches?.visibility = View.VISIBLE
                val tempList: ArrayList<MultipleMatchItem> = arrayListOf()
                // Parsing matches data
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val jo = jsonArray.getJSONObject(i)
                        tempList.add(MultipleMatchItem(jo))
                    }
                }


                // The first call creates the adapter around matchArrayList and registers listeners
                // once. Later calls only refresh or append.
                if (matchAdapter == null) {
                    matchArrayList?.addAll(tempList)
                    matchAdapter =
                        MyMatchesAdapter(activity, matchArrayList, false, this)
                    matchAdapter?.isNotificationEnable = NorviRex.getApp()
                        .yourAppConfig?.isHavingNotification == 1
                    matchAdapter?.setEnableLoadMore(true)


                    // This flag is set only when the adapter is created. The click handler below
                    // reads mainSearchType at click time, so changing it later affects navigation
                    // but not this flag.
                    matchAdapter?.isInsights=mainSearchType=="cricInsights"

                    binding?.rvMatches?.adapter = matchAdapter

                    binding?.rvMatches?.addOnItemTouchListener(object :
                        OnItemClickListener() {
                        override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View,
                            position: Int
                        ) {
                            // This only guards against empty data. position is used as given.
                            if (adapter != null && adapter.data.size > 0) {
                                val match: MultipleMatchItem? =
                                    adapter.data[position] as MultipleMatchItem
                                // The insights search overrides the match type, so every row opens
                                // insights with only the match id.
                                if (mainSearchType == "cricInsights") {
                                    gotoCricInsights(match!!.matchId, "")
                                } else if (match!!.type == 1 || match.type == 3) {
                                    // Results are compared case-insensitively against the
                                    // localized "abandoned" and "walkover" strings.
                                    if (!match.matchResult.equals(getString(R.string.abandoned), true) && !match.winby.equals(getString(
                                            R.string.walkover
                                        ), true)
                                    ) {
                                        val intent =
                                            Intent(activity, ScoreBoardActivity::class.java)
                                        intent.putExtra("fromMatch", true)
                                        if (match.type == 1) {
                                            intent.putExtra("showHeroes", false)
                                            intent.putExtra("isLiveMatch", true)
                                        } else {
                                            intent.putExtra("showHeroes", true)
                                            intent.putExtra("isLiveMatch", false)
                                        }
                                        // The batting-first team is always passed as
                                        // team1/teamId_A, so the scoreboard lists teams in batting
                                        // order. For example, if batFirstTeamId equals teamBId,
                                        // team1 is teamB and team_A_logo is teamBLogo.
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

                                        Utils.activityChangeAnimationSlide(activity, true)
                                    } else {


                                        // for abandoned or walkover matches, open the scoreboard if innings are available
                                        if ((match.teamAInnings != null && match.teamAInnings.size > 0) ||
                                            match.teamBInnings != null && match.teamBInnings.size > 0) {
                                            val intent =
                                                Intent(activity, ScoreBoardActivity::class.java)
                                            intent.putExtra("fromMatch", true)
                                            intent.putExtra("showHeroes", true)
                                            intent.putExtra("isLiveMatch", false)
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
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        } else {
                                            // if inning not available open match fixture
                                            val intent =
                                                Intent(
                                                    activity,
                                                    UpcomingMatchInfoActivityKt::class.java
                                                )
                                            intent.putExtra("matchId", match.matchId)
                                            intent.putExtra("team1", match.teamA)
                                            intent.putExtra("team2", match.teamB)
                                            intent.putExtra("team_A", match.teamAId)
                                            intent.putExtra("team_B", match.teamBId)
                                            intent.putExtra("tournament_id", match.tournamentId)
                                            startActivity(intent)
                                        }
                                    }
                                } else {
                                    val intent =
                                        Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                    intent.putExtra("matchId", match!!.matchId)
                                    intent.putExtra("team1", match.teamA)
                                    intent.putExtra("team2", match.teamB)
                                    intent.putExtra("team_A", match.teamAId)
                                    intent.putExtra("team_B", match.teamBId)
                                    intent.putExtra("tournament_id", match.tournamentId)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)

                                }
                            }
                        }

                        override fun onItemChildClick(
                            baseQuickAdapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            super.onItemChildClick(baseQuickAdapter, view, position)
                            // Of the child views, only the notification icon is handled.
                            if (view != null && view.id == R.id.imgNotification) {
                                // Guest users get a login prompt instead of notification settings.
                                if (NorviRex.getApp().isGuestUser) {
                                    CommonUtilsKt.showBottomWarningBar(
                                        activity,
                                        getString(R.string.please_login_msg)
                                    )
                                } else {
                                    if (matchAdapter != null && matchAdapter?.data?.size ?: 0 > 0) {
                                        val multipleMatchItem: MultipleMatchItem? =
                                            matchAdapter?.data?.get(position) as MultipleMatchItem?
                                        if (multipleMatchItem != null) {
                                            val intent = Intent(
                                                activity,
                                                NotificationSettingsActivityKt::class.java
                                            )
                                            intent.putExtra(
                                                "match_id",
                                                multipleMatchItem.matchId
                                            )
                                            intent.putExtra(
                                                "tournament_id",
                                                multipleMatchItem.tournamentId
                                            )
                                            intent.putExtra("type", "matches")
                                            // Settings can be changed for every match type except
                                            // 3.
                                            intent.putExtra(
                                                "canChagne",
                                                multipleMatchItem.type != 3
                                            )
                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        }
                                    }
                                }
                            }
                        }
                    })

                    // The fragment's onLoadMoreRequested is wired to this list only once, when the
                    // adapter is created.
                    matchAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

                    // On the first build, a response without page info ends load-more at once.
                    if (baseResponse != null) {
                        if (!baseResponse!!.hasPage()) {
                            matchAdapter?.loadMoreEnd(true)
                        }
                    }
                } else {
                    if (isRefresh) {
                        // On refresh the adapter gets tempList as its data, and matchArrayList is
                        // refilled with the same items separately. The empty view at the end
                        // checks matchArrayList, not the adapter.
                        matchAdapter?.data?.clear()
                        matchArrayList?.clear()
                        matchArrayList?.addAll(tempList)
                        matchAdapter?.setNewData(tempList)
                        // Load-more is switched back on after a refresh because an earlier
                        // loadMoreEnd may have turned it off.
                        matchAdapter?.setEnableLoadMore(true)
                    } else {
                        matchAdapter?.addData(tempList)
                        // Marks the page request finished so the next scroll to the end can ask
                        // for another page.
                        matchAdapter?.loadMoreComplete()
                    }
                }

                if (baseResponse != null) {
                    if (baseResponse!!.hasPage()) {

                        // A nextPage of 0 means there is no further page. This runs after both the
                        // first build and later pages, so the footer stops on the last page.
                        if (baseResponse!!.page.nextPage == 0L) {
                            matchAdapter?.loadMoreEnd(true)
                        }
                    }
                }
                loadmore = true
                loadingData = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            binding?.progressBar?.visibility = View.GONE
            // Set even when parsing failed, unlike loadmore above.
            loadMore = true

            // Shows the search error whenever no matches are held, including after a failed first
            // parse.
            emptyViewVisibility(matchArrayList.isNullOrEmpty(), getString(R.string.search_error))

        }
    }

}
