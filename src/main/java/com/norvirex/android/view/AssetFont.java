/*
 * Reads the font-file attribute from a text widget's XML attributes and sets the matching
 * Typeface, looking each asset path up in a static cache keyed by that path before loading it.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norvirex.android.R;

import java.util.WeakHashMap;

/**
 * Sets the font that a widget's asset_font_file_name attribute names (a file in the assets),
 * as view/TextView does, for the other text widgets of this package. Each font file is loaded
 * once.
 */
final class AssetFont {

    /**
     * Shared by every widget that uses this class; keys are the asset paths exactly as written in
     * the attribute.
     */
    private static final WeakHashMap<String, Typeface> fontMap = new WeakHashMap<>();

    private AssetFont() {
    }

    static void apply(android.widget.TextView view, Context context, AttributeSet attrs, int defStyle) {
        // Skipped in the layout editor's preview and for views built in code without attributes.
        if (view.isInEditMode() || attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Digicorp_Components, defStyle, 0);
        try {
            if (a.hasValue(R.styleable.Digicorp_Components_asset_font_file_name)) {
                Typeface typeface = get(context, a.getString(R.styleable.Digicorp_Components_asset_font_file_name));
                if (typeface != null) {
                    view.setTypeface(typeface);
                }
            }
        } finally {
            // The TypedArray is recycled on every path, as the framework requires.
            a.recycle();
        }
    }

    static Typeface get(Context context, String fontPath) {
        if (fontPath == null) {
            return null;
        }
        Typeface typeface = fontMap.get(fontPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                fontMap.put(fontPath, typeface);
            } catch (RuntimeException e) {
                // A missing or unreadable asset gives null, so apply leaves the widget's current
                // font. Nothing is cached for that path, so a later call tries to load it again.
                return null;
            }
        }
        return typeface;
    }
}
