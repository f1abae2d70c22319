/*
 * Lets the user pick gallery images up to a limit, preview each one with an editable caption, crop
 * or delete them, and then upload them one at a time as story posts. The picker opens as soon as
 * the screen is created. Its result fills selectList, which a thumbnail strip and an image pager
 * both display, and the send button on a pager page starts the upload chain. Crops and deletes act
 * on the pager's current index, so the pager index and the selectList index have to stay aligned.
 * Uploads take items from the head of selectList, and the JSON of the last response supplies the
 * toast shown when the screen closes.
 */
package com.norvirex.norvirex.addstory

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPhotosStatusBinding
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.imagefileselector.ImageCropper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger

import java.io.File

import org.json.JSONObject

class ActivityAddPhotoStatusKt : BaseActivity() {
    /**
     * The working list of picked media. The pager adapter holds this same list instance, so
     * caption edits, crop paths and removals show up on the next pager refresh. The list is also
     * passed back to the picker as the preselection.
     */
    var selectList: ArrayList<LocalMedia>? = ArrayList()
    lateinit var binding: ActivityAddPhotosStatusBinding
    var addPhotoStatusMediaAdapter: AddPhotoStatusMediaAdapter? = null
    var mImageCropper: ImageCropper? = null
    var imagePagerAdapter: ImagePagerAdapter? = null
    var dialog: Dialog? = null
    /**
     * JSON of the latest successful upload response. When the chain ends, its "message" is shown
     * as a toast. If an upload later fails, a non-null value is what triggers RESULT_OK.
     */
    var jsonObject: JSONObject? = null
    /**
     * Settings from the intent. availableStoryCount caps how many images can be selected (default
     * 5), and captionLimit caps caption length (default 280).
     */
    var addStorySettingForGround: AddStorySettingForGround? = null
    /**
     * Supplies the bookingAppGroundId sent with each upload, which is -1 when this is absent.
     */
    var slotPerDayData: SlotPerDayData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPhotosStatusBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initData opens the picker straight away. The screen's content therefore comes from
        // onActivityResult, and the adapters do not exist until the first pick returns.
        initData()

