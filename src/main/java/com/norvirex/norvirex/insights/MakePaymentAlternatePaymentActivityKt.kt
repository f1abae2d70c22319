package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentAlternatePaymentBinding
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import java.util.ArrayList
import org.json.JSONObject

/**
 * A single screen that receives results from Razorpay, Google Play Billing (connection, product
 * details, purchases, user-choice billing) and credit card form state changes.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {
    /**
     * It is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jsonRequestStore: JsonObject
    private var selectedUPIApp: UpiAppDetails? = null
    private lateinit var selectedPaymentData: PaymentDataModel
    internal var dialog: Dialog? = null
    private var matchId = 0
    private var paymentId: Int = 0
    var razorPayMId = ""
    private var couponCode = ""
    private var finalPrice = ""
    private var tagForEvent = ""
    private var planId: Int? = 0
    private var paymentType = ""
    private var price = ""
    private var proType = ""
    private var inAppProductOffferId = ""
    private var invalidPaymentType = ""
    private var linkText: String? = null
    private var shareText = ""
    private var shareView: android.view.View? = null
    private var giftProUserId = 0
    var isUpdateRequest = false
    private var paymentMethod = ""
    private var minLength = 10
    private var maxLength = 10
    private var externalTransactionToken = ""
    var paymentRequestDetails: PaymentRequestDetails? = null
        private set
    var otherVPA: String? = null
    private var isCouponApplied = false
    private var payTmRequestParams: PayTmRequestParams? = null
    var isUPIIntentEnable = 0
    lateinit var binding: ActivityMakePaymentAlternatePaymentBinding
    var proPlanGoogleList = arrayListOf<InAppProduct>()
    private var isOnlyDisplayGooglePayOption = false
    private var paymentSettingJsonObject: JSONObject? = null
    private var country: Country? = null
    internal var paymentSuccessJson: JSONObject? = null
    private var isSubscription = false

    private var inAppPurchaseModel: InAppPurchaseModel? = null
    var razorpay: Razorpay? = null
        private set

    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
        private set
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null

    private var billingClient: BillingClient? = null
    private var creditCard: CreditCard? = null
    private var purchase: Purchase? = null
    private var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    private val REQUEST_SELECT_BANK = 1
    private var activePromoCodeList = ArrayList<PromoCodeModel>()
    var upiAppsList = ArrayList<UpiAppDetails>()
        private set
    private var banksList = ArrayList<PaymentDataModel>()
    private var popularBanksList = ArrayList<PaymentDataModel>()
    var walletsList = ArrayList<PaymentDataModel>()
        private set
    private var couponMasterId: Int? = -1
    private var isClaimTshirtsFlow = true
    private var userCouponMappingId: Int? = -1

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before the toolbar is handed to
        // the action bar, because both read from binding.
        binding = ActivityMakePaymentAlternatePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        getPaymentScreenSetting()
    }

    /**
     * The theme is resolved when the window is set up, which can happen before the body of
     * onCreate runs. So this is where paymentRequestDetails first gets its value, not in onCreate.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // Without the extra, paymentRequestDetails stays as it is (null on first use), and the
        // default theme is kept.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails =
                intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        // The safe call plus String?.equals gives false when paymentRequestDetails or paymentFor
        // is null, so a missing value never throws and keeps the default theme.
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            // force = true lets the marketplace style override attributes already set by the base
            // theme.
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }
}
