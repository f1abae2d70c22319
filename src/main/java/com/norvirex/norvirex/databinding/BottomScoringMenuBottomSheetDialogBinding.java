/*
 * Gives typed, final access to the views of one scoring-menu sheet layout. inflate creates the
 * tree and passes its root to bind. bind finds six required children by id, fails on the first one
 * that is absent, and otherwise builds the object that holds them with the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class BottomScoringMenuBottomSheetDialogBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnShowMore;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final LinearLayout layMoreOptions;

    @NonNull
    public final RecyclerView recyclerViewMoreOptions;

    @NonNull
    public final RecyclerView recyclerViewQuickOption;

    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the arguments as given; only bind guarantees they are non-null.
     */
    public BottomScoringMenuBottomSheetDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnShowMore, @NonNull ImageView imgDivider,
            @NonNull LinearLayout layMoreOptions, @NonNull RecyclerView recyclerViewMoreOptions,
            @NonNull RecyclerView recyclerViewQuickOption, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnShowMore = btnShowMore;
        this.imgDivider = imgDivider;
        this.layMoreOptions = layMoreOptions;
        this.recyclerViewMoreOptions = recyclerViewMoreOptions;
        this.recyclerViewQuickOption = recyclerViewQuickOption;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomScoringMenuBottomSheetDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false shapes the root's layout parameters for that container without
        // attaching it yet.
        View root = inflater.inflate(R.layout.bottom_scoring_menu_bottom_sheet_dialog, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomScoringMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of the checks decides which id is reported: with both btnShowMore and
            // tvTitle absent, the message names btnShowMore. A view found under this id but of
            // another class throws ClassCastException on assignment.
            id = R.id.btnShowMore;
            Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
            if (btnShowMore == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.layMoreOptions;
            LinearLayout layMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (layMoreOptions == null) {
                break missingId;
            }

            id = R.id.recyclerViewMoreOptions;
            RecyclerView recyclerViewMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMoreOptions == null) {
                break missingId;
            }

            id = R.id.recyclerViewQuickOption;
            RecyclerView recyclerViewQuickOption = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewQuickOption == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException
            // after all lookups have succeeded.
            return new BottomScoringMenuBottomSheetDialogBinding((RelativeLayout) rootView,
                    btnShowMore, imgDivider, layMoreOptions, recyclerViewMoreOptions,
                    recyclerViewQuickOption, tvTitle);
        }
        // id still holds the failed lookup, and its resource name goes into the
        // NullPointerException message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
