/*
 * Binds the activity_live_streaming_theme_selection layout, whose root is a LinearLayout, into
 * typed fields. The inflate overloads inflate the layout and call bind, which looks up three
 * children by id, takes the root itself as rtlPlans and then looks up scrollData. The first
 * missing id ends in a NullPointerException naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityLiveStreamingThemeSelectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RecyclerView recycleThemes;

  /**
   * Refers to the same object as rootView, since bind sets both fields from the one root.
   */
  @NonNull
  public final LinearLayout rtlPlans;

  @NonNull
  public final NestedScrollView scrollData;

  public ActivityLiveStreamingThemeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout layData, @NonNull RecyclerView recycleThemes,
      @NonNull LinearLayout rtlPlans, @NonNull NestedScrollView scrollData) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.layData = layData;
    this.recycleThemes = recycleThemes;
    this.rtlPlans = rtlPlans;
    this.scrollData = scrollData;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingThemeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_streaming_theme_selection, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingThemeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnNext, layData, recycleThemes, scrollData, and the first one
      // that returns null is named in the error.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.recycleThemes;
      RecyclerView recycleThemes = ViewBindings.findChildViewById(rootView, id);
      if (recycleThemes == null) {
        break missingId;
      }

      // The root layout itself is the rtlPlans view
      LinearLayout rtlPlans = (LinearLayout) rootView;

      // A root that is not a LinearLayout has already failed the rtlPlans cast with
      // ClassCastException before this lookup, so a missing scrollData is reported only for a
      // LinearLayout root.
      id = R.id.scrollData;
      NestedScrollView scrollData = ViewBindings.findChildViewById(rootView, id);
      if (scrollData == null) {
        break missingId;
      }

      return new ActivityLiveStreamingThemeSelectionBinding((LinearLayout) rootView, btnNext,
          layData, recycleThemes, rtlPlans, scrollData);
    }
    // id still holds the failing lookup's id here, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
