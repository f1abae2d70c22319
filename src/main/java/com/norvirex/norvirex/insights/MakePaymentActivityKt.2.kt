package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PaymentScreenPlanData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged

/**
 * Payment screen that receives Razorpay results with payment data, plan picks from the plan sheet,
 * and card input state changes.
 */
class MakePaymentActivityKt : BaseActivity(),PaymentResultWithDataListener,ProPlanSelectListener,
    OnCreditCardStateChanged {

    private var paymentScreenPlanData:PaymentScreenPlanData?=null
    private lateinit var binding:ActivityMakePaymentBinding
    private var paymentRequestDetails:PaymentRequestDetails?=null
    private val REQUEST_SELECT_BANK = 0
    private var banksList: ArrayList<PaymentDataModel>?=null
    private var popularBanksList:ArrayList<PaymentDataModel>?=null
    private var dialog: Dialog?=null
    private var price:String?=null
    private var finalPrice:String?=null
    private var isCouponApplied:Boolean=false
    private var couponMasterId:Int?=null
    private var userCouponMappingId:Int?=null

    /**
     * Checks number, expiry, CVV and holder name in that order, and stops at the first failure
     * with one error bar and focus on that field. The keyboard is hidden before any check, even
     * when all pass.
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
     * Nothing is sent unless validate() passes. The email and mobile updates run only when their
     * sections are visible, and before the purchase call.
     */
    fun onPayNowClick() {

        if (validate()) {
            if (binding.lnrEmail.visibility == View.VISIBLE) {
                updateUserApiCall()
            }

            if (binding.lnrMobile.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }

            // The match is exact and case-sensitive: "go_pro" and "market_place" are lowercase,
            // the rest uppercase. A null or unlisted paymentFor starts no purchase.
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

    fun openPlanBottomSheet(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        // A null plan shows no sheet. The request's planId, possibly null, goes to the sheet with
        // the plan.
        insightPricingPlanPaymentKt?:return
        val goProPlanSelectionBottomSheetFragment = GoProPlansBottomSheetFragmentKt.newInstance(
                insightPricingPlanPaymentKt,paymentRequestDetails?.planId
        )
        goProPlanSelectionBottomSheetFragment.show(supportFragmentManager, goProPlanSelectionBottomSheetFragment.tag)
    }

    /**
     * These take the activity explicitly; being in the companion lets them reach its private
     * binding and fields.
     */
    companion object{
        /**
         * Expanding also opens the keyboard on the card number field; collapsing leaves the
         * keyboard as it is.
         */
        fun toggleCardDetails(activity: MakePaymentActivityKt,view: View){
            if(activity.binding.lnrCreditDebitCardDetails.visibility == View.VISIBLE){
                Utils.collapse(activity.binding.lnrCreditDebitCardDetails)
            }else{
                Utils.expand(activity.binding.lnrCreditDebitCardDetails)
                Utils.openKeyBoard(activity.binding.compactCardInput.cardNumberInput,activity)
            }

        }
        fun toggleWallets(activity: MakePaymentActivityKt,view: View){
            if(activity.binding.recyclerViewWallets.visibility==View.VISIBLE){
                Utils.collapse(activity.binding.recyclerViewWallets)
            }
            else{
                Utils.expand(activity.binding.recyclerViewWallets)
            }
            // Runs in both directions, so the keyboard is always hidden after toggling.
            Utils.hideSoftKeyboard(activity)
        }

        fun onPayNowButtonClick(activity: MakePaymentActivityKt,view: View){
            // Guest users get a login warning and no payment starts.
            if(NorviRex.getApp().isGuestUser){
                showBottomWarningBar(activity,activity.getString(R.string.please_login_msg))
                return
            }
            activity.onPayNowClick()
        }

         fun onCardPayButtonClick(activity: MakePaymentActivityKt,view: View){
             if(NorviRex.getApp().isGuestUser){
                 showBottomWarningBar(activity,activity.getString(R.string.please_login_msg))
                 return
             }
            // "card" is recorded as the method only after the card fields pass. onPayNowClick then
            // still runs validate() before paying.
            if(activity.validateCardDetails()){
                activity.onPaymentMethodSelected("card")
                activity.onPayNowClick()}
        }
        fun onSelectBankClick(activity: MakePaymentActivityKt,view: View){
            if(NorviRex.getApp().isGuestUser){
                showBottomWarningBar(activity,activity.getString(R.string.please_login_msg))
                return
            }
            // The bank list opens only after validate(); either list may be null when passed. The
            // result returns under REQUEST_SELECT_BANK (0).
            if(activity.validate()){
                val intent = Intent(activity, BankListActivity::class.java)
                intent.putExtra("bankList", activity.banksList)
                intent.putExtra("popularBankList",activity.popularBanksList)
                activity.startActivityForResult(intent, activity.REQUEST_SELECT_BANK)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
        fun onApplyPromoClick(activity: MakePaymentActivityKt,view: View){
            if (!Utils.isEmptyString(activity.binding.edtPromoCode.text.toString())) {
                activity.applyPromoCode()
            } else {
                showBottomErrorBar(activity,activity.getString(R.string.err_enter_promo_code))
            }
        }

        /**
         * Undoes an applied coupon: the final price goes back to price, and both coupon ids are
         * set to -1, not null.
         */
        fun onRemovePromoClick(activity: MakePaymentActivityKt,view: View){
            activity.binding.lnrApplyPromoCode.visibility = View.VISIBLE
            activity.binding.lnrAppliedPromoCode.visibility = View.GONE
            activity.finalPrice = activity.price
            // With a null or empty currency the rupees string is the prefix, so price "499" shows
            // as that string followed by "499".
            activity.binding.tvFinalPrice.text =  "${if(activity.paymentRequestDetails?.currency.isNullOrEmpty()) activity.getString(R.string.rupees) else activity.paymentRequestDetails?.currency}${activity.finalPrice}"
            activity.binding.tvFinalPrice.setTextColor(ContextCompat.getColor(activity,R.color.dark_gray))
            activity.binding.tvPrice.visibility = View.GONE
            activity.couponMasterId = -1
            activity.userCouponMappingId = -1
            activity.isCouponApplied = false
            // The UPI subscription row is shown only when the plan flag is 1; otherwise its
            // visibility is left as it is.
            if(activity.paymentScreenPlanData?.isSubscriptionEnabledForPlan()==1){
                activity.binding.rtlUPISubscription.visibility = View.VISIBLE
            }
        }

        /**
         * Routing depends on the button label, compared case-insensitively with string resources,
         * so editing those strings changes which branch runs.
         */
        fun onPaymentStatusButtonClick(activity: MakePaymentActivityKt,view: View){
            if(activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.explore_pro), ignoreCase = true)){
                val currentUser = NorviRex.getApp().currentUser
                // The Pro landing screen opens only for a signed-in user whose isValidDevice is 1.
                // Either way the screen finishes with RESULT_OK.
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
                    intent.putExtra("hasAddOption",true)
                    activity.setResult(Activity.RESULT_OK,intent)
                    Utils.finishActivitySlide(activity)
                }else{
                    if(activity.binding.layoutPaymentStatus.btnAction.text.toString().equals(activity.getString(R.string.btn_take_me_to_market_place), ignoreCase = true)) {
                        val intent = Intent(activity, NewsFeedActivity::class.java)
                        intent.putExtra("extra_parent_position", 3)
                        // NEW_TASK with CLEAR_TASK drops the current back stack, so the news feed
                        // starts as the root.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                        Utils.hideProgress(activity.dialog)
                    }

                }
            }else{
                // Any other label: ground bookings return RESULT_OK and close. Other flows hide
                // the status view and show the payment form and bottom bar again under the request
                // title.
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

        fun onProDrawerClick(activity: MakePaymentActivityKt,view: View){
            activity.getProDrawerPlanData()
        }


    }
}
