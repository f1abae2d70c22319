/*
 * Draws a filled circle with a drop shadow behind the image view's icon; the button and shadow
 * colours can be changed at run time.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round button: a filled circle with a soft shadow under it, and its icon on top.
 */
public class CircularButton extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadowRadius;

    public CircularButton(Context context) {
        this(context, null);
    }

    public CircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowRadius = 3f * getResources().getDisplayMetrics().density;
        // A software layer, so the paint's shadow layer shows on the drawn circle.
        setLayerType(LAYER_TYPE_SOFTWARE, circlePaint);
        setClickable(true);
        setScaleType(ScaleType.CENTER_INSIDE);
        circlePaint.setColor(Color.WHITE);
        // Runs after shadowRadius is set, since the shadow layer uses it.
        setShadowColor(Color.GRAY);
    }

    public void setButtonColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setShadowColor(int color) {
        circlePaint.setShadowLayer(shadowRadius, 0, shadowRadius / 2, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Leaves room for the shadow: a 48 px view at density 2 has a 6 px blur, so the radius is
        // 24 - 9 = 15 px, and the shadow sits 3 px lower.
        float radius = Math.min(getWidth(), getHeight()) / 2f - shadowRadius * 1.5f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The circle is drawn before super so that the icon lands on top.
        super.onDraw(canvas);
    }
}
