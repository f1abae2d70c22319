/* Stand-in for the AndroidPicker colour picker (com.github.gzuliyujiang.colorpicker): a hue/saturation panel and a brightness bar that report the colour touched. */
package com.github.gzuliyujiang.colorpicker;

import android.view.View;

public interface OnColorChangedListener {
    void onColorChanged(View view, int color);
}
