/*
 * Binds the views of a MatchesLiveFragment layout into the fragment's fields and routes ivImage
 * clicks to filterClicked; unbind later reverses both. The constructor fills the fields the
 * fragment reads, and unbind must run at most once afterwards, since a second call throws. The
 * clicked view is also kept in view7f0a0857 so its listener can be detached.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

public class MatchesLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  public MatchesLiveFragment target;

  /**
   * Keeps the ivImage view apart from the fragment's own field, so unbind can still remove the
   * listener after target.ivImage has been nulled.
   */
  public View view7f0a0857;

  public MatchesLiveFragment_ViewBinding(final MatchesLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text only labels the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // Fetched as a plain View first so one instance serves both the ivImage cast and the listener.
    View view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'filterClicked'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", ImageView.class);
    view7f0a0857 = view;
    // The debouncing listener drops rapid repeated clicks, so one double tap does not run
    // filterClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.filterClicked();
      }
    });
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    target.viewLocation = Utils.findRequiredViewAsType(source, R.id.viewLocation, "field 'viewLocation'", LinearLayout.class);
    target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tvPostLocation, "field 'tvPostLocation'", TextView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchesLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind call fails the check above instead of running
    // again.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.layRoot = null;
    target.viewLocation = null;
    target.tvPostLocation = null;
    target.tvChangeLocation = null;

    view7f0a0857.setOnClickListener(null);
    view7f0a0857 = null;
  }
}
