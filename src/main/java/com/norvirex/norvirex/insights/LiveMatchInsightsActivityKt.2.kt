package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.insights.adapter.StatmentAdaperKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.tournament.CommonPagerAdapter

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    var liveMatchDetail: UpcomingMatchDetail? = null
    var matchId = 0

    lateinit var binding: ActivityLiveMatchInsightsBinding
    lateinit var batsmanAnalysisAdapter: CommonPagerAdapter
    lateinit var bowlerAnalysisAdapter: CommonPagerAdapter
    var frgBatsmanAnalysisTeamA: MatchBatsmanAnalysisFragmentKt? = null
    var frgBatsmanAnalysisTeamB: MatchBatsmanAnalysisFragmentKt? = null
    var frgBowlerAnalysisTeamA: MatchBowlerAnalysisFragmentKt? = null
    var frgBowlerAnalysisTeamB: MatchBowlerAnalysisFragmentKt? = null

    fun initFragmentBowlerAnalyser(position: Int) {
        println(" position $position")
        val fragment = bowlerAnalysisAdapter.getFragment(position)
        // Position 0 is team A and position 1 is team B; any other position is ignored. The type
        // check means the cast below only runs on a bowler analysis fragment.
        if (position == 0 && fragment is MatchBowlerAnalysisFragmentKt) {
            // Each team's fragment is stored and given data only on its first call. It stays
            // stored even when setData is skipped because the fragment has no activity.
            if (frgBowlerAnalysisTeamA == null) {
                frgBowlerAnalysisTeamA =
                    bowlerAnalysisAdapter.getFragment(position) as MatchBowlerAnalysisFragmentKt?

                frgBowlerAnalysisTeamA?.let {
                    // setData runs only while the fragment is attached. Any missing graph data,
                    // match detail or team score id throws here.
                    if (it.activity != null) {
                        frgBowlerAnalysisTeamA?.setData(
                            bowlerAnalysis.graphDataBestBatsman!!.teamA!!,
                            matchId,
                            liveMatchDetail!!.teamAScore!!.id!!
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is MatchBowlerAnalysisFragmentKt) {
            if (frgBowlerAnalysisTeamB == null) {
                frgBowlerAnalysisTeamB =
                    bowlerAnalysisAdapter.getFragment(position) as MatchBowlerAnalysisFragmentKt?

                frgBowlerAnalysisTeamB?.let {
                    if (it.activity != null) {
                        frgBowlerAnalysisTeamB?.setData(
                            bowlerAnalysis.graphDataBestBatsman!!.teamB!!,
                            matchId,
                            liveMatchDetail!!.teamBScore!!.id!!
                        )
                    }
                }
            }
        }
    }

    fun initFragmentBatsmanAnalyser(position: Int) {
        println(" position $position")
        val fragment = batsmanAnalysisAdapter.getFragment(position)
        // Same rules as the bowler tabs: 0 is team A, 1 is team B, and data is set only once, and
        // only while the fragment is attached.
        if (position == 0 && fragment is MatchBatsmanAnalysisFragmentKt) {
            if (frgBatsmanAnalysisTeamA == null) {
                frgBatsmanAnalysisTeamA =
                    batsmanAnalysisAdapter.getFragment(position) as MatchBatsmanAnalysisFragmentKt?

                frgBatsmanAnalysisTeamA?.let {
                    if (it.activity != null) {
                        frgBatsmanAnalysisTeamA?.setData(
                            batsmanAnalysis.graphDataBestBatsman!!.teamA!!,
                            matchId,
                            liveMatchDetail!!.teamAScore!!.id!!
                        )
                    }
                }
            }
        } else if (position == 1 && fragment is MatchBatsmanAnalysisFragmentKt) {
            if (frgBatsmanAnalysisTeamB == null) {
                frgBatsmanAnalysisTeamB =
                    batsmanAnalysisAdapter.getFragment(position) as MatchBatsmanAnalysisFragmentKt?

                frgBatsmanAnalysisTeamB?.let {
                    if (it.activity != null) {
                        frgBatsmanAnalysisTeamB?.setData(
                            batsmanAnalysis.graphDataBestBatsman!!.teamB!!,
                            matchId,
                            liveMatchDetail!!.teamBScore!!.id!!
                        )
                    }
                }
            }
        }
    }

    fun setOverWiseRunComparisionData() = with(binding) {
        setOverComparisionData(true, true)
        tvOverComparisionXAxis.visibility = View.VISIBLE
        tvOverComparisionYAxis.visibility = View.VISIBLE
        ivShareOverComparision.visibility = View.VISIBLE

        tvOverComparision.text = overWiseRunComparision.graphConfig!!.name
        tvOverComparisionXAxis.text = overWiseRunComparision.graphConfig!!.xAxisText
        tvOverComparisionYAxis.text = overWiseRunComparision.graphConfig!!.yAxisText

        setLegend(
            tvOverComparisionTeamAName,
            tvOverComparisionTeamBName,
            ivOverComparisionLegendTeamA,
            ivOverComparisionLegendTeamB,
            overWiseRunComparision.graphConfig!!
        )

        // If there are no statements, the list is left as it was, so its visibility is not changed
        // here.
        if (overWiseRunComparision.statement.size > 0) {
            recycleStatementOverComparision.visibility = View.VISIBLE
            // Nested scrolling is off, so the list does not act as its own nested scroller.
            recycleStatementOverComparision.isNestedScrollingEnabled = false
            recycleStatementOverComparision.layoutManager =
                LinearLayoutManager(this@LiveMatchInsightsActivityKt, LinearLayoutManager.VERTICAL, false)
            recycleStatementOverComparision.adapter = StatmentAdaperKt(
                this@LiveMatchInsightsActivityKt,
                R.layout.raw_insights_statements,
                overWiseRunComparision.statement
            )
        }
    }

    fun setLegend(
        tvPlayerAName: TextView?,
        tvPlayerBName: TextView?,
        ivLegendPlayerA: SquaredImageView?,
        ivLegendPlayerB: SquaredImageView?,
        graphConfig: GraphConfig
    ) {
        // Team names always come from overWiseRunComparision, whatever graphConfig is passed in.
        tvPlayerAName!!.text = overWiseRunComparision.matchInfo!!.teamAName
        tvPlayerBName!!.text = overWiseRunComparision.matchInfo!!.teamBName
        // Colour 0 is team A and colour 1 is team B. "#AD2112" is used only when the colour list
        // is null. A list with fewer than two entries, or a malformed colour string, throws.
        ivLegendPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivLegendPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
    }
}
