/*
 * Collects a sponsor for a tournament (category, tag line, website, logo, text and background
 * colors) and shows it on a live banner preview card. On start it loads the form notes and sponsor
 * categories from the server when a tournament_id extra is present, sets up image picking and
 * cropping and the color picker, and then wires the widget listeners. Submitting runs
 * validateFields, sends addUpdateTournamentSponsor with the colors as hex strings, uploads the
 * cropped logo as "sponsor" media, then renders and uploads the banner as "adsponsor" media, and
 * only then returns RESULT_OK and finishes. The listeners share state: sponsorCategoryId,
 * logoImagePath, isTextColorOrBackground and the single progress dialog, which stays up across the
 * whole chained upload.
 */
package com.norvirex.norvirex.tournament

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddTournamentSponsorBinding
import com.norvirex.norvirex.model.SponsorCategory
import com.norvirex.imagefileselector.ImageCropper
import com.norvirex.imagefileselector.ImageFileSelector
import com.github.gzuliyujiang.colorpicker.OnColorChangedListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File

class AddTournamentSponsorActivityKt : BaseActivity(), OnPhotoSelect {

    /**
     * Progress dialog shared by the form-data load and the submit chain; each call assigns it
     * anew, and the callbacks hide it on errors and at the end of the upload chain.
     */
    internal var dialog: Dialog? = null
    /**
     * Set true when the camera permission is found granted, either in checkAndRequestPermissions
     * or in the permission result; onRequestPermissionsResult opens the camera only while this is
     * true.
     */
    private var cameraGranted: Boolean = false
    private var mImageFileSelector: ImageFileSelector? = null
    private var mImageCropper: ImageCropper? = null
    /**
     * Image picked by the selector and passed to the cropper; it is cleared as soon as the cropper
     * reports back, whatever the result.
     */
    private var mCurrentSelectFile: File? = null
    /**
     * Stays 0 when the intent has no tournament_id extra; it is sent both with the sponsor request
     * and with each media upload.
     */
    private var tournamentId: Int = 0
    /**
     * Only read by validateFields, where true lets the form pass without a logo.
     */
    private var isEditFlow: Boolean = false
    /**
     * True makes the color picker recolor the category and tag line text on the preview; false
     * makes it recolor the banner card background.
     */
    private var isTextColorOrBackground: Boolean = true
    /**
     * Empty means no logo; the cropper callback sets it to the cropped image's path, and a
     * non-empty value starts the logo upload after the sponsor request.
     */
    internal var logoImagePath: String? = ""
    /**
     * 0 means no category chosen, and validateFields rejects any value <= 0; it is set when a
     * spinner or dropdown name matches a category and reset to 0 on every edit of etCategory.
     */
    internal var sponsorCategoryId: Int = 0
    /**
     * Filled from the form-data response; names are matched case-insensitively against the
     * selected adapter text to find the id.
     */
    internal var sponsorCategories: ArrayList<SponsorCategory> = ArrayList()
    lateinit var binding: ActivityAddTournamentSponsorBinding
    companion object {
        /**
         * Handled in onRequestPermissionsResult; any other request code is passed on to the super
         * class and the image selector.
         */
        const val REQUEST_CAMERA_PERMISSION = 1
        const val REQUEST_SELECT_SERVER = 3
        const val REQUEST_TEXT_EDITOR = 5
    }
    /**
     * Snapshot of the banner card, taken when the preview dialog is opened.
     */
    var bannerBitmap : Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddTournamentSponsorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initData may start the asynchronous form load; its callback fills the category adapters
        // later, after bindWidgetEventHandler has already attached the spinner listener.
        initData()
        initPicker()
        initColorPicker()
        bindWidgetEventHandler()
    }

    /**
     * One listener is shared by the hue panel and the brightness bar, so both route colors to
     * whichever preview target isTextColorOrBackground selects.
     */
    private fun initColorPicker() {
        val onColorChangedListener =
            OnColorChangedListener { view, color ->
                if (view!=null && view.id == R.id.colorGradientView) {
                    Logger.d("color --- pannel ${if(binding.tvSponsorCategory!=null) Integer.toHexString(binding.tvSponsorCategory.currentTextColor) else null }" )
                    binding.brightnessGradientView.setColor(color)
                }

                if (isTextColorOrBackground) {
                    binding.tvSponsorCategory?.setTextColor(color)
                    binding.tvSponsorTagLine?.setTextColor(color)
                    Logger.d("color --- ${if(binding.tvSponsorCategory!=null) Integer.toHexString(binding.tvSponsorCategory.currentTextColor) else null }" )
                } else {
                    binding.cardBannerImage.setCardBackgroundColor(color)
                    Logger.d("color --- ${binding.cardBannerImage?.cardBackgroundColor?.let { Integer.toHexString(it.defaultColor) }}" )
                }
            }

        binding.colorGradientView.pointerDrawable = android.R.drawable.ic_menu_compass
        // When both text views exist, the tag line's color is applied last, so it is the one both
        // gradient views start from.
        if (binding.tvSponsorCategory!=null)
        binding.colorGradientView.setColor(binding.tvSponsorCategory.currentTextColor)
        if (binding.tvSponsorTagLine!=null)
        binding.colorGradientView.setColor(binding.tvSponsorTagLine.currentTextColor)
        binding.colorGradientView.setOnColorChangedListener(onColorChangedListener)
        if (binding.tvSponsorCategory!=null)
        binding.brightnessGradientView.setColor(binding.tvSponsorCategory.currentTextColor)
        if (binding.tvSponsorTagLine!=null)
        binding.brightnessGradientView.setColor(binding.tvSponsorTagLine.currentTextColor)
        binding.brightnessGradientView.setOnColorChangedListener(onColorChangedListener)
    }

    /**
     * Sets the title through the overridden setTitle, so it gets the custom typeface.
     */
    private fun initData() {
        title = getString(R.string.add_sponsor)
        if (intent.hasExtra("tournament_id")) {
            tournamentId = intent.getIntExtra("tournament_id", 0)
            getTournamentSponsorFormData()
        }

        // The preview card stays hidden until a category has been chosen by either the spinner or
        // the dropdown.
        binding.rtlBannerPreview.visibility = View.GONE
    }

    private fun bindWidgetEventHandler() {
        // Opens the camera-or-gallery chooser with this activity as the OnPhotoSelect callback,
        // which leads to onCameraClick or onGalleryClick.
        binding.ivSponsorLogo?.setOnClickListener {
            selectImage(getString(R.string.add_tournament_banner))
        }

        binding.btnAdd.setOnClickListener {
            if (validateFields()) {
                    registerStreamProviderApi()
            }
        }

        // Matches the selected text against the loaded categories; index 0 holds the placeholder
        // string, which normally matches no category, so selecting it leaves the current id
        // unchanged.
        binding.spinnerSponsorCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedName = parent?.getItemAtPosition(position)?.toString()
                sponsorCategories.forEach { category ->
                    if (selectedName.equals(category.name, true)) {
                        // A matched category must carry an id; !! throws if it is null.
                        sponsorCategoryId = category.sponsorCategoryId!!
                        binding.rtlBannerPreview.visibility = View.VISIBLE
                        binding.tvSponsorCategory.text = selectedName
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Mirrors every keystroke of the tag line into the preview card.
        binding.etTagLine.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvSponsorTagLine?.text = s
            }
        })

        // Any edit clears the chosen id, so text typed without picking from the dropdown fails
        // validation. Picking an item replaces the text first and then the item click listener
        // sets the id again.
        binding.etCategory.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                sponsorCategoryId = 0
            }
        })

        // Switches the picker to text-color mode and seeds the hue panel with the current text
        // color.
        binding.tvTextColor.setOnClickListener {
            isTextColorOrBackground = true
            if (binding.tvSponsorCategory!=null)
            binding.colorGradientView.setColor(binding.tvSponsorCategory.currentTextColor)
            if (binding.tvSponsorTagLine!=null)
            binding.colorGradientView.setColor(binding.tvSponsorTagLine.currentTextColor)
            // Expands the picker only when it is hidden, so repeated taps don't run the expand
            // again.
            if (binding.rtlColorPicker.visibility == View.GONE){
                Utils.expand(binding.rtlColorPicker)
            }
            // scrollView waits a further 300 ms, so the scroll starts about one second after the
            // tap and reads rtlColorPicker.top at that moment.
            Handler().postDelayed({
                scrollView(binding.rtlColorPicker)
            }, 700)
            binding.tvColorPickerTitle.text = getString(R.string.select_text_color)
        }

        binding.tvBackgroundColor.setOnClickListener {
            isTextColorOrBackground = false
            // Seeds the hue panel with the card's current default background color before
            // background mode takes effect.
            binding.cardBannerImage?.cardBackgroundColor?.let {
                binding.colorGradientView.setColor(it.defaultColor)
            }
            if (binding.rtlColorPicker.visibility == View.GONE){
                Utils.expand(binding.rtlColorPicker)
            }
            Handler().postDelayed({
                scrollView(binding.rtlColorPicker)
            }, 700)
            binding.tvColorPickerTitle.text = getString(R.string.select_background)
        }

        val onTouchListener = View.OnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> view.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
            }
            view.onTouchEvent(motionEvent)
            true
        }

        // Collapses the picker only when it is shown; the chosen colors stay on the preview.
        binding.btnClose.setOnClickListener {
            if (binding.rtlColorPicker.visibility == View.VISIBLE) {
                Utils.collapse(binding.rtlColorPicker)
            }
        }

        // Takes a fresh snapshot of the card before the preview dialog fragment is shown.
        binding.tvPreview.setOnClickListener {
            // Without braces this check guards only the bitmap assignment; the fragment is shown
            // either way.
            if (binding.cardBannerImage!=null)
            bannerBitmap = generateBannerBitmap()
            val newFragment = AddSponsorPreviewBannerFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            newFragment.isCancelable = true
            newFragment.show(supportFragmentManager, "fragment_alert")
        }
    }

    /**
     * Draws the banner card into an ARGB_8888 bitmap of its current laid-out size. For example, a
     * 300×150 card gives 180,000 bytes of pixels, and a card with zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    fun generateBannerBitmap(): Bitmap {

        val returnedBitmap = Bitmap.createBitmap(
            binding.cardBannerImage.width,
            binding.cardBannerImage.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        binding.cardBannerImage.draw(canvas)
        return returnedBitmap
    }

    /**
     * Loads the screen notes and sponsor categories, then builds one adapter that backs both the
     * spinner and the autocomplete field.
     */
    private fun getTournamentSponsorFormData() {
        dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getTournamentSponsorFormData", NorviRex.apiClient.getTournamentSponsorFormData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // On error the form is left without notes or categories, and the error is
                    // shown in the bottom bar.
                    if (err != null) {
                        Logger.d("getTournamentSponsorFormData $err")
                        showBottomErrorBar(this@AddTournamentSponsorActivityKt, "", err.message)
                        return
                    }


                    Logger.d("getTournamentSponsorFormData $response")
                    val data = response?.jsonObject
                    // The promotion note joins the screen note and its description with a single
                    // space.
                    binding.tvSponsorPromotionNote.text =
                        "${data?.optString("add_sponsor_screen_note")} ${data?.optString("add_sponsor_screen_description")}"
                    binding.tvWebSiteNote.text = data?.optString("add_sponsor_website_note")
                    val gson = Gson()
                    val dataArray = data?.optJSONArray("sponsor_category_data")
                    if (dataArray != null && dataArray.length() > 0) {
                        // First entry is the "select category" placeholder
                        val sponsorData = arrayOfNulls<String>(dataArray.length() + 1)
                        sponsorData[0] = getString(R.string.select_sponsor_category)
                        for (index in 0 until dataArray.length()) {
                            // Each array entry is converted back to a JSON string and parsed by
                            // Gson into a SponsorCategory; categories are appended, not replaced,
                            // if this runs again.
                            val sponsor = gson.fromJson(dataArray.optJSONObject(index).toString(),
                                SponsorCategory::class.java)
                            sponsorData[index + 1] = sponsor.name
                            sponsorCategories.add(sponsor)
                        }

                        val spinnerCategoryAdapter = ArrayAdapter(this@AddTournamentSponsorActivityKt, R.layout.raw_autocomplete_city_item, sponsorData)
                        // The dropdown appears only after two characters are typed.
                        binding.etCategory.threshold = 2
                        binding.etCategory.setAdapter(spinnerCategoryAdapter)
                        binding.spinnerSponsorCategory.setAdapter(spinnerCategoryAdapter)

                        // getItem reads the adapter's current filtered list, which is the list the
                        // dropdown position refers to.
                        binding.etCategory.setOnItemClickListener { parent, view, position, id ->
                            sponsorCategories.forEach { category ->
                                if (spinnerCategoryAdapter.getItem(position)!!.equals(category.name,true)){
                                    sponsorCategoryId = category.sponsorCategoryId!!
                                    binding.rtlBannerPreview.visibility = View.VISIBLE
                                    // The preview shows the field text as completed by the
                                    // dropdown.
                                    binding.tvSponsorCategory.text = binding.etCategory.text.toString()
                                    Logger.d("category --- ${binding.etCategory.text}" )
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Spans the whole title with the Roboto Slab typeface when an action bar exists; otherwise it
     * falls back to the plain activity title.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar?.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    /**
     * Initial ImagePicker
     */
    private fun initPicker() {
        // A picked file goes straight to the cropper for an 800×800, 1:1 circular crop; only the
        // cropper's result reaches the form.
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector?.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String?) {
                // A null or empty path from the selector is reported as an error and nothing is
                // cropped.
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file!!)
                    mImageCropper?.setOutPut(800, 800)
                    mImageCropper?.setOutPutAspect(1, 1)
                    mImageCropper?.setScale(true)
                    mImageCropper?.cropImageCircle(mCurrentSelectFile)
                } else {
                    showBottomErrorBar(this@AddTournamentSponsorActivityKt, "select image file error")
                }
            }

            override fun onError() {
                showBottomErrorBar(this@AddTournamentSponsorActivityKt, getString(R.string.error_select_file))
            }
        })
        // The cropper is created before any pick can complete, so it is non-null by the time the
        // selector callback runs.
        mImageCropper = ImageCropper(this)
        mImageCropper?.setCallback { result, inputFile, outputFile, uri ->
            mCurrentSelectFile = null
            if (result == ImageCropper.CropperResult.success) {
                if (uri != null && !Utils.isEmptyString(uri.toString())) {
                    // This path is later opened as a File by uploadPhoto.
                    logoImagePath = uri.path

                    this.binding.ivSponsorLogo.visibility = View.VISIBLE
                    Utils.setImageFromUri(this, uri, this.binding.ivSponsorLogo, true, true)

                    // The same cropped image goes into the form's logo view and the banner
                    // preview's logo view.
                    Utils.setImageFromUri(this, uri, this.binding.tvSponsorLogoForBanner, true, true)
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this, "output file error")
            }
        }
    }

    /**
     * If the permission is already granted, it sets cameraGranted and returns true. Otherwise it
     * shows a custom rationale dialog and returns false at once; the system request runs only when
     * the positive button is tapped, and its answer arrives in onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val permissionSendMessageCamera = ContextCompat.checkSelfPermission(this,
            Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionSendMessageCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }
        if (!listPermissionsNeeded.isEmpty()) {
            val clickListener = View.OnClickListener { view ->
                if (view.id == R.id.btnPositive) {
                    requestPermissions(listPermissionsNeeded.toTypedArray(), REQUEST_CAMERA_PERMISSION)
                }
            }

            Utils.ShowPermissionAlertCustom(this@AddTournamentSponsorActivityKt,
                R.drawable.camera_graphic,
                getString(R.string.permission_title),
                getString(R.string.camera_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                clickListener)
            return false
        }
        return true
    }

    fun selectImage(title: String) {
        Utils.selectImage(this, this,false, title)
    }

    /**
     * Sends the sponsor fields; once it succeeds, the logo and then the banner upload follow in
     * uploadPhoto.
     */
    private fun registerStreamProviderApi() {
        val params = JsonObject()
        params.addProperty("tournament_id", tournamentId)
        params.addProperty("sponsor_category", sponsorCategoryId)
        params.addProperty("tag_line", binding.etTagLine.text.toString())
        params.addProperty("website", binding.etWebsite.text.toString())
        // Integer.toHexString writes ARGB with alpha first and drops leading zeros. Opaque white
        // 0xFFFFFFFF becomes "#ffffffff", while 0x00FF0000 becomes "#ff0000".
        val textColor = "#"+binding.tvSponsorCategory?.currentTextColor?.let { Integer.toHexString(it) }
        params.addProperty("text_color",textColor)
        val backgroundColor = "#"+binding.cardBannerImage?.cardBackgroundColor?.let { Integer.toHexString(it.defaultColor) }
        params.addProperty("background_color",backgroundColor)

        Logger.d("request $params")
        // This dialog stays up through both uploads and is hidden by uploadPhoto at the end or on
        // an error.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "addUpdateTournamentSponsor", NorviRex.apiClient.addUpdateTournamentSponsor(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                params
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        showBottomErrorBar(this@AddTournamentSponsorActivityKt,
                            "",
                            err.message)
                        Utils.hideProgress(dialog)
                        return
                    }
                    val jsonResponse = response?.jsonObject
                    Logger.d("addUpdateTournamentSponsor Response$jsonResponse")
                    // optInt gives 0 when sponsor_id is missing; -1 is used only when the response
                    // or its JSON is null.
                    val sponsorId = jsonResponse?.optInt("sponsor_id") ?: -1
                    if (!TextUtils.isEmpty(logoImagePath)) {
                        uploadPhoto(sponsorId, logoImagePath, "sponsor")
                    }
                }
            })
    }

    /**
     * Waits 300 ms, then animates the scroll view to the target view's top offset over 500 ms.
     */
    private fun scrollView(view: View) {
        Handler().postDelayed({
            val scrollAnim: ObjectAnimator = ViewPropertyObjectAnimator.animate(binding.scrollView).scrollY(view.top).get()
            val set = AnimatorSet()
            set.play(scrollAnim)

            set.duration = 500
            set.start()
        }, 300)
    }

    /**
     * Runs as a two-step chain: a "sponsor" upload of the logo calls itself again with the
     * rendered banner as "adsponsor", and that second success ends the screen.
     */
    private fun uploadPhoto(sponsorId: Int, imagePath: String?, param: String) {
        Logger.d("Profile pic file path: %s", imagePath)
        // The file at imagePath is sent as a multipart part, and the media type string goes as a
        // separate part.
        val requestBody = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        val mediaTypes = ProgressRequestBody.createMultipartBodyPartString(param)
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this),
                NorviRex.getApp().accessToken, requestBody,
                mediaTypes, null, null,
                null, null, tournamentId, sponsorId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        showBottomErrorBar(this@AddTournamentSponsorActivityKt, "", err.message)
                        return
                    }


                    // After the logo upload, upload the rendered banner as well
                    if (param.equals("sponsor",true)){
                        // A timestamp-based name gives each banner file its own name.
                        val s = "adsponsor${System.currentTimeMillis()}"
                        // The banner is rendered at upload time, so it reflects the card exactly
                        // as it looks after submission.
                        val file = Utils.bitmapToFile(this@AddTournamentSponsorActivityKt,generateBannerBitmap(),s)
                        if (file!!.exists()){
                            uploadPhoto(sponsorId,file.path,"adsponsor")
                        }
                    }else {
                        // An analytics failure is caught so it cannot stop the screen from
                        // finishing.
                        try {
                            FirebaseHelper.getInstance(this@AddTournamentSponsorActivityKt)
                                .logEvent("added_sponsor_to_draft")
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            })
    }

    /**
     * Checks run in order and stop at the first failure, showing only that failure's message.
     */
    private fun validateFields(): Boolean {
        if (sponsorCategoryId <= 0) {
            showBottomErrorBar(this, "", getString(R.string.error_sponsor_category))
                return false
        }

        if (Utils.isEmptyString(logoImagePath) && !isEditFlow) {
            showBottomErrorBar(this, "", getString(R.string.error_logo_validation))
            return false
        }

        // An empty website is allowed; a non-empty one passes if either Utils.isValidUrl or
        // Android's URLUtil.isValidUrl accepts it.
        if (binding.etWebsite.text.toString().isNotEmpty() && !Utils.isValidUrl(binding.etWebsite.text.toString()) && !URLUtil.isValidUrl(binding.etWebsite.text.toString())) {
            showBottomErrorBar(this, "", getString(R.string.error_valid_url))
            return false
        }
        return true
    }

    /**
     * Saves the selector's and cropper's state so a pick or crop in progress survives the activity
     * being recreated.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both helpers receive every OK result; cancelled or failed results reach neither.
        if (resultCode == Activity.RESULT_OK) {
            mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
            mImageCropper?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION -> {
                // Scans each permission/result pair and sets cameraGranted when CAMERA was
                // granted; an empty result array, as on a cancelled request, leaves it unchanged.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.e("msg", "CAMERA granted")
                            cameraGranted = true
                        }
                    }

                }
                if (cameraGranted) {
                    takePicture()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                // Other request codes also go to the selector, which may have asked for
                // permissions itself.
                mImageFileSelector?.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Takes the photo straight away when the permission is held; otherwise it goes through the
     * rationale dialog first.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            checkAndRequestPermissions()
        } else {
            takePicture()
        }
    }

    internal fun takePicture() {
        // The 1000×1000 output size applies before cropping; the cropper then reduces the image to
        // 800×800.
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.takePhoto(this)
    }

    override fun onCameraClick() {
        checkCameraPermission()
    }

    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onVideoClick() {

    }

    /**
     * The Up button takes the same confirmation path as the back key.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(menuItem)
    }

    /**
     * Back never leaves directly; the user must confirm in the dialog.
     */
    override fun onBackPressed() {
        backConfirmation()
    }

    /**
     * Only the dialog's btnAction button finishes the activity, with a slide transition; any other
     * button just dismisses the alert.
     */
    fun backConfirmation() {
        val clickListener = View.OnClickListener { view ->
            if (view.id == R.id.btnAction) {
                Utils.finishActivitySlide(this)
            }
        }

        Utils.showAlertNew(this,getString(R.string.go_back),
            getString(R.string.alert_msg_confirmed_back),
            "",
            true,
            1,
            getString(R.string.btn_yes),
            getString(R.string.btn_no),
            clickListener,
            false)
    }

    override fun onMultiPhotoClick() {
    }
}
