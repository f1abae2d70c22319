/*
 * Binds the seller-profile screen shown to buyers, rooted in a CoordinatorLayout: an app bar with
 * a collapsing toolbar, several image, text and layout views, a post list and a start-selling
 * button, plus an included no-internet sub-layout. inflate creates the tree from the layout
 * resource and hands it to bind. bind resolves twenty-five required children in a fixed order,
 * wrapping the included container in its own binding, and only then builds the holder. Any absent
 * child stops the process with a NullPointerException that names the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is final and set once by the constructor, so a holder stays tied to the one view
 * tree it was bound to; getting a fresh tree means inflating a new holder.
 */
public final class ActivitySellerProfileForBuyerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnStartSelling;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as NestedScrollView because bind assigns the lookup to that type. A different widget
   * under this id fails with ClassCastException at that assignment, not with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layoutActiveSince;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * Holds the included sub-layout's binding, so that layout's children are reached through the
   * binding's fields rather than by id from this root.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrNoPost;

  @NonNull
  public final LinearLayout lnrSellerInfo;

  @NonNull
  public final RelativeLayout rltMyPost;

  @NonNull
  public final RecyclerView rvMyPost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMyPostSeeAll;

  @NonNull
  public final TextView tvMyPostTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPostMsg;

  @NonNull
  public final TextView tvSinceDate;

  /**
   * Stores the references as given and checks nothing. bind is the path that guarantees each one
   * was found, so a direct caller must itself honour the non-null annotations.
   */
  public ActivitySellerProfileForBuyerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnStartSelling,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView container,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layoutActiveSince, @NonNull LinearLayout layoutLocation,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrNoPost,
      @NonNull LinearLayout lnrSellerInfo, @NonNull RelativeLayout rltMyPost,
      @NonNull RecyclerView rvMyPost, @NonNull Toolbar toolbar,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvLocation,
      @NonNull TextView tvMyPostSeeAll, @NonNull TextView tvMyPostTitle, @NonNull TextView tvName,
      @NonNull TextView tvNoPostMsg, @NonNull TextView tvSinceDate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStartSelling = btnStartSelling;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layCenter = layCenter;
    this.layoutActiveSince = layoutActiveSince;
    this.layoutLocation = layoutLocation;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrNoPost = lnrNoPost;
    this.lnrSellerInfo = lnrSellerInfo;
    this.rltMyPost = rltMyPost;
    this.rvMyPost = rvMyPost;
    this.toolbar = toolbar;
    this.tvAssociationTag = tvAssociationTag;
    this.tvLocation = tvLocation;
    this.tvMyPostSeeAll = tvMyPostSeeAll;
    this.tvMyPostTitle = tvMyPostTitle;
    this.tvName = tvName;
    this.tvNoPostMsg = tvNoPostMsg;
    this.tvSinceDate = tvSinceDate;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerProfileForBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerProfileForBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params while leaving the decision to attach to the caller's flag.
    View root = inflater.inflate(R.layout.activity_seller_profile_for_buyer, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerProfileForBuyerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. For example, if appBarLayout and
    // btnStartSelling are found but collapsingToolbar is not, id is R.id.collapsingToolbar at the
    // break and the remaining twenty-two lookups are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layoutActiveSince;
      LinearLayout layoutActiveSince = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSince == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs only after its container is found. It checks the sub-layout's own
      // children and may throw for one missing inside it, before layoutcollapse and the later
      // lookups run.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrNoPost;
      LinearLayout lnrNoPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoPost == null) {
        break missingId;
      }

      id = R.id.lnrSellerInfo;
      LinearLayout lnrSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrSellerInfo == null) {
        break missingId;
      }

      id = R.id.rltMyPost;
      RelativeLayout rltMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMyPost == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup is assigned to the AndroidX appcompat Toolbar imported above, so a view of
      // another Toolbar type under this id fails that cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMyPostSeeAll;
      TextView tvMyPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvMyPostTitle;
      TextView tvMyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoPostMsg;
      TextView tvNoPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPostMsg == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast then requires the root passed
      // to bind to be a CoordinatorLayout.
      return new ActivitySellerProfileForBuyerBinding((CoordinatorLayout) rootView, appBarLayout,
          btnStartSelling, collapsingToolbar, container, imgPlayer, imgPremiumIcon, ivCamera,
          ivProTag, layCenter, layoutActiveSince, layoutLocation, binding_layoutNoInternet,
          layoutcollapse, lnrNoPost, lnrSellerInfo, rltMyPost, rvMyPost, toolbar, tvAssociationTag,
          tvLocation, tvMyPostSeeAll, tvMyPostTitle, tvName, tvNoPostMsg, tvSinceDate);
    }
    // Turns the numeric id left by the break into its full resource name, so the message says
    // which layout child is absent rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
