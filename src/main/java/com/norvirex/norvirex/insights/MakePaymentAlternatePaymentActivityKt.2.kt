package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.UpiAppDetails
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import org.json.JSONObject

/**
 * Payment screen for a chosen plan; it takes results from Razorpay, Google Play Billing and the
 * card input widget.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener, OnCreditCardStateChanged, BillingClientStateListener,
    ProductDetailsResponseListener,
    PurchasesUpdatedListener, UserChoiceBillingListener {
    var paymentRequestDetails: PaymentRequestDetails? = null
    var price: String? = null
    var finalPrice: String? = null
    var planId: Int? = null
    var paymentMethod: String? = null
    var isCouponApplied = false
    var couponCode: String? = null
    var tagForEvent: String? = null
    var paymentSettingJsonObject: JSONObject? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    var selectedPaymentData: PaymentDataModel? = null
    var selectedUPIApp: UpiAppDetails? = null
    var upiAppsList: ArrayList<UpiAppDetails>? = null
    var walletsList: ArrayList<PaymentDataModel>? = null

    fun setProUI() {
        planId = paymentRequestDetails?.planId
        price = paymentRequestDetails?.price
        // finalPrice starts equal to price; a coupon is never applied at this point.
        finalPrice = paymentRequestDetails?.price
        tagForEvent = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode
        // A non-empty formattedPrice wins. Otherwise the currency prefix falls back to the rupees
        // string when it is null or empty, so a price of "499" with no currency shows that symbol
        // followed by 499.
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
        binding.tvPlanNote.visibility =
            if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Both views get the same amount here, and only tvPrice is struck through.
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun onPlanSelect(proPlanItem: ProPlanItem?) {
        // Reselecting the current plan is a no-op, which keeps an applied coupon.
        if (paymentRequestDetails?.planId != proPlanItem?.planId) {

            // The coupon is removed before the plan fields are overwritten, because the remove
            // handler resets price and the coupon state, and setProUI below must then redraw from
            // the new plan.
            if (isCouponApplied) {
                binding.tvRemove.callOnClick()
            }

            // Underscores in the plan title become " + ", so "A_B" shows as "A + B".
            paymentRequestDetails?.title = proPlanItem?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = proPlanItem?.planId
            paymentRequestDetails?.formattedPrice = proPlanItem?.formattedPrice
            // Upgrades are charged the discounted price; all other plans are charged the actual
            // price.
            paymentRequestDetails?.price =
                if (paymentRequestDetails?.isUpgradePlan() == 1) proPlanItem?.discountedPrice else proPlanItem?.actualPrice
            paymentRequestDetails?.planNote = proPlanItem?.note

            setProUI()
            getPaymentScreenPlanData_2()
            // Reapplies the current method for the new plan, passing an empty string when none was
            // chosen yet.
            onPaymentMethodSelected(paymentMethod ?: "")
            updateActivePromoCode()
        }
    }


    fun bindWidgetEventHandler() {
        binding.btnCancel.setOnClickListener {
            // The screen is closed before logging, and a logging failure is caught so it cannot
            // affect closing.
            onBackPressed()
            try {
                // A null paymentFor matches neither branch, so nothing is logged.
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


        // Toggling the subscription option rebuilds the UPI apps list.
        binding.cbIsUPISubscription.setOnCheckedChangeListener { buttonView, isChecked ->
            setUpiAppsData(paymentSettingJsonObject)
        }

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

        binding.btnPayNow.setOnClickListener {
            // The method is set before paying so the payment flow sees "googlePlay".
            onPaymentMethodSelected("googlePlay")
            onGooglePayNowClick()
        }

        binding.btnMakeCreditDebitCardPayment.setOnClickListener {
            // Guest users are stopped before any payment starts; each pay action below repeats
            // this check.
            if (NorviRex.getApp().isGuestUser) {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg))
                return@setOnClickListener
            }

            // The card method is recorded only after the card details pass validation.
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
                    CommonUtilsKt.showBottomWarningBar(
                        this@MakePaymentAlternatePaymentActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                // A null list gives a null app, which has no package or icon and so takes the
                // enter-UPI-id path.
                selectedUPIApp = upiAppsList?.get(position)
                // An entry without app package and icon asks for the UPI id instead of opening an app
                if (selectedUPIApp?.packageName.isNullOrEmpty() && selectedUPIApp?.iconBase64.isNullOrEmpty()) {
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
                    CommonUtilsKt.showBottomWarningBar(
                        this@MakePaymentAlternatePaymentActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }

                selectedPaymentData = walletsList?.get(position)
                onPaymentMethodSelected("wallet")
                onPayNowClick()

            }
        })
        binding.lnrNetBanking.setOnClickListener {
            openListBottomSheet()
        }

        binding.tvGooglePlay.setOnClickListener {
            openListBottomSheet()
        }

        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    CommonUtilsKt.showBottomWarningBar(
                        this@MakePaymentAlternatePaymentActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                // The code is put into the field and then goes through tvApply, so the same
                // empty-field and terms checks apply.
                binding.edtPromoCode.setText(proActiveOffersAdapterKt?.data?.get(position)?.couponCode)
                proActiveOffersAdapterKt?.notifyDataSetChanged()
                binding.tvApply.callOnClick()
            }
        })

        binding.tvApply.setOnClickListener {
            // A code is applied only when it is non-empty and the terms box is checked; otherwise
            // a warning is shown.
            if (binding.edtPromoCode.text.isNotEmpty()) {
                if (binding.cbPromoCode.isChecked) {
                    couponCode = binding.edtPromoCode.text.toString()
                    updateActivePromoCode()
                } else {
                    CommonUtilsKt.showBottomWarningBar(
                        this,
                        getString(R.string.please_agree_terms_conditions)
                    )
                }
            } else {
                CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_enter_promo_code))
            }
        }

        binding.tvRemove.setOnClickListener {
            isCouponApplied = false
            paymentRequestDetails?.couponCode = ""
            // After removal the price goes back to referAmount, not to the plan price.
            price = "${paymentRequestDetails?.referAmount}"
            if (Utils.isEmptyString(paymentRequestDetails?.formattedPrice)) {
                binding.tvFinalPrice.text =
                    paymentRequestDetails?.currency.orEmpty().ifEmpty { getString(R.string.rupees) } + price
            } else {
                binding.tvFinalPrice.text = paymentRequestDetails?.formattedPrice
            }

            binding.cbPromoCode.isChecked = false
            binding.edtPromoCode.setText("")
            couponCode = null
            Utils.expand(binding.lnrPromoCode)
            binding.tvRemove.visibility = View.GONE
            binding.tvApply.visibility = View.VISIBLE
            // Wallet and UPI lists are rebuilt only if they were already loaded, so their amounts
            // match the reset price.
            if (walletsList?.isNotEmpty() == true) {
                setWalletsData(paymentSettingJsonObject, price)
            }
            if (upiAppsList?.isNotEmpty() == true) {
                setUpiAppsData(paymentSettingJsonObject)
            }

            getPaymentScreenPlanData_2()
            setUpdateUiState()
        }

        binding.layoutPaymentStatus.btnAction.setOnClickListener {
            val actionName = it.tag.toString()
            logger("action_name = $actionName")

            // The button tag picks the follow-up, but every branch closes this screen.
            if (actionName == UPGRADE_STATUS) {
                finish()
                // An upgrade reopens the plan screen with the same request details.
                newInstanceGo(this, paymentRequestDetails)
            } else if (actionName == PREMIUM_STATUS) {

                finish()

            } else if (actionName == STATUS_OFFLINE) {
                finish()
                val intent = Intent(this@MakePaymentAlternatePaymentActivityKt, InviteFriendActivity::class.java)
                startActivity(intent)

            } else {
                finish()
            }
        }
        binding.tvChangePlan.setOnClickListener {
            var requestDetailsPlan = paymentRequestDetails
            if (paymentRequestDetails?.getShowMarket() == 1) {
                requestDetailsPlan =
                    paymentRequestDetails ?: PaymentRequestDetails(GoProTabFragment.SHOW_IN_MARKET)
            }

            newInstanceGo(this, requestDetailsPlan)
        }
    }

    private fun newInstanceGo(activity: MakePaymentAlternatePaymentActivityKt, requestDetails: PaymentRequestDetails?) {
        // Marketplace requests open the marketplace screen; everything else, including null
        // details, opens ProGoPremiumActivity_2.
        val intent = if (requestDetails?.getShowMarket() ==1){
            Intent(activity, PromoteOnMarketplaceActivity::class.java)
        }else{
            Intent(activity, ProGoPremiumActivity_2::class.java)
        }


        intent.putExtra(KEY_EXTRA_PASS_DATA, requestDetails)
        intent.putExtra(KEY_EXTRA_OPEN_SPECIFIC_PRO_TAB, requestDetails?.getPaymentFor())
        // Started for a result with the GO_PRO request code.
        activity.startActivityForResult(
            intent, GO_PRO,
        )
    }
}
