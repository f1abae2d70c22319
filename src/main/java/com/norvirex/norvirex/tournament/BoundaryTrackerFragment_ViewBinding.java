/*
 * Binds the fragment's layout views into its fields and clears them again. The constructor looks
 * up each view in source by its id and assigns it to the matching field of target. unbind later
 * nulls target and those same fields, so the fragment holds no views afterwards. The constructor
 * needs a view that contains every id, and unbind may run only once per binding.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class BoundaryTrackerFragment_ViewBinding implements Unbinder {
  public BoundaryTrackerFragment target;

  @UiThread
  public BoundaryTrackerFragment_ViewBinding(BoundaryTrackerFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rlMainLeaderboard = Utils.findRequiredViewAsType(source, R.id.rlMainLeaderboard, "field 'rlMainLeaderboard'", RelativeLayout.class);
    target.lnrMainData = Utils.findRequiredViewAsType(source, R.id.lnrMainData, "field 'lnrMainData'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundaryTrackerFragment target = this.target;
    // Because target is cleared before the fields, a second call stops here with an exception
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rlMainLeaderboard = null;
    target.lnrMainData = null;
    target.viewPager = null;
    target.cardTop = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.progressBar = null;
    target.spinnerFilter = null;
  }
}
