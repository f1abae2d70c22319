/*
 * Collects an umpire's name, phone, city, fees and experience, then sends them to the API as a new
 * registration or an update, optionally followed by a profile photo upload. onCreate sets the
 * phone length limits from the country table and loads the city autocomplete; if the city table is
 * empty it starts a metadata sync and waits for a local broadcast. In edit mode it fetches the
 * existing record, which setData copies into the form. Done runs validate, then addUmpire or
 * updateUmpire, and each may chain into uploadCoachProfilePic. The photo comes from
 * ImageFileSelector, is cropped by ImageCropper, and ends up in imagePath, while cityId and
 * umpireId are shared by the lookup, request and upload steps.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddUmpireRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddUmpireBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.io.File

import org.json.JSONException

/**
 * Screen for registering the user as an umpire or editing that registration. Done sends an add
 * outside edit mode until an add has stored umpireId; in edit mode it sends an update once
 * umpireModel has been loaded.
 */
class AddUmpireActivityKt : BaseActivity(), OnPhotoSelect {

    /**
     * Filled by setAdapterForCityTown and read by the autocomplete click listener to map a chosen
     * name back to its id.
     */
    internal lateinit var cities: ArrayList<City>
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult handles this code
     * itself and forwards every other code to the image selector.
     */
    val REQUEST_CAMERA = 23
    /**
     * Zero means no city is resolved. It is set by the user prefill, an autocomplete pick, setData
     * or isCityResolved, and validation fails while it stays 0.
     */
    var cityId: Int = 0
    /**
     * Read from the "is_tournament_edit" extra. It decides whether a photo is required, which
     * branch Done takes, and how a finished photo upload closes the screen.
     */
    internal var isEdit: Boolean = false
    var umpireModel: BookGroundModel? = null
    /**
     * Zero until an add response or setData supplies an id. It is sent as the record id in update
     * requests and photo uploads.
     */
    var umpireId: Int = 0
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    /**
     * Path of the cropped image. While it is null or empty, add and update skip the photo upload.
     */
    var imagePath: String? = null
    var mCurrentSelectFile: File? = null
    /**
     * maxLength and minLength default to 10 and are replaced by the country row when one exists.
     * maxLength caps typing, and both bound the trimmed length in validate.
     */
    var maxLength: Int = 10
    var minLength: Int = 10
    /**
     * Only the metadata-sync dialog is stored here, so SyncReceiver can dismiss it.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Registered at most once, because registration happens only while this is null. onDestroy
     * unregisters it and clears it.
     */
    private var receiver: SyncReceiver? = null

