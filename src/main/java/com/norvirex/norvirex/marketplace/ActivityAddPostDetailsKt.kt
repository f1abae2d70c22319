/*
 * An Android screen that collects a marketplace post's title, rich-text description, price and
 * tags, checks them against limits taken from the launching intent, and either passes the filled
 * request on to the location screen or saves it straight away as a draft. onCreate sets things up
 * in a fixed order: the description editor, then the intent data (settingData, the request object
 * and the media list), then the tag chip view, then the click and text handlers, and last the
 * edit-mode prefill. The shared request object addMarketPlaceDateRequestKt is filled from the form
 * both on Next and on a draft save. After a save succeeds, checkIsUploadMedia and uploadPostMedia
 * work through mediaList one item at a time, uploading local files and dropping URL entries, and
 * finish the screen with RESULT_OK once the list is empty. Tag suggestions come from a debounced
 * server search whose results refill the chip view's dropdown adapter.
 */
package com.norvirex.norvirex.marketplace

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.RichEditor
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
import com.norvirex.norvirex.databinding.ActivityAddPostDetailsBinding
import com.norvirex.norvirex.marketplace.model.MarketPlaceDetailsData
import com.norvirex.norvirex.marketplace.model.SettingData
import com.norvirex.norvirex.marketplace.model.TagModel
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.tournament.TextEditorActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hootsuite.nachos.validator.ChipifyingNachoValidator
import com.hootsuite.nachos.validator.IllegalCharacterIdentifier
import com.orhanobut.logger.Logger

import java.io.File
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONArray
import org.json.JSONException

class ActivityAddPostDetailsKt : BaseActivity() {
    private lateinit var binding: ActivityAddPostDetailsBinding
    /**
     * Request object received as the "add_post_request" extra; while it is null, both the Next
     * path and the draft save do nothing.
     */
    var addMarketPlaceDateRequestKt: AddMarketPlaceDateRequestKt? = null
        private set
    /**
     * Limits from the "market_place_setting_data" extra; while null, every check falls back to
     * defaults (title 1 to 50, description 50 to 3500, 5 tags).
     */
    var settingData: SettingData? = null
        private set
    /**
     * Request codes matched in onActivityResult: 3 for the location screen, 5 for the full-screen
     * text editor.
     */
    private val REQUEST_ADD_UPDATE_POST = 3
    private val REQUEST_TEXT_EDITOR = 5
    /**
     * Progress dialog for the save call and the media uploads; every error path hides it, and so
     * does the end of the upload loop.
     */
    var dialog: Dialog? = null
        private set
    private val tagList = ArrayList<TagModel>()
    /**
     * Holds the tag names from the latest search response, which are then copied into adapter.
     */
    private val tagStringList = ArrayList<String>()
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Edit offsets recorded by the tags watcher's beforeTextChanged and read later, when the
     * debounced search runs.
     */
    private var mTextChangedStart: Int = 0
    private var mTextChangedEnd: Int = 0
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread; it runs the delayed tag searches.
     */
    val handler = Handler()
    /**
     * True when an existing post is being edited; it picks the update endpoint over the add
     * endpoint and changes the draft dialog's wording.
     */
    private var isEditMode: Boolean? = false
    private var marketPlaceDetails: MarketPlaceDetailsData? = null
    /**
     * Replaced by the "image_list" extra in initData; the upload loop removes items from its
     * front.
     */
    private var mediaList: ArrayList<Media>? = ArrayList()
    private var isShowUpgrade: Boolean? = false
    private var delayedTask = Runnable { }

