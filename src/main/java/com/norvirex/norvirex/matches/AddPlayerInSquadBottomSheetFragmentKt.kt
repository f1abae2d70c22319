/*
 * The caller creates the sheet with newInstance and sets player and position directly on its
 * fields, since no arguments bundle is used. When shown, the sheet opens fully expanded and reads
 * those fields into its title and message. Done checks the radio choice, then hands the player,
 * the parent's team and match ids, the position and the role to the parent TeamPlayerFragment. It
 * also marks the host MatchTeamActivity's squad as modified and dismisses the sheet.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.showToastError
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.AddPlayerInSquadBottomSheetDialogBinding
import com.norvirex.norvirex.model.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that asks whether a player joins the playing squad or comes in as an impact
 * player, then adds the player through the parent TeamPlayerFragment.
 */
class AddPlayerInSquadBottomSheetFragmentKt : BottomSheetDialogFragment() {

    var binding: AddPlayerInSquadBottomSheetDialogBinding? = null
    var player: Player? = null
    /**
     * Stays -1 unless the caller sets it, and is passed on unchanged to addPlayerInPlayingSquad.
     */
    var position: Int = -1

    companion object {
        fun newInstance() = AddPlayerInSquadBottomSheetFragmentKt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = AddPlayerInSquadBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, which is why every use of it goes through a
        // null-safe call.
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Once shown, the sheet is forced to the expanded state so all of it is visible without
        // dragging; if the design_bottom_sheet view is not found, it keeps its default state.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = getString(R.string.add_player)
            tvDesc.text = getString(R.string.alert_msg_add_player_to_squad, player?.name)

            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            btnDone.setOnClickListener {
                val fragment = parentFragment as? TeamPlayerFragment
                // The mutable property is copied to a local so the null check below lets the
                // compiler treat it as non-null.
                val player = player
                // With neither option checked, an error toast appears and the sheet stays open. It
                // also stays open, silently, when the parent is not a TeamPlayerFragment or no
                // player was set.
                if (!rbPlayingSquad.isChecked && !rbImpactPlayer.isChecked) {
                    requireActivity().showToastError(getString(R.string.error_select_option))
                } else if (fragment != null && player != null) {
                    // 1 adds the player as the impact player, 0 to the playing squad.
                    fragment.addPlayerInPlayingSquad(player, fragment.teamId, fragment.matchId, position,
                        if (rbImpactPlayer.isChecked) 1 else 0)
                    (activity as? MatchTeamActivity)?.isSquadModify = true
                    // The sheet closes only after the player has been handed to the parent.
                    dialog?.dismiss()
                }
            }
        }
    }
}
