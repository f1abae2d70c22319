/*
 * Shows a server-fetched list of limited offers in a RecyclerView, with a button that opens plan
 * selection. onCreate inflates the layout, then initData reads intent extras, sets up the list and
 * starts getLimitedOffersData. That method shows a progress dialog, enqueues a named API call and,
 * on success, parses the returned JSON array with Gson into ProLearnMoreData items. offersDialog
 * is shared between the request callback and the onStop/onRestart pair, so a request still pending
 * when the screen stops is asked again on return. An OK result from the plan screen is passed back
 * to this screen's caller, and the screen then closes.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProWhatCricInsightsBinding
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.ProLearnMoreData
import com.norvirex.norvirex.user.adapter.LimitedOffersListAdapterKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

import java.util.ArrayList

class LimitedOfferListActivityKt : BaseActivity() {
    lateinit var binding: ActivityProWhatCricInsightsBinding

    internal var learnMoreList = ArrayList<ProLearnMoreData>()
    internal var limitedOffersListAdapterKt: LimitedOffersListAdapterKt? = null
    /**
     * Request code for plan selection; onActivityResult matches on it to forward the payment
     * result.
     */
    private val REQUEST_PAYMENT = 100
    var hideGoPro = false
    /**
     * The share menu action does nothing while this is blank, and it starts empty.
     */
    var shareText: String = ""
    var source: String? = ""
    // The dialog of an offers request not yet answered; onStop hides it and onRestart asks again.
    private var offersDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProWhatCricInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()

    }

    fun initData() {

        // Defaults to false when the extra is absent.
        hideGoPro = intent.getBooleanExtra("extra_hide_go_pro", false)
        // Null when the intent has no extras at all, or empty when only the key is missing; it is
        // sent as the "source" parameter of the visit event below.
        source = intent.extras?.getString("isFromSource", "")
        binding.rvList.layoutManager = LinearLayoutManager(this@LimitedOfferListActivityKt)
        binding.rvList.setPadding(0, Utils.convertDp2Pixels(this@LimitedOfferListActivityKt, 12), 0, 0)
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false)
        title = getString(R.string.offers)
        // Hidden only for a logged-in user whose isPro equals 1. Guests short-circuit before
        // currentUser is read, so they always see the button.
        binding.btnPrimaryAction.visibility = if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) View.GONE else View.VISIBLE
        binding.btnPrimaryAction.text = getString(R.string.btn_become_pro)
        getLimitedOffersData()
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_pro_limited_offer_visit",
                "source",
                source
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLimitedOffersData() {
        // Kept both in a local, for the callback to hide, and in offersDialog, so onStop can hide
        // it and onRestart can tell the request never finished.
        val progressDialog = Utils.showProgress(this, true)
        offersDialog = progressDialog
        // The same name is the key onStop passes to cancelCall.
        ApiCallManager.enqueue("getLimitedOffersData",
            NorviRex.apiClient.getLimitedOffersData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    err: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    Utils.hideProgress(progressDialog)
                    // Clearing this marks the request as answered, so a later onRestart does not
                    // fetch again.
                    offersDialog = null
                    // Errors are only logged, so the list and adapter stay as they were.
                    if (err != null) {
                        Logger.d("getLimitedOffersData err $err")
                        return
                    }

                    // When err is null, response is assumed non-null; a null here would throw.
                    Logger.d("getLimitedOffersData ${response!!.data}")
                    try {
                        val jsonArray = response.jsonArray
                        // A null or empty array leaves the current list and adapter untouched.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val gson = Gson()

                            learnMoreList.clear()
                            val type = object : TypeToken<ArrayList<ProLearnMoreData>>() {}.type
                            // Gson builds a new list and replaces the field's reference. The clear
                            // above acts on the previous list object.
                            learnMoreList = gson.fromJson(jsonArray.toString(), type)
                            // The adapter is created once, on the first non-empty response, and
                            // takes the list parsed at that time.
                            if (limitedOffersListAdapterKt == null) {
                                limitedOffersListAdapterKt =
                                    LimitedOffersListAdapterKt(R.layout.raw_limited_offer_img, learnMoreList)
                                binding.rvList.adapter = limitedOffersListAdapterKt

                            }
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun bindWidgetEventHandler() {
        binding.btnPrimaryAction.setOnClickListener {
            val intent = Intent(this, ActivityChooseProPlan::class.java)
            intent.putExtra("pro_from_tag", "LIMITED_OFFERS")
            startActivityForResult(intent, REQUEST_PAYMENT)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this@LimitedOfferListActivityKt)
                    .logEvent("limited_offer_go_pro_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Guests get a warning bar and no navigation.
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(getString(R.string.please_login_msg))
                    return
                }
                // Pro users open the landing screen with their own userId. Everyone else is sent
                // through the same plan-selection flow as the primary button.
                if (NorviRex.getApp().currentUser.isPro == 1) {

                    val intent = Intent(this@LimitedOfferListActivityKt, ProLandingScreenActivityKt::class.java)
                    intent.putExtra("pro_from_tag", "LIMITED_OFFER_CLICK")
                    intent.putExtra("is_limited_offer", true)
                    intent.putExtra("playerId", NorviRex.getApp().currentUser.userId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@LimitedOfferListActivityKt, true)

                } else
                    binding.btnPrimaryAction.callOnClick()

            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Reissue a request that onStop cancelled before it completed.
        if (offersDialog != null) getLimitedOffersData()
    }

    /**
     * Hides the dialog and cancels the call before super.onStop. offersDialog is left set so
     * onRestart can reissue the request.
     */
    override fun onStop() {
        Utils.hideProgress(offersDialog)
        ApiCallManager.cancelCall("getLimitedOffersData")
        super.onStop()
    }

    /**
     * Does not call super; Utils.finishActivitySlide closes the screen instead.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    /**
     * Returns true without inflating anything, so no items are added to the menu here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handled ids return true; any other id goes to the superclass.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> {
                if (shareText.isNotBlank()) {
                    shareFeatures()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun shareFeatures() {

        try {
            // shareText is filled into the string resource to form the shared message.
            val shareBody = getString(R.string.share_monthly_scorer_contest, shareText)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null)
            val args = Bundle()
            args.putString("extra_share_type", "text/plain")
            args.putString("dialog_title", "Share via")
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_text", shareBody)
            // title was set from getString in initData, so the cast holds. Any exception while
            // building or showing the sheet is caught below and printed.
            args.putString("extra_share_content_type", title as String)
            args.putString("extra_share_content_name", title as String)
            shareBottomSheetFragment.arguments = args
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, and the user stays on the list.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                REQUEST_PAYMENT -> {
                    // Passes the plan screen's data intent on unchanged before closing.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }
}
