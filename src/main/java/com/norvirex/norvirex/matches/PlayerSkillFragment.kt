/*
 * Shows one team player in a bottom sheet, with their batting, bowling, all-rounder and keeper
 * skills and their captain and admin flags as paired checkboxes, and passes edits back to the
 * host. newInstance packs the player, team, verified and admin flags and list position into
 * arguments, and onViewCreated reads them back and copies the player's state onto each tv/fm
 * checkbox pair. It also decides which actions are visible. Every box tap goes through onClick to
 * onSkillChecked, which keeps each pair in step and lets only admins change them. Done joins the
 * checked skills into a comma string for TeamProfileActivity.onSkillUpdate, while remove, verify
 * and dismiss are reported through the OnPlyerDetailClick host found in onCreate.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentPlayerskillBinding
import com.norvirex.norvirex.login.EditPlayerProfileActivity
import com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity
import com.norvirex.norvirex.login.OnPlyerDetailClick
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlayerSkillFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and every view access goes through
     * binding?, so a callback that runs after the view is destroyed does nothing.
     */
    private var binding: RawDialogFragmentPlayerskillBinding? = null
    private var teamPlayers: TeamPlayers? = null
    private var isVerified = false
    /**
     * Both flags come from the arguments in onViewCreated; isAdmin controls the remove action, the
     * verify and edit paths, and whether onSkillChecked changes anything.
     */
    private var isAdmin = false
    private var onPlyerDetailClick: OnPlyerDetailClick? = null
    private var team: Team? = null
    /**
     * List position of the player in the caller, passed back unchanged with deletePlayer.
     */
    private var pos = 0

    companion object {
        fun newInstance(
            teamPlayers: TeamPlayers?,
            isVerified: Boolean,
            isAdmin: Boolean,
            team: Team?,
            pos: Int
        ): PlayerSkillFragment {
            val fragment = PlayerSkillFragment()
            val args = Bundle()
            // These keys must match the ones read in onViewCreated; "Selected Player" is also the
            // extra key the edit-profile intent uses below.
            args.putParcelable("Selected Player", teamPlayers)
            args.putBoolean("extra_is_verified", isVerified)
            args.putBoolean("extra_is_admin", isAdmin)
            args.putParcelable("team_A", team)
            args.putInt("position", pos)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, because that method builds the dialog with the theme set
        // here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            // Looks for the host in order: target fragment, then parent fragment, then activity.
            // The first non-null one is cast, so a host that does not implement OnPlyerDetailClick
            // fails here when the sheet is created, not at the first click.
            onPlyerDetailClick = if (targetFragment != null) {
                targetFragment as OnPlyerDetailClick?
            } else if (parentFragment != null) {
                parentFragment as OnPlyerDetailClick?
            } else {
                activity as OnPlyerDetailClick?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The listener runs once the dialog is shown, when the design_bottom_sheet container
        // exists; forcing STATE_EXPANDED there skips the partly open peek state.
        dialog.setOnShowListener { dialog1 ->
            val d = dialog1 as BottomSheetDialog
            // Open the sheet fully expanded
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            // If the container is not found, the sheet opens in its default state.
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = RawDialogFragmentPlayerskillBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; the binding?. calls
        // elsewhere then skip their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are missing the fields keep their defaults, but the player must be
        // present, because the photo check below dereferences it with !!.
        if (arguments != null) {
            teamPlayers = requireArguments().getParcelable("Selected Player")
            team = requireArguments().getParcelable("team_A")
            isVerified = requireArguments().getBoolean("extra_is_verified")
            isAdmin = requireArguments().getBoolean("extra_is_admin")
            pos = requireArguments().getInt("position")
        }

        // Each option has two views, tv and fm, and both go to onClick, so tapping either one
        // toggles the same pair.
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnDone?.setOnClickListener(this)
        binding?.tvCbAdmin?.setOnClickListener(this)
        binding?.fmCbAdmin?.setOnClickListener(this)
        binding?.tvCbAllRounder?.setOnClickListener(this)
        binding?.fmCbAllRounder?.setOnClickListener(this)
        binding?.tvCbBatsman?.setOnClickListener(this)
        binding?.fmCbBatsman?.setOnClickListener(this)
        binding?.tvCbBowler?.setOnClickListener(this)
        binding?.fmCbBowler?.setOnClickListener(this)
        binding?.tvCbCaptain?.setOnClickListener(this)
        binding?.fmCbCaptain?.setOnClickListener(this)
        binding?.tvCbKeeper?.setOnClickListener(this)
        binding?.fmCbKeeper?.setOnClickListener(this)


        binding?.let {
            if (teamPlayers != null) {
                // Skills are matched as substrings of playerSkills, which must be non-null. For
                // example, "BAT,WK" checks batsman and keeper and leaves bowler and all-rounder
                // clear.
                it.tvCbBatsman.isChecked = teamPlayers?.playerSkills!!.contains("BAT")
                it.fmCbBatsman.isChecked = teamPlayers?.playerSkills!!.contains("BAT")
                it.tvCbBowler.isChecked = teamPlayers?.playerSkills!!.contains("BOWL")
                it.fmCbBowler.isChecked = teamPlayers?.playerSkills!!.contains("BOWL")
                it.tvCbAllRounder.isChecked = teamPlayers?.playerSkills!!.contains("ALL")
                it.fmCbAllRounder.isChecked = teamPlayers?.playerSkills!!.contains("ALL")
                it.tvCbKeeper.isChecked = teamPlayers?.playerSkills!!.contains("WK")
                it.fmCbKeeper.isChecked = teamPlayers?.playerSkills!!.contains("WK")

                // Captain and admin are stored as ints where 1 means set; any other value,
                // including null, leaves the box clear.
                it.tvCbCaptain.isChecked = teamPlayers?.isCaptain == 1
                it.fmCbCaptain.isChecked = teamPlayers?.isCaptain == 1
                it.tvCbAdmin.isChecked = teamPlayers?.isAdmin == 1
                it.fmCbAdmin.isChecked = teamPlayers?.isAdmin == 1
            }
            it.tvPlayerName.text = teamPlayers?.name

            // The image is requested only when the player has a profile photo value; otherwise the
            // layout's default image stays.
            if (!Utils.isEmptyString(teamPlayers!!.profilePhoto))
                Utils.setImageFromUrl(
                    context,
                    teamPlayers?.profilePhoto,
                    it.imgPlayer,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            // Only admins see the remove action.
            if (isAdmin) {
                it.tvRemove.visibility = View.VISIBLE
                it.ivRemove.visibility = View.VISIBLE
            } else {
                it.tvRemove.visibility = View.GONE
                it.ivRemove.visibility = View.GONE
            }
            // Verify is shown only to an admin viewing an unverified player. It stays hidden when
            // players are added by national ID, and otherwise depends on the app config flag
            // isHavingVerifyPlayerFeatureEnabled being 1.
            if (!isVerified) {
                if (isAdmin) {
                    if (Utils.isAddPlayerViaNationalId()) {
                        it.tvVerify.visibility = View.GONE
                        it.ivVerify.visibility = View.GONE
                    } else if (!"1".equals("0", true)) {
                        if (NorviRex.getApp().yourAppConfig?.isHavingVerifyPlayerFeatureEnabled == 1) {
                            it.tvVerify.visibility = View.VISIBLE
                            it.ivVerify.visibility = View.VISIBLE
                        } else {
                            it.tvVerify.visibility = View.GONE
                            it.ivVerify.visibility = View.GONE
                        }
                    } else {
                        it.tvVerify.visibility = View.VISIBLE
                        it.ivVerify.visibility = View.VISIBLE
                    }

                    // The label changes to edit profile under the same condition that the
                    // tvViewProfile handler below uses to open an editor.
                    it.tvViewProfile.text = getString(R.string.edit_profile)
                    it.tvVerify.setOnClickListener {
                        // Hands the player to the host and then closes, which also triggers
                        // onDismiss and therefore onDialogDismiss.
                        onPlyerDetailClick?.verifyClick(teamPlayers)
                        dialog?.dismiss()
                    }
                } else {
                    it.tvVerify.visibility = View.GONE
                    it.ivVerify.visibility = View.GONE
                }
            } else {
                it.tvVerify.visibility = View.GONE
                it.ivVerify.visibility = View.GONE
            }

            // Sends the player id together with the original position; with no player, the sheet
            // only closes.
            it.tvRemove.setOnClickListener(View.OnClickListener {
                teamPlayers?.let { player ->
                    onPlyerDetailClick?.deletePlayer(player.playerId, pos)
                }
                dialog?.dismiss()
            })

            it.tvViewProfile.setOnClickListener(View.OnClickListener {
                // An unverified player viewed by an admin opens an editor, and the editor activity
                // depends on whether players are added by national ID.
                if (!isVerified && isAdmin) {
                    val intent: Intent = when {
                        Utils.isAddPlayerViaNationalId() -> {
                            Intent(activity, EditPlayerProfileViaNationalIdActivity::class.java)
                        }
                        else -> {
                            Intent(activity, EditPlayerProfileActivity::class.java)
                        }
                    }
                    intent.putExtra("Selected Player", teamPlayers)
                    intent.putExtra("team_name", team)

                    // The editor is started through TeamProfileActivity with request code 22, so
                    // that activity receives the result; under any other host the intent is built
                    // but not started.
                    if (activity is TeamProfileActivity) {
                        (activity as TeamProfileActivity).startActivityForResult(intent, 22)
                    }
                } else {
                    // In every other case, the read-only profile opens by player id with myProfile
                    // false.
                    val intent = Intent(activity, PlayerProfileActivity::class.java)
                    intent.putExtra("myProfile", false)
                    intent.putExtra("playerId", teamPlayers!!.playerId)
                    startActivity(intent)
                }
                dialog?.dismiss()

            })
        }
    }

    /**
     * Closing the sheet from the cancel, done, remove, verify and profile actions passes through
     * here, so the host is told the sheet is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onPlyerDetailClick?.onDialogDismiss()
    }

    /**
     * Adds the fragment without a container and commits with state loss allowed, so showing it
     * after the host has saved its state does not throw IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        binding?.let {
            when (v.id) {
                R.id.btnCancel -> {
                    dialog!!.dismiss()
                }

                R.id.ivClose -> {
                    dialog!!.dismiss()
                }

                // All twelve checkbox views share this case; onSkillChecked works out the pair
                // from the view id.
                R.id.fmCbAdmin, R.id.tvCbAdmin, R.id.fmCbAllRounder, R.id.tvCbAllRounder,
                R.id.tvCbBatsman, R.id.fmCbBatsman, R.id.fmCbBowler, R.id.tvCbBowler,
                R.id.tvCbCaptain, R.id.fmCbCaptain, R.id.tvCbKeeper, R.id.fmCbKeeper -> {
                    onSkillChecked(v)
                }

                R.id.btnDone -> {
                    // Skills are joined in the fixed order BAT, BOWL, ALL, WK with no leading
                    // comma. For example, bowler plus keeper gives "BOWL,WK", and nothing checked
                    // gives an empty string. Only the tv boxes are read, because onSkillChecked
                    // keeps each fm box matching.
                    var skillType = ""
                    if (it.tvCbBatsman.isChecked) {
                        skillType = "BAT"
                    }

                    if (it.tvCbBowler.isChecked) {
                        if (skillType.equals("", true)) {
                            skillType = "BOWL"
                        } else {
                            skillType = "$skillType,BOWL"
                        }
                    }
                    if (it.tvCbAllRounder.isChecked) {
                        if (skillType.equals("", true)) {
                            skillType = "ALL"
                        } else {
                            skillType = "$skillType,ALL"
                        }
                    }
                    if (it.tvCbKeeper.isChecked) {
                        if (skillType.equals("", true)) {
                            skillType = "WK"
                        } else {
                            skillType = "$skillType,WK"
                        }
                    }
                    // The flags are written directly onto the player object that is then passed to
                    // onSkillUpdate.
                    teamPlayers?.isAdmin = if (it.tvCbAdmin.isChecked) 1 else 0
                    teamPlayers?.isCaptain = if (it.tvCbCaptain.isChecked) 1 else 0

                    // The host activity is cast to TeamProfileActivity, and it receives the skill
                    // string, the player id and the updated player.
                    val fragment = activity as TeamProfileActivity?

                    fragment?.onSkillUpdate(skillType, teamPlayers!!.playerId, teamPlayers)

                    dialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Non-admins return before any change, so the boxes keep their loaded state. Batsman, bowler
     * and all-rounder act as one exclusive group: checking one clears the other two, and
     * unchecking leaves all three clear. Keeper toggles on its own. For example, with "BAT,WK"
     * loaded, tapping bowler leaves bowler and keeper checked, and Done sends "BOWL,WK".
     */
    private fun onSkillChecked(v: View) {
        if (!isAdmin) {
            return
        }
        binding?.let {
            when (v.id) {

                // Each branch reads the tv box and sets both views, so the two copies of a pair
                // never differ.
                R.id.fmCbBatsman, R.id.tvCbBatsman -> {
                    if (it.tvCbBatsman.isChecked) {
                        it.tvCbBatsman.isChecked = false
                        it.fmCbBatsman.isChecked = false
                    } else {
                        it.tvCbBatsman.isChecked = true
                        it.fmCbBatsman.isChecked = true

                        it.tvCbBowler.isChecked = false
                        it.fmCbBowler.isChecked = false

                        it.tvCbAllRounder.isChecked = false
                        it.fmCbAllRounder.isChecked = false
                    }
                }

                R.id.fmCbBowler, R.id.tvCbBowler -> {
                    if (it.tvCbBowler.isChecked) {
                        it.tvCbBowler.isChecked = false
                        it.fmCbBowler.isChecked = false
                    } else {
                        it.tvCbBowler.isChecked = true
                        it.fmCbBowler.isChecked = true


                        it.tvCbBatsman.isChecked = false
                        it.fmCbBatsman.isChecked = false

                        it.tvCbAllRounder.isChecked = false
                        it.fmCbAllRounder.isChecked = false
                    }
                }

                R.id.fmCbAllRounder, R.id.tvCbAllRounder -> {
                    if (it.tvCbAllRounder.isChecked) {
                        it.tvCbAllRounder.isChecked = false
                        it.fmCbAllRounder.isChecked = false
                    } else {
                        it.tvCbAllRounder.isChecked = true
                        it.fmCbAllRounder.isChecked = true

                        it.tvCbBowler.isChecked = false
                        it.fmCbBowler.isChecked = false

                        it.tvCbBatsman.isChecked = false
                        it.fmCbBatsman.isChecked = false
                    }
                }

                R.id.fmCbKeeper, R.id.tvCbKeeper -> {
                    if (it.tvCbKeeper.isChecked) {
                        it.tvCbKeeper.isChecked = false
                        it.fmCbKeeper.isChecked = false
                    } else {
                        it.tvCbKeeper.isChecked = true
                        it.fmCbKeeper.isChecked = true
                    }
                }

                R.id.fmCbCaptain, R.id.tvCbCaptain -> {
                    if (it.tvCbCaptain.isChecked) {
                        // A player who was already captain when the sheet opened cannot be
                        // unchecked here; a player who was not captain can be toggled both ways.
                        if (teamPlayers?.isCaptain == 1)
                            return
                        it.tvCbCaptain.isChecked = false
                        it.fmCbCaptain.isChecked = false
                    } else {
                        it.tvCbCaptain.isChecked = true
                        it.fmCbCaptain.isChecked = true
                    }
                }

                R.id.fmCbAdmin, R.id.tvCbAdmin -> {
                    // An admin cannot clear admin on their own entry: when the box is checked and
                    // the player id equals the current user id, the tap is ignored.
                    if (it.tvCbAdmin.isChecked && NorviRex.getApp().currentUser.userId == teamPlayers!!.playerId) {
                        return
                    }

                    if (it.tvCbAdmin.isChecked) {
                        it.tvCbAdmin.isChecked = false
                        it.fmCbAdmin.isChecked = false
                    } else {
                        if (isVerified) {
                            it.tvCbAdmin.isChecked = true
                            it.fmCbAdmin.isChecked = true
                        } else {
                            it.tvCbAdmin.isChecked = true
                            it.fmCbAdmin.isChecked = true
                        }
                    }
                }
            }
        }
    }
}
