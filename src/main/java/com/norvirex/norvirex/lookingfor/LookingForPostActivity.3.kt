package com.norvirex.norvirex.lookingfor

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import java.util.Date

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {
    lateinit var binding: ActivityLookingForPostBinding

    var isEdit = false

    var whatValue: String? = null
    var what2Value: String? = null
    var whichValue: String? = null

    fun onWhatSelected(activity: LookingForPostActivity, parent: AdapterView<*>, selectedView: View, position: Int, id: Long) {
        // Matches the typed text case-insensitively and stores the list's own spelling; the !!
        // throws if whatValueList is null. With no match, whatValue keeps its previous value.
        for (i in 0 until postType.whatValueList!!.size) {
            if (binding.atWhat.text.toString().equals(postType.whatValueList?.get(i), true)) {
                whatValue = postType.whatValueList?.get(i)
                break
            }
        }

        // Only type 1 or 2 with "Bowler" or "All-rounder" shows the second field; every other case
        // hides it and clears its text and what2Value so an earlier second choice is not posted.
        if (postType.typeId == 2 || postType.typeId == 1) {
            if (whatValue == "Bowler" || whatValue == "All-rounder") {
                bindWhat2View()
                return
            }
        }
        binding.ilWhat2.visibility = View.GONE
        binding.atWhat2.setText("")
        what2Value = null
    }

    fun onWhat2Selected(activity: LookingForPostActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Same lookup as for whatValue, against what2ValueList; with no match, what2Value keeps
        // its previous value.
        for (i in 0 until postType.what2ValueList!!.size) {
            if (binding.atWhat2.text.toString().equals(postType.what2ValueList?.get(i), true)) {
                what2Value = postType.what2ValueList?.get(i)
                break
            }
        }
    }

    fun onTeamSelected(activity: LookingForPostActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val team = parent.getItemAtPosition(position)
        // Only Team items set whichValue, stored as the text of pk_teamID; any other item leaves
        // it unchanged.
        if (team is Team) {
            val team = team as Team?
            Logger.d("here found --- " + team!!.pk_teamID)
            whichValue = team.pk_teamID.toString()
        }
    }

    fun onDateFocusChanged(activity: LookingForPostActivity, miliSec: Long, currentFocus: View?, hasFocus: Boolean) {

        // Acts only when focus is gained, so losing focus never opens a picker.
        if (hasFocus) {
            Utils.hideKeyboard(activity, currentFocus)
            // "DATE" posts get a date-only picker that receives miliSec; every other type gets a
            // date-and-time picker.
            when (postType.whenValueType) {
                "DATE" -> dateTimePicker.showDatePicker(
                    activity,
                    "yyyy-MM-dd",
                    Date().time,
                    miliSec, Date().time
                )
                else -> dateTimePicker.showDateTimePicker(
                    activity,
                    "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
                )
            }
        }
    }

    fun onDateClick(activity: LookingForPostActivity, miliSec: Long, view: View) {
        Utils.hideKeyboard(activity, view)
        when (postType.whenValueType) {
            "DATE" -> dateTimePicker.showDatePicker(
                activity,
                "yyyy-MM-dd",
                Date().time,
                miliSec, Date().time
            )
            else -> dateTimePicker.showDateTimePicker(
                activity,
                "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
            )
        }
    }

    fun onDateTimeFocusChanged(activity: LookingForPostActivity, currentFocus: View?, hasFocus: Boolean) {
        if (hasFocus) {
            Utils.hideKeyboard(activity, currentFocus)
            dateTimePicker.showDateTimePicker(
                activity,
                "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
            )
        }
    }

    fun onDateTimeClick(activity: LookingForPostActivity, view: View) {
        Utils.hideKeyboard(activity, view)
        dateTimePicker.showDateTimePicker(
            activity,
            "yyyy-MM-dd", "hh:mm a", Date().time, 0, Date().time
        )
    }

    fun onCitySelected(activity: LookingForPostActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        ArrayList<String>().addAll(citiesAdded)
        // Ground choices apply only to post types 3, 6, 7, 8 and 9.
        if (postType.typeId == 3 || postType.typeId == 6
            || postType.typeId == 7 || postType.typeId == 8 ||
            postType.typeId == 9
        ) {
            // The old ground is cleared before the grounds for the new city are synced and bound.
            binding.atGround.text.clear()

            // Defaults to 0 when no ground sync time has been stored yet.
            val pref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!
                .getLong("sync_ground_date_time", 0)
            syncGroundData(null, null, pref, selectedCity)
            bindGroundView(selectedCity)
        }
    }

    fun bindMatchesView() {
        binding.layMatches.visibility = View.VISIBLE
        binding.tvMatches.text = postType.matchesPerDayLabelText
        binding.chipCloudMatches.addChipsTextId(postType.matchesPerDayValueList)
        if (isEdit) {
            // In edit mode the saved id picks the chip; indexOfFirst gives -1 when nothing
            // matches, and then no chip is selected.
            val selectedIndex = postType.matchesPerDayValueList.indexOfFirst { textIdModel ->
                textIdModel.id == postType.matchesPerDaySelectedValue
            }
            if (selectedIndex >= 0) {
                binding.chipCloudMatches.setSelectedChip(selectedIndex)
            }
        }
    }

    fun bindPerDayBudgetView() {
        binding.layPerDayBudget.visibility = View.VISIBLE
        binding.tvLabelPerDayBudget.text = postType.budgetPerDayLabelText
        binding.chipCloudPerDayBudget.addRangeChips(postType.budgetPerDayValueList)
        if (isEdit) {
            // Min and max must both match, compared as text, so the saved values must have the
            // same form as minRange.toString() and maxRange.toString().
            val selectedIndex = postType.budgetPerDayValueList.indexOfFirst { minMaxBudgetRange ->
                minMaxBudgetRange.minRange.toString() == postType.budgetPerDayMinSelectedValue && minMaxBudgetRange.maxRange.toString() == postType.budgetPerDayMaxSelectedValue
            }
            Logger.d("bindPerDayBudgetView index $selectedIndex")
            if (selectedIndex >= 0) {
                binding.chipCloudPerDayBudget.setSelectedChip(selectedIndex)
            }
        }
    }

    fun bindPerMatchBudgetView() {
        binding.layPerMatchBudget.visibility = View.VISIBLE
        binding.tvLabelPerMatchBudget.text = postType.budgetPerMatchLabelText
        binding.chipCloudPerMatchBudget.addRangeChips(postType.budgetPerMatchValueList)
        if (isEdit) {
            // Same rule as the per-day budget: both ends must match as text.
            val selectedIndex = postType.budgetPerMatchValueList.indexOfFirst { minMaxBudgetRange ->
                minMaxBudgetRange.minRange.toString() == postType.budgetPerMatchMinSelectedValue && minMaxBudgetRange.maxRange.toString() == postType.budgetPerMatchMaxSelectedValue
            }
            Logger.d("bindPerMatchBudgetView index $selectedIndex")
            if (selectedIndex >= 0) {
                binding.chipCloudPerMatchBudget.setSelectedChip(selectedIndex)
            }
        }
    }

    fun bindTotalDaysView() {
        binding.layDays.visibility = View.VISIBLE
        binding.tvDays.text = postType.totalDaysLabelText
        binding.chipCloudDays.addChipsTextId(postType.totalDaysValueList)
        if (isEdit) {
            val selectedIndex = postType.totalDaysValueList.indexOfFirst { textIdModel ->
                textIdModel.id == postType.totalDaysSelectedValue
            }
            if (selectedIndex >= 0) {
                binding.chipCloudDays.setSelectedChip(selectedIndex)
            }
        }
    }

    fun onPostClick(activity: LookingForPostActivity, view: View) {
        if (isValidate()) {
            // CALL and Whatsapp, in any letter case, need the note accepted first; other contact
            // types post straight away.
            if (howValue.equals("CALL", true) || howValue.equals("Whatsapp", true)) {
                val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            // Agreeing stores the flag, then posts; Cancel only closes the dialog
                            // and nothing is posted.
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)!!
                                .putBoolean("pref_kay_market_ad_note", true);
                            addPostApiCall()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                        }
                    }
                }
                // Asterisks are removed from the note text before it is shown.
                Utils.showAlert(activity, getString(R.string.important_notes), getString(R.string.lookin_post_note).toString().replace("*", ""),
                    getString(R.string.i_agree), getString(R.string.btn_cancel), dialogClickListener, false)
            } else
                addPostApiCall()
        }
    }

}
