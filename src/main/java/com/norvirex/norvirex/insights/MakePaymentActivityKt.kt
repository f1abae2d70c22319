/*
 * Runs a checkout screen that takes a payment request from the launching intent, shows its price,
 * plan and promo offers, and sends the payment through Razorpay by card, UPI, net banking or
 * wallet. A payment takes three hops: onPayNowClick validates the form and picks a per-type "add
 * payment" call keyed on paymentFor, then the server's answer is parsed into payTmRequestParams
 * and handed to initializeRazorPayment, then Razorpay's success or error callback is routed by
 * updatePaymentRequest to a per-type status update. statusViewVisibility then swaps the form for a
 * result panel, and once a report has set isUpdateRequest, onBackPressed returns RESULT_OK with
 * type-specific extras. Coupon state lives in price, finalPrice, couponMasterId and
 * userCouponMappingId, which applyPromoCode sets and onRemovePromoClick resets. The progress
 * dialog, the chosen method and the server responses are shared fields that each step overwrites
 * for the next.
 */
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
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.razorpay.BaseRazorpay
import com.razorpay.Razorpay
import java.lang.reflect.Type
import com.norvirex.norvirex.model.PayTmRequestParams
import com.google.gson.JsonObject
import org.json.JSONException
import retrofit2.Call
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import android.text.Html
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.tenbis.library.consts.CardType
import com.tenbis.library.models.CreditCard
import android.content.res.Resources
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppProduct
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import androidx.core.view.isVisible
import com.norvirex.android.util.visibleGone
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.api.request.UpdateProfileRequest
import com.norvirex.norvirex.model.User
import com.google.gson.JsonParser
import com.razorpay.PaymentData
import com.razorpay.ValidationListener

/**
 * The activity is its own Razorpay result listener, plan-sheet listener and card-input state
 * listener, so payment outcomes, plan changes and card validity all arrive as calls on this class.
 */
