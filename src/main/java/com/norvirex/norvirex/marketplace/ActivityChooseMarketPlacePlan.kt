/*
 * Shows the market place plans fetched from the server and lets the user choose one. The user then
 * moves on by one of several routes: contact through WhatsApp or the dialer, open the category
 * screen, publish directly, or open a payment screen. `initControl` reads the intent extras before
 * `getMarketPlacePlanData` sends them and filters the plans with them, so `onCreate` must keep
 * that order. `planList`, `planAdapter`, `planId` and `marketPlaceId` are shared between the
 * loading callback, the click handlers and `onActivityResult`. Child screens report back through
 * `onActivityResult`, which usually finishes this screen with `RESULT_OK`.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketPostPlansBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.insights.MakePaymentGooglePlayActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlacePlanAdapter
import com.norvirex.norvirex.marketplace.model.MarketPlacePlan
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Display payment details before place an order for Market Place
 */
class ActivityChooseMarketPlacePlan : BaseActivity() {

    lateinit var binding: ActivityMarketPostPlansBinding
    /**
     * Request code for the category screen; `onActivityResult` either keeps this screen open
     * (upgrade flow) or finishes it.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    private var dialog: Dialog? = null
    /**
     * Request code for the payment screens; their result intent is passed unchanged to this
     * screen's caller.
     */
    private val REQUEST_PAYMENT = 100
    /**
     * Filled by `getMarketPlacePlanData` and handed to the adapter; the row click handler indexes
     * it by the tapped position.
     */
    private var planList = ArrayList<MarketPlacePlan>()
    /**
     * -1 means no existing post, >0 an existing one; it drives the title, the back behaviour and
     * the wipe check on Next. It is nullable because it is read through `extras?`.
     */
    private var marketPlaceId: Int? = -1
    /**
     * Sent with the plan request and then overwritten with `seller_id` from the response;
     * analytics report "Add Post" when it is above 0 and "Profile" otherwise.
     */
    private var sellerId: Int? = -1
    /**
     * When true, Next leads to the category screen, the note is shown and every plan is listed
     * with the current plan preselected.
     */
    private var isPlanSelectMode = false
    /**
     * Plan the user already has. In select mode it picks the preselected row; otherwise a value
     * above 0 limits the list to that one plan.
     */
    private var planId: Int? = -1
    private var planAdapter: MarketPlacePlanAdapter? = null
    /**
     * Forwarded unchanged as `is_tournament_edit` to the category screen; `onActivityResult`
     * recomputes it.
     */
    private var isEditMode: Boolean? = false
    /**
     * Only read in `onBackPressed`, where true returns `RESULT_OK` to the caller.
     */
    private var isUpdateRequest = false
    /**
     * Both WhatsApp values come from the plan response and are used only for plans marked as
     * disabled for payment.
     */
    private var whatsAppContactNumber = ""
    private var whatsAppContactMessage = ""


