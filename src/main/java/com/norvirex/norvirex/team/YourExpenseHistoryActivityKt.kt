/*
 * Shows the user's expense history as two tabs, pending and settled, each backed by a separate
 * YourExpenseHistoryFragmentKt held in a CommonPagerAdapter. onCreate builds the layout and then
 * calls bindWidgetEventHandler, which wires the ViewPager and TabLayout together and, after a
 * delay, calls initFragment for the starting tab. Each later tab selection also goes through
 * initFragment, which moves the pager and tells the fragment at that index whether it is the
 * pending (true) or settled (false) list. setTitle is overridden so that titles set here pass
 * through the action-bar styling path.
 */
package com.norvirex.norvirex.team

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class YourExpenseHistoryActivityKt : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityTeamSelectionBinding
    private var adapter: CommonPagerAdapter? = null
    /**
     * Cached on the first initFragment call for each index, so setFilterType runs at most once per
     * fragment.
     */
    private var pendingExpenseFragment: YourExpenseHistoryFragmentKt? = null
    private var settledExpenseFragment: YourExpenseHistoryFragmentKt? = null
    /**
     * Starting tab index; nothing in this class changes it from 0, so the delayed initFragment
     * call always configures the pending tab.
     */
    private var position: Int = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The action bar must be set before the title is assigned, so that the overridden setTitle
        // takes its action-bar branch.
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.your_expenses)
        supportActionBar?.elevation = 0.0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindWidgetEventHandler()
        Utils.removeNotifications(this@YourExpenseHistoryActivityKt)
    }

    fun bindWidgetEventHandler() {
        binding.layoutNoInternet.root.visibility = View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        adapter?.addFragment(YourExpenseHistoryFragmentKt(), getString(R.string.pending))
        adapter?.addFragment(YourExpenseHistoryFragmentKt(), getString(R.string.settled))
        binding.apply {
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            tabLayout.tabMode = TabLayout.MODE_FIXED
            pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            pager.adapter = adapter
            // Keeping every page within the offscreen limit stops the ViewPager from destroying
            // either fragment while the cached references are held.
            pager.offscreenPageLimit = adapter!!.count
            tabLayout.addOnTabSelectedListener(this@YourExpenseHistoryActivityKt)
            tabLayout.setupWithViewPager(pager)
        }
        // Set up the initial tab once the pager's fragments are available
        Handler().postDelayed({
            // Runs 500 ms after setup, giving the adapter time to hold its fragments before
            // getFragment is called.
            initFragment(position)
        }, 500)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts as back, but the result of super is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun initFragment(position: Int) {
        binding.pager.currentItem = position
        // Only indices 0 and 1 are handled; any other position just moves the pager.
        when (position) {
            0 -> {
                if (pendingExpenseFragment == null) {
                    pendingExpenseFragment =
                        adapter?.getFragment(position) as YourExpenseHistoryFragmentKt?
                    pendingExpenseFragment?.setFilterType(true)
                }
            }
            1 -> {
                if (settledExpenseFragment == null) {
                    settledExpenseFragment =
                        adapter?.getFragment(position) as YourExpenseHistoryFragmentKt?
                    settledExpenseFragment?.setFilterType(false)
                }
            }
        }
    }

    /**
     * Reached from `title = ...` in onCreate; the styled text is handed to Utils.findTextViewTitle
     * along with the action bar, and without an action bar the default title handling is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val text = SpannableString(title)
            val typeface: Typeface? =
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)

            text.setSpan(
                typeface,
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar!!.title = text
            Utils.findTextViewTitle(text.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // tab.position maps directly onto initFragment's 0 (pending) or 1 (settled).
        initFragment(tab!!.position)
    }
}
