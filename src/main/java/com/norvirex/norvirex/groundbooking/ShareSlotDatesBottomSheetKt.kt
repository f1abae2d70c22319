/*
 * Lets the user tick dates from a run of consecutive days starting at a slot's date. The ticked
 * dates are sent with the ground id either as a slot share message or as a story, as chosen by the
 * content type given to newInstance. Its fields are set directly on the instance, not through
 * arguments, so onSaveInstanceState writes them to the bundle as JSON and onCreate reads them back
 * after recreation. onViewCreated builds the check boxes into dateCheckBoxes, and shareSlotDates
 * reads their labels as the dates to send.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Calendar

/**
 * Bottom sheet for picking the slot dates of a ground, then either sharing their slot message or
 * publishing them as a story. The reply is handled by BookingShareMessageCallback.
 */
class ShareSlotDatesBottomSheetKt : BottomSheetDialogFragment() {

    /**
     * Picks the title, the button text and the request: SHARE_SLOT sends a share message and
     * PUBLISH_STORE sends a story.
     */
    enum class ContentType {
        SHARE_SLOT,
        PUBLISH_STORE
    }

    var slotPerDayData: SlotPerDayData? = null
    var addStorySettingForGround: AddStorySettingForGround? = null
    var containerContentType: ContentType = ContentType.SHARE_SLOT
    /**
     * Cleared and refilled in onViewCreated, so a recreated view does not keep the boxes of an old
     * one.
     */
    private val dateCheckBoxes: ArrayList<CheckBox> = arrayListOf()

    companion object {
        // Days offered, starting at the slot's own date: one week, as the ground calendar shows.
        private const val DAYS_OFFERED = 7

        // Either data argument may be null: a null slot starts the dates at the current day, and a
        // null setting gives the generic publish title.
        fun newInstance(
            slotPerDayData: SlotPerDayData?,
            addStorySettingForGround: AddStorySettingForGround?,
            contentType: ContentType
        ): ShareSlotDatesBottomSheetKt {
            val fragment = ShareSlotDatesBottomSheetKt()
            fragment.slotPerDayData = slotPerDayData
            fragment.addStorySettingForGround = addStorySettingForGround
            fragment.containerContentType = contentType
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (savedInstanceState != null) {
            // Gson writes a null field as the text null and reads it back as null, so a sheet
            // opened with null data is restored with null data.
            slotPerDayData = Gson().fromJson(savedInstanceState.getString("slotPerDayData"), SlotPerDayData::class.java)
            addStorySettingForGround = Gson().fromJson(savedInstanceState.getString("addStorySettingForGround"), AddStorySettingForGround::class.java)
            // The stored name comes from containerContentType.name, so valueOf finds it. A missing
            // key falls back to SHARE_SLOT.
            containerContentType = ContentType.valueOf(savedInstanceState.getString("containerContentType") ?: ContentType.SHARE_SLOT.name)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("slotPerDayData", Gson().toJson(slotPerDayData))
        outState.putString("addStorySettingForGround", Gson().toJson(addStorySettingForGround))
        outState.putString("containerContentType", containerContentType.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // Expands the sheet fully once it is shown, so every date row is visible without dragging
        // the sheet up.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.share_slot_dates_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val btnNext = view.findViewById<TextView>(R.id.btnNext)
        if (containerContentType == ContentType.SHARE_SLOT) {
            tvTitle.text = getString(R.string.share)
            btnNext.text = getString(R.string.share)
        } else {
            // Falls back to the generic publish title when the settings are null or carry an empty
            // title.
            tvTitle.text = if (Utils.isEmptyString(addStorySettingForGround?.title)) getString(R.string.publish) else addStorySettingForGround?.title
            btnNext.text = getString(R.string.publish)
        }

        // One check box per day from the slot's date (today when it has none); the slot's own
        // date starts checked.
        val layDates = view.findViewById<LinearLayout>(R.id.layDates)
        val day = Calendar.getInstance()
        // An empty or missing slot date keeps the current date and time from Calendar.getInstance.
        if (!Utils.isEmptyString(slotPerDayData?.slotDate)) {
            day.time = Utils.getDateFromString(slotPerDayData?.slotDate, "yyyy-MM-dd")
        }
        dateCheckBoxes.clear()
        for (i in 0 until DAYS_OFFERED) {
            val checkBox = CheckBox(requireContext())
            // The label is also the value sent, because shareSlotDates reads checkBox.text. This
            // format is therefore the request's date format.
            checkBox.text = DateFormat.format("yyyy-MM-dd", day).toString()
            checkBox.isChecked = i == 0
            layDates.addView(checkBox)
            dateCheckBoxes.add(checkBox)
            // Calendar carries over month and year ends, so a slot on the last day of a month
            // continues with the first day of the next month.
            day.add(Calendar.DAY_OF_MONTH, 1)
        }

        btnNext.setOnClickListener {
            shareSlotDates()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sends {"booking_app_ground_id": <id>, "slot_dates": [checked dates]} to the share-message or
     * the share-story request, by content type.
     */
    private fun shareSlotDates() {
        val slotDates = JsonArray()
        for (checkBox in dateCheckBoxes) {
            if (checkBox.isChecked) {
                slotDates.add(checkBox.text.toString())
            }
        }
        // With nothing checked, no request is sent and the progress dialog is never shown.
        if (slotDates.size() == 0) {
            showBottomErrorBar(activity, getString(R.string.please_select_date))
            return
        }
        val request = JsonObject()
        request.addProperty("booking_app_ground_id", slotPerDayData?.bookingAppGroundId)
        request.add("slot_dates", slotDates)
        Logger.d("shareSlotDates request $request")

        // Shown before either request and handed, together with this sheet, to
        // BookingShareMessageCallback. Both branches send the same body and differ only in the
        // endpoint and the queue tag.
        val dialog = Utils.showProgress(activity, true)
        if (containerContentType == ContentType.SHARE_SLOT) {
            ApiCallManager.enqueue(
                "bookingShareMessage",
                NorviRex.apiClient.bookingShareMessage(Utils.udid(activity), NorviRex.getApp().accessToken, request),
                BookingShareMessageCallback(dialog, this)
            )
        } else {
            ApiCallManager.enqueue(
                "bookingShareStory",
                NorviRex.apiClient.bookingShareStory(Utils.udid(activity), NorviRex.getApp().accessToken, request),
                BookingShareMessageCallback(dialog, this)
            )
        }
    }

    /**
     * Uses commitAllowingStateLoss so showing the sheet after the host saved its state does not
     * throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
