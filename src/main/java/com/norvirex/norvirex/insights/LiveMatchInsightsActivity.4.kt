package com.norvirex.norvirex.insights

import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

// Sets up the batsman and bowler analysis sections: their titles, view pagers, fragments and tabs.
class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    lateinit var binding: ActivityLiveMatchInsightsBinding

    @JvmField
    var liveMatchDetail: UpcomingMatchDetail? = null

    lateinit var batsmanAnalysisAdapter: CommonPagerAdapter
    lateinit var bowlerAnalysisAdapter: CommonPagerAdapter

    fun setBatsmanAnalysisData() {
        binding.layBatsmanAnalysis.visibility = View.VISIBLE
        binding.layBatsmanAnalysis.tag = 1
        binding.tvBatsmanAnalysisTitle.text = batsmanAnalysis.graphConfig!!.name
        bindViewPagerBatsmanAnalysis()
        // The tab listener is attached after the first tab is already selected, so it never loads
        // page 0 on its own. This call initialises the first team's batsman view directly.
        initFragmentBatsmanAnalyser(0)
    }

    fun setBowlerAnalysisData() {
        binding.layBowlerAnalysis.visibility = View.VISIBLE
        binding.layBowlerAnalysis.tag = 1
        binding.tvBowlerAnalysisTitle.text = bowlerAnalysis.graphConfig!!.name
        bindViewPagerBowlerAnalysis()
        // The bowler tab listener also misses the initial selection, so the first team's bowler
        // view is initialised here.
        initFragmentBowlerAnalyser(0)
    }

    fun bindViewPagerBatsmanAnalysis() {
        batsmanAnalysisAdapter = CommonPagerAdapter(supportFragmentManager, 2)
        // Page 0 is team A and page 1 is team B, matching the tab.position later passed to
        // initFragmentBatsmanAnalyser. A null match detail, team score or team name throws here.
        batsmanAnalysisAdapter.addFragment(MatchBatsmanAnalysisFragmentKt(), liveMatchDetail!!.teamAScore!!.name!!)
        batsmanAnalysisAdapter.addFragment(MatchBatsmanAnalysisFragmentKt(), liveMatchDetail!!.teamBScore!!.name!!)

        // The limit equals the page count (two), so switching teams keeps both fragments alive
        // rather than recreating them.
        binding.viewPagerBatsmanAnalysis.offscreenPageLimit = batsmanAnalysisAdapter.count
        binding.viewPagerBatsmanAnalysis.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.batsmanAnalysisTabLayout))

        binding.viewPagerBatsmanAnalysis.adapter = batsmanAnalysisAdapter

        binding.batsmanAnalysisTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        binding.batsmanAnalysisTabLayout.visibility = View.VISIBLE
        binding.batsmanAnalysisTabLayout.tabMode = TabLayout.MODE_FIXED

        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views are assigned
        // only after this call, in the loop below.
        binding.batsmanAnalysisTabLayout.setupWithViewPager(binding.viewPagerBatsmanAnalysis)
        binding.batsmanAnalysisTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val mview = tab.customView
                // A tab has no custom view until the loop at the end of this method runs, so
                // styling is skipped for it.
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tv.setPadding(10, 10, 10, 10)
                }
                // Tab position doubles as the page index: 0 for team A, 1 for team B.
                initFragmentBatsmanAnalyser(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        (0 until binding.batsmanAnalysisTabLayout.tabCount).forEach {
            val tab = binding.batsmanAnalysisTabLayout.getTabAt(it)
            tab?.customView = batsmanAnalysisAdapter.getTabView(it, this@LiveMatchInsightsActivityKt)
        }
    }

    fun bindViewPagerBowlerAnalysis() {
        bowlerAnalysisAdapter = CommonPagerAdapter(supportFragmentManager, 2)
        // Same order as the batsman pager: page 0 is team A and page 1 is team B. A null name
        // throws.
        bowlerAnalysisAdapter.addFragment(MatchBowlerAnalysisFragmentKt(), liveMatchDetail!!.teamAScore!!.name!!)
        bowlerAnalysisAdapter.addFragment(MatchBowlerAnalysisFragmentKt(), liveMatchDetail!!.teamBScore!!.name!!)

        // Both team pages stay alive while tabs are switched.
        binding.viewPagerBowlerAnalysis.offscreenPageLimit = bowlerAnalysisAdapter.count
        binding.viewPagerBowlerAnalysis.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.bowlerAnalysisTabLayout))

        binding.viewPagerBowlerAnalysis.adapter = bowlerAnalysisAdapter

        binding.bowlerAnalysisTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        binding.bowlerAnalysisTabLayout.visibility = View.VISIBLE
        binding.bowlerAnalysisTabLayout.tabMode = TabLayout.MODE_FIXED

        // Custom tab views must be set after this call, because it recreates the tabs.
        binding.bowlerAnalysisTabLayout.setupWithViewPager(binding.viewPagerBowlerAnalysis)
        binding.bowlerAnalysisTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_green_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.white))
                    tv.setPadding(10, 10, 10, 10)
                }
                initFragmentBowlerAnalyser(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val mview = tab.customView
                if (mview != null) {
                    mview.setBackgroundResource(R.drawable.round_corner_gray_fill)
                    val tv = mview.findViewById<TextView>(R.id.tvTabText)
                    tv.setTextColor(ContextCompat.getColor(this@LiveMatchInsightsActivityKt, R.color.black_text))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        (0 until binding.bowlerAnalysisTabLayout.tabCount).forEach {
            val tab = binding.bowlerAnalysisTabLayout.getTabAt(it)
            tab?.customView = bowlerAnalysisAdapter.getTabView(it, this@LiveMatchInsightsActivityKt)
        }
    }

}
