package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentGooglePlayBinding
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * The activity acts as its own listener for billing connection state and product detail replies.
 */
class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener,BillingClientStateListener,ProductDetailsResponseListener {
    lateinit var binding: ActivityMakePaymentGooglePlayBinding
    private var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    private var paymentSuccessJson: JSONObject? = null
    private var selectedUPIApp: UpiAppDetails? = null
    private var isSubscription: Boolean = false
    var inAppProductOffferId = ""
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentScreenPlanData: PaymentScreenPlanData? = null
    private var jsonRequestStore: JsonObject? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var shareView: View? = null
    private val REQUEST_SELECT_BANK = 1

    private var inAppPurchaseModel: InAppPurchaseModel? = null
    internal var dialog: Dialog? = null
    private var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    private var linkText: String? = null
    private var matchId = 0
    private var isCouponApplied = false

    private var billingClient: BillingClient? = null
    private var purchase: Purchase? = null
    private var activePromoCodeList = ArrayList<PromoCodeModel>()

    private var paymentId = 10
    private var planId: Int? = 0
    private var price = ""
    private var proType = ""
    private var finalPrice = ""
    private var couponMasterId: Int? = -1
    private var isClaimTshirtsFlow = true
    private var userCouponMappingId: Int? = -1
    private var invalidPaymentType = ""
    private var tagForEvent = ""
    private var couponCode = ""
    private var paymentMethod = ""
    private var shareText = ""
    private var maxLength = 10
    private var minLength = 10
    private var paymentType = ""
    private var isUpdateRequest=false
    var proPlanGoogleList = ArrayList<InAppProduct>()

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentGooglePlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F
        bindWidgetEventHandler()
        initData()
        // The billing client is created before establishConnection runs, so that the connection
        // has a client to start.
        initialiseInAppBilling()
        establishConnection()
    }


    override fun getTheme(): Resources.Theme {
        val theme: Resources.Theme = super.getTheme()
        // The framework may call getTheme before the body of onCreate and more than once, so the
        // payment details are read from the intent here, before the theme is chosen.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        // Each call sets both the actual and the discounted price back to the base price. When no
        // details were passed, these safe calls do nothing.
        paymentRequestDetails?.actualPrice = paymentRequestDetails?.price
        paymentRequestDetails?.discountedPrice = paymentRequestDetails?.price
        // Marketplace payments use their own theme
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            // The marketplace theme is applied only when paymentFor is exactly "market_place". A
            // null paymentFor compares as not equal and keeps the default theme.
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }

}
