/*
 * Runs the onboarding landing screen, where the user picks a country and a sign-in route, then
 * signs in and loads reference data. setCountrySelection stores the chosen country in
 * loginFlowData and shows only the login buttons that country allows. A sign-in comes either from
 * a "waid" extra on the launching intent or from the Truecaller profile callback, and both go
 * through the sign_in API call into handleLoginResponse. That method saves the user. New users
 * then go through the paged syncData metadata download, and existing users start the metadata job.
 * Both paths end in gotoMainActivity, which picks the next screen from loginFlowData.isNewUser.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.ApiConstant
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginLandingBinding
import com.norvirex.norvirex.model.BowlingType
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.DismissType
import com.norvirex.norvirex.model.ExtraType
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.MatchNoteType
import com.norvirex.norvirex.model.PlayingRole
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.State
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXSlide
import com.rommansabbir.animationx.animationXZoom
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The mobile, email, guest and country screens replace this fragment in R.id.layContainer and are
 * added to the back stack, so this fragment's view is rebuilt when the user comes back while its
 * fields keep their values.
 */
class LoginLandingFragment : Fragment() {
    /**
     * Shared by syncData and gotoMainActivity. It is created only on the first metadata page, so
     * later pages find it non-null and reuse it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the last profile passed to onSuccessProfileShared.
     */
    var trueProfile: TrueProfile? = null
    /**
     * Outlives view recreation, so a country picked earlier is kept when the user returns from the
     * back stack and initData does not reset it.
     */
    var selectedCountry: Country? = null
    /**
     * Created only inside setCountrySelection. Until a country is selected it stays null, and
     * every loginFlowData?. step in the sign-in handling then does nothing.
     */
    private var loginFlowData: LoginFlowData? = null
    var binding: FragmentLoginLandingBinding? = null
    /**
     * Cleared after the first run of animateViews, so the entry animation plays once per fragment
     * instance and not again after a back-stack return.
     */
    private var isShowAnimation = true
    /**
     * Filled from the local database in initData. Index 0 is the default country.
     */
    private var countriesAll = ArrayList<Country>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the fragment manager attaches the root view itself
        // when it adds the fragment.
        binding = FragmentLoginLandingBinding.inflate(inflater, container, false)

        // Tags the country row with the name "hero_image", which the shared element transitions
        // use to match views.
        binding!!.layCountry.apply { ViewCompat.setTransitionName(this, "hero_image") }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("onViewCreated LoginLandingFragment")

        // initData must run before the click handlers are bound, because it sets selectedCountry
        // and the button visibility those handlers depend on.
        initData()
        bindWidgetEventHandler()

        //if get deep link
        val i = requireActivity().intent
        // Reads the activity's intent, so a launch that carries a "waid" extra signs in as soon as
        // the view is ready.
        parseOtplessIntent(i)


