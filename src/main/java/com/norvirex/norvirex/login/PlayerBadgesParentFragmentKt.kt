/*
 * Hosts the batting, bowling and fielding badge pages of a player profile in a tabbed pager and
 * forwards one shared set of filters to each page. A caller passes the player id and filters
 * through setData. That stores them, forgets which pages already received them and calls
 * initPageControls, which builds the pager adapter on first use. Each later page switch runs
 * initFragment, which pushes the stored filters into a page's child fragment only the first time
 * it is shown after setData. The insights button and the analyse card route the user by login, pro
 * status and device validity.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class PlayerBadgesParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    var binding: FragmentPlayerStatsBinding? = null
    /**
     * Page index for the delayed first data push in initPageControls; nothing in this class
     * changes it, so with the default 0 the batting page gets its data first.
     */
    var position = 0
    var playerId = 0
    var teamId: String?=null
    var tournamentId: String?=null
    var ballType: String?=null
    var matchInning: String?=null
    var overs: String?=null
    var year: String?=null
    var filterCount = 0
    var tournamentCategory: String?=null
    var matchCategoryIds:String?=null
    /**
     * Doubles as a flag: null means the pager has not been set up for the current view, so
     * initPageControls builds it.
     */
    var adapter: CommonPagerAdapter? = null
    val RC_FILTER = 501

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter together with the binding makes the next setData rebuild the pager
        // for the new view instead of reusing one built for the destroyed view.
        binding = null
        adapter = null
    }

    /**
     * Only styles the tabs and wires clicks here; the pages themselves are created later, when
     * setData calls initPageControls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }


    fun bindWidgetEventHandler() {
        binding?.btnViewInsights?.setOnClickListener {
            // Analytics failures are caught and printed so they never block the navigation below.
            try {
                FirebaseHelper.getInstance(activity)
                        .logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Guests fall through to the login prompt at the end; signed-in users branch on pro
            // status.
            if (!NorviRex.getApp().isGuestUser) {
                if (NorviRex.getApp().currentUser.isPro == 1) {
                    // Pro users whose device fails the validity check get the device manager
                    // dialog instead of insights.
                    if (NorviRex.getApp().currentUser.isValidDevice==1) {
                        // The cast assumes the host is PlayerProfileActivity and throws otherwise.
                        // Insights open when the matches fragment does not exist yet or lists at
                        // least one match; an existing but empty list shows the no-insights
                        // warning.
                        if ((activity as PlayerProfileActivity).matchesFragment == null) {
                            val callback = Intent(activity, PlayerInsighsActivity::class.java)
                            callback.putExtra("playerId", playerId)
                            callback.putExtra("pro_from_tag", "StatsTab")
                            startActivity(callback)
                        } else if ((activity as PlayerProfileActivity).matchesFragment != null && (activity as PlayerProfileActivity).matchesFragment.matchList.size > 0) {
                            val callback = Intent(activity, PlayerInsighsActivity::class.java)
                            callback.putExtra("pro_from_tag", "StatsTab")
                            callback.putExtra("playerId", playerId)
                            startActivity(callback)
                        } else {
                            showBottomWarningBar(activity, getString(R.string.no_player_insights))
                        }

                    }else{

                        val managerList = DevicesFragment.newInstance()
                        managerList.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        managerList.isCancelable = true
                        managerList.show(childFragmentManager, "fragment_alert")
                    }
                } else {
                    // Non-pro users may still open insights for their own profile; since this
                    // branch runs only when isPro is not 1, the logged is_pro value is always
                    // "false".
                    if (playerId == NorviRex.getApp().currentUser.userId) {
                        try {
                            FirebaseHelper.getInstance(activity).logEvent("my_performance_visit", "source", "player_profile_stats_tab", "is_pro",
                                    "" + (NorviRex.getApp().currentUser.isPro == 1))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", playerId)
                        intent.putExtra("pro_from_tag", "StatsTab")
                        startActivity(intent)
                    } else {
                        // For any other player's profile, non-pro users go to the upgrade screen,
                        // which is told which player they came from.
                        val callback = Intent(activity, GoProActivityKt::class.java)
                        callback.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                        callback.putExtra("isProFromType", "player")
                        callback.putExtra("isProFromTypeId", playerId)
                        startActivity(callback)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }

                }


            } else {
                showBottomWarningBar(activity, getString(R.string.please_login_msg))
            }
        }
        // Reuses the button's handler so both entry points follow the same gating.
        binding?.cardAnalyse?.setOnClickListener {
            binding?.btnViewInsights?.callOnClick()
        }

    }

    fun initData() {

        binding?.cardTop?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    fun initPageControls() {

        // binding?.apply skips the whole block when no view exists, so a setData call before
        // onCreateView or after onDestroyView only stores the filters and builds nothing.
        binding?.apply {

            if (adapter == null) {
                adapter = CommonPagerAdapter(childFragmentManager, tabLayout.tabCount)

                tabLayout.tabMode = TabLayout.MODE_FIXED

                adapter?.addFragment(PlayerBadgesChildFragmentKt.newInstance("batting"), getString(R.string.batting))
                adapter?.addFragment(PlayerBadgesChildFragmentKt.newInstance("bowling"), getString(R.string.bowling))
                adapter?.addFragment(PlayerBadgesChildFragmentKt.newInstance("fielding"), getString(R.string.fielding))

                leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                leaderPager.adapter = adapter
                // Keeps all pages alive (three here), so swiping away does not destroy pages whose
                // child fragments initFragment has cached.
                leaderPager.offscreenPageLimit = adapter?.count ?: 3

                tabLayout.setupWithViewPager(leaderPager)
                // The listener is added after setupWithViewPager, so the initial selection does
                // not reach onTabSelected; the delayed call below pushes data to the first page
                // instead.
                tabLayout.addOnTabSelectedListener(this@PlayerBadgesParentFragmentKt)

                lnrMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))

                // Custom tab views are set after setupWithViewPager, which creates the tabs from
                // the adapter's titles.
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (tab != null) {
                        tab.customView = adapter?.getTabView(i, requireActivity())
                    }
                }

                // Runs 500 ms later on the main thread. If the view is destroyed by then, the
                // adapter is null and initFragment finds no page, only asking the host for an ad.
                Handler(Looper.getMainLooper()).postDelayed({
                    initFragment(this@PlayerBadgesParentFragmentKt.position)
                }, 500)
            } else {
                // On later setData calls the pager already exists, so only the visible page is
                // refreshed now. The other pages get their data when selected, because setData
                // cleared their cached references.
                initFragment(leaderPager.currentItem)
            }
        }
    }

    override fun onStop() {
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {

        val tabView = tab?.customView
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tv = tabView.findViewById<TextView>(R.id.tvTabText)
            tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {

        // Moves the pager as well, so a tab tap and a swipe end on the same page. It then pushes
        // data if this page has not had it since the last setData.
        binding?.leaderPager?.currentItem = tab.position
        initFragment(tab.position)

        val tabView = tab.customView
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tv = tabView.findViewById<TextView>(R.id.tvTabText)
            tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
        try {
            // String interpolation turns a null tab title into "null", which is logged as "NULL".
            FirebaseHelper.getInstance(activity).logEvent("player_badge_tab_visit","tabName","${tab.text}".uppercase())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each reference doubles as an "already has the current filters" flag; setData nulls all
     * three.
     */
    var battingBadgesChildFragmentKt: PlayerBadgesChildFragmentKt?=null
    var bowlingBadgesChildFragmentKt: PlayerBadgesChildFragmentKt?=null
    var fieldingBadgesChildFragmentKt: PlayerBadgesChildFragmentKt?=null

    /**
     * Chooses the cached slot by the child's statType, not by index. Example: after setData,
     * selecting position 1 (a "bowling" child) fills bowlingBadgesChildFragmentKt and calls its
     * setData; selecting it again finds the slot set and skips. A null page or an unknown statType
     * pushes nothing, but initAd still runs when the host is a PlayerProfileActivity.
     */
    fun initFragment(mPosition: Int) {
        val fragment = adapter?.getFragment(mPosition) as PlayerBadgesChildFragmentKt?
        when (fragment?.statType) {
            "batting" -> {
                if (battingBadgesChildFragmentKt==null) {
                    battingBadgesChildFragmentKt = adapter?.getFragment(mPosition) as PlayerBadgesChildFragmentKt?
                    battingBadgesChildFragmentKt?.setData(
                            playerId,
                            teamId,
                            tournamentId,
                            ballType,
                            matchInning,
                            overs,
                            year,
                            filterCount,
                            tournamentCategory,
                            matchCategoryIds
                    )
                }
            }
            "bowling"->{
                if (bowlingBadgesChildFragmentKt==null) {
                    bowlingBadgesChildFragmentKt = adapter?.getFragment(mPosition) as PlayerBadgesChildFragmentKt?
                    bowlingBadgesChildFragmentKt?.setData(
                            playerId,
                            teamId,
                            tournamentId,
                            ballType,
                            matchInning,
                            overs,
                            year,
                            filterCount,
                            tournamentCategory,
                            matchCategoryIds
                    )
                }
            }
            "fielding"->{
                if (fieldingBadgesChildFragmentKt==null) {
                    fieldingBadgesChildFragmentKt = adapter?.getFragment(mPosition) as PlayerBadgesChildFragmentKt?
                    fieldingBadgesChildFragmentKt?.setData(
                            playerId,
                            teamId,
                            tournamentId,
                            ballType,
                            matchInning,
                            overs,
                            year,
                            filterCount,
                            tournamentCategory,
                            matchCategoryIds
                    )
                }
            }
        }
        (activity as? PlayerProfileActivity)?.initAd()
    }

    /**
     * Replaces all ten stored values at once, so a null argument clears the earlier value. It then
     * resets the three cached children so each page receives the new values the next time it is
     * shown.
     */
    fun setData(
            playerId: Int,
            teamId: String?,
            tournamentId: String?,
            ballType: String?,
            matchInning: String?,
            overs: String?,
            year: String?,
            filterCount: Int,
            tournamentCategory: String?,
            matchCategoryIds: String?
    ) {
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.filterCount = filterCount
        this.tournamentCategory = tournamentCategory
        this.matchCategoryIds = matchCategoryIds

        battingBadgesChildFragmentKt=null
        bowlingBadgesChildFragmentKt=null
        fieldingBadgesChildFragmentKt=null

        initPageControls()
    }
}
