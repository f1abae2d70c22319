/*
 * Connects MatchTeamPlayerActivity's view fields to the views in its layout and detaches them
 * again. The constructor looks up each view by id under the given root and stores it in the
 * matching field. unbind clears the link to the activity and nulls every field, and it may run
 * only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class MatchTeamPlayerActivity_ViewBinding implements Unbinder {
  public MatchTeamPlayerActivity target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if the id is missing from the layout or
   * the view has a different type, so a layout change must keep these ids and types.
   */
  public MatchTeamPlayerActivity_ViewBinding(MatchTeamPlayerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.btnDonePlayingSquad = Utils.findRequiredViewAsType(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnrBtm'", LinearLayout.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", TextView.class);
    // adView is stored as a plain View with no type check, since the activity only passes it to
    // the ads code.
    target.adView = Utils.findRequiredView(source, R.id.adView, "field 'adView'");
  }

  @Override
  public void unbind() {
    MatchTeamPlayerActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.progressBar = null;
    target.tabLayoutScoreCard = null;
    target.btnDonePlayingSquad = null;
    target.toolbar = null;
    target.lnrBtm = null;
    target.btnViewInsights = null;
    target.adView = null;
  }
}
