/*
 * Wraps the inflated highlight layout, whose root is a LinearLayout, and keeps a direct reference
 * to each required child view so callers skip repeated lookups. A caller gets an instance through
 * inflate, which builds the view tree and hands it to bind, or calls bind directly on a tree it
 * already has. bind looks up every child by id in a fixed order and fails on the first one that is
 * absent. The viewEmpty child is wrapped in its own nested binding, and all fields are final and
 * set once in the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

@SuppressWarnings("unused")
public final class FragmentHighlightBinding {
  /**
   * Same object as swipeLayout, because bind casts the root it was given to LinearLayout for both
   * fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final Spinner spinnerCommentaryType;

  @NonNull
  public final Spinner spinnerTeamName;

  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final TextView tvNoInternet;

  /**
   * Declared with the project's own TextView class, unlike tvNoInternet, so the assignment in bind
   * throws ClassCastException if the view at txtError is of another class.
   */
  @NonNull
  public final com.norvirex.android.view.TextView txtError;

  /**
   * Not a raw View but a nested binding built over the view with id viewEmpty; its children are
   * reached through this object.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Stores the views as given without checks; bind confirms that none is null before calling it.
   */
  public FragmentHighlightBinding(@NonNull LinearLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LinearLayout layNoInternet, @NonNull LinearLayout layTop,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewHighlight,
      @NonNull RelativeLayout relError, @NonNull Spinner spinnerCommentaryType,
      @NonNull Spinner spinnerTeamName, @NonNull LinearLayout swipeLayout,
      @NonNull TextView tvNoInternet, @NonNull com.norvirex.android.view.TextView txtError,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layNoInternet = layNoInternet;
    this.layTop = layTop;
    this.progressBar = progressBar;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.relError = relError;
    this.spinnerCommentaryType = spinnerCommentaryType;
    this.spinnerTeamName = spinnerTeamName;
    this.swipeLayout = swipeLayout;
    this.tvNoInternet = tvNoInternet;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the top-level view, the one to return from a fragment's onCreateView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step; parent may be null only when attachToParent is
    // false, since addView would otherwise throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if bind throws, the attached view stays in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: every failed lookup breaks out of it to the throw below, and only a complete
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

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

      id = R.id.relError;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.spinnerCommentaryType;
      Spinner spinnerCommentaryType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommentaryType == null) {
        break missingId;
      }

      id = R.id.spinnerTeamName;
      Spinner spinnerTeamName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTeamName == null) {
        break missingId;
      }

      // No lookup here, because the swipe layout is the root itself; this field can never be
      // missing, and id is not updated for it.
      LinearLayout swipeLayout = (LinearLayout) rootView;

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.txtError;
      com.norvirex.android.view.TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only once the view is known to be non-null, so the nested bind never receives null.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout,
      // even after every child was found.
      return new FragmentHighlightBinding((LinearLayout) rootView, btnTryAgain, layNoInternet,
          layTop, progressBar, recyclerViewHighlight, relError, spinnerCommentaryType,
          spinnerTeamName, swipeLayout, tvNoInternet, txtError, binding_viewEmpty);
    }
    // Reached only through a break, with id holding the first id that failed. For example, if
    // progressBar is found but recyclerViewHighlight is not, the message ends with
    // id/recyclerViewHighlight, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
