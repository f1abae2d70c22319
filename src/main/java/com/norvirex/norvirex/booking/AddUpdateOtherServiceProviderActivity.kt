/*
 * Registers a new service provider entry or updates an existing one: it collects company, address,
 * city, contact, about text, a logo and cover photos, then saves them through the API. onCreate
 * wires the widgets and the image picker, loads cities (or starts a metadata sync and waits for
 * its broadcast), then reads the intent to choose new-registration or edit mode, where edit mode
 * first loads the stored details. Saving runs validateFields, then registerStreamProviderApi, then
 * checkLogoAndUpload, then checkIsUploadCoverMedia, which uploads local cover photos one at a time
 * by consuming uploadMediaList from the front before the success alert appears. The dialog field,
 * isForLogo and cityId are shared between these steps, and the text watcher on the city field
 * clears cityId on every edit.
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
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.text.style.TypefaceSpan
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
import com.norvirex.norvirex.databinding.ActivityAddOtherServiceProviderBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.OtherServiceProviderModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Implements OnPhotoSelect and passes itself to Utils.selectImage, so the camera and gallery
 * callbacks below feed the chosen image into the selector and cropper.
 */
class AddUpdateOtherServiceProviderActivityKt : BaseActivity(), OnPhotoSelect {
    /**
     * Read from the "ecosystemData" intent extra. Its typeText is sent as service_type, and its
     * title is used in the screen title.
     */
    var presentEcosystemModel: EcoSystemModel? = null
    /**
     * Set to true only after the details load successfully. While true, validation no longer
     * requires a logo or cover image.
     */
    internal var isEditFlow: Boolean = false
    /**
     * Starts from an intent extra and is overwritten by the loaded details. It must equal 1,
     * together with isActive, for the published success message to appear.
     */
    internal var isPublished: Int = 0
    internal var isActive: Int = 0
    /**
     * Both image flags start true for a new registration. Edit mode sets them to false so that
     * existing images are not uploaded again, and a successful crop sets the matching flag back to
     * true.
     */
    private var isCoverUpdated = true
    private var isLogoUpdated = true
    /**
     * Sent as update_id: 0 on a new registration, the loaded id in edit mode. After a save it
     * holds the id from the response, or -1 only when the response carries no object.
     */
    internal var providerId: Int = 0
    lateinit var binding: ActivityAddOtherServiceProviderBinding
    /**
     * Must be set before the picker opens. It picks a circular crop and logo handling when true,
     * and a rectangular crop and cover handling when false.
     */
    private var isForLogo = false
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    /**
     * Holds the picked file while it is being cropped. The crop callback clears it whatever the
     * result.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Shared progress dialog. Saving, photo deletion and metadata sync each store their dialog
     * here, so a hide call acts on whichever dialog was assigned last.
     */
    internal var dialog: Dialog? = null
    private var grounds = ArrayList<Ground>()
    /**
     * Local path of the cropped logo. An empty value means no logo was picked, which blocks a new
     * registration in validateFields.
     */
    private var logoImagePath: String? = ""
    /**
     * Path of the most recently cropped cover. It is only used to check that a new registration
     * picked at least one cover.
     */
    private var covorImagePath: String? = ""

    private var startdate: Date = Date()
    private var endDate: Date = Date()
    private var cityId: Int = 0
    /**
     * Copy of the database cities, used to turn the typed city name into an id at save time.
     */
    private var cities = ArrayList<City>()
    /**
     * The mobile number length limits are inclusive and default to 10 and 10. They are replaced by
     * the user's country limits when those exist.
     */
    private var minLength = 10
    private var maxLength = 10


