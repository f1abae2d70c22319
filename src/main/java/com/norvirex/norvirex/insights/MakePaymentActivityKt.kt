package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ClevertapUtils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    lateinit var binding: ActivityMakePaymentBinding
    var paymentRequestDetails: PaymentRequestDetails? = null
    var paymentSettingJsonObject: JSONObject? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    var selectedPaymentData: PaymentDataModel? = null
    var selectedUPIApp: UpiAppDetails? = null
    var upiAppsList: ArrayList<UpiAppDetails>? = null
    var walletsList: ArrayList<PaymentDataModel>? = null
    var planId: Int? = null
    var price: String? = null
    var finalPrice: String? = null
    var tagForEvent: String? = null
    var couponCode: String? = null

    var isCouponApplied = false
    var paymentMethod: String? = null


    /*Set pro pack UI*/
    fun setProUI() {
        planId = paymentRequestDetails?.planId
        price = paymentRequestDetails?.price
        // The final price starts out equal to the list price and shows in both views until the
        // server returns a different one.
        finalPrice = paymentRequestDetails?.price
        tagForEvent = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode

        // When no currency is given, the rupee symbol is used, so a price of "499" shows as the
        // rupee sign followed by 499.
        binding.tvFinalPrice.text =
            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
        binding.tvPrice.text =
            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
        binding.tvPricePlanText.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        binding.tvPlanNote.visibility =
            if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The list price is shown struck through next to the final price.
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    override fun onPlanSelect(proPlanItem: ProPlanItem?) {
        // Picking the plan that is already active changes nothing, so the coupon and the price
        // stay as they are.
        if (paymentRequestDetails?.planId != proPlanItem?.planId) {
            // Remove if coupon applied.
            if (isCouponApplied) {
                val couponCode = binding.tvRemove
                couponCode.callOnClick()
            }

            // Plan titles use "_" as a separator, so "A_B" is shown as "A + B".
            paymentRequestDetails?.title = proPlanItem?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = proPlanItem?.planId
            // Upgrades are charged the discounted price and every other case the actual price.
            paymentRequestDetails?.price = if (paymentRequestDetails?.isUpgradePlan() == 1) {
                proPlanItem?.discountedPrice
            } else {
                proPlanItem?.actualPrice
            }
            paymentRequestDetails?.planNote = proPlanItem?.note
            setProUI()
            getPaymentScreenPlanData_2()
            // The last chosen method is applied again for the new plan, or an empty one if none
            // was chosen yet.
            onPaymentMethodSelected(paymentMethod ?: "")
            updateActivePromoCode()
        }
    }

    fun bindWidgetEventHandler() {

        binding.btnCancel.setOnClickListener {
            // The screen is closed first, and logging errors are caught so they cannot block
            // cancelling.
            onBackPressed()
            try {
                if (paymentRequestDetails?.paymentFor == "go_pro") {
                    FirebaseHelper.getInstance(this)
                        .logEvent("cancel_pro_button_click", "planAmount", price)
                } else if (paymentRequestDetails?.paymentFor == "market_place") {
                    FirebaseHelper.getInstance(this)
                        .logEvent("cancel_market_button_click", "planAmount", price)

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Checking or unchecking the subscription box rebuilds the UPI app list from the saved
        // payment settings.
        binding.cbIsUPISubscription.setOnCheckedChangeListener { _, _ ->
            setUpiAppsData(paymentSettingJsonObject)
        }

        binding.tvCreditDebitCards.setOnClickListener {
            binding.lnrCreditDebitCards.visibility = View.VISIBLE
            binding.lnrWallets.visibility = View.GONE
        }
        binding.tvWallets.setOnClickListener {
            binding.lnrCreditDebitCards.visibility = View.GONE
            binding.lnrWallets.visibility = View.VISIBLE

        }

        binding.btnPayNow.setOnClickListener {
            // Pay Now works only after an entry with a name has been chosen, and it always pays by
            // net banking.
            if (selectedPaymentData?.name.isNullOrEmpty()) {
                showBottomWarningBar(getString(R.string.please_select_payment_option))
            } else {
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            }
        }

        binding.btnMakeCreditDebitCardPayment.setOnClickListener {
            onPaymentMethodSelected("card")
            onPayNowClick()
        }

        binding.recyclerViewUPIOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {
                // Guest users cannot pay, so every payment or offer tap asks them to log in first.
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    selectedUPIApp = upiAppsList?.get(position)
                    // An entry without package and icon stands for entering a UPI id by hand
                    if (selectedUPIApp?.packageName.isNullOrEmpty() && selectedUPIApp?.iconBase64.isNullOrEmpty()) {
                        if (validate()) {
                            openEnterUPIBottomSheet()
                        }
                    } else {
                        onPaymentMethodSelected("upi")
                        onPayNowClick()
                    }

                }
            }
        })

        binding.recyclerViewWallets.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    selectedPaymentData = walletsList?.get(position)
                    onPaymentMethodSelected("wallet")
                    onPayNowClick()
                }
            }
        })

        binding.lnrNetBanking.setOnClickListener {
            binding.lnrCreditDebitCards.visibility = View.GONE
            binding.lnrWallets.visibility = View.GONE
        }

        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View,
                position: Int
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    // Choosing an offer fills the promo field and then triggers Apply, so it goes
                    // through the same empty check and fetch as a code typed by hand.
                    val data = proActiveOffersAdapterKt?.data?.get(position) as PromoCodeModel?
                    binding.edtPromoCode.setText(data?.couponCode)
                    proActiveOffersAdapterKt?.notifyDataSetChanged()
                    binding.tvApply.callOnClick()
                }
            }
        })
        binding.tvApply.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtPromoCode.text?.trim().toString())) {
                showBottomWarningBar(getString(R.string.error_promo_code))
            } else {
                couponCode = binding.edtPromoCode.text?.trim().toString()
                // The flag is cleared before the fetch, and only the fetched result decides
                // whether the coupon counts as applied.
                isCouponApplied = false
                getPaymentScreenPlanData_2()
            }
        }
        binding.tvRemove.setOnClickListener {
            // Remove can be triggered from code as well as by a tap, so it does nothing once the
            // activity is finishing.
            if (!isFinishing) {
                // The code being removed is kept in couponCode before the field is cleared.
                couponCode = binding.edtPromoCode.text?.trim().toString()
                binding.edtPromoCode.setText("")
                isCouponApplied = false
                getPaymentScreenPlanData_2()
            }
        }

        binding.layoutPaymentStatus.btnAction.setOnClickListener {
            // This action hides the status panel and shows the payment form again.
            binding.lnrPaymentParent.visibility = View.VISIBLE
            binding.layoutPaymentStatus.llPaymentStatus.visibility = View.GONE
        }

        binding.tvChangePlan.setOnClickListener {
            // The plan sheet opens only when there are plans to choose from, and its tag depends
            // on whether the user is already a pro user.
            if (!onDemandResponseModel?.plans.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putSerializable("items", onDemandResponseModel?.plans)
                val requestDemoBottomSheetKt = RequestDemoBottomSheetKt()
                requestDemoBottomSheetKt.arguments = bundle
                requestDemoBottomSheetKt.parentFragment = this
                requestDemoBottomSheetKt.isCancelable = true
                requestDemoBottomSheetKt.show(
                    supportFragmentManager,
                    if (NorviRex.getApp()
                            .isNorviRexProUser
                    ) AppConstants.TAG_PLANS_BOTTOM_SHEET else ClevertapUtils.PRO_LANDING
                )

            }
        }

    }


}
