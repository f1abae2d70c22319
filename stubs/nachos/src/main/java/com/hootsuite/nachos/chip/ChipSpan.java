/* Stand-in for Nachos (com.hootsuite.nachos): a text field that turns typed words into chips when a terminator character is typed. */
package com.hootsuite.nachos.chip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/** Draws the text it covers as a rounded chip. */
public class ChipSpan extends ReplacementSpan implements Chip {
    private static final int BACKGROUND = 0xFFE0E0E0;

    private final String text;

    public ChipSpan(String text) {
        this.text = text;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    private float padding(Paint paint) {
        return paint.getTextSize() / 2;
    }

    @Override
    public int getSize(Paint paint, CharSequence ignored, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text) + padding(paint) * 3);
    }

    @Override
    public void draw(Canvas canvas, CharSequence ignored, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float padding = padding(paint);
        int color = paint.getColor();
        paint.setColor(BACKGROUND);
        RectF box = new RectF(x, top, x + paint.measureText(text) + padding * 2, bottom);
        canvas.drawRoundRect(box, (bottom - top) / 2f, (bottom - top) / 2f, paint);
        paint.setColor(color);
        canvas.drawText(text, x + padding, y, paint);
    }
}
