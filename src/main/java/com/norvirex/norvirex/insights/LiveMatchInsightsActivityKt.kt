package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.SuggestedBowlingSection
import com.norvirex.norvirex.model.UpcomingMatchDetail

/**
 * Screen of insights for one live match, keyed by matchId. As InsightsFilter it receives the over
 * choice made in the fighting-total filter dialog.
 */
class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    lateinit var binding: ActivityLiveMatchInsightsBinding

    var matchId = 0

    var liveMatchDetail: UpcomingMatchDetail? = null

    var frgTeamASuggestedBatting: SuggestesBattingOrderFragmentKt? = null

    var isSwapBattingOreder: Boolean = false

    var frgTeamBSuggestedBatting: SuggestesBattingOrderFragmentKt? = null

    var frgTeamASuggestedBowling: SuggestesBattingOrderFragmentKt? = null

    var frgTeamBSuggestedBowling: SuggestesBattingOrderFragmentKt? = null

    var teamASuggestedBowlerData: ArrayList<SuggestedBowlingSection>? = null
    var teamBSuggestedBowlerData: ArrayList<SuggestedBowlingSection>? = null
    /**
     * Dialog rows for the fighting-total over filter, one per entry of
     * fightingTotal.filterData.overs and in the same order, so a row index is also an overs index.
     */
    var fightingTotalOversFilter: ArrayList<FilterModel>? = null

    /**
     * Index of the chosen row in fightingTotalOversFilter, set in onApplyFilter.
     */
    var selectedPosFightingTotal: Int = 0

    /**
     * Open filter dialog without search options
     *
     * @param type for distinguish which type of filter
     * @param selectedPos selected item on popup
     */
    fun openFilterDialog(type: String, selectedPos: Int) {
        // Builds the rows before they go into the bundle, so "filter_data" is never null here.
        setTypeOfRunsFilterTypes()
        val fragment = FilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.select_over_type))
        bundle.putString("filterType", type)
        bundle.putParcelableArrayList("filter_data", fightingTotalOversFilter)
        bundle.putInt("selectedFilter", selectedPos)
        fragment.arguments = bundle
        fragment.isCancelable = true
        fragment.show(supportFragmentManager, "fragment_alert")
    }

    ///for over selection in Fighting total
    override fun onApplyFilter(id: Int?, type: String?) {
        // Only filter type "0", the fighting-total over choice, is handled; other types are
        // ignored.
        if (type.equals("0", true)) {
            // Throws if the dialog returns a null id.
            selectedPosFightingTotal = id!!
            checkIsFilterApplied(binding.ivFilterFightingTotal)
            // The row index is used directly as an overs index, which holds only while the rows
            // were built from this same overs list. A "-1" entry (the two-innings row) is sent as
            // "-1", not as its label.
            getFightingTotal(fightingTotal.filterData!!.overs!![id].toString())
        }
    }

    /**
     * check filter is applied or not
     *
     * @param imageView filter icon
     */
    fun checkIsFilterApplied(imageView: SquaredImageView) {
        // Always tints the icon orange; nothing here clears the tint again.
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    /**
     * Fills the over rows from fightingTotal.filterData.overs, shown as its numbers, except -1,
     * which is shown as the two-innings label. Throws if filterData, overs or any entry is null.
     */
    fun setTypeOfRunsFilterTypes() {
        if (fightingTotalOversFilter == null) {
            fightingTotalOversFilter = ArrayList()
        }

        if (fightingTotalOversFilter != null) {
            // Rows are built only while the list is empty, so a later change to overs does not
            // change the rows. For example, overs [10, 20, -1] gives "10", "20" and the
            // two-innings label.
            if (fightingTotalOversFilter!!.size == 0) {
                for (i in 0 until fightingTotal.filterData!!.overs!!.size) {
                    if (fightingTotal.filterData!!.overs!![i]!! == -1) {
                        fightingTotalOversFilter!!.add(FilterModel(getString(R.string.two_inning), false))
                    } else {
                        fightingTotalOversFilter!!.add(FilterModel(fightingTotal.filterData!!.overs!![i].toString(), false))
                    }
                }
            }
        }
    }

    /**
     * Binds batting data to the pager fragment at position 0 (team A) or 1 (team B). Each fragment
     * is bound only on its first call; later calls do not refresh it.
     */
    fun initFragment(position: Int) {
        System.out.println(" position $position")
        val fragment = statesPagerAdapter.getFragment(position)
        if (position == 0 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamASuggestedBatting == null) {
                frgTeamASuggestedBatting = statesPagerAdapter.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamASuggestedBatting?.apply {
                    // Data is set only while the fragment is attached. The field is still assigned
                    // when it is not, so the null check above skips it on later calls.
                    if (activity != null) {
                        // When the batting order is swapped, the actual batting order data is
                        // shown instead of the suggested one.
                        if (isSwapBattingOreder) {
                            this@LiveMatchInsightsActivityKt.frgTeamASuggestedBatting!!.setData(
                                actualSuggestedBattingOrder.graphDataSuggestedBatting!!.teamA,
                                actualSuggestedBattingOrder.graphConfig?.titles,
                                actualSuggestedBattingOrder.matchInfo!!.teamAId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        } else {
                            this@LiveMatchInsightsActivityKt.frgTeamASuggestedBatting!!.setData(
                                suggestedBattingOrder.graphDataSuggestedBatting!!.teamA,
                                suggestedBattingOrder.graphConfig?.titles,
                                suggestedBattingOrder.matchInfo!!.teamAId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        }
                    }
                }
            }
        } else if (position == 1 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamBSuggestedBatting == null) {
                frgTeamBSuggestedBatting = statesPagerAdapter.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamBSuggestedBatting?.apply {
                    if (activity != null) {
                        if (isSwapBattingOreder) {
                            this@LiveMatchInsightsActivityKt.frgTeamBSuggestedBatting!!.setData(
                                actualSuggestedBattingOrder.graphDataSuggestedBatting!!.teamB,
                                actualSuggestedBattingOrder.graphConfig!!.titles,
                                actualSuggestedBattingOrder.matchInfo!!.teamBId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        } else {
                            this@LiveMatchInsightsActivityKt.frgTeamBSuggestedBatting!!.setData(
                                suggestedBattingOrder.graphDataSuggestedBatting!!.teamB,
                                suggestedBattingOrder.graphConfig!!.titles,
                                suggestedBattingOrder.matchInfo!!.teamBId!!,
                                liveMatchDetail, isSwapBattingOreder
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Same once-only binding as initFragment, for the bowling pager; position 0 gets team A's
     * bowler data and position 1 team B's.
     */
    fun initFragmentBowling(position: Int) {
        System.out.println(" position $position")
        val fragment = statesPagerAdapterBowler.getFragment(position)
        if (position == 0 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamASuggestedBowling == null) {
                frgTeamASuggestedBowling = statesPagerAdapterBowler.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamASuggestedBowling?.apply {
                    if (activity != null) {
                        frgTeamASuggestedBowling!!.setDataBowlingData(
                            teamASuggestedBowlerData
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is SuggestesBattingOrderFragmentKt) {
            if (frgTeamBSuggestedBowling == null) {
                frgTeamBSuggestedBowling = statesPagerAdapterBowler.getFragment(
                    position
                ) as SuggestesBattingOrderFragmentKt?
                frgTeamBSuggestedBowling?.apply {
                    if (activity != null) {
                        frgTeamBSuggestedBowling!!.setDataBowlingData(
                            teamBSuggestedBowlerData
                        )
                    }
                }
            }
        }
    }


    /**
     * Get match detail
     *
     */
    fun getMatchDetail() {
        // Each request shows a progress dialog and passes it to its callback together with this
        // activity.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_match_detail",
            NorviRex.apiClient.getLiveMatchDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            MatchDetailCallback(progressDialog, this)
        )
    }

    /**
     * Get Fighting Total Insights
     *
     */
    fun getFightingTotal(overs: String) {
        // overs is one value of fightingTotal.filterData.overs as text, such as "20" or "-1".
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_fighting_total_insights",
            NorviRex.apiClient.getLiveFightingTotal(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId, overs
            ),
            FightingTotalCallback(progressDialog, this)
        )
    }

    /**
     * Get Suggested Batting Order Details
     *
     */
    fun getSuggestedBattingOrderData() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_suggested_batting_order_insights",
            NorviRex.apiClient.getLiveSuggestedBattingOrder(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            SuggestedBattingOrderDataCallback(progressDialog, this)
        )
    }

    /**
     * Get Actual Batting Order Details
     *
     */
    fun getActualBattingOrderData() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_actual_batting_order_insights",
            NorviRex.apiClient.getLiveActualBattingOrder(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            ActualBattingOrderDataCallback(progressDialog, this)
        )
    }

    /**
     * Get Suggested Bowling Order Details
     *
     */
    fun getSuggestedBowlingOrderData() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_live_suggested_bowling_order_insights",
            NorviRex.apiClient.getLiveSuggestedBowlingOrder(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            SuggestedBowlingOrderDataCallback(progressDialog, this)
        )
    }

    /**
     * Get Batsman Analysis Data
     *
     */
    fun getBatsmanAnalysisData() {

        // Needs the match detail to be loaded first, because both team score ids come from it. It
        // returns without any request when the detail is missing, and throws if a team score or
        // its id is null.
        if (liveMatchDetail == null)
            return

        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_suggested_batting_order_insights",
            NorviRex.apiClient.getBatsmanAnalysisData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId, liveMatchDetail!!.teamAScore!!.id!!,liveMatchDetail!!.teamBScore!!.id!!,
            ),
            BatsmanAnalysisDataCallback(progressDialog, this)
        )
    }


    /**
     * Get Bowler Analysis Data
     *
     */
    fun getBowlerAnalysisData() {
        // Same precondition as getBatsmanAnalysisData: match detail must be loaded first, and the
        // team score ids must be non-null.
        if (liveMatchDetail == null)
            return

        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_suggested_batting_order_insights",
            NorviRex.apiClient.getBowlerAnalysisData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId, liveMatchDetail!!.teamAScore!!.id!!,
                liveMatchDetail!!.teamBScore!!.id!!
            ),
            BowlerAnalysisDataCallback(progressDialog, this)
        )
    }


    /**
     * Get Over Wise Run Comparision Data
     *
     */
    fun getOverWiseRunComparisionData() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_over_wise_run_comparision",
            NorviRex.apiClient.getOverWiseRunComparision(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            OverWiseRunComparisionDataCallback(progressDialog, this)
        )
    }

    /**
     * Get Target Score
     *
     */
    fun getTargetScore() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_target_score",
            NorviRex.apiClient.getLiveTargetScore(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                matchId
            ),
            TargetScoreCallback(progressDialog, this)
        )
    }
}