    /**
     * Receives the "intent_action_metadata_sync" broadcast and rebuilds the city adapter. If the
     * table is still empty, setAdapterForCityTown enqueues another sync and shows a new dialog,
     * while the existing receiver stays registered.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                if (progressDialog != null)
                    progressDialog?.dismiss()

                setAdapterForCityTown()
            }
        }
    }

    lateinit var binding: ActivityAddUmpireBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddUmpireBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // supportActionBar is null when the theme provides no action bar, and the !! then throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        title = getString(R.string.title_add_umpire)

        // Country id 1 is used when no user is logged in
        val countryId = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1
        // A null result leaves both lengths at their default of 10.
        val country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)

        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }

        // The filter stops input at maxLength characters, so with 10 an eleventh digit is
        // rejected. Too-short numbers are caught only later, in validate.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(maxLength!!)
        binding.etPhoneNumber.filters = filterArray

        initPicker()

        setAdapterForCityTown()

        // With the extra missing or extras null, isEdit stays false and the screen runs in add
        // mode.
        if (intent.hasExtra("is_tournament_edit")) {
            val extras = intent.extras
            isEdit = extras?.getBoolean("is_tournament_edit") ?: false
        }

        // The detail request is asynchronous, so the form stays empty until the response arrives
        // and setData runs.
        if (isEdit) {
            // edit mode
            title = getString(R.string.my_umpire_profile)
            getUmpireDetail()
        }

        binding.tvAddPhoto.setOnClickListener {
            selectImage()
        }

        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage()
        }

        binding.btnDone.setOnClickListener {
            if (validate()) {

                // umpireModel is set only by getUmpireDetail(). In edit mode, Done therefore requests
                // the details again until the details response has arrived.
                if (!isEdit && umpireId == 0) {
                    addUmpire()
                } else if (isEdit && umpireModel == null) {
                    getUmpireDetail()
                } else {
                    updateUmpire()
                }

                // The event is logged right after the request is dispatched, whatever the
                // request's outcome. Any exception from logging is swallowed so it cannot
                // interrupt the click.
                try {
                    FirebaseHelper.getInstance(this@AddUmpireActivityKt).logEvent("ecosystem_register_next_click", "tabName", "UMPIRE")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Leaves without saving anything and logs a cancel event.
        binding.btnSaveAndAdd.setOnClickListener {
            finish()
            try {
                FirebaseHelper.getInstance(this@AddUmpireActivityKt).logEvent("ecosystem_register_cancel_click", "tabName", "UMPIRE")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // In add mode a signed-in, non-guest user has the form pre-filled from the profile.
        // Copying cityId here lets isCityResolved accept the pre-filled city name without a
        // lookup, as long as the text is not changed.
        if (!NorviRex.getApp().isGuestUser && !isEdit) {

            binding.edtPlayerName.setText(NorviRex.getApp().currentUser.name)
            binding.etPhoneNumber.setText(NorviRex.getApp().currentUser.mobile)

            cityId = NorviRex.getApp().currentUser.cityId
            binding.atCity.setText(NorviRex.getApp().database.getCityFromId(NorviRex.getApp().currentUser.cityId))
        }
    }

    /**
     * Checks run in order and the first failure sets its error, moves focus where a field is
     * involved, and returns false. The trim lambda strips spaces and control characters at both
     * ends. Match count and experience are not checked.
     */
    private fun validate(): Boolean {

        // A photo is required only when adding. In edit mode the existing photo from the server is
        // kept.
        if (Utils.isEmptyString(imagePath) && !isEdit) {
            showBottomErrorBar(this@AddUmpireActivityKt, getString(R.string.error_Please_add_profile_photo))
            return false
        }

        if (TextUtils.isEmpty(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        } else if (!Utils.isNameValid(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        } else if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else if (binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length > maxLength || binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length < minLength) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.atCity.text.toString().trim { it <= ' ' })) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        } else if (!isCityResolved()) {
            showBottomErrorBar(this@AddUmpireActivityKt, getString(R.string.error_Please_enter_valid_city_town))
            return false
        } else if (TextUtils.isEmpty(binding.edtMonths.text.toString().trim { it <= ' ' })) {
            showBottomErrorBar(this@AddUmpireActivityKt, getString(R.string.error_Please_enter_fee_match))
            return false
        } else if (TextUtils.isEmpty(binding.edtDay.text.toString().trim { it <= ' ' })) {
            showBottomErrorBar(this@AddUmpireActivityKt, getString(R.string.error_Please_enter_fee_day))
            return false
        } else {
            return true
        }
    }

    /**
     * A typed name that differs from the city of cityId is matched against the city table. An id
     * whose city the local table does not hold is kept.
     */
    private fun isCityResolved(): Boolean {
        // Because && binds tighter than ||, a lookup runs when cityId is 0, or when the stored id
        // has a known name that differs from the text. Example: id 5 named "Pune" with text "pune"
        // keeps 5, while text "Nagpur" replaces it with the id found for "Nagpur".
        val city = binding.atCity.text.toString().trim { it <= ' ' }
        val cityName = NorviRex.getApp().database.getCityFromId(cityId)
        if (cityId == 0 || cityName.isNotEmpty() && !city.equals(cityName, ignoreCase = true)) {
            cityId = NorviRex.getApp().database.getCityIdFromCity(city)
        }
        return cityId != 0
    }

    /**
     * If the local table is empty, a sync is started and the adapter is built later by
     * SyncReceiver. Otherwise the autocomplete is bound immediately.
     */
    private fun setAdapterForCityTown() {

        cities = NorviRex.getApp().database.cities
        val citycount = cities.size
        if (citycount == 0) {
            val preference = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            // Stores 0 under "sync_date_time" before enqueueing the metadata job.
            preference.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))

            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            if (receiver == null) {
                receiver = SyncReceiver()
                val local = LocalBroadcastManager.getInstance(this)
                local.registerReceiver(receiver as SyncReceiver, IntentFilter("intent_action_metadata_sync"))
            }

        } else {
            // cityArray holds the names in the same order as cities.
            val cityArray = Array(cities.size) { cities[it].cityName }

            val adapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cityArray)
            // Suggestions appear only after two characters have been typed.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(adapter)
            // With filtering active, the position refers to the filtered list, so the chosen name
            // is matched back against cities instead of indexing into it. If names are duplicated,
            // the first match wins. If nothing matches, cityId is left unchanged.
            binding.atCity.onItemClickListener = OnItemClickListener { adapterView, view, i, l ->
                val cityName = adapter.getItem(i)
                cities.firstOrNull {
                    it.cityName.equals(cityName, true)
                }?.let {
                    cityId = it.pkCityId
                }

            }
        }
    }

    /**
     * Unregistering here pairs with the single registration in setAdapterForCityTown, so the
     * broadcast manager stops holding this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            val local = LocalBroadcastManager.getInstance(this)
            local.unregisterReceiver(receiver as SyncReceiver)
            receiver = null
        }
    }

    /**
     * The selector returns a picked or captured file, and the cropper turns it into an 800 by 800
     * square whose path is stored in imagePath. The cropper is assigned after the selector
     * callback is set, but that callback runs only after a later selection, when both exist.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else
                    showBottomErrorBar(this@AddUmpireActivityKt, "select image file error")
            }

            override fun onError() {
                showBottomErrorBar(this@AddUmpireActivityKt, "select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        // mCurrentSelectFile is cleared for every result. A crop result other than the three
        // listed changes nothing and shows no message.
        mImageCropper!!.setCallback { result, sourceFile, outFile, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    // Only a successful crop with a non-empty URI replaces imagePath and the
                    // preview, so an earlier good image survives a failed crop.
                    imagePath = uri.path
                    Utils.setImageFromUri(this@AddUmpireActivityKt, uri, binding.imgVPlayerProfilePicture, true, true)
                }

            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@AddUmpireActivityKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@AddUmpireActivityKt, "output file error")
            }
        }
    }

    /**
     * Fetches the user's service record and parses it into umpireModel. On an error umpireModel
     * stays null, so the next Done press calls this method again instead of updating. The dialog
     * is hidden on every path, including a JSON parse failure.
     */
    private fun getUmpireDetail() {
        val call = NorviRex.apiClient.getMyService(Utils.udid(this), NorviRex.getApp().accessToken, 1)
        var dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@AddUmpireActivityKt, err.message)
                    return
                }
                val data = response!!.jsonObject
                Logger.d("get umpire $data")
                try {
                    // umpireModel is assigned only after parsing succeeds. If setUmpireData throws,
                    // it keeps its previous value and setData() is skipped.
                    val model = BookGroundModel()
                    model.setUmpireData(data)
                    umpireModel = model

                    setData()
                } catch (e: JSONException) {

                    e.printStackTrace()
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Copies the fetched record into the form. cityId is set together with the city text so
     * isCityResolved accepts it unchanged, and umpireId is taken from serviceId so later updates
     * and uploads target this record.
     */
    private fun setData() {
        binding.edtPlayerName.setText(umpireModel!!.name)
        cityId = umpireModel!!.cityId
        binding.atCity.setText(umpireModel!!.cityName)
        umpireId = umpireModel!!.serviceId
        binding.etPhoneNumber.setText(umpireModel!!.getpMobile())
        binding.edtMatches.setText(umpireModel!!.matchCount)
        binding.edtMonths.setText(umpireModel!!.pricePerMatch)
        binding.edtDay.setText(umpireModel!!.pricePerDay)
        binding.edtExp.setText(umpireModel!!.experience)

        val url = umpireModel!!.profilePhoto

        // Only the server photo is shown. imagePath is not set, so no upload happens unless the
        // user picks a new image.
        Utils.setImageFromUrl(this, url, binding.imgVPlayerProfilePicture, false, false, -1, false, null, "s", "services_media/")

    }

    private fun addUmpire() {
        val name = binding.edtPlayerName.text.toString()

        val mobileNumber = binding.etPhoneNumber.text.toString()
        val matchCount = binding.edtMatches.text.toString()
        val pricePerMatch = binding.edtMonths.text.toString()
        val pricePerDay = binding.edtDay.text.toString()
        val experience = binding.edtExp.text.toString()

        // Id 0 is sent because the record does not exist yet. The server-assigned id is read from
        // the response below.
        val request = AddUmpireRequest(name, cityId, 0, mobileNumber, matchCount, pricePerMatch, pricePerDay, experience, 1)

        var dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("create_umpire", NorviRex.apiClient.addUmpire(Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The dialog is hidden before the outcome is checked, so it closes on both success
                // and error.
                Utils.hideProgress(dialog)
                if (err != null) {
                    showBottomErrorBar(this@AddUmpireActivityKt, err.message)
                    return
                }
                val data = response!!.jsonObject
                Logger.d("Response$data")

                // The new record's id comes from the response and is kept in the field, so Done
                // after a failed photo upload updates it. optInt yields 0 if "service_id" is
                // missing.
                val umpireId = data.optInt("service_id")
                this@AddUmpireActivityKt.umpireId = umpireId
                // Without a photo the success alert is shown at once. Otherwise the upload's
                // callback decides when the screen closes.
                if (Utils.isEmptyString(imagePath)) {
                    showAltertOnSuccess()
                } else {
                    uploadCoachProfilePic(umpireId)
                }

            }
        })
    }

    private fun updateUmpire() {
        val name = binding.edtPlayerName.text.toString()
        // The local copy fixes the id at call time. The same value goes into both the request and
        // any photo upload that follows.
        val umpireId = umpireId
        val mobileNumber = binding.etPhoneNumber.text.toString()
        val matchCount = binding.edtMatches.text.toString()
        val pricePerMatch = binding.edtMonths.text.toString()
        val pricePerDay = binding.edtDay.text.toString()
        val experience = binding.edtExp.text.toString()

        val request = AddUmpireRequest(name, cityId, umpireId, mobileNumber, matchCount, pricePerMatch, pricePerDay, experience, 1)

        var dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("update_umpire", NorviRex.apiClient.updateUmpire(Utils.udid(this), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    showBottomErrorBar(this@AddUmpireActivityKt, err.message)
                    return
                }
                val data = response!!.jsonObject
                Logger.d("Response$data")

                val message = data.optString("message")

                // The server's "message" text is shown even when the screen finishes right after.
                showBottomSuccessBar(this@AddUmpireActivityKt, message)

                // With no new photo the caller receives RESULT_OK at once. Otherwise closing waits
                // for the upload to finish.
                if (Utils.isEmptyString(imagePath)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    uploadCoachProfilePic(umpireId)
                }
            }
        })
    }

    /**
     * Uploads the image at imagePath as a multipart part, with umpireId in one of the positional
     * arguments. On success an edit finishes with RESULT_OK and an add shows the success alert. On
     * an error the screen stays open with umpireId kept, so Done runs updateUmpire and uploads
     * again.
     */
    private fun uploadCoachProfilePic(umpireId: Int) {
        val file = File(imagePath)
        var body = ProgressRequestBody.createMultipartBodyPart(file, null)
        var dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("upload_media",
                NorviRex.apiClient.uploadMedia(Utils.udid(this), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser.accessToken,
                        null, null, null,
                        null, null, umpireId, null,
                        null, null, null, null,
                        null, body), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@AddUmpireActivityKt, err.message)
                    return
                }
                val data = response!!.data
                Logger.d("JSON " + data as JsonObject)

                if (isEdit) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showAltertOnSuccess()
                }
            }
        })
    }

    /**
     * The screen closes with RESULT_OK only when the alert's btnAction is tapped.
     */
    private fun showAltertOnSuccess() {
        val listener = View.OnClickListener { v ->
            if (v!!.id == R.id.btnAction) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        Utils.showAlertNew(this@AddUmpireActivityKt, "", getString(R.string.success_service_add_msg), "", false, 2, getString(R.string.btn_ok), "", listener, false)
    }

    /**
     * Only RESULT_OK results reach the selector and cropper, so a cancelled pick or crop produces
     * no callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onGalleryClick() {
        // The selected image is limited to 1000 by 1000 before the cropper reduces it to 800 by
        // 800.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onVideoClick() {
    }

    override fun onMultiPhotoClick() {
    }

    /**
     * Shows a chooser with this activity as the OnPhotoSelect, so the user's choice comes back
     * through onGalleryClick or onCameraClick.
     */
    fun selectImage() {
        Utils.selectImage(this@AddUmpireActivityKt, this, false, getString(R.string.title_select_photo))
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this@AddUmpireActivityKt)
    }

    /**
     * An explanatory dialog is shown first. The system permission request is made only if the user
     * taps its btnAction button.
     */
    private fun requestCameraPermission() {
        val listener = View.OnClickListener { v ->
            if (v!!.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        Utils.showNewPermission(this@AddUmpireActivityKt, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now), listener, false)
    }

    /**
     * With the permission already granted, the camera opens directly. Otherwise the explanation
     * dialog runs, and the grant result later arrives in onRequestPermissionsResult.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this@AddUmpireActivityKt, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * The home arrow hides the keyboard and finishes. super is still called for every item.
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
     * initPicker creates both helpers in onCreate, and Android calls onRestoreInstanceState after
     * onCreate, so the !! accesses here and below find non-null helpers.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
        mImageCropper!!.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
        mImageCropper!!.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // The camera opens only when exactly one result comes back and it is a grant.
            // Otherwise the user is told that the camera needs the permission.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(this@AddUmpireActivityKt, "You need to grant camera permission to use camera")
            }
        } else
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
