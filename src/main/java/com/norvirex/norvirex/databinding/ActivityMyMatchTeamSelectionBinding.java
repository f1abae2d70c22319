/*
 * Exposes the activity_my_match_team_selection layout as typed fields. The layout is a
 * RelativeLayout root holding a button, a Material FloatingActionButton, a FrameLayout container,
 * and an included no-internet layout wrapped in its own binding. inflate inflates the layout and
 * passes the root to bind. bind resolves the four children in order and builds the object only if
 * all are found; otherwise it throws, naming the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMyMatchTeamSelectionBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final FloatingActionButton fabStartMatch;

  /**
   * The field is named fragmentContainer, but bind finds it under R.id.fragment_container, so the
   * XML id keeps the underscore spelling.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding rather than a view, built by RawNoInternetConnectionBinding.bind from the
   * child found under layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  public ActivityMyMatchTeamSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateTeam, @NonNull FloatingActionButton fabStartMatch,
      @NonNull FrameLayout fragmentContainer,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.fabStartMatch = fabStartMatch;
    this.fragmentContainer = fragmentContainer;
    this.layoutNoInternet = layoutNoInternet;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMatchTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMatchTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_match_team_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMatchTeamSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // A failed lookup breaks out with id still holding the id that failed, so the message names
    // that view and the later ones go unchecked.
    missingId: {
      id = R.id.btnCreateTeam;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.fabStartMatch;
      FloatingActionButton fabStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (fabStartMatch == null) {
        break missingId;
      }

      // Refers to the id by its XML spelling; if the layout lacks fragment_container, this is the
      // id the error names.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View, because the included layout's inner views are resolved by the nested
      // binding next.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // Cast to RelativeLayout only after every child is found, so a root of another class throws
      // ClassCastException here.
      return new ActivityMyMatchTeamSelectionBinding((RelativeLayout) rootView, btnCreateTeam,
          fabStartMatch, fragmentContainer, binding_layoutNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