    override
    /**
     * setEditModeDetails runs after bindWidgetEventHandler so that the prefilled title passes
     * through the title watcher and updates its counter. It also runs after initData, so the title
     * length filter already applies to that text.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPostDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needs a theme that provides an action bar; with none, the !! throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // This assignment goes through the overridden setTitle below, which sets the action bar
        // title.
        title = getString(R.string.title_add_details)
        setRichEditor()
        initData()
        setupChipTextView()
        bindWidgetEventHandler()
        setEditModeDetails()
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failure, so only one error
     * shows at a time. When isShowError is true, it also scrolls to the field and shows an error
     * bar. For example, a 60-character title with titlecharlimit 50 fails the second check and
     * reports the maximum of 50.
     */
    fun validate(isShowError: Boolean): Boolean {

        // The keyboard is hidden even when isShowError is false.
        Utils.hideSoftKeyboard(this)
        if (!Utils.isEmpty(binding.edtPostTitle)) {
            if (isShowError) {
                binding.edtPostTitle.requestFocus()
                focusOnView(binding.edtPostTitle)
                val errorText = getString(R.string.enter_title)
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }

        // The raw length is compared, leading and trailing spaces included, while the name check
        // below uses the trimmed text.
        if (binding.edtPostTitle.text!!.length > (settingData?.titlecharlimit ?: 50)) {
            if (isShowError) {
                binding.edtPostTitle.requestFocus()
                focusOnView(binding.edtPostTitle)
                val errorText = getString(R.string.maximum_character_allowed, settingData?.titlecharlimit ?: "50")
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }
        if (!Utils.isNameValid(binding.edtPostTitle.text.toString().trim())) {
            if (isShowError) {
                binding.edtPostTitle.requestFocus()
                focusOnView(binding.edtPostTitle)
                val errorText = getString(R.string.error_please_valid_title)
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }

        // The minimum check runs after the name check, so a too-short title that also fails
        // isNameValid reports the name error.
        if (binding.edtPostTitle.text!!.length < (settingData?.titlecharminlimit ?: 1)) {
            if (isShowError) {
                binding.edtPostTitle.requestFocus()
                focusOnView(binding.edtPostTitle)
                val errorText = getString(R.string.minimum_character_allowed, settingData?.titlecharminlimit ?: "1")
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }

        // An empty HTML body is caught here before its plain-text length is compared.
        if (Utils.isEmptyString(binding.rEditorPostDescription.html)) {
            if (isShowError) {
                focusOnView(binding.rEditorPostDescription)
                val errorText = getString(R.string.enter_description)
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }

        // The limits apply to the plain-text length and not to the HTML; with the defaults, a
        // 49-character description fails this check and 50 passes.
        if (binding.rEditorPostDescription.plainContents.length < (settingData?.desccharminlimit ?: 50)) {
            if (isShowError) {
                focusOnView(binding.rEditorPostDescription)
                val errorText = getString(R.string.minimum_character_allowed, settingData?.desccharminlimit ?: "50")
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }

        if (binding.rEditorPostDescription.plainContents.length > (settingData?.desccharlimit ?: 3500)) {
            if (isShowError) {
                focusOnView(binding.rEditorPostDescription)
                val errorText = getString(R.string.maximum_character_allowed, settingData?.desccharlimit ?: "3500")
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }

        // Only a count strictly above the limit fails: with limit 5, five chips pass and six fail.
        if (binding.tvTagsView.getChipValues().size > (settingData?.tagselectionlimit ?: 5)) {
            if (isShowError) {
                val errorText = getString(R.string.maximum_tag_allowed, settingData?.tagselectionlimit ?: "5")
                showBottomErrorBar(this, "", errorText)
            }
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    fun setRichEditor() {

        binding.rEditorPostDescription.setPlaceholder(getString(R.string.description_star))
        binding.rEditorPostDescription.setInputEnabled(false)
        binding.rEditorPostDescription.setOnDecorationChangeListener { text, types ->
            Logger.e("onStateChangeListener")
            openEditor()

        }
        binding.rEditorPostDescription.setOnTextChangeListener(object :
            RichEditor.OnTextChangeListener {
            override fun onTextChange(text: String) {
                Logger.e("HTMl Text $text")
            }

            // Updates the "n/limit" counter from the plain text. It turns red once the length
            // reaches the limit (>=), so 3500/3500 is red under the default.
            override fun getPlainText(plainText: String) {
                binding.tvDescriptionCharacterLimit.text =
                    "${plainText.length}/${settingData?.desccharlimit ?: 3500}"

                if (plainText.length >= (settingData?.desccharlimit ?: 3500)) {
                    binding.tvDescriptionCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ActivityAddPostDetailsKt,
                            R.color.red_link
                        )
                    )
                } else {
                    binding.tvDescriptionCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ActivityAddPostDetailsKt,
                            R.color.sign_up_text_light
                        )
                    )
                }
            }

        })
    }

    /**
     * Passes the current HTML, the hint and both description limits to the editor; the limit
     * extras are null while settingData is null. The edited HTML returns under
     * REQUEST_TEXT_EDITOR.
     */
    fun openEditor() {
        val intent = Intent(this, TextEditorActivity::class.java)
        intent.putExtra(
            "extra_editor_text",
            binding.rEditorPostDescription.html
        )
        intent.putExtra("extra_type", "MARKETPLACE")
        intent.putExtra("activity_title", getString(R.string.title_add_description))
        intent.putExtra(
            "extra_editor_hint_text",
            getString(R.string.description_star)
        )
        intent.putExtra("extra_max_character", settingData?.desccharlimit)
        intent.putExtra("extra_min_character", settingData?.desccharminlimit)
        startActivityForResult(intent, REQUEST_TEXT_EDITOR)
        Utils.activityChangeAnimationSlide(this, true)
    }

    /**
     * Prefills the form only when the edit flag and the post data are both present; otherwise the
     * fields keep their layout defaults.
     */
    fun setEditModeDetails() {
        if (intent != null && intent.hasExtra("market_place_data")) {
            marketPlaceDetails = intent.extras?.get("market_place_data") as MarketPlaceDetailsData?
        }
        if (intent != null && intent.hasExtra("is_tournament_edit")) {
            isEditMode =
                intent.extras?.getBoolean("is_tournament_edit")
        }

        if (isEditMode!! && marketPlaceDetails != null) {
            // In edit mode with post data, marketPlaceData must be non-null here; the !! throws
            // otherwise.
            binding.edtPostTitle.setText(marketPlaceDetails!!.marketPlaceData!!.title.toString())
            binding.rEditorPostDescription.setHtml(
                marketPlaceDetails!!.marketPlaceData!!.description.toString()
            )

            // The editor's loadContentTextChangeListener runs 900 ms after setHtml instead of at
            // once; onActivityResult repeats this same delayed call after it loads edited text.
            Handler().postDelayed({
                binding.rEditorPostDescription.loadContentTextChangeListener()
            }, 900)
            binding.edtPrice.setText(marketPlaceDetails!!.marketPlaceData!!.price)

            if (!marketPlaceDetails!!.tags.isNullOrEmpty()) {
                // The stored tags are given to the chip view as plain text, and the chip view's
                // terminators and validator turn that text into chips.
                binding.tvTagsView.setText(marketPlaceDetails!!.tags)
            }
        }
    }

    /**
     * Reads every optional extra. Missing extras leave the field defaults: null settings and
     * request, an empty media list and false for the upgrade flag.
     */
    fun initData() {
        if (intent != null && intent.hasExtra("market_place_setting_data")) {
            settingData =
                intent.extras?.get("market_place_setting_data") as SettingData?
        }
        if (intent != null && intent.hasExtra("add_post_request")) {
            addMarketPlaceDateRequestKt =
                intent.extras?.get("add_post_request") as AddMarketPlaceDateRequestKt?
        }

        if (intent != null && intent.hasExtra("is_upgrade_plan")) {
            isShowUpgrade =
                intent.extras?.getBoolean("is_upgrade_plan", false)
        }

        // Counters and the title length filter are set only when settings arrived. Example:
        // titlecharlimit 80 gives "0/80" and an 80-character filter.
        if (settingData != null) {
            binding.tvTitleCharacterLimit.text = "0/" + settingData?.titlecharlimit
            binding.tvDescriptionCharacterLimit.text = "0/" + settingData?.desccharlimit
            binding.tvTagsLimit.text =
                getString(R.string.msg_maximum_tags_allowed, settingData?.tagselectionlimit?.toString())
            // The filter truncates typed or pasted text at the limit, so the maximum-length check
            // in validate is normally reached only when settingData is null.
            binding.edtPostTitle.filters = arrayOf(InputFilter.LengthFilter(settingData?.titlecharlimit ?: 50))
        }
        if (intent != null && intent.hasExtra("image_list")) {
            mediaList =
                intent.extras?.get("image_list") as ArrayList<Media>?
        }

        // Guests see the rupees string in the price hint; signed-in users see their stored
        // currency.
        if (NorviRex.getApp().isGuestUser) {
            binding.ilPrice.hint = getString(R.string.price_optional, getString(R.string.rupees))
        } else {
            binding.ilPrice.hint = getString(
                R.string.price_optional,
                NorviRex.getApp().database.currentUserCurrency
            )
        }
    }

    /**
     * Wires Cancel, the title counter and Next, and applies the asset font to the tag and price
     * views.
     */
    fun bindWidgetEventHandler() {

        binding.btnCancel.setOnClickListener {
            onCancelPressed()
        }

        binding.edtPostTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Rewrites the counter after each title change. It turns red only when the length
                // equals the limit exactly, which under the length filter is the longest possible
                // title; limit 50 with 50 characters gives a red "50/50".
                binding.tvTitleCharacterLimit.text =
                    "${binding.edtPostTitle.text!!.length}/${settingData?.titlecharlimit ?: 50}"

                if (settingData != null && binding.edtPostTitle.text!!.length == settingData!!.titlecharlimit) {
                    binding.tvTitleCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ActivityAddPostDetailsKt,
                            R.color.red_link
                        )
                    )
                } else {
                    binding.tvTitleCharacterLimit.setTextColor(
                        ContextCompat.getColor(
                            this@ActivityAddPostDetailsKt,
                            R.color.sign_up_text_light
                        )
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

        })

        binding.btnNext.setOnClickListener {
            // A space is appended before validation because setupChipTextView registers space as a
            // chip terminator. Any unfinished tag text is then followed by a terminator before
            // validate counts the chip values.
            binding.tvTagsView.setText(binding.tvTagsView.text.append(" "))
            if (validate(true)) {
                // Moving on needs both the request and the image list extras; if either is
                // missing, a valid form stays on this screen.
                if (intent != null && intent.hasExtra("add_post_request") && intent.hasExtra(
                        "image_list"
                    )
                ) {
                    startLocationChooseActivity()
                }
            }
        }

        // The font's asset path comes from a string resource.
        val titleFont = Typeface.createFromAsset(
            assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
        binding.tvTagsView.typeface = titleFont
        binding.ilPrice.typeface = titleFont
    }

    /**
     * Analytics failures are caught so they cannot stop navigation. The form is copied into the
     * request, and the request, media, settings and seller extras are passed to the location
     * screen.
     */
    fun startLocationChooseActivity() {
        try {
            FirebaseHelper.getInstance(this).logEvent("market_add_post_details_next_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (addMarketPlaceDateRequestKt != null) {
            addMarketPlaceDateRequestKt!!.title = binding.edtPostTitle.text.toString()
            addMarketPlaceDateRequestKt!!.description =
                binding.rEditorPostDescription.html?.toString()
            addMarketPlaceDateRequestKt!!.price = binding.edtPrice.text.toString()

            Logger.d("tags list ${getTagsRequestString()}")
            addMarketPlaceDateRequestKt!!.tags = getTagsRequestString()

            val intent = Intent(this, ActivityChooseLocationKt::class.java)
            intent.putExtra("add_post_request", addMarketPlaceDateRequestKt)
            // Reads "image_list" from the intent extras again instead of using mediaList.
            intent.putParcelableArrayListExtra(
                "image_list",
                getIntent().extras?.get("image_list") as ArrayList<Media>?
            )
            intent.putExtra("market_place_setting_data", settingData)

            intent.putExtra(
                "seller_info",
                getIntent().extras?.get("seller_info") as Parcelable?
            )
            // The edit extras are added only in edit mode, so the next screen sees the same edit
            // state as this one.
            if (isEditMode!!) {
                intent.putExtra("market_place_data", marketPlaceDetails)
                intent.putExtra("is_tournament_edit", isEditMode!!)
            }
            intent.putExtra("is_upgrade_plan", isShowUpgrade)
            // On RESULT_OK, onActivityResult finishes this screen and forwards the returned data.
            startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * Duplicates are removed through a HashSet and the rest is joined with commas, so the order is
     * not preserved. Matching is case-sensitive: chips bike, Bike, bike give "bike" and "Bike" in
     * some order. No chips give an empty string.
     */
    fun getTagsRequestString(): String {
        val chipValues: MutableList<String?> = binding.tvTagsView.getChipValues()
        return TextUtils.join(",", HashSet(chipValues))
    }

    /**
     * Walks back from end over letters and digits to find where the word being typed begins.
     * Example: "red bik" with end 7 gives 4, so the search term is "bik"; end 0 gives 0. The
     * caller must keep end within text.length.
     */
    private fun currentTagStart(text: CharSequence, end: Int): Int {
        var start = end
        while (start > 0 && text[start - 1].isLetterOrDigit()) start--
        return start
    }

    /**
     * Posting to the scroll view defers the scroll until pending layout is done; editView.top is
     * in its parent's coordinates.
     */
    fun focusOnView(editView: View) {
        binding.scrollView.post(Runnable { binding.scrollView.scrollTo(0, editView.top) })
    }

    /**
     * Sets up the tag chip view: its dropdown adapter, allowed characters, terminators, validator
     * and listeners, plus a debounced search on each edit.
     */
    fun setupChipTextView() {
        // The adapter starts from a copy of tagStringList, which is empty at this point;
        // getMarketPlaceTag refills the adapter itself.
        adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            ArrayList(tagStringList)
        )
        binding.tvTagsView.setAdapter(adapter)

        binding.tvTagsView.setIllegalCharacterIdentifier(object : IllegalCharacterIdentifier {
            // Only ASCII letters, digits and space pass the regex; any other character is reported
            // as illegal. A null character makes the !! throw.
            override fun isCharacterIllegal(c: Char?): Boolean {
                val pattern = Regex("[a-z0-9A-Z ]")
                return !c!!.toString().matches(pattern)
            }
        })
        binding.tvTagsView.addChipTerminator('\n', 0)
        binding.tvTagsView.addChipTerminator(' ', 2)
        binding.tvTagsView.addChipTerminator(';', 1)

        // Terminator characters and behavior codes are handed to the chip library exactly as
        // given.
        binding.tvTagsView.setNachoValidator(ChipifyingNachoValidator())
        binding.tvTagsView.enableEditChipOnTouch(
            true,
            true
        )

        // Tapping a chip shows the limit message only while the chip count is already above the
        // limit.
        binding.tvTagsView.setOnChipClickListener { chip, motionEvent ->
            Logger.d("onChipClick: " + chip.text)
            if (binding.tvTagsView.getChipValues().size > (settingData?.tagselectionlimit ?: 5)) {
                val errorText = getString(
                    R.string.msg_maximum_tags_allowed,
                    settingData?.tagselectionlimit ?: "5"
                )
                showBottomErrorBar(this, "", errorText)
            }
        }

        binding.tvTagsView.setOnChipRemoveListener { chip ->
            Logger.d("onChipRemoved: " + chip.text)
            // After a chip is removed, the cursor moves back to the end of the text.
            binding.tvTagsView.setSelection(binding.tvTagsView.text.length)
        }


        binding.tvTagsView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Records where the newest edit landed, e.g. typing "t" at offset 4 gives start 4
                // and end 5. afterTextChanged searches the tag word that ends at that slice.
                mTextChangedStart = start
                mTextChangedEnd = start + after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(message: Editable) {
                // Makes sure the recorded end still lies within the text before it is used as a
                // subSequence bound. Deleting one character at offset 4 records start 4 and end 4
                // (after is 0).
                if ((message.length >= mTextChangedEnd) && message.length >= mTextChangedStart) {
                    if (handler != null) {
                        // Removing every pending callback means only the last edit within the
                        // delay window starts a search.
                        handler.removeCallbacksAndMessages(null)
                        // Debounce the tag search while the user is typing
                        val delayedTask = Runnable {
                            // The runnable reads message and mTextChangedEnd when it runs, not
                            // when it was posted, so it searches the word at the latest edit.
                            getMarketPlaceTag(
                                message.subSequence(
                                    currentTagStart(message, mTextChangedEnd),
                                    mTextChangedEnd
                                ).toString()
                            )
                        }
                        // The delay is tagSearchCharDuration × 500 ms: 500 ms with the default of
                        // 1, and 1500 ms for a value of 3.
                        handler.postDelayed(
                            delayedTask,
                            (settingData?.tagSearchCharDuration ?: 1) * 500L
                        )
                    }
                }
            }
        })
    }

    /**
     * After the normal back handling and the slide-out finish, the shared companion flag is set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
        isBack = true
    }

    /**
     * Logs the cancel event, with analytics errors swallowed, and then asks whether to save a
     * draft.
     */
    fun onCancelPressed() {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "market_add_post_cancel",
                "cancelledFrom",
                ActivityAddPostDetailsKt::class.java.simpleName
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showDraftConfirmation()
    }

    /**
     * Shows one of two confirmation dialogs that share one click listener: btnCancel leaves
     * without saving, and btnAction saves through addMarketPlace.
     */
    fun showDraftConfirmation() {

        val listener = View.OnClickListener { view ->
            when (view.id) {

                R.id.btnCancel -> {
                    // Discarding still returns RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    Utils.finishActivitySlide(this@ActivityAddPostDetailsKt)
                    isBack = true
                }

                R.id.btnAction -> {

                    // An active post being edited keeps its current draft and publish flags;
                    // anything else is sent as a draft (isDraft 1, isPublish 0).
                    if (isEditMode!! && marketPlaceDetails?.marketPlaceData != null && marketPlaceDetails?.marketPlaceData?.isActive == 1) {
                        addMarketPlaceDateRequestKt?.isDraft = marketPlaceDetails?.marketPlaceData?.isDraft
                        addMarketPlaceDateRequestKt?.isPublish = marketPlaceDetails?.marketPlaceData?.isPublish
                    } else {
                        addMarketPlaceDateRequestKt?.isDraft = 1
                        addMarketPlaceDateRequestKt?.isPublish = 0
                    }
                    addMarketPlace()
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("market_add_post_save_as_draft")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // The "save changes" wording appears only when editing an active post; every other case
        // gets the save-as-draft wording.
        if (isEditMode!! && marketPlaceDetails?.marketPlaceData?.isActive == 1) {
            Utils.showAlertNew(
                this,
                getString(R.string.save_changes),
                getString(R.string.active_post_changes_apply), "", true,
                3,
                getString(R.string.yes_i_am_sure),
                getString(R.string.btn_cancel), listener, false,
            )
        } else {
            Utils.showAlertNew(
                this,
                getString(R.string.save_as_draft_title),
                getString(R.string.draft_post_msg), "", true,
                3,
                getString(R.string.btn_save_draft),
                getString(R.string.btn_discard), listener, false,
            )
        }
    }

    /**
     * Copies the current form into the request and sends it to the update endpoint in edit mode or
     * to the add endpoint otherwise. On success it starts the media upload loop with the post id.
     */
    fun addMarketPlace() {

        if (addMarketPlaceDateRequestKt == null) return
        addMarketPlaceDateRequestKt!!.title = binding.edtPostTitle.text.toString()
        addMarketPlaceDateRequestKt!!.description = binding.rEditorPostDescription.html.toString()
        addMarketPlaceDateRequestKt!!.price = binding.edtPrice.text.toString()
        addMarketPlaceDateRequestKt!!.tags = getTagsRequestString()

        // The dialog is kept in the field so the callback and the upload loop can hide it or show
        // it again.
        dialog = Utils.showProgress(this, true)
        Logger.d("JSON $addMarketPlaceDateRequestKt")

        val call = if (isEditMode!!) {
            // The update call takes the existing post id from the edit data; without that data,
            // the id already in the request is kept.
            if (marketPlaceDetails?.marketPlaceData != null) {
                addMarketPlaceDateRequestKt!!.marketPlaceId = marketPlaceDetails?.marketPlaceData?.marketPlaceId
            }
            NorviRex.apiClient.updateMarketPlacePost(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                addMarketPlaceDateRequestKt
            )
        } else {
            NorviRex.apiClient.addMarketPlacePost(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                addMarketPlaceDateRequestKt
            )
        }

        // The call is tagged "getAddMarketPlacePost", which onStop cancels.
        ApiCallManager.enqueue(
            "getAddMarketPlacePost",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("addMarketPlacePost err $err")
                        showBottomErrorBar(this@ActivityAddPostDetailsKt, err.message)
                        return
                    }
                    Utils.hideProgress(dialog)
                    try {
                        val jsonObject = response!!.jsonObject
                        Logger.d("JSON $jsonObject")
                        // In edit mode the id comes from the request; a new post takes
                        // "market_place_id" from the response, and optInt gives 0 when that key is
                        // missing.
                        val marketPlaceId = if (isEditMode!!) {
                            addMarketPlaceDateRequestKt!!.marketPlaceId
                        } else {
                            jsonObject.optInt("market_place_id")
                        }
                        checkIsUploadMedia(marketPlaceId!!)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Uploads media one item at a time through recursion. Example: a URL entry followed by a local
     * path: the URL is removed and the method recurses, the local file is uploaded, on success it
     * is removed and the method recurses, and the empty list then ends the flow.
     */
    fun checkIsUploadMedia(marketPlaceId: Int) {
        // An empty list finishes with RESULT_OK. A draft also sends "is_ad_draft" and sets the
        // IS_POST_DRAFT user property, while any other post shows the "modified" message.
        if (mediaList != null && mediaList!!.size == 0) {
            Utils.hideProgress(dialog)
            val intent = Intent()
            if (addMarketPlaceDateRequestKt != null && addMarketPlaceDateRequestKt!!.isDraft == 1) {
                val message = getString(R.string.post_draft_msg)
                showBottomSuccessBar(this, "", message)
                intent.putExtra("is_ad_draft", true)
                FirebaseHelper.getInstance(this).setUserProperty("IS_POST_DRAFT", "1")
            } else {
                val message = getString(R.string.post_modified_msg)
                showBottomSuccessBar(this, "", message)
            }
            setResult(RESULT_OK, intent)
            finish()
            return
        }

        if (mediaList != null && mediaList!!.size > 0) {

            val imagePath = mediaList!![0].mediaUrl
            // A path that contains "http" anywhere is treated as already uploaded and dropped
            // without a request.
            if (imagePath != null && !imagePath.contains("http")) {
                uploadPostMedia(imagePath, marketPlaceId)
            } else {
                mediaList!!.removeAt(0)
                checkIsUploadMedia(marketPlaceId)
            }

        } else {
            // A null list only hides the progress dialog, and the screen stays open.
            Utils.hideProgress(dialog)
        }
    }

    /**
     * Builds a multipart part from the file and uploads it under the post id, with a null token
     * for guests. On success the loop moves on to the next item; on error the loop stops, the
     * remaining items stay in mediaList and the screen stays open.
     */
    fun uploadPostMedia(imagePath: String, marketPlaceId: Int) {

        val imageToUpload = File(imagePath)
        val body = ProgressRequestBody.createMultipartBodyPart(imageToUpload, null)
        // The dialog was hidden after the save call, so it is shown again here for the upload.
        if (dialog != null && !dialog!!.isShowing) {
            dialog = Utils.showProgress(this, true)
        }

        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser!!.accessToken,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                marketPlaceId,
                null,
                null,
                body
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@ActivityAddPostDetailsKt, err.message)
                        return
                    }

                    // A successful response must carry a JSON object in data, or this cast throws.
                    val jsonElement = response!!.data as JsonObject
                    Logger.d("JSON $jsonElement")
                    val jsonObject = response.jsonObject
                    // The size check keeps removeAt from failing on an empty list.
                    if (mediaList!!.size > 0) {
                        mediaList!!.removeAt(0)
                    }
                    checkIsUploadMedia(marketPlaceId)
                }
            })
    }

    /**
     * Cancels the calls enqueued under the tags used by getMarketPlaceTag, uploadPostMedia and
     * addMarketPlace.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMarketPlaceTag")
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("getAddMarketPlacePost")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow goes through onBackPressed, so it sets isBack the same way as the
            // system back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Without an action bar this falls back to the platform title; otherwise it wraps the title in
     * a SpannableString and also passes it to Utils.findTextViewTitle.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val spannableTitle = SpannableString(title)
            val typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            spannableTitle.setSpan(typeface, 0, spannableTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = spannableTitle
            Utils.findTextViewTitle(spannableTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Skips terms that are empty or shorter than tagSearchCharLimit (default 1): with a limit of
     * 3, "bi" is skipped and "bik" is searched. Errors are only logged, so the current suggestions
     * stay.
     */
    fun getMarketPlaceTag(tag: String) {

        if (tag.isEmpty() || tag.length < (settingData?.tagSearchCharLimit
                ?: 1))
            return
        ApiCallManager.enqueue(
            "getMarketPlaceTag",
            NorviRex.apiClient.getMarketPlaceTag(Utils.udid(this), NorviRex.getApp().accessToken, tag),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }

                    // The response data must be a JSON array, or this cast throws.
                    val jsonElement = response!!.data as JsonArray
                    Logger.d("getMarketPlaceTag $jsonElement")
                    try {
                        // Both lists are cleared only after a successful response, so the dropdown
                        // shows just the latest results.
                        tagStringList.clear()
                        tagList.clear()
                        val tags: JSONArray = JSONArray(jsonElement.toString())
                        for (i in 0 until tags.length()) {
                            val jsonObject = tags.getJSONObject(i)
                            val tag = TagModel(jsonObject)
                            // Each tag object must have a name; the !! throws on a missing one.
                            tagStringList.add(tag.tagName!!)
                            tagList.add(tag)
                        }
                        adapter!!.clear()
                        adapter!!.addAll(tagStringList)
                        Logger.d("getMarketPlaceTag ${tagStringList.size}")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled text editor leaves the description
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Success on the location screen ends this screen as well and passes its data back.
            if (requestCode == REQUEST_ADD_UPDATE_POST) {
                setResult(RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_TEXT_EDITOR && data != null && data.hasExtra(
                    "extra_editor_text"
                )
            ) {
                val extra: Bundle = data.extras!!
                // The returned HTML replaces the editor content, with an empty string when the key
                // holds no string.
                binding.rEditorPostDescription.setHtml(extra.getString("extra_editor_text", ""))
                Handler().postDelayed({
                    binding.rEditorPostDescription.loadContentTextChangeListener()
                }, 900)
            }
        }
    }

    companion object {
        /**
         * A flag shared by every instance: onBackPressed and the discard button set it to true,
         * and nothing in this class sets it back to false.
         */
        var isBack = false
    }
}
