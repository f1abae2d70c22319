/*
 * Runs a purchase screen for a plan or paid item: it shows the price and optional promo codes,
 * records a purchase request with the app's API, buys the product through Google Play Billing and
 * reports the outcome back before showing a result screen. onCreate fills the views from the
 * PaymentRequestDetails extra, builds the BillingClient and connects it. Pay Now then runs
 * validate, addPaymentRequest, handleAddPaymentResponse, getSingleInAppDetail,
 * onProductDetailsResponse and launchPurchaseFlow. The billing listener continues through
 * onPurchasesUpdated1 and handlePurchase into onPaymentSuccess, onPaymentPending or
 * onPaymentError, which all end in updatePaymentRequest and statusViewVisibility. The steps share
 * state held in fields: paymentRequestDetails, inAppPurchaseModel, purchase, the coupon ids and
 * the progress dialog. Almost every branch depends on the paymentFor string: "go_pro",
 * "market_place", "LIVE_STREAM", "SCORE_TICKER" or "SUPER_SPONSOR".
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject
import retrofit2.Call
import android.graphics.Paint
import android.graphics.Typeface
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.norvirex.norvirex.model.InAppPurchaseModel
import android.content.res.Resources
import android.os.Bundle
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.databinding.ActivityMakePaymentGooglePlayBinding
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import android.text.InputFilter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import org.json.JSONException
import org.json.JSONArray
import android.text.Html
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.widget.TextView
import androidx.core.view.isVisible
import com.norvirex.norvirex.ShareBottomSheetFragment

/**
 * The activity is its own plan-selection listener, billing connection listener and product details
 * listener. That is why establishConnection and getSingleInAppDetail pass `this` to the
 * BillingClient.
 */
class MakePaymentGooglePlayActivityKt: BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener, ProductDetailsResponseListener  {

    /**
     * Read from the "extra_payment_details" intent extra by both getTheme and initData, and
     * changed in place by onPlanSelect. Its paymentFor value chooses the request fields, the
     * endpoints and the result screen.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Sent as payment_id in both the add and the update request. It starts at 0, and
     * onPaymentMethodSelected sets it to 10 whatever method is passed. validate only rejects
     * negative values.
     */
    var paymentId: Int = 0
    /**
     * Filled from the coupon response's invalid_payment_message key; optString gives "" when that
     * key is missing.
     */
    private var invalidPaymentType: String? = null
    /**
     * Copied from paymentRequestDetails by initData and setProUI. updateActivePromoCode uses it to
     * filter offers once the offer adapter exists, and getRequest sends it as plan_id.
     */
    var planId: Int? = null
    /**
     * Base price before any coupon. getRequest sends it as the amount, and the Remove link copies
     * it back into finalPrice.
     */
    var price: String? = null
    /**
     * Progress dialog shared by applyPromoCode, addPaymentRequest and handlePurchase. Each of them
     * replaces the reference, and hideProgress closes whichever dialog is stored when the response
     * arrives. The fetch methods further down use their own local dialog instead.
     */
    var dialog: Dialog? = null
    /**
     * Upper bound for the mobile number length. Together with minLength (also 10), validate
     * accepts exactly 10 characters.
     */
    private var maxLength = 10
    /**
     * True between a successful applyPromoCode and the Remove click. onPlanSelect checks it to
     * clear the coupon before switching plans.
     */
    var isCouponApplied: Boolean = false
    /**
     * Amount after any coupon. It starts as the plan price, becomes the response's discount_amount
     * after a coupon, and returns to price on removal. The go_pro and live stream requests send it
     * as amount.
     */
    var finalPrice: String? = null
    /**
     * Null until a coupon is applied, then the response's coupon_master_id (0 if missing), and -1
     * after Remove. This value is sent in the add, update and stored requests.
     */
    var couponMasterId: Int? = null
    /**
     * Same life cycle as couponMasterId, filled from user_coupon_mapping_id.
     */
    var userCouponMappingId: Int? = null
    /**
     * applyPromoCode searches this list for the response's product_id to get the discounted
     * display price when the plan has a formatted price.
     */
    var proPlanGoogleList: ArrayList<InAppProduct> = ArrayList()
    /**
     * Created on the first updateActivePromoCode call that finds at least one offer for the plan.
     * After that the list is only swapped with setNewData.
     */
    internal var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    var activePromoCodeList: ArrayList<PromoCodeModel>? = null

