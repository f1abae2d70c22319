/*
 * Holds typed references to the views of a wagon-wheel layout, so callers read fields instead of
 * repeating id lookups. The static bind method looks up each required id under a given root view
 * in a fixed order. It stops at the first id it cannot find and throws a NullPointerException
 * naming it; otherwise it passes every found view to the constructor. Only binding is offered
 * here, so the caller supplies a root view that was inflated elsewhere. The fields never change
 * after construction, and getRoot returns the same root view that bind received.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * Final, with public final fields: once bind returns, every reference is set and non-null, so
 * callers may read the fields without null checks.
 */
public final class RawWagonWheelBinding {
    /**
     * Root of the bound hierarchy. bind casts the view it is given to LinearLayout, so a root of
     * another type fails with ClassCastException, and only after every child lookup has succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WagonWheelImageView ivGround;

    @NonNull
    public final LinearLayout layBottomCenter;

    @NonNull
    public final LinearLayout layBottomWagon;

    @NonNull
    public final LinearLayout layCenter;

    @NonNull
    public final LinearLayout layEmptyView;

    @NonNull
    public final LinearLayout layTop;

    @NonNull
    public final LinearLayout layTopCenter;

    @NonNull
    public final RelativeLayout layWagonData;

    /**
     * Only the RecyclerView itself is captured here; its adapter and layout manager must be set by
     * the code that uses this binding.
     */
    @NonNull
    public final RecyclerView recycleWagonLegend;

    @NonNull
    public final RelativeLayout rtlWagonNote;

    @NonNull
    public final TextView tvCover;

    @NonNull
    public final TextView tvFineLag;

    @NonNull
    public final TextView tvLeg;

    @NonNull
    public final TextView tvLongOff;

    @NonNull
    public final TextView tvLongOn;

    @NonNull
    public final TextView tvMidWicket;

    @NonNull
    public final TextView tvMsgEmpty;

    @NonNull
    public final TextView tvOff;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvShotsCount;

    @NonNull
    public final TextView tvSquareLeg;

    @NonNull
    public final TextView tvThirdMan;

    @NonNull
    public final TextView tvWagonWheelReset;

    public RawWagonWheelBinding(@NonNull LinearLayout rootView, @NonNull WagonWheelImageView ivGround,
            @NonNull LinearLayout layBottomCenter, @NonNull LinearLayout layBottomWagon,
            @NonNull LinearLayout layCenter, @NonNull LinearLayout layEmptyView, @NonNull LinearLayout layTop,
            @NonNull LinearLayout layTopCenter, @NonNull RelativeLayout layWagonData,
            @NonNull RecyclerView recycleWagonLegend, @NonNull RelativeLayout rtlWagonNote, @NonNull TextView tvCover,
            @NonNull TextView tvFineLag, @NonNull TextView tvLeg, @NonNull TextView tvLongOff,
            @NonNull TextView tvLongOn, @NonNull TextView tvMidWicket, @NonNull TextView tvMsgEmpty,
            @NonNull TextView tvOff, @NonNull TextView tvPoint, @NonNull TextView tvShotsCount,
            @NonNull TextView tvSquareLeg, @NonNull TextView tvThirdMan, @NonNull TextView tvWagonWheelReset) {
        this.rootView = rootView;
        this.ivGround = ivGround;
        this.layBottomCenter = layBottomCenter;
        this.layBottomWagon = layBottomWagon;
        this.layCenter = layCenter;
        this.layEmptyView = layEmptyView;
        this.layTop = layTop;
        this.layTopCenter = layTopCenter;
        this.layWagonData = layWagonData;
        this.recycleWagonLegend = recycleWagonLegend;
        this.rtlWagonNote = rtlWagonNote;
        this.tvCover = tvCover;
        this.tvFineLag = tvFineLag;
        this.tvLeg = tvLeg;
        this.tvLongOff = tvLongOff;
        this.tvLongOn = tvLongOn;
        this.tvMidWicket = tvMidWicket;
        this.tvMsgEmpty = tvMsgEmpty;
        this.tvOff = tvOff;
        this.tvPoint = tvPoint;
        this.tvShotsCount = tvShotsCount;
        this.tvSquareLeg = tvSquareLeg;
        this.tvThirdMan = tvThirdMan;
        this.tvWagonWheelReset = tvWagonWheelReset;
    }

