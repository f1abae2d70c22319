/*
 * Lets a signed-in user enter a new mobile number, check it, confirm it in a dialog and request an
 * OTP for it, then hands off to VerificationActivity with the change-number flag set. onCreate
 * fills parallel name and code arrays from the stored country list and binds them to a spinner.
 * onItemSelected keeps the country code, length limits and country id in step with the spinner. A
 * tap on btnLater runs validate, then showAlert(0), then verifyNumberAndSendOtp. A global-layout
 * listener scrolls the form as the keyboard opens and closes, and onStop cancels any request still
 * pending under the "sign_in" tag.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChangeNumberBinding
import com.norvirex.norvirex.login.SignInWithPinActivity
import com.norvirex.norvirex.login.SpinnerAdapter
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.model.Country
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import com.norvirex.android.view.TextView as NorviRexTextView

class ChangeNumberActivity : BaseActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener {
    lateinit var binding: ActivityChangeNumberBinding
    var isPin: Boolean = false
    var isCampaignStart: Boolean = false
    var newUser: Boolean = false
    /**
     * Filled once in onCreate; the country and countryCodeArray arrays below share its indexes, so
     * position n in the spinner maps to countries[n] and countryCodeArray[n].
     */
    var countries: java.util.ArrayList<Country>? = null
    var country: Array<String?> = arrayOfNulls(0)
    var countryCodeArray: Array<String?> = arrayOfNulls(0)
    var selectedCountry: Country? = null
    var countryId: Int = 0
    /**
     * These limits of 10 apply only until onCreate or onItemSelected copies a country's
     * mobileMinLength and mobileMaxLength into them.
     */
    var minLength: Int = 10
    var maxLength = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        FirebaseHelper.getInstance(this)
        ButterKnife.bind(this)
        binding.layoutNoInternet.root.setVisibility(View.GONE)
        binding.btnLater.setOnClickListener(this)
        binding.viewSignup.ivBack.setOnClickListener(this)

        binding.tvMessage.text = getString(R.string.change_number_sub_title_msg)

        countries = NorviRex.database.countries
        country = arrayOfNulls(countries!!.size)
        countryCodeArray = arrayOfNulls(countries!!.size)

        var i = 0
        var cnt = 0
        val userCountry = NorviRex.getApp().currentUser.countryId
        // Copies names and codes by index and remembers the index whose pk_CountryId matches the
        // user's country. If nothing matches, cnt stays 0.
        for (data in countries!!) {
            country[i] = data.countryName
            countryCodeArray[i] = data.countryCode
            if (userCountry == data.pk_CountryId) {
                cnt = i
            }
            i++
        }

        binding.btnLater.paintFlags = binding.btnLater.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG

        val countryAdapter = SpinnerAdapter(this, country)
        binding.spCountryPicker.adapter = countryAdapter

        binding.spCountryPicker.onItemSelectedListener = this
        binding.spCountryPicker.setSelection(cnt)
        // This writes entry 0's code, id and limits even when cnt points elsewhere; onItemSelected
        // rewrites the same fields for whatever position the spinner reports.
        if (countryCodeArray.isNotEmpty()) {
            binding.tvCountryCode.text = countryCodeArray[0]
            countryId = countries!![0].pk_CountryId
        }

        if (countries != null && countries!!.size > 0) {
            selectedCountry = countries!![0]
            maxLength = countries!![0].mobileMaxLength
            minLength = countries!![0].mobileMinLength
        }

        // The filter stops typing at maxLength; the minimum length is enforced only in validate.
        binding.etPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        // Done only hides the keyboard; sending still needs an explicit tap on btnLater.
        binding.etPhoneNumber.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyboard(this, binding.etPhoneNumber)
                return@OnEditorActionListener true
            }
            false
        })

        // With no connection, the no-internet layout is swapped in for the sign-up form; the rest
        // of setup still runs.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutSignUp)

        val decorView = binding.scrollView
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener)

        // After one second the form is pushed to its bottom, so the phone field and button are in
        // view once layout has settled.
        Handler().postDelayed({
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }, 1000)

        setSpannedTextForTeamAndService()
        // The shared sign-up layout is trimmed for this flow, and btnLater is restyled to act as
        // the send-OTP button.
        binding.tvLoginBy.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        binding.btnPhoneNumber.visibility = View.GONE
        binding.viewSignup.ivBack.visibility = View.VISIBLE

        binding.btnLater.setBackgroundResource(R.drawable.ripple_btn_save_corner)
        binding.btnLater.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnLater.setText(R.string.btn_send_otp)

        try {
            FirebaseHelper.getInstance(this).logEvent("change_number_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty number, length range, empty country
     * code, then same as the current number. Only the first two mark the input layout with an
     * error; the last two show a bottom bar.
     */
    fun validate(): Boolean {
        if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim { it <= ' ' })) {
            val textInputLayout = findViewById<TextInputLayout>(R.id.ilPhoneNumber)
            textInputLayout.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }

        // Uses the trimmed text against the selected country's limits. With minLength 8 and
        // maxLength 10, " 12345 " trims to 5 characters and fails.
        if (binding.etPhoneNumber.getText().toString().trim { it <= ' ' }.length > maxLength || binding.etPhoneNumber.getText().toString().trim { it <= ' ' }.length < minLength) {
            val textInputLayout = findViewById<TextInputLayout>(R.id.ilPhoneNumber)
            textInputLayout.error = getString(R.string.error_please_enter_valid__phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding.tvCountryCode.getText().toString().trim { it <= ' ' })) {
            val errorMessage = getString(R.string.error_country_code)
            showBottomErrorBar(this, errorMessage)

            return false
        }

        // Compares the untrimmed field text with the stored mobile only; the country code is not
        // part of this comparison.
        if (binding.etPhoneNumber.text.toString() == NorviRex.getApp().currentUser.mobile) {
            val errorMessage = getString(R.string.error_existing_number)
            showBottomErrorBar(this, errorMessage)
            return false
        }
        return true
    }

    // Define the listener
    val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every layout pass of the scroll view's tree, including each time the keyboard
        // shows or hides.
        adjustScrollForKeyboard(this@ChangeNumberActivity)
    }

    /**
     * Estimates how much screen is hidden beyond the system bars and scrolls to the bottom when
     * something (such as the keyboard) covers part of it.
     */
    private fun adjustScrollForKeyboard(activity: ChangeNumberActivity) {
        val resources = activity.resources
        // A missing system dimen gives an id of 0, and that bar's height is then treated as 0.
        var resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        val r = Rect()
        val decorView = activity.window.decorView
        decorView.getWindowVisibleDisplayFrame(r)
        val scrollView = activity.binding.scrollView
        // For example, root 2000, status bar 60, nav bar 120: a visible frame of 1820 gives 0, so
        // the view scrolls up; with the keyboard open and a frame of 1100 the difference is 720,
        // so it scrolls down.
        val heightDiff =
            scrollView.rootView.height - (statusBarHeight + navBarHeight + r.height())
        if (heightDiff <= 0) {
            activity.binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        } else {
            activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    fun setSpannedTextForTeamAndService() {
        val marketplaceActivityearn = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openInAppBrowser(
                    this@ChangeNumberActivity,
                    GlobalConstant.BASE_URL + getString(R.string.term_of_service_url)
                )
            }
        }

        val myRequstActivity = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openInAppBrowser(
                    this@ChangeNumberActivity,
                    GlobalConstant.BASE_URL + getString(R.string.privacy_policy_url)
                )
            }
        }
        // The two link texts pair by position with the two spans: terms of service, then privacy
        // policy, each opening BASE_URL plus its path in the in-app browser.
        Utils.makeLinks(
            binding.tvTermOfService, arrayOf(
                getString(R.string.term_service), getString(R.string.privacy_policy)
            ), arrayOf<ClickableSpan>(
                marketplaceActivityearn, myRequstActivity
            )
        )
    }

    /**
     * Shows the full number for confirmation. Edit just closes the dialog. On Yes, loginType 0
     * requests the OTP; any other value opens SignInWithPinActivity with the number and code.
     */
    fun showAlert(loginType: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_contact)
        var txt: NorviRexTextView = dialog.findViewById<NorviRexTextView>(R.id.txt_phone)
        val strMobile =
            getString(
                R.string.phone_number_with_country_code,
                binding.tvCountryCode.text.toString(),
                binding.etPhoneNumber.text.toString()
            )
        txt.text = strMobile
        txt = dialog.findViewById<NorviRexTextView>(R.id.dialog_txt_edit)
        txt.setOnClickListener { dialog.dismiss() }
        txt = dialog.findViewById<NorviRexTextView>(R.id.dialog_txt_yes)
        txt.setOnClickListener {
            dialog.dismiss()
            if (loginType == 0) {
                verifyNumberAndSendOtp(null)
            } else {
                val intent = Intent(this, SignInWithPinActivity::class.java)
                intent.putExtra("phone_no", binding.etPhoneNumber.text.toString())
                intent.putExtra("country_code", binding.tvCountryCode.text.toString())
                startActivity(intent)
            }
        }
        dialog.show()
    }

    /**
     * The tag matches the one used when enqueueing in verifyNumberAndSendOtp, so a request still
     * pending when the screen stops is the one cancelled.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("sign_in")
        super.onStop()
    }

    /**
     * Reads the number and code again from the views when called, so it sends what the
     * confirmation dialog showed. captchaToken is not used in the body.
     */
    fun verifyNumberAndSendOtp(captchaToken: String?) {
        val countryCode = binding.tvCountryCode.text.toString()
        val mobileNumber = binding.etPhoneNumber.text.toString()
        val dialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        // Both keys and values go through AESUtils.encrypt. If encryption throws, the error is
        // only printed, and the request is still sent with whatever properties were added before
        // the failure.
        try {
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobileNumber))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The call is made with the device id and the current access token alongside the encrypted
        // body.
        val call = NorviRex.apiClient.addNumberSendOTP(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // The progress dialog is hidden first on both paths.
                if (err != null) {
                    Logger.d("sign in response: %s", err.code)
                    val listener =
                        View.OnClickListener { view -> view.id }
                    // Codes 17065 and 17064 get a modal alert with an OK button; every other code
                    // shows the server message in a bottom bar.
                    when (err.code) {
                        17065 -> Utils.showAlertNew(
                            this@ChangeNumberActivity,
                            "",
                            err.message,
                            "",
                            true,
                            4,
                            getString(R.string.btn_ok),
                            "",
                            listener,
                            false
                        )
                        17064 -> Utils.showAlertNew(
                            this@ChangeNumberActivity,
                            "",
                            err.message,
                            "",
                            true,
                            4,
                            getString(R.string.btn_ok),
                            "",
                            listener,
                            false
                        )
                        else -> showBottomErrorBar(
                            this@ChangeNumberActivity,
                            err.message
                        )
                    }
                } else {
                    Logger.d("sign in response: %s", response)
                    // Assumes a successful response carries a JSON object in data; the Gson object
                    // is turned into org.json text to read the flags.
                    val data = response!!.data as JsonObject
                    try {
                        val rlogin = JSONObject(data.toString())
                        // optBoolean and optInt return false and 0 for missing keys, so absent
                        // flags become false; campaign start is true only when the value is
                        // exactly 1.
                        newUser = rlogin.optBoolean("is_new")
                        isCampaignStart = rlogin.optInt("is_refer_and_earn_start") == 1
                        isPin = rlogin.optBoolean("is_pin")
                        val intent = Intent(this@ChangeNumberActivity, VerificationActivity::class.java)
                        intent.putExtra("phone_no", mobileNumber)
                        intent.putExtra("country_code", countryCode)
                        intent.putExtra("new_user", newUser)
                        intent.putExtra("is_campaign_start", isCampaignStart)
                        intent.putExtra("is_set_pin", isPin)
                        intent.putExtra("extra_is_change_number_flow", true)
                        intent.putExtra("extra_country_id", countryId)
                        // Looks for a run of five digits in the server message; when one is found,
                        // it is passed as an extra so the verification screen can use it.
                        val regex = "\\d{5}"
                        val message = data["message"].asString
                        val result: String? = Utils.findTextWithRegex(message, regex)
                        result?.let {
                            intent.putExtra("otp_from_api_response", result)
                        }
                        // Only a JSONException is caught here, and in that case no navigation
                        // happens.
                        startActivity(intent)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Keeps every value that validate and verifyNumberAndSendOtp read in step with the chosen
     * position, including reapplying the length filter.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedCountry = countries!![position]
        binding.tvCountryCode.text = countryCodeArray[position]
        maxLength = countries!![position].mobileMaxLength
        minLength = countries!![position].mobileMinLength
        // Shortening maxLength here also cuts off any already-typed text longer than the new limit
        // when the filter next runs on an edit.
        binding.etPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        countryId = countries!![position].pk_CountryId
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Back hides the keyboard and closes the screen. btnLater hides the keyboard and opens the
     * confirmation only when validate passes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                Utils.hideKeyboard(this, binding.etPhoneNumber)
                finish()
            }
            R.id.btnLater -> {
                Utils.hideKeyboard(this, binding.etPhoneNumber)
                if (validate()) {
                    showAlert(0)
                }
            }
        }
    }
}
