/*
 * Takes the result of the marketplace profile request, maps its data into a
 * MarketPlaceProfileModel stored on the activity, and fills the activity's views from that model:
 * the weekly report link, the since-date, the seller section texts, the edit controls, the payment
 * card and the plan prices. On error it hides the progress dialog, shows the message in a bottom
 * error bar and returns. On success the activity's updateSellerData, setMyPost, setBrandAd and
 * getSavedPost run in that order, each only after the model has been assigned. After parsing, the
 * dialog is hidden and setTitleCollapse is called, even if a step inside the try threw. For a
 * non-guest user with a positive seller id, that id is written back into the stored user.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.text.Html
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the progress dialog it must dismiss and the activity whose model field and view binding it
 * writes.
 */
class MarketPlaceProfileApiCallback(private val dialog: Dialog, private val activity: SellerProfileActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // The early return leaves the model untouched and skips setTitleCollapse, so only the
        // error bar and the hidden dialog change.
        if (err != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $err")

            showBottomErrorBar(activity, err.message)
            return
        }

        // The Gson JsonObject is serialized twice: once into an org.json JSONObject for logging
        // and the raw flag lookup below, and once for Gson to map into the model.
        val jsonElement = response!!.data as JsonObject
        try {
            val jsonObject = JSONObject(jsonElement.toString())
            Logger.d("getMarketPlaceProfileDetails $jsonObject")
            val gson = Gson()
            activity.marketPlaceProfileModel =
                gson.fromJson(jsonElement.toString(), MarketPlaceProfileModel::class.java)

            // The indexing operator calls JSONObject.get, which throws JSONException for a missing
            // key. That exception is caught at the end and skips every later view update. The
            // report is shown only when the value parses as the integer 1; a string "1" or 1.0
            // does not match.
            val isDisplayWeeklyReport = jsonObject["is_display_weekly_report"] == 1
            if (isDisplayWeeklyReport) {
                activity.binding.tvWeeklyReport.visibility = View.VISIBLE
            } else {
                activity.binding.tvWeeklyReport.visibility = View.GONE
            }

            // Runs only after the model assignment above, so updateSellerData can read the fresh
            // model.
            activity.updateSellerData()
            // Converts createdDate from the pattern yyyy-MM-dd'T'HH:mm:ss to dd-MMM-yyyy through
            // Utils.changeDateformate, then prefixes "Since ".
            val date = "Since ${
                Utils.changeDateformate(
                    activity.marketPlaceProfileModel!!.createdDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MMM-yyyy"
                )
            }"

            activity.binding.tvSinceDate.text = date
            // When sellerSetting is null this whole block is skipped and the labels keep their
            // layout text. Otherwise each server text that is null falls back to its string
            // resource.
            if (activity.marketPlaceProfileModel!!.sellerSetting != null) {
                activity.binding.tvMyPostTitle.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.mypostheadertitle
                        ?: activity.getString(
                            R.string.my_ads
                        )

                activity.binding.tvNoPostMsg.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.myposttext
                        ?: activity.getString(
                            R.string.no_my_post_msg
                        )

                activity.binding.btnStartSelling.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.mypostbuttontext
                        ?: activity.getString(
                            R.string.my_saved_ads
                        )

                activity.binding.tvMyAdBannerTitle.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.myadbannerheadertitle
                        ?: activity.getString(
                            R.string.my_ad_banners
                        )

                activity.binding.tvNoAdBannerMsg.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.myadbannertext
                        ?: activity.getString(
                            R.string.no_my_ad_banner_post_msg
                        )

                activity.binding.btnAdBanner.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.myadbannerbuttontext
                        ?: activity.getString(
                            R.string.post_ad_banners
                        )

                activity.binding.tvMySavedPostTitle.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.mysavedpostheadertitle
                        ?: activity.getString(
                            R.string.btn_start_selling
                        )

                activity.binding.tvNoSavedPostMsg.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.mysavedposttext
                        ?: activity.getString(
                            R.string.no_saved_post
                        )

                activity.binding.tvMyProfile.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.myprofileheadertext
                        ?: activity.getString(
                            R.string.my_profile
                        )

                activity.binding.tvEditProfile.text =
                    activity.marketPlaceProfileModel?.sellerSetting?.myprofilebuttontext
                        ?: activity.getString(
                            R.string.btn_edit
                        )

                // The section is shown only when the flag equals 1; null or any other value hides
                // it.
                activity.binding.rltMyAdBanner.visibility =
                    if (activity.marketPlaceProfileModel?.sellerSetting?.isDisplayAdBannerSection == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                activity.binding.btnAdBanner.visibility =
                    if (activity.marketPlaceProfileModel?.sellerSetting?.isDisplayAdBannerAddButton == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // Both calls run after the section texts and visibilities above are set.
            activity.setMyPost()

            activity.setBrandAd()

            // A null sellerId counts as 0, so the edit overlay, the edit background and the edit
            // button are hidden.
            if ((activity.marketPlaceProfileModel?.sellerId ?: 0) > 0) {
                activity.binding.tvCircleOverlayButton.visibility = View.VISIBLE
                activity.binding.imgEditBg.visibility = View.VISIBLE
                activity.binding.tvEditProfile.visibility = View.VISIBLE

                // Guests are skipped. For anyone else, currentUser is assumed non-null. Saving
                // through loginUser(user.toJson()) persists the updated sellerId.
                if (!NorviRex.getApp().isGuestUser) {
                    val user = NorviRex.getApp().currentUser
                    user!!.sellerId = activity.marketPlaceProfileModel?.sellerId ?: -1
                    NorviRex.getApp().loginUser(user.toJson())
                }
            } else {
                activity.binding.tvCircleOverlayButton.visibility = View.GONE
                activity.binding.imgEditBg.visibility = View.GONE
                activity.binding.tvEditProfile.visibility = View.GONE
            }

            // The payment card is filled only when paymentInfo is present; Html.fromHtml renders
            // any markup in the header.
            if (activity.marketPlaceProfileModel!!.paymentInfo != null) {
                val cardHeader = activity.marketPlaceProfileModel?.paymentInfo?.cardHeader
                activity.binding.tvPaymentCardTitle.text = Html.fromHtml(cardHeader)

                val cardDescription =
                    activity.marketPlaceProfileModel?.paymentInfo?.cardDescription
                activity.binding.tvPaymentCardDescription.text = cardDescription
                // For a paid seller, the description view is reused for postLeftText. The original
                // description moves into tvPaymentNote with a "* " prefix, and each of the two is
                // shown only when non-empty.
                if (activity.marketPlaceProfileModel?.paymentInfo?.isPaidSeller == 1) {
                    // Activation and expiry dates use the same input pattern as the since-date,
                    // but are shown as dd/MM/yyyy.
                    activity.binding.tvActivatedDate.text =
                        Utils.changeDateformate(
                            activity.marketPlaceProfileModel?.paymentInfo?.planActivatedDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd/MM/yyyy"
                        )
                    activity.binding.tvExpiryDate.text =
                        Utils.changeDateformate(
                            activity.marketPlaceProfileModel?.paymentInfo?.planExpiryDate,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd/MM/yyyy"
                        )

                    val postLeftText =
                        activity.marketPlaceProfileModel?.paymentInfo?.postLeftText

                    activity.binding.tvPaymentCardDescription.visibility =
                        if (!postLeftText.isNullOrEmpty()) View.VISIBLE else View.GONE
                    activity.binding.tvPaymentCardDescription.text = postLeftText.toString()
                    activity.binding.tvPaymentNote.visibility =
                        if (!cardDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
                    activity.binding.tvPaymentNote.text = "* $cardDescription"

                    // A paid seller sees the plan dates, and the price block and the become-seller
                    // card are hidden.
                    activity.binding.lnrPaymentDateDetails.visibility = View.VISIBLE
                    activity.binding.layPaymentCardPrice.visibility = View.GONE
                    activity.binding.cardBecomeSeller.visibility = View.GONE

                    // The Firebase user property IS_MARKET_PLAN is set to "1" here and to "0" in
                    // the unpaid branch.
                    FirebaseHelper.getInstance(activity).setUserProperty("IS_MARKET_PLAN", "1")
                } else {
                    FirebaseHelper.getInstance(activity).setUserProperty("IS_MARKET_PLAN", "0")

                    val planDetails = activity.marketPlaceProfileModel?.paymentInfo?.planDetails
                    // With two or more plans, only the first two are shown. With exactly one, the
                    // second price, its unit and the "or" label are hidden. An empty or null list
                    // leaves the price block as it was. For example, currency "$", planPrice 10
                    // and planType "month" render as "$10" and "/month".
                    if (planDetails != null) {
                        if (planDetails.size > 1) {
                            activity.binding.layPaymentCardPrice.visibility = View.VISIBLE
                            activity.binding.tvPaymentCardPrice1.text =
                                planDetails[0].currency + planDetails[0].planPrice
                            activity.binding.tvPaymentCardUnit1.text = "/${planDetails[0].planType}"

                            activity.binding.tvPaymentCardPrice2.text =
                                planDetails[1].currency + planDetails[1].planPrice
                            activity.binding.tvPaymentCardUnit2.text = "/${planDetails[1].planType}"
                        } else if (planDetails.size > 0) {
                            activity.binding.layPaymentCardPrice.visibility = View.VISIBLE
                            activity.binding.tvPaymentCardPrice1.text =
                                planDetails[0].currency + planDetails[0].planPrice
                            activity.binding.tvPaymentCardUnit1.text = "/${planDetails[0].planType}"
                            activity.binding.tvOr.visibility = View.GONE
                            activity.binding.tvPaymentCardPrice2.visibility = View.GONE
                            activity.binding.tvPaymentCardUnit2.visibility = View.GONE
                        }
                    }

                    // An unpaid seller sees the become-seller card with the server's button text
                    // instead of the plan dates.
                    activity.binding.lnrPaymentDateDetails.visibility = View.GONE
                    activity.binding.cardBecomeSeller.visibility = View.VISIBLE
                    val buttonText = activity.marketPlaceProfileModel?.paymentInfo?.buttonText
                    activity.binding.btnBecomeSeller.text = buttonText
                }
            }

            // The analytics event has its own try, so a failure there is only printed and
            // getSavedPost still runs.
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "seller_own_profile_visit", *arrayOf(
                            "sellerId",
                            "${activity.marketPlaceProfileModel?.sellerId}"
                        )
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            activity.getSavedPost()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached after success or after a caught exception, so the dialog is dismissed in both
        // cases.
        Utils.hideProgress(dialog)

        activity.setTitleCollapse()
    }
}
