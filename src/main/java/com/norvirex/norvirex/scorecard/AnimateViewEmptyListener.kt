/*
 * Implements all three Animation.AnimationListener callbacks as no-ops, so a caller can attach a
 * listener that reacts to nothing.
 */
package com.norvirex.norvirex.scorecard

import android.view.animation.Animation

class AnimateViewEmptyListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }

}
