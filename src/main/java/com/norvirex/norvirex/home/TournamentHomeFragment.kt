/*
 * Hosts a tab strip and a ViewPager of tournament pages inside a parent home fragment, and builds
 * them only when setData is first called, not when the view is created. initPageControls creates
 * the adapter, links tabs and pager, and after a short delay runs initFragment and attaches the
 * listeners. initFragment tells the parent which page is showing and loads each page's data only
 * on its first visit. onDestroyView clears the binding, adapter and cached pages, so the next
 * setData rebuilds everything from scratch.
 */
package com.norvirex.norvirex.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.TournamentFragment
import com.google.android.material.tabs.TabLayout

class TournamentHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Null from onDestroyView until the next onCreateView, which is why the methods reach the
     * views through safe calls.
     */
    var binding: FragmentPlayerStatsBinding? = null
    var adapter: CommonPagerAdapter? = null
    var isQuiz: Boolean = true
    /**
     * These three page references double as "already loaded" flags: initFragment loads a page only
     * while its field is still null.
     */
    var myTournamentFragment: TournamentFragment? = null
    var followingTournamentFragment: TournamentFragment? = null
    var allTournamentFragment: TournamentFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        myTournamentFragment = null
        followingTournamentFragment = null
        allTournamentFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cardTop?.visibility = View.GONE
    }

    fun initPageControls() {
        // Returns early when there is no view, so calls made before onCreateView or after
        // onDestroyView do nothing.
        val binding = binding ?: return
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.cardTop?.visibility = View.GONE
        context?.let { binding?.tabLayout?.setBackgroundColor(it.resolveColorAttr(R.attr.bgColor)) }
        binding?.tabLayout?.tabGravity = TabLayout.GRAVITY_CENTER
        binding?.tabLayout?.tabMode = TabLayout.MODE_AUTO

        adapter = CommonPagerAdapter(childFragmentManager, binding!!.tabLayout.tabCount)

        // The "position" argument tells the page which list it shows. Only the position 0 page is
        // added, so the adapter's count is 1.
        val b = Bundle()
        b.putInt("position", 0)
        adapter?.let { adapter ->
            val myTournaments: TournamentFragment = TournamentFragment()
            adapter.addFragmentWithBundle(
                myTournaments,
                b,
                getString(R.string.menu_my_tournaments)
            )
        }

        Bundle().putInt("position", 3)

        // Sets the limit to the page count, so every page stays attached while the user swipes.
        binding?.leaderPager?.offscreenPageLimit = adapter?.count ?: 0
        binding?.leaderPager?.adapter = adapter
        binding?.tabLayout?.setupWithViewPager(binding?.leaderPager)
        // The strip is shown only for two or more pages, so with the single page added above it is
        // hidden.
        binding!!.tabLayout.visibility = if ((adapter?.fragments?.size ?: 0) > 1) View.VISIBLE else View.GONE

        // Gives every tab a custom view. The pager's current item is passed in so the adapter can
        // style the selected tab differently.
        for (i in 0 until adapter!!.count) {
            val tab = binding!!.tabLayout.getTabAt(i)
            val view = adapter?.getTabView(
                binding!!.leaderPager.currentItem, i,
                requireActivity()
            )
            tab?.customView = view
        }

        // Runs initFragment 100 ms later instead of at once, and only then attaches the listeners,
        // so tab callbacks start after the first page has been set up.
        Handler().postDelayed({
            initFragment()
            binding?.let {
                it.leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.tabLayout))
                it.tabLayout.addOnTabSelectedListener(this)
            }
        }, 100)
    }

    override fun onStop() {
        super.onStop()
    }

    fun setCurrentPosition(pos: Int) {
        binding?.leaderPager?.currentItem = pos

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab!!.customView
        view?.setBackgroundResource(R.drawable.round_corner_gray_fill)
        val tvTabText = view?.findViewById<TextView>(R.id.tvTabText)
        tvTabText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moves the pager to the chosen tab, then loads that page if this is its first visit.
        binding?.leaderPager?.currentItem = tab.position
        initFragment()
        val view = tab.customView
        view?.setBackgroundResource(R.drawable.round_corner_green_fill)
        val tvTabText = view?.findViewById<TextView>(R.id.tvTabText)
        tvTabText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    fun setData() {
        // The first call builds the pager. Later calls only re-run initFragment, 500 ms later.
        if (adapter == null) {
            initPageControls()
        } else {
            Handler().postDelayed({
                initFragment()
            }, 500)
        }
    }

    fun initFragment() {
        // Falls back to page 0 when the view is gone.
        val pos = binding?.leaderPager?.currentItem ?: 0
        (parentFragment as? MyCricketFragmentHome)?.updateHeader(pos)

        pauseVideo()
        // Example: the first visit to page 1 finds the field null, fetches the fragment and calls
        // refreshData, while a second visit skips the load. Page 2 loads through
        // setAllTournamentData instead.
        when (pos) {

            0 -> {
                if (myTournamentFragment == null) {
                    myTournamentFragment = adapter?.getFragment(pos) as TournamentFragment?
                    myTournamentFragment?.refreshData()
                }
            }

            1 -> {
                if (followingTournamentFragment == null) {
                    followingTournamentFragment = adapter?.getFragment(pos) as TournamentFragment?
                    followingTournamentFragment?.refreshData()
                }
            }

            2 -> {
                if (allTournamentFragment == null) {
                    allTournamentFragment = adapter?.getFragment(pos) as TournamentFragment?
                    allTournamentFragment?.setAllTournamentData()
                }
            }

        }

        if (activity is NewsFeedActivity) {
            (activity as NewsFeedActivity).initAd("my_cricket_bottom_sticky")
        }
    }

    fun pauseVideo() {
        // Only the position 0 page is paused.
        myTournamentFragment?.pauseVideo()
    }

    fun hideViews() {
        (parentFragment as? MyCricketFragmentHome)?.hideViews()

        // Collapses the strip only while it is showing, so repeated calls do not animate twice.
        if (binding?.tabLayout?.visibility == View.VISIBLE) {
            Utils.collapse(binding?.tabLayout)
        }
    }

    fun showViews() {
        (parentFragment as? MyCricketFragmentHome)?.showViews()

        if (binding != null && binding?.tabLayout?.visibility == View.GONE) {
            // Expands the strip again only when more than one page exists, the same rule used when
            // the pager was built.
            if ((adapter?.fragments?.size ?: 0) > 1) {
                Utils.expand(binding?.tabLayout)
            }
        }
    }

    fun onFilterClick() {
        // The filter applies only to page 0, and only while that page is the current one.
        if (binding?.leaderPager?.currentItem == 0) {
            (adapter?.getFragment(0) as TournamentFragment?)?.onFilterActivity()
        }
    }

    fun updateFilterCount(filterCount: Int) {
        val p = parentFragment
        // Stores the count in the parent, and does nothing when the fragment sits under any other
        // parent.
        if (p is MyCricketFragmentHome) {
            p.myTournamentFilterCount = filterCount
        }
    }
}
