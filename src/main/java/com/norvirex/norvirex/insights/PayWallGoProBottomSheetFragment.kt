/*
 * Shows a bottom-sheet paywall that loads pro plans from the server, fills in store prices and
 * opens a payment screen for the chosen plan. onViewCreated either sends the user to
 * ActivityChooseProPlan or binds the click handlers and requests the paywall data. The response is
 * parsed into proLandingV3Model, then an adapter is built with a default selection and selectPlan
 * fills the notes and button text. Finally getProProductData merges prices, from cached preference
 * JSON or from a Play Billing query, into the plans through updateAdapterPrices.
 * proLandingV3Model, planAdapter and proPlanGoogleList are shared by these steps, and binding is
 * read with safe calls because it is cleared when the view is destroyed.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.PayWallGoProBottomSheetDialogBinding
import com.norvirex.norvirex.insights.adapter.PayWallGoProPlanAdapterKt
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProLandingV3Model
import com.norvirex.norvirex.model.ProLandingV3Plan
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class PayWallGoProBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var sourceTag: String = ""
    /**
     * Replaced by the parsed server response; later methods force-unwrap its plans list, so plans
     * must be non-null once parsing has run.
     */
    var proLandingV3Model: ProLandingV3Model? = ProLandingV3Model()
    internal var planAdapter: PayWallGoProPlanAdapterKt? = null

    private var billingClient: BillingClient? = null

    /**
     * Pairs of product id and formatted price, either parsed from cached JSON or filled by the
     * billing query; only this class can replace the list.
     */
    var proPlanGoogleList = ArrayList<InAppProduct>()
        private set

    /**
     * When true, onViewCreated opens the plan-choosing activity with is_skip_screen and dismisses
     * without loading any paywall data.
     */
    var isSkipShowingPlan: Boolean = false
    /**
     * Set in onCreateView and nulled in onDestroyView, so callbacks that arrive late find it null
     * and their ?. calls do nothing.
     */
    private var binding: PayWallGoProBottomSheetDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style set here is what theme returns when onCreateDialog builds the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The design_bottom_sheet view can only be found once the dialog is shown; forcing
        // STATE_EXPANDED opens the sheet fully instead of at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Set the state to STATE_EXPANDED
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PayWallGoProBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Signed-in users whose isPro flag is 1 have the sheet dismissed.
        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) {
            dismiss()
        }
        if (isSkipShowingPlan) {
            val intent = Intent(requireActivity(), ActivityChooseProPlan::class.java)
            intent.putExtra("pro_from_tag", sourceTag)
            intent.putExtra("is_skip_screen", true)
            startActivity(intent)
            dismiss()
        } else {
            bindWidgetEventHandler()
            getPayWallScreenData()
        }
    }


    fun bindWidgetEventHandler() {
        binding?.btnContinueWithPlan?.setOnClickListener {
            // Sends the plan at the adapter's selectedPos; addPaymentRequest returns at once if
            // that item is null.
            addPaymentRequest(planAdapter?.data?.get(planAdapter?.selectedPos!!))
        }

        binding?.recyclerViewPlan?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The adapter highlight and the note and button text are updated from the same
                // index, so the two stay in step.
                planAdapter?.onPlanSelect(position)
                selectPlan(position)
            }
        })
    }

    fun getPayWallScreenData() {
        // Sends the device id, access token and sourceTag; on error the call is only logged and
        // the sheet keeps its layout defaults.
        ApiCallManager.enqueue("getPayWallScreenData", NorviRex.apiClient.getPayWallScreenData(Utils.udid(activity), NorviRex.getApp().accessToken, sourceTag), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getPayWallScreenData err $err")
                } else {

                    try {
                        Logger.d("getPayWallScreenData ${response?.jsonObject}")
                        val gson = Gson()
                        // Any exception from parsing or binding, including a null plans list
                        // hitting !!, is caught below and printed.
                        proLandingV3Model = gson.fromJson(response?.jsonObject.toString(), ProLandingV3Model::class.java)

                        binding?.tvTitle?.text = proLandingV3Model?.title
                        binding?.tvDescription?.text = proLandingV3Model?.description

                        if (proLandingV3Model?.plans!!.isNotEmpty()) {
                            planAdapter = PayWallGoProPlanAdapterKt(R.layout.raw_pay_wall_go_pro_item, proLandingV3Model?.plans!!, false)
                            // With more than one plan the second is preselected: for 3 plans
                            // selectedPos is 1, for a single plan it is 0.
                            val selectedPos = if (proLandingV3Model?.plans!!.size > 1) 1 else 0
                            planAdapter?.selectedPos = selectedPos
                            binding?.recyclerViewPlan?.adapter = planAdapter
                            selectPlan(selectedPos)
                            // Prices are requested only after the adapter exists, so
                            // updateAdapterPrices has an adapter to push the new data into.
                            getProProductData()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Cached prices are used when present; otherwise product ids stored in preferences drive a
     * Play Billing query whose results are cached for next time.
     */
    fun getProProductData() {
        // Prices stored from an earlier Play Billing query are used when present
        val jsonPrice = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("pref_key_pro_plan_and_price")
        Logger.d("GOOGLE PLAY PRICING $jsonPrice")
        if (!Utils.isEmptyString(jsonPrice)) {

            proPlanGoogleList.clear()
            val listType = object : TypeToken<List<InAppProduct>>() {}.type
            proPlanGoogleList = Gson().fromJson(jsonPrice, listType)
            updateAdapterPrices()
        } else {
            // Holds a JSON array of product id strings; if this is empty too, nothing is queried
            // and the plans keep the prices sent by the server.
            val jsonObj = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("pref_google_play_pro_plan")
            if (!Utils.isEmptyString(jsonObj)) {
                val gson = Gson()
                Logger.d(jsonObj)
                proPlanGoogleList.clear()

                val listType = object : TypeToken<List<String>>() {}.type
                val proPlanList: ArrayList<String> = gson.fromJson(jsonObj, listType)

                // The purchase listener is empty because this client is used only to query product
                // details.
                billingClient = BillingClient.newBuilder(requireActivity()).enablePendingPurchases().setListener { _, _ -> }
                    .build()

                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        Logger.d("onBillingServiceDisconnected")
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Logger.d("onBillingSetupFinished")
                        val productDetails: MutableList<QueryProductDetailsParams.Product> = mutableListOf()
                        proPlanList.forEach {
                            // Every stored id is queried as an in-app product.
                            productDetails.add(QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build())
                        }
                        val queryProductDetailsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productDetails).build()


                        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { p0, productDetails ->
                            productDetails.forEach {
                                // For in-app products the formatted price comes from the one-time
                                // purchase offer.
                                proPlanGoogleList.add(InAppProduct(it.productId, it.oneTimePurchaseOfferDetails!!.formattedPrice))
                            }

                            val plansObj = Gson().toJsonTree(proPlanGoogleList).asJsonArray
                            Logger.d("GOOGLE PLAY PRICING Plans $plansObj")

                            // Saving the list and a sync time under these keys means the next open
                            // takes the cached branch above with no billing connection.
                            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putString("pref_key_pro_plan_and_price", plansObj.toString())
                            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putLong("pref_key_pro__plan_sync_time", System.currentTimeMillis())

                            // Prices reach the adapter on the UI thread; if the fragment has no
                            // activity the prices are still cached but not shown.
                            activity?.runOnUiThread {
                                updateAdapterPrices()
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * For each plan, each store entry whose id equals productId sets formattedPrice, and one equal
     * to discountProductId sets discountedPrice. For example, a plan with productId p1 and
     * discountProductId p2, given entries (p1, "5.00") and (p2, "3.00"), gets formattedPrice
     * "5.00" and discountedPrice "3.00".
     */
    fun updateAdapterPrices() {
        Logger.d("GOOGLE PLAY proLandingV3Model?.plans!!.size - 2 -- ${proLandingV3Model?.plans!!.size}")
        for (a in 0..proLandingV3Model?.plans!!.size - 1) {
            for (price in proPlanGoogleList) {

                if (price.productId == proLandingV3Model?.plans!![a].productId) {
                    proLandingV3Model?.plans!![a].formattedPrice = price.productPrice
                } else if (price.productId == proLandingV3Model?.plans!![a].discountProductId) {
                    proLandingV3Model?.plans!![a].discountedPrice = price.productPrice
                }
            }
        }
        // Hands the updated plans list to the adapter and redraws every row.
        planAdapter?.setNewData(proLandingV3Model?.plans!!)
        planAdapter?.notifyDataSetChanged()
    }

    /**
     * Joins the plan's features with the bullet string and two spaces on each side, so ["Ads
     * free", "Offline"] becomes "Ads free  <bullet>  Offline". An empty feature list gives an
     * empty note, and a null one throws on !!.
     */
    fun selectPlan(selectedIndex: Int) {
        val item = proLandingV3Model?.plans?.get(selectedIndex)

        var planNotes = ""

        for (a in 0..item?.features!!.size - 1) {
            if (a == 0) {
                planNotes = item.features!![a]
            } else {
                planNotes = "${planNotes}  ${getString(R.string.bullet)}  ${item.features!![a]}"
            }
        }

        binding?.tvPlanWiseNote?.text = planNotes
        binding?.btnContinueWithPlan?.text = proLandingV3Model?.plans?.get(selectedIndex)?.buttonText

    }

    companion object {
        /**
         * Only sets sourceTag, so isSkipShowingPlan stays false and the plan list is shown.
         */
        fun newInstance(sourceTag: String): PayWallGoProBottomSheetFragmentKt {
            val payWallPlanListBottomSheetFragment = PayWallGoProBottomSheetFragmentKt()
            payWallPlanListBottomSheetFragment.sourceTag = sourceTag
            return payWallPlanListBottomSheetFragment
        }

        fun newInstance(sourceTag: String, isSkipShowingPlan: Boolean): PayWallGoProBottomSheetFragmentKt {
            val payWallPlanListBottomSheetFragment = PayWallGoProBottomSheetFragmentKt()
            payWallPlanListBottomSheetFragment.sourceTag = sourceTag
            payWallPlanListBottomSheetFragment.isSkipShowingPlan = isSkipShowingPlan
            return payWallPlanListBottomSheetFragment
        }
    }

    /**
     * Copies the chosen plan into a PaymentRequestDetails with "go_pro" as the purpose, an empty
     * coupon, fixed event names and the source tag in upper case.
     */
    fun addPaymentRequest(item: ProLandingV3Plan?) {
        if (item == null) return
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = item.title
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = item.note
        paymentRequestDetails.planId = item.planId
        paymentRequestDetails.price = item.price
        paymentRequestDetails.currency = item.currency
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = sourceTag.uppercase()
        paymentRequestDetails.productId = item.productId
        paymentRequestDetails.productDescription = item.productDescription
        paymentRequestDetails.paymentSuccessFullEventName = "ch_pro_red_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "ch_pro_red_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "ch_pro_red_payment_gateway"

        // A stored flag equal to 1 selects the alternate payment activity; any other value selects
        // the Google Play one.
        val intent = if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("key_pref_alternate_billing_enabled") == 1) {
            Intent(activity, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(activity, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, 1)
        Utils.activityChangeAnimationSlide(activity, true)
        // The host activity is finished after launching payment unless it is NewsFeedActivity.
        if (activity !is NewsFeedActivity) {
            activity?.finish()
        }
    }

    /**
     * Adds the fragment without a back stack entry and allows state loss, so showing it after the
     * host has saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

}
