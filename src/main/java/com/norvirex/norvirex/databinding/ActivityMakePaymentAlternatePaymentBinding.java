/*
 * Gives typed, ready-to-use references to the views of the activity_make_payment_alternate_payment
 * layout, so callers never run their own id lookups. The path is inflate, which inflates the
 * layout and optionally adds it to a parent, then bind, which finds each required view by id in a
 * fixed order, then the constructor, which stores the results in public final fields. Four of
 * those fields wrap included sub-layouts in their own binding classes rather than holding raw
 * views. Nothing changes after construction. A missing view stops binding with a
 * NullPointerException that names the id, and getRoot hands back the top view, which bind requires
 * to be a RelativeLayout.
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
 * Instances are fixed snapshots of one view tree: every field is final and set once, so binding a
 * different or re-inflated tree means calling bind or inflate again to get a new object rather
 * than updating this one.
 */
public final class ActivityMakePaymentAlternatePaymentBinding {
    /**
     * Top view of the layout. It is the same object that was passed to bind, cast to
     * RelativeLayout, and it is what getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Button, CheckBox, EditText and TextView here are the com.norvirex.android.view classes, not
     * the android.widget ones. The views in the layout with these ids must be of those classes or
     * their subclasses, or bind fails with a ClassCastException rather than reporting a missing
     * view.
     */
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
     * View type from an external library. Bind asks only that a view with this id exists and can
     * be assigned to this type. It applies no setup of its own.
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
    @NonNull
    public final LinearLayout layPaymentOptions;
    /**
     * Unlike the neighbouring fields, this one and the next three hold binding objects for
     * included sub-layouts, not views. Reach the views inside them through these objects, which
     * bind built from each include's root view.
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
    public final LinearLayout lnrGooglePlay;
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
     * Kept only as a reference. Nothing in this class configures it, so any settings or content
     * loading are the job of whoever uses the binding.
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
    /**
     * This is the androidx.appcompat Toolbar, so the layout must declare that class for this id. A
     * platform android.widget.Toolbar would pass the null check but fail the cast in bind.
     */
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
    public final TextView tvCreditDebitCards;
    @NonNull
    public final TextView tvFinalPrice;
    @NonNull
    public final TextView tvGooglePlay;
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
    public final TextView tvPriceDesc;
    @NonNull
    public final TextView tvPricePlanText;
    @NonNull
    public final TextView tvProductId;
    @NonNull
    public final TextView tvRemove;
    @NonNull
    public final TextView tvUpi;
    @NonNull
    public final TextView tvWallets;

    /**
     * These four fields are declared apart from the rest, and they also sit last in the
     * constructor's parameter list and in bind's lookups. Only the constructor's order matters for
     * correctness, because its parameters are positional.
     */
    @NonNull
    public final TextView tvUPISubscriptionText;

    @NonNull
    public final TextView tvCardSubscriptionText;

    @NonNull
    public final CheckBox cbPromoCode;

    @NonNull
    public final LinearLayout lnrPromoCode;

