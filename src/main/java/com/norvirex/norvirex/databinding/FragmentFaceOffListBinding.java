/*
 * Wraps the face-off list screen's layout in one object whose final fields hold every view the
 * code uses. inflate expands the layout and hands its root to bind. bind looks up each child by ID
 * in a fixed order, builds nested bindings for the wagon-wheel and empty-view sub-layouts, and
 * passes all results to the constructor. If any lookup fails, bind stops at that point and throws
 * an exception naming the missing ID, so a caller either gets a complete binding or none. Once
 * built, the object's references never change.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * All fields are final and set once by the constructor, so callers reach views as fields instead
 * of repeating ID lookups.
 */
public final class FragmentFaceOffListBinding {
  /**
   * The layout's top view, returned by getRoot; bind only succeeds when the inflated root really
   * is a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardOutBetweenChart;

  @NonNull
  public final CardView cardOutChart;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final PieChart chartOut;

  @NonNull
  public final PieChart chartOutBetween;

  @NonNull
  public final TableLayout chartOutBetweenLegend;

  @NonNull
  public final TableLayout chartOutLegend;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from a
   * child lookup.
   */
  @NonNull
  public final NestedScrollView focusAwareView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoWagonWheel;

  @NonNull
  public final SquaredImageView ivShareOutBetWeenChart;

  @NonNull
  public final SquaredImageView ivShareOutChart;

  @NonNull
  public final SquaredImageView ivShareStat;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final LinearLayout lnrFaceOffRecords;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for the included wagon-wheel sub-layout, so that sub-layout's own child views
   * are reached through this object rather than as fields here.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView rvStates;

  @NonNull
  public final TextView tvFaceOffTitle;

  @NonNull
  public final TextView tvOutBetween;

  @NonNull
  public final TextView tvOuts;

  @NonNull
  public final TextView tvTotalOuts;

  @NonNull
  public final TextView tvWagonWheel;

  @NonNull
  public final TextView txtError;

  /**
   * Nested binding for the empty-state sub-layout, built the same way as rawWagonWheel.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  /**
   * Stores each argument unchanged and performs no lookups or checks, so a direct caller must
   * supply views taken from one inflated layout.
   */
  public FragmentFaceOffListBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardOutBetweenChart, @NonNull CardView cardOutChart,
      @NonNull CardView cardWagonWheel, @NonNull PieChart chartOut,
      @NonNull PieChart chartOutBetween, @NonNull TableLayout chartOutBetweenLegend,
      @NonNull TableLayout chartOutLegend, @NonNull NestedScrollView focusAwareView,
      @NonNull SquaredImageView ivFilterWagonWheel, @NonNull SquaredImageView ivInfoWagonWheel,
      @NonNull SquaredImageView ivShareOutBetWeenChart, @NonNull SquaredImageView ivShareOutChart,
      @NonNull SquaredImageView ivShareStat, @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull LinearLayout lnrFaceOffRecords, @NonNull ProgressBar progressBar,
      @NonNull RawWagonWheelBinding rawWagonWheel, @NonNull RecyclerView rvStates,
      @NonNull TextView tvFaceOffTitle, @NonNull TextView tvOutBetween, @NonNull TextView tvOuts,
      @NonNull TextView tvTotalOuts, @NonNull TextView tvWagonWheel, @NonNull TextView txtError,
      @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.cardOutBetweenChart = cardOutBetweenChart;
    this.cardOutChart = cardOutChart;
    this.cardWagonWheel = cardWagonWheel;
    this.chartOut = chartOut;
    this.chartOutBetween = chartOutBetween;
    this.chartOutBetweenLegend = chartOutBetweenLegend;
    this.chartOutLegend = chartOutLegend;
    this.focusAwareView = focusAwareView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareOutBetWeenChart = ivShareOutBetWeenChart;
    this.ivShareOutChart = ivShareOutChart;
    this.ivShareStat = ivShareStat;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.lnrFaceOffRecords = lnrFaceOffRecords;
    this.progressBar = progressBar;
    this.rawWagonWheel = rawWagonWheel;
    this.rvStates = rvStates;
    this.tvFaceOffTitle = tvFaceOffTitle;
    this.tvOutBetween = tvOutBetween;
    this.tvOuts = tvOuts;
    this.tvTotalOuts = tvTotalOuts;
    this.tvWagonWheel = tvWagonWheel;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Gives callers the top view to attach or return as the screen's content; it is the same object
   * that was passed to bind.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentFaceOffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, which bind needs; attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.fragment_face_off_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root; it fails with a NullPointerException at the first absent ID,
   * and with a ClassCastException if the root is not a NestedScrollView.
   */
  @NonNull
  public static FragmentFaceOffListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception
    // code, with id still holding the ID that failed; only a full pass through every lookup
    // reaches the return.
    missingId: {
      id = R.id.cardOutBetweenChart;
      CardView cardOutBetweenChart = ViewBindings.findChildViewById(rootView, id);
      if (cardOutBetweenChart == null) {
        break missingId;
      }

      id = R.id.cardOutChart;
      CardView cardOutChart = ViewBindings.findChildViewById(rootView, id);
      if (cardOutChart == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.chartOut;
      PieChart chartOut = ViewBindings.findChildViewById(rootView, id);
      if (chartOut == null) {
        break missingId;
      }

      id = R.id.chartOutBetween;
      PieChart chartOutBetween = ViewBindings.findChildViewById(rootView, id);
      if (chartOutBetween == null) {
        break missingId;
      }

      id = R.id.chartOutBetweenLegend;
      TableLayout chartOutBetweenLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutBetweenLegend == null) {
        break missingId;
      }

      id = R.id.chartOutLegend;
      TableLayout chartOutLegend = ViewBindings.findChildViewById(rootView, id);
      if (chartOutLegend == null) {
        break missingId;
      }

      // No lookup here: the focus-aware view is the root itself, so this cast throws a
      // ClassCastException when the root is another type.
      NestedScrollView focusAwareView = (NestedScrollView) rootView;

      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareOutBetWeenChart;
      SquaredImageView ivShareOutBetWeenChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutBetWeenChart == null) {
        break missingId;
      }

