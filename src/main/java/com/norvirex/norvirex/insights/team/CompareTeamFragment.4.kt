package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.SelectPlayerActivity
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.orhanobut.logger.Logger

/**
 * Compares two teams card by card. Each card's data model stays null until that card loads, and
 * the info and share handlers below depend on it.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    val REQ_SEARCH_TEAM: Int
    var teamA: Team? = null
    var isSample: Boolean = false
    var statsComparision: Statistics? = null
    var lastMatches: LastMatches? = null
    var tossComparision: TossCompareModel? = null
    var averageRunsScored: AverageRunsModel? = null
    var isShareOrSave: Boolean? = null
    var shareText: String? = null
    var shareContentType: String? = null
    internal var shareView: View? = null

    fun onSelectTeamClick(view: View) {
        // Only signed-in Pro users can pick a team; guests and non-Pro users get the Pro bottom
        // sheet. The cast requires the host activity to be TeamInsighsActivity.
        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
            val intent = Intent(activity, SelectPlayerActivity::class.java)
            // The current team id is sent only when teamA is set.
            teamA?.let {
                intent.putExtra("teamId", it.pk_teamID)
            }
            intent.putExtra("isSelectTeam", true)
            intent.putExtra("isSample", isSample)
            intent.putExtra("isComapre", true)
            // The result returns through REQ_SEARCH_TEAM.
            startActivityForResult(intent, REQ_SEARCH_TEAM)
        } else {
            (activity as TeamInsighsActivity).openBottomSheetForBecomePro()
        }
    }

    /**
     * Each card's fetch starts only when its container is visible, so every visible card in one
     * pass asks for its own data.
     */
    fun loadVisibleCards(binding: FragmentTeamCompareBinding) {

        val r = Rect()
        binding.nestedScrollView.getHitRect(r)
        if (isViewVisible(binding.lnrStats)) {
            getTeamStatsComparison()
        }
        if (isViewVisible(binding.lnrCurrentForm)) {
            getTeamCurrentFormComparison()
        }
        if (isViewVisible(binding.lnrToss)) {
            getTossComparison()
        }
        if (isViewVisible(binding.lnrAvgRunScored)) {
            getAvgRunsScoredComparison()
        }
        if (isViewVisible(binding.lnrAvgRunsGiven)) {
            getAvgRunsGivenComparison()
        }
        if (isViewVisible(binding.lnrTypesOfRunsScored)) {
            getTypesOfRunsScoredComparison()
        }
        if (isViewVisible(binding.lnrTypesOfRunsGiven)) {
            getTypesOfRunsGivenComparison()
        }
        if (isViewVisible(binding.lnrExtras)) {
            getTeamExtrasComparison()
        }
        if (isViewVisible(binding.lnrTopBatsman)) {
            getTeamTopBatsmanComparison()
        }
        if (isViewVisible(binding.lnrTopBowler)) {
            getTeamTopBowlerComparison()
        }
        if (isViewVisible(binding.lnrOverAllInsights)) {
            getOverAllInsightsComparison()
        }
        if (isViewVisible(binding.lnrHighestPartnership)) {
            getHighestPartnershipComparison()
        }
    }

    fun onScrollStateChanged(binding: FragmentTeamCompareBinding, isScrolling: Boolean) {
        // The event fires only when scrolling stops, and only for the first visible title in this
        // fixed order, so cards further down the chain are not logged while an earlier one shows.
        if (!isScrolling) {
            Logger.d("event----  stop scrolling")
            if (isVisible(binding.tvFaceOff)) {
                insightsCardLoadEvent(binding.tvFaceOff)
            } else if (isVisible(binding.tvStats)) {
                insightsCardLoadEvent(binding.tvStats)
            } else if (isVisible(binding.tvCurrentForm)) {
                insightsCardLoadEvent(binding.tvCurrentForm)
            } else if (isVisible(binding.tvToss)) {
                insightsCardLoadEvent(binding.tvToss)
            } else if (isVisible(binding.tvAvgRunScored)) {
                insightsCardLoadEvent(binding.tvAvgRunScored)
            } else if (isVisible(binding.tvAvgRunGiven)) {
                insightsCardLoadEvent(binding.tvAvgRunGiven)
            } else if (isVisible(binding.tvTypesOfRunsScored)) {
                insightsCardLoadEvent(binding.tvTypesOfRunsScored)
            } else if (isVisible(binding.tvTypesOfRunsGiven)) {
                insightsCardLoadEvent(binding.tvTypesOfRunsGiven)
            } else if (isVisible(binding.tvExtras)) {
                insightsCardLoadEvent(binding.tvExtras)
            } else if (isVisible(binding.tvTopBatsman)) {
                insightsCardLoadEvent(binding.tvTopBatsman)
            } else if (isVisible(binding.tvTopBowler)) {
                insightsCardLoadEvent(binding.tvTopBowler)
            } else if (isVisible(binding.tvHighestPartnership)) {
                insightsCardLoadEvent(binding.tvHighestPartnership)
            } else if (isVisible(binding.tvOverAllInsights)) {
                insightsCardLoadEvent(binding.tvOverAllInsights)
            }
        }
    }


    fun onStatsInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        // This is only valid after the stats card has loaded. A null model or graphConfig throws
        // here.
        showToolTip(binding.ivInfoStats, statsComparision!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(statsComparision?.graphConfig?.name, "info")
    }

    fun onStatsShareClick(binding: FragmentTeamCompareBinding, view: View) {
        // Each share handler sets these four fields for its own card before calling addDeepLink
        // and shareView.
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardStats
        shareText = statsComparision!!.graphConfig!!.helpText
        shareContentType = statsComparision!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onCurrentFormInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        // This is only valid after the current-form card has loaded. A null model or graphConfig
        // throws here.
        showToolTip(binding.ivInfoCurrentForm, lastMatches!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(lastMatches?.graphConfig?.name, "info")
    }

    fun onCurrentFormShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardCurrentForm
        shareText = lastMatches!!.graphConfig!!.helpText
        shareContentType = lastMatches!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onTossInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        // This is only valid after the toss card has loaded. A null model or graphConfig throws
        // here.
        showToolTip(binding.ivInfoToss, tossComparision!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(tossComparision?.graphConfig?.name, "info")
    }

    fun onTossShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardToss
        shareText = tossComparision!!.graphConfig!!.helpText
        shareContentType = tossComparision!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }

    fun onAvgRunScoredInfoClick(binding: FragmentTeamCompareBinding, view: View) {
        // This is only valid after the average-runs-scored card has loaded. A null model or
        // graphConfig throws here.
        showToolTip(binding.ivInfoAvgRunScored, averageRunsScored!!.graphConfig!!.helpText, 0)
        setFireBaseCardActionEvent(averageRunsScored?.graphConfig?.name, "info")
    }

    fun onAvgRunScoredShareClick(binding: FragmentTeamCompareBinding, view: View) {
        isShareOrSave = false
        setShareViewVisibility(false)
        shareView = binding.cardAvgRunScored
        shareText = averageRunsScored!!.graphConfig!!.helpText
        shareContentType = averageRunsScored!!.graphConfig!!.name
        addDeepLink()
        shareView()
    }
    fun onAvgRunScoredTeamAClick(binding: FragmentTeamCompareBinding, v: View) {
        // Team A's flag comes from whether its label's paint flags are currently 0, so the label's
        // own look carries the toggle state; team B's flag is always passed as true.
        setAvgRunsData(binding.chartAvgRunScored, binding.tvAvgRunScoredTeamAName, binding.tvAvgRunScoredTeamBName, binding.ivArrowAvgRunScored, averageRunsScored!!,binding.tvAvgRunScoredTeamAName.paintFlags==0,true,R.string.avg_runs_marker)
    }

    fun onAvgRunScoredTeamBClick(binding: FragmentTeamCompareBinding, v: View) {
        // This mirrors the team A handler: team A is passed as true, and team B's flag is read
        // from its label's paint flags.
        setAvgRunsData(binding.chartAvgRunScored, binding.tvAvgRunScoredTeamAName, binding.tvAvgRunScoredTeamBName, binding.ivArrowAvgRunScored, averageRunsScored!!,true,binding.tvAvgRunScoredTeamBName.paintFlags==0,R.string.avg_runs_marker)
    }


}