        // Called on every view creation, but isShowAnimation limits the effect to the first one.
        animateViews()
    }

    /**
     * Each animation is posted to its view so that it starts after layout, once the view has its
     * size and position.
     */
    fun animateViews() {
        if (isShowAnimation) {
            initTrueCaller()
            binding?.layLogo?.post {
                binding?.layLogo?.apply {
                    animationXSlide("SLIDE_IN_DOWN", 500L)
                }
            }
            binding?.layBottom?.post {
                binding?.layBottom?.apply {
                    animationXSlide("SLIDE_IN_UP", 500L)
                }
            }

            binding?.ivLogo?.post {
                binding?.ivLogo?.apply {
                    animationXZoom("ZOOM_IN_DOWN", 1000)
                }
            }
            // Set only after all three posts are queued. A repeat call on the same instance skips
            // initTrueCaller and every animation.
            isShowAnimation = false
        }
    }

    /**
     * Picks a default country, applies the current country to the screen, and hides the ivChLogo
     * image.
     */
    fun initData() {
        //select default
        countriesAll = NorviRex.database.countries

        // Keeps an existing choice. If the database has no countries, selectedCountry stays null
        // and the country-specific setup is skipped.
        if (countriesAll.size > 0 && selectedCountry == null) {
            selectedCountry = countriesAll[0]
        }

        // Skipped when there are no countries, which leaves loginFlowData null and the login
        // buttons in their layout state.
        if (selectedCountry != null) {
            setCountrySelection()
        }

        binding?.ivChLogo?.visibility = View.GONE

    }

    /**
     * Applies selectedCountry to the flow data, the stored country id, the country label, the flag
     * image and which login buttons are visible.
     */
    fun setCountrySelection() {
        // Replaces loginFlowData with a fresh object each time, so flags from an earlier sign-in
        // attempt are dropped. The country is stored by reference, so later changes to
        // loginFlowData.country also change selectedCountry.
        loginFlowData = LoginFlowData().also {
            it.country = selectedCountry
        }

        // Saves the id under "pref_country_id". handleLoginResponse overwrites this key with the
        // server's country_id after a sign-in.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putInteger("pref_country_id", selectedCountry?.pk_CountryId)

        binding?.tvCountryName?.text = selectedCountry?.countryName

        // Finds the drawable by name: the lowercased short name plus an underscore. For example, a
        // short name of "IN" resolves the drawable "in_".
        binding?.ivFlag?.setImageResource(
            requireActivity().resIdByName(
                "${selectedCountry?.countryShortName?.lowercase(Locale.ROOT)}_",
                "drawable"
            )
        )

        // WhatsApp appears only when the app is installed and isOtplessEnabled is exactly 1. A
        // null flag hides it.
        binding?.btnWhatsApp?.visibility =
            if (Utils.isWhatsappInstall(requireContext()) && (selectedCountry?.isOtplessEnabled == 1)) View.VISIBLE else View.GONE

        // Email and mobile work the other way round: they are hidden only when the flag is exactly
        // 0, so a null flag leaves them visible.
        binding?.btnEmail?.visibility =
            if (selectedCountry?.isEmailLoginEnabled == 0) View.GONE else View.VISIBLE

        binding?.btnMobile?.visibility =
            if (selectedCountry?.isMobileLoginEnabled == 0) View.GONE else View.VISIBLE
    }

    /**
     * Binds the legal links, the click handlers of each login route, and the listener for the
     * country result.
     */
    fun bindWidgetEventHandler() {
        setSpannedTextForTeamAndService()

        // Each button forwards to its surrounding layout. It toggles the pressed state for visual
        // feedback, then runs that layout's click handler, so the button and the layout share one
        // code path.
        binding?.btnWhatsApp?.setOnClickListener {
            binding?.layWhatsApp?.isPressed = true
            binding?.layWhatsApp?.isPressed = false
            binding?.layWhatsApp?.performClick()
        }

        // Opens the URL stored under "pref_key_otp_skip_url" in an external viewer, or the
        // built-in URL when nothing is stored. The sign-in itself happens later through the "waid"
        // extra handled in parseOtplessIntent.
        binding?.layWhatsApp?.setOnClickListener {
            val url = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("pref_key_otp_skip_url", "")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(if (Utils.isEmptyString(url)) "https://otpskip.sports-app.example/device-app" else url)
            startActivity(intent)

            //FIREBASE
            try {
                val firebaseHelper = FirebaseHelper.getInstance(requireActivity())
                firebaseHelper.logEvent(
                    "onboarding_landing",
                    "source",
                    "WhatsApp"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.btnMobile?.setOnClickListener {
            binding?.layMobile?.isPressed = true
            binding?.layMobile?.isPressed = false
            binding?.layMobile?.performClick()
        }

        binding?.layMobile?.setOnClickListener {
            try {
                val fragment = LoginWithMobileOrEmailFragment()
                // The flow passed to the next screen is a new object carrying only the login type
                // and country, separate from loginFlowData.
                val flowMobile = LoginFlowData().also {
                    it.loginType = Utils.LoginType.MOBILE
                    it.country = selectedCountry
                }
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", flowMobile)
                fragment.arguments = bundle

                // commitAllowingStateLoss lets the transaction go through even after the activity
                // state has been saved; in that case the back-stack change may not be restored.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(R.id.layContainer, fragment)
                    .addToBackStack("mobile")
                    .commitAllowingStateLoss()

                //FIREBASE
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent(
                        "onboarding_landing",
                        "source",
                        "Mobile number"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {

            }
        }

        // Same forwarding as the mobile button, but into the email handler.
        binding?.btnEmail?.setOnClickListener {
            binding?.layEmail?.isPressed = true
            binding?.layEmail?.isPressed = false
            binding?.layEmail?.performClick()
        }

        binding?.layEmail?.setOnClickListener {
            try {
                val fragment = LoginWithMobileOrEmailFragment()
                // Identical to the mobile flow except for the loginType value and the back-stack
                // name "email".
                val flowMobile = LoginFlowData().also {
                    it.loginType = Utils.LoginType.EMAIL
                    it.country = selectedCountry
                }
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", flowMobile)
                fragment.arguments = bundle

                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(R.id.layContainer, fragment)
                    .addToBackStack("email")
                    .commitAllowingStateLoss()

                //FIREBASE
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent(
                        "onboarding_landing",
                        "source",
                        "Email"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {

            }
        }

        // The guest route passes no arguments and logs no analytics event.
        binding?.btnLater?.setOnClickListener {
            val fragment = LoginWithGuestFragment()

            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out,
                    R.anim.activity_end_in,
                    R.anim.activity_end_out
                )
                .replace(R.id.layContainer, fragment)
                .addToBackStack("guest")
                .commitAllowingStateLoss()
        }

        // Uses slide-up animations, unlike the other routes. The chosen country comes back through
        // the "requestCountry" result listener below.
        binding?.layCountry?.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_start_up,
                    R.anim.slide_start_down,
                    R.anim.slide_end_up,
                    R.anim.slide_end_down
                )
                .replace(R.id.layContainer, LoginCountrySelectionFragment())
                .addToBackStack("country")
                .commitAllowingStateLoss()
        }

        // Registered on parentFragmentManager with this fragment as the lifecycle owner. A result
        // posted under "requestCountry" is delivered once this fragment is at least started again,
        // which is after it returns from the back stack.
        parentFragmentManager.setFragmentResultListener(
            "requestCountry",
            this,
            object : FragmentResultListener {
                override fun onFragmentResult(resultKey: String, bundle: Bundle) {
                    // Reads the Country parcelable stored under "extra_country". A result without
                    // it sets selectedCountry to null and leaves the screen as it was.
                    selectedCountry = bundle.getParcelable("extra_country")
                    Logger.d("result " + selectedCountry?.countryName)
                    if (selectedCountry != null) {
                        setCountrySelection()
                    }
                }
            }
        )
    }

    /**
     * Receives the outcome of the Truecaller profile request. On success it signs in through the
     * server; on failure it may fall back to the mobile route.
     */
    private val sdkCallback: ITrueCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            Logger.d("Verified Successfully firstName: " + trueProfile.signature)
            Logger.d("Verified Successfully email: " + trueProfile.email)
            Logger.d("Verified Successfully lastName: " + trueProfile.lastName)
            Logger.d("Verified Successfully phoneNumber: " + trueProfile.phoneNumber)
            Logger.d("Verified Successfully companyName: " + trueProfile.companyName)
            Logger.d("Verified Successfully city: " + trueProfile.city)
            Logger.d("Verified Successfully verificationMode: " + trueProfile.signature)
            Logger.d("Verified Successfully payload: " + trueProfile.payload)
            Logger.d("Verified Successfully countryCode: " + trueProfile.countryCode)
            Logger.d("Verified Successfully avatarUrl: " + trueProfile.avatarUrl)
            Logger.d("Verified Successfully url: " + trueProfile.url)
            // Kept in the field so the profile stays available after the callback returns.
            this@LoginLandingFragment.trueProfile = trueProfile

            // Re-arms the one-shot guard so that the sign-in below runs for this profile.
            isCallSendOtp = true

            verifyNumberAndSendOtp(trueProfile)

            //FIREBASE
            try {
                val firebaseHelper = FirebaseHelper.getInstance(requireActivity())
                firebaseHelper.logEvent(
                    "onboarding_landing",
                    "source",
                    "True Caller"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Hides the keyboard whatever the error type is.
        override fun onFailureProfileShared(trueError: TrueError) {
            Logger.d("onFailureProfileShared: " + trueError.errorType)
            Utils.hideKeyboard(requireActivity(), null)
            // Taken as a whole, the condition holds only when errorType is 14. In that case the
            // user is sent into the mobile-number flow.
            if (trueError.errorType != 10 && trueError.errorType != 11 && trueError.errorType == 14) {

                // Goes through the button's click handler, so the same mobile flow opens as from a
                // tap, and only when that button is currently shown.
                if (binding?.btnMobile != null && binding?.btnMobile?.visibility == View.VISIBLE) {

                    binding?.btnMobile?.callOnClick()
                }
            }
        }

        override fun onVerificationRequired(trueError: TrueError) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ("1".equals("0", true)) {
            if (TruecallerSDK.getInstance().isUsable) {
                TruecallerSDK.getInstance()
                    .onActivityResultObtained(requireActivity(), requestCode, resultCode, data)
            }
        }
    }

    /**
     * Sends the profile to the Truecaller sign-in endpoint, with the device id from Utils.udid,
     * and hands a successful response to handleLoginResponse.
     */
    fun verifyNumberAndSendOtp(trueProfile: TrueProfile) {
        // isCallSendOtp is a one-shot guard: the first call clears it and later calls return at
        // once until onSuccessProfileShared sets it again, so a repeated call cannot send two
        // sign-in requests.
        if (!isCallSendOtp)
            return
        else
            isCallSendOtp = false

        // A local dialog owned by this request only; it is separate from the progressDialog field
        // used by syncData.
        val dialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue("sign_in", NorviRex.apiClient.signinTruecallerV2(Utils.udid(requireActivity()), trueProfile),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                    // The dialog is hidden before the error check, so it closes on both outcomes.
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("sign in response: %s", error.code)
                        // Code 17004 builds its error bar here. Every other code goes through
                        // showErrorWithAction, which builds a bar with the same message and OK
                        // action.
                        if (error.code == 17004)
                            requireActivity().showBottomErrorBar(
                                error.message,
                                getString(R.string.btn_ok).uppercase(Locale.getDefault()),
                                Flashbar.OnActionTapListener { bar: Flashbar -> bar.dismiss() },
                            )
                        else
                            showErrorWithAction(error.message)
                        return
                    }
                    // The response is passed on only when error is null.
                    Logger.d("sign in response: %s", response)

                    //handle data
                    handleLoginResponse(response)
                }
            })

    }

    /**
     * Starts true, so the first profile callback may sign in.
     */
    private var isCallSendOtp = true

    fun initTrueCaller() {
    }

    /**
     * Turns the terms-of-service and privacy-policy labels inside tvTermOfService into links. Each
     * opens GlobalConstant.BASE_URL followed by the matching string resource in the in-app
     * browser.
     */
    fun setSpannedTextForTeamAndService() {
        val click1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utils.openInAppBrowser(requireActivity(), GlobalConstant.BASE_URL + "${getString(R.string.term_of_service_url)}")
            }
        }

        val click2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utils.openInAppBrowser(requireActivity(), GlobalConstant.BASE_URL + "${getString(R.string.privacy_policy_url)}")
            }
        }
        // The label array and the span array line up by index, so the first label gets click1 and
        // the second gets click2. The labels are uppercased with the default locale.
        Utils.makeLinks(
            binding?.tvTermOfService, arrayOf(
                getString(R.string.term_service_en).uppercase(Locale.getDefault()),
                getString(R.string.privacy_policy_en).uppercase(Locale.getDefault())
            ), arrayOf<ClickableSpan>(click1, click2)
        )
    }

    /**
     * Checks the intent for a "waid" extra and, if it is present and not empty, signs in with it.
     */
    fun parseOtplessIntent(intent: Intent) {
        Logger.d("intetnt data " + intent.data)

        // Get the extras (if there are any)
        val extras = intent.extras
        if (intent.hasExtra("waid")) {
            // Get the value of the "waid" key
            val waID = extras?.getString("waid")
            // Removes the extra from the activity's intent after reading it. When the view is
            // rebuilt after a back-stack return, this method finds nothing and does not sign in a
            // second time.
            intent.removeExtra("waid")
            Logger.d("waID $waID")
            // A missing or empty value is dropped without showing an error.
            if (!waID.isNullOrEmpty())
                signInOtpLess(waID)
        }

    }

    /**
     * Signs in with the given "waid" value through the OTPless endpoint, using the same response
     * handling as the Truecaller path.
     */
    fun signInOtpLess(waId: String) {

        var progressDialog = Utils.showProgress(requireActivity(), true)

        var jsonObject = JsonObject()
        // Both the property name "wa_id" and the value are passed through AESUtils.encrypt before
        // they are added to the request body.
        jsonObject.addProperty(AESUtils.encrypt("wa_id"), AESUtils.encrypt((waId)))

        ApiCallManager.enqueue(
            "sign_in",
            NorviRex.apiClient.signinWithOTPLessV2(Utils.udid(requireActivity()), jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                    // Closes this request's own dialog before either branch runs. Any error is
                    // shown with the standard bar.
                    Utils.hideProgress(progressDialog)
                    if (error != null) {
                        Logger.d("sign in response: %s", error.code)
                        showErrorWithAction(error.message)
                        return
                    }
                    Logger.d("sign in response: %s", response)

                    //handle data
                    handleLoginResponse(response)
                }
            })
    }

    /**
     * Shows the message in a bottom error bar whose uppercased OK action only dismisses the bar.
     */
    fun showErrorWithAction(errorMsg: String) {
        requireActivity().showBottomErrorBar(
            errorMsg,
            getString(R.string.btn_ok).uppercase(Locale.getDefault()),
            Flashbar.OnActionTapListener { bar: Flashbar -> bar.dismiss() },
        )
    }

    /**
     * Records the sign-in flags, saves the user locally, and then either downloads metadata for a
     * new user or starts the sync job for an existing one.
     */
    fun handleLoginResponse(response: BaseResponse?) {
        val obj: JSONObject
        var countryCode: String? = null
        countryCode = loginFlowData?.country?.countryCode ?: ""
        try {
            // The Gson object is converted to an org.json JSONObject, so the opt* calls fall back
            // to defaults (false, 0, "") for missing keys instead of throwing.
            val data = (response?.data) as JsonObject
            obj = JSONObject(data.toString())
            // Booleans from the server are stored as 1 or 0. For example, "is_new": true makes
            // isNewUser 1, which later sends the user to the profile screen.
            loginFlowData?.isNewUser = if (obj.optBoolean("is_new")) 1 else 0
            loginFlowData?.isCampainStart = obj.optInt("is_refer_and_earn_start")
            loginFlowData?.isPin = if (obj.optBoolean("is_pin")) 1 else 0
            // Both preferences are written from loginFlowData. When loginFlowData is null, the
            // comparisons are false and both preferences are saved as false.
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putBoolean("pref_is_set_pin", loginFlowData?.isPin == 1)

            // Saved under "key_is_first_time_user" as true when isNewUser is 1.
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putBoolean("key_is_first_time_user", loginFlowData?.isNewUser == 1)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        // Key/value pairs are spread as varargs. The item name and IS_EMAIL values are fixed for
        // every caller of this method.
        try {
            //FIREBASE
            FirebaseHelper.getInstance(requireContext()).logEvent(
                "log_in", *arrayOf(
                    "item_name",
                    "OtpLess",
                    "IS_EMAIL",
                    "false",
                    "is_new",
                    loginFlowData?.isNewUser.toString()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            var data = (response?.data) as JsonObject

            // The access token is added to the same data object before loginUser and User.fromJson
            // read it, so both see the token.
            data.addProperty("access_token", response?.accessToken)

            // response.data is the same object as data, so this call receives the object that
            // already holds the token.
            NorviRex.getApp().loginUser(response?.data as JsonObject)

            // obj was parsed before the token was added, so it lacks access_token, but it still
            // has the mobile and country fields read here.
            loginFlowData?.mobile = obj.optString("mobile")
            // loginFlowData.country is the selectedCountry object, so this also changes the code
            // shown through selectedCountry.
            loginFlowData?.country?.countryCode = obj.optString("country_code")

            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putInteger("pref_country_id", obj.optInt("country_id"))

            val user = User.fromJson(data)


            //save data to user details
            NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, arrayOf(user.contentValue))

            // Runs after the user row is inserted.
            Utils.logUserData(requireActivity())

            // Copies the id of the selected country. The stored "pref_country_id" now holds the
            // server's country_id, which may be a different value.
            loginFlowData?.countryId = loginFlowData?.country?.pk_CountryId
            loginFlowData?.countryCode = countryCode


            //if user is new then call datasync api
            if (loginFlowData?.isNewUser == 1) {
                // add user ID to the stored player ids
                var myPlayerIds = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("my_player_ids")
                // "my_player_ids" is a comma-joined list. The contains check keeps an id from
                // being added twice.
                if (!myPlayerIds.split(",").contains(user.userId.toString())) {
                    // For example, an empty value becomes "42" for user 42, and "17" becomes
                    // "17,42". An empty value would split into one empty entry, so the check above
                    // still lets the first id through.
                    myPlayerIds =
                        if (myPlayerIds.equals("", true)) user.userId.toString() else "$myPlayerIds,${user.userId}"
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putString("my_player_ids", myPlayerIds)
                }

                // Starts the paged metadata download at the first page with no timestamps. The
                // country code has its "+" removed, and the country id is the one just saved from
                // the server.
                syncData(
                    Utils.udid(requireActivity()),
                    null,
                    null,
                    null,
                    user.countryCode.replace("+", ""),
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getInteger("pref_country_id")
                )
            } else {//existing user: start the metadata sync job

                // Existing users do not wait for metadata; the job is queued and navigation
                // follows at once.
                startSyncServiceJob()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Queues MetaDataIntentJobService through enqueueWork, then navigates right away with the
     * progressDialog field, which is null unless syncData has run.
     */
    fun startSyncServiceJob() {
        val intent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), intent)
        gotoMainActivity(progressDialog)
    }

    /**
     * Downloads reference data page by page into the local tables, calling itself for each further
     * page and navigating once the last page or an error arrives.
     */
    fun syncData(
        udid: String,
        page: Long?,
        datetime: Long?,
        serverDateTime: Long?,
        countryCode: String,
        countryId: Int
    ) {
        // True only on the first page of a download, which is why the dialog and deleteMetadata
        // happen once. Later pages find the dialog already set and add to the rows written so far.
        if (progressDialog == null && isAdded) {
            try {
                progressDialog = Utils.showProgress(
                    requireActivity(),
                    getString(R.string.loadin_country_data),
                    false
                )
            } catch (e: Exception) {

            }
            // Clears the old metadata before the first page is written.
            NorviRex.database.deleteMetadata()
        }

        // serverDateTime is passed on unchanged on every page, while datetime comes from each
        // response's page info. The value 6000 is passed on every call.
        ApiCallManager.enqueue("get_metadata",
            NorviRex.apiClient.metadataNew(
                udid,
                page,
                datetime,
                serverDateTime,
                6000,
                countryCode,
                countryId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, meta: BaseResponse?) {
                    // A failed page still ends the flow and navigates. Rows from earlier pages
                    // stay in the tables.
                    if (error != null) {
                        gotoMainActivity(progressDialog)
                        return
                    }
                    try {
                        val countriesJsonArray: JSONArray?
                        val statesJsonArray: JSONArray?
                        val citiesJsonArray: JSONArray?
                        val groundsJsonArray: JSONArray?
                        val extrasJsonArray: JSONArray?
                        val bowlingJsonArray: JSONArray?
                        val rolesJsonArray: JSONArray?
                        val dismissJsonArray: JSONArray?
                        val skillsJsonArray: JSONArray?
                        val matchNoteTypeJsonArray: JSONArray?
                        val shotTypeJsonArray: JSONArray?

                        val jsonObject = JSONObject((meta!!.data as JsonObject).toString())
                        countriesJsonArray = jsonObject.optJSONArray(ApiConstant.Countries.NAME)
                        statesJsonArray = jsonObject.optJSONArray(ApiConstant.States.NAME)
                        citiesJsonArray = jsonObject.optJSONArray(ApiConstant.Cities.NAME)
                        groundsJsonArray = jsonObject.optJSONArray(ApiConstant.Grounds.NAME)
                        extrasJsonArray = jsonObject.optJSONArray(ApiConstant.ExtraTypes.NAME)
                        bowlingJsonArray = jsonObject.optJSONArray(ApiConstant.BowlingTypes.NAME)
                        rolesJsonArray = jsonObject.optJSONArray(ApiConstant.PlayingRoles.NAME)
                        dismissJsonArray = jsonObject.optJSONArray(ApiConstant.DismissTypes.NAME)
                        skillsJsonArray = jsonObject.optJSONArray(ApiConstant.Skills.NAME)
                        matchNoteTypeJsonArray =
                            jsonObject.optJSONArray(ApiConstant.MatchNoteTypes.NAME)
                        shotTypeJsonArray = jsonObject.optJSONArray(ApiConstant.ShotTypes.NAME)

                        // Skills are not written to a table. The raw JSON array text is saved in
                        // preferences under "skills".
                        if (skillsJsonArray != null) {
                            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putString("skills", skillsJsonArray.toString())
                        }

                        // Every array becomes one ContentValues per element, in the same order,
                        // and is written to its table in a single batch call.
                        if (countriesJsonArray != null && countriesJsonArray.length() > 0) {
                            val countries = arrayOfNulls<ContentValues>(countriesJsonArray.length())
                            for (i in 0 until countriesJsonArray.length()) {
                                val country = Country(countriesJsonArray.getJSONObject(i))
                                countries[i] = country.contentValue
                            }
                            // Countries are the only table written through insertConflictReject;
                            // every other table uses insert.
                            NorviRex.database.insertConflictReject(
                                NorviRexContract.CountryMaster.TABLE,
                                countries
                            )
                        }

                        if (statesJsonArray != null && statesJsonArray.length() > 0) {
                            val states = arrayOfNulls<ContentValues>(statesJsonArray.length())
                            for (i in 0 until statesJsonArray.length()) {
                                val state = State(statesJsonArray.getJSONObject(i))
                                states[i] = state.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.StateMaster.TABLE, states)
                        }

                        if (citiesJsonArray != null && citiesJsonArray.length() > 0) {
                            val cities = arrayOfNulls<ContentValues>(citiesJsonArray.length())
                            for (i in 0 until citiesJsonArray.length()) {
                                val city = City(citiesJsonArray.getJSONObject(i))
                                cities[i] = city.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.CityMaster.TABLE, cities)
                        }

                        if (groundsJsonArray != null && groundsJsonArray.length() > 0) {
                            val grounds = arrayOfNulls<ContentValues>(groundsJsonArray.length())
                            for (i in 0 until groundsJsonArray.length()) {
                                val ground = Ground(groundsJsonArray.getJSONObject(i))
                                grounds[i] = ground.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.GroundMaster.TABLE, grounds)
                        }

                        if (extrasJsonArray != null && extrasJsonArray.length() > 0) {
                            val extras = arrayOfNulls<ContentValues>(extrasJsonArray.length())
                            for (i in 0 until extrasJsonArray.length()) {
                                val extra = ExtraType(extrasJsonArray.getJSONObject(i))
                                extras[i] = extra.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.ExtraType.TABLE, extras)
                        }

                        if (bowlingJsonArray != null && bowlingJsonArray.length() > 0) {
                            val bowling = arrayOfNulls<ContentValues>(bowlingJsonArray.length())
                            for (i in 0 until bowlingJsonArray.length()) {
                                val bowlingType = BowlingType(bowlingJsonArray.getJSONObject(i))
                                bowling[i] = bowlingType.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.BowlingType.TABLE, bowling)
                        }

                        if (rolesJsonArray != null && rolesJsonArray.length() > 0) {
                            val roles = arrayOfNulls<ContentValues>(rolesJsonArray.length())
                            for (i in 0 until rolesJsonArray.length()) {
                                val playingRole = PlayingRole(rolesJsonArray.getJSONObject(i))
                                roles[i] = playingRole.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.PlayingRole.TABLE, roles)
                        }

                        if (dismissJsonArray != null && dismissJsonArray.length() > 0) {
                            val dismiss = arrayOfNulls<ContentValues>(dismissJsonArray.length())
                            for (i in 0 until dismissJsonArray.length()) {
                                val dismissType = DismissType(dismissJsonArray.getJSONObject(i))
                                dismiss[i] = dismissType.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.DismissType.TABLE, dismiss)
                        }

                        if (matchNoteTypeJsonArray != null && matchNoteTypeJsonArray.length() > 0) {
                            val type =
                                arrayOfNulls<ContentValues>(matchNoteTypeJsonArray.length())
                            for (i in 0 until matchNoteTypeJsonArray.length()) {
                                val matchNoteType =
                                    MatchNoteType(matchNoteTypeJsonArray.getJSONObject(i))
                                type[i] = matchNoteType.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.MatchNoteType.TABLE, type)
                        }

                        if (shotTypeJsonArray != null && shotTypeJsonArray.length() > 0) {
                            val shotType = arrayOfNulls<ContentValues>(shotTypeJsonArray.length())
                            for (i in 0 until shotTypeJsonArray.length()) {
                                val type = ShotType(shotTypeJsonArray.getJSONObject(i))
                                shotType[i] = type.contentValue
                            }
                            NorviRex.database.insert(NorviRexContract.ShotType.TABLE, shotType)
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // For example, if page 1 reports a next page, syncData is called with that
                    // page number and the page's datetime. The dialog already exists, so that call
                    // neither deletes data nor shows a second dialog.
                    if (meta!!.hasPage() && meta.page.hasNextPage()) {
                        syncData(
                            udid,
                            meta.page.getNextPage(),
                            meta.page.datetime,
                            serverDateTime,
                            countryCode,
                            countryId
                        )
                    } else {

                        // Only the last page stores its serverdatetime, under "sync_date_time".
                        if (meta.hasPage()) {
                            Logger.d("datetime " + meta.page.serverdatetime)
                            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putLong("sync_date_time", meta.page.serverdatetime)
                        }
                        gotoMainActivity(progressDialog)
                    }
                }
            })
    }

    /**
     * Hides the given dialog. New users then go to the profile screen with loginFlowData, and
     * everyone else goes to the next activity.
     */
    fun gotoMainActivity(progressDialog: ProgressDialog?) {
        Utils.hideProgress(progressDialog)

        // Also false when loginFlowData is null, so that case takes the activity branch.
        if (loginFlowData?.isNewUser == 1) {
            //navigate to add profile
            try {
                val fragment = LoginProfileFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                fragment.arguments = bundle
                // Added without a back stack entry, so going back from the profile screen does not
                // return to this landing screen.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.layContainer, fragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {

            }
        } else {
            val intent = if ("1".equals("1", true)) {
                Intent(requireContext(), AssociationMainActivity::class.java)
            } else
                Utils.getIntentAfterLogin(requireContext())

            // NEW_TASK together with CLEAR_TASK removes the onboarding activity stack, and
            // finish() also closes the current activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Passes whether a PIN is set, taken from the is_pin flag stored by
            // handleLoginResponse.
            intent.putExtra("is_set_pin", (loginFlowData?.isPin == 1))
            startActivity(intent)
            requireActivity().finish()
        }
    }
}
