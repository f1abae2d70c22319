/*
 * Wraps one inflated bottom-sheet layout in an object that holds a typed, final reference to each
 * required view, so callers read fields instead of searching the tree. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up eighteen children by
 * id, throws at the first one that is absent, and otherwise hands them all to the constructor. The
 * object holds no other state, and its references never change after construction.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each instance belongs to exactly one inflated tree; binding the same root twice gives two
 * objects that point at the same views.
 */
public final class BookGroundSlotContactDetailsBottomSheetBinding {
    /**
     * Root of the tree: the same view that was passed to bind, cast to RelativeLayout, and the
     * value getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AutoCompleteTextView atTeamName;

    @NonNull
    public final Button btnGoBack;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText edtContactName;

    @NonNull
    public final EditText edtContactNumber;

    @NonNull
    public final TextInputLayout ilContactName;

    @NonNull
    public final TextInputLayout ilContactNumber;

    @NonNull
    public final TextInputLayout ilTeamName;

    @NonNull
    public final AppCompatImageView imgDivider;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LinearLayout lnrBallType;

    @NonNull
    public final RadioGroup radioGroupBallType;

    @NonNull
    public final RadioButton rbLeather;

    @NonNull
    public final RadioButton rbOther;

    @NonNull
    public final RadioButton rbTennis;

    @NonNull
    public final TextView tvBallTypeNote;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    public BookGroundSlotContactDetailsBottomSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView atTeamName, @NonNull Button btnGoBack,
            @NonNull Button btnNext, @NonNull EditText edtContactName,
            @NonNull EditText edtContactNumber, @NonNull TextInputLayout ilContactName,
            @NonNull TextInputLayout ilContactNumber, @NonNull TextInputLayout ilTeamName,
            @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout lnrBallType, @NonNull RadioGroup radioGroupBallType,
            @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther,
            @NonNull RadioButton rbTennis, @NonNull TextView tvBallTypeNote,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.atTeamName = atTeamName;
        this.btnGoBack = btnGoBack;
        this.btnNext = btnNext;
        this.edtContactName = edtContactName;
        this.edtContactNumber = edtContactNumber;
        this.ilContactName = ilContactName;
        this.ilContactNumber = ilContactNumber;
        this.ilTeamName = ilTeamName;
        this.imgDivider = imgDivider;
        this.layBottom = layBottom;
        this.lnrBallType = lnrBallType;
        this.radioGroupBallType = radioGroupBallType;
        this.rbLeather = rbLeather;
        this.rbOther = rbOther;
        this.rbTennis = rbTennis;
        this.tvBallTypeNote = tvBallTypeNote;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookGroundSlotContactDetailsBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout parameters are made for that container, but
        // attaching is left false so that adding the root happens only in the explicit step below.
        View root = inflater.inflate(R.layout.book_ground_slot_contact_details_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; with false, a null parent is accepted and the root stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so a layout lacking a required id still fails
        // here even after the root was added to parent.
        return bind(root);
    }

    @NonNull
    public static BookGroundSlotContactDetailsBottomSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed. The checks run in this fixed order, so if both ilContactName and tvTitle
            // were absent, the error would name ilContactName.
            id = R.id.atTeamName;
            // The result type is taken from the assignment, so a view with this id but of another
            // class throws ClassCastException here instead of giving null.
            AutoCompleteTextView atTeamName = ViewBindings.findChildViewById(rootView, id);
            if (atTeamName == null) {
                break missingId;
            }

            id = R.id.btnGoBack;
            Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (btnGoBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.edtContactName;
            EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
            if (edtContactName == null) {
                break missingId;
            }

            id = R.id.edtContactNumber;
            EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtContactNumber == null) {
                break missingId;
            }

            id = R.id.ilContactName;
            TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
            if (ilContactName == null) {
                break missingId;
            }

            id = R.id.ilContactNumber;
            TextInputLayout ilContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (ilContactNumber == null) {
                break missingId;
            }

            id = R.id.ilTeamName;
            TextInputLayout ilTeamName = ViewBindings.findChildViewById(rootView, id);
            if (ilTeamName == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lnrBallType;
            LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
            if (lnrBallType == null) {
                break missingId;
            }

            id = R.id.radioGroupBallType;
            RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupBallType == null) {
                break missingId;
            }

            id = R.id.rbLeather;
            RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
            if (rbLeather == null) {
                break missingId;
            }

            id = R.id.rbOther;
            RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
            if (rbOther == null) {
                break missingId;
            }

            id = R.id.rbTennis;
            RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
            if (rbTennis == null) {
                break missingId;
            }

            id = R.id.tvBallTypeNote;
            TextView tvBallTypeNote = ViewBindings.findChildViewById(rootView, id);
            if (tvBallTypeNote == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view. The cast needs rootView itself
            // to be a RelativeLayout; any other root type throws ClassCastException here.
            return new BookGroundSlotContactDetailsBottomSheetBinding((RelativeLayout) rootView,
                    atTeamName, btnGoBack, btnNext, edtContactName, edtContactNumber, ilContactName,
                    ilContactNumber, ilTeamName, imgDivider, layBottom, lnrBallType,
                    radioGroupBallType, rbLeather, rbOther, rbTennis, tvBallTypeNote, tvDescription,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message names the view. It throws Resources.NotFoundException if these resources do
        // not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object exists until every check has passed, so a failure leaves nothing
        // half-bound for a caller to hold.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
