/*
 * Wraps the representatives list layout: a FrameLayout root holding a progress bar, a RecyclerView
 * and two included sub-layouts, one for an empty state and one for no connection. bind finds each
 * child under the root and, for the two included ones, builds their own bindings from the found
 * views before constructing this object. inflate creates the layout and then calls bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class FragmentAllRepresentativeBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Binding of the included empty-state layout, built by RawEmptyViewBinding.bind on the view
   * found under R.id.layoutEmptyView.
   */
  @NonNull
  public final RawEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRepresentatives;

  public FragmentAllRepresentativeBinding(@NonNull FrameLayout rootView,
      @NonNull RawEmptyViewBinding layoutEmptyView,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRepresentatives) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvRepresentatives = rvRepresentatives;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only with attachToParent false, because the attach step calls
   * parent.addView. Inflating with false returns the layout root rather than parent.
   */
  @NonNull
  public static FragmentAllRepresentativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_representative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRepresentativeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found. A child missing inside the included
      // layout therefore fails here, before progressBar and rvRepresentatives are even looked up.
      RawEmptyViewBinding binding_layoutEmptyView = RawEmptyViewBinding.bind(layoutEmptyView);

      id = R.id.layoutNoInternet;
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

      id = R.id.rvRepresentatives;
      RecyclerView rvRepresentatives = ViewBindings.findChildViewById(rootView, id);
      if (rvRepresentatives == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, and the cast is checked only after every lookup has
      // succeeded.
      return new FragmentAllRepresentativeBinding((FrameLayout) rootView, binding_layoutEmptyView,
          binding_layoutNoInternet, progressBar, rvRepresentatives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
