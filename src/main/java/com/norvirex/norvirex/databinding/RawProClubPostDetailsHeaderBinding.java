/*
 * Holds references to the root and 29 child views of the raw_pro_club_post_details_header layout,
 * so callers reach them as fields instead of repeating lookups. Both inflate overloads build the
 * view tree from that layout resource and hand it to bind. bind finds each required child by id,
 * stops at the first one that is absent, and otherwise passes the root and all the children to the
 * constructor. bind can also be called directly on a tree inflated elsewhere, as long as its root
 * is a RelativeLayout and it holds every listed id. Once built, a binding never changes which
 * views it points to.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * A binding is tied to one inflated tree; after the layout is inflated again, inflate or bind must
 * make a new binding, because these final fields keep pointing at the old views.
 */
public final class RawProClubPostDetailsHeaderBinding {

  /**
   * Top view of the layout; bind casts it from the View it receives, and getRoot returns this same
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Like every child field, its type is the one bind assigns its lookup result into, so a view of
   * another class at this id fails that assignment with a ClassCastException inside bind.
   */
  @NonNull
  public final WrapContentViewPager imageViewPager;

  @NonNull
  public final AppCompatImageView imgComment;

  @NonNull
  public final AppCompatImageView imgLastCommentMenu;

  @NonNull
  public final AppCompatImageView imgLastCommentReplyMenu;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgPinnedPost;

  @NonNull
  public final AppCompatImageView imgReact;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final AppCompatImageView ivDividerTwo;

  @NonNull
  public final CircleImageView ivLastCommentProfile;

  @NonNull
  public final CircleImageView ivLastCommentReplyProfile;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final LinearLayout lnrPostHeader;

  @NonNull
  public final LinearLayout lnrReactions;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  /**
   * Only the reference is held here; nothing in this class attaches an adapter or layout manager,
   * so callers set those before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerViewReactions;

  @NonNull
  public final RelativeLayout rtlLastComment;

  @NonNull
  public final RelativeLayout rtlLastCommentReply;

  @NonNull
  public final RelativeLayout rtlPostAction;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLastCommentName;

  @NonNull
  public final TextView tvLastCommentReplyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final TextView tvPostDescription;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvReactionCount;

  @NonNull
  public final TextView tvViewsCount;

  public RawProClubPostDetailsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentViewPager imageViewPager, @NonNull AppCompatImageView imgComment,
      @NonNull AppCompatImageView imgLastCommentMenu,
      @NonNull AppCompatImageView imgLastCommentReplyMenu, @NonNull AppCompatImageView imgMenu,
      @NonNull AppCompatImageView imgPinnedPost, @NonNull AppCompatImageView imgReact,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView ivDivider,
      @NonNull AppCompatImageView ivDividerTwo, @NonNull CircleImageView ivLastCommentProfile,
      @NonNull CircleImageView ivLastCommentReplyProfile, @NonNull CircleImageView ivProfile,
      @NonNull LinearLayout lnrPostHeader, @NonNull LinearLayout lnrReactions,
      @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull RecyclerView recyclerViewReactions, @NonNull RelativeLayout rtlLastComment,
      @NonNull RelativeLayout rtlLastCommentReply, @NonNull RelativeLayout rtlPostAction,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLastCommentName,
      @NonNull TextView tvLastCommentReplyName, @NonNull TextView tvName, @NonNull TextView tvPager,
      @NonNull TextView tvPostDescription, @NonNull TextView tvPostTime,
      @NonNull TextView tvReactionCount, @NonNull TextView tvViewsCount) {
    // Assignments follow the parameter order, and bind's argument list must match it; swapping two
    // arguments of the same type there would still compile but bind the wrong views.
    this.rootView = rootView;
    this.imageViewPager = imageViewPager;
    this.imgComment = imgComment;
    this.imgLastCommentMenu = imgLastCommentMenu;
    this.imgLastCommentReplyMenu = imgLastCommentReplyMenu;
    this.imgMenu = imgMenu;
    this.imgPinnedPost = imgPinnedPost;
    this.imgReact = imgReact;
    this.imgShare = imgShare;
    this.ivDivider = ivDivider;
    this.ivDividerTwo = ivDividerTwo;
    this.ivLastCommentProfile = ivLastCommentProfile;
    this.ivLastCommentReplyProfile = ivLastCommentReplyProfile;
    this.ivProfile = ivProfile;
    this.lnrPostHeader = lnrPostHeader;
    this.lnrReactions = lnrReactions;
    this.pagerIndicator = pagerIndicator;
    this.recyclerViewReactions = recyclerViewReactions;
    this.rtlLastComment = rtlLastComment;
    this.rtlLastCommentReply = rtlLastCommentReply;
    this.rtlPostAction = rtlPostAction;
    this.tvCommentCount = tvCommentCount;
    this.tvLastCommentName = tvLastCommentName;
    this.tvLastCommentReplyName = tvLastCommentReplyName;
    this.tvName = tvName;
    this.tvPager = tvPager;
    this.tvPostDescription = tvPostDescription;
    this.tvPostTime = tvPostTime;
    this.tvReactionCount = tvReactionCount;
    this.tvViewsCount = tvViewsCount;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, which is the view to add to a
   * hierarchy when inflate was called without attaching.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gives the root no layout params from its layout_ attributes, so
   * the container that later receives getRoot supplies default ones.
   */
  @NonNull
  public static RawProClubPostDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand, because LayoutInflater returns
   * the parent instead of the layout's root when it attaches itself, and bind needs that root.
   */
  @NonNull
  public static RawProClubPostDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even without attaching lets LayoutInflater build the root's layout params
    // from the parent's type, so the layout_width and layout_height attributes take effect.
    View root = inflater.inflate(R.layout.raw_pro_club_post_details_header, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is absent the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the children one at a time in a fixed order and returns a binding only when all of
   * them were found. The id variable always holds the id being looked up, so after a break it
   * names the first absent child. For example, with both tvName and tvPager absent, the break
   * after the tvName lookup leaves id at R.id.tvName, and tvPager is never searched.
   */
  @NonNull
  public static RawProClubPostDetailsHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the exception below.
    int id;
    // Locals declared inside the labeled block are in scope only there, which is why the
    // constructor call sits inside it and the failure path sits after it.
    missingId: {
      id = R.id.imageViewPager;
      // findChildViewById is generic, so this assignment is where the found view is checked
      // against WrapContentViewPager.
      WrapContentViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.imgComment;
      AppCompatImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgLastCommentMenu;
      AppCompatImageView imgLastCommentMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgLastCommentMenu == null) {
        break missingId;
      }

      id = R.id.imgLastCommentReplyMenu;
      AppCompatImageView imgLastCommentReplyMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgLastCommentReplyMenu == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      AppCompatImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgPinnedPost;
      AppCompatImageView imgPinnedPost = ViewBindings.findChildViewById(rootView, id);
      if (imgPinnedPost == null) {
        break missingId;
      }

      id = R.id.imgReact;
      AppCompatImageView imgReact = ViewBindings.findChildViewById(rootView, id);
      if (imgReact == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivDividerTwo;
      AppCompatImageView ivDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerTwo == null) {
        break missingId;
      }

      id = R.id.ivLastCommentProfile;
      CircleImageView ivLastCommentProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCommentProfile == null) {
        break missingId;
      }

