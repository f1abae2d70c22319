package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.model.FightingTotal
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.norvirex.norvirex.model.SuggestedBowlingOrder
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    lateinit var binding: ActivityLiveMatchInsightsBinding
    var targetScoreConfig: GraphConfig? = null

    var fightingTotal: FightingTotal? = null
    var overWiseRunComparision: OverWiseRunComparision? = null
    var suggestedBattingOrder: SuggestedBattingOrder? = null
    var suggestedBowlingOrder: SuggestedBowlingOrder? = null
    var batsmanAnalysis: TopThreeBatsman? = null
    var bowlerAnalysis: TopThreeBatsman? = null

    var shareView: View? = null
    var shareText: String? = null
    var shareContentType: String? = null
    var tfRegular: Typeface? = null
    var selectedPosFightingTotal = 0
    lateinit var batsmanAnalysisAdapter: CommonPagerAdapter
    lateinit var bowlerAnalysisAdapter: CommonPagerAdapter
    var shareBatsmenFrg: MatchBatsmanAnalysisFragmentKt? = null
    var shareBowlerFrg: MatchBowlerAnalysisFragmentKt? = null
    var isSwapBattingOreder = false

    /**
     * method to set y axis property
     * */
    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.setTypeface(tfRegular)
        // With force set to false, the chart aims for about 8 labels but may pick fewer so they
        // land on even steps.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // This leaves 15 percent of the axis range as headroom above the highest value.
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = resources.getColor(R.color.color_72797f)
        // The axis is pinned at zero so bars and lines share a fixed baseline.
        leftAxis.axisMinimum = 0f
        // A granularity of 1 stops fractional steps. With a top value of 3, for example, the
        // labels are 0, 1, 2 and 3, never 0.5.
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    /**
     * method to set X axis property
     * */
    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.setTypeface(tfRegular)
        xAxis.textSize = 12f
        // A granularity of 1 gives one label per whole x position, never fractional ones.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        // Only horizontal grid lines are drawn, which come from the y-axis setup. Vertical ones
        // stay off.
        xAxis.setDrawGridLines(false)
    }

    /**
     * method to set no chart massage
     * */
    fun setNoChartMassage(chart: Chart<*>) {
        // PAINT_INFO is the chart paint used to draw the text shown when the chart has no data.
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        // This converts 16dp to pixels for the current screen. For example, at density 2.0 it
        // gives 32px, and at density 3.0 it gives 48px.
        val size = dipToPixels(16f)
        p.textSize = size
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * method to get the dip to pixel
     * */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        // The result is the dip value times the display density. For example, 16dp at density 2.5
        // gives 40f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.txtFielder1 -> {
                // Tab labels map to pager pages by index. The first label selects page 0 and the
                // second selects page 1.
                binding.viewPager!!.currentItem = 0
            }
            R.id.txtFielder2 -> {
                binding.viewPager!!.currentItem = 1
            }
            R.id.txtFielder1Bowling -> {
                binding.viewPagerBowling!!.currentItem = 0
            }
            R.id.txtFielder2Bowling -> {
                binding.viewPagerBowling!!.currentItem = 1
            }
            //tooltip info
            R.id.ivInfoTargetScore -> {
                // The tooltip only shows once the card's data has loaded. Before that, a tap does
                // nothing.
                if (targetScoreConfig != null) {
                    showToolTip(binding.ivInfoTargetScore, getTargetScoreConfig()!!.helpText, 0)
                    setFireBaseCardActionEvent(getTargetScoreConfig()?.name, "info")
                }
            }

            R.id.ivInfoFightingTotal -> {
                if (fightingTotal != null) {
                    showToolTip(binding.ivInfoFightingTotal, getFightingTotal().graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(getFightingTotal().graphConfig?.name, "info")
                }
            }

            // A visible lock overlay means this card is gated. The become-pro sheet opens instead
            // of the filter, and the early return means no filter event is logged.
            R.id.ivFilterFightingTotal -> {
                if (binding.viewFightingTotalLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                openFilterDialog("0", selectedPosFightingTotal)
                setFireBaseCardActionEvent(getFightingTotal().graphConfig?.name, "filter")
            }

            R.id.ivInfoOverComparision -> {
                if (overWiseRunComparision != null) {
                    showToolTip(binding.ivInfoOverComparision, getOverWiseRunComparision().graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(getOverWiseRunComparision().graphConfig?.name, "info")
                }
            }

            R.id.ivInfoBattingOrder -> {
                if (suggestedBattingOrder != null) {
                    showToolTip(binding.ivInfoBattingOrder, getSuggestedBattingOrder().graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(getSuggestedBattingOrder().graphConfig?.name, "info")
                }
            }

            R.id.ivInfoBowlingOrder -> {
                if (suggestedBowlingOrder != null) {
                    showToolTip(binding.ivInfoBowlingOrder, getSuggestedBowlingOrder().graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(getSuggestedBowlingOrder().graphConfig?.name, "info")
                }
            }

            R.id.ivInfoBatsmanAnalysis -> {

                if (batsmanAnalysis != null) {
                    showToolTip(binding.ivInfoBatsmanAnalysis, getBatsmanAnalysis()!!.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(getBatsmanAnalysis()!!.graphConfig!!.name, "info")
                }
            }
            R.id.ivInfoBowlerAnalysis -> {

                if (bowlerAnalysis != null) {
                    showToolTip(binding.ivInfoBowlerAnalysis, getBowlerAnalysis()!!.graphConfig!!.helpText, 0)
                    setFireBaseCardActionEvent(getBowlerAnalysis()!!.graphConfig!!.name, "info")
                }
            }

            R.id.ivInfoQuickInsights -> {
                // Quick insights has no loaded config, so its help text comes from a fixed string
                // resource.
                showToolTip(binding.ivInfoQuickInsights, getString(R.string.live_match_quick_insights_help), 0)
            }

            //  share
            R.id.ivShareTargetScore -> {
                if (targetScoreConfig != null) {
                    setShareView(binding.cardTargetScore)
                    shareText = getTargetScoreConfig()?.shareText
                    shareContentType = getTargetScoreConfig()?.name
                    commonShareMethod()
                }
            }

            R.id.ivShareFightingTotal -> {
                // The same lock rule holds for every gated share and swap action. The sheet
                // replaces the action, and nothing is captured or logged.
                if (binding.viewFightingTotalLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardFightingTotal)
                shareText = getFightingTotal().graphConfig!!.shareText
                shareContentType = getFightingTotal().graphConfig!!.name
                commonShareMethod()
            }
            R.id.ivShareOverComparision -> {
                if (binding.viewOverComparisionLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardOverComparision)
                shareText = getOverWiseRunComparision().graphConfig!!.shareText
                shareContentType = getOverWiseRunComparision().graphConfig!!.name
                commonShareMethod()
            }

            R.id.ivShareQuickInsights -> {
                setShareView(binding.cardQuickInsights)
                shareText = "Here are the quick insights"
                commonShareMethod()
            }

            R.id.ivShareBattingOrder -> {
                if (binding.viewBattingOrderLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }

                setShareView(binding.cardBattingOrder)
                // The share text and content type must follow whichever order is on screen. The
                // swap flag is the only record of that.
                if (isSwapBattingOreder) {
                    shareText = getActualSuggestedBattingOrder().graphConfig!!.shareText
                    shareContentType = getActualSuggestedBattingOrder().graphConfig!!.name
                } else {
                    shareText = getSuggestedBattingOrder().graphConfig!!.shareText
                    shareContentType = getSuggestedBattingOrder().graphConfig!!.name
                }
                commonShareMethod()
            }
            R.id.ivShareBowlingOrder -> {
                if (binding.viewBowlingOrderLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                setShareView(binding.cardBowlingOrder)
                shareText = getSuggestedBowlingOrder().graphConfig!!.shareText
                shareContentType = getSuggestedBowlingOrder().graphConfig!!.name
                commonShareMethod()
            }

            R.id.ivShareBatsmanAnalysis -> {
                if (binding.viewBatsmanAnalysisLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }
                shareText = getBatsmanAnalysis()!!.graphConfig!!.shareText
                shareContentType = getBatsmanAnalysis()!!.graphConfig!!.name
                // Only one analysis fragment reference is set at a time. This lets
                // sharePlayerAnalysisView tell a batsman share from a bowler share.
                shareBowlerFrg = null
                // The fragment shown in the pager at this moment is the one that gets shared. The
                // nullable cast leaves the reference null if the adapter has no fragment at that
                // position.
                shareBatsmenFrg = batsmanAnalysisAdapter.getFragment(binding.viewPagerBatsmanAnalysis.currentItem) as MatchBatsmanAnalysisFragmentKt?
                sharePlayerAnalysisView()
                // This path skips commonShareMethod, so the share event is logged here instead.
                setFireBaseCardActionEvent(shareContentType, "share")
            }

            R.id.ivSwapBattingOrder -> {
                if (binding.viewBattingOrderLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }

                // The flag is flipped before reloading, so the branch below loads the order the
                // flag now names. The share handler reads the same flag to pick matching share
                // text.
                isSwapBattingOreder = !isSwapBattingOreder

                if (isSwapBattingOreder) {
                    getActualBattingOrderData()
                } else {
                    getSuggestedBattingOrderData()
                }
            }
            R.id.ivShareBowlerAnalysis -> {
                if (binding.viewBowlerAnalysisLock.root.visibility == View.VISIBLE) {
                    openBottomSheetForBecomePro()
                    return
                }

                shareText = getBowlerAnalysis()!!.graphConfig!!.shareText
                shareContentType = getBowlerAnalysis()!!.graphConfig!!.name
                // This clears the batsman reference so a stale one from an earlier share is not
                // used.
                shareBatsmenFrg = null
                shareBowlerFrg = bowlerAnalysisAdapter.getFragment(binding.viewPagerBowlerAnalysis.currentItem) as MatchBowlerAnalysisFragmentKt?
                sharePlayerAnalysisView()
                setFireBaseCardActionEvent(shareContentType, "share")
            }

            R.id.ivVideoBatsmanAnalysis -> {

                // The player opens only when a help video id is present. A seek of 0 starts it
                // from the beginning.
                if (!Utils.isEmptyString(getBatsmanAnalysis()!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", getBatsmanAnalysis()!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(getBatsmanAnalysis()?.graphConfig?.name, "video")
                }
            }

            R.id.ivVideoBowlerAnalysis -> {

                if (!Utils.isEmptyString(getBowlerAnalysis()!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", getBowlerAnalysis()!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(getBowlerAnalysis()?.graphConfig?.name, "video")
                }
            }
        }
    }

    /**
     * method to do common share things
     * */
    fun commonShareMethod() {
        // Order matters here. Views are hidden before the capture so they stay out of the shared
        // image, and the event is logged only after the share has started.
        setShareViewVisibility(false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }
}
