/*
 * Draws a full-width rounded track, then a rounded fill whose width is shown/max of the view width
 * (capped at the full width), then the rounded value of shown as text near the end of the fill.
 * progress holds the target value and shown holds the value drawn. setProgress sets both at once.
 * animateView sets progress immediately and lets a ValueAnimator move shown from one value to the
 * other, redrawing on each frame. Both methods cancel any animation still running, so two
 * animators never write shown at once.
 */
package com.norvirex.android.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar with round ends, filled in proportion to its progress, with the progress written at
 * the end of the filled part.
 */
public class TextRoundCornerProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Never zero or negative, because setMax replaces such values with 100; this keeps shown / max
     * in onDraw finite.
     */
    private float max = 100f;
    private float progress;
    /**
     * The value actually drawn; while an animation runs it trails progress.
     */
    private float shown;
    private ValueAnimator animator;

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setMax(float max) {
        this.max = max > 0 ? max : 100f;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        if (animator != null) animator.cancel();
        // Negative values are stored as 0.
        this.progress = Math.max(0, progress);
        this.shown = this.progress;
        invalidate();
    }

    /** Fills the bar from one value to the other over 800 ms. */
    public void animateView(float from, float to) {
        if (animator != null) animator.cancel();
        // progress takes the end value at once, so getProgress reports the target while the bar is
        // still moving.
        this.progress = Math.max(0, to);
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            shown = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives the track and the fill fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // For a 300 px wide view at 25 of 100, the fill is 75 px wide; values above max fill the
        // whole width.
        float width = getWidth() * Math.min(1f, shown / max);
        if (width > 0) {
            // The fill is drawn at least as wide as the view is tall, so even a tiny nonzero value
            // shows as a short piece with both ends round.
            rect.set(0, 0, Math.max(width, getHeight()), getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        String text = String.valueOf(Math.round(shown));
        // The right-aligned text ends half a radius inside the fill, but never so far left that it
        // leaves the bar: with height 20 (radius 10), a 150 px fill ends the text at 145, while a
        // 4 px fill ends it at the text's width plus 5.
        float x = Math.max(width - radius / 2f, textPaint.measureText(text) + radius / 2f);
        // Centres the text vertically in the view, the same way PinView centres its digits.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
