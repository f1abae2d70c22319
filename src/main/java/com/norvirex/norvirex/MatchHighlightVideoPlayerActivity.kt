/*
 * Shows one or two highlight-video pages in a tabbed pager for the match and player passed in the
 * intent. onCreate reads the title, match_id and playerId extras, then setUpViewPager builds the
 * pages and links the tabs and pager both ways. After a 500 ms delay it loads the starting page.
 * initFragment takes a page from the adapter once, keeps it in battinFragment or bowlingFragment
 * and gives it the ids. Selecting a tab calls it again for that page, and Back first leaves
 * full-screen video on the current page.
 */
package com.norvirex.norvirex

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.databinding.ActivityMatchHighlightVideoPlayerBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class MatchHighlightVideoPlayerActivity : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Both ids default to 0 when their extra is missing, and a matchId of 0 or less keeps only the
     * batting page.
     */
    var matchId = 0
    var playerId = 0
    lateinit var binding: ActivityMatchHighlightVideoPlayerBinding
    private var title: String = ""
    /**
     * Set on the first initFragment call for its page and null until then; onBackPressed uses the
     * default behaviour while it is null.
     */
    var battinFragment: PlayerMatchHighlightVideoFragment? = null
    var bowlingFragment: PlayerMatchHighlightVideoFragment? = null
    var adapter: CommonPagerAdapter? = null
    /**
     * The requested start page; a value not below the page count falls back to 0.
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchHighlightVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // A missing extra gives an empty title, which still goes through the styled setTitle
        // override.
        title = intent.extras?.getString("activity_title") ?: ""
        setTitle(title)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Logger.d(" chHighlightFreeVideoCount ${NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount}")
        matchId = intent.extras?.getInt("match_id") ?: 0
        playerId = intent.extras?.getInt("playerId") ?: 0
        setUpViewPager()
    }

    /**
     * Set up view pager and add fragments
     */
    fun setUpViewPager() {

        val fm = supportFragmentManager
        // The adapter gets the tab count as it is before setupWithViewPager fills the tabs.
        adapter = CommonPagerAdapter(fm, binding.tabLayout.tabCount)

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        adapter?.addFragment(PlayerMatchHighlightVideoFragment(), getString(R.string.batting))
        // Example: match_id 12 gives batting and bowling pages, while match_id 0 gives a single
        // page and hides the tab strip.
        if (matchId > 0)
            adapter?.addFragment(PlayerMatchHighlightVideoFragment(), getString(R.string.bowling))
        else
            binding.tabLayout.visibility = View.GONE
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Every page is kept off-screen, so the page fragments stay in memory as the user switches
        // tabs.
        binding.pager.offscreenPageLimit = adapter!!.getCount()
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)
        if (intent.hasExtra("position")) {
            position = intent.extras?.getInt("position") ?: 0
        }
        // The work is put off by 500 ms, so the pager can attach its fragments before initFragment
        // checks isAdded.
        Handler().postDelayed({
            invalidateOptionsMenu()
            // Example: position 3 with two pages gives 0, and position 1 with one page also gives
            // 0.
            initFragment(if (position < (adapter?.getCount() ?: 0)) position else 0)
            binding.pager.currentItem = if (position < (adapter?.getCount() ?: 0)) position else 0
        }, 500)

    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            Logger.d("title $title")
            // The whole title gets a span with the slab font and is then passed to
            // Utils.findTextViewTitle; without an action bar the platform title is used.
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The Up arrow finishes the activity, and the super call still runs afterwards.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Index 0 is batting and 1 is bowling, matching the order in which the pages were added.
        if (binding.pager.currentItem == 0 && battinFragment != null) {
            // A full-screen video is closed and the screen forced back to portrait instead of
            // leaving the activity.
            if (battinFragment?.mVideoView!!.isFullScreen) {
                battinFragment?.mVideoView!!.stopFullScreen()
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } else
                super.onBackPressed()
        } else if (binding.pager.currentItem == 1 && bowlingFragment != null) {
            if (bowlingFragment?.mVideoView!!.isFullScreen) {
                bowlingFragment?.mVideoView!!.stopFullScreen()
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } else
                super.onBackPressed()
        } else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Only the first call for each page does work: it reads the fragment from the adapter, keeps
     * it, and passes matchId and playerId if the fragment is attached. Later calls do nothing, so
     * the data is not sent again to a page that is already kept.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (battinFragment == null) {
                    battinFragment = adapter!!.getFragment(position) as PlayerMatchHighlightVideoFragment?

                    if (battinFragment != null && battinFragment?.isAdded!!) {
                        battinFragment?.setBattingData(matchId, playerId)

                    }
                }
            }

            1 -> {
                if (bowlingFragment == null) {
                    bowlingFragment = adapter!!.getFragment(position) as PlayerMatchHighlightVideoFragment?

                    if (bowlingFragment != null && bowlingFragment?.isAdded!!) {
                        bowlingFragment?.setBowlingData(matchId, playerId)
                    }
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tabs and pager are linked both ways, so swiping to a page also runs this.
        binding.pager.currentItem = tab?.position!!
        initFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

}
