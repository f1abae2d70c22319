/*
 * Fetches a list of story items from the API, turns each item into a child fragment page in a
 * ViewPager that cannot be swiped, and drives that pager with a StoriesProgressView timer. Control
 * runs from onViewCreated to initData, which reads the fragment argument and the host activity's
 * intent. initData then calls getStoryDetail, whose callback chooses a page class from
 * storyHome.typeCode, fills the adapter and calls setupViewPager. The progress view's onNext and
 * onPrev callbacks move the pager through currentIndex. Taps and holds on the overlay views skip,
 * reverse, pause or resume the progress view. initFragment and saveUnsaveStory share storyId,
 * isStorySave and storyItems to keep the shown page's save flag in step.
 */
package com.norvirex.norvirex.story

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerYearlyInningsBinding
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import com.norvirex.norvirex.model.StoryDetailCommon

class StoryCommonFragmentKt : Fragment(), StoriesProgressView.StoriesListener {

    /**
     * Created in the detail response callback, so it stays null until the response arrives; onNext
     * and setupViewPager must cope with that.
     */
    internal var adapter: CommonPagerAdapter? = null
    private var gestureDetector: GestureDetector? = null
    private var data: String?=""
    /**
     * Sent as the last argument of the non-saved detail request; it stays "" when the intent lacks
     * the extra.
     */
    private var source: String? =""
    /**
     * Starting page index from the intent; it is null only when the intent carries no extras
     * bundle at all.
     */
    private var position: Int? =0
    /**
     * Id and save flag (1 means saved) of the page currently shown; saveUnsaveStory sends both and
     * flips the flag after a successful call.
     */
    private var storyId: String = ""
    private var isStorySave: Int = 0
    /**
     * Chooses between the saved-story endpoint and the regular detail endpoint in getStoryDetail.
     */
    private var isSavedStory: Boolean = false
    private var storyDetailId: String? =""
    /**
     * Raw response array indexed by pager position; initFragment reads it and saveUnsaveStory
     * writes the toggled flag back into it.
     */
    private var storyItems: JSONArray? = null

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so late callbacks
     * become no-ops.
     */
    var binding: ActivityPlayerYearlyInningsBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityPlayerYearlyInningsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress view is destroyed before the binding is cleared, because it can no longer
        // be reached once the reference is null.
        binding?.storiesView?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * getStoryDetail and getFragmentFromType dereference this with !!, so the "extra_story"
     * argument must be present before they run.
     */
    var storyHome: StoryHome? = null
        private set

    /**
     * Page the progress view is on, moved by onNext and onPrev; initData seeds it from position.
     */
    private var currentIndex: Int = 0
    fun initData() {
        if (arguments != null) {
            storyHome = arguments?.getParcelable("extra_story")
        }

        // These values come from the host activity's intent, not the fragment arguments, so every
        // instance in the same activity reads the same values.
        isSavedStory = requireActivity().intent.getBooleanExtra("extra_is_save_story", false)

        if (requireActivity().intent.hasExtra("extra_from_scource")) {
            source = requireActivity().intent.getStringExtra("extra_from_scource")
        }
        position = requireActivity().intent.extras?.getInt("position",0)
        storyDetailId = requireActivity().intent.extras?.getString("extra_id","")
        Logger.d("position $position")
        // For example, an intent with position 2 makes both the pager's first page and the
        // progress index start at 2.
        currentIndex = position ?: 0
        data = storyHome?.data

        // The request starts right away; all view setup waits for its callback.
        getStoryDetail()
    }