        initImageCropper()
        bindWidgetEventHandler()
    }

    fun initData() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.update_status)

        if (intent.hasExtra("market_place_setting_data")) {
            addStorySettingForGround =
                intent.extras?.get("market_place_setting_data") as AddStorySettingForGround?
        }


        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent.extras?.get("extra_all_slot_data") as SlotPerDayData?
        }

        // The limit falls back to 5 when no settings were passed. For example, availableStoryCount
        // 3 lets the picker take at most 3 images.
        var selectionLimit = addStorySettingForGround?.availableStoryCount ?: 5
        openSelector(selectionLimit)
    }

    /**
     * Initializes image cropper.
     */
    fun initImageCropper() {
        mImageCropper = ImageCropper(this)
        // On success, the crop result path replaces compressPath of the media on the current pager
        // page, so the upload sends the cropped file instead of the compressed original.
        mImageCropper!!.setCallback { result, _, _, resultUri ->
            if (result == ImageCropper.CropperResult.success) {
                if (resultUri != null && !Utils.isEmptyString(resultUri.toString())) {
                    Logger.d("Filter ---- result  " + resultUri.path)
                    // The item is chosen by the page that is current when the result arrives. This
                    // only matches the page that action_crop used if the user has not swiped
                    // since.
                    var media = selectList?.get(binding.viewPagerImages.currentItem)
                    media?.compressPath = resultUri.path

                    // All thumbnails are refreshed, not just the cropped one. The pager refresh
                    // rebuilds every page because getItemPosition returns POSITION_NONE, so the
                    // new image loads.
                    addPhotoStatusMediaAdapter?.notifyItemRangeChanged(
                        0,
                        selectList?.size ?: 0
                    )
                    imagePagerAdapter?.notifyDataSetChanged()
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this, "output file error")
            }
        }
    }

    fun bindWidgetEventHandler() {
        binding.apply {

            viewPagerImages.addOnPageChangeListener(object :
                androidx.viewpager.widget.ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // Swiping the pager moves the thumbnail highlight. The strip's click handler below
                // drives the other direction.
                override fun onPageSelected(position: Int) {
                    addPhotoStatusMediaAdapter?.setSelectedPosition(position)
                }

            })

            recyclerViewImages.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>, view: View, position: Int
                ) {

                    // Tapping a thumbnail jumps the pager to the same index and highlights that
                    // thumbnail, keeping both views on one item.
                    binding.viewPagerImages.setCurrentItem(position)
                    addPhotoStatusMediaAdapter?.setSelectedPosition(position)
                }
            })

            btnCancel.setOnClickListener {
                onBackPressed()
            }

            imgAddIcon.setOnClickListener {
                // Reopens the picker with the same limit. selectList is passed in as the
                // preselection, so the picker returns the full new selection, and onActivityResult
                // replaces the list wholesale.
                var selectionLimit = addStorySettingForGround?.availableStoryCount ?: 5
                openSelector(selectionLimit)
            }
        }
    }

    fun initAdapter(images: ArrayList<LocalMedia>?) {
        // The thumbnail adapter wraps the picker's result list, while the pager wraps selectList.
        // They hold the same items in separate lists, so a removal must be applied to both, as
        // action_delete does.
        addPhotoStatusMediaAdapter = images?.let { AddPhotoStatusMediaAdapter(R.layout.raw_media_ground_status, it) }
        binding.recyclerViewImages.adapter = addPhotoStatusMediaAdapter


        imagePagerAdapter = selectList?.let { ImagePagerAdapter(this, it) }
        binding.viewPagerImages.adapter = imagePagerAdapter
        // Keeping every page alive stops the pager from destroying and rebuilding pages while
        // swiping.
        binding.viewPagerImages.offscreenPageLimit = imagePagerAdapter?.count ?: 1
    }

    /**
     * Uploads run one at a time from the head of selectList. Each successful response removes that
     * head and calls back here, so the list drains until empty; then the screen closes with
     * RESULT_OK. A failed upload stops the chain and shows its error.
     */
    fun checkIsUploadMedia() {
        // An empty or null list means every upload has succeeded. The screen then closes with the
        // last response's message.
        if (selectList != null && selectList?.isNotEmpty() == true) {
            val imagePath = selectList?.get(0)?.compressPath
            val caption = selectList?.get(0)?.caption ?: ""
            bmgStoryWithPhotoCaption(imagePath, caption)
        } else {
            Utils.hideProgress(dialog)
            Utils.showToast(
                this, jsonObject?.optString("message"), 2, true
            )
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun bmgStoryWithPhotoCaption(imagePath: String?, caption: String) {
        Logger.d("Profile pic file path: %s", imagePath)
        // The progress dialog is only re-shown when one exists and is hidden. The send button
        // creates and shows it before the first call, so later calls in the chain normally skip
        // this.
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog = Utils.showProgress(this, true)
            }
        }

        // The head item's compressPath (the cropped file after a crop) is sent as the file part,
        // and its caption as the "photo_caption_text" string part.
        val contentBody = ProgressRequestBody.createMultipartBodyPart(File(imagePath), null)
        val photoCaptionTextPart = ProgressRequestBody.createMultipartBodyPartString("photo_caption_text", caption)


        // The call is enqueued under the tag "upload_media". Its callback either stops the chain
        // on error or removes the head and recurses through checkIsUploadMedia.
        ApiCallManager.enqueue("upload_media",
            NorviRex.apiClient.bmgStoryWithPhotoCaption(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                contentBody,
                photoCaptionTextPart,
                slotPerDayData?.bookingAppGroundId ?: -1
                ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        // A failed upload stops the rest: the screen stays with the images not yet
                        // sent, so send tries them again, and those already sent still count.
                        Utils.hideProgress(dialog)
                        // The strip gets a copy of the remaining selectList, so it drops already
                        // uploaded items. The pager refresh does the same because it wraps
                        // selectList directly.
                        addPhotoStatusMediaAdapter?.setNewData(ArrayList(selectList!!))
                        imagePagerAdapter?.notifyDataSetChanged()
                        // RESULT_OK is set only when jsonObject holds an earlier successful
                        // response, so the caller still learns that some posts went through.
                        if (jsonObject != null) setResult(Activity.RESULT_OK)
                        showBottomErrorBar(this@ActivityAddPhotoStatusKt, err.message)
                        return
                    }
                    Logger.d("JSON $resp")
                    // Removing the head after each success drains the list. For example, with 3
                    // items one remains after two successes, and the third success leads to the
                    // close branch.
                    if (selectList!!.size > 0) {
                        selectList!!.removeAt(0)
                    }

                    jsonObject = resp?.jsonObject
                    checkIsUploadMedia()
                }
            })
    }

    fun openSelector(selectionLimit: Int) {
        // Images only, multiple selection between 1 and the limit, camera allowed, and compression
        // on with minimumCompressSize 100. The picker's own crop is off. selectionMedia preselects
        // the current items, and the result arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_style_red).maxSelectNum(selectionLimit)
            .minSelectNum(1).imageSpanCount(3).selectionMode(PictureConfig.MULTIPLE)
            .previewImage(false).previewVideo(false).enablePreviewAudio(false).isCamera(true)
            .isZoomAnim(true).imageFormat(".png").enableCrop(false).compress(true).synOrAsy(true)
            .glideOverride(160, 160).withAspectRatio(1, 1).hideBottomControls(true).isGif(false)
            .freeStyleCropEnabled(true).circleDimmedLayer(false).showCropFrame(true)
            .showCropGrid(true).openClickSound(false)
            .selectionMedia(selectList).minimumCompressSize(100).setSelectorType(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onStop() {
        super.onStop()
        // Only these two tags are cancelled here; calls enqueued as "upload_media" are not among
        // them.
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("removePhotoFromPost")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)
        // Delete is visible only while more than one image remains, so the menu cannot empty the
        // list. invalidateOptionsMenu re-runs this check after picks and deletes.
        menu.findItem(R.id.action_delete).isVisible = (selectList?.size ?: 0) > 1
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
            }
            item.itemId == R.id.action_crop -> {
                // Crops the file behind the current page's compressPath, passing null if there is
                // none. The result comes back through onActivityResult's else branch to the
                // cropper and then to the callback set in initImageCropper.
                mImageCropper?.cropImageFreeStyle(
                    selectList?.get(binding.viewPagerImages.currentItem)?.compressPath?.let { File(it) }
                )
            }
            item.itemId == R.id.action_delete -> {

                // Both lists and the strip are updated at the same currentItem index. The pager
                // refresh comes last because rebuilding pages can move currentItem, which would
                // shift the index the three earlier reads depend on.
                selectList?.removeAt(binding.viewPagerImages.currentItem)
                addPhotoStatusMediaAdapter?.data?.removeAt(binding.viewPagerImages.currentItem)
                addPhotoStatusMediaAdapter?.notifyItemRemoved(binding.viewPagerImages.currentItem)

                imagePagerAdapter?.notifyDataSetChanged()
                // The add icon hides once the count reaches the limit. For example, with a limit
                // of 5 and 5 images it is GONE, and deleting one makes it VISIBLE.
                binding.imgAddIcon.visibility =
                    if (selectList?.size!! >= (addStorySettingForGround?.availableStoryCount
                            ?: 5)
                    ) View.GONE else View.VISIBLE
                invalidateOptionsMenu()
            }
        }
        // Returns the base class result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    /**
     * Assigning title, as initData does, lands here. With an action bar, the title is set as a
     * SpannableString and handed to Utils.findTextViewTitle. Otherwise the default behaviour
     * applies.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val tv = SpannableString(title)
            tv.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular),
                0,
                tv.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = tv
            Utils.findTextViewTitle(tv.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Hands the restored bundle to the cropper after the base class has restored its state.
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // The picker returns the whole selection, preselected items included, so the
                    // list is cleared and refilled rather than appended to.
                    selectList?.clear()
                    val images = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                    if (images != null) {
                        selectList?.addAll(images)
                    }
                    // The first result builds both adapters. Later results give the strip the new
                    // list and refresh the pager over the refilled selectList, and the page limit
                    // is raised so every page stays alive.
                    if (addPhotoStatusMediaAdapter != null) {
                        addPhotoStatusMediaAdapter?.setNewData(images)
                        imagePagerAdapter?.notifyDataSetChanged()
                        binding.viewPagerImages.offscreenPageLimit =
                            imagePagerAdapter?.count ?: 1
                    } else {
                        initAdapter(images)
                    }

                    invalidateOptionsMenu()
                    binding.imgAddIcon.visibility =
                        if (selectList?.size!! >= (addStorySettingForGround?.availableStoryCount
                                ?: 5)
                        ) View.GONE else View.VISIBLE
                }

                else -> {
                    // Any other successful request code is assumed to belong to the cropper, which
                    // reports through its callback.
                    mImageCropper?.onActivityResult(requestCode, resultCode, data)
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            when (requestCode) {
                // Cancelling the picker logs an analytics event and closes the screen. This also
                // happens when the picker was reopened from the add icon with images already
                // chosen.
                PictureConfig.CHOOSE_REQUEST -> {
                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "market_add_post_cancel",
                            "cancelledFrom",
                            ActivityAddPhotoStatusKt::class.java.simpleName
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Utils.finishActivitySlide(this)
                }
            }
        }

    }

    /**
     * Builds one page per media item from selectList, each with the image, a length-limited
     * caption field, and a send button.
     */
    inner class ImagePagerAdapter(
        private val context: Context, val mediaArrayList: ArrayList<LocalMedia>
    ) : androidx.viewpager.widget.PagerAdapter() {

        override fun getCount(): Int {
            return mediaArrayList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val media = mediaArrayList[position]

            val view = LayoutInflater.from(context)
                .inflate(R.layout.raw_pager_image, container, false)
            val imageView = view.findViewById<ImageView>(R.id.img_bg)
            val etCurrentMessage = view.findViewById<EditText>(R.id.edtChat)
            val ivSend = view.findViewById<AppCompatImageView>(R.id.ivSend)

            // The caption length is capped by a LengthFilter using captionLimit, or 280 when no
            // settings were passed.
            val maxLength = addStorySettingForGround?.captionLimit ?: 280
            etCurrentMessage.filters = arrayOf<InputFilter>(

                // Maximum Length of Source Text.
                InputFilter.LengthFilter(maxLength)
            )

            // An empty compressPath shows a placeholder drawable instead of loading a file.
            if (Utils.isEmptyString(media.compressPath)) {
                imageView.setImageResource(R.drawable.about)
            } else {
                Utils.setImageFromUrl(
                    context,
                    media.compressPath,
                    imageView,
                    true,
                    false,
                    -1,
                    false,
                    null,
                    "", ""
                )

            }

            // The stored caption is set before the watcher is attached, so restoring it does not
            // fire a write-back.
            etCurrentMessage.setText(media.caption)
            etCurrentMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Writes the caption into the item at the position the page was built for.
                    // Every refresh rebuilds all pages, so this position stays correct after
                    // deletions.
                    mediaArrayList[position].caption = etCurrentMessage.text.toString()
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            // The send button on any page uploads every remaining item, not only that page's. The
            // dialog created here is the one the upload chain later hides.
            ivSend.setOnClickListener {
                dialog = Utils.showProgress(this@ActivityAddPhotoStatusKt, true)
                checkIsUploadMedia()
            }

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes each notifyDataSetChanged destroy and recreate every page, so
            // images and captions are reloaded from the list after crops, deletes and failed
            // uploads.
            return POSITION_NONE
        }
    }

}
