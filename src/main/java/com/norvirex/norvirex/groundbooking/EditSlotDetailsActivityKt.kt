/*
 * Lets an owner view and change one day's ground-booking slots: it reads a SlotPerDayData from the
 * launching intent, fetches owner cancel reasons, then fetches the day's slots and binds them to a
 * list adapter. Tapping a row's start or end time opens a time picker, and the picked value is
 * written into slotPerDayData's slot list. Update and Discard buttons then appear, and Update
 * posts every row back to the server. Rows can also be cancelled singly or all at once, have their
 * booking cancelled, or be edited in UpdateSlotDetailsActivityKt; every successful server change
 * sets isUpdate and reloads or patches the list. One-time showcase tips run in a chain, first the
 * add-slot tip and then the cancel-slot tip, each gated by a preference flag.
 */
package com.norvirex.norvirex.groundbooking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.LegendsAdapter
import com.norvirex.norvirex.databinding.EditSlotDetailsPerDayListBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import retrofit2.Call

import org.json.JSONException

/**
 * Implements DateTimePickerListener so the pickers opened by openTimePicker and setStartDate
 * report back through onTimePicked and onDatePicked.
 */
class EditSlotDetailsActivityKt : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {
    /**
     * Request code for the edit-booking screen; onActivityResult reloads the day only when both
     * this code and RESULT_OK come back.
     */
    val REQUEST_ADD_UPDATE_SLOT_DAY = 2
    lateinit var binding: EditSlotDetailsPerDayListBinding
    /**
     * Starts as the intent extra and is replaced wholesale by every successful getRangeDetailsById
     * response, so positions held in selectedPosition index into whichever list was loaded last.
     */
    var slotPerDayData: SlotPerDayData? = null
    /**
     * Tells onTimePicked whether the picked time goes into slotStartTime (true) or slotEndTime
     * (false) of the selected row.
     */
    var isStartTime = true
    /**
     * Row index recorded before a time picker or the cancel-booking sheet opens; onTimePicked and
     * cancelBooking read it later, so it must be set first.
     */
    var selectedPosition = 0
    /**
     * Created on the first successful slot load and reused afterwards, with its data swapped in
     * place.
     */
    var editSlotAdapterKt: EditSlotAdapterKt? = null
    /**
     * Becomes true after any successful server change; onBackPressed then returns RESULT_OK to the
     * caller.
     */
    var isUpdate = false
    /**
     * Holds the tip currently on screen so a new tip can hide the previous one before showing
     * itself.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var addSlotView: View? = null

    /**
     * Filled from the static-data response and handed to the cancel-booking sheet as its list of
     * reasons; each successful static-data call appends to it.
     */
    val ownerCancelReasons = ArrayList<FilterModel>()

    /**
     * The theme is applied before the layout is inflated, and initData runs before the listeners
     * are bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = EditSlotDetailsPerDayListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Pull-to-refresh is turned off, so the list reloads only through explicit calls to
        // getRangeDetailsById.
        binding.swipeLayout.isEnabled = false

        setTitle(getString(R.string.edit_slots))

        binding.rvList.layoutManager = LinearLayoutManager(this)

        // If the extra is missing, slotPerDayData stays null, and the first slot request then
        // sends -1 as the config id.
        if (intent != null && intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent.extras?.get("extra_all_slot_data") as SlotPerDayData?
        }

        binding.layoutBottom.visibility = View.GONE

        // The server date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy; every later read of
        // this field parses that display pattern.
        binding.tvSlotDate.setText(Utils.changeDateformate(slotPerDayData?.slotDate, "yyyy-MM-dd", "dd-MM-yyyy"))

        binding.rvLegends.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLegends.isNestedScrollingEnabled = false
        val adapter = LegendsAdapter(R.layout.raw_legends, getLegendList())
        binding.rvLegends.setPadding(Utils.convertDp2Pixels(this, 12), Utils.convertDp2Pixels(this, 12), Utils.convertDp2Pixels(this, 12), 0)
        binding.rvLegends.adapter = adapter

        // Starts the load chain: the static-data callback calls getRangeDetailsById, so the slot
        // list loads only after that call returns without error.
        getBookingAppStaticData()

        binding.tvReset.visibility = View.GONE
        // Input type 0 keeps the soft keyboard from editing the date; the date changes only
        // through the picker.
        binding.tvSlotDate.inputType = 0
        // Schedules the add-slot tip; it looks for the toolbar action view after a delay because
        // the menu is built after onCreate.
        checkIsDisplayAddSlotHelp()
    }

    /**
     * Builds a fixed three-entry legend list; a new list is created on every call.
     */
    fun getLegendList(): List<FilterModel> {
        val mList = java.util.ArrayList<FilterModel>()
        mList.add(FilterModel("0", "Available", false))
        mList.add(FilterModel("1", "Booked", false))
        mList.add(FilterModel("3", "Half Booked", false))
        return mList
    }

