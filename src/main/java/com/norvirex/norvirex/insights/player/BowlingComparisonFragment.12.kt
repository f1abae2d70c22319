package com.norvirex.norvirex.insights.player

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

// Bowling comparison screen: applies the selected filters to the stored
// comparison data, toggles chart and label visibility, and sends card
// analytics events.
class BowlingComparisonFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    var binding: FragmentBowlingComparisionBinding? = null
    var playerId: Int? = null
    var bowlingComparison: BowlingComparison? = null
    var handler:Handler? = null

    /**
     * 0 selects the "all" data set for each card's filter.
     */
    var selectedFilterBowlingPosition: Int? = 0
    var selectedFilterTypesOfRuns: Int? = 0
    var selectedFilterTypesOfWickets: Int? = 0
    var selectedFilterExtras: Int? = 0

    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null

    var bowlingPositionPlayerAFilterData: ArrayList<List<PlayingPositionGraph>>? = null
    var bowlingPositionPlayerBFilterData: ArrayList<List<PlayingPositionGraph>>? = null

    var typesOfRunsAllPlayerA: TypeOfRunsGraphModel? = null
    var typesOfRunsAllPlayerB: TypeOfRunsGraphModel? = null
    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null
    var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsBatsmanType: String? = null
    var extraBatsmanType: String? = null

    fun filterBowlingPosition() {
        // The selected index must be within both filter lists; an entry may be null, which takes
        // the hidden branch below.
        playingPositionDataPlayerA = bowlingPositionPlayerAFilterData!![selectedFilterBowlingPosition!!]
        playingPositionDataPlayerB = bowlingPositionPlayerBFilterData!![selectedFilterBowlingPosition!!]

        binding?.apply {
            if (playingPositionDataPlayerA != null && playingPositionDataPlayerB != null) {
                tvBowlingPositionRuns.visibility = View.VISIBLE
                tvBowlingPositionOverCount.visibility = View.VISIBLE
                tvBowlingPositionWickets.visibility = View.VISIBLE

                tvBowlingPosition.visibility = View.VISIBLE
                setBowlingPositionData(true, true)
            } else {
                // Clears old chart data so a filter with no data does not leave the previous
                // player's bars on screen.
                chartTotalRuns.clear()
                chartOverCount.clear()
                chartTotalWickets.clear()
                tvBowlingPositionRuns.visibility = View.GONE
                tvBowlingPositionOverCount.visibility = View.GONE
                tvBowlingPositionWickets.visibility = View.GONE

                // INVISIBLE rather than GONE, so the heading keeps its layout space while the
                // three labels collapse.
                tvBowlingPosition.visibility = View.INVISIBLE
            }
        }
    }

    fun checkIsFilterApplied(imageView: SquaredImageView?, selectedFilter: Int?) {
        // Any value other than 0, including null, counts as a filter applied and tints the icon
        // orange; 0 means "all".
        if (selectedFilter != 0) {
            imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        } else {
            imageView?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        }
    }

    fun filterExtras() {
        // 0 maps to all, 1 to left-handed, 2 to right-handed batsmen; any other value falls back
        // to all.
        when (selectedFilterExtras) {
            0 -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData.playerA.all
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData.playerB.all
            }
            1 -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData.playerA.lHB
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData.playerB.lHB
            }
            2 -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData.playerA.rHB
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData.playerB.rHB
            }
            else -> {
                extrasAllPlayerA = bowlingComparison!!.extrasGraphData.playerA.all
                extrasAllPlayerB = bowlingComparison!!.extrasGraphData.playerB.all
            }
        }
        // The label comes from typesOfWicketsFilterTypes at the raw selected index, so the index
        // must be within that list even when the else branch falls back to the "all" data.
        extraBatsmanType = typesOfWicketsFilterTypes!![selectedFilterExtras!!].name
        setExtrasData(extrasAllPlayerA, extrasAllPlayerB, true, true)

    }

    fun filterTypesOfRuns() {
        when (selectedFilterTypesOfRuns) {
            0 -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData.playerA.all
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData.playerB.all
            }
            1 -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData.playerA.lHB
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData.playerB.lHB
            }
            2 -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData.playerA.rHB
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData.playerB.rHB
            }
            else -> {
                typesOfRunsAllPlayerA = bowlingComparison!!.typesOfRunsGraphData.playerA.all
                typesOfRunsAllPlayerB = bowlingComparison!!.typesOfRunsGraphData.playerB.all
            }
        }
        // Same lookup as in filterExtras: the selected index must be a valid position in
        // typesOfWicketsFilterTypes.
        typesOfRunsBatsmanType = typesOfWicketsFilterTypes!![selectedFilterTypesOfRuns!!].name
        setTypeOfRunsData(typesOfRunsAllPlayerA, typesOfRunsAllPlayerB, true, true)
    }

    fun filterTypeOfWickets() {
        when (selectedFilterTypesOfWickets) {
            0 -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets.data.all)
            }
            1 -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets.data.lHB)
            }
            2 -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets.data.rHB)
            }
            else -> {
                setTypesOfWicketsData(bowlingComparison!!.typesOfWickets.data.all)
            }
        }

    }

    // True when the view is shown and at least partly inside the screen bounds
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen =
            Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect overwrites actualPosition with the overlap and returns false when there is
        // none; a view partly off screen still counts as visible.
        return actualPosition.intersect(screen)
    }

    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Drops every pending callback on this handler, so when several cards post within 5
            // seconds only the most recent card is checked and logged.
            handler?.removeCallbacksAndMessages(null)

            // Logs only if the card is still on screen 5000 ms later and the fragment is still
            // added.
            handler?.postDelayed({
                // The fragment may have been detached during the delay; requireActivity-style
                // access would then fail, so the check returns early.
                if (!isAdded) {
                    return@postDelayed
                }
                val isVisibleLocal = isVisible(textView)
                if (isVisibleLocal) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "player_insights_compare_card_view",
                            "type", "bowling",
                            "cardname", textView.text.toString(),
                            "playerid", playerId.toString(),
                            "isMyInsights", if ((playerId == null || playerId != NorviRex.getApp().currentUser.userId)) "0" else "1"
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_compare_card_action",
                "type", "bowling",
                "cardname", textView.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

}
