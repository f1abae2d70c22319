package com.norvirex.norvirex.scorecard

import android.view.animation.Animation

/**
 * Listener of a sponsor banner's fade-in: the banner was already swapped when the fade-out ended,
 * so nothing more happens here.
 */
class FadeInListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }
}