    /**
     * Builds the JSON request from the form and sends it. On success it starts the image upload
     * chain. For example, with a city "Pune" of id 12 and typed text " pune ", the lookup below
     * sets cityId to 12.
     */
    fun registerStreamProviderApi() {
        // A cityId of 0 means no city has been resolved yet. It is looked up by comparing the
        // typed text case-insensitively with the city names. A non-zero id, set by a dropdown pick
        // or by the loaded details, is kept as it is until the city text is changed.
        if (cityId == 0) {
            for (i in cities.indices) {
                val city = cities[i]
                if (binding.atCity.text.toString().trim()
                        .equals(city.cityName, ignoreCase = true)
                ) {
                    cityId = city.pkCityId
                    break
                }
            }

        }
        // Still 0 means the text matched no known city, so the request is stopped before any
        // progress dialog is shown.
        if (cityId == 0) {
            this.showBottomErrorBar("", getString(R.string.city_no_available))
            return
        }
        val request = JsonObject()
        request.addProperty("update_id", providerId)
        request.addProperty("service_type", presentEcosystemModel?.typeText)
        request.addProperty("name", binding.etCompanyName.text.toString())
        request.addProperty(
            "address",
            binding.etAddress.text.toString()
        )
        request.addProperty("city_id", cityId)
        request.addProperty(
            "contact_person_name",
            binding.etContactPersonName.text.toString()
        )
        // The country code comes from the logged-in user, not from the form.
        request.addProperty("country_code", NorviRex.getApp().currentUser.countryCode)
        request.addProperty(
            "mobile",
            binding.etProviderNumber.text.toString()
        )
        // about_us carries the editor's HTML, not plain text.
        request.addProperty("about_us", binding.edtAbout.html)
        request.addProperty(
            "facebook_link",
            binding.etFacebookLink.text.toString()
        )
        request.addProperty(
            "youtube_link",
            binding.etYoutubeLink.text.toString()
        )
        // Latitude and longitude are always sent as 0.
        request.addProperty("latitude", 0)
        request.addProperty("longitude", 0)


        Logger.d("request $request")
        // This dialog stays open across the whole upload chain. It is hidden by
        // checkIsUploadCoverMedia or by an error branch.
        dialog = Utils.showProgress(this@AddUpdateOtherServiceProviderActivityKt, true)


        ApiCallManager.enqueue("addUpdateOtherServiceProvider",
            NorviRex.apiClient.addUpdateOtherServiceProvider(
                Utils.udid(this@AddUpdateOtherServiceProviderActivityKt),
                NorviRex.getApp().accessToken,
                request
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On error the progress is hidden and no images are uploaded.
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                            "",
                            err.message
                        )
                    } else {

                        val result = response?.jsonObject
                        Logger.d("addUpdateOtherServiceProvider Response$result")
                        // The returned id is kept, so a later save from this screen sends it as
                        // update_id, and the uploads are tied to it.
                        providerId = result?.optInt("id") ?: -1

                        // The chain uploads the logo first, then covers one at a time, and ends
                        // with the success alert.
                        checkLogoAndUpload(providerId)
                    }
                }
            }
        )

    }

    /**
     * Checks the fields in order and stops at the first failure. Each failure sets the layout
     * error, focuses and scrolls to the field, and shows the bottom bar. The method returns true
     * only when every check passes.
     */
    private fun validateFields(): Boolean {
        // Errors left from an earlier attempt are cleared so only the current failure shows.
        binding.ilCompanyName.error = null
        binding.ilAddress.error = null
        binding.ilCity.error = null
        binding.ilContactPersonName.error = null
        binding.ilProviderNumber.error = null
        val name = binding.etCompanyName.text.toString().trim()
        if (name.isEmpty()) {
            binding.ilCompanyName.error = getString(R.string.error_valid_company_name)
            binding.etCompanyName.requestFocus()
            focusOnView(binding.etCompanyName)
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("", getString(R.string.error_valid_company_name))
            return false
        } else if (!Utils.isNameValid(binding.etCompanyName.text.toString().trim())) {
            binding.ilCompanyName.error = getString(R.string.error_please_valid_name)
            binding.etCompanyName.requestFocus()
            focusOnView(binding.etCompanyName)
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                "",
                getString(R.string.error_please_valid_name)
            )
            return false
        }

        if (binding.etAddress.text.toString().trim().isEmpty()) {
            binding.ilAddress.error = getString(R.string.enter_address)
            binding.etAddress.requestFocus()
            focusOnView(binding.etAddress)
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("", getString(R.string.enter_address))
            return false
        }
        // The city is only checked for being non-empty here. Matching it to an id happens in
        // registerStreamProviderApi.
        if (binding.atCity.text.toString().trim().isEmpty()) {
            binding.ilCity.error = getString(R.string.error_valid_city)
            binding.atCity.requestFocus()
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("", getString(R.string.error_valid_city))
            return false
        }
        if (binding.etContactPersonName.text.toString().trim().isEmpty()) {
            binding.ilContactPersonName.error = getString(R.string.error_valid_contact_person_name)
            binding.etContactPersonName.requestFocus()
            focusOnView(binding.etContactPersonName)
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("", getString(R.string.error_valid_contact_person_name))
            return false
        } else if (!Utils.isNameValid(binding.etContactPersonName.text.toString().trim())) {
            binding.ilContactPersonName.error = getString(R.string.error_please_valid_name)
            binding.etContactPersonName.requestFocus()
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                "",
                getString(R.string.error_please_valid_name)
            )
            focusOnView(binding.etContactPersonName)
            return false
        }

        // The trimmed length must lie between minLength and maxLength inclusive. With the default
        // 10 and 10, only exactly 10 characters pass, so 9 or 11 fail.
        if (binding.etProviderNumber.text.toString().trim().length <= maxLength &&
            binding.etProviderNumber.text.toString().trim().length >= minLength
        ) {
        } else {
            binding.ilProviderNumber.error = getString(R.string.error_valid_contact_person_number)
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                "",
                getString(R.string.error_valid_contact_person_number)
            )
            focusOnView(binding.etProviderNumber)
            binding.etProviderNumber.requestFocus()
            return false
        }


        // Logo and cover are required only for a new registration, since edit mode keeps the
        // images already on the server.
        if (Utils.isEmptyString(logoImagePath) && !isEditFlow) {
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                "",
                getString(R.string.error_logo_validation)
            )
            // Scrolls to the top, where the image controls are.
            binding.tournamentScrollView.smoothScrollTo(0, 0)
            return false
        } else if (Utils.isEmptyString(covorImagePath) && !isEditFlow) {
            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                "",
                getString(R.string.error_cover_validation)
            )

            binding.tournamentScrollView.smoothScrollTo(0, 0)
            return false
        }
        binding.ilCompanyName.isErrorEnabled = false
        binding.ilCity.isErrorEnabled = false
        binding.ilContactPersonName.isErrorEnabled = false
        binding.ilProviderNumber.isErrorEnabled = false
        return true
    }


    /**
     * The order matters. Widget binding prefills the contact from the user before checkIsEdit, so
     * the asynchronously loaded details overwrite those defaults. initPicker must run before any
     * image can be chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddOtherServiceProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        bindWidgetEventHandler()
        initPicker()
        setAdapterForCityTown()
        checkIsEdit()


    }

    /**
     * Configures the about editor, logo tap, guest mode, user prefill, save button and media grid
     * taps.
     */
    private fun bindWidgetEventHandler() {

        binding.edtAbout.setPadding(10, 8, 10, 10)
        binding.edtAbout.setPlaceholder(getString(R.string.about_other_service_provider))
        binding.edtAbout.setEditorHeight(100)
        // Direct typing is disabled; a decoration change opens TextEditorActivity instead, and its
        // result is written back in onActivityResult.
        binding.edtAbout.setInputEnabled(false)
        binding.edtAbout.setOnDecorationChangeListener { text, types ->
            Logger.e("onStateChangeListener ")
            openEditor()
        }


        binding.imgCircleIcon.setOnClickListener {
            isForLogo = true
            selectImage(getString(R.string.add_tournament_banner))

        }


        // Guests see neither the form nor the save button.
        if (NorviRex.getApp().isGuestUser) {
            binding.tournamentScrollView.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
        } else {
            val user = NorviRex.getApp().currentUser
            binding.etContactPersonName.setText(user?.name)
            binding.etProviderNumber.setText(user.mobile)
            // Looks up the mobile length limits for the user's country. When none are found, the
            // 10 and 10 defaults stay.
            val countryDetails = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(
                user.countryId
            )
            if (countryDetails != null) {
                maxLength = countryDetails.mobileMaxLength
                minLength = countryDetails.mobileMinLength
            }
            // The LengthFilter caps typing at maxLength; minLength is enforced only on save.
            binding.etProviderNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

            binding.tournamentScrollView.visibility = View.VISIBLE
            binding.btnSave.visibility = View.VISIBLE
        }

        binding.btnSave.setOnClickListener {
            if (validateFields()) {
                registerStreamProviderApi()
            }
        }

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {

                // mediaId -1 marks the trailing add tile from addDefaultMedia. Tapping it picks a
                // cover, and tapping any other tile opens the slideshow at that position.
                if (mediaAdapter!!.data[position].mediaId == -1) {
                    isForLogo = false
                    selectImage(getString(R.string.add_tournament_banner))
                } else {
                    val img = mediaAdapter!!.data
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("images", img as java.util.ArrayList<out Parcelable>)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isShare", true)
                    val ft = supportFragmentManager.beginTransaction()
                    val newFragment = SlideshowDialogFragment.newInstance()
                    newFragment.arguments = bundle
                    newFragment.show(ft, "slideshow")
                }


            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // Only the delete icon inside a tile triggers removal, and only after
                // confirmation.
                if (view!!.id == R.id.ivDelete) {
                    showRemoveConfirmation(mediaAdapter!!.data[position].mediaId, position)
                }
            }
        })
    }

    /**
     * After confirmation, an item whose URL contains "http" is treated as stored on the server and
     * removed through deletePhoto. Any other item is only local and is dropped from the list
     * directly.
     */
    private fun showRemoveConfirmation(mediaId: Int?, position: Int) {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                // The item is read at confirmation time using the position captured when the
                // dialog opened.
                val item = mediaAdapter!!.data[position]

                if (item.mediaUrl.contains("http")) {
                    deletePhoto(mediaId!!, position)
                } else {
                    updateMediaList(position)
                }
            }
        }

        Utils.showAlertNew(
            this@AddUpdateOtherServiceProviderActivityKt,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, "this Image"),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Asks the server to remove the media and updates the grid only after success, so on error the
     * tile stays. A null mediaId does nothing.
     */
    private fun deletePhoto(mediaId: Int?, position: Int) {
        mediaId?.let {
            val serviceCall: retrofit2.Call<JsonObject> = NorviRex.apiClient.removeServiceProviderMedia(
                Utils.udid(
                    this@AddUpdateOtherServiceProviderActivityKt
                ),
                NorviRex.getApp().accessToken, it.toString()
            )



            // This overwrites the shared dialog field while the request runs.
            dialog = Utils.showProgress(this@AddUpdateOtherServiceProviderActivityKt, true)

            ApiCallManager.enqueue(
                "removePhotoFromPost",
                serviceCall,
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err != null) {
                            Logger.d("err $err")
                            this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(err.message)
                            Utils.hideProgress(dialog)
                        } else {
                            updateMediaList(position)
                            Utils.hideProgress(dialog)
                        }
                    }
                }
            )
        }
    }

    /**
     * Removes the tile at position, notifies the adapter, then makes sure the add tile is still
     * last. For example, with [A, B, add], deleting A at 0 leaves [B, add] and notifies a removal
     * at 0. A list that becomes empty gets a full refresh, and then the add tile is appended.
     */
    private fun updateMediaList(position: Int) {
        mediaAdapter?.data?.let { mediaAdapter!!.data?.removeAt(position) }
        val size: Int = if (mediaAdapter != null && mediaAdapter!!.data != null) {
            mediaAdapter!!.data.size
        } else {
            0
        }

        if (size > 0) {
            mediaAdapter?.notifyItemRemoved(position)
        } else {
            mediaAdapter?.notifyDataSetChanged()
        }

        addDefaultMedia()
    }

    /**
     * Sends the current HTML to the editor screen. The edited text returns under
     * REQUEST_TEXT_EDITOR.
     */
    private fun openEditor() {
        val intent = Intent(this@AddUpdateOtherServiceProviderActivityKt, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.edtAbout.html)
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this@AddUpdateOtherServiceProviderActivityKt, true)
    }

    /**
     * Stays null until the grid is built, right away for a new registration or after the details
     * load in edit mode. Code that uses !! on it relies on the grid existing.
     */
    var mediaAdapter: MediaAdapter? = null
    /**
     * Backs the media grid and doubles as the upload queue: checkIsUploadCoverMedia removes items
     * from its front as it goes. Edit mode replaces it with the loaded media.
     */
    var uploadMediaList: MutableList<Media>? = mutableListOf()

    /**
     * A positive "ecosystemId" extra selects edit mode. Otherwise an "ecosystemData" extra selects
     * new registration with an empty grid. With neither extra, the grid is never set up.
     */
    private fun checkIsEdit() {
        if (intent.hasExtra("ecosystemId") && intent.getIntExtra(
                "ecosystemId",
                0
            ) > 0
        ) {
            providerId = intent.getIntExtra("ecosystemId", 0)
            isPublished = intent.getIntExtra("extra_is_published", 0)
            isActive = intent.getIntExtra("extra_is_active", 0)
            presentEcosystemModel = intent.extras?.get("ecosystemData") as EcoSystemModel?

            title = "${getString(R.string.title_update)} ${presentEcosystemModel?.title}"
            binding.btnSave?.text = getString(R.string.title_update)
            // Cleared so the existing logo and covers are not uploaded again unless the user crops
            // a new one.
            isLogoUpdated = false
            isCoverUpdated = false
            binding.ilYoutubeLink.hint = getString(R.string.youtube_channel_optional)
            getOtherServiceProviderDetails()

        } else if (intent.hasExtra("ecosystemData")) {

            presentEcosystemModel = intent.extras?.get("ecosystemData") as EcoSystemModel?
            title = "Register ${presentEcosystemModel?.title}"
            // New registration uses a 3-column grid with delete hidden, holding only the add tile
            // at first.
            binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
            mediaAdapter = MediaAdapter(R.layout.raw_media, uploadMediaList)
            mediaAdapter?.showDelete = false
            mediaAdapter?.isAddOption = true
            addDefaultMedia()
            mediaAdapter?.bucket = "live_stream_provider_cover/"
            binding.recyclerView.adapter = mediaAdapter

        }
    }

    /**
     * Appends one add tile (mediaId -1) when the list is empty or its last item is not already
     * one, so at most one add tile sits at the end. For example, [] becomes [add], [A] becomes [A,
     * add], and [A, add] is unchanged.
     */
    private fun addDefaultMedia() {
        //Adding default media object for add new photo
        if (mediaAdapter != null) {
            val photo = Media()
            photo.mediaId = -1
            if (mediaAdapter != null && mediaAdapter!!.data != null && mediaAdapter!!.data.size == 0) {
                mediaAdapter?.data?.add(photo)
            } else if (mediaAdapter!!.data[mediaAdapter!!.data.size - 1].mediaId != -1) {
                mediaAdapter?.data?.add(photo)
            }

        }
    }


    /**
     * Uses its own local dialog, not the shared field, so other dialogs cannot hide it early.
     */
    private fun getOtherServiceProviderDetails() {
        val detailsDialog = Utils.showProgress(this@AddUpdateOtherServiceProviderActivityKt, true)

        ApiCallManager.enqueue("getOtherServiceProviderDetails",
            NorviRex.apiClient.getOtherServiceProviderDetails(
                Utils.udid(this@AddUpdateOtherServiceProviderActivityKt),
                NorviRex.getApp().accessToken,
                providerId
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(detailsDialog)

                    // On failure the error is shown, the form stays empty and the media grid is
                    // never set up.
                    if (err != null) {
                        Logger.d("getOtherServiceProviderDetails $err")
                        this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("", err.message)
                    } else {

                        val result = response?.jsonObject
                        Logger.d("getOtherServiceProviderDetails $response")
                        val otherServiceProviderModel =
                            Gson().fromJson(result.toString(), OtherServiceProviderModel::class.java)
                        isEditFlow = true
                        Utils.setImageFromUrl(
                            this@AddUpdateOtherServiceProviderActivityKt,
                            otherServiceProviderModel.logo,
                            binding.imgCircleIcon,
                            false,
                            false,
                            -1,
                            false,
                            null,
                            "s",
                            "live_stream_provider_logo/"
                        )


                        binding.etCompanyName.setText(otherServiceProviderModel.name)
                        binding.etAddress.setText(otherServiceProviderModel.address)
                        // Setting the city text fires the watcher that zeroes cityId, so the
                        // loaded id must be assigned after this line, not before.
                        binding.atCity.setText(otherServiceProviderModel.cityName)
                        cityId = otherServiceProviderModel.cityId ?: 0

                        binding.edtAbout.html = otherServiceProviderModel.aboutUs
                        binding.etProviderNumber.setText(otherServiceProviderModel.mobile)
                        binding.etContactPersonName.setText(otherServiceProviderModel.contactPersonName)
                        binding.etYoutubeLink.setText(otherServiceProviderModel.youtubeLink)
                        binding.etFacebookLink.setText(otherServiceProviderModel.facebookLink)
                        isActive = otherServiceProviderModel.isActive ?: 0
                        isPublished = otherServiceProviderModel.isPublish ?: 0

                        // The loaded media fill both the grid and the upload queue.
                        // checkIsUploadCoverMedia skips items whose URL contains "http".
                        uploadMediaList = otherServiceProviderModel.marketPlaceMedia
                        binding.recyclerView.layoutManager = GridLayoutManager(
                            this@AddUpdateOtherServiceProviderActivityKt,
                            3
                        )


                        mediaAdapter = MediaAdapter(R.layout.raw_media, uploadMediaList)

                        // In edit mode tiles show delete, because they can hold server images.
                        mediaAdapter?.showDelete = true
                        mediaAdapter?.isAddOption = true
                        addDefaultMedia()
                        mediaAdapter?.bucket = "live_stream_provider_cover/"
                        binding.recyclerView.adapter = mediaAdapter


                    }
                }
            }
        )
    }


    /**
     * If the local database has no cities, this resets the stored sync time to 0, enqueues the
     * metadata job, shows a blocking dialog and waits for the broadcast, which calls this method
     * again. Otherwise it fills the city autocomplete.
     */
    private fun setAdapterForCityTown() {
        val cities = NorviRex.getApp().database.cities

        if (cities.size == 0) {
            //sync task not executed yet
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(this, Intent(this, MetaDataIntentJobService::class.java))
            dialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // The receiver is registered only once, even when this runs again while the city list
            // is still empty. onDestroy unregisters it.
            if (receiver == null) {
                receiver = SyncReceiver()
                val theLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
                theLocalBroadcastManager.registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
            return
        }
        // Kept as a field so registerStreamProviderApi can resolve the typed name into an id.
        this.cities = ArrayList(cities)

        val items = arrayOfNulls<String>(cities.size)
        var i = 0
        for (city in cities) {
            items[i++] = city.cityName
        }
        val adapter = ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, items)
        // Suggestions appear after 2 typed characters.
        binding.atCity.setThreshold(2)
        binding.atCity.setAdapter(adapter)
        binding.atCity.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                for (city in cities) {
                    if ((adapter.getItem(position) as String?).equals(city.cityName, true)) {
                        cityId = city.pkCityId
                        val groundSyncLastDateTime = PreferenceUtil.getInstance(
                            this,
                            AppConstants.APP_PREF
                        ).getLong("sync_ground_date_time", 0)

                    }
                }
            }

        binding.atCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit, including setText from code, zeroes cityId, and saving then resolves
                // the id again from the text.
                cityId = 0
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Unregisters the sync receiver if it is still waiting.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            val theLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
            theLocalBroadcastManager.unregisterReceiver(receiver!!)
            receiver = null
        }
    }

    var receiver: SyncReceiver? = null

    /**
     * When the metadata sync broadcast arrives and the screen is not finishing, it dismisses
     * whatever the shared dialog holds and retries the city setup.
     */
    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isFinishing) {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                setAdapterForCityTown()
            }
        }
    }

    /**
     * Applies the Roboto Slab typeface span to the action bar title, and falls back to the default
     * title when there is no action bar.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar?.setTitle(s)
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Chains the two helpers: a picked file goes to the cropper, and the crop result becomes the
     * logo or a cover, depending on isForLogo.
     */
    private fun initPicker() {

        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {

                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    // Crops are 800 by 800 at a 1:1 aspect.
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    if (!isForLogo) {
                        mImageCropper?.cropImageRact(mCurrentSelectFile)
                    } else {
                        mImageCropper?.cropImageCircle(mCurrentSelectFile)
                    }

                } else {
                    this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("select image file error")
                }
            }

            override fun onError() {
                this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                    getString(R.string.error_select_file)
                )
            }
        })
        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback { result, inputFile, outputFile, uri ->
            mCurrentSelectFile = null
            if (result === ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    if (isForLogo) {
                        isLogoUpdated = true
                        logoImagePath = uri.path
                        binding.imgCircleIcon.visibility = View.VISIBLE
                        Utils.setImageFromUri(
                            this@AddUpdateOtherServiceProviderActivityKt,
                            uri,
                            binding.imgCircleIcon,
                            true,
                            true
                        )
                    } else {
                        // Removes the last adapter item, which is the add tile, adds the new cover
                        // to uploadMediaList unless an equal Media is already there, then lets
                        // addDefaultMedia append the add tile again if the last item is not one.
                        isCoverUpdated = true
                        covorImagePath = uri.path
                        if (mediaAdapter != null) {
                            mediaAdapter!!.data.removeAt(mediaAdapter!!.data.size - 1)
                            val photo = Media()
                            photo.mediaUrl = uri.path
                            photo.mediaType = "image"
                            photo.isPhoto = 1

                            if (!uploadMediaList?.contains(photo)!!) {
                                uploadMediaList?.add(photo)
                            }
                            mediaAdapter?.notifyDataSetChanged()
                            addDefaultMedia()
                        }
                    }
                }
            } else if (result === ImageCropper.CropperResult.error_illegal_input_file) {
                this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("input file error")
            } else if (result === ImageCropper.CropperResult.error_illegal_out_file) {
                this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar("output file error")
            }
        }
    }

    private var cameraGranted = false

    /**
     * Returns true when the camera is already granted. Otherwise it shows a custom explanation,
     * and only its positive button requests the permission, with the answer arriving in
     * onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        val listPermissionsNeeded = ArrayList<String>()
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (!listPermissionsNeeded.isEmpty()) {
            val listener = View.OnClickListener {
                if (it.id == R.id.btnPositive) {
                    requestPermissions(
                        listPermissionsNeeded.toTypedArray(),
                        REQUEST_CAMERA_PERMISSION
                    )
                }
            }
            Utils.ShowPermissionAlertCustom(
                this,
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now),
                listener
            )
            return false
        }

        return true
    }


    /**
     * Opens the image source chooser. isForLogo must already be set by the caller.
     */
    private fun selectImage(title: String) {
        Utils.selectImage(this, this, false, title)
    }

    /**
     * The logo is uploaded first, and only when a path exists and it was cropped in this session.
     * Otherwise the chain moves straight to the covers.
     */
    private fun checkLogoAndUpload(providerId: Int) {
        if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {

            Logger.d("Inside Logo Path$logoImagePath")
            uploadPhoto(providerId, logoImagePath, "logo")
        } else {
            checkIsUploadCoverMedia(providerId)
        }


    }

    /**
     * Recursive queue walk over uploadMediaList. A first item with a local path (no "http") is
     * uploaded, and its callback removes it and calls back here. A first item with a null or
     * "http" URL is removed at once. For example, [http A, local C] drops A, uploads C, removes C,
     * then the empty list hides progress and shows the success alert.
     */
    private fun checkIsUploadCoverMedia(providerId: Int) {
        if (!uploadMediaList.isNullOrEmpty() && isCoverUpdated) {
            if (uploadMediaList!!.size > 0) {
                if (uploadMediaList!![0].mediaUrl != null && !uploadMediaList!![0].mediaUrl.contains(
                        "http"
                    )
                ) {
                    Logger.d("Inside Cover Path" + uploadMediaList!![0].mediaUrl)
                    uploadPhoto(providerId, uploadMediaList!![0].mediaUrl, "cover")
                } else {
                    uploadMediaList!!.removeAt(0)
                    checkIsUploadCoverMedia(providerId)
                }
            } else {
                Utils.hideProgress(dialog)
            }
        } else {
            Utils.hideProgress(dialog)
            showSuccessAlert()
        }
    }


    /**
     * The OK button returns RESULT_OK and closes the screen. The published message needs both
     * isPublished and isActive equal to 1; for example, 1 and 0 give the generic message.
     */
    private fun showSuccessAlert() {

        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                setResult(RESULT_OK)
                finish()
            }
        }
        val message = if (isPublished == 1 && isActive == 1)
            getString(R.string.success_register_academy_msg_published)
        else
            getString(R.string.success_register_other_service_provider_msg)

        Utils.showAlertNew(
            this@AddUpdateOtherServiceProviderActivityKt,
            "",
            message,
            "",
            true,
            2,
            getString(R.string.btn_ok),
            "",
            listener,
            false
        )
    }

    /**
     * Posted to the scroll view's queue so the scroll runs after the pending error and layout
     * changes, bringing the field's bottom edge into view.
     */
    private fun focusOnView(editView: View?) {
        binding.tournamentScrollView.post(Runnable {
            editView?.let { binding.tournamentScrollView.scrollTo(0, it.bottom) }
        })
    }

    /**
     * Sends the file and the type ("logo" or "cover") as multipart parts, with tid as the provider
     * id. On success or error the chain continues with checkIsUploadCoverMedia.
     */
    private fun uploadPhoto(tid: Int, imagePath: String?, type: String) {
        Logger.d("Profile pic file path: %s", imagePath)
        val file = File(imagePath)

        val filePart =
            ProgressRequestBody.createMultipartBodyPart(file, null)
        val typePart = ProgressRequestBody.createMultipartBodyPartString(type)
        val serviceCall: retrofit2.Call<JsonObject> = NorviRex.apiClient.uploadMedia(
            Utils.udid(this@AddUpdateOtherServiceProviderActivityKt),
            NorviRex.getApp().accessToken, filePart,
            typePart, null, tid, null, null, null, null
        )
        ApiCallManager.enqueue("upload_media", serviceCall,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        this@AddUpdateOtherServiceProviderActivityKt.showBottomErrorBar(
                            "",
                            error.message
                        )
                        // A failed cover is removed too, so the queue advances instead of retrying
                        // the same item without end.
                        if (type.equals("cover", true) && uploadMediaList!!.size > 0) {
                            uploadMediaList!!.removeAt(0)
                        }
                        checkIsUploadCoverMedia(tid)
                    } else {

                        //On Success
                        if (type.equals("cover", true)) {
                            if (uploadMediaList!!.size > 0) {
                                uploadMediaList!!.removeAt(0)
                            }
                        }
                        checkIsUploadCoverMedia(tid)


                    }
                }
            })
    }


    /**
     * Saves the selector and cropper state so a capture in progress survives recreation.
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
     * Only RESULT_OK is handled. The editor result replaces the about HTML, and every other
     * request code goes to both the selector and the cropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TEXT_EDITOR) {
                if (data != null && data.hasExtra("extra_editor_text")) {
                    binding.edtAbout.html = data.extras?.getString("extra_editor_text", "") ?: ""
                }
            } else {
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
                mImageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Camera permission results are handled here and lead to takePicture once granted. Other
        // request codes go to the super call and to the image selector.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty()) {
                val len = permissions.size
                for (i in 0 until len) {
                    val permission = permissions[i]
                    if (permission == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Logger.e("msg", "CAMERA granted")
                        cameraGranted = true
                    }
                }
            }
            if (cameraGranted) {
                takePicture()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions()
        } else {
            takePicture()
        }
    }

    /**
     * The camera output is sized to 1000 by 1000 before the 800 by 800 crop.
     */
    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * A gallery pick goes through the same size setting and then the selector callback.
     */
    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onVideoClick() {}

    override fun onMultiPhotoClick() {}


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes with the slide animation instead of calling super.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    companion object {

        /**
         * Request code for the about editor, matched in onActivityResult.
         */
        val REQUEST_TEXT_EDITOR = 5
        internal val REQUEST_SELECT_SERVER = 3
        /**
         * Request code for the camera permission, matched in onRequestPermissionsResult.
         */
        private val REQUEST_CAMERA_PERMISSION = 1
    }
}
