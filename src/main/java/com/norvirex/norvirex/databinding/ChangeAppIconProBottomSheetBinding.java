/*
 * Exposes the views of one bottom-sheet layout, holding two icon images, an animation view and two
 * buttons, as typed, final fields. inflate creates the view tree and passes its root to bind. bind
 * finds nine required children by id in a fixed order, throws a NullPointerException naming the
 * first one that is absent, and otherwise builds the object around the root.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ChangeAppIconProBottomSheetBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnPrimary;

    @NonNull
    public final Button btnSecondary;

    @NonNull
    public final ImageView imgDivider;

    @NonNull
    public final SquaredImageView imgMainIcon;

    @NonNull
    public final SquaredImageView imgNewIcon;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final LottieAnimationView rightArrow;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps each reference unchanged; the non-null guarantee comes from bind's checks, not from
     * this constructor.
     */
    public ChangeAppIconProBottomSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnPrimary, @NonNull Button btnSecondary,
            @NonNull ImageView imgDivider, @NonNull SquaredImageView imgMainIcon,
            @NonNull SquaredImageView imgNewIcon, @NonNull LinearLayout layBottom,
            @NonNull LottieAnimationView rightArrow, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.imgDivider = imgDivider;
        this.imgMainIcon = imgMainIcon;
        this.imgNewIcon = imgNewIcon;
        this.layBottom = layBottom;
        this.rightArrow = rightArrow;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeAppIconProBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root's layout parameters fit that container; attaching
        // happens below, if at all.
        View root = inflater.inflate(R.layout.change_app_icon_pro_bottom_sheet, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeAppIconProBottomSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is updated before each search so that the failed one survives the break. If
            // btnPrimary and tvTitle were both absent, btnPrimary would be named because it comes
            // first. A match of the wrong class throws ClassCastException on assignment.
            id = R.id.btnPrimary;
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.imgDivider;
            ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            id = R.id.imgMainIcon;
            SquaredImageView imgMainIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMainIcon == null) {
                break missingId;
            }

            id = R.id.imgNewIcon;
            SquaredImageView imgNewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgNewIcon == null) {
                break missingId;
            }

            id = R.id.layBottom;
            LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            // The animation view comes from the Lottie library, so the layout's view under this id
            // must be that class or a subclass of it.
            LottieAnimationView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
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

            // Runs only when all nine views were found. The cast requires rootView to be a
            // RelativeLayout, or it throws ClassCastException.
            return new ChangeAppIconProBottomSheetBinding((RelativeLayout) rootView, btnPrimary,
                    btnSecondary, imgDivider, imgMainIcon, imgNewIcon, layBottom, rightArrow,
                    tvDescription, tvTitle);
        }
        // getResourceName gives the full package:type/entry name of the failed id, so the error
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
