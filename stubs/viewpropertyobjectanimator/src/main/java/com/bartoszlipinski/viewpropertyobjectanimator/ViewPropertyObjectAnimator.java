/* Stand-in for ViewPropertyObjectAnimator (com.bartoszlipinski.viewpropertyobjectanimator): builds an ObjectAnimator for a view's properties; here its scroll position. */
package com.bartoszlipinski.viewpropertyobjectanimator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewPropertyObjectAnimator {
    private final View view;
    private final List<PropertyValuesHolder> values = new ArrayList<>();

    private ViewPropertyObjectAnimator(View view) {
        this.view = view;
    }

    public static ViewPropertyObjectAnimator animate(View view) {
        return new ViewPropertyObjectAnimator(view);
    }

    /** Scrolls from where the view is now to scrollY. */
    public ViewPropertyObjectAnimator scrollY(int scrollY) {
        values.add(PropertyValuesHolder.ofInt("scrollY", view.getScrollY(), scrollY));
        return this;
    }

    public ObjectAnimator get() {
        return ObjectAnimator.ofPropertyValuesHolder(view, values.toArray(new PropertyValuesHolder[0]));
    }
}
