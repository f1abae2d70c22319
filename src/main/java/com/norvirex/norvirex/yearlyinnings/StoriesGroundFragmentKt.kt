/*
 * Fills one story page from a YearlyInningsModel and plays its content in as a chain of
 * animations, where each step's end callback starts the next: the centre note fades in and out,
 * then the header, divider, title, count, subtitle, arrows with the ground name, note and footer
 * appear in turn. When the note finishes, the story panel is rendered to a PNG in the app's
 * external pictures folder and kept in shareImage. The footer buttons pick a target package in
 * packageValue, hide the footer and render the panel again with a watermark, then hand it to a
 * share sheet or straight to an app. A delayed runnable sets isAnimationFinished and plays the
 * closing Lottie animation, whose listener hides or reveals every content view. The binding is
 * null outside the view lifecycle, and most steps check isAdded before touching views.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentStoriesGroundBinding
import com.norvirex.norvirex.model.YearlyInningsModel
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import java.io.FileOutputStream

class StoriesGroundFragmentKt : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; all access goes through ?. so callbacks
     * that run after the view is gone do nothing.
     */
    private var binding: FragmentStoriesGroundBinding? = null
    /**
     * Becomes true only in the delayed runnable in setData; the Lottie listener reveals all views
     * on animation end only when it is true, so the end of the opening animation leaves the views
     * hidden.
     */
    var isAnimationFinished = false
        private set
    /**
     * Written by saveImage; other classes can read it through the public getter but only this
     * class assigns it.
     */
    var shareImage: File? = null
        private set
    /**
     * Chosen by the footer button handlers; an empty value sends shareBitmap to the bottom sheet
     * instead of a direct share to one app.
     */
    private var packageValue: String? = null
    private var linkText: String? = null

    companion object {
        /**
         * No arguments are passed; setData must run after onCreateView, because before that the
         * binding is null and setData does nothing.
         */
        fun newInstance(): StoriesGroundFragmentKt = StoriesGroundFragmentKt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentStoriesGroundBinding.inflate(inflater, container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the view lifecycle ends; pending handler and animator callbacks
        // then find a null binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindWidgetEventHandler()
    }

    fun initViews() {

    }

    /**
     * All four buttons follow the same order: pick the package, hide the footer, then call
     * shareView, which draws the panel at once so the GONE footer is skipped in that drawing.
     */
    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivWhatsApp?.setOnClickListener {
            // If the regular WhatsApp package is not reported as installed, the business package
            // is targeted instead.
            packageValue = if (!Utils.appInstalledOrNot("com.whatsapp", activity)) {
                "com.whatsapp.w4b"
            } else {
                "com.whatsapp"
            }
            linkText = linkText?.replace(" ", "-")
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
            // An empty package makes shareBitmap open ShareBottomSheetFragment so the user picks
            // the app.
            packageValue = ""
            linkText = linkText?.replace(" ", "-")
            setShareViewVisibility(false)
            shareView()
            try {
                // The event is logged only after shareView has run, so a logging failure cannot
                // stop the share. The year value is the header text that setData built from title
                // and storyYear.
                FirebaseHelper.getInstance(requireActivity()).logEvent(
                    "innings_story_share", *arrayOf("tab_name", "ground", "year", binding?.viewHeader?.tvInningsOf?.text.toString())
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every field reads from data?.ground, so null data leaves most texts null, and the header
     * reads "null null" because Kotlin string templates print null.
     */
    fun setData(data: YearlyInningsModel?) {
        binding?.apply {
            val color = data?.ground?.bgColor
            // The colour is applied only when Utils.isValidHex accepts it, which keeps
            // Color.parseColor away from strings it would reject.
            if (Utils.isValidHex(color)) {
                rtlFullStory.setBackgroundColor(Color.parseColor(color))
            }

            viewHeader.tvInningsOf.text = "${data?.title} ${data?.storyYear}"
            viewHeader.tvInningsTitle.text = data?.ground?.inningTypeTitle
            tvTitle.text = data?.ground?.title
            tvCountValue.text = data?.ground?.countValue
            tvSubTitle.text = data?.ground?.subTitle
            tvGroundName.text = data?.ground?.groundName
            val groundNote = data?.ground?.note
            // The note keeps its layout text when empty; otherwise its HTML markup is rendered by
            // Html.fromHtml.
            if (groundNote.isNullOrEmpty().not()) {
                tvNote.text = Html.fromHtml(groundNote)
            }
            viewFooter.imgDividerLeft.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black_20_opacity))
            viewFooter.imgDividerRight.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.black_20_opacity))
            viewFooter.ivLogo.setImageResource(R.drawable.logo_top_bar)

            // The listener is added before playAnimation so its onAnimationStart hides the views
            // as the opening animation begins.
            animateBackGroundLottie()

            binding?.lottieView?.setAnimation(R.raw.story_start_animation_light)
            binding?.lottieView?.playAnimation()
            // Hides everything at once as well, so nothing shows before the fade chain started by
            // fadeInCenterNote reaches each view.
            makeAllViewInvisible()
            fadeInCenterNote()
            // Play the end animation shortly before the story duration runs out
            Handler().postDelayed({
                // Fires storyDuration seconds minus 600 ms after setData, with 10 seconds used
                // when the duration is null: 10 gives 9400 ms and 5 gives 4400 ms. The fragment
                // may be detached by then, so it returns early.
                if (!isAdded) {
                    return@postDelayed
                }
                // Set before the end animation starts, so the listener's onAnimationEnd for that
                // animation reveals all views.
                isAnimationFinished = true
                binding?.lottieView?.setAnimation(R.raw.story_end_animation_light)
                binding?.lottieView?.playAnimation()
            }, (data?.storyDuration ?: 10).toLong() * 1000 - 600)
        }
    }

    /**
     * INVISIBLE keeps each view's layout space, so nothing shifts as the chain reveals views one
     * by one. imgBackground and the footer are left untouched.
     */
    fun makeAllViewInvisible() {
        binding?.apply {
            viewHeader.root.invisible()
            imgDivider.invisible()
            tvTitle.invisible()
            tvCountValue.invisible()
            tvGroundName.invisible()
            tvSubTitle.invisible()
            tvCenterNote.invisible()
            tvNote.invisible()
            imgLeftArrow.invisible()
            imgRightArrow.invisible()
        }
    }

    /**
     * Unlike the hiding pass, this also shows imgBackground; the footer is not included.
     */
    fun makeAllViewVisible() {
        binding?.apply {
            viewHeader.root.visible()
            imgDivider.visible()
            tvTitle.visible()
            tvCountValue.visible()
            tvGroundName.visible()
            tvSubTitle.visible()
            tvCenterNote.visible()
            tvNote.visible()
            imgLeftArrow.visible()
            imgRightArrow.visible()
            imgBackground.visible()
        }
    }

    /**
     * Covers both Lottie animations: the start of either one hides all content views, and an end
     * reveals them only after the end animation has been queued.
     */
    fun animateBackGroundLottie() {
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                makeAllViewInvisible()
            }

            override fun onAnimationEnd(p0: Animator) {
                if (isAnimationFinished)
                    makeAllViewVisible()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
    }

    /**
     * First link of the chain. The post runs the animation once the view has been laid out.
     */
    fun fadeInCenterNote() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvCenterNote.post {
                tvCenterNote.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvCenterNote.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Holds the note on screen for 1000 ms before fading it out;
                        // fadeOutCenterNote checks isAdded itself, since the fragment may be gone
                        // by then.
                        Handler().postDelayed({
                            fadeOutCenterNote()
                        }, 1000)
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
     * The header fade is started from this fade's onAnimationStart, so the note fading out and the
     * header fading in overlap instead of running one after the other.
     */
    fun fadeOutCenterNote() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvCenterNote.post {
                tvCenterNote.animationXFade("FADE_OUT", 500, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvCenterNote.visible()
                        fadeInHeader()

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // GONE frees the note's space, unlike the INVISIBLE state used while
                        // hidden.
                        tvCenterNote.gone()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }

                })
            }
        }
    }

    fun fadeInHeader() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            viewHeader.root.post {
                viewHeader.root.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        viewHeader.root.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        // Sets the note GONE again, which covers the case where the header's fade
                        // ends before the note's fade-out does.
                        tvCenterNote.gone()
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

    /**
     * Not wrapped in post like most steps; it runs directly from the header's end callback.
     */
    fun fadeInDivider() {
        if (!isAdded) {
            return
        }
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

    fun fadeInTitle() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvTitle.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    tvTitle.visible()
                }

                override fun onAnimationEnd(p0: Animator) {
                    slideInFromRightValue()

                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
        }
    }

    /**
     * 700 ms slide, longer than the 500 ms fades, and the only slide effect in the chain besides
     * the arrows.
     */
    fun slideInFromRightValue() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvCountValue.post {
                tvCountValue.animationXSlide("SLIDE_IN_RIGHT", 700, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvCountValue.visible()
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
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvSubTitle.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    tvSubTitle.visible()
                }

                override fun onAnimationEnd(p0: Animator) {
                    fadeInGroundNameWithArrow()
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
        }
    }

    /**
     * Starts three animations side by side, each posted so widths are measured first. Only the
     * ground name's end callback continues the chain; the arrow listeners only log.
     */
    fun fadeInGroundNameWithArrow() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            imgLeftArrow.post {
                // The arrow starts shifted left by its own width and slides to its layout
                // position: a 48 px arrow goes from translationX -48 to 0.
                val distanceToMove = imgLeftArrow.width.toFloat()
                val startX = -distanceToMove
                val endX = 0f
                val slideIn = ObjectAnimator.ofFloat(imgLeftArrow, "translationX", startX, endX).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                }
                slideIn.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        Logger.d("here --onAnimationStart imgLeftArrow $distanceToMove")
                        imgLeftArrow.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        Logger.d("here --onAnimationEnd imgLeftArrow")

                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }

                })
                slideIn.start()
            }
            imgRightArrow.post {
                // Mirrors the left arrow: it starts shifted right by its own width, such as +48
                // for a 48 px arrow, and ends at 0.
                val startXRight = imgRightArrow.width.toFloat()
                val endXRight = 0f
                val slideInRight = ObjectAnimator.ofFloat(imgRightArrow, "translationX", startXRight, endXRight).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                }
                slideInRight.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        Logger.d("here --onAnimationStart imgRightArrow $startXRight")
                        imgRightArrow.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        Logger.d("here --onAnimationEnd imgRightArrow")

                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }

                })
                slideInRight.start()
            }

            tvGroundName.post {
                // This 800 ms fade outlasts the 500 ms arrow slides started alongside it, so the
                // note follows after the arrows have arrived.
                tvGroundName.animationXFade("FADE_IN", 800, object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                        tvGroundName.visible()
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        fadeInNote()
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
     * The story is saved when the note finishes, after every content view has appeared and before
     * the footer fade starts.
     */
    fun fadeInNote() {
        if (!isAdded) {
            return
        }
        binding?.apply {
            tvNote.animationXFade("FADE_IN", 500, object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    tvNote.visible()
                }

                override fun onAnimationEnd(p0: Animator) {
                    // Checked again because the fragment can detach during the 500 ms fade.
                    if (isAdded) {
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

    /**
     * Last step of the chain; its end callback does nothing.
     */
    fun fadeInFooter() {
        if (!isAdded) {
            return
        }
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

    fun saveStory() {
        Logger.d("here --saveStory ground")
        saveImage()
    }


    /**
     * Writes to <external pictures dir>/<package name>/CriHeroesStory/, creating missing folders.
     * The file name carries the current time in milliseconds.
     */
    fun saveImage() {
        val path: String =
            requireActivity().packageName + File.separator + "CriHeroesStory" + File.separator
        val folder = File(
            context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + path
        )
        folder.mkdirs()
        val mImageName = "innings-stories--" + System.currentTimeMillis() + ".png"
        shareImage = File(folder, mImageName)
        // A name can repeat only within the same millisecond; deleting an existing file keeps the
        // new image from mixing with it.
        if (shareImage!!.exists()) {
            shareImage!!.delete()
        }
        //Share Image
        val shareBitmap = getShareBitmap() ?: return
        val mImagePathStoreOutStream = FileOutputStream(shareImage)


        // Bitmap.compress ignores the quality argument for PNG, which is lossless.
        shareBitmap.compress(Bitmap.CompressFormat.PNG, 60, mImagePathStoreOutStream)
        mImagePathStoreOutStream.flush()
        mImagePathStoreOutStream.close()
        // Readable by everyone (ownerOnly false), so other apps can open the file.
        shareImage!!.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        // Passing true shows the footer again after the capture.
        setShareViewVisibility(true)
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // True sets the footer to VISIBLE and false sets it to GONE. The click handlers pass false
        // before capturing, so the footer is left out of the shared bitmap, then pass true
        // afterwards.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Renders a fresh bitmap for each share instead of reusing shareImage. The share text comes
     * from the host activity cast to PlayerYearlyInningsActivityKt; any failure, including a
     * different host activity, lands in the catch, which also shows the footer again.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                val mDialogBottomSheetFragment =
                    ShareBottomSheetFragment.newInstance(getShareBitmap())
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putString(
                    "extra_share_text",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                )
                args.putBoolean("extra_is_share", true)
                args.putString(
                    "extra_share_content_type",
                    "Player Scan Tag"
                )
                args.putString("extra_share_content_name", "")
                mDialogBottomSheetFragment.arguments = args
                mDialogBottomSheetFragment.show(childFragmentManager, mDialogBottomSheetFragment.tag)

            } else {
                Utils.startShareOnsocialMedia(
                    activity, getShareBitmap(), "image/*", "Share Via",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage, true, "Year Story share", "", packageValue
                )
            }
            // Shows the footer again after the share UI has been started, on this path and in the
            // catch.
            setShareViewVisibility(true)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    /**
     * Draws rtlFullStory into a bitmap of its current size, copies it into a second bitmap and
     * draws the logo over the copy. The logo is centred horizontally with its bottom 20 px above
     * the image bottom: a 1080×1920 panel with a 300×100 logo gives x = 390 and y = 1800.
     */
    fun getShareBitmap(): Bitmap? {

        return try {
            val width = binding?.rtlFullStory?.width ?: 0
            val height = binding?.rtlFullStory?.height ?: 0
            // When the panel has no measured size, or the binding is null, the size is 0 and
            // createBitmap throws. The catch then makes the footer visible and returns null.
            val resultBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val resultCanvas: Canvas = Canvas(resultBitmap)
            // The logo is decoded from resources again on every call.
            val watermarkBitmap = BitmapFactory.decodeResource(
                resources, R.drawable.norvirex_logo_red_with_lines
            )
            binding?.rtlFullStory?.draw(resultCanvas)
            val result = Bitmap.createBitmap(resultBitmap.width, resultBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(resultBitmap, 0f, 0f, null)
            val xPos = resultBitmap.width / 2 - watermarkBitmap.width / 2
            val yPos = resultBitmap.height - watermarkBitmap.height - 20
            canvas.drawBitmap(watermarkBitmap, xPos.toFloat(), yPos.toFloat(), null)
            result
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            null
        }
    }
}
