/*
 * Shows and manages the signed-in player's own profile screen. It fills views from the locally
 * cached user in onResume, refreshes from the server through tagged ApiCallManager calls, and
 * wires many click handlers that open other screens or run network actions. Several paths share
 * state. The plan data cached in pricingPlanPaymentKt and goProContent is reused across taps. The
 * progress dialog in the dialog field is shown by one method and hidden by its callback. A
 * profile-image path in the camera preferences is written elsewhere and picked up on the next
 * onResume to start an upload. onStop cancels most of the tagged calls by name.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProgressBarAnimation
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.badges.BadgesActivity
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityUserProfileBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.GenerateCuratedInsightsMatchDetailsActivity
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.GoProPlansBottomSheetFragmentKt
import com.norvirex.norvirex.insights.InsightsHistoryActivityKt
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.insights.adapter.ProDevicesAdapterKt
import com.norvirex.norvirex.insights.adapter.UserProfileConnectionsAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Device
import com.norvirex.norvirex.model.DressingRoomConfig
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GoProContent
import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.model.PaymentDetails
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerData
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.notification.NotificationCategoriesActivityKt
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.story.StoryAvatarAdapterKt
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.io.File
import java.util.ArrayList

import net.glxn.qrgen.android.QRCode

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Implements InsightsFilter so the logout bottom sheet can return the chosen option through
 * onApplyFilter. Implements ProPlanSelectListener so the plans bottom sheet can hand a picked plan
 * to onPlanSelect, which starts the payment flow.
 */
class UserProfileActivityKt : BaseActivity(),InsightsFilter, ProPlanSelectListener {
    lateinit var binding: ActivityUserProfileBinding
    private var user: User? = null
    /**
     * Request code for the runtime camera permission request, matched again in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CAMERA_PERMISSION = 1
    /**
     * Shared by both Go Pro buttons and by the payment screen; a RESULT_OK reply under this code
     * refetches the profile in onActivityResult.
     */
    private val REQUEST_UPGRADE_PRO = 561
    /**
     * The edit-profile screen is started with this code; a RESULT_OK reply reloads the profile
     * from the server.
     */
    private val REQUEST_EDIT_PROFILE = 562
    /**
     * The delete-account landing screen is started with this code; RESULT_OK logs the user out of
     * all devices.
     */
    private val REQUEST_DELETE_PROFILE = 563
    /**
     * Set to true only, either when the permission is already held or when the permission result
     * grants it, and it stays true for this activity instance.
     */
    private var cameraGranted = false
    /**
     * Built by setTitleSpan and shown by setTitleCollapse only while the app bar is collapsed.
     */
    private var titleSpan: SpannableString? = null
    var playerData: PlayerData? = null
    /**
     * Taken from the "playerId" extra or the current user's id; stays 0 for a guest opened without
     * that extra. It is sent in profile fetches, uploads and follower navigation.
     */
    private var playerId = 0
    /**
     * Profile completeness from get_player_progress, treated as a percentage; onResume re-runs the
     * progress animation only while it is below 100.
     */
    internal var progress = 0
    /**
     * Starts as "" and is set to null right before the camera flow. onResume treats null as "a
     * capture was just started", so whatever stored path it finds gets uploaded. With the initial
     * "", a path left from an earlier session is only adopted, not uploaded.
     */
    private var userImagePath: String? = ""
    /**
     * Read by setProPricing, which looks for a "prices" array and otherwise falls back to a single
     * "price" field.
     */
    var jsonProMembership: JSONObject? = null
    private var dressingRoomConfig: DressingRoomConfig? = null
    /**
     * Replaced from the response of removeRegisteredDevice; the device list's remove-button
     * handler indexes it by adapter position to find the trackerId.
     */
    internal var devices: MutableList<Device>? = null
    internal var proDevicesAdapterKt: ProDevicesAdapterKt? = null
    /**
     * One progress dialog shared by removeRegisteredDevice, cancelSubscription, getGoProContent
     * and getAllPricingPlans, so a callback hides whichever dialog was last stored here.
     */
    internal var dialog: Dialog? = null
        private set
    /**
     * Copied from the "pro_from_tag" intent extra in initData; empty when the extra is absent or
     * null.
     */
    var tagForEvent = ""
        private set

    /**
     * Created in getProProductData only when the store product list has not yet been priced and
     * cached.
     */
    var billingClient: BillingClient? = null
    private var planId = 1
    private var price = ""
    /**
     * Set by the two upgrade buttons before loading plans, then copied into the payment request's
     * tagForEvent by upgradePlan.
     */
    private var upgradeSource = ""
    /**
     * Store products with localized prices, matched by productId in setProPricing; replaced
     * wholesale when the cached priced list is parsed.
     */
    var proPlanGoogleList: ArrayList<InAppProduct> = ArrayList()
        private set
    /**
     * Cached after the first successful getGoProContent call, so later Renew taps skip the
     * network.
     */
    internal var goProContent: GoProContent? = null
    /**
     * Cached plan and payment data. Once filled, by getProDrawerPlanData or by getAllPricingPlans,
     * later upgrade taps open the sheet without a request.
     */
    var pricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null
    /**
     * Returns true only when CAMERA is already granted. Otherwise it fires the system request and
     * returns false, and the launch then happens in onRequestPermissionsResult once the user
     * answers.
     */
    fun checkAndRequestPermissions(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (!listPermissionsNeeded.isEmpty()) {
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                REQUEST_CAMERA_PERMISSION
            )
            return false
        }

