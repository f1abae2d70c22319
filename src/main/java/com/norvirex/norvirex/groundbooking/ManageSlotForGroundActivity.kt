/*
 * Shows and manages the day-wise booking slots of one ground, passed in as the
 * "extra_all_slot_data" extra. On creation it loads the slot-type filter options and then, whether
 * that succeeds or fails, fetches the first page of day rows for the chosen date range and slot
 * types through getRangeDetailsById. Date pickers, filter chips, child screens that return
 * RESULT_OK, and the multi-slot booking action all reload that first page, while load-more appends
 * later pages. isUpdate records that something changed so onBackPressed can return RESULT_OK.
 * After each successful load a chain of one-time showcase guides (publish, share, edit) may run;
 * each step is gated by its own preference flag.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt
import com.norvirex.norvirex.databinding.ActivityMangeGroundSlotBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException

/**
 * Screen that lists the per-day slots of a ground; it also serves as the adapter's load-more
 * listener and as the receiver of DateTimePicker callbacks.
 */
class ManageSlotForGroundActivityKt : MultiLingualBaseActivity(), BaseQuickAdapter.RequestLoadMoreListener, DateTimePicker.DateTimePickerListener {
    private val RC_FILTER: Int = 501

    /**
     * Day rows currently loaded. This list is given to the day adapter on creation and on refresh,
     * and bookMultiSlot, resetSlotSelection and validateSlotSelection walk it to find each slot's
     * isSelected flag.
     */
    private var slotPerDayDataList = ArrayList<SlotPerDayData>()
    /**
     * True from the moment getRangeDetailsById starts until its callback runs. onLoadMoreRequested
     * will not start another page while it is set, and onStop copies it into reloadOnRestart.
     */
    private var loadingData: Boolean = false
    /**
     * Stays false until the first getRangeDetailsById response arrives, whether success or error.
     * Until then onLoadMoreRequested neither pages nor ends load-more.
     */
    private var loadmore: Boolean = false
    /**
     * Set in onStop when a slot load was still in flight and then cancelled. onRestart uses it to
     * run that load again.
     */
    private var reloadOnRestart: Boolean = false
    lateinit var binding: ActivityMangeGroundSlotBinding
    var dayWiseSlotsAdapterKt: DayWiseSlotsAdapterKt? = null
    /**
     * Ground/day record from the launching intent. It supplies the title, bookingAppGroundId for
     * every request, and groundId for stories. It stays null when the extra is absent, and the
     * requests then fall back to -1.
     */
    private var slotPerDayData: SlotPerDayData? = null
    var filterView: View? = null
    var slotsTimeFilterAdapterKt: SlotsTimeFilterAdapterKt? = null
    /**
     * Created on the first filter-chip tap. Its slots value is the comma-joined checked ids from
     * getFilterIds, or null when nothing is checked, and getRangeDetailsById sends it as the slot
     * filter.
     */
    var filterValue: FilterValue? = null
    /**
     * Starts at 1 and is incremented once for every checked option each time getFilterIds runs.
     */
    private var filterCount: Int = 1
    private var groundId: Int? = -1
    /**
     * Last successful slot response. Its page info (hasPage, nextPage, datetime) drives both the
     * load-more decision and the end-of-list handling.
     */
    var baseResponse: BaseResponse? = null

