/*
 * Shows official lists in tabs, umpire, commentator and live streamer, each a fragment built with
 * its type code. initData reads the intent extras before initPageControls, because those extras
 * decide which tabs exist and which page opens first. In browse mode all three tabs are added. In
 * selection mode only the tab for official_type is added, the tab bar is hidden and the title
 * names the role. Tab taps and pager swipes are linked both ways, so either one moves the other.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.google.android.material.tabs.TabLayout

class TournamentOfficialsActivityKt : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityTeamSelectionBinding
    private var adapter: CommonPagerAdapter? = null
    private var tournamentId: Int = 0
    private var isSelectOfficial = false
    var position = 0
    /**
     * -1 means no official type came with the intent.
     */
    private var selectionOfficialType = -1
    /**
     * Type codes passed to the fragments and compared with official_type; SCORER has no tab here,
     * so selection mode with type 2 adds no pages and only sets the title.
     */
    private val UMPIRE = 1
    private val SCORER = 2
    private val COMMENTATOR = 3
    private val LIVE_STREAMER = 7

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()

        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.title_activity_add_tournament_officials)

        initData()
        initPageControls()
    }

    /**
     * Get previous screen data
     */
    private fun initData() {

        // Each hasExtra check keeps the field default when the caller left that extra out.
        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", 0)
        }

        if (intent.hasExtra("extra_select_tournament")) {
            isSelectOfficial =
                intent.getBooleanExtra("extra_select_tournament", false)
        }

        if (intent.hasExtra("official_type")) {
            selectionOfficialType =
                intent.getIntExtra("official_type", -1)
        }

        if (intent.hasExtra("position")) {
            // An index into the tabs that were actually added, not a type code.
            position = intent.getIntExtra("position", 0)
        }

    }

    private fun initPageControls() {

        with(binding) {
            layoutNoInternet.root.visibility = View.GONE
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            tabLayout.tabMode = TabLayout.MODE_FIXED

            // Create an adapter with three fragments to show
            adapter = CommonPagerAdapter(supportFragmentManager, tabLayout.tabCount)

            //add fragments of each tabs

            if (!isSelectOfficial || (isSelectOfficial && selectionOfficialType == UMPIRE)) {
                // Tabs are added in a fixed order, so in browse mode umpire is page 0, commentator
                // 1 and live streamer 2.
                adapter!!.addFragment(
                    TournamentOfficialsFragmentKt.newInstance(UMPIRE),
                    getString(R.string.umpire)
                )
            }

            if (!isSelectOfficial || (isSelectOfficial && selectionOfficialType == COMMENTATOR)) {
                adapter!!.addFragment(
                    TournamentOfficialsFragmentKt.newInstance(COMMENTATOR),
                    getString(R.string.commentator)
                )
            }

            if (!isSelectOfficial || (isSelectOfficial && selectionOfficialType == LIVE_STREAMER)) {
                adapter!!.addFragment(
                    TournamentOfficialsFragmentKt.newInstance(LIVE_STREAMER),
                    getString(R.string.live_streamers)
                )
            }

            // Set the adapter
            pager.offscreenPageLimit = adapter!!.count
            // The tab bar builds its tabs from the pager adapter's titles once the adapter is
            // attached below, and the page limit above keeps every tab's fragment alive.
            tabLayout.setupWithViewPager(pager)
            // Swiping pages moves the tab indicator, and the listener added below moves the pager
            // when a tab is tapped.
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            pager.adapter = adapter

            tabLayout.addOnTabSelectedListener(this@TournamentOfficialsActivityKt)

            // Bounds check: in selection mode there is one page, so a requested position of 2
            // leaves the pager on page 0.
            if (position < adapter?.count ?: 0) {
                pager.currentItem = position
            }

            if (isSelectOfficial) {
                tabLayout.visibility = View.GONE
                // Replaces the title set in onCreate; an unknown type code falls back to "Select".
                title = when (selectionOfficialType) {
                    UMPIRE -> {
                        getString(R.string.title_select_umpire)
                    }
                    SCORER -> {
                        getString(R.string.select_scorer)
                    }
                    COMMENTATOR -> {
                        getString(R.string.title_select_commentator)
                    }
                    LIVE_STREAMER -> {
                        getString(R.string.title_select_live_streamer)
                    }
                    else -> {
                        "Select"
                    }
                }
            }
        }


    }


    /**
     * The toolbar's up arrow closes the screen, and the item is still passed on to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Assumes the tab is never null.
        binding.pager.currentItem = tab!!.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
