/* Stand-in for the AndroidPicker colour picker (com.github.gzuliyujiang.colorpicker): a hue/saturation panel and a brightness bar that report the colour touched. */
package com.github.gzuliyujiang.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Runs from black on the left to the given colour at full brightness on the right. */
public class BrightnessGradientView extends View {
    private final Paint paint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private OnColorChangedListener listener;

    public BrightnessGradientView(Context context) {
        this(context, null);
    }

    public BrightnessGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.WHITE);
    }

    /** Takes this colour's hue, saturation and brightness; no change is reported. */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        updateShader();
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private void updateShader() {
        int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        paint.setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0, Color.BLACK, full, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float x = hsv[2] * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), markerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        hsv[2] = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, Color.HSVToColor(hsv));
        }
        return true;
    }
}
