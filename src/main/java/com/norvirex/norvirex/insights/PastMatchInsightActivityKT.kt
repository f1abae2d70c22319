/*
 * Shows a past match's insights in three swipeable tabs, batting, bowling and fielding, with the
 * ViewPager and TabLayout kept in step both ways. Intent extras set the match id, the first tab, a
 * sample-mode banner and the analytics source tag. Each tab fragment has its own timer. The
 * activity starts the timer of the page now showing on resume and on tab selection, and resets the
 * page recorded in previousPosition on a tab change and on stop. The bowling and fielding
 * fragments are asked for their data the first time their tab is selected.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityNewsListingBinding
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.tabs.TabLayout

class PastMatchInsightActivityKT : BaseActivity(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityNewsListingBinding
    private var adapter: CommonPagerAdapter? = null
    /**
     * Stays null until the fielding tab is first selected. Once set, the dropped-catch request is
     * not repeated.
     */
    private var fieldingFragment: MatchFieldingInsightFragment? = null
    /**
     * Stays null until the bowling tab is first selected. Once set, the best-bowling request is
     * not repeated.
     */
    private var bowlingFragment: MatchBowlingInsightFragment? = null
    private var matchId: Int? = 0
    var titleText: String = ""
    private var tagForEvent: String? = ""
    /**
     * Tab index taken from the intent. It stays 0 when the extra is missing or names no known tab.
     */
    private var position = 0
    /**
     * Index of the page whose timer was last started, so that page's timer can be reset when the
     * user leaves it.
     */
    private var previousPosition = 0
    /**
     * Guests are never pro. Other users count as pro only when currentUser.isPro equals 1.
     */
    var isUserPro = true
        private set
    private var isSample = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setIsAllowToTakeScreenshot()

        binding = ActivityNewsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this)

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.title_match_insight, "(Past)")
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        initPageControls()

    }

    override fun onResume() {
        super.onResume()
        // Pairs with the reset in onStop, so returning to the screen restarts the timer of the
        // page that is showing.
        startTimer()
    }

    fun initPageControls() {

        matchId = intent.getIntExtra("match_id", 0)
        isUserPro = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.tabLayoutTournament.addTab(
            binding.tabLayoutTournament.newTab().setText(getString(R.string.batting))
        )
        binding.tabLayoutTournament.addTab(
            binding.tabLayoutTournament.newTab().setText(getString(R.string.bowling))
        )
        binding.tabLayoutTournament.addTab(
            binding.tabLayoutTournament.newTab().setText(getString(R.string.fielding))
        )

        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_FIXED

        // The page count comes from tabCount, so the tabs must be added first. Fragments are added
        // in tab order: 0 batting, 1 bowling, 2 fielding. onTabSelected, checkIfSpecificPosition
        // and setMatchScoreData all rely on this order.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutTournament.tabCount)
        adapter?.fragments?.add(MatchBattingInsightFragment())
        adapter?.fragments?.add(MatchBowlingInsightFragment())
        adapter?.fragments?.add(MatchFieldingInsightFragment())
        binding.pagerNews.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament))
        // A limit equal to the page count keeps all three pages alive once they are created,
        // rather than letting off-screen ones be destroyed.
        binding.pagerNews.offscreenPageLimit = adapter!!.count
        binding.pagerNews.adapter = adapter
        binding.tabLayoutTournament.addOnTabSelectedListener(this)

        if (intent.hasExtra("isSample")) {
            if (intent.extras!!.getBoolean("isSample", false)) {
                isSample = intent.extras!!.getBoolean("isSample", false)
                // The menu is rebuilt once isSample has changed.
                invalidateOptionsMenu()
                binding.lnrSampleNote.visibility = View.VISIBLE
                // Reserves 36dp below the tab content while the sample note is visible.
                binding.mainLayoutForTab.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 36))
            } else {
                binding.lnrSampleNote.visibility = View.GONE
                binding.mainLayoutForTab.setPadding(0, 0, 0, 0)
            }

        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.mainLayoutForTab.setPadding(0, 0, 0, 0)
        }

        binding.lnrSampleNote.setOnClickListener {
            // Tapping the sample note closes the screen.
            finish()
        }

        if (intent.hasExtra("pro_from_tag"))
            tagForEvent = intent.extras!!.getString("pro_from_tag")

        // The tab listener was registered above, so moving the pager to a different page here
        // selects the matching tab and runs onTabSelected.
        binding.pagerNews.currentItem = checkIfSpecificPosition()

        try {
            // Logs the screen opening with the match id and source tag. A logging failure is only
            // printed and does not stop the screen.
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "pro_past_match_insights_activity",
                    "matchId",
                    matchId.toString(),
                    "source",
                    tagForEvent
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches the tab name case-insensitively. For example, "Fielding" gives 2. A missing or
     * unknown name returns the current position unchanged.
     */
    fun checkIfSpecificPosition(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val selectedTab = intent.extras?.getString("extra_selected_tab_name", "")

            if (selectedTab.equals("batting", ignoreCase = true)) {
                position = 0
            } else if (selectedTab.equals("bowling", ignoreCase = true)) {
                position = 1
            } else if (selectedTab.equals("fielding", ignoreCase = true)) {
                position = 2
            }
        }

        return position
    }

    /**
     * Back and the toolbar home button both return RESULT_OK and close the screen with the slide
     * transition.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * The order of these steps matters. The old page's timer is reset while previousPosition still
     * holds its index, then the index is updated, and the new page's timer starts last. For
     * example, moving from batting (0) to fielding (2) resets the batting timer, sets
     * previousPosition to 2, requests dropped catches once, and starts the fielding timer.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pagerNews.currentItem = tab!!.position
        resetTimerAndLogEvent()
        previousPosition = tab.position
        // The casts depend on page 1 being the bowling fragment and page 2 the fielding fragment.
        if (tab.position == 1 && bowlingFragment == null && adapter!!.getFragment(tab.position) != null) {
            bowlingFragment =
                adapter!!.getFragment(tab.position) as MatchBowlingInsightFragment
            bowlingFragment!!.getBestBowlingInInningData()
        } else if (tab.position == 2 && fieldingFragment == null && adapter!!.getFragment(tab.position) != null) {
            fieldingFragment =
                adapter!!.getFragment(tab.position) as MatchFieldingInsightFragment
            fieldingFragment!!.getDroppedCatch()
        }


        try {
            // Records the selected tab's label in upper case, together with the match id.
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "pro_past_match_insights_activity",
                    "tabName",
                    tab.text!!.toString().uppercase(),
                    "matchId",
                    matchId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        startTimer()
    }

    override fun onStop() {
        super.onStop()
        // Resets the timer of the page last recorded, so no timer keeps counting while the screen
        // is not visible.
        resetTimerAndLogEvent()
    }

    fun startTimer() {
        try {
            // Only the three insight fragment types have a timer started. Any other page, or none,
            // is skipped.
            if (binding.pagerNews.currentItem > -1) {
                val fragmentPager = if (adapter != null) adapter?.getFragment(binding.pagerNews.currentItem) else null
                when ( fragmentPager ) {
                    is MatchBattingInsightFragment -> {
                        fragmentPager.startTimer()
                    }
                    is MatchBowlingInsightFragment -> {
                        fragmentPager.startTimer()
                    }
                    is MatchFieldingInsightFragment -> {
                        fragmentPager.startTimer()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetTimerAndLogEvent() {
        try {
            if (previousPosition > -1) {
                val fragment = adapter?.getFragment(previousPosition)
                when (fragment) {
                    is MatchBattingInsightFragment -> {
                        fragment.resetTimer()
                    }
                    is MatchBowlingInsightFragment -> {
                        fragment.resetTimer()
                    }
                    is MatchFieldingInsightFragment -> {
                        fragment.resetTimer()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the score to page 1 and assumes that page is the bowling fragment.
     */
    fun setMatchScoreData(matchScoreModel: MatchScoreModel?) {
        (adapter!!.getFragment(1) as MatchBowlingInsightFragment).setMatchScore(matchScoreModel)
    }

    /**
     * Opens the pro plan chooser, tagged with this screen as its source and flagged to skip a
     * screen.
     */
    fun openBottomSheetForBecomePro() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "PAST_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }

}