    /**
     * Shows the offers valid for the current plan, or hides the offer title and list. Each offer
     * is kept when its validPlans contains the plan id as text; a plan id of 7 is searched as "7",
     * and a null id as "null". Offers are filtered again on every call, so it must run after the
     * plan id changes, as onPlanSelect does.
     */
    fun updateActivePromoCode() {
        // A null or empty offer list hides the whole section, whether or not an adapter was built
        // earlier.
        if (activePromoCodeList != null && activePromoCodeList!!.isNotEmpty()) {
            // While no adapter exists, the filter uses paymentRequestDetails.planId. If that
            // filter finds nothing, no adapter is created and the next call takes this branch
            // again.
            if (proActiveOffersAdapterKt == null) {
                val filteredList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach {
                    // validPlans is force-unwrapped, so an offer whose validPlans is null throws
                    // here.
                    if (it.validPlans!!.contains(paymentRequestDetails?.planId.toString())) {
                        filteredList.add(it)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    proActiveOffersAdapterKt = ProActiveOffersAdapterKt(
                        R.layout.raw_active_pro_offers,
                        filteredList
                    )
                    // The adapter is attached only here; a later call with a non-empty filter
                    // reuses it through setNewData.
                    binding.recyclerViewActiveOffers.adapter = proActiveOffersAdapterKt
                    binding.tvActiveOffer.visibility = View.VISIBLE
                    binding.recyclerViewActiveOffers.visibility = View.VISIBLE
                } else {
                    binding.tvActiveOffer.visibility = View.GONE
                    binding.recyclerViewActiveOffers.visibility = View.GONE
                }
            } else {
                // Once the adapter exists, the planId field is used for filtering. onPlanSelect
                // sets paymentRequestDetails.planId and then setProUI copies it into planId, so
                // both ids agree before this call.
                val filteredList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach {
                    if (it.validPlans!!.contains(planId.toString())) {
                        filteredList.add(it)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    binding.tvActiveOffer.visibility = View.VISIBLE
                    binding.recyclerViewActiveOffers.visibility = View.VISIBLE
                    // Replaces the adapter's data with the filtered list instead of building a new
                    // adapter.
                    proActiveOffersAdapterKt?.setNewData(filteredList)
                } else {
                    binding.tvActiveOffer.visibility = View.GONE
                    binding.recyclerViewActiveOffers.visibility = View.GONE
                }
            }

        } else {
            binding.tvActiveOffer.visibility = View.GONE
            binding.recyclerViewActiveOffers.visibility = View.GONE
        }
    }


    /**
     * Checks the form in a fixed order and stops at the first failure. Each failure shows an error
     * bar and, for the text fields, focuses and scrolls to the row. The email and mobile checks
     * run only while their rows are visible, so a hidden row never blocks Pay Now.
     */
    fun validate(): Boolean {
        if (paymentId < 0) {
            val errorMessage = getString(R.string.error_select_payment_method)
            this.showBottomErrorBar(errorMessage)
            return false
        } else if (binding.lnrEmail.visibility == View.VISIBLE && !Utils.isEmpty(binding.edtEmail)) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            val errorMessage = getString(R.string.error_enter_email)
            this.showBottomErrorBar(errorMessage)
            return false
        } else if (binding.lnrEmail.visibility == View.VISIBLE && !Utils.isEmailValid(binding.edtEmail.text.toString())) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            val errorMessage = getString(R.string.error_please_enter_valid_email)
            this.showBottomErrorBar(errorMessage)
            return false
        } else if (binding.lnrMobile.visibility == View.VISIBLE && !Utils.isEmpty(binding.edtMobile)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            val errorMessage = getString(R.string.error_enter_mobile)
            this.showBottomErrorBar(errorMessage)
            return false
        } else if (binding.lnrMobile.visibility == View.VISIBLE && (binding.edtMobile.text.toString().length > maxLength
                    || binding.edtMobile.text.toString().length < minLength)
        ) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            val errorMessage = getString(R.string.error_please_enter_valid__phone_number)
            this.showBottomErrorBar(errorMessage)
            return false
        }
        return true
    }


    var paymentMethod: String? = null

    /**
     * Scrolls the form so the given row's top edge is at the top of the scroll view. getTop is
     * relative to the row's parent, so the scroll lines up only when that parent is the scroll
     * view's content.
     */
    fun focusOnView(editView: View) {
        // Posting to the scroll view defers the scroll until queued layout work has run, so the
        // row's getTop value is current.
        binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, editView.getTop()) })
    }

    /**
     * Filled by getPaymentScreenPlanData. When its isSubscriptionEnabledForPlan is 1, applying or
     * removing a coupon shows the subscription checkbox row, ticked when isDefaultSubscriptionOn
     * is 1.
     */
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    /**
     * Read only by getSelectedMerchantOptionName and by addPaymentRequest for package_name; null
     * sends a JSON null.
     */
    private var selectedUPIApp: UpiAppDetails? = null
    private var selectedPaymentData: PaymentDataModel? = null
    /**
     * Response body of the last successful update request. The success screens take their titles,
     * texts, media and button labels from it, and the returned result extras read transaction id
     * and inning from it.
     */
    var paymentSuccessJson: JSONObject? = null
    /**
     * Set to true at the end of a non-error update response. After that, leaving the screen
     * returns RESULT_OK with extras instead of finishing without a result.
     */
    var isUpdateRequest: Boolean = false
    private var minLength = 10

    /**
     * Records the chosen method and sets paymentId to 10 for any method, including the empty
     * string that onPlanSelect passes when none was chosen.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        paymentId = 10
    }


    /**
     * The toolbar home arrow behaves like the back key. Other items go to the superclass, whose
     * answer is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var isBackConsumed = true
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else isBackConsumed = super.onOptionsItemSelected(item)
        return isBackConsumed
    }

    /**
     * Leaves the screen with the slide animation on every path; super.onBackPressed is not called.
     * Only after an update response does it set RESULT_OK, with extras that depend on paymentFor.
     * For market_place the extra depends on the label shown on the status button. For LIVE_STREAM
     * it returns extra_is_start_streaming false plus the ids from paymentSuccessJson; optInt gives
     * 0 for a missing key.
     */
    override fun onBackPressed() {
        Logger.d("onPaymentError ---")
        if (isUpdateRequest) {
            val intent = Intent()
            // The case-sensitive comparison means "MARKET_PLACE" would not match. A null
            // paymentFor compares false, so no extras are added.
            if (paymentRequestDetails?.paymentFor.equals("market_place", ignoreCase = false)) {
                if (binding.layoutPaymentStatus.btnAction.text.toString()
                        .equals(
                            getString(R.string.btn_post_your_first_ad),
                            ignoreCase = true
                        )
                ) {
                    intent.putExtra("hasAddOption", true)
                } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                        .equals(
                            getString(R.string.btn_take_me_to_market_place),
                            ignoreCase = true
                        )
                ) {
                    intent.putExtra("is_market_place", true)
                }
            } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM", ignoreCase = false)) {
                intent.putExtra("extra_is_start_streaming", false)
                intent.putExtra(
                    "extra_transaction_id",
                    paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                )
                intent.putExtra(
                    "extra_streaming_purchased_plan_inning",
                    paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                )
            }

            // Other payment types still get RESULT_OK, with an empty intent.
            setResult(Activity.RESULT_OK, intent)


        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Sends the typed coupon to the API and, on success, switches the price area to the discounted
     * state. LIVE_STREAM purchases use the VAS endpoint and every other type uses the plain one;
     * both send the getRequest body. The progress dialog is stored in the shared dialog field, and
     * both response paths close it.
     */
    fun applyPromoCode() {
        Utils.hideSoftKeyboard(this@MakePaymentGooglePlayActivityKt)
        val call: Call<JsonObject>
        if (paymentRequestDetails?.paymentFor == "LIVE_STREAM") {
            call = NorviRex.apiClient.applyPromoCodeVAS(
                Utils.udid(this@MakePaymentGooglePlayActivityKt), NorviRex.getApp().accessToken,
                getRequest()
            )
        } else {
            call = NorviRex.apiClient.applyPromoCode(
                Utils.udid(this@MakePaymentGooglePlayActivityKt), NorviRex.getApp().accessToken,
                getRequest()
            )
        }
        dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true)
        ApiCallManager.enqueue(
            "applyPromoCode", call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (null != err) {
                        showBottomErrorBar(err.message)
                        Logger.d("err " + err)
                        Utils.hideProgress(dialog)
                        return
                    }
                    // The Gson body is re-parsed as an org.json object so that optString and
                    // optInt can be used: a missing key reads as "" or 0 instead of throwing. A
                    // null response or a non-object data value throws here.
                    val json = JSONObject((response!!.data as JsonObject).toString())
                    Logger.d("applyPromoCode " + json)
                    showBottomSuccessBar(json.optString("message").toString())
                    // Swaps the input row for the applied-code row and clears the input, so a
                    // later Remove click starts from an empty field.
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                    binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                    binding.edtPromoCode.setText("")
                    // Without a formatted price, the struck-through tvPrice is written before
                    // finalPrice is replaced, so it keeps the old amount. With finalPrice "499"
                    // and discount_amount "399", tvPrice shows the rupees string plus 499 and
                    // tvFinalPrice the same symbol plus 399. A non-empty currency replaces the
                    // symbol.
                    if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                        binding.tvPrice.text = StringBuilder(
                            if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(
                                R.string.rupees
                            ) else paymentRequestDetails?.currency
                        ).append(finalPrice).toString()
                        finalPrice = json.optString("discount_amount").toString()
                        binding.tvFinalPrice.text = StringBuilder(
                            if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(
                                R.string.rupees
                            ) else paymentRequestDetails?.currency
                        ).append(finalPrice).toString()
                    } else {
                        // With a formatted price, the discounted label comes from the first
                        // proPlanGoogleList entry whose productId equals the response's
                        // product_id. At least one entry must match, because indexing an empty
                        // filter result throws.
                        binding.tvPrice.text = paymentRequestDetails?.formattedPrice
                        finalPrice = json.optString("discount_amount").toString()
                        binding.tvFinalPrice.text = proPlanGoogleList.filter {
                            it.productId == json.optString("product_id")
                        }[0].productPrice
                    }
                    // Stores the coupon ids that addPaymentRequest, updatePaymentRequest and
                    // storeUpdateRequest send later; optInt turns missing keys into 0.
                    isCouponApplied = true
                    couponMasterId = json.optInt("coupon_master_id")
                    userCouponMappingId = json.optInt("user_coupon_mapping_id")
                    invalidPaymentType = json.optString("invalid_payment_message")

                    // Re-shows the subscription option for plans that allow it, using the default
                    // tick from paymentScreenPlanData. Nothing happens here while that data is
                    // still null.
                    if (paymentScreenPlanData?.isSubscriptionEnabledForPlan == 1) {
                        binding.rtlUPISubscription.visibility = View.VISIBLE
                        binding.cbIsUPISubscription.isChecked =
                            paymentScreenPlanData?.isDefaultSubscriptionOn == 1
                    }
                    binding.tvFinalPrice.setTextColor(
                        ContextCompat.getColor(
                            this@MakePaymentGooglePlayActivityKt,
                            R.color.win_team
                        )
                    )
                    // The dialog closes only after all views are updated, so the user doesn't see
                    // the price change half-applied.
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Builds the coupon validation body. The amount is the base price, not finalPrice, so a coupon
     * is always checked against the undiscounted plan price. Gson's addProperty stores a null
     * value as JSON null, so a missing plan id or upgrade flag is still sent as a key.
     */
    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("coupon_code", binding.edtPromoCode.text.toString())
        jsonObject.addProperty("amount", price)
        jsonObject.addProperty("plan_id", planId)
        jsonObject.addProperty("type", paymentRequestDetails?.paymentFor)
        jsonObject.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        return jsonObject
    }

    /**
     * Gives the merchant label that addPaymentRequest logs as selectedMerchant. "upi" yields the
     * UPI app's name, or "Other VPA" when no package name is set. "netbanking" and "wallet" yield
     * the selected item's title. Any other method, or a null method, yields "".
     */
    fun getSelectedMerchantOptionName(): String? {
        var modeName: String? = ""
        if (paymentMethod != null) {
            when (paymentMethod) {
                "upi" -> {
                    modeName = if (selectedUPIApp?.packageName.isNullOrEmpty()) {
                        "Other VPA"
                    } else selectedUPIApp?.appName
                }

                "netbanking",
                "wallet" -> {
                    modeName = selectedPaymentData?.title
                }
            }
        }

        return modeName
    }


