/*
 * Binds the player-selection screen: a RelativeLayout root holding a done button, a top bar, a
 * progress bar, a list and a description, plus three included sub-layouts for the no-internet
 * notice, the empty state and a search toolbar. inflate builds the tree and passes it to bind.
 * bind resolves each view in declaration order, and for each included sub-layout it wraps the
 * container it found in that sub-layout's own binding. The holder is created only once every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivitySelectPlayersBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Kept as a nested binding rather than a raw view, so screen code reaches the included layout's
   * children through that binding's fields.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  public ActivitySelectPlayersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull LinearLayout layTop, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull TextView tvDescription, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layTop = layTop;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.tvDescription = tvDescription;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the explicit addView keeps attaching optional and needs
    // a non-null parent when it is requested.
    View root = inflater.inflate(R.layout.activity_select_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlayersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Typed as a plain View because only the included layout's container is needed here, to be
      // handed to its own binding.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included container must exist before its own bind runs. That nested bind checks the
      // sub-layout's children and can throw for a child missing inside it, before the remaining
      // lookups here, such as progressBar, take place.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      // A root that is not a RelativeLayout passes every lookup and then fails this cast with
      // ClassCastException.
      return new ActivitySelectPlayersBinding((RelativeLayout) rootView, btnDone, layTop,
          binding_layoutNoInternet, progressBar, rvList, tvDescription, binding_viewEmpty,
          binding_viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
