/*
 * Shows a global leaderboard in two pager tabs, leather ball and tennis ball, each a
 * LeaderBoardFragment that receives its filter selections from this activity. onCreate first seeds
 * the country, state and city selections from the current user's city, then loadFilters fetches
 * the batting, bowling, fielding, year and over-slot options and picks defaults before setupTabs
 * builds the pager. Tab changes and filter-screen results both reach the fragments through
 * refreshFragment. That method either pushes the stored selections into a fragment or just asks it
 * to reload. Sharing checks write-storage permission first and then posts a bitmap taken from the
 * visible tab's fragment.
 */
package com.norvirex.norvirex.sidemenu

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import b.i.b.b_2
import b.i.b.f.f_2

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.tabs.TabLayout

import app.sports.common.util.AppConstants
import app.sports.common.util.PrefsHelper
import app.sports.common.util.StringUtils
import app.sports.common.util.ToastUtils
import app.sports.main.AnalyticsLogger
import app.sports.main.adapter.TeamPagerAdapter
import app.sports.main.api.ApiCallback
import app.sports.main.api.ApiRequest
import app.sports.main.api.BuildConfig
import app.sports.main.leaderboard.LeaderBoardFragment
import e.o.a.e_2

import kotlinx.android.synthetic.main.activity_ch_leader_board.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements TabLayout.d_2 through N, v0 and I1; of these only v0 does any work.
 */
class GlobalLeaderBoardActivityKt : BaseActivity(), TabLayout.d_2 {

    /**
     * Set from the share menu item just before checkSharePermission and inserted into the share
     * text.
     */
    private var linkText: String? = null
    private var pagerAdapter: TeamPagerAdapter? = null
    /**
     * Cached reference to pager page 0; null means the next refreshFragment(0) fetches it from the
     * adapter and pushes filters instead of only refreshing.
     */
    private var leatherFragment: LeaderBoardFragment? = null
    private var tennisFragment: LeaderBoardFragment? = null
    /**
     * Page the pager opens on, taken from the "position" intent extra in setupTabs; 0 when that
     * extra is absent.
     */
    var position: Int = 0
    /**
     * Badge inside the filter action view, assigned in onCreateOptionsMenu; updateFilterCount does
     * nothing until then.
     */
    private var countView: TextView? = null


    /**
     * Per-category selections, indexed by currentChildPosition: 0 batting, 1 bowling, 2 fielding.
     */
    var selectedBattingType: FilterModel? = null
    var selectedBowlingType: FilterModel? = null
    var selectedFieldingType: FilterModel? = null
    var selectedYear: FilterModel? = null
    var selectedOverSlot: FilterModel? = null
    /**
     * Location selections, seeded by loadDefaultLocation and later replaced by whatever the filter
     * screen returns.
     */
    private var selectedCountry: FilterModel? = null
    private var selectedState: FilterModel? = null
    private var selectedCity: FilterModel? = null

    /**
     * Request code that onActivityResult matches to recognise the filter screen's result.
     */
    private val filterRequestCode = 5
    private var isFirstLoad: Boolean = true
    /**
     * Option lists filled by loadFilters; when batting, bowling, fielding and years are all empty,
     * openFilterScreen treats the filters as not yet loaded.
     */
    private var years: ArrayList<FilterModel> = ArrayList()
    private var overSlots: ArrayList<FilterModel> = ArrayList()
    private var battingTypes: ArrayList<FilterModel> = ArrayList()
    private var bowlingTypes: ArrayList<FilterModel> = ArrayList()
    private var fieldingTypes: ArrayList<FilterModel> = ArrayList()

    private var isEnabled: Boolean = true
    /**
     * Stored by showBanner; the banner click listener reads bannerLink and navigates only when it
     * is non-blank.
     */
    private var bannerImageUrl: String? = ""
    private var bannerLink: String? = ""

