/*
 * Shows the user's notifications in a view pager of NotificationFragmentKt pages, with a card
 * nudging the user to turn on system notifications. onCreate inflates the layout and runs
 * initPageControls at once when online, or hands it to the no-internet view otherwise.
 * initPageControls fills the adapter, wires tabs and pager together, and after a delay lets
 * initFragment load the start page with a filter string. The nudge card's visibility depends on
 * the system notification setting and a timestamp stored when the user taps "not now". The
 * showcase methods overlay a help hint on the toolbar's settings item.
 */
package com.norvirex.norvirex.notification

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class NotificationActivity : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Page 0 fragment, set only once it is attached and has been given "ALL"; while null,
     * initFragment keeps trying.
     */
    var challengesForYou: NotificationFragmentKt? = null
    /**
     * Page 1 fragment, which initFragment gives the "MATCH" filter.
     */
    var yourChallenges: NotificationFragmentKt? = null

    lateinit var binding: ActivityTeamSelectionBinding

    /**
     * Start page from the "position" extra; values not below the adapter count fall back to page
     * 0.
     */
    var position = 0
    var adapter: CommonPagerAdapter? = null

    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * onActivityResult compares this request code before hiding the nudge card.
     */
    val REQ_NOTI_SETTING = 2
    /**
     * Toolbar view of the settings item, whose id the showcase listener compares to close the
     * hint.
     */
    var itemSetting: View? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.toolbar)
        binding.layoutNoInternet.root.setVisibility(View.GONE)

        title = getString(R.string.title_notification_activity)

        // Offline, initPageControls is not called now but passed as the lambda to the no-internet
        // view.
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.setVisibility(View.GONE)
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) { initPageControls() }
        } else {
            initPageControls()
        }
        // Button handlers are bound whether or not the pages were built.
        bindWidgetEventHandler()
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
    }

    fun bindWidgetEventHandler() {
        binding.btnNotNow.setOnClickListener {
            binding.cardNotificationNudge.setVisibility(View.GONE)
            // initPageControls reads this timestamp to decide when the nudge may show again.
            PreferenceUtil.getInstance(this@NotificationActivity, AppConstants.APP_PREF)
                .putLong("key_last_notification_nudge_time", System.currentTimeMillis())
            // Analytics errors are caught so a logging failure cannot break the button's action.
            try {
                FirebaseHelper.getInstance(this).logEvent("not_now_notification")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnTurnOnNotification.setOnClickListener {
            Utils.startNotiSettingsScreen(this)
            try {
                FirebaseHelper.getInstance(this).logEvent("turn_on_notification")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initPageControls() {
        val fragmentManager = supportFragmentManager
        adapter = CommonPagerAdapter(fragmentManager, binding.tabLayout.getTabCount())


        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        adapter?.addFragment(NotificationFragmentKt(), getString(R.string.general))


        if ("1".equals("0", ignoreCase = true)) {
            adapter?.addFragment(
                NotificationFragmentKt(),
                getString(R.string.tab_title_matches)
            )
        }


        binding.tabLayout.visibility =
            if ("1".equals("0", ignoreCase = true)) View.VISIBLE else View.GONE

        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.pager.adapter = adapter
        // Keeping every page offscreen stops the pager from dropping fragments that initFragment
        // has already cached.
        binding.pager.offscreenPageLimit = adapter!!.count


        // The listener is added before setupWithViewPager, so tab selections also reach
        // onTabSelected and initFragment.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)


        if (intent.hasExtra("position")) {
            val i = this.intent
            val b = i.extras
            position = b?.getInt("position") ?: 0
        }

        // The 500 ms delay gives the pager time to attach its fragments, because initFragment
        // skips any fragment not yet added. Example: position 3 with one page gives page 0 both
        // here and in setCurrentItem.
        Handler().postDelayed({
            invalidateOptionsMenu()
            initFragment(if (position < adapter?.count ?: 0) position else 0)
            binding.pager.setCurrentItem(if (position < adapter?.count ?: 0) position else 0)
        }, 500)

        // A missing key reads as 0, so a user who never tapped "not now" sees the card whenever
        // notifications are off.
        val lastShownAt = PreferenceUtil.getInstance(
            this@NotificationActivity,
            AppConstants.APP_PREF
        )
            .getLong("key_last_notification_nudge_time", 0)
        // Show the nudge again at most once every 15 days while notifications are off
        if (!NotificationManagerCompat.from(this@NotificationActivity)
                .areNotificationsEnabled()
            && (System.currentTimeMillis() > lastShownAt + (AppConstants.NOTIFICATION_NUDGE_DURATION_DAY * 24 * 60 * 60 * 1000))

        ) {
            binding.cardNotificationNudge.setVisibility(View.VISIBLE)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Fetches the fragment for a page from the adapter and calls initControls only once per page,
     * so later tab switches do not reload it.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (challengesForYou == null) {
                    val fragment = adapter!!.getFragment(position) as NotificationFragmentKt?
                    if (fragment != null && fragment.isAdded) {
                        challengesForYou = fragment
                        challengesForYou?.initControls("ALL")
                    }
                }
            }

            1 -> {
                if (yourChallenges == null) {
                    yourChallenges = adapter!!.getFragment(position) as NotificationFragmentKt?
                    if (yourChallenges != null && yourChallenges!!.isAdded) {
                        yourChallenges?.initControls("MATCH")
                    }
                }
            }
        }
    }

    /**
     * Both the settings and refresh items are inflated, and visibility is set right after.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_squd_refresh, menu)
        menu.findItem(R.id.action_settings)
            .setVisible("1".equals("0", ignoreCase = true))
        menu.findItem(R.id.action_refresh)
            .setVisible(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.getItemId()) {
            // Settings opens the notification categories screen with a slide animation.
            R.id.action_settings -> {
                val i = Intent(
                    this,
                    NotificationCategoriesActivityKt::class.java
                )
                startActivity(i)
                Utils.activityChangeAnimationSlide(this, true)
            }

            // Up finishes the activity with the bottom exit animation.
            android.R.id.home -> Utils.finishActivityBottom(this)
        }
        // Returns super's result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    fun hideShowCase() {
        if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()
    }

    /**
     * The 200 ms delay lets the toolbar lay out its menu item before the lookup; a null result
     * makes showSettingMenuHelp return at once.
     */
    fun displaySettingHelp() {
        try {
            val handler = Handler()
            handler.postDelayed({
                val view = binding.toolbar
                    .findViewById<View?>(R.id.action_settings)
                itemSetting = view;
                showSettingMenuHelp(view)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any hint on screen is hidden first, so only one builder is live at a time.
     */
    fun showSettingMenuHelp(view: View?) {
        if (view == null) return

        hideShowCase()

        // Tapping the language label switches the guide language and rebuilds the hint by calling
        // this method again; tapping the settings item just closes it.
        val showCaseListener: ShowcaseListener = ShowcaseListener { type, extra1 ->
            if (type == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                hideShowCase()
                showSettingMenuHelp(view)
            } else if (type == itemSetting?.id) {
                hideShowCase()
            }
        }

        // The builder is stored in the field before the chain runs, so hideShowCase can reach it
        // from the listener.
        ShowcaseViewBuilder(this, view).also { showcaseViewBuilder = it }.setShowcaseShape(0)
            ?.setTitle(Utils.getLocaleString(this, R.string.notification_settings_help_title))
            ?.setDescription(Utils.getLocaleString(this, R.string.notification_settings_help))
            ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
            ?.setHideOnTargetClick(view.id, showCaseListener)
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
        showcaseViewBuilder?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The card is hidden only when returning from this request code with notifications now on;
        // in any other case it stays as it was.
        if (requestCode == REQ_NOTI_SETTING && NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            binding.cardNotificationNudge.setVisibility(View.GONE)
        }
    }

    companion object

}
