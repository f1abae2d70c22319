/*
 * Binds the search-live-streamer layout to typed view references. inflate builds the view tree
 * from the layout resource and passes it to bind. bind looks up five required children by id and
 * wraps them, with the LinearLayout root, in a holder whose fields are all final. Callers can
 * inflate a fresh tree or bind a root that is already inflated; in both paths a missing child
 * stops the process with a NullPointerException that names it, so a holder is never built with a
 * null view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivitySearchLiveStreamerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final RecyclerView rvPlayerList;

  @NonNull
  public final TextView tvNoteOne;

  public ActivitySearchLiveStreamerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAll, @NonNull Button btnFind, @NonNull EditText edtNumber,
      @NonNull RecyclerView rvPlayerList, @NonNull TextView tvNoteOne) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.btnFind = btnFind;
    this.edtNumber = edtNumber;
    this.rvPlayerList = rvPlayerList;
    this.tvNoteOne = tvNoteOne;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLiveStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLiveStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding the view. Attaching is done separately, so bind always
    // receives the inflated root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search_live_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLiveStreamerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null the break leaves
    // id holding that missing view's id. For example, if btnFind is absent, id is R.id.btnFind and
    // the two later lookups never run.
    missingId: {
      id = R.id.btnAddAll;
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.rvPlayerList;
      RecyclerView rvPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerList == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new ActivitySearchLiveStreamerBinding((LinearLayout) rootView, btnAddAll, btnFind,
          edtNumber, rvPlayerList, tvNoteOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
