/* Stand-in for AnimationX (com.rommansabbir.animationx): named entrance and attention animations on a View, run by ObjectAnimator. */
package com.rommansabbir.animationx

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/** Names of the attention animations. */
object Attention {
    const val ATTENTION_SHAKE = "ATTENTION_SHAKE"
    const val ATTENTION_BOUNCE = "ATTENTION_BOUNCE"
    const val ATTENTION_RUBERBAND = "ATTENTION_RUBERBAND"
    const val ATTENTION_WOBBLE = "ATTENTION_WOBBLE"
}

private fun View.play(duration: Long, listener: Animator.AnimatorListener?, vararg values: PropertyValuesHolder) {
    val animator = ObjectAnimator.ofPropertyValuesHolder(this, *values)
    animator.duration = duration
    listener?.let { animator.addListener(it) }
    animator.start()
}

private fun floats(name: String, vararg values: Float) = PropertyValuesHolder.ofFloat(name, *values)

private fun unknown(animType: String): Nothing = throw IllegalArgumentException("Unknown animation: $animType")

/** How far an entrance travels: the parent's height or width, at least the view's own. */
private fun View.travelY() = maxOf((parent as? View)?.height ?: 0, height).toFloat()

private fun View.travelX() = maxOf((parent as? View)?.width ?: 0, width).toFloat()

private fun dp(view: View, value: Float) = value * view.resources.displayMetrics.density

/** FADE_IN or FADE_OUT; a slide's name (the Pro Club's floating button) plays that slide. */
fun View.animationXFade(animType: String, duration: Long, animatorListener: Animator.AnimatorListener? = null) {
    when (animType) {
        "FADE_IN" -> play(duration, animatorListener, floats("alpha", 0f, 1f))
        "FADE_OUT" -> play(duration, animatorListener, floats("alpha", 1f, 0f))
        else -> animationXSlide(animType, duration, animatorListener)
    }
}

@JvmName("animationXFadeWithListener")
fun View.animationXFade(animType: String, duration: Long, listener: Animator.AnimatorListener) =
    animationXFade(animType, duration, animatorListener = listener)

/** SLIDE_IN_UP (from below), SLIDE_IN_DOWN (from above) or SLIDE_IN_RIGHT (from the right). */
fun View.animationXSlide(animType: String, duration: Long, animatorListener: Animator.AnimatorListener? = null) {
    val fadeIn = floats("alpha", 0f, 1f)
    when (animType) {
        "SLIDE_IN_UP" -> play(duration, animatorListener, floats("translationY", travelY(), 0f), fadeIn)
        "SLIDE_IN_DOWN" -> play(duration, animatorListener, floats("translationY", -travelY(), 0f), fadeIn)
        "SLIDE_IN_RIGHT" -> play(duration, animatorListener, floats("translationX", travelX(), 0f), fadeIn)
        else -> unknown(animType)
    }
}

/** ZOOM_IN (grows in place) or ZOOM_IN_DOWN (grows while dropping in from above). */
fun View.animationXZoom(animType: String, duration: Long, animatorListener: Animator.AnimatorListener? = null) {
    val fadeIn = floats("alpha", 0f, 1f)
    when (animType) {
        "ZOOM_IN" -> play(duration, animatorListener, floats("scaleX", 0.45f, 1f), floats("scaleY", 0.45f, 1f), fadeIn)
        "ZOOM_IN_DOWN" -> play(
            duration, animatorListener, floats("scaleX", 0.1f, 1f), floats("scaleY", 0.1f, 1f),
            floats("translationY", -travelY() / 2, 0f), fadeIn
        )
        else -> unknown(animType)
    }
}

/** BOUNCE_IN_UP: rises from below, overshoots and settles. */
fun View.animationXBounce(animType: String, duration: Long, animatorListener: Animator.AnimatorListener? = null) {
    when (animType) {
        "BOUNCE_IN_UP" -> play(
            duration, animatorListener, floats("alpha", 0f, 1f, 1f, 1f),
            floats("translationY", travelY(), dp(this, -30f), dp(this, 10f), 0f)
        )
        else -> unknown(animType)
    }
}

/** ATTENTION_SHAKE, ATTENTION_BOUNCE, ATTENTION_RUBERBAND or ATTENTION_WOBBLE; the view ends where it began. */
fun View.animationXAttention(animType: String, duration: Long, animatorListener: Animator.AnimatorListener? = null) {
    val step = dp(this, 10f)
    when (animType) {
        Attention.ATTENTION_SHAKE -> play(
            duration, animatorListener,
            floats("translationX", 0f, step, -step, step, -step, step * 0.6f, -step * 0.6f, step * 0.25f, -step * 0.25f, 0f)
        )
        Attention.ATTENTION_BOUNCE -> play(
            duration, animatorListener, floats("translationY", 0f, 0f, -step * 3, 0f, -step * 1.5f, 0f, 0f)
        )
        Attention.ATTENTION_RUBERBAND -> play(
            duration, animatorListener,
            floats("scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f), floats("scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f)
        )
        Attention.ATTENTION_WOBBLE -> {
            val w = width.toFloat()
            play(
                duration, animatorListener,
                floats("translationX", 0f, -0.25f * w, 0.2f * w, -0.15f * w, 0.1f * w, -0.05f * w, 0f),
                floats("rotation", 0f, -5f, 3f, -3f, 2f, -1f, 0f)
            )
        }
        else -> unknown(animType)
    }
}
