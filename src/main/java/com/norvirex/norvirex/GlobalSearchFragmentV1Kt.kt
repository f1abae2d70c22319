/*
 * Shows the results of one global search tab in a single list, rvMatches, and lets the user page
 * through them and open each result. globalSearchAll picks a request from mainSearchType,
 * searchType and searchTerm. Its callback stores the response in baseResponse and passes the JSON
 * array to the set...Data method chosen by searchType. Each set...Data method builds its adapter
 * and tap handling on the first page, replaces the rows on refresh and appends them on later
 * pages. Paging goes through onLoadMoreRequested, which reads the next page from baseResponse only
 * while loadingData is false and loadmore is true. endLoadMore stops the footer of the adapter
 * that serves the current searchType.
 */
package com.norvirex.norvirex

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.promoteServiceToMarket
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
import com.norvirex.norvirex.booking.BookCoachAdapter
import com.norvirex.norvirex.booking.BookUmpireAdapter
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.marketplace.SellerProfileActivityKt
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.StreamProviderAdapter
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.model.StreamProviderModel
import com.google.gson.Gson
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.association.AssociationAdapter
import com.norvirex.norvirex.booking.BookGroundAdapter
import com.norvirex.norvirex.booking.CricketShopAdapter
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.CricketShopsModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchLoadMore
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.search.SearchTeamAdapter
import retrofit2.Call
import android.widget.RelativeLayout
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.gson.JsonArray
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.norvirex.marketplace.MarketPlacePostDetailActivity
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.model.SponsorPromotion

