/*
 * Shows a form for registering a live-stream provider, or for editing one when the launching
 * intent carries a positive "ecosystemId". In edit mode the saved record is fetched and fills the
 * form. Saving runs validateFields and then registerStreamProviderApi, which posts the form as
 * JSON. The returned id then drives checkLogoAndUpload and uploadPhoto, which upload the logo and
 * then the cover one after the other before showSuccessAlert closes the screen. Images come from
 * the device through ImageFileSelector and ImageCropper, or from SelectTournamentGalleryKt through
 * onActivityResult. The city picker relies on cached cities and, when none are cached, waits for a
 * metadata sync broadcast.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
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
import com.norvirex.norvirex.databinding.ActivityAddLiveStreamProviderBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.StreamProviderModel
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Date
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import okhttp3.MultipartBody

/**
 * Implements OnPhotoSelect, but only onGalleryClick does anything here; the camera, multi-photo
 * and video callbacks are empty.
 */
class AddLiveStreamProviderActivityKt : BaseActivity(), OnPhotoSelect {

    /**
     * Request codes for the permission prompt, the gallery screen and the text editor. Any other
     * request code that reaches onActivityResult is passed to the selector and the cropper, so
     * these values must not be ones they use.
     */
    companion object {
        const val REQUEST_CAMERA_PERMISSION = 1
        const val REQUEST_SELECT_SERVER = 3
        const val REQUEST_TEXT_EDITOR = 5
    }

    lateinit var binding: ActivityAddLiveStreamProviderBinding
    var mImageFileSelector: ImageFileSelector? = null
    var mImageCropper: ImageCropper? = null
    /**
     * The file the selector returned. It is handed to the cropper and cleared when the crop
     * finishes.
     */
    var mCurrentSelectFile: File? = null
    private var cameraGranted: Boolean = false
    /**
     * Set by each image tap handler before a picker opens. The crop callback and onActivityResult
     * read it to decide whether the result is the logo or the cover.
     */
    var isForLogo: Boolean = false
    /**
     * Becomes true once existing details load in edit mode. validateFields then stops requiring
     * new logo and cover images.
     */
    internal var isUpdateTournament: Boolean = false

    var grounds = ArrayList<Ground>()
    internal var dialog: Dialog? = null
    /**
     * Local path of a newly chosen logo. An empty or null value means no new logo was chosen,
     * which checkLogoAndUpload uses to skip the upload.
     */
    var logoImagePath: String? = ""
    internal var covorImagePath: String? = ""

    var startdate: Date = Date()
    var endDate: Date = Date()

