/*
 * Wraps the inflated activity_ch_cam_streaming_controller layout, rooted at a LinearLayout, in an
 * object with final fields for nine buttons, a log text view, an RTSP surface view and a YouTube
 * player view. inflate builds the view tree and passes its root to bind. bind looks up all twelve
 * children by ID in a fixed order and returns an instance only if all are present; otherwise it
 * throws with the resource name of the first missing one. The views are only located, with no
 * listeners, players or streams set up here.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alexvas.rtsp.widget.RtspSurfaceView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityChCamStreamingControllerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEndStream;

  @NonNull
  public final Button btnMute;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSetupMode;

  @NonNull
  public final Button btnStartStream;

  @NonNull
  public final Button btnWatchStream;

  @NonNull
  public final Button btnZoomIn;

  @NonNull
  public final Button btnZoomOut;

  /**
   * bind only finds this RtspSurfaceView; it starts no connection or playback, so callers drive
   * the surface themselves.
   */
  @NonNull
  public final RtspSurfaceView svVideo;

  @NonNull
  public final TextView tvLogView;

  /**
   * Located like the other children. No player initialisation or lifecycle registration happens in
   * this class.
   */
  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public ActivityChCamStreamingControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnEndStream, @NonNull Button btnMute,
      @NonNull Button btnRefresh, @NonNull Button btnSetupMode, @NonNull Button btnStartStream,
      @NonNull Button btnWatchStream, @NonNull Button btnZoomIn, @NonNull Button btnZoomOut,
      @NonNull RtspSurfaceView svVideo, @NonNull TextView tvLogView,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEndStream = btnEndStream;
    this.btnMute = btnMute;
    this.btnRefresh = btnRefresh;
    this.btnSetupMode = btnSetupMode;
    this.btnStartStream = btnStartStream;
    this.btnWatchStream = btnWatchStream;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.svVideo = svVideo;
    this.tvLogView = tvLogView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChCamStreamingControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the inflated root has no parent for its layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChCamStreamingControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own LinearLayout root
    // that bind expects. parent, when given, still shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_ch_cam_streaming_controller, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so bind is never
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChCamStreamingControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup that returns null breaks out of this block, leaving id set to the ID that
    // failed, for the error message below.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEndStream;
      Button btnEndStream = ViewBindings.findChildViewById(rootView, id);
      if (btnEndStream == null) {
        break missingId;
      }

      id = R.id.btnMute;
      Button btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSetupMode;
      Button btnSetupMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupMode == null) {
        break missingId;
      }

      id = R.id.btnStartStream;
      Button btnStartStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStream == null) {
        break missingId;
      }

      id = R.id.btnWatchStream;
      Button btnWatchStream = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchStream == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      Button btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      Button btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // If svVideo is missing, the nine Buttons above have already been found, while tvLogView and
      // youTubePlayerView are never searched for.
      id = R.id.svVideo;
      RtspSurfaceView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.tvLogView;
      TextView tvLogView = ViewBindings.findChildViewById(rootView, id);
      if (tvLogView == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException after all twelve lookups succeed.
      return new ActivityChCamStreamingControllerBinding((LinearLayout) rootView, btnBack,
          btnEndStream, btnMute, btnRefresh, btnSetupMode, btnStartStream, btnWatchStream,
          btnZoomIn, btnZoomOut, svVideo, tvLogView, youTubePlayerView);
    }
    // Example: with btnMute absent, the break fires at btnMute, and the message ends with its name
    // in the form package:id/btnMute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
