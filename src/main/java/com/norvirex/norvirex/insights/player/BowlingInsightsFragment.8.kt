package com.norvirex.norvirex.insights.player

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.BowlingPositionAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingInsightsFragment : Fragment(), InsightsFilter,
    AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {

    var binding: FragmentBowlingInsightsBinding? = null
    private var phoneNo = "5550100100"
    var playerId: Int? = 0
    private var player: PlayerInsights? = null
    private var pref: SharedPref? = null
    var isUserPro = true
    var infoView: SquaredImageView? = null
    var shareText: String? = null

    private var allMatchDetailHeaderGraphConfig: GraphConfig? = null
    private var allMatchDetailStateListGraphConfig: GraphConfig? = null
    private var lastMatchesGraphConfig: GraphConfig? = null
    private var statsYearByYearGraphConfig: GraphConfig? = null
    private var positionGraphConfig: GraphConfig? = null
    private var typeOfDismissalGraphConfig: GraphConfig? = null
    private var typeOfRunsGraphConfig: GraphConfig? = null
    private var extrasGraphConfig: GraphConfig? = null
    private var topResultsGraphConfig: GraphConfig? = null
    private var performanceReportGraphConfig: GraphConfig? = null
    private var wicketsInInningGraphConfig: GraphConfig? = null
    private var positionWiseWicketsGraphConfig: GraphConfig? = null
    private var myStatsGraphConfig: GraphConfig? = null
    private var wagonWheelGraphConfig: GraphConfig? = null
    private var yearByYearGraphConfig: GraphConfig? = null
    var performanceByMatchInningsGraphConfig: GraphConfig? = null

    var tfRegular: Typeface? = null

    /**
     * Appends a deep link for this player's bowling section to shareText. Spaces in the player
     * name become hyphens, so "A B" becomes "A-B". The host activity must be
     * PlayerInsighsActivity, or the cast throws.
     */
    fun addDeepLink() {
        shareText += " " + getString(
            R.string.deep_link_common, "https://insights.example/player-insight/" + playerId.toString() + "/" + activity
                .let { (it as PlayerInsighsActivity).playerInsights.name.replace(" ", "-") }
        ) + "#bowling"
    }


    /**
     * Each section has an info icon (a tooltip for 3.5 s), a video icon and a share icon. Every
     * share branch follows the same sequence: hide the icons, capture the section, restore the
     * icons, then share.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivInfoInsightBowling -> {
                Utils.firebaseEventTracker(context, pref, "total_player_bowling")
                showToolTip(binding!!.ivInfoInsightBowling, "".getString(allMatchDetailHeaderGraphConfig), 3500)
            }

            R.id.ivWatchVideoInsightBowling -> {
                openPlayerHelpVideo(requireActivity(), pref!!, allMatchDetailHeaderGraphConfig, Constants.PLAYER_BOWLING_INSIGHT_ID)
            }

            R.id.ivShareInsightBowling -> {
                // Icons are hidden before the capture so they do not appear in the shared image.
                // Both branches of the callback show them again, so a failed capture does not
                // leave them hidden. Nothing is hidden when chartLnr is null.
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.crInsightBowling, Constants.EVENT_TYPE_PLAYER_INSIGHT_BOWLING_BOWLING_INSIGHT, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            // shareText must be set by the time a capture succeeds, or the !!
                            // throws inside the callback.
                            shareBitmap(
                                it,
                                Constants.EVENT_TYPE_PLAYER_INSIGHT_BOWLING_BOWLING_INSIGHT,
                                shareText!!
                            )
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoCurrentForm -> {
                Utils.firebaseEventTracker(context, pref, "player_current_form")
                showToolTip(
                    binding!!.ivInfoCurrentForm,
                    "".getString(performanceByMatchInningsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoCurrentForm -> {
                openPlayerHelpVideo(requireActivity(), pref!!, performanceByMatchInningsGraphConfig, Constants.HELP_VIDEO_MATCH_BY_INNINGS)
            }

            R.id.ivShareCurrentForm -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.clCurrentForm, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(it, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING, shareText!!)
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoBowlingPosition -> {
                showToolTip(
                    binding!!.ivInfoBowlingPosition,
                    "".getString(R.string.msg_bowling_position_graph),
                    3500
                )
            }

            R.id.ivVideoBowlingPosition -> {
                openPlayerHelpVideo(requireActivity(), pref!!, yearByYearGraphConfig, Constants.HELP_VIDEO_BOWLING_POSITION)
            }


            R.id.ivShareBowlingPosition -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.cLNoteBowlingPosition, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(
                                it,
                                Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION,
                                shareText!!
                            )
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoTypesOfWickets -> {
                Utils.firebaseEventTracker(context, pref, "Fielders_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoTypesOfWickets,
                    "".getString(typeOfDismissalGraphConfig),
                    3500
                )
            }

            R.id.ivWatchVideoTypesOfWickets -> {
                openPlayerHelpVideo(requireActivity(), pref!!, typeOfDismissalGraphConfig, Constants.HELP_VIDEO_TYPES_OF_WICKETS)
            }

            R.id.ivShareTypesOfWickets -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLFielders,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_FIELDERS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_FIELDERS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoTypeOfRuns -> {
                showToolTip(
                    binding!!.ivInfoTypeOfRuns,
                    "".getString(typeOfRunsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoTypeOfRuns -> {
                openPlayerHelpVideo(requireActivity(), pref!!, typeOfRunsGraphConfig, Constants.HELP_VIDEO_TYPE_OF_RUNS)
            }

            R.id.ivShareTypeOfRuns -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLTypeOfRuns,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_TYPE_OF_RUNS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_TYPE_OF_RUNS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoExtras -> {
                Utils.firebaseEventTracker(context, pref, "Extras_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoExtras,
                    "".getString(extrasGraphConfig),
                    3500
                )
            }

            R.id.ivVideoExtras -> {
                openPlayerHelpVideo(requireActivity(), pref!!, extrasGraphConfig, Constants.HELP_VIDEO_EXTRAS)
            }

            R.id.ivShareExtras -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(binding!!.cLExtras, Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_EXTRAS, "", onEvent = { it, share ->

                    if (it) {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        share?.let {
                            shareBitmap(
                                it,
                                Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_EXTRAS,
                                shareText!!
                            )
                        }
                    } else {
                        binding?.chartLnr?.let { setShareViewVisibility(true) }
                        showError("Sharing image issue.")
                    }
                })
            }

            R.id.ivInfoWicketsInInnings -> {
                Utils.firebaseEventTracker(context, pref, "sharestat_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoWicketsInInnings,
                    "".getString(wicketsInInningGraphConfig),
                    3500
                )
            }

            R.id.ivVideoWicketsInInnings -> {
                openPlayerHelpVideo(requireActivity(), pref!!, wicketsInInningGraphConfig,  Constants.HELP_WICKETS_IN_INNINGS)
            }

            R.id.ivShareWicketsInInnings -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLWicketsInInnings,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_WICKETS_INNINGS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_WICKETS_INNINGS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoPositionWiseWickets -> {
                Utils.firebaseEventTracker(context, pref, "sharestat_plyr_pro_BI")
                showToolTip(
                    binding!!.ivInfoPositionWiseWickets,
                    "".getString(positionWiseWicketsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoPositionWiseWickets -> {
                openPlayerHelpVideo(requireActivity(), pref!!, positionWiseWicketsGraphConfig, Constants.HELP_POSITION_WISE_WICKETS)
            }

            R.id.ivSharePositionWiseWickets -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLPositionWiseWickets,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION_WISE_WICKETS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_POSITION_WISE_WICKETS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoRuns -> {
                showToolTip(
                    binding!!.ivInfoRuns,
                    "".getString(myStatsGraphConfig),
                    3500
                )
            }

            R.id.ivVideoRuns -> {
                openPlayerHelpVideo(requireActivity(), pref!!, myStatsGraphConfig, Constants.HELP_RUNS)
            }

            R.id.ivShareRuns -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLRuns,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_STATS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_STATS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivWatchVideoStat -> {
                openPlayerHelpVideo(requireActivity(), pref!!, myStatsGraphConfig, Constants.HELP_VIDEO_DISMISSALS)
            }
            R.id.ivShareStat -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding?.cLStats!!,
                    Constants.EVENT_TYPE_GRAPH_PLYER_BOWLING_INSIGHT_STATS_DISMISSAL,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLYER_BOWLING_INSIGHT_STATS_DISMISSAL,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivInfoStatsYearByYear -> {
                showToolTip(
                    binding!!.ivInfoStatsYearByYear,
                    "".getString(statsYearByYearGraphConfig),
                    3500
                )
            }

            R.id.ivShareStatsYearByYear -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding?.rvStatsYearByYear!!,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_YEAR_BY_YEAR_STATS,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_YEAR_BY_YEAR_STATS,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivVideoStatsYearByYear -> {
                openPlayerHelpVideo(requireActivity(), pref!!, statsYearByYearGraphConfig, Constants.HELP_VIDEO_MY_YEAR_BY_YEAR_STATS)
            }

            R.id.ivInfoPerformanceByMatchInning -> {
                showToolTip(
                    binding!!.ivInfoPerformanceByMatchInning,
                    "".getString(R.string.msg_match_performance_by_inn_graph),
                    3500
                )
            }

            R.id.ivVideoPerformanceByMatchInning -> {
                openPlayerHelpVideo(requireActivity(), pref!!, performanceByMatchInningsGraphConfig, Constants.HELP_VIDEO_MATCH_BY_INNINGS)
            }

            R.id.ivSharePerformanceByMatchInning -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.cLPerformanceByMatchInning,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MATCH_INN_PERFORMANCE,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MATCH_INN_PERFORMANCE,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivShareWagonWheel -> {
                binding?.chartLnr?.let { setShareViewVisibility(false) }
                generateShareImage(
                    binding!!.wagonLnr,
                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_WAGON_WHEEL,
                    "",
                    onEvent = { it, share ->

                        if (it) {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            share?.let {
                                shareBitmap(
                                    it,
                                    Constants.EVENT_TYPE_GRAPH_PLAYER_INSIGHT_BOWLING_MY_WAGON_WHEEL,
                                    shareText!!
                                )
                            }
                        } else {
                            binding?.chartLnr?.let { setShareViewVisibility(true) }
                            showError("Sharing image issue.")
                        }
                    })
            }

            R.id.ivVideoWagonWheel -> {
                openPlayerHelpVideo(requireActivity(), pref!!, wagonWheelGraphConfig, Constants.HELP_VIDEO_WAGON_WHEEL)
            }
        }
    }

    /**
     * Toggles every info, share and video icon at once. It is called with false right before a
     * capture and with true once the capture finishes.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        //bowling
        binding?.let {
            it.ivInfoStatsYearByYear.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareStatsYearByYear.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoPerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE

            //video
            it.ivVideoStatsYearByYear.visibility = if (isShow) View.VISIBLE else View.GONE
            // Unlike the other icons, this video icon also needs a non-blank help video in its
            // config. With none it stays GONE even when isShow is true.
            it.ivVideoPerformanceByMatchInning.visibility =
                if (!performanceByMatchInningsGraphConfig?.helpVideo.isNullOrBlank() && isShow) View.VISIBLE else View.GONE

            if (isShow) {
                it.ivInfoCurrentForm.visibility = View.VISIBLE
                it.ivShareCurrentForm.visibility = View.VISIBLE
                it.ivInfoBowlingPosition.visibility = View.VISIBLE
                it.ivShareBowlingPosition.visibility = View.VISIBLE
                it.ivInfoTypesOfWickets.visibility = View.VISIBLE
                it.ivShareTypesOfWickets.visibility = View.VISIBLE
                it.ivInfoTypeOfRuns.visibility = View.VISIBLE
                it.ivShareTypeOfRuns.visibility = View.VISIBLE
                it.ivInfoExtras.visibility = View.VISIBLE
                it.ivShareExtras.visibility = View.VISIBLE
                it.ivInfoWicketsInInnings.visibility = View.VISIBLE
                it.ivShareWicketsInInnings.visibility = View.VISIBLE
                it.ivShareStat.visibility = View.VISIBLE
                it.ivShareWagonWheel.visibility = View.VISIBLE
                it.ivInfoPositionWiseWickets.visibility = View.VISIBLE
                it.ivSharePositionWiseWickets.visibility = View.VISIBLE

                //video
                it.ivVideoCurrentForm.visibility = View.VISIBLE
                it.ivVideoBowlingPosition.visibility = View.VISIBLE
                it.ivVideoTypeOfRuns.visibility = View.VISIBLE
                it.ivVideoTypeOfRuns.visibility = View.VISIBLE
                it.ivVideoExtras.visibility = View.VISIBLE
                it.ivVideoWicketsInInnings.visibility = View.VISIBLE
                it.ivVideoStat.visibility = View.VISIBLE
                it.ivVideoWagonWheel.visibility = View.VISIBLE
                it.ivVideoPositionWiseWickets.visibility = View.VISIBLE
            } else {
                it.ivInfoCurrentForm.visibility = View.GONE
                it.ivShareCurrentForm.visibility = View.GONE
                it.ivInfoBowlingPosition.visibility = View.GONE
                it.ivShareBowlingPosition.visibility = View.GONE
                it.ivInfoTypesOfWickets.visibility = View.GONE
                it.ivShareTypesOfWickets.visibility = View.GONE
                it.ivInfoTypeOfRuns.visibility = View.GONE
                it.ivShareTypeOfRuns.visibility = View.GONE
                it.ivInfoExtras.visibility = View.GONE
                it.ivShareExtras.visibility = View.GONE
                it.ivInfoWicketsInInnings.visibility = View.GONE
                it.ivShareWicketsInInnings.visibility = View.GONE
                it.ivShareStat.visibility = View.GONE
                it.ivShareWagonWheel.visibility = View.GONE
                it.ivInfoPositionWiseWickets.visibility = View.GONE
                it.ivSharePositionWiseWickets.visibility = View.GONE

                //video
                it.ivVideoCurrentForm.visibility = View.GONE
                it.ivVideoBowlingPosition.visibility = View.GONE
                it.ivVideoTypeOfRuns.visibility = View.GONE
                it.ivVideoTypeOfRuns.visibility = View.GONE
                it.ivVideoExtras.visibility = View.GONE
                it.ivVideoWicketsInInnings.visibility = View.GONE
                it.ivVideoStat.visibility = View.GONE
                it.ivVideoWagonWheel.visibility = View.GONE
                it.ivVideoPositionWiseWickets.visibility = View.GONE
            }
        }

    }

    /**
     * Returns true only on the call that actually reveals the view. A null view, one already
     * revealed (tag 0 or null), or one only partly on screen returns false.
     */
    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()

            // Tag 1 marks a chart still waiting to be revealed. It is shown only once its whole
            // height is inside the visible rect, and the tag is then reset to 0 so later scroll
            // checks leave it alone. A tag that is not an Int would throw on this cast.
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && (view.tag as Int) == 1 && scrollBounds.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Sets up the over-count, runs and wickets charts with the same styling and linked selection.
     * It reads isUserPro and tfRegular, so it belongs after initControls.
     */
    fun initBowlingStyleChart() {
        binding?.let {
            it.chartOverCount.setDrawGridBackground(false)
            it.chartOverCount.description.isEnabled = false
            it.chartOverCount.setDrawBorders(false)
            it.chartOverCount.isTouchEnabled = true
            it.chartOverCount.isDragEnabled = true
            // Dragging stays on but zoom is off, so bars keep a fixed width and the x labels stay
            // readable.
            it.chartOverCount.setScaleEnabled(false)
            val xAxis = it.chartOverCount.xAxis
            setXAxisProperty(xAxis)

            it.chartTotalRuns.setDrawGridBackground(false)
            it.chartTotalRuns.description.isEnabled = false
            it.chartTotalRuns.setDrawBorders(false)
            it.chartTotalRuns.isTouchEnabled = true
            it.chartTotalRuns.isDragEnabled = true
            it.chartTotalRuns.setScaleEnabled(false)
            val xAxis3 = it.chartTotalRuns.xAxis
            setXAxisProperty(xAxis3)

            it.chartTotalWickets.setDrawGridBackground(false)
            it.chartTotalWickets.description.isEnabled = false
            it.chartTotalWickets.setDrawBorders(false)
            it.chartTotalWickets.isTouchEnabled = true
            it.chartTotalWickets.isDragEnabled = true
            it.chartTotalWickets.setScaleEnabled(false)
            val xAxis4 = it.chartTotalWickets.xAxis
            setXAxisProperty(xAxis4)


            // One formatter instance is shared by all three charts, so they show identical
            // bowling-position labels for the same x value.
            val xAxisFormatter = BowlingPositionAxisValueFormatter()

            val startOverLeftAxis = it.chartOverCount.axisLeft
            setYAxisProperty(startOverLeftAxis)
            xAxis.valueFormatter = xAxisFormatter
            it.chartOverCount.axisRight.isEnabled = false
            it.chartOverCount.legend.isEnabled = false
            it.chartOverCount.extraBottomOffset = 5f
            // Tag 1 pairs with isViewVisible, which flips this chart to VISIBLE once it is fully
            // scrolled into view.
            it.chartOverCount.tag = 1

            // For pro users the chart starts INVISIBLE, not GONE, so it keeps its height for the
            // visibility check and is revealed on scroll. For other users it stays visible.
            if (isUserPro) {
                it.chartOverCount.visibility = View.INVISIBLE
            }

            val leftAxisRun = it.chartTotalRuns.axisLeft
            setYAxisProperty(leftAxisRun)
            xAxis3.valueFormatter = xAxisFormatter
            it.chartTotalRuns.axisRight.isEnabled = false
            it.chartTotalRuns.legend.isEnabled = false
            it.chartTotalRuns.extraBottomOffset = 5f
            it.chartTotalRuns.tag = 1

            if (isUserPro) {
                it.chartTotalRuns.visibility = View.INVISIBLE
            }

            val leftAxisWicket = it.chartTotalWickets.axisLeft
            setYAxisProperty(leftAxisWicket)
            xAxis4.valueFormatter = xAxisFormatter
            it.chartTotalWickets.axisRight.isEnabled = false
            it.chartTotalWickets.legend.isEnabled = false
            it.chartTotalWickets.extraBottomOffset = 5f
            it.chartTotalWickets.tag = 1

            if (isUserPro) {
                it.chartTotalWickets.visibility = View.INVISIBLE
            }

            setNoChartMassage(it.chartOverCount)
            setNoChartMassage(it.chartTotalRuns)
            setNoChartMassage(it.chartTotalWickets)

            // A selection on one of the three bowling charts is mirrored on the other two
            it.chartTotalRuns.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // highlightValue(Highlight) does not call the target chart's own listener, so
                    // the mirroring does not bounce back and forth between the three charts. The
                    // same Highlight is applied to all of them, so they must share x positions for
                    // the selection to line up.
                    it.chartOverCount.highlightValue(h)
                    it.chartTotalWickets.highlightValue(h)
                }

            })
            it.chartOverCount.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    it.chartTotalRuns.highlightValue(h)
                    it.chartTotalWickets.highlightValue(h)
                }

            })

            it.chartTotalWickets.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    it.chartTotalRuns.highlightValue(h)
                    it.chartOverCount.highlightValue(h)
                }

            })

        }

    }

    /**
     * Styles only the paint the chart uses for its no-data message, not the message text itself.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        // Paint class is used to specify style and color of drawings
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        // 16dp converted to pixels, so the message keeps the same physical size on every screen
        // density.
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Converts density-independent pixels to raw pixels for the current display. Example: 16dp at
     * density 2.0 gives 32px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            metrics
        )
    }

    /**
     * Same styling as the bowling charts, but with wicket labels on the x axis. It depends on
     * initControls for isUserPro and tfRegular.
     */
    fun initMatchWicketChart() {
        binding?.let {
            it.chartWicketsInInnings.setDrawGridBackground(false)
            it.chartWicketsInInnings.description.isEnabled = false
            it.chartWicketsInInnings.setDrawBorders(false)
            it.chartWicketsInInnings.isTouchEnabled = true
            it.chartWicketsInInnings.isDragEnabled = true
            it.chartWicketsInInnings.setScaleEnabled(false)
            val xAxis = it.chartWicketsInInnings.xAxis
            setXAxisProperty(xAxis)

            val xAxisFormatter = WicketsAxisValueFormatter()
            xAxis.valueFormatter = xAxisFormatter
            xAxis.typeface = tfRegular
            val wickets = it.chartWicketsInInnings.axisLeft
            setYAxisProperty(wickets)
            it.chartWicketsInInnings.axisRight.isEnabled = false

            it.chartWicketsInInnings.legend.isEnabled = false
            it.chartWicketsInInnings.extraBottomOffset = 5f
            it.chartWicketsInInnings.tag = 1

            if (isUserPro) {
                it.chartWicketsInInnings.visibility = View.INVISIBLE
            }
            setNoChartMassage(it.chartWicketsInInnings)

        }

    }

    /**
     * Same styling with run-type labels on the x axis. It also depends on initControls for
     * isUserPro and tfRegular.
     */
    fun initTypeORunsChart() {
        binding?.let {
            it.chartTypeOfRuns.setDrawGridBackground(false)
            it.chartTypeOfRuns.description.isEnabled = false
            it.chartTypeOfRuns.setDrawBorders(false)
            it.chartTypeOfRuns.isTouchEnabled = true
            it.chartTypeOfRuns.isDragEnabled = true
            it.chartTypeOfRuns.setScaleEnabled(false)
            val xAxis = it.chartTypeOfRuns.xAxis
            setXAxisProperty(xAxis)
            xAxis.typeface = tfRegular
            val xAxisFormatter = RunsTypeAxisValueFormatter()
            xAxis.valueFormatter = xAxisFormatter

            val runs = it.chartTypeOfRuns.axisLeft
            setYAxisProperty(runs)
            it.chartTypeOfRuns.axisRight.isEnabled = false
            it.chartTypeOfRuns.legend.isEnabled = false
            it.chartTypeOfRuns.extraBottomOffset = 5f
            it.chartTypeOfRuns.tag = 1


            if (isUserPro) {
                it.chartTypeOfRuns.visibility = View.INVISIBLE
            }
            setNoChartMassage(it.chartTypeOfRuns)

        }

    }

    fun initControls() {
        binding?.let {

            // Guest users are never treated as pro. The chart init methods read this flag, so this
            // must run before them or they see the default of true.
            isUserPro = !NorviRex.getApp().isGuestUser && (NorviRex.getApp().currentUser.isPro == 1)

            it.tvPositionWiseWickets.setSelected(true)

            // Three columns. The span count given to GridSpacingItemDecoration below must match
            // it, or the spacing is computed for the wrong number of columns.
            it.rvStates.layoutManager = GridLayoutManager(activity, 3)
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            it.rvStates.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    spacingInPixels,
                    true,
                    0
                )
            )

            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.rvLastMatches.layoutManager = layoutManager

            it.rvStatsYearByYear.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            it.lnrInsightData.visibility = View.GONE

            // Nested scrolling is switched off for both lists so they scroll with the enclosing
            // page instead of inside it.
            it.rvLastMatches.let { view ->
                DividerItemDecoration(view.context, layoutManager.orientation).apply {
                    setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider)!!)
                    it.rvStates.isNestedScrollingEnabled = false
                    it.rvLastMatches.isNestedScrollingEnabled = false
                }
            }

            // The typeface is loaded last. Axis setup and the no-data paint copy tfRegular when
            // they run, so a chart set up before this keeps a null typeface.
            tfRegular =
                Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        }

    }

    /**
     * infoView records the anchor only when it is a SquaredImageView, so the shown and hidden
     * callbacks can swap its icon. A null msg shows no tooltip.
     */
    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }

        if (msg == null) {
            return
        }

        // The tooltip closes on any touch, which it consumes, or after autoHideDuration
        // milliseconds, whichever comes first.
        val tip = Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
            .fitToScreen(true)
            .text(msg)
            .withOverlay(false)
            .withCallback(this)
            .withArrow(true)
            .typeface(tfRegular)
            .build()
        Tooltip.make(requireActivity(), tip).show()
    }

    /**
     * Restores the grey help icon and drops the reference, so a later tooltip anchored on another
     * view cannot recolour this one.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        //release view
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Turns the anchor icon green while its tooltip is on screen.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Asks for about 8 labels. Passing false lets the library choose fewer, so labels stay on
        // whole steps given the granularity below.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Leaves 15% of headroom above the tallest value so the top bar does not touch the chart
        // edge.
        leftAxis.spaceTop = 15f
        // With granularity 1 and a minimum of 0, labels are whole counts starting at zero.
        // Example: a maximum of 3 shows 0, 1, 2, 3 and never 0.5.
        leftAxis.granularity = 1f
        leftAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    fun setXAxisProperty(xAxis: XAxis) {
        // One x label per whole value, so the category formatters always receive integer
        // positions.
        xAxis.granularity = 1f
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

}