    var cities = ArrayList<City>()
    /**
     * Id of the chosen city. Zero means unresolved, so registerStreamProviderApi tries to match
     * the typed name before it refuses to save.
     */
    private var cityId = 0
    /**
     * Phone length bounds. They default to 10 and are replaced by the per-country bounds from the
     * database when that lookup returns a row.
     */
    var maxLength: Int = 10
    var minLength: Int = 10
    /**
     * Zero for a new provider. It is sent as "update_id", then replaced by the id the add call
     * returns, and that id is used for the media uploads.
     */
    internal var providerId: Int = 0
    /**
     * Permit an image upload only when a new image was picked. They start true for a new provider;
     * checkIsEdit sets them false so images already on the server are not sent again unless
     * replaced.
     */
    var isLogoUpdated = true
    internal var isCoverUpdated = true
    /**
     * Non-null only while registered with LocalBroadcastManager. onPause and onResume use the null
     * check to avoid registering twice or unregistering twice.
     */
    var receiver: SyncReceiver? = null
    /**
     * True from the moment a metadata sync is requested until cities are available, so onResume
     * can resume waiting after a pause.
     */
    private var isSyncPending = false
    /**
     * Copied from the intent in edit mode. isActive is also sent to the details call, and both
     * choose the wording of the success message.
     */
    internal var isPublished: Int = 0
    internal var isActive: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddLiveStreamProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.register_live_stream_provider)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Order matters here. The pickers must exist before any tap can reach them, and
        // checkIsEdit runs last so the loaded values overwrite the user defaults filled in by
        // bindWidgetEventHandler.
        bindWidgetEventHandler()
        initPicker()
        setAdapterForCityTown()
        checkIsEdit()
    }

    /**
     * Wires the image tap targets, pre-fills contact details for signed-in users and connects the
     * save button to validation and submission.
     */
    fun bindWidgetEventHandler() {

        binding.edtAbout.setPadding(10, 8, 10, 10)
        binding.edtAbout.setPlaceholder(getString(R.string.about_live_steam_provider))
        binding.edtAbout.setEditorHeight(100)
        // Typing into the about field directly is turned off. Its decoration-change callback opens
        // TextEditorActivity instead, and the edited HTML comes back through onActivityResult.
        binding.edtAbout.setInputEnabled(false)
        binding.edtAbout.setOnDecorationChangeListener { text, types ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }
        // The circle icon picks the logo. The three other targets below all pick the cover and set
        // isForLogo to false.
        binding.imgCircleIcon.setOnClickListener {
            isForLogo = true
            selectImage(getString(R.string.add_tournament_banner))
        }
        binding.llCover.setOnClickListener {
            isForLogo = false
            selectImage(getString(R.string.add_tournament_banner))
        }
        binding.imgVProfilePicture.setOnClickListener {
            isForLogo = false
            selectImage(getString(R.string.add_tournament_banner))
        }
        binding.layGalleryIconCover.setOnClickListener {
            isForLogo = false
            selectImage(getString(R.string.add_tournament_banner))
        }

        // Guest users get no form and no save button, so none of the submit path can run for them.
        if (NorviRex.getApp().isGuestUser) {
            binding.tournamentScrollView.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {
            val user = NorviRex.getApp().currentUser
            binding.etContactPersonName.setText(user.name)
            binding.etProviderNumber.setText(user.mobile)
            // If the country lookup returns null, the defaults of 10 and 10 stay in force.
            val mobileLength =
                NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(user.countryId)
            if (mobileLength != null) {
                maxLength = mobileLength.mobileMaxLength
                minLength = mobileLength.mobileMinLength
            }
            // The LengthFilter stops typing past maxLength. The lower bound is checked only at
            // save time, in validateFields.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(maxLength)
            binding.etProviderNumber.filters = filterArray

            binding.tournamentScrollView.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }


        // Nothing is sent unless every check in validateFields passes.
        binding.btnSave.setOnClickListener {
            if (validateFields()) {
                registerStreamProviderApi()
            }
        }
    }

    /**
     * Sends the current HTML into the editor so editing continues from it. The result comes back
     * under REQUEST_TEXT_EDITOR.
     */
    fun openEditor() {
        val i = Intent(this, TextEditorActivity::class.java)
        i.putExtra("extra_editor_text", binding.edtAbout.html)
        i.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(i, REQUEST_TEXT_EDITOR)

        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Edit mode needs both the extra to be present and a value above zero. A value of 0 or less
     * leaves the screen in create mode.
     */
    fun checkIsEdit() {
        if (intent.hasExtra("ecosystemId") && intent.getIntExtra(
                "ecosystemId",
                0
            ) > 0
        ) {
            providerId = intent.getIntExtra("ecosystemId", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            isActive = intent.getIntExtra("extra_is_active", 0)
            title = getString(R.string.update_live_stream_provider)
            binding.btnSave.text = getString(R.string.title_update)
            // Clearing both flags means uploads in edit mode only happen for images picked after
            // this point.
            isLogoUpdated = false
            isCoverUpdated = false

            getLiveStreamProviderDetails()
        }
    }

    /**
     * Fetches the provider with zero coordinates and the current isActive value, then copies the
     * response fields into the form. Any error is shown in the bottom bar and leaves the form as
     * it was.
     */
    fun getLiveStreamProviderDetails() {

        val detailsDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getLiveStreamProviderDetails",
            NorviRex.apiClient.getLiveStreamProviderDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken, providerId, 0.0, 0.0, isActive
            ),
            object : CallbackAdapter() {
                // The progress dialog is hidden first, on both success and error.
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(detailsDialog)
                    if (error != null) {
                        Logger.d("getLiveStreamProviderDetails $error")
                        showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", error.message)
                    } else {
                        Logger.d("getLiveStreamProviderDetails $response")
                        // The response JSON is turned back into a string and parsed again with
                        // Gson into StreamProviderModel.
                        val baseDataResponse = response?.jsonObject
                        val streamProviderModel = Gson().fromJson(
                            baseDataResponse.toString(),
                            StreamProviderModel::class.java
                        )

                        Utils.setImageFromUrl(
                            this@AddLiveStreamProviderActivityKt,
                            streamProviderModel.cover,
                            binding.imgVProfilePicture,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "l",
                            "live_stream_provider_cover/"
                        )
                        binding.imgVProfilePicture.visibility = View.VISIBLE
                        // Marks that server images already exist, which lifts the image
                        // requirement in validateFields.
                        isUpdateTournament = true
                        binding.llCover.visibility = View.GONE
                        binding.layGalleryIconCover.visibility = View.VISIBLE

                        Utils.setImageFromUrl(
                            this@AddLiveStreamProviderActivityKt,
                            streamProviderModel.logo,
                            binding.imgCircleIcon,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "s",
                            "live_stream_provider_logo/"
                        )
                        binding.etCompanyName.setText(streamProviderModel.companyName)
                        binding.etAddress.setText(streamProviderModel.address)
                        // setText comes before the cityId assignment on purpose. When the city
                        // text watcher is attached it resets cityId to 0 on every change, so the
                        // reverse order would wipe the loaded id.
                        binding.atCity.setText(streamProviderModel.cityName)
                        cityId = streamProviderModel.cityId ?: 0
                        binding.edtAbout.html = streamProviderModel.aboutUs
                        binding.etProviderNumber.setText(streamProviderModel.mobile)
                        binding.etContactPersonName.setText(streamProviderModel.contactPersonName)
                        binding.etYoutubeLink.setText(streamProviderModel.youtubeLink)
                        binding.etFacebookLink.setText(streamProviderModel.facebookLink)
                        // Keeps only the text before the first slash, for example "500/match"
                        // becomes "500". A value with no slash is kept whole, and a null price
                        // leaves the field empty.
                        val matchAmount = streamProviderModel.pricePerMatch?.split("/")?.get(0)
                        binding.edtMatches.setText(matchAmount ?: "")

                        val dayAmount = streamProviderModel.pricePerDay?.split("/")?.get(0)
                        binding.edtDay.setText(dayAmount ?: "")
                    }
                }
            })
    }

    /**
     * Checks fields in screen order and stops at the first failure. Each failure marks the field,
     * scrolls or focuses it and shows the bottom bar. It returns true only when all checks pass.
     * The Facebook link is not checked.
     */
    fun validateFields(): Boolean {

        // Errors from an earlier attempt are cleared, so only the current first failure is shown.
        binding.ilCompanyName.error = null
        binding.ilAddress.error = null
        binding.ilYoutubeLink.error = null
        binding.ilCity.error = null
        binding.ilContactPersonName.error = null
        binding.ilProviderNumber.error = null

        val companyName = binding.etCompanyName.text.toString().trim()
        if (companyName.isEmpty()) {
            binding.ilCompanyName.error = getString(R.string.error_valid_company_name)
            binding.etCompanyName.requestFocus()
            focusOnView(binding.etCompanyName)
            showBottomErrorBar(this, "", getString(R.string.error_valid_company_name))
            return false
        }

        if (!Utils.isNameValid(companyName)) {
            binding.ilCompanyName.error = getString(R.string.error_please_valid_name)
            binding.etCompanyName.requestFocus()
            focusOnView(binding.etCompanyName)
            showBottomErrorBar(this, "", getString(R.string.error_please_valid_name))
            return false
        }

        val address = binding.etAddress.text.toString().trim()
        if (address.isEmpty()) {
            binding.ilAddress.error = getString(R.string.enter_address)
            binding.etAddress.requestFocus()
            focusOnView(binding.etAddress)
            showBottomErrorBar(this, "", getString(R.string.enter_address))
            return false
        }

        val city = binding.atCity.text.toString().trim()

        if (city.isEmpty()) {
            binding.ilCity.error = getString(R.string.error_valid_city)
            binding.atCity.requestFocus()
            showBottomErrorBar(this, "", getString(R.string.error_valid_city))
            return false
        }


        val contactName = binding.etContactPersonName.text.toString().trim()
        if (contactName.isEmpty()) {
            binding.ilContactPersonName.error = getString(R.string.error_valid_contact_person_name)
            binding.etContactPersonName.requestFocus()
            focusOnView(binding.etContactPersonName)
            showBottomErrorBar(
                this,
                "",
                getString(R.string.error_valid_contact_person_name)
            )
            return false
        }

        if (!Utils.isNameValid(contactName)) {
            binding.ilContactPersonName.error = getString(R.string.error_please_valid_name)
            binding.etContactPersonName.requestFocus()
            showBottomErrorBar(this, "", getString(R.string.error_please_valid_name))
            focusOnView(binding.etContactPersonName)
            return false
        }

        val personNumber = binding.etProviderNumber.text.toString().trim()
        // With bounds of 10 and 10, a 9-digit number fails and a 10-digit number passes. Values of
        // any other length are rejected.
        if (personNumber.length > maxLength || personNumber.length < minLength) {
            binding.ilProviderNumber.error =
                getString(R.string.error_valid_contact_person_number)
            showBottomErrorBar(
                this,
                "",
                getString(R.string.error_valid_contact_person_number)
            )
            focusOnView(binding.etProviderNumber)
            binding.etProviderNumber.requestFocus()
            return false
        }

        // The YouTube link is required. Empty text fails the URLUtil.isValidUrl check.
        if (!URLUtil.isValidUrl(binding.etYoutubeLink.text.toString())) {
            binding.ilYoutubeLink.error =
                getString(R.string.error_valid_url)
            binding.etYoutubeLink.requestFocus()
            showBottomErrorBar(
                this,
                "",
                getString(R.string.error_valid_url)
            )
            focusOnView(binding.etYoutubeLink)
            return false
        }

        // New providers must pick both a logo and a cover. Once edit details have loaded, the
        // images already on the server are enough.
        if (Utils.isEmptyString(logoImagePath) && !isUpdateTournament) {
            val result = getString(R.string.error_logo_validation)
            showBottomErrorBar(this, "", result)
            binding.tournamentScrollView.smoothScrollTo(0, 0)
            return false
        }

        if (Utils.isEmptyString(covorImagePath) && !isUpdateTournament) {
            val result = getString(R.string.error_cover_validation)
            showBottomErrorBar(this, "", result)
            binding.tournamentScrollView.smoothScrollTo(0, 0)
            return false
        }

        // The fees must only be non-empty; their content is not checked as a number.
        val lMatchValue = binding.edtMatches.text.toString().trim()
        if (TextUtils.isEmpty(lMatchValue)) {
            val result = getString(R.string.error_Please_enter_fee_match)
            showBottomErrorBar(this, "", result)
            return false
        }

        val lDayValue = binding.edtDay.text.toString().trim()

        if (TextUtils.isEmpty(lDayValue)) {
            val result = getString(R.string.error_Please_enter_fee_day)
            showBottomErrorBar(this, "", result)
            return false
        }

        binding.ilCompanyName.isErrorEnabled = false
        binding.ilCity.isErrorEnabled = false
        binding.ilContactPersonName.isErrorEnabled = false
        binding.ilProviderNumber.isErrorEnabled = false

        return true
    }

    /**
     * Resolves the city id, builds the JSON request and posts it. On success, the id in the
     * response starts the image upload chain.
     */
    fun registerStreamProviderApi() {

        // If the user typed a city without picking a suggestion, a case-insensitive name match
        // against cities supplies the id. For example, "pune" matches "Pune".
        if (cityId == 0) {
            for (city in cities) {
                if (binding.atCity.text.toString().trim().equals(city.cityName, ignoreCase = true)) {
                    cityId = city.pkCityId
                    break
                }
            }
        }
        // Saving stops here if no city id could be found.
        if (cityId == 0) {
            showBottomErrorBar(this, "", getString(R.string.city_no_available))
            return
        }


        val data = JsonObject()

        // A providerId of 0 in create mode goes out as "update_id"; a positive value is the record
        // being edited.
        data.addProperty("update_id", providerId)
        data.addProperty("company_name", binding.etCompanyName.text.toString())
        data.addProperty("address", binding.etAddress.text.toString())
        data.addProperty("city_id", cityId)
        data.addProperty("contact_person_name", binding.etContactPersonName.text.toString())
        data.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        data.addProperty("mobile", binding.etProviderNumber.text.toString())
        data.addProperty("about_us", binding.edtAbout.html)
        data.addProperty("facebook_link", binding.etFacebookLink.text.toString())
        data.addProperty("youtube_link", binding.etYoutubeLink.text.toString())
        data.addProperty("latitude", 0)
        data.addProperty("longitude", 0)
        data.addProperty("per_match_price", binding.edtMatches.text.toString())
        data.addProperty("per_day_price", binding.edtDay.text.toString())

        Logger.d("request $data")
        // The progress dialog is kept in a field because the upload chain and showSuccessAlert
        // hide it later. Only the error branch below hides it directly.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "addLiveStreamProvider",
            NorviRex.apiClient.addLiveStreamProvider(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                data
            ), object : CallbackAdapter() {
                // On success the dialog stays open while the upload chain runs.
                override fun onApiResponse(error: ErrorResponse?, jsonObject: BaseResponse?) {
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", error.message)
                    } else {
                        val baseDataResponse = jsonObject?.jsonObject
                        Logger.d("addLiveStreamProvider Response$baseDataResponse")
                        // The -1 fallback applies only when the response object is null. Otherwise
                        // the value comes from optInt on "id".
                        providerId = baseDataResponse?.optInt("id") ?: -1
                        checkLogoAndUpload(providerId)
                    }
                }
            })
    }

    /**
     * Fills the city autocomplete from the local database. When the table is empty, it forces a
     * full metadata sync and waits for the "intent_action_metadata_sync" broadcast, which calls
     * this method again.
     */
    fun setAdapterForCityTown() {
        //Get city list from db , Set data to UI.
        val cities = NorviRex.getApp().database.cities
        if (cities.size == 0) {
            //City is not present, so sync data
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0L)
            isSyncPending = true
            MetaDataIntentJobService.enqueueWork(
                this,
                Intent(this, MetaDataIntentJobService::class.java)
            )

            dialog = Utils.showProgress(
                this,
                getString(R.string.loadin_meta_data),
                false
            )
            // The null check stops a second receiver being registered if this path runs again
            // while one is still waiting.
            if (receiver == null) {
                receiver = SyncReceiver()
                val intentFilter = IntentFilter("intent_action_metadata_sync")
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, intentFilter)
            }
        } else {
            val adapter = ArrayAdapter(
                this,
                R.layout.raw_autocomplete_city_item,
                cities.map { it.cityName })
            // Suggestions appear after two characters have been typed.
            binding.atCity.setThreshold(2)
            binding.atCity.setAdapter(adapter)

            binding.atCity.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    for (i in cities.indices) {
                        val cityStr = adapter.getItem(position)
                        if (cityStr.equals(cities[i].cityName, ignoreCase = true)) {
                            cityId = cities[i].pkCityId
                            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                                .getLong("sync_ground_date_time", 0)
                        }
                    }
                }
            // Any edit to the city text, including a pick from the dropdown, resets cityId to 0.
            // The item-click handler then sets it from the chosen name.
            binding.atCity.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    cityId = 0
                }
            })
        }
    }

    /**
     * The receiver is dropped while the screen is paused. A broadcast sent during that time is
     * missed, which onResume makes up for.
     */
    override fun onPause() {
        super.onPause()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    /**
     * If a sync was pending during the pause, it checks the database. If cities have arrived, it
     * finishes like the receiver would; otherwise it registers again and keeps waiting.
     */
    override fun onResume() {
        super.onResume()
        if (isSyncPending && receiver == null) {
            if (NorviRex.getApp().database.cities.size > 0) {
                isSyncPending = false
                dialog?.dismiss()
                setAdapterForCityTown()
            } else {
                receiver = SyncReceiver()
                val intentFilter = IntentFilter("intent_action_metadata_sync")
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, intentFilter)
            }
        }
    }

    /**
     * The title assignments in onCreate and checkIsEdit come through here. They are drawn with the
     * Roboto Slab span when an action bar exists.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val mTitle = SpannableString(title)
            mTitle.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                mTitle.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar?.title = mTitle
            Utils.findTextViewTitle(mTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Builds the selector and the cropper. The selector's result goes to the cropper, and the
     * cropper's result fills the logo or cover path and preview. The cropper callback is set after
     * mImageCropper is assigned, but the selector callback only calls it once a file is chosen.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    // Crops to 800 by 800 at a 1:1 ratio.
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    // Covers use a rectangular crop and logos a circular one.
                    if (!isForLogo) {
                        mImageCropper?.cropImageRact(mCurrentSelectFile)
                    } else {
                        mImageCropper?.cropImageCircle(mCurrentSelectFile)
                    }
                } else {
                    showBottomErrorBar(
                        this@AddLiveStreamProviderActivityKt,
                        "select image file error"
                    )
                }
            }

            override fun onError() {
                showBottomErrorBar(
                    this@AddLiveStreamProviderActivityKt,
                    getString(R.string.error_select_file)
                )
            }
        })
        mImageCropper = ImageCropper(this)
        // Only a successful crop with a non-empty URI changes a path and sets its update flag.
        // Other results show an error or a placeholder and change nothing else.
        mImageCropper?.setCallback { result, sourceFile, outFile, resultUri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {

                if (resultUri != null && !Utils.isEmptyString(resultUri.toString())) {
                    if (isForLogo) {
                        isLogoUpdated = true
                        logoImagePath = resultUri.path
                        binding.imgCircleIcon.visibility = View.VISIBLE
                        Utils.setImageFromUri(
                            this,
                            resultUri,
                            binding.imgCircleIcon,
                            true,
                            true
                        )
                    } else {
                        isCoverUpdated = true
                        covorImagePath = resultUri.path
                        binding.imgVProfilePicture.visibility = android.view.View.VISIBLE
                        Utils.setImageFromUri(
                            this,
                            resultUri,
                            binding.imgVProfilePicture,
                            true,
                            true
                        )
                        binding.llCover.visibility = View.GONE
                        binding.layGalleryIconCover.visibility = View.VISIBLE
                    }
                } else {
                    // A success with an empty URI puts the placeholder on the cover view, whatever
                    // isForLogo says.
                    binding.imgVProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this, "output file error")
            }
        }
    }

    /**
     * The dialog offers two sources. The "rel_camera" row opens the device picker through
     * onGalleryClick. The "rel_gallery" row opens the in-app gallery for a logo or a banner,
     * depending on isForLogo.
     */
    fun selectImage(title: String) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val tvCamera = dialog.findViewById<TextView>(R.id.tvCamera)
        val imgIcon = dialog.findViewById<ImageView>(R.id.imgPhoto)
        imgIcon.setImageResource(R.drawable.upload_icon)
        val tvGallery = dialog.findViewById<TextView>(R.id.tvGallery)
        tvCamera.text = "Upload from your device"
        tvGallery.text = "Select from our Gallery"

        val relCamera = dialog.findViewById<RelativeLayout>(R.id.rel_camera)
        val layVideo = dialog.findViewById<LinearLayout>(R.id.layVideo)
        txtTitle.text = title

        relCamera.setOnClickListener {
            dialog.dismiss()
            onGalleryClick()
        }

        // The picked path comes back in onActivityResult under REQUEST_SELECT_SERVER and
        // KEY_PROFILE_IMAGE_PATH.
        val relGallery = dialog.findViewById<RelativeLayout>(R.id.rel_gallery)
        relGallery.setOnClickListener {
            dialog.dismiss()
            val i = Intent(this, SelectTournamentGalleryKt::class.java)
            if (isForLogo) {
                i.putExtra("galleryType", "logo")
            } else {
                i.putExtra("galleryType", "banner")
            }
            i.putExtra("galleryFor", "LIVE_STREAM_PROVIDER")
            startActivityForResult(i, REQUEST_SELECT_SERVER)
        }

        dialog.show()
    }

    /**
     * Starts the upload chain. If neither path is set, it goes straight to success. If the logo is
     * set and updated, it uploads the logo, and uploadPhoto then moves on to the cover. Otherwise
     * it uploads the cover alone. For example, a new cover without a new logo skips to the third
     * branch.
     */
    fun checkLogoAndUpload(ecoSystemId: Int) {
        if (TextUtils.isEmpty(logoImagePath) && TextUtils.isEmpty(covorImagePath)) {
            showSuccessAlert()
        } else if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
            Logger.d("Inside Logo Path" + logoImagePath)
            uploadPhoto(ecoSystemId, logoImagePath, "logo")
        } else if (!TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
            Logger.d("Inside Cover Path" + covorImagePath)
            uploadPhoto(ecoSystemId, covorImagePath, "cover")
        }
    }

    /**
     * Hides the shared progress dialog and shows an alert. Its OK button returns RESULT_OK to the
     * caller and closes the screen.
     */
    fun showSuccessAlert() {
        Utils.hideProgress(dialog)

        val onclickListener: View.OnClickListener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                setResult(RESULT_OK)

                finish()
            }
        }

        // The published message is used only when both values equal 1.
        val message = if (isPublished == 1 && isActive == 1) {
            getString(R.string.success_register_academy_msg_published)
        } else {
            getString(R.string.success_register_live_stream_provider_msg)
        }

        Utils.showAlertNew(
            this,
            "",
            message,
            "",
            true,
            2,
            getString(R.string.btn_ok),
            "",
            onclickListener,
            false
        )
    }

    /**
     * Posting to the scroll view delays the scroll until pending layout is done. It then scrolls
     * to the view's bottom edge in its parent's coordinates.
     */
    fun focusOnView(editView: View?) {
        binding.tournamentScrollView.post(
            Runnable {
                editView?.let {
                    val bottom = it.bottom
                    binding.tournamentScrollView.scrollTo(0, bottom)
                }

            })
    }

    /**
     * Sends one image as multipart with its type name ("logo" or "cover") and the provider id.
     * When a logo upload finishes, whether it succeeds or fails, a pending cover upload starts
     * next. Any other outcome ends in showSuccessAlert.
     */
    fun uploadPhoto(ecoSystemId: Int, path: String?, type: String) {

        Logger.d("Profile pic file path: %s", path)
        // The path can be null or empty for a cover when the logo is empty, because
        // checkLogoAndUpload only checks emptiness before calling.
        val file = File(path)

        val fileBody: MultipartBody.Part =
            ProgressRequestBody.createMultipartBodyPart(file, null)

        val nameBody: MultipartBody.Part =
            ProgressRequestBody.createMultipartBodyPartString(type)

        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                fileBody,
                nameBody,
                ecoSystemId,
                null,
                null,
                null,
                null,
                null
            ),
            object : CallbackAdapter() {
                // A failed upload still continues the chain after showing the error. This way a
                // failed logo upload does not block the cover, and the screen still reaches the
                // success alert.
                override fun onApiResponse(error: ErrorResponse?, jsonObject: BaseResponse?) {
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        showBottomErrorBar(this@AddLiveStreamProviderActivityKt, "", error.message)
                        if (type.equals("logo", true) && !TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
                            Logger.d("Inside Cover Path" + covorImagePath)
                            uploadPhoto(ecoSystemId, covorImagePath, "cover")
                        } else {
                            showSuccessAlert()
                        }
                    } else {
                        if (type.equals("logo", true) && !TextUtils.isEmpty(covorImagePath) && isCoverUpdated) {
                            Logger.d("Inside Cover Path" + covorImagePath)
                            uploadPhoto(ecoSystemId, covorImagePath, "cover")
                        } else {
                            showSuccessAlert()
                        }
                    }
                }
            })
    }

    /**
     * The selector and the cropper save their own state into the same bundle, so a pick or crop in
     * progress survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mImageFileSelector?.onSaveInstanceState(outState)
        mImageCropper?.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageFileSelector?.onRestoreInstanceState(savedInstanceState)
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Nothing is handled unless resultCode is -1, which is Activity.RESULT_OK. Cancelled results
     * never reach the selector or the cropper either.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1) {

            if (requestCode == REQUEST_SELECT_SERVER) {
                if (data != null && data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {

                    // Gallery picks skip the cropper. The returned path is used and previewed as
                    // it is.
                    if (isForLogo) {
                        isLogoUpdated = true
                        val bundle: Bundle? = data.extras
                        logoImagePath = bundle?.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
                        binding.imgCircleIcon.visibility = View.VISIBLE
                        Utils.setImageFromUrl(
                            this,
                            "",
                            binding.imgCircleIcon,
                            true,
                            true,
                            -1,
                            true,
                            File(logoImagePath),
                            "",
                            ""
                        )
                    } else {
                        isCoverUpdated = true
                        val bundle: Bundle? = data.extras
                        covorImagePath = bundle?.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
                        binding.imgVProfilePicture.visibility = android.view.View.VISIBLE
                        Utils.setImageFromUrl(
                            this,
                            "",
                            binding.imgVProfilePicture,
                            true,
                            true,
                            -1,
                            true,
                            File(covorImagePath),
                            "",
                            ""
                        )
                        binding.llCover.visibility = View.GONE
                        binding.layGalleryIconCover.visibility = View.VISIBLE
                    }
                }
            } else if (requestCode == REQUEST_TEXT_EDITOR) {
                if (data != null && data.hasExtra("extra_editor_text")) {
                    val data = data.extras?.getString(
                        "extra_editor_text",
                        ""
                    )
                    binding.edtAbout.html = data ?: ""
                }
            } else {
                // All other request codes belong to the image selector or the cropper. Both
                // receive the result, and each is expected to ignore codes that are not its own.
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                mImageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Only the camera permission code is handled here; all other codes go to super and then to the
     * selector.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                run {
                    if (grantResults.isNotEmpty()) {
                        var i = 0
                        while (i < permissions.size) {
                            if (permissions[i] == Manifest.permission.CAMERA) {
                                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                    Logger.e("msg", "CAMERA granted")
                                    // cameraGranted is never reset here, so once it is granted
                                    // later results also start the camera.
                                    cameraGranted = true
                                }
                            }
                            i++
                        }
                    }
                    if (cameraGranted) {
                        takePicture()
                    }
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Camera and device picks both ask the selector for 1000 by 1000 output, before the cropper
     * reduces it to 800.
     */
    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    /**
     * Receives the metadata sync broadcast. Unless the activity is finishing, it ends the wait and
     * rebuilds the city list, which now reads the synced data.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isFinishing) {
                return
            }
            isSyncPending = false
            dialog?.dismiss()
            setAdapterForCityTown()
        }
    }

    override fun onCameraClick() {

    }

    override fun onMultiPhotoClick() {
    }

    override fun onVideoClick() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both the toolbar up arrow and the system back button finish the screen through
     * Utils.finishActivitySlide.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }


}
