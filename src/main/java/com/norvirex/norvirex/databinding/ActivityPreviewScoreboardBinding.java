/*
 * Holds typed references to the views of the activity_preview_scoreboard layout, whose root must
 * be a RelativeLayout. inflate builds the layout and passes its root to bind. bind resolves nine
 * required child views in a fixed order, from btnBack to scrollView, and calls the constructor
 * only when all of them were found. The four FrameLayouts lay1stInn through lay4thInn are exposed
 * as separate fields. The first missing id causes a NullPointerException that names it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityPreviewScoreboardBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final FrameLayout lay1stInn;

  @NonNull
  public final FrameLayout lay2ndInn;

  @NonNull
  public final FrameLayout lay3rdInn;

  @NonNull
  public final FrameLayout lay4thInn;

  @NonNull
  public final LinearLayout layoutButtonSaveOrNext;

  @NonNull
  public final RecyclerView recycleChanges;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Assigns the views without checking them; the non-null guarantee comes from bind having
   * verified each one.
   */
  public ActivityPreviewScoreboardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPublish, @NonNull FrameLayout lay1stInn, @NonNull FrameLayout lay2ndInn,
      @NonNull FrameLayout lay3rdInn, @NonNull FrameLayout lay4thInn,
      @NonNull LinearLayout layoutButtonSaveOrNext, @NonNull RecyclerView recycleChanges,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.lay1stInn = lay1stInn;
    this.lay2ndInn = lay2ndInn;
    this.lay3rdInn = lay3rdInn;
    this.lay4thInn = lay4thInn;
    this.layoutButtonSaveOrNext = layoutButtonSaveOrNext;
    this.recycleChanges = recycleChanges;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so the layout root, not parent, comes back for bind. With
   * attachToParent true, the root is then added through addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static ActivityPreviewScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id in turn. If, say, lay3rdInn and scrollView were
   * both missing, btnBack through lay2ndInn resolve, id is set to R.id.lay3rdInn, that lookup
   * returns null, and the exception names lay3rdInn.
   */
  @NonNull
  public static ActivityPreviewScoreboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.lay1stInn;
      FrameLayout lay1stInn = ViewBindings.findChildViewById(rootView, id);
      if (lay1stInn == null) {
        break missingId;
      }

      id = R.id.lay2ndInn;
      FrameLayout lay2ndInn = ViewBindings.findChildViewById(rootView, id);
      if (lay2ndInn == null) {
        break missingId;
      }

      id = R.id.lay3rdInn;
      FrameLayout lay3rdInn = ViewBindings.findChildViewById(rootView, id);
      if (lay3rdInn == null) {
        break missingId;
      }

      id = R.id.lay4thInn;
      FrameLayout lay4thInn = ViewBindings.findChildViewById(rootView, id);
      if (lay4thInn == null) {
        break missingId;
      }

      id = R.id.layoutButtonSaveOrNext;
      LinearLayout layoutButtonSaveOrNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSaveOrNext == null) {
        break missingId;
      }

      id = R.id.recycleChanges;
      RecyclerView recycleChanges = ViewBindings.findChildViewById(rootView, id);
      if (recycleChanges == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. It runs only after every lookup
      // has passed, so a wrong root type surfaces as ClassCastException, not as a missing-view
      // error.
      return new ActivityPreviewScoreboardBinding((RelativeLayout) rootView, btnBack, btnPublish,
          lay1stInn, lay2ndInn, lay3rdInn, lay4thInn, layoutButtonSaveOrNext, recycleChanges,
          scrollView);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
