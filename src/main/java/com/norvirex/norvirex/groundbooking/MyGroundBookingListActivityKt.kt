/*
 * Shows the user's ground bookings as a paged list, filtered by a booking-status spinner. On
 * create it loads the status options, fills the spinner and selects the first one; each spinner
 * selection fetches the first page again, and reaching the list end asks for the next page through
 * onLoadMoreRequested. The loadmore and loadingData flags and the last baseResponse are shared by
 * the fetch callback and the load-more handler, which use them to decide whether another page may
 * be requested. Tapping a row opens the details screen, and an OK result from it refetches page
 * one and makes back navigation report RESULT_OK.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundBookingListBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MyGroundBookingModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter registered in the fetch callback calls
 * onLoadMoreRequested when its end is reached.
 */
class MyGroundBookingListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the details screen, matched in onActivityResult.
     */
    val REQUEST_BOOKING_DETAILS = 3
    /**
     * Filled with the first non-empty page and handed to the adapter when it is built; the
     * empty-view check at the end of every fetch reads its size.
     */
    internal val bookingModelArrayList = ArrayList<MyGroundBookingModel>()
    /**
     * Filter options in response order; the spinner position indexes this list to pick the status
     * id sent with each booking fetch.
     */
    val bookingStatusTypes: ArrayList<FilterModel> = ArrayList()

    private lateinit var binding: ActivityGroundBookingListBinding

    /**
     * True once a booking fetch has finished, whether with rows, no rows or an error, and cleared
     * when a fetch starts. While false, a new fetch shows the full progress bar and load-more
     * requests are not served.
     */
    private var loadmore = false
    /**
     * True from the start of a booking fetch until its response arrives.
     */
    private var loadingData = false
    /**
     * Set in onStop when a fetch was still running, so onStart repeats it from page one.
     */
    private var reloadOnStart = false
    /**
     * Last successful booking response; its page data decides whether and from where load more
     * continues.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Set once the details screen returns OK, so onBackPressed passes RESULT_OK back to the
     * caller.
     */
    private var isUpdateRequest = false

    /**
     * Stays null until the first non-empty page arrives, which creates it.
     */
    internal var myGroundBookingListAdapterKt: MyGroundBookingListAdapterKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityGroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_bookings)

        // The filter request is enqueued, so the spinner listener bound next is in place when its
        // response fills and selects the spinner.
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {

        // Offline, the no-internet view is shown and its retry action loads the filters, which in
        // turn trigger the booking fetch.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain) { getMyBookingFilterData() }
        } else {
            getMyBookingFilterData()
        }
    }

    private fun bindWidgetEventHandler() {

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (myGroundBookingListAdapterKt == null) return
                // The position indexes the adapter's current data, not bookingModelArrayList.
                val myBookingModel = myGroundBookingListAdapterKt?.data?.get(position) as MyGroundBookingModel?
                val intent = Intent(this@MyGroundBookingListActivityKt, ReviewBookGroundDetailsActivity::class.java)
                intent.putExtra("extra_slot_booking_id", myBookingModel?.slotBookUserId)
                // Started for a result so onActivityResult can refresh the list after changes on
                // the details screen.
                startActivityForResult(intent, REQUEST_BOOKING_DETAILS)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }

            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }
        })

        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Any selection, including the one made after the filters load, restarts from the
                // first page with refresh so old rows are replaced.
                getMyBookingDetailsByUserId(null, null, true)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow goes through onBackPressed so the same result is set as for the back key.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        if (isUpdateRequest) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before refetching so only one reload follows each stop.
        if (reloadOnStart) {
            reloadOnStart = false
            getMyBookingDetailsByUserId(null, null, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Records whether a fetch was still running; its callback will not arrive once the call is
        // cancelled below.
        reloadOnStart = loadingData
        // The tag matches the one used when enqueuing, so a pending booking page call is dropped
        // when the screen stops; onStart asks again.
        ApiCallManager.cancelCall("getMyBookingDetailsByUserId")
    }


    private fun getMyBookingFilterData() {

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getMyBookingFilterData", NorviRex.apiClient.getMyBookingFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseData: BaseResponse?) {

                    // The dialog is hidden before either the error or the success path runs.
                    Utils.hideProgress(dialog)

                    if (err != null) {
                        Logger.d("getMyBookingFilterData err $err")
                        showBottomErrorBar(this@MyGroundBookingListActivityKt, err.message!!)
                        return
                    }

                    try {

                        val jsonObject = responseData?.jsonObject
                        val jTemp: JSONArray?
                        Logger.d("getMyBookingFilterData: $jsonObject")
                        if (jsonObject != null) {
                            // Each entry supplies an id and a display text.
                            jTemp = jsonObject.optJSONArray("booking_type")

                            if (jTemp != null) {
                                for (i in 0 until jTemp.length()) {
                                    val filterModel = FilterModel()
                                    filterModel.id = jTemp.optJSONObject(i).optString("id")
                                    filterModel.name = jTemp.optJSONObject(i).optString("text")

                                    bookingStatusTypes.add(filterModel)

                                    // The spinner items are rebuilt from the whole list after
                                    // every entry, so when the loop ends they hold all names and
                                    // index 0 is selected.
                                    val filterStatusList = bookingStatusTypes.map { it.name }.toMutableList()
                                    setSpinnerAdapter(binding.spinnerFilter, filterStatusList, 0)

                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only logged; options parsed before the failure stay in
                        // the spinner.
                        e.printStackTrace()

                    }

                }
            }
        )
    }


    /**
     * Null pageNo and date ask for the first page; later pages pass nextPage and datetime from the
     * previous response.
     */
    private fun getMyBookingDetailsByUserId(pageNo: Long?, date: Long?, isRefreshed: Boolean) {

        // Only a fetch started while loadmore is false (the first one, or one made while another
        // is running) shows the progress bar.
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE

        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "getMyBookingDetailsByUserId", NorviRex.apiClient.getMyBookingDetailsByUserId(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                bookingStatusTypes[binding.spinnerFilter.selectedItemPosition].id,
                pageNo,
                date,
                12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseData: BaseResponse?) {

                    binding.progressBar.visibility = View.GONE

                    if (err != null) {
                        // Resetting both flags lets a later load-more or refresh request run again
                        // after a failure.
                        loadmore = true
                        loadingData = false
                        if (myGroundBookingListAdapterKt != null) {
                            myGroundBookingListAdapterKt?.loadMoreEnd(true)
                        }

                        // When an appended page fails, the rows already shown stay and the error
                        // is not put in the empty view.
                        if (bookingModelArrayList.size > 0 && !isRefreshed)
                            return

                        emptyViewVisibility(true, err.message)
                        return
                    }

                    baseResponse = responseData
                    Logger.d("getMyBookingDetailsByUserId $baseResponse")

                    try {
                        val jsonObject: JSONArray?
                        jsonObject = responseData?.jsonArray
                        // A missing or empty array skips to the else branch, which clears the rows
                        // only on refresh.
                        if (jsonObject != null && jsonObject.length() > 0) {
                            val gson = Gson()
                            var list = ArrayList<MyGroundBookingModel>()
                            // A TypeToken keeps the element type of the generic list so Gson
                            // builds MyGroundBookingModel items.
                            val type = object : TypeToken<List<MyGroundBookingModel>>() {}.type
                            list = gson.fromJson(jsonObject.toString(), type)
                            // The first non-empty page builds the adapter; later pages reuse it.
                            if (myGroundBookingListAdapterKt == null) {

                                bookingModelArrayList.addAll(list)

                                myGroundBookingListAdapterKt =
                                    MyGroundBookingListAdapterKt(R.layout.raw_my_ground_bookings_list_item, bookingModelArrayList)

                                // The booking status is displayed only for the first filter
                                // option.
                                myGroundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition == 0

                                //Enable Load more
                                myGroundBookingListAdapterKt?.setEnableLoadMore(true)
                                binding.recyclerView.adapter = myGroundBookingListAdapterKt
                                myGroundBookingListAdapterKt?.setOnLoadMoreListener(this@MyGroundBookingListActivityKt, binding.recyclerView)

                                // A response without page data is treated as the only page, so the
                                // load-more footer is ended at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    myGroundBookingListAdapterKt!!.loadMoreEnd(true)
                                }

                            } else {

                                // A refresh replaces the adapter data with the new page; otherwise
                                // the page is appended and the pending load-more footer is
                                // completed.
                                if (isRefreshed) {
                                    myGroundBookingListAdapterKt?.data?.clear()
                                    myGroundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                                    bookingModelArrayList.clear()
                                    bookingModelArrayList.addAll(list)
                                    myGroundBookingListAdapterKt?.setNewData(list)
                                    myGroundBookingListAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    myGroundBookingListAdapterKt?.addData(list)
                                    myGroundBookingListAdapterKt?.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    myGroundBookingListAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                            loadmore = true
                            loadingData = false
                        } else {
                            if (isRefreshed) {
                                bookingModelArrayList.clear()
                                myGroundBookingListAdapterKt?.setNewData(ArrayList<MyGroundBookingModel>())
                            }
                            loadmore = true
                            loadingData = false
                        }

                        // Repeats the last-page check so it also applies when the array came back
                        // empty.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            myGroundBookingListAdapterKt?.loadMoreEnd(true)
                        }

                        // Example: a refresh that returns an empty array clears
                        // bookingModelArrayList, so the blank-state message is shown.
                        if (bookingModelArrayList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.relevant_blank_stat_msg))
                        } else
                            emptyViewVisibility(false, "")


                    } catch (e: JSONException) {
                        e.printStackTrace()

                    }

                }
            }
        )
    }

    /**
     * A defaultIndex of -1 sets the items without selecting one.
     */
    private fun setSpinnerAdapter(spinner: SmartMaterialSpinner<*>, list: List<String>, defaultIndex: Int) {
        spinner.setItem(list)
        if (defaultIndex != -1)
            spinner.setSelection(defaultIndex, true)
    }

    private fun emptyViewVisibility(isEmptyVisible: Boolean, msg: String) {
        if (isEmptyVisible) {
            // The cast requires the empty view to sit in a RelativeLayout; zero margins and full
            // height let it cover the list area.
            val lp = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(0, 0, 0, 0)
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = lp
            // 25 dp padding on the left, top and right, none at the bottom.
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(this, 25), Utils.convertDp2Pixels(
                    this, 25
                ), Utils.convertDp2Pixels(this, 25), 0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = msg
            binding.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }

    }


    /**
     * Handle list when reached last item
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        // A page is requested only when no fetch is running and the last one has finished; for
        // example, a page response with nextPage 3 leads to a request for page 3 with that
        // response's datetime.
        if (loadingData == false && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val nextPage = baseResponse!!.page.nextPage
                getMyBookingDetailsByUserId(nextPage, baseResponse!!.page.datetime, false)
            } else {
                // With no next page, the footer is ended after 1.5 seconds, unless a fetch started
                // in the meantime.
                Handler().postDelayed({
                    if (loadmore) {
                        myGroundBookingListAdapterKt!!.loadMoreEnd(true)
                    }
                }, 1500)
            }
        } else {
            // A request is in flight: end load more later unless its response has a next page.
            Handler().postDelayed({
                if (loadmore) {
                    if (baseResponse?.let { it.hasPage() && it.page.hasNextPage() } == true)
                        myGroundBookingListAdapterKt!!.loadMoreComplete()
                    else
                        myGroundBookingListAdapterKt!!.loadMoreEnd(true)
                }
            }, 1500)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the result code and the request code must match before the list is refetched from
        // page one and marked as updated.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BOOKING_DETAILS) {
            getMyBookingDetailsByUserId(null, null, true)
            isUpdateRequest = true
        }
    }

}
