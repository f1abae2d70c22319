/* Stand-in for expandable-fab (com.nambimobile.widgets.efab): a floating action button that opens a column of labelled option buttons above it. */
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one ExpandableFab and its FabOptions. Tapping the fab opens the options, stacked above
 * it with their labels to their left, and tapping it again closes them.
 */
public class ExpandableFabLayout extends CoordinatorLayout {
    private final List<FabOption> options = new ArrayList<>();
    private ExpandableFab fab;
    private boolean open;

    public ExpandableFabLayout(Context context) {
        super(context);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ExpandableFab) {
                fab = (ExpandableFab) child;
                fab.setOnClickListener(v -> {
                    if (open) {
                        close();
                    } else {
                        open();
                    }
                });
            } else if (child instanceof FabOption) {
                options.add((FabOption) child);
            }
        }
        for (FabOption option : options) {
            addView(option.getLabel(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showOptions(false);
    }

    public void open() {
        open = true;
        showOptions(true);
        if (fab != null) {
            fab.animate().rotation(45f).start();
        }
    }

    public void close() {
        open = false;
        showOptions(false);
        if (fab != null) {
            fab.animate().rotation(0f).start();
        }
    }

    /**
     * This stub hides options at once and only fades them in on opening, while the library
     * animates them both in and out, with durations set by attributes.
     */
    private void showOptions(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        for (FabOption option : options) {
            option.setVisibility(visibility);
            option.getLabel().setVisibility(visibility);
            if (show) {
                option.setAlpha(0f);
                option.animate().alpha(1f).start();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (fab == null) {
            return;
        }
        // Gaps here are a fixed 12dp, while the library reads the fab-to-option, option-to-option
        // and label margins from attributes.
        int spacing = Math.round(12 * getResources().getDisplayMetrics().density);
        int centerX = (fab.getLeft() + fab.getRight()) / 2;
        int nextBottom = fab.getTop() - spacing;
        for (FabOption option : options) {
            int width = option.getMeasuredWidth();
            int height = option.getMeasuredHeight();
            option.layout(centerX - width / 2, nextBottom - height, centerX + width / 2, nextBottom);
            Label label = option.getLabel();
            int labelRight = option.getLeft() - spacing;
            int labelTop = option.getTop() + (height - label.getMeasuredHeight()) / 2;
            label.layout(labelRight - label.getMeasuredWidth(), labelTop, labelRight, labelTop + label.getMeasuredHeight());
            nextBottom -= height + spacing;
        }
    }
}
