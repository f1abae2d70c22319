/*
 * Holds typed references to the root RelativeLayout of the wide/no-ball run dialog layout and to
 * twenty-two views inside it, so callers reach them without their own lookups. inflate builds the
 * view tree from R.layout.wide_noball_run_dialog and hands it to bind. bind looks each child up by
 * ID in a fixed order and passes them all to the constructor. If any lookup comes back null, bind
 * stops at that view and throws, naming the first missing ID. The fields are final, so a binding
 * never points at different views after it is built.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * One instance covers one inflated copy of the layout; a second inflate call gives a separate
 * binding with its own views.
 */
public final class WideNoballRunDialogBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbBoundary;

  /**
   * Declared as RadioButton, like cbFromBat and cbLegBye, while cbBoundary is a CheckBox; the cb
   * prefix does not tell the widget type.
   */
  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final RadioButton cbLegBye;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView ivEqual;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivWK;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Typed as RadioGroup although its name starts with lay like the two LinearLayout fields.
   */
  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvChangeKeeper;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvRunType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public WideNoballRunDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDone, @NonNull CheckBox cbBoundary, @NonNull RadioButton cbBye,
      @NonNull RadioButton cbFromBat, @NonNull RadioButton cbLegBye, @NonNull EditText etRun,
      @NonNull ImageView imgDivider, @NonNull ImageView ivEqual, @NonNull ImageView ivPlus,
      @NonNull ImageView ivSettings, @NonNull ImageView ivWK, @NonNull LinearLayout layBottom,
      @NonNull RadioGroup layBye, @NonNull LinearLayout layMore,
      @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvChangeKeeper,
      @NonNull TextView tvKeeperName, @NonNull TextView tvRun, @NonNull TextView tvRunType,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBoundary = cbBoundary;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbLegBye = cbLegBye;
    this.etRun = etRun;
    this.imgDivider = imgDivider;
    this.ivEqual = ivEqual;
    this.ivPlus = ivPlus;
    this.ivSettings = ivSettings;
    this.ivWK = ivWK;
    this.layBottom = layBottom;
    this.layBye = layBye;
    this.layMore = layMore;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvChangeKeeper = tvChangeKeeper;
    this.tvKeeperName = tvKeeperName;
    this.tvRun = tvRun;
    this.tvRunType = tvRunType;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WideNoballRunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the inflater returns the layout's own root rather
    // than the parent; attaching is done by hand below so bind still receives the dialog root.
    View root = inflater.inflate(R.layout.wide_noball_run_dialog, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideNoballRunDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, for the error message below.
    int id;
    // Each step sets id before searching the root's descendants; a null result breaks out of the
    // block, which skips the constructor call at the end.
    missingId: {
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

      id = R.id.cbBye;
      RadioButton cbBye = ViewBindings.findChildViewById(rootView, id);
      if (cbBye == null) {
        break missingId;
      }

      id = R.id.cbFromBat;
      RadioButton cbFromBat = ViewBindings.findChildViewById(rootView, id);
      if (cbFromBat == null) {
        break missingId;
      }

      id = R.id.cbLegBye;
      RadioButton cbLegBye = ViewBindings.findChildViewById(rootView, id);
      if (cbLegBye == null) {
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

      id = R.id.ivEqual;
      ImageView ivEqual = ViewBindings.findChildViewById(rootView, id);
      if (ivEqual == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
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

      id = R.id.layBye;
      RadioGroup layBye = ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      id = R.id.layMore;
      LinearLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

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

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tvRunType;
      TextView tvRunType = ViewBindings.findChildViewById(rootView, id);
      if (tvRunType == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new WideNoballRunDialogBinding((RelativeLayout) rootView, btnCancel, btnDone,
          cbBoundary, cbBye, cbFromBat, cbLegBye, etRun, imgDivider, ivEqual, ivPlus, ivSettings,
          ivWK, layBottom, layBye, layMore, recyclerviewRuns, tvChangeKeeper, tvKeeperName, tvRun,
          tvRunType, tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a missing btnDone is reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
