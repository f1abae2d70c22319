/*
 * Inflates the inbox category fragment layout and resolves its list, progress bar,
 * swipe-to-refresh container and empty-state text once into final fields. inflate inflates
 * detached, optionally adds the result to a parent, then calls bind; bind looks the four children
 * up in a fixed order and throws naming the first missing id. The root serves as both rootView and
 * viewBg.
 */
package io.castled.android.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import io.castled.android.notifications.R;

public final class CastledInboxCategoryFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView inboxRecycleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshList;

  @NonNull
  public final TextView txtEmptyView;

  @NonNull
  public final RelativeLayout viewBg;

  public CastledInboxCategoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView inboxRecycleView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshList, @NonNull TextView txtEmptyView,
      @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.inboxRecycleView = inboxRecycleView;
    this.progressBar = progressBar;
    this.swipeRefreshList = swipeRefreshList;
    this.txtEmptyView = txtEmptyView;
    this.viewBg = viewBg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastledInboxCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastledInboxCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.castled_inbox_category_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastledInboxCategoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.inbox_recycle_view;
      // Null when no descendant of rootView carries this id, which ends the block.
      RecyclerView inboxRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecycleView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_list;
      SwipeRefreshLayout swipeRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshList == null) {
        break missingId;
      }

      id = R.id.txt_empty_view;
      TextView txtEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyView == null) {
        break missingId;
      }

      // No lookup is made because the background is the root itself; the cast throws
      // ClassCastException if the root is some other type.
      RelativeLayout viewBg = (RelativeLayout) rootView;

      return new CastledInboxCategoryFragmentBinding((RelativeLayout) rootView, inboxRecycleView,
          progressBar, swipeRefreshList, txtEmptyView, viewBg);
    }
    // id holds the id of the failed lookup, for example R.id.progress_bar when the list resolved
    // but the progress bar did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
