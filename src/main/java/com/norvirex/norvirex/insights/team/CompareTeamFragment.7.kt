package com.norvirex.norvirex.insights.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    val REQ_SEARCH_TEAM: Int

    private var binding: FragmentTeamCompareBinding? = null

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    private var shareText: String? = null

    private var shareContentType: String? = null
    private var typesOfWicketsFilterTypes: ArrayList<FilterModel>? = null

    /**
     * The list is created once and seeded only while empty, so repeated calls add no duplicates.
     * "All Batter" starts as the selected filter.
     */
    fun setTypeOfWicketFilterTypes(){
        if (typesOfWicketsFilterTypes==null)
            typesOfWicketsFilterTypes = ArrayList()

        typesOfWicketsFilterTypes?.run {
            if (size==0){
                add(FilterModel("All Batter",true))
                add(FilterModel("Left Handed Batter",false))
                add(FilterModel("Right Handed Batter",false))
            }
        }
    }

    /**
     * The info, share and filter icons of every comparison card are shown or hidden together.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.run {
            ivInfoStats.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareStats.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoCurrentForm.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareCurrentForm.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoToss.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareToss.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoAvgRunScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareAvgRunScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoAvgRunGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareAvgRunGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTypesOfRunsScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTypesOfRunsScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsScored.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTypesOfRunsGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTypesOfRunsGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivFilterTypesOfRunsGiven.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoExtras.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareExtras.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTopBatsman.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTopBatsman.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoTopBowler.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareTopBowler.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoOverAllInsights.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareOverAllInsights.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoHighestPartnership.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareHighestPartnership.visibility= if (isShow) View.VISIBLE else View.GONE
            ivInfoFaceOff.visibility= if (isShow) View.VISIBLE else View.GONE
            ivShareFaceOff.visibility= if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Needs teamA set and shareText already holding the card text. Spaces in the team name become
     * hyphens in the link, so "Royal XI" gives ".../team-insight/<id>/Royal-XI#compare".
     */
    fun addDeepLink() {
        shareText += " " + getString(
            R.string.deep_link_common,
            "https://sportsapp.example/team-insight/" + teamA!!.pk_teamID + "/" + teamA!!.name.replace(
                " ",
                "-",
                false
            )
        ) + "#compare"
        setFireBaseCardActionEvent(shareContentType,"share")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the team search is handled. Cancelled or other requests
        // leave teamB unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_SEARCH_TEAM) {
            data?.let {
                teamB = it.getParcelableExtra("Selected Team")

                teamB?.run {
                    // setData runs only while attached to an activity, because the analytics call
                    // below needs that activity.
                    if (activity != null) {
                        setData(teamB!!)
                        // An analytics failure is caught so that it cannot undo the comparison
                        // that is already shown.
                        try {
                            FirebaseHelper.getInstance(activity)
                                .logEvent(
                                    "pro_team_insights_compare",
                                    arrayOf("compareTeamId", "" + teamB?.pk_teamID)
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }

            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Each tag must match the name passed to ApiCallManager.enqueue, or that request keeps
        // running after the fragment stops.
        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
    }

    /**
     * Needs both teamA and teamB set. The progress dialog is hidden on both the error path and the
     * success path.
     */
    fun getTeamStatsComparison() {
        val progress = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue(
            "getTeamStatsComparison", NorviRex.apiClient.getTeamStatsComparison(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives after the fragment is detached is dropped before it
                    // touches the views.
                    if (!isAdded) {
                        return
                    }

                    if (err != null) {
                        Utils.hideProgress(progress)
                        Logger.d("getTeamStatsComparison err " + err)

                        binding?.run {
                            // A failed request hides the whole stats card rather than showing an
                            // empty one.
                            cardStats?.visibility = View.GONE
                        }
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamStatsComparison ${response!!.data}")

                    binding?.run {
                        lnrStats.visibility = View.VISIBLE
                        // Throws if the response data is not a JSON object.
                        var jsonObject = response.data as JsonObject
                        statsComparision =
                            gson!!.fromJson(response.data.toString(), Statistics::class.java)

                        statsComparision!!.run {
                            // The card is filled only while both teams are present. Otherwise it
                            // stays hidden.
                            if (teamA != null && teamB != null) {
                                rvStats.layoutManager =
                                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                // Nested scrolling is off, so the list does not scroll on its own.
                                rvStats.isNestedScrollingEnabled = false

                                // The adapter gets the per-team statistics from the response, not
                                // the Team objects.
                                statisticsAdapter = StatisticsAdapter(
                                    R.layout.raw_statistics,
                                    statsComparision!!.teamA,
                                    statsComparision!!.teamB
                                ,false)
                                rvStats.adapter = statisticsAdapter
                                tvStats.text = statsComparision?.graphConfig!!.name
                                cardStats.visibility = View.VISIBLE
                                // Inside statsComparision!!.run, a bare teamA means the Statistics
                                // field, so the fragment's Team objects are reached through
                                // this@CompareTeamFragment.
                                tvStatsTeamA.text = this@CompareTeamFragment.teamA!!.name
                                tvStatsTeamB.text = this@CompareTeamFragment.teamB!!.name
                            }
                            else
                                cardStats.visibility=View.GONE

                        }
                    }

                    Utils.hideProgress(progress)
                }
            })
    }
}
