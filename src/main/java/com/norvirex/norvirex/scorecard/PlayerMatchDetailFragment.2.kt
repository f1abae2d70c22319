package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.StatesModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.orhanobut.logger.Logger

/**
 * Needed for resources.getColor(int), which is deprecated, and is called in several places here.
 */
@Suppress("DEPRECATION")
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    /**
     * Nullable so it can be cleared when the view goes away. Handlers use binding?. for that
     * reason.
     */
    var binding: FragmentPlayerMatchDetailBinding? = null
    var tfRegular: Typeface? = null

    var isFeatureAllowed: Boolean = false

    companion object {
        /**
         * Intent extra key for the player model passed to StatsContainerActivity. The receiver
         * must read it with the same key.
         */
        val ARG_PLAYER_DETAIL: String = "player_detail"

        val ARG_PLAYER_NAME: String = "ARG_PLAYER_NAME"

    }

    fun initBarChart(chart: BarChart?) {
        // A null chart throws here.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)
        val xAxis = chart.xAxis
        setXAxisProperty(xAxis)
        val leftAxis = chart.axisLeft
        setYAxisProperty(leftAxis)
        val rightAxis = chart.axisRight
        // Only the left axis is drawn; the right axis and the legend are off.
        rightAxis.isEnabled = false
        val l = chart.legend
        l.isEnabled = false

        // Extra space, in dp, below the x-axis labels so they are not cut off.
        chart.extraBottomOffset = 5f
        // Tag 1 arms this chart for the one-shot check in isViewVisible, which starts its
        // animation the first time it is fully visible.
        chart.tag = 1

        setNoChartMassage(chart)
    }

    fun setNoChartMassage(chart: Chart<*>) {
        // The info paint draws the text shown when a chart has no data.
        val p = chart.getPaint(Chart.PAINT_INFO)
        val textSize = 16f
        // Converts 16 dp to pixels for the current screen. At density 2.0 this gives 32 px.
        p.textSize = dipToPixels(textSize)
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = tfRegular
    }

    /**
     * Scales by screen density. For example, 16 dp is 16 px at density 1.0 and 48 px at density
     * 3.0.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    fun setYAxisProperty(leftAxis: YAxis) {
        leftAxis.typeface = tfRegular
        // Up to 8 labels. The count is not forced, so the chart may show fewer to keep steps even.
        leftAxis.setLabelCount(8, false)
        leftAxis.textSize = 12f
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        // Leaves 15 percent of the axis range free above the tallest bar. For example, a maximum
        // of 20 gives a top of about 23.
        leftAxis.spaceTop = 15f
        leftAxis.gridColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawGridLines(true)
        leftAxis.textColor = resources.getColor(R.color.color_72797f)
        // The axis starts at zero, and granularity 1 keeps labels on whole numbers, since the bars
        // show counts.
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 1f
        leftAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        leftAxis.setDrawAxisLine(true)
    }

    fun setXAxisProperty(xAxis: XAxis) {
        xAxis.typeface = tfRegular
        xAxis.textSize = 12f
        // One label step per index, so fractional x positions are never labeled.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    // Returns true once for a view tagged 1 that has become fully visible, and clears the tag
    fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds)) {
                // The tag is cast to Int, so any view passed here must carry an Int tag or none;
                // any other tag type throws. Only views tagged 1 can return true.
                if (view.tag != null && view.tag as Int == 1) {
                    // Counts only when the whole height is on screen; a partly visible view
                    // returns false and keeps its tag, so it can still trigger later.
                    if (scrollBounds.height() >= view.height) {
                        // Clearing the tag to 0 makes this a one-shot check. Each loader in the
                        // scroll listener runs once per tagged view, not on every scroll event.
                        view.tag = 0
                        view.visibility = View.VISIBLE
                        return true
                    }
                }
            }
        }
        return false
    }

    fun bindWidgetEventHandler() {

        // The result is forced non-null in the next check, so this method throws if it runs while
        // the fragment has no activity.
        val isBehindWallFeature = activity?.checkIsBehindPayWallFeatures()
        val features = NorviRex.getApp().premiumFeaturesSetting
        if (isBehindWallFeature!! && features != null) {
            // The feature is blocked only when scorecardInsights is 1, the user is not a guest,
            // and isPro is 0. For example, a logged-in user with isPro 0 and scorecardInsights 1
            // gets false, while a guest with the same setting gets true.
            isFeatureAllowed = !(features.scorecardInsights != null
                    && features.scorecardInsights == 1
                    && !NorviRex.getApp().isGuestUser
                    && NorviRex.getApp().currentUser.isPro == 0)
        } else {
            // Reached when the feature is not behind the pay wall or no premium settings are
            // loaded, so access is allowed.
            isFeatureAllowed = true
        }


        // tfRegular is read by the chart and axis setup methods. Charts set up before this line
        // get a null typeface.
        tfRegular = Typeface.createFromAsset(
            activity?.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )

        val playingStyleLayoutManager = GridLayoutManager(requireActivity(), 3)
        val playingStyleSpace = resources.getDimensionPixelSize(R.dimen.dp_12)

        binding?.let {

            // The span count 3 must match the GridLayoutManager's span count, or the gaps are
            // computed for the wrong column layout.
            it.recycleTop.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    playingStyleSpace, true, 0
                )
            )
            it.recycleTop.layoutManager = playingStyleLayoutManager
            // Nested scrolling is off so the list scrolls with the outer scroll view instead of on
            // its own.
            it.recycleTop.isNestedScrollingEnabled = false


            val bottomPlayingStyleLayoutManager = GridLayoutManager(requireActivity(), 3)
            // The same gap is used horizontally and vertically. The zero edge rect means no outer
            // padding around the grid.
            val spacingDecoration = SpacingItemDecoration(
                spacing = Spacing(
                    playingStyleSpace,
                    playingStyleSpace,
                    Rect(0, 0, 0, 0)
                )
            )
            it.recycleBottom.addItemDecoration(spacingDecoration)
            it.recycleBottom.layoutManager = bottomPlayingStyleLayoutManager
            it.recycleBottom.isNestedScrollingEnabled = false

            val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            it.recycleLegend.layoutManager = layoutManager
            it.recycleLegend.isNestedScrollingEnabled = false

            // The insights button shows only for a non-guest pro user when the app config enables
            // insights. Any other combination hides it.
            if (NorviRex.getApp()?.yourAppConfig?.isHavingInsights == 1 && !NorviRex.getApp().isGuestUser
                && NorviRex.getApp().currentUser.isPro == 1
            ) {
                it.btnViewInsights.visibility = View.VISIBLE
            } else {
                it.btnViewInsights.visibility = View.GONE
            }

            // Fires on every scroll change. Each section loads its chart data only the first time
            // it is fully visible, because isViewVisible clears its tag. A section whose tag is
            // not 1 never triggers its loader here.
            it.focusAwareView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()
                it.focusAwareView?.getHitRect(scrollBounds)
                if (isViewVisible(it.chartPlayingStyle)) {
                    it.chartPlayingStyle.animateX(2000)
                }

                if (isViewVisible(it.lnrPerformanceAgainstBatsmen)) {
                    getPerformanceAgainstBatsman()
                }
                if (isViewVisible(it.lnrPerformanceAgainstBowlingType)) {
                    getPerformanceAgainstBowlingType()
                }
                if (isViewVisible(it.lnrPerformanceAgainst)) {
                    getPerformanceAgainstSpinVsPace()
                }
                if (isViewVisible(it.lnrTypeOfRuns)) {
                    getTypesOfRunsChart()
                }
                if (isViewVisible(it.lnrPositionWiseWickets)) {
                    getBattingPositionWiseWicketChart()
                }
                if (isViewVisible(it.lnrManHattan)) {
                    getManHattanChart()
                }
            }

            // When scrolling stops, only the first visible card in this order is reported. If
            // several cards are on screen, the earlier branch wins, so reordering changes which
            // event is logged.
            it.focusAwareView.onScrollStateChanged { scrolling ->
                if (!scrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(it.tvManHattan)) {
                        insightsCardLoadEvent(it.tvManHattan)
                    } else if (isVisible(it.tvPlayingStyle)) {
                        insightsCardLoadEvent(it.tvPlayingStyle)
                    } else if (isVisible(it.tvPositionWiseWickets)) {
                        insightsCardLoadEvent(it.tvPositionWiseWickets)
                    } else if (isVisible(it.tvWagonWheel)) {
                        insightsCardLoadEvent(it.tvWagonWheel)
                    } else if (isVisible(it.tvPerformanceAgainstBowlingType)) {
                        insightsCardLoadEvent(it.tvPerformanceAgainstBowlingType)
                    } else if (isVisible(it.tvPerformanceAgainst)) {
                        insightsCardLoadEvent(it.tvPerformanceAgainst)
                    } else if (isVisible(it.tvTypesOfRuns)) {
                        insightsCardLoadEvent(it.tvTypesOfRuns)
                    } else if (isVisible(it.tvPerformanceAgainstBatsmen)) {
                        insightsCardLoadEvent(it.tvPerformanceAgainstBatsmen)
                    } else if (isVisible(it.tvHeadToHead)) {
                        insightsCardLoadEvent(it.tvHeadToHead)
                    }
                }
            }


            it.recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Position 0 is the "all" entry and maps to -1. "dots" is matched ignoring
                    // case, while the run titles must match exactly. A title matching none of
                    // these leaves the wagon wheel unchanged.
                    if (position == 0) {
                        setWagonWheelData(-1)
                    } else if ((adapter.data[position] as StatesModel).title.equals("dots", true)) {
                        setWagonWheelData(0)
                    } else if ((adapter.data[position] as StatesModel).title == "1's") {
                        setWagonWheelData(1)
                    } else if ((adapter.data[position] as StatesModel).title == "2's") {
                        setWagonWheelData(2)
                    } else if ((adapter.data[position] as StatesModel).title == "3's") {
                        setWagonWheelData(3)
                    } else if ((adapter.data[position] as StatesModel).title == "4's") {
                        setWagonWheelData(4)
                    } else if ((adapter.data[position] as StatesModel).title == "6's") {
                        setWagonWheelData(6)
                    }
                }
            })

            it.ivFilterWagonWheel.setOnClickListener {
                setWagonWheelData()
            }

            // Reacting only to the checked state avoids a second redraw, because the radio button
            // being unchecked fires its listener too.
            it.rbAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWagonWheelData()
                }
            }

            it.rbOffSide.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWagonWheelData()
                }
            }

            it.rbOnSide.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWagonWheelData()
                }
            }

            it.btnViewProfile.setOnClickListener {
            }

            // The player name comes from whatever text the name view currently shows.
            it.btnViewInsights.setOnClickListener {
                startActivity(
                    Intent(activity, StatsContainerActivity::class.java)
                        .putExtra(ARG_PLAYER_DETAIL, scoreBoardPlayerModel)
                        .putExtra(ARG_PLAYER_NAME, binding?.tvPlayer?.textToString)
                )
            }

            it.lnrPlayerInfo.setOnClickListener {
            }

            it.imgPlayer.setOnClickListener {
            }


            it.recycleHeadToHead.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })

            // Nothing is shown while gradientDrawable is null. The previous tooltip is passed in
            // and the result replaces it in the same field.
            it.ivInfoPlayingStyle.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPlayingStyle = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPlayingStyle,
                        binding?.ivInfoPlayingStyle,
                        this,
                        resources.getString(R.string.info_most_dismissed_by_bowl),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPerformanceAgainstBowlingStyle = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPerformanceAgainstBowlingStyle,
                        binding?.ivInfoPerformanceAgainstBowlingType,
                        this,
                        resources.getString(R.string.info_most_dismissed_by_bowl),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPerformanceAgainst.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPerformanceAgainst = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPerformanceAgainst,
                        binding?.ivInfoPerformanceAgainst,
                        this,
                        resources.getString(R.string.info_performance_agaist),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }
            it.ivInfoManHattan.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoManHattan = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoManHattan,
                        binding?.ivInfoManHattan,
                        this,
                        resources.getString(R.string.info_manhattan_chart),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPositionWiseWickets.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPositionWiseWickets = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPositionWiseWickets,
                        binding?.ivInfoPositionWiseWickets,
                        this,
                        resources.getString(R.string.info_postion_wise_wickets),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoTypeOfRuns.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoTypeOfRuns = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoTypeOfRuns,
                        binding?.ivInfoTypeOfRuns,
                        this,
                        resources.getString(R.string.info_type_of_runs),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            it.ivInfoPerformanceAgainstBatsmen.setOnClickListener {
                gradientDrawable?.let { drawable ->
                    tipInfoPerformanceAgainstBatsmen = TooltipUtils.createTooltipBuilderInfo(
                        tipInfoPerformanceAgainstBatsmen,
                        binding?.ivInfoPerformanceAgainstBatsmen,
                        this,
                        resources.getString(R.string.info_performance_against_bowlers),
                        alignX = Position.ALIGN_RIGHT,
                        alignY = Position.CENTER,
                        centerIndicator = Position.NONE,
                        drawable
                    ).show()
                }
            }

            // Shares whichever of the content view or the lock view is showing. This keeps a
            // locked card shareable in its locked state.
            it.ivSharePlayingStyle.setOnClickListener { _ ->
                if (it.lnrPlayerStyle.visibility == View.VISIBLE) {
                    it.lnrPlayerStyle.shareView(
                        requireActivity(),
                        getString(R.string.most_dismissed_by)
                    );
                } else {
                    it.lnrViewPlayingStyleLock.shareView(
                        requireActivity(),
                        getString(R.string.most_dismissed_by)
                    )
                }
            }

            it.ivShareWagonWheel.setOnClickListener { _ ->
                if (it.lnrViewWagonWheel.visibility == View.VISIBLE) {
                    it.lnrViewWagonWheel.shareView(
                        requireActivity(),
                        getString(R.string.title_shot_map)
                    );
                } else {
                    it.lnrViewWagonWheelLock.shareView(
                        requireActivity(),
                        getString(R.string.title_shot_map)
                    )
                }
            }

            it.ivShareHeadToHead.setOnClickListener { _ ->
                if (it.lnrHeadToHead.visibility == View.VISIBLE) {
                    it.lnrHeadToHead.shareView(
                        requireActivity(),
                        getString(R.string.head_to_head_batsman_vs_bowler)
                    );
                } else {
                    it.lnrHeadToHeadLock.shareView(
                        requireActivity(),
                        getString(R.string.head_to_head_batsman_vs_bowler)
                    )
                }
            }

            // The lock view is checked first here, the reverse of the cards above, but the same
            // rule applies: the visible one is shared.
            it.ivSharePerformanceAgainstBowlingType.setOnClickListener { _ ->
                if (it.lnrViewPerformanceAgainstBowlLock.visibility == View.VISIBLE) {
                    it.lnrViewPerformanceAgainstBowlLock.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_bowl_type)
                    );
                } else {
                    it.lnrPerformanceAgainstBowlingType.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_bowl_type)
                    )
                }
            }

            it.ivSharePerformanceAgainst.setOnClickListener { _ ->
                if (it.lnrViewPerformanceAgainstLock.visibility == View.VISIBLE) {
                    it.lnrViewPerformanceAgainstLock.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_spin_vs_pace)
                    )
                } else {
                    it.lnrPerformanceAgainst.shareView(
                        requireActivity(),
                        getString(R.string.batting_performance_against_spin_vs_pace)
                    )
                }
            }

            it.ivShareManHattan.setOnClickListener { _ ->
                if (it.lnrViewManHattanLock.visibility == View.VISIBLE) {
                    it.lnrViewManHattanLock.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_hattan)
                    )
                } else {
                    it.lnrManHattan.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_hattan)
                    )
                }
            }

            it.ivSharePositionWiseWickets.setOnClickListener { _ ->
                if (it.lnrViewPositionWiseWicketLock.visibility == View.VISIBLE) {
                    it.lnrViewPositionWiseWicketLock.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_position_wise_wicket)
                    )
                } else {
                    it.lnrPositionWiseWickets?.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_position_wise_wicket)
                    )
                }
            }

            it.ivShareTypeOfRuns.setOnClickListener { _ ->
                if (it.lnrViewTypeOfRunsLock.visibility == View.VISIBLE) {
                    it.lnrViewTypeOfRunsLock.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_types_of_run)
                    )
                } else {
                    it.vBatsmenTypesOfRuns?.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_types_of_run)
                    )
                }
            }

            it.ivSharePerformanceAgainstBatsmen.setOnClickListener { _ ->
                if (it.lnrViewPerformanceAgainstBatsmenLock?.visibility == View.VISIBLE) {
                    it.lnrViewPerformanceAgainstBatsmenLock.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_performance_against)
                    )
                } else {
                    it.lnrPerformanceAgainstBatsmen?.shareView(
                        requireActivity(),
                        getString(R.string.chart_title_performance_against)
                    )
                }
            }

            it.ivFilterTypeOfRuns.setOnClickListener {
                filterTypeOfRuns()
            }

            // Every unlock button routes to this fragment's onClick, so that handler must work for
            // all nine lock views.
            it.viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this)
            it.viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this)
            it.viewHeadToHeadLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this)
            it.viewManHattanLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this)
            it.viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this)
            it.viewPerformanceAgainstBatsmenLock.lnrUnlockPro.setOnClickListener(this)
        }
    }

}
