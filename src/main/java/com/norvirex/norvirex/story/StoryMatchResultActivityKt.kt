/*
 * Shows a full-screen, timed story of match results whose pages depend on which sections the
 * server returns. The screen's own resume callback fetches story details once, then builds one
 * fragment page for each JSON section present. setupViewPager then hands the page count to the
 * StoriesProgressView. From then on the progress view drives navigation: its onNext, onPrev and
 * onComplete callbacks move the swipe-disabled pager or close the screen. Touch handlers on the
 * next and previous areas, on the pager, and the pull-down layout pause, resume, skip or reverse
 * the progress view.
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

class StoryMatchResultActivityKt : ScreenCaptureActivity(), StoriesProgressView.StoriesListener {

    private lateinit var binding: ActivityPlayerYearlyInningsBinding
    lateinit var gestureDetector: GestureDetector
    internal var adapter: CommonPagerAdapter? = null
    private var storyHome: StoryHome? = null
    private var currentIndex = 0
    /**
     * Filled from the response's "hash_code" in getStoryDetail.
     */
    private var hasCode=""
    /**
     * Filled from the detail response together with shareMessage and the two save flags below;
     * optString and optInt leave them empty or 0 when a key is missing.
     */
    var storyId=""
    var shareMessage=""
    var isStorySaveEnable=0
    var isStorySave=0
    private var isSavedStory=false
    /**
     * Guards onPostResume so the detail request is sent only once per activity instance, not on
     * every return to the foreground.
     */
    private var isResume=false

    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true here makes gestureDetector.onTouchEvent report true for the ACTION_UP of
         * a completed tap, which the touch listeners treat as a tap.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the requested orientation is set before the activity is
        // created.
        setOrientation()
        super.onCreate(savedInstanceState)
        FirebaseHelper.getInstance(this)
        binding = ActivityPlayerYearlyInningsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initData()
        bindWidgetEventHandler()
    }
    private fun initData() {
        // Both extras are required by getStoryDetail: storyHome is dereferenced with !!, so a
        // missing "extra_story" throws there.
        storyHome = intent.extras?.getParcelable("extra_story")
        isSavedStory=intent.getBooleanExtra("extra_is_save_story",false)
    }

    override fun onPostResume() {
        super.onPostResume()
        Logger.d("onPostResume")
        if (!isResume){
            isResume=true
            // Sent from onPostResume rather than onCreate; the isResume flag keeps later resumes
            // from reloading and rebuilding the pages.
            getStoryDetail()
        }
     }

    private fun getStoryDetail() {

        // A saved story is fetched by its id, while any other story is fetched by its type code
        // and type id, with fixed "-1" and empty arguments.
        val userCall = if (isSavedStory) {
            NorviRex.apiClient.getSaveStoryDetail(Utils.udid(this), NorviRex.getApp().accessToken, storyHome!!.id)
        } else {
            NorviRex.apiClient.getStoryDetail(
                Utils.udid(this), NorviRex.getApp().accessToken, storyHome!!.typeCode,
                storyHome!!.typeId, "-1", ""
            )
        }
        ApiCallManager.enqueue("get_stories", userCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    // Any API error closes the screen, because no pages can be built without the
                    // response.
                    finish()
                    return
                }
                Logger.d("stories detail response $response")
                try {
                    val responseObject = response!!.jsonObject
                    val gson = Gson()
                    if (responseObject != null) {
                        shareMessage = responseObject.optString("share_text")
                        storyId=responseObject.optString("_id")
                        isStorySaveEnable=responseObject.optInt("is_story_save_enable")
                        isStorySave=responseObject.optInt("is_story_save")
                        hasCode=responseObject.optString("hash_code")
                        val matchId = responseObject.optInt("type_id")
                        // A fresh adapter is created for each response. Pages are added in the
                        // order of the checks below, so a response with only "summary" and "award"
                        // gives two pages, with summary first.
                        adapter = CommonPagerAdapter(supportFragmentManager, 0)
                        var bundle = Bundle()

                        // Each section is optional and adds a page only when its key holds a JSON
                        // object; the section travels to its fragment as a JSON string under
                        // "filter_data_list".
                        if (responseObject.optJSONObject("summary") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("summary").toString())
                            adapter?.addFragmentWithBundle(StoryMatchSummaryFragmentKt(), bundle, "")
                        }

                        if (responseObject.optJSONObject("best_performances") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("best_performances").toString())
                            adapter?.addFragmentWithBundle(StoryMatchBestPerformanceFragmentKt(), bundle, "")
                        }
                        if (responseObject.optJSONObject("badges") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            // The same fragment class serves badges and, further down,
                            // "moment_of_match"; the "my_badges" flag tells the two apart.
                            bundle.putBoolean("my_badges",true)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("badges").toString())
                            adapter?.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundle, "")
                        }
                        if (responseObject.optJSONObject("award") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("award").toString())
                            adapter?.addFragmentWithBundle(StoryMatchAwardsFragmentKt(), bundle, "")
                        }
                        if (responseObject.optJSONObject("quick_insights_statements") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            // The quick-insights fragment is reused for "match_official", told
                            // apart by "extra_is_official".
                            bundle.putBoolean("extra_is_official",false)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("quick_insights_statements").toString())
                            adapter?.addFragmentWithBundle(StoryMatchQuickInsightsFragmentKt(), bundle, "")
                        }
                        if (responseObject.optJSONObject("moment_of_match") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putBoolean("my_badges",false)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("moment_of_match").toString())
                            adapter?.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundle, "")
                        }
                        if (responseObject.optJSONObject("match_official") != null) {
                            bundle =Bundle()
                            bundle.putInt("match_id", matchId)
                            bundle.putString("filter_data_list", responseObject.optJSONObject("match_official").toString())
                            bundle.putBoolean("extra_is_official",true)
                            adapter?.addFragmentWithBundle(StoryMatchQuickInsightsFragmentKt(), bundle, "")
                        }

                        // Runs only when the response carries a JSON object; a null body leaves
                        // the screen without a pager or running stories.
                        setupViewPager()

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun setOrientation() {
        try {
            // API level 26 is the one case left at an unspecified orientation; every other level
            // is locked to portrait.
            requestedOrientation = if (Build.VERSION.SDK_INT == 26) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {
        gestureDetector = GestureDetector(this, SingleTapConfirm())
        binding.next.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return when {
                    // The detector is checked first. For a quick tap, ACTION_DOWN falls through to
                    // pause, because SimpleOnGestureListener.onDown returns false, and ACTION_UP
                    // reaches the tap branch instead of resume. A long press skips onSingleTapUp,
                    // so its release resumes the story.
                    gestureDetector.onTouchEvent(event) -> {
                        // single tap
                        binding.storiesView.skip()
                        true
                    }
                    event.action == MotionEvent.ACTION_DOWN -> {
                        // pause animation
                        binding.storiesView.pause()
                        true
                    }
                    event.action == MotionEvent.ACTION_UP -> {
                        // resume animation
                        binding.storiesView.resume()
                        true
                    }
                    else -> false
                }
            }

        })

        binding.previous.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return when {
                    gestureDetector.onTouchEvent(event) -> {
                        // single tap
                        binding.storiesView.reverse()
                        true
                    }
                    event.action == MotionEvent.ACTION_DOWN -> {
                        // pause animation
                        binding.storiesView.pause()
                        true
                    }
                    event.action == MotionEvent.ACTION_UP -> {
                        // resume animation
                        binding.storiesView.resume()
                        true
                    }
                    else -> false
                }
            }

        })

        // Rebuilds playback from the first page: the progress bars are cleared, the count is
        // reset, and the listener is attached again before startStories.
        binding.tvStartAgain.setOnClickListener { // reset
            binding.rtlFinishContent.visibility = View.GONE
            binding.rtlMainContent.visibility = View.VISIBLE
            // Kept in step with the pager; onNext and onPrev both derive the next page from this
            // index.
            currentIndex = 0
            binding.storiesView.clear()
            binding.viewPagerStories.currentItem = 0
            adapter?.count?.let { binding.storiesView.setStoriesCount(it) }
            binding.storiesView.setStoriesListener(this)
            binding.storiesView.startStories()

            try {
                // Failures while logging the analytics event are caught so they cannot break the
                // restart.
                FirebaseHelper.getInstance(this).logEvent(
                    "start_again_story"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        binding.haulerView.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                // Pausing during the pull keeps the story from advancing while the user drags;
                // onPullCancel resumes it.
                binding.storiesView.pause()
            }

            override fun onPull(progress: Float) {

            }

            override fun onPullCancel() {
                binding.storiesView.resume()
            }

            override fun onPullComplete() {
                // A completed pull closes the screen the same way as the back button and the end
                // of the stories.
                Utils.finishActivityBottom(this@StoryMatchResultActivityKt)
            }

        })
    }

    override fun onBackPressed() {
        Utils.finishActivityBottom(this)
    }

    private fun setupViewPager() {

        binding.viewPagerStories.adapter = adapter
        // A limit equal to the page count keeps every page alive. The !! throws if the adapter was
        // never created.
        binding.viewPagerStories.offscreenPageLimit = adapter?.count!!
        binding.viewPagerStories.clipToPadding = false
        // Swiping is off, so pages change only through the currentItem assignments in onNext,
        // onPrev and the restart handler.
        binding.viewPagerStories.setPagingEnabled(false)

        binding.viewPagerStories.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // The number of progress segments equals the number of pages built from the response; for
        // example, four sections give four segments.
        adapter?.count?.let { binding.storiesView.setStoriesCount(it) }
        // Each page runs for 10000 ms, that is 10 seconds, before the progress view moves on.
        binding.storiesView.setStoryDuration(
            10000
        )
        binding.storiesView.setStoriesListener(this)
        binding.storiesView.startStories()
        binding.viewPagerStories.setOnTouchListener(onTouchListener)
        val handler = Handler()
        // Page 0 never triggers onPageSelected because it is already selected, so it is looked up
        // here after a 500 ms delay.
        handler.postDelayed({
            initFragment(0)
        }, 500)
    }

    /**
     * Holding a finger on the pager pauses the story and lifting it resumes; the pager consumes
     * both events, and other actions return false.
     */
    val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.storiesView.pause()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    binding.storiesView.resume()
                    return true
                }
                else -> return false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, before getStoryDetail has started the stories.
        binding.storiesView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress view is released when the activity is destroyed.
        binding.storiesView.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing whenever the activity leaves the foreground stops the current segment's timer
        // from running in the background.
        binding.storiesView.pause()
    }

    /**
     * Called from onPageSelected and from the delayed post in setupViewPager; it asks the adapter
     * for the fragment at the position and does not keep the result.
     */
    fun initFragment(position: Int) {
        println(" position $position")
        adapter?.getFragment(position)
    }

    override fun onComplete() {
        // Reached when the last segment's timer ends; the screen closes with
        // Utils.finishActivityBottom.
        Utils.finishActivityBottom(this)
    }

    override fun onPrev() {
        // Clamps at the first page: with currentIndex at 0, the decrement gives -1, which is reset
        // to 0.
        if (--currentIndex < 0) {
            currentIndex = 0
        }
        binding.viewPagerStories.currentItem = currentIndex
    }

    override fun onNext() {
        // Wraps to the first page when the index reaches the page count. With three pages, index 2
        // becomes 3, which equals the count, so it is reset to 0. If the adapter is null the
        // comparison is never true.
        if (++currentIndex == adapter?.count) {
            currentIndex = 0
        }
        binding.viewPagerStories.currentItem = currentIndex
    }

}
