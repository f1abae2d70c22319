/*
 * Holds ready references to every view of the make-payment screen layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which builds the tree from
 * R.layout.activity_make_payment and may attach it to a parent, or from bind when the tree already
 * exists; both paths end in bind. bind finds each required view by id under the root and wraps
 * four included sub-layouts in their own binding objects. It then hands everything to the
 * constructor, which only stores the references. If any required view is absent, bind stops at the
 * first gap and throws a NullPointerException naming that id, so it never returns a partly filled
 * instance.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.tenbis.library.views.CompactCreditCardInput;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; inflating or binding again produces a new instance and leaves this one
 * unchanged.
 */
public final class ActivityMakePaymentBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here, so binding a tree whose top
   * view is some other class fails with ClassCastException after all child lookups have already
   * succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMakeCreditDebitCardPayment;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox cbIsCardSubscription;

  @NonNull
  public final CheckBox cbIsUPISubscription;

  /**
   * The found view is cast to this external input type, so the layout must declare exactly that
   * class (or a subclass) at this id, or bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final CompactCreditCardInput compactCardInput;

  @NonNull
  public final EditText edtCardHolderName;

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
   * Stores the binding object of an included sub-layout, not the included view; that sub-layout's
   * own views are reached through this object. The next three fields follow the same pattern.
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
  public final LinearLayout lnrCreditDebitCard;

  @NonNull
  public final LinearLayout lnrCreditDebitCardDetails;

  @NonNull
  public final LinearLayout lnrEmail;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrNetBanking;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrPlanDetails;

  @NonNull
  public final LinearLayout lnrUPIOptions;

  @NonNull
  public final LinearLayout lnrWallets;

  /**
   * Held like any other view; nothing here loads content into it or manages its lifecycle, so that
   * is up to whoever uses the binding.
   */
  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final RecyclerView recyclerViewActiveOffers;

  @NonNull
  public final RecyclerView recyclerViewPlanFeatures;

  @NonNull
  public final RecyclerView recyclerViewUPIOptions;

  @NonNull
  public final RecyclerView recyclerViewWallets;

  @NonNull
  public final RelativeLayout rtlCardSubscription;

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
  public final TextView tvCardSubscriptionText;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvCreditDebitCards;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvNetBanking;

  @NonNull
  public final TextView tvPlanDetailsTitle;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePlanText;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUPISubscriptionText;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvWallets;

  public final LinearLayout lnrCreditDebitCards;

  /**
   * Same as lnrCreditDebitCards: unannotated, but bind still treats it as required.
   */
  public final LinearLayout lnrPaymentParent;

  /**
   * Stores each argument as given, with no null or type checks of its own; bind is the path that
   * guarantees every reference is present. Many parameters share a type, so the argument list in
   * bind must match this order exactly: a swapped pair of TextViews would compile and silently
   * wire the wrong view to a field.
   */
  public ActivityMakePaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMakeCreditDebitCardPayment, @NonNull Button btnPayNow,
      @NonNull CheckBox cbIsCardSubscription, @NonNull CheckBox cbIsUPISubscription,
      @NonNull CompactCreditCardInput compactCardInput, @NonNull EditText edtCardHolderName,
      @NonNull EditText edtEmail, @NonNull EditText edtMobile, @NonNull EditText edtPromoCode,
      @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout layBottom,
      @NonNull RawClaimTshirtMessageBinding layoutClaimTShirt,
      @NonNull RawPaymentDownloadChAppBinding layoutDownloadChApp,
      @NonNull RawPaymentStatusBinding layoutPaymentStatus,
      @NonNull RawProPurchaseSuccessBinding layoutProPurchase,
      @NonNull LinearLayout lnrAppliedPromoCode, @NonNull LinearLayout lnrApplyPromoCode,
      @NonNull LinearLayout lnrCreditDebitCard, @NonNull LinearLayout lnrCreditDebitCardDetails,
      @NonNull LinearLayout lnrEmail, @NonNull LinearLayout lnrMobile,
      @NonNull LinearLayout lnrNetBanking, @NonNull LinearLayout lnrPayment,
      @NonNull LinearLayout lnrPlanDetails, @NonNull LinearLayout lnrUPIOptions,
      @NonNull LinearLayout lnrWallets, @NonNull WebView paymentWebView,
      @NonNull RecyclerView recyclerViewActiveOffers, @NonNull RecyclerView recyclerViewPlanFeatures,
      @NonNull RecyclerView recyclerViewUPIOptions, @NonNull RecyclerView recyclerViewWallets,
      @NonNull RelativeLayout rtlCardSubscription, @NonNull RelativeLayout rtlUPISubscription,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvActiveOffer, @NonNull TextView tvAppliedPromoCode,
      @NonNull TextView tvApply, @NonNull TextView tvCardSubscriptionText,
      @NonNull TextView tvChangePlan, @NonNull TextView tvCreditDebitCards,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvNetBanking,
      @NonNull TextView tvPlanDetailsTitle, @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanNote, @NonNull TextView tvPrice, @NonNull TextView tvPricePlanText,
      @NonNull TextView tvRemove, @NonNull TextView tvUPISubscriptionText,
      @NonNull TextView tvUpi, @NonNull TextView tvWallets, @NonNull LinearLayout lnrCreditDebitCards, @NonNull LinearLayout lnrPaymentParent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMakeCreditDebitCardPayment = btnMakeCreditDebitCardPayment;
    this.btnPayNow = btnPayNow;
    this.cbIsCardSubscription = cbIsCardSubscription;
    this.cbIsUPISubscription = cbIsUPISubscription;
    this.compactCardInput = compactCardInput;
    this.edtCardHolderName = edtCardHolderName;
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
    this.lnrCreditDebitCard = lnrCreditDebitCard;
    this.lnrCreditDebitCardDetails = lnrCreditDebitCardDetails;
    this.lnrEmail = lnrEmail;
    this.lnrMobile = lnrMobile;
    this.lnrNetBanking = lnrNetBanking;
    this.lnrPayment = lnrPayment;
    this.lnrPlanDetails = lnrPlanDetails;
    this.lnrUPIOptions = lnrUPIOptions;
    this.lnrWallets = lnrWallets;
    this.paymentWebView = paymentWebView;
    this.recyclerViewActiveOffers = recyclerViewActiveOffers;
    this.recyclerViewPlanFeatures = recyclerViewPlanFeatures;
    this.recyclerViewUPIOptions = recyclerViewUPIOptions;
    this.recyclerViewWallets = recyclerViewWallets;
    this.rtlCardSubscription = rtlCardSubscription;
    this.rtlUPISubscription = rtlUPISubscription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvActiveOffer = tvActiveOffer;
    this.tvAppliedPromoCode = tvAppliedPromoCode;
    this.tvApply = tvApply;
    this.tvCardSubscriptionText = tvCardSubscriptionText;
    this.tvChangePlan = tvChangePlan;
    this.tvCreditDebitCards = tvCreditDebitCards;
    this.tvFinalPrice = tvFinalPrice;
    this.tvNetBanking = tvNetBanking;
    this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    this.tvPlanName = tvPlanName;
    this.tvPlanNote = tvPlanNote;
    this.tvPrice = tvPrice;
    this.tvPricePlanText = tvPricePlanText;
    this.tvRemove = tvRemove;
    this.tvUPISubscriptionText = tvUPISubscriptionText;
    this.tvUpi = tvUpi;
    this.tvWallets = tvWallets;
    this.lnrCreditDebitCards = lnrCreditDebitCards;
    this.lnrPaymentParent = lnrPaymentParent;
  }

  /**
   * Returns the same root given to the constructor, already typed as RelativeLayout, so callers
   * need no cast.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout parameters on the root element are not
   * turned into LayoutParams and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's LayoutParams; attaching is
   * done separately below.
   */
  @NonNull
  public static ActivityMakePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater.inflate with
    // attachment returns the parent rather than the inflated root, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_make_payment, parent, false);
    // attachToParent true with a null parent throws NullPointerException here; parent may be null
    // only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been attached, so if a required view is missing the
    // exception is thrown while the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order under rootView. The lookup is generic, so each
   * typed local receives the result through an unchecked cast: a view that has the right id but a
   * different class fails with ClassCastException at that assignment, not at the null check after
   * it.
   */
  @NonNull
  public static ActivityMakePaymentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found; each step must assign id before searching, or the error would report the
    // previous view.
    int id;
    // Labeled block: any break jumps past the return straight to the error path below and skips
    // all later lookups; the block cannot fall through normally because its last statement
    // returns.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView's children, not rootView itself,
      // and returns null when rootView is not a ViewGroup, in which case this first lookup already
      // breaks. If an id occurs more than once, the match inside the earliest child in child order
      // is taken.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMakeCreditDebitCardPayment;
      Button btnMakeCreditDebitCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCreditDebitCardPayment == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cbIsCardSubscription;
      CheckBox cbIsCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsCardSubscription == null) {
        break missingId;
      }

      id = R.id.cbIsUPISubscription;
      CheckBox cbIsUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsUPISubscription == null) {
        break missingId;
      }

      id = R.id.compactCardInput;
      CompactCreditCardInput compactCardInput = ViewBindings.findChildViewById(rootView, id);
      if (compactCardInput == null) {
        break missingId;
      }

      id = R.id.edtCardHolderName;
      EditText edtCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolderName == null) {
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

      // An included layout is fetched as a plain View, because only its id matters here; its
      // contents are then handed to the sub-layout's own binding class.
      id = R.id.layoutClaimTShirt;
      View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimTShirt == null) {
        break missingId;
      }
      // This nested binding is created before the remaining lookups have succeeded, so if a later
      // view turns out to be missing, this work is simply discarded along with the other locals.
      RawClaimTshirtMessageBinding binding_layoutClaimTShirt = RawClaimTshirtMessageBinding.bind(layoutClaimTShirt);

      // Same two-step pattern as layoutClaimTShirt: find the included view, then wrap it in its
      // binding.
      id = R.id.layoutDownloadChApp;
      View layoutDownloadChApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadChApp == null) {
        break missingId;
      }
      RawPaymentDownloadChAppBinding binding_layoutDownloadChApp = RawPaymentDownloadChAppBinding.bind(layoutDownloadChApp);

      // Same pattern again; the binding object, not the view, goes to the constructor.
      id = R.id.layoutPaymentStatus;
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      RawPaymentStatusBinding binding_layoutPaymentStatus = RawPaymentStatusBinding.bind(layoutPaymentStatus);

      // Last of the included layouts; after this point every lookup is a single typed view.
      id = R.id.layoutProPurchase;
      View layoutProPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutProPurchase == null) {
        break missingId;
      }
      RawProPurchaseSuccessBinding binding_layoutProPurchase = RawProPurchaseSuccessBinding.bind(layoutProPurchase);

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

      // Distinct from lnrCreditDebitCards near the end of this method; the two ids differ only by
      // a trailing s, and bind requires both.
      id = R.id.lnrCreditDebitCard;
      LinearLayout lnrCreditDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCard == null) {
        break missingId;
      }

      id = R.id.lnrCreditDebitCardDetails;
      LinearLayout lnrCreditDebitCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCardDetails == null) {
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

      id = R.id.lnrNetBanking;
      LinearLayout lnrNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (lnrNetBanking == null) {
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

      id = R.id.lnrWallets;
      LinearLayout lnrWallets = ViewBindings.findChildViewById(rootView, id);
      if (lnrWallets == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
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

      id = R.id.recyclerViewWallets;
      RecyclerView recyclerViewWallets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWallets == null) {
        break missingId;
      }

      id = R.id.rtlCardSubscription;
      RelativeLayout rtlCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlCardSubscription == null) {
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

      id = R.id.tvCardSubscriptionText;
      TextView tvCardSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubscriptionText == null) {
        break missingId;
      }

      id = R.id.tvChangePlan;
      TextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tvCreditDebitCards;
      TextView tvCreditDebitCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDebitCards == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvNetBanking;
      TextView tvNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBanking == null) {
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

      id = R.id.tvPricePlanText;
      TextView tvPricePlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlanText == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUPISubscriptionText;
      TextView tvUPISubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvUPISubscriptionText == null) {
        break missingId;
      }

      id = R.id.tvUpi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      id = R.id.tvWallets;
      TextView tvWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvWallets == null) {
        break missingId;
      }

      // Checked last together with lnrPaymentParent. Its place in this sequence only matters when
      // several views are missing at once, because the first missing id in this order is the one
      // reported.
      id = R.id.lnrCreditDebitCards;
      LinearLayout lnrCreditDebitCards = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCards == null) {
        break missingId;
      }
      // Example: if tvPrice and tvRemove are both absent, the tvPrice check breaks first, id still
      // equals R.id.tvPrice, and the exception message ends with that id's full resource name, in
      // package:id/tvPrice form.
      id = R.id.lnrPaymentParent;
      LinearLayout lnrPaymentParent = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentParent == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root cast assumes a
      // RelativeLayout, and the argument order must mirror the constructor's parameters one for
      // one.
      return new ActivityMakePaymentBinding((RelativeLayout) rootView, btnCancel,
          btnMakeCreditDebitCardPayment, btnPayNow, cbIsCardSubscription, cbIsUPISubscription,
          compactCardInput, edtCardHolderName, edtEmail, edtMobile, edtPromoCode, ivPlanIcon,
          layBottom, binding_layoutClaimTShirt, binding_layoutDownloadChApp,
          binding_layoutPaymentStatus, binding_layoutProPurchase, lnrAppliedPromoCode,
          lnrApplyPromoCode, lnrCreditDebitCard, lnrCreditDebitCardDetails, lnrEmail, lnrMobile,
          lnrNetBanking, lnrPayment, lnrPlanDetails, lnrUPIOptions, lnrWallets, paymentWebView,
          recyclerViewActiveOffers, recyclerViewPlanFeatures, recyclerViewUPIOptions,
          recyclerViewWallets, rtlCardSubscription, rtlUPISubscription, scrollView, toolbar,
          tvActiveOffer, tvAppliedPromoCode, tvApply, tvCardSubscriptionText, tvChangePlan,
          tvCreditDebitCards, tvFinalPrice, tvNetBanking, tvPlanDetailsTitle, tvPlanName,
          tvPlanNote, tvPrice, tvPricePlanText, tvRemove, tvUPISubscriptionText, tvUpi, tvWallets, lnrCreditDebitCards, lnrPaymentParent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if rootView's resources hold no name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never hands out an instance with a null field; a layout change that
    // drops a required id shows up at bind time, naming that id, rather than later as a null
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
