/*
 * Hosts a two-tab pager of media pages, photos then videos, for one tournament. setData is the
 * entry point: it stores the id and builds the adapter and tabs on the first call. On later calls
 * it re-points both child pages when the id changes. Loading is lazy: initFragment asks a child to
 * fetch only while the cached reference for that media type is null, so each page loads once per
 * tournament. The first page's load is posted with a delay. onDestroyView cancels that post and
 * drops the adapter and child references.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.google.android.material.tabs.TabLayout

class YourAppMediaParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {


    private val RC_FILTER = 501
    /**
     * Last id passed to setData, compared on the next call to tell whether the pages must be
     * re-pointed.
     */
    private var tournamentId = 0

    /**
     * Nothing in this class reassigns position, so the delayed first load always targets page 0.
     */
    private var position = 0
    private var adapter: CommonPagerAdapter? = null
    private var binding: ActivityMatchesBinding? = null
    private var photosStatsChildFragmentKt: YourAppMediaChildFragmentKt? = null
    private var videosStatsChildFragmentKt: YourAppMediaChildFragmentKt? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a field so the same Runnable instance can be removed in onDestroyView.
     */
    private val initFirstPage = Runnable { initFragment(position) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this removal the posted load could still fire after the view, binding and
        // adapter are gone.
        handler.removeCallbacks(initFirstPage)
        adapter = null
        photosStatsChildFragmentKt = null
        videosStatsChildFragmentKt = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        binding?.tabLayoutMatches?.visibility = View.VISIBLE
        binding?.layoutNoInternet?.root?.visibility = View.GONE
        binding?.collapsingToolbar?.visibility = View.GONE
        binding?.lnrTop?.visibility = View.GONE
    }

    fun setData(tournamentId: Int) {
        // Another tournament reaches both pages, and the cached references are dropped so each
        // page loads that tournament's media when it is shown.
        if (adapter != null && tournamentId != this.tournamentId) {
            // Only the two media pages are ever added, so the cast holds for every index. Example:
            // id 5 then 7 sets both children to 7 and clears the cached references;
            // initPageControls then reloads the current page, and the other page reloads when
            // selected. Calling again with 7 changes nothing, and no reload happens.
            for (i in 0 until adapter!!.count) {
                (adapter!!.getItem(i) as YourAppMediaChildFragmentKt).let {
                    it.tournamentId = tournamentId
                    it.arguments?.putInt("tournament_id", tournamentId)
                }
            }
            // Clearing these makes initFragment treat both pages as not yet loaded.
            photosStatsChildFragmentKt = null
            videosStatsChildFragmentKt = null
        }
        this.tournamentId = tournamentId
        initPageControls()
    }

    fun initPageControls() {
        // This needs the view to exist. With binding null, getTabCount yields null and adapter
        // stays null, so no pages are added.
        if (adapter == null) {
            adapter = binding?.tabLayoutMatches?.getTabCount()?.let {
                binding?.let { it1 ->
                    CommonPagerAdapter(
                        childFragmentManager,
                        it
                    )
                }
            }

            binding?.tabLayoutMatches?.tabMode = TabLayout.MODE_FIXED


            // The order of the addFragment calls fixes the page indexes: photos is 0 and videos is
            // 1.
            adapter?.addFragment(
                YourAppMediaChildFragmentKt.newInstance(
                    "PHOTOS",
                    tournamentId
                ), getString(R.string.tab_title_photos)
            )

            adapter?.addFragment(
                YourAppMediaChildFragmentKt.newInstance(
                    "VIDEOS",
                    tournamentId
                ), getString(R.string.videos)
            )
            // Keeps the highlighted tab in step when the user swipes the pager.
            binding?.pagerMatches?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding!!.tabLayoutMatches
                )
            )
            binding?.pagerMatches?.adapter = adapter
            // The limit is set to the page count (2), falling back to 2 if adapter is null. Both
            // children then stay alive, so the cached references keep pointing at live pages.
            binding?.pagerMatches?.offscreenPageLimit = adapter?.count ?: 2


            binding?.tabLayoutMatches?.setupWithViewPager(binding?.pagerMatches)
            // Tab taps reach onTabSelected, which moves the pager and triggers the lazy load.
            binding?.tabLayoutMatches?.addOnTabSelectedListener(this)

            // The first page is not loaded at once; initFirstPage runs initFragment 500 ms later
            // on the main looper.
            handler.postDelayed(initFirstPage, 500)
        } else {
            // When the adapter already exists, only the visible page is loaded. It refetches only
            // if setData just cleared its reference.
            binding?.pagerMatches?.let {
                initFragment(
                    it.currentItem
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    fun bindWidgetEventHandler() {

    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.pagerMatches?.currentItem = tab.position
        // onTabReselected is empty, so tapping the current tab again never reloads it.
        initFragment(tab.position)
    }

    fun initFragment(position: Int) {
        // Content for each tab is loaded only the first time it is shown
        when ((adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)?.mediaType) {
            "PHOTOS" -> {
                if (photosStatsChildFragmentKt == null) {
                    photosStatsChildFragmentKt =
                        (adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)
                    photosStatsChildFragmentKt?.getYourWebPhotoStaticContent(
                        null,
                        null,
                        true
                    )
                }
            }
            "VIDEOS" -> {
                if (videosStatsChildFragmentKt == null) {
                    videosStatsChildFragmentKt =
                        (adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)
                    videosStatsChildFragmentKt?.getYourWebVideoStaticContent(
                        null,
                        null,
                        true
                    )
                }

            }
        }

    }

    companion object {
    }
}
