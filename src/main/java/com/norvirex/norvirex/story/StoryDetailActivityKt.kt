/*
 * Shows a swipeable sequence of story pages built from the StoryHome list in the launching intent,
 * and hands that list back as the result when it closes. onCreate sets the orientation and
 * inflates the layout. initData then builds one fragment per supported story, and setupViewPager
 * attaches those fragments with a cube transition. Selecting a page starts that fragment's story
 * and marks its source story as viewed through pageIndices. Pulling down, pressing back, or
 * finishing the last page through onComplete all end in onPullCompleted, which returns the updated
 * list with RESULT_OK.
 */
package com.norvirex.norvirex.story

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.CubeTransformer
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger

class StoryDetailActivityKt : ScreenCaptureActivity() {

    lateinit var binding: ActivityPlayerYearlyInningsBinding

    var listStories: ArrayList<StoryHome> = arrayListOf()
    var adapter: CommonPagerAdapter? = null
    var currentPage = 0
    /**
     * Maps each pager position to its story's index in listStories, since stories whose typeCode
     * matches no branch get no page; for example typeCodes [4, 5, 1] give pages for indices 0 and
     * 2, so pageIndices is [0, 2].
     */
    private val pageIndices: ArrayList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        setOrientation()
        super.onCreate(savedInstanceState)

        FirebaseHelper.getInstance(this)
        binding = ActivityPlayerYearlyInningsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initData()
        bindWidgetEventHandler()
    }

    fun setOrientation() {
        try {
            // API level 26 leaves the orientation unspecified and every other level locks to
            // portrait; any exception from the request is only printed.
            requestedOrientation = if (Build.VERSION.SDK_INT == 26) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initData() {
        // A missing intent, extras or list yields an empty list, so no pages are added and the
        // delayed first start in setupViewPager is skipped.
        listStories = intent?.extras?.getParcelableArrayList("extra_story") ?: arrayListOf()

        adapter = CommonPagerAdapter(supportFragmentManager, 0)
        for (i in listStories.indices) {
            val data = listStories[i]
            val bundle = Bundle()
            bundle.putParcelable("extra_story", data)

            // Type 4 uses the match result page; the listed types use the common story page
            when {
                // Types 5, 7, 21 and anything below 1 or above 31 fall through both branches and
                // get no page.
                data.typeCode in listOf(1, 2, 3, 6) || data.typeCode in 22..31 || data.typeCode in 8..20 -> {
                    adapter?.addFragmentWithBundle(
                        StoryCommonFragmentKt(), bundle, ""
                    )
                    pageIndices.add(i)
                }
                data.typeCode == 4 -> {
                    adapter?.addFragmentWithBundle(
                        StoryMatchResultFragmentKt(), bundle, ""
                    )
                    pageIndices.add(i)
                }
            }
        }
        setupViewPager()
    }

    fun bindWidgetEventHandler() {
        // A completed pull-down closes the screen through the same path as back and as finishing
        // the last story.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                pauseStory()
            }

            override fun onPull(progress: Float) {

            }

            override fun onPullCancel() {
                resumeStory()
            }

            override fun onPullComplete() {
                onPullCompleted()
            }
        })
    }

    /**
     * Back is routed to onPullCompleted so the viewed flags are always returned as a result.
     */
    override fun onBackPressed() {
        onPullCompleted()
    }

    fun setupViewPager() {
        binding.viewPagerStories.adapter = adapter
        binding.viewPagerStories.offscreenPageLimit = 1
        binding.viewPagerStories.clipToPadding = false
        binding.viewPagerStories.setPagingEnabled(true)
        binding.viewPagerStories.setPageTransformer(true, CubeTransformer())
        binding.viewPagerStories.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Fires on user swipes and on setCurrentItem from onComplete, so each move starts
                // the newly shown story and records its position.
                initFragment(position)
            }
        })

        // ViewPager does not report the first page as selected, so page 0 is started here after
        // one second. This is skipped if the activity is already closing or has no pages.
        Handler().postDelayed({
            if (!isFinishing && (adapter?.count ?: 0) > 0) {
                initFragment(0)
            }
        }, 1000)
    }

    fun initFragment(position: Int) {
        currentPage = position
        println(" position $position")
        when (val fragment = adapter?.getFragment(position)) {
            is StoryCommonFragmentKt -> fragment.startStory()
            is StoryMatchResultFragmentKt -> fragment.startStory()
        }
        // getOrNull ignores a position with no mapped story; the flag is written into listStories
        // itself, which onPullCompleted sends back.
        pageIndices.getOrNull(position)?.let { listStories[it].isViewed = 1 }
    }

    fun pauseStory() {

    }

    fun resumeStory() {

    }

    fun onComplete() {
        Logger.d("Change story")
        Logger.d("currentPage $currentPage  adapter?.count  ${adapter?.count}")
        // Advances while a later page exists; with 3 pages, currentPage 1 moves to page 2, while
        // currentPage 2 closes the screen.
        if (binding.viewPagerStories != null && currentPage < adapter?.count!! - 1) {
            binding.viewPagerStories.setCurrentItem(currentPage + 1, true)
        } else {
            onPullCompleted()
        }
    }

    fun onPullCompleted() {
        val returnIntent = Intent()
        // Returns the whole list, including isViewed flags set in initFragment, under the same key
        // it arrived with.
        returnIntent.putExtra("extra_story", listStories)
        setResult(Activity.RESULT_OK, returnIntent)
        Utils.finishActivityBottom(this)
    }

    fun hideProgressBar() {
        Logger.d("Hide Progressbar")
        binding.progressBar.visibility = View.GONE
    }
}
