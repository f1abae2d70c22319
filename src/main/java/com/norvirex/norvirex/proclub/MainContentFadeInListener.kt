/*
 * Listens to the main content's fade-in. At start it hides the header and shows the main content,
 * so that what is faded in can be seen. At end it asks the fragment to slide up the floating
 * button.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.databinding.FragmentProClubBinding

class MainContentFadeInListener(
    private val binding: FragmentProClubBinding,
    private val fragment: ProClubFragmentKt
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.slideUpFloatingButton()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        binding.layHeader.gone()
        binding.mainContent.visible()
    }
}
