package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import java.util.ArrayList

/**
 * Checkout screen that takes one payment described by paymentRequestDetails, with card, bank, UPI,
 * Razorpay and Play Billing paths, and shows the result in layoutPaymentStatus.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener, PurchasesUpdatedListener, UserChoiceBillingListener {

    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Request code for BankListActivity; the chosen bank comes back through the activity result
     * under this code.
     */
    val REQUEST_SELECT_BANK = 0
    var paymentScreenPlanData: PaymentScreenPlanData? = null
    var isCouponApplied: Boolean = false
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    var price: String? = null
    var finalPrice: String? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null
    var dialog: Dialog? = null
    var razorpay: Razorpay? = null
    var banksList: ArrayList<PaymentDataModel>? = null
    var popularBanksList: ArrayList<PaymentDataModel>? = null

    /**
     * Guest users get a login prompt and never reach the bank list. validate() must pass before
     * the list opens, so the list can't be reached with bad form input.
     */
    fun onSelectBankClick(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg))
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

    fun onGooglePayClick(view: View) {
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg))
        } else {
            onPaymentMethodSelected("googlePlay")
            onGooglePayNowClick()
        }
    }

    /**
     * A blank promo code shows an error and makes no request.
     */
    fun onApplyPromoClick(view: View) {
        if (!Utils.isEmptyString(binding.edtPromoCode.text.toString())) {
            applyPromoCode()
        } else {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.err_enter_promo_code))
        }

    }

    /**
     * Reverts everything a coupon changed. The price goes back to the undiscounted one,
     * formattedPrice wins when present, and otherwise the currency (rupee symbol if none) is
     * joined to finalPrice, e.g. "₹" + "499".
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
        // -1 marks "no coupon" for both ids rather than null.
        couponMasterId = -1
        userCouponMappingId = -1

        isCouponApplied = false
        if (paymentScreenPlanData?.isRazorPaySubscriptionEnabledForPlan == 1) {
            // When the subscription is on by default, it is forced checked and the checkbox
            // hidden, so the user can't opt out. Otherwise the row is shown and the choice is left
            // to the user.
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
     * Chooses the action by the button's current label, compared case-insensitively against string
     * resources. Changing those strings or the label set on the button changes which branch runs.
     */
    fun onPaymentStatusActionClick(view: View) {
        if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.explore_pro), true)) {
            val currentUser: User? = NorviRex.getApp().currentUser
            // The pro landing screen opens only for a valid device, but the screen always finishes
            // with RESULT_OK.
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
                // Tells the caller to open the add option after this screen closes.
                intent.putExtra("hasAddOption", true)
                setResult(RESULT_OK, intent)
                Utils.finishActivitySlide(this)
            } else if (binding.layoutPaymentStatus.btnAction.text.toString().equals(getString(R.string.btn_take_me_to_market_place), true)) {
                val newsFeedActivity = Intent(this, NewsFeedActivity::class.java)
                newsFeedActivity.putExtra("extra_parent_position", 3)
                // Clears the task, so this screen and its caller are dropped behind the news feed.
                newsFeedActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(newsFeedActivity)
                Utils.activityChangeAnimationSlide(this, true)

                Utils.hideProgress(dialog)
            }
        } else if (paymentRequestDetails?.paymentFor.equals("BOOK_A_GROUND", ignoreCase = false)) {
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        } else {
            // Any other label restores the payment form, so the user can try again.
            title = paymentRequestDetails?.title
            binding.layoutPaymentStatus.root.visibility = View.GONE
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layBottom.visibility = View.VISIBLE
        }
    }

    fun onProDrawerClick(view: View) {
        getProDrawerPlanData()
    }

    /**
     * Checks run in order: number, expiry, CVV, holder name. Only the first failing field gets an
     * error and focus.
     */
    fun validateCardDetails(): Boolean {
        Utils.hideSoftKeyboard(this)
        if (!binding.compactCardInput.getCardNumberValid()) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.enter_valid_card_number))
            binding.compactCardInput.cardNumberInput.requestFocus()
            return false
        } else if (!binding.compactCardInput.getCardDateValid()) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.enter_valid_expiry_date))
            binding.compactCardInput.cardExpirationDateInput.requestFocus()
            return false
        } else if (!binding.compactCardInput.getCardCvvValid()) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.enter_valid_cvv))
            binding.compactCardInput.cardCvvNumberInput.requestFocus()
            return false
        } else if (!Utils.isEmpty(binding.edtCardHolderName)) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.enter_card_holder_name))
            binding.edtCardHolderName.requestFocus()
            return false
        }
        return true
    }

    /**
     * Profile updates are sent only when the email or mobile rows are showing. They are queued
     * before the purchase call, not awaited.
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
                // Keys are matched exactly, with mixed casing. An unlisted paymentFor does nothing
                // after validation.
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

    fun openPlanBottomSheet(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        // A null plan opens nothing.
        insightPricingPlanPaymentKt ?: return
        val fragment = GoProPlansBottomSheetFragmentKt.newInstance(insightPricingPlanPaymentKt, paymentRequestDetails?.planId)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    fun openEnterUPIBottomSheet() {
        val fragment = EnterUPIBottomSheetFragmentKt.newInstance(razorpay)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Plan data is fetched only while pricingPlanPaymentKt is null; once set, the sheet opens
     * without a network call. Missing renew or upgrade flags are sent as 0.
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

    fun getPaymentScreenPlanData_2() {
        val dialog = Utils.showProgress(this, true, false)
        ApiCallManager.enqueue("getPaymentScreenPlanData", NorviRex.apiClient.getPaymentScreenPlanData(
            Utils.udid(this@MakePaymentAlternatePaymentActivityKt),
            NorviRex.getApp().accessToken, paymentRequestDetails?.planId ?: 0, paymentRequestDetails?.isRenewPlan ?: 0
        ), PaymentScreenPlanDataCallback(dialog, this))
    }

}
