package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.TournamentAdapter
import org.json.JSONArray
import org.json.JSONException

class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {

    private var baseResponse: BaseResponse? = null
    var teamAdapter: SearchTeamAdapter? = null
    var teamPlayerAdapter: SearchPlayerAdapter? = null
    private var loadmore = false
    private var loadingData: Boolean = false
    private var searchType: String = ""
    private var mainSearchType: String = ""
    private var searchTerm: String = ""
    var binding: FragmentMatchesLiveBinding? = null
    private var matchAdapter: MyMatchesAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var academyAdapter: BookCoachAdapter? = null
    private var associationAdapter: AssociationAdapter? = null
    private var bookGroundAdapter: BookGroundAdapter? = null
    private var shopAdapter: CricketShopAdapter? = null
    private var servicesAdapter: BookUmpireAdapter? = null
    private var tournamentOrganizerAdapter: TournamentOrganizerAdapter? = null
    private var streamProviderAdapter: StreamProviderAdapter? = null
    var itemArrayList: ArrayList<Team>? = arrayListOf<Team>()

    fun endLoadMore() {
        // Each search type maps to the adapter that serves it: 4 and 5 share the match adapter, 6,
        // 11 and 12 share the services adapter, and 14 and 15 share the association adapter. Any
        // other type ends nothing.
        if (searchType == "2") {
            teamPlayerAdapter?.loadMoreEnd(true)
        } else if (searchType == "1") {
            teamAdapter?.loadMoreEnd(true)
        } else if (searchType == "3") {
            tournamentAdapter?.loadMoreEnd(true)
        } else if (searchType == "4") {
            matchAdapter?.loadMoreEnd(true)
        } else if (searchType == "5") {
            matchAdapter?.loadMoreEnd(true)
        } else if (searchType == "6" || searchType == "11" || searchType == "12") {
            servicesAdapter?.loadMoreEnd(true)
        } else if (searchType == "7") {
            academyAdapter?.loadMoreEnd(true)
        } else if (searchType == "8") {
            bookGroundAdapter?.loadMoreEnd(true)
        } else if (searchType == "9") {
            shopAdapter?.loadMoreEnd(true)
        } else if (searchType == "10") {
            tournamentOrganizerAdapter?.loadMoreEnd(true)
        } else if (searchType == "13") {
            streamProviderAdapter?.loadMoreEnd(true)
        } else if (searchType == "14") {
            associationAdapter?.loadMoreEnd(true)
        }else if (searchType == "15") {
            associationAdapter?.loadMoreEnd(true)
        }
    }

