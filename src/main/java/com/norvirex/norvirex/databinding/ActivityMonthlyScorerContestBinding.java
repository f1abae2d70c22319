/*
 * Exposes the activity_monthly_scorer_contest layout as typed final fields. The layout has a
 * LinearLayout root with two buttons, an image, three step TextViews and a title, a RecyclerView,
 * a RelativeLayout content area and a LollipopFixedWebView. Callers reach these views through the
 * fields after inflate or bind. bind checks the eleven children one by one and builds the object
 * only when all exist; otherwise it throws, naming the first one missing.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMonthlyScorerContestBinding {
  /**
   * The root view given to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLeaderBoard;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final ImageView imgMonthlyScorer;

  @NonNull
  public final LinearLayout lnrSteps;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as LollipopFixedWebView, so the element under webView must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Keeps each reference as passed. Calling this directly bypasses the id lookups, so no check
   * ties the views to one tree.
   */
  public ActivityMonthlyScorerContestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeaderBoard, @NonNull Button btnTerms, @NonNull ImageView imgMonthlyScorer,
      @NonNull LinearLayout lnrSteps, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rtlMainContent, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo, @NonNull TextView tvTitle,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.btnLeaderBoard = btnLeaderBoard;
    this.btnTerms = btnTerms;
    this.imgMonthlyScorer = imgMonthlyScorer;
    this.lnrSteps = lnrSteps;
    this.recyclerView = recyclerView;
    this.rtlMainContent = rtlMainContent;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be turned into layout params until a
   * caller attaches it.
   */
  @NonNull
  public static ActivityMonthlyScorerContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyScorerContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monthly_scorer_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyScorerContestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported after the block.
    int id;
    // Lookups follow alphabetical id order, so tvStepThree is checked before tvStepTwo; with both
    // absent, the error names tvStepThree.
    missingId: {
      id = R.id.btnLeaderBoard;
      Button btnLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderBoard == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.imgMonthlyScorer;
      ImageView imgMonthlyScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlyScorer == null) {
        break missingId;
      }

      id = R.id.lnrSteps;
      LinearLayout lnrSteps = ViewBindings.findChildViewById(rootView, id);
      if (lnrSteps == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only finds the list; its adapter and layout manager are not set here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eleven lookups pass, so a root of the wrong
      // class surfaces last.
      return new ActivityMonthlyScorerContestBinding((LinearLayout) rootView, btnLeaderBoard,
          btnTerms, imgMonthlyScorer, lnrSteps, recyclerView, rtlMainContent, tvStepOne,
          tvStepThree, tvStepTwo, tvTitle, webView);
    }
    // getResourceName turns the failing id into its full resource name, so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
