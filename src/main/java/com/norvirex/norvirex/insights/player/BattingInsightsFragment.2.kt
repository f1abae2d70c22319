package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.TopFivePartnership
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Listens for tooltip callbacks and handles clicks on the lock overlays as the
 * View.OnClickListener.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    private var binding: FragmentBattingInsightsBinding? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var outTypeData: BattingInsightsModel? = null
    /**
     * Holds -1 for "all bowling types", or the chosen bowling type id. It stays null until the
     * spinner first fires or when an id does not parse.
     */
    private var selectedFilterOutTypeBowlingStyle: Int? = null
    private var typesOfRunsData: BattingInsightsModel? = null

    fun bindWidgetEventHandler() {
        // Nothing is wired while the binding is null, so this must run after the view is inflated.
        binding?.let { batBinding ->
            batBinding.viewEmpty.btnAction.setOnClickListener {
                val action =
                        InsightsPlayerFragmentDirections.actionInsightsPlayerFragmentToMyTeamsFragment(
                                true)
                findNavController().navigate(action)
            }
            batBinding.rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // A null adapter or null data passes null to the bottom sheet. A position past
                    // the end of the data list throws.
                    val bottomDialog = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(lastMatchesAdapter?.data?.get(position))
                    bottomDialog.show(childFragmentManager, bottomDialog.tag)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // Economy and overs cells show the same tooltip text with the same duration
                    // argument.
                    if (view?.id == R.id.tvEconomy) {
                        showToolTip(view
                                ,"Test Match"
                                ,2000)
                    } else if (view?.id == R.id.tvOvers) {
                        showToolTip(view,"Test Match", 2000)
                    }
                }
            })

            batBinding.rvTopFivePartnerShip.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The expanded state is read through the field adapter, but the view is
                    // fetched and animated through the callback's adapter argument. Whichever
                    // branch runs, v refers to the same child id at this position.
                    if (topFivePartnershipAdapter != null) {
                        val v: View?
                        if (topFivePartnershipAdapter?.getViewByPosition(batBinding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)?.visibility== View.GONE) {
                            //expand
                            v= adapter.getViewByPosition(batBinding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)
                            com.norvirex.android.util.Utils.expand(v)
                        } else {
                            v= adapter.getViewByPosition(batBinding.rvTopFivePartnerShip, position, R.id.lnrExpandedView)
                            com.norvirex.android.util.Utils.collapse(v)
                        }
                    }
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view?.id == R.id.lnrExpandedView) {
                        // Only the confirm button opens the scoreboard; the cancel button falls
                        // through and does nothing.
                        val alertVerifyListener = View.OnClickListener { v ->
                            if (v.id ==R.id.btnAction)
                            {
                                val scoreboard = Intent(activity, ScoreBoardActivity::class.java)
                                scoreboard.putExtra("showHeroes", true)
                                scoreboard.putExtra("fromMatch", true)
                                // The row is looked up by the position captured when the child was
                                // clicked. It is read when the user confirms, so it assumes the
                                // list has not changed in between. A missing row or adapter puts a
                                // null match id into the extra.
                                scoreboard.putExtra("match_id", (topFivePartnershipAdapter?.data?.get(position) as TopFivePartnership?)?.matchId)
                                startActivity(scoreboard)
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
                                alertVerifyListener,
                                false
                        )
                    }
                }
            })
            batBinding.tvCurrentFormViewAll.setOnClickListener {
                // The non-null assertion throws if args or its playerId is null. Every other
                // argument may be null and is passed as it is.
                val action = InsightsPlayerFragmentDirections.actionInsightsPlayerFragmentToViewAllInsightsFragment(PlayerInsightsCommonModel.CURRENT_FORM, args?.playerId!!, playingStyleData, shotAnalysisData, wagonWheelData, battingPositionData, performanceByMatchInningsData, performanceAgainstBowlersData, performanceAgainstBowlersTypeData, outTypeData, typesOfRunsData, statYearByYearData, topFivePartnerShipData, selectedPlayerId, null, args?.playerRole)
                findNavController().navigate(action)
            }

            batBinding.chartTotalRuns.setOnChartValueSelectedListener(
                    object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            // Entry.y is a Float, so a point at 45 shows as "Total Runs: 45.0".
                            // The same applies to the two charts below.
                            batBinding.tvChartDescription.text = String.format("Total Runs: %s", e?.y)
                        }

                        override fun onNothingSelected() {}
                    }
            )

            batBinding.chartTotalMatches.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    batBinding.tvChartDescription.text = String.format("Matches Played: %s", e?.y)
                }

                override fun onNothingSelected() {}
            })

            batBinding.chartStrikeRate.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    batBinding.tvChartDescription.text = String.format("Strike Rate: %s", e?.y)
                }

                override fun onNothingSelected() {}
            })

            // canScrollVertically(-1) is true when the view is not at the top, and (1) is true
            // when it is not at the bottom. Only two states act here: somewhere in the middle, and
            // scrolled to the very bottom. Sitting at the top leaves the header exactly as the
            // last state set it.
            batBinding.nestedScrollView.onScrollStateChanged {
                if (batBinding.nestedScrollView.canScrollVertically(-1)) {
                    if (batBinding.nestedScrollView.canScrollVertically(1)) {
                        batBinding.ivArrow.visibility = View.VISIBLE
                        batBinding.tvViewInsights.visibility = View.VISIBLE
                        batBinding.tvQuickStats.setBackgroundResource(android.R.color.transparent)
                        batBinding.tvQuickStats.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
                    }
                }
                if (batBinding.nestedScrollView.canScrollVertically(-1)) {
                    if (!batBinding.nestedScrollView.canScrollVertically(1)) {
                        // In comparison mode, reaching the bottom swaps the comparison layout out
                        // for the regular insights layout.
                        if (args?.isFrom.equals(NotificationKeyUtils.COMPARISON_INSIGHTS)) {
                            batBinding.nsScrollView.visibility = View.VISIBLE
                            batBinding.nsScrollViewComparison.visibility = View.GONE
                        }
                        batBinding.ivArrow.visibility = View.GONE
                        batBinding.tvViewInsights.visibility = View.GONE
                        batBinding.tvQuickStats.setBackgroundResource(android.R.color.white)
                        batBinding.tvQuickStats.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary))
                    }
                }
            }
            batBinding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // Every scroll change posts its own delayed check, so a long scroll queues many of
                // them. Each one reads lnrFilter's visibility when it runs, not when it was
                // posted, and only then dismisses the tooltip.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (batBinding.lnrFilter.visibility == View.VISIBLE) {
                        tooltip?.dismissTooltip(this@BattingInsightsFragment)
                    }
                }, 200)
            }

            batBinding.btnShare.setOnClickListener {
                // In filter mode only the quick-stats block is shared; otherwise the whole scroll
                // content is captured.
                if (isForFilter) {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.lnrQuickStats)
                } else {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.nsScrollView)
                }
            }

            batBinding.btnSave.setOnClickListener {
                // Saving needs a network connection. The flag is 1 for the quick-stats block and 0
                // for the full scroll content, matching the two views passed.
                if (ConnectivityStatus.isConnected())
                    if (isForFilter) {
                        PlayerInsightsUtils.saveInsightsAsImage(requireActivity(), 1, batBinding.lnrQuickStats, null, args?.playerRole)
                    } else {
                        PlayerInsightsUtils.saveInsightsAsImage(requireActivity(), 0, batBinding.nsScrollView, null, args?.playerRole)
                    }
                else {
                    ToastUtils.showToast(requireContext(), requireContext().getString(R.string.check_internet), false)
                }
            }
            batBinding.ivShareCurrentForm.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvCurrentForm, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvCurrentForm)
                }
            }
            batBinding.ivInfoCurrentForm.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_CURRENT_FORM)
            }
            batBinding.ivVideoCurrentForm.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_CURRENT_FORM)
            }
            batBinding.ivSharePlayingStyle.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvPlayingStyle, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvPlayingStyle)
                }
            }
            batBinding.ivInfoPlayingStyle.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PLAYING_STYLE)
            }
            batBinding.ivVideoPlayingStyle.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PLAYING_STYLE)
            }

            batBinding.ivInfoShotAnalysis.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_SHOT_ANALYSIS)
            }
            batBinding.ivVideoShotAnalysis.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_SHOT_ANALYSIS)
            }
            batBinding.ivShareShotAnalysis.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvShotAnalysis, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvShotAnalysis)
                }
            }

            batBinding.ivShareOutType.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvOutType, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvOutType)
                }
            }
            batBinding.ivInfoOutType.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_OUT_TYPE)
            }
            batBinding.ivVideoOutType.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_OUT_TYPE)
            }

            batBinding.ivShareBattingPosition.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvBattingPosition, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvBattingPosition)
                }
            }
            batBinding.ivInfoBattingPosition.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_BATTING_POSITION)
            }
            batBinding.ivVideoBattingPosition.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_BATTING_POSITION)
            }
            batBinding.ivShareStat.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.lnrQuickStats, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.lnrQuickStats)
                }
            }
            batBinding.ivVideoStat.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_STATS)
            }
            batBinding.ivShareTypesOfRuns.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvTypeOfRuns, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvTypeOfRuns)
                }
            }
            batBinding.ivInfoTypesOfRuns.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_TYPE_OF_RUNS)
            }
            batBinding.ivVideoTypesOfRuns.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_TYPE_OF_RUNS)
            }
            batBinding.ivShareWagonWheel.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvWagonWheel, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvWagonWheel)
                }
            }
            batBinding.ivInfoWagonWheel.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_WAGON_WHEEL)
            }
            batBinding.ivVideoWagonWheel.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_WAGON_WHEEL)
            }
            batBinding.ivSharePerformanceAgainst.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvPerformanceAgainstBowlers, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvPerformanceAgainstBowlers)
                }
            }
            batBinding.ivInfoPerformanceAgainst.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERS)
            }

            batBinding.ivSharePerformanceAgainstBowlingType.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvPerformanceAgainstBowlingType, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvPerformanceAgainstBowlingType)
                }
            }

            batBinding.ivSharePerformanceByMatchInning.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvPerformanceByMatchInnings, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvPerformanceByMatchInnings)
                }
            }

            batBinding.ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE)
            }

            batBinding.ivInfoPerformanceByMatchInning.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS)
            }

            batBinding.ivVideoPerformanceAgainstBowlingType.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERSTYPE)
            }
            batBinding.ivVideoPerformanceAgainst.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PERFORMANCE_AGAINST_BOWLERS)
            }
            batBinding.ivVideoStatsYearByYear.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_STATS_YEAR_BY_YEAR)
            }
            batBinding.ivVideoPerformanceByMatchInning.setOnClickListener {
                showInsightsVideo(SportsFragementPagerAdapter.FRAGMENT_BATTING, PlayerInsightsUtils.INSIGHTS_PERFORMANCE_BY_MATCH_IN_INNINGS)
            }

            batBinding.ivShareStatsYearByYear.setOnClickListener {

                // The share target follows the year-by-year view currently selected. Any value
                // other than the three view constants shares nothing.
                when(selectedStatsYearByYearView) {
                    INS_VIEW_LIST -> {
                        PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.llStatsYearByYearBatting, "") {
                            PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.llStatsYearByYearBatting)
                        }
                    }

                    INS_VIEW_SWITCH -> {
                        PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.hsvStatsYearByYearBatting, "") {
                            PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.hsvStatsYearByYearBatting)
                        }
                    }

                    INS_VIEW_GRAPH -> {
                        PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.pieChart, "") {
                            PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.pieChart)
                        }
                    }
                }
            }

            batBinding.ivInfoStatsYearByYear.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_STATS_YEAR_BY_YEAR)
            }

            batBinding.ivShareTopFivePartnerShip.setOnClickListener {
                PlayerInsightsUtils.showFullImageOrShareBottomsheet(requireContext(), emptyList(), batBinding.cvTopPartnerShip, "") {
                    PlayerInsightsUtils.shareInsightsAsImage(requireActivity(), batBinding.cvTopPartnerShip)
                }
            }
            batBinding.ivInfoTopFivePartnerShip.setOnClickListener {
                displayCustomTooltip(it, PlayerInsightsUtils.getInsightsDetails(), PlayerInsightsUtils.INSIGHTS_TOP_FIVE_PARTNER_SHIP)
            }


            // Every lock overlay's unlock button goes to this fragment's onClick, which has to
            // tell them apart by view.
            batBinding.viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewTypesOfRunLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewBattingPositionLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewOutTypeLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewStatsLock.lnrUnlockPro.setOnClickListener(this)
            batBinding.viewTopFivePartnerShip.lnrUnlockPro.setOnClickListener(this)


            batBinding.spinnerPlayingStyleInnings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    setPlayingStyleData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerWagonBowlingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    if (position == 0) {
                        selectedFilterWagonWheelBowlingType = -1
                    } else {
                        // Position 0 means no bowling-type filter and is stored as -1. Any other
                        // position is shifted down by one to index the bowling list, so position 3
                        // reads element 2.
                        selectedFilterWagonWheelBowlingType = wagonWheelData?.wagonWheelBowlingList?.get(
                                position - 1)?.bowlingTypeId?.toInt()
                    }
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerWagonBallType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerWagonMatchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onWagonWheelFilterApplied()
                    // The filter is applied with the current overs choice first, then overs is
                    // reset to its first entry. If overs was not already at that entry, its own
                    // listener runs and applies the filter a second time with the reset value.
                    batBinding.spinnerWagonOvers.setSelection(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerWagonOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerBattingPositionInnings.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    filterBattingPositionByInnings()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerBattingPositionMatchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onBattingPositionFilterApplied()
                    // Same order as the wagon wheel match-type spinner: apply the filter, then
                    // reset overs. A real change of overs selection triggers one more filter pass
                    // from the overs listener.
                    batBinding.spinnerBattingPositionOvers.setSelection(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerBattingPositionOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerOutTypeBowlingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The first entry stands for all bowling types
                    if (position == 0) {
                        selectedFilterOutTypeBowlingStyle = -1
                    } else {
                        // Position 0 is the "all bowling types" entry, so the list is shifted by
                        // one. The list is the graph data with blank ids dropped and repeated ids
                        // collapsed to their first occurrence. With ids [null, "3", "3", "5"],
                        // position 1 picks "3" and position 2 picks "5". An id that is not numeric
                        // becomes null instead of throwing.
                        selectedFilterOutTypeBowlingStyle = outTypeData?.outTypeGraphData?.filter { !it.bowlingTypeId.isNullOrBlank() }?.distinctBy { it.bowlingTypeId }?.get(position - 1)?.bowlingTypeId?.toIntOrNull()
                    }
                    setOutTypeData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerTypesOfRunsBowlingType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // Unlike the out-type spinner, the position here indexes the filtered,
                    // de-duplicated list directly with no offset, so entry 0 is the first real
                    // bowling type. The chart is only redrawn when a graph entry is found.
                    val graph = typesOfRunsData?.let { typesOfRunsData?.typesOfRunsGraphData?.filter { !it.bowlingTypeId.isNullOrBlank() }?.distinctBy { it.bowlingTypeId }?.get(position) }
                    if (graph != null) {
                        setTypesOfRunsDataToChart(graph)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerTopFivePartnerShipTeams.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The team filter is combined with the over filter currently selected. A null
                    // teams list sends a null team id.
                    callTopFivePartnerShipApi(topFivePartnerShipFilterOverSelection, teamsList?.get(position)?.teamId)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.spinnerPerformanceByMatchInningMatchType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onPerformanceByMatchInningFilterApplied()
                    // Same order again: apply the filter, then reset overs. A changed overs
                    // selection re-runs the filter through its own listener.
                    batBinding.spinnerPerformanceByMatchInningOvers.setSelection(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerPerformanceByMatchInningOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    onPerformanceByMatchInningFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            batBinding.spinnerStatsYearByYearGraph.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    // The spinner order is fixed: 0 runs, 1 wickets, 2 fours, 3 sixes. Any other
                    // position leaves the chart unchanged.
                    if (position == 0) {
                        setRunsStatDataToChart(w6TeamStatsData?.teamStats)
                    } else if (position == 1) {
                        setWicketsStatDataToChart(w6TeamStatsData?.teamStats)
                    } else if (position == 2) {
                        setFoursStatDataToChart(w6TeamStatsData?.teamStats)
                    } else if (position == 3) {
                        setSixesStatDataToChart(w6TeamStatsData?.teamStats)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.setOnClickListener {
                val popup = android.widget.PopupMenu(
                        requireContext(),
                        batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy
                )
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvPerformanceAgainstBowlingTypeAvgSortBy.text = getString(R.string.least)
                    }
                    // Both popups inflate the same menu. Any item other than action_most is
                    // treated as "least".
                    setPopupListItem(
                            batBinding.lnrPerformanceAgainstBowlingTypeAvgPopup,
                            batBinding.rvPerformanceAgainstHigherAverage,
                            batBinding.rvPerformanceAgainstLowerAverage
                            , null, null
                    )
                    true
                }
                popup.show()
            }

            batBinding.tvPerformanceAgainstBowlingTypeSrSortBy.setOnClickListener {
                // This popup is anchored with mActivity, while the average popup above uses
                // requireContext().
                val popup = PopupMenu(mActivity, batBinding.tvPerformanceAgainstBowlingTypeSrSortBy)
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvPerformanceAgainstBowlingTypeSrSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvPerformanceAgainstBowlingTypeSrSortBy.text = getString(R.string.least)
                    }

                    setPopupListItem(
                            batBinding.lnrPerformanceAgainstBowlingTypeSrPopup,
                            batBinding.rvPerformanceAgainstHigherSr,
                            batBinding.rvPerformanceAgainstLowerSr
                            , null, null
                    )
                    true
                })
                popup.show()
            }


            batBinding.tvStatsYearByYearAvgSortBy.setOnClickListener {
                val popup = PopupMenu(mActivity, batBinding.tvStatsYearByYearAvgSortBy)
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvStatsYearByYearAvgSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvStatsYearByYearAvgSortBy.text = getString(R.string.least)
                    }

                    setPopupListItem(
                            batBinding.lnrStatsYearByYearAvgPopup,
                            batBinding.rvStatsYearByYearHigherAverage,
                            batBinding.rvStatsYearByYearLowerAverage,
                            null, null
                    )
                    true
                })
                popup.show()
            }

            batBinding.tvStatsYearByYearSrSortBy.setOnClickListener {
                val popup = PopupMenu(mActivity, batBinding.tvStatsYearByYearSrSortBy)
                popup.menuInflater.inflate(R.menu.menu_sort_by_popup, popup.menu)
                popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
                    if (item.itemId == R.id.action_most) {
                        batBinding.tvStatsYearByYearSrSortBy.text = getString(R.string.most)
                    } else {
                        batBinding.tvStatsYearByYearSrSortBy.text = getString(R.string.least)
                    }

                    setPopupListItem(
                            batBinding.lnrStatsYearByYearSrPopup,
                            batBinding.rvStatsYearByYearHigherSr,
                            batBinding.rvStatsYearByYearLowerSr,
                            null, null
                    )
                    true
                })
                popup.show()
            }

            batBinding.ivSwitchViewStatsYearByYear.setOnClickListener {
                playerStatsYearByYearView()
            }

            batBinding.radioGroupShotAnalysis.setOnCheckedChangeListener { _, checkedId ->

                when (checkedId) {
                    R.id.rb_off_side -> {
                        batBinding.tvShotAnalysisTitle.text = getString(R.string.off_side)
                        batBinding.ivPitchImage.setImageResource(R.drawable.ic_shot_off_side)
                        batBinding.ivCurve.setImageResource(R.drawable.ic_shot_analysis_off_side_curve)
                        // Group 0 of the graph data is the off side and group 1 the leg side. The
                        // first item of the group feeds the summary, and the whole group feeds the
                        // slices.
                        addShotAnalysisGraphData(shotAnalysisData?.shotAnalysisGraphDataList?.get(0)?.get(0))

                        // A missing group falls back to an empty list. The slices get a fresh
                        // ArrayList built from the group before the animation starts.
                        batBinding.cvShotAnalysisGraph.slices.updateAllSlices(ArrayList(shotAnalysisData?.shotAnalysisGraphDataList?.get(0)
                                ?: arrayListOf()))
                        batBinding.cvShotAnalysisGraph.startCustomAnimation()


                    }
                    R.id.rb_leg_side -> {
                        batBinding.tvShotAnalysisTitle.text = getString(R.string.leg_side)
                        batBinding.ivPitchImage.setImageResource(R.drawable.ic_shot_leg_side)
                        batBinding.ivCurve.setImageResource(R.drawable.ic_shot_analysis_leg_side_curve)
                        // Same as the off-side branch but with group 1. Both indexes assume the
                        // graph data holds at least two groups when either button is checked.
                        addShotAnalysisGraphData(shotAnalysisData?.shotAnalysisGraphDataList?.get(1)?.get(0))

                        batBinding.cvShotAnalysisGraph.slices.updateAllSlices(ArrayList(shotAnalysisData?.shotAnalysisGraphDataList?.get(1)
                                ?: arrayListOf()))
                        batBinding.cvShotAnalysisGraph.startCustomAnimation()
                    }
                }
            }

            batBinding.tvShowMore.setOnClickListener {
                batBinding.tvShowLess.visibility = View.VISIBLE
                batBinding.tvShowMore.visibility = View.GONE
                // Int.MAX_VALUE removes the line limit so the full date text shows.
                batBinding.tvDates.maxLines = Int.MAX_VALUE
            }
        }
    }

    companion object
}
