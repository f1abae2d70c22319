/*
 * Binds the layout R.layout.fragment_select_player to typed fields, including two nested bindings:
 * the toolbar search block and the empty-state block. Callers can inflate with or without a
 * parent. Either way, bind looks up each required child in a fixed order, wraps the two included
 * blocks, and builds the binding. If a child is missing, it throws with the resource name of the
 * first missing id. The root is exposed twice, as rootView and as rltMain, which hold the same
 * RelativeLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentSelectPlayerBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final RelativeLayout layoutTeamData;

  @NonNull
  public final LinearLayout lnrDivider;

  @NonNull
  public final LinearLayout lnrScanTeam;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView, because bind assigns it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final RecyclerView rvTeams;

  /**
   * Holds a nested binding for the search block, so the search widgets are reached through this
   * object rather than by id.
   */
  @NonNull
  public final IncludeToolbarSearchBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSelectTeamNote;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public FragmentSelectPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull Button btnScanCode, @NonNull LinearLayout laySearch,
      @NonNull RelativeLayout layoutTeamData, @NonNull LinearLayout lnrDivider,
      @NonNull LinearLayout lnrScanTeam, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rltMain, @NonNull RecyclerView rvTeams,
      @NonNull IncludeToolbarSearchBinding searchView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvNote, @NonNull TextView tvSelectTeamNote,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnScanCode = btnScanCode;
    this.laySearch = laySearch;
    this.layoutTeamData = layoutTeamData;
    this.lnrDivider = lnrDivider;
    this.lnrScanTeam = lnrScanTeam;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rvTeams = rvTeams;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
    this.tvNote = tvNote;
    this.tvSelectTeamNote = tvSelectTeamNote;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, LayoutInflater gives the root no
   * layout params from a parent, so the caller must add the root somewhere.
   */
  @NonNull
  public static FragmentSelectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root take layout params from parent.
    View root = inflater.inflate(R.layout.fragment_select_player, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws. The root is added
    // before bind runs, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its search, so a break leaves it naming the failed view. For
      // example, if btnDone is found but btnScanCode is not, the message names R.id.btnScanCode.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      Button btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      id = R.id.lnrDivider;
      LinearLayout lnrDivider = ViewBindings.findChildViewById(rootView, id);
      if (lnrDivider == null) {
        break missingId;
      }

      id = R.id.lnrScanTeam;
      LinearLayout lnrScanTeam = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanTeam == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rltMain is taken from rootView directly, because findChildViewById only searches children
      // and never returns the root itself. This cast runs partway through, so a root that is not a
      // RelativeLayout throws a ClassCastException here, before rvTeams and the later views are
      // searched.
      RelativeLayout rltMain = (RelativeLayout) rootView;

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The search block is found as a plain View and wrapped in IncludeToolbarSearchBinding
      // before the remaining lookups continue. If the block is missing, nothing after it is looked
      // up.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_searchView = IncludeToolbarSearchBinding.bind(searchView);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSelectTeamNote;
      TextView tvSelectTeamNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeamNote == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The empty-state block is handled the same way as the search block. It is wrapped only
      // after it has been found.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is passed twice: once cast here as rootView and once as rltMain. Both arguments
      // refer to the same object.
      return new FragmentSelectPlayerBinding((RelativeLayout) rootView, btnDone, btnScanCode,
          laySearch, layoutTeamData, lnrDivider, lnrScanTeam, progressBar, rltMain, rvTeams,
          binding_searchView, swipeLayout, tvNote, tvSelectTeamNote, binding_viewEmpty);
    }
    // Reached only through a break. getResourceName turns the failed id into its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
