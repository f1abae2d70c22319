/*
 * Lets the user create or edit a service profile of type 3, made up of name, phone, city, match
 * and day fees, match count, experience and a profile photo. Create uses addUmpire and edit uses
 * updateUmpire, both with that type. onCreate sets the phone length limits, the photo picker and
 * the city autocomplete, then either prefills from the current user or, in edit mode, loads the
 * saved profile through getMyService. The Done button runs validate() and then add or update; when
 * a cropped photo exists (imagePath), the returned service id is used to upload it. cityId,
 * commentatorId, imagePath and commentatorModel are shared across these asynchronous callbacks and
 * decide which request runs next.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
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
import com.norvirex.norvirex.databinding.ActivityAddCommentatorBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONException

/**
 * Implements OnPhotoSelect so that the chooser opened by Utils.selectImage reports camera or
 * gallery choices back to this activity.
 */
class AddCommentatorActivityKt : BaseActivity(), OnPhotoSelect {

    //region Fields
    private lateinit var binding: ActivityAddCommentatorBinding
    /**
     * Created in initPicker() from onCreate; every later !! on this and mImageCropper relies on
     * that call having run first.
     */
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    /**
     * Request code for the runtime camera permission; onRequestPermissionsResult handles it here
     * and hands every other code to the image selector.
     */
    private val REQUEST_CAMERA = 23
    private var mCurrentSelectFile: File? = null
    /**
     * Read from the "is_tournament_edit" extra; it changes the title, loads the saved profile,
     * makes the photo optional and decides how an upload finishes.
     */
    internal var isEdit = false
    private var commentatorModel: BookGroundModel? = null
    /**
     * Stays 0 until an add response or setData() gives a service id; a non-zero value sends the
     * Done button to updateCommentator().
     */
    private var commentatorId = 0
    private var progressDialog: ProgressDialog? = null
    internal lateinit var cities: ArrayList<City>
    /**
     * 0 means no city is resolved; set by the user prefill, an autocomplete click, setData() or
     * the lookup in isCityResolved().
     */
    private var cityId: Int = 0
    private var receiver: SyncReceiver? = null
    /**
     * Local path of the last cropped photo; null means no new photo, so saving skips the upload.
     */
    private var imagePath: String? = null
    /**
     * Defaults used when the local database has no phone length limits for the country.
     */
    private var maxLength = 10
    private var minLength = 10

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddCommentatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setElevation(0F)
        setTitle(getString(R.string.title_add_commentator))

        // Falls back to country id 1 when no user is signed in.
        var countryId = 1
        if (NorviRex.getApp().currentUser != null) {
            countryId = NorviRex.getApp().currentUser.countryId
        }
        val mobileMaxLengthBaseOnCountry =
            NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        if (mobileMaxLengthBaseOnCountry != null) {
            maxLength = mobileMaxLengthBaseOnCountry.mobileMaxLength
            minLength = mobileMaxLengthBaseOnCountry.mobileMinLength
        }
        // The filter stops typing past maxLength; minLength is only checked in validate().
        binding.etPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        initPicker()

        setAdapterForCityTown()

        // The extra is read only when present, so a missing key keeps add mode.
        if (intent.hasExtra("is_tournament_edit")) {
            isEdit = intent.extras?.getBoolean("is_tournament_edit") ?: false
        }

        if (isEdit) {
            setTitle(getString(R.string.my_commentator_profile))
            getCommentatorDetail()
        }


