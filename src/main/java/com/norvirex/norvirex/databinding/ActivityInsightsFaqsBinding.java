/*
 * Wraps the views of the activity_insights_faqs layout so callers get typed references instead of
 * looking up IDs themselves. Each inflate variant inflates the layout and passes its root to bind.
 * bind looks up seven required child views and builds the binding only if every one is found. The
 * fields are final and set once in the constructor, so one binding instance stays tied to one
 * inflated view tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class ActivityInsightsFaqsBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it is given to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowFaqMatch;

  @NonNull
  public final ImageView ivArrowFaqPro;

  @NonNull
  public final RelativeLayout layFaqMatch;

  @NonNull
  public final RelativeLayout layFaqPro;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final RecyclerView recycleFaqMatch;

  @NonNull
  public final RecyclerView recycleFaqPro;

  public ActivityInsightsFaqsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowFaqMatch, @NonNull ImageView ivArrowFaqPro,
      @NonNull RelativeLayout layFaqMatch, @NonNull RelativeLayout layFaqPro,
      @NonNull LinearLayout lnrPayment, @NonNull RecyclerView recycleFaqMatch,
      @NonNull RecyclerView recycleFaqPro) {
    this.rootView = rootView;
    this.ivArrowFaqMatch = ivArrowFaqMatch;
    this.ivArrowFaqPro = ivArrowFaqPro;
    this.layFaqMatch = layFaqMatch;
    this.layFaqPro = layFaqPro;
    this.lnrPayment = lnrPayment;
    this.recycleFaqMatch = recycleFaqMatch;
    this.recycleFaqPro = recycleFaqPro;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsightsFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no container to resolve its layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsightsFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout root rather than the
    // parent; attaching is done by the addView below, which keeps bind working on the root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_insights_faqs, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsightsFaqsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, and any failed lookup breaks out of this
    // labeled block to the throw below; reaching the return means all seven views were found.
    missingId: {
      id = R.id.ivArrowFaqMatch;
      // ViewBindings.findChildViewById searches rootView's descendants for the ID and yields null
      // if no such view exists.
      ImageView ivArrowFaqMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFaqMatch == null) {
        break missingId;
      }

      id = R.id.ivArrowFaqPro;
      ImageView ivArrowFaqPro = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFaqPro == null) {
        break missingId;
      }

      id = R.id.layFaqMatch;
      RelativeLayout layFaqMatch = ViewBindings.findChildViewById(rootView, id);
      if (layFaqMatch == null) {
        break missingId;
      }

      id = R.id.layFaqPro;
      RelativeLayout layFaqPro = ViewBindings.findChildViewById(rootView, id);
      if (layFaqPro == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.recycleFaqMatch;
      RecyclerView recycleFaqMatch = ViewBindings.findChildViewById(rootView, id);
      if (recycleFaqMatch == null) {
        break missingId;
      }

      id = R.id.recycleFaqPro;
      RecyclerView recycleFaqPro = ViewBindings.findChildViewById(rootView, id);
      if (recycleFaqPro == null) {
        break missingId;
      }

      return new ActivityInsightsFaqsBinding((LinearLayout) rootView, ivArrowFaqMatch,
          ivArrowFaqPro, layFaqMatch, layFaqPro, lnrPayment, recycleFaqMatch, recycleFaqPro);
    }
    // id still holds the ID of the first lookup that failed, so the message names only that view;
    // if ivArrowFaqMatch is present but ivArrowFaqPro is absent, the message ends with the
    // resource name of ivArrowFaqPro, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
