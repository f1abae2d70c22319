/*
 * Shows a global leaderboard as three pager pages (leather, tennis, box), each a
 * GlobalLeaderBoardBallTypeFragmentKt that receives its filter selections from this activity. On
 * create, initData resolves the location filters and the requested year, over slot and field.
 * getGlobalLeaderboardFilter then loads the filter option lists, picks the default selections and
 * builds the pager through initPageControls. initFragment hands the current selections to a page's
 * fragment the first time that page is shown and caches the fragment. The filter menu opens
 * CHLeaderBoardFilterActivity with the current lists; its result replaces the selections and
 * clears the cached fragments so the new filters are pushed again.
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
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBrandAd
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChLeaderBoardBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import org.json.JSONException

class GlobalLeaderBoardActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Request code for the filter screen; onActivityResult only applies a result that carries this
     * code.
     */
    val RC_FILTER_DTP = 5
    private lateinit var binding: ActivityChLeaderBoardBinding
    var isQuiz = true
    var linkText: String? = null
    /**
     * Option lists parsed from the filter response. Parsing appends to them without clearing, and
     * a filter screen result replaces them whole.
     */
    var filterYearData: ArrayList<FilterModel> = ArrayList()
    var filterOverSlotData: ArrayList<FilterModel> = ArrayList()
    var filterBattingTypeData: ArrayList<FilterModel> = ArrayList()
    var filterBowlingTypeData: ArrayList<FilterModel> = ArrayList()
    var filterFieldingTypeData: ArrayList<FilterModel> = ArrayList()
    /**
     * Current selections passed to each fragment by initFragment. They stay null until the
     * response picks one or the error path sets fallbacks.
     */
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var leaderBoardBattingTypeFilter: FilterModel? = null
    var leaderBoardBowlingTypeFilter: FilterModel? = null
    var leaderBoardFieldingTypeFilter: FilterModel? = null
    /**
     * Location selections built in initData from the city lookup. The filter screen result can
     * replace them.
     */
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var showFilter: Boolean = true
    /**
     * Analytics source read from the "isFromSource" extra; logged once in initData.
     */
    var source: String? = ""
    /**
     * Requested year, over slot and field from the launch intent. They are empty when not given,
     * and then the response parsing falls back to default entries.
     */
    var year: String? = ""
    var overSlot: String? = ""
    /**
     * Pager page to show once the pager is built, from the "position" extra.
     */
    var position = 0
    var rankOf: String? = ""
    var field: String? = ""
    var adapter: CommonPagerAdapter? = null
    /**
     * Fragments cached by initFragment. Null means that page has not yet received the current
     * filters.
     */
    var leatherBallFragment: GlobalLeaderBoardBallTypeFragmentKt? = null
    var tennisBallFragment: GlobalLeaderBoardBallTypeFragmentKt? = null
    var boxFragment: GlobalLeaderBoardBallTypeFragmentKt? = null
    /**
     * Last model given to setBanner; used by the banner click handler and impression logging.
     */
    var promotionAdModel: PromotionAdModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityChLeaderBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.global_leaderboard)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initData must run before the fetch because the response handler compares entries against
        // the year, overSlot and field it reads from the intent.
        initData()

        // When offline, the app bar is hidden and the no-internet view retries the same fetch;
        // getGlobalLeaderboardFilter makes the app bar visible again.
        if (!Utils.isNetworkAvailable(this)) {
            binding.appBarLayout.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) {
                getGlobalLeaderboardFilter(false)
            }
        } else {
            getGlobalLeaderboardFilter(false)
        }
        // The banner click listener is bound whatever the network state; it does nothing until
        // setBanner has stored a model.
        bindWidgetEventHandler()
    }

    fun initData() {
        // cityId starts at 0, and the city_id extra is read only when the intent also carries
        // "year"; otherwise the city comes from the current user or the saved preference.
        var cityId = 0
        if (intent.hasExtra("year")) {
            year = intent.extras?.getString("year")
            overSlot = intent.extras?.getString("overSlot")
            position = intent.extras?.getInt("position") ?: 0
            rankOf = intent.extras?.getString("extra_rank_of") ?: ""
            field = intent.extras?.getString("extra_field") ?: ""
            cityId = intent.extras?.getInt("city_id") ?: 0
        }

        val currentUser = NorviRex.getApp().currentUser
        // A cityId of 0 means no city was requested. Example: an intent without "year" leaves 0,
        // so a signed-in user's cityId is used instead.
        if (cityId == 0) {
            cityId = if (currentUser != null) {
                currentUser.cityId
            } else {
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.getInteger("pref_city_id")
            }
        }

        // No city row for the id leaves cityFilter null, and the country and state lookups then
        // get the result of the same lookup again.
        val ca = NorviRex.getApp().database.getCityFromCityId(cityId)
        if (ca != null) {
            cityFilter = FilterModel()
            cityFilter?.id = ca.pkCityId.toString()
            cityFilter?.name = ca.cityName.toString()
        }

        // The country selection is derived from the city row, not from any extra.
        val ct = NorviRex.getApp().database.getCountryFromCity(ca ?: NorviRex.getApp().database.getCityFromCityId(cityId))
        if (ct != null) {
            countyFilter = FilterModel()
            countyFilter?.id = ct.pk_CountryId.toString()
            countyFilter?.name = ct.countryName.toString()
        }
        val stt = NorviRex.getApp().database.getStateFromCity(ca ?: NorviRex.getApp().database.getCityFromCityId(cityId))
        if (stt != null) {
            stateFilter = FilterModel()
            stateFilter?.id = stt.pkStateId.toString()
            // The parent ids chain the location filters: the state points at the country id and
            // the city at the state id, each 0 when the parent is missing.
            stateFilter?.parentId = countyFilter?.id?.toInt() ?: 0
            stateFilter?.name = stt.stateName.toString()
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }

        if (intent.hasExtra("isFromSource")) {
            source = intent.getStringExtra("isFromSource")
        }
        // An analytics failure is printed and ignored so it cannot stop the screen from loading.
        try {
            FirebaseHelper.getInstance(this).logEvent("ch_leaderboard_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Requests the brand ad for the "ch_leaderboard" placement through the activity extension.
        this.showBrandAd(supportFragmentManager, "ch_leaderboard")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // Both the share item and the filter item are forced visible, and the filter item gets its
        // icon here.
        val item = menu.findItem(R.id.action_share)
        item.isVisible = true
        val item1 = menu.findItem(R.id.action_filter_simple)
        item1.isVisible = true
        item1.setIcon(R.drawable.ic_filter_orange_20)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        // Home behaves like back, so the same result and analytics path runs.
        if (id == android.R.id.home) {
            onBackPressed()
        } else if (id == R.id.action_info) {
            Utils.openInAppBrowser(this, GlobalConstant.BASE_URL + "/feature-info/ch-leaderboard")
        } else if (id == R.id.action_share) {
            // The share link is a fixed string kept in linkText. The shared content itself comes
            // from the current page's bitmap in shareBitmap.
            val shareUrl = "https://leaderboard.example/ch-leaderboard"
            linkText = shareUrl
            linkText = shareUrl.replace(" ", "-")
            shareView()
        } else if (id == R.id.action_filter_simple) {
            // Opening filters may first trigger a fetch when the option lists are still empty.
            onFilterActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // RESULT_OK is set before finishing. The caller always sees OK when the user leaves this
        // way.
        setResult(RESULT_OK)
        Utils.finishActivityBottom(this)
        try {
            // The current page's fragment is read after the finish call; finish does not tear the
            // views down at once, so the pager can still be queried.
            val chLeaderboardLeatherBall =
                adapter?.getFragment(binding.pager.currentItem) as GlobalLeaderBoardBallTypeFragmentKt?
            val noOfTeams = chLeaderboardLeatherBall?.getCurrentTabCount()
            // With no fragment, noOfTeams is null and Kotlin's toString on a null Int? logs the
            // text "null".
            FirebaseHelper.getInstance(this).logEvent("ch_leaderboard_visit_back", "no_of_cricketers", noOfTeams.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * The pager index chooses the cached fragment: 1 tennis, 0 leather, 2 box. A page whose
     * fragment initFragment has not cached yet gives no bitmap.
     */
    fun shareBitmap() {
        try {
            var bitmap: Bitmap? = null
            var text: String? = ""
            val chLeaderboardTennisBall = tennisBallFragment
            if (binding.pager.currentItem == 1) {
                if (chLeaderboardTennisBall != null) {
                    bitmap = chLeaderboardTennisBall.getShareBitmap()
                    text = chLeaderboardTennisBall.shareMessage
                }
            } else {
                val chLeaderboardLeatherBall = leatherBallFragment
                if (binding.pager.currentItem == 0) {
                    if (chLeaderboardLeatherBall != null) {
                        bitmap = chLeaderboardLeatherBall.getShareBitmap()
                        text = chLeaderboardLeatherBall.shareMessage
                    }
                } else {
                    val boxCricket = boxFragment
                    if (binding.pager.currentItem == 2) {
                        if (boxCricket != null) {
                            bitmap = boxCricket.getShareBitmap()
                            text = boxCricket.shareMessage
                        }
                    }
                }
            }
            // Without a bitmap nothing is shared and no error is shown.
            if (bitmap != null) {
                val bmp = bitmap
                // The share sheet starts 200 ms later on the looper of the current thread, with
                // the captured bitmap and the fragment's share message.
                Handler().postDelayed(
                    {
                        Utils.startShare(
                            this@GlobalLeaderBoardActivityKt,
                            bmp,
                            "image/*",
                            "Share Via",
                            text,
                            true,
                            getString(R.string.global_leaderboard),
                            getString(R.string.global_leaderboard)
                        )
                    },
                    200
                )
            }
        } catch (e: Exception) {
            // Any failure while capturing or sharing is printed and the tap has no effect.
            e.printStackTrace()
        }
    }

    /** True once any filter option list has loaded. */
    private fun hasFilterOptions() = filterBattingTypeData.size > 0 || filterBowlingTypeData.size > 0 || filterFieldingTypeData.size > 0 || filterYearData.size > 0

    fun onFilterActivity() {
        // Empty lists mean the earlier fetch failed or has not finished. The fetch with
        // isOpenFilter true calls back into this method once lists exist.
        if (!hasFilterOptions()) {
            getGlobalLeaderboardFilter(true)
        } else {
            val intentFilter = Intent(this, CHLeaderBoardFilterActivity::class.java)
            // The leaderboard type list and its selection depend on the current page's inner tab.
            // Example: inner tab 1 sends the bowling list and the bowling selection.
            intentFilter.putExtra("leaderboardType", getLeaderBoardFilterTypeData())
            intentFilter.putExtra("leaderboardTypeSelected", getSelectedLeaderBoardFilterTypeValue())
            intentFilter.putExtra("child_position", getChildCurrentTabPosition())

            intentFilter.putExtra("year", filterYearData)
            intentFilter.putExtra("yearSelected", yearFilter)
            intentFilter.putExtra("overSlot", filterOverSlotData)
            intentFilter.putExtra("overSlotSelected", overSlotFilter)
            intentFilter.putExtra("extra_country_id", countyFilter)
            intentFilter.putExtra("extra_state_id", stateFilter)
            intentFilter.putExtra("city_id", cityFilter)
            // The over filter is hidden only on the box page (index 2); initFragment gives that
            // page no over slot selection either.
            intentFilter.putExtra("extra_hide_over_filtes", binding.pager.currentItem == 2)
            startActivityForResult(intentFilter, RC_FILTER_DTP)
        }
    }

    /**
     * Maps the inner tab 0, 1 or 2 to the batting, bowling or fielding selection; any other
     * position gives null.
     */
    fun getSelectedLeaderBoardFilterTypeValue(): FilterModel? {
        return when (getChildCurrentTabPosition()) {
            0 -> {
                leaderBoardBattingTypeFilter
            }
            1 -> {
                leaderBoardBowlingTypeFilter
            }
            2 -> {
                leaderBoardFieldingTypeFilter
            }
            else -> {
                null
            }
        }
    }

    /**
     * Same mapping as the selection lookup. Any other position gives a new empty list rather than
     * one of the stored lists.
     */
    fun getLeaderBoardFilterTypeData(): ArrayList<FilterModel> {
        return when (getChildCurrentTabPosition()) {
            0 -> {
                filterBattingTypeData
            }
            1 -> {
                filterBowlingTypeData
            }
            2 -> {
                filterFieldingTypeData
            }
            else -> {
                ArrayList()
            }
        }
    }

    /**
     * Builds the pager after the filter selections are known, so the fragments can receive them
     * through initFragment.
     */
    fun initPageControls() {
        binding.appBarLayout.elevation = 0f
        if (intent != null && intent.hasExtra("position")) {
            // The "position" extra is read again here, overriding what initData stored, and
            // defaults to page 0.
            position = intent.extras?.getInt("position", 0)!!
        }
        binding.layoutNoInternet.root.visibility = View.GONE
        // The tab count is taken from the layout before the tabs are bound to the pager, and is
        // passed to the adapter.
        val tabCount = binding.tabLayout.tabCount

        adapter = CommonPagerAdapter(supportFragmentManager, tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // Page order matters: index 0 leather, 1 tennis, 2 box. shareBitmap, initFragment and the
        // over filter hiding all rely on these indexes.
        val leatherBallFragment = GlobalLeaderBoardBallTypeFragmentKt.newInstance("LEATHER", -1)
        adapter?.addFragment(leatherBallFragment, getString(R.string.leather_small))

        val tennisBallFragment = GlobalLeaderBoardBallTypeFragmentKt.newInstance("TENNIS", -1)
        adapter?.addFragment(tennisBallFragment, getString(R.string.tennis_small))

        val boxCricketfragment = GlobalLeaderBoardBallTypeFragmentKt.newInstance("TENNIS", 5)
        adapter?.addFragment(boxCricketfragment, getString(R.string.box_cricket))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Keeping as many offscreen pages as the adapter holds keeps all three fragments alive.
        // Cached references and getFragment then keep pointing at live pages.
        binding.pager.offscreenPageLimit = adapter!!.getCount()

        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.tabLayout.addOnTabSelectedListener(this)
        // After 500 ms the saved page is selected and initialised. Example: position 2 fires
        // onTabSelected, which hands the box page its filters, and the explicit call then only
        // refreshes its banner. Position 0 fires no page change, so the explicit call is the one
        // that hands page 0 its filters.
        Handler().postDelayed({
            binding.pager.currentItem = position
            initFragment(position)
        }, 500)
    }

    fun initLeaderBoardAd() {
        // The bottom sticky banner is requested only when the ad check allows it, with the
        // placement id read from the database.
        if (checkAllowToDisplayAds()) {
            val adsManager = AdsManager(this)
            val adId = NorviRex.getApp().database.getAdPlacementConfig("ch_leaderboard_bottom_sticky")
            adsManager.showBannerAds(this, binding.viewAd.root, adId, object :
                OnAdListener {
                override fun onAdLoaded() {
                    try {
                        // Posting waits for the ad holder's layout, so its measured height plus 4
                        // dp becomes the bottom padding that keeps the tab content clear of the
                        // banner.
                        binding.viewAd.lnrAdHolder.post {
                            binding.mainLayoutForTab.setPadding(0, 0, 0, binding.viewAd.lnrAdHolder.height + Utils.convertDp2Pixels(this@GlobalLeaderBoardActivityKt, 4))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed ad leaves the layout unchanged.
                override fun onAdFail() {

                }
            })
        }
    }

    override fun onStop() {
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    override fun onDestroy() {
        // Cancels the filter request by the tag it was enqueued under.
        ApiCallManager.cancelCall("getGlobalLeaderboardFilter")
        super.onDestroy()
    }

    fun getGlobalLeaderboardFilter(isOpenFilter: Boolean) {
        // Undoes the app bar hiding done by the offline path in onCreate.
        binding.appBarLayout.visibility = View.VISIBLE
        // Without a signed-in user, nothing is fetched and the pager is never built.
        if (NorviRex.getApp().currentUser == null) {
            return
        }
        // The progress dialog is always hidden first in the callback, on both the error and the
        // success path.
        val dialog = Utils.showProgress(this, true)
        val callGetGlobalLeaderboardFilter = NorviRex.apiClient.getGlobalLeaderboardFilter(Utils.udid(this), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("getGlobalLeaderboardFilter", callGetGlobalLeaderboardFilter, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                try {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@GlobalLeaderBoardActivityKt, err.message)
                        // On error the fallback selections are used (ids "-1", "MR", "MW", "MD")
                        // and the option lists stay empty, so a later filter tap fetches again.
                        yearFilter = FilterModel("-1", "All Time", false)
                        overSlotFilter = FilterModel("-1", "All", false)
                        leaderBoardBattingTypeFilter = FilterModel("MR", "Most runs", false)
                        leaderBoardBowlingTypeFilter = FilterModel("MW", "Most wickets", false)
                        leaderBoardFieldingTypeFilter = FilterModel("MD", "Most dismissal", false)
                        // The pager is built at most once on the error path. A failed fetch from
                        // the filter menu after the pager exists only shows the error bar.
                        if (adapter == null) {
                            initPageControls()
                        }
                        return
                    }

                    val data = response?.jsonObject
                    Logger.d("getGlobalLeaderboardFilter $data")
                    if (data != null) {
                        try {
                            // Each batting entry maps "text" to name and "value" to id. Without a
                            // requested field the first entry is selected; otherwise the entry
                            // whose id equals field is selected.
                            var jsonArray = data.optJSONArray("batting")
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    jsonArray.let {
                                        for (j in 0 until jsonArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonArray.optJSONObject(j).optString("text")
                                            filterModel.id = jsonArray.optJSONObject(j).optString("value")
                                            filterModel.isCheck = false
                                            filterBattingTypeData.add(filterModel)
                                            if (field.isNullOrEmpty()) {
                                                if (j == 0) {
                                                    leaderBoardBattingTypeFilter = filterModel
                                                }
                                            } else {
                                                // field is shared by all three type lists, so it can
                                                // match in only some of them. Example: field "MW"
                                                // never matches a batting id, so the batting
                                                // selection stays at its earlier value, null on the
                                                // first load.
                                                if (filterModel.id.equals(field)) {
                                                    leaderBoardBattingTypeFilter = filterModel
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                            // Bowling entries follow the same parsing and selection rules as
                            // batting.
                            jsonArray = data.optJSONArray("bowling")
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    jsonArray.let {
                                        for (j in 0 until jsonArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonArray.optJSONObject(j).optString("text")
                                            filterModel.id = jsonArray.optJSONObject(j).optString("value")
                                            filterModel.isCheck = false
                                            filterBowlingTypeData.add(filterModel)
                                            if (field.isNullOrEmpty()) {
                                                if (j == 0) {
                                                    leaderBoardBowlingTypeFilter = filterModel
                                                }
                                            } else {
                                                if (filterModel.id.equals(field)) {
                                                    leaderBoardBowlingTypeFilter = filterModel
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Fielding entries follow the same parsing and selection rules as
                            // batting.
                            jsonArray = data.optJSONArray("fielding")
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    jsonArray.let {
                                        for (j in 0 until jsonArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonArray.optJSONObject(j).optString("text")
                                            filterModel.id = jsonArray.optJSONObject(j).optString("value")
                                            filterModel.isCheck = false
                                            filterFieldingTypeData.add(filterModel)
                                            if (field.isNullOrEmpty()) {
                                                if (j == 0) {
                                                    leaderBoardFieldingTypeFilter = filterModel
                                                }
                                            } else {
                                                if (filterModel.id.equals(field)) {
                                                    leaderBoardFieldingTypeFilter = filterModel
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            jsonArray = data.optJSONArray("year")
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    jsonArray.let {
                                        for (j in 0 until jsonArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonArray.optJSONObject(j).optString("text")
                                            filterModel.id = jsonArray.optJSONObject(j).optString("value")
                                            // A year entry starts checked when the response marks
                                            // "is_default" as 1.
                                            filterModel.isCheck = jsonArray.optJSONObject(j).optInt("is_default") == 1
                                            filterYearData.add(filterModel)

                                            // Without a requested year, an entry qualifies when
                                            // its id matches the saved default year (ignoring
                                            // case) or it is marked default. Later matches
                                            // overwrite earlier ones, so if entries 0 and 3 both
                                            // qualify, entry 3 is kept.
                                            if (year.isNullOrEmpty()) {
                                                if (filterModel.id.equals(PreferenceUtil.getInstance(this@GlobalLeaderBoardActivityKt, AppConstants.APP_PREF).getString("key_ch_leader_board_default_year"), true) || filterModel.isCheck) {
                                                    yearFilter = filterModel
                                                }
                                            } else {
                                                // A requested year must match an id exactly, with
                                                // case.
                                                if (filterModel.id.equals(year)) {
                                                    yearFilter = filterModel
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Over slot entries follow the year rules, using the saved default
                            // over and the requested overSlot.
                            jsonArray = data.optJSONArray("over_slot")
                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    jsonArray.let {
                                        for (j in 0 until jsonArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.name = jsonArray.optJSONObject(j).optString("text")
                                            filterModel.id = jsonArray.optJSONObject(j).optString("value")
                                            filterModel.isCheck = jsonArray.optJSONObject(j).optInt("is_default") == 1
                                            filterOverSlotData.add(filterModel)
                                            if (overSlot.isNullOrEmpty()) {
                                                if (filterModel.id.equals(PreferenceUtil.getInstance(this@GlobalLeaderBoardActivityKt, AppConstants.APP_PREF).getString("key_ch_leader_board_default_over"), true) || filterModel.isCheck) {
                                                    overSlotFilter = filterModel
                                                }
                                            } else {
                                                if (filterModel.id.equals(overSlot)) {
                                                    overSlotFilter = filterModel
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e1: JSONException) {
                            // A JSON failure keeps whatever entries were parsed before it, and the
                            // code after this block still runs.
                            e1.printStackTrace()
                        }
                    }
                    // Once the lists have loaded, onFilterActivity takes its branch that opens the
                    // filter screen instead of fetching again. An answer without lists opens nothing.
                    if (isOpenFilter) {
                        if (hasFilterOptions()) {
                            onFilterActivity()
                        }
                    } else {
                        // Any successful fetch not started from the filter menu builds the pager
                        // again with the new selections.
                        initPageControls()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Keeps the pager in step with the tapped tab and lets initFragment hand that page its
        // filters.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
    }

    fun initFragment(position: Int) {
        // The first visit to a page hands its fragment all current selections and caches it. Later
        // visits only refresh that fragment's banner.
        when (position) {
            0 -> {
                if (leatherBallFragment == null) {
                    // If the adapter has no fragment yet, the cache stays null and the next call
                    // for this page tries again.
                    leatherBallFragment = adapter?.getFragment(position) as GlobalLeaderBoardBallTypeFragmentKt?
                    if (leatherBallFragment != null) {
                        leatherBallFragment!!.setFilterType(
                            leaderBoardBattingTypeFilter,
                            leaderBoardBowlingTypeFilter,
                            leaderBoardFieldingTypeFilter,
                            yearFilter,
                            overSlotFilter,
                            countyFilter,
                            stateFilter,
                            cityFilter,
                            rankOf
                        )
                    }
                } else {
                    leatherBallFragment!!.setCurrentTabBanner()
                }
            }
            1 -> {
                if (tennisBallFragment == null) {
                    tennisBallFragment = adapter?.getFragment(position) as GlobalLeaderBoardBallTypeFragmentKt?
                    if (tennisBallFragment != null) {
                        tennisBallFragment!!.setFilterType(
                            leaderBoardBattingTypeFilter,
                            leaderBoardBowlingTypeFilter,
                            leaderBoardFieldingTypeFilter,
                            yearFilter,
                            overSlotFilter,
                            countyFilter,
                            stateFilter,
                            cityFilter,
                            rankOf
                        )
                    }
                } else {
                    tennisBallFragment!!.setCurrentTabBanner()
                }
            }
            2 -> {
                if (boxFragment == null) {
                    boxFragment = adapter?.getFragment(position) as GlobalLeaderBoardBallTypeFragmentKt?
                    if (boxFragment != null) {
                        // The box page gets no over slot selection, matching the hidden over
                        // filter on the filter screen for page 2.
                        boxFragment!!.setFilterType(
                            leaderBoardBattingTypeFilter,
                            leaderBoardBowlingTypeFilter,
                            leaderBoardFieldingTypeFilter,
                            yearFilter,
                            null,
                            countyFilter,
                            stateFilter,
                            cityFilter,
                            rankOf
                        )
                    }
                } else {
                    boxFragment!!.setCurrentTabBanner()
                }
                // The box page is logged to analytics on every visit, not only the first.
                try {
                    FirebaseHelper.getInstance(this).logEvent("ch_leaderboard_box")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }

    /**
     * Returns the inner tab of the page fragment, or 0 (batting) when the adapter or fragment is
     * missing.
     */
    fun getChildCurrentTabPosition(): Int {
        val currentFragment = adapter?.getFragment(binding.pager.currentItem) as GlobalLeaderBoardBallTypeFragmentKt?
        return currentFragment?.getCurrentTabPosition() ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun setTitle(title: CharSequence?) {
        // Set toolbar title with custom font
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            // The custom font is spanned across the whole title. The onCreate title assignment
            // runs after setSupportActionBar, so it takes this branch.
            val mTitle = SpannableString(title)
            mTitle.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, mTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar.title = mTitle
            Utils.findTextViewTitle(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Shows the promotion image only when the model has media, and logs a view impression. Empty
     * media hides the banner but the model is still kept for clicks.
     */
    fun setBanner(model: PromotionAdModel?) {
        promotionAdModel = model
        Logger.d(
            " bannerUrl " + model?.media + " redirectionUrl " + model?.redirectionUrl
        )
        if (!Utils.isEmptyString(model?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            val mediaUrl = model?.media
            Utils.setImageFromUrl(
                this,
                mediaUrl,
                binding.ivBanner,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }

    fun checkIsLogImpression(isView: Int, isClick: Int) {
        var isLog = false
        // Impressions are logged only for brand promotions, that is when isBrandPromotion is 1.
        // The two arguments are view and click flags, (1,0) from setBanner and (0,1) from a click.
        if (promotionAdModel != null && promotionAdModel!!.isBrandPromotion != null && promotionAdModel!!.isBrandPromotion == 1) {
            isLog = true
        }
        if (isLog) {
            this.setBrandPromotionViewAndClick(
                promotionAdModel,
                "ch_leaderboard",
                isView,
                isClick
            )

        }
    }

    fun bindWidgetEventHandler() {
        binding.ivBanner.setOnClickListener(View.OnClickListener {
            // Clicks before any model is stored are ignored.
            if (promotionAdModel == null) {
                return@OnClickListener
            }

            // Redirection runs before the click is logged and the analytics event is sent.
            this.handlePromotionRedirection(promotionAdModel!!, "CH_LEADERBOARD")
            checkIsLogImpression(0, 1)
            try {
                FirebaseHelper.getInstance(this).logEvent("leaderboard_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the filter screen with data is applied; a cancelled screen leaves
        // every selection unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_FILTER_DTP && data != null) {
            // The inner tab position is read again at return time to decide which type list and
            // selection to replace, mirroring the mapping used when the screen was opened.
            when (getChildCurrentTabPosition()) {
                0 -> {
                    filterBattingTypeData = data.extras?.getParcelableArrayList("leaderboardType")!!
                }
                1 -> {
                    filterBowlingTypeData = data.extras?.getParcelableArrayList("leaderboardType")!!
                }
                2 -> {
                    filterFieldingTypeData = data.extras?.getParcelableArrayList("leaderboardType")!!
                }
            }
            when (getChildCurrentTabPosition()) {
                0 -> {
                    leaderBoardBattingTypeFilter = data.extras?.getParcelable("leaderboardTypeSelected")
                }
                1 -> {
                    leaderBoardBowlingTypeFilter = data.extras?.getParcelable("leaderboardTypeSelected")
                }
                2 -> {
                    leaderBoardFieldingTypeFilter = data.extras?.getParcelable("leaderboardTypeSelected")
                }
            }
            // Year, over slot and location selections are replaced on every applied result,
            // whatever the inner tab.
            filterYearData = data.extras?.getParcelableArrayList("year")!!
            yearFilter = data.extras?.getParcelable("yearSelected")
            filterOverSlotData = data.extras?.getParcelableArrayList("overSlot")!!
            overSlotFilter = data.extras?.getParcelable("overSlotSelected")
            countyFilter = data.extras?.getParcelable("extra_country_id")
            stateFilter = data.extras?.getParcelable("extra_state_id")
            cityFilter = data.extras?.getParcelable("city_id")
            // Clearing all three caches makes initFragment hand the new filters to the current
            // page now, and to the other pages when they are next selected through onTabSelected.
            leatherBallFragment = null
            tennisBallFragment = null
            boxFragment = null
            initFragment(binding.pager.currentItem)
        }
    }
}
