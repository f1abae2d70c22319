package com.norvirex.norvirex.insights

import android.view.View
import androidx.core.content.ContextCompat

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.model.UpcomingMatchDetail

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    lateinit var binding: ActivityLiveMatchInsightsBinding
    var liveMatchDetail: UpcomingMatchDetail? = null

    /**
     * Fills the match header, team names, scores and overs, then passes the target details on.
     */
    fun setMatchDetail() {
        // An empty tournament name shows the "individual" label instead.
        binding.tvTournamentName.text = if (Utils.isEmptyString(liveMatchDetail?.tournamentName))
            getString(R.string.individual)
        else
            liveMatchDetail?.tournamentName
        binding.tvCityDateOver.text =
            Utils.getSpanTextSingle(
                this,
                "${liveMatchDetail?.cityName}  |  ", " | ",
                ContextCompat.getColor(this, R.color.gray_text), 1.0f
            )
        binding.tvCityDateOver.append(
            Utils.getSpanTextSingle(
                this,
                "${Utils.changeDateformate(
                    liveMatchDetail?.startDatetime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"
                )}  |  ", " | ",
                ContextCompat.getColor(this, R.color.gray_text), 1.0f
            )
        )
        var doubleInning: String = ""
        // overs!! throws if overs is null. A positive value is shown as the over count; otherwise
        // the two-innings label is shown and doubleInning stays empty.
        if (liveMatchDetail?.overs!! > 0) {
            binding.tvCityDateOver.append("${liveMatchDetail?.overs} Ov.")
            doubleInning = "${liveMatchDetail?.overs}"
        } else {
            binding.tvCityDateOver.append(getString(R.string.two_inning))
            doubleInning = ""
        }
        binding.tvTeamAName.text = liveMatchDetail?.teamAScore!!.name
        binding.tvTeamBName.text = liveMatchDetail?.teamBScore!!.name
        var score: String = ""
        var overPlayed: String = ""
        var target: String = ""
        var crr: String = ""
        var rrr: String = ""
        // In a first-innings match only innings[0] of each team is checked. Any other value scans
        // every innings of both teams and leaves score, target and the run rates empty.
        if (liveMatchDetail?.matchInning == 1) {
            binding.tvTeamAScore.text = liveMatchDetail?.teamAScore!!.summary
            binding.tvTeamBScore.text = liveMatchDetail?.teamBScore!!.summary
            // Both scores are reset to white first so that only the batting side ends up green.
            binding.tvTeamBScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            // If team A's first innings is the current one, team A is batting, so the target is
            // taken from team B's innings.
            if (!liveMatchDetail?.teamAScore?.innings?.isNullOrEmpty()!!
                && liveMatchDetail?.currentInning == liveMatchDetail?.teamAScore?.innings!![0].inning
            ) {
                binding.tvTeamAOvers.text = "(${liveMatchDetail?.teamAScore?.oversPlayed})"
                binding.tvTeamAScore.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_background_color
                    )
                )
                score = liveMatchDetail?.teamAScore?.innings!![0].totalRun.toString()
                overPlayed = "${liveMatchDetail?.teamAScore?.innings!![0].oversPlayed}"
                if (liveMatchDetail?.teamAScore?.innings!![0].revisedTarget!! > 0)
                    target =
                        liveMatchDetail?.teamBScore?.innings!![0].revisedTarget.toString()
                else
                    target =
                        (liveMatchDetail?.teamBScore?.innings!![0].totalRun!! + 1).toString()
                // A non-zero revised over count replaces the match overs passed on as
                // doubleInning.
                if (!Utils.isEmptyString(liveMatchDetail?.teamAScore?.innings!![0].revisedOvers.toString()) && liveMatchDetail?.teamAScore?.innings!![0].revisedOvers != 0)
                    doubleInning =
                        "${liveMatchDetail?.teamAScore?.innings!![0].revisedOvers}"


                crr = "${liveMatchDetail?.teamAScore?.innings!![0].summary!!.rr}"
                // rrr!! throws if the match has no required run rate while an innings is current.
                rrr =
                    liveMatchDetail?.rrr!!
            } else if (!liveMatchDetail?.teamBScore?.innings?.isNullOrEmpty()!!
                && liveMatchDetail?.currentInning == liveMatchDetail?.teamBScore?.innings!![0].inning
            ) {
                binding.tvTeamBOvers.text = "(${liveMatchDetail?.teamBScore?.oversPlayed})"
                binding.tvTeamBScore.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_background_color
                    )
                )
                score = liveMatchDetail?.teamBScore?.innings!![0].totalRun.toString()
                overPlayed =
                    "${liveMatchDetail?.teamBScore?.innings!![0].oversPlayed}"
                if (liveMatchDetail?.teamBScore?.innings!![0].revisedTarget!! > 0)
                    target =
                        liveMatchDetail?.teamAScore?.innings!![0].revisedTarget.toString()
                else
                    target =
                        (liveMatchDetail?.teamAScore?.innings!![0].totalRun!! + 1).toString()
                if (!Utils.isEmptyString(liveMatchDetail?.teamBScore?.innings!![0].revisedOvers.toString()) && liveMatchDetail?.teamBScore?.innings!![0].revisedOvers != 0)
                    doubleInning =
                        "${liveMatchDetail?.teamBScore?.innings!![0].revisedOvers}"
                crr = "${liveMatchDetail?.teamBScore?.innings!![0].summary!!.rr}"
                rrr =
                    liveMatchDetail?.rrr!!
            } else {
                binding.tvTeamAOvers.text = ""
                binding.tvTeamBOvers.text = ""
            }
        } else {
            binding.tvTeamAScore.text = liveMatchDetail?.teamAScore!!.summary
            binding.tvTeamBScore.text = liveMatchDetail?.teamBScore!!.summary
            binding.tvTeamBScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAScore.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvTeamAOvers.text = ""
            binding.tvTeamBOvers.text = ""

            // innings!! throws if either team has no innings list. Only the first innings matching
            // currentInning is shown, because the loop stops there.
            for (pos in liveMatchDetail?.teamAScore?.innings!!.indices) {
                if (liveMatchDetail?.currentInning == liveMatchDetail?.teamAScore?.innings!![pos].inning) {
                    binding.tvTeamAOvers.text = "(${liveMatchDetail?.teamAScore?.innings!![pos].oversPlayed})"
                    binding.tvTeamAScore.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green_background_color
                        )
                    )
                    break
                }
            }

            for (pos in liveMatchDetail?.teamBScore?.innings!!.indices) {
                if (liveMatchDetail?.currentInning == liveMatchDetail?.teamBScore?.innings!![pos].inning) {
                    binding.tvTeamBOvers.text = "(${liveMatchDetail?.teamBScore?.innings!![pos].oversPlayed})"
                    binding.tvTeamBScore.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.green_background_color
                        )
                    )
                    break
                }
            }
        }
        binding.tvMatchSummury.text = liveMatchDetail?.matchSummary
        // The values may be empty strings, since no current innings may have matched and a
        // multi-innings match never fills them.
        setTargetScoreDetail(
            score,
            overPlayed,
            target,
            crr,
            rrr,
            doubleInning
        )
    }
}
