/*
 * Makes a LinearLayout square by measuring it, and its children, with the width spec in place of
 * the height spec, so the height gets the same limit as the width.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that is as tall as it is wide.
 */
public class SquaredLinearLayout extends LinearLayout {

    public SquaredLinearLayout(Context context) {
        super(context);
    }

    public SquaredLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
