/*
 * Shows one animated year-in-review page of award statistics and turns it into a shareable image.
 * setData fills the header, title, note and statistics list, hides the content and plays an
 * opening full-screen animation; when it ends, a chain of fades runs: header, then divider and
 * trophy, then title, then the list animation, then the note two seconds later, at which point the
 * page is saved as a PNG and the footer fades in. A task timed from storyDuration plays a closing
 * animation and sets isAnimationFinished, so the same animator listener then reveals every view
 * instead of restarting the chain. The footer buttons choose a share target, hide the footer, draw
 * the story with a logo into a bitmap and hand it to a share sheet or a direct share call.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentStoriesAwardsBinding
import com.norvirex.norvirex.model.YearlyInningsModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import java.io.File
import java.io.FileOutputStream

/**
 * Expects to be hosted by PlayerYearlyInningsActivityKt, because its touch listener and share
 * message are read by casting the activity.
 */
class StoriesAwardsHighlightsFragmentKt : Fragment() {
    /**
     * Holds the PNG written by the most recent saveImage call; a new timestamped file replaces the
     * reference each time.
     */
    var shareImage: File? = null
        private set
    /**
     * Target app package for the next share; an empty value sends shareBitmap down the share-sheet
     * path instead of a direct share.
     */
    private var packageValue: String? = null
    private var linkText: String? = null
    /**
     * Cleared in onDestroyView, so the null-safe calls below do nothing once the view is gone.
     */
    private var binding: FragmentStoriesAwardsBinding? = null
    var type: String? = "batting"
    /**
     * Becomes true only when the delayed closing task fires; the animator listener reads it to
     * decide between revealing all views and starting the fade chain.
     */
    var isAnimationFinished: Boolean = false
        private set