    /**
     * `initControl` must run before `getMarketPlacePlanData`, because the request sends
     * `marketPlaceId` and `sellerId`, and the parsing depends on `isPlanSelectMode` and `planId`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketPostPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        initControl()
        getMarketPlacePlanData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            //  LiveEvent
            try {
                // Analytics run before the selection is validated; a missing adapter or bad index
                // throws inside this try and is only printed, so the click still goes on.
                FirebaseHelper.getInstance(this).logEvent(
                    "market_choose_plan_next_click",
                    *arrayOf(
                        "planAmount",
                        String.format("%s", planAdapter?.data!![planAdapter?.selectedPos!!].planPrice),
                        "source",
                        if (sellerId!! > 0) "Add Post" else "Profile"
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // `getOrNull` with a -1 fallback yields null when there is no adapter, no selection or
            // an out-of-range index, for example an empty list with `selectedPos` 0, so nothing
            // happens.
            if (planAdapter?.data?.getOrNull(planAdapter?.selectedPos ?: -1) == null) {
                return@setOnClickListener
            }

            // A plan with `isDisableForPayment` 1 cannot be bought here. WhatsApp is tried first;
            // when `startShareWhatsAppStatus` returns false, the dialer opens with the same
            // number, and if that throws, an error bar is shown.
            if (planAdapter?.data!![planAdapter?.selectedPos!!].isDisableForPayment == 1) {
                if (!Utils.startShareWhatsAppStatus(
                        this@ActivityChooseMarketPlacePlan,
                        whatsAppContactMessage,
                        whatsAppContactNumber
                    )
                ) {
                    //Open Dialer
                    try {
                        val intent =
                            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$whatsAppContactNumber"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        this@ActivityChooseMarketPlacePlan.showBottomErrorBar(
                            getString(R.string.error_device_not_supported)
                        )
                    }
                }
            } else {
                // In select mode with an existing post, choosing a plan other than `planId` first
                // wipes the post's data on the server, and navigation happens in the wipe
                // callback. Example: `planId` 2, selected plan 5, `marketPlaceId` 40 gives a wipe.
                // When `planId` is -1 or matches the selection, the next branch opens the category
                // screen directly.
                if (isPlanSelectMode && (planId == null || planId != -1) && (planId!! != planAdapter?.data!![planAdapter?.selectedPos!!].planId) && marketPlaceId!! > 0) {
                    wipeMarketPostData()
                    return@setOnClickListener
                } else if (isPlanSelectMode) {
                    // Same extras as the wipe callback; `is_upgrade_plan` true makes
                    // `onActivityResult` keep this screen open when the category screen returns.
                    val intent =
                        Intent(this@ActivityChooseMarketPlacePlan, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("extra_plan_id", planAdapter?.data!![planAdapter?.selectedPos!!].planId)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_tournament_edit", isEditMode)
                    intent.putExtra("is_upgrade_plan", true)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                    Utils.activityChangeAnimationSlide(this@ActivityChooseMarketPlacePlan, true)
                } else {
                    // Outside select mode, the selected plan goes either to direct publishing or
                    // to payment.
                    showPaymentSelectionDialog(planAdapter?.selectedPos)
                }
            }

        }

        // The cancel button goes through `onBackPressed`, so it gets the same confirmation and
        // result handling as the back key.
        binding.btnCancel.setOnClickListener {
            try {
                //live event
                FirebaseHelper.getInstance(this).logEvent(
                    "cancel_market_plan",
                    *arrayOf(
                        "planAmount",
                        String.format("%s", planAdapter?.data!![planAdapter?.selectedPos!!].planPrice)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onBackPressed()
        }

        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The button text follows the tapped plan: "contact us" for plans disabled for
                // payment and "next" otherwise, which matches the branch Next will take.
                planAdapter!!.onPlanSelect(position)
                //check for visible whatsapp btn or not
                if (planList[position].isDisableForPayment == 1) {
                    binding.btnNext.setText(R.string.contact_us)
                } else {
                    binding.btnNext.setText(R.string.next)
                }
            }
        })
    }

    /**
     * Sends the existing post id and the newly selected plan id to the wipe endpoint. Only on
     * success does it open the category screen in upgrade mode; on error it shows the message and
     * stays.
     */
    private fun wipeMarketPostData() {
        val jsonObjectCall: Call<JsonObject> = NorviRex.apiClient.wipeMarketPlaceData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            marketPlaceId!!,
            planAdapter?.data!![planAdapter?.selectedPos!!].planId!!
        )
        // The dialog is kept in a field so the callback, and `onStop` while loading, can hide it.
        dialog = Utils.showProgress(this@ActivityChooseMarketPlacePlan, true)
        ApiCallManager.enqueue(
            "wipeMarketPlaceData", jsonObjectCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("wipeMarketPlaceData err $err")
                        Utils.hideProgress(dialog)
                        this@ActivityChooseMarketPlacePlan.showBottomErrorBar(err.message!!)

                        return
                    }
                    Logger.d("wipeMarketPlaceData  ${response!!.data}")
                    Utils.hideProgress(dialog)
                    response.jsonObject

