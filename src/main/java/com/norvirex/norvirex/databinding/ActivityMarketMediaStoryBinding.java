/*
 * Binds the views of the activity_market_media_story layout, whose root is a PullDownLayout that
 * is also exposed as haulerView. The inflate overloads build the tree and pass it to bind. bind
 * checks each required id in a fixed order and wraps the no-internet block in
 * RawNoInternetConnectionBinding. It throws on the first id it cannot find; otherwise the final
 * fields hold references into that one tree, including the StoriesProgressView and the plain next
 * and previous Views.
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
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class ActivityMarketMediaStoryBinding {
  /**
   * Top of the tree; bind casts the root to PullDownLayout, so the layout's root element has to be
   * one.
   */
  @NonNull
  public final PullDownLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up by id.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final SquaredImageView ivAction;

  @NonNull
  public final SquaredImageView ivBookMark;

  @NonNull
  public final SquaredImageView ivClose;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final CircleImageView ivSellerImage;

  /**
   * Nested binding over the included no-internet block, not a View itself.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrAction;

  @NonNull
  public final LinearLayout lnrBookmark;

  @NonNull
  public final LinearLayout lnrInfo;

  @NonNull
  public final LinearLayout lnrSellerInfo;

  /**
   * Typed only as View, so only the base View API is available on it; previous is typed the same
   * way.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView tvActionButton;

  @NonNull
  public final TextView tvSellerName;

  /**
   * Stores the references without any check; presence is enforced only in bind.
   */
  public ActivityMarketMediaStoryBinding(@NonNull PullDownLayout rootView,
      @NonNull PullDownLayout haulerView, @NonNull SquaredImageView ivAction,
      @NonNull SquaredImageView ivBookMark, @NonNull SquaredImageView ivClose,
      @NonNull ImageView ivMedia, @NonNull CircleImageView ivSellerImage,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrAction,
      @NonNull LinearLayout lnrBookmark, @NonNull LinearLayout lnrInfo,
      @NonNull LinearLayout lnrSellerInfo, @NonNull View next, @NonNull View previous,
      @NonNull RelativeLayout rtlMainContent, @NonNull StoriesProgressView storiesView,
      @NonNull TextView tvActionButton, @NonNull TextView tvSellerName) {
    this.rootView = rootView;
    this.haulerView = haulerView;
    this.ivAction = ivAction;
    this.ivBookMark = ivBookMark;
    this.ivClose = ivClose;
    this.ivMedia = ivMedia;
    this.ivSellerImage = ivSellerImage;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrAction = lnrAction;
    this.lnrBookmark = lnrBookmark;
    this.lnrInfo = lnrInfo;
    this.lnrSellerInfo = lnrSellerInfo;
    this.next = next;
    this.previous = previous;
    this.rtlMainContent = rtlMainContent;
    this.storiesView = storiesView;
    this.tvActionButton = tvActionButton;
    this.tvSellerName = tvSellerName;
  }

  @NonNull
  public PullDownLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no container-derived layout
   * params.
   */
  @NonNull
  public static ActivityMarketMediaStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketMediaStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards when asked. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_market_media_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child is found below rootView. It throws
   * NullPointerException naming the first missing id, and ClassCastException for a wrong root type
   * or a found view whose class does not match its variable.
   */
  @NonNull
  public static ActivityMarketMediaStoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each id is set before its lookup so a break carries the failing id to the shared throw. If
    // ivClose and storiesView are both missing, the message names ivClose because it is checked
    // earlier.
    missingId: {
      // Taken from the root without an id, and before any lookup. A root of another type therefore
      // fails here with ClassCastException before any missing-view check runs.
      PullDownLayout haulerView = (PullDownLayout) rootView;

      id = R.id.ivAction;
      SquaredImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivBookMark;
      SquaredImageView ivBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.ivClose;
      SquaredImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivSellerImage;
      CircleImageView ivSellerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerImage == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped in its nested binding only after the null check, so
      // the nested bind never sees null.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrAction;
      LinearLayout lnrAction = ViewBindings.findChildViewById(rootView, id);
      if (lnrAction == null) {
        break missingId;
      }

      id = R.id.lnrBookmark;
      LinearLayout lnrBookmark = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookmark == null) {
        break missingId;
      }

      id = R.id.lnrInfo;
      LinearLayout lnrInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrInfo == null) {
        break missingId;
      }

      id = R.id.lnrSellerInfo;
      LinearLayout lnrSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrSellerInfo == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvActionButton;
      TextView tvActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButton == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      // rootView is passed twice, once as rootView and once as haulerView.
      return new ActivityMarketMediaStoryBinding((PullDownLayout) rootView, haulerView, ivAction,
          ivBookMark, ivClose, ivMedia, ivSellerImage, binding_layoutNoInternet, lnrAction,
          lnrBookmark, lnrInfo, lnrSellerInfo, next, previous, rtlMainContent, storiesView,
          tvActionButton, tvSellerName);
    }
    // Converts the failing int id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
