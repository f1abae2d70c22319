/*
 * Shows one leaderboard tab (batting, bowling or fielding, from the StateType in its arguments) as
 * a paged list whose stat lines are HTML strings, and can draw the visible list into a shareable
 * image. The host activity pushes filters through setLeaderBoardData, which rewrites the header
 * labels, requests the tab's first page and fetches a sponsor banner for the activity. The bowling
 * and fielding callbacks parse each page into LeaderBoardModel rows, mix in ad rows, then build,
 * refill or extend the adapter. The last successful response is the paging cursor for
 * onLoadMoreRequested, and isLoading stops a new page request from starting while one is pending.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getChallengesDataForLeaderboard
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDailyTopPerformersBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.StateType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

/**
 * Fragment for one leaderboard tab. It is also the load-more listener of its list adapter and the
 * item-selected listener for filter spinners, and it sends both kinds of event to the fetch method
 * that matches type.
 */
class GlobalLeaderBoardListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    AdapterView.OnItemSelectedListener {
    /**
     * Null between onDestroyView and the next onCreateView, which is why view access goes through
     * the safe-call operator.
     */
    var binding: FragmentDailyTopPerformersBinding? = null
    /**
     * Tab kind, read from the extra_type argument in onViewCreated. It picks the fetch method, the
     * click listener attached to the list, the banner tab name and the challenge request. BATTING
     * and FIELDING have their own paths, and any other value, including null, takes the bowling
     * path.
     */
    var type: StateType? = null
    var adapter: GlobalLeaderBoardAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Location, year, over-slot and type filters last passed to setLeaderBoardData. Their ids are
     * sent with every page request, so load-more pages use the same filters as the first page.
     */
    private var stateFilter: FilterModel? = null
    private var countyFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
        private set
    /**
     * Rows handed to the adapter: player rows, ad rows from addBannerAds and the challenge card
     * from setChallengesData. The adapter is built around this same list instance, and the refresh
     * path clears and refills it rather than replacing it.
     */
    var itemArrayList = arrayListOf<LeaderBoardModel>()
        private set
    var mvpPlayers = arrayListOf<MVPPLayerModel>()
        private set
    /**
     * Cleared when a page request starts and set again when a bowling or fielding response is
     * handled, success or error. onLoadMoreRequested fetches the next page only while it is true.
     */
    var loadmore = false
    /**
     * Set when a page request is sent and cleared by its callback. While it is set, any call to
     * getBattingLeaderboard, getBowlingLeaderboard or getFieldingLeaderboard returns at once
     * without sending anything, refresh calls included.
     */
    var isLoading = false
    private var isForFilterMvpTeam = false
    /**
     * Lets the first selection event from spinnerFilter pass without a fetch; later events from
     * that spinner reload the first page.
     */
    private var initSpinListener = true
    /**
     * Last successful page response. Its page object supplies nextPage and datetime for load-more,
     * and its shareMessage backs getShareMessage. Error responses leave it unchanged.
     */
    var baseResponse: BaseResponse? = null
    private var isForFilterBattingTeam: Boolean = false
    private var isForFilterBowlerTeam: Boolean = false
    /**
     * Makes the server message bar appear at most once per fragment instance, on the first
     * first-page response that gets handled.
     */
    var isLastUpdatedDisplayed = false
    private var yearFilter: FilterModel? = null
    private var overSlotFilter: FilterModel? = null
    var leaderBoardTypeFilter: FilterModel? = null
        private set
    /**
     * Ball type sent with every request. It starts as LEATHER, and setLeaderBoardData keeps the
     * previous value when handed an empty one.
     */
    var ballType: String? = "LEATHER"
        private set
    /**
     * Sent as -1 in the page requests when null.
     */
    var matchType: Int? = -1
        private set
    private var promotionAdModel: PromotionAdModel? = null
    /**
     * Challenge card data, either set by setChallengeData or fetched by getChallengesData.
     * setChallengesData inserts it into the list whenever it is non-null.
     */
    private var challengeData: ChallengesData? = null
    /**
     * Overlay currently built for the filter help, kept so that a new overlay or hideShowCase can
     * hide the one on screen.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Stores challenge data without touching the list. The card appears at the next
     * setChallengesData call, such as the refresh path of a bowling or fielding response.
     */
    fun setChallengeData(challengeData: ChallengesData?) {
        this.challengeData = challengeData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDailyTopPerformersBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * Drops the binding so the destroyed view is not held. The fragment's own fields, such as
     * adapter and itemArrayList, stay in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Puts the list in its loading state: shimmer shown, header labels blank, location spinner
     * hidden. Rows arrive only after the host calls setLeaderBoardData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no bundle is set, so the fragment must be created through
        // newInstance or given a bundle. A missing key yields null, which the rest of the code
        // treats as bowling.
        type = requireArguments().getSerializable("extra_type") as StateType?
        mLayoutManager = LinearLayoutManager(activity)
        binding?.laySpinner?.visibility = View.GONE
        binding?.tvFilterTime?.visibility = View.VISIBLE
        binding?.rvDashboard?.layoutManager = mLayoutManager
        // The same 8 dp, converted to pixels, is applied to all four sides of the list.
        binding?.rvDashboard?.setPadding(
            Utils.convertDp2Pixels(
                activity,
                8
            ),
            Utils.convertDp2Pixels(
                activity,
                8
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
        // The labels stay empty until setLeaderBoardData fills them from the chosen filters.
        binding?.tvFilterTime?.text = ""
        binding?.tvPostLocation?.text = " "
        binding?.tvChangeLocation?.text = ""
        // Hidden again by the bowling and fielding callbacks once any response arrives.
        binding?.shimmerView?.visibility = View.VISIBLE
        bindWidgetEventHandler()
    }

    /**
     * Both the time label and the location label open the host's filter screen. The cast requires
     * the host activity to be GlobalLeaderBoardActivityKt.
     */
    fun bindWidgetEventHandler() {
        binding?.tvFilterTime?.setOnClickListener {
            (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
        }
        binding?.tvChangeLocation?.setOnClickListener {
            (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
        }
    }

    /**
     * Applies a new filter set. It stores every filter, rewrites the header, starts a refreshing
     * first-page request for the tab and asks for the sponsor banner. Every filter argument
     * replaces the stored one, so passing null clears it. The exception is ballType, which is kept
     * when the new value is empty.
     */
    fun setLeaderBoardData(
        matchType: Int?,
        ballType: String?,
        leaderBoardTypeFilter: FilterModel?,
        yearFilter: FilterModel?,
        overSlotFilter: FilterModel?,
        countyFilter: FilterModel?,
        stateFilter: FilterModel?,
        cityFilter: FilterModel?
    ) {

        // Skipped while the fragment is not attached, since the request and label code use the
        // activity and its resources.
        if (!isAdded) return

        // Shown for the request started below; the bowling and fielding callbacks hide it on any
        // response.
        binding?.progressBar?.visibility = View.VISIBLE

        // Example: with LEATHER stored and an empty argument, LEATHER is kept; a non-empty
        // argument replaces the stored value.
        if (!Utils.isEmptyString(ballType)) {
            this.ballType = ballType
        } else if (Utils.isEmptyString(this.ballType)) {
            this.ballType = "LEATHER"
        }

        this.matchType = matchType
        this.leaderBoardTypeFilter = leaderBoardTypeFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter

        // The type filter name leads the header, and the location text follows after the word
        // "in".
        binding?.tvFilterTime?.text = leaderBoardTypeFilter?.name
        binding?.tvPostLocation?.text = "in"

        var overs = ""
        // Builds the suffix placed inside the brackets. An over slot named 20 with id 1 gives ",
        // 20 Overs", while id 3 gives only ", " plus the name. With no over-slot filter the suffix
        // is empty.
        overSlotFilter?.let { overs = ", ${it.name}${if (it.id != "3") " Overs" else ""}" }

        when {
            // The most specific location with a positive id names the header: city before state
            // before county. Example: city id 0 and state id 12 show the state name. Ids must be
            // numeric strings when a filter is present, because they are read with toInt. If none
            // qualifies, the previous location text remains.
            cityFilter != null && cityFilter.id!!.toInt() > 0 -> {
                binding?.tvChangeLocation?.text =
                    "${cityFilter.name} (${yearFilter?.name}${overs})"
            }

            stateFilter != null && stateFilter.id!!.toInt() > 0 -> {
                binding?.tvChangeLocation?.text =
                    "${stateFilter.name} (${yearFilter?.name}${overs})"
            }

            countyFilter != null && countyFilter.id!!.toInt() > 0 -> {
                binding?.tvChangeLocation?.text =
                    "${countyFilter.name} (${yearFilter?.name}${overs})"
            }
        }
        // Each tab starts at the first page with refresh set, so the callback clears the old rows
        // before adding the new ones.
        when (type) {
            StateType.BATTING -> {
                getBattingLeaderboard(null, null, true)
            }

            StateType.FIELDING -> {
                getFieldingLeaderboard(null, null, true)
            }

            else -> {
                getBowlingLeaderboard(null, null, true)
            }
        }

        // Sent alongside the leaderboard request; the two complete independently.
        getDTPSponsorBannerData()
    }

    /**
     * Cancels pending page requests by the tags used in the enqueue calls, so a renamed tag has to
     * change in both places.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_bat_leader_board")
        ApiCallManager.cancelCall("get_bowl_leader_board")
        ApiCallManager.cancelCall("get_field_leader_board")
        super.onStop()
    }

    /**
     * Requests one page of 50 batting rows. page and datetime are null for the first page and come
     * from baseResponse for later ones. The response goes to BattingLeaderboardCallback, which
     * receives this fragment and the same paging arguments.
     */
    fun getBattingLeaderboard(page: Long?, datetime: Long?, refresh: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        // Blocks onLoadMoreRequested until this request has been answered.
        loadmore = false
        // Hides the empty view and shows the list before the request, so an earlier empty state
        // does not linger over new results.
        emptyViewVisibility(0, false, "")
        // Absent filters are sent as defaults: -1 for match type, year, over slot, state and city,
        // 1 for county, and MR for the leaderboard type. Ids go through toIntOrNull, so a
        // non-numeric id also sends the default.
        ApiCallManager.enqueue(
            "get_bat_leader_board",
            NorviRex.apiClient.getGlobalBattingLeaderboard(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchType ?: -1,
                yearFilter?.id ?: "-1",
                ballType,
                overSlotFilter?.id ?: "-1",
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                leaderBoardTypeFilter?.id ?: "MR",
                page,
                datetime,
                50
            ),
            BattingLeaderboardCallback(this, page, datetime, refresh)
        )
    }

    /**
     * Fetches challenge data through the activity extension. On success it stores the data and
     * inserts its card into the list; errors are ignored, and the list stays without a card.
     */
    fun getChallengesData(
        type: StateType,
        ballType: String?,
        matchType: Int,
        mediumName: String
    ) {
        requireActivity().getChallengesDataForLeaderboard(object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                // The response must be a ChallengesData; any other type makes this cast throw
                // inside the callback.
                challengeData = response as ChallengesData
                setChallengesData()
            }

            override fun doOnError(err: Any?) {
            }
        }, type.name, ballType, this.matchType, mediumName)
    }

    /**
     * Inserts the stored challenge card as a row of item type 3 and redraws the whole list.
     * Example: with 20 rows the card goes to index 4, the fifth row; with 5 or fewer rows it is
     * appended at the end.
     */
    fun setChallengesData() {
        challengeData?.let {
            if (itemArrayList.size > 5) {
                itemArrayList.add(4, LeaderBoardModel(3, it))
            } else {
                itemArrayList.add(LeaderBoardModel(3, it))
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The stored flag is written by showFilterHelp, so once help has been shown this method
     * returns at once on later calls.
     */
    fun displayFilterHelp() {
        // return if help already shown display help for first time user
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_key_leaderboad_filter_help", false)
        ) {
            return
        }
        try {
            // Deferred 100 ms on the calling thread's looper. The target is read from the binding
            // when the delay ends, so a view destroyed in the meantime passes null.
            Handler().postDelayed({ showFilterHelp(binding?.viewLocation) }, 100)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows a showcase overlay pointing at view, with a title, a description, a
     * language switch and next and skip buttons.
     */
    fun showFilterHelp(view: View?) {
        // The flag is stored before the null check, so help counts as shown even when no overlay
        // appears.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putBoolean("pref_key_leaderboad_filter_help", true)

        // if view null then return
        if (view == null) {
            return
        }

        // The language switch applies the new guide language, hides the overlay and rebuilds it by
        // calling this method again, which reloads the texts in that language. Tapping the target,
        // next or skip only hides the overlay.
        val listener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder!!.hide()
                    showFilterHelp(view)
                }

                view.id -> {
                    hideShowCase()
                }

                R.id.btnNext -> {
                    hideShowCase()
                }

                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }

        // Any overlay still on screen is hidden before a new builder replaces it, as happens in
        // the language-switch path.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        // Checked after the flag and listener are set up; a detached fragment shows nothing.
        if (activity == null) return
        showcaseViewBuilder = ShowcaseViewBuilder(
            activity,
            view
        )

        // Shape 1 with a 4 dp margin around the target. Tapping the target view sends its id to
        // the same listener.
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.filter_leader_board_title))
            .setDescription(Utils.getLocaleString(activity, R.string.filter_leader_board_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Wraps text in bold tags for the stat that matches the selected leaderboard type, and returns
     * it unchanged otherwise. Example: ("W: 12", true) gives "<b>W: 12</b>".
     */
    fun getHighlightedText(text: String, isHighlight: Boolean): String {
        return if (isHighlight) "<b>$text</b>" else "$text"
    }

    /**
     * Called by the adapter when the list nears its end. It fetches the next page only when the
     * previous response has been handled, that response carries paging data and it reports a next
     * page. Otherwise the adapter is told that loading has ended.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            when (type) {
                StateType.BATTING -> {
                    Logger.d("Load more")
                    // A non-refresh request: the next page number and the response's datetime are
                    // passed on, so the callback appends rows instead of replacing them.
                    getBattingLeaderboard(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime, false
                    )
                }

                StateType.FIELDING -> {
                    getFieldingLeaderboard(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime, false
                    )
                }

                else -> {
                    getBowlingLeaderboard(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime, false
                    )
                }
            }
            return
        }
        // Reached when there is no next page, when no response is stored, or while a request is
        // still pending with loadmore false. After 1.5 s the adapter is told that no more data
        // follows.
        Handler().postDelayed({ adapter?.loadMoreEnd(true) }, 1500)
    }

    /**
     * Bowling version of getBattingLeaderboard, with the response handled inline. Rows are parsed,
     * their detail lines are built for the selected type, and the list is created or updated.
     */
    fun getBowlingLeaderboard(page: Long?, datetime: Long?, refresh: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        loadmore = false
        emptyViewVisibility(0, false, "")

        // Uses the same defaults as the batting call, with MW as the default leaderboard type and
        // 50 rows per page.
        ApiCallManager.enqueue("get_bowl_leader_board", NorviRex.apiClient.getGlobalBowlingLeaderboard(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchType ?: -1,
            yearFilter?.id ?: "-1",
            ballType,
            overSlotFilter?.id ?: "-1",
            countyFilter?.id?.toIntOrNull() ?: 1,
            stateFilter?.id?.toIntOrNull() ?: -1,
            cityFilter?.id?.toIntOrNull() ?: -1,
            leaderBoardTypeFilter?.id ?: "MW",
            page,
            datetime,
            50
        ), object : CallbackAdapter() {
            // Returns without touching any state when the fragment is no longer attached.
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                // Cleared before the error check, so both success and error allow the next
                // request.
                isLoading = false
                binding?.progressBar!!.visibility = View.GONE
                binding?.shimmerView?.visibility = View.GONE

                // On error the adapter marks the load-more attempt as failed. The empty view with
                // the server message replaces the list only for a first-page request or when no
                // rows are shown. Example: an error on page 3 with rows visible leaves those rows
                // in place.
                if (err != null) {
                    loadmore = true
                    Logger.d("getBowlingLeaderboard err $err")
                    if (adapter != null) {
                        adapter!!.loadMoreFail()
                    }
                    if (!(page != null && datetime != null) || itemArrayList.isEmpty()) {
                        emptyViewVisibility(err.code, true, err.message)
                    }
                    return
                }

                // Stored before parsing, so onLoadMoreRequested and getShareMessage see this
                // response even if parsing stops partway.
                baseResponse = response
                val items = arrayListOf<LeaderBoardModel>()
                val jsonArray = response!!.data as JsonArray
                // A refresh drops the old rows now, so the counts used by addBannerAds start from
                // this page alone.
                if (refresh) {
                    itemArrayList.clear()
                }
                try {
                    // The message bar appears only for a first-page response. The flag is set
                    // whether or not that response carries a message.
                    if (page == null && !isLastUpdatedDisplayed) {
                        isLastUpdatedDisplayed = true
                        if (response.message != null) {
                            activity?.let {
                                showBottomWarningBar(
                                    it,
                                    "",
                                    response.message,
                                    getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                    DismissFlashbarAction()
                                )
                            }
                        }
                    }

                    // The Gson JsonArray is turned into an org.json JSONArray by round-tripping
                    // through its text, so fields can be read with optInt and optString. These
                    // return 0 or an empty string for missing keys.
                    val ja = JSONArray(jsonArray.toString())
                    Logger.d("getBowlingLeaderboard $refresh $jsonArray")
                    val len = ja.length()
                    // Each array element becomes one player row. A non-object element makes
                    // getJSONObject throw JSONException, which ends the loop, skips the adapter
                    // update and leaves the rows collected so far unused.
                    for (i in 0 until len) {
                        val jsonObject = ja.getJSONObject(i)
                        val item = LeaderBoardModel()
                        item.playerId = jsonObject.optInt("player_id")
                        item.setIsPlayerPro(jsonObject.optInt("is_player_pro"))
                        item.name = jsonObject.optString("name")
                        item.profilePhoto = jsonObject.optString("profile_photo")
                        item.totalMatch = jsonObject.optString("total_match")
                        item.totalInnings = jsonObject.optString("innings")
                        item.average = jsonObject.optString("avg")
                        item.maiden = jsonObject.optString("maidens")
                        item.totalWickets = jsonObject.optString("total_wickets")
                        item.most3Wicket = jsonObject.optString("m3w")
                        item.most5Wicket = jsonObject.optString("m5w")
                        item.balls = jsonObject.optString("balls")
                        item.highestWicket = jsonObject.optString("highest_wicket")
                        item.economy = jsonObject.optString("economy")
                        item.strikeRate = jsonObject.optString("SR")
                        // The city name is filled only when the list is not narrowed to one city:
                        // there is no city filter, or the city filter's id is the string -1.
                        if (cityFilter != null) {
                            if (cityFilter?.id == "-1") {
                                item.cityName = jsonObject.optString("city_name")
                            }
                        } else {
                            item.cityName = jsonObject.optString("city_name")
                        }
                        item.rank = jsonObject.optInt("rank")
                        item.associationTag = jsonObject.optString("association_tag")
                        // detail and moreDetail are HTML. Each entry sits in its own font color
                        // tag, entries are split by a grey bar padded with non-breaking spaces,
                        // and the last entry of each line has no bar. The entry for the selected
                        // leaderboard type is bold and takes a separate color value.
                        var detail = ""
                        var moreDetail = ""
                        // The type filter decides the order and which entry is bold; MW bolds W.
                        // The comparison ignores case, and a null filter takes the last branch.
                        if (leaderBoardTypeFilter?.id.equals("MW", true)) {
                            // Innings are padded to two characters: 7 becomes 07, 12 stays 12, and
                            // an empty value becomes 0.
                            detail =
                                (detail + "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "W: " + item.totalWickets,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + item.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + item.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "3W: " + item.most3Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "5W: " + item.most5Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + item.highestWicket,
                                    false
                                ) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("M3W", true)) {
                            // M3W: W loses its bold and the 3W entry takes the last place on the
                            // first line. Avg moves to the second line, which ends with SR.
                            detail =
                                (detail + "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "W: " + item.totalWickets,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + item.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "3W: " + item.most3Wicket,
                                    true
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + item.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "5W: " + item.most5Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + item.highestWicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("M5W", true)) {
                            // M5W follows the M3W layout, with 5W bold at the end of the first
                            // line and 3W on the second line.
                            detail =
                                (detail + "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "W: " + item.totalWickets,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + item.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "5W: " + item.most5Wicket,
                                    true
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + item.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "3W: " + item.most3Wicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + item.highestWicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"

                        } else {
                            // Any other type id, or none: no entry is bold, Avg closes the first
                            // line, and 3W and 5W are left out.
                            detail =
                                (detail + "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "W: " + item.totalWickets,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Eco: " + item.economy,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "M: " + item.maiden,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "HW: " + item.highestWicket,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"
                        }
                        // Both HTML lines and the team id are stored on the row for the adapter to
                        // render.
                        item.detail = detail
                        item.moreDetails = moreDetail
                        item.teamId = jsonObject.optInt("team_id")
                        items.add(item)
                        // Called after each player row with position = rows in this page so far +
                        // rows already listed + 1, counting ad rows too. Example: a refreshed
                        // first page with an ad interval of 5 gives positions 2, 3, 4 and 5 after
                        // rows 1 to 4, so an ad follows the fourth row. The next position is then
                        // counted with that ad included.
                        addBannerAds((items.size + itemArrayList.size) + 1, items)
                    }
                    // The adapter is created by the first response, and again when the list view
                    // was recreated. The touch and load-more listeners are therefore attached once
                    // per view, and the challenge card is requested only here.
                    if (adapter == null || binding?.rvDashboard?.adapter !== adapter) {
                        // The list is rebuilt from this page alone before the new adapter wraps
                        // it.
                        itemArrayList.clear()
                        itemArrayList.addAll(items)

                        adapter = GlobalLeaderBoardAdapter(
                            requireContext(),
                            R.layout.raw_leaderboard,
                            itemArrayList,
                            type
                        )
                        // Load-more is enabled, the bowling click listener is attached, and this
                        // fragment is registered as the load-more listener against the list.
                        adapter!!.setEnableLoadMore(true)
                        binding?.rvDashboard!!.adapter = adapter
                        binding?.rvDashboard!!.addOnItemTouchListener(GlobalLeaderBoardBowlingClickListener(this@GlobalLeaderBoardListFragment))
                        adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, binding?.rvDashboard)
                        // A response without paging data ends load-more at once.
                        if (baseResponse != null && !baseResponse!!.hasPage()) {
                            adapter!!.loadMoreEnd(true)
                        }
                        // The challenge request is sent for the bowling tab with the current ball
                        // type; its card lands in the list when the request answers.
                        getChallengesData(
                            StateType.BOWLING,
                            ballType,
                            matchType ?: -1,
                            "ch_leaderboard"
                        )
                    } else {
                        // Refresh with an existing adapter: the adapter's data and the list are
                        // emptied, refilled from this page and handed back with setNewData.
                        // Load-more is then re-enabled, the view scrolls to the top and the stored
                        // challenge card is inserted again.
                        if (refresh) {
                            adapter!!.data.clear()
                            itemArrayList.clear()
                            itemArrayList.addAll(items)
                            adapter!!.setNewData(itemArrayList)
                            adapter!!.setEnableLoadMore(true)
                            binding?.rvDashboard!!.scrollToPosition(0)
                            setChallengesData()
                        } else {
                            // A load-more page: rows are appended and the pending load-more state
                            // is completed, so reaching the end of the list can trigger another
                            // request.
                            adapter!!.addData(items)
                            adapter!!.notifyDataSetChanged()
                            adapter!!.loadMoreComplete()
                        }

                        // A nextPage of 0 marks the last page, so load-more stops after this one.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            adapter!!.loadMoreEnd(true)
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed row lands here after isLoading was already cleared. The adapter
                    // is left as it was, and the loadmore reset and the empty check below still
                    // run.
                    e.printStackTrace()
                }

                // Re-allows onLoadMoreRequested now that this response has been handled.
                loadmore = true

                // An empty list after a successful response shows the empty view with no message
                // and code 0, so its image and reset button are visible.
                if (itemArrayList.size == 0) {
                    emptyViewVisibility(0, true, "")
                }
            }
        })
    }

    /**
     * Fielding version of getBowlingLeaderboard, with fielding columns and MD as the default type.
     * The response is handled in the same order of steps.
     */
    fun getFieldingLeaderboard(page: Long?, datetime: Long?, refresh: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        loadmore = false
        emptyViewVisibility(0, false, "")

        // Unlike the batting and bowling calls, an absent county filter is sent as -1 here.
        ApiCallManager.enqueue("get_field_leader_board", NorviRex.apiClient.getGlobalFieldingLeaderboard(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            matchType ?: -1,
            yearFilter?.id ?: "-1",
            ballType,
            overSlotFilter?.id ?: "-1",
            countyFilter?.id?.toIntOrNull() ?: -1,
            stateFilter?.id?.toIntOrNull() ?: -1,
            cityFilter?.id?.toIntOrNull() ?: -1,
            leaderBoardTypeFilter?.id ?: "MD",
            page,
            datetime,
            50
        ), object : CallbackAdapter() {
            // Same attach check, flag reset and error handling as the bowling callback.
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                isLoading = false
                binding?.progressBar?.visibility = View.GONE
                binding?.shimmerView?.visibility = View.GONE

                if (err != null) {
                    loadmore = true
                    Logger.d("getFieldingLeaderboard err $err")
                    if (adapter != null) {
                        adapter!!.loadMoreFail()
                    }
                    if (!(page != null && datetime != null) || itemArrayList.isEmpty()) {
                        emptyViewVisibility(err.code, true, err.message)
                    }
                    return
                }

                baseResponse = response
                val items = arrayListOf<LeaderBoardModel>()
                val jsonArray = response!!.data as JsonArray
                if (refresh) {
                    itemArrayList.clear()
                }
                try {

                    if (page == null && !isLastUpdatedDisplayed) {
                        isLastUpdatedDisplayed = true
                        if (response.message != null) {
                            activity?.let {
                                showBottomWarningBar(
                                    it,
                                    "",
                                    response.message,
                                    getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                    DismissFlashbarAction()
                                )
                            }
                        }
                    }
                    // Rows are read with the same optInt and optString conversion as in the
                    // bowling callback. Catches, caught behind, run outs, assisted run outs,
                    // stumpings, caught and bowled, and total dismissals take the place of the
                    // bowling figures.
                    val ja = JSONArray(jsonArray.toString())
                    Logger.d("getFieldingLeaderboard $jsonArray")
                    val len = ja.length()
                    for (i in 0 until len) {
                        val jsonObject = ja.getJSONObject(i)
                        val item = LeaderBoardModel()
                        item.playerId = jsonObject.optInt("player_id")
                        item.setIsPlayerPro(jsonObject.optInt("is_player_pro"))
                        item.name = jsonObject.optString("name")
                        item.profilePhoto = jsonObject.optString("profile_photo")
                        item.totalMatch = jsonObject.optString("total_match")
                        item.totalInnings = jsonObject.optString("innings")
                        item.average = jsonObject.optString("avg")
                        item.catches = jsonObject.optString("catches")
                        item.caughtBehind = jsonObject.optString("caught_behind")
                        item.runOuts = jsonObject.optString("run_outs")
                        item.assistRunOuts = jsonObject.optString("assist_run_outs")
                        item.stumpings = jsonObject.optString("stumpings")
                        item.caughtAndBowled = jsonObject.optString("caught_and_bowl")
                        // The city name is shown only without a city filter or when the city id
                        // parses to -1; here a non-numeric city id also counts as -1.
                        if (cityFilter != null) {
                            if ((cityFilter?.id?.toIntOrNull() ?: -1) == -1) {
                                item.cityName = jsonObject.optString("city_name")
                            }
                        } else {
                            item.cityName = jsonObject.optString("city_name")
                        }
                        item.dismissal = jsonObject.optString("total_dismissal")
                        item.associationTag = jsonObject.optString("association_tag")
                        item.rank = jsonObject.optInt("rank")
                        var detail = ""
                        var moreDetail = ""
                        // In the fielding layout, the match count leads the first line. MD bolds
                        // Dismissals, MC bolds Catches, MR bolds R/O and MS bolds St.; any other
                        // id bolds nothing.
                        if (leaderBoardTypeFilter?.id.equals("MD", true)) {
                            // The match count is padded to two characters, like the bowling
                            // innings: 3 becomes 03.
                            detail =
                                (detail + "<font color='#14212A'>" + "Mat: " + (if (item.totalMatch.length < 2) "0" + item.totalMatch else item.totalMatch) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "Dismissals: " + item.dismissal,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + item.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + item.stumpings,
                                    false
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + item.runOuts,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + item.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + item.caughtBehind,
                                    false
                                ) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("MC", true)) {
                            // MC: the same entries as MD, with Catches bold instead of Dismissals.
                            detail =
                                (detail + "<font color='#14212A'>" + "Mat: " + (if (item.totalMatch.length < 2) "0" + item.totalMatch else item.totalMatch) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + item.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "Catches: " + item.catches,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + item.stumpings,
                                    false
                                ) + "</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + item.runOuts,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + item.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + item.caughtBehind,
                                    false
                                ) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("MR", true)) {
                            // MR: R/O moves into the first line in bold, and Catches moves to the
                            // start of the second line.
                            detail =
                                (detail + "<font color='#14212A'>" + "Mat: " + (if (item.totalMatch.length < 2) "0" + item.totalMatch else item.totalMatch) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + item.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "R/O: " + item.runOuts,
                                    true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + item.stumpings,
                                    false
                                ) + "</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + item.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + item.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + item.caughtBehind,
                                    false
                                ) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("MS", true)) {
                            // MS: St. is bold at the end of the first line, R/O is unbolded beside
                            // it, and Catches opens the second line.
                            detail =
                                (detail + "<font color='#14212A'>" + "Mat: " + (if (item.totalMatch.length < 2) "0" + item.totalMatch else item.totalMatch) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + item.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + item.runOuts,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#2A373F'>" + getHighlightedText(
                                    "St.: " + item.stumpings,
                                    true
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + item.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + item.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + item.caughtBehind,
                                    false
                                ) + "</font>"

                        } else {
                            // No matching type: nothing is bold, the first line ends with R/O, and
                            // St. moves to the end of the second line.
                            detail =
                                (detail + "<font color='#14212A'>" + "Mat: " + (if (item.totalMatch.length < 2) "0" + item.totalMatch else item.totalMatch) + "</font>") + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Dismissals: " + item.dismissal,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "Catches: " + item.catches,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            detail =
                                detail + "<font color='#14212A'>" + getHighlightedText(
                                    "R/O: " + item.runOuts,
                                    false
                                ) + "</font>"

                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C&B: " + item.caughtAndBowled,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "C.B.: " + item.caughtBehind,
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                            moreDetail =
                                moreDetail + "<font color='#14212A'>" + getHighlightedText(
                                    "St.: " + item.stumpings,
                                    false
                                ) + "</font>"
                        }
                        item.detail = detail
                        item.moreDetails = moreDetail
                        item.teamId = jsonObject.optInt("team_id")
                        items.add(item)
                        // Ad rows are spaced by the same count as in the bowling callback.
                        addBannerAds((items.size + itemArrayList.size) + 1, items)
                    }
                    // Same build-or-update choice as the bowling callback, except that the
                    // fielding click listener is attached and fielding challenge data is
                    // requested.
                    if (adapter == null || binding?.rvDashboard?.adapter !== adapter) {
                        itemArrayList.clear()
                        itemArrayList.addAll(items)
                        adapter = GlobalLeaderBoardAdapter(
                            requireContext(),
                            R.layout.raw_leaderboard,
                            itemArrayList,
                            type
                        )
                        adapter?.setEnableLoadMore(true)
                        binding?.rvDashboard?.adapter = adapter

                        binding?.rvDashboard?.addOnItemTouchListener(
                            GlobalLeaderBoardFieldingClickListener(
                                this@GlobalLeaderBoardListFragment
                            )
                        )

                        adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, binding?.rvDashboard)
                        if (baseResponse != null && !baseResponse!!.hasPage()) {
                            adapter!!.loadMoreEnd(true)
                        }
                        getChallengesData(
                            StateType.FIELDING,
                            ballType,
                            matchType ?: -1,
                            "ch_leaderboard"
                        )
                    } else {
                        // Refresh and append paths match the bowling callback step for step.
                        if (refresh) {
                            adapter!!.data.clear()
                            itemArrayList.clear()
                            itemArrayList.addAll(items)
                            adapter!!.setNewData(itemArrayList)
                            adapter!!.setEnableLoadMore(true)
                            binding?.rvDashboard!!.scrollToPosition(0)
                            setChallengesData()
                        } else {
                            adapter!!.addData(items)
                            adapter!!.notifyDataSetChanged()
                            adapter!!.loadMoreComplete()
                        }

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            adapter!!.loadMoreEnd(true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Re-allows onLoadMoreRequested once this fielding response has been handled.
                loadmore = true

                if (itemArrayList.isEmpty()) {
                    emptyViewVisibility(0, true, "")
                }
            }
        })
    }

    /**
     * Requests sponsor banner data for the current filters and tab name, and hands the first entry
     * to the host activity through setBannerMedia. Unlike the page requests, the year is sent as a
     * number parsed from its id, and no match type or over slot is sent.
     */
    fun getDTPSponsorBannerData() {
        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                yearFilter?.id?.toIntOrNull() ?: -1,
                ballType,
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                getTabType()
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // On error the banner is still set, using whatever model an earlier call
                    // stored, or null.
                    if (err != null) {
                        Logger.d("getDTPSponsorBannerData err $err")
                        setBannerMedia()
                        return
                    }

                    try {
                        val ja: JSONArray? = response?.jsonArray
                        Logger.d("getDTPSponsorBannerData: $ja")
                        // The JSON array is decoded with Gson into PromotionAdModel objects, and
                        // only the first one is kept. An empty or missing array leaves the
                        // previous model in place.
                        if (ja != null && ja.length() > 0) {
                            val lstSponsor: ArrayList<PromotionAdModel>? = Gson().fromJson(
                                ja.toString(),
                                object : TypeToken<java.util.ArrayList<PromotionAdModel?>?>() {}.getType()
                            )

                            if (lstSponsor != null && lstSponsor.isNotEmpty()) {
                                promotionAdModel = lstSponsor[0]
                            }
                        }

                        setBannerMedia()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    /**
     * Tab name sent with the banner request; MVP and null fall under bowling.
     */
    fun getTabType(): String {
        return when (type) {
            StateType.BATTING -> "batting"
            StateType.FIELDING -> "fielding"
            else -> "bowling"
        }
    }

    /**
     * Passes the banner model to the host only when the host is GlobalLeaderBoardActivityKt; any
     * other host gets nothing.
     */
    fun setBannerMedia() {
        val fragment = activity
        if (fragment != null && fragment is GlobalLeaderBoardActivityKt) {
            fragment.setBanner(promotionAdModel)
        }

    }

    /**
     * Switches between the list and the empty view. With isEmpty false it only shows the list.
     * With true it hides the list, shows msg and binds the reset button to the host's filter
     * screen.
     */
    fun emptyViewVisibility(code: Int, isEmpty: Boolean, msg: String) {
        if (isEmpty) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.text = msg
            binding?.viewEmpty?.btnAction?.text = getString(R.string.reset_filter)
            binding?.viewEmpty?.btnAction?.setOnClickListener {
                (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
            }
            // Code 24000 hides both the image and the reset button. Any other code, including the
            // 0 passed for an empty successful response, shows them.
            if (code == 24000) {
                binding?.viewEmpty?.ivImage?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
            } else {
                binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_leaderboard_blank_state_graphic)
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * spinnerFilter reloads the first page on every event after its first. The team and tournament
     * spinners set the tab's filter flag and reload the first page. Each reload is dropped if a
     * page request is already pending.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when ((parent as Spinner).id) {
            R.id.spinnerFilter -> {
                if (initSpinListener) {
                    initSpinListener = false
                } else {
                    if (type == StateType.BATTING) {
                        isForFilterBattingTeam = false
                        Logger.d("On iTem select")
                        getBattingLeaderboard(null, null, true)
                    } else if (type == StateType.FIELDING) {
                        isForFilterBowlerTeam = false
                        getFieldingLeaderboard(null, null, true)
                    } else {
                        isForFilterBowlerTeam = false
                        getBowlingLeaderboard(null, null, true)
                    }
                }
            }

            R.id.spinnerFilterTeam, R.id.spinnerFilterTournament -> {
                if (type == StateType.BATTING) {
                    isForFilterBattingTeam = true
                    Logger.d("On iTem select")
                    getBattingLeaderboard(null, null, true)
                } else if (type == StateType.FIELDING) {
                    isForFilterBowlerTeam = true
                    getFieldingLeaderboard(null, null, true)
                } else if (type == StateType.MVP) {
                    // For MVP only the flag is recorded; no request is made here.
                    isForFilterMvpTeam = true
                } else {
                    isForFilterBowlerTeam = true
                    getBowlingLeaderboard(null, null, true)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Share text from the last successful page response, or null before any response.
     */
    fun getShareMessage(): String? {
        return baseResponse?.shareMessage
    }

    /**
     * Draws the list as currently laid out into one image: the logo on top, a strip with the type
     * filter and location, the list, and a strip with the website text. Returns null if the list
     * has no children or if any step throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if (binding?.rvDashboard?.childCount!! > 0) {
                val mySnapshot = binding?.rvDashboard?.getChildAt(0)
                val mySnapshot1 = binding?.rvDashboard
                var width = 0
                if (binding?.rvDashboard?.width != null) {
                    width = binding?.rvDashboard?.width!!
                }
                // The list height is the first row's height times the number of attached rows.
                // Example: 8 rows of 150 px give 1200 px.
                var height = mySnapshot?.height!!
                val adapterChildCount = binding?.rvDashboard?.childCount
                height *= adapterChildCount!!
                // Yields a bitmap of that size filled with the list's background, or white, with
                // the list drawn onto it.
                val bitmap = loadBitmapFromView(mySnapshot1!!, width, height)
                val canvas = Canvas(bitmap)
                binding?.rvDashboard?.draw(canvas)

                val bm = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

                // An 80 px strip with the website text centered at half the width, baseline 30 px.
                val linkBitmap =
                    Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val linkTextCanvas = Canvas(linkBitmap)

                @Suppress("LocalVariableName")
                val LINK_TEXT_SIZE = 40.0f
                linkTextCanvas.drawText(
                    resources.getString(R.string.website_link),
                    (linkTextCanvas.width / 2).toFloat(),
                    30.0f,
                    getPaint(R.color.dark_black_text, LINK_TEXT_SIZE, getString(R.string.font_sourcesans_pro_regular))
                )

                // A 120 px strip on the background color with "<type name> in <location text>"
                // centered at baseline 70 px.
                val timeFilterBitmap =
                    Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val timeFilterCanvas = Canvas(timeFilterBitmap)
                timeFilterCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.background_color
                    )
                )
                // 16 sp converted to pixels, because Paint.textSize takes pixels.
                val filterTimeTextSize = Utils.sp2px(resources, 16.0f)
                timeFilterCanvas.drawText(
                    leaderBoardTypeFilter?.name + " in " + binding?.tvChangeLocation?.text.toString(),
                    (linkTextCanvas.width / 2).toFloat(),
                    70.0f,
                    getPaint(R.color.dark_black_text, filterTimeTextSize, getString(R.string.font_sourcesans_pro_semibold))
                )

                // The final height is the sum of the four parts. Example: a 100 px logo, the 120
                // px filter strip, a 1200 px list and the 80 px link strip give 1500 px.
                val mergedBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    timeFilterBitmap.height + bitmap.height + bm.height + linkBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                val mergedCanvas = Canvas(mergedBitmap)
                mergedCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))

                // Offsets from the top are: logo at 10, filter strip at logo height + 10, list
                // right after the strip, link strip 25 px below the list. With the numbers above
                // these are 10, 110, 230 and 1445.
                mergedCanvas.drawBitmap(
                    bm,
                    (bitmap.width / 2 - bm.width / 2).toFloat(),
                    10f,
                    null
                )
                mergedCanvas.drawBitmap(timeFilterBitmap, 0f, (bm.height + 10).toFloat(), null)
                mergedCanvas.drawBitmap(
                    bitmap,
                    0f,
                    (timeFilterBitmap.height + bm.height + 10).toFloat(),
                    null
                )
                mergedCanvas.drawBitmap(
                    linkBitmap,
                    0f,
                    (timeFilterBitmap.height + bm.height + bitmap.height + 25).toFloat(),
                    null
                )

                return mergedBitmap

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * Creates a bitmap of the given size, fills it with the view's background or with white, and
     * draws the view into it.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Laying the view out with its own bounds keeps its position unchanged before drawing.
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null)
            bgDrawable.draw(canvas)
        else
            canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return bitmap
    }

    /**
     * Builds a centered text paint. typefaceName is an asset path read from a string resource,
     * color is a color resource id and fontSize is in pixels. The typeface is loaded from assets
     * on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {

        // Get the custom Typeface
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)

        // Create paint instance
        val paint = Paint()
        paint.color = ContextCompat.getColor(
            requireActivity(),
            color
        )
        // Centered alignment makes the x passed to drawText the middle of the text, which is why
        // callers pass half the canvas width.
        paint.textAlign = Paint.Align.CENTER

        // Set the custom Typeface
        paint.typeface = typeface

        //text size in pixels
        paint.textSize = fontSize

        return paint
    }

    /**
     * Appends an ad row (item type 2, no player data) to list when the host is
     * GlobalLeaderBoardActivityKt, ads are allowed, the leaderboard listing setting is 1, and
     * position is a positive multiple of the configured interval. Example: an interval of 5 adds
     * rows at positions 5, 10 and 15.
     */
    fun addBannerAds(position: Int, list: ArrayList<LeaderBoardModel>) {
        val fragment = activity
        if (fragment != null && fragment is GlobalLeaderBoardActivityKt) {
            if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null && NorviRex.getApp().appAdsSetting.chLeaderboardListing != null && NorviRex.getApp().appAdsSetting.chLeaderboardListing == 1) {
                val item = LeaderBoardModel()
                item.itemType = 2
                if (NorviRex.getApp().appAdsSetting.chLeaderboardListingAdPosition != null) {
                    // With no interval configured nothing is added; a position of 0 or less never
                    // qualifies.
                    if (position > 0 && position % NorviRex.getApp().appAdsSetting.chLeaderboardListingAdPosition!! == 0) {
                        list.add(item)
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Creates the fragment with stateType stored under extra_type, which onViewCreated reads
         * back to choose the tab.
         */
        fun newInstance(stateType: StateType?): GlobalLeaderBoardListFragment {
            val newFragment = GlobalLeaderBoardListFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_type", stateType)
            newFragment.arguments = bundle
            return newFragment
        }
    }


}
