/*
 * Plays an entrance animation on list views only for positions beyond the highest one animated so
 * far, so scrolling back over earlier rows does not replay it.
 */
package com.norvirex.android.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;

public class LoadScaleAnimation {

    public static final int FADE_DURATION = 500;
    public int totalPosition = 0;

    /**
     * Positions up to totalPosition are skipped; for example, starting at -1 lets position 0
     * animate first.
     */
    public LoadScaleAnimation(int totalPosition) {
        this.totalPosition = totalPosition;
    }

    public void setScaleAnimation(View view, int position) {
        if (position > totalPosition) {
            // Grows the view from zero to full size around its centre.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
            totalPosition = position;
        }
    }


    public void setAlphaAnimation(View view, int position) {
        if (position > totalPosition) {
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            // Same length as FADE_DURATION, written as a literal.
            anim.setDuration(500);
            view.startAnimation(anim);
            totalPosition = position;
        }

    }

}
