/*
 * Shows one marketplace post and runs the owner and buyer actions on it. The post comes either
 * from an unsaved AddMarketPlaceDateRequestKt passed in the intent (preview) or from the details
 * response that getPostDetail parses. initData reads every extra and picks one of those two paths.
 * In detail mode the response decides the texts of btnPositive and btnNegative, and the click
 * handlers then branch on those texts. Saving a preview is a chain of asynchronous steps:
 * addMarketPlace, then checkIsUploadMedia and uploadPostMedia one image at a time, then either the
 * category screen for drafts or checkSellerPayment, which leads to the plan screen,
 * publishMarketPlace or finish. These callbacks share and change marketPlaceId, dialog and the
 * flags that onBackPressed turns into the result returned to the caller.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkSellerPayment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ImagePagerAdapter
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.dashboard.MarketAdsAdapter
import com.norvirex.norvirex.databinding.ActivityPostDetailsBinding
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.RecentMarketPlaceAdsData
import com.norvirex.norvirex.marketplace.model.SellerOrJobUserInfo
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Media
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File
import java.util.Locale

import okhttp3.MultipartBody

import org.json.JSONException

import retrofit2.Call

/**
 * Implements View.OnClickListener only for the ivShare branch in onClick; every other button gets
 * its own lambda in bindWidgetEventHandler.
 */
class MarketPlacePostDetailActivity : BaseActivity(),View.OnClickListener {

