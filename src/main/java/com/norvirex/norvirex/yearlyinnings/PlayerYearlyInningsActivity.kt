/*
 * Shows a player's yearly innings summary as a tap-through story. It fetches the year's data for
 * the player id and year taken from the intent, builds one pager page per section present in the
 * response, and lets a StoriesProgressView drive the pager through its onNext and onPrev
 * callbacks. onCreate must run initData before deleteExistingStory, because the fetch reads
 * playerId and year. Each page's fragment receives the parsed model the first time its page is
 * selected. When the last story ends, an end screen plays a Lottie, logo-zoom and share-fade
 * chain, and the share buttons collect every page's rendered image into one share call.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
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
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXZoom
import com.teresaholfeld.stories.StoriesProgressView
import java.io.File
import org.apache.commons.io.FileUtils

/**
 * Acts as the StoriesListener for binding.storiesView, so onNext, onPrev and onComplete arrive
 * here each time a story segment ends or the user skips or reverses.
 */
class PlayerYearlyInningsActivityKt : ScreenCaptureActivity(), StoriesProgressView.StoriesListener {

    lateinit var binding: ActivityPlayerYearlyInningsBinding
    var adapter: CommonPagerAdapter? = null
    /**
     * Null until getInningsOfData succeeds. Every page binding and both share paths read it
     * through safe calls.
     */
    var yearlyInningsModel: YearlyInningsModel? = null
    /**
     * Comes from getInt on the intent extras, so it is 0 when the key is missing and null only
     * when there are no extras at all.
     */
    var playerId: Int? = 0
    var year: String = ""
    /**
     * Mirrors the pager position. onNext and onPrev change it, and tvStartAgain resets it to 0.
     */
    var currentIndex: Int = 0
    var storiesBattingStatsFragmentKt: StoriesBattingStatsFragmentKt? = null
    /**
     * The bowling and fielding caches use the batting fragment class because that one class
     * renders all three sections, chosen by the type string given to newInstance.
     */
    var storiesBowlingStatsFragmentKt: StoriesBattingStatsFragmentKt? = null
    var storiesFieldingStatsFragmentKt: StoriesBattingStatsFragmentKt? = null
    var storiesInsightsFragmentKt: StoriesInsightsFragmentKt? = null
    var storiesGroundFragmentKt: StoriesGroundFragmentKt? = null
    var storiesBadgesFragmentKt: StoriesBadgesFragmentKt? = null
    var storiesAwardsFragmentKt: StoriesAwardsHighlightsFragmentKt? = null
    /**
     * Attached to the pager. Holding a finger down pauses the running story, and lifting it
     * resumes the story. Other actions are not consumed.
     */
    val onTouchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {

            Logger.d("event ${event.action}")
            return when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    binding.storiesView.pause()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    binding.storiesView.resume()
                    true
                }
                else -> false
            }
        }
    }

    var gestureDetector: GestureDetector? = null
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the requested orientation is already set when the window
        // is created.
        setOrientation()
        super.onCreate(savedInstanceState)
        FirebaseHelper.getInstance(this)
        binding = ActivityPlayerYearlyInningsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // initData has to come before deleteExistingStory, because the fetch started there reads
        // playerId and year.
        initData()
        bindWidgetEventHandler()
        deleteExistingStory()

    }



    fun setOrientation() {
        try {
            // Only on API 26 is the orientation left unspecified. Every other level is locked to
            // portrait.
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the stored story images first and then starts the network fetch. The fetch runs even
     * if the clear fails, because deleteDir swallows its own exceptions.
     */
    fun deleteExistingStory() {


        deleteDir()
        getInningsOfData()
    }


    /**
     * Routes on the flag alone: true goes to shareOnWhatsApp and false to shareOnElsewhere.
     */
    fun checkPermissionForFileStore(isWhatsApp: Boolean){
        if (isWhatsApp) {
            shareOnWhatsApp()
        } else {
            shareOnElsewhere()
        }
    }

    // Removes story images left over from an earlier run
    fun deleteDir() {
        try {

            val subDir =
                "${packageName}${File.separator}CriHeroesStory"

            // getExternalFilesDir can return null, and string interpolation would then put the
            // text "null" at the front of the path, so exists() simply reports false.
            val rootDir = File("${getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$subDir")

            Logger.d("root Dir ${rootDir.absoluteFile}")

            if (rootDir.exists()) {
                Logger.d("Delete Dir")
                // File.delete removes only an empty directory, so with images inside it returns
                // false, and the recursive FileUtils call below removes the contents.
                val deleted = rootDir.delete()

                Logger.d("Delete Dir is $deleted")

                val deleteResult = FileUtils.deleteDirectory(rootDir)
                Logger.d("Delete Dir is is  $deleteResult")

            }
        } catch (e: Exception) {
        }
    }

    fun initData() {
        playerId = intent?.extras?.getInt("playerId")
        year = intent?.extras?.getString("year") ?: ""

        // The extra key is used exactly as written. The source value is sent only with the
        // analytics event below.
        if (intent.hasExtra("extra_from_scource"))
            source = intent.extras?.getString("extra_from_scource").toString()

        try {
            FirebaseHelper.getInstance(this)
                .logEvent("year_innings_story", "source", source, "year", year)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun bindWidgetEventHandler() {
        // SingleTapConfirm makes the detector return true only for the UP of a confirmed tap. A
        // quick tap therefore skips or reverses, while a press-and-hold falls through to the pause
        // and resume handling.
        gestureDetector = GestureDetector(this, SingleTapConfirm())
        binding.apply {

            next.setOnTouchListener { _, motionEvent ->
                if (gestureDetector?.onTouchEvent(motionEvent)!!) {
                    // At ACTION_DOWN the detector returns false, because the default onDown is
                    // used, so the story pauses first. The tap's UP then lands here and skips
                    // instead of resuming.
                    storiesView.skip()
                    return@setOnTouchListener true
                }
                return@setOnTouchListener when (motionEvent?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        storiesView.pause()
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        storiesView.resume()
                        true
                    }
                    else -> false
                }
            }

            // Mirrors the next-area handler, but a tap calls reverse to step back one story.
            previous.setOnTouchListener { _, motionEvent ->
                if (gestureDetector?.onTouchEvent(motionEvent)!!) {
                    storiesView.reverse()
                    return@setOnTouchListener true
                }
                return@setOnTouchListener when (motionEvent?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        storiesView.pause()
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        storiesView.resume()
                        true
                    }
                    else -> false
                }
            }

            btnShare.setOnClickListener {
                checkPermissionForFileStore(false)
            }

            btnShareWhatsApp.setOnClickListener {
                checkPermissionForFileStore(true)
            }

            // Restarts the run from the end screen. It hides the finish views, rewinds the pager
            // and the index, and re-arms the progress view with the same count, duration and
            // listener as setupViewPager, then starts again.
            tvStartAgain.setOnClickListener {
                rtlFinishContent.visibility = View.GONE
                imgLogo.visibility = View.GONE
                lnrShare.visibility = View.GONE
                rtlMainContent.visibility = View.VISIBLE
                currentIndex = 0
                storiesView.clear()
                viewPagerStories.currentItem = 0
                adapter?.let {
                    storiesView.storiesCount = it.count
                }

                // The duration is in seconds and is converted to milliseconds. A missing
                // storyDuration gives 10 * 1000 = 10000 ms per story, and a value of 7 gives 7000.
                storiesView.setStoryDuration(
                    (yearlyInningsModel?.storyDuration ?: 10) * 1000
                )

                storiesView.setStoriesListener(this@PlayerYearlyInningsActivityKt)
                storiesView.startStories()

                try {
                    FirebaseHelper.getInstance(this@PlayerYearlyInningsActivityKt)
                        .logEvent("start_again_story")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Begins the end-screen chain: Lottie end, then logo zoom, then share-row fade.
                override fun onAnimationEnd(animation: Animator) {
                    zoomInLogo()

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })

            // A pull-down gesture pauses the story while it is in progress. Cancelling the pull
            // resumes the story, and completing it leaves the screen.
            haulerView.setCallback(object : PullDownLayout.Callback {
                override fun onPull(progress: Float) {
                }

                override fun onPullStart() {
                    binding.storiesView?.pause()
                }

                override fun onPullCancel() {
                    binding.storiesView?.resume()
                }

                override fun onPullComplete() {
                    onBackPressed()
                }
            })
        }
    }

    /**
     * Gathers images in pager order from each section fragment that already has a shareImage. The
     * intro page and fragments with a null image add nothing. It then hands them to
     * Utils.shareMultipleImages with no target package. If adapter is null, nothing is shared and
     * no event is logged.
     */
    fun shareOnElsewhere() {

        adapter?.let {

            val imageList = ArrayList<Uri>()

            for (i in 0 until it.count) {
                val fragment = it.getFragment(i)

                if (fragment is StoriesBattingStatsFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }

                } else if (fragment is StoriesInsightsFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                } else if (fragment is StoriesGroundFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                }else if (fragment is StoriesBadgesFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                }else if (fragment is StoriesAwardsHighlightsFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                }

            }

            Utils.shareMultipleImages(this, yearlyInningsModel?.shareMessage, imageList, "")

            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("share_story_elsewhere")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Builds the same image list as shareOnElsewhere. The only difference is that a target package
     * is passed.
     */
    fun shareOnWhatsApp() {

        adapter?.let {

            val imageList = ArrayList<Uri>()

            for (i in 0 until it.count) {
                val fragment = it.getFragment(i)
                if (fragment is StoriesBattingStatsFragmentKt) {

                    if (fragment.shareImage != null) {

                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }

                } else if (fragment is StoriesInsightsFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                } else if (fragment is StoriesGroundFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                }else if (fragment is StoriesBadgesFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                }else if (fragment is StoriesAwardsHighlightsFragmentKt) {
                    if (fragment.shareImage != null) {
                        imageList.add(getUriFromFile(fragment.shareImage!!))
                    }
                }
            }

            // This local packageName hides the Activity property of the same name. When the first
            // package is not reported as installed, the second one is chosen, even if neither is
            // installed.
            val packageName: String = if (!Utils.appInstalledOrNot("com.whatsapp", this)) {
                "com.whatsapp.w4b"
            } else {
                "com.whatsapp"
            }
            Utils.shareMultipleImages(this, yearlyInningsModel?.shareMessage, imageList, packageName)

            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("share_story_WA")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Also reached from the completed pull-down. It always returns RESULT_OK and does not call
     * super.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * The authority is the app's package name plus ".provider", for example
     * com.example.app.provider. It must match a FileProvider declared in the manifest, or
     * getUriForFile throws. A null file fails at the !! before that.
     */
    fun getUriFromFile(shareImage: File?): Uri {
        val mAuthority: String = applicationContext.packageName + ".provider"

        return FileProvider.getUriForFile(this, mAuthority, shareImage!!)
    }

    fun getInningsOfData() {
        // playerId null is sent as -1. The callback runs setupViewPager only on success, so the
        // pager stays empty until data arrives.
        ApiCallManager.enqueue(
            "getInningsOfData",
            NorviRex.apiClient.getInningsOfData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                year
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err == null) {
                        val jsonObject = response?.jsonObject
                        Logger.d("getInningsOfData $jsonObject")
                        yearlyInningsModel =
                            Gson().fromJson("$jsonObject", YearlyInningsModel::class.java)
                        setupViewPager()
                        binding.tvThankYouMessage.text = yearlyInningsModel?.thankYouMessage
                    } else {
                        // On any API error, the player's profile opens when a playerId was given, and
                        // this screen closes.
                        Logger.d("err $err")
                        val i = Intent(
                            this@PlayerYearlyInningsActivityKt,
                            PlayerProfileActivity::class.java
                        )
                        playerId?.let { startActivity(i.putExtra("playerId", it)) }
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            })
    }

    fun setupViewPager() {

        // The intro page always comes first. The section pages follow in a fixed order, and a page
        // is added only when its part of the model is non-null. For example, batting and bowling
        // alone give 3 pages.
        adapter = CommonPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT)
        adapter?.addFragment(StoriesIntroFragmentKt(),"")
        if (yearlyInningsModel?.batting != null) {
            adapter?.addFragment(StoriesBattingStatsFragmentKt.newInstance("batting"), "")
        }

        if (yearlyInningsModel?.bowling != null) {
            adapter?.addFragment(StoriesBattingStatsFragmentKt.newInstance("bowling"), "")
        }

        if (yearlyInningsModel?.fielding != null) {
            adapter?.addFragment(StoriesBattingStatsFragmentKt.newInstance("fielding"), "")
        }

        if (yearlyInningsModel?.insight != null) {
            adapter?.addFragment(StoriesInsightsFragmentKt.newInstance(), "")
        }

        if (yearlyInningsModel?.ground != null) {
            adapter?.addFragment(StoriesGroundFragmentKt.newInstance(), "")
        }

        if (yearlyInningsModel?.badges != null) {
            adapter?.addFragment(StoriesBadgesFragmentKt.newInstance("gamification_list"), "")
        }

        if (yearlyInningsModel?.award != null) {
            adapter?.addFragment(StoriesAwardsHighlightsFragmentKt.newInstance("awards"), "")
        }


        binding.viewPagerStories.adapter = adapter
        // Setting the limit to the page count keeps every page created and retained, so the share
        // loops can reach each fragment's image no matter which page is showing.
        binding.viewPagerStories.offscreenPageLimit = adapter?.count ?: 0
        binding.viewPagerStories.clipToPadding = false
        binding.viewPagerStories.setPagingEnabled(false)
        binding.viewPagerStories.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Binds and logs the newly shown section. The first page is shown without a selection
            // event, so initFragment is not called for it at start.
            override fun onPageSelected(position: Int) {
                initFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        adapter?.let {
            // The progress segments match the page count, so onNext and onPrev stay aligned with
            // pager positions.
            binding.storiesView.storiesCount = it.count
        }

        binding.storiesView.setStoryDuration(
            (yearlyInningsModel?.storyDuration ?: 10) * 1000
        )

        binding.storiesView.setStoriesListener(this)
        binding.storiesView.startStories()


        binding.viewPagerStories.setOnTouchListener(onTouchListener)

    }

    /**
     * binding is always set here, because onCreate assigns it before the first resume.
     */
    override fun onResume() {
        super.onResume()
        binding.storiesView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.storiesView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.storiesView?.pause()
    }

    /**
     * Hands the model to a section fragment the first time its page is shown, using the cached
     * field to avoid calling setData again. The visit is logged on every selection.
     */
    fun initFragment(position: Int) {
        println(" position $position")

        val fragment = adapter?.getFragment(position)

        if (fragment is StoriesBattingStatsFragmentKt) {

            val battingFragment = adapter?.getFragment(position) as StoriesBattingStatsFragmentKt?
            if (battingFragment?.activity == null)
                return

            // Each type has its own cache, so batting, bowling and fielding pages are each bound
            // once, even though they share one class.
            if (battingFragment.type == "batting" && storiesBattingStatsFragmentKt == null) {
                storiesBattingStatsFragmentKt = battingFragment
                storiesBattingStatsFragmentKt?.setData(yearlyInningsModel)
            } else if (battingFragment.type == "bowling" && storiesBowlingStatsFragmentKt == null) {
                storiesBowlingStatsFragmentKt = battingFragment
                storiesBowlingStatsFragmentKt?.setData(yearlyInningsModel)
            } else if (battingFragment.type == "fielding" && storiesFieldingStatsFragmentKt == null) {
                storiesFieldingStatsFragmentKt = battingFragment
                storiesFieldingStatsFragmentKt?.setData(yearlyInningsModel)
            }
            logStoryVisitEvent(battingFragment.type)

        } else if (fragment is StoriesBadgesFragmentKt) {
            if (storiesBadgesFragmentKt == null) {
                storiesBadgesFragmentKt = adapter?.getFragment(position) as StoriesBadgesFragmentKt?
                if (storiesBadgesFragmentKt?.activity != null)
                    storiesBadgesFragmentKt?.setData(yearlyInningsModel)
            }
            logStoryVisitEvent("badges")

        } else if (fragment is StoriesGroundFragmentKt) {

            if (storiesGroundFragmentKt == null) {
                storiesGroundFragmentKt = adapter?.getFragment(position) as StoriesGroundFragmentKt?
                if (storiesGroundFragmentKt?.activity != null)
                    storiesGroundFragmentKt?.setData(yearlyInningsModel)
            }
            logStoryVisitEvent("ground")

        } else if (fragment is StoriesAwardsHighlightsFragmentKt) {

            if (storiesAwardsFragmentKt == null) {
                storiesAwardsFragmentKt = adapter?.getFragment(position) as StoriesAwardsHighlightsFragmentKt?
                if (storiesAwardsFragmentKt?.activity != null)
                    storiesAwardsFragmentKt?.setData(yearlyInningsModel)
            }
            logStoryVisitEvent("awards")

        } else if (fragment is StoriesInsightsFragmentKt) {

            if (storiesInsightsFragmentKt == null) {
                storiesInsightsFragmentKt = adapter?.getFragment(position) as StoriesInsightsFragmentKt?
                if (storiesInsightsFragmentKt?.activity != null)
                    storiesInsightsFragmentKt?.setData(yearlyInningsModel)
            }
            logStoryVisitEvent("insights")
        }
    }

    fun logStoryVisitEvent(name: String?) {
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("innings_tab_view", "tab_name", name, "year", year)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called after the last segment finishes. It swaps the main content for the finish content and
     * loads a remote background image.
     */
    override fun onComplete() {
        binding.rtlFinishContent.visibility = View.VISIBLE
        binding.ivBg.visibility = View.VISIBLE
        Utils.setImageFromUrl(
            this,
            "https://media.sample-cricket.example/android_resources/innings_white_bg.png",
            binding.ivBg,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        binding.rtlMainContent.gone()
        binding.rtlFinishContent.visible()

        try {
            // The Lottie file is loaded 100 ms later on the view's queue. Its end callback then
            // starts zoomInLogo.
            binding.lottieView.postDelayed(
                {
                    Utils.setLottieAnimation(
                        this,
                        binding.lottieView,
                        "https://media.sample-cricket.example/android_resources/end_of_innings_2023.json"
                    )
                }, 100
            )
        } catch (e: Exception) {
        }

        // The end of the run is recorded as a tab named "complete".
        logStoryVisitEvent("complete")

    }

    override fun onPrev() {
        // Clamped at the first page: from 0 it goes to -1 and is reset to 0.
        --currentIndex
        if (currentIndex < 0)
            currentIndex = 0
        binding.viewPagerStories.currentItem = currentIndex
    }

    override fun onNext() {
        // Wraps to the start: with 3 pages, index 2 becomes 3, which equals the count, so it
        // resets to 0. If adapter is null, the count is null and the index only increments.
        if (++currentIndex == adapter?.count) {
            currentIndex = 0
        }
        binding.viewPagerStories.currentItem = currentIndex
    }

    inner class SingleTapConfirm : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true makes the detector report the UP of a single tap as handled. That is the
         * signal the next and previous areas use to skip or reverse.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            return true
        }
    }

    fun zoomInLogo() {
        with(binding) {
            // Posting waits until the logo view is laid out. The logo becomes visible as the 800
            // ms zoom starts, and the zoom's end triggers fadeInStartAgain.
            imgLogo.post {
                imgLogo.animationXZoom(
                    "ZOOM_IN",
                    800,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Logger.d("here --onAnimationStart zoomInUserIconWithArrow")
                            imgLogo.visible()

                        }
                        override fun onAnimationEnd(animation: Animator) {
                            Logger.d("here --onAnimationEnd zoomInUserIconWithArrow")
                            fadeInStartAgain()
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                )
            }
        }
    }

    fun fadeInStartAgain() {
        with(binding) {
            lnrShare.post {
                // A 700 ms fade of the share row, which is made visible at its start. This is the
                // last step of the end-screen chain.
                lnrShare.animationXFade(
                    "FADE_IN",
                    700,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            Logger.d("here --onAnimationStart fadeInName")
                            lnrShare.visible()
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            Logger.d("here --onAnimationEnd fadeInName")
                        }

                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}
                    })
            }
        }
    }
}
