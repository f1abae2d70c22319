/*
 * Shows a bottom sheet that summarizes a match from the JSON handed to newInstance and offers a
 * button that opens the highlight video player for that match. The sheet shows team names, scores,
 * the result, the status, innings summaries and the current user's batting and bowling figures.
 * onViewCreated runs initData, which fills the views from that JSON and stores matchId. It then
 * runs bindWidgetEventHandler, whose click handler reads matchId when tapped. The binding exists
 * only between onCreateView and onDestroyView, and both helpers do nothing while it is null.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MatchHighlightVideoPlayerActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.HighlightNudgeBottomSheetDialogBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.ProLearnMoreData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

class HighlightNudgeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var mediaList: ArrayList<ProLearnMoreData> = ArrayList()
    var binding: HighlightNudgeBottomSheetDialogBinding? = null
    /**
     * Set only by newInstance and kept in memory rather than in fragment arguments; when it is
     * null, initData leaves every view as inflated.
     */
    internal var jsonObject: JSONObject? = null
    /**
     * Stays 0 until initData reads "match_id", and optInt also yields 0 when that key is absent.
     */
    var matchId: Int? = 0

    companion object {
        fun newInstance(goProContent: JSONObject?): HighlightNudgeBottomSheetFragmentKt {
            val fragment = HighlightNudgeBottomSheetFragmentKt()
            fragment.jsonObject = goProContent
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style chosen in onCreate, so the dialog uses
        // R.style.BottomSheetDialog.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The bottom sheet view exists only once the dialog is shown, so the expand step runs in
        // the show listener.
        dialog.setOnShowListener {

            val bottomSheetDialog = it as BottomSheetDialog

            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            parentLayout?.let { it ->
                val behaviour = BottomSheetBehavior.from(it)
                // Opens the sheet fully instead of at its collapsed peek height.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED

            }

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HighlightNudgeBottomSheetDialogBinding.inflate(inflater, container, false)
        // Non-null here because it was assigned on the line before.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed, so later helper calls find null and skip
        // their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()

    }

    fun initData() {
        jsonObject?.let { json ->
            binding?.let { binding ->
                matchId = json.optInt("match_id")

                //initialise teams
                binding.tvTeamAName.text = json.optString("team_a_name")
                binding.tvTeamBName.text = json.optString("team_b_name")

                //winnings team
                val winingTeamId = json.optInt("winning_team_id")

                val matchInning = json.optInt("match_inning")
                val matchType = json.optString("match_type")

                //colour team as per win
                val teamAID = json.optInt("team_a_id")
                // Any mismatch colours team B; for example, a missing winning_team_id reads as 0,
                // and with team_a_id 12 team B is highlighted.
                if (winingTeamId == teamAID) {
                    binding.tvTeamAName.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.win_team
                        )
                    )
                } else {
                    binding.tvTeamBName.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.win_team
                        )
                    )
                }

                //set scores for team a and b
                binding.tvAScore.text = json.optString("team_a_summary")
                binding.tvBScore.text = json.optString("team_b_summary")

                // Unlike the opt calls, getJSONObject throws JSONException when "match_summary" is
                // absent.
                val matchSummary = json.getJSONObject("match_summary").optString("summary")
                binding.tvMatchResult.text = matchSummary

                //match status
                val matchStatus = json.optString("status")
                // Only "past", compared ignoring case, is replaced by the localized string; any
                // other status is shown as received.
                binding.tvMatchStatus.text =
                    if (matchStatus.equals("past", true)) getString(R.string.match_past) else
                        json.optString("status")

                // optJSONArray returns null for a missing or non-array value, which the null
                // checks below cover.
                val teamAInningAray = json.optJSONArray("team_a_innings")
                val teamBInningAray = json.optJSONArray("team_b_innings")


                val teamAList = ArrayList<MatchInning>()
                val teamBList = ArrayList<MatchInning>()

                //parse team A innings
                if (teamAInningAray != null && teamAInningAray.length() > 0) {
                    for (i in 0 until teamAInningAray.length()) {
                        val inningObj = teamAInningAray.getJSONObject(i)
                        teamAList.add(MatchInning(inningObj, ""))
                    }
                }

                //parse team B innings
                if (teamBInningAray != null && teamBInningAray.length() > 0) {
                    for (i in 0 until teamBInningAray.length()) {
                        val inningObj = teamBInningAray.getJSONObject(i)
                        teamBList.add(MatchInning(inningObj, ""))
                    }
                }

                // Innings summaries are filled only when match_inning is 1, using each team's
                // first innings. The exact, case-sensitive "The Hundred" shows ball summaries, and
                // other match types show over summaries.
                if (matchInning == 1) {
                    if (matchType.equals("The Hundred")) {
                        binding.tvAOvers.text = teamAList[0].ballSummary
                        binding.tvBOvers.text = teamBList[0].ballSummary
                    } else {
                        binding.tvAOvers.text = teamAList[0].overSummary
                        binding.tvBOvers.text = teamBList[0].overSummary
                    }
                }

                // Loads the signed-in user's profile photo into the player image.
                Utils.setImageFromUrl(
                    requireActivity(),
                    NorviRex.getApp().currentUser.profilePhoto,
                    binding.ivPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )

                // "my_performance" is fetched with getJSONObject, so its absence throws; its
                // arrays are read with opt calls.
                val myperformance = json.getJSONObject("my_performance")
                val battingAray = myperformance.optJSONArray("batting")
                val bowlingArray = myperformance.optJSONArray("bowling")

                // Joins innings with " & ", marks not-out with "*" and appends balls in brackets.
                // For example, {34 runs, out, 20 balls} then {12 runs, not out, 8 balls} gives
                // "34(20) & 12*(8)".
                var battingScore = ""
                for (i in 0 until battingAray.length()) {
                    val obj = battingAray.optJSONObject(i)
                    battingScore = if (i > 0) {
                        var res = "$battingScore & " + obj.optInt("runs")
                        if (obj.optInt("is_not_out") == 1) {
                            res = "$res*"
                        }
                        "$res(" + obj.optInt("balls") + ")"
                    } else {
                        var res = "" + obj.optInt("runs")
                        if (obj.optInt("is_not_out") == 1) {
                            res = "$res*"
                        }
                        "$res(" + obj.optInt("balls") + ")"
                    }
                }

                // Builds wickets/runs per spell joined by " & ", so {2 wickets, 18 runs} and {0
                // wickets, 5 runs} give "2/18 & 0/5".
                var bowlingScore = ""
                for (i in 0 until bowlingArray.length()) {
                    val obj = bowlingArray.optJSONObject(i)
                    bowlingScore = if (i > 0) {
                        "$bowlingScore & ${obj.optInt("wickets")}/${obj.optInt("runs")}"
                    } else {
                        "${obj.optInt("wickets")}/${obj.optInt("runs")}"
                    }

                }

                // An empty result, meaning no entries, shows the " -" placeholder with its leading
                // space.
                binding.tvBatingScore.text =
                    if (battingScore == "") " -" else battingScore
                binding.tvBowlingScore.text =
                    if (bowlingScore == "") " -" else bowlingScore

                // Analytics errors are caught and printed, so logging cannot stop the sheet from
                // being shown.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("watch_highlights_app_open")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.let { binding ->
            binding.btnWatchHighlight?.setOnClickListener {
                val users = NorviRex.getApp().currentUser
                val intent = Intent(activity, MatchHighlightVideoPlayerActivity::class.java)
                // The player activity receives the user id as "playerId", the match id, and a
                // title formatted with the user's name.
                intent.putExtra(
                    "playerId",
                    users.userId
                )
                intent.putExtra("match_id", matchId)
                intent.putExtra(
                    "activity_title", getString(R.string.player_highlight_title, users.name)
                )
                startActivity(intent)
                // Applies the slide transition right after starting the player, and then closes
                // this sheet.
                Utils.activityChangeAnimationSlide(activity, true)
                dismiss()
            }
        }
    }

    /**
     * The add is committed with commitAllowingStateLoss, so showing after the host's state is
     * saved does not throw. The sheet can then be lost if that state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