    /**
     * A RESULT_OK coming back under this code reloads the details and may forward the result and
     * close (see onActivityResult).
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * A RESULT_OK coming back under this code is always forwarded to the caller unchanged, and the
     * activity then finishes.
     */
    private val REQUEST_PAYMENT_POST = 4
    /**
     * Set nowhere in this class, so it keeps its empty value unless another class assigns it;
     * onClick puts it into the share link path.
     */
    var cityName: String = ""
    /**
     * Built by the share handlers with spaces turned into hyphens; shareBitmap only adds it to the
     * share message when it is not empty.
     */
    var linkText: String? = null
    /**
     * Chooses the update endpoint instead of the add endpoint in addMarketPlace, and in that case
     * the resulting marketPlaceId is taken from the request, not from the response.
     */
    var isEditMode: Boolean? = false
    /**
     * Holds the post title with the font span from setTitleSpan; the collapsing toolbar shows it
     * only when the app bar is fully collapsed.
     */
    private var titleSpan: SpannableString? = null
    /**
     * When true, onBackPressed returns RESULT_OK so the caller can refresh. It is set after an
     * edit result, after marking the post sold, or by the deeplink extra in initData.
     */
    private var isUpdateRequest = false
    /**
     * True only while a getPostDetail request is in flight. onStop cancels that request, so
     * onRestart checks this flag to start it again.
     */
    private var isDetailsLoading = false
    internal var imagePagerAdapter: ImagePagerAdapter? = null
    /**
     * The progress dialog shown most recently. Each network step replaces it, and the same step
     * hides it with Utils.hideProgress.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Starts at -1 and is replaced in initData: 0 when extras exist without the key, null when
     * there are no extras at all. After a save, addMarketPlace replaces it again. getPostDetail,
     * getRelatedPosts and deletePost depend on it.
     */
    var marketPlaceId: Int? = -1
    /**
     * Filled from the add or update response and then passed to checkSellerPayment once all
     * uploads are done.
     */
    var sellerId: Int? = -1
    /**
     * Queue of media still to be uploaded, drained from index 0. checkIsUploadMedia and
     * uploadPostMedia remove the head after every attempt.
     */
    var uploadMediaList = ArrayList<Media>()
    /**
     * Images from the image_list extra. In preview it may hold placeholder entries with mediaId -1
     * and an empty URL, which removeAddMediaItem drops before paging.
     */
    var mediaList: ArrayList<Media>? = ArrayList()
    /**
     * Seller shown in preview, taken from the seller_info extra. getPostDetail declares a local of
     * the same name for the seller in the response and never writes to this field.
     */
    private var sellerOrJobUserInfo : SellerOrJobUserInfo?=null
    /**
     * Comes from the is_preview extra. It selects setPreviewData over the network path and changes
     * what the edit and publish buttons do.
     */
    private var isPreview: Boolean? = false
    /**
     * Set when checkSellerPayment fails with the daily limit code; onBackPressed then returns
     * is_ad_draft to the caller.
     */
    private var isDailyPostLimit = false
    /**
     * Copied from is_active_flag in the add, update or payment response; checkSellerPayment
     * publishes only when it is true.
     */
    private var isActivePost: Boolean? = false
    /**
     * Copied from is_payment_flag; when it is true, checkSellerPayment sends the user to plan
     * selection instead of publishing.
     */
    private var isPayment: Boolean? = true
    /**
     * The unsaved post from the add_post_request extra. The edit and publish handlers set isDraft
     * and isPublish on it before addMarketPlace sends it, and they dereference it with !!, so
     * those preview paths need the extra.
     */
    var addMarketPlaceDateRequestKt: AddMarketPlaceDateRequestKt? = null
        private set
    /**
     * The post's cities, which the city label tap hands to LocationsAdapterKt. In preview
     * getCitiesList appends to it; in detail mode the response list replaces it.
     */
    var cityList: MutableList<City>? = ArrayList()
    /**
     * Pre-filled from the market_place_data extra and replaced by the parsed details response. The
     * contact, share, profile and analytics handlers read the title, contact type and ids from
     * here.
     */
    private var marketPlaceDetailsData: MarketPlaceDetailsData? = null
    /**
     * Related ads added up by getRelatedPosts; items whose itemType is 0 are never added.
     */
    val marketPlaceAdsList = ArrayList<RecentMarketPlaceAdsData>()
    private lateinit var binding: ActivityPostDetailsBinding
    /**
     * binding must be inflated before initData, because initData writes to views straight away.
     * The handlers are attached last, after the extras have set the mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        initData()
        setTitleCollapse()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Expands only when there is more than one city. With three cities the label "A +2 more"
        // is hidden and a vertical list of all three appears; with one city the tap does nothing.
        binding.viewCity.tvCity.setOnClickListener {
            val cities = cityList
            if (cities != null) {
                if (cities.size > 1) {
                    binding.rvCities.visibility = View.VISIBLE
                    binding.rvCities.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    val adapter =
                        LocationsAdapterKt(R.layout.raw_city, cities)
                    adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                    binding.rvCities.adapter = adapter
                    binding.viewCity.tvCity.visibility = View.GONE
                }
            }
        }
        // The action depends on the button's current text, compared case-insensitively with string
        // resources. getPostDetail and markPostAsSold set that text, so changing those strings
        // changes which branch runs.
        binding.btnNegative.setOnClickListener {
            when {
                binding.btnNegative.text.toString().equals(getString(R.string.edit_post), true) -> {
                    // Preview: the post is saved and then reopened for editing. A new post, or an
                    // edited post that is not active, is saved as a draft (isDraft 1, isPublish
                    // 0). An active post being edited keeps its server flags, so editing does not
                    // unpublish it.
                    if (isPreview == true) {
                        addMarketPlaceDateRequestKt!!.isDraft = 1
                        addMarketPlaceDateRequestKt!!.isPublish = 0
                        if (isEditMode == true && marketPlaceDetailsData?.marketPlaceData != null) {
                            if (marketPlaceDetailsData?.marketPlaceData?.isActive == 1) {
                                addMarketPlaceDateRequestKt!!.isDraft = marketPlaceDetailsData?.marketPlaceData?.isDraft
                                addMarketPlaceDateRequestKt!!.isPublish = marketPlaceDetailsData?.marketPlaceData?.isPublish
                            } else {
                                addMarketPlaceDateRequestKt!!.isDraft = 1
                                addMarketPlaceDateRequestKt!!.isPublish = 0
                            }
                        } else {
                            addMarketPlaceDateRequestKt!!.isDraft = 1
                            addMarketPlaceDateRequestKt!!.isPublish = 0
                        }
                        // With isDraft 1, the chain that ends in checkIsUploadMedia opens the
                        // category screen instead of the payment check.
                        addMarketPlace()
                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("market_add_post_editad_click")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Outside preview, an edit opens the category flow for this id. A
                        // RESULT_OK coming back reloads the details through onActivityResult.
                        val intent =
                            Intent(this, ActivityChooseCategoryKt::class.java)
                        intent.putExtra("market_place_id", marketPlaceId)
                        intent.putExtra("is_tournament_edit", true)
                        startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                        Utils.activityChangeAnimationSlide(this, true)
                    }
                }
                binding.btnNegative.text.toString().equals(getString(R.string.delete_post), true) -> {
                    showRemoveConfirmation()
                }
                binding.btnNegative.text.toString().equals(getString(R.string.share), true) -> {
                    // The post title is appended to the post path, and then every space in the
                    // whole link becomes a hyphen, so a title "Red bike" ends the link in
                    // "Red-bike".
                    linkText = "https://app.example/market-place/$marketPlaceId/${marketPlaceDetailsData?.marketPlaceData?.title}"
                    linkText = linkText?.replace(" ", "-")
                    shareView()
                    detailedMarketEvent("Detailed Share")
                }
            }
        }
        binding.btnPositive.setOnClickListener {
            // Same text-based dispatch as btnNegative. Any text that matches none of the fixed
            // strings falls through to the contact action in the final else.
            if (binding.btnPositive.text.toString().equals(getString(R.string.publish), true)){
                // Preview publish asks for confirmation first; confirming sets the publish flags
                // and runs addMarketPlace.
                if (isPreview == true){
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("market_add_post_publish_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showPublishConfirmation()
                }
                else{
                    // Outside preview the seller id comes from the loaded details. The private
                    // checkSellerPayment also returns silently when either id is null or -1.
                    if (marketPlaceDetailsData?.sellerOrJobUserInfo?.sellerOrJobUserId != null){
                        val sellerId = marketPlaceDetailsData?.sellerOrJobUserInfo?.sellerOrJobUserId
                        checkSellerPayment(sellerId, marketPlaceId)
                    }
                }
            }
            else if (binding.btnPositive.text.toString().equals(getString(R.string.sold), true)){
                // A sold post only shows a warning; there is no contact action.
                val msg = getString(R.string.sold_out_msg)
                showBottomWarningBar("", msg)
            }
            else if (binding.btnPositive.text.toString().equals(getString(R.string.btn_mark_as_sold), true)){
                showMarkAsSoldConfirmation()
            }
            else if (binding.btnPositive.text.toString().equals(getString(R.string.copy_post), true)){
                showCopyConfirmation(marketPlaceId?: -1)
            }
            else{
               // Contact action chosen by the post's contactType, compared case-insensitively. It
               // needs loaded details with a non-null contactType, because the !! throws
               // otherwise. An unknown type does nothing.
               if(marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("CALL_ME",true)){
                   detailedMarketEvent("Detailed CTA")
                   try {
                       // The number is countryCode followed directly by mobile, e.g. "+44" and
                       // "700" give "tel:+44700". ACTION_DIAL only opens the dialer, and when no
                       // app can handle it the catch shows an error bar.
                       val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${marketPlaceDetailsData?.marketPlaceData?.countryCode}${marketPlaceDetailsData?.marketPlaceData?.mobile}"))
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                       startActivity(intent)
                   } catch (e: Exception) {
                       e.printStackTrace()
                       val msg = getString(R.string.error_device_not_supported)
                       showBottomErrorBar(this, msg)
                   }
               }
                else if(marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("WHATSAPP_ME",true)){
                   // Guests get a message that names only the seller; signed-in users get one that
                   // also names them.
                   val message = if (NorviRex.getApp().isGuestUser) {
                       getString(R.string.market_contact_text_guest, marketPlaceDetailsData?.sellerOrJobUserInfo?.name)
                   } else {
                       getString(R.string.market_contact_text, marketPlaceDetailsData?.sellerOrJobUserInfo?.name, NorviRex.getApp().currentUser?.name)
                   }
                   // Opens WhatsApp with the same concatenated number and the prepared message.
                   Utils.startShareWhatsAppStatus(this, message, "${marketPlaceDetailsData?.marketPlaceData?.countryCode}${marketPlaceDetailsData?.marketPlaceData?.mobile}")
                   detailedMarketEvent("Detailed CTA")
                }
                else if (marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("CHAT",true)){
                   val message = if (NorviRex.getApp().isGuestUser) {
                       getString(R.string.market_contact_text_guest, marketPlaceDetailsData?.sellerOrJobUserInfo?.name)
                   } else {
                       getString(R.string.market_contact_text, marketPlaceDetailsData?.sellerOrJobUserInfo?.name, NorviRex.getApp().currentUser?.name)
                   }
                   // Opens chat with the seller's userId, pre-fills the contact message, and tags
                   // the source screen.
                   val intent = Intent(this, ChatActivity::class.java)
                   intent.putExtra("playerId", marketPlaceDetailsData?.sellerOrJobUserInfo?.userId)
                   intent.putExtra("extra_message", message)
                   intent.putExtra("isFromSource", "market_post_detail")
                   startActivity(intent)
                   detailedMarketEvent("Detailed CTA")
                }
                else if(marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("EMAIL_ME",true)){
                   detailedMarketEvent("Detailed CTA")
                   try {
                       val message = if (NorviRex.getApp().isGuestUser) {
                           getString(R.string.market_contact_text_guest, marketPlaceDetailsData?.sellerOrJobUserInfo?.name)
                       } else {
                           getString(R.string.market_contact_text, marketPlaceDetailsData?.sellerOrJobUserInfo?.name, NorviRex.getApp().currentUser?.name)
                       }
                       // The message/rfc822 type limits the chooser to email apps. Any failure
                       // here is ignored without a message.
                       ShareCompat.IntentBuilder.from(this)
                           .setType("message/rfc822")
                           .addEmailTo(marketPlaceDetailsData?.marketPlaceData?.email.orEmpty())
                           .setSubject(marketPlaceDetailsData?.marketPlaceData?.title)
                           .setText(message)
                           .setChooserTitle("Email")
                           .startChooser()
                   } catch (e: Exception) {
                   }
               }
                else if(marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("WEBSITE",true)){
                   detailedMarketEvent("Detailed CTA")
                   // Opens the browser only when the post has a non-empty website URL.
                   if (!Utils.isEmptyString(marketPlaceDetailsData?.marketPlaceData?.websiteUrl)){
                       openDefaultAppBrowser(marketPlaceDetailsData?.marketPlaceData?.websiteUrl)
                   }
               }
            }
        }
        // Passes the seller id from the loaded details, which is null if the details have not
        // loaded yet.
        binding.tvViewProfile.setOnClickListener {
            val intent =
                Intent(this, SellerProfileForBuyerActivityKt::class.java)
            intent.putExtra(
                "seller_id",
                marketPlaceDetailsData?.sellerOrJobUserInfo?.sellerOrJobUserId
            )
            startActivity(intent)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }
        // Builds the same link as the Share branch of btnNegative but logs no analytics event.
        binding.btnShare.setOnClickListener {
            linkText = "https://app.example/market-place/$marketPlaceId/${marketPlaceDetailsData?.marketPlaceData?.title}"
            linkText = linkText?.replace(" ", "-")
            shareView()
        }
        // Related ad taps: a market post item opens a new instance of this screen for that post
        // (marketPlaceAds must be non-null), and a learn-more item opens the explainer screen.
        // Other item types do nothing.
        binding.rvRelatedAds.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val adsData = adapter.data[position] as RecentMarketPlaceAdsData?
                adsData?.let {
                    if (adsData.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST){
                        val intent = Intent(
                            this@MarketPlacePostDetailActivity,
                            MarketPlacePostDetailActivity::class.java
                        )
                        intent.putExtra("market_place_id", adsData.marketPlaceAds!!.marketPlaceId)
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@MarketPlacePostDetailActivity, true)
                    }
                    else if (adsData.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE){
                        val intent = Intent(
                            this@MarketPlacePostDetailActivity,
                            ActivityWhatsInMarketKt::class.java
                        )
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(this@MarketPlacePostDetailActivity, true)
                    }
                }
            }
        })
    }
    /**
     * Logs one analytics event whose vararg alternates keys and values. Any exception, including
     * one raised inside getSelectedCities, is caught and printed, so logging never breaks the
     * click.
     */
    private fun detailedMarketEvent(actionType: String) {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_feed_card_action",
                *arrayOf<String?>(
                    "actionType",
                    actionType,
                    "cardId",
                    "${marketPlaceDetailsData?.marketPlaceData?.marketPlaceId}",
                    "cardTitle",
                    marketPlaceDetailsData?.marketPlaceData?.title,
                    "TotalViews",
                    "${marketPlaceDetailsData?.marketPlaceData?.totalView}",
                    "sellerID",
                    "${marketPlaceDetailsData?.marketPlaceData?.sellerId}",
                    "locations",
                    getSelectedCities(marketPlaceDetailsData?.marketPlaceData?.cities),
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Joins city names with commas and no spaces, e.g. A, B, C gives "A,B,C". The list must be
     * non-null because of the !!. While the result is still blank, the next name replaces it
     * instead of being added after a comma.
     */
    fun getSelectedCities(cities: List<City>?): String {
        var cityNames = ""
        for (i in 0 until cities!!.size) {
            var city = cities[i].getCityName()
            if (cityNames.isBlank()) cityNames = "" + cities[i].getCityName() else cityNames = "$cityNames,$city"
        }
        return cityNames
    }
    /**
     * On success, the id of the new copy is passed to onPostEdit. The progress dialog is hidden on
     * both the error path and the success path.
     */
    private fun copyMarketPost(marketPlaceId: Int) {
        val call = NorviRex.apiClient.copyMarketPost(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            marketPlaceId
        )
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("copyMarketPost", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(this@MarketPlacePostDetailActivity, error.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("copyMarketPost $response")
                val jsonObject = response!!.jsonObject
                if (jsonObject != null) {
                    // optInt returns 0 when market_place_id is missing, so onPostEdit then
                    // receives 0.
                    onPostEdit(jsonObject.optInt("market_place_id"))
                }
                Utils.hideProgress(dialog)
            }
        })
    }
    /**
     * Calls the imported three-argument checkSellerPayment with a callback, not the private
     * two-argument one below, using the current user's seller id. Errors are ignored, and both
     * success branches return to onActivityResult under REQUEST_ADD_UPDATE_POST.
     */
    fun onPostEdit(id: Int?) {
        checkSellerPayment(NorviRex.getApp().currentUser?.sellerId, id, object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                val jsonObject = (response as BaseResponse).jsonObject
                if (jsonObject.optBoolean("is_payment_flag")) {
                    var planId = -1
                    // A plan_id of 0 or a missing plan_id (optInt gives 0) leaves -1, while
                    // plan_id 5 sends 5 to the plan screen.
                    if (jsonObject.optInt("plan_id") > 0) planId = jsonObject.optInt("plan_id")
                    val intent = Intent(this@MarketPlacePostDetailActivity, ActivityChooseMarketPlacePlan::class.java)
                    intent.putExtra("market_place_id", id)
                    intent.putExtra("is_plan_select_mode", true)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", planId)
                    intent.putExtra("seller_id", NorviRex.getApp().currentUser?.sellerId)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                    Utils.activityChangeAnimationSlide(this@MarketPlacePostDetailActivity, true)
                } else {
                    val intent =
                        Intent(this@MarketPlacePostDetailActivity, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("market_place_id", id)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                    Utils.activityChangeAnimationSlide(this@MarketPlacePostDetailActivity, true)
                }
            }
            override fun doOnError(errorResponse: Any?) {
            }
        })
    }
    /**
     * Only a tap whose id is btnAction acts. Publishing sets draft 0 and publish 1 and copies the
     * user's stored currency onto the request before addMarketPlace sends it.
     */
    private fun showPublishConfirmation() {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    addMarketPlaceDateRequestKt!!.isDraft = 0
                    addMarketPlaceDateRequestKt!!.isPublish = 1
                    addMarketPlaceDateRequestKt!!.currencySymbol = NorviRex.getApp().database.currentUserCurrency
                    addMarketPlace()
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("market_add_post_confirmation_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.publish_ad),
            getString(R.string.publish_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }
    /**
     * Confirms before copying. The id is captured when the dialog is built, and the copy reaches
     * the server only after btnAction is tapped.
     */
    private fun showCopyConfirmation(marketPlaceId: Int) {

        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    copyMarketPost(marketPlaceId)
                }
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.copy_post),
            getString(R.string.copy_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }
    /**
     * Confirms before markPostAsSold; any tap other than btnAction just closes the alert.
     */
    private fun showMarkAsSoldConfirmation() {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    markPostAsSold()
                }
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.btn_mark_as_sold),
            getString(R.string.mark_sold_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }
    /**
     * Only RESULT_OK is handled. Any other result leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ADD_UPDATE_POST) {
                // Marks that the caller should refresh, and reloads the details so the edited post
                // is shown.
                isUpdateRequest = true
                getPostDetail()
                data?.let {
                    // The edit flow may ask to return straight to the marketplace. If so, the same
                    // intent is passed up and this screen closes, and onStop then cancels the
                    // reload started just before.
                    if (data.hasExtra("is_market_place")) {
                        if (data.extras?.getBoolean("is_market_place") == true) {
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                }
            }else if (requestCode == REQUEST_PAYMENT_POST) {
                // Payment and draft flows are done here, so their result goes to the caller
                // unchanged.
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }
    /**
     * Reads every extra first and then decides the mode, because setPreviewData needs the request,
     * seller and image extras to be set already.
     */
    private fun initData() {
        binding.tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_location_16, this), null, null, null)
        binding.viewCity.tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_location_white_18, this), null, null, null)

        val bundle = intent.extras
        // No extras gives null and a missing key gives 0. getPostDetail later dereferences this
        // value with !!.
        marketPlaceId = bundle?.getInt("market_place_id", 0)
        // A single space keeps the expanded toolbar without a title; setTitleCollapse switches to
        // titleSpan only when the toolbar is collapsed.
        binding.collapsingToolbar.setTitle(" ")
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The bottom action bar stays hidden until setPreviewData or a successful details response
        // shows it.
        binding.layBottom.visibility = View.GONE
        // tvDescription is a WebView: pinch zoom works, but no on-screen zoom buttons are shown.
        binding.tvDescription.settings.setBuiltInZoomControls(true)
        binding.tvDescription.settings.displayZoomControls = false
        binding.tvDescription.isScrollbarFadingEnabled = true
        binding.tvDescription.isHorizontalScrollBarEnabled = false
        if (intent != null && intent.hasExtra("is_preview")) {
            val b = intent.extras
            isPreview = b?.getBoolean("is_preview")
        }
        if (intent != null && intent.hasExtra("add_post_request")) {
            val b = intent.extras
            // An unchecked cast of the serialized extra. The field stays null if the value is
            // absent or null.
            addMarketPlaceDateRequestKt = b?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }
        if (intent != null && intent.hasExtra("seller_info")) {
            val b = intent.extras
            sellerOrJobUserInfo = b?.get("seller_info") as SellerOrJobUserInfo?
        }
        if (intent != null && intent.hasExtra("image_list")) {
            val b = intent.extras
            mediaList = b?.get("image_list") as ArrayList<Media>?
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            val b = intent.extras
            isEditMode = b?.getBoolean("is_tournament_edit")
        }
        if (intent != null && intent.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            val b = intent.extras
            // A deeplink entry makes onBackPressed return RESULT_OK, so the caller refreshes.
            isUpdateRequest = b?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }
        if (intent != null && intent.hasExtra("market_place_data")) {
            val b = intent.extras
            // Lets the handlers work before the network responds; in detail mode getPostDetail
            // overwrites it.
            marketPlaceDetailsData = b?.get("market_place_data") as MarketPlaceDetailsData?
        }
        // Preview never calls the details or related-ads endpoints; everything comes from the
        // extras and the current user.
        if (isPreview == true) {
            setPreviewData()
        }else{
            val linearLayoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.rvRelatedAds.layoutManager = linearLayoutManager
            // attachToRecyclerView throws IllegalStateException when a fling listener is already
            // set, so the listener is cleared first.
            binding.rvRelatedAds.onFlingListener = null;
            val snapHelperStart: SnapHelper = GravitySnapHelper(Gravity.START, false)
            snapHelperStart.attachToRecyclerView(binding.rvRelatedAds);
            // When offline, shows the no-internet view; its retry button calls getPostDetail.
            if (!Utils.isNetworkAvailable(this)) {
                loadNoInternetConnectionView(
                    R.id.layoutNoInternet,
                    R.id.layCoordinate,
                    View.OnClickListener {
                        getPostDetail()
                    })
            } else {
                getPostDetail()
            }
        }
    }
    /**
     * Fills the screen from the unsaved request. Because the post is not saved yet, the posted
     * date shows the current time.
     */
    private fun setPreviewData() {
        binding.layBottom.visibility = View.VISIBLE
        mediaList?.let {
            if (!mediaList.isNullOrEmpty()) {
                // Placeholder entries are removed first so the pager shows only real images.
                removeAddMediaItem()
                imagePagerAdapter = ImagePagerAdapter(this,mediaList!!)
                // Prefix used for images from the marketplace folder.
                imagePagerAdapter!!.bucket = "marketplace/"
                binding.pagerImages.adapter = imagePagerAdapter
                binding.indicator.attachToPager(binding.pagerImages)
                binding.pagerImages.setClipToPadding(false)
            }
        }
        addMarketPlaceDateRequestKt?.let {
            binding.tvPostTitle.text = addMarketPlaceDateRequestKt?.title
            // Preview requires a non-null title and description in the request, because of the !!
            // here and on loadDescription.
            setTitleSpan(addMarketPlaceDateRequestKt!!.title!!)

            binding.tvPostDate.text = "Posted on  " + Utils.changeDateformate(
                Utils.getCurrentDateTime(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MM-yyyy hh:mm a"
            )
            binding.tvPrice.text = if (addMarketPlaceDateRequestKt?.price.isNullOrEmpty() || addMarketPlaceDateRequestKt?.price?.toDouble() == 0.0) "Price -" else getString(
                R.string.price_rupees,
                NorviRex.getApp().database.currentUserCurrency,
                addMarketPlaceDateRequestKt?.price
            )
            loadDescription(addMarketPlaceDateRequestKt!!.description!!)
            // cityIds is a comma-separated id string, e.g. "3,7" gives two City objects named from
            // the local database. The label then reads "<name of 3> +1 more".
            val citiesID = addMarketPlaceDateRequestKt?.cityIds?.split(",")
            binding.viewCity.tvCity.text = (getCityText(getCitiesList(citiesID)))
            binding.rvCities.visibility = View.VISIBLE
        }
        // The seller_info extra is used unless its id is -1; otherwise the signed-in user is shown
        // as the poster.
        var isPrefilled = false;
        if (sellerOrJobUserInfo != null && sellerOrJobUserInfo?.sellerOrJobUserId != -1) {
            binding.tvPostByName.text = sellerOrJobUserInfo?.name
            binding.tvLocation.text = sellerOrJobUserInfo?.cityName
            if (Utils.isEmptyString(sellerOrJobUserInfo?.profilePhoto)) {
                binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                val isBrand = sellerOrJobUserInfo?.isBrandSeller
                // Image folder: a brand seller uses the brand logo folder, a seller whose photo is
                // the user profile photo uses user_profile, and everyone else uses the seller
                // folder.
                val location = if (isBrand == 1) {
                    "market_brand_logo/"
                } else if (sellerOrJobUserInfo?.isUserProfilePhoto == 1){
                    "user_profile/"
                }
                else {
                    "marketplace_seller/"
                }
                Utils.setImageFromUrl(
                    this,
                    sellerOrJobUserInfo?.profilePhoto,
                    binding.imgPostByIcon,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    location
                )
            }
            isPrefilled = true
        }
        // Falls back to the current user's profile. With no current user, the poster fields keep
        // their layout values.
        if (!isPrefilled) {
            val currentUser = NorviRex.getApp().currentUser
            if (currentUser != null) {
                binding.tvPostByName.text = currentUser.name
                binding.tvLocation.text = NorviRex.getApp().database.getCityFromId(currentUser.cityId)
                if (Utils.isEmptyString(currentUser.profilePhoto)) {
                    binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        this,
                        currentUser.profilePhoto,
                        binding.imgPostByIcon,
                        false,
                        false,
                        -1,
                        false,
                        null,
                        "m",
                        "user_profile/"
                    )
                }
            }
        }
        // There is no profile to open for an unsaved post.
        binding.tvViewProfile.visibility = View.GONE
    }
    private fun removeAddMediaItem() {
        // Walk backwards so removals do not shift the indices still to be checked
        for (i in mediaList!!.indices.reversed()) {
            if (mediaList!![i].mediaId == -1 && (mediaList!![i].mediaUrl.isNullOrEmpty())) {
                mediaList!!.removeAt(i)
            }
        }
    }
    /**
     * Appends a City for each id to the shared cityList and returns that same list, so the city
     * tap handler shows them. Every id must be an integer string, or toInt throws.
     */
    private fun getCitiesList(cityIDList: List<String>?): List<City>? {
        if (cityIDList != null && !cityIDList.isEmpty()) {
            for (i in 0 until cityIDList.size) {
                val city = City()
                city.setPkCityId(cityIDList[i].toInt())
                city.setCityName(NorviRex.getApp().database.getCityFromId(cityIDList[i].toInt()))
                cityList!!.add(city)
            }
        }
        return cityList
    }
    /**
     * A blank title leaves the previous titleSpan unchanged. Otherwise the title font is applied
     * over the full text.
     */
    private fun setTitleSpan(title: String) {
        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val fontSans = TypefaceSpan(
                this,
                getString(R.string.font_roboto_slab_regular)
            )
            titleSpan!!.setSpan(fontSans, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    /**
     * verticalOffset runs from 0 down to -totalScrollRange, and the range is read once on the
     * first callback. With a range of 400, an offset of -400 shows the title; the next offset
     * above that, such as -399, resets it to a blank space.
     */
    private fun setTitleCollapse() {
        val appBarEventsDetailsLayout = binding.appBarLayout
        appBarEventsDetailsLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var isShow = false
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.setTitle(titleSpan)
                    // The typeface is loaded from assets on every full collapse.
                    val font = Typeface.createFromAsset(assets, getString(R.string.font_roboto_slab_regular))
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                    isShow = true
                } else if (isShow) {
                    binding.collapsingToolbar.setTitle(" ")
                    isShow = false
                }
            }
        })
    }
    /**
     * Sends the preview request to the update endpoint in edit mode and to the add endpoint
     * otherwise. On success it records the ids and flags and starts the media upload chain; on
     * error it shows the message and stops.
     */
    private fun addMarketPlace() {
        dialog = Utils.showProgress(this, true)
        Logger.d("addMarketPlacePostRequest $addMarketPlaceDateRequestKt")
        val call: Call<JsonObject> = if (isEditMode == true) {
            NorviRex.apiClient.updateMarketPlacePost(Utils.udid(this), NorviRex.getApp().accessToken, addMarketPlaceDateRequestKt)
        } else {
            NorviRex.apiClient.addMarketPlacePost(Utils.udid(this), NorviRex.getApp().accessToken, addMarketPlaceDateRequestKt)
        }
            ApiCallManager.enqueue("getAddMarketPlacePost",call, object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("addMarketPlacePost err $error")
                        showBottomErrorBar(this@MarketPlacePostDetailActivity, error.message)
                        return
                    }
                    Utils.hideProgress(dialog)
                    try {
                        val jsonObject = response!!.jsonObject
                        Logger.d("addMarketPlacePost $jsonObject")
                        isActivePost = jsonObject.optBoolean("is_active_flag")
                        // In edit mode the id must already be on the request (!!). For a new post,
                        // optInt gives the server id, or 0 if none was returned.
                        marketPlaceId = if (isEditMode == true) {
                            addMarketPlaceDateRequestKt!!.marketPlaceId!!
                        } else {
                            jsonObject.optInt("market_place_id")
                        }
                        isPayment = jsonObject.optBoolean("is_payment_flag")
                        sellerId = jsonObject.optInt("seller_id")
                        // Stores the seller id on the signed-in user and saves the user again
                        // through loginUser; a missing seller_id stores 0.
                        if (!NorviRex.getApp().isGuestUser) {
                            val user = NorviRex.getApp().currentUser!!
                            user.sellerId = sellerId?:-1
                            NorviRex.getApp().loginUser(user.toJson())
                        }
                        // Copies every image into the upload queue; checkIsUploadMedia skips
                        // remote ones. mediaList must be non-null here.
                        uploadMediaList.clear()
                        uploadMediaList.addAll(mediaList!!)
                        checkIsUploadMedia(marketPlaceId!!)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }
    /**
     * Returns without a request when either id is null or -1; 0 still goes through. The response
     * either opens plan selection (payment needed), publishes an active post, or closes with
     * RESULT_OK.
     */
    private fun checkSellerPayment(sellerId: Int?, marketPlaceId: Int?) {
        if (sellerId == null || sellerId == -1 || marketPlaceId == null || marketPlaceId == -1) return
        dialog = Utils.showProgress(this, true)
        val call: Call<JsonObject> = NorviRex.apiClient.checkSellerPayment(Utils.udid(this), NorviRex.getApp().accessToken, sellerId, marketPlaceId)
        ApiCallManager.enqueue("checkSellerPayment",call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $error")
                    // Server code for the daily post limit
                    if (error.code == 75044) {
                        isDailyPostLimit = true
                        // The limit message needs an OK tap, which dismisses it and goes back.
                        // onBackPressed then reports is_ad_draft unless isUpdateRequest is already
                        // true.
                        Utils.showSnackBar(
                            this@MarketPlacePostDetailActivity,
                            Flashbar.Gravity.BOTTOM,
                            0L,
                            "",
                            error.message,
                            1,
                            false,
                            getString(R.string.btn_ok).uppercase(Locale.getDefault()),
                            object : Flashbar.OnActionTapListener {
                                override fun onActionTapped(bar: Flashbar) {
                                    bar.dismiss()
                                    onBackPressed()
                                }
                            },
                            "",
                            null
                        )
                    } else {
                        showBottomErrorBar(this@MarketPlacePostDetailActivity, error.message)
                    }
                    return
                }
                Utils.hideProgress(dialog)
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("checkSellerPayment $jsonObject")
                    isActivePost = jsonObject.optBoolean("is_active_flag")
                     isPayment = jsonObject.optBoolean("is_payment_flag")
                    if (isPayment == true) {
                        // The plan screen returns under REQUEST_PAYMENT_POST, so its RESULT_OK is
                        // forwarded and this screen closes.
                        val intent = Intent(this@MarketPlacePostDetailActivity, ActivityChooseMarketPlacePlan::class.java)
                        intent.putExtra("market_place_id", marketPlaceId)
                        intent.putExtra("extra_plan_id", addMarketPlaceDateRequestKt?.planId)
                        intent.putExtra("seller_id", sellerId)
                        startActivityForResult(intent, REQUEST_PAYMENT_POST)
                        Utils.activityChangeAnimationSlide(this@MarketPlacePostDetailActivity, true)
                    } else {
                        // Both branches record IS_POST_DRAFT as "0". Only an active post is
                        // published through activeMarketPlace; an inactive one just returns
                        // RESULT_OK.
                        if (isActivePost == true) {
                            FirebaseHelper.getInstance(this@MarketPlacePostDetailActivity).setUserProperty("IS_POST_DRAFT","0")
                            publishMarketPlace(marketPlaceId)
                        } else {
                            FirebaseHelper.getInstance(this@MarketPlacePostDetailActivity).setUserProperty("IS_POST_DRAFT","0")
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })

    }
    /**
     * Drains uploadMediaList recursively; each upload callback calls back here. For [local a, http
     * b, local c]: a is uploaded; when it finishes b is dropped for containing "http" and c is
     * uploaded; then the empty queue moves on to the draft or payment step.
     */
    private fun checkIsUploadMedia(id: Int) {
        if (uploadMediaList.size == 0) {
            Utils.hideProgress(dialog)
            // A draft reopens the category screen under REQUEST_PAYMENT_POST, so finishing that
            // screen with RESULT_OK also closes this one; IS_POST_DRAFT is recorded as "1".
            if (addMarketPlaceDateRequestKt?.isDraft == 1){
                val intent = Intent(this, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", id)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, REQUEST_PAYMENT_POST)
                Utils.activityChangeAnimationSlide(this, false)
                FirebaseHelper.getInstance(this).setUserProperty("IS_POST_DRAFT","1")
            }else{
                checkSellerPayment(sellerId,id)
            }

            return
        }
        if (uploadMediaList.size > 0) {
            // Only local paths are uploaded. Entries whose URL is null or contains "http" are
            // removed without a request.
            if (uploadMediaList[0].mediaUrl != null) {
                val imagePath = uploadMediaList[0].mediaUrl
                if (!imagePath!!.contains("http")) {
                    uploadPostMedia(imagePath, id)
                    return
                }
            }
            uploadMediaList.removeAt(0)
            checkIsUploadMedia(id)
        } else {
            Utils.hideProgress(dialog)
        }
    }
    /**
     * Sends one local file as a multipart part for post id. addMarketPlace hid the dialog, so it
     * is shown again here, but only when a dialog object already exists. Both success and failure
     * remove the head of the queue and continue, so one failed image does not stop the chain.
     */
    private fun uploadPostMedia(imagePath: String, id: Int) {
        val file = File(imagePath)
        val imageBody: MultipartBody.Part? = ProgressRequestBody.createMultipartBodyPart(file, null)
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog = Utils.showProgress(this, true)
            }
        }
        // Guests send a null access token; other users send the current user's token.
        ApiCallManager.enqueue("upload_media",NorviRex.apiClient.uploadMedia(Utils.udid(this), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken, null, null, null, null, null, null, null, null, null, id, null, null, imageBody), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    if (uploadMediaList.size > 0) {
                        uploadMediaList.removeAt(0)
                    }
                    checkIsUploadMedia(id)
                    return
                }
                val jsonObject = response!!.data
                Logger.d("JSON ${(jsonObject as JsonObject)}")
                response.jsonObject
                if (uploadMediaList.size > 0) {
                    uploadMediaList.removeAt(0)
                }
                checkIsUploadMedia(id)
            }

        })
    }
    /**
     * Sends the id with is_sold 1 and shows no progress dialog. On success it switches the buttons
     * to copy and delete, as getPostDetail does for an unavailable owned post, and sets
     * isUpdateRequest.
     */
    private fun markPostAsSold() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("market_place_id", marketPlaceId)
        jsonObject.addProperty("is_sold", 1)
        ApiCallManager.enqueue("markPostAsSold",NorviRex.apiClient.markPostAsSold(Utils.udid(this),NorviRex.getApp().accessToken, jsonObject),object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.d("markPostAsSold $error")
                    showBottomErrorBar(this@MarketPlacePostDetailActivity, error.message)
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("markPostAsSold ${response.data}")
                    showBottomSuccessBar(this@MarketPlacePostDetailActivity, "", jsonObject.optString("message"))
                    isUpdateRequest = true
                    binding.btnPositive.text = getString(R.string.copy_post)
                    binding.btnNegative.text = getString(R.string.delete_post)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Confirms before deletePost; only btnAction triggers the delete.
     */
    private fun showRemoveConfirmation() {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    deletePost()
                }
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.delete),
            getString(R.string.delete_active_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }
    /**
     * Does nothing without an id. On success it returns RESULT_OK, shows a toast and closes with a
     * slide.
     */
    private fun deletePost() {
        if (marketPlaceId == null) return
        val call = NorviRex.apiClient.removeMarketPlacePost(Utils.udid(this),NorviRex.getApp().accessToken, marketPlaceId!!)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeMarketPlacePost", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(this@MarketPlacePostDetailActivity, "", error.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("removeMarketPlacePost ${response!!.data}")
                setResult(RESULT_OK)
                Utils.showToast(
                    this@MarketPlacePostDetailActivity,
                    getString(R.string.post_delete_successfully),
                    2,
                    false
                )
                Utils.finishActivitySlide(this@MarketPlacePostDetailActivity)
                Utils.hideProgress(dialog)
            }
        })
    }
    /**
     * Activates the post with today's date in yyyy-MM-dd form. On success it shows a toast,
     * returns RESULT_OK and finishes; on error it only shows the message.
     */
    private fun publishMarketPlace(marketPlaceId: Int?) {
        if (marketPlaceId == null) return
        val call: Call<JsonObject> = NorviRex.apiClient.activeMarketPlace(Utils.udid(this),NorviRex.getApp().accessToken, marketPlaceId, 0, Utils.getCurrentDateByFormat("yyyy-MM-dd"))
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("activeMarketPlace", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(this@MarketPlacePostDetailActivity, "", error.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("activeMarketPlace ${response!!.data}")
                Utils.showToast(
                    this@MarketPlacePostDetailActivity,
                    getString(R.string.post_published_msg),
                    2,
                    false
                )
                setResult(RESULT_OK)
                finish()
                Utils.hideProgress(dialog)
            }
        })
    }
    /**
     * The toolbar up arrow follows the same path as the back key, so the result rules in
     * onBackPressed apply.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * isUpdateRequest takes priority over isDailyPostLimit. Closing goes through
     * Utils.finishActivitySlide rather than super.onBackPressed.
     */
    override fun onBackPressed() {
        if (isUpdateRequest) {
            setResult(RESULT_OK)
        }
        else if (isDailyPostLimit){
            val intent = Intent()
            intent.putExtra("is_ad_draft", true)
            setResult(RESULT_OK, intent)
        }
        Utils.finishActivitySlide(this)
    }
    /**
     * Swaps between the empty view and the main coordinator layout. When the empty view is shown,
     * its image and detail are hidden and only the message appears.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String?) {
        if (!isVisible) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.layCoordinate.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.layCoordinate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.INVISIBLE
            binding.viewEmpty.tvTitle.text = message
            binding.viewEmpty.tvDetail.visibility = View.GONE
        }
    }
    /**
     * Asks ApiCallManager to cancel the calls under these tags. Calls under getRelatedPosts,
     * copyMarketPost, getAddMarketPlacePost and checkSellerPayment are not in the list.
     */
    public override fun onStop() {
        ApiCallManager.cancelCall("getMarketPlacePostDetails")
        ApiCallManager.cancelCall("markPostAsSold")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("removeMarketPlacePost")
        ApiCallManager.cancelCall("activeMarketPlace")
        ApiCallManager.cancelCall("get-custom-token")
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // Starts the detail request again when onStop cancelled it while it was loading.
        if (isDetailsLoading) getPostDetail()
    }

    /**
     * Shows the description as HTML passed to loadData as Base64. That way characters such as '#'
     * and '%' in the text are not read as URL syntax. htmlEncode makes user markup show as text,
     * and newlines become line breaks, e.g. "a<b\nc" becomes "a&lt;b<br>c".
     */
    private fun loadDescription(description: String) {
        binding.tvDescription.loadData(
            Base64.encodeToString(
                TextUtils.htmlEncode(description.trim()).replace("\n", "<br>").toByteArray(Charsets.UTF_8),
                Base64.DEFAULT
            ),
            "text/html; charset=UTF-8",
            "base64"
        )
    }

    /**
     * Shows the spinner and hides the empty view, then requests the details. The response fills
     * the post, seller, buttons, cities and media; an error or an empty body shows the empty view
     * with a message.
     */
    private fun getPostDetail() {
        binding.progressBar.visibility = View.VISIBLE
        emptyViewVisibility(false, "")
        isDetailsLoading = true
        ApiCallManager.enqueue("getMarketPlacePostDetails", NorviRex.apiClient.getMarketPlacePostDetails(Utils.udid(this), NorviRex.getApp().accessToken, marketPlaceId!!), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Cleared first, so onRestart does not reload after any response, including an
                // error.
                isDetailsLoading = false
                binding.progressBar.visibility = View.GONE
                if (error != null) {
                    Logger.d("getMarketPlacePostDetails $error")
                    showBottomErrorBar(this@MarketPlacePostDetailActivity, error.message)
                    emptyViewVisibility(true, error.message)
                    return
                }
                Logger.d("getMarketPlacePostDetails $response")
                val jsonObject = response!!.jsonObject
                emptyViewVisibility(false, "")
                if (jsonObject != null) {
                    try {
                        val gson1 = Gson()
                        // Replaces marketPlaceDetailsData completely, including anything that came
                        // from the market_place_data extra. A parse failure or any !! below ends
                        // in the catch, leaving the screen partly filled.
                        marketPlaceDetailsData = gson1.fromJson(
                            jsonObject.toString(),
                            MarketPlaceDetailsData::class.java
                        )
                        val marketPlaceData = marketPlaceDetailsData?.marketPlaceData
                        val sellerOrJobUserInfo = marketPlaceDetailsData?.sellerOrJobUserInfo
                        if (marketPlaceData != null) {
                            binding.tvPostTitle.text = marketPlaceData.title
                            setTitleSpan(marketPlaceData.title!!)
                            binding.tvPostDate.text = "Posted on  " + Utils.changeDateformate(
                                marketPlaceData.postedDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd-MM-yyyy hh:mm a"
                            )
                            // Same "Price -" rule as in preview, but with the currency symbol
                            // stored on the post.
                            binding.tvPrice.text = if (marketPlaceData.price.isNullOrEmpty() || marketPlaceData.price?.toDouble() == 0.0) "Price -" else getString(
                                R.string.price_rupees,
                                marketPlaceData.currencySymbol,
                                marketPlaceData.price
                            )
                            // getDescription() must be non-null here, or the !! throws inside the
                            // surrounding try.
                            loadDescription(marketPlaceData.description!!)
                            // A null view count counts as 0, so the view counter appears only when
                            // it is positive.
                            if ((marketPlaceData.totalView ?: 0) > 0){
                                binding.tvTotalViews.visibility = View.VISIBLE
                                binding.tvTotalViews.text = marketPlaceData.totalView.toString()
                                binding.tvTotalViews.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_view_eye, this@MarketPlacePostDetailActivity),null, null, null)
                            }
                        }
                        if (sellerOrJobUserInfo != null) {
                            binding.tvPostByName.text = sellerOrJobUserInfo.name
                            binding.tvLocation.text = sellerOrJobUserInfo.cityName
                            if (Utils.isEmptyString(sellerOrJobUserInfo.profilePhoto)) {
                                binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                            } else {
                                Utils.setImageFromUrl(
                                    this@MarketPlacePostDetailActivity,
                                    sellerOrJobUserInfo.profilePhoto,
                                    binding.imgPostByIcon,
                                    false,
                                    false,
                                    -1,
                                    false,
                                    null,
                                    "m",
                                    if (sellerOrJobUserInfo.isBrandSeller != null ) {
                                        if (sellerOrJobUserInfo.isBrandSeller == 1){
                                            "market_brand_logo/"
                                        }
                                        else {
                                            if (sellerOrJobUserInfo.isUserProfilePhoto != null ) {
                                                if (sellerOrJobUserInfo.isUserProfilePhoto == 1){
                                                    "user_profile/"
                                                }
                                                else {
                                                    "marketplace_seller/"
                                                }
                                            }
                                            else{
                                                "marketplace_seller/"
                                            }
                                        }

                                    } else {
                                        "marketplace_seller/"
                                    }
                                )
                            }
                        }
                        val currentUser = NorviRex.getApp().currentUser
                        // Buyer layout unless the post, the seller and the current user all exist
                        // and the user owns the post. A guest without a current user therefore
                        // always sees the buyer layout.
                        if (marketPlaceData == null || sellerOrJobUserInfo == null || currentUser == null || (currentUser.userId != sellerOrJobUserInfo.userId)) {
                            binding.imgSellerProfileDivider.visibility = View.VISIBLE
                            binding.rtlSellerProfile.visibility = View.VISIBLE
                            // Brand posts have no seller profile to open, so View Profile is
                            // hidden for them.
                            binding.tvViewProfile.visibility = if (marketPlaceData?.isBrandPost?.equals(1) == true) View.GONE else View.VISIBLE
                            binding.tvPostByName.maxEms = 8
                            // isAvailable 0 shows "sold", whose tap only warns. Otherwise the
                            // server's button name is shown, or "buy now" when it is blank; that
                            // text matches no fixed string, so a tap runs the contact action.
                            if (marketPlaceData?.isAvailable?.equals(0) == true){
                                binding.btnPositive.text = getString(R.string.sold)
                            }
                            else{
                                binding.btnPositive.text = marketPlaceData?.actionButtonName
                                if (marketPlaceData?.actionButtonName.isNullOrBlank()){
                                    binding.btnPositive.text = getString(R.string.btn_buy_now)
                                }
                            }
                            binding.btnNegative.text = getString(R.string.share)
                            // Related ads are loaded only for buyers, filtered by brand when the
                            // post has one.
                            getRelatedPosts(marketPlaceData?.marketPlaceBrandId)
                        }
                        else {
                            // Owner layout: the seller card is hidden and the share icon shown. A
                            // sold post offers copy and delete, and an available, active,
                            // published post offers mark as sold. In any other state the buttons
                            // keep their layout texts.
                            binding.btnShare.visibility = View.VISIBLE
                            binding.tvPostTitle.maxEms = 10
                            binding.imgSellerProfileDivider.visibility = View.GONE
                            binding.rtlSellerProfile.visibility = View.GONE
                            if (marketPlaceData.isAvailable?.equals(0) == true){
                                binding.btnPositive.text = getString(R.string.copy_post)
                                binding.btnNegative.text = getString(R.string.delete_post)
                            }
                            else if (marketPlaceData.isAvailable?.equals(1) == true && marketPlaceData.isActive?.equals(1) == true && marketPlaceData.isPublish?.equals(1) == true){
                                binding.btnPositive.text = getString(R.string.btn_mark_as_sold)
                            }
                        }
                        binding.layBottom.visibility = View.VISIBLE
                        binding.tvNote.visibility = View.VISIBLE
                        if (marketPlaceDetailsData?.cities != null){
                            if (!marketPlaceDetailsData?.cities.isNullOrEmpty()) {
                                // An empty or missing city list leaves the previous label and list
                                // untouched.
                                cityList = marketPlaceDetailsData?.cities
                                binding.viewCity.tvCity.text = (getCityText(cityList))
                                binding.rvCities.visibility = View.VISIBLE
                            }
                        }
                        // With no media, a default image replaces the pager.
                        if (!marketPlaceDetailsData?.marketPlaceMedia.isNullOrEmpty()) {
                            imagePagerAdapter = ImagePagerAdapter(this@MarketPlacePostDetailActivity, marketPlaceDetailsData?.marketPlaceMedia)
                            imagePagerAdapter!!.bucket = "marketplace/"
                            binding.pagerImages.adapter = imagePagerAdapter
                            binding.indicator.attachToPager(binding.pagerImages)
                            binding.pagerImages.setClipToPadding(false)
                        } else {
                            binding.ivDefault.visibility = View.VISIBLE
                            binding.pagerImages.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    emptyViewVisibility(true, getString(R.string.no_data))
                }
            }

        })
    }

    /**
     * Adds the response items to marketPlaceAdsList and sets a new adapter; a null brand id is
     * sent as -1. An error hides the section; an empty array leaves it as it was.
     */
    private fun getRelatedPosts(marketPlaceBrandId: Int?) {
        ApiCallManager.enqueue("getRelatedPosts",NorviRex.apiClient.getRelatedPosts(Utils.udid(this),NorviRex.getApp().accessToken,
            marketPlaceId!!,marketPlaceBrandId?:-1), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                if (error != null) {
                    Logger.d("getRelatedPosts $error")
                    binding.rtlRelatedAds.visibility = View.GONE
                    return
                }
                Logger.d("getRelatedPosts $response")
                val jsonArray = response!!.jsonArray
                if (jsonArray != null && jsonArray.length() > 0) {
                    binding.rtlRelatedAds.visibility = View.VISIBLE
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val adsData = RecentMarketPlaceAdsData(jsonObject)
                        // Rows whose itemType is 0 are not added to the list.
                        if (adsData.itemType != 0) {
                            marketPlaceAdsList.add(adsData)
                        }
                    }
                    val adapter = MarketAdsAdapter(this@MarketPlacePostDetailActivity, marketPlaceAdsList)
                    binding.rvRelatedAds.adapter = adapter
                }
            }
        })
    }
    /**
     * Shows the first city plus a count of the rest: [A, B, C] gives "A +2 more", [A] gives "A",
     * and an empty or null list gives "".
     */
    private fun getCityText(cities: List<City?>?): String {
        var city = ""
        if (cities.isNullOrEmpty()) return city
        city = if (cities.size > 1) " +" + (cities.size - 1) + " more" else ""
        return cities[0]?.getCityName() + city
    }
    /**
     * Only ivShare is handled. This link uses cityName and the activity title from getTitle()
     * rather than the post title.
     */
    override fun onClick(view: View) {
        if(view.id ==R.id.ivShare){
            linkText =
                "https://app.example/market-place/" + marketPlaceId + "/" + cityName + "/" + getTitle()
            linkText = linkText?.replace(" ", "-")
            shareView()
        }
    }
    /**
     * Shares a picture of the pager's first child view. Without a child the view is null, and the
     * share goes ahead with no image.
     */
    private fun shareView() {
        val v = binding.pagerImages.getChildAt(0)
        shareBitmap(v)
    }
    /**
     * Stacks four layers on a white canvas whose height is the sum of their heights: the logo
     * header at y 10, centred; the captured image at header + 20; the title snapshot at x 20 below
     * the image; and a 35dp footer strip. With header 60, image 500 and title bitmap 80, these
     * start at 10, 80 and 580, and the footer at 670.
     */
    private fun shareBitmap(v: View?) {
        try {
            var b: Bitmap? = null
            if (v != null) {
                // createBitmap throws when the view has zero width or height; the outer catch then
                // prints the error and nothing is shared.
                b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                v.draw(c)

                // The title is drawn onto a bitmap 30px taller than the text view, giving it space
                // below.
                val bitmap2 = Bitmap.createBitmap(
                    binding.tvPostTitle.width,
                    binding.tvPostTitle.height + 30,
                    Bitmap.Config.ARGB_8888
                )
                val c2 = Canvas(bitmap2)
                binding.tvPostTitle.draw(c2)

                // Get logo and text bitmap
                val header = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_market_logo_header
                )
                val b2 = Bitmap.createBitmap(
                    b.width,
                    Utils.convertDp2Pixels(this, 35),
                    Bitmap.Config.ARGB_8888
                )
                val c3 = Canvas(b2)

                val typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))

                val customPaint = Paint()
                val myTextColor = ContextCompat.getColor(this, R.color.color_72797f)
                customPaint.color = myTextColor
                customPaint.textAlign = Paint.Align.CENTER
                customPaint.typeface = typeface
                customPaint.textSize = Utils.convertDp2Pixels(this, 14).toFloat()
                c3.drawColor(
                    ContextCompat.getColor(
                        this@MarketPlacePostDetailActivity,
                        R.color.background_color_old
                    )
                )
                // Align.CENTER with x at half the width centres the text; y is the baseline at
                // 16dp.
                c3.drawText(
                    getString(R.string.website_link),
                    c3.width / 2f,
                    Utils.convertDp2Pixels(this, 16).toFloat(),
                    customPaint
                )

                val bitmap = Bitmap.createBitmap(
                    b.width,
                    b.height + header.height + bitmap2.height + b2.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(ContextCompat.getColor(this, R.color.white))
                val logoWidth = b.width / 2 - header.width / 2
                canvas.drawBitmap(header, logoWidth.toFloat(), 10f, null)
                canvas.drawBitmap(b, 0f, header.height + 20f, null)
                canvas.drawBitmap(bitmap2, 20f, header.height + b.height + 20f, null)
                canvas.drawBitmap(
                    b2,
                    0f,
                    (header.height + b.height + bitmap2.height + 30).toFloat(),
                    null
                )
                b = bitmap
            }
            val eventName =
                marketPlaceDetailsData?.marketPlaceData?.title
            val message: String
            // Includes the link when one was built; otherwise the link slot in the share string is
            // filled with an empty value.
            message = if (!Utils.isEmptyString(linkText)) {
                getString(R.string.share_market_place_post, eventName, linkText)
            } else {
                getString(R.string.share_market_place_post, eventName, "")
            }
            // The bundle keys are the arguments ShareBottomSheetFragment reads for the image type,
            // title and share text.
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(b)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", message)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            bundle.putString("extra_share_content_name", "" + getTitle())

            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Binds each city name to tvCity with a location icon. It needs non-null items, because of the
     * !! in convert.
     */
    class LocationsAdapterKt(
            layoutResId: Int,
            data: List<City>
    ) :
            BaseQuickAdapter<City?, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: City?) {
            holder.setText(R.id.tvCity, item!!.getCityName())
            holder.getView<com.norvirex.android.view.TextView>(R.id.tvCity)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            Utils.setVectorForPreLollipop(R.drawable.ic_location_white_18, mContext),
                            null,
                            null,
                            null
                    )
        }
    }
}
