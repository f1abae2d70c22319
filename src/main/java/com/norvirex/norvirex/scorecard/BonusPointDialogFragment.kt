/*
 * Shows a dialog with two teams' current points, lets the user type a bonus for each team, and
 * hands the resulting JSON payload to the hosting activity. The view binding is inflated in
 * onCreateView. onViewCreated then reads the "json_data" argument and passes it to setData, which
 * fills the labels and stores the team, match and tournament ids. Next it attaches the button and
 * text listeners. The submit handler later reads those stored ids together with the typed bonuses,
 * so setData must run before any submit for the ids to be anything but 0.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentBonusPointBinding
import org.json.JSONArray
import org.json.JSONObject

class BonusPointDialogFragment : DialogFragment() {
    /**
     * The binding is set only between onCreateView and onDestroyView, so every ?. call outside
     * that window does nothing.
     */
    var binding: RawDialogFragmentBonusPointBinding? = null
    /**
     * These ids stay 0 until setData copies them from the JSON, and they are sent unchanged in the
     * submit payload.
     */
    var matchId = 0
    var tournamentId = 0
    var teamAId = 0
    var teamBId = 0


    // Commits allowing state loss so the dialog can be shown after onSaveInstanceState
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        /**
         * No arguments are set here, so the caller must add a "json_data" string before showing;
         * otherwise requireArguments in onViewCreated throws.
         */
        fun newInstance(): BonusPointDialogFragment {
            return BonusPointDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = RawDialogFragmentBonusPointBinding.inflate(inflater, container, false)
        binding?.root?.setBackgroundResource(R.color.colordialog)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty or missing "json_data" closes the dialog without filling any views, though the
        // listeners below are still attached.
        val string1 = requireArguments().getString("json_data")
        if (!Utils.isEmptyString(string1)) {
            val jsonData = JSONObject(string1!!)
            setData(jsonData)
        } else {
            dialog?.dismiss()
        }

        binding?.btnCancel!!.setOnClickListener {
            dialog!!.dismiss()
        }

        binding?.btnSubmit!!.setOnClickListener {
            // Submission is refused only when both fields are empty; if just one is blank, that
            // team's bonus is sent as 0.
            if (Utils.isEmptyString(binding?.etTeamABonusPoint?.text.toString()) && Utils.isEmptyString(
                    binding?.etTeamBBonusPoint?.text.toString()
                )
            ) {
                Utils.showToast(
                    activity,
                    getString(R.string.error_enter_value_for_bonus_point),
                    1,
                    true
                )
            } else {
                dialog!!.dismiss()
                val postData = JSONObject()
                val innings = JSONArray()
                // The resulting payload looks like
                // {"match_id":m,"tournament_id":t,"bonus_points":[{"team_id":A,"bonus_point":a},{"team_id":B,"bonus_point":b}]},
                // always with team A first.
                postData.put("match_id", matchId)
                postData.put("tournament_id", tournamentId)

                val inningDataA = JSONObject()
                inningDataA.put("team_id", teamAId)
                inningDataA.put(
                    "bonus_point",
                    if (Utils.isEmptyString(binding?.etTeamABonusPoint?.text.toString())) 0 else Integer.parseInt(
                        binding?.etTeamABonusPoint?.text.toString()
                    )
                )
                innings.put(inningDataA)

                val inningDataB = JSONObject()
                inningDataB.put("team_id", teamBId)
                inningDataB.put(
                    "bonus_point",
                    if (Utils.isEmptyString(binding?.etTeamBBonusPoint?.text.toString())) 0 else Integer.parseInt(
                        binding?.etTeamBBonusPoint?.text.toString()
                    )
                )
                innings.put(inningDataB)

                postData.put("bonus_points", innings)

                // The payload only reaches one of these two activity types; any other host
                // receives nothing.
                if (activity is ScoreBoardActivity) {
                    (activity as ScoreBoardActivity).submitBonusPointData(postData)
                } else if (activity is UpcomingMatchInfoActivityKt) {
                    (activity as UpcomingMatchInfoActivityKt).submitBonusPointData(postData)
                }
            }
        }

        binding?.etTeamABonusPoint?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The team A total is rebuilt from the base points after each edit, so with 10 points
            // a bonus of "5" shows "15", and clearing the field restores "10".
            override fun afterTextChanged(s: Editable) {
                if (Utils.isEmptyString(binding?.etTeamABonusPoint?.text.toString())) {
                    binding?.tvTeamATotal?.setText(binding?.tvTeamAPoints?.text.toString())
                } else {
                    binding?.tvTeamATotal?.setText(
                        (Integer.parseInt(binding?.tvTeamAPoints?.text.toString()) + Integer
                            .parseInt(binding?.etTeamABonusPoint?.text.toString())).toString()
                    )
                }
            }

        })


        binding?.etTeamBBonusPoint?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Team B uses the same sum as team A, but it is computed in onTextChanged rather than
            // afterTextChanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (Utils.isEmptyString(binding?.etTeamBBonusPoint?.text.toString())) {
                    binding?.tvTeamBTotal?.setText(binding?.tvTeamBPoints?.text.toString())
                } else {
                    binding?.tvTeamBTotal?.setText(
                        (Integer.parseInt(binding?.tvTeamBPoints?.text.toString()) + Integer
                            .parseInt(binding?.etTeamBBonusPoint?.text.toString())).toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * A null argument leaves every view and id unchanged. Both totals start equal to the base
     * points, so they already match when no bonus has been typed.
     */
    fun setData(jsonData: JSONObject?) {
        if (jsonData != null) {
            binding?.tvTeamAName?.text = jsonData.optString("team_a_name")
            binding?.tvTeamBName?.text = jsonData.optString("team_b_name")
            // The points are stored as decimal text because the watchers parse them back as
            // integers. optInt yields 0 for a missing key, so the text is "0" in that case.
            binding?.tvTeamAPoints?.text = jsonData.optInt("team_a_points").toString()
            binding?.tvTeamBPoints?.text = jsonData.optInt("team_b_points").toString()

            binding?.tvTeamATotal?.text = jsonData.optInt("team_a_points").toString()
            binding?.tvTeamBTotal?.text = jsonData.optInt("team_b_points").toString()

            binding?.tvTitle?.text = jsonData.optString("header_text")
            // The JSON's button_2 text labels submit and button_1 labels cancel.
            binding?.btnSubmit?.text = jsonData.optString("button_2_text")
            binding?.btnCancel?.text = jsonData.optString("button_1_text")
            teamAId = jsonData.optInt("team_a_id")
            teamBId = jsonData.optInt("team_b_id")
            matchId = jsonData.optInt("match_id")
            tournamentId = jsonData.optInt("tournament_id")
        }
    }

}
