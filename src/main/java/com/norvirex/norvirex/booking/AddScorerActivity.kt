/*
 * Lets the user register a scorer service, or edit an existing one, from a cropped photo, name,
 * phone, city, fees, match count and experience. With the extra is_tournament_edit set,
 * getScorerDetail loads the service, and GetScorerDetailCallback stores scorerModel and calls
 * setData, which sets cityId and scorerId. Done runs validate, then fetches, adds or updates
 * depending on isEdit, scorerModel and scorerId. The add and update callbacks call
 * uploadCoachProfilePic when imagePath is set, and its callback finishes the screen or shows the
 * success alert. Cities come from the database; when that table is empty a metadata sync runs and
 * SyncReceiver rebuilds the autocomplete.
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.request.AddUmpireRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.databinding.ActivityAddScorerBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.orhanobut.logger.Logger
import java.io.File

class AddScorerActivityKt : BaseActivity(), OnPhotoSelect {
    /**
     * Picks an image from the gallery or camera. Its success callback hands the file straight to
     * mImageCropper, so both must exist before the user can pick.
     */
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    /**
     * Path of the cropped photo, set only by a successful crop. validate requires it when adding,
     * and when it is non-empty after an add or update the callbacks upload it.
     */
    internal var imagePath: String? = null
    /**
     * Request code for the camera permission asked in requestCameraPermission. Results with any
     * other code go to mImageFileSelector.
     */
    private val REQUEST_CAMERA = 23
    private var mCurrentSelectFile: File? = null
    private lateinit var binding: ActivityAddScorerBinding

    internal lateinit var cities: ArrayList<City>
    /**
     * Id of the chosen city, 0 while none is known. It is set by the autocomplete pick, the
     * current user's city, setData or the name lookup in validate, and it is sent in both add and
     * update requests.
     */
    private var cityId: Int = 0
    /**
     * Registered in setAdapterForCityTown only while the city table is empty, and unregistered in
     * onDestroy.
     */
    private var receiver: SyncReceiver? = null
    /**
     * Sync progress dialog, kept in a field so SyncReceiver can dismiss it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * True when the screen edits an existing service. The photo is then optional, and Done
     * refetches the details if they have not arrived.
     */
    internal var isEdit = false

    /**
     * Server id of the service. It stays 0 until setData or a successful add sets it, and it is
     * sent as the id in updateScorer and as the target of the photo upload.
     */
    internal var scorerId: Int = 0
    internal var scorerModel: BookGroundModel? = null
    /**
     * Phone length bounds, 10 each by default, replaced by the current country's values in
     * onCreate.
     */
    private var maxLength = 10
    private var minLength = 10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddScorerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.add_scorer)
        // Country 1 is used when nobody is logged in. If the database has no row for the country,
        // the default bounds stay.
        var countryId = 1
        if (NorviRex.getApp().currentUser != null) {
            countryId = NorviRex.getApp().currentUser!!.countryId
        }
        val country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength
        }
        // The filter only caps typing at maxLength. The minimum is enforced in validate.
        binding.etPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        initPicker()
        setAdapterForCityTown()

        if (intent.hasExtra("is_tournament_edit")) {
            isEdit = intent.extras?.getBoolean("is_tournament_edit") ?: false
        }
        // In edit mode the title changes and the existing service is fetched. setData fills the
        // form when the response arrives.
        if (isEdit) {
            title = getString(R.string.my_scorer_profile)
            getScorerDetail()
        }

        binding.tvAddPhoto.setOnClickListener {
            selectImage()
        }

        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage()
        }

        binding.btnDone.setOnClickListener {
            if (validate()) {
                // scorerModel is set only by GetScorerDetailCallback. In edit mode, Done requests
                // the details again until they have arrived. scorerId is also set by an add on
                // this screen, so Done then updates that service.
                if (isEdit && scorerModel == null) {
                    getScorerDetail()
                } else if (scorerModel == null && scorerId == 0) {
                    addScorer()
                } else {
                    updateScorer()
                }
                // Logged on every click that passes validate, whichever of the three calls was
                // made.
                try {
                    FirebaseHelper.getInstance(this@AddScorerActivityKt).logEvent("ecosystem_register_next_click", "tabName", "SCORER")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Closes the screen without setting a result. finish() only schedules the close, so the
        // cancel event below is still logged.
        binding.btnSaveAndAdd.setOnClickListener {
            finish()
            try {
                FirebaseHelper.getInstance(this@AddScorerActivityKt).logEvent("ecosystem_register_cancel_click", "tabName", "SCORER")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Outside edit mode, a logged-in non-guest user's own name, mobile and city prefill the
        // form. cityId is set directly, so validate needs no lookup while the city text is kept.
        if (!NorviRex.getApp().isGuestUser && !isEdit) {
            val user = NorviRex.getApp().currentUser
            binding.edtPlayerName.setText(user!!.name)
            binding.etPhoneNumber.setText(user.mobile)
            cityId = user.cityId
            binding.atCity.setText(NorviRex.getApp().database.getCityFromId(user.cityId))
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, marking that field or showing a
     * bottom bar. The photo is required only when adding, and match count and experience are not
     * checked. A passing run may change cityId.
     */
    fun validate(): Boolean {
        if (Utils.isEmptyString(imagePath) && !isEdit) {
            this.showBottomErrorBar("", getString(R.string.error_Please_add_profile_photo))
            return false
        }
        val name = binding.edtPlayerName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        }
        if (!Utils.isNameValid(name)) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        }
        // The raw text is checked first, then the trimmed text against the country bounds. With
        // min 10 and max 10, a 5-digit entry fails the length check and a 10-digit one passes it.
        if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }
        val mNumber = binding.etPhoneNumber.text.toString().trim { it <= ' ' }
        if (mNumber.length > maxLength || mNumber.length < minLength) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }
        val city = binding.atCity.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(city)) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        }
        // A typed name that differs from the city of cityId is matched against the city table
        // here. An id whose city the local table does not hold is kept.
        val cityName = NorviRex.getApp().database.getCityFromId(cityId)
        // Because && binds tighter than ||, a lookup happens when no id is set, or when the id
        // names a known city that differs from the typed text. Id 0 always triggers it, while
        // typed "pune" against stored "Pune" keeps the id.
        if (cityId == 0 || cityName.isNotEmpty() && !city.equals(cityName, ignoreCase = true)) {
            cityId = NorviRex.getApp().database.getCityIdFromCity(city)
        }
        // Any path that ends with id 0 rejects the city.
        if (cityId == 0) {
            this.showBottomErrorBar("", getString(R.string.error_Please_enter_valid_city_town))
            return false
        }

        // edtMonths holds the per-match fee and edtDay the per-day fee, as setData fills them.
        // Only emptiness is checked.
        val fee = binding.edtMonths.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(fee)) {
            this.showBottomErrorBar("", getString(R.string.error_Please_enter_fee_match))
            return false
        }

        val feeDay = binding.edtDay.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(feeDay)) {
            this.showBottomErrorBar("", getString(R.string.error_Please_enter_fee_day))
            return false
        }

        return true
    }

    /**
     * Fills the city autocomplete from the database. When the table is empty, it starts a metadata
     * sync and waits for SyncReceiver to call it again.
     */
    fun setAdapterForCityTown() {
        cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            // No cities cached yet: force a metadata sync and rebuild the adapter once it finishes
            val pref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            pref!!.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this, Intent(this@AddScorerActivityKt, MetaDataIntentJobService::class.java))
            progressDialog = Utils.showProgress(this@AddScorerActivityKt, getString(R.string.loadin_meta_data), false)

            // If SyncReceiver calls back while the table is still empty, another sync and dialog
            // start, but this check stops a second receiver from being registered.
            if (receiver == null) {
                receiver = SyncReceiver()
                val localBroadcastManager = LocalBroadcastManager.getInstance(this@AddScorerActivityKt)
                localBroadcastManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        } else {
            // Names are built in the same order as cities.
            var cityNames = arrayOfNulls<String>(cities.size)
            cities.forEachIndexed { index, city ->
                cityNames[index] = city.cityName
            }
            var citiesTownArrayAdapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, cityNames)

            // Suggestions appear once two characters are typed.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(citiesTownArrayAdapter)
            // The adapter filters as the user types, so position indexes the filtered list. The
            // picked name is read from the adapter and matched to a city ignoring case, and the
            // first match sets cityId.
            binding.atCity.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                for (city in cities) {
                    if (citiesTownArrayAdapter.getItem(position)!!.equals(city.cityName, ignoreCase = true)) {
                        cityId = city.pkCityId
                        break
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if a sync receiver was registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this@AddScorerActivityKt).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignored once the activity is finishing, so a closing screen's dialog and adapter are
            // not touched.
            if (!this@AddScorerActivityKt.isFinishing) {
                if (progressDialog != null) progressDialog?.dismiss()
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Links the two helpers. A picked file is cropped to an 800 by 800 square, and a successful
     * crop sets imagePath and shows a preview. An empty picked path or a selector error shows an
     * error bar.
     */
    fun initPicker() {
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
                } else {
                    this@AddScorerActivityKt.showBottomErrorBar("select image file error")
                }
            }

            override fun onError() {
                this@AddScorerActivityKt.showBottomErrorBar("select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback { result, src, dst, uri ->
            mCurrentSelectFile = null
            if (result === ImageCropper.CropperResult.success) {
                // imagePath changes only on success with a non-empty uri. Any other result leaves
                // the previous imagePath, so an earlier crop still counts.
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    imagePath = uri.path
                    Utils.setImageFromUri(this, uri, binding.imgVPlayerProfilePicture, true, true)
                }
            } else if (result === ImageCropper.CropperResult.error_illegal_input_file) {
                this@AddScorerActivityKt.showBottomErrorBar("input file error")
            } else if (result === ImageCropper.CropperResult.error_illegal_out_file) {
                this@AddScorerActivityKt.showBottomErrorBar("output file error")
            }
        }
    }

    /**
     * Fetches the service through getMyService with the same 2 that every AddUmpireRequest in this
     * class sends. GetScorerDetailCallback hides the dialog and fills the form.
     */
    fun getScorerDetail() {
        val call = NorviRex.apiClient.getMyService(Utils.udid(this@AddScorerActivityKt), NorviRex.getApp().accessToken, 2)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, GetScorerDetailCallback(dialog, this))
    }

    /**
     * Needs scorerModel set, which GetScorerDetailCallback does before calling this. cityId is set
     * so validate keeps the city while its text is unchanged, and scorerId is set so Done updates.
     * imagePath stays empty, so no upload follows unless a new photo is cropped.
     */
    fun setData() {
        scorerModel!!.let {
            binding.edtPlayerName.setText(it.name)
            binding.atCity.setText(it.cityName)
            cityId = it.cityId
            scorerId = it.serviceId
            binding.etPhoneNumber.setText(it.getpMobile())
            binding.edtMatches.setText(it.matchCount)
            binding.edtMonths.setText(it.pricePerMatch)
            binding.edtDay.setText(it.pricePerDay)
            binding.edtExp.setText(it.experience)
            Utils.setImageFromUrl(this, it.profilePhoto, binding.imgVPlayerProfilePicture, false, false, -1, false, null, "s", "services_media/")
        }
    }

    /**
     * Sends 0 as the service id. AddScorerCallback then records the returned id and uploads the
     * photo if there is one.
     */
    fun addScorer() {
        val model = AddUmpireRequest(binding.edtPlayerName.text.toString(), cityId, 0, binding.etPhoneNumber.text.toString(), binding.edtMatches.text.toString(), binding.edtMonths.text.toString(), binding.edtDay.text.toString(), binding.edtExp.text.toString(), 2)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("create_scorer", NorviRex.apiClient.addUmpire(Utils.udid(this), NorviRex.getApp().accessToken, model), AddScorerCallback(dialog, this))
    }

    fun updateScorer() {
        // Same fields as addScorer, with scorerId in place of 0. UpdateScorerCallback then
        // finishes the screen or uploads the photo.
        val model = AddUmpireRequest(binding.edtPlayerName.text.toString(), cityId, scorerId, binding.etPhoneNumber.text.toString(), binding.edtMatches.text.toString(), binding.edtMonths.text.toString(), binding.edtDay.text.toString(), binding.edtExp.text.toString(), 2)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("update_scorer", NorviRex.apiClient.updateUmpire(Utils.udid(this), NorviRex.getApp().accessToken, model), UpdateScorerCallback(dialog, this))
    }

    /**
     * Uploads imagePath as a multipart part against serviceId, and the callbacks call this only
     * with a non-empty imagePath. The token comes from currentUser, and a guest sends none.
     */
    fun uploadCoachProfilePic(serviceId: Int) {
        val file = File(imagePath)
        val photo = ProgressRequestBody.createMultipartBodyPart(file, null)
        val dialog = Utils.showProgress(this, true)
        var accessToken: String? = null
        if (!NorviRex.getApp().isGuestUser) {
            accessToken = NorviRex.getApp().currentUser!!.accessToken
        }
        val call = NorviRex.apiClient
            .uploadMedia(Utils.udid(this), accessToken, null, null, null, null, null, serviceId, null, null, null, null, null, null, photo)
        ApiCallManager.enqueue("upload_media", call, UploadCoachProfilePicCallback(dialog, this))
    }

    /**
     * Shows the success dialog. Only its btnAction button sets RESULT_OK and closes the screen.
     */
    fun showAltertOnSuccess() {
        val listener = View.OnClickListener { p0 ->
            when (p0!!.id) {
                R.id.btnAction -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        val successMsg = getString(R.string.success_service_add_msg)
        Utils.showAlertNew(this, "", successMsg, "", false, 2, getString(R.string.btn_ok), "", listener, false)
    }

    /**
     * Both helpers get the bundle, so their state is saved and restored with the activity.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
        mImageCropper!!.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedState: Bundle) {
        super.onRestoreInstanceState(savedState)
        mImageFileSelector!!.onRestoreInstanceState(savedState)
        mImageCropper!!.onRestoreInstanceState(savedState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For the camera code, only a single granted result counts and anything else shows the
        // error. All other codes belong to the selector.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                this.showBottomErrorBar("You need to grant camera permission to use camera")
            }
        } else mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are passed on, to both helpers, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The camera needs the permission first. checkCameraPermission either takes the photo or
     * explains the permission and then asks for it.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * Unlike the camera path, the gallery path asks for no permission here.
     */
    override fun onGalleryClick() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onVideoClick() {
    }

    override fun onMultiPhotoClick() {
    }

    /**
     * Passes this activity as the OnPhotoSelect listener, so the choice comes back through
     * onCameraClick or onGalleryClick.
     */
    fun selectImage() {
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo))
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * The system request is made only if btnAction is tapped. The result arrives in
     * onRequestPermissionsResult under REQUEST_CAMERA.
     */
    fun requestCameraPermission() {
        val listener = View.OnClickListener { p0 ->
            when (p0!!.id) {
                R.id.btnAction -> ActivityCompat.requestPermissions(this@AddScorerActivityKt, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), listener, false)
    }

    internal fun checkCameraPermission() {
        val hasPermissionSend = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (hasPermissionSend != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up hides the keyboard before finishing, and the call still falls through to the base
        // handler.
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this@AddScorerActivityKt)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
