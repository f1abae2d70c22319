/*
 * Gives typed, named access to the views of the add-rounds layout. inflate builds the tree, and
 * bind finds sixteen required children and one included sub-layout. It wraps that sub-layout in
 * its own binding class and stores everything, with the root, in final public fields through the
 * constructor. Lookups run in a fixed order and stop at the first missing id, which is reported by
 * resource name in a NullPointerException instead of producing a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Utility class that provides named access to the views in the layout.
 */
public final class ActivityAddRoundsBinding {
  /**
   * Root of the layout; bind casts its argument to RelativeLayout, so the outermost element must
   * be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layBonus;

  @NonNull
  public final LinearLayout layKnockOut;

  @NonNull
  public final LinearLayout layRoundRobin;

  @NonNull
  public final RelativeLayout layoutTeamData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvKnockOut;

  @NonNull
  public final RecyclerView rvRoundRobin;

  @NonNull
  public final Switch switchBonusPoint;

  @NonNull
  public final TextView tvBonusDetail;

  @NonNull
  public final TextView tvBonusHeader;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvKnockOut;

  @NonNull
  public final TextView tvRoundRobin;

  /**
   * Nested binding for the included layout under id viewEmpty; its own views are reached through
   * this object's fields, not through this class.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Takes the nested binding rather than its raw view, so callers get typed access to the included
   * layout; no argument is checked for null.
   */
  public ActivityAddRoundsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout layBonus, @NonNull LinearLayout layKnockOut,
      @NonNull LinearLayout layRoundRobin, @NonNull RelativeLayout layoutTeamData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvKnockOut,
      @NonNull RecyclerView rvRoundRobin, @NonNull Switch switchBonusPoint,
      @NonNull TextView tvBonusDetail, @NonNull TextView tvBonusHeader,
      @NonNull TextView tvBonusTitle, @NonNull TextView tvError, @NonNull TextView tvKnockOut,
      @NonNull TextView tvRoundRobin, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layBonus = layBonus;
    this.layKnockOut = layKnockOut;
    this.layRoundRobin = layRoundRobin;
    this.layoutTeamData = layoutTeamData;
    this.progressBar = progressBar;
    this.rvKnockOut = rvKnockOut;
    this.rvRoundRobin = rvRoundRobin;
    this.switchBonusPoint = switchBonusPoint;
    this.tvBonusDetail = tvBonusDetail;
    this.tvBonusHeader = tvBonusHeader;
    this.tvBonusTitle = tvBonusTitle;
    this.tvError = tvError;
    this.tvKnockOut = tvKnockOut;
    this.tvRoundRobin = tvRoundRobin;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Same root instance every time, for setContentView or adding to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAddRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no container layout parameters until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters, while attaching is left to the
    // explicit addView below regardless of the flag.
    View root = inflater.inflate(R.layout.activity_add_rounds, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoundsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it still names the unfound child when the block is exited
    // early.
    int id;
    // Any null lookup breaks out of this labeled block to the throw; only full success reaches the
    // return.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById returns null when no descendant of rootView has the id, and a view of
      // another class under the id throws ClassCastException on assignment.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layBonus;
      LinearLayout layBonus = ViewBindings.findChildViewById(rootView, id);
      if (layBonus == null) {
        break missingId;
      }

      id = R.id.layKnockOut;
      LinearLayout layKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (layKnockOut == null) {
        break missingId;
      }

      id = R.id.layRoundRobin;
      LinearLayout layRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (layRoundRobin == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvKnockOut;
      RecyclerView rvKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (rvKnockOut == null) {
        break missingId;
      }

      id = R.id.rvRoundRobin;
      RecyclerView rvRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundRobin == null) {
        break missingId;
      }

      id = R.id.switchBonusPoint;
      Switch switchBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusPoint == null) {
        break missingId;
      }

      id = R.id.tvBonusDetail;
      TextView tvBonusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDetail == null) {
        break missingId;
      }

      id = R.id.tvBonusHeader;
      TextView tvBonusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusHeader == null) {
        break missingId;
      }

      id = R.id.tvBonusTitle;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvKnockOut;
      TextView tvKnockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvKnockOut == null) {
        break missingId;
      }

      id = R.id.tvRoundRobin;
      TextView tvRoundRobin = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundRobin == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Fetched as a plain View, because the included layout's root is handed to its own binding
      // class rather than stored directly.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Binds the included view to its own binding class; that class resolves the included
      // layout's children, and any failure there comes from its bind.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Casts rootView to RelativeLayout; a root of any other type throws ClassCastException even
      // though every lookup succeeded.
      return new ActivityAddRoundsBinding((RelativeLayout) rootView, btnDone, layBonus, layKnockOut,
          layRoundRobin, layoutTeamData, progressBar, rvKnockOut, rvRoundRobin, switchBonusPoint,
          tvBonusDetail, tvBonusHeader, tvBonusTitle, tvError, tvKnockOut, tvRoundRobin,
          binding_viewEmpty);
    }
    // Turns the failing id into its full resource name; e.g. if tvError is missing, id still holds
    // R.id.tvError, and the message names that view. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
