/*
 * Binds the views of the activity_market_post_plans layout, whose RelativeLayout root is also
 * exposed as rtlPlans. The inflate overloads parse the layout and hand it to bind. bind looks up
 * each other required view in a fixed order and stops with a NullPointerException naming the first
 * absent id. No nested bindings are involved, so every field is a direct view reference into the
 * one tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMarketPostPlansBinding {
  /**
   * Top of the tree; the root element must be a RelativeLayout for bind's casts to succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as TextView, not Button, so only TextView members are available on it.
   */
  @NonNull
  public final TextView btnFind;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrPayment;

  /**
   * Same object as rootView, taken from the root rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout rtlPlans;

  @NonNull
  public final RecyclerView rvPostPlans;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvNote;

  /**
   * Stores the references without checking them; bind is where presence is enforced.
   */
  public ActivityMarketPostPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView btnFind, @NonNull Button btnNext,
      @NonNull CardView cardBottom, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout lnrPayment, @NonNull RelativeLayout rtlPlans,
      @NonNull RecyclerView rvPostPlans, @NonNull TextView tvBottomTitle,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFind = btnFind;
    this.btnNext = btnNext;
    this.cardBottom = cardBottom;
    this.layBottom = layBottom;
    this.lnrPayment = lnrPayment;
    this.rtlPlans = rtlPlans;
    this.rvPostPlans = rvPostPlans;
    this.tvBottomTitle = tvBottomTitle;
    this.tvNote = tvNote;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketPostPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketPostPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards on request. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_market_post_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Produces the binding only when every required child is found. A found view whose class does
   * not match its variable throws ClassCastException on assignment instead of the missing-view
   * error.
   */
  @NonNull
  public static ActivityMarketPostPlansBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Setting id before each lookup lets a break hand the failing id to the single throw below. If
    // btnNext and tvNote are both absent, btnNext is reported because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFind;
      TextView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      // Reuses the root, so no id is assigned and no null check is needed. A root of another type
      // fails here with ClassCastException, before the later lookups run.
      RelativeLayout rtlPlans = (RelativeLayout) rootView;

      id = R.id.rvPostPlans;
      RecyclerView rvPostPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPostPlans == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // rootView is passed twice, as rootView and as rtlPlans.
      return new ActivityMarketPostPlansBinding((RelativeLayout) rootView, btnCancel, btnFind,
          btnNext, cardBottom, layBottom, lnrPayment, rtlPlans, rvPostPlans, tvBottomTitle,
          tvNote);
    }
    // Converts the failing int id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
