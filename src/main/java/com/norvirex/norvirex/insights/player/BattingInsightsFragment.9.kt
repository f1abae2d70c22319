package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.github.mikephil.charting.charts.BarChart

class BattingInsightsFragment : Fragment(), Tooltip.Callback,
    View.OnClickListener {
    var binding: FragmentBattingInsightsBinding? = null
    var isUserPro: Boolean = false
    var currentFormData: BattingInsightsModel? = null
    var infoView: SquaredImageView? = null
    var playingStyleData: BattingInsightsModel? = null
    var outTypeData: BattingInsightsModel? = null
    var overAllStatsData: BattingInsightsModel? = null
    var battingPositionData: BattingInsightsModel? = null
    var typesOfRunsData: BattingInsightsModel? = null
    var wagonWheelData: BattingInsightsModel? = null
    var tfRegular: Typeface? = null
    var shareText: String? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    var playerId: Int? = null
    var totalInningsFilterList: MutableList<String>? = null
    var matchInning: String? = null
    var overs: String? = null

    fun onPerformanceByMatchInningFilterApplied() {
        val binding = binding
        if (binding != null && binding.lnrPerformanceByMatchInning.visibility == View.VISIBLE) {
            // A negative position means nothing is selected in the spinner, so the last stored
            // matchInning is used instead.
            val matchInning = if (binding.spinnerPerformanceByMatchInningMatchType.selectedItemPosition < 0) {
                matchInning
            } else {
                (activity as PlayerInsighsActivity).matchTypes[binding.spinnerPerformanceByMatchInningMatchType.selectedItemPosition]?.id
            }
            val over = if (binding.spinnerPerformanceByMatchInningOvers.selectedItemPosition < 0) {
                overs
            } else {
                // Overs position 0 means no overs filter, so the id passed on is null.
                if (binding.spinnerPerformanceByMatchInningOvers.selectedItemPosition == 0) {
                    null
                } else {
                    (activity as PlayerInsighsActivity).overs[binding.spinnerPerformanceByMatchInningOvers.selectedItemPosition - 1]?.id
                }
            }
            getPlayerPerformanceByMatchInningBatting(matchInning, over)
        }
    }

    fun openBottomSheetForBecomePro() {
        val intent = Intent(activity, ActivityChooseProPlan::class.java)
        // These extras tell the plan screen where the request came from and to skip its intro
        // screen.
        intent.putExtra("pro_from_tag", "PLAYER_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

    fun setLockView(bgView: View, overlayView: RawLockInsightCardOverlayBinding?, graphConfig: GraphConfig?) {
        // A null config still locks the card. Only an explicit isLocked of 0, a pro user or a
        // detached fragment skips the overlay.
        if (!isAdded || isUserPro || (graphConfig != null && graphConfig.isLocked == 0))
            return
        // The overlay background is a blur of the card beneath it, with radius 30.
        val drawable = BlurDrawable(bgView, 30)
        overlayView?.root?.background = drawable
        overlayView?.root?.let {
            Utils.animateVisible(it)
        }

        // The message and the action stay hidden when their text is null or empty.
        overlayView?.tvLockMessage?.visibility = if (!graphConfig?.lockText.isNullOrEmpty()) View.VISIBLE else View.GONE
        overlayView?.tvLockAction?.visibility = if (!graphConfig?.lockButtonText.isNullOrEmpty()) View.VISIBLE else View.GONE
        overlayView?.tvLockMessage?.text = Html.fromHtml(graphConfig?.lockText)
        overlayView?.tvLockAction?.text = Html.fromHtml(graphConfig?.lockButtonText)
    }

    fun showVideoToolTip() {
        // The flag is saved before the tooltip is shown, so the tooltip appears at most once for
        // this preference store.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getBoolean("key_insights_video_help", false)) {
            return
        } else {
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("key_insights_video_help", true)
        }
        Utils.showToolTip(activity, binding?.ivVideoWagonWheel, getString(R.string.info_text_for_insight_video), null)
    }

    fun setTotalInningsFilterList() {
        // After the clear the list is always empty or null, so it is always rebuilt from scratch
        // as a new list.
        totalInningsFilterList?.clear()
        if (totalInningsFilterList.isNullOrEmpty()) {
            totalInningsFilterList = arrayListOf("All Innings")
            totalInningsFilterList?.add("1st Innings")
            totalInningsFilterList?.add("2nd Innings")
            // 3rd and 4th innings are skipped when a match inning filter is set without "2"
            if (!Utils.isEmptyString(matchInning)) {
                // For example, a matchInning of "1" leaves three entries, while an empty or null
                // value gives all five.
                if (!matchInning!!.contains("2"))
                    return
            }

            totalInningsFilterList?.add("3rd Innings")
            totalInningsFilterList?.add("4th Innings")
        }
    }
    fun addDeepLink() {
        var myUrl = "https://sports-app.example/player-insight/"
        // Spaces in the player name become hyphens, so a name like "Ab Cd" with id 5 ends the path
        // in "5/Ab-Cd".
        myUrl += "${playerId.toString()}/${(activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-")}"
        // The "#batting" suffix is appended after the formatted link text, not inside the URL
        // argument.
        shareText += " ${getString(R.string.deep_link_common, myUrl)}#batting"
    }

    fun setShareViewVisibility(isShow: Boolean) {
        binding?.let {
            it.ivInfoPerformanceAgainst.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceAgainst.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoPerformanceAgainstBowlingType.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceAgainstBowlingType.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivVideoPerformanceAgainst.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivVideoPerformanceAgainstBowlingType.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoTopFivePartnerShip.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivShareTopFivePartnerShip.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivInfoPerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE
            it.ivSharePerformanceByMatchInning.visibility = if (isShow) View.VISIBLE else View.GONE
            // This overrides the assignment a few lines above. The bowling-type video icon needs
            // both isShow and a non-blank help video.
            it.ivVideoPerformanceAgainstBowlingType.visibility = if (!performanceAgainstBowlingTypeModel?.graphConfig?.helpVideo.isNullOrBlank() && isShow)
                View.VISIBLE else View.GONE

            if (!isShow) {
                it.ivInfoCurrentForm.visibility = View.GONE
                it.ivShareCurrentForm.visibility = View.GONE

                it.ivInfoPlayingStyle.visibility = View.GONE
                it.ivSharePlayingStyle.visibility = View.GONE

                it.ivInfoOutType.visibility = View.GONE
                it.ivShareOutType.visibility = View.GONE

                it.ivInfoBattingPosition.visibility = View.GONE
                it.ivShareBattingPosition.visibility = View.GONE

                it.ivInfoTypesOfRuns.visibility = View.GONE
                it.ivShareTypesOfRuns.visibility = View.GONE

                it.ivShareStat.visibility = View.GONE
                it.ivShareWagonWheel.visibility = View.GONE

                it.ivVideoCurrentForm.visibility = View.GONE
                it.ivVideoPlayingStyle.visibility = View.GONE
                it.ivVideoOutType.visibility = View.GONE
                it.ivVideoBattingPosition.visibility = View.GONE
                it.ivVideoTypesOfRuns.visibility = View.GONE
                it.ivVideoStat.visibility = View.GONE
                it.ivVideoWagonWheel.visibility = View.GONE

            } else {
                it.ivInfoCurrentForm.visibility = View.VISIBLE
                it.ivShareCurrentForm.visibility = View.VISIBLE

                it.ivInfoPlayingStyle.visibility = View.VISIBLE
                it.ivSharePlayingStyle.visibility = View.VISIBLE

                it.ivInfoOutType.visibility = View.VISIBLE
                it.ivShareOutType.visibility = View.VISIBLE

                it.ivInfoBattingPosition.visibility = View.VISIBLE
                it.ivShareBattingPosition.visibility = View.VISIBLE

                it.ivInfoTypesOfRuns.visibility = View.VISIBLE
                it.ivShareTypesOfRuns.visibility = View.VISIBLE

                it.ivShareStat.visibility = View.VISIBLE
                it.ivShareWagonWheel.visibility = View.VISIBLE

                // Video icons appear only for cards whose config carries a non-blank help video.
                it.ivVideoCurrentForm.visibility = if (!currentFormData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoPlayingStyle.visibility = if (!playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoWagonWheel.visibility = if (!wagonWheelData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoTypesOfRuns.visibility = if (!typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoBattingPosition.visibility = if (!battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoOutType.visibility = if (!outTypeData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                it.ivVideoStat.visibility = if (!overAllStatsData?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    // Shows a view tagged 1 once it is fully inside its visible bounds, then clears the tag
    fun isViewVisible(view: View?): Boolean {
        val scrollBounds = Rect()
        // getLocalVisibleRect returns false when the view is entirely off-screen. The tag must be
        // an Int when it is set.
        if (view != null && view.getLocalVisibleRect(scrollBounds) && view.tag != null) {
            if (view.tag as Int == 1 && scrollBounds.height() >= view.height) {
                // Resetting the tag to 0 makes the reveal happen only once per view.
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    fun initControls() {
        // Guest users are never treated as pro.
        isUserPro = if (!NorviRex.getApp().isGuestUser)
            NorviRex.getApp().currentUser.isPro == 1
        else false
        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val deviceDensity = resources.getDimensionPixelSize(R.dimen.dp_12)
        // This gives three columns with 12dp spacing, and the edges are included.
        binding?.rvStates?.addItemDecoration(
            GridSpacingItemDecoration(3, deviceDensity, true, 0)
        )
        binding?.lnrInsightData?.visibility = View.GONE
        val mDividerItemDecoration = DividerItemDecoration(
            requireActivity(),
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        mDividerItemDecoration.setDrawable(drawable!!)

        tfRegular =
            Typeface.createFromAsset(
                requireActivity().assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

        // Nested scrolling is off so these lists scroll with the outer container instead of on
        // their own.
        binding?.rvStates?.isNestedScrollingEnabled = false
        binding?.rvLastMatches?.isNestedScrollingEnabled = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView) {
        infoView?.let {
            // infoView is cleared so a later tooltip anchored to a different view does not recolor
            // this icon.
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    fun showToolTip(view: View, msg: String?, autoHideDuration: Long) {
        // Only SquaredImageView anchors are tracked for the green and gray icon swap. This happens
        // even when msg is null and no tooltip is shown.
        if (view is SquaredImageView)
            infoView = view
        if (msg == null)
            return
        // The tooltip closes on any touch, which it consumes, or after autoHideDuration.
        val toolTip =
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg).withOverlay(false)
                .withCallback(this)
                .withArrow(true).typeface(tfRegular).build()

        Tooltip.make(
            requireActivity(),
            toolTip
        ).show()
    }

    fun initBarChart(chart: BarChart?) {
        // The chart must be non-null here.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setHighlightFullBarEnabled(true)
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)

        chart.xAxis.apply {
            setXAxisProperty(this)
        }

        chart.axisLeft.apply {
            setYAxisProperty(this)
        }

        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setExtraBottomOffset(5f)

        // Tag 1 marks the chart for isViewVisible, which reveals it once it is fully on screen.
        chart.tag = 1
        if (isUserPro) {
            // For pro users the chart starts INVISIBLE and is revealed by isViewVisible.
            chart.visibility = View.INVISIBLE
        }
        setNoChartMassage(chart)
    }
}
