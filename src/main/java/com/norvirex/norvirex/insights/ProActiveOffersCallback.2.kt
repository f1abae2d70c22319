package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class ProActiveOffersCallback(
    private val dialog: Dialog,
    private val activity: MakePaymentGooglePlayActivityKt,
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err == null) {
            val jsonArray = response?.jsonArray
            Logger.d("getProActiveOffers $jsonArray")
            try {
                // With no array in the response, the current promo list and its view stay
                // unchanged.
                if (jsonArray != null) {
                    activity.activePromoCodeList =
                            Gson().fromJson<Any>(jsonArray.toString(), PromoCodeListTypeToken().type) as ArrayList<PromoCodeModel>
                    activity.updateActivePromoCode()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            Logger.d("err $err")
            // An error here only hides the active-offers section; no error bar is shown.
            activity.binding.apply {
                tvActiveOffer.visibility = View.GONE
                recyclerViewActiveOffers.visibility = View.GONE
            }
        }
    }
}
