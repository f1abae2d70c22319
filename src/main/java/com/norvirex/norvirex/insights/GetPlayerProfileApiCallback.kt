/*
 * Turns the player-profile API response into the state of the pro landing screen. onApiResponse
 * writes text, images, visibility and colours into the activity's binding. It also stores the plan
 * id, the plan kind, the parsed card lists and the promotion model on activity fields, and hands
 * the same JSON object to the activity's own section setters. After that it follows intent extras
 * to open the upgrade flow or scroll to the offers card, loads cached store products from
 * preferences, and finally hides the progress dialog.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcoSystemAdapter
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Holds the progress dialog shown while the request runs and the landing activity whose binding
 * and fields it fills. The dialog is hidden on the error path, the empty-body path and the normal
 * path.
 */
class GetPlayerProfileApiCallback(
    private val dialog: Dialog, private val activity: ProLandingScreenActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

        // A transport or server error stops here: the dialog closes and the error message is
        // shown, and no view is touched.
        if (err != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
            return
        }
        val getPlayerProfileObj = response?.jsonObject
        // A response without a JSON body gets a generic retry message, so the screen keeps
        // whatever it showed before.
        if (getPlayerProfileObj == null) {
            Utils.hideProgress(dialog)
            showBottomErrorBar(activity, "Please try again.")
            return
        }
        try {
            Logger.d("getPlayerProfileApi $getPlayerProfileObj")
            activity.binding.apply {
                // optString and optInt fall back to "" and 0 for absent keys, so a missing name
                // clears the label and a missing plan id stores 0.
                tvPlayerName.text = getPlayerProfileObj.optString("name")
                activity.planId = getPlayerProfileObj.optInt("plan_id")

                // Only the value 1 counts as an existing review. The saved text is then shown
                // read-only with an edit link, and it is also preloaded into the edit box so
                // editing starts from it. Any other value, including a missing key (0), shows the
                // entry form.
                if (getPlayerProfileObj.optInt("is_user_already_given_review") == 1) {
                    tvFeedBack.text = getPlayerProfileObj.optString("review_text")
                    edtFeedBack.setText(getPlayerProfileObj.optString("review_text"))
                    tvEditFeedBack.visibility = View.VISIBLE
                    tvFeedBack.visibility = View.VISIBLE
                    edtFeedBack.visibility = View.GONE
                    btnFeedBackCardSubmit.visibility = View.GONE
                } else {
                    tvEditFeedBack.visibility = View.GONE
                    edtFeedBack.visibility = View.VISIBLE
                    btnFeedBackCardSubmit.visibility = View.VISIBLE
                }

                Utils.isValidHex(getPlayerProfileObj.optString("pro_screen_color"))

                // Lower-casing lets "Yearly" or "MONTHLY" match. An unknown or empty plan type
                // matches no branch, which leaves isMonthly and every styled view as they already
                // were. isMonthly must be set here before the limited-offer adapter below reads
                // it.
                val proPlanType = getPlayerProfileObj.optString("pro_plan_type").lowercase()
                when (proPlanType) {
                    "yearly" -> {
                        // Yearly and infinity hide all five per-card upgrade labels. Monthly and
                        // daily show all of them except the ads-free one.
                        activity.isMonthly = false
                        imgProTypeTag.setImageResource(R.drawable.ic_pro_annum_tag)
                        imgBgGraphic.setImageResource(R.color.win_team)
                        btnHeaderUpgrade.setBackgroundResource(R.drawable.ripple_btn_orange)
                        btnHeaderUpgrade.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.dark_bold_text
                            )
                        )
                        btnRenew.setBackgroundResource(R.drawable.ripple_btn_orange)
                        tvPartnerCardUpgrade.visibility = View.GONE
                        tvClaimTShirtCardUpgrade.visibility = View.GONE
                        tvLimitedOfferUpgrade.visibility = View.GONE
                        tvLiveStreamingCardUpgrade.visibility = View.GONE
                        tvAdsFreeCardUpgrade.visibility = View.GONE
                        tvRenewText.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.dark_bold_text
                            )
                        )
                        tvHeaderRenew.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.white
                            )
                        )
                    }

                    "infinity" -> {
                        // Unlike yearly, this branch does not restyle the header upgrade or renew
                        // buttons, so they keep the styling they already had.
                        activity.isMonthly = false
                        imgProTypeTag.setImageResource(R.drawable.ic_pro_infinity_tag)
                        imgBgGraphic.setImageResource(R.drawable.infinity_bg_graphic)
                        tvPartnerCardUpgrade.visibility = View.GONE
                        tvClaimTShirtCardUpgrade.visibility = View.GONE
                        tvLimitedOfferUpgrade.visibility = View.GONE
                        tvLiveStreamingCardUpgrade.visibility = View.GONE
                        tvAdsFreeCardUpgrade.visibility = View.GONE
                    }

                    "monthly" -> {
                        activity.isMonthly = true
                        imgProTypeTag.setImageResource(R.drawable.ic_pro_moon_tag)
                        imgBgGraphic.setImageResource(R.color.yellow_count)
                        btnHeaderUpgrade.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                        btnHeaderUpgrade.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.white
                            )
                        )
                        btnRenew.setBackgroundResource(R.drawable.ripple_btn_red_corner)
                        tvPartnerCardUpgrade.visibility = View.VISIBLE
                        tvClaimTShirtCardUpgrade.visibility = View.VISIBLE
                        tvLimitedOfferUpgrade.visibility = View.VISIBLE
                        tvLiveStreamingCardUpgrade.visibility = View.VISIBLE
                        tvAdsFreeCardUpgrade.visibility = View.GONE
                        tvHeaderRenew.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.white
                            )
                        )
                    }

                    "daily" -> {
                        // Daily is handled exactly like monthly, with isMonthly true and the same
                        // colours and visibility. It differs only in the tag image.
                        activity.isMonthly = true
                        imgProTypeTag.setImageResource(R.drawable.ic_pro_one_day_tag)
                        imgBgGraphic.setImageResource(R.color.yellow_count)
                        btnHeaderUpgrade.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                        btnHeaderUpgrade.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.white
                            )
                        )
                        btnRenew.setBackgroundResource(R.drawable.ripple_btn_red_corner)
                        tvPartnerCardUpgrade.visibility = View.VISIBLE
                        tvClaimTShirtCardUpgrade.visibility = View.VISIBLE
                        tvLimitedOfferUpgrade.visibility = View.VISIBLE
                        tvLiveStreamingCardUpgrade.visibility = View.VISIBLE
                        tvAdsFreeCardUpgrade.visibility = View.GONE
                        tvHeaderRenew.setTextColor(
                            ContextCompat.getColor(
                                activity, R.color.white
                            )
                        )
                    }
                }

                // An empty photo URL shows the bundled placeholder. Otherwise the image is loaded
                // from the URL with the helper's fixed arguments, passed as they stand.
                if (Utils.isEmptyString(getPlayerProfileObj.optString("profile_photo"))) imgPlayer.setImageResource(
                    R.drawable.ic_placeholder_player
                )
                else Utils.setImageFromUrl(
                    activity, getPlayerProfileObj.optString("profile_photo"), imgPlayer,
                    false, false, -1, false, null, "m", "user_profile/"
                )

                val gson = Gson()
                // A missing partner_section leaves the partner card's visibility unchanged. If the
                // section is present but is_feature_on is anything other than 1, the card is
                // hidden.
                val partnerSectionObj = getPlayerProfileObj.optJSONObject("partner_section")
                if (partnerSectionObj != null) {
                    if (partnerSectionObj.optInt("is_feature_on") == 1) {
                        val cardsArray = partnerSectionObj.optJSONArray("cards")
                        // When the feature is on but cards are absent or empty, the card is still
                        // shown with its title and description, and the list keeps its previous
                        // adapter. The limited-offer section below hides its card in that case
                        // instead.
                        if (cardsArray != null && cardsArray.length() > 0) {
                            // The anonymous TypeToken subclass keeps the generic ArrayList element
                            // type at runtime, so Gson builds EcoSystemModel items rather than
                            // plain maps.
                            val eType = object : TypeToken<ArrayList<EcoSystemModel?>?>() {}.type
                            activity.ecoSystemData =
                                gson.fromJson(cardsArray.toString(), eType) as ArrayList<EcoSystemModel>
                            val ecoSystemAdapter = EcoSystemAdapter(
                                R.layout.raw_partners_card, activity.ecoSystemData
                            )
                            ecoSystemAdapter.isPartner = true
                            rvPartners.adapter = ecoSystemAdapter
                        }

                        tvPartnerCardTitle.text = partnerSectionObj.optString("title")
                        tvPartnerCardDesc.text = partnerSectionObj.optString("description")
                        tvPartnerCardFooter.text = partnerSectionObj.optString("footer_text_1")

                        lnrCardPartners.visibility = View.VISIBLE
                        // An empty or whitespace-only footer hides the footer line rather than
                        // leaving a blank gap.
                        tvPartnerCardFooter.visibility =
                            if (partnerSectionObj.optString("footer_text_1").isNullOrBlank()) View.GONE else View.VISIBLE
                    } else {
                        lnrCardPartners.visibility = View.GONE
                    }
                }

                val limitedOfferSectionObj =
                    getPlayerProfileObj.optJSONObject("limited_offer_section")
                if (limitedOfferSectionObj != null) {
                    // The card is shown first and then hidden again if there are no cards, so it
                    // stays visible only when it has at least one offer.
                    if (limitedOfferSectionObj.optInt("is_feature_on") == 1) {
                        lnrCardLimitedOffer.visibility = View.VISIBLE
                        tvLimitedOfferCardTitle.text = limitedOfferSectionObj.optString("title")
                        tvLimitedOffersCardFooter.text =
                            limitedOfferSectionObj.optString("footer_text")

                        tvLimitedOffersCardFooter.visibility =
                            if (limitedOfferSectionObj.optString("footer_text")
                                    .isNullOrBlank()
                            ) View.GONE else View.VISIBLE

                        val cardsArray = limitedOfferSectionObj.optJSONArray("cards")
                        if (cardsArray != null && cardsArray.length() > 0) {
                            val eType =
                                object : TypeToken<ArrayList<LimitedOfferDataModel?>?>() {}.type
                            activity.limitedOfferData = gson.fromJson(
                                cardsArray.toString(), eType
                            ) as ArrayList<LimitedOfferDataModel>
                            // The adapter receives activity.isMonthly as set by the plan-type
                            // branch above. Moving this ahead of that when block would pass the
                            // previous value.
                            activity.limitedOffersAdapter = activity.LimitedOffersAdapter(
                                R.layout.raw_pro_landing_limited_offer,
                                activity.limitedOfferData,
                                activity.isMonthly
                            )
                            rvLimitedOffers.adapter = activity.limitedOffersAdapter
                        } else {
                            lnrCardLimitedOffer.visibility = View.GONE
                        }
                    } else {
                        lnrCardLimitedOffer.visibility = View.GONE
                    }
                }

                // Each of these activity setters reads its own part of the same profile object.
                // displayCricInsightsHelp runs after all of them.
                activity.setTshirtSection(getPlayerProfileObj)
                activity.setLiveStreamingSection(getPlayerProfileObj)

                activity.setAdsFreeSection(getPlayerProfileObj)

                activity.setProClubSection(getPlayerProfileObj)
                activity.setTDRSection(getPlayerProfileObj)

                activity.setHighlightsSection(getPlayerProfileObj)
                activity.setProMembershipData(getPlayerProfileObj)

                activity.displayCricInsightsHelp()

                // The extras are checked only after all sections are populated. The upgrade screen
                // opens only when the extra is true and the header upgrade button is visible at
                // this point; a false or absent extra does nothing.
                if (activity.intent.hasExtra("is_upgrade_plan")) {
                    if (activity.intent.getBooleanExtra("is_upgrade_plan", false)) {
                        if (btnHeaderUpgrade.visibility == View.VISIBLE) {
                            activity.openUpgradePlanActivity("HOME_TOP_BAR_UPGRADE_PRO")
                        }
                    }
                }

                // A true is_limited_offer extra scrolls to the limited-offer card, even if that
                // card was hidden above.
                if (activity.intent.hasExtra("is_limited_offer")) {
                    if (activity.intent.getBooleanExtra("is_limited_offer", false)) {
                        activity.scrollToProCard(lnrCardLimitedOffer)
                    }
                }

                // The store product list comes from a JSON string cached in app preferences, not
                // from this response. An empty cached value leaves proPlanGoogleList as it is.
                val pref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                val proPlanData = pref.getString("pref_key_pro_plan_and_price")
                if (!Utils.isEmptyString(proPlanData)) {
                    activity.proPlanGoogleList.clear()
                    val type = object : TypeToken<List<InAppProduct?>?>() {}.type
                    activity.proPlanGoogleList = Gson().fromJson(proPlanData, type)
                }

                // Without a pro_landing_screen_banner object the banner view's visibility is not
                // changed. With one, the model is stored on the activity and its media loaded into
                // the now visible banner. The same model then goes to the brand-promotion helper
                // with "pro_benefits", 1 and 0.
                val proLandingBanner =
                    getPlayerProfileObj.optJSONObject("pro_landing_screen_banner")
                if (proLandingBanner != null) {
                    activity.promotionAdModel = Gson().fromJson(
                        proLandingBanner.toString(), PromotionAdModel::class.java
                    )

                    activity.binding.ivPromotionalBanner.visibility = View.VISIBLE
                    Utils.setImageFromUrl(
                        activity,
                        activity.promotionAdModel?.media,
                        activity.binding.ivPromotionalBanner,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                    activity.setBrandPromotionViewAndClick(
                        activity.promotionAdModel, "pro_benefits", 1, 0
                    )
                }
            }
        } catch (jsonException: JSONException) {
            // JSON and other exceptions are only printed. Views set before the failure keep their
            // new values, and control still reaches the dialog hide below.
            jsonException.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is reached after success or after a caught exception, so the progress dialog closes
        // in both cases.
        Utils.hideProgress(dialog)
    }
}
