/*
 * Shows the two teams of a match in a bottom sheet and lets the user resume scoring it. When the
 * view is created, the sheet reads the match id, a timestamp and a finish flag from its arguments
 * and wires the two buttons. It then requests the mini scorecard, which GetMatchInfoCallback
 * passes back to setMatchData. Resuming takes one of two paths. With a positive timestamp it first
 * asks the server through checkUserCanResume and CheckUserCanResumeCallback; otherwise it starts
 * ResumeLiveScoreManager directly. The fragment is passed to the manager as its ResumeLiveScore
 * listener, and the two overrides at the bottom close the sheet and, when the host is
 * BarcodeScannerActivityKt, finish that host.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ChangeScorerResumeBottomSheetDialogBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONException
import org.json.JSONObject

class ChangeScorerResumeBottomSheetFragmentKt : BottomSheetDialogFragment(), ResumeLiveScore {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so network callbacks that arrive
     * afterwards reach it through safe calls and update nothing.
     */
    var binding: ChangeScorerResumeBottomSheetDialogBinding? = null
    var matchId: Int = 0
    /**
     * A positive value selects the QR code path. Zero or null selects the notification path, and
     * getLong also yields 0 when the key is absent.
     */
    var timeStamp: Long? = 0
    var isFinish = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run here, before the dialog is built, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangeScorerResumeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {

        // Without arguments the fields keep their defaults, so matchId 0 is sent to the server and
        // the notification path is taken.
        if (arguments != null)
        {
            matchId = requireArguments().getInt("match_id")
            timeStamp = requireArguments().getLong("extra_time_stamp")
            isFinish = requireArguments().getBoolean("isFinishActivity")
        }

        binding?.btnCancel?.setOnClickListener {
            dialog?.dismiss()
        }

        binding?.btnResumeScoring?.setOnClickListener {
            // For example, a timestamp of 5 goes through the server check first, while 0 or null
            // skips it and resumes immediately.
            if ((timeStamp ?: 0) > 0) {
                //from QR code
                checkUserCanResume()

                // The event is logged as soon as the check is enqueued, so it counts taps rather
                // than confirmed server answers.
                try {
                    val firebaseHelper = FirebaseHelper.getInstance(requireActivity())
                    firebaseHelper.logEvent("change_scorer_success", "source", "QRCode")
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            } else {
                try {
                    val manager =
                        ResumeLiveScoreManager(requireActivity(), layoutInflater, this@ChangeScorerResumeBottomSheetFragmentKt)
                    manager.checkUserTokenRequest(0, matchId, null)
                    manager.isQRScan = true

                    // On this path the sheet closes right away. On the QR path it stays open until
                    // CheckUserCanResumeCallback answers.
                    dialog?.dismiss()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                try {
                    val firebaseHelper = FirebaseHelper.getInstance(requireActivity())
                    firebaseHelper.logEvent("change_scorer_success", "source", "notification")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // The fetch runs on every onViewCreated, so a recreated view loads the match data again.
        getMatchInfo()
    }

    /**
     * function to get match info
     */
    fun getMatchInfo() {
        // The progress dialog is handed to the callback, which hides it whatever the outcome.
        val dialog = Utils.showProgress(activity, true)

        val call = NorviRex.apiClient.getMiniScorecard(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            matchId.toString()
        )

        ApiCallManager.enqueue("get_team_player", call, GetMatchInfoCallback(dialog, this))
    }

    /**
     * function to set match data
     */
    fun setMatchData(jsonObject: JSONObject)
    {

        // The response can arrive after the fragment has been removed, and nothing is drawn in
        // that case.
        if (!isAdded)
            return

        binding?.let {

            // Each team object supplies its name, score summary and logo path to the matching
            // views.
            val teamAObject = jsonObject.optJSONObject("team_a")
            val teamBObject = jsonObject.optJSONObject("team_b")

            it.tvTeamNameA.text = teamAObject.optString("name")
            it.tvTeamNameB.text = teamBObject.optString("name")
            it.tvScoreTeamA.text = teamAObject.optString("summary")
            it.tvScoreTeamB.text = teamBObject.optString("summary")

            Utils.setImageFromUrl(activity, teamAObject.optString("logo"), it.ivTeamA, true, true, -1, false, null, "s", "team_logo/")
            Utils.setImageFromUrl(activity, teamBObject.optString("logo"), it.ivTeamB, true, true, -1, false, null, "s", "team_logo/")

        }
    }

    /**
     * function to check whether user can resume scoring or not
     */
    fun checkUserCanResume() {
        val dialog = Utils.showProgress(activity, true)

        // The server checks matchId together with timeStamp. Only a successful answer lets the
        // callback start ResumeLiveScoreManager.
        ApiCallManager.enqueue(
            "add_player_to_team",
            NorviRex.apiClient.getSyncScoringQRCode(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, matchId, timeStamp),
            CheckUserCanResumeCallback(dialog, this))

    }

    /**
     * Committing with state loss lets the sheet be shown even after the host has saved its state,
     * where a normal commit would throw IllegalStateException.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * pos and matchItem are ignored, and the matchId parameter is used instead of the field. The
     * scoreboard opens with notification-style extras, and a scanner host is finished so it leaves
     * the back stack.
     */
    override fun callScoreBoardActivity(pos: Int, matchItem: MultipleMatchItem?, matchId: Int) {

        dialog?.dismiss()

        val scoreBoardActivity = Intent(getContext(), ScoreBoardActivity::class.java)
        scoreBoardActivity.putExtra("showHeroes", true)
        scoreBoardActivity.putExtra("fromMatch", true)
        scoreBoardActivity.putExtra("match_id", matchId)
        scoreBoardActivity.putExtra("extra_from_notification", true)
        requireActivity().startActivity(scoreBoardActivity)

        if (requireActivity() is BarcodeScannerActivityKt)
            requireActivity().finish()


    }

    /**
     * Unlike callScoreBoardActivity, this only closes the sheet and finishes a scanner host; it
     * opens no new screen.
     */
    override fun onMatchResumed() {
        dialog?.dismiss()
        if (activity is BarcodeScannerActivityKt)
            activity?.finish()
    }


}