/**
 * Implements RequestLoadMoreListener, so the footer of every adapter built here calls
 * onLoadMoreRequested. It also implements the marketplace item-click and sponsor impression
 * listeners, because MarketPlaceFeedAdapter is created with this fragment as its listener. The
 * three listener callbacks at the end of the class have empty bodies.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    /**
     * When this is "cricInsights", tournament taps open insights instead of the matches list, and
     * the adapter shows insight mode.
     */
    // Type of the current search, e.g. "cricInsights"
    internal var mainSearchType: String? = ""

    /**
     * Holds the last successful response of globalSearchAll. It is stored before dispatch so that
     * each set...Data method can read its page info and end load-more. onLoadMoreRequested takes
     * nextPage and datetime from it for the next request. An error response leaves the previous
     * value in place.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Inflated in onCreateView and set to null in onDestroyView. Every view access therefore uses
     * safe calls, and a late callback that arrives after the view is gone changes nothing.
     */
    var binding: FragmentMatchesLiveBinding? = null

    /**
     * Backing list for TournamentAdapter. setTournamentData clears it on refresh, fills it with
     * the first page before the adapter is built, and checks it to decide whether the empty view
     * is shown. onViewCreated replaces it with a new list.
     */
    private var tournamentArrayList: ArrayList<TournamentModel> = ArrayList()
    var tournamentAdapter: TournamentAdapter? = null

    /**
     * loadingData is true from the start of globalSearchAll until a set...Data method or the error
     * path finishes. loadmore is false for the same span. onLoadMoreRequested fetches only when
     * loadingData is false and loadmore is true, so two page requests never overlap from the
     * footer.
     */
    var loadingData = false
    var loadmore = false

    /**
     * Asks the server for the type of a match, then opens a screen chosen by that type and by
     * isInsight. Type 1 opens LiveMatchInsightsActivityKt, or else ScoreBoardActivity with
     * showHeroes false. Type 2 opens UpcomingMatchInsightsActivityKt, or else
     * UpcomingMatchInfoActivityKt. Type 3 opens PastMatchInsightActivityKT, or else
     * ScoreBoardActivity with showHeroes true. Any other type opens nothing. The call uses the
     * get_match_type tag, which onStop cancels.
     */
    fun gotoMatchTypeApi(matchId: Int, isInsight: Boolean) {
        ApiCallManager.enqueue("get_match_type",
            NorviRex.apiClient.getMatchType(Utils.udid(activity), NorviRex.getApp().accessToken, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment has been detached. startActivity
                    // needs an attached fragment, so the callback stops here.
                    if (!isAdded) {
                        return
                    }

                    // An error is only logged, and the user stays on the result list with no
                    // message.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }

                    // Expects data to be a JSON object. It is converted through its text into an
                    // org.json object so that getInt can read the type field.
                    val responseData = response!!.data as JsonObject
                    Logger.d("JSON match Type$responseData")

                    try {
                        val jsonObject = JSONObject(responseData.toString())
                        // getInt throws JSONException when type is missing or not numeric. The
                        // catch below only prints the exception, so in that case no screen opens.
                        val type = jsonObject.getInt("type")
                        NorviRex.getApp().currentUser

                        when (type) {
                            1 -> {
                                if (isInsight) {
                                    val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                    intent.putExtra("match_id", matchId)
                                    intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                } else {
                                    // In this branch ScoreBoardActivity gets showHeroes false plus
                                    // the fromMatch and extra_from_notification flags. The type 3
                                    // branch sends the same extras, except that showHeroes is true
                                    // there.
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
                                    // This screen reads the id under the key matchId, not under
                                    // match_id as the insight and scoreboard screens do.
                                    var intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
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

    /**
     * Loads the teams of a tapped player result. A null player returns before any progress dialog
     * appears. The progress dialog, this fragment and the player are handed to
     * TeamsOfPlayerCallback with the response. Only the player id is sent; every argument after it
     * is null. The call uses the getPlayerTeams tag, which onStop cancels.
     */
    fun getTeamsOfPlayer(player: Player?) {
        if (player == null) {
            return
        }

        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getPlayerTeams",
            NorviRex.apiClient.getPlayerTeams(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                player.pkPlayerId, null, null, null, null, null, null, null, null, null, null, null
            ),
            TeamsOfPlayerCallback(progressDialog, this, player)
        )
    }

    /**
     * Turns one page of tournament JSON into TournamentModel rows. On its first call it sets
     * padding and a linear layout, creates TournamentAdapter over tournamentArrayList and wires up
     * taps. Later calls either replace the rows (isRefresh) or append them and complete load-more.
     * When isSelectTournament is true, a row tap returns the tournament to the calling activity
     * instead of opening a screen. Example: a first page of 20 rows whose page.nextPage is 0
     * builds the adapter with those 20 rows, then calls loadMoreEnd, so no second request is made.
     */
    fun setTournamentData(
        jsonArray: JSONArray?,
        isRefresh: Boolean,
        isSelectTournament: Boolean
    ) {
        // When the fragment is hidden or not added, the page is dropped without touching the list,
        // the flags or the empty view.
        if (!this.isVisible || !this.isAdded) {
            return
        }
        try {
            if (isRefresh) {
                tournamentArrayList?.clear()
            }

            // Hides the older txtError view. The empty state is shown through viewEmpty, which
            // emptyViewVisibility sets at the end of this method.
            binding?.txtError?.visibility = View.GONE

            // Layout setup runs only while the adapter is null, so padding and the layout manager
            // are set once per view.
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
            // A null array gives an empty page. The paging and empty-view logic below still runs
            // for it.
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val jsonTournamentObj = jsonArray.getJSONObject(i)
                    // If getJSONObject throws, control jumps to the catch. The rows read before
                    // the failure are dropped, and loadmore and loadingData are not reset.
                    tournamentsList.add(TournamentModel(jsonTournamentObj))
                }
            }

            if (tournamentAdapter == null) {
                // The backing list is filled first, so the adapter opens with this page already in
                // it.
                tournamentArrayList?.addAll(tournamentsList)
                tournamentAdapter = TournamentAdapter(
                    activity,
                    R.layout.raw_tournament,
                    tournamentArrayList,
                    this
                )
                // Each row shows its notification bell only when the app config reports
                // isHavingNotification as 1.
                tournamentAdapter?.isNotificationEnable =
                    NorviRex.getApp().yourAppConfig?.isHavingNotification == 1
                // Insight mode changes how the adapter draws rows, and it also changes where a row
                // tap leads (see below).
                tournamentAdapter?.isInsights = mainSearchType == "cricInsights"
                tournamentAdapter?.setEnableLoadMore(true)
                binding?.rvMatches?.adapter = tournamentAdapter
                // Taps arrive through a RecyclerView touch listener. It is added only when the
                // adapter is created, because every listener added to the view fires on each tap.
                binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Reads the row from the adapter's current data, so a tap after a refresh
                        // or an append gets the tournament now shown at that position.
                        val tournamentModel = tournamentAdapter?.data?.get(position)
                        tournamentModel?.let {
                            // Select mode puts the chosen TournamentModel in the result intent
                            // under the key tournaments, sets RESULT_OK and finishes the host
                            // activity. putExtra accepts it only as a Serializable or Parcelable.
                            if (isSelectTournament) {
                                val intent = Intent()
                                intent.putExtra("tournaments", it)
                                activity?.setResult(Activity.RESULT_OK, intent)
                                activity?.finish()
                            } else {
                                // Insight mode goes through gotoCricInsights, which checks guest,
                                // pro and device status before it opens tournament insights.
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

                    // Handles two buttons inside a row: the bell (imgNotification) and follow
                    // (btnFollow). Guests get a login warning from both.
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
                                    activity.showBottomWarningBar(getString(
                                            R.string.please_login_msg
                                        )
                                    )
                                } else {
                                    // Opens tournament-level notification settings. It sends
                                    // match_id -1, the tournament id and type tournaments.
                                    // canChagne is false only when the tournament's type is 3.
                                    if (adapter != null && adapter.data.size > 0) {
                                        val intent = Intent(
                                            activity,
                                            NotificationSettingsActivityKt::class.java
                                        )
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
                                    activity.showBottomWarningBar(
                                        getString(R.string.please_login_msg)
                                    )
                                } else {
                                    // Organizers get the promote-to-marketplace flow through
                                    // checkCanPostOnMarketPlace. Everyone else toggles follow
                                    // through setAsFavorite at this position.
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

                // Registers this fragment as the load-more listener, so scrolling to the footer
                // calls onLoadMoreRequested.
                tournamentAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
                // baseResponse is assigned outside this method. The null check skips this until a
                // response is stored. A response without page info ends load-more on the first
                // batch.
                if (baseResponse != null && !baseResponse!!.hasPage()) {
                    tournamentAdapter?.loadMoreEnd(true)
                }
            } else {
                // Refresh on an existing adapter clears and refills both the adapter data and
                // tournamentArrayList. setNewData then swaps in the new page, and load-more is
                // enabled again in case an earlier loadMoreEnd turned it off.
                if (isRefresh) {
                    tournamentAdapter?.data?.clear()
                    tournamentArrayList?.clear()
                    tournamentArrayList?.addAll(tournamentsList)
                    tournamentAdapter?.setNewData(tournamentsList)
                    tournamentAdapter?.setEnableLoadMore(true)
                } else {
                    // Append path for a later page. addData adds the rows after the current ones,
                    // and loadMoreComplete lets the footer request again.
                    tournamentAdapter?.addData(tournamentsList)
                    tournamentAdapter?.loadMoreComplete()
                }
            }
            // Runs for every batch. nextPage 0 in the page info marks the last page. For example,
            // the third of three pages returns nextPage 0, and the footer is ended.
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                tournamentAdapter?.loadMoreEnd(true)
            }
            // Reset only after a successful parse, so onLoadMoreRequested may fetch the next page.
            loadmore = true
            loadingData = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Runs even after a JSONException. The empty view shows the search_error text when
        // tournamentArrayList has no rows.
        binding?.progressBar?.visibility = View.GONE
        emptyViewVisibility(
            tournamentArrayList == null || tournamentArrayList.isEmpty(),
            getString(R.string.search_error)
        )
    }

    /**
     * Passes the tournament id and the kind tournament to the activity's promoteServiceToMarket
     * extension, together with a CheckCanPostOnMarketPlaceCallback. Nothing happens once the
     * fragment is detached.
     */
    fun checkCanPostOnMarketPlace(tournamentId: Int) {
        if (isAdded && activity != null) {
            activity?.let {
                it.promoteServiceToMarket(
                    tournamentId,
                    "tournament",
                    CheckCanPostOnMarketPlaceCallback()
                )
            }
        }
    }

    /**
     * Toggles follow for the tournament at position. The request carries 0 when isFavourite is 1
     * and 1 otherwise, so a followed tournament is unfollowed. SetAsFavoriteCallback receives the
     * request, this fragment, the model and the position. The call uses the endorse-player tag,
     * which onStop cancels.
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

    /**
     * Shows a custom dialog that asks the user to turn on notifications after following the named
     * tournament. The positive button opens the notification settings through
     * Utils.startNotiSettingsScreen. The negative button stores the current time in milliseconds
     * under key_last_notification_dialog_nudge_time in the app preferences.
     */
    fun showNotificationEnableNudge(name: String?) {
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(activity)
                }
                R.id.btnNegative -> {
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


    /**
     * Adapter for service searches, types 6, 11 and 12. serviceArrayList below is also the list
     * that setOrganiserData and setGroundData fill; each fragment renders a single searchType, set
     * by newInstance.
     */
    var servicesAdapter: BookUmpireAdapter? = null
    //ground related
    var serviceArrayList: ArrayList<BookGroundModel>? = ArrayList()
    /**
     * Adapter and backing list for academy results, search type 7.
     */
    var academyAdapter: BookCoachAdapter? = null
    var academyArrayList: ArrayList<BookCoachModel>? = ArrayList()
    /**
     * Set by newInstance. It chooses the request, the set...Data method that renders the response,
     * the adapter that endLoadMore stops and the insight screen that gotoCricInsights opens. It is
     * compared as a string, such as "2" or "13".
     */
    var searchType: String? = ""

    /**
     * Sends bookmark or unbookmark depending on the item's current isBookmark, under the
     * setMarketPlaceFeedLike tag that likes also use. On success it flips isBookmark on the
     * adapter row at position, animates the tapped view and redraws that row.
     * isViewSavedCollection is read from marketPlaceFeed after the row update; when
     * marketPlaceFeed is the row object itself, it follows the new state. Example: isBookmark 0
     * sends bookmark and ends with isBookmark 1 and isViewSavedCollection true.
     */
    fun setMarketPlaceFeedBookMark(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is Bookmark " + marketPlaceFeed?.isBookmark)
        ApiCallManager.enqueue("setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedBookMark(Utils.udid(activity), NorviRex.getApp().accessToken
            , marketPlaceFeed?.id, if (marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1) "unbookmark" else "bookmark"), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded)
                    return
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                try {
                    val jsonObject = response?.jsonObject
                    if (jsonObject != null) {
                        Logger.d("setMarketPlaceFeedLike $jsonObject")
                        Logger.d("POSITION  $position")
                        Utils.clickViewScalAnimation(activity, view)
                        marketPlaceFeedAdapter?.data?.get(position)?.isBookmark = if (marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1) 0 else 1
                        marketPlaceFeedAdapter?.data?.get(position)?.isViewSavedCollection =
                            marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1
                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Cancels, by tag, the calls this fragment starts, so their callbacks are dropped once it
     * stops. The like and bookmark calls share one tag, setMarketPlaceFeedLike, so both are
     * cancelled together.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get-custom-token")
        ApiCallManager.cancelCall("get_match_type")
        ApiCallManager.cancelCall("globalSearchAll")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("endorse-player")
        ApiCallManager.cancelCall("getPlayerTeams")
        ApiCallManager.cancelCall("getTeamPlayer")
        super.onStop()
    }

    /**
     * Reached from the saved-collection area of a marketplace card. Guests get the guest popup;
     * other users open SellerProfileActivityKt.
     */
    fun onYouClick() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            val intent = Intent(activity, SellerProfileActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Renders service providers for search types 6, 11 and 12. Each BookGroundModel is filled with
     * setCommentatorData and shown in BookUmpireAdapter. It follows the same build, refresh and
     * append pattern as setTournamentData, and the card label depends on searchType. A row tap
     * opens ServicesProfileActivity with the serviceId as ecosystemId. The img_pic child shows the
     * profile photo full screen.
     */
    fun setServicesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded)
            return
        try {

            if (isRefresh) {
                serviceArrayList?.clear()
            }
            binding?.txtError?.gone()
            var list = ArrayList<BookGroundModel>()
            if (servicesAdapter == null) {
                binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
                binding?.progressBar?.visible()
                binding?.rvMatches?.layoutManager = (LinearLayoutManager(activity))

            }
            binding?.rvMatches?.visible()
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bookCoachModel = BookGroundModel()
                    bookCoachModel.setCommentatorData(jsonObject)
                    list.add(bookCoachModel)
                }
            }

            if (servicesAdapter == null) {
                serviceArrayList?.addAll(list)

                // The card label depends on which service type is being searched
                var name = ""

                // ignoreCase false makes this an exact match. 12 gives Commentated, 6 gives
                // Umpired, 11 gives Scored, and any other value leaves the label empty.
                if (searchType.equals("12",false)){
                    name =  "Commentated"
                }else if(searchType.equals("6",false)){
                    name =   "Umpired"
                }else if(searchType.equals("11",false)){
                    name =   "Scored"
                }
                servicesAdapter = BookUmpireAdapter(activity, R.layout.raw_book_umpire, serviceArrayList, "")
                servicesAdapter?.name = name
                servicesAdapter?.setEnableLoadMore(true)
                binding?.rvMatches?.adapter = (servicesAdapter)
                binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                        // Reads from the adapter at tap time, so the row matches what is on screen
                        // after a refresh or an append.
                        val bookCoachModel: BookGroundModel? = if (servicesAdapter != null && servicesAdapter?.data != null) servicesAdapter?.data?.get(position) as BookGroundModel? else null

                        if (bookCoachModel != null) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", bookCoachModel.serviceId)
                            startActivity(intent)

                        }

                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        super.onItemChildClick(adapter, view, position)
                        val bookCoachModel: BookGroundModel? = if (servicesAdapter != null && servicesAdapter?.data != null) servicesAdapter?.data?.get(position) as BookGroundModel? else null

                        if (bookCoachModel!=null && view!=null){
                            when (view.id) {
                                R.id.img_pic -> {
                                    Utils.showFullImage(activity, bookCoachModel.profilePhoto)
                                }
                            }
                        }
                    }
                })
                servicesAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
                // Only the first build ends load-more for a response without page info. The check
                // after the branch handles nextPage 0 on every page.
                if (baseResponse != null && !baseResponse!!.hasPage()) {
                    servicesAdapter?.loadMoreEnd(true)
                }
            } else {
                if (isRefresh) {
                    servicesAdapter?.data?.clear()
                    serviceArrayList?.clear()
                    serviceArrayList?.addAll(list)

                    servicesAdapter?.setNewData(list)
                    servicesAdapter?.setEnableLoadMore(true)
                } else {
                    servicesAdapter?.addData(list)
                    servicesAdapter?.loadMoreComplete()
                }
            }
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                servicesAdapter?.loadMoreEnd(true)
            }
            loadmore = true
            loadingData = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        binding?.progressBar?.gone()
        // isNullOrEmpty also covers serviceArrayList, which is declared nullable.
        emptyViewVisibility(serviceArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Renders academy results for search type 7 as BookCoachModel rows in BookCoachAdapter. Here
     * the try covers only parsing. If a row fails to parse, the rows read before it are still
     * used, and the adapter, paging and flag updates all run. A tap opens CoachDetailActivity with
     * centerId, the center name as title and 0.0 for both key_eco coordinates.
     */
    fun setAcademyData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded)
            return
        if (isRefresh) {
            academyArrayList?.clear()
        }
        binding?.txtError?.gone()
        val list = ArrayList<BookCoachModel>()
        if (academyAdapter == null) {
            binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4), 0, Utils.convertDp2Pixels(activity, 8))
            binding?.progressBar?.visible()
            binding?.rvMatches?.layoutManager = (LinearLayoutManager(activity))
        }
        binding?.rvMatches?.visible()
        try {
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val bookCoachModel = BookCoachModel(jsonObject)

                    list.add(bookCoachModel)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The progress bar is hidden before the adapter is built or updated.
        binding?.progressBar?.gone()
        if (academyAdapter == null) {
            academyArrayList?.addAll(list)
            academyAdapter = BookCoachAdapter(activity, R.layout.raw_book_coaching, academyArrayList)
            academyAdapter?.setEnableLoadMore(true)
            binding?.rvMatches?.adapter = (academyAdapter)
            binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    val bookCoachModel: BookCoachModel? = if (academyAdapter != null && academyAdapter?.data != null) academyAdapter?.data?.get(position) as BookCoachModel? else null

                    if (bookCoachModel != null) {
                        val intent = Intent(activity, CoachDetailActivity::class.java)
                        intent.putExtra("centerId", bookCoachModel.centerId)
                        intent.putExtra("title", bookCoachModel.centerName)
                        intent.putExtra("key_eco_latitude", 0.0)
                        intent.putExtra("key_eco_longitude", 0.0)
                        startActivity(intent)
                    }
                }
            })
            academyAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
            if (baseResponse != null && !baseResponse!!.hasPage()) {
                academyAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                academyAdapter?.data?.clear()
                academyArrayList?.clear()
                academyArrayList?.addAll(list)
                academyAdapter?.setNewData(list)
                academyAdapter?.setEnableLoadMore(true)
            } else {
                academyAdapter?.addData(list)
                academyAdapter?.loadMoreComplete()
            }
        }
        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
            // The non-null assertion holds on the first page because the branch above has just
            // created academyAdapter.
            academyAdapter!!.loadMoreEnd(true)
        }
        loadmore = true
        loadingData = false
        emptyViewVisibility(academyArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }

