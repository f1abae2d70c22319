/*
 * Shows a dialog that explains how a team's net run rate or quotient was worked out, built from
 * values already computed elsewhere. The view binding is created in onCreateView and cleared in
 * onDestroyView. onViewCreated reads three arguments: the "TournamentInning" flag chooses quotient
 * or NRR layout, the StandingMoreInfo parcelable supplies each numerator, denominator and the
 * final result, and "team_name" sets the title. show is overridden to add the fragment through its
 * own transaction.
 */
package com.norvirex.norvirex.tournament

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogNrrCalculationInfoBinding
import com.norvirex.norvirex.model.StandingMoreInfo

class NrrCalculateInfoFragent : DialogFragment() {
    var binding: RawDialogNrrCalculationInfoBinding? = null
    /**
     * Assigned only in onViewCreated when arguments exist, so reading it earlier, or when
     * arguments are missing, throws.
     */
    internal lateinit var info: StandingMoreInfo

    companion object {
        fun newInstance(): NrrCalculateInfoFragent {
            return NrrCalculateInfoFragent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Relies on the dialog already existing when the view is created; otherwise the non-null
        // assertion throws.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogNrrCalculationInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the texts stay as the layout defines them, and only the close button
        // gets wired.
        if (arguments != null) {
            val isQuotient = requireArguments().getBoolean("TournamentInning")
            // Throws if the caller did not put the standing info under this key.
            info = requireArguments().getParcelable("extra_standing_more_info")!!
            binding?.run {
                // Quotient mode joins the batting and bowling ratios with the divider string, and
                // the tvMinus labels also get the divider in place of a minus.
                if (isQuotient) {
                    tvFormula.setText(getString(R.string.quotient_division))
                    tvNrrTitle.setText(getString(R.string.quotient))
                    tvTitle.text = requireArguments().getString("team_name").plus(" QUOTIENT")
                    tvDivisionDivider1.text =
                        "((${info.devision1}) ${getString(R.string.divider)} (${info.devidor1}))"
                    tvMinus.text = getString(R.string.divider)
                    tvMinus1.text = getString(R.string.divider)
                    tvDivisionDivider2.text =
                        "((${info.devision2}) ${getString(R.string.divider)} (${info.devidor2}))"
                    tvBattingBowlingValue.text =
                        "((${info.battingDevision}) ${getString(R.string.divider)} (${info.battingDevidor})) ${getString(R.string.divider)}((${info.bowlingDevision}) ${
                            getString(R.string.divider)
                        } (${info.bowlingDevidor}))"
                    tvResult.text = info.quotient
                } else {
                    // These two views are set visible only in the NRR branch; the quotient branch
                    // leaves them as the layout defines them.
                    viewDivider.visibility = View.VISIBLE
                    llBottomData.visibility = View.VISIBLE
                    tvTitle.text = requireArguments().getString("team_name").plus(" NRR")
                    tvDivisionDivider1.text =
                        "((${info.devision1}) ${getString(R.string.divider)} (${info.devidor1}))"
                    tvDivisionDivider2.text =
                        "((${info.devision2}) ${getString(R.string.divider)} (${info.devidor2}))"
                    // NRR mode shows the batting ratio minus the bowling ratio, with a literal
                    // minus between the two bracketed fractions.
                    tvBattingBowlingValue.text =
                        "((${info.battingDevision}) ${getString(R.string.divider)} (${info.battingDevidor})) - ((${info.bowlingDevision}) ${
                            getString(R.string.divider)
                        } (${info.bowlingDevidor}))"
                    // The result is shown as the string that came in; no arithmetic happens in
                    // this dialog.
                    tvResult.text = info.netRr
                }
            }
        }
        binding?.run {
            btnClose.setOnClickListener {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Committing with state loss lets the dialog be added even after the host has saved its state.
     * Any exception is only printed, so in that case the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
