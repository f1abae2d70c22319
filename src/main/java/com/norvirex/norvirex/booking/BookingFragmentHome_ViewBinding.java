package com.norvirex.norvirex.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds BookingFragmentHome's view fields from its layout, as Butter Knife's compiler would, and clears them on unbind.
 */
public class BookingFragmentHome_ViewBinding implements Unbinder {
  public BookingFragmentHome target;

  public BookingFragmentHome_ViewBinding(BookingFragmentHome target, View source) {
    this.target = target;

    target.laySwipeRefresh = Utils.findRequiredViewAsType(source, R.id.laySwipeRefresh, "field 'laySwipeRefresh'", SwipeRefreshLayout.class);
    target.recycleTop = Utils.findRequiredViewAsType(source, R.id.recycleTop, "field 'recycleTop'", RecyclerView.class);
    target.lnrEcosystemHome = Utils.findRequiredViewAsType(source, R.id.lnrEcosystemHome, "field 'lnrEcosystemHome'", LinearLayout.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.layRootContainer = Utils.findRequiredViewAsType(source, R.id.layRootContainer, "field 'layRootContainer'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tvPost, "field 'tvPost'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.ivCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingFragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laySwipeRefresh = null;
    target.recycleTop = null;
    target.lnrEcosystemHome = null;
    target.ivSort = null;
    target.layHeader = null;
    target.layRootContainer = null;
    target.tvAddress = null;
    target.tvPost = null;
    target.tvPageTitle = null;
    target.ivCurrentLocation = null;
    target.tvChangeLocation = null;
  }
}