// Google Play Billing: purchase results, billing connection callbacks, product detail lookup,
// launching the purchase flow and teardown.

    var inAppPurchaseModel: InAppPurchaseModel? = null
    /**
     * Purchase last delivered by the billing listener and stored by handlePurchase. Its account
     * identifiers are copied into the update request and the stored request.
     */
    var purchase: Purchase? = null
    /**
     * Taken from the subscription checkbox when the add request succeeds. It chooses the SUBS or
     * INAPP product type in the product query and the offer-token path in launchPurchaseFlow.
     */
    var isSubscription: Boolean = false
    /**
     * Offer id returned by the app's API. launchPurchaseFlow compares it with each subscription
     * offer of the product, and "" stands for "no offer id given".
     */
    var inAppProductOffferId : String = ""
    /**
     * Built in initialiseInAppBilling during onCreate and closed in onDestroy.
     * establishConnection, getSingleInAppDetail and launchPurchaseFlow force-unwrap it, so they
     * must not run before onCreate.
     */
    var billingClient: BillingClient? = null

    /**
     * Builds a centred text paint for the share image. The typeface is loaded from the asset path
     * given by typefaceName on every call. The colour argument is a colour resource id that is
     * resolved here, not an ARGB value.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(this, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = tf
        textPaint.textSize = fontSize
        return textPaint
    }

    /**
     * Cancels calls registered under these three tags when the screen stops. Calls under other
     * tags, such as "addInAppPaymentRequest" and "updatePaymentRequest", keep running and deliver
     * to this activity afterwards.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }

    /**
     * Receives every purchase update from the BillingClient listener. An OK result with a list
     * hands only the first purchase to handlePurchase, and an empty list is ignored. Any other
     * result is reported through onPaymentError, except a user cancel. For example, OK with a null
     * list falls to the else branch, and because the code matches neither named case, the error
     * becomes "PAYMENT FAILED".
     */
    fun onPurchasesUpdated1(billingResult: BillingResult, list: List<Purchase>?) {
        if (billingResult.responseCode ==
            BillingClient.BillingResponseCode.OK && list != null
        ) {
            Logger.d("onPurchasesUpdated Response is OK size ${list.size } Payment for ${paymentRequestDetails?.paymentFor}")
            if (list.isNotEmpty()) {
                handlePurchase(list[0])
            }
        } else {
            val error = if (billingResult.responseCode ==
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
            ) {
                "ITEM ALREADY OWNED"
            } else if (billingResult.responseCode ==
                BillingClient.BillingResponseCode.USER_CANCELED
            ) {
                "USER CANCELED"
            } else {
                // For codes other than already-owned and cancelled, the error text is the original
                // JSON of the last purchase in the list, if any, so the server can see the raw
                // purchase.
                var response = "PAYMENT FAILED"
                list?.forEach {
                    response = it.originalJson
                }
                response
            }
            Logger.d("Response NOT OK ${billingResult.responseCode} list size ${list?.size} " +
                    " error $error")
            // A cancel is only logged: no failed update request is sent and the payment form stays
            // as it was.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                onPaymentError(billingResult.responseCode, error)
            }
        }
    }

    /**
     * Reconnects straight away on every disconnect; each new connection reports back through
     * onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {
        Logger.d("Connection NOT Established")
        establishConnection()
    }

    /**
     * The setup result's response code is only logged, so a failed setup shows up later only when
     * a product query or purchase launch fails.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.d("Connection Established")
    }

    /**
     * Product query results arrive here. The billing result code is not checked; the list is
     * scanned for the product id that the add request returned, and only the first match starts
     * the purchase flow. With no match nothing more happens, and the user stays on the form.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        list: MutableList<ProductDetails>
    ) {
        Logger.d("onProductDetailsResponse billingResult ${billingResult.responseCode} list ${list.size}")
        if (list.size > 0) {
            for (productDetail: ProductDetails in list) {
                Logger.d(
                    "productDetail.productId ${productDetail.productId}  " +
                            "inAppProductId ${inAppPurchaseModel?.productId}"
                )
                if (productDetail.productId == inAppPurchaseModel?.productId) {
                    launchPurchaseFlow(productDetail)
                    break
                }
            }
        }
    }

    /**
     * Queries Play for the one product named by inAppPurchaseModel, typed SUBS or INAPP by
     * isSubscription. A null product id is sent as "". The answer comes back through
     * onProductDetailsResponse, because this activity is passed as the listener.
     */
    fun getSingleInAppDetail() {
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        Logger.d("inAppProductId ${inAppPurchaseModel?.productId}")
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.productId ?: "")
                .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams, this)
    }

    /**
     * Stores the purchase and opens the progress dialog that the update response later closes. A
     * PURCHASED state goes to onPaymentSuccess; every other state, pending included, goes to
     * onPaymentPending. Both pass the purchase token and the purchase's original JSON. A null
     * purchase throws at the force-unwraps.
     */
    fun handlePurchase(purchases: Purchase?) {
        purchase = purchases
        dialog = Utils.showProgress(this, true)
        if (purchases?.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccess(purchase!!.purchaseToken, purchase?.originalJson!!)
        } else {
            onPaymentPending(purchase!!.purchaseToken, purchase?.originalJson!!)
        }
    }

    /**
     * Starts the Play purchase sheet for the queried product. Both paths tie the purchase to the
     * current user id and this device's udid through the profile and account identifiers, which
     * Play returns in the purchase's account identifiers. The result comes back through the
     * billing listener, not through this method.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails?) {
        val udid = Utils.udid(this)
        if (isSubscription) {
            // This statement only does the null check: it throws for a null productDetails and
            // lets the compiler treat productDetails as non-null in the lines below.
            productDetails!!.subscriptionOfferDetails
            var offerToken = ""
            // A product without subscription offers has a null offer list, and the force-unwrapped
            // size throws here.
            for (i in 0 until productDetails.subscriptionOfferDetails?.size!!) {
                Logger.d(
                    "Offer base plan id ${productDetails.subscriptionOfferDetails?.get(i)?.basePlanId ?: ""}" +
                            "Offer " +
                            " offer Id${productDetails.subscriptionOfferDetails?.get(i)?.offerId ?: ""}" +
                            "API Offer ID $inAppProductOffferId"
                )
                // The first offer whose offerId equals the API's offer id supplies the token. Base
                // plans report a null offerId, so an empty API offer id matches nothing and
                // offerToken stays "".
                if (inAppProductOffferId == productDetails.subscriptionOfferDetails?.get(i)?.offerId) {
                    offerToken = productDetails.subscriptionOfferDetails?.get(i)?.offerToken ?: ""
                    break
                }
            }
            Logger.d(" offerToken $offerToken")
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            val billingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    // Tie the purchase to the current user and this device
                    .setObfuscatedProfileId(NorviRex.getApp().currentUser.userId.toString()).setObfuscatedAccountId(udid)
                    .build()

            // The response code that launchBillingFlow returns is not checked.
            billingClient!!.launchBillingFlow(this, billingFlowParams)
        } else {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails!!)
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedProfileId(NorviRex.getApp().currentUser.userId.toString()).setObfuscatedAccountId(udid)
                .build()

            // Launch the billing flow
            billingClient!!.launchBillingFlow(this, billingFlowParams)
            // Only one-time products are saved to the pending list here, right after the sheet is
            // launched; subscriptions are not stored by this method.
            storeUpdateRequest()
        }
    }

    /**
     * Ends the billing connection opened in onCreate so the client doesn't outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (billingClient != null) {
            if (billingClient != null) {
                billingClient!!.endConnection()
            }
        }
    }

    companion object {}


    /**
     * Assigned in onCreate before any view is touched. Property access before that throws the
     * lateinit exception.
     */
    lateinit var binding: ActivityMakePaymentGooglePlayBinding
    /**
     * Cached plan list for the change-plan sheet. It is fetched once by getProDrawerPlanData and
     * reused on later clicks.
     */
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    /**
     * Last request built by storeUpdateRequest; the same object is also appended to the preference
     * list.
     */
    var jsonRequestStore: JsonObject? = null
    /**
     * View that getShareBitmap captures. Each share button sets it just before calling shareView.
     */
    var shareView: View? = null
    private val REQUEST_SELECT_BANK = 1
    var linkText: String? = null
    /**
     * Match id from the "match_id" extra for LIVE_STREAM purchases, and 0 otherwise. It is sent by
     * the go_pro and live stream branches of the add request and by the live stream branch of the
     * update request.
     */
    var matchId = 0

    /**
     * Plan type from the update response. It picks the colours and buttons of the pro success
     * layout and is saved on the user by updateProFlag.
     */
    var proType: String? = ""
    /**
     * True when the update response has is_claim_annum_tshirt equal to 1. It switches the success
     * message to message_new and shows the t-shirt claim button on the yearly and infinity
     * layouts.
     */
    var isClaimTshirtsFlow = false
    /**
     * Source tag from the payment details. It is logged as "source" in analytics and, for go_pro,
     * decides whether a passed coupon code is applied automatically.
     */
    var tagForEvent: String? = ""
    var couponCode: String? = ""
    var shareText: String? = ""
    private var paymentType = ""

    /**
     * The order matters: the binding must exist before bindWidgetEventHandler.
     * bindWidgetEventHandler must run before initData, because initData can trigger
     * tvApply.callOnClick. The BillingClient must be built before establishConnection
     * force-unwraps it.
     */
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
        initialiseInAppBilling()
        establishConnection()
    }


    /**
     * The intent extra is read here as well as in initData, because the theme can be requested
     * before onCreate's body runs. Each call copies price into both actualPrice and
     * discountedPrice. Marketplace payments get their style applied on top of the base theme,
     * overriding clashing attributes.
     */
    override fun getTheme(): Resources.Theme {
        val theme: Resources.Theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        paymentRequestDetails?.actualPrice = paymentRequestDetails?.price
        paymentRequestDetails?.discountedPrice = paymentRequestDetails?.price
        // Marketplace payments use their own theme
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }

    /**
     * Copies the payment details into the fields and fills the price views, then sets up the parts
     * that differ by payment type. go_pro gets the promo code row, an optional change-plan link,
     * possible auto-apply of a coupon and a plan data fetch. The other types hide the promo row
     * and show plan title and note text.
     */
    fun initData() {

        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }

        if (paymentRequestDetails != null) {
            binding.apply {
                title = paymentRequestDetails?.title
                planId = paymentRequestDetails?.planId
                price = paymentRequestDetails?.price
                finalPrice = paymentRequestDetails?.price
                tagForEvent = paymentRequestDetails?.tagForEvent
                couponCode = paymentRequestDetails?.couponCode
                if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    paymentType = "PRO"
                }

                // With no formatted price, both labels show the currency plus the raw price. A
                // null or empty currency falls back to the rupees string, so a price of "299"
                // shows that symbol followed by 299.
                if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                    tvFinalPrice.text =
                        "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
                    tvPrice.text =
                        "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
                } else {
                    tvFinalPrice.text = paymentRequestDetails?.formattedPrice
                    tvPrice.text = paymentRequestDetails?.formattedPrice
                }
                // tvPrice is struck through from the start. Before a coupon it shows the same
                // amount as tvFinalPrice; after a coupon it is the crossed-out old amount.
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvChangePlan.visibility = View.GONE

                Logger.d("mentRequestDetails?.productDescription ${paymentRequestDetails?.productDescription}", *arrayOf<Any>())
                if (!paymentRequestDetails?.productDescription.isNullOrEmpty()) {
                    tvPriceDesc.visibility = View.VISIBLE
                    tvPriceDesc.text = paymentRequestDetails?.productDescription
                }

                if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    title = getString(R.string.become_pro)
                    tvPricePlanText.text = paymentRequestDetails?.title
                    lnrApplyPromoCode.visibility = View.VISIBLE
                    // The change-plan link is shown unless the stored preference is set to
                    // something other than 1; a missing preference counts as 1.
                    if (PreferenceUtil.getInstance(
                            this@MakePaymentGooglePlayActivityKt,
                            AppConstants.APP_PREF
                        )
                            .getInteger(
                                "pref_key_change_plan_enable",
                                1
                            ) == 1
                    )
                        tvChangePlan.visibility = View.VISIBLE
                    edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    tvRemove.paintFlags = tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // For go_pro, a coupon passed in the details is applied automatically only
                    // when the source tag is OFFER_POST or BIRTHDAY, case-insensitive. callOnClick
                    // runs the tvApply listener that bindWidgetEventHandler has already set.
                    if ((tagForEvent.equals("OFFER_POST", true) || tagForEvent.equals(
                            "BIRTHDAY",
                            true
                        )) && !Utils.isEmptyString(couponCode)
                    ) {
                        edtPromoCode.setText(couponCode)
                        tvApply.callOnClick()
                    }
                    // Starts the plan data fetch; the coupon request fired above can finish before
                    // or after it.
                    getPaymentScreenPlanData()

                } else if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    lnrApplyPromoCode.visibility = View.GONE
                } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
                    // The match id is only read for live streaming. Even with the promo row
                    // hidden, a passed coupon code is still applied through tvApply.
                    matchId = intent.extras?.getInt("match_id", 0) ?: 0

                    lnrApplyPromoCode.visibility = View.GONE
                    tvPricePlanText.text =
                        if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                    tvPlanNote.visibility =
                        if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvPlanNote.text = paymentRequestDetails?.planNote
                    edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    tvRemove.paintFlags = tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    if (!Utils.isEmptyString(couponCode)) {
                        edtPromoCode.setText(couponCode)
                        tvApply.callOnClick()
                    }
                } else if (paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR")) {
                    lnrApplyPromoCode.visibility = View.GONE
                    tvPricePlanText.text =
                        if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle
                    tvPricePlanText.text =
                        if (paymentRequestDetails?.planTitle.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle

                    // The discounted and actual prices are shown only when discountedPrice parses
                    // as an integer above 0. "abc", "0" or a decimal such as "99.5" keep the
                    // labels set earlier.
                    if (!paymentRequestDetails?.discountedPrice.isNullOrEmpty() && (paymentRequestDetails?.discountedPrice?.toIntOrNull()
                            ?: 0) > 0
                    ) {
                        tvFinalPrice.text =
                            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}${paymentRequestDetails?.discountedPrice}"
                        tvPrice.text =
                            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}${paymentRequestDetails?.actualPrice}"

                    }

                    tvPlanNote.visibility =
                        if (paymentRequestDetails?.planNote.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvPlanNote.text = paymentRequestDetails?.planNote
                }
            }
        }
        // Analytics failures are caught so the screen still opens.
        try {
            FirebaseHelper.getInstance(this@MakePaymentGooglePlayActivityKt).logEvent(
                "ch_pro_red_payment_screen_visit",
                "source",
                tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-applies the price fields and labels after onPlanSelect has changed paymentRequestDetails.
     * It uses the same currency fallback as initData, shows the note only when it is non-empty and
     * keeps tvPrice struck through.
     */
    fun setProUI() {
        planId = paymentRequestDetails?.planId
        price = paymentRequestDetails?.price
        finalPrice = paymentRequestDetails?.price
        tagForEvent = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode

        if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
            binding.tvFinalPrice.text =
                "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
            binding.tvPrice.text =
                "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
        } else {
            binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            binding.tvPrice.text = paymentRequestDetails?.formattedPrice
        }
        binding.tvPricePlanText.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        binding.tvPlanNote.visibility =
            if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }




    /**
     * Runs when a plan is chosen from the plan sheet and ignores a re-pick of the current plan.
     * Any applied coupon is removed first through the Remove listener, so the coupon ids are -1
     * before the price changes. Upgrades take the plan's discounted price and other plans its
     * actual price. The method then refreshes the labels, plan data, payment id and offers.
     */
    override fun onPlanSelect(plan: ProPlanItem) {
        if (paymentRequestDetails?.planId != plan?.planId) {
            if (isCouponApplied)
                binding.tvRemove.callOnClick()

            // Underscores in the plan title become " + ", so "Yearly_Tshirt" is shown as "Yearly +
            // Tshirt".
            paymentRequestDetails?.title = plan?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = plan?.planId
            paymentRequestDetails?.formattedPrice = plan?.formattedPrice
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan == 1) plan?.discountedPrice
                else plan?.actualPrice
            paymentRequestDetails?.planNote = plan?.note
            setProUI()
            getPaymentScreenPlanData()
            onPaymentMethodSelected(paymentMethod ?: "")
            updateActivePromoCode()
        }
    }

    /**
     * Attaches all click and check listeners of the form, the offer list and the status layout. It
     * runs once from onCreate, before initData.
     */
    fun bindWidgetEventHandler() {
        // onBackPressed runs first and finishes the activity; the analytics event is still logged
        // because finishing takes effect later.
        binding.btnCancel.setOnClickListener {
            onBackPressed()
            try {
                if (paymentRequestDetails?.paymentFor == "go_pro")
                    FirebaseHelper.getInstance(this@MakePaymentGooglePlayActivityKt)
                        .logEvent("cancel_pro_button_click", "planAmount", price)
                else if (paymentRequestDetails?.paymentFor == "market_place") {
                    FirebaseHelper.getInstance(this@MakePaymentGooglePlayActivityKt)
                        .logEvent("cancel_market_button_click", "planAmount", price)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // Guest users see a login warning and never reach validation or the purchase request.
        binding.btnPayNow.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                this@MakePaymentGooglePlayActivityKt.showBottomWarningBar(
                    getString(R.string.please_login_msg)
                )
                return@setOnClickListener
            }

            onPayNowClick()
        }

        // The button label follows the checkbox. handleAddPaymentResponse reads the same checkbox
        // to choose a subscription or a one-time purchase.
        binding.cbIsUPISubscription.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.btnPayNow.text = getString(R.string.btn_subscribe)
            else binding.btnPayNow.text = getString(R.string.pay_now)
        }

        // Tapping an offer puts its coupon code in the field and runs the same apply path as the
        // Apply link; guests are stopped first.
        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    this@MakePaymentGooglePlayActivityKt.showBottomWarningBar(
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                binding.edtPromoCode.setText(proActiveOffersAdapterKt?.data?.get(position)?.couponCode)
                proActiveOffersAdapterKt?.notifyDataSetChanged()
                binding.tvApply.callOnClick()
            }
        })

        // An empty field shows an error instead of calling the API.
        binding.tvApply.setOnClickListener {
            if (!Utils.isEmptyString(binding.edtPromoCode.text.toString()))
                applyPromoCode()
            else
                this@MakePaymentGooglePlayActivityKt.showBottomErrorBar(
                    getString(R.string.err_enter_promo_code)
                )
        }

        // Undoes a coupon: shows the input row again, resets finalPrice to the base price and
        // restores the plain final price label. It also hides tvPrice, sets both coupon ids to -1
        // and clears isCouponApplied. The subscription row is re-shown with its default tick when
        // the plan allows it.
        binding.tvRemove.setOnClickListener {
            binding.lnrApplyPromoCode.visibility = View.VISIBLE
            binding.lnrAppliedPromoCode.visibility = View.GONE
            finalPrice = price
            if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice))
                binding.tvFinalPrice.text = StringBuilder().append(
                    if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees)
                    else paymentRequestDetails?.currency
                ).append(finalPrice).toString()
            else
                binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            binding.tvFinalPrice.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.tvPrice.visibility = View.GONE
            couponMasterId = -1
            userCouponMappingId = -1
            isCouponApplied = false
            if (paymentScreenPlanData?.isSubscriptionEnabledForPlan == 1) {
                binding.rtlUPISubscription.visibility = View.VISIBLE
                binding.cbIsUPISubscription.isChecked =
                    paymentScreenPlanData != null && paymentScreenPlanData?.isDefaultSubscriptionOn == 1
            }
        }

        // The action is chosen by the label text, which statusViewVisibility set. "Explore pro"
        // opens the landing screen for valid devices and finishes with RESULT_OK. The marketplace
        // labels return hasAddOption or open the news feed with a cleared task. A jobs label
        // passes the outer check but matches neither inner branch, so nothing happens. Any other
        // label, such as retry_payment, returns to the payment form.
        binding.layoutPaymentStatus.btnAction.setOnClickListener {
            if (binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.explore_pro), true)
            ) {
                if (NorviRex.getApp().currentUser?.isValidDevice == 1) {
                    startActivity(Intent(this@MakePaymentGooglePlayActivityKt, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this@MakePaymentGooglePlayActivityKt, true)
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.btn_post_your_first_ad), true) ||
                binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.btn_take_me_to_market_place), true)
                || binding.layoutPaymentStatus.btnAction.text.toString()
                    .equals(getString(R.string.btn_take_me_to_jobs), true)
            ) {
                val intent = Intent()
                if (binding.layoutPaymentStatus.btnAction.text.toString()
                        .equals(getString(R.string.btn_post_your_first_ad), true)
                ) {
                    intent.putExtra("hasAddOption", true)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this@MakePaymentGooglePlayActivityKt)
                } else if (binding.layoutPaymentStatus.btnAction.text.toString()
                        .equals(getString(R.string.btn_take_me_to_market_place), true)
                ) {
                    // go to explore the app screen
                    val intentNewsFeedActivity =
                        Intent(this@MakePaymentGooglePlayActivityKt, NewsFeedActivity::class.java)
                    intentNewsFeedActivity.putExtra("extra_parent_position", 3)
                    // NEW_TASK with CLEAR_TASK removes the existing back stack, so the news feed
                    // becomes the only screen.
                    intentNewsFeedActivity.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intentNewsFeedActivity)
                    Utils.activityChangeAnimationSlide(this@MakePaymentGooglePlayActivityKt, true)
                    Utils.hideProgress(dialog)
                }
            } else {
                setTitle(paymentRequestDetails?.title)
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }

        binding.tvChangePlan.setOnClickListener {
            getProDrawerPlanData()
        }
    }

    /**
     * Builds the client with pending purchases enabled, so slow payment methods come back in a
     * pending state. Every purchase update is routed to onPurchasesUpdated1.
     */
    fun initialiseInAppBilling() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult, purchases ->
                onPurchasesUpdated1(billingResult, purchases)
            }
            .build()
    }

    /**
     * Needs the client from initialiseInAppBilling; the connection result goes to
     * onBillingSetupFinished or onBillingServiceDisconnected on this activity.
     */
    fun establishConnection() {
        billingClient!!.startConnection(this)
    }

    /**
     * Only a form that passes validate reaches the purchase request, which carries the current
     * paymentId.
     */
    fun onPayNowClick() {
        if (!validate()) return
        addPaymentRequest(paymentId)
    }

    /**
     * Does nothing without plan data; otherwise it opens the plan sheet with the current plan id.
     */
    fun openPlanBottomSheet(pricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        if (pricingPlanPaymentKt == null) return

        val goProPlansBottomSheetFragmentKt =
            GoProPlansBottomSheetFragmentKt.newInstanceInGBP(pricingPlanPaymentKt, paymentRequestDetails?.planId)
        goProPlansBottomSheetFragmentKt.show(
            supportFragmentManager,
            goProPlansBottomSheetFragmentKt.tag
        )
    }

    /**
     * Uses the cached plan list when present; otherwise it fetches the list once, caches it and
     * then opens the sheet. Renew and upgrade flags default to 0. On error nothing is cached, so
     * the next click fetches again.
     */
    fun getProDrawerPlanData() {
        if (pricingPlanPaymentKt != null) {
            openPlanBottomSheet(pricingPlanPaymentKt)
        } else { // get data from api
            val dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true)
            ApiCallManager.enqueue(
                "getProDrawerPlanData",
                NorviRex.apiClient.getProDrawerPlanData(
                    Utils.udid(this@MakePaymentGooglePlayActivityKt),
                    NorviRex.getApp().accessToken,
                    paymentRequestDetails?.isRenewPlan ?: 0,
                    paymentRequestDetails?.isUpgradePlan ?: 0
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (err != null) {
                            this@MakePaymentGooglePlayActivityKt.showBottomErrorBar(err.message)
                            return
                        }
                        pricingPlanPaymentKt = Gson().fromJson(
                            response?.data.toString(),
                            InsightPricingPlanPaymentKt::class.java
                        )
                        openPlanBottomSheet(pricingPlanPaymentKt)
                    }
                }
            )
        }
    }


    /**
     * Fetches the plan's screen settings and stores them in paymentScreenPlanData. initData calls
     * it for go_pro and onPlanSelect calls it after a plan change. Until it answers, the coupon
     * handlers read null and leave the subscription row alone. The progress dialog is local, so it
     * does not replace the shared dialog field.
     */
    fun getPaymentScreenPlanData() {
        val dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true, false)
        ApiCallManager.enqueue(
            "getPaymentScreenPlanData",
            NorviRex.apiClient.getPaymentScreenPlanData(
                Utils.udid(this@MakePaymentGooglePlayActivityKt),
                NorviRex.getApp().accessToken,
                paymentRequestDetails?.planId ?: 0,
                paymentRequestDetails?.isRenewPlan ?: 0
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        this@MakePaymentGooglePlayActivityKt.showBottomErrorBar(err.message)
                        return
                    }
                    paymentScreenPlanData =
                        Gson().fromJson(response?.data.toString(), PaymentScreenPlanData::class.java)
                }
            }
        )
    }

    /**
     * Loads offers and hands them to an existing adapter without the plan filter that
     * updateActivePromoCode applies. Errors are ignored without a message, and with no adapter the
     * result is dropped.
     */
    fun getProActiveOffers() {
        val dialog = Utils.showProgress(this@MakePaymentGooglePlayActivityKt, true)
        ApiCallManager.enqueue(
            "getProActiveOffers",
            NorviRex.apiClient
                .getProActiveOffers(Utils.udid(this@MakePaymentGooglePlayActivityKt), NorviRex.getApp().accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        return
                    }
                    val offers: ArrayList<PromoCodeModel> = Gson().fromJson(
                        response?.data.toString(),
                        object : TypeToken<ArrayList<PromoCodeModel>>() {}.type
                    )
                    proActiveOffersAdapterKt?.setNewData(offers)
                }
            }
        )
    }


