/*
 * Fills BadgesListFragment's @BindView fields from the fragment's inflated root view and clears
 * them on unbind. Each lookup is required, so a missing id or a wrong view type fails when the
 * fragment binds its view.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The target is held only between construction and unbind. Nulling it in unbind is what blocks a
 * second call.
 */
public class BadgesListFragment_ViewBinding implements Unbinder {
  public BadgesListFragment target;

  /**
   * The source is the fragment's own inflated root, not the activity.
   */
  public BadgesListFragment_ViewBinding(BadgesListFragment target, View source) {
    this.target = target;

    // The layout id rvMatches fills recycleBadges, the grid that setData later gives an adapter.
    target.recycleBadges = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recycleBadges'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BadgesListFragment target = this.target;
    // A repeat unbind ends here with an exception, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields. After this the fragment's views are null, so
    // setData must not run again on this binding.
    this.target = null;

    target.recycleBadges = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
  }
}
