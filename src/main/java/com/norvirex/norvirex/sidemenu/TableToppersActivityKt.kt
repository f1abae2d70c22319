/*
 * Shows a leaderboard screen with two tabs, leather ball and tennis ball. Each tab holds a
 * LeaderboardFragment, and one banner image above the pager is shared by both tabs. On create it
 * turns the user's city, state and country into location filters, then requests filter options
 * from the server. FilterLoadCallback fills the five option lists and picks the default
 * selections, then either builds the tabs or opens the filter screen. Selected filters live in
 * this activity and reach a fragment only when showTabFragment first fetches and caches it.
 * Clearing a cached fragment reference makes the next fetch push the current filters.
 */
package com.norvirex.norvirex.sidemenu

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.TableTopperFilterActivity
import com.norvirex.norvirex.model.FilterModel
import com.google.android.material.tabs.TabLayout
import core.logging.base.Logger
import core.main.common.util.AppConstants
import core.main.common.util.PrefsHelper
import core.main.common.util.StringUtils
import core.main.common.util.ToastUtils
import core.main.feature.AnalyticsLogger
import core.main.feature.ChartValueListener
import core.main.feature.adapter.TeamPagerAdapter
import core.main.feature.leaderboard.LeaderboardFragment
import core.main.feature.network.ApiCallback
import core.main.feature.network.ApiRequest
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Handles tab selection to keep the pager, banner and menu in step. Also acts as a
 * ChartValueListener, so a chosen city value stores that city and opens the info dialog.
 */
class TableToppersActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, ChartValueListener {
    /**
     * Banner and redirect URLs start empty for each tab. An empty banner URL hides ivBanner. The
     * banner click handler opens the redirect URL of whichever page is current at tap time.
     */
    private var leatherBannerUrl = ""
    private var timeFilter: FilterModel? = null
    private var leatherRedirectUrl = ""
    /**
     * A cached fragment reference of null means the fragment has not yet been taken from the
     * adapter and given the current filters. showTabFragment does both on its next call for that
     * tab.
     */
    private var leatherFragment: LeaderboardFragment? = null
    private var tennisFragment: LeaderboardFragment? = null
    private var tennisBannerUrl = ""
    private var tennisRedirectUrl = ""
    /**
     * Set only by the share menu action and then placed into the share text built in shareResults.
     */
    private var shareLinkText: String? = null
    /**
     * Request code for the filter screen. onActivityResult reads the filter extras only for a
     * result that carries this code.
     */
    private val filterRequestCode = 501

    var initialLoad = true
    /**
     * Each singular field holds the selected option of one filter kind, and the matching list
     * holds every option from the server. The lists start empty and FilterLoadCallback appends to
     * them. openFilterScreen treats all five lists being empty as not yet loaded.
     */
    private var typeFilter: FilterModel? = null
    private var typeFilters = ArrayList<FilterModel>()
    private var timeFilters = ArrayList<FilterModel>()
    private var monthFilter: FilterModel? = null
    private var monthFilters = ArrayList<FilterModel>()
    private var yearFilter: FilterModel? = null
    private var yearFilters = ArrayList<FilterModel>()
    private var overSlotFilter: FilterModel? = null
    private var overSlotFilters = ArrayList<FilterModel>()
    /**
     * initDate and overs are read from launch extras in setupTabs and stay null when the screen is
     * opened without extra_init_date.
     */
    var initDate: String? = null
    var overs: String? = null
    var extraOvers: String? = null
    var pagerAdapter: TeamPagerAdapter? = null
    /**
     * Location filters are first filled by loadUserLocation and later replaced by the filter
     * screen's result. Any of them may stay null when the database has no matching row.
     */
    var countryFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Page to show once the tabs are built. It comes from the position extra and defaults to 0,
     * the leather tab.
     */
    var selectedTabPosition = 0

