/*
 * Gives typed access to the views of the activity_scorer_leaderboard_filter_v2 layout, following
 * the same pattern as the scoreboard binding. inflate builds the tree, and bind finds 14 required
 * children by ID in field order and passes them with the root to the constructor, which stores
 * them in final fields. A missing child stops bind at that ID, and bind throws rather than
 * returning a binding with null fields.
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

public final class ActivityScorerLeaderboardFilterV2Binding {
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
  public final LinearLayout laySpinnerMonth;

  @NonNull
  public final LinearLayout laySpinnerYear;

  @NonNull
  public final LinearLayout layState;

  /**
   * The five spinners are only located here. No adapter, selection or listener is set on them in
   * this class.
   */
  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  @NonNull
  public final TextView tvSpinnerYearTitle;

  /**
   * Parameter order must match the call in bind. Most neighbouring parameters share a type, so
   * swapped arguments would compile and still wire the wrong view, for example spinnerCity into
   * spinnerCountry.
   */
  public ActivityScorerLeaderboardFilterV2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCity,
      @NonNull LinearLayout laySpinnerMonth, @NonNull LinearLayout laySpinnerYear,
      @NonNull LinearLayout layState, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerState, @NonNull Spinner spinnerYear,
      @NonNull TextView tvSpinnerThreeTitle, @NonNull TextView tvSpinnerYearTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layBottom = layBottom;
    this.layCity = layCity;
    this.laySpinnerMonth = laySpinnerMonth;
    this.laySpinnerYear = laySpinnerYear;
    this.layState = layState;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerMonth = spinnerMonth;
    this.spinnerState = spinnerState;
    this.spinnerYear = spinnerYear;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.tvSpinnerYearTitle = tvSpinnerYearTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScorerLeaderboardFilterV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the inflater has no container to resolve root-level
    // layout_* attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScorerLeaderboardFilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so root is the layout's own top view
    // rather than the parent. Attaching is then done with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scorer_leaderboard_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScorerLeaderboardFilterV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and a null result breaks out of the block. If laySpinnerMonth
    // and spinnerYear are both missing, the block stops at laySpinnerMonth because it is checked
    // first, and only that ID is reported.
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

      id = R.id.laySpinnerMonth;
      LinearLayout laySpinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerMonth == null) {
        break missingId;
      }

      id = R.id.laySpinnerYear;
      LinearLayout laySpinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerYear == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerYearTitle;
      TextView tvSpinnerYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerYearTitle == null) {
        break missingId;
      }

      // Runs only after all 14 lookups found a view. The LinearLayout cast comes after them, so a
      // root of another type surfaces as ClassCastException only when no child is missing.
      return new ActivityScorerLeaderboardFilterV2Binding((LinearLayout) rootView, btnApplyFilter,
          btnResetFilter, layBottom, layCity, laySpinnerMonth, laySpinnerYear, layState,
          spinnerCity, spinnerCountry, spinnerMonth, spinnerState, spinnerYear, tvSpinnerThreeTitle,
          tvSpinnerYearTitle);
    }
    // The ID is converted to a resource name only on this failure path, so a successful bind does
    // no name lookup. id still holds the value from the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
