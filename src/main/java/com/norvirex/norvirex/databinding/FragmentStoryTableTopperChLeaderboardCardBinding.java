/*
 * Gives typed access to the views of a leaderboard story card: a badge, a ball image, a circular
 * logo, eleven text views, the main container and a nested footer binding. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds each required child by id in a
 * fixed order and fails on the first one that is absent. The root appears twice, as rootView and
 * as layRoot, so both refer to one RelativeLayout.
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
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryTableTopperChLeaderboardCardBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Not a separate child. bind fills this with rootView cast to RelativeLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankType;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Wraps the included footer view in its own binding, built from that view by
   * RawStoryFooterBinding.bind.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryTableTopperChLeaderboardCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivBall, @NonNull CircleImageView ivLogo,
      @NonNull LinearLayout layMain, @NonNull RelativeLayout layRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvLeftText, @NonNull TextView tvLeftValue, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvRankType, @NonNull TextView tvRightText,
      @NonNull TextView tvRightValue, @NonNull TextView tvSinceDate, @NonNull TextView tvTitle,
      @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.ivLogo = ivLogo;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.tvDesc = tvDesc;
    this.tvLeftText = tvLeftText;
    this.tvLeftValue = tvLeftValue;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankType = tvRankType;
    this.tvRightText = tvRightText;
    this.tvRightValue = tvRightValue;
    this.tvSinceDate = tvSinceDate;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the card's root rather
    // than parent. A true attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_table_topper_ch_leaderboard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      // CircleImageView is the project's own view type. The lookup returns it typed that way, so
      // the layout must declare this id with that class or the assignment fails at runtime.
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      // Needs no lookup and no null check, because the root itself fills this field. A root that
      // is not a RelativeLayout throws ClassCastException here, before any later lookup runs.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvLeftValue;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankType;
      TextView tvRankType = ViewBindings.findChildViewById(rootView, id);
      if (tvRankType == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvRightValue;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Built only after the footer view is known to exist. It finds the footer's own children, so
      // a view missing inside the footer raises that binding's own error rather than this one's.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      return new FragmentStoryTableTopperChLeaderboardCardBinding((RelativeLayout) rootView,
          ivBadge, ivBall, ivLogo, layMain, layRoot, tvDesc, tvLeftText, tvLeftValue, tvName,
          tvRank, tvRankType, tvRightText, tvRightValue, tvSinceDate, tvTitle, binding_viewFooter);
    }
    // Reached only through a break, so id names the first child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
