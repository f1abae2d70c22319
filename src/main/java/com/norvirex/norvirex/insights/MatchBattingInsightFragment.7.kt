package com.norvirex.norvirex.insights

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding

/**
 * The fragment is its own click, scroll, tooltip and InsightsFilter listener, so those callbacks
 * all arrive on this instance.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener,
    InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    /**
     * The binding is nullable and may be null at any point in the fragment's life.
     * setBestPartnershipData checks it once before touching any view.
     */
    var binding: FragmentMatchBattingInsightsBinding? = null
    /**
     * Only 0 selects the first pair of entries. Every other value, null included, falls through to
     * the else branch and shows entries 2 and 3.
     */
    var selectedPosBestPartnership: Int? = null

    /*
     * Fills the best partnership card and its team A and team B sub-cards from the
     * partnership graph data. Position 0 shows the first two entries, any other
     * selection shows the third and fourth entries.
     */
    @SuppressLint("SetTextI18n")
    fun setBestPartnershipData() {
        // The method has no effect while binding is null; past this check it is dereferenced with
        // !! throughout.
        if (binding != null) {
            // With an empty graphData nothing is touched, so the cards keep their current
            // visibility and text. This method never hides the outer card.
            if (bestPartnershipModel.graphData.size > 0) {
                // The outer card and its inner layout each carry their own visibility, so both are
                // set.
                binding!!.cardBestPartnership.visibility = View.VISIBLE
                binding!!.layBestPartnership.visibility = View.VISIBLE
                // The card title comes from graphConfig.name rather than a string resource.
                binding!!.tvBestPartnershipTitle.text = bestPartnershipModel.graphConfig.name

                // The subject is a nullable Int, so a null selection can only match the else
                // branch.
                when (selectedPosBestPartnership) {
                    0 -> {
                        // Unlike the else branch, the titles here are fixed to team A then team B
                        // without looking at teamId, so entry 0 is taken as team A's and entry 1
                        // as team B's.
                        binding!!.tvTeamABestPartnershipTitle.text = getString(
                            R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName
                        )
                        binding!!.tvTeamBBestPartnershipTitle.text = getString(
                            R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName
                        )

                        if (bestPartnershipModel.graphData.size > 0) {
                            // Both sub-cards are shown as soon as one entry exists. The team B
                            // card's fields are written only by the size > 1 block below, so with
                            // a single entry that card shows whatever its views held before.
                            binding!!.cardTeamABestPartnership.visibility = View.VISIBLE
                            binding!!.cardTeamBBestPartnership.visibility = View.VISIBLE
                            // Only the value 1 shows the pro badge; 0 or any other value hides it.
                            binding!!.ivProTeamAPlayerA.visibility =
                                if (bestPartnershipModel.graphData[0].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamAPlayerB.visibility =
                                if (bestPartnershipModel.graphData[0].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamAPlayerAName.text =
                                bestPartnershipModel.graphData[0].playerAName
                            binding!!.tvTeamAPlayerBName.text =
                                bestPartnershipModel.graphData[0].playerBName
                            // The "#AD2112" fallback applies only when the colour list itself is
                            // null. A non-null list shorter than the index throws
                            // IndexOutOfBoundsException. An entry Color.parseColor cannot read,
                            // such as one not in "#RRGGBB" form or a known colour name, throws
                            // IllegalArgumentException.
                            binding!!.tvTeamAPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )

                            // The placeholder is set explicitly because these image views are
                            // shared by both selections. Without it, a photo from the previously
                            // shown pair would stay when the new entry has none.
                            if (Utils.isEmptyString(bestPartnershipModel.graphData[0].playerAProfilePhoto)) {
                                binding!!.ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[0].playerAProfilePhoto,
                                    binding!!.ivTeamAPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[0].playerBProfilePhoto)) {
                                binding!!.ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[0].playerBProfilePhoto,
                                    binding!!.ivTeamAPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            // These labels are hard-coded English, hence the SetTextI18n
                            // suppression on the method. For forWicket 3, runs 64, balls 42,
                            // playerARuns 25 and playerABalls 18 they read "3 Wicket", "64", "OFF
                            // 42" and "25(18)".
                            binding!!.tvTeamAPartnershipForWicket.text =
                                "${bestPartnershipModel.graphData[0].forWicket} Wicket"
                            binding!!.tvTeamAPartnershipRuns.text =
                                "${bestPartnershipModel.graphData[0].runs}"
                            binding!!.tvTeamAPartnershipBalls.text =
                                "OFF ${bestPartnershipModel.graphData[0].balls}"
                            binding!!.tvTeamAPartnershipPlayerAScore.text =
                                "${bestPartnershipModel.graphData[0].playerARuns}(${bestPartnershipModel.graphData[0].playerABalls})"
                            binding!!.tvTeamAPartnershipPlayerBScore.text =
                                "${bestPartnershipModel.graphData[0].playerBRuns}(${bestPartnershipModel.graphData[0].playerBBalls})"
                            binding!!.tvTeamAPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )
                            // The over and run range fields are assigned as they are, with no
                            // formatting, unlike the interpolated counts above.
                            binding!!.tvTeamAPartnershipStartOver.text =
                                bestPartnershipModel.graphData[0].fromOver
                            binding!!.tvTeamAPartnershipEndOver.text =
                                bestPartnershipModel.graphData[0].toOver
                            binding!!.tvTeamAPartnershipStartRun.text =
                                bestPartnershipModel.graphData[0].fromRun
                            binding!!.tvTeamAPartnershipEndRun.text =
                                bestPartnershipModel.graphData[0].toRun
                        }
                        // Entry 1 fills the team B card. When it is absent, the card stays visible
                        // but unchanged.
                        if (bestPartnershipModel.graphData.size > 1) {
                            binding!!.ivProTeamBPlayerA.visibility =
                                if (bestPartnershipModel.graphData[1].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamBPlayerB.visibility =
                                if (bestPartnershipModel.graphData[1].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamBPlayerAName.text =
                                bestPartnershipModel.graphData[1].playerAName
                            binding!!.tvTeamBPlayerBName.text =
                                bestPartnershipModel.graphData[1].playerBName
                            binding!!.tvTeamBPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[1].playerAProfilePhoto)) {
                                binding!!.ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[1].playerAProfilePhoto,
                                    binding!!.ivTeamBPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[1].playerBProfilePhoto)) {
                                binding!!.ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[1].playerBProfilePhoto,
                                    binding!!.ivTeamBPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            binding!!.tvTeamBPartnershipForWicket.text =
                                "${bestPartnershipModel.graphData[1].forWicket} Wicket"
                            binding!!.tvTeamBPartnershipRuns.text =
                                "${bestPartnershipModel.graphData[1].runs}"
                            binding!!.tvTeamBPartnershipBalls.text =
                                "OFF ${bestPartnershipModel.graphData[1].balls}"
                            binding!!.tvTeamBPartnershipPlayerAScore.text =
                                "${bestPartnershipModel.graphData[1].playerARuns}(${bestPartnershipModel.graphData[1].playerABalls})"
                            binding!!.tvTeamBPartnershipPlayerBScore.text =
                                "${bestPartnershipModel.graphData[1].playerBRuns}(${bestPartnershipModel.graphData[1].playerBBalls})"
                            binding!!.tvTeamBPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipStartOver.text =
                                bestPartnershipModel.graphData[1].fromOver
                            binding!!.tvTeamBPartnershipEndOver.text =
                                bestPartnershipModel.graphData[1].toOver
                            binding!!.tvTeamBPartnershipStartRun.text =
                                bestPartnershipModel.graphData[1].fromRun
                            binding!!.tvTeamBPartnershipEndRun.text =
                                bestPartnershipModel.graphData[1].toRun
                        }
                    }
                    else -> {
                        // Entry 2 goes to the team A card and entry 3 to the team B card. Each
                        // card is filled or hidden on its own, so with exactly three entries only
                        // the team A card shows.
                        if (bestPartnershipModel.graphData.size > 2) {
                            // The title follows the entry's teamId rather than its position. Any
                            // teamId other than teamAId, including one that matches neither team,
                            // gets the team B name.
                            if (bestPartnershipModel.graphData[2].teamId == bestPartnershipModel.matchInfo.teamAId) {
                                binding!!.tvTeamABestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel.matchInfo.teamAName
                                )
                            } else {
                                binding!!.tvTeamABestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel.matchInfo.teamBName
                                )
                            }
                            // The card is re-shown here because a non-zero selection with fewer
                            // than three entries hides it.
                            binding!!.cardTeamABestPartnership.visibility = View.VISIBLE

                            binding!!.ivProTeamAPlayerA.visibility =
                                if (bestPartnershipModel.graphData[2].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamAPlayerB.visibility =
                                if (bestPartnershipModel.graphData[2].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamAPlayerAName.text =
                                bestPartnershipModel.graphData[2].playerAName
                            binding!!.tvTeamAPlayerBName.text =
                                bestPartnershipModel.graphData[2].playerBName
                            // Colours follow the card slot, not the team. The team A card always
                            // uses colour entries 0 and 1 and the team B card entries 2 and 3,
                            // even when the title above names the other team.
                            binding!!.tvTeamAPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[2].playerAProfilePhoto)) {
                                binding!!.ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[2].playerAProfilePhoto,
                                    binding!!.ivTeamAPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[2].playerBProfilePhoto)) {
                                binding!!.ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[2].playerBProfilePhoto,
                                    binding!!.ivTeamAPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            binding!!.tvTeamAPartnershipForWicket.text =
                                "${bestPartnershipModel.graphData[2].forWicket} Wicket"
                            binding!!.tvTeamAPartnershipRuns.text =
                                "${bestPartnershipModel.graphData[2].runs}"
                            binding!!.tvTeamAPartnershipBalls.text =
                                "OFF ${bestPartnershipModel.graphData[2].balls}"
                            binding!!.tvTeamAPartnershipPlayerAScore.text =
                                "${bestPartnershipModel.graphData[2].playerARuns}(${bestPartnershipModel.graphData[2].playerABalls})"
                            binding!!.tvTeamAPartnershipPlayerBScore.text =
                                "${bestPartnershipModel.graphData[2].playerBRuns}(${bestPartnershipModel.graphData[2].playerBBalls})"
                            binding!!.tvTeamAPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(0) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(1) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamAPartnershipStartOver.text =
                                bestPartnershipModel.graphData[2].fromOver
                            binding!!.tvTeamAPartnershipEndOver.text =
                                bestPartnershipModel.graphData[2].toOver
                            binding!!.tvTeamAPartnershipStartRun.text =
                                bestPartnershipModel.graphData[2].fromRun
                            binding!!.tvTeamAPartnershipEndRun.text =
                                bestPartnershipModel.graphData[2].toRun
                        } else {
                            // Fewer than three entries hides the team A card. Choosing position 0
                            // afterwards makes it visible again.
                            binding!!.cardTeamABestPartnership.visibility = View.GONE

                        }

                        if (bestPartnershipModel.graphData.size > 3) {
                            // This mirrors the check for entry 2 but compares against teamBId, so
                            // any other teamId gets the team A name. Both cards can carry the same
                            // team name when entries 2 and 3 share a team.
                            if (bestPartnershipModel.graphData[3].teamId == bestPartnershipModel.matchInfo.teamBId) {
                                binding!!.tvTeamBBestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel.matchInfo.teamBName
                                )
                            } else {
                                binding!!.tvTeamBBestPartnershipTitle.text = getString(
                                    R.string.title_team_name_for,
                                    bestPartnershipModel.matchInfo.teamAName
                                )
                            }
                            binding!!.cardTeamBBestPartnership.visibility = View.VISIBLE
                            binding!!.ivProTeamBPlayerA.visibility =
                                if (bestPartnershipModel.graphData[3].isPlayerAPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.ivProTeamBPlayerB.visibility =
                                if (bestPartnershipModel.graphData[3].isPlayerBPro == 1) {
                                    View.VISIBLE;
                                } else {
                                    View.GONE;
                                }
                            binding!!.tvTeamBPlayerAName.text =
                                bestPartnershipModel.graphData[3].playerAName
                            binding!!.tvTeamBPlayerBName.text =
                                bestPartnershipModel.graphData[3].playerBName
                            binding!!.tvTeamBPlayerAName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPlayerBName.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[3].playerAProfilePhoto)) {
                                binding!!.ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[3].playerAProfilePhoto,
                                    binding!!.ivTeamBPlayerAPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            if (Utils.isEmptyString(bestPartnershipModel.graphData[3].playerBProfilePhoto)) {
                                binding!!.ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    activity,
                                    bestPartnershipModel.graphData[3].playerBProfilePhoto,
                                    binding!!.ivTeamBPlayerBPhoto,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    "user_profile/"
                                )
                            }

                            binding!!.tvTeamBPartnershipForWicket.text =
                                "${bestPartnershipModel.graphData[3].forWicket} Wicket"
                            binding!!.tvTeamBPartnershipRuns.text =
                                "${bestPartnershipModel.graphData[3].runs}"
                            binding!!.tvTeamBPartnershipBalls.text =
                                "OFF ${bestPartnershipModel.graphData[3].balls}"
                            binding!!.tvTeamBPartnershipPlayerAScore.text =
                                "${bestPartnershipModel.graphData[3].playerARuns}(${bestPartnershipModel.graphData[3].playerABalls})"
                            binding!!.tvTeamBPartnershipPlayerBScore.text =
                                "${bestPartnershipModel.graphData[3].playerBRuns}(${bestPartnershipModel.graphData[3].playerBBalls})"
                            binding!!.tvTeamBPartnershipPlayerAScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(2) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipPlayerBScore.setBackgroundColor(
                                Color.parseColor(
                                    bestPartnershipModel.graphConfig.color?.get(3) ?: "#AD2112"
                                )
                            )
                            binding!!.tvTeamBPartnershipStartOver.text =
                                bestPartnershipModel.graphData[3].fromOver
                            binding!!.tvTeamBPartnershipEndOver.text =
                                bestPartnershipModel.graphData[3].toOver
                            binding!!.tvTeamBPartnershipStartRun.text =
                                bestPartnershipModel.graphData[3].fromRun
                            binding!!.tvTeamBPartnershipEndRun.text =
                                bestPartnershipModel.graphData[3].toRun
                        } else {
                            // Fewer than four entries hides the team B card. Choosing position 0
                            // afterwards makes it visible again.
                            binding!!.cardTeamBBestPartnership.visibility = View.GONE

                        }
                    }
                }
            }
        }
    }
}
