package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.scorecard.ScoreBoardActivity

/**
 * Wires every tournament insight section: charts that animate when scrolled into view, lazily
 * loaded sections, scorecard links, and info, share and video icons.
 */
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    var binding: FragmentTournamentInsigtsBinding? = null
    var highlightsData: List<HighlightsPlayerData>? = null
    var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    var tournamentLastMatchesAdapter: TournamentLastMatchesAdapter? = null
    var highlightsMultiPartAdapter: HighlightsMultiPartAdapter? = null
    var tournamentId: Int? = null
    var filterType: String? = null
    var groundId: Int? = null
    var itemArrayList: ArrayList<Team>? = null
    var isUserPro: Boolean = false

    /**
     * The context is cast to ScoreBoardActivity, so this fragment must be hosted by that activity
     * or a tap on a lock throws ClassCastException. Pro users get no action.
     */
    val onLockClickListener = View.OnClickListener {
        if (!isUserPro) {
            (context as ScoreBoardActivity).manageBackPressOnBuy(true, false)
        }
    }

    /**
     * Does nothing while binding is null, so it must run after the binding is inflated.
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            viewEmpty.run {
                btnAction.setOnClickListener {
                    // Retry reloads with the current ids and filter. Both tournamentId and
                    // groundId must be set before the empty view can be tapped, or the non-null
                    // assertions throw.
                    setTournamentInsights(tournamentId!!, groundId!!, filterType)
                }
            }

            this.focusAwareView.run {
                // Animate the charts and load sections lazily once they scroll into view
                viewTreeObserver.addOnScrollChangedListener {
                    val scrollBounds = Rect()
                    focusAwareView?.run {
                        getHitRect(scrollBounds)
                    }

                    // Chart animations run only for pro users. They are called again on every
                    // scroll change while the chart is visible, each call animating both axes for
                    // 2000 ms.
                    if (isViewVisible(chartWinningCount) && isUserPro) {
                        chartWinningCount.animateXY(2000, 2000)
                    }
                    if (isViewVisible(chartTypeOfWickets) && isUserPro) {
                        chartTypeOfWickets.animateXY(2000, 2000)
                    }
                    if (isViewVisible(chartExtras) && isUserPro) {
                        chartExtras.animateXY(2000, 2000)
                    }


                    // These loaders are not gated on isUserPro and run on every scroll change
                    // while their section is visible. Anything that must happen once has to be
                    // guarded inside them.
                    if (isViewVisible(lnrTypeOfWicketsPaceVsSpin)) {
                        getTournamentTypesOfWicketSpinPace()
                    }
                    if (isViewVisible(lnrScoreOnGround)) {
                        getTournamentScores()
                    }
                    if (isViewVisible(lnrStats)) {
                        getTournamentOverallStat()
                    }
                    if (isViewVisible(lnrTeamAnalysis)) {
                        getTournamentTeams(null, null, false)
                    }
                }
            }
            focusAwareView.onScrollStateChanged {
            }
            rvLastMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The match id is looked up again from the adapter when the user confirms, not
                    // when the row was tapped. Only the dialog's btnAction starts the scorecard,
                    // so cancelling does nothing.
                    val onClickListener = View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            val intentScoreboard = Intent(
                                activity,
                                ScoreBoardActivity::class.java
                            )
                            intentScoreboard.putExtra("showHeroes", true)
                            intentScoreboard.putExtra("fromMatch", true)
                            // If the adapter or its data is null, match_id is put as null.
                            intentScoreboard.putExtra(
                                "match_id",
                                tournamentLastMatchesAdapter?.data?.get(position)?.matchId
                            )
                            startActivity(intentScoreboard)
                        }
                    }
                    Utils.showAlertNew(
                        activity,
                        getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "",
                        true,
                        3,
                        getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        onClickListener,
                        false
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    // The overs cell shows a fixed tooltip for 2000 ms.
                    if (view!!.id == R.id.tvOvers) {
                        showToolTip(view, "Test Match", 2000)

                    }
                }
            })

            rvTeamAnalysis.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The position indexes itemArrayList, not the adapter, so that list must hold
                    // the same rows in the same order as rvTeamAnalysis. A position past its end
                    // throws from ArrayList.get.
                    itemArrayList?.get(position)?.let { openTeamInsights(it.pk_teamID) }
                }
            })

            rvScoreOnGround.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)

                    // The view argument is nullable in this callback and is asserted non-null
                    // here, so only child clicks that carry a view are expected.
                    if (view!!.id == R.id.tvMatchScoreCard) {

                        val intentScoreboard = Intent(
                            requireActivity(),
                            ScoreBoardActivity::class.java
                        )
                        intentScoreboard.putExtra("showHeroes", true)
                        intentScoreboard.putExtra("fromMatch", true)
                        // With no adapter, the scorecard still opens, but without a match_id
                        // extra.
                        if (scoreOnGroundAdapter != null) {
                            intentScoreboard.putExtra(
                                "match_id",
                                (scoreOnGroundAdapter!!.data.get(position) as ScoreOnGroundData).matchId
                            )
                        }
                        startActivity(intentScoreboard)
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }
            })

            rvHighlights.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The row is read through the multi-part adapter. A row that is not
                    // HighlightsPlayerData fails this cast.
                    val data = highlightsMultiPartAdapter?.data?.get(position) as HighlightsPlayerData?
                    if ((data?.matchId ?: -1) > 0) {
                        val onClickListener = View.OnClickListener {
                            if (it.id == R.id.btnAction) {
                                val intentScoreboard = Intent(
                                    activity,
                                    ScoreBoardActivity::class.java
                                )
                                intentScoreboard.putExtra("showHeroes", true)
                                intentScoreboard.putExtra("fromMatch", true)
                                intentScoreboard.putExtra(
                                    "match_id",
                                    (highlightsMultiPartAdapter?.data?.get(position) as HighlightsPlayerData?)?.matchId
                                )
                                startActivity(intentScoreboard)
                            }
                        }
                        Utils.showAlertNew(
                            activity,
                            getString(R.string.mnu_title_full_scoreboard),
                            getString(R.string.confirm_view_scoreboard),
                            "",
                            true,
                            3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),
                            onClickListener,
                            false
                        )
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.ivTopPlayerWagonWheel || view.id == R.id.tvTopPlayerWagonWheel) {

                        // Child clicks index highlightsData while row taps read the adapter's
                        // data. Both lists must line up position for position, and highlightsData
                        // must be set before any wagon wheel or wickets icon is tapped.
                        onPlayerWagonWheelClick(
                            highlightsData!![position],
                            highlightsData!![position].itemTypeName
                        )

                    } else if (view.id == R.id.ivTopPlayerTypesOfWickets || view.id == R.id.tvTopPlayerTypesOfWickets) {

                        onPlayerTypesOfWicketsClick(
                            highlightsData!![position],
                            highlightsData!![position].itemTypeName
                        )
                    }
                }
            })

            // The info and video icons of a section open the same help with that section's key.
            // The video icon adds true as the third argument.
            ivInfoScoreOnGround.setOnClickListener {
                openWebViewFragmentHelp(filterType, SCORE_ON_GROUND)
            }
            ivShareScoreOnGround.setOnClickListener {
                // Each section's share passes its own number after the tournament link. No two
                // sections here use the same number.
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),1
                )
            }
            ivVideoScoreOnGround.setOnClickListener {
                openWebViewFragmentHelp(filterType, SCORE_ON_GROUND, true)
            }
            ivInfoTotalBoundaries.setOnClickListener {
                openWebViewFragmentHelp(filterType, TOTAL_BOUNDARIES)
            }
            ivShareTotalBoundaries.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),7
                )
            }
            ivVideoTotalBoundaries.setOnClickListener {
                openWebViewFragmentHelp(filterType, TOTAL_BOUNDARIES, true)
            }
            ivInfoWinningCount.setOnClickListener {
                openWebViewFragmentHelp(filterType, WINNING_COUNT)
            }
            ivShareWinningCount.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),2
                )
            }
            ivVideoWinningCount.setOnClickListener {
                openWebViewFragmentHelp(filterType, WINNING_COUNT, true)
            }
            ivInfoHighlights.setOnClickListener {
                openWebViewFragmentHelp(filterType, HIGHLIGHTS)
            }
            ivShareHighlights.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),8
                )
            }
            ivVideoHighlights.setOnClickListener {
                openWebViewFragmentHelp(filterType, HIGHLIGHTS, true)
            }
            ivInfoTypeOfWickets.setOnClickListener {
                openWebViewFragmentHelp(filterType, TYPES_OF_WICKETS)
            }
            ivShareTypeOfWickets.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),3
                )
            }
            ivVideoTypeOfWickets.setOnClickListener {
                openWebViewFragmentHelp(filterType, TYPES_OF_WICKETS, true)
            }
            ivInfoTypeOfWicketsPaceVsSpin.setOnClickListener {
                openWebViewFragmentHelp(filterType, TYPES_OF_WICKETS_PACE_VS_SPIN)
            }
            ivShareTypeOfWicketsPaceVsSpin.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),4
                )
            }
            ivVideoTypeOfWicketsPaceVsSpin.setOnClickListener {
                openWebViewFragmentHelp(filterType, TYPES_OF_WICKETS_PACE_VS_SPIN, true)
            }
            ivFilterTypeOfWickets.setOnClickListener {
                onFilterTypeOfWicketsClicked()
            }
            ivInfoLastMatches.setOnClickListener {
                openWebViewFragmentHelp(filterType, LAST_MATCHES)
            }
            ivShareLastMatches.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),5
                )
            }
            ivVideoLastMatches.setOnClickListener {
                openWebViewFragmentHelp(filterType, LAST_MATCHES, true)
            }
            ivInfoSpinVsPace.setOnClickListener {
                openWebViewFragmentHelp(filterType, SPIN_VS_PACE)
            }
            ivShareSpinVsPace.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),6
                )
            }
            ivVideoSpinVsPace.setOnClickListener {
                openWebViewFragmentHelp(filterType, SPIN_VS_PACE, true)
            }
            ivInfoExtras.setOnClickListener {
                openWebViewFragmentHelp(filterType, EXTRAS)
            }
            ivShareExtras.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),13
                )
            }
            ivVideoExtras.setOnClickListener {
                openWebViewFragmentHelp(filterType, EXTRAS, true)
            }
            ivInfoStats.setOnClickListener {
                openWebViewFragmentHelp(filterType, STATS)
            }
            ivShareStats.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),12
                )
            }
            ivVideoStats.setOnClickListener {
                openWebViewFragmentHelp(filterType, STATS, true)
            }
            ivShareTeamAnalysis.setOnClickListener {
                viewToShare.captureShareLinkAnimateWithTitleAndScorecardURL(
                    activity,
                    getString(R.string.check_out_tournament_insights),
                    tournamentLink(tournamentId.toString()),9
                )
            }
            ivVideoTeamAnalysis.setOnClickListener {
                openWebViewFragmentHelp(filterType, TEAM, true)
            }

            // Every section's unlock button shares onLockClickListener, so the pro check lives in
            // one place.
            viewScoreOnGroundLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewWinningCountLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTotalBoundariesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTypeOfWicketsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTypeOfWicketsPaceVsSpinLock.lnrUnlockPro.setOnClickListener(
                onLockClickListener
            )
            viewHighlightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewLastMatchesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewSpinVsPaceLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewStatsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }

}
