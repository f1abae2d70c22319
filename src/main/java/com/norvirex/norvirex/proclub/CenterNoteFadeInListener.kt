/*
 * Listens to the fade-in of the intro's centre note. At start it shows the description text. At
 * end it saves a flag saying the intro has been shown, then reveals the start button.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.databinding.FragmentProClubBinding

class CenterNoteFadeInListener(
    private val binding: FragmentProClubBinding,
    private val fragment: ProClubFragmentKt
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // If the animation ends after the fragment has been detached, requireActivity would throw
        // IllegalStateException, so the callback stops here.
        if (!fragment.isAdded) return
        // Sets the intro_pro_club_shown_first_time flag to true in the app preferences, but only
        // once the fade-in has finished.
        PreferenceUtil.getInstance(
            fragment.requireActivity(),
            AppConstants.APP_PREF
        ).putBoolean("intro_pro_club_shown_first_time", true)
        binding.btnLetStart.visible()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        binding.tvProClubIntroDescription.visible()
    }
}
