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

/**
 * Payment screen for plans billed through Google Play. It also applies promo codes and hands the
 * outcome back to the caller in onBackPressed.
 */
class MakePaymentGooglePlayActivityKt: BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener, ProductDetailsResponseListener  {

    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var paymentId: Int = 0
    private var invalidPaymentType: String? = null
    private var planId: Int? = null
    private var price: String? = null
    internal var dialog: Dialog? = null
    private var maxLength: Int = 0
    private var isCouponApplied: Boolean = false
    private var finalPrice: String? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    var proPlanGoogleList: ArrayList<InAppProduct> = ArrayList()
    private var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    var activePromoCodeList: ArrayList<PromoCodeModel>? = null

    /**
     * Shows the active-offer list only when at least one promo code lists the current plan. The
     * first call builds the adapter. Later calls reuse it and only swap its data.
     */
    fun updateActivePromoCode() {
        if (activePromoCodeList != null && activePromoCodeList!!.isNotEmpty()) {
            if (proActiveOffersAdapterKt == null) {
                val filteredList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach {
                    // The first build matches on the request's plan id. Later updates match on the
                    // planId field instead.
                    if (it.validPlans!!.contains(paymentRequestDetails?.planId.toString())) {
                        filteredList.add(it)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    proActiveOffersAdapterKt = ProActiveOffersAdapterKt(
                        R.layout.raw_active_pro_offers,
                        filteredList
                    )
                    binding.recyclerViewActiveOffers.adapter = proActiveOffersAdapterKt
                    binding.tvActiveOffer.visibility = View.VISIBLE
                    binding.recyclerViewActiveOffers.visibility = View.VISIBLE
                } else {
                    binding.tvActiveOffer.visibility = View.GONE
                    binding.recyclerViewActiveOffers.visibility = View.GONE
                }
            } else {
                val filteredList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach {
                    if (it.validPlans!!.contains(planId.toString())) {
                        filteredList.add(it)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    binding.tvActiveOffer.visibility = View.VISIBLE
                    binding.recyclerViewActiveOffers.visibility = View.VISIBLE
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


    fun validate(): Boolean {
        // Only a negative paymentId fails here. Any call to onPaymentMethodSelected sets it to a
        // non-negative value.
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


    private var paymentMethod: String? = null

    fun focusOnView(editView: View) {
        // Posting delays the scroll until the scroll view has laid out, so getTop reflects the
        // field's current position.
        binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, editView.getTop()) })
    }

    private var paymentScreenPlanData: PaymentScreenPlanData? = null
    private var selectedUPIApp: UpiAppDetails? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var paymentSuccessJson: JSONObject? = null
    private var isUpdateRequest: Boolean = false
    private var minLength: Int = 0

    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        // Every selection stores the same id; the chosen method itself is kept in paymentMethod.
        paymentId = 10
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var isBackConsumed = true
        // The toolbar home button takes the same path as the system back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else isBackConsumed = super.onOptionsItemSelected(item)
        return isBackConsumed
    }

    override fun onBackPressed() {
        Logger.d("onPaymentError ---")
        // A result is set only after an update request. Otherwise the activity just finishes and
        // the caller receives Activity.RESULT_CANCELED.
        if (isUpdateRequest) {
            val intent = Intent()
            // The comparison is case-sensitive and is false when paymentFor is null. Which extra
            // is sent depends on the status button's current label.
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

            setResult(Activity.RESULT_OK, intent)


        }
        // Runs on every path, so back always closes the screen.
        Utils.finishActivitySlide(this)
    }

    fun applyPromoCode() {
        Utils.hideSoftKeyboard(this@MakePaymentGooglePlayActivityKt)
        val call: Call<JsonObject>
        // Live-stream purchases use the VAS promo endpoint; every other payment type uses the
        // standard one.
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
        // Each exit of the callback hides the progress dialog. On error the promo UI stays
        // unchanged and no coupon state is set.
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
                    val json = JSONObject((response!!.data as JsonObject).toString())
                    Logger.d("applyPromoCode " + json)
                    showBottomSuccessBar(json.optString("message").toString())
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                    binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                    binding.edtPromoCode.setText("")
                    if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                        // tvPrice is filled from finalPrice before finalPrice is replaced. It
                        // therefore shows the amount from before this coupon.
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
                        binding.tvPrice.text = paymentRequestDetails?.formattedPrice
                        finalPrice = json.optString("discount_amount").toString()
                        // Requires proPlanGoogleList to hold the product_id returned by the
                        // server; with no match, indexing [0] throws.
                        binding.tvFinalPrice.text = proPlanGoogleList.filter {
                            it.productId == json.optString("product_id")
                        }[0].productPrice
                    }
                    isCouponApplied = true
                    // optInt and optString give 0 and "" when the server omits these keys.
                    couponMasterId = json.optInt("coupon_master_id")
                    userCouponMappingId = json.optInt("user_coupon_mapping_id")
                    invalidPaymentType = json.optString("invalid_payment_message")

                    // The UPI subscription toggle appears only when the plan flag equals 1. Its
                    // checked state follows the plan's default-on flag.
                    if (paymentScreenPlanData?.isSubscriptionEnabledForPlan() == 1) {
                        binding.rtlUPISubscription.visibility = View.VISIBLE
                        binding.cbIsUPISubscription.isChecked =
                            paymentScreenPlanData?.isDefaultSubscriptionOn() == 1
                    }
                    binding.tvFinalPrice.setTextColor(
                        ContextCompat.getColor(
                            this@MakePaymentGooglePlayActivityKt,
                            R.color.win_team
                        )
                    )
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Request body for both promo endpoints. Gson stores a null planId or price as JSON null
     * rather than dropping the key.
     */
    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("coupon_code", binding.edtPromoCode.text.toString())
        jsonObject.addProperty("amount", price)
        jsonObject.addProperty("plan_id", planId)
        jsonObject.addProperty("type", paymentRequestDetails?.paymentFor)
        jsonObject.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan())
        return jsonObject
    }

    /**
     * Returns "" when no method is chosen or the method is not upi, netbanking or wallet. A UPI
     * app without a package name is reported as "Other VPA". Otherwise the result can be null if
     * the selected app or data has no name.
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

}
