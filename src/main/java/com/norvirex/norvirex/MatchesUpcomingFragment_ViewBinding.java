/*
 * Binds the views of a MatchesUpcomingFragment layout to the fragment's fields and routes a
 * debounced click on the image to the fragment's filterClicked handler. unbind undoes both. The
 * constructor must run once against the inflated root before the fields are read, and unbind may
 * run only once after that.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesUpcomingFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected and rejected.
   */
  public MatchesUpcomingFragment target;

  /**
   * Keeps the clickable image view so unbind can remove its listener, even after the fragment's
   * own ivImage field has been set to null.
   */
  public View view7f0a0857;

  public MatchesUpcomingFragment_ViewBinding(final MatchesUpcomingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, so a layout change fails here instead of later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // The image view is looked up once and serves both as the ivImage field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'filterClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view7f0a0857 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call filterClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    MatchesUpcomingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.txt_error = null;
    target.mSwipeRefreshLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0a0857.setOnClickListener(null);
    view7f0a0857 = null;
  }
}
