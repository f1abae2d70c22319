/*
 * Shows one marketplace post on a collapsing-toolbar screen and runs the owner and buyer actions
 * on it. The post comes either from a request object built before saving (preview) or from the
 * server. onViewCreated calls initData, which picks setPreviewData or getPostDetail; getPostDetail
 * fills the views and sets the two bottom button labels, and the click handlers compare those
 * labels with string resources to choose publish, edit, share, mark as sold, copy, delete or a
 * contact action. Saving chains addMarketPlace, then checkIsUploadMedia (one queued upload at a
 * time), then checkSellerPayment, which opens a plan screen, publishes or finishes. Fields such as
 * marketPlaceId, dialog, isUpdateRequest and isDailyPostLimit carry state between these steps and
 * into the activity result set on back or on child results.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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
import java.util.ArrayList
import org.json.JSONException

/**
 * Also acts as a View.OnClickListener, but onClick reacts only to the ivShare id; the bottom
 * buttons get their own lambdas in bindWidgetEventHandler.
 */
class MarketPlacePostDetailFragmentKt : Fragment(), View.OnClickListener {

    /**
     * Holds a view binding only between onCreateView and onDestroyView; outside that window it is
     * null, which is why methods read it with ?. or return early when it is missing.
     */
    private var binding: ActivityPostDetailsBinding? = null
    /**
     * A RESULT_OK for this code marks the screen as updated and reloads the post in
     * onActivityResult; it may also forward the result and close when the child reports
     * is_market_place.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * A RESULT_OK for this code forwards the child's data as this activity's result and finishes.
     * checkIsUploadMedia also uses this code for its draft route to the category screen.
     */
    private val REQUEST_PAYMENT_POST = 4
    /**
     * Shared progress dialog: each network step assigns a new one here and hides whichever one is
     * current. uploadPostMedia reads it to decide whether to show another.
     */
    var dialog: Dialog? = null
        private set
    /**
     * Server copy of the post, parsed by getPostDetail with Gson; it stays null until that
     * response arrives. The click handlers, analytics and share link all read from it.
     */
    private var marketPlaceDetailsData: MarketPlaceDetailsData? = null
    /**
     * Read by setPreviewData to show the seller. getPostDetail declares a local of the same name,
     * so it does not write this field.
     */
    private var sellerOrJobUserInfo: SellerOrJobUserInfo? = null
    /**
     * Text handed to the share sheet as extra_share_text; every share path sets it before calling
     * shareView.
     */
    private var shareMessage: String? = null
    /**
     * Title with the slab font applied; the collapse listener shows it only when the app bar is
     * fully collapsed. It stays null until setTitleSpan gets a non-empty title.
     */
    private var titleSpan: SpannableString? = null
    /**
     * Set after a successful mark-as-sold or an edit result; onBackPressed then reports RESULT_OK
     * so the caller can refresh.
     */
    private var isUpdateRequest = false

    internal var imagePagerAdapter: ImagePagerAdapter? = null
    /**
     * Work queue for checkIsUploadMedia: addMarketPlace fills it with a copy of mediaList, and
     * each step removes the head entry.
     */
    private var uploadMediaList = arrayListOf<Media>()
    /**
     * Media chosen for the preview; it may hold a placeholder entry (mediaId -1, no URL), which
     * setPreviewData strips before showing the pager.
     */
    private var mediaList = arrayListOf<Media>()
    /**
     * Request body sent by addMarketPlace; its isDraft and isPublish are changed just before
     * sending, and checkIsUploadMedia reads isDraft afterwards to pick the next screen.
     */
    var addMarketPlaceDateRequestKt: AddMarketPlaceDateRequestKt? = null
        private set
    /**
     * Starts at -1 and is replaced by newInstance and, after a new post is added, by the id the
     * server returns. Several calls unwrap it with !!.
     */
    private var marketPlaceId: Int? = -1
    private var sellerId: Int? = -1
    private var cityName = ""

    /**
     * isPreview, isEditMode, isActivePost and isPayment are nullable Booleans that the code always
     * reads with !!, so each must keep a non-null value.
     */
    private var isPreview: Boolean? = false
    private var isEditMode: Boolean? = false
    private var isActivePost: Boolean? = false
    private var isPayment: Boolean? = true
    /**
     * Set when checkSellerPayment fails with error code 75044; onBackPressed then returns
     * is_ad_draft to the caller.
     */
    private var isDailyPostLimit = false
    /**
     * Cities shown by the rvCities list and by the tvCity summary. getCitiesList appends to it,
     * while getPostDetail replaces it with the server list.
     */
    var cityList: MutableList<City>? = mutableListOf()
    /**
     * Related ads handed to MarketAdsAdapter; getRelatedPosts appends to this same list rather
     * than replacing it.
     */
    val marketPlaceAdsList: ArrayList<RecentMarketPlaceAdsData> = arrayListOf()

