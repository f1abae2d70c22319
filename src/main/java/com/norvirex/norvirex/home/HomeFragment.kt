/*
 * Hosts a home screen with two pages, a news feed and a pro-club feed, in a view pager with tabs,
 * and manages the toolbar badges for notifications and chat. The first call to setData builds the
 * pager. The tab listeners are wired 700 ms later. Each later call, and each tab event, goes
 * through initFragment: it caches the page's fragment, then either loads that fragment's data or
 * scrolls it to the top. Notification and chat counts are kept in fields, so onPrepareOptionsMenu
 * can re-apply them each time the menu is rebuilt. The notification and chat click paths show a
 * login warning to guest users instead of opening a screen.
 */
package com.norvirex.norvirex.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentHomeVideoesBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.NewsFeedFragment
import com.norvirex.norvirex.notification.NotificationActivity
import com.norvirex.norvirex.proclub.ProClubFragmentKt
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

/**
 * The fragment is its own tab listener; initViewPager registers it on the tab layout inside the
 * delayed block.
 */
class HomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * This stays null until initViewPager runs, and setData treats null as meaning the pager is
     * not built yet.
     */
    private var commonPagerAdapter: CommonPagerAdapter? = null
    /**
     * Assigned only by initFragment, the first time a NewsFeedFragment is the fragment at the
     * given position, so it stays null before that and pauseVideo does nothing.
     */
    var newsFeedFragment: NewsFeedFragment? = null
        private set
    var proClubFragmentKt: ProClubFragmentKt? = null
        private set
    /**
     * These are the custom action views of the two menu items, looked up again every time
     * onPrepareOptionsMenu runs.
     */
    private var notificaitons: View? = null
    private var chatMessages: View? = null
    private var txtViewCount: TextView? = null
    private var tvChatCount: TextView? = null
    private var layBall: RelativeLayout? = null
    /**
     * The last counts passed to the update methods are stored here, so a rebuilt menu can show the
     * same badge values again.
     */
    private var chatMessageCount = 0
    private var notificationCount = 0
    /**
     * Holds at most one showcase; showCommunityGuideLineMenuHelp hides the previous one before
     * creating another.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so
     * delayed Handler callbacks that run after the view is gone do nothing.
     */
    private var binding: FragmentHomeVideoesBinding? = null

    companion object {
        const val RC_FILTER = 501
    }

    /**
     * Maps the scroll listener's hide and show events onto hideViews and showViews.
     */
    private val hidingScrollListener = object : HidingScrollListener() {
        override fun onHide() {
            hideViews()
        }

        override fun onShow() {
            showViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attach leaves adding the root to the container to the fragment
        // manager.
        binding = FragmentHomeVideoesBinding.inflate(inflater, container, false)


        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding views after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The no-internet overlay starts hidden.
        binding?.layoutNoInternet?.root?.gone()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
    }

    fun initViewPager() {

        Logger.d("remote flag --- initViewPager")
        //TabLayout
        binding?.tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent
            )
        )

        // The tab count is read before setupWithViewPager runs, so it reflects only the tabs the
        // layout declares, if there are any.
        commonPagerAdapter =
            CommonPagerAdapter(
                childFragmentManager,
                binding?.tabLayout?.tabCount ?: 0
            )
        commonPagerAdapter?.addFragment(
            NewsFeedFragment(),
            getString(R.string.for_you)
        )
        // The second title uses pro_club_new_dot; initFragment swaps it for pro_club the first
        // time that page is handled.
        commonPagerAdapter?.addFragment(
            ProClubFragmentKt(),
            Utils.getProTagSpannedText(
                activity,
                getString(R.string.pro_club_new_dot)
            )
        )


        // The limit equals the page count (2 here), so the pager keeps both pages alive instead of
        // destroying one on every switch.
        binding?.viewPager?.offscreenPageLimit = commonPagerAdapter?.count ?: 0
        binding?.viewPager?.adapter = commonPagerAdapter

        // Handler() binds to the calling thread's Looper. Tab selections made during the 700 ms
        // delay are not routed to this fragment.
        Handler().postDelayed({
            binding?.tabLayout?.addOnTabSelectedListener(this)

            // setupWithViewPager rebuilds the tabs from the adapter's page titles; the extra page
            // listener keeps the tab indicator in step with swipes.
            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

            binding?.viewPager?.addOnPageChangeListener(
                TabLayout
                    .TabLayoutOnPageChangeListener(binding?.tabLayout)
            )
        }, 700)


    }

    /**
     * Example: the pager is built and showing page 0, and setData(true) is called. After 700 ms,
     * initFragment(0, true) loads the news feed if it has no baseResponse, otherwise scrolls it to
     * the top, and then the pro-club showcase is offered.
     */
    fun setData(isSamePos: Boolean) {
        Logger.d("remote flag   setData  isSamePos $isSamePos")
        // The first branch only builds the pager; it does not call initFragment.
        if (commonPagerAdapter == null || binding?.viewPager?.adapter == null) {
            initViewPager()
        } else {
            Handler().postDelayed({
                val pos = binding?.viewPager?.currentItem ?: 0
                initFragment(pos, isSamePos)
                displayProClubHelp()
            }, 700)

        }
    }

    fun initFragment(position: Int, isSamePos: Boolean) {
        Logger.d("remote flag --- initFragment position $position  isSamePos $isSamePos")
        val commonFragment = commonPagerAdapter?.getFragment(position)
        // The fragment must be attached to an activity before it is asked to load or scroll.
        if (commonFragment != null && commonFragment.activity != null) {
            if (commonFragment is NewsFeedFragment) {
                // Only the first instance is cached; a different instance at that position later
                // does not replace it.
                if (newsFeedFragment == null) {
                    newsFeedFragment = commonFragment
                }
                // A null baseResponse means nothing has been loaded yet, so a reselect on an empty
                // page loads data rather than scrolling.
                if (newsFeedFragment?.isAdded == true && newsFeedFragment?.baseResponse == null) {
                    newsFeedFragment?.setData()
                    Logger.d("remote flag --- 1  setData")
                } else if (newsFeedFragment?.isAdded == true && isSamePos) {
                    newsFeedFragment?.scrollToTop()
                    Logger.d("remote flag --- 2 scrollToTop")
                }
            } else if (commonFragment is ProClubFragmentKt) {
                // Because the field is set right here, the title change runs only on the first
                // visit.
                if (proClubFragmentKt == null) {
                    proClubFragmentKt = commonFragment
                    val tab = binding?.tabLayout?.getTabAt(position)
                    tab?.text = Utils.getProTagSpannedText(
                        activity,
                        getString(R.string.pro_club)
                    )
                }
                if (proClubFragmentKt?.isAdded == true && proClubFragmentKt?.baseResponse == null) {
                    proClubFragmentKt?.setData()
                } else if (proClubFragmentKt?.isAdded == true && isSamePos) {
                    proClubFragmentKt?.scrollToTop()
                }
            }
        }
        // Rebuilding the menu runs onPrepareOptionsMenu again, which re-binds the badge views.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Pauses the feed's video and records a time event; this does nothing until initFragment has
     * cached the news feed.
     */
    fun pauseVideo() {
        if (newsFeedFragment != null) {
            newsFeedFragment?.mVideoView?.pause()
            newsFeedFragment?.addTimeEvent()
        }
    }

    fun showViews() {
        // The margins on the left, top and right grow from 0 to 8 dp as interpolatedTime goes from
        // 0 to 1; with 8 dp equal to 16 px, each is 8 px at time 0.5.
        val topMargin: Int = Utils.convertDp2Pixels(activity, 8)
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(
                    (topMargin * interpolatedTime).toInt(),
                    (topMargin * interpolatedTime).toInt(),
                    (topMargin * interpolatedTime).toInt(), 0
                )

            }
        }
        animation.duration = 400
    }

    /**
     * This is the reverse of showViews: using 1 minus interpolatedTime, all four margins shrink
     * from 8 dp to 0.
     */
    fun hideViews() {
        val topMargin: Int = Utils.convertDp2Pixels(activity, 8)
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(
                    (topMargin * (1 - interpolatedTime)).toInt(),
                    (topMargin * (1 - interpolatedTime)).toInt(),
                    (topMargin * (1 - interpolatedTime)).toInt(),
                    (topMargin * (1 - interpolatedTime)).toInt()
                )
            }
        }
        animation.duration = 400
    }

    /**
     * Reselecting a tab passes true, so a page that has already loaded scrolls to the top.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        initFragment(tab.position, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        Logger.d("remote flag fragment---  onTabSelected")
        binding?.viewPager?.currentItem = tab.position

        initFragment(tab.position, false)
    }

    /**
     * Calls made before the pager is built are ignored.
     */
    fun setCurrentPosition(pos: Int) {
        if (commonPagerAdapter != null && binding?.viewPager != null) {
            binding?.viewPager?.currentItem = pos
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu is enabled only when the host is NewsFeedActivity, and the flag is set
        // before super.onCreate.
        if (activity is NewsFeedActivity) {
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_news_feed, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem and actionView must both return non-null values, since their results are not
        // null-checked here.
        notificaitons = menu.findItem(R.id.action_notification).actionView
        chatMessages = menu.findItem(R.id.action_chat_msg).actionView
        txtViewCount = notificaitons?.findViewById<TextView>(R.id.txtCount)
        tvChatCount = chatMessages?.findViewById<TextView>(R.id.tvChatCount)
        layBall = notificaitons?.findViewById<RelativeLayout>(R.id.layBall)


        // Custom action views do not route their clicks to onOptionsItemSelected, so click
        // listeners are attached here and the stored counts are applied again.
        setNotificationView()
        setChatMessageView()
    }

    fun setNotificationView() {
        updateNotificationCount(notificationCount)
        notificaitons?.setOnClickListener { onNotificationClick() }
    }

    /**
     * Guest users get a warning bar; other users open the notification screen, and the badge is
     * reset to 0.
     */
    fun onNotificationClick() {
        if (NorviRex.getApp().isGuestUser()) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
        } else {
            val notificationIntent = Intent(activity, NotificationActivity::class.java)
            startActivity(notificationIntent)
            Utils.activityChangeAnimationBottom(activity, true)
            updateNotificationCount(0)
        }
    }

    fun setChatMessageView() {
        updateChatCount(chatMessageCount)
        chatMessages?.setOnClickListener { openChatConversations() }
    }

    /**
     * This handles the same actions when they arrive through the menu item path rather than
     * through the action views.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_chat_msg -> {
                openChatConversations()
                return true
            }

            R.id.action_notification -> {
                onNotificationClick()
                return true
            }

            R.id.action_search -> {
                val intent = Intent(activity, GlobalSearchActivityV1::class.java)
                intent.putExtra("extra_search_type", "global")
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
                // The analytics call runs after the search screen has started, and its exceptions
                // are caught so they cannot break navigation.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("global_search_visit", "type", "Feed")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * The count is stored even when the badge view is missing. The update is posted with
     * runOnUiThread, so this can be called from other threads. isAdded makes requireActivity safe.
     * Example: a count of 3 shows "3" and plays the shake animation, while 0 hides the badge.
     */
    fun updateNotificationCount(count: Int) {
        notificationCount = count
        if (txtViewCount != null && isAdded) {
            requireActivity().runOnUiThread {
                try {
                    if (count == 0) {
                        txtViewCount?.gone()
                    } else {
                        txtViewCount?.visible()
                        txtViewCount?.text = "" + count
                        val hyperspaceJumpAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake_view)
                        layBall?.startAnimation(hyperspaceJumpAnimation)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Unlike updateNotificationCount, this has no isAdded check and plays no animation, and it
     * uses activity with a safe call.
     */
    fun updateChatCount(count: Int) {
        chatMessageCount = count
        if (tvChatCount != null) {
            activity?.runOnUiThread {

                if (count == 0) {
                    tvChatCount?.gone()
                } else {
                    tvChatCount?.visible()
                    tvChatCount?.text = "" + count
                }
            }
        }

    }

    /**
     * The chat event is logged and the badge cleared before the chat screen starts.
     */
    fun openChatConversations() {
        if (NorviRex.getApp().isGuestUser()) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))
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
            updateChatCount(0)
            val chatIntent = Intent(activity, ChatUserModulesActivity::class.java)
            startActivity(chatIntent)
        }
    }

    /**
     * The preference flag is written right after the delayed show is posted, so the showcase is
     * attempted at most once, even if the fragment detaches within the 600 ms delay.
     */
    fun displayProClubHelp() {
        if (!isAdded) {
            return
        }
        if (PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .getBoolean("keyProClubTab", false)
        ) {
            return
        }
        try {
            Handler().postDelayed({
                if (isAdded) {
                    showCommunityGuideLineMenuHelp(getTabViewAt(1))
                }
            }, 600)
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putBoolean("keyProClubTab", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The tab views are read as children of the TabLayout's first child. If binding is null, the
     * !! on tabCount throws; the catch handles that, and null is returned.
     */
    fun getTabViewAt(position: Int): View? {
        try {
            if (position >= 0 && position < binding?.tabLayout?.tabCount!!) {
                val tabStrip = binding?.tabLayout?.getChildAt(0) as ViewGroup?
                return tabStrip?.getChildAt(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Tapping the language view switches the guide language and rebuilds the showcase on the same
     * view by recursion; tapping the target view hides the showcase.
     */
    fun showCommunityGuideLineMenuHelp(view: View?) {
        if (view == null) {
            return
        }
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.hide()
        }
        val listener = ShowcaseListener { targetViewIdInt, clickedView ->
            if (targetViewIdInt == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(requireActivity())
                showcaseViewBuilder!!.hide()
                showCommunityGuideLineMenuHelp(view)
            } else if (targetViewIdInt == view.id) {
                hideShowCase()
            }
        }

        showcaseViewBuilder = ShowcaseViewBuilder(requireActivity(), view)
        showcaseViewBuilder?.setShowcaseShape(1)
            ?.setTitle(Utils.getLocaleString(requireActivity(), R.string.pro_club_help_title))
            ?.setDescription(Utils.getLocaleString(requireActivity(), R.string.pro_club_help))
            ?.setLanguage(Utils.getLocaleString(requireActivity(), R.string.guide_language))
            ?.setShowcaseMargin(Utils.convertDp2Pixels(requireActivity(), 4))
            ?.setHideOnTargetClick(view.id, listener)
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)

        showcaseViewBuilder?.show()
    }

    /**
     * Hides the current showcase, if there is one.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.hide()
        }
    }

}
