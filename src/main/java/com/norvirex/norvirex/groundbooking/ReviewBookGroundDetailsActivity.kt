/*
 * Shows a review screen for booking a ground slot and drives every follow-up action on that
 * booking: paying the full, token or due amount, approving or rejecting a request, cancelling, and
 * editing slot or contact details. onCreate reads the request JSON, date, slot data and booking id
 * from the intent extras, wires the button handlers and then requests the booking app's static
 * data. The callback is given the progress dialog and this activity. Payment and edit screens are
 * launched with one shared request code, and an OK result from them closes this screen with
 * RESULT_OK. Reject and cancel open a reason bottom sheet first, and isTeamAOrTeamB remembers
 * which team's button opened it, because the sheet's answer comes back later through
 * onCancelReasonSelect and approveRejectAppGroundRequestData.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityReviewBookGroundDetailsBinding
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ReviewBookGroundDetailsActivity : BaseActivity() {

    /**
     * Raw JSON text of the booking request; setData reads contact_name, mobile and ball_type from
     * it, and payBookingAmount uses it as the base object that slot and price fields are added to.
     */
    var requestData: String? = null
    var selectedDate: String? = null
        private set
    var slotPerDayData: SlotPerDayData? = null
        private set
    private var slotData: SlotData? = null
    var jsonObject: JSONObject? = null
    /**
     * One request code shared by the payment screen and the slot-update screen, so
     * onActivityResult treats an OK result from either one the same way.
     */
    private val REQUEST_PAYMENT = 3
    var myTeams = ArrayList<Team>()
        private set
    /**
     * Stays at 0 unless the intent carries a booking id; getBookingDetails treats null, 0 or a
     * negative value as "nothing to load".
     */
    var userBookingId: Int? = 0
        private set
    /**
     * Team A and Team B bookings are read by the pay-due, approve, reject, cancel, edit and
     * profile handlers; the Team B value may be null when only one team has booked.
     */
    var bookingDetailsTeamA: BookingDetails? = null
    var bookingDetailsTeamB: BookingDetails? = null
    var rejectReasons = ArrayList<FilterModel>()
        private set
    var userCancelReasons = ArrayList<FilterModel>()
        private set
    var ownerCancelReasons = ArrayList<FilterModel>()
        private set
    /**
     * True means the pending approve, reject or cancel action is for Team A, false means Team B.
     * Each team's button sets it before acting so that later callbacks pick the right booking and
     * views.
     */
    var isTeamAOrTeamB = true
        private set
    /**
     * When true, leaving through onBackPressed reports RESULT_OK to the caller. It is set from the
     * is_deep_link extra or after a successful approve or reject.
     */
    private var isUpdateRequest = false

    lateinit var binding: ActivityReviewBookGroundDetailsBinding

    fun setUpdateRequest(isUpdateRequest: Boolean) {
        this.isUpdateRequest = isUpdateRequest
    }

    /**
     * Reads the optional extras; each is read only when its key is present, so a missing extra
     * leaves the field's default. Handlers are bound before the static-data request, so the views
     * already respond when the response arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityReviewBookGroundDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.review_booking_details)
        if (intent.hasExtra("extra_request_data")) {
            requestData = intent.extras?.getString("extra_request_data")
        }
        if (intent.hasExtra("extra_init_date")) {
            selectedDate = intent.extras?.getString("extra_init_date")
        }
        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent.extras?.getParcelable("extra_all_slot_data")
        }

        if (intent.hasExtra("extra_slot_data")) {
            slotData = intent.extras?.getParcelable("extra_slot_data")
        }
        if (intent.hasExtra("extra_slot_booking_id")) {
            // getInt on the extras Bundle yields a plain Int, and the safe call makes it null only
            // when there are no extras at all.
            userBookingId = intent.extras?.getInt("extra_slot_booking_id")
        }
        if (intent.hasExtra("is_deep_link")) {
            isUpdateRequest = intent.extras?.getBoolean("is_deep_link", false) ?: false
        }
        bindWidgetEventHandler()
        getBookingAppStaticData()
    }

    /**
     * Attaches every click and check listener for the screen. The listeners only read the fields
     * when they fire, so they see whatever data has been loaded by then.
     */
    fun bindWidgetEventHandler() {
        // Toggling full-slot booking swaps every displayed price between the full-slot and
        // half-slot values; see updateSlotPrice.
        binding.cbBookFullSlot.setOnCheckedChangeListener { _, isChecked ->
            updateSlotPrice(isChecked)
        }

        // Teams are fetched once, lazily. With an empty cache the team request runs and gets the
        // slot data; otherwise the contact sheet opens straight away with the cached teams and
        // cannot be dismissed by tapping outside.
        binding.tvEditContactDetails.setOnClickListener {
            if (myTeams.isEmpty()) {
                getMyTeams(slotPerDayData, slotData)
            } else {
                BookGroundSlotDetailsBottomSheetKt.newInstance(
                    slotPerDayData,
                    slotData,
                    selectedDate,
                    myTeams,
                    requestData
                ).apply {
                    isCancelable = false
                }.let {
                    it.show(supportFragmentManager, it.tag)
                }
            }
        }

        // 0 means pay the whole price, not a token. The payment screen is launched before
        // analytics are logged, and the try/catch keeps a logging failure from affecting the flow.
        binding.btnPayFullAmount.setOnClickListener {
            payBookingAmount(0)
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "slot_pay_full_amount",
                    *arrayOf(
                        "ground_id",
                        slotPerDayData?.groundId.toString(),
                        "slot_time",
                        slotData?.slotStartTime,
                        "is_for_both_team",
                        binding.cbBookFullSlot.isChecked.toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 1 selects the token (deposit) amount instead of the full price.
        binding.btnPayTokenAmount.setOnClickListener {
            payBookingAmount(1)
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "slot_pay_token_amount",
                    *arrayOf(
                        "ground_id",
                        slotPerDayData?.groundId.toString(),
                        "slot_time",
                        slotData?.slotStartTime,
                        "is_for_both_team",
                        binding.cbBookFullSlot.isChecked.toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.ivInfoToken.setOnClickListener {
            Utils.showToolTip(
                this, binding.ivInfoToken, getString(R.string.token_info_msg), null
            )
        }
        binding.ivInfoBookFullSlot.setOnClickListener {
            Utils.showToolTip(
                this,
                binding.ivInfoBookFullSlot,
                getString(R.string.book_full_slot_info_msg),
                null
            )
        }

        // Pays the outstanding balance of Team A's booking; the analytics event also reads Team
        // A's ground id and start time.
        binding.btnPayDueAmount.setOnClickListener {
            payDueAmount()
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "slot_pay_due_amount",
                    *arrayOf(
                        "ground_id",
                        bookingDetailsTeamA?.groundId.toString(),
                        "slot_time",
                        bookingDetailsTeamA?.slotStartTime
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Approval needs no reason, so it calls the server directly with an empty reject note
        // after marking Team A as the target.
        binding.btnApproveTeamA.setOnClickListener {
            isTeamAOrTeamB = true
            approveRejectAppGroundRequestData("APPROVE", "")
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "book_slot_accept_request",
                    *arrayOf(
                        "ground_id",
                        bookingDetailsTeamA?.groundId.toString(),
                        "slot_time",
                        bookingDetailsTeamA?.slotStartTime,
                        "booking_user_id",
                        bookingDetailsTeamA?.userBookingId.toString(),
                        "is_full_booked",
                        (bookingDetailsTeamA?.isFullSlotBook == 1).toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The rejection sheet opens only when reject reasons have been loaded; with an empty list
        // the tap does nothing. The sheet gets the BOOK_A_GROUND content type and the reason list,
        // and the team flag is set first so the sheet's result is applied to Team A.
        binding.btnRejectTeamA.setOnClickListener {
            isTeamAOrTeamB = true
            if (rejectReasons.isNotEmpty()) {
                val deleteReasonBottomSheetFragment = DeleteReasonBottomSheetFragmentKt.newInstance()
                deleteReasonBottomSheetFragment.title = getString(R.string.reason_for_rejection)
                deleteReasonBottomSheetFragment.contentType = "BOOK_A_GROUND"
                deleteReasonBottomSheetFragment.listData = rejectReasons
                deleteReasonBottomSheetFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE, 0
                )
                deleteReasonBottomSheetFragment.isCancelable = true
                deleteReasonBottomSheetFragment.show(
                    supportFragmentManager, "fragment_alert"
                )
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "book_slot_reject_request",
                        *arrayOf(
                            "ground_id",
                            bookingDetailsTeamA?.groundId.toString(),
                            "slot_time",
                            bookingDetailsTeamA?.slotStartTime,
                            "booking_user_id",
                            bookingDetailsTeamA?.userBookingId.toString(),
                            "is_full_booked",
                            (bookingDetailsTeamA?.isFullSlotBook == 1).toString()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Same as the Team A approval but targets Team B, without an analytics event.
        binding.btnApproveTeamB.setOnClickListener {
            isTeamAOrTeamB = false
            approveRejectAppGroundRequestData("APPROVE", "")
        }

        // Same as the Team A rejection, targeting Team B, without an analytics event.
        binding.btnRejectTeamB.setOnClickListener {
            isTeamAOrTeamB = false
            if (rejectReasons.isNotEmpty()) {
                val deleteReasonBottomSheetFragment = DeleteReasonBottomSheetFragmentKt.newInstance()
                deleteReasonBottomSheetFragment.title = getString(R.string.reason_for_rejection)
                deleteReasonBottomSheetFragment.contentType = "BOOK_A_GROUND"
                deleteReasonBottomSheetFragment.listData = rejectReasons
                deleteReasonBottomSheetFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE, 0
                )
                deleteReasonBottomSheetFragment.isCancelable = true
                deleteReasonBottomSheetFragment.show(
                    supportFragmentManager, "fragment_alert"
                )
            }
        }

        binding.btnShowMoreGrounds.setOnClickListener {
            startActivity(Intent(this, BookAGroundListActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }

        // Prefers the booker's user id from the loaded booking details and falls back to the slot
        // data's user id; when neither is above 0 the tap does nothing. The !! is reached only
        // after the same value has tested above 0.
        binding.rtlBookedBy.setOnClickListener {
            if ((bookingDetailsTeamA?.userId ?: 0) > 0) {
                Utils.openMiniProfileForScanCode(this, bookingDetailsTeamA?.userId!!, false)
            } else if ((slotData?.userId ?: 0) > 0) {
                Utils.openMiniProfileForScanCode(this, slotData?.userId!!, false)
            }
        }

        // Opens the team profile for the booking team, taken from Team A's booking details first,
        // then from the slot data; the id is sent as a String extra.
        binding.rtlTeamA.setOnClickListener {
            if ((bookingDetailsTeamA?.teamId ?: 0) > 0) {
                val intent = Intent(this, TeamDetailProfileActivity::class.java)
                intent.putExtra("teamId", bookingDetailsTeamA?.teamId.toString())
                startActivity(intent)
            } else if ((slotData?.bookingTeamId ?: 0) > 0) {
                val intent = Intent(this, TeamDetailProfileActivity::class.java)
                intent.putExtra("teamId", slotData?.bookingTeamId.toString())
                startActivity(intent)
            }
        }

        binding.rtlBookedByTeamB.setOnClickListener {
            if ((bookingDetailsTeamB?.userId ?: 0) > 0) {
                Utils.openMiniProfileForScanCode(this, bookingDetailsTeamB?.userId!!, false)
            }
        }

        binding.rtlTeamB.setOnClickListener {
            if ((bookingDetailsTeamB?.teamId ?: 0) > 0) {
                val intent = Intent(this, TeamDetailProfileActivity::class.java)
                intent.putExtra("teamId", bookingDetailsTeamB?.teamId.toString())
                startActivity(intent)
            }
        }

        // Opens the slot editor with only slot and date data, without booking details; it uses the
        // shared request code, so a successful update closes this screen too.
        binding.btnUpdateSlot.setOnClickListener {
            val intent = Intent(this, UpdateSlotDetailsActivityKt::class.java)
            intent.putExtra("extra_all_slot_data", slotPerDayData)
            intent.putExtra("extra_slot_data", slotData)
            intent.putExtra("extra_init_date", selectedDate)
            startActivityForResult(intent, REQUEST_PAYMENT)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // The Team B booking is attached only when it exists, so the editor receives only the
        // bookings that exist.
        binding.btnEditTeamA.setOnClickListener {
            val intent = Intent(this, UpdateSlotDetailsActivityKt::class.java)
            intent.putExtra("extra_all_slot_data", slotPerDayData)
            intent.putExtra("extra_slot_data", slotData)
            intent.putExtra("extra_booking_team_a_data", bookingDetailsTeamA)
            if (bookingDetailsTeamB != null) {
                intent.putExtra("extra_booking_team_b_data", bookingDetailsTeamB)
            }
            intent.putExtra("extra_init_date", selectedDate)
            startActivityForResult(intent, REQUEST_PAYMENT)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        binding.btnEditTeamB.setOnClickListener {
            val intent = Intent(this, UpdateSlotDetailsActivityKt::class.java)
            intent.putExtra("extra_all_slot_data", slotPerDayData)
            intent.putExtra("extra_slot_data", slotData)
            intent.putExtra("extra_booking_team_a_data", bookingDetailsTeamA)
            intent.putExtra("extra_booking_team_b_data", bookingDetailsTeamB)
            intent.putExtra("extra_init_date", selectedDate)
            startActivityForResult(intent, REQUEST_PAYMENT)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // Before the sheet opens, the role on Team A's booking chooses the text and reason list. A
        // ground owner gets the owner message and ownerCancelReasons; anyone else gets a message
        // with Team A's refund amount and userCancelReasons. The sheet opens only when
        // userCancelReasons is non-empty, for either role.
        binding.btnCancelSlotTeamA.setOnClickListener {
            isTeamAOrTeamB = true
            if (userCancelReasons.isNotEmpty()) {
                val deleteReasonBottomSheetFragment = DeleteReasonBottomSheetFragmentKt.newInstance()
                deleteReasonBottomSheetFragment.title = getString(R.string.cancel_booking)
                if (bookingDetailsTeamA?.iAmRole == AppConstants.GROUND_OWNER) {
                    deleteReasonBottomSheetFragment.description = getString(R.string.cancel_ground_booking_owner_msg)
                    deleteReasonBottomSheetFragment.listData = ownerCancelReasons
                } else {
                    deleteReasonBottomSheetFragment.description = (
                        getString(
                            R.string.cancel_ground_booking_user_msg,
                            bookingDetailsTeamA?.refundAmount
                        )
                    )
                    deleteReasonBottomSheetFragment.listData = userCancelReasons
                }
                deleteReasonBottomSheetFragment.contentType = "CANCEL_GROUND_BOOKING"
                deleteReasonBottomSheetFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE, 0
                )
                deleteReasonBottomSheetFragment.isCancelable = true
                deleteReasonBottomSheetFragment.show(
                    supportFragmentManager, "fragment_alert"
                )
            }
        }

        // Mirrors the Team A cancel flow for Team B, but the owner-or-user choice is still read
        // from Team A's booking, while the refund amount in the user message comes from Team B.
        binding.btnCancelSlotTeamB.setOnClickListener {
            isTeamAOrTeamB = false
            if (userCancelReasons.isNotEmpty()) {
                val deleteReasonBottomSheetFragment = DeleteReasonBottomSheetFragmentKt.newInstance()
                deleteReasonBottomSheetFragment.title = getString(R.string.cancel_booking)
                deleteReasonBottomSheetFragment.contentType = "CANCEL_GROUND_BOOKING"
                if (bookingDetailsTeamA?.iAmRole == AppConstants.GROUND_OWNER) {
                    deleteReasonBottomSheetFragment.description = getString(R.string.cancel_ground_booking_owner_msg)
                    deleteReasonBottomSheetFragment.listData = ownerCancelReasons
                } else {
                    deleteReasonBottomSheetFragment.description = (
                        getString(
                            R.string.cancel_ground_booking_user_msg,
                            bookingDetailsTeamB?.refundAmount
                        )
                    )
                    deleteReasonBottomSheetFragment.listData = userCancelReasons
                }
                deleteReasonBottomSheetFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE, 0
                )
                deleteReasonBottomSheetFragment.isCancelable = true
                deleteReasonBottomSheetFragment.show(
                    supportFragmentManager, "fragment_alert"
                )
            }
        }
    }

    /**
     * Receives the reason picked in the cancel sheet. The team flag set by whichever cancel button
     * opened the sheet decides which booking and button are passed on.
     */
    fun onCancelReasonSelect(cancelNote: String?) {
        if (isTeamAOrTeamB) {
            cancelBooking(binding.btnCancelSlotTeamA, bookingDetailsTeamA, cancelNote)
        } else {
            cancelBooking(binding.btnCancelSlotTeamB, bookingDetailsTeamB, cancelNote)
        }
    }

    /**
     * Sends the cancellation for one booking with its booking id and the reason. A USER role goes
     * to the user endpoint; any other role, including null, goes to the owner endpoint. On error
     * the message is shown and the screen stays open. On success the button is hidden and the
     * screen closes with RESULT_OK.
     */
    fun cancelBooking(
        btnCancel: Button,
        bookingDetails: BookingDetails?,
        cancelNote: String?
    ) {
        val obj = JsonObject()
        obj.addProperty("booking_user_id", bookingDetails?.userBookingId)
        obj.addProperty("cancel_reason", cancelNote)

        Logger.d("deleteTeamFromTournament request $obj")

        val call = if (bookingDetails?.iAmRole == AppConstants.USER) {
            NorviRex.apiClient.cancelBookingForUser(
                Utils.udid(this), NorviRex.getApp().accessToken, obj
            )
        } else {
            NorviRex.apiClient.cancelBookingByOwner(
                Utils.udid(this), NorviRex.getApp().accessToken, obj
            )
        }
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(err.getMessage())
                    Utils.hideProgress(dialog)
                    return
                }
                Utils.hideProgress(dialog)
                btnCancel.visibility = View.GONE
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Builds the payment request and opens the payment screen. Example: with full slot checked and
     * isTokenAmount 1, slot_price is slotPrice and deposit_amount is tokenAmount. With it
     * unchecked and isTokenAmount 0, both fields are slotHalfPrice. The amount charged (price) is
     * always the deposit value.
     */
    fun payBookingAmount(isTokenAmount: Int) {
        val price = if (binding.cbBookFullSlot.isChecked) {
            slotData?.slotPrice
        } else {
            slotData?.slotHalfPrice
        }
        val tokenAmount = if (isTokenAmount == 1) {
            if (binding.cbBookFullSlot.isChecked) {
                slotData?.tokenAmount
            } else {
                slotData?.halfTokenAmount
            }
        } else {
            price
        }


        // Starts from the request JSON passed in the extras, so the contact fields it already
        // holds go to the server together with the slot fields added below.
        val obj = Gson().fromJson(requestData, JsonObject::class.java)
        obj.addProperty("ground_id", slotPerDayData?.bookingAppGroundId)
        obj.addProperty("slot_config_id", slotPerDayData?.slotConfigId)
        obj.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)
        obj.addProperty("slot_day_price_config_id", slotData?.slotDayPriceConfigId)
        obj.addProperty("slot_price", price)
        obj.addProperty("deposit_amount", tokenAmount)
        obj.addProperty("is_token_amount", isTokenAmount)
        obj.addProperty("slot_book_user_id", isTokenAmount)
        // Team A's booking id is sent when a booking exists and 0 otherwise.
        obj.addProperty("slot_book_user_id", bookingDetailsTeamA?.userBookingId ?: 0)
        obj.addProperty("user_booking_payment_id", bookingDetailsTeamA?.userBookingPaymentId ?: 0)
        obj.addProperty("is_full_slot_book", if (binding.cbBookFullSlot.isChecked) 1 else 0)


        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = getString(R.string.menu_ground)
        // The note shown on the payment screen is the formatted day, date and time line built in
        // setData.
        paymentRequestDetails.planNote = binding.tvSlotDetails.text.toString()
        paymentRequestDetails.planTitle = getString(R.string.menu_ground)
        paymentRequestDetails.paymentFor = "BOOK_A_GROUND"
        paymentRequestDetails.planType = "BOOK_A_GROUND"
        paymentRequestDetails.planId = -1
        paymentRequestDetails.price = tokenAmount
        paymentRequestDetails.currency = getString(R.string.rupees)
        paymentRequestDetails.tagForEvent = "GROUND_BOOK"
        // The server parameters travel as a JSON string inside the payment details, for the
        // payment screen to send on.
        paymentRequestDetails.requestParams = obj.toString()
        paymentRequestDetails.paymentSuccessFullEventName = "ground_slot_book_success"
        paymentRequestDetails.paymentCancelEventName = "ground_slot_book_cancel"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ground_slot_book_payment_gateway"


        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, REQUEST_PAYMENT)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Pays the remaining balance on Team A's existing booking. The due amount is used both as the
     * deposit sent to the server and as the price shown. The pending-fee plan type and event tag
     * tell this payment apart from a new booking.
     */
    fun payDueAmount() {
        val obj = JsonObject()
        obj.addProperty("ground_id", bookingDetailsTeamA?.groundId)
        obj.addProperty("deposit_amount", bookingDetailsTeamA?.dueAmount)
        obj.addProperty("slot_book_user_id", bookingDetailsTeamA?.userBookingId ?: 0)


        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = getString(R.string.menu_ground)
        paymentRequestDetails.planNote = binding.tvSlotDetails.text.toString()
        paymentRequestDetails.planTitle = getString(R.string.menu_ground)
        paymentRequestDetails.paymentFor = "BOOK_A_GROUND"
        paymentRequestDetails.planType = "BOOK_A_GROUND_PENDING_FEE"
        paymentRequestDetails.planId = -1
        paymentRequestDetails.price = bookingDetailsTeamA?.dueAmount
        paymentRequestDetails.currency = getString(R.string.rupees)
        paymentRequestDetails.tagForEvent = "BOOK_A_GROUND_PENDING_FEE"
        paymentRequestDetails.requestParams = obj.toString()
        paymentRequestDetails.paymentSuccessFullEventName = "ground_slot_book_success"
        paymentRequestDetails.paymentCancelEventName = "ground_slot_book_cancel"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ground_slot_book_payment_gateway"

        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, REQUEST_PAYMENT)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Refreshes all price labels, buttons and the status badge for the chosen mode. Checked shows
     * the full price, full token and full-booking badge; unchecked shows the half price, half
     * token and half-booking badge. Null slot values are appended to the currency text as they
     * are.
     */
    fun updateSlotPrice(isChecked: Boolean) {
        if (isChecked) {
            binding.tvTitleTeamFee.text = getString(R.string.both_team_fee)
            binding.tvFees.text = getString(R.string.rupees) + slotData?.slotPrice
            binding.tvTokenAmount.text = getString(R.string.rupees) + slotData?.tokenAmount
            binding.btnPayFullAmount.text = getString(R.string.pay_for_both_the_teams) + " (" + getString(
                R.string.rupees
            ) + slotData?.slotPrice + ")"
            binding.btnPayTokenAmount.text = getString(
                R.string.pay_token_fee,
                getString(R.string.rupees) + slotData?.tokenAmount
            )
            binding.cardSlotStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.win_team
                )
            )
            binding.tvSlotStatus.text = getString(R.string.full_booking)
        } else {
            binding.tvTitleTeamFee.text = getString(R.string.single_team_fee)
            binding.tvFees.text = getString(R.string.rupees) + slotData?.slotHalfPrice
            binding.tvTokenAmount.text = getString(R.string.rupees) + slotData?.halfTokenAmount
            binding.btnPayFullAmount.text = getString(
                R.string.pay_single_team_fee,
                getString(R.string.rupees) + slotData?.slotHalfPrice
            )
            binding.btnPayTokenAmount.text = getString(
                R.string.pay_token_fee,
                getString(R.string.rupees) + slotData?.halfTokenAmount
            )
            binding.tvSlotStatus.text = getString(R.string.half_booking)
            binding.cardSlotStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.orange_dark
                )
            )
        }
    }

    /**
     * Fills the summary views from the stored extras. It declares JSONException because
     * requestData is parsed with JSONObject, which throws on text that is not a JSON object; a
     * null requestData skips parsing and leaves the contact text with empty or null parts.
     */
    @Throws(JSONException::class)
    fun setData() {
        val jsonObject = requestData?.let { JSONObject(it) }
        binding.tvGroundName.text = slotPerDayData?.name
        val initDate = Utils.getDateFromString(selectedDate, "yyyy-MM-dd")
        // Builds "weekday | dd-MM-yyyy | start time" with grey non-breaking-space separators as
        // HTML; selectedDate must be in yyyy-MM-dd form for the parse.
        val date = "${
            DateFormat.format(
                "EEEE", initDate
            ).toString()
        } ${"<font color='#A1A6AA'>&#160|&#160</font>"} ${
            DateFormat.format(
                "dd-MM-yyyy", initDate
            ).toString()
        } ${"<font color='#A1A6AA'>&#160|&#160</font>"} ${slotData?.slotStartTime}"
        binding.tvSlotDetails.text = Html.fromHtml(date)

        // The ball type only changes the icon drawn after the contact text; an unknown or missing
        // type gets no icon and no trailing separator.
        when (jsonObject?.optString("ball_type")) {
            "TENNIS" -> {
                binding.tvContactDetails.text =
                    Html.fromHtml(
                        "${
                            jsonObject?.optString("contact_name")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"} ${
                            jsonObject?.optString("mobile")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"}"
                    )
                binding.tvContactDetails.setDrawableAtEnd(R.drawable.tennis_ball_stats)

            }

            "LEATHER" -> {
                binding.tvContactDetails.text =
                    Html.fromHtml(
                        "${
                            jsonObject?.optString("contact_name")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"} ${
                            jsonObject?.optString("mobile")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"}"
                    )
                binding.tvContactDetails.setDrawableAtEnd(R.drawable.leather_ball_stats)
            }

            "OTHER" -> {
                binding.tvContactDetails.text =
                    Html.fromHtml(
                        "${
                            jsonObject?.optString("contact_name")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"} ${
                            jsonObject?.optString("mobile")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"}"
                    )
                binding.tvContactDetails.setDrawableAtEnd(R.drawable.other_ball_stats)
            }

            else -> {
                binding.tvContactDetails.text =
                    Html.fromHtml(
                        "${
                            jsonObject?.optString("contact_name")
                        } ${"<font color='#A1A6AA'>&#160|&#160</font>"} ${
                            jsonObject?.optString("mobile")
                        }"
                    )
            }
        }
        // The full-slot checkbox can be changed only when the slot has no default full booking
        // (flag 0); with any other flag value it is locked.
        binding.cbBookFullSlot.isEnabled =
            slotPerDayData?.isEnableForDefaultFullBooking == 0

        // Prices are drawn for the current checkbox state first. If the else branch below changes
        // isChecked, the listener bound in bindWidgetEventHandler redraws them again.
        updateSlotPrice(binding.cbBookFullSlot.isChecked)
        binding.cardSlotStatus.visibility = View.VISIBLE
        // A slot status of 3 shows the existing booker's contact and team from the slot data,
        // shows the pay section and hides the full-slot option. Each row is hidden when its name
        // is empty, and a "no details" message appears when both names are empty.
        if (slotData?.isSlotBook == 3) {
            binding.lnrBookedByDetailsTeamA.visibility = View.VISIBLE
            binding.imgTeamACardSeparator.visibility = View.VISIBLE
            binding.lnrPayBookingAmount.visibility = View.VISIBLE
            binding.lnrBookFullSlot.visibility = View.GONE
            binding.tvBookedByNameTeamA.text = slotData?.bookingContactName
            binding.tvTeamNameTeamA.text = slotData?.bookingTeamName
            binding.tvPlayingTeamTeamA.visibility =
                if (slotData?.bookingTeamName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.rtlTeamA.visibility =
                if (slotData?.bookingTeamName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.rtlBookedBy.visibility =
                if (slotData?.bookingContactName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvNoDetailsMessageTeamA.visibility =
                if (slotData?.bookingTeamName.isNullOrEmpty() && slotData?.bookingContactName.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            // Otherwise the checkbox follows the default-full-booking flag: checked only when the
            // flag is 1, unchecked when it is anything else or there is no slot data.
            binding.cbBookFullSlot.isChecked = slotPerDayData?.let {
                return@let it.isEnableForDefaultFullBooking == 1
            } ?: false
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it gets the same result handling and
     * animation as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // When this is the only activity left, the splash screen is started, so leaving here does
        // not leave the app with no screen.
        if (Utils.isLastActivity(this)) {
            startActivity(
                Intent(
                    this, SplashActivity::class.java
                )
            )
        }

        // Reports RESULT_OK after a deep-link launch or a completed approve or reject, then
        // finishes with a slide animation.
        if (isUpdateRequest) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Loads a single booking by id. The main content is hidden before the request, and the
     * progress dialog and this activity are handed to BookingDetailsCallback.
     */
    fun getBookingDetails() {
        if ((userBookingId ?: 0) <= 0) {
            return
        }
        binding.lnrMainContent.visibility = View.GONE
        val call = NorviRex.apiClient.getBookingAppDetailsDataByBookingId(
            Utils.udid(this), NorviRex.getApp().accessToken, userBookingId ?: 0
        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getBookingAppDetailsDataByBookingId",
            call,
            BookingDetailsCallback(dialog, this)
        )
    }

    /**
     * Requests the booking app's static data, with a progress dialog shown until the callback
     * receives the response.
     */
    fun getBookingAppStaticData() {
        val call = NorviRex.apiClient.getBookingAppStaticData(
            Utils.udid(this), NorviRex.getApp().accessToken
        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getBookingAppStaticData",
            call,
            BookingAppStaticDataCallback(dialog, this)
        )
    }

    /**
     * Fetches the user's teams and hands the slot data to the callback along with the dialog. It
     * is called only when the team cache is empty.
     */
    fun getMyTeams(slotPerDayData: SlotPerDayData?, slotData: SlotData?) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "my_team", NorviRex.apiClient.getMyTeam(
                Utils.udid(this), NorviRex.getApp().accessToken, "", null, null, 100
            ), MyTeamsCallback(dialog, slotPerDayData, slotData, this)
        )
    }

    /**
     * Sends an approve or reject for the team chosen by isTeamAOrTeamB, using that booking's user
     * id and payment id; null ids are sent as JSON nulls. On error the message is shown and
     * nothing else changes.
     */
    fun approveRejectAppGroundRequestData(status: String, rejectNote: String?) {
        val dialog = Utils.showProgress(this, true)
        val obj = JsonObject()
        val bookingDetails: BookingDetails? =
            if (isTeamAOrTeamB) bookingDetailsTeamA else bookingDetailsTeamB
        obj.addProperty("slot_book_user_id", bookingDetails?.userBookingId)
        obj.addProperty("slot_book_payment_id", bookingDetails?.userBookingPaymentId)
        obj.addProperty("status", status)
        obj.addProperty("reject_note", rejectNote)

        Logger.d("approveRejectAppGroundRequestData request $obj")

        val call = NorviRex.apiClient.approveRejectAppGroundRequestData(
            Utils.udid(this), NorviRex.getApp().accessToken, obj
        )

        ApiCallManager.enqueue("approveRejectAppGroundRequestData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("approveRejectAppGroundRequestData err $err")
                    showBottomErrorBar(err.getMessage())
                    Utils.hideProgress(dialog)
                    return
                }
                val jsonObject = response?.getJsonObject()
                Logger.d("approveRejectAppGroundRequestData Response $jsonObject")
                try {
                    Utils.showToast(
                        this@ReviewBookGroundDetailsActivity,
                        jsonObject?.optString("message"),
                        2,
                        true
                    )
                    // Only the acted-on team's action row is hidden, so a pending request from the
                    // other team can still be handled on this screen.
                    if (isTeamAOrTeamB) {
                        binding.lnrGroundOwnerRequestActionTeamA.visibility = View.GONE
                    } else {
                        binding.lnrGroundOwnerRequestActionTeamB.visibility = View.GONE
                    }
                    // Marks the screen as changed so backing out later still returns RESULT_OK.
                    setUpdateRequest(true)
                    // With no Team B booking there is nothing left to act on, so the screen
                    // closes; when both teams exist it stays open for the second decision.
                    if (bookingDetailsTeamB == null) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * An OK result from the payment or slot-update screen, which share this request code, is
     * passed up to the caller and this screen closes; cancelled results leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PAYMENT) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
