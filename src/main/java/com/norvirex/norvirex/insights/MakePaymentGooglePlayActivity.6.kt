package com.norvirex.norvirex.insights

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray

class MakePaymentGooglePlayActivityKt : BaseActivity(), ProPlanSelectListener,
    BillingClientStateListener, ProductDetailsResponseListener {
    var matchId: Int = 0
    var proType: String? = null
    var purchase: Purchase? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var planId: Int? = null
    var couponMasterId: Int? = null
    var userCouponMappingId: Int? = null


    var paymentId: Int = 0

    var inAppPurchaseModel: InAppPurchaseModel? = null
    var jsonRequestStore: JsonObject? = null

    /**
     * Builds the store update request from the purchase and payment details and appends it
     * to the pending update requests saved in preferences.
     */
    fun storeUpdateRequest() {
        // A new object is built on each call, so fields from an earlier purchase type never carry
        // over.
        jsonRequestStore = JsonObject()
        jsonRequestStore!!.addProperty("customer_id", inAppPurchaseModel?.customerId)
        jsonRequestStore!!.addProperty("order_id", inAppPurchaseModel?.orderId)
        jsonRequestStore!!.addProperty("product_id", inAppPurchaseModel?.productId)
        // Gson stores a null value as JSON null, so missing details still appear as keys.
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
            // Seller and marketplace ids are sent as strings, with "-1" when either is absent.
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
            // A missing match count is sent as 0, not null.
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

        // Pending update requests are kept as one JSON array string in preferences, and each call
        // appends one entry without replacing earlier ones. A stored string that is not a valid
        // JSON array makes the JSONArray constructor throw.
        val strJsonArray =
            PreferenceUtil.getInstance(this@MakePaymentGooglePlayActivityKt, AppConstants.APP_PREF)
                .getString("pref_key_gpb_update_request")
        var jsonArray: JSONArray
        // A missing or empty stored value starts a new array, so the first request becomes its
        // only element.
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
        // This throws if no user is logged in.
        val user = NorviRex.getApp().currentUser!!
        user.isPro = 1
        user.isValidDevice = 1
        user.proPlanType = proType
        // A missing plan id is stored as -1.
        user.proPlanId = planId?.toInt() ?: -1
        // Both trial flags are cleared once a paid plan is set.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_pro", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putInteger("pref_is_trial_check", 0)
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putBoolean("pref_key_is_recent_pro_purchased", true)

        NorviRex.getApp().loginUser(user.toJson())
    }
}
