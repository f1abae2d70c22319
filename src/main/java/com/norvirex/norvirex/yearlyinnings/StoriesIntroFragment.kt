/*
 * Plays the intro screen of a yearly-innings story as one chain of animations, where each step
 * starts the next from an animation-end callback. initViews fills text and images from the host
 * activity's yearlyInningsModel and assigns the title to tvInningsOf. That view's onTextFinish
 * starts the year characters, which bounce in one at a time with currentCharIndex as the cursor.
 * After the last character the block slides up and the divider fades in, then the centre note and
 * arrows come in and go out, then the user icon zooms in and the name fades in. Each step returns
 * early once the fragment is no longer added.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextViewListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentStoriesOneBinding
import com.rommansabbir.animationx.animationXBounce
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXZoom

/**
 * Must be hosted by PlayerYearlyInningsActivityKt, because every method casts activity to it, and
 * that cast throws ClassCastException under any other host.
 */
class StoriesIntroFragmentKt : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; each binding?. access becomes a no-op
     * once it is cleared.
     */
    private var binding: FragmentStoriesOneBinding? = null
    /**
     * Index of the next year character to bounce in; it advances only in the bounce's end
     * callback, so characters play strictly one after another.
     */
    private var currentCharIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reset so a recreated view starts the year animation from its first character instead of
        // where the previous view stopped.
        currentCharIndex = 0
        binding = FragmentStoriesOneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment no longer holds the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        try {
            // A failure loading the Lottie asset is only printed, so the rest of the setup still
            // runs.
            binding?.lottieView?.setAnimation(R.raw.ball_seam_ae)
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Subtitle and note are parsed as HTML and applied only when present; otherwise the
        // layout's own text stays.
        if ((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.subTitle.isNullOrEmpty().not())
            binding?.tvName?.text =
                Html.fromHtml((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.subTitle)
        if ((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.note.isNullOrEmpty().not())
            binding?.tvCenterNote?.text =
                Html.fromHtml((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.note)

        // Each image is requested only when the model holds a non-empty value for it.
        if (!Utils.isEmptyString((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.profilePhoto))
            Utils.setImageFromUrl(
                activity,
                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.profilePhoto,
                binding?.imgUserIcon,
                false,
                false,
                -1,
                false,
                null,"l","user_profile/"
            )
        if (!Utils.isEmptyString((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.introFooterImage))
            Utils.setImageFromUrl(
                activity,
                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.introFooterImage,
                binding?.imgFooter,
                false,
                false,
                -1,
                false,
                null,"",""
            )
        // letterDuration is set and the year views are built before the title is assigned, so the
        // views exist by the time onTextFinish fires.
        binding?.tvInningsOf?.letterDuration = 50L
        addInningYearCharacters()
        // Finishing the title text is the only trigger for the year animation, and therefore for
        // the whole rest of the sequence.
        binding?.tvInningsOf?.listener = object : TextViewListener{
            override fun onTextFinish() {
                animateInningsYearCharacter()
            }

            override fun onTextStart() {}
        }

        // The title is assigned 500 ms later, after the listener above is already in place.
        binding?.tvInningsOf?.postDelayed({
            binding?.tvInningsOf?.text = (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.title
        }, 500)
    }

    /**
     * Adds one hidden view per character of storyYear to lnrInningYear, in order, so child i holds
     * character i; a null year adds nothing. For "2023" it adds four views: "2", "0", "2", "3".
     */
    fun addInningYearCharacters() {
        if (!isAdded) return
        (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyYear?.let {
            for (char in it.toCharArray()) {
                val childTextView = com.norvirex.android.view.TextView(activity).apply {
                    text = char.toString()
                    textSize = 70f
                    // The typeface is created from the asset path held in the string resource,
                    // once for each character.
                    typeface = Typeface.createFromAsset(activity?.assets,
                        getString(R.string.font_roboto_slab_bold)
                    )
                    setTextColor(ContextCompat.getColor(requireActivity(), R.color.yellow_count))
                    // Starts hidden and is made visible only when its bounce begins.
                    invisible()
                }
                binding?.lnrInningYear?.addView(childTextView)
            }
        }
    }

    /**
     * Bounces the character at currentCharIndex in, and its end callback increments the index and
     * calls this method again, so it walks the characters in turn. With storyYear "2023" it runs
     * for indices 0 to 3; at index 4 the check fails and slideUpInningsOf runs. A null or empty
     * year gives a limit of 0, so it goes straight to the slide.
     */
    fun animateInningsYearCharacter() {
        if (!isAdded) return
        if (currentCharIndex < (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyYear?.length ?: 0) {
            // Keeps getChildAt within the views that addInningYearCharacters created.
            if (currentCharIndex < binding?.lnrInningYear?.childCount ?: 0) {
                binding?.lnrInningYear?.getChildAt(currentCharIndex)?.post {
                    // The child is looked up again inside post, so the index is read when the
                    // runnable runs.
                    binding?.lnrInningYear?.getChildAt(currentCharIndex)?.let {
                        it.animationXBounce(
                            "BOUNCE_IN_UP",
                            300,
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    binding?.lnrInningYear?.getChildAt(currentCharIndex)?.visible()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // The index advances before the recursive call, so the next
                                    // call reads the new value.
                                    currentCharIndex++
                                    animateInningsYearCharacter()
                                }

                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            }
                        )
                    }
                }
            }
        } else {
            slideUpInningsOf()
        }
    }

    /**
     * Moves lnrInningsOf up, then fades in the divider, whose end callback starts
     * fadeInCenterNoteWithArrow.
     */
    fun slideUpInningsOf() {
        if (!isAdded) return
        binding?.apply {
            // Posted so that height is read after layout; before layout it may still be 0.
            lnrInningsOf.post {
                // Moves the block up by its height less 100 pixels, so its last 100 pixels end
                // where the top of the block was: a 400 px block gets translationY -300.
                val targetY = -(lnrInningsOf.height - 100f)

                val animator = ObjectAnimator.ofFloat(lnrInningsOf, "translationY", targetY)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 500
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // The divider is shown first so that the fade runs on a visible view.
                        imgDivider.visible()
                        imgDivider.animationXFade("FADE_IN", 500, object :
                            Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                fadeInCenterNoteWithArrow()
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        })
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }

        }
    }

    /**
     * Slides both arrows in from outside and fades the note in, all three at once. Only the note's
     * 1000 ms fade continues the chain, so the 500 ms arrow slides are over before the next step.
     */
    fun fadeInCenterNoteWithArrow() {
        if (!isAdded) return
        binding?.apply {
            imgLeftArrow.post {
                // Starts one arrow width to the left of the laid-out place and ends at 0; a 48 px
                // arrow goes from -48 to 0.
                val targetX = -imgLeftArrow.width.toFloat()

                val animator = ObjectAnimator.ofFloat(imgLeftArrow, "translationX", targetX, 0f)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 500
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        imgLeftArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }
            imgRightArrow.post {
                // Mirrors the left arrow, starting one width to the right.
                val targetX = imgRightArrow.width.toFloat()

                val animator = ObjectAnimator.ofFloat(imgRightArrow, "translationX", targetX, 0f)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 500
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        imgRightArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }

            tvCenterNote.post {
                tvCenterNote.animationXFade("FADE_IN", 1000, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        tvCenterNote.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        fadeOutCenterNoteWithArrow()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }

        }
    }

    /**
     * Reverses the previous step: the arrows slide from 0 back out by their own width and the note
     * fades out over 800 ms. Only the note's end calls zoomInUserIconWithArrow.
     */
    fun fadeOutCenterNoteWithArrow() {
        if (!isAdded) return
        binding?.apply {
            imgLeftArrow.post {
                val targetX = -imgLeftArrow.width.toFloat()

                val animator = ObjectAnimator.ofFloat(imgLeftArrow, "translationX", 0f, targetX)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 500
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }
            imgRightArrow.post {
                val targetX = imgRightArrow.width.toFloat()

                val animator = ObjectAnimator.ofFloat(imgRightArrow, "translationX", 0f, targetX)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 500
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }
            tvCenterNote.post {
                tvCenterNote.animationXFade("FADE_OUT", 800, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Requests a redraw of the note before the next step begins.
                        tvCenterNote.invalidate()
                        zoomInUserIconWithArrow()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }

        }
    }
    /**
     * Slides the arrows back in over 800 ms while the user icon zooms in for 1000 ms. The icon's
     * end callback starts fadeInName.
     */
    fun zoomInUserIconWithArrow() {
        if (!isAdded) return
        binding?.apply {
            imgLeftArrow.post {
                val targetX = -imgLeftArrow.width.toFloat()
                val animator = ObjectAnimator.ofFloat(imgLeftArrow, "translationX", targetX, 0f)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 800
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        imgLeftArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }
            imgRightArrow.post {
                val targetX = imgRightArrow.width.toFloat()

                val animator = ObjectAnimator.ofFloat(imgRightArrow, "translationX", targetX, 0f)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 800
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        imgRightArrow.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                animator.start()
            }

            imgUserIcon.post {
                imgUserIcon.animationXZoom("ZOOM_IN", 1000, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        imgUserIcon.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        fadeInName()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }

        }
    }

    /**
     * Last step of the chain: its end callback starts nothing further.
     */
    fun fadeInName() {
        if (!isAdded) return
        binding?.apply {
            tvName.post {
                tvName.animationXFade("FADE_IN", 1000, object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The name becomes visible as the fade starts; its text was set from
                        // subTitle in initViews when present.
                        tvName.visible()
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }

        }
    }
}
