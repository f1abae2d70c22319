/*
 * Shows live key scorecard stats in a bottom sheet, read from a JSONObject handed in through
 * newInstance. The object is kept in a plain field, and onViewCreated calls setKeyStats to fill
 * the partnership, last wicket, recent over, at-this-time, target and last-five-overs views.
 * setKeyStats does nothing unless both jsonObject and binding are set, and binding is cleared
 * again in onDestroyView. Values are read with org.json's opt methods, so a missing key gives
 * empty text or a null object instead of an exception.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.databinding.FragmentScoreCardBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

class ScoreCardMoreBottomSheetFragment : BottomSheetDialogFragment() {
    var binding: FragmentScoreCardBottomSheetDialogBinding? = null
    internal var jsonObject: JSONObject? = null

    companion object {
        /**
         * The object is stored directly on the instance rather than in the fragment's arguments
         * bundle.
         */
        fun newInstance(jsonObject: JSONObject?): ScoreCardMoreBottomSheetFragment {
            val fragment = ScoreCardMoreBottomSheetFragment()
            fragment.jsonObject = jsonObject
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScoreCardBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views after they are destroyed; setKeyStats checks for
        // null before touching them.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setKeyStats()
    }

    fun setKeyStats() {
        if (jsonObject != null && binding != null) {
            // If current_partnership is non-empty and runRate is 9.00, the text becomes that
            // partnership value followed by "  RR:  9.00". With an empty partnership it shows "-"
            // and runRate is ignored.
            if (!Utils.isEmptyString(jsonObject?.optString("current_partnership"))) {
                binding?.tvPartnership?.text = jsonObject?.optString("current_partnership")

                val partnership = jsonObject?.optJSONObject("current_partnership_data")
                if (partnership != null) {
                    if (!Utils.isEmptyString(partnership.optString("runRate"))) {
                        binding?.tvPartnership?.append("  RR:  " + partnership.optString("runRate"))
                    }
                }
            } else {
                binding?.tvPartnership?.text = "-"
            }

            // These are set with no emptiness check, so a missing key leaves the views blank.
            binding?.tvLastWicket?.text = jsonObject?.optString("last_wicket")
            binding?.tvLastOvers?.text = jsonObject?.optString("recent_over")

            val matchSummary = jsonObject?.optJSONObject("match_summary")
            // This only ever makes the view visible; when at_this_time is empty, the view keeps
            // its layout visibility.
            if (!Utils.isEmptyString(matchSummary?.optString("at_this_time"))) {
                binding?.tvAtThisTime?.visibility = View.VISIBLE
                binding?.tvAtThisTime?.text = matchSummary?.optString("at_this_time")
            }

            // A target of "-" in any case counts as no target, so both the value and its title are
            // hidden.
            if (!Utils.isEmptyString(matchSummary?.optString("target")) && !matchSummary?.optString("target").equals("-", true)) {
                binding?.tvTarget?.text = matchSummary?.optString("target")
            } else {
                binding?.tvTarget?.visibility = View.GONE
                binding?.tvTargetTitle?.visibility = View.GONE
            }

            val last5Overs = jsonObject?.optJSONObject("last5_over")
            if (last5Overs != null) {
                // runs, wickets and runrate use optString, so a missing key shows as empty.
                // For example, runs 42, wickets 1 and runrate 8.40 give "42/1 (8.40)".
                binding?.tvLastFiveOvers?.text = last5Overs.optString("runs") + "/" + last5Overs.optString("wickets") + " (" + last5Overs.optString("runrate") + ")"
            }

            // For a 100-ball match type, the last-five-overs row is hidden and the recent-overs
            // label is changed to "Recent Balls".
            if (Utils.is100BallsMatch(jsonObject?.optString("match_type"))) {
                binding?.tvLastFiveOversText?.visibility = View.GONE
                binding?.tvLastFiveOvers?.visibility = View.GONE
                binding?.tvLastOversText?.text = "Recent Balls"
            }
        }
    }
}
