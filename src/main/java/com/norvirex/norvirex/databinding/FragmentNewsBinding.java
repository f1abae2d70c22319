/*
 * Binds the fragment_news layout, whose LinearLayout root holds a progress bar, a RecyclerView, a
 * SwipeRefreshLayout, a text view and an included empty-state layout. The inflate overloads create
 * the tree and pass it to bind. bind checks five ids in order and converts the included view into
 * a RawEmptyViewActionBinding. The constructor runs only when all five lookups succeed.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the fragment_news layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class FragmentNewsBinding {
  /**
   * Private, and exposed only through getRoot, which returns the same instance each call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleNews;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNote;

  /**
   * Holds the binding wrapping the included view with id viewEmpty, not the view itself.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycleNews, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvNote, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycleNews = recycleNews;
    this.swipeLayout = swipeLayout;
    this.tvNote = tvNote;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the layout's root element are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding happens below only on request. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.progressBar;
      // The lookup's result is cast to ProgressBar at this assignment, so a view of another class
      // with this id throws ClassCastException instead of being reported as missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        // Order matters for the error: if both progressBar and tvNote were absent, only
        // progressBar would be named.
        break missingId;
      }

      id = R.id.recycleNews;
      RecyclerView recycleNews = ViewBindings.findChildViewById(rootView, id);
      if (recycleNews == null) {
        break missingId;
      }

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

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs last, after the four direct children were found, so an exception from
      // RawEmptyViewActionBinding.bind leaves no partially built binding behind.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The cast requires fragment_news to have a LinearLayout root.
      return new FragmentNewsBinding((LinearLayout) rootView, progressBar, recycleNews, swipeLayout,
          tvNote, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as package:id/recycleNews, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
