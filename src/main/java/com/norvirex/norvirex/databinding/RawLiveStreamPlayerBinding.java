/*
 * Binds a RelativeLayout view tree holding a YouTubePlayerView and three SquaredImageView
 * children, exposing each as a final field. bind searches the root's descendants for ivFullScreen,
 * ivSoundController, ivSwitchStream and youTubePlayerView in that order. It builds the binding
 * only when all four are found. Otherwise it throws NullPointerException with the name of the
 * first id it could not find. getRoot returns the root view unchanged.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class RawLiveStreamPlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SquaredImageView ivFullScreen;

  @NonNull
  public final SquaredImageView ivSoundController;

  @NonNull
  public final SquaredImageView ivSwitchStream;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public RawLiveStreamPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull SquaredImageView ivFullScreen, @NonNull SquaredImageView ivSoundController,
      @NonNull SquaredImageView ivSwitchStream, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivSoundController = ivSoundController;
    this.ivSwitchStream = ivSwitchStream;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLiveStreamPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null, so a layout lacking both ivSwitchStream and
    // youTubePlayerView reports only ivSwitchStream.
    missingId: {
      id = R.id.ivFullScreen;
      SquaredImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivSoundController;
      SquaredImageView ivSoundController = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundController == null) {
        break missingId;
      }

      id = R.id.ivSwitchStream;
      SquaredImageView ivSwitchStream = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchStream == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // instead of the NullPointerException used for missing children.
      return new RawLiveStreamPlayerBinding((RelativeLayout) rootView, ivFullScreen,
          ivSoundController, ivSwitchStream, youTubePlayerView);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns that
    // numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
