/*
 * Implements every animator callback with an empty body, so attaching it to an animator leaves the
 * animation and the views unchanged.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator

class BgImageSlideUpListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
