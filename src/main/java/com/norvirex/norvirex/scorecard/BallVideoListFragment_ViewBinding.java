/*
 * Assigns a BallVideoListFragment's title text, close icon and video list from the given source
 * view, throwing at once if an id is missing or its view has another type. unbind nulls the three
 * fields. It refuses a second call with IllegalStateException, because the first call clears
 * target.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BallVideoListFragment_ViewBinding implements Unbinder {
  public BallVideoListFragment target;

  public BallVideoListFragment_ViewBinding(BallVideoListFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.recycleSteams = Utils.findRequiredViewAsType(source, R.id.recycleSteams, "field 'recycleSteams'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BallVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleSteams = null;
  }
}
