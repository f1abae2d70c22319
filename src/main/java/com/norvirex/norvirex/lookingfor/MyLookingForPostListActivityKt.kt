/*
 * Hosts two tabs of the user's own posts, active and inactive, each a
 * MyLookingForPostListFragmentKt that loads data only after initFragment calls setData with true
 * or false. setUpViewPager wires the pager, the tab layout and this activity as tab listener, and
 * schedules the first tab's load after a delay. Tab taps and swipes go through onTabSelected to
 * initFragment, which caches each fragment so it loads once. When isUpdateRequest is true, the
 * activity returns RESULT_OK as the user leaves by back or the up button.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.databinding.ActivityMatchHighlightVideoPlayerBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class MyLookingForPostListActivityKt : ScreenCaptureActivity(),TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityMatchHighlightVideoPlayerBinding

    /**
     * When true, both exit paths set RESULT_OK before finishing.
     */
    var isUpdateRequest = false
    private var adapter: CommonPagerAdapter? = null
    /**
     * Cached once the fragment has been added and given its data; null means it is not loaded yet.
     */
    private var activePostsFragment: MyLookingForPostListFragmentKt? = null
    private var inActivePostsFragment: MyLookingForPostListFragmentKt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchHighlightVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setTitle(getString(R.string.my_posts))
        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setUpViewPager()
    }

    fun setUpViewPager() {

        val fragmentManager = supportFragmentManager
        // Read before setupWithViewPager, so this is the tab count of the inflated layout.
        val tabs = binding.tabLayout.tabCount
        adapter = CommonPagerAdapter(fragmentManager, tabs)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter!!.addFragment(MyLookingForPostListFragmentKt(), getString(R.string.active))
        adapter!!.addFragment(MyLookingForPostListFragmentKt(), getString(R.string.inactive))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // A limit equal to the page count, two, keeps both pages from being destroyed when
        // switching tabs.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.tabLayout.setupWithViewPager(binding.pager)
        // Delayed 500 ms because initFragment does nothing until the fragment is added; calling it
        // at once could find tab 0 not yet attached, and it would only retry on a later tab
        // selection.
        Handler().postDelayed(
            {
                invalidateOptionsMenu()
                initFragment(0)
                binding.pager.currentItem = 0
            },
            500
        )
    }

    /**
     * Logs the title, applies the span over its whole length and passes the text to
     * Utils.findTextViewTitle; without an action bar it falls back to the platform title.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            Logger.d("title $title")
            val string = SpannableString(title)
            string.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.setTitle(string)
            Utils.findTextViewTitle(string.toString(), supportActionBar!!, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes directly, bypassing onBackPressed; RESULT_OK is set here when isUpdateRequest
            // is true.
            android.R.id.home -> {
                if (isUpdateRequest) {
                    setResult(Activity.RESULT_OK)
                }
                this@MyLookingForPostListActivityKt.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        if (isUpdateRequest) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Each tab loads once: once the reference is cached, later calls skip. It is cached only once
     * added, so a later call retries until then.
     */
    fun initFragment(position: Int) {

        when (position) {
            0 -> {
                if (activePostsFragment == null) {
                    // Both tabs use the same class; only the flag passed to setData tells active
                    // (true) from inactive (false).
                    val fragment = adapter!!.getFragment(position) as MyLookingForPostListFragmentKt?
                    if (fragment != null && fragment.isAdded) {
                        activePostsFragment = fragment
                        fragment.setData(true)
                    }
                }
            }
            1 -> {
                if (inActivePostsFragment == null) {
                    val fragment = adapter!!.getFragment(position) as MyLookingForPostListFragmentKt?
                    if (fragment != null && fragment.isAdded) {
                        inActivePostsFragment = fragment
                        fragment.setData(false)
                    }
                }
            }

        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // tab is forced non-null, so a null tab throws.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