    companion object {
        /**
         * Only sets type on the new instance; nothing is put into the fragment arguments.
         */
        fun newInstance(type: String?): StoriesAwardsHighlightsFragmentKt {
            val fragment = StoriesAwardsHighlightsFragmentKt()
            fragment.type = type
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoriesAwardsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWidgetEventHandler()
    }

    /**
     * Registers the four share buttons; each one sets packageValue before calling shareView,
     * because shareBitmap reads that field to choose the share path.
     */
    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivWhatsApp?.setOnClickListener {
            packageValue = "com.whatsapp"

            // Falls back to the second package name when the first app is not installed; no check
            // is made on the fallback.
            if (!Utils.appInstalledOrNot(packageValue, activity)) {
                packageValue = "com.whatsapp.w4b"
            }

            linkText = linkText?.replace(" ", "-")

            // Sets the footer to GONE before capturing, so the share buttons are left out of the
            // drawn image; shareBitmap shows it again afterwards.
            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivInstagram?.setOnClickListener {
            packageValue = "com.instagram.android"

            linkText = linkText?.replace(" ", "-")

            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivFacebook?.setOnClickListener {
            packageValue = "com.facebook.katana"

            linkText = linkText?.replace(" ", "-")

            setShareViewVisibility(false)
            shareView()
        }

        binding?.viewFooter?.ivMore?.setOnClickListener {
            // An empty package makes Utils.isEmptyString true in shareBitmap, which opens the
            // bottom-sheet chooser.
            packageValue = ""

            linkText = linkText?.replace(" ", "-")

            setShareViewVisibility(false)
            shareView()

            try {
                // Analytics failures are caught and printed so they cannot block the share that
                // has already run.
                FirebaseHelper.getInstance(requireActivity()).logEvent(
                    "innings_story_share",
                    *arrayOf(
                        "tab_name",
                        "awards",
                        "year",
                        binding?.viewHeader?.tvInningsOf?.text.toString()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The cast throws if the host is any other activity type.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)

    }

    /**
     * Must be called after layout: the adapter receives the height left over once the trophy view
     * is taken out of the story container.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {

        binding?.apply {
            // Only parses the colour when Utils.isValidHex accepts it, since Color.parseColor
            // throws on a malformed string.
            if (Utils.isValidHex(yearlyInningsModel?.award?.bgColor)) {
                rtlFullStory.setBackgroundColor(Color.parseColor(yearlyInningsModel?.award?.bgColor))
            }

            viewHeader.apply {
                tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
                tvInningsTitle.text = yearlyInningsModel?.award?.inningTypeTitle
                tvInningsTitle.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                tvInningsOf.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
            }
            viewFooter.run {
                tvShareThisStory.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.white
                    )
                )
                imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)
            }
            tvTitle.text = yearlyInningsModel?.award?.title
            tvNote.text = yearlyInningsModel?.award?.note

            // An empty or null statistics list skips the adapter, decoration and opening
            // animation, but the closing task below is still scheduled.
            if (!yearlyInningsModel?.award?.statistics.isNullOrEmpty()) {
                recyclerView.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = YearlyInningsAwardsAdapterKt(
                    R.layout.raw_yearly_innings_awards,
                    yearlyInningsModel?.award?.statistics!!,
                    rtlFullStory.height - lottieViewTrophy.height
                )

                // A new decoration is added on every call, and each one contributes its offsets.
                val itemDecoration = ItemOffsetDecoration(requireActivity())
                recyclerView.addItemDecoration(itemDecoration)
                // Content is hidden first so that it can only appear through the fade chain or the
                // final reveal.
                makeAllViewInvisible()
                animateBackGroundLottie()
                // The listener registered just above handles the end of this animation and starts
                // fadeInHeader.
                lottieView.setAnimation(R.raw.story_start_animation_light)
                lottieView.playAnimation()
            }
        }

        // Delay is storyDuration seconds minus 600 ms; for example, storyDuration 5 gives 5 × 1000
        // − 600 = 4400 ms, and a null duration gives 10 × 1000 − 600 = 9400 ms.
        Handler().postDelayed(
            {
                // Skips the closing animation when the fragment has already been detached.
                if (isAdded) {
                    // Set before playing the end animation so that its onAnimationEnd takes the
                    // makeAllViewVisible branch.
                    isAnimationFinished =true
                    binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
                    binding?.lottieView?.playAnimation()
                }
            },
            ((yearlyInningsModel?.storyDuration
                ?: 10) * 1000L) - 600L
        )
    }

    /**
     * Sets the same spacing on all four sides of every item, so two neighbouring items end up two
     * spacings apart.
     */
    class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val spacing: Int =
            context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            with(outRect) {
                set(spacing, spacing, spacing, spacing)
            }
        }
    }

    /**
     * Leaves the footer and imgBackground untouched.
     */
    fun makeAllViewInvisible() {
        binding?.apply {
            viewHeader.root.invisible()
            imgDivider.invisible()
            tvTitle.invisible()
            lottieViewTrophy.invisible()
            recyclerView.invisible()
            tvNote.invisible()
        }
    }

    /**
     * Also shows imgBackground, which makeAllViewInvisible never hides.
     */
    fun makeAllViewVisible() {
        binding?.apply {
            viewHeader.root.visible()
            imgDivider.visible()
            tvTitle.visible()
            lottieViewTrophy.visible()
            recyclerView.visible()
            tvNote.visible()
            imgBackground.visible()

        }
    }

    /**
     * Each call adds another listener to lottieView; the listener serves both the opening and the
     * closing animation.
     */
    fun animateBackGroundLottie() {
        binding?.apply {
            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // Runs at the start of the closing animation too, so the content is hidden
                    // while that animation plays.
                    makeAllViewInvisible()
                }

                override fun onAnimationEnd(animator: Animator) {
                    // False after the opening animation, which starts the fade chain; true after
                    // the closing one, which shows everything at once.
                    if (isAnimationFinished) {
                        makeAllViewVisible()
                    } else {
                        fadeInHeader()

                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
    }

    /**
     * Each fade step returns early when the fragment is detached, so a chain that outlives the
     * fragment stops here.
     */
    fun fadeInHeader() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            // Posting defers the fade until the view's message queue has run, after any pending
            // layout.
            viewHeader.root.post {
                viewHeader.root.animationXFade(
                    "FADE_IN",
                    500L,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            viewHeader.root.visible()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            fadeInDivider()
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    }
                )
            }
        }
    }

    /**
     * Second step of the chain, started when the header fade ends.
     */
    fun fadeInDivider() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            imgDivider.animationXFade(
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        imgDivider.visible()
                        // The trophy view becomes visible together with the divider; its animation
                        // is loaded only after the divider fade ends.
                        lottieViewTrophy.visible()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Loading errors are swallowed so that fadeInTitle still runs when the
                        // trophy animation cannot be set.
                        try {
                            Utils.setLottieAnimation(
                                activity,
                                binding?.lottieViewTrophy,
                                "https://media.app.example/android_resources/trophy.json"
                            )
                        } catch (e: Exception) {
                        }
                        fadeInTitle()
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                }
            )
        }
    }

    /**
     * Third step; when it ends, the list animates in and the note follows two seconds later.
     */
    fun fadeInTitle() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvTitle.animationXFade(
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvTitle.visible()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        runLayoutAnimation()
                        // This delay is not tied to the list animation; fadeInNote checks isAdded
                        // itself.
                        Handler().postDelayed({
                            fadeInNote()
                        }, 2000L)


                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                }
            )
        }
    }

    /**
     * Last visible step before the page is captured.
     */
    fun fadeInNote() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvNote.animationXFade(
                "FADE_IN",
                500L,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvNote.visible()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Checked again because this callback can fire after detachment, and
                        // saveImage calls requireActivity, which would throw.
                        if (isAdded) {
                            saveStory()
                            fadeInFooter()
                        }
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                }
            )
        }
    }

    /**
     * Final step; the footer is faded in after saveImage has already made it visible again.
     */
    fun fadeInFooter() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            // Posted to the footer root so the fade starts after the current frame's pending work.
            viewFooter.root.post {
                viewFooter.root.animationXFade(
                    "FADE_IN",
                    500L,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            viewFooter.root.visible()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {

                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    }
                )
            }
        }
    }

    /**
     * Called only from the note fade, so the saved image shows the fully revealed page.
     */
    fun saveStory() {
        Logger.d("here --saveStory award")
        saveImage()
    }

    /**
     * Writes the captured page under the app's external Pictures directory, in a
     * packageName/StoryImages subfolder.
     */
    fun saveImage() {
        val s = requireActivity().packageName + File.separator + "StoryImages"
        val filePath = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + s + File.separator
        val fileDir = File(filePath)
        fileDir.mkdirs()
        // The millisecond timestamp makes each name distinct, so the delete below only runs if two
        // saves share the same millisecond.
        val fileName =
            "innings-stories" + "--" + System.currentTimeMillis() + ".png"

        shareImage = File(filePath, fileName)
        if (shareImage!!.exists()) {
            shareImage!!.delete()
        }
        // When capture fails, the method returns here without writing the file, although
        // shareImage already points at the new path.
        val bitmap = getShareBitmap() ?: return
        val fileOutputStream = FileOutputStream(shareImage)
        // PNG is lossless, so the quality value of 60 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, fileOutputStream)

        fileOutputStream.flush()
        fileOutputStream.close()
        // The second argument false makes the file readable by everyone, not only by its owner.
        shareImage!!.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        // Shows the footer again after saving.
        setShareViewVisibility(true)
    }

    /**
     * Returns null when there is no view; otherwise it returns the list after its layout animation
     * has been scheduled.
     */
    fun runLayoutAnimation(): RecyclerView? {
        val recyclerView: RecyclerView = binding?.recyclerView ?: return null

        recyclerView.visible()

        val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            recyclerView.context, R.anim.innings_layout_animation_from_bottom
        )

        recyclerView.layoutAnimation = controller
        // Rebinding the items triggers a fresh layout, and scheduleLayoutAnimation makes that
        // layout play the bottom-up item animation.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
        return recyclerView
    }

    /**
     * Uses GONE rather than INVISIBLE, so the footer also gives up its layout space while hidden.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Captures the bitmap at call time, so the footer must already be hidden by the caller.
     */
    fun shareBitmap() {
        try {
            // The More button leaves the package empty, which opens the bottom-sheet chooser with
            // share arguments passed in a Bundle.
            if (Utils.isEmptyString(packageValue)) {
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val bundle = Bundle()
                bundle.putString(
                    "extra_share_type", "image/*"
                )
                bundle.putString("dialog_title", "Share via")
                // The share message comes from the host activity's model, not from the one passed
                // to setData.
                val yearlyInningsModel =
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel
                bundle.putString(
                    "extra_share_text",
                    yearlyInningsModel?.shareMessage
                )
                bundle.putBoolean("extra_is_share", true)
                bundle.putString(
                    "extra_share_content_type", "Player Scan Tag"
                )
                bundle.putString("extra_share_content_name", "")
                shareBottomSheetFragment.arguments = bundle
                shareBottomSheetFragment.show(childFragmentManager, shareBottomSheetFragment.tag)
            } else {
                // Any non-empty package is passed to Utils.startShareOnsocialMedia as the share
                // target.
                val yearlyInningsModel =
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    packageValue
                )
            }
            // The footer is restored on both the success path and the exception path.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Returns null and shows the footer again when drawing fails; a zero width or height, for
     * example before layout or after the view is gone, makes createBitmap throw and ends up here.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val width = binding?.rtlFullStory?.width ?: 0
            val height = binding?.rtlFullStory?.height ?: 0
            val screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screenshot)
            val norviRexLogo =
                BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_logo_white_with_lines
                )

            // Draws the whole story container, including children set to GONE only if they are
            // still animating.
            binding?.rtlFullStory?.draw(canvas)
            val combineScreenShot =
                Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)

            // Story screenshot with the logo drawn centred near the bottom edge
            val canvasMerge = Canvas(combineScreenShot)
            // The screenshot is copied into a second bitmap of the same size, and the logo is
            // drawn on top of that copy.
            canvasMerge.drawBitmap(screenshot, 0f, 0f, null)
            // With a 1080 × 1920 screenshot and a 400 × 120 logo, x = 540 − 200 = 340 and y = 1920
            // − 120 − 20 = 1780; the halving uses integer division before the result becomes a
            // float.
            canvasMerge.drawBitmap(
                norviRexLogo,
                (screenshot.width / 2) - (norviRexLogo.width / 2).toFloat(),
                screenshot.height - norviRexLogo.height - 20.toFloat(),
                null
            )

            return combineScreenShot
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }

}
