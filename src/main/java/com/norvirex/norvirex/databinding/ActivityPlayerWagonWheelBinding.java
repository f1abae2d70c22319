/*
 * Binds the activity_player_wagon_wheel layout, whose root is a NestedScrollView, to typed fields
 * for its buttons, containers, RecyclerView, story progress view, text views and three included
 * sub-layouts. inflate creates the view tree and passes its root to bind. bind finds each child by
 * id in a fixed order and wraps each included layout in its own binding class. It returns an
 * instance only when all twelve children are found; the first absent id stops the lookups and is
 * reported by resource name in a NullPointerException.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class ActivityPlayerWagonWheelBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layStatement;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * A binding for an included sub-layout rather than a plain view; its own fields give access to
   * the views inside that sub-layout.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawDividerInsightsBinding rawWagonWheelDivider;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvWagonInfo;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  /**
   * Stores references as given without checks; only bind guarantees that every argument is
   * non-null.
   */
  public ActivityPlayerWagonWheelBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layStatement, @NonNull LinearLayout layWagonWheelData,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawDividerInsightsBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvWagonWheelStatement, @NonNull StoriesProgressView storiesView,
      @NonNull TextView tvBallType, @NonNull TextView tvWagonInfo,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.layBottom = layBottom;
    this.layStatement = layStatement;
    this.layWagonWheelData = layWagonWheelData;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.storiesView = storiesView;
    this.tvBallType = tvBallType;
    this.tvWagonInfo = tvWagonInfo;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params taken from a
   * parent.
   */
  @NonNull
  public static ActivityPlayerWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_wagon_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerWagonWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block through break; falling past its end therefore always
    // means a required child was not found.
    missingId: {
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

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layStatement;
      LinearLayout layStatement = ViewBindings.findChildViewById(rootView, id);
      if (layStatement == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to its own binding's bind; anything
      // that call throws propagates straight from here, bypassing the missing-id report at the end
      // of this method.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      // Same pattern as rawWagonWheel: the divider is found as a View first and is then wrapped in
      // its binding.
      RawDividerInsightsBinding binding_rawWagonWheelDivider = RawDividerInsightsBinding.bind(rawWagonWheelDivider);

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvWagonInfo;
      TextView tvWagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonInfo == null) {
        break missingId;
      }

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      // The lock overlay is wrapped last; once past this point, all twelve lookups have succeeded.
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // The constructor receives the sub-bindings rather than the raw included views, and the cast
      // throws ClassCastException if the root of the layout is not a NestedScrollView.
      return new ActivityPlayerWagonWheelBinding((NestedScrollView) rootView, btnCancel, btnDone,
          layBottom, layStatement, layWagonWheelData, binding_rawWagonWheel,
          binding_rawWagonWheelDivider, rvWagonWheelStatement, storiesView, tvBallType, tvWagonInfo,
          binding_viewWagonWheelLock);
    }
    // This is reached only through break, so id is the first missing child in lookup order. For
    // example, a layout lacking tvBallType reports tvBallType even if viewWagonWheelLock is also
    // missing, because tvBallType is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
