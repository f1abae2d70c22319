/*
 * Shows an animated GIF resource loaded by Glide, and lets callers start or stop it through the
 * drawable's Animatable interface.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * ImageView that plays an animated GIF from the resources, loaded through Glide.
 */
public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        Glide.with(this).asGif().load(resId).into(this);
    }

    /**
     * Does nothing when the current drawable is not animatable, for example while none is set,
     * since instanceof is false for null.
     */
    public void play() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public void pause() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
