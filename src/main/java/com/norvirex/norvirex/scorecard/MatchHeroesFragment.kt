/*
 * Shows match award content in a tabbed ViewPager whose awards page is a HeroesFragmentChild; the
 * tab bar is hidden when there is only one page. Selecting a tab moves the pager, restyles the
 * custom tab views, and calls updateList, which loads each page's data once. A parent calls
 * setData with the match id to load the first page, and shareViewClick, which is forwarded to the
 * cached awards child. binding exists only between onCreateView and onDestroyView, so all view
 * work goes through binding?.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchHeroesBinding
import com.norvirex.norvirex.login.BadgesFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

import java.util.Locale

class MatchHeroesFragment : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Null outside the view's lifetime; cleared in onDestroyView so the fragment holds no
     * destroyed views.
     */
    var binding: FragmentMatchHeroesBinding? = null
    private var commentPagerAdapter: CommonPagerAdapter? = null
    /**
     * Last selected tab index, written on selection.
     */
    private var position = 0
    /**
     * Match id from setData, passed to the badges page when position 1 is first loaded; stays 0
     * until setData runs.
     */
    private var matchId = 0
    private var heroesFragmentChild: HeroesFragmentChild? = null
    private var badgesFragment: BadgesFragment? = null


    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchHeroesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    fun initViewPager() {
        binding?.let {
            it.tabLayout.setTabMode(TabLayout.MODE_FIXED)
            it.tabLayout.addOnTabSelectedListener(this)

            commentPagerAdapter = CommonPagerAdapter(childFragmentManager, it.tabLayout.tabCount)
            commentPagerAdapter?.addFragment(
                HeroesFragmentChild(),
                getString(R.string.tab_title_awards).uppercase(Locale.getDefault())
            )
            if ("1".equals("0", ignoreCase = true)) {
                commentPagerAdapter?.addFragment(
                    BadgesFragment(),
                    getString(R.string.title_badges).uppercase(Locale.getDefault())
                )
            }
            it.tabLayout.setupWithViewPager(it.viewPager)
            it.tabLayout.addOnTabSelectedListener(this)
            // Keeps every page alive so the child references cached by updateList stay attached;
            // ViewPager raises values below 1 to 1.
            it.viewPager.offscreenPageLimit = commentPagerAdapter?.count ?: 0
            it.viewPager.adapter = commentPagerAdapter
            it.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    it.tabLayout
                )
            )

            // Runs after the adapter is attached, because the tab layout rebuilds its tabs from
            // the pager adapter and would drop custom views set earlier. Each view from getTabView
            // must contain tvTabText, which the tab listeners look up.
            for (i in 0 until it.tabLayout.getTabCount()) {
                val tab = it.tabLayout.getTabAt(i)
                if (tab != null) {
                    tab.customView = commentPagerAdapter?.getTabView(i, requireActivity())
                }
            }

            // With only the awards page the count is 1, so the tab bar is hidden.
            it.tabLayout.visibility =
                if ((commentPagerAdapter?.count ?: 0) <= 1) View.GONE else View.VISIBLE
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        position = tab.position
        binding?.viewPager?.currentItem = tab.position

        updateList(tab.position)
        val tv = tab.customView
        if (tv != null) {
            tv.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTabText = tv.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
    }

    /**
     * Loads each page at most once: after the reference is cached, later calls return without
     * reloading. A page whose fragment has no activity yet is skipped without caching, so a later
     * call retries. The casts assume page 0 is a HeroesFragmentChild and page 1 a BadgesFragment.
     */
    fun updateList(position: Int) {
        val fragment = commentPagerAdapter?.getFragment(position)
        if (fragment != null && fragment.activity != null) {
            when (position) {
                0 -> {
                    if (heroesFragmentChild == null) {
                        heroesFragmentChild = fragment as HeroesFragmentChild?
                        heroesFragmentChild?.setData()
                    }
                }

                1 -> {
                    if (badgesFragment == null) {
                        badgesFragment = fragment as BadgesFragment?
                        badgesFragment?.setMatchBadgesData(matchId)
                    }
                }
            }
        }
    }

    /**
     * Reverses the selected styling with a gray background and black text.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tv = tab?.customView
        if (tv != null) {
            tv.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText = tv.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black_text
                )
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Stores the id, then loads the first page; if that child is not attached yet, nothing loads
     * until a later updateList call such as a tab selection.
     */
    fun setData(matchId: Int) {
        this.matchId = matchId
        updateList(0)
    }

    /**
     * Does nothing until updateList(0) has cached the awards child.
     */
    fun shareViewClick() {
        heroesFragmentChild?.shareViewClick()
    }
}
