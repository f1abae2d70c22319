/*
 * Binds the fragment_tournament layout: inflate builds the view tree, adds it to a parent only
 * when asked, and calls bind, which finds each required view by id and returns them as final,
 * typed fields. Two included layouts, the guest-user block and the empty-state block, come back as
 * their own binding objects, built by calling their bind methods on the views that were found. The
 * root RelativeLayout is stored twice, as rootView and as layRoot. A view missing from the tree
 * makes bind throw a NullPointerException naming its id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentTournamentBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout layRoot;

  /**
   * Nested binding for the included guest-user layout, built from the view found under
   * R.id.layoutGuestUser.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleTournament;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  public FragmentTournamentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layContainer, @NonNull RelativeLayout layRoot,
      @NonNull RawGuestUserBinding layoutGuestUser, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleTournament, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvChangeLocation, @NonNull TextView tvPostLocation,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewLocation) {
    this.rootView = rootView;
    this.layContainer = layContainer;
    this.layRoot = layRoot;
    this.layoutGuestUser = layoutGuestUser;
    this.progressBar = progressBar;
    this.recycleTournament = recycleTournament;
    this.swipeLayout = swipeLayout;
    this.tvChangeLocation = tvChangeLocation;
    this.tvPostLocation = tvPostLocation;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout parameters; when attachToParent
    // is true the view is then added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so it cannot report a missing id; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout id is recycle_tournament while the field is recycleTournament, so renaming the
      // id in the layout means changing this line.
      id = R.id.recycle_tournament;
      RecyclerView recycleTournament = ViewBindings.findChildViewById(rootView, id);
      if (recycleTournament == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The included empty-state view becomes its own binding here, right after its root view was
      // found.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      // Argument order must match the constructor: layRoot comes right after layContainer, and the
      // two nested bindings take the positions of their fields.
      return new FragmentTournamentBinding((RelativeLayout) rootView, layContainer, layRoot,
          binding_layoutGuestUser, progressBar, recycleTournament, swipeLayout, tvChangeLocation,
          tvPostLocation, binding_viewEmpty, viewLocation);
    }
    // id still holds the id whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
