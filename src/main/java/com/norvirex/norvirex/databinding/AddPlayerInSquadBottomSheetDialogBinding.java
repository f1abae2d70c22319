/*
 * Holds typed references to the views of the add_player_in_squad_bottom_sheet_dialog layout, whose
 * top view is a NestedScrollView. inflate builds the view tree from that layout and passes it to
 * bind. bind looks up each required child by id and either returns an instance holding all of them
 * or throws, naming the first id it could not find. Callers then reach the views through the final
 * fields, and getRoot gives the top view to place on screen.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is assigned once in the constructor, and all are non-null when the instance comes
 * from bind, because bind builds nothing while any lookup has failed.
 */
public final class AddPlayerInSquadBottomSheetDialogBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RadioButton rbImpactPlayer;

  @NonNull
  public final RadioButton rbPlayingSquad;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without checks; bind is the path that verifies them before calling
   * here.
   */
  public AddPlayerInSquadBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull AppCompatImageView imgDivider,
      @NonNull LinearLayout layBadgeDetail, @NonNull LinearLayout layBottom,
      @NonNull RadioButton rbImpactPlayer, @NonNull RadioButton rbPlayingSquad,
      @NonNull RadioGroup rgOptions, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.rbImpactPlayer = rbImpactPlayer;
    this.rbPlayingSquad = rbPlayingSquad;
    this.rgOptions = rgOptions;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view bind was given, so attaching it shows the whole layout with every
   * referenced child inside it.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPlayerInSquadBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build the root's layout params from
    // parent, and the actual attach happens separately below.
    View root = inflater.inflate(R.layout.add_player_in_squad_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPlayerInSquadBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If btnCancel is found but btnDone is not, the break leaves id
    // equal to R.id.btnDone, and the later views are never searched.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null for
      // every id when rootView is not a ViewGroup.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rbImpactPlayer;
      RadioButton rbImpactPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rbImpactPlayer == null) {
        break missingId;
      }

      id = R.id.rbPlayingSquad;
      RadioButton rbPlayingSquad = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayingSquad == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of another type ends in
      // ClassCastException rather than the missing-view error.
      return new AddPlayerInSquadBottomSheetDialogBinding((NestedScrollView) rootView, btnCancel,
          btnDone, imgDivider, layBadgeDetail, layBottom, rbImpactPlayer, rbPlayingSquad, rgOptions,
          tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the btnDone
    // example yields a message ending in id/btnDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
