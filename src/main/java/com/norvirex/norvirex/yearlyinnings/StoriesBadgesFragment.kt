/*
 * Shows one badges page of a yearly story and reveals its parts with a chain of animations, then
 * saves and shares a picture of the page. setData fills the header, the body texts and a centred
 * flexbox grid of statistics. It then plays a start Lottie animation, and the end of that
 * animation begins a reveal in which each view's animation, when it ends, starts the next view's.
 * A delayed callback sets isAnimationFinished and plays an end animation, and the same listener
 * then shows every view at once. After the note appears, the page is drawn to a PNG with a logo on
 * top and saved; the footer buttons choose a target package and share a freshly drawn bitmap.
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
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.databinding.FragmentStoriesBadgesStatsBinding
import com.norvirex.norvirex.model.YearlyInningsModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import java.io.FileOutputStream

class StoriesBadgesFragmentKt : Fragment() {
    companion object {
        /**
         * Sets type on the new instance before returning it, so the caller gets a fragment that
         * already has its type assigned.
         */
        fun newInstance(type: String): StoriesBadgesFragmentKt {
            val profileFragment = StoriesBadgesFragmentKt()
            profileFragment.type = type
            return profileFragment
        }
    }

    /**
     * Stays false while the start animation runs and is set true by the delayed callback in
     * setData; the Lottie end listener reads it to choose between the step-by-step reveal and
     * showing everything at once.
     */
    var isAnimationFinished: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * calls made outside that window change no view.
     */
    private var binding: FragmentStoriesBadgesStatsBinding? = null
    var type: String = "gamification_list"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoriesBadgesStatsBinding.inflate(inflater, container, false)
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
     * Target package chosen by the footer buttons; the empty string set by the more button sends
     * shareBitmap to the bottom-sheet chooser instead of a direct share.
     */
    var packageValue: String? = null
    /**
     * Each footer click replaces spaces with hyphens, so "my story" becomes "my-story"; a null
     * value stays null.
     */
    var linkText: String? = null
    /**
     * Each of the four footer buttons hides the footer and then calls shareView; shareBitmap makes
     * the footer visible again on success and on failure.
     */
    fun bindWidgetEventHandler() {
        binding?.viewFooter?.ivWhatsApp?.setOnClickListener {
            // Uses the first package when Utils reports it installed, and the second one
            // otherwise.
            if (Utils.appInstalledOrNot("com.whatsapp", activity)) {
                packageValue = "com.whatsapp"
            } else {
                packageValue = "com.whatsapp.w4b"
            }
            linkText = linkText?.replace(" ", "-")
            // The footer is set to GONE before the bitmap is drawn and is restored afterwards by
            // shareBitmap.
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
            packageValue = ""
            linkText = linkText?.replace(" ", "-")
            setShareViewVisibility(false)

            shareView()
            try {
                // The event carries the tab name and the header's year text; any exception is
                // caught and printed, and the share has already started by this point.
                FirebaseHelper.getInstance(requireActivity()).logEvent("innings_story_share", *arrayOf("tab_name", "badges", "year", "${binding?.viewHeader?.tvInningsOf?.text}"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Requires the host activity to be PlayerYearlyInningsActivityKt; any other host makes
        // this cast throw.
        binding?.recyclerView?.setOnTouchListener((activity as PlayerYearlyInningsActivityKt).onTouchListener)
    }

    /**
     * Must run after onCreateView; with a null binding only the delayed end-animation callback is
     * scheduled.
     */
    fun setData(yearlyInningsModel: YearlyInningsModel?) {

        binding?.let { binding ->
            if (Utils.isValidHex( yearlyInningsModel?.badges?.bgColor))
                binding.rtlFullStory.setBackgroundColor(
                    Color.parseColor(  yearlyInningsModel?.badges?.bgColor))
            // Joins the title and the year with one space; a null part appears as the text "null"
            // through the string template.
            binding.viewHeader.tvInningsOf.text = "${yearlyInningsModel?.title} ${yearlyInningsModel?.storyYear}"
            binding.viewHeader.tvInningsTitle.text = yearlyInningsModel?.badges?.inningTypeTitle

            // The header and footer text and the arrow are always set to white, whatever bgColor
            // is.
            binding.viewHeader.tvInningsTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.viewHeader.tvInningsOf.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.viewFooter.tvShareThisStory.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding.viewFooter.imgUpArrow.setImageResource(R.drawable.ic_up_arrow_white)

            //body
            binding.tvTitle.text = yearlyInningsModel?.badges?.title
            binding.tvCountValue.text = yearlyInningsModel?.badges?.countValue
            binding.tvSubTitle.text = yearlyInningsModel?.badges?.subTitle
            binding.tvTag.text = yearlyInningsModel?.badges?.tag
            // The note is parsed as HTML only when it is non-empty; otherwise tvNote keeps the
            // text it already has.
            if (!yearlyInningsModel?.badges?.note.isNullOrEmpty()) {
                binding.tvNote.text = Html.fromHtml(yearlyInningsModel?.badges?.note)
            }
            binding?.tvTag?.setShadowLayer(1f, 3f, 3f, ContextCompat.getColor(requireActivity(), R.color.orange_light));
            // With no statistics, no views are hidden and no listener is attached, so no reveal
            // chain runs and no image is saved.
            if (!yearlyInningsModel?.badges?.statistics.isNullOrEmpty()) {
                val layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
                layoutManager.justifyContent = JustifyContent.CENTER
                binding?.recyclerView?.layoutManager = layoutManager
                // The non-null assertion relies on the emptiness check above.
                binding?.recyclerView?.adapter = YearlyInningsBadgesHighlightsAdapterKt(R.layout.raw_yearly_innings_badge, yearlyInningsModel?.badges?.statistics!!, false)
                binding?.recyclerView?.addItemDecoration(
                    ItemOffsetDecoration(requireActivity())
                )
                // Views are hidden and the listener is attached before playAnimation, so the start
                // callback is received and the reveal begins from invisible views.
                makeAllViewInvisible()
                animateBackGroundLottie()
                binding?.lottieView?.setAnimation(R.raw.story_start_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }

        // The delay is the story duration, in seconds with a default of 10, minus 600 ms: 10 gives
        // 10 × 1000 − 600 = 9400 ms. The isAdded check skips the end animation once the fragment
        // is detached.
        Handler().postDelayed({
            if (isAdded) {
                isAnimationFinished = true
                binding?.lottieView?.setAnimation(R.raw.story_end_animation_dark)
                binding?.lottieView?.playAnimation()
            }
        }, (yearlyInningsModel?.storyDuration ?: 10).toLong() * 1000 - 600)
    }

    /**
     * Hides the content views only; the footer and imgBackground are not touched here.
     */
    fun makeAllViewInvisible() {
        binding?.apply {
            viewHeader.root.invisible()
            imgDivider.invisible()
            tvTitle.invisible()
            tvCountValue.invisible()
            tvSubTitle.invisible()
            recyclerView.invisible()
            tvNote.invisible()
            tvTag.invisible()
        }
    }

    /**
     * Also shows imgBackground, which makeAllViewInvisible never hides; the footer is left as it
     * is.
     */
    fun makeAllViewVisible() {
        binding?.apply {
            viewHeader.root.visible()
            imgDivider.visible()
            tvTitle.visible()
            tvCountValue.visible()
            tvSubTitle.visible()
            recyclerView.visible()
            tvNote.visible()
            tvTag.visible()
            imgBackground.visible()
        }
    }

    /**
     * onAnimationStart hides the content for both the start and the end animation, and
     * onAnimationEnd then picks the path using isAnimationFinished.
     */
    fun animateBackGroundLottie() {
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                makeAllViewInvisible()
            }

            // After the start animation the flag is still false, so the chain runs; after the
            // delayed end animation it is true, so everything appears together.
            override fun onAnimationEnd(animation: Animator) {
                if (isAnimationFinished) {
                    makeAllViewVisible()
                } else {
                    fadeInHeader()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * First link of the chain: header, divider, title, count, subtitle, tag, list, note, then
     * footer. Seven 500 ms fades plus the 700 ms count slide take about 4200 ms before the footer
     * starts. Every link returns early when the fragment is no longer added, which stops the
     * chain.
     */
    fun fadeInHeader() {
        if (!isAdded) return

        binding?.apply {
            val view = viewHeader.root
            // Posting waits for the header's pending layout before the fade begins.
            viewHeader.root.post {
                view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The view is made visible when its fade starts because
                        // makeAllViewInvisible left it invisible.
                        view.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        fadeInDivider()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    fun fadeInDivider() {
        if (!isAdded) return

        binding?.apply {
            val view = imgDivider

            view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fadeInTitle()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun fadeInTitle() {
        if (!isAdded) return

        binding?.apply {
            val view = tvTitle

            view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The count slides in from the right instead of fading, over 700 ms.
                    slideInFromRightValue()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun slideInFromRightValue() {
        if (!isAdded) return

        binding?.apply {
            val view = tvCountValue

            // Posted so the slide starts after the count view has been laid out.
            view.post {
                view.animationXSlide("SLIDE_IN_RIGHT", 700L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        view.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        fadeInSubTitle()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    fun fadeInSubTitle() {
        if (!isAdded) return

        binding?.apply {
            val view = tvSubTitle

            view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fadeInTag()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun fadeInTag() {
        if (!isAdded) return

        binding?.apply {
            val view = tvTag

            view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fadeInRecyclerView()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun fadeInRecyclerView() {
        if (!isAdded) return

        binding?.apply {
            val view = recyclerView

            view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    fadeInNote()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    fun fadeInNote() {
        if (!isAdded) return

        binding?.apply {
            val view = tvNote

            view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    view.visible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Checks isAdded again because saveStory calls requireActivity, which throws
                    // when the fragment is detached.
                    if (!isAdded) return

                    // The image is saved before the footer fade starts; saveImage itself sets the
                    // footer to VISIBLE when it finishes.
                    saveStory()
                    fadeInFooter()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Last link of the chain; its end callback starts nothing more.
     */
    fun fadeInFooter() {
        if (!isAdded) return

        binding?.apply {
            val view = viewFooter.root
            view.post {
                view.animationXFade("FADE_IN", 500L, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        view.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
    }

    fun saveStory() {
        Logger.d("here --saveStory badge")
        saveImage()
    }

    /**
     * Holds the last saved file; each save replaces it with a new timestamped file.
     */
    var shareImage: File? = null
    fun saveImage() {
        // The folder is built from the app's external pictures directory, the package name and a
        // fixed folder name, and it is created if missing.
        val imagePath = File("${context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}${requireActivity().packageName + File.separator + "CriHeroesStory"}${File.separator}")
        imagePath.mkdirs()
        // The millisecond timestamp gives each save its own name, so the delete only runs when a
        // name repeats within the same millisecond.
        val strName: String = ("innings-stories--" + System.currentTimeMillis() + ".png")
        shareImage = File(imagePath, strName)
        if (shareImage!!.exists()) {
            shareImage!!.delete()
        }

        // Returns before opening the stream when no bitmap could be drawn, so no empty file is
        // written.
        val bitmap = getShareBitmap() ?: return
        val fOut = FileOutputStream(shareImage)
        bitmap.compress(Bitmap.CompressFormat.PNG, 60 /*ignored for PNG*/, fOut)
        fOut.flush()
        fOut.close()
        // Made readable by all apps and passed to the Utils media scan; after that the footer is
        // shown again.
        shareImage!!.setReadable(true, false)
        Utils.scanMountedMedia(requireActivity(), shareImage)
        setShareViewVisibility(true)
    }

    fun setShareViewVisibility(isShow: Boolean) {
        // True sets the footer to VISIBLE, and false makes it GONE.
        binding?.viewFooter?.root?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    /**
     * Draws a new bitmap on every share instead of reading shareImage. An empty package opens the
     * bottom sheet with a fixed set of arguments; any other package goes to
     * Utils.startShareOnsocialMedia with that package. Both paths, and the catch, set the footer
     * back to VISIBLE.
     */
    fun shareBitmap() {
        try {
            if (Utils.isEmptyString(packageValue)) {
                // getShareBitmap may return null, and that null is passed to the bottom sheet as
                // it is.
                val fragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putString(
                    "extra_share_text",
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage
                )
                args.putBoolean("extra_is_share", true)
                args.putString("extra_share_content_type", "Player Scan Tag")
                args.putString("extra_share_content_name", "")
                fragment.arguments = args
                fragment.show(childFragmentManager, fragment.tag)
            } else {

                val bitmap = getShareBitmap()
                Utils.startShareOnsocialMedia(activity, bitmap, "image/*", "Share Via", (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.shareMessage, true, "Year Story share", "", packageValue)
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Draws rtlFullStory at its current size, copies it onto a second bitmap and draws the logo
     * centred, 20 px above the bottom. For a 1080×1920 view and a 300×100 logo, the logo sits at x
     * = 540 − 150 = 390 and y = 1920 − 100 − 20 = 1800. A view that is not yet laid out has zero
     * size, createBitmap throws, and the catch shows the footer and returns null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(binding?.rtlFullStory?.width ?: 0, binding?.rtlFullStory?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val b = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white_with_lines)
            binding?.rtlFullStory?.draw(canvas)
            val bmOverlay = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvasFinal = Canvas(bmOverlay)
            canvasFinal.drawBitmap(bitmap, 0f, 0f, null)
            canvasFinal.drawBitmap(b, (bitmap.width / 2 - b.width / 2).toFloat(), (bitmap.height - b.height - 20).toFloat(), null)

            return bmOverlay
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
        return null
    }


    /**
     * Adds the same spacing on all four sides of every item, so two neighbouring items end up
     * twice that spacing apart.
     */
    class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * Read once, when the decoration is built, as a pixel size from the dp_4 dimension.
         */
        val spacing: Int = context.resources.getDimensionPixelOffset(R.dimen.dp_4)

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }
}
