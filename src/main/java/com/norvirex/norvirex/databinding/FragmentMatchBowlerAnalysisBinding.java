/*
 * Inflates the fragment_match_bowler_analysis layout and hands back typed handles to its root, to
 * twelve child views found by id, and to a nested binding for the wagon wheel part of the layout.
 * Both inflate overloads end in bind. bind looks the ids up in a fixed order, wraps the wagon
 * wheel view in its own binding, and calls the private constructor only after every lookup
 * succeeded, so a caller gets either a full set of references or an exception. The fields are
 * final and set once, so the object holds nothing beyond these references.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_match_bowler_analysis layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentMatchBowlerAnalysisBinding {
  /**
   * The root is kept private and handed out through getRoot. It is the same view bind received,
   * cast to LinearLayout at the end of bind, so the layout's root element has to be a LinearLayout
   * or bind throws ClassCastException after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final LinearLayout layBowlingOptions;

  @NonNull
  public final LinearLayout layPlayerName;

  @NonNull
  public final LinearLayout laySpaceVsSpin;

  /**
   * This field is a binding, not a view. bind finds the child under R.id.rawWagonWheel as a plain
   * View and passes it to RawWagonWheelBinding.bind, so the views inside that part are reached
   * through this object's own fields.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RecyclerView recyclePlayer;

  @NonNull
  public final RecyclerView rvPerformanceAgainstBatsmen;

  @NonNull
  public final TextView tvLastFiveMatch;

  @NonNull
  public final TextView tvPerformanceTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerStyle;

  @NonNull
  public final RecyclerView rvBallWiseOutPercentage;

  @NonNull
  public final TextView tvBallWiseOutPercentage;

  private FragmentMatchBowlerAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull SquaredImageView ivFilterWagonWheel, @NonNull LinearLayout layBowlingOptions,
      @NonNull LinearLayout layPlayerName, @NonNull LinearLayout laySpaceVsSpin,
      @NonNull RawWagonWheelBinding rawWagonWheel, @NonNull RecyclerView recyclePlayer,
      @NonNull RecyclerView rvPerformanceAgainstBatsmen, @NonNull TextView tvLastFiveMatch,
      @NonNull TextView tvPerformanceTitle, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerStyle,
      @NonNull RecyclerView rvBallWiseOutPercentage,
      @NonNull TextView tvBallWiseOutPercentage) {
    this.rootView = rootView;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.layBowlingOptions = layBowlingOptions;
    this.layPlayerName = layPlayerName;
    this.laySpaceVsSpin = laySpaceVsSpin;
    this.rawWagonWheel = rawWagonWheel;
    this.recyclePlayer = recyclePlayer;
    this.rvPerformanceAgainstBatsmen = rvPerformanceAgainstBatsmen;
    this.tvLastFiveMatch = tvLastFiveMatch;
    this.tvPerformanceTitle = tvPerformanceTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerStyle = tvPlayerStyle;
    this.rvBallWiseOutPercentage = rvBallWiseOutPercentage;
    this.tvBallWiseOutPercentage = tvBallWiseOutPercentage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBowlerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflater has no container to build
    // the root's layout parameters from, and nothing is attached; the caller adds getRoot()
    // wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBowlerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout parameters for the root, but false
    // keeps the inflater from attaching. With false, the view returned is the layout's own root
    // and not the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_match_bowler_analysis, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException. The view is attached before bind runs, so if bind then throws, the
      // root stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBowlerAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // id is written before each lookup, so at a break it holds the id that failed. For example,
      // if tvPlayerName is absent, the lookups up to tvPlayerStyle's predecessor pass, id equals
      // R.id.tvPlayerName, and no later lookup runs.
      id = R.id.ivFilterWagonWheel;
      // findChildViewById is generic, so assigning its result here inserts a cast. If the layout
      // has a view of another class under this id, a ClassCastException comes from this line
      // instead of the missing-view exception.
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBowlingOptions;
      LinearLayout layBowlingOptions = ViewBindings.findChildViewById(rootView, id);
      if (layBowlingOptions == null) {
        break missingId;
      }

      id = R.id.layPlayerName;
      LinearLayout layPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (layPlayerName == null) {
        break missingId;
      }

      id = R.id.laySpaceVsSpin;
      LinearLayout laySpaceVsSpin = ViewBindings.findChildViewById(rootView, id);
      if (laySpaceVsSpin == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // The nested bind runs right after its host view is found and before the remaining lookups,
      // so an exception thrown inside it leaves this method before recyclePlayer is looked up.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      id = R.id.rvPerformanceAgainstBatsmen;
      RecyclerView rvPerformanceAgainstBatsmen = ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceAgainstBatsmen == null) {
        break missingId;
      }

      id = R.id.tvLastFiveMatch;
      TextView tvLastFiveMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFiveMatch == null) {
        break missingId;
      }

      id = R.id.tvPerformanceTitle;
      TextView tvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerStyle;
      TextView tvPlayerStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerStyle == null) {
        break missingId;
      }

      id = R.id.rvBallWiseOutPercentage;
      RecyclerView rvBallWiseOutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rvBallWiseOutPercentage == null) {
        break missingId;
      }

      id = R.id.tvBallWiseOutPercentage;
      TextView tvBallWiseOutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBallWiseOutPercentage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The LinearLayout cast of rootView
      // is checked here, last, after all the child views were found.
      return new FragmentMatchBowlerAnalysisBinding((LinearLayout) rootView, ivFilterWagonWheel,
          layBowlingOptions, layPlayerName, laySpaceVsSpin, binding_rawWagonWheel, recyclePlayer,
          rvPerformanceAgainstBatsmen, tvLastFiveMatch, tvPerformanceTitle, tvPlayerName,
          tvPlayerStyle, rvBallWiseOutPercentage, tvBallWiseOutPercentage);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so a missing tvPlayerName gives a message ending in id/tvPlayerName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
