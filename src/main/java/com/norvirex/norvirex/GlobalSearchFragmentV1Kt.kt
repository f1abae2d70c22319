package com.norvirex.norvirex

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.UpcomingMatchInsightsActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Search results screen for tournaments. It pages results through the adapter's load-more and
 * routes taps to match, tournament or insight screens.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    /**
     * When this is "cricInsights", tournament taps open insights instead of the matches list, and
     * the adapter shows insight mode.
     */
    internal var mainSearchType: String? = ""

    private lateinit var baseResponse: BaseResponse
    private var binding: FragmentMatchesLiveBinding? = null

    private var tournamentArrayList: ArrayList<TournamentModel> = ArrayList()
    private var tournamentAdapter: TournamentAdapter? = null

    private var loadingData = false
    private var loadmore = false

    /**
     * Looks up a match's type, then opens the screen for that type. When isInsight is true it
     * opens the insight screen instead.
     */
    fun gotoMatchTypeApi(matchId: Int, isInsight: Boolean) {
        ApiCallManager.enqueue("get_match_type",
            NorviRex.apiClient.getMatchType(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Starting an activity
                    // then would fail, so the result is dropped.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }

                    // A null err is taken to mean response and its data are present. A non-object
                    // payload throws here, outside the JSONException catch.
                    val responseData = response!!.data as JsonObject
                    Logger.d("JSON match Type$responseData")

                    try {
                        val jsonObject = JSONObject(responseData.toString())
                        val type = jsonObject.getInt("type")
                        NorviRex.getApp().currentUser

                        // 1 opens the live screens, 2 the upcoming ones and 3 the past ones. Any
                        // other value opens nothing.
                        when (type) {
                            1 -> {
                                if (isInsight) {
                                    val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                } else {
                                    var intent = Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", false)
                                    intent.putExtra("fromMatch", true)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("extra_from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                            2 -> {
                                if (isInsight) {
                                    val intent =
                                        Intent(activity, UpcomingMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                } else {
                                    var intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                    // This screen reads "matchId" and "from_notification", unlike
                                    // the "match_id" key the other screens use. The keys must
                                    // match what each receiving screen reads.
                                    intent.putExtra("matchId", matchId)
                                    intent.putExtra("from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                            3 -> {
                                if (isInsight) {
                                    val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                } else {
                                    var intent = Intent(activity, ScoreBoardActivity::class.java)
                                    intent.putExtra("showHeroes", true)
                                    intent.putExtra("fromMatch", true)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("extra_from_notification", true)
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun getTeamsOfPlayer(player: Player?) {
        // A null player is a no-op, and no progress dialog is shown.
        if (player == null) {
            return
        }

        // The dialog is shown before the call is queued and handed to the callback along with the
        // player.
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getPlayerTeams",
            NorviRex.apiClient.getPlayerTeams(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                player.pkPlayerId, null, null, null, null, null, null, null, null, null, null, null
            ),
            GetTeamsOfPlayerCallback(progressDialog, this, player)
        )
    }

    /**
     * Appends or replaces the tournament list. The first call builds the adapter and its click
     * handling. Later calls only feed data.
     */
    fun setTournamentData(
        jsonArray: JSONArray?,
        isRefresh: Boolean,
        isSelectTournament: Boolean
    ) {
        // Results delivered while the fragment is hidden or detached are discarded, not queued.
        if (!this.isVisible || !this.isAdded) {
            return
        }
        try {
            if (isRefresh) {
                tournamentArrayList?.clear()
            }

            binding?.txtError?.visibility = View.GONE

            // The padding and layout manager are set only once, before the adapter exists.
            if (tournamentAdapter == null) {
                binding?.rvMatches?.setPadding(
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 4),
                    Utils.convertDp2Pixels(activity, 8),
                    Utils.convertDp2Pixels(activity, 8)
                )
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
            }

            binding?.rvMatches?.visibility = View.VISIBLE
            val tournamentsList = arrayListOf<TournamentModel>()
            // A null array gives an empty batch. The list is then shown and the empty view decides
            // what is seen.
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val jsonTournamentObj = jsonArray.getJSONObject(i)
                    tournamentsList.add(TournamentModel(jsonTournamentObj))
                }
            }

            if (tournamentAdapter == null) {
                tournamentArrayList?.addAll(tournamentsList)
                tournamentAdapter = TournamentAdapter(
                    activity,
                    R.layout.raw_tournament,
                    tournamentArrayList,
                    this
                )
                // Notification bells are enabled only when the config reports exactly 1. A null
                // config counts as disabled.
                tournamentAdapter?.isNotificationEnable =
                    NorviRex.getApp().yourAppConfig?.isHavingNotification() == 1
                tournamentAdapter?.isInsights = mainSearchType == "cricInsights"
                tournamentAdapter?.setEnableLoadMore(true)
                binding?.rvMatches?.adapter = tournamentAdapter
                binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // position indexes the adapter's current data, which after a refresh is a
                        // different list from tournamentArrayList.
                        val tournamentModel = tournamentAdapter?.data?.get(position)
                        tournamentModel?.let {
                            // The listener is attached only when the adapter is first built, so
                            // isSelectTournament is fixed by the first call. Later calls with a
                            // different flag do not change what a tap does.
                            if (isSelectTournament) {
                                val intent = Intent()
                                intent.putExtra("tournaments", it)
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            } else {
                                if (mainSearchType == "cricInsights") {
                                    gotoCricInsights(it.tournamentId, it.name)
                                } else {
                                    val intent =
                                        Intent(activity, TournamentMatchesActivity::class.java)
                                    intent.putExtra("title", it.name)
                                    intent.putExtra("tournamentId", it.tournamentId)
                                    intent.putExtra("tournament_logo", it.logo)
                                    intent.putExtra("tournament_cover", it.coverPhoto)
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        v: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, v, position)
                        val tournamentModel = tournamentAdapter?.data?.get(position)
                        tournamentModel?.let {
                            if (v?.id == R.id.imgNotification) {
                                if (NorviRex.getApp().isGuestUser) {
                                    CommonUtilsKt.showBottomWarningBar(
                                        activity, getString(
                                            R.string.please_login_msg
                                        )
                                    )
                                } else {
                                    if (adapter != null && adapter.data.size > 0) {
                                        val intent = Intent(
                                            activity,
                                            NotificationSettingsActivityKt::class.java
                                        )
                                        // A match_id of -1 together with tournament_id and type
                                        // "tournaments" makes the settings apply to the whole
                                        // tournament rather than to one match.
                                        intent.putExtra(
                                            "match_id",
                                            -1
                                        )
                                        intent.putExtra(
                                            "tournament_id",
                                            it.tournamentId
                                        )
                                        intent.putExtra(
                                            "type",
                                            "tournaments"
                                        )
                                        // "canChagne" is spelled as the receiving screen reads it.
                                        // It is false when the tournament type is 3.
                                        intent.putExtra(
                                            "canChagne",
                                            it.type != 3
                                        )
                                        startActivity(intent)
                                        Utils.activityChangeAnimationSlide(activity, true)
                                    }
                                }
                            } else if (v?.id == R.id.btnFollow) {
                                if (NorviRex.getApp().isGuestUser) {
                                    CommonUtilsKt.showBottomWarningBar(
                                        activity,
                                        getString(R.string.please_login_msg)
                                    )
                                } else {
                                    // Organizers are offered marketplace promotion instead of the
                                    // follow toggle.
                                    if (tournamentAdapter!!.data[position].isOrganizer()) {
                                        checkCanPostOnMarketPlace(tournamentAdapter!!.data[position].tournamentId)
                                    } else {
                                        setAsFavorite(position)
                                    }
                                }
                            }
                        }
                    }
                })

                tournamentAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
                // baseResponse is lateinit and assigned outside this method. The isInitialized
                // guard avoids the exception from reading it before any response is stored. A
                // response without page info ends load-more on the first batch.
                if (this::baseResponse.isInitialized && !baseResponse.hasPage()) {
                    tournamentAdapter?.loadMoreEnd(true)
                }
            } else {
                if (isRefresh) {
                    // On refresh the adapter is handed tournamentsList. From then on, the
                    // adapter's data and tournamentArrayList are filled separately with the same
                    // items.
                    tournamentAdapter?.data?.clear()
                    tournamentArrayList?.clear()
                    tournamentArrayList?.addAll(tournamentsList)
                    tournamentAdapter?.setNewData(tournamentsList)
                    tournamentAdapter?.setEnableLoadMore(true)
                } else {
                    tournamentAdapter?.addData(tournamentsList)
                    tournamentAdapter?.loadMoreComplete()
                }
            }
            // A nextPage of 0 means the server has no further page, so load-more is ended. Without
            // this the list would keep requesting after the last batch.
            if (this::baseResponse.isInitialized && baseResponse.hasPage() && baseResponse.page.nextPage == 0L) {
                tournamentAdapter?.loadMoreEnd(true)
            }
            // Clearing loadingData lets the next load-more request start.
            loadmore = true
            loadingData = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This runs even after a JSONException, so the spinner is always hidden and the empty
        // state is rechecked.
        binding?.progressBar?.visibility = View.GONE
        emptyViewVisibility(
            tournamentArrayList == null || tournamentArrayList.isEmpty(),
            getString(R.string.search_error)
        )
    }

    fun checkCanPostOnMarketPlace(tournamentId: Int) {
        // The activity is needed as a context, so nothing happens once the fragment is detached.
        if (isAdded && activity != null) {
            activity?.let {
                CommonUtilsKt.promoteServiceToMarket(
                    it,
                    tournamentId,
                    "tournament",
                    CheckCanPostOnMarketPlaceCallback()
                )
            }
        }
    }

    /**
     * Sends the follow/unfollow request for the tournament at this adapter position. The model and
     * position go to the callback.
     */
    fun setAsFavorite(position: Int) {
        val tournamentModel = tournamentAdapter?.data?.get(position)
        tournamentModel?.let {
            //set tournament as favourite
            val setTournametAsFavoriteRequest =
                SetTournametAsFavoriteRequest(
                    it.tournamentId,
                    if (it.isFavourite == 1) 0 else 1
                )
            ApiCallManager.enqueue(
                "endorse-player",
                NorviRex.apiClient.setTournamentAsFavorite(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, setTournametAsFavoriteRequest
                ),
                SetAsFavoriteCallback(
                    setTournametAsFavoriteRequest,
                    this,
                    it,
                    position
                )
            )
        }
    }

    fun showNotificationEnableNudge(name: String?) {
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(activity)
                }
                R.id.btnNegative -> {
                    // "Not now" stores the dismissal time under this preference key. "Sure" stores
                    // nothing and opens the system notification settings.
                    PreferenceUtil.getInstance(this.activity, AppConstants.APP_PREF).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                }
            }
        }

        Utils.ShowPermissionAlertCustom(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, name),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

}
