/*
 * Gives typed, named access to the views of the club-post layout, whose root is a RelativeLayout.
 * inflate creates the view tree, then bind finds thirteen required children by id, in a fixed
 * order. It passes them with the root to the constructor, which keeps each in a final public
 * field. The first child that cannot be found stops binding with a NullPointerException carrying
 * that child's resource name, so a returned binding never holds a null field.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.socialview.widget.SocialAutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class ActivityAddProClubPostBinding {
  /**
   * Root view; bind casts its argument to RelativeLayout, so the layout's outer element must be
   * one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPost;

  @NonNull
  public final SocialAutoCompleteTextView edtCaption;

  @NonNull
  public final CircleImageView imgAddIcon;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final AppCompatImageView imgGallery;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RelativeLayout rtlMedia;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final WrapContentViewPager viewPagerImages;

  /**
   * Assigns its arguments without validation; only bind guarantees each view exists, so direct
   * construction shifts that duty to the caller.
   */
  public ActivityAddProClubPostBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPost, @NonNull SocialAutoCompleteTextView edtCaption,
      @NonNull CircleImageView imgAddIcon, @NonNull AppCompatImageView imgCamera,
      @NonNull AppCompatImageView imgGallery, @NonNull RelativeLayout layBottom,
      @NonNull RelativeLayout mainContent, @NonNull ScrollingPagerIndicator pagerIndicator,
      @NonNull RecyclerView recyclerViewImages, @NonNull RelativeLayout rtlMedia,
      @NonNull Toolbar toolbar, @NonNull TextView tvLimit,
      @NonNull WrapContentViewPager viewPagerImages) {
    this.rootView = rootView;
    this.btnAddPost = btnAddPost;
    this.edtCaption = edtCaption;
    this.imgAddIcon = imgAddIcon;
    this.imgCamera = imgCamera;
    this.imgGallery = imgGallery;
    this.layBottom = layBottom;
    this.mainContent = mainContent;
    this.pagerIndicator = pagerIndicator;
    this.recyclerViewImages = recyclerViewImages;
    this.rtlMedia = rtlMedia;
    this.toolbar = toolbar;
    this.tvLimit = tvLimit;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root stored at construction, unchanged across calls.
    return rootView;
  }

  @NonNull
  public static ActivityAddProClubPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root carries no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProClubPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout parameters,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_add_pro_club_post, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProClubPostBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, once the block is left early, it identifies the missing
    // child for the message.
    int id;
    // Each null result breaks out of this block to the throw below; the constructor runs only when
    // all thirteen lookups succeed.
    missingId: {
      id = R.id.btnAddPost;
      // Searches rootView's descendants for the id and returns null when none match; a match of a
      // different view class throws ClassCastException at this assignment.
      Button btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.edtCaption;
      SocialAutoCompleteTextView edtCaption = ViewBindings.findChildViewById(rootView, id);
      if (edtCaption == null) {
        break missingId;
      }

      id = R.id.imgAddIcon;
      CircleImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      AppCompatImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      AppCompatImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.layBottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.rtlMedia;
      RelativeLayout rtlMedia = ViewBindings.findChildViewById(rootView, id);
      if (rtlMedia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      WrapContentViewPager viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout, after all
      // child lookups have already succeeded.
      return new ActivityAddProClubPostBinding((RelativeLayout) rootView, btnAddPost, edtCaption,
          imgAddIcon, imgCamera, imgGallery, layBottom, mainContent, pagerIndicator,
          recyclerViewImages, rtlMedia, toolbar, tvLimit, viewPagerImages);
    }
    // Converts the failing id to its full resource name; e.g. a layout lacking tvLimit yields a
    // message ending in that id's package:id/entry name. Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
