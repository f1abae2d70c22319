/*
 * Shows a searchable, paged list of an association's grounds and opens a ground's booking detail
 * screen when one is tapped. onCreate loads the first page of all grounds. Typing three or more
 * characters starts a fresh search after a 1500 ms pause, and clearing the box reloads the full
 * list. Both loaders parse the response's JSON array into BookGroundModel items, then either build
 * a new GroundListingAdapterKt when the field is null or append to the existing one. The
 * loadingData and loadmore flags, the last baseResponse and searchNamePlayer are shared with
 * onLoadMoreRequested, which uses them to decide whether to fetch a next page and which one.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.orhanobut.logger.Logger

import java.util.TimerTask

import org.json.JSONArray

class GroundListingActivityKt : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set true while getAssociationGrounds has a request in flight and reset when it answers;
     * onLoadMoreRequested refuses to page while it is true.
     */
    var loadingData = false
    /**
     * Cleared when a request starts and set again when it finishes. It gates onLoadMoreRequested,
     * and when it is already true at request start it keeps the full-screen progress bar hidden,
     * so a page append does not blank the list.
     */
    var loadmore = false
    lateinit var binding: FragmentPlayerMatchesBinding
    /**
     * Grounds loaded so far; the click handler reads it only for its log line, while the intent
     * extras come from the adapter's data.
     */
    val itemArrayList = ArrayList<BookGroundModel>()
    /**
     * Last successful response; its page info (hasPage, nextPage, datetime) drives the next
     * load-more request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Empty while the full list is shown, otherwise the current search text; onLoadMoreRequested
     * chooses searchGround or getAssociationGrounds by it.
     */
    var searchNamePlayer = ""
    /**
     * Null means the next response builds a fresh adapter and layout manager. Setting it to null
     * is how a new search or an emptied box makes the list be rebuilt instead of appended to.
     */
    var groundListingAdapter: GroundListingAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentPlayerMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewSearch.visibility = View.VISIBLE
        binding.imgToolBack.visibility = View.GONE
        // The !! throws if the theme gives no action bar; the up arrow shown here is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.grounds)

        initcontrol()

        // First page with no date anchor; because no adapter exists yet, the response creates one
        // whatever isRefresh is.
        getAssociationGrounds(null, null, false)

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.d("Data is:" + itemArrayList[position].groundId)
                // Extras are read from the adapter's data, the list actually shown, after checking
                // that it is non-empty and the position is not negative.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val intent = Intent(this@GroundListingActivityKt, BookGroundDetailActivity::class.java)
                    intent.putExtra("groundId", groundListingAdapter?.data!![position].groundId)
                    intent.putExtra("title", groundListingAdapter?.data!![position].name)
                    intent.putExtra("key_eco_latitude", 0.0)
                    intent.putExtra("key_eco_longitude", 0.0)
                    startActivity(intent)
                }
            }
        })

    }

    fun initcontrol() {
        binding.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Replaced on every keystroke so only the last scheduled task can fire; a cancelled
            // java.util.Timer accepts no new tasks, hence a new instance each time.
            private var timer = java.util.Timer()
            private val DELAY: Long = 1500

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Logger.d("OnTextChanged --> " + s.toString().length)
                // An emptied box leaves search mode: the adapter is dropped and the full list
                // reloaded. Since the adapter is then null, the response builds a new one rather
                // than taking the isRefresh branch.
                if (Utils.isEmptyString(s.toString())) {
                    searchNamePlayer = ""
                    groundListingAdapter = null
                    if (Utils.isEmptyString(s.toString())) {
                        getAssociationGrounds(null, null, true)
                    }
                }

            }

            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = java.util.Timer()
                // Captures this keystroke's timer so the task can cancel its own thread after
                // running, even if the field has been replaced since.
                val searchTimer = timer

                // The spinner appears from three characters, the same length at which the search
                // runs.
                if (s.toString().length > 2) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvMatches.visibility = View.GONE
                } else {
                    binding.rvMatches.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                // Search only after typing has paused for DELAY ms
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        searchTimer.cancel()
                        // TimerTask.run executes on the timer's background thread, so all view and
                        // state work is posted to the UI thread.
                        runOnUiThread {
                            // Rechecks the activity and the length, since either can change during
                            // the 1500 ms wait. For example, typing "abc" and pausing runs the
                            // search, while deleting back to "ab" within the wait cancels it.
                            if (!isDestroyed && s.toString().length > 2) {
                                searchNamePlayer = binding.edtToolSearch.text.toString()
                                groundListingAdapter?.notifyDataSetChanged()
                                // With both flags false, searchGround shows the full progress bar,
                                // and the null adapter makes its result replace the list.
                                loadingData = false
                                loadmore = false
                                groundListingAdapter = null
                                searchGround(null, null)
                            }
                        }
                    }
                }, DELAY)
            }
        })
    }

    /**
     * Queries grounds matching the search box text. Null page and datetime fetch the first page,
     * while onLoadMoreRequested passes the values from the last response. A null adapter is built
     * fresh; otherwise the page is appended and the load-more is completed.
     */
    fun searchGround(page: Long?, datetime: Long?) {
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE
        loadmore = false

        val call = NorviRex.apiClient.searchGrounds(Utils.udid(this@GroundListingActivityKt),
            NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID,
            binding.edtToolSearch.text.toString(),
            page,
            datetime)
        ApiCallManager.enqueue("get-association-grounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                binding.progressBar.visibility = View.GONE
                binding.rvMatches.visibility = View.VISIBLE


                // On error the list is hidden and loadmore restored so a later load-more can try
                // again.
                if (err != null) {
                    loadmore = true
                    Logger.e("searchGroundListing Error:" + err.toString())
                    showBottomErrorBar(this@GroundListingActivityKt, err.message)
                    binding.rvMatches.visibility = View.GONE
                    return
                }

                // Stored before parsing so onLoadMoreRequested sees this page's paging info even
                // if parsing fails.
                baseResponse = response

                try {
                    val data = response!!.data.toString()
                    val dataObjectAr = JSONArray(data)
                    Logger.d("searchGround:" + dataObjectAr)
                    val itemMarray = ArrayList<BookGroundModel>()

                    for (i in 0 until dataObjectAr.length()) {
                        val jsonObject = dataObjectAr.getJSONObject(i)
                        val team = BookGroundModel(jsonObject,true)
                        itemMarray.add(team)
                    }

                    // A null adapter means a new search, whose first page becomes the adapter's
                    // list. When the response carries no page info, loadMoreEnd(true) is called at
                    // once so no further page is requested.
                    if (groundListingAdapter == null) {
                        itemArrayList.addAll(itemMarray)
                        binding.rvMatches.layoutManager = LinearLayoutManager(
                            this@GroundListingActivityKt,
                            LinearLayoutManager.VERTICAL,
                            false)
                        groundListingAdapter = GroundListingAdapterKt(this@GroundListingActivityKt, R.layout.raw_book_ground, itemMarray)
                        binding.rvMatches.adapter = groundListingAdapter
                        groundListingAdapter?.setOnLoadMoreListener(this@GroundListingActivityKt, binding.rvMatches)
                        if (baseResponse != null) {
                            if (!baseResponse!!.hasPage()) {
                                groundListingAdapter?.loadMoreEnd(true)
                            }
                        }

                    } else {
                        groundListingAdapter?.addData(itemMarray)
                        groundListingAdapter?.loadMoreComplete()
                        if (baseResponse != null) {
                            if (!baseResponse!!.hasPage()) {
                                groundListingAdapter?.loadMoreEnd(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached after success or a caught parse error, so the flags are reset either way
                // and paging is not left locked.
                loadingData = false
                loadmore = true
            }
        })
    }

    /**
     * Loads grounds for GlobalConstant.ASSOCIATION_ID without a search term. With an existing
     * adapter, isRefresh true replaces its data and false appends a page. The outcome also decides
     * whether the empty view is shown.
     */
    fun getAssociationGrounds(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        loadingData = true

        val call = NorviRex.apiClient.getAssociationGrounds(Utils.udid(this@GroundListingActivityKt), NorviRex.getApp().accessToken,
            GlobalConstant.ASSOCIATION_ID, page, datetime)
        ApiCallManager.enqueue("get-award-list", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                binding.progressBar.visibility = View.GONE

                if (err != null) {
                    Logger.d("err " + err)

                    showBottomErrorBar(this@GroundListingActivityKt, err.message)
                    // Completing the load-more stops the adapter's footer spinner, and restoring
                    // the flags lets a later scroll retry.
                    groundListingAdapter?.loadMoreComplete()
                    loadingData = false
                    loadmore = true
                } else {
                    try {
                        val data = response!!.data.toString()
                        val jsonArr = JSONArray(data)
                        baseResponse = response
                        val itemMArray = ArrayList<BookGroundModel>()
                        Logger.d("JSON DATA:" + jsonArr)
                        // An empty array skips adapter creation and leaves the flags to the code
                        // after the try.
                        if (jsonArr.length() > 0) {
                            for (i in 0 until jsonArr.length()) {
                                val jsonObject = jsonArr.getJSONObject(i)

                                val bookEcosystemGroundModel = BookGroundModel(jsonObject,true)
                                itemMArray.add(bookEcosystemGroundModel)
                            }

                            if (groundListingAdapter == null) {
                                // Cleared and refilled so the field matches this first page before
                                // it is handed to the new adapter.
                                itemArrayList.clear()
                                itemArrayList.addAll(itemMArray)


                                binding.rvMatches.layoutManager = LinearLayoutManager(
                                    this@GroundListingActivityKt,
                                    LinearLayoutManager.VERTICAL,
                                    false)
                                groundListingAdapter = GroundListingAdapterKt(this@GroundListingActivityKt, R.layout.raw_book_ground, itemArrayList)
                                groundListingAdapter!!.setEnableLoadMore(true)
                                binding.rvMatches.adapter = groundListingAdapter
                                groundListingAdapter?.setOnLoadMoreListener(this@GroundListingActivityKt, binding.rvMatches)
                                if (baseResponse != null) {
                                    if (!baseResponse!!.hasPage())
                                        groundListingAdapter!!.loadMoreEnd(true)
                                }

                            } else {
                                // add data to list
                                if (isRefresh) {
                                    // Refresh replaces the shown data with this page and
                                    // re-enables paging that an earlier loadMoreEnd may have
                                    // switched off.
                                    groundListingAdapter!!.data.clear()
                                    itemArrayList.clear()
                                    itemArrayList.addAll(itemMArray)
                                    groundListingAdapter!!.setNewData(itemMArray)
                                    groundListingAdapter!!.setEnableLoadMore(true)

                                } else {
                                    groundListingAdapter!!.addData(itemMArray)
                                    groundListingAdapter!!.loadMoreComplete()
                                }
                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage()) {
                                        // Here the end is detected from nextPage: a page whose
                                        // nextPage is 0 stops further loads, while a response
                                        // without page info leaves paging on.
                                        if (baseResponse!!.page.nextPage == 0L)
                                            groundListingAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            loadmore = true
                            loadingData = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    loadmore = true
                    // An adapter holding zero items shows the no-grounds message with the
                    // blank-state image; any other case hides the empty view.
                    if (groundListingAdapter != null) {
                        if (groundListingAdapter!!.data.size == 0) {
                            val msg = getString(R.string.error_book_ground)
                            emptyViewVisibility(true, msg)
                        } else
                            emptyViewVisibility(false, "")
                    } else {

                        emptyViewVisibility(false, "")
                    }
                    loadingData = false
                }

            }
        })
    }

    /**
     * Fetches the next page only when no load is running, the last request has finished and the
     * last response reports a next page. It continues the search while searchNamePlayer is
     * non-empty, else the full list. In every other case it ends load-more after 1500 ms if
     * loadmore is still true then.
     */
    override fun onLoadMoreRequested() {

        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {

                    if (Utils.isEmptyString(searchNamePlayer))
                        getAssociationGrounds(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                    else
                        searchGround(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)

                    return
                }

            }
        }
        // Checked again after 1500 ms: if a request has started by then, loadmore is false and the
        // footer is left alone.
        Handler().postDelayed({
            if (loadmore) {
                groundListingAdapter!!.loadMoreEnd(true)

            }
        }, 1500)
    }

    /**
     * Shows the empty view with [msg], or hides it.
     */
    fun emptyViewVisibility(isTrue: Boolean, msg: String) {
        if (!isTrue) {
            binding.viewEmpty.root.visibility = View.GONE
        } else {
            // The cast requires the empty view's layout params to be RelativeLayout.LayoutParams;
            // setMargins takes raw pixels, so the 10 px top margin is not density-scaled.
            val params = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 10, 0, 0)
            binding.viewEmpty.root.layoutParams = params
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ecosystem_blank_state)
            binding.viewEmpty.tvTitle.text = msg
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.reset_filter)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed, which has already started finishing the activity.
        Utils.finishActivitySlide(this@GroundListingActivityKt)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed to onBackPressed, so it gets the same slide finish as the
        // back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
