/*
 * Hosts four stats pages (batting, bowling, fielding, captain) in a tabbed pager and forwards one
 * shared set of filter values to each child page. The host calls setData, which stores the
 * filters, forgets which pages already received them and calls initPageControls. On the first call
 * this builds the pager adapter and, 500 ms later, loads the current page; on later calls it
 * reloads only the visible page. initFragment pushes filters to a page only once per setData,
 * using the four cached child references. A button routes the user to insights, a device dialog or
 * the upgrade screen, and shareStats renders the visible page's grid to a bitmap.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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

/**
 *
 * Shows the player's batting, bowling, fielding and captain stats in tabs
 */

class PlayerStatsParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    companion object

    /**
     * Each page that has already received the current filters; null means the page still needs
     * them, and setData resets all four.
     */
    var battingStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    var bowlingStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    var captainStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    var fieldingStatsChildFragmentKt: PlayerStatsChildFragmentKt? = null
    /**
     * Page loaded after the pager is first built; it starts at 0 and is only read here.
     */
    var position = 0
    var playerId = 0
    var teamId: String? = null
    var tournamentId: String? = null
    var ballType: String? = null
    var matchInning: String? = null
    var overs: String? = null
    var year: String? = null
    var filterCount = 0
    var adapter: CommonPagerAdapter? = null
    val RC_FILTER = 501
    var tournamentCategory: String? = null
    var associationId: String? = null
    var matchCategoryIds: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every access in this class goes
     * through a safe call, so calls made while the view is gone do nothing.
     */
    var binding: FragmentPlayerStatsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dropping the adapter with the binding makes the next initPageControls build a new pager
        // for the new view instead of taking the reload branch.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are not built here; they are built only when setData calls initPageControls.
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {


        // Routing: a guest gets a login warning; a pro user on a valid device opens insights; a
        // pro user on another device gets the devices dialog; a non-pro user opens insights only
        // for their own profile and otherwise goes to the upgrade screen.
        binding?.btnViewInsights?.setOnClickListener {

            // Logging failures are caught so they never stop the navigation below.
            try {
                FirebaseHelper.getInstance(activity).logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights");
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(activity, getString(R.string.please_login_msg))
            } else if (NorviRex.getApp().currentUser.isPro == 1) {
                if (NorviRex.getApp().currentUser.isValidDevice == 1) {
                    //open pro screen
                    if ((activity as PlayerProfileActivity).matchesFragment == null) {
                        var intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", playerId)
                        intent.putExtra("pro_from_tag", "StatsTab")
                        startActivity(intent)
                    } else {
                        // When the matches page exists, insights open only if its match list is
                        // non-empty; the labelled return skips the warning below.
                        if ((activity as PlayerProfileActivity).matchesFragment != null &&
                            (activity as PlayerProfileActivity).matchesFragment.matchList.size > 0
                        ) {

                            var intent = Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "StatsTab")
                            intent.putExtra("playerId", playerId)
                            startActivity(intent)
                            return@setOnClickListener
                        }
                        showBottomWarningBar(activity, getString(R.string.no_player_insights))
                    }
                } else {
                    // Pro account on a device not marked valid: the devices dialog is shown on
                    // this fragment's child manager and can be dismissed.
                    val devicesFragment = DevicesFragment.newInstance()
                    devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    devicesFragment.isCancelable = true
                    devicesFragment.show(
                        childFragmentManager,
                        "fragment_alert"
                    )
                }
            } else {
                // In this branch isPro is not 1, so the is_pro value logged below is always
                // "false".
                if (playerId == NorviRex.getApp().currentUser.userId) {
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "my_performance_visit",
                                "source",
                                "player_profile_stats_tab",
                                "is_pro",
                                (if (NorviRex.getApp().currentUser.isPro == 1) true else false).toString()
                            );
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val intent = Intent(activity, PlayerInsighsActivity::class.java)
                    intent.putExtra("playerId", playerId);
                    intent.putExtra("pro_from_tag", "StatsTab");
                    startActivity(intent)
                } else {
                    //open pro
                    val intent = Intent(activity, GoProActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                    intent.putExtra("isProFromType", "player")
                    // The upgrade screen is told it was opened from this player's stats, using the
                    // viewed player's id.
                    intent.putExtra("isProFromTypeId", playerId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        }

        binding?.cardAnalyse?.setOnClickListener {
            // Tapping the card runs the button's handler, so both go through the same routing.
            binding?.btnViewInsights?.callOnClick()
        }

    }

    /**
     * Initialize data
     *
     */
    fun initData() {
        // Hides the top card and shows the white tab bar; no data is loaded here.
        binding?.cardTop?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }

    /**
     * Setup ViewPager with tabs
     *
     */
    fun initPageControls() {

        // When the adapter already exists, only the visible page is reloaded; because setData has
        // just cleared the cached pages, that page receives the new filters.
        binding?.let { binding ->
            if (adapter == null) {

                adapter = CommonPagerAdapter(childFragmentManager, binding.tabLayout.tabCount)
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                adapter?.addFragment(
                    PlayerStatsChildFragmentKt.newInstance("batting"),
                    getString(R.string.batting)
                )
                adapter?.addFragment(
                    PlayerStatsChildFragmentKt.newInstance("bowling"),
                    getString(R.string.bowling)
                )
                adapter?.addFragment(
                    PlayerStatsChildFragmentKt.newInstance("fielding"),
                    getString(R.string.fielding)
                )
                adapter?.addFragment(
                    PlayerStatsChildFragmentKt.newInstance("captain"),
                    getString(R.string.captain)
                )
                // Keeps the tab indicator in step with swipes on the pager.
                binding.leaderPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        binding.tabLayout
                    )
                )
                binding.leaderPager.adapter = adapter
                // All pages are kept alive, so each child fragment stays reachable through
                // getFragment; if getCount yields null the limit falls back to 4.
                binding.leaderPager.offscreenPageLimit = (if (adapter?.getCount() == null) 4 else adapter?.getCount())!!
                binding.tabLayout.setupWithViewPager(binding.leaderPager)
                binding.tabLayout.addOnTabSelectedListener(this)
                binding.lnrMainData.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                val tabCount = binding.tabLayout.tabCount


                // Custom tab views are set after setupWithViewPager, which creates the tabs from
                // the adapter's page titles.
                for (i in 0 until tabCount) {
                    binding.tabLayout.getTabAt(i)?.customView = adapter?.getTabView(
                        i,
                        requireActivity()
                    )
                }
                // Loading waits 500 ms rather than running at once, after the pager has had a
                // chance to create its pages.
                Handler(Looper.getMainLooper()).postDelayed({
                    initFragment(position)
                }, 500)
            } else {
                initFragment(binding.leaderPager.currentItem)
            }
        }
    }

    override fun onStop() {
        // Cancels any pending request tagged get_team_profile when the fragment stops.
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager on the chosen page, then loads that page if it has not received the
        // filters since the last setData.
        binding?.leaderPager?.currentItem = tab.position
        initFragment(tab.position)

        val customView = tab.customView
        // Tabs without a custom view, such as those created before the loop in initPageControls
        // ran, are left unstyled.
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            val textView =
                customView.findViewById<TextView>(R.id.tvTabText)
            textView.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Reverses the selected styling: gray background and dark text.
        val customView = tab?.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val textView =
                customView.findViewById<TextView>(R.id.tvTabText)
            textView.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black_text
                )
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


    fun shareBitmap(rowView: View): Bitmap? {

        try {

            // The bitmap is 20 px taller than the view, leaving an empty strip at the bottom; a
            // zero width makes createBitmap throw, which is caught and gives null.
            val bmp = Bitmap.createBitmap(
                rowView.getWidth(),
                rowView.getHeight() + 20,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            rowView.draw(canvas)
            return bmp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return  null
    }

    fun shareStats(): Bitmap? {

        // Only the visible page is captured; the result is null when the view, adapter, page or
        // its overall grid is missing.
        val fragment = binding?.leaderPager?.currentItem?.let { adapter?.getFragment(it) }
        if (fragment != null) {
            val statsFragment = fragment as PlayerStatsChildFragmentKt?
            if (statsFragment?.binding?.recyclerViewOverAllGridView != null)
                return shareBitmap(statsFragment.binding?.recyclerViewOverAllGridView!!)
        }

        return null
    }

    fun getTabName():String?{
        // Returns null only when the view is gone; if the adapter is null, the template formats
        // the null title as the text "null".
        val currentItem = binding?.leaderPager?.currentItem ?: return null
        val fragment = adapter?.getPageTitle(currentItem)


        return "$fragment"
    }

    fun initFragment(position: Int) {

        // Picks the branch by the child's statType and sends filters only to a page whose cached
        // reference is null, so returning to a page after it has loaded triggers no new load.
        val fragment = adapter?.getFragment(position)

        if (fragment != null) {
            val statsFragment = fragment as PlayerStatsChildFragmentKt?


            when (statsFragment?.statType) {
                "batting" -> {
                    // Example: after setData, selecting Batting caches the page and calls its
                    // setData; selecting Batting again finds the field set and skips the call.
                    if (battingStatsChildFragmentKt == null) {
                        battingStatsChildFragmentKt =
                            adapter?.getFragment(position) as PlayerStatsChildFragmentKt
                        battingStatsChildFragmentKt?.setData(
                            playerId, teamId, tournamentId, ballType,
                            matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds
                        )
                    }
                }
                "bowling" -> {
                    if (bowlingStatsChildFragmentKt == null) {
                        bowlingStatsChildFragmentKt =
                            adapter?.getFragment(position) as PlayerStatsChildFragmentKt
                        bowlingStatsChildFragmentKt?.setData(
                            playerId, teamId, tournamentId, ballType,
                            matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds
                        )
                    }
                }
                "captain" -> {
                    if (captainStatsChildFragmentKt == null) {
                        captainStatsChildFragmentKt =
                            adapter?.getFragment(position) as PlayerStatsChildFragmentKt
                        captainStatsChildFragmentKt?.setData(
                            playerId, teamId, tournamentId, ballType,
                            matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds
                        )
                    }
                }
                "fielding" -> {
                    if (fieldingStatsChildFragmentKt == null) {
                        fieldingStatsChildFragmentKt =
                            adapter?.getFragment(position) as PlayerStatsChildFragmentKt
                        fieldingStatsChildFragmentKt?.setData(
                            playerId, teamId, tournamentId, ballType,
                            matchInning, overs, year, filterCount, tournamentCategory, associationId, matchCategoryIds
                        )
                    }
                }
            }


        }




        // Runs on every call, even when no page was found, so each tab change or reload asks the
        // host to set up its ad.
        if (activity is PlayerProfileActivity) {
            (activity as PlayerProfileActivity).initAd()
        }
    }

    /**
     * Entry point for the host. If it is called before the view exists, the binding is null and
     * initPageControls does nothing; the filters stay stored, but pages appear only after setData
     * is called again once the view exists.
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
        associationId: String?,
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
        this.associationId = associationId
        this.matchCategoryIds = matchCategoryIds

        // Clearing the cache makes initFragment send the new filters to each page on its next
        // load.
        battingStatsChildFragmentKt = null
        bowlingStatsChildFragmentKt = null
        captainStatsChildFragmentKt = null
        fieldingStatsChildFragmentKt = null

        initPageControls()
    }


}
