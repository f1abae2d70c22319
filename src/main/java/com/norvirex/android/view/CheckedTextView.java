package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * CheckedTextView with custom font support: the asset_font_file_name attribute names a font file in the
 * assets, as for {@link TextView}.
 */
public class CheckedTextView extends AppCompatCheckedTextView {

    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetFont.apply(this, context, attrs, 0);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AssetFont.apply(this, context, attrs, defStyle);
    }
}