// Records an in-app purchase request with the app's API, then continues with the Play Billing
// product lookup through the listener interfaces the activity implements.

    fun handleAddPaymentResponse(jsonObject: JSONObject?) {
        // A null body stops the flow here; addPaymentRequest still closes the progress dialog.
        jsonObject ?: return

        // The parsed model supplies the product id, offer id, order id and customer id used by
        // every later billing and update step.
        inAppPurchaseModel = Gson().fromJson(jsonObject.toString(), InAppPurchaseModel::class.java)
        inAppProductOffferId = inAppPurchaseModel?.productOfferId ?: ""

        // The checkbox state at this moment decides whether Play is queried for a subscription or
        // a one-time product.
        isSubscription = binding.cbIsUPISubscription.isChecked

        getSingleInAppDetail()
    }

    /**
     * Records the purchase attempt with the app's API before Play is involved. The body always has
     * plan_id, payment_id, package_name and product_name, the upper-cased paymentFor: "go_pro" is
     * sent as "GO_PRO". Each known payment type then adds its own amount and ids, and an unknown
     * type sends only the common fields. A successful response continues into
     * handleAddPaymentResponse.
     */
    fun addPaymentRequest(paymentId: Int?) {
        dialog = Utils.showProgress(this, true)
        val requestJson = JsonObject()
        requestJson.addProperty("plan_id", paymentRequestDetails?.planId)
        requestJson.addProperty("payment_id", paymentId)
        requestJson.addProperty("package_name", selectedUPIApp?.packageName)
        requestJson.addProperty(
            "product_name",
            paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT)
        )

        paymentRequestDetails?.let {
            when (it.paymentFor) {
                "go_pro" -> {
                    try {
                        paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                            FirebaseHelper.getInstance(this).logEvent(
                                it1,
                                "selectedMerchant",
                                getSelectedMerchantOptionName(),
                                "selectedGateway",
                                paymentMethod,
                                "planAmount",
                                finalPrice,
                                "source",
                                tagForEvent
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only go_pro requests carry is_subscription: 1 when the checkbox is ticked,
                    // otherwise 0.
                    requestJson.addProperty(
                        "is_subscription",
                        if (binding.cbIsUPISubscription.isChecked) 1 else 0
                    )

                    // go_pro sends the discounted finalPrice, while market_place and SUPER_SPONSOR
                    // send the undiscounted price from the details.
                    requestJson.addProperty("amount", finalPrice)
                    requestJson.addProperty("match_id", matchId)
                    requestJson.addProperty("coupon_master_id", couponMasterId)
                    requestJson.addProperty("user_coupon_mapping_id", userCouponMappingId)
                    requestJson.addProperty(
                        "is_upgrade",
                        paymentRequestDetails?.isUpgradePlan
                    )
                }

                "market_place" -> {
                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "market_plan_payment_gateway_selection",
                            "selectedMerchant",
                            getSelectedMerchantOptionName(),
                            "selectedGateway",
                            paymentMethod,
                            "planAmount",
                            price,
                            "source",
                            tagForEvent
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    requestJson.addProperty(
                        "market_place_id",
                        paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                    )
                    requestJson.addProperty(
                        "amount",
                        paymentRequestDetails?.price
                    )

                    requestJson.addProperty(
                        "seller_id",
                        paymentRequestDetails?.sellerOrJobUserId
                    )
                }
                "SUPER_SPONSOR" -> {
                    try {
                        paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                            FirebaseHelper.getInstance(this).logEvent(
                                it1,
                                "selectedMerchant",
                                getSelectedMerchantOptionName(),
                                "selectedGateway",
                                paymentMethod,
                                "planAmount",
                                price,
                                "source",
                                tagForEvent
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    requestJson.addProperty(
                        "amount",
                        paymentRequestDetails?.price
                    )
                    requestJson.addProperty(
                        "sponsor_ids",
                        paymentRequestDetails?.paymentForIds
                    )
                    requestJson.addProperty(
                        "tournament_id",
                        paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                    )
                }
                "SCORE_TICKER", "LIVE_STREAM" -> {
                    try {
                        paymentRequestDetails?.paymentGatewaySelectionEventName?.let { it1 ->
                            FirebaseHelper.getInstance(this).logEvent(
                                it1,
                                "selectedMerchant",
                                getSelectedMerchantOptionName(),
                                "selectedGateway",
                                paymentMethod,
                                "planAmount",
                                price,
                                "source",
                                tagForEvent
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    requestJson.addProperty("amount", finalPrice)
                    requestJson.addProperty("match_id", matchId)
                    requestJson.addProperty("plan_type", paymentRequestDetails?.planType)
                    requestJson.addProperty("coupon_master_id", couponMasterId)
                    requestJson.addProperty("user_coupon_mapping_id", userCouponMappingId)
                    requestJson.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
                    // matches_count is sent only for a positive count; a null count counts as 0
                    // and is left out.
                    if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
                        requestJson.addProperty("matches_count", paymentRequestDetails?.matchCount)
                    }
                }
            }
        }

        // If the client returns no call, the method returns with the progress dialog still open.
        val call: Call<JsonObject> = NorviRex.apiClient.addInAppPurchaseDetail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            requestJson
        ) ?: return

        Logger.d("add in app payment request $requestJson")
        ApiCallManager.enqueue(
            "addInAppPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        Logger.d("addInAppPaymentRequest err $err")
                        showBottomErrorBar(
                            this@MakePaymentGooglePlayActivityKt,
                            err.message
                        )
                        Utils.hideProgress(dialog)
                    } else {
                        val jsonObject = response?.jsonObject
                        Logger.d("addInAppPaymentRequest Response $jsonObject")
                        // Only JSON errors from the hand-off are caught here; the dialog is closed
                        // afterwards either way, before the Play sheet appears.
                        try {
                            handleAddPaymentResponse(jsonObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                    }
                }
            })
    }

    /**
     * Called when payment is successful
     */
    fun onPaymentSuccess(razorpayPaymentId: String?, data: String) {
        // The purchase's original JSON becomes the payment_response object. STATUS TXN_SUCCESS and
        // TXNID, set to the purchase token passed in, are added to it before it is sent.
        val requestJson = Gson().fromJson(data, JsonObject::class.java)
        requestJson.addProperty("STATUS", "TXN_SUCCESS")
        requestJson.addProperty("TXNID", razorpayPaymentId)
        updatePaymentRequest("TXN_SUCCESS", requestJson)
    }

    /**
     * Called when payment is failed
     */
    fun onPaymentError(errorCode: Int, data: String) {
        // Failures have no purchase JSON, so a new object holds the error text, STATUS TXN_FAILURE
        // and an empty TXNID. The error code parameter is not put into the body.
        val requestJson = JsonObject()
        requestJson.addProperty("error_message", data)
        requestJson.addProperty("STATUS", "TXN_FAILURE")
        requestJson.addProperty("TXNID", "")
        updatePaymentRequest("TXN_FAILURE", requestJson)
    }

    /**
     * Called when payment is pending
     */
    fun onPaymentPending(paymentId: String?, data: String) {
        // Gson returns null for an empty string; the safe calls then skip the extra fields, and
        // the update is sent with a JSON null payment_response.
        val requestJson = Gson().fromJson(data, JsonObject::class.java)
        requestJson?.addProperty("STATUS", "TXN_PENDING")
        requestJson?.addProperty("TXNID", "")
        updatePaymentRequest("TXN_PENDING", requestJson)
    }


    /**
     * Sends the purchase outcome to the app's API and shows the result. The body combines the add
     * response's ids, the purchase's account identifiers, the status and type-specific fields,
     * matching storeUpdateRequest's shape plus status and payment_response. An error response
     * shows the failure screen and leaves isUpdateRequest false. Any other response stores
     * paymentSuccessJson and shows the success, pending or failure screen according to status.
     */
    fun updatePaymentRequest(status: String, paymentResponseObject: JsonObject?) {
        val req = JsonObject()
        req.addProperty("customer_id", inAppPurchaseModel?.customerId)
        req.addProperty("order_id", inAppPurchaseModel?.orderId)
        req.add("payment_response", paymentResponseObject)
        req.addProperty("status", status)
        req.addProperty("product_id", inAppPurchaseModel?.productId)
        req.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))
        req.addProperty(
            "obfuscated_external_account_id",
            purchase?.accountIdentifiers?.obfuscatedAccountId
        )
        req.addProperty(
            "obfuscated_external_profile_id",
            purchase?.accountIdentifiers?.obfuscatedProfileId
        )
        req.addProperty("plan_id", paymentRequestDetails?.planId)
        req.addProperty("payment_id", paymentId)
        req.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)


        when (paymentRequestDetails?.paymentFor) {
            "go_pro" -> {

                req.addProperty("coupon_master_id", couponMasterId)
                req.addProperty("user_coupon_mapping_id", userCouponMappingId)
                req.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

            }

            "market_place" -> {
                // Missing seller or marketplace ids are sent as the string "-1".
                req.addProperty(
                    "seller_id",
                    paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
                )
                req.addProperty(
                    "market_place_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
                )
                // The posting date is the device's current date in yyyy-MM-dd form.
                req.addProperty("posted_date", Utils.getCurrentDateByFormat("yyyy-MM-dd"))
            }

            "LIVE_STREAM", "SCORE_TICKER" -> {
                req.addProperty("match_id", matchId)
                req.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
                req.addProperty("plan_type", paymentRequestDetails?.planType)
                req.addProperty("coupon_master_id", couponMasterId)
                req.addProperty("user_coupon_mapping_id", userCouponMappingId)
                req.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)

            }

            "SUPER_SPONSOR" -> {
                req.addProperty(
                    "tournament_id",
                    paymentRequestDetails?.marketPlaceOrJobOrTournamentId
                )
            }
        }


        Logger.d("updateMarketPlacePaymentRequest $req")


        ApiCallManager.enqueue(
            "updatePaymentRequest",
            NorviRex.apiClient.updateInAppPurchaseDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                req
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            error.message
                        )

                        return
                    }
                    Logger.d("updatePaymentRequest $baseResponse")
                    paymentSuccessJson = baseResponse?.jsonObject
                    // Read before the status screen is drawn, because statusViewVisibility and the
                    // pro layout use this flag.
                    isClaimTshirtsFlow = (paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1)
                    val pendingPaymentIds =
                        PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
                            .getString("pref_key_gpb_update_request")
                    var pendingPaymentArray: JSONArray? = null
                    proType = paymentSuccessJson?.optString("plan_type")
                    // Success shows message_new for the t-shirt flow and message otherwise. Only
                    // this branch touches the stored pending list: with three stored requests, two
                    // are written back.
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString(
                                "message"
                            )
                        )

                        // The stored pending update request has now gone through, so drop the last entry
                        if (!Utils.isEmptyString(pendingPaymentIds)) {
                            pendingPaymentArray = JSONArray(pendingPaymentIds)
                            if (pendingPaymentArray.length() > 0) {
                                pendingPaymentArray.remove(pendingPaymentArray.length() - 1)
                            }
                        }
                    } else if (status.equals("TXN_PENDING", true)) {

                        statusViewVisibility(
                            false,
                            true,
                            getString(R.string.payment_pendding),
                            getString(R.string.payment_pendding_msg)
                        )
                    } else {

                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    // The preference is rewritten only when the success branch parsed the stored
                    // list; pending and failure leave it unchanged.
                    if (pendingPaymentArray != null) {
                        PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
                            .putString(
                                "pref_key_gpb_update_request",
                                pendingPaymentArray.toString()
                            )
                    }
                    Utils.hideProgress(dialog)
                    // From here on, the back key and the success buttons return results to the
                    // caller.
                    isUpdateRequest = true
                }
            })
    }





    /**
     * Builds the store update request from the purchase and payment details and appends it
     * to the pending update requests saved in preferences.
     */
    fun storeUpdateRequest() {
        // Keeps a copy of the update body without status or payment_response, appended to a JSON
        // array in app preferences. An empty preference starts a new array [request]; a stored
        // "[a]" becomes "[a, request]". A stored value that is not a JSON array makes the
        // JSONArray constructor throw.
        jsonRequestStore = JsonObject()
        jsonRequestStore!!.addProperty("customer_id", inAppPurchaseModel?.customerId)
        jsonRequestStore!!.addProperty("order_id", inAppPurchaseModel?.orderId)
        jsonRequestStore!!.addProperty("product_id", inAppPurchaseModel?.productId)
        jsonRequestStore!!.addProperty(
            "product_name",
            paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT)
        )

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
        jsonRequestStore!!.addProperty(
            "product_transaction_id",
            inAppPurchaseModel?.productTransactionId
        )

        // if pro plan purchase
        if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
            jsonRequestStore!!.addProperty("coupon_master_id", couponMasterId)
            jsonRequestStore!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            jsonRequestStore!!.addProperty(
                "plan_activated_date",
                paymentRequestDetails?.planStartDate
            )
        } else if (paymentRequestDetails?.paymentFor.equals(
                "market_place"
            )
        ) { // if market place item
            jsonRequestStore!!.addProperty(
                "seller_id",
                paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1"
            )
            jsonRequestStore!!.addProperty(
                "market_place_id",
                paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1"
            )
            jsonRequestStore!!.addProperty(
                "posted_date",
                Utils.getCurrentDateByFormat("yyyy-MM-dd")
            )
        } else if (paymentRequestDetails?.paymentFor.equals(
                "LIVE_STREAM"
            ) || paymentRequestDetails?.paymentFor.equals(
                "SCORE_TICKER"
            )
        ) {
            jsonRequestStore!!.addProperty("match_id", matchId)
            jsonRequestStore!!.addProperty("match_count", paymentRequestDetails?.matchCount ?: 0)
            jsonRequestStore!!.addProperty("plan_type", paymentRequestDetails?.planType)
            jsonRequestStore!!.addProperty("coupon_master_id", couponMasterId)
            jsonRequestStore!!.addProperty("user_coupon_mapping_id", userCouponMappingId)
            jsonRequestStore!!.addProperty(
                "plan_activated_date",
                paymentRequestDetails?.planStartDate
            )
        } else if (paymentRequestDetails?.paymentFor.equals(
                "SUPER_SPONSOR"
            )
        ) {
            jsonRequestStore!!.addProperty(
                "tournament_id",
                paymentRequestDetails?.marketPlaceOrJobOrTournamentId
            )
        }

        Logger.d("updateMarketPlacePaymentRequest $jsonRequestStore")

        val strJsonArray =
            PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
                .getString("pref_key_gpb_update_request")
        var jsonArray: JSONArray
        if (Utils.isEmptyString(strJsonArray)) {
            jsonArray = JSONArray()
            jsonArray.put(jsonRequestStore)
        } else {
            jsonArray = JSONArray(strJsonArray)
            jsonArray.put(jsonRequestStore)
        }
        PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
            .putString("pref_key_gpb_update_request", jsonArray.toString())
    }

    /**
     * It is update user pro flag and pro plan type when success full pro plan payment.
     */
    fun updateProFlag() {
        // Marks the logged-in user as pro on this device with the purchased plan type and id, and
        // a null plan id becomes -1. It clears both trial preferences, flags a recent purchase and
        // saves the user again through loginUser. A missing current user throws at the
        // force-unwrap.
        val user = NorviRex.getApp().currentUser!!
        user.isPro = 1
        user.isValidDevice = 1
        user.proPlanType = proType
        user.proPlanId = planId?.toInt() ?: -1
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_check", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putBoolean("pref_key_is_recent_pro_purchased", true)

        NorviRex.getApp().loginUser(user.toJson())
    }



    // Shows the payment result screen for the current purchase type and logs the matching analytics event.
    fun statusViewVisibility(isSuccess: Boolean, isPending: Boolean, title: String, msg: String?) {
        // First swaps the form and bottom bar for the status layout, with the title shown both in
        // the layout and in the toolbar, and the message parsed as HTML. The paymentFor branches
        // then adjust it. go_pro hands over to the pro purchase layout; the other types set an
        // image, the action label and an analytics event. SCORE_TICKER has no branch, so it keeps
        // the plain status layout.
        binding?.layoutPaymentStatus?.root?.visibility = View.VISIBLE
        binding?.lnrPayment?.visibility = View.GONE
        binding?.layBottom?.visibility = View.GONE
        binding?.layoutPaymentStatus?.tvTitlePayment?.text = title
        setTitle(title)
        binding?.layoutPaymentStatus?.tvMessage?.text = Html.fromHtml(msg)

        if (paymentRequestDetails?.paymentFor == "go_pro") {
            if (isSuccess) {
                // The user is marked pro before the success layout is drawn, so screens opened
                // from its buttons already see the pro flag.
                updateProFlag()
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                displayProSuccessMessage(isSuccess, isPending, title, msg)
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, *arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                displayProSuccessMessage(isSuccess, isPending, title, msg)
                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, *arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "market_place") {

            if (isSuccess) {
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.VISIBLE
                FirebaseHelper.getInstance(this).setUserProperty("IS_MARKET_PLAN", "1")
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + "market_payment_sucess.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )

                // The flag is true only when the marketplace id is exactly -1, which shows "post
                // your first ad". An id of 42, or a null id, shows "take me to market place"
                // instead; onBackPressed and the action button both read that label.
                val itemValue = (paymentRequestDetails != null && paymentRequestDetails?.marketPlaceOrJobOrTournamentId != null) && paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1
                if (!itemValue) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.btn_take_me_to_market_place)
                } else {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.btn_post_your_first_ad)
                }
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_purchase_successful", *arrayOf(
                            "planAmount",
                            inAppPurchaseModel?.amount
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + if (isPending) "pending_payment_market.png" else "market_payment_error.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )
                // A failed marketplace payment offers retry_payment, which the action button maps
                // back to the payment form. A pending one hides the button.
                if (!isPending) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.retry_payment)

                } else {
                    binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                }


                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_plan_cancel", *arrayOf(
                            "planAmount",
                            inAppPurchaseModel?.amount
                        )
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        } else if (paymentRequestDetails?.paymentFor == "LIVE_STREAM") {

            if (isSuccess) {
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.VISIBLE
                displayLiveStreamSuccessMessage()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, *arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + if (isPending) "pending_payment_app_pro.png" else "cancelled_payment_app_pro.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.retry_payment)

                } else {
                    binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, *arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        } else if (paymentRequestDetails?.paymentFor == "SUPER_SPONSOR") {

            if (isSuccess) {
                binding?.layoutPaymentStatus?.btnAction?.visibility = View.VISIBLE
                displaySuperSponsorSuccessMessage()
                try {
                    paymentRequestDetails?.paymentSuccessFullEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, *arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this,
                    "https://media.payments.example/android_resources/" + if (isPending) "pending_payment_app_pro.png" else "cancelled_payment_app_pro.png",
                    binding?.layoutPaymentStatus?.ivPaymentStatus!!, false, false, -1, false, null, "", ""
                )

                if (!isPending) {
                    binding?.layoutPaymentStatus?.btnAction?.text = getString(R.string.retry_payment)

                } else {
                    binding?.layoutPaymentStatus?.btnAction?.visibility = View.GONE
                }

                try {
                    paymentRequestDetails?.paymentCancelEventName?.let {
                        FirebaseHelper.getInstance(this).logEvent(
                            it, *arrayOf(
                                "planAmount", inAppPurchaseModel?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }



    /**
     * Shows the pro result screen instead of the status layout, with title and description from
     * paymentSuccessJson. On success, proType picks colours, background image and buttons, and
     * sets the plan name used in the share text: "Moon" for monthly, "Annum" for yearly and "" for
     * infinity. On failure the form comes back and a bottom sheet gets the pending flag and the
     * response. The button listeners are attached again on every call.
     */
    fun displayProSuccessMessage(isSuccess: Boolean, isPending: Boolean, screenTitle: String?, screenMsg: String?) {
        binding.layoutPaymentStatus.root.visibility = View.GONE

        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE

        var shortPlanType = ""
        binding.layoutProPurchase.tvTitle.text = paymentSuccessJson?.optString("success_screen_title")
        if (paymentSuccessJson != null && paymentSuccessJson?.has("success_screen_description") == true) {
            binding.layoutProPurchase.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_description"))
        }

        if (isSuccess) {
            try {
                with(binding.layoutProPurchase.lottieView) {
                    setAnimation(R.raw.tick_animation)
                    playAnimation()
                }
            } catch (e: Exception) {
                // The tick animation is only decorative
            }
            // The chart image loads only when a media URL is present; the share card shows only
            // when chart text is present.
            if (!paymentSuccessJson?.optString("success_screen_chart_media").isNullOrEmpty()) {
                Utils.setImageFromUrl(this, paymentSuccessJson?.optString("success_screen_chart_media"), binding.layoutProPurchase.imgChartImage, false, false, -1, false, null, "", "")
            }
            binding.layoutProPurchase.tvChartMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_chart_text"))

            binding.layoutProPurchase.btnShare.text = paymentSuccessJson?.optString("success_screen_chart_button_text")

            binding.layoutProPurchase.cardShare.visibility =
                if (!paymentSuccessJson?.optString("success_screen_chart_text").isNullOrEmpty()) View.VISIBLE else View.GONE

            when (proType) {
                "monthly" -> {
                    shortPlanType = "Moon"
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.white))

                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (!paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (!paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.yellow_count))
                    Utils.setImageFromUrl(this@MakePaymentGooglePlayActivityKt, "https://media.sportsapp.example/android_resources/moon_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "infinity" -> {
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(if (isClaimTshirtsFlow) ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.color_72797f) else ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.white))

                    binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE

                    // Infinity always shows the secondary button. The primary button, which leads
                    // to the t-shirt claim, appears only in the claim flow and only when it has a
                    // label.
                    binding.layoutProPurchase.btnPrimaryAction.visibility =
                        if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.red_link))
                    Utils.setImageFromUrl(this@MakePaymentGooglePlayActivityKt, "https://media.sportsapp.example/android_resources/infiity_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "yearly" -> {
                    shortPlanType = "Annum"
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.color_72797f))

                    binding.layoutProPurchase.btnPrimaryAction.visibility =
                        if (isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnSecondaryAction.visibility =
                        if (!paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this@MakePaymentGooglePlayActivityKt, R.color.win_team))
                    Utils.setImageFromUrl(this@MakePaymentGooglePlayActivityKt, "https://media.sportsapp.example/android_resources/annum_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
            }
        } else {
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layoutProPurchase.root.visibility = View.GONE
            title = getString(R.string.become_pro)
            val bottomSheet = PaymentFailedBottomSheetFragmentKt.newInstance(isPending, paymentSuccessJson)
            bottomSheet.show(supportFragmentManager, bottomSheet.tag)
        }

        // After success this leaves the screen with RESULT_OK, opening the pro landing screen
        // first for valid devices. After failure it brings back the payment form and bottom bar.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
            if (isSuccess) {
                if (NorviRex.getApp().currentUser?.isValidDevice == 1) {
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this, true)
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                title = paymentRequestDetails?.title
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }

        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val claimTshirtIntent = Intent(this, ClaimTShirtActivityKt::class.java)
            startActivity(claimTshirtIntent)
            Utils.activityChangeAnimationSlide(this, true)
            // The claim screen's intent is also used as the result data before finishing.
            setResult(Activity.RESULT_OK, claimTshirtIntent)
            finish()

        }

        binding.layoutProPurchase.btnShare.setOnClickListener {
            linkText = "https://sportsapp.example/go-pro-landing"
            linkText = linkText?.replace(" ", "-")
            // The share text fills the string resource with the short plan name and the landing
            // link; the plan's chart image becomes the captured view.
            shareText = getString(R.string.msg_share_pro_success, shortPlanType, linkText)
            shareView = binding.layoutProPurchase.imgChartImage
            shareView()
        }
    }


// Fills the success views from paymentSuccessJson, returns results to the caller and builds the
// share image.

    fun displayLiveStreamSuccessMessage() {
        // Picks one of two success screens depending on whether the streaming app's package is
        // installed. Installed: the claim layout is reused for live streaming texts, animation,
        // share card and buttons. Not installed: the action bar is hidden and a download screen
        // walks through two steps. Its button returns start-streaming extras, opens the store page
        // and finishes.
        val binding = binding
        if (Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.GONE
            binding.layoutClaimTShirt.root.visibility = View.VISIBLE
            // Each button is shown only when the response has a non-blank label for it.
            binding.layoutClaimTShirt.btnPrimaryAction.isVisible =
                paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
                    ?.isNotBlank() == true
            binding.layoutClaimTShirt.btnSecondaryAction.isVisible =
                paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")
                    ?.isNotBlank() == true
            binding.layoutClaimTShirt.ivImage.visibility = View.GONE
            binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE
            binding.layoutClaimTShirt.tvTitle.text =
                paymentSuccessJson?.optString("live_streaming_pro_screen_title")
            binding.layoutClaimTShirt.tvMessage.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_body"))
            binding.layoutClaimTShirt.btnPrimaryAction.text =
                paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
            binding.layoutClaimTShirt.btnSecondaryAction.text =
                paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

            try {
                Utils.setLottieAnimation(
                    this,
                    binding.layoutClaimTShirt.lottieView,
                    "https://media.norvirex.in/android_resources/live-stream-payment-successful.json"
                )
            } catch (e: Exception) {
            }
            if (paymentSuccessJson?.optString("live_streaming_screen_share_card_media")
                    .isNullOrEmpty()
            ) {
            } else {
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

            binding.layoutClaimTShirt.tvShareMessage.text =
                Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))
            binding.layoutClaimTShirt.btnShare.text =
                paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
            binding.layoutClaimTShirt.cardShare.isVisible =
                paymentSuccessJson?.optString("live_streaming_screen_share_card_text")
                    .isNullOrEmpty().not()
            binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE
            binding.layoutClaimTShirt.btnShare.setOnClickListener {
                shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
                shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
                shareView()
            }
            binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
                // For the match plan type (case-sensitive compare), the primary button first shows
                // an info alert. Only its positive button returns start-streaming extras, and only
                // after an update response, before finishing. Other plan types open the news feed
                // with a my-matches link and leave this screen open.
                if (paymentRequestDetails?.planType.equals(AppConstants.LIVE_STREAM_PLAN_MATCH,false)){
                    Utils.showAlertCustomWithImage(this,R.drawable.scorer_click_record,"",getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),getString(R.string.btn_ok),""){
                        if (it.id==R.id.btnPositive){
                            if(isUpdateRequest) {
                                FirebaseHelper.getInstance(this)
                                    .logEvent("ch_live_stream_start_streaming_payment_success")
                                val resultIntent = Intent()
                                resultIntent.putExtra(
                                    "extra_is_start_streaming",
                                    true
                                )
                                resultIntent.putExtra(
                                    "extra_transaction_id",
                                    paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                                )
                                resultIntent.putExtra(
                                    "extra_streaming_purchased_plan_inning",
                                    paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                                )
                                setResult(Activity.RESULT_OK, resultIntent)
                            }
                            Utils.finishActivitySlide(this)
                        }
                    }
                }else{
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.in/my-cricket/my-matches")
                    startActivity(intent)
                }
            }
            // The secondary button goes through onBackPressed, which returns
            // extra_is_start_streaming false.
            binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                FirebaseHelper.getInstance(this)
                    .logEvent("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        }else{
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
            binding.layoutDownloadChApp.btnDone.setOnClickListener {
                FirebaseHelper.getInstance(this)
                    .logEvent("ch_live_stream_download_app_button_click")
                val resultIntent = Intent()
                resultIntent.putExtra("extra_is_start_streaming", true)
                resultIntent.putExtra(
                    "extra_transaction_id",
                    paymentSuccessJson?.optInt("streaming_paid_transaction_id")
                )
                resultIntent.putExtra(
                    "extra_streaming_purchased_plan_inning",
                    paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning")
                )
                // The result is set before finish, so the caller gets the transaction id and
                // inning from paymentSuccessJson even though the store page opens on top.
                setResult(RESULT_OK, resultIntent)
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
     * Fills the reused claim layout from the super sponsor keys of paymentSuccessJson. Both
     * buttons finish with RESULT_OK: the primary one with an empty intent, the secondary one
     * through onBackPressed.
     */
    fun displaySuperSponsorSuccessMessage() {
        val binding = binding
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnPrimaryAction.isVisible =
            paymentSuccessJson?.optString("primary_button_text")
                ?.isNotBlank() == true
        binding.layoutClaimTShirt.btnSecondaryAction.isVisible =
            paymentSuccessJson?.optString("secondary_button_text")
                ?.isNotBlank() == true
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE
        binding.layoutClaimTShirt.tvTitle.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_title"))
        binding.layoutClaimTShirt.tvMessage.text =
            Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text =
            paymentSuccessJson?.optString("primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text =
            paymentSuccessJson?.optString("secondary_button_text")

        // A media URL shows the image and hides the animation view; without one the animation view
        // stays visible.
        if (paymentSuccessJson?.optString("screen_media")
                .isNullOrEmpty()
        ) {
        } else {
            Utils.setImageFromUrl(
                this,
                paymentSuccessJson?.optString("screen_media"),
                binding.layoutClaimTShirt.ivImage,
                false,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }

        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            val resultIntent = Intent()
            setResult(Activity.RESULT_OK, resultIntent)
            Utils.finishActivitySlide(this)
        }
        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }



    fun shareView() {
        shareBitmap()
    }

    /**
     * Opens the share sheet with the composed image, the share text and content labels. A null
     * bitmap from getShareBitmap is passed on as it is, and errors while building or showing the
     * sheet are printed.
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


    /**
     * Stacks the norvirex logo, a snapshot of shareView and an 80px strip with the website text
     * into one bitmap. With a 100px logo and a 500px view, the canvas is 680px tall, the view is
     * drawn from y=110 and the text strip from y=625. Any exception, including the one
     * createBitmap throws for a zero width or height, is printed and turns into a null return.
     */
    fun getShareBitmap(): Bitmap? {
        try {

            //Generate bitmap
            val bitmap =
                Bitmap.createBitmap(shareView?.width ?: 0, shareView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val bgBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Draws the view at its current laid-out size; a view that has not been measured has
            // size 0, and createBitmap has already thrown for it.
            shareView?.draw(c)

            val canvasWidth = c.width
            // The text strip is as wide as the captured view, so a view 720 px wide gives a 720 by
            // 80 strip.
            val anotherBitmap = Bitmap.createBitmap(canvasWidth, 80, Bitmap.Config.ARGB_8888)

            val anotherCanvas = Canvas(anotherBitmap)
            val text = getString(R.string.website_link)
            val paint =
                getPaint(R.color.black, 40f, getString(R.string.font_sourcesans_pro_regular))
            // With centred alignment, x is the middle of the strip: 720 px gives x = 360. y = 30
            // is the text baseline.
            val x = (anotherCanvas.width / 2).toFloat()
            val y = 30f
            anotherCanvas.drawText(text, x, y, paint)


            // Create a new bitmap to hold the logo, the view and the website text
            val composedBitmap = Bitmap.createBitmap(
                bitmap.width, bitmap.height + bgBitmap.height + anotherBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(composedBitmap)

            // Draw the logo at the top
            canvas.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            // The logo is centred horizontally 10 px below the top: a 720 px view and a 200 px
            // logo put it at x = 260.
            canvas.drawBitmap(
                bgBitmap,
                ((bitmap.width / 2) - (bgBitmap.width / 2)).toFloat(),
                10F,
                null
            )
            canvas.drawBitmap(bitmap, 0f, (bgBitmap.height + 10).toFloat(), null)
            // The strip starts 25 px below the view's bottom edge, but the canvas ends only 80 px
            // below it. With the 100 px logo and 500 px view, the top 55 px of the strip fit,
            // which still includes the text baseline at 30.
            canvas.drawBitmap(
                anotherBitmap,
                0f,
                (bgBitmap.height + bitmap.height + 25).toFloat(),
                null
            )


            return composedBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

}