    /**
     * Slot-type filter options parsed from the "slot_type" array. Items are appended and never
     * removed, and the chip adapter toggles their isCheck flags.
     */
    private val listSlots: ArrayList<FilterModel> = ArrayList()
    /**
     * Tells onDatePicked which field the open picker belongs to. setStartDate sets it to true and
     * setEndDate sets it to false.
     */
    private var isStartDate = true
    /**
     * Becomes true when a child screen returns RESULT_OK or a multi-slot booking succeeds.
     * onBackPressed then reports RESULT_OK to the caller.
     */
    var isUpdate: Boolean = false
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Set by getStoryDetail. It picks the publish menu icon and decides whether publishing opens
     * the story detail screen or the publish bottom sheet.
     */
    var isActiveStory: Boolean = false
    /**
     * Registered as a property initializer, so it exists during construction, before the activity
     * is started, as AndroidX requires. Update, review, edit and all-day screens are all launched
     * through it.
     */
    var updateSlotResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Mark the change for the caller, then reload page one with the current filters.
                isUpdate = true
                getRangeDetailsById(null, null, true)
            }
        }
    /**
     * Receives taps on single slots from DayWiseSlotsAdapterKt and routes them by the slot's
     * isSlotBook value.
     */
    val onSlotBookListener = object : OnSlotBookListener {
        override fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {

            Logger.d("slotData.isSlotBook ${slotData.isSlotBook}")
            // A value of 0 opens UpdateSlotDetailsActivityKt, but only for a signed-in user who
            // created the day record. Values 1, 2 and 3 open ReviewBookGroundDetailsActivity if
            // the user booked the slot or created the record. For example, a guest tapping a slot
            // with isSlotBook 0 gets no reaction, and any other value is ignored.
            when (slotData.isSlotBook) {
                0 -> {
                    if (!NorviRex.getApp().isGuestUser) {
                        // Compares the record's creator with the signed-in user, so a non-guest
                        // who did not create the record gets no reaction here.
                        if (slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId) {
                            val intent =
                                Intent(this@ManageSlotForGroundActivityKt, UpdateSlotDetailsActivityKt::class.java)
                            intent.putExtra("extra_all_slot_data", slotPerDayData)
                            intent.putExtra("extra_slot_data", slotData)
                            intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                            intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                            // Both the day record and the slot travel as extras, together with the
                            // booking id and the day's date; a RESULT_OK from that screen reloads
                            // this list.
                            updateSlotResultLauncher.launch(intent)
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                        }
                    }

                }
                // Values 1 and 2 share one branch; value 3 repeats the same condition and extras
                // in its own branch.
                1, 2 -> {
                    // Allowed if the logged-in user holds the booking, or if a non-guest user
                    // created the record. The guest check comes before currentUser is read.
                    if (slotData.isSlotBookedByLoggedInUser == 1 || (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId)) {
                        val intent = Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                        intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                        updateSlotResultLauncher.launch(intent)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }

                }
                3 -> {
                    if (slotData.isSlotBookedByLoggedInUser == 1 || (!NorviRex.getApp().isGuestUser && slotPerDayData.createdBy == NorviRex.getApp().currentUser.userId)) {
                        val intent = Intent(this@ManageSlotForGroundActivityKt, ReviewBookGroundDetailsActivity::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                        intent.putExtra("extra_init_date", slotPerDayData.slotDate)
                        updateSlotResultLauncher.launch(intent)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }

                }

            }
        }

        override fun showBookOnBoarding(view: View) {

        }

        override fun showStoryBoarding(view: View) {

        }

    }

    /**
     * The theme is applied before the layout is inflated. initData runs before the handlers are
     * bound, and it starts the first network loads.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMangeGroundSlotBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        bindWidgetEventHandler()
    }

    /**
     * Reads the intent extras, sets up the toolbar and date fields, then starts the filter load,
     * which leads into the slot load, and the story lookup.
     */
    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent?.extras?.getParcelable("extra_all_slot_data")
        }
        title = slotPerDayData?.name
        // With no input type the soft keyboard does not open for these fields, so dates can only
        // be entered through the picker.
        binding.tvStartDate.inputType = InputType.TYPE_NULL
        binding.tvEndDate.inputType = InputType.TYPE_NULL
        // The initial date arrives in yyyy-MM-dd form and is shown in dd-MM-yyyy form, the pattern
        // every later parse of these fields expects.
        if (intent.hasExtra("extra_init_date")) {
            binding.tvStartDate.setText(
                Utils.changeDateformate(intent?.extras?.getString("extra_init_date").toString(), "yyyy-MM-dd", "dd-MM-yyyy"))
        }

        // The first slot page is requested from this call's callback, so filter options and slots
        // load one after the other.
        getSlotsDataByGroundFilter()

        // Looks up a story for the ground id, or -1 when no record was passed, so the publish menu
        // icon can reflect it.
        getStoryDetail(StoryHome(slotPerDayData?.groundId ?: -1, 30))
    }

    /**
     * Fetches the slot-type options and builds the filter chip row from them. Every outcome,
     * including an error, ends in a first-page reload of the slot list.
     */
    fun getSlotsDataByGroundFilter() {
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue(
            "getSlotsDataByGroundFilter", NorviRex.apiClient.getSlotsDataByGroundFilter(
                Utils.udid(this), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getSlotsDataByGroundFilter err $err")

                        showBottomErrorBar(this@ManageSlotForGroundActivityKt, err.message)
                        // Even when the options cannot be loaded, the slot list is still fetched,
                        // just without filter chips.
                        getRangeDetailsById(null, null, true)
                        return
                    }

                    val jsonObject = response?.jsonObject
                    Logger.d("getSlotsDataByGroundFilter $jsonObject")
                    if (jsonObject != null) {
                        try {
                            // Each entry's "id" and "text" become a FilterModel's id and name. A
                            // missing array leaves listSlots unchanged.
                            val extraObj = jsonObject.optJSONArray("slot_type")
                            if (extraObj != null) {
                                for (i in 0 until extraObj.length()) {
                                    val filterModel = FilterModel()
                                    filterModel.id = extraObj.optJSONObject(i).optString("id")
                                    filterModel.name = extraObj.optJSONObject(i).optString("text")
                                    listSlots.add(filterModel)
                                }

                                // The chip adapter is created only when there is at least one
                                // option. With none, the filter row keeps no adapter.
                                if (listSlots.isNotEmpty()) {
                                    slotsTimeFilterAdapterKt =
                                        SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, listSlots)
                                    binding.rvSlotsTimeFilter.adapter = slotsTimeFilterAdapterKt
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Reached on success, whether or not the response had a body, so the slots
                    // always load after the options.
                    getRangeDetailsById(null, null, true)
                }
            }
        )
    }

    /**
     * Wires the date fields, filter chips, row child views, selection-mode toggle and bulk-booking
     * buttons.
     */
    fun bindWidgetEventHandler() {
        // Both focus and click open the picker. On an unfocused EditText the first tap only gives
        // it focus and fires no click, while later taps arrive as clicks.
        binding.tvStartDate.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.hideKeyboard(this, view)

                setStartDate(binding.tvStartDate)
            }
        }
        binding.tvStartDate.setOnClickListener {
            setStartDate(binding.tvStartDate)
        }
        binding.tvEndDate.setOnFocusChangeListener { view, b ->
            if (b) {
                Utils.hideKeyboard(this, view)

                setEndDate(binding.tvEndDate)
            }
        }
        binding.tvEndDate.setOnClickListener {
            setEndDate(binding.tvEndDate)
        }

        // A chip tap toggles that option in the adapter and rebuilds the id string. It then
        // refreshes the menu and reloads page one with the new filter.
        binding.rvSlotsTimeFilter.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                slotsTimeFilterAdapterKt?.onItemClick(position)
                if (filterValue == null) {
                    filterValue = FilterValue()
                }
                // For example, if options with ids 2 and 5 are checked, slots becomes "2,5"; if
                // none are checked, it becomes null.
                filterValue?.slots = getFilterIds(listSlots)
                invalidateOptionsMenu()
                getRangeDetailsById(null, null, true)
            }

        })

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)

                // The row is looked up by adapter position. The adapter exists here because rows
                // are only shown after getRangeDetailsById has created it.
                val slotPerDayData = dayWiseSlotsAdapterKt!!.data[position] as SlotPerDayData?

                when (view?.id) {
                    // The edit icon opens EditSlotDetailsActivityKt, the share icon asks the
                    // server for share text for that day, and "book all day" opens
                    // UpdateSlotDetailsActivityKt with the all-day flag. The first and last go
                    // through updateSlotResultLauncher so they can trigger a reload.
                    R.id.ivEditSlot -> {
                        val intent = Intent(this@ManageSlotForGroundActivityKt, EditSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        updateSlotResultLauncher.launch(intent)
                        Utils.activityChangeAnimationSlide(this@ManageSlotForGroundActivityKt, true)
                    }
                    R.id.ivShareSlot -> {
                        bookingShareMessage(slotPerDayData)
                    }

                    R.id.tvBookAllDay -> {
                        val intent = Intent(this@ManageSlotForGroundActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_is_all_day_book", true)
                        intent.putExtra("extra_init_date", slotPerDayData?.slotDate)
                        updateSlotResultLauncher.launch(intent)
                        Utils.activityChangeAnimationSlide(this@ManageSlotForGroundActivityKt, true)
                    }
                }
            }
        })


        // The bottom action bar's visibility marks selection mode. Turning it on lets the adapter
        // show selection, and turning it off clears every slot's isSelected flag.
        binding.tvSelectSlots.setOnClickListener {
            if (binding.lnrBottom.visibility == View.GONE) {
                binding.tvSelectSlots.text = getString(R.string.unselect_slots)
                binding.lnrBottom.visibility = View.VISIBLE
                dayWiseSlotsAdapterKt?.isSelectionMode = true
                dayWiseSlotsAdapterKt?.notifyDataSetChanged()
            } else {
                binding.tvSelectSlots.text = getString(R.string.select_slots)
                binding.lnrBottom.visibility = View.GONE
                dayWiseSlotsAdapterKt?.isSelectionMode = false
                resetSlotSelection()
            }
        }

        // Cancel reuses the toggle, so it leaves selection mode and clears the selection.
        binding.btnCancel.setOnClickListener {
            binding.tvSelectSlots.callOnClick()
        }

        // The booking request is sent only when at least one loaded slot is selected; otherwise
        // validateSlotSelection shows an error.
        binding.btnFullBook.setOnClickListener {
            if (validateSlotSelection()) {
                bookMultiSlot()
            }
        }
    }

    /**
     * Requests share text for one day's slots and passes any non-empty result to the system share
     * sheet. An error shows the server message.
     */
    fun bookingShareMessage(slotPerDayData: SlotPerDayData?) {
        val request = JsonObject()
        // The ground id comes from the activity's own record, while the date comes from the tapped
        // row.
        request.addProperty("booking_app_ground_id", this.slotPerDayData?.bookingAppGroundId)
        val arrayDate = JsonArray()
        arrayDate.add(slotPerDayData?.slotDate)
        request.add("slot_dates", arrayDate)

        Logger.d("updateSlot request $request")

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("bookingShareMessage", NorviRex.apiClient.bookingShareMessage(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            request
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                dialog?.dismiss()
                if (err != null) {
                    Logger.d("bookingShareMessage err $err")
                    showBottomErrorBar(this@ManageSlotForGroundActivityKt, err.message)
                    return
                }
                Logger.d("bookingShareMessage $response")
                // Hand the returned share text over to the system share sheet
                val message = response?.jsonObject?.optString("message")
                if (!message.isNullOrEmpty()) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
        })
    }

    /**
     * Collects every selected slot across all loaded days into "slots_data" and sends them in a
     * single request.
     */
    fun bookMultiSlot() {
        val request = JsonObject()
        request.addProperty("booking_app_ground_id", this.slotPerDayData?.bookingAppGroundId)
        val arrayData = JsonArray()

        for (i in 0 until slotPerDayDataList.size) {
            val slotDataList = slotPerDayDataList[i].slotData

            if (slotDataList != null && slotDataList.isNotEmpty()) {
                for (j in 0 until slotDataList.size) {
                    val slotData = slotPerDayDataList[i].slotData?.get(j)

                    if (slotData?.isSelected == true) {
                        val dataObj = JsonObject()
                        // Each entry carries the day's config id, the slot's day and price config
                        // ids, its current isSlotBook value, and "-1" as slot_book_user_id. For
                        // example, two selected slots on one day produce two entries that share
                        // the same slot_config_id.
                        dataObj.addProperty("slot_config_id", slotPerDayDataList[i].slotConfigId)
                        dataObj.addProperty("slot_day_config_id", slotPerDayDataList[i].slotData?.get(j)?.slotDayConfigId)
                        dataObj.addProperty("slot_day_price_config_id", slotPerDayDataList[i].slotData?.get(j)?.slotDayPriceConfigId)
                        dataObj.addProperty("slot_book_user_id", "-1")
                        dataObj.addProperty("is_slot_book", slotPerDayDataList[i].slotData?.get(j)?.isSlotBook)
                        arrayData.add(dataObj)
                    }
                }
            }
        }

        request.add("slots_data", arrayData)
        Logger.d("bookMultiSlot request $request")

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSlot", NorviRex.apiClient.bookMultiSlot(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            request
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                dialog?.dismiss()
                if (err != null) {
                    Logger.d("bookMultiSlot err $err")
                    showBottomErrorBar(this@ManageSlotForGroundActivityKt, err.message)
                    return
                }
                Logger.d("bookMultiSlot $response")
                // Set before the reload so that leaving the screen afterwards reports RESULT_OK.
                isUpdate = true
                // Leave selection mode and reload the slots
                binding.tvSelectSlots.callOnClick()
                getRangeDetailsById(null, null, true)
            }
        })
    }

    /**
     * Clears isSelected on every slot of every loaded day, then redraws the list. Days with null
     * or empty slot lists are skipped.
     */
    fun resetSlotSelection() {
        for (i in 0 until slotPerDayDataList.size) {
            val slotDataList = slotPerDayDataList[i].slotData

            if (slotDataList != null && slotDataList.isNotEmpty()) {
                for (j in 0 until slotDataList.size) {
                    val slotData = slotPerDayDataList[i].slotData?.get(j)
                    slotData?.isSelected = false
                }
            }
        }

        dayWiseSlotsAdapterKt?.notifyDataSetChanged()
    }

    /**
     * Returns true at the first selected slot found. If no slot is selected, or no days are
     * loaded, it shows the "full book" error and returns false.
     */
    fun validateSlotSelection(): Boolean {
        for (i in 0 until slotPerDayDataList.size) {
            val slotDataList = slotPerDayDataList[i].slotData
            if (slotDataList != null && slotDataList.isNotEmpty()) {
                for (j in 0 until slotDataList.size) {
                    val slotData = slotPerDayDataList[i].slotData?.get(j)

                    if (slotData?.isSelected == true) {
                        return true
                    }
                }
            }
        }

        showBottomErrorBar(this, getString(R.string.multi_slot_full_book_err_msg))
        return false
    }

    /**
     * Switches the default locale to English before showing the picker. onDatePicked later
     * switches it back to the app guide language.
     */
    fun setStartDate(txtDate: EditText) {
        changeLocale(Locale.ENGLISH)

        isStartDate = true
        val date1 = Utils.getDateFromString(txtDate.text.toString(), "dd-MM-yyyy")
        val dateTime = DateTimePicker(this)
        // The field's current text is parsed as dd-MM-yyyy to set the picker's initial date.
        dateTime.showDatePicker(this, "dd-MM-yyyy", 0, 0, date1.time)
    }

    fun setEndDate(txtDate: EditText) {
        changeLocale(Locale.ENGLISH)

        isStartDate = false
        val date1 = Utils.getDateFromString(txtDate.text.toString(), "dd-MM-yyyy")
        // Unlike setStartDate, this passes the parsed start date's millis in the third argument,
        // where setStartDate passes 0.
        val date2 = Utils.getDateFromString(binding.tvStartDate.text.toString(), "dd-MM-yyyy")
        val dateTime = DateTimePicker(this)
        dateTime.showDatePicker(this, "dd-MM-yyyy", date2.time, 0, date1.time)
    }


    /**
     * Sets the locale and layout direction on this activity's current Configuration object, then
     * makes that locale the JVM default, which affects later Locale-dependent formatting in the
     * process.
     */
    fun changeLocale(locale: Locale) {
        val config = resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        createConfigurationContext(config)
        @Suppress("DEPRECATION")
        Locale.setDefault(resources.configuration.locale)
    }

    override fun onDateTimePicked(dateTime: String) {
    }

    /**
     * Restores the guide language, writes the picked date into the field that opened the picker,
     * and reloads page one with the new range.
     */
    override fun onDatePicked(date: String) {
        changeLocale(Locale(Utils.getAppGuideLanguage(this)))
        if (isStartDate) {
            // Cleared here so that a later pick not started from setStartDate goes to the end
            // date.
            isStartDate = false
            binding.tvStartDate.setText(date)
        } else {
            binding.tvEndDate.setText(date)
        }
        getRangeDetailsById(null, null, true)
    }

    override fun onTimePicked(time: String) {

    }

    /**
     * Loads one page of day rows. Passing null page and datetime asks for the first page.
     * isRefresh replaces the list, and false appends a page through the adapter.
     */
    fun getRangeDetailsById(page: Long?, datetime: Long?, isRefresh: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        loadingData = true

        // Empty date fields are sent as "-1". Filled ones are converted from dd-MM-yyyy to
        // yyyy-MM-dd, so a cleared end date means no upper bound is sent.
        ApiCallManager.enqueue("getRangeDetailsById", NorviRex.apiClient.getSlotsDataByGroundAndDate(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            this.slotPerDayData?.bookingAppGroundId ?: -1,
            if (binding.tvStartDate.text.isNullOrEmpty())
                "-1"
            else
                Utils.getDefaultTimeZoneDate(binding.tvStartDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd"),
            if (binding.tvEndDate.text.isNullOrEmpty())
                "-1"
            else
                Utils.getDefaultTimeZoneDate(binding.tvEndDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd"),
            filterValue?.slots,
            page,
            datetime,
            12
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                // On error, a refresh empties the backing list, and the empty view shows the
                // server message only when nothing is left. loadmore is still set so later
                // load-more requests can be answered.
                if (err != null) {
                    Logger.d("getRangeDetailsById $err")
                    loadmore = true
                    loadingData = false
                    if (isRefresh) {
                        slotPerDayDataList.clear()
                    }
                    if (slotPerDayDataList.isEmpty()) {
                        emptyViewVisibility(true, err.message)
                    }
                    return
                }

                Logger.d("getRangeDetailsById  $response")
                baseResponse = response

                val jsonArray = baseResponse?.jsonArray
                var arrayList = ArrayList<SlotPerDayData>()
                if (jsonArray != null) {
                    val gson = Gson()
                    // The TypeToken carries the generic list type to Gson, so each array element
                    // is parsed as a SlotPerDayData.
                    val type = object : TypeToken<ArrayList<SlotPerDayData?>?>() {}.type
                    arrayList = gson.fromJson(jsonArray.toString(), type)
                }

                // The first successful response creates the adapter and hooks load-more to this
                // activity. Later responses either replace the data (refresh) or append a page.
                if (dayWiseSlotsAdapterKt == null) {
                    slotPerDayDataList.clear()
                    slotPerDayDataList.addAll(arrayList)
                    dayWiseSlotsAdapterKt = DayWiseSlotsAdapterKt(R.layout.raw_booking_amount_per_day, slotPerDayDataList, onSlotBookListener)
                    dayWiseSlotsAdapterKt?.setEnableLoadMore(true)
                    binding.recyclerView.adapter = dayWiseSlotsAdapterKt
                    dayWiseSlotsAdapterKt?.setOnLoadMoreListener(this@ManageSlotForGroundActivityKt, binding.recyclerView)

                    // When the response carries no page info, load-more ends at once, since there
                    // is no next page to ask for.
                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                        dayWiseSlotsAdapterKt!!.loadMoreEnd(true)
                    }
                } else {
                    if (isRefresh) {
                        dayWiseSlotsAdapterKt?.data?.clear()
                        slotPerDayDataList.clear()
                        slotPerDayDataList.addAll(arrayList)
                        dayWiseSlotsAdapterKt?.setNewData(slotPerDayDataList)
                        dayWiseSlotsAdapterKt?.setEnableLoadMore(true)
                    } else {
                        // A next page is appended, and the adapter's loading footer is released.
                        dayWiseSlotsAdapterKt?.addData(arrayList)
                        dayWiseSlotsAdapterKt?.loadMoreComplete()
                    }
                }

                loadmore = true
                loadingData = false

                // A nextPage of 0 marks the last page. For example, a response whose page has
                // nextPage 0 ends load-more here even on a refresh.
                if (baseResponse != null && baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.nextPage == 0L) {
                        dayWiseSlotsAdapterKt?.loadMoreEnd(true)
                        dayWiseSlotsAdapterKt?.loadMoreComplete()
                    }
                }
                // The empty view is driven by the backing list, with no message after a successful
                // load.
                emptyViewVisibility(slotPerDayDataList.isEmpty(), "")
                invalidateOptionsMenu()
                // Runs after every successful load, but each guide step stops once its preference
                // flag is set, so each guide is offered once.
                displayPublishSlotHelp()
            }
        })
    }


    /**
     * First step of the guide chain. If this step's flag is set it moves on to the share step;
     * otherwise it schedules the publish guide 600 ms later and sets the flag.
     */
    fun displayPublishSlotHelp() {
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)

        if (prefs.getBoolean("keyPublishSlotHelp", false)) {
            displayShareSlotHelp()
            return
        }

        try {
            Handler().postDelayed({
                // The publish item is hidden in onCreateOptionsMenu. If the toolbar has no view
                // for it, showPublishSlotHelp returns without showing anything.
                showPublishSlotHelp(binding.toolbar.findViewById(R.id.action_publish_slot))
            }, 600)
            // The flag is written when the guide is scheduled, not when it appears, so a guide
            // whose target view is missing is not offered again.
            prefs.putBoolean("keyPublishSlotHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Second step. If its flag is already set it goes on to the edit-slot guide; otherwise it
     * schedules the share guide on the toolbar share item.
     */
    fun displayShareSlotHelp() {
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)

        if (prefs.getBoolean("keySharelotHelp", false)) {
            displayEditSlotHelp()
            return
        }

        try {
            Handler().postDelayed({
                showShareSlotHelp(binding.toolbar.findViewById(R.id.action_share))
            }, 600)
            prefs.putBoolean("keySharelotHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Last step. It targets the edit icon of the first list row, and nothing follows it.
     */
    fun displayEditSlotHelp() {
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)

        if (prefs.getBoolean("pref_key_edit_slot_help", false)) {
            return
        }

        try {
            Handler().postDelayed({
                // Row 0 must be laid out when the delay ends; if it is not, no guide appears, but
                // the flag is still set below.
                if (binding.recyclerView.layoutManager?.findViewByPosition(0) != null) {
                    val viewEditSlot =
                        binding.recyclerView.layoutManager?.findViewByPosition(
                            0
                        )?.findViewById<View>(
                            R.id.ivEditSlot
                        )
                    showEditSlotHelp(viewEditSlot)
                }
            }, 600)
            prefs.putBoolean("pref_key_edit_slot_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a showcase around the publish item. Tapping the language label switches the guide
     * language and shows this step again, and tapping the target closes it and moves to the share
     * step.
     */
    fun showPublishSlotHelp(view: View?) {
        if (view == null) return
        val guideListener: ShowcaseListener = object : ShowcaseListener {
            override fun onViewClick(itemCode: Int, clickedView: View) {
                if (itemCode == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this@ManageSlotForGroundActivityKt)
                    showcaseViewBuilder!!.hide()
                    showPublishSlotHelp(view)
                } else if (itemCode == view.id) {
                    hideShowCase()
                    displayShareSlotHelp()
                }
            }
        }

        // Only one showcase is kept. Any earlier one is hidden before showcaseViewBuilder is
        // replaced.
        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.publish_story_help_title))
            .setDescription(Utils.getLocaleString(this, R.string.publish_story_help_msg))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, guideListener)
            .setHideOnTargetClick(view.id, guideListener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))

        showcaseViewBuilder!!.show()
    }

    /**
     * Share-item showcase. Tapping its target calls displayShareSlotHelp, which finds its flag
     * already set and so moves on to the edit-slot guide.
     */
    fun showShareSlotHelp(view: View?) {
        if (view == null) return
        val guideListener: ShowcaseListener = object : ShowcaseListener {
            override fun onViewClick(itemCode: Int, clickedView: View) {
                if (itemCode == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this@ManageSlotForGroundActivityKt)
                    showcaseViewBuilder!!.hide()
                    showShareSlotHelp(view)
                } else if (itemCode == view.id) {
                    hideShowCase()
                    displayShareSlotHelp()
                }
            }
        }

        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.share_slot_help_title))
            .setDescription(Utils.getLocaleString(this, R.string.share_slot_help_msg))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, guideListener)
            .setHideOnTargetClick(view.id, guideListener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))

        showcaseViewBuilder!!.show()
    }

    /**
     * Edit-icon showcase. Tapping its target again runs through displayShareSlotHelp to
     * displayEditSlotHelp, whose flag is set, so the chain stops there.
     */
    fun showEditSlotHelp(view: View?) {
        if (view == null) return
        val guideListener: ShowcaseListener = object : ShowcaseListener {
            override fun onViewClick(itemCode: Int, clickedView: View) {
                if (itemCode == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this@ManageSlotForGroundActivityKt)
                    showcaseViewBuilder!!.hide()
                    showEditSlotHelp(view)
                } else if (itemCode == view.id) {
                    hideShowCase()
                    displayShareSlotHelp()
                }
            }
        }

        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.edit_slot_help_title))
            .setDescription(Utils.getLocaleString(this, R.string.edit_slot_help_msg))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, guideListener)
            .setHideOnTargetClick(view.id, guideListener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, -7))

        showcaseViewBuilder!!.show()
    }

    /**
     * Hides the current showcase if one has been created; otherwise it does nothing.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
    }

    /**
     * Switches between the data panel and the empty-state panel. In the empty state only the image
     * and the message are shown, and the message can be an error text or "".
     */
    fun emptyViewVisibility(isShow: Boolean, msg: String?) {
        if (!isShow) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvDetail.text = msg
        }
    }

    /**
     * If Utils.isLastActivity reports no other screen, the splash screen is started first.
     * RESULT_OK is set only after a change, and the screen closes with the slide animation instead
     * of the default back handling.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        if (isUpdate)
            setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Only success or failure matters here. Any successful response marks the story active and
     * rebuilds the menu so the icon changes, and a failure leaves the flag false.
     */
    fun getStoryDetail(storyHome: StoryHome) {
        ApiCallManager.enqueue("get_stories", NorviRex.apiClient.getStoryDetail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            storyHome.typeCode,
            storyHome.typeId,
            "-1",
            "bmg"
        ), object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    isActiveStory = false
                    return
                }
                Logger.d("stories detail response $response")
                try {
                    isActiveStory = true
                    invalidateOptionsMenu()
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Records whether a slot load was cut off before cancelling the calls tagged
     * "getRangeDetailsById", "deleteRange" and "updateRange".
     */
    override fun onStop() {
        reloadOnRestart = loadingData
        ApiCallManager.cancelCall("getRangeDetailsById")
        ApiCallManager.cancelCall("deleteRange")
        ApiCallManager.cancelCall("updateRange")
        super.onStop()
    }

    /**
     * Reloads page one only when onStop interrupted a load. A completed load is not repeated on
     * return.
     */
    override fun onRestart() {
        super.onRestart()
        if (reloadOnRestart) {
            reloadOnRestart = false
            getRangeDetailsById(null, null, true)
        }
    }

    /**
     * The publish item's icon follows isActiveStory, but the item is hidden, so only its icon
     * state is kept up to date.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_manage_slot, menu)
        val actionPublishStory = menu.findItem(R.id.action_publish_slot)
        actionPublishStory.setIcon(if (isActiveStory) R.drawable.ic_active_story_20 else R.drawable.ic_add_story_20)
        actionPublishStory.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_share) {
            // Opens the slot-date bottom sheet in share mode for this ground's record.
            ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData, null, ShareSlotDatesBottomSheetKt.ContentType.SHARE_SLOT).run {
                isCancelable = true
                show(supportFragmentManager, "fragment_alert")
            }
        } else if (item.itemId == R.id.action_publish_slot) {
            // With an active story, the story detail screen opens for this ground. Otherwise the
            // bottom sheet opens in publish mode.
            if (isActiveStory) {
                val data = StoryHome(slotPerDayData?.groundId ?: -1, 30)
                val list = ArrayList<StoryHome>()
                list.add(data)

                val intent = Intent(this, StoryDetailActivityKt::class.java)
                intent.putExtra("extra_story", list)
                bookingStoryResultLauncher.launch(intent)
            } else {
                ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData, null, ShareSlotDatesBottomSheetKt.ContentType.PUBLISH_STORE).run {
                    isCancelable = true
                    show(supportFragmentManager, "fragment_alert")
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered during construction like updateSlotResultLauncher. When the story screen comes
     * back cancelled, the publish bottom sheet is offered instead.
     */
    private var bookingStoryResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                ShareSlotDatesBottomSheetKt.newInstance(slotPerDayData, null, ShareSlotDatesBottomSheetKt.ContentType.PUBLISH_STORE).run {
                    isCancelable = true
                    show(supportFragmentManager, "fragment_alert")
                }
            }
        }

    /**
     * Joins the ids of checked options with commas in list order. For example, ids "2", "5" and
     * "9" with 2 and 9 checked give "2,9" and add 2 to filterCount. A null or empty list, or no
     * checked item, returns null.
     */
    fun getFilterIds(list: ArrayList<FilterModel>?): String? {
        var ids: String? = null
        if (list != null && list.size > 0) {
            for (i in list.indices) {
                val filterModel = list[i]
                if (filterModel.isCheck) {
                    filterCount++
                    if (Utils.isEmptyString(ids))
                        ids = filterModel.id
                    else
                        ids += "," + filterModel.id
                }
            }
            Logger.d("IDS $ids")
        }
        return ids
    }

    /**
     * Fetches the next page only when no load is running, a first response has arrived, and the
     * last response reports a next page. The call reuses that response's nextPage and datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getRangeDetailsById(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
            return
        }
        // With nothing more to fetch, load-more is ended after 1.5 s, unless a response since then
        // has a next page.
        Handler().postDelayed({
            // While loadmore is still false, no first response has arrived, and the delayed check
            // leaves the load-more footer alone.
            if (loadmore) {
                if (baseResponse?.let { it.hasPage() && it.page.hasNextPage() } == true)
                    dayWiseSlotsAdapterKt?.loadMoreComplete()
                else
                    dayWiseSlotsAdapterKt?.loadMoreEnd(true)
            }
        }, 1500)
    }
}
