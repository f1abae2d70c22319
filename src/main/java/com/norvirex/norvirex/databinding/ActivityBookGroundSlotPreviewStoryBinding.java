/*
 * Binds the slot preview story layout: cancel and publish buttons, a bottom bar, a title, a page
 * indicator and a view pager. inflate creates the layout unattached, attaches it to a parent only
 * on request, and then calls bind. bind searches for the six children in order. It builds the
 * holder only when every one is found, or else throws a NullPointerException with the failing id's
 * resource name.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class ActivityBookGroundSlotPreviewStoryBinding {
  /**
   * The layout's top-level LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForTournament;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns each view as passed without checks; bind ensures all of them were found first.
   */
  public ActivityBookGroundSlotPreviewStoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPublish, @NonNull LinearLayout lnrBottom,
      @NonNull TextView tvTitle, @NonNull ScrollingPagerIndicator viewIndicatorForTournament,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.lnrBottom = lnrBottom;
    this.tvTitle = tvTitle;
    this.viewIndicatorForTournament = viewIndicatorForTournament;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGroundSlotPreviewStoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroundSlotPreviewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, not the parent, so bind gets the
    // right view.
    View root = inflater.inflate(R.layout.activity_book_ground_slot_preview_story, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookGroundSlotPreviewStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each search, so a break carries the failed id out of the block to the
    // error path below.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForTournament;
      ScrollingPagerIndicator viewIndicatorForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForTournament == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBookGroundSlotPreviewStoryBinding((LinearLayout) rootView, btnCancel,
          btnPublish, lnrBottom, tvTitle, viewIndicatorForTournament, viewPager);
    }
    // For example, gives "com.norvirex.norvirex:id/viewPager" when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
