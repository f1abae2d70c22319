/*
 * Collects the buyer contact method for a marketplace post and either opens a preview screen or
 * saves the post and uploads its media. initControl reads the intent extras and builds the
 * contact-type list, and updateListIfEditMode then preselects a row. When the user taps Next,
 * validate copies the selected row's values into the shared request and starts the preview for a
 * result, which is passed back when it returns OK. Cancel leads through showDraftConfirmation to
 * addMarketPlace, whose callback drives checkIsUploadMedia and uploadPostMedia in turn until
 * mediaList is empty. The request object and mediaList are shared state that these steps change as
 * they run.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.spinner.MaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.AddMarketPlaceDateRequestKt
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.adapter.BuyerContactsAdapterKt
import com.norvirex.norvirex.marketplace.model.BuyerContactTypeData
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.SettingData
import com.norvirex.norvirex.model.Media
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import org.json.JSONException
import retrofit2.Call

class ActivityBuyersContactKt : BaseActivity() {
    /**
     * Supplies the contact types shown in the list; when it or its list is null or empty, no
     * adapter is created.
     */
    var settingData: SettingData? = null
    var marketPlaceDetails: MarketPlaceDetailsData? = null
    lateinit var binding: ActivityChooseCategoryBinding
    /**
     * Request passed in by the previous screen. validate, showDraftConfirmation and the save
     * callback dereference it with !!, so those paths need the "add_post_request" extra.
     */
    var addMarketPlaceDateRequestKt: AddMarketPlaceDateRequestKt? = null
    /**
     * Request code that onActivityResult matches to recognise the preview screen's result.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    var buyerContactsAdapterKt: BuyerContactsAdapterKt? = null
    /**
     * Progress dialog shared by the save call and the upload chain; each error or finish path
     * hides it.
     */
    var dialog: Dialog? = null
    /**
     * Media queue consumed from index 0. It starts empty and is replaced by the "image_list" extra
     * when that extra is present, which may set it to null.
     */
    private var mediaList: ArrayList<Media>? = ArrayList()
    /**
     * Nullable; most checks use == true, so null behaves like false there.
     */
    private var isEditMode: Boolean? = false

    /**
     * binding must be inflated before initControl, because initControl reads binding.rvCategory.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Goes through the overridden setTitle below.
        title = getString(R.string.buyer_contact_title)
        initControl()
        bindWidgetEventHandler()
    }

    fun initControl() {
        val intent = intent
        // Each extra is read only when its key exists; the nullable casts turn a stored null into
        // null rather than throwing.
        if (intent != null && intent.hasExtra("market_place_setting_data")) {
            settingData = intent.extras?.get("market_place_setting_data") as SettingData?
        }
        if (intent != null && intent.hasExtra("add_post_request")) {
            addMarketPlaceDateRequestKt = intent.extras?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }
        if (intent != null && intent.hasExtra("image_list")) {
            // When this key is absent, the default empty list stays in place.
            mediaList = intent.extras?.get("image_list") as ArrayList<Media>?
        }

        binding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // This layout's header view is not used on this screen.
        binding.viewHeader.visibility = View.GONE

        // The adapter is only created when at least one contact type exists. Otherwise
        // buyerContactsAdapterKt stays null, updateListIfEditMode does nothing, and validate
        // always reports the select-type error.
        if (settingData != null && settingData!!.buyercontacttypedata != null && settingData!!.buyercontacttypedata!!.isNotEmpty()) {
            buyerContactsAdapterKt = BuyerContactsAdapterKt(R.layout.raw_post_buyers_contact, settingData!!.buyercontacttypedata!!)
            binding.rvCategory.adapter = buyerContactsAdapterKt
        }

        if (intent != null && intent.hasExtra("market_place_data")) {
            marketPlaceDetails = intent.extras?.get("market_place_data") as MarketPlaceDetailsData?
        }

        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode = intent.extras?.getBoolean("is_tournament_edit")
        }

        // Handler() posts to the calling thread's looper, here the main thread, so the
        // preselection runs about 1000 ms after setup.
        Handler().postDelayed({
            updateListIfEditMode()
        }, 1000)

        // Next is labelled preview because its handler opens the detail screen with is_preview set
        // to true.
        binding.btnNext.text = getString(R.string.preview)
    }

    /**
     * In edit mode, finds the row whose key equals the saved contactType and restores that row's
     * saved values; otherwise it selects the first row. For example, with rows CALL_ME and
     * EMAIL_ME and a saved type of "EMAIL_ME", row 1 gets isSelected true and the saved email, and
     * only that row is redrawn. Other rows are not unselected here.
     */
    fun updateListIfEditMode() {
        val adapter = buyerContactsAdapterKt

        if (isEditMode == true && marketPlaceDetails?.marketPlaceData != null) {

            if (adapter != null) {
                for (position in 0 until adapter.data.size) {

                    // contactType!! means a saved post in edit mode must have a contact type.
                    if (adapter.data[position].key == marketPlaceDetails!!.marketPlaceData!!.contactType!!) {
                        when (marketPlaceDetails!!.marketPlaceData!!.contactType!!) {
                            "WHATSAPP_ME", "CHAT", "CALL_ME" -> {
                                adapter.data[position].isSelected = true
                                adapter.data[position].selectionData = marketPlaceDetails?.marketPlaceData?.mobile ?: ""
                                adapter.data[position].countryCode = marketPlaceDetails?.marketPlaceData?.countryCode ?: ""
                                adapter.notifyItemChanged(position)
                                enableNotificationAlert()
                            }

                            "EMAIL_ME" -> {
                                val etEmail = adapter.getViewByPosition(binding.rvCategory, position, R.id.etEmail) as EditText?

                                adapter.data[position].isSelected = true
                                adapter.data[position].selectionData = marketPlaceDetails?.marketPlaceData?.email ?: ""
                                adapter.notifyItemChanged(position)
                            }

                            "WEBSITE" -> {
                                val etWebsite = adapter.getViewByPosition(binding.rvCategory, position, R.id.etWebsite) as EditText?

                                adapter.data[position].isSelected = true
                                adapter.data[position].selectionData = marketPlaceDetails?.marketPlaceData?.websiteUrl ?: ""

                                // Matches the saved button name against the row's buttons without
                                // regard to case and keeps the first match. For example, buttons
                                // ["Shop now", "Book"] with saved "book" give selectedActionIndex
                                // 1. When nothing matches, the index is left unchanged.
                                for (i in 0 until adapter.data[position].actionButtons!!.size) {
                                    if (adapter.data[position].actionButtons!![i].equals(marketPlaceDetails?.marketPlaceData?.actionButtonName
                                            ?: "", true)) {
                                        adapter.data[position].selectedActionIndex = i
                                        break
                                    }
                                }
                                adapter.notifyItemChanged(position)

                            }
                        }
                    }
                }
            }
        } else {
            // Runs when not editing or when there is no saved post. Row 0 is selected without any
            // check of the other rows.
            adapter?.let {
                if (it.data.size > 0) {
                    adapter.data[0].isSelected = true
                    adapter.notifyItemChanged(0)
                    enableNotificationAlert()
                }
            }
        }

    }

    /**
     * Shows the prompt only while notifications are turned off for the app. Tapping the view with
     * id btnAction opens the system notification settings; other ids do nothing in this listener.
     */
    fun enableNotificationAlert() {
        val notificationManager = NotificationManagerCompat.from(this)
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        if (!areNotificationsEnabled) {
            val listener = View.OnClickListener { view: View ->
                val id = view.id
                if (id == R.id.btnAction) Utils.startNotiSettingsScreen(
                    this
                )
            }

            Utils.showAlertNew(this, getString(R.string.chat_notification_title), getString(R.string.chat_notification_msg), "", true, 3, getString(R.string.btn_enable), getString(R.string.not_now), listener, false)

        }
    }

    fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // validate(true) writes the selected contact fields into the request and shows any
            // error itself, so nothing below runs on bad input.
            if (validate(true)) {
                if (isEditMode == true && marketPlaceDetails?.marketPlaceData != null) {
                    // In edit mode the existing post id is copied into the request before it is
                    // handed to the preview screen.
                    addMarketPlaceDateRequestKt?.marketPlaceId = marketPlaceDetails?.marketPlaceData?.marketPlaceId
                }

                try {
                    // The event carries the contactType that validate has just set. Any logging
                    // failure is caught, so navigation still happens.
                    FirebaseHelper.getInstance(this).logEvent(
                        "market_add_post_cancel", *arrayOf(
                            "contactMethod", addMarketPlaceDateRequestKt?.contactType
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(this, MarketPlacePostDetailActivity::class.java)
                intent.putExtra("add_post_request", addMarketPlaceDateRequestKt)
                // The image list and seller info are read again from this activity's own intent,
                // not taken from mediaList.
                intent.putParcelableArrayListExtra("image_list", this.intent.extras?.get("image_list") as ArrayList<Media?>?)
                intent.putExtra("seller_info", this.intent.extras?.get("seller_info") as Parcelable?)
                if (isEditMode == true) {
                    intent.putExtra("market_place_data", marketPlaceDetails)
                    intent.putExtra("is_tournament_edit", isEditMode!!)
                }
                intent.putExtra("is_preview", true)
                // The result is handled in onActivityResult under REQUEST_ADD_UPDATE_POST.
                startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                Utils.activityChangeAnimationSlide(this, true)
            }
        }

        binding.btnCancel.setOnClickListener {
            onCancelPressed()
        }

        // A tap on a row's radio button or label makes that row the selected type through
        // uncheckOtherType. Plain row taps are ignored.
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val id = view!!.id
                when (id) {
                    R.id.radioContactType,
                    R.id.tvContactType -> {
                        buyerContactsAdapterKt!!.uncheckOtherType(position)
                    }
                }
            }
        })
    }

    /**
     * Closes with the slide animation without setting a result and without the draft prompt. The
     * toolbar home button also ends up here.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    /**
     * Logs which screen the cancel came from, then always shows the draft prompt, because the
     * logging exception is caught.
     */
    fun onCancelPressed() {
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("market_add_post_cancel", "cancelledFrom", ActivityBuyersContactKt::class.java.simpleName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showDraftConfirmation()
    }

    /**
     * Scans the rows in order and acts on the first row whose isSelected is true: it records that
     * row's key as contactType and returns the result of checking that row's fields. A selected
     * row whose key is not one of the listed types sets contactType and then lets the loop
     * continue. isSelected!! requires each row's flag to be non-null.
     */
    fun validate(isShowError: Boolean): Boolean {
        // The keyboard is hidden even when isShowError is false.
        Utils.hideSoftKeyboard(this)

        val adapter = buyerContactsAdapterKt

        if (adapter != null) {
            for (position in 0 until adapter.data.size) {
                val selectedType: BuyerContactTypeData = adapter.data[position]

                if (selectedType.isSelected!!) {
                    addMarketPlaceDateRequestKt!!.contactType = selectedType.key
                    when (selectedType.key) {
                        "CALL_ME", "WHATSAPP_ME" -> {
                            // The fields come from the row's bound view. The non-null casts need
                            // that row to be laid out in the RecyclerView, or they throw.
                            val etCountryCode = adapter.getViewByPosition(binding.rvCategory, position, R.id.etCountryCode) as EditText
                            val etPhoneNumber = adapter.getViewByPosition(binding.rvCategory, position, R.id.etPhoneNumber) as EditText

                            // Country code and number are copied into the request only when
                            // Utils.isEmpty passes for both fields. Otherwise focus moves to the
                            // phone field.
                            if (Utils.isEmpty(etCountryCode) && Utils.isEmpty(etPhoneNumber)) {
                                addMarketPlaceDateRequestKt!!.countryCode = etCountryCode.text.toString()
                                addMarketPlaceDateRequestKt!!.mobile = etPhoneNumber.text.toString()
                                return true
                            } else {
                                if (isShowError) {
                                    etPhoneNumber.requestFocus()
                                    showBottomErrorBar(this, "", getString(R.string.error_please_enter_phone_number))
                                }
                                return false
                            }
                        }

                        "CHAT" -> {
                            // Chat needs no input; the contact is the signed-in user's id.
                            addMarketPlaceDateRequestKt?.contactUserId = NorviRex.getApp().currentUser.userId
                            return true
                        }

                        "EMAIL_ME" -> {
                            val etEmail = adapter.getViewByPosition(binding.rvCategory, position, R.id.etEmail) as EditText

                            // The raw text is stored only when Utils.isEmailValid accepts it.
                            if (Utils.isEmailValid(etEmail.text.toString())) {
                                addMarketPlaceDateRequestKt!!.email = etEmail.text.toString()
                                return true
                            } else {
                                if (isShowError) {
                                    etEmail.requestFocus()
                                    showBottomErrorBar(this, "", getString(R.string.error_please_enter_valid_email))
                                }
                                return false
                            }
                        }

                        "WEBSITE" -> {
                            val etWebsite = adapter.getViewByPosition(binding.rvCategory, position, R.id.etWebsite) as EditText
                            val spinnerActionButton = adapter.getViewByPosition(binding.rvCategory, position, R.id.spinnerActionButton) as MaterialSpinner

                            // Any non-empty text is accepted as the website.
                            if (!Utils.isEmptyString(etWebsite.text.toString())) {
                                addMarketPlaceDateRequestKt!!.website = etWebsite.text.toString()
                                // The button name is whichever spinner item is selected at the
                                // time of checking, or none when the spinner has no items.
                                addMarketPlaceDateRequestKt!!.actionButtonName = spinnerActionButton.items.getOrNull(spinnerActionButton.selectedIndex) as String?
                                return true
                            } else {
                                if (isShowError) {
                                    etWebsite.requestFocus()
                                    showBottomErrorBar(this, "", getString(R.string.enter_website_url_link))
                                }
                                return false
                            }
                        }
                    }
                }
            }
        }

        // Reached when the adapter is null, no row is selected, or only rows with unlisted keys
        // are selected.
        if (isShowError) {
            showBottomErrorBar(this, "", getString(R.string.select_contact_type_error))
        }
        return false

    }


    /**
     * Shows one of two dialogs: "save changes" for an active post being edited, or "save as draft
     * / discard" otherwise. btnAction saves through addMarketPlace; btnCancel closes with
     * RESULT_OK and sends nothing to the server.
     */
    fun showDraftConfirmation() {
        val listener = View.OnClickListener { view: View ->
            val id = view.id
            when (id) {
                R.id.btnAction -> {

                    // An edited active post keeps its current draft and publish flags. For
                    // example, isDraft 0 with isPublish 1 stays 0 and 1, so saving does not turn
                    // it into a draft. Every other case is saved as a draft (1, 0).
                    if (isEditMode == true && marketPlaceDetails?.marketPlaceData != null && marketPlaceDetails?.marketPlaceData?.isActive == 1) {
                        addMarketPlaceDateRequestKt!!.isDraft = marketPlaceDetails?.marketPlaceData?.isDraft
                        addMarketPlaceDateRequestKt!!.isPublish = marketPlaceDetails?.marketPlaceData?.isPublish
                    } else {
                        // These flags later choose the toast in checkIsUploadMedia, and decide
                        // whether the is_ad_draft extra is returned.
                        addMarketPlaceDateRequestKt!!.isDraft = 1
                        addMarketPlaceDateRequestKt!!.isPublish = 0
                    }

                    // addMarketPlace only enqueues the call, so this event is logged before any
                    // response arrives.
                    addMarketPlace()
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("market_add_post_save_as_draft")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.id.btnCancel -> {
                    // Discarding still returns RESULT_OK, with no data intent.
                    setResult(RESULT_OK)
                    Utils.finishActivitySlide(this)
                }
            }
        }

        if (isEditMode == true && marketPlaceDetails?.marketPlaceData != null && marketPlaceDetails?.marketPlaceData?.isActive == 1) {
            Utils.showAlertNew(this, getString(R.string.save_changes), getString(R.string.active_post_changes_apply), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), listener, false)
        } else {
            Utils.showAlertNew(this, getString(R.string.save_as_draft_title), getString(R.string.draft_post_msg), "", true, 3, getString(R.string.btn_save_draft), getString(R.string.btn_discard), listener, false)
        }
    }

    /**
     * Adds a new market place post, or updates it in edit mode
     */
    fun addMarketPlace() {
        if (addMarketPlaceDateRequestKt == null) {
            return
        }
        // The dialog is hidden in both branches of the callback. uploadPostMedia shows it again
        // for uploads.
        dialog = Utils.showProgress(this, true)
        val addMarketPlaceCall: Call<JsonObject>
        if (isEditMode == true) {
            // The post id is copied again so the update call targets the existing post.
            if (isEditMode == true && marketPlaceDetails?.marketPlaceData != null) {
                addMarketPlaceDateRequestKt?.marketPlaceId = marketPlaceDetails?.marketPlaceData?.marketPlaceId
            }
            addMarketPlaceCall = NorviRex.apiClient.updateMarketPlacePost(Utils.udid(this), NorviRex.getApp().accessToken, this.addMarketPlaceDateRequestKt)
        } else {
            addMarketPlaceCall = NorviRex.apiClient.addMarketPlacePost(Utils.udid(this), NorviRex.getApp().accessToken, this.addMarketPlaceDateRequestKt)
        }

        // The tag lets onStop cancel this call if the screen stops.
        ApiCallManager.enqueue("getAddMarketPlacePost", addMarketPlaceCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, parms: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("addMarketPlacePost err $err")
                    showBottomErrorBar(this@ActivityBuyersContactKt, err.message)
                } else {
                    Utils.hideProgress(dialog)
                    try {
                        val jsonObject = parms!!.jsonObject
                        // The upload target id comes from the request in edit mode, which must be
                        // non-null. For a new post it is read from the response's market_place_id,
                        // and optInt gives 0 when that key is missing.
                        val marketPlaceId = if (isEditMode!!) {
                            addMarketPlaceDateRequestKt!!.marketPlaceId!!
                        } else {
                            jsonObject.optInt("market_place_id")
                        }
                        checkIsUploadMedia(marketPlaceId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Uploads the local media one at a time, then closes the screen once none are left
     */
    fun checkIsUploadMedia(marketPlaceId: Int) {
        // Entries whose mediaUrl is null or contains "http" are treated as already on the server:
        // they are dropped and the method calls itself again. The first local path starts an
        // upload and returns, and the upload callback removes that entry and calls back here. For
        // example, [remote URL, local path] drops the first entry, uploads the second, and then
        // finishes with the list empty.
        if (mediaList != null) {
            if (mediaList!!.size == 0) {
                Utils.hideProgress(dialog)
                val intent = Intent()
                // Only drafts add is_ad_draft to the result and set the IS_POST_DRAFT user
                // property.
                if (addMarketPlaceDateRequestKt?.isDraft == 1) {
                    Utils.showToast(this, getString(R.string.post_draft_msg), 2, false)
                    intent.putExtra("is_ad_draft", true)
                    FirebaseHelper.getInstance(this).setUserProperty("IS_POST_DRAFT", "1")
                } else {
                    Utils.showToast(this, getString(R.string.post_modified_msg), 2, false)
                }
                setResult(RESULT_OK, intent)
                finish()
                return
            }
        }

        if (mediaList != null && mediaList!!.size > 0) {
            if (mediaList!![0].mediaUrl != null && !mediaList!![0].mediaUrl!!.contains("http")) {
                uploadPostMedia(mediaList!![0].mediaUrl!!, marketPlaceId)
                return
            } else {
                mediaList!!.removeAt(0)
                checkIsUploadMedia(marketPlaceId)
            }
        } else {
            // Only reached when mediaList is null. The progress is hidden, but the screen stays
            // open and no result is set.
            Utils.hideProgress(dialog)
        }
    }


    /**
     * Builds a multipart part from the local file and sends it with only the post id filled in;
     * the other parameters are null. Guest users send a null token.
     */
    fun uploadPostMedia(imagePath: String, marketPlaceId: Int) {
        val pdImage = File(imagePath)
        val mediaPart = ProgressRequestBody.createMultipartBodyPart(pdImage, null)
        // When dialog is null, no progress is shown during the upload.
        if (dialog != null) {
            if (!dialog!!.isShowing) {
                dialog = Utils.showProgress(this, true)
            }
        }

        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this), if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken, null, null, null, null, null, null, null, null, null, marketPlaceId, null, null, mediaPart), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, parms: BaseResponse?) {
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    showBottomErrorBar(this@ActivityBuyersContactKt, err.message)
                } else {
                    // On success the head of the queue is removed and the chain continues. On
                    // error the chain stops with that item still at the head, and the screen stays
                    // open with the error bar.
                    val jsonResponse = parms!!.data as JsonObject
                    Logger.d("JSON $jsonResponse")
                    val jsonObject = parms.jsonObject
                    // The size check keeps removeAt(0) from throwing on an empty list.
                    if (mediaList!!.size > 0) {
                        mediaList!!.removeAt(0)
                    }
                    checkIsUploadMedia(marketPlaceId)
                }
            }
        })

    }

    /**
     * Cancels the tagged calls, so a save or upload still running when the screen stops does not
     * reach its callback through ApiCallManager.
     */
    public override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getCityWithActiveUsers")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("getAddMarketPlacePost")
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home button is routed to onBackPressed, and super is still called afterwards.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Attaches the font object as a span over the whole title, sets that as the action bar title,
     * and passes the text to Utils.findTextViewTitle. Without an action bar, the platform title is
     * used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * When the preview screen returns RESULT_OK, its data is passed up unchanged and this screen
     * closes, which ends the flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_UPDATE_POST) {
            setResult(RESULT_OK,intent)
            finish()
        }
    }

}
