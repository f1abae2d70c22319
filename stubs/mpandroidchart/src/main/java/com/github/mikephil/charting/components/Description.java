// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Description): the
// text drawn in a chart's bottom right corner.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }
}
