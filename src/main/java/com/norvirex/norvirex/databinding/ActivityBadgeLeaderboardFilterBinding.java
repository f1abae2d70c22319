/*
 * Gives typed, final references to the eighteen child views of the
 * activity_badge_leaderboard_filter layout: apply and reset buttons, six Spinners, their container
 * LinearLayouts and several text views. A caller reaches an instance through either inflate
 * overload or by calling bind on a root it already has. bind looks up each child under that root
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityBadgeLeaderboardFilterBinding {
  /**
   * Top view of the layout, as cast by bind; a root that is not a LinearLayout fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout laySpinnerBadge;

  @NonNull
  public final LinearLayout laySpinnerBadgeType;

  @NonNull
  public final LinearLayout laySpinnerMatchFormat;

  @NonNull
  public final LinearLayout layState;

  /**
   * The six Spinner fields are platform widgets, while the buttons and text views use the app's
   * own view classes. Each lookup in bind is assigned to one of these types, so a view of a
   * different class under the same id fails with ClassCastException.
   */
  @NonNull
  public final Spinner spinnerBadge;

  @NonNull
  public final Spinner spinnerBadgeType;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerMatchFormat;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvSpinnerBadgeTitle;

  @NonNull
  public final TextView tvSpinnerBadgeTypeTitle;

  @NonNull
  public final TextView tvSpinnerMatchFormatTitle;

  /**
   * Stores the root and the eighteen children as given, without checks. Their non-null state comes
   * from bind, which calls this only after every lookup has succeeded.
   */
  public ActivityBadgeLeaderboardFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCity,
      @NonNull LinearLayout laySpinnerBadge, @NonNull LinearLayout laySpinnerBadgeType,
      @NonNull LinearLayout laySpinnerMatchFormat, @NonNull LinearLayout layState,
      @NonNull Spinner spinnerBadge, @NonNull Spinner spinnerBadgeType,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerMatchFormat, @NonNull Spinner spinnerState, @NonNull TextView tvBadgeDesc,
      @NonNull TextView tvSpinnerBadgeTitle, @NonNull TextView tvSpinnerBadgeTypeTitle,
      @NonNull TextView tvSpinnerMatchFormatTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layBottom = layBottom;
    this.layCity = layCity;
    this.laySpinnerBadge = laySpinnerBadge;
    this.laySpinnerBadgeType = laySpinnerBadgeType;
    this.laySpinnerMatchFormat = laySpinnerMatchFormat;
    this.layState = layState;
    this.spinnerBadge = spinnerBadge;
    this.spinnerBadgeType = spinnerBadgeType;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerMatchFormat = spinnerMatchFormat;
    this.spinnerState = spinnerState;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvSpinnerBadgeTitle = tvSpinnerBadgeTitle;
    this.tvSpinnerBadgeTypeTitle = tvSpinnerBadgeTypeTitle;
    this.tvSpinnerMatchFormatTitle = tvSpinnerMatchFormatTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBadgeLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the returned
    // root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachToRoot is false.
    // Passing true would make inflate return the parent rather than the layout's own root, and
    // bind would then look up children under the wrong view.
    View root = inflater.inflate(R.layout.activity_badge_leaderboard_filter, parent, false);
    if (attachToParent) {
      // Manual attach for attachToParent true. parent must be non-null in that case, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeLeaderboardFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Failed lookups break out of this labeled block to the shared error path below. Because id is
    // reassigned before each lookup, its value at the break identifies the absent view.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.laySpinnerBadge;
      LinearLayout laySpinnerBadge = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerBadge == null) {
        break missingId;
      }

      id = R.id.laySpinnerBadgeType;
      LinearLayout laySpinnerBadgeType = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerBadgeType == null) {
        break missingId;
      }

      id = R.id.laySpinnerMatchFormat;
      LinearLayout laySpinnerMatchFormat = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerMatchFormat == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerBadge;
      Spinner spinnerBadge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBadge == null) {
        break missingId;
      }

      id = R.id.spinnerBadgeType;
      Spinner spinnerBadgeType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBadgeType == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      // The lookup order, not the on-screen order, decides which absent view is reported: with
      // spinnerCity and spinnerCountry both absent, the error names spinnerCity.
      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerMatchFormat;
      Spinner spinnerMatchFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMatchFormat == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvSpinnerBadgeTitle;
      TextView tvSpinnerBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerBadgeTypeTitle;
      TextView tvSpinnerBadgeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerBadgeTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerMatchFormatTitle;
      TextView tvSpinnerMatchFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerMatchFormatTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found; the cast requires rootView to be a
      // LinearLayout.
      return new ActivityBadgeLeaderboardFilterBinding((LinearLayout) rootView, btnApplyFilter,
          btnResetFilter, layBottom, layCity, laySpinnerBadge, laySpinnerBadgeType,
          laySpinnerMatchFormat, layState, spinnerBadge, spinnerBadgeType, spinnerCity, spinnerCountry,
          spinnerMatchFormat, spinnerState, tvBadgeDesc, tvSpinnerBadgeTitle, tvSpinnerBadgeTypeTitle,
          tvSpinnerMatchFormatTitle);
    }
    // Converts the numeric id into its package:id/entry resource name, so the message names, for
    // example, spinnerState. The local shares the label's name without conflict, since labels live
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding at once; no partial instance exists for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
