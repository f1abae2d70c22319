/*
 * Shows a ground owner's bookings in a paged list, filtered by booking type. On create it fetches
 * the filter options and fills the spinner with their names. Each spinner selection then fetches a
 * fresh first page for the selected option's id, twelve rows per page. The first non-empty
 * response creates the adapter; later responses either replace its rows on refresh or append them
 * on load-more. The last successful response holds the page cursor that onLoadMoreRequested sends
 * back, and the shared flags loadingData and loadmore keep load-more from starting while a fetch
 * is pending.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Implements the adapter's load-more listener, so the adapter calls onLoadMoreRequested when the
 * list is scrolled near its end.
 */
class GroundBookingListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var binding: ActivityGroundBookingListBinding
    /**
     * Stays null until the first response that carries rows, so every handler checks it before
     * use.
     */
    internal var groundBookingListAdapterKt: GroundBookingListAdapterKt? = null
    /**
     * Latest successful list response; its page info (next page and datetime) is the cursor for
     * the next load-more request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Set once a detail screen has reported a change, so leaving this screen returns RESULT_OK to
     * its caller.
     */
    var isUpdateRequest = false
    /**
     * True from the moment a list request is sent until its callback runs; onStop copies it to
     * decide whether to reload.
     */
    private var loadingData = false
    /**
     * False while a request is pending and after an empty page, true after an error or a page with
     * rows; it gates both the full-screen progress bar and further load-more requests.
     */
    private var loadmore = false
    private var reloadOnStart = false
    /**
     * Backing rows for the adapter; the empty-view decision after each response is based on its
     * size.
     */
    internal val bookingModelArrayList = arrayListOf<MyGroundBookingModel>()
    /**
     * Filter options in spinner order, so the spinner's selected position indexes straight into
     * this list to get the id sent to the server.
     */
    val bookingStatusTypes = arrayListOf<FilterModel>()

    /**
     * Request code for the detail screen, matched in onActivityResult.
     */
    val REQUEST_POST_DETAILS = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityGroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.bookings)
        // Filters must load before the list, because the list request reads the selected filter's
        // id from bookingStatusTypes.
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        // Offline, the no-internet view is shown over the main layout, and its retry action runs
        // the same filter fetch.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.layMain
            ) {
                getMyBookingForOwnerFilterData()
            }
        } else {
            getMyBookingForOwnerFilterData()

        }
    }


    private fun bindWidgetEventHandler() {
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Clicks can arrive before the first page has created the adapter.
                if (groundBookingListAdapterKt == null) {
                    return
                }
                val contentArrayList = groundBookingListAdapterKt?.data
                // A click position maps directly to the adapter's data list; the booking's
                // slotBookUserId is sent as extra_slot_booking_id to the detail screen.
                val contentData = contentArrayList?.get(position) as MyGroundBookingModel?
                startActivityForResult(
                    Intent(
                        this@GroundBookingListActivityKt,
                        ReviewBookGroundDetailsActivity::class.java
                    ).putExtra(
                        "extra_slot_booking_id",
                        contentData?.slotBookUserId
                    ), REQUEST_POST_DETAILS
                )

                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (groundBookingListAdapterKt == null) {
                    return
                }
                val contentArrayList = groundBookingListAdapterKt?.data
                val contentData = contentArrayList?.get(position) as MyGroundBookingModel?

                when (view?.id) {

                    // Elvis binds tighter than the comparison, so a null row or a null id counts
                    // as 0 and the profile is not opened.
                    R.id.rtlBookedBy -> if (contentData?.bookingUserId ?: 0 > 0) {
                        Utils.openMiniProfileForScanCode(
                            this@GroundBookingListActivityKt,
                            contentData?.bookingUserId!!,
                            false
                        )
                    }

                    // Opens the team profile only for a positive team id, passed as a string extra
                    // named teamId.
                    R.id.rtlTeam ->
                        if (contentData?.teamId ?: 0 > 0) {
                            val intent = Intent(
                                this@GroundBookingListActivityKt,
                                TeamDetailProfileActivity::class.java
                            )
                            intent.putExtra("teamId", contentData?.teamId.toString())
                            startActivity(intent)
                        }
                }

            }
        })

        binding.spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Any filter change restarts from the first page (null page and datetime) and
                // replaces the current rows.
                getMyBookingForGroundOwner(null, null, true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through onBackPressed so the RESULT_OK rule there is applied.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Only a refresh triggered by a successful detail screen sets this flag.
        if (isUpdateRequest)
            setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onStart() {
        super.onStart()
        // A list call cut off by onStop is re-run as a full refresh when the screen returns; the
        // flag is cleared first so it runs once.
        if (reloadOnStart) {
            reloadOnStart = false
            getMyBookingForGroundOwner(null, null, true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Remember whether a list request was still in flight before it is cancelled by its tag.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("getMyBookingForGroundOwner")

    }

    private fun getMyBookingForOwnerFilterData() {
        // Blocking progress dialog for the filter fetch; it is hidden first in the callback, on
        // both error and success.
        val progressDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getMyBookingForOwnerFilterData",
            NorviRex.apiClient.getMyBookingForOwnerFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("getMyBookingForOwnerFilterData err $err")
                        // On error no filters are added, so the spinner stays empty and no list
                        // request is made.
                        showBottomErrorBar(
                            this@GroundBookingListActivityKt,
                            err.message,
                        )
                        return
                    }

                    try {
                        val data = baseResponse?.jsonObject
                        Logger.d("getMyBookingForOwnerFilterData: $data")
                        // Each element of booking_type becomes a FilterModel, with its id taken
                        // from "id" and its label from "text".
                        data?.optJSONArray("booking_type")?.let { array ->
                            val jsonArray = array
                            val size = jsonArray.length()
                            for (i in 0 until size) {

                                val bookingType = FilterModel()
                                bookingType.id = jsonArray.optJSONObject(i).optString("id")
                                bookingType.name = jsonArray.optJSONObject(i).optString("text")
                                bookingStatusTypes.add(bookingType)

                                // The name list is rebuilt and set on the spinner inside the loop.
                                // After the last item the spinner holds every name, in the same
                                // order as bookingStatusTypes, with index 0 selected.
                                val list: MutableList<String> =
                                    bookingStatusTypes.map { it.name }.toMutableList()


                                setSpinnerAdapter(binding.spinnerFilter, list, 0)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        )

    }

    /**
     * page and datetime are both null for a first page; for later pages they come from the
     * previous response's page info. isRefresh decides between replacing and appending rows.
     */
    private fun getMyBookingForGroundOwner(page: Long?, datetime: Long?, isRefresh: Boolean) {

        // The full-screen progress bar is shown only when loadmore is false, that is for the first
        // load, after an empty page or while another request is pending. Load-more pages rely on
        // the adapter's own footer.
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // Clearing loadmore and setting loadingData makes onLoadMoreRequested ignore scroll events
        // until this response arrives.
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue("getMyBookingForGroundOwner",
            NorviRex.apiClient.getMyBookingForGroundOwner(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                bookingStatusTypes[binding.spinnerFilter.selectedItemPosition].id,
                page,
                datetime,
                12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    binding.progressBar.visibility = View.GONE

                    if (err != null) {
                        // After an error, load-more may be tried again, but the adapter's footer
                        // is closed for now.
                        loadmore = true
                        loadingData = false
                        if (groundBookingListAdapterKt != null)
                            groundBookingListAdapterKt?.loadMoreEnd(true)

                        // A failed next-page request keeps the rows already shown; a failed
                        // refresh, or a failure with no rows, shows the error in the empty view.
                        if (bookingModelArrayList.size > 0 && !isRefresh) {
                            return
                        }

                        emptyViewVisibility(true, err.message)

                        return
                    }

                    // Stored only on success, so an error never replaces the last good page
                    // cursor.
                    baseResponse = response

                    Logger.d("getMyBookingForGroundOwner $response")
                    try {
                        val data = response?.jsonArray
                        if (data != null && data.length() > 0) {

                            val gson = Gson()
                            var newBookingModelArrayList = arrayListOf<MyGroundBookingModel>()
                            val type =
                                object : TypeToken<List<MyGroundBookingModel?>?>() {}.type
                            // The JSON array is re-serialised and parsed by Gson into booking
                            // models through a TypeToken for the generic list type.
                            newBookingModelArrayList =
                                gson.fromJson(data.toString(), type)


                            if (groundBookingListAdapterKt == null) {

                                bookingModelArrayList.addAll(newBookingModelArrayList)

                                // The adapter is built over bookingModelArrayList itself, so the
                                // rows added just above are its initial data.
                                groundBookingListAdapterKt =
                                    GroundBookingListAdapterKt(
                                        R.layout.raw_ground_bookings_list_item,
                                        bookingModelArrayList as ArrayList<MyGroundBookingModel?>
                                    )
                                // Booking status is displayed on each row only for the first
                                // filter option (position 0).
                                groundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                                groundBookingListAdapterKt?.setEnableLoadMore(true)
                                binding.recyclerView.adapter = groundBookingListAdapterKt

                                groundBookingListAdapterKt?.setOnLoadMoreListener(
                                    this@GroundBookingListActivityKt,
                                    binding.recyclerView
                                )


                                // A response with no page info has no further pages, so load-more
                                // is ended at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    groundBookingListAdapterKt!!.loadMoreEnd(true)
                                }

                            } else {
                                // On refresh the old rows are cleared from both the adapter and
                                // the backing list, and the new page becomes the adapter's data.
                                // The backing list is refilled too, so the empty check below
                                // reflects the new rows.
                                if (isRefresh) {
                                    groundBookingListAdapterKt?.data?.clear()
                                    groundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                                    bookingModelArrayList.clear()
                                    bookingModelArrayList.addAll(newBookingModelArrayList)
                                    groundBookingListAdapterKt?.setNewData(
                                        newBookingModelArrayList as List<MyGroundBookingModel?>
                                    )
                                    groundBookingListAdapterKt?.setEnableLoadMore(true)
                                } else {
                                    // On a next-page response the rows are appended and the footer
                                    // is reset so it can load again.
                                    groundBookingListAdapterKt?.addData(newBookingModelArrayList)
                                    groundBookingListAdapterKt?.loadMoreComplete()
                                }

                                if (baseResponse != null && baseResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the last page; for example, a third
                                    // page answered with nextPage 0 closes the footer for good.
                                    if (baseResponse!!.page.nextPage == 0L)
                                        groundBookingListAdapterKt?.loadMoreEnd(true)
                                }

                            }
                            // Reached only when the array had rows. After an empty array,
                            // loadmore stays false, so no further page is requested until a
                            // refresh.
                            loadmore = true
                            loadingData = false

                        } else if (isRefresh) {
                            bookingModelArrayList.clear()
                            // A refresh that returns no rows empties the list, and the empty view
                            // is then shown below.
                            groundBookingListAdapterKt?.setNewData(arrayListOf())
                        }
                        // Cleared on every parsed response, including an empty one, so a later
                        // call is never blocked by a stale flag.
                        loadingData = false

                        // Runs after both the rows and the empty branch, so an empty last page
                        // also closes the footer.
                        if (baseResponse != null && baseResponse!!.hasPage()) {
                            if (baseResponse!!.page.nextPage == 0L)
                                groundBookingListAdapterKt?.loadMoreEnd(true)
                        }

                        // The blank-state message is shown whenever no rows remain, whatever the
                        // filter.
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
     * A defaultIndex of -1 sets the items without changing the selection.
     */
    private fun setSpinnerAdapter(spinner: SmartMaterialSpinner<*>, list: List<String>, defaultIndex: Int) {
        spinner.item = list
        if (defaultIndex != -1)
            spinner.setSelection(defaultIndex, true)

    }

    private fun emptyViewVisibility(isEmptyVisible: Boolean, message: String) {
        if (isEmptyVisible) {
            // The cast requires the empty view to sit inside a RelativeLayout; it is stretched to
            // fill the parent with no margins.
            val layoutParams =
                binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = layoutParams
            // Detail text gets 25 dp padding on left, top and right, converted to pixels for the
            // current screen density.
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25),
                0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.tvDetail.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_gray
                )
            )
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)
        } else
            binding.viewEmpty.root.visibility = View.GONE
    }

    /**
     * Called by the adapter when the user scrolls near the end of the list.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        // A next page is requested only when no request is pending, the last response ended in a
        // state that allows more, and the stored cursor reports a next page. The next page and
        // datetime are then sent back to the server.
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        getMyBookingForGroundOwner(
                            baseResponse!!.page.nextPage,
                            baseResponse!!.page.datetime,
                            false
                        )
                        return
                    }
                }
            }
        }
        // End the load-more state after a short delay, unless a response since then has a next page
        Handler().postDelayed({
            // Skipped while a request is pending (loadmore false), since that request's callback
            // updates the footer itself.
            if (loadmore) {
                if (baseResponse?.let { it.hasPage() && it.page.hasNextPage() } == true)
                    groundBookingListAdapterKt!!.loadMoreComplete()
                else
                    groundBookingListAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the booking detail screen refreshes the list from the
        // first page.
        if (resultCode == RESULT_OK && requestCode == REQUEST_POST_DETAILS) {
            getMyBookingForGroundOwner(
                null,
                null,
                true
            )
            isUpdateRequest = true
        }
    }
}
