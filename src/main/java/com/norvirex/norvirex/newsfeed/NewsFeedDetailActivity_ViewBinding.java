/*
 * Connects NewsFeedDetailActivity's view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id under source and assigns the matching field.
 * unbind nulls the same fields and can run only once per instance.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedDetailActivity_ViewBinding implements Unbinder {
  public NewsFeedDetailActivity target;

  public NewsFeedDetailActivity_ViewBinding(NewsFeedDetailActivity target, View source) {
    this.target = target;

    // The find helpers throw when an id is absent under source, naming the quoted field in the
    // message; the typed form also fails if the view is not of the given class.
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // The recycleFeed field is filled from the recycleNotification id.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
  }

  @Override
  public void unbind() {
    NewsFeedDetailActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.layoutNoInternet = null;
    target.recycleFeed = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.viewAd = null;
  }
}
