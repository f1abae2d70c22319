/*
 * Attaches the views of the news feed screen to a NewsFeedActivity and clears them again on
 * unbind. The constructor looks up every required view by id in the source and assigns it to the
 * activity's fields. Only the login view gets a debounced click listener that calls the activity's
 * btn_Login method, and only that view is kept here for later listener removal. unbind() may run
 * once; it nulls the activity's fields and detaches that single listener.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NewsFeedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings were already cleared, and a further
   * unbind() then throws.
   */
  public NewsFeedActivity target;

  /**
   * The only view whose listener this class attaches, held solely so that unbind() can remove it
   * again.
   */
  public View view7f0a026c;

  /**
   * Each lookup throws an IllegalStateException carrying its quoted description if the id is
   * missing from the source or the view has the wrong class. A layout without any one of these
   * views therefore cannot be bound.
   */
  public NewsFeedActivity_ViewBinding(final NewsFeedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field name does not match the id here (lnr_btm goes into lnrBtm). The same holds for
    // R.id.navigation, which goes into bottomNavigationView, so renaming an id means changing the
    // lookup, not the field.
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    // The btn_Login view is cast to the library TextView, not to a Button. Its debounced listener
    // captures the final target parameter and calls btn_Login on each accepted click.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'btn_Login'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", TextView.class);
    view7f0a026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_Login(p0);
      }
    });
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", ImageView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomAppBar.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    // adView is fetched with findRequiredView and no class check, so any view type with that id is
    // accepted.
    target.adView = Utils.findRequiredView(source, R.id.adView, "field 'adView'");
    target.rtlBottomSheet = Utils.findRequiredViewAsType(source, R.id.rtlBottomSheet, "field 'rtlBottomSheet'", RelativeLayout.class);
    target.rtlBottomSheetData = Utils.findRequiredViewAsType(source, R.id.rtlBottomSheetData, "field 'rtlBottomSheetData'", RelativeLayout.class);
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewMenu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.layRenewReminder = Utils.findRequiredViewAsType(source, R.id.layRenewReminder, "field 'layRenewReminder'", RelativeLayout.class);
    target.tvRenewTitle = Utils.findRequiredViewAsType(source, R.id.tvRenewTitle, "field 'tvRenewTitle'", TextView.class);
    target.tvRenewDesc = Utils.findRequiredViewAsType(source, R.id.tvRenewDesc, "field 'tvRenewDesc'", TextView.class);
    // btnRenew, btnUpgrade and ivCloseIcon are bound as fields only; this class attaches no click
    // listener to them.
    target.btnRenew = Utils.findRequiredViewAsType(source, R.id.btnRenew, "field 'btnRenew'", Button.class);
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btnUpgrade, "field 'btnUpgrade'", Button.class);
    target.ivCloseIcon = Utils.findRequiredViewAsType(source, R.id.ivCloseIcon, "field 'ivCloseIcon'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.recyclerViewSideMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideMenu, "field 'recyclerViewSideMenu'", RecyclerView.class);
    target.nestedScrollViewSideMenu = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSideMenu, "field 'nestedScrollViewSideMenu'", NestedScrollView.class);
    target.imgDividerOne = Utils.findRequiredViewAsType(source, R.id.imgDividerOne, "field 'imgDividerOne'", AppCompatImageView.class);
    target.imgDividerTwo = Utils.findRequiredViewAsType(source, R.id.imgDividerTwo, "field 'imgDividerTwo'", AppCompatImageView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsFeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is reset to null, in the same order as the lookups.
    target.toolbar = null;
    target.appBarLayout = null;
    target.layMain = null;
    target.progressBar = null;
    target.lnrBtm = null;
    target.btnLogin = null;
    target.ivAppLogo = null;
    target.bottomNavigationView = null;
    target.bottomBar = null;
    target.lnrAdHolder = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
    target.adView = null;
    target.rtlBottomSheet = null;
    target.rtlBottomSheetData = null;
    target.recyclerViewMenu = null;
    target.layRenewReminder = null;
    target.tvRenewTitle = null;
    target.tvRenewDesc = null;
    target.btnRenew = null;
    target.btnUpgrade = null;
    target.ivCloseIcon = null;
    target.fragmentContainer = null;
    target.recyclerViewSideMenu = null;
    target.nestedScrollViewSideMenu = null;
    target.imgDividerOne = null;
    target.imgDividerTwo = null;
    target.tvPro = null;

    // The listener is removed because it captures the activity. view7f0a026c is dereferenced
    // without a check, so unbind() relies on a completed constructor.
    view7f0a026c.setOnClickListener(null);
    view7f0a026c = null;
  }
}
