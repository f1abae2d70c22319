/*
 * Gives typed access to the views of the fragment_story_match_best_perf_card layout: the best
 * batsman and best bowler containers, the main container, the title, and three included sections
 * held as nested bindings. inflate builds the layout and hands its root to bind. bind looks up
 * each required view in a fixed order and binds each include as soon as it is found. It throws a
 * NullPointerException naming the first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryMatchBestPerfCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBestBatsman;

  @NonNull
  public final LinearLayout layBestBowler;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * The batting header, bowling header and footer are stored as their own bindings, so their inner
   * views are reached through them.
   */
  @NonNull
  public final RawBattingHeaderBinding viewBattingHeader;

  @NonNull
  public final RawBowlingHeaderBinding viewBowlingHeader;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryMatchBestPerfCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layBestBatsman, @NonNull LinearLayout layBestBowler,
      @NonNull LinearLayout layMain, @NonNull TextView tvTitle,
      @NonNull RawBattingHeaderBinding viewBattingHeader,
      @NonNull RawBowlingHeaderBinding viewBowlingHeader,
      @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.layBestBatsman = layBestBatsman;
    this.layBestBowler = layBestBowler;
    this.layMain = layMain;
    this.tvTitle = tvTitle;
    this.viewBattingHeader = viewBattingHeader;
    this.viewBowlingHeader = viewBowlingHeader;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching, if
    // requested, is done by addView after inflation.
    View root = inflater.inflate(R.layout.fragment_story_match_best_perf_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup returns null, the break leaves it at that ID,
    // which the error path below reports.
    int id;
    missingId: {
      id = R.id.layBestBatsman;
      LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (layBestBatsman == null) {
        break missingId;
      }

      id = R.id.layBestBowler;
      LinearLayout layBestBowler = ViewBindings.findChildViewById(rootView, id);
      if (layBestBowler == null) {
        break missingId;
      }

      // Example: if layMain is absent, the two containers above were already found, id is now
      // R.id.layMain, and the exception names layMain.
      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBattingHeader;
      View viewBattingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBattingHeader == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so a later missing view is reported only
      // after the earlier nested bindings were already built.
      RawBattingHeaderBinding binding_viewBattingHeader = RawBattingHeaderBinding.bind(viewBattingHeader);

      id = R.id.viewBowlingHeader;
      View viewBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingHeader == null) {
        break missingId;
      }
      RawBowlingHeaderBinding binding_viewBowlingHeader = RawBowlingHeaderBinding.bind(viewBowlingHeader);

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentStoryMatchBestPerfCardBinding((LinearLayout) rootView, layBestBatsman,
          layBestBowler, layMain, tvTitle, binding_viewBattingHeader, binding_viewBowlingHeader,
          binding_viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
