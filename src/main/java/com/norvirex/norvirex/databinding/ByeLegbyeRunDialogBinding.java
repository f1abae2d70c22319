/*
 * Holds typed, final references to the views of one dialog layout that has run-entry fields, a
 * runs list and keeper details. inflate creates the view tree and passes its root to bind. bind
 * resolves eleven required children by id in a fixed order, throws a NullPointerException naming
 * the first id that is absent, and otherwise passes every view to the constructor. Nothing is
 * cached outside the instance, and each field keeps the view it was given for the object's whole
 * life.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * One instance matches one inflated tree; its fields are the only state it keeps.
 */
public final class ByeLegbyeRunDialogBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final CheckBox cbBoundary;

    @NonNull
    public final EditText etRun;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final ImageView ivWK;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final RecyclerView recyclerviewRuns;

    @NonNull
    public final TextView tvChangeKeeper;

    @NonNull
    public final TextView tvKeeperName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns without checking. bind is the path that ensures every argument is a real view; code
     * that calls this directly takes over that duty.
     */
    public ByeLegbyeRunDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDone, @NonNull CheckBox cbBoundary, @NonNull EditText etRun,
            @NonNull ImageView imgDivider, @NonNull ImageView ivWK, @NonNull LinearLayout layBottom,
            @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvChangeKeeper,
            @NonNull TextView tvKeeperName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.cbBoundary = cbBoundary;
        this.etRun = etRun;
        this.imgDivider = imgDivider;
        this.ivWK = ivWK;
        this.layBottom = layBottom;
        this.recyclerviewRuns = recyclerviewRuns;
        this.tvChangeKeeper = tvChangeKeeper;
        this.tvKeeperName = tvKeeperName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ByeLegbyeRunDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root layout parameters suited to that
        // container while keeping it detached, so adding it is left to the step below.
        View root = inflater.inflate(R.layout.bye_legbye_run_dialog, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ByeLegbyeRunDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step records the id before searching, so a break leaves id pointing at the view
            // that was not found. With both etRun and tvTitle absent, etRun is reported, as it is
            // checked first.
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.cbBoundary;
            CheckBox cbBoundary = ViewBindings.findChildViewById(rootView, id);
            if (cbBoundary == null) {
                break missingId;
            }

            id = R.id.etRun;
            EditText etRun = ViewBindings.findChildViewById(rootView, id);
            if (etRun == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.ivWK;
            ImageView ivWK = ViewBindings.findChildViewById(rootView, id);
            if (ivWK == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            // The element type is inferred from the assignment, so a view under this id that is
            // not a RecyclerView raises ClassCastException here instead of a null.
            id = R.id.recyclerviewRuns;
            RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewRuns == null) {
                break missingId;
            }

            id = R.id.tvChangeKeeper;
            TextView tvChangeKeeper = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeKeeper == null) {
                break missingId;
            }

            id = R.id.tvKeeperName;
            TextView tvKeeperName = ViewBindings.findChildViewById(rootView, id);
            if (tvKeeperName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only once all eleven lookups have found views. rootView itself must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ByeLegbyeRunDialogBinding((RelativeLayout) rootView, btnCancel, btnDone,
                    cbBoundary, etRun, imgDivider, ivWK, layBottom, recyclerviewRuns,
                    tvChangeKeeper, tvKeeperName, tvTitle);
        }
        // The numeric id becomes its package:type/entry resource name for the message; an id
        // unknown to these resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
