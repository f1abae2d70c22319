/*
 * Shows a tabbed screen where the user picks filter values for a player's or a team's statistics,
 * then hands the picks back to the screen that opened it. onCreate reads the player or team id,
 * the mode flags and any earlier FilterValue from the intent extras. getPlayerFilterDataNew then
 * fetches the options, fills the FilterModel lists, pre-checks entries already chosen in that
 * FilterValue, and calls bindData, which builds one pager tab per list. On apply or save,
 * updateFilterValue folds the checked entries back into the FilterValue as comma-separated ids and
 * counts them in filterCount; both go back as the activity result. The lists are the state shared
 * by the network callback, the tabs and the result, so they must be filled before bindData runs.
 */
package com.norvirex.norvirex.filter

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.ConstantApp
import com.norvirex.android.util.checkAllowProFeature
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ApplyFilter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject
import retrofit2.Response

import java.util.Locale

/**
 * Acts as its own tab listener, click listener and ApplyFilter callback, so it passes itself to
 * the tab layout and to the apply and reset views.
 */
class FilterPlayerTeamActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener,
    ApplyFilter {

    private lateinit var binding: ActivityMatchesBinding

    /**
     * Stays null until bindData has run, so a reset requested before the options arrive does
     * nothing.
     */
    private var filterPagerAdapter: CommonPagerAdapter? = null
    private var isFromPlayerProfile = false

    /**
     * A playerId above 0 selects the player requests; bindData treats a playerId of 0 as a team.
     * Both ids are 0 when their extra is absent, because getInt falls back to 0.
     */
    private var playerId = 0
    private var teamId = 0
    var associationYearId: String? = null
        private set
    /**
     * True only when the caller asked for it and checkAllowProFeature also passed. It turns the
     * reset button into a save button, makes the reset menu item visible and triggers the one-time
     * save guide.
     */
    private var enableSaveFilter = false
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Selects the insight request, the insight_filter section of the response, the extra insight
     * lists (overs, years, grounds, opponents, pitch types) and the insight tab layouts.
     */
    private var isInsightsFilter = false

    /**
     * Option lists, one per filter category, each holding FilterModel entries whose isCheck flag
     * marks a choice. The response callback fills them, bindData passes them to the tabs, and
     * updateFilterValue reads the checked ones back.
     */
    val matchInningsList = ArrayList<FilterModel>()
    var ballTypesList = ArrayList<FilterModel>()
    var teams = ArrayList<FilterModel>()
    var tournaments = ArrayList<FilterModel>()
    val oversList = ArrayList<FilterModel>()

    var yearsList = ArrayList<FilterModel>()
    var tournamentCategories = ArrayList<FilterModel>()
    var grounds = ArrayList<FilterModel>()
    var opponentTeams = ArrayList<FilterModel>()
    var others = ArrayList<FilterModel>()
    var associations = ArrayList<FilterModel>()
    var matchCategories = ArrayList<FilterModel>()
    var pitchTypes = ArrayList<FilterModel>()
    /**
     * The FilterValue received from the caller and returned with the result. When the caller
     * passes none it stays null: nothing is pre-checked and updateFilterValue writes nothing.
     */
    var filterValue: FilterValue? = null
        private set
    /**
     * Number of checked entries across all lists, rebuilt from 0 by updateFilterValue and returned
     * as extra_filter_count.
     */
    var filterCount = 0
    /**
     * Defaults to true. When the caller passes false, the apply button gets the pro icon and a
     * click opens a paywall instead of returning a result.
     */
    private var isUserCanApplyFilter = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Filter "
        binding.layoutNoInternet.root.visibility = View.GONE

        // The extras bundle is required here, since a missing bundle throws on the !! call.
        playerId = intent.extras!!.getInt("playerId")
        teamId = intent.extras!!.getInt("teamId")
        if (intent.hasExtra("extra_enable_save_filter")) {
            // Both the caller's flag and checkAllowProFeature must be true for saving to be
            // offered.
            enableSaveFilter =
                intent.extras!!.getBoolean("extra_enable_save_filter") && this.checkAllowProFeature()

        }
        if (intent.hasExtra("is_player_profile")) {
            isFromPlayerProfile = intent.extras!!.getBoolean("is_player_profile")
        }
        if (intent.hasExtra(AppConstants.EXTRA_IS_INSIGHTS_FILTER)) {
            isInsightsFilter = intent.extras!!.getBoolean(AppConstants.EXTRA_IS_INSIGHTS_FILTER)
        }
        if (intent.hasExtra(AppConstants.EXTRA_CAN_APPLY_FILTER)) {
            isUserCanApplyFilter = intent.extras!!.getBoolean(AppConstants.EXTRA_CAN_APPLY_FILTER)
        }
        // May be null; every later read of filterValue goes through a safe call.
        filterValue = intent.extras!!.getParcelable<FilterValue>("extra_filter_value")

        binding.tabLayoutMatches.tabGravity = TabLayout.GRAVITY_FILL

        // Without a network the no-internet view is shown, but the request at the end of onCreate
        // is still sent.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)

        binding.layApplyFilterPro.visibility = View.VISIBLE
        binding.layApplyFilterPro.setOnClickListener(this)
        binding.btnApplyFilterPro.setOnClickListener(this)
        // In save mode this same button is labelled for saving, and onClick saves instead of
        // resetting.
        binding.btnResetFilter.text =
            getString(if (enableSaveFilter) R.string.btn_save_for_public else R.string.reset_all)

        binding.layReset.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)
        if (enableSaveFilter) {
            // The guide is shown once, tracked by a stored preference flag, and the pro icon marks
            // saving as a pro action.
            displaySaveFilterHelp(binding.layReset)
            binding.btnResetFilter.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)
        }

        if (!isUserCanApplyFilter) {
            binding.btnApplyFilterPro.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_svg_pro, 0)
        }

        // The fetch runs last because both the request and the parsing depend on playerId, teamId,
        // isInsightsFilter and filterValue, which are all read above.
        getPlayerFilterDataNew()
    }

    /**
     * Sends one filter-options request and, in its callback, rebuilds the option lists and then
     * the tabs. The request is chosen by playerId > 0 and isInsightsFilter. A player gets either
     * the insight request or the regular one, which also passes the app's child association ids. A
     * team gets getTeamFilter in both modes.
     */
    fun getPlayerFilterDataNew() {
        // The dialog is dismissed in both the response path and failure, except when the activity
        // is already finishing.
        val dialog = Utils.showProgress(this, true)
        val call =
            if (playerId > 0) {
                if (isInsightsFilter) {
                    NorviRex.apiClient.getPlayerFilterInsight(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        playerId
                    )
                } else {
                    NorviRex.apiClient.getPlayerFilterNew(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, playerId,
                        NorviRex.getApp().yourAppConfig.childAssociationIds
                    )
                }
            } else {
                if (isInsightsFilter) {
                    NorviRex.apiClient.getTeamFilter(Utils.udid(this), NorviRex.getApp().accessToken, teamId)
                } else {
                    NorviRex.apiClient.getTeamFilter(Utils.udid(this), NorviRex.getApp().accessToken, teamId)
                }
            }

        // Queued through ApiCallManager under the key player_filter_data. All parsing and tab
        // building below happens inside this callback.
        ApiCallManager.enqueue("player_filter_data", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // An error with code -2 goes to failure, which shows the no-internet view and a
                // toast instead of an alert. This check runs before the isFinishing test, and
                // failure repeats that test itself.
                if (err != null && err.code == -2) return failure(err)
                // Once the activity is finishing, a late response touches no views and no lists.
                if (isFinishing) {
                    return
                }
                Utils.hideProgress(dialog)

                // Any other error shows an alert and returns with the lists cleared or untouched
                // and no tabs built.
                if (err != null) {
                    Utils.showRequestErrorAlert(this@FilterPlayerTeamActivity, err.message)

                    return
                }

                // With no error, the response is taken to be non-null and its body must hold a
                // data_model object.
                val res = response!!.jsonObject.getJSONObject("data_model")

                // Only these four lists are cleared up front; the insight branch clears its own
                // lists further down.
                ballTypesList.clear()
                matchInningsList.clear()
                teams.clear()
                tournaments.clear()

                // An empty data_model yields null, and the callback returns before any list is
                // filled or bindData runs, so no tabs appear. Otherwise, insights mode reads
                // insight_filter and regular mode reads matches.
                val matchesFilterData = if (res.length() > 0) {
                    if (isInsightsFilter) {
                        res.getJSONObject("insight_filter")
                    } else {
                        res.getJSONObject("matches")
                    }
                } else {
                    null
                }
                if (matchesFilterData == null) return

                // set ball type
                var modelFilter: FilterModel
                // Ball types arrive as plain values, and each value v becomes an unchecked entry
                // with id v and name v.
                val ballTypes = matchesFilterData!!.getJSONArray("ball_types")
                if (ballTypes != null && ballTypes.length() > 0) {
                    for (i in 0 until ballTypes.length()) {
                        modelFilter = FilterModel()
                        modelFilter.id = ballTypes[i].toString()
                        modelFilter.name = ballTypes[i].toString()
                        modelFilter.isCheck = false
                        ballTypesList.add(modelFilter)
                    }
                }

                // set match type
                val tournamentFormatTypes = matchesFilterData.getJSONArray("tournament_format_types")
                // Match formats are read the same way as ball types and fill matchInningsList.
                if (tournamentFormatTypes != null && tournamentFormatTypes.length() > 0) {
                    for (i in 0 until tournamentFormatTypes.length()) {
                        modelFilter = FilterModel()
                        modelFilter.id = tournamentFormatTypes[i].toString()
                        modelFilter.name = tournamentFormatTypes[i].toString()
                        modelFilter.isCheck = false
                        matchInningsList.add(modelFilter)
                    }
                }

                // set tournaments
                val tournamentList = matchesFilterData.getJSONArray("tournaments_data")
                if (tournamentList != null && tournamentList.length() > 0) {
                    for (i in 0 until tournamentList.length()) {
                        modelFilter = FilterModel()
                        // Each element is parsed again from its string form into a JSONObject, and
                        // its tournament_id and tournament_name become the id and name.
                        val data = JSONObject(tournamentList[i].toString())

                        modelFilter.id = data.getString("tournament_id")
                        modelFilter.name = data.getString("tournament_name")
                        modelFilter.isCheck = false
                        tournaments.add(modelFilter)
                    }
                }

                // set teams
                val teamList = matchesFilterData.getJSONArray("teams_data")
                if (teamList != null && teamList.length() > 0) {
                    for (i in 0 until teamList.length()) {
                        modelFilter = FilterModel()
                        val data = JSONObject(teamList[i].toString())

                        // Team entries also carry team_logo, which no other list sets.
                        modelFilter.id = data.getString("team_id")
                        modelFilter.name = data.getString("team_name")
                        modelFilter.logo = data.getString("team_logo")
                        modelFilter.isCheck = false
                        teams.add(modelFilter)
                    }
                }

                // set overs
                if (isInsightsFilter) {
                    // Overs values become entries whose id and name both equal the value; the
                    // restore step below compares them as whole numbers.
                    val overs = matchesFilterData.getJSONArray("max_overs")
                    if (overs != null && overs.length() > 0) {
                        for (i in 0 until overs.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = overs[i].toString()
                            modelFilter.name = overs[i].toString()
                            modelFilter.isCheck = false
                            oversList.add(modelFilter)
                        }
                    }

                    // Years are cleared and then refilled with each value as both id and name.
                    yearsList.clear()
                    val years = matchesFilterData.getJSONArray("years")
                    if (years != null && years.length() > 0) {
                        for (i in 0 until years.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = years[i].toString()
                            modelFilter.name = years[i].toString()
                            modelFilter.isCheck = false
                            yearsList.add(modelFilter)
                        }
                    }

                    // ground data
                    grounds.clear()
                    // Each ground object supplies ground_id and ground_name.
                    val groundList = matchesFilterData.getJSONArray("grounds_data")
                    if (groundList != null && groundList.length() > 0) {
                        for (i in 0 until groundList.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = groundList.getJSONObject(i).getString("ground_id")
                            modelFilter.name = groundList.getJSONObject(i).getString("ground_name")
                            modelFilter.isCheck = false
                            grounds.add(modelFilter)
                        }
                    }

                    // Opponents, others and pitch types are cleared here because this branch fills
                    // them again from scratch.
                    opponentTeams.clear()

                    others.clear()

                    // Opponent teams, the "others" options and pitch types are filled for a team and
                    // for a player; bindData shows those of them that its mode has tabs for.
                    // opponent
                    pitchTypes.clear()

                    // Each opponent object supplies opponent_team_id and opponent_team_name.
                    val opponentTeamList = matchesFilterData.getJSONArray("opponents_data")
                    if (opponentTeamList != null && opponentTeamList.length() > 0) {
                        for (i in 0 until opponentTeamList.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = opponentTeamList.getJSONObject(i).getString("opponent_team_id")
                            modelFilter.name = opponentTeamList.getJSONObject(i).getString("opponent_team_name")
                            modelFilter.isCheck = false
                            opponentTeams.add(modelFilter)
                        }
                    }

                    // others
                    others.add(
                        FilterModel(
                            "1",
                            if (playerId == 0) {
                                // A playerId of 0 means a team, so the wording about points is
                                // used; a player gets the wording about stats.
                                getString(R.string.matches_including_deleted_points)
                            } else {
                                getString(R.string.matches_including_deleted_stats)
                            },
                            false
                        )
                    )
                    // The three fixed options take ids 1, 2 and 3 in this order. The otherIds
                    // restore below relies on this order, because it runs before sorting and maps
                    // a saved value N to list index N - 1.
                    others.add(
                        FilterModel(
                            "2",
                            if (playerId == 0) {
                                getString(R.string.matches_including_reverted_points)
                            } else {
                                getString(R.string.matches_including_reverted_stats)
                            },
                            false
                        )
                    )
                    others.add(
                        FilterModel(
                            "3",
                            if (playerId == 0) {
                                getString(R.string.matches_excluding_incorrect_points)
                            } else {
                                getString(R.string.matches_excluding_incorrect_stats)
                            },
                            false
                        )
                    )

                    // The five pitch types are fixed, with the label used as both id and name, so
                    // a saved pitch type is matched by name below.
                    pitchTypes.add(FilterModel("Flat Batting", "Flat Batting", false))
                    pitchTypes.add(FilterModel("Batting Friendly", "Batting Friendly", false))
                    pitchTypes.add(FilterModel("Neutral", "Neutral", false))
                    pitchTypes.add(FilterModel("Bowling Friendly", "Bowling Friendly", false))
                    pitchTypes.add(FilterModel("Spin Friendly", "Spin Friendly", false))
                } else {
                    // Regular mode reads associations. An entry is pre-checked while it is built
                    // when the saved associationIds string contains its id; for example, a saved
                    // value of "12,30" checks the entries with ids 12 and 30.
                    val associationIds = matchesFilterData.getJSONArray("association_ids")
                    if (associationIds != null && associationIds.length() > 0) {
                        for (i in 0 until associationIds.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = associationIds.getJSONObject(i).getString("association_id")
                            modelFilter.name = associationIds.getJSONObject(i).getString("association_name")

                            if (filterValue != null) {
                                if (filterValue?.associationIds?.contains(associationIds.getJSONObject(i)
                                        .getString("association_id")) == true
                                ) {
                                    modelFilter.isCheck = true
                                }
                            }

                            associations.add(modelFilter)
                        }
                    }

                    // Match categories are plain values used as both id and name, pre-checked
                    // against the saved matchCategories string in the same way.
                    val matchCategoryList = matchesFilterData.getJSONArray("tournament_categories")
                    if (matchCategoryList != null && matchCategoryList.length() > 0) {
                        for (i in 0 until matchCategoryList.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = matchCategoryList[i].toString()
                            modelFilter.name = matchCategoryList[i].toString()
                            if (filterValue != null) {
                                if (filterValue?.matchCategories?.contains(matchCategoryList[i].toString()) == true) {
                                    modelFilter.isCheck = true
                                }
                            }
                            matchCategories.add(modelFilter)
                        }
                    }

                    // These are the same three fixed options as in insights mode. Regular mode has
                    // no step that restores their checked state.
                    others.add(
                        FilterModel(
                            "1",
                            if (playerId == 0) {
                                getString(R.string.matches_including_deleted_points)
                            } else {
                                getString(R.string.matches_including_deleted_stats)
                            },
                            false
                        )
                    )
                    others.add(
                        FilterModel(
                            "2",
                            if (playerId == 0) {
                                getString(R.string.matches_including_reverted_points)
                            } else {
                                getString(R.string.matches_including_reverted_stats)
                            },
                            false
                        )
                    )

                    others.add(
                        FilterModel(
                            "3",
                            if (playerId == 0) {
                                getString(R.string.matches_excluding_incorrect_points)
                            } else {
                                getString(R.string.matches_excluding_incorrect_stats)
                            },
                            false
                        )
                    )

                    // Tournament sub-categories fill tournamentCategories, each pre-checked when
                    // the saved tournamentCategories string contains the value.
                    val tournamentCategoryList = matchesFilterData.getJSONArray("tournament_sub_category")
                    if (tournamentCategoryList != null && tournamentCategoryList.length() > 0) {
                        for (i in 0 until tournamentCategoryList.length()) {
                            modelFilter = FilterModel()
                            modelFilter.id = tournamentCategoryList[i].toString()
                            modelFilter.name = tournamentCategoryList[i].toString()
                            if (filterValue != null) {
                                if (filterValue?.tournamentCategories?.contains(tournamentCategoryList[i].toString()) == true) {
                                    modelFilter.isCheck = true
                                }
                            }
                            tournamentCategories.add(modelFilter)
                        }
                    }
                }

                // Restores earlier choices in the lists filled above. Ball types and match formats
                // are matched by name, and tournaments and teams by id, each through contains on
                // the saved comma-separated string.
                if (filterValue != null) {
                    // check all selected views
                    if (filterValue?.ballTypes != null) {
                        ballTypesList.forEach {
                            if (filterValue?.ballTypes!!.contains(it.name)) {
                                it.isCheck = true
                            }
                        }
                    }
                    if (filterValue?.matchFormats != null) {
                        matchInningsList.forEach {
                            if (filterValue?.matchFormats!!.contains(it.name)) {
                                it.isCheck = true
                            }
                        }
                    }
                    if (filterValue?.tournamentIds != null) {
                        tournaments.forEach {
                            if (filterValue?.tournamentIds!!.contains(it.id)) {
                                it.isCheck = true
                            }
                        }
                    }

                    if (filterValue?.teamIds != null) {
                        teams.forEach {
                            if (filterValue?.teamIds!!.contains(it.id)) {
                                it.isCheck = true
                            }
                        }
                    }
                    //insights
                    if (isInsightsFilter) {
                        // The saved overs value is parsed as one whole number and compared
                        // numerically with each entry's id, so a saved "20" checks the entry with
                        // id 20.
                        if (filterValue?.overs != null) {
                            oversList.forEach {
                                if (filterValue?.overs!!.toInt() == it.id.toInt()) {
                                    it.isCheck = true
                                }
                            }
                        }
                        if (filterValue?.years != null) {
                            yearsList.forEach {
                                if (filterValue?.years!!.contains(it.id)) {
                                    it.isCheck = true
                                }
                            }
                        }
                        if (filterValue?.opponentTeamIds != null) {
                            opponentTeams.forEach {
                                if (filterValue?.opponentTeamIds!!.contains(it.id)) {
                                    it.isCheck = true
                                }
                            }
                        }
                        // otherIds is parsed as a whole number N. For N above 0 the entry at index
                        // N - 1 is checked, so "3" checks the third option; for N of 0 or less the
                        // index stays 0 and the first option is checked.
                        if (filterValue?.otherIds != null) {
                            var index = 0
                            if (filterValue?.otherIds!!.toInt() > 0) {
                                index = filterValue?.otherIds!!.toInt() - 1
                            }

                            others.forEachIndexed { i, it ->
                                if (i == index) {
                                    it.isCheck = true
                                }
                            }
                        }
                        if (filterValue?.groundIds != null) {
                            grounds.forEach {
                                if (filterValue?.groundIds!!.contains(it.id)) {
                                    it.isCheck = true
                                }
                            }
                        }
                        // Pitch types are compared by name, which equals their id.
                        if (filterValue?.pitchTypeIds != null) {
                            pitchTypes.forEach {
                                if (filterValue?.pitchTypeIds!!.contains(it.name)) {
                                    it.isCheck = true
                                }
                            }
                        }
                    } else {
                        // Regular mode restores only overs and years here, since associations,
                        // match categories and tournament categories were pre-checked while they
                        // were built.
                        if (filterValue?.overs != null) {
                            oversList.forEach {
                                if (filterValue?.overs!!.toInt() == it.id.toInt()) {
                                    it.isCheck = true
                                }
                            }
                        }
                        if (filterValue?.years != null) {
                            yearsList.forEach {
                                if (filterValue?.years!!.contains(it.id)) {
                                    it.isCheck = true
                                }
                            }
                        }

                    }
                }


                // These six lists are reordered so checked entries come first. Ball types, match
                // formats, overs, years, associations, match categories and pitch types keep the
                // order in which they were filled.
                getFinalSortedData(teams)
                getFinalSortedData(tournaments)

                getFinalSortedData(others)
                getFinalSortedData(grounds)
                getFinalSortedData(opponentTeams)
                getFinalSortedData(tournamentCategories)
                // Tabs are built only after every list is filled and pre-checked.
                bindData()
            }

            // Handles the code -2 error. It dismisses the progress dialog, shows the no-internet
            // view (passing the tab container id as well only when the device is offline), and
            // shows a toast with the error message, which may be null.
            fun failure(apiError: ErrorResponse?) {
                if (isFinishing)
                    return

                Utils.hideProgress(dialog)
                if (!Utils.isNetworkAvailable(this@FilterPlayerTeamActivity))
                    loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
                else
                    loadNoInternetConnectionView(R.id.layoutNoInternet)
                Utils.showToast(this@FilterPlayerTeamActivity, apiError?.message, 1, true)
            }
        })
    }

    /**
     * Sorts the list in place by name and then moves its checked entries to the front, also sorted
     * by name. Example: names [b, A, c] with A and c checked sort to [A, b, c]. The backward walk
     * collects c, then A, leaving [b]. Sorting the collected entries gives [A, c], and the list
     * becomes [A, c, b]. An empty list is returned untouched.
     */
    fun getFinalSortedData(list: ArrayList<FilterModel>): ArrayList<FilterModel> {
        if (list.size > 0) {
            getSortedList(list)
            val tempTeams = ArrayList<FilterModel>()
            // Walking the indices from the end lets removeAt drop an entry without shifting the
            // indices still to be visited.
            list.indices.reversed().forEach {
                // move checked entries out of the list
                if (list[it].isCheck) {
                    tempTeams.add(list[it])
                    list.removeAt(it)
                }
            }
            // sort checked entries, then put them first
            getSortedList(tempTeams)
            tempTeams.addAll(list)
            list.clear()
            list.addAll(tempTeams)
        }
        return list
    }

    /**
     * Sorts in place by name, ignoring case, and returns the same list, so "beta" and "Alpha" end
     * up as Alpha, beta. The sort is stable, so names that differ only in case keep their relative
     * order.
     */
    fun getSortedList(modelArrayList: ArrayList<FilterModel>): ArrayList<FilterModel> {
        modelArrayList.sortWith(Comparator { obj1, obj2 -> obj1.name.compareTo(obj2.name, ignoreCase = true) })
        return modelArrayList
    }

    /**
     * Builds a new pager adapter and adds tabs in a fixed order for each of four layouts: team or
     * player, insight or regular. Tabs whose add is guarded by a size check appear only when their
     * list has entries; all other tabs are added even when their list is empty. It ends by wiring
     * the pager and the tab layout together.
     */
    fun bindData() {
        val fragmentManager = supportFragmentManager
        // The new adapter replaces any earlier one in filterPagerAdapter, which resetFilter later
        // walks.
        val filterPagerAdapter = CommonPagerAdapter(fragmentManager, binding.tabLayoutMatches.tabCount)
        this.filterPagerAdapter = filterPagerAdapter

        if (playerId == 0) {
            if (isInsightsFilter) {
                // Each bundle carries the tab's FilterTabType and a position taken from count,
                // which is read before this add call runs.
                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(yearsList),
                    getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.count),
                    getString(R.string.year)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(oversList),
                    getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.count),
                    getString(R.string.overs)
                )
                if (grounds.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(grounds),
                        getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.count),
                        getString(R.string.grounds)
                    )
                }

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.count),
                    getString(R.string.title_tournament)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(ballTypesList),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.count),
                    getString(R.string.tab_ball_type)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(matchInningsList),
                    getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.count),
                    getString(R.string.match_type_lable)
                )


                if (others.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(others),
                        getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter.count),
                        getString(R.string.others)
                    )
                }
            } else {

                // The regular team filter offers overs, ball type, match type, years, tournaments
                // and tournament categories, with no tabs that depend on list size.
                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(oversList),
                    getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.count),
                    getString(R.string.overs)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(ballTypesList),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.count),
                    getString(R.string.tab_ball_type)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(matchInningsList),
                    getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.count),
                    getString(R.string.match_type_lable)
                )
                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(yearsList),
                    getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.count),
                    getString(R.string.year)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.count),
                    getString(R.string.title_tournament)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(tournamentCategories),
                    getBundleWithType(FilterTabType.TOURNAMENT_CATEGORY, filterPagerAdapter.count),
                    getString(R.string.tournament_catgory_tab)
                )
            }
        } else {
            // Player insights adds a teams tab, and shows opponents, grounds, others and pitch
            // types only when those lists have entries.
            if (isInsightsFilter) {
                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(oversList),
                    getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.count),
                    getString(R.string.overs)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(ballTypesList),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.count),
                    getString(R.string.tab_ball_type)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(matchInningsList),
                    getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.count),
                    getString(R.string.match_type_lable)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(teams),
                    getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter.count),
                    getString(R.string.title_teams)
                )

                if (opponentTeams.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(opponentTeams),
                        getBundleWithType(FilterTabType.OPPONENT_TEAM, filterPagerAdapter.count),
                        getString(R.string.title_opponent)
                    )
                }

                if (grounds.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(grounds),
                        getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.count),
                        getString(R.string.grounds)
                    )
                }

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.count),
                    getString(R.string.title_tournament)
                )
                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(yearsList),
                    getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.count),
                    getString(R.string.year)
                )

                if (others.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(others),
                        getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter.count),
                        getString(R.string.others)
                    )
                }

                if (pitchTypes.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(pitchTypes),
                        getBundleWithType(FilterTabType.PITCH_TYPE, filterPagerAdapter.count),
                        getString(R.string.pitch_type)
                    )
                }
            } else {
                // The regular player filter is the only layout with associations and match
                // categories, and each of those appears only when it has entries.
                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(oversList),
                    getBundleWithType(FilterTabType.OVERS, filterPagerAdapter.count),
                    getString(R.string.overs)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(ballTypesList),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter.count),
                    getString(R.string.tab_ball_type)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(matchInningsList),
                    getBundleWithType(FilterTabType.INNINGS, filterPagerAdapter.count),
                    getString(R.string.match_type_lable)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(yearsList),
                    getBundleWithType(FilterTabType.YEARS, filterPagerAdapter.count),
                    getString(R.string.year)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(teams),
                    getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter.count),
                    getString(R.string.title_teams)
                )

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(tournaments),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter.count),
                    getString(R.string.title_tournament)
                )

                if (grounds.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(grounds),
                        getBundleWithType(FilterTabType.GROUND, filterPagerAdapter.count),
                        getString(R.string.grounds)
                    )
                }

                if (opponentTeams.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(opponentTeams),
                        getBundleWithType(FilterTabType.OPPONENT_TEAM, filterPagerAdapter.count),
                        getString(R.string.title_opponent)
                    )
                }


                if (others.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(others),
                        getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter.count),
                        getString(R.string.others)
                    )
                }

                if (associations.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(associations),
                        getBundleWithType(FilterTabType.ASSOCIATIONS, filterPagerAdapter.count),
                        getString(R.string.associations)
                    )
                }

                if (matchCategories.size > 0) {
                    filterPagerAdapter.addFragmentWithBundle(
                        FilterPlayerTeamFragment.newInstance(matchCategories),
                        getBundleWithType(FilterTabType.MATCH_CATEGORY, filterPagerAdapter.count),
                        getString(R.string.match_category)
                    )
                }

                filterPagerAdapter.addFragmentWithBundle(
                    FilterPlayerTeamFragment.newInstance(tournamentCategories),
                    getBundleWithType(FilterTabType.TOURNAMENT_CATEGORY, filterPagerAdapter.count),
                    getString(R.string.tournament_catgory_tab)
                )
            }
        }

        // Keeping as many pages as there are tabs stops the pager from destroying fragments of
        // tabs the user has scrolled away from.
        binding.pagerMatches.offscreenPageLimit = filterPagerAdapter.count
        // setupWithViewPager builds the tabs from the adapter's page titles once the adapter is
        // assigned on the next line.
        binding.tabLayoutMatches.setupWithViewPager(binding.pagerMatches)
        binding.pagerMatches.adapter = filterPagerAdapter
        // Pager swipes move the tab indicator, and tab taps reach onTabSelected, which moves the
        // pager.
        binding.pagerMatches.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutMatches))
        binding.tabLayoutMatches.addOnTabSelectedListener(this)

        // The pro privilege animation is started only for the regular filter, never for insights.
        if (!isInsightsFilter) {
            var rawProPrivilege = binding.viewProPrivilege.rawProPrivilege
            var lottieProPrivilege = binding.viewProPrivilege.lottieProPrivilege

            setProPrivilegeAnimation(true, rawProPrivilege, lottieProPrivilege, binding.viewProPrivilege.lottieShimmer)
        }
    }

    /**
     * Packs the tab type under filterType, as a Serializable, and its index under position for the
     * tab's fragment.
     */
    fun getBundleWithType(type: FilterTabType, position: Int): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", type)
        bundle.putInt("position", position)
        return bundle
    }

    /**
     * Changes the bottom drawable of one tab's label. It reaches the label through the tab
     * layout's view tree: child 0 is taken as the tab strip, the child at position as the tab, and
     * that tab's child 1 as its TextView. Any wrong index or cast throws, and the exception is
     * swallowed, leaving the tab unchanged.
     */
    fun setActiveTab(position: Int, isActive: Boolean) {
        try {
            (((binding.tabLayoutMatches.getChildAt(0) as LinearLayout)
                .getChildAt(position) as LinearLayout).getChildAt(1) as TextView).apply {
                if (isActive) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.shape_active_tab
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        R.drawable.shape_normal_tab
                    )
                }
                // Sets a 2 dp gap between the label text and its bottom drawable.
                compoundDrawablePadding = Utils.convertDp2Pixels(this@FilterPlayerTeamActivity, 2)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The reset item is visible only in save mode, per onCreateOptionsMenu. The super result is
     * returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_reset -> {
                resetFilter()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResetClick() {

    }

    /**
     * Clears the selection in every tab whose fragment exists and has an adapter; tabs whose
     * fragment is not available are skipped.
     */
    fun resetFilter() {
        if (filterPagerAdapter != null) {
            for (i in 0 until filterPagerAdapter!!.count) {
                val frag =
                    filterPagerAdapter!!.getFragment(i) as FilterPlayerTeamFragment?
                if (frag != null && frag.filterAdapter != null) {
                    frag.deselectAll()
                }
            }
        }
    }

    /**
     * The filter item is always hidden, and the reset item shows only when saving is enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_filter, menu)
        var item = menu.findItem(R.id.action_reset)
        menu.findItem(R.id.action_filter).isVisible = false
        item.isVisible = enableSaveFilter
        return true
    }

    /**
     * Closes without setting a result, so the caller receives RESULT_CANCELED and the filter it
     * holds stays as it was.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Apply returns the current picks, or opens a paywall when applying is not allowed. The reset
     * view either saves or resets, depending on enableSaveFilter.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilterPro, R.id.layApplyFilterPro -> {
                if (isUserCanApplyFilter) {
                    // Picks must be folded into filterValue before it is put into the result
                    // intent.
                    updateFilterValue()
                    Utils.hideSoftKeyboard(this)
                    val returnIntent = Intent()
                    returnIntent.putExtra("extra_filter_value", filterValue)
                    returnIntent.putExtra("extra_filter_count", filterCount)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                } else {
                    // The paywall is opened with the source key other_team_filter.
                    val payWallFragment = PayWallGoProBottomSheetFragmentKt.newInstance("other_team_filter")
                    payWallFragment.show(supportFragmentManager, payWallFragment.tag)
                }
            }

            // In save mode this button saves, returning the picks with extra_save_for_public set
            // to true; otherwise it only clears the selections and leaves the screen open.
            R.id.btnResetFilter, R.id.layReset -> {
                if (enableSaveFilter) {
                    // Picks are collected first, even when a paywall then blocks the save.
                    updateFilterValue()
                    // check whether saving the filter is a premium feature
                    if (NorviRex.getApp().premiumFeaturesSetting != null && NorviRex.getApp().premiumFeaturesSetting.savePlayerFilter != null && NorviRex.getApp().premiumFeaturesSetting.savePlayerFilter == 1) {
                        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
                            val returnIntent = Intent()
                            returnIntent.putExtra("extra_filter_value", filterValue)
                            returnIntent.putExtra("extra_filter_count", filterCount)
                            returnIntent.putExtra("extra_save_for_public", true)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                        } else {
                            // The paywall is opened with the source key other_player_filter, and
                            // the screen stays open with the picks kept.
                            val payWallFragment = PayWallGoProBottomSheetFragmentKt.newInstance("other_player_filter")
                            payWallFragment.show(supportFragmentManager, payWallFragment.tag)
                        }
                    } else {
                        val returnIntent = Intent()
                        returnIntent.putExtra("extra_filter_value", filterValue)
                        returnIntent.putExtra("extra_filter_count", filterCount)
                        returnIntent.putExtra("extra_save_for_public", true)
                        setResult(RESULT_OK, returnIntent)
                        finish()
                        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
                    }
                } else {
                    resetFilter()
                }
            }

        }
    }

    /**
     * Rebuilds filterCount and writes every list's checked ids into filterValue. With a safe-call
     * assignment the right side is not evaluated when filterValue is null, so in that case
     * getFilterIds never runs and filterCount stays 0.
     */
    fun updateFilterValue() {
        filterCount = 0
        filterValue?.tournamentIds = getFilterIds(tournaments)
        filterValue?.teamIds = getFilterIds(teams)
        filterValue?.ballTypes = getFilterIds(ballTypesList)
        filterValue?.matchFormats = getFilterIds(matchInningsList)
        filterValue?.years = getFilterIds(yearsList)
        // Overs is stored the same way as the others, as a comma-separated string of checked ids.
        filterValue?.overs = getFilterIds(oversList)
        filterValue?.tournamentCategories = getFilterIds(tournamentCategories)
        filterValue?.associationIds = getFilterIds(associations)
        filterValue?.matchCategories = getFilterIds(matchCategories)
        filterValue?.groundIds = getFilterIds(grounds)
        filterValue?.opponentTeamIds = getFilterIds(opponentTeams)
        // otherIds receives the ids 1, 2 or 3 of the checked fixed options.
        filterValue?.otherIds = getFilterIds(others)
        filterValue?.pitchTypeIds = getFilterIds(pitchTypes)
    }

    /**
     * Joins the ids of the checked entries with commas, and adds one to filterCount for each of
     * them. Example: entries with ids 5, 7 and 9, where 5 and 9 are checked, return "5,9" and
     * raise filterCount by 2. A null list, an empty list or a list with nothing checked returns
     * null.
     */
    fun getFilterIds(arrayList: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (arrayList != null && arrayList.size > 0) {
            arrayList.forEach {
                if (it.isCheck) {
                    // filterCount is not reset here, so repeated calls keep adding to it;
                    // updateFilterValue resets it before its calls.
                    filterCount++
                    if (Utils.isEmptyString(ids)) {
                        ids = it.id
                    } else {
                        ids += ",${it.id}"
                    }
                }
            }
            Logger.d("IDS $ids")
        }
        return ids
    }

    /**
     * Moves the pager to the tapped tab. For a player's insight filter it also logs a
     * player_insights_filter event with the tab title in upper case in the default locale, and any
     * exception from logging is printed rather than thrown.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pagerMatches.currentItem = tab.position
        if (isInsightsFilter && playerId > 0) {
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "player_insights_filter",
                    *arrayOf("tabName", tab.text.toString().uppercase(Locale.getDefault()))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Shows the save-filter guide after a 1.5 second delay, once per stored preference flag. The
     * flag is written inside the delayed block after the guide is requested, so the guide can
     * appear again until that block has run.
     */
    fun displaySaveFilterHelp(filterView: View) {
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        if (preferenceUtil.getBoolean("pref_key_save_player_filter", false)) {
            return
        }

        Handler().postDelayed({
            showButtonHelp(filterView)
            val preferenceUtil = PreferenceUtil.getInstance(applicationContext, AppConstants.APP_PREF)
            preferenceUtil.putBoolean("pref_key_save_player_filter", true)
        }, 1500)
    }

    /**
     * Shows a one-step guide pointing at the given view, and does nothing for null. Tapping the
     * language label switches the guide language and calls this method again to rebuild the guide.
     * Tapping the target view closes it. Exceptions from building or showing the guide are
     * printed, not thrown.
     */
    fun showButtonHelp(view: View?) {
        if (view == null)
            return

        try {
            val listener = ShowcaseListener { id, _ ->
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this)
                    hideShowCase()
                    showButtonHelp(view)
                } else if (id == view.id) {
                    hideShowCase()
                }
            }

            // Any guide already on screen is hidden first, so a rebuild after a language change
            // does not stack two guides.
            hideShowCase()

            showcaseViewBuilder = ShowcaseViewBuilder(this, view)

            showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this, R.string.public_profile_help_title))
                .setDescription(Utils.getLocaleString(this, R.string.save_filter_help_detail))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.id, listener)
            showcaseViewBuilder!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no guide has been built yet.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }
}
