/*
 * Shows a team's insights screen: a collapsing header with the team's name, creation date, logo
 * and match and tournament totals, above a two-page tab pager holding an insights page and a
 * compare page. onCreate builds the pager first and then requests the team profile, whose response
 * builds a Team, fills the header and hands the team plus the current filter fields to the
 * selected page through initFragment. Filter choices go out to a filter screen and come back
 * through onActivityResult, where they are copied into separate fields that the next setData call
 * reads. Page timers are started for the shown page and reset for the previous one on tab changes,
 * resume and stop, and a header request cut off by onStop is sent again in onStart.
 */
package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.changeDateformate
import com.norvirex.android.util.Utils.convertDp2Pixels
import com.norvirex.android.util.Utils.findTextViewTitle
import com.norvirex.android.util.Utils.finishActivitySlide
import com.norvirex.android.util.Utils.getLocaleString
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.isNetworkAvailable
import com.norvirex.android.util.Utils.setImageBlur
import com.norvirex.android.util.Utils.setImageFromUrl
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.ApiCallManager.cancelCall
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own tab listener, so each tab selection drives page switching, toolbar
 * collapse, the filter menu item's visibility and an analytics event.
 */
class TeamInsighsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: com.norvirex.norvirex.databinding.ActivityTeamInsightsBinding

    lateinit var gson: Gson
    var team: Team? = null

    /**
     * Request code that lets onActivityResult recognise the filter screen's result.
     */
    private val RC_FILTER = 501
    /**
     * Sent as a string to the profile API and converted with toInt when the filter screen is
     * opened, so it has to hold a decimal integer by then.
     */
    private var teamId = "0"
    /**
     * Null at first; replaced by the filter's tournament ids after a filter result, and also sent
     * with any later header request.
     */
    private var tournamentId: String? = null
    /**
     * Non-null only after the page has received data through setData; initFragment checks this to
     * push data once.
     */
    var teamInsightsFragment: com.norvirex.norvirex.insights.team.TeamInsightsFragment? = null
    var teamCompareFragment: com.norvirex.norvirex.insights.team.CompareTeamFragment? = null
    private var isSample = false
    internal lateinit var shareView: View
    private var isShareOrSave: Boolean? = false
    private var pagerAdapter: com.norvirex.norvirex.tournament.CommonPagerAdapter? = null
    var itemFilter: MenuItem? = null
    var filterCount = 0
    var txtViewCount: TextView? = null
    /**
     * -1 means no page has been recorded yet, which makes resetTimerAndLogEvent do nothing.
     */
    var previousPosition = -1
    /**
     * These filter fields mirror a FilterValue: getUpdatedFilters copies values into them and
     * setUpdatedFilters copies them back out.
     */
    var yearIds: String? = null
    var filterValue: FilterValue? = null
    /**
     * True only while tab 0 (insights) is selected; onCreateOptionsMenu reads it to show or hide
     * the filter item.
     */
    var isShowFilter = true
    var groundId: String? = null
    var assoiciationId: String? = null
    var over: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var opponentTeamId: String? = null
    var otherFilterIds: String? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Tab index taken from the "position" extra, possibly overridden by a tab name, and reused
     * when the profile response arrives.
     */
    private var position = 0
    var titleSpan: SpannableString? = null
    private var tagForEvent: String? = ""

    /**
     * Set only while the header request is in flight; onStop uses it both to close the progress
     * dialog and to know the request was interrupted.
     */
    private var headerDialogDismiss: (() -> Unit)? = null
    private var reloadHeaderOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = com.norvirex.norvirex.databinding.ActivityTeamInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        teamId = intent.getStringExtra("teamId").toString()
        gson = Gson()
        // A blank title keeps the collapsing toolbar from drawing text over the header, where the
        // team name is shown in tvTitle instead.
        binding.collapsingToolbar.title = " "

        // The pager is built before the network check, so the tabs exist even when the no-internet
        // view is shown.
        initControls()
        if (!isNetworkAvailable(this@TeamInsighsActivity))
        {
            // Offline, the app bar is collapsed behind the no-internet view; its retry callback
            // expands it again and requests the profile.
            binding.appBarLayout.setExpanded(false)
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) {
                binding.appBarLayout.setExpanded(true)
                getTeamProfileApi()
            }
        }
        else
        {
            binding.layoutNoInternet.root.visibility = GONE
            getTeamProfileApi()
        }
    }

    private fun initControls() {
        Utils.setImageFromUrl(
            this,
            "https://media.example/android_resources/team_profile_bg.png",
            binding.imgBg,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )
        // Sample mode needs the extra present and true; the bottom padding of 36 dp keeps the
        // sample note strip from covering the pager content.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample", false)) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()
            binding.lnrSampleNote.visibility = VISIBLE
            binding.viewPager.setPadding(0, 0, 0, convertDp2Pixels(this, 36))
        } else {
            binding.lnrSampleNote.visibility = GONE
            binding.viewPager.setPadding(0, 0, 0, 0)
        }
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        binding.tabLayout.addOnTabSelectedListener(this)

        val supportFragmentManager = supportFragmentManager


        position = intent.getIntExtra("position", 0)

        // Pages are added in a fixed order, insights at index 0 and compare at index 1;
        // checkIfSpecificPosition, onTabSelected and isShowFilter all rely on this order.
        pagerAdapter =
            CommonPagerAdapter(supportFragmentManager, binding.tabLayout!!.tabCount)
        pagerAdapter!!.addFragment(
            com.norvirex.norvirex.insights.team.TeamInsightsFragment(),
            getString(R.string.team_insights)
        )
        pagerAdapter!!.addFragment(
            com.norvirex.norvirex.insights.team.CompareTeamFragment(),
            getString(R.string.team_compare)
        )

        // Equal to the page count (two here), so both pages stay created and getFragment can
        // return attached fragments for either tab.
        binding.viewPager.offscreenPageLimit = pagerAdapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        // The initial page comes from the tab name or position extras.
        binding.viewPager.currentItem = checkIfSpecificPosition()

        binding.collapsingToolbar.title = " "
        // Without the extra, the analytics source stays an empty string.
        if(intent.hasExtra("pro_from_tag")){
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }
        // Analytics failures are only printed and never stop the screen from opening.
        try {
            FirebaseHelper.getInstance(this@TeamInsighsActivity)
                .logEvent(
                    "pro_team_insights_visit",
                    "source", tagForEvent
                )
        } catch (ex:Exception) {
            ex.printStackTrace()
        }
}

    /**
     * A tab name extra overrides the "position" extra, ignoring case: with position 2 and tab name
     * "Compare" the result is 1, while an unknown name keeps 2.
     */
    private fun checkIfSpecificPosition(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val selTab = intent.extras?.getString("extra_selected_tab_name","")
            if (selTab.equals("team",true)) {
                position = 0
            }
            else if (selTab.equals("compare",true)){
                position = 1
            }
        }
        return position
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        // Moving to the compare tab collapses the app bar after a 100 ms delay.
        if (tab.position == 1) {
            scrollToolbarOnDelay()
        }

        initFragment(tab.position)

        binding.collapsingToolbar.title = " "
        // invalidateOptionsMenu re-runs onCreateOptionsMenu, which applies this flag so the filter
        // item shows only on the insights tab.
        isShowFilter = tab.position == 0
        invalidateOptionsMenu()

        // Logs the tab text upper-cased together with the team id; a failure is only printed.
        try {
            FirebaseHelper.getInstance(this@TeamInsighsActivity)
                .logEvent(
                    "pro_team_insights_visit",
                    "tabName", tab.text!!.toString().uppercase(),"teamId",teamId
                )
        } catch (ex:Exception) {
            ex.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onResume() {
        super.onResume()
        // Restarts the timer of whatever page is currently shown when the screen returns to the
        // foreground.
        startTimer()
    }

    /**
     * Resets the timer of the page recorded in previousPosition before recording the new one, so
     * the outgoing page is reset and the incoming page started. While team is still null nothing
     * is pushed; the profile response calls this again once the team exists.
     */
    fun initFragment(position: Int) {
        Logger.d(" position $position")
        resetTimerAndLogEvent()
        this.position = position
        previousPosition = position
        val fragment = pagerAdapter!!.getFragment(position)
        when (fragment) {
            is com.norvirex.norvirex.insights.team.TeamInsightsFragment -> {
                // Data is pushed to a fragment only once: when its cached reference is still null,
                // the fragment is attached and the team has loaded. Later calls only restart its timer. To make the
                // fragment receive changed filter values, clear the cached reference first.
                if (teamInsightsFragment == null) {
                    val insights = pagerAdapter?.getFragment(position) as com.norvirex.norvirex.insights.team.TeamInsightsFragment?
                    insights?.let { fragment ->
                        if (fragment.isAdded && team != null) {
                            teamInsightsFragment = fragment
                            fragment.setData(
                                teamId, tournamentId, yearIds, team, over, ballType, matchInning, groundId,
                                opponentTeamId
                                , otherFilterIds
                            )

                            fragment.startTimer()
                        }
                    }
                } else {
                    teamInsightsFragment?.startTimer()
                }
            }
            is com.norvirex.norvirex.insights.team.CompareTeamFragment -> {
                // The compare page follows the same once-only rule as the insights page, keyed on
                // teamCompareFragment.
                if (teamCompareFragment == null) {
                    val compare = pagerAdapter?.getFragment(position) as com.norvirex.norvirex.insights.team.CompareTeamFragment?
                    compare?.let { fragment ->
                        if (fragment.isAdded && team != null) {
                            teamCompareFragment = fragment

                            fragment.setData(team, teamId, tournamentId,yearIds, over, ballType, matchInning, groundId,
                                opponentTeamId
                                , otherFilterIds)
                            fragment.startTimer()
                        }
                    }
                } else {
                    teamCompareFragment?.startTimer()
                }
            }
        }
    }

    /**
     * Uses the pager's current item rather than position, so it also covers the page shown on
     * resume; any exception is only printed.
     */
    fun startTimer() {

        try {
            if (binding.viewPager.currentItem > -1) {
                val fragment = pagerAdapter?.getFragment(binding.viewPager.currentItem)
                when (fragment) {
                    is com.norvirex.norvirex.insights.team.TeamInsightsFragment -> {
                        fragment.startTimer()
                    }
                    is com.norvirex.norvirex.insights.team.CompareTeamFragment -> {
                        fragment.startTimer()
                    }
                }
            }
        }
        catch (ex : Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Resets the page at previousPosition, not the current item, so onStop resets the page last
     * set up by initFragment.
     */
    fun resetTimerAndLogEvent() {
        try {
            if (previousPosition > -1) {
                val fragment = pagerAdapter?.getFragment(previousPosition)
                when (fragment) {
                    is TeamInsightsFragment -> {
                        fragment.resetTimer()
                    }
                    is CompareTeamFragment -> {
                        fragment.resetTimer()
                    }
                }
            }
        }
        catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    private fun getTeamProfileApi() {
        // The dismisser is kept so onStop can close this dialog if the screen stops before the
        // response arrives.
        val dialog = showProgress(this@TeamInsighsActivity, true)
        headerDialogDismiss = { hideProgress(dialog) }
        ApiCallManager.enqueue(
            "get_team_profile_insights",
            NorviRex.apiClient.getTeamProfileInsight(
                udid(this@TeamInsighsActivity),
                NorviRex.getApp().accessToken,
                teamId,
                tournamentId
            )
            , object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Clearing the dismisser first marks the request as finished, so a later
                    // onStop will not schedule a reload.
                    headerDialogDismiss = null
                    // On an error the dialog is closed and the message shown in a bottom bar; no
                    // page receives data.
                    if (err != null) {
                        hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@TeamInsighsActivity, err.message)
                        return
                    }
                    try {
                        Logger.d("get_player_profile_insights ${(response!!.data)}")
                        val responseData = response.data as JsonObject
                        val jsonObject = JSONObject(responseData.toString())
                        team = Team(jsonObject)
                        setTitleSpan(jsonObject.optString("team_name"))
                        binding.tvTitle.text = titleSpan
                        // Reformats the creation date, for example "2021-03-05T10:20:30" becomes
                        // "2021-03-05".
                        binding.txtDOB.text = (changeDateformate(
                            jsonObject.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"));
                        // An empty logo shows the blurred player placeholder instead of loading a
                        // URL.
                        if (isEmptyString(jsonObject.optString("logo"))) {
                            setImageBlur(
                                this@TeamInsighsActivity,
                                "",
                                R.drawable.ic_placeholder_player,
                                null,
                                600,
                                200,
                                binding.imgPlayer
                            )
                        } else
                            setImageFromUrl(
                                this@TeamInsighsActivity, jsonObject.optString("logo"), binding.imgPlayer, false,
                                false, -1, false, null, "m", "team_logo/"
                            )
                        // Team is set by now, so this call can push data to the selected page if
                        // it is attached.
                        initFragment(position)
                        binding.txtTotalMatches.text = jsonObject.optString("total_matches");
                        binding.txtTotalTournaments.text = jsonObject.optString("total_tournaments");
                        // Builds a FilterValue from the current fields so the filter screen opens
                        // with the values in use.
                        setUpdatedFilters()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    hideProgress(dialog)
                }

            }
        )
    }

    override fun onStart() {
        super.onStart()
        // A header request cut off in onStop is sent again here.
        if (reloadHeaderOnStart) {
            reloadHeaderOnStart = false
            getTeamProfileApi()
        }
    }

    /**
     * If the header request is still pending, its dialog is closed and onStart is told to request
     * it again; the three named calls are then cancelled and the last page's timer reset.
     */
    override fun onStop() {
        super.onStop()
        if (headerDialogDismiss != null) {
            headerDialogDismiss!!.invoke()
            headerDialogDismiss = null
            reloadHeaderOnStart = true
        }
        cancelCall("get_team_profile_insights")
        cancelCall("get_team_profile_insights_stat")
        cancelCall("team_filter_data")
        resetTimerAndLogEvent()
    }

    /**
     * Applies the Roboto Slab typeface span over the whole title, from 0 to its length.
     */
    fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        val typefaceSpan =
            TypefaceSpan(this@TeamInsighsActivity, getString(R.string.font_roboto_slab_regular))
        titleSpan?.setSpan(typefaceSpan, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Runs again on every invalidateOptionsMenu, so filter visibility and the badge are reapplied
     * each time; the search item in the shared menu is always hidden here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        itemFilter = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_search).isVisible = false
        itemFilter?.isVisible = isShowFilter
        val actionViewItem = menu.findItem(R.id.action_filter).actionView
        // The badge text view lives inside the filter item's action view, and updateFilterCount
        // restores its count after each rebuild.
        txtViewCount = actionViewItem?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterCount(filterCount)

        // The listener sits on the action view, which receives the taps on the filter item.
        actionViewItem.setOnClickListener {
            binding.collapsingToolbar.title = " "
            onFilterActivity()
        }
        // Called on every menu build, but the preference check inside shows the tab guide only
        // once.
        displayTabHelp()
        return true
    }

    /**
     * Once "pref_tab_help" is true the guide is skipped; the flag is written only after the
     * delayed guide has been shown, one second after the menu build.
     */
    private fun displayTabHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        if (preferenceUtil.getBoolean("pref_tab_help", false)) {
            return
        }
        try {
            Handler().postDelayed({
                showTabHelp(binding.tabLayout)
                val prefs = PreferenceUtil.getInstance(applicationContext, AppConstants.APP_PREF)
                prefs.putBoolean("pref_tab_help", true)
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.hide()
        }
    }

    /**
     * Tapping the language link switches the guide language and rebuilds the guide so it shows in
     * the new language; tapping the tab layout itself dismisses it.
     */
    private fun showTabHelp(tabLayout: View?) {
        if (tabLayout == null) {
            return
        }
        val listener: ShowcaseListener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@TeamInsighsActivity)
                hideShowCase()
                showTabHelp(tabLayout)
            } else if (id == tabLayout.id) {
                hideShowCase()
            }
        }

        // Any guide already on screen is hidden before a new builder replaces it.
        hideShowCase()

        showcaseViewBuilder = ShowcaseViewBuilder(this, tabLayout)
        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.tab_help_title))
            .setDescription(
                getLocaleString(
                    this,
                    R.string.tab_help
                )
            )
            .setLanguage(getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(tabLayout.id, listener)
            .setShowcaseMargin(convertDp2Pixels(this, -4))
        showcaseViewBuilder!!.show()
    }

    /* Open Filter Screen */
    private fun onFilterActivity() {
        // Only signed-in users with isPro equal to 1 reach the filter screen; guests and everyone
        // else are sent to the pro plan screen.
        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
            val intent = Intent(this@TeamInsighsActivity, com.norvirex.norvirex.filter.FilterPlayerTeamActivity::class.java)
            intent.putExtra("playerId", 0)
            intent.putExtra("teamId", teamId.toInt())
            intent.putExtra(AppConstants.EXTRA_IS_INSIGHTS_FILTER, true)
            // The current FilterValue is passed along so the filter screen starts from the choices
            // already applied.
            intent.putExtra("extra_filter_value", filterValue)
            startActivityForResult(intent, RC_FILTER)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            openBottomSheetForBecomePro()
        }
    }

    /**
     * Opens the plan screen as a full activity, tagged with the source "TEAM_INSIGHTS_NUDGE".
     */
    fun openBottomSheetForBecomePro() {
        val proIntent = Intent(this@TeamInsighsActivity, ActivityChooseProPlan::class.java)
        proIntent.putExtra(
            "pro_from_tag",
            "TEAM_INSIGHTS_NUDGE"
        )
        proIntent.putExtra("is_skip_screen", true)

        startActivity(proIntent)
    }


    /**
     * Does nothing until the menu has built the badge view; a count of 0 hides the badge and any
     * other count is shown as its number.
     */
    fun updateFilterCount(filterCount: Int) {
        if(txtViewCount == null) {
            return
        }
        runOnUiThread {
            if (filterCount == 0) {
                txtViewCount?.visibility = GONE;
            } else {
                txtViewCount?.visibility = VISIBLE;
                txtViewCount?.text = "$filterCount"
            }
        }
    }


    /**
     * Gives the action bar title the same Roboto Slab span as the header title; without an action
     * bar the default behaviour is used.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val title = SpannableString(title)
            title.setSpan(
                TypefaceSpan(
                    this,
                    getString(R.string.font_roboto_slab_regular)
                ), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = title
            findTextViewTitle(title.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation returns RESULT_OK and closes with the slide transition, the same as the
        // back button.
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            finishActivitySlide(this@TeamInsighsActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finishActivitySlide(this@TeamInsighsActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the filter screen that carries data is handled; other
        // results leave the filters unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_FILTER && data != null) {
            filterCount = 0

            filterValue = data.getParcelableExtra("extra_filter_value");
            // The filter screen reports its own count of active filters, which drives the badge.
            filterCount = data.extras!!.getInt("extra_filter_count")
            getUpdatedFilters()
            if (filterCount > 0) {
                updateFilterCount(filterCount)
            } else {
                updateFilterCount(0)
            }
            invalidateOptionsMenu()
            // Clearing the cached insights page lets initFragment push the new filter values to
            // it; without this it would only restart the page's timer.
            teamInsightsFragment = null
            initFragment(binding.viewPager.currentItem)
        }

    }

    /**
     * Copies every filter value into the fields that setData and the header request read;
     * filterValue must be set before this runs.
     */
    private fun getUpdatedFilters() {
        tournamentId = filterValue!!.tournamentIds
        groundId = filterValue!!.groundIds;
        assoiciationId = filterValue!!.associationIds;
        over = filterValue!!.overs;
        ballType = filterValue!!.ballTypes;
        matchInning = filterValue!!.matchFormats;
        yearIds = filterValue!!.years
        opponentTeamId = filterValue!!.opponentTeamIds
        otherFilterIds = filterValue!!.otherIds
    }

    /**
     * The reverse of getUpdatedFilters: builds a new FilterValue from the fields and makes it the
     * current one.
     */
    private fun setUpdatedFilters() {
        FilterValue().apply {
            filterValue = this
            tournamentIds = tournamentId
            associationIds = assoiciationId
            ballTypes = ballType
            overs = over
            matchFormats = matchInning
            groundIds = groundId
            years = yearIds
            opponentTeamIds = opponentTeamId
            otherIds = otherFilterIds
        }

    }

}
