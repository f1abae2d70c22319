package com.norvirex.norvirex.lookingfor

import android.view.View
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.DateTimePicker
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLookingForPostBinding

class LookingForPostActivity : MultiLingualBaseActivity(), DateTimePicker.DateTimePickerListener {

    //region local variable
    lateinit var binding: ActivityLookingForPostBinding

    /**
     * Read in bindHowView, so it must be set before that runs.
     */
    var isEdit: Boolean = false

    //endregion

    //region View Binding
    fun bindHowView() {
        binding.layHowType.visibility = View.VISIBLE
        binding.tvHowTypeLabel.text = getPostType().howLabelText

        // Options map by position: index 0, 1 and 2 go to the NorviRex, WhatsApp and Call
        // buttons. A button with no matching entry is hidden, and entries past the third are never
        // shown.
        if ((getPostType().howValueList?.size ?: 0) > 0) {
            binding.radioNorviRex.text = getPostType().howValueList?.get(0) ?: ""
            binding.radioNorviRex.visible()
        } else {
            binding.radioNorviRex.gone()
        }

        if ((getPostType().howValueList?.size ?: 0) > 1) {
            binding.radioWhatsApp.text = getPostType().howValueList?.get(1) ?: ""
            binding.radioWhatsApp.visible()
        } else {
            binding.radioWhatsApp.gone()
        }

        if ((getPostType().howValueList?.size ?: 0) > 2) {
            binding.radioCall.text = getPostType().howValueList?.get(2) ?: ""
            binding.radioCall.visible()
        } else {
            binding.radioCall.gone()
        }

        // The listener is attached before the edit-mode checks below, so checking Call or WhatsApp
        // there also shows the warning note on first bind.
        binding.radioGroupWhich2.setOnCheckedChangeListener { _, checkedId -> // checkedId is the RadioButton selected
            when (checkedId) {
                R.id.radioCall, R.id.radioWhatsApp -> {
                    binding.tvHowTypeNote.visible()
                    binding.tvHowTypeNote.setText(R.string.call_warning_info_message)
                }
                else -> {
                    binding.tvHowTypeNote.gone()
                }
            }
        }

        if (isEdit) {
            // Matching is by button text, ignoring case. If no text matches, no option is checked.
            binding.radioNorviRex.isChecked =
                getPostType().howSelectedSalue.equals(binding.radioNorviRex.text.toString(), true)
            binding.radioCall.isChecked =
                getPostType().howSelectedSalue.equals(binding.radioCall.text.toString(), true)
            binding.radioWhatsApp.isChecked =
                getPostType().howSelectedSalue.equals(binding.radioWhatsApp.text.toString(), true)
        } else {
            // select first option default in add case
            if (getPostType().howValueList.isNullOrEmpty().not()) {
                // This button is visible exactly when the list is non-empty, so the default never
                // lands on a hidden option.
                binding.radioNorviRex.isChecked = true
            }
        }
    }
}
