/*
 * Edits a booked ground slot: it reads the slot, the day's slot setup and any existing team A and
 * team B bookings from the launching intent, and prefills a form for up to two teams (contact
 * name, mobile, payment mode, deposit) plus ball type and full or half slot. onCreate binds the
 * listeners first and then runs initData, so the checked-state changes initData makes already go
 * through the slot status listener. Tapping Done runs validate, which uses the mobile length
 * limits initData set, and then updateBookingAppForGroundOwner posts one JSON body. On success the
 * screen finishes with RESULT_OK.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setVisibleCheckedOnly
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUpdateSlotDetailsBinding
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention

/**
 * Holds the intent data and form state that initData writes and that validate and the request
 * builder read later.
 */
class UpdateSlotDetailsActivityKt : BaseActivity() {
    /**
     * Inflated in onCreate before any listener or initData runs; every other method reads views
     * through it.
     */
    lateinit var binding: ActivityUpdateSlotDetailsBinding
    /**
     * Parsed as yyyy-MM-dd in initData to build the weekday and date header.
     */
    var selectedDate: String? = null
    var slotPerDayData: SlotPerDayData? = null
    var slotData: SlotData? = null
    var bookingDetailsTeamA: BookingDetails? = null
    var bookingDetailsTeamB: BookingDetails? = null
    /**
     * Starts from the intent extra and is overwritten by an existing team A booking's
     * isBookedAllDay. When true, the request sends -1 as the price config id and drops team B, and
     * the header shows the entire-day text instead of a start time.
     */
    var isAllDayBook = false
    /**
     * Both limits default to 10 and are replaced by the country lookup in initData; they feed the
     * input length filter and the checks in validate.
     */
    var maxLength = 10
    var minLength = 10
    var countryCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityUpdateSlotDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners are bound before initData so that its programmatic checks on cbBookFullSlot or
        // cbBookHalfSlot fire the slot status listener and reveal the details panel and the right
        // tab.
        bindWidgetEventHandler()
        initData()
    }

    fun bindWidgetEventHandler() {
        // Any checked status reveals the booking details and bottom bar. Full shows the team B
        // tab. Half with isSlotBook 3 shows team B and selects it; any other half case hides team
        // B and selects team A.
        binding.radioGroupSlotStatus.setOnCheckedChangeListener { group, checkedId ->
            binding.lnrBookingDetails.visibility = View.VISIBLE
            binding.lnrBottom.visibility = View.VISIBLE
            when (group.checkedRadioButtonId) {
                R.id.cbBookFullSlot -> {
                    binding.cardTeamBTab.visibility = View.VISIBLE
                }
                R.id.cbBookHalfSlot -> {
                    if (slotData?.isSlotBook == 3) {
                        binding.cardTeamBTab.visibility = View.VISIBLE
                        // callOnClick runs the tab's click listener, which highlights team B and
                        // collapses team A's details.
                        binding.cardTeamBTab.callOnClick()
                    } else {
                        binding.cardTeamBTab.visibility = View.GONE
                        binding.cardTeamATab.callOnClick()
                    }
                }
            }
        }
        // The two tabs are exclusive: selecting one always deselects the other, so only one team's
        // details panel is visible.
        binding.cardTeamATab.setOnClickListener {
            selectDeselectTeamA(isSelect = true)
            selectDeselectTeamB(isSelect = false)
        }
        binding.cardTeamBTab.setOnClickListener {
            selectDeselectTeamB(isSelect = true)
            selectDeselectTeamA(isSelect = false)
        }
        // The request is only sent when validate returns true; otherwise validate has already
        // shown the reason.
        binding.btnDone.setOnClickListener {
            if (validate()) {
                updateBookingAppForGroundOwner()
            }
        }
        binding.btnGoBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Empty mobile fields pass; a non-empty one must pass Utils.isValidMobileNumber and have a
     * trimmed length within minLength..maxLength. With both limits at 10, "98765" fails on length.
     * Team A is checked before team B. On failure the field gets focus and its tab is selected so
     * the error is visible. A ball type is required last.
     */
    fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)
        if (!binding.etContactNumberTeamA.text.isNullOrEmpty() && (!Utils.isValidMobileNumber(
                binding.etContactNumberTeamA.text.toString()
            ) || binding.etContactNumberTeamA.text.toString().trim { it <= ' ' }.length > maxLength || binding.etContactNumberTeamA.text.toString().trim { it <= ' ' }.length < minLength)
        ) {
            binding.etContactNumberTeamA.requestFocus()
            binding.cardTeamATab.callOnClick()
            showBottomErrorBar(
                this,
                getString(R.string.error_please_enter_valid__phone_number)
            )
            return false
        }
        if (!binding.etContactNumberTeamB.text.isNullOrEmpty() && (!Utils.isValidMobileNumber(
                binding.etContactNumberTeamB.text.toString()
            ) || binding.etContactNumberTeamB.text.toString().trim { it <= ' ' }.length > maxLength || binding.etContactNumberTeamB.text.toString().trim { it <= ' ' }.length < minLength)
        ) {
            binding.etContactNumberTeamB.requestFocus()
            binding.cardTeamBTab.callOnClick()
            showBottomErrorBar(
                this,
                getString(R.string.error_please_enter_valid__phone_number)
            )
            return false
        }

        // Reached only when both numbers are empty or valid; at least one ball type button must be
        // checked.
        if (!((binding.rbTennis.isChecked || binding.rbLeather.isChecked || binding.rbOther.isChecked))) {
            Utils.showToast(this, getString(R.string.select_ball_type_msg), 1, true)
            val redColor = ContextCompat.getColor(this, R.color.orange_dark)
            val whiteColor = ContextCompat.getColor(this, R.color.white)
            // The ball type row flashes from orange to white and shakes to point at the missing
            // choice.
            Utils.animateColorView(binding.lnrBallType, redColor, whiteColor)
            binding.lnrBallType.animationXAttention("ATTENTION_SHAKE", 500L, null)
            return false
        }
        return true
    }

    /**
     * Reads every optional extra, sets the length limits and filters, decides which sections show,
     * and then applies the saved bookings, team A first and then team B, so team B's settings win.
     */
    fun initData() {
        title = getString(R.string.update_slot)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent.hasExtra("extra_init_date")) {
            selectedDate = intent.extras?.getString("extra_init_date")
        }
        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent.extras?.getParcelable("extra_all_slot_data")
        }
        if (intent.hasExtra("extra_slot_data")) {
            slotData = intent.extras?.getParcelable("extra_slot_data")
        }
        if (intent.hasExtra("extra_booking_team_a_data")) {
            bookingDetailsTeamA = intent.extras?.getParcelable("extra_booking_team_a_data")
        }
        if (intent.hasExtra("extra_booking_team_b_data")) {
            bookingDetailsTeamB = intent.extras?.getParcelable("extra_booking_team_b_data")
        }
        if (intent != null && intent.hasExtra("extra_is_all_day_book")) {
            isAllDayBook = intent?.extras?.getBoolean("extra_is_all_day_book", false)!!
        }

        // Without a logged-in user the code falls back to "+91".
        countryCode = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryCode
        else
            "+91"

        val app = NorviRex.getApp().database
        // Country id 1 is used when there is no user. A null lookup keeps the default limits of
        // 10.
        val country =
            app.getMobileMaxLengthBaseOnCountry(if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }
        // One shared filter array caps how many characters can be typed into both mobile fields at
        // maxLength.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxLength)
        binding.etContactNumberTeamA.filters = filterArray
        binding.etContactNumberTeamB.filters = filterArray

        binding.tvGroundName.text = slotPerDayData?.name
        val dateFromString = Utils.getDateFromString(selectedDate, "yyyy-MM-dd")

        // With default full booking (flag 1) or an all-day booking, the status choice and tabs are
        // hidden and the details are shown at once. Otherwise the details stay hidden until a
        // status is checked and the listener reveals them.
        binding.radioGroupSlotStatus.visibility =
            if (slotPerDayData?.isEnableForDefaultFullBooking == 1 || isAllDayBook)
                View.GONE
            else View.VISIBLE

        binding.lnrTab.visibility =
            if (slotPerDayData?.isEnableForDefaultFullBooking == 1 || isAllDayBook)
                View.GONE
            else View.VISIBLE

        binding.lnrBottom.visibility =
            if (slotPerDayData?.isEnableForDefaultFullBooking == 1 || isAllDayBook)
                View.VISIBLE
            else View.GONE

        binding.lnrBookingDetails.visibility =
            if (slotPerDayData?.isEnableForDefaultFullBooking == 1 || isAllDayBook)
                View.VISIBLE
            else View.GONE

        // Checking full slot here also fires the status listener, which shows the team B tab.
        if (slotPerDayData?.isEnableForDefaultFullBooking == 1 || isAllDayBook) {
            binding.cbBookFullSlot.isChecked = true
        }

        // A slot with isSlotBook 3 is forced to half: full and team A are hidden, and the listener
        // shows and selects team B.
        if (slotData?.isSlotBook == 3) {
            binding.cbBookHalfSlot.isChecked = true
            binding.cbBookFullSlot.visibility = View.GONE
            binding.cardTeamATab.visibility = View.GONE
        }

        //set ball type
        binding.rbTennis.visibility =
            if (slotPerDayData?.ballTypeList?.contains("TENNIS") == true) View.VISIBLE else View.GONE
        binding.rbLeather.visibility =
            if (slotPerDayData?.ballTypeList?.contains("LEATHER") == true) View.VISIBLE else View.GONE
        binding.rbOther.visibility =
            if (slotPerDayData?.ballTypeList?.contains("OTHER") == true) View.VISIBLE else View.GONE

        // The comparison is case-sensitive; a null or unknown ball type leaves nothing checked.
        if (slotData?.ballType.equals("TENNIS", false)) {
            binding.rbTennis.isChecked = true
        } else if (slotData?.ballType.equals("LEATHER", false)) {
            binding.rbLeather.isChecked = true
        } else if (slotData?.ballType.equals("OTHER", false)) {
            binding.rbOther.isChecked = true
        }


        // Applied only when the slot already has a non-empty ball type.
        if ((slotData?.ballType?.isNotEmpty() == true)) {
            binding.radioGroupBallType.setVisibleCheckedOnly()
        }

        //Set payment mode
        val paymentModeList = resources.getStringArray(R.array.array_payment_mode)
            .toList()
        setSpinnerAdapter(binding.spinnerPaymentModeTeamA, paymentModeList, 0)
        setSpinnerAdapter(binding.spinnerPaymentModeTeamB, paymentModeList, 0)

        //previous booking data
        bookingDetailsTeamA?.let {
            binding.etContactNameTeamA.setText(it.contactName)
            binding.etContactNumberTeamA.setText(it.mobile)
            if (!it.paymentMode.isNullOrBlank() && paymentModeList.indexOf(it.paymentMode) > -1) {
                binding.spinnerPaymentModeTeamA.setSelection(paymentModeList.indexOf(it.paymentMode))
            }
            binding.etAmountReceivedTeamA.setText(it.depositAmount)

            binding.cbBookHalfSlot.isChecked = true
            binding.cbBookFullSlot.visibility = View.GONE
            binding.cardTeamBTab.visibility = View.GONE
            binding.cardTeamATab.visibility = View.VISIBLE
            binding.cardTeamATab.callOnClick()
            // Overrides the intent value, so the request and the header follow the saved booking.
            isAllDayBook = it.isBookedAllDay == 1

            binding.radioGroupSlotStatus.visibility =
                if (it.isEnableForDefaultFullBooking == 1 || isAllDayBook)
                    View.GONE
                else View.VISIBLE

            binding.lnrTab.visibility =
                if (it.isEnableForDefaultFullBooking == 1 || isAllDayBook)
                    View.GONE
                else View.VISIBLE

            // A default-full or all-day booking switches back to full slot, which fires the
            // listener and shows team B's tab.
            if (it.isEnableForDefaultFullBooking == 1 || isAllDayBook) {
                binding.cbBookFullSlot.isChecked = true
            }

            if (it.ballType.equals("TENNIS", false)) {
                binding.rbTennis.isChecked = true
            } else if (it.ballType.equals("LEATHER", false)) {
                binding.rbLeather.isChecked = true
            } else if (it.ballType.equals("OTHER", false)) {
                binding.rbOther.isChecked = true
            }

            if ((it.ballType?.isNotEmpty() == true)) {
                binding.radioGroupBallType.setVisibleCheckedOnly()
            }

        }

        // Runs after team A, so an existing team B booking always ends on full slot with both tabs
        // visible and team B selected.
        bookingDetailsTeamB?.let {
            binding.etContactNameTeamB.setText(it.contactName)
            binding.etContactNumberTeamB.setText(it.mobile)
            if (!it.paymentMode.isNullOrBlank() && paymentModeList.indexOf(it.paymentMode) > -1) {
                binding.spinnerPaymentModeTeamB.setSelection(paymentModeList.indexOf(it.paymentMode))
            }
            binding.etAmountReceivedTeamB.setText(it.depositAmount)
            binding.cbBookFullSlot.isChecked = true
            binding.cbBookFullSlot.visibility = View.VISIBLE
            binding.cardTeamATab.visibility = View.VISIBLE
            binding.cardTeamBTab.visibility = View.VISIBLE
            binding.cardTeamBTab.callOnClick()
        }

        // Builds a header of weekday name, dd-MM-yyyy date, and either the slot start time or the
        // entire-day text, separated by grey bars padded with non-breaking spaces.
        binding.tvSlotDetails.text = Html.fromHtml(DateFormat.format("EEEE", dateFromString)
            .toString() + " <font color='#A1A6AA'>&#160|&#160</font> " + DateFormat.format(
            "dd-MM-yyyy",
            dateFromString
        ) + " <font color='#A1A6AA'>&#160|&#160</font> " + if (isAllDayBook) getString(R.string.entire_day) else slotData?.slotStartTime.toString())
    }

    /**method to set spinner adapter */
    fun setSpinnerAdapter(
        spinner: SmartMaterialSpinner<*>,
        itemList: List<String>,
        defaultSelected: Int
    ) {
        spinner.setItem(itemList)
        if (defaultSelected != -1) {
            spinner.setSelection(defaultSelected, true)
        }
    }

    /**
     * Falls back to "OTHER" when neither tennis nor leather is checked; validate has already
     * required one of the three.
     */
    fun getBallType(): String =
        if (binding.rbTennis.isChecked) "TENNIS" else if (binding.rbLeather.isChecked) "LEATHER" else "OTHER"

    /**
     * Selected tabs use the win_team background, white text and visible details. Deselected tabs
     * use the background colour, black text and hidden details.
     */
    fun selectDeselectTeamA(isSelect: Boolean) {
        if (isSelect) {
            binding.cardTeamATab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
            binding.tvTeamATabTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.lnrTeamADetails.visibility = View.VISIBLE
        } else {
            binding.cardTeamATab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
            binding.tvTeamATabTitle.setTextColor(ContextCompat.getColor(this, R.color.black_text))
            binding.lnrTeamADetails.visibility = View.GONE
        }
    }

    fun selectDeselectTeamB(isSelect: Boolean) {
        if (isSelect) {
            binding.cardTeamBTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
            binding.tvTeamBTabTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.lnrTeamBDetails.visibility = View.VISIBLE
        } else {
            binding.cardTeamBTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
            binding.tvTeamBTabTitle.setTextColor(ContextCompat.getColor(this, R.color.black_text))
            binding.lnrTeamBDetails.visibility = View.GONE
        }
    }


    /**
     * When Utils reports this is the last activity, SplashActivity is started before the slide-out
     * finish.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * The toolbar home arrow goes through the same back handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both team objects are always built, but each is attached only under the conditions below.
     * The progress dialog is hidden in both callback branches.
     */
    fun updateBookingAppForGroundOwner() {
        val dialog = Utils.showProgress(this@UpdateSlotDetailsActivityKt, true)
        val jsonObject = JsonObject()
        val objTeamA = JsonObject()
        val objTeamB = JsonObject()
        jsonObject.addProperty("ground_id", slotPerDayData?.bookingAppGroundId)
        jsonObject.addProperty(
            "slot_day_price_config_id",
            if (isAllDayBook) -1 else slotData?.slotDayPriceConfigId
        )
        jsonObject.addProperty("slot_config_id", slotPerDayData?.slotConfigId)
        jsonObject.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)
        // Full slot sends the slot's full price; otherwise the half price is sent.
        jsonObject.addProperty(
            "slot_price",
            if (binding.cbBookFullSlot.isChecked) slotData?.slotPrice else slotData?.slotHalfPrice
        )
        jsonObject.addProperty("is_full_slot_book", if (binding.cbBookFullSlot.isChecked) 1 else 0)
        jsonObject.addProperty("ball_type", getBallType())

        // -1 means team A has no existing booking; a positive id marks an edit of that booking and
        // is used below.
        val slotBookUserIdAId = bookingDetailsTeamA?.userBookingId ?: -1
        objTeamA.addProperty("slot_book_user_id", slotBookUserIdAId)
        objTeamA.addProperty("contact_name", binding.etContactNameTeamA.text.toString())
        objTeamA.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        objTeamA.addProperty("mobile", binding.etContactNumberTeamA.text.toString())
        objTeamA.addProperty(
            "payment_mode",
            if (binding.spinnerPaymentModeTeamA.selectedItemPosition > 0) binding.spinnerPaymentModeTeamA.selectedItem.toString() else ""
        )
        objTeamA.addProperty("deposit_amount", binding.etAmountReceivedTeamA.text.toString())

        val slotBookUserIdBId = bookingDetailsTeamB?.userBookingId ?: -1
        objTeamB.addProperty("slot_book_user_id", slotBookUserIdBId)
        objTeamB.addProperty("contact_name", binding.etContactNameTeamB.text.toString())
        objTeamB.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        objTeamB.addProperty("mobile", binding.etContactNumberTeamB.text.toString())
        objTeamB.addProperty(
            "payment_mode",
            if (binding.spinnerPaymentModeTeamB.selectedItemPosition > 0) binding.spinnerPaymentModeTeamB.selectedItem.toString() else ""
        )
        objTeamB.addProperty("deposit_amount", binding.etAmountReceivedTeamB.text.toString())

        // Team A is sent for a half slot on a slot with isSlotBook 0, for any full slot, or for a
        // half slot editing an existing team A booking. For example, half on a slot with
        // isSlotBook 3 and no team A booking omits team A.
        if (((binding.cbBookHalfSlot.isChecked && slotData?.isSlotBook == 0) || binding.cbBookFullSlot.isChecked)
            || (!binding.cbBookFullSlot.isChecked && slotBookUserIdAId > 0)
        ) {
            jsonObject.add("team_a_data", objTeamA)
        }

        // Team B is sent for a half slot on a slot with isSlotBook 3 and no team A booking, for
        // any full slot, or for a half slot editing an existing team B booking. It is still
        // dropped when default full booking is not 0 or the booking is all day.
        if (((binding.cbBookHalfSlot.isChecked && slotData?.isSlotBook == 3 && bookingDetailsTeamA == null) || binding.cbBookFullSlot.isChecked)
            || (!binding.cbBookFullSlot.isChecked && slotBookUserIdBId > 0)
        ) {
            if (slotPerDayData?.isEnableForDefaultFullBooking == 0 && !isAllDayBook) {
                jsonObject.add("team_b_data", objTeamB)
            }
        }

        Logger.d("updateBookingAppForGroundOwner request $jsonObject")
        val apiCall = NorviRex.apiClient.updateBookingAppForGroundOwner(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )

        // The call is queued asynchronously. An error shows its message and keeps the form open
        // for another try. Success returns RESULT_OK to the caller and closes the screen.
        ApiCallManager.enqueue("updateBookingAppForGroundOwner", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("updateBookingAppForGroundOwner err $err")
                    showBottomErrorBar(this@UpdateSlotDetailsActivityKt, err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateBookingAppForGroundOwner Response ${response?.jsonObject}")
                    setResult(Activity.RESULT_OK)
                    finish()
                    Utils.hideProgress(dialog)
                }
            }

        })
    }
}
