/*
 * Gives typed access to the views of the fragment_market_place layout. inflate builds the layout
 * and forwards its root to bind, and callers with an inflated root can call bind directly. bind
 * checks twenty-one ids in a fixed order and wraps the layoutNoInternet, viewEmpty and viewLoader
 * views in their own binding objects. It then builds the instance, or throws naming the first id
 * it could not find. The root is also exposed as drawerLayout, so the two fields always hold the
 * same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All fields are final and set once in the constructor, so the references stay fixed for the life
 * of an instance.
 */
public final class FragmentMarketPlaceBinding {
  /**
   * Root of the layout; bind puts this same RelativeLayout object into drawerLayout as well.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.btn_Login, whose spelling differs from this field name, so layout edits must
   * keep that exact id.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CardView cardPost;

  @NonNull
  public final LinearLayout cardWhatIsMarketPlace;

  @NonNull
  public final CardView cardYou;

  @NonNull
  public final CardView cvNewFeed;

  /**
   * Not found by id: bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imgFilterDivider;

  /**
   * Typed as RelativeLayout here, so the layout entry with id layHeader must be a RelativeLayout
   * or a subclass for the lookup to succeed.
   */
  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout layPostOptions;

  /**
   * Binding of the view under id layoutNoInternet, created immediately after that lookup.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  /**
   * Found under R.id.lnr_btm, whose spelling differs from the field name.
   */
  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewProductFilter;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNewFeed;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvWhatsInMarketPlace;

  @NonNull
  public final TextView tvYou;

  /**
   * Binding of the view under id viewEmpty, built by RawMarketEmptyViewActionBinding.bind.
   */
  @NonNull
  public final RawMarketEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewHeader;

  /**
   * Binding of the view under id viewLoader, the last lookup bind performs before building the
   * instance.
   */
  @NonNull
  public final RawNewNewfeedGettingHeaderBinding viewLoader;

  public FragmentMarketPlaceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull CardView cardPost, @NonNull LinearLayout cardWhatIsMarketPlace,
      @NonNull CardView cardYou, @NonNull CardView cvNewFeed, @NonNull RelativeLayout drawerLayout,
      @NonNull AppCompatImageView imgFilterDivider, @NonNull RelativeLayout layHeader,
      @NonNull LinearLayout layPostOptions, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrBtm, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewProductFilter,
      @NonNull RecyclerView rvDashboard, @NonNull TextView tvCity, @NonNull TextView tvNewFeed,
      @NonNull TextView tvPost, @NonNull TextView tvWhatsInMarketPlace, @NonNull TextView tvYou,
      @NonNull RawMarketEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewHeader,
      @NonNull RawNewNewfeedGettingHeaderBinding viewLoader) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardPost = cardPost;
    this.cardWhatIsMarketPlace = cardWhatIsMarketPlace;
    this.cardYou = cardYou;
    this.cvNewFeed = cvNewFeed;
    this.drawerLayout = drawerLayout;
    this.imgFilterDivider = imgFilterDivider;
    this.layHeader = layHeader;
    this.layPostOptions = layPostOptions;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrBtm = lnrBtm;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.progressBar = progressBar;
    this.recyclerViewProductFilter = recyclerViewProductFilter;
    this.rvDashboard = rvDashboard;
    this.tvCity = tvCity;
    this.tvNewFeed = tvNewFeed;
    this.tvPost = tvPost;
    this.tvWhatsInMarketPlace = tvWhatsInMarketPlace;
    this.tvYou = tvYou;
    this.viewEmpty = viewEmpty;
    this.viewHeader = viewHeader;
    this.viewLoader = viewLoader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was handed to bind, which is also the object in drawerLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMarketPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked. When attachToParent
    // is true, parent must be non-null or parent.addView throws a NullPointerException. A non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_market_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id set to that lookup's id. The success
    // path returns from inside, so the throw below runs only on failure.
    missingId: {
      // A null result means no view with this id exists beneath rootView. The lookup order decides
      // which id is reported when several are missing.
      id = R.id.btn_Login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardPost;
      CardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.cardWhatIsMarketPlace;
      LinearLayout cardWhatIsMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatIsMarketPlace == null) {
        break missingId;
      }

      id = R.id.cardYou;
      CardView cardYou = ViewBindings.findChildViewById(rootView, id);
      if (cardYou == null) {
        break missingId;
      }

      id = R.id.cvNewFeed;
      CardView cvNewFeed = ViewBindings.findChildViewById(rootView, id);
      if (cvNewFeed == null) {
        break missingId;
      }

      // Cast rather than looked up. It throws ClassCastException if the root is not a
      // RelativeLayout, which can happen only once the first five lookups have succeeded.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.imgFilterDivider;
      AppCompatImageView imgFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterDivider == null) {
        break missingId;
      }

      id = R.id.layHeader;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layPostOptions;
      LinearLayout layPostOptions = ViewBindings.findChildViewById(rootView, id);
      if (layPostOptions == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductFilter;
      RecyclerView recyclerViewProductFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductFilter == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvNewFeed;
      TextView tvNewFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeed == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvWhatsInMarketPlace;
      TextView tvWhatsInMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsInMarketPlace == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawMarketEmptyViewActionBinding binding_viewEmpty = RawMarketEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewHeader;
      LinearLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewLoader;
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // Last nested binding; after this step every field needed by the constructor is available.
      RawNewNewfeedGettingHeaderBinding binding_viewLoader = RawNewNewfeedGettingHeaderBinding.bind(viewLoader);

      // The first argument casts rootView again, so rootView and drawerLayout refer to the same
      // object.
      return new FragmentMarketPlaceBinding((RelativeLayout) rootView, btnLogin, cardPost,
          cardWhatIsMarketPlace, cardYou, cvNewFeed, drawerLayout, imgFilterDivider, layHeader,
          layPostOptions, binding_layoutNoInternet, lnrBtm, mSwipeRefreshLayout, progressBar,
          recyclerViewProductFilter, rvDashboard, tvCity, tvNewFeed, tvPost, tvWhatsInMarketPlace,
          tvYou, binding_viewEmpty, viewHeader, binding_viewLoader);
    }
    // Example: if every view before tvCity is found but tvCity is missing, id holds R.id.tvCity
    // here. getResourceName converts it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
