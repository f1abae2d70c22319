/*
 * Holds typed references to the views of the book_ground_add_status_bottom_sheet layout, whose top
 * view is a RelativeLayout containing a radio group with three options, text views and two
 * buttons. inflate creates the tree and passes it to bind. bind checks eleven child ids in fixed
 * order and either returns an instance with every view set or throws, naming the first absent id.
 * Callers use the fields to read the chosen option and wire the buttons, and place getRoot on
 * screen.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All twelve fields are final and non-null when built by bind, so the instance never holds a
 * partial set of views.
 */
public final class BookGroundAddStatusBottomSheetBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RadioGroup radioGroupBallType;

  @NonNull
  public final RadioButton rbAvailableSlots;

  @NonNull
  public final RadioButton rbPhotos;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the references without checks; only bind verifies that each one was found.
   */
  public BookGroundAddStatusBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layBottom, @NonNull RadioGroup radioGroupBallType,
      @NonNull RadioButton rbAvailableSlots, @NonNull RadioButton rbPhotos,
      @NonNull RadioButton rbText, @NonNull TextView tvDescription, @NonNull TextView tvNote,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.imgDivider = imgDivider;
    this.layBottom = layBottom;
    this.radioGroupBallType = radioGroupBallType;
    this.rbAvailableSlots = rbAvailableSlots;
    this.rbPhotos = rbPhotos;
    this.rbText = rbText;
    this.tvDescription = tvDescription;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookGroundAddStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false gives the root layout params from parent
    // without adding it, and the add is left to the step below.
    View root = inflater.inflate(R.layout.book_ground_add_status_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookGroundAddStatusBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For a layout lacking rbPhotos, the lookups for btnCancel through rbAvailableSlots succeed
    // and the seventh breaks with id equal to R.id.rbPhotos, so rbText and the text views are
    // never searched.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById looks only below rootView; if rootView is not a ViewGroup, every lookup
      // returns null and the first id, btnCancel, is reported.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.radioGroupBallType;
      // The radio group and its three buttons are resolved separately by id, so each must be
      // present somewhere beneath the root, and whether each button sits inside this group is not
      // checked here.
      RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBallType == null) {
        break missingId;
      }

      id = R.id.rbAvailableSlots;
      RadioButton rbAvailableSlots = ViewBindings.findChildViewById(rootView, id);
      if (rbAvailableSlots == null) {
        break missingId;
      }

      id = R.id.rbPhotos;
      RadioButton rbPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rbPhotos == null) {
        break missingId;
      }

      id = R.id.rbText;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout happens only after all lookups succeed, so a root of another
      // type fails with ClassCastException instead of the missing-view error.
      return new BookGroundAddStatusBottomSheetBinding((RelativeLayout) rootView, btnCancel,
          btnNext, imgDivider, layBottom, radioGroupBallType, rbAvailableSlots, rbPhotos, rbText,
          tvDescription, tvNote, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the id, so the rbPhotos case yields a
    // message ending in id/rbPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
