package com.norvirex.norvirex

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

// This part of the fragment covers loading a team's players for verification,
// refreshing the searched player list, and opening insight screens from a search result.
// It relies on these members declared elsewhere in the class:
//   fun emptyViewVisibility(b: Boolean, message: String)
//   fun gotoMatchTypeApi(matchId: Int, isInsight: Boolean)
//   fun getTeamsOfPlayer(player: Player?)
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    var playerList: ArrayList<Player>? = ArrayList()
    var binding: FragmentMatchesLiveBinding? = null
    var loadmore = false
    var loadingData = false
    var searchType: String? = ""
    var teamPlayerAdapter: SearchPlayerAdapter? = null
    var baseResponse: BaseResponse? = null
    internal var mainSearchType: String? = ""

    fun getTeamPlayers(team: Team?, isVarification: Boolean) {
        if (team == null) return

        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getTeamPlayer",
            NorviRex.apiClient.getTeamPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                team.pk_teamID.toString(), 0, 100
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, and getString and
                    // activity need it attached, so nothing runs in that case.
                    if (!isAdded) {
                        return
                    }

                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getTeamPlayer err $err")
                        showBottomWarningBar(activity, getString(R.string.no_team_players))
                        return
                    }
                    // The Gson array is turned into an org.json JSONArray through its string form
                    // because each Player is built from an org.json JSONObject.
                    val data = response?.data as JsonArray
                    try {
                        Logger.d("getTeamPlayer $data")
                        val playerList = ArrayList<Player>()
                        val members = JSONArray(data.toString())

                        for (i in 0 until members.length()) {
                            val member1 = members.getJSONObject(i)
                            val player = Player(
                                member1, false
                            )
                            playerList.add(player)
                        }
                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        // Any dialog already shown under the verify tag is removed first, so the
                        // new one is never shown beside an older one.
                        val prev = activity?.supportFragmentManager?.findFragmentByTag(getString(R.string.verify))
                        if (prev != null) {
                            transaction?.remove(prev)
                        }

                        transaction?.addToBackStack(null)
                        val newFragment = TeamVerificationFragment.newInstance(
                            team, playerList,
                            isVarification
                        )
                        // A style of 0 leaves the dialog's default theme in place.
                        newFragment.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            0
                        )
                        activity?.supportFragmentManager?.let {
                            newFragment.show(it, getString(R.string.verify))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun setPlayerData(meamberDataArray: JSONArray?, isRefresh: Boolean) {
        // Data arriving while the fragment is hidden or detached is dropped, which also guards the
        // getString call at the end.
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            playerList?.clear()
        }

        binding?.txtError?.visibility = View.GONE
        // A null adapter means this is the first batch, so padding (8, 4, 8, 8 dp) and the layout
        // manager are set only once.
        if (teamPlayerAdapter == null) {
            binding?.rvMatches?.setPadding(
                Utils.convertDp2Pixels(
                    activity,
                    8
                ),
                Utils.convertDp2Pixels(
                    activity,
                    4
                ),
                Utils.convertDp2Pixels(
                    activity,
                    8
                ),
                Utils.convertDp2Pixels(
                    activity,
                    8
                )
            )
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        // This local list holds only the new batch and hides the field of the same name, which is
        // reached through this.playerList below.
        var playerList = ArrayList<Player>()
        if (meamberDataArray != null) {
            try {
                for (i in 0 until meamberDataArray.length()) {
                    val member1 =
                        meamberDataArray.getJSONObject(i)
                    val player = Player(
                        member1, true
                    )
                    playerList.add(player)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        binding?.progressBar?.visibility = View.GONE
        if (teamPlayerAdapter == null) {
            // The adapter is given the field list itself, so the field and the adapter share this
            // list from now on.
            this.playerList?.addAll(playerList)
            teamPlayerAdapter = SearchPlayerAdapter(
                R.layout.raw_player_search, this.playerList, activity, false
            )
            teamPlayerAdapter?.setEnableLoadMore(true)
            // Results count as insights only when mainSearchType is exactly cricInsights.
            teamPlayerAdapter?.isInsights = mainSearchType.equals("cricInsights")
            binding?.rvMatches?.adapter = teamPlayerAdapter
            binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    // Taps are ignored while the adapter has no data.
                    if (adapter != null && adapter.data.size > 0) {
                        if (mainSearchType.equals("cricInsights")) {
                            gotoCricInsights(
                                (adapter.data as ArrayList<Player>)[position].pkPlayerId,
                                ""
                            )
                        } else {
                            Utils.openMiniProfile(
                                activity as AppCompatActivity?, (adapter.data as ArrayList<Player>)[position].pkPlayerId,
                                null, null
                            )
                        }
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view1: View?, position: Int) {
                    super.onItemChildClick(adapter, view1, position)
                    when (view1?.id) {
                        // The tapped row comes from the adapter's data, so the position must match
                        // what it currently holds.
                        R.id.tvTeams -> getTeamsOfPlayer(
                            teamPlayerAdapter?.data?.get(position)
                        )
                    }
                }
            })
            teamPlayerAdapter?.setOnLoadMoreListener(this@GlobalSearchFragmentV1Kt, binding?.rvMatches)
            if (baseResponse != null) {
                // If the response has no paging info, the first batch is treated as the whole
                // result and load-more is turned off at once.
                if (!baseResponse!!.hasPage()) {
                    teamPlayerAdapter?.loadMoreEnd(true)
                }
            }
        } else {
            if (isRefresh) {
                teamPlayerAdapter?.data?.clear()
                this.playerList?.clear()
                this.playerList?.addAll(playerList)
                // On refresh both lists are cleared and refilled, and load-more is turned on
                // again, since a previous load may have turned it off.
                teamPlayerAdapter?.setNewData(playerList)
                teamPlayerAdapter?.setEnableLoadMore(true)
            } else {
                // When loading more, only the new batch is appended, and the adapter is told the
                // load has finished.
                teamPlayerAdapter?.addData(playerList)
                teamPlayerAdapter?.loadMoreComplete()
            }
        }
        if (baseResponse != null && baseResponse!!.hasPage()) {
            // A nextPage of 0 marks the last page, so load-more is turned off after this batch.
            if (baseResponse!!.page.nextPage == 0L) {
                teamPlayerAdapter?.loadMoreEnd(true)
            }
        }
        // Resetting these flags allows the next load-more request to run.
        loadmore = true
        loadingData = false
        // The empty message depends on the field list, so it shows only when the list holds no
        // players after this batch.
        emptyViewVisibility(
            this.playerList.isNullOrEmpty(),
            getString(R.string.search_error)
        )
    }

    /**
     * The order of checks is guest, then pro status, then a valid device. Guests get nothing,
     * users who are not pro get the upgrade screen, and pro users on a device that is not valid
     * get the devices dialog.
     */
    fun gotoCricInsights(insightId: Int, name: String) {
        if(NorviRex.getApp().isGuestUser){
            return
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                    // Codes as they are handled here: "2" is a player, "4" goes through
                    // gotoMatchTypeApi, "1" is a team, "3" is a tournament and "8" is a ground.
                    // Any other value does nothing.
                    if (searchType.equals("2")) {
                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", insightId)
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (searchType.equals("4")) {
                        gotoMatchTypeApi(insightId, true)
                    } else if (searchType.equals("1")) {
                        val intent = Intent(activity, TeamInsighsActivity::class.java)
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")

                        // Only the team id is sent as a String, while the other screens get an
                        // Int.
                        intent.putExtra("teamId", insightId.toString())
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (searchType.equals("3")) {
                        val intent = Intent(activity, TournamentInsightsActivityKt::class.java)
                        intent.putExtra("tournament_id", insightId)
                        intent.putExtra("title", name)
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else if (searchType.equals("8")) {
                        val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                        intent.putExtra("extra_ground_id", insightId)
                        intent.putExtra("extra_ground_name", name)
                        intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                } else {
                    val ft = childFragmentManager
                    val deviceDialog = DevicesFragment.newInstance()
                    deviceDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    deviceDialog.isCancelable = true
                    deviceDialog.show(ft, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                // Code "8" gets no isProFromType here, but its id is still sent.
                if (searchType.equals("2")) {
                    intent.putExtra("isProFromType", "player")
                } else if (searchType.equals("1")) {
                    intent.putExtra("isProFromType", "team")
                } else if (searchType.equals("4")) {
                    intent.putExtra("isProFromType", "match")
                } else if (searchType.equals("3")) {
                    intent.putExtra("isProFromType", "tournament")
                }
                intent.putExtra("isProFromTypeId", insightId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }
}
