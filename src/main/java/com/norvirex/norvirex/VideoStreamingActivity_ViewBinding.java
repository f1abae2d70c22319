/*
 * Connects the activity's three view fields to views found in the given source view, and sets them
 * back to null on unbind. Each lookup throws when the id is missing or the view has the wrong
 * type, naming the quoted field in the error.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoStreamingActivity_ViewBinding implements Unbinder {
  public VideoStreamingActivity target;

  public VideoStreamingActivity_ViewBinding(VideoStreamingActivity target, View source) {
    this.target = target;

    target.videoview = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'videoview'", VideoView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.recyclerviewBallVideos = Utils.findRequiredViewAsType(source, R.id.recyclerviewBallVideos, "field 'recyclerviewBallVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoStreamingActivity target = this.target;
    // Because the first unbind clears target, a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview = null;
    target.ivShare = null;
    target.recyclerviewBallVideos = null;
  }
}
