package com.norvirex.android.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for a carousel: pages beside the current one are smaller and fainter.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private final boolean fade;

    public CarouselEffectTransformer(Context context, boolean fade) {
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - 0.15f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (fade) {
            page.setAlpha(1f - 0.5f * offset);
        }
    }
}
