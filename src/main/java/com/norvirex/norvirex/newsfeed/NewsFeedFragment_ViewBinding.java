/*
 * Connects NewsFeedFragment's view fields to the views of its inflated layout, wires two click
 * handlers, and undoes all of it in unbind. The constructor looks up each id under source and
 * casts it to the declared type. For tvNewFeed and btn_Login it also installs debouncing listeners
 * that call the fragment's tvNewFeed and btn_Login methods. Those two views are kept in fields so
 * unbind can remove their listeners after nulling the fragment's fields. unbind must follow the
 * constructor exactly once, because a second call throws.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class NewsFeedFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where a null value marks the bindings as cleared.
   */
  public NewsFeedFragment target;

  /**
   * Kept so unbind can detach the click listener set on tvNewFeed.
   */
  public View tvNewFeedView;

  public View btnLoginView;

  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source, naming the field in the
    // message.
    target.recyclerViewNewsFeed = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'recyclerViewNewsFeed'", RecyclerView.class);
    target.viewLookingFor = Utils.findRequiredViewAsType(source, R.id.viewLookingFor, "field 'viewLookingFor'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    // btnRetry and btnLoginGuest are platform Buttons, while btnMaybeLate, btnSubmit and btnAction
    // use the app's own Button class. The views in the layout must match these types, or the cast
    // check fails.
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvShowPin = Utils.findRequiredViewAsType(source, R.id.tvShowPin, "field 'tvShowPin'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.btnMaybeLate = Utils.findRequiredViewAsType(source, R.id.btnMaybeLate, "field 'btnMaybeLate'", com.norvirex.android.view.Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", com.norvirex.android.view.Button.class);
    target.layPin = Utils.findRequiredViewAsType(source, R.id.layPin, "field 'layPin'", LinearLayout.class);
    target.cvNewFeed = Utils.findRequiredViewAsType(source, R.id.cvNewFeed, "field 'cvNewFeed'", CardView.class);
    View view;
    // For a view that has both a field and a handler, the view is found once, then cast for the
    // field and reused for the listener. The message names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.tvNewFeed, "field 'tvNewFeed' and method 'tvNewFeed'");
    target.tvNewFeed = Utils.castView(view, R.id.tvNewFeed, "field 'tvNewFeed'", TextView.class);
    tvNewFeedView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // rapid double tap reaches tvNewFeed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvNewFeed(clicked);
      }
    });
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'btn_Login'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // Same pattern as tvNewFeed: clicks on btn_Login go to the fragment's btn_Login method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_Login(clicked);
      }
    });
    target.headerView = Utils.findRequiredView(source, R.id.viewHeader, "field 'headerView'");
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    target.imgPlayerBorder = Utils.findRequiredViewAsType(source, R.id.imgPlayerBorder, "field 'imgPlayerBorder'", CircleImageView.class);
    target.layPostOptions = Utils.findRequiredViewAsType(source, R.id.layPostOptions, "field 'layPostOptions'", LinearLayout.class);
    // viewEmpty is kept as a plain View, with no type check.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.llGuestLogin = Utils.findRequiredViewAsType(source, R.id.llGuestLogin, "field 'llGuestLogin'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnLoginGuest = Utils.findRequiredViewAsType(source, R.id.btnLoginGuest, "field 'btnLoginGuest'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", com.norvirex.android.view.Button.class);
  }

  @Override
  public void unbind() {
    NewsFeedFragment target = this.target;
    // Failing here stops a second call from reaching the listener removal below, where the stored
    // views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNewsFeed = null;
    target.viewLookingFor = null;
    target.layoutNoInternet = null;
    target.layMain = null;
    target.btnRetry = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.tvShowPin = null;
    target.tvPhoneNumber = null;
    target.btnMaybeLate = null;
    target.btnSubmit = null;
    target.layPin = null;
    target.cvNewFeed = null;
    target.tvNewFeed = null;
    target.lnrBtm = null;
    target.btnLogin = null;
    target.headerView = null;
    target.imgPlayer = null;
    target.imgPlayerBorder = null;
    target.layPostOptions = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.llGuestLogin = null;
    target.ivImage = null;
    target.btnLoginGuest = null;
    target.btnAction = null;

    // Removing the listeners releases the anonymous handlers, which hold the fragment as target.
    tvNewFeedView.setOnClickListener(null);
    tvNewFeedView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
