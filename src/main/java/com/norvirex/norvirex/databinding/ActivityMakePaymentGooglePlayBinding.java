/*
 * Gives typed, final references to the views of the activity_make_payment_google_play layout so
 * callers need no per-view lookups or casts. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds every required child by id in a fixed order and wraps four included
 * sub-layouts in their own binding classes. Only when all lookups succeed does it call the
 * constructor, which stores each reference once. If any id is absent, bind stops at the first gap
 * and throws, so no instance ever holds a partial set of views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * One instance belongs to one inflated view tree; its fields never change after construction, so a
 * new tree needs a new call to inflate or bind.
 */
public final class ActivityMakePaymentGooglePlayBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout there, so a layout whose root is another
   * type fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox cbIsUPISubscription;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final AppCompatImageView ivPlanIcon;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Unlike the plain view fields, this and the three layout fields after it hold binding objects
   * for included layouts, so their inner views are reached through these objects.
   */
  @NonNull
  public final RawClaimTshirtMessageBinding layoutClaimTShirt;

  @NonNull
  public final RawPaymentDownloadChAppBinding layoutDownloadChApp;

  @NonNull
  public final RawPaymentStatusBinding layoutPaymentStatus;

  @NonNull
  public final RawProPurchaseSuccessBinding layoutProPurchase;

  @NonNull
  public final LinearLayout lnrAppliedPromoCode;

  @NonNull
  public final LinearLayout lnrApplyPromoCode;

  @NonNull
  public final LinearLayout lnrEmail;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrPlanDetails;

  @NonNull
  public final LinearLayout lnrUPIOptions;

  @NonNull
  public final RecyclerView recyclerViewActiveOffers;

  @NonNull
  public final RecyclerView recyclerViewPlanFeatures;

  @NonNull
  public final RecyclerView recyclerViewUPIOptions;

  @NonNull
  public final RelativeLayout rtlUPISubscription;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveOffer;

  @NonNull
  public final TextView tvAppliedPromoCode;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPlanDetailsTitle;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPricePlanText;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUpi;

  /**
   * Only assigns fields and does no lookup or null check of its own; code that calls it directly
   * instead of through bind must supply views that belong to this layout.
   */
  public ActivityMakePaymentGooglePlayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnPayNow, @NonNull CheckBox cbIsUPISubscription,
      @NonNull EditText edtEmail, @NonNull EditText edtMobile, @NonNull EditText edtPromoCode,
      @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout layBottom,
      @NonNull RawClaimTshirtMessageBinding layoutClaimTShirt,
      @NonNull RawPaymentDownloadChAppBinding layoutDownloadChApp,
      @NonNull RawPaymentStatusBinding layoutPaymentStatus,
      @NonNull RawProPurchaseSuccessBinding layoutProPurchase,
      @NonNull LinearLayout lnrAppliedPromoCode, @NonNull LinearLayout lnrApplyPromoCode,
      @NonNull LinearLayout lnrEmail, @NonNull LinearLayout lnrMobile,
      @NonNull LinearLayout lnrPayment, @NonNull LinearLayout lnrPlanDetails,
      @NonNull LinearLayout lnrUPIOptions, @NonNull RecyclerView recyclerViewActiveOffers,
      @NonNull RecyclerView recyclerViewPlanFeatures, @NonNull RecyclerView recyclerViewUPIOptions,
      @NonNull RelativeLayout rtlUPISubscription, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvActiveOffer, @NonNull TextView tvAppliedPromoCode,
      @NonNull TextView tvApply, @NonNull TextView tvChangePlan, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvPlanDetailsTitle, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNote, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvPricePlanText, @NonNull TextView tvProductId, @NonNull TextView tvRemove,
      @NonNull TextView tvUpi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPayNow = btnPayNow;
    this.cbIsUPISubscription = cbIsUPISubscription;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtPromoCode = edtPromoCode;
    this.ivPlanIcon = ivPlanIcon;
    this.layBottom = layBottom;
    this.layoutClaimTShirt = layoutClaimTShirt;
    this.layoutDownloadChApp = layoutDownloadChApp;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.layoutProPurchase = layoutProPurchase;
    this.lnrAppliedPromoCode = lnrAppliedPromoCode;
    this.lnrApplyPromoCode = lnrApplyPromoCode;
    this.lnrEmail = lnrEmail;
    this.lnrMobile = lnrMobile;
    this.lnrPayment = lnrPayment;
    this.lnrPlanDetails = lnrPlanDetails;
    this.lnrUPIOptions = lnrUPIOptions;
    this.recyclerViewActiveOffers = recyclerViewActiveOffers;
    this.recyclerViewPlanFeatures = recyclerViewPlanFeatures;
    this.recyclerViewUPIOptions = recyclerViewUPIOptions;
    this.rtlUPISubscription = rtlUPISubscription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvActiveOffer = tvActiveOffer;
    this.tvAppliedPromoCode = tvAppliedPromoCode;
    this.tvApply = tvApply;
    this.tvChangePlan = tvChangePlan;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    this.tvPlanName = tvPlanName;
    this.tvPlanNote = tvPlanNote;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPricePlanText = tvPricePlanText;
    this.tvProductId = tvProductId;
    this.tvRemove = tvRemove;
    this.tvUpi = tvUpi;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePaymentGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no parent to resolve against,
    // which is the usual LayoutInflater behaviour without a parent; use the three-argument form
    // when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePaymentGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so that the
    // returned root is the inflated layout itself rather than the parent; the parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_make_payment_google_play, parent, false);
    // Attaching is done by hand here, which means attachToParent true requires a non-null parent
    // or addView has nothing to be called on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view raises its exception with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMakePaymentGooglePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor, and control
    // falls to the error path after it. The final return inside the block is the only way out with
    // a result.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which is the case the check after it handles.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cbIsUPISubscription;
      CheckBox cbIsUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsUPISubscription == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.ivPlanIcon;
      AppCompatImageView ivPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layoutClaimTShirt;
      // An included layout is first found as a plain View so it can be passed to its own binding
      // class.
      View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimTShirt == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required views and can throw its own
      // missing-view error before the lookups below ever run.
      RawClaimTshirtMessageBinding binding_layoutClaimTShirt = RawClaimTshirtMessageBinding.bind(layoutClaimTShirt);

      id = R.id.layoutDownloadChApp;
      View layoutDownloadChApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadChApp == null) {
        break missingId;
      }
      RawPaymentDownloadChAppBinding binding_layoutDownloadChApp = RawPaymentDownloadChAppBinding.bind(layoutDownloadChApp);

      id = R.id.layoutPaymentStatus;
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      RawPaymentStatusBinding binding_layoutPaymentStatus = RawPaymentStatusBinding.bind(layoutPaymentStatus);

      id = R.id.layoutProPurchase;
      View layoutProPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutProPurchase == null) {
        break missingId;
      }
      RawProPurchaseSuccessBinding binding_layoutProPurchase = RawProPurchaseSuccessBinding.bind(layoutProPurchase);

      // From here to tvUpi the lookups follow the same pattern, and their order decides which id
      // is reported when several are absent. For example, if lnrEmail and tvUpi were both missing,
      // id would hold R.id.lnrEmail at the break and only that name would appear.
      id = R.id.lnrAppliedPromoCode;
      LinearLayout lnrAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.lnrApplyPromoCode;
      LinearLayout lnrApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.lnrEmail;
      LinearLayout lnrEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmail == null) {
        break missingId;
      }

      id = R.id.lnrMobile;
      LinearLayout lnrMobile = ViewBindings.findChildViewById(rootView, id);
      if (lnrMobile == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.lnrPlanDetails;
      LinearLayout lnrPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanDetails == null) {
        break missingId;
      }

      id = R.id.lnrUPIOptions;
      LinearLayout lnrUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrUPIOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewActiveOffers;
      RecyclerView recyclerViewActiveOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActiveOffers == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanFeatures;
      RecyclerView recyclerViewPlanFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanFeatures == null) {
        break missingId;
      }

      id = R.id.recyclerViewUPIOptions;
      RecyclerView recyclerViewUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUPIOptions == null) {
        break missingId;
      }

      id = R.id.rtlUPISubscription;
      RelativeLayout rtlUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlUPISubscription == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveOffer;
      TextView tvActiveOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOffer == null) {
        break missingId;
      }

      id = R.id.tvAppliedPromoCode;
      TextView tvAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvChangePlan;
      TextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanDetailsTitle;
      TextView tvPlanDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanNote;
      TextView tvPlanNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNote == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPricePlanText;
      TextView tvPricePlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlanText == null) {
        break missingId;
      }

      id = R.id.tvProductId;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUpi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so each constructor argument
      // satisfies its NonNull annotation. The four layout arguments are the wrapper bindings, not
      // the raw included views.
      return new ActivityMakePaymentGooglePlayBinding((RelativeLayout) rootView, btnCancel,
          btnPayNow, cbIsUPISubscription, edtEmail, edtMobile, edtPromoCode, ivPlanIcon, layBottom,
          binding_layoutClaimTShirt, binding_layoutDownloadChApp, binding_layoutPaymentStatus,
          binding_layoutProPurchase, lnrAppliedPromoCode, lnrApplyPromoCode, lnrEmail, lnrMobile,
          lnrPayment, lnrPlanDetails, lnrUPIOptions, recyclerViewActiveOffers,
          recyclerViewPlanFeatures, recyclerViewUPIOptions, rtlUPISubscription, scrollView, toolbar,
          tvActiveOffer, tvAppliedPromoCode, tvApply, tvChangePlan, tvFinalPrice,
          tvPlanDetailsTitle, tvPlanName, tvPlanNote, tvPrice, tvPriceDesc, tvPricePlanText,
          tvProductId, tvRemove, tvUpi);
    }
    // id still holds the last value assigned before the break, the one whose lookup failed.
    // getResourceName turns that integer into its readable resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures are reported as NullPointerException, so callers that want to handle a layout
    // without one of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
