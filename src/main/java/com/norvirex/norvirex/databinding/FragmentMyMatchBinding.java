/*
 * Binds the fragment_my_match layout, whose LinearLayout root holds buttons, two RecyclerViews, a
 * SwipeRefreshLayout, a progress bar, text views, plain views and two included sub-layouts. Either
 * inflate overload creates the tree and hands it to bind. bind checks fifteen ids in a fixed order
 * and wraps the two included views in their own binding objects as it reaches them. It builds the
 * instance only when every lookup has succeeded, and otherwise throws naming the first id it could
 * not find.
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

/**
 * Typed references to the views of the fragment_my_match layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentMyMatchBinding {
  /**
   * Private, so callers get the root only through getRoot, which always returns this same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddOrSearch;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Typed only as View, so this field offers no widget-specific methods.
   */
  @NonNull
  public final View layoutEmptyView;

  @NonNull
  public final RelativeLayout layoutTeamData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final RecyclerView rvTeamsSearch;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMsgEmpty;

  /**
   * Holds the binding created from the included view with id viewEmpty, not that view itself.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Likewise holds the binding made from the view with id viewSearch rather than the raw view.
   */
  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  @NonNull
  public final View viewTop;

  private FragmentMyMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnAddOrSearch, @NonNull Button btnCancel, @NonNull Button btnDone,
      @NonNull View layoutEmptyView, @NonNull RelativeLayout layoutTeamData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTeams,
      @NonNull RecyclerView rvTeamsSearch, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvError, @NonNull TextView tvMsgEmpty,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull IncludeToolbarSearchBinding viewSearch,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddOrSearch = btnAddOrSearch;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layoutEmptyView = layoutEmptyView;
    this.layoutTeamData = layoutTeamData;
    this.progressBar = progressBar;
    this.rvTeams = rvTeams;
    this.rvTeamsSearch = rvTeamsSearch;
    this.swipeLayout = swipeLayout;
    this.tvError = tvError;
    this.tvMsgEmpty = tvMsgEmpty;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element of fragment_my_match are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and adding is left to the next step. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // Each lookup's result is cast to the declared variable type, so a view with the right id
      // but the wrong class throws ClassCastException rather than reaching the missing-id path.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        // Lookups run in field order, so only the first absent id is reported. For example, if
        // btnCancel and tvError were both missing, the exception would name btnCancel and tvError
        // would never be checked.
        break missingId;
      }

      id = R.id.btnAddOrSearch;
      Button btnAddOrSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOrSearch == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutEmptyView;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.layoutTeamData;
      RelativeLayout layoutTeamData = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.rvTeamsSearch;
      RecyclerView rvTeamsSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamsSearch == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvMsgEmpty;
      TextView tvMsgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgEmpty == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. Any exception from
      // RawEmptyViewActionBinding.bind therefore propagates before viewSearch and viewTop are
      // looked up.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Same pattern as viewEmpty: the include is found as a plain View and then wrapped by its
      // own binding's bind.
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentMyMatchBinding((LinearLayout) rootView, btnAdd, btnAddOrSearch, btnCancel,
          btnDone, layoutEmptyView, layoutTeamData, progressBar, rvTeams, rvTeamsSearch,
          swipeLayout, tvError, tvMsgEmpty, binding_viewEmpty, binding_viewSearch, viewTop);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like package:id/btnAdd rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
