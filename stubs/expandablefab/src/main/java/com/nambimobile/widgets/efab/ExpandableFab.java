/* Stand-in for expandable-fab (com.nambimobile.widgets.efab): a floating action button that opens a column of labelled option buttons above it. */
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The button that opens and closes the options of its ExpandableFabLayout. */
public class ExpandableFab extends FloatingActionButton {
    public ExpandableFab(Context context) {
        super(context);
    }

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
