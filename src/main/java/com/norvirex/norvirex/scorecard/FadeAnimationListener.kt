/*
 * Sets a view's visibility as soon as an animation starts: VISIBLE when isVisible is true,
 * otherwise GONE. End and repeat events are ignored.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.view.animation.Animation

class FadeAnimationListener(val view: View,val isVisible:Boolean) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE

    }
}
