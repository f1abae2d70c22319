/*
 * Lets the user edit a tournament organiser's profile: name, served cities, description, contact
 * permission and photo. The details come either as a parcel in the launching intent or from an API
 * fetch by id, and both paths fill the form through setCoachData. The city field is a
 * comma-tokenised autocomplete built from the local cities table. If that table is empty, a
 * metadata sync is queued, and a local broadcast receiver rebuilds the adapter when the sync
 * reports back. Saving validates the form and posts the text fields; only when a cropped photo
 * exists does it upload that photo before returning RESULT_OK.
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
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUpdateOrganiserBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.City
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.io.File
import java.util.Arrays

/**
 * Implements OnPhotoSelect so the shared image chooser can call back into onCameraClick and
 * onGalleryClick. The picker flow runs from ImageFileSelector into ImageCropper.
 */
class UpdateOrganiserActivityKt : BaseActivity(), OnPhotoSelect {
    lateinit var binding: ActivityUpdateOrganiserBinding
    /**
     * Request code used only for the camera permission prompt; any other permission result is
     * handed to the file selector in onRequestPermissionsResult.
     */
    private val REQUEST_CAMERA = 23
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    /**
     * Holds the picked file between selection and cropping; the crop callback clears it on every
     * result.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Non-null only while registered. onResume checks for null together with a showing dialog to
     * detect a sync that onPause interrupted.
     */
    private var receiver: SyncReceiver? = null
    /**
     * The metadata-sync wait dialog, separate from the local dialogs the API calls create and hide
     * themselves.
     */
    private var progressDialog: ProgressDialog? = null
    private var cityAdapter: ArrayAdapter<String>? = null
    /**
     * Supplies serviceId to both the update and the photo upload, so it must be filled by the
     * intent or the fetch before Update is pressed.
     */
    var bookGroundModel: BookGroundModel? = null
    /**
     * Path of the cropped output; a non-empty value makes a successful update go on to the photo
     * upload.
     */
    private var imagePath: String? = null
    /**
     * Set only from the "ecosystemId" extra and falls back to 0 when the key is absent.
     */
    private var tournamentOrganiserId: Int? = 0
    /**
     * Filled from the database in setAdapterForCityTown; selectedCitiesArray matches typed names
     * against it.
     */
    private var cities: ArrayList<City>? = ArrayList()


    /**
     * Get list of distinct cities entered in the city field
     *
     */
    val citiesAdded: Collection<String>
        get() {
            // Trimming first and then dropping trailing empties removes the blank token left by
            // the trailing separator, e.g. "Pune , Delhi, Pune, " gives ["Pune", "Delhi", "Pune"].
            val cities = binding.atCity.text.toString().trim { it <= ' ' }.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val list = ArrayList<String>(Arrays.asList(*cities))
            Logger.d("list before sort $list")

            val newList = ArrayList<String>()
            // Keeps the first occurrence and the original order. The comparison is case-sensitive,
            // so "Pune" and "pune" both survive.
            for (element in list) {
                // If this element is not present in newList
                // then add it
                if (!newList.contains(element)) {

                    newList.add(element)
                }
            }
            Logger.d("list after sort $newList")
            // For the example above this returns ["Pune", "Delhi"].
            return newList
        }

    /**
     * Get comma separated city id string
     *
     */
    val selectedCitiesArray: String
        get() {

            // Same split as citiesAdded, so both getters see identical tokens.
            val cities = binding.atCity.text.toString().trim { it <= ' ' }.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val list = ArrayList(Arrays.asList(*cities))

            var citiesId = ""

            // For each typed name in order, the first table city whose name matches ignoring case
            // adds its id. Unmatched names are skipped and repeats are not collapsed, so "Pune,
            // Delhi" with ids 4 and 7 gives "4,7".
            for (i in list.indices) {
                for (city in this.cities!!) {
                    if (list[i].equals(city.cityName, ignoreCase = true)) {
                        // The first id is written without a separator, so the result has no
                        // leading comma; it stays empty when nothing matches.
                        if (citiesId.isEmpty())
                            citiesId = city.pkCityId.toString()
                        else
                            citiesId += "," + city.pkCityId
                        break
                    }
                }
            }


            return citiesId
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityUpdateOrganiserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.edit_profile)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        // The parcel path fills the form at once, while the id path fills it after the fetch
        // returns. With neither extra, bookGroundModel stays null and the form stays blank.
        if (intent.hasExtra("ORGANIZER")) {
            bookGroundModel = intent.getParcelableExtra("ORGANIZER")
            setCoachData()
        } else if (intent.hasExtra("ecosystemId")) {
            val extras = intent.extras
            tournamentOrganiserId = extras?.getInt("ecosystemId", 0)
            getServiceDetailsApi()
        }

