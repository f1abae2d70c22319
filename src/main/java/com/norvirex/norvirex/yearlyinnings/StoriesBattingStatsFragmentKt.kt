/*
 * Shows one yearly-innings story page for the batting, bowling or fielding section, reveals it as
 * a chain of animations, then saves and shares a picture of it. setData picks the section named by
 * type, styles and fills the views, hides them and plays a start Lottie. The Lottie listener then
 * starts the step-by-step reveal (header, divider, title, value and subtitle, statistics list,
 * note with arrows and tag, footer), or shows everything at once after the end Lottie that a timer
 * plays. The reveal steps return early once the fragment is no longer added. At the end of the
 * reveal saveStory writes a PNG to shareImage, and the share buttons hide the footer, capture the
 * page through getShareBitmap and pass it to one app or to a share bottom sheet.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentStoriesBattingStatsBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.YearlyInningsModel
import com.norvirex.norvirex.model.YearlyInningsModelDataOne
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import com.rommansabbir.animationx.animationXZoom
import ru.bullyboo.text_animation.TextCounter
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * One story page whose content and colours depend on type. setData must run after the view exists,
 * because every view access goes through binding and does nothing while binding is null.
 */
class StoriesBattingStatsFragmentKt : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so late animation callbacks and
     * delayed posts reach no views once it is cleared.
     */
    private var binding: FragmentStoriesBattingStatsBinding? = null
    /**
     * Statistics rows given to the adapter in recyclerViewItemAnimation. It stays empty until
     * setData finds a non-empty list.
     */
    private var itemStatistics: List<TitleValueModel> = ArrayList()
    /**
     * The section of the model chosen by type in setData. It supplies the texts, the colour and
     * the statistics.
     */
    private var inningsModelDataOne: YearlyInningsModelDataOne? = null
    /**
     * Matched as exact strings. "bowling" and "fielding" get their own data and styling. Any other
     * value reads the fielding section in setData but gets batting styling in setTextColor and
     * shows the total and subtitle.
     */
    var type = "batting"
    /**
     * Package of the app to share to, set by each share button just before shareView. An empty
     * value makes shareBitmap open the bottom sheet instead of a single app.
     */
    private var packageValue: String? = null
    /**
     * Set to true only by the timer in setData and never reset. The Lottie listener reads it to
     * choose between showing every view at once and starting the reveal chain.
     */
    var isAnimationFinished = false
        private set
    /**
     * Last PNG path chosen by saveImage. Each save picks a new timestamped name.
     */
    var shareImage: File? = null
        private set
    private var linkText: String? = null


    companion object {
        /**
         * type is set on the new instance before it is attached, so setData and the styling read
         * it.
         */
        fun newInstance(type: String) = StoriesBattingStatsFragmentKt().apply {
            this.type = type
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentStoriesBattingStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that animation listeners and posted runnables that fire after the view is
        // gone see null and skip their work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The share buttons are wired as soon as the view exists, separately from setData, which
        // fills the content.
        bindWidgetEventHandler()
    }


    /***
     * This function is use to bind click event of buttons and imageview
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            viewFooter?.let {
                it.ivWhatsApp.setOnClickListener {
                    // Uses the consumer WhatsApp package when it is installed. Otherwise it falls
                    // back to the business package without checking that it is installed.
                    packageValue =
                        if (Utils.appInstalledOrNot("com.whatsapp", activity)) {
                            "com.whatsapp"
                        } else {
                            "com.whatsapp.w4b"
                        }

                    linkText = linkText?.replace(" ", "-")
                    // The footer is hidden before capturing so the share buttons are not in the
                    // shared image. shareBitmap shows it again afterwards, even when it fails.
                    setShareViewVisibility(false)
                    shareView()
                }

                it.ivInstagram.setOnClickListener {
                    packageValue = "com.instagram.android"
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()
                }

                it.ivFacebook.setOnClickListener {
                    packageValue = "com.facebook.katana"
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()
                }

                it.ivMore.setOnClickListener {
                    // An empty package sends shareBitmap down the bottom-sheet path.
                    packageValue = ""
                    linkText = linkText?.replace(" ", "-")
                    setShareViewVisibility(false)
                    shareView()
                    try {
                        // Logged after the share has been started, with the tab type and the
                        // header text ("title year"). Any exception here is printed and ignored.
                        FirebaseHelper.getInstance(requireActivity())
                            .logEvent(
                                "innings_story_share",
                                *arrayOf(
                                    "tab_name",
                                    type,
                                    "year",
                                    binding?.viewHeader?.tvInningsOf?.text.toString()
                                )
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            recyclerView?.let {
                // Touches on the list are passed to the host activity's listener. The cast throws
                // if the host is not PlayerYearlyInningsActivityKt.
                it.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
            }
        }

    }

    /**
     * Fills the page from the model and starts the timing. Both the start Lottie and the end timer
     * run from here, so calling it again adds another Lottie listener and another timer.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {
        binding?.apply {
            // String concatenation of nullable parts, so a null model gives the text "null null".
            viewHeader.tvInningsOf.text =
                yearlyInningsModel?.title + " " + yearlyInningsModel?.storyYear

            inningsModelDataOne = when (this@StoriesBattingStatsFragmentKt.type) {
                "batting" -> yearlyInningsModel?.batting
                "bowling" -> yearlyInningsModel?.bowling
                else -> yearlyInningsModel?.fielding
            }

            inningsModelDataOne?.let { dataOne ->
                if (Utils.isValidHex(dataOne.bgColor)) {
                    rtlFullStory.setBackgroundColor(Color.parseColor(dataOne.bgColor))
                }

                // Styling runs before the texts are set, and for fielding it already hides the
                // total and subtitle.
                setTextColor()

                viewHeader.tvInningsTitle.text = dataOne.inningTypeTitle
                tvTitle.text = dataOne.title
                tvSubTitle.text = dataOne.subTitle
                // The note is only set when it is non-empty. Its text later decides whether
                // fadeInNote plays the note, arrows and tag or goes straight to saving. fromHtml
                // turns the note's markup into styled text.
                if (!dataOne.note.isNullOrEmpty())
                    tvNote.text = Html.fromHtml(dataOne.note)
                tvTag.text = dataOne.tag
                // The raw count is shown first. animateData then counts up to it only when the
                // whole string parses as an Int, so "1,024" stays as plain text.
                tvTotalRuns.text = dataOne.countValue


                // Only a non-empty list starts the reveal. With a null or empty list the views
                // keep their layout state and no start Lottie plays, but the end timer below still
                // runs.
                dataOne.statistics?.let { data ->
                    if (data.isNotEmpty()) {
                        animateData(dataOne.countValue?.toIntOrNull())
                        val manager = FlexboxLayoutManager(activity, FlexDirection.ROW)
                        manager.justifyContent = JustifyContent.CENTER
                        recyclerView.layoutManager = manager
                        itemStatistics = data
                        // Order matters: views are hidden, then the listener is attached, then the
                        // start Lottie plays. Its end starts fadeInHeader because
                        // isAnimationFinished is still false.
                        makeAllViewInvisible()
                        animateBackGroundLottie()
                        binding?.lottieView?.setAnimation(R.raw.story_start_animation_light)
                        binding?.lottieView?.playAnimation()
                    }
                }
            }

            // Fires 600 ms before the story's length in seconds. For example, storyDuration 5
            // gives 5*1000-600 = 4400 ms, and a null model gives 9400 ms. The end Lottie's start
            // hides the views and its end shows them all.
            val handler = Handler()
            handler.postDelayed({
                if (isAdded) {
                    isAnimationFinished = true
                    binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
                    binding?.lottieView?.playAnimation()
                }

            }, ((yearlyInningsModel?.storyDuration
                ?: 10) * 1000L - 600))
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, so later fades and slides do not shift the rest of
     * the page. imgBackground is not touched here.
     */
    fun makeAllViewInvisible() {
        binding?.apply {
            viewHeader.root.invisible()
            viewFooter.root.invisible()
            imgDivider.invisible()
            tvTitle.invisible()
            tvTotalRuns.invisible()
            tvSubTitle.invisible()
            recyclerView.invisible()
            tvNote.invisible()
            imgLeftArrow.invisible()
            tvTag.invisible()
            imgRightArrow.invisible()
        }
    }

    /**
     * Final state used after the end Lottie. Fielding keeps the total and subtitle hidden, and the
     * note, arrows and tag appear only when the note has text.
     */
    fun makeAllViewVisible() {
        binding?.apply {
            viewHeader.root.visible()
            viewFooter.root.visible()
            imgDivider.visible()
            tvTitle.visible()
            if (this@StoriesBattingStatsFragmentKt.type != "fielding") {
                tvTotalRuns.visible()
                tvSubTitle.visible()
            }
            recyclerView.visible()
            if (tvNote.text.isNotEmpty()) {
                tvNote.visible()
                imgLeftArrow.visible()
                tvTag.visible()
                imgRightArrow.visible()
            }
            imgBackground.visible()
        }
    }

    /**
     * The listener stays on lottieView, so it fires for both the start and end animations. Each
     * play first hides all views, then its end branches on isAnimationFinished.
     */
    fun animateBackGroundLottie() {
        binding?.apply {
            lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    makeAllViewInvisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isAnimationFinished) {
                        makeAllViewVisible()
                    } else {
                        fadeInHeader()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * First link of the reveal chain. Each step makes its view visible when its animation starts
     * and calls the next step from onAnimationEnd. The post lets the fade run after the view's
     * next layout pass.
     */
    fun fadeInHeader() {
        if (!isAdded) return
        binding?.apply {
            viewHeader.root?.post {
                viewHeader.root?.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        viewHeader.root.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInDivider()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }
        }
    }

    fun fadeInDivider() {
        if (!isAdded) return
        binding?.apply {
            imgDivider.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    imgDivider.visible()
                }

                override fun onAnimationEnd(p0: Animator) {
                    fadeInTitle()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
    }

    /**
     * After the title the chain branches. Fielding removes the total and goes straight to the
     * list, while other types slide in the total and then fade in the subtitle.
     */
    fun fadeInTitle() {
        if (!isAdded) return
        binding?.apply {
            tvTitle.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    tvTitle.visible()
                }

                override fun onAnimationEnd(p0: Animator) {
                    if (type == "fielding") {
                        tvTotalRuns.gone()
                        recyclerViewItemAnimation()
                    } else {
                        slideInFromRightValue()
                    }
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }

    }

    /**
     * Slides the total in from the right, then chains to the subtitle.
     */
    fun slideInFromRightValue() {
        if (!isAdded) return
        binding?.apply {
            tvTotalRuns.post {
                tvTotalRuns.animationXSlide(
                    "SLIDE_IN_RIGHT",
                    500,
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            tvTotalRuns.visible()
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            fadeInSubTitle()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    })
            }
        }
    }

    fun fadeInSubTitle() {
        if (!isAdded) return
        binding?.apply {
            tvSubTitle.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    tvSubTitle.visible()
                }

                override fun onAnimationEnd(p0: Animator) {
                    recyclerViewItemAnimation()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
        }
    }

    /**
     * The layout animation is set before the adapter inside the post, so rows animate up from the
     * bottom as they are first laid out. A new adapter is created on each call. The note step
     * follows a fixed 2000 ms delay, not the end of the row animation.
     */
    fun recyclerViewItemAnimation() {
        if (!isAdded) return
        binding?.apply {
            recyclerView.visible()
            recyclerView.post {
                if (isAdded) {
                    val controller: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
                        requireActivity(),
                        R.anim.innings_layout_animation_from_bottom
                    )
                    recyclerView.layoutAnimation = controller
                    recyclerView.adapter =
                        YearlyInningsStatsAdapterKt(
                            R.layout.raw_yearly_innings_stats,
                            itemStatistics,
                            type
                        )
                }
            }

            recyclerView.postDelayed({
                if (isAdded) {
                    fadeInNote()
                }
            }, 2000)
        }
    }

    /**
     * An empty note skips the note, arrows and tag. The page is then saved and the footer faded in
     * straight away.
     */
    fun fadeInNote() {
        if (!isAdded) return
        binding?.apply {
            if (tvNote.text.isNotEmpty()) {
                tvNote.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvNote.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInCenterNoteWithArrow()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            } else {
                if (isAdded) {
                    // The save happens before the footer fades in. The footer is still INVISIBLE
                    // at this point, so the stored image leaves out the share buttons.
                    saveStory()
                    fadeInFooter()
                }
            }
        }
    }

    /**
     * Starts three independent animations, each in a post so widths are measured. Only the tag's
     * end moves the chain on to saving.
     */
    fun fadeInCenterNoteWithArrow() {
        if (!isAdded) return
        binding?.apply {
            imgLeftArrow.post {
                // The arrow starts one full width off its rest position and slides back to 0. For
                // example, a width of 48 px runs translationX from -48 to 0, and the right arrow
                // runs from +48 to 0.
                val imgLeftArrowWidth = imgLeftArrow.width.toFloat()
                val animatorX: ObjectAnimator = ObjectAnimator
                    .ofFloat(imgLeftArrow, "translationX", -imgLeftArrowWidth, 0f)
                animatorX.interpolator = AccelerateDecelerateInterpolator()
                animatorX.duration = 500
                animatorX.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        Logger.d("here --onAnimationStart imgLeftArrow $imgLeftArrowWidth")
                        imgLeftArrow.visible()
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        Logger.d("here --onAnimationEnd imgLeftArrow")
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                animatorX.start()

            }
            imgRightArrow.post {
                val imgRightArrowWidth = imgRightArrow.width.toFloat()
                val animatorX: ObjectAnimator = ObjectAnimator
                    .ofFloat(imgRightArrow, "translationX", imgRightArrowWidth, 0f)
                animatorX.interpolator = AccelerateDecelerateInterpolator()
                animatorX.duration = 500
                animatorX.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        Logger.d("here --onAnimationStart imgRightArrow $imgRightArrowWidth")
                        imgRightArrow.visible()
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        Logger.d("here --onAnimationEnd imgRightArrow")

                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                animatorX.start()

            }

            // The tag zoom lasts 700 ms against the arrows' 500 ms, so the arrows have normally
            // settled before its end triggers the capture.
            tvTag.post {
                tvTag.animationXZoom("ZOOM_IN", 700, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {

                        Logger.d("here --onAnimationStart fadeInCenterWithArrowNote")
                        tvTag.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        Logger.d("here --onAnimationEnd fadeInCenterWithArrowNote")
                        if (isAdded) {
                            // As in fadeInNote, the save runs before the footer fade so the footer
                            // is not in the stored image.
                            saveStory()
                            fadeInFooter()
                        }
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }
        }
    }

    /**
     * Last link of the chain. saveImage has already made the footer VISIBLE just before this fade
     * starts.
     */
    fun fadeInFooter() {
        if (!isAdded) return
        binding?.apply {
            viewFooter.root.post {
                viewFooter.root.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        viewFooter.root.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }
                })
            }
        }
    }

    /**
     * Applies per-type styling. Bowling uses white text and arrow icons with an orange tag shadow.
     * Fielding uses an orange tag with a white shadow, hides the total and subtitle, and swaps the
     * footer dividers and logo. Any other type gets the batting footer image and a thinner tag
     * shadow (radius 1 instead of 3).
     */
    fun setTextColor() {
        if (type == "bowling") {
            binding?.apply {
                imgFooter.setImageResource(R.drawable.yearly_innings_bowling_footer_img)
                viewHeader.tvInningsTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                viewHeader.tvInningsOf.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                viewFooter.tvShareThisStory.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)
                tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvSubTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvNote.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                tvTag.setShadowLayer(
                    3f,
                    3f, 3f, ContextCompat.getColor(requireActivity(), R.color.orange_light)
                )
            }
        } else if (type == "fielding") {
            binding?.apply {
                imgFooter.setImageResource(R.drawable.yearly_innings_fielding_footer_img)
                tvTag.setTextColor(ContextCompat.getColor(requireActivity(), R.color.orange_light))
                tvTag.setShadowLayer(
                    3f,
                    3f, 3f, ContextCompat.getColor(requireActivity(), R.color.white)
                )
                tvTotalRuns.gone()
                tvSubTitle.gone()
                viewFooter.imgDividerLeft.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black_20_opacity
                    )
                )
                viewFooter.imgDividerRight.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black_20_opacity
                    )
                )
                viewFooter.ivLogo.setImageResource(R.drawable.logo_top_bar)
            }
        } else {
            binding?.imgFooter?.setImageResource(R.drawable.yearly_innings_batting_footer_img)
            binding?.tvTag?.setShadowLayer(
                1f,
                3f, 3f, ContextCompat.getColor(requireActivity(), R.color.orange_light)
            )
        }
    }

    /**
     * Logs the type and delegates to saveImage.
     */
    fun saveStory() {
        Logger.d("here --saveStory $type")
        saveImage()
    }

    fun saveImage() {
        //create a file with directory path to store image
        val directory = File(
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
                    + File.separator + "${requireActivity().packageName}${File.separator}CriHeroesStory${File.separator}"
        )
        // The directory is created if needed, under the app-specific external pictures folder.
        directory.mkdirs()
        // The millisecond timestamp gives each save its own file name, so the exists/delete check
        // only matters if two saves share the same millisecond.
        val fileType = "innings-stories-" + "-" + System.currentTimeMillis() + ".png"
        shareImage = File(directory, fileType)
        if (shareImage?.exists() == true) {
            shareImage?.delete()
        }
        // A failed capture stops here before any stream is opened. getShareBitmap has already
        // shown the footer in that case.
        val bmp = getShareBitmap() ?: return
        val fos = FileOutputStream(shareImage)

        // PNG is lossless, so Android ignores the quality value of 60 for this format.
        bmp.compress(Bitmap.CompressFormat.PNG, 60, fos)
        fos.flush()
        fos.close()
        // The file is made readable by all users at the file-system level, not just its owner.
        shareImage?.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        // The footer is shown again once the image has been written.
        setShareViewVisibility(true)
    }

    /**
     * A null count does nothing and leaves tvTotalRuns with the text set in setData.
     */
    fun animateData(toInt: Int?) {
        if (toInt == null) return

        // count the total up from zero over one second
        val counter = TextCounter.newBuilder()
            .setTextView(binding?.tvTotalRuns!!)
            .setType(3)
            .setFPS(30)
            .setMode(1)
            .from(0)
            .to(toInt)
            .setDuration(1000L)
            .build()
        counter.start()
    }

    fun setShareViewVisibility(isShow: Boolean) {

        // Passing true sets the footer to VISIBLE and false sets it to GONE. Saving and sharing
        // pass true when they finish, and the share buttons pass false just before capturing.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE

    }

    /**
     * Delegates to shareBitmap. Callers hide the footer first so the capture does not include it.
     */
    fun shareView() {
        shareBitmap()
    }

    /**
     * Captures the page at the moment of the call. With no package it opens the bottom sheet with
     * the bitmap and share arguments in a bundle. With a package it hands the bitmap, the model's
     * share message and the package to Utils. A null capture is passed on as null.
     */
    fun shareBitmap() {
        try {

            if (Utils.isEmptyString(packageValue)) {
                val shareFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())

                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString(
                    "extra_share_text",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                )
                bundle.putBoolean("extra_is_share", true)
                bundle.putString("extra_share_content_name", "")
                bundle.putString("extra_share_content_type", "Player Scan Tag")
                shareFragment.arguments = bundle

                shareFragment.show(
                    childFragmentManager,
                    shareFragment.tag
                )

            } else {
                Utils.startShareOnsocialMedia(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage,
                    true,
                    "Year Story share",
                    "",
                    packageValue
                )
            }

            // The footer is shown afterwards in every case. On failure this includes a host that
            // is not PlayerYearlyInningsActivityKt, where the cast throws.
            setShareViewVisibility(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)

        }
    }

    /**
     * This renders rtlFullStory as it currently looks and stamps a logo on it. On any failure it
     * returns null and shows the footer. For example, a view with no size yet gives a 0 width or
     * height, which makes createBitmap throw.
     */
    fun getShareBitmap(): Bitmap? {
        return try {
            val b = Bitmap.createBitmap(
                binding?.rtlFullStory?.width ?: 0,
                binding?.rtlFullStory?.height ?: 0,
                Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)

            // The red logo is used on the fielding page and the white logo on the others.
            val icon = BitmapFactory.decodeResource(
                resources,
                if (type == "fielding") R.drawable.norvirex_logo_red_with_lines else R.drawable.norvirex_logo_white_with_lines
            )

            // draw paints only what is currently shown, so GONE or INVISIBLE views, such as the
            // hidden footer, are left out of the image.
            binding?.rtlFullStory?.draw(c)

            // Copy the story into a new bitmap and stamp the logo at the bottom centre
            val comboBitmap = Bitmap.createBitmap(b.width, b.height, Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(comboBitmap)
            tempCanvas.drawBitmap(b, 0f, 0f, null)

            // Centres the logo horizontally, 20 px above the bottom, using integer division. For
            // example, a 1080x1920 page with a 200x80 logo gives x = 540-100 = 440 and y =
            // 1920-80-20 = 1820.
            tempCanvas.drawBitmap(
                icon,
                (b.width / 2 - icon.width / 2).toFloat(),
                (b.height - icon.height - 20).toFloat(),
                null
            )

            comboBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }

}
