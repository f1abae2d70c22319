/*
 * Gives typed access to the views of the fragment_looking_for layout so callers can use them
 * without repeated id lookups. A caller either uses inflate, which builds the layout and hands its
 * root to bind, or calls bind directly on a root that is already inflated. bind finds each
 * required child in a fixed order and wraps the adView, layoutNoInternet and viewEmpty views in
 * their own binding objects. It then passes everything to the constructor, or throws at the first
 * missing view, so a returned instance has every field filled.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Every field is final and assigned once by the constructor, so an instance never changes after
 * bind returns it.
 */
public final class FragmentLookingForBinding {
  /**
   * Root of the layout; bind stores this same RelativeLayout object in drawerLayout too.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding of the view found under id adView, built by RawAdHolderBinding.bind as soon as that
   * view is found.
   */
  @NonNull
  public final RawAdHolderBinding adView;

  @NonNull
  public final TextView btnAddPost;

  @NonNull
  public final CardView cardPost;

  @NonNull
  public final CardView cardYou;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final FrameLayout frmYou;

  @NonNull
  public final AppCompatImageView imgFilterDivider;

  @NonNull
  public final LinearLayout layHeader;

  /**
   * Binding of the view found under id layoutNoInternet, created right after that lookup succeeds.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final RecyclerView rvLookingTypeFilter;

  @NonNull
  public final TextView tvMyPostCount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvWhatLookingFor;

  @NonNull
  public final TextView tvYou;

  @NonNull
  public final RawMarketEmptyViewActionBinding viewEmpty;

  public FragmentLookingForBinding(@NonNull RelativeLayout rootView, @NonNull RawAdHolderBinding adView,
      @NonNull TextView btnAddPost, @NonNull CardView cardPost, @NonNull CardView cardYou,
      @NonNull RelativeLayout drawerLayout, @NonNull FrameLayout frmYou,
      @NonNull AppCompatImageView imgFilterDivider, @NonNull LinearLayout layHeader,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDashboard, @NonNull RecyclerView rvLookingTypeFilter,
      @NonNull TextView tvMyPostCount, @NonNull TextView tvNote, @NonNull TextView tvPostLocation,
      @NonNull TextView tvWhatLookingFor, @NonNull TextView tvYou,
      @NonNull RawMarketEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddPost = btnAddPost;
    this.cardPost = cardPost;
    this.cardYou = cardYou;
    this.drawerLayout = drawerLayout;
    this.frmYou = frmYou;
    this.imgFilterDivider = imgFilterDivider;
    this.layHeader = layHeader;
    this.layoutNoInternet = layoutNoInternet;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.progressBar = progressBar;
    this.rvDashboard = rvDashboard;
    this.rvLookingTypeFilter = rvLookingTypeFilter;
    this.tvMyPostCount = tvMyPostCount;
    this.tvNote = tvNote;
    this.tvPostLocation = tvPostLocation;
    this.tvWhatLookingFor = tvWhatLookingFor;
    this.tvYou = tvYou;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand. A null
    // parent works when attachToParent is false, but parent.addView throws a NullPointerException
    // when it is true. Passing parent still lets the inflater use it for the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_looking_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookingForBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit: each null check breaks out with id still set
    // to the missing view. The success path returns from inside the block and never reaches the
    // throw below.
    missingId: {
      id = R.id.adView;
      // A null result means no view with this id exists beneath rootView.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      RawAdHolderBinding binding_adView = RawAdHolderBinding.bind(adView);

      id = R.id.btnAddPost;
      TextView btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.cardPost;
      CardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.cardYou;
      CardView cardYou = ViewBindings.findChildViewById(rootView, id);
      if (cardYou == null) {
        break missingId;
      }

      // This step needs no lookup or null check. It throws ClassCastException if the root is not a
      // RelativeLayout, which can happen only after the first four lookups succeed.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.frmYou;
      FrameLayout frmYou = ViewBindings.findChildViewById(rootView, id);
      if (frmYou == null) {
        break missingId;
      }

      id = R.id.imgFilterDivider;
      AppCompatImageView imgFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterDivider == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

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

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.rvLookingTypeFilter;
      RecyclerView rvLookingTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvLookingTypeFilter == null) {
        break missingId;
      }

      id = R.id.tvMyPostCount;
      TextView tvMyPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostCount == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvWhatLookingFor;
      TextView tvWhatLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatLookingFor == null) {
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

      // rootView is cast again for the rootView field, so rootView and drawerLayout point to one
      // object.
      return new FragmentLookingForBinding((RelativeLayout) rootView, binding_adView, btnAddPost,
          cardPost, cardYou, drawerLayout, frmYou, imgFilterDivider, layHeader,
          binding_layoutNoInternet, mSwipeRefreshLayout, progressBar, rvDashboard,
          rvLookingTypeFilter, tvMyPostCount, tvNote, tvPostLocation, tvWhatLookingFor, tvYou,
          binding_viewEmpty);
    }
    // Example: if adView and btnAddPost are found but cardPost is not, id still equals
    // R.id.cardPost here. getResourceName turns it into the full resource name, and the message
    // names cardPost. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout entry surfaces as a NullPointerException, so code that catches by type must
    // catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
