/*
 * Listens to the floating button's slide-up. When the animation starts, it makes the expandable
 * FAB layout visible so that the layout is on screen while it slides.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.databinding.FragmentProClubBinding

class FloatingButtonSlideUpListener(
    private val binding: FragmentProClubBinding
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        binding.expandableFabLayout.visible()
    }
}