    fun openFilterScreen() {

        // The first tap before any options exist triggers a fetch with isFilterLoadForOpen true,
        // and that fetch calls back into this method once something has loaded.
        if (battingTypes.size == 0 && bowlingTypes.size == 0 && fieldingTypes.size == 0 && years.size == 0) {
            loadFilters(true)
        } else {
            val intent = Intent(this, CHLeaderBoardFilterActivity::class.java)
            // The type list and selection depend on the current child tab; for example, child
            // position 1 sends bowlingTypes and selectedBowlingType under these keys.
            intent.putExtra("leaderboardType", getSelectedTypeList())
            intent.putExtra("leaderboardTypeSelected", getSelectedType())
            intent.putExtra("child_position", currentChildPosition())
            intent.putExtra("year", years)
            intent.putExtra("yearSelected", selectedYear)
            intent.putExtra("overSlot", overSlots)
            intent.putExtra("overSlotSelected", selectedOverSlot)
            intent.putExtra("extra_country_id", selectedCountry)
            intent.putExtra("extra_state_id", selectedState)
            intent.putExtra("city_id", selectedCity)
            // The result comes back through onActivityResult with the same keys, so both methods
            // must agree on them.
            startActivityForResult(intent, filterRequestCode)
        }
    }

    /**
     * Both values are stored even when the image is blank, so the click handler always uses the
     * latest link.
     */
    fun showBanner(imageUrl: String?, linkUrl: String?) {
        bannerImageUrl = imageUrl
        bannerLink = linkUrl

        if (!StringUtils.isStringNullOrBlank(imageUrl)) {
            ivBanner.visibility = View.VISIBLE
            StringUtils.loadImage(
                this,
                imageUrl,
                ivBanner,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            // A null or blank image URL hides the banner entirely.
            ivBanner.visibility = View.GONE
        }
    }

    fun shareLeaderboard() {
        try {
            var bitmap: Bitmap? = null
            var name: String? = ""
            // Page 1 is the tennis fragment and page 0 the leather one, matching the order
            // setupTabs adds them; any other case leaves bitmap null and nothing is shared.
            if (pager.currentItem == 1 && tennisFragment != null) { //tennis
                bitmap = tennisFragment?.getShareBitmap()
                // The name can be null if the fragment has no selected filter; it is then
                // formatted into the share text as is.
                name = tennisFragment?.getSelectedFilter()?.name
            } else if (pager.currentItem == 0 && leatherFragment != null) { //leather
                bitmap = leatherFragment?.getShareBitmap()
                name =
                    leatherFragment?.getSelectedFilter()?.name
            }

            // A null bitmap ends the method silently, with no message to the user.
            if (bitmap != null) {
                val text: String = getString(
                    R.string.share_ch_leaderboard,
                    name, linkText
                )
                // The share is posted 200 ms later on this thread's looper; exceptions thrown
                // inside the posted block are outside this try, because it runs after the method
                // returns.
                Handler().postDelayed({
                    StringUtils.shareImage(
                        this@GlobalLeaderBoardActivityKt, bitmap, "image/*", "Share Via",
                        text, true, getString(R.string.global_leaderboard),
                        getString(R.string.global_leaderboard)
                    )
                }, 200)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkSharePermission() {
        // Below API 23 there are no runtime permissions, so sharing proceeds directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareLeaderboard()
        } else {
            // The result of b_2.a for WRITE_EXTERNAL_STORAGE is compared with PERMISSION_GRANTED
            // to decide between sharing now and asking.
            if (b_2.a(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                shareLeaderboard()
            } else {
                StringUtils.showPermissionDialog(
                    this,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener { v ->
                        when (v.id) {
                            // Only the dialog's action button requests the permission; request
                            // code 102 must match the check in onRequestPermissionsResult, and
                            // other button ids do nothing.
                            com.norvirex.rca.R.id.btnAction -> requestPermissions(
                                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                102
                            )
                        }
                    },
                    false
                )
            }
        }
    }

    /**
     * Wrapped in runOnUiThread, so callers on other threads may use it; 0 hides the badge, and any
     * other count such as 3 shows the text "3".
     */
    fun updateFilterCount(count: Int) {
        if (countView != null) {
            runOnUiThread {
                if (count.compareTo(0) == 0) {
                    countView!!.visibility = View.GONE
                } else {
                    countView!!.visibility = View.VISIBLE
                    countView!!.text = "" + count
                }
            }
        }
    }

    /**
     * Attached once from onCreate; the listener reads bannerLink at tap time, so later showBanner
     * calls take effect without re-registering.
     */
    fun setupBannerClick() {
        ivBanner.setOnClickListener {
            if (!StringUtils.isStringNullOrBlank(bannerLink))
                StringUtils.openLink(this, bannerLink)

            try {
                // The tap is logged whether or not a link was opened; analytics failures are
                // caught so they never break the tap.
                AnalyticsLogger.getInstance(this).logEvent("leaderboard_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Returns 0 when the adapter is not yet created or the current page has no fragment, so before
     * setupTabs every per-category lookup falls back to batting.
     */
    fun currentChildPosition(): Int {
        var position = 0

        val fragment = this.pagerAdapter?.getFragment(
            pager.currentItem
        ) as LeaderBoardFragment?

        if (fragment != null) {
            position = fragment.getChildPosition()
        }
        return position
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Views reached through the synthetic layout properties are only usable after this call.
        setContentView(R.layout.activity_ch_leader_board)
        // setup toolbar
        setSupportActionBar(toolbar)
        this.title = getString(R.string.global_leaderboard)
        supportActionBar?.v(0f)
        supportActionBar?.t(true)

        // Runs before loadFilters so the location selections already exist when setupTabs hands
        // filters to the fragments.
        loadDefaultLocation()

        if (!StringUtils.isNetworkAvailable(this@GlobalLeaderBoardActivityKt)) {

            // hide the app bar and show layoutNoInternet when offline
            app_bar_layout.visibility = View.GONE
            // When offline the retry listener calls loadFilters(false), which shows the app bar
            // again before fetching.
            setNoInternetView(
                com.norvirex.rca.R.id.layoutNoInternet,
                com.norvirex.rca.R.id.mainLayoutForTab,
                View.OnClickListener {
                    loadFilters(false)
                })
        } else {
            loadFilters(false)
        }

        setupBannerClick()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter).isVisible = true

        // Clicks on the filter item go through this action view's listener to openFilterScreen;
        // onOptionsItemSelected has no branch for action_filter.
        val actionView = menu.findItem(R.id.action_filter).actionView
        countView = actionView.findViewById<View>(R.id.txtCount) as TextView
        actionView.setOnClickListener {
            openFilterScreen()
        }
        // Starts with the badge hidden until a fragment reports a count.
        updateFilterCount(0)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes leave all selections unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == filterRequestCode && data != null) {

                when (currentChildPosition()) {
                    // The returned list replaces only the category of the current child tab; a
                    // result missing "leaderboardType" throws at the !!.
                    0 -> battingTypes = data.extras!!.getParcelableArrayList("leaderboardType")!!
                    1 -> bowlingTypes = data.extras!!.getParcelableArrayList("leaderboardType")!!
                    2 -> fieldingTypes = data.extras!!.getParcelableArrayList("leaderboardType")!!
                }

                when (currentChildPosition()) {
                    0 -> selectedBattingType = data.extras?.getParcelable("leaderboardTypeSelected")
                    1 -> selectedBowlingType = data.extras?.getParcelable("leaderboardTypeSelected")
                    2 -> selectedFieldingType =
                        data.extras?.getParcelable("leaderboardTypeSelected")
                }

                // Year and over-slot lists are also required in the result, while all the
                // selections may come back null.
                years = data.extras!!.getParcelableArrayList("year")!!
                selectedYear = data.extras?.getParcelable("yearSelected")
                overSlots = data.extras!!.getParcelableArrayList("overSlot")!!
                selectedOverSlot = data.extras?.getParcelable("overSlotSelected")
                selectedCountry = data.extras?.getParcelable("extra_country_id")
                selectedState = data.extras?.getParcelable("extra_state_id")
                selectedCity = data.extras?.getParcelable("city_id")

                //recreate the fragment when filter updated
                leatherFragment = null
                tennisFragment = null
                refreshFragment(pager.currentItem)
            }
        }
    }

    /**
     * The result of super is returned for every item, including the ones handled here.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_info -> {
                StringUtils.openWebPage(this, BuildConfig.WEBSITE_URL + "/feature-info/ch-leaderboard")
            }
            R.id.action_share -> {
                // Spaces in the link are replaced with hyphens before it goes into the share text.
                linkText = "https://sports-app.example/leaderboard"
                linkText = linkText?.replace(" ", "-")
                checkSharePermission()
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // storage permission result, share if granted
        if (requestCode == 102) {
            if (b_2.a(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareLeaderboard()
            } else {
                ToastUtils.showToast(
                    this,
                    getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onStop() {
        // Cancels whatever request is registered under the "get_team_profile" key.
        ApiRequest.cancelRequest("get_team_profile")
        super.onStop()
    }

    override fun onDestroy() {
        // Uses the same key string that loadFilters passes to ApiRequest.callApi for the filter
        // request.
        ApiRequest.cancelRequest("getGlobalLeaderboardFilter")
        super.onDestroy()
    }

    fun loadFilters(isFilterLoadForOpen: Boolean) {

        // Undoes the offline hiding of the app bar done in onCreate, since the retry path also
        // comes through here.
        app_bar_layout.visibility = View.VISIBLE

        // Without a current user nothing is fetched: no progress, no tabs and no filter screen.
        if (NorviRex.getApp().getCurrentUser() == null) {
            return
        }

        val loader =
            StringUtils.showProgress(this, true)

        ApiRequest.callApi(
            "getGlobalLeaderboardFilter",
            NorviRex.apiClient.getGlobalLeaderboardFilter(
                StringUtils.getDeviceId(this),
                NorviRex.getApp().getAccessToken()
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {

                    // The progress loader is hidden first, so it closes on the error path and the
                    // success path alike.
                    StringUtils.hideProgress(loader)

                    if (errorResponse != null) {
                        // e_2.b receives the error text.
                        e_2.b("err $errorResponse")
                        val msg = errorResponse.message
                        ToastUtils.showToast(this@GlobalLeaderBoardActivityKt, msg)

                        // On error, fixed fallback selections stand in so setupTabs still gives
                        // the fragments usable filters; the option lists stay empty, so the next
                        // filter tap tries the fetch again.
                        selectedYear = FilterModel("-1", "All Time", false)
                        selectedOverSlot = FilterModel("-1", "All", false)
                        selectedBattingType = FilterModel("MR", "Most runs", false)
                        selectedBowlingType = FilterModel("MW", "Most wickets", false)
                        selectedFieldingType = FilterModel("MD", "Most dismissal", false)

                        setupTabs()
                        return
                    }

                    try {

                        // Each category array holds objects with "text" for the name and "value"
                        // for the id; missing arrays or empty arrays leave that category
                        // untouched.
                        val dataResponse: JSONObject? = baseResponse?.getJsonObject()
                        e_2.b("getGlobalLeaderboardFilter $dataResponse")

                        if (dataResponse != null) {
                            try {
                                // New entries are appended to the existing lists.
                                val filterArray = dataResponse.optJSONArray("batting")

                                if (filterArray != null && filterArray.length() > 0) {
                                    for (i in 0 until filterArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = filterArray.optJSONObject(i)
                                            .optString("text")
                                        filterModel.id = filterArray.optJSONObject(i)
                                            .optString("value")
                                        filterModel.isCheck = false
                                        battingTypes.add(filterModel)
                                        // For batting, bowling and fielding the first entry
                                        // becomes the selection.
                                        if (i == 0) {
                                            selectedBattingType = filterModel
                                        }
                                    }
                                }

                                val filterBowlArray = dataResponse.optJSONArray("bowling")

                                if (filterBowlArray != null && filterBowlArray.length() > 0) {
                                    for (i in 0 until filterBowlArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = filterBowlArray.optJSONObject(i)
                                            .optString("text")
                                        filterModel.id = filterBowlArray.optJSONObject(i)
                                            .optString("value")
                                        filterModel.isCheck = false
                                        bowlingTypes.add(filterModel)
                                        if (i == 0) {
                                            selectedBowlingType = filterModel
                                        }
                                    }
                                }

                                val filterFielderArray = dataResponse.optJSONArray("fielding")

                                if (filterFielderArray != null && filterFielderArray.length() > 0) {
                                    for (i in 0 until filterFielderArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = filterFielderArray.optJSONObject(i)
                                            .optString("text")
                                        filterModel.id = filterFielderArray.optJSONObject(i)
                                            .optString("value")
                                        filterModel.isCheck = false
                                        fieldingTypes.add(filterModel)
                                        if (i == 0) {
                                            selectedFieldingType = filterModel
                                        }
                                    }
                                }

                                val yearArray = dataResponse.optJSONArray("year")

                                if (yearArray != null && yearArray.length() > 0) {
                                    for (i in 0 until yearArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = yearArray.optJSONObject(i)
                                            .optString("text")
                                        filterModel.id = yearArray.optJSONObject(i)
                                            .optString("value")
                                        filterModel.isCheck =
                                            yearArray.optJSONObject(i).optInt("is_default") == 1
                                        years.add(filterModel)
                                        // A year is selected if its id matches the saved
                                        // preference, ignoring case, or if is_default is 1; the
                                        // loop never breaks, so the last match wins, e.g. a
                                        // preference match at index 1 and a default at index 3
                                        // selects index 3.
                                        if (filterModel.id.equals(
                                                PrefsHelper.getInstance(
                                                    this@GlobalLeaderBoardActivityKt,
                                                    AppConstants.APP_PREF
                                                ).getString("key_ch_leader_board_default_year")
                                                , ignoreCase = true
                                            ) || filterModel.isCheck
                                        ) {
                                            selectedYear = filterModel
                                        }
                                    }
                                }

                                val overSlotArray = dataResponse.optJSONArray("over_slot")
                                if (overSlotArray != null && overSlotArray.length() > 0) {
                                    for (i in 0 until overSlotArray.length()) {
                                        val filterModel = FilterModel()
                                        filterModel.name = overSlotArray.optJSONObject(i)
                                            .optString("text")
                                        filterModel.id = overSlotArray.optJSONObject(i)
                                            .optString("value")
                                        filterModel.isCheck =
                                            overSlotArray.optJSONObject(i).optInt("is_default") == 1
                                        overSlots.add(filterModel)
                                        // Same rule as years, using the saved over-slot preference
                                        // key and is_default.
                                        if (filterModel.id.equals(
                                                PrefsHelper.getInstance(
                                                    this@GlobalLeaderBoardActivityKt,
                                                    AppConstants.APP_PREF
                                                ).getString("key_ch_leader_board_default_over")
                                                , ignoreCase = true
                                            ) || filterModel.isCheck
                                        ) {
                                            selectedOverSlot = filterModel
                                        }
                                    }
                                }
                            } catch (e2: JSONException) {
                                // A JSONException here stops parsing of the remaining categories,
                                // but execution still reaches the branch below with whatever was
                                // read.
                                e2.printStackTrace()
                            }
                        }

                        if (isFilterLoadForOpen) {
                            // Reopens the filter screen only if something loaded; this is the same
                            // set of four lists that openFilterScreen checks, so an empty response
                            // cannot send the two methods back and forth.
                            if (battingTypes.size > 0 || bowlingTypes.size > 0 || fieldingTypes.size > 0 || years.size > 0) {
                                openFilterScreen()
                            }
                        } else {
                            // On the normal load the tabs are built; in the filter-open branch
                            // setupTabs is not called.
                            setupTabs()
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })

    }


    /**
     * The current child tab picks the list; any position other than 0, 1 or 2 gets a new empty
     * list.
     */
    fun getSelectedTypeList(): ArrayList<FilterModel> {
        when (currentChildPosition()) {
            0 -> return battingTypes
            1 -> return bowlingTypes
            2 -> return fieldingTypes
        }
        return ArrayList()
    }

    /**
     * The same index rule as getSelectedTypeList, returning null for unknown positions.
     */
    fun getSelectedType(): FilterModel? {
        when (currentChildPosition()) {
            0 -> return selectedBattingType
            1 -> return selectedBowlingType
            2 -> return selectedFieldingType
        }
        return null
    }

    override fun setTitle(title: CharSequence?) {
        if (getSupportActionBar() != null) {

            // The span from f_2.f for the roboto_slab_regular font resource covers the whole
            // title, from 0 to its length.
            val s2 = SpannableString(title)
            s2.setSpan(
                f_2.f(applicationContext, R.font.roboto_slab_regular),
                0,
                s2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            getSupportActionBar()!!.z(s2)

            // The plain string of the span is passed on, alongside the styled text set on the
            // support action bar.
            StringUtils.setActionBarTitle(s2.toString(), getSupportActionBar(), this)
        } else super.setTitle(title)
    }

    fun loadDefaultLocation() {
        // Uses the user's cityId when present, otherwise the integer saved under "pref_city_id".
        val loggedInUser = NorviRex.getApp().getCurrentUser()
        val dbUser = loggedInUser?.cityId
        var userCityId = 0
        if (dbUser != null) {
            userCityId = dbUser
        } else {
            userCityId = PrefsHelper.getInstance(this, AppConstants.APP_PREF)!!.getInteger("pref_city_id")
        }

        // No city row means selectedCity stays null, but the country and state lookups below still
        // run.
        val city = NorviRex.getApp().getDbHelper().getCityFromId(userCityId)

        if (city != null) {
            selectedCity = FilterModel()
            selectedCity?.id = city.pkCityId.toString()
            selectedCity?.name = city.cityName.toString()
        }

        // When city is null the same id is looked up again before the country is resolved.
        val country = NorviRex.getApp().getDbHelper().getCountryFromCity(
            city ?: NorviRex.getApp().getDbHelper().getCityFromId(
                userCityId
            ))

        if (country != null) {
            selectedCountry = FilterModel()
            selectedCountry?.id = country.pk_CountryId.toString()
            selectedCountry?.name = country.countryName.toString()
        }

        val state = NorviRex.getApp().getDbHelper().getStateFromCity(
            city ?: NorviRex.getApp().getDbHelper().getCityFromId(
                userCityId
            ))

        if (state != null) {
            selectedState = FilterModel()
            selectedState?.id = state.pkStateId.toString()
            // State and city are linked upward by parentId: the state takes the country id and the
            // city takes the state id, with 0 when the parent is missing; selectedCity gets a
            // parent only when a state is found.
            selectedState?.parentId = selectedCountry?.id?.toInt() ?: 0
            selectedState?.name = state.stateName.toString()
            selectedCity?.parentId = selectedState?.id?.toInt() ?: 0
        }

        try {
            // The visit is logged here, once per onCreate; analytics errors are caught.
            AnalyticsLogger.getInstance(this).logEvent("ch_leaderboard_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only pages 0 and 1 are handled; other positions do nothing.
     */
    fun refreshFragment(position: Int) {
        when (position) {
            0 -> {
                // When the reference is null the fragment is fetched from the adapter and all
                // eight selections are pushed in; otherwise it only reloads with the filters it
                // already holds.
                if (leatherFragment == null) {
                    leatherFragment =
                        pagerAdapter?.getFragment(position) as LeaderBoardFragment?
                    leatherFragment?.setFilters(
                        selectedBattingType,
                        selectedBowlingType,
                        selectedFieldingType,
                        selectedYear,
                        selectedOverSlot,
                        selectedCountry,
                        selectedState,
                        selectedCity
                    )
                } else {
                    leatherFragment?.refreshData()
                }
            }
            1 -> {
                if (tennisFragment == null) {
                    tennisFragment =
                        pagerAdapter?.getFragment(position) as LeaderBoardFragment?
                    tennisFragment?.setFilters(
                        selectedBattingType,
                        selectedBowlingType,
                        selectedFieldingType,
                        selectedYear,
                        selectedOverSlot,
                        selectedCountry,
                        selectedState,
                        selectedCity
                    )
                } else {
                    tennisFragment?.refreshData()
                }
            }
        }
    }

    /**
     * Left empty; this activity only reacts through v0.
     */
    override fun N(tab: TabLayout.g_2?) {
    }

    override fun v0(tab: TabLayout.g_2?) {
        // Moves the pager to the index from tab.g() and refreshes that page's fragment; a null tab
        // throws at the !!.
        pager.currentItem = tab!!.g()
        refreshFragment(tab.g())
    }

    override fun I1(tab: TabLayout.g_2?) {
    }

    /**
     * Called after every filter load that reaches it, on success or with the error fallbacks.
     */
    private fun setupTabs() {
        app_bar_layout.elevation = 0f
        if (intent != null && intent.hasExtra("position")) {
            position = intent.extras!!.getInt("position", 0)
        }
        // Clears any offline layout left over from onCreate now that data has arrived.
        layoutNoInternet.visibility = View.GONE
        //setup leather and tennis ball tabs
        val tabCount = tabLayout.tabCount

        //create pager adapter
        pagerAdapter = TeamPagerAdapter(supportFragmentManager, tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        // The order of these two adds fixes page 0 as leather and page 1 as tennis, which
        // shareLeaderboard and refreshFragment rely on.
        pagerAdapter?.addFragment(
            LeaderBoardFragment.newInstance("LEATHER"),
            getString(R.string.leather_ball)
        )
        pagerAdapter?.addFragment(
            LeaderBoardFragment.newInstance("TENNIS"),
            getString(R.string.tennis_ball)
        )

        // set pager listener
        pager.c(TabLayout.h_2(tabLayout))
        pager.adapter = pagerAdapter
        pager.offscreenPageLimit = pagerAdapter!!.e()

        // setup pager as same as tabLayout
        tabLayout.setupWithViewPager(pager)
        // Applies the intent's starting page before tab callbacks are registered on the next line.
        pager.currentItem = position
        tabLayout.d(this)
        // refreshFragment is posted 500 ms later rather than called directly, so the starting
        // page's fragment is filtered after the pager has been set up, not in the same pass.
        Handler().postDelayed({
            refreshFragment(position)
        },500)
    }

}
