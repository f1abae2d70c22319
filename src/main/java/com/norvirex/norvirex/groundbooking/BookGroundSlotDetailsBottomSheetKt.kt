/*
 * Collects contact name, mobile number, team and ball type for a ground slot booking, checks the
 * number with a server call, then hands the collected data back to the hosting activity.
 * newInstance packs the slot, date, teams and any earlier request JSON into arguments, and
 * onCreate reads them back. onViewCreated fills the form through initData, then attaches listeners
 * through bindWidgetEventHandler. The next button runs validateFields and then
 * checkMobileIsValidOrNot, whose success path builds a JSON payload for BookAGroundListActivityKt
 * or ReviewBookGroundDetailsActivity. teamId is shared state: picking a suggestion sets it, and
 * any edit to the team name resets it to -1.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setVisibleCheckedOnly
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.BookGroundSlotContactDetailsBottomSheetBinding
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import org.json.JSONObject

class BookGroundSlotDetailsBottomSheetKt : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call, so
     * work that runs after the view is gone does nothing.
     */
    private var binding: BookGroundSlotContactDetailsBottomSheetBinding? = null

    /**
     * Read back in onCreate from the arguments that newInstance sets, so a system-recreated
     * instance keeps them.
     */
    var slotPerDayData: SlotPerDayData? = null
    var slotData: SlotData? = null
    var selectedDate: String? = null
    /**
     * JSON string from an earlier submission of this sheet; when it is non-empty, initData
     * pre-fills the form from it and relabels the next button.
     */
    var requestData: String? = null

    /**
     * Suggestions for the team name field; initData hands this list to an ArrayAdapter, which
     * shows each Team by its toString.
     */
    var myTeams: ArrayList<Team> = ArrayList()
    /**
     * -1 means no listed team is picked; the value is sent as team_id either way.
     */
    var teamId: Int = -1
    /**
     * Defaults stay at 10 unless initData finds country limits; validateFields checks both bounds,
     * while the input filter enforces only maxLength.
     */
    private var maxLength = 10
    private var minLength = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the dialog window hosts the returned root itself.
        binding = BookGroundSlotContactDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * on destroy view
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * on create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateDialog runs, since that method builds the dialog from theme,
        // which this call sets.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Keys must match the ones newInstance writes.
        slotPerDayData = arguments?.getParcelable("slot_per_day_data")
        slotData = arguments?.getParcelable("slot_data")
        selectedDate = arguments?.getString("selected_date")
        // Falls back to an empty list so the adapter in initData always gets a list.
        myTeams = arguments?.getParcelableArrayList("my_teams") ?: ArrayList()
        requestData = arguments?.getString("request_data")
    }

    /**
     * on create dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once shown, the sheet is forced to the expanded state so the whole form is visible
        // instead of only the peek height.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * validate fields
     */
    fun validateFields(): Boolean {
        // Checks run in order and stop at the first failure, so at most one field shows an error
        // and gets focus; clearing all errors first removes stale messages from a previous tap.
        // With no binding the form counts as valid.
        return binding?.run {
            ilTeamName.error = null
            ilContactName.error = null
            ilContactNumber.error = null

            // Team name is required only while its field is visible, which initData ties to
            // isEnableForDefaultFullBooking.
            if (ilTeamName.isVisible && atTeamName.text.toString().trim { it <= ' ' }.isEmpty()) {
                ilTeamName.error = getString(R.string.enter_team_name)
                atTeamName.requestFocus()
                return false
            }

            if (edtContactName.text.toString().trim { it <= ' ' }.isEmpty()) {
                ilContactName.error = getString(R.string.error_please_enter_full_name)
                edtContactName.requestFocus()
                return false
            }

            if (edtContactNumber.text.toString().trim { it <= ' ' }.isEmpty()) {
                ilContactNumber.error = getString(R.string.error_please_enter_phone_number)
                edtContactNumber.requestFocus()
                return false
            }

            // After the blank check the raw text goes through Utils.isValidMobileNumber, then its
            // trimmed length must fall in minLength..maxLength; with both at 10, a 9-digit number
            // fails here with the same message.
            if (!Utils.isValidMobileNumber(edtContactNumber.text.toString())) {
                ilContactNumber.error = getString(R.string.error_please_enter_phone_number)
                edtContactNumber.requestFocus()
                return false
            }

            if (edtContactNumber.text.toString().trim { it <= ' ' }.length > maxLength || edtContactNumber.text.toString().trim { it <= ' ' }.length < minLength) {
                ilContactNumber.error = getString(R.string.error_please_enter_phone_number)
                edtContactNumber.requestFocus()
                return false
            }


            // No ball type checked: a toast, an orange-to-white colour flash and a 500 ms shake
            // draw attention to the ball type row.
            if (!rbTennis.isChecked && !rbLeather.isChecked && !rbOther.isChecked) {
                Utils.showToast(
                    requireActivity(),
                    getString(R.string.select_ball_type_msg),
                    Toast.LENGTH_LONG,
                    true
                )

                val fromColor = ContextCompat.getColor(requireActivity(), R.color.orange_dark)
                val toColor = ContextCompat.getColor(requireActivity(), R.color.white)

                Utils.animateColorView(lnrBallType, fromColor, toColor)
                lnrBallType.animationXAttention(
                    "ATTENTION_SHAKE",
                    500,
                    null
                )
                return false
            }

            return true
        } ?: run {
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()

    }

    /**
     * init data
     */
    fun initData() {
        binding?.run {
            // Shows weekday name and day-month-year parsed from the yyyy-MM-dd selectedDate, then
            // the slot start time, joined by " | ".
            tvDescription.text =
                DateFormat.format("EEEE | dd-MM-yyyy", Utils.getDateFromString(selectedDate, "yyyy-MM-dd")).toString() + " | " + slotData?.slotStartTime
            // Pre-fills name and mobile from the signed-in user; request data applied later in
            // this method overwrites them.
            if (NorviRex.getApp().currentUser != null) {
                edtContactName.setText(NorviRex.getApp().currentUser?.name)
                edtContactNumber.setText(NorviRex.getApp().currentUser?.mobile)
            }

            // Team name is hidden only when the slot's full-booking flag equals 1.
            ilTeamName.isVisible = slotPerDayData?.isEnableForDefaultFullBooking != 1

            val adapter =
                ArrayAdapter(requireActivity(), R.layout.raw_autocomplete_city_item, myTeams)
            // Suggestions appear after two typed characters.
            atTeamName.threshold = 2
            atTeamName.setAdapter(adapter)



            // Country 1 is used when nobody is signed in; if the database has no limits for the
            // country, the 10/10 defaults stay.
            var countryId = 1
            NorviRex.getApp().currentUser?.let {
                countryId = it.countryId
            }
            val mobileMaxLengthBaseOnCountry =
                NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
            mobileMaxLengthBaseOnCountry?.let {
                maxLength = it.mobileMaxLength
                minLength = it.mobileMinLength
            }
            // Replaces any existing filters, so typing stops at maxLength characters.
            edtContactNumber.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(
                    maxLength
                )
            )

            // Only ball types listed for the slot are offered.
            rbTennis.isVisible = slotPerDayData?.ballTypeList?.contains("TENNIS") == true
            rbLeather.isVisible = slotPerDayData?.ballTypeList?.contains("LEATHER") == true
            rbOther.isVisible = slotPerDayData?.ballTypeList?.contains("OTHER") == true


            // When the slot fixes a ball type, that button is pre-checked and a note names the
            // type in lowercase; any other value leaves nothing checked.
            when (slotData?.ballType) {
                "TENNIS" -> {
                    rbTennis.isChecked = true
                    tvBallTypeNote.text =
                        getString(R.string.book_ground_ball_type_added_notice, "TENNIS".lowercase())
                    tvBallTypeNote.isVisible = true
                }
                "LEATHER" -> {
                    rbLeather.isChecked = true
                    tvBallTypeNote.text =
                        getString(R.string.book_ground_ball_type_added_notice, "LEATHER".lowercase())
                    tvBallTypeNote.isVisible = true
                }
                "OTHER" -> {
                    rbOther.isChecked = true
                    tvBallTypeNote.text =
                        getString(R.string.book_ground_ball_type_added_notice, "OTHER".lowercase())
                    tvBallTypeNote.isVisible = true
                }
            }

            /**
             * if request data then set data
             */
            if (!requestData.isNullOrEmpty()) {
                // optString yields an empty string for a missing key, and optInt yields 0 for a
                // missing team_id. The team name is set here before bindWidgetEventHandler
                // attaches its text watcher, so the restored teamId is not reset to -1.
                val json = JSONObject(requestData)
                edtContactName.setText(json.optString("contact_name"))
                edtContactNumber.setText(json.optString("mobile"))
                atTeamName.setText(json.optString("team_name"))
                btnNext.text = getString(R.string.change)

                teamId = json.optInt("team_id")

                // Applied after the slot's own ball type, so a saved choice replaces the
                // pre-checked one.
                if (json.optString("ball_type") == "TENNIS") {
                    rbTennis.isChecked = true
                } else if (json.optString("ball_type") == "LEATHER") {
                    rbLeather.isChecked = true
                } else if (json.optString("ball_type") == "OTHER") {
                    rbOther.isChecked = true
                }
            }
            // Runs only when the slot itself fixes a ball type.
            if (slotData?.ballType.isNullOrEmpty().not()) {
                radioGroupBallType.setVisibleCheckedOnly()
            }
        }
    }

    /**
     * bind widget event handler
     */
    fun bindWidgetEventHandler() {
        binding?.atTeamName?.setOnItemClickListener { adapterView, view, i, l ->
            val item = adapterView.getItemAtPosition(i)
            // AutoCompleteTextView replaces the text before calling this listener, so the id set
            // here survives the reset done by the text watcher.
            if (item is Team) {
                val team = item
                Logger.d("here found --- " + team.pk_teamID)
                teamId = team.pk_teamID
            }
        }

        binding?.atTeamName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit clears the picked team, so a name typed to match a team, without
                // picking it from the list, still sends -1.
                teamId = -1
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        binding?.btnNext?.setOnClickListener {
            // The server check runs only when every local check passes.
            if (!validateFields()) {
                return@setOnClickListener
            }
            checkMobileIsValidOrNot()
        }

        binding?.btnGoBack?.setOnClickListener {
            // The keyboard is hidden before dismissing; the analytics call is wrapped so a logging
            // failure cannot block closing.
            Utils.hideKeyboard(activity, binding?.atTeamName)
            dismiss()

            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "slot_booking_contact_details_go_back",
                        *arrayOf("ground_id", slotPerDayData?.groundId.toString(), "slot_time", slotData?.slotStartTime, "team_id", teamId.toString())
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * check detail is valid or not
     */
    fun checkMobileIsValidOrNot() {
        try {
            // Logged before the request, so a tap is recorded even if the check later fails.
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "slot_booking_contact_details_next",
                    *arrayOf("ground_id", slotPerDayData?.groundId.toString(), "slot_time", slotData?.slotStartTime, "team_id", teamId.toString())
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Sends device id, access token, the user's country code and the raw number text.
        val call = NorviRex.apiClient.checkMobileIsValidOrNot(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            NorviRex.getApp().currentUser?.countryCode,
            binding?.edtContactNumber?.text.toString()
        )
        // The progress dialog stays up until the response arrives.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("checkMobileIsValidOrNot", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // If the fragment is no longer attached, the callback stops before touching the
                // views or the activity.
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("checkMobileIsValidOrNot err $err")

                    // On error the sheet stays open, so the user can correct the number and try
                    // again.
                    Utils.showToast(activity, err.message, Toast.LENGTH_LONG, false)
                } else {
                    Logger.d("checkMobileIsValidOrNot " + response?.jsonObject)
                    // Keys contact_name, mobile, team_id, team_name and ball_type match those
                    // initData reads, so this object's string form can be passed back in as
                    // requestData.
                    val requestData = JsonObject()
                    requestData.addProperty(
                        "contact_name",
                        binding?.edtContactName?.text.toString()
                    )
                    requestData.addProperty("country_id", NorviRex.getApp().currentUser?.countryId)
                    requestData.addProperty(
                        "country_code",
                        NorviRex.getApp().currentUser?.countryCode
                    )
                    requestData.addProperty("mobile", binding?.edtContactNumber?.text.toString())
                    requestData.addProperty("team_id", teamId)
                    requestData.addProperty("team_name", binding?.atTeamName?.text.toString())
                    requestData.addProperty(
                        "ball_type",
                        getBallType()
                    )
                    requestData.addProperty("tag", slotData?.slotTag)

                    // Only these two hosts receive the payload; with any other host the sheet
                    // still dismisses.
                    when (val host = activity) {
                        is BookAGroundListActivityKt -> {
                            host.onReviewBooking(slotPerDayData, slotData, requestData)
                        }
                        is ReviewBookGroundDetailsActivity -> {
                            // The review screen gets the payload as a string and redraws itself
                            // through setData.
                            host.requestData = requestData.toString()
                            host.setData()
                        }
                    }

                    dismiss()
                }
            }
        })
    }

    /**
     * Falls back to OTHER when neither tennis nor leather is checked; validateFields has already
     * required one of the three.
     */
    fun getBallType(): String {
        return if (binding?.rbTennis?.isChecked == true) {
            "TENNIS"
        } else if (binding?.rbLeather?.isChecked == true) {
            "LEATHER"
        } else {
            "OTHER"
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // Adds the sheet through a transaction committed with state loss allowed, so showing it
        // after the activity saved its state does not throw, though the sheet may not be restored.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(slotPerDayData: SlotPerDayData?, slotData: SlotData?, selectedDate: String?, myTeams: ArrayList<Team>, requestData: String?): BookGroundSlotDetailsBottomSheetKt {
            val bottomSheetFragment = BookGroundSlotDetailsBottomSheetKt()
            // Parcelable and String values go in through bundleOf; the team list is added with
            // putParcelableArrayList so onCreate can read it back with getParcelableArrayList.
            bottomSheetFragment.arguments = bundleOf("slot_per_day_data" to slotPerDayData, "slot_data" to slotData,
                "selected_date" to selectedDate, "request_data" to requestData).apply { putParcelableArrayList("my_teams", myTeams) }
            return bottomSheetFragment
        }
    }

}
