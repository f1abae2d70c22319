/*
 * Runs the marketplace search screen. On start it loads the user's recent searches and the
 * category chips, and the user can then search by typed text, by a chip, or both. performSearch
 * validates the input, waits DELAY on a fresh Timer, and hands off to searchApiCall on the UI
 * thread. searchApiCall fills the two-column results grid and rebuilds the adapter whenever
 * baseResponse is null. Later pages come through onLoadMoreRequested, which reads the page data
 * kept in baseResponse and is gated by the loadingData and loadmore flags. Like and bookmark taps
 * update the tapped row in place. Sharing renders the tapped card into a branded bitmap. onStop
 * cancels every request by the tag it was queued under.
 */
package com.norvirex.norvirex.marketplace

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketSearchScreenBinding
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKt
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.newsfeed.ViewAllPlayerActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException

/**
 * Implements the adapter, chip and load-more listener interfaces, so clicks, chip changes and
 * paging requests from the lists all come back into this activity's methods.
 */
class ActivityMarketSearchKt : MultiLingualBaseActivity(),
    View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, CategoryAdapterKt.ChipSelectListener {

    /**
     * Request code passed to startActivityForResult when a result card is opened in the post
     * detail screen.
     */
    private val REQUEST_POST_DETAILS = 2
    /**
     * Debounce delay in milliseconds. A second performSearch within this window cancels the
     * pending one, so only the last call sends a request.
     */
    private val DELAY = 500L
    /**
     * Replaced on every performSearch, because a cancelled Timer cannot schedule again. onDestroy
     * cancels it so a pending search cannot fire later.
     */
    private var timer: Timer? = Timer()

    /**
     * Decides what the toolbar cross button does: true means search, false means clear. It becomes
     * true on any text edit or clear, and false once a search request starts.
     */
    internal var isEnableSearch = false
    /**
     * Backing list handed to the adapter for the first page of each search. Its size decides
     * whether a failed request keeps the old results on screen.
     */
    internal val marketPlaceFeedList: ArrayList<MarketPlaceFeed> = ArrayList()
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * The share fields below are filled by the layShare click and read later by openShareIntent.
     */
    private var shareView: View? = null
    /**
     * Latest search response. Null means the next searchApiCall result is treated as a new first
     * page that rebuilds the adapter. Otherwise it supplies the paging data for load-more.
     */
    private var baseResponse: BaseResponse? = null
    private var linkText: String = ""
    private var shareTitle: String = ""
    internal var isShareOnWhatsApp: Boolean = false
    /**
     * -1 means no category chip is selected. performSearch refuses to run when this is -1 and the
     * search text is also empty.
     */
    private var subCategoryId: Int? = -1
    /**
     * Name of the selected chip. It is shown in the "showing results for" label in front of any
     * typed text.
     */
    var resultFor: String? = ""
        private set
    private lateinit var binding: ActivityMarketSearchScreenBinding
    /**
     * loadmore and loadingData together gate paging. loadingData is true while a search request is
     * in flight. loadmore is false from the start of a request until its response is handled.
     */
    private var loadmore = false
    private var loadingData = false
    var categoryAdapterKt: CategoryAdapterKt? = null
    internal var marketPlaceFeedAdapter: MarketPlaceFeedAdapter? = null
    var recentSearchAdapterKt: RecentSearchAdapterKt? = null
    var marketPlaceFormData: MarketPlaceFormData? = null


    /**
     * binding must be inflated and set before the other calls, because all of them read its views.
     * The recent-search and form-data requests run in parallel, and either may answer first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketSearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initControls()
        getRecentSearch()
        getMarketPlaceFormData()
        bindWidgetEventHandler()
    }

    /**
     * Lays the results out as a two-column grid with no item animator, so notifyItemChanged after
     * a like or bookmark redraws the row without a change animation. The cross button starts as a
     * search icon.
     */
    fun initControls() {
        val padding = resources.getDimensionPixelSize(R.dimen.dp_4)
        binding.rvDashboard.setPadding(padding, padding, padding, padding)
        binding.rvDashboard.layoutManager = GridLayoutManager(this, 2)
        binding.rvDashboard.itemAnimator = null

        binding.viewSearch.imgToolBack.setImageResource(R.drawable.ic_back_arrow_dark)
        binding.viewSearch.imgToolCross.visibility = View.VISIBLE
        binding.viewSearch.imgToolBack.setOnClickListener(this)
        binding.viewSearch.imgToolCross.setOnClickListener(this)
        binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
        binding.viewSearch.edtToolSearch.hint = getString(R.string.market_search_hint)
        binding.txtError.text = getString(R.string.search_error)
        binding.rvRecentSearch.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * Wires the text field, the keyboard search action, and taps on the result grid and
     * recent-search list.
     */
    fun bindWidgetEventHandler() {
        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                var text: String? = binding.viewSearch.edtToolSearch.text.toString()
                var size = 0
                if (text != null) {
                    size = text.length
                }
            }

            // Any edit turns the cross button back into a search button. When the text is two
            // characters or shorter, the results and error text are hidden. For example, deleting
            // "shoe" down to "sh" hides the results panel.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val size = s.length
                if (size <= 2) {
                    binding.mainLayoutForTab.visibility = View.GONE
                    binding.txtError.visibility = View.GONE
                }

                binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
                isEnableSearch = true
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Only the keyboard's search action is consumed here. Other actions return false and keep
        // their default handling.
        binding.viewSearch.edtToolSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@OnEditorActionListener true
            }
            false
        })

        binding.rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (marketPlaceFeedAdapter == null) {
                    return
                }

                // Reads the tapped item from the adapter's current data at the touch position. Its
                // marketPlaceId is the only extra passed to the detail screen.
                val data = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?
                val intent = Intent(this@ActivityMarketSearchKt, MarketPlacePostDetailActivity::class.java)
                intent.putExtra("market_place_id", data?.marketPlaceId!!)
                startActivityForResult(intent, REQUEST_POST_DETAILS)
                Utils.activityChangeAnimationSlide(this@ActivityMarketSearchKt, true)
            }

            // Child-view taps inside a card are routed by view id. Ids not matched below are
            // ignored.
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (marketPlaceFeedAdapter == null) {
                    return
                }

                val data = marketPlaceFeedAdapter?.data?.get(position) as MarketPlaceFeed?

                when (view!!.id) {
                    // Like and bookmark require a signed-in user. Guests only see a warning bar
                    // and no request is sent.
                    R.id.layLike -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityMarketSearchKt, this@ActivityMarketSearchKt.getString(R.string.please_login_msg))
                        } else {
                            setAsLikeFeed(data, position, view)
                        }
                    }
                    R.id.imgBookMark -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(this@ActivityMarketSearchKt, this@ActivityMarketSearchKt.getString(R.string.please_login_msg))
                        } else {
                            setMarketPlaceFeedBookMark(data, position, view)
                        }
                    }
                    // The list of people who liked the post opens only when the count is above
                    // zero. It is keyed by the feed id, not by marketPlaceId.
                    R.id.layLikes -> {
                        if ((data?.totalLikes ?: 0) > 0) {
                            val intent = Intent(this@ActivityMarketSearchKt, ViewAllPlayerActivity::class.java)
                            intent.putExtra("is_suggested", false)
                            intent.putExtra("is_market_place", true)
                            intent.putExtra("extra_news_feed_id", data?.id)
                            startActivity(intent)
                        }
                    }
                    R.id.rtlSavedCollection -> {
                        onYouClick()
                    }
                    // Tapping the city list collapses it and tapping the city card expands it.
                    // Both do so only when there is more than one city, and then rebind just that
                    // row.
                    R.id.rvCities -> {
                        if (data != null && data.marketPlaceData?.cities != null &&
                            data.marketPlaceData?.cities!!.size > 1) {
                            data.isShowAllCities = false
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }
                    R.id.cvCity -> {
                        if (data != null && data.marketPlaceData?.cities != null &&
                            data.marketPlaceData?.cities!!.size > 1) {
                            data.isShowAllCities = true
                            marketPlaceFeedAdapter?.notifyItemChanged(position)
                        }
                    }
                    // The share link ends in the post id and title. Spaces become hyphens only
                    // after a card view is found, so a title "Red Bat" ends the link in "Red-Bat".
                    // If the card view at this position is not found, nothing is shared.
                    R.id.layShare -> {
                        linkText = "https://sportsapp.example/market-place/${data?.marketPlaceId}/${data?.marketPlaceData?.title}"
                        isShareOnWhatsApp = false
                        shareView = baseQuickAdapter!!.getViewByPosition(binding.rvDashboard, position, R.id.layCenterCard)
                        shareTitle = if (data?.marketPlaceData?.title == null) "" else data.marketPlaceData?.title.toString()
                        if (shareView != null) {
                            Utils.clickViewScalAnimation(this@ActivityMarketSearchKt, view.findViewById(R.id.tvShare))
                            linkText = linkText.replace(" ", "-")
                            shareView(shareView)
                        }
                    }
                }
            }
        })

        // A tapped recent search fills the text field, moves the cursor to the end, and runs the
        // search as if typed.
        binding.rvRecentSearch.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (recentSearchAdapterKt == null) {
                    return
                }

                binding.viewSearch.edtToolSearch.setText(recentSearchAdapterKt?.data?.get(position) as String?)
                binding.viewSearch.edtToolSearch.setSelection(binding.viewSearch.edtToolSearch.text?.length ?: 0)
                performSearch()
            }
        })
    }

    /**
     * Loads category data for the chip list. Any error, or a missing or empty categoryData, hides
     * the whole categories section.
     */
    fun getMarketPlaceFormData() {
        binding.progressBar.visibility = View.VISIBLE
        val apiCall = NorviRex.apiClient.getMarketPlaceFormData(Utils.udid(this), NorviRex.getApp().accessToken, -1, -1)
        ApiCallManager.enqueue("getMarketPlaceFormData", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    binding.progressBar.visibility = View.GONE

                    Logger.d("err $err")
                    binding.rtlCategories.visibility = View.GONE
                    return
                }
                binding.progressBar.visibility = View.GONE
                Logger.d("Response  ${baseResponse!!.data}")
                // The data is converted back to a JSON string so that Gson can map it onto
                // MarketPlaceFormData.
                val element: JsonElement = baseResponse.data as JsonObject
                val gson: Gson = Gson()
                Logger.d("getMarketPlaceFormData $element")

                marketPlaceFormData = gson.fromJson<MarketPlaceFormData>(element.toString(), MarketPlaceFormData::class.java)
                if (marketPlaceFormData != null && marketPlaceFormData?.categoryData != null &&
                    marketPlaceFormData?.categoryData!!.isNotEmpty()) {
                    binding.rtlCategories.visibility = View.VISIBLE

                    // A new chip adapter replaces any earlier one on every successful load. Chip
                    // events come back to onChipSelect and onChipDeselected.
                    categoryAdapterKt = CategoryAdapterKt(this@ActivityMarketSearchKt, R.layout.raw_post_category, marketPlaceFormData?.categoryData!!, 1)
                    binding.rvCategory.adapter = categoryAdapterKt
                    binding.rvCategory.isNestedScrollingEnabled = false
                } else {
                    binding.rtlCategories.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Guests get no recent-search request and the section stays hidden. The method is called again
     * when the search is cleared, so the list refreshes each time.
     */
    fun getRecentSearch() {
        if (NorviRex.getApp().isGuestUser) {
            binding.rtlRecentSearch.visibility = View.GONE
            return
        }

        val apiCall = NorviRex.apiClient.getRecentSearch(Utils.udid(this), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("getRecentSearch", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    binding.rtlRecentSearch.visibility = View.GONE
                    return
                }
                Logger.d("getRecentSearch  ${baseResponse!!.data}")
                val data = baseResponse.jsonArray
                val dataList: ArrayList<String> = ArrayList()
                // Each array entry is read with optString, and a null or empty array leaves
                // dataList empty. For example, a two-entry array produces two rows, while an empty
                // one hides the section.
                if (data != null && data.length() > 0) {
                    that@ for (item in 0 until data.length()) {
                        dataList.add(data.optString(item))
                    }
                }
                if (dataList.isNotEmpty()) {
                    binding.rtlRecentSearch.visibility = View.VISIBLE
                    recentSearchAdapterKt = RecentSearchAdapterKt(R.layout.raw_recent_search, dataList)
                    binding.rvRecentSearch.adapter = recentSearchAdapterKt
                    binding.rvRecentSearch.isNestedScrollingEnabled = false
                } else binding.rtlRecentSearch.visibility = View.GONE
            }
        })
    }

    /**
     * Selecting a chip stores its id and name and searches at once. Because subCategoryId is then
     * no longer -1, the search passes validation even with empty text.
     */
    override fun onChipSelect(item: SubCategoryData) {
        subCategoryId = item?.subCategoryMasterId
        resultFor = item?.subCategoryName
        performSearch()
    }

    /**
     * Deselecting only resets the filter and does not rerun the search, so the current results
     * stay until the next search.
     */
    override fun onChipDeselected(item: SubCategoryData) {
        resultFor = ""
        subCategoryId = -1
    }

    /**
     * Guests get a login warning. Signed-in users go to the seller profile screen with request
     * code REQUEST_ADD_UPDATE_POST.
     */
    fun onYouClick() {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this@ActivityMarketSearchKt, this@ActivityMarketSearchKt.getString(R.string.please_login_msg))
        } else {
            val i = Intent(this@ActivityMarketSearchKt, SellerProfileActivityKt::class.java)
            startActivityForResult(i, REQUEST_ADD_UPDATE_POST)
            Utils.activityChangeAnimationSlide(this@ActivityMarketSearchKt, true)
        }
    }

    /**
     * The action sent is "unlike" when isLike is 1 and "like" otherwise. On a successful response
     * with a JSON object, the row is updated locally instead of reloaded: totalLikes 5 with isLike
     * 1 becomes 4 with isLike 0, and 5 with isLike 0 becomes 6 with isLike 1. On error nothing
     * changes.
     */
    fun setAsLikeFeed(newsFeed: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is like ${newsFeed?.isLike}")
        val apiCall = NorviRex.apiClient.setMarketPlaceFeedLike(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsFeed?.id, if (newsFeed?.isLike == 1) "unlike" else "like")
        ApiCallManager.enqueue("setMarketPlaceFeedLike", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                try {
                    val data = baseResponse!!.jsonObject
                    if (data != null) {
                        Logger.d("setMarketPlaceFeedLike $data")
                        Logger.d("POSITION  $position")
                        Utils.clickViewScalAnimation(this@ActivityMarketSearchKt, view.findViewById(R.id.tvLike))
                        // The new values come from newsFeed as it was at tap time and are written
                        // to whatever item now sits at position.
                        marketPlaceFeedAdapter?.data?.get(position)?.totalLikes = if (newsFeed?.isLike == 1) {
                            newsFeed.totalLikes - 1
                        } else {
                            newsFeed?.totalLikes!! + 1
                        }
                        marketPlaceFeedAdapter?.data?.get(position)?.isLike = if (newsFeed?.isLike == 1) {
                            0
                        } else {
                            1
                        }
                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The action sent is "unbookmark" when isBookmark is 1 and "bookmark" otherwise. On success
     * isBookmark is flipped on the row at position and the row is rebound. On error nothing
     * changes.
     */
    fun setMarketPlaceFeedBookMark(newsFeed: MarketPlaceFeed?, position: Int, view: View) {
        Logger.d("is Bookmark ${newsFeed?.isBookmark}")
        val apiCall = NorviRex.apiClient.setMarketPlaceFeedBookMark(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsFeed?.id, if (newsFeed?.isBookmark == 1) "unbookmark" else "bookmark")
        ApiCallManager.enqueue("setMarketPlaceFeedBookMark", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                try {
                    val data = baseResponse!!.jsonObject
                    if (data != null) {
                        Logger.d("setMarketPlaceFeedBookMark $data")
                        Logger.d("POSITION  $position")
                        Utils.clickViewScalAnimation(this@ActivityMarketSearchKt, view.findViewById(R.id.imgBookMark))
                        marketPlaceFeedAdapter?.data?.get(position)?.isBookmark = if (newsFeed?.isBookmark == 1) {
                            0
                        } else {
                            1
                        }
                        // When newsFeed is the adapter's item at position, this reads the
                        // isBookmark value just set above. So isViewSavedCollection becomes true
                        // right after bookmarking and false after unbookmarking.
                        marketPlaceFeedAdapter?.data?.get(position)?.isViewSavedCollection = newsFeed?.isBookmark == 1
                        marketPlaceFeedAdapter?.notifyItemChanged(position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Requires typed text or a selected chip, otherwise it shows a validation bar and returns.
     * Setting baseResponse to null makes the coming response rebuild the list from page one.
     */
    fun performSearch() {
        if (Utils.isEmptyString(binding.viewSearch.edtToolSearch.text!!.toString()) && subCategoryId == -1) {
            showBottomErrorBar(this, getString(R.string.market_search_validation))
            return
        }

        baseResponse = null
        if (timer != null) {
            timer?.cancel()
        }
        // A fresh Timer is needed because the cancelled one can no longer schedule tasks.
        timer = Timer()

        // The UI switches to loading at once, before the debounce delay runs out.
        binding.progressBar.visibility = View.VISIBLE
        binding.txtError.visibility = View.GONE
        binding.mainLayoutForTab.visibility = View.GONE
        Utils.hideSoftKeyboard(this)

        // The TimerTask runs on the timer's own thread, so the request is posted back to the UI
        // thread. The search text is read when the timer fires, not when performSearch was called.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread { searchApiCall(binding.viewSearch.edtToolSearch.text!!.toString(), null, null, false) }
            }
        }, DELAY)
    }

    /**
     * page and dateTime are null for a first page and come from the previous response's page data
     * when loading more. isRefresh selects between replacing and appending when baseResponse is
     * already set.
     */
    fun searchApiCall(searchStr: String, page: Long?, dateTime: Long?, isRefresh: Boolean?) {
        // The spinner shows only before the first adapter exists. Later requests rely on the
        // adapter's own load-more footer instead.
        if (marketPlaceFeedAdapter == null) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE

        loadmore = false
        loadingData = true
        isEnableSearch = false
        binding.viewSearch.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
        // Empty text is sent as a single space, so a chip-only search still passes a non-empty
        // query. The tag "getMarketPlaceFeed" lets onStop cancel the request.
        val apiCall = NorviRex.apiClient.marketSearch(Utils.udid(this), NorviRex.getApp().accessToken, if (searchStr.isEmpty()) " " else searchStr, subCategoryId!!, page, dateTime)
        ApiCallManager.enqueue("getMarketPlaceFeed", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the load-more footer is ended. If earlier results exist they stay
                // visible; otherwise the panel is hidden and the server message is shown.
                err?.let {
                    loadmore = true
                    loadingData = false
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                    if (marketPlaceFeedList.size > 0) {
                        binding.progressBar.visibility = View.GONE
                        binding.mainLayoutForTab.visibility = View.VISIBLE
                        return
                    }
                    binding.progressBar.visibility = View.GONE
                    binding.mainLayoutForTab.visibility = View.GONE
                    showBottomErrorBar(this@ActivityMarketSearchKt, it.message)
                    return
                }

                // The "showing results for" label is set only for a first page. With no chip it
                // shows the typed text; with a chip it starts with the chip name.
                if (page == null) {
                    var display = ""
                    if (resultFor.isNullOrEmpty()) {
                        display = binding.viewSearch.edtToolSearch.text?.toString().toString()
                    } else {
                        var str = ""
                        if (Utils.isEmpty(binding.viewSearch.edtToolSearch)) {
                            str = ", ${binding.viewSearch.edtToolSearch.text}"
                        }
                        display = "$resultFor$str"
                    }
                    binding.tvSearchResultFor.text = Utils.getSpanTextSingle(this@ActivityMarketSearchKt, getString(R.string.showing_results_for, display), display)
                }

                val dataList: ArrayList<MarketPlaceFeed> = ArrayList()
                try {
                    val data = response!!.jsonArray
                    Logger.d(data!!.toString())
                    binding.mainLayoutForTab.visibility = View.VISIBLE
                    binding.laySearchSuggestion.visibility = View.GONE
                    // Items whose itemType is 0 are dropped from the page before display.
                    for (item in 0 until data.length()) {
                        val post = MarketPlaceFeed(data.getJSONObject(item))
                        if (post.itemType != 0) dataList.add(post)
                    }

                    // First page: the shared list is refilled and a new adapter is built with
                    // stable ids and load-more enabled. If the response carries no page data,
                    // load-more is ended at once.
                    if (baseResponse == null) {
                        marketPlaceFeedList.clear()
                        baseResponse = response
                        marketPlaceFeedList.addAll(dataList)
                        marketPlaceFeedAdapter = MarketPlaceFeedAdapter(this@ActivityMarketSearchKt, marketPlaceFeedList)
                        marketPlaceFeedAdapter?.isSearch = true
                        marketPlaceFeedAdapter!!.setHasStableIds(true)
                        marketPlaceFeedAdapter!!.setEnableLoadMore(true)
                        binding.rvDashboard.adapter = marketPlaceFeedAdapter
                        marketPlaceFeedAdapter!!.setOnLoadMoreListener(this@ActivityMarketSearchKt, binding.rvDashboard)
                        if (baseResponse?.hasPage() == false) marketPlaceFeedAdapter!!.loadMoreEnd(true)
                    } else {
                        baseResponse = response
                        if (isRefresh!!) {
                            marketPlaceFeedAdapter!!.data.clear()
                            marketPlaceFeedList.clear()
                            marketPlaceFeedList.addAll(dataList)
                            marketPlaceFeedAdapter!!.setNewData(dataList)
                            marketPlaceFeedAdapter!!.setEnableLoadMore(true)
                        } else {
                            marketPlaceFeedAdapter!!.addData(dataList)
                            marketPlaceFeedAdapter!!.loadMoreComplete()
                        }
                        if ((baseResponse != null) && baseResponse!!.hasPage() && (baseResponse!!.page?.nextPage == 0L)) {
                            marketPlaceFeedAdapter!!.loadMoreEnd(true)
                        }
                    }

                    binding.progressBar.visibility = View.GONE
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                    binding.progressBar.visibility = View.GONE
                    showBottomErrorBar(this@ActivityMarketSearchKt, getString(R.string.something_wrong))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    marketPlaceFeedAdapter?.loadMoreEnd(true)
                    binding.progressBar.visibility = View.GONE
                    showBottomErrorBar(this@ActivityMarketSearchKt, getString(R.string.something_wrong))
                }
                // Re-enables paging after success or a caught failure. The network-error path
                // resets these flags itself before returning.
                loadmore = true
                loadingData = false
            }
        })
    }

    /**
     * Fetches the next page only when no request is in flight, the last response carries page
     * data, and that data reports a next page. The search uses the current text and subCategoryId.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage()) {
                val page = baseResponse!!.page
                if (page.hasNextPage()) {
                    searchApiCall(binding.viewSearch.edtToolSearch.text!!.toString(), page.nextPage, baseResponse!!.page.datetime, false)
                    return
                }
            }
        }

        // Otherwise the footer is ended after 1.5 seconds, but only if loadmore is still true. A
        // request that started in the meantime keeps its footer.
        Handler().postDelayed({
            if (loadmore) marketPlaceFeedAdapter!!.loadMoreEnd(true)
        }, 1500)
    }

    /**
     * The cross button searches when isEnableSearch is true. Otherwise it clears the search:
     * baseResponse is reset, the text is emptied (which also runs onTextChanged and hides
     * results), recent searches are reloaded, and the suggestion panel and keyboard are shown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layNoData -> Utils.hideKeyboard(this@ActivityMarketSearchKt, v)
            R.id.imgToolBack -> {
                Utils.hideKeyboard(this@ActivityMarketSearchKt, v)
                onBackPressed()
            }
            R.id.imgToolCross -> {
                if (isEnableSearch) performSearch()
                else {
                    this.baseResponse = null
                    binding.viewSearch.edtToolSearch.setText("")
                    isEnableSearch = true
                    getRecentSearch()
                    binding.laySearchSuggestion.visibility = View.VISIBLE
                    binding.viewSearch.imgToolCross.setImageResource(R.drawable.search_btn)
                    Utils.showKeyboardForce(this@ActivityMarketSearchKt, v)
                }
            }
        }
    }

    /**
     * The slide-out transition runs after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this@ActivityMarketSearchKt)
    }

    /**
     * Cancels every request this screen queues, by the same tags used in enqueue. This includes
     * any like or bookmark still in flight.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("setMarketPlaceFeedBookMark")
        ApiCallManager.cancelCall("getMarketPlaceFeed")
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("getRecentSearch")
    }

    /**
     * Stops a pending debounced search from firing after the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) Utils.finishActivitySlide(this@ActivityMarketSearchKt)
        return super.onOptionsItemSelected(item)
    }

    /**
     * When an action bar exists, the title is set on it as a SpannableString and also passed to
     * Utils.findTextViewTitle. Otherwise the default handling applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else super.setTitle(title)
    }

    fun shareView(view: View?) {
        if (view == null) {
            return
        }
        openShareIntent(view)
    }

    /**
     * The message always has a title slot, filled with an empty string when there is no title. The
     * WhatsApp flag picks between the WhatsApp helper and the share bottom sheet, and both receive
     * the same rendered bitmap.
     */
    fun openShareIntent(view: View?) {
        if (view == null) {
            return
        }
        val shareMessage = if (Utils.isEmptyString(shareTitle)) {
            getString(R.string.share_market_place_post, "", linkText)
        } else {
            getString(R.string.share_market_place_post, shareTitle, linkText)
        }
        if (isShareOnWhatsApp) {
            Utils.startShareOnWhatsApp(this, getBitmap(view), shareMessage)
        } else {
            val fragment: ShareBottomSheetFragment =
                ShareBottomSheetFragment.newInstance(getBitmap(view))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "NewsFeed share"
            )
            bundle.putString(
                "extra_share_content_name",
                getString(R.string.market_place)
            )
            fragment.arguments = bundle
            val transaction = this.supportFragmentManager.beginTransaction()
            transaction.add(fragment, fragment.tag)
            // commitAllowingStateLoss lets the sheet be added even after the activity's state is
            // saved, at the cost of the sheet not being restored with that state.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Draws the view into a bitmap of its own size and adds a caption strip 80 px tall. All three
     * are stacked on a white image: logo centred 10 px from the top, then the card, then the
     * caption. A 600x400 view with a 100 px logo gives a 600x580 image with the card starting at
     * y=120. A view with zero width or height makes createBitmap throw, which is caught and
     * returns null.
     */
    fun getBitmap(view: View): Bitmap? {
        try {
            val result: Bitmap
            val canvas1 = Canvas()
            result = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            canvas1.setBitmap(result)
            val logo = BitmapFactory.decodeResource(this.resources, R.drawable.norvirex_logo)

            view.draw(canvas1)

            val bitmap = Bitmap.createBitmap(canvas1.width, 80, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val face = Typeface.createFromAsset(this.assets, getString(R.string.font_sourcesans_pro_regular))

            val textPaint = Paint()
            textPaint.setColor(ContextCompat.getColor(this, R.color.black_text))
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = face
            textPaint.textSize = 40F
            // The caption is centred horizontally and drawn at baseline y=30 within its strip.
            canvas.drawText(this.getString(R.string.website_link), (canvas.width / 2).toFloat(), 30F, textPaint)

            val logoWidth = logo.width
            val overlay = Bitmap.createBitmap(result.width, result.height + logo.height + bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(overlay)
            canvas2.drawColor(ContextCompat.getColor(this, R.color.white))
            canvas2.drawBitmap(logo, ((result.width / 2) - logoWidth / 2).toFloat(), 10f, null)
            canvas2.drawBitmap(result, 0f, logo.height + 20f, null)
            canvas2.drawBitmap(bitmap, 0f, logo.height + result.height + 30f, null)

            return overlay
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * These three callbacks are required by the listener interfaces and do nothing on this screen.
     */
    override fun chipMaximumLimitExceed() { }

    override fun onFeaturedBrandClick(marketBrandDataModel: MarketBrandDataModel?) { }

    override fun onFeedView(id: String?, type: String?, item: MarketPlaceFeed?) { }
}
