/*
 * Shows a bottom sheet that pairs an impact player coming in with a player going out, then hands
 * the pair back to whatever hosts the sheet. The caller sets playerIn, squadPlayers,
 * notInPlayerIds and position before showing it, and onViewCreated then fills in the incoming
 * player's name and photo. Tapping the new-player row launches SelectImpactPlayerOutActivityKt,
 * and its result sets playerOut and that player's preview. Done passes both players to a
 * TeamPlayerActivity host or, failing that, a TeamPlayerFragment parent and dismisses; if either
 * player is missing it shows an error toast instead.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showToastError
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.AddImpactPlayerBottomSheetDialogBinding
import com.norvirex.norvirex.model.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddImpactPlayerBottomSheetFragmentKt : BottomSheetDialogFragment(){

    /**
     * Holds the binding only between onCreateView and onDestroyView; every use goes through a safe
     * call, so a callback that arrives after the view is gone does nothing.
     */
    var binding: AddImpactPlayerBottomSheetDialogBinding? = null
    /**
     * Must be set before the sheet is shown, because initData reads it only once, when the view is
     * created.
     */
    var playerIn: Player? = null
    /**
     * Starts null and is filled only by the picker result, so Done is refused until a player has
     * been picked.
     */
    var playerOut: Player? = null
    var matchId: Int = 0
    var teamId: Int = 0
    var notInPlayerIds = ArrayList<Int>()
    /**
     * Forwarded only to the TeamPlayerFragment callback and stays -1 unless the caller sets it.
     */
    var position : Int = -1
    var squadPlayers = ArrayList<Player>()

    companion object {
        fun newInstance() = AddImpactPlayerBottomSheetFragmentKt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog runs, so that the theme passed to the BottomSheetDialog
        // already carries this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = AddImpactPlayerBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only once the dialog is shown, so expansion happens in the show
        // listener; STATE_EXPANDED opens the sheet at full height rather than its peek height.
        bottomSheetDialog.setOnShowListener {
            val concreteDialog = it as BottomSheetDialog
            val bottomSheet =
                concreteDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                var behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.apply {
            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            btnDone.setOnClickListener {
                // The when has no else branch, so if the host is neither type the sheet stays open
                // and nothing is sent; the activity is checked first and wins when both match.
                if (playerIn != null && playerOut != null) {
                    when {
                         activity is TeamPlayerActivity -> {
                            (activity as TeamPlayerActivity).addImpactPlayer(playerIn, playerOut)
                             dialog?.dismiss()
                        }
                        parentFragment is TeamPlayerFragment -> {
                            (parentFragment as TeamPlayerFragment).addImpactPlayer(playerIn, playerOut, position)
                             dialog?.dismiss()
                        }
                    }
                } else {
                    requireActivity().showToastError(
                        getString(R.string.error_msg_please_select_any_player))
                }
            }

            newScorer.setOnClickListener {
                val intent = Intent(requireActivity(), SelectImpactPlayerOutActivityKt::class.java)
                intent.putExtra("player_list", squadPlayers)
                intent.putExtra("player_ids", notInPlayerIds)
                intentFilterActivityResultLauncher.launch(intent)
            }
        }
    }

    fun initData() {
        binding?.apply {
            tvDesc.text = getString(R.string.add_impact_player_desc, playerIn?.name)
            tvOldScorerName?.text = playerIn?.name
            Utils.setImageFromUrl(
                activity, playerIn?.photo, imgOldScorer,
                true, true, -1, false, null, "m", "user_profile/")
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * result API requires; only RESULT_OK with an intent changes anything, so a cancelled pick
     * keeps the previous playerOut.
     */
    private val intentFilterActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result?.data
                if (data != null) {
                    playerOut = data.getParcelableExtra("extra_player")
                    binding?.tvNewScorerName?.text = playerOut?.name
                    Utils.setImageFromUrl(
                        activity, playerOut?.photo, binding?.imgNewScorer,
                        true, true, -1, false, null, "m", "user_profile/")
                }
            }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the pending call tagged "sendScoringInAppRequest" every time the sheet stops.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    /**
     * Adds the fragment through its own transaction and commits with commitAllowingStateLoss, so
     * showing it after the host has saved its state does not throw; any other exception is printed
     * rather than rethrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