    companion object {
        // This function is used to create fragment object
        fun newInstance(marketPlaceId: Int?): MarketPlacePostDetailFragmentKt {
            // The id is put straight onto the field rather than into fragment arguments; it may be
            // null, and getPostDetail later unwraps it with !!.
            val fragment = MarketPlacePostDetailFragmentKt()
            fragment.marketPlaceId = marketPlaceId

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching; the Fragment framework adds the returned root to the
        // container itself.
        binding = ActivityPostDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cancels the detail request under the same tag it was enqueued with before the binding is
        // cleared. The callback's isAdded check guards any response that still arrives.
        ApiCallManager.cancelCall("get_shop_detail")
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData must run first because it sets up the views and starts the preview or the
        // fetch; setTitleCollapse then hooks the app bar, and the listeners are attached last.
        initData()
        setTitleCollapse()

        bindWidgetEventHandler()
    }

    /**
     * Every action is chosen by comparing a button's current text, ignoring case, with a string
     * resource. Changing a label in getPostDetail or markPostAsSold therefore changes what a tap
     * does, and a label that matches no branch does nothing.
     */
    fun bindWidgetEventHandler() {

        val binding = this.binding ?: return

        // The summary expands into the full list only when there is more than one city. For
        // example, three cities show as "A +2 more", and a tap replaces that text with a vertical
        // list of all three.
        binding.viewCity.tvCity.setOnClickListener {

            if (cityList != null) {
                if (cityList!!.size > 1) {
                    binding.rvCities.visibility = View.VISIBLE
                    binding.rvCities.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                    val cityAdapter = LocationsAdapterKt(R.layout.raw_city, cityList!!)
                    cityAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
                    binding.rvCities.adapter = cityAdapter
                    binding.viewCity.tvCity.visibility = View.GONE
                }
            }
        }


        binding.btnNegative.setOnClickListener {

            // The negative button carries edit, delete or share, depending on the label
            // getPostDetail or markPostAsSold gave it.
            if (binding.btnNegative.text.toString().equals(getString(R.string.edit_post), true)) {

                if (isPreview!!) {
                    // In preview an edit saves the post as a draft first, and the draft route in
                    // checkIsUploadMedia then reopens the category screen.
                    addMarketPlaceDateRequestKt!!.isDraft = 1
                    addMarketPlaceDateRequestKt!!.isPublish = 0

                    if (isEditMode!!) {
                        // When editing a post that is already active, its own draft and publish
                        // flags are kept, so saving the edit does not turn it back into a draft.
                        if (marketPlaceDetailsData != null && marketPlaceDetailsData?.marketPlaceData != null &&
                            marketPlaceDetailsData?.marketPlaceData?.isActive == 1) {
                            addMarketPlaceDateRequestKt!!.isDraft = marketPlaceDetailsData?.marketPlaceData?.isDraft
                            addMarketPlaceDateRequestKt!!.isPublish = marketPlaceDetailsData?.marketPlaceData?.isPublish
                        }
                    }

                    addMarketPlace()
                        // Analytics is wrapped in try/catch so a failure there, or requireActivity
                        // on a detached fragment, does not undo the save that has already been
                        // queued.
                        try {
                            FirebaseHelper.getInstance(requireActivity())
                                .logEvent("market_add_post_editad_click")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                } else {

                    // For an existing post, edit opens the category flow for this id; a RESULT_OK
                    // comes back through REQUEST_ADD_UPDATE_POST and reloads the screen.
                    val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                    Utils.activityChangeAnimationSlide(activity, true);
                }
            } else if (binding.btnNegative.text.toString().equals(getString(R.string.delete_post), true)) {
                showRemoveConfirmation()
            } else if (binding.btnNegative.text.toString().equals(getString(R.string.share), true)) {
                // The share link is built from the id and the title, and then every space in the
                // whole string becomes a hyphen. For example, id 12 with title "Red Bike" gives a
                // path ending in /12/Red-Bike.
                shareMessage = "https://shop-portal.example/market-place/$marketPlaceId/${marketPlaceDetailsData?.marketPlaceData?.title}"
                shareMessage = shareMessage?.replace(" ", "-")
                shareView()
                detailedMarketEvent("Detailed Share")
            }
        }

        binding.btnPositive.setOnClickListener {

            // In preview, publish asks for confirmation before saving; for a saved post it goes
            // straight to the payment check using the seller id from the server data.
            if (binding.btnPositive.text.toString().equals(getString(R.string.publish), true)) {

                if (isPreview!!) {
                    try {
                        FirebaseHelper.getInstance(requireActivity())
                            .logEvent("market_add_post_publish_click")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showPublishConfirmation()

                } else {
                    if (marketPlaceDetailsData?.sellerOrJobUserInfo?.sellerOrJobUserId != null) {
                        // Only called when the seller id is present; checkSellerPayment itself
                        // also returns early on -1 or on a null or -1 post id.
                        checkSellerPayment(marketPlaceDetailsData?.sellerOrJobUserInfo?.sellerOrJobUserId, marketPlaceId)
                    }
                }

            } else if (binding.btnPositive.text.toString().equals(getString(R.string.sold), true)) {
                // A sold post only shows a warning; nothing is sent.
                activity?.let {
                    it.showBottomWarningBar("", getString(R.string.sold_out_msg))
                }

            } else if (binding.btnPositive.text.toString().equals(getString(R.string.btn_mark_as_sold), true)) {
                showMarkAsSoldConfirmation()
            } else if (binding.btnPositive.text.toString().equals(getString(R.string.copy_post), true)) {
                // A null id becomes -1 here, and that value is passed through to the copy request
                // unchanged.
                showCopyConfirmation(marketPlaceId ?: -1)
            } else if (marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("CALL_ME", true)) {
                detailedMarketEvent("Detailed CTA")
                try {
                    // Number is country code followed by mobile with nothing between them; for
                    // example "+44" and "123" give "tel:+44123". ACTION_DIAL only opens the
                    // dialer, and a missing dialer app lands in the catch and shows the
                    // not-supported bar.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + marketPlaceDetailsData?.marketPlaceData?.countryCode + marketPlaceDetailsData?.marketPlaceData?.mobile))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity?.let {
                        it.showBottomErrorBar(message = getString(R.string.error_device_not_supported))
                    }
                }

            } else if (marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("WHATSAPP_ME", true)) {
                // Guests get the text that names only the seller; signed-in users get the variant
                // that also includes their own name. The chat and email branches repeat this same
                // choice.
                val message =
                    if (NorviRex.getApp().isGuestUser) {
                        getString(
                            R.string.market_contact_text_guest,
                            marketPlaceDetailsData?.sellerOrJobUserInfo?.name
                        )
                    } else {
                        getString(
                            R.string.market_contact_text,
                            marketPlaceDetailsData?.sellerOrJobUserInfo?.name,
                            NorviRex.getApp().currentUser?.name
                        )
                    }
                // The number is passed as country code and mobile joined into one string, in the
                // same form as the dial branch.
                Utils.startShareWhatsAppStatus(
                    activity,
                    message,
                    "${marketPlaceDetailsData?.marketPlaceData?.countryCode}${marketPlaceDetailsData?.marketPlaceData?.mobile}"
                )
                detailedMarketEvent("Detailed CTA")
            } else if (marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("CHAT", true)) {

                val message =
                    if (NorviRex.getApp().isGuestUser) {
                        getString(
                            R.string.market_contact_text_guest,
                            marketPlaceDetailsData?.sellerOrJobUserInfo?.name
                        )
                    } else {
                        getString(
                            R.string.market_contact_text,
                            marketPlaceDetailsData?.sellerOrJobUserInfo?.name,
                            NorviRex.getApp().currentUser?.name
                        )
                    }

                // Chat is opened with the seller's userId, not the sellerOrJobUserId used for the
                // profile and payment calls. isFromSource tags where the chat was started.
                val intent = Intent(requireActivity(), ChatActivity::class.java)
                intent.putExtra("playerId", marketPlaceDetailsData?.sellerOrJobUserInfo?.userId)
                intent.putExtra("extra_message", message)
                intent.putExtra("isFromSource", "market_post_detail")

                startActivity(intent)
                detailedMarketEvent("Detailed CTA")

            } else if (marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("EMAIL_ME", true)) {
                detailedMarketEvent("Detailed CTA")
                try {
                    // The message/rfc822 type limits the chooser to apps that handle email. A
                    // missing address is sent as an empty string, and any exception is only
                    // printed.
                    activity?.let { context ->
                        ShareCompat.IntentBuilder.from(context)
                            .setType("message/rfc822")
                            .addEmailTo(marketPlaceDetailsData?.marketPlaceData?.email ?: "")
                            .setSubject(marketPlaceDetailsData?.marketPlaceData?.title)

                            .setText(
                            if (NorviRex.getApp().isGuestUser) {
                                getString(
                                    R.string.market_contact_text_guest,
                                    marketPlaceDetailsData?.sellerOrJobUserInfo?.name
                                )
                            } else {
                                getString(
                                    R.string.market_contact_text,
                                    marketPlaceDetailsData?.sellerOrJobUserInfo?.name,
                                    NorviRex.getApp().currentUser?.name
                                )
                            }
                        )
                            .setChooserTitle("Email")
                            .startChooser()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (marketPlaceDetailsData?.marketPlaceData?.contactType!!.equals("WEBSITE", true)) {
                detailedMarketEvent("Detailed CTA")
                // Opens the site only when the URL is not empty, and it casts the host activity to
                // MarketMultiplePostActivityKt, so this branch requires that host and any other
                // host throws ClassCastException.
                if (!Utils.isEmptyString(marketPlaceDetailsData?.marketPlaceData?.websiteUrl)) {
                    (activity as MarketMultiplePostActivityKt).openDefaultAppBrowser(
                        marketPlaceDetailsData?.marketPlaceData?.websiteUrl
                    )
                }
            }
        }

        binding.tvViewProfile.setOnClickListener {
            // The profile screen is keyed by sellerOrJobUserId, not by the chat userId.
            val intent = Intent(requireActivity(), SellerProfileForBuyerActivityKt::class.java)
            intent.putExtra("seller_id", marketPlaceDetailsData?.sellerOrJobUserInfo?.sellerOrJobUserId)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }

        // Builds the same hyphenated link as the negative share button, but without logging the
        // analytics event.
        binding.btnShare.setOnClickListener {
            shareMessage = "https://shop-portal.example/market-place/$marketPlaceId/${marketPlaceDetailsData?.marketPlaceData?.title}"
            shareMessage = shareMessage?.replace(" ", "-")
            shareView()
        }

        binding.rvRelatedAds.addOnItemTouchListener(object : OnItemClickListener() {
            // Post items open a new detail screen for the tapped post id; learn-more items open
            // the market intro screen; any other item type is ignored.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                val postData = adapter.data[i] as RecentMarketPlaceAdsData?
                if (postData != null && postData.itemType == RecentMarketPlaceAdsData.TYPE_MARKET_POST) {
                    val intent =
                        Intent(activity, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra(
                        "market_place_id",
                        postData.marketPlaceAds!!.marketPlaceId
                    )
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else if (postData != null && postData.itemType == RecentMarketPlaceAdsData.TYPE_LEARN_MORE) {
                    val intent =
                        Intent(activity, ActivityWhatsInMarketKt::class.java)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        })

        binding.cardBookMark.setOnClickListener {

        }
    }

    /**
     * FirebaseHelper.logEvent receives alternating key and value strings. A null Int field turns
     * into the text "null", and a null city list makes getSelectedCities throw, in which case the
     * catch drops the whole event.
     */
    fun detailedMarketEvent(actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "market_feed_card_action",
                    *arrayOf(
                        "actionType",
                        actionType,
                        "cardId",
                        marketPlaceDetailsData?.marketPlaceData?.marketPlaceId.toString(),
                        "cardTitle",
                        marketPlaceDetailsData?.marketPlaceData?.title,
                        "TotalViews",
                        marketPlaceDetailsData?.marketPlaceData?.totalView.toString(),
                        "sellerID",
                        marketPlaceDetailsData?.marketPlaceData?.sellerId.toString(),
                        "locations",
                        getSelectedCities(marketPlaceDetailsData?.marketPlaceData?.cities)
                    )
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins city names with commas and no spaces; for example [A, B, C] gives "A,B,C". A comma is
     * added only when the text so far is not blank. A null list throws on cities!!.
     */
    fun getSelectedCities(cities: List<City>?): String {
        var cityNames = ""
        (0 until cities!!.size).forEach { i ->

            //Append multiple city.
            cityNames = cityNames + if (cityNames.isBlank()) {
                cities[i].cityName.toString()
            } else {
                ",${cities[i].cityName}"
            }
        }
        return cityNames
    }

    fun copyMarketPost(marketPlaceId: Int) {
        // Shows the progress dialog after building the call, and every path of the callback hides
        // it again.
        val callCopy = NorviRex.apiClient.copyMarketPost(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            marketPlaceId
        )

        dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("copyMarketPost", callCopy, object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    activity?.let {
                        it.showBottomErrorBar(message = err.message!!)
                    }
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("copyMarketPost $baseResponse")
                val jsonObject = baseResponse!!.jsonObject

                jsonObject?.let {
                    // The copy's own id is passed on; optInt returns 0 when the key is missing,
                    // and that 0 is sent on to the payment check as is.
                    onPostEdit(it.optInt("market_place_id"))
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * The three-argument call on the activity resolves to the imported checkSellerPayment
     * extension with a callback, not to this class's two-argument method. It checks the current
     * user's seller id, and errors are ignored.
     */
    fun onPostEdit(marketPlaceId: Int?) {
        activity?.let { context ->
            context.checkSellerPayment(
                NorviRex.getApp().currentUser?.sellerId,
                marketPlaceId,
                object : OnCallBackResponse {

                    override fun doOnSuccess(result: Any?) {
                        val jsonObject = ((result as BaseResponse)).jsonObject

                        if (jsonObject.optBoolean("is_payment_flag")) {
                            // A positive plan_id is passed through, and 0 or a missing value
                            // becomes -1; for example plan_id 5 gives 5.
                            val planId = if (jsonObject.optInt("plan_id") > 0) jsonObject.optInt("plan_id") else -1

                            // When payment is needed, the plan screen opens in select mode for
                            // this post. Otherwise the category screen opens. Both routes return
                            // through REQUEST_ADD_UPDATE_POST, so a RESULT_OK reloads this screen.
                            val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                            intent.putExtra("market_place_id", marketPlaceId)
                            intent.putExtra("is_plan_select_mode", true)
                            intent.putExtra("is_tournament_edit", true)
                            intent.putExtra("extra_plan_id", planId)
                            intent.putExtra(
                                "seller_id",
                                NorviRex.getApp().currentUser?.sellerId
                            )
                            startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                            Utils.activityChangeAnimationSlide(activity, true);
                        } else {
                            val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                            intent.putExtra("market_place_id", marketPlaceId)
                            intent.putExtra("is_tournament_edit", true)
                            startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                            Utils.activityChangeAnimationSlide(activity, true);
                        }
                    }

                    override fun doOnError(error: Any?) {
                    }
                })
        }
    }

    fun showPublishConfirmation() {

        // Only the dialog's btnAction id acts; any other button that reaches this listener, such
        // as cancel, does nothing.
        val onClickListener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                // Confirming flips the request to published (isDraft 0, isPublish 1) and stamps
                // the user's stored currency before saving, so the draft route in
                // checkIsUploadMedia is skipped afterwards.
                addMarketPlaceDateRequestKt!!.isDraft = 0
                addMarketPlaceDateRequestKt!!.isPublish = 1
                addMarketPlaceDateRequestKt!!.currencySymbol = NorviRex.getApp().database.currentUserCurrency

                addMarketPlace()
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("market_add_post_confirmation_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Utils.showAlertNew(
            requireActivity(), getString(R.string.publish_ad), getString(R.string.publish_post_msg), "",
            true, 3,
            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
            onClickListener, false
        )
    }

    fun showCopyConfirmation(marketPlaceId: Int) {

        // The copy starts only when btnAction is tapped.
        val onClickListener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                copyMarketPost(marketPlaceId)
            }
        }

        Utils.showAlertNew(
            requireActivity(), getString(R.string.copy_post), getString(R.string.copy_post_msg), "",
            true, 3,
            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
            onClickListener, false
        )
    }

    fun showMarkAsSoldConfirmation() {

        val onClickListener = View.OnClickListener {
            // Marking as sold runs only when btnAction is tapped.
            if (it.id == R.id.btnAction) {
                markPostAsSold()
            }
        }

        Utils.showAlertNew(
            requireActivity(), getString(R.string.btn_mark_as_sold), getString(R.string.mark_sold_post_msg), "",
            true, 3,
            getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel),
            onClickListener, false
        )
    }

    /**
     * One-time view setup, followed by choosing between preview data and a server fetch.
     */
    fun initData() {

        val binding = this.binding ?: return

        binding.tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_location_16,
                requireActivity()
            ), null, null, null
        )

        binding.viewCity.tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(
                R.drawable.ic_location_white_18,
                requireActivity()
            ), null, null, null
        )

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRelatedAds.layoutManager = linearLayoutManager
        // The fling listener is cleared because SnapHelper.attachToRecyclerView throws
        // IllegalStateException if the RecyclerView already has an OnFlingListener.
        binding.rvRelatedAds.onFlingListener = null
        val snapHelper = GravitySnapHelper(GravityCompat.START, false)
        snapHelper.attachToRecyclerView(binding.rvRelatedAds)

        // Starts with a single space as the title; the collapse listener swaps in titleSpan only
        // while the bar is fully collapsed. The bottom bar stays hidden until data has set the
        // button labels.
        binding.collapsingToolbar.title = " "
        binding.layBottom.visibility = View.GONE

        // tvDescription is a WebView: pinch zoom is on, while the on-screen zoom buttons are
        // hidden.
        binding.tvDescription.settings.builtInZoomControls = true;
        binding.tvDescription.settings.displayZoomControls = false;
        binding.tvDescription.isScrollbarFadingEnabled = true
        binding.tvDescription.isHorizontalScrollBarEnabled = false

        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_white)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        if (isPreview!!) {
            setPreviewData()
        } else {

            getPostDetail()
        }
    }

    /**
     * Fills the screen from the unsaved request and the local user instead of the server response.
     * The bottom bar is shown at once, and the profile link is hidden.
     */
    fun setPreviewData() {

        val binding = this.binding ?: return

        binding.layBottom.visibility = View.VISIBLE

        if (mediaList.isNotEmpty()) {
            // The placeholder entry is removed first so the pager shows only real media.
            removeAddMediaItem()

            imagePagerAdapter = ImagePagerAdapter(activity, mediaList)
            imagePagerAdapter?.bucket = "marketplace/"

            binding.pagerImages.adapter = imagePagerAdapter
            binding.indicator.attachToPager(binding.pagerImages)
            binding.pagerImages.clipToPadding = false
        }

        if (addMarketPlaceDateRequestKt != null) {

            binding.tvPostTitle.text = addMarketPlaceDateRequestKt!!.title
            setTitleSpan(addMarketPlaceDateRequestKt!!.title!!)

            // The post date is the current time, reformatted from the "yyyy-MM-dd'T'HH:mm:ss"
            // pattern to "dd-MM-yyyy hh:mm a".
            binding.tvPostDate.text = ("Posted on  " + Utils.changeDateformate(
                Utils.getCurrentDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a"))

            binding.tvPrice.text = if (!addMarketPlaceDateRequestKt!!.price.isNullOrEmpty()
                && addMarketPlaceDateRequestKt?.price?.toDouble() != 0.0
            ) getString(R.string.price_rupees, NorviRex.getApp().database.currentUserCurrency, addMarketPlaceDateRequestKt!!.price)
            else {
                "Price -"
            }

            loadDescription(addMarketPlaceDateRequestKt!!.description!!)

            // cityIds is a comma string; for example "3,7" is split into ids 3 and 7, turned into
            // City objects by getCitiesList, and summarised as "first name +1 more".
            val citiesId = addMarketPlaceDateRequestKt!!.cityIds?.split(",")
            binding.viewCity.tvCity.text = getCityText(getCitiesList(citiesId))
            binding.rvCities.visibility = View.VISIBLE
        }

        // The current user stands in as the poster when no seller info is set or its id is -1.
        if (sellerOrJobUserInfo == null || sellerOrJobUserInfo?.sellerOrJobUserId == -1) {
            val currentUser = NorviRex.getApp().currentUser
            if (currentUser != null) {
                binding.tvPostByName.text = currentUser.name
                binding.tvLocation.text = NorviRex.getApp().database.getCityFromId(currentUser.cityId)

                if (Utils.isEmptyString(currentUser.profilePhoto)) {
                    binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(
                        activity,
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
        } else {
            binding.tvPostByName.text = sellerOrJobUserInfo?.name
            binding.tvLocation.text = sellerOrJobUserInfo?.cityName

            if (Utils.isEmptyString(sellerOrJobUserInfo?.profilePhoto)) {
                binding.imgPostByIcon.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                // The storage folder for the photo follows the flags in order: a brand seller uses
                // market_brand_logo/, otherwise a user profile photo uses user_profile/, and
                // anything else uses marketplace_seller/.
                Utils.setImageFromUrl(
                    activity, sellerOrJobUserInfo?.profilePhoto, binding.imgPostByIcon, false, false, -1, false, null,
                    "m",
                    if (sellerOrJobUserInfo?.isBrandSeller != null && sellerOrJobUserInfo?.isBrandSeller == 1) "market_brand_logo/"
                    else if (sellerOrJobUserInfo?.isUserProfilePhoto != null && sellerOrJobUserInfo?.isUserProfilePhoto == 1) "user_profile/"
                    else "marketplace_seller/"
                )
            }
        }
        binding.tvViewProfile.visibility = View.GONE
    }

    /**
     * Newlines become <br> and the text is sent as base64 of its UTF-8 bytes, so loadData does not
     * misread characters such as # or %. For example, "A\nB" renders as two lines. The description
     * is not escaped, so any markup in it is rendered as HTML.
     */
    private fun loadDescription(description: String) {
        binding?.tvDescription?.loadData(
            Base64.encodeToString(description.trim().replace("\n", "<br>").toByteArray(charset("UTF-8")), Base64.DEFAULT),
            "text/html; charset=UTF-8",
            "base64"
        )
    }

    /**
     * Drops the placeholder entry, which has mediaId -1 and no URL, from the preview media.
     */
    fun removeAddMediaItem() {
        for (i in 0 until mediaList.size) {
            if (mediaList[i].mediaId == -1 && mediaList[i].mediaUrl.isNullOrEmpty()) {
                mediaList.removeAt(i)
            }
        }
    }

    /**
     * Appends one City per id to the existing cityList and returns that same list; a null or empty
     * id list returns it unchanged. Each id must parse as an Int, and names are looked up in the
     * local database.
     */
    fun getCitiesList(citiesId: List<String>?): MutableList<City>? {

        if (!citiesId.isNullOrEmpty()) {
            for (i in citiesId.indices) {
                val city = City()
                city.pkCityId = citiesId[i].toInt()
                city.cityName = NorviRex.getApp().database.getCityFromId(citiesId[i].toInt())
                cityList!!.add(city)
            }
        }
        return cityList
    }

    /**
     * An empty title leaves the previous span in place; otherwise the slab font covers the whole
     * title.
     */
    fun setTitleSpan(title: String) {

        if (!Utils.isEmptyString(title)) {
            titleSpan = SpannableString(title)
            val font = TypefaceSpan(
                requireActivity(),
                getString(R.string.font_roboto_slab_regular)
            )
            titleSpan!!.setSpan(font, 0, titleSpan!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setTitleCollapse() {
        // scrollRange is captured on the first callback. The bar is fully collapsed when offset
        // plus range is 0; for example, with a range of 300 an offset of -300 shows the title.
        // isShow makes the title reset to a space only once when the bar starts to expand, not on
        // every offset change.
        binding?.appBarLayout!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            var isShow = false
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    binding?.collapsingToolbar!!.title = titleSpan
                    val typeface = Typeface.createFromAsset(
                        activity?.assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding?.collapsingToolbar!!.setCollapsedTitleTypeface(typeface)
                    isShow = true
                } else if (isShow) {
                    binding?.collapsingToolbar!!.title = " "
                    isShow = false
                }
            }
        })
    }

    /**
     * Saves the request with the update call in edit mode and the add call otherwise. On success
     * it records the server flags and ids, then hands off to the media queue, which decides what
     * happens next.
     */
    fun addMarketPlace() {

        dialog = Utils.showProgress(requireActivity(), true)
        Logger.d("addMarketPlacePostRequest $addMarketPlaceDateRequestKt")

        val callPlan = if (isEditMode!!) {
            NorviRex.apiClient.updateMarketPlacePost(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, addMarketPlaceDateRequestKt
            )
        } else {
            NorviRex.apiClient.addMarketPlacePost(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, addMarketPlaceDateRequestKt
            )
        }

        ApiCallManager.enqueue("getAddMarketPlacePost", callPlan, object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("addMarketPlacePost err $err")

                    activity?.let {
                        it.showBottomErrorBar(message = err.message!!)
                    }
                    return
                }

                Utils.hideProgress(dialog)
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("addMarketPlacePost $jsonObject")

                    // is_active_flag and is_payment_flag are stored for later checks. In edit mode
                    // the id comes from the request, because only a new post gets its id from the
                    // response.
                    isActivePost = jsonObject!!.optBoolean("is_active_flag")
                    marketPlaceId = if (isEditMode!!) {
                        addMarketPlaceDateRequestKt!!.marketPlaceId!!
                    } else {
                        jsonObject.optInt("market_place_id")
                    }
                    isPayment = jsonObject.optBoolean("is_payment_flag")
                    sellerId = jsonObject.optInt("seller_id")

                    // For signed-in users, the returned seller id is written into the cached user
                    // and saved again through loginUser. A missing seller_id reads as 0 through
                    // optInt.
                    if (!NorviRex.getApp().isGuestUser) {
                        val user = NorviRex.getApp().currentUser!!
                        user.sellerId = sellerId ?: -1
                        NorviRex.getApp().loginUser(user.toJson())
                    }

                    // The upload queue starts as a copy of the preview media, so mediaList itself
                    // is not consumed.
                    uploadMediaList.clear()
                    uploadMediaList.addAll(mediaList)

                    checkIsUploadMedia(marketPlaceId!!)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Returns at once for a null or -1 seller id or post id. Otherwise it asks the server whether
     * this post needs payment and routes from the answer.
     */
    fun checkSellerPayment(sellerId: Int?, marketPlaceId: Int?) {

        if (sellerId == null || sellerId == -1 || marketPlaceId == null || marketPlaceId == -1) {
            return
        }

        dialog = Utils.showProgress(requireActivity(), true)

        val callPlan = NorviRex.apiClient.checkSellerPayment(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            sellerId,
            marketPlaceId,
        )

        ApiCallManager.enqueue("checkSellerPayment", callPlan, object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")

                    // Error code 75044 sets isDailyPostLimit and shows a bottom snackbar with an
                    // uppercased OK button, whose callback does nothing. Any other error gets the
                    // plain error bar.
                    if (err.code == 75044) {
                        isDailyPostLimit = true
                        Utils.showSnackBar(
                            activity, Flashbar.Gravity.BOTTOM, 0L,
                            "", err.message, 1,
                            false, getString(R.string.btn_ok).toString().uppercase(),
                            object : CallbackSnackbar {

                                override fun onSingleButtonClick() {
                                }
                            }, "", null
                        )
                    } else {
                        activity?.let { it.showBottomErrorBar(message = err.message!!) }
                    }

                    return
                }

                Utils.hideProgress(dialog)
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.d("checkSellerPayment $jsonObject")

                    isActivePost = jsonObject!!.optBoolean("is_active_flag")
                    isPayment = jsonObject.optBoolean("is_payment_flag")

                    // Payment needed opens the plan screen under REQUEST_PAYMENT_POST. With no
                    // payment, an active post is published, and an inactive one just closes with
                    // RESULT_OK; both no-payment paths record IS_POST_DRAFT as "0".
                    if (isPayment!!) {

                        val intent = Intent(activity, ActivityChooseMarketPlacePlan::class.java)
                        intent.putExtra("market_place_id", marketPlaceId)
                        intent.putExtra("extra_plan_id", addMarketPlaceDateRequestKt?.planId)
                        intent.putExtra("seller_id", sellerId)
                        startActivityForResult(intent, REQUEST_PAYMENT_POST)
                        Utils.activityChangeAnimationSlide(activity, true);
                    } else {
                        if (isActivePost!!) {
                            FirebaseHelper.getInstance(activity).setUserProperty("IS_POST_DRAFT", "0")
                            publishMarketPlace(marketPlaceId)
                        } else {
                            FirebaseHelper.getInstance(activity).setUserProperty("IS_POST_DRAFT", "0")
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Works through uploadMediaList one item at a time by recursion: each upload callback removes
     * the head entry and calls back here. When the queue is empty, drafts reopen the category
     * screen and everything else goes to the payment check.
     */
    fun checkIsUploadMedia(marketPlaceId: Int) {

        if (uploadMediaList.size == 0) {
            Utils.hideProgress(dialog)

            // Draft saves skip the payment check and reopen the category flow for this id,
            // recording IS_POST_DRAFT as "1". The slide animation is given false here, while the
            // other screen changes pass true.
            if (addMarketPlaceDateRequestKt?.isDraft == 1) {
                val intent = Intent(activity, ActivityChooseCategoryKt::class.java)
                intent.putExtra("market_place_id", marketPlaceId)
                intent.putExtra("is_tournament_edit", true)
                startActivityForResult(intent, REQUEST_PAYMENT_POST)
                Utils.activityChangeAnimationSlide(activity, false);
                FirebaseHelper.getInstance(activity).setUserProperty("IS_POST_DRAFT", "1")

            } else {
                checkSellerPayment(sellerId, marketPlaceId)
            }
            return
        }

        // Only a non-null URL without "http" counts as a local file to upload. Server URLs and
        // null URLs are dropped. For example, [local path, server URL] uploads the first, then
        // drops the second, then continues.
        if (uploadMediaList.size > 0 && uploadMediaList[0].mediaUrl != null && !uploadMediaList[0].mediaUrl!!.contains("http")) {

            uploadPostMedia(uploadMediaList[0].mediaUrl!!, marketPlaceId)

        } else {
            // Skip media that is already on the server
            uploadMediaList.removeAt(0)
            checkIsUploadMedia(marketPlaceId)
        }
    }

    /**
     * Builds a multipart part from the local path and uploads it for this post. A new progress
     * dialog is shown only when one exists and is hidden, so a null dialog stays null.
     */
    fun uploadPostMedia(imagePath: String, marketPlaceId: Int) {

        val mediaFile = File(imagePath)
        val fileToUpload = ProgressRequestBody.createMultipartBodyPart(mediaFile, null)

        if (dialog != null && !dialog!!.isShowing) {
            dialog = Utils.showProgress(requireActivity(), true)
        }

        // Guests send a null token, and the positional nulls leave every other field unset.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(
            Utils.udid(requireActivity()),
            if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
            null, null,
            null, null, null, null, null, null, null,
            marketPlaceId, null, null, fileToUpload
        ),
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")

                        // A failed upload is only logged; the head entry is still removed and the
                        // queue keeps going, so one bad file does not stop the publish flow.
                        if (uploadMediaList.size > 0)
                            uploadMediaList.removeAt(0)

                        checkIsUploadMedia(marketPlaceId)
                        return
                    }

                    Logger.d("JSON ${response!!.data as JsonObject}")
                    response.jsonObject

                    // The size check guards against an empty queue before the head entry is
                    // removed.
                    if (uploadMediaList.size > 0)
                        uploadMediaList.removeAt(0)

                    checkIsUploadMedia(marketPlaceId)

                }
            })
    }

    /**
     * Sends market_place_id and is_sold 1 as a JSON body, without a progress dialog.
     */
    fun markPostAsSold() {

        val savePlanJsonObject = JsonObject()
        savePlanJsonObject.addProperty("market_place_id", marketPlaceId)
        savePlanJsonObject.addProperty("is_sold", 1)

        ApiCallManager.enqueue("markPostAsSold",
            NorviRex.apiClient.markPostAsSold(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, savePlanJsonObject
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("markPostAsSold $err")

                        activity?.let {
                            it.showBottomErrorBar(message = err.message!!)
                        }
                        return
                    }

                    try {
                        val jsonObject = (response as BaseResponse).jsonObject
                        Logger.d("markPostAsSold ${response.data}")

                        activity?.let {
                            it.showBottomSuccessBar("", jsonObject.optString("message"))
                        }

                        // After success the owner buttons are relabelled to copy and delete, the
                        // same labels getPostDetail gives a post whose isAvailable is 0, so the
                        // next taps route to copy and delete. isUpdateRequest makes back report
                        // RESULT_OK.
                        isUpdateRequest = true

                        binding?.let {
                            it.btnPositive?.text = getString(R.string.copy_post)
                        }

                        binding?.let {
                            it.btnNegative?.text = getString(R.string.delete_post)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun showRemoveConfirmation() {

        val onClickListener = View.OnClickListener {
            // Deletion starts only when btnAction is tapped.
            if (it.id == R.id.btnAction) {
                deletePost()
            }
        }

        Utils.showAlertNew(
            activity, getString(R.string.delete), getString(R.string.delete_active_post_msg), "",
            true, 1,
            getString(R.string.btn_delete), getString(R.string.btn_cancel),
            onClickListener, false
        )
    }

    /**
     * Returns only for a null id; -1 is still sent. On success it sets RESULT_OK, shows a toast
     * and closes the activity with a slide.
     */
    fun deletePost() {

        if (marketPlaceId == null) {
            return
        }
        val callOfferAccepted = NorviRex.apiClient.removeMarketPlacePost(
            Utils.udid(requireActivity()), NorviRex.getApp()
            .accessToken,
            marketPlaceId!!
        )

        dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue(
            "removeMarketPlacePost",
            callOfferAccepted,
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")

                        activity?.let { it.showBottomErrorBar("", err.message!!) }
                        Utils.hideProgress(dialog)
                        return
                    }

                    Logger.d("removeMarketPlacePost ${response!!.data}")
                    activity?.setResult(Activity.RESULT_OK)
                    Utils.showToast(
                        activity,
                        getString(R.string.post_delete_successfully),
                        2,
                        false
                    )
                    Utils.finishActivitySlide(activity)
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * Activates the post with today's date in yyyy-MM-dd format. On success it shows a toast, sets
     * RESULT_OK and finishes the host activity.
     */
    fun publishMarketPlace(marketPlaceId: Int?) {

        if (marketPlaceId == null) {
            return
        }
        val callOfferAccepted = NorviRex.apiClient.activeMarketPlace(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, marketPlaceId,
            0,
            Utils.getCurrentDateByFormat("yyyy-MM-dd")
        )

        dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue(
            "activeMarketPlace",
            callOfferAccepted,
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")

                        activity?.let { it.showBottomErrorBar("", err.message!!) }
                        Utils.hideProgress(dialog)
                        return
                    }

                    Logger.d("activeMarketPlace ${response!!.data}")

                    Utils.showToast(
                        activity,
                        getString(R.string.post_published_msg),
                        2,
                        false
                    )

                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                    Utils.hideProgress(dialog)
                }
            })
    }

    /**
     * The toolbar home item runs the same result logic as back before the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The result follows a fixed order: an update wins and reports RESULT_OK without data;
     * otherwise a daily-limit hit reports RESULT_OK with is_ad_draft true; otherwise no result is
     * set. The activity closes with a slide in every case.
     */
    fun onBackPressed() {
        if (isUpdateRequest) {
            activity?.setResult(Activity.RESULT_OK)
        } else if (isDailyPostLimit) {
            val intent = Intent()
            intent.putExtra("is_ad_draft", true)
            activity?.setResult(Activity.RESULT_OK, intent)
        }
        Utils.finishActivitySlide(requireActivity())
    }

    /**
     * Switches between the empty view and the main layout. In the empty state the image is made
     * INVISIBLE, so it keeps its space, the title shows msg and the detail line is hidden.
     */
    fun emptyViewVisibility(visible: Boolean, msg: String) {
        if (!visible) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.layCoordinate?.visibility = View.VISIBLE
        } else {

            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.layCoordinate?.visibility = View.GONE
            binding?.viewEmpty?.ivImage!!.visibility = View.INVISIBLE
            binding?.viewEmpty?.tvTitle!!.text = msg
            binding?.viewEmpty?.tvDetail!!.visibility = View.GONE
        }
    }

    override fun onStop() {
        // Cancels pending calls by the tags they were enqueued under when the screen stops; the
        // detail fetch tag is cancelled in onDestroyView instead.
        ApiCallManager.cancelCall("getMarketPlacePostDetails")
        ApiCallManager.cancelCall("markPostAsSold")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("removeMarketPlacePost")
        ApiCallManager.cancelCall("activeMarketPlace")
        super.onStop()
    }

    /**
     * Loads the post, fills every section and sets the button labels from whether the viewer owns
     * the post. It also runs again after an edit result.
     */
    fun getPostDetail() {
        binding?.progressBar?.visibility = View.VISIBLE
        emptyViewVisibility(false, "")
        ApiCallManager.enqueue(
            "get_shop_detail",
            NorviRex.apiClient
                .getMarketPlacePostDetails(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    marketPlaceId!!
                ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; returning here keeps
                    // it from touching views or resources.
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getMarketPlacePostDetails $err")

                        activity?.let { it.showBottomErrorBar(message = err.message!!) }
                        emptyViewVisibility(true, err.message!!)
                        return
                    }

                    Logger.d("getMarketPlacePostDetails $response")
                    val jsonObject = response!!.jsonObject

                    emptyViewVisibility(false, "")
                    if (jsonObject != null) {
                        try {
                            val gson = Gson()
                            // Gson maps the whole response onto MarketPlaceDetailsData. Any
                            // exception while filling the views is caught below, which leaves the
                            // screen partly filled.
                            marketPlaceDetailsData =
                                gson.fromJson(jsonObject.toString(), MarketPlaceDetailsData::class.java)

                            val marketPlaceData = marketPlaceDetailsData?.marketPlaceData
                            val sellerOrJobUserInfo = marketPlaceDetailsData?.sellerOrJobUserInfo

                            if (marketPlaceData != null) {
                                binding?.let {
                                    it.tvPostTitle?.text = marketPlaceData.title
                                }
                                setTitleSpan(marketPlaceData.title!!)

                                binding?.let {
                                    it.tvPostDate?.text = ("Posted on  " + Utils.changeDateformate(
                                        marketPlaceData.postedDate, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy hh:mm a")
                                    )
                                }

                                binding?.let {
                                    it.tvPrice?.let {
                                        it.text = if (!marketPlaceData.price.isNullOrEmpty() && marketPlaceData.price?.toDouble() != 0.0)
                                            getString(R.string.price_rupees, marketPlaceData.currencySymbol, marketPlaceData.price) else "Price -"
                                    }
                                }

                                binding?.let {
                                    loadDescription(marketPlaceData.description!!)
                                }

                                // The elvis is evaluated before the comparison, so a null count
                                // reads as 0 and the views row stays hidden; a count of 12 shows
                                // "12" with the eye icon.
                                if (marketPlaceData.totalView ?: 0 > 0) {
                                    binding?.let {
                                        it.tvTotalViews?.visibility = View.VISIBLE
                                    }
                                    binding?.let {
                                        it.tvTotalViews?.text = marketPlaceData.totalView.toString()
                                    }

                                    binding?.let {
                                        it.tvTotalViews?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            Utils.setVectorForPreLollipop(
                                                R.drawable.ic_view_eye,
                                                activity
                                            ), null, null, null
                                        )
                                    }
                                }

                                binding?.let {
                                    it.imgBookMark?.visibility = if (marketPlaceData.isAvailable == 1) View.VISIBLE else View.GONE
                                }

                                // A null or 0 bookmark value shows the empty icon, and any
                                // positive value shows the filled one.
                                if (marketPlaceData.isBookmarked ?: 0 <= 0) {
                                    binding?.let {
                                        it.imgBookMark?.setImageResource(R.drawable.ic_bookmark_empty)
                                    }
                                } else {
                                    binding?.let {
                                        it.imgBookMark?.setImageResource(R.drawable.ic_bookmark_fill)
                                    }
                                }

                            }

                            if (sellerOrJobUserInfo != null) {
                                binding?.let {
                                    it.tvPostByName?.text = sellerOrJobUserInfo.name
                                }
                                binding?.let {
                                    it.tvLocation?.text = sellerOrJobUserInfo.cityName
                                }

                                if (Utils.isEmptyString(sellerOrJobUserInfo.profilePhoto)) {
                                    binding?.let {
                                        it.imgPostByIcon?.setImageResource(R.drawable.ic_placeholder_player)
                                    }
                                } else {
                                    Utils.setImageFromUrl(
                                        activity, sellerOrJobUserInfo.profilePhoto, binding?.imgPostByIcon!!, false, false, -1, false, null, "m",
                                        if (sellerOrJobUserInfo.isBrandSeller != null && sellerOrJobUserInfo.isBrandSeller == 1) "market_brand_logo/"
                                        else if (sellerOrJobUserInfo.isUserProfilePhoto != null && sellerOrJobUserInfo.isUserProfilePhoto == 1) "user_profile/"
                                        else "marketplace_seller/"
                                    )
                                }
                            }

                            val user = NorviRex.getApp().currentUser

                            binding?.let {
                                // Post viewed by someone other than its seller
                                if (marketPlaceData == null || sellerOrJobUserInfo == null || user == null || (user.userId != sellerOrJobUserInfo.userId)) {

                                    it.imgSellerProfileDivider.visibility = View.VISIBLE
                                    it.rtlSellerProfile.visibility = View.VISIBLE
                                    // The profile link is hidden for brand posts and shown for
                                    // every other post.
                                    it.tvViewProfile.visibility = if (marketPlaceData?.isBrandPost != null && marketPlaceData.isBrandPost == 1) View.GONE else View.VISIBLE
                                    it.tvPostByName.maxEms = 8

                                    // The label follows this order: a sold post (isAvailable 0)
                                    // shows "sold"; otherwise a non-blank actionButtonName from
                                    // the server; otherwise the default buy-now text. Any label
                                    // other than the owner ones falls through to the contactType
                                    // actions on tap.
                                    it.btnPositive.text = if (marketPlaceData?.isAvailable == 0) getString(R.string.sold)
                                    else if (!marketPlaceData?.actionButtonName.isNullOrBlank()) marketPlaceData?.actionButtonName else getString(R.string.btn_buy_now)
                                    it.btnNegative.text = getString(R.string.share)

                                    // Related posts are fetched only for buyers, keyed by this
                                    // post and its brand id.
                                    getRelatedPosts(marketPlaceData?.marketPlaceBrandId)
                                } else {
                                    it.btnShare.visibility = View.VISIBLE
                                    it.tvPostTitle.maxEms = 10
                                    it.imgSellerProfileDivider.visibility = View.GONE
                                    it.rtlSellerProfile.visibility = View.GONE
                                    // Owner labels: a sold post gets copy and delete, and a
                                    // published, active, available post gets mark-as-sold. Any
                                    // other state keeps whatever labels the buttons already have.
                                    if (marketPlaceData.isAvailable == 0) {
                                        it.btnPositive.text = getString(R.string.copy_post)
                                        it.btnNegative.text = getString(R.string.delete_post)
                                    } else if (marketPlaceData.isAvailable == 1 && marketPlaceData.isActive == 1) {

                                        if (marketPlaceData.isPublish == 1) {
                                            it.btnPositive.text = getString(R.string.btn_mark_as_sold)
                                        }
                                    }
                                }
                                it.layBottom.visibility = View.VISIBLE
                                it.tvNote.visibility = View.VISIBLE

                                // The server city list replaces cityList; for example three cities
                                // give "first +2 more", and tapping expands the full list.
                                if (marketPlaceDetailsData?.cities != null && !marketPlaceDetailsData?.cities.isNullOrEmpty()) {
                                    cityList = marketPlaceDetailsData?.cities
                                    it.viewCity.tvCity.text = getCityText(cityList)

                                    it.rvCities.visibility = View.VISIBLE
                                }

                                if (!marketPlaceDetailsData?.marketPlaceMedia.isNullOrEmpty()) {

                                    imagePagerAdapter = ImagePagerAdapter(activity, marketPlaceDetailsData?.marketPlaceMedia)
                                    imagePagerAdapter!!.bucket = "marketplace/"
                                    it.pagerImages.adapter = imagePagerAdapter
                                    it.indicator.attachToPager(it.pagerImages)
                                    it.pagerImages.clipToPadding = false
                                    // With more than one image, the pager animates through them
                                    // after a 2000 ms delay; a single image stays still, and no
                                    // media shows the default image instead of the pager.
                                    if (marketPlaceDetailsData?.marketPlaceMedia?.size ?: 0 > 1) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            Utils.animatePagerSmooth(it.pagerImages)
                                        }, 2000L)
                                    }
                                } else {
                                    it.ivDefault.visibility = View.VISIBLE
                                    it.pagerImages.visibility = View.GONE
                                }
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
     * Fetches related ads for this post and brand, with -1 when there is no brand. Errors hide the
     * section; items whose itemType is 0 are skipped; a new adapter is built each time over the
     * shared list.
     */
    fun getRelatedPosts(marketPlaceBrandId: Int?) {

        ApiCallManager.enqueue(
            "getRelatedPosts", NorviRex.apiClient.getRelatedPosts(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                marketPlaceId!!,
                marketPlaceBrandId ?: -1
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar!!.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getRelatedPosts $err")

                        binding?.rtlRelatedAds?.visibility = View.GONE
                        return
                    }

                    Logger.d("getRelatedPosts $response")
                    val jsonObject = response!!.jsonArray

                    if (jsonObject != null && jsonObject.length() > 0) {
                        binding?.rtlRelatedAds?.visibility = View.VISIBLE
                        for (i in 0 until jsonObject.length()) {
                            val jObject = jsonObject.optJSONObject(i)
                            val postData = RecentMarketPlaceAdsData(jObject)
                            if (postData.itemType != 0) marketPlaceAdsList.add(postData)
                        }

                        val recentAdsAdapter = MarketAdsAdapter(requireActivity(), marketPlaceAdsList)
                        binding?.rvRelatedAds?.adapter = recentAdsAdapter
                    }
                }
            })
    }

    class LocationsAdapterKt(layoutResId: Int, data: MutableList<City>) :
        BaseQuickAdapter<City, BaseViewHolder>(layoutResId, data) {
        /**
         * Each row shows the city name with the white location icon; the item is unwrapped with
         * !!, so a null entry throws.
         */
        override fun convert(holder: BaseViewHolder, city: City?) {

            holder.setText(R.id.tvCity, city!!.cityName)
            val tvCity: com.norvirex.android.view.TextView = holder.getView(R.id.tvCity)
            tvCity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                Utils.setVectorForPreLollipop(R.drawable.ic_location_white_18, mContext), null, null, null
            )
        }
    }

    override fun onClick(v: View) {

        when (v.id) {

            // This path shares the server-supplied shareMessage rather than the hyphenated link
            // built by the button handlers.
            R.id.ivShare -> {
                shareMessage = marketPlaceDetailsData?.marketPlaceData?.shareMessage
                shareView()
            }
        }
    }

    /**
     * Shows the first city name plus a count of the others; for example [A, B, C] gives "A +2
     * more", one city gives just its name, and a null or empty list returns an empty string.
     */
    fun getCityText(cityList: List<City>?): String {
        var extraCityName = ""
        var cityName = ""

        if (!cityList.isNullOrEmpty()) {
            if (cityList.size > 1) {
                extraCityName = " +${cityList.size - 1} more"
            }
            cityName = cityList[0].cityName + extraCityName
        }
        return cityName
    }

    fun shareView() {
        // Snapshots the pager's first child view; with no child the view is null and the share
        // sheet gets a null bitmap.
        val view =  binding?.pagerImages?.getChildAt(0)

        shareBitmap(view)
    }

    fun shareBitmap(view: View?) {
        try {
            // Draws the view into an ARGB_8888 bitmap of its current size. Bitmap.createBitmap
            // throws for a zero width or height, and the catch then skips the share sheet
            // entirely.
            val bitmap = view?.let { v ->
                Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).apply {
                    view.draw(Canvas(this))
                }
            }
            val bottomSheet = ShareBottomSheetFragment.newInstance(bitmap)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMessage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Ground share")
            bottomSheet.arguments = bundle
            bottomSheet.show(parentFragmentManager, bottomSheet.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled child leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_ADD_UPDATE_POST) {

                // After an edit the post is reloaded, and isUpdateRequest makes a later back
                // report RESULT_OK.
                isUpdateRequest = true
                getPostDetail()

                data?.let {
                    // When the child reports is_market_place true, its data is passed up as this
                    // activity's result and the screen closes at once.
                    if (it.hasExtra("is_market_place") && it.extras?.getBoolean("is_market_place") == true) {

                        activity?.setResult(Activity.RESULT_OK, data)
                        activity?.finish()
                    }
                }
            } else if (requestCode == REQUEST_PAYMENT_POST) {
                // A payment or draft flow that returns OK closes this screen and passes the
                // child's data up unchanged.
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
        }
    }
}
