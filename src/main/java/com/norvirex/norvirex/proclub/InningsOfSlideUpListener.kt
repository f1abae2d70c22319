/*
 * When the innings-of slide-up ends, it calls the fragment's fadeInCenterNoteWithArrow, which
 * starts the next step of the intro sequence.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator

class InningsOfSlideUpListener(
    private val fragment: ProClubFragmentKt
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.fadeInCenterNoteWithArrow()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
