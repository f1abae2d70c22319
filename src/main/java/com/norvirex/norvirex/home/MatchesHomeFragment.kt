/*
 * Shows match lists in a view pager with a tab strip and passes filter, header and scroll events
 * between those child fragments and the parent MyCricketFragmentHome. setData is the entry point.
 * On the first call it runs initPageControls, which builds a CommonPagerAdapter with the
 * my-matches page, binds it to the pager and tab strip, and then after 100 ms calls initFragment
 * and attaches the tab listeners. initFragment works out which child sits at the current pager
 * position, caches it in one of three fields and loads its data once. onSaveInstanceState saves
 * the cached children, and onViewStateRestored rebuilds the pages with them.
 */
package com.norvirex.norvirex.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.MatchesMyMatchesFragment
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class MatchesHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * becomes a no-op while no view exists.
     */
    var binding: FragmentPlayerStatsBinding? = null

    var commonPagerAdapter: CommonPagerAdapter? = null

    /**
     * The three child references are null until initFragment fetches the child for that pager
     * position. A non-null value marks that child as already loaded.
     */
    var myMatchesFragment: MatchesMyMatchesFragment? = null
    var followingMatchesFragment: MatchesMyMatchesFragment? = null
    var allMatchesFragment: MatchesLiveFragment? = null

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top card is hidden here and again in initPageControls, so it stays gone whichever
        // runs.
        binding?.cardTop?.visibility = View.GONE
    }

    /**
     * A new adapter is built on every call, so calling this again replaces the pager's pages
     * instead of adding to them.
     */
    fun initPageControls(isStreamerFilter: Int, savedInstanceState: Bundle?) {
        binding?.let {
            it.tabLayout.visibility = View.VISIBLE
            it.cardTop.visibility = View.GONE
            context?.let { cont ->
                val bgColor = cont.resolveColorAttr(R.attr.bgColor)
                it.tabLayout.setBackgroundColor(bgColor)
            }
            it.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            it.tabLayout.tabMode = TabLayout.MODE_AUTO
            commonPagerAdapter = CommonPagerAdapter(childFragmentManager, it.tabLayout.tabCount)
            if (savedInstanceState != null) {
                // Restored children come back under the same keys that onSaveInstanceState writes.
                // When a key is absent, the cast yields null and a new fragment is created below.
                val myMatchesFragment = childFragmentManager.getFragment(savedInstanceState, "MY_MATCHES") as MatchesMyMatchesFragment?
                val followingMatchesFragment = childFragmentManager.getFragment(savedInstanceState, "MY_FOLLOWING_MATCHES") as MatchesMyMatchesFragment?
                val allMatchesFragment = childFragmentManager.getFragment(savedInstanceState, "ALL_MATCHES") as MatchesLiveFragment?

                commonPagerAdapter?.let { adapter ->
                    adapter.addFragment(myMatchesFragment ?: MatchesMyMatchesFragment(), getString(R.string.fr_my_matches))
                }
            } else {
                commonPagerAdapter?.let { adapter ->
                    adapter.addFragment(myMatchesFragment ?: MatchesMyMatchesFragment(), getString(R.string.fr_my_matches))
                }
            }

            val scoreTabPagerAdapter = commonPagerAdapter
            // The limit equals the page count, so the pager keeps every page alive instead of
            // recreating pages on swipe.
            it.leaderPager.offscreenPageLimit = commonPagerAdapter?.count ?: 0
            it.leaderPager.adapter = scoreTabPagerAdapter
            it.tabLayout.setupWithViewPager(it.leaderPager)

            // The tab strip appears only when there is more than one page. A single page shows no
            // tabs.
            it.tabLayout.visibility =
                if (commonPagerAdapter?.fragments != null && commonPagerAdapter?.fragments!!.size > 1) View.VISIBLE else View.GONE

            // Iterate over all tabs and set the custom view
            for (i in 0 until commonPagerAdapter!!.count) {
                val tab = it.tabLayout.getTabAt(i)
                tab?.customView = commonPagerAdapter?.getTabView(it.leaderPager.currentItem, i,
                    requireActivity()
                )
            }
            // Loading and listener registration wait 100 ms after the pager is bound. Until then,
            // tab changes do not reach onTabSelected.
            Handler().postDelayed(
                {
                    initFragment(isStreamerFilter)
                    it.leaderPager.addOnPageChangeListener(
                        TabLayout.TabLayoutOnPageChangeListener(
                            it.tabLayout
                        )
                    )
                    it.tabLayout.addOnTabSelectedListener(this)
                }, 100
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // putFragment needs a fragment that is currently attached to this manager, so each child
        // is saved only if childFragmentManager still holds it.
        myMatchesFragment?.let {
            if (childFragmentManager.fragments.contains(myMatchesFragment)) {
                childFragmentManager.putFragment(outState, "MY_MATCHES", it)
            }
        }

        followingMatchesFragment?.let {
            if (childFragmentManager.fragments.contains(followingMatchesFragment)) {
                childFragmentManager.putFragment(outState, "MY_FOLLOWING_MATCHES", it)
            }
        }

        allMatchesFragment?.let {
            if (childFragmentManager.fragments.contains(allMatchesFragment)) {
                childFragmentManager.putFragment(outState, "ALL_MATCHES", it)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Restoring always rebuilds with streamer filter 0, so a filter passed to setData
            // earlier is not reapplied.
            initPageControls(0, it)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    fun setCurrentPosition(pos: Int) {
        binding?.leaderPager?.currentItem = pos
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Throws if the tab is null. The style reverts to the gray pill with black text.
        val view = tab!!.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.leaderPager?.currentItem = tab.position
        // Every selection reruns initFragment with filter 0. A page whose child is already cached
        // is not reloaded.
        initFragment(0)
        val view = tab.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tvTabText = view.findViewById<TextView>(R.id.tvTabText)
            tvTabText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
    }

    fun setData(isStreamerFilter: Int) {
        // Full setup runs when no adapter exists, or when a view exists but its pager has no
        // adapter yet. Otherwise only the current page is refreshed, after the same 100 ms delay.
        if (commonPagerAdapter == null || (binding != null && binding?.leaderPager?.adapter == null)) {
            initPageControls(isStreamerFilter, null)
        } else {
            Handler().postDelayed(
                {
                    initFragment(isStreamerFilter)
                }, 100
            )
        }
    }

    /**
     * Example: at position 0 with no cached child and filter 0, it fetches the child and calls
     * setData(0, null). A later call with filter 1 fetches it again and calls setData(1, "3"). A
     * call with filter 0 while the child is cached changes nothing.
     */
    fun initFragment(isStreamerFilter: Int) {
        val pos = binding?.leaderPager?.currentItem ?: 0


        (parentFragment as? MyCricketFragmentHome)?.updateHeader(pos)
        // Video on the my-matches page is paused before the current page is handled, whichever
        // page that is.
        pauseVideo()
        when (pos) {
            0 -> if (myMatchesFragment == null || isStreamerFilter == 1) {
                myMatchesFragment = commonPagerAdapter?.getFragment(pos) as MatchesMyMatchesFragment?
                myMatchesFragment?.let {
                    if (isStreamerFilter == 1) {
                        it.setData(1, "3")
                    } else {
                        it.setData(0, null)
                    }
                }
            }

            1 -> {
                // The following-matches list loads only once, the first time position 1 is
                // reached. Later visits reuse the cached child.
                if (followingMatchesFragment == null) {
                    followingMatchesFragment =
                        commonPagerAdapter?.getFragment(pos) as MatchesMyMatchesFragment?
                    followingMatchesFragment?.setFollowingMatches()
                }
            }

            2 -> {
                // The live list loads only once, the first time position 2 is reached.
                if (allMatchesFragment == null) {
                    allMatchesFragment =
                        commonPagerAdapter?.getFragment(pos) as MatchesLiveFragment?
                    allMatchesFragment?.setLiveMatchData()
                }
            }
        }

        // The sticky ad is requested on every initFragment call, but only when the host activity
        // is a NewsFeedActivity.
        if (activity is NewsFeedActivity) {
            (activity as NewsFeedActivity).initAd("my_cricket_bottom_sticky")
        }

    }


    fun pauseVideo() {
        myMatchesFragment?.pauseVideo()
    }

    fun hideViews() {
        (parentFragment as? MyCricketFragmentHome)?.hideViews()
        // Collapses the strip only if it is visible, which avoids animating a strip that is
        // already hidden.
        val isVisible = binding != null && binding!!.tabLayout.visibility == View.VISIBLE
        binding?.let { if (isVisible) Utils.collapse(it.tabLayout) }
    }

    fun showViews() {
        (parentFragment as? MyCricketFragmentHome)?.showViews()
        val isTabStripGone = binding != null && binding!!.tabLayout.visibility == View.GONE
        binding?.let {
            // Expands only a hidden strip and only when there are at least two pages, matching the
            // visibility rule in initPageControls.
            if (isTabStripGone && it.tabLayout != null) {
                val size = commonPagerAdapter?.fragments?.size ?: 0
                if (size > 1) {
                    Utils.expand(it.tabLayout)
                }
            }
        }
    }

    fun onFilterClick() {
        // Any page other than the first maps to -1, so the filter screen opens only from the
        // my-matches page.
        val pos =
            if (binding != null && binding?.leaderPager?.currentItem == 0) 0 else -1
        if (pos == 0) {
            val fragment = commonPagerAdapter?.getFragment(pos) as MatchesMyMatchesFragment?
            fragment?.onFilterActivity()
        }
    }

    /**
     * The count is stored on the parent only when the parent is a MyCricketFragmentHome. Otherwise
     * it is dropped.
     */
    fun updateFilterCount(myMatchesFilterCount: Int) {
        (parentFragment as? MyCricketFragmentHome)?.myMatchesFilterCount = myMatchesFilterCount
    }

}
