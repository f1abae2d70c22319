/*
 * Inflates or binds a footer layout with a progress bar and a text view, both held in a
 * LinearLayout root. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates the layout, optionally adds it to the parent, then calls bind. bind finds
 * both children by id and throws a NullPointerException naming the first missing one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawProClubPostDetailsFooterBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvViewMoreComments;

  public RawProClubPostDetailsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvViewMoreComments) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvViewMoreComments = tvViewMoreComments;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawProClubPostDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawProClubPostDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout root rather than parent;
    // parent is still passed so layout params can be built from it.
    View root = inflater.inflate(R.layout.raw_pro_club_post_details_footer, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the single-argument inflate never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawProClubPostDetailsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvViewMoreComments;
      TextView tvViewMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreComments == null) {
        break missingId;
      }

      return new RawProClubPostDetailsFooterBinding((LinearLayout) rootView, progressBar,
          tvViewMoreComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
