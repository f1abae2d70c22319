/*
 * Holds typed references to the views of the activity_player_types_of_wickets layout, so callers
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up each of the eight required children by id and builds an instance
 * only once all are found; otherwise it throws, naming the first missing id. The root must be a
 * ScrollView, since bind casts it. The fields are final and set once, so an instance keeps
 * pointing at the same views for its whole life.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredPieChart;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityPlayerTypesOfWicketsBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final SquaredPieChart chartTypeOfWicket;

  @NonNull
  public final LinearLayout chartTypeOfWicketLegend;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout lnrTypeOfWicketNote;

  @NonNull
  public final TextView tvTypeOfWicketTotalWickets;

  public ActivityPlayerTypesOfWicketsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull SquaredPieChart chartTypeOfWicket,
      @NonNull LinearLayout chartTypeOfWicketLegend, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout llMain, @NonNull LinearLayout lnrTypeOfWicketNote,
      @NonNull TextView tvTypeOfWicketTotalWickets) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.chartTypeOfWicket = chartTypeOfWicket;
    this.chartTypeOfWicketLegend = chartTypeOfWicketLegend;
    this.layBottom = layBottom;
    this.llMain = llMain;
    this.lnrTypeOfWicketNote = lnrTypeOfWicketNote;
    this.tvTypeOfWicketTotalWickets = tvTypeOfWicketTotalWickets;
  }

  /**
   * Returns the outermost view of the layout, which is the one a caller places on screen or
   * attaches to a parent.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params derived from a parent.
   */
  @NonNull
  public static ActivityPlayerTypesOfWicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerTypesOfWicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params from it; attaching is
    // always left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_types_of_wickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerTypesOfWicketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first failed lookup leaves this labeled block early, and the return inside it runs only
    // when every lookup succeeds, so falling out of the block always means a view is missing.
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

      id = R.id.chartTypeOfWicket;
      SquaredPieChart chartTypeOfWicket = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicket == null) {
        break missingId;
      }

      id = R.id.chartTypeOfWicketLegend;
      LinearLayout chartTypeOfWicketLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeOfWicketLegend == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfWicketNote;
      LinearLayout lnrTypeOfWicketNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfWicketNote == null) {
        break missingId;
      }

      id = R.id.tvTypeOfWicketTotalWickets;
      TextView tvTypeOfWicketTotalWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWicketTotalWickets == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ScrollView.
      return new ActivityPlayerTypesOfWicketsBinding((ScrollView) rootView, btnCancel, btnDone,
          chartTypeOfWicket, chartTypeOfWicketLegend, layBottom, llMain, lnrTypeOfWicketNote,
          tvTypeOfWicketTotalWickets);
    }
    // id still holds the first lookup that failed: if both btnDone and llMain were absent, btnDone
    // is reported because it is checked earlier. getResourceName turns the int id into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