    fun bindWidgetEventHandler() {
        // Sends the update only when every loaded row has a price; see validate.
        binding.btnDone.setOnClickListener {
            if (validate()) {
                updateSlot()

            }
        }
        binding.btnCancel.setOnClickListener {
            showDiscardConfirmation()
        }
        // A single child-click listener on the list handles every clickable view in a row, and the
        // when below picks the action by view id.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Rows exist only once the adapter has been attached, so the adapter is set by the
                // time a row is clicked.
                val slotData = editSlotAdapterKt!!.data[position]
                slotData?.let {
                    when (view.id) {
                        R.id.tvStartTime -> {
                            // The position and the start-or-end choice are stored before the
                            // picker opens, because onTimePicked has no other way to know which
                            // row and field to change.
                            selectedPosition = position
                            isStartTime = true
                            // An empty string is passed when the row has no start time yet.
                            openTimePicker(slotData.slotStartTime ?: "")
                        }
                        R.id.tvEndTime -> {
                            selectedPosition = position
                            isStartTime = false
                            openTimePicker(slotData.slotEndTime ?: "")
                        }
                        R.id.tvCancelSlot -> {
                            showCancelConfirmation(slotData, position)
                        }
                        // cancelBooking reads selectedPosition to find the row's userBookingId, so
                        // the position is recorded here before the sheet opens.
                        R.id.tvCancelBooking -> {
                            selectedPosition = position
                            val dialog = DeleteReasonBottomSheetFragmentKt.newInstance()
                            dialog.title = getString(R.string.cancel_booking)
                            dialog.description = getString(R.string.cancel_ground_booking_owner_msg)
                            dialog.listData = ownerCancelReasons
                            dialog.contentType = "CANCEL_GROUND_BOOKING"
                            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            dialog.isCancelable = true
                            val fragmentManager: FragmentManager = supportFragmentManager
                            dialog.show(fragmentManager, "fragment_alert")
                        }
                        R.id.tvEditBooking -> {
                            // Passes both the whole day and the tapped row; a RESULT_OK reply is
                            // handled by onActivityResult under REQUEST_ADD_UPDATE_SLOT_DAY.
                            val intent = Intent(this@EditSlotDetailsActivityKt, UpdateSlotDetailsActivityKt::class.java)
                            intent.putExtra("extra_all_slot_data", slotPerDayData)
                            intent.putExtra("extra_slot_data", slotData)
                            intent.putExtra("extra_is_all_day_book", false)
                            startActivityForResult(intent, REQUEST_ADD_UPDATE_SLOT_DAY)
                            Utils.activityChangeAnimationSlide(this@EditSlotDetailsActivityKt, true)
                        }
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        // Focus and click both open the date picker: the first tap on the field gives it focus,
        // and later taps arrive as clicks.
        binding.tvSlotDate.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                setStartDate(binding.tvSlotDate.text.toString())
        }
        binding.tvSlotDate.setOnClickListener {
            setStartDate(binding.tvSlotDate.text.toString())
        }
        // Clearing the date makes getRangeDetailsById send "-1" in place of a date, and the reset
        // label is dimmed back.
        binding.tvReset.setOnClickListener {
            binding.tvSlotDate.setText("")
            binding.tvReset.setTextColor(ContextCompat.getColor(this, R.color.sign_up_text_light))
            getRangeDetailsById()
        }

        binding.tvCancelAllSlot.setOnClickListener {
            showAllCancelConfirmation()
        }
    }

    /**
     * Shows or hides the bottom bar and both buttons together, and resets their labels on every
     * call.
     */
    fun showUpdateButtons(isShow: Boolean) {
        binding.layoutBottom.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnDone.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.btnCancel.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.btnDone.text = getString(R.string.title_update)
        binding.btnCancel.text = getString(R.string.discard_changes)
    }

    /**
     * A positive answer leaves through onBackPressed without sending local time edits; RESULT_OK
     * is still returned if an earlier server change succeeded.
     */
    fun showDiscardConfirmation() {
        val alertClickListener = View.OnClickListener { v ->
            if (v.id == R.id.btnPositive)
                onBackPressed()
        }
        Utils.showConfirmAlertCustom(this, getString(R.string.discard_changes_title), getString(R.string.discard_changes_message), getString(R.string.yes_i_am_sure), getString(R.string.dont_cancel), true, alertClickListener, true)
    }

    /**
     * Confirms cancelling the whole day; the request uses -1 for the price config id and the type
     * "all".
     */
    fun showAllCancelConfirmation() {
        val alertClickListener = View.OnClickListener { v ->
            if (v.id == R.id.btnPositive)
                // The day config id is read when the user confirms, from whichever slot list is
                // loaded at that moment.
                cancelSlot(-1, getSlotDayConfigureId(), "all")
        }
        // Strings passed with the message to Utils.getSpanText: the phrase "all slots" and the
        // shown date.
        val dataList = java.util.ArrayList<String>()
        dataList.add("all slots")
        Utils.changeDateformate(binding.tvSlotDate.text.toString(), "dd-MM-yyyy", "EEEE")
        dataList.add(binding.tvSlotDate.text.toString())

        // The message arguments are "all slots", the weekday name made from the dd-MM-yyyy text
        // with pattern EEEE, and the date text itself.
        val forfeitMsg = getString(R.string.cancel_all_slot_message, "all slots", Utils.changeDateformate(binding.tvSlotDate.text.toString(), "dd-MM-yyyy", "EEEE"), binding.tvSlotDate.text.toString())
        val titleBuilder: SpannableString = Utils.getSpanText(this, forfeitMsg, dataList)

        Utils.showConfirmAlertCustom(this, getString(R.string.forfeit_title), titleBuilder.toString(), getString(R.string.yes_i_am_sure), getString(R.string.dont_cancel), true, alertClickListener, true)
    }

    /**
     * Takes the day config id from the first slot row. It returns -1 when the list is null or
     * empty, or when that row's id is null; for example, rows whose first slotDayConfigId is 7
     * give 7.
     */
    fun getSlotDayConfigureId(): Int {
        if (!slotPerDayData?.slotData.isNullOrEmpty()) {
            return slotPerDayData?.slotData?.get(0)?.slotDayConfigId?:-1
        }
        return -1
    }

    /**
     * Fetches app static data with the device id and access token and shows a progress dialog
     * until the response arrives.
     */
    fun getBookingAppStaticData() {
        val call: Call<JsonObject> = NorviRex.apiClient.getBookingAppStaticData(Utils.udid(this), NorviRex.getApp().accessToken)
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getBookingAppStaticData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // On error the chain stops here, so the slot list is not requested and the reason
                // list stays as it was.
                if (err != null) {
                    Logger.d("getBookingAppStaticData err $err")
                    showBottomErrorBar(err.message)
                    return
                }
                Logger.d("getBookingAppStaticData ${response?.jsonObject}")
                val json = response?.jsonObject
                json?.optJSONArray("reject_reason_data")
                // Each entry of cancel_reason_owner_data becomes an unchecked FilterModel, with
                // "id" as its id and "text" as its name.
                val cancelReasons = json?.optJSONArray("cancel_reason_owner_data")
                if (cancelReasons != null && cancelReasons.length() > 0) {
                    for (i in 0 until cancelReasons.length()) {
                        val filterModel = FilterModel()
                        filterModel.id = cancelReasons.optJSONObject(i).optString("id")
                        filterModel.name = cancelReasons.optJSONObject(i).optString("text")
                        filterModel.setCheck(false)
                        ownerCancelReasons.add(filterModel)
                    }
                }
                // Loading the day's slots is started only from this success path.
                getRangeDetailsById()
            }
        })
    }

    /**
     * Cancels the booking on the row at selectedPosition, sending its userBookingId as
     * booking_user_id together with the given reason.
     */
    fun cancelBooking(cancelNote: String) {
        val progressDialog = Utils.showProgress(this, true)
        val json = JsonObject()
        val userBookingId = slotPerDayData?.slotData?.get(selectedPosition)?.userBookingId
        json.addProperty("booking_user_id", userBookingId)
        json.addProperty("cancel_reason", cancelNote)

        Logger.d("deleteTeamFromTournament request $json")

        val callGetTournaTeams = NorviRex.apiClient.cancelBookingByOwner(
            Utils.udid(this), NorviRex.getApp().accessToken,
            json
        )

        ApiCallManager.enqueue("cancel_booking_data", callGetTournaTeams, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(err.message)
                    return
                }
                Logger.d("cancel_booking_data ${response?.jsonObject}")
                try {
                    // On success the row is patched locally to unbooked and only that row is
                    // redrawn, with no full reload; isUpdate marks the change for the caller.
                    slotPerDayData?.slotData?.get(selectedPosition)?.isSlotBook = 0
                    editSlotAdapterKt?.notifyItemChanged(selectedPosition)
                    isUpdate = true
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Confirms cancelling one slot. A positive answer sends the row's price config id and day
     * config id with the type "single", using -1 for either one if it is missing.
     */
    fun showCancelConfirmation(data: SlotData?, position: Int) {
        val alertClickListener = View.OnClickListener { v ->
            if (v.id == R.id.btnPositive) {
                val slotPriceConfigId = data?.slotDayPriceConfigId ?: -1
                cancelSlot(slotPriceConfigId, data?.slotDayConfigId ?: -1, "single")
            }
        }
        val dataList = java.util.ArrayList<String>()
        // Only the parts the row actually has are added for highlighting, but the shown date is
        // always added.
        data?.slotText?.let { dataList.add(it) }
        data?.slotStartTime?.let { dataList.add(it) }
        data?.dayName?.let { dataList.add(it) }
        dataList.add(binding.tvSlotDate.text.toString())

        // The message is filled with the slot text, start time, day name and shown date, in that
        // order.
        val forfeitMsg = getString(R.string.cancel_slot_message, data?.slotText, data?.slotStartTime, data?.dayName, binding.tvSlotDate.text)
        val titleBuilder: SpannableString = Utils.getSpanText(this, forfeitMsg, dataList)

        Utils.showConfirmAlertCustom(this, getString(R.string.forfeit_title), titleBuilder, getString(R.string.yes_i_am_sure), getString(R.string.dont_cancel), true, alertClickListener, true)
    }

    /**
     * Cancels one slot or the whole day depending on type. The call is tagged "cancelSlot" so that
     * onStop can cancel it while it is in flight.
     */
    fun cancelSlot(perHourPriceConfigId: Int, slotDayConfigId: Int, type: String) {
        val call = NorviRex.apiClient.cancelSlot(Utils.udid(this), NorviRex.getApp().accessToken, perHourPriceConfigId, slotDayConfigId, type)
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("cancelSlot", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("cancelSlot err $err")
                    showBottomErrorBar(err.message)
                    return
                }
                Logger.d("cancelSlot ${response?.data}")
                response?.jsonObject
                // A full reload follows the cancel, so the cancel-all button, the overlay and the
                // per-row cancel options are recomputed from the server's data.
                getRangeDetailsById()
                Utils.hideProgress(progressDialog)
                isUpdate = true
            }
        })
    }

    /**
     * Posts the day's slot_day_config_id and one slot_data object per row: price config id, start
     * time, end time and price. The times include any edits made through onTimePicked.
     */
    fun updateSlot() {
        val json = JsonObject()
        json.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)

        val jsonArray = JsonArray()
        // An empty or null list would produce an empty slot_data array, but validate rejects that
        // case before Done reaches this call.
        if (!slotPerDayData?.slotData.isNullOrEmpty()) {
            for (i in slotPerDayData?.slotData?.indices!!) {
                val slotObject = JsonObject()
                slotObject.addProperty("slot_day_price_config_id", slotPerDayData?.slotData!![i].slotDayPriceConfigId)
                slotObject.addProperty("slot_start_time", slotPerDayData?.slotData!![i].slotStartTime)
                slotObject.addProperty("slot_end_time", slotPerDayData?.slotData!![i].slotEndTime)
                slotObject.addProperty("slot_price", slotPerDayData?.slotData!![i].slotPrice)
                jsonArray.add(slotObject)
            }
        }
        json.add("slot_data", jsonArray)

        Logger.d("updateSlot request $json")
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSlot", NorviRex.apiClient.updateSlot(Utils.udid(this), NorviRex.getApp().accessToken, json), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("updateSlot err ${err.message}")
                    showBottomErrorBar(err.message)
                    return
                }
                Logger.d("updateSlot Response ${response?.data}")
                // The reload that follows ends in showUpdateButtons(false), which hides Update and
                // Discard again.
                getRangeDetailsById()
                isUpdate = true
            }
        })
    }

    /**
     * Parses the row's time with pattern "hh:mm a", such as "09:30 AM", and passes its millisecond
     * value to the time picker.
     */
    fun openTimePicker(txtDate: String) {
        val date = Utils.getDateFromString(txtDate, "hh:mm a")

        DateTimePicker(this).showTimePicker(this, "hh:mm a", date!!.time, false, date.time)
    }

    /**
     * Parses the shown dd-MM-yyyy date for the date picker; the chosen date comes back through
     * onDatePicked.
     */
    fun setStartDate(txtDate: String) {
        val date = Utils.getDateFromString(txtDate, "dd-MM-yyyy")

        DateTimePicker(this).showDatePicker(this, "dd-MM-yyyy", 0, 0, date!!.time)
    }

    /**
     * A new date is shown, the reset label is highlighted, and the slots for that date are
     * fetched.
     */
    override fun onDatePicked(date: String?) {
        binding.tvSlotDate.setText(date)
        binding.tvReset.setTextColor(ContextCompat.getColor(this, R.color.win_team))
        getRangeDetailsById()
    }

    override fun onTimePicked(time: String?) {
        // Any picked time counts as an unsaved change, so Update and Discard appear even if the
        // value is unchanged.
        showUpdateButtons(true)
        if (isStartTime) {
            // The time is upper-cased to match the "hh:mm a" pattern used elsewhere; for example,
            // "09:30 am" becomes "09:30 AM".
            slotPerDayData?.slotData?.get(selectedPosition)?.slotStartTime = time?.uppercase()
            editSlotAdapterKt?.notifyItemChanged(selectedPosition)
        } else {
            slotPerDayData?.slotData?.get(selectedPosition)?.slotEndTime = time?.uppercase()
            editSlotAdapterKt?.notifyItemChanged(selectedPosition)
        }
    }

    override fun onDateTimePicked(dateTime: String?) {

    }

    /**
     * Hides the keyboard, then returns false at the first row whose price is null or blank and
     * shows an error. For example, prices "500" and "" fail on the second row. A null or empty
     * list returns false with no message.
     */
    fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)
        if (!slotPerDayData?.slotData.isNullOrEmpty()) {
            for (i in slotPerDayData?.slotData?.indices!!) {
                if (slotPerDayData?.slotData!![i].slotPrice.isNullOrBlank()) {
                    showBottomErrorBar(getString(R.string.error_price))
                    return false
                }
            }
            return true
        } else
            return false
    }

    /**
     * Requests the day's slots by slotConfigId (-1 if there is none) and date. The shown
     * dd-MM-yyyy text is converted to yyyy-MM-dd, and "-1" is sent when the field is empty.
     */
    fun getRangeDetailsById() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getSlotDetailsById", NorviRex.apiClient.getSlotDetailsById(
                Utils.udid(this), NorviRex.getApp().accessToken,
                slotPerDayData?.slotConfigId
                    ?: -1, if (binding.tvSlotDate.text.isNullOrEmpty()) "-1" else Utils.changeDateformate(
                    binding.tvSlotDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd"
                )
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("getSlotDetailsById $err")
                        // On error the empty view shows the server message and the current slot
                        // list is cleared.
                        emptyViewVisibility(true, err.message)
                        slotPerDayData?.slotData!!.clear()

                        return
                    }
                    Logger.d("getSlotDetailsById  $response")
                    val jsonObject = response?.jsonObject
                    if (jsonObject != null) {
                        val gson = Gson()
                        // The response replaces the whole slotPerDayData object, so every later
                        // read, including the menu check and the add-slot dialog, uses this
                        // response's values.
                        slotPerDayData = gson.fromJson(jsonObject.toString(), SlotPerDayData::class.java)
                        if (editSlotAdapterKt == null) {
                            // Cancel options are shown on rows unless every slot in the day is
                            // already cancelled.
                            editSlotAdapterKt = EditSlotAdapterKt(R.layout.raw_edit_slot, slotPerDayData?.slotData!!, !checkIsAllSlotCancel())
                            binding.rvList.adapter = editSlotAdapterKt
                        } else {
                            // On later loads the adapter object is kept; only its cancel flag and
                            // its rows are replaced.
                            editSlotAdapterKt?.isShowCancel = !checkIsAllSlotCancel()
                            editSlotAdapterKt?.data?.clear()
                            editSlotAdapterKt?.setNewData(slotPerDayData?.slotData!!)
                        }

                        emptyViewVisibility(slotPerDayData?.slotData.isNullOrEmpty(), "")
                        // The cancel-all button and the full-day overlay are both decided from the
                        // newly loaded rows.
                        binding.tvCancelAllSlot.visibility = if (checkIsAllSlotButtonCancel()) View.VISIBLE else View.GONE
                        binding.lnrAllCancelOverlay.visibility = if (checkIsAllSlotCancel()) View.VISIBLE else View.GONE
                        // Reloading drops any local time edits, so the Update and Discard buttons
                        // are hidden.
                        showUpdateButtons(false)
                    }
                }
            }
        )
    }

    // "Cancel all" is offered only when no slot is cancelled and none is booked
    fun checkIsAllSlotButtonCancel(): Boolean {
        // Walks every row. A null isCancel does not block, but isSlotBook is read with !!; for
        // example, isCancel null and isSlotBook 2 give false.
        for (i in 0 until slotPerDayData?.slotData!!.size) {
            if (slotPerDayData?.slotData!![i].isCancel != null && slotPerDayData!!.slotData!![i].isCancel == 1)
                return false
            else if (slotPerDayData?.slotData!![i].isSlotBook!!.toInt() > 0)
                return false
        }
        return true
    }

    /**
     * Returns false as soon as a row has isCancel equal to 0. Rows with a null isCancel count as
     * cancelled, so an empty list gives true. For example, [1, 1] gives true and [1, 0] gives
     * false.
     */
    fun checkIsAllSlotCancel(): Boolean {
        for (i in 0 until slotPerDayData?.slotData!!.size) {
            if (slotPerDayData?.slotData!![i].isCancel != null && slotPerDayData!!.slotData!![i].isCancel == 0)
                return false
        }
        return true
    }

    /**
     * Shows the cancel-slot tip at most once; the preference flag is set when the tip is shown.
     */
    fun checkIsDisplayCancelSlotHelp() {
        val isHelpTap = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_kay_cancel_help", false)

        if (isHelpTap)
            return

        try {
            // The 100 ms delay lets the list lay out row 0 before its cancel view is looked up.
            Handler().postDelayed({
                if (binding.rvList.layoutManager!!.findViewByPosition(0) != null) {
                    val view = binding.rvList.layoutManager!!.findViewByPosition(0)

                    if (view?.findViewById<TextView>(R.id.tvCancelSlot) != null) {
                        val cancelView = binding.rvList.layoutManager!!.findViewByPosition(0)

                        val tvCancelView = cancelView?.findViewById<TextView>(R.id.tvCancelSlot)
                        // The tip appears only when row 0 exists and its cancel view is visible;
                        // otherwise nothing is shown and the flag stays unset.
                        if (cancelView != null && tvCancelView != null && tvCancelView.visibility == View.VISIBLE)
                            showCancelHelp(cancelView.findViewById(R.id.tvCancelSlot))
                    }
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the add-slot tip at most once; it is skipped when the toolbar has no view for the add
     * action.
     */
    fun checkIsDisplayAddSlotHelp() {
        val isHelpTap = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_kay_add_help", false)

        if (isHelpTap)
            return

        try {
            // The 500 ms delay gives the options menu time to be built, so the toolbar action view
            // can be found.
            Handler().postDelayed({
                addSlotView = binding.toolbar.findViewById(R.id.action_add_slot)
                if (addSlotView != null)
                    showAddSlotHelp(addSlotView)
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the cancel-slot tip. The flag is stored first, so the tip is not offered again even if
     * it is closed at once.
     */
    fun showCancelHelp(view: View?) {
        if (view == null)
            return

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_kay_cancel_help", true)

        var listener: ShowcaseListener
        listener = object : ShowcaseListener {
            override fun onViewClick(clickedViewId: Int, showcase: View?) {
                when (clickedViewId) {
                    // Switching the guide language hides the tip and shows it again on the same
                    // view, so the new strings take effect.
                    R.id.tvShowCaseLanguage -> {
                        Utils.setAppGuideLanguage(this@EditSlotDetailsActivityKt)
                        showcaseViewBuilder!!.hide()
                        showCancelHelp(view)
                    }
                    view.id -> hideShowCase()
                    R.id.btnNext -> hideShowCase()
                    R.id.btnSkip -> hideShowCase()
                }
            }
        }

        // Any tip already on screen is hidden before this one replaces the shared builder.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(1)
                ?.setTitle(Utils.getLocaleString(this, R.string.cancel_slot))
                ?.setDescription(Utils.getLocaleString(this, R.string.cancel_slot_help))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                ?.setHideOnTargetClick(view.id, listener)
                ?.hasNextButton(true)
                ?.hasSkipButton(true)
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 2))
        showcaseViewBuilder?.show()
    }

    /**
     * Shows the add-slot tip. Tapping the target, Next or Skip moves on to the cancel-slot tip
     * instead of only closing.
     */
    fun showAddSlotHelp(view: View?) {
        if (view == null)
            return

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_kay_add_help", true)

        var listener: ShowcaseListener
        listener = object : ShowcaseListener {
            override fun onViewClick(clickedViewId: Int, showcase: View?) {
                when (clickedViewId) {
                    R.id.tvShowCaseLanguage -> {
                        Utils.setAppGuideLanguage(this@EditSlotDetailsActivityKt)
                        showcaseViewBuilder!!.hide()
                        showAddSlotHelp(view)
                    }
                    // These calls do not hide the current tip; showCancelHelp does that only when
                    // the cancel tip actually appears.
                    view.id -> checkIsDisplayCancelSlotHelp()
                    R.id.btnNext -> checkIsDisplayCancelSlotHelp()
                    R.id.btnSkip -> checkIsDisplayCancelSlotHelp()
                }
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(0)
                ?.setTitle(Utils.getLocaleString(this, R.string.add_slot))
                ?.setDescription(Utils.getLocaleString(this, R.string.add_slot_help))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                ?.setHideOnTargetClick(view.id, listener)
                ?.hasNextButton(true)
                ?.hasSkipButton(true)
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 1))
        showcaseViewBuilder?.show()
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Switches between the slot list and the empty state; the bottom bar is hidden either way. In
     * the empty state, msg becomes the title and the cancel-all button is hidden.
     */
    fun emptyViewVisibility(isShow: Boolean, msg: String) {
        if (!isShow) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.tvCancelAllSlot.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvTitle.text = msg
        }
    }

    /**
     * Returns RESULT_OK only when a server change succeeded during this visit, then closes through
     * Utils.finishActivitySlide instead of calling super.
     */
    override fun onBackPressed() {
        if (isUpdate)
            setResult(RESULT_OK)

        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_slot, menu)
        val addItem = menu.findItem(R.id.action_add_slot)

        // The add action is shown only when isAvailBooking equals 1, using whatever slotPerDayData
        // holds when the menu is built.
        addItem.isVisible = slotPerDayData?.isAvailBooking == 1

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_add_slot -> {
                // Before the add-slot dialog opens, the shown dd-MM-yyyy date and the first row's
                // day config id are copied into slotPerDayData so the dialog receives them.
                slotPerDayData?.slotDate = binding.tvSlotDate.text.toString()
                slotPerDayData?.slotDayConfigId = getSlotDayConfigureId()
                val addDialog = AddSlotDialogFragment.newInstance(slotPerDayData)
                addDialog.isCancelable = false
                addDialog.show(supportFragmentManager, "fragment_alert")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the calls tagged "cancelSlot" and "getSlotDetailsById" are cancelled when the screen
     * stops; update, cancel-booking and static-data calls keep running.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("cancelSlot")
        ApiCallManager.cancelCall("getSlotDetailsById")
        super.onStop()
    }

    /**
     * A RESULT_OK from the edit-booking screen reloads the day and marks the visit as changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_UPDATE_SLOT_DAY) {
            getRangeDetailsById()
            isUpdate = true
        }
    }
}