// Either tournament organizers or live stream providers, shown in the same rvMatches view and
// paged through with the adapter's load-more.



  var tournamentOrganizerAdapter:TournamentOrganizerAdapter? = null

  /**
   * Adapter for search type 13, backed by streamProviderArrayList. tournamentOrganizerAdapter,
   * just above, serves search type 10.
   */
  var streamProviderAdapter:StreamProviderAdapter? = null

  /**
   * Backing list of live stream providers. It is kept apart from serviceArrayList because its rows
   * are StreamProviderModel objects.
   */
  var streamProviderArrayList:ArrayList<StreamProviderModel>? = ArrayList()

  /**
   * Renders tournament organizers for search type 10. Each BookGroundModel is filled through its
   * setTournamentData and shown in TournamentOrganizerAdapter over serviceArrayList. Build,
   * refresh and append follow the same steps as setTournamentData. A tap opens
   * TournamentOrganizersDetailsActivityKt with the serviceId as ecosystemId, and img_pic shows the
   * profile photo. A hidden or detached fragment skips everything, including the empty view.
   */
  public fun setOrganiserData(jsonArray: JSONArray?, isRefresh: Boolean) {
    if(isVisible && isAdded) {
      try {
        if(isRefresh) {
          serviceArrayList?.clear()
        }

        binding?.txtError?.visibility = View.GONE
        if(tournamentOrganizerAdapter == null) {
          binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4),
              0, Utils.convertDp2Pixels(activity, 8))

          binding?.progressBar?.visibility = View.VISIBLE
          binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val list:ArrayList<BookGroundModel> = ArrayList<BookGroundModel>()
        if(jsonArray != null) {
          for(i in 0 until jsonArray.length()) {
            val jsonObject:JSONObject = jsonArray.getJSONObject(i)
            val model:BookGroundModel = BookGroundModel()
            // This is the model's own setTournamentData, which reads organizer fields into
            // BookGroundModel. It is not this fragment's method of the same name.
            model.setTournamentData(jsonObject)
            list.add(model)
          }
        }
        if(tournamentOrganizerAdapter == null) {
          serviceArrayList?.addAll(list)
          tournamentOrganizerAdapter = TournamentOrganizerAdapter(activity, R.layout.raw_book_umpire,
              serviceArrayList)
          tournamentOrganizerAdapter?.setEnableLoadMore(true)
          binding?.rvMatches?.adapter = tournamentOrganizerAdapter
          binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>,
                view: View, position: Int) {
              val model:BookGroundModel? = tournamentOrganizerAdapter?.data?.get(position)
              if(model!=null) {
                val intent:Intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                intent.putExtra("ecosystemId", model.serviceId)
                startActivity(intent)
              }
            }

            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?,
                position: Int) {
              super.onItemChildClick(adapter, view, position)
              val model:BookGroundModel? = tournamentOrganizerAdapter?.data?.get(position)
              if(model!=null) {
                when (view?.id) {
                  R.id.img_pic -> {
                    Utils.showFullImage(activity, model.profilePhoto)
                  }
                }
              }
            }
          })
          tournamentOrganizerAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
          if(baseResponse!= null) {
            if(!baseResponse!!.hasPage()) {
              tournamentOrganizerAdapter?.loadMoreEnd(true)
            }
          }
        }
        else if(isRefresh) {
          tournamentOrganizerAdapter?.data?.clear()
          serviceArrayList?.clear()
          serviceArrayList?.addAll(list)
          tournamentOrganizerAdapter?.setNewData(list)
          tournamentOrganizerAdapter?.setEnableLoadMore(true)
        }
        else {
          // Append path: the new page goes after the current rows, and the footer is released for
          // the next request.
          tournamentOrganizerAdapter?.addData(list)
          tournamentOrganizerAdapter?.loadMoreComplete()
        }
        // No next page means the last page was loaded
        if(baseResponse!= null) {
          if(baseResponse!!.hasPage()) {
            if(baseResponse!!.page.nextPage == 0L) {
              tournamentOrganizerAdapter?.loadMoreEnd(true)
            }
          }
        }
        loadmore = true
        loadingData = false
      } catch(e:JSONException) {
        e.printStackTrace()
      }

      binding?.progressBar?.visibility = View.GONE
      emptyViewVisibility(serviceArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }
  }

  /**
   * Renders live stream providers for search type 13. Each entry is mapped to StreamProviderModel
   * with Gson through its JSON text, rather than through a model constructor. A tap opens
   * LiveStreamProviderDetailsActivityKt with liveStreamProviderId as ecosystemId. img_pic shows
   * the logo full screen.
   */
  public fun setLiveStreamProviderData(jsonArray: JSONArray?, isRefresh: Boolean) {
    if(isVisible && isAdded) {
      try {
        if(isRefresh) {
          streamProviderArrayList?.clear()
        }

        binding?.txtError?.visibility = View.GONE
        if(streamProviderAdapter == null) {
          binding?.rvMatches?.setPadding(0, Utils.convertDp2Pixels(activity, 4),
              0, Utils.convertDp2Pixels(activity, 8))

          binding?.progressBar?.visibility = View.VISIBLE
          binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val list:MutableList<StreamProviderModel> = mutableListOf<StreamProviderModel>()
        if(jsonArray != null) {
          val gson:Gson = Gson()
          for(i in 0 until jsonArray.length()) {
            list.add(gson.fromJson(jsonArray.optJSONObject(i).toString(),
                StreamProviderModel::class.java))
          }
        }
        if(streamProviderAdapter == null) {
          streamProviderArrayList?.addAll(list)
          // requireContext throws when the fragment is detached. The isAdded check at the top of
          // the method means it is only reached while attached.
          streamProviderAdapter = StreamProviderAdapter(requireContext(), R.layout.raw_book_umpire,
              streamProviderArrayList, null)
          streamProviderAdapter?.setEnableLoadMore(true)
          binding?.rvMatches?.adapter = streamProviderAdapter
          binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>,
                view: View, position: Int) {
              val model:StreamProviderModel? = streamProviderAdapter?.data?.get(position)
              if(model!=null) {
                val intent:Intent = Intent(activity, LiveStreamProviderDetailsActivityKt::class.java)
                intent.putExtra("ecosystemId", model.liveStreamProviderId)
                startActivity(intent)
              }
            }

            public override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?,
                position: Int) {
              super.onItemChildClick(adapter, view, position)
              val model:StreamProviderModel? = streamProviderAdapter?.data?.get(position)
              if(model!=null) {
                when (view?.id) {
                  R.id.img_pic -> {
                    Utils.showFullImage(activity, model.logo)
                  }
                }
              }
            }
          })
          streamProviderAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
          if(baseResponse!= null) {
            if(!baseResponse!!.hasPage()) {
              streamProviderAdapter?.loadMoreEnd(true)
            }
          }
        }
        else if(isRefresh) {
          streamProviderAdapter?.data?.clear()
          streamProviderArrayList?.clear()
          streamProviderArrayList?.addAll(list)
          streamProviderAdapter?.setNewData(list)
          streamProviderAdapter?.setEnableLoadMore(true)
        }
        else {
          streamProviderAdapter?.addData(list)
          streamProviderAdapter?.loadMoreComplete()
        }
        // No next page means the last page was loaded
        if(baseResponse!= null) {
          if(baseResponse!!.hasPage()) {
            if(baseResponse!!.page.nextPage == 0L) {
              streamProviderAdapter?.loadMoreEnd(true)
            }
          }
        }
        loadmore = true
        loadingData = false
      } catch(e:JSONException) {
        e.printStackTrace()
      }

      binding?.progressBar?.visibility = View.GONE
      emptyViewVisibility(streamProviderArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }
  }

