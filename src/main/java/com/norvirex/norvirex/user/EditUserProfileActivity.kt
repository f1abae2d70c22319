/*
 * Shows and edits the signed-in user's profile. It fills the form from the app's current User and
 * builds the city autocomplete and the role, bowling and batting spinners from the local database.
 * It then posts the edited fields to the profile update API. onCreate inflates the binding,
 * initUserData fills fields and adapters, and bindWidgetEventHandler wires the clicks. A photo
 * change is a two-step flow: launch clears a shared camera preference path, and onResume later
 * reads that path and uploads the image if it is new. When the city table is empty, a metadata
 * sync job is enqueued and SyncReceiver rebuilds the city list once its broadcast arrives.
 */
package com.norvirex.norvirex.user

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.RawMyProfileInfoBinding
import com.norvirex.norvirex.login.SetResetPinBottomSheetFragmentKt
import com.norvirex.norvirex.login.VerificationActivity
import com.norvirex.norvirex.model.User
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import java.util.Date

/**
 * Implements the DateTimePicker listener so the date picker opened by setDateTimeField can hand
 * its result back; only onDatePicked acts on it.
 */
class EditUserProfileActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener {
    lateinit var binding: RawMyProfileInfoBinding
    /**
     * Set true either when the permission is already held or when the permission result grants
     * CAMERA; the shown code only ever assigns true, so it stays true for the activity's life.
     */
    private var cameraGranted = false
    private var dateTimePicker: DateTimePicker? = null
    /**
     * Read only on the isPrimaryLogin == 0 path, where it picks between the Change and Verify
     * labels for the email action.
     */
    private var isEmailVerified = false
    /**
     * Stays 10 when the database has no length row for the user's country; otherwise replaced and
     * applied as the mobile field's length filter.
     */
    private var maxLength = 10
    private var minLength = 10

    /**
     * Copied from the current user in initUserData and sent as the owner id of the uploaded
     * profile photo.
     */
    private var playerId = 0

