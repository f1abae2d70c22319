/*
 * A bottom sheet that asks for a tournament's total team count and sends it to the server.
 * newInstance seeds the count and the tournament id, and both survive recreation through the
 * saved-state bundle. onViewCreated pre-fills a positive count and wires the Done button. Done
 * runs validate and then editTournamentTotalTeamsCount, whose success callback passes the typed
 * text to a TournamentTeamFragment parent and closes the sheet. Closing the sheet without a count
 * of at least 1 sends -1 through the same request instead.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.EnterTournamentTeamCountBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class EnterTournamentTeamsCountBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Holds the inflated views only between onCreateView and onDestroyView, so every use goes
     * through a null-safe call.
     */
    private var binding: EnterTournamentTeamCountBottomSheetDialogBinding? = null

    /**
     * Both values start at 0 and are normally set by newInstance. After recreation they become
     * null when their key was not saved.
     */
    var totalCount: Int? = 0
    var tournamentId: Int? = 0

    /** The system calls this to get the DialogFragment's layout, regardless
    of whether it's being displayed as a dialog or an embedded fragment.  */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = EnterTournamentTeamCountBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A key that is missing, because the value was null when state was saved, restores as
            // null rather than 0.
            totalCount = if (savedInstanceState.containsKey(KEY_TOTAL_COUNT)) savedInstanceState.getInt(KEY_TOTAL_COUNT) else null
            tournamentId = if (savedInstanceState.containsKey(KEY_TOURNAMENT_ID)) savedInstanceState.getInt(KEY_TOURNAMENT_ID) else null
        }

        // The style must be set here, before onCreateDialog reads theme to build the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null values are skipped. Their absence is what onCreate later reads back as null.
        totalCount?.let { outState.putInt(KEY_TOTAL_COUNT, it) }
        tournamentId?.let { outState.putInt(KEY_TOURNAMENT_ID, it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        // Open the sheet fully expanded once it is shown
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog

            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {

                // Forcing STATE_EXPANDED makes the whole sheet, including the Done button, visible
                // at once instead of peeking.
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Only a positive count is pre-filled, so a count of 0 or null leaves the field blank. The
        // selection then puts the cursor after the digits, so for 12 it sits at index 2.
        if ((totalCount ?: 0) > 0) {
            binding?.edtTeamCount?.setText(totalCount.toString())
            binding?.edtTeamCount?.setSelection(binding?.edtTeamCount?.text?.length ?: 0)
        }

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        Utils.openKeyBoard(binding?.edtTeamCount, activity)

        binding?.btnDone?.setOnClickListener {
            if (validate()) {
                // Text that does not parse as an Int is passed on as null.
                editTournamentTotalTeamsCount(binding?.edtTeamCount?.text.toString().toIntOrNull())
            }
        }
    }

    fun validate(): Boolean {

        if (!Utils.isEmpty(binding?.edtTeamCount)) {
            Utils.showToast(requireActivity(), "Enter Team Count", Toast.LENGTH_LONG, false)
            return false
        }

        // Non-numeric text counts as 0 here, so "abc", "0" and "-3" all fail this check.
        if ((binding?.edtTeamCount?.text.toString().toIntOrNull() ?: 0) < 1) {
            Utils.showToast(requireActivity(), "Enter Valid Team Count", Toast.LENGTH_LONG, false)
            return false
        }

        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissing with an empty, non-numeric or below-1 value reports -1 as the team count. For
        // example, typing "0" and swiping the sheet away sends total_teams = -1.
        if ((binding?.edtTeamCount?.text.toString().toIntOrNull() ?: 0) < 1) {
            editTournamentTotalTeamsCount(-1)
        }
        super.onDismiss(dialog)
    }

    /**
     * Used both by Done, with the parsed count, and by onDismiss, with -1. Only a positive count
     * closes the sheet on success.
     */
    fun editTournamentTotalTeamsCount(count: Int?) {
        Utils.hideKeyboard(activity, binding?.edtTeamCount)
        val param = JsonObject()
        param.addProperty("tournament_id", tournamentId)
        // Gson stores a null Int as JSON null, so an unparsable count is still sent under this
        // key.
        param.addProperty("total_teams", count)

        val callResponse = NorviRex.apiClient.editTournamentTotalTeamsCount(Utils.udid(activity), NorviRex.getApp().accessToken, param)
        ApiCallManager.enqueue("editTournamentTotalTeamsCount", callResponse, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Stops the callback from touching the fragment once it is no longer attached.
                if (!isAdded) return
                // On error the failure is only logged and the sheet stays open, so the user can
                // press Done again.
                if (err != null) {
                    Logger.d("editTournamentTotalTeamsCount err $err")
                    return
                }

                if (parentFragment is TournamentTeamFragment) {
                    (parentFragment as TournamentTeamFragment).updateTeamCount(binding?.edtTeamCount?.text.toString())
                }

                // The -1 call from onDismiss skips this, because that sheet is already closing.
                if ((count ?: 0) > 0) {
                    dismiss()
                }
            }
        })
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // Committing with state loss allowed lets the sheet be shown even after the host has saved
        // its state, where a plain commit would throw.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


    companion object {
        private const val KEY_TOTAL_COUNT = "total_count"
        private const val KEY_TOURNAMENT_ID = "tournament_id"

        /**
         * The values are set on fields rather than in arguments. They outlive recreation only
         * through onSaveInstanceState.
         */
        fun newInstance(totalCount: Int?, tournamentId: Int?): EnterTournamentTeamsCountBottomSheetFragmentKt {
            val fragment = EnterTournamentTeamsCountBottomSheetFragmentKt()
            fragment.totalCount = totalCount
            fragment.tournamentId = tournamentId
            return fragment
        }
    }


}
