/*
 * Handles the payment-settings response for MakePaymentActivityKt. On success it stores the raw
 * JSON object on the activity and passes it to the activity's UPI, net banking and wallet setup
 * methods, then shows or hides the card option. Only a non-empty key_id under "razorpay_settings"
 * leads on to initData, the card fallback and, for go_pro payments, the active-offers request.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class PaymentScreenSettingCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentActivityKt
) :
    CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
            return
        }
        activity.paymentSettingJsonObject = response?.jsonObject
        Logger.d("getPaymentScreenSetting ${activity.paymentSettingJsonObject.toString()}")

        try {
            // optInt returns 0 when is_enable_upi is absent, and the elvis operator gives 0 when
            // the settings object itself is null.
            activity.isUPIIntentEnable = activity.paymentSettingJsonObject?.optInt("is_enable_upi") ?: 0
            activity.setUpiAppsData(activity.paymentSettingJsonObject)

            val cardObj = activity.paymentSettingJsonObject?.optJSONObject("card")
            // A "card" object without a "title" leaves the label empty.
            activity.binding.tvCreditDebitCards.text = cardObj?.optString("title")
            // The card row is shown only when a "card" object exists and its is_enable equals 1.
            activity.binding.lnrCreditDebitCard.visibility =
                if (cardObj != null && cardObj.optInt("is_enable") == 1) View.VISIBLE else View.GONE

            activity.getNetBankingData(activity.paymentSettingJsonObject)
            activity.setWalletsData(activity.paymentSettingJsonObject)
            activity.bindWidgetEventHandler()

            val razorPaySettings = activity.paymentSettingJsonObject?.optJSONObject("razorpay_settings")
            activity.razorPayMId = razorPaySettings?.optString("key_id")

            if (!activity.razorPayMId.isNullOrEmpty()) {
                activity.initData()
                // When the UPI options are hidden, the card option is clicked programmatically so
                // that cards become the starting choice.
                if (activity.binding.lnrUPIOptions.visibility == View.GONE) {
                    activity.binding.tvCreditDebitCards.callOnClick()
                }

                // The nullable String equals returns false for a null paymentFor or a null
                // request, so offers load only for exactly "go_pro".
                if (activity.paymentRequestDetails?.paymentFor.equals("go_pro")) {
                    activity.getProActiveOffers()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
