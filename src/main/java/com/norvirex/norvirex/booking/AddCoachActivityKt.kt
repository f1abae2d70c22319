/*
 * Screen for adding a coach to an academy, or editing an existing one, through a name, phone and
 * about form. Academy id, city id and an optional existing coach come from the intent extras. A
 * present coach switches the screen to edit mode and prefills the form. Done validates the form
 * and then calls either the add or the update endpoint. When a cropped photo path is set, an
 * upload request follows, keyed by the returned service_id or the coach's playerId, and the screen
 * finishes with RESULT_OK only after the last request succeeds. Photo picking runs from the
 * OnPhotoSelect callbacks through ImageFileSelector and then ImageCropper, whose callback sets
 * imagePath; both are built in initPicker and later forwarded activity results and saved state
 * with `!!`.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddCoachToAcademyRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddCoachBinding
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File

class AddCoachActivityKt : BaseActivity(), OnPhotoSelect {
    /**
     * Local path of the cropped image; a non-empty value makes add and update follow up with
     * uploadCoachProfilePic.
     */
    var imagePath: String? = null
    var academyId: Int = 0
    var cityId: Int = 0
    /**
     * Non-null only when the intent carries "extra_coaches"; the Done handler uses it to choose
     * updateCoach over addCoach.
     */
    var coach: TeamPlayers? = null
    lateinit var binding: ActivityAddCoachBinding
    val academyCoaches: ArrayList<TeamPlayers> = arrayListOf()
    var mImageFileSelector: ImageFileSelector? = null
    var mImageCropper: ImageCropper? = null
    /**
     * The picked file waiting to be cropped; the cropper callback clears it whatever the crop
     * result.
     */
    var mCurrentSelectFile: File? = null
    /**
     * Request code that separates this screen's camera permission result from results forwarded to
     * the selector.
     */
    val REQUEST_CAMERA = 23
    /**
     * Both bounds stay at 10 unless the country lookup in onCreate returns a row.
     */
    var maxLength = 10
    var minLength = 10


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddCoachBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_add_coach)
        // A missing current user falls back to country id 1, and a null lookup result keeps the
        // 10/10 defaults.
        var countryId = 1
        if (NorviRex.getApp().currentUser != null) {
            countryId = NorviRex.getApp().currentUser!!.countryId
        }
        val country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        if (country != null) {
            maxLength = country.mobileMaxLength
            minLength = country.mobileMinLength

        }
        // Missing extras or a missing key give null through the safe call and cast, and then 0.
        academyId = intent.extras?.get("extra_academy_id") as Int? ?: 0
        cityId = intent.extras?.get("city_id") as Int? ?: 0

        // Prefilling runs before the length filter is installed, so a longer stored number is not
        // cut here; validate() still rejects it.
        if (intent.hasExtra("extra_coaches")) {
            coach = intent.getParcelableExtra("extra_coaches")
            setCoachData()
        }

        // Caps typing at maxLength; minLength is checked only in validate().
        binding.etPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        initPicker()
        binding.tvAddPhoto.setOnClickListener {
            selectImage()
        }

        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage()
        }

        // Nothing is sent unless validate() passes; a null coach means a new record.
        binding.btnDone.setOnClickListener {
            if (validate()) {
                if (coach == null) {
                    addCoach()

                } else {
                    updateCoach()
                }

            }


        }
        // Closes the screen without setting a result, so the caller gets the default canceled
        // result.
        binding.btnSaveAndAdd.setOnClickListener {
            finish()
        }


    }


    /**
     * Checks run in a fixed order and stop at the first failure: empty name, name format,
     * Utils.isValidMobileNumber on the untrimmed text, then the length bounds on the trimmed text.
     * Each failure sets the error on the layout and focuses its field. For example, with bounds
     * 10/10, "98765" (if the mobile check passes) fails the fourth check because 5 < 10. The trim
     * removes every char up to a space, including control characters.
     */
    fun validate(): Boolean {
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
        } else if (binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length > maxLength ||
            binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length < minLength
        ) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else {
            return true
        }
    }


    /**
     * Needs coach to be non-null; its playerSkills fills the about field.
     */
    fun setCoachData() {
        binding.edtPlayerName.setText(coach!!.name)
        binding.etPhoneNumber.setText(coach!!.mobile)
        binding.edtAboutCoach.setText(coach!!.playerSkills)
        Utils.setImageFromUrl(
            this@AddCoachActivityKt,
            coach!!.profilePhoto,
            binding.imgVPlayerProfilePicture,
            true,
            true,
            -1,
            false,
            null,
            "m",
            "services_media/"
        )
    }

    /**
     * On a successful pick, the selector callback hands the file to the cropper for an 800x800
     * square scaled output. The cropper callback stores the output URI's path in imagePath and
     * shows a preview. Any cropper result other than success or the two error cases leaves
     * imagePath unchanged and shows nothing.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)

                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile.toString())
                    // mImageCropper is only assigned at the end of initPicker, but it is set
                    // before any pick can finish, so the `!!` holds.
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    this@AddCoachActivityKt.showBottomErrorBar("select image file error")
                }
            }

            override fun onError() {
                this@AddCoachActivityKt.showBottomErrorBar("select image file error")
            }
        })
        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback { result, source, output, outUri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                // A success with a null or empty URI also leaves imagePath and the preview
                // untouched.
                if (outUri != null && !Utils.isEmptyString(outUri.toString())) {
                    imagePath = outUri.path
                    Utils.setImageFromUri(
                        this@AddCoachActivityKt,
                        outUri,
                        binding.imgVPlayerProfilePicture,
                        true,
                        true
                    )
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                this@AddCoachActivityKt.showBottomErrorBar("input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                this@AddCoachActivityKt.showBottomErrorBar("output file error")
            }
        }
    }


    /**
     * Builds the request with player id 0, where updateCoach passes the existing playerId, and
     * keeps the progress dialog until the callback runs. On success, the service_id from the
     * response keys the photo upload; without a photo the screen finishes at once with RESULT_OK.
     */
    fun addCoach() {
        var addCoachToAcademyRequest: AddCoachToAcademyRequest = AddCoachToAcademyRequest(
            binding.edtPlayerName.text.toString(),
            cityId,
            academyId,
            0,
            binding.etPhoneNumber.text.toString(),
            binding.edtAboutCoach.text.toString()
        )

        var dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "create_tournament_registration",
            NorviRex.apiClient.addCoachToAcademy(Utils.udid(this@AddCoachActivityKt), NorviRex.getApp().accessToken, addCoachToAcademyRequest),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        this@AddCoachActivityKt.showBottomErrorBar(err.message)
                    } else {
                        // A null err is taken to mean a non-null response.
                        val jsonObject = response!!.jsonObject
                        Logger.d("Response$jsonObject")
                        var serviceId = jsonObject.optInt("service_id")
                        if (Utils.isEmptyString(imagePath)) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            uploadCoachProfilePic(serviceId)
                        }

                    }
                }
            }
        )
    }

    /**
     * Same request shape as addCoach but with coach.playerId. It also shows the server's "message"
     * as a toast, and the photo upload is keyed by that playerId rather than a returned
     * service_id.
     */
    fun updateCoach() {
        var addCoachToAcademyRequest: AddCoachToAcademyRequest = AddCoachToAcademyRequest(
            binding.edtPlayerName.text.toString(),
            cityId,
            academyId,
            coach!!.playerId,
            binding.etPhoneNumber.text.toString(),
            binding.edtAboutCoach.text.toString()
        )
        var dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "create_tournament_registration",
            NorviRex.apiClient.updateCoachDetail(Utils.udid(this@AddCoachActivityKt), NorviRex.getApp().accessToken, addCoachToAcademyRequest),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        this@AddCoachActivityKt.showBottomErrorBar(err.message)
                    } else {
                        val jsonObject = response!!.jsonObject
                        Logger.d("Response$jsonObject")
                        Utils.showToast(this@AddCoachActivityKt, jsonObject.optString("message"), 2, false)
                        if (Utils.isEmptyString(imagePath)) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            uploadCoachProfilePic(coach!!.playerId)
                        }


                    }
                }
            }
        )
    }

    /**
     * Sends imagePath as a multipart part; `!!` relies on callers checking imagePath first. Guest
     * users send a null token; others send currentUser's own token, unlike the app-level
     * accessToken used by add and update. serviceId fills its single positional slot and every
     * other slot is null. On failure the screen stays open with an error bar, while the record
     * saved by the preceding request remains.
     */
    fun uploadCoachProfilePic(serviceId: Int) {
        var file: File = File(imagePath!!)

        val body = ProgressRequestBody.createMultipartBodyPart(
            file,
            null
        )

        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                null,
                null,
                null,
                null,
                null,
                serviceId,
                null,
                null,
                null,
                null,
                null,
                null,
                body
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, jsonResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        this@AddCoachActivityKt.showBottomErrorBar(err.message)
                    } else {
                        // The success path treats the response data as a Gson JsonObject, logs it
                        // and then finishes with RESULT_OK.
                        val jsonObject = jsonResponse?.data as JsonObject
                        Logger.d("JSON $jsonObject")
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /**
     * Only RESULT_OK results reach the selector and cropper, so canceled picks or crops are
     * dropped here; both receive every OK result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * The camera goes through the permission check; the gallery needs none here.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // The pick is sized to 1000x1000 before the cropper reduces it to 800x800.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onVideoClick() {

    }

    override fun onMultiPhotoClick() {

    }

    /**
     * Opens the photo source chooser; this activity is both the context and the OnPhotoSelect
     * listener that gets the camera or gallery choice.
     */
    fun selectImage() {
        Utils.selectImage(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    /**
     * Runs only once camera permission is held, either from checkCameraPermission or from the
     * permission result.
     */
    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Shows an explanatory dialog first; the system prompt is requested only when the clicked view
     * is btnAction, and any other button does nothing here.
     */
    fun requestCameraPermission() {
        val onClickListener = View.OnClickListener { v ->
            if (v.id == R.id.btnAction) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA
                )
            }
        }
        Utils.showNewPermission(
            this,
            R.drawable.camera_graphic,
            getString(R.string.permission_title),
            getString(R.string.camera_permission_msg),
            getString(R.string.im_ok),
            getString(R.string.not_now),
            onClickListener,
            false
        )
    }

    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Home hides the keyboard and finishes; every item, home included, is still passed to super.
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
     * Pending pick and crop state is saved with the activity; this needs initPicker to have run in
     * onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector!!.onSaveInstanceState(outState)
        mImageCropper!!.onSaveInstanceState(outState)
    }

    /**
     * onRestoreInstanceState runs after onCreate, so both helpers already exist.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
        mImageCropper!!.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * A camera result needs exactly one grant entry that is granted; anything else shows an error
     * bar. Every other request code goes to the selector.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                this@AddCoachActivityKt.showBottomErrorBar("You need to grant camera permission to use camera")
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }
}
