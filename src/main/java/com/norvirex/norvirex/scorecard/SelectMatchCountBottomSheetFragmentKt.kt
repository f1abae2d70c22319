/*
 * Bottom sheet that lets the user pick how many matches to buy, from 1 to 10, and shows the plan
 * price multiplied by that count. The caller builds it with newInstance, which stores the starting
 * count and plan. onViewCreated then wires the buttons and fills the labels. Each plus or minus
 * tap rewrites tvMatchCount and recomputes the price from that text. Done reads the text back and
 * hands the count to one of four host activity types, then dismisses the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.MatchCountSteamingBottomSheetDialogBinding
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKt
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKtV1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectMatchCountBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * declare the binding parameters
     */
    var binding: MatchCountSteamingBottomSheetDialogBinding? = null
    /**
     * Held in plain fields, not fragment arguments, so an instance recreated by the system starts
     * again from 1 and a null plan.
     */
    var matchCount = 1
    var liveSteamPlan: LiveSteamPlan? = null

    /**
     * function is used to define companion parameters
     */
    companion object {
        fun newInstance(
            matchCount: Int,
            liveSteamPlan: LiveSteamPlan?
        ): SelectMatchCountBottomSheetFragmentKt {
            val fragment = SelectMatchCountBottomSheetFragmentKt()
            fragment.matchCount = matchCount
            fragment.liveSteamPlan = liveSteamPlan
            return fragment
        }
    }


    // apply the bottom sheet style
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    // create the dialog and open it fully expanded
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme passed here is the one set by setStyle in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When the sheet is shown, it is forced to the expanded state so it opens at full height.
        // If the standard design_bottom_sheet view is not found, the sheet keeps its default
        // state.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MatchCountSteamingBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. access does nothing, so late clicks or price updates touch
        // no released views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers and labels need the binding that onCreateView has already inflated.
        bindWidgetEventHandler()
        setPriceDetails()
    }

    fun bindWidgetEventHandler() {
        binding?.let { binding ->
            binding.tvDone.setOnClickListener {
                // Unparseable text falls back to 1. If the host is none of these four activity
                // types, nothing is sent and the sheet stays open.
                if (isAdded && activity != null && activity is LiveStreamPlansActivityKt) {
                    (activity as LiveStreamPlansActivityKt).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                } else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKt) {
                    (activity as ScoreTickerLandingActivityKt).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                } else if (isAdded && activity != null && activity is LiveStreamLandingActivityKtV1) {
                    (activity as LiveStreamLandingActivityKtV1).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                }else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKtV1) {
                    (activity as ScoreTickerLandingActivityKtV1).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                }
            }

            binding.imgMinus.setOnClickListener {
                // Stops the count at 1. For example, "3" becomes "2", but "1" is left unchanged.
                if ((binding.tvMatchCount.text.toString().toIntOrNull() ?: 1) == 1) return@setOnClickListener
                binding.tvMatchCount.text =
                    ((binding.tvMatchCount.text.toString().toIntOrNull() ?: 1) - 1).toString()
                updatePrice()
            }

            binding.imgPlus.setOnClickListener {
                // Increments are allowed while the count is at most 9, so the highest count is 10.
                // Tapping again at 10 only shows the limit toast. Unparseable text counts as 0 and
                // becomes "1".
                if ((binding.tvMatchCount.text.toString().toIntOrNull() ?: 0) <= 9) {
                    binding.tvMatchCount.text =
                        ((binding.tvMatchCount.text.toString().toIntOrNull() ?: 0) + 1).toString()
                    updatePrice()
                }else{
                    Utils.showToast(activity, getString(R.string.max_match_allowd_at_a_time), Toast.LENGTH_LONG, true)
                }
            }

        }
    }

    fun updatePrice() {
        // A missing or unparseable planPrice prices as 0.0. For example, planPrice "2.50" with
        // count 3 gives 7.5, shown as the currency followed by "7.50". A null currency prints as
        // "null", and String.format uses the default locale's decimal separator.
        val price = (liveSteamPlan?.planPrice?.toDoubleOrNull() ?: 0.0) *
                (binding?.tvMatchCount?.text.toString().toIntOrNull() ?: 1)
        binding?.let {
            it.tvPrice?.text =
                "${liveSteamPlan?.currency}${String.format("%.2f", price)}"
        }
    }

    fun setPriceDetails() {
        binding?.let {
            it.tvHeaderTitle?.text = Html.fromHtml(
                getString(R.string.select_match_count_msg, if (activity is LiveStreamLandingActivityKtV1) "Live Stream" else "Score Ticker")
            )
        }

        binding?.let {
            it.tvMatchCount?.text = "${this.matchCount}"
        }

        binding?.let {
            it.tvPriceText?.text = getString(R.string.total_price_colon)
        }

        // Fills tvPrice once at open, using the starting matchCount.
        updatePrice()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment through its own transaction without a container, so it appears as a
        // dialog. commitAllowingStateLoss lets it be shown even after the host's state has been
        // saved, where a plain commit would throw.
        manager.beginTransaction()
            .also {
                it.add(this, tag)
            }.commitAllowingStateLoss()
    }
}