class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    /**
     * Inflated in onCreate. Every helper, including the companion functions, reads views through
     * it, so none of them may run before onCreate; reading a lateinit property before it is
     * assigned throws.
     */
    lateinit var binding: ActivityMakePaymentBinding
    /**
     * Read from the "extra_payment_details" intent extra in getTheme and initData. Its paymentFor
     * string selects the add call, the status-update call and the result screen, and onPlanSelect
     * rewrites its plan fields in place.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Settings JSON that setUpiAppsData re-reads whenever the UPI subscription checkbox changes.
     */
    var paymentSettingJsonObject: JSONObject? = null
    internal var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    /**
     * Bank returned by BankListActivity or the tapped wallet. Its code becomes Razorpay's "bank"
     * or "wallet" option and its title becomes the merchant name in analytics.
     */
    var selectedPaymentData: PaymentDataModel? = null
    /**
     * Tapped UPI grid entry. Its packageName is sent as "package_name" in the add-payment
     * requests, and initializeRazorPayment uses it to choose between the UPI intent flow and a
     * typed VPA.
     */
    var selectedUPIApp: UpiAppDetails? = null
    /**
     * Backing list of the UPI grid. setUpiAppsData clears and refills it, and the grid click
     * handler indexes into it by position.
     */
    var upiAppsList: ArrayList<UpiAppDetails>? = ArrayList()
    /**
     * Parsed by setWalletsData; the wallet grid click handler reads it by position.
     */
    var walletsList: ArrayList<PaymentDataModel>? = null
    var planId: Int? = null
    /**
     * price keeps the undiscounted amount and finalPrice holds the amount to charge.
     * applyPromoCode replaces finalPrice with the server's discount_amount, and onRemovePromoClick
     * copies price back into it.
     */
    var price: String? = null
    var finalPrice: String? = null
    /**
     * Source tag sent with the analytics events. For go_pro, the values "OFFER_POST" or "BIRTHDAY"
     * (any case) make initData apply couponCode automatically.
     */
    var tagForEvent: String? = null
    /**
     * Preset or typed promo code. initData applies it automatically for live stream and score
     * ticker when it is non-empty.
     */
    var couponCode: String? = null

    /**
     * Becomes true only after the apply call succeeds. onPlanSelect reads it to clear the coupon
     * before switching plans.
     */
    var isCouponApplied = false
    /**
     * Holds "card", "upi", "netbanking" or "wallet" once a method is picked. It is sent as
     * Razorpay's "method" and picks the option block there. Together with the subscription
     * checkboxes it decides between the subscription path and the order path.
     */
    var paymentMethod = ""


    /*Set pro pack UI*/
    fun setProUI() {
        // Copies the plan fields back from paymentRequestDetails, so price and finalPrice both
        // hold the undiscounted amount again. onPlanSelect calls this after rewriting the details.
        planId = paymentRequestDetails?.planId
        price = paymentRequestDetails?.price
        finalPrice = paymentRequestDetails?.price
        tagForEvent = paymentRequestDetails?.tagForEvent
        couponCode = paymentRequestDetails?.couponCode

        // A null or empty currency falls back to the rupees string as the prefix. So finalPrice
        // "499" with no currency shows as that string followed by 499. tvPrice gets the same text
        // and is struck through below, as the price before any discount.
        binding.tvFinalPrice.text =
            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
        binding.tvPrice.text =
            "${if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency}$finalPrice"
        binding.tvPricePlanText.text = paymentRequestDetails?.title
        binding.tvPlanNote.text = paymentRequestDetails?.planNote
        // The plan note shows only when it has text.
        binding.tvPlanNote.visibility =
            if (paymentRequestDetails?.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The strike-through flag is OR-ed in, so the existing paint flags are kept.
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    /**
     * Picking the plan already shown does nothing. Otherwise these steps run in order: an applied
     * coupon is removed first so the discount and coupon ids reset, the details are rewritten,
     * setProUI refreshes planId and the prices, plan data is fetched again, and
     * updateActivePromoCode refilters the offers using the new planId.
     */
    override fun onPlanSelect(proPlanItem: ProPlanItem) {
        if (paymentRequestDetails?.planId != proPlanItem?.planId) {
            // Remove if coupon applied.
            if (isCouponApplied) {
                // Clicking tvRemove runs its listener. That listener saves the field text, clears
                // the field, and calls onRemovePromoClick to restore the original price.
                val couponCode = binding.tvRemove
                couponCode.callOnClick()
            }

            // Underscores become " + ", so a title "A_B" shows as "A + B".
            paymentRequestDetails?.title = proPlanItem?.title?.replace("_", " + ")
            paymentRequestDetails?.planId = proPlanItem?.planId
            // An upgrade is charged the plan's discountedPrice; any other purchase is charged its
            // actualPrice.
            paymentRequestDetails?.price = if (paymentRequestDetails?.isUpgradePlan == 1) {
                proPlanItem?.discountedPrice
            } else {
                proPlanItem?.actualPrice
            }
            paymentRequestDetails?.planNote = proPlanItem?.note
            setProUI()
            getPaymentScreenPlanData()
            // Re-records the current method. This also sets paymentId to 2 again.
            onPaymentMethodSelected(paymentMethod ?: "")
            updateActivePromoCode()
        }
    }

    /**
     * Wires the form's click and check listeners. Each pay entry ends in onPaymentMethodSelected
     * followed by onPayNowClick. The list-item handlers and onSelectBankClick refuse guest users
     * with a login warning.
     */
    fun bindWidgetEventHandler() {

        binding.btnCancel.setOnClickListener {
            // Backs out first and logs afterwards. The cancel event carries the undiscounted
            // price, and a logging failure is only printed.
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
        // Rebuilds the UPI grid. With the subscription box checked, installed UPI apps are left
        // out and only the typed-VPA entry can remain.
        binding.cbIsUPISubscription.setOnCheckedChangeListener { _, _ ->
            setUpiAppsData(paymentSettingJsonObject)
        }

        // Shows the card section and hides the wallets; the wallets tab below does the reverse.
        binding.tvCreditDebitCards.setOnClickListener {
            binding.lnrCreditDebitCards.visibility = View.VISIBLE
            binding.lnrWallets.visibility = View.GONE
        }
        binding.tvWallets.setOnClickListener {
            binding.lnrCreditDebitCards.visibility = View.GONE
            binding.lnrWallets.visibility = View.VISIBLE

        }

        // Needs a bank already chosen, meaning selectedPaymentData has a name; otherwise a warning
        // shows. The method is then recorded as net banking and the payment starts.
        binding.btnPayNow.setOnClickListener {
            if (selectedPaymentData?.name.isNullOrEmpty()) {
                showBottomWarningBar(getString(R.string.please_select_payment_option))
            } else {
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            }
        }

        // Records "card" and starts the payment. The card details reach Razorpay from the stored
        // creditCard.
        binding.btnMakeCreditDebitCardPayment.setOnClickListener {
            onPaymentMethodSelected("card")
            onPayNowClick()
        }

        // Taps on the UPI grid. The position indexes upiAppsList, the list the grid shows.
        binding.recyclerViewUPIOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    selectedUPIApp = upiAppsList?.get(position)
                    // An entry without package and icon stands for entering a UPI id by hand
                    if (selectedUPIApp?.packageName.isNullOrEmpty() && selectedUPIApp?.iconBase64.isNullOrEmpty()) {
                        // validate runs first so a missing email or mobile is caught before the
                        // VPA sheet opens. The sheet receives the Razorpay instance.
                        if (validate()) {
                            openEnterUPIBottomSheet()
                        }
                    } else {
                        // An installed app was tapped, so the payment starts at once;
                        // initializeRazorPayment then uses that app's package for the intent flow.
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
                    // The tapped wallet becomes the selected entry, and its code is sent as
                    // Razorpay's "wallet" option.
                    selectedPaymentData = walletsList?.get(position)
                    onPaymentMethodSelected("wallet")
                    onPayNowClick()
                }
            }
        })

        // Collapses the card and wallet sections, then opens the bank list through
        // onSelectBankClick. The bank list's result comes back in onActivityResult.
        binding.lnrNetBanking.setOnClickListener {
            binding.lnrCreditDebitCards.visibility = View.GONE
            binding.lnrWallets.visibility = View.GONE
            onSelectBankClick(this, it)
        }

        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View,
                position: Int
            ) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    // The tapped offer's code is copied into the promo field and tvApply is
                    // clicked, so an offer goes through the same apply path as a typed code.
                    val data = proActiveOffersAdapterKt?.data?.get(position) as PromoCodeModel?
                    binding.edtPromoCode.setText(data?.couponCode)
                    proActiveOffersAdapterKt?.notifyDataSetChanged()
                    binding.tvApply.callOnClick()
                }
            }
        })
        binding.tvApply.setOnClickListener {
            // Whitespace-only input counts as empty.
            if (TextUtils.isEmpty(binding.edtPromoCode.text?.trim().toString())) {
                showBottomWarningBar(getString(R.string.error_promo_code))
            } else {
                // couponCode takes the trimmed text, and isCouponApplied stays false until the
                // server confirms. The plan data request and the apply request are then enqueued
                // one after the other.
                couponCode = binding.edtPromoCode.text?.trim().toString()
                isCouponApplied = false
                getPaymentScreenPlanData()
                applyPromoCode()
            }
        }
        binding.tvRemove.setOnClickListener {
            // Skipped while finishing. The field text is saved into couponCode before the field is
            // cleared. onRemovePromoClick then restores the undiscounted price and sets both
            // coupon ids to -1, and the plan data is fetched again.
            if (!isFinishing) {
                couponCode = binding.edtPromoCode.text?.trim().toString()
                binding.edtPromoCode.setText("")
                isCouponApplied = false
                onRemovePromoClick(this, it)
                getPaymentScreenPlanData()
            }
        }

        // What the status button does depends on its current label; see
        // onPaymentStatusButtonClick.
        binding.layoutPaymentStatus.btnAction.setOnClickListener {
            onPaymentStatusButtonClick(this, it)
        }

        binding.tvChangePlan.setOnClickListener {
            // Opens the plan sheet, loading the plans first when they are not held yet.
            onProDrawerClick(this, it)
        }

    }




    /**
     * When its isSubscriptionEnabledForPlan is 1, onRemovePromoClick shows the UPI subscription
     * row again.
     */
    var paymentScreenPlanData:PaymentScreenPlanData?=null
    /**
     * Request code for BankListActivity. onActivityResult treats every other OK result as
     * Razorpay's.
     */
    private val REQUEST_SELECT_BANK = 0
    /**
     * Filled by getNetBankingData and sent to BankListActivity as the "bankList" extra; the
     * popular list below goes as "popularBankList".
     */
    var banksList: ArrayList<PaymentDataModel>?=null
    var popularBanksList:ArrayList<PaymentDataModel>?=null
    /**
     * Holds the most recent progress dialog. Each request writes it before enqueuing, and each
     * callback hides whatever it holds at that moment.
     */
    internal var dialog: Dialog?=null
    /**
     * Server ids of the applied coupon, read from the apply response. They are sent with go-pro,
     * live stream and score ticker payments and become -1 after a removal.
     */
    var couponMasterId:Int?=null
    var userCouponMappingId:Int?=null

    /**
     * Checks the card number, the expiry, the CVV and the holder name, in that order. It stops at
     * the first failure, shows that field's error and focuses the field, and returns false; true
     * means all four passed.
     */
    fun validateCardDetails():Boolean{
        Utils.hideSoftKeyboard(this)
        if (!binding.compactCardInput.cardNumberValid) {
            showBottomErrorBar(this, getString(R.string.enter_valid_card_number))
            binding.compactCardInput.cardNumberInput.requestFocus()
            return false
        }
        if (!binding.compactCardInput.cardDateValid) {
            showBottomErrorBar(this, getString(R.string.enter_valid_expiry_date))
            binding.compactCardInput.cardExpirationDateInput.requestFocus()
            return false
        }
        if (!binding.compactCardInput.cardCvvValid) {
            showBottomErrorBar(this, getString(R.string.enter_valid_cvv))
            binding.compactCardInput.cardCvvNumberInput.requestFocus()
            return false
        }
        if (!Utils.isEmpty(binding.edtCardHolderName)) {
            showBottomErrorBar(this, getString(R.string.enter_card_holder_name))
            binding.edtCardHolderName.requestFocus()
            return false
        }
        return true

    }
    /**
     * Does nothing unless validate passes. The profile email and mobile updates are enqueued next
     * to the payment and are not awaited. A paymentFor value outside the listed ones starts no
     * payment.
     */
    fun onPayNowClick() {

        if (validate()) {
            if (binding.lnrEmail.visibility == View.VISIBLE) {
                updateUserApiCall()
            }

            if (binding.lnrMobile.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }

            when (paymentRequestDetails?.paymentFor) {
                "LIVE_STREAM", "SUPER_SPONSOR", "SCORE_TICKER" -> {
                    onPremiumFeatureBuyClick()

                }
                "go_pro" -> onGoProBuyClick()

                "GIFT_PRO" -> onGiftProBuyClick()

                "BOOK_A_GROUND" -> onBookAGroundClick()

                "BUY_T_SHIRTS" -> onTShirtBuyClick()

                "market_place" -> onMarketPlaceBuyClick()


            }

        }

    }

    /**
     * Returns when there is no plan data. The sheet receives the plans and the current planId. The
     * activity implements ProPlanSelectListener, and its onPlanSelect handles a change of plan.
     */
    fun openPlanBottomSheet(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        insightPricingPlanPaymentKt?:return
        val goProPlanSelectionBottomSheetFragment = GoProPlansBottomSheetFragmentKt.newInstance(
                insightPricingPlanPaymentKt,paymentRequestDetails?.planId
        )
        goProPlanSelectionBottomSheetFragment.show(supportFragmentManager, goProPlanSelectionBottomSheetFragment.tag)
    }

    /**
     * Static helpers that take the activity as an argument and reach its state through it. None of
     * them reads its view argument.
     */
    companion object{
        /**
         * Collapses the card details when they are visible. Otherwise it expands them and opens
         * the keyboard on the card number field.
         */
        fun toggleCardDetails(activity: MakePaymentActivityKt,view: View){
            if(activity.binding.lnrCreditDebitCardDetails.visibility == View.VISIBLE){
                Utils.collapse(activity.binding.lnrCreditDebitCardDetails)
            }else{
                Utils.expand(activity.binding.lnrCreditDebitCardDetails)
                Utils.openKeyBoard(activity.binding.compactCardInput.cardNumberInput,activity)
            }

        }
        /**
         * Toggles the wallet grid and hides the keyboard in both cases.
         */
        fun toggleWallets(activity: MakePaymentActivityKt,view: View){
            if(activity.binding.recyclerViewWallets.visibility==View.VISIBLE){
                Utils.collapse(activity.binding.recyclerViewWallets)
            }
            else{
                Utils.expand(activity.binding.recyclerViewWallets)
            }
            Utils.hideSoftKeyboard(activity)
        }

        /**
         * Guests get a login warning and no payment; everyone else goes straight to onPayNowClick
         * with the method already recorded.
         */
        fun onPayNowButtonClick(activity: MakePaymentActivityKt,view: View){
            if(NorviRex.getApp().isGuestUser){
                showBottomWarningBar(activity,activity.getString(R.string.please_login_msg))
                return
            }
            activity.onPayNowClick()
        }

         /**
          * Guests are refused first. The card fields must then pass validateCardDetails before
          * "card" is recorded and the payment starts.
          */
         fun onCardPayButtonClick(activity: MakePaymentActivityKt,view: View){
             if(NorviRex.getApp().isGuestUser){
                 showBottomWarningBar(activity,activity.getString(R.string.please_login_msg))
                 return
             }
            if(activity.validateCardDetails()){
                activity.onPaymentMethodSelected("card")
                activity.onPayNowClick()}
        }
        /**
         * validate runs before the bank list opens. The chosen bank comes back through
         * onActivityResult with REQUEST_SELECT_BANK and is paid at once.
         */
        fun onSelectBankClick(activity: MakePaymentActivityKt,view: View){
            if(NorviRex.getApp().isGuestUser){
                showBottomWarningBar(activity,activity.getString(R.string.please_login_msg))
                return
            }
            if(activity.validate()){
                val intent = Intent(activity, BankListActivity::class.java)
                intent.putExtra("bankList", activity.banksList)
                intent.putExtra("popularBankList",activity.popularBanksList)
                activity.startActivityForResult(intent, activity.REQUEST_SELECT_BANK)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
        /**
         * Calls applyPromoCode only when the promo field has text. couponCode and the plan data
         * are left as they are, unlike in the tvApply listener.
         */
        fun onApplyPromoClick(activity: MakePaymentActivityKt,view: View){
            if (!Utils.isEmptyString(activity.binding.edtPromoCode.text.toString())) {
                activity.applyPromoCode()
            } else {
                showBottomErrorBar(activity,activity.getString(R.string.err_enter_promo_code))
            }
        }

        /**
         * Restores the original price: finalPrice becomes price again, the struck-through tvPrice
         * hides, and the final price returns to dark gray. Both coupon ids become -1. Of the two
         * subscription rows that applyPromoCode hid, only the UPI one shows again, and only when
         * the plan allows subscriptions.
         */
        fun onRemovePromoClick(activity: MakePaymentActivityKt,view: View){
            activity.binding.lnrApplyPromoCode.visibility = View.VISIBLE
            activity.binding.lnrAppliedPromoCode.visibility = View.GONE
            activity.finalPrice = activity.price
            activity.binding.tvFinalPrice.text =  "${if(activity.paymentRequestDetails?.currency.isNullOrEmpty()) activity.getString(R.string.rupees) else activity.paymentRequestDetails?.currency}${activity.finalPrice}"
            activity.binding.tvFinalPrice.setTextColor(ContextCompat.getColor(activity,R.color.dark_gray))
            activity.binding.tvPrice.visibility = View.GONE
            activity.couponMasterId = -1
            activity.userCouponMappingId = -1
            activity.isCouponApplied = false
            if(activity.paymentScreenPlanData?.isSubscriptionEnabledForPlan==1){
                activity.binding.rtlUPISubscription.visibility = View.VISIBLE
            }
        }

        /**
         * Acts on the button's current label, which statusViewVisibility set. The cases are the
         * explore-pro label, the marketplace and jobs labels, and any other label, which is
         * treated as retry.
         */
        fun onPaymentStatusButtonClick(activity: MakePaymentActivityKt,view: View){
            if(activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.explore_pro), ignoreCase = true)){
                val currentUser = NorviRex.getApp().currentUser
                // The pro landing screen opens only for a current user on a valid device. The
                // activity finishes with RESULT_OK in both cases.
                if(currentUser!=null && currentUser.isValidDevice==1){
                activity.startActivity(Intent(activity,ProLandingScreenActivityKt::class.java))
                Utils.activityChangeAnimationSlide(activity,true)
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }else if(activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.btn_post_your_first_ad), ignoreCase = true)
                || activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.btn_take_me_to_market_place), ignoreCase = true)
                || activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.btn_take_me_to_jobs), ignoreCase = true)){
                val intent = Intent()
                if(activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.btn_post_your_first_ad), ignoreCase = true)) {
                    // The result carries hasAddOption true, and the screen closes through
                    // Utils.finishActivitySlide.
                    intent.putExtra("hasAddOption",true)
                    activity.setResult(Activity.RESULT_OK,intent)
                    Utils.finishActivitySlide(activity)
                }else{
                    if(activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.btn_take_me_to_market_place), ignoreCase = true)) {
                        // Restarts the app task at the news feed, passing extra_parent_position 3.
                        val intent = Intent(activity, NewsFeedActivity::class.java)
                        intent.putExtra("extra_parent_position", 3)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                        Utils.hideProgress(activity.dialog)
                    }

                }
            }else{
                // Retry and any other label: a ground booking finishes with RESULT_OK, and every
                // other type brings back the payment form with the plan title.
                val details = activity.paymentRequestDetails
                if(details?.paymentFor.equals("BOOK_A_GROUND")){
                    activity.setResult(Activity.RESULT_OK)
                    Utils.finishActivitySlide(activity)
                    return
                }
                activity.title = activity.paymentRequestDetails?.title
                activity.binding.layoutPaymentStatus.root.visibility = View.GONE
                activity.binding.lnrPayment.visibility = View.VISIBLE
                activity.binding.layBottom.visibility = View.VISIBLE

            }

        }

        /**
         * Opens the plan sheet, using the cached plans when they are present.
         */
        fun onProDrawerClick(activity: MakePaymentActivityKt,view: View){
            activity.getProDrawerPlanData()
        }


    }

    /**
     * Cached plans for the plan sheet. Either getProDrawerPlanData or getPaymentScreenPlanData
     * fills it, and the cache is reused while it is non-null.
     */
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null

    var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    /**
     * Built in initData from razorPayMId. It also goes to the VPA sheet, and it receives results
     * in onActivityResult and back presses in onBackPressed.
     */
    var razorpay: Razorpay? = null
    /**
     * Offers from getProActiveOffers. updateActivePromoCode filters them by plan each time it
     * runs.
     */
    var activePromoCodeList: ArrayList<PromoCodeModel>? = null

    /**
     * The VPA sheet receives the same Razorpay instance this activity submits payments with.
     */
    fun openEnterUPIBottomSheet() {
        val enterUPIBottomSheet = EnterUPIBottomSheetFragmentKt.newInstance(razorpay)
        enterUPIBottomSheet.show(
            supportFragmentManager,
            enterUPIBottomSheet.tag
        )
    }

    fun getProDrawerPlanData() {
        // Plan data already loaded, no need to fetch it again
        pricingPlanPaymentKt?.let {
            openPlanBottomSheet(it)
            return
        }
        // The renew and upgrade flags default to 0. If the activity is finishing, both the error
        // path and the success path return before hiding the progress dialog.
        val showProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getProDrawerPlanData",
            NorviRex.apiClient.getProDrawerPlanData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                paymentRequestDetails?.isRenewPlan ?: 0, paymentRequestDetails?.isUpgradePlan
                    ?: 0
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        if (isFinishing) {
                            return
                        }
                        Utils.hideProgress(showProgress)
                        Utils.showToast(this@MakePaymentActivityKt, err.message, 1, true)
                        return
                    }
                    if (isFinishing) {
                        return
                    }

                    Utils.hideProgress(showProgress)
                    // The whole response object is treated as the plan data.
                    // getPaymentScreenPlanData reads a nested key instead.
                    pricingPlanPaymentKt = Gson().fromJson(
                        response?.jsonObject?.toString(),
                        InsightPricingPlanPaymentKt::class.java
                    )
                    pricingPlanPaymentKt?.let { openPlanBottomSheet(it) }

                }
            }
        )
    }

    /**
     * Fetches plan data for the current planId and overwrites the plan-sheet cache. A renewal
     * reads the nested "plan_data" string and any other purchase reads "pro_data"; optString
     * returns an empty string for a missing key.
     */
    fun getPaymentScreenPlanData() {
        val showProgress = Utils.showProgress(this, true, false)
        ApiCallManager.enqueue(
            "getPaymentScreenPlanData",
            NorviRex.apiClient.getPaymentScreenPlanData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                paymentRequestDetails?.planId ?: 0, paymentRequestDetails?.isRenewPlan ?: 0
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        if (isFinishing) {
                            return
                        }
                        Utils.hideProgress(showProgress)
                        Utils.showToast(this@MakePaymentActivityKt, err.message, 1, true)
                        return
                    }
                    if (isFinishing) {
                        return
                    }

                    pricingPlanPaymentKt = if (paymentRequestDetails?.isRenewPlan == 1) {
                        Gson().fromJson(
                            response?.jsonObject?.optString("plan_data"),
                            InsightPricingPlanPaymentKt::class.java
                        )
                    } else {
                        Gson().fromJson(
                            response?.jsonObject?.optString("pro_data"),
                            InsightPricingPlanPaymentKt::class.java
                        )
                    }
                    Utils.hideProgress(showProgress)

                }
            }
        )
    }

    /**
     * Asks for the payment settings of this paymentFor. PaymentScreenSettingCallback receives the
     * response together with the progress dialog and this activity.
     */
    fun getPaymentScreenSetting() {
        val showProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getPaymentScreenSetting",
            NorviRex.apiClient.getPaymentScreenSetting(
                Utils.udid(this), NorviRex.getApp().accessToken,
                paymentRequestDetails?.paymentFor
            ), PaymentScreenSettingCallback(showProgress, this)
        )
    }

    /**
     * Reads the "wallets" object. Its title labels the section, is_enable == 1 shows the section,
     * and a non-empty "wallets" array is parsed into walletsList.
     */
    fun setWalletsData(paymentData: JSONObject?) {
        val walletsData = paymentData?.optJSONObject("wallets")

        binding.tvWallets.text = walletsData?.optString("title")
        binding.lnrWallets.visibility =
            if (walletsData?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()
        if ((walletsData?.optJSONArray("wallets")?.length() ?: 0) > 0) {
            val userListType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            walletsList =
                gson.fromJson(walletsData?.optJSONArray("wallets").toString(), userListType)
        }

        // An empty or missing list hides the section even when is_enable is 1.
        if (walletsList.isNullOrEmpty()) {
            binding.lnrWallets.visibility = View.GONE
        }

        // Four-column grid with dp_12 spacing, including the edges.
        val walletsAdapter = PaymentDataAdapterKt(R.layout.raw_upi_apps, walletsList)
        val spanCount = 4
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        val includeEdge = true
        binding.recyclerViewWallets.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                includeEdge,
                0
            )
        )
        binding.recyclerViewWallets.adapter = walletsAdapter
    }

    /**
     * Fills popularBanksList and banksList from "popular_banks" and "banks". A list keeps its
     * earlier value when its array is empty or missing.
     */
    fun getNetBankingData(paymentData: JSONObject?) {
        val nBData = paymentData?.optJSONObject("net_banking")

        binding.tvNetBanking.text = nBData?.optString("title")
        binding.lnrNetBanking.visibility =
            if (nBData?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()
        if ((nBData?.optJSONArray("popular_banks")?.length() ?: 0) > 0) {
            val userListType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            popularBanksList = gson.fromJson(
                nBData?.optJSONArray("popular_banks").toString(),
                userListType
            )
        }

        if ((nBData?.optJSONArray("banks")?.length() ?: 0) > 0) {
            val userListType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            banksList = gson.fromJson(nBData?.optJSONArray("banks").toString(), userListType)
        }

        // The net banking row hides when both lists are empty, even when is_enable is 1.
        if (popularBanksList.isNullOrEmpty() && banksList.isNullOrEmpty()) {
            binding.lnrNetBanking.visibility = View.GONE
        }


    }

    /**
     * Rebuilds upiAppsList from the "upi" settings. Installed apps come from Razorpay when
     * is_upi_intent_enable == 1 and the subscription box is unchecked. An "Enter UPI" entry with
     * empty package and icon is added when is_upi_enable == 1, and the grid click handler treats
     * that entry as the typed-VPA option.
     */
    fun setUpiAppsData(paymentData: JSONObject?) {
        val uiPData = paymentData?.optJSONObject("upi")

        binding.tvUpi.text = uiPData?.getString("title")

        upiAppsList?.clear()

        uiPData?.let {
            if (it.optInt("is_upi_intent_enable") == 1 && !binding.cbIsUPISubscription.isChecked) {
                // Show Upi apps
                BaseRazorpay.getAppsWhichSupportUpi(this) {
                    Logger.d("upi app --- ${it.size}")
                    it.forEach {
                        upiAppsList?.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName))
                    }
                }
            }

            // The manual entry's empty package and empty icon are what the click handler checks
            // for.
            if (it.optInt("is_upi_enable") == 1) {
                upiAppsList?.add(UpiAppDetails("Enter UPI", "", ""))
            }

            binding.lnrUPIOptions.visibility =
                if (upiAppsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The adapter and the grid decoration are created on the first call. Later calls refill
        // upiAppsList and call notifyDataSetChanged.
        if (upiAppsAdapterKt == null) {
            upiAppsAdapterKt = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiAppsList, packageManager)
            val spanCount = 4
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
            val includeEdge = true
            binding.recyclerViewUPIOptions.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    includeEdge,
                    0
                )
            )
            binding.recyclerViewUPIOptions.adapter = upiAppsAdapterKt
        } else {
            upiAppsAdapterKt?.notifyDataSetChanged()
        }
    }


    /**
     * Parses the response's data array into activePromoCodeList and refreshes the offer list. On
     * an error while not finishing, the server message shows as a toast.
     */
    fun getProActiveOffers() {
        val showProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getProActiveOffers",
            NorviRex.apiClient.getProActiveOffers(
                Utils.udid(this), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        if (isFinishing) return
                        Utils.hideProgress(showProgress)
                        Utils.showToast(this@MakePaymentActivityKt, err.message, 1, true)
                        return
                    }
                    if (isFinishing) return
                    val offersType: Type = object : TypeToken<ArrayList<PromoCodeModel>>() {}.type
                    activePromoCodeList = Gson().fromJson(response?.data.toString(), offersType)
                    updateActivePromoCode()
                    Utils.hideProgress(showProgress)
                }
            }
        )
    }

    /**
     * Shows only offers whose validPlans contains the plan id as text; for plan 7 that text is
     * "7". With no match, the offer header and list hide.
     */
    fun updateActivePromoCode() {
        if (activePromoCodeList.isNullOrEmpty()) {
            binding.tvActiveOffer.visibility = View.GONE
            binding.recyclerViewActiveOffers.visibility = View.GONE
            return
        }

        if (proActiveOffersAdapterKt == null) {
            val filterProMembership: List<PromoCodeModel> =
                activePromoCodeList!!.filter { it.validPlans!!.contains(paymentRequestDetails?.planId.toString()) }
            if (!filterProMembership.isNullOrEmpty()) {
                // The adapter is created only when at least one offer matches. If none match it
                // stays null, and a later call tries again through this branch.
                proActiveOffersAdapterKt =
                    ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers, filterProMembership);
                binding.recyclerViewActiveOffers.adapter = proActiveOffersAdapterKt
                binding.tvActiveOffer.visibility = View.VISIBLE
                binding.recyclerViewActiveOffers.visibility = View.VISIBLE
            } else {
                binding.tvActiveOffer.visibility = View.GONE
                binding.recyclerViewActiveOffers.visibility = View.GONE
            }
        } else {
            val filterProMembership: List<PromoCodeModel> =
                activePromoCodeList!!.filter { it.validPlans!!.contains(planId.toString()) }
            if (!filterProMembership.isNullOrEmpty()) {
                binding.tvActiveOffer.visibility = View.VISIBLE
                binding.recyclerViewActiveOffers.visibility = View.VISIBLE
                // Later calls swap the adapter's data instead of building a new adapter.
                proActiveOffersAdapterKt?.setNewData(filterProMembership)
            } else {
                binding.tvActiveOffer.visibility = View.GONE
                binding.recyclerViewActiveOffers.visibility = View.GONE
            }
        }

    }



    /**
     * The add-payment response as parsed by handleAddPaymentResponse. The status updates read its
     * customer, order, checksum and transaction ids, some of them with !!, so the add step must
     * finish before any update runs.
     */
    var payTmRequestParams: PayTmRequestParams? = null
    /**
     * Stays 0 until onPaymentMethodSelected sets it to 2. It is sent as "payment_id", and validate
     * rejects negative values.
     */
    var paymentId: Int = 0
    /**
     * Read from the "match_id" extra for live stream and score ticker, and 0 for every other type.
     */
    var matchId: Int = 0
    /**
     * Read from the "playerId" extra for GIFT_PRO and sent as to_user_id.
     */
    var giftProUserId: Int = 0

    /**
     * Body for both promo endpoints: the promo field's untrimmed text, the undiscounted price,
     * planId, and paymentFor as "type".
     */
    fun getRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("coupon_code", binding.edtPromoCode.text.toString())
        request.addProperty("amount", price)
        request.addProperty("plan_id", planId)
        request.addProperty("type", paymentRequestDetails?.paymentFor)
        return request
    }

    /**
     * The analytics event is logged only when the details name one, and a logging failure is
     * printed, not thrown. Because && binds tighter than ||, the subscription path applies to UPI
     * with its box checked or card with its box checked. Every other case takes the one-time order
     * with finalPrice and the coupon ids.
     */
    fun onGoProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked || paymentMethod == "card" && binding.cbIsCardSubscription.isChecked) {
            // When planId is null, the subscription request is not sent.
            planId?.let { getSubscriptionId(paymentId, it) }
        } else {
            goProAddPaymentRequest(
                paymentId,
                planId,
                finalPrice,
                couponMasterId,
                userCouponMappingId
            )
        }
    }

    /**
     * UPI without a package is a typed VPA and reports "Other VPA". Net banking and wallet report
     * the selected entry's title. Card and any other method give an empty string.
     */
    fun getSelectedMerchantOptionName(): String? {
        return when (paymentMethod ?: return "") {

            "upi" -> {
                return if (selectedUPIApp?.packageName.isNullOrEmpty())
                    "Other VPA"
                else
                    selectedUPIApp?.appName
            }

            "netbanking",
            "wallet" -> {
                selectedPaymentData?.title
            }
            else -> {
                ""
            }
        }

    }

    /**
     * Logs the same event as go-pro but always takes the one-time order path;
     * goProAddPaymentRequest adds the gift fields when it sees GIFT_PRO.
     */
    fun onGiftProBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        goProAddPaymentRequest(
            paymentId,
            planId,
            finalPrice,
            couponMasterId,
            userCouponMappingId
        )
    }

    /**
     * Used for live stream, super sponsor and score ticker. All three go through
     * premiumFeatureAddPaymentRequest, which picks the endpoint by type.
     */
    fun onPremiumFeatureBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        premiumFeatureAddPaymentRequest(paymentId)
    }

    /**
     * The booking body comes ready-made from the details' requestParams, so only
     * paymentFor-specific logging happens here.
     */
    fun onBookAGroundClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bookAGroundAddPaymentRequest()
    }

    /**
     * Marketplace logging always uses the fixed event name
     * "market_plan_payment_gateway_selection", not the event name from the details.
     */
    fun onMarketPlaceBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_plan_payment_gateway_selection",
                "selectedMerchant", getSelectedMerchantOptionName(),
                "selectedGateway", paymentMethod,
                "planAmount", price,
                "source", tagForEvent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        marketPlaceAddPaymentRequest()
    }

    /**
     * T-shirt payments charge the listed price; no coupon fields are sent.
     */
    fun onTShirtBuyClick() {
        Logger.d("paymentId $paymentId")
        try {
            paymentRequestDetails?.paymentGatewaySelectionEventName?.let { eventName ->
                FirebaseHelper.getInstance(this).logEvent(
                    eventName,
                    "selectedMerchant", getSelectedMerchantOptionName(),
                    "selectedGateway", paymentMethod,
                    "planAmount", price,
                    "source", tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        buyTShirtAddPaymentRequest()
    }

    /**
     * The parameters shadow the fields with the same names. Callers pass finalPrice as price, so
     * with a coupon the discounted amount is what gets charged.
     */
    fun goProAddPaymentRequest(
        paymentId: Int?,
        planId: Int?,
        price: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) {
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        val request = JsonObject()
        request.addProperty("plan_id", planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("amount", price)
        request.addProperty("match_id", matchId)
        request.addProperty("coupon_master_id", couponMasterId)
        request.addProperty("user_coupon_mapping_id", userCouponMappingId)
        request.addProperty("is_upgrade", paymentRequestDetails?.isUpgradePlan)
        request.addProperty("package_name", selectedUPIApp?.packageName)

        // A gift adds is_gift_pro 1 and the recipient as to_user_id.
        if (paymentRequestDetails?.paymentFor == "GIFT_PRO") {
            request.addProperty("is_gift_pro", 1)
            request.addProperty("to_user_id", giftProUserId)
        }
        // matches_count is sent only for a positive count; a null count counts as 0.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0)
            request.addProperty(
                "matches_count",
                paymentRequestDetails?.matchCount
            )

        Logger.d("AddLiveStreamPaymentRequestKt $request")

        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addCricInsightsPayment(
                Utils.udid(
                    this
                ),
                NorviRex.getApp().accessToken, request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: com.norvirex.norvirex.api.response.ErrorResponse?,
                    response: BaseResponse?
                ) {
                    // On error the server message shows, the progress closes, and no Razorpay
                    // checkout starts.
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@MakePaymentActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $jsonObject")
                    try {
                        if (jsonObject != null) {
                            // Hands the order data to Razorpay checkout. A JSONException there is
                            // printed, and the progress still closes.
                            handleAddPaymentResponse(jsonObject, false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            }
        )
    }

    /**
     * Parses the whole response into payTmRequestParams, which the later status update sends back,
     * and then starts checkout. isSubscription is true only when called from getSubscriptionId; it
     * makes checkout send subscription_id instead of order_id.
     */
    fun handleAddPaymentResponse(jsonObject: JSONObject?, isSubscription: Boolean) {
        if (jsonObject == null) return
        payTmRequestParams = Gson().fromJson(jsonObject.toString(), PayTmRequestParams::class.java)
        initializeRazorPayment(payTmRequestParams!!, isSubscription)
    }

    /**
     * Builds the body by type. SUPER_SPONSOR sends the listed price with the sponsor and
     * tournament ids and no coupon. SCORE_TICKER and LIVE_STREAM send finalPrice with the coupon
     * ids, match and plan type, and differ only in endpoint. Any other type leaves call null, and
     * the method returns before enqueuing.
     */
    fun premiumFeatureAddPaymentRequest(paymentId: Int?) {
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        val request = JsonObject()
        var call: Call<JsonObject>? = null
        when (paymentRequestDetails?.paymentFor) {
            "SUPER_SPONSOR" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                request.addProperty("amount", paymentRequestDetails?.price)
                request.addProperty("sponsor_ids", paymentRequestDetails?.paymentForIds)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
                call = NorviRex.apiClient.addSuperSponsorPayment(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken, request
                )
            }

            "SCORE_TICKER", "LIVE_STREAM" -> {
                request.addProperty("plan_id", paymentRequestDetails?.planId)
                request.addProperty("payment_id", paymentId)
                request.addProperty("amount", finalPrice)
                request.addProperty("match_id", matchId)
                request.addProperty("plan_type", paymentRequestDetails?.planType)
                request.addProperty("package_name", selectedUPIApp?.packageName)
                request.addProperty("coupon_master_id", couponMasterId)
                request.addProperty("user_coupon_mapping_id", userCouponMappingId)
                if ((paymentRequestDetails?.matchCount ?: 0) > 0)
                    request.addProperty(
                        "matches_count",
                        paymentRequestDetails?.matchCount
                    )

                call = if (paymentRequestDetails?.paymentFor == "LIVE_STREAM")
                    NorviRex.apiClient.addLiveStreamPayment(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, request
                    )
                else
                    NorviRex.apiClient.addScoreTickerPayment(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken, request
                    )
            }
        }

        if (call == null) return
        Logger.d("premiumFeatureAddPaymentRequest $request")
        ApiCallManager.enqueue(
            "premiumFeatureAddPaymentRequest",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: com.norvirex.norvirex.api.response.ErrorResponse?,
                    response: BaseResponse?
                ) {
                    if (err != null) {
                        Logger.d("premiumFeatureAddPaymentRequest err $err")
                        showBottomErrorBar(this@MakePaymentActivityKt, err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response?.jsonObject
                    Logger.d("premiumFeatureAddPaymentRequest Response $jsonObject")
                    try {
                        if (jsonObject != null) {
                            handleAddPaymentResponse(jsonObject, false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            }
        )
    }


// Reports each finished payment to the server and shows the outcome.

    var proType: String? = null
    /**
     * Set when is_claim_annum_tshirt == 1 in the go-pro or subscription update response. It
     * switches the success text to message_new and lets the claim-T-shirt button show; proType
     * above holds that response's plan_type.
     */
    var isClaimTshirtsFlow = false



    /**
     * Reports the checkout result for LIVE_STREAM or SCORE_TICKER, choosing the endpoint by
     * paymentFor. payTmRequestParams must be set, because its checksum is read with !!.
     * isUpdateRequest is set only when the server accepts a TXN_SUCCESS. A server error shows the
     * failure panel with the server's message.
     */
    fun updateLiveStreamPaymentRequest(status: String?, paymentResponse: JsonObject?) {
        val updatePaymentRequest = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId,
            payTmRequestParams?.orderId,
            matchId,
            paymentRequestDetails?.matchCount ?: 0,
            paymentRequestDetails?.planType,
            payTmRequestParams!!.checksum,
            paymentResponse,
            status,
            couponMasterId,
            userCouponMappingId,
            paymentRequestDetails?.planStartDate,
            payTmRequestParams?.paymentTransactionId
        )
        Logger.d("updateLiveStreamPaymentRequesterr $updatePaymentRequest")
        val call: Call<JsonObject>? = if (paymentRequestDetails?.paymentFor == "LIVE_STREAM") {
            NorviRex.apiClient.updateLiveStreamingPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updatePaymentRequest
            )
        } else {
            NorviRex.apiClient.updateScoreTickerPaymentStatus(
                Utils.udid(this), NorviRex.getApp().accessToken, updatePaymentRequest
            )
        }
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateLiveStreamPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                if (errorResponse != null) {
                    Logger.d("updateLiveStreamPaymentRequesterr $errorResponse")
                    statusViewVisibility(false, getString(R.string.payment_fail), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateLiveStreamPayment Response $baseResponse")
                // The response is kept in paymentSuccessJson because the success panels read their
                // texts from it.
                paymentSuccessJson = baseResponse!!.jsonObject
                // The status is compared ignoring case, so "txn_success" also counts as success.
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        paymentSuccessJson?.optString("message")
                    )
                    isUpdateRequest = true
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Reports a super sponsor result with the order ids from payTmRequestParams plus the plan,
     * payment and tournament ids. It handles success, failure and isUpdateRequest the same way as
     * the live stream report.
     */
    fun updateSuperSponsorPayment(status: String?, paymentResponse: JsonObject?) {
        val request = JsonObject()
        request.addProperty("cust_id", payTmRequestParams?.customerId)
        request.addProperty("payment_transaction_id", payTmRequestParams?.paymentTransactionId)
        request.addProperty("order_id", payTmRequestParams?.orderId)
        request.add("payment_response", paymentResponse)
        request.addProperty("plan_id", paymentRequestDetails?.planId)
        request.addProperty("payment_id", paymentId)
        request.addProperty("tournament_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
        request.addProperty("status", status)
        Logger.d("updateSuperSponsorPayment $request")
        val call: Call<JsonObject>? = NorviRex.apiClient.updateSuperSponsorPayment(
            Utils.udid(this), NorviRex.getApp().accessToken, request
        )

        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateSuperSponsorPayment", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("updateSuperSponsorPaymenterr $errorResponse")
                    statusViewVisibility(false, getString(R.string.payment_fail), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateLiveStreamPayment Response $baseResponse")
                paymentSuccessJson = baseResponse!!.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        paymentSuccessJson?.optString("message")
                    )
                    isUpdateRequest = true
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * A planType of "BOOK_A_GROUND" goes to the booking endpoint and any other plan type to the
     * pending-booking one. This matches the choice in bookAGroundAddPaymentRequest. The slot ids
     * come from the add response.
     */
    fun updateBookAGroundPayment(status: String?, paymentResponse: JsonObject?) {
        val request = JsonObject()
        request.addProperty("slot_book_payment_id", payTmRequestParams?.slotBookPaymentId)
        request.addProperty("slot_book_user_id", payTmRequestParams?.slotBookUserId)
        request.add("payment_response", paymentResponse)
        request.addProperty("status", status)
        Logger.d("updateBookAGroundPayment $request")
        val call: Call<JsonObject>? = if (paymentRequestDetails?.planType == "BOOK_A_GROUND") {
            NorviRex.apiClient.updateBookingAppGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, request
            )
        } else {
            NorviRex.apiClient.updateBookingAppPendingGroundPaymentData(
                Utils.udid(this), NorviRex.getApp().accessToken, request
            )
        }

        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateBookAGroundPayment", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("updateBookAGroundPayment $errorResponse")
                    statusViewVisibility(false, getString(R.string.payment_fail), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateBookAGroundPayment Response $baseResponse")
                paymentSuccessJson = baseResponse!!.jsonObject
                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        paymentSuccessJson?.optString("message")
                    )
                    isUpdateRequest = true
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Marks the stored current user as pro on a valid device, with plan type proType and plan id
     * planId, or -1 when planId is null. It resets both trial preferences to 0 and saves the user
     * through loginUser. currentUser must be non-null, and proType must already hold the
     * response's plan_type.
     */
    fun updateProFlag() {
        val user = NorviRex.getApp().currentUser!!
        user.isPro = 1
        user.isValidDevice = 1
        user.proPlanType = proType
        user.proPlanId = if (planId == null) {
            -1
        } else {
            planId!!
        }
        PreferenceUtil.getInstance(this@MakePaymentActivityKt, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", 0)
        PreferenceUtil.getInstance(this@MakePaymentActivityKt, AppConstants.APP_PREF).putInteger("pref_is_trial_check", 0)

        NorviRex.getApp().loginUser(user.toJson())
    }

    /**
     * @param status true when the payment succeeded.
     */
    fun updateSubscriptionPaymentRequest(respo: JsonObject?, status: Boolean) {
        // Adds plan_id to Razorpay's response and sends it as the body. plan_type and
        // is_claim_annum_tshirt are read from the response before statusViewVisibility, because
        // the pro panel needs them. Once the server answers, isUpdateRequest is set for both
        // outcomes; a server error only shows an error bar.
        respo?.addProperty("plan_id", planId)
        val call: Call<JsonObject>? = NorviRex.apiClient.updateSubscriptionPaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, respo
        )
        dialog = Utils.showProgress(this@MakePaymentActivityKt, true)
        ApiCallManager.enqueue("updateSubcriptionPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("updateSubcriptionPaymentRequest $baseResponse")
                paymentSuccessJson = baseResponse!!.jsonObject
                isClaimTshirtsFlow = paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                proType = paymentSuccessJson?.optString("plan_type")
                if (status) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        if(isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString("message")
                    )
                    //update pro flag current user
                    updateProFlag()

                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail), getString(R.string.payment_fail_msg)
                    )
                }

                isUpdateRequest = true
                Utils.hideProgress(dialog)
            }
        })
    }


// Swaps the payment form for a status or pro-purchase result panel.

    var linkText: String? = null
    /**
     * The last status-update response. The success panels read their texts, images and button
     * labels from it, and onBackPressed reads the streaming ids from it.
     */
    var paymentSuccessJson: JSONObject? = null
    // View captured into the share image
    var shareView: View? = null
    /**
     * Caption for the share sheet, set just before shareView runs; shareView above is the view
     * drawn into the shared image.
     */
    var shareText: String? = null


    /**
     * Hides both result panels and brings back the payment form with the plan title.
     */
    private fun statusViewVisibilityLambda() {
        title = paymentRequestDetails?.title
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.VISIBLE
        binding.layBottom.visibility = View.VISIBLE
    }

    /**
     * Builds the go-pro result panel from paymentSuccessJson. proType picks the colors and
     * background for "monthly", "infinity" or "yearly"; any other value leaves the buttons and
     * background as they were. Success plays the tick animation and shows the chart share card
     * when chart text exists. Failure plays the cross animation and offers only a retry.
     */
    fun displayProSuccessMessage(isSuccess: Boolean, title: String?, msg: String?) {

        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE

        // proTypeName goes into the share message: "Moon" for monthly, "Annum" for yearly, and
        // empty for any other type.
        var proTypeName = ""
        binding.layoutProPurchase.tvTitle.text = paymentSuccessJson?.optString("success_screen_title")
        binding.layoutProPurchase.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_description"))

        if (isSuccess) {
            // Animation errors are swallowed, so the panel still shows.
            try {
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.tick_animation)
                binding.layoutProPurchase.lottieView.playAnimation()
            } catch (e: Exception) {
            }

            // The chart image loads only when its media URL is non-empty.
            if (paymentSuccessJson?.optString("success_screen_chart_media").isNullOrEmpty().not())
                Utils.setImageFromUrl(
                    this,
                    paymentSuccessJson?.optString("success_screen_chart_media"),
                    binding.layoutProPurchase.imgChartImage,
                    false, false, -1, false, null, "", ""
                )

            binding.layoutProPurchase.tvChartMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_chart_text"))
            binding.layoutProPurchase.btnShare.text = paymentSuccessJson?.optString("success_screen_chart_button_text")
            // The share card shows only when there is chart text.
            binding.layoutProPurchase.cardShare.visibility = if (paymentSuccessJson?.optString("success_screen_chart_text").isNullOrEmpty()) View.GONE else View.VISIBLE

            when (proType) {
                "monthly" -> {
                    proTypeName = "Moon"
                    //Moon
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                    // Each of these buttons shows only when its label from the response is
                    // non-blank.
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_primary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_count))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/moon_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "infinity" -> {
                    //Infinity
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")
                    // In the claim-T-shirt flow the secondary button gets the from-gallery style
                    // with gray text, and the primary claim button shows when it has a label.
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(if (isClaimTshirtsFlow) ContextCompat.getColor(this, R.color.color_72797f) else ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && paymentSuccessJson?.optString("success_screen_primary_button_text")
                            .isNullOrBlank().not()
                    )
                        View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.red_link))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/infiity_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "yearly" -> {
                    //Annum
                    proTypeName = "Annum"
                    binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
                    binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")

                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.color_72797f))
                    binding.layoutProPurchase.btnPrimaryAction.visibility = if (isClaimTshirtsFlow && paymentSuccessJson?.optString("success_screen_primary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.btnSecondaryAction.visibility = if (paymentSuccessJson?.optString("success_screen_secondary_button_text")
                            .isNullOrBlank().not()
                    ) View.VISIBLE else View.GONE
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/annum_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
            }
        } else {
            try {
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.cross_animation)
                binding.layoutProPurchase.lottieView.playAnimation()

            } catch (e: Exception) {
            }
            binding.layoutProPurchase.cardShare.visibility = View.GONE
            binding.layoutProPurchase.btnPrimaryAction.visibility = View.GONE
            binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
            // On failure the secondary button becomes the retry button and the share card and
            // primary button hide.
            binding.layoutProPurchase.btnSecondaryAction.text =
                getString(R.string.retry_payment)
            when (proType) {
                "monthly" -> {
                    //Moon
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow_count))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/moon_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")
                }
                "infinity" -> {
                    //Infinity
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_btn_save)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.white))
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.red_link))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/infiity_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")

                }
                "yearly" -> {
                    //Annum
                    proTypeName = "Annum"
                    binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                    binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this, R.color.win_team))
                    binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
                    Utils.setImageFromUrl(this, "https://media.sportsapp.example/android_resources/annum_bg.png", binding.layoutProPurchase.imgPaymentBg, false, false, -1, false, null, "", "")

                }
            }
        }
        // On success this opens the pro landing screen for valid-device users and finishes with
        // RESULT_OK. On failure it returns to the payment form for another try.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
            if (isSuccess) {
                val currentUser = NorviRex.getApp().currentUser
                if (null != currentUser && currentUser.isValidDevice == 1) {
                    startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                    Utils.activityChangeAnimationSlide(this, true)
                }
                setResult(RESULT_OK)
                finish()
            } else {
                setTitle(paymentRequestDetails?.title)
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.layBottom.visibility = View.VISIBLE
            }
        }

        // Logs the claim event, opens the claim-T-shirt screen, and finishes with RESULT_OK
        // carrying that intent.
        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("claim_tshirt_payment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(this, ClaimTShirtActivityKt::class.java)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.layoutProPurchase.btnShare.setOnClickListener {

            // Spaces in the link become hyphens before it goes into the share message with
            // proTypeName. The chart image is the view that gets captured.
            linkText = "https://sportsapp.example/go-pro-landing"
            linkText = linkText!!.replace(" ", "-")
            shareText = getString(R.string.msg_share_pro_success, proTypeName, linkText)
            shareView = binding.layoutProPurchase.imgChartImage
            shareView()
        }
    }



    /**
     * Set after a status report. onBackPressed then returns RESULT_OK with extras, and the
     * single-match live stream and score ticker buttons add their extras only when it is set.
     */
    var isUpdateRequest: Boolean = false

    /**
     * Reuses the claim-T-shirt layout, showing the image instead of the animation, with texts from
     * the gift_pro_screen_* keys.
     */
    fun displayGiftProSuccessMessage() {
        binding.layoutPaymentStatus.root.visibleGone(false)
        binding.lnrPayment.visibleGone(false)
        binding.layoutClaimTShirt.root.visibleGone(true)
        binding.layoutClaimTShirt.btnPrimaryAction.visibleGone(true)
        binding.layoutClaimTShirt.btnSecondaryAction.visibleGone(true)
        binding.layoutClaimTShirt.ivImage.visibleGone(true)
        binding.layoutClaimTShirt.lottieView.visibleGone(false)

        binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("gift_pro_screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("gift_pro_screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("gift_pro_screen_secondary_button_text")

        Utils.setImageFromUrl(
            this,
            "https://media.app.example/android_resources/yay_you_did_it_graphic.png",
            binding.layoutClaimTShirt.ivImage,
            false,
            false,
            -1,
            false,
            null,
            "",
            ""
        )

        // The primary button goes back, which returns RESULT_OK because the report has set
        // isUpdateRequest.
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            onBackPressed()
        }

        // The secondary button restarts the task at the news feed with extra_parent_position 0.
        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.putExtra("extra_parent_position", 0)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        // Tapping the message shares the gift graphic with a link caption.
        binding.layoutClaimTShirt.tvMessage.setOnClickListener {
            linkText = """https://app.example/gift-pro"""
            linkText = linkText?.replace(" ", "-")
            shareText = getString(
                R.string.share_gift_pro_message,
                linkText
            )
            shareView = binding.layoutClaimTShirt.ivImage
            shareView()
        }
    }

    fun displayLiveStreamSuccessMessage() {
        // Without the streaming app installed, the user is asked to download it
        if (!Utils.appInstalledOrNot("com.norvirex.streaming", this)) {
            // The action bar and the other panels hide, so the download panel fills the screen.
            supportActionBar?.hide()
            binding.layoutPaymentStatus.root.visibleGone(false)
            binding.lnrPayment.visibleGone(false)
            binding.layoutClaimTShirt.root.visibleGone(false)
            binding.layoutDownloadChApp.root.visibleGone(true)

            binding.layoutDownloadChApp.tvSuccessMsg.text = paymentSuccessJson?.optString("live_streaming_success_msg_title")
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

            // Logs the tap, sets RESULT_OK with start-streaming true plus the paid transaction id
            // and the purchased inning, opens the store listing, and finishes. optInt gives 0 for
            // a missing key.
            binding.layoutDownloadChApp.btnDone.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_download_app_button_click")
                val data = Intent()
                data.putExtra("extra_is_start_streaming", true)
                data.putExtra("extra_transaction_id", paymentSuccessJson?.optInt("streaming_paid_transaction_id"))
                data.putExtra("extra_streaming_purchased_plan_inning", paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning"))
                setResult(RESULT_OK, data)
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_playstore_streaming_url))))
                finish()
            }
        } else {
            // With the streaming app installed, the claim layout shows the live stream texts, and
            // each button shows only when its label is non-blank.
            binding.layoutPaymentStatus.root.visibleGone(false)
            binding.lnrPayment.visibleGone(false)
            binding.layoutClaimTShirt.root.visibleGone(true)
            binding.layoutClaimTShirt.btnPrimaryAction.visibleGone(paymentSuccessJson?.optString("live_streaming_screen_primary_button_text").isNullOrBlank().not())
            binding.layoutClaimTShirt.btnSecondaryAction.visibleGone(paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank().not())
            binding.layoutClaimTShirt.ivImage.visibleGone(false)
            binding.layoutClaimTShirt.lottieView.visibleGone(true)

            binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("live_streaming_pro_screen_title")
            binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_body"))
            binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_primary_button_text")
            binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

            try {
                // Animation load failures are swallowed.
                Utils.setLottieAnimation(this, binding.layoutClaimTShirt.lottieView, "https://media.app.example/android_resources/live-stream-payment-successful.json")
            } catch (e: Exception) {
            }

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

            binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))
            binding.layoutClaimTShirt.btnShare.text = paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
            binding.layoutClaimTShirt.cardShare.visibleGone(!paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty())
            binding.layoutClaimTShirt.frmTshirtBack.visibleGone(false)

            // Shares the preview card with the live stream share text.
            binding.layoutClaimTShirt.btnShare.setOnClickListener {
                shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
                shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
                shareView()
            }

            // A single-match plan first shows an alert. Its positive button adds the streaming
            // extras, but only when isUpdateRequest is set, and then closes the screen. Other
            // plans open the news feed on a my-matches deep link.
            binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
                if (paymentRequestDetails?.planType == AppConstants.LIVE_STREAM_PLAN_MATCH) {
                    Utils.showAlertCustomWithImage(
                        this, R.drawable.scorer_click_record, "",
                        getString(R.string.info_msg_to_contact_scorer_for_ball_by_ball_video),
                        getString(R.string.btn_ok), ""
                    ) { mResult -> run { if (mResult.id == R.id.btnPositive) {
                        if (isUpdateRequest) {
                            FirebaseHelper.getInstance(this).logEvent("ch_live_stream_start_streaming_payment_success")
                            val data = Intent()
                            data.putExtra("extra_is_start_streaming", true)
                            data.putExtra("extra_transaction_id", paymentSuccessJson?.optInt("streaming_paid_transaction_id"))
                            data.putExtra("extra_streaming_purchased_plan_inning", paymentSuccessJson?.optInt("live_streaming_purchased_plan_inning"))
                            setResult(RESULT_OK, data)
                        }
                        Utils.finishActivitySlide(this)
                    } } }
                } else {
                    val intent = Intent(this, NewsFeedActivity::class.java)
                    intent.data = Uri.parse("https://home-screen.example/my-cricket/my-matches")
                    startActivity(intent)
                }
            }

            // Logs the go-to-match event and goes back, which returns the live stream extras with
            // start-streaming false.
            binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
                FirebaseHelper.getInstance(this).logEvent("ch_live_stream_go_to_match_payment_success")
                onBackPressed()
            }
        }
    }




    /**
     * Uses the same claim layout as live streaming, with the score-ticker keys screen_title,
     * screen_body and button_text; the share card and secondary button read live streaming keys.
     */
    fun displayScoreTickerSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE

        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnPrimaryAction.visibility = if (!paymentSuccessJson?.optString("button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility = if (!paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text = paymentSuccessJson?.optString("screen_title")
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("live_streaming_screen_secondary_button_text")

        try {
            Utils.setLottieAnimation(this@MakePaymentActivityKt, binding.layoutClaimTShirt.lottieView, "https://media.norvirex.in/android_resources/live-stream-payment-successful.json")
        } catch (e: Exception) {
        }

        if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(
                this@MakePaymentActivityKt,
                paymentSuccessJson?.optString("live_streaming_screen_share_card_media"),
                binding.layoutClaimTShirt.ivSharePreviewFrontImage,
                false, false, -1, false, null, "", ""
            )
        }

        binding.layoutClaimTShirt.tvShareMessage.text = Html.fromHtml(paymentSuccessJson?.optString("live_streaming_screen_share_card_text"))
        binding.layoutClaimTShirt.btnShare.text = paymentSuccessJson?.optString("live_streaming_screen_share_card_button_text")
        binding.layoutClaimTShirt.cardShare.visibility = if (!paymentSuccessJson?.optString("live_streaming_screen_share_card_text").isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.layoutClaimTShirt.frmTshirtBack.visibility = View.GONE

        binding.layoutClaimTShirt.btnShare.setOnClickListener {
            shareText = paymentSuccessJson?.optString("live_streaming_screen_share_text")
            shareView = binding.layoutClaimTShirt.lnrShareTShirtPreview
            shareView()
        }
        // A single-match plan closes with extra_is_select_theme true when isUpdateRequest is set.
        // Other plans open the matches deep link.
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            if (AppConstants.LIVE_STREAM_PLAN_MATCH.equals(paymentRequestDetails?.planType)) {
                if (isUpdateRequest) {
                    val intent = Intent()
                    intent.putExtra("extra_is_select_theme", true)
                    setResult(RESULT_OK, intent)
                }
                Utils.finishActivitySlide(this@MakePaymentActivityKt)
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
     * The animation shows by default; a non-empty screen_media swaps it for the image. Each button
     * shows only when its label is non-blank.
     */
    fun displaySuperSponsorSuccessMessage() {
        binding.layoutPaymentStatus.root.visibility = View.GONE
        binding.lnrPayment.visibility = View.GONE

        binding.layoutClaimTShirt.root.visibility = View.VISIBLE
        binding.layoutClaimTShirt.btnPrimaryAction.visibility = if (!paymentSuccessJson?.optString("primary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.btnSecondaryAction.visibility = if (!paymentSuccessJson?.optString("secondary_button_text").isNullOrBlank()) View.VISIBLE else View.GONE
        binding.layoutClaimTShirt.ivImage.visibility = View.GONE
        binding.layoutClaimTShirt.lottieView.visibility = View.VISIBLE

        binding.layoutClaimTShirt.tvTitle.text = Html.fromHtml(paymentSuccessJson?.optString("screen_title"))
        binding.layoutClaimTShirt.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("screen_body"))
        binding.layoutClaimTShirt.btnPrimaryAction.text = paymentSuccessJson?.optString("primary_button_text")
        binding.layoutClaimTShirt.btnSecondaryAction.text = paymentSuccessJson?.optString("secondary_button_text")

        if (!paymentSuccessJson?.optString("screen_media").isNullOrEmpty()) {
            Utils.setImageFromUrl(
                this@MakePaymentActivityKt,
                paymentSuccessJson?.optString("screen_media"),
                binding.layoutClaimTShirt.ivImage,
                false, false, -1, false, null, "", ""
            )
            binding.layoutClaimTShirt.ivImage.visibility = View.VISIBLE
            binding.layoutClaimTShirt.lottieView.visibility = View.GONE
        }

        // The primary button closes with RESULT_OK and an empty intent.
        binding.layoutClaimTShirt.btnPrimaryAction.setOnClickListener {
            setResult(RESULT_OK, Intent())
            Utils.finishActivitySlide(this@MakePaymentActivityKt)
        }

        binding.layoutClaimTShirt.btnSecondaryAction.setOnClickListener {
            onBackPressed()
        }
    }


    /**
     * Delegates to shareBitmap. Callers set shareView and shareText first.
     */
    fun shareView() {
        shareBitmap()
    }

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
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws shareView into an image with the logo above it and a strip with the website text below
     * it.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // A view that has not been laid out has zero width or height. createBitmap throws for
            // that size, and the catch returns null.
            val bitmap = Bitmap.createBitmap(shareView?.getWidth() ?: 0, shareView?.getHeight() ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Logo
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Share card view
            shareView?.draw(canvas)

            // The strip is 80 px high and the canvas width wide. Its text is size 40, centered
            // horizontally, with the baseline at y 30.
            val websiteLinkBitmap = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888)
            val WebPageCanvas = Canvas(websiteLinkBitmap)
            val url: String = getString(R.string.website_link)
            val paint = getPaint(R.color.black, 40.0f, getString(R.string.font_sourcesans_pro_regular))
            WebPageCanvas.drawText(url, (WebPageCanvas.width / 2).toFloat(), 30.0f, paint)
            // The final height is the card plus the logo plus the strip. Example: a 1000x600 card
            // and a 200x100 logo give a 1000x780 image, with the logo at (400, 10), the card at y
            // 110 and the strip at y 725.
            val bg =
                Bitmap.createBitmap(bitmap.width, bitmap.height + logoBitmap.height + websiteLinkBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(bg)
            canvas2.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            canvas2.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            canvas2.drawBitmap(bitmap, 0f, (logoBitmap.height + 10).toFloat(), null)
            canvas2.drawBitmap(websiteLinkBitmap, 0f, (logoBitmap.height + bitmap.height + 25).toFloat(), null)
            return bg
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Loads the typeface from assets by name and returns a centered paint in the given color and
     * size.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val p = Paint()
        p.color = ContextCompat.getColor(this, color)
        p.textAlign = Paint.Align.CENTER
        p.typeface = tf
        p.textSize = fontSize
        return p
    }

    /**
     * Only RESULT_OK results are handled. A bank pick stores the chosen bank, records net banking,
     * and pays at once. Every other OK result goes to Razorpay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_BANK) {
                val bundle = data?.extras
                selectedPaymentData = bundle?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            } else {
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Cancels the tagged calls before the activity stops, including the premium-feature add call.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }


    /**
     * Last valid card reported by the card input. initializeRazorPayment reads its number, expiry
     * and CVV.
     */
    var creditCard: CreditCard? = null


    override fun onCreditCardValid(creditCard: CreditCard) {
        Logger.d("onCreditCardValid ---")
        this.creditCard = creditCard
    }

    override fun onInvalidCardTyped() {
        Logger.d("onInvalidCardTypedb ---")
    }


    /**
     * A valid CVV moves the focus on to the holder name field.
     */
    override fun onCreditCardCvvValid(cvv: String) {
        binding.edtCardHolderName.requestFocus()
    }

    override fun onCreditCardExpirationDateValid(month: Int, year: Int) {
    }

    override fun onCreditCardNumberValid(creditCardNumber: String) {
    }

    override fun onCreditCardTypeFound(cardType: CardType) {
    }

    /**
     * VPA sent as "vpa" when the UPI choice has no package.
     */
    var otherVPA: String? = null
    var country: Country? = null
    var isUPIIntentEnable = 0

    /**
     * Key passed to the Razorpay constructor in initData.
     */
    var razorPayMId: String? = ""
    /**
     * Mobile length bounds used by validate. They stay 10 until checkIsMobileRequired loads them
     * from the user's country.
     */
    var maxLength = 10
    var minLength = 10
    var proPlanGoogleList = arrayListOf<InAppProduct>()
    /**
     * Set from invalid_payment_message when a coupon is applied.
     */
    var invalidPaymentType = ""

    /**
     * Inflates the binding before anything reads it, sets the toolbar with an up arrow and no
     * elevation, then requests the payment settings for this paymentFor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        getPaymentScreenSetting()
    }

    // Marketplace payments use their own theme
    override fun getTheme(): Resources.Theme {
        // Reads the payment details here as well, because the theme is resolved during activity
        // setup. Only "market_place" adds its own style on top of the base theme.
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent?.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        if (paymentRequestDetails?.paymentFor.equals("market_place")) {
            theme.applyStyle(R.style.AppThemeMarketPlace_NoActionBar, true)
        }
        return theme
    }


    // Sets up the payment screen: wires the card input, reads the payment details from the intent,
    // and fills the price, plan and promo code views for each kind of payment.
    fun initData() {
        // The Razorpay instance is built from razorPayMId here, so that key must already be set.
        razorpay = Razorpay(this, razorPayMId)
        binding.compactCardInput.attachLifecycle(lifecycle)
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)
        // The email and mobile rows show only for logged-in users whose profile lacks those
        // values.
        checkIsEmailIdRequired()
        checkIsMobileRequired()
        if (intent?.hasExtra("extra_payment_details") == true) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        paymentRequestDetails?.let {
            title = paymentRequestDetails?.title
            planId = paymentRequestDetails?.planId
            price = paymentRequestDetails?.price
            finalPrice = paymentRequestDetails?.price
            tagForEvent = paymentRequestDetails?.tagForEvent
            couponCode = paymentRequestDetails?.couponCode
            binding.tvFinalPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}$finalPrice"
            binding.tvPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}$finalPrice"
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // tvChangePlan hides here, and only the go_pro branch shows it again.
            binding.tvChangePlan.visibility = View.GONE
            when (paymentRequestDetails?.paymentFor) {
                "go_pro" -> {
                    title = getString(R.string.become_pro)
                    binding.tvPricePlanText.text = paymentRequestDetails?.title
                    binding.lnrApplyPromoCode.visibility = View.VISIBLE
                    binding.tvChangePlan.visibility = View.VISIBLE
                    binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // For these tags a preset coupon is applied by clicking tvApply, the same path
                    // as a manual apply.
                    if (tagForEvent.equals("OFFER_POST", true) || tagForEvent.equals("BIRTHDAY", true)) {
                        if (Utils.isEmptyString(couponCode).not()) {
                            binding.edtPromoCode.setText(couponCode)
                            binding.tvApply.callOnClick()
                        }
                    }
                    getPaymentScreenPlanData()
                }
                "GIFT_PRO" -> {
                    // The id is 0 when the "playerId" key is missing and -1 when the intent has no
                    // extras.
                    giftProUserId = intent.extras?.getInt("playerId", 0) ?: -1
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                "BOOK_A_GROUND" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.tvPlanNote.text = paymentRequestDetails?.planNote
                }
                "market_place" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                "LIVE_STREAM", "SCORE_TICKER" -> {
                    // The match id is read for both types, and a preset coupon is applied
                    // automatically.
                    matchId = intent.extras?.getInt("match_id", 0) ?: 0
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle.let { if (it.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle }
                    binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.tvPlanNote.text = paymentRequestDetails?.planNote
                    binding.lnrApplyPromoCode.visibility = View.VISIBLE
                    binding.edtPromoCode.filters = arrayOf(InputFilter.AllCaps())
                    binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    if (Utils.isEmptyString(couponCode).not()) {
                        binding.edtPromoCode.setText(couponCode)
                        binding.tvApply.callOnClick()
                    }
                }
                "BUY_T_SHIRTS" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                }
                "SUPER_SPONSOR" -> {
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle.let { if (it.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle }
                    binding.tvPricePlanText.text = paymentRequestDetails?.planTitle.let { if (it.isNullOrBlank()) getString(R.string.payment_amount) else paymentRequestDetails?.planTitle }
                    // The discount is shown only when discountedPrice parses as a positive
                    // integer. For example, discounted "499" with actual "999" shows 499 as the
                    // final price and 999 struck through. "99.5" does not parse, counts as 0, and
                    // leaves the normal price.
                    if (paymentRequestDetails?.discountedPrice.isNullOrEmpty().not() && (paymentRequestDetails?.discountedPrice?.toIntOrNull() ?: 0) > 0) {
                        binding.tvFinalPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}${paymentRequestDetails?.discountedPrice}"
                        binding.tvPrice.text = "${paymentRequestDetails?.currency.let { if (it.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency }}${paymentRequestDetails?.actualPrice}"
                        binding.tvPrice.visibility = View.VISIBLE
                    }
                    binding.tvPlanNote.visibility = if (paymentRequestDetails?.planNote.isNullOrBlank().not()) View.VISIBLE else View.GONE
                    binding.tvPlanNote.text = paymentRequestDetails?.planNote
                }
            }
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("ch_pro_red_payment_screen_visit", "source", tagForEvent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


// Validation of the payment form, updating the user profile
// and mobile number, focusing fields, mobile and email requirement checks, payment method
// selection, back navigation, and applying a promo code.

    fun validate(): Boolean {
        // Checks in order: a negative paymentId, then an empty or malformed email, then an empty
        // mobile or one whose length is outside minLength..maxLength. Each field is checked only
        // when its row is visible. The first failure focuses and scrolls to the field. Example:
        // with both bounds 10, typing "98765" fails the length check.
        if (paymentId < 0) {
            this.showBottomErrorBar(getString(R.string.error_select_payment_method))
            return false
        } else if (binding.lnrEmail.isVisible && !Utils.isEmpty(binding.edtEmail)) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            this.showBottomErrorBar(getString(R.string.error_enter_email))
            return false
        } else if (binding.lnrEmail.isVisible && !Utils.isEmailValid(binding.edtEmail.text.toString())) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            this.showBottomErrorBar(
                getString(R.string.error_please_enter_valid_email)
            )
            return false
        } else if (binding.lnrMobile.isVisible && !Utils.isEmpty(binding.edtMobile)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            this.showBottomErrorBar(getString(R.string.error_enter_mobile))
            return false
        } else if (binding.lnrMobile.isVisible && (binding.edtMobile.text.toString().length > maxLength || binding.edtMobile.text.toString().length < minLength)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            this.showBottomErrorBar(
                getString(R.string.error_please_enter_valid__phone_number)
            )
            return false
        }
        return true
    }

    /**
     * Sends the current profile with the typed email. Only the user_id key and its value go
     * through AESUtils.encrypt; the other fields are sent as plain text. Without a current user
     * nothing is sent.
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
            // Enqueued under the "update_user" tag, which updateUserMobileNumber also uses.
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    jsonRequest
                ),
                UpdateUserApiCallback(it, this@MakePaymentActivityKt)
            )
        }
    }

    /**
     * Sends the user's country code with the typed mobile. Without a current user nothing is sent.
     */
    fun updateUserMobileNumber() {
        val jsonObject = JsonObject()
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
                UpdateUserMobileNumberCallback(it, this@MakePaymentActivityKt)
            )
        }
    }

    /**
     * Posts the scroll so it runs after pending layout, then scrolls to the view's top offset in
     * its parent.
     */
    fun focusOnView(editView: View) {
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, editView.top)
        }
    }

    /**
     * Returns false and shows the email row when a logged-in user has no email; otherwise it hides
     * the row and returns true. Guests never see the row.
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
     * Shows the mobile row for a logged-in user without a mobile. Bounds come from the user's
     * country, defaulting to 10. A length filter caps typing at maxLength, and the input takes
     * only numbers.
     */
    fun checkIsMobileRequired(): Boolean {
        if (NorviRex.getApp().isGuestUser.not() && Utils.isEmptyString(NorviRex.getApp().currentUser.mobile)) {
            binding.lnrMobile.isVisible = true
            val countryId =
                if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser?.countryId else 1
            country = NorviRex.getApp().database.getCountryFromId(countryId!!)
            val filterArray = arrayOfNulls<InputFilter>(1)
            country?.let {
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

    /**
     * Every selection sets paymentId to 2, so validate's paymentId check passes from then on.
     */
    fun onPaymentMethodSelected(paymentMethod: String) {
        this.paymentMethod = paymentMethod
        paymentId = 2
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * While the Razorpay web view shows, back only hides it and tells Razorpay. Otherwise, if a
     * status report has set isUpdateRequest, RESULT_OK is set with the marketplace or live stream
     * extras. Either way the screen then closes through Utils.finishActivitySlide.
     */
    override fun onBackPressed() {
        Logger.d("onPaymentError ---")

        if (binding.paymentWebView.isVisible) {
            binding.paymentWebView.isVisible = false
            razorpay?.onBackPressed()
        } else {
            if (isUpdateRequest) {
                val intent = Intent()

                if (paymentRequestDetails?.paymentFor.equals("market_place")) {
                    val actionText = binding.layoutPaymentStatus.btnAction.text.toString()
                    when {
                        // The marketplace extra depends on the status button label that
                        // statusViewVisibility set.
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
                    // Backing out never starts streaming. extra_is_start_streaming is false, and
                    // the transaction id and inning come from paymentSuccessJson.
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

    /**
     * Live stream and score ticker use the VAS promo endpoint and every other type uses the
     * regular one; both take getRequest's body.
     */
    fun applyPromoCode() {
        Utils.hideSoftKeyboard(this@MakePaymentActivityKt)

        val promoCodeCall =
            if (paymentRequestDetails?.paymentFor == "LIVE_STREAM" ||
                paymentRequestDetails?.paymentFor == "SCORE_TICKER"
            )
                NorviRex.apiClient.applyPromoCodeVAS(
                    Utils.udid(this@MakePaymentActivityKt),
                    NorviRex.getApp().accessToken, getRequest()
                )
            else
                NorviRex.apiClient.applyPromoCode(
                    Utils.udid(this@MakePaymentActivityKt),
                    NorviRex.getApp().accessToken, getRequest()
                )

        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("applyPromoCode", promoCodeCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    this@MakePaymentActivityKt.showBottomErrorBar(err.message)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                } else {
                    // On success the response's data object is read as JSON.
                    val jsonObject = JSONObject((response!!.data as JsonObject).toString())

                    Logger.d("applyPromoCode $jsonObject")

                    this@MakePaymentActivityKt.showBottomSuccessBar(
                        jsonObject.optString("message").toString()
                    )

                    binding.apply {
                        lnrApplyPromoCode.isVisible = false
                        lnrAppliedPromoCode.isVisible = true
                        tvAppliedPromoCode.text = edtPromoCode.text.toString()
                        edtPromoCode.setText("")
                        tvPrice.isVisible = true
                        // tvPrice is built from finalPrice before finalPrice is overwritten, so it
                        // shows the pre-coupon amount struck through. Example: finalPrice "999"
                        // and discount_amount "799" show 999 struck through and 799 in the win
                        // color.
                        tvPrice.text =
                            StringBuilder().append(if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency)
                                .append(
                                    finalPrice
                                )
                        isCouponApplied = true
                        // discount_amount becomes finalPrice, the amount the order requests send.
                        finalPrice = jsonObject.optString("discount_amount").toString()
                        tvFinalPrice.text =
                            StringBuilder().append(if (paymentRequestDetails?.currency.isNullOrEmpty()) getString(R.string.rupees) else paymentRequestDetails?.currency)
                                .append(
                                    finalPrice
                                )
                        couponMasterId = jsonObject.optInt("coupon_master_id")
                        userCouponMappingId = jsonObject.optInt("user_coupon_mapping_id")
                        invalidPaymentType = jsonObject.optString("invalid_payment_message")
                        // Both subscription boxes are unchecked and hidden, so a go-pro payment
                        // with a coupon takes the order path.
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


    private lateinit var progresDialog: Dialog
    /**
     * The body is the details' requestParams string parsed as a JSON object. planType chooses the
     * booking or the pending-booking endpoint.
     */
    fun bookAGroundAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val json = Gson()
        val requestParams =
            json.fromJson(paymentRequestDetails?.requestParams, JsonObject::class.java)
        Logger.d("bookAGroundAddPaymentRequest request $requestParams")
        val call: Call<JsonObject> = if (paymentRequestDetails?.planType.equals("BOOK_A_GROUND")) {
            NorviRex.apiClient.addBookingAppGroundPaymentData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, requestParams
            )
        } else {
            NorviRex.apiClient.addBookingAppPendingGroundPaymentData(
                Utils.udid(this),
                NorviRex.getApp().accessToken, requestParams
            )
        }
        ApiCallManager.enqueue("bookAGroundAddPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("bookAGroundAddPaymentRequest err $err")
                    showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                val data = response?.jsonObject
                Logger.d("bookAGroundAddPaymentRequest Response $data")
                try {
                    handleAddPaymentResponse(data, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })

    }


    /**
     * Sends the payment id, the listed price and the UPI package. It shares the
     * "AddPaymentRequestKt" tag with the go-pro and marketplace calls.
     */
    fun buyTShirtAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val request = JsonObject().also {
            it.addProperty(
                "payment_id", paymentId
            )
            it.addProperty("amount", paymentRequestDetails?.price)
            it.addProperty("package_name", selectedUPIApp?.packageName)
        }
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

                    val data = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $data")
                    try {
                        handleAddPaymentResponse(data, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })

    }
    /**
     * Sends the plan, listing and seller ids with the listed price; no coupon fields are sent.
     */
    fun marketPlaceAddPaymentRequest() {
        dialog = Utils.showProgress(this, true)
        val request = JsonObject().also {
            it.addProperty("plan_id", paymentRequestDetails?.planId)
            it.addProperty(
                "payment_id", paymentId
            )
            it.addProperty("market_place_id", paymentRequestDetails?.marketPlaceOrJobOrTournamentId)
            it.addProperty("amount", paymentRequestDetails?.price)
            it.addProperty("seller_id", paymentRequestDetails?.sellerOrJobUserId)
            it.addProperty("package_name", selectedUPIApp?.packageName)
        }
        Logger.d("AddPaymentRequestKt $request")


        ApiCallManager.enqueue(
            "AddPaymentRequestKt",
            NorviRex.apiClient.addMarketPlacePayment(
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

                    val data = response?.jsonObject
                    Logger.d("AddPaymentRequestKt $data")
                    try {
                        handleAddPaymentResponse(data, false)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })

    }

    /**
     * Builds the Razorpay checkout options from payTmRequestParams and the form, then validates
     * them and submits them in the web view. The outcome arrives in onPaymentSuccess or
     * onPaymentError. Any exception while building shows an "Error in payment" bar.
     */
    fun initializeRazorPayment(paymentParam: PayTmRequestParams?, isSubscription: Boolean) {
        try {

            val user = NorviRex.getApp().currentUser
            val options = JSONObject()
            options.put("amount", paymentParam?.amount)
            // Subscriptions send subscription_id and one-time payments send order_id, never both.
            if (isSubscription)
                options.put("subscription_id", paymentParam?.subscriptionId)
            else
                options.put("order_id", paymentParam?.orderId)
            options.put("currency", paymentParam?.currency)
            // The profile email and mobile win over the typed fields; the typed values are used
            // only when the profile lacks them.
            val email = if (!Utils.isEmptyString(user.email)) {
                user.email
            } else {
                binding.edtEmail.text.toString()
            }
            options.put("email", email)
            val mobile = if (!Utils.isEmptyString(user.mobile)) {
                user.mobile
            } else {
                binding.edtMobile.text.toString()
            }

            options.put("contact", getMobileNumber(mobile))

            options.put("method", paymentMethod)
            when (paymentMethod) {
                "card" -> {

                    // The holder name comes from the form. Number, expiry and CVV come from the
                    // card the input last reported as valid.
                    options.put("card[name]", binding.edtCardHolderName.text.toString())
                    options.put("card[number]", creditCard?.cardNumber)
                    options.put("card[expiry_month]", creditCard?.expiryMonth)
                    options.put("card[expiry_year]", creditCard?.expiryYear)
                    options.put("card[cvv]", creditCard?.cvv)

                }
                "upi" -> {
                    // Without a chosen UPI app the payment goes to the entered VPA
                    if (selectedUPIApp?.packageName.isNullOrEmpty()) {
                        options.put("vpa", otherVPA)
                    } else {
                        // An installed app pays through the intent flow with its package name.
                        options.put("_[flow]", "intent")
                        options.put("upi_app_package_name", selectedUPIApp?.packageName)
                    }
                }
                "netbanking" -> {

                    options.put("bank", selectedPaymentData?.code)
                }
                "wallet" -> {
                    options.put("wallet", selectedPaymentData?.code)
                }
            }
            // The description shown in checkout follows the payment type. Unknown types use the
            // pro label.
            val title = when (paymentRequestDetails?.paymentFor) {
                "SCORE_TICKER" -> getString(R.string.score_ticker)
                "go_pro" -> getString(R.string.norvirex_pro)
                "market_place" -> getString(R.string.norvirex_market)
                "LIVE_STREAM" -> getString(R.string.menu_live_stream)
                "BOOK_A_GROUND" -> getString(R.string.menu_ground)
                "BUY_T_SHIRTS" -> getString(R.string.norvirex_pro_t_shirt)
                "SUPER_SPONSOR" -> getString(R.string.super_sponsor)
                else -> getString(R.string.norvirex_pro)
            }
            options.put("description", title)

            // A copy of the options without the card number and CVV is what gets logged.
            val loggedOptions = JSONObject(options.toString())
            loggedOptions.remove("card[number]")
            loggedOptions.remove("card[cvv]")
            Logger.d("razorpay payment request ----$loggedOptions")

            razorpay?.setWebView(binding.paymentWebView)
            // Submission happens only after validateFields succeeds, and the web view shows just
            // before submit. A validation error shows its description.
            razorpay?.validateFields(options, object : ValidationListener {
                override fun onValidationSuccess() {

                    try {
                        binding.paymentWebView.visibility = View.VISIBLE
                        razorpay?.submit(options, this@MakePaymentActivityKt)
                    } catch (e: Exception) {
                        Logger.d("com.example", "Exception: ", e)
                    }
                }

                override fun onValidationError(error: Map<String, String>) {
                    Logger.d("com.exampleValidation failed: " + error["field"].toString() + " " + error["description"])
                    showBottomErrorBar(error["description"] ?: "")
                }
            })
        } catch (e: Exception) {
            showBottomErrorBar("Error in payment: " + e.message)
            e.printStackTrace()
        }
    }

    // Pads numbers shorter than 10 digits with leading zeros
    fun getMobileNumber(mobileNumber: String?): String? {
        // Example: "98765" becomes "0000098765". Ten or more digits pass unchanged, and null stays
        // null.
        if ((mobileNumber?.length ?: 0) <= 9)
            return mobileNumber?.padStart(10, '0')
        return mobileNumber
    }
    /**
     * Plan id 5 is sent with type "monthly" and every other plan with "yearly". The response goes
     * to handleAddPaymentResponse with isSubscription true.
     */
    fun getSubscriptionId(paymentId: Int, plan: Int) {
        dialog = Utils.showProgress(this, true)
        val subscription_id = JsonObject().apply {
            addProperty("plan_id", plan)
            if (plan == 5)
                addProperty("type", "monthly")
            else
                addProperty("type", "yearly")
        }
        Logger.d("getsubscription_id $subscription_id")


        ApiCallManager.enqueue(
            "getsubscription_id",
            NorviRex.apiClient.getSubscriptionId(
                Utils.udid(this),
                NorviRex.getApp().accessToken, subscription_id
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }

                    val data = response?.jsonObject
                    Logger.d("getsubscription_id $data")
                    try {
                        handleAddPaymentResponse(data, true)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Utils.hideProgress(dialog)
                }
            })

    }


    /**
     * Hides the checkout web view and parses Razorpay's data. It adds STATUS "TXN_SUCCESS" and the
     * payment id as TXNID, then reports the result.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("success $razorpayPaymentId")
        Logger.d("success data ${data.data}")

        val jsonObject: JsonObject = JsonParser().parse(data.data.toString()) as JsonObject
        jsonObject.addProperty("STATUS", "TXN_SUCCESS")
        jsonObject.addProperty("TXNID", razorpayPaymentId)
        updatePaymentRequest("TXN_SUCCESS", jsonObject)


    }


// Handles payment error reporting and routes payment results to the matching
// status update requests (T-shirt, marketplace and go-pro).

    override fun onPaymentError(errorCode: Int, error: String?, data: PaymentData) {
        // Razorpay's error string is parsed as JSON; text that is not a JSON object leaves an
        // empty object. STATUS "TXN_FAILURE" and an empty TXNID are added before the report.
        binding.paymentWebView.visibility = View.GONE
        Logger.d("onPaymentError $errorCode  Strig $error")
        Logger.d("Error data ${data.data}")

        var jsonObject = JsonObject()
        try {
            jsonObject = JsonParser().parse(error.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }

        jsonObject.addProperty("STATUS", "TXN_FAILURE")
        jsonObject.addProperty("TXNID", "")
        updatePaymentRequest("TXN_FAILURE", jsonObject)
    }

    /**
     * go_pro repeats onGoProBuyClick's subscription test, so a checkout started as a subscription
     * is reported to the subscription endpoint. A type with no branch here reports nothing.
     */
    fun updatePaymentRequest(status: String, jsonObject: JsonObject) {
        if (paymentRequestDetails?.paymentFor == "go_pro") {
            if ((paymentMethod == "upi" && binding.cbIsUPISubscription.isChecked) || (paymentMethod == "card" && binding.cbIsCardSubscription.isChecked)) {
                updateSubscriptionPaymentRequest(jsonObject, status == "TXN_SUCCESS")
            } else {
                updateGoProPaymentRequest(status, jsonObject)
            }
        } else {
            when (paymentRequestDetails?.paymentFor) {
                "BUY_T_SHIRTS" -> {
                    updateTShirtPaymentRequest(status, jsonObject)
                }
                "market_place" -> {
                    updateMarketPlacePaymentRequest(status, jsonObject)
                }
                "GIFT_PRO" -> {
                    updateGoProPaymentRequest(status, jsonObject)
                }
                "LIVE_STREAM", "SCORE_TICKER" -> {
                    updateLiveStreamPaymentRequest(status, jsonObject)
                }
                "SUPER_SPONSOR" -> {
                    updateSuperSponsorPayment(status, jsonObject)
                }
                "BOOK_A_GROUND" -> {
                    updateBookAGroundPayment(status, jsonObject)
                }
            }
        }
    }

    fun updateTShirtPaymentRequest(status: String, jsonObject: JsonObject) {
        // Seller and listing ids become strings, or "-1" when null, and today's date is sent as
        // yyyy-MM-dd.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, 0, payTmRequestParams!!.checksum, jsonObject,
            status, paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )
        Logger.d("updateMarketPlacePaymentRequest $request")
        val call: Call<JsonObject> = NorviRex.apiClient.updateTShirtPaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, request
        )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // On an API error only the failure view is shown, and isUpdateRequest is not
                // called.
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updatePaymentRequest $baseResponse")
                val data = baseResponse!!.jsonObject

                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        data.optString("message")
                    )
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )

                }
                // Set after both success and failure, once the server has answered.
                isUpdateRequest = true
                Utils.hideProgress(dialog)
            }
        })

    }

    fun updateMarketPlacePaymentRequest(status: String, jsonObject: JsonObject) {
        // Same body and handling as the T-shirt report, sent to the marketplace status endpoint.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, 0, payTmRequestParams!!.checksum, jsonObject,
            status, paymentRequestDetails?.sellerOrJobUserId?.toString() ?: "-1",
            paymentRequestDetails?.marketPlaceOrJobOrTournamentId?.toString() ?: "-1",
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )
        Logger.d("updateMarketPlacePaymentRequest $request")
        val call: Call<JsonObject> = NorviRex.apiClient.updateMarketPlacePaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, request
        )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updatePaymentRequest $baseResponse")
                val data = baseResponse?.jsonObject

                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true, getString(R.string.payment_successful),
                        data?.optString("message")
                    )
                } else {
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )

                }
                isUpdateRequest = true
                Utils.hideProgress(dialog)
            }
        })

    }

    /**
     * Shared by go_pro and GIFT_PRO; a gift adds isGiftPro 1 and the recipient id.
     * paymentSuccessJson, isClaimTshirtsFlow and proType are set before statusViewVisibility,
     * because the pro panel and updateProFlag read them.
     */
    fun updateGoProPaymentRequest(status: String, jsonObject: JsonObject) {
        val request = UpdatePaymentRequestKt(
            payTmRequestParams!!.customerId,
            payTmRequestParams!!.orderId, matchId, payTmRequestParams!!.checksum, jsonObject,
            status, couponMasterId, userCouponMappingId, paymentRequestDetails?.planStartDate
        )
        if (paymentRequestDetails?.paymentFor == "GIFT_PRO") {
            request.isGiftPro = 1
            request.toUserId = giftProUserId
        }
        val call: Call<JsonObject> = NorviRex.apiClient.updatePaymentStatus(
            Utils.udid(this), NorviRex.getApp().accessToken, request
        )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    statusViewVisibility(
                        false, getString(R.string.payment_fail),
                        err.message
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updatePaymentRequest $baseResponse")

                paymentSuccessJson = baseResponse?.jsonObject
                isClaimTshirtsFlow = paymentSuccessJson?.optInt("is_claim_annum_tshirt") == 1
                proType = paymentSuccessJson?.optString("plan_type")

                if (status.equals("TXN_SUCCESS", true)) {
                    statusViewVisibility(
                        true,
                        getString(R.string.payment_successful),
                        if (isClaimTshirtsFlow) paymentSuccessJson?.optString("message_new") else paymentSuccessJson?.optString("message")
                    )
                } else {
                    statusViewVisibility(
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }
                Utils.hideProgress(dialog)
                isUpdateRequest = true
            }
        })
    }




    /**
     * Shows the payment outcome screen for the current payment type and logs the
     * matching analytics event.
     */
    fun statusViewVisibility(isSuccess: Boolean, title: String, msg: String?) {
        // The status panel always replaces the form first. Each type may then swap in its own
        // panel and logs its success or cancel event when the details name one.
        binding.layoutPaymentStatus.root.visibility = View.VISIBLE
        binding.lnrPayment.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.layoutPaymentStatus.tvTitlePayment.text = title
        setTitle(title)
        binding.layoutPaymentStatus.tvMessage.text = Html.fromHtml(msg)
        if (paymentRequestDetails?.paymentFor == "go_pro") {
            if (isSuccess) {
                // For go_pro success, the pro flag is stored and the status button hidden before
                // the pro panel replaces the status panel.
                updateProFlag()
                binding.layoutPaymentStatus.btnAction.visibility = View.GONE
                displayProSuccessMessage(isSuccess, title, msg)
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                displayProSuccessMessage(isSuccess, title, msg)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "BUY_T_SHIRTS") {
            if (isSuccess) {
                Utils.setImageFromUrl(
                    this@MakePaymentActivityKt,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )


                // A successful T-shirt purchase finishes right away with BUY_T_SHIRTS true in the
                // result; the analytics event is logged after finish is called.
                val intentResult = Intent()
                intentResult.putExtra(
                    "BUY_T_SHIRTS",
                    true
                )
                setResult(RESULT_OK, intentResult)
                finish()
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.GONE
                binding.layoutProPurchase.root.visibility = View.VISIBLE

                // A T-shirt failure uses the pro panel on a white background, with the
                // failed-payment animation and a retry button.
                binding.layoutProPurchase.tvTitle.text = "Nay!"
                binding.layoutProPurchase.tvMessage.text =
                    getString(R.string.tshirt_payment_fail)
                binding.layoutProPurchase.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this@MakePaymentActivityKt,
                        R.color.dark_gray
                    )
                )
                binding.layoutProPurchase.tvMessage.setTextColor(
                    ContextCompat.getColor(
                        this@MakePaymentActivityKt,
                        R.color.dark_gray
                    )
                )
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.about)
                binding.layoutPaymentStatus.btnAction.setText(getString(R.string.retry_payment))
                binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(
                    ContextCompat.getColor(
                        this@MakePaymentActivityKt,
                        R.color.white
                    )
                )
                try {
                    binding.layoutProPurchase.lottieView.setAnimation(R.raw.tshirt_payment_failed)
                    binding.layoutProPurchase.lottieView.playAnimation()
                } catch (e: Exception) {
                }
                binding.layoutProPurchase.cardShare.visibility = View.GONE
                binding.layoutProPurchase.btnPrimaryAction.visibility = View.GONE
                binding.layoutProPurchase.btnSecondaryAction.visibility = View.VISIBLE
                binding.layoutProPurchase.btnSecondaryAction.text =
                    getString(R.string.retry_payment)
                // Retry here just closes the screen.
                binding.layoutProPurchase.btnSecondaryAction.setOnClickListener {
                    finish()
                }
                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "market_place") {
            if (isSuccess) {
                // A successful marketplace payment also sets the IS_MARKET_PLAN user property to
                // "1".
                FirebaseHelper.getInstance(this@MakePaymentActivityKt).setUserProperty(
                    "IS_MARKET_PLAN",
                    "1"
                )

                Utils.setImageFromUrl(
                    this@MakePaymentActivityKt,
                    "https://media.app.example/android_resources/market_payment_sucess.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )
                // A marketplace id of -1 shows the post-first-ad label, and any other id shows the
                // go-to-marketplace label. onPaymentStatusButtonClick acts on these labels.
                if (paymentRequestDetails?.marketPlaceOrJobOrTournamentId == -1) {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_post_your_first_ad)
                } else {
                    binding.layoutPaymentStatus.btnAction.text =
                        getString(R.string.btn_take_me_to_market_place)
                }

                try {
                    FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                        "market_purchase_successful",
                        *arrayOf<String?>(
                            "planAmount", payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.setImageFromUrl(
                    this@MakePaymentActivityKt,
                    "https://media.app.example/android_resources/market_payment_error.png",
                    binding.layoutPaymentStatus.ivPaymentStatus,
                    false, false, -1, false, null, "", ""
                )
                // The retry label makes onPaymentStatusButtonClick bring the form back.
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {
                    FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                        "market_plan_cancel",
                        *arrayOf<String?>(
                            "planAmount", payTmRequestParams?.amount
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "GIFT_PRO") {
            if (isSuccess) {
                displayGiftProSuccessMessage()
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A failure keeps the status panel, which has a retry label that leads back to the
                // form.
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "LIVE_STREAM" || paymentRequestDetails?.paymentFor == "SCORE_TICKER") {
            if (isSuccess) {
                if (paymentRequestDetails?.paymentFor == "LIVE_STREAM")
                    displayLiveStreamSuccessMessage() else displayScoreTickerSuccessMessage()

                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "SUPER_SPONSOR") {
            if (isSuccess) {
                displaySuperSponsorSuccessMessage()

                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (paymentRequestDetails?.paymentFor == "BOOK_A_GROUND") {
            if (isSuccess) {
                // Success replaces the panel texts with the response's screen_title, screen_body
                // and button_text. The button then finishes with RESULT_OK through
                // onPaymentStatusButtonClick.
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_successful)
                binding.layoutPaymentStatus.tvTitlePayment.text =
                    paymentSuccessJson?.optString("screen_title")
                binding.layoutPaymentStatus.tvMessage.text =
                    paymentSuccessJson?.optString("screen_body")
                binding.layoutPaymentStatus.btnAction.text =
                    paymentSuccessJson?.optString("button_text")
                try {

                    if (paymentRequestDetails?.paymentSuccessFullEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentSuccessFullEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.layoutPaymentStatus.ivPaymentStatus.setImageResource(R.drawable.payment_unsuccessful)
                binding.layoutPaymentStatus.btnAction.text = getString(R.string.retry_payment)

                try {

                    if (paymentRequestDetails?.paymentCancelEventName != null) {
                        FirebaseHelper.getInstance(this@MakePaymentActivityKt).logEvent(
                            paymentRequestDetails?.paymentCancelEventName,
                            *arrayOf<String?>(
                                "planAmount", payTmRequestParams?.amount, "source", tagForEvent
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}
