package com.norvirex.android.text.style;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

/**
 * Span that writes its text in a font from the assets, named by its path (such as an action
 * bar title in the app's font). Each font is loaded once.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private static final LruCache<String, Typeface> typefaceCache = new LruCache<>(12);

    private final Typeface typeface;

    public TypefaceSpan(Context context, String typefaceName) {
        Typeface cached = typefaceCache.get(typefaceName);
        if (cached == null) {
            try {
                cached = Typeface.createFromAsset(context.getApplicationContext().getAssets(), typefaceName);
                typefaceCache.put(typefaceName, cached);
            } catch (RuntimeException e) {
                cached = Typeface.DEFAULT;
            }
        }
        typeface = cached;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        apply(p);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
