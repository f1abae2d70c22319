package com.norvirex.norvirex.insights

import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.databinding.ActivityMakePaymentAlternatePaymentBinding
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject
import retrofit2.Response

class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener,
    ProPlanSelectListener,
    OnCreditCardStateChanged, BillingClientStateListener, ProductDetailsResponseListener,
    PurchasesUpdatedListener, UserChoiceBillingListener {

    lateinit var binding: ActivityMakePaymentAlternatePaymentBinding
    var paymentId: Int = 0
    var paymentRequestDetails: PaymentRequestDetails? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    var activePromoCodeList: ArrayList<PromoCodeModel>? = null
    var planId: Int? = null
    var upiAppsList: ArrayList<UpiAppDetails>? = null
    var banksList: ArrayList<PaymentDataModel>? = null
    var popularBanksList: ArrayList<PaymentDataModel>? = null
    var walletsList: ArrayList<PaymentDataModel>? = null

    var maxLength = 0
    var minLength = 0

    fun updateActivePromoCode() {
        val binding = binding
        if (activePromoCodeList == null || activePromoCodeList?.isEmpty() == true) {
            binding?.tvActiveOffer?.visibility = View.GONE
            binding?.recyclerViewActiveOffers?.visibility = View.GONE
        } else {
            // The adapter is created once and reused. Later calls only swap its data through
            // setNewData, so the RecyclerView keeps the same adapter.
            if (proActiveOffersAdapterKt == null) {
                val validPromoCodeList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach { item ->
                    if (item.validPlans!!.contains(paymentRequestDetails?.planId.toString()))  {
                        validPromoCodeList.add(item)
                    }
                }
                if(validPromoCodeList.isNotEmpty()) {
                    proActiveOffersAdapterKt = ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers, validPromoCodeList)
                    binding?.recyclerViewActiveOffers?.adapter = proActiveOffersAdapterKt
                    binding?.tvActiveOffer?.visibility = View.VISIBLE
                    binding?.recyclerViewActiveOffers?.visibility = View.VISIBLE
                } else {
                    binding?.tvActiveOffer?.visibility = View.GONE
                    binding?.recyclerViewActiveOffers?.visibility = View.GONE
                }
            } else {
                val validPromoCodeList = ArrayList<PromoCodeModel>()
                activePromoCodeList?.forEach { item ->
                    if (item.validPlans!!.contains(planId.toString()))  {
                        validPromoCodeList.add(item)
                    }
                }
                if(validPromoCodeList.isNotEmpty()) {
                    binding?.tvActiveOffer?.visibility = View.VISIBLE
                    binding?.recyclerViewActiveOffers?.visibility = View.VISIBLE
                    proActiveOffersAdapterKt?.setNewData(validPromoCodeList)
                } else {
                    binding?.tvActiveOffer?.visibility = View.GONE
                    binding?.recyclerViewActiveOffers?.visibility = View.GONE
                }
            }
        }
    }

    fun getPaymentScreenSetting() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getPaymentScreenSetting",
            NorviRex.apiClient.getPaymentScreenSetting(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                paymentRequestDetails?.paymentFor
            ),
            object : CallbackAdapter() {
                override fun success(responseData: Response<JsonArray>?, response: JsonArray?) {
                    dialog.dismiss()
                    if (response != null) {
                        try {
                            // Only the first element of the array is read. An empty array throws,
                            // the catch below absorbs it, and no section is filled.
                            val settings = JSONObject(response[0].toString())
                            // Each setter reads its own key from the same settings object. If
                            // setUpiAppsData throws, the sections filled before it are kept.
                            getNetBankingData(settings)
                            setWalletsData(settings)
                            setUpiAppsData(settings)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        requestHandledError(responseData, dialog)
                    }
                }

                override fun failure() {
                    dialog.dismiss()
                }
            }
        )
    }

    fun setWalletsData(response: JSONObject?) {
        val walletsData = response?.optJSONObject("wallets")
        binding.tvWallets.text = walletsData?.optString("title")
        if(walletsData != null && walletsData.optInt("is_enable") == 1) {
            binding.lnrWallets.visibility = View.VISIBLE
        } else {
            binding.lnrWallets.visibility = View.GONE
        }
        val gson = Gson()
        // walletsList is replaced only when the response has at least one wallet. Otherwise the
        // previous list stays and is shown again.
        if ((walletsData?.optJSONArray("wallets")?.length() ?: 0) > 0) {
            val typeMeme = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            walletsList = gson.fromJson(walletsData?.optJSONArray("wallets").toString(), typeMeme)
        }

        // The section is hidden when there is nothing to show, even if is_enable is 1.
        if (walletsList.isNullOrEmpty()) {
            binding.lnrWallets.visibility = View.GONE
        }

        val paymentDataAdapterKt = PaymentDataAdapterKt(R.layout.raw_upi_apps, walletsList)
        // grid
        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
        // A 4-column grid with 12dp spacing. Each call adds another decoration to the same
        // RecyclerView.
        binding.recyclerViewWallets.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))
        binding.recyclerViewWallets.adapter = paymentDataAdapterKt
    }

    fun getNetBankingData(response: JSONObject?) {
        val netBankingObj = response?.optJSONObject("net_banking")
        binding.tvNetBanking.text = netBankingObj?.optString("title")
        if(netBankingObj != null && netBankingObj.optInt("is_enable") == 1) {
            binding.lnrNetBanking.visibility = View.VISIBLE
        } else {
            binding.lnrNetBanking.visibility = View.GONE
        }
        val gson = Gson()
        if ((netBankingObj?.optJSONArray("popular_banks")?.length() ?: 0) > 0) {
            val typeMeme = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            popularBanksList = gson.fromJson(netBankingObj?.optJSONArray("popular_banks").toString(), typeMeme)
        }

        if ((netBankingObj?.optJSONArray("banks")?.length() ?: 0) > 0) {
            val typeMeme = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            banksList = gson.fromJson(netBankingObj?.optJSONArray("banks").toString(), typeMeme)
        }

        // Net banking stays visible if either the popular list or the full bank list has entries.
        // Lists kept from an earlier response count too.
        if (popularBanksList.isNullOrEmpty() && banksList.isNullOrEmpty()) {
            binding.lnrNetBanking.visibility = View.GONE
        }
    }

    fun setUpiAppsData(response: JSONObject?) {
        val upiObj = response?.optJSONObject("upi")
        // getString throws when "title" is missing, unlike the optString calls in the other
        // sections. The exception goes to the caller's catch, and the UPI section is then left
        // untouched.
        binding.tvUpi.text = upiObj?.getString("title")
        // Clearing keeps the same list instance that the adapter holds. If upiAppsList is null,
        // every add below does nothing and the section stays hidden.
        upiAppsList?.clear()
        if (upiObj != null) {
            if (upiObj.optInt("is_upi_intent_enable") == 1) {
                // When the subscription box is checked, only apps that support auto-pay intents
                // are listed. Otherwise any UPI-capable app is listed.
                if (binding.cbIsUPISubscription.isChecked) {
                    BaseRazorpay.getAppsWhichSupportAutoPayIntent(this) { upiApps ->
                        Logger.d("upi app --- " + upiApps.size)
                        upiApps.forEach {
                            upiAppsList?.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName))
                        }
                    }
                } else {
                    BaseRazorpay.getAppsWhichSupportUpi(this) { upiApps ->
                        Logger.d("upi app --- " + upiApps.size)
                        upiApps.forEach {
                            upiAppsList?.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName))
                        }
                    }
                }
            }

            if(upiObj.optInt("is_upi_enable") == 1) {
                // The manual-entry tile has an empty icon and package, and it is appended after
                // the app entries that have already arrived.
                upiAppsList?.add(UpiAppDetails("Enter UPI", "",""))
            }

            // Visibility reflects the list at this moment, including the manual-entry tile.
            binding.lnrUPIOptions.visibility = if(upiAppsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        if(upiAppsAdapterKt == null) {
            upiAppsAdapterKt = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiAppsList, packageManager)

            // grid
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding.recyclerViewUPIOptions.addItemDecoration(GridSpacingItemDecoration(4, spacingInPixels, true, 0))

            binding.recyclerViewUPIOptions.adapter = upiAppsAdapterKt
        } else {
            // The existing adapter already holds upiAppsList, so a refresh only needs to notify
            // it.
            upiAppsAdapterKt?.notifyDataSetChanged()
        }

    }

    fun getProActiveOffers() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getProActiveOffers",
            NorviRex.apiClient.getProActiveOffers(
                Utils.udid(
                    this
                ), NorviRex.getApp().accessToken
            ), ProActiveOffersCallback(dialog, this))
    }

    fun validate(): Boolean {
        val binding = binding

        // Only a negative id is rejected, so a paymentId of 0 passes this check.
        if (paymentId < 0) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_payment_method))
            return false
        }
        // Email and mobile are checked only while their rows are visible. Each failure focuses the
        // field and scrolls it into view before returning.
        if (binding.lnrEmail.visibility == View.VISIBLE && !Utils.isEmpty(binding.edtEmail)) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_enter_email))
            return false
        }

        if (binding.lnrEmail.visibility == View.VISIBLE && !Utils.isEmailValid(
                binding.edtEmail.text.toString()
            )
        ) {
            binding.edtEmail.requestFocus()
            focusOnView(binding.lnrEmail)
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_please_enter_valid_email))
            return false
        }

        if (binding.lnrMobile.visibility == View.VISIBLE && !Utils.isEmpty(binding.edtMobile)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_enter_mobile))
            return false
        }

        // The length must lie within minLength..maxLength inclusive. For example, with min 10 and
        // max 10 only a 10-character number passes. With both left at 0, any non-empty number
        // fails.
        if (binding.lnrMobile.visibility == View.VISIBLE && (binding.edtMobile.text.toString().length > maxLength || binding.edtMobile.text.toString().length < minLength)) {
            binding.edtMobile.requestFocus()
            focusOnView(binding.lnrMobile)
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }
        return true
    }

    fun updateUserApiCall() {
        val user = NorviRex.getApp().currentUser
        if (user != null) {
            val jsonObject1 = JsonObject()
            try {

                // Only the user_id key and its value are sent encrypted. All other fields go as
                // plain text.
                jsonObject1.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(user.userId.toString()))
                jsonObject1.addProperty("name", user.name)
                jsonObject1.addProperty("city_id", user.cityId.toString())
                jsonObject1.addProperty("gender", user.gender)
                jsonObject1.addProperty("email", binding.edtEmail.text.toString())
                // Optional profile fields are sent only when set: ids above 0 and a non-empty
                // batting hand.
                if (user.pkPlayingRoleId > 0) {
                    jsonObject1.addProperty("playing_role_id", user.pkPlayingRoleId.toString())
                }
                if (!Utils.isEmptyString(user.battingHand)) {
                    jsonObject1.addProperty("batting_hand", user.battingHand)
                }

                if (user.pkBowlingTypeId > 0) {
                    jsonObject1.addProperty("bowling_type_id", user.pkBowlingTypeId.toString())
                }
                jsonObject1.addProperty("dob", user.dob)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.d("updateUserProfileV2 request $jsonObject1")
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    jsonObject1
                ), UpdateUserCallback(user, this)
            )
        }
    }

    fun updateUserMobileNumber() {
        val jsonObject1 = JsonObject()
        val user = NorviRex.getApp().currentUser
        if (user != null) {
            jsonObject1.addProperty("country_code", user.countryCode)
            // The mobile number is paired with the stored country code, not with one chosen on
            // this screen.
            jsonObject1.addProperty("mobile", binding.edtMobile.text.toString())

            Logger.d("updateUserMobileNumber $jsonObject1")
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserMobileNumber(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    jsonObject1
                ), UpdateUserMobileNumberCallback(user, this))
        }
    }

    fun focusOnView(editView: View) {
        // Posting defers the scroll until after pending layout, so the target view's top is
        // current. top is measured from the view's own parent, so the offset is exact only for a
        // direct child of the scroll content.
        binding.scrollView.post {
            binding.scrollView.scrollTo(0, editView.top)
        }
    }

}
