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
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.model.ProPlanItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.razorpay.BaseRazorpay
import retrofit2.Response
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonParser
import com.razorpay.PaymentData
import com.razorpay.ValidationListener
import org.json.JSONException
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import retrofit2.Call
import android.app.Activity
import android.text.Html
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import android.annotation.SuppressLint
import android.net.Uri
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.marketplace.ActivityChooseMarketPlacePlan
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.android.billingclient.api.QueryProductDetailsParams
import java.util.Locale
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import org.json.JSONArray
import com.android.billingclient.api.UserChoiceDetails
import com.tenbis.library.consts.CardType
import android.text.InputFilter
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.model.User
import android.text.InputType
import android.view.MenuItem
import com.norvirex.android.util.showBottomSuccessBar
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import com.norvirex.norvirex.ShareBottomSheetFragment

/**
 * The activity is itself the listener for Razorpay results, plan selection, the card input, the
 * billing connection, product details, purchase updates and the user's choice of alternative
 * billing, so every callback lands on this instance and works on the fields declared below.
 */
@Suppress("DEPRECATION")
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {
    /**
     * The pending update request that storeUpdateRequest builds; null until then.
     */
    private var jsonRequestStore: JsonObject? = null
    /**
     * Set when a UPI grid entry is tapped. Its packageName is sent as package_name in every
     * add-payment request and decides in initializeRazorPayment between the intent flow for that
     * app and a typed VPA.
     */
    var selectedUPIApp: UpiAppDetails? = null
    /**
     * The wallet tapped in the grid or the bank returned by BankListActivity; its code is sent to
     * Razorpay as wallet or bank, and its title is the merchant name in analytics.
     */
    var selectedPaymentData: PaymentDataModel? = null
    // global variables
    var dialog: Dialog? = null
    /**
     * Read from the match_id intent extra for live stream and score ticker payments; other payment
     * types keep 0, which is still sent in the pro requests.
     */
    @JvmField
    var matchId = 0
    /**
     * Set only through onPaymentMethodSelected (10 for Google Play, 2 otherwise) and sent as
     * payment_id in add-payment and update requests.
     */
    @JvmField
    var paymentId: Int = 0
    /**
     * The key_id from the razorpay_settings object of the payment settings; initData builds the
     * Razorpay client from it, so it must be filled before initData runs.
     */
    var razorPayMId = ""
    /**
     * The coupon carried in the request details, or the code typed when applying; the tvRemove
     * handler sets it back to null.
     */
    var couponCode: String? = ""
    /**
     * The amount actually charged. It starts as the request price, becomes discount_amount after a
     * coupon is applied and returns to price in onRemovePromoClick; one-time pro and live stream
     * requests send it as amount.
     */
    var finalPrice: String? = ""
    /**
     * Source value attached to analytics events; the values OFFER_POST and BIRTHDAY also make
     * initData apply a carried coupon on its own for pro payments.
     */
    var tagForEvent: String? = ""
    /**
     * Plan id copied from the request details; it goes into coupon requests, subscription requests
     * and the pro flag saved by updateProFlag.
     */
    @JvmField
    var planId: Int? = 0
    private var paymentType = ""
    /**
     * The undiscounted amount; getRequest sends it to the coupon API so the server prices the
     * coupon against the full amount.
     */
    var price: String? = ""
    /**
     * Plan type from the server reply (monthly, yearly or infinity); displayProSuccessMessage
     * picks its colours and buttons from it and updateProFlag stores it on the user.
     */
    @JvmField
    var proType: String? = ""
    /**
     * Must be assigned before a subscription flow starts; it is empty until then.
     */
    private var inAppProductOffferId = ""
    /**
     * The invalid_payment_message text from the coupon reply.
     */
    var invalidPaymentType = ""
    /**
     * Link placed into the share message by the share buttons.
     */
    var linkText: String? = null
    /**
     * Text handed to the share sheet as extra_share_text by shareBitmap.
     */
    var shareText: String? = ""
    /**
     * The view captured into the share image by getShareBitmap; it must be set before shareView is
     * called.
     */
    var shareView: android.view.View? = null
    /**
     * Recipient of a gift pro, read from the playerId extra; sent as to_user_id in the gift add
     * and update requests.
     */
    var giftProUserId = 0
    /**
     * Becomes true once the server has accepted a payment update; onBackPressed returns RESULT_OK
     * with result extras only then, and the per-match live stream and score ticker buttons check
     * it before setting their results.
     */
    var isUpdateRequest = false
    /**
     * The chosen method: upi, card, wallet, netbanking or googlePlay. Razorpay receives it as
     * method, and it also decides the subscription route and the merchant name logged.
     */
    var paymentMethod = ""
    /**
     * Allowed mobile length range used by validate; checkIsMobileRequired replaces both with the
     * values of the user's country.
     */
    var minLength = 10
    var maxLength = 10
    /**
     * Empty until the user picks alternative billing in the Play sheet; from then it is sent with
     * every add-payment request and every Razorpay result.
     */
    var externalTransactionToken = ""
    // inputs
    @JvmField
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Sent to Razorpay as vpa when the chosen UPI entry has no app package.
     */
    var otherVPA: String? = null
    /**
     * True while a coupon discount is in effect; onPlanSelect uses it to remove the coupon before
     * switching plans.
     */
    var isCouponApplied = false
    @JvmField
    var payTmRequestParams: PayTmRequestParams? = null
    var isUPIIntentEnable = 0
    lateinit var binding: ActivityMakePaymentAlternatePaymentBinding
    /**
     * Google Play products searched in applyPromoCode for the discounted price text when
     * formattedPrice is set.
     */
    var proPlanGoogleList = arrayListOf<InAppProduct>()
    /**
     * Chooses in initialiseInAppBilling whether the billing client also registers for user choice
     * billing.
     */
    private var isOnlyDisplayGooglePayOption = false
    /**
     * The settings reply saved for later rebuilds of the UPI and wallet grids, such as after the
     * autopay box changes or a coupon is removed.
     */
    var paymentSettingJsonObject: JSONObject? = null
    /**
     * The user's country looked up in checkIsMobileRequired; its mobile length limits drive
     * validate.
     */
    var country: Country? = null
    /**
     * The last reply of a payment update call; every success view reads its texts, images and
     * button labels from keys in it.
     */
    var paymentSuccessJson: JSONObject? = null
    /**
     * Whether the Play product is a subscription, from isDefaultSubscriptionOn of the plan data;
     * it picks SUBS or INAPP for the query and the branch of launchPurchaseFlow.
     */
    private var isSubscription = false

    /**
     * The server's description of the Play purchase: product, offer, order, customer and
     * transaction ids used for the query, the launch and the update request.
     */
    var inAppPurchaseModel: InAppPurchaseModel? = null
    // payment gateway
    var razorpay: Razorpay? = null

    /**
     * Adapter for the active offers list, created by updateActivePromoCode the first time matching
     * offers exist and refreshed with setNewData afterwards.
     */
    internal var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    /**
     * Plan data whose subscription flags are read when removing a coupon and when starting a Play
     * purchase.
     */
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    /**
     * Cached plan list; getProDrawerPlanData opens the plan sheet from it without a new request
     * when it is set.
     */
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null

    /**
     * Play billing client built in initialiseInAppBilling from onCreate and released in onDestroy.
     */
    private var billingClient: BillingClient? = null
    /**
     * Card captured by onCreditCardValid; initializeRazorPayment sends its number, expiry and CVV
     * for card payments.
     */
    var creditCard: CreditCard? = null
    /**
     * The latest Play purchase; its account identifiers are copied into the stored and sent update
     * requests.
     */
    var purchase: Purchase? = null
    /**
     * Adapter for the UPI grid, created on the first setUpiAppsData call and only notified on
     * later calls.
     */
    var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    /**
     * Request code for BankListActivity; the chosen bank comes back through the activity result
     * under this code.
     */
    // Assigned in the class initializer
    val REQUEST_SELECT_BANK = 1
    /**
     * Offers filtered per plan by updateActivePromoCode.
     */
    var activePromoCodeList = ArrayList<PromoCodeModel>()
    /**
     * Entries of the UPI grid; the grid's tap handler indexes this list by position, so grid order
     * and list order must match.
     */
    var upiAppsList = ArrayList<UpiAppDetails>()
    /**
     * All banks passed to BankListActivity; filled from the banks array of the settings.
     */
    var banksList = ArrayList<PaymentDataModel>()
    /**
     * Popular banks passed to BankListActivity; filled from the popular_banks array of the
     * settings.
     */
    var popularBanksList = ArrayList<PaymentDataModel>()
    /**
     * Wallets of the wallet grid, indexed by tap position.
     */
    var walletsList = ArrayList<PaymentDataModel>()
    /**
     * Coupon id from the coupon reply; -1 stands for no coupon and is restored whenever a coupon
     * is removed. It is sent in the pro and live stream requests.
     */
    @JvmField
    var couponMasterId: Int? = -1
    /**
     * True when the update reply has is_claim_annum_tshirt 1; it changes the success message and
     * shows the T-shirt claim button on yearly and infinity plans.
     */
    @JvmField
    var isClaimTshirtsFlow = false
    /**
     * Coupon mapping id from the coupon reply, -1 when no coupon is in effect; sent next to
     * couponMasterId.
     */
    @JvmField
    var userCouponMappingId: Int? = -1

    /**
     * Result extra keys for the live stream flow, the request code of the plan screen and the
     * click actions of the gift pro success view, which displayGiftProSuccessMessage binds to its
     * buttons.
     */
    companion object {
        private const val IS_START_STREAMING = "extra_is_start_streaming"
        private const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
        private const val EXTRA_STREAMING_PURCHASED_PLAN_INNING =
            "extra_streaming_purchased_plan_inning"

        /**
         * Request code of the plan screen opened to change the plan.
         */
        private const val GO_PRO = 561

        /**
         * Gift pro success: the secondary button opens the news feed as the only screen.
         */
        fun onGiftSecondaryClick(activity: MakePaymentAlternatePaymentActivityKt, view: View) {
            val intent = Intent(activity, NewsFeedActivity::class.java)
            intent.putExtra("extra_parent_position", 0)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }

        /**
         * Gift pro success: tapping the message shares the gift image with the gift pro link.
         */
        fun onGiftMessageClick(
            activity: MakePaymentAlternatePaymentActivityKt,
            binding: ActivityMakePaymentAlternatePaymentBinding,
            view: View
        ) {
            activity.linkText = """https://app.example/gift-pro"""
            // The format string receives linkText, so linkText is assigned on the line before.
            activity.shareText = activity.getString(R.string.share_gift_pro_message, activity.linkText)
            // shareView() reads the shareView and shareText fields, so both are set first.
            activity.shareView = binding.layoutClaimTShirt.ivImage
            activity.shareView()
        }
    }

    /**
     * The two startup calls are independent: the settings reply later binds the handlers and calls
     * initData, while the billing client starts connecting at once. Until that reply arrives, none
     * of the listeners set in bindWidgetEventHandler exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentAlternatePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The returned helper is not kept; every later logging call fetches it again through
        // getInstance.
        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        // The settings request sends paymentRequestDetails?.paymentFor, and at this point only
        // getTheme can have filled that field, because initData reads the intent only after the
        // settings reply arrives.
        getPaymentScreenSetting()
        initialiseInAppBilling()
    }

    /**
     * Every call fills paymentRequestDetails from the extra_payment_details extra and applies the
     * marketplace theme when paymentFor is market_place. equals on a null String is false, so a
     * missing extra or paymentFor keeps the default theme.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails =
                intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }


    /**
     * Copies plan, price, tag and coupon from paymentRequestDetails into the screen fields and
     * redraws the price block. Without formattedPrice the text is currency plus price, and a null
     * or empty currency falls back to R.string.rupees: currency null and price 499 show that
     * string followed by 499. tvPrice shows the same amount struck through, ready to become the
     * pre-discount price when a coupon is applied.
     */
    fun setProUI() {
        planId = paymentRequestDetails?.planId
        price = paymentRequestDetails?.price
        finalPrice = paymentRequestDetails?.price
        tagForEvent = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode
        if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvFinalPrice.text = paymentRequestDetails?.currency.orEmpty().ifEmpty {
                getString(R.string.rupees)
            } + finalPrice
            binding.tvPrice.text = paymentRequestDetails?.currency.orEmpty().ifEmpty {
                getString(R.string.rupees)
            } + finalPrice
        } else {
            binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            binding.tvPrice.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvPricePlanText.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        // The note row is hidden when the plan has no note, null or empty.
        binding.tvPlanNote.visibility =
            if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Acts only when the picked plan differs from the current one; picking the same plan again
     * changes nothing. A coupon in effect is removed first through the tvRemove handler, so no
     * discount priced for the old plan stays on screen, then the request details are rewritten and
     * the price block, plan data, payment id and offer list are refreshed in that order.
     */
    override fun onPlanSelect(proPlanItem: ProPlanItem) {
        if (paymentRequestDetails?.planId != proPlanItem?.planId) {

            if (isCouponApplied) {
                binding.tvRemove.callOnClick()
            }

            // Underscores in the plan title become a spaced plus sign, so a title A_B is shown as
            // A + B.
            paymentRequestDetails?.title = proPlanItem?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = proPlanItem?.planId
            paymentRequestDetails?.formattedPrice = proPlanItem?.formattedPrice
            // Upgrade requests (isUpgradePlan 1) are charged the plan's discountedPrice, every
            // other request its actualPrice.
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) proPlanItem?.discountedPrice else proPlanItem?.actualPrice
            paymentRequestDetails?.planNote = proPlanItem?.note

            setProUI()
            getPaymentScreenPlanData()
            // Re-running the current method keeps paymentId in step with paymentMethod after the
            // plan change.
            onPaymentMethodSelected(paymentMethod ?: "")
            updateActivePromoCode()
        }
    }


    /**
     * Attaches every click and item listener of the payment form; it runs once, from the settings
     * reply, before initData. Each payment entry point calls onPaymentMethodSelected before
     * onPayNowClick or onGooglePayNowClick, because those read paymentMethod and paymentId. Card,
     * UPI, wallet and offer taps stop guest users with a login prompt.
     */
    fun bindWidgetEventHandler() {
        binding.btnCancel.setOnClickListener {
            // onBackPressed runs before the event is logged and any logging exception is printed,
            // so the back handling never depends on analytics.
            onBackPressed()
            try {
                if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    FirebaseHelper.getInstance(this).logEvent(
                        "cancel_pro_button_click",
                        "planAmount", price
                    )
                } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    FirebaseHelper.getInstance(this).logEvent(
                        "cancel_market_button_click",
                        "planAmount", price
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Toggling UPI autopay rebuilds the UPI grid, because setUpiAppsData lists autopay-capable
        // apps while this box is checked and plain UPI apps otherwise.
        binding.cbIsUPISubscription.setOnCheckedChangeListener { buttonView, isChecked ->
            setUpiAppsData(paymentSettingJsonObject)
        }

        // The card panel toggles open and closed; opening it also focuses the card number field
        // and raises the keyboard.
        binding.tvCreditDebitCards.setOnClickListener {
            if (binding.lnrCreditDebitCardDetails.visibility == View.VISIBLE) {
                Utils.collapse(binding.lnrCreditDebitCardDetails)
            } else {
                Utils.expand(binding.lnrCreditDebitCardDetails)
                Utils.openKeyBoard(binding.compactCardInput.cardNumberInput, this)
            }
        }

        binding.tvWallets.setOnClickListener {
            if (binding.recyclerViewWallets.visibility == View.VISIBLE) {
                Utils.collapse(binding.recyclerViewWallets)
            } else {
                Utils.expand(binding.recyclerViewWallets)
            }
            Utils.hideSoftKeyboard(this)
        }

        // Sets the googlePlay method, which gives paymentId 10, and then starts the Google Play
        // checkout.
        binding.btnPayNow.setOnClickListener {
            onPaymentMethodSelected("googlePlay")
            onGooglePayNowClick()
        }

        binding.btnMakeCreditDebitCardPayment.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                this.showBottomWarningBar(getString(R.string.please_login_msg))
                return@setOnClickListener
            }

            // Number, expiry, CVV and holder name must all pass before the method becomes card; a
            // failed check leaves paymentMethod and paymentId as they were.
            if (validateCardDetails()) {
                onPaymentMethodSelected("card")
                onPayNowClick()
            }

        }
        binding.recyclerViewUPIOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    this@MakePaymentAlternatePaymentActivityKt.showBottomWarningBar(
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                // The tapped position indexes upiAppsList directly, so the adapter must show that
                // list in the same order.
                selectedUPIApp = upiAppsList?.get(position)
                // An entry without app package and icon asks for the UPI id instead of opening an app
                if (selectedUPIApp?.packageName.isNullOrEmpty() && selectedUPIApp?.iconBase64.isNullOrEmpty()) {
                    // Only this branch validates before continuing; the app branch gets validate
                    // inside onPayNowClick.
                    if (validate()) {
                        openEnterUPIBottomSheet()
                    }
                } else {
                    onPaymentMethodSelected("upi")
                    onPayNowClick()
                }
            }
        })
        binding.recyclerViewWallets.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    this@MakePaymentAlternatePaymentActivityKt.showBottomWarningBar(
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                // The tapped wallet is stored before the method is set, because
                // initializeRazorPayment sends its code as wallet.
                selectedPaymentData = walletsList?.get(position)
                onPaymentMethodSelected("wallet")
                onPayNowClick()

            }
        })
        binding.lnrNetBanking.setOnClickListener {
            // Net banking opens the bank list; the bank chosen there comes back through
            // onActivityResult, which starts the payment.
            openListBottomSheet()
        }

        binding.tvGooglePlay.setOnClickListener {
            onGooglePayClick(it)
        }

        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    this@MakePaymentAlternatePaymentActivityKt.showBottomWarningBar(
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                // Copies the tapped offer's code into the promo field and clicks Apply, so the
                // same checks hold as for a typed code, the terms checkbox included.
                binding.edtPromoCode.setText(proActiveOffersAdapterKt?.data?.get(position)?.couponCode)
                proActiveOffersAdapterKt?.notifyDataSetChanged()
                binding.tvApply.callOnClick()
            }
        })

        // Applying needs a non-empty code and the terms checkbox. couponCode is updated first,
        // while the request itself reads the code from the text field through getRequest.
        binding.tvApply.setOnClickListener {
            if (binding.edtPromoCode.text!!.isNotEmpty()) {
                if (binding.cbPromoCode.isChecked) {
                    couponCode = binding.edtPromoCode.text.toString()
                    applyPromoCode()
                    // The offer list is refiltered right away by plan, before the coupon reply
                    // arrives.
                    updateActivePromoCode()
                } else {
                    this.showBottomWarningBar(
                        getString(R.string.please_agree_terms_conditions)
                    )
                }
            } else {
                this.showBottomWarningBar(getString(R.string.please_enter_promo_code))
            }
        }

        binding.tvRemove.setOnClickListener {
            // Undoes a coupon: clears the code, sets couponMasterId and userCouponMappingId back
            // to -1, shows Apply again in place of Remove and rebuilds the wallet and UPI grids
            // from the saved settings.
            isCouponApplied = false
            paymentRequestDetails?.couponCode = ""
            // After removal the price goes back to the undiscounted actualPrice.
            price = "${paymentRequestDetails?.actualPrice}"
            if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                binding.tvFinalPrice.text =
                    paymentRequestDetails?.currency.orEmpty().ifEmpty { getString(R.string.rupees) } + price
            } else {
                binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            }

            binding.cbPromoCode.isChecked = false
            binding.edtPromoCode.setText("")
            couponCode = null
            couponMasterId = -1
            userCouponMappingId = -1
            Utils.expand(binding.lnrPromoCode)
            binding.tvRemove.visibility = View.GONE
            binding.tvApply.visibility = View.VISIBLE
            // Only sections that already had entries are rebuilt, from the settings object saved
            // by getPaymentScreenSetting.
            if (walletsList?.isNotEmpty() == true) {
                setWalletsData(paymentSettingJsonObject)
            }
            if (upiAppsList?.isNotEmpty() == true) {
                setUpiAppsData(paymentSettingJsonObject)
            }

            // setProUI runs last and sets price, finalPrice and both price texts again from
            // paymentRequestDetails, replacing the values written above.
            getPaymentScreenPlanData()
            setProUI()
        }

        // The status button's action depends on its text; see onStatusActionClick.
        binding.layoutPaymentStatus.btnAction.setOnClickListener {
            onStatusActionClick(it)
        }
        binding.tvChangePlan.setOnClickListener {
            // The plan screen opens with the current request details for a result under GO_PRO.
            var requestDetailsPlan = paymentRequestDetails
            if (paymentRequestDetails?.paymentFor == "market_place") {
                requestDetailsPlan =
                    paymentRequestDetails ?: PaymentRequestDetails()
            }

            newInstanceGo(this, requestDetailsPlan)
        }
    }

    /**
     * The plan screen's result comes back through onActivityResult, where an OK result under
     * GO_PRO is handed to Razorpay like any other result that is not a bank choice.
     */
    private fun newInstanceGo(activity: MakePaymentAlternatePaymentActivityKt, requestDetails: PaymentRequestDetails?) {
        // Marketplace requests open the marketplace plan screen; everything else, including null
        // details, opens the pro plan screen.
        val intent = if (requestDetails?.paymentFor == "market_place"){
            Intent(activity, ActivityChooseMarketPlacePlan::class.java)
        }else{
            Intent(activity, ActivityChooseProPlan::class.java)
        }


        intent.putExtra("extra_payment_details", requestDetails)
        intent.putExtra("extra_open_specific_pro_tab", requestDetails?.paymentFor)
        activity.startActivityForResult(
            intent, GO_PRO,
        )
    }



    /**
     * Shows only the active offers whose validPlans contains the current plan id as text, and
     * hides the offer title and list when none match or the source list is empty. The adapter is
     * made on the first call that finds a match; later calls swap its data with setNewData. The
     * first filter compares with paymentRequestDetails.planId, later ones with the planId field,
     * which setProUI copies from it.
     */
    fun updateActivePromoCode() {
        val binding = binding
        if (activePromoCodeList == null || activePromoCodeList?.isEmpty() == true) {
            binding?.tvActiveOffer?.visibility = View.GONE
            binding?.recyclerViewActiveOffers?.visibility = View.GONE
        } else {
            if (proActiveOffersAdapterKt == null) {
                val validPromoCodeList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach { item ->
                    if (item.validPlans!!.contains(paymentRequestDetails?.planId.toString()))  {
                        validPromoCodeList.add(item)
                    }
                }
                if(validPromoCodeList.isNotEmpty()) {
                    proActiveOffersAdapterKt = ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers, validPromoCodeList)
                    binding?.recyclerViewActiveOffers?.adapter = proActiveOffersAdapterKt
                    binding?.tvActiveOffer?.visibility = View.VISIBLE
                    binding?.recyclerViewActiveOffers?.visibility = View.VISIBLE
                } else {
                    binding?.tvActiveOffer?.visibility = View.GONE
                    binding?.recyclerViewActiveOffers?.visibility = View.GONE
                }
            } else {
                val validPromoCodeList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach { item ->
                    if (item.validPlans!!.contains(planId.toString()))  {
                        validPromoCodeList.add(item)
                    }
                }
                if(validPromoCodeList.isNotEmpty()) {
                    binding?.tvActiveOffer?.visibility = View.VISIBLE
                    binding?.recyclerViewActiveOffers?.visibility = View.VISIBLE
                    proActiveOffersAdapterKt?.setNewData(validPromoCodeList)
                } else {
                    binding?.tvActiveOffer?.visibility = View.GONE
                    binding?.recyclerViewActiveOffers?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fetches the payment settings for this paymentFor and builds the form from the reply. On an
     * API error only the error bar is shown, and none of the setup steps of the success branch
     * run.
     */
    fun getPaymentScreenSetting() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getPaymentScreenSetting",
            NorviRex.apiClient.getPaymentScreenSetting(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                paymentRequestDetails?.paymentFor
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    dialog.dismiss()
                    if (err == null) {
                        try {
                            // The settings object is the response data. If it cannot be read,
                            // the catch below absorbs it and no section is filled.
                            val settings = response!!.jsonObject
                            getNetBankingData(settings)
                            setWalletsData(settings)
                            setUpiAppsData(settings)
                            paymentSettingJsonObject = settings
                            // The handlers come first: initData may apply a coupon through tvApply.
                            bindWidgetEventHandler()
                            // key_id is read before initData, which builds the Razorpay client
                            // from razorPayMId; a missing razorpay_settings object leaves an empty
                            // key.
                            razorPayMId = settings?.optJSONObject("razorpay_settings")?.optString("key_id").orEmpty()
                            initData()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        this@MakePaymentAlternatePaymentActivityKt.showBottomErrorBar(err.message)
                    }
                }
            }
        )
    }

    /**
     * Fills the wallet section from the wallets object of the settings. The section shows only
     * when is_enable is 1 and the list has entries. An absent or empty wallets array leaves
     * walletsList as it was, so an earlier list survives. A new adapter is set on every call,
     * which is how the coupon-removal handler redraws the grid.
     */
    fun setWalletsData(response: JSONObject?) {
        val walletsData = response?.optJSONObject("wallets")
        binding.tvWallets.text = walletsData?.optString("title")
        // optInt gives 0 for a missing is_enable, so a missing flag hides the section.
        if(walletsData != null && walletsData.optInt("is_enable") == 1) {
            binding.lnrWallets.visibility = View.VISIBLE
        } else {
            binding.lnrWallets.visibility = View.GONE
        }
        val gson = Gson()
        if ((walletsData?.optJSONArray("wallets")?.length() ?: 0) > 0) {
            val typeMeme = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            // Gson maps each array element to a PaymentDataModel; its code later goes to Razorpay
            // as the wallet and its title into analytics.
            walletsList = gson.fromJson(walletsData?.optJSONArray("wallets").toString(), typeMeme)
        }

        if (walletsList.isNullOrEmpty()) {
            binding.lnrWallets.visibility = View.GONE
        }

        val paymentDataAdapterKt = PaymentDataAdapterKt(R.layout.raw_upi_apps, walletsList)
        // grid
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
        // A 4-column grid with 12dp spacing. The decoration is added only once to the
        // RecyclerView.
        if (binding.recyclerViewWallets.itemDecorationCount == 0) {
            binding.recyclerViewWallets.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))
        }
        binding.recyclerViewWallets.adapter = paymentDataAdapterKt
    }

    /**
     * Fills the net banking row from the net_banking object. The row shows when is_enable is 1 and
     * at least one of popular_banks and banks has entries; both lists are passed whole to
     * BankListActivity. Absent or empty arrays leave the earlier lists in place.
     */
    fun getNetBankingData(response: JSONObject?) {
        val netBankingObj = response?.optJSONObject("net_banking")
        binding.tvNetBanking.text = netBankingObj?.optString("title")
        if(netBankingObj != null && netBankingObj.optInt("is_enable") == 1) {
            binding.lnrNetBanking.visibility = View.VISIBLE
        } else {
            binding.lnrNetBanking.visibility = View.GONE
        }
        val gson = Gson()
        if ((netBankingObj?.optJSONArray("popular_banks")?.length() ?: 0) > 0) {
            val typeMeme = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            popularBanksList = gson.fromJson(netBankingObj?.optJSONArray("popular_banks").toString(), typeMeme)
        }

        if ((netBankingObj?.optJSONArray("banks")?.length() ?: 0) > 0) {
            val typeMeme = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            banksList = gson.fromJson(netBankingObj?.optJSONArray("banks").toString(), typeMeme)
        }

        // With neither popular nor full bank list the row is hidden even when is_enable is 1.
        if (popularBanksList.isNullOrEmpty() && banksList.isNullOrEmpty()) {
            binding.lnrNetBanking.visibility = View.GONE
        }
    }

    /**
     * Rebuilds upiAppsList: installed apps reported by Razorpay when is_upi_intent_enable is 1,
     * then one Enter UPI entry when is_upi_enable is 1. The list is cleared and refilled, never
     * reassigned, and the adapter is created only once, so later calls just notify it. With no upi
     * object the list stays empty and the section's visibility is left as it was.
     */
    fun setUpiAppsData(response: JSONObject?) {
        val upiObj = response?.optJSONObject("upi")
        // A missing "title" gives an empty label, as in the other sections.
        binding.tvUpi.text = upiObj?.optString("title")
        upiAppsList?.clear()
        if (upiObj != null) {
            // A checked autopay box asks Razorpay for apps that support autopay intents, an
            // unchecked one for all UPI apps; each app becomes an entry with its name, icon and
            // package.
            if (upiObj.optInt("is_upi_intent_enable") == 1) {
                if (binding.cbIsUPISubscription.isChecked) {
                    BaseRazorpay.getAppsWhichSupportAutoPayIntent(this) { upiApps ->
                        Logger.d("upi app --- " + upiApps.size)
                        upiApps.forEach {
                            upiAppsList?.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName))
                        }
                    }
                } else {
                    BaseRazorpay.getAppsWhichSupportUpi(this) { upiApps ->
                        Logger.d("upi app --- " + upiApps.size)
                        upiApps.forEach {
                            upiAppsList?.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName))
                        }
                    }
                }
            }

            if(upiObj.optInt("is_upi_enable") == 1) {
                // The Enter UPI entry has an empty icon and package, the marker the grid's tap
                // handler uses to open the UPI id sheet instead of an app.
                upiAppsList?.add(UpiAppDetails("Enter UPI", "",""))
            }

            // Visibility follows the list's contents at this moment.
            binding.lnrUPIOptions.visibility = if(upiAppsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Spacing is added only together with the first adapter, so repeated calls do not stack
        // item decorations.
        if(upiAppsAdapterKt == null) {
            upiAppsAdapterKt = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiAppsList, packageManager)

            // grid
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding.recyclerViewUPIOptions.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))

            binding.recyclerViewUPIOptions.adapter = upiAppsAdapterKt
        } else {
            upiAppsAdapterKt?.notifyDataSetChanged()
        }

    }

    /**
     * Fetches the active offers; ProActiveOffersCallback receives the progress dialog and this
     * activity to handle the reply.
     */
    fun getProActiveOffers() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getProActiveOffers",
            NorviRex.apiClient.getProActiveOffers(
                Utils.udid(
                    this
                ), NorviRex.getApp().accessToken
            ), ProActiveOffersCallback(dialog, this))
    }

    /**
     * Checks the form before a Razorpay payment: a payment method first, then the email and mobile
     * rows if they are visible. The first failure focuses its field, scrolls to it, shows an error
     * and returns false. Email gets a presence check and then a format check; mobile a presence
     * check and then a length between minLength and maxLength. With the defaults 10 and 10, a
     * 9-digit number fails and a 10-digit number passes.
     */
    fun validate(): Boolean {
        val binding = binding

        if (paymentId < 0) {
            this.showBottomErrorBar(getString(R.string.error_select_payment_method))
            return false
        }
        if (binding.lnrEmail.visibility == View.VISIBLE && !Utils.isEmpty(binding.edtEmail)) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            this.showBottomErrorBar(getString(R.string.error_enter_email))
            return false
        }

        if (binding.lnrEmail.visibility == View.VISIBLE && !Utils.isEmailValid(
                binding.edtEmail.text.toString()
            )
        ) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            this.showBottomErrorBar(getString(R.string.error_please_enter_valid_email))
            return false
        }

        if (binding.lnrMobile.visibility == View.VISIBLE && !Utils.isEmpty(binding.edtMobile)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            this.showBottomErrorBar(getString(R.string.error_enter_mobile))
            return false
        }

        // The length must lie within the country's range; for a range of 8 to 10, numbers of 8, 9
        // or 10 characters pass.
        if (binding.lnrMobile.visibility == View.VISIBLE && (binding.edtMobile.text.toString().length > maxLength || binding.edtMobile.text.toString().length < minLength)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            this.showBottomErrorBar(getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        return true
    }

    /**
     * Saves the typed email by resending the current profile with that email. Both the user_id key
     * and its value pass through AESUtils.encrypt; playing role, batting hand and bowling type are
     * added only when set. An exception while building is printed and whatever was added so far is
     * still sent. Nothing happens without a current user.
     */
    fun updateUserApiCall() {
        val user = NorviRex.getApp().currentUser
        if (user != null) {
            val jsonObject1 = JsonObject()
            try {

                jsonObject1.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(user.userId.toString()))
                jsonObject1.addProperty("name", user.name)
                jsonObject1.addProperty("city_id", user.cityId.toString())
                jsonObject1.addProperty("gender", user.gender)
                jsonObject1.addProperty("email", binding.edtEmail.text.toString())
                if (user.pkPlayingRoleId > 0) {
                    jsonObject1.addProperty("playing_role_id", user.pkPlayingRoleId.toString())
                }
                if (!Utils.isEmptyString(user.battingHand)) {
                    jsonObject1.addProperty("batting_hand", user.battingHand)
                }

                if (user.pkBowlingTypeId > 0) {
                    jsonObject1.addProperty("bowling_type_id", user.pkBowlingTypeId.toString())
                }
                jsonObject1.addProperty("dob", user.dob)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.d("updateUserProfileV2 request $jsonObject1")
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    jsonObject1
                ), UpdateUserApiCallback(user, this)
            )
        }
    }

    /**
     * Saves the typed mobile number together with the user's country code; nothing is sent without
     * a current user.
     */
    fun updateUserMobileNumber() {
        val jsonObject1 = JsonObject()
        val user = NorviRex.getApp().currentUser
        if (user != null) {
            jsonObject1.addProperty("country_code", user.countryCode)
            jsonObject1.addProperty("mobile", binding.edtMobile.text.toString())

            Logger.d("updateUserMobileNumber $jsonObject1")
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserMobileNumber(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    jsonObject1
                ), UpdateUserMobileNumberCallback(user, this))
        }
    }

    /**
     * Posting to the scroll view runs the scroll after the pending layout pass, when the view's
     * top position is known.
     */
    fun focusOnView(editView: View) {
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, editView.top)
        }
    }



    /**
     * Registers a marketplace payment with the server and hands the reply to
     * handleAddPaymentResponse, which parses the order and starts Razorpay as a one-time payment.
     * The progress dialog is hidden after the reply, on the error branch as on the success branch.
     */
    fun marketPlaceAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val requestJson = JsonObject().apply {
            addProperty("plan_id", paymentRequestDetails?.planId)
            addProperty("payment_id", paymentId)
            addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            addProperty("amount", paymentRequestDetails?.price)
            addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            addProperty("package_name", selectedUPIApp?.packageName)
            // The token stays empty unless the user chose alternative billing in the Play sheet.
            addProperty("external_transaction_token", externalTransactionToken)
        }
        Logger.d("AddPaymentRequestKt $requestJson")
        ApiCallManager.enqueue(
            "AddPaymentRequestKt", NorviRex.apiClient.addMarketPlacePayment(
                Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
                NorviRex.getApp().accessToken,
                requestJson
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObject")
                    try {
                        handleAddPaymentResponse(jsonObject, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Builds the Razorpay payment JSON from the order params and the selected method, checks it
     * with validateFields and submits it into the payment web view only after validation passes.
     * Subscriptions send subscription_id, one-time payments order_id. Email and contact come from
     * the profile, or from the typed fields when the profile lacks them. Results arrive in
     * onPaymentSuccess or onPaymentError; a validation error only shows its description, and any
     * other exception shows an error bar.
     */
    fun initializeRazorPayment(paymentParam: PayTmRequestParams?, isSubscription: Boolean) {
        try {
            val user = NorviRex.getApp().currentUser

            val jsonData = JSONObject().apply {
                put("amount", paymentParam?.amount)
                if (isSubscription) put("subscription_id", paymentParam?.subscriptionId)
                else put("order_id", paymentParam?.orderId)
                put("currency", paymentParam?.currency)
                // The email row is shown for a logged-in user whose profile email is empty, so the
                // typed address used here is the one validate checked.
                put("email", if (Utils.isEmptyString(user.email)) binding.edtEmail.text.toString() else user.email)
                // getMobileNumber pads numbers of nine or fewer characters to ten with leading
                // zeros.
                put("contact", getMobileNumber(if (Utils.isEmptyString(user.mobile)) binding.edtMobile.text.toString() else user.mobile))
                put("method", paymentMethod)

                // card adds the holder name and the card captured in onCreditCardValid; upi sends
                // the typed VPA when the entry has no package and otherwise the intent flow for
                // that package, with recurring 1 while autopay is checked; wallet and netbanking
                // send the selected item's code. Any other method adds nothing.
                when (paymentMethod) {
                    "card" -> {
                        put("card[name]", binding.edtCardHolderName.text.toString())
                        put("card[number]", creditCard?.cardNumber)
                        put("card[expiry_month]", creditCard?.expiryMonth)
                        put("card[expiry_year]", creditCard?.expiryYear)
                        put("card[cvv]", creditCard?.cvv)
                    }
                    "upi" -> {
                        if (selectedUPIApp?.packageName.isNullOrEmpty()) {
                            put("vpa", otherVPA)
                        } else {
                            if (binding.cbIsUPISubscription.isChecked) put("recurring", "1")
                            put("_[flow]", "intent")
                            put("upi_app_package_name", selectedUPIApp?.packageName)
                        }
                    }
                    "wallet" -> put("wallet", selectedPaymentData?.code)
                    "netbanking" -> put("bank", selectedPaymentData?.code)
                }
            }

            // The payment description follows paymentFor; go_pro, GIFT_PRO and any unknown type
            // get the pro label.
            val description = when (paymentRequestDetails?.paymentFor) {
                "SCORE_TICKER" -> getString(R.string.score_ticker)
                "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
                "LIVE_STREAM" -> getString(R.string.menu_live_stream)
                "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
                "BOOK_A_GROUND" -> getString(R.string.menu_ground)
                "market_place" -> getString(R.string.norvirex_market)
                else -> getString(R.string.norvirex_pro)
            }
            jsonData.put("description", description)
            // Card number and CVV are kept out of the log
            Logger.d("razorpay payment request ----${JSONObject(jsonData.toString()).apply { remove("card[number]"); remove("card[cvv]") }}")
            // The web view is attached before validation and made visible only inside the success
            // callback, just before submit.
            razorpay?.setWebView(binding.paymentWebView)
            razorpay?.validateFields(jsonData, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        binding.paymentWebView.visibility = View.VISIBLE
                        razorpay?.submit(jsonData, this@MakePaymentAlternatePaymentActivityKt)
                    } catch (e: Exception) {
                        Logger.d("com.example", "Exception: ", e)
                    }
                }

                override fun onValidationError(error: Map<String, String>) {
                    Logger.d("com.example" + "Validation failed: ${error["field"]} ${error["description"]}")
                    showBottomErrorBar(error["description"] ?: "")
                }
            })
        } catch (e: Exception) {
            showBottomErrorBar("Error in payment: ${e.message}")
            e.printStackTrace()
        }

    }

    /**
     * Left-pads numbers of nine or fewer characters with zeros to ten: 12345 becomes 0000012345
     * and an empty string becomes ten zeros, while a number of ten or more characters is returned
     * unchanged. Null stays null.
     */
    fun getMobileNumber(mobileNumber: String?): String? = mobileNumber?.let { if (mobileNumber.length <= 9) mobileNumber.padStart(10, '0') else mobileNumber }

    /**
     * Asks the server for a Razorpay subscription and starts the gateway in subscription mode with
     * the reply. Plan id 5 is sent as monthly and every other plan id as yearly, so plan 7 goes as
     * yearly. Errors show the server message and hide the progress dialog.
     */
    fun getSubscriptionId(paymentId: Int, plan: Int) {
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        val requestJson = JsonObject().apply {
            addProperty("plan_id", plan)
            if (plan == 5) {
                addProperty("type", "monthly")
            } else {
                addProperty("type", "yearly")
            }
            addProperty("external_transaction_token", externalTransactionToken)
        }

        Logger.d("getsubscription_id $requestJson")

        ApiCallManager.enqueue(
            "getsubscription_id", NorviRex.apiClient.getSubscriptionId(
                Utils.udid(this), NorviRex.getApp().accessToken, requestJson
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    Logger.d("getsubscription_id " + response?.jsonObject)
                    try {
                        // true makes initializeRazorPayment send subscription_id instead of
                        // order_id.
                        handleAddPaymentResponse(response?.jsonObject, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Razorpay success: the gateway's data becomes the payment response, tagged TXN_SUCCESS with
     * the payment id and the alternative-billing token, and goes to updatePaymentRequest. The web
     * view is hidden first so the result view can show.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?, paymentData: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("success $razorpayPaymentID")
        Logger.d("success data ${paymentData.data}")
        val messageData = JsonParser().parse(paymentData.data.toString()) as JsonObject
        messageData.addProperty("STATUS", "TXN_SUCCESS")
        messageData.addProperty("TXNID", razorpayPaymentID)
        messageData.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_SUCCESS", messageData)
    }

    /**
     * Razorpay failure: the error string is parsed as JSON when it is a JSON object; for plain
     * text or another value the exception is caught and an empty object is used, so the failure is
     * still reported, with STATUS TXN_FAILURE and an empty TXNID.
     */
    override fun onPaymentError(p0: Int, error: String?, paymentData: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("onPaymentError $p0  Strig $error")
        Logger.d("Error data ${paymentData.data}")
        var messageData = JsonObject()
        try {
            messageData =
                JsonParser().parse(error.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        messageData.addProperty("STATUS", "TXN_FAILURE")
        messageData.addProperty("TXNID", "")
        messageData.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_FAILURE", messageData)
    }

    /**
     * Sends a Razorpay outcome to the update call for the current paymentFor. go_pro splits on the
     * same test onGoProBuyClick used: UPI with the autopay box or card with the card subscription
     * box goes to the subscription update with a true or false outcome, anything else to the
     * one-time update, which GIFT_PRO shares. A paymentFor not listed sends nothing and leaves the
     * screen as it was.
     */
    fun updatePaymentRequest(status: String, jsonObject: JsonObject?) {
        when {
            paymentRequestDetails?.paymentFor == "go_pro" -> {
                // The subscription boxes are read again at result time and must still match the
                // choice made when the order was created.
                if ((paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked) || (paymentMethod == "card" && binding.cbIsCardSubscription.isChecked)) updateSubscriptionPaymentRequest(
                    jsonObject,
                    status == "TXN_SUCCESS"
                ) else updateGoProPaymentRequest(status, jsonObject)
            }

            paymentRequestDetails?.paymentFor == "BUY_T_SHIRTS" -> updateTShirtPaymentRequest(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "market_place" -> updateMarketPlacePaymentRequest(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "GIFT_PRO" -> updateGoProPaymentRequest(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER" -> updateLiveStreamPaymentRequest(
                status, jsonObject
            )

            paymentRequestDetails?.paymentFor == "SUPER_SPONSOR" -> updateSuperSponsorPayment(
                status,
                jsonObject
            )

            paymentRequestDetails?.paymentFor == "BOOK_A_GROUND" -> updateBookAGroundPayment(
                status, jsonObject
            )
        }
    }


// Sends the outcome of a payment to the server, then shows a success or failure status view.


    fun updateLiveStreamPaymentRequest(status: String?, resInfo: JsonObject?) {
        // payTmRequestParams must already hold the order from handleAddPaymentResponse; its
        // checksum is read with !!, so a null value throws here. A missing match count is sent as
        // 0.
        val updateRequest = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId, payTmRequestParams?.orderId, matchId,
            paymentRequestDetails?.matchCount ?: 0, paymentRequestDetails?.planType,
            payTmRequestParams!!.checksum, resInfo, status, couponMasterId, userCouponMappingId,
            paymentRequestDetails?.planStartDate, payTmRequestParams?.paymentTransactionId
        )
        Logger.d("updateLiveStreamPaymentRequesterr " + updateRequest)
        // LIVE_STREAM reports to the live streaming endpoint and every other type that reaches
        // here, SCORE_TICKER, to the score ticker endpoint.
        val serviceCall: Call<JsonObject> = if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
            NorviRex.apiClient.updateLiveStreamingPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updateRequest
            )
        } else {
            NorviRex.apiClient.updateScoreTickerPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updateRequest
            )
        }

        // The dialog is stored in the shared field and hidden on both branches of the reply.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateLiveStreamPaymentRequest", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("updateLiveStreamPaymentRequesterr " + error)
                    // A server error shows the failure view with the server's message and leaves
                    // isUpdateRequest unchanged.
                    statusViewVisibility(false, false, getString(R.string.payment_fail), error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateLiveStreamPayment Response " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    // Success depends on the gateway status passed in, not on the server reply.
                    // Only "TXN_SUCCESS" counts, in any letter case; a null status counts as
                    // failure. isUpdateRequest is set only on success.
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            paymentSuccessJson?.optString("message")
                        )
                        isUpdateRequest = true
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

    /**
     * Reports a super sponsor payment: the order ids from payTmRequestParams, the gateway
     * response, plan, payment id, tournament and status. The outcome view follows the live stream
     * rule: the gateway status decides success, the server reply supplies the message, and
     * isUpdateRequest is set only on success.
     */
    fun updateSuperSponsorPayment(status: String?, resInfo: JsonObject?) {
        val jsonobject = JsonObject()
        jsonobject.addProperty("cust_id", payTmRequestParams?.customerId)
        jsonobject.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        jsonobject.addProperty("order_id", payTmRequestParams?.orderId)
        jsonobject.add("payment_response", resInfo)
        jsonobject.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonobject.addProperty("payment_id", paymentId)
        jsonobject.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        jsonobject.addProperty("status", status)
        Logger.d("updateSuperSponsorPayment " + jsonobject)
        val serviceCall: Call<JsonObject> = NorviRex.apiClient.updateSuperSponsorPayment(
            Utils.udid(this), NorviRex.getApp().accessToken, jsonobject
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSuperSponsorPayment", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("updateSuperSponsorPaymenterr " + error)
                    statusViewVisibility(false, false, getString(R.string.payment_fail), error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateLiveStreamPayment Response " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            paymentSuccessJson?.optString("message")
                        )
                        isUpdateRequest = true
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

    /**
     * Reports a ground booking payment with the slot ids returned with the order. planType
     * BOOK_A_GROUND goes to the booking endpoint and any other planType to the pending-booking
     * endpoint, the same split bookAGroundAddPaymentRequest made. The success view later reads
     * screen_title, screen_body and button_text from the reply saved in paymentSuccessJson.
     */
    fun updateBookAGroundPayment(status: String?, resInfo: JsonObject?) {
        val jsonobject = JsonObject()
        jsonobject.addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
        jsonobject.addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)
        jsonobject.add("payment_response", resInfo)
        jsonobject.addProperty("status", status)
        Logger.d("updateBookAGroundPayment " + jsonobject)
        val serviceCall: Call<JsonObject> = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiClient.updateBookingAppGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, jsonobject
            )
        } else {
            NorviRex.apiClient.updateBookingAppPendingGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, jsonobject
            )
        }

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateBookAGroundPayment", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("updateBookAGroundPayment " + error)
                    statusViewVisibility(false, false, getString(R.string.payment_fail), error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateBookAGroundPayment Response " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            paymentSuccessJson?.optString("message")
                        )
                        isUpdateRequest = true
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                }
            }
        })


    }

    // Marks the logged-in user as pro after a successful subscription and stores the updated user
    fun updateProFlag() {
        // The cached user is changed in place and then stored through loginUser, so proType and
        // planId must already hold the new plan; the !! throws when no user is logged in. A null
        // planId is stored as -1.
        val user = NorviRex.getApp().currentUser!!
        user.isPro = 1
        user.isValidDevice = 1
        user.proPlanType = proType
        user.proPlanId = planId ?: -1
        // Both trial preferences are reset to 0 and the recent-purchase flag is set along with the
        // pro fields.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_check", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putBoolean("pref_key_is_recent_pro_purchased", true)
        NorviRex.getApp().loginUser(user.toJson())
    }

    /**
     * Reports an autopay subscription result: the gateway response gets plan_id added and is sent
     * as it is. plan_type and is_claim_annum_tshirt are taken from the reply before the result
     * view is drawn, since displayProSuccessMessage reads both. On success updateProFlag runs here
     * and again inside statusViewVisibility for go_pro, with the same values. isUpdateRequest is
     * set after either outcome.
     */
    fun updateSubscriptionPaymentRequest(respo: JsonObject?, status: Boolean) {
        respo?.addProperty("plan_id", planId)
        val serviceCall: Call<JsonObject> = NorviRex.apiClient.updateSubscriptionPaymentStatus(
            Utils.udid(this), NorviRex.getApp().accessToken, respo
        )

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSubcriptionPaymentRequest", serviceCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("err " + error)
                    // A server error only shows an error bar; the payment form stays in place and
                    // no result view is drawn.
                    showBottomErrorBar(this@MakePaymentAlternatePaymentActivityKt, error.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updateSubcriptionPaymentRequest " + baseResponse)
                    paymentSuccessJson = baseResponse!!.jsonObject
                    // optInt gives 0 for a missing key, so the T-shirt flow needs an explicit 1 in
                    // the reply.
                    isClaimTshirtsFlow = paymentSuccessJson != null && paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                    proType = paymentSuccessJson?.optString("plan_type")
                    if (status) {
                        statusViewVisibility(
                            true, false, getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString(
                                "message"
                            )
                        )
                        updateProFlag()
                    } else {
                        statusViewVisibility(
                            false, false, getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    isUpdateRequest = true
                    Utils.hideProgress(dialog)
                }
            }
        })


    }




    /**
     * Turns the payment form into a result view and then specializes it by paymentFor, each
     * comparison case-sensitive. isPending changes images and buttons only for marketplace, live
     * stream, score ticker and super sponsor, and is forwarded to the pro failure sheet; it is
     * true only when updatePaymentRequestGooglePlay reports TXN_PENDING. Analytics use the event
     * names in paymentRequestDetails, skipped when null, except marketplace, which logs fixed
     * names. Any other paymentFor keeps the generic view.
     */
    fun statusViewVisibility(
        isSuccess: Boolean,
        isPending: Boolean,
        title: String,
        msg: String?
    ) {
        binding.layoutPaymentStatus.root.visibility = View.VISIBLE
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE

        binding.layoutPaymentStatus.tvTitlePayment.text = title
        setTitle(title)
        // The message may carry HTML markup from the server, so it is rendered rather than shown
        // as plain text.
        binding.layoutPaymentStatus.tvMessage.text = Html.fromHtml(msg)

        if (paymentRequestDetails?.paymentFor.equals("go_pro", false)) {
            if (isSuccess) {
                // updateProFlag runs before the success view is drawn, so when that view's
                // secondary button checks isValidDevice, the stored user already carries 1.
                updateProFlag()

                // The generic status button is hidden because the pro result view has its own
                // buttons.
                binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                displayProSuccessMessage(isSuccess, isPending, title, msg)

                try {
                    // tagForEvent may still be null here. An exception while logging is swallowed
                    // by the surrounding catch, so the event is skipped rather than the screen
                    // crashing. The same holds for every logEvent block below.
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                displayProSuccessMessage(isSuccess, isPending, title, msg)

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS", false)) {
            if (isSuccess) {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                // A successful T-shirt payment ends the screen at once with RESULT_OK and the
                // BUY_T_SHIRTS extra; the image set above and the analytics below still run within
                // this call.
                val intent = Intent()
                intent.putExtra("BUY_T_SHIRTS", true)
                setResult(Activity.RESULT_OK, intent)
                finish()

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A failed T-shirt payment reuses the pro purchase layout with a failure animation
                // and one retry button.
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.VISIBLE

                binding.layoutProPurchase.tvTitle.text = "Nay!"
                binding.layoutProPurchase.tvMessage.text =
                    getString(R.string.tshirt_payment_fail)
                binding.layoutProPurchase.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.layoutProPurchase.tvMessage.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                    )
                )
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.about)
                // The hidden status button also gets the retry text, because onStatusActionClick
                // decides by that button's text; the secondary button below calls it, so it takes
                // the retry branch and brings the form back.
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                try {
                    binding.layoutProPurchase.lottieView.setAnimation(R.raw.tshirt_payment_failed)
                    binding.layoutProPurchase.lottieView.playAnimation()
                } catch (e: Exception) {
                }
                binding.layoutProPurchase.cardShare.visibility =
                    View.GONE
                binding.layoutProPurchase.btnPrimaryAction.visibility =
                    View.GONE

                binding.layoutProPurchase.btnSecondaryAction.visibility =
                    View.VISIBLE
                binding.layoutProPurchase.btnSecondaryAction.text =
                    getString(R.string.retry_payment)

                binding.layoutProPurchase.btnSecondaryAction.setOnClickListener { view ->
                    onStatusActionClick(view)
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("market_place", false)) {
            if (isSuccess) {
                // A successful marketplace purchase is also recorded as a user property before the
                // view is drawn.
                FirebaseHelper.getInstance(this).setUserProperty("IS_MARKET_PLAN", "1")


                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                // A marketplace id of -1 leads to the post-first-ad action and any other id to the
                // marketplace action; onPaymentStatusActionClick and onBackPressed both decide by
                // these texts.
                if (paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_take_me_to_market_place)
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_purchase_successful", *arrayOf(
                            "planAmount",
                            payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/" + if (isPending) "pending_payment_market.png" else "market_payment_error.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                // A pending payment hides the action button, so no retry can be started while the
                // payment may still complete; a failure offers retry.
                if (!isPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_plan_cancel", *arrayOf(
                            "planAmount",
                            payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO", false)) {
            if (isSuccess) {
                // Gift pro success draws its own view from the gift_pro keys of the reply.
                displayGiftProSuccessMessage()

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Gift pro failure uses a bundled image and offers retry.
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)

                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM", false) ||
            paymentRequestDetails?.paymentFor.equals("SCORE_TICKER", false)
        ) {
            if (isSuccess) {
                // Live stream and score ticker share the failure view but each has its own success
                // view.
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM", false)) {
                    displayLiveStreamSuccessMessage()
                } else {
                    displayScoreTickerSuccessMessage()
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/" + if (isPending) "pending_payment_norvirex_pro.png" else "cancelled_payment_norvirex_pro.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR", false)) {
            if (isSuccess) {
                displaySuperSponsorSuccessMessage()

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.example/android_resources/" + if (isPending) "pending_payment_norvirex_pro.png" else "cancelled_payment_norvirex_pro.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)
                } else {
                    binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND", false)) {
            if (isSuccess) {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_successful)

                // Book-a-ground success replaces the title, message and button text with the
                // server's texts; optString gives empty text for a missing key.
                binding.layoutPaymentStatus.tvTitlePayment.text = paymentSuccessJson?.optString("screen_title")
                binding.layoutPaymentStatus.tvMessage.text = paymentSuccessJson?.optString("screen_body")
                binding.layoutPaymentStatus.btnAction.text = paymentSuccessJson?.optString("button_text")

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentSuccessFullEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)

                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    paymentRequestDetails?.let { paymentRequestDetails ->
                        paymentRequestDetails.paymentCancelEventName?.let {
                            FirebaseHelper.getInstance(this).logEvent(
                                it, *arrayOf(
                                    "planAmount",
                                    payTmRequestParams?.amount,
                                    "source",
                                    tagForEvent
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

// Result screens shown after a payment: the pro purchase success view and the gift pro view.

    fun displayProSuccessMessage(
        isSuccess: Boolean,
        isPending: Boolean,
        title:String?,
        msg:String?
    ) {
        // Draws the pro result. A present server reply replaces the passed title and message with
        // its success_screen texts, after a failure as well. On success the plan type picks
        // colours, background, button texts and the share name: monthly as Moon, yearly as Annum,
        // infinity with no name; any other type leaves the buttons as they were. After a failure
        // the form returns with a failure sheet.
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE
        var proTypeName = ""
        if (paymentSuccessJson != null) {
            binding.layoutProPurchase.tvTitle.text =
                paymentSuccessJson?.optString("success_screen_title")
            binding.layoutProPurchase.tvMessage.text = Html.fromHtml(
                paymentSuccessJson?.optString("success_screen_description")
            )
        } else {
            binding.layoutProPurchase.tvTitle.text = title
            binding.layoutProPurchase.tvMessage.text = msg
        }
        if (isSuccess){
            try{
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.tick_animation)
                binding.layoutProPurchase.lottieView.playAnimation()
            }catch (e:Exception){}

            // The chart image loads only when its URL is non-empty; optString gives empty text for
            // a missing key, so a missing key skips the image.
            if (paymentSuccessJson?.optString("success_screen_chart_media")
                    ?.isNotEmpty() == true
            ) {
                Utils.setImageFromUrl(
                    this,
                    paymentSuccessJson?.optString("success_screen_chart_media"), binding.layoutProPurchase.imgChartImage,
                    false, false, -1, false, null, "", ""
                )
            }
            binding.layoutProPurchase.tvChartMessage.text =
                Html.fromHtml(paymentSuccessJson?.optString("success_screen_chart_text"))
            binding.layoutProPurchase.btnShare.text =
                paymentSuccessJson?.optString("success_screen_chart_button_text")

            // The share card is shown only when there is chart text to share.
            binding.layoutProPurchase.cardShare.visibility = if (paymentSuccessJson?.optString("success_screen_chart_text")
                    .isNullOrEmpty())View.GONE else View.VISIBLE

            when (proType) {
                "monthly" -> {
                    // moon
                    proTypeName = "Moon"

                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.yellow_count
                        )
                    )
                    Utils.setImageFromUrl(
                        this,
                        "https://media.scoreapp.example/android_resources/moon_bg.png",
                        binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", ""
                    )
                }

                "yearly" -> {
                    // anum
                    proTypeName = "Annum"

                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_72797f
                        )
                    )
                    // On yearly and infinity plans the primary button, which opens the T-shirt
                    // claim, shows only in the T-shirt flow and only with a non-blank text;
                    // monthly shows it whenever its text is present.
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE

                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.win_team
                        )
                    )
                    Utils.setImageFromUrl(
                        this,
                        "https://media.scoreapp.example/android_resources/annum_bg.png",
                        binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", ""
                    )
                }

                "infinity" -> {
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(
                        if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save
                    )
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(
                        if(isClaimTshirtsFlow) ContextCompat.getColor(this, R.color.color_72797f) else ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                    // The infinity plan always shows the secondary button, even with an empty
                    // text.
                    binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE

                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red_link
                        )
                    )
                    Utils.setImageFromUrl(
                        this,
                        "https://media.scoreapp.example/android_resources/infiity_bg.png",
                        binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", ""
                    )
                }
            }
        }else{
            // A failure brings the payment form back and shows PaymentFailedBottomSheetFragmentKt
            // with the pending flag and the server reply, which can be null.
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layoutProPurchase.root.visibility = View.GONE
            setTitle(getString(R.string.become_pro))

            val fr = PaymentFailedBottomSheetFragmentKt.newInstance(isPending,paymentSuccessJson)
            fr.show(supportFragmentManager, fr.tag)
        }

        // Rebound on every call: after a success it opens ProLandingScreenActivityKt for a user on
        // a valid device and closes with RESULT_OK; after a failure it restores the form and its
        // title.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
            if (isSuccess){
                val user = NorviRex.getApp().currentUser
                if (user != null && user.isValidDevice == 1){
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this, true)
                }
                setResult(RESULT_OK)
                finish()
            }else{
                setTitle(paymentRequestDetails?.title)
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }
        // Opens the T-shirt claim screen and closes this one with RESULT_OK, passing the claim
        // intent as the result data.
        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "claim_tshirt_payment"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(this, ClaimTShirtActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            setResult(RESULT_OK, intent)
            finish()
        }

        // Shares the chart image with a message built from proTypeName, set by the plan type
        // branch above; for an infinity plan the name is empty.
        binding.layoutProPurchase.btnShare.setOnClickListener {
            linkText = "https://scoreapp.example/go-pro-landing"
            this.linkText = this.linkText?.replace(" ", "-")
            shareText = getString(R.string.msg_share_pro_success, proTypeName,linkText)
            shareView = binding.layoutProPurchase.imgChartImage
            shareView()
        }
    }

    /**
     * Reuses the claim layout for the gift result with a static image instead of the animation.
     * Every text comes from the gift_pro_screen keys of paymentSuccessJson; the primary button
     * goes back, while the secondary button and the message use the companion helpers.
     */
    fun displayGiftProSuccessMessage(){

        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnPrimaryAction.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility = View.VISIBLE
        binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
        binding.layoutClaimTShirt.lottieView.visibility = View.GONE

        binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("gift_pro_screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("gift_pro_screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_secondary_button_text")

        Utils.setImageFromUrl(
            this,
            "https://media.scoreapp.example/android_resources/yay_you_did_it_graphic.png",
            binding.layoutClaimTShirt.ivImage, false, false, -1, false, null, "", ""
        )

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onBackPressed()
        }
        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onGiftSecondaryClick(this,it)
        }
        binding.layoutClaimTShirt.tvMessage.setOnClickListener {
            onGiftMessageClick(this,binding,it)
        }

    }