    /**
     * Moves the pager to the chosen tab, and lets showTabFragment swap the banner and configure a
     * fragment that is not yet cached. Then it rebuilds the options menu. Any exception from the
     * analytics call is only printed, so tab switching goes on.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val viewPager = findViewById<ViewPager>(R.id.pager)
        viewPager.currentItem = tab.position
        showTabFragment(tab.position)
        invalidateOptionsMenu()
        try {
            AnalyticsLogger.getInstance(this).logEvent("tabletopper_tab_visit", "tabName", tab.text.toString().uppercase(Locale.getDefault()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Builds the pager and tabs. It runs only from FilterLoadCallback on the initial load, so the
     * default filters are already in the fields when the fragments receive them.
     */
    private fun setupTabs() {
        // Launch extras are read only when extra_init_date is present. Otherwise
        // selectedTabPosition stays 0.
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent.extras?.getString("extra_init_date")
            overs = intent.extras?.getString("overs")
            extraOvers = intent.extras?.getString("overs")
            selectedTabPosition = intent.extras?.getInt("position") ?: 0
        }
        findViewById<View>(R.id.layoutNoInternet).visibility = View.GONE

        val fragmentManager = supportFragmentManager
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        // tabCount is read here, before setupWithViewPager rebuilds the tabs from the adapter's
        // page titles.
        val pagerAdapter = TeamPagerAdapter(fragmentManager, tabLayout.tabCount)
        this.pagerAdapter = pagerAdapter
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // Page 0 is leather and page 1 is tennis. showTabFragment, the banner click handler, the
        // two banner methods and shareResults all depend on this order.
        pagerAdapter.addFragment(
            LeaderboardFragment.create(
                "LEATHER"
            ), getString(R.string.leather_ball)
        )
        pagerAdapter.addFragment(
            LeaderboardFragment.create(
                "TENNIS"
            ), getString(R.string.tennis_ball)
        )

