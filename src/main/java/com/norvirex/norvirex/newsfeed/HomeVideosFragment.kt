/*
 * Shows a tab strip over a view pager with a live-stream listing page, plus a highlights page in
 * front of it when a stored preference flag equals 1. Selecting a tab, by tapping or by swiping,
 * records its position, moves the pager, loads that page's data the first time that fragment
 * instance is shown, hides the host's ad strip and logs an analytics event. The options menu
 * exists only when the host is NewsFeedActivity, and its help item opens a dialog chosen by the
 * page type at the recorded position. The binding is set between onCreateView and onDestroyView,
 * so most view access goes through safe calls.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentHomeVideoesBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

import java.util.Locale

class HomeVideosFragment : Fragment(), TabLayout.OnTabSelectedListener {
    companion object
    var commentPagerAdapter: CommonPagerAdapter? = null
    var binding: FragmentHomeVideoesBinding? = null
    var position = 0

    var watchHighlightFragment: WatchHighlightFragment? = null
    var liveStreamVideoListingFragmentKt: LiveStreamVideoListingFragmentKt? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        if (activity is NewsFeedActivity) {
            // Only a NewsFeedActivity host gets this fragment's menu; under any other activity the
            // menu callbacks below are never reached.
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Of the shared main menu, only the video help item stays visible. findItem returns null
        // for an id the menu lacks, which would throw here, so R.menu.main must define all five
        // ids.
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = false
        menu.findItem(R.id.action_notification).isVisible = false
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_video_help).isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeVideoesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, calls such as hideAd or the retry click still run but touch no views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The no-internet panel starts hidden on every view creation.
        binding?.layoutNoInternet?.root?.visibility = View.GONE

        initViewPager()
        bindWidgetEventHandler()
    }

    /*
  * Handle click of the retry button for this screen
  */
    fun bindWidgetEventHandler() {
        // Retry only swaps the panels back once a network is available; it does not reload any
        // page.
        binding?.layoutNoInternet?.btnRetry?.setOnClickListener {
            if (Utils.isNetworkAvailable(activity)) {
                binding?.mainLayoutForTab!!.visibility = View.VISIBLE
                binding?.layoutNoInternet!!.root.visibility = View.GONE
            }
        }
    }

    /**
     * Index 0 is the highlights page when it is enabled, otherwise the live page.
     */
    fun setData() {
        updateList(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_video_help -> {
                // position starts at 0, so tapping help before any tab selection describes the
                // first page; at most one of the two checks matches.
                if (commentPagerAdapter?.getFragment(position) is WatchHighlightFragment) {
                    Utils.showAlertNew(
                        activity,
                        getString(R.string.shots_info_title),
                        getString(R.string.shots_info_message),
                        "",
                        true,
                        4,
                        getString(R.string.btn_ok),
                        "",
                        null,
                        false
                    )
                }
                if (commentPagerAdapter?.getFragment(position) is LiveStreamVideoListingFragmentKt) {
                    Utils.showAlertNew(
                        activity,
                        getString(R.string.live),
                        getString(R.string.live_streaming_info_message),
                        "",
                        true,
                        4,
                        getString(R.string.btn_ok),
                        "",
                        null,
                        false
                    )
                }
                // The help item counts as handled even if neither page type matched.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun initViewPager() {
        binding?.tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        binding?.tabLayout?.addOnTabSelectedListener(this)
        commentPagerAdapter =
            CommonPagerAdapter(childFragmentManager, binding?.tabLayout?.tabCount!!)

        // A missing preference reads as 0, so pages are [HIGHLIGHTS, LIVE] when the flag is 1 and
        // just [LIVE] otherwise, putting live at index 1 or 0.
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getInteger("pref_key_is_highlights_enable", 0) == 1
        ) {
            commentPagerAdapter?.addFragment(
                WatchHighlightFragment(),
                getString(R.string.highlights).uppercase(Locale.getDefault())
            )
        }
        commentPagerAdapter?.addFragment(
            LiveStreamVideoListingFragmentKt(),
            getString(R.string.live).uppercase(Locale.getDefault())
        )

        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // A limit equal to the page count (1 or 2) keeps every page alive, so fragments cached by
        // updateList stay attached while switching.
        binding?.viewPager?.offscreenPageLimit = commentPagerAdapter?.count ?: 0

        binding?.viewPager?.adapter = commentPagerAdapter
        // Swipes move the tab selection through this listener, which in turn calls onTabSelected,
        // so both tapping and swiping run the same loading path.
        binding?.viewPager?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding?.tabLayout
            )
        )
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        // Stored for the help dialog in onOptionsItemSelected.
        position = tab.position
        binding?.viewPager?.currentItem = tab.position
        updateList(tab.position)

        try {
            // Analytics failures are caught so a tab switch still completes; the tab name is sent
            // uppercased, e.g. "LIVE".
            FirebaseHelper.getInstance(activity).logEvent(
                "ch_videos_landing",
                *arrayOf("tabname", tab.text.toString().uppercase())
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * setData runs once per child. A cached field holding that same child means it is already
     * loaded, so later selections only hide the ad. A null fragment or an unknown index does nothing.
     */
    fun updateList(position: Int) {
        val frag = commentPagerAdapter?.getFragment(position)

        if (frag != null) {
            if (frag is WatchHighlightFragment) {
                // Identity comparison means selecting the same page twice calls setData once,
                // while a new fragment instance, such as one built after the view is recreated,
                // loads again.
                if (watchHighlightFragment !== frag) {
                    watchHighlightFragment = frag
                    frag.setData()
                }
                hideAd()
            } else if (frag is LiveStreamVideoListingFragmentKt) {
                if (liveStreamVideoListingFragmentKt !== frag) {
                    liveStreamVideoListingFragmentKt = frag
                    frag.setData()
                }
                hideAd()
            }
        }
    }

    fun hideAd() {
        if (activity is NewsFeedActivity) {
            // The activity is re-read and cast, since it can be null once the fragment is
            // detached.
            val activity = activity as NewsFeedActivity?
            activity?.lnrAdView?.visibility = View.GONE
        }
        // Pager padding is cleared along with the ad strip, whether or not the host is
        // NewsFeedActivity.
        binding?.viewPager?.setPadding(0, 0, 0, 0)
    }

}
