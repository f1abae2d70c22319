/*
 * Shows a bottom sheet that asks for a run count, with focus and the keyboard placed on the run
 * field as it opens. Done parses the entry. A non-zero value goes to the hosting
 * MatchScoreCardActivity as a "run_type_FIVEORSEVEN" run, after which the sheet is dismissed.
 * Cancel only hides the keyboard and dismisses.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FiveSevenRunDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FiveSevenRunFragmentKt : BottomSheetDialogFragment() {

    var binding: FiveSevenRunDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FiveSevenRunDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler()
    {
        binding?.apply {
            btnDone.setOnClickListener { v ->
                Utils.hideKeyboard(activity,v)
                val etVal=etRun.text
                // Empty text counts as 0 and text such as "5" becomes 5; text that is not a whole
                // number makes toInt throw NumberFormatException.
                val runs=if (etVal.toString().equals("",ignoreCase = true))0 else etVal.toString().toInt()
                // A zero entry, including an empty field, shows the error toast and keeps the
                // sheet open.
                if (runs == 0)
                    Utils.showToast(activity,requireActivity().getString(R.string.error_enter_run),1,false)
                else {
                    (activity as MatchScoreCardActivity).displayRun("run_type_FIVEORSEVEN", runs.toString(), false, false, false)
                    dialog!!.dismiss()
                }
            }

            btnCancel.setOnClickListener { v ->
                Utils.hideKeyboard(activity,v)
                dialog!!.dismiss()
            }

            etRun.requestFocus()

        }

        // This runs after requestFocus so the forced keyboard opens for the run field.
        Utils.showKeyboardForce(activity,binding?.etRun)
    }

    companion object {

        /**
         * This method is using to create instance of this fragment
         *
         */
        fun newInstance(): FiveSevenRunFragmentKt {
            return FiveSevenRunFragmentKt()
        }
    }
}
