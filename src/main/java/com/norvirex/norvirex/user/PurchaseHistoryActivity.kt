/*
 * Shows the user's purchase history as a list that grows one page at a time as the user scrolls.
 * onCreate fetches the first page. Each response is parsed with Gson into PurchaseHistoryModel
 * items: the first response builds the adapter, and later ones are appended to it. The adapter's
 * load-more callback asks for the next page, using the page number and datetime kept from the last
 * successful response. The loadingData and loadmore flags stop load-more requests from starting
 * while one is in flight, and onStop/onStart cancel an unfinished request and send it again.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.model.PurchaseHistoryModel
import com.norvirex.norvirex.user.adapter.PurchaseHistoryAdapter
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

class PurchaseHistoryActivityKt : MultiLingualBaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: ActivityNotificationBinding
    /**
     * The first successful response fills this list in place, and the adapter is built over it.
     * Download clicks and the empty-view checks both read it.
     */
    internal val purchaseHistoryList = ArrayList<PurchaseHistoryModel>()
    private var adapterBatting: PurchaseHistoryAdapter? = null

    /**
     * True from the moment a request is sent until its response is handled. onStop reads it to
     * decide whether onStart must repeat the request.
     */
    private var loadingData: Boolean = false
    /**
     * Cleared when a request starts and set again when it ends, so it is false for as long as a
     * request is running. If it is false before a request starts, that request shows the
     * full-screen progress bar.
     */
    private var loadmore: Boolean = false
    /**
     * The last successful response, kept only for its paging info.
     */
    private var baseResponse: BaseResponse? = null
    // The page of a request onStop cancelled, asked for again in onStart.
    private var pendingPage: Long? = null
    private var pendingDatetime: Long? = null
    private var reloadOnStart = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.purchase_history)
        initControl()

        // When offline, hide the spinner and show the no-internet view, whose retry action loads
        // the first page.
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet,R.id.swipeLayout) {
              getPurchaseHistory(null,null)
            }
        } else {
           getPurchaseHistory(null,null)
        }
    }

    fun initControl() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycleNotification.layoutManager = manager
        binding.swipeLayout.isEnabled = false

        // Only child clicks on the download icon do anything: they open that row's downloadLink in
        // the browser. Plain row clicks are ignored.
        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when (view?.id) {
                    R.id.ivDownload -> {
                        Utils.openDefaultAppBrowser(this@PurchaseHistoryActivityKt, purchaseHistoryList[position].downloadLink)
                    }

                }
            }

            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

            }
        })
    }

    fun getPurchaseHistory(page:Long?, datetime:Long?){

        // loadmore is read here before the line below clears it. A first load or a reload shows
        // the spinner, while a load-more request relies on the adapter's own footer instead.
        if (!loadmore)
        binding.progressBar.visibility = View.VISIBLE


        loadmore = false
        loadingData = true
        // Remember the request so that onStart can send it again if onStop cancels it.
        pendingPage = page
        pendingDatetime = datetime

        // The tag is what onStop cancels by. A null page and datetime ask for the first page.
        ApiCallManager.enqueue("get-purchase-history",
            NorviRex.apiClient.getPurchaseHistory(
                Utils.udid(this),
                NorviRex.getApp().accessToken,page,datetime,10),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("err $err")
                        // On error, show the message only if nothing is listed yet. Restoring the
                        // flags and calling loadMoreFail lets the next scroll retry.
                        if (purchaseHistoryList.size == 0) {
                            emptyViewVisibility(true, err.message!!)
                        }
                        loadmore = true
                        loadingData = false
                        adapterBatting?.loadMoreFail()
                        return
                    }

                    // success
                    val data = response!!.data as JsonArray

                    Logger.d("purchase history $data")
                    try {

                        emptyViewVisibility(false, "")
                        baseResponse = response
                        val gson = Gson()
                        val historyModel = ArrayList<PurchaseHistoryModel>()

                        // The Gson JsonArray passes through org.json and back to a string before
                        // Gson maps it to the model list.
                        val array = JSONArray(data.toString())
                        val type = object : TypeToken<java.util.ArrayList<PurchaseHistoryModel>>() {}.type

                        val list = gson.fromJson<java.util.ArrayList<PurchaseHistoryModel>>(array.toString(), type)

                        // The first success fills the list and attaches an adapter with load-more
                        // enabled. After that, this activity receives onLoadMoreRequested when the
                        // user scrolls to the end.
                        if (adapterBatting == null) {
                            purchaseHistoryList.clear()
                            purchaseHistoryList.addAll(list)
                            adapterBatting =
                                PurchaseHistoryAdapter(
                                    purchaseHistoryList
                                )
                            binding.recycleNotification.adapter = adapterBatting
                            adapterBatting?.setEnableLoadMore(true)
                            adapterBatting?.setOnLoadMoreListener(
                                this@PurchaseHistoryActivityKt,
                                binding.recycleNotification
                            )
                        } else {
                            // Later pages are appended. A nextPage of 0 means the server has no
                            // more pages, so loadMoreEnd(true) stops further requests from the
                            // footer.
                            adapterBatting?.addData(list)
                            adapterBatting?.loadMoreComplete()

                            baseResponse?.let {
                                if (baseResponse!!.hasPage()) {
                                    if (baseResponse!!.page.nextPage == 0L)
                                        adapterBatting?.loadMoreEnd(true)
                                }
                            }
                        }

                        loadmore = true
                        loadingData = false

                        // This runs after either path, so an empty first page shows the empty view
                        // with a fixed message.
                        if (purchaseHistoryList.size == 0)
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        else
                            emptyViewVisibility(false, "")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })

    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // While a request runs, loadmore is false, so a scroll to the end is ignored. For example,
        // after a response whose page has a next page and a datetime, this asks for that next page
        // with the same datetime.
        if (!loadingData && loadmore) {
            baseResponse?.let {
                if ((baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage())) {
                    getPurchaseHistory(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime
                    )
                    return
                }
            }
        }

        // Reached when the last response has no next page or no paging info, and no request is
        // running. The footer is ended for good.
        if (loadmore)
            adapterBatting?.loadMoreEnd(true)
    }

    fun emptyViewVisibility(isEmpty: Boolean, msg: String) {
        if (!isEmpty) {
            binding.layoutEmptyView.root.visibility = View.GONE
        } else {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.layoutEmptyView.ivImage.visibility = View.VISIBLE
            binding.layoutEmptyView.ivImage.setImageResource(R.drawable.tournament_match_empty_card)
            binding.layoutEmptyView.tvTitle.text = msg
            binding.layoutEmptyView.tvDetail.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            // For example, if page 3 was cancelled, pendingPage is 3 and loadmore becomes true, so
            // the reload uses the footer instead of the spinner. A cancelled first load has a null
            // page and shows the spinner again.
            loadmore = pendingPage != null
            getPurchaseHistory(pendingPage, pendingDatetime)
        }
    }

    override fun onStop() {
        super.onStop()
        // Must be read before the cancel, since the cancelled request never reaches its callback
        // to clear loadingData.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("get-purchase-history");
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Called from onCreate through the title property. When there is an action bar, the title
     * becomes a SpannableString with a span over its whole length, and Utils.findTextViewTitle
     * receives the text.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val spannableString = SpannableString(title)
            val typefaceSpan = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            spannableString.setSpan(typefaceSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = spannableString
            Utils.findTextViewTitle(spannableString.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

}
