/*
 * Shows a paged list of ranges from the API in a RecyclerView, with pull-to-refresh and load-more,
 * and opens ManageSlotForGroundActivityKt when a row is tapped. initData starts the first fetch.
 * getGroundRangeList parses each JSON element with Gson into a RangeListModel. The first non-empty
 * reply creates the adapter, and later replies either append to it or replace its data on refresh.
 * The loadingData flag stops requests from overlapping, and loadmore together with the saved
 * baseResponse decides whether onLoadMoreRequested fetches another page or ends paging. After each
 * non-empty load, a help showcase is pointed at the first row until a stored preference flag
 * records that it has been shown.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.groundbooking.ManageSlotForGroundActivityKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.RangeListModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The adapter calls onLoadMoreRequested when the list nears its end, and the swipe layout calls
 * onRefresh on a pull gesture.
 */
class GroundRangeListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityNotificationBinding
    /**
     * Holds the last successful reply, and its page data supplies nextPage and datetime for the
     * next request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True from the moment a request is sent until its callback runs, and getGroundRangeList
     * returns at once while it is set.
     */
    private var loadingData: Boolean = false
    /**
     * Stays false until the first reply of any kind arrives, so the delayed loadMoreEnd in
     * onLoadMoreRequested does nothing before then.
     */
    private var loadmore: Boolean = false
    var rangeListAdapterKt: RangeListAdapterKt? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder?=null
    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    private val REQUEST_ADD_UPDATE_RANGE=2
    private val REQUEST_ADD_UPDATE_GROUND=1
    /**
     * Backing list given to the adapter when it is created and again through setNewData on
     * refresh.
     */
    private val rangeList=ArrayList<RangeListModel>()
    /**
     * Can be read from outside but only set here, from a ground result, and it is sent along with
     * each tapped range, so it may be null.
     */
    var ground:BookGroundModel?=null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            R.color.colorPrimary, R.color.green_background_color,
            R.color.orange_dark, R.color.blue
        )

        binding.recycleNotification.layoutManager = LinearLayoutManager(this)
        binding.recycleNotification.setPadding(Utils.convertDp2Pixels(this, 12), Utils.convertDp2Pixels(this, 16), Utils.convertDp2Pixels(this, 12), 0)

        // Null page and dateTime ask for the first page, and isRefresh false means a reply that
        // arrives after the adapter exists is appended.
        getGroundRangeList(null,null,false)
    }

    override fun onRefresh() {
        // Passing isRefresh true makes a reply that arrives after the adapter exists replace the
        // list instead of appending to it.
        getGroundRangeList(null,null,true)
    }

    fun bindWidgetEventHandler() {
        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Rows exist only after the adapter has been created, so the non-null assertion
                // holds when a row is clicked.
                val model = rangeListAdapterKt!!.data[position] as RangeListModel
                val intent = Intent(
                    this@GroundRangeListActivityKt,
                    ManageSlotForGroundActivityKt::class.java
                )
                intent.putExtra("extra_range_details",model)
                intent.putExtra("extra_ground_details",ground)
                // If the range screen returns RESULT_OK, onActivityResult finishes this screen
                // with RESULT_OK as well.
                startActivityForResult(intent, REQUEST_ADD_UPDATE_RANGE)
                Utils.activityChangeAnimationSlide(this@GroundRangeListActivityKt, true)
            }
        })
    }

    fun checkIsDisplayManageBookingsHelp() {
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // Once the flag is stored as true, the help is never shown again.
        if (prefs.getBoolean("pref_key_manage_booking", false)) {
            return
        }
        try {
            // The 100 ms delay gives the RecyclerView time to lay out row 0; if that row has no
            // view yet, nothing is shown and the flag stays unset.
            Handler().postDelayed({
                if (binding.recycleNotification.layoutManager?.findViewByPosition(0) != null) {
                    showManageBookingsHelp(binding.recycleNotification.layoutManager!!.findViewByPosition(0))
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showManageBookingsHelp(view: View?) {
        // Returning before the flag is written means a later load can try again.
        if(view==null){
            return
        }
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // The flag is written before the showcase appears, so skipping or closing it still counts
        // as having seen it.
        prefs.putBoolean("pref_key_manage_booking", true)
        val showcaseListener = ShowcaseListener { i, _ ->
            if (i == R.id.tvShowCaseLanguage) {

                Utils.setAppGuideLanguage(this)

                showcaseViewBuilder!!.hide()

                showManageBookingsHelp(view)


            } else if (i == view.id) {
                hideShowCase()
            } else if (i == R.id.btnNext) {
                hideShowCase()
            } else if (i == R.id.btnSkip) {
                hideShowCase()
            }
        }
        // Hides any earlier showcase before its reference is replaced, so it is not left on
        // screen.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.manage_bookings))
            .setDescription(Utils.getLocaleString(this, R.string.manage_bookings_help))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            .setHideOnTargetClick(view.id, showcaseListener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
        showcaseViewBuilder!!.show()

    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    fun getGroundRangeList(page: Long?, dateTime: Long?, isRefresh: Boolean) {

        // A call made while a request is in flight is dropped, not queued; for example, a
        // pull-to-refresh during a load-more only stops the spinner.
        if (loadingData) {
            binding.swipeLayout.isRefreshing = false
            return
        }
        loadingData = true
        binding.progressBar.visibility = View.VISIBLE

        ApiCallManager.enqueue(
            "getGroundRangeList",
            NorviRex.apiClient.getGroundRangeList(
                Utils.udid(this@GroundRangeListActivityKt),
                NorviRex.getApp().accessToken,
                19,
                page,
                dateTime,
                10
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The refresh spinner is turned off for every reply, whether it is an error or
                    // a success.
                    binding.swipeLayout.isRefreshing = false

                    if (err != null) {
                        // On error the empty view replaces the list, even if rows were already
                        // loaded, and setting loadmore to true lets the delayed loadMoreEnd run.
                        loadmore = true
                        loadingData = false
                        Logger.d("getGroundRangeList err $err")
                        binding.progressBar.visibility = View.GONE
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    baseResponse = response
                    loadingData = false
                    binding.progressBar.visibility = View.GONE
                    // When the array is null or empty, only the progress bar changes: the adapter,
                    // the list and the empty view stay as they were, so a refresh that returns
                    // nothing keeps the old rows.
                    val jsonArray = response?.jsonArray
                    Logger.d("getGroundRangeList JSON $jsonArray");
                    if (jsonArray != null) {

                        try {
                            if (jsonArray.length() > 0) {

                                val list: ArrayList<RangeListModel> = arrayListOf()
                                val gson1 = Gson()
                                if (jsonArray.length() > 0) {
                                    // Each element is turned back into a string with
                                    // optJSONObject(i).toString() and then parsed by Gson into a
                                    // RangeListModel.
                                    for (i in 0 until jsonArray.length()) {
                                        list.add(
                                            gson1.fromJson(
                                                jsonArray.optJSONObject(i).toString(),
                                                RangeListModel::class.java
                                            )
                                        )
                                    }
                                }

                                // Only the first non-empty reply reaches this branch, and it
                                // attaches the adapter and the load-more listener.
                                if (rangeListAdapterKt == null) {
                                    rangeList.clear()
                                    rangeList.addAll(list)
                                    rangeListAdapterKt =
                                        RangeListAdapterKt(R.layout.raw_range_list, rangeList)
                                    rangeListAdapterKt!!.setEnableLoadMore(true)
                                    binding.recycleNotification.adapter = rangeListAdapterKt
                                    rangeListAdapterKt!!.setOnLoadMoreListener(
                                        this@GroundRangeListActivityKt,
                                        binding.recycleNotification
                                    )

                                    // check for pagination
                                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                                        rangeListAdapterKt!!.loadMoreEnd(true)
                                    }
                                } else {
                                    // append the next page, or replace the data on refresh
                                    if (!isRefresh) {
                                        rangeListAdapterKt!!.addData(list)
                                        rangeListAdapterKt!!.loadMoreComplete()
                                    } else {
                                        // The adapter's current list is cleared, rangeList is
                                        // refilled and passed in again, and load-more is switched
                                        // back on so paging works after an earlier loadMoreEnd.
                                        rangeListAdapterKt!!.data.clear()
                                        rangeList.clear()
                                        rangeList.addAll(list)
                                        rangeListAdapterKt!!.setNewData(rangeList)
                                        rangeListAdapterKt!!.setEnableLoadMore(true)
                                    }
                                }

                                loadmore = true
                                loadingData = false

                                // This path runs only for a non-empty reply, so in practice the
                                // empty view is hidden here.
                                if (rangeList.size == 0) {
                                    emptyViewVisibility(rangeList.isEmpty(), getString(R.string.no_data))
                                } else {
                                    emptyViewVisibility(false, "");
                                }
                                // A nextPage of 0 marks the last page; for example, a reply with
                                // nextPage 0 ends paging even if the adapter was just created.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    rangeListAdapterKt!!.loadMoreEnd(true)
                                    rangeListAdapterKt!!.loadMoreComplete()
                                }

                                try {
                                    // This wait adds to the 100 ms inside
                                    // checkIsDisplayManageBookingsHelp, so the help is checked
                                    // about 200 ms after the data is set.
                                    Handler(). postDelayed({
                                        checkIsDisplayManageBookingsHelp()
                                    }, 100)
                                } catch (e: Exception) {
                                    e.printStackTrace()

                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            })

    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Fetches the next page only when no request is in flight, a reply has arrived and its
        // page data has a next page, using that page's nextPage and datetime.
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getGroundRangeList(baseResponse!!.page.nextPage,baseResponse!!.page.datetime,false)
        } else {
            // Otherwise paging is ended after 1.5 s, but only if some reply has already arrived.
            Handler().postDelayed({
                if (loadmore) {
                    rangeListAdapterKt!!.loadMoreEnd(true)
                }
            }, 1500)

        }
    }

    /**
     * With true, the list is made INVISIBLE so it keeps its layout, and the blank-state image and
     * msg are shown; with false, the list is shown and the empty view is removed.
     */
    fun emptyViewVisibility(isShow: Boolean, msg:String) {
        if (!isShow) {
            binding.layoutEmptyView.root.visibility = View.GONE
            binding.swipeLayout.visibility = View.VISIBLE
        } else {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.swipeLayout.visibility = View.INVISIBLE
            binding.layoutEmptyView.ivImage.visibility = View.VISIBLE
            binding.layoutEmptyView.tvDetail.visibility = View.GONE
            binding.layoutEmptyView.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.layoutEmptyView.tvTitle.text = msg
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Adds the slide-out animation after the normal back handling.
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow goes through onBackPressed so that it gets the same slide
                // animation.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getCoachList")
        ApiCallManager.cancelCall("getAcademyList")
        super.onStop()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(resultCode==RESULT_OK){
            // A successful range result is passed on to this screen's caller, and this screen then
            // closes.
            if (requestCode==REQUEST_ADD_UPDATE_RANGE){
                setResult(RESULT_OK)
                finish()
            }else if(requestCode == REQUEST_ADD_UPDATE_GROUND) {

                if(data!=null){
                    // A successful ground result replaces ground and updates the title, and later
                    // row taps send the new ground.
                    if(data.hasExtra("extra_ground_details")){
                        var bundle = data.extras
                        ground=bundle?.get("extra_ground_details") as BookGroundModel?
                        title=ground?.name
                    }
                }
            }
        }
    }


}
