package com.norvirex.norvirex.scorecard

import android.content.Context
import android.view.animation.Animation
import android.widget.ImageView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.model.SponsorModel

/**
 * Ends the fade-out of a sponsor banner: the next sponsor's banner is loaded into the image while
 * the fade-in runs, so the banners swap while the image is transparent.
 */
class SponsorFadeOutListener(
    private val image: ImageView,
    private val fadeInAnimation: Animation,
    private val context: Context,
    private val sponsorModel: SponsorModel
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        try {
            image.startAnimation(fadeInAnimation)
            Utils.setImageFromUrl(context, sponsorModel.banner, image, false, false, -1, false, null, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
