/*
 * Keeps an EditText's text inside its padded box by lowering the text size one pixel at a time
 * until the estimated line count fits the height. fit runs after every edit and on each size
 * change. It estimates lines by measuring the whole text as one run and dividing by the width.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text shrinks as it grows, so that longer text still fits the box: from the
 * size set on it down to a third of that.
 */
public class AutoFitEditText extends AppCompatEditText {

    /**
     * Captured once after inflation. Every fit starts again from this size, so the text grows back
     * as it gets shorter.
     */
    private float maxTextSize;

    public AutoFitEditText(Context context) {
        this(context, null);
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetFont.apply(this, context, attrs, 0);
        maxTextSize = getTextSize();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fit();
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the box has no size, so nothing is done; onSizeChanged calls fit
        // again once it has one.
        if (width <= 0 || height <= 0 || getText() == null) {
            return;
        }
        float size = maxTextSize;
        float min = maxTextSize / 3f;
        getPaint().setTextSize(size);
        // Example: text 600 px wide in a 200 px box needs 3 lines, or 60 px at 20 px spacing. In a
        // 50 px high box the size drops until lines times spacing fits, or until the size reaches
        // a third of the start.
        while (size > min && needsLines(width) * getPaint().getFontSpacing() > height) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        // The paint was only used for measuring; this applies the result to the view in pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private int needsLines(int width) {
        return (int) Math.ceil(getPaint().measureText(getText().toString()) / width);
    }
}
