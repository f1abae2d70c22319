/*
 * Lets a marketplace seller edit the profile passed in through the "seller_info" extra: name,
 * email, website and city are editable, the mobile number is locked, and the photo can be replaced
 * from the camera or gallery. A picked image goes from ImageFileSelector to ImageCropper, and the
 * cropped file is uploaded at once, with the returned URL stored on the model. Update validates
 * the form, resolves the typed city name to an id through the local database, posts the change,
 * copies the edited values into the model and returns it with RESULT_OK. City suggestions need
 * locally stored cities; when there are none, a metadata sync job is queued and SyncReceiver
 * rebuilds the list once the sync broadcast arrives. initPicker must run in onCreate before any
 * picker, result or state callback, because those use the selector and cropper with !!.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.request.UpdateSellerProfileRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawMyProfileInfoBinding
import com.norvirex.norvirex.marketplace.model.MarketPlaceProfileModel
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.json.JSONException
import org.json.JSONObject

/**
 * The suppression covers deprecated platform APIs used here, such as ProgressDialog, Bundle.get,
 * onBackPressed and onActivityResult.
 */
@Suppress("DEPRECATION")
public class EditSellerProfileActivityKt : BaseActivity(), OnPhotoSelect {

    private lateinit var binding: RawMyProfileInfoBinding
    /**
     * Holds the file returned by the selector while it is being cropped; the cropper callback
     * clears it whatever the result.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Path of the last cropped image; non-null means a new photo was chosen in this session, and
     * onBackPressed then returns the model to the caller.
     */
    private var imagePath: String? = null
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    private var marketPlaceProfileModel: MarketPlaceProfileModel? = null
    private var sellerId: Int = 0
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult forwards any other
     * code to the image selector.
     */
    private val REQUEST_CAMERA = 23
    private var sBattingType: String? = "LHB"
    private var bowlingTypeId: String? = ""
    private var receiver: SyncReceiver? = null
    /**
     * Starts at 1, is replaced by the model's city, then by an autocomplete pick, and finally by a
     * database lookup of the typed text just before submitting.
     */
    private var cityId = 1
    /**
     * Shown while the metadata sync runs and dismissed by SyncReceiver.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RawMyProfileInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0F
        setTitle(getString(R.string.edit_profile))
        // Fields and the city list are filled before the picker and click handlers are wired up.
        initUserData()

        initPicker()
        bindWidgetEventHandler()
    }

    override fun getTheme(): Resources.Theme {
        return super.getTheme()
    }

    private fun initUserData() {
        binding.tvChangeMobile.visibility = View.GONE
        binding.tvChangeEmail.visibility = View.GONE
        if (intent != null && intent.hasExtra("seller_info")) {
            val bundle: Bundle? = intent.extras
            // The cast is to a nullable type, so a missing value stays null, but a value of
            // another type would throw ClassCastException.
            marketPlaceProfileModel = bundle?.get("seller_info") as MarketPlaceProfileModel?
        }

        // Without a model the fields stay empty, and the update button does nothing because its
        // handler checks for the model too.
        if (marketPlaceProfileModel != null) {

            binding.rltProfilePhoto.visibility = View.VISIBLE
            // Both this !! and the one on cityId below throw if the incoming model lacks the
            // value.
            sellerId = marketPlaceProfileModel!!.sellerId!!
            // The lambda trims every character up to and including space from both ends, so a name
            // like "  Ann \t" shows as "Ann".
            binding.edtName.setText(marketPlaceProfileModel!!.name?.trim { it <= ' ' })
            binding.edtName.setSelection(binding.edtName.text.toString().length)
            binding.edtEmail.setText(marketPlaceProfileModel!!.email)
            binding.edtMobile.setText(marketPlaceProfileModel!!.mobile)
            binding.edtWebsite.setText(marketPlaceProfileModel!!.website)
            // The mobile number is shown but cannot be focused or edited, yet it is still sent
            // back unchanged in the update request.
            binding.edtMobile.isFocusable = false
            binding.edtMobile.isEnabled = false

            cityId = marketPlaceProfileModel!!.cityId!!
            if (Utils.isEmptyString(marketPlaceProfileModel!!.profilePhoto)) {
                binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                // The last argument picks the image folder: "user_profile/" when
                // isUserProfilePhoto is 1, and "marketplace_seller/" when it is null, 0 or any
                // other value.
                Utils.setImageFromUrl(
                    this,
                    marketPlaceProfileModel!!.profilePhoto,
                    binding.imgVPlayerProfilePicture,
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    if (marketPlaceProfileModel != null && marketPlaceProfileModel!!.isUserProfilePhoto != null
                        && marketPlaceProfileModel!!.isUserProfilePhoto == 1
                    ) "user_profile/" else "marketplace_seller/"
                )
            }
        }
        // Must come after cityId is taken from the model, because the adapter pre-fills the city
        // whose id matches it.
        setAdapterForCityTown()

        // The layout is shared with a player profile screen, so player-only rows are hidden and
        // the website field is shown.
        binding.ilWebsite.visibility = View.VISIBLE
        binding.rtlDOB.visibility = View.GONE
        binding.lnrPlayerInfo.visibility = View.GONE
    }

    private fun updateMarketUserApiCall(){
        val firebaseAnalytics = FirebaseHelper.getInstance(this)
        // Records the typed city as an analytics user property before the request is sent.
        firebaseAnalytics.setUserProperty("City", binding.edtLocation.text.toString())
        val db = NorviRex.getApp().database
        // Re-resolving from the text makes the typed name win over an earlier autocomplete pick;
        // isValid has already rejected names that resolve to 0.
        cityId = db.getCityIdFromCity(binding.edtLocation.text.toString())
        // Falls back to -1 without a model, though the update button only calls this when a model
        // exists.
        val sellerId = marketPlaceProfileModel?.sellerId ?: -1
        // The city id is sent as a string, so cityId 12 goes out as "12".
        val request = UpdateSellerProfileRequest(
            sellerId, binding.edtName.text.toString().trim { it <= ' ' }, "" + cityId,
            binding.edtMobile.text.toString(), binding.edtEmail.text.toString(),binding.edtWebsite.text.toString()
        )
        var dialog = Utils.showProgress(this, true)
        // The "updateSellerProfile" tag lets onStop cancel this call.
        ApiCallManager.enqueue("updateSellerProfile",
            NorviRex.apiClient.updateSellerProfile(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The dialog is hidden first so it closes on both the error and the success
                    // branch.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@EditSellerProfileActivityKt, err.message)
                    } else {
                        // Assumes a successful response always carries a JsonObject in data;
                        // anything else throws here.
                        val dataJson = response!!.data as JsonObject
                        Logger.d("JSON $dataJson")

                        try {
                            // Re-parsing into org.json allows optString, which gives "" instead of
                            // throwing when "message" is absent.
                            val jsonObject = JSONObject(dataJson.toString())
                            Utils.showToast(this@EditSellerProfileActivityKt, jsonObject.optString("message"), 2, false)
                            // The edited values are copied into the model so the caller sees them
                            // without refetching; profilePhoto was already set by the upload.
                            if(marketPlaceProfileModel != null){
                                val intent = Intent()

                                marketPlaceProfileModel?.name = binding.edtName.text.toString()
                                marketPlaceProfileModel?.cityId = cityId
                                marketPlaceProfileModel?.cityName = binding.edtLocation.text.toString()
                                marketPlaceProfileModel?.email = binding.edtEmail.text.toString()
                                marketPlaceProfileModel?.mobile = binding.edtMobile.text.toString()
                                marketPlaceProfileModel?.website = binding.edtWebsite.text.toString()

                                intent.putExtra("seller_info", marketPlaceProfileModel)
                                setResult(RESULT_OK, intent)
                            }
                            // Closes only after a parsed success; a JSONException skips finish and
                            // leaves the screen open.
                            finish()

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun setAdapterForCityTown() {
        val db = NorviRex.getApp().database
        val cities = db.cities
        // With no cities stored there is nothing to suggest, so the sync time is zeroed, the
        // metadata job is queued, a dialog is shown, and the method returns until SyncReceiver
        // calls it again.
        if (cities.size == 0) {
            var prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            prefs!!.putLong("sync_date_time", 0)

            val metadataIntent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, metadataIntent)

            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // The null check keeps the receiver from being registered twice when this runs again
            // while the city table is still empty.
            if (receiver == null) {
                receiver = SyncReceiver()
                val localBroadcastManager = LocalBroadcastManager.getInstance(this)
                localBroadcastManager.registerReceiver(
                    receiver!!,
                    IntentFilter("intent_action_metadata_sync")
                )
            }
            return
        }
        // items is filled in the same order as cities, one name per city.
        val items = arrayOfNulls<String>(cities.size)
        for (i in cities.indices) {
            items[i] = cities[i].cityName

            // Pre-fills the field with the model's city and puts the cursor after its name.
            if (cities[i].pkCityId == cityId) {
                binding.edtLocation.setText(cities[i].cityName)
                cityId = cities[i].pkCityId
                binding.edtLocation.setSelection(cities[i].cityName.length)
            }
        }

        val adapter =
            ArrayAdapter(this, R.layout.raw_autocomplete_city_item, items)
        // Suggestions appear only after two characters have been typed.
        binding.edtLocation.threshold = 2
        binding.edtLocation.setAdapter(adapter)
        // position refers to the filtered suggestion list, so the id is found by a
        // case-insensitive match on the chosen name instead of cities[position]; if two cities
        // share a name, the last match wins.
        binding.edtLocation.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                for (city in cities) {
                    val item = adapter.getItem(position)!!
                    if (item.equals(city.cityName, true)) {
                        cityId = city.pkCityId
                    }
                }
            }
    }

    /**
     * Unregistering in onDestroy means a sync broadcast arriving while the screen is paused is
     * still received.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            // Cleared after unregistering so the reference cannot be unregistered a second time.
            localBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                // An empty path from the selector is reported the same way as a selection error.
                if (!Utils.isEmptyString(file)) {
                    mCurrentSelectFile = File(file)
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")

                    // Each picked image is cropped to a square scaled to 800 by 800 pixels.
                    mImageCropper!!.setOutPut(800, 800)
                    mImageCropper!!.setOutPutAspect(1, 1)
                    mImageCropper!!.setScale(true)
                    mImageCropper!!.cropImage(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(this@EditSellerProfileActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(this@EditSellerProfileActivityKt, "select image file error")
            }
        })

        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback { result, mCropFile, mInputFile, mOutPutFileUri ->
            mCurrentSelectFile = null
            // Results other than success and the two error cases listed are ignored without a
            // message.
            if (result == ImageCropper.CropperResult.success) {
                if (mOutPutFileUri != null && !Utils.isEmptyString(mOutPutFileUri.toString())) {
                    // imagePath is set before the upload starts because uploadPlayerProfilePic
                    // reads it; the preview is shown while the upload runs.
                    imagePath = mOutPutFileUri.path
                    uploadPlayerProfilePic()
                    Utils.setImageFromUri(
                        this@EditSellerProfileActivityKt,
                        mOutPutFileUri,
                        binding.imgVPlayerProfilePicture,
                        true,
                        true
                    )
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@EditSellerProfileActivityKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@EditSellerProfileActivityKt, "output file error")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through onBackPressed so the same result logic runs as for the back key.
        if (item.itemId == android.R.id.home) {
            Utils.hideSoftKeyboard(this)
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // After a new photo, the model is returned with RESULT_OK, including the new URL if the
        // upload has finished; otherwise the screen closes with no result set.
        if (imagePath != null) {
            val intent = Intent()
            intent.putExtra("seller_info", marketPlaceProfileModel)
            setResult(RESULT_OK, intent)
            Utils.finishActivitySlide(this)
        } else {
            Utils.finishActivitySlide(this)
        }
    }


    private fun uploadPlayerProfilePic() {
        // imagePath is always set by the cropper callback just before this is called.
        val fileToUpload = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        var dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                null, null, null,
                null, null, null, null, null, null, null,
                marketPlaceProfileModel?.sellerId,
                null,
                fileToUpload
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@EditSellerProfileActivityKt, err.message)
                    } else {
                        val dataJson = response!!.data as JsonObject
                        Logger.d("uploadPlayerProfilePic $dataJson")

                        try {
                            val jsonObject = JSONObject(dataJson.toString())
                            // optString stores "" when the response has no "url".
                            if (marketPlaceProfileModel != null) {
                                marketPlaceProfileModel?.profilePhoto = jsonObject.optString("url")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results reach the two helpers, so a cancelled camera or gallery intent
        // leaves them untouched.
        if (resultCode == RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        // The selector returns up to 1000 by 1000, which the cropper then reduces to 800 by 800.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    /**
     * Multi-photo and video choices are accepted from the chooser but do nothing on this screen.
     */
    override fun onMultiPhotoClick() {

    }

