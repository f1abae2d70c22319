/*
 * Turns the global search screen's layout into one object that holds typed references to its
 * views, so callers reach each view through a field instead of repeated id lookups. Either inflate
 * overload creates the view tree and hands it to bind. bind resolves every required child by id in
 * a fixed order, then either builds the instance or throws an exception naming the first id it
 * could not find. Two included sub-layouts are wrapped in their own binding objects through their
 * own bind methods. The instance keeps no state beyond the final references the constructor sets
 * once.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGlobalSearchScreenBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to RelativeLayout, so a root of any
   * other class fails with ClassCastException before this field is ever set.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final ImageView ivDressingRoom;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchSuggestion;

  @NonNull
  public final LinearLayout lnrScanCode;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlRecentSearch;

  @NonNull
  public final RelativeLayout rtlShortcuts;

  @NonNull
  public final RelativeLayout rtlTrending;

  @NonNull
  public final RecyclerView rvQuickSearch;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final RecyclerView rvTrendingSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClearRecentSearches;

  @NonNull
  public final TextView tvRecentSearches;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView tvSearchMsg;

  @NonNull
  public final TextView tvShortcutsTitle;

  @NonNull
  public final TextView tvTrendingSearches;

  @NonNull
  public final TextView tvViewAllTrending;

  @NonNull
  public final TextView txtError;

  /**
   * Holds a nested binding rather than a raw View: bind wraps the view found under R.id.viewEmpty
   * with RawEmptyViewBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  /**
   * Stores the references exactly as given, without checking them; only bind guarantees that each
   * one was found, so a caller using this constructor directly must supply non-null views itself.
   */
  public ActivityGlobalSearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipCloud chipCloud, @NonNull ImageView ivDressingRoom,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchSuggestion,
      @NonNull LinearLayout lnrScanCode, @NonNull RelativeLayout mainLayoutForTab,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rtlRecentSearch,
      @NonNull RelativeLayout rtlShortcuts, @NonNull RelativeLayout rtlTrending,
      @NonNull RecyclerView rvQuickSearch, @NonNull RecyclerView rvRecentSearch,
      @NonNull RecyclerView rvTrendingSearch, @NonNull TabLayout tabLayout,
      @NonNull TextView tvClearRecentSearches, @NonNull TextView tvRecentSearches,
      @NonNull TextView tvScanCode, @NonNull TextView tvSearchMsg,
      @NonNull TextView tvShortcutsTitle, @NonNull TextView tvTrendingSearches,
      @NonNull TextView tvViewAllTrending, @NonNull TextView txtError,
      @NonNull RawEmptyViewBinding viewEmpty, @NonNull ViewPager viewPager,
      @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.chipCloud = chipCloud;
    this.ivDressingRoom = ivDressingRoom;
    this.laySearch = laySearch;
    this.laySearchSuggestion = laySearchSuggestion;
    this.lnrScanCode = lnrScanCode;
    this.mainLayoutForTab = mainLayoutForTab;
    this.progressBar = progressBar;
    this.rtlRecentSearch = rtlRecentSearch;
    this.rtlShortcuts = rtlShortcuts;
    this.rtlTrending = rtlTrending;
    this.rvQuickSearch = rvQuickSearch;
    this.rvRecentSearch = rvRecentSearch;
    this.rvTrendingSearch = rvTrendingSearch;
    this.tabLayout = tabLayout;
    this.tvClearRecentSearches = tvClearRecentSearches;
    this.tvRecentSearches = tvRecentSearches;
    this.tvScanCode = tvScanCode;
    this.tvSearchMsg = tvSearchMsg;
    this.tvShortcutsTitle = tvShortcutsTitle;
    this.tvTrendingSearches = tvTrendingSearches;
    this.tvViewAllTrending = tvViewAllTrending;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the root stored at construction; bind looked up every other field view beneath it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityGlobalSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is handed to the inflater only so the root's layout parameters can be generated from
   * it; attaching happens separately below. When attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityGlobalSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root rather than the parent, which
    // is the view bind and its cast expect.
    View root = inflater.inflate(R.layout.activity_global_search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a layout missing a required view is already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required child in declaration order and stops at the first miss; no partly
   * filled binding is ever returned.
   */
  @NonNull
  public static ActivityGlobalSearchScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup, so on a miss the break leaves id pointing at the
      // absent view. For example, if R.id.tabLayout is absent, the thirteen lookups before it
      // succeed, the fourteenth yields null, and the thrown message names tabLayout.
      id = R.id.chipCloud;
      // The lookup's return type is taken from this declaration, so a child with this id but of
      // another class fails with ClassCastException here rather than reaching the missing-id
      // error.
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.ivDressingRoom;
      ImageView ivDressingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDressingRoom == null) {
        break missingId;
      }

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

      id = R.id.lnrScanCode;
      LinearLayout lnrScanCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanCode == null) {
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

      id = R.id.rtlRecentSearch;
      RelativeLayout rtlRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtlRecentSearch == null) {
        break missingId;
      }

      id = R.id.rtlShortcuts;
      RelativeLayout rtlShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rtlShortcuts == null) {
        break missingId;
      }

      id = R.id.rtlTrending;
      RelativeLayout rtlTrending = ViewBindings.findChildViewById(rootView, id);
      if (rtlTrending == null) {
        break missingId;
      }

      id = R.id.rvQuickSearch;
      RecyclerView rvQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickSearch == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.rvTrendingSearch;
      RecyclerView rvTrendingSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClearRecentSearches;
      TextView tvClearRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvClearRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvScanCode;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.tvSearchMsg;
      TextView tvSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMsg == null) {
        break missingId;
      }

      id = R.id.tvShortcutsTitle;
      TextView tvShortcutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutsTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendingSearches;
      TextView tvTrendingSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingSearches == null) {
        break missingId;
      }

      id = R.id.tvViewAllTrending;
      TextView tvViewAllTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllTrending == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which checks that layout's children; any
      // exception it throws is not caught here and does not go through the missing-id message
      // below.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      // Reached only when all 25 lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityGlobalSearchScreenBinding((RelativeLayout) rootView, chipCloud,
          ivDressingRoom, laySearch, laySearchSuggestion, lnrScanCode, mainLayoutForTab, progressBar,
          rtlRecentSearch, rtlShortcuts, rtlTrending, rvQuickSearch, rvRecentSearch,
          rvTrendingSearch, tabLayout, tvClearRecentSearches, tvRecentSearches, tvScanCode,
          tvSearchMsg, tvShortcutsTitle, tvTrendingSearches, tvViewAllTrending, txtError,
          binding_viewEmpty, viewPager, binding_viewSearch);
    }
    // Runs only after a break, with id holding the first missing view; getResourceName turns the
    // integer into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