    /**
     * Returns the exact view that bind received, typed as the layout's root class.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child id in declaration order and keeps the current id in id, so a
     * failed lookup can be reported by name. Example: if ivGround and layBottomCenter are found
     * but layBottomWagon is not, the walk breaks with id equal to R.id.layBottomWagon and the
     * message names that id; later ids are never checked, so only the first missing view is
     * reported even when several are absent.
     */
    @NonNull
    public static RawWagonWheelBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each break skips the constructor call and jumps to the error path after
        // the block, so falling through to the return is the only way to succeed.
        missingId: {
            id = R.id.ivGround;
            // ViewBindings.findChildViewById returns null when no view with this id exists under
            // rootView; the generic result is cast on assignment, so a view of the wrong class
            // fails with ClassCastException rather than producing null.
            WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
            if (ivGround == null) {
                break missingId;
            }

            id = R.id.layBottomCenter;
            LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (layBottomCenter == null) {
                break missingId;
            }

            id = R.id.layBottomWagon;
            LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
            if (layBottomWagon == null) {
                break missingId;
            }

            id = R.id.layCenter;
            LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
            if (layCenter == null) {
                break missingId;
            }

            id = R.id.layEmptyView;
            LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (layEmptyView == null) {
                break missingId;
            }

            id = R.id.layTop;
            LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.layTopCenter;
            LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
            if (layTopCenter == null) {
                break missingId;
            }

            id = R.id.layWagonData;
            RelativeLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
            if (layWagonData == null) {
                break missingId;
            }

            // The legend list is required like every other view; this binding has no optional
            // fields, so a layout variant without this id makes bind throw.
            id = R.id.recycleWagonLegend;
            RecyclerView recycleWagonLegend = ViewBindings.findChildViewById(rootView, id);
            if (recycleWagonLegend == null) {
                break missingId;
            }

            id = R.id.rtlWagonNote;
            RelativeLayout rtlWagonNote = ViewBindings.findChildViewById(rootView, id);
            if (rtlWagonNote == null) {
                break missingId;
            }

            id = R.id.tvCover;
            TextView tvCover = ViewBindings.findChildViewById(rootView, id);
            if (tvCover == null) {
                break missingId;
            }

            id = R.id.tvFineLag;
            TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
            if (tvFineLag == null) {
                break missingId;
            }

            id = R.id.tvLeg;
            TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
            if (tvLeg == null) {
                break missingId;
            }

            id = R.id.tvLongOff;
            TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
            if (tvLongOff == null) {
                break missingId;
            }

            id = R.id.tvLongOn;
            TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
            if (tvLongOn == null) {
                break missingId;
            }

            id = R.id.tvMidWicket;
            TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
            if (tvMidWicket == null) {
                break missingId;
            }

            id = R.id.tvMsgEmpty;
            TextView tvMsgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgEmpty == null) {
                break missingId;
            }

            id = R.id.tvOff;
            TextView tvOff = ViewBindings.findChildViewById(rootView, id);
            if (tvOff == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvShotsCount;
            TextView tvShotsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShotsCount == null) {
                break missingId;
            }

            id = R.id.tvSquareLeg;
            TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareLeg == null) {
                break missingId;
            }

            id = R.id.tvThirdMan;
            TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdMan == null) {
                break missingId;
            }

            id = R.id.tvWagonWheelReset;
            TextView tvWagonWheelReset = ViewBindings.findChildViewById(rootView, id);
            if (tvWagonWheelReset == null) {
                break missingId;
            }

            // The root cast runs only after all 23 child lookups have succeeded, so a wrong root
            // type surfaces here and not in the lookup chain.
            return new RawWagonWheelBinding((LinearLayout) rootView, ivGround, layBottomCenter, layBottomWagon,
                    layCenter, layEmptyView, layTop, layTopCenter, layWagonData, recycleWagonLegend, rtlWagonNote,
                    tvCover, tvFineLag, tvLeg, tvLongOff, tvLongOn, tvMidWicket, tvMsgEmpty, tvOff, tvPoint,
                    tvShotsCount, tvSquareLeg, tvThirdMan, tvWagonWheelReset);
        }
        // Reached only through a break. id still holds the id that was tried last, and
        // getResourceName turns it into its fully qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