// The payment success screens: the live stream success views and their button actions.

    @SuppressLint("SetTextI18n")
    fun displayLiveStreamSuccessMessage() {
        // The success view depends on whether the streaming app package is installed. If it is, a
        // success card is shown whose buttons and share card appear only when their texts are
        // present. If not, a download guide is shown whose button returns the start-streaming
        // result and opens the store page.
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.GONE
            binding.layoutClaimTShirt.root.visibility = View.VISIBLE
            binding.layoutClaimTShirt.btnPrimaryAction.visibility =
                if (paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
                        .isNullOrBlank()
                ) View.GONE else View.VISIBLE
            binding.layoutClaimTShirt.btnSecondaryAction.visibility =
                if (paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
                        .isNullOrBlank()
                ) View.GONE else View.VISIBLE

            binding.layoutClaimTShirt.ivImage.visibility = View.GONE
            binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

            binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("live_streaming_pro_screen_title")
            binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(
                paymentSuccessJson?.optString("live_streaming_screen_body")
            )

            binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
            binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
            try {
                Utils.setLottieAnimation(
                    this,
                    binding.layoutClaimTShirt.lottieView,
                    "https://media.scoring-app.example/android_resources/live-stream-payment-successful.json"
                )
            } catch (_: Exception) {
            }
            // The share card image loads only when the reply names one.
            if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    this,
                    paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                    binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
            }
            binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(
                paymentSuccessJson?.optString("live_streaming_screen_share_card_text")
            )
            binding.layoutClaimTShirt.btnShare.text =
                paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
            // The share card is hidden when the reply has no share text.
            binding.layoutClaimTShirt.cardShare.visibility =
                if (paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE
            binding.layoutClaimTShirt.btnShare.setOnClickListener {
                shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
                shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
                shareView()
            }
            binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
                // For the per-match plan the primary button first shows a scorer notice, and only
                // its positive button acts: the start-streaming result is set when isUpdateRequest
                // is true, then the screen closes either way.
                if (paymentRequestDetails?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
                    Utils.showAlertCustomWithImage(
                        this,
                        R.drawable.scorer_click_record,
                        "",
                        getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                        getString(R.string.btn_ok),
                        "",

                        ) {
                        if (it.id == R.id.btnPositive) {
                            if (isUpdateRequest) {
                                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_start_streaming_payment_success")
                                val intent = Intent().apply {
                                    putExtra(IS_START_STREAMING, true)
                                    putExtra(
                                        EXTRA_TRANSACTION_ID,
                                        paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                                    )
                                    putExtra(
                                        EXTRA_STREAMING_PURCHASED_PLAN_INNING,
                                        paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                                    )
                                }
                                setResult(RESULT_OK, intent)
                            }
                            Utils.finishActivitySlide(this)
                        }
                    }
                } else {
                    // Other plans open the news feed on the my-matches deep link without closing
                    // this screen.
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                    startActivity(intent)
                }
            }
            // The secondary button logs its event and leaves through onBackPressed, which returns
            // the live stream extras with start-streaming false once the update was confirmed.
            binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        } else {
            // The download guide takes the whole screen, so the action bar is hidden and every
            // other layout is gone.
            supportActionBar?.hide()
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.GONE
            binding.layoutClaimTShirt.root.visibility = View.GONE
            binding.layoutDownloadChApp.root.visibility = View.VISIBLE
            binding.layoutDownloadChApp.tvSuccessMsg.text =
                paymentSuccessJson?.optString("live_streaming_success_msg_title")
            binding.layoutDownloadChApp.tvTitle.text =
                paymentSuccessJson?.optString("live_streaming_header_title")
            Utils.setImageFromUrl(
                this,
                paymentSuccessJson?.optString("live_streaming_image_url"),
                binding.layoutDownloadChApp.ivStep,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutDownloadChApp.tvStep1Text.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_step_1_msg"))

            Utils.setImageFromUrl(
                this,
                paymentSuccessJson?.optString("live_streaming_step_2_image_url"),
                binding.layoutDownloadChApp.ivStep2,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutDownloadChApp.tvStep2Text.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_step_2_msg"))
            binding.layoutDownloadChApp.btnDone.text =
                paymentSuccessJson?.optString("live_streaming_download_btn_text")
            // The start-streaming result is set before the store page opens and the screen
            // finishes; this path does not check isUpdateRequest.
            binding.layoutDownloadChApp.btnDone.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_download_app_button_click")
                val intent = Intent().apply {
                    putExtra(IS_START_STREAMING, true)
                    putExtra(
                        EXTRA_TRANSACTION_ID,
                        paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                    )
                    putExtra(
                        EXTRA_STREAMING_PURCHASED_PLAN_INNING,
                        paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                    )
                }
                setResult(RESULT_OK, intent)
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.app_playstore_streaming_url))
                    )
                )
                finish()
            }
        }
    }


    /**
     * Builds the Play billing client with this activity as purchase listener and, unless
     * isOnlyDisplayGooglePayOption is set, also as user-choice listener, then starts connecting.
     * Connection results come back in onBillingSetupFinished and onBillingServiceDisconnected, and
     * the client is released in onDestroy.
     */
    fun initialiseInAppBilling() {
        billingClient = if (isOnlyDisplayGooglePayOption) {
            BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        } else {
            BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .enableUserChoiceBilling(this)
                .build()
        }

        // The !! is safe to reach only because both branches above assign the client.
        billingClient!!.startConnection(this)
    }

    /**
     * Registers a Play purchase with the server, whose reply names the product, offer and order
     * that the billing flow needs. Every request has plan, payment id, package and product_name,
     * the upper-cased paymentFor such as GO_PRO. go_pro adds subscription flag, final price,
     * match, coupon ids and upgrade flag; live stream and score ticker add price, match, plan
     * type, coupon ids, discount flag and a positive match count; marketplace and super sponsor
     * add their own ids. Other types send only the common fields.
     */
    fun addPaymentRequestGooglePlay(paymentId: Int) {
        dialog = Utils.showProgress(this, true)
        val params = JsonObject()
        params.addProperty("plan_id", paymentRequestDetails?.planId)
        params.addProperty("payment_id", paymentId)
        params.addProperty("package_name", selectedUPIApp?.packageName)
        params.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))

        when (paymentRequestDetails?.paymentFor) {
            "go_pro" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                            it,
                            "selectedMerchant", getSelectedMerchantOptionName(),
                            "selectedGateway", paymentMethod,
                            "planAmount", finalPrice,
                            "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // is_subscription comes from the plan data; handleAddPaymentResponseGooglePlay
                // reads the same value to choose SUBS or INAPP.
                params.addProperty("is_subscription", paymentScreenPlanData?.isDefaultSubscriptionOn)
                params.addProperty("amount", finalPrice)
                params.addProperty("match_id", matchId)
                params.addProperty("coupon_master_id", couponMasterId)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                params.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
            }
            "LIVE_STREAM", "SCORE_TICKER" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                        FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                            it1, "selectedMerchant",
                            getSelectedMerchantOptionName(), "selectedGateway",
                            paymentMethod, "planAmount", price, "source",
                            tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("amount", finalPrice)
                params.addProperty("match_id", matchId)
                params.addProperty("plan_type", paymentRequestDetails?.planType)
                params.addProperty("coupon_master_id", couponMasterId)
                params.addProperty("user_coupon_mapping_id", userCouponMappingId)
                params.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                // matches_count is sent only for a positive count; 0 or a missing count leaves the
                // key out.
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    params.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
            }
            "market_place" -> {
                try {
                    FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                        "market_plan_payment_gateway_selection",
                        "selectedMerchant", getSelectedMerchantOptionName(),
                        "selectedGateway", paymentMethod, "planAmount", price,
                        "source", tagForEvent
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            }
            "SUPER_SPONSOR" -> {
                try {
                    paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                        FirebaseHelper.getInstance(this@MakePaymentAlternatePaymentActivityKt).logEvent(
                            it,
                            "selectedMerchant", getSelectedMerchantOptionName(),
                            "selectedGateway", paymentMethod,
                            "planAmount", price, "source", tagForEvent
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params.addProperty("amount", paymentRequestDetails?.price)
                params.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                params.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }
        }

        // The elvis return ends the method when the client gives no call object, before anything
        // is enqueued.
        val call = NorviRex.apiClient.addInAppPurchaseDetail(
            Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken, params
        ) ?: return
        Logger.d("add in app payment request $params")
        ApiCallManager.enqueue("addInAppPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("addInAppPaymentRequest err $err")
                    val errorMessage = err.message
                    showBottomErrorBar(errorMessage)
                    Utils.hideProgress(dialog)
                } else {
                    val responseObject = response?.jsonObject
                    Logger.d("addInAppPaymentRequest Response $responseObject")
                    // A parse failure is printed; the progress dialog is hidden below in every
                    // case.
                    try {
                        handleAddPaymentResponseGooglePlay(responseObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Keeps the server's purchase model, its offer id for matching a subscription offer, and the
     * subscription flag, then queries Play for the product. A null reply ends the flow here.
     */
    fun handleAddPaymentResponseGooglePlay(responseObject: JSONObject?) {
        if (responseObject == null) return

        inAppPurchaseModel =
            Gson().fromJson(responseObject.toString(), InAppPurchaseModel::class.java)
        inAppProductOffferId = inAppPurchaseModel?.productOfferId ?: ""
        isSubscription = paymentScreenPlanData?.isDefaultSubscriptionOn == 1
        getSingleInAppDetail()
    }

    /**
     * Queries one product by the id from the server, as SUBS or INAPP according to isSubscription;
     * the answer arrives in onProductDetailsResponse. A null product id is sent as an empty id.
     */
    fun getSingleInAppDetail() {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        Logger.d("inAppProductId ${inAppPurchaseModel?.productId}")
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.productId ?: "")
                .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    /**
     * Play success: the purchase JSON becomes the payment response with STATUS TXN_SUCCESS and the
     * purchase token as TXNID.
     */
    fun onPaymentSuccessGooglePlay(razorpayPaymentId: String?, paymentData: String) {
        val gson = Gson()
        val paymentResponseObject = gson.fromJson(paymentData, JsonObject::class.java)
        paymentResponseObject.addProperty("STATUS", "TXN_SUCCESS")
        paymentResponseObject.addProperty("TXNID", razorpayPaymentId)
        updatePaymentRequestGooglePlay("TXN_SUCCESS", paymentResponseObject)
    }

    /**
     * Play failure: the text chosen in onPurchasesUpdated is wrapped as error_message with
     * TXN_FAILURE and an empty TXNID.
     */
    fun onPaymentErrorGooglePlay(code: Int, response: String) {
        val paymentResponseObject = JsonObject()
        paymentResponseObject.addProperty("error_message", response)
        paymentResponseObject.addProperty("STATUS", "TXN_FAILURE")
        paymentResponseObject.addProperty("TXNID", "")

        updatePaymentRequestGooglePlay("TXN_FAILURE", paymentResponseObject)
    }

    /**
     * A purchase not yet in the PURCHASED state is reported as TXN_PENDING with an empty TXNID;
     * the safe calls keep a null parse result from throwing here.
     */
    fun onPaymentPendingGooglePlay(razorpayPaymentId: String?, paymentData: String) {
        val gson = Gson()
        val paymentResponseObject = gson.fromJson(paymentData, JsonObject::class.java)
        paymentResponseObject?.addProperty("STATUS", "TXN_PENDING")
        paymentResponseObject?.addProperty("TXNID", "")
        updatePaymentRequestGooglePlay("TXN_PENDING", paymentResponseObject)
    }





    /**
     * Appends the update request for the current one-time purchase to a JSON array kept in the
     * pref_key_gpb_update_request preference, so a record of it exists even if the server update
     * never happens. updatePaymentRequestGooglePlay drops the last entry after a TXN_SUCCESS
     * update, while failed and pending updates leave it. The fields mirror the request that method
     * builds, without status and payment_response.
     */
    fun storeUpdateRequest() {
        jsonRequestStore = JsonObject()
        jsonRequestStore!!.addProperty("customer_id", inAppPurchaseModel?.customerId)
        jsonRequestStore!!.addProperty("order_id", inAppPurchaseModel?.orderId)
        jsonRequestStore!!.addProperty("product_id", inAppPurchaseModel?.productId)
        jsonRequestStore!!.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        jsonRequestStore!!.addProperty(
            "obfuscated_external_account_id",
            purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        jsonRequestStore!!.addProperty(
            "obfuscated_external_profile_id",
            purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        jsonRequestStore!!.addProperty("plan_id", paymentRequestDetails?.planId)
        jsonRequestStore!!.addProperty("payment_id", paymentId)
        jsonRequestStore!!.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        when {
            paymentRequestDetails?.paymentFor.equals("go_pro") -> {
                jsonRequestStore!!.addProperty("coupon_master_id", couponMasterId)
                jsonRequestStore!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonRequestStore!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }
            paymentRequestDetails?.paymentFor.equals("market_place") -> {
                jsonRequestStore!!.addProperty(
                    "seller_id",
                    paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                )
                jsonRequestStore!!.addProperty(
                    "market_place_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                )
                // The posted date is today's date in yyyy-MM-dd form.
                jsonRequestStore!!.addProperty("posted_date", Utils.getCurrentDateByFormat("yyyy-MM-dd"))
            }
            paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            ) -> {
                jsonRequestStore!!.addProperty("match_id", matchId)
                jsonRequestStore!!.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                jsonRequestStore!!.addProperty("plan_type", paymentRequestDetails?.planType)
                jsonRequestStore!!.addProperty("coupon_master_id", couponMasterId)
                jsonRequestStore!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
                jsonRequestStore!!.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
            }
            paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR") -> {
                jsonRequestStore!!.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            }
        }

        Logger.d("updateMarketPlacePaymentRequest $jsonRequestStore")

        val prefStoreUpdateRequest = PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).getString("pref_key_gpb_update_request")

        // An empty preference starts a new array; otherwise the stored text is parsed and the
        // entry appended, so two stored entries become three.
        val storeUpdateRequestJsonArray = if (Utils.isEmptyString(prefStoreUpdateRequest)) {
            val jsonArray = JSONArray()
            jsonArray.put(jsonRequestStore)
            jsonArray
        } else {
            val jsonArray = JSONArray(prefStoreUpdateRequest)
            jsonArray.put(jsonRequestStore)
        }

        // save the pending store update request
        PreferenceUtil.getInstance(
            this,
            AppConstants.APP_PREF
        ).putString(
            "pref_key_gpb_update_request",
            storeUpdateRequestJsonArray.toString()
        )
    }

    /**
     * Saves the purchase for its account identifiers, shows progress and reports a PURCHASED state
     * as success; every other state goes to the pending report. The dialog is hidden when
     * updatePaymentRequestGooglePlay gets its reply.
     */
    fun handlePurchase(purchases: Purchase?) {
        purchase = purchases
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)
        if (purchases != null && purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccessGooglePlay(purchase!!.purchaseToken, purchase!!.originalJson!!)

        } else {
            onPaymentPendingGooglePlay(purchase!!.purchaseToken, purchase!!.originalJson!!)
        }
    }

    fun launchPurchaseFlow(productDetails: ProductDetails?) {
        val obfuscatedAccountId = Utils.udid(this)
        if (isSubscription) {
            var planInfo: String? = ""
            // pick the offer token whose offer id matches the one from the API
            for (i in productDetails!!.subscriptionOfferDetails!!.indices) {
                Logger.d("Offer base plan id " + (productDetails.subscriptionOfferDetails?.get(
                    i
                )?.basePlanId ?: "") + "Offer  offer Id" + (productDetails.subscriptionOfferDetails?.get(
                    i
                )?.offerId ?: "") + "API Offer ID " + inAppProductOffferId
                )
                if (inAppProductOffferId.equals(productDetails.subscriptionOfferDetails?.get(i)?.offerId)) {
                    planInfo = productDetails.subscriptionOfferDetails?.get(i)?.offerToken
                    break
                }
            }

            Logger.d(" offerToken $planInfo")

            // One product per flow: the list always holds exactly the product found by the query.
            val productDetailsParamsList = arrayListOf<BillingFlowParams.ProductDetailsParams>()

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                    productDetails
                ).setOfferToken(planInfo ?: "").build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                productDetailsParamsList
            ).setObfuscatedProfileId(
                NorviRex.getApp().currentUser.userId.toString()
            ).setObfuscatedAccountId(obfuscatedAccountId).build()

            billingClient!!.launchBillingFlow(this, billingFlowParams)
        } else {

            val productDetailsParamsList = arrayListOf<BillingFlowParams.ProductDetailsParams>()

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                    productDetails!!
                ).build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                productDetailsParamsList
            ).setObfuscatedProfileId(
                NorviRex.getApp().currentUser.userId.toString()
            ).setObfuscatedAccountId(obfuscatedAccountId).build()

            billingClient!!.launchBillingFlow(this, billingFlowParams)

            storeUpdateRequest()

        }
    }

    /**
     * The billing connection is ended with the screen, after the base class has run its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
    }

    /**
     * Reconnects right away with the same listener whenever the service drops.
     */
    override fun onBillingServiceDisconnected() {
        billingClient?.startConnection(this@MakePaymentAlternatePaymentActivityKt)
    }

    /**
     * Setup success or failure is only logged; no purchase step waits for this callback.
     */
    override fun onBillingSetupFinished(p0: BillingResult) {
        Logger.d("onBillingSetupFinished")
    }




    /**
     * Starts the purchase for the first returned product whose id equals the server's product id.
     * An empty list or no match ends the Play flow without a message; the response code is only
     * logged.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        Logger.d(
            "onProductDetailsResponse billingResult ${billingResult.responseCode} list ${productDetailsList.size}"
        )
        if (productDetailsList.size > 0) {
            for (productDetail in productDetailsList) {
                Logger.d(
                    "productDetail.productId ${productDetail.productId}  inAppProductId ${inAppPurchaseModel?.productId}"
                )
                if (productDetail.productId == inAppPurchaseModel?.productId) {
                    launchPurchaseFlow(productDetail)
                    break
                }
            }
        }
    }

    /**
     * Called when the user picks alternative billing in the Play sheet. The external transaction
     * token is kept and later sent with every add-payment request and Razorpay result, and the
     * alternative payment options replace the Play buttons.
     */
    override fun userSelectedAlternativeBilling(userSelectedAlternativeBilling: UserChoiceDetails) {
        externalTransactionToken = userSelectedAlternativeBilling.externalTransactionToken
        Logger.d("TOKEN ${userSelectedAlternativeBilling.externalTransactionToken}")
        Logger.d("TOKEN TarsactionId${userSelectedAlternativeBilling.originalExternalTransactionId}")
        Logger.d("PRoducts ${userSelectedAlternativeBilling.products}")
        setAlternetBillingOption()
    }

    /**
     * An OK result with a list reports only its first purchase, and an empty list does nothing.
     * Any other result, an OK code with a null list included, is a failure with a text: ITEM
     * ALREADY OWNED, USER CANCELED, the JSON of the last purchase in the list, or PAYMENT FAILED.
     * For example, ITEM_ALREADY_OWNED reaches onPaymentErrorGooglePlay as that code with the text
     * ITEM ALREADY OWNED.
     */
    override fun onPurchasesUpdated(purchaseResult: BillingResult, list: MutableList<Purchase>?) {
        if (purchaseResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            Logger.d("onPurchasesUpdated Response is OK size ${list.size} Payment for ${paymentRequestDetails?.paymentFor}")
            if (list.size > 0) {
                handlePurchase(list[0])
            }
        } else {
            var error = "PAYMENT FAILED"
            if (purchaseResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                error = "ITEM ALREADY OWNED"
            else if (purchaseResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED)
                error = "USER CANCELED"
            else if (list != null) {
                for (purchase in list) {
                    error = purchase.originalJson
                }
            }
            Logger.d("Response NOT OK ${purchaseResult.responseCode} list size ${list?.size}  error ${error}")
            // a user cancellation is not reported as an error
            if (purchaseResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onPaymentErrorGooglePlay(purchaseResult.responseCode, error)
            }
        }
    }

    /**
     * Shows the alternative payment options and hides both Google Play controls, so the user can
     * only continue with the other methods.
     */
    fun setAlternetBillingOption() {
        binding.layPaymentOptions.visibility = View.VISIBLE
        binding.btnPayNow.visibility = View.GONE
        binding.lnrGooglePlay.visibility = View.GONE
    }

    /**
     * These card events change nothing; the card itself is captured only in onCreditCardValid.
     */
    override fun onCreditCardExpirationDateValid(month: Int, year: Int) {
    }

    override fun onCreditCardNumberValid(creditCardNumber: String) {
    }

    override fun onCreditCardTypeFound(cardType: CardType) {
    }



    /**
     * Reads the payment request from the intent, fills the price, title and plan views
     * for each kind of payment and logs the payment screen visit.
     */
    fun initData() {
        // The client is made from razorPayMId, which getPaymentScreenSetting fills right before
        // calling here; the card input gets the activity lifecycle and this activity as its state
        // listener.
        razorpay = Razorpay(
            this,
            razorPayMId
        )

        binding.compactCardInput.attachLifecycle(lifecycle)
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)

        // Each check shows its row only for a logged-in user missing that profile value; validate
        // and onPayNowClick then act on whether the rows are visible.
        checkIsEmailIdRequired()

        checkIsMobileRequired()

        // The details are read from the intent again here, replacing anything getTheme stored.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails =
                intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        if (paymentRequestDetails != null) {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            price = paymentRequestDetails?.price
            finalPrice = paymentRequestDetails?.price
            tagForEvent = paymentRequestDetails?.tagForEvent
            couponCode = paymentRequestDetails?.couponCode
            Logger.d("finalPrice " + finalPrice)
            if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                // A null or empty currency falls back to R.string.rupees: currency USD and price
                // 10 read USD10, currency empty and price 299 read the rupees string followed by
                // 299.
                binding.tvFinalPrice.text = "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + finalPrice
                binding.tvPrice.text = "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + finalPrice
            } else {
                binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
                binding.tvPrice.text = paymentRequestDetails?.formattedPrice
            }
            binding.tvPrice.paintFlags =
                binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Change plan is hidden for every type; only go_pro can show it again below.
            binding.tvChangePlan.visibility = View.GONE

            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                title = getString(R.string.become_pro)
                binding.tvPricePlanText.text = paymentRequestDetails?.title ?: null
                binding.lnrGooglePlay.visibility = View.VISIBLE
                binding.lnrApplyPromoCode.visibility = View.VISIBLE
                // The change-plan preference defaults to 1, so the link shows unless the
                // preference holds another value.
                if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .getInteger("pref_key_change_plan_enable", 1) == 1
                ) {
                    binding.tvChangePlan.visibility = View.VISIBLE
                }

                // capitalize text
                binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                // underline
                binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // A coupon carried with an OFFER_POST or BIRTHDAY tag, in any case, is applied at
                // once through tvApply, whose handler exists because bindWidgetEventHandler ran
                // first; that handler still requires the terms box to be checked.
                if ((tagForEvent.equals("OFFER_POST", ignoreCase = true) || tagForEvent.equals("BIRTHDAY", ignoreCase = true)) && !Utils.isEmptyString(couponCode)) {
                    binding.edtPromoCode.setText(couponCode)
                    binding.tvApply.callOnClick()
                }
                // Pro payments fetch the plan data that controls subscription options.
                getPaymentScreenPlanData()
            } else if (paymentRequestDetails?.paymentFor.equals("market_place") || paymentRequestDetails?.paymentFor.equals("BUY_T_SHIRTS")) {
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle ?: null
                    binding.lnrGooglePlay.visibility = View.VISIBLE
                }
                binding.lnrApplyPromoCode.visibility = View.GONE

            } else if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
                // getInt gives 0 for a missing playerId; -1 appears only when the intent has no
                // extras at all.
                giftProUserId = intent.extras?.getInt("playerId", 0) ?: -1
                binding.lnrApplyPromoCode.visibility = View.GONE
            } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM") || paymentRequestDetails?.paymentFor.equals("SCORE_TICKER")) {
                if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    binding.lnrGooglePlay.visibility = View.VISIBLE
                }
                // The match id from the intent goes into the live stream and score ticker
                // requests.
                matchId = intent.extras?.getInt("match_id", 0) ?: 0
                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.tvPricePlanText.text = paymentRequestDetails?.planTitle?.takeIf { it.isNotBlank() } ?: getString(R.string.payment_amount)
                binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvPlanNote.text = paymentRequestDetails?.planNote ?: null
                // The promo row, hidden a few lines above, is shown for these two types, and any
                // coupon carried in is applied at once without a tag check.
                binding.lnrApplyPromoCode.visibility = View.VISIBLE

                // capitalize text
                binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                // underline
                binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                if (!Utils.isEmptyString(couponCode)) {
                    binding.edtPromoCode.setText(couponCode)
                    binding.tvApply.callOnClick()
                }
            } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND")) {
                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvPlanNote.text = paymentRequestDetails?.planNote ?: null
            } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {

                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.lnrGooglePlay.visibility = View.VISIBLE
                binding.tvPricePlanText.text = paymentRequestDetails?.planTitle?.takeIf { it.isNotBlank() } ?: getString(R.string.payment_amount)
                // A discounted price shows only when it parses as a whole number above 0:
                // discountedPrice 499 with actualPrice 999 shows 499 as final and 999 struck
                // through, while 499.50 fails toIntOrNull and keeps the normal price text.
                if (!paymentRequestDetails?.discountedPrice.isNullOrEmpty() && (paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                    binding.tvFinalPrice.text =
                        "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + paymentRequestDetails?.discountedPrice
                    binding.tvPrice.text =
                        "" + (paymentRequestDetails?.currency?.takeIf { it.isNotEmpty() } ?: getString(R.string.rupees)) + paymentRequestDetails?.actualPrice
                    binding.tvPrice.visibility = View.VISIBLE
                }
                binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvPlanNote.text = paymentRequestDetails?.planNote ?: null
            }
        }

        // The visit is logged for every payment type with the source tag; a logging exception is
        // printed.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_pro_red_payment_screen_visit",
                "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * Guest users get a login prompt; others must pass validate before BankListActivity opens with
     * both bank lists. The chosen bank comes back in onActivityResult, which sets netbanking and
     * pays.
     */
    fun onSelectBankClick(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            this.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            if (validate()) {
                val bankListActivity = Intent(this, BankListActivity::class.java)
                bankListActivity.putExtra("bankList", banksList)
                bankListActivity.putExtra("popularBankList", popularBanksList)
                startActivityForResult(bankListActivity, REQUEST_SELECT_BANK)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }
    }

    /**
     * Opens the bank list for net banking; the chosen bank comes back under REQUEST_SELECT_BANK.
     */
    fun openListBottomSheet() {
        onSelectBankClick(binding.lnrNetBanking)
    }

    /**
     * The status screen's action: after a failed payment (the button reads "retry payment") the
     * payment form comes back; after a success the screen closes with RESULT_OK.
     */
    fun onStatusActionClick(view: View) {
        // The comparison is exact against R.string.retry_payment, so every failure path that
        // offers retry sets that text on btnAction.
        if (binding.layoutPaymentStatus.btnAction.text.toString() == getString(R.string.retry_payment)) {
            setTitle(paymentRequestDetails?.title)
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.layoutProPurchase.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layBottom.visibility = View.VISIBLE
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Guest users are stopped here; others get the googlePlay method, paymentId 10, and the Play
     * checkout.
     */
    fun onGooglePayClick(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            this.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            onPaymentMethodSelected("googlePlay")
            onGooglePayNowClick()
        }
    }

    /**
     * Applies a typed code without the terms check that the tvApply handler makes; an empty field
     * shows err_enter_promo_code instead.
     */
    fun onApplyPromoClick(view: View) {
        if (!Utils.isEmptyString(binding.edtPromoCode.text.toString())) {
            applyPromoCode()
        } else {
            this.showBottomErrorBar(getString(R.string.err_enter_promo_code))
        }

    }

    /**
     * Restores the undiscounted state: finalPrice goes back to price, the coupon ids to -1, the
     * final price to its normal colour, and the struck-through price is hidden. When the plan
     * allows Razorpay subscriptions, autopay returns: checked with its box hidden when it is on by
     * default, or its row shown again for the user to choose.
     */
    fun onRemovePromoClick(view: View) {
        binding.lnrApplyPromoCode.visibility = View.VISIBLE
        binding.lnrAppliedPromoCode.visibility = View.GONE
        finalPrice = price
        if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvFinalPrice.text = "${(if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency)}${finalPrice}"
        } else {
            binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvFinalPrice.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
        binding.tvPrice.visibility = View.GONE
        couponMasterId = -1
        userCouponMappingId = -1

        isCouponApplied = false
        if (paymentScreenPlanData?.isRazorPaySubscriptionEnabledForPlan == 1) {
            val isDefaultOn = paymentScreenPlanData?.isRazorPayDefaultSubscriptionOn == 1
            if (isDefaultOn) {
                binding.cbIsUPISubscription.isChecked = true
                binding.cbIsUPISubscription.gone()
            } else {
                binding.rtlUPISubscription.visible()
            }
        }
    }

    /**
     * Acts on the text of the status button, compared without case. explore_pro opens the pro
     * landing screen for a user on a valid device and closes with RESULT_OK; post-first-ad closes
     * with hasAddOption; take-me-to-market restarts the task at news feed position 3. Other texts
     * close a ground booking with RESULT_OK or bring the payment form back.
     */
    fun onPaymentStatusActionClick(view: View) {
        if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.explore_pro), true)) {
            val currentUser: User? = NorviRex.getApp().currentUser
            if (currentUser != null && currentUser.getIsValidDevice() == 1) {
                startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            }
            setResult(RESULT_OK)
            this.finish()
        } else if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true) ||
            binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true) ||
            binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_jobs), true)
        ) {
            val intent = Intent()
            if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_post_your_first_ad), true)) {
                intent.putExtra("hasAddOption", true)
                setResult(RESULT_OK, intent)
                Utils.finishActivitySlide(this)
            } else if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true)) {
                val newsFeedActivity = Intent(this, NewsFeedActivity::class.java)
                newsFeedActivity.putExtra("extra_parent_position", 3)
                newsFeedActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(newsFeedActivity)
                Utils.activityChangeAnimationSlide(this, true)

                Utils.hideProgress(dialog)
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND", ignoreCase = false)) {
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        } else {
            title = paymentRequestDetails?.title
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the plan sheet, from cache when the plans were already fetched.
     */
    fun onProDrawerClick(view: View) {
        getProDrawerPlanData()
    }

    /**
     * Checks in order card number, expiry date, CVV and holder name; the first failure shows its
     * error, focuses its field and returns false. The keyboard is hidden first so the error bar
     * stays visible.
     */
    fun validateCardDetails(): Boolean {
        Utils.hideSoftKeyboard(this)
        if (!binding.compactCardInput.getCardNumberValid()) {
            this.showBottomErrorBar(getString(R.string.enter_valid_card_number))
            binding.compactCardInput.cardNumberInput.requestFocus()
            return false
        } else if (!binding.compactCardInput.getCardDateValid()) {
            this.showBottomErrorBar(getString(R.string.enter_valid_expiry_date))
            binding.compactCardInput.cardExpirationDateInput.requestFocus()
            return false
        } else if (!binding.compactCardInput.getCardCvvValid()) {
            this.showBottomErrorBar(getString(R.string.enter_valid_cvv))
            binding.compactCardInput.cardCvvNumberInput.requestFocus()
            return false
        } else if (!Utils.isEmpty(binding.edtCardHolderName)) {
            this.showBottomErrorBar(getString(R.string.enter_card_holder_name))
            binding.edtCardHolderName.requestFocus()
            return false
        }
        return true
    }

    /**
     * Runs validate, sends a typed email or mobile to the profile and then starts the add-payment
     * step for paymentFor. The profile updates go out alongside the payment request and do not
     * hold it back. An unlisted paymentFor or null details stop after the profile updates.
     */
    fun onPayNowClick() {
        if (validate()) {
            if (binding.lnrEmail.visibility == View.VISIBLE) {
                updateUserApiCall()
            }
            if (binding.lnrMobile.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }
            paymentRequestDetails?.apply {
                when (this.paymentFor) {
                    "go_pro" -> {
                        onGoProBuyClick()
                    }

                    "GIFT_PRO" -> {
                        onGiftProBuyClick()
                    }

                    "SCORE_TICKER", "LIVE_STREAM", "SUPER_SPONSOR" -> {
                        onPremiumFeatureBuyClick()
                    }

                    "BOOK_A_GROUND" -> {
                        onBookAGroundClick()
                    }

                    "market_place" -> {
                        onMarketPlaceBuyClick()
                    }

                    "BUY_T_SHIRTS" -> {
                        onTShirtBuyClick()
                    }
                }
            }
        }
    }

    /**
     * Without plan data nothing opens; otherwise the sheet receives the plans and the current plan
     * id.
     */
    fun openPlanBottomSheet(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        insightPricingPlanPaymentKt ?: return
        val fragment = GoProPlansBottomSheetFragmentKt.newInstance(insightPricingPlanPaymentKt, paymentRequestDetails?.planId)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * The UPI id sheet receives the Razorpay client.
     */
    fun openEnterUPIBottomSheet() {
        val fragment = EnterUPIBottomSheetFragmentKt.newInstance(razorpay)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Uses the cached plans when present; otherwise fetches them with the renew and upgrade flags,
     * 0 when unset, and leaves the reply to ProDrawerPlanDataCallback.
     */
    fun getProDrawerPlanData() {
        if (pricingPlanPaymentKt != null) {
            openPlanBottomSheet(pricingPlanPaymentKt)
        } else {
            val dialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue(
                "getProDrawerPlanData", NorviRex.apiClient.getProDrawerPlanData(
                    Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
                    NorviRex.getApp().accessToken, paymentRequestDetails?.isRenewPlan ?: 0, paymentRequestDetails?.isUpgradePlan ?: 0
                ), ProDrawerPlanDataCallback(dialog, this)
            )
        }
    }

    /**
     * Fetches plan data for the current plan id and renew flag, 0 when unset;
     * PaymentScreenPlanDataCallback handles the reply. It runs on start for go_pro, after a plan
     * change and after the tvRemove handler removes a coupon.
     */
    fun getPaymentScreenPlanData() {
        val dialog = Utils.showProgress(this, true, false)
        ApiCallManager.enqueue("getPaymentScreenPlanData", NorviRex.apiClient.getPaymentScreenPlanData(
            Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken, paymentRequestDetails?.planId ?: 0, paymentRequestDetails?.isRenewPlan ?: 0
        ), PaymentScreenPlanDataCallback(dialog, this))
    }


    /**
     * Returns false when the email row is shown; guests and users with an email get the row hidden
     * and true.
     */
    fun checkIsEmailIdRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser.email)) {
            binding.lnrEmail.visibility = View.VISIBLE
            return false
        } else
            binding.lnrEmail.visibility = View.GONE
        return true
    }

    /**
     * For a logged-in user without a mobile, shows the mobile row and takes the length range from
     * the user's country in the local database. The field gets a length filter at maxLength and
     * numeric input. With no country found, the defaults of 10 stay and no filter is set.
     */
    fun checkIsMobileRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser.mobile)) {
            binding.lnrMobile.visibility = View.VISIBLE
            var countryId = 1
            if (NorviRex.getApp().currentUser != null)
                countryId = NorviRex.getApp().currentUser.countryId

            country = NorviRex.getApp().database.getCountryFromId(countryId)
            country?.let {
                maxLength = it.mobileMaxLength
                minLength = country?.mobileMinLength?:10
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(maxLength)
                binding.edtMobile.filters = FilterArray

                binding.edtMobile.inputType = InputType.TYPE_CLASS_NUMBER
            }

            return false
        } else
            binding.lnrMobile.visibility = View.GONE

        return true
    }

    /**
     * Records the method and its paymentId: googlePlay gets 10 and every other method 2. The id is
     * sent as payment_id in the add-payment and update requests.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        if(paymentMethod == "googlePlay") {
            paymentId = 10
        }else {
            paymentId = 2
        }
    }

    /**
     * The toolbar's up arrow acts like back, so it also closes an open Razorpay web view first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * While the Razorpay web view shows, back only hides it and passes the event to Razorpay.
     * Otherwise the screen closes; once a server update was confirmed (isUpdateRequest) it closes
     * with RESULT_OK and extras for marketplace and live stream.
     */
    override fun onBackPressed() {
        Logger.d("onPaymentError ---")
        if (binding.paymentWebView.visibility == View.VISIBLE) {
            binding.paymentWebView.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            if (isUpdateRequest) {
                val data = Intent()
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    // Take User to  market screen
                    if (binding.layoutPaymentStatus.btnAction.text.toString()
                            .equals(getString(R.string.btn_post_your_first_ad), true)
                    ) {
                        data.putExtra("hasAddOption", true)
                    } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                            .equals(getString(R.string.btn_take_me_to_market_place), true)
                    ) {
                        data.putExtra("is_market_place", true)
                    }
                } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    // These literal keys equal the values of IS_START_STREAMING,
                    // EXTRA_TRANSACTION_ID and EXTRA_STREAMING_PURCHASED_PLAN_INNING; going back
                    // reports start-streaming as false.
                    data.putExtra("extra_is_start_streaming", false)
                    data.putExtra("extra_transaction_id", paymentSuccessJson?.optInt("streaming_paid_transaction_id"))
                    data.putExtra("extra_streaming_purchased_plan_inning", paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning"))
                }
                setResult(Activity.RESULT_OK, data)
            }
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * Asks the server to price the typed code: live stream and score ticker use the VAS endpoint,
     * every other type the regular one. On success the promo row collapses to the applied code,
     * the old amount moves to the struck-through tvPrice and finalPrice takes discount_amount.
     * Without formattedPrice, finalPrice 999 and discount_amount 799 show 999 struck through and
     * 799 as final. The coupon ids are kept for the add-payment requests, and both subscription
     * options are cleared and hidden.
     */
    fun applyPromoCode() {
        Utils.hideSoftKeyboard(this)

        val call: Call<JsonObject>
        if (this.paymentRequestDetails?.paymentFor == "LIVE_STREAM" || this.paymentRequestDetails?.paymentFor == "SCORE_TICKER")
            // getRequest reads the promo field now, before the reply clears it.
            call = NorviRex.apiClient.applyPromoCodeVAS(Utils.udid(this), NorviRex.getApp().accessToken, getRequest())
        else
            call = NorviRex.apiClient.applyPromoCode(Utils.udid(this), NorviRex.getApp().accessToken, getRequest())
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("applyPromoCode", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (null != err) {
                    showBottomErrorBar(err.message)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }

                val json = (response?.data as JsonObject).toString()
                val data = JSONObject(json)
                Logger.d("applyPromoCode $data")

                showBottomSuccessBar(data.optString("message").toString())

                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                // The applied code is copied before the field is cleared on the next line.
                binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                binding.edtPromoCode.setText("")
                binding.tvPrice.visibility = View.VISIBLE
                //set this price
                if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                    binding.tvPrice.text = "${paymentRequestDetails?.currency.takeUnless {
                        it.isNullOrEmpty()
                    } ?: getString(R.string.rupees)}${finalPrice}"
                    finalPrice = data.optString("discount_amount").toString()
                    binding.tvFinalPrice.text = "${paymentRequestDetails?.currency.takeUnless {
                        it.isNullOrEmpty()
                    } ?: getString(R.string.rupees)}${finalPrice}"
                } else {
                    binding.tvPrice.text = paymentRequestDetails?.formattedPrice
                    finalPrice = data.optString("discount_amount").toString()
                    // With formattedPrice set, the final text comes from a product in
                    // proPlanGoogleList whose id matches product_id; otherwise tvPrice keeps
                    // formattedPrice and tvFinalPrice is left as it was.
                    if (proPlanGoogleList.size > 0) {
                        val list = proPlanGoogleList.filter { model -> model.productId == data.optString("product_id") }
                        if (list.isNotEmpty()) {
                            binding.tvFinalPrice.text = list[0].productPrice
                        } else {
                            binding.tvPrice.text = paymentRequestDetails?.formattedPrice ?: null
                        }
                    } else {
                        binding.tvPrice.text = paymentRequestDetails?.formattedPrice ?: null
                    }
                }

                isCouponApplied = true
                couponMasterId = data.optInt("coupon_master_id")
                userCouponMappingId = data.optInt("user_coupon_mapping_id")
                invalidPaymentType = data.optString("invalid_payment_message")

                // A coupon payment is one-time: both autopay choices are cleared and hidden, so
                // onGoProBuyClick and updatePaymentRequest take the one-time route.
                binding.cbIsUPISubscription.isChecked = false
                binding.rtlUPISubscription.visibility = View.GONE
                binding.cbIsCardSubscription.isChecked = false
                binding.rtlCardSubscription.visibility = View.GONE
                // The discounted price is coloured; onRemovePromoClick sets the colour back to
                // dark gray.
                binding.tvFinalPrice.setTextColor(ContextCompat.getColor(this@MakePaymentAlternatePaymentActivityKt, R.color.win_team))
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * The coupon request carries the typed code, the undiscounted price, the plan, paymentFor as
     * type and the upgrade flag.
     */
    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("coupon_code", binding.edtPromoCode.text.toString())
        jsonObject.addProperty("amount", price)
        jsonObject.addProperty("plan_id", planId)
        jsonObject.addProperty("type", paymentRequestDetails?.paymentFor)
        jsonObject.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        Logger.d("Appy coupn request $jsonObject")
        return jsonObject
    }

    /**
     * UPI with the autopay box or card with the card subscription box creates a subscription for
     * the plan; every other case registers a one-time pro payment of finalPrice with the coupon
     * ids. A null planId skips the subscription request.
     */
    fun onGoProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(it,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source",tagForEvent)
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
        }

        if ((paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked) || (paymentMethod == "card" && binding.cbIsCardSubscription.isChecked)) {
            planId?.let { getSubscriptionId(paymentId,it) }
        } else {
            goProAddPaymentRequest(paymentId, planId, finalPrice, couponMasterId, userCouponMappingId)
        }
    }

    /**
     * The merchant name logged with gateway events: Other VPA for UPI without an app package, the
     * app's name for a UPI app, the item title for wallet and net banking, and empty text for card
     * and any other method.
     */
    fun getSelectedMerchantOptionName(): String? {
        return when(paymentMethod) {
            "upi" -> {
                if (selectedUPIApp?.packageName.isNullOrEmpty())
                    "Other VPA"
                else
                    selectedUPIApp?.appName
            }

            "wallet", "netbanking" -> selectedPaymentData?.title

            "card" -> ""

            else -> ""
        }
    }

    /**
     * Logs the gateway choice and registers a gift pro payment through the one-time pro request,
     * which adds the gift flag and recipient.
     */
    fun onGiftProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(it,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source",tagForEvent)
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
        }
        goProAddPaymentRequest(paymentId, planId, finalPrice, couponMasterId, userCouponMappingId)
    }

    /**
     * Logs the gateway choice and registers a live stream, score ticker or super sponsor payment.
     */
    fun onPremiumFeatureBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(it,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source",tagForEvent)
            }
        } catch(exception: Exception) {
            exception.printStackTrace()
        }
        premiumFeatureAddPaymentRequest(paymentId)
    }


    /**
     * Logs the gateway choice and registers the ground booking payment.
     */
    fun onBookAGroundClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(
                    it, "selectedMerchant",
                    getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price, "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bookAGroundAddPaymentRequest()
    }

    /**
     * Logs the marketplace gateway choice under a fixed event name and registers the marketplace
     * payment.
     */
    fun onMarketPlaceBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_plan_payment_gateway_selection", "selectedMerchant",
                getSelectedMerchantOptionName(),
                "selectedGateway", paymentMethod,
                "planAmount", price, "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        marketPlaceAddPaymentRequest()
    }


    /**
     * Logs the gateway choice and registers the T-shirt payment.
     */
    fun onTShirtBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let {
                FirebaseHelper.getInstance(this).logEvent(
                    it, "selectedMerchant",
                    getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price, "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        buyTShirtAddPaymentRequest()
    }

    /**
     * Registers a one-time pro or gift pro payment and starts Razorpay with the reply. The
     * parameters hide the fields of the same names, so the caller decides which plan, price and
     * coupon are sent. A gift adds is_gift_pro 1 and the recipient; a positive match count adds
     * matches_count.
     */
    fun goProAddPaymentRequest(
        paymentId: Int?,
        planId: Int?,
        price: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {

        dialog = Utils.showProgress(this, true)
        val request = JsonObject()
        request.addProperty("plan_id", planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", price)
        request.addProperty("match_id", matchId)
        request.addProperty("coupon_master_id", couponMasterId)
        request.addProperty("user_coupon_mapping_id", userCouponMappingId)
        request.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        request.addProperty("package_name", selectedUPIApp?.packageName)
        request.addProperty("external_transaction_token", externalTransactionToken)

        if ("GIFT_PRO".equals(paymentRequestDetails?.paymentFor, false)) {
            request.addProperty("is_gift_pro", 1)
            request.addProperty("to_user_id", giftProUserId)
        }

        if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
            request.addProperty("matches_count", paymentRequestDetails?.matchCount ?: null)
        }

        Logger.d("AddLiveStreamPaymentRequestKt $request")

        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addCricInsightsPayment(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }


    // Parses the server response into payment params and starts the Razorpay flow
    fun handleAddPaymentResponse(jsonObj: JSONObject?, isSubscription: Boolean) {
        jsonObj ?: return
        // The parsed order is kept in payTmRequestParams because the update methods read order id,
        // customer id and checksum from it after the gateway answers.
        payTmRequestParams =
            Gson().fromJson(jsonObj.toString(), PayTmRequestParams::class.java)
        initializeRazorPayment(payTmRequestParams!!, isSubscription)

    }

    /**
     * Registers a live stream, score ticker or super sponsor payment and starts Razorpay with the
     * reply. Live stream and score ticker send the same fields, finalPrice included, and go to
     * their own endpoints; super sponsor sends the request price with sponsor ids and tournament.
     * With any other paymentFor no call is made.
     */
    fun premiumFeatureAddPaymentRequest(paymentId: Int?) {
        dialog = Utils.showProgress(this, true)
        var call: Call<JsonObject>? = null
        val request = JsonObject()
        when (paymentRequestDetails?.paymentFor) {
            "LIVE_STREAM" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                request.addProperty("amount", finalPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequestDetails?.planType)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                request.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                request.addProperty("external_transaction_token", externalTransactionToken)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    request.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
                call =
                    if ("LIVE_STREAM".equals(paymentRequestDetails?.paymentFor, false)) {
                        NorviRex.apiClient.addLiveStreamPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    } else {
                        NorviRex.apiClient.addScoreTickerPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    }

            }

            "SCORE_TICKER" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                request.addProperty("amount", finalPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequestDetails?.planType)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                request.addProperty("is_discount", paymentRequestDetails?.isDiscount)
                request.addProperty("external_transaction_token", externalTransactionToken)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                    request.addProperty("matches_count", paymentRequestDetails?.matchCount)
                }
                call =
                    if ("LIVE_STREAM".equals(paymentRequestDetails?.paymentFor, false)) {
                        NorviRex.apiClient.addLiveStreamPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    } else {
                        NorviRex.apiClient.addScoreTickerPayment(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            request
                        )
                    }
            }

            "SUPER_SPONSOR" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                // Super sponsor sends the request price, not the coupon-adjusted finalPrice.
                request.addProperty("amount", paymentRequestDetails?.price)
                request.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId ?: null
                )
                request.addProperty("external_transaction_token", externalTransactionToken)
                call = NorviRex.apiClient.addSuperSponsorPayment(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    request
                )
            }
        }

        if (call == null) {
            return
        }

        Logger.d("premiumFeatureAddPaymentRequest $request")
        ApiCallManager.enqueue("premiumFeatureAddPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("premiumFeatureAddPaymentRequest err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("premiumFeatureAddPaymentRequest Response $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }

    fun bookAGroundAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        // The request starts from the requestParams JSON text carried in the request details; only
        // the alternative-billing token is added here.
        val request = Gson().fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)
        Logger.d("bookAGroundAddPaymentRequest request $request")
        request.addProperty("external_transaction_token", externalTransactionToken)
        // planType BOOK_A_GROUND goes to the booking endpoint and any other planType to the
        // pending booking endpoint; updateBookAGroundPayment makes the same split.
        val call = if ("BOOK_A_GROUND".equals(paymentRequestDetails?.planType, false)) {
            NorviRex.apiClient.addBookingAppGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            )
        } else {
            NorviRex.apiClient.addBookingAppPendingGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                request
            )
        }

        ApiCallManager.enqueue("bookAGroundAddPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("bookAGroundAddPaymentRequest err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("bookAGroundAddPaymentRequest Response $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }


    /**
     * Registers a T-shirt payment with payment id, request price, UPI package and
     * alternative-billing token, then starts Razorpay with the reply.
     */
    fun buyTShirtAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val request = JsonObject()
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", paymentRequestDetails?.price)
        request.addProperty("package_name", selectedUPIApp?.packageName)
        request.addProperty("external_transaction_token", externalTransactionToken)
        Logger.d("AddPaymentRequestKt $request")
        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addTshirtPayment(
                Utils.udid(this),
                NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObj = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObj")
                    try {
                        handleAddPaymentResponse(jsonObj, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })
    }





    /**
     * Reports a T-shirt payment with the order from payTmRequestParams, the gateway response and
     * status, seller and marketplace ids as text (-1 when absent) and today's date. A TXN_SUCCESS
     * status in any case shows success, which for T-shirts closes the screen with RESULT_OK.
     * isUpdateRequest is set after either outcome.
     */
    fun updateTShirtPaymentRequest(
        status: String?,
        jsonObject: JsonObject?
    ) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )

        Logger.d("updateMarketPlacePaymentRequest $request")
        val call : Call<JsonObject> = NorviRex.apiClient.updateTShirtPaymentStatus(Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken,
            request
        )
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(false, false, getString(R.string.payment_fail), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updatePaymentRequest $baseResponse")
                    val jo = baseResponse!!.jsonObject
                    if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            jo.optString("message")
                        )
                    } else
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    isUpdateRequest = true
                    Utils.hideProgress(dialog)
                }
            }
        })
    }
    /**
     * Reports a marketplace payment with the same request shape as the T-shirt update, sent to the
     * marketplace endpoint. Success shows the server's message and a marketplace action chosen by
     * the marketplace id; isUpdateRequest is set after either outcome, so back returns RESULT_OK.
     */
    fun updateMarketPlacePaymentRequest(
        status: String?,
        jsonObject: JsonObject?
    ) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            0,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )

        Logger.d("updateMarketPlacePaymentRequest $request")
        val call : Call<JsonObject> = NorviRex.apiClient.updateMarketPlacePaymentStatus(Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken,
            request
        )
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(false, false, getString(R.string.payment_fail), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updatePaymentRequest $baseResponse")
                    val jo = baseResponse?.jsonObject
                    if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            jo?.optString("message")
                        )
                    } else
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    isUpdateRequest = true
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * One-time pro and gift pro update: order data, match id, coupon ids and plan start date, plus
     * is_gift_pro and the recipient for a gift. plan_type and the T-shirt flag are taken from the
     * reply before the result is drawn, since the pro success view reads both; in the T-shirt flow
     * message_new replaces message. isUpdateRequest is set after either outcome.
     */
    fun updateGoProPaymentRequest(
        status: String?,
        jsonObject: JsonObject?
    ) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId,
            matchId,
            payTmRequestParams!!.checksum,
            jsonObject,
            status,
            couponMasterId,
            userCouponMappingId,
            paymentRequestDetails?.planStartDate
        )
        if (paymentRequestDetails?.paymentFor.equals("GIFT_PRO")) {
            request.isGiftPro = 1
            request.toUserId = giftProUserId
        }
        val call : Call<JsonObject> = NorviRex.apiClient.updatePaymentStatus(Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken,
            request
        )
        dialog = Utils.showProgress(this@MakePaymentAlternatePaymentActivityKt, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(
                err: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(false, false, getString(R.string.payment_fail), err.message)
                    Utils.hideProgress(dialog)
                } else {
                    Logger.d("updatePaymentRequest $baseResponse")
                    paymentSuccessJson = baseResponse?.jsonObject
                    isClaimTshirtsFlow = paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                    proType = paymentSuccessJson?.optString("plan_type")
                    if (status.equals("TXN_SUCCESS", ignoreCase = true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow){
                                paymentSuccessJson?.optString("message_new")
                            }else {
                                paymentSuccessJson?.optString("message")
                            }
                            )

                    } else
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    Utils.hideProgress(dialog)
                    isUpdateRequest = true
                }
            }
        })

    }





    /**
     * Score ticker success in the claim layout. Title, body and primary button come from
     * screen_title, screen_body and button_text, while the secondary button and the share card use
     * the live_streaming keys; each button shows only when its text is present.
     */
    fun displayScoreTickerSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE

        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (paymentSuccessJson?.optString("button_text").isNullOrBlank()) View.GONE else View.VISIBLE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
                    .isNullOrBlank()) View.GONE else View.VISIBLE

        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text =
            paymentSuccessJson?.optString("screen_title")

        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_body"))

        binding.layoutClaimTShirt.btnPrimaryAction.text =
            paymentSuccessJson?.optString("button_text")

        binding.layoutClaimTShirt.btnSecondaryAction.text =
            paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

        try {

            Utils.setLottieAnimation(this,
                binding.layoutClaimTShirt.lottieView,
            "https://media.example/android_resources/live-stream-payment-successful.json")

        } catch (e: Exception) {
        }

        if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(this,
                paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                binding.layoutClaimTShirt.ivSharePreviewFrontImage, false, false, -1, false, null, "", "")
        }

        binding.layoutClaimTShirt.tvShareMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))

        binding.layoutClaimTShirt.btnShare.text =
            paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")

        binding.layoutClaimTShirt.cardShare.visibility =
            if (paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE

        binding.layoutClaimTShirt.btnShare.setOnClickListener {
            shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
            shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
            shareView()
        }

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            // For the per-match plan the primary button closes with extra_is_select_theme when the
            // update was confirmed; other plans open the news feed on the my-matches deep link.
            if (paymentRequestDetails?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH)) {
                if (isUpdateRequest) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("extra_is_select_theme", true)
                    setResult(RESULT_OK, returnIntent)
                }
                Utils.finishActivitySlide(this)
            } else {
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                startActivity(intent)
            }
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Super sponsor success in the claim layout, with the share card and static image hidden and
     * the animation shown. Texts and buttons come from the screen and button keys of
     * paymentSuccessJson, and each button shows only with a non-blank text.
     */
    fun displaySuperSponsorSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE

        binding.layoutClaimTShirt.btnPrimaryAction.visibility =
            if (paymentSuccessJson?.optString("primary_button_text").isNullOrBlank()) View.GONE else View.VISIBLE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility =
            if (paymentSuccessJson?.optString("secondary_button_text")
                    .isNullOrBlank()) View.GONE else View.VISIBLE

        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.cardShare.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_title"))

        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text =
            paymentSuccessJson?.optString("primary_button_text")

        binding.layoutClaimTShirt.btnSecondaryAction.text =
            paymentSuccessJson?.optString("secondary_button_text")

        // A server image replaces the animation when screen_media is present.
        if (!paymentSuccessJson?.optString("screen_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(this, paymentSuccessJson?.optString("screen_media"), binding.layoutClaimTShirt.ivImage, false, false, -1, false, null, "", "")
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }


        // The primary button closes with RESULT_OK and an empty result intent; the secondary one
        // goes through onBackPressed.
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            val returnIntent = Intent()
            setResult(RESULT_OK, returnIntent)
            Utils.finishActivitySlide(this)
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }



    //#Share code
    fun shareView() {
        // The caller sets shareView and shareText first, because the share image and message are
        // read from them.
        shareBitmap()
    }

    /**
     * Opens the share sheet with the composed image and its arguments: image MIME type, the title,
     * shareText, and the pro label as content type and name. An exception here is printed and no
     * sheet is shown.
     */
    fun shareBitmap() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())

            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.pro))
            bundle.putString("extra_share_content_name", getString(R.string.pro))

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                supportFragmentManager,
                shareBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Stacks the logo, the captured share view and the website line into one image
    fun getShareBitmap(): Bitmap? {
        try {
            // A shareView with zero width or height makes createBitmap throw, which the catch
            // turns into a null result, so the view must already be laid out.
            val b = Bitmap.createBitmap(shareView?.width ?: 0, shareView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)

            val icon = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            shareView?.draw(c)

            // An 80-pixel strip as wide as the view holds the website line, centred horizontally
            // at baseline 30.
            val textF = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val canvas1: Canvas? = Canvas(textF)
            val textPaint1 =
                canvas1?.let {
                    getPaint(
                        R.color.black,
                        40f,
                        getString(R.string.font_sourcesans_pro_regular)
                    )
                }

            canvas1?.drawText(getString(R.string.website_link), (canvas1.width / 2).toFloat(), 30f, textPaint1!!)


            // The combined image stacks the logo, centred with its top at 10, the view at logo
            // height plus 10, and the text strip below the view. Its height is view plus logo plus
            // 80: a 1080 by 600 view with a 200 by 100 logo gives a 1080 by 780 image, the logo at
            // x 440 and the view from y 110.
            val combine = Bitmap.createBitmap(b.width, b.height + icon.height + textF.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combine)

            canvas.drawColor(ContextCompat.getColor(this, R.color.raw_background))

            canvas.drawBitmap(icon, (b.width / 2 - icon.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(b, 0f, (icon.height + 10).toFloat(), null)
            canvas.drawBitmap(textF, 0f, (icon.height + b.height + 25).toFloat(), null)

            return combine
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Builds a centred text paint from a colour resource, a text size and a font asset path.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefaceName)

        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    //#Share code end

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled. A bank choice under REQUEST_SELECT_BANK sets
        // netbanking and pays at once with the returned bank; every other OK result, the GO_PRO
        // plan screen's included, is passed to Razorpay.
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_BANK) {
                selectedPaymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            } else {
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }




    /**
     * Cancels pending calls by the tag they were enqueued with; premiumFeatureAddPaymentRequest is
     * the tag of that method's add-payment call.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }
    /**
     * The valid card is stored for initializeRazorPayment, which sends its number, expiry and CVV.
     */
    override fun onCreditCardValid(creditCard: CreditCard) {
        Logger.d("onCreditCardValid ---")
        this.creditCard = creditCard
    }

    override fun onInvalidCardTyped() {
        Logger.d("onInvalidCardTypedb ---")
    }

    /**
     * A valid CVV moves focus to the holder name, the next field that validateCardDetails checks.
     */
    override fun onCreditCardCvvValid(cvv: String) {
        binding.edtCardHolderName.requestFocus()
    }

    /**
     * Registers the Play purchase only when a payment method has been chosen.
     */
    fun onGooglePayNowClick() {
        if (validateGooglePlay()) {
            addPaymentRequestGooglePlay(paymentId)
        }
    }

    /**
     * Only the payment id is checked; the Play path needs no email or mobile.
     */
    fun validateGooglePlay(): Boolean {
        if (paymentId < 0) {
            showBottomErrorBar(this, getString(R.string.error_select_payment_method))
            return false
        }
        return true
    }

    /**
     * Builds the update-request payload for a Google Play purchase, sends it to the server
     * and shows the matching payment status.
     */
    fun updatePaymentRequestGooglePlay(
        status: String,
        paymentResponseObject: JsonObject?
    ) {
        val requestJsonObject = JsonObject()
        requestJsonObject.addProperty("customer_id", inAppPurchaseModel?.customerId)
        requestJsonObject.addProperty("order_id", inAppPurchaseModel?.orderId)
        requestJsonObject.add("payment_response", paymentResponseObject)
        requestJsonObject.addProperty("status", status)
        requestJsonObject.addProperty("product_id", inAppPurchaseModel?.productId)

        // product_name is paymentFor upper-cased with the root locale, so go_pro becomes GO_PRO
        // whatever the device language.
        val productName = paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT)
        requestJsonObject.addProperty("product_name", productName)
        requestJsonObject.addProperty(
            "obfuscated_external_account_id", purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        requestJsonObject.addProperty(
            "obfuscated_external_profile_id", purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        requestJsonObject.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJsonObject.addProperty("payment_id", paymentId)
        requestJsonObject.addProperty(
            "product_transaction_id", inAppPurchaseModel?.productTransactionId
        )

        // The type-specific fields match those in storeUpdateRequest, so the stored and the sent
        // request describe the same purchase.
        when {
            paymentRequestDetails?.paymentFor == "go_pro" -> {
                requestJsonObject.addProperty("coupon_master_id", couponMasterId)
                requestJsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                requestJsonObject.addProperty(
                    "plan_activated_date", paymentRequestDetails?.planStartDate
                )
            }

            paymentRequestDetails?.paymentFor == "market_place" -> {
                requestJsonObject.addProperty(
                    "seller_id", paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                )
                requestJsonObject.addProperty(
                    "market_place_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                )
                requestJsonObject.addProperty("posted_date", Utils.getCurrentDateByFormat("yyyy-MM-dd"))
            }

            paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER" -> {
                requestJsonObject.addProperty("match_id", matchId)
                requestJsonObject.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                requestJsonObject.addProperty("plan_type", paymentRequestDetails?.planType)
                requestJsonObject.addProperty("coupon_master_id", couponMasterId)
                requestJsonObject.addProperty("user_coupon_mapping_id", userCouponMappingId)
                requestJsonObject.addProperty(
                    "plan_activated_date", paymentRequestDetails?.planStartDate
                )
            }

            paymentRequestDetails?.paymentFor == "SUPER_SPONSOR" -> {
                requestJsonObject.addProperty(
                    "tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )
            }
        }
        Logger.d("updatePaymentRequest $requestJsonObject")
        ApiCallManager.enqueue("updatePaymentRequest", NorviRex.apiClient.updateInAppPurchaseDetail(
                Utils.udid(this), NorviRex.getApp().accessToken, requestJsonObject
            ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The dialog shown in handlePurchase is hidden as soon as the reply arrives, on
                // both branches.
                Utils.hideProgress(dialog)
                err?.let {
                    Logger.d("err $it")
                    // On an API error, the stored entries are not changed and isUpdateRequest is
                    // not called.
                    statusViewVisibility(false, false, getString(R.string.payment_fail), it.message)
                } ?: run {
                    Logger.d("updatePaymentRequest $baseResponse")
                    var entries: JSONArray? = null
                    paymentSuccessJson = baseResponse?.jsonObject
                    // The T-shirt flag and plan type are taken before the result view is drawn,
                    // because the pro success view reads them.
                    isClaimTshirtsFlow =
                        paymentSuccessJson != null && paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1

                    proType = paymentSuccessJson?.optString("plan_type")
                    val userEntries =
                        PreferenceUtil.getInstance(this@MakePaymentAlternatePaymentActivityKt, AppConstants.APP_PREF)
                            .getString("pref_key_gpb_update_request")

                    when {
                        status.equals("TXN_SUCCESS", ignoreCase = true) -> {
                            statusViewVisibility(
                                true, false,
                                getString(R.string.payment_successful),
                                if (isClaimTshirtsFlow)
                                    paymentSuccessJson?.optString("message_new")
                                else
                                    paymentSuccessJson?.optString("message")
                            )

                            // On success the last entry of the stored array is dropped: three
                            // stored entries leave two.
                            if (!Utils.isEmptyString(userEntries)) {
                                entries = JSONArray(userEntries)

                                if (entries.length() > 0) {
                                    entries.remove(entries.length() - 1)
                                }
                            }
                        }

                        status.equals("TXN_PENDING", ignoreCase = true) -> {
                            statusViewVisibility(
                                false, true,
                                getString(R.string.payment_pendding),
                                getString(R.string.payment_pendding_msg)
                            )
                        }

                        else -> {
                            statusViewVisibility(
                                false, false,
                                getString(R.string.payment_fail),
                                getString(R.string.payment_fail_msg)
                            )
                        }
                    }

                    // Only the success branch assigns entries, so pending and failed results leave
                    // the stored array as it was.
                    entries?.let {
                        PreferenceUtil.getInstance(this@MakePaymentAlternatePaymentActivityKt, AppConstants.APP_PREF)
                            .putString("pref_key_gpb_update_request", it.toString())
                    }

                    Utils.hideProgress(dialog)

                    // Any status the server accepted, pending or failed included, lets back return
                    // RESULT_OK.
                    isUpdateRequest = true
                }

            }
        })
    }
}
