/*
 * Plays a set of story pages full screen, with a timed progress bar that moves them along. On its
 * first post-resume it fetches the details for the story passed in the launching intent and builds
 * one fragment page per item in the returned JSON array. A StoriesProgressView then drives a
 * ViewPager through its next, previous and complete callbacks. Touch overlays pause the bar while
 * a finger is held, and skip or reverse it on a single tap. A pull-down gesture, a back press or
 * the end of the last page all close the screen with a bottom exit. The response fills the adapter
 * and storySaveStates, which setupViewPager and initFragment later read by page position.
 */
package com.norvirex.norvirex.story

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView

import org.json.JSONException

import com.norvirex.norvirex.model.StoryDetailCommon

class StoryCommonActivityKt : ScreenCaptureActivity(), StoriesProgressView.StoriesListener {

    /**
     * Stays null until a successful detail response arrives, and setupViewPager dereferences it
     * with !!, so that method may run only after the response loop.
     */
    internal var adapter: CommonPagerAdapter? = null
    private var storyId = ""
    /**
     * onPostResume runs after every resume, so this flag makes sure the detail request is sent
     * only once per activity instance.
     */
    private var isResume = false
    var storyHome: StoryHome? = null
        private set
    /**
     * Holds one entry per page, in response order, but only when storyHome.typeCode is 6. That
     * code is read from storyHome, not from each item, so either every page adds an entry or none
     * does.
     */
    private val storySaveStates = ArrayList<Int>()
    private var gestureDetector: GestureDetector? = null
    private var isSavedStory = false
    private var source: String? = ""
    /**
     * Page index moved by the progress callbacks; it starts at 0 and stays within 0 until the page
     * count.
     */
    private var currentIndex: Int = 0

    private lateinit var binding: ActivityPlayerYearlyInningsBinding

    /**
     * Attached to the pager in setupViewPager: pressing pauses the progress bar and lifting
     * resumes it. Only down and up events are consumed; every other action returns false.
     */
    private val onTouchListener =
        View.OnTouchListener { v, event ->
            Logger.d("event " + event.action)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.storiesView.pause()
                    return@OnTouchListener true
                }