        binding.tvAddPhoto.setOnClickListener {
            selectImage()
        }

        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage()
        }


        binding.btnDone.setOnClickListener {
            if (validate()) {
                // commentatorModel is still null in add mode, or in edit mode if the fetch failed
                // or has not returned yet; edit mode then requests the details again. Add mode
                // creates a new service unless an earlier add on this screen stored commentatorId.
                if (isEdit && commentatorModel == null) {
                    getCommentatorDetail()
                } else if (commentatorModel == null && commentatorId == 0) {
                    addCommentator()
                } else {
                    updateCommentator()
                }

                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "ecosystem_register_next_click",
                        "tabName",
                        "COMMENTATOR"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // This button saves nothing; it closes the screen and logs a cancel event.
        binding.btnSaveAndAdd.setOnClickListener {
            finish()

            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "ecosystem_register_cancel_click",
                    "tabName",
                    "COMMENTATOR"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // In add mode a signed-in user's name, mobile and city are prefilled, and cityId is set
        // directly so isCityResolved() can accept the prefilled name without a lookup.
        if (!NorviRex.getApp().isGuestUser && !isEdit) {
            val user = NorviRex.getApp().currentUser
            binding.edtPlayerName.setText(user.name)
            binding.etPhoneNumber.setText(user.mobile)
            cityId = user.cityId
            binding.atCity.setText(NorviRex.getApp().database.getCityFromId(user.cityId))
        }
    }

    //region validate
    fun validate(): Boolean {
        if (Utils.isEmptyString(imagePath) && !isEdit) {
            showBottomErrorBar(this@AddCommentatorActivityKt,"",  getString(R.string.error_Please_add_profile_photo))
            return false
        }

        if (binding.edtPlayerName.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.edtPlayerName.requestFocus()
            return false
        }

        if (!Utils.isNameValid(binding.edtPlayerName.text.toString().trim { it <= ' ' })) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.edtPlayerName.requestFocus()
            return false
        }

        if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else if (binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length > maxLength) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else if (binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length < minLength) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        }



        if (binding.atCity.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        } else if (!isCityResolved()) {
            showBottomErrorBar(this@AddCommentatorActivityKt,"",  getString(R.string.error_Please_enter_valid_city_town))
            return false
        }

        // edtMonths holds the fee per match and edtDay the fee per day, as addCommentator() and
        // setData() use them.
        if (binding.edtMonths.text.toString().trim { it <= ' ' }.isEmpty()) {
            showBottomErrorBar(this@AddCommentatorActivityKt,"",  getString(R.string.error_Please_enter_fee_match))
            return false
        }

        if (binding.edtDay.text.toString().trim { it <= ' ' }.isEmpty()) {
            showBottomErrorBar(this@AddCommentatorActivityKt,"",  getString(R.string.error_Please_enter_fee_day))
            return false
        }

        return true
    }
    //endregion

    /**
     * A typed name that differs from the city of cityId is matched against the city table. An id
     * whose city the local table does not hold is kept.
     */
    private fun isCityResolved(): Boolean {
        val city = binding.atCity.text.toString().trim { it <= ' ' }
        val cityName = NorviRex.getApp().database.getCityFromId(cityId)
        // Example: cityId 5 maps to "Pune" and the user typed "pune", so the id is kept; if they
        // typed "Mumbai", the id comes from a name lookup, and the check fails if that lookup
        // gives 0.
        if (cityId == 0 || cityName.isNotEmpty() && !city.equals(cityName, ignoreCase = true)) {
            cityId = NorviRex.getApp().database.getCityIdFromCity(city)
        }
        return cityId != 0
    }

    /**
     * Builds the city autocomplete from the local table. If the table is empty, it starts the
     * metadata sync job, shows a blocking progress dialog and waits for SyncReceiver to call this
     * method again.
     */
    fun setAdapterForCityTown() {
        //getCities
        cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
            prefs.putLong("sync_date_time", 0L)

            //call service to fetch all City
            val syncIntent = Intent(this@AddCommentatorActivityKt, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, syncIntent)
            // Kept in a field, not a local, so SyncReceiver can dismiss it when the sync broadcast
            // arrives.
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)

            // Registered only once; a repeat call from SyncReceiver with a still-empty table
            // queues another job but reuses this receiver.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this).registerReceiver(
                    receiver!!,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
        } else {
            // Names are copied in the same order as cities, but the click handler below matches by
            // name rather than index because the adapter filters its items as the user types.
            val cityNames = arrayOfNulls<String>(cities.size)
            for (index in cities.indices) {
                cityNames[index] = cities[index].cityName
            }

            val adapter: ArrayAdapter<*> = ArrayAdapter(
                this,
                R.layout.raw_autocomplete_city_item,
                cityNames
            )
            // Suggestions appear only after two characters are typed.
            binding.atCity.threshold = 2
            binding.atCity.setAdapter(adapter)

            binding.atCity.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    for (city in cities) {
                        if ((adapter.getItem(position) as String?)!!.equals(
                                city.cityName,
                                ignoreCase = true
                            )
                        ) {
                            cityId = city.pkCityId
                            break
                        }
                    }
                }
        }
    }

    /**
     * Unregisters the sync receiver so LocalBroadcastManager no longer holds a reference to this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }


    /**
     * Chains the two helpers: a picked or captured file goes into the cropper, and a successful
     * crop sets imagePath and shows the preview.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    // Crops to a square 800 by 800 output with scaling on, whatever the source
                    // size.
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(this@AddCommentatorActivityKt, "select image file error")
                }
            }

            override fun onError() {
               showBottomErrorBar(this@AddCommentatorActivityKt, "select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        // Any cropper result other than the three handled below changes nothing except clearing
        // mCurrentSelectFile.
        mImageCropper!!.setCallback { result: ImageCropper.CropperResult, sourceFile: File, outPutFile: File, uri: Uri? ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    imagePath = uri.path
                    Utils.setImageFromUri(
                        this@AddCommentatorActivityKt,
                        uri,
                        binding.imgVPlayerProfilePicture,
                        true,
                        true
                    )
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@AddCommentatorActivityKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@AddCommentatorActivityKt, "output file error")
            }
        }
    }

    /**
     * Fetches the user's service of type 3 and fills the form through setData(); the Done button
     * calls this again when edit mode still has no model.
     */
    fun getCommentatorDetail() {
        val call = NorviRex.apiClient.getMyService(
            Utils.udid(this),
            NorviRex.getApp().accessToken, 3
        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_commentator", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the dialog is hidden and the error shown, and commentatorModel stays
                // null.
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@AddCommentatorActivityKt, "", err.message)
                    return
                }
                // A null error is taken to mean a non-null response here.
                val json = response!!.jsonObject
                Logger.d("get commentator $json")
                try {
                    // The model is assigned before parsing. If parsing throws, it is cleared
                    // again and setData() is skipped.
                    commentatorModel = BookGroundModel()
                    commentatorModel!!.setCommentatorData(json)
                    setData()
                } catch (e: JSONException) {
                    commentatorModel = null
                    e.printStackTrace()
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Copies the loaded model into the form and sets cityId and commentatorId, so a following
     * update sends the stored city and service id.
     */
    fun setData() {
        binding.edtPlayerName.setText(commentatorModel!!.name)
        binding.atCity.setText(commentatorModel!!.cityName)
        cityId = commentatorModel!!.cityId
        // updateCommentator() reads the service id from this field.
        commentatorId = commentatorModel!!.serviceId
        binding.etPhoneNumber.setText(commentatorModel!!.getpMobile())
        binding.edtMatches.setText(commentatorModel!!.matchCount)
        binding.edtMonths.setText(commentatorModel!!.pricePerMatch)
        binding.edtDay.setText(commentatorModel!!.pricePerDay)
        binding.edtExp.setText(commentatorModel!!.experience)
        val img = commentatorModel!!.profilePhoto
        // Loads the saved photo from the server's "services_media/" folder; it does not set
        // imagePath, so an edit without a new photo skips the upload.
        Utils.setImageFromUrl(
            this,
            img,
            binding.imgVPlayerProfilePicture,
            false,
            false,
            -1,
            false,
            null,
            "s",
            "services_media/"
        )
    }

    /**
     * Sends the form with id 0 and type 3, then either shows the success dialog or, if a photo was
     * cropped, uploads it against the new service id.
     */
    fun addCommentator() {
        val name = binding.edtPlayerName.text.toString()
        val cityId = cityId
        val mobileNo = binding.etPhoneNumber.text.toString()
        val matchCnt = binding.edtMatches.text.toString()
        val pricePerMatch = binding.edtMonths.text.toString()
        val pricePerDay = binding.edtDay.text.toString()
        val exp = binding.edtExp.text.toString()
        val umpireRequest =
            AddUmpireRequest(name, cityId, 0, mobileNo, matchCnt, pricePerMatch, pricePerDay, exp, 3)

        val dialog = Utils.showProgress(this@AddCommentatorActivityKt, true)
        ApiCallManager.enqueue("create_scorer", NorviRex.apiClient.addUmpire(
            Utils.udid(this),
            NorviRex.getApp().accessToken, umpireRequest
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    showBottomErrorBar(this@AddCommentatorActivityKt, "", err.message)
                    return
                }
                val json = response!!.jsonObject
                Logger.d("Response$json")
                // Stored so that pressing Done again, for example after a failed upload, updates
                // this service instead of creating a second one; optInt gives 0 if the key is
                // missing, which leaves add mode in place.
                val commentatorId = json.optInt("service_id")
                this@AddCommentatorActivityKt.commentatorId = commentatorId
                if (Utils.isEmptyString(imagePath)) {
                    showAltertOnSuccess()
                } else {
                    uploadCoachProfilePic(commentatorId)
                }
            }
        })
    }


    /**
     * Same fields as addCommentator() but with the current commentatorId. On success it shows the
     * server's message, then finishes with RESULT_OK or goes on to upload the new photo.
     */
    fun updateCommentator() {
        val name = binding.edtPlayerName.text.toString()
        val cityId = cityId
        val commentatorId = commentatorId
        val mobileNo = binding.etPhoneNumber.text.toString()
        val matchCnt = binding.edtMatches.text.toString()
        val pricePerMatch = binding.edtMonths.text.toString()
        val pricePerDay = binding.edtDay.text.toString()
        val exp = binding.edtExp.text.toString()
        val umpireRequest = AddUmpireRequest(
            name,
            cityId,
            commentatorId,
            mobileNo,
            matchCnt,
            pricePerMatch,
            pricePerDay,
            exp,
            3
        )

        // The earlier add may have run in add mode, so after this update uploadCoachProfilePic()
        // shows the success dialog instead of finishing, because isEdit is still false.
        val dialog = Utils.showProgress(this@AddCommentatorActivityKt, true)
        ApiCallManager.enqueue("update_scorer", NorviRex.apiClient.updateUmpire(
            Utils.udid(this),
            NorviRex.getApp().accessToken, umpireRequest
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    showBottomErrorBar(this@AddCommentatorActivityKt, "", err.message)
                    return
                }
                val json = response!!.jsonObject
                Logger.d("Response$json")
                val msg = json.optString("message")
                showBottomSuccessBar(this@AddCommentatorActivityKt, msg)

                if (Utils.isEmptyString(imagePath)) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    uploadCoachProfilePic(commentatorId)
                }
            }
        })
    }


    /**
     * Upload coach profile pic
     */
    fun uploadCoachProfilePic(serviceId: Int) {

        // Uploads the cropped file at imagePath as a multipart part tied to serviceId; all the
        // other media fields are sent as null.
        val imageProfile = File(imagePath)
        val imageProfileBody = ProgressRequestBody.createMultipartBodyPart(imageProfile, null)

        val progressDialog =
            Utils.showProgress(this@AddCommentatorActivityKt, true)

        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(
            Utils.udid(this),
            if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser.accessToken,
            null,
            null,
            null,
            null,
            null,
            serviceId,
            null,
            null,
            null,
            null, null, null,
            imageProfileBody
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@AddCommentatorActivityKt, "", err.message)
                    return
                } else {
                    val data: JsonObject = response!!.data as JsonObject
                    Logger.d("JSON $data")

                    // Edit mode returns RESULT_OK at once; add mode ends through the success
                    // dialog.
                    if (isEdit) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        showAltertOnSuccess()
                    }
                }
            }
        })
    }

    /**
     * Shows a success alert; the activity ends with RESULT_OK only when the dialog's btnAction
     * button is tapped.
     */
    fun showAltertOnSuccess() {

        val resetListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.btnAction -> {
                        setResult(RESULT_OK)
                        finish()

                    }
                }
            }
        }
        Utils.showAlertNew(
            this@AddCommentatorActivityKt, "", getString(R.string.success_service_add_msg), "",
            true, 2, getString(R.string.btn_ok), "", resetListener, false
        )

    }

    /**
     * Only successful results reach the helpers, so a cancelled pick or crop leaves imagePath
     * unchanged; both helpers receive the same result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Camera capture always goes through the permission check, which either opens the camera or
     * asks first.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // Gallery picks and camera captures both request a 1000 by 1000 image before the 800 by
        // 800 crop.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onVideoClick() {
    }

    override fun onMultiPhotoClick() {
    }

    fun selectImage() {
        Utils.selectImage(
            this,
            this@AddCommentatorActivityKt,
            false,
            getString(R.string.title_select_photo)
        )
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Shows an explanation dialog first; the system permission prompt appears only when btnAction
     * is tapped, and the other button does nothing here.
     */
    fun requestCameraPermission() {
        val resetListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when(view.id){
                    R.id.btnAction->{
                        ActivityCompat.requestPermissions(
                            this@AddCommentatorActivityKt,
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_CAMERA
                        )
                    }
                }
            }
        }

        Utils.showNewPermission(
            this, R.drawable.camera_graphic, getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), resetListener,false
        )
    }

    internal fun checkCameraPermission() {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Home hides the keyboard and finishes, then still passes the item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this@AddCommentatorActivityKt)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the helpers' state so a pick or crop in progress survives the activity being
     * recreated; restoring needs initPicker() to have run in onCreate.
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // Requires exactly one result and that it is granted; anything else, including an
            // empty array, shows the error bar.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(this@AddCommentatorActivityKt, "You need to grant camera permission to use camera")
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Inner class so it can reach the dialog and rebuild the city adapter; a broadcast that
     * arrives while the activity is finishing is ignored.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            if (!isFinishing) {
                if (progressDialog != null) progressDialog!!.dismiss()
                setAdapterForCityTown()
            }
        }
    }
}
