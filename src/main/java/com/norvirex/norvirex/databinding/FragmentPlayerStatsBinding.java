/*
 * Holds typed references to the views bound from the fragment_player_stats layout, whose top
 * element is a RelativeLayout. The three-argument inflate builds the tree and passes its root to
 * bind. Bind fetches each required child by id in field order and hands them to the constructor
 * only when none is missing. Two members are nested bindings over included views, and
 * rlMainLeaderboard is the root itself rather than a child. A missing view makes bind throw a
 * NullPointerException naming its resource, and no partial object is returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlayerStatsBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id btn_ViewInsights. Field names drop underscores and change case (as with
   * lnr_btm, txt_fielder1, txt_fielder2 and txt_fielding), so search the layout by id, not by
   * field name.
   */
  @NonNull
  public final TextView btnViewInsights;

  @NonNull
  public final CardView cardAnalyse;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding wrapped around the view with id rawIncludeDiscoveredPro; that layout's inner
   * views are reached through this object.
   */
  @NonNull
  public final RawDiscoveredProFeatureBinding rawIncludeDiscoveredPro;

  /**
   * Same object as rootView: bind casts the root to this type instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlMainLeaderboard;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvMVP;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  @NonNull
  public final TextView txtFielding;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Takes the references in field order and stores them unchecked; when called from bind, rootView
   * and rlMainLeaderboard receive the same view.
   */
  public FragmentPlayerStatsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnViewInsights, @NonNull CardView cardAnalyse, @NonNull CardView cardTop,
      @NonNull ImageView ivDivider, @NonNull ImageView ivDivider2, @NonNull ViewPager leaderPager,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrMainData,
      @NonNull ProgressBar progressBar,
      @NonNull RawDiscoveredProFeatureBinding rawIncludeDiscoveredPro,
      @NonNull RelativeLayout rlMainLeaderboard, @NonNull Spinner spinnerFilter,
      @NonNull TabLayout tabLayout, @NonNull TextView tvInsightsMessage, @NonNull TextView tvMVP,
      @NonNull TextView txtError, @NonNull TextView txtFielder1, @NonNull TextView txtFielder2,
      @NonNull TextView txtFielding, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.cardAnalyse = cardAnalyse;
    this.cardTop = cardTop;
    this.ivDivider = ivDivider;
    this.ivDivider2 = ivDivider2;
    this.leaderPager = leaderPager;
    this.lnrBtm = lnrBtm;
    this.lnrMainData = lnrMainData;
    this.progressBar = progressBar;
    this.rawIncludeDiscoveredPro = rawIncludeDiscoveredPro;
    this.rlMainLeaderboard = rlMainLeaderboard;
    this.spinnerFilter = spinnerFilter;
    this.tabLayout = tabLayout;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvMVP = tvMVP;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.txtFielding = txtFielding;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. It inflates with attach false so parent only supplies layout
   * parameters, then adds the root itself. A true attachToParent with a null parent throws
   * NullPointerException at addView, after inflation.
   */
  @NonNull
  public static FragmentPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout containing every listed id. Lookups run in field
   * order, so when several views are missing, only the first one in that order is reported.
   */
  @NonNull
  public static FragmentPlayerStatsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btn_ViewInsights;
      TextView btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardAnalyse;
      CardView cardAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyse == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivDivider2;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rawIncludeDiscoveredPro;
      View rawIncludeDiscoveredPro = ViewBindings.findChildViewById(rootView, id);
      if (rawIncludeDiscoveredPro == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups; if a
      // later view is missing, this object is discarded along with the rest.
      RawDiscoveredProFeatureBinding binding_rawIncludeDiscoveredPro = RawDiscoveredProFeatureBinding.bind(rawIncludeDiscoveredPro);

      // No lookup and no null check. The cast throws ClassCastException if the root is not a
      // RelativeLayout, and it does so before the remaining lookups run.
      RelativeLayout rlMainLeaderboard = (RelativeLayout) rootView;

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvMVP;
      TextView tvMVP = ViewBindings.findChildViewById(rootView, id);
      if (tvMVP == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txt_fielding;
      TextView txtFielding = ViewBindings.findChildViewById(rootView, id);
      if (txtFielding == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // An exception from RawEmptyViewActionBinding.bind propagates directly and bypasses the id
      // report below.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new FragmentPlayerStatsBinding((RelativeLayout) rootView, btnViewInsights, cardAnalyse,
          cardTop, ivDivider, ivDivider2, leaderPager, lnrBtm, lnrMainData, progressBar,
          binding_rawIncludeDiscoveredPro, rlMainLeaderboard, spinnerFilter, tabLayout,
          tvInsightsMessage, tvMVP, txtError, txtFielder1, txtFielder2, txtFielding,
          binding_viewEmpty);
    }
    // Converts the failing numeric id, still held in id after the break, into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
