package com.norvirex.norvirex.insights.team

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentTeamInsightsBinding
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamInsights
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils

class TeamInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    private lateinit var teamId: String
    private var tournamentId: String? = ""
    private var groundId: String? = ""
    private var year: String? = ""
    private var opponentTeamId: String? = ""
    private var over: String? = ""
    private var ballType: String? = ""
    private var matchInning: String? = ""
    private var binding: FragmentTeamInsightsBinding? = null
    private var team: Team? = null
    private var otherFilterIds: String? = ""
    private var handler: Handler? = null

    private var teamInsights: TeamInsights? = null
    private var isUserPro: Boolean = false
    private var selectedFilterTypesOfRunsGiven: Int? = 0
    private var selectedFilterTypesOfRunsScored: Int? = 0
    companion object
    private var insightsAdapter: InsightsAdapter? = null
    override fun onFilterChanged(
        tournamentId: String?,
        year: String?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?
    ) {

        // A ground or opponent id of "0" is passed on as an empty string; every other value, null
        // included, goes through unchanged.
        setData(
            teamId, tournamentId, year, team, over, ballType, matchInning,
            if (groundId == "0") "" else groundId,
            if (opponentTeamId == "0") "" else opponentTeamId,
            otherFilterIds
        )
    }

    fun filterTypesOfRunsScored() {
        // Both 0 and any unlisted value show the combined data, 1 shows LHB and 2 shows RHB. This
        // throws if teamInsights has not been loaded yet.
        when (selectedFilterTypesOfRunsScored) {
            0 -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getAll()
                )
            }

            1 -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getLHB()
                )
            }

            2 -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getRHB()
                )
            }

            else -> {
                setTypeOfRunsData(
                    binding?.chartTypesOfRunsScored,
                    teamInsights!!.typesOfRunsScoredGraphData.getAll()
                )
            }
        }
    }

    fun setData(
        teamId: String?,
        tournamentId: String?,
        year: String?,
        team: Team?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?

    ) {
        // This throws on a null id. It also sets the lateinit field that the analytics methods
        // below read, so they fail if called before setData.
        this.teamId = teamId!!
        this.tournamentId = tournamentId
        this.year = year
        this.team = team
        this.ballType = ballType
        this.matchInning = matchInning
        this.over = over
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds

        // Clear the current cards and reload the insights
        Handler().postDelayed({
            // This runs 400 ms later on the looper of the calling thread. It empties the current
            // cards, then always drops the adapter before the reload.
            if (insightsAdapter != null) {
                insightsAdapter!!.setNewData(ArrayList())
                insightsAdapter!!.notifyDataSetChanged()
                binding?.rvStates!!.recycledViewPool.clear()
            }
            insightsAdapter = null
            getTeamStatInsightApi()
        }, 400)

        binding?.apply {
            // INVISIBLE keeps each chart's layout space while hiding it, unlike GONE.
            if (isUserPro) {
                chartRunsGiven.tag = 1
                chartRunsScored.tag = 1
                chartTypesOfRunsGiven.tag = 1
                chartTypesOfRunsScored.tag = 1
                chartExtras.tag = 1

                chartRunsGiven.visibility = View.INVISIBLE
                chartRunsScored.visibility = View.INVISIBLE
                chartTypesOfRunsGiven.visibility = View.INVISIBLE
                chartTypesOfRunsScored.visibility = View.INVISIBLE
                chartExtras.visibility = View.INVISIBLE
            }
            // Every new data set resets both runs-type filters to 0, the combined view, and
            // refreshes their filter icons to match.
            selectedFilterTypesOfRunsGiven = 0
            selectedFilterTypesOfRunsScored = 0
            checkIsFilterApplied(ivFilterTypeOfRunsGiven, selectedFilterTypesOfRunsGiven)
            checkIsFilterApplied(ivFilterTypeOfRunsScored, selectedFilterTypesOfRunsScored)
        }
    }

    /**
     * This is false when the view or an ancestor is hidden, or when its on-screen rectangle has no
     * overlap with the full screen bounds.
     */
    fun isVisible(v: View?): Boolean {
        if (v == null) return false
        if (!v.isShown) {
            return false
        }
        val actualPosition = Rect()
        v.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * This only runs for pro users. Each call cancels any pending log, so only the last card
     * passed within a 5 s window is logged, and only if it is still on screen then.
     */
    fun insightsCardLoadEvent(textView: TextView) {
        if (isUserPro) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }

                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    // By now the fragment may be detached, leaving activity unavailable for
                    // logging.
                    if (!isAdded) return@postDelayed
                    if (isVisible(textView)) {
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "team_insights_card_view",
                                    "cardName",
                                    textView.text.toString(),
                                    "teamId",
                                    teamId
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000) // 5 sec delay

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Any exception from logging is printed and not rethrown to the caller.
     */
    fun setFireBaseCardActionEvent(cardName: String?, action: String?) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "team_insights_card_action",
                    "cardName",
                    cardName,
                    "teamId",
                    teamId,
                    "actionType",
                    action
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }
}
