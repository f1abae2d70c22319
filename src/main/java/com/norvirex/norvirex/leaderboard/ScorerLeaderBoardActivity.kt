/*
 * Shows a paged leaderboard of scorers, filtered by location and by time, month and year, with an
 * optional sponsor banner and an image-based share. Startup turns the user's city into city, state
 * and country FilterModel selections, then fetches the filter options. That response, or its
 * failure, triggers the first leaderboard page and the banner request. The filter screen is
 * started for a result with every option list and selection; its reply replaces all six selections
 * and reloads page one. Paging reads the next-page cursor from baseResponse, the last successful
 * leaderboard response, which also supplies the share message.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.showBrandAd
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.ScoreLeaderBoardModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested near the list's
 * end. The activity is registered as that listener again each time a first page builds a new
 * adapter.
 */
class ScorerLeaderBoardActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private var tfRegular: Typeface? = null
    private var scorerLeaderBoardAdapter: ScorerLeaderBoardAdapter? = null
    /**
     * Backing list handed to every new adapter; a first page clears and refills it before the
     * adapter is rebuilt.
     */
    private val leaderBoardList = ArrayList<ScoreLeaderBoardModel>()
    /**
     * Request code that onActivityResult matches to recognise the reply from the filter screen.
     */
    private val RC_FILTER = 454
    /**
     * Last successful leaderboard response. onLoadMoreRequested reads its page cursor and
     * shareBitmap reads its share message.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Location selections start from the user's city in initFilterData and are later replaced
     * wholesale by the filter screen's result. Their string ids are parsed to Int for API calls.
     */
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    /**
     * Time, month and year selections are the items flagged is_default in the filter response
     * until the filter screen returns others. They stay null if that response fails or marks no
     * default.
     */
    var timeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    internal var shareView: View? = null
    private var linkText: String? = null
    /**
     * Promotion currently in the banner; it is also the target of banner taps and impression
     * logging.
     */
    private var promotionAdModel: PromotionAdModel? = null
    private lateinit var binding: ActivityListBinding
    /**
     * Becomes true only after the first successfully parsed leaderboard response. Until then each
     * request shows the progress bar, and load-more requests do nothing.
     */
    var loadmore = false
    /**
     * Makes sure the server's first-page message is shown in a warning bar only once per activity
     * instance, even across filter reloads.
     */
    var isLastUpdatedDisplayed = false
    /**
     * Month label used in the share header and in the fallback share text, formatted as the full
     * month name and a four-digit year.
     */
    private var currentMonth: String? = null
    var monthYears = ArrayList<FilterModel>()

    //For API v2
    var filterTimeData = ArrayList<FilterModel>()
    /**
     * Option lists from the filter response, together with filterTimeData; onFilterClicked fetches
     * them again only while all three are empty.
     */
    var filterMonthlyData = ArrayList<FilterModel>()
    var filterYearData = ArrayList<FilterModel>()

    /**
     * Order matters: the binding must exist before initData touches views. initFilterData must run
     * first because initData starts the request chain that reads the location selections.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFilterData()
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Sets up the toolbar and the list and records the current month. It then starts the filter
     * fetch, which in turn loads the leaderboard and the banner.
     */
    fun initData() {
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_scorer_leaderboard)
        binding.tvHeaderTitle.visibility = View.VISIBLE

        tfRegular = Typeface.createFromAsset(this.assets, getString(R.string.font_sourcesans_pro_regular))

        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Padding is 8 dp on the sides and 12 dp at the bottom, converted to pixels for the
        // current density.
        binding.rvList.setPadding(
            Utils.convertDp2Pixels(this@ScorerLeaderBoardActivityKt, 8),
            0,
            Utils.convertDp2Pixels(this@ScorerLeaderBoardActivityKt, 8),
            Utils.convertDp2Pixels(this@ScorerLeaderBoardActivityKt, 12)
        )

        // Captured once at creation, so a later share uses the month in which the screen was
        // opened.
        currentMonth = Utils.getCurrentDateByFormat("MMMM yyyy")
        // false means the filter screen is not opened after the fetch; the leaderboard and banner
        // load instead.
        getSQSFilter(false)
        this@ScorerLeaderBoardActivityKt.showBrandAd(
            supportFragmentManager,
            "scorer_leaderboard"
        )
    }

    /**
     * Builds the default location selections from the local database. If the city lookup returns
     * null, the country and state lookups retry it by the same id. Any lookup that still returns
     * null leaves that selection null.
     */
    fun initFilterData() {
        // The logged-in user's city wins; the stored preference city id is a fallback only when
        // the user or its cityId is null.
        var cityId: Int? = NorviRex.getApp().currentUser?.cityId
        if (cityId == null) {
            val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            cityId = prefs.getInteger("pref_city_id")
        }

        val city = NorviRex.getApp().database.getCityFromCityId(cityId)
        if (city != null) {
            cityFilter = FilterModel()
            cityFilter?.id = city.pkCityId.toString()
            cityFilter?.name = city.cityName.toString()
        }

        val country = NorviRex.getApp().database.getCountryFromCity(city ?: NorviRex.getApp().database.getCityFromCityId(cityId))
        if (country != null) {
            countyFilter = FilterModel()
            countyFilter?.id = country.pk_CountryId.toString()
            countyFilter?.name = country.countryName.toString()
        }
        val state = NorviRex.getApp().database.getStateFromCity(city ?: NorviRex.getApp().database.getCityFromCityId(cityId))
        if (state != null) {
            stateFilter = FilterModel()
            stateFilter?.id = state.pkStateId.toString()
            // parentId links each level to the one above and defaults to 0 when the parent is
            // absent. With country id "3" and state id "17", the state gets parentId 3 and the
            // city gets 17.
            stateFilter?.parentId = countyFilter?.id?.toInt() ?: 0
            stateFilter?.name = state.stateName.toString()
            // The city's parentId is assigned only inside this branch, so it is not set when no
            // state row is found.
            cityFilter?.parentId = stateFilter?.id?.toInt() ?: 0
        }
        // Analytics failures are caught so they cannot stop screen setup.
        try {
            FirebaseHelper.getInstance(this).logEvent("tabletopper_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires row clicks, the header title and the banner. Rows are read from the adapter at click
     * time because a new adapter is created on every first-page load.
     */
    fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            // A row with detail entries toggles its lnrMoreDetailsRaw section. A row without them
            // opens the profile screen when its scoreId is positive.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (scorerLeaderBoardAdapter != null) {
                    val obj = scorerLeaderBoardAdapter?.data?.get(position)
                    if (obj?.detail?.size!! > 0) {
                        var isExpanded = false
                        // The tap's effect comes from the section's current visibility: GONE means
                        // collapsed, so the tap expands it, and any other state collapses it.
                        if (scorerLeaderBoardAdapter != null && scorerLeaderBoardAdapter?.getViewByPosition(binding.rvList, position, R.id.lnrMoreDetailsRaw)?.visibility == View.GONE) {
                            isExpanded = true
                        }
                        if (isExpanded) {
                            Utils.expand(adapter.getViewByPosition(binding.rvList, position, R.id.lnrMoreDetailsRaw))
                            // Only the last row is scrolled after expanding, after a 500 ms delay,
                            // so that its newly shown details below the row can be brought into
                            // view.
                            if (scorerLeaderBoardAdapter?.data?.size!! - 1 == position) {
                                Handler().postDelayed({
                                    binding.rvList.smoothScrollToPosition(position)
                                }, 500)
                            }
                        } else {
                            Utils.collapse(adapter.getViewByPosition(binding.rvList, position, R.id.lnrMoreDetailsRaw))
                        }
                    } else {
                        // scoreId is sent as the "ecosystemId" extra; a null or non-positive
                        // scoreId opens nothing.
                        var ecoSystemId = 0
                        val data = scorerLeaderBoardAdapter?.data?.get(position)
                        if (data?.scoreId != null) {
                            ecoSystemId = data.scoreId!!
                        }

                        if (ecoSystemId > 0) {
                            val intent = Intent(this@ScorerLeaderBoardActivityKt, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", data?.scoreId)
                            startActivity(intent)
                        }
                    }
                }
            }

            // Only taps on the imgPlayer child are handled here; taps on other child views get
            // only the default behaviour.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // get the child view item click
                if (view.id == R.id.imgPlayer) {
                    if (scorerLeaderBoardAdapter != null) {
                        val data = scorerLeaderBoardAdapter?.data?.get(position)
                        var ecoSystemId = 0
                        if (data?.scoreId != null) {
                            ecoSystemId = data.scoreId!!
                        }
                        // With a positive scoreId, the profile opens with both the ecosystem id
                        // and the user id. Otherwise the profile photo is shown full-screen.
                        if (ecoSystemId > 0) {
                            val intent = Intent(this@ScorerLeaderBoardActivityKt, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", data?.scoreId)
                            intent.putExtra("extra_user_id", data?.userId)
                            startActivity(intent)
                        } else {
                            Utils.showFullImage(this@ScorerLeaderBoardActivityKt, data?.profilePhoto)
                        }
                    }
                }
            }
        })

        binding.tvHeaderTitle.setOnClickListener {
            onFilterClicked()
        }

        // Banner taps do nothing until a promotion is loaded. A tap redirects, then logs a click
        // (isView 0, isClick 1) for brand promotions and an analytics event.
        binding.ivBanner.setOnClickListener {
            promotionAdModel?.let {
                this@ScorerLeaderBoardActivityKt.handlePromotionRedirection(it, "SCORER_LEADERBOARD")
                checkIsLogImpression(0, 1)
                try {
                    FirebaseHelper.getInstance(this@ScorerLeaderBoardActivityKt).logEvent("scorer_leaderboard_banner_tap")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests the sponsor banner for the current location selections. A missing or non-numeric id
     * falls back to 1 for the country and to -1 for the state and the city.
     */
    fun getScorerLeaderboardSponsorBannerData() {
        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                -1,
                "-1",
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                "sl-all time"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A reply that arrives while the activity is finishing is dropped before any
                    // view is touched.
                    if (isFinishing) return

                    if (err != null) {
                        Logger.d("getDTPSponsorBannerData err $err")
                        // On error the banner is hidden, and setBanner(null) also clears any
                        // earlier promotion.
                        setBanner(null)
                        return
                    }

                    try {
                        val responseData = response?.jsonArray
                        Logger.d("getDTPSponsorBannerData: $responseData")

                        // Only the first promotion in the array is used. With an empty array,
                        // promotionAdModel keeps its earlier value, so setBanner below shows the
                        // previous promotion again, if there was one.
                        if (responseData != null && responseData.length() > 0) {
                            val promotionAdList = Gson().fromJson(responseData.toString(),
                                object : TypeToken<ArrayList<PromotionAdModel?>?>() {}.type
                            ) as java.util.ArrayList<PromotionAdModel?>?

                            if (promotionAdList != null && promotionAdList.isNotEmpty()) {
                                promotionAdModel = promotionAdList[0]
                            }
                        }
                        setBanner(promotionAdModel)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Stores the promotion and loads its media into ivBanner. A non-empty media URL also logs a
     * view (isView 1, isClick 0), so each call with media counts as one view.
     */
    fun setBanner(promotionAdModel: PromotionAdModel?) {
        this.promotionAdModel = promotionAdModel
        Logger.d(" bannerUrl ${promotionAdModel?.media} redirectionUrl ${promotionAdModel?.redirectionUrl}")
        if (!Utils.isEmptyString(promotionAdModel?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(this@ScorerLeaderBoardActivityKt, promotionAdModel?.media, binding.ivBanner, true, true, -1, false, null, "", "")
            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }

    fun checkIsLogImpression(isView: Int, isClick: Int) {
        promotionAdModel?.let {
            // Impressions are reported only for promotions flagged isBrandPromotion == 1; other
            // promotions are shown without logging.
            if (it.isBrandPromotion == 1) {
                this@ScorerLeaderBoardActivityKt.setBrandPromotionViewAndClick(it, "scorer_leaderboard", isView, isClick)
            }
        }
    }

    /**
     * Filter options are fetched once, and later taps open the filter screen with the cached
     * lists. If every list is still empty, for example after a failed first fetch, the tap retries
     * the fetch and then opens the screen.
     */
    fun onFilterClicked() {
        if (filterMonthlyData.size == 0 && filterTimeData.size == 0 && filterYearData.size == 0) {
            getSQSFilter(true)
        } else {
            setMatchFilterData()
        }
    }

    /**
     * Fetches time, month and year options while a progress dialog is shown. After a parse,
     * isOpenFilter picks what follows: true opens the filter screen, false loads the leaderboard
     * and banner. On an API error the leaderboard and banner load anyway, with whatever selections
     * exist.
     */
    fun getSQSFilter(isOpenFilter: Boolean) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getSQSFilter",
            NorviRex.apiClient.getSqsFilterV2(Utils.udid(this@ScorerLeaderBoardActivityKt), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@ScorerLeaderBoardActivityKt, error.message)
                        // If no month or year selection was parsed, their ids are sent as -1 in
                        // the leaderboard request.
                        getScorerLeaderBoard(null, null, true)
                        getScorerLeaderboardSponsorBannerData()
                        return
                    }

                    try {
                        val jsonObject = response?.jsonObject
                        Logger.d("getSQSFilter $jsonObject")

                        if (jsonObject != null) {
                            try {
                                // Each option maps "text" to name, "value" to id and is_default ==
                                // 1 to isCheck, and is appended to its list. If several items are
                                // flagged default, the last one becomes the selection.
                                val filterTime = jsonObject.optJSONArray("time")
                                if (filterTime != null && filterTime.length() > 0) {
                                    for (i in 0 until filterTime.length()) {
                                        val item = FilterModel()
                                        item.name = filterTime.optJSONObject(i).optString("text")
                                        item.id = filterTime.optJSONObject(i).optString("value")
                                        item.isCheck = filterTime.optJSONObject(i).optInt("is_default") == 1
                                        filterTimeData.add(item)
                                        if (item.isCheck) {
                                            timeFilter = item
                                        }
                                    }
                                }

                                val filterMonth = jsonObject.optJSONArray("month")
                                if (filterMonth != null && filterMonth.length() > 0) {
                                    for (i in 0 until filterMonth.length()) {
                                        val item = FilterModel()
                                        item.name = filterMonth.optJSONObject(i).optString("text")
                                        item.id = filterMonth.optJSONObject(i).optString("value")
                                        item.isCheck = filterMonth.optJSONObject(i).optInt("is_default") == 1
                                        filterMonthlyData.add(item)
                                        if (item.isCheck) {
                                            monthFilter = item
                                        }
                                    }
                                }

                                val filterYear = jsonObject.optJSONArray("year")
                                if (filterYear != null && filterYear.length() > 0) {
                                    for (i in 0 until filterYear.length()) {
                                        val item = FilterModel()
                                        item.name = filterYear.optJSONObject(i).optString("text")
                                        item.id = filterYear.optJSONObject(i).optString("value")
                                        item.isCheck = filterYear.optJSONObject(i).optInt("is_default") == 1
                                        filterYearData.add(item)
                                        if (item.isCheck) {
                                            yearFilter = item
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // Runs whether or not jsonObject was null, so a reply without an object
                        // body still opens the filter screen or loads the board.
                        if (isOpenFilter) {
                            setMatchFilterData()
                        } else {
                            getScorerLeaderBoard(null, null, true)
                            getScorerLeaderboardSponsorBannerData()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Selection extras use the same keys that onActivityResult reads back, such as "yearSelected",
     * "extra_selected_month" and "city_id".
     */
    fun setMatchFilterData() {
        val intent = Intent(this, ScorerLeaderboardFilterActivityV2::class.java)
        intent.putExtra("year", filterYearData)
        intent.putExtra("yearSelected", yearFilter)
        intent.putExtra("extra_months", filterMonthlyData)
        intent.putExtra("extra_selected_month", monthFilter)
        intent.putExtra("extra_time_filter", filterTimeData)
        intent.putExtra("extra_selected_time", timeFilter)
        intent.putExtra("extra_country_id", countyFilter)
        intent.putExtra("extra_state_id", stateFilter)
        intent.putExtra("city_id", cityFilter)
        // Started for a result so that RC_FILTER identifies the reply in onActivityResult.
        startActivityForResult(intent, RC_FILTER)
    }

    /**
     * Each branch acts and then still returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_filter_simple -> {
                onFilterClicked()
            }

            R.id.action_info -> {
                showInfo()
            }

            R.id.action_share -> {
                // The share link is kept for the fallback share text built in shareBitmap.
                linkText = "https://scores.example/scorer-leader-board"
                linkText = "https://scores.example/scorer-leader-board".replace(" ", "-")
                shareView()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the article URL stored in preferences, or shows a local info alert when none is
     * stored. A failing analytics call is ignored.
     */
    fun showInfo() {
        try {
            FirebaseHelper.getInstance(this@ScorerLeaderBoardActivityKt).logEvent("scorer_leaderboard_action", "action", "Info")
        } catch (e: Exception) {
        }
        val prefs = PreferenceUtil.getInstance(this@ScorerLeaderBoardActivityKt, AppConstants.APP_PREF)
        val url = prefs.getString("key_scorer_leadeboard_article_url")
        if (Utils.isEmptyString(url)) {
            Utils.showAlertNew(this@ScorerLeaderBoardActivityKt, getString(R.string.title_scorer_leaderboard), getString(R.string.info_msg_scorer_leaderboard), getString(R.string.info_scorer_leaderboar), true, 4, getString(R.string.btn_ok), "", null, false)
        } else {
            Utils.openInAppBrowser(this@ScorerLeaderBoardActivityKt, url)
        }
    }

    /**
     * The share and filter items are made visible explicitly on the shared menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Back always reports RESULT_OK to the caller before the slide-out finish.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Loads one page of the board. A null nextPage means a first page, which rebuilds the list and
     * the adapter; otherwise nextPage and datetime are the cursor from the previous reply.
     * isRefresh selects the error handling: true swaps the list for the empty view, false marks
     * load-more as failed.
     */
    fun getScorerLeaderBoard(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        var location = ""
        // The header names the most specific location with a positive id, checking city, then
        // state, then country, followed by the month and year names in parentheses. If none
        // matches, the location text is empty.
        when {
            cityFilter != null && cityFilter!!.id?.toInt()!! > 0 -> {
                location = cityFilter!!.name + " (${monthFilter?.name} ${yearFilter?.name})"
            }

            stateFilter != null && stateFilter!!.id?.toInt()!! > 0 -> {
                location = stateFilter!!.name + " (${monthFilter?.name} ${yearFilter?.name})"
            }

            countyFilter != null && countyFilter!!.id?.toInt()!! > 0 -> {
                location = countyFilter!!.name + " (${monthFilter?.name} ${yearFilter?.name})"
            }
        }
        binding.tvHeaderTitle.text = Utils.getSpanTextSingle(
            this@ScorerLeaderBoardActivityKt,
            getString(R.string.scorer_leader_board_header_v2, location),
            location,
            resolveColorAttr(this@ScorerLeaderBoardActivityKt, R.attr.colorAccent),
            1f
        )

        // Month, year, country, state and city without a selection are sent as -1.
        ApiCallManager.enqueue(
            "getScorerLeaderBoard",
            NorviRex.apiClient.getScorerLeaderBoardV2(
                Utils.udid(this@ScorerLeaderBoardActivityKt),
                NorviRex.getApp().accessToken, monthFilter?.id?.toInt() ?: -1,
                yearFilter?.id?.toInt() ?: -1, countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1,
                cityFilter?.id?.toInt() ?: -1,
                nextPage,
                datetime, 12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress bar is hidden on every reply, success or error.
                    binding.progressBar.visibility = View.GONE
                    if (error != null) {
                        if (isRefresh) {
                            emptyViewVisibility(true, error.message)
                            leaderBoardList.clear()
                            scorerLeaderBoardAdapter?.notifyDataSetChanged()
                        } else {
                            scorerLeaderBoardAdapter?.loadMoreFail()
                        }
                        return
                    }
                    baseResponse = response
                    Logger.d("getScorerLeaderBoard JSON $response")
                    try {
                        // On a first page only, the response message goes into a dismissible
                        // warning bar, at most once.
                        if (nextPage == null && !isLastUpdatedDisplayed) {
                            isLastUpdatedDisplayed = true
                            response?.message?.let {
                                showBottomWarningBar(
                                    this@ScorerLeaderBoardActivityKt,
                                    "",
                                    it, getString(R.string.btn_ok).uppercase(),
                                    object : Flashbar.OnActionTapListener {
                                        override fun onActionTapped(bar: Flashbar) {
                                            bar.dismiss()
                                        }
                                    })
                            }
                        }
                        // The empty view is hidden first and shown again below only when the array
                        // is empty, so an empty reply ends on the empty-state message.
                        emptyViewVisibility(false, "")
                        val jsnArray = response!!.jsonArray
                        val list = ArrayList<ScoreLeaderBoardModel>()
                        val gson = Gson()
                        binding.tvLastUpdate.text = Html.fromHtml(response.message ?: "")
                        if (jsnArray != null && jsnArray.length() > 0) {
                            for (i in 0 until jsnArray.length()) {
                                val model = gson.fromJson(jsnArray.getJSONObject(i).toString(), ScoreLeaderBoardModel::class.java)
                                list.add(model)
                            }
                        } else {
                            emptyViewVisibility(true, getString(R.string.scorer_leaderboard_empty_state_msg))
                        }
                        // A first page builds a fresh adapter over leaderBoardList and registers
                        // this activity for load-more. A reply without page info ends paging at
                        // once.
                        if (nextPage == null) {
                            leaderBoardList.clear()
                            leaderBoardList.addAll(list)
                            scorerLeaderBoardAdapter = ScorerLeaderBoardAdapter(R.layout.raw_scorer_leaderboard, leaderBoardList)
                            binding.rvList.adapter = scorerLeaderBoardAdapter
                            scorerLeaderBoardAdapter!!.setOnLoadMoreListener(this@ScorerLeaderBoardActivityKt, binding.rvList)
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Later pages are appended and the load-more is completed; with
                            // isRefresh set, the data is replaced instead. A nextPage of 0 in the
                            // new reply ends paging.
                            if (isRefresh) {
                                scorerLeaderBoardAdapter!!.data.clear()
                                leaderBoardList.clear()
                                leaderBoardList.addAll(list)
                                scorerLeaderBoardAdapter!!.setNewData(list)
                                scorerLeaderBoardAdapter!!.setEnableLoadMore(true)
                            } else {
                                scorerLeaderBoardAdapter!!.addData(list)
                                scorerLeaderBoardAdapter!!.loadMoreComplete()
                            }
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page!!.nextPage == 0L) {
                                scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                            }
                        }
                        // Set only after a successful parse, which is what allows
                        // onLoadMoreRequested to fetch further pages.
                        loadmore = true
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Pending calls are cancelled by tag name before the activity stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getScorerLeaderBoard")
        ApiCallManager.cancelCall("getSqsFilter")
        super.onStop()
    }

    /**
     * Called by the adapter near the end of the list. The next page is fetched only after a first
     * load has succeeded and the last reply has page info with a next page. In every other case
     * after a first load, paging is ended so the adapter stops asking.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadmore && baseResponse != null && baseResponse!!.hasPage()) {
            if (baseResponse!!.page.hasNextPage()) {
                getScorerLeaderBoard(
                    baseResponse!!.page!!.nextPage,
                    baseResponse!!.page!!.datetime,
                    false
                )
            } else if (loadmore) {
                if (scorerLeaderBoardAdapter != null) {
                    scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                }
            }
        } else if (loadmore) {
            if (scorerLeaderBoardAdapter != null) {
                scorerLeaderBoardAdapter!!.loadMoreEnd(true)
            }
        }
    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {
        try {
            Logger.e("Share message ${baseResponse?.shareMessage}")
            // The server's share message from the last leaderboard reply is preferred; otherwise
            // the text is built from currentMonth and linkText.
            val shareMessage = baseResponse?.shareMessage ?: getString(R.string.share_scorer_leader_board, currentMonth, linkText)
            // The list scrolls to the top and the capture waits 200 ms, so the bitmap is drawn
            // from the first rows rather than from the current scroll position.
            binding.rvList.smoothScrollToPosition(0)
            Handler().postDelayed({

                // getShareBitmap returns null when the list has no children or drawing fails, and
                // that null is passed to the sheet unchanged.
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareMessage)
                bundle.putBoolean("extra_is_share", true)

                bundle.putString("extra_share_content_type", getString(R.string.title_scorer_leaderboard))
                bundle.putString("extra_share_content_name", getString(R.string.title_scorer_leaderboard))

                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the list into a bitmap sized for at most five rows, then stacks the logo, header, rows
     * and footer onto one image with the background colour. Any exception yields null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if (binding.rvList.childCount > 0) {
                val v = binding.rvList.getChildAt(0)
                // Row height comes from the first visible child and is multiplied by the child
                // count, capped at 5. With 200 px rows and 7 children, the capture is 1000 px
                // tall.
                val bitmap = loadBitmapFromView(binding.rvList, binding.rvList.width, (v.height * if (binding.rvList.childCount <= 5) binding.rvList.childCount else 5))

                val canvas = Canvas(bitmap)
                binding.rvList.draw(canvas)
                // The logo is decoded at its resource size, and its height sets the vertical
                // offsets of every part below it.
                val imageLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

                // Add text
                val canvasBottom = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                // Footer strip, 80 px tall, carries the website text. Because getPaint
                // centre-aligns text, xText is the horizontal middle of the strip.
                val canvasBottomObj = Canvas(canvasBottom)
                val paint = getPaint(R.color.dark_black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
                val xText = (canvasBottomObj.width / 2).toFloat()
                val yText = 30f

                canvasBottomObj.drawText(getString(R.string.website_link), xText, yText, paint)

                //Add constest info
                val canvasTop = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                // Header strip, 120 px tall, holds the contest title and currentMonth. Its text
                // size is 16 sp converted to pixels.
                val canvasTopObj = Canvas(canvasTop)
                canvasTopObj.drawColor(ContextCompat.getColor(this@ScorerLeaderBoardActivityKt, R.color.background_color))
                val paintTop = getPaint(R.color.dark_black_text, Utils.sp2px(resources, 16f).toFloat(), getString(R.string.font_sourcesans_pro_semibold))

                canvasTopObj.drawText(getString(R.string.title_monthly_scorer_contest) + ": " + currentMonth,
                    xText,
                    70f,
                    paintTop
                )
                // The total height is the sum of the four parts. With a 100 px logo and a 1000 px
                // capture, 120 + 1000 + 100 + 80 = 1300 px.
                val imageMerge = Bitmap.createBitmap(bitmap.width, canvasTop.height + bitmap.height + imageLogo.height + canvasBottom.height, Bitmap.Config.ARGB_8888)
                val imageMergeCanvas = Canvas(imageMerge)
                imageMergeCanvas.drawColor(ContextCompat.getColor(this@ScorerLeaderBoardActivityKt, R.color.background_color))
                // The logo is centred at y = 10. The header goes at logo height + 25, the rows at
                // header + logo + 25, and the footer at header + logo + rows + 25.
                imageMergeCanvas.drawBitmap(imageLogo, (bitmap.width / 2 - (imageLogo.width / 2)).toFloat(), 10f, null)
                // With a 100 px logo, the header starts at 125 px and the rows start at 245 px.
                imageMergeCanvas.drawBitmap(canvasTop, 0f, (imageLogo.height + 25).toFloat(), null)
                imageMergeCanvas.drawBitmap(bitmap, 0f, (canvasTop.height + imageLogo.height + 25).toFloat(), null)
                imageMergeCanvas.drawBitmap(canvasBottom, 0f, (canvasTop.height + imageLogo.height + bitmap.height + 25).toFloat(), null)
                return imageMerge
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Renders a view into a new bitmap of the given size. The view's background, or white when it
     * has none, is drawn first to fill transparent areas. The layout call reuses the view's
     * current bounds.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        val defaultDrawable = v.background
        if (defaultDrawable != null) {
            defaultDrawable.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        v.draw(c)
        return b
    }

    /**
     * Builds centre-aligned text paint. Color is a colour resource id resolved through
     * ContextCompat; inside this method the parameter shadows the imported Color class. The
     * typeface is loaded from assets on every call.
     */
    fun getPaint(Color: Int, fontSize: Float, typeFaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typeFaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, Color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * true hides the list and the last-update text and shows the empty-state image, with msg as
     * the title. false shows the list and the last-update text again.
     */
    fun emptyViewVisibility(showEmpty: Boolean, msg: String) {
        if (!showEmpty) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
            binding.tvLastUpdate.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            binding.tvLastUpdate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.scorer_leaderboard_blank_state_image)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvTitle.text = msg
        }
    }

    /**
     * Only an OK result for RC_FILTER that carries data replaces the selections. All six are
     * overwritten, and an extra missing from the reply becomes null. The board then reloads from
     * page one with isRefresh true, and the banner is fetched again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_FILTER) {
                Logger.e("onActivityResult")
                if (data != null) {
                    countyFilter = data?.extras?.getParcelable("extra_country_id")
                    stateFilter = data?.extras?.getParcelable("extra_state_id")
                    cityFilter = data?.extras?.getParcelable("city_id")
                    timeFilter = data?.extras?.getParcelable("extra_selected_time")
                    monthFilter = data?.extras?.getParcelable("extra_selected_month")
                    yearFilter = data?.extras?.getParcelable("yearSelected")
                    getScorerLeaderBoard(null, null, true)
                    getScorerLeaderboardSponsorBannerData()
                }
            }
        }
    }
}
