/* Stand-in for expandable-fab (com.nambimobile.widgets.efab): a floating action button that opens a column of labelled option buttons above it. */
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** One option; a click closes the options, then reaches the option's listener. */
public class FabOption extends FloatingActionButton {
    private final Label label;

    public FabOption(Context context) {
        this(context, null);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new Label(context);
        label.setText(getContentDescription());
        setSize(SIZE_MINI);
    }

    public Label getLabel() {
        return label;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(v -> {
            ViewParent parent = getParent();
            if (parent instanceof ExpandableFabLayout) {
                ((ExpandableFabLayout) parent).close();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
