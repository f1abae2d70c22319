/* Stand-in for the AndroidPicker colour picker (com.github.gzuliyujiang.colorpicker): a hue/saturation panel and a brightness bar that report the colour touched. */
package com.github.gzuliyujiang.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Hue runs left to right and saturation from full at the top to none at the bottom. */
public class ColorGradientView extends View {
    private final Paint huePaint = new Paint();
    private final Paint whitePaint = new Paint();
    private final float[] hsv = {0f, 1f, 1f};
    private int pointerDrawableRes;
    private Drawable pointer;
    private OnColorChangedListener listener;

    public ColorGradientView(Context context) {
        this(context, null);
    }

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPointerDrawable() {
        return pointerDrawableRes;
    }

    public void setPointerDrawable(int resId) {
        pointerDrawableRes = resId;
        pointer = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** Moves the pointer to this colour's hue and saturation; no change is reported. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        hues[6] = hues[0];
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        whitePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), whitePaint);
        if (pointer != null) {
            int x = Math.round(hsv[0] / 360f * getWidth());
            int y = Math.round((1f - hsv[1]) * getHeight());
            int half = Math.max(pointer.getIntrinsicWidth(), 1) / 2;
            pointer.setBounds(x - half, y - half, x + half, y + half);
            pointer.draw(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        hsv[0] = Math.max(0f, Math.min(359.9f, event.getX() / getWidth() * 360f));
        hsv[1] = Math.max(0f, Math.min(1f, 1f - event.getY() / getHeight()));
        hsv[2] = 1f;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, Color.HSVToColor(hsv));
        }
        return true;
    }
}