        return true
    }

    /**
     * initData must run before getPlayerProfileApi because it sets playerId, which the fetch
     * sends. Without a network, the no-internet view is shown over the scroll view, and its retry
     * lambda performs the same fetch later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.nestedScrollView) {
                getPlayerProfileApi()
            }
        } else {
            getPlayerProfileApi()
        }
        bindWidgetEventHandler()
        setDressingRoomBanner()
        binding.rvConnections.isNestedScrollingEnabled = false
    }

    /**
     * Guests never see the banner. For others, the config JSON stored in app preferences is
     * parsed, and the banner is shown only when userProfile.isEnable equals 1. A missing or null
     * config or section compares as false, so the banner stays in its layout default.
     */
    fun setDressingRoomBanner() {
        if (!NorviRex.getApp().isGuestUser) {

            val configData = PreferenceUtil.getInstance(
                this,
                AppConstants.APP_PREF
            ).getString("key_pref_dressing_room_config_data")
            Logger.d("configData $configData")
            if (!Utils.isEmptyString(configData)) {
                val gson = Gson()
                dressingRoomConfig = gson.fromJson(configData, DressingRoomConfig::class.java)
                val isShowBanner =
                    dressingRoomConfig?.userProfile?.isEnable == 1
                if (isShowBanner) {
                    binding.ivDressingRoom.visibility = View.VISIBLE
                    Utils.setImageFromUrl(
                        this,
                        dressingRoomConfig?.userProfile?.bannerImage,
                        binding.ivDressingRoom,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                    // The click opens the configured redirection URL in an in-app browser first;
                    // the analytics call comes after it, in its own try block, so a logging
                    // failure cannot block navigation.
                    binding.ivDressingRoom.setOnClickListener {
                        Utils.openInAppBrowserWithOutActionbar(
                            this,
                            dressingRoomConfig?.userProfile?.redirectionUrl
                        )
                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("dressing_room_user_profile_banner_click")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * The playerId extra wins over the current user. A guest with no extra keeps playerId at 0,
     * and the currentUser!! assertion is reached only for non-guests.
     */
    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        if (intent.hasExtra("playerId")) {
            playerId = intent.getIntExtra("playerId", 0)
        } else {
            if (!NorviRex.getApp().isGuestUser) {
                playerId = NorviRex.getApp().currentUser!!.userId
            }
        }

        // A single space rather than an empty title keeps the collapsing toolbar from showing a
        // title while expanded; setTitleCollapse switches between this and titleSpan.
        binding.collapsingToolbar.title = " "
        getVersionInfo()
        binding.rvDevices.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras?.getString("pro_from_tag") ?: ""
        }

        Utils.setImageFromUrl(
            this,
            "https://media.norvirex.in/android_resources/badges_section_image.png",
            binding.ivBadges,
            true,
            false,
            -1,
            false,
            null,
            "",
            ""
        )
        Utils.setLottieAnimation(
            this,
            binding.lottieInsights,
            "https://media.norvirex.in/android_resources/insights.json"
        )
        // Shows the curated insights card only when the app config flag equals 1; a null appConfig
        // makes the comparison false, so the card is hidden.
        binding.cardCuratedInsights.visibility = if (NorviRex.getApp().appConfig?.isCuratedInsightInPlayerGeneralProfile == 1) View.VISIBLE else View.GONE
        binding.tvInsightsMessage.text = NorviRex.getApp().appConfig?.curatedInsightEntryPointsData?.playerGeneralProfile?.title
        binding.btnCheckInsights.text = NorviRex.getApp().appConfig?.curatedInsightEntryPointsData?.playerGeneralProfile?.buttonText
    }

    /**
     * Besides showing the prompt, this row's visibility acts as the email-verified flag: the
     * edit-profile handlers send true only when lnrVerifyEmail is GONE. The dialog opens only
     * while the activity is not finishing, and it cannot be dismissed by tapping outside.
     */
    fun setSpannedTextForAddEmail(buttonText: String) {
        binding.lnrVerifyEmail.visibility = View.VISIBLE
        binding.lnrVerifyEmail.setOnClickListener {
            if(!isFinishing) {
                val verifyEmailDialog = VerifyEmailDialogFragment.newInstance(1, "")
                verifyEmailDialog.isCancelable = false
                verifyEmailDialog.show(supportFragmentManager, "fragment_alert")
                try {
                    FirebaseHelper.getInstance(this).logEvent("verify_email", "source", "my_profile")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The button text is formatted into a string resource that contains HTML markup, and
        // Html.fromHtml turns that markup into styled text.
        binding.tvVerifyEmail.text = Html.fromHtml(getString(R.string.add_verify_email_msg, buttonText))
    }

    /**
     * Builds a label from the installed package info, for example versionName "5.2" and
     * versionCode 120 give "Version 5.2 (120)". A lookup failure only logs, leaving the view as
     * laid out.
     */
    fun getVersionInfo() {
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            val verCode = pInfo.versionCode
            binding.tvVersionName.text = "Version $version ($verCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs once from onCreate. Inside binding.apply, bare view names resolve to the binding, so
     * the activity must be named explicitly as this@UserProfileActivityKt wherever a Context is
     * needed. Each analytics call sits in its own try block after the navigation, so logging
     * errors never stop the screen change.
     */
    fun bindWidgetEventHandler() {
        binding.apply {
            tvShareScanTag.setCompoundDrawablesRelativeWithIntrinsicBounds(
                Utils.setVectorForPreLollipop(
                    R.drawable.share_green_18,
                    this@UserProfileActivityKt
                ), null, null, null
            )
            tvMyCricketProfile.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                Utils.setVectorForPreLollipop(
                    R.drawable.ic_right_arrow_white,
                    this@UserProfileActivityKt
                ), null
            )
            tvNotiPref.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                Utils.setVectorForPreLollipop(
                    R.drawable.ic_right_arrow_gray,
                    this@UserProfileActivityKt
                ), null
            )
            tvPurchaseHistory.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                Utils.setVectorForPreLollipop(
                    R.drawable.ic_right_arrow_gray,
                    this@UserProfileActivityKt
                ), null
            )
            tvAppCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                Utils.setVectorForPreLollipop(
                    R.drawable.ic_right_arrow_gray,
                    this@UserProfileActivityKt
                ), null
            )
            tvNotiPref.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, NotificationCategoriesActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvNotiPref.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvPurchaseHistory.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, PurchaseHistoryActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvPurchaseHistory.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvEditProfile.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, EditUserProfileActivityKt::class.java)
                // Tells the edit screen whether email is verified, inferred from the verify-email
                // row being hidden.
                intent.putExtra("extra_is_email_verified", lnrVerifyEmail.visibility == View.GONE)
                startActivityForResult(intent, REQUEST_EDIT_PROFILE)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvEditProfile.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvCompletedProfile.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, EditUserProfileActivityKt::class.java)
                intent.putExtra("extra_is_email_verified", lnrVerifyEmail.visibility == View.GONE)
                startActivityForResult(intent, REQUEST_EDIT_PROFILE)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            }
            // Despite the row name, this opens the QR view for the player scan type, the same
            // target as the QR card and full-screen tag handlers.
            lnrFollowing.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "player")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
            }
            // Opens the player's own profile with fixed position extras and the current playerId,
            // then logs the tap as "Followers".
            lnrFollowers.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
                intent.putExtra("myProfile", true)
                intent.putExtra("position", 7)
                intent.putExtra("connection_position", 1)
                intent.putExtra("playerId", playerId)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", "Followers")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            btnGotoMyCricketProfile.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
                intent.putExtra("myProfile", true)
                intent.putExtra("playerId", playerId)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", btnGotoMyCricketProfile.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvMyCricketProfile.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, PlayerProfileActivity::class.java)
                intent.putExtra("myProfile", true)
                intent.putExtra("playerId", playerId)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", tvMyCricketProfile.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ivNoConnections.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                intent.putExtra("isFromSource", "My Profile")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvAddFriends.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvAddFriends.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                intent.putExtra("isFromSource", "My Profile")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvAddFriends.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            rltConnection.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                intent.putExtra("isFromSource", "My Profile")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvAddFriends.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Any tapped connection, whatever its position, opens the full connections list rather
            // than that person's profile.
            rvConnections.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val intent = Intent(this@UserProfileActivityKt, ConnectionsActivityKt::class.java)
                    intent.putExtra("isFromSource", "My Profile")
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                    try {
                        FirebaseHelper.getInstance(this@UserProfileActivityKt)
                            .logEvent("my_profile_activity", "buttonName", binding.tvAddFriends.text.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // Both Go Pro buttons differ only in the pro_from_tag they pass. They read
            // currentUser.userId without a null check, and their result comes back through
            // REQUEST_UPGRADE_PRO.
            btnBecomePro.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "PLAYER_PROFILE_BECOME_A_PRO")
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                startActivityForResult(intent, REQUEST_UPGRADE_PRO)
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.btnBecomePro.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            btnGoPro.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "PLAYER_PROFILE_GO_PRO")
                intent.putExtra("isProFromType", "player")
                intent.putExtra("isProFromTypeId", NorviRex.getApp().currentUser.userId)
                startActivityForResult(intent, REQUEST_UPGRADE_PRO)
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.btnGoPro.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Insights open only for a current user whose isValidDevice is 1. Otherwise, including
            // a null user, a cancelable devices dialog is shown instead; removeRegisteredDevice
            // later sets that flag to 1.
            btnMyInsights.setOnClickListener {
                val user = NorviRex.getApp().currentUser
                if (user != null && user.isValidDevice == 1) {
                    val intent = Intent(this@UserProfileActivityKt, PlayerInsighsActivity::class.java)
                    intent.putExtra("pro_from_tag", UserProfileActivityKt::class.java.simpleName)
                    intent.putExtra("playerId", user.userId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                    try {
                        FirebaseHelper.getInstance(this@UserProfileActivityKt)
                            .logEvent("my_profile_activity", "buttonName", binding.btnMyInsights.text.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (!isFinishing) {
                        val deviceDialog = DevicesFragment.newInstance()
                        deviceDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        deviceDialog.isCancelable = true
                        deviceDialog.show(supportFragmentManager, "fragment_alert")
                    }
                }
            }
            btnHistory.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, InsightsHistoryActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", btnHistory.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            btnClaimTShirt.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, ClaimTShirtActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.btnClaimTShirt.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Both upgrade buttons record a different upgradeSource before loading plans, so the
            // payment request can report where the upgrade began.
            tvProCardUpgrade.setOnClickListener {
                upgradeSource = "MY_PROFILE_UPGRADE"
                getProDrawerPlanData()
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvProCardUpgrade.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            btnTopUpgrade.setOnClickListener {
                upgradeSource = "GENERAL_PROFILE_UPGRADE"
                getProDrawerPlanData()
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", binding.tvProCardUpgrade.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            btnUpgrade.setOnClickListener {
            }
            ivFullScreenTag.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "player")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", "Scan Tag")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            tvTapToView.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "player")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", "Scan Tag")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cardQrCode.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "player")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", "Scan Tag")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clearing userImagePath before the permission and camera flow tells onResume to
            // upload the next stored image path it finds.
            ivCamera.setOnClickListener {
                userImagePath = null
                requestForCameraPermission()
            }
            imgPlayer.setOnClickListener {
                userImagePath = null
                requestForCameraPermission()
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", "Update Profile Photo")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvShareScanTag.setOnClickListener {
                shareView()
            }
            // Offers two logout choices with the first, this device only, preselected at index 0.
            // The sheet reports the chosen index back through onApplyFilter, where 0 means this
            // device and 1 means all devices.
            tvLogout.setOnClickListener {
                val options = ArrayList<FilterModel>()
                options.add(FilterModel(getString(R.string.logout_from_this_device), true))
                options.add(FilterModel(getString(R.string.logout_from_all_devices), false))
                val bottomSheetFragment = FilterDialogFragmentKt.newInstance()
                bottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val args = Bundle()
                args.putString("dialog_title", getString(R.string.logout_title))
                args.putString("filterType", "")
                args.putString("filterExtraNote", getString(R.string.info_logout_msg))
                args.putParcelableArrayList("filter_data", options)
                args.putInt("selectedFilter", 0)
                bottomSheetFragment.arguments = args
                bottomSheetFragment.isCancelable = true
                bottomSheetFragment.show(supportFragmentManager, "fragment_alert")
            }
            // Only the dialog's action button starts the clear-data sequence; cancel, or any other
            // view id, does nothing.
            tvClearData.setOnClickListener {

                val listener = View.OnClickListener { view ->
                    when (view.id) {
                        R.id.btnAction -> showProgressBar()
                    }
                }
                Utils.showAlertNew(
                    this@UserProfileActivityKt,
                    getString(R.string.clear_data_title),
                    getString(R.string.clear_data_msg),
                    "",
                    true,
                    3,
                    getString(R.string.yes_i_am_sure),
                    getString(R.string.btn_cancel),
                    listener,
                    false
                )
            }
            // A tap on a row's remove button looks up the trackerId at that position in devices
            // and asks for confirmation first; a plain row tap is ignored.
            rvDevices.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id == R.id.btnRemove) {
                        val trackerId = devices!![position].trackerId!!
                        deleteTeamConfirmation(trackerId)
                    }

                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                }
            })
            // Loads the Go Pro content in "en" and then the pricing plans, or reuses goProContent
            // if it is already cached.
            btnRenew.setOnClickListener {
                getGoProContent("en")
                try {
                    FirebaseHelper.getInstance(this@UserProfileActivityKt)
                        .logEvent("my_profile_activity", "buttonName", btnRenew.text.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            lnrBadges.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, BadgesActivity::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
            }
            btnAllBadges.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, BadgesActivity::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
            }
            btnProLanding.setOnClickListener {
                startActivity(Intent(this@UserProfileActivityKt, ProLandingScreenActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
            }
            tvAppCode.setOnClickListener {
                val bottomSheetFragment = AppCodeBottomSheetFragmentKt.newInstance("")
                bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            }
            // Started for a result so that a confirmed deletion comes back as RESULT_OK and
            // triggers logoutUser(true).
            tvDeleteAccount.setOnClickListener {
                startActivityForResult(Intent(this@UserProfileActivityKt, DeleteUserLandingActivityKt::class.java),REQUEST_DELETE_PROFILE)
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
            }
            cardCuratedInsights.setOnClickListener {
                val intent = Intent(this@UserProfileActivityKt, GenerateCuratedInsightsMatchDetailsActivity::class.java)
                intent.putExtra("pro_from_tag", "USER_PROFILE")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this@UserProfileActivityKt, true)
            }
        }
    }

    fun openPlanBottomSheet(goProContent: GoProContent?) {

    }

    /**
     * A null argument returns quietly. Otherwise the plans sheet is built from the payment data
     * and later reports the pick through onPlanSelect.
     */
    fun openPlanBottomSheet(pricingPlanPayment: InsightPricingPlanPaymentKt?) {
        pricingPlanPayment ?: return
        val bottomSheetFragment =
            GoProPlansBottomSheetFragmentKt.newInstance(pricingPlanPayment, 0)
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Reuses the cached pricingPlanPaymentKt when present. Otherwise it requests the drawer plans
     * with two zero arguments, stores the parsed result, and then opens the sheet. On an error it
     * shows the message and hides whatever dialog the shared field holds.
     */
    fun getProDrawerPlanData() {
        if (pricingPlanPaymentKt != null) {
            openPlanBottomSheet(pricingPlanPaymentKt)
        } else {
            ApiCallManager.enqueue(
                "getProDrawerPlanData",
                NorviRex.apiClient.getProDrawerPlanData(
                    Utils.udid(this@UserProfileActivityKt),
                    NorviRex.getApp().accessToken,
                    0,
                    0
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("err $err")
                            showBottomErrorBar(err.message)
                            Utils.hideProgress(dialog)
                            return
                        }
                        val jsonObject = response!!.data as JsonObject
                        Logger.d("getProDrawerPlanData $jsonObject")
                        try {
                            pricingPlanPaymentKt =
                                Gson().fromJson(
                                    jsonObject.toString(),
                                    InsightPricingPlanPaymentKt::class.java
                                )
                            openPlanBottomSheet(pricingPlanPaymentKt)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            )
        }
    }

    /**
     * The two-price layout is used only when "prices" has more than one entry. With store prices
     * loaded and a non-empty first product_id, each card shows the store price whose productId
     * matches that entry; otherwise it shows the JSON "amount". A unit of "month" is shown as
     * "/month". With zero or one entry, the second price and the "or" are hidden, and the single
     * "price" field is shown.
     */
    fun setProPricing() {
        val jsonObj = jsonProMembership?.optJSONArray("prices")

        if (jsonObj != null && jsonObj.length() > 1) {
            Logger.d("GOOGLE PLAY PLAN SIZE " + proPlanGoogleList.size)

            if (proPlanGoogleList.size > 0 && !Utils.isEmptyString(jsonObj.optJSONObject(0).optString("product_id"))) {

                binding.tvGoProCardPrice1.text = proPlanGoogleList.filter { it.productId == jsonObj.optJSONObject(
                    0
                ).optString("product_id") }[0].productPrice
                binding.tvGoProCardPrice2.text = proPlanGoogleList.filter { it.productId == jsonObj.optJSONObject(
                    1
                ).optString("product_id") }[0].productPrice
            } else {
                binding.tvGoProCardPrice1.text =
                    jsonObj.optJSONObject(0).optString("amount")
                binding.tvGoProCardPrice2.text =
                    jsonObj.optJSONObject(1).optString("amount")
            }

            binding.tvGoProCardUnit1.text =
                "/" + jsonObj.optJSONObject(0).optString("unit")
            binding.tvGoProCardUnit2.text =
                "/" + jsonObj.optJSONObject(1).optString("unit")
        } else {
            binding.tvOr.visibility = View.GONE
            binding.tvGoProCardPrice2.visibility = View.GONE
            binding.tvGoProCardUnit2.visibility = View.GONE
            binding.tvGoProCardPrice1.text = jsonProMembership?.optString("price")
        }
    }

    /**
     * Only the alert's action button runs the removal; cancelling leaves the device list
     * untouched.
     */
    fun deleteTeamConfirmation(trackerId: Int) {
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> removeRegisteredDevice(trackerId)

            }
        }
        Utils.showAlertNew(
            this@UserProfileActivityKt,
            getString(R.string.remove),
            getString(R.string.alert_msg_confirmed_remove_device),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Sends the trackerId under the "removeRegisteredDevice" tag, which onStop cancels. On success
     * it replaces devices from the PaymentDetails in the response. It also marks the current
     * user's device as valid and persists that through loginUser, so the My Insights check then
     * passes.
     */
    fun removeRegisteredDevice(trackerId: Int) {
        val call: Call<JsonObject> = NorviRex.apiClient.removeRegisteredDevice(Utils.udid(this), NorviRex.getApp().accessToken, trackerId)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeRegisteredDevice", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err " + err)
                    showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val jsonObject = response!!.data as JsonObject
                Logger.d("getUserPaymentDetails $jsonObject")
                try {
                    val paymentDetails =
                        Gson().fromJson(jsonObject.toString(), PaymentDetails::class.java)
                    devices = paymentDetails!!.devices?.toMutableList()
                    val currentUser = NorviRex.getApp().currentUser
                    currentUser.isValidDevice = 1
                    NorviRex.getApp().loginUser(currentUser.toJson())
                    showBottomSuccessBar("", getString(R.string.device_remove_successfully))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The adapter is rebuilt after every removal, so an emptied list clears the rows.
                proDevicesAdapterKt = ProDevicesAdapterKt(R.layout.raw_pro_device, devices, this@UserProfileActivityKt)
                binding.rvDevices.adapter = proDevicesAdapterKt
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Runs two 1500 ms steps in a row: after the first it swaps the message, then closingApp waits
     * another 1500 ms before clearing data. The dialog is non-cancelable, so the user waits about
     * three seconds in total.
     */
    fun showProgressBar() {
        val pdialog = ProgressDialog(this)
        pdialog.setMessage(getString(R.string.msg_removing_app_data))
        pdialog.setCancelable(false)
        pdialog.show()
        Handler().postDelayed({
            pdialog.setMessage(getString(R.string.msg_closing_app))
            closingApp(pdialog)
        }, 1500)

    }

    /**
     * Dismisses the dialog before clearing app data, so the dialog is gone before the clear
     * begins.
     */
    fun closingApp(progressDialog: ProgressDialog) {
        Handler().postDelayed({
            progressDialog.dismiss()
            Utils.clearAppData(this@UserProfileActivityKt)

        }, 1500)
    }

    /**
     * The ids follow the option order built in the logout handler. 0 logs out this device, 1 logs
     * out all devices, and any other value, including null, shows an error without logging out.
     */
    override fun onApplyFilter(id: Int?, type: String?) {
        when (id) {
            0 -> {
                logoutUser(false)
                try {
                    FirebaseHelper.getInstance(this).logEvent("log_out", "item_name", "single_device")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                logoutUser(true)
                try {
                    FirebaseHelper.getInstance(this).logEvent("log_out", "item_name", "all_devices")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                showBottomErrorBar(getString(R.string.error_select_logout_option))
            }
        }
    }

    /**
     * Local team, user and mapping tables are cleared before any network call, so they are gone
     * even if sign-out fails. The user is captured first because deleteUserMaster runs next. With
     * no user, preferences are wiped and the login screen starts a fresh task. Otherwise the
     * chosen sign-out call runs under "sign_out" with a non-cancelable dialog passed to
     * LogoutCallback.
     */
    fun logoutUser(isAll: Boolean) {
        val u = NorviRex.getApp().currentUser
        NorviRex.getApp().database.deleteTableData(NorviRexContract.TeamMaster.TABLE)
        NorviRex.getApp().database.deleteUserMaster(NorviRex.getApp().currentUser)
        NorviRex.getApp().database.deleteTableData(NorviRexContract.UserMaster.TABLE)
        NorviRex.getApp().database.deleteTableData(NorviRexContract.TeamPlayerMapping.TABLE)

        if (u == null) {

            val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            preferenceUtil!!.clearAll()

            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            val dialog = Utils.showProgress(this, getString(R.string.logging_out), false)
            ApiCallManager.enqueue(
                "sign_out",
                if (!isAll) NorviRex.apiClient.signOutV2(Utils.udid(this), u.accessToken)
                else NorviRex.apiClient.signOutAllDevicesV2(Utils.udid(this), u.accessToken),
                LogoutCallback(dialog, this)
            )

        }

    }

    /**
     * Fetches the profile for playerId under "get_player_profile", which onStop cancels; the
     * dialog is handed to PlayerProfileCallback together with this activity.
     */
    fun getPlayerProfileApi() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_player_profile",
            NorviRex.apiClient.getUserProfile(Utils.udid(this), NorviRex.getApp().accessToken, playerId),
            PlayerProfileCallback(dialog, this)
        )
    }

    /**
     * Prefers a list that was already priced and cached under "pref_key_pro_plan_and_price",
     * parsing it and pricing the cards at once. Failing that, it parses the raw product list and
     * opens a billing connection handing that list to ProProductDataConnection. A TypeToken is
     * needed because Gson cannot see the generic list element type at runtime.
     */
    fun getProProductData() {
        val productData = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getString("pref_key_pro_plan_and_price")
        Logger.d("GOOGLE PLAY PRICING $productData")
        if (!Utils.isEmptyString(productData)) {
            proPlanGoogleList.clear()
            val listType = object : TypeToken<ArrayList<InAppProduct?>?>() {}.type
            proPlanGoogleList = Gson().fromJson<ArrayList<InAppProduct>>(productData, listType)

            setProPricing()
        } else {
            val data = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getString("pref_google_play_pro_plan")
            if (!Utils.isEmptyString(data)) {
                val gson = Gson()

                Logger.d(data)

                proPlanGoogleList.clear()
                val listType = object : TypeToken<ArrayList<InAppProduct?>?>() {}.type
                val productList: ArrayList<InAppProduct> = gson.fromJson<ArrayList<InAppProduct>>(data, listType)

                billingClient =
                    BillingClient.newBuilder(this).enablePendingPurchases()
                        .setListener { billingResult, purchases -> }
                        .build()
                billingClient?.startConnection(
                    ProProductDataConnection(
                        productList,
                        this
                    )
                )
            }
        }
    }

    /**
     * Because the two literals never match, the result depends only on yourAppConfig: true when
     * isHavingInsights equals 1, and false when the config or the flag is null or any other value.
     */
    fun checkHasInsights(): Boolean {

        var hasInsight = false
        // The build's insights flag is fixed to "1"
        if (!"1".equals("0", true)) {
            if (NorviRex.getApp().yourAppConfig != null && NorviRex.getApp().yourAppConfig.isHavingInsights != null && NorviRex.getApp().yourAppConfig.isHavingInsights == 1) {
                hasInsight = true
            } else {
                hasInsight = false
            }

        } else {
            hasInsight = true
        }

        return hasInsight
    }

    /**
     * Waits 700 ms, then collapses the app bar with animation and scrolls the nested scroll view
     * to the given view's top offset.
     */
    fun scrollToProCard(view: View) {
        Handler().postDelayed(Runnable {
            binding.appBarLayout.setExpanded(false, true)
            binding.nestedScrollView.smoothScrollTo(0, view.top)
        }, 700)

    }

    /**
     * Does nothing until playerData has been set; then it copies role, batting, bowling and birth
     * date into analytics user properties.
     */
    fun logUserProfileData() {
        if (playerData == null) {
            return
        }
        try {
            FirebaseHelper.getInstance(this).setUserProperty("PLAYING_ROLE", playerData!!.playingRole)
            FirebaseHelper.getInstance(this).setUserProperty("BATTING_STYLE", playerData!!.battingHand)
            FirebaseHelper.getInstance(this).setUserProperty("BOWLING_STYLE", playerData!!.bowlingStyle)
            FirebaseHelper.getInstance(this).setUserProperty("DATE_OF_BIRTH", playerData!!.dob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The obj!! assertion throws on null, and a missing "my_connections" key would fail at the
     * next line. Five or more connections use a horizontal, reversed list with an ItemDecorator
     * given a -15 dp value in pixels and the item count. Fewer, for example 3 or 0, hide the list
     * and show a placeholder image instead.
     */
    @Throws(JSONException::class)
    fun setConnections(obj: JSONObject?) {
        val jsonConnections = obj!!.optJSONObject("my_connections")
        binding.tvConnectionTitle.text = jsonConnections.optString("title")
        binding.tvConnectionDesc.text = jsonConnections.optString("description")
        binding.tvAddFriends.text = jsonConnections.optString("header_button_1_text")
        val connections: ArrayList<Player?> = ArrayList()
        val connectionsArray = jsonConnections.optJSONArray("data")
        if (connectionsArray != null && connectionsArray.length() > 0) {
            for (ca in 0 until connectionsArray.length()) {
                val j = connectionsArray.getJSONObject(ca)
                connections.add(Player(j))
            }
        }
        if (connections.size >= 5) {
            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
            layoutManager.stackFromEnd = false
            binding.rvConnections.addItemDecoration(
                ItemDecorator(
                    0,
                    0,
                    Utils.convertDp2Pixels(this, -15),
                    0,
                    connections.size
                )
            )
            binding.rvConnections.layoutManager = layoutManager
            binding.rvConnections.adapter = UserProfileConnectionsAdapter(
                R.layout.raw_connection,
                connections
            )
            binding.rvConnections.visibility = View.VISIBLE
            binding.ivNoConnections.visibility = View.GONE
        } else {
            binding.rvConnections.visibility = View.GONE
            binding.ivNoConnections.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                this,
                "https://media.norvirex.in/android_resources/default_connections_new.png",
                binding.ivNoConnections,
                true,
                false,
                -1,
                false,
                null,
                "",
                ""
            )
        }
    }

    /**
     * Year-story entries are built by hand and tagged with typeCode -1 before the Gson-parsed
     * "story" entries are appended, so years come first in the list. The whole section is hidden
     * when both arrays are missing or empty. The same list goes to SavedStoryClickListener, so
     * click positions match the adapter.
     */
    @Throws(JSONException::class)
    fun setSavedStories(obj: JSONObject?) {
        val gson = Gson()
        val stories: ArrayList<StoryHome> = ArrayList()
        val yearsArray = obj?.optJSONArray("my_year_story")
        if (yearsArray != null && yearsArray.length() > 0) {
            for (ca in 0 until yearsArray.length()) {
                val j = yearsArray.getJSONObject(ca)
                val storyHome = StoryHome()
                storyHome.isViewed = j.optInt("value")
                storyHome.type = j.optString("title")
                storyHome.typeCode = -1
                stories.add(storyHome)
            }
        }

        val storyArray = obj?.optJSONArray("story")
        if (storyArray != null && storyArray.length() > 0) {
            for (ca in 0 until storyArray.length()) {
                val j = storyArray.getJSONObject(ca)
                val model: StoryHome = gson.fromJson(j.toString(), StoryHome::class.java)
                stories.add(model)
            }
        }
        if (stories.size > 0) {
            binding.rltInningsOf.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
            binding.rvSavedStories.layoutManager = layoutManager
            binding.rvSavedStories.adapter = StoryAvatarAdapterKt(stories)
            binding.rvSavedStories.addOnItemTouchListener(
                SavedStoryClickListener(
                    stories,
                    this
                )
            )
        } else {
            binding.rltInningsOf.visibility = View.GONE
        }
    }

    /**
     * Both non-null assertions throw if there is no current user or no data. Fields are copied
     * from PlayerData, except is_pro, which comes from the response root. The user is then
     * persisted to both the login store and the UserMaster table.
     */
    fun updateLocalData(data: PlayerData?, result: JSONObject) {
        val user = NorviRex.getApp().currentUser!!
        data!!
        user.battingHand = data.battingHand
        user.bowlingType = data.bowlingStyle
        user.pkBowlingTypeId = data.bowlingTypeId
        user.pkPlayingRoleId = data.playingRoleId
        user.playerRole = data.playingRole
        user.profilePhoto = data.profilePhoto
        user.isPro = result.optInt("is_pro")
        user.gender = data.gender
        user.isPrimaryLogin = data.isPrimaryLogin
        NorviRex.getApp().loginUser(user.toJson())
        NorviRex.getApp().database
            .insert(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))
    }

    /**
     * Called on every resume, so the screen reflects local edits before any server refresh. Empty
     * text fields show "-", though the mobile number is shown as is.
     */
    fun setUserDataFromLocal() {
        user = NorviRex.getApp().currentUser
        if (user != null) {

            binding.tvPlayerName.text = user!!.name
            binding.tvLocation.text = NorviRex.getApp().database.getCityFromId(user!!.cityId)
            binding.tvPlayingRole.text =
                if (Utils.isEmptyString(user!!.playerRole)) "-" else user!!.playerRole
            binding.tvBattingStyle.text =
                if (Utils.isEmptyString(user!!.battingHand)) "-" else user!!.battingHand
            binding.tvBowlingStyle.text =
                if (Utils.isEmptyString(user!!.bowlingType)) "-" else user!!.bowlingType
            binding.tvDob.text = if (Utils.isEmptyString(user!!.dob)) "-" else user!!.dob
            binding.tvMobileNumber.text = user!!.mobile
            binding.tvEmail.text = if (Utils.isEmptyString(user!!.email)) "-" else user!!.email


            //set qr data
            binding.tvQrPlayerName.text = user!!.name

            // Joins role, batting and bowling with ", ", skipping empty parts. For example, role
            // "Batter", empty batting and bowling "Spin" gives "Batter, Spin".
            var qrPlayingRole = ""
            if (user!!.playerRole.isNotEmpty()) {
                qrPlayingRole = user!!.playerRole
            }
            if (user!!.battingHand.isNotEmpty()) {
                if (qrPlayingRole.isNotEmpty()) qrPlayingRole += ", " + user!!.battingHand else qrPlayingRole =
                    user!!.battingHand
            }

            if (user!!.bowlingType.isNotEmpty()) {
                qrPlayingRole = if (qrPlayingRole.isNotEmpty()) qrPlayingRole + ", " + user!!.bowlingType
                else user!!.bowlingType
            }
            binding.tvQrPlayerRole.text = qrPlayingRole

            if (Utils.isEmptyString(user!!.profilePhoto)) {
                binding.imgQrPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this,
                    user!!.profilePhoto,
                    binding.imgQrPlayer,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            // Encodes the player QR link built from type, id and name into a bitmap, and sets it
            // only when one was produced.
            val bitmap: Bitmap? =
                QRCode.from(Utils.getQrCodeUrl("player", user!!.userId, user!!.name)).bitmap()
            bitmap?.let {
                binding.ivQrCode.setImageBitmap(bitmap)
            }

            // Gender code 0 shows male and 1 shows female; any other value shows "-".
            if (user!!.gender == 0) {
                binding.tvGender.text = getString(R.string.male)
            } else if (user!!.gender == 1) {
                binding.tvGender.text = getString(R.string.female)
            } else {
                binding.tvGender.text = "-"
            }
        }
    }

    /**
     * Up navigation hides the keyboard before finishing, then still passes the item on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {

                Utils.hideSoftKeyboard(this)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The title span appears once the offset is within one toolbar height of full collapse. For
     * example, with totalScrollRange 600 and a toolbar height of 150, it shows at offsets of -450
     * or below. Above that, the title returns to a single space.
     */
    fun setTitleCollapse() {

        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset <= -appBarLayout.totalScrollRange + binding.toolbar.height) {
                    binding.collapsingToolbar.title = titleSpan
                    val font = Typeface.createFromAsset(
                        assets,
                        getString(R.string.font_roboto_slab_regular)
                    )
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                } else {
                    binding.collapsingToolbar.title = " "
                }
            })


    }

    /**
     * Applies the font span across the whole string, so setTitleCollapse can show it as a styled
     * title.
     */
    fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        titleSpan?.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Checks the camera preference path against userImagePath. When userImagePath is null (camera
     * just launched) and the path is "/a.jpg", it uploads and previews the image. When they differ
     * and userImagePath is non-empty, it uploads again. When they match, it does nothing. It
     * always adopts the path afterward so the same file is not sent twice.
     */
    override fun onResume() {
        super.onResume()
        setUserDataFromLocal()

        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)!!
        val filePath = preferenceUtil.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

        if (!filePath.equals("", true)) {
            Logger.e("filePath= $filePath")

            if (!Utils.isEmptyString(filePath)) {
                val file = File(filePath)

                if (userImagePath == null) {
                    Logger.e("userImagePath null= $filePath")
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(
                        this,
                        "",
                        binding.imgPlayer,
                        false,
                        false,
                        -1,
                        true,
                        file,
                        "",
                        ""
                    )
                    Utils.setImageFromUrl(
                        this,
                        "",
                        binding.imgQrPlayer,
                        false,
                        false,
                        -1,
                        true,
                        file,
                        "",
                        ""
                    )

                } else {
                    if (!Utils.isEmptyString(userImagePath) && !userImagePath!!.equals(
                            filePath,
                            true
                        )
                    ) {
                        userImagePath = filePath
                        uploadPlayerProfilePic()

                        Utils.setImageFromUrl(
                            this,
                            "",
                            binding.imgPlayer,
                            false,
                            false,
                            -1,
                            true,
                            file,
                            "",
                            ""
                        )
                        Utils.setImageFromUrl(
                            this,
                            "",
                            binding.imgQrPlayer,
                            false,
                            false,
                            -1,
                            true,
                            file,
                            "",
                            ""
                        )
                    }
                }

                userImagePath = filePath
            }
        }
        val preferenceUtil2 = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // The flag is cleared before fetching so one profile update triggers exactly one progress
        // refresh; otherwise the stored progress is re-animated only while incomplete.
        if (preferenceUtil2.getBoolean("is_update_profile", false)) {
            val preferenceUtil1 = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
            preferenceUtil1.putBoolean("is_update_profile", false)
            getPlayerProgress(true)
        } else {
            if (progress < 100) {
                setProfileProgress()
            }
        }
        checkIsProPurchase()
    }

    /**
     * Hides both Go Pro buttons only for a pro user whose trial preference reads 0; this method
     * never makes them visible again.
     */
    fun checkIsProPurchase() {
        if (NorviRex.getApp().currentUser != null
            && NorviRex.getApp().currentUser.isPro == 1
        ) {
            if (PreferenceUtil.getInstance(
                    this,
                    AppConstants.APP_PREF
                )!!.getInteger("pref_is_trial_pro") == 0
            ) {
                binding.btnBecomePro.visibility = View.GONE
                binding.btnGoPro.visibility = View.GONE
            }
        }
    }

    /**
     * Errors are only logged. A positive country id is saved for non-guest users. When
     * showProgressState is false, a complete profile hides the progress layout at once; onResume
     * passes true, so 100 still plays the completion animation before collapsing.
     */
    fun getPlayerProgress(showProgressState: Boolean) {
        ApiCallManager.enqueue(
            "get_player_progress",
            NorviRex.apiClient.getPlayerProgress(Utils.udid(this), NorviRex.getApp().accessToken, NorviRex.getApp().currentUser!!.userId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    try {
                        val result = response!!.jsonObject
                        Logger.d("player progress $result")
                        progress = result.optInt("progress")
                        val cId = result.optInt("country_id")
                        if (cId > 0 && !NorviRex.getApp().isGuestUser) {
                            val userLocal = NorviRex.getApp().currentUser!!
                            userLocal.countryId = cId
                            NorviRex.getApp().loginUser(userLocal.toJson())
                            NorviRex.getApp().database
                                .insert(NorviRexContract.UserMaster.TABLE, arrayOf(userLocal.contentValue))
                        }
                        if (!showProgressState && progress == 100) {
                            binding.layProgress.visibility = View.GONE
                        } else {
                            setProfileProgress()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()

                    }
                }
            }
        )
    }

    /**
     * Animates the bar from its current value to progress over 1000 ms. Nothing animates at 0. At
     * 100, the percentage turns into an animated check after 1 s and the layout collapses at 3 s,
     * which requires the check drawable to be Animatable. Below 100, the layout expands again if
     * it was collapsed.
     */
    fun setProfileProgress() {

        if (progress > 0) {
            val anim: Animation = ProgressBarAnimation(
                binding.progressBarProfile, binding.progressBarProfile.progress.toFloat(), progress.toFloat()
            )
            anim.duration = 1000
            binding.progressBarProfile.startAnimation(anim)
            binding.tvPercentage.text = "$progress%"
        }
        if (progress == 100) {
            Handler().postDelayed(Runnable {
                binding.tvPercentage.visibility = View.GONE
                binding.check.visibility = View.VISIBLE;
                val drawable = binding.check.getDrawable();
                val a = drawable as Animatable
                a.start();
            }, 1000)

            Handler().postDelayed(Runnable {
                Utils.collapse(binding.layProgress)
            }, 3000)
        } else {
            binding.tvPercentage.visibility = View.VISIBLE
            binding.check.visibility = View.GONE
            if (binding.layProgress.visibility == View.GONE)
                Utils.expand(binding.layProgress)
        }
    }

    /**
     * Builds a multipart part from the file at userImagePath and uploads it for playerId, sending
     * a null token for guests. It runs under the "upload_media" tag, which onStop cancels.
     */
    fun uploadPlayerProfilePic() {
        val part =
            ProgressRequestBody.createMultipartBodyPart(File(userImagePath), null)

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                playerId, null, null, null, null,
                null, null, null, null, null,
                null, null, part
            ), ProfilePicUploadCallback(dialog, this)
        )
    }

    /**
     * Launches straight away only when permission is already held; otherwise
     * onRequestPermissionsResult launches after a grant.
     */
    fun requestForCameraPermission() {

        if (checkAndRequestPermissions()) {
            launch()
        }
    }

    /**
     * Clears the stored image path first, so onResume only reacts to a path written by this new
     * capture. With an existing profile photo, it opens the editor on that photo's URI; otherwise
     * it opens the camera.
     */
    fun launch() {

        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)!!
        preferenceUtil.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        if (playerData?.profilePhoto?.isNotEmpty() == true) {
            val intent = Intent(this, PhotoProcessActivity::class.java)
            intent.data = Uri.parse(playerData?.profilePhoto)
            startActivity(intent)
        } else {
            CameraManager.getInst().openCamera(this)
        }

    }

    fun shareView() {
        shareBitmap()
    }

    fun shareBitmap() {

        try {
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", getString(R.string.share_player_scan_msg))
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Scan Tag")
            bundle.putString("extra_share_content_name", "")
            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(supportFragmentManager, shareBottomSheet.tag)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the current QR card into an ARGB_8888 bitmap of its on-screen size.
     * Bitmap.createBitmap throws when the width or height is 0, for example before layout, and
     * that is caught here, so the method returns null.
     */
    fun getShareBitmap(): Bitmap? {
        var image: Bitmap? = null

        try {
            val b = Bitmap.createBitmap(
                binding.rtlQrCode.width,
                binding.rtlQrCode.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            binding.rtlQrCode.draw(canvas)
            image = b

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return image
    }

    /**
     * The camera flag is set only when CAMERA is both listed and granted. A denial leaves it as it
     * was, so launch runs only if permission was granted now or earlier. Request code 102 re-runs
     * the share, and any other code goes to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {

                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.e("msg", "CAMERA granted")

                        cameraGranted = true
                    }
                }
            }
            if (cameraGranted) {
                launch()
            }
        } else if (requestCode == 102) {
            shareBitmap()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Cancels the five tagged calls by name before the activity stops, so their callbacks do not
     * touch views after the screen is gone.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("sign_out")
        ApiCallManager.cancelCall("get_player_profile")
        ApiCallManager.cancelCall("get_player_progress")
        ApiCallManager.cancelCall("removeRegisteredDevice")

        super.onStop()
    }

    /**
     * Called by the plans bottom sheet when the user picks a plan.
     */
    override fun onPlanSelect(planData: ProPlanItem) {
        upgradePlan(planData)
    }

    /**
     * A plan type exactly equal to "ANNUM_TSHIRT", compared case-sensitively, becomes the title
     * "ANNUM + TSHIRT"; any other plan uses its own title. The request is marked as an upgrade at
     * the discounted price, and the payment screen reports back through REQUEST_UPGRADE_PRO.
     */
    fun upgradePlan(plan: ProPlanItem?) {
        plan ?: return
        val request = PaymentRequestDetails()
        request.title = if (plan.planType.equals(
                "ANNUM_TSHIRT",
                false
            )
        ) plan.planType?.replace("_", " + ") else plan.title
        request.paymentFor = "go_pro"
        request.planNote = plan.note
        request.planId = plan.planId
        request.price = plan.discountedPrice
        request.couponCode = ""
        request.tagForEvent = upgradeSource
        request.isUpgradePlan = 1
        request.paymentSuccessFullEventName = "upgrade_pro_purchase_successful"
        request.paymentCancelEventName = "upgrade_pro_cancel_subscription"
        request.paymentGatewaySelectionEventName = "upgrade_payment_gateway"
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", request)
        startActivityForResult(intent, REQUEST_UPGRADE_PRO)
        Utils.activityChangeAnimationSlide(this, true)
    }

    fun onCancelSubscription() {
        cancelSubscription()
    }

    /**
     * Hides the shared dialog before checking the result, so it closes on both paths. On success
     * it hides the billing section and shows the server's message.
     */
    fun cancelSubscription() {
        val call: Call<JsonObject> = NorviRex.apiClient.cancelProSubscription(Utils.udid(this), NorviRex.getApp().accessToken)
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("cancelSubscription", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err " + err)
                    showBottomErrorBar(err.message)
                    return
                }
                binding.layBilling.visibility = View.GONE
                showBottomSuccessBar("", response!!.jsonObject.optString("message"))
            }
        })
    }

    /**
     * Acts only on RESULT_OK. An upgrade or an edit reloads the profile, while account deletion
     * signs out of all devices.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_UPGRADE_PRO) {
                getPlayerProfileApi()
            } else if (requestCode == REQUEST_EDIT_PROFILE) {
                getPlayerProfileApi()
            } else if (requestCode == REQUEST_DELETE_PROFILE) {
                logoutUser(true)
            }
        }
    }

    /**
     * With cached content it goes straight to the sheet. Otherwise it fetches player content for
     * the given type and then chains to getAllPricingPlans. A parse failure is only logged, and
     * the chain still continues.
     */
    fun getGoProContent(type: String) {
        if (goProContent != null) {
            openPlanBottomSheet(goProContent)
        } else {
            val call: Call<JsonObject> =
                NorviRex.apiClient.getGoProContent(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    "player",
                    type
                )
            dialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue(
                "getGoProContent",
                call,
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("err $err")
                            showBottomErrorBar(err.message)
                            Utils.hideProgress(dialog)
                            return
                        }
                        val jsonObject = response!!.data as JsonObject
                        Logger.d("getGoProContent $jsonObject")
                        try {
                            goProContent =
                                Gson().fromJson(jsonObject.toString(), GoProContent::class.java)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                        getAllPricingPlans()
                    }
                }
            )
        }
    }

    /**
     * Runs only after getGoProContent. It stores the parsed plans in pricingPlanPaymentKt, which
     * getProDrawerPlanData then reuses without a request, before opening the sheet with
     * goProContent.
     */
    fun getAllPricingPlans() {
        ApiCallManager.enqueue(
            "getPricingPlans",
            NorviRex.apiClient.getPricingPlans(
                Utils.udid(this@UserProfileActivityKt),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    Logger.d("getPricingPlans $jsonObject")
                    try {
                        pricingPlanPaymentKt =
                            Gson().fromJson(
                                jsonObject.toString(),
                                InsightPricingPlanPaymentKt::class.java
                            )
                        openPlanBottomSheet(goProContent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
