/*
 * Shows one marketplace brand: the brand's details are fetched by the id from the launching
 * intent, and that brand's posts are listed in a two-column paged grid that can be narrowed by
 * category filters. Feed loading goes through getAllPostList. Its first response builds the
 * adapter, later calls either replace the rows (refresh) or append them (next page), and
 * onLoadMoreRequested drives paging from the stored page info. Filter state lives in three
 * FilterModel lists, the id strings built from them and marketPlaceFilterCount. Because
 * getFilterIds adds to that shared counter, every caller zeroes the counter first and calls
 * updateFilterCount afterwards. Sharing snapshots a view into a branded bitmap and hands it to a
 * share intent.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.activityChangeAnimationSlide
import com.norvirex.android.util.Utils.finishActivitySlide
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.startShare
import com.norvirex.android.util.Utils.startShareOnWhatsApp
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketBrandDetailsBinding
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Acts as the adapter's load-more listener and as its feed-item callback, so the adapter reports
 * paging requests and view/click impressions back here.
 */
class MarketBrandDetailsActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener {
    lateinit var binding: ActivityMarketBrandDetailsBinding
    /**
     * Request code for the category chooser opened from a feed row's post button; a RESULT_OK
     * under this code reloads the feed from the first page.
     */
    val REQUEST_ADD_UPDATE_POST = 403
    /**
     * True when a feed request has finished, so another page may be requested; getAllPostList
     * clears it while a request is in flight.
     */
    var loadmore: Boolean = false
    /**
     * True while a feed request is in flight; onLoadMoreRequested starts no new page while it is
     * set.
     */
    var loadingData: Boolean = false
    /**
     * Set from the deep-link intent extra; when true, going back returns RESULT_OK to the caller.
     */
    var isUpdateRequest: Boolean = false
    /**
     * Request code for the filter screen; its result is read by setFilterDataWithCount.
     */
    val RC_FILTER = 401
    private val REQUEST_POST_DETAILS = 3
    /**
     * Backing list for the feed rows; it is cleared and refilled on a first load or refresh.
     */
    internal val marketPlaceFeedList = ArrayList<MarketPlaceFeed?>()
    /**
     * Null until the first feed page arrives, so getAllPostList uses it to tell a first load
     * (build adapter, show progress bar) from later loads, and onLoadMoreRequested reads its page
     * info.
     */
    var baseResponse: BaseResponse? = null
    var title: String? = null
    private var titleSpan: SpannableString? = null
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    var listType = "SELLER"
    /**
     * Brand id taken from the intent; it is sent with both the brand details and the feed
     * requests, and it is used in the brand share link.
     */
    var marketBrandId = 0
    /**
     * Share state, filled by the share handlers just before shareView runs and read by
     * openShareIntent.
     */
    var linkText: String? = ""
    internal var isShareOnWhatsApp = false
    var shareView: View? = null
    var shareTitle: String? = ""
    var txtViewCount: TextView? = null
    /**
     * Index of the tapped post among post-type rows only, written by getMarketPostIds.
     */
    var currentItemPosition: Int = 0
    /**
     * Filter options with their isCheck flags: cities, services and products. An empty product
     * list means the filter data has not been loaded yet.
     */
    internal var marketPlaceCities: ArrayList<FilterModel> = arrayListOf()
    internal var cricketServices: ArrayList<FilterModel> = arrayListOf()
    internal var cricketProducts: ArrayList<FilterModel> = arrayListOf()
    /**
     * Comma-joined ids of checked options, built by getFilterIds; null when nothing in that group
     * is checked.
     */
    var marketPlaceCityIds: String? = null
    var cricketServicesIds: String? = null
    var cricketProductsIds: String? = null
    /**
     * Service ids followed by product ids, sent as the feed's category filter.
     */
    var allSubCategoryIds: String? = null
    /**
     * Number of checked options across all filter groups; it drives the badge, the header text and
     * the empty-view button label.
     */
    var marketPlaceFilterCount = 0
    internal var marketBrandDataModel: MarketBrandDataModel? = null
    /**
     * Sub-category id taken from a tapped custom ad; -1 when the ad has no model.
     */
    var selectedSubCategoryId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketBrandDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // A single space keeps the collapsing toolbar from showing a title while expanded;
        // setTitleCollapse swaps in the real title only when fully collapsed.
        binding.collapsingToolbar?.title = " "
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // Builds titleSpan from title; if title is empty, titleSpan stays null.
        setTitleSpan()
        val margin = this.resources.getDimensionPixelSize(R.dimen.dp_4)
        binding.recyclerView.setPadding(margin, margin, margin, margin)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView?.itemAnimator = null
        if (intent != null && intent.hasExtra("market_place_brand_id")) {
            // If the extra is present but extras is null, the id falls back to -1.
            marketBrandId = intent.extras?.getInt("market_place_brand_id") ?: -1
        }
        if (intent != null && intent.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            isUpdateRequest = intent.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }

