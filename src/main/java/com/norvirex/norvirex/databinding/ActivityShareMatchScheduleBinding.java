/*
 * Binds the share match schedule layout, whose root is a LinearLayout, to typed references for
 * eight required views: a share button, a FrameLayout, an image, a NestedScrollView, a
 * RecyclerView and three text fields. inflate creates R.layout.activity_share_match_schedule and
 * passes its root to bind. bind resolves each id in declaration order and builds the binding only
 * when all of them are present; otherwise it throws with the resource name of the first missing
 * id. The references are final and are set once in the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityShareMatchScheduleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout frmShareView;

  @NonNull
  public final AppCompatImageView imgBallType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind only finds this view and sets no adapter on it, so no items appear until the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShareDateTime;

  @NonNull
  public final TextView tvShareGroundCity;

  @NonNull
  public final TextView tvShareTournamentName;

  /**
   * Stores the arguments without checks, in the same order bind passes them; a caller other than
   * bind must supply views taken from one inflated tree itself.
   */
  public ActivityShareMatchScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull FrameLayout frmShareView, @NonNull AppCompatImageView imgBallType,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvShareDateTime, @NonNull TextView tvShareGroundCity,
      @NonNull TextView tvShareTournamentName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.frmShareView = frmShareView;
    this.imgBallType = imgBallType;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvShareDateTime = tvShareDateTime;
    this.tvShareGroundCity = tvShareGroundCity;
    this.tvShareTournamentName = tvShareTournamentName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no container to build params against,
   * which suits setContentView or attaching the view later.
   */
  @NonNull
  public static ActivityShareMatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMatchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the call returns the layout root, not parent, for
    // bind; the manual addView below then does the attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_match_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMatchScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null decides which id is
      // reported.
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.frmShareView;
      FrameLayout frmShareView = ViewBindings.findChildViewById(rootView, id);
      if (frmShareView == null) {
        break missingId;
      }

      id = R.id.imgBallType;
      AppCompatImageView imgBallType = ViewBindings.findChildViewById(rootView, id);
      if (imgBallType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvShareDateTime;
      TextView tvShareDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDateTime == null) {
        break missingId;
      }

      id = R.id.tvShareGroundCity;
      TextView tvShareGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroundCity == null) {
        break missingId;
      }

      id = R.id.tvShareTournamentName;
      TextView tvShareTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTournamentName == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeed, so every field of the new binding is non-null.
      return new ActivityShareMatchScheduleBinding((LinearLayout) rootView, btnShare,
          frmShareView, imgBallType, nestedScrollView, recyclerView, tvShareDateTime,
          tvShareGroundCity, tvShareTournamentName);
    }
    // For example, if recyclerView is the first id not found, id holds R.id.recyclerView here,
    // getResourceName gives its package:id/entry name, and the three text views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
