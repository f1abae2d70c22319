/*
 * Hosts a two-tab pager of PlayerHighlightChildFragment pages, batting and bowling, for one
 * player, plus an insights button and, under NewsFeedActivity only, a search and chat menu. The
 * host must call setData with a player id, which clears the cached page references and runs
 * initPageControls. initPageControls builds the adapter and tabs once per view and afterwards only
 * initialises the visible page. initFragment hands the player id to a page the first time it is
 * shown, and on every call asks a PlayerProfileActivity host to initAd. The insights button routes
 * by guest, pro and device flags to insights, a device dialog or the upgrade screen.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Listens to its own tab layout, so tab taps restyle the tabs and lazily feed data to the chosen
 * page.
 */
class PlayerHighlightParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. or a null
     * check.
     */
    var binding: FragmentPlayerStatsBinding? = null
    val RC_FILTER = 501
    /**
     * Stays 0 until setData is called, and is compared with the signed-in user's id to tell
     * whether the profile is the user's own.
     */
    var playerId = 0


    /**
     * Null means the pager has not been built for the current view; initPageControls builds it on
     * first use.
     */
    var adapter: CommonPagerAdapter? = null
    /**
     * Null means the page still needs setData(playerId); setData clears both so a new player id
     * reaches each page again.
     */
    var battingHighlightChildFragment: PlayerHighlightChildFragment? = null
    var bowlingHighlightChildFragment: PlayerHighlightChildFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter makes initPageControls rebuild the pager for the next view instead
        // of reusing pages bound to the old one.
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the news feed host gets this fragment's menu; under other hosts the menu callbacks
        // below are not invoked.
        if (activity is NewsFeedActivity) {
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The shared menu resource carries a filter action that this screen hides, while chat is
        // forced visible.
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.action_chat_msg -> {
                openChatConversations()
            }
            R.id.action_search -> {

                val intent = Intent(activity, GlobalSearchActivityV1::class.java)
                intent.putExtra("extra_search_type", "global")
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)

                // Analytics failures are caught and printed, so the search screen still opens.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("global_search_visit", "type", "My_Highlights")
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
        }
        // The super result is returned even for handled items, so the selection is still reported
        // as not consumed.
        return super.onOptionsItemSelected(item)
    }

    fun openChatConversations() {
        // Guests only see a login prompt; the chat screen is reached only by a signed-in user.
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(
                activity,
                getString(R.string.please_login_msg)
            )
        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "chat_button_click",
                    "userid",
                    NorviRex.getApp().currentUser.userId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(
                Intent(activity, ChatUserModulesActivity::class.java)
            )
        }
    }

    fun bindWidgetEventHandler() {
        // The tap is logged for everyone, guests are warned, then the route depends on the pro
        // flag and the device flag.
        binding?.btnViewInsights?.setOnClickListener {

            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("From_Player_Profile_Stats_Tab_To_Player_Insights")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(
                    activity,
                    getString(R.string.please_login_msg)
                )

            } else {
                val user = NorviRex.getApp().currentUser
                // For pro users a device flag other than 1 falls through to the outer else below,
                // which shows DevicesFragment as a dialog instead of opening insights.
                if (user.isPro == 1) {
                    if (user.isValidDevice == 1)
                        // Under any host other than PlayerProfileActivity, insights open directly.
                        // If there is no matches fragment yet, insights open
                        // directly. Otherwise they open only when it has at least one match.
                        if ((activity as? PlayerProfileActivity)?.matchesFragment == null) {
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", playerId)
                            intent.putExtra("pro_from_tag", "StatsTab")
                            startActivity(intent)
                        } else {
                            if ((activity as PlayerProfileActivity).matchesFragment != null && (activity as PlayerProfileActivity).matchesFragment.matchList.size > 0) {
                                val intent = Intent(activity, PlayerInsighsActivity::class.java)
                                intent.putExtra("pro_from_tag", "StatsTab")
                                intent.putExtra("playerId", playerId)
                                startActivity(intent)
                            } else {
                                showBottomWarningBar(
                                    activity,
                                    getString(R.string.no_player_insights)
                                )
                            }
                        } else {
                        DevicesFragment.newInstance().apply {
                            setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            isCancelable = true
                        }.show(childFragmentManager, "fragment_alert")
                    }
                } else {
                    // A non-pro user viewing another player, say playerId 42 while signed in as 7,
                    // goes to the upgrade screen with that player as the source; on their own
                    // profile they reach insights without pro.
                    if (playerId != NorviRex.getApp().currentUser.userId) {
                        val intent = Intent(activity, GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "PLAYER_STAT_PRO")
                        intent.putExtra("isProFromType", "player")
                        intent.putExtra("isProFromTypeId", playerId)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    } else {

                        try {
                            // In this branch isPro is not 1, so the is_pro value logged is always
                            // the string false.
                            FirebaseHelper.getInstance(activity).logEvent("my_performance_visit", "source", "player_profile_stats_tab", "is_pro", (user.isPro == 1).toString() + "")
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }


                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                        intent.putExtra("playerId", playerId)
                        intent.putExtra("pro_from_tag", "StatsTab")
                        startActivity(intent)
                    }
                }
            }
        }

        binding?.cardAnalyse?.setOnClickListener {
            // The card reuses the button's listener so both entry points follow the same routing.
            binding?.btnViewInsights?.callOnClick()
        }
    }

    fun initData() {
        // Hides the top card and shows a white tab strip; the pages themselves wait for setData.
        binding?.cardTop?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }

    fun initPageControls() {
        // setData can run before the view exists or after it is destroyed; without a binding there
        // is nothing to build.
        if (binding == null)
            return

        // The adapter is built once per view. Later calls only initialise the page currently shown.
        if (adapter == null) {
            // Gets the tab count as it stands now, before setupWithViewPager below rebuilds the
            // tabs from the pager.
            adapter = CommonPagerAdapter(childFragmentManager, binding!!.tabLayout.tabCount)
            binding!!.tabLayout.tabMode = TabLayout.MODE_FIXED
            adapter?.addFragment(
                PlayerHighlightChildFragment.newInstance("batting"),
                getString(R.string.batting)
            )
            adapter?.addFragment(
                PlayerHighlightChildFragment.newInstance("bowling"),
                getString(R.string.bowling)
            )
            binding!!.leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding!!.tabLayout))
            binding!!.leaderPager.adapter = adapter
            // Keeps every added page alive, so switching tabs does not destroy a page and lose its
            // loaded data; 4 applies only if the adapter is null.
            binding!!.leaderPager.offscreenPageLimit = adapter?.count ?: 4
            binding!!.tabLayout.setupWithViewPager(binding!!.leaderPager)


            // This listener drives initFragment and the tab colors on each selection.
            binding!!.tabLayout.addOnTabSelectedListener(this)
            binding!!.lnrMainData.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

            // set custom view to tab
            val tabs = binding!!.tabLayout.tabCount
            // The custom views set here hold the tvTabText that onTabSelected and onTabUnselected
            // restyle.
            for (i in 0 until tabs) {
                val tab = binding!!.tabLayout.getTabAt(i)
                tab?.customView = adapter?.getTabView(i, requireActivity())
            }

            // load the first tab after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // Position 0 is used because a freshly built pager starts on its first page.
                initFragment(0)
            }, 500)

        } else {
            // On later setData calls only the visible page is refreshed; the other page gets the
            // new id when its tab is next selected, since its cached reference was cleared.
            initFragment(binding!!.leaderPager.currentItem)

        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager in step with a tab tapped directly, then loads that page if needed.
        binding?.leaderPager?.currentItem = tab.position
        initFragment(tab.position)
        // Selected tab gets a green fill with white text; onTabUnselected restores the gray fill
        // with black text.
        tab.customView?.setBackgroundResource(R.drawable.round_corner_green_fill)
        tab.customView?.findViewById<TextView>(R.id.tvTabText)
            ?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.setBackgroundResource(R.drawable.round_corner_gray_fill)
        tab?.customView?.findViewById<TextView>(R.id.tvTabText)
            ?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_text))
    }

    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                // setData runs only while the reference is null, so reselecting the same tab does
                // not reload it until setData clears the cache.
                if (battingHighlightChildFragment == null) {
                    battingHighlightChildFragment = (adapter?.getFragment(position)) as PlayerHighlightChildFragment?
                    battingHighlightChildFragment?.setData(playerId)
                }

            }

            1 -> {
                if (bowlingHighlightChildFragment == null) {
                    bowlingHighlightChildFragment = (adapter?.getFragment(position)) as PlayerHighlightChildFragment?
                    bowlingHighlightChildFragment?.setData(playerId)
                }

            }

        }

        // Runs on every call, including plain tab switches, not only on first loads.
        if (activity is PlayerProfileActivity){
            (activity as PlayerProfileActivity).initAd()
        }
    }

    fun setData(playerId: Int) {
        // The id must be stored before initPageControls, because initFragment passes this.playerId
        // to the pages.
        this.playerId = playerId
        battingHighlightChildFragment = null
        bowlingHighlightChildFragment = null
        initPageControls()
    }

}
