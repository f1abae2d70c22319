/*
 * Hosts one booking-slot fragment inside a tabbed pager. onCreate sets up the layout and toolbar,
 * then runs initData before initPageControls, because the all-day flag and slot data from the
 * intent decide which team the fragment represents and whether the tab strip is shown. Selecting a
 * tab moves the pager, rebuilds the options menu and calls initFragment. The toolbar home button
 * and the back key both leave through Utils.finishActivitySlide.
 */
package com.norvirex.norvirex.booking

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.databinding.ActivityBookSlotMainBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class BookSlotActivityMainKt : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityBookSlotMainBinding
    var adapter: CommonPagerAdapter? = null
    /**
     * The only page ever added to the adapter; its isTeamA flag is set before it is handed over.
     */
    var teamAFragment: BookSlotFragmentKt? = null
    var isAllDayBook = false
    var ground: BookGroundModel? = null
    var slotData: SlotData? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityBookSlotMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.elevation = 0f

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
        initPageControls()
    }

    fun initData() {
        // Each extra is read only when its key is present, so a missing key leaves the field at
        // its default of false or null.
        if (intent != null && intent.hasExtra("extra_is_all_day_book")) {
            isAllDayBook =
                intent.extras?.get("extra_is_all_day_book") as Boolean
        }

        if (intent != null && intent.hasExtra("extra_ground_details")) {
            ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }

        if (intent != null && intent.hasExtra("extra_slot_data")) {
            slotData = intent.extras?.get("extra_slot_data") as SlotData?
        }

    }

    /**
     * Init pager.
     */
    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE

        adapter = CommonPagerAdapter(
            supportFragmentManager,
            binding.tabLayout.tabCount
        )
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        teamAFragment = BookSlotFragmentKt()


        // An all-day booking, or slot data whose isSlotBook is 0, makes the page the first team
        // under the team_one title. Every other case, including null slot data, makes it the
        // second team under team_two.
        if (isAllDayBook) {
            teamAFragment?.isTeamA = true
            adapter!!.addFragment(teamAFragment!!, getString(R.string.team_one))
        } else if (slotData != null && slotData?.isSlotBook == 0) {
            teamAFragment?.isTeamA = true
            adapter!!.addFragment(teamAFragment!!, getString(R.string.team_one))
        } else {
            teamAFragment?.isTeamA = false
            adapter!!.addFragment(teamAFragment!!, getString(R.string.team_two))
        }

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        binding.pager.adapter = adapter
        // Setting the limit to the page count keeps every added page alive while swiping instead
        // of recreating it.
        binding.pager.offscreenPageLimit = adapter!!.count

        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)

        Handler().postDelayed({ initFragment(0) }, 500)
        binding.tabLayout.visibility = if (isAllDayBook) View.GONE else View.VISIBLE
    }

    /**
     * Passing true turns pager swiping off, and passing false turns it back on.
     */
    fun disableTeam2(isEnable: Boolean) {
        binding.pager.setPagingEnabled(!isEnable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The home arrow uses the same exit path as the back key, and the event is still
            // passed on to the framework afterwards.
            android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No need to handle.
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No need to handle.
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        invalidateOptionsMenu()
        initFragment(tab.position)
    }

    fun initFragment(pos: Int) {

    }

    /**
     * With an action bar, the title is wrapped in a span covering its full length and handed,
     * together with the bar, to Utils.findTextViewTitle. Without an action bar, the framework's
     * own setTitle handles it.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val span = SpannableString(title)
            span.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                span.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = span
            Utils.findTextViewTitle(span.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }
}
