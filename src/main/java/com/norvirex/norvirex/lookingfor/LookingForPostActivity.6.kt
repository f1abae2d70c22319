package com.norvirex.norvirex.lookingfor

import android.app.Dialog
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AutoCompleteTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding
import com.norvirex.norvirex.model.Team

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {


    lateinit var binding: ActivityLookingForPostBinding

    var isEdit = false

    var whatValue: String? = null
    var what2Value: String? = null
    var whichValue: String? = null
    var dateValue: String? = null
    var myTeams = ArrayList<Team>()

    fun bindWhatView() {

        binding.ilWhat.visibility = View.VISIBLE

        binding.ilWhat.hint = postType.whatLabelText

        val valueList = postType.whatValueList!!
        val assignedValueAdapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, valueList)


        binding.atWhat.threshold = 0
        binding.atWhat.setAdapter(assignedValueAdapter)

        // Focus and click both open the full list, so choices show without typing. The click
        // covers a field that already has focus.
        binding.atWhat.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as AutoCompleteTextView).showDropDown()
                }
            }
        })

        binding.atWhat.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

        if (isEdit) {
            binding.atWhat.setText(postType.whatSelectedValue)
            whatValue = postType.whatSelectedValue

            // Only types 1 and 2 can have a second choice, and only for "Bowler" or "All-rounder".
            // Otherwise the hidden field and what2Value are cleared so an earlier choice is not
            // kept.
            if (postType.typeId == 2 || postType.typeId == 1) {
                // equals on a nullable String is null-safe, so a null whatValue takes the else
                // branch.
                if (whatValue.equals("Bowler") || whatValue.equals("All-rounder")) {
                    bindWhat2View()
                } else {
                    binding.ilWhat2.visibility = View.GONE
                    binding.atWhat2.setText("")
                    what2Value = null
                }
            } else {
                binding.ilWhat2.visibility = View.GONE
                binding.atWhat2.setText("")
                what2Value = null
            }
        }

    }

    fun bindWhat2View() {

        binding.ilWhat2.visibility = View.VISIBLE
        binding.ilWhat2.hint = postType.what2LabelText

        val valueList = postType.what2ValueList!!
        val assignedValueAdapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, valueList)


        binding.atWhat2.threshold = 0
        binding.atWhat2.setAdapter(assignedValueAdapter)

        binding.atWhat2.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as AutoCompleteTextView).showDropDown()
                }
            }
        })

        binding.atWhat2.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

        if (isEdit) {
            binding.atWhat2.setText(postType.what2SelectedValue)
            what2Value = postType.what2SelectedValue
        }

    }

    fun bindWhichView() {
        binding.ilWhich.visibility = View.VISIBLE
        binding.ilWhich.hint = postType.whichLabelText

        // ArrayAdapter shows each Team through its toString().
        val assignedValueAdapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, myTeams)


        binding.atWhich.threshold = 0
        binding.atWhich.setAdapter(assignedValueAdapter)

        binding.atWhich.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    (v as AutoCompleteTextView).showDropDown()
                }
            }
        })

        binding.atWhich.setOnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

        if (isEdit) {
            // Show the name of the team whose id was saved with the post
            binding.atWhich.setText(myTeams.find {
                it.pk_teamID.toString() == postType.whichSelectedValue
            }?.name)
            whichValue = postType.whichSelectedValue

        }
    }

    fun bindWhenView() {
        binding.ilWhen.visibility = View.VISIBLE
        binding.ilWhen.hint = postType.whenLabelText

        // TYPE_NULL keeps the soft keyboard closed, because this field is filled only by the date
        // or date-time picker callbacks.
        binding.etDateOrTime.inputType = InputType.TYPE_NULL

        if (isEdit) {
            binding.etDateOrTime.setText(postType.whenSelectedSalue)
            dateValue = postType.whenSelectedSalue
        }
    }

    fun bindNumberOfOvers() {

        binding.ilNumberOfOvers.visibility = View.VISIBLE
        // The overs field shares the what2 label and saved value with the second dropdown.
        binding.ilNumberOfOvers.hint = postType.what2LabelText

        if (isEdit) {
            binding.etNumberOfOvers.setText(postType.what2SelectedValue)
        }
    }

    fun bindWhere2View() {
        binding.ilAreaOrColony.visibility = View.VISIBLE
        binding.ilAreaOrColony.hint = postType.where2LabelText
        // This replaces any focus listener set earlier on this field with one that does nothing.
        binding.etAreaOrColony.setOnFocusChangeListener { _, _ -> }
        if (isEdit) {
            binding.etAreaOrColony.setText(postType.where2SelectedValue)
        }
    }

    fun getMyTeams_2() {
        val dialog: Dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getMyTeam(
            Utils.udid(
                this
            ), NorviRex.getApp().accessToken, "", null, null, 100
        )
        ApiCallManager.enqueue("my_team", call, MyTeamsCallback(dialog, this))
    }

    override fun onDatePicked(date: String?) {
        // Both pickers write into whichever date field is on screen: the When field when visible,
        // otherwise the second date field. dateValue keeps the last pick either way.
        if (binding.ilWhen.visibility == View.VISIBLE) {
            binding.etDateOrTime.setText(date)
        } else {
            binding.etDateOrTimeForWhich2.setText(date)
        }
        dateValue = date
    }

    override fun onDateTimePicked(dateTime: String?) {
        if (binding.ilWhen.visibility == View.VISIBLE) {
            binding.etDateOrTime.setText(dateTime)
        } else {
            binding.etDateOrTimeForWhich2.setText(dateTime)

        }
        dateValue = dateTime
    }
}
