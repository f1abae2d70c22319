package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Compares two teams side by side. teamA and teamB must both be set before either loader runs,
 * because each one dereferences them with !!.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var binding: FragmentTeamCompareBinding? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    // Loads the last matches of both teams and fills the current form card
    fun getTeamCurrentFormComparison() {
        // Both team ids go in one request, so one response fills both columns of the current form
        // card.
        val response = NorviRex.apiClient.getTeamCurrentFormComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID,
            teamB!!.pk_teamID)
        ApiCallManager.enqueue("getTeamCurrentFormComparison", response, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The reply can arrive after the fragment is detached. Returning here keeps it
                // from touching the activity or the views.
                if (!isAdded)
                    return
                if (errorResponse != null) {
                    Logger.d("getTeamCurrentFormComparison err $errorResponse")
                    // On an error the whole card is hidden rather than left half filled.
                    binding?.cardCurrentForm?.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getTeamCurrentFormComparison ${baseResponse!!.data}")

                val resp = baseResponse.data as JsonObject
                lastMatches = gson!!.fromJson(baseResponse.data.toString(), LastMatches::class.java)

                // binding is null once the view is gone, and then nothing is updated.
                binding?.let {
                    binding!!.lnrCurrentForm.visibility = View.VISIBLE
                    binding!!.tvCurrentForm.text = lastMatches!!.graphConfig!!.name

                    if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                        // The adapter is given this team's own id as a string, along with this
                        // team's match list.
                        teamALastMatchesAdapter = TeamLastMatchesAdapter(teamA!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamA)
                        binding!!.rvTeamALastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        binding!!.rvTeamALastMatches.isNestedScrollingEnabled = false
                        binding!!.rvTeamALastMatches.adapter = teamALastMatchesAdapter
                        binding!!.tvCurrentFormTeamAName.text = teamA!!.name
                        binding!!.cardTeamACurrentForm.visibility = View.VISIBLE
                    } else {
                        binding!!.cardTeamACurrentForm.visibility = View.GONE
                    }
                    if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                        teamBLastMatchesAdapter = TeamLastMatchesAdapter(teamB!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamB)
                        binding!!.rvTeamBLastMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        binding!!.rvTeamBLastMatches.isNestedScrollingEnabled = false
                        binding!!.rvTeamBLastMatches.adapter = teamBLastMatchesAdapter

                        binding!!.cardTeamBCurrentForm.visibility = View.VISIBLE
                        binding!!.tvCurrentFormTeamBName.text = teamB!!.name
                    } else {
                        binding!!.cardTeamBCurrentForm.visibility = View.GONE
                    }

                    // The outer card shows if at least one team has matches. For example, with no
                    // matches for team A and three for team B, the card shows with only team B's
                    // inner card.
                    if (lastMatches!!.teamA != null && lastMatches!!.teamA!!.isNotEmpty()) {
                        binding!!.cardCurrentForm.visibility = View.VISIBLE
                    } else if (lastMatches!!.teamB != null && lastMatches!!.teamB!!.isNotEmpty()) {
                        binding!!.cardCurrentForm.visibility = View.VISIBLE
                    } else {
                        binding!!.cardCurrentForm.visibility = View.GONE
                    }

                    // Statements are set whether or not the match lists were empty. The trailing 0
                    // is passed the same way for both teams.
                    setStatements(lastMatches!!.statementsTeamA, binding!!.rvCurrentFormTeamAStatement, binding!!.rawCurrentFormTeamADivider,
                        0)
                    setStatements(lastMatches!!.statementsTeamB, binding!!.rvCurrentFormTeamBStatement, binding!!.rawCurrentFormTeamBDivider,
                        0)
                }
            }
        })
    }

    // Loads the toss comparison of both teams and fills the toss card
    fun getTossComparison() {
        val response = NorviRex.apiClient.getTeamTossComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID,
            teamB!!.pk_teamID)
        ApiCallManager.enqueue("getTeamTossComparison", response, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                if (errorResponse != null) {
                    Logger.d("getTeamTossComparison err $errorResponse")
                    binding?.cardToss?.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getTeamTeamComparison ${baseResponse!!.data}")

                val resp = baseResponse.data as JsonObject
                tossComparision = gson!!.fromJson(baseResponse.data.toString(), TossCompareModel::class.java)

                binding?.let {
                    // The toss section is made visible before the model is checked. Only cardToss
                    // depends on the result.
                    binding!!.lnrToss.visibility = View.VISIBLE
                    if (tossComparision != null) {
                        // A non-null model must carry graphConfig, or this line throws.
                        binding!!.tvToss.text = tossComparision!!.graphConfig!!.name
                        binding!!.tvTossInsightsTeamAName.text = teamA!!.name
                        binding!!.tvTossInsightsTeamBName.text = teamB!!.name
                        binding!!.cardToss.visibility = View.VISIBLE
                        binding!!.cardTossInsightsTeamA.visibility = View.VISIBLE
                        binding!!.cardTossInsightsTeamB.visibility = View.VISIBLE
                        setTossInsightData(tossComparision!!)
                    } else {
                        binding!!.cardToss.visibility = View.GONE
                    }

                    // The safe call passes null statements when the model is null, so the
                    // statement rows are still set in that case.
                    setStatements(tossComparision?.statementsTeamA, binding!!.rvTossInsightsTeamAStatement, binding!!.rawTossInsightsTeamADivider,
                        0)
                    setStatements(tossComparision?.statementsTeamB, binding!!.rvTossInsightsTeamBStatement, binding!!.rawTossInsightsTeamBDivider,
                        0)
                }
            }
        })
    }

}
