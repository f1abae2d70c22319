package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.user.ActivityChooseProPlan

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    var binding: FragmentBowlingInsightsBinding? = null
    var matchInning: String? = null
    var overs: String? = null
    var pitchTypeIds: String? = null
    var ballType: String? = null
    var isUserPro: Boolean = true
    var wicketsInInningsData: BowlingInsightsModel? = null
    var battingPositionWiseWickets: BowlingInsightsModel? = null
    var typesOfWicketData: BowlingInsightsModel? = null
    var extrasData: BowlingInsightsModel? = null
    var typesOfRunsData: BowlingInsightsModel? = null
    fun onPerformanceByInningFilterApplied() {
        binding?.apply {
            if (lnrPerformanceByMatchInning.visibility == View.VISIBLE) {
                // A negative position means the spinner has nothing selected, so the value last
                // stored on the fragment is used instead. Match types are indexed directly, with
                // no offset.
                val matchInning = if (spinnerPerformanceByMatchInningMatchType.selectedItemPosition < 0) {
                    matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerPerformanceByMatchInningMatchType.selectedItemPosition]?.id
                }
                // Position 0 of the overs and pitch type spinners means no filter
                val overs = if (spinnerPerformanceByMatchInningOvers.selectedItemPosition < 0) {
                    overs
                } else {
                    // The spinner list starts with a no-filter entry, so position N maps to
                    // overs[N - 1]. For example, position 2 reads overs[1].
                    if (spinnerPerformanceByMatchInningOvers.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).overs[spinnerPerformanceByMatchInningOvers.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }

                val pitchTYpe = if (spinnerPerformanceByMatchInningPitchType.selectedItemPosition < 0) {
                    pitchTypeIds
                } else {
                    if (spinnerPerformanceByMatchInningPitchType.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).pitchTypes[spinnerPerformanceByMatchInningPitchType.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }
                // Returning here exits the whole function, not just the apply block. This only
                // happens while the match-inning section is visible.
                getPlayerPerformanceByMatchInningBatting(pitchTYpe, matchInning, overs)
                return
            }
        }
    }

    fun openBottomSheetForBecomePro() {
        startActivity(Intent(activity, ActivityChooseProPlan::class.java).putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE").putExtra("is_skip_screen", true))
    }

    // Covers a locked card with a blurred overlay for users without a pro plan
    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding, graphConfig: GraphConfig?) {
        // A fragment that is not attached has no activity or resources to build the overlay, so it
        // is skipped.
        if (!isAdded) {
            return
        }
        if (!isUserPro) {
            // Only an explicit zero leaves the card open. A null config or a null flag is treated
            // as locked.
            if (graphConfig?.isLocked == 0) {
                return
            }

            val blurDrawable = BlurDrawable(bgView, 30)
            overlayView.root.background = blurDrawable
            Utils.animateVisible(overlayView.root)

            // Each label is hidden when its text is null or empty, so an overlay without text
            // shows only the blur.
            overlayView.tvLockMessage.visibility = if (graphConfig?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            overlayView.tvLockAction.visibility = if (graphConfig?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE

            overlayView.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
            overlayView.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
        }
    }

    fun getBattingHand(battingHandId: String?): String {
        // The comparison ignores case. Null or any value other than "1" or "2" gives "All".
        return if (battingHandId.equals("1", true)) {
            return "RHB"
        } else if (battingHandId.equals("2", true)) {
            "LHB"
        } else {
            "All"
        }
    }

    fun filterTypeOfWickets() {
        // Position 0, an unknown position, no selection (-1) and a null binding all show the
        // combined data.
        when (binding?.spinnerTypesOfWicketsBattingHand?.selectedItemPosition) {
            0 -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.all)
            }
            1 -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.lhb)

            }
            2 -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.rhb)
            }
            else -> {
                setTypeOfWicketsData(typesOfWicketData?.typesOfWicketGraphData?.all)
            }
        }
    }

    fun filterExtras() {

        when (binding?.spinnerExtrasBattingHand?.selectedItemPosition) {
            0 -> {
                setExtraData(extrasData?.extrasGraphData?.all)
            }
            1 -> {
                setExtraData(extrasData?.extrasGraphData?.lhb)

            }
            2 -> {
                setExtraData(extrasData?.extrasGraphData?.rhb)
            }
            else -> {
                setExtraData(extrasData?.extrasGraphData?.all)

            }
        }
    }

    fun filterPositionWiseWickets() {
        // Positions 1 to 4 pick the matching innings data. Anything else, including a null
        // binding, shows the combined data.
        when (binding?.spinnerPositionWiseWicketsInnings?.selectedItemPosition) {
            0 -> {
                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.all)
            }
            1 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.one)
            }
            2 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.two)
            }
            3 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.three)
            }
            4 -> {

                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.four)
            }
            else -> {
                setPositionWiseWicketsBarData(battingPositionWiseWickets?.positionWiseWicketGraphData?.all)
            }
        }
    }

    fun onWagonWheelFilterApplied() {
        binding?.apply {
            if (rawWagonWheel.root.visibility == View.VISIBLE) {
                // Each filter falls back to its stored field when its spinner has no selection.
                // Ball type and overs skip a leading no-filter entry, so their index is shifted by
                // one. Match type is not shifted.
                val ballType = if (spinnerWagonBallType.selectedItemPosition < 0) {
                    ballType
                } else {
                    if (spinnerWagonBallType.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).ballTypes[spinnerWagonBallType.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }

                val matchInning = if (spinnerWagonMatchType.selectedItemPosition < 0) {
                    matchInning
                } else {
                    (activity as PlayerInsighsActivity).matchTypes[spinnerWagonMatchType.selectedItemPosition]?.id

                }

                val overs = if (spinnerWagonOvers.selectedItemPosition < 0) {
                    overs
                } else {
                    if (spinnerWagonOvers.selectedItemPosition != 0) {
                        (activity as PlayerInsighsActivity).overs[spinnerWagonOvers.selectedItemPosition - 1]?.id
                    } else {
                        null
                    }
                }
                // This fetch only runs while the wagon wheel card is visible. Otherwise the
                // function does nothing.
                getBowlingWagonWheelData(ballType, matchInning, overs)
                return
            }
        }
    }

    fun filterWicketsInInnings() {
        // Positions 1 to 4 select the matching innings. Position 0, no selection and a null
        // binding fall back to all innings.
        when (binding?.spinnerWicketsInInnings?.selectedItemPosition) {
            0 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.all)
            }
            1 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.one)
            }
            2 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.two)
            }
            3 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.three)
            }
            4 -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.four)
            }
            else -> {
                setMatchWicketBarData(wicketsInInningsData?.wicketsInInningsGraphData?.all)
            }
        }
    }

    fun filterTypeOfRunsInnings() {

        // Position 1 reads the lhb data and position 2 reads the rhb data. Every other position,
        // including no selection, uses the combined data.
        when (binding?.spinnerTypeOfRunsInnings?.selectedItemPosition) {
            0 -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.all)
            }
            1 -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.lhb)

            }
            2 -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.rhb)
            }
            else -> {
                setTypeOfRunsBarData(typesOfRunsData?.typesOfRunsGraphData?.all)

            }
        }
    }


}