      id = R.id.ivShareOutChart;
      SquaredImageView ivShareOutChart = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOutChart == null) {
        break missingId;
      }

      id = R.id.ivShareStat;
      SquaredImageView ivShareStat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareStat == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.lnrFaceOffRecords;
      LinearLayout lnrFaceOffRecords = ViewBindings.findChildViewById(rootView, id);
      if (lnrFaceOffRecords == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      // Looked up as a plain View because only its children matter here; the sub-layout's binding
      // is built from it next.
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // Wraps the found view in its sub-layout binding, which the constructor takes in place of
      // the raw View.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rvStates;
      RecyclerView rvStates = ViewBindings.findChildViewById(rootView, id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.tvFaceOffTitle;
      TextView tvFaceOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOffTitle == null) {
        break missingId;
      }

      id = R.id.tvOutBetween;
      TextView tvOutBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvOutBetween == null) {
        break missingId;
      }

      id = R.id.tvOuts;
      TextView tvOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvOuts == null) {
        break missingId;
      }

      id = R.id.tvTotalOuts;
      TextView tvTotalOuts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOuts == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same pattern as the wagon-wheel include: the constructor receives the empty view's
      // binding, not the View.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // The root is cast again here, so the rootView and focusAwareView arguments refer to one
      // object.
      return new FragmentFaceOffListBinding((NestedScrollView) rootView, cardOutBetweenChart,
          cardOutChart, cardWagonWheel, chartOut, chartOutBetween, chartOutBetweenLegend,
          chartOutLegend, focusAwareView, ivFilterWagonWheel, ivInfoWagonWheel,
          ivShareOutBetWeenChart, ivShareOutChart, ivShareStat, ivShareWagonWheel,
          lnrFaceOffRecords, progressBar, binding_rawWagonWheel, rvStates, tvFaceOffTitle,
          tvOutBetween, tvOuts, tvTotalOuts, tvWagonWheel, txtError, binding_viewEmpty);
    }
    // Turns the numeric ID left by the failed step into its resource name for the message. For
    // example, if chartOut is absent after the three card lookups succeed, id holds R.id.chartOut
    // and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
