/*
 * Holds typed references to the views of the activity_market_search_screen layout, so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root it already has. bind finds
 * each required child by id, wraps the two included sub-layouts in their own binding classes, and
 * passes everything to the constructor. Every field is final, so the set of views cannot change
 * once construction succeeds.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMarketSearchScreenBinding {
  /**
   * Top of the inflated layout and the object getRoot returns; bind only accepts a root that is a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchSuggestion;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlCategories;

  @NonNull
  public final RelativeLayout rtlRecentSearch;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvRecentSearches;

  @NonNull
  public final TextView tvSearchResultFor;

  @NonNull
  public final TextView txtError;

  /**
   * Binding for the included empty-state sub-layout, built from the view found under viewEmpty
   * rather than that view itself.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  /**
   * Likewise a nested binding, for the included search toolbar.
   */
  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  /**
   * Only stores its arguments and performs no lookups or checks, so missing views are detected in
   * bind, before this runs.
   */
  public ActivityMarketSearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchSuggestion,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlCategories, @NonNull RelativeLayout rtlRecentSearch,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvDashboard,
      @NonNull RecyclerView rvRecentSearch, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvRecentSearches, @NonNull TextView tvSearchResultFor,
      @NonNull TextView txtError, @NonNull RawEmptyViewBinding viewEmpty,
      @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.laySearch = laySearch;
    this.laySearchSuggestion = laySearchSuggestion;
    this.mainLayoutForTab = mainLayoutForTab;
    this.progressBar = progressBar;
    this.rtlCategories = rtlCategories;
    this.rtlRecentSearch = rtlRecentSearch;
    this.rvCategory = rvCategory;
    this.rvDashboard = rvDashboard;
    this.rvRecentSearch = rvRecentSearch;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvRecentSearches = tvRecentSearches;
    this.tvSearchResultFor = tvSearchResultFor;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent, which bind needs. The parent is still supplied so the root's layout parameters can
    // be built for it.
    View root = inflater.inflate(R.layout.activity_market_search_screen, parent, false);
    // Attaching is done by hand here, so attachToParent set to true requires a non-null parent or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so only one missing id is
   * reported even when several are absent. For example, if laySearch is found but
   * laySearchSuggestion is not, id still holds R.id.laySearchSuggestion when control leaves the
   * block.
   */
  @NonNull
  public static ActivityMarketSearchScreenBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block and reports its id below.
    int id;
    missingId: {
      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySearchSuggestion;
      LinearLayout laySearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (laySearchSuggestion == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlCategories;
      RelativeLayout rtlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rtlCategories == null) {
        break missingId;
      }

      id = R.id.rtlRecentSearch;
      RelativeLayout rtlRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtlRecentSearch == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvSearchResultFor;
      TextView tvSearchResultFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultFor == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View and handed to RawEmptyViewBinding.bind only
      // after the null check. A missing include is therefore reported under viewEmpty's own id.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      // The cast assumes the layout's top element is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityMarketSearchScreenBinding((RelativeLayout) rootView, laySearch,
          laySearchSuggestion, mainLayoutForTab, progressBar, rtlCategories, rtlRecentSearch,
          rvCategory, rvDashboard, rvRecentSearch, tvCategoryTitle, tvRecentSearches,
          tvSearchResultFor, txtError, binding_viewEmpty, binding_viewSearch);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into its package:type/entry name, so the message names the view instead of giving a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
