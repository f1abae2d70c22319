/*
 * Handles the answer to the player-profile request for the user profile screen. On an error it
 * hides the progress dialog, shows a bottom error bar and stops. Otherwise it reads the nested
 * objects my_profile_data, my_cricket_profile, my_pro_membership and my_scan_tag, builds a fresh
 * PlayerData and fills the activity's binding. It also stores playerData, progress,
 * jsonProMembership, devices and proDevicesAdapterKt on the activity for the activity's own
 * methods to use. Whether the user is a paying pro member decides which of two pro card layouts is
 * shown.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUserProfileBinding
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PlayerData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Keeps the progress dialog shown while the request runs and the activity whose fields and views
 * it writes; nothing else is held between calls.
 */
class PlayerProfileCallback(
	val dialog: Dialog,
	val activity: UserProfileActivityKt,
) : CallbackAdapter() {
	override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

		// The error path hides the dialog itself and returns early, so setTitleCollapse and the
		// pro-card scroll at the end do not run.
		if (err != null) {
			Utils.hideProgress(dialog)
			Logger.d("err $err")
			val message: String = err.message
			showBottomErrorBar(activity, message)
			return
		}

		// The Gson tree is turned into text and parsed again as an org.json object, so the opt
		// getters below give "" or 0 for missing keys instead of throwing.
		val jsonObj = response!!.data as JsonObject

		try {
			val json = JSONObject(jsonObj.toString())

			Logger.d("getPlayerProfileApi $json")

			val jsonObjectMyProfile = json.optJSONObject("my_profile_data")
			val playerObj = jsonObjectMyProfile.optJSONObject("data")
			// A new PlayerData replaces the previous one on every answer, so no field from an
			// earlier load survives.
			activity.playerData = PlayerData()
			activity.playerData?.playerId = playerObj.optString("player_id")
			activity.playerData?.name = playerObj.optString("name")
			activity.playerData?.dob = playerObj.optString("dob")
			activity.playerData?.profilePhoto = playerObj.optString("profile_photo")
			activity.playerData?.playerSkill = playerObj.optString("player_skill")

			activity.playerData?.cityName = playerObj.optString("city_name")

			activity.playerData?.battingHand = playerObj.optString("batting_hand")
			activity.playerData?.playingRole = playerObj.optString("playing_role")
			activity.playerData?.bowlingTypeCode = playerObj.optString("bowling_type_code")
			activity.playerData?.bowlingStyle = playerObj.optString("bowling_style")

			// The value of country_code is stored in countryId.
			activity.playerData?.countryId = playerObj.optString("country_code")
			activity.playerData?.playingRoleId = playerObj.optInt("playing_role_id")
			activity.playerData?.bowlingTypeId = playerObj.optInt("bowling_type_id")

			// Update Player age
			activity.playerData?.age = playerObj.optString("age")

			// Update Player gender
			activity.playerData?.gender = playerObj.optInt("gender")

			activity.playerData?.isPrimaryLogin = playerObj.optInt("is_primary_login")
			activity.title = activity.playerData!!.name

			val binding: ActivityUserProfileBinding = activity.binding
			// An empty email is shown as "-", though the raw value is still used for the
			// add/verify choice below.
			binding.tvEmail.text = if (Utils.isEmptyString(playerObj.optString("email"))) "-" else playerObj.optString("email")
			// Add when email is empty
			if (playerObj.optInt("is_email_verified") == 0) {
				val sub = if (playerObj.optString("email").isNullOrEmpty()) "add" else "verify"
				activity.setSpannedTextForAddEmail(sub)
			} else {
				binding.lnrVerifyEmail.visibility = View.GONE
			}

			activity.progress = playerObj.optInt("progress")
			// is_trial_pro is read from my_profile_data, not from the player object, and is only
			// used by the pro branch below.
			val isTrialPro = jsonObjectMyProfile.optInt("is_trial_pro")

			// Hide profile editing when the profile is locked
			if (jsonObjectMyProfile.optInt("is_profile_lock") == 1) {
				binding.tvEditProfile.visibility = View.GONE
				binding.tvCompletedProfile.visibility = View.GONE
			} else {
				binding.tvEditProfile.visibility = View.VISIBLE
				binding.tvCompletedProfile.visibility = View.VISIBLE
			}

			// Only exactly 100 hides the progress bar; any other value, such as 60 or a missing 0,
			// draws it through setProfileProgress.
			if (activity.progress == 100) {
				binding.layProgress.visibility = View.GONE
			} else {
				activity.setProfileProgress()
			}
			binding.tvFollowersCount.text = playerObj.optInt("follower_count").toString()
			binding.tvProfileViews.text = playerObj.optInt("total_views").toString()
			binding.tvPlayerName.text = activity.playerData!!.name
			binding.tvLocation.text = activity.playerData!!.cityName
			binding.tvSinceDate.text = "Since " + Utils.changeDateformate(playerObj.optString("created_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy")
			activity.setTitleSpan(activity.playerData!!.name)

			if (Utils.isEmptyString(activity.playerData!!.profilePhoto)) {
				binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
			} else {
				Utils.setImageFromUrl(activity, activity.playerData!!.profilePhoto, binding.imgPlayer, false, false, -1, false, null, "m", "user_profile/")
			}

			if (playerObj.optInt("is_pro") == 1) {
				binding.ivProTag.visibility = View.VISIBLE
			} else {
				binding.ivProTag.visibility = View.GONE
			}

			if (!Utils.isEmptyString(playerObj.optString("association_tag"))) {
				binding.tvAssociationTag.visibility = View.VISIBLE
				binding.tvAssociationTag.text = playerObj.optString("association_tag")
			} else {
				binding.tvAssociationTag.visibility = View.GONE
				binding.tvAssociationTag.text = ""
			}
			// Guests and sessions without a current user skip this. updateLocalData must run
			// before setUserDataFromLocal so the screen is refilled from the data just received.
			if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().currentUser != null) {
				FirebaseHelper.getInstance(activity).logEvent("Users_Viewing_Own_Profile")
				activity.updateLocalData(activity.playerData, playerObj)
				activity.setUserDataFromLocal()
			}

			val myCricketProfileObj = json.optJSONObject("my_cricket_profile")
			binding.tvMyCricketProfileDesc.text = myCricketProfileObj.optString("description")
			binding.btnGotoMyCricketProfile.text = myCricketProfileObj.optString("footer_button_1_text")

			// The membership object is stored on the activity before getProProductData and
			// setProPricing are called.
			activity.jsonProMembership = json.optJSONObject("my_pro_membership")

			activity.getProProductData()
			binding.tvGoProCardTitle.text = activity.jsonProMembership?.optString("title")
			binding.tvProLandingCardTitle.text = activity.jsonProMembership?.optString("title")
			activity.setProPricing()
			binding.tvProCardDescription.text = activity.jsonProMembership?.optString("description")
			// The same description is shown as raw text on the card and rendered as HTML on
			// tvProDesc.
			binding.tvProDesc.text = Html.fromHtml(activity.jsonProMembership?.optString("description"))

			// Custom background color of the pro cards
			if (Utils.isValidHex(playerObj.optString("pro_screen_color"))) {
				binding.lnrProLanding.setBackgroundColor(Color.parseColor(playerObj.optString("pro_screen_color")))
				binding.rltGoPro.setBackgroundColor(Color.parseColor(playerObj.optString("pro_screen_color")))
			}

			// Colors depend on the pro plan type
			when (playerObj.optString("pro_plan_type").lowercase()) {
				"monthly" -> {
					binding.lnrProLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.red_link))
					binding.btnProLanding.setTextColor(ContextCompat.getColor(activity, R.color.white))
					binding.btnProLanding.setBackgroundResource(R.drawable.ripple_btn_dark_corner)
					binding.tvProCardUpgrade.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
					binding.tvProCardUpgrade.setBackgroundResource(R.drawable.ripple_btn_border_14212a_corner)
					binding.tvGoProCardTitle.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
					binding.tvProLandingCardTitle.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
					binding.tvProDesc.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
				}
				else -> {
					binding.lnrProLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.ball_four))
					binding.btnProLanding.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
					binding.btnProLanding.setBackgroundResource(R.drawable.ripple_btn_orange)
					binding.tvProCardUpgrade.setTextColor(ContextCompat.getColor(activity, R.color.white))
					binding.tvProCardUpgrade.setBackgroundResource(R.drawable.round_border_white_trans_bg)
					binding.tvGoProCardTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
					binding.tvProLandingCardTitle.setTextColor(ContextCompat.getColor(activity, R.color.white))
					binding.tvProDesc.setTextColor(ContextCompat.getColor(activity, R.color.white))
				}
			}

			// Only a current user with isPro 1 who is not on a trial gets the member layout; a
			// trial user (isTrialPro 1) falls to the become-pro layout.
			if (NorviRex.getApp().currentUser != null && NorviRex.getApp().currentUser.isPro == 1 && isTrialPro == 0) {
				binding.rltGoPro.visibility = View.GONE
				binding.cardBecomePro.visibility = View.GONE
				binding.lnrProButtons.visibility = View.VISIBLE
				binding.btnHistory.visibility = View.VISIBLE
				binding.layGoProCardPrice.visibility = View.GONE
				binding.imgDivider.visibility = View.VISIBLE
				// change visibility for device and note view
				binding.lnrProLanding.visibility = if ("1".equals("0", true)) View.VISIBLE else View.GONE

				binding.tvActiveDevices.visibility = View.VISIBLE
				binding.rvDevices.visibility = View.VISIBLE
				binding.tvDeviceNote.visibility = View.VISIBLE

				binding.tvProCardDescription.visibility = View.VISIBLE
				// The membership data object is read twice: Gson maps it to PaymentDetails for
				// devices, the note and the renew flag, while the raw object supplies the display
				// flags and dates.
				val jsonObjectData = activity.jsonProMembership?.optJSONObject("data")
				val gsonMain = Gson()
				val paymentDetails = gsonMain.fromJson(jsonObjectData.toString(), PaymentDetails::class.java)
				activity.devices = paymentDetails.devices?.toMutableList()
				if (jsonObjectData != null) {
					// The billing row and its cancel listener are set up only when is_cancel is 0
					// and is_subscribe is 1; any other pair hides the row.
					if (jsonObjectData.optInt("is_cancel") == 0 && jsonObjectData.optInt("is_subscribe") == 1) {
						binding.layBilling.visibility = View.VISIBLE
						binding.tvBillingDate.text = activity.getString(R.string.billing_date, Utils.changeDateformate(jsonObjectData.optString("plan_expiry_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
						binding.btnCancelSubscription.setOnClickListener {
							// The cancel dialog gets the cancel_popup object as text under
							// extra_popup_data when it is tapped, not when the listener is set.
							val mDialog = CancelMembershipDialogFragmentKt.newInstance().apply { setStyle(DialogFragment.STYLE_NO_TITLE, 0) }
							val bundle = Bundle()
							bundle.putString("extra_popup_data", activity.jsonProMembership?.optJSONObject("cancel_popup").toString())
							mDialog.arguments = bundle
							mDialog.isCancelable = true
							mDialog.show(activity.supportFragmentManager, "fragment_alert")
						}
					} else {
						binding.layBilling.visibility = View.GONE
					}

					// has() only checks that both keys exist, so present but empty dates still
					// show the date row.
					if (jsonObjectData.has("plan_activated_date") && jsonObjectData.has("plan_expiry_date")) {
						binding.lnrProDateDetails.visibility = View.VISIBLE
						binding.tvActivatedDate.text = Utils.changeDateformate(jsonObjectData.optString("plan_activated_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
						binding.tvExpiryDate.text = Utils.changeDateformate(jsonObjectData.optString("plan_expiry_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
					} else {
						binding.lnrProDateDetails.visibility = View.GONE
					}

					/// For upgrade pro
					if (jsonObjectData.optInt("is_display_upgrade") == 1) {
						binding.cardUpgrade.visibility = View.VISIBLE
						binding.tvProCardUpgrade.visibility = View.VISIBLE
						// The top upgrade button also needs checkHasInsights to be true, while the
						// card and its label depend only on is_display_upgrade.
						binding.btnTopUpgrade.visibility = if (activity.checkHasInsights()) View.VISIBLE else View.GONE
						binding.btnUpgrade.text = jsonObjectData.optString("upgrade_button_text")
					} else {
						binding.cardUpgrade.visibility = View.GONE
						binding.tvProCardUpgrade.visibility = View.GONE
						binding.btnTopUpgrade.visibility = View.GONE
					}

					binding.btnClaimTShirt.visibility = if (jsonObjectData.optInt("is_claim_tshirt") == 1) View.VISIBLE else View.GONE
				} else {
					binding.lnrProDateDetails.visibility = View.GONE
				}

				// The note is always prefixed with an asterisk, so a note "Max 2" shows as "*Max
				// 2".
				binding.tvDeviceNote.text = "*" + paymentDetails.deviceNote
				binding.cardRenew.visibility = if (paymentDetails.isRenew == 1) View.VISIBLE else View.GONE
				// The adapter is replaced for every answer, so an emptied device list clears the rows.
				activity.proDevicesAdapterKt = ProDevicesAdapterKt(R.layout.raw_pro_device, activity.devices, activity)
				binding.rvDevices.adapter = activity.proDevicesAdapterKt
			} else {
				// Non-members and trial users see the become-pro card, with its button text taken
				// from the membership object.
				binding.apply {
					lnrProButtons.visibility = View.GONE
					btnHistory.visibility = View.GONE
					imgDivider.visibility = View.GONE
					tvActiveDevices.visibility = View.GONE
					rvDevices.visibility = View.GONE
					lnrProLanding.visibility = View.GONE
					tvDeviceNote.visibility = View.GONE
					cardBecomePro.visibility = View.VISIBLE
					btnBecomePro.text = activity.jsonProMembership?.optString("footer_button_1_text")
					lnrProDateDetails.visibility = View.GONE
				}
			}

			val myScanTagObj = json.optJSONObject("my_scan_tag")
			binding.tvScanTagTitle.text = myScanTagObj.optString("title")
			binding.tvScanTagMessage.text = myScanTagObj.optString("description")

			activity.setConnections(json)
			activity.setSavedStories(json)

			// Guests always see a masked PIN. Other users see "****" only when pref_is_set_pin is
			// true and an empty field otherwise.
			if (NorviRex.getApp().isGuestUser) {
				binding.tvPin.text = "****"
			} else {
				val pref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
				if (!pref.getBoolean("pref_is_set_pin", false))
					binding.tvPin.text = ""
				else
					binding.tvPin.text = "****"
			}

			activity.logUserProfileData()

			// Below view are not show anywhere
			binding.apply {
				// These views are hidden on every answer that is parsed without an exception.
				tvNotiPref.visibility = View.GONE
				rltInningsOf.visibility = View.GONE
				lnrBadges.visibility = View.GONE
				btnGoPro.visibility = View.GONE
				rltConnection.visibility = View.GONE
				lnrFollowSection.visibility = View.GONE
				tvPurchaseHistory.visibility = View.GONE
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

		// This runs after both a full parse and a caught exception, so the dialog is dismissed
		// either way.
		Utils.hideProgress(dialog)
		activity.setTitleCollapse()

		// The tag is compared ignoring case, so "PRO_FROM_TAG" also scrolls to the pro card.
		if (activity.tagForEvent.equals("pro_from_tag", true))
			activity.scrollToProCard(activity.binding.rltGoPro)
	}
}
