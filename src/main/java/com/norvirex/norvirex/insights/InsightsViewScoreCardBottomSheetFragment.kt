/*
 * Shows a bottom sheet of actions for one past match and opens the score board or live-streaming
 * screen from it. newInstance stores the match in lastMatch. onCreateView inflates the binding,
 * and onCreateDialog opens the sheet fully expanded. onViewCreated then sets widget visibility
 * from lastMatch and wires the click handlers. Each handler starts its activity and then dismisses
 * the sheet.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.InsightsCurrentFormBottomSheetDialogBinding
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InsightsViewScoreCardBottomSheetFragmentKt : BottomSheetDialogFragment() {

    var binding: InsightsCurrentFormBottomSheetDialogBinding? = null
    /**
     * Defaults to an empty LastMatch, but newInstance may replace it with null; reads then fall
     * back to 0 for highlights and -1 for the match id.
     */
    var lastMatch: LastMatch? = LastMatch()

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {
        binding = InsightsCurrentFormBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no views after destruction; setData and
        // bindWidgetEventHandler reach views only through binding?.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        // Runs before onCreateDialog, which passes this style on as theme when building the
        // BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogx = BottomSheetDialog(requireContext(), theme)

        // Open the bottom sheet fully expanded once it is shown
        dialogx.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that wraps the inflated content; with
            // no such view the sheet keeps its default state.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialogx
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Both calls need the binding from onCreateView, and visibility is set before listeners
        // are attached.
        setData()
        bindWidgetEventHandler()
    }

    fun setData() {
        binding?.let {

            // Only a value of exactly 1 shows the highlights row; 0, 2 or a null lastMatch all
            // give false.
            val showLive = ((lastMatch?.matchHasHighlights ?: 0) == 1)

            if (showLive) {
                it.lnrWatchHighlight.visibility = View.VISIBLE
                it.btnGoLive.visibility = View.GONE
                it.tvNote.visibility = View.GONE
            } else {
                it.lnrWatchHighlight.visibility = View.GONE
                // btnGoLive and tvNote are hidden in both branches, so only lnrWatchHighlight
                // changes with showLive.
                it.btnGoLive.visibility = View.GONE
                it.tvNote.visibility = View.GONE
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.btnViewScoreCard?.let {
            it.setOnClickListener {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                // Falls back to -1 when lastMatch is null, so the score board always receives a
                // match_id extra.
                intent.putExtra("match_id", lastMatch?.matchId ?: -1)
                startActivity(intent)
                dismiss()
            }
        }
        binding?.lnrWatchHighlight?.let {
            it.setOnClickListener {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                // Same extras as the score card button plus the tab name, so the score board opens
                // on its highlights tab; btnWatchHighlight below sends identical extras.
                intent.putExtra("extra_selected_tab_name", Utils.SelectedTabs.HIGHLIGHTS)
                intent.putExtra("match_id", lastMatch?.matchId ?: -1)
                startActivity(intent)
                dismiss()
            }
        }
        binding?.btnWatchHighlight?.let {
            it.setOnClickListener {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                intent.putExtra("extra_selected_tab_name", Utils.SelectedTabs.HIGHLIGHTS)
                intent.putExtra("match_id", lastMatch?.matchId ?: -1)
                startActivity(intent)
                dismiss()
            }
        }

        binding?.btnGoLive?.let {
            it.setOnClickListener {
                val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
                // These extras are fixed values rather than data from lastMatch.
                intent.putExtra("match_id", -1)
                intent.putExtra("overs", 0)
                intent.putExtra("current_inning", 1)
                intent.putExtra("isFromSource", "CURRENT_FORM_GO_LIVE")

                startActivity(intent)
                // Called after startActivity so the slide transition applies to the newly started
                // screen.
                Utils.activityChangeAnimationSlide(activity, true)
                dismiss()
            }
        }
    }

    /**
     * Show dialog, allowing state loss
     *
     * @param manager
     * @param tag
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss avoids an exception when showing after the host saved its state, but
        // the sheet may then be missing after restore.
        ft.commitAllowingStateLoss()
    }


    companion object {
        fun newInstance(lastMatch: LastMatch?): InsightsViewScoreCardBottomSheetFragmentKt =
            InsightsViewScoreCardBottomSheetFragmentKt().apply {
                // Set directly on the field rather than through arguments.
                this.lastMatch = lastMatch
            }
    }
}