      id = R.id.ivLastCommentReplyProfile;
      CircleImageView ivLastCommentReplyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivLastCommentReplyProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.lnrPostHeader;
      LinearLayout lnrPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrPostHeader == null) {
        break missingId;
      }

      id = R.id.lnrReactions;
      LinearLayout lnrReactions = ViewBindings.findChildViewById(rootView, id);
      if (lnrReactions == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewReactions;
      RecyclerView recyclerViewReactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReactions == null) {
        break missingId;
      }

      id = R.id.rtlLastComment;
      RelativeLayout rtlLastComment = ViewBindings.findChildViewById(rootView, id);
      if (rtlLastComment == null) {
        break missingId;
      }

      id = R.id.rtlLastCommentReply;
      RelativeLayout rtlLastCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (rtlLastCommentReply == null) {
        break missingId;
      }

      id = R.id.rtlPostAction;
      RelativeLayout rtlPostAction = ViewBindings.findChildViewById(rootView, id);
      if (rtlPostAction == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLastCommentName;
      TextView tvLastCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCommentName == null) {
        break missingId;
      }

      id = R.id.tvLastCommentReplyName;
      TextView tvLastCommentReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCommentReplyName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPager;
      TextView tvPager = ViewBindings.findChildViewById(rootView, id);
      if (tvPager == null) {
        break missingId;
      }

      id = R.id.tvPostDescription;
      TextView tvPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means every listed child exists.
      id = R.id.tvViewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      // rootView is cast only after all the lookups, so a root of another class fails here with
      // ClassCastException instead of a missing-view error.
      return new RawProClubPostDetailsHeaderBinding((RelativeLayout) rootView, imageViewPager,
          imgComment, imgLastCommentMenu, imgLastCommentReplyMenu, imgMenu, imgPinnedPost, imgReact,
          imgShare, ivDivider, ivDividerTwo, ivLastCommentProfile, ivLastCommentReplyProfile,
          ivProfile, lnrPostHeader, lnrReactions, pagerIndicator, recyclerViewReactions,
          rtlLastComment, rtlLastCommentReply, rtlPostAction, tvCommentCount, tvLastCommentName,
          tvLastCommentReplyName, tvName, tvPager, tvPostDescription, tvPostTime, tvReactionCount,
          tvViewsCount);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.norvirex.norvirex:id/tvName", so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind, and both inflate overloads through it, never
    // return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
