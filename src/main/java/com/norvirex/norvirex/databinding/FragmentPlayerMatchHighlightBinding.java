/*
 * Gives typed access to the views of the fragment_player_match_highlight layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes its root to bind; bind looks up the progress
 * bar, the highlight list and the viewEmpty child, wraps viewEmpty in a RawEmptyViewActionBinding,
 * and builds the instance only when all three are found.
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

import com.norvirex.norvirex.R;

public final class FragmentPlayerMatchHighlightBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of a lookup, since the
   * child search never matches the root itself.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public FragmentPlayerMatchHighlightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layRoot, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHighlight, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.layRoot = layRoot;
    this.progressBar = progressBar;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerMatchHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; it is then added to parent
    // only on request, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_match_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerMatchHighlightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before a missing child could be reported.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewHighlight;
      RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHighlight == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new FragmentPlayerMatchHighlightBinding((RelativeLayout) rootView, layRoot,
          progressBar, recyclerViewHighlight, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
