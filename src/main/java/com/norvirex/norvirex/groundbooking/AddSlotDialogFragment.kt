/*
 * Shows a modal dialog where the user picks a start and end time and enters a price for one day's
 * slot, then posts them as a JSON request to the server. The ground, config ids and date come from
 * the SlotPerDayData passed to newInstance. Both time fields share one picker, and isStartDate
 * records which field opened it so onTimePicked knows where to write. The positive button runs
 * validate and, only if that passes, addNewSlot; on success the host EditSlotDetailsActivityKt
 * reloads and is marked updated before the dialog closes.
 */
package com.norvirex.norvirex.groundbooking

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showErrorToast
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.AddSlotDialogBinding
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale

class AddSlotDialogFragment : DialogFragment(), DateTimePicker.DateTimePickerListener {

    private var binding: AddSlotDialogBinding? = null
    /**
     * True while the start-time field is the one that opened the time picker.
     */
    private var isStartDate = true
    /**
     * Supplies the title date and the ids and date sent by addNewSlot; a null value leaves those
     * request properties as JSON null.
     */
    var slotPerDayData: SlotPerDayData? = null

    companion object {
        fun newInstance(perDayData: SlotPerDayData?): AddSlotDialogFragment {
            val frag = AddSlotDialogFragment()
            frag.slotPerDayData = perDayData
            // Not cancelable, so the dialog closes only through the negative button or a
            // successful save.
            frag.isCancelable = false
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Transparent window background lets the layout draw its own background shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AddSlotDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, every later binding?. call does nothing, including one from a
        // response that arrives after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.text = getString(R.string.add_slot) + ": " + slotPerDayData?.slotDate
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        binding?.tvStartTime?.setOnClickListener {
            isStartDate = true
            openTimePicker(binding?.tvStartTime?.text.toString())
        }

        binding?.tvEndTime?.setOnClickListener {
            isStartDate = false
            openTimePicker(binding?.tvEndTime?.text.toString())
        }

        binding?.btnPositive?.setOnClickListener {
            if (validate(true)) {
                addNewSlot()
            }
        }

        binding?.btnNegative?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Checks start time, end time and then price, and stops at the first failure. With isShowError
     * false it only returns the result, with no focus change or toast. The price check fails when
     * Utils.isEmpty(edtPrice) returns false.
     */
    fun validate(isShowError: Boolean): Boolean {
        Utils.hideSoftKeyboard(activity)
        when {
            Utils.isEmptyString(binding?.tvStartTime?.text.toString()) -> {
                if (isShowError) {
                    binding?.tvStartTime?.requestFocus()
                    activity.showErrorToast(getString(R.string.error_slot_start_time))
                }
                return false
            }

            Utils.isEmptyString(binding?.tvEndTime?.text.toString()) -> {
                if (isShowError) {
                    binding?.tvEndTime?.requestFocus()
                    activity.showErrorToast(getString(R.string.error_slot_end_time))
                }
                return false
            }

            !Utils.isEmpty(binding?.edtPrice) -> {
                if (isShowError) {
                    binding?.edtPrice?.requestFocus()
                    activity.showErrorToast(getString(R.string.error_price))
                }
                return false
            }
            else -> return true
        }
    }

    fun addNewSlot() {
        val request = JsonObject()
        request.addProperty("ground_id", slotPerDayData?.bookingAppGroundId)
        request.addProperty("slot_config_id", slotPerDayData?.slotConfigId)
        request.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)
        // The slot date is held day-first as dd-MM-yyyy and reordered to year-first yyyy-MM-dd for
        // the server.
        request.addProperty(
            "slot_date",
            Utils.changeDateformate(slotPerDayData?.slotDate, "dd-MM-yyyy", "yyyy-MM-dd")
        )
        // Times are sent exactly as displayed, in the uppercased "hh:mm a" form, for example
        // "09:30 AM".
        request.addProperty("slot_start_time", binding?.tvStartTime?.text.toString())
        request.addProperty("slot_end_time", binding?.tvEndTime?.text.toString())
        request.addProperty("slot_price", binding?.edtPrice?.text.toString())

        Logger.d("addNewSlot request $request")
        val progressDialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("addNewSlot", NorviRex.apiClient.addNewSlot(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, request
        ), object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, serverResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached, so it returns before
                // touching activity or binding.
                if (!isAdded) {
                    return
                }
                Utils.hideProgress(progressDialog)
                // On error, the message is shown inline in tvError and the dialog stays open so
                // the user can retry.
                if (err != null) {
                    Logger.d("addNewSlot err " + err.message)
                    binding?.tvError?.text = err.message
                    binding?.tvError?.visibility = View.VISIBLE
                    return
                }

                Logger.d("addNewSlot Response " + serverResponse!!.jsonObject)
                binding?.tvError?.visibility = View.GONE
                // The host activity reloads its range details and records that something changed.
                val activityCommon = activity as EditSlotDetailsActivityKt?
                activityCommon?.getRangeDetailsById()
                val commonActivity = activity as EditSlotDetailsActivityKt?
                commonActivity?.isUpdate = true
                dialog?.dismiss()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending request under the same "addNewSlot" tag used in enqueue.
        ApiCallManager.cancelCall("addNewSlot")
    }

    fun openTimePicker(txtDate: String) {
        // Parses the field's current text as "hh:mm a". An empty or unparseable value falls back
        // to the current time, so the picker opens at now.
        val futureDate = Utils.getDateFromString(txtDate, "hh:mm a") ?: java.util.Date()
        DateTimePicker(activity).showTimePicker(
            this, "hh:mm a", futureDate!!.time, false, futureDate.time
        )
    }

    override fun onDateTimePicked(dateTime: String?) {}

    override fun onDatePicked(date: String?) {}

    /**
     * Picking a start time also fills the end time as start plus 60 minutes, for example 09:30 AM
     * gives 10:30 AM. Both values are uppercased.
     */
    override fun onTimePicked(time: String?) {
        if (isStartDate) {
            isStartDate = false
            binding?.tvStartTime?.text = time?.uppercase(Locale.getDefault())
            binding?.tvEndTime?.text =
                Utils.addMinutes(time, "hh:mm a", 60).uppercase(Locale.getDefault())
        } else {
            isStartDate = false
            binding?.tvEndTime?.text = time?.uppercase(Locale.getDefault())
        }
    }

    /**
     * Commits with commitAllowingStateLoss, so showing the dialog after the host saved its state
     * does not throw, though the dialog may then be lost.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
    }
}
