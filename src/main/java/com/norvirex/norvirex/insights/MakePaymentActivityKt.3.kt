package com.norvirex.norvirex.insights

import android.view.View
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.databinding.ActivityMakePaymentBinding
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject
import java.lang.reflect.Type

class MakePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, ProPlanSelectListener,
    OnCreditCardStateChanged {

    lateinit var binding: ActivityMakePaymentBinding
    var paymentRequestDetails: PaymentRequestDetails? = null
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null

    var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    var razorpay: Razorpay? = null
    var activePromoCodeList: ArrayList<PromoCodeModel>? = null
    var planId: Int? = null
    var upiAppsList: ArrayList<UpiAppDetails>? = null
    var banksList: ArrayList<PaymentDataModel>? = null
    var popularBanksList: ArrayList<PaymentDataModel>? = null
    var walletsList: ArrayList<PaymentDataModel>? = null

    fun openEnterUPIBottomSheet() {
        val enterUPIBottomSheet = EnterUPIBottomSheetFragmentKt.newInstance(razorpay)
        enterUPIBottomSheet.show(
            supportFragmentManager,
            enterUPIBottomSheet.tag
        )
    }

    fun getProDrawerPlanData() {
        // Plan data already loaded, no need to fetch it again
        pricingPlanPaymentKt?.let {
            openPlanBottomSheet(it)
            return
        }
        val showProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getProDrawerPlanData",
            NorviRex.apiClient.getProDrawerPlanData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                paymentRequestDetails?.isRenewPlan() ?: 0, paymentRequestDetails?.isUpgradePlan()
                    ?: 0
            ), object : CallbackAdapter() {
                override fun <T : Any?> onSuccess(model: T, message: String?) {
                    // Views are not touched once the activity is finishing. This return also skips
                    // hiding the progress dialog.
                    if (isFinishing) {
                        return
                    }

                    Utils.hideProgress(showProgress)
                    // If "data" is absent, Gson receives a null string and returns null, so the
                    // sheet below is not opened.
                    pricingPlanPaymentKt = Gson().fromJson(
                        (model as JSONObject).optJSONObject("data")?.toString(),
                        InsightPricingPlanPaymentKt::class.java
                    )
                    pricingPlanPaymentKt?.let { openPlanBottomSheet(it) }

                }

                override fun <T : Any?> onError(
                    throwable: Throwable?,
                    errorModel: T,
                    errorCode: Int
                ) {
                    if (isFinishing) {
                        return
                    }
                    Utils.hideProgress(showProgress)
                    Utils.showErrorResponse(
                        this@MakePaymentActivityKt,
                        errorModel as BaseResponse?
                    )
                }
            }
        )
    }

    fun getPaymentScreenPlanData_2() {
        val showProgress = Utils.showProgress(this, true, false)
        ApiCallManager.enqueue(
            "getPaymentScreenPlanData",
            NorviRex.apiClient.getPaymentScreenPlanData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                paymentRequestDetails?.planId ?: 0, paymentRequestDetails?.isRenewPlan() ?: 0
            ), object : CallbackAdapter() {
                override fun <T : Any?> onSuccess(model: T, message: String?) {
                    if (isFinishing) {
                        return
                    }

                    // A renewal reads its plan from "plan_data", every other case from "pro_data".
                    // The result is only stored here and no sheet is opened.
                    pricingPlanPaymentKt = if (paymentRequestDetails?.isRenewPlan() == 1) {
                        Gson().fromJson(
                            (model as JSONObject).optJSONObject("data")?.optString("plan_data"),
                            InsightPricingPlanPaymentKt::class.java
                        )
                    } else {
                        Gson().fromJson(
                            (model as JSONObject).optJSONObject("data")?.optString("pro_data"),
                            InsightPricingPlanPaymentKt::class.java
                        )
                    }
                    Utils.hideProgress(showProgress)

                }

                override fun <T : Any?> onError(
                    throwable: Throwable?,
                    errorModel: T,
                    errorCode: Int
                ) {
                    if (isFinishing) {
                        return
                    }
                    Utils.hideProgress(showProgress)
                    Utils.showErrorResponse(
                        this@MakePaymentActivityKt,
                        errorModel as BaseResponse?
                    )
                }
            }
        )
    }

    fun getPaymentScreenSetting() {
        val showProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getPaymentScreenSetting",
            NorviRex.apiClient.getPaymentScreenSetting(
                Utils.udid(this), NorviRex.getApp().accessToken,
                paymentRequestDetails?.paymentFor
            ), object : CallbackAdapter() {
                override fun <T : Any?> onSuccess(model: T, message: String?) {
                    if (isFinishing) {
                        return
                    }

                    // Each setter accepts a null object, so a response without "data" hides the
                    // sections instead of crashing.
                    val paymentData = (model as JSONObject).optJSONObject("data")
                    setUpiAppsData(paymentData)
                    getNetBankingData(paymentData)
                    setWalletsData(paymentData)

                    Utils.hideProgress(showProgress)

                }

                override fun <T : Any?> onError(
                    throwable: Throwable?,
                    errorModel: T,
                    errorCode: Int
                ) {
                    if (isFinishing) {
                        return
                    }
                    Utils.hideProgress(showProgress)
                    Utils.showErrorResponse(
                        this@MakePaymentActivityKt,
                        errorModel as BaseResponse?
                    )
                }
            }
        )
    }

    fun setWalletsData(paymentData: JSONObject?) {
        val walletsData = paymentData?.optJSONObject("wallets")

        binding.tvWallets.text = walletsData?.optString("title")
        // Visibility starts from the server's "is_enable" flag, and the empty check below can
        // still force it to GONE. The section shows only when it is enabled and has at least one
        // wallet.
        binding.lnrWallets.visibility =
            if (walletsData?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()
        // A missing or empty array leaves walletsList as it was, so an earlier list is kept.
        if ((walletsData?.optJSONArray("wallets")?.length() ?: 0) > 0) {
            val userListType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            walletsList =
                gson.fromJson(walletsData?.optJSONArray("wallets").toString(), userListType)
        }

        if (walletsList.isNullOrEmpty()) {
            binding.lnrWallets.visibility = View.GONE
        }

        // The grid has four columns with 12dp gaps, and the gaps include the outer edges.
        val walletsAdapter = PaymentDataAdapterKt(R.layout.raw_upi_apps, walletsList)
        val spanCount = 4
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        val includeEdge = true
        binding.recyclerViewWallets.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                includeEdge,
                0
            )
        )
        binding.recyclerViewWallets.adapter = walletsAdapter
    }

    fun getNetBankingData(paymentData: JSONObject?) {
        val nBData = paymentData?.optJSONObject("net_banking")

        // Net banking is shown when enabled, unless both the popular and the full bank lists end
        // up empty.
        binding.tvNetBanking.text = nBData?.optString("title")
        binding.lnrNetBanking.visibility =
            if (nBData?.optInt("is_enable") == 1) View.VISIBLE else View.GONE

        val gson = Gson()
        if ((nBData?.optJSONArray("popular_banks")?.length() ?: 0) > 0) {
            val userListType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            popularBanksList = gson.fromJson(
                nBData?.optJSONArray("popular_banks").toString(),
                userListType
            )
        }

        if ((nBData?.optJSONArray("banks")?.length() ?: 0) > 0) {
            val userListType: Type = object : TypeToken<ArrayList<PaymentDataModel>>() {}.type
            banksList = gson.fromJson(nBData?.optJSONArray("banks").toString(), userListType)
        }

        if (popularBanksList.isNullOrEmpty() && banksList.isNullOrEmpty()) {
            binding.lnrNetBanking.visibility = View.GONE
        }


    }

    fun setUpiAppsData(paymentData: JSONObject?) {
        val uiPData = paymentData?.optJSONObject("upi")

        // Unlike the other sections, this uses getString, so a "upi" object without "title" throws
        // JSONException.
        binding.tvUpi.text = uiPData?.getString("title")

        // The list is cleared before refilling, so a repeat call does not duplicate entries.
        upiAppsList?.clear()

        uiPData?.let {
            // Installed UPI apps are offered only when intent payments are enabled and the
            // subscription box is unchecked.
            if (it.optInt("is_upi_intent_enable") == 1 && !binding.cbIsUPISubscription.isChecked) {
                // Show Upi apps
                BaseRazorpay.getAppsWhichSupportUpi(this) {
                    Logger.d("upi app --- ${it.size}")
                    it.forEach {
                        upiAppsList?.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName))
                    }
                }
            }

            if (it.optInt("is_upi_enable") == 1) {
                // This manual-entry item has an empty icon and package. It is appended after any
                // apps added by this point.
                upiAppsList?.add(UpiAppDetails("Enter UPI", "", ""))
            }

            // The options row is hidden when neither installed apps nor manual entry were added.
            binding.lnrUPIOptions.visibility =
                if (upiAppsList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The adapter and its spacing decoration are created once. Later calls only refresh the
        // same list instance the adapter holds.
        if (upiAppsAdapterKt == null) {
            upiAppsAdapterKt = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiAppsList, packageManager)
            val spanCount = 4
            val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
            val includeEdge = true
            binding.recyclerViewUPIOptions.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount,
                    spacing,
                    includeEdge,
                    0
                )
            )
            binding.recyclerViewUPIOptions.adapter = upiAppsAdapterKt
        } else {
            upiAppsAdapterKt?.notifyDataSetChanged()
        }
    }


    fun getProActiveOffers() {
        val showProgress = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getProActiveOffers",
            NorviRex.apiClient.getProActiveOffers(
                Utils.udid(this), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun <T : Any?> onSuccess(model: T, message: String?) {
                    if (isFinishing) return
                    updateActivePromoCode()
                    Utils.hideProgress(showProgress)
                }

                override fun <T : Any?> onError(
                    throwable: Throwable?,
                    errorModel: T,
                    errorCode: Int
                ) {
                    if (isFinishing) return
                    Utils.hideProgress(showProgress)
                    Utils.showErrorResponse(
                        this@MakePaymentActivityKt,
                        errorModel as BaseResponse?
                    );
                }
            }
        )
    }

    fun updateActivePromoCode() {
        // A null or empty offer list hides both the header and the list.
        if (activePromoCodeList.isNullOrEmpty()) {
            binding.tvActiveOffer.visibility = View.GONE
            binding.recyclerViewActiveOffers.visibility = View.GONE
            return
        }

        // The first build filters offers by the plan id from the request details. Later refreshes
        // filter by the planId field and swap the data into the existing adapter.
        if (proActiveOffersAdapterKt == null) {
            val filterProMembership: List<PromoCodeModel> =
                activePromoCodeList!!.filter { it.validPlans!!.contains(paymentRequestDetails?.planId.toString()) }
            // When no offer matches the plan, the section stays hidden and no adapter is created,
            // so the next call takes this branch again.
            if (!filterProMembership.isNullOrEmpty()) {
                proActiveOffersAdapterKt =
                    ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers, filterProMembership);
                binding.recyclerViewActiveOffers.adapter = proActiveOffersAdapterKt
                binding.tvActiveOffer.visibility = View.VISIBLE
                binding.recyclerViewActiveOffers.visibility = View.VISIBLE
            } else {
                binding.tvActiveOffer.visibility = View.GONE
                binding.recyclerViewActiveOffers.visibility = View.GONE
            }
        } else {
            val filterProMembership: List<PromoCodeModel> =
                activePromoCodeList!!.filter { it.validPlans!!.contains(planId.toString()) }
            if (!filterProMembership.isNullOrEmpty()) {
                binding.tvActiveOffer.visibility = View.VISIBLE
                binding.recyclerViewActiveOffers.visibility = View.VISIBLE
                proActiveOffersAdapterKt?.setNewData(filterProMembership)
            } else {
                binding.tvActiveOffer.visibility = View.GONE
                binding.recyclerViewActiveOffers.visibility = View.GONE
            }
        }

    }

}
