/*
 * Shows a paged badge leaderboard filtered by badge, badge type, match format and location, plus a
 * sponsor banner, an optional challenge row and ad rows. On create it reads the intent extras and
 * the user's country, then asks the server for filter options. That response picks default
 * selections and starts the first leaderboard page and the banner request. A page-null leaderboard
 * response rebuilds the adapter and header, and later pages are appended through
 * onLoadMoreRequested using the paging data kept in baseResponse. Filter changes go to
 * BadgeLeaderboardFilterActivity and come back through onActivityResult, which reloads from page
 * one. Sharing draws the logo, header, top rows and link text into one bitmap.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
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
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getChallengesDataForLeaderboard
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.showBrandAd
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.ChallengesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import java.util.Locale
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end. Rows use itemType 1 for players, 2 for ad placeholders and 3 for the
 * challenge row.
 */
class BadgesLeaderBoardActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: ActivityListBinding
    private var linkText: String? = null
    /**
     * Stays false until the first leaderboard response is parsed. While it is false the full
     * progress bar is shown and onLoadMoreRequested does nothing. After that, reloads show no
     * progress bar.
     */
    private var loadmore: Boolean = false
    /**
     * Request code that onActivityResult checks before reading filter results.
     */
    private val RC_FILTER = 454
    /**
     * Last successful leaderboard response. Its page data drives paging, and its shareMessage is
     * preferred when sharing.
     */
    private var baseResponse: BaseResponse? = null
    private var scorerLeaderBoardAdapter: BadgeLeaderBoardAdapter? = null
    /**
     * Rows shown in the list. It is passed to the adapter whenever the first page rebuilds it, and
     * setChallengesData inserts into it.
     */
    private val leaderBoardList: ArrayList<BadgeLeaderboard> = arrayListOf()
    internal var shareView: View? = null
    var tfRegular: Typeface? = null
    var monthYears = ArrayList<FilterModel>()
    var currentMonth: String? = null
    /**
     * Makes the server message bar appear at most once for each activity instance, even across
     * filter reloads.
     */
    var isLastUpdatedDisplayed: Boolean = false
    var promotionAdModel: PromotionAdModel? = null
    /**
     * Option lists for the filter screen. filterBadgeData is the full server list, and the two
     * lists below it are derived from it with duplicates removed.
     */
    var filterMatchFormatData = ArrayList<BadgeFilterModel>()
    var filterBadgeTypeData = ArrayList<BadgeFilterModel>()
    var filterBadgeData = ArrayList<BadgeFilterModel>()
    /**
     * Current selections. countyFilter is set from the user's city at start, stateFilter and
     * cityFilter start null, and onActivityResult replaces all six.
     */
    var matchFormatFilter: FilterModel? = null
    var badgeTypeFilter: FilterModel? = null
    var badgeFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Replaced in initFilterData from the extras. A missing key gives 0 and missing extras give
     * null, and both make getBadgeFilter fall back to the default badge.
     */
    var gamificationId: Int? = 1
    var challengeData: ChallengesData? = null
    /**
     * Preselected type and format names from the intent. getBadgeFilter matches them against the
     * server list ignoring case.
     */
    var badgeType: String? = ""
    var matchType: String? = ""
    var source: String? = ""


    /**
     * initFilterData must run before initData so that the identifiers and country it sets are in
     * place when the filter request started by initData returns.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFilterData()
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        // Needs a theme that provides an action bar, or the !! throws.
        supportActionBar!!.elevation = 0.0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_badges_leaderboard)
        binding.tvHeaderTitle.visibility = View.VISIBLE
        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Adds 8dp of padding on the left and right and 12dp at the bottom, with none at the top.
        binding.rvList.setPadding(
            Utils.convertDp2Pixels(
                this, 8
            ), 0, Utils.convertDp2Pixels(
                this, 8
            ), Utils.convertDp2Pixels(this, 12)
        )
        currentMonth = Utils.getCurrentDateByFormat("MMMM yyyy")

        // The shimmer stays until the first leaderboard response hides it, whether that response
        // succeeds or fails.
        binding.shimmerView.visibility = View.VISIBLE

        // Passing false makes the filter response load the leaderboard and banner instead of
        // opening the filter screen.
        getBadgeFilter(false)

        this.showBrandAd(supportFragmentManager, "badge_leaderboard")
    }


    /**
     * Resolves the city from the logged-in user, or from preferences when nobody is logged in, and
     * maps it to its country. Only the country becomes a filter, so the first load covers the
     * whole country.
     */
    private fun initFilterData() {
        gamificationId = intent.extras?.getInt("gamification_id")
        badgeType = intent.extras?.getString("extra_bedge_type_selected")
        matchType = intent.extras?.getString("extra_match_format_selected")
        source = intent.extras?.getString("extra_from_scource")

        val cityId = if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser.cityId
        } else {
            PreferenceUtil.getInstance(
                this@BadgesLeaderBoardActivityKt, AppConstants.APP_PREF
            )!!.getInteger("pref_city_id")
        }

        var cityModel = NorviRex.getApp().database.getCityFromCityId(
            cityId
        )
        if (cityModel == null) {
            cityModel = NorviRex.getApp().database.getCityFromCityId(cityId)
        }
        val countryModel = NorviRex.getApp().database.getCountryFromCity(cityModel)
        // With no country found, countyFilter stays null. The leaderboard request then sends -1
        // and the banner request sends 1.
        if (countryModel != null) {
            countyFilter = FilterModel().apply {
                this.id = countryModel.pk_CountryId.toString()
            }
            countyFilter!!.name = countryModel.countryName.toString()
        }

        // An analytics failure is swallowed so the screen still opens.
        try {
            val firebaseHelper = FirebaseHelper.getInstance(this)
            firebaseHelper.logEvent("badge_leaderboard_visit", "source", source)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }

    /**
     * Wires list row and child clicks, header title taps and banner taps.
     */
    private fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (scorerLeaderBoardAdapter != null) {
                    val leaderboard: BadgeLeaderboard? = scorerLeaderBoardAdapter?.data?.get(position)
                    if (leaderboard != null) {
                        // Only player rows open a profile. Ad rows (type 2) and challenge rows
                        // (type 3) added by this class are ignored.
                        if (leaderboard.itemType == 1) {
                            Utils.openMiniProfile(this@BadgesLeaderBoardActivityKt, leaderboard.playerId!!, null, null)
                        }
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The button lives in the challenge row and opens that row's challenge redirection
                // URL without an action bar.
                if (view != null && view.id == R.id.btnMore) {
                    Utils.openInAppBrowserWithOutActionbar(
                        this@BadgesLeaderBoardActivityKt, scorerLeaderBoardAdapter?.data?.get(position)?.challengesData?.redirectionUrl
                    )
                    try {
                        val firebaseHelper = FirebaseHelper.getInstance(this@BadgesLeaderBoardActivityKt)
                        firebaseHelper.logEvent("explore_challenges_click", "source", "badge_leaderboard")

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

        })

        // Tapping the header title opens the same filter flow as the menu item.
        binding.tvHeaderTitle.setOnClickListener {
            onFilterClicked()
        }

        binding.ivBanner.setOnClickListener {
            // Taps do nothing until a banner has loaded. A tap redirects, then reports a click
            // (isView 0, isClick 1).
            if (promotionAdModel != null) {
                this@BadgesLeaderBoardActivityKt.handlePromotionRedirection(promotionAdModel!!, "BADGE_LEADERBOARD"
                )
                checkIsLogImpression(0, 1)
                try {
                    val firebaseHelper = FirebaseHelper.getInstance(this)
                    firebaseHelper.logEvent("badge_leaderboard_banner_tap")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests the sponsor banner for the current location. A missing country becomes 1, a missing
     * state or city becomes -1, and the other arguments are fixed.
     */
    private fun getBadgeLeaderboardSponsorBannerData() {
        ApiCallManager.enqueue("getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                -1,
                "-1",
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,"bl-all time"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(serverResp: ErrorResponse?, resp: BaseResponse?) {
                    // Skips view updates when the response arrives after the activity started
                    // finishing.
                    if (isFinishing) {
                        return
                    }
                    if (serverResp != null) {
                        Logger.d("getDTPSponsorBannerData err $serverResp")
                        // On a server error, setBanner(null) clears the stored model and hides the
                        // banner.
                        setBanner(null)
                        return
                    }
                    try {
                        val json = resp?.jsonArray
                        Logger.d("getDTPSponsorBannerData: $json")
                        if (json != null && json.length() > 0) {
                            // Only the first ad in the array is used. When the array is empty,
                            // promotionAdModel keeps its earlier value, and that value is shown
                            // again.
                            val adList = Gson().fromJson<ArrayList<PromotionAdModel>>(json.toString(),object : TypeToken<ArrayList<PromotionAdModel>>() {}.type)
                            if (adList != null && adList.isNotEmpty()) {
                                promotionAdModel = adList[0]
                            }
                        }
                        setBanner(promotionAdModel)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Stores the model so the banner click and impression logging use the same ad. The banner
     * shows only when it has media, and each show reports a view impression.
     */
    private fun setBanner(model: PromotionAdModel?) {
        promotionAdModel = model
        Logger.d(" bannerUrl ${model?.media} redirectionUrl ${model?.redirectionUrl}")
        if (!Utils.isEmptyString(model?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                this, model?.media, binding.ivBanner, true, true, -1, false, null, "",
                ""
            )
            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }

    }

    /**
     * Reports only brand promotions (isBrandPromotion == 1). The two flags mark the event as a
     * view or a click.
     */
    private fun checkIsLogImpression(isView: Int, isClick: Int) {
        if (promotionAdModel == null) {
            return
        }
        if (promotionAdModel?.isBrandPromotion == 1) {
            this.setBrandPromotionViewAndClick(promotionAdModel!!, "badge_leaderboard", isView, isClick
            )
        }
    }

    /**
     * Fetches filter options lazily when both derived lists are empty, for example after the first
     * fetch failed. Otherwise it opens the filter screen straight away.
     */
    fun onFilterClicked() {
        if (filterMatchFormatData.size == 0 && filterBadgeTypeData.size == 0) {
            getBadgeFilter(true)
        } else {
            setMatchFilterData()
        }
    }

    /**
     * Shows a blocking progress dialog while the options load. On a server error it still loads
     * the leaderboard and banner with the current selections, even when the call came from a
     * filter tap.
     */
    private fun getBadgeFilter(isOpenFilter: Boolean) {

        val pDialog: Dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getSQSFilter", NorviRex.apiClient.getBadgeLeaderboardFilter(
            Utils.udid(this), NorviRex.getApp().accessToken
        ), object : CallbackAdapter() {
            override fun onApiResponse(serverResp: ErrorResponse?, resp: BaseResponse?) {
                Utils.hideProgress(pDialog)
                if (serverResp != null) {
                    Logger.d("err $serverResp")
                    showBottomErrorBar(this@BadgesLeaderBoardActivityKt, serverResp.getMessage())
                    getBadgeLeaderBoard(null, null, true)
                    getBadgeLeaderboardSponsorBannerData()
                    return
                }
                try {
                    val json = resp?.jsonArray
                    Logger.d("getSQSFilter $json")
                    if (json != null) {
                        try {
                            val listTypeModel: Type = object : TypeToken<ArrayList<BadgeFilterModel?>?>() {}.type
                            filterBadgeData = Gson().fromJson(json.toString(), listTypeModel)
                            filterBadgeData.let { arraylist: ArrayList<BadgeFilterModel> ->
                                // keep the first entry of each match type
                                filterMatchFormatData = let {
                                    val set = HashSet<String?>()
                                    val list = ArrayList<BadgeFilterModel>()
                                    // HashSet.add returns false for a repeated value, so for match
                                    // types T20, T20, ODI the list keeps entries 0 and 2. A null
                                    // value also counts as one key.
                                    for (e in arraylist) if (set.add(e.matchType)) list.add(e)
                                    list
                                }
                                Logger.d("filterMatchFormatData sizse " + filterMatchFormatData.size)
                                // keep the first entry of each badge type
                                filterBadgeTypeData = let {
                                    val set = HashSet<String?>()
                                    val list = ArrayList<BadgeFilterModel>()
                                    for (e in arraylist) if (set.add(e.badgeType)) list.add(e)
                                    list
                                }
                                Logger.d("filterBadgeTypeData sizse " + filterBadgeTypeData.size)
                                // Defaults are picked only while no badge is selected and the list
                                // is non-empty, so a later fetch does not override a user's
                                // choice.
                                if (badgeFilter == null && filterBadgeData.size > 0) {
                                    var model: BadgeFilterModel?
                                    if ((gamificationId ?: 0) > 0) {
                                        model = arraylist.lastOrNull { m -> m.id == gamificationId }
                                            ?: filterBadgeData.lastOrNull { m -> m.isDefault == 1 } ?: filterBadgeData[0]
                                        badgeFilter = FilterModel("${model?.id}", model?.badgeName, true)
                                    } else {
                                        model = filterBadgeData.lastOrNull { m ->
                                            m.isDefault == 1
                                        }
                                        if (model == null) {
                                            model = filterBadgeData[0]
                                        }
                                        badgeFilter = FilterModel("${model.id}", model.badgeName, true)
                                    }

                                    // A badge type named in the intent wins and the last
                                    // case-insensitive match is used. Otherwise the type comes
                                    // from the chosen badge and carries that badge's id.
                                    if (!badgeType.isNullOrEmpty()) {
                                        val modelType = arraylist.lastOrNull { it?.badgeType.equals(badgeType, true) }
                                        badgeTypeFilter = FilterModel(
                                            "${modelType?.id}", modelType?.badgeType, true
                                        )
                                    } else if (model != null) {
                                        badgeTypeFilter = FilterModel("${model.id}", model.badgeType, true)
                                    }

                                    // The match format follows the same rule as the badge type:
                                    // the intent value first, otherwise the chosen badge's format.
                                    if (!matchType.isNullOrEmpty()) {
                                        val modelType = arraylist.lastOrNull { it?.matchType.equals(matchType, true) }
                                        matchFormatFilter = FilterModel(
                                            "${modelType?.id}", modelType?.matchType, true
                                        )
                                    } else if (model != null) {
                                        matchFormatFilter = FilterModel("${model.id}", model.matchType, true)
                                    }
                                }
                            }

                        } catch (ex: JSONException) {
                            ex.printStackTrace()
                        }
                    }
                    // From a filter tap only the filter screen opens. On the initial load the
                    // leaderboard and banner are requested instead.
                    if (isOpenFilter) {
                        setMatchFilterData()
                    } else {
                        getBadgeLeaderBoard(null, null, true)
                        getBadgeLeaderboardSponsorBannerData()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Sends the option lists and current selections to the filter screen. The selection keys must
     * stay the same as the ones read back in onActivityResult.
     */
    fun setMatchFilterData() {

        val intent = Intent(this, BadgeLeaderboardFilterActivity::class.java)
        intent.putExtra("extra_badge_type", filterBadgeTypeData)
        intent.putExtra("extra_bedge_type_selected", badgeTypeFilter)
        intent.putExtra("extra_badge", filterBadgeData)
        intent.putExtra("extra_bedge_selected", badgeFilter)
        intent.putExtra("extra_match_format", filterMatchFormatData)
        intent.putExtra("extra_match_format_selected", matchFormatFilter)
        intent.putExtra("extra_country_id", countyFilter)
        intent.putExtra("extra_state_id", stateFilter)
        intent.putExtra("city_id", cityFilter)
        startActivityForResult(intent, RC_FILTER)

    }


    /**
     * Every branch still falls through to the superclass call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_info -> showInfo()
            R.id.action_share -> {
                // linkText is used only in the fallback share text, when the server sends no
                // shareMessage.
                linkText = "https://sports-app.example/badge-leader-board".replace(" ", "-")

                shareView()

            }

            R.id.action_filter_simple -> onFilterClicked()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the article URL from preferences when one is stored, otherwise shows an info alert.
     * The menu hides the info item, so this runs only if that item is made visible.
     */
    private fun showInfo() {
        try {
            FirebaseHelper.getInstance(this)?.logEvent("badge_leaderboard_action", "action", "Info")
        } catch (ignored: Exception) {
        }
        val articleUrl = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString(
            "key_scorer_leadeboard_article_url"
        )
        if (Utils.isEmptyString(articleUrl)) {
            Utils.showAlertNew(
                this,
                getString(R.string.title_scorer_leaderboard),
                getString(R.string.info_msg_scorer_leaderboard),
                getString(R.string.info_scorer_leaderboar),
                true,
                4,
                getString(R.string.btn_ok),
                "",
                null,
                false
            )
        } else {
            Utils.openInAppBrowser(this, articleUrl)
        }

    }

    /**
     * Shows the share and filter items with an orange filter icon and hides the info item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        val searchItem = menu.findItem(R.id.action_filter_simple)
        searchItem.isVisible = true
        searchItem.setIcon(R.drawable.ic_filter_orange_20)
        menu.findItem(R.id.action_info).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Always returns RESULT_OK to the caller and finishes with a slide animation.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * page null means the first page, which rebuilds the adapter and header. isRefresh clears the
     * existing rows. The header title is built from the filters before the request goes out, and
     * each page asks for 12 rows.
     */
    private fun getBadgeLeaderBoard(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }

        var name: String? = ""
        var city: String? = ""
        // The badge name is used only when the badge id is non-empty, and the type name is
        // appended in parentheses. For example, badge Century with type Batting gives the name
        // Century (Batting).
        if (badgeFilter != null && !Utils.isEmptyString(badgeFilter?.id)) {
            name = badgeFilter?.name!!
        }

        if (badgeTypeFilter != null && !Utils.isEmptyString(badgeTypeFilter?.id)) {
            if (!Utils.isEmptyString(badgeTypeFilter?.name)) {
                name += " (" + badgeTypeFilter?.name + ")"
            }
        }

        // The most specific location wins: the city if its id parses above 0, else the state, else
        // the country, else empty. The city id must parse as an int.
        city = if (cityFilter != null && cityFilter?.id!!.toInt() > 0) {
            cityFilter?.name!!
        } else if (stateFilter != null && !Utils.isEmptyString(stateFilter?.id)) {
            stateFilter?.name!!
        } else if (countyFilter != null && !Utils.isEmptyString(countyFilter?.id)) {
            countyFilter?.name!!
        } else {
            ""
        }
        // The two strings are the parts of the title that getSpanTextMultiple styles with the
        // accent colour.
        val monthPair = ArrayList<String>()
        monthPair.add(name.toString())
        monthPair.add(city.toString())

        val title = Utils.getSpanTextMultiple(
            this@BadgesLeaderBoardActivityKt, getString(R.string.badge_leader_board_for, name, city),
            monthPair, resolveColorAttr(this, R.attr.colorAccent), 1f
        )

        binding.tvHeaderTitle.text = title

        // Absent or empty filter ids are sent as -1. Later pages pass the nextPage and datetime
        // values returned with the previous page.
        ApiCallManager.enqueue("getScorerLeaderBoard", NorviRex.apiClient.getBadgeLeaderbord(
            Utils.udid(this@BadgesLeaderBoardActivityKt),
            NorviRex.getApp().accessToken,
            if (!Utils.isEmptyString(countyFilter?.id) && countyFilter?.id != null) countyFilter?.id?.toInt()!! else -1,
            if (!Utils.isEmptyString(stateFilter?.id) && stateFilter?.id != null) stateFilter?.id?.toInt()!! else -1,
            if (!Utils.isEmptyString(cityFilter?.id) && cityFilter?.id != null) cityFilter?.id?.toInt()
                ?: -1 else -1,
            if (!Utils.isEmptyString(badgeFilter?.id) && badgeFilter?.id != null) badgeFilter?.id?.toInt()
                ?: -1 else -1,
            page,
            datetime,
            12
        ), object : CallbackAdapter() {
            override fun onApiResponse(serverResp: ErrorResponse?, resp: BaseResponse?) {

                // Both loaders are hidden for every response, success or error.
                binding.progressBar.visibility = View.GONE
                binding.shimmerView.visibility = View.GONE

                // On a refresh error the list is cleared and the empty view shows the server
                // message. In every error case loadMoreEnd(true) stops further load-more calls.
                if (serverResp != null) {
                    if (isRefresh) {
                        emptyViewVisibility(true, serverResp.getMessage())
                        leaderBoardList.clear()
                        scorerLeaderBoardAdapter?.notifyDataSetChanged()
                    }
                    scorerLeaderBoardAdapter?.loadMoreEnd(true)
                    if (leaderBoardList.size > 5) {
                    }
                    return
                }

                baseResponse = resp
                Logger.d("getScorerLeaderBoard JSON $resp")
                try {

                    // Only a first-page response can show the message bar, and only once because
                    // of isLastUpdatedDisplayed.
                    if (page == null && !isLastUpdatedDisplayed) {
                        isLastUpdatedDisplayed = true
                        resp?.message?.let {
                            showBottomWarningBar(
                                this@BadgesLeaderBoardActivityKt, "", it,
                                getString(R.string.btn_ok).uppercase(Locale.ROOT)
                            ) { bar -> bar.dismiss() }
                        }
                    }

                    emptyViewVisibility(false, "")
                    // With no server error, resp is treated as non-null. A null here is caught by
                    // the generic catch below, and the rows stay unchanged.
                    val json = resp!!.jsonArray
                    val list: ArrayList<BadgeLeaderboard> = arrayListOf()
                    val gson = Gson()
                    if (isRefresh) {
                        leaderBoardList.clear()
                    }
                    // The same server message is shown as HTML above the list.
                    binding.tvLastUpdate.text = Html.fromHtml(resp.message ?: "")
                    if (json != null && json.length() > 0) {

                        for (index in 0 until json.length()) {
                            list.add(
                                gson.fromJson(
                                    json.getJSONObject(index).toString(), BadgeLeaderboard::class.java
                                )
                            )

                            // The position counts rows parsed so far, plus rows already in
                            // leaderBoardList, plus one. On a refresh with adPosition 5, after 4
                            // rows the position is 5, so an ad is appended as item 5. The next row
                            // makes the position 7, and the next ad follows row 8 at position 10.
                            addBannerAds(list.size + leaderBoardList.size + 1, list)
                        }
                    } else {
                        // An empty array replaces the list with the empty-state message.
                        val message: String = getString(R.string.scorer_leaderboard_empty_state_msg)
                        emptyViewVisibility(true, message)
                    }
                    // Only the first page gets a header, a new adapter and a challenge request.
                    val isHeaderEnable: Boolean = page == null
                    Logger.d("PAGE is null $page" == null)
                    if (isHeaderEnable) {
                        val headerView = layoutInflater.inflate(R.layout.raw_badge_leaderboard_header, null)
                        val tvRankType: TextView = headerView.findViewById(R.id.tvRankType)
                        val type = badgeTypeFilter?.name?.lowercase()
                        // The rank column reads wickets for a bowling badge type, compared in
                        // lowercase, and runs for anything else.
                        if (type == "bowling") {
                            tvRankType.setText(R.string.wickets)
                        } else {
                            tvRankType.setText(R.string.runs)
                        }

                        // A first page replaces all rows. The adapter is recreated each time, so
                        // the header and load-more listener must be set again here.
                        leaderBoardList.clear()
                        leaderBoardList.addAll(list)

                        scorerLeaderBoardAdapter = BadgeLeaderBoardAdapter(
                            this@BadgesLeaderBoardActivityKt, R.layout.raw_vertical_badge_leaderboard, leaderBoardList
                        )
                        scorerLeaderBoardAdapter!!.setHeaderView(headerView)

                        binding.rvList.adapter = scorerLeaderBoardAdapter
                        scorerLeaderBoardAdapter!!.setOnLoadMoreListener(this@BadgesLeaderBoardActivityKt, binding.rvList)
                        // A response without page data means there is nothing more to load.
                        if (baseResponse != null && !baseResponse!!.hasPage()) {
                            scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                        }

                        // The challenge request uses the uppercase badge type, or "-1" when no
                        // type is selected.
                        val challengeType = badgeTypeFilter?.name?.uppercase() ?: "-1"
                        getChallengesData(challengeType, "-1", -1, "badge_leaderboard")

                    } else {
                        if (isRefresh) {
                            scorerLeaderBoardAdapter!!.data.clear()
                            leaderBoardList.clear()
                            leaderBoardList.addAll(list)
                            scorerLeaderBoardAdapter!!.setNewData(list)
                            scorerLeaderBoardAdapter!!.setEnableLoadMore(true)

                            setChallengesData()

                        } else {
                            // Appends the next page to the adapter and marks this load-more round
                            // as complete.
                            scorerLeaderBoardAdapter!!.addData(list)
                            scorerLeaderBoardAdapter!!.loadMoreComplete()
                        }
                        // A nextPage of 0 marks the last page.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                        }

                    }

                    // From now on load-more is allowed and the full progress bar is no longer
                    // shown.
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
     * Fetches challenge data asynchronously. On success the row is stored and inserted. Errors are
     * ignored, and the list then has no challenge row.
     */
    private fun getChallengesData(
        type: String,
        ballType: String,
        matchNumId: Int,
        medium: String
    ) {
        this.getChallengesDataForLeaderboard(object : OnCallBackResponse {
            override fun doOnSuccess(`object`: Any?) {
                challengeData = `object` as ChallengesData
                setChallengesData()
            }

            override fun doOnError(err: Any?) {

            }

        }, type, ballType, matchNumId, medium)
    }

    /**
     * Puts a type-3 row at index 4 when the list has more than 5 items, otherwise at the end. With
     * 12 rows it becomes item 5, and with 3 rows it becomes item 4. Ad rows count toward both the
     * size and the index, and each call adds one more row.
     */
    private fun setChallengesData() {
        if (challengeData != null) {
            if (leaderBoardList.size > 5) {
                leaderBoardList.add(4, BadgeLeaderboard(3, challengeData!!))
            } else {
                leaderBoardList.add(BadgeLeaderboard(3, challengeData!!))
            }

            scorerLeaderBoardAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Appends a type-2 placeholder to the end of the list only when ads are allowed, the app ad
     * settings exist, the badge leaderboard listing flag is 1, an ad position is set, and position
     * is a positive multiple of it.
     */
    fun addBannerAds(position: Int, list: ArrayList<BadgeLeaderboard>) {
        if (!checkAllowToDisplayAds()) return
        if (NorviRex.getApp().appAdsSetting == null) {
            return
        }
        if (NorviRex.getApp().appAdsSetting.badgeLeaderboardListing != 1) {
            return
        }
        val leaderboardItemAd = BadgeLeaderboard()
        leaderboardItemAd.itemType = 2
        Logger.d("here ---- added")

        if (NorviRex.getApp().appAdsSetting.badgeLeaderboardListingAdPosition != null) {
            val adPosition = NorviRex.getApp().appAdsSetting.badgeLeaderboardListingAdPosition!!
            if (position > 0 && position % adPosition == 0) {
                list.add(leaderboardItemAd)
            }
        }
    }

    /**
     * Cancels in-flight calls by tag so their callbacks do not run against a stopped screen.
     */
    public override fun onStop() {
        ApiCallManager.cancelCall("getScorerLeaderBoard")
        ApiCallManager.cancelCall("getSqsFilter")
        super.onStop()
    }

    /**
     * Asks for the next page only after the first load and when the last response reports a next
     * page. Otherwise, once loaded, it tells the adapter that nothing more will come.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getBadgeLeaderBoard(
                baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false
            )
        } else if (loadmore) {
            scorerLeaderBoardAdapter?.loadMoreEnd(true)
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Prefers the server share message and otherwise builds text from the header title and
     * linkText. The list scrolls to the top, and the capture waits 200 ms so the first rows are
     * laid out before drawing.
     */
    private fun shareBitmap() {
        try {
            Logger.e("Share message " + baseResponse?.shareMessage)
            val txtShare = baseResponse?.shareMessage
                ?: getString(R.string.share_badge_leader_board, binding.tvHeaderTitle.text, linkText)

            binding.rvList.smoothScrollToPosition(0)

            Handler().postDelayed({
                val dialog = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", txtShare)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_type", getString(R.string.title_badges_leaderboard))
                bundle.putString("extra_share_content_name", getString(R.string.title_badges_leaderboard))
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, dialog.tag)
            }, 200)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Returns null when the list has no children. The list height is the first child's height
     * times min(childCount, 5), so a 150px row with 8 children gives 750px.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            if (binding.rvList.childCount > 0) {
                val child = binding.rvList.getChildAt(0)
                val bitmap = loadBitmapFromView(
                    binding.rvList, binding.rvList.width,
                    child.height * if (binding.rvList.childCount <= 5) binding.rvList.childCount else 5
                )
                val c = Canvas(bitmap)
                binding.rvList.draw(c)

                // The final bitmap is header 120 + list + logo + footer 80 pixels tall. With a
                // 100px logo and a 750px list that is 1050px.
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // The footer strip is 80px tall. The centred website text is drawn with its
                // baseline 30px down.
                val loglinkBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(loglinkBitmap)
                val paint: Paint = getPaint(
                    R.color.dark_black_text, 40f, getString(R.string.font_sourcesans_pro_regular)
                )
                canvas.drawText(getString(R.string.website_link), (canvas.width / 2).toFloat(), 30f, paint)

                // The header strip is 120px tall, filled with the background colour, with a text
                // baseline 70px down.
                val headerBitmap = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(headerBitmap)
                headerCanvas.drawColor(ContextCompat.getColor(this, R.color.background_color))

                // Converting 16sp to pixels makes the header text follow the device's font scale.
                val sp2px: Float =
                    Utils.sp2px(resources, 16f).toFloat()
                val headerpaint: Paint = getPaint(
                    R.color.dark_black_text, sp2px, getString(R.string.font_sourcesans_pro_semibold)
                )
                val headerText = binding.tvHeaderTitle.text.toString()
                headerCanvas.drawText(headerText, (canvas.width / 2).toFloat(), 70f, headerpaint)

                val finalBmp =
                    Bitmap.createBitmap(
                        bitmap.width,
                        headerBitmap.height + bitmap.height + logo.height + loglinkBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                val finalCanvas = Canvas(finalBmp)

                finalCanvas.drawColor(ContextCompat.getColor(this, R.color.background_color))

                // Offsets are relative to the logo height L. The logo is drawn at 10, the header
                // at L+25, the list at L+145, below the header, and the footer at L+120+list
                // height+25.
                finalCanvas.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
                finalCanvas.drawBitmap(headerBitmap, 0f, (logo.height + 25).toFloat(), null)
                finalCanvas.drawBitmap(bitmap, 0f, (headerBitmap.height + logo.height + 25).toFloat(), null)
                finalCanvas.drawBitmap(
                    loglinkBitmap, 0f,
                    (headerBitmap.height + logo.height + bitmap.height + 25).toFloat(), null
                )
                return finalBmp

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Draws the view's background first, or plain white (-1) when it has none, then the view
     * itself, into a bitmap of the requested size.
     */
    private fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        // Re-lays the view out at its current bounds before it is drawn off screen.
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null) bgDrawable.draw(c) else c.drawColor(-1)
        //draw the view on c
        v.draw(c)
        return b
    }

    /**
     * Centre alignment makes the x passed to drawText the middle of the text. The typeface is
     * loaded from assets on every call.
     */
    private fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Switches between the empty state and the list with its last-update text. When shown, the
     * title ends up displaying msg, and the action button and detail text stay hidden.
     */
    fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isVisible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            binding.tvLastUpdate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.badge_leaderboard_blank_state_graphic)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvTitle.text = msg
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
            binding.tvLastUpdate.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only on a RESULT_OK filter result with data. All six selections are replaced, becoming
     * null when an extra is missing, and then the first page and banner reload. A null badgeFilter
     * lets the next filter fetch pick defaults again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER) {
            Logger.e("onActivityResult")
            if (data != null) {
                countyFilter =
                    data.extras?.getParcelable("extra_country_id")
                stateFilter =
                    data.extras?.getParcelable("extra_state_id")
                cityFilter =
                    data.extras?.getParcelable("city_id")
                matchFormatFilter =
                    data.extras?.getParcelable("extra_match_format_selected")
                badgeTypeFilter =
                    data.extras?.getParcelable("extra_bedge_type_selected")
                badgeFilter =
                    data.extras?.getParcelable("extra_bedge_selected")
                getBadgeLeaderBoard(null, null, true)
                getBadgeLeaderboardSponsorBannerData()
            }
        }
    }
}
