/*
 * Shows, adds, deletes and uploads the photos of one academy, shop or ground (picked by the typeId
 * extra 1, 2 or 3), then submits that entity for review. On start it loads the entity's server
 * photos. If that fails, or fewer than two come back, it also imports photos for placeId from
 * Google Places, saves them to the cache and adds them as local entries. New photos go from
 * ImageFileSelector through ImageCropper and are uploaded at once. mediaList is shared with the
 * grid adapter, and entries with mediaId below 1 are local files not yet on the server. The save
 * and cancel buttons queue those entries in uploadMediaList and upload them one response at a time
 * before the review call or finish.
 */
package com.norvirex.norvirex.booking

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.isEmptyString
import com.norvirex.android.util.Utils.showAlertNew
import com.norvirex.android.util.Utils.showNewPermission
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.successPopup
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCoachesBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPhotoRequest
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call

/**
 * Implements OnPhotoSelect so the chooser opened by Utils.selectImage calls back into
 * onCameraClick or onGalleryClick.
 */
class ServicesImagesActivityKt : ScreenCaptureActivity(), OnPhotoSelect {
    private lateinit var binding: ActivityCoachesBinding
    /**
     * File picked by the selector and handed to the cropper; the cropper callback sets it back to
     * null whatever the result.
     */
    private var mCurrentSelectFile: File? = null
    private var mImageCropper: ImageCropper? = null
    private var mImageFileSelector: ImageFileSelector? = null
    /**
     * From the intent: 1, 2 or 3 selects the service type, title, endpoints and messages; 0 skips
     * the server photo load and goes straight to Google Places.
     */
    private var typeId = 0
    /**
     * Id of the entity whatever its kind; uploadAcademyMedia sends it as the academy, shop or
     * ground id according to typeId.
     */
    private var academyId = 0
    private var cityId = 0
    /**
     * Only when both isPublished and isActive equal 1 does showAltertOnSuccess pick the published
     * message.
     */
    private var isPublished = 0
    private var isActive = 0
    internal var mediaAdapter: MediaAdapter? = null
    /**
     * The same instance is passed to MediaAdapter, so each change followed by notifyDataSetChanged
     * redraws the grid.
     */
    internal var mediaList: ArrayList<Media> = arrayListOf()
    /**
     * Queue of entries still to upload; after each successful response the head is swapped into
     * mediaList and removed.
     */
    internal var uploadMediaList: ArrayList<Media> = arrayListOf()
    private var serviceType: String? = ""
    internal var dialog: Dialog? = null
    /**
     * Google Places id used to import photos when the server has fewer than two.
     */
    internal var placeId: String? = ""

