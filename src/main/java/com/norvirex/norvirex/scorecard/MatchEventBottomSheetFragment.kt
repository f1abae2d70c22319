/*
 * Shows a bottom sheet where the scorer picks one match event, such as a break, a stoppage or a
 * scorer change, adds an optional description, and hands the choice to the host activity through
 * onMatchEventListener. newInstance stores the match and the leave-scoring flag as arguments, and
 * onCreate reads them back. onViewCreated then wires the option rows and the Done and Cancel
 * buttons. Each tap goes through onClick, which resets every option with unCheckMachEvent, checks
 * the tapped one and records its label in event. Done checks connectivity and the description,
 * then dismisses and calls the listener.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawBottomSheetFragmentMatchEventsBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.onMatchEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class MatchEventBottomSheetFragment() : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the members use safe
     * calls or return early when it is null.
     */
    var binding: RawBottomSheetFragmentMatchEventsBinding? = null
    var match: Match? = null
    /**
     * Label of the selected option; empty until the first tap, and Done refuses to submit while it
     * stays empty.
     */
    var event: String = ""
    /**
     * Passed unchanged to the listener; in the Other branch it also lets Done submit using the
     * event label in place of a description.
     */
    var isLeaveScoring: Boolean = false

    companion object {
        /**
         * Use this factory instead of the constructor, because onViewCreated dereferences match
         * with !!. A null match, or no arguments at all, crashes the sheet when it opens.
         */
        fun newInstance(match: Match?, isLeaveScoring:Boolean): MatchEventBottomSheetFragment {
            val fragment = MatchEventBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("match", match)
            bundle.putBoolean("leave_scoring", isLeaveScoring)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        // attachToRoot is false because the dialog itself attaches this root to its window.
        binding = RawBottomSheetFragmentMatchEventsBinding.inflate(inflater, container, false)

        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; onDismiss can still run afterwards and
        // then receives a null description view.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog, so that theme already holds the bottom sheet style
        // when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Arguments are null only when the constructor is called directly; match then stays null.
        if (arguments != null) {
            match = requireArguments().getParcelable("match")
            isLeaveScoring = requireArguments().getBoolean("leave_scoring")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style set in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the sheet fully expanded once shown
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog?
            val bottomSheetInternal =
                d!!.findViewById<View>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the Material container inside the dialog; the null check
            // skips expanding if the layout has no such view.
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.layDrink?.setOnClickListener(this)
        binding?.layTimeOut?.setOnClickListener(this)
        binding?.layLunch?.setOnClickListener(this)
        binding?.layStump?.setOnClickListener(this)
        binding?.layRain?.setOnClickListener(this)
        binding?.layTea?.setOnClickListener(this)
        binding?.layOther?.setOnClickListener(this)
        binding?.layScoringMistake?.setOnClickListener(this)
        binding?.layChangeScorer?.setOnClickListener(this)
        binding?.layFacingProblem?.setOnClickListener(this)
        binding?.layTesting?.setOnClickListener(this)

        // Inning 1 offers Time Out but not Tea, and any other inning the reverse. For example,
        // with inning 2 Tea is visible and Time Out is gone.
        if (match!!.inning == 1) {
            binding?.layTea?.visibility = ViewGroup.GONE
            binding?.layTimeOut?.visibility = ViewGroup.VISIBLE
        } else {
            binding?.layTea?.visibility = ViewGroup.VISIBLE
            binding?.layTimeOut?.visibility = ViewGroup.GONE
        }
        // The host activity must implement onMatchEventListener, or this cast throws; the !! calls
        // below also fail if there is no activity.
        val matchEventListener = activity as onMatchEventListener?
        binding?.btnDone?.setOnClickListener {
            // Connectivity is checked before any validation, so offline the only result is the
            // no-internet toast and the sheet stays open.
            if (Utils.isNetworkAvailable(activity)) {
                Logger.d("REASON $event")
                // Nothing has been tapped yet, so the sheet stays open with a validation toast.
                if (Utils.isEmptyString(event)) {
                    Utils.showToast(
                        activity,
                        getString(R.string.event_validation),
                        1,
                        false
                    )
                } else if (event.equals(getString(R.string.opt_event_other), ignoreCase = true)) {
                    // In the Other branch, the outcome of Utils.isEmpty on the description decides
                    // the path. When it returns true, the typed text is sent. Otherwise, in
                    // leave-scoring mode the event label is sent as the description, and in any
                    // other mode a toast is shown.
                    if (Utils.isEmpty(binding?.edtDesc)) {
                        dialog!!.dismiss()
                        matchEventListener!!.onMatchEvent(
                            event,
                            binding?.edtDesc?.text.toString(),
                            isLeaveScoring
                        )
                    } else if (isLeaveScoring) {
                        dialog!!.dismiss()
                        matchEventListener!!.onMatchEvent(
                            event,
                            event,
                            isLeaveScoring
                        )
                    } else {
                        Utils.showToast(
                            activity,
                            getString(R.string.other_event_validation),
                            1,
                            false
                        )
                    }
                } else {
                    // Options other than Other send the description text as is. This is empty for
                    // options that hide the field, because unCheckMachEvent clears it on every
                    // tap.
                    dialog!!.dismiss()
                    matchEventListener!!.onMatchEvent(
                        event,
                        binding?.edtDesc?.text.toString(),
                        isLeaveScoring
                    )
                }
            } else {
                Utils.showToast(
                    activity,
                    getString(R.string.alert_no_internet_found),
                    1,
                    false
                )
            }
        }

        binding?.btnCancel?.setOnClickListener {
            // Closes without calling the listener, so nothing is reported.
            dialog!!.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the keyboard opened for the Other or Stump description after any dismissal.
        Utils.hideKeyboard(activity, binding?.edtDesc)
    }

    // Commits allowing state loss so showing late in the lifecycle does not crash
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // Adds the fragment in a plain transaction instead of going through the framework's show
        // path.
        val ft : FragmentTransaction = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    override fun onClick(v: View) {
        // Taps that arrive after onDestroyView are ignored.
        if (binding == null) return
        // Resets the Done label on every tap, so the Delete label set for Testing does not stay
        // after another option is chosen.
        binding?.btnDone?.text = getString(R.string.btn_ok)
        when (v.id) {
            R.id.layDrink -> {
                unCheckMachEvent(v)
                // unCheckMachEvent has just cleared the row, so this toggle always ends checked.
                // Tapping Drink twice leaves Drink selected both times, and the radio button
                // mirrors the row.
                binding?.layDrink!!.isChecked = !binding?.layDrink!!.isChecked
                binding?.rbDrink!!.isChecked = binding?.layDrink!!.isChecked
                event = binding?.rbDrink!!.text.toString()
            }
            R.id.layTimeOut -> {
                unCheckMachEvent(v)
                // Unlike the other options, the event text here is a fixed string instead of the
                // radio button's label.
                event = "Strategic Timeout"
                binding?.layTimeOut!!.isChecked = !binding?.layTimeOut!!.isChecked
                binding?.rbTimeOut!!.isChecked = binding?.layTimeOut!!.isChecked
            }
            R.id.layTea -> {
                unCheckMachEvent(v)
                binding?.layTea!!.isChecked = !binding?.layTea!!.isChecked
                binding?.rbTea!!.isChecked = binding?.layTea!!.isChecked
                event = binding?.rbTea!!.text.toString()
            }
            R.id.layLunch -> {
                unCheckMachEvent(v)
                binding?.layLunch!!.isChecked = !binding?.layLunch!!.isChecked
                binding?.rbLunch!!.isChecked = binding?.layLunch!!.isChecked
                event = binding?.rbLunch!!.text.toString()
            }
            R.id.layStump -> {
                unCheckMachEvent(v)
                binding?.layStump!!.isChecked = !binding?.layStump!!.isChecked
                binding?.rbStump!!.isChecked = binding?.layStump!!.isChecked
                event = binding?.rbStump!!.text.toString()
            }
            R.id.layRain -> {
                unCheckMachEvent(v)
                binding?.layRain!!.isChecked = !binding?.layRain!!.isChecked
                binding?.rbRain!!.isChecked = binding?.layRain!!.isChecked
                event = binding?.rbRain!!.text.toString()
            }
            R.id.layOther -> {
                unCheckMachEvent(v)
                binding?.layOther!!.isChecked = !binding?.layOther!!.isChecked
                binding?.rbOther!!.isChecked = binding?.layOther!!.isChecked
                event = binding?.rbOther!!.text.toString()
            }
            R.id.layScoringMistake -> {
                unCheckMachEvent(v)
                binding?.layScoringMistake!!.isChecked = !binding?.layScoringMistake!!.isChecked
                binding?.rbScoringMistake!!.isChecked = binding?.layScoringMistake!!.isChecked
                event = binding?.rbScoringMistake!!.text.toString()
            }
            R.id.layChangeScorer -> {
                unCheckMachEvent(v)
                binding?.layChangeScorer!!.isChecked = !binding?.layChangeScorer!!.isChecked
                binding?.rbChangeScorer!!.isChecked = binding?.layChangeScorer!!.isChecked
                event = binding?.rbChangeScorer!!.text.toString()
                // Choosing Change Scorer submits at once by running Done's click handler, with the
                // same connectivity and validation checks.
                binding?.btnDone?.callOnClick()
            }
            R.id.layFacingProblem -> {
                unCheckMachEvent(v)
                binding?.layFacingProblem!!.isChecked = !binding?.layFacingProblem!!.isChecked
                binding?.rbFacingProblem!!.isChecked = binding?.layFacingProblem!!.isChecked
                event = binding?.rbFacingProblem!!.text.toString()
            }
            R.id.layTesting -> {
                unCheckMachEvent(v)
                binding?.layTesting!!.isChecked = !binding?.layTesting!!.isChecked
                binding?.rbTesting!!.isChecked = binding?.layTesting!!.isChecked
                event = binding?.rbTesting!!.text.toString()
                // Only Testing relabels Done; the next tap on any option restores the normal
                // label.
                binding?.btnDone?.text=getText(R.string.delete)
            }
        }
    }

    /**
     * Keeps the options single-choice by clearing every row and radio pair before a new one is
     * checked. It then shows the description field only for Other or Stump.
     */
    fun unCheckMachEvent(v: View) {
        if (binding == null) return
        binding?.layDrink?.setChecked(false)
        binding?.rbDrink?.setChecked(false)
        binding?.layTimeOut?.setChecked(false)
        binding?.rbTimeOut?.setChecked(false)
        binding?.layTea?.setChecked(false)
        binding?.rbTea?.setChecked(false)
        binding?.layLunch?.setChecked(false)
        binding?.rbLunch?.setChecked(false)
        binding?.layStump?.setChecked(false)
        binding?.rbStump?.setChecked(false)
        binding?.layRain?.setChecked(false)
        binding?.rbRain?.setChecked(false)
        binding?.layOther?.setChecked(false)
        binding?.rbOther?.setChecked(false)
        binding?.layScoringMistake?.setChecked(false)
        binding?.rbScoringMistake?.setChecked(false)
        binding?.layChangeScorer?.setChecked(false)
        binding?.rbChangeScorer?.setChecked(false)
        binding?.layFacingProblem?.setChecked(false)
        binding?.rbFacingProblem?.setChecked(false)
        binding?.layTesting?.setChecked(false)
        binding?.rbTesting?.setChecked(false)
        // Clearing on every tap keeps text typed for one option from being sent with another.
        binding?.edtDesc?.setText("")
        // For Other or Stump, the description field gets its own hint, takes focus and opens the
        // keyboard. Every other option hides the field and the keyboard.
        if (v.id == binding?.layOther!!.id) {
            binding?.edtDesc?.visibility = ViewGroup.VISIBLE
            binding?.edtDesc?.setHint(R.string.enter_status_here)
            binding?.edtDesc?.requestFocus()
            Utils.openKeyBoard(binding?.edtDesc, activity)
        } else if (v.id == binding?.layStump!!.id) {
            binding?.edtDesc?.visibility = ViewGroup.VISIBLE
            binding?.edtDesc?.setHint(R.string.match_event_stumps_desc)
            binding?.edtDesc?.requestFocus()
            Utils.openKeyBoard(binding?.edtDesc, activity)
        } else {
            binding?.edtDesc?.visibility = ViewGroup.GONE
            Utils.hideKeyboard(activity, binding?.edtDesc)
        }
    }

}