                MotionEvent.ACTION_UP -> {
                    binding.storiesView.resume()
                    return@OnTouchListener true
                }
            }
            false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. On API 26 the orientation is left unspecified, and on
        // every other level it is locked to portrait; any exception from the setter is only
        // printed.
        setOrientation()
        super.onCreate(savedInstanceState)

        FirebaseHelper.getInstance(this)
        binding = ActivityPlayerYearlyInningsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Pages advance on a timer without any touch, so the screen is kept from sleeping while
        // they play.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initData()
        bindWidgetEventHandler()
    }

    fun setOrientation() {
        try {
            requestedOrientation =
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initData() {
        val bundle = intent.extras
        // If the "extra_story" extra is absent, storyHome stays null, and the later !! reads in
        // getStoryDetail would throw.
        storyHome = bundle?.getParcelable("extra_story")
        isSavedStory = intent.getBooleanExtra("extra_is_save_story", false)

        // When the extra is absent, source keeps its initial empty string and is sent as-is with
        // the regular detail request.
        if (intent.hasExtra("extra_from_scource")) {
            source = intent.getStringExtra("extra_from_scource")
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        Logger.d("onPostResume")
        if (!isResume) {
            isResume = true
            getStoryDetail()
        }
    }

    fun getStoryDetail() {
        // Saved stories are fetched by storyHome.id alone. Other stories are fetched by typeCode
        // and typeId, with a fixed "-1" argument and the source.
        var call = if (isSavedStory) {
            NorviRex.apiClient.getSaveStoryDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                storyHome!!.id
            )
        } else {
            NorviRex.apiClient.getStoryDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                storyHome!!.typeCode,
                storyHome!!.typeId,
                "-1",
                source
            )
        }

        ApiCallManager.enqueue(
            "get_stories",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Any error response closes the screen without showing anything.
                    if (err != null) {
                        Logger.d("err $err")
                        finish()
                        return
                    }

                    Logger.d("stories detail response $response")
                    try {
                        val gson = Gson()
                        val jsonArray = response!!.jsonArray
                        // When the array is null, no pages are built and setupViewPager is never
                        // called, so the progress bar never starts.
                        if (jsonArray != null) {
                            adapter = CommonPagerAdapter(
                                supportFragmentManager, 0
                            )

                            val bundle = Bundle()
                            for (r in 0 until jsonArray.length()) {
                                // Type 6 pages get the raw JSON object, and each keeps its own
                                // save state. storyId is overwritten on each pass, so after the
                                // loop it holds the last item's value.
                                if (storyHome!!.typeCode == 6) {
                                    val bundle = Bundle()
                                    storyId = jsonArray.optJSONObject(r)
                                        .optString("_id")

                                    storySaveStates.add(jsonArray.optJSONObject(r)
                                        .optInt("is_story_save"))

                                    bundle.putString(
                                        "filter_data_list",
                                        jsonArray.optJSONObject(r).toString()
                                    )
                                    adapter!!.addFragmentWithBundle(
                                        StoryTopPerformersFragmentKt(),
                                        bundle,
                                        ""
                                    )
                                } else {
                                    // Items that are not type 6 are each parsed into a
                                    // StoryDetailCommon and handed to their fragment as a
                                    // parcelable under "extra_story_detail".
                                    val storyInf = gson.fromJson(
                                        jsonArray.optJSONObject(r).toString(),
                                        StoryDetailCommon::class.java
                                    )
                                    val bundle = Bundle()
                                    bundle.putParcelable("extra_story_detail", storyInf)
                                    // getFragmentFromType builds a new fragment on each call, so
                                    // every page gets its own instance.
                                    adapter!!.addFragmentWithBundle(getFragmentFromType()!!, bundle, "")
                                }
                            }
                            setupViewPager()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Only type codes 1, 2 and 3 map to a fragment here; type 6 pages are built directly in the
     * response loop, and any other code yields null.
     */
    fun getFragmentFromType(): Fragment? {
        if (storyHome!!.typeCode == 1) {
            return StoryNewsCardFragmentKt()
        } else if (storyHome!!.typeCode == 2) {
            return StoryPollCardFragmentKt()
        } else if (storyHome!!.typeCode == 3) {
            return StoryQuizCardFragmentKt()
        } else {
            return null
        }
    }

    fun bindWidgetEventHandler() {
        // SingleTapConfirm returns true from onSingleTapUp, so the detector reports true on the up
        // event of a quick tap, and false for a held press.
        gestureDetector = GestureDetector(this, SingleTapConfirm())

        binding.next.setOnTouchListener { v, event ->
            if ((gestureDetector?.onTouchEvent(event!!)!!)) {
                binding.storiesView.skip()
                return@setOnTouchListener true
            } else {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.storiesView.pause();
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.storiesView.resume()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }

        binding.previous.setOnTouchListener { v, event ->
            if ((gestureDetector?.onTouchEvent(event!!)!!)) {
                // Same pattern as the next overlay, but a tap steps back with reverse.
                binding.storiesView.reverse();
                return@setOnTouchListener true
            } else {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.storiesView.pause();
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding.storiesView.resume()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false

        }

        // Pulling down pauses the bar, cancelling the pull resumes it, and a completed pull closes
        // the screen.
        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                if (binding.storiesView != null)
                    binding.storiesView.pause()
            }

            override fun onPull(progress: Float) {

            }

            override fun onPullCancel() {
                if (binding.storiesView != null)
                    binding.storiesView.resume()
            }

            override fun onPullComplete() {
                Utils.finishActivityBottom(this@StoryCommonActivityKt)
            }

        })
    }


    override fun onBackPressed() {
        Utils.finishActivityBottom(this)
    }

    fun setupViewPager() {

        binding.viewPagerStories.adapter = adapter
        // The limit equals the page count, so with 5 pages all 5 fragments stay alive and
        // getFragment can return any of them in initFragment.
        binding.viewPagerStories.offscreenPageLimit = adapter!!.count
        binding.viewPagerStories.clipToPadding = false
        // Page changes are driven from onNext and onPrev through setCurrentItem.
        binding.viewPagerStories.setPagingEnabled(false)
        binding.viewPagerStories.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Each newly selected page gets its save state passed in, if it is a top-performer
                // page.
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        adapter?.let {
            binding.storiesView.setStoriesCount(it.count)

        }
        // Each page gets 10000 ms, so 3 pages run for 30 seconds unless tapped, held or pulled.
        binding.storiesView.setStoryDuration(10000L)
        binding.storiesView.setStoriesListener(this)
        binding.storiesView.startStories()
        binding.viewPagerStories.setOnTouchListener(onTouchListener)

        // Selecting the initial page fires no onPageSelected, so page 0 gets its save state
        // through this delayed call, made 500 ms later.
        Handler().postDelayed({
            initFragment(0)
        }, 500)
    }


    /**
     * The first onResume runs before the response arrives, so this resume can happen before
     * startStories has been called.
     */
    override fun onResume() {
        super.onResume()

        Logger.d("onResume")
        if (binding.storiesView != null)
            binding.storiesView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (binding.storiesView != null) {
            binding.storiesView.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.storiesView != null)
            binding.storiesView.pause()
    }

    /**
     * Looks up the fragment at a pager position and hands a save state only to top-performer
     * pages.
     */
    fun initFragment(position: Int) {
        println(" position $position")
        val fragment = adapter?.getFragment(position)

        // Only top-performer fragments take the save state, which is the saved state of the type 6
        // item at that position.
        if (fragment is StoryTopPerformersFragmentKt) {
            fragment.setSaveState(storySaveStates[position])
        }
    }

    /**
     * Fired once the last page's timer ends, and closes the screen the same way a back press does.
     */
    override fun onComplete() {
        Utils.finishActivityBottom(this)
    }

    override fun onPrev() {
        // At index 0 this stays at 0, so a reverse on the first page keeps the pager on page 0.
        if (--currentIndex < 0) currentIndex = 0
        binding.viewPagerStories.setCurrentItem(currentIndex)
    }

    override fun onNext() {
        // Wraps to the start: with 4 pages, index 3 becomes 4, equals the count and resets to 0.
        // While the adapter is null, the comparison with null is false, so no wrap happens.
        if (++currentIndex == adapter?.count) {
            currentIndex = 0
        }

        binding.viewPagerStories.setCurrentItem(currentIndex)
    }

    /**
     * Confirms any single tap, so the detector treats each short touch on the overlays as a tap.
     */
    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }
}