        val viewPager = findViewById<ViewPager>(R.id.pager)
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById(R.id.tabLayout)))
        viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps both pages in memory, so neither fragment is
        // destroyed while it is off-screen.
        viewPager.offscreenPageLimit = pagerAdapter.count
        tabLayout.addOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(viewPager)
        // One banner view serves both tabs, so the redirect URL is chosen by the pager's current
        // page when the tap happens.
        findViewById<View>(R.id.ivBanner).setOnClickListener { v: View? ->
            if (findViewById<ViewPager>(R.id.pager).currentItem == 0) {
                StringUtils.openUrl(this, leatherRedirectUrl)
            } else {
                StringUtils.openUrl(this, tennisRedirectUrl)
            }
            try {
                AnalyticsLogger.getInstance(this)
                    .logEvent("table_topper_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Waits 500 ms, then configures and shows the requested tab. Example: with position 1,
        // showTabFragment caches and configures the tennis fragment first. Moving the pager then
        // selects tab 1 and re-enters onTabSelected, whose showTabFragment call finds the fragment
        // cached and only refreshes the banner.
        Handler().postDelayed({
            showTabFragment(selectedTabPosition)
            findViewById<ViewPager>(R.id.pager).currentItem = selectedTabPosition
        }, 500)
    }

    /**
     * Handles positions 0 and 1 only; any other position does nothing. On a tab's first use it
     * fetches and configures the fragment, then shows that tab's banner, or hides ivBanner when
     * the tab's URL is empty.
     */
    fun showTabFragment(position: Int) {
        if (position == 0) {
            if (leatherFragment == null) {
                // pagerAdapter must already be set by setupTabs, or the !! throws. The filters are
                // handed over only here, so a filter chosen later reaches this fragment only after
                // leatherFragment is cleared again.
                leatherFragment =
                    pagerAdapter!!.getItem(position) as LeaderboardFragment?
                leatherFragment?.setFilters(
                    typeFilter,
                    timeFilter,
                    monthFilter,
                    yearFilter,
                    overSlotFilter,
                    countryFilter,
                    stateFilter,
                    cityFilter,
                    )
            }
            // The leather banner URL may still be empty if its banner data has not arrived yet.
            // showLeatherBanner then loads the image when it is called.
            if (!StringUtils.isEmpty(leatherBannerUrl)) {
                val ivBanner = findViewById<AppCompatImageView>(R.id.ivBanner)
                ivBanner.visibility = View.VISIBLE
                StringUtils.loadImage(
                    this,
                    leatherBannerUrl,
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
                findViewById<View>(R.id.ivBanner).visibility = View.GONE
            }
        } else if (position == 1) {
            // Same first-use setup for the tennis fragment on page 1, using the same filter
            // fields.
            if (tennisFragment == null) {
                tennisFragment =
                    pagerAdapter!!.getItem(position) as LeaderboardFragment?
                tennisFragment?.setFilters(
                    typeFilter,
                    timeFilter,
                    monthFilter,
                    yearFilter,
                    overSlotFilter,
                    countryFilter,
                    stateFilter,
                    cityFilter,
                    )
            }
            if (!StringUtils.isEmpty(tennisBannerUrl)) {
                val ivBanner = findViewById<AppCompatImageView>(R.id.ivBanner)
                ivBanner.visibility = View.VISIBLE
                StringUtils.loadImage(
                    this,
                    tennisBannerUrl,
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
                findViewById<View>(R.id.ivBanner).visibility = View.GONE
            }
        }
    }

    /**
     * Called with the leather banner data. The URLs are kept so showTabFragment can restore the
     * banner on a later tab switch. The image loads at once only while the leather tab is current.
     */
    fun showLeatherBanner(bannerUrl: String, redirectionUrl: String) {
        leatherBannerUrl = bannerUrl
        leatherRedirectUrl = redirectionUrl
        // Returns early unless page 0 is current. This keeps a leather banner that arrives while
        // the tennis tab is shown from replacing the tennis image.
        if (findViewById<ViewPager>(R.id.pager).currentItem != 0) return
        if (!StringUtils.isEmpty(bannerUrl)) {
            val ivBanner = findViewById<AppCompatImageView>(R.id.ivBanner)
            ivBanner.visibility = View.VISIBLE
            StringUtils.loadImage(
                this,
                bannerUrl,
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
            findViewById<View>(R.id.ivBanner).visibility = View.GONE
        }
    }

    /**
     * Tennis counterpart of showLeatherBanner. It always stores both URLs, and changes ivBanner
     * only while page 1 is current.
     */
    fun showTennisBanner(bannerUrl: String, redirectionUrl: String) {
        tennisBannerUrl = bannerUrl
        tennisRedirectUrl = redirectionUrl
        if (findViewById<ViewPager>(R.id.pager).currentItem != 1) return
        if (!StringUtils.isEmpty(bannerUrl)) {
            val ivBanner = findViewById<AppCompatImageView>(R.id.ivBanner)
            ivBanner.visibility = View.VISIBLE
            StringUtils.loadImage(
                this,
                bannerUrl,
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
            findViewById<View>(R.id.ivBanner).visibility = View.GONE
        }
    }


    /**
     * Location filters are resolved before the filter request starts, so they are in place when
     * setupTabs later hands filters to the fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ch_leader_board)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Goes through the overridden setTitle below, which applies the font span now that the
        // support action bar is set.
        title = getString(R.string.title_table_toppers)
        // The !! relies on setSupportActionBar having been called just above.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        loadUserLocation()
        loadLeaderboardFilters(false)
    }

    /**
     * Parses the filter response into the activity's lists. It appends items rather than replacing
     * the lists, and every item marked as default calls the matching setter, so the last marked
     * item becomes the selection.
     */
    inner class FilterLoadCallback(
        private val dialog: Dialog?,
        private val activity: TableToppersActivityKt,
        private val openFilter: Boolean
    ) : ApiCallback() {
        override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
            // The progress dialog is dismissed first, so both the error path and the success path
            // close it.
            StringUtils.dismissProgressDialog(dialog)
            // On error only a toast is shown and the method returns. Neither setupTabs nor the
            // filter screen runs, so on the initial load the tabs stay unbuilt.
            if (err != null) {
                Logger.debug("err " + err)
                ToastUtils.showMessage(
                    activity,
                    err.message
                )
                return
            }
            var jsonObject: JSONObject? = null
            // A null response leaves jsonObject null. Parsing is then skipped, but the tail below
            // still runs, so the tabs are built with only the location filters.
            try {
                jsonObject = response?.jsonObject
                Logger.debug("getGlobalLeaderboardFilter " + jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }

            if (jsonObject != null) {
                try {
                    // Each section (type, time, month, year, over_slot) is an array of objects
                    // with text, value and is_default keys. A missing or empty array leaves its
                    // list unchanged.
                    val jsonArray = jsonObject.optJSONArray("type")
                    if (jsonArray != null && jsonArray.length() > 0) {
                        var i = 0
                        val l = jsonArray.length()
                        while (i < l) {
                            val category = FilterModel()
                            category.name = jsonArray.optJSONObject(i).optString("text")
                            category.id = jsonArray.optJSONObject(i).optString("value")
                            // is_default must equal 1 to mark the option as selected. Example:
                            // three items with is_default 0, 1, 1 call setTypeFilter twice, and
                            // the third item remains selected.
                            category.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1
                            activity.typeFilters.add(category)
                            if (category.isCheck)
                                activity.setTypeFilter(category)
                            i++
                        }
                    }

                    val timeArry = jsonObject.optJSONArray("time")
                    if (timeArry != null && timeArry.length() > 0) {
                        var i = 0
                        val l = timeArry.length()
                        while (i < l) {
                            val category = FilterModel()
                            category.name = timeArry.optJSONObject(i).optString("text")
                            category.id = timeArry.optJSONObject(i).optString("value")
                            category.isCheck = timeArry.optJSONObject(i).optInt("is_default") == 1
                            activity.timeFilters.add(category)
                            if (category.isCheck)
                                activity.setTimeFilter(category)

                            i++
                        }
                    }

                    val monthArry = jsonObject.optJSONArray("month")
                    if (monthArry != null && monthArry.length() > 0) {
                        var i = 0
                        val l = monthArry.length()
                        while (i < l) {
                            val category = FilterModel()
                            category.name = monthArry.optJSONObject(i).optString("text")
                            category.id = monthArry.optJSONObject(i).optString("value")
                            category.isCheck = monthArry.optJSONObject(i).optInt("is_default") == 1
                            activity.monthFilters.add(category)
                            if (category.isCheck)
                                activity.setMonthFilter(category)

                            i++
                        }
                    }

                    val yearArry = jsonObject.optJSONArray("year")
                    if (yearArry != null && yearArry.length() > 0) {
                        var i = 0
                        val l = yearArry.length()
                        while (i < l) {
                            val category = FilterModel()
                            category.name = yearArry.optJSONObject(i).optString("text")
                            category.id = yearArry.optJSONObject(i).optString("value")
                            category.isCheck = yearArry.optJSONObject(i).optInt("is_default") == 1
                            activity.yearFilters.add(category)
                            if (category.isCheck)
                                activity.setYearFilter(category)

                            i++
                        }
                    }
                    val oversArry = jsonObject.optJSONArray("over_slot")
                    if (oversArry != null && oversArry.length() > 0) {
                        var i = 0
                        val l = oversArry.length()
                        while (i < l) {
                            val category = FilterModel()
                            category.name = oversArry.optJSONObject(i).optString("text")
                            category.id = oversArry.optJSONObject(i).optString("value")
                            category.isCheck = oversArry.optJSONObject(i).optInt("is_default") == 1
                            activity.overSlotFilters.add(category)
                            if (category.isCheck)
                                activity.setOverSlotFilter(category)

                            i++
                        }
                    }

                }catch (e:JSONException) {
                    e.printStackTrace()
                }
            }

            // When the filter screen was requested, it opens only if at least one list now has
            // items. This keeps openFilterScreen from calling loadLeaderboardFilters again with an
            // empty response. Otherwise this is the initial load and the tabs are built.
            if (openFilter) {
                if (activity.monthFilters.size > 0 || activity.overSlotFilters.size > 0 || activity.timeFilters.size > 0 || activity.yearFilters.size > 0 || activity.typeFilters.size > 0)
                    activity.openFilterScreen()
            }
            else activity.setupTabs()
        }

    }

    /**
     * The app bar is made visible before the user check. With no current user, nothing is
     * requested, so the tabs are never built.
     */
    fun loadLeaderboardFilters(openFilter: Boolean) {
        findViewById<View>(R.id.app_bar_layout).visibility = View.VISIBLE
        if (NorviRex.getInstance().currentUser == null) {
            return
        }
        // The progress dialog is passed to FilterLoadCallback, which dismisses it when the
        // response arrives.
        val dialog = StringUtils.showProgressDialog(this, true)
        // The request name used here is the tag that onDestroy cancels.
        ApiRequest.execute(
            "getGlobalLeaderboardFilter",
            NorviRex.apiClient.getLeaderboardFilter(
                StringUtils.getDeviceId(this),
                NorviRex.getInstance()
                    .accessToken
            ),
            FilterLoadCallback(
                dialog,
                this,
                openFilter
            )
        )
    }

    /**
     * Applies a font span across the whole title and passes it to the support action bar. Without
     * one, the plain title goes to the platform implementation.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val mTitle = SpannableString(title)
            mTitle.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                mTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = mTitle
            StringUtils.applyTitleFont(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // Both share and filter actions are always visible, whichever tab is selected.
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every branch still falls through to the superclass result, so the return value does not show
     * whether an action was handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_share -> {
                shareLinkText = "https://scoreapp.example/table-topper"
                // Spaces in the link are replaced by hyphens before it goes into the share text.
                shareLinkText = shareLinkText!!.replace(" ", "-")
                checkStoragePermissionAndShare()
                try {
                    AnalyticsLogger.getInstance(this)
                        .logEvent("tabletopper_action", "action", "Share")
                } catch (e: Exception) {
                }
            }
            R.id.action_info -> {
                showInfoDialog()
            }
            R.id.action_filter_simple -> {
                openFilterScreen()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Below API 23, permissions are granted at install time, so sharing goes ahead directly.
     * Otherwise it shares if write storage is already granted. If not, it shows an explanatory
     * dialog whose action button requests the permission with code 102.
     */
    private fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareResults()
        } else if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareResults()
        } else {
            val btnClickListener = View.OnClickListener { v ->
                if (v.id == com.norvirex.rca.R.id.btnAction) {
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102
                    )
                }
            }
            StringUtils.showPermissionDialog(
                this, R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg), getString(R.string.im_ok),
                getString(R.string.not_now), btnClickListener, false
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-checks the permission itself instead of reading grantResults, then either shares or
        // shows a not-granted toast.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareResults()
            } else {
                ToastUtils.showMessage(this, getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Takes the share bitmap and share text from the fragment of the current page. If that
     * fragment has not been cached yet, bitmapShare stays null and nothing is shared.
     */
    private fun shareResults() {
        try {
            var bitmapShare: Bitmap? = null
            var selectedPeriod: String? = ""
            val viewPager = findViewById<ViewPager>(R.id.pager)
            if (viewPager.currentItem == 1) {//Tennis ball
                if (tennisFragment != null) {
                    bitmapShare = tennisFragment!!.getShareBitmap()
                    selectedPeriod = tennisFragment!!.getShareText()
                }
            } else if (viewPager.currentItem == 0) {
                if (leatherFragment != null) {
                    bitmapShare = leatherFragment!!.getShareBitmap()
                    selectedPeriod = leatherFragment!!.getShareText()
                }
            }
            if (bitmapShare != null) {
                // The share_table_topper string is formatted with the fragment's share text and
                // shareLinkText, in that order.
                val shareText = getString(
                    R.string.share_table_topper,
                    selectedPeriod,
                    shareLinkText
                )
                // Opens the share sheet 200 ms later with the captured bitmap. Any exception
                // raised while building the share is caught below and only printed.
                Handler().postDelayed({
                    StringUtils.shareImage(
                        this,
                        bitmapShare,
                        "image/*",
                        "Share Via",
                        shareText,
                        true,
                        getString(R.string.title_daily_top_performers),
                        getString(R.string.title_daily_top_performers)
                    )
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the filter request started by loadLeaderboardFilters, matched by its tag, before the
     * activity is torn down.
     */
    override fun onDestroy() {
        ApiRequest.cancel("getGlobalLeaderboardFilter")
        super.onDestroy()

    }

    /**
     * cityFilterId must be non-null, or the !! throws before the city is stored. The city name
     * passed in is not used.
     */
    override fun onValueSelected(cityFilterId: Int?, cityFilterName: String) {
        StringUtils.setSelectedCity(this, cityFilterId!!)
        showInfoDialog()
    }

    /**
     * Logs the Info action, ignoring any logging exception, then shows the table toppers
     * explanation with a single OK button.
     */
    fun showInfoDialog() {
        try {
            AnalyticsLogger.getInstance(this)
                .logEvent("tabletopper_action", "action", "Info")
        } catch (e: Exception) {
        }
        StringUtils.showMessageDialog(
            this,
            getString(R.string.title_table_toppers),
            getString(R.string.info_msg_table_topper),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }

    /**
     * Uses the signed-in user's city id, and falls back to pref_city_id from preferences when
     * currentUser?.cityId gives null. Each location filter is created only when its lookup finds a
     * row, and the visit is logged at the end.
     */
    private fun loadUserLocation() {
        val currentUser = NorviRex.getInstance().currentUser
        val cityId: Int = currentUser?.cityId
            ?: PrefsHelper.getPrefs(this, AppConstants.PREF_NAME).getInt("pref_city_id")
        val db = NorviRex.getInstance().database
        val city = db.getCityById(cityId)
        if (city != null) {
            cityFilter = FilterModel()
            cityFilter?.id = city.pkCityId.toString()
            cityFilter?.name = city.cityName.toString()
        }
        // When the first city lookup returned null, the same lookup runs again for the country and
        // for the state.
        val country = db.getCountryByCity(city ?: db.getCityById(cityId))
        if (country != null) {
            countryFilter = FilterModel()
            countryFilter?.id = country.pk_CountryId.toString()
            countryFilter?.name = country.countryName.toString()
        }
        val state = db.getStateByCity(city ?: db.getCityById(cityId))
        if (state != null) {
            stateFilter = FilterModel()
            stateFilter?.id = state.pkStateId.toString()
            // Links the parents: the state's parentId is the country id, and the city's parentId
            // is the state id. A missing country gives 0. Example: country id 5 and state id 12
            // give state parentId 5 and city parentId 12. The city is linked only when a state is
            // found.
            stateFilter?.parentId = countryFilter?.id?.toInt() ?: 0
            stateFilter?.name = state.stateName.toString()
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }
        try {
            AnalyticsLogger.getInstance(this)
                .logEvent("tabletopper_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If all five option lists are empty, it fetches them with openFilter true, and the callback
     * calls this method again. Otherwise it passes every list and every current selection,
     * including location, to the filter activity.
     */
    fun openFilterScreen() {
        if(monthFilters.size == 0 && overSlotFilters.size == 0 && timeFilters.size == 0 && yearFilters.size ==0 && typeFilters.size==0){
            loadLeaderboardFilters(true)
        }else{
            val intent = Intent(this@TableToppersActivityKt, TableTopperFilterActivity::class.java)
            intent.putExtra("year", yearFilters)
            intent.putExtra("yearSelected", yearFilter)
            intent.putExtra("extra_months", monthFilters)
            intent.putExtra("extra_selected_month", monthFilter)
            intent.putExtra("overSlot", overSlotFilters)
            intent.putExtra("overSlotSelected", overSlotFilter)
            intent.putExtra("extra_time_filter", timeFilters)
            intent.putExtra("extra_selected_time", timeFilter)
            intent.putExtra("extra_type_filter", typeFilters)
            intent.putExtra("extra_selected_type", typeFilter)
            intent.putExtra("extra_country_id", countryFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)
            // The chosen filters come back through onActivityResult under filterRequestCode.
            startActivityForResult(intent, filterRequestCode)
            try {
                AnalyticsLogger.getInstance(this)
                    .logEvent("tabletopper_action", "action", "Filter")
            } catch (e: Exception) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data replaces the filters. Any extra missing from the result sets
        // its field to null.
        if (resultCode == RESULT_OK) {
            if (requestCode == filterRequestCode) {
                if (data != null) {
                    countryFilter = data.extras?.getParcelable("extra_country_id")
                    stateFilter = data.extras?.getParcelable("extra_state_id")
                    cityFilter = data.extras?.getParcelable("city_id")
                    timeFilter = data.extras?.getParcelable("extra_selected_time")
                    typeFilter = data.extras?.getParcelable("extra_selected_type")
                    monthFilter = data.extras?.getParcelable("extra_selected_month")
                    yearFilter = data.extras?.getParcelable("yearSelected")
                    overSlotFilter = data.extras?.getParcelable("overSlotSelected")

                    // Clearing both references makes showTabFragment fetch and refilter the
                    // current tab right away. The other tab is refiltered when it is next
                    // selected.
                    tennisFragment = null
                    leatherFragment = null
                    showTabFragment(findViewById<ViewPager>(R.id.pager).currentItem)
                }
            }
        }
    }

    /**
     * Back always reports RESULT_OK to the caller before the activity is closed.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        StringUtils.closeActivity(this)
    }

    /**
     * These setters are called by FilterLoadCallback to record each section's default option.
     */
    fun setTimeFilter(filter: FilterModel?) {
        this.timeFilter = filter
    }

    fun setTypeFilter(filter: FilterModel?) {
        this.typeFilter = filter
    }

    fun setYearFilter(filter: FilterModel?) {
        this.yearFilter = filter
    }

    fun setMonthFilter(filter: FilterModel?) {
        this.monthFilter = filter
    }

    fun setOverSlotFilter(filter: FilterModel?) {
        this.overSlotFilter = filter
    }
}
