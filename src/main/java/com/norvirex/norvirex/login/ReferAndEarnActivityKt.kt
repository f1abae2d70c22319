/*
 * Shows the user's refer-and-earn reward steps loaded from the server and handles the actions on
 * them. onCreate inflates the layout, then initControl starts the details load (or shows a retry
 * view when offline), and bindWidgetEventHandler wires the row and footer clicks.
 * getReferEarnDetails fills referStepsList, shareText and referralCode, which the share handlers
 * read later. Activating a "pro" or "market" step posts it to the server, shows a success alert
 * and reloads the details so the list reflects the new state. One dialog field holds whichever
 * progress dialog was opened last by any of the three requests.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.checkMarketCountryEnable
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityReferAndEarnBinding
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.marketplace.ActivityChooseCategoryKt
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.ReferEarnStep
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

class ReferAndEarnActivityKt : BaseActivity() {
    private lateinit var binding: ActivityReferAndEarnBinding
    /**
     * Each request overwrites this field, and its response hides whatever dialog is stored at that
     * moment, so overlapping requests share one reference.
     */
    internal var dialog: Dialog? = null
    internal var referAndEarnAdapterKt: ReferAndEarnAdapterKt? = null
    /**
     * Cleared and refilled in place by getReferEarnDetails and handed to every new adapter.
     */
    internal var referStepsList = ArrayList<ReferEarnStep>()
    /**
     * Both stay empty until details load, so an early share sends only spaces plus the download
     * link; with shareText "Join" and code "AB12" the text is "Join AB12 " followed by the link.
     */
    internal var shareText=""
    internal var referralCode=""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferAndEarnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_refer_and_earn)
        initControl()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // Child clicks are told apart by view id; the step is looked up by position in the
        // adapter's data and is null while no adapter exists yet.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val refer=referAndEarnAdapterKt?.data?.get(position)
                // The share button works the same for every row, whatever the step's state.
                if (view!!.id == R.id.btnAction) {
                    Utils.startShare(this@ReferAndEarnActivityKt, null, "text/plain", "Share via", shareText+" "+referralCode+" "+getString(R.string.app_download_link), true, "ReferAndEarn", "ReferAndEarn")
                    try {
                        // Any exception from reading the current user or logging the event is
                        // printed and swallowed, so it cannot disturb the share already started.
                        FirebaseHelper.getInstance(this@ReferAndEarnActivityKt).logEvent("refer_now","user_id", NorviRex.getApp().currentUser.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }else if (view.id == R.id.lnrActiveView) {
                    // Only unlocked steps that are not redeemed yet can be activated
                    if(refer!=null&&refer.isRedeem==0&&refer.isUnlock==1){
                        // Only the types "pro" and "market" trigger a request; any other type does
                        // nothing here.
                        if(refer.type.equals("pro")){
                            activeReferAndEarnPro(refer)
                        }else if(refer.type.equals("market")){
                            activeReferAndEarnMarketPost(refer)
                        }

                    }

                }else if (view.id == R.id.btnContact) {
                    // With a null step, refer?.type is null and null.equals("crictshirt") is
                    // false, so the later null check is never reached; isRedeem is not checked for
                    // this type.
                    if(refer?.type.equals("crictshirt")&&refer!=null&&refer.isUnlock==1){
                        Utils.startShareWhatsAppStatus(
                            this@ReferAndEarnActivityKt,
                            this@ReferAndEarnActivityKt.getString(R.string.cric_tshirt_contact, NorviRex.getApp().currentUser.countryCode+ NorviRex.getApp().currentUser.mobile),
                            getString(R.string.contact_phone_number)
                        )
                    }
                }

            }

            // Plain taps on a row are ignored; only child views react.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            }
        })


        // Sends the same text as a row's share button but logs the event "share_code" instead of
        // "refer_now".
        binding.lnrShare.setOnClickListener {
            Utils.startShare(this, null, "text/plain", "Share via", shareText+" "+referralCode+" "+getString(R.string.app_download_link), true, "ReferAndEarn", "ReferAndEarn")
            try {
                FirebaseHelper.getInstance(this).logEvent("share_code","user_id", NorviRex.getApp().currentUser.userId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The four body fields come from the step; with a null step Gson stores each property as JSON
     * null.
     */
    fun activeReferAndEarnPro(refer: ReferEarnStep?) {
        dialog = Utils.showProgress(this, true)
        val obj=JsonObject()
        obj.addProperty("plan_id",refer?.planId)
        obj.addProperty("payment_id",refer?.paymentId)
        obj.addProperty("price",refer?.price)
        obj.addProperty("expire_day",refer?.expireDay)
        val call = NorviRex.apiClient.makeReferAndEarnPro(Utils.udid(this),NorviRex.getApp().accessToken,obj)

        ApiCallManager.enqueue("makeReferAndEarnPro", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is hidden before either branch, so it closes on both error
                // and success.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("makeReferAndEarnPro err$err")
                    showBottomErrorBar(this@ReferAndEarnActivityKt, "", err.message)
                    return
                }
                Logger.d("makeReferAndEarnPro" + baseResponse?.jsonObject)
                baseResponse?.let {
                    val jsonObject = baseResponse.jsonObject
                    // The !! throws if no user is logged in when the response arrives.
                    val user = NorviRex.getApp().currentUser!!
                    // The flags are set locally and saved through loginUser before the alert, so
                    // the alert's positive button, which requires isValidDevice == 1, can open the
                    // insights screen.
                    user.isPro = 1
                    user.isValidDevice = 1
                    NorviRex.getApp().loginUser(user.toJson())
                    showProActiveAlert(jsonObject.optString("message"))
                    // Reloading fetches the steps again so the activated step is shown with the
                    // server's new state.
                    getReferEarnDetails()


                }
            }
        })

    }
    /**
     * The positive button opens the insights screen for the current user's id only when that user
     * exists and isValidDevice is 1; the negative button has no action of its own.
     */
    fun showProActiveAlert(message: String) {
        val listener1 = View.OnClickListener {
            when (it.id) {
                R.id.btnPositive -> {

                    val playerId = NorviRex.getApp().currentUser
                    playerId?.let {
                        if (playerId.isValidDevice == 1) {
                            val intent = Intent(this, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", playerId.userId)

                            intent.putExtra("pro_from_tag", ReferAndEarnActivityKt::class.java.simpleName)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(this, true)
                        }
                    }

                }
                R.id.btnNegative -> {
                }
            }
        }
        Utils.showAlertCustomWithImage(this, R.drawable.modal_graphic, this.getString(R.string.congratulations), message, getString(R.string.my_insights), getString(R.string.not_now), listener1)

    }
    fun showMarketActiveAlert(message: String) {
        val listener1 = View.OnClickListener {
            when (it.id) {
                R.id.btnPositive -> {

                   // The category screen opens only when the country check reports success; an
                   // error result is ignored.
                   this.checkMarketCountryEnable(object :OnCallBackResponse{
                       override fun doOnSuccess(response: Any?) {
                           val intent = Intent(this@ReferAndEarnActivityKt, ActivityChooseCategoryKt::class.java)
                           startActivity(intent)
                           Utils.activityChangeAnimationSlide(this@ReferAndEarnActivityKt, true)
                       }

                       override fun doOnError(err: Any?) {

                       }

                   },false)
                }
                R.id.btnNegative -> {
                }
            }
        }
        Utils.showAlertCustomWithImage(this, R.drawable.modal_graphic, this.getString(R.string.congratulations), message, getString(R.string.post), getString(R.string.not_now), listener1)

    }
    /**
     * Mirrors activeReferAndEarnPro, but sends the price under the key "amount" and leaves the
     * stored user unchanged.
     */
    fun activeReferAndEarnMarketPost(refer: ReferEarnStep?) {
        dialog = Utils.showProgress(this, true)
        val obj=JsonObject()
        obj.addProperty("plan_id",refer?.planId)
        obj.addProperty("payment_id",refer?.paymentId)
        obj.addProperty("amount",refer?.price)
        obj.addProperty("expire_day",refer?.expireDay)
        val call = NorviRex.apiClient.makeReferAndEarnMarketPost(Utils.udid(this),NorviRex.getApp().accessToken,obj)

        ApiCallManager.enqueue("makeReferAndEarnMarketPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("makeReferAndEarnMarketPost err$err")
                    showBottomErrorBar(this@ReferAndEarnActivityKt, "", err.message)
                    return
                }
                Logger.d("makeReferAndEarnMarketPost" + baseResponse?.jsonObject)
                baseResponse?.let {
                    val jsonObject = baseResponse.jsonObject
                    showMarketActiveAlert(jsonObject.optString("message"))
                    getReferEarnDetails()


                }
            }
        })

    }
    fun initControl() {
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Network state is checked only here; when offline, the retry view calls
        // getReferEarnDetails on tap.
        if (!Utils.isNetworkAvailable(this@ReferAndEarnActivityKt)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.lnrViewData) { v -> getReferEarnDetails() }
        } else {

            getReferEarnDetails()
        }
    }

    fun getReferEarnDetails() {
        // Guest users get no request, so the list, share text and code stay empty.
        if (NorviRex.getApp().isGuestUser) {
            return
        }
        val call: Call<JsonObject> = NorviRex.apiClient.referAndEarnDetails(Utils.udid(this), NorviRex.getApp().accessToken,NorviRex.getApp().currentUser.userId)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("referAndEarnDetails", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the data layout is hidden; the message passed along is not shown by
                // emptyViewVisibility.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true, err.message)
                    return
                }
                // Assumes a non-null response whenever err is null.
                val jsonObject = response!!.jsonObject
                Logger.d("referAndEarnDetails $jsonObject")

                try {
                    val gson1 = Gson()
                    // Each element of "steps" is turned back into a string and parsed by Gson into
                    // a ReferEarnStep.
                    val array = jsonObject.optJSONArray("steps")

                    // Clearing first makes a reload after activation replace the rows instead of
                    // appending to them.
                    referStepsList.clear()
                    var i = 0
                    val l = array.length()
                    while (i < l) {
                        val refer = gson1.fromJson(array[i].toString(), ReferEarnStep::class.java)
                        referStepsList.add(refer)
                        i++
                    }
                    binding.tvReferAndEarnTitle.text=jsonObject.optString("description")
                    val footer=jsonObject.optJSONObject("footer_content")
                    // Label and code are joined by a space, e.g. "Your code" and "AB12" give "Your
                    // code AB12"; the bare code is kept separately for sharing.
                    binding.tvReferralCode.text=footer.optString("text")+" "+footer.optString("code")
                    binding.tvShare.text=footer.optString("button_text")
                    shareText=footer.optString("share_message")
                    referralCode=footer.optString("code")

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // With no steps, the old adapter is told the list changed and view visibility is left as it was.
                if (referStepsList.size > 0) {
                    // A new adapter is built on every non-empty load rather than reusing the old
                    // one.
                    referAndEarnAdapterKt = ReferAndEarnAdapterKt(R.layout.raw_refer_and_earn, referStepsList)
                    binding.rvList.adapter = referAndEarnAdapterKt

                    emptyViewVisibility(false, "")
                } else {
                    referAndEarnAdapterKt?.notifyDataSetChanged()
                }
                // On the success path the dialog is hidden only after the list and footer are
                // updated.
                Utils.hideProgress(dialog)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow runs the same back handling, including the slide animation.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // The slide-out animation runs after the default back handling.
        Utils.finishActivitySlide(this)
    }

    fun emptyViewVisibility(visibility: Boolean, msg: String?) {
        // true hides the data layout and false shows it; msg is not used.
        binding.lnrViewData.visibility = if (visibility) View.GONE else View.VISIBLE
    }



}
