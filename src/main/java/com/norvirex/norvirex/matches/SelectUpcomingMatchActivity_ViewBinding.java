/*
 * Connects four views from an inflated layout to fields of a SelectUpcomingMatchActivity, then
 * cuts those links again. The constructor looks up each id under the given root view and fails if
 * a view is missing or has the wrong type. unbind() may run only once per binding.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SelectUpcomingMatchActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); null means the bindings are already cleared.
   */
  public SelectUpcomingMatchActivity target;

  public SelectUpcomingMatchActivity_ViewBinding(SelectUpcomingMatchActivity target, View source) {
    this.target = target;

    // The quoted text is only used in the error message when the view is missing or has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectUpcomingMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
  }
}
