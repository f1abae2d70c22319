package com.norvirex.norvirex.insights.team

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel

/**
 * Compares two teams across insight cards (face-off, top batsman, top bowler, overall insights,
 * highest partnership, extras, types of runs given), each with an info tooltip and a share action.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var binding: FragmentTeamCompareBinding? = null
    private var faceOff: Statistics? = null
    private var topBatsman: GraphDataBestBatsman? = null
    private var topBowler: GraphDataBestBowler? = null
    private var overAllInsights: Statistics? = null
    private var highestPartnership: HighestPartnershipModel? = null
    private var extrasGraphData: Extras? = null

    private var shareView: View? = null
    /**
     * Reset to false by every share handler before shareView() runs.
     */
    private var isShareOrSave: Boolean? = false
    private var shareText: String? = ""
    private var shareContentType: String? = ""

    /**
     * Starts as an empty model rather than null, so it stays non-null until it is reassigned.
     */
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? =
        TypeOfRunsGraphModel()

    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? =
        TypeOfRunsGraphModel()

    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? =
        BowlingCompareTypesOfRuns()

    /**
     * Handlers receive the fragment and binding on each call, so the companion keeps no reference
     * to either between clicks.
     */
    companion object {

        fun onTypesOfRunsTeamANameClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            // Team A's flag follows whether its label has no paint flags set, while team B's is
            // always passed as true. Throws if teamTypesOfRunsGiven or its graphConfig is null.
            fragment?.setTypesOfRunsData(binding.chartTypesOfRunsGiven, binding.tvTypesOfRunsGivenTeamAName, binding.tvTypesOfRunsGivenTeamBName, fragment.typesOfRunsGivenAllTeamA, fragment.typesOfRunsGivenAllTeamB,(binding.tvTypesOfRunsGivenTeamAName.getPaintFlags() == 0),true, fragment.teamTypesOfRunsGiven!!.graphConfig!!)
        }

        fun onTypesOfRunsTeamBNameClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            // Mirrors the team A handler with the roles swapped: team A is always true and team B
            // follows its own label's paint flags.
            fragment?.setTypesOfRunsData(binding.chartTypesOfRunsGiven, binding.tvTypesOfRunsGivenTeamAName, binding.tvTypesOfRunsGivenTeamBName, fragment.typesOfRunsGivenAllTeamA, fragment.typesOfRunsGivenAllTeamB,true,(binding.tvTypesOfRunsGivenTeamBName.getPaintFlags() == 0), fragment.teamTypesOfRunsGiven!!.graphConfig!!)
        }

        fun onExtrasInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            // The card data and its graphConfig must both be set before the info icon is tapped,
            // or the !! throws before the event is logged.
            fragment?.showToolTip(binding.ivInfoExtras, fragment.extrasGraphData!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.extrasGraphData?.graphConfig?.name,"info")
        }

        fun onExtrasShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            // Every share handler runs the same order: clear the flag, hide the share view, pick
            // the card, then set text and content type. These fields are in place before
            // addDeepLink() and shareView() run.
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.setShareView(binding.cardExtras)
            fragment?.shareText = fragment.extrasGraphData!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.extrasGraphData!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onTopBatsmanInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoTopBatsman, fragment.topBatsman!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.topBatsman?.graphConfig?.name,"info")
        }

        fun onTopBatsmanShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.setShareView(binding.cardTopBatsman)
            fragment?.shareText = fragment.topBatsman!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.topBatsman!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onTopBowlerInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoTopBowler, fragment.topBowler!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.topBowler?.graphConfig?.name,"info")
        }

        fun onTopBowlerShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.setShareView(binding.cardTopBowler)
            fragment?.shareText = fragment.topBowler!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.topBowler!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onOverAllInsightsInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoOverAllInsights, fragment.overAllInsights!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.overAllInsights?.graphConfig?.name,"info")
        }

        fun onOverAllInsightsShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.setShareView(binding.cardOverAllInsights)
            fragment?.shareText = fragment.overAllInsights!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.overAllInsights!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onHighestPartnershipInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoHighestPartnership, fragment.highestPartnership!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.highestPartnership?.graphConfig?.name,"info")
        }

        fun onHighestPartnershipShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.setShareView(binding.cardHighestPartnership)
            fragment?.shareText = fragment.highestPartnership!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.highestPartnership!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        fun onFaceOffInfoClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.showToolTip(binding.ivInfoFaceOff, fragment.faceOff!!.graphConfig!!.helpText, 0L)
            fragment?.setFireBaseCardActionEvent(fragment.faceOff?.graphConfig?.name,"info")
        }

        fun onFaceOffShareClick(fragment: CompareTeamFragment, binding: FragmentTeamCompareBinding, it: View){
            fragment?.isShareOrSave = false
            fragment?.setShareViewVisibility(false)
            fragment?.setShareView(binding.cardFaceOff)
            fragment?.shareText = fragment.faceOff!!.graphConfig!!.helpText
            fragment?.shareContentType = fragment.faceOff!!.graphConfig!!.name
            fragment?.addDeepLink()
            fragment?.shareView()
        }

        // The host activity must be a TeamInsighsActivity. Any other host, or a detached fragment
        // with a null activity, makes this cast throw.
        fun onBecomeProClick(fragment: CompareTeamFragment, it: View){
            (fragment?.activity as TeamInsighsActivity)?.openBottomSheetForBecomePro()
        }

    }

    // True once for a view tagged 1 that is fully shown in the scroll view; its tag is then reset to 0.
    fun isViewVisible(view: View?): Boolean {
        var wasVisible = false
        if (view != null) {
            val scrollBounds = Rect()
            // The scroll view's hit rect only seeds scrollBounds; getLocalVisibleRect below
            // overwrites it with the view's own visible area.
            binding?.nestedScrollView?.getHitRect(scrollBounds)
            if (view.getLocalVisibleRect(scrollBounds)) {
                if (view.tag != null) {
                    // Tags on tracked views must be Int; any other tag type throws
                    // ClassCastException here. After getLocalVisibleRect, scrollBounds holds the
                    // view's visible part, so an equal height means no rows are clipped.
                    if ((view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                        // Resetting the tag makes this return true only on the first check that
                        // finds the view fully shown.
                        view.tag = 0
                        wasVisible = true
                    }
                }
            }
        }
        return wasVisible
    }

}
