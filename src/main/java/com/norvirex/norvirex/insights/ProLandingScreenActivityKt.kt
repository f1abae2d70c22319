/*
 * Drives the pro membership landing screen: it binds the layout, requests the landing profile from
 * the server, and fills cards from JSON, with each set*Section method showing or hiding one card
 * depending on whether its key is present. Upgrade links store a source tag in upgradeSource and
 * open a plan bottom sheet built from a cached InsightPricingPlanPaymentKt. A plan arriving
 * through onPlanSelect is packed into PaymentRequestDetails and handed to a payment activity, and
 * any screen started with REQUEST_UPGRADE_PRO that returns RESULT_OK triggers a fresh profile
 * request. The devices, limitedOfferData and ecoSystemData lists are read by adapter position in
 * click listeners, so they must match what their RecyclerViews show. The profile photo flow runs
 * from a tap, through the camera permission and a camera launch that clears a stored path, to
 * onResume, which compares that path with userImagePath to decide whether to upload.
 */
package com.norvirex.norvirex.insights

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.GravitySnapHelper
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.GlobalSearchActivityV1
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.ActivityProLandingScreenBinding
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.LimitedOfferDataModel
import com.norvirex.norvirex.model.InsightVideos
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.StreamHelpVideoAdapter
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.norvirex.user.CancelMembershipDialogFragmentKt
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing ProPlanSelectListener makes onPlanSelect the entry point for a chosen ProPlanItem,
 * which upgradePlan turns into a payment screen launch.
 */
class ProLandingScreenActivityKt : BaseActivity(), ProPlanSelectListener {
    /**
     * Holds 0 until initData reads the "playerId" extra or, for a signed-in user without that
     * extra, the current user's id. A guest opening the screen without the extra keeps 0. The
     * value goes into the profile intent and the uploadMedia call.
     */
    var playerId = 0
    /**
     * When true, both offer click handlers return at once, so taps on limited offers do nothing.
     */
    var isMonthly = false
    var price = ""
    /**
     * Progress dialog shared by removeRegisteredDevice and cancelSubscription. Each call
     * overwrites it, so only the most recent dialog can be hidden through this field.
     */
    internal var dialog: Dialog? = null
    internal var proDevicesAdapterKt: ProDevicesAdapterKt? = null
    /**
     * Saved by setProMembershipData so the cancel-subscription click handler, which runs later,
     * can still read the "cancel_popup" object from the same response.
     */
    var jsonProMembership: JSONObject? = null
    lateinit var binding: ActivityProLandingScreenBinding
    /**
     * Filled from PaymentDetails.devices. The remove-button handler indexes it by adapter
     * position, so it must be the same list the devices adapter was built from.
     */
    internal var devices: List<Device>? = null
    /**
     * Read by position in the offer click listeners, so its order must match the adapter's data.
     */
    var limitedOfferData = ArrayList<LimitedOfferDataModel>()
    internal var limitedOffersAdapter: LimitedOffersAdapter? = null
    /**
     * Copied from the "pro_from_tag" intent extra, or left empty when the extra is absent.
     */
    var tagForEvent = ""
    /**
     * Set by openUpgradePlanActivity before the plan sheet opens, then copied into
     * PaymentRequestDetails.tagForEvent by upgradePlan. A plan picked without going through an
     * upgrade link carries whatever source was stored last.
     */
    var upgradeSource = ""
    /**
     * Shared request code for the t-shirt claim, renew and payment screens. onActivityResult
     * reloads the profile for any of them that finishes with RESULT_OK.
     */
    val REQUEST_UPGRADE_PRO = 561
    /**
     * Sent as "plan_id" in the feedback request body. It starts at 1.
     */
    var planId = 1
    /**
     * Partner entries, read by adapter position in the rvPartners click listener.
     */
    var ecoSystemData = ArrayList<EcoSystemModel>()
    /**
     * Store products matched by productId in getProDrawerPlanData. A match replaces the server's
     * formattedPrice with productPrice.
     */
    var proPlanGoogleList = ArrayList<InAppProduct>()
    /**
     * When null, taps on the promotional banner do nothing.
     */
    var promotionAdModel: PromotionAdModel? = null

    /**
     * The isMonthly constructor value shadows the activity field of the same name inside this
     * adapter, so a row's overlay depends on the value passed in when the adapter was created.
     */
    inner class LimitedOffersAdapter(layoutResId: Int, data: ArrayList<LimitedOfferDataModel>, val isMonthly: Boolean) :
        BaseQuickAdapter<LimitedOfferDataModel, BaseViewHolder>(layoutResId, data) {

        /**
         * Cards take 90% of the screen width. Multiplying before dividing keeps integer precision:
         * 1080 px gives 1080 * 90 = 97200, and 97200 / 100 = 972 px.
         */
        var width: Int = resources.displayMetrics.widthPixels * 90 / 100
        /**
         * isContainImage selects the layout. For 1, only imgOffer is shown; for 0, only the text
         * block is shown. For null, neither setGone call hides anything, so both views stay
         * visible and the text branch below runs.
         */
        override fun convert(holder: BaseViewHolder, limitedOfferDataModel: LimitedOfferDataModel?) {
            val cardLimitedOfferHeight: CardView = holder.getView(R.id.cardView)
            cardLimitedOfferHeight.layoutParams.width = width
            holder.setGone(R.id.lnrData, limitedOfferDataModel?.isContainImage == 0)
            holder.setGone(R.id.imgOffer, limitedOfferDataModel?.isContainImage == 1)
            // The overlay is gone when isMonthly is true and visible otherwise.
            holder.setGone(R.id.lnrOverLay, isMonthly)
            if (limitedOfferDataModel?.isContainImage == 1) {
                // An image card with an empty image URL skips loading, so imgOffer keeps whatever
                // the recycled view last showed.
                if (!limitedOfferDataModel.image.isNullOrEmpty()) {
                    val imgOffer = holder.getView<ImageView>(R.id.imgOffer)
                    Utils.setImageFromUrl(
                        mContext, limitedOfferDataModel.image, imgOffer, false, false, -1, false, null,
                        "", ""
                    )
                }
            } else {
                // Color.parseColor throws IllegalArgumentException on a malformed string, so the
                // colour is applied only after it passes the hex check. Otherwise the card keeps
                // its current background.
                if (Utils.isValidHex(limitedOfferDataModel?.backGroundColor)) {
                    cardLimitedOfferHeight.setCardBackgroundColor(Color.parseColor(limitedOfferDataModel?.backGroundColor))
                }
                if (!limitedOfferDataModel?.logo.isNullOrEmpty()) {
                    val imgBrandIcon = holder.getView<ImageView>(R.id.imgBrandIcon)
                    Utils.setImageFromUrl(
                        mContext, limitedOfferDataModel?.logo, imgBrandIcon, false, false, -1, false, null,
                        "", ""
                    )
                }

                // Title and description are rendered through Html.fromHtml, so markup in the
                // server text shows as styled text.
                holder.setText(R.id.tvTitle, Html.fromHtml(limitedOfferDataModel?.title))
                holder.setText(R.id.btnPromoCode, limitedOfferDataModel?.code)
                holder.setText(R.id.tvDescription, Html.fromHtml(limitedOfferDataModel?.description))
                holder.setText(R.id.btnMore, limitedOfferDataModel?.buttonText)
                // Registering these child views sends their taps to onItemChildClick. Image cards
                // never register them, so they only get simple item clicks.
                holder.addOnClickListener(R.id.btnPromoCode)
                holder.addOnClickListener(R.id.btnMore)
            }
        }
    }

