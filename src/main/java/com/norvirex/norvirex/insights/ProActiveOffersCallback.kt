/*
 * Handles the active promo-offer list response for either payment screen. It routes by which
 * activity reference the constructor set, the same way the plan-data callback does. On error it
 * hides the offer title and the offer list. On success it parses the JSON array into
 * PromoCodeModel objects, stores them on the activity and calls updateActivePromoCode. A null
 * array leaves the earlier list and views untouched.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.lang.reflect.Type

/**
 * Exactly one of activity and googlePlayActivity is non-null; the two public constructors fix
 * which one.
 */
class ProActiveOffersCallback private constructor(
    private val dialog: Dialog,
    private val activity: MakePaymentAlternatePaymentActivityKt?,
    private val googlePlayActivity: MakePaymentGooglePlayActivityKt?
) :
    CallbackAdapter() {

    constructor(dialog: Dialog, activity: MakePaymentAlternatePaymentActivityKt) : this(dialog, activity, null)

    constructor(dialog: Dialog, activity: MakePaymentGooglePlayActivityKt) : this(dialog, null, activity)

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The Google Play payment screen is handled in onGooglePlayResponse.
        if (googlePlayActivity != null) {
            onGooglePlayResponse(googlePlayActivity, err, response)
            return
        }
        // This cannot be null here: only the Google Play constructor leaves it null, and that case
        // has already returned.
        val activity = this.activity!!
        Utils.hideProgress(dialog)
        // Errors are not reported to the user. The offers section is simply hidden, on both paths.
        if (err != null) {
            Logger.d("err $err")
            activity.binding.tvActiveOffer.visibility = View.GONE
            activity.binding.recyclerViewActiveOffers.visibility = View.GONE
            return
        }
        val getProActiveOffers = response?.jsonArray
        Logger.d("getProActiveOffers $getProActiveOffers")

        // A missing array skips parsing, so activePromoCodeList and updateActivePromoCode are left
        // untouched.
        if (getProActiveOffers != null) {
            try {
                val userListType: Type = object : TypeToken<ArrayList<PromoCodeModel>>() {}.type
                activity.activePromoCodeList = Gson().fromJson<ArrayList<PromoCodeModel>>(
                    getProActiveOffers.toString(),
                    userListType
                )
                activity.updateActivePromoCode()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun onGooglePlayResponse(
        activity: MakePaymentGooglePlayActivityKt,
        err: ErrorResponse?,
        response: BaseResponse?
    ) {
        Utils.hideProgress(dialog)
        if (err == null) {
            val jsonArray = response?.jsonArray
            Logger.d("getProActiveOffers $jsonArray")
            try {
                if (jsonArray != null) {
                    // The result is parsed as Any and then cast. The generic
                    // ArrayList<PromoCodeModel> cast is not checked at runtime, so the element
                    // types depend only on the Type that Gson receives.
                    activity.activePromoCodeList =
                            Gson().fromJson<Any>(jsonArray.toString(), PromoCodeListTypeToken().type) as ArrayList<PromoCodeModel>
                    activity.updateActivePromoCode()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            Logger.d("err $err")
            activity.binding.apply {
                tvActiveOffer.visibility = View.GONE
                recyclerViewActiveOffers.visibility = View.GONE
            }
        }
    }
}
