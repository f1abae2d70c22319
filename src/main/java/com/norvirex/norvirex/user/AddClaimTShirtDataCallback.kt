/*
 * Handles the reply to the T-shirt claim submission for ClaimTShirtActivityKt. An error hides the
 * progress dialog, logs the error and shows it in a bottom error bar. A success sets the
 * activity's title and isClaimed flag. It then fills the success layout from the response JSON,
 * loads its animation and shows that layout in place of the form. The progress dialog is hidden
 * last.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class AddClaimTShirtDataCallback(
    private val dialog: Dialog,
    private val activity: ClaimTShirtActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Only err decides failure, so a reply with no JSON object still takes the success path
        // below.
        if (err != null) {
            // The final hideProgress is skipped by this return, so the dialog must be hidden here
            // as well.
            Utils.hideProgress(dialog)
            Logger.d("addClaimTShirtData err $err")
            activity.showBottomErrorBar(err.message)
            return
        }
        activity.title = activity.getString(R.string.btn_claim_your_t_shirt)
        val jsonObject = response?.jsonObject
        jsonObject?.let {
            Logger.d("addClaimTShirtData $it")
        }

        activity.isClaimed = true

        activity.binding.run {
            // optString gives an empty string for a missing key, so an absent field leaves the
            // text blank rather than failing.
            layoutSuccess.tvTitle.text = jsonObject?.optString("success_screen_title")
            layoutSuccess.tvMessage.text =
                Html.fromHtml(jsonObject?.optString("success_screen_body"))
            layoutSuccess.btnPrimaryAction.text =
                jsonObject?.optString("success_screen_primary_button_text")
            layoutSuccess.btnSecondaryAction.text =
                jsonObject?.optString("success_screen_secondary_button_text")
            layoutSuccess.tvShareMessage.text =
                Html.fromHtml(jsonObject?.optString("success_screen_share_text"))
            // An animation load failure is swallowed so that the success screen is still shown and
            // the progress dialog still hidden.
            try {
                Utils.setLottieAnimation(
                    activity,
                    layoutSuccess.lottieView,
                    "https://media.example/android_resources/submit_successful.json"
                )
            } catch (ignored: Exception) {
            }

            layoutSuccess.cardShare.visibility = View.VISIBLE
            layoutSuccess.btnSecondaryAction.visibility = View.VISIBLE
            // Showing the success layout and hiding scrollView swaps the form out for the result
            // screen.
            layoutSuccess.root.visibility = View.VISIBLE
            scrollView.visibility = View.GONE
        }
        Utils.hideProgress(dialog)

    }
}
