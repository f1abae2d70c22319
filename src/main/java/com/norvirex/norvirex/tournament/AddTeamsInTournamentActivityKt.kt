/*
 * Hosts the tournament team-picking screen as tabs over a view pager. onCreate reads the scorer
 * flag and then calls initPageControls, which fills a CommonPagerAdapter with a search page and an
 * add page and links it to the tab strip. Selecting a tab moves the pager and rebuilds the options
 * menu, whose help item opens a video player. When the search page reports a team name, the
 * activity switches to the add page and hands the name over. A language change through
 * onApplyFilter rebuilds all pages and returns to the tab that was open.
 */
package com.norvirex.norvirex.tournament

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.matches.AddOrSearchTeamFragment
import com.norvirex.norvirex.matches.AddTeamFragmentKt
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class AddTeamsInTournamentActivityKt : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener,
    AddOrSearchTeamFragment.OnAddTeamFromSearchListener, InsightsFilter {

    lateinit var binding: ActivityTeamSelectionBinding
    private var adapter: CommonPagerAdapter? = null
    private var isTournamentScorer = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.select_teams)
        // The flag is read before initPageControls runs, because page setup consults it; with no
        // intent or no extra it stays false.
        if (intent != null && intent.hasExtra("extra_is_toernament_scorer")) {
            isTournamentScorer = intent.getBooleanExtra("extra_is_toernament_scorer", false)
        }
        initPageControls()
    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        val tabCount = binding.tabLayout.tabCount
        // A new adapter is built on every call, so a rebuild from onApplyFilter replaces the old
        // pages and their titles rather than adding to them.
        adapter = CommonPagerAdapter(supportFragmentManager, tabCount)
        if ("1".equals("0", true)) {

            if (isTournamentScorer)
                adapter!!.addFragment(
                    SharePinFragment(),
                    Utils.getLocaleString(this, R.string.share_pin)
                )
            adapter!!.addFragment(
                MyTeamsFragmentKt(),
                Utils.getLocaleString(this, R.string.fr_my_teams)
            )
        }
        // Search is added before Add, so the search tab sits at position 0 and the add tab at
        // position 1.
        adapter!!.addFragment(
            AddOrSearchTeamFragment(),
            Utils.getLocaleString(this, R.string.search)
        )
        adapter!!.addFragment(
            AddTeamFragmentKt(),
            Utils.getLocaleString(this, R.string.btn_title_add)
        )

        // Setting the off-screen limit to the page count, here 2, keeps every page in place
        // instead of letting the pager destroy pages that are not next to the current one.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val subFaq = menu.findItem(R.id.action_multilang)
        val itemVideoHelp = menu.findItem(R.id.action_video_help)
        subFaq.isVisible = false
        itemVideoHelp.isVisible = true
        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> finish()
            item.itemId == R.id.action_multilang -> Utils.openMultiLanguagePopup(this)
            item.itemId == R.id.action_video_help -> {
                try {

                    startActivity(
                        Intent(this, VideoYouTubePlayerActivity::class.java)
                            .putExtra(
                                "extra_video_id",
                                if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.addTournamentTeamVideo else getString(
                                    R.string.help_video_add_toournament_team
                                )
                            )
                    )

                } catch (e: ActivityNotFoundException) {
                    // If no activity can handle the intent, the error is only logged and the
                    // screen stays as it is.
                    e.printStackTrace()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pager.currentItem = tab.position
        // Makes onCreateOptionsMenu run again for the newly shown page.
        invalidateOptionsMenu()
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {
        // No Code
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
        // No Code
    }

    /**
     * Scans the pages in order and acts only on the first AddTeamFragmentKt; with no adapter or no
     * such page, the name is dropped. With Search at 0 and Add at 1, the pager moves to 1 and the
     * add page receives the name, which may be null.
     */
    override fun onAddTeamFromSearch(teamName: String?) {
        adapter?.let { commonPagerAdapter ->
            val count = commonPagerAdapter.count
            for (i in 0 until count) {
                val obj = commonPagerAdapter.getFragment(i)
                if (obj != null) {
                    if (obj is AddTeamFragmentKt) {
                        binding.pager.currentItem = i
                        obj.onAddTeamClick(teamName)
                        break
                    }
                }
            }
        }

    }

    override fun onApplyFilter(id: Int?, uniqueName: String?) {
        Logger.d("id $id type $uniqueName")
        // id must be non-null here, because the !! turns a null id into an exception before any
        // rebuild.
        Utils.setMultiLang(this, id!!)
        // The current page index is saved first, because initPageControls installs a fresh adapter
        // and the pager would otherwise show its first page.
        val selectedTab = binding.pager.currentItem
        initPageControls()
        binding.pager.currentItem = selectedTab
    }
}
