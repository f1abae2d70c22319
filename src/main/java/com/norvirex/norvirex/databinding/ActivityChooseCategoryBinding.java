/*
 * Holds typed references to the views of the activity_choose_category layout so callers avoid
 * repeated lookups by id. Either inflate overload builds the view tree and hands it to bind. Bind
 * finds each required child by id and wraps the two included sub-layouts in their own binding
 * classes. It then passes everything to the constructor, or stops at the first failed lookup with
 * a NullPointerException naming that id. The root must be a RelativeLayout, and it is stored
 * twice: as rootView and as drawerLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the constructor, so a binding belongs to one inflated tree
 * and a new inflation needs a new binding.
 */
public final class ActivityChooseCategoryBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from a child lookup by
   * id.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * This is the binding of an included sub-layout, not a plain View, so its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout lnrNotify;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final TextView tvCategoryLimit;

  @NonNull
  public final TextView tvNotifyTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewHeader;

  /**
   * Only stores references and performs no lookup or check, so a caller other than bind must
   * supply views from the matching layout itself.
   */
  public ActivityChooseCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull RelativeLayout drawerLayout, @NonNull TextInputLayout ilCity,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout layMain,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull RelativeLayout lnrNotify,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategory,
      @NonNull Switch switchNotify, @NonNull TextView tvCategoryLimit,
      @NonNull TextView tvNotifyTitle, @NonNull TextView tvTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewHeader) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.drawerLayout = drawerLayout;
    this.ilCity = ilCity;
    this.layBottom = layBottom;
    this.layMain = layMain;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrNotify = lnrNotify;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
    this.switchNotify = switchNotify;
    this.tvCategoryLimit = tvCategoryLimit;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the top-level view, the one to pass to setContentView or to add to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding manually below still lets parent supply the root's layout
    // params while attachment stays under this method's control. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout; any other root type fails
   * with ClassCastException at the casts.
   */
  @NonNull
  public static ActivityChooseCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the lookup that failed. Lookups run in a fixed order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as this field, so it cannot be missing.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout is checked for presence first, then handed to its own binding's bind,
      // which resolves its inner views.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrNotify;
      RelativeLayout lnrNotify = ViewBindings.findChildViewById(rootView, id);
      if (lnrNotify == null) {
        break missingId;
      }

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

      id = R.id.switchNotify;
      Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tvCategoryLimit;
      TextView tvCategoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLimit == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      TextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewHeader;
      LinearLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new ActivityChooseCategoryBinding((RelativeLayout) rootView, atCity, btnCancel,
          btnNext, drawerLayout, ilCity, layBottom, layMain, binding_layoutNoInternet, lnrNotify,
          progressBar, rvCategory, switchNotify, tvCategoryLimit, tvNotifyTitle, tvTitle,
          binding_viewEmpty, viewHeader);
    }
    // Example: if atCity and btnCancel are found but btnNext is not, id is R.id.btnNext and the
    // message ends with its full resource name in the package:id/btnNext form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