    /**
     * Stores each argument in the field of the same name without checking it, so the non-null
     * guarantee comes only from going through bind. Parameters are positional and many share a
     * type, for example twenty TextView parameters in a row. Swapping two of them still compiles
     * and quietly wires the wrong view to a field. Adding a view means adding a field, a
     * parameter, an assignment, a lookup in bind and an argument in bind's constructor call, all
     * in matching positions.
     */
    public ActivityMakePaymentAlternatePaymentBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnMakeCreditDebitCardPayment,
            @NonNull Button btnPayNow, @NonNull CheckBox cbIsCardSubscription,
            @NonNull CheckBox cbIsUPISubscription, @NonNull CompactCreditCardInput compactCardInput,
            @NonNull EditText edtCardHolderName, @NonNull EditText edtEmail,
            @NonNull EditText edtMobile, @NonNull EditText edtPromoCode,
            @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout layBottom,
            @NonNull LinearLayout layPaymentOptions,
            @NonNull RawClaimTshirtMessageBinding layoutClaimTShirt,
            @NonNull RawPaymentDownloadChAppBinding layoutDownloadChApp,
            @NonNull RawPaymentStatusBinding layoutPaymentStatus,
            @NonNull RawProPurchaseSuccessBinding layoutProPurchase,
            @NonNull LinearLayout lnrAppliedPromoCode, @NonNull LinearLayout lnrApplyPromoCode,
            @NonNull LinearLayout lnrCreditDebitCard,
            @NonNull LinearLayout lnrCreditDebitCardDetails, @NonNull LinearLayout lnrEmail,
            @NonNull LinearLayout lnrGooglePlay, @NonNull LinearLayout lnrMobile,
            @NonNull LinearLayout lnrNetBanking, @NonNull LinearLayout lnrPayment,
            @NonNull LinearLayout lnrPlanDetails, @NonNull LinearLayout lnrUPIOptions,
            @NonNull LinearLayout lnrWallets, @NonNull WebView paymentWebView,
            @NonNull RecyclerView recyclerViewActiveOffers,
            @NonNull RecyclerView recyclerViewPlanFeatures,
            @NonNull RecyclerView recyclerViewUPIOptions,
            @NonNull RecyclerView recyclerViewWallets,
            @NonNull RelativeLayout rtlCardSubscription,
            @NonNull RelativeLayout rtlUPISubscription, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView tvActiveOffer,
            @NonNull TextView tvAppliedPromoCode, @NonNull TextView tvApply,
            @NonNull TextView tvChangePlan, @NonNull TextView tvCreditDebitCards,
            @NonNull TextView tvFinalPrice, @NonNull TextView tvGooglePlay,
            @NonNull TextView tvNetBanking, @NonNull TextView tvPlanDetailsTitle,
            @NonNull TextView tvPlanName, @NonNull TextView tvPlanNote, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceDesc, @NonNull TextView tvPricePlanText,
            @NonNull TextView tvProductId, @NonNull TextView tvRemove, @NonNull TextView tvUpi,
            @NonNull TextView tvWallets,
            @NonNull TextView tvUPISubscriptionText,
            @NonNull TextView tvCardSubscriptionText,
            @NonNull CheckBox cbPromoCode,
            @NonNull LinearLayout lnrPromoCode) {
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
        this.layPaymentOptions = layPaymentOptions;
        this.layoutClaimTShirt = layoutClaimTShirt;
        this.layoutDownloadChApp = layoutDownloadChApp;
        this.layoutPaymentStatus = layoutPaymentStatus;
        this.layoutProPurchase = layoutProPurchase;
        this.lnrAppliedPromoCode = lnrAppliedPromoCode;
        this.lnrApplyPromoCode = lnrApplyPromoCode;
        this.lnrCreditDebitCard = lnrCreditDebitCard;
        this.lnrCreditDebitCardDetails = lnrCreditDebitCardDetails;
        this.lnrEmail = lnrEmail;
        this.lnrGooglePlay = lnrGooglePlay;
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
        this.tvChangePlan = tvChangePlan;
        this.tvCreditDebitCards = tvCreditDebitCards;
        this.tvFinalPrice = tvFinalPrice;
        this.tvGooglePlay = tvGooglePlay;
        this.tvNetBanking = tvNetBanking;
        this.tvPlanDetailsTitle = tvPlanDetailsTitle;
        this.tvPlanName = tvPlanName;
        this.tvPlanNote = tvPlanNote;
        this.tvPrice = tvPrice;
        this.tvPriceDesc = tvPriceDesc;
        this.tvPricePlanText = tvPricePlanText;
        this.tvProductId = tvProductId;
        this.tvRemove = tvRemove;
        this.tvUpi = tvUpi;
        this.tvWallets = tvWallets;
        this.tvUPISubscriptionText = tvUPISubscriptionText;
        this.tvCardSubscriptionText = tvCardSubscriptionText;
        this.cbPromoCode = cbPromoCode;
        this.lnrPromoCode = lnrPromoCode;
    }

    /**
     * Returns the layout's top view, typed as RelativeLayout because bind already cast it. It is
     * the view to hand to whatever displays the layout.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against,
     * and the result stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityMakePaymentAlternatePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityMakePaymentAlternatePaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater. Passing true would make LayoutInflater.inflate
        // return the parent instead of the new layout root, and bind needs that root. A non-null
        // parent still supplies the layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_make_payment_alternate_payment, parent, false);
        // Attaching by hand after inflation places the view just as the inflater would have, while
        // keeping the inflated root in hand for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView. If a required view is missing, the exception
        // is thrown with the root already attached to parent.
        return bind(root);
    }

    /**
     * Works on any view tree that is already inflated, not only one coming from inflate. rootView
     * must be a RelativeLayout, since the constructor call casts it, and each id below must
     * resolve among its descendants. Every lookup is null-checked before the next one runs, so a
     * binding that is returned never holds a null field.
     */
    @NonNull
    public static ActivityMakePaymentAlternatePaymentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read the id of the
        // lookup that failed. Each step writes the id before it searches.
        int id;
        // A labeled block lets any failed lookup leave with break. That skips the return and lands
        // on the error path below, with id still holding the failing id.
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById is generic, so the requested type comes from the variable it is
            // assigned to. A view with this id but of another class fails at this assignment with
            // a ClassCastException. If rootView is not a ViewGroup the call returns null, so bind
            // reports this first id, btnCancel, as missing.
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

            id = R.id.layPaymentOptions;
            LinearLayout layPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (layPaymentOptions == null) {
                break missingId;
            }

            id = R.id.layoutClaimTShirt;
            // Looked up as a plain View, because the type of the include's root is the nested
            // binding's concern. Only its presence is checked here.
            View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
            if (layoutClaimTShirt == null) {
                break missingId;
            }
            // The outer binding keeps the object built by the nested binding class from the found
            // view, not the view itself. This object is what ends up in the layoutClaimTShirt
            // field.
            RawClaimTshirtMessageBinding binding_layoutClaimTShirt = RawClaimTshirtMessageBinding.bind(layoutClaimTShirt);

            // The same two steps as the block above: check that the include's root is present,
            // then wrap it in its matching binding class. The pattern repeats for the two includes
            // after this one.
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

            id = R.id.lnrGooglePlay;
            LinearLayout lnrGooglePlay = ViewBindings.findChildViewById(rootView, id);
            if (lnrGooglePlay == null) {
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

            // As with the other lookups, only the first match under rootView is used. If an
            // included layout reuses one of these ids, the order of the view tree decides which
            // view is bound.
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

            id = R.id.tvGooglePlay;
            TextView tvGooglePlay = ViewBindings.findChildViewById(rootView, id);
            if (tvGooglePlay == null) {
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

            id = R.id.tvWallets;
            TextView tvWallets = ViewBindings.findChildViewById(rootView, id);
            if (tvWallets == null) {
                break missingId;
            }

            id = R.id.tvUPISubscriptionText;
            TextView tvUPISubscriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tvUPISubscriptionText == null) {
                break missingId;
            }

            id = R.id.tvCardSubscriptionText;
            TextView tvCardSubscriptionText = ViewBindings.findChildViewById(rootView, id);
            if (tvCardSubscriptionText == null) {
                break missingId;
            }

            // The order of lookups decides only which missing id is reported first. Correct wiring
            // depends instead on the argument order in the constructor call below.
            id = R.id.cbPromoCode;
            CheckBox cbPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (cbPromoCode == null) {
                break missingId;
            }

            id = R.id.lnrPromoCode;
            LinearLayout lnrPromoCode = ViewBindings.findChildViewById(rootView, id);
            if (lnrPromoCode == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast is the first check on the root's
            // own type, so a root that is not a RelativeLayout fails here with a
            // ClassCastException after all the children were found. The four include fields
            // receive the nested binding objects, not the raw views found for them.
            return new ActivityMakePaymentAlternatePaymentBinding((RelativeLayout) rootView,
                    btnCancel, btnMakeCreditDebitCardPayment, btnPayNow, cbIsCardSubscription,
                    cbIsUPISubscription, compactCardInput, edtCardHolderName, edtEmail, edtMobile,
                    edtPromoCode, ivPlanIcon, layBottom, layPaymentOptions, binding_layoutClaimTShirt,
                    binding_layoutDownloadChApp, binding_layoutPaymentStatus, binding_layoutProPurchase,
                    lnrAppliedPromoCode, lnrApplyPromoCode, lnrCreditDebitCard,
                    lnrCreditDebitCardDetails, lnrEmail, lnrGooglePlay, lnrMobile, lnrNetBanking,
                    lnrPayment, lnrPlanDetails, lnrUPIOptions, lnrWallets, paymentWebView,
                    recyclerViewActiveOffers, recyclerViewPlanFeatures, recyclerViewUPIOptions,
                    recyclerViewWallets, rtlCardSubscription, rtlUPISubscription, scrollView,
                    toolbar, tvActiveOffer, tvAppliedPromoCode, tvApply, tvChangePlan,
                    tvCreditDebitCards, tvFinalPrice, tvGooglePlay, tvNetBanking, tvPlanDetailsTitle,
                    tvPlanName, tvPlanNote, tvPrice, tvPriceDesc, tvPricePlanText, tvProductId,
                    tvRemove, tvUpi, tvWallets, tvUPISubscriptionText, tvCardSubscriptionText, cbPromoCode, lnrPromoCode);
        }
        // Reaching this line means a lookup above returned null. getResourceName turns the numeric
        // id into "package:type/entry". For the first check this would read like
        // "com.norvirex.norvirex:id/btnCancel". Only the first missing view is reported, even
        // when several are absent, because the checks run in a fixed order and stop at the first
        // gap.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding object is created on this path, so callers get either a fully populated
        // binding or this exception, with the resource name of the missing view in its message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