    private var progressDialog: ProgressDialog? = null
    /**
     * Non-null only while registered with LocalBroadcastManager; onDestroy unregisters it and sets
     * it back to null.
     */
    private var receiver: SyncReceiver? = null
    /**
     * Role and bowling names as stored on the user; the spinner setup matches them
     * case-insensitively against database rows to preselect an entry and fill the matching id.
     */
    private var sBowlingType: String? = null
    private var sPlayingRole: String? = null
    internal var user: User? = null
    /**
     * Starts as "LHB", is replaced by the user's battingHand, and is recomputed from the spinner
     * position just before the update request.
     */
    internal var sBattingType: String? = "LHB"
    /**
     * String form of the selected database id. An empty value means nothing matched, so the field
     * is left out of the request and stored as 0 on the user.
     */
    internal var bowlingTypeId = ""
    internal var playingRoleId = ""
    /**
     * Default 1 when there is no user. Before submit it is always re-resolved from the typed city
     * name, so the autocomplete click value only matters until then.
     */
    private var cityId = 1
    private var battingStyle = arrayOf<String>()
    /**
     * Starts as "", becomes null when the photo is tapped, and otherwise holds the last camera
     * path onResume has seen; onResume uses this to decide whether to upload.
     */
    private var userImagePath: String? = ""
    private val REQUEST_CAMERA_PERMISSION = 1
    private val REQUEST_RESET_PIN = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = RawMyProfileInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.edit_profile)

        // Form values and adapters are filled before the click handlers are wired; the update and
        // PIN handlers read this state when tapped.
        initUserData()
        bindWidgetEventHandler()
    }

    /**
     * With no current user, the profile block is skipped, but the city, role, bowling and batting
     * adapters are still built from the defaults (cityId 1, batting "LHB").
     */
    private fun initUserData() {
        user = NorviRex.getApp().currentUser
        if (user != null) {

            // The verification extra is optional; when absent, isEmailVerified stays false, so an
            // existing email is labelled Verify rather than Change.
            if (intent != null && intent.hasExtra("extra_is_email_verified")) {
                isEmailVerified =
                    intent.extras!!.getBoolean("extra_is_email_verified", false)
            }
            binding.rltProfilePhoto.visibility = View.VISIBLE

            playerId = user!!.userId
            // The trim predicate drops leading and trailing characters up to and including space,
            // and the cursor is then placed at the end of the name.
            binding.edtName.setText(user!!.name.trim { it <= ' ' })
            binding.edtName.setSelection(binding.edtName.text.toString().length)
            binding.edtEmail.setText(user!!.email)
            binding.edtMobile.setText(user!!.mobile)
            // The PIN field is display-only; setting or resetting the PIN goes through the
            // tvChangePin action.
            binding.edtPin.isFocusable = false
            binding.edtPin.isEnabled = false

            // For isPrimaryLogin 0, both contact fields are locked and only the email action label
            // changes: an empty email gives Add, a verified one gives Change, and any other gives
            // Verify.
            if (user?.isPrimaryLogin == 0) {
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false

                var txt = if (user?.email.isNullOrEmpty()) {
                    getString(R.string.btn_title_add)
                } else if (isEmailVerified) {
                    getString(R.string.change)
                } else {
                    getString(R.string.verify)
                }
                binding.tvChangeEmail.text = txt
            } else {
                binding.edtEmail.isFocusable = false
                binding.edtEmail.isEnabled = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isFocusable = false
                binding.edtMobile.isEnabled = false
                binding.tvChangeMobile.text = ""

                // Falls back to country "1" when there is no current user or no countryId; the
                // string is then parsed back to an int for the length lookup.
                val countryId = NorviRex.getApp().currentUser?.countryId?.toString() ?: "1"

                val mobileLength = NorviRex.database.getMobileMaxLengthBaseOnCountry(Integer.parseInt(countryId))
                if (mobileLength != null) {
                    maxLength = mobileLength.mobileMaxLength
                    minLength = mobileLength.mobileMinLength
                }
                // Caps typed characters at maxLength; for example, a country row with a maximum of
                // 9 limits the field to 9 characters.
                binding.edtMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            // Guests always see a masked PIN with Change. Non-guests depend on pref_is_set_pin,
            // the same flag the tvChangePin click handler reads to choose between setting and
            // resetting.
            if (!NorviRex.getApp().isGuestUser) {
                val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                if (!pref.getBoolean("pref_is_set_pin", false)) {
                    binding.tvChangePin.text = getText(R.string.set_pin)
                } else {
                    binding.tvChangePin.text = getText(R.string.change)
                    binding.edtPin.setText("****")
                }
            } else {
                binding.tvChangePin.text = getText(R.string.change)
                binding.edtPin.setText("****")
            }

            binding.tvDOB.setText(user!!.dob)

            // These saved values are consumed by setPlayerRoleData, setBowlingType and the batting
            // selection below, which therefore must run after this block.
            sPlayingRole = user?.playerRole
            sBowlingType = user?.bowlingType
            sBattingType = user?.battingHand

            cityId = user!!.cityId
            // Gender codes 0, 1 and 2 map to the three radios; any other value leaves none
            // checked. updateUserApiCall maps them back the same way, sending -1 when none is
            // checked.
            if (user!!.gender == 0) {
                binding.radioMale.isChecked = true
            } else if (user!!.gender == 1) {
                binding.radioFemale.isChecked = true
            } else if (user!!.gender == 2) {
                binding.radioNotToSay.isChecked = true
            }

            // A placeholder drawable is used when the user has no stored photo URL.
            if (Utils.isEmptyString(user!!.profilePhoto)) {
                binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this@EditUserProfileActivityKt,
                    user!!.profilePhoto,
                    binding.imgVPlayerProfilePicture,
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

        // setAdapterForCityTown may return early and start a metadata sync when the city table is
        // empty; the role and bowling spinners are still built.
        setAdapterForCityTown()
        setPlayerRoleData()
        setBowlingType()

        // The DOB field is made non-focusable so a tap opens the picker instead of the keyboard;
        // the clear button empties it, and an empty dob is then sent on update.
        binding.tvDOB.isFocusable = false
        binding.tvDOB.setOnClickListener { setDateTimeField() }
        binding.ivClear.setOnClickListener {
            binding.tvDOB.setText("")
        }

        battingStyle = resources.getStringArray(R.array.arrayBattingStyle)
        val battingStyleAdapter = ArrayAdapter(
            this@EditUserProfileActivityKt,
            R.layout.raw_spinner_item,
            R.id.tvName,
            battingStyle
        )
        binding.spinBatingStyle.adapter = battingStyleAdapter
        // Any value other than "LHB" (compared ignoring case), including null, selects index 1.
        // This relies on the batting array keeping the "LHB" entry first, because
        // updateUserApiCall maps index 0 back to "LHB".
        if (sBattingType.equals("LHB", true)) {
            binding.spinBatingStyle.setSelection(0)
        } else {
            binding.spinBatingStyle.setSelection(1)
        }
    }

    /**
     * Builds the request body from the form, enqueues it under the "update_user" tag, and on
     * success mirrors the result into the cached user, persists it, and closes with RESULT_OK.
     */
    private fun updateUserApiCall() {

        val firebaseAnalytics = FirebaseHelper.getInstance(this@EditUserProfileActivityKt)
        // The analytics city property is set from the typed text before the request, so it is
        // recorded even if the update fails.
        firebaseAnalytics.setUserProperty("City", binding.edtLocation.text.toString())

        // Position 0 becomes "LHB" and every other position becomes "RHB".
        if (binding.spinBatingStyle.selectedItemPosition == 0) {
            sBattingType = "LHB"
        } else {
            sBattingType = "RHB"
        }
        if (user != null) {
            // isValid has already required this lookup to be non-zero, so the typed name decides
            // the city even if it differs from the last autocomplete pick.
            cityId = NorviRex.getApp().database.getCityIdFromCity(binding.edtLocation.text.toString())
            var gender = -1
            if (binding.radioMale.isChecked) {
                gender = 0
            } else if (binding.radioFemale.isChecked) {
                gender = 1
            } else if (binding.radioNotToSay.isChecked) {
                gender = 2
            }

            val params = JsonObject()
            try {
                // Only the user_id key and value go through AESUtils.encrypt. If anything in this
                // block throws, the exception is printed and the request is still sent with
                // whatever properties were added before it.
                params.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(user!!.userId.toString()))
                // isValid already rejects an empty name, so in practice the trimmed branch is
                // taken.
                val name = if (!TextUtils.isEmpty(binding.edtName.text.toString())) {
                    binding.edtName.text.toString().trim { it <= ' ' }
                } else {
                    binding.edtName.text.toString()
                }
                params.addProperty("name", name)
                params.addProperty("city_id", cityId)
                params.addProperty("gender", gender)
                params.addProperty("email", binding.edtEmail.text.toString())
                // Optional ids and batting hand are omitted when empty rather than sent as blank
                // strings.
                if (playingRoleId.isNotEmpty()) {
                    params.addProperty("playing_role_id", playingRoleId)
                }
                if (!sBattingType.isNullOrEmpty()) {
                    params.addProperty("batting_hand", sBattingType)
                }
                if (bowlingTypeId.isNotEmpty()) {
                    params.addProperty("bowling_type_id", bowlingTypeId)
                }
                params.addProperty("dob", binding.tvDOB.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The progress dialog is hidden at the top of the callback, so it closes on both the
            // error and the success path.
            val dialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue(
                "update_user",
                NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken, params
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            val errorMessage = errorResponse.getMessage()
                            showBottomErrorBar(this@EditUserProfileActivityKt, errorMessage)
                        } else {
                            // The Gson data is re-parsed as an org.json object so the opt getters
                            // can be used; they yield "" or 0 for missing keys instead of
                            // throwing.
                            val data = baseResponse!!.data as JsonObject
                            Logger.d("JSON $data")
                            try {
                                val `object` = JSONObject(data.toString())
                                // Name, email, dob and mobile come from the form, role and bowling
                                // names and the flags come from the response, and the ids come
                                // from the local selections. For example, an empty playingRoleId
                                // is stored as 0.
                                user!!.name = if (!TextUtils.isEmpty(binding.edtName.text.toString()))
                                    binding.edtName.text.toString().trim { it <= ' ' }
                                else binding.edtName.text.toString()
                                user!!.email = binding.edtEmail.text.toString()
                                user!!.dob = binding.tvDOB.text.toString()
                                user!!.mobile = binding.edtMobile.text.toString()

                                user!!.playerRole = `object`.optString("player_role")
                                user!!.pkPlayingRoleId =
                                    if (Utils.isEmptyString(playingRoleId)) 0 else playingRoleId.toInt()
                                user!!.battingHand = sBattingType
                                user!!.bowlingType = `object`.optString("bowling_type")
                                user!!.pkBowlingTypeId =
                                    if (Utils.isEmptyString(bowlingTypeId)) 0 else bowlingTypeId.toInt()
                                user!!.cityId = cityId
                                user!!.isPro = `object`.optInt("is_pro")
                                user!!.isValidDevice = `object`.optInt("is_valid_device")
                                user!!.gender = `object`.optInt("gender")

                                // The updated user is saved both through loginUser as JSON and as
                                // a row in the UserMaster table.
                                NorviRex.getApp().loginUser(user!!.toJson())
                                NorviRex.getApp().database.insert(
                                    NorviRexContract.UserMaster.TABLE,
                                    user!!.contentValue
                                )

                                Utils.showToast(
                                    this@EditUserProfileActivityKt,
                                    "Your profile successfully updated.",
                                    2,
                                    false
                                )

                                val pref = PreferenceUtil.getInstance(
                                    this@EditUserProfileActivityKt,
                                    AppConstants.APP_PREF
                                )
                                // Records in APP_PREF that a profile update succeeded before the
                                // result is set and the screen closes.
                                pref.putBoolean("is_update_profile", true)
                                setResult(Activity.RESULT_OK)
                                finish()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
    }

    private fun setDateTimeField() {
        dateTimePicker = DateTimePicker(this)
        // When the DOB text is empty or cannot be parsed as yyyy-MM-dd, the picker opens on the
        // current date instead.
        val date = Utils.getDateFromString(binding.tvDOB.text.toString(), "yyyy-MM-dd")
        dateTimePicker!!.showDatePicker(
            this, "yyyy-MM-dd", 0, Date().time,
            date?.time ?: Date().time
        )
    }

    /**
     * Only date selection is used on this screen, so the date-time and time callbacks do nothing.
     */
    override fun onDateTimePicked(dateTime: String) {
    }

    override fun onTimePicked(time: String) {
    }

    /**
     * The picked string is written unchanged; updateUserApiCall later sends it as dob.
     */
    override fun onDatePicked(date: String?) {
        binding.tvDOB.setText(date)
    }

    /**
     * used to set the adapter of auto complete text view
     */
    private fun setAdapterForCityTown() {
        // When no cities are stored, the method resets sync_date_time, starts the metadata job,
        // shows a progress dialog, and returns. SyncReceiver calls it again once the sync
        // broadcast arrives.
        val cityList = NorviRex.getApp().database.cities
        if (cityList.size == 0) {
            val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            pref.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // Registered at most once; onDestroy unregisters and clears it.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver!!,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
            return
        }
        // Builds the name array parallel to cityList and preselects the user's city when its id
        // matches, placing the cursor at the end of the name.
        val cityname = arrayOfNulls<String>(cityList.size)
        for (i in 0 until cityList.size) {
            cityname[i] = cityList[i].cityName
            if (cityList[i].pkCityId == cityId) {
                binding.edtLocation.setText(cityList[i].cityName)
                cityId = cityList[i].pkCityId
                binding.edtLocation.setSelection(cityList[i].cityName.length)
            }
        }
        val adapter = ArrayAdapter(
            this@EditUserProfileActivityKt,
            R.layout.raw_autocomplete_city_item,
            cityname
        )
        // Suggestions appear only after two characters have been typed.
        binding.edtLocation.threshold = 2
        binding.edtLocation.setAdapter(adapter)
        // The chosen name is mapped back to an id by case-insensitive comparison across the whole
        // list; if two cities share a name, the later one wins.
        binding.edtLocation.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                for (city in cityList) {
                    if (adapter.getItem(position)!!.equals(city.cityName, true)) {
                        cityId = city.pkCityId
                    }
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * used to set the adapter of playing role spinner
     */
    private fun setPlayerRoleData() {
        // pos starts at the last index, so when no role matches the user's stored role the last
        // entry is preselected and playingRoleId is left empty here.
        val skillList = NorviRex.getApp().database.playerSkill
        var pos = skillList.size - 1
        val name = arrayOfNulls<String>(skillList.size)
        for (i in 0 until skillList.size) {
            name[i] = skillList[i].role
            if (sPlayingRole?.equals(skillList[i].role, true) == true) {
                playingRoleId = "" + skillList[i].pkPlayingRoleId
                pos = i
            }
        }
        val playingRoleAdapter = ArrayAdapter(
            this@EditUserProfileActivityKt,
            R.layout.raw_spinner_item,
            R.id.tvName,
            name
        )
        binding.spinPlayingRole.adapter = playingRoleAdapter
        binding.spinPlayingRole.setSelection(pos)

        // Resolves the selected text back to an id by case-insensitive name match; with duplicate
        // names, the last matching row's id is kept.
        binding.spinPlayingRole.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (skill in skillList) {
                    if (binding.spinPlayingRole.selectedItem.toString()
                            .equals(skill.role, true)
                    ) {
                        playingRoleId = "" + skill.pkPlayingRoleId
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    /**
     * used to set the adapter of bowling type spinner
     */
    private fun setBowlingType() {
        // Mirrors setPlayerRoleData: it defaults to the last entry, matches the user's stored
        // bowling name to preselect, and resolves later selections back to bowlingTypeId.
        val bowlingType = NorviRex.getApp().database.getBowlingStyle(true)

        var pos = bowlingType.size - 1
        val bowlingName = arrayOfNulls<String>(bowlingType.size)
        for (i in 0 until bowlingType.size) {
            bowlingName[i] = bowlingType[i].type
            if (sBowlingType?.equals(bowlingType[i].type, true) == true) {
                bowlingTypeId = "" + bowlingType[i].pkBowlingTypeId
                pos = i
            }
        }
        val bowlingRoleAdapter = ArrayAdapter(
            this@EditUserProfileActivityKt,
            R.layout.raw_spinner_item,
            R.id.tvName,
            bowlingName
        )
        binding.spinBowlingStyle.adapter = bowlingRoleAdapter
        binding.spinBowlingStyle.setSelection(pos)

        binding.spinBowlingStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                for (type in bowlingType) {
                    if (binding.spinBowlingStyle.selectedItem.toString()
                            .equals(type.type, true)
                    ) {
                        bowlingTypeId = "" + type.pkBowlingTypeId
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden before finishing; the item is still passed to the superclass,
        // whose return value is used.
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks up the image path the camera flow stored in CAMERA_PREF. launch clears it to "" before
     * opening, so a non-empty value here comes from that flow.
     */
    override fun onResume() {
        super.onResume()
        val prefs = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
        val filePath = prefs.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

        if (!filePath.equals("", true)) {
            Logger.e("filePath", "= $filePath")
            if (!Utils.isEmptyString(filePath)) {
                val f = File(filePath)
                // A null userImagePath means the photo was tapped, so any found path is uploaded.
                // Otherwise an upload happens only when a non-empty previous path differs from the
                // new one.
                if (userImagePath == null) {
                    Logger.e("userImagePath null", "= $filePath")
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(
                        this@EditUserProfileActivityKt,
                        "",
                        binding.imgVPlayerProfilePicture,
                        false,
                        false,
                        -1,
                        true,
                        f,
                        "",
                        ""
                    )
                } else {
                    // On the first resume userImagePath is still "", so a path left over in the
                    // preference is only recorded, not uploaded. A later resume with the same path
                    // also does nothing.
                    if (!Utils.isEmptyString(userImagePath) && !userImagePath.equals(filePath, true)) {
                        userImagePath = filePath
                        uploadPlayerProfilePic()
                        Utils.setImageFromUrl(
                            this@EditUserProfileActivityKt,
                            "",
                            binding.imgVPlayerProfilePicture,
                            false,
                            false,
                            -1,
                            true,
                            f,
                            "",
                            ""
                        )
                    }
                }
                // The path is always recorded so the same file is not uploaded again on the next
                // resume.
                userImagePath = filePath
            }
        }
    }

    /**
     * Uploads the file at userImagePath as a multipart body under the "upload_media" tag, then
     * stores the returned url as the current user's photo and saves the user.
     */
    private fun uploadPlayerProfilePic() {
        val file = File(userImagePath)
        val body = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "upload_media", NorviRex.apiClient.uploadMedia(
                Utils.udid(this@EditUserProfileActivityKt),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                playerId, null,
                null, null, null,
                null, null, null,
                null, null, null,
                null, body
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        val errorMessage = errorResponse.getMessage()
                        showBottomErrorBar(this@EditUserProfileActivityKt, errorMessage)
                    } else {
                        val data = baseResponse!!.data as JsonObject
                        Logger.d("uploadPlayerProfilePic $data")
                        try {
                            val currentUser = NorviRex.getApp().currentUser
                            val jsonObject = JSONObject(data.toString())
                            currentUser?.profilePhoto = jsonObject.optString("url")
                            NorviRex.getApp().currentUser!!.profilePhoto = jsonObject.optString("url")
                            NorviRex.getApp().loginUser(currentUser?.toJson())
                            NorviRex.getApp().database.insert(
                                NorviRexContract.UserMaster.TABLE,
                                currentUser!!.contentValue
                            )
                            // user is refreshed so a later launch opens the new photo URL in
                            // PhotoProcessActivity instead of the camera.
                            user = NorviRex.getApp().currentUser
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun requestForCameraPermission() {

        // Launches at once only when the permission is already held; otherwise the system prompt's
        // answer arrives in onRequestPermissionsResult, which calls launch itself.
        if (checkAndRequestPermissions()) {
            launch()
        }
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it requests the permission with
     * REQUEST_CAMERA_PERMISSION and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded = java.util.ArrayList<String>()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_CAMERA_PERMISSION)
            return false
        }
        return true
    }

    private fun launch() {
        val prefs = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
        // The stored path is cleared first so onResume cannot mistake an older image path for the
        // new result.
        prefs.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        // With no current photo the camera opens directly; otherwise the existing photo URL is
        // passed as data to PhotoProcessActivity.
        if (user?.profilePhoto.isNullOrEmpty()) {
            CameraManager.getInst().openCamera(this)
        } else {
            val intent = Intent(this, PhotoProcessActivity::class.java)
            intent.data = Uri.parse(user?.profilePhoto)
            startActivity(intent)
        }
    }

    /**
     * Walks the permission and result arrays in parallel looking for CAMERA; an empty result
     * array, as on a cancelled prompt, leaves cameraGranted unchanged.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                var i = 0
                val len = permissions.size
                while (i < len) {
                    if (permissions[i] == Manifest.permission.CAMERA) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.e("msg", "CAMERA granted")
                            cameraGranted = true
                        }
                    }
                    i++
                }
            }

            if (cameraGranted) {
                launch()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun bindWidgetEventHandler() {
        binding.imgVPlayerProfilePicture.setOnClickListener {
            // Setting the path to null makes the next onResume upload whatever image path it
            // finds.
            userImagePath = null
            requestForCameraPermission()
        }

        // The update request is sent only after every isValid check passes.
        binding.btnUpdate.setOnClickListener {
            if (isValid()) {
                updateUserApiCall()
            }
        }

        binding.tvChangeMobile.setOnClickListener {
            val intent = Intent(this@EditUserProfileActivityKt, ChangeNumberActivity::class.java)
            startActivity(intent)
        }

        binding.tvChangeEmail.setOnClickListener {

            val alertFragment = VerifyEmailDialogFragment.newInstance(1, "")
            alertFragment.isCancelable = false
            val ft = supportFragmentManager
            alertFragment.show(ft, "fragment_alert")

            // An analytics failure is printed only; the email dialog has already been shown by
            // then.
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("verify_email", "source", "edit_profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Non-guests without a PIN get the set-PIN sheet. A non-guest with a PIN and any guest get
        // the reset confirmation dialog.
        binding.tvChangePin.setOnClickListener {

            if (!NorviRex.getApp().isGuestUser) {
                val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                if (!pref.getBoolean("pref_is_set_pin", false)) {
                    setUpPinView()
                } else {
                    showAlert()
                }
            } else {
                showAlert()
            }
        }
    }

    /**
     * used to set pin
     */
    private fun setUpPinView() {

        val fragment = SetResetPinBottomSheetFragmentKt.newInstance()
        fragment.isCancelable = false
        val ft = supportFragmentManager
        fragment.show(ft, getString(R.string.verify))
    }

    /**
     * Shows where the reset code will go: the phone number with country code when isPrimaryLogin
     * is 0, otherwise the email. Send code dismisses the dialog and requests the code.
     */
    private fun showAlert() {
        val currentUser = NorviRex.getApp().currentUser
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_contact)
        val txtPhone = dialog.findViewById<TextView>(R.id.txt_phone)
        val txtMessage = dialog.findViewById<TextView>(R.id.txt_mesg)
        if (currentUser.isPrimaryLogin == 0) {
            val txt = getString(R.string.phone_number_with_country_code, currentUser.countryCode, currentUser.mobile)
            txtPhone.text = txt
            txtMessage.text = getString(R.string.rest_pin_confirm_msg)
        } else {
            txtPhone.text = currentUser.email
            txtMessage.text = getString(R.string.rest_pin_confirm_msg_email)
        }
        val txtEdit =
            dialog.findViewById<TextView>(R.id.dialog_txt_edit)
        txtEdit.text = this.getString(R.string.btn_cancel)
        txtEdit.setOnClickListener { dialog.dismiss() }
        val txtYes = dialog.findViewById<TextView>(R.id.dialog_txt_yes)
        txtYes.text = this.getString(R.string.btn_send_code)
        txtYes.setOnClickListener {
            dialog.dismiss()
            resetOtpApiCall(currentUser!!)
        }
        dialog.show()
    }

    /**
     * Chooses the mobile or email resend endpoint by isPrimaryLogin, encrypting both keys and
     * values. On success it opens VerificationActivity in reset mode for a result.
     */
    private fun resetOtpApiCall(currentUser: User) {
        var request: Call<JsonObject>? = null
        if (currentUser.isPrimaryLogin == 0) {
            val params = JsonObject()
            try {
                params.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(currentUser.countryCode))
                params.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(currentUser.mobile))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            request = NorviRex.apiClient.resendOtpV2(Utils.udid(this), params)
        } else {
            val params = JsonObject()
            try {
                params.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(currentUser.countryCode))
                params.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(currentUser.email))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            request = NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(this), params)

        }
        ApiCallManager.enqueue("resend_otp", request, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("ERROR $errorResponse")
                    showBottomErrorBar(this@EditUserProfileActivityKt, errorResponse.message)
                    return
                }

                Logger.d("otp response received")
                // The response must carry a string "message" field; its text is also searched for
                // a code.
                val jsonObject = baseResponse!!.data as JsonObject?
                val message = jsonObject!!["message"].asString
                val verificationActivityIntent = Intent(this@EditUserProfileActivityKt, VerificationActivity::class.java)
                verificationActivityIntent.putExtra("extra_is_reset_flow", true)

                //Search 5 digit number with regular expression (otp)
                val otpFromResponse = Utils.findTextWithRegex(message, "\\d{5}")
                if (otpFromResponse != null) {
                    verificationActivityIntent.putExtra(
                        "otp_from_api_response",
                        otpFromResponse
                    )
                }
                startActivityForResult(verificationActivityIntent, REQUEST_RESET_PIN)
            }
        })
    }

    private fun focusOnView(editText: View) {
        // Posting defers the scroll until the current layout work is done, so the view's bottom
        // coordinate is current when it is used.
        binding.nestedScrollView.post { binding.nestedScrollView.scrollTo(0, editText.bottom) }
    }

    /**
     * Checks run in order: network, empty name, name format, email format (only when an email is
     * present), and finally a city name that resolves to a non-zero id. Only the name-format
     * failure scrolls to and focuses the field.
     */
    private fun isValid(): Boolean {
        if (!Utils.isNetworkAvailable(this)) {
            showBottomErrorBar(this, getString(R.string.alert_no_internet_found))
            return false
        }
        if (Utils.isEmptyString(binding.edtName.text.toString())) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_name))
            return false
        } else if (!Utils.isNameValid(binding.edtName.text.toString())) {
            focusOnView(binding.edtName)
            binding.edtName.requestFocus()
            showBottomErrorBar(this, getString(R.string.error_please_valid_name))
            return false
        } else if (!Utils.isEmptyString(binding.edtEmail.text.toString())) {
            if (!Utils.isEmailValid(binding.edtEmail.text.toString())) {
                showBottomErrorBar(this, getString(R.string.error_please_enter_valid_email))
                return false
            }
        }
        // An empty location, or a name the city table does not know (lookup 0), falls through to
        // the location error.
        if (!Utils.isEmptyString(binding.edtLocation.text.toString())) {
            if (NorviRex.getApp().database.getCityIdFromCity(binding.edtLocation.text.toString()) != 0) {
                return true
            }
        }
        showBottomErrorBar(this, getString(R.string.error_please_enter_valid_location))
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful PIN reset in VerificationActivity also closes this screen with RESULT_OK;
        // other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_RESET_PIN) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onStop() {
        // Cancels any in-flight photo upload when the screen stops; the "update_user" call is not
        // cancelled here.
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("upload_media")
        super.onStop()
    }

    /**
     * Rebuilds the city adapter when the metadata sync broadcast arrives, unless the activity is
     * finishing. If the table is still empty, setAdapterForCityTown starts another sync and shows
     * a new dialog.
     */
    internal inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }
}
