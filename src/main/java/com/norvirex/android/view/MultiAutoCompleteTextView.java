package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * MultiAutoCompleteTextView with custom font support: the asset_font_file_name attribute names a font file in the
 * assets, as for {@link TextView}.
 */
public class MultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    public MultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public MultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetFont.apply(this, context, attrs, 0);
    }

    public MultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AssetFont.apply(this, context, attrs, defStyle);
    }
}
