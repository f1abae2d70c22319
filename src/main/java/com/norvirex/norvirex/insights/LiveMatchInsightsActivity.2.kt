package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.insights.adapter.QuickInsightsStatementAdapterKt
import com.norvirex.norvirex.model.InsightsStatement
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    /**
     * Assigned before any method here touches it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLiveMatchInsightsBinding
    var tfRegular: Typeface? = null
    /**
     * Defaults to true and only holds the real status after initControls has run.
     */
    var isUserPro = true


    /**
     * One listener shared by every lock overlay below. Each tap vibrates and then opens the
     * subscription screen.
     */
    val onLockClickListener = View.OnClickListener {
        vibrate()
        val intent = Intent(this@LiveMatchInsightsActivityKt, SubscriptionActivityNew::class.java)
        // launchType is sent as the String "8", not an Int, so the receiver must read it as a
        // string extra.
        intent.putExtra("launchType", "8")
        startActivity(intent)
    }

     /**
      * Reports a view at most once. It returns true only when the view's visible rect is at least
      * as tall as the view itself, meaning it is fully shown vertically, and its tag is still 1.
      * It then clears the tag to 0, so later scrolls over the same view return false. A null view,
      * or a tag that is not an Int, throws here.
      */
     fun isViewVisible(view: View?): Boolean {
         val scrollBounds = Rect()
         // This check will work only for the very first time when tooltip is not visible
         // On second time , the tag will be 0 and do not show tooltip on that view
         // when user is moving or scrolling over that view multiple times
         if (view!!.getLocalVisibleRect(scrollBounds) && view.tag as Int == 1) {
             if (scrollBounds.height() >= (view.height)) {
                 view.tag = 0
                 return true
             }
         }
         return false
     }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The shared search menu is reused here with only the info action left visible.
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_info).isVisible = true
        return true
    }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The result is set before leaving, so the caller gets RESULT_OK when the user
            // navigates up.
            setResult(Activity.RESULT_OK)
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            showInfo()
        }

        // Both handled items still fall through to the base class, so the returned value comes
        // from there.
        return super.onOptionsItemSelected(item)
    }

    fun showInfo() {
        Utils.showAlertNew(
            this@LiveMatchInsightsActivityKt,
            getString(R.string.menu_match_insight),
            getString(R.string.info_match_insights), "", true, 4, getString(R.string.btn_ok), "", null, false
        )

    }

    fun initControls() {
        binding.apply {
            // Guests are never treated as pro. Otherwise pro means isPro == 1 exactly. Until this
            // runs, isUserPro keeps its default of true.
            isUserPro = !NorviRex.getApp().isGuestUser && (NorviRex.getApp()
                .currentUser.isPro == 1)

            initLineChart(binding.chartOverComparision)
            tfRegular = Typeface.createFromAsset(
                assets,
                getString(R.string.font_sourcesans_pro_regular)
            )

            ivFilterFightingTotal.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder1.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder2.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder1Bowling.setOnClickListener(this@LiveMatchInsightsActivityKt)
            txtFielder2Bowling.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivSwapBattingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivInfoBattingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBattingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoQuickInsights.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareQuickInsights.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoFightingTotal.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareFightingTotal.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivInfoBowlingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBowlingOrder.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoOverComparision.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareOverComparision.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoTargetScore.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareTargetScore.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBatsmanAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivShareBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoBatsmanAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)
            ivInfoBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivVideoBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)

            ivVideoBowlerAnalysis.setOnClickListener(this@LiveMatchInsightsActivityKt)

            val rvLayoutManager =
                LinearLayoutManager(this@LiveMatchInsightsActivityKt, RecyclerView.VERTICAL, false)
            recycleFightingTotal.layoutManager = rvLayoutManager
            // Turned off so this list scrolls along with the enclosing screen instead of on its
            // own.
            recycleFightingTotal.isNestedScrollingEnabled = false
            // A single span makes the grid decoration act as plain spacing between rows of this
            // vertical list.
            val spanCount = 1
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_8)
            recycleFightingTotal.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    true,
                    0
                )
            )
            viewFightingTotalLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBatsmanAnalysisLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBowlerAnalysisLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBattingOrderLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBowlingOrderLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewOverComparisionLock.lnrUnlockPro.setOnClickListener(onLockClickListener)


        }
    }

    fun setLiveMatchQuickInsights() {
        binding.apply {
            var statement: ArrayList<InsightsStatement>? = ArrayList()
            // Without the extra, statement stays an empty list and the card is hidden. A null
            // extra also hides it. A value that is not an ArrayList throws on the cast.
            if (intent.hasExtra("extra_quick_insights")) {
                statement =
                    intent.extras?.get("extra_quick_insights") as ArrayList<InsightsStatement>?
            }


            if (!statement.isNullOrEmpty()) {
                recycleStatementQuickInsights.visibility = View.VISIBLE
                recycleStatementQuickInsights.isNestedScrollingEnabled = false
                recycleStatementQuickInsights.layoutManager = LinearLayoutManager(
                    this@LiveMatchInsightsActivityKt,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                val adapter = QuickInsightsStatementAdapterKt(
                    R.layout.raw_match_quick_insights,
                    statement
                )
                recycleStatementQuickInsights.adapter = adapter
            } else {
                // Hides the whole quick-insights card, not just the list.
                cardQuickInsights.visibility = View.GONE
            }
        }
    }


    fun bindViewPager() {
        binding.apply {
            val fragmentManager = supportFragmentManager
            statesPagerAdapter = CommonPagerAdapter(
                fragmentManager,
                2
            )

            // Page 0 is team A and page 1 is team B. Tab positions passed to initFragment follow
            // this order. A null matchInfo or team name throws here.
            statesPagerAdapter?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBattingOrder.matchInfo!!.teamAName!!
            )
            statesPagerAdapter?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBattingOrder.matchInfo!!.teamBName!!
            )

            // The limit equals the page count, so both team pages stay alive while switching tabs.
            viewPager.offscreenPageLimit = statesPagerAdapter!!.count
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(topTabLayout))
            viewPager.adapter = statesPagerAdapter


            topTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            topTabLayout.tabMode = TabLayout.MODE_FIXED
            topTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    // customView is null for tabs that have not been given one yet. Custom views
                    // are attached only in the loop after setupWithViewPager, so styling is
                    // skipped for those tabs.
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_green_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.white
                            )
                        )
                        // Padding is in pixels, not dp. The unselect handler does not reset it.
                        textView.setPadding(10, 10, 10, 10)
                    }
                    // Called on every selection, so the page's content is set up each time its tab
                    // is chosen.
                    initFragment(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_gray_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.black_text
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // setupWithViewPager rebuilds the tabs from the adapter's titles. Custom tab views
            // must therefore be set afterwards, as the loop below does.
            topTabLayout.setupWithViewPager(viewPager)
            val noOfTabs = topTabLayout.tabCount
            for (i in 0 until noOfTabs) {
                val tabAt = topTabLayout.getTabAt(i)
                if (tabAt != null) {
                    tabAt.customView = statesPagerAdapter!!.getTabView(i, this@LiveMatchInsightsActivityKt)
                }

            }
        }
    }

    /**
     * Mirrors bindViewPager for the bowling order. It uses the same fragment class, and selections
     * go to initFragmentBowling instead.
     */
    fun bindViewPagerBowler() {
        binding.apply {
            val fragmentManager = supportFragmentManager
            statesPagerAdapterBowler = CommonPagerAdapter(
                fragmentManager,
                2
            )


            statesPagerAdapterBowler?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBowlingOrder.matchInfo!!.teamAName!!
            )
            statesPagerAdapterBowler?.addFragment(
                SuggestesBattingOrderFragmentKt(),
                suggestedBowlingOrder.matchInfo!!.teamBName!!
            )

            // Keeps both bowling pages in memory, as in the batting pager.
            viewPagerBowling.offscreenPageLimit = statesPagerAdapterBowler!!.count
            viewPagerBowling.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(topBowlingTabLayout))
            viewPagerBowling.adapter = statesPagerAdapterBowler


            topBowlingTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            topBowlingTabLayout.tabMode = TabLayout.MODE_FIXED
            topBowlingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_green_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.white
                            )
                        )
                        textView.setPadding(10, 10, 10, 10)
                    }
                    initFragmentBowling(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabLayout = tab.customView
                    if (tabLayout != null) {
                        tabLayout.setBackgroundResource(R.drawable.round_corner_gray_fill)
                        val textView =
                            tabLayout.findViewById<TextView>(R.id.tvTabText)
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@LiveMatchInsightsActivityKt,
                                R.color.black_text
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // As in bindViewPager, tab custom views are only set after this call, which recreates
            // the tabs.
            topBowlingTabLayout.setupWithViewPager(viewPagerBowling)
            val noOfTabs = topBowlingTabLayout.tabCount
            for (i in 0 until noOfTabs) {
                val tabAt = topBowlingTabLayout.getTabAt(i)
                if (tabAt != null) {
                    tabAt.customView = statesPagerAdapterBowler!!.getTabView(i, this@LiveMatchInsightsActivityKt)
                }

            }
        }

    }

    /**
     * Touch and drag stay on while scale, pinch and double-tap zoom are off, so the chart can be
     * panned but never zoomed.
     */
    fun initLineChart(chartOverComparision: LineChart?) {
        chartOverComparision!!.setDrawGridBackground(false)
        // no description text
        chartOverComparision.description.isEnabled = false
        // enable touch gestures
        chartOverComparision.setDrawBorders(false)
        chartOverComparision.setTouchEnabled(true)
        chartOverComparision.isDragEnabled = true
        chartOverComparision.setScaleEnabled(false)
        chartOverComparision.setPinchZoom(false)
        chartOverComparision.isDoubleTapToZoomEnabled = false

        val xAxis = chartOverComparision.xAxis
        setXAxisProperty(xAxis)

        val leftAxis = chartOverComparision.axisLeft
        setYAxisProperty(leftAxis)

        val rightAxis = chartOverComparision.axisRight
        // Only the left axis shows values.
        rightAxis.isEnabled = false

        //legend
        val legend = chartOverComparision.legend
        // The legend is hidden, yet its styling is still applied below, so re-enabling it needs no
        // further setup.
        legend.isEnabled = false
        // Adds space under the chart so the x-axis labels are not clipped.
        chartOverComparision.extraBottomOffset = 5f
        setLegendProperty(legend)
        // Arms the one-shot check in isViewVisible, which needs tag 1 before it can ever return
        // true for this chart.
        chartOverComparision.tag = 1
        setNoChartMassage(chartOverComparision)
    }

    /**
     * Sizes and spacing are given in the chart library's dp-based units. The typeface is whatever
     * tfRegular holds at the moment this runs.
     */
    fun setLegendProperty(legend: Legend) {
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.form = Legend.LegendForm.SQUARE
        legend.textColor = resources.getColor(R.color.color_72797f)
        legend.formSize = 9f // set the size of the legend forms/shapes
        legend.typeface = tfRegular
        legend.stackSpace = 8f
        legend.textSize = 12f
        legend.yEntrySpace = 0f // set the space between the legend entries on the y-axis
        legend.xEntrySpace = 12f
    }

    companion object {
        /**
         * Runs only when scrolling stops. At most one insightsCardViewEvent fires per stop. The
         * first title in this list for which isVisible is true wins, so this order, not the screen
         * order, decides priority when several cards are on screen.
         */
        private fun setScrollingBehaviorLambda(
            activity: LiveMatchInsightsActivityKt,
            binding: ActivityLiveMatchInsightsBinding,
            isScrolling: Boolean
        ) {
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                if (activity.isVisible(binding.tvTargetScore)) {
                    activity.insightsCardViewEvent(binding.tvTargetScore)
                } else if (activity.isVisible(binding.tvQuickInsightsTitle)) {
                    activity.insightsCardViewEvent(binding.tvQuickInsightsTitle)
                } else if (activity.isVisible(binding.tvOverComparision)) {
                    activity.insightsCardViewEvent(binding.tvOverComparision)
                } else if (activity.isVisible(binding.tvFightingTotal)) {
                    activity.insightsCardViewEvent(binding.tvFightingTotal)
                } else if (activity.isVisible(binding.tvBatsmanAnalysisTitle)) {
                    activity.insightsCardViewEvent(binding.tvBatsmanAnalysisTitle)
                } else if (activity.isVisible(binding.tvBowlerAnalysisTitle)) {
                    activity.insightsCardViewEvent(binding.tvBowlerAnalysisTitle)
                } else if (activity.isVisible(binding.tvBattingOrder)) {
                    activity.insightsCardViewEvent(binding.tvBattingOrder)
                } else if (activity.isVisible(binding.tvBowlingOrder)) {
                    activity.insightsCardViewEvent(binding.tvBowlingOrder)
                }
            }
        }
    }
}
