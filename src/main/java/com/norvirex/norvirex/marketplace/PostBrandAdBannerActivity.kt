/*
 * Lets the user create or edit a marketplace brand ad banner by choosing one category with its
 * sub-categories, a position and a square-cropped banner image, then submitting them. On start,
 * initControl reads the intent extras. In edit mode it loads the existing ad, then the form data,
 * then updateSelection fills the form; otherwise it loads the form data only. Submitting runs
 * validateCategory, then validateBanner, then addUpdateMarketBrandCustomAd, then
 * checkLogoAndUpload, which uploads the image only if one was picked, then showSuccessAlert. The
 * chosen image goes from ImageFileSelector to ImageCropper, whose callback stores the cropped path
 * in covorImagePath; that field decides both validation and upload.
 */
package com.norvirex.norvirex.marketplace

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddBrandCustomAdBinding
import com.norvirex.norvirex.marketplace.adapter.CategoryAdapterKt
import com.norvirex.norvirex.marketplace.model.CategoryData
import com.norvirex.norvirex.marketplace.model.MarketBrandAdModel
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONException

class PostBrandAdBannerActivityKt : BaseActivity(), CategoryAdapterKt.ChipSelectListener, OnPhotoSelect {

    /**
     * Request code whose RESULT_OK result is passed straight back to the caller with its data,
     * after which this screen finishes (see onActivityResult).
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    /**
     * Request code for the camera permission request; onRequestPermissionsResult sends any other
     * code on to the image selector.
     */
    private val REQUEST_CAMERA_PERMISSION = 1

    /**
     * -1 means no category is selected; validateCategory resets this and fills it from the adapter
     * on every submit.
     */
    var categoryId: Int? = -1
    /**
     * Comma-joined ids of the selected sub-categories, for example "12,15"; this string is sent as
     * is in the request.
     */
    private var subCategoryId: String = ""
    /**
     * Set by both permission paths; when true after a permission result, the camera is opened.
     */
    var cameraGranted: Boolean = false
    lateinit var binding: ActivityAddBrandCustomAdBinding
    /**
     * File picked by the selector and handed to the cropper; cleared as soon as any crop result
     * comes back.
     */
    private var mCurrentSelectFile: File? = null
    private var mImageCropper: ImageCropper? = null
    private var mImageFileSelector: ImageFileSelector? = null
    var marketPlaceFormData: MarketPlaceFormData? = null
    private var displayMetrics: DisplayMetrics? = null
    /**
     * Comes from the intent; in edit mode it is used for the details request and for update_id.
     * After a save it is replaced with the id the server returns, which is then used for the image
     * upload.
     */
    private var marketBrandAdId: Int? = 0
    var marketPlaceBrandId: Int? = -1
    var categoryAdapterKt: CategoryAdapterKt? = null
    var marketBrandAdModel: MarketBrandAdModel? = null
    /**
     * Nullable, but every read uses !!, so it must stay non-null; it only changes when the intent
     * carries is_tournament_edit.
     */
    var isEditMode: Boolean? = false
    /**
     * Local path of the newly cropped banner. It is empty until a crop succeeds, and while empty
     * no upload happens.
     */
    var covorImagePath: String? = ""
    /**
     * Progress dialog shared by the two fetch requests; the upload error path hides this one, not
     * the save dialog.
     */
    var dialog: Dialog? = null


