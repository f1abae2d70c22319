/*
 * Assigns the activity's @BindView fields by looking up each view id in a root view, and clears
 * those fields again in unbind. Each instance serves one activity and can be unbound only once.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class ViewAllPlayerActivity_ViewBinding implements Unbinder {
  public ViewAllPlayerActivity target;

  /**
   * Each lookup goes through butterknife's Utils, which throws if the id is not found under source
   * or, for typed lookups, if the view is not of the given class. The quoted field name is used in
   * that error message.
   */
  public ViewAllPlayerActivity_ViewBinding(ViewAllPlayerActivity target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recyclePlayers'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Clearing target first makes a second unbind call throw IllegalStateException. Nulling the
   * fields drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    ViewAllPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recyclePlayers = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
