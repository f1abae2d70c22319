/*
 * Handles the reply to the request that loads T-shirt claim data for ClaimTShirtActivityKt. An
 * error hides the progress dialog, logs the error and shows it in a bottom error bar. A success
 * parses the JSON with Gson into a ClaimTShirtData stored on the activity. The form is then built
 * from that data: field hints, input length caps, the size list, the submit label, the sleeve
 * choice, the terms note and the title. The size adapter is created on the first reply and only
 * refreshed on later ones.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.text.Html
import android.text.InputFilter
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ClaimTShirtData
import com.norvirex.norvirex.user.adapter.TShirtSizeAdapterKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class GetClaimTShirtsDataCallback(
    private val dialog: Dialog,
    private val activity: ClaimTShirtActivityKt
) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $err")
            activity.showBottomErrorBar(err.message)
            return
        }

        // The payload is expected to be a JSON object; the cast fails otherwise.
        val gsonObject = response!!.data as JsonObject
        val jsonObject = response.jsonObject
        // When the response has no JSON object the form is left untouched and only the progress
        // dialog is hidden.
        jsonObject?.let {
            Logger.d("getClaimTShirtsData $it")
            try {
                val gson = Gson()
                // The parsed data replaces whatever the activity held before, and every binding
                // update below reads from this new value.
                activity.claimTShirtData = gson.fromJson(it.toString(), ClaimTShirtData::class.java)
                activity.binding.run {
                    ilName.hint = activity.claimTShirtData?.setting?.tshirtnameplaceholder
                    ilNumber.hint = activity.claimTShirtData?.setting?.tshirtnumberplaceholder
                    ilFlatApartment.hint =
                        activity.claimTShirtData?.setting?.streetApartmentPlaceholder
                    ilAreaOrColony.hint = activity.claimTShirtData?.setting?.streetAreaPlaceholder
                    ilPinCode.hint = activity.claimTShirtData?.setting?.pincodeplaceholder
                    ilFirstName.hint = activity.claimTShirtData?.setting?.firstNamePlaceholder
                    ilLastName.hint = activity.claimTShirtData?.setting?.lastNamePlaceholder
                    ilLandmark.hint = activity.claimTShirtData?.setting?.landmarkPlaceholder
                    activity.setImages()
                    // Input length is capped at the limits from the settings.
                    edtName.filters = arrayOf(InputFilter.LengthFilter(activity.nameLimit))
                    edtNumber.filters = arrayOf(InputFilter.LengthFilter(activity.numberLimit))
                    // Each counter starts at zero typed characters against the cap, so a nameLimit
                    // of 20 shows "0/20".
                    tvNameCharacterLimit.text = "0/" + activity.nameLimit
                    tvNumberCharacterLimit.text = "0/" + activity.numberLimit

                    // The adapter and item decoration are set up only while no adapter exists, so
                    // repeat replies do not stack decorations. If tShirtSizes is null the adapter
                    // stays null and this branch runs again on the next reply.
                    if (activity.tShirtSizeAdapterKt == null) {
                        activity.tShirtSizeAdapterKt =
                            activity.claimTShirtData?.tShirtSizes?.let {
                                TShirtSizeAdapterKt(
                                    R.layout.raw_size_select,
                                    it
                                )
                            }
                        rvSize.addItemDecoration(
                            ItemDecorator(
                                0,
                                Utils.convertDp2Pixels(activity, 15),
                                0,
                                0, activity.claimTShirtData?.tShirtSizes?.size ?: 0
                            )
                        )
                        rvSize.adapter = activity.tShirtSizeAdapterKt
                    } else {
                        activity.tShirtSizeAdapterKt?.notifyDataSetChanged()
                    }
                    // Only an isEnablePaymentFlow value of exactly 1 selects the payment wording.
                    // A null or any other value falls back to the claim wording, and the title
                    // below follows the same rule.
                    btnSubmit.text =
                        if (activity.claimTShirtData?.isEnablePaymentFlow == 1) activity.getString(
                            R.string.make_payment
                        ) else activity.getString(R.string.claim)
                    // The sleeve radio group is shown only when isClaimFullSleeveTshirt equals 1
                    // and is removed from layout otherwise.
                    radioGroupSleeve.visibility =
                        if (activity.claimTShirtData?.isClaimFullSleeveTshirt == 1) View.VISIBLE else View.GONE

                    val terms = activity.claimTShirtData?.claimTshirtTTerms
                    // Null, empty or whitespace-only terms fall back to the bundled terms string,
                    // and either text is rendered as HTML.
                    tvNote.text = Html.fromHtml(
                        if (terms.isNullOrBlank()) activity.getString(R.string.teams_and_condition_claim_t_shirt)
                        else terms
                    )
                    activity.title =
                        if (activity.claimTShirtData?.isEnablePaymentFlow == 1) activity.getString(
                            R.string.btn_buy_your_t_shirt
                        ) else activity.getString(R.string.btn_claim_your_t_shirt)

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Reached after a parse failure or a missing JSON object too, so the dialog is always
        // dismissed on the success path.
        Utils.hideProgress(dialog)
    }
}
