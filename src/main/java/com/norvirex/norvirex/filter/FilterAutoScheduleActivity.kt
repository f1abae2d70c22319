/*
 * Shows a tabbed filter screen for scheduled matches. It reads five FilterModel lists from the
 * launching intent, builds one FilterAutoScheduleFragment page per list, and returns the lists as
 * the activity result when the apply button is tapped. onCreate must read the extras before
 * bindData runs, because bindData dereferences every list with !!. Tab taps and pager swipes are
 * wired to keep each other in step. Reset visits every page and deselects its items.
 */
package com.norvirex.norvirex.filter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ApplyFilter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import java.util.ArrayList

class FilterAutoScheduleActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener, ApplyFilter {

    lateinit var binding: ActivityMatchesBinding
    var filterPagerAdapter: CommonPagerAdapter? = null
    /**
     * These empty defaults are replaced in onCreate by whatever the intent carries. A list ends up
     * null if its extra is absent, since getParcelableArrayList returns null for a missing key.
     */
    var teams: ArrayList<FilterModel>? = arrayListOf()
    var cities: ArrayList<FilterModel>? = arrayListOf()
    var grounds: ArrayList<FilterModel>? = arrayListOf()
    var dateTimes: ArrayList<FilterModel>? = arrayListOf()
    var groups: ArrayList<FilterModel>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Filter "
        binding.layoutNoInternet.root.visibility=View.GONE

        // The launcher must supply all five keys. onClick writes the lists back under the same
        // five keys, so the caller reads results with the names it sent.
        teams = intent.extras!!.getParcelableArrayList("teams")
        cities = intent.extras!!.getParcelableArrayList("extra_location")
        grounds = intent.extras!!.getParcelableArrayList("extraGroundList")
        groups = intent.extras!!.getParcelableArrayList("extra_groups")
        dateTimes = intent.extras!!.getParcelableArrayList("extra_date_times")

