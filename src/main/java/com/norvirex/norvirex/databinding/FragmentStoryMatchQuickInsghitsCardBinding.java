/*
 * Gives typed access to the views of the fragment_story_match_quick_insghits_card layout: a
 * background image, a RelativeLayout main container, an unlock section with its text, the insights
 * RecyclerView, the title and the footer. inflate builds the layout and passes its root to bind.
 * bind looks up the seven required views in order and wraps the footer in a RawStoryFooterBinding.
 * It throws a NullPointerException naming the first ID it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryMatchQuickInsghitsCardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Unlike the main containers of the other story cards here, this one is a RelativeLayout, and
   * bind expects that type.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final RecyclerView recyclerViewInsights;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockQuickInsightsText;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryMatchQuickInsghitsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackground, @NonNull RelativeLayout layMain,
      @NonNull LinearLayout lnrUnlockPro, @NonNull RecyclerView recyclerViewInsights,
      @NonNull TextView tvTitle, @NonNull TextView tvUnlockQuickInsightsText,
      @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layMain = layMain;
    this.lnrUnlockPro = lnrUnlockPro;
    this.recyclerViewInsights = recyclerViewInsights;
    this.tvTitle = tvTitle;
    this.tvUnlockQuickInsightsText = tvUnlockQuickInsightsText;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchQuickInsghitsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; attaching
    // happens in the addView call below.
    View root = inflater.inflate(R.layout.fragment_story_match_quick_insghits_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchQuickInsghitsCardBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup, so the error path can name whichever one broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layMain;
      // The lookup's result type is inferred from the variable, so a view with this ID that is not
      // a RelativeLayout throws ClassCastException instead of reaching the null check.
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.recyclerViewInsights;
      RecyclerView recyclerViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInsights == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlockQuickInsightsText;
      TextView tvUnlockQuickInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockQuickInsightsText == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Binding the footer here means the returned object exposes the footer's children through
      // viewFooter rather than a bare View.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout, which the
      // layout root must be.
      return new FragmentStoryMatchQuickInsghitsCardBinding((LinearLayout) rootView, ivBackground,
          layMain, lnrUnlockPro, recyclerViewInsights, tvTitle, tvUnlockQuickInsightsText,
          binding_viewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
