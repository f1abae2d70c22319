/*
 * Binds the raw_dialog_fragment_playerskill layout. Its root must be a RelativeLayout, and the
 * binding holds typed references to the root and to its 26 required children. Callers can call
 * inflate, which builds the tree and passes the new root to bind. They can also pass a tree
 * inflated elsewhere straight to bind. bind looks up each child by id in a fixed order, then
 * either calls the constructor or throws an error that names the first id it could not find. All
 * fields are final, so a built holder always points at the same views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckableImageView;
import com.norvirex.android.view.CheckableLinearLayout;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds only final view references and has no setters, so binding a different view tree means
 * creating a new instance.
 */
public final class RawDialogFragmentPlayerskillBinding {
  /**
   * The view that was passed to bind, narrowed to RelativeLayout there; getRoot returns this same
   * reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Seven CheckableLinearLayout fields start here, each named fmCb plus a suffix. The seven
   * CheckableImageView fields starting at tvCb12thMan reuse the same suffixes, so each fmCb field
   * has exactly one tvCb field with the same suffix.
   */
  @NonNull
  public final CheckableLinearLayout fmCb12thMan;

  @NonNull
  public final CheckableLinearLayout fmCbAdmin;

  @NonNull
  public final CheckableLinearLayout fmCbAllRounder;

  @NonNull
  public final CheckableLinearLayout fmCbBatsman;

  @NonNull
  public final CheckableLinearLayout fmCbBowler;

  @NonNull
  public final CheckableLinearLayout fmCbCaptain;

  @NonNull
  public final CheckableLinearLayout fmCbKeeper;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivVerify;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout linearLayoutGrid;

  @NonNull
  public final CheckableImageView tvCb12thMan;

  @NonNull
  public final CheckableImageView tvCbAdmin;

  @NonNull
  public final CheckableImageView tvCbAllRounder;

  @NonNull
  public final CheckableImageView tvCbBatsman;

  @NonNull
  public final CheckableImageView tvCbBowler;

  @NonNull
  public final CheckableImageView tvCbCaptain;

  @NonNull
  public final CheckableImageView tvCbKeeper;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvViewProfile;

  public RawDialogFragmentPlayerskillBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull CheckableLinearLayout fmCb12thMan, @NonNull CheckableLinearLayout fmCbAdmin,
      @NonNull CheckableLinearLayout fmCbAllRounder, @NonNull CheckableLinearLayout fmCbBatsman,
      @NonNull CheckableLinearLayout fmCbBowler, @NonNull CheckableLinearLayout fmCbCaptain,
      @NonNull CheckableLinearLayout fmCbKeeper, @NonNull ImageView imgDivider,
      @NonNull CircleImageView imgPlayer, @NonNull AppCompatImageView ivRemove,
      @NonNull AppCompatImageView ivVerify, @NonNull LinearLayout layTop,
      @NonNull LinearLayout linearLayoutGrid, @NonNull CheckableImageView tvCb12thMan,
      @NonNull CheckableImageView tvCbAdmin, @NonNull CheckableImageView tvCbAllRounder,
      @NonNull CheckableImageView tvCbBatsman, @NonNull CheckableImageView tvCbBowler,
      @NonNull CheckableImageView tvCbCaptain, @NonNull CheckableImageView tvCbKeeper,
      @NonNull TextView tvPlayerName, @NonNull TextView tvRemove, @NonNull TextView tvVerify,
      @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.fmCb12thMan = fmCb12thMan;
    this.fmCbAdmin = fmCbAdmin;
    this.fmCbAllRounder = fmCbAllRounder;
    this.fmCbBatsman = fmCbBatsman;
    this.fmCbBowler = fmCbBowler;
    this.fmCbCaptain = fmCbCaptain;
    this.fmCbKeeper = fmCbKeeper;
    this.imgDivider = imgDivider;
    this.imgPlayer = imgPlayer;
    this.ivRemove = ivRemove;
    this.ivVerify = ivVerify;
    this.layTop = layTop;
    this.linearLayoutGrid = linearLayoutGrid;
    this.tvCb12thMan = tvCb12thMan;
    this.tvCbAdmin = tvCbAdmin;
    this.tvCbAllRounder = tvCbAllRounder;
    this.tvCbBatsman = tvCbBatsman;
    this.tvCbBowler = tvCbBowler;
    this.tvCbCaptain = tvCbCaptain;
    this.tvCbKeeper = tvCbKeeper;
    this.tvPlayerName = tvPlayerName;
    this.tvRemove = tvRemove;
    this.tvVerify = tvVerify;
    this.tvViewProfile = tvViewProfile;
  }

  /**
   * Returns the same RelativeLayout on every call, typed narrower than View so callers need no
   * cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * addView is then called on it.
   */
  @NonNull
  public static RawDialogFragmentPlayerskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, inflate would return parent instead of the new view, and bind would
    // then treat parent as the root. Inflating detached keeps root as the layout's own top view,
    // while parent still supplies the layout params for root.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_playerskill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, so inflate never returns a partly filled holder.
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, or the cast at the end fails with
   * ClassCastException; that cast runs only after all 26 lookups succeed.
   */
  @NonNull
  public static RawDialogFragmentPlayerskillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block sends every failed lookup to one shared error path after the block; the
    // only normal exit is the return at its end.
    missingId: {
      // id is set before each lookup rather than after, so after a break it still holds the id
      // that failed. For example, if only tvRemove is absent, the 23 lookups before it pass and id
      // is left at R.id.tvRemove.
      id = R.id.btnCancel;
      // findChildViewById looks for the id among rootView's children and returns null when none
      // matches, and the check below turns that null into a break.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.fmCb12thMan;
      CheckableLinearLayout fmCb12thMan = ViewBindings.findChildViewById(rootView, id);
      if (fmCb12thMan == null) {
        break missingId;
      }

      id = R.id.fmCbAdmin;
      CheckableLinearLayout fmCbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (fmCbAdmin == null) {
        break missingId;
      }

      id = R.id.fmCbAllRounder;
      CheckableLinearLayout fmCbAllRounder = ViewBindings.findChildViewById(rootView, id);
      if (fmCbAllRounder == null) {
        break missingId;
      }

      id = R.id.fmCbBatsman;
      CheckableLinearLayout fmCbBatsman = ViewBindings.findChildViewById(rootView, id);
      if (fmCbBatsman == null) {
        break missingId;
      }

      id = R.id.fmCbBowler;
      CheckableLinearLayout fmCbBowler = ViewBindings.findChildViewById(rootView, id);
      if (fmCbBowler == null) {
        break missingId;
      }

      id = R.id.fmCbCaptain;
      CheckableLinearLayout fmCbCaptain = ViewBindings.findChildViewById(rootView, id);
      if (fmCbCaptain == null) {
        break missingId;
      }

      id = R.id.fmCbKeeper;
      CheckableLinearLayout fmCbKeeper = ViewBindings.findChildViewById(rootView, id);
      if (fmCbKeeper == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      AppCompatImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrid;
      LinearLayout linearLayoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrid == null) {
        break missingId;
      }

      // The tvCb lookups run in the same suffix order as the fmCb lookups above.
      id = R.id.tvCb12thMan;
      CheckableImageView tvCb12thMan = ViewBindings.findChildViewById(rootView, id);
      if (tvCb12thMan == null) {
        break missingId;
      }

      id = R.id.tvCbAdmin;
      CheckableImageView tvCbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCbAdmin == null) {
        break missingId;
      }

      id = R.id.tvCbAllRounder;
      CheckableImageView tvCbAllRounder = ViewBindings.findChildViewById(rootView, id);
      if (tvCbAllRounder == null) {
        break missingId;
      }

      id = R.id.tvCbBatsman;
      CheckableImageView tvCbBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBatsman == null) {
        break missingId;
      }

      id = R.id.tvCbBowler;
      CheckableImageView tvCbBowler = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBowler == null) {
        break missingId;
      }

      id = R.id.tvCbCaptain;
      CheckableImageView tvCbCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCbCaptain == null) {
        break missingId;
      }

      id = R.id.tvCbKeeper;
      CheckableImageView tvCbKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvCbKeeper == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. Arguments must follow the
      // constructor's parameter order, because neighbours such as btnCancel and btnDone share a
      // type and a swap would still compile.
      return new RawDialogFragmentPlayerskillBinding((RelativeLayout) rootView, btnCancel, btnDone,
          fmCb12thMan, fmCbAdmin, fmCbAllRounder, fmCbBatsman, fmCbBowler, fmCbCaptain, fmCbKeeper,
          imgDivider, imgPlayer, ivRemove, ivVerify, layTop, linearLayoutGrid, tvCb12thMan,
          tvCbAdmin, tvCbAllRounder, tvCbBatsman, tvCbBowler, tvCbCaptain, tvCbKeeper, tvPlayerName,
          tvRemove, tvVerify, tvViewProfile);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time reports a layout missing a required child immediately,
    // instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
