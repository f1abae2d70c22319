package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.UpdateProfileRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

// Part of the class MakePaymentActivityKt. The other parts hold its remaining
// members. This part covers validation of the payment form, updating the user profile
// and mobile number, focusing fields, mobile and email requirement checks, payment method
// selection, back navigation, and applying a promo code.
// Used here, declared in other parts:
//   internal var dialog: Dialog?
//   val paymentRequestDetails: PaymentRequestDetails?
//   val request: JsonObject
class MakePaymentActivityKt : BaseActivity(),
    PaymentResultWithDataListener, ProPlanSelectListener, OnCreditCardStateChanged {
    lateinit var binding: ActivityMakePaymentBinding
    var country: Country? = null
    var isCouponApplied: Boolean = false
    var finalPrice: String? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var invalidPaymentType: String? = null
    var paymentMethod: String? = null
    var paymentId = -1
    var paymentSuccessJson: JSONObject? = null
    var razorpay: Razorpay? = null
    var maxLength = 0
    var minLength = 0
    var isUpdateRequest = false

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error bar shows at a
     * time. A payment method must be chosen before the email and mobile fields are checked at all.
     */
    fun validate(): Boolean {
        if (paymentId < 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_payment_method))
            return false
        } else if (binding.lnrEmail.isVisible && !Utils.isEmpty(binding.edtEmail)) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_enter_email))
            return false
        } else if (binding.lnrEmail.isVisible && !Utils.isEmailValid(binding.edtEmail.text.toString())) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            CommonUtilsKt.showBottomErrorBar(
                this,
                getString(R.string.error_please_enter_valid_email)
            )
            return false
        } else if (binding.lnrMobile.isVisible && !Utils.isEmpty(binding.edtMobile)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_enter_mobile))
            return false
        } else if (binding.lnrMobile.isVisible && (binding.edtMobile.text.toString().length > maxLength || binding.edtMobile.text.toString().length < minLength)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            CommonUtilsKt.showBottomErrorBar(
                this,
                getString(R.string.error_please_enter_valid__phone_number)
            )
            return false
        }
        return true
    }

    /**
     * The user's stored profile values are sent back unchanged except for email, which is taken
     * from the form.
     */
    fun updateUserApiCall() {
        val user: User? = NorviRex.getApp().currentUser
        user?.let {
            val request = it.run {
                UpdateProfileRequest(
                    userId = this.userId,
                    name = this.name,
                    userHomeCityId = this.cityId.toString(),
                    email = binding.edtEmail.text.toString(),
                    playingRoleId = this.pkPlayingRoleId.toString(),
                    battingHand = this.battingHand,
                    bowlingTypeId = this.pkBowlingTypeId.toString(),
                    dob = this.dob,
                    gender = this.gender
                )
            }
            val jsonRequest = JsonObject()
            try {
                // Only the user_id key and its value go through AESUtils.encrypt. Every other
                // field is sent as plain text.
                jsonRequest.addProperty(
                    AESUtils.encrypt("user_id"), AESUtils.encrypt(
                        it.userId.toString()
                    )
                )
                jsonRequest.addProperty("name", it.name)
                jsonRequest.addProperty("city_id", it.cityId.toString())
                jsonRequest.addProperty("gender", it.gender)
                jsonRequest.addProperty("email", binding.edtEmail.text.toString())
                jsonRequest.addProperty("playing_role_id", it.pkPlayingRoleId.toString())
                jsonRequest.addProperty("batting_hand", it.battingHand)
                jsonRequest.addProperty("bowling_type_id", it.pkBowlingTypeId.toString())
                jsonRequest.addProperty("dob", it.dob)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    jsonRequest
                ),
                MakePaymentActivityUpdateUserApiCallCallback(it, this@MakePaymentActivityKt)
            )
        }
    }

    fun updateUserMobileNumber() {
        val jsonObject = JsonObject()
        // Nothing is sent when there is no current user.
        NorviRex.getApp().currentUser?.let {
            jsonObject.addProperty("country_code", it.countryCode)
            jsonObject.addProperty("mobile", binding.edtMobile.text.toString())
            Logger.d("updateUserMobileNumber $jsonObject")
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserMobileNumber(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken, jsonObject
                ),
                MakePaymentActivityUpdateUserMobileNumberCallback(it, this@MakePaymentActivityKt)
            )
        }
    }

    fun focusOnView(editView: View) {
        // Posting defers the scroll until pending layout has run, so a field that was just made
        // visible has a measured top.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, editView.top)
        }
    }

    /**
     * Returns true when no email is needed, either because the user is a guest or already has one.
     * Otherwise it shows the email field and returns false.
     */
    fun checkIsEmailIdRequired(): Boolean {
        if (NorviRex.getApp().isGuestUser.not() && Utils.isEmptyString(NorviRex.getApp().currentUser.email)) {
            binding.lnrEmail.isVisible = true
            return false
        } else {
            binding.lnrEmail.isVisible = false
            return true
        }
    }

    /**
     * Returns true when no mobile number is needed. Otherwise it shows the field and sizes its
     * input to the user's country.
     */
    fun checkIsMobileRequired(): Boolean {
        if (NorviRex.getApp().isGuestUser.not() && Utils.isEmptyString(NorviRex.getApp().currentUser.mobile)) {
            binding.lnrMobile.isVisible = true
            val countryId =
                if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser?.countryId else 1
            country = NorviRex.getApp().database.getCountryFromId(countryId!!)
            val filterArray = arrayOfNulls<InputFilter>(1)
            country?.let {
                // When the country gives no limits, 10 digits is used for both bounds. The length
                // filter stops typing past maxLength.
                maxLength = it.mobileMaxLength ?: 10
                minLength = it.mobileMinLength ?: 10
                filterArray[0] = InputFilter.LengthFilter(maxLength)
                binding.edtMobile.filters = filterArray
                binding.edtMobile.inputType = InputType.TYPE_CLASS_NUMBER
            }
            return false
        } else {
            binding.lnrMobile.isVisible = false
            return true
        }
    }

    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        // Any value of zero or more passes the payment-method check in validate, where the
        // starting value of -1 fails it.
        paymentId = 2
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        Logger.d("onPaymentError ---")

        // While the payment web view is showing, back closes it and hands control to Razorpay
        // instead of leaving the screen.
        if (binding.paymentWebView.isVisible) {
            binding.paymentWebView.isVisible = false
            razorpay?.onBackPressed()
        } else {
            // A result is set only for update requests. Otherwise the activity finishes without
            // setting one, so the caller receives RESULT_CANCELED.
            if (isUpdateRequest) {
                val intent = Intent()

                // The extra chosen depends on the action button's label, compared ignoring case.
                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    val actionText = binding.layoutPaymentStatus.btnAction.text.toString()
                    when {
                        actionText.equals(getString(R.string.btn_post_your_first_ad), ignoreCase = true) -> intent.putExtra(
                            "hasAddOption",
                            true
                        )

                        actionText.equals(getString(R.string.btn_take_me_to_market_place), ignoreCase = true) -> intent.putExtra(
                            "is_market_place",
                            true
                        )
                    }
                } else if (paymentRequestDetails?.paymentFor.equals("LIVE_STREAM")) {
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
            Utils.finishActivitySlide(this)
        }
    }

    fun applyPromoCode() {
        Utils.hideSoftKeyboard(this@MakePaymentActivityKt)

        // LIVE_STREAM and SCORE_TICKER payments apply promo codes through the VAS endpoint. All
        // other payment types use the general endpoint.
        val promoCodeCall =
            if (paymentRequestDetails?.paymentFor == "LIVE_STREAM" ||
                paymentRequestDetails?.paymentFor == "SCORE_TICKER"
            )
                NorviRex.apiClient.applyPromoCodeVAS(
                    Utils.udid(this@MakePaymentActivityKt),
                    NorviRex.getApp().accessToken, request
                )
            else
                NorviRex.apiClient.applyPromoCode(
                    Utils.udid(this@MakePaymentActivityKt),
                    NorviRex.getApp().accessToken, request
                )

        // The progress dialog is hidden on both the error path and the success path.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("applyPromoCode", promoCodeCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    CommonUtilsKt.showBottomErrorBar(this@MakePaymentActivityKt, err.message)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                } else {
                    // The Gson payload is converted to org.json so the opt* getters can supply
                    // defaults for missing keys.
                    val jsonObject = JSONObject((response!!.data as JsonObject).toString())

                    Logger.d("applyPromoCode $jsonObject")

                    CommonUtilsKt.showBottomSuccessBar(
                        this@MakePaymentActivityKt,
                        jsonObject.optString("message").toString()
                    )

                    binding.apply {
                        lnrApplyPromoCode.isVisible = false
                        lnrAppliedPromoCode.isVisible = true
                        tvAppliedPromoCode.text = edtPromoCode.text.toString()
                        edtPromoCode.setText("")
                        tvPrice.isVisible = true
                        // This must run before finalPrice is overwritten below, so tvPrice keeps
                        // the pre-discount amount. The currency falls back to the rupees string
                        // when it is null or empty.
                        tvPrice.text =
                            StringBuilder().append(if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency)
                                .append(
                                    finalPrice
                                )
                        isCouponApplied = true
                        // From here on, finalPrice holds the discounted amount that is shown as
                        // the final price.
                        finalPrice = jsonObject.optString("discount_amount").toString()
                        tvFinalPrice.text =
                            StringBuilder().append(if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency)
                                .append(
                                    finalPrice
                                )
                        // optInt returns 0 for a missing key, so these ids become 0 rather than
                        // staying null.
                        couponMasterId = jsonObject.optInt("coupon_master_id")
                        userCouponMappingId = jsonObject.optInt("user_coupon_mapping_id")
                        invalidPaymentType = jsonObject.optString("invalid_payment_message")
                        // Once a coupon is applied, both subscription options are unchecked and
                        // hidden.
                        cbIsUPISubscription.isChecked = false
                        rtlUPISubscription.isVisible = false
                        cbIsCardSubscription.isChecked = false
                        rtlCardSubscription.isVisible = false
                        tvFinalPrice.setTextColor(
                            ContextCompat.getColor(
                                this@MakePaymentActivityKt,
                                R.color.win_team
                            )
                        )
                    }

                    Utils.hideProgress(dialog)
                }
            }
        })
    }
}
