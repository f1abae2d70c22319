/*
 * Binds the views of a footer layout to typed final fields: image views, a LinearLayout and a text
 * view. bind walks the ids in a fixed order. The first lookup that returns null ends the walk with
 * a NullPointerException that names that id; otherwise the constructor receives all the found
 * views, with the root cast to LinearLayout. Only binding is offered, so the caller supplies a
 * root view that was already inflated.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawYearlyInningsFooterBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgDividerLeft;

    @NonNull
    public final AppCompatImageView imgDividerRight;

    @NonNull
    public final AppCompatImageView imgUpArrow;

    @NonNull
    public final AppCompatImageView ivFacebook;

    @NonNull
    public final AppCompatImageView ivInstagram;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * This field holds a LinearLayout, unlike the AppCompatImageView fields around it. bind
     * assigns the lookup to that type, so the layout must use a LinearLayout or a subclass of it
     * for this id, or the assignment fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout ivMore;

    @NonNull
    public final AppCompatImageView ivWhatsApp;

    @NonNull
    public final TextView tvShareThisStory;

    /**
     * Assigns without checks; bind is the path that ensures each argument is non-null before
     * construction.
     */
    public RawYearlyInningsFooterBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgDividerLeft, @NonNull AppCompatImageView imgDividerRight,
            @NonNull AppCompatImageView imgUpArrow, @NonNull AppCompatImageView ivFacebook,
            @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivLogo,
            @NonNull LinearLayout ivMore, @NonNull AppCompatImageView ivWhatsApp,
            @NonNull TextView tvShareThisStory) {
        this.rootView = rootView;
        this.imgDividerLeft = imgDividerLeft;
        this.imgDividerRight = imgDividerRight;
        this.imgUpArrow = imgUpArrow;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.ivLogo = ivLogo;
        this.ivMore = ivMore;
        this.ivWhatsApp = ivWhatsApp;
        this.tvShareThisStory = tvShareThisStory;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Example: with imgDividerLeft through ivLogo present and ivMore absent, the walk breaks with
     * id set to R.id.ivMore. ivWhatsApp and tvShareThisStory are then never looked up, and the
     * message names only the resource for ivMore.
     */
    @NonNull
    public static RawYearlyInningsFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgDividerLeft;
            AppCompatImageView imgDividerLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgDividerLeft == null) {
                break missingId;
            }

            id = R.id.imgDividerRight;
            AppCompatImageView imgDividerRight = ViewBindings.findChildViewById(rootView, id);
            if (imgDividerRight == null) {
                break missingId;
            }

            id = R.id.imgUpArrow;
            AppCompatImageView imgUpArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgUpArrow == null) {
                break missingId;
            }

            id = R.id.ivFacebook;
            AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivFacebook == null) {
                break missingId;
            }

            id = R.id.ivInstagram;
            AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
            if (ivInstagram == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivMore;
            LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivWhatsApp;
            AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
            if (ivWhatsApp == null) {
                break missingId;
            }

            id = R.id.tvShareThisStory;
            TextView tvShareThisStory = ViewBindings.findChildViewById(rootView, id);
            if (tvShareThisStory == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine child lookups have succeeded.
            return new RawYearlyInningsFooterBinding((LinearLayout) rootView, imgDividerLeft, imgDividerRight,
                    imgUpArrow, ivFacebook, ivInstagram, ivLogo, ivMore, ivWhatsApp, tvShareThisStory);
        }
        // id holds the id of the lookup that failed, because each id is assigned before its
        // lookup; getResourceName gives its qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