    override fun onVideoClick() {

    }

    /**
     * Shows the photo source chooser with this activity as the OnPhotoSelect callback, leading to
     * onCameraClick or onGalleryClick.
     */
    private fun selectImage() {
        Utils.selectImage(
            this,
            this,
            false,
            getString(R.string.title_select_photo)
        )
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    private fun requestCameraPermission() {
        // The system prompt is requested only when the explanation screen's action button is
        // tapped; declining there leaves the request unmade.
        val listener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                //request permission
                ActivityCompat.requestPermissions(
                    this@EditSellerProfileActivityKt,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA
                )
            }
        }
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), listener,false)
    }

    internal fun checkCameraPermission() {
        // With the permission already granted, the camera opens straight away without the
        // explanation screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving and restoring the helpers' state lets a pick or crop in progress survive
        // recreation of the activity.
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
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // Counts as granted only when exactly one result comes back and it is
            // PERMISSION_GRANTED.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(
                    this@EditSellerProfileActivityKt,
                    "You need to grant camera permission to use camera"
                )
            }
        } else {
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun bindWidgetEventHandler() {
        binding.imgVPlayerProfilePicture.setOnClickListener {
            // Clearing imagePath means back returns no result unless a new crop completes.
            imagePath = null
            selectImage()
        }

        binding.btnUpdate.setOnClickListener {
            // The update is sent only when validation passes and a model was supplied.
            if ((isValid())) {
                if ((marketPlaceProfileModel != null)) {
                    updateMarketUserApiCall()
                }
            }
        }

        binding.rtlPin.visibility = View.GONE
    }

    private fun focusOnView(editView: View) {
        // Posting waits for layout so bottom holds its final value before scrolling.
        binding.nestedScrollView.post {
            binding.nestedScrollView.scrollTo(0, editView.bottom)
        }
    }

    /**
     * Checks run in order (network, non-empty name, name format, email when given, known city),
     * and the first failure shows its message and returns false.
     */
    private fun isValid(): Boolean {
        if (!Utils.isNetworkAvailable(this)) {
            showBottomErrorBar(this, getString(R.string.alert_no_internet_found))
            return false
        }


        if (Utils.isEmptyString(binding.edtName.text.toString())) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_name))
            return false
        }

        if (!Utils.isNameValid(binding.edtName.text.toString())) {
            focusOnView(binding.edtName)
            binding.edtName.requestFocus()
            showBottomErrorBar(this, getString(R.string.error_please_valid_name))
            return false
        }


        // Email is optional: an empty field passes, and only a non-empty one must be valid.
        if (!Utils.isEmptyString(binding.edtEmail.text.toString()) && !Utils.isEmailValid(binding.edtEmail.text.toString())) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid_email))
            return false
        }

        // The city must match a stored name; getCityIdFromCity returning 0 is treated as not
        // found.
        if (Utils.isEmptyString(binding.edtLocation.text.toString())
            || NorviRex.getApp().database.getCityIdFromCity(binding.edtLocation.text.toString()) == 0
        ) {
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid_location))
            return false
        }


        return true
    }

    override fun onStop() {
        // Cancelling by tag on stop drops any upload or update still in flight, together with
        // their callbacks, even when the screen is only sent to the background.
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("updateSellerProfile")
        super.onStop()
    }

    /**
     * Registered only when the city table was empty, and it rebuilds the suggestions once the
     * metadata sync broadcast arrives.
     */
    private inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Ignored while finishing; otherwise the dialog is dismissed, and if cities are still
            // missing, setAdapterForCityTown queues another sync and shows a new dialog.
            if (!this@EditSellerProfileActivityKt.isFinishing) {
                if (progressDialog != null && progressDialog != null) {
                    progressDialog!!.dismiss()
                }

                setAdapterForCityTown()
            }
        }
    }

}
