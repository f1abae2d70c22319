/*
 * Exposes the activity_player_highlight_videos layout as typed fields under a RelativeLayout root.
 * The inflate overloads create the root and pass it to bind, which finds thirteen descendants by
 * id in a fixed order and stops with an exception at the first one absent. Two of the entries,
 * viewCommentary and viewThumb, are included sub-layouts, so bind wraps each in its own binding
 * class and the fields expose RawCommentaryBinding and RawPlayerHighlightBinding instead of plain
 * views. The video surface is the VideoView class from the xyz.doikki player library.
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

import com.norvirex.norvirex.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerHighlightVideosBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadVideo;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivMuteUnMute;

  @NonNull
  public final ImageView ivScoreCard;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layCenter;

  @NonNull
  public final LinearLayout layNavigation;

  /**
   * Typed as the xyz.doikki VideoView, not the platform VideoView, so only that class can sit
   * under this id in the layout.
   */
  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final RecyclerView recyclerviewBallVideos;

  /**
   * Sub-binding over the view found under viewCommentary; its inner views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final RawCommentaryBinding viewCommentary;

  @NonNull
  public final RawPlayerHighlightBinding viewThumb;

  /**
   * Takes the two sub-bindings already built, so callers constructing it directly must bind the
   * included views themselves first.
   */
  public ActivityPlayerHighlightVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownloadVideo, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivMuteUnMute, @NonNull ImageView ivScoreCard, @NonNull ImageView ivShare,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layCenter,
      @NonNull LinearLayout layNavigation, @NonNull VideoView mVideoView,
      @NonNull RecyclerView recyclerviewBallVideos, @NonNull RawCommentaryBinding viewCommentary,
      @NonNull RawPlayerHighlightBinding viewThumb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownloadVideo = ivDownloadVideo;
    this.ivFullScreen = ivFullScreen;
    this.ivMuteUnMute = ivMuteUnMute;
    this.ivScoreCard = ivScoreCard;
    this.ivShare = ivShare;
    this.layBottom = layBottom;
    this.layCenter = layCenter;
    this.layNavigation = layNavigation;
    this.mVideoView = mVideoView;
    this.recyclerviewBallVideos = recyclerviewBallVideos;
    this.viewCommentary = viewCommentary;
    this.viewThumb = viewThumb;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerHighlightVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params and is attached nowhere until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerHighlightVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_player_highlight_videos, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it receives the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerHighlightVideosBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that after a break it still holds the id that failed.
    int id;
    // Each step records id, looks it up among rootView's descendants and breaks out on null, so
    // the first absent view in this order is the one reported and later lookups are skipped.
    missingId: {
      id = R.id.ivBack;
      // A view of another class under this id fails the cast at this assignment instead of
      // producing a null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownloadVideo;
      ImageView ivDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadVideo == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivMuteUnMute;
      ImageView ivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteUnMute == null) {
        break missingId;
      }

      id = R.id.ivScoreCard;
      ImageView ivScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCard == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCenter;
      RelativeLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layNavigation;
      LinearLayout layNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layNavigation == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.recyclerviewBallVideos;
      RecyclerView recyclerviewBallVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBallVideos == null) {
        break missingId;
      }

      id = R.id.viewCommentary;
      // Looked up as a plain View because it is handed to RawCommentaryBinding.bind next rather
      // than used with a specific type here.
      View viewCommentary = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentary == null) {
        break missingId;
      }
      // The nested bind runs before viewThumb is looked up, so anything it does with the included
      // layout happens at this point in the sequence.
      RawCommentaryBinding binding_viewCommentary = RawCommentaryBinding.bind(viewCommentary);

      id = R.id.viewThumb;
      View viewThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewThumb == null) {
        break missingId;
      }
      // Wraps the included view the same way, and the binding object, not the raw view, is what
      // the constructor receives.
      RawPlayerHighlightBinding binding_viewThumb = RawPlayerHighlightBinding.bind(viewThumb);

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActivityPlayerHighlightVideosBinding((RelativeLayout) rootView, ivBack,
          ivDownloadVideo, ivFullScreen, ivMuteUnMute, ivScoreCard, ivShare, layBottom, layCenter,
          layNavigation, mVideoView, recyclerviewBallVideos, binding_viewCommentary,
          binding_viewThumb);
    }
    // Converts the failing id into a name of the form package:id/entry, e.g. one ending in
    // id/viewThumb when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
