package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import java.io.FileNotFoundException;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton with custom font support: the asset_font_file_name attribute names a font file in the
 * assets, as for {@link TextView}.
 */
public class RadioButton extends AppCompatRadioButton {

    /**
     * Declared as the callers that build buttons in code expect: they handle a missing font file.
     */
    public RadioButton(Context context) throws FileNotFoundException {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetFont.apply(this, context, attrs, 0);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AssetFont.apply(this, context, attrs, defStyle);
    }
}
