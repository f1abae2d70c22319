/*
 * Holds typed, final references to the views of the career level badge milestone layout, so
 * callers reach each view through a field instead of repeated lookups. inflate builds the layout
 * from R.layout.fragment_story_career_level_badge_milestone and hands its root to bind. bind finds
 * each required child by id in a fixed order, wraps the footer child in a RawStoryFooterBinding,
 * and passes everything to the constructor. Every field is set once in the constructor, so a
 * binding reflects the view tree as it stood when bind ran. If any required child cannot be found,
 * bind throws instead of returning a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentStoryCareerLevelBadgeMilestoneBinding {
  /**
   * The same object getRoot returns; bind casts the passed root to FrameLayout only in its final
   * return, so a root of another type fails with a ClassCastException after every child has
   * already been found.
   */
  public final FrameLayout rootView;

  public final CircleImageView ivBadge;

  public final ImageView ivBall;

  public final ImageView ivDivider;

  public final SquaredImageView ivPlayerPhoto;

  public final LinearLayout layHeader;

  public final RelativeLayout layMain;

  /**
   * Found by id among the views under rootView, so this is a separate view from rootView and not
   * the root itself.
   */
  public final LinearLayout layRoot;

  public final LinearLayout layStrip;

  public final TextView tvDesc;

  public final TextView tvPlayerName;

  public final TextView tvRunsWickets;

  public final TextView tvRunsWicketsLabel;

  public final TextView tvStats1;

  public final TextView tvStats1label;

  public final TextView tvStats2;

  public final TextView tvStats2label;

  public final TextView tvStats3;

  public final TextView tvStats3label;

  public final TextView tvTitle;

  /**
   * Not a plain view: it is what RawStoryFooterBinding.bind returns for the child whose id is
   * viewFooter.
   */
  public final RawStoryFooterBinding viewFooter;

  public final KonfettiView viewKonfetti;

  /**
   * Stores each argument as given, with no null checks; bind is the path that ensures every view
   * is non-null, so a direct caller of this constructor must ensure that itself.
   */
  public FragmentStoryCareerLevelBadgeMilestoneBinding(FrameLayout rootView,
      CircleImageView ivBadge, ImageView ivBall, ImageView ivDivider,
      SquaredImageView ivPlayerPhoto, LinearLayout layHeader,
      RelativeLayout layMain, LinearLayout layRoot,
      LinearLayout layStrip, TextView tvDesc, TextView tvPlayerName,
      TextView tvRunsWickets, TextView tvRunsWicketsLabel,
      TextView tvStats1, TextView tvStats1label, TextView tvStats2,
      TextView tvStats2label, TextView tvStats3, TextView tvStats3label,
      TextView tvTitle, RawStoryFooterBinding viewFooter,
      KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.ivDivider = ivDivider;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.layHeader = layHeader;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.layStrip = layStrip;
    this.tvDesc = tvDesc;
    this.tvPlayerName = tvPlayerName;
    this.tvRunsWickets = tvRunsWickets;
    this.tvRunsWicketsLabel = tvRunsWicketsLabel;
    this.tvStats1 = tvStats1;
    this.tvStats1label = tvStats1label;
    this.tvStats2 = tvStats2;
    this.tvStats2label = tvStats2label;
    this.tvStats3 = tvStats3;
    this.tvStats3label = tvStats3label;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewKonfetti = viewKonfetti;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryCareerLevelBadgeMilestoneBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // view is then added by hand when attachToParent is true, and passing true with a null parent
    // fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_story_career_level_badge_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as any other root, so a layout lacking a required
    // id fails here.
    return bind(root);
  }

  /**
   * Looks up each required view in the order of the fields and stops at the first one not found;
   * for example, if ivBadge and ivBall are found but ivDivider is not, id still holds
   * R.id.ivDivider at the break and no later view is searched.
   */
  public static FragmentStoryCareerLevelBadgeMilestoneBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBadge;
      // The result is assigned straight to the declared type, so a view with this id but of
      // another class shows up as a ClassCastException here rather than as a missing view.
      CircleImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      SquaredImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.layStrip;
      LinearLayout layStrip = ViewBindings.findChildViewById(rootView, id);
      if (layStrip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRunsWickets;
      TextView tvRunsWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsWickets == null) {
        break missingId;
      }

      id = R.id.tvRunsWicketsLabel;
      TextView tvRunsWicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsWicketsLabel == null) {
        break missingId;
      }

      id = R.id.tvStats1;
      TextView tvStats1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStats1 == null) {
        break missingId;
      }

      id = R.id.tvStats1label;
      TextView tvStats1label = ViewBindings.findChildViewById(rootView, id);
      if (tvStats1label == null) {
        break missingId;
      }

      id = R.id.tvStats2;
      TextView tvStats2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStats2 == null) {
        break missingId;
      }

      id = R.id.tvStats2label;
      TextView tvStats2label = ViewBindings.findChildViewById(rootView, id);
      if (tvStats2label == null) {
        break missingId;
      }

      id = R.id.tvStats3;
      TextView tvStats3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStats3 == null) {
        break missingId;
      }

      id = R.id.tvStats3label;
      TextView tvStats3label = ViewBindings.findChildViewById(rootView, id);
      if (tvStats3label == null) {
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
      // The footer is bound before viewKonfetti is checked, so RawStoryFooterBinding.bind runs,
      // and any exception it throws surfaces, even when the konfetti view turns out to be absent.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new FragmentStoryCareerLevelBadgeMilestoneBinding((FrameLayout) rootView, ivBadge,
          ivBall, ivDivider, ivPlayerPhoto, layHeader, layMain, layRoot, layStrip, tvDesc,
          tvPlayerName, tvRunsWickets, tvRunsWicketsLabel, tvStats1, tvStats1label, tvStats2,
          tvStats2label, tvStats3, tvStats3label, tvTitle, binding_viewFooter, viewKonfetti);
    }
    // Reached only through a break, so id holds the first view that was not found; getResourceName
    // turns that integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
