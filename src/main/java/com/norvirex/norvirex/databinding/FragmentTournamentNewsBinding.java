/*
 * Binds the fragment_tournament_news layout to final, typed fields. inflate creates the view tree
 * and adds it to a parent only when asked; bind then looks up the progress bar, the list, the
 * error text and the included empty-state view by id. The empty-state view is wrapped in a
 * RawEmptyViewActionBinding, the same nested type FragmentTournamentBinding uses. Binding stops at
 * the first absent view with a NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentTournamentNewsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTournamentNews;

  @NonNull
  public final TextView txtError;

  /**
   * Nested binding, not a View; the empty-state views are reached through this object.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public FragmentTournamentNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTournamentNews,
      @NonNull TextView txtError, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvTournamentNews = rvTournamentNews;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes the layout parameters; addView follows
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournament_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentNewsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTournamentNews;
      RecyclerView rvTournamentNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTournamentNews == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included layout is turned into its own binding only after its root view was found, so
      // a missing include is reported by this binding's id check.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new FragmentTournamentNewsBinding((RelativeLayout) rootView, progressBar,
          rvTournamentNews, txtError, binding_viewEmpty);
    }
    // Reached only through break; id names the first view that was not found, checked in the order
    // progressBar, rvTournamentNews, txtError, viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
