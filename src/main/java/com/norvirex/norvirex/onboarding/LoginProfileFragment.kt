/*
 * Runs a step-by-step onboarding profile form that collects full name, city, gender and date of
 * birth, then opens a camera screen for a profile picture. If the login data has no email, an
 * email step follows before anything is sent. The current step is not stored in a field. The Next
 * button and onBackPress work it out from which input view is visible, checking the views in a
 * fixed order, and each setXxxUi method swaps visibility to move forward. After the camera
 * returns, updateUserProfile posts the collected values, uploadProfilePictureAndGotoDashboard
 * uploads any saved image, and gotoDashboard stores the user, resets preferences and leaves the
 * flow. cityId, gender and loginFlowData are filled in earlier steps and read when the profile is
 * sent.
 */
package com.norvirex.norvirex.onboarding

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.android.view.MultiTextWatcher
import com.norvirex.android.view.OnTextWatcher
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.ApiConstant
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginProfileBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.norvirex.squarecamera.stickercamera.app.camera.ui.CameraActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONException

/**
 * Implements OnTextWatcher so the day, month and year fields report their edits to
 * afterTextChanged, which clamps values and moves focus between the three fields.
 */
class LoginProfileFragment : Fragment(), OnTextWatcher {

    var binding: FragmentLoginProfileBinding? = null
    /**
     * 0 means no city has been resolved yet. It is set either from an autocomplete pick in
     * setCityUi or by looking up the typed name in the local database, and it is sent as city_id.
     */
    private var cityId = 0
    private var loginFlowData: LoginFlowData? = null
    var progressDialog: ProgressDialog? = null
    /**
     * initData replaces this with the country id from loginFlowData, or -1 when that is absent. It
     * is used to query cities for the autocomplete list and its keyword filter.
     */
    private var coutryId = 1
    /**
     * Filled by the camera result callback from the CAMERA_PREF preference.
     */
    private var imagePath = ""
    /**
     * Stays -1 until a gender option is tapped. The options set 0, 1 or 2, and validateGender
     * rejects any negative value.
     */
    private var gender: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the profile flow as begun. gotoDashboard resets this flag to false once the flow
        // finishes.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("profile_flow_started", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are reached through safe calls everywhere else, so calls that arrive after the
        // binding is gone do nothing.
        binding = FragmentLoginProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated")
        // bindWidgetEventHandler uses !! on the date fields, so it must run after onCreateView has
        // inflated the binding. initData then reads the arguments the later steps depend on.
        bindWidgetEventHandler()
        initData()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. A result arriving later runs this lambda.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            imagePath =
                PreferenceUtil.getInstance(requireActivity(), AppConstants.CAMERA_PREF)
                    .getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
            Logger.d("image pathe $imagePath")
            if (result.resultCode == Activity.RESULT_OK) {
                Logger.d("RESULET OK")
                // The flow only advances if the DOB step is still showing. With no email in the
                // login data, the email step is shown first. Otherwise the profile is sent right
                // away. On cancel the user stays on the DOB step.
                if (binding?.layDOB?.isVisible == true) {
                    if (Utils.isEmptyString(loginFlowData?.email))
                        setEmailUi()
                    else
                        updateUserProfile()
                }
            } else
                Logger.d("RESULET CANCEL")
        }

    /**
     * Ends the flow after the profile is saved. If the saved image path is blank, it goes straight
     * to gotoDashboard. If there is no current user, it only hides the progress dialog. Otherwise
     * it uploads the file and, on success, stores the returned URL on the user. The progress
     * dialog opened by updateUserProfile is hidden in every branch except an exception in the
     * success path.
     */
    fun uploadProfilePictureAndGotoDashboard() {
        showError(false, "", "", null)
        val path = PreferenceUtil.getInstance(requireActivity(), AppConstants.CAMERA_PREF)
            .getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
        Logger.d("Profile pic file path: %s$path")
        val user = NorviRex.getApp().currentUser

        // trim { it <= ' ' } strips spaces and control characters at both ends, so a path of only
        // whitespace counts as empty.
        if (path.trim { it <= ' ' }.isEmpty()) {
            Utils.hideProgress(progressDialog)
            gotoDashboard()
            return
        }

        if (user == null) {
            Utils.hideProgress(progressDialog)
            return
        }

        // The progress callback only logs the percentage.
        val body: MultipartBody.Part =
            ProgressRequestBody.createMultipartBodyPart(File(path)) { percentage ->
                Logger.i(
                    "Upload progress: %d$percentage"
                )
            }

        // Only the device id, access token, user id and file part are filled in; every other
        // parameter is passed as null.
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(requireActivity()),
                user.accessToken,
                user.userId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                body
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        // On an upload error the user stays on this screen with the message shown
                        // and does not reach the dashboard.
                        showError(true, "", err.message, null)
                        return
                    } else {
                        NorviRex.getApp().clearTrueProfile()
                        Logger.d("Upload response: %s$response")

                        // The response data is expected to be a JsonObject carrying a "url"
                        // string. The !! and the cast throw if it is not.
                        val data = response!!.data
                        val userObj = data as JsonObject

                        val imageUrl: String = userObj["url"].asString
                        user.profilePhoto = imageUrl

                        // Clearing the saved path means a later run of this method takes the
                        // blank-path branch instead of uploading again.
                        PreferenceUtil.getInstance(
                            requireActivity(),
                            AppConstants.CAMERA_PREF
                        ).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")

                        gotoDashboard()
                    }
                }
            })
    }

    /**
     * Returns true when the city text is not blank and cityId resolves to a nonzero id. When no
     * list pick has set cityId, the typed text is looked up by name. Once cityId is nonzero, the
     * text is not checked against it again.
     */
    fun validateCity(): Boolean {
        if (binding?.acCityName?.text.toString().trim { it <= ' ' }.isEmpty()) {
            val msgError = getString(R.string.error_please_enter_location)
            showError(true, "", msgError, binding?.acCityName)
            return false
        } else if (cityId == 0) {
            // A result of 0 is treated as no matching city in the local table.
            cityId =
                NorviRex.database.getCityIdFromCity(binding?.acCityName?.text.toString())
            if (cityId == 0) {
                val msgError = getString(R.string.city_no_available)
                showError(true, "", msgError, binding?.acCityName)
                return false
            }
        }
        showError(false, "", "", null)
        return true
    }

    /**
     * Builds a day/month/year string from the three fields and passes it through three Utils
     * checks in turn, each failing with the same message and shaking the DOB layout. For example,
     * fields 05, 07 and 2001 give "05/07/2001".
     */
    fun validateDate(): Boolean {
        if (binding?.edtDay?.text.toString().trim { it <= ' ' }.isEmpty() || binding?.edtMonth?.text
                .toString().trim { it <= ' ' }.isEmpty() || binding?.edtYear?.text.toString().trim { it <= ' ' }.isEmpty()
        ) {
            val msgError = getString(R.string.please_enter_dob)
            showError(true, "", msgError, binding?.layDOB)
            return false
        }

        val dob = "${binding?.edtDay?.text}/${binding?.edtMonth?.text}/${binding?.edtYear?.text}"
        if (!Utils.isValidDate(dob, "dd/MM/yyyy")) {
            val msgError = getString(R.string.please_enter_valid_dob)
            showError(true, "", msgError, binding?.layDOB)
            return false
        }

        if (!Utils.validDate(dob)) {
            val msgError = getString(R.string.please_enter_valid_dob)
            showError(true, "", msgError, binding?.layDOB)
            return false
        }

        if (!Utils.validBirthDate(dob)) {
            val msgError = getString(R.string.please_enter_valid_dob)
            showError(true, "", msgError, binding?.layDOB)
            return false
        }

        showError(false, "", "", null)
        return true
    }

    /**
     * Rejects a blank name, a name with no space after trimming, and any name Utils.isNameValid
     * refuses. For example, "Ana" fails the space check while "Ana Ruiz" goes on to isNameValid.
     * Every failure shows the error and returns focus to the name field.
     */
    fun validateUserName(): Boolean {
        if (binding?.edtUserName?.text.toString().trim { it <= ' ' }.isEmpty()) {
            val msgError = getString(R.string.error_full_name)
            showError(true, "", msgError, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        }

        // The text is trimmed first, so a trailing space alone does not count as the required
        // space.
        if (!binding?.edtUserName?.text.toString().trim { it <= ' ' }.contains(" ")) {
            val msgError = getString(R.string.error_full_name)
            showError(true, "", msgError, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        }

        if (!Utils.isNameValid(binding?.edtUserName?.text.toString().trim { it <= ' ' })) {
            val msgError = getString(R.string.error_please_valid_name)
            showError(true, "", msgError, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        }

        if (!Utils.isNameValid(binding?.edtUserName?.text.toString().trim { it <= ' ' })) {
            val msgError = getString(R.string.error_please_valid_name)
            showError(true, "", msgError, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        }

        showError(false, "", "", null)
        return true
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
    }

    /**
     * Reads the LoginFlowData parceled under "extra_login_data". When it or its country is
     * missing, coutryId becomes -1 for the later city queries.
     */
    fun initData() {
        loginFlowData = arguments?.getParcelable("extra_login_data")
        coutryId = loginFlowData?.country?.pk_CountryId ?: -1

        if (binding?.edtUserName?.isVisible == true) {
            // Posted so the focus request and keyboard run after the field has been attached and
            // laid out.
            binding?.edtUserName?.post {
                binding?.edtUserName?.requestFocus()
                Utils.showKeyboard(requireActivity(), binding?.edtUserName)
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding?.ivBack?.setOnClickListener {
            onBackPress()
        }

        // Pressing delete in an empty year field moves focus back to month. Returning false lets
        // the key event keep its normal handling.
        binding?.edtYear?.setOnKeyListener { _, p1, _ ->
            Logger.d("keyCode $p1")
            if (p1 == KeyEvent.KEYCODE_DEL) {
                if (Utils.isEmptyString(binding?.edtYear?.text.toString())) {
                    binding?.edtMonth?.requestFocus()
                }
            }
            false
        }

        // The same backward step for month: delete on an empty month field moves focus to day.
        binding?.edtMonth?.setOnKeyListener { _, p1, _ ->
            Logger.d("keyCode $p1")
            if (p1 == KeyEvent.KEYCODE_DEL) {
                if (Utils.isEmptyString(binding?.edtMonth?.text.toString())) {
                    binding?.edtDay?.requestFocus()
                }
            }
            false
        }

        // Dispatches on the first visible step in the order name, city, gender, DOB, email. Gender
        // taps and city picks reach this through callOnClick to advance automatically.
        binding?.btnNext?.setOnClickListener {

            if (binding?.edtUserName?.isVisible == true) {
                if (validateUserName()) {
                    // If no cities are cached for the country, they are fetched first and
                    // syncCitiesData shows the city step when paging ends. Otherwise the step is
                    // shown at once. The cursor here is only used to count rows and is closed
                    // right after.
                    val cursor =
                        NorviRex.database.getCitiesCursorOfCountry(
                            loginFlowData?.country?.pk_CountryId ?: -1
                        )
                    if (cursor == null || cursor.count <= 0) {
                        syncCitiesData(Utils.udid(activity), null, null)
                    } else {
                        setCityUi()
                    }
                    cursor?.close()

                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_name")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (binding?.acCityName?.isVisible == true) {
                if (validateCity()) {
                    setGenderUi()
                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_location")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (binding?.layGender?.isVisible == true) {
                if (validateGender()) {
                    // The DOB step appears 500 ms after a valid gender choice. The no-argument
                    // Handler binds to the looper of this click thread.
                    Handler().postDelayed({
                        setDateUi()
                        try {
                            FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_gender")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 500)
                }
            } else if (binding?.layDOB?.isVisible == true) {
                if (validateDate()) {
                    // The keyboard is hidden before the camera opens. The flow resumes in
                    // resultLauncher's callback.
                    Utils.hideKeyboard(requireActivity(), binding?.edtUserName)
                    launch()
                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_birthdate")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (binding?.edtEmail?.isVisible == true) {
                // The email step sends the profile directly; no validation of the email text runs
                // here.
                updateUserProfile()
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_email")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Each gender option sets its code (0, 1 or 2), checks only itself, shows its text in
        // white and the other two at reduced opacity, then advances through btnNext.
        binding?.tvMale?.setOnClickListener {
            gender = 0
            binding?.tvMale?.isChecked = true
            binding?.tvFeMale?.isChecked = false
            binding?.tvNotToSay?.isChecked = false
            binding?.tvMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding?.tvNotToSay?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_20_opacity))
            binding?.tvFeMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_20_opacity))
            binding?.btnNext?.callOnClick()
        }

        binding?.tvFeMale?.setOnClickListener {
            gender = 1
            binding?.tvFeMale?.isChecked = true
            binding?.tvMale?.isChecked = false
            binding?.tvNotToSay?.isChecked = false
            binding?.tvFeMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding?.tvMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_20_opacity))
            binding?.tvNotToSay?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_20_opacity))
            binding?.btnNext?.callOnClick()
        }

        binding?.tvNotToSay?.setOnClickListener {
            gender = 2
            binding?.tvFeMale?.isChecked = false
            binding?.tvMale?.isChecked = false
            binding?.tvNotToSay?.isChecked = true
            binding?.tvFeMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_20_opacity))
            binding?.tvMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_20_opacity))
            binding?.tvNotToSay?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            binding?.btnNext?.callOnClick()
        }

        // Wraps each date field so its edits reach afterTextChanged. The !! throws if the binding
        // was not inflated.
        MultiTextWatcher(binding?.edtDay!!).setOnTextWatcher(this)
        MultiTextWatcher(binding?.edtMonth!!).setOnTextWatcher(this)
        MultiTextWatcher(binding?.edtYear!!).setOnTextWatcher(this)
    }

    /**
     * Shows the shared error banner with a 500 ms fade and shakes the given view, if any. With
     * isShow false it only hides the banner. Most validators call it that way on success to clear
     * an earlier error.
     */
    fun showError(
        isShow: Boolean,
        title: String?,
        msg: String?,
        view: View?
    ) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade(
                animType = "FADE_IN",
                duration = 500L
            )
            binding?.viewError?.root?.visibility = View.VISIBLE
            // title?.isEmpty() != false is true for both null and "", so the title row is hidden
            // in either case. The same rule applies to the message row.
            binding?.viewError?.tvTitle?.visibility =
                if (title?.isEmpty() != false) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility =
                if (msg?.isEmpty() != false) View.GONE else View.VISIBLE

            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = msg
            view?.animationXAttention(
                animType = "ATTENTION_SHAKE",
                duration = 500L
            )
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }

    /**
     * Steps back one stage using the same visibility order as Next, restoring the earlier field
     * and title without animation. From the name step, or when no step view is visible, it pops
     * the fragment back stack. gender and cityId keep their values when stepping back.
     */
    fun onBackPress() {
        if (binding?.edtUserName?.isVisible == true) {
            Utils.hideKeyboard(requireContext(), binding?.edtUserName)
            requireActivity().supportFragmentManager.popBackStack()
        } else if (binding?.acCityName?.isVisible == true) {
            binding?.acCityName?.visibility = View.GONE
            binding?.edtUserName?.visibility = View.VISIBLE
            Utils.showKeyboard(requireActivity(), binding?.edtUserName)
            binding?.tvProfileTitle?.text = getString(R.string.tell_us_your_full_name)
        } else if (binding?.layGender?.isVisible == true) {
            binding?.layGender?.visibility = View.GONE
            binding?.acCityName?.visibility = View.VISIBLE
            Utils.showKeyboard(requireActivity(), binding?.acCityName)
            binding?.tvProfileTitle?.text = getString(R.string.tell_us_your_city)
        } else if (binding?.layDOB?.isVisible == true) {
            binding?.layDOB?.visibility = View.GONE
            binding?.layGender?.visibility = View.VISIBLE
            Utils.hideKeyboard(requireActivity(), binding?.edtDay)
            binding?.tvProfileTitle?.text = getString(R.string.select_your_gender)
        } else if (binding?.edtEmail?.isVisible == true) {
            binding?.edtEmail?.visibility = View.GONE
            binding?.layDOB?.visibility = View.VISIBLE
            binding?.tvProfileTitle?.text = getString(R.string.title_dob_selection)
            Utils.showKeyboard(requireActivity(), binding?.edtEmail)
        } else {
            Utils.hideKeyboard(requireContext(), binding?.edtUserName)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Opens CameraActivity. Its result is handled by resultLauncher.
     */
    fun launch() {
        val intent = Intent(context, CameraActivity::class.java)
        resultLauncher.launch(intent)
    }

    fun validateGender(): Boolean {
        if (gender < 0) {
            val msgError = getString(R.string.please_select_your_gender)
            showError(true, "", msgError, binding?.layGender)
            return false
        }
        showError(false, "", "", null)
        return true
    }

    /**
     * The visibility swap, focus and slide animation are posted to run after the current UI pass.
     * The title changes immediately.
     */
    fun setDateUi() {
        binding?.layDOB?.post {
            binding?.edtDay?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.edtDay)
            binding?.layData?.animationXSlide(
                animType = "SLIDE_IN_UP",
                duration = 500L
            )
            binding?.layDOB?.visibility = View.VISIBLE
            binding?.layGender?.visibility = View.GONE
        }
        binding?.tvProfileTitle?.text = getString(R.string.title_dob_selection)
    }

    /**
     * Hides the keyboard before leaving the city step, since the gender step has no text input.
     */
    fun setGenderUi() {
        Utils.hideKeyboard(requireContext(), binding?.acCityName)
        binding?.layData?.post {
            binding?.layData?.animationXSlide(
                animType = "SLIDE_IN_UP",
                duration = 500L
            )
            binding?.acCityName?.visibility = View.GONE
            binding?.layGender?.visibility = View.VISIBLE
        }
        binding?.tvProfileTitle?.text = getString(R.string.select_your_gender)
    }

    /**
     * Shows the email field with a subtitle and focuses it. The title and subtitle text are set
     * immediately, while the swap from the DOB layout is posted.
     */
    fun setEmailUi() {
        binding?.edtEmail?.post {
            binding?.layData?.animationXSlide(
                animType = "SLIDE_IN_UP",
                duration = 500L
            )
            binding?.tvProfileSubTitle?.visibility = View.VISIBLE
            binding?.edtEmail?.visibility = View.VISIBLE
            binding?.layDOB?.visibility = View.GONE
            binding?.edtEmail?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.edtEmail)
        }
        binding?.tvProfileTitle?.text = getString(R.string.enter_your_email)
        binding?.tvProfileSubTitle?.text = getString(R.string.enter_your_email_sub_title)
        binding?.tvProfileSubTitle?.visibility = View.VISIBLE
    }

    /**
     * Sends the collected profile. It resolves cityId from the typed city if still 0, stopping
     * with an error when no city matches. It then opens a progress dialog and posts name, city_id,
     * gender, email and dob. On success it updates the current user and chains into the picture
     * upload, which hides the dialog.
     */
    fun updateUserProfile() {
        showError(false, "", "", null)
        if (cityId == 0) {
            cityId = NorviRex.database.getCityIdFromCity(binding?.acCityName?.text.toString())
            if (cityId == 0) {
                val msgError = getString(R.string.city_no_available)
                showError(true, "", msgError, binding?.acCityName)
                return
            }
        }

        FirebaseHelper.getInstance(requireActivity())
            .setUserProperty("City", binding?.acCityName?.text.toString())

        val dob = "${binding?.edtDay?.text}/${binding?.edtMonth?.text}/${binding?.edtYear?.text}"
        // Reformats the entered date, for example "05/07/2001" becomes "2001-07-05".
        val goodDOB = Utils.changeDateformate(dob, "dd/MM/yyyy", "yyyy-MM-dd")

        // With no current user the method returns before showing progress or calling the API.
        val user = NorviRex.getApp().currentUser ?: return
            progressDialog = Utils.showProgress(
                requireActivity(),
                getString(R.string.updating_profile),
                false
            )

            val jsonObject = JsonObject()
            try {
                // Only the user_id key and its value go through AESUtils.encrypt. The other
                // properties use plain names and values.
                jsonObject.addProperty(
                    AESUtils.encrypt("user_id"),
                    AESUtils.encrypt(user.userId.toString())
                )
                jsonObject.addProperty("name", binding?.edtUserName?.text.toString().trim())
                jsonObject.addProperty("city_id", cityId)
                jsonObject.addProperty("gender", gender)
                jsonObject.addProperty("email", binding?.edtEmail?.text.toString().trim())
                jsonObject.addProperty("dob", goodDOB)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            ApiCallManager.enqueue("update_profile",NorviRex.apiClient.updateUserProfileV2(
                Utils.udid(
                    requireActivity()
                ), user.accessToken, jsonObject), object : CallbackAdapter() {
                // On error the dialog is hidden, the message shown and the city field shaken,
                // leaving the user on the current step.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        showError(true, "", err.message, binding?.acCityName)
                        return
                    }

                    try {
                        FirebaseHelper.getInstance(requireContext()).logEvent("sign_up")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val currentUser = NorviRex.getApp().currentUser
                    Logger.d("response" + response!!.data)
                    // key_is_first_time_user is written true here, and gotoDashboard later
                    // overwrites it with whether isNewUser == 1.
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .putBoolean(
                            "key_is_first_time_user",
                            true
                        )

                    // Only name, player_skill and city_id present in the response overwrite the
                    // current user. Email and dob come from the form instead, and only when
                    // non-empty.
                    val userObj = response.data as JsonObject
                    if (userObj.has("name")) currentUser.name = userObj["name"].asString
                    if (userObj.has("player_skill")) currentUser.playerSkill =
                        userObj["player_skill"].asString
                    if (userObj.has(ApiConstant.UpdateUserProfile.CITY_ID)) currentUser.cityId =
                        userObj[ApiConstant.UpdateUserProfile.CITY_ID].asInt
                    if (!Utils.isEmptyString(binding?.edtEmail?.text.toString())) currentUser.email =
                        binding?.edtEmail?.text.toString()
                    if (!Utils.isEmptyString(goodDOB)) currentUser.dob = goodDOB

                    // The updated user is passed back to loginUser as JSON before the picture
                    // upload reads currentUser again.
                    NorviRex.getApp().loginUser(currentUser.toJson())
                    NorviRex.getApp().clearTrueProfile()

                    uploadProfilePictureAndGotoDashboard()
                    try {
                        FirebaseHelper.getInstance(this@LoginProfileFragment.requireActivity()).logEvent("onboarding_successful")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Finishes onboarding. It enqueues the metadata job, inserts the current user's row into the
     * user table, and adds the user id to the "my_player_ids" list. It then resets the onboarding
     * flags and navigates away through gotoMainActivity.
     */
    fun gotoDashboard() {
        val intent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), intent)

        val user = NorviRex.getApp().currentUser
        NorviRex.database.insert(
            NorviRexContract.UserMaster.TABLE,
            arrayOf(user.contentValue)
        )

        // Add this user's id to the stored list of own player ids
        val idsList =
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .getString("my_player_ids")
        var ids = ""
        // Worked examples with user 7: stored "12,40" becomes "12,40,7"; stored "" becomes "7";
        // stored "7,12" is left unchanged. An empty string splits to [""], so any real id passes
        // the contains test and takes the empty branch.
        if (!idsList.split(",").contains(user.userId.toString())) {
            if (idsList.equals("", ignoreCase = true)) {
                ids = user.userId.toString()
            } else {
                ids = "$idsList,${user.userId}"
            }
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putString("my_player_ids", ids)
        }
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("profile_flow_started", false)
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("pref_is_campaign_start", false)
        // The flag ends true only when the login data marks a new user (isNewUser == 1).
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("key_is_first_time_user", loginFlowData?.isNewUser == 1)

        try {
            gotoMainActivity()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * For a new user (isNewUser == 1), starts AssociationMainActivity in a fresh task with cityId
     * as an extra and finishes this activity. Any other user just pops the back stack.
     */
    fun gotoMainActivity() {
        if (loginFlowData?.isNewUser == 1) {
            if ("1".equals("1", true)) {
                val intent = Intent(requireActivity(), AssociationMainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing activities, so back does
                // not return to onboarding.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("cityId", cityId)
                startActivity(intent)
                requireActivity().finish()
            } else {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(R.id.layContainer, LoginWelcomeFragment())
                    .addToBackStack("verification")
                    .commitAllowingStateLoss()
            }
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Shows the city step with an autocomplete that starts suggesting after 2 typed characters.
     * The adapter starts on all cities of coutryId, and each filter request runs a keyword query.
     * The string converter puts the city name into the field when a row is picked.
     */
    fun setCityUi() {
        binding?.acCityName?.post {
            binding?.layData?.animationXSlide(
                animType = "SLIDE_IN_UP",
                duration = 500L
            )
            binding?.edtUserName?.visibility = View.GONE
            binding?.acCityName?.visibility = View.VISIBLE
            binding?.acCityName?.requestFocus()
        }
        binding?.tvProfileTitle?.text = getString(R.string.tell_us_your_city)

        binding?.acCityName?.threshold = 2

        val adapter = SimpleCursorAdapter(
            requireActivity(),
            R.layout.raw_city_item,
            NorviRex.database.getCitiesCursorOfCountry(coutryId),
            arrayOf("cityName"),
            intArrayOf(android.R.id.text1)
        )
        adapter.setCursorToStringConverter { cursor: Cursor ->
            cursor.getString(
                cursor.getColumnIndexOrThrow(
                    NorviRexContract.CityMaster.C_CITYNAME
                )
            )
        }
        adapter.setFilterQueryProvider { constraint: CharSequence? ->
            Logger.d("Query has ----$constraint")
            NorviRex.database.getCitiesCursorByKeyword(constraint.toString(), coutryId)
        }
        binding?.acCityName?.setAdapter(adapter)
        // Picking a suggestion stores its _id in cityId and advances through btnNext, so
        // validateCity skips the name lookup.
        binding?.acCityName?.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            Utils.hideSoftKeyboard(requireActivity())
            // getItem returns the adapter's cursor. It is moved to the picked position before _id
            // is read.
            val cursor = adapter.getItem(position) as Cursor
            cursor.moveToPosition(position)
            cityId = cursor.getInt(cursor.getColumnIndex("_id"))
            binding?.btnNext?.callOnClick()
        }
    }

    /**
     * Fetches the country's cities page by page, inserts each page into the city table, and calls
     * itself with the next page number and datetime until no page remains. It then hides the
     * progress dialog and shows the city step. On an API error it hides the dialog, logs, and
     * leaves the user on the name step.
     */
    fun syncCitiesData(udid: String, page: Long?, datetime: Long?) {
        // The null check keeps one dialog across the recursive page calls instead of opening one
        // per page. A failure to show it is ignored.
        if (progressDialog == null && !requireActivity().isFinishing) {
            try {
                progressDialog =
                    Utils.showProgress(
                        activity,
                        getString(R.string.loadin_country_data),
                        false
                    )
            } catch (ignored: Exception) {
            }
        }
        ApiCallManager.enqueue("get_metadata",
            NorviRex.apiClient.getCities(
                udid,
                loginFlowData?.country?.pk_CountryId ?: 0,
                page,
                datetime,
                1000
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d(err.message)
                        return
                    }
                    Logger.d("Citiesresponse: $response")

                    try {
                        val jsonArray = response!!.jsonArray
                        // Each JSON object becomes a City whose content values are inserted in one
                        // batch. A JSONException skips this page's insert, but paging still
                        // continues below.
                        if (jsonArray != null && jsonArray.length() > 0) {

                            val cvArr = arrayOfNulls<ContentValues>(jsonArray.length())
                            for (i in cvArr.indices) {
                                val city = City(jsonArray.getJSONObject(i))
                                cvArr[i] = city.contentValue
                            }
                            NorviRex.database.insert(
                                NorviRexContract.CityMaster.TABLE,
                                cvArr
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // With page info and a next page, another request follows. Otherwise the city
                    // step is shown, even if no rows arrived.
                    if (response!!.hasPage() && response.page.hasNextPage()) {
                        syncCitiesData(udid, response.page.nextPage, response.page.datetime)
                    } else {
                        Utils.hideProgress(progressDialog)
                        setCityUi()
                    }
                }
            })
    }

    /**
     * Moves focus forward as fields fill and back as they empty. At two digits, day is clamped to
     * 31 and month to 12 before focus moves on; for example, a day of "45" becomes "31". The
     * rewrite fires this method again with "31", which only refocuses month. A four-digit year
     * runs validateDate right away.
     */
    override fun afterTextChanged(editText: EditText, editable: Editable) {
        when (editText.id) {
            R.id.edtDay -> {
                if (editable.length == 2) {
                    if (binding?.edtDay?.text.toString().toInt() > 31) {
                        binding?.edtDay?.setText("31")
                    }
                    binding?.edtMonth?.requestFocus()
                }
            }

            R.id.edtMonth -> {
                if (editable.length == 2) {
                    if (binding?.edtMonth?.text.toString().toInt() > 12) {
                        binding?.edtMonth?.setText("12")
                    }
                    binding?.edtYear?.requestFocus()
                } else if (editable.isEmpty()) {
                    binding?.edtDay?.requestFocus()
                    // The cursor goes to the end of the day text, so further deletes remove its
                    // last digit.
                    binding?.edtDay?.setSelection(binding?.edtDay?.length() ?: 0)
                }
            }

            R.id.edtYear -> {
                if (editable.length == 4) {
                    validateDate()
                } else if (editable.isEmpty()) {
                    binding?.edtMonth?.requestFocus()
                    binding?.edtMonth?.setSelection(binding?.edtMonth?.length() ?: 0)
                }
            }
        }
    }

    /**
     * Required by OnTextWatcher; this screen does nothing before a change.
     */
    override fun beforeTextChanged(
        editText: EditText,
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Required by OnTextWatcher; all handling happens in afterTextChanged.
     */
    override fun onTextChanged(
        editText: EditText,
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {

    }
}
