/*
 * Shows a tabbed history of viewed insights (players, teams, matches, tournaments) in a ViewPager
 * driven by a TabLayout. onCreate checks the network and either builds the pages straight away or
 * shows a retry view that builds them later. initPageControls chooses the pages from the trial
 * extra and the user's pro flag, wires the pager and tabs, then after a short delay loads the
 * first page and may show a popup or jump to a page. Each page's data is requested only on its
 * first selection, through initFragment, which caches the fragment in a field so later selections
 * do not reload it.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.model.ProPopUps
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Listens to its own tab strip, so a tab selection both moves the pager and lazily loads that
 * page.
 */
class InsightsHistoryActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * These four fields stay null until initFragment first configures the matching page, and being
     * non-null is what stops a second data request.
     */
    private var playerViewed: PlayerViewedFragmentKt? = null
    private var teamViewed: PlayerViewedFragmentKt? = null
    private var matchesViewed: MatchesInsightsViewedFragment? = null
    private var tournamentViewed: TournamentInsightsViewedFragmentKt? = null
    private lateinit var binding: ActivityTeamSelectionBinding
    /**
     * Null until initPageControls runs; initFragment dereferences it with !!, so it must not be
     * called earlier.
     */
    private var adapter: CommonPagerAdapter? = null
    /**
     * Set in initPageControls and read later by the delayed task and initFragment to choose trial
     * calls over regular data calls.
     */
    private var isTrial = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // This Kotlin assignment goes through the overridden setTitle below; the action bar is
        // already set, so the font span is applied.
        title = getString(R.string.profile_explored_past)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (Utils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
        } else {
            // Collapses the app bar while the no-internet view is shown; the retry listener
            // expands it again before building the pages.
            binding.appBarLayout.setExpanded(false)
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.mainLayoutForTab,
                View.OnClickListener {
                    binding.appBarLayout.setExpanded(true)
                    initPageControls()
                })
        }
    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // The tab count is read before setupWithViewPager has created any tabs from this adapter.
        val adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        this.adapter = adapter
        val user = NorviRex.getApp().currentUser
        // Trial mode needs the extra to be present and true; a missing extra defaults to false.
        if (intent.hasExtra("extra_is_trial") && intent.getBooleanExtra(
                "extra_is_trial",
                false
            )
        ) {
            title = getString(R.string.explore_cric_insights)
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            isTrial = true
            binding.tabLayout.visibility = View.VISIBLE
            adapter.addFragment(

                PlayerViewedFragmentKt(),
                getString(R.string.fr_association_players)
            )
            adapter.addFragment(

                PlayerViewedFragmentKt(),
                getString(R.string.title_teams)
            )
            adapter.addFragment(
                MatchesInsightsViewedFragment(),
                getString(R.string.tab_title_matches)
            )
            adapter.addFragment(
                TournamentInsightsViewedFragmentKt(),
                getString(R.string.tournament)
            )
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            isTrial = false
            // Only pro users (isPro == 1) get the players and teams pages and a visible tab strip;
            // everyone else gets just matches and tournaments with the strip hidden.
            if (user != null && user.isPro == 1){
                binding.tabLayout.visibility = View.VISIBLE
                adapter.addFragment(

                    PlayerViewedFragmentKt(),
                    getString(R.string.fr_association_players)
                )
                adapter.addFragment(
                    PlayerViewedFragmentKt(),
                    getString(R.string.title_teams)
                )
            } else {
                binding.tabLayout.visibility = View.GONE
            }

            adapter.addFragment(
                MatchesInsightsViewedFragment(),
                getString(R.string.tab_title_matches)
            )
            adapter.addFragment(
                TournamentInsightsViewedFragmentKt(),
                getString(R.string.tournament)
            )
        }
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Using the page count as the offscreen limit keeps every page's fragment alive, so the
        // references cached by initFragment stay attached to live pages.
        binding.pager.offscreenPageLimit = adapter.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Runs half a second after setup, once the pager has had time to attach its fragments,
        // before the first page is configured.
        Handler().postDelayed({
            initFragment(0)
            if (isTrial) {
                if (intent.hasExtra("extra_popup_data"))
                    showCongratsPopup()
            } else {
                // A visible strip outside trial means the pro layout, where index 2 is the matches
                // page.
                if (binding.tabLayout.visibility == View.VISIBLE && intent.hasExtra("fromMatch") && intent.getBooleanExtra(
                        "fromMatch", false
                    )
                ) {
                    // Changing the page also selects the tab through setupWithViewPager, which
                    // reaches onTabSelected and loads that page.
                    binding.pager.currentItem = 2
                }
            }
        }, 500)
    }

    fun showCongratsPopup() {
        // Returns null when the extra is absent, and every field is then passed on as null through
        // the safe calls.
        val popUpData = intent.getParcelableExtra<ProPopUps>("extra_popup_data")
        val onClickListener = View.OnClickListener { v ->
            v.id
        }
        Utils.showConfirmAlertCustom(
            this,
            popUpData?.title,
            popUpData?.description,
            popUpData?.positiveButton,
            popUpData?.negativeButton,
            false,
            onClickListener,
            true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this screen, but the event still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The !! means a null tab throws here.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
    }

    /**
     * Picks what to load from the fragment's type at this position, not from the position alone.
     * For a non-pro user, position 0 holds the matches fragment and takes the matches branch.
     */
    fun initFragment(position: Int) {
        if (adapter!!.getFragment(position) is PlayerViewedFragmentKt) {
            // Both player and team pages are PlayerViewedFragmentKt, so the position tells them
            // apart: 0 is players ("PLAYER".lowercase() gives "player") and 1 is teams.
            when (position) {
                0 -> {
                    if (playerViewed == null) {
                        playerViewed = adapter?.getFragment(position) as PlayerViewedFragmentKt
                        if (isTrial)
                            playerViewed?.setTrialData(
                                "PLAYER".lowercase(),
                                true
                            )
                        else
                            playerViewed?.setFilterType(
                                "PLAYER".lowercase(),
                                true
                            )
                    }
                }

                1 -> {
                    if (teamViewed == null) {
                        teamViewed = adapter?.getFragment(position) as PlayerViewedFragmentKt
                        if (isTrial)
                            teamViewed?.setTrialData(
                                "TEAM".lowercase(),
                                false
                            )
                        else
                            teamViewed?.setFilterType(
                                "TEAM".lowercase(),
                                false
                            )
                    }
                }
            }
        } else if (adapter?.getFragment(position) is MatchesInsightsViewedFragment) {
            // Loads once: after this field is set, returning to the tab does not call getMyMatches
            // again.
            if (matchesViewed == null) {
                matchesViewed = adapter?.getFragment(position) as MatchesInsightsViewedFragment
                if (isTrial)
                    matchesViewed?.setTrialData(null, null, false)
                else
                    matchesViewed?.getMyMatches(null, null, false)
            }
        } else if (adapter?.getFragment(position) is TournamentInsightsViewedFragmentKt) {
            if (tournamentViewed == null) {
                tournamentViewed =
                    adapter?.getFragment(position) as TournamentInsightsViewedFragmentKt
                if (isTrial)
                    tournamentViewed?.setTrialData(null, null, false)
                else
                    tournamentViewed?.getTournamentInsightsHistory(null, null, false)
            }
        }
    }

    /**
     * Without a support action bar the title goes to the default window title unstyled. Otherwise
     * the whole string gets the Roboto Slab span before it is set on the action bar.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val mSpanString = SpannableString(title)
            mSpanString.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                mSpanString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = mSpanString;
            Utils.findTextViewTitle(mSpanString.toString(), supportActionBar, this);
        } else
            super.setTitle(title);
    }
}