        binding.tabLayoutMatches.tabGravity = 0
        //if internet is not available then show the no internet view
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }


        binding.btnApplyFilter.visibility = View.VISIBLE

        binding.btnApplyFilter.setOnClickListener(this)

        binding.btnResetFilter.text=getString(R.string.reset_all)
        binding.layReset.visibility = View.VISIBLE

        binding.btnResetFilter.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)

        bindData()
    }

    fun bindData() {
        filterPagerAdapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutMatches.tabCount)

        // Kotlin evaluates the arguments before addFragmentWithBundle runs, so each bundle's
        // position is the page count before that page is added. If each add grows the count by
        // one, teams get 0, grounds 1, groups 2, date/time 3 and locations 4.
        filterPagerAdapter!!.addFragmentWithBundle(
            FilterAutoScheduleFragment.newInstance(teams!! as ArrayList<FilterModel?>),
            getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter!!.count),
            getString(R.string.title_teams)
        )

        filterPagerAdapter!!.addFragmentWithBundle(
            FilterAutoScheduleFragment.newInstance(grounds!! as ArrayList<FilterModel?>),
            getBundleWithType(FilterTabType.GROUND, filterPagerAdapter!!.count),
            getString(R.string.grounds)
        )

        filterPagerAdapter!!.addFragmentWithBundle(
            FilterAutoScheduleFragment.newInstance(groups!! as ArrayList<FilterModel?>),
            getBundleWithType(FilterTabType.GROUP, filterPagerAdapter!!.count), getString(R.string.groups_title)
        )

        filterPagerAdapter!!.addFragmentWithBundle(
            FilterAutoScheduleFragment.newInstance(dateTimes!! as ArrayList<FilterModel?>),
            getBundleWithType(FilterTabType.DATE_TIME, filterPagerAdapter!!.count),
            getString(R.string.date_time)
        )

        filterPagerAdapter!!.addFragmentWithBundle(
            FilterAutoScheduleFragment.newInstance(cities!! as ArrayList<FilterModel?>),
            getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count),
            getString(R.string.locations)
        )



        // Setting the limit to the page count keeps every page within the retained range, so no
        // page's view is torn down while the user moves between tabs.
        binding.pagerMatches.offscreenPageLimit = filterPagerAdapter!!.count
        binding.tabLayoutMatches.setupWithViewPager(binding.pagerMatches)
        // setupWithViewPager is called before the adapter is assigned. The tab layout watches the
        // pager for adapter changes and builds its tabs from the adapter's titles once one is set.
        binding.pagerMatches.adapter = filterPagerAdapter
        // This listener moves the selected tab when the pager is swiped. The tab listener added
        // next moves the pager when a tab is tapped, so the two stay synchronized.
        binding.pagerMatches.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayoutMatches
            )
        )
        binding.tabLayoutMatches.addOnTabSelectedListener(this)

    }

    /**
     * This method is used to set Bundle argument to pass with it to fragment
     */
    fun getBundleWithType(type: FilterTabType, position: Int): Bundle {
        // Pages read the tab kind from "filterType", stored as a serializable enum, and their
        // index from "position".
        val bundle = Bundle()
        bundle.putSerializable("filterType", type)
        bundle.putInt("position", position)
        return bundle
    }


    /**
     * Reset is handled by resetFilter through the buttons and the menu, so this ApplyFilter
     * callback has nothing to do.
     */
    override fun onResetClick() {
        // Do nothing
    }


    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pagerMatches.currentItem = tab.position
    }


    override fun onTabUnselected(tab: TabLayout.Tab) {}


    fun setActiveTab(position: Int, isActive: Boolean) {
        Logger.d("position $position And isActive $isActive")
        try {
            // The chain assumes a fixed view tree. Child 0 of the tab layout is the tab strip,
            // child position is the tab, and that tab's child 1 is its TextView. The chosen
            // drawable is drawn below the text as the tab's indicator.
            val view: TextView = if (isActive) {
                (((binding.tabLayoutMatches.getChildAt(0) as LinearLayout).getChildAt(position) as LinearLayout).getChildAt(
                    1
                ) as TextView).apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab)
                }

            } else {
                (((binding.tabLayoutMatches.getChildAt(0) as LinearLayout).getChildAt(position) as LinearLayout).getChildAt(
                    1
                ) as TextView).apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab)
                }
            }
            // This puts 2dp, converted to pixels for the current screen density, between the label
            // and the indicator drawable.
            view.compoundDrawablePadding = Utils.convertDp2Pixels(this, 2)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
            R.id.action_reset -> {
                resetFilter()
            }

        }
        // The super result is returned even after home or reset has been handled here.
        return super.onOptionsItemSelected(item)
    }

    fun resetFilter() {
        if (filterPagerAdapter != null) {
            for (i in 0 until filterPagerAdapter!!.count) {
                // A page that returns no fragment, or whose filterAdapter is not yet set, is
                // skipped; only pages ready for it are asked to deselect.
                val fragment = filterPagerAdapter!!.getFragment(i) as FilterAutoScheduleFragment?
                if (fragment?.filterAdapter != null)
                    fragment.deselectAll()
            }
        }
    }

    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        // Back finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // lists.
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                val intentData = Intent()

                intentData.putParcelableArrayListExtra("extraGroundList", grounds)
                intentData.putParcelableArrayListExtra("teams", teams)
                intentData.putParcelableArrayListExtra("extra_groups", groups)
                intentData.putParcelableArrayListExtra("extra_location", cities)
                intentData.putParcelableArrayListExtra("extra_date_times", dateTimes)
                setResult(RESULT_OK, intentData)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // The reset button and its surrounding layout both trigger a reset, so a tap anywhere
            // in that area clears the selections.
            R.id.btnResetFilter, R.id.layReset -> {
                resetFilter()
            }


        }
    }
}
