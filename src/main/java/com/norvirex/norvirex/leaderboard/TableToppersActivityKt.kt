/*
 * Shows a leaderboard split into a leather-ball tab and a tennis-ball tab, each backed by a
 * TableToppersFragmentKt page. onCreate runs initData, which reads the launch extras and resolves
 * country, state and city filters from the local database. It then calls getTableTopperFilter,
 * which fetches the option lists from the API, parses them and picks a selected option for each
 * list, and then calls initPageControls to build the pager. initFragment hands the eight selected
 * filter fields to a page the first time that page is reached. The filter screen sends new
 * selections back through onActivityResult, which clears the cached fragment references so that
 * the selections are pushed again.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBrandAd
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChLeaderBoardBinding
import com.norvirex.norvirex.filter.TableTopperFilterActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class TableToppersActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, InsightsFilter {
    /**
     * Request code passed to startActivityForResult in onFilterActivity and matched again in
     * onActivityResult.
     */
    val RC_FILTER = 501
    var adapter: CommonPagerAdapter? = null
    /**
     * Cached page fragments. A null value means that page has not received the current filters
     * yet, so initFragment will call setFilterType on it.
     */
    var leatherBall: TableToppersFragmentKt? = null
    var tennisBall: TableToppersFragmentKt? = null
    var isQuiz: Boolean = true
    /**
     * Option lists parsed from the filter API response. They are sent to the filter screen, and
     * hasFilterOptions checks them to tell whether a fetch has produced anything.
     */
    var filterTypeData = ArrayList<FilterModel>()
    var filterTimeData = ArrayList<FilterModel>()
    var filterMonthlyData = ArrayList<FilterModel>()
    var filterYearData = ArrayList<FilterModel>()
    var filterOverSlotData = ArrayList<FilterModel>()
    /**
     * Currently selected option for each filter. They are sent to the filter screen, replaced by
     * its result, and passed to both pages through setFilterType.
     */
    var typeFilter: FilterModel? = null
    var timeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Raw values from the launch intent. During parsing they choose which option becomes selected.
     * When one is null or empty, the server's is_default option is used instead.
     */
    var year: String? = ""
    var month: String? = ""
    var overSlot: String? = ""
    /**
     * Page shown first after the pager is built. It defaults to 0, the leather tab.
     */
    var position: Int = 0
    var linkText: String? = null
    var rankOf: String = ""
    /**
     * Type option id to preselect. An empty value means the server default is used.
     */
    var field: String = ""
    /**
     * Banner set by setBanner. It is read by the banner click handler and by checkIsLogImpression.
     */
    var promotionAdModel: PromotionAdModel? = null
    lateinit var binding: ActivityChLeaderBoardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityChLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_table_toppers)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // initData must run before the fetch, because the response parsing reads the year, month,
        // overSlot and field values that initData sets.
        initData()
        getTableTopperFilter(false)
    }

    /**
     * Builds the two-page pager and wires the tabs to it. It is only called after a successful
     * filter fetch.
     */
    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE

        // init viewpager
        val pagerAdapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        adapter = pagerAdapter
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        pagerAdapter.addFragment(TableToppersFragmentKt.newInstance("LEATHER"), getString(R.string.leather_ball))
        pagerAdapter.addFragment(TableToppersFragmentKt.newInstance("TENNIS"), getString(R.string.tennis_ball))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = pagerAdapter
        // Keeping every page offscreen means neither fragment is torn down when switching tabs.
        // This lets leatherBall and tennisBall keep pointing at live pages.
        binding.pager.offscreenPageLimit = pagerAdapter.count

        binding.tabLayout.addOnTabSelectedListener(this@TableToppersActivityKt)
        // setupWithViewPager fills the tabs from the adapter's page titles. The listener added
        // just before it routes selections to onTabSelected.
        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.ivBanner.setOnClickListener {
            // The banner has nothing to open until setBanner has stored a model.
            if (promotionAdModel == null)
                return@setOnClickListener

            this.handlePromotionRedirection(promotionAdModel!!, "TABLE_TOPPER")
            // The arguments are (view, click), so (0, 1) records only a click.
            checkIsLogImpression(0, 1)

            try {
                FirebaseHelper.getInstance(this).logEvent("table_topper_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Deferred by 500 ms so the pager has been set up before the first page is selected and
        // initFragment looks its fragment up through the adapter.
        Handler().postDelayed({
            binding.pager.currentItem = position
            initFragment(position)
        }, 500)
    }

    /**
     * Requests the bottom sticky banner ad, but only when ads are allowed. initFragment calls this
     * on every page change.
     */
    fun initTableTopperAd() {
        if (checkAllowToDisplayAds()) {
            AdsManager(this).showBannerAds(this, binding.viewAd.root, NorviRex.getApp().database.getAdPlacementConfig("table_topper_bottom_sticky"), object : OnAdListener {
                override fun onAdLoaded() {
                    try {
                        binding.viewAd.lnrAdHolder.post {
                            // post waits until the ad holder has been laid out, so its height is
                            // real. The main layout then gets that height plus 4 dp as bottom
                            // padding so the list is not hidden behind the ad. For example, a 150
                            // px holder at density 2 gives 150 + 8 = 158 px.
                            binding.mainLayoutForTab.setPadding(0, 0, 0, binding.viewAd.lnrAdHolder.height + Utils.convertDp2Pixels(this@TableToppersActivityKt, 4))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdFail() {

                }
            })
        }
    }

    /**
     * Seeds the filter state from the launch intent and from the local location tables, logs the
     * visit and shows any brand ad for this screen.
     */
    fun initData() {
        var cityId = 0
        var source = ""
        // The month, overSlot, position, city and field extras are only read when a year extra is
        // present. Without it they keep their defaults.
        if (intent.hasExtra("year")) {
            year = intent.extras?.getString("year")
            month = intent.extras?.getString("extra_months")
            overSlot = intent.extras?.getString("overSlot")
            position = intent.extras?.getInt("position") ?: 0
            cityId = intent.extras?.getInt("city_id") ?: 0
            field = intent.extras?.getString("extra_field") ?: ""
            Logger.d("MONTH $month YEAR $year")
        }
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource", "") ?: ""
        }

        val user = NorviRex.getApp().currentUser

        // A city id of 0 means none was passed. It falls back to the logged-in user's city, or to
        // the stored preference when nobody is logged in.
        if (cityId == 0) {
            cityId = if (user != null) user.cityId else PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getInteger("pref_city_id")
        }

        var city = NorviRex.getApp().database.getCityFromCityId(cityId)
        // An unknown city leaves cityFilter null. The country and state lookups below then run
        // with whatever the database returns for that id.
        if (city != null) {
            cityFilter = FilterModel()
            cityFilter!!.id = city.pkCityId.toString()
            cityFilter!!.name = city.cityName.toString()
        }

        var country = NorviRex.getApp().database.getCountryFromCity(city
                ?: NorviRex.getApp().database.getCityFromCityId(cityId))
        if (country != null) {
            countyFilter = FilterModel()
            countyFilter!!.id = country.pk_CountryId.toString()
            countyFilter!!.name = country.countryName.toString()
        }

        var state = NorviRex.getApp().database.getStateFromCity(city
                ?: NorviRex.getApp().database.getCityFromCityId(cityId))
        if (state != null) {
            stateFilter = FilterModel()
            stateFilter!!.id = state.pkStateId.toString()
            // Links the location filters into a chain: the state's parent is the country id, and
            // the city's parent is the state id. For example, country 1, state 12 and city 340
            // give state.parentId = 1 and city.parentId = 12. Without a country, the state's
            // parentId is 0.
            stateFilter!!.parentId = countyFilter?.id?.toInt() ?: 0
            stateFilter!!.name = state.stateName.toString()
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("tabletopper_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        this.showBrandAd(supportFragmentManager, "table_toppers")
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getTopPerformersFilter")
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the filter fetch enqueued under this tag, so its callback does not touch this
        // activity's views after it is destroyed.
        ApiCallManager.cancelCall("getGlobalLeaderboardFilter")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)

        // The share and filter items are switched on here. The filter item gets the orange icon.
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple).isVisible = true
        menu.findItem(R.id.action_filter_simple).setIcon(R.drawable.ic_filter_orange_20)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // Reports RESULT_OK to the caller on every back press, then finishes with the slide
        // animation.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_share -> {
                linkText = "https://norvirex.com/table-topper"
                // Spaces in the share link are replaced with hyphens before it is used.
                linkText = linkText!!.replace(" ".toRegex(), "-")
                shareView()
                try {
                    FirebaseHelper.getInstance(this).logEvent("tabletopper_action", "action", "Share")
                } catch (e: Exception) {
                }
            }

            R.id.action_info -> showInfo()

            R.id.action_filter_simple -> onFilterActivity()
        }
        // The superclass result is returned even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    /** True once any filter option list has loaded. */
    private fun hasFilterOptions() = filterMonthlyData.size != 0 || filterOverSlotData.size != 0 || filterTimeData.size != 0 || filterYearData.size != 0 || filterTypeData.size != 0

    /**
     * Opens the filter screen with every option list and current selection, under the same keys
     * that onActivityResult reads back. When no options have loaded yet, it fetches them with
     * isOpenFilter = true, and the response handler calls back here once lists exist.
     */
    fun onFilterActivity() {
        if (hasFilterOptions()) {
            val intent = Intent(this, TableTopperFilterActivity::class.java)
            intent.putExtra("year", filterYearData)
            intent.putExtra("yearSelected", yearFilter)
            intent.putExtra("extra_months", filterMonthlyData)
            intent.putExtra("extra_selected_month", monthFilter)
            intent.putExtra("overSlot", filterOverSlotData)
            intent.putExtra("overSlotSelected", overSlotFilter)
            intent.putExtra("extra_time_filter", filterTimeData)
            intent.putExtra("extra_selected_time", timeFilter)
            intent.putExtra("extra_type_filter", filterTypeData)
            intent.putExtra("extra_selected_type", typeFilter)
            intent.putExtra("extra_country_id", countyFilter)
            intent.putExtra("extra_state_id", stateFilter)
            intent.putExtra("city_id", cityFilter)
            startActivityForResult(intent, RC_FILTER)
            try {
                FirebaseHelper.getInstance(this).logEvent("tabletopper_action", "action", "Filter")
            } catch (e: Exception) {
            }
        } else {
            getTableTopperFilter(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result from the filter screen is applied. A key missing from the result
        // sets its filter to null.
        if (resultCode == RESULT_OK && requestCode == RC_FILTER) {
            if (data != null) {
                countyFilter = data.extras?.getParcelable("extra_country_id")
                stateFilter = data.extras?.getParcelable("extra_state_id")
                cityFilter = data.extras?.getParcelable("city_id")
                timeFilter = data.extras?.getParcelable("extra_selected_time")
                typeFilter = data.extras?.getParcelable("extra_selected_type")
                monthFilter = data.extras?.getParcelable("extra_selected_month")
                yearFilter = data.extras?.getParcelable("yearSelected")
                overSlotFilter = data.extras?.getParcelable("overSlotSelected")

                // Clearing both caches makes initFragment push the new filters with setFilterType
                // instead of just refreshing the banner. The current page is updated at once, and
                // the other page is updated when its tab is next selected.
                tennisBall = null
                leatherBall = null
                initFragment(binding.pager.currentItem)
            }
        }
    }

    /**
     * Fetches the filter options. It then either opens the filter screen (isOpenFilter true) or
     * builds the pager (false). Nothing is requested without a logged-in user, so in that case the
     * pager is never built.
     */
    fun getTableTopperFilter(isOpenFilter: Boolean) {
        binding.appBarLayout.visibility = View.VISIBLE
        if (NorviRex.getApp().currentUser == null)
            return

        val activity = this@TableToppersActivityKt
        val progressDialog = com.norvirex.android.util.Utils.showProgress(activity, true)

        ApiCallManager.enqueue("getGlobalLeaderboardFilter", NorviRex.apiClient.getTableTopperFilter(com.norvirex.android.util.Utils.udid(this), NorviRex.getApp().accessToken), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before anything else, so it closes on both error
                // and success. An error only shows the bottom bar, and the pager is not set up.
                com.norvirex.android.util.Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(activity, err.message.toString())
                    return
                }

                try {
                    val jsonObject: JSONObject? = response?.jsonObject
                    Logger.d("getGlobalLeaderboardFilter $jsonObject")
                    try {
                        // Each of the five arrays is parsed the same way: text becomes the name,
                        // value becomes the id, and is_default == 1 sets isCheck. Because
                        // selections are assigned inside the loop, a later match overwrites an
                        // earlier one. For example, is_default values 0, 1, 1 leave the third
                        // option selected.
                        var jsonArray = jsonObject?.optJSONArray("type")
                        // The Elvis operator binds tighter than the comparison, so a missing array
                        // counts as length 0 and is skipped.
                        if (jsonArray?.length() ?: 0 > 0) {
                            for (i in 0 until jsonArray?.length()!!) {
                                val model = FilterModel()
                                model.name = jsonArray.optJSONObject(i).optString("text")
                                model.id = jsonArray.optJSONObject(i).optString("value")
                                model.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1
                                filterTypeData.add(model)
                                // With no field extra, the server default becomes the type.
                                // Otherwise the option whose id equals field, ignoring case, is
                                // chosen. If nothing matches, typeFilter stays null.
                                if (field.isEmpty()) {
                                    if (model.isCheck)
                                        typeFilter = model
                                } else if (model.id.equals(field, true))
                                    typeFilter = model
                            }
                        }

                        jsonArray = jsonObject?.optJSONArray("time")
                        if (jsonArray?.length() ?: 0 > 0) {
                            for (i in 0 until jsonArray?.length()!!) {
                                val model = FilterModel()
                                model.name = jsonArray.optJSONObject(i).optString("text")
                                model.id = jsonArray.optJSONObject(i).optString("value")
                                model.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1
                                filterTimeData.add(model)
                                // When a month was passed in, the time option with id "Monthly" is
                                // forced, so the month filter applies. Without a month, the
                                // default time option is used.
                                if (month.isNullOrEmpty()) {
                                    if (model.isCheck)
                                        timeFilter = model
                                } else {
                                    if (model.id.equals("Monthly", true)) {
                                        timeFilter = model
                                    }
                                }
                            }
                        }
                        jsonArray = jsonObject?.optJSONArray("month")
                        if (jsonArray?.length() ?: 0 > 0) {
                            for (i in 0 until jsonArray?.length()!!) {
                                val model = FilterModel()
                                model.name = jsonArray.optJSONObject(i).optString("text")
                                model.id = jsonArray.optJSONObject(i).optString("value")
                                model.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1
                                filterMonthlyData.add(model)
                                if (month.isNullOrEmpty()) {
                                    if (model.isCheck)
                                        monthFilter = model
                                } else {
                                    // A passed month is matched against the option's display name.
                                    // Year and over-slot values below are matched against the
                                    // option id instead.
                                    if (month.equals(model.name, true)) {
                                        monthFilter = model
                                    }
                                }
                            }
                        }

                        jsonArray = jsonObject?.optJSONArray("year")
                        if (jsonArray?.length() ?: 0 > 0) {
                            for (i in 0 until jsonArray?.length()!!) {
                                val model = FilterModel()
                                model.name = jsonArray.optJSONObject(i).optString("text")
                                model.id = jsonArray.optJSONObject(i).optString("value")
                                model.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1
                                filterYearData.add(model)
                                if (year.isNullOrEmpty()) {
                                    if (model.isCheck)
                                        yearFilter = model
                                } else {
                                    if (year.equals(model.id, true)) {
                                        yearFilter = model
                                    }
                                }
                            }
                        }

                        jsonArray = jsonObject?.optJSONArray("over_slot")
                        if (jsonArray?.length() ?: 0 > 0) {
                            for (i in 0 until jsonArray?.length()!!) {
                                val model = FilterModel()
                                model.name = jsonArray.optJSONObject(i).optString("text")
                                model.id = jsonArray.optJSONObject(i).optString("value")
                                model.isCheck = jsonArray.optJSONObject(i).optInt("is_default") == 1
                                filterOverSlotData.add(model)
                                if (overSlot.isNullOrEmpty()) {
                                    if (model.isCheck)
                                        overSlotFilter = model
                                } else {
                                    if (overSlot.equals(model.id, true)) {
                                        overSlotFilter = model
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    try {
                        if (isOpenFilter) {
                            // Reopening only when options now exist prevents an endless loop of
                            // fetches. This path does not rebuild the pager.
                            if (hasFilterOptions())
                                onFilterActivity()
                        } else {
                            initPageControls()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Logs the info action and shows the static table-toppers explanation dialog.
     */
    fun showInfo() {
        try {
            FirebaseHelper.getInstance(this).logEvent("tabletopper_action", "action", "Info")
        } catch (e: Exception) {
        }
        Utils.showAlertNew(this, getString(R.string.title_table_toppers), getString(R.string.info_msg_table_topper), "", true, 4, getString(R.string.btn_ok), "", null, false)
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Shares the image and message of the page currently shown: page 1 uses tennisBall and page 0
     * uses leatherBall. Nothing is shared when that page's cached fragment is null or returns no
     * bitmap.
     */
    fun shareBitmap() {
        try {
            var image: Bitmap? = null
            var title: String? = ""
            val fragment = tennisBall
            if (binding.pager.currentItem == 1 && fragment != null) {
                image = fragment.getShareBitmap()
                title = fragment.getShareMessage()
            } else if (binding.pager.currentItem == 0) {
                val fragment = leatherBall
                if (fragment != null) {
                    image = fragment.getShareBitmap()
                    title = fragment.getShareMessage()
                }
            }
            if (image != null) {
                // The share sheet opens after a 200 ms delay. Any exception during capture is
                // caught and only printed.
                Handler().postDelayed(Runnable {
                    Utils.startShare(
                            this,
                            image,
                            "image/*",
                            "Share Via",
                            title,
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

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Keeps the pager in step with the tab, primes that page's fragment, and rebuilds the
        // options menu through invalidateOptionsMenu.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        try {
            // The tab title is uppercased before it is logged as the tab name.
            FirebaseHelper.getInstance(this).logEvent("tabletopper_tab_visit", "tabName", tab.text.toString().uppercase())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the first visit to a page, this looks up its fragment through the adapter, caches it and
     * pushes all eight filters to it. Later visits only refresh that page's banner. Any position
     * other than 0 or 1 only requests the ad. adapter must already be set by initPageControls.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                val leatherFrag = leatherBall
                if (leatherFrag == null) {
                    leatherBall = adapter!!.getFragment(position) as TableToppersFragmentKt?
                    leatherBall?.setFilterType(typeFilter, timeFilter, monthFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    leatherFrag.setBannerMedia()
                }
            }
            1 -> {
                val tennisFrag = tennisBall
                if (tennisFrag == null) {
                    tennisBall = adapter!!.getFragment(position) as TableToppersFragmentKt?
                    tennisBall?.setFilterType(typeFilter, timeFilter, monthFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    tennisFrag.setBannerMedia()
                }
            }
        }

        initTableTopperAd()
    }

    /**
     * When an action bar exists, the title is wrapped in a SpannableString with a font span and
     * passed to Utils.findTextViewTitle. Without an action bar, the default title handling is
     * used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            com.norvirex.android.util.Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        // id must be non-null; a null id throws here. It is passed to setMultiLang, and then the
        // info dialog is shown again.
        com.norvirex.android.util.Utils.setMultiLang(this, id!!)
        showInfo()
    }

    /**
     * Stores the promotion for the banner click handler. The banner is shown and a view
     * impression, (1, 0), is logged only when the media is non-empty. Otherwise the banner is
     * hidden.
     */
    fun setBanner(promotionAdModel: PromotionAdModel?) {
        this.promotionAdModel = promotionAdModel
        Logger.d(" bannerUrl ${promotionAdModel?.media} redirectionUrl ${promotionAdModel?.redirectionUrl}")

        if (!com.norvirex.android.util.Utils.isEmptyString(promotionAdModel?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            com.norvirex.android.util.Utils.setImageFromUrl(this, promotionAdModel?.media, binding.ivBanner, true, true, -1, false, null, "", "")
            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }

    fun checkIsLogImpression(isView: Int, isClick: Int) {
        // Only promotions flagged isBrandPromotion == 1 are reported. The two flags are forwarded
        // as view and click counts.
        if (promotionAdModel?.isBrandPromotion != null && promotionAdModel?.isBrandPromotion == 1)
            this.setBrandPromotionViewAndClick(
                promotionAdModel,
                "table_topper",
                isView,
                isClick
            )
    }
}
