/*
 * Shows a paged, filterable marketplace feed in a two-column grid and handles everything the user
 * can do from it: posting, likes, bookmarks, sharing, filters and first-run guides. A load starts
 * in setData or onRefresh and goes through getMarketPlaceFeed. That call's callback either
 * rebuilds the adapter, when baseResponse is null, or replaces or appends rows. Filter choices
 * live in three FilterModel lists, which are turned into comma-joined id strings that go with
 * every feed request. The fields loadingData, loadmore, baseResponse and lastRefreshTime are
 * shared by the load, paging and refresh paths, and they decide which of those paths may start a
 * request.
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
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMarketPlaceBinding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.ChipViewFilterAdapterKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements the refresh, load-more and feed-item callbacks itself, so the swipe layout, the
 * adapter's paging and each row report back to this one instance.
 */
class MarketPlaceFragmentKt :
    Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    MarketPlaceFeedAdapter.MarketPlaceItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * becomes a no-op when a network callback arrives after the view is gone.
     */
    var binding: FragmentMarketPlaceBinding? = null
    /**
     * Holds the last successful feed response. Null means the next response starts the list from
     * scratch: the adapter is rebuilt, the cache is rewritten and the featured shops are added.
     * Paging reads the page info kept here.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Number of rows asked for in each feed request.
     */
    val PAGINATION_SIZE = 20
    /**
     * Set only in initData. -1 means it has not been resolved yet. The feed callback compares it
     * with marketPlaceCityIds to tell when the filter is exactly the user's own city.
     */
    internal var cityId = -1
        private set
    /**
     * True only when no feed request is in flight and the last one has finished;
     * onLoadMoreRequested needs it before it fetches another page.
     */
    var loadmore = false
    /**
     * True while a feed request is in flight. Refresh, scroll-to-top refresh and load-more all
     * refuse to start while it is set.
     */
    var loadingData: Boolean = false
    var filterView: View? = null
    /**
     * Total number of checked items across cities, services and products. It is built up as a side
     * effect of getFilterIds, so it must be reset to 0 before the three getFilterIds calls.
     */
    var marketPlaceFilterCount = 0
    /**
     * Set by scrollToTop so that row impressions are not reported while the list jumps back. It is
     * cleared only when a fresh pull-to-refresh request starts.
     */
    var scrollTop: Boolean = false

    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    /**
     * Backing list for the adapter once a first page has loaded. The span lookup indexes it by
     * adapter position, so its order must match the rows shown.
     */
    internal val marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    /**
     * Cached featured-brand data. While it is non-empty, getMarketPlaceBrandData reuses it instead
     * of calling the API again.
     */
    internal var marketBrandList: ArrayList<MarketBrandDataModel> = ArrayList()
    /**
     * Time in milliseconds of the last refresh, or 0 for never. It throttles pull-to-refresh and
     * scroll-to-top reloads to one per 20 seconds.
     */
    var lastRefreshTime: Long = 0

    var marketPlaceCityIds: String? = null
    var cricketServicesIds: String? = null
    var cricketProductsIds: String? = null
    /**
     * Service ids and product ids joined into one comma list, sent as the sub-category filter. It
     * is null when nothing is checked.
     */
    var allSubCategoryIds: String? = null
    var txtViewCountFilter: TextView? = null

    /**
     * Filter options are filled from the filter API and later replaced by the lists the filter
     * screen returns. An empty product list is treated as "filter data not fetched yet".
     */
    internal var marketPlaceCities: ArrayList<FilterModel> = ArrayList()
        private set
    internal var cricketServices: ArrayList<FilterModel> = ArrayList()
        private set
    internal var cricketProducts: ArrayList<FilterModel> = ArrayList()
        private set
    /**
     * Chooses the share route in openShareIntent: true sends the image through
     * Utils.startShareOnWhatsApp, false opens the share bottom sheet. The share tap always sets it
     * to false.
     */
    internal var isShareOnWhatsApp = false
    var shareView: View? = null
    var shareTitle: String = ""
    var chipViewFilterAdapterKt: ChipViewFilterAdapterKt? = null
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Index of the tapped post among post rows only, written by getMarketPostIds and sent to the
     * multi-post screen.
     */
    var currentItemPosition: Int = 0
        private set
    var linkText: String = ""
    /**
     * JSON of the cached feed, read by setOldFeedData. It starts as an empty string, so the feed
     * request reports that no cache has been loaded until setOldFeedData finds one.
     */
    var oldData: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketPlaceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding here is what makes later ?. view updates from callbacks harmless.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        bindWidgetEventHandler()
        updateFilterCount(marketPlaceFilterCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu, and with it the filter badge and txtViewCountFilter, exists only under
        // these two hosts. Elsewhere updateFilterCount updates only tvCity.
        if (activity is NewsFeedActivity || activity is ExploreHomeActivityKt) {
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        menu.findItem(R.id.action_info).isVisible = true
        // The filter item uses a custom action view, so clicks are taken on that view rather than
        // through onOptionsItemSelected.
        filterView = menu.findItem(R.id.action_filter).actionView // get action view
        txtViewCountFilter = filterView?.findViewById<View>(R.id.txtCount) as TextView
        filterView?.setOnClickListener {
            onFilterClicked()
        }
        // The menu can be created after onViewCreated has already set the count, so the badge is
        // refreshed here as soon as it exists.
        updateFilterCount(marketPlaceFilterCount)

        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                startActivity(
                    Intent(
                        activity,
                        ActivityWhatsInMarketKt::class.java
                    )
                )
                Utils.activityChangeAnimationSlide(activity, true)
            }
            // Only this branch returns true. The info branch falls through to super after starting
            // its screen.
            R.id.action_search -> {
                startActivity(
                    Intent(
                        activity,
                        ActivityMarketSearchKt::class.java
                    )
                )
                Utils.activityChangeAnimationBottom(activity, true)
                // logFirebase event for search click
                try {
                    FirebaseHelper.getInstance(activity).logEvent("global_search_visit", "type", "Market")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
            else -> {
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
    }

    fun onFilterClicked() {

        // fetch filter data the first time the filter is opened
        if (marketPlaceCities.size == 0) {
            getMatchFilterCities(true)
        } else {
            openMarketPlaceFilter()
        }
    }

    fun openMarketPlaceFilter() {
        // Sends the current option lists, with their isCheck states, so the filter screen opens
        // with the present selection.
        val intent = Intent(activity, MarketPlaceFilterActivity::class.java)
        intent.putExtra("location", marketPlaceCities)
        intent.putExtra("cricket_service", cricketServices)
        intent.putExtra("cricket_product", cricketProducts)
        // The result comes back through intentFilterActivityResultLauncher, which applies the
        // selection and reloads the feed.
        intentFilterActivityResultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Fallback when the feed request fails and nothing is shown yet. It parses the JSON cached
     * under "pref_market_feed_data", keeps rows whose itemType is not 0 and shows them in a new
     * adapter. That adapter is not marketPlaceFeedList and has no paging or span lookup set up.
     * With no cache, the empty view shows only when isForceOldDataRequested is true.
     */
    fun setOldFeedData(errorCode: Int, isForceOldDataRequested: Boolean) {
        oldData = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_market_feed_data")
        if (!Utils.isEmptyString(oldData)) {
            try {
                val oldFeedList = ArrayList<MarketPlaceFeed>()
                val array = JSONArray(oldData)
                Logger.d("old data $array")
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    val marketPlaceFeed = MarketPlaceFeed(item)
                    // Rows of itemType 0 are dropped, the same as in the live response.
                    if (marketPlaceFeed.itemType != 0) {
                        oldFeedList.add(marketPlaceFeed)
                    }
                }
                marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this, oldFeedList)
                binding?.rvDashboard?.adapter = marketPlaceFeedAdapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            if (isForceOldDataRequested) {
                emptyViewVisibility(errorCode, true)
            }
        }
    }

    /**
     * Starts the first load. If product options are missing, getMatchFilterCities(false) fetches
     * them and then loads the feed. Otherwise the feed loads directly. Nothing happens once the
     * fragment is detached.
     */
    fun setData() {
        if (isAdded) {
            if (cricketProducts.isEmpty()) {
                getMatchFilterCities(false)
            } else {
                getMarketPlaceFeed(null, null, false)
                updateFilterCount(marketPlaceFilterCount)
            }
        }
    }

    /**
     * First step of the guide sequence. If the ad-post guide was already shown, it moves straight
     * to the locations guide. Otherwise it shows the ad-post guide 100 ms later on layPostOptions.
     */
    fun displayAdPostHelp() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_kay_ad_options_help",
                false)) {
            displayLocationsHelp()
            return
        }
        try {
            Handler().postDelayed({
                showAdPostHelp(binding?.layPostOptions)

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAdPostHelp(view: View?) {
        // The flag is written before the null check, so a missing target still marks this guide as
        // seen and it will not be tried again.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_kay_ad_options_help",
            true)
        if (view == null) {
            return
        }
        // Tapping the language option switches the guide language and shows this same step again.
        // Tapping the target moves to the locations guide. Next and Skip only close the guide.
        val handle: ShowcaseListener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder!!.hide()
                    showAdPostHelp(view)
                }
                view.id -> {
                    hideShowCase()
                    displayLocationsHelp()

                }
                R.id.btnNext -> {
                    hideShowCase()
                }
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }
        // Only one showcase is kept at a time. Any one on screen is hidden before it is replaced.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.ad_post))
            .setDescription(Utils.getLocaleString(activity, R.string.ad_post_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, handle)
            .setHideOnTargetClick(view.id, handle)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Shows the location guide on tvCity 100 ms later, unless its preference flag says it was
     * already shown.
     */
    fun displayLocationsHelp() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("pref_kay_ad_locations_help",
                false)) {
            return
        }
        try {
            Handler().postDelayed({
                showLocationsHelp(binding?.tvCity)

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as showAdPostHelp, but with no next or skip buttons. The language tap re-shows
     * this step, and the target tap just closes it.
     */
    fun showLocationsHelp(view: View?) {
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_kay_ad_locations_help",
            true)
        if (view == null) {
            return
        }
        val handle: ShowcaseListener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    hideShowCase()
                    showLocationsHelp(view)
                }
                view.id -> {
                    hideShowCase()
                }
            }
        }
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.location_change_market))
            .setDescription(Utils.getLocaleString(activity, R.string.location_change_market_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, handle)
            .setHideOnTargetClick(view.id, handle)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Hides the current showcase if there is one. The builder is kept for the next guide to
     * replace.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.hide()
        }
    }

    /**
     * Loads one feed page. With nextPage and dateTime both null it fetches the first page.
     * Otherwise it fetches the page after the one in baseResponse. isPullToRefreshCalled decides
     * whether the result replaces or extends the list when baseResponse is not null. loadingData
     * and loadmore stay closed until the callback runs.
     */
    fun getMarketPlaceFeed(
        nextPage: Long?,
        dateTime: Long?,
        isPullToRefreshCalled: Boolean
    ) {

        // The full-screen progress bar appears only for a load that will rebuild the list.
        // Refreshes and pages rely on the swipe spinner or the load-more footer instead.
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }

        loadmore = false

        // A fresh pull-to-refresh ends the scroll-to-top window, so impressions are reported again
        // from this load on.
        if (nextPage == null && dateTime == null && isPullToRefreshCalled) {
            scrollTop = false
        }

        loadingData = true

        // The last argument stays true until setOldFeedData has read a non-empty cache.
        ApiCallManager.enqueue(
            "getMarketPlaceFeed", NorviRex.apiClient.getMarketPlaceFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                marketPlaceCityIds,
                allSubCategoryIds,
                null,
                nextPage,
                dateTime,
                PAGINATION_SIZE,
                Utils.isEmptyString(oldData)
            ),

            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponseValue: BaseResponse?) {
                    var feedList = ArrayList<MarketPlaceFeed>()

                    // A response for a detached fragment is dropped before any state changes, so
                    // loadmore and loadingData keep their in-flight values.
                    if (!isAdded)
                        return

                    // On error the paging flags and spinners are released here, because this path
                    // returns before the shared cleanup at the end.
                    if (error != null) {
                        loadmore = true
                        loadingData = false
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                        // Error code 1998 shows no error bar, and setOldFeedData passes it on to
                        // pick the alternative empty-view text.
                        if (error.code != 1998) {
                            activity?.let { showBottomErrorBar(it, error.message) }
                        }
                        Logger.d("getMarketPlaceFeed err " + error.message)
                        // Falls back to the cache only when nothing is on screen yet; pages
                        // already shown are left alone.
                        if (marketPlaceFeedList.isEmpty()) {
                            setOldFeedData(error.code, true)
                        }
                        return
                    }

                    try {
                        val responseJson = baseResponseValue!!.jsonArray
                        Logger.d("getMarketPlaceFeed response $responseJson")
                        // When the first page comes back empty and the only filter is exactly the
                        // user's city, the empty-view button is clicked in code. Its handler opens
                        // the matches screen, resets the filter or starts a post, depending on the
                        // button text and the filter count.
                        val cid: String? = marketPlaceCityIds
                        if (nextPage == null &&
                            cid != null && cid == cityId.toString() &&
                            allSubCategoryIds == null &&
                            responseJson != null && responseJson.length() == 0
                        ) {
                            binding?.viewEmpty?.btnAction?.callOnClick()
                        }
                        for (i in 0 until responseJson.length()) {
                            val item = responseJson.getJSONObject(i)
                            val marketPlaceFeed = MarketPlaceFeed(item)
                            // Rows of itemType 0 are skipped, so responseJson.length() can be
                            // larger than the number of rows added.
                            if (marketPlaceFeed.itemType != 0) {
                                feedList.add(marketPlaceFeed)
                            }
                        }

                        // Fresh-load branch. It runs after onRefresh or scrollToTop nulls
                        // baseResponse and on the very first load.
                        if (baseResponse == null) {
                            marketPlaceFeedList.clear()
                            // Only fresh first pages are cached. Later pages and filter refreshes
                            // leave the cache unchanged.
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putString("pref_market_feed_data", responseJson.toString())
                            baseResponse = baseResponseValue
                            marketPlaceFeedList.addAll(feedList)
                            marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this@MarketPlaceFragmentKt,
                                marketPlaceFeedList)
                            marketPlaceFeedAdapter?.setHasStableIds(true)
                            marketPlaceFeedAdapter?.setEnableLoadMore(true)

                            // The grid has two columns. Each row takes its width from the model's
                            // spanSize, and SPAN_SIZE_FULL is used for the featured-shops row.
                            marketPlaceFeedAdapter?.setSpanSizeLookup { gridLayoutManager, position ->
                                marketPlaceFeedList[position].spanSize
                            }
                            binding?.rvDashboard?.adapter = marketPlaceFeedAdapter

                            marketPlaceFeedAdapter?.setOnLoadMoreListener(this@MarketPlaceFragmentKt, binding?.rvDashboard)

                            // A response without page info means there is nothing more to load, so
                            // the load-more footer is closed right away.
                            if (baseResponse != null && !baseResponse?.hasPage()!!) {
                                marketPlaceFeedAdapter?.loadMoreEnd(true)
                            }
                            // Guides and the featured-brand row are set up only on a fresh load;
                            // filter refreshes and pages skip them.
                            displayAdPostHelp()
                            getMarketPlaceBrandData()
                        } else {
                            baseResponse = baseResponseValue
                            // Reached by filter changes, filter reset and post-screen results,
                            // which reload without clearing baseResponse. The rows are replaced
                            // and the brand cache is dropped, but no featured row is added in this
                            // branch.
                            if (isPullToRefreshCalled) {

                                marketBrandList.clear()
                                marketPlaceFeedAdapter?.data?.clear()
                                marketPlaceFeedList.clear()
                                marketPlaceFeedList.addAll(feedList)
                                marketPlaceFeedAdapter?.setNewData(marketPlaceFeedList)
                                marketPlaceFeedAdapter?.setEnableLoadMore(true)
                            } else {
                                // Appends the next page and lets the adapter accept another
                                // load-more request.
                                marketPlaceFeedAdapter?.addData(feedList)
                                marketPlaceFeedAdapter?.loadMoreComplete()
                            }

                            // Paging ends when the response reports nextPage as 0.
                            if (baseResponse != null) {
                                baseResponse?.let { response ->
                                    if (response.hasPage()) {
                                        if (response.page?.nextPage == 0L) {
                                            marketPlaceFeedAdapter?.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                        }
                        binding?.progressBar?.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                        activity?.let { showBottomErrorBar(it, getString(R.string.something_wrong)) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding?.progressBar?.visibility = View.GONE
                        binding?.mSwipeRefreshLayout?.isRefreshing = false
                        activity?.let { showBottomErrorBar(it, getString(R.string.something_wrong)) }
                    }
                    loadmore = true
                    loadingData = false

                    // Runs after success and after the caught exceptions: an empty backing list
                    // swaps the feed for the empty view.
                    if (marketPlaceFeedList.size != 0) {
                        emptyViewVisibility(0, false)
                    } else {
                        emptyViewVisibility(0, true)
                    }
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
                }
            })
    }

    /**
     * Adds the featured-shops row. The brand list is fetched once and then reused from
     * marketBrandList. An error or a missing "data" array leaves the feed without that row.
     */
    fun getMarketPlaceBrandData() {
        if (marketBrandList.isEmpty()) {
            ApiCallManager.enqueue(
                "getMarketPlaceBrandData", NorviRex.apiClient.getMarketPlaceBrandData(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken
                ),

                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                        if (error != null) {
                            Logger.d("getMarketPlaceBrandData err $error")
                            return
                        }

                        val responseJson = baseResponse?.jsonObject
                        Logger.d("getMarketPlaceBrandData $responseJson")

                        try {
                            val brandData = responseJson?.optJSONArray("data")
                            if (brandData != null) {
                                val typeListSpace: Type =
                                    object : TypeToken<ArrayList<MarketBrandDataModel>>() {}.type
                                // Gson needs the TypeToken to build a typed ArrayList of
                                // MarketBrandDataModel from the JSON array.
                                marketBrandList = Gson().fromJson(
                                    brandData.toString(),
                                    typeListSpace
                                )

                                if (marketBrandList.isNotEmpty()) {
                                    addFeaturedShop()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            addFeaturedShop()
        }
    }

    /**
     * Builds a synthetic full-width row that carries the brand list and puts it at the top of
     * marketPlaceFeedList. It redraws the whole list because every position shifts by one.
     */
    fun addFeaturedShop() {
        var featuredShopQuery = MarketPlaceFeed()
        featuredShopQuery.itemType = MarketPlaceFeed.TYPE_FEATURES_BRAND
        featuredShopQuery.marketBrandList = marketBrandList
        featuredShopQuery.cardTitle = getString(R.string.featured_shops)

        featuredShopQuery.spanSize = MarketPlaceFeed.SPAN_SIZE_FULL
        marketPlaceFeedList.add(0, featuredShopQuery)
        marketPlaceFeedAdapter?.notifyDataSetChanged()
    }

    /**
     * Toggles between the feed with its header and the empty view, and picks the empty view's
     * text. Error code 1998 hides the image and labels the button for the matches screen.
     * Otherwise the button offers a filter reset while any filter is checked, or posting when none
     * is.
     */
    fun emptyViewVisibility(errorCode: Int, isShow: Boolean) {
        if (!isShow) {
            binding?.viewEmpty!!.root.visibility = View.GONE
            binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE
            binding?.layHeader?.visibility = View.VISIBLE
        } else {
            binding?.mSwipeRefreshLayout?.visibility = View.GONE
            binding?.layHeader?.visibility = View.GONE
            binding?.viewEmpty!!.root.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE

            if (errorCode == 1998) {
                binding?.viewEmpty?.ivImage!!.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.go_to_my_match)
                binding?.viewEmpty?.tvDetail?.text = getString(R.string.market_server_down_msg)
            } else {
                binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
                if (marketPlaceFilterCount > 0) {
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.reset_filter)
                } else {
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.post)
                }
            }
        }
    }

    /**
     * Called by the adapter near the end of the list. A new page is fetched only when no request
     * is running, the last one completed and page info reports a next page. In every other case
     * the footer is closed 1.5 s later, if loadmore is still true at that time.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse?.hasPage()!!) {
            if (baseResponse?.page!!.hasNextPage()) {
                val nextPage = baseResponse?.page?.nextPage
                getMarketPlaceFeed(nextPage, baseResponse?.page?.datetime, false)
                return
            }
        }
        Handler().postDelayed({
            if (loadmore)
                marketPlaceFeedAdapter!!.loadMoreEnd(true)
        }, 1500)
    }

    /**
     * Pull-to-refresh path, limited to one reload per 20 s. For example, with a last refresh at t,
     * a swipe at t+15 s only stops the spinner, while one at t+25 s nulls baseResponse and reloads
     * from scratch. With no network it also stops the spinner and shows a warning bar.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!loadingData) {
                // The lastRefreshTime == 0 case below covers the very first refresh, which this
                // elapsed-time test alone would not allow.
                if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000L) {
                    lastRefreshTime = System.currentTimeMillis()
                    baseResponse = null
                    getMarketPlaceFeed(null, null, true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    baseResponse = null
                    getMarketPlaceFeed(null, null, true)
                } else
                    binding?.mSwipeRefreshLayout?.isRefreshing = false
            } else
                binding?.mSwipeRefreshLayout?.isRefreshing = false
        } else {
            binding?.mSwipeRefreshLayout?.isRefreshing = false
            activity?.let { showBottomErrorBar(it, getString(R.string.alert_no_internet_found)) }
        }
    }

    /**
     * Registered when the fragment is constructed, as activity result launchers must be registered
     * before the fragment is started.
     */
    private var intentFilterActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // check the resultCode
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.let {
                setFilterDataWithCount(it)
                getMarketPlaceFeed(null, null, true)
            }
        }
    }

    /**
     * Result of the seller profile or category screens. An ad saved as a draft opens the seller
     * profile. Any other OK result reloads the feed in place, keeping the current filters.
     */
    var intentPostUpdateActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data?.hasExtra("is_ad_draft") == true) {
                if (data.extras?.getBoolean("is_ad_draft", false) == true) {
                    onYouClick()
                    return@registerForActivityResult
                }
            }
            getMarketPlaceFeed(null, null, true)
        }
    }

    /**
     * Guests get the sign-in popup. Other users open the seller profile, whose result is handled
     * by intentPostUpdateActivityResultLauncher.
     */
    fun onYouClick() {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
        } else {
            val intent = Intent(activity, SellerProfileActivityKt::class.java)
            intentPostUpdateActivityResultLauncher?.launch(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    fun postAd() {
        binding?.cardPost?.callOnClick()
    }

    /**
     * Wires every click in the screen. Several paths call cardPost.callOnClick() so that the empty
     * view, start-selling rows and postAd all share the guest and country checks below.
     */
    fun bindWidgetEventHandler() {
        binding?.cardPost?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                Utils.openGusetUserPopup(activity)
            } else {
                // Posting is handed to checkMarketCountryEnable with a MarketPlaceResponseCallback
                // for this fragment.
                activity?.checkMarketCountryEnable(MarketPlaceResponseCallback(this), true)
            }
        }

        binding?.cardYou?.setOnClickListener {
            onYouClick()
        }
        binding?.tvCity?.setOnClickListener {
            onFilterClicked()
        }

        binding?.viewEmpty?.btnAction?.setOnClickListener {
            // The action is chosen by comparing the button's current text, which
            // emptyViewVisibility set, with the matches label.
            if (binding?.viewEmpty?.btnAction?.text.toString() == getString(R.string.go_to_my_match)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra(
                    "Content Type",
                    ExploreHomeActivityKt.ContentType.MATCHES
                )
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                if (marketPlaceFilterCount > 0) {
                    resetFilter()
                } else {
                    binding?.cardPost?.callOnClick()
                }
            }
        }

        binding?.viewEmpty?.ivImage?.setOnClickListener {
            resetFilter()
        }

        // region Click event handling for recyclerview rowns
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                if (marketPlaceFeedAdapter == null)
                    return

                // The row is looked up in the adapter's own data at the tapped position.
                val marketPlaceFeed = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?
                val itemType = marketPlaceFeed?.itemType
                when (view.id) {
                    else -> {
                        // Post rows open the multi-post viewer with every post id in the list and
                        // the tapped post's index among them. Start-selling rows log an analytics
                        // event and go through the post button.
                        if (itemType != null && itemType == MarketPlaceFeed.TYPE_POST) {
                            val intent = Intent(activity, MarketMultiplePostActivityKt::class.java)
                            intent.putExtra("market_place_data", marketPlaceFeed)
                            intent.putExtra("market_place_ids", getMarketPostIds(position))
                            intent.putExtra("position", currentItemPosition)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)

                        } else if (itemType != null && itemType == MarketPlaceFeed.TYPE_START_SELLING) {
                            // logFirebase event for start selling click
                            try {
                                FirebaseHelper.getInstance(activity).logEvent("market_feed_start_selling")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            binding?.cardPost?.callOnClick()
                        }
                    }
                }
            }

            // Handles taps on views inside a row, keyed by the child view's id. Like and bookmark
            // require a signed-in user. Likes open the list of people only when the count is above
            // zero.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (marketPlaceFeedAdapter == null)
                    return

                val marketPlaceFeed = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?
                when (view!!.id) {
                    R.id.tvPost -> {
                        if (NorviRex.getApp()?.isGuestUser!!) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            // Only users whose countryCode equals "+91", ignoring case, reach the
                            // category chooser; everyone else sees the unavailable-in-country
                            // warning.
                            if (NorviRex.getApp()!!.currentUser.countryCode.equals(
                                    "+91",
                                    true
                                )
                            ) {
                                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                                intentPostUpdateActivityResultLauncher?.launch(intent)
                                Utils.activityChangeAnimationSlide(activity, true)
                            } else {
                                activity?.let {
                                    showBottomWarningBar(
                                        it,
                                        getString(R.string.market_not_available_in_country_msg)
                                    )
                                }
                            }
                        }
                    }
                    R.id.tvWhatsInMarketPlace -> {
                        startActivity(Intent(activity, ActivityWhatsInMarketKt::class.java))
                        Utils.activityChangeAnimationSlide(activity, true)
                    }

                    R.id.tvChangeLocation -> {
                        onFilterClicked()
                    }

                    R.id.tvYou -> {
                        onYouClick()
                    }
                    R.id.rtlSavedCollection -> {
                        onYouClick()
                    }
                    R.id.layLike -> {
                        if (NorviRex.getApp().isGuestUser) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            setAsLikeFeed(marketPlaceFeed, position, view)
                        }
                    }

                    R.id.imgBookMark -> {
                        if (NorviRex.getApp().isGuestUser) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            setMarketPlaceFeedBookMark(marketPlaceFeed, position, view)
                        }
                    }

                    R.id.layLikes -> {
                        if ((marketPlaceFeed?.totalLikes ?: 0) > 0) {
                            val intent = Intent(activity, ViewAllPlayerActivity::class.java)
                            intent.putExtra("is_suggested", false)
                            intent.putExtra("is_market_place", true)
                            intent.putExtra("extra_news_feed_id", marketPlaceFeed?.id)
                            startActivity(intent)
                        }
                    }

                    R.id.layShare -> {
                        // The share link is the base path, the marketplace id and then the title.
                        // For id 42 and title "Bat Grip", the link ends in "42/Bat-Grip" once
                        // spaces become hyphens.
                        linkText =
                            "https://marketplace-app.example/market-place/" + marketPlaceFeed?.marketPlaceId + "/"

                        linkText += marketPlaceFeed?.marketPlaceData?.title
                        isShareOnWhatsApp = false
                        // Captures the center card of the tapped row for the share image. If that
                        // view cannot be found, no share opens, but the analytics event below is
                        // still sent.
                        shareView = adapter!!.getViewByPosition(
                            binding?.rvDashboard,
                            position,
                            R.id.layCenterCard
                        )

                        shareTitle = if (marketPlaceFeed?.marketPlaceData?.title != null) {
                            "${marketPlaceFeed.marketPlaceData?.title}"
                        } else {
                            ""
                        }
                        if (shareView != null) {
                            Utils.clickViewScalAnimation(activity, view.findViewById(R.id.tvShare))

                            linkText = linkText.replace(" ", "-")
                            shareView(shareView)
                        }

                        marketPlaceEvent("Share", marketPlaceFeed)
                    }
                    R.id.cvCity -> {
                        // Tapping the city chip expands the list of cities, and tapping the
                        // expanded list collapses it, but only when the post has more than one
                        // city.
                        if (marketPlaceFeed?.marketPlaceData?.cities != null && (marketPlaceFeed.marketPlaceData?.cities?.size
                                ?: 0) > 1
                        ) {
                            marketPlaceFeed.isShowAllCities = true
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }

                    R.id.rvCities -> {
                        if (marketPlaceFeed?.marketPlaceData?.cities != null && (marketPlaceFeed.marketPlaceData?.cities?.size
                                ?: 0) > 1
                        ) {
                            marketPlaceFeed.isShowAllCities = false
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
        })
        // endregion

        // region filter click handling for chip view
        binding?.recyclerViewProductFilter?.addOnItemTouchListener(object : OnItemClickListener() {
            // A category chip tap lets the chip adapter handle the item. It then rebuilds all
            // filter ids and the count from the three lists and reloads the feed with them.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                chipViewFilterAdapterKt?.onItemClick(position)
                // Reset before getFilterIds, which adds one for every checked item it finds.
                marketPlaceFilterCount = 0
                marketPlaceCityIds = getFilterIds(marketPlaceCities)
                cricketServicesIds = getFilterIds(cricketServices)
                cricketProductsIds = getFilterIds(cricketProducts)

                // Joins services and products into one list. For example, services "3" with
                // products "7,8" give "3,7,8", services null with products "7,8" give "7,8", and
                // both empty give null.
                allSubCategoryIds = if (cricketServicesIds.isNullOrEmpty()) {
                    cricketProductsIds
                } else {
                    cricketServicesIds + if (cricketProductsIds.isNullOrEmpty()) {
                        ""
                    } else {
                        ",$cricketProductsIds"
                    }
                }
                if (marketPlaceFilterCount > 0) {
                    updateFilterCount(marketPlaceFilterCount)
                } else {
                    updateFilterCount(0)
                }

                getMarketPlaceFeed(null, null, true)
                // logFirebase event for market place category filter
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("market_list_filter",
                        "category",
                        chipViewFilterAdapterKt?.data?.get(position)?.labelValue
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // endregion
    }

    /**
     * Collects the marketPlaceId of every TYPE_POST row in adapter order and records where the
     * tapped row falls among them. For rows [brand, post 7, start-selling, post 9] and position 3,
     * it returns [7, 9] and sets currentItemPosition to 1. Tapping a row that is not a post leaves
     * currentItemPosition unchanged.
     */
    fun getMarketPostIds(position: Int): ArrayList<Int> {
        val marketPostIds = ArrayList<Int>()
        marketPlaceFeedAdapter?.let {
            for (index in 0 until it.data.size) {
                if (it.data[index].itemType == MarketPlaceFeed.TYPE_POST) {
                    val marketPostId = it.data[index].marketPlaceId
                    if (position == index) {
                        currentItemPosition = marketPostIds.size
                    }
                    marketPostIds.add(marketPostId)
                }
            }
        }
        return marketPostIds
    }

    /**
     * Unchecks every option, clears both id strings and the count and label, then reloads the feed
     * without filters. cricketServicesIds and cricketProductsIds keep their old values until the
     * next rebuild.
     */
    fun resetFilter() {
        marketPlaceCities.forEach {
            it.isCheck = false
        }
        cricketServices.forEach {
            it.isCheck = false
        }
        cricketProducts.forEach {
            it.isCheck = false
        }
        marketPlaceFilterCount = 0
        updateFilterCount(0)
        marketPlaceCityIds = null
        allSubCategoryIds = null
        getMarketPlaceFeed(null, null, true)
    }

    /**
     * Logs one card action with the card's id, title, seller and cities. The catch also covers
     * getSelectedCities throwing when the post has no city list.
     */
    fun marketPlaceEvent(actionType: String, marketPlaceFeed: MarketPlaceFeed?) {
        // logFirebase event market_feed_card_action
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "market_feed_card_action",
                "actionType",
                actionType,
                "cardId",
                marketPlaceFeed?.marketPlaceId.toString(),
                "cardTitle",
                marketPlaceFeed?.marketPlaceData?.title,
                "sellerID",
                marketPlaceFeed?.marketPlaceData?.sellerId.toString(),
                "locations",
                getSelectedCities(marketPlaceFeed?.marketPlaceData?.cities)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareView(view: View?) {
        if (view == null) {
            return
        }
        openShareIntent(view)
    }

    /**
     * Builds the share text from the title, using an empty title when none is set, and the link,
     * then either hands the image to the direct-share helper or opens the share bottom sheet.
     */
    fun openShareIntent(view: View?) {
        if (view == null) {
            return
        }

        val shareText: String = if (Utils.isEmptyString(shareTitle)) {
            "${getString(R.string.share_market_place_post, "", linkText)} ${getString(R.string.share_via_app)}"
        } else
            "${getString(R.string.share_market_place_post, shareTitle, linkText)} ${getString(R.string.share_via_app)}"

        if (isShareOnWhatsApp) {
            Utils.startShareOnWhatsApp(activity, getBitmap(view), shareText)
        } else {
            val fragment = ShareBottomSheetFragment.newInstance(getBitmap(view))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "NewsFeed share")
            bundle.putString("extra_share_content_name", getString(R.string.market_place))
            fragment.arguments = bundle
            // The sheet is only added while attached. commitAllowingStateLoss lets the commit
            // happen even after state has been saved, instead of throwing.
            if (isAdded) {
                val ft: FragmentTransaction = childFragmentManager.beginTransaction()
                ft.add(fragment, fragment.tag)
                ft.commitAllowingStateLoss()
            }
        }
    }

    // Logo on top, the card in the middle and the website text below, merged into one bitmap
    fun getBitmap(v: View): Bitmap? {
        // Draws the view into a bitmap, then stacks the logo, the card and an 80 px strip with the
        // website text on a white canvas. For a 100 px logo and a 500 px card, the canvas is 680
        // px tall: the logo is drawn at y 10, the card at y 120 and the strip at y 630. Any
        // failure, such as a view not yet laid out with zero size, returns null.
        try {

            val returnedBitmap =
                Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(returnedBitmap)
            val logoImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            v.draw(c)

            // The strip is as wide as the card, and its text is centered with the baseline 30 px
            // from the strip's top.
            val websiteBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val websitCanvas = Canvas(websiteBitmap)
            val tfSource = Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(requireActivity(), R.color.black_text)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = tfSource
            paint.textSize = 40f
            websitCanvas.drawText(getString(R.string.website_link), (websitCanvas.width / 2).toFloat(), 30f, paint)

            val mergedBitmap =
                Bitmap.createBitmap(
                    returnedBitmap.width,
                    returnedBitmap.height + logoImage.height + websiteBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(mergedBitmap)
            canvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.white))

            // The logo is centered horizontally: for a 720 px card and a 200 px logo it starts at
            // x 260.
            canvas.drawBitmap(logoImage, (returnedBitmap.width / 2 - logoImage.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(returnedBitmap, 0f, (logoImage.height + 20).toFloat(), null)
            canvas.drawBitmap(
                websiteBitmap,
                0f,
                (logoImage.height + returnedBitmap.height + 30).toFloat(),
                null
            )
            return mergedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Sends "unlike" when isLike is 1 and "like" otherwise. Only after the server answers does it
     * update the row at position: the count moves by one and isLike flips, with no change before
     * the reply. An error leaves the row unchanged.
     */
    fun setAsLikeFeed(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is like ${marketPlaceFeed?.isLike}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedLike(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                marketPlaceFeed?.id,
                if (marketPlaceFeed?.isLike == 1) "unlike" else "like"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    if (!isAdded)
                        return

                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    try {
                        val responseJson = baseResponse!!.jsonObject

                        if (responseJson != null) {
                            Logger.d("setMarketPlaceFeedLike $responseJson")
                            Logger.d("POSITION  $position")
                            Utils.clickViewScalAnimation(activity, view.findViewById(R.id.tvLike))
                            // The count is worked out from the pre-toggle isLike, so this line
                            // must stay above the flag flip below.
                            marketPlaceFeedAdapter?.data?.get(position)?.totalLikes
                                ?.let {
                                    marketPlaceFeedAdapter?.data?.get(position)?.totalLikes =
                                        if (marketPlaceFeed?.isLike == 1) {
                                            marketPlaceFeed
                                                .totalLikes - 1
                                        } else {
                                            marketPlaceFeed?.totalLikes!!.plus(
                                                1
                                            )
                                        }
                                }

                            marketPlaceFeedAdapter?.data?.get(position)?.isLike =
                                if (marketPlaceFeed?.isLike == 1) 0 else 1
                            marketPlaceFeedAdapter?.notifyItemChanged(position)

                            marketPlaceEvent("Like", marketPlaceFeed)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same toggle pattern as likes: "unbookmark" when isBookmark is 1, otherwise "bookmark", and
     * the row at position is updated only after a successful reply.
     */
    fun setMarketPlaceFeedBookMark(marketPlaceFeed: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is Bookmark ${marketPlaceFeed?.isBookmark}")
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike",
            NorviRex.apiClient.setMarketPlaceFeedBookMark(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                marketPlaceFeed?.id,
                if (marketPlaceFeed?.isBookmark == 1) "unbookmark" else "bookmark"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    if (!isAdded)
                        return

                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    try {
                        val responseJson = baseResponse!!.jsonObject

                        if (responseJson != null) {
                            Logger.d("setMarketPlaceFeedLike $responseJson")
                            Logger.d("POSITION  $position")
                            Utils.clickViewScalAnimation(activity, view)

                            marketPlaceFeedAdapter?.data?.get(position)?.isBookmark =
                                if (marketPlaceFeed?.isBookmark == 1) 0 else 1
                            // This reads marketPlaceFeed.isBookmark after the line above has
                            // written the adapter's entry at position.
                            marketPlaceFeedAdapter?.data?.get(position)?.isViewSavedCollection =
                                (marketPlaceFeed?.isBookmark == 1)

                            marketPlaceFeedAdapter?.notifyItemChanged(position)

                            marketPlaceEvent("Bookmark", marketPlaceFeed)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * One-time view setup: title, button icons, a two-column grid with padding, the refresh
     * listener and colors, and the city the feed is filtered against.
     */
    fun initData() {
        if (activity is ExploreHomeActivityKt) {
            activity?.title = getString(R.string.market_place)
        }

        binding?.tvPost?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_plus_button_14,
                activity
            ), null, null, null
        )
        binding?.tvYou?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_user_icon_14,
                activity
            ), null, null, null
        )

        binding?.rvDashboard?.layoutManager = GridLayoutManager(activity, 2)
        // With no item animator, notifyItemChanged from like, bookmark and city toggles redraws
        // rows in place.
        binding?.rvDashboard?.itemAnimator = null

        val paddingSize = resources.getDimensionPixelSize(R.dimen.dp_4)
        binding?.rvDashboard?.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)

        // While cityId is still -1, a signed-in user gets the profile city. Guests, and any later
        // call once cityId is set, read "pref_city_id" from preferences instead.
        cityId = if (cityId == -1 && !NorviRex.getApp().isGuestUser) {
            NorviRex.getApp().currentUser.cityId
        } else {
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getInteger("pref_city_id")
        }
        binding?.mSwipeRefreshLayout?.setOnRefreshListener(this)
        binding?.mSwipeRefreshLayout?.setColorSchemeResources(
            R.color.colorPrimary, R.color.green_background_color,
            R.color.orange_dark, R.color.blue
        )
        binding?.mSwipeRefreshLayout?.visibility = View.VISIBLE

        binding?.tvCity?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Cancels this screen's in-flight requests by their tags when it stops being visible. Like and
     * bookmark requests are not among them.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getMarketPlaceFeed")
        ApiCallManager.cancelCall("set-market-place-feed-view-and-click")
        ApiCallManager.cancelCall("getMarketPlaceCitiesData")
        ApiCallManager.cancelCall("getMarketPlaceBrandData")
        super.onStop()
    }

    /**
     * Fetches filter options and rebuilds all three lists with every option unchecked. Cities come
     * from "cities". Sub-categories under category 1 become services, and all others become
     * products. It then either opens the filter screen or loads the feed, depending on
     * isOpenFilter.
     */
    fun getMatchFilterCities(isOpenFilter: Boolean) {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getMarketPlaceCitiesData",
            NorviRex.apiClient.getMarketPlaceFilterData(
                Utils.udid(activity),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp()
                    .currentUser.accessToken,
                0
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is hidden before the isAdded check, so it closes on
                    // every response, even one for a detached fragment.
                    Utils.hideProgress(dialog)
                    if (!isAdded)
                        return

                    if (error != null) {
                        Logger.d("err $error")
                        activity?.let { showBottomErrorBar(it, error.message) }
                        return
                    }

                    val responseJson = baseResponse!!.jsonObject
                    Logger.d("", "onApiResponse: $responseJson")
                    // The lists are cleared even when the body is null, which leaves them empty
                    // and makes the next filter tap fetch again.
                    marketPlaceCities.clear()
                    cricketServices.clear()
                    cricketProducts.clear()
                    if (responseJson != null) {
                        try {
                            val locationObject = responseJson.optJSONArray("cities")
                            if (locationObject != null) {
                                for (iTime in 0 until locationObject.length()) {
                                    val filterModel = FilterModel()
                                    filterModel.id = locationObject.getJSONObject(iTime).optString("city_id")
                                    filterModel.name = locationObject.getJSONObject(iTime).optString("city_name")
                                    filterModel.isCheck = false
                                    marketPlaceCities.add(filterModel)
                                }
                            }

                            val categoryDataArray = responseJson.optJSONArray("category_data")
                            if (categoryDataArray != null) {
                                for (iTime in 0 until categoryDataArray.length()) {
                                    val categoryId = categoryDataArray.optJSONObject(iTime).optInt("category_id")

                                    val subCategoryArray = categoryDataArray.optJSONObject(iTime)
                                        .optJSONArray("sub_category_data")

                                    if (subCategoryArray != null) {
                                        for (subIndex in 0 until subCategoryArray.length()) {
                                            val filterModel = FilterModel()
                                            filterModel.id =
                                                subCategoryArray.getJSONObject(subIndex).optString("sub_category_master_id")
                                            filterModel.name =
                                                subCategoryArray.getJSONObject(subIndex).optString("sub_category_name")
                                            filterModel.labelValue =
                                                subCategoryArray.getJSONObject(subIndex).optString("sub_category_name")

                                            if (categoryId == 1) {
                                                cricketServices.add(filterModel)
                                            } else {
                                                cricketProducts.add(filterModel)
                                            }
                                        }
                                    }
                                }
                            }
                            // The chip row shows only product options. A new adapter is created on
                            // every successful fetch.
                            chipViewFilterAdapterKt = ChipViewFilterAdapterKt(
                                R.layout.raw_slots_time_filter,
                                cricketProducts
                            )
                            binding?.recyclerViewProductFilter?.adapter = chipViewFilterAdapterKt

                            if (isOpenFilter) {
                                openMarketPlaceFilter()
                            } else {
                                getMarketPlaceFeed(null, null, false)
                                updateFilterCount(marketPlaceFilterCount)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Row visibility and clicks reported by the adapter go to the impression logic.
     */
    override fun onFeedView(id: String?, type: String?, marketPlaceFeed: MarketPlaceFeed?) {
        storeViewFeedData(id, type, marketPlaceFeed)
    }

    override fun onFeaturedBrandClick(marketBrandData: MarketBrandDataModel?) {
        val intent = Intent(activity, MarketBrandDetailsActivityKt::class.java)
        intent.putExtra("market_place_brand_id", marketBrandData?.marketplaceBrandId)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * Reports a row view or click unless the id is empty or "-1", no first page has loaded yet, or
     * a scroll to top is in progress. Clicks also log an analytics event on a background thread.
     */
    fun storeViewFeedData(id: String?, type: String?, marketPlaceFeed: MarketPlaceFeed?) {
        if (Utils.isEmptyString(id) || id.equals("-1", true))
            return

        if (baseResponse == null)
            return

        Logger.d("SET- SCROLL $scrollTop")
        if (scrollTop)
            return

        newsFeedImpressionCall(id, type, marketPlaceFeed)

        Thread(Runnable {
            try {
                if (type == "NEWS_FEED_CLICK") {
                    marketPlaceEvent("Card Click", marketPlaceFeed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Joins city names with commas, for example ["Pune", "Goa"] gives "Pune,Goa". An empty list
     * gives "", and a null list throws because of the !!.
     */
    fun getSelectedCities(cities: List<City>?): String {
        var matchCities = ""
        for (index in cities!!.indices) {
            matchCities += if (matchCities.isBlank()) {
                cities[index].cityName.toString()
            } else {
                ",${cities[index].cityName}"
            }
        }
        return matchCities
    }

    /**
     * Builds the impression body, with each flag set from the type, ignoring case.
     * "NEWS_FEED_CLICK" gives is_viewed 0, is_clicked 1 and is_called 0, and any other type leaves
     * all three at 0.
     */
    fun newsFeedImpressionCall(id: String?, type: String?, marketPlaceFeed: MarketPlaceFeed?) {
        val request = JsonObject()
        request.addProperty("id", id)
        request.addProperty(
            "is_viewed",
            if (type.equals("NEWS_FEED_VIEW", true)) {
                1
            } else {
                0
            }
        )
        request.addProperty(
            "is_clicked",
            if (type.equals("NEWS_FEED_CLICK", true)) {
                1
            } else {
                0
            }
        )
        request.addProperty(
            "is_called",
            if (type.equals("FEED_CALL_YES", true)) {
                1
            } else {
                0
            }
        )
        Logger.d("request $request")

        setSponsoredClickNewsfeedApi(request)
    }

    /**
     * Sends the impression. The reply is only logged, and errors are ignored.
     */
    fun setSponsoredClickNewsfeedApi(request: JsonObject) {
        ApiCallManager.enqueue(
            "set-market-place-feed-view-and-click",
            NorviRex.apiClient.setMarketPlaceClickView(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return

                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    try {
                        Logger.json(baseResponse?.jsonObject.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Applies the filter screen's result: it replaces the three option lists, rebuilds the id
     * strings and the count, updates the label and badge, and gives the chip row the new product
     * list.
     */
    fun setFilterDataWithCount(data: Intent) {
        marketPlaceFilterCount = 0
        // The !! means a result missing any of these three extras throws here instead of applying
        // part of the selection.
        marketPlaceCities = data.getParcelableArrayListExtra("extra_location")!!
        cricketServices = data.getParcelableArrayListExtra("cricket_service")!!
        cricketProducts = data.getParcelableArrayListExtra("cricket_product")!!

        marketPlaceCityIds = getFilterIds(marketPlaceCities)
        cricketServicesIds = getFilterIds(cricketServices)
        cricketProductsIds = getFilterIds(cricketProducts)

        allSubCategoryIds = if (cricketServicesIds.isNullOrEmpty()) {
            cricketProductsIds
        } else {
            cricketServicesIds + if (cricketProductsIds.isNullOrEmpty()) {
                ""
            } else {
                ",$cricketProductsIds"
            }
        }

        if (marketPlaceFilterCount > 0) {
            updateFilterCount(marketPlaceFilterCount)
        } else {
            updateFilterCount(0)
        }
        // The chip row is pointed at the returned product list so that its checks match the filter
        // screen's.
        chipViewFilterAdapterKt?.setNewData(cricketProducts)
    }

    /**
     * Zero shows the plain location label and hides the badge. Any other count shows it on the
     * badge and in the city label.
     */
    fun updateFilterCount(count: Int) {
        if (count == 0) {
            binding?.tvCity?.text = getString(R.string.location_in_square)
            txtViewCountFilter?.visibility = View.GONE
        } else {
            binding?.tvCity?.text = getCityString(count)
            txtViewCountFilter?.visibility = View.VISIBLE
            txtViewCountFilter?.text = count.toString()
        }
    }

    /**
     * Labels the city filter with the first selected city's name plus how many other filters are
     * selected. The count includes category selections. For example, ids "12,34" with count 3 give
     * "<name of 12> + 2 more", and a count of 1 gives just the name.
     */
    fun getCityString(count: Int): String {
        var cityName: String? = ""
        // The name comes from the local database first, then from the option list. With no city
        // selected, or an unknown city, the label becomes the location label plus " + count more".
        marketPlaceCityIds?.split(",")?.apply {
            if (size > 0) {
                cityName = NorviRex.getApp()?.database?.getCityFromId(
                    this[0].toInt()
                )
                if (cityName.isNullOrEmpty()) {
                    for (iTime in marketPlaceCities.indices) {
                        if (marketPlaceCities[iTime].id.toInt() == this[0].toInt()) {
                            cityName = marketPlaceCities[iTime].name
                        }
                    }
                }
            }
        }
        var marketCitiesText = StringBuilder()
        if (cityName.isNullOrBlank()) {
            marketCitiesText.append(getString(R.string.location_in_square))
            marketCitiesText.append(" + ")
            marketCitiesText.append(count)
            marketCitiesText.append(" more")
        } else {
            marketCitiesText.append(cityName)
            marketCitiesText.append(if (count > 1) " + ${count - 1} more" else "")
        }

        return marketCitiesText.toString()
    }

    /**
     * Returns the ids of checked items, comma-joined in list order, and adds one to
     * marketPlaceFilterCount for each. For items with ids 4, 6 and 9 where 4 and 9 are checked, it
     * returns "4,9" and adds 2. A null, empty or unchecked list returns null.
     */
    fun getFilterIds(arrayList: ArrayList<FilterModel>?): String? {
        var selectedIds: String? = null
        if (arrayList != null && arrayList.size > 0) {
            for (iTime in arrayList.indices) {
                val filterModel = arrayList[iTime]
                if (filterModel.isCheck) {
                    marketPlaceFilterCount++
                    selectedIds = if (Utils.isEmptyString(selectedIds)) {
                        filterModel.id
                    } else {
                        "$selectedIds,${filterModel.id}"
                    }
                }
            }
        }
        return selectedIds
    }

    /**
     * Jumps to the first row and, under the same 20-second limit as onRefresh, reloads from
     * scratch with the spinner shown. scrollTop stays set even when the reload is skipped, so
     * impressions stay off until the next fresh pull-to-refresh.
     */
    fun scrollToTop() {
        if (binding?.rvDashboard != null && isAdded) {
            scrollTop = true
            binding?.rvDashboard?.scrollToPosition(0)

            // Posted to the swipe layout's queue so the spinner and the reload start after the
            // scroll request has been handled.
            binding?.mSwipeRefreshLayout?.post {
                if (!loadingData) {
                    if (lastRefreshTime > 0 && (System.currentTimeMillis() - lastRefreshTime) >= 20000L) {
                        binding?.mSwipeRefreshLayout?.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        baseResponse = null
                        getMarketPlaceFeed(null, null, true)
                    } else if (lastRefreshTime == 0L) {
                        binding?.mSwipeRefreshLayout?.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        baseResponse = null
                        getMarketPlaceFeed(null, null, true)
                    }
                }
            }
        }
    }

    companion object
}
