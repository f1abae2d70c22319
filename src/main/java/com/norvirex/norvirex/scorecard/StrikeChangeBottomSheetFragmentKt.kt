/*
 * Shows a bottom sheet that confirms a strike change, with Done and Cancel buttons and two
 * checkboxes. newInstance stores an int in the arguments, and onCreate reads it back. onCreateView
 * inflates the binding, onViewCreated attaches this fragment as the buttons' click listener, and
 * onDestroyView drops the binding. Done passes the stored value and both checkbox states to the
 * host MatchScoreCardActivity, then dismisses the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.StrikeChangeBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StrikeChangeBottomSheetFragmentKt : BottomSheetDialogFragment(), View.OnClickListener {
    private var binding: StrikeChangeBottomSheetDialogBinding? = null
    /**
     * Falls back to 0 when there are no arguments.
     */
    private var value: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        value = arguments?.getInt("value") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StrikeChangeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone; later code reaches it only through safe
        // calls.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.btnDone?.setOnClickListener(this)
        binding?.btnCancel?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are ignored when the fragment is detached or hosted elsewhere, which keeps the
        // cast below from failing.
        if (!isAdded || activity == null || activity !is MatchScoreCardActivity) {
            return
        }
        if (v != null && v.id == R.id.btnDone) {
            (activity as MatchScoreCardActivity).applyStrikeChangeEffect(value,binding?.cbDeclareRun?.isChecked!!,binding?.cbShortRun?.isChecked!!)
            dialog?.dismiss()
        } else if (v != null && v.id == R.id.btnCancel) {
            dialog?.dismiss()
        }
    }

    companion object {
        /**
         * value goes into the arguments, so a fragment recreated by the system keeps it.
         */
        fun newInstance(value: Int): StrikeChangeBottomSheetFragmentKt {
            val fragment = StrikeChangeBottomSheetFragmentKt()
            fragment.arguments = bundleOf("value" to value)
            return fragment
        }
    }
}
