/*
 * Chains a banner swap onto an animation. When the watched animation ends, the image view starts
 * the supplied fade animation and loads the sponsor model's banner URL into itself. Start and
 * repeat events are ignored.
 */
package com.norvirex.norvirex.scorecard

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.SponsorModel

class AnimateViewWithBannerListener(
    val imageView: ImageView, val fadeAnimation: AlphaAnimation,
    val activity: UpcomingMatchInfoActivityKt, val model: SponsorModel
) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        try {
            // Any exception from starting the fade or loading the image is printed and swallowed
            // here, so a failed banner load does not escape the animation callback.
            imageView.startAnimation(fadeAnimation)
            Utils.setImageFromUrl(activity, model.banner, imageView, false, false, -1, false, null, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
