/*
 * Shows a player's innings insights as two tabs, batting and bowling, each backed by a
 * PlayerMatchDetailFragment in a ViewPager. onCreate reads isBatsman and match_id from the intent,
 * builds the pager through bindWidgetEventHandler, and when online opens the tab that matches
 * isBatsman after a 500 ms delay. Every tab selection goes through initFragment. It first resets
 * the timer of the tab stored in previousPosition, then stores the new position, and on a tab's
 * first successful visit gives the fragment its data before starting its timer. onResume starts
 * the current tab's timer and onStop resets the last tab's timer, so previousPosition is the state
 * that links these calls.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityPlayerMatchDetailBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class PlayerMatchDetailActivity : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityPlayerMatchDetailBinding
    /**
     * Stays 0 when the intent carries no match_id extra. It is only used as the value of the
     * analytics event.
     */
    var matchId = 0
    var isBatsman: Boolean = true
    /**
     * Cached once the batting fragment was found attached and given its data; null means
     * initFragment has not yet set it up.
     */
    var battingInsights: PlayerMatchDetailFragment? = null
    var bowlingInsights: PlayerMatchDetailFragment? = null
    var adapter: CommonPagerAdapter? = null
    val FILTER_WAGON_WHEEL = "filterWagonWheel"
    val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        setCustomThemeNoActionBar()
        binding = ActivityPlayerMatchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.innings_insights)

        // A missing extra gives false here, so without the flag the bowling tab opens, even though
        // the field starts as true.
        isBatsman = intent.extras?.getBoolean("isBatsman") ?: false
        matchId = intent?.extras?.getInt("match_id") ?: 0

        // When offline, the pager is built only by the lambda given to the no-internet view, and
        // no delayed tab selection is scheduled on this path.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.lnrMainData) {
                bindWidgetEventHandler()
            }
        } else {
            bindWidgetEventHandler()

            // initFragment skips a fragment that is not yet added, so the first tab setup runs
            // after this delay rather than right after the adapter is set.
            Handler().postDelayed({
                // true selects index 0 (batting) and false selects index 1 (bowling), matching the
                // order in which bindWidgetEventHandler adds the fragments.
                initFragment(if (isBatsman) 0 else 1)
                binding.pager.currentItem = if (isBatsman) 0 else 1
            }, 500)
        }

        // A failure in analytics logging is caught so that it cannot abort onCreate.
        try {
            FirebaseHelper.getInstance(this).logEvent("player_innings_insights", "matchId", matchId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    fun bindWidgetEventHandler() {
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter?.addFragment(PlayerMatchDetailFragment(), getString(R.string.batting))
        adapter?.addFragment(PlayerMatchDetailFragment(), getString(R.string.bowling))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // With the limit equal to the page count (2), the pager keeps both fragments alive, so
        // getFragment can return either tab while the other is shown.
        binding.pager.offscreenPageLimit = adapter!!.count
        // The activity listens to its own tab layout, so each tab selection calls initFragment
        // through onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    /**
     * -1 means no tab has been set up yet; resetTimerAndLogEvent does nothing until initFragment
     * stores a real position.
     */
    var previousPosition = -1
    fun initFragment(position: Int) {
        // This must run before previousPosition is overwritten, because it resets the timer of the
        // tab stored there.
        resetTimerAndLogEvent()
        previousPosition = position
        when (position) {
            0 -> {
                if (battingInsights == null) {
                    // The nullable cast lets a missing fragment come through as null instead of
                    // throwing.
                    battingInsights = adapter!!.getFragment(position) as PlayerMatchDetailFragment?
                    if (battingInsights != null && battingInsights!!.isAdded) {
                        battingInsights?.setBatterData(isBatsman)
                        battingInsights?.startTimer()
                    } else {
                        // Cleared so that the next selection of this tab tries the lookup and data
                        // setup again.
                        battingInsights = null
                    }
                } else {
                    battingInsights?.startTimer()
                }
            }

            1 -> {
                if (bowlingInsights == null) {
                    bowlingInsights = adapter!!.getFragment(position) as PlayerMatchDetailFragment?
                    if (bowlingInsights != null && bowlingInsights!!.isAdded) {
                        bowlingInsights?.setBowlerData(isBatsman)
                        bowlingInsights?.startTimer()
                    }
                } else {
                    bowlingInsights?.startTimer()
                }
            }
        }
    }

    /**
     * Starts the timer of whichever fragment the pager currently shows. Both branches do the same,
     * and exceptions are printed rather than thrown.
     */
    fun startTimer() {
        try {
            if (binding.pager.currentItem > -1) {
                val fragment = adapter?.getFragment(binding.pager.currentItem)
                if (fragment is PlayerMatchDetailFragment && binding.pager.currentItem == 0) {
                    fragment.startTimer()
                } else if (fragment is PlayerMatchDetailFragment && binding.pager.currentItem == 1) {
                    fragment.startTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        resetTimerAndLogEvent()
    }

    /**
     * Resets the timer of the fragment at previousPosition, that is, the tab that was shown last;
     * errors are caught and printed.
     */
    fun resetTimerAndLogEvent() {
        try {
            if (previousPosition > -1) {
                val fragment = adapter?.getFragment(previousPosition)
                if (fragment is PlayerMatchDetailFragment && previousPosition == 0) {
                    fragment.resetTimer()
                } else if (fragment is PlayerMatchDetailFragment && previousPosition == 1) {
                    fragment.resetTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the activity.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        initFragment(tab.position)
    }
}
