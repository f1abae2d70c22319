/*
 * Applies an asset font and an optional strike-through, both read from XML attributes, when the
 * view is built. Typefaces are cached in a static map keyed by font path, so every instance shares
 * one cache and the same path is loaded once. Nothing is applied in the layout editor.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvirex.android.R;

import java.io.FileNotFoundException;
import java.util.WeakHashMap;

/**
 * TextView with  custom font added font support.<br>
 * <p>
 * Supports a strike-through style through the html_style attribute.
 * </p>
 * <p>
 * Font file should be store  in asset directory.
 * </p>
 */
public class TextView extends AppCompatTextView {
    /**
     * Value of html_style that enables strike-through; any other value leaves the paint flags
     * unchanged.
     */
    private static final int HTML_STYLE_STRIKE_THROUGH = 0;

    /**
     * Keys are held weakly, so an entry can disappear once its path string is no longer referenced
     * elsewhere, and the font is then loaded again.
     */
    private static WeakHashMap<String, Typeface> fontMap = new WeakHashMap<String, Typeface>();

    public TextView(Context context) throws FileNotFoundException {
        super(context);
        init(context, null, 0);
    }

    public TextView(Context context, AttributeSet attrs) throws FileNotFoundException {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) throws FileNotFoundException {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Method for init.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) throws FileNotFoundException {
        if (isInEditMode())
            return;

        //getting font path from attribute
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Digicorp_Components, defStyle, 0);

        if (a != null) {
            if (a.hasValue(R.styleable.Digicorp_Components_asset_font_file_name)) {
                String fontPath = a.getString(R.styleable.Digicorp_Components_asset_font_file_name);
                // Also treats a key mapped to null as a miss. A hit reuses the typeface without
                // reading assets.
                if (fontMap.containsKey(fontPath) && fontMap.get(fontPath) != null) {
                    setTypeface(fontMap.get(fontPath));
                } else {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
                    if (tf == null) {
                        // A null typeface becomes the checked exception that every constructor
                        // declares.
                        throw new FileNotFoundException("Font file not found in asset : " + fontPath);
                    } else {
                        fontMap.put(fontPath, tf);
                        setTypeface(tf);
                    }
                }
            }

            if (a.hasValue(R.styleable.Digicorp_Components_html_style)
            ) {
                int htmlStyle = a.getInt(R.styleable.Digicorp_Components_html_style, -1);
                if (htmlStyle != -1) {
                    switch (htmlStyle) {
                        case HTML_STYLE_STRIKE_THROUGH:
                            // OR-ing the flag keeps any paint flags already set.
                            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            break;
                    }

                }
            }

            // Called last because the array must not be read after it is recycled.
            a.recycle();
        }
    }
}