    fun getStoryDetail() {

        // A saved story is looked up by id alone; otherwise typeCode, typeId (-1 when null),
        // storyDetailId and source are sent.
        val call: Call<JsonObject> = if (isSavedStory) {
            NorviRex.apiClient.getSaveStoryDetail(Utils.udid(activity), NorviRex.getApp().accessToken, storyHome!!.id)
        } else {
            NorviRex.apiClient.getStoryDetail(Utils.udid(activity), NorviRex.getApp().accessToken, storyHome!!.typeCode
                    , storyHome?.typeId ?: -1, storyDetailId, source)
        }

        ApiCallManager.enqueue("get_stories", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, and the code below needs
                // its activity and child fragment manager.
                if (!isAdded)
                        return
                if (err != null) {
                    Logger.d("err $err")
                    // On error, type 30 closes the host with RESULT_CANCELED; every other type
                    // shows the message and lets the host handle it as a completed pull.
                    if (storyHome?.typeCode == 30) {
                        val intent = Intent()
                        activity?.setResult(Activity.RESULT_CANCELED, intent)
                        activity?.finish()
                    } else {
                        Utils.showToast(activity, err.message, 1, true)
                        (activity as StoryDetailActivityKt).onPullCompleted()
                    }
                    return
                }
                Logger.d("stories detail response $response")
                try {
                    val gson = Gson()
                    // If response is null, the !! throws and the generic catch below ends in
                    // onPullCompleted.
                    val jArray: JSONArray? = response!!.jsonArray
                    // With a null array no pages are built and setupViewPager is never called.
                    if (jArray != null) {
                        storyItems = jArray
                        // The child fragment manager keeps the page fragments nested inside this
                        // fragment's lifecycle.
                        adapter = CommonPagerAdapter(childFragmentManager, 0)
                        val bundleTab = Bundle()
                        // storyId and isStorySave are overwritten on every pass, so after the loop
                        // they hold the values of the last item in the array until initFragment
                        // sets them from the item of the page shown.
                        for (i in 0 until jArray.length()) {
                            // Each special type gets the raw item JSON as "filter_data_list"; some
                            // types also get storyHome so the page knows its story.
                            if (storyHome!!.typeCode == 6) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())
                                adapter?.addFragmentWithBundle(StoryTopPerformersFragmentKt(), bundle, "")
                            } else if (storyHome!!.typeCode == 22) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())

                                adapter?.addFragmentWithBundle(StoryLastWeekPerformanceFragmentKt(), bundle, "")
                            } else if (storyHome!!.typeCode in 23..25) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())
                                bundle.putParcelable("extra_story", storyHome)
                                adapter?.addFragmentWithBundle(StoryCenturyFiftyFiferOfTheDayFragmentKt(), bundle, "")
                            } else if (storyHome!!.typeCode in 26..27) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())
                                bundle.putParcelable("extra_story", storyHome)
                                adapter?.addFragmentWithBundle(StoryTableTopperAndCHLeaderboardFragmentKt(), bundle, "")
                            } else if (storyHome!!.typeCode in 28..29) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())
                                bundle.putParcelable("extra_story", storyHome)
                                adapter?.addFragmentWithBundle(StoryBadgeLeaderboardFragmentKt(), bundle, "")
                            } else if (storyHome!!.typeCode == 30 || storyHome!!.typeCode == 32 || storyHome!!.typeCode == 33) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())
                                adapter?.addFragmentWithBundle(StoryBookGroundFragmentKt(), bundle, "")
                            } else if (storyHome!!.typeCode == 31) {
                                val bundle = Bundle()
                                storyId = jArray.optJSONObject(i).optString("_id")
                                isStorySave = jArray.optJSONObject(i).optInt("is_story_save")
                                bundle.putString("filter_data_list", jArray.optJSONObject(i).toString())
                                bundle.putParcelable("extra_story", storyHome)
                                // The page receives its own index, which matches the
                                // setSaveState(position, flag) call in initFragment.
                                bundle.putInt("position", i)
                                adapter?.addFragmentWithBundle(StoryCareerLevelBadgeMilestoneFragmentKt(), bundle, "")
                            } else {
                                // The fallback parses the item into StoryDetailCommon.
                                // getFragmentFromType returns a new page for each item, and for
                                // codes it does not map the !! throws into the generic catch.
                                val storyDetail: StoryDetailCommon = gson.fromJson(jArray.optJSONObject(i).toString(), StoryDetailCommon::class.java)
                                var bundle = Bundle()
                                bundle.putParcelable("extra_story_detail", storyDetail)
                                adapter?.addFragmentWithBundle(getFragmentFromType()!!, bundle, "")

                            }

                        }

                        // Called only after every page is added, so the progress view's segment
                        // count equals the number of items.
                        setupViewPager()

                    }//end jArray null check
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

    /**
     * Returns a new instance on each call, so each fallback item gets its own page; codes outside
     * 1, 2, 3 and 8..20 give null.
     */
    fun getFragmentFromType(): Fragment? {
        return when {
            storyHome!!.typeCode == 1 -> {
                StoryNewsCardFragmentKt()
            }
            storyHome!!.typeCode == 2 -> {
                StoryPollCardFragmentKt()
            }
            storyHome!!.typeCode == 3 -> {
                StoryQuizCardFragmentKt()
            }
            // Inclusive range: the 13 codes from 8 to 20 share the general card.
            storyHome!!.typeCode in 8..20 -> {
                StoryGeneralCardFragmentKt()
            }
            else -> null
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindWidgetEventHandler() {
        // SingleTapConfirm returns true only from onSingleTapUp, so the detector reports true just
        // on the UP of a quick tap.
        gestureDetector = GestureDetector(activity, SingleTapConfirm())
        // A quick tap still pauses on DOWN, because the detector returns false there, and then
        // skips on UP instead of resuming. A long hold pauses on DOWN and resumes on UP.
        binding?.next?.setOnTouchListener { v, event ->
            val isSingleClick = gestureDetector!!.onTouchEvent(event)
            if (isSingleClick) {
                binding?.storiesView?.skip()
                return@setOnTouchListener true
            } else {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.storiesView?.pause()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        binding?.storiesView?.resume()
                        return@setOnTouchListener true
                    }
                }
            }
            // Other actions such as MOVE are not consumed.
            return@setOnTouchListener false
        }

        // Mirrors the next overlay, but a quick tap steps the progress back with reverse.
        binding?.previous?.setOnTouchListener { v, event ->
            val isSingleClick = gestureDetector!!.onTouchEvent(event)
            if (isSingleClick) {
                binding?.storiesView?.reverse()
                return@setOnTouchListener true
            } else {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding?.storiesView?.pause()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        binding?.storiesView?.resume()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }

        // Pulling the layout down holds the timer: a cancelled pull resumes it and a completed
        // pull is passed to the host.
        binding?.haulerView?.callback = object : PullDownLayout.Callback {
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
        }


    }


    fun setupViewPager() {
        binding?.viewPagerStories?.adapter = adapter
        binding?.viewPagerStories?.offscreenPageLimit = 1
        binding?.viewPagerStories?.clipToPadding = false

        // With swiping off, the page changes only when code sets currentItem in onNext, onPrev and
        // startStory.
        binding?.viewPagerStories?.setPagingEnabled(false)
        // currentItem is set before the listener is added, so onPageSelected never reports the
        // starting page; the delayed call below covers it.
        binding?.viewPagerStories?.currentItem = position ?: 0
        binding?.viewPagerStories?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The count is set once here, so it must already include every page.
        adapter?.count?.let { pagerCount ->
            binding?.storiesView?.setStoriesCount(pagerCount) // <- set stories
        }
        // Each segment runs 10 000 ms, so three items take 30 seconds if none is skipped.
        binding?.storiesView?.setStoryDuration(10000L) // <- set story duration in milliseconds
        binding?.storiesView?.setStoriesListener(this) // <- set listener

        // Touching the pager itself pauses the timer while the finger is down.
        binding?.viewPagerStories?.setOnTouchListener(onTouchListener)

        // After 500 ms, if still attached, the starting page gets its save state and the host's
        // progress bar is hidden.
        Handler().postDelayed({
            if (isAdded) {
                initFragment(position ?: 0)
                val act = activity
                if (act is StoryDetailActivityKt) {
                    act.hideProgressBar()
                }

            }

        },500)

    }


    /**
     * Restarts the progress bar at currentIndex and moves the pager to the same page so the two
     * stay aligned.
     */
    fun startStory() {
        if (!isAdded)
            return

        // reset progress
        binding?.storiesView?.startStories(currentIndex)
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    /**
     * The timer follows the fragment lifecycle: it resumes here and pauses in onPause.
     */
    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
        binding?.storiesView?.resume()
    }

    override fun onPause() {
        super.onPause()
        binding?.storiesView?.pause()
    }

    /**
     * Reached after the last segment; the host activity decides what follows.
     */
    override fun onComplete() {


        Logger.d("single complete")
        (activity as StoryDetailActivityKt).onComplete()
    }

    /**
     * Reports only confirmed single taps so the overlay listeners can tell a tap from a hold.
     */
    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Consumes DOWN and UP to pause and resume; every other action passes through unconsumed.
     */
    private val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            Logger.d("event " + event.action)
            return when (event.action) {
                MotionEvent.ACTION_DOWN -> run {
                    binding?.storiesView?.pause()
                    true
                }
                MotionEvent.ACTION_UP -> run {
                    binding?.storiesView?.resume()
                    true
                }
                else -> false
            }
        }
    }

    override fun onPrev() {
        Logger.d("onPrev")
        // Clamped at the first page: from index 0 it stays 0.
        if (--currentIndex < 0) currentIndex = 0
        binding?.viewPagerStories?.currentItem = currentIndex
    }

    override fun onNext() {
        Logger.d("onNext")
        // Wraps to the first page: with 3 pages, index 2 becomes 3, which equals the count, so it
        // resets to 0. While adapter is null the comparison fails and the index just grows.
        if (++currentIndex == adapter?.count) {
            currentIndex = 0
        }
        binding?.viewPagerStories?.currentItem = currentIndex
    }


    /**
     * Reloads storyId and isStorySave from the item at position, then tells the page, for those
     * page types that accept it, whether the item is saved.
     */
    fun initFragment(position: Int) {
        println(" position $position")
        // optJSONObject gives null for an index out of range, which keeps the previous id and
        // flag.
        storyItems?.optJSONObject(position)?.let {
            storyId = it.optString("_id")
            isStorySave = it.optInt("is_story_save")
        }
        val fragment = adapter?.getFragment(position)
        if (fragment is StoryTopPerformersFragmentKt) {
            fragment.setSaveState(isStorySave)
        } else if (fragment is StoryLastWeekPerformanceFragmentKt) {
            fragment.setSaveState(isStorySave)
        } else if (fragment is StoryTableTopperAndCHLeaderboardFragmentKt) {
            fragment.setSaveState(isStorySave)
        } else if (fragment is StoryBadgeLeaderboardFragmentKt) {
            fragment.setSaveState(position,isStorySave)
        } else if (fragment is StoryCareerLevelBadgeMilestoneFragmentKt) {
            fragment.setSaveState(position,isStorySave)
        }

    }

    /**
     * Sends "unsave" when the current flag is 1 and "save" otherwise; the local flag flips only
     * after the call succeeds.
     */
    fun saveUnsaveStory() {
        ApiCallManager.enqueue("like-unlike-post",
                NorviRex.apiClient.setSaveUnsave(
                        Utils.udid(activity), NorviRex.getApp().accessToken, storyId, if (isStorySave == 1) "unsave" else "save"),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded)
                            return
                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }
                        try {
                            Logger.d("save story response$response")
                            // The toggle is based on the flag at response time, so it depends on
                            // isStorySave not changing while the request is in flight.
                            if (isStorySave == 1) {
                                isStorySave = 0
                            } else {
                                isStorySave = 1
                            }

                            // Writing the new flag back into storyItems means initFragment reads
                            // the updated value when the user returns to this page.
                            storyItems?.optJSONObject(binding?.viewPagerStories?.currentItem ?: 0)?.put("is_story_save", isStorySave)
                            // The flag is pushed only to these three page types here.
                            val fragment = adapter?.getFragment(binding?.viewPagerStories?.currentItem!!)
                            if (fragment is StoryTopPerformersFragmentKt) {
                                fragment.setSaveState(isStorySave)
                            } else if (fragment is StoryLastWeekPerformanceFragmentKt) {
                                fragment.setSaveState(isStorySave)
                            } else if (fragment is StoryTableTopperAndCHLeaderboardFragmentKt) {
                                fragment.setSaveState(isStorySave)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    fun getAppLinkUrl(): String {
        return " "
    }
}
