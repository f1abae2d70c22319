/*
 * Wraps the leaderboard layout, rooted at a LinearLayout, holding its filter spinners, list,
 * pager, progress bar, text views and four included sections. inflate creates the tree and passes
 * it to bind, which resolves nineteen children by id in a fixed order, stops at the first missing
 * one and passes everything to the constructor. Each included section is wrapped in a nested
 * binding as soon as it is found, so callers reach its children through rawIncludeDiscoveredPro,
 * viewEmpty, viewLock or viewProPrivilege. All fields are final and set once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.observablescrollview.ObservableRecyclerView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

@SuppressWarnings("unused")
public final class FragmentLeaderboardBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Looked up under the id card_top, not cardTop, so a failure message names card_top.
   */
  @NonNull
  public final CardView cardTop;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final ViewPager leaderPager;

  @NonNull
  public final LinearLayout lnrFilter;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding over the view with id rawIncludeDiscoveredPro, built in bind right after that
   * view's null check.
   */
  @NonNull
  public final RawDiscoveredProFeatureBinding rawIncludeDiscoveredPro;

  /**
   * ObservableRecyclerView from the project's own package; bind requires the view at rvLeaderBoard
   * to be that class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ObservableRecyclerView rvLeaderBoard;

  /**
   * One of four Spinner fields, looked up in the order spinnerBattingBowlingTypeFilter,
   * spinnerFilter, spinnerFilterTeam, spinnerFilterTournament.
   */
  @NonNull
  public final Spinner spinnerBattingBowlingTypeFilter;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final Spinner spinnerFilterTeam;

  @NonNull
  public final Spinner spinnerFilterTournament;

  /**
   * tvMvpCalculation, txtError and both fielder fields use the TextView class from
   * com.norvirex.android.view, not android.widget.TextView.
   */
  @NonNull
  public final TextView tvMvpCalculation;

  @NonNull
  public final TextView txtError;

  /**
   * Looked up under txt_fielder1; txtFielder2 likewise uses txt_fielder2.
   */
  @NonNull
  public final TextView txtFielder1;

  @NonNull
  public final TextView txtFielder2;

  /**
   * viewEmpty, viewLock and viewProPrivilege are each a nested binding built over the view found
   * at the id of the same name.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Takes the root plus nineteen children by position. Several arguments share a type (four
   * Spinners, four TextViews), so two arguments of the same type swapped at a call site still
   * compile; bind passes them in declaration order.
   */
  public FragmentLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CardView cardTop, @NonNull RelativeLayout layTop, @NonNull ViewPager leaderPager,
      @NonNull LinearLayout lnrFilter, @NonNull ProgressBar progressBar,
      @NonNull RawDiscoveredProFeatureBinding rawIncludeDiscoveredPro,
      @NonNull ObservableRecyclerView rvLeaderBoard,
      @NonNull Spinner spinnerBattingBowlingTypeFilter, @NonNull Spinner spinnerFilter,
      @NonNull Spinner spinnerFilterTeam, @NonNull Spinner spinnerFilterTournament,
      @NonNull TextView tvMvpCalculation, @NonNull TextView txtError, @NonNull TextView txtFielder1,
      @NonNull TextView txtFielder2, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardTop = cardTop;
    this.layTop = layTop;
    this.leaderPager = leaderPager;
    this.lnrFilter = lnrFilter;
    this.progressBar = progressBar;
    this.rawIncludeDiscoveredPro = rawIncludeDiscoveredPro;
    this.rvLeaderBoard = rvLeaderBoard;
    this.spinnerBattingBowlingTypeFilter = spinnerBattingBowlingTypeFilter;
    this.spinnerFilter = spinnerFilter;
    this.spinnerFilterTeam = spinnerFilterTeam;
    this.spinnerFilterTournament = spinnerFilterTournament;
    this.tvMvpCalculation = tvMvpCalculation;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.viewEmpty = viewEmpty;
    this.viewLock = viewLock;
    this.viewProPrivilege = viewProPrivilege;
  }

  @NonNull
  public LinearLayout getRoot() {
    // The top-level view to return from onCreateView; every other field lies beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and leaves attachment to the flag; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an exception from it leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the throw after this block; only a full set of views reaches
    // the return.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The id is card_top while the field is cardTop, so the id name and the field name have to
      // be matched by hand here.
      id = R.id.card_top;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.layTop;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnrFilter;
      LinearLayout lnrFilter = ViewBindings.findChildViewById(rootView, id);
      if (lnrFilter == null) {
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
      // Wrapped right after its null check; if any later lookup fails, this nested binding is
      // dropped when bind throws.
      RawDiscoveredProFeatureBinding binding_rawIncludeDiscoveredPro = RawDiscoveredProFeatureBinding.bind(rawIncludeDiscoveredPro);

      id = R.id.rvLeaderBoard;
      ObservableRecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.spinnerBattingBowlingTypeFilter;
      // With several spinners missing, only the first in this order is reported, because bind
      // stops at the first null.
      Spinner spinnerBattingBowlingTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBattingBowlingTypeFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTeam;
      Spinner spinnerFilterTeam = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTeam == null) {
        break missingId;
      }

      id = R.id.spinnerFilterTournament;
      Spinner spinnerFilterTournament = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterTournament == null) {
        break missingId;
      }

      id = R.id.tvMvpCalculation;
      TextView tvMvpCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpCalculation == null) {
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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // As with the other included views, this nested bind only ever receives a non-null view.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }
      // Built before viewProPrivilege is checked, so a missing viewProPrivilege still discards
      // this binding.
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      // The argument order must match the constructor's parameters; the root cast throws
      // ClassCastException if bind got a root that is not a LinearLayout.
      return new FragmentLeaderboardBinding((LinearLayout) rootView, btnDone, cardTop, layTop,
          leaderPager, lnrFilter, progressBar, binding_rawIncludeDiscoveredPro, rvLeaderBoard,
          spinnerBattingBowlingTypeFilter, spinnerFilter, spinnerFilterTeam,
          spinnerFilterTournament, tvMvpCalculation, txtError, txtFielder1, txtFielder2,
          binding_viewEmpty, binding_viewLock, binding_viewProPrivilege);
    }
    // id holds the first failing id. For example, if txt_fielder1 resolves but txt_fielder2 does
    // not, the message ends with id/txt_fielder2, and viewEmpty, viewLock and viewProPrivilege are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