    fun emptyViewVisibility(show: Boolean, message: String?) {
        try {
            // A detached fragment has no usable resources, so it returns before touching the
            // views. The cast throws if the empty view's parent is not a RelativeLayout, and the
            // catch below absorbs that.
            if (isAdded) {
                binding?.viewEmpty?.root?.layoutParams =
                    (binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        setMargins(0, 0, 0, 0)
                    }
            } else {
                return
            }

            if (!show) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_search_gray_100)
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                // An empty insights search returns here, so the image stays hidden and both
                // buttons stay shown. A later call with a term resets them below.
                if (mainSearchType == "cricInsights") {
                    // Without a search term, insights offer share and invite actions instead of the image
                    if (searchTerm.isNullOrEmpty()) {
                        binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                        binding?.viewEmpty?.btnActionSecondary?.visibility = View.VISIBLE
                        binding?.viewEmpty?.btnAction?.text = getString(R.string.share)
                        binding?.viewEmpty?.btnActionSecondary?.text = getString(R.string.invite)
                        binding?.viewEmpty?.ivImage?.visibility = View.GONE
                        return
                    }
                }
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
                binding?.viewEmpty?.btnActionSecondary?.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setTeamData(teamDataArray: JSONArray?, isRefresh: Boolean) {
        // Results that arrive while the fragment is hidden or detached are dropped, not queued.
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            itemArrayList?.clear()
        }
        binding?.txtError?.visibility = View.GONE
        // Padding (8, 4, 8, 8 dp) and the layout manager are set only once, before the first
        // adapter exists.
        if (teamAdapter == null) {
            binding?.rvMatches?.setPadding(
                Utils.convertDp2Pixels(activity, 8),
                Utils.convertDp2Pixels(activity, 4),
                Utils.convertDp2Pixels(activity, 8),
                Utils.convertDp2Pixels(activity, 8)
            )
            binding?.progressBar?.visibility = View.VISIBLE
            var teamLayoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL, false
            )
            binding?.rvMatches?.layoutManager = teamLayoutManager
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val teamList = ArrayList<Team>()
        // A null array yields an empty page. An element that is not an object is skipped rather
        // than aborting the whole page.
        teamDataArray?.let {
            for (i in 0 until it.length()) {
                try {
                    val team = Team()
                    val jsonObject = it.getJSONObject(i)
                    // optInt gives 0 when the key is missing, so a team without an id gets 0.
                    team.pk_teamID = jsonObject.optInt("team_id")
                    team.cityName = jsonObject.optString("city_name")
                    team.captainName = jsonObject.optString("captain_name")
                    team.isVerified = jsonObject.optInt("is_verified")
                    // "team_name" wins over "name" when both are present and non-empty.
                    if (!Utils.isEmptyString(jsonObject.optString("team_name"))) {
                        team.name = jsonObject.optString("team_name")
                    } else {
                        team.name = jsonObject.optString("name")
                    }

                    team.teamLogoUrl = jsonObject.optString("logo")

                    teamList.add(team)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        binding?.progressBar?.visibility = View.GONE
        // The first call builds the adapter on itemArrayList and registers the touch listener.
        // Later calls only refresh or append, so the listener is never added twice.
        if (teamAdapter == null) {
            itemArrayList?.addAll(teamList)
            teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, itemArrayList, activity, true)
            teamAdapter?.setEnableLoadMore(true)
            teamAdapter?.isInsights = mainSearchType == "cricInsights"

            binding?.rvMatches?.adapter = teamAdapter
            binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                    if (adapter != null) {
                        // This guard keeps a tap on an empty list from indexing into it.
                        if (adapter.data.size > 0) {
                            if (getMainSearchType() == "cricInsights") {
                                gotoCricInsights((adapter.data as ArrayList<Team>)[pos].pk_teamID,"")
                            }else {
                                val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                                intent.putExtra(
                                        "teamId",
                                        "" + (adapter.data as ArrayList<Team>)[pos].pk_teamID
                                )
                                startActivity(intent)
                            }
                        }
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view != null && view.id == R.id.tvMembers) {
                        var team: Team? = null
                        // If the adapter has no data, getTeamPlayers receives a null team.
                        if (teamAdapter?.data != null) {
                            team = teamAdapter?.data!![position]
                        }
                        getTeamPlayers(team, false)
                    }
                }
            })
            teamAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
            // With no response yet, load more stays enabled after the first page.
            if (baseResponse != null) {
                if (!baseResponse!!.hasPage()) {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        } else {
            // A refresh swaps in the new page and turns load more back on, undoing any earlier
            // loadMoreEnd. Otherwise the page is appended and the pending load-more is completed.
            if (isRefresh) {
                teamAdapter?.data?.clear()
                itemArrayList?.clear()
                itemArrayList?.addAll(teamList)
                teamAdapter?.setNewData(teamList)
                teamAdapter?.setEnableLoadMore(true)
            } else {
                teamAdapter?.addData(teamList)
                teamAdapter?.loadMoreComplete()
            }
        }
        // This runs on every call, so a page reporting nextPage 0 stops further loads. For
        // example, if page 3 comes back with nextPage 0, no request for page 4 is triggered.
        baseResponse?.let {
            if (it.hasPage()) {
                if (it.page.nextPage == 0L) {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        }
        // These flags mark the load as finished so that the next scroll can ask for more.
        loadmore = true
        loadingData = false


        // Whether the empty view shows is decided by itemArrayList, not by the adapter's own data.
        emptyViewVisibility(itemArrayList.isNullOrEmpty(), getString(R.string.search_error))

    }
}
