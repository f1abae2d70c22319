/*
 * Wraps the views of the activity_go_pro_plans layout in one object whose final fields point
 * straight at them, so callers need no further id lookups. Either inflate builds the view tree and
 * passes its root to bind, or a caller hands an existing root to bind directly. bind looks up
 * thirteen child views by id in a fixed order and throws on the first one that is absent. A
 * binding returned from bind or inflate therefore has every field filled, and getRoot gives back
 * the scroll view it started from.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * bind creates an instance only after all thirteen lookups succeed; the public constructor stores
 * whatever it is given with no checks.
 */
public final class ActivityGoProPlansBinding {
  /**
   * Root of the layout; bind casts the given view to NestedScrollView, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView ivPlanIcon;

  @NonNull
  public final LinearLayout lnrPlanHeader;

  @NonNull
  public final LinearLayout lnrPlanTitle;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final RecyclerView recyclerViewPlanGrid;

  @NonNull
  public final LinearLayout rtlPlans;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndBrackets;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvStartBrackets;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each argument into the field of the same name and runs no lookups or null checks of its
   * own.
   */
  public ActivityGoProPlansBinding(@NonNull NestedScrollView rootView, @NonNull Button btnNext,
      @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout lnrPlanHeader,
      @NonNull LinearLayout lnrPlanTitle, @NonNull RecyclerView recyclerViewPlan,
      @NonNull RecyclerView recyclerViewPlanGrid, @NonNull LinearLayout rtlPlans,
      @NonNull Toolbar toolbar, @NonNull TextView tvEndBrackets, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanTitle, @NonNull TextView tvStartBrackets, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPlanIcon = ivPlanIcon;
    this.lnrPlanHeader = lnrPlanHeader;
    this.lnrPlanTitle = lnrPlanTitle;
    this.recyclerViewPlan = recyclerViewPlan;
    this.recyclerViewPlanGrid = recyclerViewPlanGrid;
    this.rtlPlans = rtlPlans;
    this.toolbar = toolbar;
    this.tvEndBrackets = tvEndBrackets;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanTitle = tvPlanTitle;
    this.tvStartBrackets = tvStartBrackets;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityGoProPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoProPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so this method decides on attaching; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_go_pro_plans, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order and stops at the first miss. Example: if the toolbar view is
   * absent, seven lookups succeed, id becomes R.id.toolbar, the block is left, and the exception
   * names that resource.
   */
  @NonNull
  public static ActivityGoProPlansBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivPlanIcon;
      AppCompatImageView ivPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.lnrPlanHeader;
      LinearLayout lnrPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanHeader == null) {
        break missingId;
      }

      id = R.id.lnrPlanTitle;
      LinearLayout lnrPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanGrid;
      RecyclerView recyclerViewPlanGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanGrid == null) {
        break missingId;
      }

      id = R.id.rtlPlans;
      LinearLayout rtlPlans = ViewBindings.findChildViewById(rootView, id);
      if (rtlPlans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEndBrackets;
      TextView tvEndBrackets = ViewBindings.findChildViewById(rootView, id);
      if (tvEndBrackets == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvStartBrackets;
      TextView tvStartBrackets = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBrackets == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast only at this point, after
      // all lookups.
      return new ActivityGoProPlansBinding((NestedScrollView) rootView, btnNext, ivPlanIcon,
          lnrPlanHeader, lnrPlanTitle, recyclerViewPlan, recyclerViewPlanGrid, rtlPlans, toolbar,
          tvEndBrackets, tvPlanPrice, tvPlanTitle, tvStartBrackets, tvTitle);
    }
    // Only a break reaches here, so id still holds the failed lookup, and getResourceName turns it
    // into the package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
