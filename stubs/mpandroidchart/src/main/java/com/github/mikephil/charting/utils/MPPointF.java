// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.utils.MPPointF): a float point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
