/*
 * Binds the daily top performers layout: three Spinners, an EditText, several TextViews and
 * LinearLayouts, a RecyclerView, a ShimmerFrameLayout and a ProgressBar. inflate builds
 * R.layout.fragment_daily_top_performers, and bind resolves twenty-one children by id. bind wraps
 * the two included layouts in RawNoInternetConnectionBinding and RawMarketEmptyViewActionBinding,
 * then passes everything to the constructor. drawerLayout is the root itself, not a child. The
 * first missing id ends binding with a NullPointerException that names it. The finished object
 * only holds final references.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentDailyTopPerformersBinding {
  /**
   * The layout root; bind stores this same object in drawerLayout as well.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  /**
   * Not looked up by id: bind casts rootView to RelativeLayout and stores it here, so it and
   * rootView always refer to one view.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMonth;

  @NonNull
  public final LinearLayout layOvers;

  @NonNull
  public final LinearLayout laySpinner;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layWeek;

  /**
   * A nested binding over the included view at R.id.layoutNoInternet; its inner views are reached
   * through it, not through fields here.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerOverSlot;

  @NonNull
  public final Spinner spinnerWeek;

  @NonNull
  public final TextView tvChangeLocation;

  /**
   * Typed as the app's EditText, not TextView; the assignment in bind casts to that type, so the
   * view at R.id.tvDate must be one.
   */
  @NonNull
  public final EditText tvDate;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvPostLocation;

  /**
   * A nested binding over the included view at R.id.viewEmpty, built just before the final
   * viewLocation lookup.
   */
  @NonNull
  public final RawMarketEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  /**
   * Stores all twenty-three references unchanged; bind passes the same root object for both
   * rootView and drawerLayout.
   */
  public FragmentDailyTopPerformersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLogin, @NonNull RelativeLayout drawerLayout,
      @NonNull LinearLayout layHeader, @NonNull LinearLayout layMonth,
      @NonNull LinearLayout layOvers, @NonNull LinearLayout laySpinner,
      @NonNull LinearLayout layTime, @NonNull LinearLayout layWeek,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrBtm,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDashboard,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull Spinner spinnerMonth,
      @NonNull Spinner spinnerOverSlot, @NonNull Spinner spinnerWeek,
      @NonNull TextView tvChangeLocation, @NonNull EditText tvDate, @NonNull TextView tvFilterTime,
      @NonNull TextView tvPostLocation, @NonNull RawMarketEmptyViewActionBinding viewEmpty,
      @NonNull LinearLayout viewLocation) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.drawerLayout = drawerLayout;
    this.layHeader = layHeader;
    this.layMonth = layMonth;
    this.layOvers = layOvers;
    this.laySpinner = laySpinner;
    this.layTime = layTime;
    this.layWeek = layWeek;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrBtm = lnrBtm;
    this.progressBar = progressBar;
    this.rvDashboard = rvDashboard;
    this.shimmerView = shimmerView;
    this.spinnerMonth = spinnerMonth;
    this.spinnerOverSlot = spinnerOverSlot;
    this.spinnerWeek = spinnerWeek;
    this.tvChangeLocation = tvChangeLocation;
    this.tvDate = tvDate;
    this.tvFilterTime = tvFilterTime;
    this.tvPostLocation = tvPostLocation;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyTopPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned for bind; attaching is
    // done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.fragment_daily_top_performers, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyTopPerformersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so the first absent id in that order is
      // reported even when later ones are missing too.
      id = R.id.btn_Login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here after only btn_Login has been checked.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMonth;
      LinearLayout layMonth = ViewBindings.findChildViewById(rootView, id);
      if (layMonth == null) {
        break missingId;
      }

      id = R.id.layOvers;
      LinearLayout layOvers = ViewBindings.findChildViewById(rootView, id);
      if (layOvers == null) {
        break missingId;
      }

      id = R.id.laySpinner;
      LinearLayout laySpinner = ViewBindings.findChildViewById(rootView, id);
      if (laySpinner == null) {
        break missingId;
      }

      id = R.id.layTime;
      LinearLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
        break missingId;
      }

      id = R.id.layWeek;
      LinearLayout layWeek = ViewBindings.findChildViewById(rootView, id);
      if (layWeek == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Reached only with a non-null view; the included layout's children are resolved inside
      // RawNoInternetConnectionBinding.bind before lnr_btm is looked up.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // Found like any other child; the assignment casts the view at R.id.shimmerView to
      // ShimmerFrameLayout, so a view of another type there throws ClassCastException.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerOverSlot;
      Spinner spinnerOverSlot = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOverSlot == null) {
        break missingId;
      }

      id = R.id.spinnerWeek;
      Spinner spinnerWeek = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeek == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvDate;
      EditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFilterTime;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The empty view is wrapped before viewLocation is looked up, so that nested bind runs even
      // when viewLocation then turns out to be missing.
      RawMarketEmptyViewActionBinding binding_viewEmpty = RawMarketEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // The root is cast again here; the same cast already succeeded for drawerLayout, so this one
      // cannot fail.
      return new FragmentDailyTopPerformersBinding((RelativeLayout) rootView, btnLogin,
          drawerLayout, layHeader, layMonth, layOvers, laySpinner, layTime, layWeek,
          binding_layoutNoInternet, lnrBtm, progressBar, rvDashboard, shimmerView, spinnerMonth,
          spinnerOverSlot, spinnerWeek, tvChangeLocation, tvDate, tvFilterTime, tvPostLocation,
          binding_viewEmpty, viewLocation);
    }
    // Example: with every view present except viewLocation, bind passes all twenty earlier lookups
    // and wraps both included layouts. It then breaks with id equal to R.id.viewLocation, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
