/*
 * Binds a header layout whose two text views are both required. bind looks up each of them, throws
 * a NullPointerException naming the first id it cannot find, and otherwise wraps both views, with
 * the root cast to LinearLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawYearlyInningsHeaderBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvInningsOf;

    @NonNull
    public final TextView tvInningsTitle;

    public RawYearlyInningsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInningsOf,
            @NonNull TextView tvInningsTitle) {
        this.rootView = rootView;
        this.tvInningsOf = tvInningsOf;
        this.tvInningsTitle = tvInningsTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If tvInningsOf is missing, tvInningsTitle is never looked up, and the message names only
     * tvInningsOf.
     */
    @NonNull
    public static RawYearlyInningsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvInningsOf;
            TextView tvInningsOf = ViewBindings.findChildViewById(rootView, id);
            if (tvInningsOf == null) {
                break missingId;
            }

            id = R.id.tvInningsTitle;
            TextView tvInningsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInningsTitle == null) {
                break missingId;
            }

            return new RawYearlyInningsHeaderBinding((LinearLayout) rootView, tvInningsOf, tvInningsTitle);
        }
        // id still holds whichever of the two ids failed, since each id is assigned just before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