    lateinit var placesClient: PlacesClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityCoachesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("extra_academy_id"))
            // Without the extra, academyId stays 0.
            academyId = intent.extras?.getInt("extra_academy_id") ?: 0

        // The nullable cast turns a missing extra into null and then 0; an extra of another type
        // would throw ClassCastException.
        typeId = intent.extras?.get("extra_type_ID") as Int? ?: 0
        cityId = intent.extras?.get("city_id") as Int? ?: 0
        isPublished = intent.getIntExtra("extra_is_published", 0)
        isActive = intent.getIntExtra("extra_is_active", 0)
        if (intent.hasExtra("extra_place_id"))
            placeId = intent.extras?.get("extra_place_id") as String?

        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_GOOGLE_PLACES_API_KEY")
        }
        // getPhotoMetadata and getPhoto both use this client, so it must exist before either runs.
        placesClient = Places.createClient(this)

        var bucket = ""
        // The listeners set here read mediaAdapter only when they fire, so attaching the adapter
        // later is enough.
        initControl()

        // Any other typeId keeps the empty bucket and serviceType and leaves the title as it is.
        when (typeId) {
            1 -> {
                title = getString(R.string.academy_photos)
                serviceType = "ACADEMY"
                bucket = "coaching_center/"
            }
            2 -> {
                serviceType = "SHOP"
                title = getString(R.string.shop_photos)
                bucket = "shop/"
            }
            3 -> {
                serviceType = "GROUND"
                title = getString(R.string.grounds_photos)
                bucket = "ground_media/"
            }
        }
        // Must run before any activity result or state save, since those methods dereference the
        // selector and cropper with !!.
        initPicker()
        mediaAdapter = MediaAdapter(R.layout.raw_media, mediaList)
        mediaAdapter?.showDelete = true
        mediaAdapter?.bucket = bucket
        binding.rvCoaches.adapter = mediaAdapter

        // Without a service type the photos come only from Google Places
        if (typeId > 0)
            getAcademyPhotos()
        else
            getPhotoMetadata(placeId ?: "")
    }

    /**
     * Sets up a two-column grid, delete clicks on grid items, and the save, cancel and add-photo
     * buttons.
     */
    fun initControl() {
        binding.btnSave.text = getString(R.string.review_and_publish)

        val layoutManager = GridLayoutManager(this, 2)
        binding.rvCoaches.layoutManager = layoutManager

        binding.rvCoaches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only taps on the delete icon act; position indexes the adapter data, which is
                // mediaList.
                if (view!!.id == R.id.ivDelete) {
                    deleteTeamConfirmation(adapter!!.data[position] as Media, position)
                }
            }
        })

        // For typeId 1, pending local photos are still uploaded before finishing (isReview false,
        // so the chain ends in RESULT_OK). Other types finish without uploading them. Example:
        // mediaList [id 5, id 0, id 0] queues two uploads.
        binding.btnSaveCancel.setOnClickListener {
            // Media without an id is not uploaded yet
            uploadMediaList.clear()
            for (i in 0 until mediaList.size) {
                if (mediaList[i].mediaId < 1)
                    uploadMediaList.add(mediaList[i])
            }
            if (typeId == 1) {
                if (uploadMediaList.size == 0) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    uploadAcademyMedia(uploadMediaList[0].mediaUrl, true, false)
                }
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.btnSave.setOnClickListener {
            // Save needs at least two photos in total, server or local. Example: one server photo
            // and one imported photo queue one upload, then the review call.
            if (mediaList.size >= 2) {
                uploadMediaList.clear()
                for (i in 0 until mediaList.size) {
                    if (mediaList[i].mediaId < 1)
                        uploadMediaList.add(mediaList[i])
                }
                if (uploadMediaList.size == 0) {
                    updateAcademyForReview()
                } else {
                    uploadAcademyMedia(uploadMediaList[0].mediaUrl, true, true)
                }
            } else
                showBottomErrorBar(this, getString(R.string.error_select_two_photo))
        }
        binding.viewEmpty.ivAction.setOnClickListener {
            selectImage()
        }
        binding.btnFloatingAction.setOnClickListener {
            // The floating button reuses the empty-view action, so both open the same chooser.
            binding.viewEmpty.ivAction.callOnClick()
        }
    }

    /**
     * Wires selector to cropper to upload: a picked file is cropped, and the cropped file is
     * uploaded at once as a single upload.
     */
    fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.let {
            it.setCallback(object : ImageFileSelector.Callback {
                override fun onSuccess(file: String) {
                    if (!isEmptyString(file)) {
                        mCurrentSelectFile = File(file)
                        Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                        // Cropped output is an 800 by 800 square, scaled to fit.
                        mImageCropper!!.setOutPut(800, 800)
                        mImageCropper!!.setOutPutAspect(1, 1)
                        mImageCropper!!.setScale(true)
                        mImageCropper!!.cropImage(mCurrentSelectFile)
                    } else {
                        showBottomErrorBar(this@ServicesImagesActivityKt, "select image file error")
                    }
                }

                override fun onError() {
                    showBottomErrorBar(this@ServicesImagesActivityKt, "select image file error")
                }
            })
        }

        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback(ImageCropper.Callback { result, _, _, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !isEmptyString(uri.toString())) {
                    // isMultiple false, so the response Media is appended to mediaList instead of
                    // replacing an entry.
                    uri.path?.let { uploadAcademyMedia(it, false, false) }
                }
            } else {
                // Any other failure result shows no message.
                if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                    showBottomErrorBar(this, "input file error")

                } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                    showBottomErrorBar(this, "output file error")

                }
            }
        })
    }

    /**
     * Asks before deleting. Entries with a server id are removed only after the delete call
     * succeeds; local entries are dropped right away. Emptying the list hides the bottom bar and
     * shows the empty view, which also opens the chooser.
     */
    fun deleteTeamConfirmation(media: Media, position: Int) {
        val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    if (media.mediaId > 0) {
                        deletePhoto(media.mediaId, position)
                    } else {
                        // The size check keeps a position beyond the list's current end from
                        // throwing.
                        if (mediaAdapter != null && mediaList.size > position) {
                            mediaList.removeAt(position)
                            mediaAdapter?.notifyDataSetChanged()
                        }
                        if (mediaList.size == 0) {
                            binding.layBottom.visibility = View.GONE
                            emptyViewVisibility(true, "")
                        }
                    }
                }
            }
        }

        showAlertNew(this, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_delete_photo), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), clickListener, false)
    }

    /**
     * Uploads one file for the entity. Exactly one of the three id parameters gets academyId,
     * matching typeId, and all three are null for other values. A guest user sends a null access
     * token. isMultiple selects append or queue mode, and isReview decides what follows an emptied
     * queue.
     */
    fun uploadAcademyMedia(imagePath: String, isMultiple: Boolean, isReview: Boolean) {
        val academyIdParam: Int? = if (typeId == 1) academyId else null
        val shopIdParam: Int? = if (typeId == 2) academyId else null
        val groundIdParam: Int? = if (typeId == 3) academyId else null

        var mediaPart: MultipartBody.Part? = null
        val file = File(imagePath)

        mediaPart = ProgressRequestBody.createMultipartBodyPart(file, null)
        // The progress dialog is hidden first thing in the response, on both the error and success
        // paths.
        val progressDialog = showProgress(this, true)

        val call = NorviRex.apiClient.uploadMedia(Utils.udid(this), if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser!!.accessToken else null,
            null,
            null,
            null,
            null,
            null,
            null,
            academyIdParam,
            groundIdParam,
            shopIdParam,
            null,
            null,
            null,
            mediaPart
        )

        ApiCallManager.enqueue("upload_media", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@ServicesImagesActivityKt, err.message)
                    return
                }

                // The data must be a JSON object or the cast throws; the Media itself is built
                // from response.jsonObject.
                val json = response!!.data as JsonObject
                Logger.d("JSON $json")

                val objJson = response.jsonObject

                // A single upload appends the server's Media, which has an id. A chained upload
                // replaces the local entry in mediaList with the server's Media and advances the
                // queue.
                if (!isMultiple) {
                    val media = Media(objJson)
                    showBottomSuccessBar(this@ServicesImagesActivityKt, "", getString(R.string.upload_photo_success))
                    binding.layBottom.visibility = View.VISIBLE
                    emptyViewVisibility(false, "")
                    mediaList.add(media)
                    mediaAdapter!!.notifyDataSetChanged()
                } else {
                    // Upload the pending media one after another
                    if (uploadMediaList.size > 0) {
                        val uploaded = uploadMediaList[0]
                        // Identity (===) finds the exact queued object; if the user deleted it
                        // meanwhile, index is -1, nothing is replaced and the queue still
                        // advances.
                        val index = mediaList.indexOfFirst { it === uploaded }
                        if (index >= 0) {
                            mediaList[index] = Media(objJson)
                            mediaAdapter?.notifyDataSetChanged()
                        }
                        uploadMediaList.removeAt(0)
                    }
                    if (uploadMediaList.size == 0) {
                        if (isReview) {
                            updateAcademyForReview()
                        } else {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        // The next upload starts only from this callback, so uploads run one at a
                        // time. Example: queue [A, B] uploads A, swaps in A's server Media,
                        // uploads B, then reviews or finishes. An error stops the chain, and the
                        // next Save rebuilds the queue from entries still without an id.
                        uploadAcademyMedia(uploadMediaList[0].mediaUrl, isMultiple, isReview)
                    }
                }
            }
        })
    }

    /**
     * Sends academyId and serviceType for publishing; on success it shows the completion dialog,
     * and on error the user stays on this screen.
     */
    fun updateAcademyForReview() {
        val call = NorviRex.apiClient.updateEcoSystemForPublish(Utils.udid(this),
            NorviRex.getApp().accessToken,
            academyId,
            serviceType)

        dialog = showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@ServicesImagesActivityKt, err.message)
                    hideProgress(dialog)
                    return
                }
                hideProgress(dialog)
                Logger.d("Response${response!!.jsonObject}")
                showAltertOnSuccess()
            }
        })
    }

    /**
     * Picks the title and message from typeId and the published and active flags. Every dismiss
     * path returns RESULT_OK with isFinishActivity set to true. Example: typeId 3, isPublished 1,
     * isActive 0 gives the ground title with the ground message.
     */
    fun showAltertOnSuccess() {
        val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    val intent = Intent()
                    intent.putExtra("isFinishActivity", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish() }
            }
        }

        var title = ""
        var message = ""

        when (typeId) {
            1 -> {
                title = getString(R.string.academy_app_title)
                message = if (isPublished == 1 && isActive == 1) getString(R.string.success_register_academy_msg_published) else getString(R.string.success_academy_msg)
            }
            // typeId 2 keeps an empty title and uses the single-button alert below.
            2 -> message = if (isPublished == 1 && isActive == 1) getString(R.string.success_register_academy_msg_published) else getString(R.string.success_register_shop_msg)
            else -> {
                title = getString(R.string.booking_app__title)
                message = if (isPublished == 1 && isActive == 1) getString(R.string.success_register_academy_msg_published) else getString(R.string.success_ground_msg)
            }
        }

        if (typeId == 2) {
            showAlertNew(this, "", message, "", false, 2, getString(R.string.btn_ok), "", clickListener, false)

        } else {
            val listener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnAction -> {
                        val intent = Intent()
                        intent.putExtra("isFinishActivity", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    R.id.btnNegative -> {
                        val intent = Intent()
                        intent.putExtra("isFinishActivity", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
            successPopup(this, message, title, typeId, listener)
        }
    }

    /**
     * Picks the delete endpoint by typeId, and any value other than 1 or 2 uses the ground
     * endpoint. After success it removes the entry at the position captured when the dialog
     * opened.
     */
    fun deletePhoto(mediaId: Int, position: Int) {
        val call: Call<JsonObject> = if (typeId == 1)
            NorviRex.apiClient.removePhotoFromAcademy(Utils.udid(this), NorviRex.getApp().accessToken, mediaId.toString())
        else if (typeId == 2)
            NorviRex.apiClient.removePhotoFromShop(Utils.udid(this), NorviRex.getApp().accessToken, mediaId.toString())
        else
            NorviRex.apiClient.removePhotoFromGround(Utils.udid(this), NorviRex.getApp().accessToken, mediaId.toString())

        dialog = showProgress(this, true)
        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@ServicesImagesActivityKt, err.message)
                    hideProgress(dialog)
                    return
                }

                if (mediaAdapter != null && mediaList.size > position) {
                    mediaList.removeAt(position)
                    mediaAdapter?.notifyDataSetChanged()
                }
                if (mediaList.size == 0) {
                    binding.layBottom.visibility = View.GONE
                    emptyViewVisibility(true, "")
                }
                hideProgress(dialog)
            }
        })
    }

    /**
     * Loads the entity's server photos into mediaList. An error hides the bottom bar and falls
     * back to Google Places.
     */
    fun getAcademyPhotos() {
        val call: Call<JsonObject>? =
            if (typeId == 1)
                NorviRex.apiClient.getAcademyPhotos(Utils.udid(this), NorviRex.getApp().accessToken, academyId)
            else if (typeId == 2)
                NorviRex.apiClient.getShopPhoto(Utils.udid(this), NorviRex.getApp().accessToken, academyId)
            else if (typeId == 3)
                NorviRex.apiClient.getGroundPhotos(Utils.udid(this), NorviRex.getApp().accessToken, academyId)
            else null

        dialog = showProgress(this, true)
        ApiCallManager.enqueue("getAllRounds", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    hideProgress(dialog)
                    binding.layBottom.visibility = View.GONE
                    getPhotoMetadata(placeId ?: "")
                    return
                }
                val json = response!!.data as JsonArray
                Logger.d("getAllCoaches $json")

                try {
                    // Clearing before refilling keeps a repeated load from duplicating entries.
                    mediaList.clear()
                    val jsonArray = JSONArray(json.toString())
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        // Skip placeholder images
                        if (!jsonObject.optString("media").contains("default")) {
                            val media = Media(jsonObject.optInt("media_id"), jsonObject.optString("media_type"),
                                jsonObject.optString("media"), jsonObject.optString("uploaded_by"),
                                "",
                                jsonObject.optString("orientation")
                            )
                            media.isPhoto = 1
                            mediaList.add(media)
                        }
                    }
                    if (mediaList.size > 0) {
                        binding.layBottom.visibility = View.VISIBLE
                        emptyViewVisibility(false, "")
                        mediaAdapter?.notifyDataSetChanged()
                        // Save needs two photos, so one server photo also pulls in Places photos.
                        // Example: one server photo plus three Places photos gives four entries.
                        if (mediaList.size < 2)
                            getPhotoMetadata(placeId ?: "")
                    } else {
                        getPhotoMetadata(placeId ?: "")
                    }
                    // A JSONException skips this line, so the dialog stays shown.
                    hideProgress(dialog)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Only RESULT_OK results are forwarded, and both the selector and the cropper receive each
     * one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
            mImageCropper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes with a slide and the add-photo item opens the chooser; super still receives
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_add_Photo -> selectImage()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Toggles between the empty state and the floating add button; the empty-state text depends on
     * typeId.
     */
    fun emptyViewVisibility(show: Boolean, message: String) {
        if (show) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            try {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.media_blankstate)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.viewEmpty.tvTitle.setText(R.string.no_media_title)
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.ivAction.visibility = View.VISIBLE
            // Showing the empty state opens the photo chooser at once.
            binding.viewEmpty.ivAction.callOnClick()

            binding.btnFloatingAction.visibility = View.GONE
            when (typeId) {
                1 -> binding.viewEmpty.tvDetail.setText(R.string.no_academy_photo_message)
                2 -> binding.viewEmpty.tvDetail.setText(R.string.no_shop_photo_message)
                else -> binding.viewEmpty.tvDetail.setText(R.string.no_ground_photo_message)

            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.btnFloatingAction.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the Roboto Slab font to the whole title; the title assignments in onCreate come
     * through here.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular),
                0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            supportActionBar!!.title = (s)
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)

    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onVideoClick() {

    }



    override fun onGalleryClick() {
        // Selector output is capped at 1000 by 1000 before the 800 by 800 crop.
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.selectImage(this)
    }

    override fun onMultiPhotoClick() {

    }

    fun selectImage() {
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo))
    }

    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Shows an explanation first, and only its confirm button triggers the system camera
     * permission request.
     */
    fun requestCameraPermission() {
        val clickListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> ActivityCompat.requestPermissions(this@ServicesImagesActivityKt, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
            getString(R.string.im_ok), getString(R.string.not_now), clickListener, false)
    }

    /**
     * Request code matched in onRequestPermissionsResult to tell the camera request from the
     * selector's.
     */
    private val REQUEST_CAMERA = 23

    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission()

        } else {
            takePicture()
        }
    }


    /**
     * With no placeId, it only shows the empty view if nothing is loaded. Otherwise it fetches
     * just the photo metadata of the place and requests each photo separately. The photos arrive
     * asynchronously and each one is appended on arrival.
     */
    fun getPhotoMetadata(placeId: String?) {

        if (isEmptyString(placeId)) {
            if (mediaList.size == 0)
                emptyViewVisibility(true, "")

        } else {
            val fields = listOf(Place.Field.PHOTO_METADATAS)
            val placeRequest = FetchPlaceRequest.newInstance(placeId!!, fields)
            placesClient.fetchPlace(placeRequest).addOnSuccessListener { response ->
                val place = response.place
                Logger.d("Place id -----")
                if (place.photoMetadatas.isNullOrEmpty()) {
                    Logger.w("No photo metadata.")
                    // Server photos already loaded keep the grid visible even when Places has
                    // none.
                    if (mediaList.size == 0) {
                        emptyViewVisibility(true, "")
                    }
                    return@addOnSuccessListener
                }

                val metada = place.photoMetadatas
                for (i in metada!!.indices)
                    getPhoto(place.photoMetadatas!![i])

                if (place.photoMetadatas!!.size == 0 && mediaList.size == 0) {
                    emptyViewVisibility(true, "")
                }
            }
        }
    }

    /**
     * Requests the photo bitmap at no more than 300 by 300, then saves it and adds it to the grid.
     */
    fun getPhoto(photoMetadata: PhotoMetadata) {
        try {
            val photoRequest = FetchPhotoRequest.builder(photoMetadata)
                .setMaxWidth(300)
                .setMaxHeight(300)
                .build()
            placesClient.fetchPhoto(photoRequest).addOnSuccessListener { fetchPhotoResponse ->
                val bitmap = fetchPhotoResponse.bitmap
                savePhotoToTeamDir(bitmap!!)
            }.addOnFailureListener { exception ->
                if (exception is ApiException) {
                    Logger.e("Place not found: " + exception.message)
                    val statusCode = exception.statusCode
                    TODO("Handle error with given status code.")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the bitmap to a uniquely named temp file in cacheDir. The new Media has no server id,
     * so the save and cancel buttons queue it for upload.
     */
    fun savePhotoToTeamDir(mBitmap: Bitmap) {
        val picFile = File.createTempFile(
            "googlePhoto-" + System.currentTimeMillis(),
            ".jpg",
            cacheDir
        )
        try {
            val fos = FileOutputStream(picFile)

            mBitmap.compress(Bitmap.CompressFormat.PNG, 85, fos)
            fos.close()
            binding.layBottom.visibility = View.VISIBLE
            emptyViewVisibility(false, "")
            mediaList.add(Media(picFile.absolutePath))
            mediaAdapter!!.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The selector and cropper store their own state, so a pick or crop in progress survives
     * activity recreation.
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

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA)
            // The camera opens only when the single requested permission was granted.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(this, "You need to grant camera permission to use camera")
            }
        else
            mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
