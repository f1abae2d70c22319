/*
 * When the centre note finishes fading out, it calls the fragment's fadeInMainContent, the step
 * that hands the intro over to the main content.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator

class CenterNoteFadeOutListener(
    private val fragment: ProClubFragmentKt
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {

        fragment.fadeInMainContent()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
