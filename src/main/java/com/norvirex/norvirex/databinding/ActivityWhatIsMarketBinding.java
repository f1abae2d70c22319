/*
 * Binds the views of the activity_what_is_market layout to typed final fields, so callers can
 * reach each child without repeating lookups. The inflate overloads build the view tree from that
 * layout and hand it to bind. bind finds all twenty children by resource id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it casts the root to
 * NestedScrollView and passes everything to the constructor. The constructor itself checks
 * nothing; only bind verifies that each child exists.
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

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * Holds view references only and keeps no other state; every field is assigned once, in the
 * constructor.
 */
public final class ActivityWhatIsMarketBinding {
  /**
   * This is the view bind received, cast to NestedScrollView. A layout whose top element is
   * another class fails with a ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnPostAd;

  @NonNull
  public final Button btnStartSelling;

  /**
   * indicator and tipsIndicator are separate widgets of different classes, each found under its
   * own id.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout lnrPlans;

  @NonNull
  public final LinearLayout lnrTestimonial;

  @NonNull
  public final LinearLayout lnrTips;

  @NonNull
  public final WrapContentViewPager pagerTestimonial;

  @NonNull
  public final WrapContentViewPager pagerTips;

  @NonNull
  public final RecyclerView rvMarketStatements;

  @NonNull
  public final RecyclerView rvPostPlans;

  @NonNull
  public final ScrollingPagerIndicator tipsIndicator;

  @NonNull
  public final TextView tvActiveUsers;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvHelpTextButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPlanHeader;

  @NonNull
  public final TextView tvTestimonialTitle;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTipsTitle;

  public ActivityWhatIsMarketBinding(@NonNull NestedScrollView rootView, @NonNull Button btnContinue,
      @NonNull Button btnPostAd, @NonNull Button btnStartSelling, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout lnrPlans, @NonNull LinearLayout lnrTestimonial,
      @NonNull LinearLayout lnrTips, @NonNull WrapContentViewPager pagerTestimonial,
      @NonNull WrapContentViewPager pagerTips, @NonNull RecyclerView rvMarketStatements,
      @NonNull RecyclerView rvPostPlans, @NonNull ScrollingPagerIndicator tipsIndicator,
      @NonNull TextView tvActiveUsers, @NonNull TextView tvHelpText,
      @NonNull TextView tvHelpTextButton, @NonNull TextView tvNote, @NonNull TextView tvPlanHeader,
      @NonNull TextView tvTestimonialTitle, @NonNull TextView tvTextOne,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPostAd = btnPostAd;
    this.btnStartSelling = btnStartSelling;
    this.indicator = indicator;
    this.lnrPlans = lnrPlans;
    this.lnrTestimonial = lnrTestimonial;
    this.lnrTips = lnrTips;
    this.pagerTestimonial = pagerTestimonial;
    this.pagerTips = pagerTips;
    this.rvMarketStatements = rvMarketStatements;
    this.rvPostPlans = rvPostPlans;
    this.tipsIndicator = tipsIndicator;
    this.tvActiveUsers = tvActiveUsers;
    this.tvHelpText = tvHelpText;
    this.tvHelpTextButton = tvHelpTextButton;
    this.tvNote = tvNote;
    this.tvPlanHeader = tvPlanHeader;
    this.tvTestimonialTitle = tvTestimonialTitle;
    this.tvTextOne = tvTextOne;
    this.tvTipsTitle = tvTipsTitle;
  }

  /**
   * Returns the same root instance on every call, the one given to the constructor.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater cannot build layout
   * parameters for the root from a container, and the new tree is attached nowhere.
   */
  @NonNull
  public static ActivityWhatIsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because this method calls parent.addView itself.
   */
  @NonNull
  public static ActivityWhatIsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater derive the root's layout parameters from
    // parent, and leaves the attach decision to the step below.
    View root = inflater.inflate(R.layout.activity_what_is_market, parent, false);
    // Attaching happens before bind. If a child is missing, this method throws after the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so inflate and bind share one failure path.
    return bind(root);
  }

  @NonNull
  public static ActivityWhatIsMarketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the error
    // code below. At that point id still holds the resource id of the view that was not found.
    missingId: {
      // Lookups run in field order. If btnContinue and tvNote were both absent, only btnContinue
      // would be reported, because the block is left at the first null.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPostAd;
      Button btnPostAd = ViewBindings.findChildViewById(rootView, id);
      if (btnPostAd == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lnrPlans;
      LinearLayout lnrPlans = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlans == null) {
        break missingId;
      }

      id = R.id.lnrTestimonial;
      LinearLayout lnrTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (lnrTestimonial == null) {
        break missingId;
      }

      id = R.id.lnrTips;
      LinearLayout lnrTips = ViewBindings.findChildViewById(rootView, id);
      if (lnrTips == null) {
        break missingId;
      }

      id = R.id.pagerTestimonial;
      WrapContentViewPager pagerTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (pagerTestimonial == null) {
        break missingId;
      }

      id = R.id.pagerTips;
      WrapContentViewPager pagerTips = ViewBindings.findChildViewById(rootView, id);
      if (pagerTips == null) {
        break missingId;
      }

      id = R.id.rvMarketStatements;
      RecyclerView rvMarketStatements = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketStatements == null) {
        break missingId;
      }

      id = R.id.rvPostPlans;
      RecyclerView rvPostPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPostPlans == null) {
        break missingId;
      }

      id = R.id.tipsIndicator;
      ScrollingPagerIndicator tipsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tipsIndicator == null) {
        break missingId;
      }

      id = R.id.tvActiveUsers;
      TextView tvActiveUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUsers == null) {
        break missingId;
      }

      id = R.id.tvHelpText;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tvHelpTextButton;
      TextView tvHelpTextButton = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTextButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPlanHeader;
      TextView tvPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHeader == null) {
        break missingId;
      }

      id = R.id.tvTestimonialTitle;
      TextView tvTestimonialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialTitle == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      TextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast only here.
      return new ActivityWhatIsMarketBinding((NestedScrollView) rootView, btnContinue, btnPostAd,
          btnStartSelling, indicator, lnrPlans, lnrTestimonial, lnrTips, pagerTestimonial,
          pagerTips, rvMarketStatements, rvPostPlans, tipsIndicator, tvActiveUsers, tvHelpText,
          tvHelpTextButton, tvNote, tvPlanHeader, tvTestimonialTitle, tvTextOne, tvTipsTitle);
    }
    // getResourceName turns the numeric id into its resource name. A missing tvNote is therefore
    // reported by its id entry rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
