/* Stand-in for expandable-fab (com.nambimobile.widgets.efab): a floating action button that opens a column of labelled option buttons above it. */
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;

/** The text shown beside a FabOption while the options are open. */
public class Label extends AppCompatTextView {
    public Label(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        setBackground(background);
        setTextColor(Color.BLACK);
        int padding = Math.round(8 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setElevation(4 * density);
    }
}
