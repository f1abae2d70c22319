/*
 * Shows a pager of quiz or poll list fragments, picking quiz or poll mode from an intent extra or,
 * failing that, from the last path segment of the launching URI. onCreate sets up the binding and
 * title, then initPageControls links the tab layout and pager to each other and fills the adapter.
 * initFragment gives each list fragment its filter ("nonattempted" for position 0, "attempted" for
 * position 1) only once, caching the fragment in onGoing or attempted. nullAllFragment clears
 * those caches and rebuilds the adapter, so the filters are set again on fresh fragments.
 */
package com.norvirex.norvirex.quiz

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class AllQuizPollActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {

    var adapter: CommonPagerAdapter? = null
    /**
     * Defaults to true. onCreate overwrites it before any fragment is set up, and each fragment
     * receives it through setFilterType.
     */
    var isQuiz: Boolean = true
    /**
     * Caches filled by initFragment. While a cache is non-null, initFragment skips that page.
     * nullAllFragment resets both caches.
     */
    var onGoing: QuizPollListFragmentKt? = null
    var attempted: QuizPollListFragmentKt? = null
    lateinit var binding: ActivityTeamSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // An explicit extra takes priority. Otherwise a URI ending in the segment "quiz" selects
        // quiz mode and any other last segment selects poll mode. With neither an extra nor a data
        // URI, the !! throws.
        if (intent.hasExtra("extra_is_quiz")) {
            isQuiz = intent.extras?.get("extra_is_quiz") as Boolean
        } else {
            isQuiz = intent.data?.lastPathSegment?.equals("quiz")!!
        }

        // Assigning title goes through the overridden setTitle below, so the heading gets the font
        // span.
        if (isQuiz)
            title = getString(R.string.title_quizzes_activity)
        else
            title = getString(R.string.title_polls_activity)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


        initPageControls()

        // Status bar colours are applied only once the app config has been loaded.
        if (NorviRex.getApp().yourAppConfig != null)
            setStatusBarColor(this, NorviRex.getApp().yourAppConfig.colorPrimary, NorviRex.getApp().yourAppConfig.colorPrimaryDark)
    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE

        binding.tabLayout.addTab(
            binding.tabLayout.newTab()
                .setText(Utils.getLocaleString(this@AllQuizPollActivityKt, R.string.title_on_going))
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab()
                .setText(Utils.getLocaleString(this@AllQuizPollActivityKt, R.string.title_attempted))
        )
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // This is 2 here, because two tabs were just added.
        val tabsCount = binding.tabLayout.tabCount
        adapter = CommonPagerAdapter(supportFragmentManager, tabsCount)
        adapter!!.fragments.add(QuizPollListFragmentKt())

        // The page listener moves the tab indicator when the pager is swiped, and the tab listener
        // added below moves the pager when a tab is tapped, so the two stay in step.
        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.pager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)

        // The tabs are built and wired up but hidden from view.
        binding.tabLayout.visibility = View.GONE

        // The 500 ms delay lets the pager create its first page before getFragment is asked for
        // it. Position 0 gets the non-attempted filter.
        Handler().postDelayed({
            initFragment(0)
        }, 500)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow is routed through the overridden onBackPressed, so it also gets the
            // splash fallback and the slide finish.
            android.R.id.home -> this@AllQuizPollActivityKt.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab would throw here.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Maps a page position to a filter: 0 gives "nonattempted", 1 gives "attempted", and any other
     * position does nothing. If getFragment returns null, the cast yields null and the field stays
     * null, so a later call tries again.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (onGoing == null) {
                    onGoing =
                        adapter!!.getFragment(position) as QuizPollListFragmentKt?
                    onGoing?.setFilterType("nonattempted", isQuiz)
                }
            }
            1 -> {
                if (attempted == null) {
                    attempted =
                        adapter!!.getFragment(position) as QuizPollListFragmentKt?
                    attempted?.setFilterType("attempted", isQuiz)
                }
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // Attaches the loaded font across the whole title, from 0 to its length.
            val s = SpannableString(title)
            val font = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            s.setSpan(font, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            // Falls back to the platform title while no action bar has been set.
            super.setTitle(title)
        }
    }

    override fun onBackPressed() {
        // When Utils reports this as the last activity, SplashActivity is started before this one
        // finishes.
        if (Utils.isLastActivity(this)) {
            val i = Intent(this, SplashActivity::class.java)
            startActivity(i)
        }
        // RESULT_OK is set on every back press, whichever path is taken.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Rebuilds the pager with two fresh fragments. The current page is read first because
     * replacing the adapter resets the pager. The filter is set 500 ms later, only for the page
     * that was showing.
     */
    fun nullAllFragment() {
        onGoing = null
        attempted = null
        val currentSelectedPosition = binding.pager.currentItem
        val tabsCount = binding.tabLayout.tabCount
        adapter = CommonPagerAdapter(supportFragmentManager, tabsCount)
        adapter!!.fragments.add(QuizPollListFragmentKt())
        adapter!!.fragments.add(QuizPollListFragmentKt())
        binding.pager.adapter = adapter
        Handler().postDelayed({
            initFragment(currentSelectedPosition)
        }, 500)

        // The page is restored right away, while its fragment's filter arrives after the delay.
        binding.pager.currentItem = currentSelectedPosition
    }
}
