/*
 * Runs the screen for claiming a T-shirt. The user picks a size from a horizontal list, a sleeve
 * type when one is offered, a name and number to print, and a delivery address. The user can
 * preview the result, then either submits the claim directly or goes through a payment screen
 * first and submits once that returns success. The claim settings, sizes and image lists arrive
 * from the network into claimTShirtData, which the counters, image pager, preview and submit path
 * all read. States and cities come from the local database; when either list is empty, a metadata
 * sync is started and SyncReceiver rebuilds the lists when its broadcast arrives.
 */
package com.norvirex.norvirex.user

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.ablanco.zoomy.Zoomy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityClaimYourTShirtsBinding
import com.norvirex.norvirex.insights.MakePaymentActivityKt
import com.norvirex.norvirex.insights.ProLandingScreenActivityKt
import com.norvirex.norvirex.model.ClaimTShirtData
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.adapter.TShirtSizeAdapterKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Screen state is held in fields. stateId and cityId follow the address pickers, and sizeId is
 * read from the size adapter at submit time. claimTShirtData stays null until the data fetch
 * answers, so every reader of it here uses safe calls or defaults.
 */
class ClaimTShirtActivityKt : BaseActivity() {
    lateinit var binding: ActivityClaimYourTShirtsBinding
    private var progressDialog: ProgressDialog? = null
    private var receiver: SyncReceiver? = null
    /**
     * Zero means no state chosen. It is set from the user's saved city or by picking a state name,
     * and is sent as state_id.
     */
    private var stateId: Int = 0
    private var cityId: Int = 0
    var tShirtSizeAdapterKt: TShirtSizeAdapterKt? = null
    /**
     * Filled from the selected size entry when submit passes validation; it is -1 if no entry is
     * found at that position.
     */
    private var sizeId = 0
    /**
     * Default bounds for the alternate mobile number. initData replaces them with the values
     * stored for the user's country, and maxLength becomes the field's length filter.
     */
    private var maxLength: Int = 10
    private var minLength: Int = 10
    var claimTShirtData: ClaimTShirtData? = null
    // The character limits from the settings; without a setting, 15 for the name and 5 for the number.
    internal val nameLimit get() = claimTShirtData?.setting?.tshirtnamelimit ?: 15
    internal val numberLimit get() = claimTShirtData?.setting?.tshirtnumberlimit ?: 5
    /**
     * When true, back and the toolbar up arrow finish with RESULT_OK instead of returning to the
     * form.
     */
    var isClaimed = false
    /**
     * Request code matched in onActivityResult to recognise the payment screen's answer.
     */
    private val REQUEST_BUY_T_SHIRT = 3
    /**
     * linkText and shareView are set by the share button just before shareView() runs, and
     * getShareBitmap reads the view's current size and drawing.
     */
    private var linkText: String? = null
    private var shareView: View? = null
    /**
     * Each getClaimTShirtsData call replaces this with a check on its own call, and onRestart runs
     * it so a fetch cancelled in onStop starts again. Before the first fetch it does nothing.
     */
    private var refetchIfCancelled: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClaimYourTShirtsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData sets up the toolbar and name fields before the state and city pickers are
        // filled. The network fetch starts last, so the form is usable while claimTShirtData is
        // still null.
        initData()
        setAdapterForState()
        bindWidgetEventHandler()
        getClaimTShirtsData()
    }

    /**
     * This method is used for validate data
     */
    private fun validate(isShowError: Boolean): Boolean {
        // Checks the form top to bottom and returns false at the first failing field. With
        // isShowError true it also scrolls to that field, focuses it where it is a text field and
        // shows one error bar, so the user sees only the first problem. With false it only reports
        // the result. The keyboard is hidden first so it does not cover the error bar or the
        // scrolled field.
        Utils.hideSoftKeyboard(this)
        // A selectedPos of -1 means no size has been tapped yet.
        if (tShirtSizeAdapterKt?.selectedPos == -1) {
            if (isShowError) {
                focusOnView(binding.rvSize)
                showBottomErrorBar(this, "", getString(R.string.select_tshirt_size))
            }
            return false
        }
        // The sleeve choice is required only while the sleeve radio group is visible.
        if (binding.radioGroupSleeve.isVisible && (!binding.radioHalfSleeve.isChecked && !binding.radioFullSleeve.isChecked)) {
            if (isShowError) {
                focusOnView(binding.radioGroupSleeve)
                showBottomErrorBar(this, "", getString(R.string.select_tshirt_sleeve_size))
            }
            return false
        } else if (!Utils.isEmpty(binding.edtName)) {
            if (isShowError) {
                binding.edtName.requestFocus()
                focusOnView(binding.edtName)
                showBottomErrorBar(this, "", getString(R.string.enter_name_on_your_tshirt))
            }
            return false
        } else if (!Utils.isNameValid(binding.edtNumber.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtNumber.requestFocus()
                focusOnView(binding.edtNumber)
                showBottomErrorBar(this, "", getString(R.string.enter_number_on_your_tshirt))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtFirstName.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtFirstName.requestFocus()
                focusOnView(binding.edtFirstName)
                showBottomErrorBar(this, "", getString(R.string.enter_first_name))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtLastName.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtLastName.requestFocus()
                focusOnView(binding.edtLastName)
                showBottomErrorBar(this, "", getString(R.string.enter_last_name))
                return false
            }
            return false
        } else if (Utils.isEmptyString(binding.edtFlatApartment.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtFlatApartment.requestFocus()
                focusOnView(binding.edtFlatApartment)
                showBottomErrorBar(this, "", getString(R.string.enter_address))
                return false
            }
            return false
        } else if (Utils.isEmptyString(binding.edtAreaOrColony.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtAreaOrColony.requestFocus()
                focusOnView(binding.edtAreaOrColony)
                showBottomErrorBar(this, "", getString(R.string.enter_address))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtLandmark.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtLandmark.requestFocus()
                focusOnView(binding.edtLandmark)
                showBottomErrorBar(this, "", getString(R.string.enter_landmark_name))
            }
            return false
        } else if (Utils.isEmptyString(binding.atState.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.atState.requestFocus()
                focusOnView(binding.atState)
                showBottomErrorBar(this, "", getString(R.string.select_state))
            }
            return false
        } else if (Utils.isEmptyString(binding.atCity.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.atCity.requestFocus()
                focusOnView(binding.atCity)
                showBottomErrorBar(this, "", getString(R.string.error_Please_enter_city_town))
            }
            return false
        } else if (Utils.isEmptyString(binding.edtPinCode.text.toString().trim { it <= ' ' })) {
            if (isShowError) {
                binding.edtPinCode.requestFocus()
                focusOnView(binding.edtPinCode)
                showBottomErrorBar(this, "", getString(R.string.enter_pin_code))
                return false
            }
            return false
        }
        // Reached only when every field passed.
        return true
    }

    /**
     * This method is used for initialize default data
     */
    private fun initData() {
        // The toolbar becomes the action bar, so onOptionsItemSelected receives the home button.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.elevation = 0f
        }
        title = getString(R.string.btn_claim_your_t_shirt)
        binding.rvSize.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The form starts visible and the preview hidden; showPreview and the edit button swap
        // these two.
        binding.lnrTShirtDetails.visibility = View.VISIBLE
        binding.lnrTShirtPreview.visibility = View.GONE

        // A null user or country id falls back to country 1 for the mobile length lookup, and if
        // the database has no entry the defaults of 10 stay.
        val countryId = NorviRex.getApp().currentUser?.countryId ?: 1
        val mobileLengthBase = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(countryId)
        mobileLengthBase?.let {
            maxLength = it.mobileMaxLength
            minLength = it.mobileMinLength
        }

        // Prefills the first name with the text before the first space of the user's name, so
        // "first middle last" gives "first". An empty or null name puts a single space.
        binding.edtFirstName.setText(NorviRex.getApp().currentUser.name.let { if (it.isNullOrEmpty()) " " else it.split(" ").get(0) })
        // The last name takes only the second word, so "first middle last" gives "middle"; a
        // one-word or empty name gives a single space.
        binding.edtLastName.setText(NorviRex.getApp().currentUser.name.let { if (it.isNullOrEmpty()) " " else it.split(" ").run { if (size > 1) this[1] else " " } })
        // Caps the alternate mobile field at the country's maximum digit count found above.
        val lengthFilter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.edtAlternateMobile.filters = lengthFilter
    }

    /**
     * This method is used for bind widget and set event handler
     */
    private fun bindWidgetEventHandler() {
        // Keeps a live "typed/limit" counter under the name field, for example "12/15" with the
        // default limit. The counter turns red exactly when the length equals nameLimit and uses
        // the light color otherwise. The limit is read on each change, so it follows the settings
        // once claimTShirtData arrives.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNameCharacterLimit.text = "${binding.edtName.text!!.length}/$nameLimit"
                val isLimitExceed = nameLimit == binding.edtName.text!!.length
                if (isLimitExceed) {
                    binding.tvNameCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ClaimTShirtActivityKt,
                            R.color.red_link
                        )
                    )

                } else {
                    binding.tvNameCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ClaimTShirtActivityKt,
                            R.color.sign_up_text_light
                        )
                    )
                }
            }
        })

        // Same counter for the number field against numberLimit, for example "3/5" with the
        // default; it turns red at exactly 5.
        binding.edtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNumberCharacterLimit.text = "${binding.edtNumber.text!!.length}/$numberLimit"
                val isLimitExceed = numberLimit == binding.edtNumber.text!!.length
                if (isLimitExceed) {
                    binding.tvNumberCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ClaimTShirtActivityKt,
                            R.color.red_link
                        )
                    )

                } else {
                    binding.tvNumberCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ClaimTShirtActivityKt,
                            R.color.sign_up_text_light
                        )
                    )
                }
            }

        })

        // A tap selects that size in the adapter. If the adapter then reports a selection, the
        // chest measurement text for that position is shown; otherwise the label is hidden.
        binding.rvSize.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                tShirtSizeAdapterKt?.setSelection(position)
                if (tShirtSizeAdapterKt?.selectedPos ?: -1 > -1) {
                    binding.tvSelectedSize.isVisible = true
                    binding.tvSelectedSize.text = getString(R.string.measurement_chest, tShirtSizeAdapterKt?.data?.get(position)?.chestSizeText)
                } else {
                    binding.tvSelectedSize.isVisible = false
                }

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
            }
        })

        // Submit validates with errors shown, then reads the size id from the entry at the
        // selected position. When isEnablePaymentFlow is 1 it opens the payment screen, and the
        // claim is sent only after onActivityResult sees success. Any other value, including null
        // data, sends the claim at once.
        binding.btnSubmit.setOnClickListener {
            if (validate(true)) {
                sizeId = claimTShirtData?.tShirtSizes?.get(tShirtSizeAdapterKt?.selectedPos!!)?.sizeId
                    ?: -1
                if (claimTShirtData?.isEnablePaymentFlow == 1) {
                    buyTShirt()
                } else {
                    addClaimTShirtData()
                }
            }
        }

        // Returns from the preview to the form without clearing any input.
        binding.btnEdit.setOnClickListener {
            title = getString(R.string.btn_claim_your_t_shirt)
            binding.lnrTShirtDetails.visibility = View.VISIBLE
            binding.lnrTShirtPreview.visibility = View.GONE
        }

        // The preview is shown only for a form that passes the same checks as submit.
        binding.btnPreview.setOnClickListener {
            if (validate(true)) {
                showPreview()
            }
        }

        // Users whose isValidDevice is 1 are also sent to the pro landing screen. In every case
        // this screen then closes with RESULT_OK.
        binding.layoutSuccess.btnPrimaryAction.setOnClickListener {
            if (NorviRex.getApp().currentUser?.isValidDevice == 1) {
                startActivity(Intent(this, ProLandingScreenActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            }
            setResult(RESULT_OK)
            finish()
        }

        // Opens the news feed as a new task with the old task cleared, so back does not return
        // here.
        binding.layoutSuccess.btnSecondaryAction.setOnClickListener {
            val intent = Intent(this, NewsFeedActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }

        // With pages loaded, the size chart link jumps to the pager's last page. Before any pages
        // exist, it opens the size chart image from claimTShirtData full screen instead.
        binding.tvSizeChart.setOnClickListener {
            if (binding.pagerImages.adapter != null && binding.pagerImages.adapter!!.count > 0) {
                binding.pagerImages.currentItem = binding.pagerImages.adapter!!.count - 1
            } else {
                Utils.showFullImage(this, claimTShirtData?.claimTshirtScreenSizeChartImage)
            }
        }

        // ACTION_DIAL only opens the dialer with the contact number filled in. On a device with no
        // dialer, the start throws; that is caught and reported in the error bar.
        binding.layoutSuccess.tvMessage.setOnClickListener {
            try {
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone_number)))
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                showBottomErrorBar(this, getString(R.string.error_device_not_supported))
            }
        }

        // The link text has spaces turned into hyphens before it goes into the share message. The
        // success layout's preview block is the view rendered into the shared image.
        binding.layoutSuccess.btnShare.setOnClickListener {
            linkText = "https://tshirt-store.example/go-pro-landing"
            linkText = linkText?.replace(" ", "-")
            shareView = binding.layoutSuccess.lnrShareTShirtPreview
            shareView()
        }

        // Changing the sleeve choice reloads the pager with the image list for that sleeve.
        binding.radioGroupSleeve.setOnCheckedChangeListener { radioGroup, id ->
            setImages()
        }
    }

    /**
     * Back has three outcomes. After a claim it finishes with RESULT_OK, from the preview it
     * returns to the form through the edit button's handler, and from the form it leaves normally.
     */
    override fun onBackPressed() {
        if (isClaimed) {
            setResult(RESULT_OK)
            finish()
        } else if (binding.lnrTShirtPreview.isVisible) {
            binding.btnEdit.callOnClick()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This method is used for display preview data
     */
    private fun showPreview() {
        // Switches to the preview and copies the entered values into three places: its text
        // fields, the labels drawn over the shirt image, and the success layout's share preview.
        // The shared image therefore shows the same name and number.
        title = getString(R.string.btn_preview)
        binding.lnrTShirtDetails.visibility = View.GONE
        binding.lnrTShirtPreview.visibility = View.VISIBLE
        // Reads the size label at the selected position; both callers reach here only after
        // validate passed.
        binding.tvSize.text = claimTShirtData?.tShirtSizes?.get(tShirtSizeAdapterKt?.selectedPos!!)?.size
        binding.tvName.text = binding.edtName.text.toString()
        binding.tvNumber.text = binding.edtNumber.text.toString()
        //put text as t-shirt wise
        binding.tvNameInsideImage.text = binding.edtName.text.toString()
        binding.tvNumberInsideImage.text = binding.edtNumber.text.toString()

        binding.layoutSuccess.tvShareNameInsideImage.text = binding.edtName.text.toString()
        binding.layoutSuccess.tvShareNumberInsideImage.text = binding.edtNumber.text.toString()

        // The address block has seven lines: full name, flat, area, landmark, "city - pin", state
        // and alternate mobile. An empty alternate mobile leaves the last line blank.
        binding.tvAddress.text = "${binding.edtFirstName.text} ${binding.edtLastName.text}\n" +
                "${binding.edtFlatApartment.text}\n" +
                "${binding.edtAreaOrColony.text}\n" +
                "${binding.edtLandmark.text}\n" +
                "${binding.atCity.text} - ${binding.edtPinCode.text}\n" +
                "${binding.atState.text}\n" +
                "${binding.edtAlternateMobile.text}"
        // Full-sleeve images are used when the settings do not disable full sleeve and half sleeve
        // is not checked; a null claimTShirtData also counts as not 0 here. The second condition
        // is the exact opposite of the first, so one set of images is always loaded.
        if (claimTShirtData?.isClaimFullSleeveTshirt != 0 && !binding.radioHalfSleeve.isChecked) {
            Utils.setImageFromUrl(
                this,
                "https://media.tshirt-store.example/android_resources/preview_full_sleeve_t_shirt_back_side_infinity.png",
                binding.ivPreviewImage, false, false, -1, false, null, "", ""
            )

            Utils.setImageFromUrl(this, "https://media.tshirt-store.example/android_resources/preview_full_sleeve_tshirt_front_infinity.png", binding.layoutSuccess.ivSharePreviewFrontImage, false, false, -1, false, null, "", "")

            Utils.setImageFromUrl(this, "https://media.tshirt-store.example/android_resources/preview_full_sleeve_t_shirt_back_side_infinity.png", binding.layoutSuccess.ivSharePreviewBackImage, false, false, -1, false, null, "", "")
        } else if (claimTShirtData?.isClaimFullSleeveTshirt == 0 || binding.radioHalfSleeve.isChecked) {
            Utils.setImageFromUrl(
                this,
                "https://media.tshirt-store.example/android_resources/preview_t_shirt_back_side_annum.png",
                binding.ivPreviewImage, false, false, -1, false, null, "", ""
            )

            Utils.setImageFromUrl(this, "https://media.tshirt-store.example/android_resources/preview_tshirt_front_annum.png", binding.layoutSuccess.ivSharePreviewFrontImage, false, false, -1, false, null, "", "")

            Utils.setImageFromUrl(this, "https://media.tshirt-store.example/android_resources/preview_t_shirt_back_side_annum.png", binding.layoutSuccess.ivSharePreviewBackImage, false, false, -1, false, null, "", "")
        }
        // Scrolls so the preview starts at the top of the visible area.
        focusOnView(binding.lnrTShirtPreview)
    }

    /**
     * The scroll is posted so it runs after pending layout, when the view's top is known. top is
     * measured from the view's direct parent.
     */
    private fun focusOnView(editView: View) {
        binding.scrollView.post { binding.scrollView.scrollTo(0, editView.top) }
    }

    /**
     * Fills the state autocomplete from the local database and preselects the user's state,
     * derived from their saved city. Guests start with city 0.
     */
    private fun setAdapterForState() {
        val states = NorviRex.getApp().database.allStates
        cityId = if (!NorviRex.getApp().isGuestUser) {
            NorviRex.getApp().currentUser.cityId
        } else {
            0
        }

        // An empty state table means metadata has not been synced. Resetting sync_date_time to 0
        // and enqueueing the job asks for a fresh sync, a progress dialog is shown and the method
        // returns. SyncReceiver calls it again when the sync broadcast arrives.
        if (states.size == 0) {
            //request for meta data sync here
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(
                this, Intent(this, MetaDataIntentJobService::class.java)
            )
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // The receiver is registered at most once. The state and city paths share it, and
            // onDestroy clears it.
            if (receiver == null) {
                receiver = SyncReceiver()
                val filter = IntentFilter("intent_action_metadata_sync")
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver!!, filter)
            }
            return
        }

        // stateId keeps its current value when no city is known.
        if (cityId > 0) {
            stateId = NorviRex.getApp().database.getStateIdFromCity(cityId)
        }
        val stateNames = Array(states.size) { "" }

        for (i in stateNames.indices) {
            stateNames[i] = states[i].stateName
        }

        // Puts the preselected state's name in the field without the user picking it.
        for (i in states.indices) {
            if (stateId == states[i].pkStateId) {
                binding.atState.setText(states[i].stateName)
            }
        }

        // Cities are loaded only once a state is known. With stateId 0, the city picker stays
        // without suggestions until a state is picked.
        if (stateId > 0) {
            setAdapterForCityTown()
        }

        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, stateNames)
        // Suggestions appear after two typed characters.
        binding.atState.threshold = 2
        binding.atState.setAdapter(adapter)
        // The adapter holds only names, so the picked suggestion is matched back to a state by
        // name, ignoring case. A match sets stateId, clears the city text and id, and reloads the
        // city list for the new state.
        binding.atState.setOnItemClickListener { parent, view, position, id ->
            for (states in states) {
                if (adapter.getItem(position)!!.equals(states.stateName, ignoreCase = true)) {
                    stateId = states.pkStateId
                    //reset city id
                    cityId = 0
                    //reset the city
                    binding.atCity.setText("")
                    setAdapterForCityTown()
                }
            }
        }
    }

    /**
     * Same pattern as the state picker, applied to the cities of stateId, including the sync
     * fallback when that state has no cities. The shared receiver reruns setAdapterForState, which
     * comes back here when stateId is set.
     */
    private fun setAdapterForCityTown() {
        val cities = NorviRex.getApp().database.getCitiesOfState(stateId)
        if (cities.size == 0) {
            //request for meta data sync here
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!.putLong("sync_date_time", 0)
            MetaDataIntentJobService.enqueueWork(
                this, Intent(this, MetaDataIntentJobService::class.java)
            )
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            if (receiver == null) {
                receiver = SyncReceiver()
                val filter = IntentFilter("intent_action_metadata_sync")
                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(receiver!!, filter)
            }
            return
        }
        val cityNames = Array(cities.size) { "" }

        for (i in cityNames.indices) {
            cityNames[i] = cities[i].cityName
        }

        // Preselects the city whose id equals cityId.
        for (i in cities.indices) {
            if (cityId == cities[i].pkCityId) {
                binding.atCity.setText(cities[i].cityName)
            }
        }

        val adapter = ArrayAdapter(this, R.layout.raw_autocomplete_city_item, cityNames)
        binding.atCity.threshold = 2
        binding.atCity.setAdapter(adapter)
        // Only a picked suggestion sets cityId, matched by name ignoring case; typed text alone
        // leaves the previous id in place.
        binding.atCity.setOnItemClickListener { parent, view, position, id ->
            for (city in cities) {
                if (adapter.getItem(position)!!.equals(city.cityName, ignoreCase = true)) {
                    cityId = city.pkCityId
                }
            }
        }
    }

    /**
     * Runs on each metadata sync broadcast while it is registered. A finishing activity skips the
     * work, so no dialog or view is touched during teardown. If a table is still empty, the
     * rebuild shows the dialog again and waits on this same receiver.
     */
    private inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(p0: Context, p1: Intent) {
            if (!isFinishing) {
                progressDialog?.dismiss()
                setAdapterForState()
            }
        }
    }

    /**
     * Runs the check saved by the latest fetch, which refetches only when that call was cancelled,
     * for example by onStop before the answer came.
     */
    override fun onRestart() {
        super.onRestart()
        refetchIfCancelled()
    }

    override fun onStop() {
        // Only the data fetch is cancelled here, and onRestart fetches again if it had not
        // answered. The addClaimTShirtData call is left to complete when the screen stops.
        ApiCallManager.cancelCall("getClaimTShirtsData")
        super.onStop()
    }

    /**
     * Call api to get claim t-shirt data
     */
    private fun getClaimTShirtsData() {
        // This dialog is captured by the refetch lambda, so a cancelled attempt's dialog is hidden
        // before a new one is shown.
        val progressDialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getClaimTShirtsData(Utils.udid(this), NorviRex.getApp().accessToken)
        // Each fetch replaces refetchIfCancelled with a check on its own call, so onRestart only
        // looks at the newest request.
        refetchIfCancelled = { if (call.isCanceled) { Utils.hideProgress(progressDialog); getClaimTShirtsData() } }
        // The call is registered under the tag that onStop cancels, and the callback receives the
        // dialog and this activity.
        ApiCallManager.enqueue("getClaimTShirtsData", call, GetClaimTShirtsDataCallback(progressDialog, this))
    }

    /**
     *Call api to update add claim t-shirt data
     */
    private fun addClaimTShirtData() {
        // Builds the claim body from the form text as entered, without trimming, plus stateId and
        // cityId from the pickers and the sizeId set at submit.
        val jsonObject = JsonObject()
        jsonObject.addProperty("size_id", sizeId)
        jsonObject.addProperty("tshirt_name", binding.edtName.text.toString())
        jsonObject.addProperty("tshirt_number", binding.edtNumber.text.toString())
        jsonObject.addProperty("first_name", binding.edtFirstName.text.toString())
        jsonObject.addProperty("last_name", binding.edtLastName.text.toString())
        jsonObject.addProperty("street_apartment", binding.edtFlatApartment.text.toString())
        jsonObject.addProperty("street_area", binding.edtAreaOrColony.text.toString())
        jsonObject.addProperty("landmark", binding.edtLandmark.text.toString())
        jsonObject.addProperty("state_id", stateId)
        jsonObject.addProperty("city_id", cityId)
        jsonObject.addProperty("pincode", binding.edtPinCode.text.toString())
        // The pro flags are always sent as 0. is_pro_infinity_full_tshirt is overwritten with 1
        // for full sleeve only while the sleeve choice is shown.
        jsonObject.addProperty("is_pro_feature", 0)
        jsonObject.addProperty("is_pro_infinity_feature", 0)
        jsonObject.addProperty("is_pro_infinity_full_tshirt", 0)
        if (binding.radioGroupSleeve.isVisible) {
            jsonObject.addProperty("is_pro_infinity_full_tshirt", if (binding.radioHalfSleeve.isChecked) 0 else 1)
        }
        jsonObject.addProperty("alternate_mobile", binding.edtAlternateMobile.text.toString())

        Logger.d("request $jsonObject")
        val progressDialog = Utils.showProgress(this@ClaimTShirtActivityKt, true)
        val call = NorviRex.apiClient.addClaimTShirtData(Utils.udid(this@ClaimTShirtActivityKt), NorviRex.getApp().accessToken, jsonObject)
        ApiCallManager.enqueue("addClaimTShirtData", call, AddClaimTShirtDataCallback(progressDialog, this@ClaimTShirtActivityKt))
    }

    /**
     * Starts the payment screen with the T-shirt price and label from claimTShirtData and no plan
     * or coupon; the claim itself is sent from onActivityResult. A failure to log the analytics
     * event is caught, so it does not stop the purchase.
     */
    private fun buyTShirt() {
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("ch_pro_gift_yearly")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val paymentRequestDetails = PaymentRequestDetails()
        paymentRequestDetails.title = claimTShirtData?.proTshirtPriceText
        paymentRequestDetails.paymentFor = "BUY_T_SHIRTS"
        paymentRequestDetails.planId = -1
        paymentRequestDetails.price = claimTShirtData?.proTshirtPrice
        paymentRequestDetails.couponCode = ""
        paymentRequestDetails.tagForEvent = "BUT_T_SHIRT"
        paymentRequestDetails.paymentSuccessFullEventName = "t_shirt_purchase_successful"
        paymentRequestDetails.paymentCancelEventName = "t_shirt_cancel_subscription"
        paymentRequestDetails.paymentGatewaySelectionEventName = "t_shirt_payment_gateway"
        val intent = Intent(this, MakePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        startActivityForResult(intent, REQUEST_BUY_T_SHIRT)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Unregisters the sync receiver if it was registered and clears the field, so a later
     * broadcast no longer reaches this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                receiver!!
            )
            receiver = null
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it follows the same three-way back
     * logic.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows one zoomable image per URL. instantiateItem returns the page view itself as the key,
     * which is why isViewFromObject compares by identity.
     */
    private inner class TipsPagerAdapter(var tips: List<String>) : PagerAdapter() {
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun getCount(): Int {
            return tips.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@ClaimTShirtActivityKt).inflate(R.layout.raw_news_image, container, false)
            val newsImg = view.findViewById<ImageView>(R.id.img_bg)
            newsImg.scaleType = ImageView.ScaleType.CENTER
            newsImg.setBackgroundResource(R.color.background_color_old)
            // An empty URL shows the default placeholder image instead of loading anything.
            if (Utils.isEmptyString(tips[position])) {
                newsImg.setImageResource(R.drawable.default_player)
            } else {
                Logger.d("image url ${tips[position]}")
                Utils.setImageFromUrl(this@ClaimTShirtActivityKt, tips[position], newsImg, true, false, -1, false, null, "", "")
            }

            // Zoomy adds pinch zoom to the image; the tap listener does nothing.
            Zoomy.Builder(this@ClaimTShirtActivityKt)
                .target(newsImg)
                .tapListener { v ->
                }
                .register()
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    /**
     * Chooses the pager's image list. Half-sleeve images are used when half is checked or the
     * settings disable full sleeve, and full-sleeve images when full is checked. The combined list
     * is used while neither is checked. With a null or empty list, the pager keeps its previous
     * adapter.
     */
    fun setImages() {
        val images = if (binding.radioGroupSleeve.checkedRadioButtonId == R.id.radioHalfSleeve || claimTShirtData?.isClaimFullSleeveTshirt == 0) {
            claimTShirtData?.claimTShirtScreenImages
        } else if (binding.radioGroupSleeve.checkedRadioButtonId == R.id.radioFullSleeve) {
            claimTShirtData?.claimFullTShirtScreenImages
        } else {
            claimTShirtData?.claimFullAndHalfTShirtScreenImages
        }
        if (!images.isNullOrEmpty()) {
            val adapter = TipsPagerAdapter(images)
            binding.pagerImages.adapter = adapter
            // Keeps every page alive, so swiping back does not reload images.
            binding.pagerImages.offscreenPageLimit = images.size
            binding.pagerImages.clipToPadding = false
            val indicator = binding.indicator
            // Ties the page indicator to the pager now that it has pages.
            indicator.attachToPager(binding.pagerImages)
            binding.indicator.isVisible = true
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Wraps the composed image and the share text in a bottom sheet. If building the image fails,
     * getShareBitmap returns null and that null is passed on. Any exception here is only printed.
     */
    private fun shareBitmap() {
        try {
            var message = getString(R.string.msg_share_tshirt_success, linkText)
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", message)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", getString(R.string.t_shirt))
            bundle.putString("extra_share_content_name", getString(R.string.t_shirt))

            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks three layers on a raw_background fill: the logo centred 10 px from the top, the
     * rendered share view below it, and an 80 px strip with the website link 15 px under the view.
     * For a 1000 x 1200 view and a 200 px tall logo, the result is 1000 x 1480 and the view is
     * drawn at y 210. A view not yet laid out has zero size, which makes createBitmap throw; that
     * is caught and null is returned.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(shareView?.width ?: 0, shareView?.height ?: 0, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val bitmapNorviRexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            shareView?.draw(canvas)

            val linkBmp = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val linkCanvas = Canvas(linkBmp)
            val typeface = getString(R.string.font_sourcesans_pro_regular)
            // The text is centred horizontally by the paint's CENTER alignment, and its baseline
            // sits 30 px down the strip.
            linkCanvas.drawText(getString(R.string.website_link), (linkCanvas.width / 2).toFloat(), 30f, getPaint(R.color.black, 40f, typeface))

            val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height + bitmapNorviRexLogo.height + linkBmp.height, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(resultBitmap)
            canvas2.drawColor(ContextCompat.getColor(this, R.color.raw_background))
            canvas2.drawBitmap(bitmapNorviRexLogo, (bitmap.width / 2 - bitmapNorviRexLogo.width / 2).toFloat(), 10f, null)
            canvas2.drawBitmap(bitmap, 0f, (10 + bitmapNorviRexLogo.height).toFloat(), null)
            canvas2.drawBitmap(linkBmp, 0f, (25 + bitmapNorviRexLogo.height + bitmap.height).toFloat(), null)
            return resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Loads the typeface from the given asset path on every call, and returns a centred paint in
     * the given color and text size.
     */
    private fun getPaint(color: Int, textSize: Float, typefacePath: String): Paint {
        val typeface = Typeface.createFromAsset(assets, typefacePath)
        val titlePaint = Paint()
        titlePaint.color = ContextCompat.getColor(this, color)
        titlePaint.textAlign = Paint.Align.CENTER
        titlePaint.typeface = typeface
        titlePaint.textSize = textSize
        return titlePaint
    }

    /**
     * Sends the claim only when the payment screen returns RESULT_OK for REQUEST_BUY_T_SHIRT with
     * the BUY_T_SHIRTS extra set to true. A cancelled payment, missing data or a false flag leaves
     * the form as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_BUY_T_SHIRT && data != null) {
            if (data.hasExtra("BUY_T_SHIRTS") && data.getBooleanExtra(
                    "BUY_T_SHIRTS", false
                )
            ) {
                addClaimTShirtData()
            }
        }
    }
}
