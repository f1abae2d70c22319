/*
 * Shows a tabbed filter screen, loads its options from the server, and hands the user's choices
 * back to the caller as a FilterValue. onCreate reads the extras, including any earlier
 * FilterValue, and starts one of five requests chosen by filterType. Each request is enqueued
 * through ApiCallManager with a callback that receives the progress dialog and this activity. The
 * set...Data methods turn JSON arrays into FilterModel lists and pre-check items whose ids appear
 * in the matching comma-separated FilterValue field. bindData then turns those lists into
 * FilterCommonFragment tabs, so it must run after they are filled; Apply writes the checked ids
 * back and returns them with a count.
 */
package com.norvirex.norvirex.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * Hosts the filter tabs, listens to tab selection so it can move the pager, and handles the Apply
 * and Reset clicks.
 */
class FilterCommonActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener {
    /**
     * Inflated in onCreate; being lateinit, any use before that throws.
     */
    lateinit var binding: ActivityMatchesBinding
    /**
     * Stays null until bindData runs, which is why resetFilter returns early while it is null.
     */
    var filterPagerAdapter: CommonPagerAdapter? = null
    /**
     * Read from the "extra_filter_value" extra and may be null when the extra is absent; every
     * write in updateFilterValue uses a safe call, so a null value stays null and is what Apply
     * returns.
     */
    var filterValue: FilterValue? = null
        private set
    /**
     * Total number of checked items across all lists; updateFilterValue resets it to 0 and
     * getFilterIds adds one per checked item.
     */
    var filterCount = 0
    /**
     * Chooses both the request made in onCreate and the set of tabs built in bindData.
     */
    var filterType: String? = null
    /**
     * Stays false unless the "isBadgesFilter" extra is present.
     */
    var isBadgeFilter = false
    /**
     * Filled from the "ecosystemId" extra; Bundle.getInt gives 0 when that key is missing.
     */
    var serviceId: Int? = 0

    /**
     * Each of these lists backs one filter tab: entries are options, and FilterModel.isCheck marks
     * the selected ones that updateFilterValue collects.
     */
    var locations: ArrayList<FilterModel> = ArrayList()
        private set
    var prices: ArrayList<FilterModel> = ArrayList()
        private set
    var pitchTypes: ArrayList<FilterModel> = ArrayList()
        private set
    var slots: ArrayList<FilterModel> = ArrayList()
        private set
    var ballType: ArrayList<FilterModel> = ArrayList()
        private set
    var status: ArrayList<FilterModel> = ArrayList()
        private set
    var category: ArrayList<FilterModel> = ArrayList()
        private set
    var matchTypes: ArrayList<FilterModel> = ArrayList()
        private set
    var teamsList: ArrayList<FilterModel> = ArrayList()
        private set
    var tournamentList: ArrayList<FilterModel> = ArrayList()
    var othersList: ArrayList<FilterModel> = ArrayList()
        private set
    var lookingTypeList: ArrayList<FilterModel> = ArrayList()

