/*
 * Binds MatchTeamActivity's pager, tab layout, progress bar, toolbar, bottom layout, done button
 * and insights view to its layout. Only btnViewInsights gets a debounced click listener, which
 * calls openTeamInsights without passing the clicked view. unbind nulls all seven fields, detaches
 * that one listener and throws IllegalStateException if the bindings were already cleared.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class MatchTeamActivity_ViewBinding implements Unbinder {
  public MatchTeamActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's field has been nulled.
   */
  public View btnViewInsightsClickView;

  public MatchTeamActivity_ViewBinding(final MatchTeamActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.btnDonePlayingSquad = Utils.findRequiredViewAsType(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnrBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnViewInsights, "field 'btnViewInsights' and method 'openTeamInsights'");
    // Cast to TextView, the field's declared type. Any other view type under this id fails here
    // with a message naming the field.
    target.btnViewInsights = Utils.castView(view, R.id.btnViewInsights, "field 'btnViewInsights'", TextView.class);
    btnViewInsightsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTeamInsights();
      }
    });
  }

  @Override
  public void unbind() {
    MatchTeamActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.progressBar = null;
    target.tabLayoutScoreCard = null;
    target.btnDonePlayingSquad = null;
    target.toolbar = null;
    target.lnrBtm = null;
    target.btnViewInsights = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    btnViewInsightsClickView.setOnClickListener(null);
    btnViewInsightsClickView = null;
  }
}
