/*
 * Shows a player's role flags (12th man, captain, keeper) in a bottom-sheet dialog and lets an
 * admin change them, remove the player from the playing squad or open the player's profile.
 * newInstance packs the player, team, flags, position and match id into arguments, and onCreate
 * reads them back under the same keys. onViewCreated seeds each pair of tv and fm checkboxes from
 * the player and hides options that don't apply. Clicks go through onClick and onSkillChecked,
 * which keep each pair in step. The Done and Remove actions report to the parent only when the
 * parent fragment is a TeamPlayerFragment.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentPlayerskillBinding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Acts as the single click listener for every checkbox and button, so onClick dispatches on the
 * view id.
 */
class PlayerRollFragment : DialogFragment(), View.OnClickListener {
    /**
     * The player being edited; Done writes the chosen flags onto this object before handing it to
     * the parent.
     */
    private var teamPlayers: Player? = null
    private var team: Team? = null
    private var isVerified: Boolean = false
    private var isAdmin: Boolean = false
    private lateinit var mContext: Context
    private var binding: RawDialogFragmentPlayerskillBinding? = null
    /**
     * List position handed back to the parent in setPlayerStatus and removeFromPlayingSquad.
     */
    private var pos: Int = 0
    private var matchId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireArguments() != null) {
            // Keys must match those written in newInstance, or the fields keep their defaults
            // (null, false, 0).
            teamPlayers = requireArguments().getParcelable("Selected Player")
            team = requireArguments().getParcelable("team_A")
            isVerified = requireArguments().getBoolean("extra_is_verified")
            isAdmin = requireArguments().getBoolean("extra_is_admin")
            pos = requireArguments().getInt("position")
            matchId = requireArguments().getInt("match_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogFragmentPlayerskillBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone makes onSkillChecked's binding?.let a no-op
        // if it is called late.
        binding = null
    }

    // region onCreateDialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On show, the sheet is forced fully expanded so the whole role list is visible instead of
        // the default collapsed height.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
    // endregion
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnCancel.setOnClickListener(this@PlayerRollFragment)
            btnDone.setOnClickListener(this@PlayerRollFragment)
            tvCbAdmin.setOnClickListener(this@PlayerRollFragment)
            fmCbAdmin.setOnClickListener(this@PlayerRollFragment)
            tvCbCaptain.setOnClickListener(this@PlayerRollFragment)
            fmCbCaptain.setOnClickListener(this@PlayerRollFragment)
            tvCbKeeper.setOnClickListener(this@PlayerRollFragment)
            fmCbKeeper.setOnClickListener(this@PlayerRollFragment)
            tvCb12thMan.setOnClickListener(this@PlayerRollFragment)
            fmCb12thMan.setOnClickListener(this@PlayerRollFragment)

            // Defaults before the player checks: the top layout and admin option stay hidden and
            // 12th man is shown, though the checks below may hide it again.
            layTop.visibility = View.GONE
            fmCbAdmin.visibility = View.GONE
            fmCb12thMan.visibility = View.VISIBLE
            teamPlayers?.let { teamPlayers ->
                tvCbKeeper.isChecked = teamPlayers.isWicketKeeper == 1
                fmCbKeeper.isChecked = teamPlayers.isWicketKeeper.toInt() == 1
                tvCbCaptain.isChecked = teamPlayers.isCaptain == 1
                fmCbCaptain.isChecked = teamPlayers.isCaptain.toInt() == 1
                tvCb12thMan.isChecked = teamPlayers.isSubstitute
                fmCb12thMan.isChecked = teamPlayers.isSubstitute
            }
            tvPlayerName.text = teamPlayers!!.name
            if (!Utils.isEmptyString(teamPlayers!!.photo))
                Utils.setImageFromUrl(context, teamPlayers!!.photo, imgPlayer, true, true, -1, false, null, "m", "user_profile/")
            // Remove is offered only to a squad member (isInSquad 1) who is not secured (isSecured
            // 0).
            if (teamPlayers!!.isInSquad == 1 && teamPlayers!!.isSecured == 0) {
                tvRemove.visibility = View.VISIBLE
                ivRemove.visibility = View.VISIBLE
            } else {
                tvRemove.visibility = View.GONE
                ivRemove.visibility = View.GONE
            }
            // 12th man is hidden for a secured player and, failing that, for the current captain.
            if (teamPlayers!!.isSecured == 1) {
                fmCb12thMan.visibility = View.GONE
            } else if (teamPlayers?.let { it.isCaptain.toInt() == 1 }!!) {
                fmCb12thMan.visibility = View.GONE
            }
            // A substitute cannot be made captain or keeper and cannot be removed here, so those
            // options are hidden.
            if (teamPlayers!!.isSubstitute) {
                fmCbCaptain.visibility = View.GONE
                fmCbKeeper.visibility = View.GONE
                tvRemove.visibility = View.GONE
            }

            tvVerify.visibility = View.GONE
            ivVerify.visibility = View.GONE
            // Removal is refused in two cases: the squad list for this team, match and player has
            // one entry or fewer, or the player is captain. For example, a list of size 1 shows
            // the squad error and the dialog stays open.
            tvRemove.setOnClickListener {
                if (parentFragment is TeamPlayerFragment) {
                    val playerList =
                        NorviRex.database.getPlayersFromPlayingSquad(
                            team!!.pk_teamID,
                            matchId,
                            teamPlayers!!.pkPlayerId.toString()
                        )
                    if (playerList.size <= 1) {
                        showBottomErrorBar(
                            activity, getString(R.string.remove_player_playing_squad_error)
                        )
                        return@setOnClickListener
                    }
                    if (teamPlayers!!.isCaptain == 1) {
                        showBottomErrorBar(
                            activity, getString(R.string.remove_captain_playing_squad_error)
                        )
                        return@setOnClickListener
                    }
                    (parentFragment as TeamPlayerFragment).apply {
                        removeFromPlayingSquad(teamPlayers, team!!.pk_teamID, matchId, pos)
                    }
                    dialog!!.dismiss()
                }
            }

            // Opens the profile as someone else's (myProfile false), keyed by this player's id,
            // and closes the sheet.
            tvViewProfile.setOnClickListener {
                val intent = Intent(activity, PlayerProfileActivity::class.java)
                intent.putExtra("myProfile", false)
                intent.putExtra("playerId", teamPlayers!!.pkPlayerId)
                requireActivity().startActivity(intent)
                dialog!!.dismiss()
            }
        }
    }


    // region onDismiss
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    /**
     * Commits with state loss allowed, so showing the dialog after the host has saved state does
     * not throw, but the dialog may be lost if that state is later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
    // endregion
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // ivClose has no listener set in onViewCreated, so only btnCancel reaches this branch
            // from the code here.
            R.id.ivClose,
            R.id.btnCancel -> {
                dialog!!.dismiss()
            }

            R.id.btnDone -> {
                if (parentFragment is TeamPlayerFragment) {
                    // Only the tv copies are read; the fm copies mirror them through
                    // onSkillChecked. Checked becomes 1 and unchecked 0 for captain and keeper.
                    teamPlayers!!.isSubstitute = binding?.tvCb12thMan?.isChecked!!
                    teamPlayers!!.isCaptain =
                        if (binding?.tvCbCaptain?.isChecked!!) 1 else 0
                    teamPlayers!!.isWicketKeeper =
                        if (binding?.tvCbKeeper?.isChecked!!) 1 else 0
                    // If the parent is not a TeamPlayerFragment, Done does nothing and the dialog
                    // stays open.
                    dialog!!.dismiss()

                    (parentFragment as TeamPlayerFragment).apply {
                        setPlayerStatus(teamPlayers, team!!.pk_teamID, pos)
                    }
                }

            }

            R.id.tvCb12thMan,
            R.id.tvCbKeeper,
            R.id.fmCb12thMan,
            R.id.fmCbKeeper -> {
                onSkillChecked(v)
            }
            R.id.fmCbCaptain,
            R.id.tvCbCaptain -> {
                // Clicking captain for a player who is already captain is ignored here, before the
                // admin check.
                if (teamPlayers!!.isCaptain.toInt() == 1)
                    return
                onSkillChecked(v)
            }

        }
    }

    fun onSkillChecked(v: View?) {
        // Non-admins can open the sheet, but none of these toggles change any checkbox.
        if (!isAdmin) {
            return
        }
        binding?.let {
            when (v?.id) {
                R.id.tvCb12thMan,
                R.id.fmCb12thMan -> {
                    // Toggles 12th man. For example, if captain and keeper are checked, checking
                    // 12th man clears both, because a substitute holds neither role. Unchecking
                    // clears only 12th man.
                    if (it.tvCb12thMan.isChecked) {
                        it.tvCb12thMan.isChecked = false
                        it.fmCb12thMan.isChecked = false
                    } else {
                        it.tvCb12thMan.isChecked = true
                        it.fmCb12thMan.isChecked = true

                        // A substitute is neither captain nor keeper
                        it.tvCbCaptain.isChecked = false
                        it.fmCbCaptain.isChecked = false

                        it.tvCbKeeper.isChecked = false
                        it.fmCbKeeper.isChecked = false
                    }
                }

                R.id.tvCbCaptain,
                R.id.fmCbCaptain -> {
                    // The current captain cannot be unchecked
                    if (it.tvCbCaptain.isChecked && teamPlayers!!.isCaptain.toInt() == 1) {
                        return
                    }
                    // Checking captain clears 12th man; unchecking leaves the other roles as they
                    // are.
                    if (it.tvCbCaptain.isChecked) {
                        it.tvCbCaptain.isChecked = false
                        it.fmCbCaptain.isChecked = false
                    } else {
                        it.tvCbCaptain.isChecked = true
                        it.fmCbCaptain.isChecked = true
                        it.tvCb12thMan.isChecked = false
                        it.fmCb12thMan.isChecked = false
                    }
                }

                R.id.fmCbKeeper,
                R.id.tvCbKeeper -> {
                    // Keeper follows the same rule as captain: checking it clears 12th man.
                    if (it.tvCbKeeper.isChecked) {
                        it.tvCbKeeper.isChecked = false
                        it.fmCbKeeper.isChecked = false
                    } else {
                        it.tvCbKeeper.isChecked = true
                        it.fmCbKeeper.isChecked = true
                        it.tvCb12thMan.isChecked = false
                        it.fmCb12thMan.isChecked = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Build the dialog only through this factory so every key that onCreate reads is present
         * in the arguments.
         */
        @JvmStatic
        fun newInstance(
            teamPlayers: Player?, isVerified: Boolean, isAdmin: Boolean,
            team: Team?, pos: Int, matchId: Int
        ) =
            PlayerRollFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("Selected Player", teamPlayers)
                    putBoolean("extra_is_verified", isVerified)
                    putBoolean("extra_is_admin", isAdmin)
                    putParcelable("team_A", team)
                    putInt("position", pos)
                    putInt("match_id", matchId)
                }
            }
    }
}
