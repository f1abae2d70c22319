/*
 * Shows a team's insights screen with two pager tabs, an insights tab and a compare tab, under a
 * collapsing header. On create it fetches the team's profile for the header, stores it as a Team,
 * then hands that Team and the current filter id strings to the fragment of the selected tab.
 * Filter options are fetched on demand into per-category FilterModel lists and passed to
 * FilterPlayerProfileActivity; the lists it returns replace them in onActivityResult, which
 * rebuilds the comma-joined id strings, updates the menu badge and reloads the insights tab.
 * onStop cancels the tagged requests, and if the header request was still running it closes that
 * request's dialog and makes onStart fetch the header again.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterPlayerProfileActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.Team
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_team_insights.*
import shared.app.common.showcase.ShowcaseListener
import shared.app.common.showcase.ShowcaseTutorial
import shared.app.common.text.style.FontSpan
import shared.app.common.utils.Constants
import shared.app.common.utils.PrefsHelper
import shared.app.common.utils.StringUtils
import shared.app.common.utils.ToastUtils
import shared.app.main.AnalyticsLogger
import shared.app.main.adapter.TeamPagerAdapter
import shared.app.main.insights.CompareTeamFragment
import shared.app.main.insights.TeamInsightsFragment
import shared.app.main.network.ApiCallback
import shared.app.main.network.ApiRequest
import shared.logging.core.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

/**
 * Serves as its own tab listener, so every tab change goes through refreshFragmentAt and toggles
 * the filter menu item. The fields below keep state between those callbacks.
 */
class TeamInsighsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    private var team: Team? = null
    /**
     * Index of the tab that was last refreshed. It starts from the "position" extra, initialTab
     * can replace it by tab name, and refreshFragmentAt updates it on each call.
     */
    private var selectedTab = 0
    /**
     * A non-null reference means this fragment has already been loaded with the current filters.
     * refreshFragmentAt skips the load while it is set.
     */
    private var insightsFragment: TeamInsightsFragment? = null
    private var compareFragment: CompareTeamFragment? = null
    private var helpTutorial: ShowcaseTutorial? = null
    /**
     * Team name with the font span applied. It is rebuilt by setTitleSpanText and assigned to
     * tvTitle.
     */
    private var titleSpan: SpannableString? = null
    private var gson: Gson? = null
    private var pagerAdapter: TeamPagerAdapter? = null
    internal lateinit var shareView: View
    private var isSample = false
    /**
     * Each of these id fields holds the comma-joined ids of the checked entries in the matching
     * list, or null when nothing is checked. Only onActivityResult assigns them. tournamentIds is
     * also sent with the header request.
     */
    private var tournamentIds: String? = null
    private var yearIds: String? = null
    private var ballTypeIds: String? = null
    private var inningIds: String? = null
    private var overIds: String? = null
    private var otherIds: String? = null
    private var groundIds: String? = null
    private var opponentIds: String? = null
    /**
     * The filter action view and its count badge. filterCountView is null until
     * onCreateOptionsMenu binds it, and updateFilterCount does nothing before then.
     */
    private var filterItem: MenuItem? = null
    private var filterCountView: TextView? = null
    /**
     * Total number of checked entries across all filter lists. joinCheckedIds increments it as a
     * side effect, so it must be reset before the ids are rebuilt.
     */
    private var activeFilterCount = 0
    /**
     * Request code 501 marks results coming back from the filter screen.
     */
    private val filterRequestCode = 501
    /**
     * Team id read from the intent. It is sent as a string with the header request and converted
     * with toInt for the filter-data request.
     */
    private var teamId = "0"
    @JvmField var hasLoadedData: Boolean? = false


    // Data Objects
    private val playerFilterData = ArrayList<FilterPlayerProfile>()
    /**
     * The match-inning and team lists are never filled by loadFilterData. They change only when
     * the filter screen returns them.
     */
    private var matchInningFilters = ArrayList<FilterModel>()
    fun getMatchInningFilters(): ArrayList<FilterModel> = matchInningFilters

    private var ballTypeFilters = ArrayList<FilterModel>()
    fun getBallTypeFilters(): ArrayList<FilterModel> = ballTypeFilters

    private var groundFilters = ArrayList<FilterModel>()
    fun getGroundFiltersList(): ArrayList<FilterModel> = groundFilters

    private var opponentFilters = ArrayList<FilterModel>()
    fun getOpponentFilters(): ArrayList<FilterModel> = opponentFilters

    private var otherFilters = ArrayList<FilterModel>()
    fun getOtherFilters(): ArrayList<FilterModel> = otherFilters

    private var teamFilters = ArrayList<FilterModel>()
    fun getTeamFiltersList(): ArrayList<FilterModel> = teamFilters

    private var tournamentFilters = ArrayList<FilterModel>()
    fun getTournamentFilters(): ArrayList<FilterModel> = tournamentFilters

    private var yearFilters = ArrayList<FilterModel>()
    fun getYearFilters(): ArrayList<FilterModel> = yearFilters

    private var overFilters = ArrayList<FilterModel>()
    fun getOverFilters(): ArrayList<FilterModel> = overFilters

    /**
     * True only while tab 0 is selected. onCreateOptionsMenu reads it to show or hide the filter
     * item.
     */
    private var showFilter = true

    /**
     * Source tag for the visit analytics event. It stays empty when the "pro_from_tag" extra is
     * absent.
     */
    private var proFromTag: String? = ""

    /**
     * Non-null only while the header request is running. It lets onStop close that request's
     * progress dialog.
     */
    private var headerDialogDismiss: (() -> Unit)? = null
    /**
     * Set by onStop when it cut a header request short. onStart then clears the flag and fetches
     * the header again.
     */
    private var reloadHeaderOnStart = false

    /**
     * The order of steps matters here. The layout must be set before any synthetic view is used,
     * and setupViews must build pagerAdapter before loadTeamInsights can reach refreshFragmentAt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsLogger.getInstance(this)
        setContentView(R.layout.activity_team_insights)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The team id must be read before setupViews and any request, because both requests and
        // the analytics event use it.
        teamId = intent.getStringExtra("teamId").toString()
        gson = Gson()
        // App Bar Setup
        collapsing_toolbar.setTitle(" ")
        //Tab Setup
        setupViews()
        //Network Initialization
        if (!StringUtils.isNetworkAvailable(this)) {
            // While offline, the header is collapsed and the no-internet layout is shown. Its
            // retry callback expands the header again and starts the header load.
            app_bar_layout.setExpanded(false)
            showNoInternetLayout(com.norvirex.rca.R.id.layoutNoInternet, com.norvirex.rca.R.id.container) { _ ->
                app_bar_layout.setExpanded(true)
                loadTeamInsights()
            }
        } else {
            layoutNoInternet.visibility = View.GONE
            loadTeamInsights()
        }
    }

    /**
     * Loads the header background, applies sample mode, builds the two-tab pager and picks the
     * starting tab. It then logs the visit event.
     */
    private fun setupViews() {
        StringUtils.loadImage(
            this, "https://media.example/android_resources/team_profile_bg.png", imgBg,
            false, false, -1, false, null, "", ""
        )
        // Sample mode is turned on only when the extra is present and true. Invalidating the menu
        // lets it be rebuilt, and the 36dp bottom padding keeps pager content above the sample
        // note.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()
            lnrSampleNote.visibility = View.VISIBLE
            viewPager.setPadding(0, 0, 0, StringUtils.dp(this, 36))
        } else {
            lnrSampleNote.visibility = View.GONE
            viewPager.setPadding(0, 0, 0, 0)
        }

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.addOnTabSelectedListener(this)
        val fm = supportFragmentManager
        // The "position" extra defaults to tab 0. initialTab below can override it by tab name.
        selectedTab = intent.getIntExtra("position", 0)
        // noOfTabs is read from tabLayout before setupWithViewPager attaches the pager.
        pagerAdapter = TeamPagerAdapter(fm = fm, noOfTabs = tabLayout.tabCount)
        pagerAdapter!!.addFragment(TeamInsightsFragment(), getString(R.string.team_insights))
        pagerAdapter!!.addFragment(CompareTeamFragment(), getString(R.string.team_compare))
        // The limit equals the fragment count, which is two here. This keeps both fragments
        // attached, so the isAdded checks and the cached references in refreshFragmentAt stay
        // valid.
        viewPager.offscreenPageLimit = pagerAdapter!!.count
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Reading initialTab can also rewrite selectedTab, so the index used by the later header
        // load matches the page shown.
        viewPager.currentItem = initialTab
        collapsing_toolbar.setTitle(" ")
        if (intent.hasExtra("pro_from_tag")) {
            proFromTag = intent.extras!!.getString("pro_from_tag")
        }
        // The analytics call is wrapped in a try, so a logging failure cannot interrupt screen
        // setup.
        try {
            AnalyticsLogger.getInstance(this).logEvent("pro_team_insights_visit","source",proFromTag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a progress dialog, fetches this team's filter options, rebuilds the option lists and
     * then opens the filter screen. On an error response it shows a toast and leaves the lists
     * unchanged.
     */
    private fun loadFilterData() {
        val progressDialog = StringUtils.showProgressDialog(this, true)
        ApiRequest.enqueue(
            "team_filter_data",
            NorviRex.apiClient.getTeamFilterData(StringUtils.getAccessToken(this), NorviRex.getApp().getAuthToken(), teamId.toInt()),
            object : ApiCallback() {
                override fun onResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    StringUtils.dismissDialog(progressDialog)

                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        ToastUtils.showToast(this@TeamInsighsActivity, errorResponse.message)
                        return
                    }

                    try {
                        val response = baseResponse!!.jsonObject

                        Logger.d("getTeamFilter response: $response")

                        // Every list filled below is cleared before refilling. The
                        // menu click checks the tournament and year lists to decide whether to fetch again.
                        getTournamentFilters().clear()
                        getYearFilters().clear()
                        getOverFilters().clear()
                        getBallTypeFilters().clear()
                        getGroundFiltersList().clear()
                        getOpponentFilters().clear()
                        getOtherFilters().clear()
                        // If the response has no JSON object, the lists stay empty after the
                        // clears and the filter screen is not opened.
                        response?.let {
                            // A missing key makes optJSONArray return null, so that list stays
                            // empty. Tournaments come as objects with an id and a name.
                            val tournamentsArr = response.optJSONArray("tournaments")
                            tournamentsArr?.let {
                                for (i in 0 until tournamentsArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = tournamentsArr.optJSONObject(i).optString("tournament_id")
                                    filterModelTournament.name = tournamentsArr.optJSONObject(i).optString("tournament_name")
                                    filterModelTournament.isCheck = false

                                    getTournamentFilters().add(filterModelTournament)
                                }
                            }

                            // Years, overs and ball types come as plain string arrays. Each value
                            // serves as both id and name, so ["A","B"] becomes two models whose id
                            // equals their name.
                            val yearArr = response.optJSONArray("years")
                            yearArr?.let {
                                for (i in 0 until yearArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = yearArr.optString(i)
                                    filterModelTournament.name = yearArr.optString(i)
                                    filterModelTournament.isCheck = false

                                    getYearFilters().add(filterModelTournament)
                                }
                            }

                            val oversArr = response.optJSONArray("overs")
                            oversArr?.let {
                                for (i in 0 until oversArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = oversArr.optString(i)
                                    filterModelTournament.name = oversArr.optString(i)
                                    filterModelTournament.isCheck = false

                                    getOverFilters().add(filterModelTournament)
                                }
                            }

                            val ballArr = response.optJSONArray("ball_type")
                            ballArr?.let {
                                for (i in 0 until ballArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = ballArr.optString(i)
                                    filterModelTournament.name = ballArr.optString(i)
                                    filterModelTournament.isCheck = false

                                    getBallTypeFilters().add(filterModelTournament)
                                }
                            }

                            // Grounds Filters
                            val groundArr = response.optJSONArray("grounds")
                            groundArr?.let {
                                for (i in 0 until groundArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = groundArr.optJSONObject(i).optString("ground_id")
                                    filterModelTournament.name = groundArr.optJSONObject(i).optString("ground_name")
                                    filterModelTournament.isCheck = false

                                    getGroundFiltersList().add(filterModelTournament)
                                }
                            }

                            // Opponent Filters
                            val opponentArr = response.optJSONArray("opponent_teams")
                            opponentArr?.let {
                                for (i in 0 until opponentArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = opponentArr.optJSONObject(i).optString("team_id")
                                    filterModelTournament.name = opponentArr.optJSONObject(i).optString("team_name")
                                    filterModelTournament.isCheck = false

                                    getOpponentFilters().add(filterModelTournament)
                                }
                            }

                            // Others
                            val otherArr = response.optJSONArray("others")
                            otherArr?.let {
                                for (i in 0 until otherArr.length()) {
                                    val filterModelTournament = FilterModel()
                                    filterModelTournament.id = otherArr.optJSONObject(i).optString("id")
                                    filterModelTournament.name = otherArr.optJSONObject(i).optString("text")
                                    filterModelTournament.isCheck = false

                                    getOtherFilters().add(filterModelTournament)
                                }
                            }
                            // The screen opens only after every list is filled, inside the same
                            // callback. All new entries start unchecked.
                            openFilterScreen()
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )

    }

    /**
     * Sends the current lists to the filter screen along with their check states, so earlier
     * selections reappear there. The result comes back to onActivityResult under
     * filterRequestCode.
     */
    fun openFilterScreen() {
        val intent = Intent(this, FilterPlayerProfileActivity::class.java)
        // The player id is fixed at 0, since this screen filters a team, not a player.
        intent.putExtra("playerId", 0)
        intent.putExtra("title", "Stats")
        intent.putExtra(Constants.EXTRA_SHOW_STATS, true)
        intent.putExtra("tournaments", tournamentFilters)
        intent.putExtra("teams", teamFilters)
        intent.putExtra("ball_type", ballTypeFilters)
        intent.putExtra("match_inning", matchInningFilters)
        intent.putExtra("overs", overFilters)
        intent.putExtra("year", yearFilters)
        intent.putExtra("extraGroundList", groundFilters)
        intent.putExtra("opponentTeams", opponentFilters)
        intent.putExtra("otherFilter", otherFilters)
        intent.putParcelableArrayListExtra("filter_data", playerFilterData)
        startActivityForResult(intent, filterRequestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Fetches the header profile with tournamentIds as its only filter. headerDialogDismiss is
     * stored so onStop can close the dialog if the screen stops mid-request.
     */
    private fun loadTeamInsights() {

        val progressDialog = StringUtils.showProgressDialog(this, true)
        headerDialogDismiss = { StringUtils.dismissDialog(progressDialog) }
        ApiRequest.enqueue(
            "get_team_profile_insights",
            NorviRex.apiClient.getTeamProfileInsights(
                StringUtils.getAccessToken(this),
                NorviRex.getApp().getAuthToken(),
                teamId,
                tournamentIds
            ),
            object : ApiCallback() {
                override fun onResponse(errorResponse: ErrorResponse?, successResponse: BaseResponse?) {
                    // Cleared as soon as any response arrives, so a later onStop neither closes
                    // this dialog again nor schedules a reload.
                    headerDialogDismiss = null

                    if (errorResponse != null) {
                        StringUtils.dismissDialog(progressDialog)
                        Logger.d("err $errorResponse")
                        ToastUtils.showToast(this@TeamInsighsActivity, errorResponse.message)
                        return
                    }

                    Logger.d("get_player_profile_insights " + successResponse!!.data)
                    // The Gson JsonObject is turned into a string and reparsed as an org.json
                    // JSONObject, which is the form Team accepts.
                    val json = successResponse.data as JsonObject
                    try {

                        val o = JSONObject(json.toString())
                        // The team must be set before refreshFragmentAt runs, because that method
                        // loads nothing while team is null.
                        setTeam(Team(o))
                        val teamName = o.optString("team_name")
                        setTitleSpanText(teamName)
                        tvTitle.text = titleSpan
                        // Reformats the created date from full timestamp form to date-only form,
                        // dropping the time part.
                        txtDOB.text = StringUtils.formatDate(
                            o.optString("created_date"),
                            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"
                        )

                        val logo = o.optString(("logo"))
                        // An empty logo falls back to the player placeholder drawable. Otherwise
                        // the logo is loaded with the "m" size and the "team_logo/" path.
                        if (StringUtils.isEmpty(logo)) {
                            StringUtils.loadPlaceholderImage(
                                this@TeamInsighsActivity,
                                "",
                                R.drawable.ic_placeholder_player,
                                null,
                                600, 200,
                                imgPlayer
                            )
                        } else {
                            StringUtils.loadImage(
                                this@TeamInsighsActivity,
                                logo,
                                imgPlayer,
                                false,
                                false,
                                -1,
                                false,
                                null,
                                "m",
                                "team_logo/"
                            )
                        }

                        // This is the first load for the selected tab. Tab callbacks that ran
                        // earlier saw a null team and loaded nothing.
                        refreshFragmentAt(selectedTab)

                        txtTotalMatches.text = o.optString("total_matches")
                        txtTotalTournaments.text = o.optString("total_tournaments")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Reached after both a normal parse and a caught JSONException, so the dialog
                    // closes either way.
                    StringUtils.dismissDialog(progressDialog)
                }
            }
        )

    }

    /**
     * Each tab's fragment is loaded only while its cached reference is null, and the reference is
     * kept only once the fragment is attached and the team has loaded. onActivityResult clears
     * insightsFragment so the insights tab reloads with the new filters. compareFragment is never
     * cleared here, so the compare tab loads at most once.
     */
    private fun refreshFragmentAt(position: Int) {
        Logger.d(" position $position")
        // selectedTab is updated even when no load happens, for example when the fragment is not
        // yet attached.
        selectedTab = position
        // The branch is chosen by the fragment's type at this position, not by the index itself.
        when (pagerAdapter!!.getItem(position)) {
            is TeamInsightsFragment -> {
                if (insightsFragment == null) {
                    val fragment = pagerAdapter!!.getItem(position) as TeamInsightsFragment?
                    if (fragment != null && fragment.isAdded && team != null) {
                        insightsFragment = fragment
                        insightsFragment!!.loadInsights(
                            teamId,
                            tournamentIds,
                            yearIds,
                            team,
                            overIds, ballTypeIds, inningIds,
                            groundIds,
                            opponentIds,
                            otherIds
                        )
                    }
                }
            }

            is CompareTeamFragment -> {
                if (compareFragment == null) {
                    val fragment = pagerAdapter!!.getItem(position) as CompareTeamFragment
                    if (fragment.isAdded && team != null) {
                        compareFragment = fragment
                        compareFragment!!.loadCompareData(
                            getTeam(),
                            teamId,
                            tournamentIds,
                            yearIds,
                            overIds, ballTypeIds, inningIds,
                            groundIds,
                            opponentIds,
                            otherIds
                        )
                    }
                }
            }
        }
    }

    /**
     * Applies the font span over the whole team name. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
     * at either edge would not pick up the font.
     */
    private fun setTitleSpanText(teamName: String) {
        titleSpan = SpannableString(teamName)
        val font = FontSpan(this, getString(R.string.font_roboto_slab_regular))
        titleSpan!!.setSpan(font, 0, titleSpan!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * This getter has a side effect. A tab name of "team" or "compare", matched ignoring case,
     * sets selectedTab to 0 or 1; any other name keeps the "position" value. For example, position
     * 0 with the name "Compare" returns 1.
     */
    private val initialTab: Int
        get() {
            if (intent.hasExtra("extra_selected_tab_name")) {
                val extra = intent.extras
                val tabName = extra?.getString("extra_selected_tab_name", "")
                if (tabName.equals("team", true)) {
                    selectedTab = 0
                } else if (tabName.equals("compare", true)) {
                    selectedTab = 1
                }
            }
            return selectedTab
        }

    /**
     * Read by the compare tab load. setTeam is called once per header parse.
     */
    fun getTeam(): Team? {
        return team
    }

    fun setTeam(team: Team?) {
        this.team = team
    }

    /**
     * Acts only on an OK result from the filter screen that carries data. Every list is replaced
     * by the returned copy, including the two lists loadFilterData never fills.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == filterRequestCode && intent != null) {
            // The count is reset here because each joinCheckedIds call below adds that list's
            // checked entries to it.
            activeFilterCount = 0
            tournamentFilters = intent.getParcelableArrayListExtra("tournaments")!!
            teamFilters = intent.getParcelableArrayListExtra("teams")!!
            ballTypeFilters = intent.getParcelableArrayListExtra("ball_type")!!
            matchInningFilters = intent.getParcelableArrayListExtra("match_inning")!!
            overFilters = intent.getParcelableArrayListExtra("overs")!!
            yearFilters = intent.getParcelableArrayListExtra("year")!!
            groundFilters = intent.getParcelableArrayListExtra("extraGroundList")!!
            opponentFilters = intent.getParcelableArrayListExtra("opponentTeams")!!
            otherFilters = intent.getParcelableArrayListExtra("otherFilter")!!
            // If, say, tournaments 3 and 9 are checked, tournamentIds becomes "3,9" and the count
            // grows by 2.
            tournamentIds = joinCheckedIds(tournamentFilters)
            yearIds = joinCheckedIds(yearFilters)
            ballTypeIds = joinCheckedIds(ballTypeFilters)
            inningIds = joinCheckedIds(matchInningFilters)
            overIds = joinCheckedIds(overFilters)
            groundIds = joinCheckedIds(groundFilters)
            opponentIds = joinCheckedIds(opponentFilters)
            otherIds = joinCheckedIds(otherFilters)
            if (activeFilterCount > 0) {
                updateFilterCount(activeFilterCount)
            } else {
                updateFilterCount(0)
            }
            // Rebuilding the menu rebinds the badge view and shows the new count again.
            invalidateOptionsMenu()
            // Clearing the reference forces the insights tab to reload with the new ids. The
            // refresh targets the page currently shown.
            insightsFragment = null
            refreshFragmentAt(viewPager.currentItem)
        }
    }

    /**
     * Joins the ids of checked entries with commas and adds each checked entry to
     * activeFilterCount. Entries [3 checked, 7 unchecked, 9 checked] give "3,9" and add 2. A null
     * list, an empty list or one with nothing checked gives null.
     */
    fun joinCheckedIds(filterModels: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (filterModels != null && filterModels.size > 0) {
            for (filterModel in filterModels) {
                if (filterModel.isCheck) {
                    activeFilterCount++
                    if (StringUtils.isEmpty(ids)) {
                        ids = filterModel.id
                    } else {
                        ids += "," + filterModel.id
                    }
                }
            }
        }
        return ids
    }

    /**
     * Hides the badge at zero and shows the number otherwise. runOnUiThread makes the view update
     * safe to request from any thread.
     */
    fun updateFilterCount(activeFilterCount: Int) {
        if (filterCountView != null) {
            runOnUiThread {
                if (activeFilterCount == 0) {
                    filterCountView!!.visibility = View.GONE
                } else {
                    filterCountView!!.visibility = View.VISIBLE
                    filterCountView!!.text = activeFilterCount.toString()
                }
            }
        }
    }

    /**
     * Closes the current tutorial if there is one. A null tutorial is ignored.
     */
    fun dismissTutorial() {
        helpTutorial?.dismiss()
    }

    /**
     * Returns RESULT_OK to the caller before closing, the same as the toolbar home button does.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        StringUtils.closeScreen(this)
    }

    /**
     * When an action bar exists, the title gets the same font span as the header title and is also
     * passed to StringUtils.setToolbarTitle. Otherwise the default title handling is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val titleSpan = SpannableString(title)
            titleSpan.setSpan(
                FontSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                titleSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = titleSpan
            StringUtils.setToolbarTitle(titleSpan.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Runs again on every invalidateOptionsMenu call. Each run rebinds filterCountView to the new
     * action view and applies the stored count to it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        filterItem = menu.findItem(R.id.action_filter)
        // Search is always hidden. The filter item follows showFilter, so it appears only on tab
        // 0.
        menu.findItem(R.id.action_search).isVisible = false
        filterItem!!.isVisible = showFilter
        val menuItem = menu.findItem(R.id.action_filter).actionView
        filterCountView = menuItem.findViewById(R.id.txtCount) as TextView
        updateFilterCount(activeFilterCount)
        menuItem.setOnClickListener { view ->
            collapsing_toolbar.setTitle(" ")
            // Filter options already loaded, meaning the tournament or year list is non-empty,
            // reopen the screen directly. Otherwise they are fetched first, so a team with neither
            // list fetches on every click.
            if (tournamentFilters.size > 0 || yearFilters.size > 0) openFilterScreen() else loadFilterData()
        }
        // The tab tutorial is shown at most once, guarded by a preference flag.
        showTabHelpIfNeeded()
        return true
    }

    /**
     * Home closes the screen with RESULT_OK, then falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            StringUtils.closeScreen(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Restarts a header load that onStop cut short, so the header is not left empty after
     * returning to the screen.
     */
    override fun onStart() {
        super.onStart()
        if (reloadHeaderOnStart) {
            reloadHeaderOnStart = false
            loadTeamInsights()
        }
    }

    /**
     * Cancels every request tag this screen uses when it stops, which keeps their callbacks from
     * touching views while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        // Only a header request that was still running gets its dialog closed and a reload
        // scheduled.
        if (headerDialogDismiss != null) {
            headerDialogDismiss!!.invoke()
            headerDialogDismiss = null
            reloadHeaderOnStart = true
        }
        ApiRequest.cancel("get_team_profile_insights")
        ApiRequest.cancel("get_team_profile_insights_stat")
        ApiRequest.cancel("team_filter_data")
    }

    /**
     * Skips the tutorial once the flag is set. Otherwise it shows the tutorial after 1000 ms,
     * giving the tabs time to lay out, and sets the flag at that moment.
     */
    private fun showTabHelpIfNeeded() {
        val prefs = PrefsHelper.getPrefs(this, Constants.PREFS_NAME)
        if (prefs.getBoolean("pref_tab_help", false)) return
        try {
            Handler().postDelayed({
                showTabHelp(tabLayout)
                PrefsHelper.getPrefs(applicationContext, Constants.PREFS_NAME)
                    .putBoolean("pref_tab_help", true)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any open tutorial is closed before a new one is built. Picking a language shows the chooser
     * and then reopens the tutorial, while tapping the target view just closes it.
     */
    fun showTabHelp(view: View?) {
        if (view == null) return
        val action = ShowcaseListener { id, _ ->
            // To language change
            if (id == R.id.tvShowCaseLanguage) {
                StringUtils.showLanguageChooser(this)
                dismissTutorial()
                showTabHelp(view)
            } else if (id == view.id) {
                dismissTutorial()
            }
        }
        dismissTutorial()
        helpTutorial = ShowcaseTutorial(this, view)
        helpTutorial!!
            .setArrowPosition(1)
            .setTitle(StringUtils.getStringRes(this, R.string.tab_help_title))
            .setDescription(StringUtils.getStringRes(this, R.string.tab_help))
            .setLanguageText(StringUtils.getStringRes(this, R.string.guide_language))
            .addAction(R.id.tvShowCaseLanguage, action)
            .setTargetView(view.id, action)
            .setOffset(StringUtils.dp(this, -4))
            .show()
    }

    /**
     * Collapses the header with animation after 100 ms, which leaves the compare tab more room.
     */
    private fun collapseAppBarDelayed() {
        Handler().postDelayed({
            app_bar_layout.setExpanded(false, true)
        }, 100)
    }

    /**
     * Syncs the pager with the chosen tab and collapses the header only for tab 1. It loads that
     * tab's fragment if it is not loaded yet, shows the filter only on tab 0 and logs the tab in
     * upper case.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.currentItem = tab.position
        if (tab.position != 0) {
            if (tab.position == 1) {
                collapseAppBarDelayed()
            }
        }
        refreshFragmentAt(tab.position)
        collapsing_toolbar.setTitle(" ")
        // Hide filter for compare tab
        showFilter = tab.position == 0
        invalidateOptionsMenu()

        try {
            AnalyticsLogger.getInstance(this).logEvent(
                "pro_team_insights_visit",
                "tabName", tab.text!!.toString().toUpperCase(), "teamId", teamId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
