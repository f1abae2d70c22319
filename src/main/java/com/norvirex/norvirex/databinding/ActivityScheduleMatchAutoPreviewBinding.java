/*
 * Wraps the schedule-preview layout's root and holds direct references to its done button, data
 * container, match list and the nested binding for its empty-state view. Callers either inflate
 * the layout through inflate or pass an existing root to bind. The inflate path always inflates
 * detached, optionally adds the result to the parent, and then calls bind. bind looks up each
 * child in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name; otherwise it casts the root and builds the object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityScheduleMatchAutoPreviewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RecyclerView recyclerViewMatches;

  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  public ActivityScheduleMatchAutoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull LinearLayout layData,
      @NonNull RecyclerView recyclerViewMatches, @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layData = layData;
    this.recyclerViewMatches = recyclerViewMatches;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMatchAutoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to derive the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMatchAutoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout's own root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_schedule_match_auto_preview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMatchAutoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.recyclerViewMatches;
      RecyclerView recyclerViewMatches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMatches == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested binding is always given a real
      // view.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // The cast holds only when the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here instead of the named-id exception.
      return new ActivityScheduleMatchAutoPreviewBinding((RelativeLayout) rootView, btnDone,
          layData, recyclerViewMatches, binding_viewEmpty);
    }
    // Reached only through a break, so id still holds the first missing view's id; if btnDone is
    // found but layData is not, the message names R.id.layData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
