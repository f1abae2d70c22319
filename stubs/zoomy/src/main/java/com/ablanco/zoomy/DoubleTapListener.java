/* Stand-in for Zoomy (com.ablanco.zoomy): pinch-to-zoom on a view, which springs back when released, plus tap and double-tap listeners. */
package com.ablanco.zoomy;

import android.view.View;

public interface DoubleTapListener {
    void onDoubleTap(View v);
}