// Results for a single tab, chosen by searchType. The same request code serves both the first page
// and later load-more pages.
    var teamAdapter: SearchTeamAdapter? = null
    /**
     * Adapters for players (type 2), matches (4), associations (14 and 15), grounds (8), shops (9)
     * and the marketplace feed (5). teamAdapter serves type 1. Each adapter is created with its
     * first page and set to null in onDestroyView.
     */
    var teamPlayerAdapter: SearchPlayerAdapter? = null
    private var matchAdapter: MyMatchesAdapter? = null
    var associationAdapter: AssociationAdapter? = null
    var bookGroundAdapter: BookGroundAdapter? = null
    var shopAdapter: CricketShopAdapter? = null
    /**
     * Internal, because the bookmark and like callbacks update rows through it.
     */
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    /**
     * Backing list of Team rows, handed to SearchTeamAdapter when it is created.
     */
    var itemArrayList: ArrayList<Team> = ArrayList()
    var playerList: ArrayList<Player> = ArrayList()
    /**
     * Backing list of feed items. Items with itemType 0 are never added to it.
     */
    private var marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    private var matchArrayList: ArrayList<MultipleMatchItem> = ArrayList()
    //shop related
    var shopArrayList: ArrayList<CricketShopsModel> = ArrayList()
    var associationArrayList: ArrayList<AssociationModel> = ArrayList()
    // Loading and paging state
    private var loadMore: Boolean = false
    /**
     * Share state. The layShare tap sets linkText, shareTitle and shareView, and openShareIntent
     * reads them. isShareOnWhatsApp selects the direct path in openShareIntent; in this class it
     * is set to false before each share.
     */
    var isShareOnWhatsApp = false
    var shareView: View? = null
    var linkText: String? = ""
    var shareTitle = ""
    /**
     * lateinit. It is set in onAttach only when the host context implements SearchLoadMore, and
     * reading it while still unset throws.
     */
    private lateinit var searchLoadMore: SearchLoadMore
    /**
     * Set by setData. In insight mode, an empty term sends globalSearchAll to the network
     * endpoints and makes the empty view show the share and invite buttons.
     */
    var searchTerm: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching to the container; the fragment manager adds
        // the returned root itself.
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Drops the binding and every adapter, so each set...Data method rebuilds its adapter, layout
     * and touch listener on the next page. The backing lists outlive the view, but onViewCreated
     * replaces four of them: teams, players, tournaments and matches.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        tournamentAdapter = null
        servicesAdapter = null
        academyAdapter = null
        tournamentOrganizerAdapter = null
        streamProviderAdapter = null
        teamAdapter = null
        teamPlayerAdapter = null
        matchAdapter = null
        associationAdapter = null
        bookGroundAdapter = null
        shopAdapter = null
        marketPlaceFeedAdapter = null
    }

    /**
     * Prepares the list before any result arrives. Nested scrolling is turned off, swipe refresh
     * is disabled, and the progress bar shows until the first page arrives. Afterwards,
     * mainSearchType is read from the host activity's extra_search_type extra.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvMatches?.isNestedScrollingEnabled = false
        // Raw pixel padding. Each set...Data method replaces it with dp-based padding when it
        // first builds its adapter.
        binding?.rvMatches?.setPadding(16, 16, 16, 16)
        binding?.swipeLayout?.isEnabled = false
        binding?.txtError?.visibility = View.GONE
        binding?.progressBar?.visibility = View.VISIBLE
        itemArrayList = ArrayList()
        playerList = ArrayList()
        tournamentArrayList = ArrayList()
        matchArrayList = ArrayList()
        // The background colour is only set while an activity is present, because the colour
        // lookup needs a context.
        activity?.let { binding?.layRoot?.setBackgroundColor(ContextCompat.getColor(it, R.color.background_color)) }
        if (activity?.intent?.hasExtra("extra_search_type")!!) {
            mainSearchType = activity?.intent?.extras?.getString("extra_search_type", "")
        }
        bindWidgetEventHandler()


    }

    /**
     * Wires the two buttons of the empty view. emptyViewVisibility shows them only in insight mode
     * with no search term. The primary button shares the share_app_text string. The secondary one
     * shares an invite message that includes the current user's name.
     */
    fun bindWidgetEventHandler() {

        binding?.viewEmpty?.btnAction?.setOnClickListener {

            Utils.startShare(
                activity,
                null,
                "text/plain",
                "Share Via",
                getString(R.string.share_app_text),
                true,
                "App share",
                getString(R.string.app_name)
            )

        }

        binding?.viewEmpty?.btnActionSecondary?.setOnClickListener {

            Utils.startShare(
                activity,
                null,
                "text/plain",
                "Share Via",
                getString(
                    R.string.invite_message,
                    NorviRex.getApp().currentUser.name
                ), true, "App share", getString(R.string.app_name)
            )

        }

    }

    /**
     * Expects the host context to implement SearchLoadMore. If it does not, the ClassCastException
     * is only logged and searchLoadMore stays unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            searchLoadMore = context as SearchLoadMore
        } catch (e: ClassCastException) {
            Logger.e("TAG", "must implement RefreshScroreBoard")
        }
    }

    /**
     * Entry point for a new search term. The list is hidden until results arrive, and the request
     * starts from the first page, with null page and datetime.
     */
    fun setData(searchTerm: String, isRefresh: Boolean) {
        this.searchTerm = searchTerm
        binding?.rvMatches?.visibility = View.GONE
        globalSearchAll(null, null, isRefresh)
    }


    /**
     * Fetches one page for the current tab. page and datetime are null for the first page; later
     * pages take both from baseResponse.page. In insight mode with an empty searchTerm, types 2,
     * 4, 1, 3 and 8 call their my-network endpoints, and any other type makes no request.
     * Otherwise the globalSearchAll endpoint gets the term and the type. The response is stored in
     * baseResponse and then rendered by the set...Data method for searchType.
     */
    fun globalSearchAll(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // Hides any earlier empty view before the new request starts.
        emptyViewVisibility(false, "")
        if (isRefresh) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Marks a request as in flight, so onLoadMoreRequested will not start another one.
        loadmore = false
        loadingData = true
        val call: Call<JsonObject>? = if (mainSearchType == "cricInsights") {

            // Without a search term, insights show the user's own network data for the tab
            if (this.searchTerm.isEmpty()) {
                if (searchType == "2")
                    NorviRex.apiClient.getMyNetworkPlayerData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                else if (searchType == "4") {
                    NorviRex.apiClient.getMyNetworkMatchData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else if (searchType == "1") {
                    NorviRex.apiClient.getMyNetworkTeamData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else if (searchType == "3") {
                    NorviRex.apiClient.getMyNetworkTournamentData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else if (searchType == "8") {
                    NorviRex.apiClient.getMyNetworkGroundData(
                        Utils.udid(activity),
                        NorviRex.getApp().accessToken,
                        page,
                        datetime
                    )
                } else {
                    null
                }

            } else {


                // With a term, insight mode calls the same endpoint as normal search. The
                // difference shows only in the adapters' insight flags and in where taps lead.
                NorviRex.apiClient.globalSearchAll(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    searchTerm,
                    searchType,
                    page,
                    datetime
                )
            }
        } else {
            NorviRex.apiClient.globalSearchAll(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                searchTerm,
                searchType,
                page,
                datetime
            )
        }
        // When insight mode has no endpoint for this type, the method returns here. loadingData
        // stays true and the progress bar keeps the state set above.
        call ?: return
        ApiCallManager.enqueue("globalSearchAll", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                try {
                    binding?.progressBar?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On error both flags are reset so paging can try again. A refresh shows the error
                // message in the empty view; a failed load-more ends the footer instead.
                if (err != null) {
                    Logger.d("globalSearchAll " + err.message)
                    loadmore = true
                    loadingData = false
                    if (isRefresh) {
                        emptyViewVisibility(true, err.message)
                    } else {
                        endLoadMore()
                    }
                    return
                }

                // Stored before dispatch, because each set...Data method reads the page info from
                // baseResponse.
                baseResponse = response
                Logger.d("globalSearchAll $response")

                try {
                    val jsonArray = response?.jsonArray
                    // A response without an array renders nothing, and loadingData stays true.
                    if (jsonArray != null) {
                        // Casts the host to GlobalSearchActivityV1 to show its tab layout on the
                        // first non-null array. Any exception from the cast is absorbed by the
                        // generic catch below.
                        if ((activity as GlobalSearchActivityV1).binding.mainLayoutForTab.visibility == View.GONE) {
                            (activity as GlobalSearchActivityV1).binding.mainLayoutForTab.visibility =
                                View.VISIBLE
                        }
                        // Dispatch by searchType. 6, 11 and 12 all use setServicesData, and 14 and
                        // 15 both use setAssociationData. A type not listed here drops the page.
                        if (searchType == "2") {
                            setPlayerData(jsonArray, isRefresh)
                        } else if (searchType == "1") {
                            setTeamData(jsonArray, isRefresh)
                        } else if (searchType == "3") {
                            setTournamentData(jsonArray, isRefresh, false)
                        } else if (searchType == "4") {
                            setMatchesData(jsonArray, isRefresh)
                        } else if (searchType == "5") {
                            setMarketPlaceData(jsonArray, isRefresh)
                        } else if (searchType == "6" || searchType == "11" || searchType == "12") {
                            setServicesData(jsonArray, isRefresh)
                        } else if (searchType == "7") {
                            setAcademyData(jsonArray, isRefresh)
                        } else if (searchType == "8") {
                            setGroundData(jsonArray, isRefresh)
                        } else if (searchType == "9") {
                            setShopData(jsonArray, isRefresh)
                        } else if (searchType == "10") {
                            setOrganiserData(jsonArray, isRefresh)
                        } else if (searchType == "13") {
                            setLiveStreamProviderData(jsonArray, isRefresh)
                        } else if (searchType == "14") {
                            setAssociationData(jsonArray, isRefresh)
                        } else if (searchType == "15") {
                            setAssociationData(jsonArray, isRefresh)
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    companion object {
        /**
         * Creates the fragment for one tab. In this class, only this factory assigns searchType.
         */
        fun newInstance(searchType: String?): GlobalSearchFragmentV1Kt {
            val fragment = GlobalSearchFragmentV1Kt()
            fragment.searchType = searchType
            return fragment
        }
    }





    /**
     * Called after a failed load-more request and from the delayed fallback in
     * onLoadMoreRequested. Each adapter's loadMoreEnd(true) ends paging with the footer view gone.
     */
    fun endLoadMore() {
        // Each search type maps to the adapter that serves it: 4 uses the match adapter, 5 the marketplace adapter, 6,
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
            marketPlaceFeedAdapter?.loadMoreEnd(true)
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

    /**
     * Shows or hides the shared empty view, centred in its RelativeLayout parent with no margins.
     * When shown, it displays the search icon and the message. The exception is insight mode with
     * an empty searchTerm: there the image is hidden and the share and invite buttons appear.
     * Example: a refresh error in normal search shows err.message under the icon, with both
     * buttons hidden.
     */
    fun emptyViewVisibility(show: Boolean, message: String?) {
        try {
            if (isAdded) {
                // The layout params are cast to RelativeLayout.LayoutParams. If that or any other
                // step fails, the exception is caught and printed by the outer try.
                binding?.viewEmpty?.root?.layoutParams =
                    (binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        setMargins(0, 0, 0, 0)
                    }
            } else {
                // A detached fragment touches no views.
                return
            }

            if (!show) {
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_search_gray_100)
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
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

    /**
     * Renders team results for search type 1. Each Team is built by hand from team_id, city_name,
     * captain_name, is_verified, team_name or name, and logo. Each row parses inside its own try,
     * so a bad entry is skipped and the rest are still shown. A tap opens team insights or
     * TeamDetailProfileActivity. The tvMembers child loads that team's players.
     */
    fun setTeamData(teamDataArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            itemArrayList?.clear()
        }
        binding?.txtError?.visibility = View.GONE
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
        teamDataArray?.let {
            for (i in 0 until it.length()) {
                try {
                    val team = Team()
                    val jsonObject = it.getJSONObject(i)
                    team.pk_teamID = jsonObject.optInt("team_id")
                    team.cityName = jsonObject.optString("city_name")
                    team.captainName = jsonObject.optString("captain_name")
                    team.isVerified = jsonObject.optInt("is_verified")
                    // Falls back to name when team_name is empty. optString returns an empty
                    // string for a missing key, so either key may be absent.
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
        if (teamAdapter == null) {
            itemArrayList?.addAll(teamList)
            teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, itemArrayList, activity, true)
            teamAdapter?.setEnableLoadMore(true)
            teamAdapter?.isInsights = mainSearchType == "cricInsights"

            binding?.rvMatches?.adapter = teamAdapter
            binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                    if (adapter != null) {
                        if (adapter.data.size > 0) {
                            if (mainSearchType == "cricInsights") {
                                // Insight taps pass an empty name. Among the insight screens, only
                                // the tournament and ground ones receive a name.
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
                        if (teamAdapter?.data != null) {
                            team = teamAdapter?.data!![position]
                        }
                        // Passes isVarification false. getTeamPlayers returns early when team is
                        // null, so no request is made without a team.
                        getTeamPlayers(team, false)
                    }
                }
            })
            teamAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
            if (baseResponse != null) {
                if (!baseResponse!!.hasPage()) {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        } else {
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
        // The same last-page check as in the other setters, written with let instead of non-null
        // assertions.
        baseResponse?.let {
            if (it.hasPage()) {
                if (it.page.nextPage == 0L) {
                    teamAdapter?.loadMoreEnd(true)
                }
            }
        }
        loadmore = true
        loadingData = false


        emptyViewVisibility(itemArrayList.isNullOrEmpty(), getString(R.string.search_error))

    }

    // Loading a team's players for verification, refreshing the searched player list, and
    // opening insight screens from a search result.

    fun getTeamPlayers(team: Team?, isVarification: Boolean) {
        // Fetches the team's players, passing 0 and 100 after the team id. It then shows
        // TeamVerificationFragment as a dialog built from that list and isVarification. A progress
        // dialog covers the call and is hidden before errors are handled. An error shows the
        // no_team_players warning. The call uses the getTeamPlayer tag, which onStop cancels.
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
                    if (!isAdded) {
                        return
                    }

                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("getTeamPlayer err $err")
                        showBottomWarningBar(activity, getString(R.string.no_team_players))
                        return
                    }
                    // Expects data as a JsonArray. It is re-parsed through its text into an
                    // org.json JSONArray so that the Player constructor can read each member.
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
                        // Removes any dialog already shown under the verify tag before showing the
                        // new one, so repeated taps do not stack dialogs. The transaction is added
                        // to the back stack, so Back dismisses the dialog.
                        val transaction = activity?.supportFragmentManager?.beginTransaction()
                        val prev = activity?.supportFragmentManager?.findFragmentByTag(getString(R.string.verify))
                        if (prev != null) {
                            transaction?.remove(prev)
                        }

                        transaction?.addToBackStack(null)
                        val newFragment = TeamVerificationFragment.newInstance(
                            team, playerList,
                            isVarification
                        )
                        newFragment.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            0
                        )
                        transaction?.let {
                            newFragment.show(it, getString(R.string.verify))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Renders player results for search type 2. Each Player is built with the flag true;
     * getTeamPlayers builds its players with false. Inside this method the local playerList
     * shadows the field: this.playerList is the backing list, and playerList is the new page. A
     * tap opens insights or the mini profile. The tvTeams child loads that player's teams.
     */
    fun setPlayerData(meamberDataArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            playerList?.clear()
        }

        binding?.txtError?.visibility = View.GONE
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
        var playerList = ArrayList<Player>()
        if (meamberDataArray != null) {
            try {
                // A parse failure stops the loop, and the players read before it are kept.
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
            this.playerList?.addAll(playerList)
            teamPlayerAdapter = SearchPlayerAdapter(
                R.layout.raw_player_search, this.playerList, activity, false
            )
            teamPlayerAdapter?.setEnableLoadMore(true)
            // Insight mode is switched on by comparing the string with "cricInsights"; any other
            // value, including null, leaves it off.
            teamPlayerAdapter?.isInsights = mainSearchType.equals("cricInsights")
            binding?.rvMatches?.adapter = teamPlayerAdapter
            binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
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
                        R.id.tvTeams -> getTeamsOfPlayer(
                            teamPlayerAdapter?.data?.get(position)
                        )
                    }
                }
            })
            teamPlayerAdapter?.setOnLoadMoreListener(this@GlobalSearchFragmentV1Kt, binding?.rvMatches)
            if (baseResponse != null) {
                if (!baseResponse!!.hasPage()) {
                    teamPlayerAdapter?.loadMoreEnd(true)
                }
            }
        } else {
            if (isRefresh) {
                teamPlayerAdapter?.data?.clear()
                this.playerList?.clear()
                this.playerList?.addAll(playerList)
                teamPlayerAdapter?.setNewData(playerList)
                teamPlayerAdapter?.setEnableLoadMore(true)
            } else {
                teamPlayerAdapter?.addData(playerList)
                teamPlayerAdapter?.loadMoreComplete()
            }
        }
        // Reaching the last page, where nextPage is 0, ends the footer after either the build or
        // the update path.
        if (baseResponse != null && baseResponse!!.hasPage()) {
            if (baseResponse!!.page.nextPage == 0L) {
                teamPlayerAdapter?.loadMoreEnd(true)
            }
        }
        loadmore = true
        loadingData = false
        emptyViewVisibility(
            this.playerList.isNullOrEmpty(),
            getString(R.string.search_error)
        )
    }

    /**
     * Opens an insight screen only after the account checks pass. Guests get nothing. Non-pro
     * users go to GoProActivityKt with isProFromType for types 2, 1, 4 and 3, plus the id. Pro
     * users whose device is not valid get the DevicesFragment dialog. Otherwise it opens player,
     * team, tournament or ground insights according to searchType; for matches, type 4, it asks
     * gotoMatchTypeApi which screen to open. Example: a pro user with isValidDevice 1 who taps a
     * team on tab 1 opens TeamInsighsActivity.
     */
    fun gotoCricInsights(insightId: Int, name: String) {
        if(NorviRex.getApp().isGuestUser){
            return
        } else {
            if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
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

                        // TeamInsighsActivity takes teamId as a String, while the player,
                        // tournament and ground screens take an Int id.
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
                    // The device dialog goes to the child fragment manager, so it is tied to this
                    // fragment, and it can be dismissed.
                    val ft = childFragmentManager
                    val deviceDialog = DevicesFragment.newInstance()
                    deviceDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    deviceDialog.isCancelable = true
                    deviceDialog.show(ft, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "PRO_LANDING_SEARCH")
                // Ground, type 8, adds no isProFromType; only the id and the pro_from_tag go
                // along.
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




    /**
     * Renders match results for search type 4 as MultipleMatchItem rows in MyMatchesAdapter. In
     * insight mode a tap goes through gotoCricInsights. Otherwise, type 1 and type 3 matches open
     * ScoreBoardActivity unless they were abandoned or won by walkover. Those open the scoreboard
     * only when some innings exist, and the fixture screen when none do. Any other type opens
     * UpcomingMatchInfoActivityKt. The bell child opens match notification settings.
     */
    fun setMatchesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (isRefresh) {
                    matchArrayList?.clear()
                }

                binding?.txtError?.visibility = View.GONE
                if (matchAdapter == null) {
                    binding?.rvMatches?.setPadding(
                        Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(
                            activity, 4
                        ), Utils.convertDp2Pixels(
                            activity, 8
                        ), Utils.convertDp2Pixels(activity, 8)
                    )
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


                if (matchAdapter == null) {
                    matchArrayList?.addAll(tempList)
                    matchAdapter =
                        MyMatchesAdapter(activity, matchArrayList, false, this)
                    matchAdapter?.isNotificationEnable = NorviRex.getApp()
                        .yourAppConfig?.isHavingNotification == 1
                    matchAdapter?.setEnableLoadMore(true)


                    matchAdapter?.isInsights=mainSearchType=="cricInsights"

                    binding?.rvMatches?.adapter = matchAdapter

                    binding?.rvMatches?.addOnItemTouchListener(object :
                        OnItemClickListener() {
                        override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View,
                            position: Int
                        ) {
                            if (adapter != null && adapter.data.size > 0) {
                                val match: MultipleMatchItem? =
                                    adapter.data[position] as MultipleMatchItem
                                if (mainSearchType == "cricInsights") {
                                    gotoCricInsights(match!!.matchId, "")
                                } else if (match!!.type == 1 || match.type == 3) {
                                    // Compares the result and win-by text with the localized
                                    // abandoned and walkover strings, ignoring case. If either
                                    // matches, the tap goes to the innings check below.
                                    if (!match.matchResult.equals(getString(R.string.abandoned), true) && !match.winby.equals(getString(
                                            R.string.walkover
                                        ), true)
                                    ) {
                                        val intent =
                                            Intent(activity, ScoreBoardActivity::class.java)
                                        intent.putExtra("fromMatch", true)
                                        // Type 1 opens as a live match with heroes hidden; type 3
                                        // opens as finished with heroes shown.
                                        if (match.type == 1) {
                                            intent.putExtra("showHeroes", false)
                                            intent.putExtra("isLiveMatch", true)
                                        } else {
                                            intent.putExtra("showHeroes", true)
                                            intent.putExtra("isLiveMatch", false)
                                        }
                                        // Teams are ordered by who batted first. When
                                        // batFirstTeamId equals teamAId, team A is team1;
                                        // otherwise A and B swap in every team extra. Example:
                                        // teamAId 7, teamBId 9 and batFirstTeamId 9 send teamB as
                                        // team1 and 9 as teamId_A.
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
                                            // Abandoned or walkover matches that have innings
                                            // still open as finished scoreboards, with the same
                                            // batting-first ordering of the teams.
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
                            if (view != null && view.id == R.id.imgNotification) {
                                if (NorviRex.getApp().isGuestUser) {
                                    activity.showBottomWarningBar(
                                        getString(R.string.please_login_msg)
                                    )
                                } else {
                                    // size ?: 0 > 0 treats a missing list as empty. canChagne is
                                    // false when the match's type is 3.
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

                    matchAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

                    if (baseResponse != null) {
                        if (!baseResponse!!.hasPage()) {
                            matchAdapter?.loadMoreEnd(true)
                        }
                    }
                } else {
                    if (isRefresh) {
                        matchAdapter?.data?.clear()
                        matchArrayList?.clear()
                        matchArrayList?.addAll(tempList)
                        matchAdapter?.setNewData(tempList)
                        matchAdapter?.setEnableLoadMore(true)
                    } else {
                        matchAdapter?.addData(tempList)
                        matchAdapter?.loadMoreComplete()
                    }
                }

                if (baseResponse != null) {
                    if (baseResponse!!.hasPage()) {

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
            // loadMore is a separate private field. onLoadMoreRequested reads loadmore, which was
            // set above.
            loadMore = true

            emptyViewVisibility(matchArrayList.isNullOrEmpty(), getString(R.string.search_error))

        }
    }



    /**
     * Toggles the like on a marketplace feed item: it sends unlike when isLike is 1 and like
     * otherwise. On success it moves the row's totalLikes one step in the same direction, flips
     * isLike, animates tvLike inside the tapped view and redraws the row. The count is worked out
     * before isLike flips, because both steps read matchLite, which may be the row object itself.
     * Example: isLike 1 with 12 likes becomes isLike 0 with 11. With a null item, the count
     * becomes 1.
     */
    fun setAsLikeFeed(matchLite: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is like " + matchLite?.isLike)
        ApiCallManager.enqueue("setMarketPlaceFeedLike",
                NorviRex.apiClient.setMarketPlaceFeedLike(Utils.udid(activity),
                        NorviRex.getApp().accessToken, matchLite?.id, if (matchLite?.isLike == 1) "unlike" else "like"),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded)
                            return

                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }

                        try {
                            val jsonObject = response?.jsonObject
                            if (jsonObject != null) {
                                Logger.d("setMarketPlaceFeedLike $jsonObject")

                                Logger.d("POSITION  $position")
                                Utils.clickViewScalAnimation(activity, view?.findViewById(R.id.tvLike))
                                marketPlaceFeedAdapter?.data?.get(position)?.totalLikes = if (matchLite != null && matchLite.isLike == 1) matchLite.totalLikes.minus(1) else matchLite?.totalLikes?.plus(1) ?: 1
                                marketPlaceFeedAdapter?.data?.get(position)?.isLike = if (matchLite != null && matchLite.isLike == 1) 0 else 1
                                marketPlaceFeedAdapter?.notifyItemChanged(position)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * Renders marketplace items for search type 5 in a two-column grid, with the dp_4 dimension as
     * padding on all sides. The adapter gets this fragment as its listener and isSearch set to
     * true. A row tap opens MarketPlacePostDetailActivity with the item's marketPlaceId. Child
     * taps handle like, bookmark, the likers list, the saved collection, sharing and expanding or
     * collapsing the city list.
     */
    fun setMarketPlaceData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (!isVisible || !isAdded) return

        try {
            if (isRefresh) marketPlaceFeedList.clear()

            binding?.txtError?.visibility = View.GONE
            if (marketPlaceFeedAdapter == null) {
                val padding = resources.getDimensionPixelSize(R.dimen.dp_4)
                binding?.rvMatches?.setPadding(padding, padding, padding, padding)
                binding?.rvMatches?.layoutManager = GridLayoutManager(activity, 2)
            }
            binding?.rvMatches?.visibility = View.VISIBLE
            val tempList = ArrayList<MarketPlaceFeed>()

            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val marketPlaceFeed = MarketPlaceFeed(jsonObject)
                    // Items whose itemType is 0 are left out of both the adapter and
                    // marketPlaceFeedList. A page made only of such items therefore counts as
                    // empty.
                    if (marketPlaceFeed.itemType != 0) {
                        tempList.add(marketPlaceFeed)
                    }
                }
            }

            if (marketPlaceFeedAdapter == null) {
                marketPlaceFeedList.addAll(tempList)
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, marketPlaceFeedList).apply {
                    isSearch = true
                }
                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                binding?.rvMatches?.adapter = marketPlaceFeedAdapter
                binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        if (marketPlaceFeedAdapter == null)
                            return

                        val feed: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?
                        val intent = Intent(activity, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", feed?.marketPlaceId)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }

                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        if (marketPlaceFeedAdapter == null)
                            return

                        val matchLite: MarketPlaceFeed? = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?

                        when (view?.id) {
                            R.id.layLike -> {
                                // Like and bookmark require a logged-in user; guests get the login
                                // warning, and only while an activity is present.
                                if (NorviRex.getApp().isGuestUser) {
                                    if (activity != null)
                                        showBottomWarningBar(activity!!, getString(R.string.please_login_msg))
                                } else {
                                    setAsLikeFeed(matchLite, position, view)
                                }
                            }
                            R.id.imgBookMark -> {
                                if (NorviRex.getApp().isGuestUser) {
                                    if (activity != null)
                                        showBottomWarningBar(activity!!, getString(R.string.please_login_msg))
                                } else {
                                    setMarketPlaceFeedBookMark(matchLite, position, view)
                                }
                            }
                            R.id.layLikes -> {
                                // The likers list opens only when totalLikes is above 0; a null
                                // item counts as 0.
                                if (matchLite?.totalLikes ?: 0 > 0) {
                                    val intent = Intent(activity, ViewAllPlayerActivity::class.java)
                                    intent.putExtra("is_suggested", false)
                                    intent.putExtra("is_market_place", true)
                                    intent.putExtra("extra_news_feed_id", matchLite?.id)
                                    startActivity(intent)
                                }
                            }

                            R.id.rtlSavedCollection -> {
                                onYouClick()
                            }
                            R.id.layShare -> {
                                // The link is built from marketPlaceId and the post title. Spaces
                                // become hyphens once a card view has been found, so a title of
                                // Red Bat gives a link ending in Red-Bat.
                                linkText = "https://app.example/market-place/" + matchLite?.marketPlaceId + "/" + matchLite?.marketPlaceData?.title
                                isShareOnWhatsApp = false
                                // shareView is the row's layCenterCard view, fetched from the
                                // adapter. When that view cannot be found it is null, and nothing
                                // is shared.
                                shareView = if (adapter != null) adapter.getViewByPosition(binding?.rvMatches, position, R.id.layCenterCard) else null
                                shareTitle = matchLite?.marketPlaceData?.title ?: ""
                                if (shareView != null) {
                                    Utils.clickViewScalAnimation(activity, view?.findViewById(R.id.tvShare))
                                    linkText = linkText?.replace(" ", "-")
                                    shareView(shareView)
                                }
                            }
                            R.id.cvCity -> {
                                // cvCity expands the city list and rvCities collapses it, but only
                                // for items with more than one city.
                                if (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities != null && (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities?.size ?: 0) > 1) {
                                    marketPlaceFeedAdapter?.data?.get(position)?.isShowAllCities = true
                                    marketPlaceFeedAdapter?.notifyItemChanged(position)
                                }
                            }
                            R.id.rvCities -> {
                                if (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities != null && (marketPlaceFeedAdapter?.data?.get(position)?.marketPlaceData?.cities?.size ?: 0) > 1) {
                                    marketPlaceFeedAdapter?.data?.get(position)?.isShowAllCities = false
                                    marketPlaceFeedAdapter?.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                })


                marketPlaceFeedAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

                // Only the first build ends load-more for a response without page info. The
                // nextPage check after the branch covers every page.
                if (baseResponse != null && !baseResponse?.hasPage()!!) {
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                }


            } else {
                if (isRefresh) {
                    marketPlaceFeedAdapter?.data?.clear()
                    marketPlaceFeedList.clear()
                    marketPlaceFeedList.addAll(tempList)
                    marketPlaceFeedAdapter?.setNewData(tempList)
                    marketPlaceFeedAdapter?.setEnableLoadMore(true)
                } else {
                    marketPlaceFeedAdapter?.addData(tempList)
                    marketPlaceFeedAdapter?.loadMoreComplete()
                }
            }

            if (baseResponse != null && baseResponse?.hasPage()!!) {
                if (baseResponse?.page?.nextPage == 0L) {
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                }
            }

            loadmore = true
            loadingData = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        binding?.progressBar?.visibility = View.GONE
        emptyViewVisibility((marketPlaceFeedList.isNullOrEmpty()), getString(R.string.search_error))
    }



    /**
     * Renders grounds for search type 8 in BookGroundAdapter over serviceArrayList. A row tap
     * opens ground insights in insight mode; otherwise it opens BookGroundDetailActivity with
     * groundId, name, isRegistered and 0.0 coordinates. btn_contact opens sponsoredUrl in the
     * in-app browser, and btnBook opens ground booking for logged-in users. isRefresh defaults to
     * false.
     */
    fun setGroundData(jsonArray: JSONArray?, isRefresh: Boolean = false) {
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            serviceArrayList?.clear()
        }
        binding?.txtError?.visibility = View.GONE
        if (bookGroundAdapter == null) {
            binding?.rvMatches?.setPadding(
                0,
                Utils.convertDp2Pixels(activity, 4),
                0,
                Utils.convertDp2Pixels(activity, 8)
            )
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val tmp = ArrayList<BookGroundModel>()
        // A parse failure stops the loop; the grounds read before it are still shown and the
        // paging steps still run.
        try {
            jsonArray?.let {
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    tmp.add(BookGroundModel(obj))
                }
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }


        binding?.progressBar?.visibility = View.GONE
        if (bookGroundAdapter == null) {
            serviceArrayList?.addAll(tmp)
            bookGroundAdapter =
                BookGroundAdapter(
                    activity,
                    R.layout.raw_book_ground,
                    serviceArrayList
                )
            bookGroundAdapter?.setEnableLoadMore(true)

            bookGroundAdapter?.isInsights = mainSearchType.equals("cricInsights", ignoreCase = false)

            binding?.rvMatches?.adapter = bookGroundAdapter
            binding?.rvMatches
                ?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        val model = bookGroundAdapter?.data?.get(position)
                        // return@let leaves only the let block, so the detail screen is not opened
                        // after the insight screen.
                        model?.let {
                            if (mainSearchType.equals("cricInsights", ignoreCase = false)) {
                                gotoCricInsights(model.groundId, model.name)
                                return@let
                            }

                            val intent =
                                Intent(activity, BookGroundDetailActivity::class.java)
                            intent.putExtra("groundId", model.groundId)
                            intent.putExtra("title", model.name)
                            intent.putExtra("extra_is_registered", model.isRegistered)
                            intent.putExtra("key_eco_latitude", 0.0)
                            intent.putExtra("key_eco_longitude", 0.0)
                            startActivity(intent)
                        }
                    }

                    override fun onItemChildClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(baseQuickAdapter, view, position)

                        val model = bookGroundAdapter?.data?.get(position)
                        model?.let {
                            // btn_contact and btnBook are handled separately; any other child view
                            // in the row does nothing.
                            if (view?.id == R.id.btn_contact) {
                                Utils.openInAppBrowser(activity, model.sponsoredUrl)
                                return@let
                            }

                            if (view?.id == R.id.btnBook) {

                                if (NorviRex.getApp().isGuestUser) {
                                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                                } else {
                                    val intent =
                                        Intent(activity, BookAGroundListActivityKt::class.java)
                                    intent.putExtra("extra_ground_id", model.groundId)
                                    startActivity(intent)
                                }
                            }
                        }
                    }

                })
            bookGroundAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

            if (baseResponse != null && !baseResponse!!.hasPage()) {
                bookGroundAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                bookGroundAdapter?.data?.clear()
                serviceArrayList?.clear()
                serviceArrayList?.addAll(tmp)
                bookGroundAdapter?.setNewData(tmp)
                bookGroundAdapter?.setEnableLoadMore(true)

            } else {
                bookGroundAdapter?.addData(tmp)
                bookGroundAdapter?.loadMoreComplete()
            }
        }


        if (baseResponse != null && baseResponse!!.hasPage()) {

            if (baseResponse!!.page.nextPage == 0L) {
                bookGroundAdapter!!.loadMoreEnd(true)
            }
        }

        loadmore = true
        loadingData = false
        emptyViewVisibility(serviceArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }

    /**
     * Renders cricket shops for search type 9 in CricketShopAdapter over shopArrayList. Each
     * object is mapped to CricketShopsModel with Gson through its JSON text. A row tap opens
     * CricketShopDetailActivity with the shop id, the shop name as title and 0.0 coordinates.
     * isRefresh defaults to false.
     */
    fun setShopData(jsonArray: JSONArray?, isRefresh: Boolean = false) {
        if (!isVisible || !isAdded) {
            return
        }

        if (isRefresh) {
            shopArrayList?.clear()
        }
        binding?.txtError?.visibility = View.GONE
        if (shopAdapter == null) {
            binding?.rvMatches?.setPadding(
                0,
                Utils.convertDp2Pixels(activity, 4),
                0,
                Utils.convertDp2Pixels(activity, 8)
            )
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        }
        binding?.rvMatches?.visibility = View.VISIBLE
        val tmp = ArrayList<CricketShopsModel>()
        try {
            if (jsonArray != null) {
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    tmp.add(gson.fromJson(obj.toString(), CricketShopsModel::class.java))
                }
            }
        } catch (je: JSONException) {
            je.printStackTrace()
        }

        binding?.progressBar?.visibility = View.GONE

        if (shopAdapter == null) {
            shopArrayList?.addAll(tmp)
            // requireActivity is safe to call here because the method returns early when the
            // fragment is not added.
            shopAdapter =
                CricketShopAdapter(
                    requireActivity(),
                    R.layout.raw_cricket_shops,
                    shopArrayList!!
                )
            shopAdapter?.setEnableLoadMore(true)
            binding?.rvMatches?.adapter = shopAdapter
            binding?.rvMatches
                ?.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        baseQuickAdapter: BaseQuickAdapter<*, *>?,
                        view: View,
                        position: Int
                    ) {
                        val model = shopAdapter?.data?.get(position)
                        model?.let {
                            val intent =
                                Intent(activity, CricketShopDetailActivity::class.java)
                            intent.putExtra("extra_shop_id", model.shopId)
                            intent.putExtra("title", model.shopName)
                            intent.putExtra("key_eco_latitude", 0.0)
                            intent.putExtra("key_eco_longitude", 0.0)
                            startActivity(intent)
                        }
                    }
                })
            shopAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)

            if (baseResponse != null && !baseResponse!!.hasPage()) {
                shopAdapter?.loadMoreEnd(true)
            }
        } else {
            if (isRefresh) {
                shopAdapter?.data?.clear()
                shopArrayList?.clear()
                shopArrayList?.addAll(tmp)
                shopAdapter?.setNewData(tmp)
                shopAdapter?.setEnableLoadMore(true)

            } else {
                shopAdapter?.addData(tmp)
                shopAdapter?.loadMoreComplete()
            }
        }


        if (baseResponse != null && baseResponse!!.hasPage()) {

            if (baseResponse!!.page.nextPage == 0L) {
                shopAdapter!!.loadMoreEnd(true)
            }
        }

        loadmore = true
        loadingData = false
        emptyViewVisibility(shopArrayList.isNullOrEmpty(), getString(R.string.search_error))
    }




    /**
     * Renders associations for search types 14 and 15 in AssociationAdapter. Entries are read with
     * optJSONObject, so a non-object entry reaches AssociationModel as null instead of throwing. A
     * row tap opens AssociationDetailActivity with associationId.
     */
    fun setAssociationData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (isVisible && isAdded) {
            try {
                if (isRefresh)
                    associationArrayList.clear()
                binding?.txtError?.visibility = View.GONE
                if (associationAdapter == null) {
                    binding?.rvMatches?.setPadding(Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 4), Utils.convertDp2Pixels(activity, 8), Utils.convertDp2Pixels(activity, 8))
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
                }
                binding?.rvMatches?.visibility = View.VISIBLE

                val list = ArrayList<AssociationModel>()
                if (jsonArray != null) {
                    for (idx in 0 until jsonArray.length()) {
                        val o = jsonArray.optJSONObject(idx)
                        list.add(AssociationModel(o))
                    }
                }

                if (associationAdapter == null) {
                    associationArrayList.addAll(list)
                    associationAdapter = AssociationAdapter(activity, associationArrayList, false, 0).apply {
                        setEnableLoadMore(true)
                    }
                    binding?.rvMatches?.adapter = associationAdapter
                    binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            val model = associationAdapter?.data?.get(position) as AssociationModel?

                            if (model != null) {
                                val intent = Intent(activity, AssociationDetailActivity::class.java)
                                intent.putExtra("association_id", model.associationId)
                                startActivity(intent)
                            }
                        }
                    })
                    associationAdapter?.setOnLoadMoreListener(this, binding?.rvMatches)
                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                        associationAdapter?.loadMoreEnd(true)
                    }
                } else {

                    if (isRefresh) {
                        associationAdapter?.data?.clear()
                        associationArrayList.clear()
                        associationArrayList.addAll(list)
                        associationAdapter?.setNewData(list)
                        associationAdapter?.setEnableLoadMore(true)
                    } else {
                        associationAdapter?.addData(list)
                        associationAdapter?.loadMoreComplete()
                    }
                }
                if (baseResponse != null && baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.nextPage == 0L) {
                        associationAdapter?.loadMoreEnd(true)
                    }
                }
                loadmore = true
                loadingData = false
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            binding?.progressBar?.visibility = View.GONE
            // Shows the empty view whenever associationArrayList has no rows after this page.
            emptyViewVisibility(associationArrayList.isEmpty() || false, getString(R.string.search_error))
        }
    }

    /**
     * Null guard before openShareIntent. It is reached from the layShare tap once the card view
     * has been found.
     */
    fun shareView(view: View?) {
        if (view == null) {
            return;
        }
        openShareIntent(view)
    }

    /**
     * Builds the share text from shareTitle and linkText, plus the share_via_app line; an empty
     * title leaves an empty slot in the message. With isShareOnWhatsApp true, the card image and
     * text go to Utils.startShareOnWhatsApp. Otherwise ShareBottomSheetFragment opens with the
     * image and a bundle describing an image share. The isAdded check guards the child fragment
     * manager, and commitAllowingStateLoss adds the sheet even after state has been saved.
     */
    fun openShareIntent(overView: View?) {
        if (overView == null) {
            return
        }
        val shareWhatsAppText: String = if (Utils.isEmptyString(shareTitle)) {
            "${getString(R.string.share_market_place_post, "", linkText)} ${getString(R.string.share_via_app)}"
        } else {
            "${getString(R.string.share_market_place_post, shareTitle, linkText)} ${getString(R.string.share_via_app)}"
        }
        if (isShareOnWhatsApp){
            Utils.startShareOnWhatsApp(activity, getBitmap(overView), shareWhatsAppText)
        }else {
            val contentName = getString(R.string.market_place)
            val bottomSheetFragment =
                ShareBottomSheetFragment.
                    newInstance(getBitmap(overView))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareWhatsAppText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "NewsFeed share")
            bundle.putString("extra_share_content_name", contentName)
            bottomSheetFragment.arguments = bundle
            if (isAdded) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(bottomSheetFragment, bottomSheetFragment.tag)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Builds a share image on a white background: the logo drawable centred at the top, the view
     * below it, and a strip with the website_link text. The result's height is the logo height
     * plus the view height plus 80. The view starts at logo height plus 20, and the strip at logo
     * height plus view height plus 30. Example: a 600x400 view with a 200-pixel-high logo gives a
     * 600x680 bitmap. Any failure, such as a view of zero size, returns null.
     */
    fun getBitmap(view: View): Bitmap? {
        return try {
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)

            val dstBmp: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo);
            view.draw(canvas)


            // The strip is as wide as the view, 80 pixels tall, with its text centred horizontally
            // at baseline 30 in 40-pixel type.
            val bottomTextBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val bottomCanvas = Canvas(bottomTextBitmap)
            val typeface  = Typeface.createFromAsset(activity?.assets, getString(R.string.font_sourcesans_pro_regular))

            val paint = Paint()
            activity?.let {
                paint.color = ContextCompat.getColor(it,R.color.black_text); // Text Color
            }
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f
            bottomCanvas.drawText(getString(R.string.website_link), (bottomCanvas.width/2).toFloat(), 30f, paint);


            val resultBitmap = Bitmap.createBitmap(returnedBitmap.width, returnedBitmap.height + dstBmp.height +bottomTextBitmap.height, Bitmap.Config.ARGB_8888)
            val finalCanvas = Canvas(resultBitmap)

            finalCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))
            // Logo x is half the view width minus half the logo width, placed 10 pixels from the
            // top.
            finalCanvas.drawBitmap(dstBmp, (returnedBitmap.width/2 - dstBmp.width/2).toFloat(), 10f, null)
            finalCanvas.drawBitmap(returnedBitmap, 0f, (dstBmp.height+20).toFloat(), null)
            finalCanvas.drawBitmap(bottomTextBitmap,0f,  (dstBmp.height+returnedBitmap.height+30).toFloat(), null)

            resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Called by an adapter footer. When no request is in flight and baseResponse has a next page,
     * it calls globalSearchAll with page.nextPage and page.datetime, keeping the current rows.
     * Otherwise, after 1.5 seconds, it ends load-more for the tab if loadmore is still true.
     * Example: page info with nextPage 2 while idle requests page 2. While a request runs,
     * loadmore is false, so the delayed end is skipped as well.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                globalSearchAll(
                    baseResponse!!.page.nextPage,
                    baseResponse!!.page.datetime,
                    false
                )
                return
            }
        }
        // The Handler binds to the looper of the thread that calls onLoadMoreRequested, and the
        // end-of-paging check runs there after the delay.
        Handler().postDelayed({
            if (loadmore) {
                endLoadMore()
            }
        }, 1500)
    }

    /**
     * These listener callbacks have empty bodies, so sponsor card views, feed views and featured
     * brand taps cause no action in this fragment.
     */
    override fun onCardView(sponsorPromotion: SponsorPromotion?) {

    }

    override fun onFeedView(id: String?, type: String?, item: MarketPlaceFeed?) {
    }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) {
    }
}
