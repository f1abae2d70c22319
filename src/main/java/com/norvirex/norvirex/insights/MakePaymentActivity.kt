package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged {

    companion object

    lateinit var binding: ActivityMakePaymentBinding
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    private var paymentSettingJsonObject: JSONObject? = null
    private var matchId = 0
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    private var planId: Int? = 0
    private var giftProUserId = 0
    val upiAppsList: ArrayList<UpiAppDetails> = ArrayList()
    private var selectedUPIApp: UpiAppDetails? = null
    var otherVPA: String? = null
    private var country: Country? = null
    private var linkText: String? = null
    private var isCouponApplied: Boolean = false
    private var price = ""
    private var proType: String = ""
    private var finalPrice: String = ""
    private var couponMasterId: Int? = -1
    var isUPIIntentEnable = 0
    var shareView: View? = null

    private var userCouponMappingId: Int? = -1
    var creditCard: CreditCard? = null
    var selectedPaymentData: PaymentDataModel? = null
    private var paymentId: Int = 0
    var razorPayMId: String? = ""
    var razorpay: Razorpay? = null
    var payTmRequestParams: PayTmRequestParams? = null
    private var couponCode = ""
    var shareText = ""
    private var maxLength = 10
    private var minLength = 10
    var proPlanGoogleList = arrayListOf<InAppProduct>()
    var paymentRequestDetails: PaymentRequestDetails? = null

    internal var dialog: Dialog? = null
    internal var paymentSuccessJson: JSONObject? = null
    var isUpdateRequest: Boolean = false
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    private var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    /**
     * Request code used to match the result that comes back from the bank selection screen.
     */
    private val REQUEST_SELECT_BANK = 1
    private var activePromoCodeList: ArrayList<PromoCodeModel> = ArrayList()
    private var banksList: ArrayList<PaymentDataModel> = ArrayList()
    private var popularBanksList: ArrayList<PaymentDataModel> = ArrayList()
    val walletsList: ArrayList<PaymentDataModel> = ArrayList()
    private var isClaimTshirtsFlow = true
    private var invalidPaymentType = ""
    private var tagForEvent = ""
    private var paymentMethod = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentBinding.inflate(layoutInflater)
        val view: View = binding.root
        // The binding must be the content view before its toolbar is passed to setSupportActionBar
        // below.
        setContentView(view)

        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        // Called only after the layout and action bar are in place, so it can use them.
        getPaymentScreenSetting()
    }

    // Marketplace payments use their own theme
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // The extra is read here rather than in onCreate, so the marketplace check runs whenever
        // the theme is requested. The cast throws if the extra holds some other type.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent?.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        // With no details or a null paymentFor this comparison is false, and the default theme is
        // kept.
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            // Passing true forces the marketplace attributes to replace any already set on this
            // theme.
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }
}
