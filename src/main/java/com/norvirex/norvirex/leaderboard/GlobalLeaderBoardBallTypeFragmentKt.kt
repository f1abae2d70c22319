/*
 * Shows a three-page pager of leaderboard lists (batting, bowling, fielding) with a matching tab
 * strip, for one ball type and match type. Filter choices live in this fragment's fields. Each
 * page's list fragment is taken from the adapter the first time its tab is shown, and is then
 * handed the current filters. Later visits to that page only call setBannerMedia. setFilterType
 * swaps the filters, drops the cached page references so pages load again, and can jump to the
 * page named in rankOf, while share and count queries go to the page at the pager's current
 * position.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.StateType
import com.google.android.material.tabs.TabLayout

import java.util.Locale

class GlobalLeaderBoardBallTypeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    private var binding: FragmentPlayerStatsBinding? = null
    var adapter: CommonPagerAdapter? = null
    var ballType: String? = null
    val RC_FILTER = 501
    /**
     * Stays -1 unless newInstance sets it, and is passed unchanged to every page's
     * setLeaderBoardData.
     */
    var matchType: Int? = -1
    /**
     * Reset to "" at the start of each getShareBitmap call, then filled from the current page only
     * when that page's reference is cached.
     */
    var shareMessage: String? = ""

    /**
     * Each of these three type filters goes only to its own page, while the year, over, country,
     * state and city filters below go to all three pages.
     */
    var leaderBoardBattingTypeFilter: FilterModel? = null
    var leaderBoardBowlingTypeFilter: FilterModel? = null
    var leaderBoardFieldingTypeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var countyFilter: FilterModel? = null

    /**
     * A null reference means the page has not been given data since creation or since the last
     * setFilterType; initFragment uses that to choose between setLeaderBoardData and
     * setBannerMedia.
     */
    private var battingLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    private var bowlingLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    private var fieldigLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null

    companion object {
        fun newInstance(ballType: String?, matchType: Int?): GlobalLeaderBoardBallTypeFragmentKt {
            val fragment = GlobalLeaderBoardBallTypeFragmentKt().apply {
                this.ballType = ballType
                this.matchType = matchType
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later use of the binding goes through a safe call, so work that runs after the
        // view is gone, such as the delayed posts, does nothing to the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initPageControls()
    }

    fun initData() {
        // Hides cardTop and shows the tab strip on a white background.
        binding?.cardTop?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.white))
    }

    fun initPageControls() {
        binding?.run {
            adapter = CommonPagerAdapter(childFragmentManager, tabLayout.tabCount)
            tabLayout.tabMode = TabLayout.MODE_FIXED

            // Pages are added in this order, so positions 0, 1 and 2 mean batting, bowling and
            // fielding in initFragment, getCareerParamValue and getShareBitmap.
            adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.BATTING), getString(R.string.batting))
            adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.BOWLING), getString(R.string.bowling))
            adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.FIELDING), getString(R.string.fielding))

            leaderPager?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    tabLayout
                )
            )
            leaderPager?.adapter = adapter
            // The limit equals the page count (three), so every page stays alive while the user
            // swipes.
            leaderPager?.offscreenPageLimit = adapter!!.count
            // setupWithViewPager rebuilds the tabs from the adapter's titles, which is why the
            // custom tab views are attached afterwards in the loop below.
            tabLayout.setupWithViewPager(leaderPager)
            tabLayout.addOnTabSelectedListener(this@GlobalLeaderBoardBallTypeFragmentKt)

            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.customView = adapter?.getTabView(i, requireActivity())
            }
        }
    }

    override fun onStop() {
        // Cancels the pending call tagged "get_team_profile" whenever the fragment stops.
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // An unselected tab gets a gray background and black text, the reverse of the green and
        // white styling in onTabSelected.
        tab?.customView?.apply {
            this.setBackgroundResource(R.drawable.round_corner_gray_fill)
            this.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black_text
                )
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.leaderPager?.currentItem = tab.position

        // Waits 500 ms before loading the page, and checks isAdded first so that adapter and
        // activity lookups are skipped once the fragment is detached.
        Handler().postDelayed({
            if(isAdded)
                initFragment(tab.position)
        },500)

        tab.customView?.apply {
            this.setBackgroundResource(R.drawable.round_corner_green_fill)
            this.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
        // Logs the tab name in upper case along with the filter names, where a missing filter
        // sends null. Any exception is printed and ignored so that switching tabs still completes.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "ch_leaderboard_tab_visit", *arrayOf(
                    "tabName",
                    tab.text.toString().uppercase(Locale.getDefault()),
                    "ballType",
                    ballType,
                    "year",
                    yearFilter?.name,
                    "country",
                    countyFilter?.name,
                    "state",
                    stateFilter?.name,
                    "city",
                    cityFilter?.name,
                    "over",
                    overSlotFilter?.name,
                    "career",
                    getCareerParamValue(),
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCareerParamValue(): String? {
        // Returns the type filter of the current page; for example, page 1 gives the bowling
        // filter's name, and a null binding gives "".
        return when (binding?.leaderPager?.currentItem) {
            0 -> {leaderBoardBattingTypeFilter?.name }
            1 -> {leaderBoardBowlingTypeFilter?.name}
            2 -> {leaderBoardFieldingTypeFilter?.name}
            else -> { "" }
        }
    }


    fun getCurrentTabPosition(): Int {
        // Returns 0 when the fragment is detached; otherwise it returns the pager's current page.
        if (!isAdded) return 0
        return binding?.leaderPager?.currentItem!!
    }

    /**
     * Only the cached reference for the current page is asked. If that page has not been set up
     * yet or was cleared by setFilterType, the method returns null and shareMessage stays "".
     */
    fun getShareBitmap(): Bitmap? {
        shareMessage = ""
        try {
            if (binding?.leaderPager?.currentItem == 0) {
                battingLeaderBoardFragmentKt?.let {
                    val bitmap = it.getShareBitmap()
                    shareMessage = it.getShareMessage()
                    return bitmap
                }
            }

            if (binding?.leaderPager?.currentItem == 1) {
                bowlingLeaderBoardFragmentKt?.let {
                    val bitmap = it.getShareBitmap()
                    shareMessage = it.getShareMessage()
                    return bitmap
                }
            }

            if (binding?.leaderPager?.currentItem == 2) {
                fieldigLeaderBoardFragmentKt?.let {
                    val bitmap = it.getShareBitmap()
                    shareMessage = it.getShareMessage()
                    return bitmap
                }
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    fun getCurrentTabCount(): Int {
        // Reads the page straight from the adapter rather than from the cached references. It
        // returns 0 if that page or its mvpPlayers list is null.
        return (adapter?.getFragment(binding?.leaderPager?.currentItem ?: 0) as GlobalLeaderBoardListFragment?)?.mvpPlayers?.size ?: 0
    }

    fun setCurrentTabBanner() {
        // For a page that is already cached, this only calls setBannerMedia again.
        if (isAdded) initFragment(binding?.leaderPager?.currentItem ?: 0)
    }

    /**
     * The first call for a position fetches the page from the adapter, stores it, and passes it
     * all filters, with only that page's type filter. Later calls, for example a second visit to
     * tab 1, just call setBannerMedia on the stored bowling page.
     */
    fun initFragment(position: Int) {
        if (position == 0) {
            if (battingLeaderBoardFragmentKt == null) {
                battingLeaderBoardFragmentKt =
                    adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?

                battingLeaderBoardFragmentKt?.setLeaderBoardData(matchType, ballType, leaderBoardBattingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
            }else battingLeaderBoardFragmentKt?.setBannerMedia()
        } else if (position == 1) {
            if (bowlingLeaderBoardFragmentKt == null) {
                bowlingLeaderBoardFragmentKt =
                    adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?

                bowlingLeaderBoardFragmentKt?.setLeaderBoardData(matchType, ballType, leaderBoardBowlingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
            }else bowlingLeaderBoardFragmentKt?.setBannerMedia()
        } else if (position == 2) {
            if (fieldigLeaderBoardFragmentKt == null) {
                fieldigLeaderBoardFragmentKt =
                    adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?

                fieldigLeaderBoardFragmentKt?.setLeaderBoardData(matchType, ballType, leaderBoardFieldingTypeFilter, yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
            }else fieldigLeaderBoardFragmentKt?.setBannerMedia()
        }

        // Runs for every position, even one that matches none of the pages, whenever the host is
        // GlobalLeaderBoardActivityKt.
        if(activity is GlobalLeaderBoardActivityKt){
            (activity as GlobalLeaderBoardActivityKt).initLeaderBoardAd()
        }
    }

    fun setFilterType(leaderBoardBattingTypeFilter: FilterModel?, leaderBoardBowlingTypeFilter: FilterModel?, leaderBoardFieldingTypeFilter: FilterModel?, yearFilter: FilterModel?, overSlotFilter: FilterModel?, countyFilter: FilterModel?, stateFilter: FilterModel?, cityFilter: FilterModel?, rankOf: String?) {
        // Calls made while the fragment is detached are dropped, so the new filters are lost.
        if (!isAdded) return
        this.leaderBoardBattingTypeFilter = leaderBoardBattingTypeFilter
        this.leaderBoardBowlingTypeFilter = leaderBoardBowlingTypeFilter
        this.leaderBoardFieldingTypeFilter = leaderBoardFieldingTypeFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter


        // Clearing all three references means each page loads again with the new filters the next
        // time initFragment reaches it, not only the page shown now.
        battingLeaderBoardFragmentKt = null
        bowlingLeaderBoardFragmentKt = null
        fieldigLeaderBoardFragmentKt = null


        // rankOf is checked with contains in the order BATTING, BOWLING, FIELDING; for example,
        // "BOWLING" moves the pager to page 1 and loads it, while a null, empty or unmatched value
        // reloads the current page.
        Handler().postDelayed({
            if(isAdded){
                if(rankOf.isNullOrEmpty()){
                    initFragment(binding?.leaderPager?.currentItem ?: 0)
                }else if (rankOf.contains("BATTING")) {
                    binding?.leaderPager?.currentItem = 0
                    initFragment(0)
                } else if (rankOf.contains("BOWLING")) {
                    binding?.leaderPager?.currentItem = 1
                    initFragment(1)
                } else if (rankOf.contains("FIELDING")) {
                    binding?.leaderPager?.currentItem = 2
                    initFragment(2)
                }else{
                    initFragment(binding?.leaderPager?.currentItem ?: 0)
                }
            }
        },500)

    }


}