                    //Next Page
                    val intent =
                        Intent(this@ActivityChooseMarketPlacePlan, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("extra_plan_id", planAdapter?.data!![planAdapter?.selectedPos!!].planId)
                    intent.putExtra("market_place_id", marketPlaceId!!)
                    intent.putExtra("is_tournament_edit", isEditMode)
                    intent.putExtra("is_upgrade_plan", true)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                    Utils.activityChangeAnimationSlide(this@ActivityChooseMarketPlacePlan, true)
                }
            }
        )
    }

    /**
     * Returns with no action for a null position. A plan id of 0 is published at once without
     * payment. Any other plan is packed into `PaymentRequestDetails` and opened in one of two
     * payment activities.
     */
    private fun showPaymentSelectionDialog(position: Int?) {
        if (position == null) {
            return
        }
        // Plan id 0 skips payment entirely and activates the post through `publishMarketPlace`.
        if (planAdapter?.data!![position].planId == 0) {
            publishMarketPlace(marketPlaceId)
            return
        }

        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = getString(R.string.buy_market_plan)
        paymentRequestDetails.planTitle =
            "Your Plan : " + planAdapter?.data!![position].planName
        paymentRequestDetails.paymentFor = "market_place"
        paymentRequestDetails.planId = planAdapter?.data!![position].planId
        paymentRequestDetails.price = planAdapter?.data!![position].planPrice
        paymentRequestDetails.currency = planAdapter?.data!![position].currency
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = ""
        paymentRequestDetails.productId = planAdapter?.data!![position].productId
        paymentRequestDetails.productDescription = planAdapter?.data!![position].productDescription
        // By this point `sellerId` holds the value from the plan response, not the intent extra.
        paymentRequestDetails.sellerOrJobUserId = sellerId
        paymentRequestDetails.marketPlaceOrJobOrTournamentId = marketPlaceId

        val intent: Intent
        // A stored flag equal to 1 selects the alternate-billing payment screen; any other value
        // uses the Google Play screen.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger(
                "key_pref_alternate_billing_enabled"
            ) == 1
        ) {
            intent = Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            intent = Intent(this, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        // The result comes back under `REQUEST_PAYMENT`, where it is forwarded to the caller and
        // this screen finishes.
        startActivityForResult(intent, REQUEST_PAYMENT)
        Utils.activityChangeAnimationSlide(this, true)

    }

    /**
     * Calls `activeMarketPlace` with status 1 and today's date as yyyy-MM-dd. On success it
     * returns `RESULT_OK` and finishes; on error it shows the message and stays. A null id does
     * nothing.
     */
    private fun publishMarketPlace(marketPlaceId: Int?) {
        if (marketPlaceId == null) {
            return
        }
        val jsonObjectCall: Call<JsonObject> = NorviRex.apiClient.activeMarketPlace(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            marketPlaceId, 1,
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )
        dialog = Utils.showProgress(this@ActivityChooseMarketPlacePlan, true)
        ApiCallManager.enqueue(
            "activeMarketPlace", jsonObjectCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        this@ActivityChooseMarketPlacePlan.showBottomErrorBar(
                            "",
                            err.message!!
                        )
                        Utils.hideProgress(dialog)
                        return
                    }

                    Logger.d("activeMarketPlace ${response!!.data}")
                    // The result is set before `finish` so the caller receives `RESULT_OK`.
                    setResult(Activity.RESULT_OK)
                    finish()
                    Utils.hideProgress(dialog)
                }
            }
        )
    }

    /**
     * Checks are made in order: if this is the last activity, the news feed opens on a cleared
     * task. Otherwise an update request returns OK, select mode simply closes, and an existing
     * post asks for confirmation. A null `marketPlaceId` also counts as existing here, since it is
     * not -1. Anything else closes the screen.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            val i = Intent(this, NewsFeedActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
            Utils.activityChangeAnimationSlide(this, true)
            return
        } else if (isUpdateRequest == true) {
            setResult(Activity.RESULT_OK, Intent())
            Utils.finishActivitySlide(this)
            return
        } else if (isPlanSelectMode) {
            Utils.finishActivitySlide(this)
            return
        } else if (marketPlaceId != -1) {
            showCancelConfirmation()
        } else {
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * Only `btnAction` is handled: it returns `RESULT_OK`, closes the screen and sets the stored
     * `pref_kay_ad_options_help` flag to false.
     */
    private fun showCancelConfirmation() {
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.btnAction -> {
                    setResult(Activity.RESULT_OK)
                    Utils.finishActivitySlide(this)
                    val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    pref.putBoolean("pref_kay_ad_options_help", false)
                }
            }
        }
        Utils.showAlertNew(
            this, getString(R.string.cancel_ad), getString(R.string.cancel_payment_msg), "",
            true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false
        )
    }

    /**
     * Loads plans for the post, seller and the user's current country, then fills `planList` and
     * creates or refreshes the adapter.
     */
    private fun getMarketPlacePlanData() {
        dialog = Utils.showProgress(this@ActivityChooseMarketPlacePlan, true)
        ApiCallManager.enqueue(
            "getMarketPlacePlanData", NorviRex.apiClient.getMarketPlacePlanData(
                Utils.udid(this@ActivityChooseMarketPlacePlan),
                NorviRex.getApp().accessToken,
                marketPlaceId!!,
                sellerId!!,
                NorviRex.getApp().database.currentUserCountryId
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        this@ActivityChooseMarketPlacePlan.showBottomErrorBar(err.message!!)
                        return
                    }
                    Utils.hideProgress(dialog)
                    val jsonObject: JSONObject = response!!.jsonObject
                    Logger.d("getMarketPlacePlanData $jsonObject")
                    try {
                        // `optInt` and `optString` return 0 and an empty string for missing keys,
                        // so an absent `seller_id` becomes 0.
                        sellerId = jsonObject.optInt("seller_id")
                        whatsAppContactNumber = jsonObject.optString("whatsapp_contact_number")
                        whatsAppContactMessage = jsonObject.optString("whatsapp_contact_message")
                        // For signed-in users, the seller id is written into the current user,
                        // which is then stored again through `loginUser`.
                        if (!NorviRex.getApp().isGuestUser) {
                            val currentUser = NorviRex.getApp().currentUser!!
                            currentUser.sellerId = sellerId ?: -1
                            NorviRex.getApp().loginUser(currentUser.toJson())
                        }
                        val plansArray = jsonObject.optJSONArray("plans_details")
                        // Without `plans_details`, the adapter stays null; `onRestart` then
                        // fetches again and `onStop` still hides the dialog.
                        if (plansArray == null) {
                            return
                        }
                        // Stays 0 unless select mode finds the current plan; outside select mode,
                        // index 0 is the only plan kept when filtering by `planId`.
                        var selectedPos = 0
                        for (i in 0 until plansArray.length()) {
                            val planJsonResponse = plansArray.optJSONObject(i)
                            if (planJsonResponse != null) {
                                val plan = Gson().fromJson(
                                    planJsonResponse.toString(),
                                    MarketPlacePlan::class.java
                                )
                                // Example: outside select mode with `planId` 7, only plan 7 is
                                // kept; with -1 or null every plan is kept. In select mode every
                                // plan is kept, and `selectedPos` becomes the response index of
                                // plan 7.
                                if (isPlanSelectMode) {
                                    planList.add(plan)
                                    if (plan.planId == planId) {
                                        selectedPos = i
                                    }
                                } else {
                                    if ((planId ?: -1) > 0) {
                                        if (plan.planId == planId) {
                                            planList.add(plan)
                                        }
                                    } else {
                                        planList.add(plan)
                                    }
                                }
                            }


                        }

                        // The first load creates the adapter and attaches it; later loads reuse
                        // it, set the selection and notify.
                        if (planAdapter == null) {
                            planAdapter =
                                MarketPlacePlanAdapter(
                                    R.layout.raw_market_place_plan,
                                    this@ActivityChooseMarketPlacePlan,
                                    planList, true
                                )
                            planAdapter?.selectedPos = selectedPos
                            binding.rvPostPlans.adapter = planAdapter
                        } else {
                            planAdapter?.selectedPos = selectedPos
                            planAdapter!!.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * Sets a vertical list and reads each extra only when present, so absent extras keep the
     * defaults of -1 and false.
     */
    private fun initControl() {
        binding.rvPostPlans.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (intent != null && intent.hasExtra("market_place_id")) {
            marketPlaceId = intent.extras?.getInt("market_place_id", -1)
        }
        if (intent != null && intent.hasExtra("seller_id")) {
            sellerId = intent.extras?.getInt("seller_id", -1)
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode = intent.extras?.getBoolean("is_tournament_edit")
        }
        if (intent != null && intent.hasExtra("is_plan_select_mode")) {
            isPlanSelectMode = intent.extras?.getBoolean("is_plan_select_mode", false) ?: false
        }
        if (intent != null && intent.hasExtra("extra_plan_id")) {
            planId = intent.extras?.getInt("extra_plan_id")
        }

        // Example: not in select mode with `marketPlaceId` 40, the title is "payment details"; in
        // select mode or with no post, it is "choose your plan". The assignment goes through the
        // `setTitle` override below.
        title = if (isPlanSelectMode) {
            getString(R.string.title_choose_your_plan)
        } else {
            if ((marketPlaceId ?: -1) > 0) {
                getString(R.string.payment_details)
            } else {
                getString(R.string.title_choose_your_plan)
            }
        }

        // The note appears only in select mode.
        binding.tvNote.visibility = if (isPlanSelectMode) View.VISIBLE else View.GONE

    }

    /**
     * Pending calls are cancelled by tag. The dialog is hidden here only when plans never loaded,
     * which is the same case in which `onRestart` fetches again.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlacePlanData")
        ApiCallManager.cancelCall("activeMarketPlace")
        ApiCallManager.cancelCall("AddPaymentRequestKt")
        ApiCallManager.cancelCall("getMarketPlacePlanData")
        if (planAdapter == null) {
            Utils.hideProgress(dialog)
        }
    }

    /**
     * Refetches only when the adapter was never created, so a loaded list is not appended twice.
     */
    override fun onRestart() {
        super.onRestart()
        if (planAdapter == null) {
            getMarketPlacePlanData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {

            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When an action bar exists, the title is wrapped in a `SpannableString`, set on the bar and
     * passed to `Utils.findTextViewTitle`; otherwise the default handling applies.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            val typeface =
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            s.setSpan(typeface, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar!!, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Only `RESULT_OK` is handled, and request code 188 is ignored. From the category screen, an
     * upgrade result keeps this screen open and any other result finishes it with OK. A payment
     * result is forwarded with its data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode != 188) {
            if (requestCode == REQUEST_ADD_UPDATE_POST) {
                if (data != null) {
                    if (data.hasExtra("is_upgrade_plan") && data.extras?.getBoolean("is_upgrade_plan", false) == true) {
                        if (data.hasExtra("market_place_id")) {
                            // Example: a returned `market_place_id` of 55 makes `isEditMode` true;
                            // a missing or -1 id makes it false.
                            marketPlaceId = data.extras?.getInt("market_place_id", -1)
                            isEditMode = (marketPlaceId ?: -1) > 0
                        }
                        val selectedPos = planAdapter?.selectedPos ?: 0
                        // `planId` is set to the currently selected plan, so a later Next with a
                        // different plan triggers the wipe check against it.
                        planId = planAdapter?.data?.get(selectedPos)?.planId ?: -1
                        return
                    }
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else if (requestCode == REQUEST_PAYMENT) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

    }
}
