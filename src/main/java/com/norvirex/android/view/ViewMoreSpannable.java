/*
 * A clickable span that paints its text bold in a fixed colour; its own onClick does nothing, so
 * callers override it.
 */
package com.norvirex.android.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ViewMoreSpannable extends ClickableSpan {

    private boolean isUnderline = false;

    public ViewMoreSpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default link colour and underline.
        ds.setColor(Color.parseColor("#AD2B25"));
        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onClick(View widget) {

    }

}
