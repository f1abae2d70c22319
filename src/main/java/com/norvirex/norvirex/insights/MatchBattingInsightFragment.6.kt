package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.MaidenOverinInningAdaperKt
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning
import java.util.ArrayList

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    var binding: FragmentMatchBattingInsightsBinding? = null
    /**
     * 0 shows innings 1 and 2; anything else shows innings 3 and 4.
     */
    var selectedPosMaidenOver: Int? = null
    var maidenOverAdaperTeamA: MaidenOverinInningAdaperKt? = null
    var maidenOverAdaperTeamB: MaidenOverinInningAdaperKt? = null

    fun setMaidenOverInInningData() {
        // Show the maiden over by innings card only when there is graph data
        if (binding != null) {
            // The !! needs maidenOverInInningModel and its graphData to be set before this runs.
            // An empty list hides the whole card instead.
            if (maidenOverInInningModel?.graphData?.size!! > 0) {
                binding?.cardMaidenOver?.visibility = View.VISIBLE
                binding?.layMaidenOver?.visibility = View.VISIBLE
                binding?.tvMaidenOverTitle?.text = maidenOverInInningModel?.graphConfig?.name

                //set team name
                binding?.tvTeamAMaidenOverTitle?.text = getString(R.string.title_team_name_by, maidenOverInInningModel?.matchInfo?.teamAName)
                binding?.tvTeamBMaidenOverTitle?.text = getString(R.string.title_team_name_by, maidenOverInInningModel?.matchInfo?.teamBName)

                //split graph data per team
                var dataTeamA = ArrayList<GraphDataMaidenOverInInning?>()
                var dataTeamB = ArrayList<GraphDataMaidenOverInInning?>()
                // Only 0 selects innings 1 and 2. Any other value, null included, shows innings 3
                // and 4.
                if (selectedPosMaidenOver == 0) {  //for first and second inning
                    for (i in 0 until maidenOverInInningModel?.graphData?.size!!) {
                        // Innings 1 always goes to team A and innings 2 to team B, whatever the
                        // teamId. Rows with any other innings number are left out of this view.
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 1) {  // for first inning
                            dataTeamA.add(maidenOverInInningModel?.graphData?.get(i))
                        }
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 2) { // for second inning
                            dataTeamB.add(maidenOverInInningModel?.graphData?.get(i))
                        }
                    }
                } else {  // for third and fourth inning
                    for (i in 0 until maidenOverInInningModel?.graphData?.size!!) {
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 3) { // for third inning
                            // A third-innings row counts for team A only when its teamId equals
                            // teamAId. Every other id falls to team B.
                            if (maidenOverInInningModel?.graphData?.get(i)?.teamId == maidenOverInInningModel?.matchInfo?.teamAId) {
                                dataTeamA.add(maidenOverInInningModel?.graphData?.get(i))
                            } else {
                                dataTeamB.add(maidenOverInInningModel?.graphData?.get(i))
                            }
                        }
                        if (maidenOverInInningModel?.graphData?.get(i)?.inning == 4) { // for fourth inning
                            // Here the match is on teamBId, so an unmatched fourth-innings row
                            // falls to team A, the reverse of the third-innings default.
                            if (maidenOverInInningModel?.graphData?.get(i)?.teamId == maidenOverInInningModel?.matchInfo?.teamBId) {
                                dataTeamB.add(maidenOverInInningModel?.graphData?.get(i))
                            } else {
                                dataTeamA.add(maidenOverInInningModel?.graphData?.get(i))
                            }
                        }
                    }

                }

                //Team A
                if (dataTeamA.size > 0) {

                    binding?.recycleTeamAMaidenOver?.visibility = View.VISIBLE
                    binding?.layTeamAMaidenOverheader?.visibility = View.VISIBLE
                    binding?.tvNoDataTeamAMaidenOver?.visibility = View.GONE

                    // With more than four rows the list is held at a fixed 150dp height so it
                    // scrolls within the card. Four or fewer rows wrap to their content.
                    if (dataTeamA.size > 4) {
                        val densityMultiplier = dipToPixels(150f).toInt()
                        binding?.recycleTeamAMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, densityMultiplier)
                    } else {
                        binding?.recycleTeamAMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }

                    // A new adapter replaces the previous one on every call, so earlier rows are
                    // not kept.
                    maidenOverAdaperTeamA = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, dataTeamA)
                    binding?.recycleTeamAMaidenOver?.adapter = maidenOverAdaperTeamA
                } else {
                    // With no rows for this team, the list and its header are hidden and the
                    // no-data text is shown in their place.
                    binding?.recycleTeamAMaidenOver?.visibility = View.GONE
                    binding?.layTeamAMaidenOverheader?.visibility = View.GONE
                    binding?.tvNoDataTeamAMaidenOver?.visibility = View.VISIBLE
                }

                //Team B
                if (dataTeamB.size > 0) {

                    binding?.recycleTeamBMaidenOver?.visibility = View.VISIBLE
                    binding?.layTeamBMaidenOverheader?.visibility = View.VISIBLE
                    binding?.tvNoDataTeamBMaidenOver?.visibility = View.GONE

                    if (dataTeamB.size > 4) {
                        val densityMultiplier = dipToPixels(150f).toInt()
                        binding?.recycleTeamBMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, densityMultiplier)
                    } else {
                        binding?.recycleTeamBMaidenOver?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    }

                    maidenOverAdaperTeamB = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, dataTeamB)
                    binding?.recycleTeamBMaidenOver?.adapter = maidenOverAdaperTeamB
                } else {
                    binding?.recycleTeamBMaidenOver?.visibility = View.GONE
                    binding?.layTeamBMaidenOverheader?.visibility = View.GONE
                    binding?.tvNoDataTeamBMaidenOver?.visibility = View.VISIBLE
                }

            } else {
                binding?.cardMaidenOver?.visibility = View.GONE
            }
        }
    }

}
