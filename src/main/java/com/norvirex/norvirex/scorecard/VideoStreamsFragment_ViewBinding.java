/*
 * Attaches the title, close icon and stream list of the streams dialog to VideoStreamsFragment
 * fields, and nulls them in unbind. A missing id fails in the constructor, and a second unbind
 * throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class VideoStreamsFragment_ViewBinding implements Unbinder {
  public VideoStreamsFragment target;

  public VideoStreamsFragment_ViewBinding(VideoStreamsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recycleSteams = Utils.findRequiredViewAsType(source, R.id.recycleSteams, "field 'recycleSteams'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoStreamsFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleSteams = null;
  }
}