    /**
     * The binding must be set before initControl, because initControl sizes binding views and
     * starts requests whose callbacks write to the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBrandCustomAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.post_ad_banner)

        initControl()
        initPicker()

        bindWidgetEventHandler()
    }

    //1x1 ratio
    fun initPicker() {
        // The selector returns a raw image path, which is then sent to the cropper set up below.
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file)
                    // The crop is asked to produce an 800 by 800, 1:1 image, which matches the
                    // square banner noted above.
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    mImageCropper?.cropBannerImageRact(mCurrentSelectFile)

                } else {
                    showBottomErrorBar(this@PostBrandAdBannerActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(
                    this@PostBrandAdBannerActivityKt, getString(R.string.error_select_file)
                )
            }
        })
        mImageCropper = ImageCropper(this)
        // Runs when a crop ends. Only success with a non-empty uri records the path and shows the
        // preview card. Results other than the two listed errors show no message.
        mImageCropper!!.setCallback { result, srcFile, cropFile, url ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (url != null && !Utils.isEmptyString(url.toString())) {
                    covorImagePath = url.path
                    binding.cardBannerImage.visibility = View.VISIBLE
                    Utils.setImageFromUri(
                        this,
                        url,
                        binding.imgBannerImage,
                        true,
                        true
                    )
                } else {
                    // A successful crop without a usable uri leaves covorImagePath unchanged and
                    // shows a placeholder.
                    binding.imgBannerImage.setBackgroundResource(R.drawable.ic_placeholder_player)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@PostBrandAdBannerActivityKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@PostBrandAdBannerActivityKt, "output file error")
            }
        }
    }

    fun bindWidgetEventHandler() {
        // Category is checked first. The banner is checked only after the category passes, and
        // validateBanner shows its own error message.
        binding.btnAdd.setOnClickListener {
            if (validateCategory()) {
                if (validateBanner()) {
                    addUpdateMarketBrandCustomAd()
                }
            } else {
                showBottomErrorBar(
                    this,
                    "",
                    getString(R.string.categories_minimum_selection_limit)
                )
            }
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        binding.btnSelectBanner.setOnClickListener {
            // Opens the shared picker dialog, which calls back into onCameraClick or
            // onGalleryClick.
            Utils.selectImage(this, this, false, getString(R.string.add_tournament_banner))
        }
    }

    /**
     * Without a new image, the check fails only in add mode; it also scrolls back to the top. In
     * edit mode the stored media is kept, so an empty path passes.
     */
    fun validateBanner(): Boolean {
        if (Utils.isEmptyString(covorImagePath)) {
            if (!isEditMode!!) {
                showBottomErrorBar(this, "", getString(R.string.error_cover_validation))
                binding.scrollView.smoothScrollTo(0, 0)
                return false
            }
        }
        return true
    }

