/*
 * A dialog for editing the date, time and ground of one auto-scheduled match preview, and for
 * handing the edit back to ScheduleMatchAutoPreviewActivity. onViewCreated reads the preview and
 * the tournament date bounds from the arguments, then fills the fields from the preview. Each
 * picker callback rebuilds a UTC timestamp in dateTime from the currently shown date and time
 * text. The ground search returns through an activity result that sets groundName and groundId. On
 * submit, any field still blank or zero falls back to the preview's own value, so untouched fields
 * are passed back unchanged.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentEditScheduleBinding
import com.norvirex.norvirex.model.AutoScheduleMatchPreview
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.orhanobut.logger.Logger
import java.util.Date
import java.util.Locale

class EditScheduleDialogFragment : DialogFragment(), DateTimePicker.DateTimePickerListener {

    var matchPreview: AutoScheduleMatchPreview? = null

    var tournamentFromDate: String? = null
    var tournamentToDate: String? = null
    private var dateTimePicker: DateTimePicker? = null
    private var binding: RawDialogFragmentEditScheduleBinding? = null

    /**
     * Zero means no ground has been picked yet; submit then uses the preview's groundId.
     */
    private var groundId: Int = 0
    private val RQ_CODE_GROUND = 1
    /**
     * Stays blank until the date or time picker fires; submit then uses the preview's
     * matchStartTime.
     */
    private var dateTime: String = ""
    private var groundName: String = ""

    companion object {
        fun newInstance() = EditScheduleDialogFragment().apply {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RawDialogFragmentEditScheduleBinding.inflate(inflater, container, false)
        val view: View? = binding?.root
        view?.setBackgroundResource(R.color.colordialog)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; every later access goes through ?. and does nothing
        // once it is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be set before showing; the !! throws otherwise.
        arguments!!.run {
            matchPreview = getParcelable("extra_match_summary")
            tournamentFromDate = getString("extra_min_date")
            tournamentToDate = getString("extra_max_date")
        }

        dateTimePicker = DateTimePicker(activity)

        // Without a preview there is nothing to edit, so the dialog closes itself.
        if (matchPreview != null) {
            setData()
        } else {
            dialog?.dismiss()
        }

        binding?.btnCancel?.setOnClickListener {
            dialog!!.dismiss()
        }

        binding?.btnSubmit?.setOnClickListener {
            // Submit acts only when the host is ScheduleMatchAutoPreviewActivity; under any other
            // host the click does nothing and the dialog stays open.
            if (activity is ScheduleMatchAutoPreviewActivity && activity != null) {
                Logger.d("date blank $dateTime  -- ${dateTime.isBlank()}")
                (activity as ScheduleMatchAutoPreviewActivity).updateMatchInfo(
                    matchPreview!!, if (dateTime.isBlank()) matchPreview!!.matchStartTime else dateTime,
                    if (groundName.isBlank()) matchPreview!!.groundName else groundName, groundId = if(groundId == 0) matchPreview!!.groundId else  groundId)

                dialog!!.dismiss()
            }

        }

        binding?.tvDate?.setOnClickListener {
            dateSelection()
        }

        binding?.tvTime?.setOnClickListener {
            // Switches the locale to English before the picker opens; onTimePicked switches it
            // back to the app's guide language.
            Utils.changeLocale(Locale.ENGLISH, activity)
            dateTimePicker!!.showTimePicker(
                this,
                "hh:mm a",
                Date().time,
                true,
                0
            )
        }

        binding?.tvGround?.setOnClickListener {
            val intent = Intent(activity, CityGroundSearchActivityKt::class.java)
            intent.putExtra("extra_is_city_search", false)
            // Passes the preview's city to the search screen.
            intent.putExtra("city_id", matchPreview?.cityId)
            result.launch(intent)
        }
    }

    /**
     * matchStartTime is expected in yyyy-MM-dd'T'HH:mm:ss form and is reformatted separately into
     * day text and 12-hour time text.
     */
    private fun setData(){
        binding?.let {
            it.tvTeamNames.text = "${matchPreview?.teamAName} vs ${matchPreview?.teamBName}"
            it.tvDate.text = Utils.changeDateformate(
                matchPreview?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EE dd, MMM yyyy"
            )
            it.tvTime.text = Utils.changeDateformate(
                matchPreview?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a"
            )
            it.tvGround.text = matchPreview?.groundName

        }

    }

    /**
     * commitAllowingStateLoss lets the dialog be shown even after the host has saved its state, at
     * the cost that the transaction may be lost if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Limits the picker to the tournament's from/to range and opens it on the match's current
     * date; all three strings are parsed with the same pattern.
     */
    private fun dateSelection() {
        Utils.changeLocale(Locale.ENGLISH, activity)
        val minDate = Utils.getDateFromString(
            tournamentFromDate,
            "yyyy-MM-dd'T'HH:mm:ss"
        ).time

        val maxDate = Utils.getDateFromString(
            tournamentToDate,
            "yyyy-MM-dd'T'HH:mm:ss"
        ).time

        val selectDate = Utils.getDateFromString(
            matchPreview?.matchStartTime,
            "yyyy-MM-dd'T'HH:mm:ss"
        ).time

        dateTimePicker!!.showDatePicker(
            this,
            "EE dd, MMM yyyy",
            minDate,
            maxDate,
            selectDate
        )

    }


    /**
     * Left empty; this dialog opens only the separate date picker and time picker.
     */
    override fun onDateTimePicked(dateTime: String?) {

    }

    override fun onDatePicked(date: String?) {

        Utils.changeLocale(Locale(Utils.getAppGuideLanguage(activity)), activity)

        binding?.tvDate?.text = date
        // Pairs the new date with whatever time is shown, original or newly picked, so changing
        // only the date keeps the existing time in the UTC result.
        val dateTime = Utils.getUTCTimeZoneDate(
            binding?.tvDate?.text.toString() + " " + binding?.tvTime?.text.toString(),
            "EE dd, MMM yyyy hh:mm a",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        Logger.d("date time change $dateTime")
        this.dateTime = dateTime
    }

    override fun onTimePicked(time: String?) {

        Utils.changeLocale(Locale(Utils.getAppGuideLanguage(activity)), activity)

        binding?.tvTime?.text = time
        // Mirrors onDatePicked: the new time is combined with the date currently shown.
        val dateTime = Utils.getUTCTimeZoneDate(
            binding?.tvDate?.text.toString() + " " + binding?.tvTime?.text.toString(),
            "EE dd, MMM yyyy hh:mm a",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        Logger.d("date time change $dateTime")
        this.dateTime = dateTime
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it is started, as the activity result API requires.
     */
    private var result = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Only an OK result that carries extras updates the ground; a cancelled search
                // keeps the earlier values.
                if (result.data!!.extras != null) {
                    val ground = result.data!!.extras!!.getParcelable<Ground>("extra_ground_id")
                    binding?.tvGround?.text = ground!!.groundName
                    this.groundName = ground?.groundName!!
                    this.groundId = ground?.pkGroundId!!
                }
            }
        }
    }
}
