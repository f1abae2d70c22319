/*
 * Lets the user pick photos for a marketplace post: for a new post it opens an image picker right
 * away, and for an edit it shows the post's existing media in a grid. onCreate calls initData,
 * which reads the intent extras and then either builds the MediaAdapter grid (edit mode) or opens
 * the picker. Picker results arrive in onActivityResult under request code 188. They either go
 * straight to ActivityAddPostDetailsKt (new post) or are merged into
 * marketPlaceDetails.marketPlaceMedia (edit). selectList holds the picker's current selection and
 * is passed back into the picker so earlier picks stay ticked. A trailing Media with mediaId -1
 * serves as the "add" tile, and results from the details screen are passed back with setResult and
 * finish.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.SettingData
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger

class ActivityChooseImageKt : BaseActivity() {

    /**
     * Set in onCreate before initData and bindWidgetEventHandler run, so both can use it.
     */
    lateinit var binding: ActivityChooseCategoryBinding
    /**
     * Request code for the details screen; the picker uses the literal 188 instead.
     */
    private val REQUEST_ADD_UPDATE_POST = 3

    /**
     * Assigned only in edit mode when marketPlaceDetails and its media list are both non-null;
     * otherwise it stays null.
     */
    var mediaAdapter: MediaAdapter? = null
        private set
    var dialog: Dialog? = null
        private set
    /**
     * Replaced as a whole by every picker result and fed back through selectionMedia, so it always
     * mirrors the picker's full current selection.
     */
    var selectList: ArrayList<LocalMedia>? = ArrayList()
    private var settingData: SettingData? = null
    private var marketPlaceDetails: MarketPlaceDetailsData? = null
    /**
     * Starts as false and is changed only by the matching intent extra, so the `!!` reads below
     * see a value.
     */
    private var isEditMode: Boolean? = false
    private var addMarketPlaceDateRequestKt: AddMarketPlaceDateRequestKt? = null
    /**
     * Controls whether the picker offers an upgrade option; it is also forwarded to the details
     * screen.
     */
    private var isShowUpgrade: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Goes through the overridden setTitle, which applies the custom font.
        title = getString(R.string.title_add_photos)
        // initData must run first: in new-post mode it already opens the picker, and in edit mode
        // it creates the adapter that the click handlers use.
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A mediaId of -1 marks the add tile; tapping it opens the picker with only the
                // capacity left for that slot.
                if ((mediaAdapter!!.data[position] as Media).mediaId == -1) {

                    openSelector(getMediaSelectionLimit(position))

                } else {
                    // Any other tile opens a slideshow of the adapter's whole list, starting at
                    // the tapped position.
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("images", mediaAdapter!!.data as ArrayList<Media>)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isShare", true)
                    val ft = supportFragmentManager.beginTransaction()
                    val fragment = SlideshowDialogFragment.newInstance()
                    fragment.arguments = bundle
                    fragment.show(ft, "slideshow")
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only the delete icon's child click asks for removal.
                if (view!!.id == R.id.ivDelete) {
                    showRemoveConfirmation((mediaAdapter!!.data[position] as Media).mediaId, position)
                }
            }
        })

        binding.btnCancel.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("market_add_post_cancel",
                    "cancelledFrom", ActivityChooseImageKt::class.java.simpleName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onBackPressed()
        }

        binding.btnNext.setOnClickListener {
            // Next continues only in edit mode when marketPlaceMedia, the list the adapter was
            // built from, has more than one entry. In new-post mode it always shows the error,
            // because that flow reaches the details screen from the picker result.
            if (isEditMode!!) {
                if (marketPlaceDetails?.marketPlaceMedia != null && (marketPlaceDetails?.marketPlaceMedia!!.size > 1)) {
                    startAddDetailsActivity()
                    return@setOnClickListener
                }
            }
            this.showBottomErrorBar("", getString(R.string.image_add_error))
        }
    }

    fun startAddDetailsActivity() {
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("market_add_post_choose_photos_next_click",
                    "noOfPhotos", marketPlaceDetails?.marketPlaceMedia?.size.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(this, ActivityAddPostDetailsKt::class.java)
        // Requires the add_post_request extra; the cast to a non-null Parcelable fails if it is
        // absent.
        intent.putExtra("add_post_request", getIntent().extras?.get("add_post_request") as Parcelable)
        intent.putExtra("market_place_setting_data", settingData)
        intent.putExtra("seller_info", getIntent().extras?.get("seller_info") as Parcelable?)
        // Edit mode sends the post's existing media list, while a new post sends Media built from
        // the current picker selection.
        if (isEditMode!!) {
            intent.putExtra("market_place_data", marketPlaceDetails)
            intent.putExtra("is_tournament_edit", isEditMode!!)
            intent.putParcelableArrayListExtra("image_list", marketPlaceDetails?.marketPlaceMedia!! as ArrayList<Media>)
        } else {
            intent.putParcelableArrayListExtra("image_list", uploadMediaList)
        }
        intent.putExtra("is_upgrade_plan", isShowUpgrade)
        // The details screen's result comes back under REQUEST_ADD_UPDATE_POST and is passed on to
        // this activity's caller.
        startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Builds a fresh list on every access, one Media per selected item in selection order, using
     * the compressed file path. For example, three picks give three Media, each with isPhoto 1.
     */
    val uploadMediaList: ArrayList<Media>
        get() {
            val mediaList = ArrayList<Media>()
            val size = selectList!!.size
            for (i in 0 until size) {
                val media = Media()
                media.mediaUrl = selectList!![i].compressPath
                media.mediaType = selectList!![i].pictureType
                media.isPhoto = 1

                mediaList.add(media)
            }
            return mediaList
        }

    /**
     * The add tile's position equals the number of tiles before it. Local picks are added back
     * because the picker preselects them and counts them toward its maximum. Example: limit 5, add
     * tile at position 2, one local pick gives 5 - 2 + 1 = 4.
     */
    fun getMediaSelectionLimit(position: Int): Int {
        val totalLimit = settingData?.photosselectionlimit ?: 5
        val leftLimit = totalLimit - position
        return leftLimit + selectList!!.size
    }

    fun initData() {
        binding.viewHeader.visibility = View.GONE
        // Each extra is read only when present; otherwise the field keeps its default.
        if (intent != null && intent.hasExtra("market_place_setting_data")) {
            settingData = intent.extras?.get("market_place_setting_data") as SettingData?
        }

        if (intent != null && intent.hasExtra("market_place_data")) {
            marketPlaceDetails = intent.extras?.get("market_place_data") as MarketPlaceDetailsData?
        }

        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode = intent.extras?.getBoolean("is_tournament_edit")
        }

        if (intent != null && intent.hasExtra("add_post_request")) {
            addMarketPlaceDateRequestKt = intent.extras?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }

        if (intent != null && intent.hasExtra("is_upgrade_plan")) {
            isShowUpgrade = intent.extras?.getBoolean("is_upgrade_plan", false)
        }

        // Edit mode with details shows the grid and returns without opening the picker, or returns
        // with no grid when the media list is null. Edit mode without details falls through to the
        // picker.
        if (isEditMode!!) {
            if (marketPlaceDetails != null) {
                if (marketPlaceDetails!!.marketPlaceMedia != null) {
                    binding.rvCategory.layoutManager = GridLayoutManager(this, 3)
                    mediaAdapter =
                        MediaAdapter(R.layout.raw_media, marketPlaceDetails!!.marketPlaceMedia!!)
                    mediaAdapter!!.showDelete = true
                    mediaAdapter!!.isAddOption = true
                    addDefaultMedia()
                    mediaAdapter!!.bucket = "marketplace/"
                    binding.rvCategory.adapter = mediaAdapter
                }
                return
            }
        }
        // Falls back to 5 photos when no setting was passed.
        val totalLimit = settingData?.photosselectionlimit ?: 5
        openSelector(totalLimit)
    }

    // Appends the "add photo" placeholder (mediaId -1) while the limit is not reached, and notifies the insertion
    fun addDefaultMedia() {
        mediaAdapter?.let {
            val totalLimit = settingData?.photosselectionlimit ?: 5
            if (mediaAdapter!!.data.size < totalLimit) {
                val media = Media()
                media.mediaId = -1
                // Adds the tile only if the list is empty or its last item is not already a
                // placeholder, so repeated calls never stack tiles. With limit 5, four photos get
                // a tile; five photos get none.
                if (mediaAdapter!!.data.size == 0 || (mediaAdapter!!.data[mediaAdapter!!.data.size - 1] as Media).mediaId != -1) {
                    mediaAdapter!!.data.add(media)
                    mediaAdapter!!.notifyItemInserted(mediaAdapter!!.data.size - 1)
                }
            }
        }
    }

    fun showRemoveConfirmation(mediaId: Int?, position: Int) {
        // Only the remove button (btnAction) acts; the position is captured when the dialog is
        // built.
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.btnAction -> {
                    // A URL containing "http" counts as already uploaded and is deleted through
                    // the API. Otherwise it is a local pick, removed from selectList and from the
                    // grid at once.
                    if ((mediaAdapter!!.data[position] as Media).mediaUrl.contains("http")) {
                        deletePhoto(mediaId!!, position)
                    } else {
                        removeMediaFromLocalList((mediaAdapter!!.data[position] as Media).mediaUrl)
                        updateMediaList(position)
                    }
                }
            }
        }

        Utils.showAlertNew(
            this@ActivityChooseImageKt,
            getString(R.string.remove),
            getString(R.string.remove_city_confirmation, "this Image"),
            "", true, 1, getString(R.string.btn_remove), getString(R.string.btn_cancel),
            listener, false
        )
    }

    /**
     * Matches compressPath case-insensitively and removes only the first match; the break also
     * stops the loop before the removal shifts the indices.
     */
    fun removeMediaFromLocalList(mediaUrl: String?) {
        val size = selectList!!.size
        for (i in 0 until size) {
            if (mediaUrl!!.equals(selectList!![i].compressPath, ignoreCase = true)) {
                selectList!!.removeAt(i)
                break
            }
        }
    }

    /**
     * Shows a progress dialog while the request runs. On error the tile stays and the message is
     * shown; on success the tile at the captured position is removed.
     */
    fun deletePhoto(mediaId: Int?, position: Int) {
        if (mediaId == null) return
        val call = NorviRex.apiClient.removePhotoFromPost(
            Utils.udid(this), NorviRex.getApp().accessToken,
            mediaId.toString()
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removePhotoFromPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    this@ActivityChooseImageKt.showBottomErrorBar(err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                updateMediaList(position)
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Uses an item-removed notification while items remain and a full refresh once the list is
     * empty. addDefaultMedia then restores the add tile; for example, deleting one photo from a
     * full set of 5 leaves 4 and adds the tile back.
     */
    fun updateMediaList(position: Int) {
        mediaAdapter!!.data.removeAt(position)
        if (mediaAdapter!!.data.size > 0) {
            mediaAdapter?.notifyItemRemoved(position)
        } else {
            mediaAdapter!!.notifyDataSetChanged()
        }
        addDefaultMedia()
    }

    override fun onResume() {
        super.onResume()
        // isBack is a static flag on the details screen. For a new post, coming back from that
        // screen reopens the picker, and resetting the flag on every resume makes this happen once
        // per return.
        if (ActivityAddPostDetailsKt.isBack) {
            if (!isEditMode!!) {
                val limit = settingData?.photosselectionlimit ?: 5
                openSelector(limit)
            }
        }
        ActivityAddPostDetailsKt.isBack = false
    }

    /**
     * Allows between 1 and limit images, compresses them (the compressed path is what the rest of
     * this class reads) and returns under code 188. The upgrade option appears only for plan ids 1
     * and 3.
     */
    fun openSelector(limit: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_style)
            .maxSelectNum(limit)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(false)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isZoomAnim(true)
            .imageFormat(".png")
            .enableCrop(false)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(1, 1)
            .hideBottomControls(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(false)
            .showCropFrame(true)
            .showCropGrid(true)
            .openClickSound(false)
            .selectionMedia(selectList)
            .minimumCompressSize(100)
            .setSelectorType(1)
            .setShowUpgrade(if (addMarketPlaceDateRequestKt?.planId == 1 || addMarketPlaceDateRequestKt?.planId == 3) isShowUpgrade!! else false)
            .forResult(188)
    }

    /**
     * Cancels the tagged calls when the activity stops; a delete cancelled here does not update
     * the grid.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("removePhotoFromPost")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow goes through onBackPressed, so it gets the same slide-out animation.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            // Spans the Roboto Slab font over the whole title; without an action bar, the platform
            // title is used unchanged.
            val s = SpannableString(title)
            s.setSpan(
                ResourcesCompat.getFont(
                    applicationContext,
                    R.font.roboto_slab_regular
                ), 0, s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            supportActionBar!!.title = s

            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    // Drops media that has not been uploaded yet (local paths)
    fun removeLocalList() {
        // Iterates backwards so that each removeAt does not shift indices still to be visited.
        for (i in marketPlaceDetails!!.marketPlaceMedia!!.size - 1 downTo 0) {
            if (!marketPlaceDetails!!.marketPlaceMedia!![i].mediaUrl.contains("http")) {
                marketPlaceDetails!!.marketPlaceMedia!!.removeAt(i)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                188 -> {
                    // When the picker reports an upgrade request, that result is passed straight
                    // back to the caller and this screen closes.
                    if (data != null && data.hasExtra("is_upgrade_plan") && data.extras?.getBoolean(
                            "is_upgrade_plan", false)!!
                    ) {
                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("upgrade_market_plan", "field", "Photo")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        setResult(Activity.RESULT_OK, data)
                        finish()
                        return
                    }

                    selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?

                    if (isEditMode!!) {
                        if (mediaAdapter != null) {
                            // Drops the trailing item, expected to be the add tile, before
                            // merging. The earlier local picks are then removed because the new
                            // selectList already contains them as preselected items. Example:
                            // [url1, A, tile] with result [A, B] becomes [url1], then [url1, A,
                            // B], then a tile is added if under the limit.
                            mediaAdapter?.data?.removeAt(mediaAdapter!!.data.size - 1)

                            removeLocalList()
                            val size = selectList!!.size
                            for (i in 0 until size) {
                                val media = Media()
                                media.mediaUrl = selectList!![i].compressPath
                                media.mediaType = selectList!![i].pictureType
                                media.isPhoto = 1

                                // Skips entries that the list already reports as contained, which
                                // depends on how Media defines equality.
                                if (!marketPlaceDetails!!.marketPlaceMedia!!.contains(media)) {
                                    marketPlaceDetails!!.marketPlaceMedia!!.add(media)
                                }
                            }

                            mediaAdapter?.notifyDataSetChanged()
                            addDefaultMedia()
                        }
                    } else {
                        // A new post goes straight to the details screen with the picked images.
                        startAddDetailsActivity()
                    }
                }
                // A finished details screen passes its result back through this one.
                REQUEST_ADD_UPDATE_POST -> {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
            // Cancelling the picker closes a new-post screen, since there is no grid to return to;
            // in edit mode the grid stays open.
            Activity.RESULT_CANCELED -> if (requestCode == 188) {
                if (!isEditMode!!) {
                    try {
                        FirebaseHelper.getInstance(this).logEvent("market_add_post_cancel",
                            "cancelledFrom", ActivityChooseImageKt::class.java.simpleName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utils.finishActivitySlide(this)
                }
            }
        }
    }
}
