package com.norvirex.android.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer that turns the pages like the faces of a cube.
 */
public class CubeTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setRotationY(0f);
            page.setAlpha(position == 0f ? 1f : 0f);
            return;
        }
        page.setAlpha(1f);
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
