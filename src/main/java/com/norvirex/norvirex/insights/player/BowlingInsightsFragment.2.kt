package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.CurrentFormType
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter

/**
 * Bowling tab of the player insights screen. It also serves as the insights filter target, the
 * tooltip callback and the single click handler for every pro-unlock button. Most handlers cast
 * the host activity to PlayerInsighsActivity, so the fragment has to live inside that activity.
 */
class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback,
    View.OnClickListener {
    /**
     * Nullable because the view can be gone while the fragment still exists. Every use goes
     * through ?. so a late callback does nothing rather than crashing.
     */
    var binding: FragmentBowlingInsightsBinding? = null

    var lastMatchesAdapter: LastMatchesAdapter? = null
    /**
     * Starts at 0 and is written straight into the view-all intent and into every share link, so
     * it should hold the real player id before any of those handlers can fire.
     */
    var playerId: Int? = 0
    /**
     * Holds the value returned by getBattingHand for the wagon wheel spinner. It starts as "All"
     * so the first draw is unfiltered.
     */
    var selectedFilterWagonWheelBattingHand = "All"

    companion object

    /**
     * Wires every listener on the bowling layout. Call it only after binding is set: with a null
     * binding the run block is skipped and nothing gets a listener.
     */
    fun bindWidgetViewController() {
        binding?.run {
            // The empty-state action reloads the current form section.
            viewEmpty.btnAction.setOnClickListener {
                getBowlingCurrentForm()
            }
            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Opens the score card for the tapped row. If the adapter is null, the sheet
                    // is built with a null match. The sheet goes in childFragmentManager so it is
                    // bound to this fragment's lifecycle.
                    val scoreCardBottomSheet = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesAdapter?.data?.get(
                            position
                        )
                    )
                    scoreCardBottomSheet.show(
                        childFragmentManager,
                        scoreCardBottomSheet.tag
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Handled items are dispatched to the base listener first. Only the economy
                    // cell adds a tooltip, and other child views get no extra action.
                    super.onItemChildClick(adapter, view, position)
                    when (view.id) {
                        R.id.tvEconomy -> {
                            // This tooltip passes 2000 as its duration, unlike the 1000L used by
                            // the icon tooltips.
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }

            })
            tvCurrentFormViewAll.setOnClickListener {
                // The title, filter value and filter count come from the host activity. The cast
                // throws if the fragment sits in any other activity.
                val intentCurrentForm = Intent(activity, CurrentFormViewAllActivity::class.java)
                intentCurrentForm.putExtra(
                    "activity_title",
                    (activity as PlayerInsighsActivity).playerInsights?.name
                )
                // The type extra marks the view-all screen as bowling current form.
                intentCurrentForm.putExtra(
                    "extra_type",
                    CurrentFormType.BOWLING_INSIGHTS
                )
                // Extra keys are plain strings, so the receiving screen must read exactly these
                // spellings, including "Conntent Id".
                intentCurrentForm.putExtra("Conntent Id", playerId)
                intentCurrentForm.putExtra(
                    "extra_filter_value",
                    (activity as PlayerInsighsActivity).filterValue
                )
                intentCurrentForm.putExtra(
                    "extra_filter_count",
                    (activity as PlayerInsighsActivity).filterCount
                )

                startActivity(intentCurrentForm)
            }

            nestedScrollView.onScrollStateChanged { isScrolling ->
                if (!isScrolling) {
                    // Checked only once scrolling stops. canScrollVertically(1) being false means
                    // the bottom is reached, so the swipe-to-next hint is hidden there. Anywhere
                    // above the bottom, the hint is shown and tvCurrentFormReports is hidden.
                    if (!nestedScrollView.canScrollVertically(1)) {
                        llSwipeToNext.visibility = View.GONE
                    } else {
                        tvCurrentFormReports.visibility = View.GONE
                        llSwipeToNext.visibility = View.VISIBLE
                    }
                }
            }
            // Runs on every scroll step. The scroll-to-top button appears from a vertical offset
            // of 20 px: at scrollY 19 it is hidden, at 20 it is shown. Both layout-direction
            // branches test scrollY against the same threshold.
            nestedScrollView.viewTreeObserver
                .addOnScrollChangedListener {
                    val scrollBarLeft: Int = nestedScrollView.getScrollY()
                    val scrollBarRight: Int = nestedScrollView.getScrollY()
                    if (ViewCompat.getLayoutDirection(nestedScrollView) == View.LAYOUT_DIRECTION_LTR) {
                        if (scrollBarLeft >= 20)
                            btnScrollToTop.visibility = View.VISIBLE
                        else
                            btnScrollToTop.visibility = View.GONE
                    } else {
                        if (scrollBarRight >= 20)
                            btnScrollToTop.visibility = View.VISIBLE
                        else
                            btnScrollToTop.visibility = View.GONE
                    }
                }

            ivShareCurrentForm.setOnClickListener {
                // Share link layout: base + "Player/" + scope + "/" + playerId + "/" + section +
                // "/0/" + mFromInsights. Scope is "<filterMatchType>/<filterEntityid>" only for
                // "tournament" or "team" and AppConstants.ALL for any other type. For example,
                // type "team", entity 12 and player 34 give
                // "...Player/team/12/34/Current_Form/0/...". The other share buttons reuse this
                // layout and change only the section segment.
                onGenerateReportImage(
                    llCurrentForm,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Current_Form/0/${mFromInsights}",
                    getString(R.string.text_current_form_insight),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )

            }

            // Info and video icons show a one-second tooltip anchored on the tapped icon.
            ivInfoCurrentForm.setOnClickListener { showToolTip(viewInfo = ivInfoCurrentForm, message = getString(R.string.info_current_form), duration = 1000L) }
            ivVideoCurrentForm.setOnClickListener { showToolTip(viewInfo = ivVideoCurrentForm, message = getString(R.string.video_current_form), duration = 1000L) }

            ivVideoBowlingPosition.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoBowlingPosition,
                    message = getString(R.string.video_bowling_position),
                    duration = 1000L
                )
            }

            ivVideoPositionWiseWickets.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoPositionWiseWickets,
                    message = getString(R.string.video_position_wise_wickets),
                    duration = 1000L
                )
            }
            ivVideoWicketsInInnings.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoWicketsInInnings,
                    message = getString(R.string.video_wickets_in_innings),
                    duration = 1000L
                )
            }
            ivVideoTypeOfRuns.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoTypeOfRuns,
                    message = getString(R.string.video_type_of_runs),
                    duration = 1000L
                )
            }
            ivVideoExtras.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoExtras,
                    message = getString(R.string.video_extras),
                    duration = 1000L
                )
            }
            ivVideoStatsYearByYear.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoStatsYearByYear,
                    message = getString(R.string.video_stats_year_by_year),
                    duration = 1000L
                )
            }
            ivVideoStat.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoStat,
                    message = getString(R.string.video_stats),
                    duration = 1000L
                )
            }

            ivShareBowlingPosition.setOnClickListener {
                onGenerateReportImage(
                    llBowlingPosition,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Bowling_position/0/${mFromInsights}",
                    getString(R.string.text_avg_bowling_position),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }
            ivInfoBowlingPosition.setOnClickListener { showToolTip(viewInfo = ivInfoBowlingPosition, message = getString(R.string.info_bowling_position), duration = 1000L) }
            ivShareTypesOfWickets.setOnClickListener {
                onGenerateReportImage(
                    llTypesOfWickets,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Types_of_wicket/0/${mFromInsights}",
                    getString(R.string.text_types_of_wickets),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }
            ivInfoTypesOfWickets.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoTypesOfWickets,
                    message = getString(R.string.info_types_of_wicket),
                    duration = 1000L
                )
            }
            ivVideoTypesOfWickets.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoTypesOfWickets,
                    message = getString(R.string.video_types_of_wickets),
                    duration = 1000L
                )
            }

            ivShareTypeOfRuns.setOnClickListener {
                onGenerateReportImage(
                    llTypeOfRuns,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Top_shot_pitch_length/0/${mFromInsights}",
                    getString(R.string.text_type_of_runs),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }
            ivInfoTypeOfRuns.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoTypeOfRuns,
                    message = getString(R.string.info_type_of_runs),
                    duration = 1000L
                )
            }

            ivShareExtras.setOnClickListener {
                onGenerateReportImage(
                    llExtras,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Extras/0/${mFromInsights}",
                    getString(R.string.text_insights_extras),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoExtras.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoExtras,
                    message = getString(R.string.info_bowling_extras),
                    duration = 1000L
                )
            }

            ivShareWicketsInInnings.setOnClickListener {
                onGenerateReportImage(
                    llWicketsInInnings,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Wickets_in_innings/0/${mFromInsights}",
                    getString(R.string.text_wickets_in_innings),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoWicketsInInnings.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoWicketsInInnings,
                    message = getString(R.string.info_wickets_innings),
                    duration = 1000L
                )
            }

            ivSharePositionWiseWickets.setOnClickListener {
                onGenerateReportImage(
                    llPositionWiseWickets,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Position_wise_wickets/0/${mFromInsights}",
                    getString(R.string.text_position_wise_wickets),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoPositionWiseWickets.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoPositionWiseWickets,
                    message = getString(R.string.info_position_wise_wicket),
                    duration = 1000L
                )
            }

            ivShareStat.setOnClickListener {
                onGenerateReportImage(
                    llStats,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/stats/0/${mFromInsights}",
                    getString(R.string.text_stats),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            // Branches on the button's visible label. A label whose text is not exactly "Inline",
            // "Side On" or "Front On" matches no branch, so changing or translating these labels
            // stops the switch.
            radioGroupBowlingPosition.setOnCheckedChangeListener { group, checkedId ->
                val radio: RadioButton = group.findViewById(checkedId)
                when (radio.text) {
                    "Inline" -> {
                        onInlineSelected()
                    }
                    "Side On" -> {
                        onSideOnSelected()
                    }
                    "Front On" -> {
                        onFrontOnSelected()
                    }
                }
            }

            ivShareWagonWheel.setOnClickListener {
                // The wagon wheel goes through its own bitmap builder, with withProLock set to
                // false, instead of onGenerateReportImage. The link follows the same layout with
                // the section "wagonwheel".
                generateWagonWheelBitmap(
                    screenShotView = wagonWheelView,
                    screenShotText = "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/wagonwheel/0/${mFromInsights}",
                    getString(R.string.insight_wagon_wheel),
                    view = it,
                    withProLock = false
                )
            }

            ivInfoWagonWheel.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoWagonWheel,
                    message = getString(R.string.info_wagon_wheel),
                    duration = 1000L
                )
            }
            ivVideoWagonWheel.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoWagonWheel,
                    message = getString(R.string.video_wagon_wheel),
                    duration = 1000L
                )
            }

            ivShareStatsYearByYear.setOnClickListener {
                onGenerateReportImage(
                    llStatsYearByYear,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Past_stats/0/${mFromInsights}",
                    getString(R.string.insight_stats_year_by_year),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            ivInfoStatsYearByYear.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoStatsYearByYear,
                    message = getString(R.string.info_stat_year_by_year),
                    duration = 1000L
                )
            }

            // All pro-unlock buttons share this fragment's onClick, so that handler has to tell
            // them apart by view.
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewBowlingPositionLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypesOfWicketsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewWicketsInInningsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)

            ivInfoPerformanceByMatchInning.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoPerformanceByMatchInning,
                    message = getString(R.string.info_performance_by_match_inning),
                    duration = 1000L
                )
            }

            ivVideoPerformanceByMatchInning.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoPerformanceByMatchInning,
                    message = getString(R.string.video_performance_by_match_inning),
                    duration = 1000L
                )
            }

            ivSharePerformanceByMatchInning.setOnClickListener {
                onGenerateReportImage(
                    llPerformanceByMatchInning,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/Past_inning/0/${mFromInsights}",
                    getString(R.string.insight_performance_by_mach_inning),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }



            // A Spinner also reports its initial selection after layout, so each filter below runs
            // once when the screen first appears, not only on user picks.
            spinnerBowlingPositionInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterBowlingPosition()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            spinnerBowlingPositionMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onBowlingPositionFilterApplied()
                        // Same order as the wagon wheel: apply the filter for the new match type,
                        // then reset overs to entry 0.
                        spinnerBowlingPositionOvers.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            // The overs spinners only reapply their filter. The reset to the first entry comes
            // from the matching match-type spinner.
            spinnerBowlingPositionOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onBowlingPositionFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            // Each section spinner triggers only its own section's filter. Other cards are not
            // touched.
            spinnerTypesOfWicketsBattingHand.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterTypeOfWickets()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerPerformanceByMatchInningPitchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            spinnerPerformanceByMatchInningMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByInningFilterApplied()
                        // Same order as the wagon wheel: apply the filter for the new match type,
                        // then reset overs to entry 0.
                        spinnerPerformanceByMatchInningOvers.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            spinnerPerformanceByMatchInningOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerPositionWiseWicketsInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterPositionWiseWickets()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerWicketsInInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterWicketsInInnings()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerTypeOfRunsInnings.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterTypeOfRunsInnings()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }


            // Batting hand and ball type both redraw the wheel directly. Match type and overs go
            // through onWagonWheelFilterApplied instead.
            spinnerWagonBattingHand.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // Store the hand before redrawing, so setWagonWheelData reads the new
                        // choice. The spinner position is passed as text, e.g. position 2 becomes
                        // "2".
                        selectedFilterWagonWheelBattingHand =
                            getBattingHand(spinnerWagonBattingHand.selectedItemPosition.toString())
                        // Same redraw call and argument as the ball-type spinner below. Either
                        // filter change rebuilds the wheel the same way.
                        setWagonWheelData(-1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerWagonBallType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    setWagonWheelData(-1)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


            spinnerWagonMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onWagonWheelFilterApplied()
                        // The match type changes which overs apply, so the overs filter goes back
                        // to its first entry after the new filter is applied. Spinner only reports
                        // a selection when the position actually changes, so the overs listener
                        // runs the filter a second time only if overs was not already at 0.
                        spinnerWagonOvers.setSelection(0)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerWagonOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onWagonWheelFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerExtrasBattingHand.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        filterExtras()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }

            spinnerStatsYearByYearGraph.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // Position 0 shows the line chart and its marker, position 1 the bar chart
                        // and its marker. Any other position leaves the current state as it is.
                        // The max-Y label is plain text and is switched with the chart, "180" for
                        // the line view and "400" for the bar view.
                        if (position == 0) {
                            binding?.chartBowlingStatsYearByYear?.visibility = View.VISIBLE
                            binding?.chartBowlingStatsYearByYearBar?.visibility = View.GONE
                            binding?.markerViewBowlingStatsYearYear?.visibility = View.VISIBLE
                            binding?.markerViewBowlingStatsYearYearBar?.visibility = View.GONE
                            binding?.tvStatsYearByYearGraphMaxY?.text = "180"
                        } else if (position == 1) {
                            binding?.chartBowlingStatsYearByYear?.visibility = View.GONE
                            binding?.chartBowlingStatsYearByYearBar?.visibility = View.VISIBLE
                            binding?.markerViewBowlingStatsYearYear?.visibility = View.GONE
                            binding?.markerViewBowlingStatsYearYearBar?.visibility = View.VISIBLE
                            binding?.tvStatsYearByYearGraphMaxY?.text = "400"
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }

                }

            // This only reveals the chart-type spinner. Nothing here hides it again.
            ivSwitchViewStatsYearByYear.setOnClickListener {
                spinnerStatsYearByYearGraph.visibility = View.VISIBLE
            }

            ivInfoShotAnalysis.setOnClickListener {
                showToolTip(
                    viewInfo = ivInfoShotAnalysis,
                    message = getString(R.string.info_shot_analysis),
                    duration = 1000L
                )
            }

            ivVideoShotAnalysis.setOnClickListener {
                showToolTip(
                    viewInfo = ivVideoShotAnalysis,
                    message = getString(R.string.video_shot_analysis),
                    duration = 1000L
                )
            }

            ivShareShotAnalysis.setOnClickListener {
                onGenerateReportImage(
                    llShotAnalysis,
                    "${Constants.SHARE_BASE_URL}Player/${if ((activity as PlayerInsighsActivity).filterMatchType == "tournament" || (activity as PlayerInsighsActivity).filterMatchType == "team") "${(activity as PlayerInsighsActivity).filterMatchType}/${filterEntityid}" else AppConstants.ALL}/${playerId}/wagonwheel/0/${mFromInsights}",
                    getString(R.string.text_shot_analysis),
                    ShareUtils.ShareDetailLevel.PLAYER_INSIGHTS,
                    it
                )
            }

            // Runs selects mode 1 and percentage selects mode 2. Any other id, including -1 when
            // the group is cleared, falls back to mode 0.
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == binding?.radioBtnShotAnalysisRuns?.id) {
                    setShotAnalysisChart(1)
                } else if (checkedId == binding?.radioBtnShotAnalysisPct?.id) setShotAnalysisChart(
                    2
                )
                else setShotAnalysisChart(0)
            }

            // The expanded or collapsed state is kept only in the label text. The toggle works
            // only while the label equals one of the two strings exactly, and any other text is
            // treated as "show less".
            tvShowMore.setOnClickListener {
                val isShowMore = tvShowMore.text == context?.resources?.getString(R.string.show_more)

                if (isShowMore) {
                    tvShowMore.text = context?.resources?.getString(R.string.show_less)

                    // context!! throws if the fragment is detached. A click can only arrive while
                    // the view is attached.
                    val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_up)
                    // The arrow is tinted with colorPrimary in both states so the up and down
                    // icons look alike.
                    context?.resources?.getColor(R.color.colorPrimary)?.let {
                        drawable?.setTint(it)
                    }
                    tvShowMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    tvShowMore.text = context?.resources?.getString(R.string.show_more)

                    val drawable = ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_down)
                    context?.resources?.getColor(R.color.colorPrimary)?.let {
                        drawable?.setTint(it)
                    }
                    binding?.tvShowMore?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
            }


        }

    }

}