    /**
     * Each array entry is a plain string that serves as both id and name, and the list keeps
     * server order. The entry is pre-checked only on an exact, case-sensitive match against the
     * ballTypes split at commas: "a,b" checks "b" but not "B". Items are appended without
     * clearing, so a second call duplicates every entry.
     */
    fun setBallTypeData(arrayBallType: JSONArray?) {
        if (arrayBallType != null) {
            for (i in 0 until arrayBallType.length()) {
                val model = FilterModel()
                model.id = arrayBallType.optString(i)
                model.name = arrayBallType.optString(i)
                ballType.add(model)
                if (!Utils.isEmptyString(filterValue?.ballTypes)) {
                    val ballTypesArray = filterValue?.ballTypes?.split(",")
                    if (ballTypesArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }
            }
        }
    }

    /**
     * Accepts either of two entry shapes, city_id/city_name or id/text, reads each entry into a
     * FilterModel, and pre-checks it when its id is in filterValue.cityIds.
     */
    fun setLocationData(citiesJson: JSONArray?) {
        //setting city list
        if (citiesJson != null && citiesJson.length() > 0) {
            for (i in 0 until citiesJson.length()) {
                val model = FilterModel()
                try {
                    val cityJson = citiesJson.optJSONObject(i)
                    if (cityJson.has("city_id")) {
                        model.id = cityJson.optString("city_id")
                    }
                    if (cityJson.has("city_id")) {
                        model.name = cityJson.optString("city_name")
                    }

                    // These keys are read after the city_* keys, so when an entry has both, "id"
                    // and "text" win.
                    if (cityJson.has("id")) {
                        model.id = cityJson.optString("id")
                    }
                    if (cityJson.has("text")) {
                        model.name = cityJson.optString("text")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!Utils.isEmptyString(filterValue?.cityIds)) {
                    val cityIdsArray = filterValue?.cityIds?.split(",")
                    if (cityIdsArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }
                // The item is added after its check state is known, because getFinalSortedData
                // below groups items by that state.
                locations.add(model)
            }

            // Reorders the list so that pre-checked cities come first, with each group sorted by
            // name.
            locations = getFinalSortedData(locations)
        }
    }

    /**
     * Maps inning_type_id and inning_type to id and name, and pre-checks entries listed in
     * matchFormats. No sorting is done, so the tab shows server order.
     */
    fun setMatchTypeData(arrayInning: JSONArray?) {
        if (arrayInning != null) {
            for (i in 0 until arrayInning.length()) {
                val model = FilterModel()
                try {
                    model.id = arrayInning.optJSONObject(i)
                        .optString("inning_type_id")
                    model.name = arrayInning.optJSONObject(i)
                        .optString("inning_type")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                if (!Utils.isEmptyString(filterValue?.matchFormats)) {
                    val matchTypesArray = filterValue?.matchFormats?.split(",")
                    if (matchTypesArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }

                matchTypes.add(model)
            }
        }
    }

    /**
     * Like the other setters, but also copies "note", pre-checks entries found in otherIds, and
     * sorts with checked items first.
     */
    fun setOtherData(arrayOthers: JSONArray?) {
        if (arrayOthers != null) {
            for (i in 0 until arrayOthers.length()) {
                val model = FilterModel()
                try {
                    model.id = arrayOthers.optJSONObject(i)
                        .optString("other_type_id")
                    model.name = arrayOthers.optJSONObject(i)
                        .optString("other_type")
                    model.note = arrayOthers.optJSONObject(i)
                        .optString("note")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


                if (!Utils.isEmptyString(filterValue?.otherIds)) {
                    val otherIdsArray = filterValue?.otherIds?.split(",")
                    if (otherIdsArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }

                othersList.add(model)
            }
            othersList = getFinalSortedData(othersList)
        }
    }

    /**
     * Maps status_id and type, pre-checks ids found in statusIds, and keeps server order.
     */
    fun setStatusData(arrayStatus: JSONArray?) {
        if (arrayStatus != null) {
            for (i in 0 until arrayStatus.length()) {
                val model = FilterModel()
                try {

                    model.id = arrayStatus.optJSONObject(i)
                        .optString("status_id")
                    model.name = arrayStatus.optJSONObject(i)
                        .optString("type")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Logs the saved status ids once for every entry, not once per call.
                Logger.d("Status ID " + filterValue?.statusIds)
                if (!Utils.isEmptyString(filterValue?.statusIds)) {
                    val statusIdsArray = filterValue?.statusIds?.split(",")
                    if (statusIdsArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }

                status.add(model)
            }
        }
    }

    /**
     * Maps team_id and team_name, pre-checks ids found in teamIds, then sorts with checked teams
     * first.
     */
    fun setTeamsData(arrayTeams: JSONArray?) {
        if (arrayTeams != null) {
            for (i in 0 until arrayTeams.length()) {
                val model = FilterModel()
                try {

                    model.id = arrayTeams.optJSONObject(i)
                        .optString("team_id")
                    model.name = arrayTeams
                        .optJSONObject(i)
                        .optString("team_name")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (!Utils.isEmptyString(filterValue?.teamIds)) {
                    val teamIdsArray = filterValue?.teamIds?.split(",")
                    if (teamIdsArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }

                teamsList.add(model)
            }

            teamsList = getFinalSortedData(teamsList)
        }
    }

    /**
     * Entries are plain strings used as both id and name; if getString throws, the model keeps its
     * defaults. When filterType equals "mytournaments", ignoring case, no entry is checked or
     * added, so category stays empty and bindData leaves out the category tab. A null filterType
     * counts as not matching.
     */
    fun setTournamentCategoryData(arrayTournamentCategory: JSONArray?) {
        if (arrayTournamentCategory != null) {
            for (i in 0 until arrayTournamentCategory.length()) {
                val model = FilterModel()
                try {

                    model.id = arrayTournamentCategory.getString(i)
                    model.name = arrayTournamentCategory.getString(i)
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (!filterType.equals("mytournaments", ignoreCase = true)) {
                    if (!Utils.isEmptyString(filterValue?.tournamentCategories)) {
                        val categoryArray = filterValue?.tournamentCategories?.split(",")
                        if (categoryArray?.contains(model.id)!!) {
                            model.isCheck = true
                        }
                    }
                }

                if (!filterType.equals("mytournaments", ignoreCase = true))
                    category.add(model)
            }
        }
    }

    /**
     * Maps tournament_id and tournament_name, pre-checks ids found in tournamentIds, then sorts
     * with checked tournaments first.
     */
    fun setTournamentData(arrayTournament: JSONArray?) {
        if (arrayTournament != null) {
            for (i in 0 until arrayTournament.length()) {
                val model = FilterModel()
                try {
                    model.id = arrayTournament.optJSONObject(i)
                        .optString("tournament_id")
                    model.name = arrayTournament
                        .optJSONObject(i)
                        .optString("tournament_name")
                    model.isCheck = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (!Utils.isEmptyString(filterValue?.tournamentIds)) {
                    val tournamentIdsArray = filterValue?.tournamentIds?.split(",")
                    if (tournamentIdsArray?.contains(model.id)!!) {
                        model.isCheck = true
                    }
                }

                tournamentList.add(model)
            }

            tournamentList = getFinalSortedData(tournamentList)
        }
    }

    /**
     * Sets up the toolbar and the Apply and Reset controls, reads the extras, and starts the
     * request for the current filterType. Tabs are not built here; bindData does that once the
     * lists are filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()

        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(intent.extras?.getString("activity_title"))
        binding.layoutNoInternet.root.visibility = View.GONE
        // The activity must be started with extras; the !! throws when there are none.
        filterType = intent.extras!!.getString("filterType")

        if (intent.hasExtra("isBadgesFilter")) {
            isBadgeFilter = intent.extras!!.getBoolean("isBadgesFilter")
        }
        // The earlier selection; the set...Data methods read it to pre-check items.
        filterValue = intent.extras!!.getParcelable("extra_filter_value")
        serviceId = intent.extras!!.getInt("ecosystemId")
        binding.tabLayoutMatches.tabGravity = TabLayout.GRAVITY_FILL
        // Without a network the no-internet view is shown, but the request below is still started.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }
        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.text = getString(R.string.reset_all)
        binding.layReset.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)
        // Maps the type to its request. "MY_TOURNAMENTS" calls (-1, "mytournaments"),
        // "ALL_TOURNAMENT" calls (-1, null), "MY_MATCHES" and "MY_FOLLOWING_MATCHES" call
        // getMatchFilters(0, "mymatches"), and "ALL_MATCHES" calls (-1, null). Any other value
        // starts no request.
        if (filterType == "MY_TOURNAMENTS") {
            getTournamentFilters(-1, "mytournaments")
        } else if (filterType == "ALL_TOURNAMENT") {
            getTournamentFilters(-1, null)
        } else if (filterType == "MY_MATCHES" || filterType == "MY_FOLLOWING_MATCHES") {
            getMatchFilters(0, "mymatches")
        } else if (filterType == "ALL_MATCHES") {
            getMatchFilters(-1, null)
        } else if (filterType == "LOOKING_FOR") {
            getLookingForFilterCities()
        } else if (filterType == "ECOSYSTEM") {
            getEcosystemFilterData()
        } else if (filterType == "BOOK_A_GROUND") {
            getBookingAppGroundFilterData()
        }
    }

    /**
     * The parameter filterType shadows the field of the same name; the request uses the value
     * passed in. The progress dialog is handed to the callback together with this activity.
     */
    fun getTournamentFilters(type: Int, filterType: String?) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "player_filter_data",
            NorviRex.apiClient.getTournamentFilterData(
                Utils.udid(this), NorviRex.getApp().accessToken, type, filterType,
                if ("1".equals("1", ignoreCase = true)) NorviRex.getApp().yourAppConfig.childAssociationIds else null
            ),
            TournamentFiltersCallback(dialog, this)
        )
    }

    /**
     * Guest users send a null access token, so the request goes out unauthenticated rather than
     * failing here.
     */
    fun getMatchFilters(type: Int, filterType: String?) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.getMatchesFilterData(
                Utils.udid(this), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().accessToken, type,
                filterType, NorviRex.getApp().yourAppConfig.childAssociationIds, 0
            ),
            MatchFiltersCallback(dialog, this)
        )
    }

    //LookingFor
    fun getLookingForFilterCities() {
        // For a signed-in user, currentUser must be set; the !! throws otherwise. Guests send a
        // null token.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getLookingForCitiesData",
            NorviRex.apiClient.getLookingForCitiesData(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken
            ),
            LookingForFilterCitiesCallback(dialog, this)
        )
    }

    /**
     * serviceId is always set in onCreate from getInt, which never returns null, so the !! only
     * fails if the field is set to null elsewhere.
     */
    fun getEcosystemFilterData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "player_filter_data",
            NorviRex.apiClient.getScorerFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                serviceId!!
            ),
            EcosystemFilterDataCallback(dialog, this)
        )
    }

    /**
     * Sends only the device id and access token; all options come back through the callback.
     */
    fun getBookingAppGroundFilterData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getBookingAppGroundFilterData",
            NorviRex.apiClient.getBookingAppGroundFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            BookingAppGroundFilterDataCallback(dialog, this)
        )
    }

    /**
     * Builds one FilterCommonFragment tab per list, in a fixed order for each filterType. Each
     * tab's "position" is the adapter count at the time it is added, so it matches its tab index.
     * For example, ALL_MATCHES with tournaments and teams gives Tournament 0, Status 1, Teams 2,
     * Ball type 3, Match type 4. Every list must be filled before this runs.
     */
    fun bindData() {
        val tabCount = binding.tabLayoutMatches.tabCount
        filterPagerAdapter = CommonPagerAdapter(supportFragmentManager, tabCount)
        // In the match flows, the ball-type and match-type tabs are always added, even when empty.
        // The tournament and team tabs are added only when they have items.
        if (filterType == "MY_MATCHES" || filterType == "ALL_MATCHES" || filterType == "MY_FOLLOWING_MATCHES") {
            if (tournamentList.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(tournamentList),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }
            // Status is added only for ALL_MATCHES, and it is the one tab built with multiple
            // selection turned off.
            if (filterType == "ALL_MATCHES") {
                //status
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(status),
                    getBundleWithType(
                        FilterTabType.STATUS,
                        filterPagerAdapter!!.count,
                        false
                    ),
                    getString(R.string.tab_title_status)
                )
            }

            //team
            if (teamsList.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(teamsList),
                    getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter!!.count),
                    getString(R.string.title_teams)
                )
            }

            if ("1".equals("0", ignoreCase = true)) {
                //location
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(locations),
                    getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                    getString(R.string.location)
                )
            }
            //ball type
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(ballType),
                getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
            //match type
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(matchTypes),
                getBundleWithType(FilterTabType.MATCH_TYPE, filterPagerAdapter!!.count),
                getString(R.string.match_type)
            )
            // The Others tab appears only for MY_MATCHES, not for MY_FOLLOWING_MATCHES.
            if (filterType == "MY_MATCHES") {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(othersList),
                    getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter!!.count),
                    getString(R.string.other_ball_small)
                )
            }
        } else if (filterType == "LOOKING_FOR") {
            //location
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(locations),
                getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                getString(R.string.location)
            )
            //others
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(lookingTypeList),
                getBundleWithType(FilterTabType.OTHERS, filterPagerAdapter!!.count),
                getString(R.string.type)
            )
            //ball type
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(ballType),
                getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
        } else if (filterType == "ECOSYSTEM") {
            // In the ecosystem flow, every tab depends on its list being non-empty, so an empty
            // response gives a pager with no pages.
            if (tournamentList.size > 0) {
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(tournamentList),
                    getBundleWithType(FilterTabType.TOURNAMENT, filterPagerAdapter!!.count),
                    getString(R.string.title_tournament)
                )
            }
            if (locations.size > 0) {
                //location
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(locations),
                    getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                    getString(R.string.location)
                )
            }
            if (matchTypes.size > 0) {
                //match type
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(matchTypes),
                    getBundleWithType(FilterTabType.MATCH_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.match_type)
                )
            }
            if (ballType.size > 0) {
                //ball type
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(ballType),
                    getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.tab_ball_type)
                )
            }
        }
        //Booking a ground
        else if (filterType == "BOOK_A_GROUND") {
            // Ground booking uses its own lists: locations, slots, prices and pitch types, each
            // shown only when it has items.
            if (locations.size > 0) {
                //location
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(locations),
                    getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                    getString(R.string.location)
                )
            }
            if (slots.size > 0) {
                //slots
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(slots),
                    getBundleWithType(FilterTabType.SLOTS, filterPagerAdapter!!.count),
                    getString(R.string.slots)
                )
            }
            if (prices.size > 0) {
                //prices
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(prices),
                    getBundleWithType(FilterTabType.PRICES, filterPagerAdapter!!.count),
                    getString(R.string.price)
                )
            }
            if (pitchTypes.size > 0) {
                //pitchTypes
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(pitchTypes),
                    getBundleWithType(FilterTabType.PITCH_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.pitch_type)
                )
            }
        }
        //tournament
        else {
            //location
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(locations),
                getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
                getString(R.string.location)
            )
            //ball type
            filterPagerAdapter?.addFragmentWithBundle(
                FilterCommonFragment.newInstance(ballType),
                getBundleWithType(FilterTabType.BALL_TYPE, filterPagerAdapter!!.count),
                getString(R.string.tab_ball_type)
            )
            // The tournament flows (the final else) always show location and ball type; match
            // type, status and category appear only when they have items.
            if (matchTypes.size > 0) {
                //match type
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(matchTypes),
                    getBundleWithType(FilterTabType.MATCH_TYPE, filterPagerAdapter!!.count),
                    getString(R.string.match_type)
                )
            }
            if (status.size > 0) {
                //status
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(status),
                    getBundleWithType(FilterTabType.STATUS, filterPagerAdapter!!.count),
                    getString(R.string.tab_title_status)
                )
            }

            // Empty for the "mytournaments" filter type, because setTournamentCategoryData adds
            // nothing in that case.
            if (category.size > 0) {
                //categories
                filterPagerAdapter?.addFragmentWithBundle(
                    FilterCommonFragment.newInstance(category),
                    getBundleWithType(FilterTabType.CATEGORY, filterPagerAdapter!!.count),
                    getString(R.string.tab_category)
                )
            }
        }
        // Keeps every page alive while the user swipes, so each fragment keeps its selection. A
        // count of 0 is raised to ViewPager's minimum of 1.
        binding.pagerMatches.offscreenPageLimit = filterPagerAdapter!!.count
        // The TabLayout is linked to the pager before the adapter is set; the link watches for
        // adapter changes, so the tabs fill in once the adapter arrives.
        binding.tabLayoutMatches.setupWithViewPager(binding.pagerMatches)
        binding.pagerMatches.adapter = filterPagerAdapter

        //Set a listener via a ViewPager.TabLayoutOnPageChangeListener
        binding.pagerMatches.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayoutMatches
            )
        )
        // Together with the page-change listener above, this keeps tabs and pages in step in both
        // directions.
        binding.tabLayoutMatches.addOnTabSelectedListener(this)
    }

    /**
     * Packs the tab kind under "filterType" and the tab index under "position"; it leaves out the
     * multiple-selection flag, so the reader's default applies.
     */
    fun getBundleWithType(type: FilterTabType, position: Int): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", type)
        bundle.putInt("position", position)
        return bundle
    }

    /**
     * Same as the two-argument form, plus "extra_is_multiple_selection"; bindData passes false
     * only for the ALL_MATCHES status tab.
     */
    fun getBundleWithType(
        type: FilterTabType,
        position: Int,
        isMultiSelect: Boolean
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("filterType", type)
        bundle.putInt("position", position)
        bundle.putBoolean("extra_is_multiple_selection", isMultiSelect)
        return bundle
    }

    /**
     * Walks the TabLayout's views: child 0 is the tab strip, and child 1 of each tab view is taken
     * as its TextView. It then draws the active or normal shape under the text, spaced 2dp away.
     * An out-of-range position or an unexpected view layout is caught and ignored, leaving the tab
     * unchanged.
     */
    fun setActiveTab(position: Int, isActive: Boolean) {
        try {
            val tabLayout = binding.tabLayoutMatches.getChildAt(0) as LinearLayout
            val tabPermission =
                (tabLayout.getChildAt(position) as LinearLayout).getChildAt(1) as TextView
            if (isActive) {
                tabPermission.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.shape_active_tab
                )
            } else {
                tabPermission.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    R.drawable.shape_normal_tab
                )
            }
            tabPermission.compoundDrawablePadding =
                Utils.convertDp2Pixels(
                    this@FilterCommonActivity,
                    2
                )
        } catch (e: Exception) {
        }
    }

    /**
     * Home goes through onBackPressed, so it leaves without a result, just like the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.action_reset) {
            resetFilter()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears the selection in every tab fragment that already exists and has an adapter.
     * filterValue is not touched until Apply, so leaving by Back after a reset keeps the caller's
     * filter.
     */
    fun resetFilter() {
        if (filterPagerAdapter == null) {
            return
        }
        val items = filterPagerAdapter?.count
        for (i in 0 until items!!) {
            val fragment: FilterCommonFragment? =
                filterPagerAdapter?.getFragment(i) as FilterCommonFragment?
            if (fragment != null) {
                if (fragment.filterAdapter != null) {
                    fragment.deselectAll()
                }
            }
        }
    }

    /**
     * Both menu items are hidden, so reset is reached through btnResetFilter and layReset rather
     * than the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val menuReset = menu.findItem(R.id.action_reset)
        menu.findItem(R.id.action_filter).isVisible = false
        menuReset.isVisible = false
        return true
    }

    /**
     * Finishes without setResult, so the caller gets RESULT_CANCELED and no new filter.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilter -> {
                // Must run before the extras are filled, because it both rewrites filterValue and
                // recounts filterCount.
                updateFilterValue()
                Utils.hideSoftKeyboard(this)
                Logger.d("Filter ----  $filterValue")
                val intent = Intent()
                intent.putExtra("extra_filter_value", filterValue)
                intent.putExtra("extra_filter_count", filterCount)
                setResult(Activity.RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // The button and the layout around it both reset, so a tap anywhere on the reset area
            // works.
            R.id.btnResetFilter, R.id.layReset -> {
                resetFilter()
            }
        }
    }

    /**
     * Overwrites each field from its list, and a list with nothing checked sets the field to null.
     * Status is left alone for MY_MATCHES and MY_FOLLOWING_MATCHES, so a status chosen before
     * survives. For example, two checked cities and one ball type give filterCount 3; the name
     * list adds nothing to the count.
     */
    fun updateFilterValue() {
        filterCount = 0
        filterValue?.cityIds = getFilterIds(locations)
        if (filterType != "MY_MATCHES" && filterType != "MY_FOLLOWING_MATCHES") {
            filterValue?.statusIds = getFilterIds(status)
        }
        filterValue?.ballTypes = getFilterIds(ballType)
        filterValue?.tournamentCategories = getFilterIds(category)
        filterValue?.tournamentIds = getFilterIds(tournamentList)
        filterValue?.teamIds = getFilterIds(teamsList)
        filterValue?.otherIds = getFilterIds(othersList)
        filterValue?.lookingTypeId = getFilterIds(lookingTypeList)
        filterValue?.lookingTypeName = getFilterName(lookingTypeList)
        filterValue?.matchFormats = getFilterIds(matchTypes)
        filterValue?.prices = getFilterIds(prices)
        filterValue?.slots = getFilterIds(slots)
        filterValue?.pitchTypeIds = getFilterIds(pitchTypes)
    }

    /**
     * Joins the ids of checked items with commas, in list order. For example, entries with ids 4
     * (checked), 7 and 9 (checked) give "4,9" and add 2 to filterCount. It returns null for a null
     * or empty list, or when nothing is checked.
     */
    fun getFilterIds(arrayList: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (arrayList != null && arrayList.size > 0) {
            for (i in arrayList.indices) {
                val o = arrayList[i]
                if (o.isCheck) {
                    filterCount++
                    ids = if (Utils.isEmptyString(ids)) {
                        o.id
                    } else {
                        ids + "," + o.id
                    }
                }
            }
            Logger.d("IDS $ids")
        }
        return ids
    }

    /**
     * Builds a comma-separated string from the checked items, or null when none are checked.
     * Unlike getFilterIds, it does not change filterCount.
     */
    fun getFilterName(arrayList: ArrayList<FilterModel>?): String? {
        var name: String? = null
        if (arrayList != null && arrayList.size > 0) {
            for (i in arrayList.indices) {
                val o = arrayList[i]
                if (o.isCheck) {
                    name =
                        if (Utils.isEmptyString(name)) o.labelValue else name + "," + o.name
                }
            }
            Logger.d("NAMES $name")
        }
        return name
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pagerMatches.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
    /**
     * Sorts in place by name, ignoring case, and returns the same list: "beta", "Alpha" becomes
     * "Alpha", "beta".
     */
    fun getSortedList(modelArrayList: ArrayList<FilterModel>): ArrayList<FilterModel> {
        modelArrayList.sortWith { model, model1 -> model.name.compareTo(model1.name, true) }
        return modelArrayList
    }

    //seperate selected items
    fun getFinalSortedData(list: ArrayList<FilterModel>): ArrayList<FilterModel> {
        // Puts checked items first and unchecked ones after, each group sorted by name. For
        // example, names c (checked), A, b (checked) sort to A, b, c; the scan moves c and b out,
        // they sort to b, c, and A follows, giving b, c, A. The same list object is cleared,
        // refilled and returned.
        if (list.size > 0) {
            getSortedList(list)
            val newList = ArrayList<FilterModel>()
            // Walking backwards means each removeAt only shifts items that have already been
            // visited.
            for (i in list.indices.reversed()) {
                if (list[i].isCheck) {
                    newList.add(list[i])
                    list.removeAt(i)
                }
            }
            getSortedList(newList)
            newList.addAll(list)
            list.clear()
            list.addAll(newList)
        }
        return list
    }
}