    /**
     * Returns true only when the camera permission is already granted, and then also sets
     * cameraGranted. Otherwise it starts the system request and returns false, and the outcome
     * arrives later in onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
     */
    fun checkAndRequestPermissions(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        var listPermissionsNeeded = ArrayList<String>()
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }
        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_CAMERA_PERMISSION)
            return false
        }
        return true
    }

    /**
     * The binding must be inflated and set before initData, because initData configures views
     * through it. With no network, a no-internet view is loaded with a lambda that makes the same
     * profile request. bindWidgetEventHandler runs in both cases, so listeners are attached even
     * before any data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProLandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()

        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.nestedScrollView) {
                getPlayerProfileApi()
            }
        else
            getPlayerProfileApi()
        bindWidgetEventHandler()
    }

    /**
     * Overlays a theme style chosen by the current user's proPlanType, matched without regard to
     * case: "monthly", "yearly" or "infinity". Any other value returns the base theme unchanged.
     * applyStyle is called with force set to true, so the overlay replaces matching attributes of
     * the base theme.
     */
    override fun getTheme(): Resources.Theme {
        if (NorviRex.getApp().currentUser.proPlanType.equals("monthly", true)) {
            super.getTheme().applyStyle(R.style.ProMoonTheme, true)
            return super.getTheme()
        } else if (NorviRex.getApp().currentUser.proPlanType.equals("yearly", true)) {
            super.getTheme().applyStyle(R.style.ProAnnumTheme, true)
            return super.getTheme()
        } else if (NorviRex.getApp().currentUser.proPlanType.equals("infinity", true)) {
            super.getTheme().applyStyle(R.style.ProInfinityTheme, true)
            return super.getTheme()
        }
        return super.getTheme()
    }

    /**
     * Sets up the toolbar, chooses playerId, reads the event tag, and gives each RecyclerView its
     * layout manager. It must run before any data is bound.
     */
    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F

        // Guests get no name here. setUserDataFromLocal sets the name again on every resume
        // whenever a current user exists.
        if (!NorviRex.getApp().isGuestUser) {
            binding.tvPlayerName.text = NorviRex.getApp().currentUser.name
        }
        if (intent.hasExtra("playerId")) {
            playerId = intent.getIntExtra("playerId", 0)
        } else {
            if (!NorviRex.getApp().isGuestUser) {
                playerId = NorviRex.getApp().currentUser.userId
            }
        }

        // Devices list vertically. Partners and offers scroll horizontally.
        binding.rvDevices.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag") ?: ""
        }

        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvPartners.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.rvLimitedOffers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLimitedOffers.isNestedScrollingEnabled = false
        binding.rvLimitedOffers.onFlingListener = null // very very important line, avoid error with snaphelper
        // Snapping to Gravity.START lines each 90%-width offer card up with the start edge after a
        // fling.
        val snapHelper = GravitySnapHelper(Gravity.START, false)
        snapHelper.attachToRecyclerView(binding.rvLimitedOffers)
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera permission
     * reply.
     */
    val REQUEST_CAMERA_PERMISSION = 1
    /**
     * Attaches every click handler on the screen. Analytics calls are each wrapped in try/catch,
     * so a logging failure cannot stop the navigation that has already started.
     */
    fun bindWidgetEventHandler() {
        binding.tvMyCricketProfile.setOnClickListener {
            val intent = Intent(this, PlayerProfileActivity::class.java).putExtra("myProfile", true).putExtra("playerId", playerId)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("pro_landing_screen", "buttonName", binding.tvMyCricketProfile.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.imgPlayer.setOnClickListener {
            // Clearing the path to null makes onResume treat the next stored camera path as a new
            // picture and upload it.
            userImagePath = null
            requestForCameraPermission()
        }

        binding.btnMyInsights.setOnClickListener {
            val user = NorviRex.getApp().currentUser
            // Users with isValidDevice equal to 1 go straight to their insights. Everyone else,
            // guests included, gets the DevicesFragment dialog. The isFinishing check keeps that
            // dialog from being shown on an activity that is closing.
            if (user != null && user.isValidDevice == 1) {
                val intent = Intent(this, PlayerInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", UserProfileActivityKt::class.java.simpleName)
                intent.putExtra("playerId", user.userId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)

                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent(
                            "pro_landing_screen",
                            "insights",
                            binding.btnMyInsights.text.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!isFinishing) {
                    val fragmentManager = supportFragmentManager
                    val f = DevicesFragment.newInstance()
                    f.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    f.isCancelable = true
                    f.show(fragmentManager, "fragment_alert")
                }
            }
        }

        binding.cardMyInsight.setOnClickListener {
            binding.btnMyInsights.callOnClick()
        }

        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, InsightsHistoryActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("my_profile_activity", "buttonName", binding.btnHistory.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnClaimTShirt.setOnClickListener {
            // Started for a result so that a successful claim returns RESULT_OK and reloads the
            // profile.
            startActivityForResult(Intent(this, ClaimTShirtActivityKt::class.java), REQUEST_UPGRADE_PRO)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("my_profile_activity", "buttonName", binding.btnClaimTShirt.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnLiveStreaming.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            // NewsFeedActivity receives a deep link in the intent data instead of an extra.
            intent.data = Uri.parse("https://app-links.example/my-cricket/my-matches")
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)

            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("my_profile_activity", "buttonName", binding.btnLiveStreaming.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnVisitProClub.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.data = Uri.parse("https://app-links.example/pro-club/")
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)

            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("my_profile_activity", "buttonName", binding.btnVisitProClub.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnVisitTDR.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(this, getString(R.string.please_login_msg))
            } else {
                // The dressing-room config is stored as JSON in preferences. The browser opens
                // only when that JSON is present, sideMenu exists with isEnable equal to 1, and
                // its redirectionUrl is non-empty. Otherwise the tap does nothing apart from the
                // analytics event below.
                val dressingRoomConfigData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pref_dressing_room_config_data")
                if (!Utils.isEmptyString(dressingRoomConfigData)) {
                    val dressingRoomConfig: DressingRoomConfig? = Gson().fromJson(dressingRoomConfigData, DressingRoomConfig::class.java)
                    dressingRoomConfig?.let {
                        if (it.sideMenu != null && it.sideMenu!!.isEnable == 1) {
                            if (!Utils.isEmptyString(it.sideMenu!!.redirectionUrl)) {
                                Utils.openInAppBrowserWithOutActionbar(this, it.sideMenu!!.redirectionUrl)
                            }
                        }
                    }
                }
            }

            // This event is logged for guests and for failed config checks as well, because it
            // sits outside both branches.
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("my_profile_activity", "buttonName", binding.btnVisitTDR.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each upgrade link passes its own source string, which ends up in upgradeSource and the
        // payment request's event tag.
        binding.btnBottomUpgradePro.setOnClickListener {
            openUpgradePlanActivity("PRO_PROFILE_BOTTOM_UPGRADE")
        }

        binding.btnHeaderUpgrade.setOnClickListener {
            openUpgradePlanActivity("PRO_PROFILE_UPGRADE")
        }

        binding.tvPartnerCardUpgrade.setOnClickListener {
            openUpgradePlanActivity("PARTNER_UPGRADE")
        }
        binding.tvClaimTShirtCardUpgrade.setOnClickListener {
            openUpgradePlanActivity("TSHIRT_UPGRADE")
        }
        binding.tvLimitedOfferUpgrade.setOnClickListener {
            openUpgradePlanActivity("OFFERS_UPGRADE")
        }
        binding.tvLiveStreamingCardUpgrade.setOnClickListener {
            openUpgradePlanActivity("LIVESTREAM_UPGRADE")
        }
        binding.tvAdsFreeCardUpgrade.setOnClickListener {
            openUpgradePlanActivity("ADFREE_UPGRADE")
        }
        // Opens plan selection in renew mode with is_skip_screen set. The result comes back under
        // REQUEST_UPGRADE_PRO.
        binding.btnRenew.setOnClickListener {
            val intent = Intent(this, ActivityChooseProPlan::class.java)
            intent.putExtra("is_renew_plan", true)
            intent.putExtra("is_skip_screen", true)
            startActivityForResult(intent, REQUEST_UPGRADE_PRO)
            Utils.activityChangeAnimationSlide(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("my_profile_activity", "buttonName", binding.btnRenew.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.tvHeaderRenew.setOnClickListener {
            binding.btnRenew.callOnClick()
        }
        // All nine recognised types open EcosystemListingActivityKt with the entry's typeText. A
        // type outside the list opens nothing, but the analytics event is still logged.
        binding.rvPartners.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Indexes ecoSystemData by adapter position, so this list must be the one the
                // partners adapter displays.
                var ecoSystemModel = ecoSystemData[position]
                if (ecoSystemModel.type.equals("ACADEMY", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("GROUND", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("SHOP", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("SCORER", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("COMMENTATOR", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("UMPIRE", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("ORGANISER", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("LIVE_STREAM_PROVIDER", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                } else if (ecoSystemModel.type.equals("OTHER_SERVICE_PROVIDER", true)) {
                    val intent = Intent(this@ProLandingScreenActivityKt, EcosystemListingActivityKt::class.java)
                    intent.putExtra("ecosystemType", ecoSystemModel.typeText)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@ProLandingScreenActivityKt, true)
                }
                try {
                    FirebaseHelper.getInstance(this@ProLandingScreenActivityKt)
                        .logEvent("pro_landing_screen", "partners", ecoSystemModel.typeText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding.rvLimitedOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (isMonthly) {
                    return
                }
                var limitedOfferDataModel = limitedOfferData[position]
                // Image-only offers open their redirectionUrl in the default browser. Text offers,
                // including a null isContainImage, open the offer code bottom sheet instead. The
                // analytics event is logged in both cases.
                if (limitedOfferDataModel.isContainImage != null && limitedOfferDataModel.isContainImage == 1) openDefaultAppBrowser(
                    limitedOfferDataModel.redirectionUrl
                ) else {
                    val fragment = OfferCodeBottomSheetFragmentKt.newInstance(limitedOfferDataModel)
                    fragment.show(supportFragmentManager, fragment.tag)
                }
                try {
                    FirebaseHelper.getInstance(this@ProLandingScreenActivityKt)
                        .logEvent("pro_landing_screen", "offers", limitedOfferDataModel.companyName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Child clicks exist only on text cards, which register btnPromoCode and btnMore. The
            // promo-code button opens the bottom sheet without logging, while the more button
            // opens the browser and logs the company name.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (isMonthly) {
                    return
                }
                var limitedOfferDataModel = limitedOfferData[position]
                when (view?.id) {
                    R.id.btnPromoCode -> {
                        val fragment = OfferCodeBottomSheetFragmentKt.newInstance(limitedOfferDataModel)
                        fragment.show(supportFragmentManager, fragment.tag)
                    }

                    R.id.btnMore -> {
                        openDefaultAppBrowser(limitedOfferDataModel.redirectionUrl)
                        try {
                            FirebaseHelper.getInstance(this@ProLandingScreenActivityKt)
                                .logEvent("pro_landing_screen", "offers", limitedOfferDataModel.companyName)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        binding.cardPlayerInsights.setOnClickListener {
            // The five insight cards differ only in the tab string sent as extra_selected_tab_name
            // and in the analytics label. Each opens GlobalSearchActivityV1 in "cricInsights" mode
            // with a bottom animation.
            val intent = Intent(this, GlobalSearchActivityV1::class.java)
            intent.putExtra("extra_search_type", "cricInsights")
            intent.putExtra("extra_selected_tab_name", "2")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("pro_landing_screen", "insights", "player")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.cardMatchInsights.setOnClickListener {
            val intent = Intent(this, GlobalSearchActivityV1::class.java)
            intent.putExtra("extra_search_type", "cricInsights")
            intent.putExtra("extra_selected_tab_name", "4")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("pro_landing_screen", "insights", "match")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.cardTeamInsights.setOnClickListener {
            val intent = Intent(this, GlobalSearchActivityV1::class.java)
            intent.putExtra("extra_search_type", "cricInsights")
            intent.putExtra("extra_selected_tab_name", "1")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("pro_landing_screen", "insights", "team")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.cardTournamentInsights.setOnClickListener {
            val intent = Intent(this, GlobalSearchActivityV1::class.java)
            intent.putExtra("extra_search_type", "cricInsights")
            intent.putExtra("extra_selected_tab_name", "3")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("pro_landing_screen", "insights", "tournament")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.cardGroundInsights.setOnClickListener {
            val intent = Intent(this, GlobalSearchActivityV1::class.java)
            intent.putExtra("extra_search_type", "cricInsights")
            intent.putExtra("extra_selected_tab_name", "8")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("pro_landing_screen", "insights", "ground")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.rvDevices.addOnItemTouchListener(object : OnItemClickListener() {
            // Only the remove button acts. It takes the trackerId of the device at the same
            // position in devices and asks for confirmation before removing anything.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.btnRemove) {
                    deleteTeamConfirmation(devices!![position].trackerId!!)
                }
            }

            // Taps on a device row itself are deliberately ignored.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        binding.tvHelpVideo.setOnClickListener {
            startActivity(Intent(this, InsightsHelpVideosActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }

        binding.btnFeedBackCardSubmit.setOnClickListener {
            // A blank comment shows an error bar and sends nothing.
            if (binding.edtFeedBack.text.isNullOrEmpty()) {
                showBottomErrorBar(this, getString(R.string._review_feedback_for_the_pro_hint))
            } else {
                setInsightsReviewFeedbackData()
            }
        }

        // Switches the feedback card into edit mode. This is the reverse of the visibility swap
        // made after a successful submit.
        binding.tvEditFeedBack.setOnClickListener {
            binding.tvEditFeedBack.visibility = View.GONE
            binding.tvFeedBack.visibility = View.GONE
            binding.edtFeedBack.visibility = View.VISIBLE
            binding.btnFeedBackCardSubmit.visibility = View.VISIBLE
        }

        binding.ivPromotionalBanner.setOnClickListener {
            // With no promotion loaded, the tap is ignored.
            if (promotionAdModel == null) {
                return@setOnClickListener
            }

            handlePromotionRedirection(promotionAdModel!!, "PRO_BENEFITS")

            // Records the interaction as a click, not a view, by passing isView 0 and isClick 1.
            setBrandPromotionViewAndClick(promotionAdModel, "pro_benefits", isView = 0, isClick = 1)
        }
    }

    /**
     * Refreshed from the app's current user on every onResume.
     */
    var user: User? = null
    override fun onPlanSelect(proPlanItem: ProPlanItem) {
        upgradePlan(proPlanItem)
    }

    /**
     * Opens the plan bottom sheet rather than an activity. The source is stored first so that a
     * plan chosen later carries this tag into the payment request.
     */
    fun openUpgradePlanActivity(from: String) {
        upgradeSource = from
        getProDrawerPlanData()

        try {
            FirebaseHelper.getInstance(this)
                .logEvent("pro_landing_screen", "upgrade", from)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null plan payload opens nothing. The fragment is always created with 0 as its second
     * argument.
     */
    fun openPlanBottomSheet(pricingPlanPaymentKt: InsightPricingPlanPaymentKt?) {
        if (pricingPlanPaymentKt == null)
            return
        val fragment = GoProPlansBottomSheetFragmentKt.newInstance(pricingPlanPaymentKt, 0)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Cache of the plan payload. Once one response has parsed, later upgrade taps reuse it without
     * another request, so the store price merge in getProDrawerPlanData runs only once.
     */
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    fun getProDrawerPlanData() {
        if (pricingPlanPaymentKt != null) {
            openPlanBottomSheet(pricingPlanPaymentKt)
            return
        }
        // Requests the plan drawer with location 0 and 0 as the preceding argument.
        val location = 0
        val call = NorviRex.apiClient.getProDrawerPlanData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            0,
            location
        )

        ApiCallManager.enqueue("getProDrawerPlanData", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error, an error bar is shown and nothing is cached, so the next tap tries the
                // request again.
                if (err != null) {
                    Logger.d("err %s", err)
                    showBottomErrorBar(this@ProLandingScreenActivityKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val responseData = response?.getData() as JsonObject
                Logger.d("getProDrawerPlanData %s", responseData)
                try {
                    val gson = Gson()
                    // The parsed payload is cached before the prices are merged, so the cached
                    // object keeps the store prices for later taps.
                    pricingPlanPaymentKt = gson.fromJson(responseData.toString(), InsightPricingPlanPaymentKt::class.java)
                    // For each plan, every store product is checked, and a matching productId
                    // replaces formattedPrice with that product's productPrice. For example, with
                    // plans A and B and only B present in proPlanGoogleList, B shows the store
                    // price and A keeps the server's string. If two products match one plan, the
                    // later one wins.
                    val i = pricingPlanPaymentKt?.plans!!.size
                    for (j in 0 until i) {
                        for (p in proPlanGoogleList) {
                            if (p.productId.equals(pricingPlanPaymentKt?.plans!![j].productId)) {
                                pricingPlanPaymentKt?.plans!![j].formattedPrice = p.productPrice
                            }
                        }
                    }
                    openPlanBottomSheet(pricingPlanPaymentKt)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Only the dialog's action button triggers removal. The trackerId is captured by the listener,
     * so the confirmed removal targets the row that was tapped.
     */
    fun deleteTeamConfirmation(trackerId: Int) {
        val dialogClickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> removeRegisteredDevice(trackerId)
            }
        }

        Utils.showAlertNew(
            this,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            dialogClickListener,
            isAlert = false
        )
    }

    /**
     * Shows a progress dialog, asks the server to remove the tracker, and parses the reply as
     * PaymentDetails to get the remaining devices.
     */
    fun removeRegisteredDevice(trackerId: Int) {
        val call = NorviRex.apiClient.removeRegisteredDevice(Utils.udid(this), NorviRex.getApp().accessToken, trackerId)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("removeRegisteredDevice", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err %s", err)
                    showBottomErrorBar(this@ProLandingScreenActivityKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val responseData = response?.getData() as JsonObject
                Logger.d("getUserPaymentDetails %s", responseData)
                try {
                    val gson = Gson()
                    val paymentDetails = gson.fromJson(responseData.toString(), PaymentDetails::class.java)
                    devices = paymentDetails.devices
                    val currentUser = NorviRex.getApp().currentUser
                    // After a removal the user is marked with isValidDevice 1 and saved through
                    // loginUser, so the My Insights button opens insights directly afterwards
                    // instead of the devices dialog.
                    currentUser.isValidDevice = 1
                    NorviRex.getApp().loginUser(currentUser.toJson())
                    val message = getString(R.string.device_remove_successfully)
                    showBottomSuccessBar(this@ProLandingScreenActivityKt, "", message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The adapter is rebuilt whenever a list is returned, including an empty one.
                if (devices != null) {
                    proDevicesAdapterKt = ProDevicesAdapterKt(R.layout.raw_pro_device, devices, this@ProLandingScreenActivityKt)
                    binding.rvDevices.setAdapter(proDevicesAdapterKt)
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Home first hides the keyboard and closes the screen through onBackPressed. The super call
     * still runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //handle home press
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Always reports RESULT_OK to the caller and finishes with a slide animation, without calling
     * super.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Uses its own local progress dialog, not the dialog field, and hands it to
     * GetPlayerProfileApiCallback together with this activity.
     */
    fun getPlayerProfileApi() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_player_profile", NorviRex.apiClient.getProUserLandingProfile(Utils.udid(this), NorviRex.getApp().accessToken), GetPlayerProfileApiCallback(dialog, this))
    }

    /**
     * Waits 700 ms, then collapses the app bar and animates the nested scroll view over 500 ms to
     * the target view's top offset.
     */
    fun scrollToProCard(viewToScrollTo: View) {
        val handler = Handler()
        handler.postDelayed({
            binding.appBarLayout.setExpanded(false, true)
            val animator: ObjectAnimator = ViewPropertyObjectAnimator.animate(binding.nestedScrollView).scrollY(viewToScrollTo.top).get()
            val animatorSet = AnimatorSet()
            animatorSet.play(animator)
            animatorSet.duration = 500
            animatorSet.start()
        }, 700)
    }

    /**
     * A missing "t_shirt_section" key leaves the card's visibility unchanged. is_display equal to
     * 1 fills and shows the card, and any other value hides it.
     */
    fun setTshirtSection(jsonObject: JSONObject) {
        val jsonTShirtSection = jsonObject.optJSONObject("t_shirt_section")
        if (jsonTShirtSection != null) {
            val isDisplay = jsonTShirtSection.optInt("is_display")
            if (isDisplay == 1) {
                binding.lnrCardClaimTShirt.visibility = View.VISIBLE
                binding.tvClaimTShirtCardTitle.text = jsonTShirtSection.optString("title")
                binding.tvClaimTShirtCardDesc.text = jsonTShirtSection.optString("description")
                binding.btnClaimTShirt.text = jsonTShirtSection.optString("button_text")
                binding.tvClaimTShirtCardFooter.text = jsonTShirtSection.optString("footer_note")

                // Media items are parsed into InsightVideos and paged. offscreenPageLimit equals
                // the item count, so every page stays alive once created.
                if (jsonTShirtSection.optJSONArray("media_list") != null && jsonTShirtSection.optJSONArray("media_list").length() > 0) {
                    val gson = Gson()
                    val type = object : TypeToken<ArrayList<InsightVideos>>() {

                    }.type
                    var arrayList: ArrayList<InsightVideos> = gson.fromJson(jsonTShirtSection.optJSONArray("media_list").toString(), type)
                    binding.viewPagerTshirt.adapter = StreamHelpVideoAdapter(arrayList, this, isYoutube = false)
                    binding.viewPagerTshirt.offscreenPageLimit = arrayList.size
                    binding.viewPagerTshirt.clipToPadding = false
                    binding.viewPagerTshirt.visibility = View.VISIBLE
                    binding.pagerTshirtIndicator.visibility = View.VISIBLE
                    binding.pagerTshirtIndicator.setViewPager(binding.viewPagerTshirt)
                }
                val isUserCanClaim = jsonTShirtSection.optInt("is_user_can_claim")
                val isAlreadyClaimed = jsonTShirtSection.optInt("is_already_claimed")
                // The claim button shows only when the user can claim and has not claimed yet. For
                // example, can claim 1 and already claimed 1 hides the button and shows the
                // claimed badge. setProMembershipData also sets this button from is_claim_tshirt,
                // so whichever of the two runs last decides.
                if (isUserCanClaim == 1 && isAlreadyClaimed == 0) {
                    binding.btnClaimTShirt.visibility = View.VISIBLE
                } else {
                    binding.btnClaimTShirt.visibility = View.GONE
                }

                // optString returns an empty string for a missing key, so a missing footer is
                // hidden the same way as a blank one.
                if (jsonTShirtSection.optString("footer_note").isNullOrBlank()) {
                    binding.tvClaimTShirtCardFooter.visibility = View.GONE
                } else {
                    binding.tvClaimTShirtCardFooter.visibility = View.VISIBLE
                }
                binding.imgClaimed.visibility = if (isAlreadyClaimed == 1) View.VISIBLE else View.GONE
            } else {
                binding.lnrCardClaimTShirt.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the card whenever the "live_stream_section" object exists and hides it otherwise. The
     * button and footer are hidden when their text is blank, and the image loads only when
     * media_url is non-blank.
     */
    fun setLiveStreamingSection(jsonObject: JSONObject) {
        val jsonLiveStreamSection = jsonObject.optJSONObject("live_stream_section")
        if (jsonLiveStreamSection != null) {
            binding.lnrCardLiveStreaming.visibility = View.VISIBLE
            binding.tvLiveStreamingCardTitle.text = jsonLiveStreamSection.optString("title")
            binding.tvLiveStreamingCardDesc.text = jsonLiveStreamSection.optString("description")
            binding.btnLiveStreaming.text = jsonLiveStreamSection.optString("button_text")
            binding.btnLiveStreaming.visibility = if (jsonLiveStreamSection.optString("button_text").isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvLiveStreamingCardFooter.text = jsonLiveStreamSection.optString("footer_text")
            binding.tvLiveStreamingCardFooter.visibility = if (jsonLiveStreamSection.optString("footer_text").isNullOrBlank()) View.GONE else View.VISIBLE

            if (!jsonLiveStreamSection.optString("media_url").isNullOrBlank())
                Utils.setImageFromUrl(this, jsonLiveStreamSection.optString("media_url"), binding.imgLiveStreaming, true, false, -1, false, null, "", "")
        } else {
            binding.lnrCardLiveStreaming.visibility = View.GONE
        }
    }

    /**
     * Fills the ad-free card from "ad_free_section" in the same way, with no button text. A
     * missing object hides the card.
     */
    fun setAdsFreeSection(jsonObject: JSONObject) {
        val jsonLiveStreamSection = jsonObject.optJSONObject("ad_free_section")
        if (jsonLiveStreamSection != null) {
            binding.lnrCardAdsFree.visibility = View.VISIBLE
            binding.tvAdsFreeCardTitle.text = jsonLiveStreamSection.optString("title")
            binding.tvAdsFreeCardDesc.text = jsonLiveStreamSection.optString("description")
            binding.tvAdsFreeCardFooter.text = jsonLiveStreamSection.optString("footer_text")
            binding.tvAdsFreeCardFooter.visibility = if (jsonLiveStreamSection.optString("footer_text").isNullOrBlank()) View.GONE else View.VISIBLE
            if (!jsonLiveStreamSection.optString("media_url").isNullOrBlank())
                Utils.setImageFromUrl(this, jsonLiveStreamSection.optString("media_url"), binding.imgAdsFree, true, false, -1, false, null, "", "")
        } else {
            binding.lnrCardAdsFree.visibility = View.GONE
        }
    }

    /**
     * Fills the pro club card from "pro_club_section". It sets the button text but has no footer,
     * and hides the card when the object is missing.
     */
    fun setProClubSection(jsonObject: JSONObject) {
        val jsonLiveStreamSection = jsonObject.optJSONObject("pro_club_section")
        if (jsonLiveStreamSection != null) {
            binding.lnrProClub.visibility = View.VISIBLE
            binding.tvProClubCardTitle.text = jsonLiveStreamSection.optString("title")
            binding.tvProClubCardDesc.text = jsonLiveStreamSection.optString("description")
            binding.btnVisitProClub.text = jsonLiveStreamSection.optString("button_text")
            if (!jsonLiveStreamSection.optString("media_url").isNullOrBlank())
                Utils.setImageFromUrl(this, jsonLiveStreamSection.optString("media_url"), binding.imgProClub, true, false, -1, false, null, "", "")

        } else {
            binding.lnrProClub.visibility = View.GONE
        }
    }

    /**
     * Fills the TDR card from "tdr_section". A missing object hides the card, and the image loads
     * only for a non-blank media_url.
     */
    fun setTDRSection(jsonObject: JSONObject) {
        val jsonLiveStreamSection = jsonObject.optJSONObject("tdr_section")
        if (jsonLiveStreamSection != null) {
            binding.lnrTDR.visibility = View.VISIBLE
            binding.tvTDRCardTitle.text = jsonLiveStreamSection.optString("title")
            binding.tvTDRCardDesc.text = jsonLiveStreamSection.optString("description")
            binding.btnVisitTDR.text = jsonLiveStreamSection.optString("button_text")
            if (!jsonLiveStreamSection.optString("media_url").isNullOrBlank())
                Utils.setImageFromUrl(this, jsonLiveStreamSection.optString("media_url"), binding.imgTDR, true, false, -1, false, null, "", "")
        } else {
            binding.lnrTDR.visibility = View.GONE
        }
    }

    /**
     * Fills the highlights card from "highlight_section". The footer is hidden when its text is
     * blank.
     */
    fun setHighlightsSection(jsonObject: JSONObject) {
        val jsonLiveStreamSection = jsonObject.optJSONObject("highlight_section")
        if (jsonLiveStreamSection != null) {
            binding.lnrCardHighlights.visibility = View.VISIBLE
            binding.tvHighlightsCardTitle.text = jsonLiveStreamSection.optString("title")
            binding.tvHighlightsCardDesc.text = jsonLiveStreamSection.optString("description")
            binding.tvHighlightsCardFooter.text = jsonLiveStreamSection.optString("footer_text")
            binding.tvHighlightsCardFooter.visibility = if (jsonLiveStreamSection.optString("footer_text").isNullOrBlank()) View.GONE else View.VISIBLE
            if (!jsonLiveStreamSection.optString("media_url").isNullOrBlank())
                Utils.setImageFromUrl(this, jsonLiveStreamSection.optString("media_url"), binding.imgHighlights, true, false, -1, false, null, "", "")
        } else {
            binding.lnrCardHighlights.visibility = View.GONE
        }
    }

    /**
     * Fills the membership card from "my_pro_membership". Non-pro users get the become-pro layout,
     * and pro users get plan dates, billing, renew and device details.
     */
    fun setProMembershipData(jsonObject: JSONObject) {
        jsonProMembership = jsonObject.optJSONObject("my_pro_membership")
        binding.tvGoProCardTitle.text = jsonProMembership?.optString("title")
        val jsonPrices: JSONArray? = jsonProMembership?.optJSONArray("prices")
        // With at least two price entries, the first two are shown as amount and unit pairs; for
        // example, amount 99 with unit month reads "99" and "/month". With fewer entries, the
        // second pair and the "or" label are hidden and the flat "price" value is shown instead.
        if (jsonPrices != null && jsonPrices.length() > 1) {
            binding.tvGoProCardPrice1.text = jsonPrices.optJSONObject(0).optString("amount")
            binding.tvGoProCardUnit1.text = "/${jsonPrices.optJSONObject(0).optString("unit")}"
            binding.tvGoProCardPrice2.text = jsonPrices.optJSONObject(1).optString("amount")
            binding.tvGoProCardUnit2.text = "/${jsonPrices.optJSONObject(1).optString("unit")}"
        } else {
            binding.tvOr.visibility = View.GONE
            binding.tvGoProCardPrice2.visibility = View.GONE
            binding.tvGoProCardUnit2.visibility = View.GONE
            binding.tvGoProCardPrice1.text = jsonProMembership?.optString("price")
        }
        binding.tvProCardDescription.text = jsonProMembership?.optString("description")
        // The My Insights card is hidden here for both pro and non-pro users.
        binding.cardMyInsights.visibility = View.GONE

        // my pro plan
        if (NorviRex.getApp().currentUser == null || NorviRex.getApp().currentUser.isPro != 1) {
            binding.lnrProButtons.visibility = View.GONE
            binding.btnHistory.visibility = View.GONE
            binding.imgDivider.visibility = View.GONE
            binding.tvActiveDevices.visibility = View.GONE
            binding.rvDevices.visibility = View.GONE
            binding.tvDeviceNote.visibility = View.GONE
            binding.cardBecomePro.visibility = View.VISIBLE
            binding.btnBecomePro.text = jsonProMembership?.optString("footer_button_1_text")
            binding.lnrProDateDetails.visibility = View.GONE
            binding.rltGoPro.visibility = View.VISIBLE
        } else {
            binding.rltGoPro.visibility = View.VISIBLE
            binding.cardBecomePro.visibility = View.GONE
            binding.lnrProButtons.visibility = View.VISIBLE
            binding.btnHistory.visibility = View.VISIBLE

            binding.layGoProCardPrice.visibility = View.GONE
            binding.imgDivider.visibility = View.VISIBLE
            binding.tvActiveDevices.visibility = View.VISIBLE
            binding.rvDevices.visibility = View.VISIBLE
            binding.tvDeviceNote.visibility = View.VISIBLE

            val jsonUserObj = jsonProMembership?.optJSONObject("data")

            // Parsing "{}" when "data" is absent still yields a PaymentDetails object, so the
            // device note and renew fields below can be read either way.
            var paymentDetails = Gson().fromJson(jsonUserObj?.toString() ?: "{}", PaymentDetails::class.java)
            devices = paymentDetails.devices
            if (jsonUserObj != null) {
                // Billing details and the cancel option appear only for a subscription that is
                // active (is_subscribe 1) and not cancelled (is_cancel 0).
                if (jsonUserObj.optInt("is_cancel") == 0 && jsonUserObj.optInt("is_subscribe") == 1) {
                    // active subscription that has not been cancelled
                    binding.layBilling.visibility = View.VISIBLE
                    // The expiry timestamp is reformatted from the yyyy-MM-dd'T'HH:mm:ss pattern
                    // to dd/MM/yyyy.
                    binding.tvBillingDate.text = getString(R.string.billing_date, Utils.changeDateformate(jsonUserObj.optString("plan_expiry_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                    binding.btnCancelSubscription.setOnClickListener {
                        val fragment = CancelMembershipDialogFragmentKt.newInstance()
                        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        val bundle = Bundle()
                        // The popup data is passed as a string. If "cancel_popup" is absent, the
                        // string template produces the text "null".
                        bundle.putString("extra_popup_data", "${jsonProMembership?.optJSONObject("cancel_popup")}")
                        fragment.arguments = bundle
                        fragment.isCancelable = true
                        fragment.show(supportFragmentManager, "fragment_alert")
                    }
                } else {
                    binding.layBilling.visibility = View.GONE
                }

                // Dates are shown only when both keys exist. A blank expiry value is shown as the
                // infinity sign instead of a date.
                if (jsonUserObj.has("plan_activated_date") && jsonUserObj.has("plan_expiry_date")) {
                    binding.lnrProDateDetails.visibility = View.VISIBLE
                    binding.tvActivatedDate.text = Utils.changeDateformate(jsonUserObj.optString("plan_activated_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
                    if (jsonUserObj.optString("plan_expiry_date").isNullOrBlank()) {
                        binding.tvExpiryDate.text = "\u221e"
                    } else {
                        binding.tvExpiryDate.text = Utils.changeDateformate(jsonUserObj.optString("plan_expiry_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy")
                    }
                } else {
                    binding.lnrProDateDetails.visibility = View.GONE
                }

                // When upgrades are offered, the header button is shown and btnUpgrade gets its
                // text, but the card-level upgrade links are left as they are. Otherwise the
                // header button and all five card links are hidden.
                if (jsonUserObj.optInt("is_display_upgrade") == 1) {
                    binding.btnHeaderUpgrade.visibility = View.VISIBLE
                    binding.btnUpgrade.text = jsonUserObj.optString("upgrade_button_text")
                } else {
                    binding.btnHeaderUpgrade.visibility = View.GONE
                    binding.tvPartnerCardUpgrade.visibility = View.GONE
                    binding.tvClaimTShirtCardUpgrade.visibility = View.GONE
                    binding.tvLimitedOfferUpgrade.visibility = View.GONE
                    binding.tvLiveStreamingCardUpgrade.visibility = View.GONE
                    binding.tvAdsFreeCardUpgrade.visibility = View.GONE
                }

                if (jsonUserObj.optInt("is_claim_tshirt") == 1) {
                    binding.btnClaimTShirt.visibility = View.VISIBLE
                } else {
                    binding.btnClaimTShirt.visibility = View.GONE
                }

            } else {
                binding.lnrProDateDetails.visibility = View.GONE
            }

            binding.tvDeviceNote.text = "*${paymentDetails.deviceNote}"
            // Renew controls show only when isRenew equals 1, and the header renew link appears
            // with them.
            binding.cardRenew.visibility = if (paymentDetails.isRenew == 1) View.VISIBLE else View.GONE
            if (paymentDetails.isRenew == 1) {
                binding.tvRenewText.text = paymentDetails.renewText
                binding.tvHeaderRenew.visibility = View.VISIBLE
                binding.tvRenewText.visibility = View.VISIBLE

            } else {
                binding.tvHeaderRenew.visibility = View.GONE
                binding.tvRenewText.visibility = View.GONE
            }
            // A null or empty device list leaves whatever adapter was already attached to
            // rvDevices.
            if (!devices.isNullOrEmpty()) {
                proDevicesAdapterKt = ProDevicesAdapterKt(R.layout.raw_pro_device, devices, this)
                binding.rvDevices.setAdapter(proDevicesAdapterKt)
            }
        }
    }

    /**
     * Starts as an empty string, becomes null after a photo tap, and then holds the last camera
     * path onResume has seen. onResume uses these three states to choose between uploading and
     * ignoring a stored path.
     */
    var userImagePath: String? = ""
    /**
     * Uploads the file at userImagePath as a multipart body for playerId. Guests send a null
     * access token. The many null arguments leave the other upload fields unset.
     */
    fun uploadPlayerProfilePic() {
        val file = File(userImagePath)

        val fileBody = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = Utils.showProgress(this, true)

        val call = NorviRex.apiClient.uploadMedia(
            Utils.udid(this),
            if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser.accessToken,
            playerId,
            null, null, null, null, null, null, null, null, null, null, null,
            fileBody
        )

        ApiCallManager.enqueue("upload_media", call, UploadPlayerProfilePicCallback(dialog, this))
    }

    var cameraGranted = false

    /**
     * Opens the camera at once when permission is already held. Otherwise launching waits for
     * onRequestPermissionsResult.
     */
    fun requestForCameraPermission() {
        if (checkAndRequestPermissions()) {
            launch()
        }
    }

    /**
     * The stored image path is cleared before the camera opens, so onResume finds nothing to
     * upload until a new path is stored under KEY_PROFILE_IMAGE_PATH.
     */
    fun launch() {
        val cameraPrefs = PreferenceUtil.getInstance(this@ProLandingScreenActivityKt, AppConstants.CAMERA_PREF)
        cameraPrefs.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        CameraManager.getInst().openCamera(this)
    }

    /**
     * Any granted CAMERA entry sets cameraGranted. The flag is never reset here, so once granted,
     * later replies under this code launch the camera even if they are empty. A denial does
     * nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    if (permission == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.e("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                }
            }
            if (cameraGranted) {
                // start camera
                launch()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Public entry point that starts the cancellation request.
     */
    fun onCancelSubscription() {
        // call cancel subscription api
        cancelSubscription()
    }

    /**
     * The progress dialog is hidden before the error check, so it closes on both paths. On success
     * the billing block is hidden and the server's "message" is shown.
     */
    fun cancelSubscription() {

        val call = NorviRex.apiClient.cancelProSubscription(Utils.udid(this), NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("cancelSubscription", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err %s", err)
                    showBottomErrorBar(this@ProLandingScreenActivityKt, err.message)
                    return
                }

                binding.layBilling.visibility = View.GONE
                showBottomSuccessBar(this@ProLandingScreenActivityKt, "", response!!.jsonObject.optString("message"))
            }
        })
    }

    /**
     * Builds the payment request for the chosen plan. A null plan is ignored. The price comes from
     * discountedPrice, and upgradeSource is copied into tagForEvent.
     */
    fun upgradePlan(proPlan: ProPlanItem?) {
        if (proPlan == null)
            return

        val paymentRequestDetails = PaymentRequestDetails()
        // For ANNUM_TSHIRT the plan type itself becomes the title, with underscores replaced:
        // "ANNUM_TSHIRT" becomes "ANNUM + TSHIRT". All other plans use their title.
        paymentRequestDetails.title = if (proPlan.planType == "ANNUM_TSHIRT") {
            proPlan.planType?.replace("_", " + ")
        } else {
            proPlan.title
        }
        paymentRequestDetails.paymentFor = "go_pro"
        paymentRequestDetails.planNote = proPlan.note
        paymentRequestDetails.planId = proPlan.planId
        paymentRequestDetails.price = proPlan.discountedPrice
        paymentRequestDetails.formattedPrice = proPlan.formattedPrice
        paymentRequestDetails.currency = proPlan.currency
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = upgradeSource
        paymentRequestDetails.isUpgradePlan = 1
        paymentRequestDetails.paymentSuccessFullEventName = "upgrade_pro_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "upgrade_pro_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "upgrade_payment_gateway"

        // The preference flag key_pref_alternate_billing_enabled equal to 1 chooses the alternate
        // payment activity. Any other value, including an unset one, chooses the Google Play
        // payment activity.
        var intent = if (PreferenceUtil.getInstance(
                this,
                AppConstants.APP_PREF
            ).getInteger("key_pref_alternate_billing_enabled") == 1
        ) {
            Intent(this, MakePaymentAlternatePaymentActivityKt::class.java)
        } else {
            Intent(this, MakePaymentGooglePlayActivityKt::class.java)
        }
        intent.putExtra("extra_payment_details", paymentRequestDetails)

        startActivityForResult(intent, REQUEST_UPGRADE_PRO)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Only RESULT_OK under REQUEST_UPGRADE_PRO reloads the profile. Other results and codes are
     * passed to super only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPGRADE_PRO) {
                getPlayerProfileApi()
            }
        }
    }

    /**
     * Refreshes the name and photo from the local user, then checks for a camera path left by the
     * picture flow.
     */
    override fun onResume() {
        super.onResume()
        setUserDataFromLocal()
        val cameraPrefs = PreferenceUtil.getInstance(this@ProLandingScreenActivityKt, AppConstants.CAMERA_PREF)
        val filePath = cameraPrefs.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
        // An empty stored path ends the check. A null userImagePath, which is set by a photo tap,
        // uploads the path and shows the local file. A different non-empty userImagePath uploads
        // too. The initial empty string only records the path without uploading. For example,
        // after a tap and a return with path P, P is uploaded once, and a later resume with the
        // same P uploads nothing.
        if (!filePath.equals("", true)) {
            Logger.e("filePath= $filePath")
            if (!Utils.isEmptyString(filePath)) {
                val f = File(filePath)
                if (userImagePath == null) {
                    Logger.e("userImagePath null= $filePath")
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(
                        this@ProLandingScreenActivityKt, "", binding.imgPlayer, false,
                        false, -1, true, f, "", ""
                    )
                } else if (!Utils.isEmptyString(userImagePath) && !userImagePath.equals(filePath, true)) {
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(
                        this@ProLandingScreenActivityKt, "", binding.imgPlayer, false,
                        false, -1, true, f, "", ""
                    )
                }
                // Recording the path on every pass keeps the same file from being uploaded again
                // on the next resume.
                userImagePath = filePath
            }
        }
    }

    /**
     * Reloads the name and photo from the app's current user. A user with no photo gets the
     * placeholder image. Nothing changes when there is no current user.
     */
    fun setUserDataFromLocal() {
        user = NorviRex.getApp().currentUser

        if (user != null) {
            binding.tvPlayerName.text = user!!.name
            if (Utils.isEmptyString(user!!.profilePhoto)) {
                binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this, user!!.profilePhoto, binding.imgPlayer, false, false, -1, false, null, "m",
                    "user_profile/"
                )
            }
        }
    }

    /**
     * Holds the showcase currently on screen, so a new one can hide the previous one first.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Runs at most once per install: the preference flag is written right after the delayed help
     * is scheduled, so the help is marked as shown even before it appears.
     */
    fun displayCricInsightsHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_pro_landing_cric_insights", false)) {
            return
        }

        try {
            binding.nestedScrollView.smoothScrollTo(0, binding.rtlCricInsights.getTop())
            // The 1000 ms delay lets the smooth scroll to the insights block settle before the
            // showcase measures its target.
            Handler().postDelayed({
                if (binding.rtlCricInsights != null) {
                    showCricInsightsHelp(binding.rtlCricInsights)
                }

            }, 1000)

            this.invalidateOptionsMenu()
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("key_pro_landing_cric_insights", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tapping the target hides the showcase. Tapping the language control changes the guide
     * language and rebuilds the showcase, so the title and description are read again through
     * getLocaleString in the new language.
     */
    fun showCricInsightsHelp(layout: View?) {
        if (layout == null) return
        val cricInsightsHelpListener = ShowcaseListener { viewId, _ ->
            when (viewId) {
                layout.id -> {
                    showcaseViewBuilder?.hide()
                }

                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this@ProLandingScreenActivityKt)
                    showcaseViewBuilder?.hide()
                    showCricInsightsHelp(binding.rtlCricInsights)
                }
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, layout)
        // Shape 1 and a margin of -4 dp converted to pixels are applied to the showcase.
        showcaseViewBuilder?.setShowcaseShape(1)
            ?.setTitle(Utils.getLocaleString(this, R.string.cric_insights_landing_page_title_help))
            ?.setDescription(Utils.getLocaleString(this, R.string.cric_insights_landing_page_help))
            ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            ?.setHideOnTargetClick(layout.id, cricInsightsHelpListener)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this@ProLandingScreenActivityKt, -4))
        showcaseViewBuilder?.show()
    }

    /**
     * Sends plan_id and the typed comment as a JSON body. On success the comment is copied into
     * the read-only text view and the card leaves edit mode.
     */
    fun setInsightsReviewFeedbackData() {
        var jsonObject = JsonObject()
        jsonObject.addProperty("plan_id", planId)
        jsonObject.addProperty("comment", binding.edtFeedBack.text.toString())
        Logger.d("setInsightsReviewFeedbackData data $jsonObject")

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("setInsightsReviewFeedbackData", NorviRex.apiClient.setInsightsReviewFeedbackData(Utils.udid(this), NorviRex.getApp().accessToken, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // A reply that arrives after the screen has started finishing is dropped before
                // any view or dialog is touched.
                if (isFinishing)
                    return

                Utils.hideProgress(dialog)

                if (error != null) {
                    Logger.d("setInsightsReviewFeedbackData err %s", error)
                    Utils.showToast(this@ProLandingScreenActivityKt, error.message, 1, false)
                    return
                }

                Logger.d("setInsightsReviewFeedbackData JSON %s!!.data", response)
                // Copies the submitted text into the read-only view and reverses the edit-mode
                // swap made by tvEditFeedBack.
                binding.tvFeedBack.text = binding.edtFeedBack.text
                binding.tvEditFeedBack.visibility = View.VISIBLE
                binding.tvFeedBack.visibility = View.VISIBLE
                binding.edtFeedBack.visibility = View.GONE
                binding.btnFeedBackCardSubmit.visibility = View.GONE
            }
        })
    }
}
