/*
 * Shows a match result as an auto-advancing story. It fetches the story detail from the API,
 * builds one pager page for each section present in the JSON, and drives those pages with a
 * StoriesProgressView that has one segment per page. Control runs from onViewCreated to initData,
 * which reads the StoryHome argument and the host intent flag, then to getStoryDetail, whose
 * callback fills the share and save state and the adapter, and finally to setupViewPager, which
 * wires the pager, progress view and touch handling. Each page selection pushes the shared save
 * flag, hash code, bottom text and view count into the shown page through initFragment. The host
 * activity must be StoryDetailActivityKt, because errors, pull-down and completion are handed to
 * it by cast.
 */
package com.norvirex.norvirex.story

import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.PullDownLayout
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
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

/**
 * Acts as the StoriesProgressView listener; swiping is turned off, so its callbacks, start-again
 * and startStory are what move the pager.
 */
class StoryMatchResultFragmentKt : Fragment(), StoriesProgressView.StoriesListener {
    /**
     * Index of the page the story is on. onNext wraps it to 0 past the last page and onPrev clamps
     * it at 0; with 3 pages, index 2 goes to 0 on next.
     */
    var currentIndex: Int = 0
    /**
     * Created in getStoryDetail's callback; it stays null until a response with a JSON body
     * arrives, so code that reads it uses safe calls.
     */
    internal var adapter: CommonPagerAdapter? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every access is a safe call, so
     * callbacks arriving after the view is gone touch nothing.
     */
    private var binding: ActivityPlayerYearlyInningsBinding? = null
    private var gestureDetector: GestureDetector? = null
    private var storyHome: StoryHome? = null
    /**
     * 1 when the story is saved, 0 otherwise; taken from is_story_save and flipped locally after a
     * successful save/unsave call.
     */
    var isStorySave: Int = 0
    /**
     * Read from the host activity's intent, not from the fragment arguments; it selects the
     * saved-story endpoint instead of the type-based one.
     */
    private var isSavedStory = false
    /**
     * This value and the hasCode and bottomText fields come from the detail response and are
     * passed unchanged to each page by initFragment.
     */
    var totalViews: Int = 0
    private var hasCode: String? = ""
    private var data: String? = ""
    private var bottomText: String? = ""
    var isStorySaveEnable: Int = 0
    /**
     * The story's _id from the response; saveUnsaveStory sends it, so it is empty until the detail
     * has loaded.
     */
    var storyId = ""
    var shareMessage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityPlayerYearlyInningsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the progress view while the binding still references it; once the binding is
        // nulled it can no longer be reached.
        binding?.storiesView?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData only starts the request, and the handlers bound next reach views through the
        // binding, so they can be wired before any data arrives.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // storyHome must be present, because getStoryDetail dereferences it with !! and would
        // throw if the "extra_story" argument is missing.
        storyHome = arguments?.getParcelable("extra_story")
        isSavedStory = requireActivity().intent.getBooleanExtra("extra_is_save_story", false)