    //Call api to add / update brand ad
    fun addUpdateMarketBrandCustomAd() {

        val data = JsonObject()
        // An update_id of 0 asks for a new ad; in edit mode the id of the ad being edited is sent.
        data.addProperty("update_id", if (isEditMode!!) marketBrandAdId else 0)
        data.addProperty("marketplace_brand_id", marketPlaceBrandId)
        data.addProperty("marketplace_sub_category_id", subCategoryId)
        // In edit mode updateSelection leaves the stored position as the spinner's only item, so
        // the position cannot change.
        data.addProperty("position", binding.spinnerPosition.items[binding.spinnerPosition.selectedIndex] as Number)
        Logger.d("addUpdateMarketBrandCustomAd data $data")
        // Local dialog for this save only; it is hidden when the response arrives.
        val progressDialog: Dialog? = Utils.showProgress(this, true)

        val addUpdateMarketBrandCustomAd =
            NorviRex.apiClient.addUpdateMarketBrandCustomAd(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                data
            )
        ApiCallManager.enqueue("addUpdateMarketBrandCustomAd", addUpdateMarketBrandCustomAd, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                // If the screen is already closing, the callback returns before touching any view.
                if (this@PostBrandAdBannerActivityKt.isFinishing) {
                    return
                }
                Utils.hideProgress(progressDialog)

                if (errorResponse != null) {
                    Logger.d("addUpdateMarketBrandCustomAd err $errorResponse")
                    showBottomErrorBar(this@PostBrandAdBannerActivityKt, "", errorResponse.message)
                    return
                }
                val jsonObject = baseResponse?.jsonObject
                Logger.d("addUpdateOtherServiceProvider Response$jsonObject")
                // Falls back to -1 only when the response has no JSON object; the result becomes
                // the upload target.
                marketBrandAdId = jsonObject?.optInt("custom_ad_id") ?: -1

                // The save is finished before the image goes up, because the upload needs the id
                // the server returns.
                checkLogoAndUpload(marketBrandAdId!!)
            }
        })


    }


    //Upload banner image
    fun uploadPhoto(marketBrandAdId: Int, filePath: String?) {

        // Sends the cropped file as a multipart part, with the ad id as the only other argument
        // that is set. Success closes the screen; an error keeps the user on the form with a
        // message.
        Logger.d("Profile pic file path: %s", filePath)

        val photo = ProgressRequestBody.createMultipartBodyPart(
            File(filePath),
            null
        )

        val uploadLogoApi =
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                photo,
                null,
                null,
                null,
                null,
                marketBrandAdId,
                null,
                null
            )

        ApiCallManager.enqueue("upload_media", uploadLogoApi, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@PostBrandAdBannerActivityKt, "", errorResponse.message)
                    return
                }
                showSuccessAlert()
            }
        })
    }

    /**
     * No dialog is shown; it reports RESULT_OK to the calling activity and closes this screen.
     */
    fun showSuccessAlert() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Uploads only when a new crop exists. In edit mode, without a new image, the save ends here
     * and the existing media is kept.
     */
    fun checkLogoAndUpload(marketBrandAdId: Int) {
        if (!TextUtils.isEmpty(covorImagePath)) {
            Logger.d("Inside Cover Path" + covorImagePath)
            uploadPhoto(marketBrandAdId, covorImagePath)
        } else {
            showSuccessAlert()
        }
    }

    /**
     * If this is the task's last activity, AssociationMainActivity starts in a cleared task so
     * that going back does not leave the app. The slide finish runs in both cases.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (Utils.isLastActivity(this)) {
            val intent =
                Intent(this, AssociationMainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this@PostBrandAdBannerActivityKt, true)
        }
        Utils.finishActivitySlide(this@PostBrandAdBannerActivityKt)
    }

    /**
     * Empty on purpose: selection is read from the adapter's data at submit time, not tracked as
     * chips change.
     */
    override fun onChipSelect(subCategory: SubCategoryData) {
    }

    override fun onChipDeselected(subCategory: SubCategoryData) {
    }

    //Check category and sub categories are selected or not using below method
    fun validateCategory(): Boolean {
        subCategoryId = ""
        categoryId = -1
        for (i in 0 until (categoryAdapterKt?.data?.size ?: 0)) {
            val category: CategoryData =
                categoryAdapterKt?.data?.get(i) as CategoryData
            if (category.isSelected!!) {
                categoryId = category.categoryMasterId
                for (j in 0 until category.subCategoryData!!.size) {
                    val data = category.subCategoryData!![j]
                    if (data.isSelected!!) {
                        subCategoryId = if (subCategoryId.isBlank()) {
                            data.subCategoryMasterId.toString()
                        } else {
                            "$subCategoryId,${data.subCategoryMasterId}"
                        }

                    }
                }
                // Only the first selected category counts; the adapter below is created with a
                // limit of 1.
                break
            }
        }
        // Valid only when there is a positive category id and at least one selected sub-category.
        return if (categoryId!! > 0 && subCategoryId.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    //Get market place brand ad form data using below method
    fun getMarketPlaceBrandAdFormData() {

        // Kept in the field so the error path and success path below can both hide it.
        dialog = Utils.showProgress(this, true)
        val getMarketPlaceBrandAdFormData =
            NorviRex.apiClient.getMarketPlaceBrandAdFormData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            )

        ApiCallManager.enqueue("getMarketPlaceBrandAdFormData", getMarketPlaceBrandAdFormData, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                if (errorResponse != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@PostBrandAdBannerActivityKt, errorResponse.message)
                    return
                }
                Utils.hideProgress(dialog)

                // The response data must be a JSON object; anything else makes this cast throw.
                val data = baseResponse?.data as JsonObject
                Logger.d("getMarketPlaceBrandAdFormData $data")
                val builder = Gson()

                marketPlaceFormData =
                    builder.fromJson(
                        data.toString(),
                        MarketPlaceFormData::class.java
                    )
                binding.tvCategoriesTitle.text = marketPlaceFormData?.categoryTitle
                binding.tvBannerTitle.text = marketPlaceFormData?.bannerAddTitle
                if (marketPlaceFormData != null) {
                    val getCategoriesData = marketPlaceFormData!!.categoryData

                    // The adapter exists only when categories come back. Otherwise
                    // categoryAdapterKt stays null and every submit fails the category check.
                    if (getCategoriesData != null && getCategoriesData.isNotEmpty()) {
                        binding.tvCategoryLimit.text =
                            getString(R.string.categories_selection_limit, "1")
                        categoryAdapterKt = CategoryAdapterKt(
                            this@PostBrandAdBannerActivityKt,
                            R.layout.raw_post_category,
                            getCategoriesData,
                            1
                        )

                        binding.rvCategory.adapter = categoryAdapterKt
                    }
                }
                if (marketPlaceFormData?.positions != null && marketPlaceFormData!!.positions!!
                        .isNotEmpty()
                ) {
                    // Edit mode skips filling the spinner because updateSelection locks it to the
                    // stored position.
                    if (!isEditMode!!) {
                        binding.spinnerPosition.setItems(marketPlaceFormData?.positions!!)
                    }
                }
                // Runs only after the form data has arrived, since it marks items in that category
                // list.
                if (isEditMode!!) {
                    updateSelection()
                }


            }
        })


    }


    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onMultiPhotoClick() {
        //not used
    }

    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)

    }

    override fun onVideoClick() {
        //not used
    }

    override fun chipMaximumLimitExceed() {
        showBottomWarningBar(
            this@PostBrandAdBannerActivityKt,
            getString(R.string.categories_selection_limit, 1)
        )
    }

    /**
     * Edit-mode entry point. It loads the ad, then chains into the form-data request, so
     * updateSelection sees both models.
     */
    fun getMarketPlaceBrandAdDetails() {
        dialog = Utils.showProgress(this, true)
        val getMarketPlaceBrandAdDetails =
            NorviRex.apiClient.getMarketPlaceBrandAdDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                marketBrandAdId!!
            )

        ApiCallManager.enqueue("getMarketPlaceBrandAdDetails", getMarketPlaceBrandAdDetails, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                if (errorResponse != null) {
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@PostBrandAdBannerActivityKt, errorResponse.message)
                    return
                }
                Logger.d("getMarketPlaceBrandAdDetails $baseResponse")
                // The response must be non-null here; only a JSONException is caught during
                // parsing.
                val jsonObject = baseResponse!!.jsonObject
                Utils.hideProgress(dialog)
                jsonObject?.let {
                    try {
                        val builder = Gson()
                        marketBrandAdModel =
                            builder.fromJson(jsonObject.toString(), MarketBrandAdModel::class.java)
                        binding.btnAdd.text = getString(R.string.title_update)
                        // Requested only after a successful parse, so the form never opens in edit
                        // mode without marketBrandAdModel.
                        getMarketPlaceBrandAdFormData()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })


    }

    /**
     * A category is marked selected when one of its sub-categories matches the single stored
     * sub-category id; the others are cleared. This needs both models loaded and categoryData
     * non-null.
     */
    fun updateSelection() {
        marketPlaceFormData?.categoryData!!.forEachIndexed { _, categoryData ->
            categoryData.isSelected = false
            categoryData.subCategoryData!!.forEachIndexed { _, subCategoryData ->
                if (subCategoryData.subCategoryMasterId == marketBrandAdModel?.marketBrandSubCategoryId) {
                    categoryData.isSelected = true
                    subCategoryData.isSelected = true
                }
            }
        }
        categoryAdapterKt?.notifyDataSetChanged()
        val listInt = ArrayList<Int>()
        // The position list is replaced by the stored value, or 0 if missing, and disabled, so an
        // update always sends the original position.
        listInt.add(marketBrandAdModel?.marketBrandAdPosition ?: 0)
        binding.spinnerPosition.setItems(listInt)
        binding.spinnerPosition.isEnabled = false

        // Blank media shows a placeholder icon; otherwise the stored banner is loaded from the
        // market_brand_ad/ folder.
        if (marketBrandAdModel?.marketBrandAdMedia.isNullOrBlank()) {
            binding.imgBannerImage.setImageResource(R.drawable.ic_job_filled_gray)
        } else {
            binding.cardBannerImage.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                this, marketBrandAdModel?.marketBrandAdMedia, binding.imgBannerImage, true, true, -1, false,
                null, "", "market_brand_ad/"
            )
        }

    }


    /**
     * Reads the extras, sizes the banner preview, then picks the request chain.
     */
    fun initControl() {

        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each extra is read only if present, so missing keys keep the defaults: id 0, add mode,
        // brand -1.
        if (intent != null && intent.hasExtra("market_place_brand_ad_id")) {
            marketBrandAdId = intent.extras?.getInt("market_place_brand_ad_id", 0)
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode = intent.extras?.getBoolean("is_tournament_edit")
        }
        if (intent != null && intent.hasExtra("market_place_brand_id")) {
            marketPlaceBrandId = intent.extras?.getInt("market_place_brand_id")
        }
        displayMetrics = resources.displayMetrics
        // Height is a quarter of the screen width; a 1080 px wide screen gives 270 px. The view is
        // then center-cropped to screen width.
        val height = ((displayMetrics?.widthPixels?.times(25)) ?: 0) / 100
        binding.imgBannerImage.layoutParams.height = height
        binding.imgBannerImage.layoutParams.width = displayMetrics!!.widthPixels
        binding.imgBannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
        if (isEditMode!!) {
            getMarketPlaceBrandAdDetails()
        } else {
            getMarketPlaceBrandAdFormData()
        }

    }

    /**
     * Only the two fetch requests are cancelled by tag. A save or upload already sent keeps
     * running, and the save callback checks isFinishing.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceBrandAdFormData")
        ApiCallManager.cancelCall("getMarketPlaceBrandAdDetails")

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home arrow uses the slide finish directly, not onBackPressed, so the last-activity check
     * is skipped here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this@PostBrandAdBannerActivityKt)
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Makes a spannable covering the whole title and sets it on the action bar. Without an action
     * bar it falls back to the default title; onCreate's title assignment comes through here.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val spannableLatin = SpannableString(title)
            spannableLatin.setSpan(
                ResourcesCompat.getFont(this.applicationContext, R.font.roboto_slab_regular),
                0,
                spannableLatin.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = spannableLatin
            Utils.findTextViewTitle(spannableLatin.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }


    /**
     * Each permission is matched by position in the array. CAMERA granted opens the camera; other
     * codes go to the image selector.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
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

            if (mImageFileSelector != null) {
                mImageFileSelector!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Returns true at once if the camera is already granted. Otherwise it shows a custom
     * permission dialog whose positive button sends the system request, and it returns false.
     */
    fun checkAndRequestPermissions(): Boolean {
        val cameraPermission =
            ContextCompat.checkSelfPermission(this@PostBrandAdBannerActivityKt, Manifest.permission.CAMERA)

        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            val onClickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnPositive -> requestPermissions(
                        listPermissionsNeeded.toTypedArray(), REQUEST_CAMERA_PERMISSION
                    )
                }
            }
            Utils.ShowPermissionAlertCustom(
                this, R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                onClickListener
            )
            return false
        }

        return true
    }

    /**
     * Checks the permission again: a granted camera opens at once, and otherwise the explanation
     * dialog comes first.
     */
    internal fun checkCameraPermission() {

        val cameraPermission =
            ContextCompat.checkSelfPermission(this@PostBrandAdBannerActivityKt, Manifest.permission.CAMERA)

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions()
        } else {
            takePicture()
        }
    }

    /**
     * Both camera and gallery ask for a 1000 by 1000 image before the 800 by 800 crop.
     */
    internal fun takePicture() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }


    /**
     * The selector and cropper store their own pending state, so a capture or crop in progress can
     * resume after the activity is recreated.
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
     * Results other than RESULT_OK are ignored. Every other OK result goes to both the selector
     * and the cropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_ADD_UPDATE_POST) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else {
                if (mImageFileSelector != null) {
                    mImageFileSelector!!.onActivityResult(requestCode, resultCode, data)
                }
                if (mImageCropper != null) {
                    mImageCropper!!.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

}
