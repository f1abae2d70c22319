/*
 * Shows the three ball types as a single-choice list with the match's current type checked. A tap
 * passes a changed type to the editing activity and then closes the dialog.
 */
package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Picks the match's ball type while its scorecard is edited; the pick goes to
 * ScoreboardEditActivityKt.setBallType.
 */
class BallTypeSelectionFragment : DialogFragment() {

    companion object {
        private val BALL_TYPES = arrayOf("TENNIS", "LEATHER", "OTHER")

        fun newInstance(ballType: String?): BallTypeSelectionFragment {
            val fragment = BallTypeSelectionFragment()
            fragment.arguments = Bundle().apply { putString("ball_type", ballType) }
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The match ignores letter case, so "tennis" checks TENNIS. A null or unknown type gives
        // -1, which leaves no item checked, so any tap then counts as a change.
        val current = BALL_TYPES.indexOfFirst { it.equals(arguments?.getString("ball_type"), true) }
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(BALL_TYPES, current) { _, which ->
                if (which != current) {
                    (activity as? ScoreboardEditActivityKt)?.setBallType(BALL_TYPES[which])
                }
                // Dismisses on every tap, including a tap on the type that is already checked.
                dismiss()
            }
            .create()
    }
}
