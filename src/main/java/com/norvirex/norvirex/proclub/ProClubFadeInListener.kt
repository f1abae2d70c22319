/*
 * First listener of the intro chain. At start it shows the title text so the fade is visible. At
 * end it calls the fragment's slideUpInningsOf for the next animation.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.databinding.FragmentProClubBinding

class ProClubFadeInListener(
    private val binding: FragmentProClubBinding,
    private val fragment: ProClubFragmentKt
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {

        fragment.slideUpInningsOf()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        binding.tvProClub.visible()
    }
}