        // Without a network, the no-internet view is shown instead, and its retry action runs the
        // same brand details request.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) {
                getMarketPlaceBrandDetails()
            }
        } else {
            getMarketPlaceBrandDetails()
        }

        // Count is 0 here, so the header reads "all categories". The badge is not updated yet
        // because the menu, and with it txtViewCount, may not exist yet.
        updateFilterCount(marketPlaceFilterCount)

        binding.tvChangeLocation.setPaintFlags(binding.tvChangeLocation.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * Called again after each invalidateOptionsMenu, which re-binds the count badge inside the
     * filter action's custom view and refreshes it from marketPlaceFilterCount.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_team_detail_profile, menu)
        menu.findItem(R.id.action_view_qr_code).isVisible = false
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter).isVisible = true
        val menuItem = menu.findItem(R.id.action_filter)
        val menuView = menuItem.actionView
        txtViewCount = menuView?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterCount(marketPlaceFilterCount)
        // The filter action uses a custom action view, so its taps arrive through this listener
        // rather than onOptionsItemSelected.
        menuView?.setOnClickListener {
            // Filter data is fetched on first use with the open flag set; once products are
            // cached, the filter screen opens straight away with the current lists.
            if (cricketProducts.isEmpty()) {
                getMarketPlaceFilterData(true)
            } else
                setMareketFilterData()
        }

        return true
    }


    /**
     * Same flow as the menu filter action, used by the header's change-location text.
     */
    fun onFilterClicked() {
        if (cricketProducts.isEmpty()) {
            getMarketPlaceFilterData(true)
        } else
            setMareketFilterData()
    }

    /**
     * Zero shows "all categories" and hides the badge; otherwise the header shows the first
     * selected product plus a remainder, and the badge shows the count.
     */
    fun updateFilterCount(count: Int) {
        if (count == 0) {
            binding.tvChangeLocation.text = getString(R.string.all_categories)
            txtViewCount?.visibility = View.GONE
        } else {
            binding.tvChangeLocation.text = getCityString(count)
            txtViewCount?.visibility = View.VISIBLE
            txtViewCount?.text = count.toString()
        }
    }

    /**
     * Header text from the first id in cricketProductsIds and the total count. For example, ids
     * "7,12" where product 7 is named "Bats" and count 3 give "Bats + 2 more", and count 1 gives
     * "Bats". If no product name is found, the result is "all categories + 3 more".
     */
    fun getCityString(count: Int): String? {
        var productTxt = ""
        // Name of the product whose id comes first in the selected ids
        if (cricketProductsIds?.split(",").isNullOrEmpty().not()) {
            val productList = cricketProductsIds?.split(",")
            for (i in 0 until cricketProducts?.size!!) {
                // Both ids are parsed as Int, so a non-numeric id throws NumberFormatException
                // here. If several products share the id, the last match wins.
                if (cricketProducts[i].id.toInt() == productList?.get(0)?.toInt()) {
                    productTxt = cricketProducts[i].name
                }
            }
        }

        return if (productTxt.isBlank())
            "${getString(R.string.all_categories)} + ${count} more"
        else
            "$productTxt" + if (count > 1) " + ${count - 1} more" else ""
    }

    /**
     * Guests send no access token. The fetched lists and the open flag are handled by
     * MarketPlaceFilterDataCallback.
     */
    fun getMarketPlaceFilterData(openMarketPlaceFilter: Boolean) {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getMarketPlaceCitiesData",
            NorviRex.apiClient.getMarketPlaceFilterData(Utils.udid(this), if (!NorviRex.getApp().isGuestUser) NorviRex.getApp()?.currentUser?.accessToken else null, 1),
            MarketPlaceFilterDataCallback(progressDialog, this, openMarketPlaceFilter)
        )
    }

    /**
     * The lists go out under "location", "cricket_service" and "cricket_product"; the result is
     * read back under "extra_location", "cricket_service" and "cricket_product".
     */
    fun setMareketFilterData() {
        val intent = Intent(this, MarketPlaceFilterActivity::class.java)
        intent.putExtra("location", marketPlaceCities)
        intent.putExtra("cricket_service", cricketServices)
        intent.putExtra("cricket_product", cricketProducts)
        startActivityForResult(intent, RC_FILTER)
        this@MarketBrandDetailsActivityKt.overridePendingTransition(
            R.anim.activity_in,
            R.anim.activity_out
        )
    }

    /**
     * Applies the slab font to the whole title; setTitleCollapse later puts this span on the
     * collapsed toolbar.
     */
    fun setTitleSpan() {
        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val typeface_bold = TypefaceSpan(this, getString(R.string.font_roboto_slab_regular))
            titleSpan!!.setSpan(typeface_bold, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun bindWidgetEventHandler() {
        binding.tvChangeLocation.setOnClickListener {
            onFilterClicked()
        }
        binding!!.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rows are read from the adapter's data, so the position must be an adapter
                // position.
                val item = marketPlaceFeedAdapter?.data?.get(position)


                when (item?.getItemType()) {
                    // Opens the media viewer with the ids of every post row. getMarketPostIds runs
                    // while the ids extra is built, which sets currentItemPosition before the next
                    // line reads it.
                    MarketPlaceFeed.TYPE_POST -> {
                        val intent = Intent(this@MarketBrandDetailsActivityKt, StoryMarketMediaActivityKt::class.java)
                        intent.putExtra("market_place_data", item)
                        intent.putExtra("market_place_ids", getMarketPostIds(position))
                        intent.putExtra("position", currentItemPosition)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@MarketBrandDetailsActivityKt, true)
                    }
                    MarketPlaceFeed.TYPE_START_SELLING -> {
                        // Analytics failures are caught so they cannot stop the sell flow.
                        try {
                            FirebaseHelper.getInstance(this@MarketBrandDetailsActivityKt).logEvent("market_feed_start_selling")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        if (NorviRex.getApp().isGuestUser) {
                            Utils.openGusetUserPopup(this@MarketBrandDetailsActivityKt)
                        } else {
                            checkMarketCountryEnable(MarketBrandItemClickCallback(this@MarketBrandDetailsActivityKt), true)
                        }
                    }
                    MarketPlaceFeed.TYPE_CUSTOM_ADS -> {
                        // A custom ad narrows the feed to its sub-category, using the same product
                        // filter as the filter screen.
                        selectedSubCategoryId = item?.marketBrandAdModel?.marketBrandSubCategoryId ?: -1
                        showBannerAdCategoryData()
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                marketPlaceFeedAdapter?.let { feedAdapter ->
                    val marketFeedItem = feedAdapter.data?.get(position)

                    when (view!!.id) {
                        R.id.cvCity -> {
                            // The city list expands only when a post has more than one city; a
                            // single city has nothing more to show.
                            if (marketFeedItem?.marketPlaceData?.cities != null && (marketFeedItem?.marketPlaceData?.cities?.size
                                    ?: 0) > 1
                            ) {
                                marketFeedItem?.isShowAllCities = true
                                // Rebinding the row lets the adapter redraw it from the
                                // isShowAllCities flag.
                                marketPlaceFeedAdapter?.notifyItemChanged(position)
                            }
                        }
                        R.id.rvCities -> {
                            if (marketFeedItem?.marketPlaceData?.cities != null && (marketFeedItem?.marketPlaceData?.cities?.size
                                    ?: 0) > 1
                            ) {
                                marketFeedItem?.isShowAllCities = false
                                marketPlaceFeedAdapter?.notifyItemChanged(position)
                            }
                        }
                        // Bookmark and like are blocked for guests with the sign-in popup;
                        // signed-in users toggle through the API.
                        R.id.imgBookMark -> {
                            if (NorviRex.getApp().isGuestUser) {
                                Utils.openGusetUserPopup(this@MarketBrandDetailsActivityKt)
                            } else
                                setMarketPlaceFeedBookMark(marketFeedItem, position, view)
                        }
                        R.id.layLike -> {
                            if (NorviRex.getApp().isGuestUser) {
                                Utils.openGusetUserPopup(this@MarketBrandDetailsActivityKt)
                            } else
                                setAsLikeFeed(marketFeedItem, position, view)
                        }
                        R.id.layLikes -> {
                            // The likers list opens only when the post has at least one like.
                            if ((marketFeedItem?.totalLikes ?: 0) > 0) {
                                val intent = Intent(this@MarketBrandDetailsActivityKt, ViewAllPlayerActivity::class.java)
                                intent.putExtra("is_suggested", false)
                                intent.putExtra("is_market_place", true)
                                intent.putExtra("extra_news_feed_id", marketFeedItem?.id)
                                startActivity(intent)
                            }
                        }
                        R.id.layShare -> {
                            // Link built from the post's marketplace id and title; spaces are
                            // replaced with hyphens below, so "Red Bat" becomes "Red-Bat".
                            linkText = "https://app.example/market-place/" + marketFeedItem?.marketPlaceId + "/" + marketFeedItem?.marketPlaceData?.title
                            isShareOnWhatsApp = false
                            // getViewByPosition returns null for a row that is not currently laid
                            // out; then nothing is shared, though the Share event below is still
                            // logged.
                            shareView = adapter!!.getViewByPosition(binding.recyclerView!!, position, R.id.layCenterCard)
                            shareTitle = marketFeedItem?.marketPlaceData?.title ?: ""
                            if (shareView != null) {
                                Utils.clickViewScalAnimation(this@MarketBrandDetailsActivityKt, view.findViewById(R.id.tvShare))
                                linkText = linkText!!.replace(" ", "-")
                                shareView(shareView)
                            }
                            marketPlaceEvent("Share", marketFeedItem)
                        }
                        R.id.tvPost -> {
                            if (NorviRex.getApp().isGuestUser) {
                                Utils.openGusetUserPopup(this@MarketBrandDetailsActivityKt)
                            } else if ("+91".equals(NorviRex.getApp().currentUser.countryCode, true)) {
                                val intent = Intent(this@MarketBrandDetailsActivityKt, ActivityChooseCategoryKt::class.java)
                                startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                                Utils.activityChangeAnimationSlide(this@MarketBrandDetailsActivityKt, true)
                            } else {
                                showBottomWarningBar(this@MarketBrandDetailsActivityKt, getString(R.string.market_not_available_in_country_msg))

                            }
                        }
                        R.id.rtlSavedCollection -> {
                            onYouClick()
                        }
                    }
                }
            }
        })

        // The button label set by emptyViewVisibility matches this branch: "reset filter" while
        // filters are active, "post" otherwise.
        binding.viewEmpty.btnAction.setOnClickListener {
            if (marketPlaceFilterCount > 0) {
                resetFilter()
            } else {
                addPostClicked()
            }
        }
    }

    /**
     * If products are not loaded yet, only the filter fetch runs here, with the open flag off, and
     * nothing is applied in this method. Otherwise only the product whose id matches
     * selectedSubCategoryId stays checked.
     */
    fun showBannerAdCategoryData() {
        if (cricketProducts.isEmpty()) {
            getMarketPlaceFilterData(false)
        } else {
            for (i in 0 until cricketProducts.size) {
                // Ids are strings and selectedSubCategoryId is an Int, so the comparison uses its
                // string form; with -1 no product matches and all are unchecked.
                cricketProducts[i].isCheck = cricketProducts[i].id == selectedSubCategoryId.toString()
            }
            applyCategoryFilter()
        }
    }

    fun applyCategoryFilter() {
        // filter ok show count and get post
        marketPlaceFilterCount = 0
        // The city and service groups are counted here, but only the product ids are stored;
        // cricketServicesIds keeps its earlier value for the join below.
        getFilterIds(marketPlaceCities)
        getFilterIds(cricketServices)
        cricketProductsIds = getFilterIds(cricketProducts)

        // Example: services "2" and products "7,9" give "2,7,9"; services null gives the products
        // alone, which may be null; services "2" with no products gives "2".
        allSubCategoryIds = if (cricketServicesIds.isNullOrEmpty())
            cricketProductsIds
        else
            "$cricketServicesIds" + if (cricketProductsIds.isNullOrEmpty().not()) ",$cricketProductsIds" else ""

        if (marketPlaceFilterCount > 0) {
            updateFilterCount(marketPlaceFilterCount)
        } else
            updateFilterCount(0)
        invalidateOptionsMenu()
        // Reloads from the first page with visible = true, so the existing rows are replaced.
        getAllPostList(null, null, true)
    }

    fun onYouClick() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            val intent = Intent(this@MarketBrandDetailsActivityKt, SellerProfileActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this@MarketBrandDetailsActivityKt, true)
        }
    }

    fun addPostClicked() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(this)
        } else {
            // The server response decides the next screen. If is_payment_flag is true, a plan must
            // be chosen first, with market_place_id -1 and plan-select mode; otherwise the user
            // goes straight to category selection.
            checkMarketCountryEnable(object : OnCallBackResponse {
                @Throws(JSONException::class)
                override fun doOnSuccess(response: Any?) {
                    (response as BaseResponse).let {
                        if (it.jsonObject.optBoolean("is_payment_flag")) {
                            val intent = Intent(this@MarketBrandDetailsActivityKt, ActivityChooseMarketPlacePlan::class.java)
                            intent.putExtra("market_place_id", -1)
                            intent.putExtra("is_plan_select_mode", true)
                            intent.putExtra("seller_id", NorviRex.getApp().currentUser.sellerId)
                            startActivity(intent)
                            activityChangeAnimationSlide(this@MarketBrandDetailsActivityKt, true)
                        } else {
                            val intent = Intent(this@MarketBrandDetailsActivityKt, ActivityChooseCategoryKt::class.java)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this@MarketBrandDetailsActivityKt, true)
                        }
                    }
                }

                // Errors from the country check get no handling here.
                override fun doOnError(err: Any?) {

                }
            }, true)
        }
    }

    /**
     * Unchecks every option, clears the count and all id strings, then reloads the unfiltered feed
     * from the first page.
     */
    fun resetFilter() {
        for (i in 0 until marketPlaceCities.size) {
            marketPlaceCities[i].isCheck = false
        }

        for (i in 0 until cricketServices.size) {
            cricketServices[i].isCheck = false
        }

        for (i in 0 until cricketProducts.size) {
            cricketProducts[i].isCheck = false
        }
        marketPlaceFilterCount = 0
        updateFilterCount(0)
        marketPlaceCityIds = null
        cricketServicesIds = null
        cricketProductsIds = null
        allSubCategoryIds = null
        getAllPostList(null, null, true)
    }

    /**
     * Collects the marketplace ids of post-type rows only, and records where the tapped row sits
     * in that list. Example: rows [POST, AD, POST] with position 2 give two ids and
     * currentItemPosition 1. If position is not a post row, currentItemPosition keeps its old
     * value.
     */
    fun getMarketPostIds(position: Int): ArrayList<Int?> {
        val list = ArrayList<Int?>()

        marketPlaceFeedAdapter?.let { adapter ->
            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].itemType == MarketPlaceFeed.TYPE_POST) {
                    val marketPlaceId = adapter.data[i].marketPlaceId
                    if (position == i) {
                        currentItemPosition = list.size
                    }
                    list.add(marketPlaceId)
                }
            }
        }

        return list
    }

    /**
     * Sends "unlike" when the post is currently liked (isLike == 1) and "like" otherwise. The view
     * must be non-null because the callback takes it as non-null.
     */
    fun setAsLikeFeed(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is like ${marketPlaceFeed?.isLike}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedLike(
                Utils.udid(this),
                NorviRex.getApp()?.accessToken, marketPlaceFeed?.id, if (marketPlaceFeed?.isLike == 1) "unlike" else "like"
            ),
            SetAsLikeFeedCallback(position, this, view!!, marketPlaceFeed)
        )
    }

    /**
     * Same toggle pattern with "unbookmark"/"bookmark". It reuses the like call's tag, so the
     * onStop cancel for that tag names both calls.
     */
    fun setMarketPlaceFeedBookMark(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View?) {
        Logger.d("is Bookmark ${marketPlaceFeed?.isBookmark}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedBookMark(
                Utils.udid(this),
                NorviRex.getApp()?.accessToken, marketPlaceFeed?.id, if (marketPlaceFeed?.isBookmark == 1) "unbookmark" else "bookmark"
            ),
            SetMarketPlaceFeedBookmarkCallback(position, this, view!!, marketPlaceFeed)
        )
    }

    /**
     * Logs a card action with key/value pairs. A feed without cities throws on the non-null
     * assertion, which the catch below absorbs, so that event is dropped.
     */
    fun marketPlaceEvent(actionType: String, marketPlaceFeed: MarketPlaceFeed?) {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_feed_card_action",
                *arrayOf(
                    "actionType", actionType,
                    "cardId", marketPlaceFeed?.marketPlaceId.toString(),
                    "cardTitle", marketPlaceFeed?.marketPlaceData?.title,
                    "sellerID", marketPlaceFeed?.marketPlaceData?.sellerId.toString(),
                    "locations", getSelectedCities(marketPlaceFeed?.marketPlaceData?.cities!!)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins city names with commas and no spaces, for example ["A", "B"] gives "A,B"; an empty
     * list gives "". A null name appears as "null".
     */
    fun getSelectedCities(cities: List<City>): String {
        var city = ""
        for (i in 0 until cities.size) {
            city = city + if (city.isBlank()) cities[i].cityName.toString() else (",${cities[i].cityName}")
        }
        return city
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_share -> {
                // Brand share link from the id and brand name, with spaces hyphenated; the
                // collapsing header view is used as the image.
                linkText = "https://app.example/market-brand-details/" + marketBrandId + "/" + marketBrandDataModel?.marketplaceBrandName
                shareView = binding.lnrCollapse
                shareTitle = marketBrandDataModel?.marketplaceBrandName ?: ""
                linkText = linkText!!.replace(" ", "-")
                shareView(shareView)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Deep-link launches report RESULT_OK so the caller can react to the return.
        if (isUpdateRequest)
            setResult(Activity.RESULT_OK)

        finishActivitySlide(this)
    }

    fun shareView(imageView: View?) {
        if (imageView == null) {
            return
        }
        openShareIntent(imageView)
    }

    /**
     * The share text is the post template filled with the title, or an empty string, and the link,
     * followed by the share-via suffix. The image is the composed bitmap from getBitmap, which may
     * be null.
     */
    fun openShareIntent(view: View?) {
        if (view == null) {
            return
        }
        var shareText = ""
        shareText = if (isEmptyString(shareTitle)) {
            getString(R.string.share_market_place_post, "", linkText) + " " + getString(
                R.string.share_via_app
            )
        } else {
            getString(R.string.share_market_place_post, shareTitle, linkText) + " " + getString(
                R.string.share_via_app
            )
        }

        if (isShareOnWhatsApp)
            startShareOnWhatsApp(this, getBitmap(view), shareText)
        else
            startShare(
                this,
                getBitmap(view),
                "image/*",
                "Share via",
                shareText,
                true,
                "NewsFeed share",
                getString(R.string.market_place)
            )
    }

    /**
     * Stacks three layers on a white canvas of height view + logo + 80: the logo centered at y=10,
     * the view snapshot at logo height + 20, and an 80px strip with the website text at logo
     * height + view height + 30. Example: a 100px logo and a 500px view give a 680px canvas with
     * the snapshot at y=120 and the strip at y=630.
     */
    fun getBitmap(view: View): Bitmap? {
        try {
            // Bitmap.createBitmap throws for a zero width or height, for example a view that is
            // not laid out yet; the catch below then returns null.
            val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            view.draw(c)

            val link = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val bitmapCanvas = Canvas(link)
            val typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40F
            // The text is centered horizontally, with its baseline at y=30 in the strip.
            bitmapCanvas.drawText(getString(R.string.website_link), (bitmapCanvas.width / 2).toFloat(), 30f, paint)

            val finalCanvas = Bitmap.createBitmap(b.width, b.height + logo.height + link.height, Bitmap.Config.ARGB_8888)
            val finalImage = Canvas(finalCanvas)
            finalImage.drawColor(ContextCompat.getColor(this, R.color.white))
            finalImage.drawBitmap(logo, (b.width / 2 - logo.width / 2).toFloat(), 10f, null)

            finalImage.drawBitmap(b, 0f, (logo.height + 20).toFloat(), null)

            finalImage.drawBitmap(link, 0f, (logo.height + b.height + 30).toFloat(), null)

            return finalCanvas
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


    /**
     * Cancels in-flight calls by tag when the screen stops; the feed request uses the tag
     * "getMarketPlaceFeed", which is not among these four.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMyAllPost")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("removeMarketPlacePost")
        ApiCallManager.cancelCall("getMarketPlaceBrandDetails")
    }


    /**
     * Hides the main layout and the empty view while loading; MarketPlaceBrandDetailsCallback
     * receives the progress dialog along with the response.
     */
    fun getMarketPlaceBrandDetails() {
        binding.lnrMain.visibility = View.GONE
        val progressDialog = Utils.showProgress(this, true)
        emptyViewVisibility(false, "")

        ApiCallManager.enqueue(
            "getMarketPlaceBrandDetails",
            NorviRex.apiClient.getMarketPlaceBrandDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken, marketBrandId
            ),
            MarketPlaceBrandDetailsCallback(progressDialog, this)
        )
    }

    /**
     * The listener keeps scrollRange and isShow across offset changes, so the title is only set or
     * cleared when its state flips, not on every scroll pixel.
     */
    fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isShow = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // totalScrollRange can change after layout, so it is re-read on each callback.
                // Example: range 300 and offset -300 sum to 0, which means fully collapsed.
                if (scrollRange != appBarLayout.totalScrollRange) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // Show the title only while the toolbar is fully collapsed
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.title = titleSpan
                    val typeface = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                    binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbar.title = " "
                    isShow = false
                }
            }
        })
    }

    /**
     * page and datetime null request the first page. visible = true means refresh: replace the
     * rows, and show no load-more failure. visible = false means a further page to append.
     */
    fun getAllPostList(page: Long?, datetime: Long?, visible: Boolean) {
        // The full progress bar shows only before the first page arrives; later loads rely on the
        // adapter's load-more footer.
        if (baseResponse == null)
            binding.progressBar.visibility = View.VISIBLE
        else
            binding.progressBar.visibility = View.GONE

        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getMarketPlaceFeed",
            NorviRex.apiClient.getMarketPlaceFeed(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                null, allSubCategoryIds, marketBrandId.toString(), page, datetime, 20, isEmptyString("")
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (error != null) {
                        loadmore = true
                        loadingData = false
                        if (!visible)
                            marketPlaceFeedAdapter?.loadMoreFail()
                        binding.progressBar.visibility = View.GONE
                        // Error code 1998 is logged but not shown to the user.
                        if (error.code != 1998)
                            showBottomErrorBar(this@MarketBrandDetailsActivityKt, error.message)
                        Logger.d("getMarketPlaceFeed err ${error.message}")
                    } else {
                        val list = ArrayList<MarketPlaceFeed?>()
                        try {
                            val data = baseResponse?.jsonArray
                            Logger.d("getMarketPlaceFeed response $data")

                            for (i in 0 until data?.length()!!) {
                                val jsonObj = data.getJSONObject(i)
                                val marketPlaceFeed = MarketPlaceFeed(jsonObj)
                                // Rows whose itemType is 0 are skipped and never reach the
                                // adapter.
                                if (marketPlaceFeed.itemType != 0)
                                    list.add(marketPlaceFeed)
                            }

                            // First response: store it, fill the list and create the adapter
                            // around marketPlaceFeedList, with load-more wired to this activity. A
                            // response without page info ends load-more at once.
                            if (this@MarketBrandDetailsActivityKt.baseResponse == null) {
                                marketPlaceFeedList.clear()
                                this@MarketBrandDetailsActivityKt.baseResponse = baseResponse
                                marketPlaceFeedList.addAll(list)
                                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this@MarketBrandDetailsActivityKt, marketPlaceFeedList as List<MarketPlaceFeed>)
                                marketPlaceFeedAdapter?.setHasStableIds(true)
                                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                                binding.recyclerView.adapter = marketPlaceFeedAdapter
                                marketPlaceFeedAdapter?.setOnLoadMoreListener(this@MarketBrandDetailsActivityKt, binding.recyclerView)
                                if (this@MarketBrandDetailsActivityKt.baseResponse?.hasPage() == false) {
                                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                this@MarketBrandDetailsActivityKt.baseResponse = baseResponse
                                // Refresh replaces all rows and re-enables load-more, which may
                                // have been ended by an earlier last page; a page load appends and
                                // closes the current load-more.
                                if (visible) {
                                    marketPlaceFeedAdapter?.data?.clear()
                                    marketPlaceFeedList.clear()
                                    marketPlaceFeedList.addAll(list)
                                    marketPlaceFeedAdapter?.setNewData(list)
                                    marketPlaceFeedAdapter?.setEnableLoadMore(true)
                                } else {
                                    marketPlaceFeedAdapter?.addData(list)
                                    marketPlaceFeedAdapter?.loadMoreComplete()
                                }

                                if (this@MarketBrandDetailsActivityKt.baseResponse?.hasPage() == true) {
                                    // nextPage 0 marks the last page, so the footer switches to
                                    // its end state.
                                    if (this@MarketBrandDetailsActivityKt.baseResponse?.page?.nextPage == 0L) {
                                        marketPlaceFeedAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }

                            // The flags are reset on every outcome, success or failure, so
                            // onLoadMoreRequested can request again.
                            loadmore = true
                            loadingData = false
                            binding.progressBar.visibility = View.GONE
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            if (!visible)
                                marketPlaceFeedAdapter?.loadMoreFail()
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(this@MarketBrandDetailsActivityKt, getString(R.string.something_wrong))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            if (!visible)
                                marketPlaceFeedAdapter?.loadMoreFail()
                            binding.progressBar.visibility = View.GONE
                            showBottomErrorBar(this@MarketBrandDetailsActivityKt, getString(R.string.something_wrong))
                        }
                        // Runs after both success and error, so an empty list after a failed
                        // refresh also shows the empty view.
                        emptyViewVisibility(marketPlaceFeedList.isEmpty(), "")
                    }
                }
            })
    }

    fun emptyViewVisibility(show: Boolean, message: String) {
        if (show) {
            binding.container.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage!!.visibility = View.VISIBLE
            // The empty view offers a filter reset while filters are active, and posting
            // otherwise.
            if (marketPlaceFilterCount > 0) {
                binding.viewEmpty.btnAction.text = getString(R.string.reset_filter)
            } else {
                binding.viewEmpty.btnAction.text = getString(R.string.post)
            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter calls this as the list nears its end. A new page is fetched only when no request
     * is in flight, the previous one has finished, and the stored response has a next page. The
     * page's datetime is passed along with the page number.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            baseResponse?.takeIf { it.hasPage() && it.page.hasNextPage() }?.let {
                val nextPage = it.page.nextPage
                getAllPostList(nextPage, it.page.datetime, false)
                return
            }
        }

        // When no page is fetched, the footer is ended after 1.5 s, but only if no request is in
        // flight by then.
        Handler().postDelayed({
            if (loadmore)
                marketPlaceFeedAdapter?.loadMoreEnd(true)
        }, 1500)
    }

    override fun onFeedView(id: String?, type: String?, marketPlaceFeed: MarketPlaceFeed?) {
        storeViewFeedData(id, type, marketPlaceFeed)
    }

    override fun onFeaturedBrandClick(marketBrandModel: MarketBrandDataModel?) {

    }

    /**
     * Impressions are skipped for id "-1" and before the first feed page has arrived. The Card
     * Click event is logged on a new thread, and only for the exact type "NEWS_FEED_CLICK".
     */
    fun storeViewFeedData(id: String?, type: String?, marketPlaceFeed: MarketPlaceFeed?) {
        if ("-1".equals(id, true) || baseResponse == null)
            return
        newsFeedImpressionCall(id, type, marketPlaceFeed)
        val r = Runnable {
            try {
                if ("NEWS_FEED_CLICK" == type) {
                    marketPlaceEvent("Card Click", marketPlaceFeed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        Thread(r).start()
    }


    /**
     * Maps the event type to one of three 0/1 flags, compared case-insensitively; for example
     * "NEWS_FEED_VIEW" sends is_viewed 1 with the other two flags 0, and an unknown type sends all
     * zeros.
     */
    fun newsFeedImpressionCall(id: String?, type: String?, marketPlaceFeed: MarketPlaceFeed?) {
        val jsonParamObject = JsonObject()
        jsonParamObject.addProperty("id", id)
        jsonParamObject.addProperty("is_viewed", if ("NEWS_FEED_VIEW".equals(type, true)) 1 else 0)
        jsonParamObject.addProperty("is_clicked", if ("NEWS_FEED_CLICK".equals(type, true)) 1 else 0)
        jsonParamObject.addProperty("is_called", if ("FEED_CALL_YES".equals(type, true)) 1 else 0)

        Logger.d("request $jsonParamObject")
        setSponsoredClickNewsfeedApi(jsonParamObject)
    }

    fun setSponsoredClickNewsfeedApi(jsonParamObject: JsonObject) {
        ApiCallManager.enqueue(
            "set-market-place-feed-view-and-click",
            NorviRex.apiClient.setMarketPlaceClickView(Utils.udid(this), NorviRex.getApp()?.accessToken, jsonParamObject),
            SponsoredClickNewsfeedCallback()
        )
    }

    /**
     * Only RESULT_OK results act. Each handled code reloads the feed from the first page, and the
     * filter result first rebuilds the filter state from the returned lists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_FILTER -> {
                    Logger.e("onActivityResult", "player profile")
                    data?.let {
                        setFilterDataWithCount(it)
                        getAllPostList(null, null, true)
                    }
                }
                REQUEST_ADD_UPDATE_POST -> {
                    getAllPostList(null, null, true)
                }
                REQUEST_POST_DETAILS -> {
                    getAllPostList(null, null, true)
                }
            }
        }
    }

    /**
     * The result must carry all three lists; a missing one throws on the non-null assertion. The
     * counter is zeroed before getFilterIds recounts the checked options.
     */
    fun setFilterDataWithCount(data: Intent) {
        marketPlaceFilterCount = 0

        marketPlaceCities = data.getParcelableArrayListExtra("extra_location")!!
        cricketServices = data.getParcelableArrayListExtra("cricket_service")!!
        cricketProducts = data.getParcelableArrayListExtra("cricket_product")!!

        marketPlaceCityIds = getFilterIds(marketPlaceCities)
        cricketServicesIds = getFilterIds(cricketServices)
        cricketProductsIds = getFilterIds(cricketProducts)

        allSubCategoryIds = if (cricketServicesIds.isNullOrEmpty())
            cricketProductsIds
        else
            "$cricketServicesIds" + if (cricketProductsIds.isNullOrEmpty().not()) ",$cricketProductsIds" else ""

        if (marketPlaceFilterCount > 0) {
            updateFilterCount(marketPlaceFilterCount)
        } else
            updateFilterCount(0)
        // Re-creates the menu so onCreateOptionsMenu refreshes the badge with the new count.
        invalidateOptionsMenu()
    }

    /**
     * Joins the ids of checked models with commas, for example checked ids 3 and 5 give "3,5". It
     * adds one to marketPlaceFilterCount per checked model as a side effect. A null or empty list,
     * or one with nothing checked, returns null.
     */
    fun getFilterIds(models: java.util.ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (models != null && models.size > 0) {
            for (i in models.indices) {
                val model: FilterModel = models[i]
                if (model.isCheck) {
                    marketPlaceFilterCount++
                    ids = if (isEmptyString(ids)) model.id else ids + "," + model.id
                }
            }
        }

        return ids
    }
}