        // initPicker must run here because onSaveInstanceState, onActivityResult and the chooser
        // callbacks all dereference the selector and the cropper.
        setAdapterForCityTown()
        initPicker()
        bindWidgetEventHandler()
    }

    /**
     * Set the trimmed city names back into the city field
     *
     */
    fun removeDuplicates(hs: ArrayList<String>) {
        // Each trimmed name is followed by ", ", so ["Pune", "Delhi"] becomes "Pune, Delhi, ". The
        // trailing separator leaves the field ready for the next token, and the caret is moved to
        // the end.
        Logger.d("remove list $hs")
        val displayValues = StringBuilder()
        for (value in hs) {
            displayValues.append(value.trim { it <= ' ' }).append(", ")
        }

        binding.atCity.setText(displayValues.toString())
        binding.atCity.setSelection(displayValues.toString().length)
        Logger.d("remove duplicate $displayValues")
    }

    /**
     * performs organiser detail validations
     *
     */
    fun validate(): Boolean {
        // Checks run in order and stop at the first failure, which sets that field's error and
        // focus. The description and the contact flag are never checked.
        val name = binding.etName.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            binding.inputPlayerName.error = getString(R.string.error_please_enter_name)
            binding.etName.requestFocus()
            return false
        } else if (!Utils.isNameValid(name)) {
            binding.inputPlayerName.error = getString(R.string.error_please_valid_name)
            binding.etName.requestFocus()
            return false
        } else if (!Utils.isValidMobileNumber(binding.etPhoneNumber.text.toString())) {
            binding.ilPhoneNumber.error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return false
        } else if (TextUtils.isEmpty(binding.atCity.text.toString().trim { it <= ' ' })) {
            binding.ilCity.error = getString(R.string.error_Please_enter_city_town)
            binding.atCity.requestFocus()
            return false
        }
        return true

    }


    /**
     * Fetches the organiser by tournamentOrganiserId and fills the form. The progress dialog is
     * hidden on every path: on an API error, on a null object, and after parsing whether or not it
     * threw.
     */
    fun getServiceDetailsApi() {
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getTournamentOrganizerDetails", NorviRex.apiClient.getTournamentOrganizerDetails(Utils.udid(this), NorviRex.getApp().accessToken, tournamentOrganiserId!!), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(progressDialog)
                    Logger.d("err $err")
                    val errMsg = err.message
                    showBottomErrorBar(this@UpdateOrganiserActivityKt, errMsg)
                    return
                }

                Logger.d("getTournamentOrganizerDetails $response")

                val obj = response!!.jsonObject
                if (obj == null) {
                    Utils.hideProgress(progressDialog)
                    showBottomErrorBar(this@UpdateOrganiserActivityKt, "Please try again.")
                    return
                }
                // A parse failure is logged and reported, and the screen is closed so no update
                // is sent with incomplete details.
                try {
                    // A fresh model is built, so no values from an earlier model mix into the
                    // fetched data.
                    bookGroundModel = BookGroundModel()
                    bookGroundModel?.setTournamentData(obj)

                    setCoachData()

                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.showToast(this@UpdateOrganiserActivityKt, "Please try again.", 2, false)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.showToast(this@UpdateOrganiserActivityKt, "Please try again.", 2, false)
                    finish()
                }

                // Also reached after a caught parse failure, so the dialog is hidden even though
                // finish() was already called.
                Utils.hideProgress(progressDialog)
            }
        })
    }

    /**
     * bind widget and add event handlers
     *
     */
    fun bindWidgetEventHandler() {
        //add city town from auto complete
        binding.atCity.setOnItemClickListener { parent, view, position, id ->

            //get list from string aaray
            val list = ArrayList<String>()
            // When a suggestion is chosen, the tokenizer has already appended it. Rebuilding the
            // text from the distinct list collapses a city picked twice.
            list.addAll(citiesAdded)
            removeDuplicates(list)
        }

        /**
         * upload photo
         */
        binding.tvAddPhoto.setOnClickListener {
            selectImage()
        }

        /**
         * upload photo
         */
        binding.imgVPlayerProfilePicture.setOnClickListener {
            selectImage()
        }


        binding.btnUpdate.setOnClickListener {
            // The update request is only sent once every validate() check passes.
            if (validate())
                updateCoach()
        }


        binding.btnCancel.setOnClickListener {
            finish()
        }

        binding.tvContact.setOnClickListener { v ->
            try {
                // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. The
                // catch handles devices with no app for the intent by showing the error bar.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.cric_contact)))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val msg = getString(R.string.error_device_not_supported)
                showBottomErrorBar(this@UpdateOrganiserActivityKt, msg)
            }
        }

    }

    /**
     * get city listing from cities table for set adapter in autocomplete textview
     *
     */
    fun setAdapterForCityTown() {

        //show proper message if some issue in city meta data sync
        cities = NorviRex.getApp().database.cities
        // On an empty table, the sync timestamp is reset and a metadata job is queued. A wait
        // dialog is shown and the receiver is registered once. The method then returns without an
        // adapter; the receiver calls it again when the sync broadcasts.
        if (cities != null && cities!!.size == 0) {

            //set last sync date for load city meta data for proper sync
            val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            preferenceUtil.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this@UpdateOrganiserActivityKt, Intent(this@UpdateOrganiserActivityKt, MetaDataIntentJobService::class.java))

            //show please wait dialog
            progressDialog = Utils.showProgress(this@UpdateOrganiserActivityKt, getString(R.string.loadin_meta_data), false)

            if (receiver == null) {
                receiver = SyncReceiver()

                // The filter action has to match the action the metadata sync broadcasts, or the
                // dialog is never dismissed by the receiver.
                LocalBroadcastManager.getInstance(this@UpdateOrganiserActivityKt).registerReceiver(
                        receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }

        Logger.d("city size " + this.cities!!.size)
        val cityList = this.cities!!
        // Names are copied in table order, so adapter position i corresponds to cities[i].
        val citiesArray = arrayOfNulls<String>(this.cities!!.size)
        for (i in citiesArray.indices) {
            citiesArray[i] = cityList[i].cityName
        }

        cityAdapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, citiesArray)

        // A threshold of 0, together with the focus and click listeners below, shows the full list
        // before anything is typed.
        binding.atCity.threshold = 0
        binding.atCity.setAdapter(cityAdapter)
        // The comma tokenizer completes only the current token and appends ", ", which is what
        // lets several cities be entered.
        binding.atCity.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())

        // Casts to the project's own MultiAutoCompleteTextView, so the layout must use that view
        // type or the cast throws.
        binding.atCity.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> (v as com.norvirex.android.view.MultiAutoCompleteTextView).showDropDown() }
        binding.atCity.setOnClickListener { v -> (v as com.norvirex.android.view.MultiAutoCompleteTextView).showDropDown() }

    }

    override fun onResume() {
        super.onResume()
        // A sync that was still pending when the receiver was removed is checked again here.
        if (receiver == null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            // This re-reads the table. If it is still empty, the method registers a new receiver
            // and shows the wait dialog again.
            setAdapterForCityTown()
        }
    }

    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            // Nulling the field lets the next setAdapterForCityTown register afresh. Broadcasts
            // sent while paused are missed, which is why onResume checks again.
            LocalBroadcastManager.getInstance(this@UpdateOrganiserActivityKt).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * Fills the form from bookGroundModel. The phone field is disabled, so the loaded number
     * cannot be edited. A trailing ", " is added to the city text so the tokenizer starts a new
     * entry.
     */
    fun setCoachData() {
        binding.etName.setText(bookGroundModel!!.name)
        binding.etPhoneNumber.setText(bookGroundModel!!.getpMobile())
        binding.etPhoneNumber.isEnabled = false
        binding.atCity.setText(bookGroundModel!!.cities.toString() + ", ")
        binding.edtAboutCoach.setText(bookGroundModel!!.description)
        binding.cbContact.isChecked = bookGroundModel!!.isAllowContact

        Utils.setImageFromUrl(this, bookGroundModel!!.profilePhoto, binding.imgVPlayerProfilePicture, true, true, -1, false, null, "m", "tournament_organizer/")

    }

    fun initPicker() {
        //init selector
        mImageFileSelector = ImageFileSelector(this)
        // After a pick, the file goes straight to the cropper with an 800x800 square output. The
        // cropper is assigned below, but its callback only fires later, so the reference is set by
        // then.
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String?) {
                if (!Utils.isEmptyString(file) && file != null) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(this@UpdateOrganiserActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(this@UpdateOrganiserActivityKt, "select image file error")
            }
        })

        //init cropper
        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback { result, inFile, outFile, outUri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (outUri != null && !Utils.isEmptyString(outUri.toString())) {
                    // imagePath changes only on a successful crop with a non-empty uri; crop
                    // errors keep any earlier path.
                    imagePath = outUri.path

                    //load image
                    Utils.setImageFromUri(this@UpdateOrganiserActivityKt, outUri, binding.imgVPlayerProfilePicture, true, true)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@UpdateOrganiserActivityKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@UpdateOrganiserActivityKt, "output file error")
            }
        }


    }

    fun updateCoach() {
        val request = JsonObject()
        // Sends the organiser id, the name, the resolved city ids, the description and the contact
        // flag as 1 or 0. The disabled phone number is not included.
        request.addProperty("tournament_organizer_id", bookGroundModel!!.serviceId)
        request.addProperty("name", binding.etName.text.toString())
        request.addProperty("city_ids", selectedCitiesArray)
        request.addProperty("note", binding.edtAboutCoach.text.toString())
        request.addProperty("is_allow_contact", if (binding.cbContact.isChecked) 1 else 0)
        Logger.d("request $request")
        val dialog = Utils.showProgress(this@UpdateOrganiserActivityKt, true)
        ApiCallManager.enqueue("updateCoachDetail", NorviRex.apiClient.updateOrganiserDetail(Utils.udid(this@UpdateOrganiserActivityKt), NorviRex.getApp().accessToken, request), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The dialog is hidden first, so it closes on both the error path and the success
                // path.
                Utils.hideProgress(dialog)
                if (err != null) {
                    val errMsg = err.message
                    showBottomErrorBar(this@UpdateOrganiserActivityKt, errMsg)
                    return
                }

                val resObj = response!!.jsonObject
                Logger.d("updateCoachDetail Response$resObj")
                Utils.showToast(this@UpdateOrganiserActivityKt, resObj.optString("message"), 2, false)
                // Without a new photo the screen finishes with RESULT_OK right away; otherwise
                // RESULT_OK waits until the upload succeeds.
                if (Utils.isEmptyString(imagePath)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {

                    uploadCoachProfilePic(bookGroundModel!!.serviceId)
                }
            }

        })
    }

    /**
     * Requires imagePath to be set, which updateCoach guarantees. A guest sends a null token, and
     * any other user sends the current user's token.
     */
    fun uploadCoachProfilePic(serviceId: Int) {
        val file = File(imagePath!!)
        val part = ProgressRequestBody.createMultipartBodyPart(file, null)

        val dialog = Utils.showProgress(this@UpdateOrganiserActivityKt, true)
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this@UpdateOrganiserActivityKt), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken, null, null, null, null, null, null, null, null, null, null, null, serviceId, part), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    val errMsg = err.message
                    showBottomErrorBar(this@UpdateOrganiserActivityKt, errMsg)
                    return
                }

                val resObj = response!!.data as JsonObject

                Logger.d("JSON $resObj")
                // Success is reported only here, after both the profile update and the photo
                // upload have succeeded.
                setResult(Activity.RESULT_OK)
                finish()

            }
        })
    }

    override fun onMultiPhotoClick() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are not forwarded, so an abandoned pick or crop never reaches its
        // callback. Both helpers receive every OK result.
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // Sets the picked image size before launching the gallery; takePicture applies the same
        // size for camera shots.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onVideoClick() {

    }

    /**
     * select image
     */
    fun selectImage() {
        // Opens the shared chooser, with this activity acting as both the context and the
        // OnPhotoSelect listener for the result.
        Utils.selectImage(this@UpdateOrganiserActivityKt, this@UpdateOrganiserActivityKt, false, getString(R.string.title_select_photo))
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * request for camera permission
     */
    fun requestCameraPermission() {

        // Only the action button starts the system prompt; the other dialog button does nothing
        // here.
        val listener = View.OnClickListener { v ->

            if (v.id == R.id.btnAction) {
                //request for permission
                ActivityCompat.requestPermissions(this@UpdateOrganiserActivityKt,
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA)
            }

        }
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
                getString(R.string.im_ok), getString(R.string.not_now), listener, false)
    }

    /**
     * check if camera permission not granted then request for permission and after granting permission and then call task
     * specified
     */
    internal fun checkCameraPermission() {
        // When permission is granted the camera opens directly. Otherwise the explanation dialog
        // comes first, and the outcome arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this@UpdateOrganiserActivityKt, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // The soft keyboard is hidden before finishing; super still runs afterward for every
            // item.
            Utils.hideSoftKeyboard(this@UpdateOrganiserActivityKt)
            finish()

        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the pending pick and crop state so a flow that is under way survives recreation of
        // the activity.
        mImageFileSelector!!.onSaveInstanceState(outState)
        mImageCropper!!.onSaveInstanceState(outState)
    }

    public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector!!.onRestoreInstanceState(savedInstanceState)
        mImageCropper!!.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CAMERA) {
            // Proceeds only when exactly one result came back and it was a grant.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                takePicture()
            } else {
                // Permission request denied
                showBottomErrorBar(this@UpdateOrganiserActivityKt, "You need to grant camera permission to use camera")
            }
        } else {
            // Any other request code belongs to the file selector's own permission requests.
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    //sync receiver
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // A sync that finishes while the activity is closing is ignored, so no dialog or
            // adapter work happens on a dying screen.
            if (!this@UpdateOrganiserActivityKt.isFinishing) {
                progressDialog?.dismiss()
                //set location adapter
                setAdapterForCityTown()
            }
        }
    }

}
