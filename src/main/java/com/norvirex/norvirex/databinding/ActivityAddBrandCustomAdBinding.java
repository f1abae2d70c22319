/*
 * Wraps the views of the brand custom ad layout, giving each a typed final field so callers avoid
 * repeated lookups. inflate builds the layout from its resource and passes the root to bind. bind
 * checks every required child by id in a fixed order and stops at the first absent one. The
 * no-internet and empty-view sections are included layouts, so each is found as a plain view and
 * wrapped in its own nested binding. The RelativeLayout at the root is exposed both as rootView
 * and as drawerLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddBrandCustomAdBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; drawerLayout refers to this same
   * object.
   */
  public final RelativeLayout rootView;

  public final Button btnAdd;

  public final Button btnCancel;

  public final Button btnSelectBanner;

  public final CardView cardBannerImage;

  /**
   * Filled by casting the root rather than by an id lookup, so it is never a separate child view.
   */
  public final RelativeLayout drawerLayout;

  public final AppCompatImageView imgBannerImage;

  public final LinearLayout layBottom;

  /**
   * Nested binding of the included no-internet layout, not the included view itself.
   */
  public final RawNoInternetConnectionBinding layoutNoInternet;

  public final ProgressBar progressBar;

  public final RecyclerView rvCategory;

  public final ScrollView scrollView;

  public final MaterialSpinner spinnerPosition;

  public final TextView tvBannerTitle;

  public final TextView tvCategoriesTitle;

  public final TextView tvCategoryLimit;

  public final TextView tvPositionTitle;

  /**
   * Nested binding of the included empty-view layout, built the same way as layoutNoInternet.
   */
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores each argument unchanged. The three Button and four TextView parameters share types, so
   * a swapped pair in the call from bind would compile silently, and the argument order there must
   * follow this signature.
   */
  public ActivityAddBrandCustomAdBinding(RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnSelectBanner,
      @NonNull CardView cardBannerImage, @NonNull RelativeLayout drawerLayout,
      @NonNull AppCompatImageView imgBannerImage, @NonNull LinearLayout layBottom,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCategory, @NonNull ScrollView scrollView,
      @NonNull MaterialSpinner spinnerPosition, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvCategoriesTitle, @NonNull TextView tvCategoryLimit,
      @NonNull TextView tvPositionTitle, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnSelectBanner = btnSelectBanner;
    this.cardBannerImage = cardBannerImage;
    this.drawerLayout = drawerLayout;
    this.imgBannerImage = imgBannerImage;
    this.layBottom = layBottom;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.scrollView = scrollView;
    this.spinnerPosition = spinnerPosition;
    this.tvBannerTitle = tvBannerTitle;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvCategoryLimit = tvCategoryLimit;
    this.tvPositionTitle = tvPositionTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBrandCustomAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBrandCustomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching so the call returns this layout's root; parent only supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_add_brand_custom_ad, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBrandCustomAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelectBanner;
      Button btnSelectBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBanner == null) {
        break missingId;
      }

      id = R.id.cardBannerImage;
      CardView cardBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; id is
      // left unchanged because no lookup happens here.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.imgBannerImage;
      AppCompatImageView imgBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View because the included layout is bound separately; the null check
      // comes first so the nested bind never receives null.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerPosition;
      MaterialSpinner spinnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPosition == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoriesTitle;
      TextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tvCategoryLimit;
      TextView tvCategoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLimit == null) {
        break missingId;
      }

      id = R.id.tvPositionTitle;
      TextView tvPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Runs only when all lookups succeed; rootView and drawerLayout receive the same root
      // object.
      return new ActivityAddBrandCustomAdBinding((RelativeLayout) rootView, btnAdd, btnCancel,
          btnSelectBanner, cardBannerImage, drawerLayout, imgBannerImage, layBottom,
          binding_layoutNoInternet, progressBar, rvCategory, scrollView, spinnerPosition,
          tvBannerTitle, tvCategoriesTitle, tvCategoryLimit, tvPositionTitle, binding_viewEmpty);
    }
    // Only a break reaches this line, with id naming the first view found missing, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
