/*
 * Shows a form for booking one ground slot or a whole day, then hands the built request to a
 * preview screen. onCreateView inflates the binding, and onViewCreated runs initData before
 * bindWidgetEventHandler. initData reads slot, day and ground extras from the host activity's
 * intent, sets the title, summary text and price, and prefills the contact fields. The Done button
 * runs validate and then bookSlot, which packs the form and ids into a JSON string for
 * BookGroundPreviewActivity. An OK result from that screen is passed on to the host activity,
 * which then finishes.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentBookSlotBinding
import com.norvirex.norvirex.groundbooking.BookGroundPreviewActivity
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat

class BookSlotFragmentKt : Fragment(), Tooltip.Callback {
    var binding: FragmentBookSlotBinding? = null
    var slotData: SlotData? = null
    var perDayData: SlotPerDayData? = null
    var ground: BookGroundModel? = null
    /**
     * Chooses between the whole-day path, which prices every slot of perDayData, and the
     * single-slot path, which uses slotData.
     */
    var isAllDayBook: Boolean = false
    var dateFormatter: SimpleDateFormat? = null
    var userBookingId: Int = 0
    var bookingDetails: BookingDetails? = null
    var tfRegular: Typeface? = null
    /**
     * Both length limits stay at 10 when the database has no country row.
     */
    var maxLength = 10
    var minLength = 10
    var countryCode: String = ""
    var paymentMode = arrayOf<String>()
    /**
     * Sets the request tag to TEAMA or TEAMB, and when false it also hides the full-slot row.
     */
    var isTeamA: Boolean = true
    /**
     * Kept as a string because it goes straight into the slot_price request field.
     */
    var slotPrice: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookSlotBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        tfRegular = Typeface.createFromAsset(
            activity?.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
        dateFormatter = SimpleDateFormat("yyyy-MM-dd")

        // Each extra is read only when its key is present, so fields keep their defaults
        // otherwise. The casts throw if an extra holds another type, and the Boolean cast also
        // needs a non-null value.
        activity?.intent?.let {
            if (it.hasExtra("extra_all_slot_data"))
                perDayData =
                    it.extras?.get("extra_all_slot_data") as SlotPerDayData?

            if (it.hasExtra("extra_slot_data"))
                slotData = it.extras?.get("extra_slot_data") as SlotData?

            if (it.hasExtra("extra_ground_details"))
                ground = it.extras?.get("extra_ground_details") as BookGroundModel?

            if (it.hasExtra("extra_is_all_day_book")) {
                isAllDayBook =
                    it.extras?.get("extra_is_all_day_book") as Boolean
            }
        }

        if (isAllDayBook) {
            (activity)?.title =
                "${getString(R.string.book_entire_day)} (${ground?.name})"

            binding?.tvBookingInfo?.text =
                "${perDayData?.slotDate}, ${perDayData?.name}"
            // The whole-day price is the sum of every slot's price, and the booking id is taken
            // from the first slot.
            slotPrice = getAllSlotPrice()
            userBookingId =
                perDayData?.slotData?.get(0)?.userBookingId ?: -1

            // This check fires no listener, because bindWidgetEventHandler runs after initData, so
            // the summed whole-day price is not replaced by updateSlotPrice.
            binding?.cbBookFullSlot?.isChecked = true
        } else {
            binding?.tvBookingInfo?.text =
                "${slotData?.slotStartTime}, ${perDayData?.slotDate}, ${perDayData?.name}"

            (activity)?.title =
                "${getString(R.string.book_slot)} (${ground?.name})"

            // A single slot starts at half price through integer division, so "1500" gives "750"
            // and "1501" also gives "750". Checking the full-slot box later restores the whole
            // price.
            slotPrice = (slotData?.slotPrice?.toInt()?.div(2)).toString()
            userBookingId =
                slotData?.userBookingId ?: -1
        }

        // Without a signed-in user the code falls back to "+91" here and to country id 1 in the
        // lookup below.
        countryCode = if (NorviRex.getApp()?.currentUser != null)
            NorviRex.getApp()?.currentUser!!.countryCode
        else
            "+91"

        val countryInfo = NorviRex.getApp()?.database?.getMobileMaxLengthBaseOnCountry(
            if (NorviRex.getApp()?.currentUser != null)
                NorviRex.getApp()?.currentUser!!.countryId
            else 1
        )

        if (countryInfo != null) {
            maxLength = countryInfo.mobileMaxLength
            minLength = countryInfo.mobileMinLength
        }

        // The length filter stops typing beyond maxLength; the lower limit is checked only in
        // validate.
        val editcontactnumberFilterArray = arrayOfNulls<InputFilter>(1)
        editcontactnumberFilterArray[0] = InputFilter.LengthFilter(maxLength)
        binding?.edtContactNumber?.filters = editcontactnumberFilterArray

        // The full-slot option is hidden for whole-day bookings and for team B.
        binding?.lnrBookFullSlot?.visibility =
            if (isAllDayBook || !isTeamA) View.GONE else View.VISIBLE

        binding?.edtContactName?.setText(NorviRex.getApp()?.currentUser?.name)
        binding?.edtContactNumber?.setText(NorviRex.getApp()?.currentUser?.mobile)
    }

    /**
     * Checks run in a fixed order and stop at the first failure. With isShowError false the method
     * only reports the result, so it can be called silently.
     */
    fun validate(isShowError: Boolean): Boolean {
        Utils.hideSoftKeyboard(activity)

        // Utils.isEmpty reports whether the field holds text
        if (!Utils.isEmpty(binding?.edtContactName)) {
            if (isShowError) {
                binding?.edtContactName?.requestFocus()
                focusOnView(binding?.edtContactName)
                activity?.showBottomErrorBar(getString(R.string.error_please_enter_name))
            }
            return false
        }

        if (!Utils.isNameValid(binding?.edtContactName?.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding?.edtContactName?.requestFocus()
                focusOnView(binding?.edtContactName)
                activity?.showBottomErrorBar(getString(R.string.error_please_valid_name))
            }
            return false
        }

        if (!Utils.isEmpty(binding?.edtContactNumber)) {
            if (isShowError) {
                binding?.edtContactNumber?.requestFocus()
                focusOnView(binding?.edtContactNumber)
                activity?.showBottomErrorBar(getString(R.string.error_enter_number))
            }
            return false
        }

        // The trimmed number must have a length from minLength to maxLength inclusive. With the
        // defaults this means exactly 10 characters.
        if (binding?.edtContactNumber?.text!!
                .toString().trim { it <= ' ' }.length <= maxLength &&
            binding?.edtContactNumber?.text!!
                .toString().trim { it <= ' ' }.length >= minLength
        ) {
            // Only "+91" gets a pattern check: ten digits starting with 3 to 9. So "9876543210"
            // passes and "2876543210" fails. Other country codes are checked by length alone.
            if (countryCode.equals("+91", true)) {
                if (!binding?.edtContactNumber?.text!!
                        .toString().trim { it <= ' ' }.matches("^[3-9][0-9]{9}+".toRegex())
                ) {
                    if (isShowError) {
                        binding?.edtContactNumber?.requestFocus()
                        focusOnView(binding?.edtContactNumber)
                        activity?.showBottomErrorBar(getString(R.string.error_please_enter_valid__phone_number))
                    }
                    return false
                }
            }
            return true
        }

        // A length outside the limits shows the same message as an empty number.
        if (isShowError) {
            binding?.edtContactNumber?.requestFocus()
            focusOnView(binding?.edtContactNumber)
            activity?.showBottomErrorBar(getString(R.string.error_enter_number))
        }
        return false
    }

    fun bindWidgetEventHandler() {
        binding?.btnDone?.setOnClickListener {
            if (validate(true))
                bookSlot()
        }

        binding?.btnCancel?.setOnClickListener {
            onBackPressed()
        }

        // The cast assumes the host is BookSlotActivityMainKt and throws under any other activity.
        // Booking the full slot tells the host to disable team 2.
        binding?.cbBookFullSlot?.setOnCheckedChangeListener { _, isChecked ->
            (activity as BookSlotActivityMainKt).disableTeam2(isChecked)
            updateSlotPrice(isChecked)
        }

        binding?.ivInfoBookFullSlot?.setOnClickListener {
            showToolTip(
                binding?.ivInfoBookFullSlot,
                getString(R.string.info_book_full_slot_msg),
                0
            )
        }
    }

    /**
     * Checked means the full slot price and unchecked means half. For "1200" that gives "1200" or
     * "600".
     */
    fun updateSlotPrice(isChecked: Boolean) {
        slotPrice =
            (slotData?.slotPrice?.toInt()?.div(if (isChecked) 1 else 2)).toString()
    }

    fun showToolTip(
        view: View?,
        msg: String,
        autoHideDuration: Long
    ) {
        // The tooltip closes on any touch, with autoHideDuration passed as the close delay. It is
        // sized to fit the screen and uses the typeface loaded in initData.
        Tooltip.make(
            activity, Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
                .build()
        ).show()
    }

    /**
     * Tooltip.Callback needs these four methods, but none of them reacts to tooltip events.
     */
    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(
        tooltip: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {

    }

    override fun onTooltipFailed(tooltip: Tooltip.TooltipView?) {

    }

    /**
     * Posting lets the scroll run after pending layout work. It scrolls to the view's top offset
     * within its parent.
     */
    fun focusOnView(editView: View?) {
        binding?.scrollView?.post {
            if (editView != null)
                binding?.scrollView?.scrollTo(0, editView.top)
        }
    }

    /**
     * Nothing is sent to the server here. The JSON goes as a string to the preview screen, and
     * request code 9 brings back its result. Missing ids are sent as -1, while missing
     * booking-detail ids are sent as 0.
     */
    fun bookSlot() {
        val user = NorviRex.getApp()?.currentUser
        val json = JsonObject()
        json.addProperty("ground_id", ground?.bookingAppGroundId ?: -1)
        json.addProperty("slot_config_id", perDayData?.slotConfigId ?: -1)
        json.addProperty("slot_day_config_id", perDayData?.slotDayConfigId ?: -1)

        // Whole-day bookings always send -1 for the price config, because they cover every slot of
        // the day.
        json.addProperty(
            "slot_day_price_config_id",
            if (isAllDayBook) -1 else slotData?.slotDayPriceConfigId ?: -1
        )
        json.addProperty("slot_price", slotPrice)

        json.addProperty("team_name", binding?.edtNameOfTeam?.text.toString())
        json.addProperty("contact_name", binding?.edtContactName?.text.toString())
        json.addProperty("country_code", user?.countryCode ?: "+91")
        json.addProperty("country_id", user?.countryId ?: 1)
        json.addProperty(
            "mobile",
            binding?.edtContactNumber?.text.toString()
        )

        json.addProperty("slot_book_user_id", bookingDetails?.userBookingId ?: 0)
        json.addProperty("user_booking_payment_id", bookingDetails?.userBookingPaymentId ?: 0)
        // The flag comes from the checkbox, which initData checks for whole-day bookings.
        json.addProperty("is_full_slot_book", if (binding?.cbBookFullSlot?.isChecked == true) 1 else 0)
        json.addProperty("note", binding?.edtNotes?.text.toString())
        json.addProperty("tag", if (isTeamA) "TEAMA" else "TEAMB")
        // Deposit and payment mode are fixed values in every request.
        json.addProperty("deposit_amount", 0)
        json.addProperty("payment_mode", "Online")

        Logger.d("bookSlot request $json")

        val intent = Intent(activity, BookGroundPreviewActivity::class.java)
        intent.putExtra("extra_request_data", json.toString())
        intent.putExtra("extra_slot_name", binding?.tvBookingInfo?.text.toString())
        intent.putExtra("extra_ground_details", ground)
        startActivityForResult(intent, 9)
    }

    /**
     * Null or blank prices are skipped, so "500", "" and "700" give "1200". A null or empty list
     * gives "0". A price that is not numeric makes toInt throw.
     */
    fun getAllSlotPrice(): String {
        var totalPrice = 0
        perDayData?.slotData?.let {
            if (it.isNotEmpty())
                for (i in it.indices) {
                    val slotPrice = it[i].slotPrice

                    if (!slotPrice.isNullOrBlank()) {
                        totalPrice += slotPrice.toInt()
                    }
                }
        }
        return totalPrice.toString()
    }

    /**
     * This is the fragment's own method, not an override. Cancel calls it to hide the keyboard and
     * close the host activity.
     */
    fun onBackPressed() {
        Utils.hideSoftKeyboard(activity)
        Utils.finishActivitySlide(activity)
    }

    /**
     * Pending calls with these three tags are cancelled when the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getBookingDetails")
        ApiCallManager.cancelCall("bookSlot")
        ApiCallManager.cancelCall("cancelBooking")
        super.onStop()
    }

    /**
     * Only resultCode is checked, so an OK from any request closes the host, and the host passes
     * OK on to its own caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