        data = storyHome?.data
        getStoryDetail()
    }

    fun getStoryDetail() {
        // Saved stories are fetched by their id; all others by type code and type id, with fixed
        // "-1" and "" arguments.
        val call = if (isSavedStory) {
            NorviRex.apiClient.getSaveStoryDetail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                storyHome!!.id
            )
        } else {
            NorviRex.apiClient.getStoryDetail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                storyHome!!.typeCode,
                storyHome!!.typeId,
                "-1",
                ""
            )
        }
        ApiCallManager.enqueue("get_stories", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment was removed; returning here avoids
                // touching the activity and child fragment manager of a detached fragment.
                if (!isAdded)
                    return

                // On an API error the user sees a toast and the host gets onPullCompleted, the
                // same call used when the user pulls the story away.
                if (err != null) {
                    Logger.d("err " + err)
                    Utils.showToast(activity, err.message, 1, true)
                    (activity as StoryDetailActivityKt).onPullCompleted()
                    return
                }

                Logger.d("stories detail response " + response)
                try {
                    // A null response throws here and lands in the generic catch, which also calls
                    // onPullCompleted. A null jsonObject instead skips everything: no pages are
                    // built, setupViewPager never runs, and the host's progress bar is not hidden.
                    val jsonObject = response!!.jsonObject
                    val gson = Gson()
                    if (jsonObject != null) {
                        // appLinkUrl is a single space, so shareMessage is share_text with a
                        // trailing space.
                        shareMessage = jsonObject.optString("share_text") + appLinkUrl
                        storyId = jsonObject.optString("_id")
                        isStorySaveEnable = jsonObject.optInt("is_story_save_enable")
                        isStorySave = jsonObject.optInt("is_story_save")
                        totalViews = jsonObject.optInt("total_view")
                        hasCode = jsonObject.optString("hash_code")
                        bottomText = jsonObject.optString("bottom_text")

                        // optInt gives 0 when type_id is missing, so every page then receives
                        // match_id 0.
                        val typeId = jsonObject.optInt("type_id")

                        // Pages are added in a fixed order, each only if its key holds a JSON
                        // object: summary, best_performances, badges, award,
                        // quick_insights_statements, moment_of_match, match_official. Each page
                        // gets its section as a JSON string under "filter_data_list".
                        adapter = CommonPagerAdapter(childFragmentManager, 0)
                        var bundle = Bundle()
                        // summary
                        if (jsonObject.optJSONObject("summary") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("summary").toString()
                            )
                            adapter?.addFragmentWithBundle(StoryMatchSummaryFragmentKt(), bundle, "")
                        }

                        // best_performances
                        if (jsonObject.optJSONObject("best_performances") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            // match_type is read from summary.data; if summary or its data object
                            // is absent, null is put.
                            bundle.putString(
                                "match_type",
                                jsonObject.optJSONObject("summary")?.optJSONObject("data")
                                    ?.optString("match_type")
                            )
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("best_performances").toString()
                            )
                            adapter?.addFragmentWithBundle(
                                StoryMatchBestPerformanceFragmentKt(),
                                bundle,
                                ""
                            )
                        }

                        // badges
                        if (jsonObject.optJSONObject("badges") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            // The badges fragment class serves two pages: my_badges is true here
                            // and false for moment_of_match below.
                            bundle.putBoolean("my_badges", true)
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("badges").toString()
                            )
                            adapter?.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundle, "")
                        }

                        // awards
                        if (jsonObject.optJSONObject("award") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("award").toString()
                            )
                            adapter?.addFragmentWithBundle(StoryMatchAwardsFragmentKt(), bundle, "")
                        }


                        // quick_insights_statements statements
                        if (jsonObject.optJSONObject("quick_insights_statements") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            // Uses the same fragment class as the match_official page;
                            // extra_is_official tells the two apart.
                            bundle.putBoolean("extra_is_official", false)
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("quick_insights_statements").toString()
                            )
                            adapter?.addFragmentWithBundle(
                                StoryMatchQuickInsightsFragmentKt(),
                                bundle,
                                ""
                            )
                        }

                        // moment_of_match
                        if (jsonObject.optJSONObject("moment_of_match") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            bundle.putBoolean("my_badges", false)
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("moment_of_match").toString()
                            )
                            adapter?.addFragmentWithBundle(StoryMatchBadgesFragmentKt(), bundle, "")
                        }

                        // official statements
                        if (jsonObject.optJSONObject("match_official") != null) {
                            bundle = Bundle()
                            bundle.putInt("match_id", typeId)
                            bundle.putString(
                                "filter_data_list",
                                jsonObject.optJSONObject("match_official").toString()
                            )
                            bundle.putBoolean("extra_is_official", true)
                            adapter?.addFragmentWithBundle(
                                StoryMatchQuickInsightsFragmentKt(),
                                bundle,
                                ""
                            )
                        }

                        // Runs only inside the non-null branch, after all pages are added, so the
                        // progress view's segment count is final.
                        setupViewPager()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    (activity as StoryDetailActivityKt).onPullCompleted()
                } catch (e: Exception) {
                    e.printStackTrace()
                    (activity as StoryDetailActivityKt).onPullCompleted()
                }
            }
        })
    }

    fun setupViewPager() {
        binding?.viewPagerStories?.adapter = adapter
        binding?.viewPagerStories?.offscreenPageLimit = 1
        binding?.viewPagerStories?.clipToPadding = false
        // With swiping disabled, the pager moves only when currentItem is set from the story
        // callbacks, startStory and the start-again button.
        binding?.viewPagerStories?.setPagingEnabled(false)

        binding?.viewPagerStories?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Every page change pushes the current save state, so a page shown later reflects
                // a save toggled on an earlier page.
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // One progress segment per page at 10 s each; summary, badges and award give 3 segments,
        // 30 s in all.
        adapter?.let { binding?.storiesView?.setStoriesCount(it.count) }
        binding?.storiesView?.setStoryDuration(10000)
        binding?.storiesView?.setStoriesListener(this)
        // Pressing anywhere on the pager pauses the progress, and releasing resumes it.
        binding?.viewPagerStories?.setOnTouchListener(onTouchListener)

        // initFragment skips pages whose fragment has no activity yet, so page 0 is configured
        // after a 500 ms delay that gives the pager time to attach it. isAdded covers the fragment
        // leaving during the wait.
        Handler().postDelayed({
            if (isAdded) {
                initFragment(0)
                if (activity is StoryDetailActivityKt) {
                    (activity as StoryDetailActivityKt).hideProgressBar()
                }
            }
        }, 500L)
    }

    fun saveUnsaveStory() {
        ApiCallManager.enqueue(
            "like-unlike-post", NorviRex.apiClient.setSaveUnsave(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                storyId,
                if (isStorySave == 1)
                    "unsave"
                else
                    "save"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    // On error the call is only logged, and isStorySave keeps its value.
                    if (err != null) {
                        Logger.d("err " + err)
                    } else {
                        try {
                            Logger.d("save story response" + response)
                            // The flag is toggled locally rather than read from the response, then
                            // pushed to the page currently shown.
                            if (isStorySave == 1) {
                                isStorySave = 0
                            } else {
                                isStorySave = 1
                            }

                            // Reads the pager's own position, not the currentIndex field.
                            val currentIndex = binding?.viewPagerStories?.currentItem
                            initFragment(currentIndex!!)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Returning true on DOWN is what lets the view receive the later UP; all other
                // actions return false.
                MotionEvent.ACTION_DOWN -> {
                    binding?.storiesView?.pause()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    binding?.storiesView?.resume()
                    return true
                }
                else -> return false
            }
        }
    }

    fun bindWidgetEventHandler() {
        // SingleTapConfirm reports only a completed single tap, so the detector returns true just
        // for the UP of a quick tap.
        gestureDetector = GestureDetector(activity, SingleTapConfirm())
        binding?.next?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // A confirmed tap skips to the next segment. Otherwise a press pauses on DOWN and
                // resumes on UP, as on the pager.
                if (gestureDetector?.onTouchEvent(event!!)!!) {
                    binding?.storiesView?.skip()
                    return true
                }

                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.storiesView?.pause()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding?.storiesView?.resume()
                        return true
                    }
                    else -> return false
                }
            }
        })

        binding?.previous?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Same handling as next, except that a confirmed tap reverses to the previous
                // segment.
                if (gestureDetector?.onTouchEvent(event!!)!!) {
                    binding?.storiesView?.reverse()
                    return true
                }
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.storiesView?.pause()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        binding?.storiesView?.resume()
                        return true
                    }
                    else -> return false
                }
            }
        })

        // Restarts from the finish screen: it swaps the finish and share views for the main
        // content, resets the progress view and pager to page 0 and starts the stories again.
        binding?.tvStartAgain?.setOnClickListener {
            binding?.rtlFinishContent?.visibility = View.GONE
            binding?.lnrShare?.visibility = View.GONE
            binding?.rtlMainContent?.visibility = View.VISIBLE
            binding?.storiesView?.clear()
            currentIndex = 0
            binding?.viewPagerStories?.currentItem = currentIndex
            adapter?.let { binding?.storiesView?.setStoriesCount(it.count) }
            binding?.storiesView?.setStoriesListener(this)
            binding?.storiesView?.startStories()
            try {
                // Wrapped so that a failure while logging the event cannot escape the click
                // handler; the restart has already run by this point.
                FirebaseHelper.getInstance(activity)
                    .logEvent("start_again_story")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Pulling down pauses the story, cancelling the pull resumes it, and completing the pull
        // hands off to the host.
        binding?.haulerView?.setCallback(object : PullDownLayout.Callback {
            override fun onPullStart() {
                binding?.storiesView?.pause()
            }

            override fun onPull(progress: Float) {
            }

            override fun onPullCancel() {
                binding?.storiesView?.resume()
            }

            override fun onPullComplete() {
                (activity as StoryDetailActivityKt).onPullCompleted()
            }
        })
    }

    /**
     * Always a single space; getStoryDetail appends it to share_text.
     */
    val appLinkUrl: String
        get() = " "

    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true is what makes GestureDetector.onTouchEvent report the tap to the next and
         * previous listeners.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }

    }

    /**
     * Called when the last segment ends; the host decides what follows.
     */
    override fun onComplete() {
        (activity as StoryDetailActivityKt).onComplete()
    }

    override fun onPrev() {
        // Clamped rather than wrapped, so going back from the first page stays on page 0.
        currentIndex--
        if (currentIndex < 0)
            currentIndex = 0

        binding?.viewPagerStories?.currentItem = currentIndex
    }

    override fun onNext() {
        // With 4 pages, moving on from index 3 gives 4, which equals the count, so the index wraps
        // to 0.
        currentIndex++
        if (currentIndex == adapter?.count)
            currentIndex = 0

        binding?.viewPagerStories?.currentItem = currentIndex
    }

    fun startStory() {
        // Starts the progress view at currentIndex and moves the pager there to match.
        binding?.storiesView?.startStories(currentIndex)
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    override fun onResume() {
        super.onResume()
        if (binding?.storiesView != null) {
            binding?.storiesView?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the progress while the fragment is not resumed; onResume resumes it.
        binding?.storiesView?.pause()
    }

    fun initFragment(position: Int) {
        println(" position $position")
        // Only a fragment that exists and has an activity is updated, so a call before the pager
        // attaches that page does nothing.
        val fragment = adapter?.getFragment(position)
        if (fragment != null) {
            if (fragment.activity != null) {
                // All five page types take the same four values: save flag, hash code, bottom text
                // and total views.
                if (fragment is StoryMatchSummaryFragmentKt) {
                    fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
                } else if (fragment is StoryMatchBestPerformanceFragmentKt) {
                    fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
                } else if (fragment is StoryMatchBadgesFragmentKt) {
                    fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
                } else if (fragment is StoryMatchQuickInsightsFragmentKt) {
                    fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
                } else if (fragment is StoryMatchAwardsFragmentKt) {
                    fragment.setSaveState(isStorySave, hasCode, bottomText, totalViews)
                }
            }
        }
    }
}
