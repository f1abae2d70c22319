/*
 * Screen for writing a new club post or editing an existing one: a caption with @-mentions, plus
 * up to a configured number of images. Mentions are typed as "@NameWithoutSpaces", and
 * getCommentText turns them into "@userId" before sending; setDataForEdit does the reverse when a
 * post is loaded for editing. Submitting first sends the caption (create or edit call), then
 * uploads the local images one at a time through checkIsUploadMedia and the upload callback. Each
 * step stores the server response in jsonObject, and the later steps read the post id from it.
 * When the queue is empty, the activity returns the updated post and its list position to the
 * caller as the result.
 */
package com.norvirex.norvirex.proclub

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.aminography.primedatepicker.utils.gone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.socialview.widget.MentionArrayAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.addstory.AddPhotoStatusMediaAdapter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddProClubPostBinding
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.imagefileselector.ImageCropper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class ActivityAddProClubPostKt : BaseActivity() {

    private lateinit var binding: ActivityAddProClubPostBinding
    /**
     * Media shown in the pager and thumbnails. In edit mode it holds the post's remote URLs; after
     * picking it holds local files. During upload it is used as a queue, and items are taken from
     * index 0 until it is empty.
     */
    private var selectList: ArrayList<LocalMedia>? = ArrayList()
    /**
     * Non-null means edit mode: the post passed in by the caller, or filled from the details call
     * after a new post is created.
     */
    var proClubPostModel: ProClubPostModel? = null
    var proClubConfigModel: ProClubConfigModel? = null
        private set
    private var mImageCropper: ImageCropper? = null
    var dialog: Dialog? = null
        private set
    internal var imagePagerAdapter: ImagePagerAdapter? = null
        private set
    var addPhotoStatusMediaAdapter: AddPhotoStatusMediaAdapter? = null
        private set
    /**
     * Latest response from the caption or media call. Media uploads and the details fetch read
     * "pro_club_feed_id" from it, so it must be set before those calls can reference the post.
     */
    var jsonObject: JSONObject? = null
    /**
     * List position from the starting intent; it is returned unchanged in the result so the caller
     * can update that row.
     */
    var position: Int? = null
        private set
    /**
     * Main-thread handler used to debounce mention searches through runnable.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set when the caption ends with '@' and cleared when a suggestion is picked; mention searches
     * run only while it is true.
     */
    private var isListening = false
    var searchTerm = ""
    private lateinit var defaultMentionAdapter: ArrayAdapter<UserMention>
    /**
     * Every mention picked from suggestions or loaded for editing. Entries are never removed here,
     * so names deleted from the text stay listed; getCommentText keeps only those still present.
     */
    private val taggedPLayer = ArrayList<UserMention>()
    private val taggedUserMapping = HashMap<String, String>()
    /**
     * Numeric ids of mentions found in the caption, sent as "tag_user"; rebuilt on each
     * getCommentText call.
     */
    private var userIds = JsonArray()

    fun getCommentText(comment: String): String {
        // Newlines count as word breaks only while finding mentions; the returned text keeps them.
        val text = comment.replace("\n", " ")

        val words = text.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val tagUserList = ArrayList<String>()

        for (i in words.indices) {
            Logger.d("taggedUserMapping " + words[i])
            if (words[i].startsWith("@")) {
                // Every '@' is stripped, so "@JohnDoe" is compared as "JohnDoe". A word with
                // trailing punctuation, such as "@JohnDoe,", matches no display name and is left
                // as typed.
                tagUserList.add(words[i].replace("@", ""))
            }
        }

        // Both collections start fresh so that repeated submits do not keep tags from earlier
        // text.
        userIds = JsonArray()
        taggedUserMapping.clear()
        Logger.d("taggedUserMapping $taggedPLayer")
        Logger.d("taggedUserMapping tag $tagUserList")
        for (userMention in taggedPLayer) {
            Logger.d("taggedUserMapping " + userMention.userId + "  " + tagUserList.contains(userMention.displayName!!.replace(" ", "")))
            // Display names are compared with spaces removed, which matches how the name is
            // written into the caption.
            if (tagUserList.contains(userMention.displayName!!.replace(" ", ""))) {
                Logger.d("taggedUserMapping " + userMention.displayName + " " + userMention.userId)
                taggedUserMapping.put("@" + userMention.displayName!!.replace(" ", ""), "@" + userMention.userId)
                // userId is a string here and must parse as an Int; a non-numeric id would throw.
                userIds.add(userMention.userId.toInt())
            }
        }

        Logger.d("taggedUserMapping $taggedUserMapping")
        var finalComment = comment
        for (i in words.indices) {
            if (words[i].startsWith("@")) {
                Logger.d("words[i] " + words[i])
                // The lookup uses the word with its '@', matching the keys built above.
                val tagUserId = taggedUserMapping.get(words[i])
                if (!Utils.isEmptyString(tagUserId)) {
                    // The lookarounds limit the match to whole whitespace-separated words, so
                    // "@Jo" does not rewrite part of "@John". The escape calls keep '$' or regex
                    // characters in names literal.
                    finalComment = finalComment.replace(Regex("(?<!\\S)" + Regex.escape(words[i]) + "(?!\\S)"), Regex.escapeReplacement(tagUserId.toString()))
                }
            }
        }

        return finalComment
    }

    /**
     * Setup order matters: initData reads the intent extras that the listeners bound later depend
     * on, and the cropper must exist before any crop result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomThemeNoActionBar()
        binding = ActivityAddProClubPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initImageCropper()
        bindWidgetEventHandler()
    }

    /**
     * Reads the extras written by getStartIntent, sets the caption limit and hint from the config,
     * and picks create or edit mode depending on whether post data was passed.
     */
    fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_like_a_pro)

        if (intent.hasExtra("pro_club_config")) {
            proClubConfigModel = intent.extras?.get("pro_club_config") as ProClubConfigModel?
        }

        if (intent.hasExtra("pro_club_post_data")) {
            proClubPostModel = intent.extras?.get("pro_club_post_data") as ProClubPostModel?
        }

        if (intent.hasExtra("position")) {
            position = intent.extras?.getInt("position")
        }

        // With no config the caption is capped at 280 characters.
        binding.edtCaption.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(proClubConfigModel?.postCharacterCount ?: 280))
        binding.edtCaption.hint = proClubConfigModel?.watermarkText

        if (proClubPostModel != null) {
            setDataForEdit()
        } else {
            binding.edtCaption.requestFocus()
            Utils.openKeyBoard(binding.edtCaption, this)
        }
        displayCommunityGuideLineHelp()
        // The mention adapter starts empty and is filled by searchPlayer results.
        defaultMentionAdapter = MentionArrayAdapter(this)
        binding.edtCaption.setMentionAdapter(defaultMentionAdapter)
    }

    fun setDataForEdit() {
        Logger.d("edit ---- ")
        if (!proClubPostModel?.tagUser.isNullOrEmpty()) {
            proClubPostModel?.tagUser?.forEach {
                val userIndex = "@" + it.userId
                val displayName =
                    "@" + it.displayName?.replace(" ", "")

                // The (?!\\d) lookahead keeps "@4" from replacing the start of "@42".
                proClubPostModel?.description = proClubPostModel?.description?.replace(Regex(Regex.escape(userIndex) + "(?!\\d)"), Regex.escapeReplacement(displayName))
                taggedPLayer.add(it)
            }
        }
        binding.edtCaption.setText(
            proClubPostModel?.description
        )
        binding.btnAddPost.text = getString(R.string.btn_update)

        if (!proClubPostModel?.media.isNullOrEmpty()) {
            for (i in 0 until proClubPostModel?.media!!.size) {
                val localMedia = LocalMedia()
                // Existing media are remote URLs kept in compressPath. removeLocalList later drops
                // them so they are not uploaded again.
                localMedia.compressPath = proClubPostModel?.media?.get(i)?.mediaUrl
                Logger.d("edit ---- ${localMedia.compressPath}")
                selectList?.add(localMedia)
            }

            initAdapter(selectList)
            binding.rtlMedia.visibility = if ((imagePagerAdapter?.count ?: 0) > 0) View.VISIBLE else View.GONE
            binding.pagerIndicator.visibility = if ((imagePagerAdapter?.count ?: 1) > 0) View.VISIBLE else View.GONE
        }

        // The gallery button is hidden in edit mode; images can still be added with imgAddIcon.
        binding.imgGallery.gone()
        binding.edtCaption.requestFocus()
        Utils.openKeyBoard(binding.edtCaption, this)
    }

    /**
     * Wires the caption counter, mention search, pager and thumbnail sync, submit, and the picker
     * buttons.
     */
    fun bindWidgetEventHandler() {
        binding.edtCaption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val text: String = charSequence.toString()

                val newText: String = text.trim { it <= ' ' }
                if (newText.isEmpty()) {
                    // The counter shows "0/limit" when the text is whitespace only; if the config
                    // is missing, the limit prints as "null".
                    binding.tvLimit.text = "0/${proClubConfigModel?.postCharacterCount}"
                }
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.tvLimit.text = "${binding.edtCaption.length()}/${proClubConfigModel?.postCharacterCount}"
                val text: String = binding.edtCaption.text.toString()

                val newText: String = text.trim { it <= ' ' }
                if (newText.isEmpty()) {
                    binding.tvLimit.text = "0/${proClubConfigModel?.postCharacterCount}"
                }

                // Mention detection: a trailing '@' turns listening on. Later edits search on the
                // text from the last '@'. Example: "hi @jo" gives searchTerm "@jo" (length 3, one
                // word), so a search for "jo" is scheduled.
                if (newText.isEmpty()) {
                    binding.tvLimit.setText(R.string.char_count)
                } else if (newText[newText.length - 1] == '@') {
                    isListening = true
                } else if (isListening && newText.contains("@")) {
                    searchTerm = newText.substring(newText.lastIndexOf("@"), newText.length)
                    Logger.d("Search word $searchTerm")
                    // At least two characters must follow '@' before a search runs.
                    if (searchTerm.length > 2) { // include '@'
                        val words = searchTerm.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Search stops once the term covers three or more space-separated words,
                        // so a name may hold at most one space.
                        if (words.size < 3) {
                            Logger.d("Do Search")
                            // Do Search
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, 1000)
                        }
                    }
                }
            }
        })
        binding.edtCaption.setMentionTextChangedListener { view, text -> Logger.d("mention$text") }

        // Picking a suggestion ends listening and records the user so getCommentText can map the
        // name to the id.
        binding.edtCaption.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            try {
                val i = parent.getItemAtPosition(position) as UserMention
                Logger.d("here ---= " + i.displayName)
                isListening = false
                taggedPLayer.add(parent.getItemAtPosition(position) as UserMention)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.viewPagerImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Keeps the highlighted thumbnail in step with the page being viewed.
            override fun onPageSelected(position: Int) {
                addPhotoStatusMediaAdapter?.setSelectedPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.mainContent.setOnClickListener {
            binding.edtCaption.requestFocus()
            Utils.openKeyBoard(binding.edtCaption, this)
        }

        // Tapping a thumbnail moves the pager to the same index; both views show the same list
        // order.
        binding.recyclerViewImages.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                binding.viewPagerImages.currentItem = position
                addPhotoStatusMediaAdapter?.setSelectedPosition(position)
            }
        })

        binding.btnAddPost.setOnClickListener {
            if (validate()) {
                addProClubFeedContent()
            }

        }

        binding.imgAddIcon.setOnClickListener {
            // When no config is loaded, the picker allows 5 images.
            openSelector(proClubConfigModel?.postImageCount ?: 5)
        }

        binding.imgGallery.setOnClickListener {
            openSelector(proClubConfigModel?.postImageCount ?: 5)
        }
    }

    /**
     * Runs on the main thread after the debounce delay and searches with the term minus its '@'.
     */
    val runnable = Runnable { searchPlayer(searchTerm.replace("@", "")) }

    /**
     * Fetches users matching searchTag and replaces the mention suggestions. Any earlier call with
     * the same tag is cancelled first, so a slow old response cannot overwrite newer results.
     */
    fun searchPlayer(searchTag: String) {
        ApiCallManager.cancelCall("search_player")
        val call = NorviRex.apiClient.getProClubTagUser(Utils.udid(this), NorviRex.getApp().accessToken, searchTag)
        ApiCallManager.enqueue("search_player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                Logger.d("Search player tag response: $response")
                // A successful response is expected to carry a JSON array in data; the cast fails
                // on any other shape.
                val data = response!!.data
                val items = data as JsonArray
                Logger.d("JSON $items")

                try {
                    val suggestionList = ArrayList<UserMention>()
                    val suggestions = JSONArray(items.toString())
                    // Suggestions are cleared only after the array parses, so a parse failure
                    // keeps the previous list.
                    defaultMentionAdapter.clear()
                    for (i in 0 until suggestions.length()) {
                        val jsonObject = suggestions.getJSONObject(i)
                        val userMention = UserMention(jsonObject)
                        suggestionList.add(userMention)
                        defaultMentionAdapter.add(userMention)
                    }
                    Logger.d("PLayer size " + suggestionList.size)
                    Logger.d("size --- " + defaultMentionAdapter.count)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Rejects a post with no media and an empty caption. Edit mode shows a caption-specific
     * message; create mode shows a general one.
     */
    fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)

        if (selectList.isNullOrEmpty() && binding.edtCaption.text.isNullOrEmpty()) {
            if (proClubPostModel != null) {
                showBottomErrorBar(this@ActivityAddProClubPostKt, getString(R.string.err_msg_pro_club_add_post_caption))
            } else {
                showBottomErrorBar(this@ActivityAddProClubPostKt, getString(R.string.err_msg_pro_club_add_post))
            }
            return false
        }

        return true
    }

    /**
     * Builds the thumbnail adapter from the list passed in, and the pager adapter from the field
     * selectList. From onActivityResult these are two lists with the same contents.
     */
    fun initAdapter(selectList: ArrayList<LocalMedia>?) {
        addPhotoStatusMediaAdapter = if (selectList != null) AddPhotoStatusMediaAdapter(
            R.layout.raw_media_ground_status,
            selectList
        ) else null
        binding.recyclerViewImages.adapter = addPhotoStatusMediaAdapter
        imagePagerAdapter = if (this.selectList != null) ImagePagerAdapter(this, this.selectList!!) else null
        binding.viewPagerImages.adapter = imagePagerAdapter
        // Every page is kept loaded so swiping does not reinflate images.
        binding.viewPagerImages.offscreenPageLimit = if (imagePagerAdapter?.count != null) imagePagerAdapter?.count!! else 1
        binding.pagerIndicator.attachToPager(binding.viewPagerImages)
    }

    /**
     * Drives the submit flow one step at a time. Remote URLs are dropped, then the first remaining
     * local file is uploaded; each upload callback removes that item and calls back here. When the
     * queue is empty, a new post fetches its full details, and an edited post returns its updated
     * model at once.
     */
    fun checkIsUploadMedia() {
        removeLocalList()
        if (!this.selectList.isNullOrEmpty()) {
            // A null compressPath on the head item starts no upload, and the flow stops here.
            this.selectList?.get(0)?.compressPath?.let { addProClubFeedMediaContent(it) }
        } else {
            Utils.hideProgress(dialog)
            // jsonObject is null only when no caption or media call has succeeded; then the screen
            // stays open.
            if (jsonObject != null) {
                if (proClubPostModel == null) {
                    getProClubFeedPostDetailsById()
                } else {
                    val intent = Intent()
                    intent.putExtra("pro_club_post_data", proClubPostModel)
                    intent.putExtra("position", position)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this)
                }

            }
        }
    }

    /**
     * Loads the newly created post by the id from the last response, hands it back as the result,
     * and closes the screen.
     */
    fun getProClubFeedPostDetailsById() {
        val call = NorviRex.apiClient.getProClubFeedPostDetailsById(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject?.optString("pro_club_feed_id")
        )
        ApiCallManager.enqueue("getProClubFeedPostDetailsById", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("getProClubFeedPostDetailsById err $err")
                    showBottomErrorBar(this@ActivityAddProClubPostKt, err.message)
                    return
                }
                try {
                    Logger.d("getProClubFeedPostDetailsById $response")
                    val jsonData = response?.jsonObject
                    val gson = Gson()
                    // The response is mapped to the model with Gson, so the model's field names
                    // must match the server JSON.
                    proClubPostModel =
                        gson.fromJson(jsonData.toString(), ProClubPostModel::class.java)

                    val intent = Intent()
                    intent.putExtra("pro_club_post_data", proClubPostModel)
                    intent.putExtra("position", position)
                    setResult(Activity.RESULT_OK, intent)
                    Utils.finishActivitySlide(this@ActivityAddProClubPostKt)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Submit entry point. A new post with an empty caption goes straight to media upload;
     * otherwise the caption and tags are sent first, and the media follow from the callback.
     */
    fun addProClubFeedContent() {
        try {
            // The analytics event is logged before any call succeeds. A failure there is caught so
            // it cannot block posting.
            FirebaseHelper.getInstance(this).logEvent("pro_club_post_success", "image_count", (selectList?.size ?: 0).toString());
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.hideKeyboard(this, binding.edtCaption)

        // In this path jsonObject is still null, so the first media upload is sent with an empty
        // feed id.
        if (binding.edtCaption.text.isNullOrEmpty() && proClubPostModel == null) {
            dialog = Utils.showProgress(this, true)
            checkIsUploadMedia()
            return
        }

        dialog = Utils.showProgress(this, true)
        val request = JsonObject()
        if (proClubPostModel != null) {
            request.addProperty(
                "pro_club_feed_id",
                proClubPostModel?.id
            )
        }
        // getCommentText must run before the request is built because it also refills userIds,
        // which is sent as tag_user.
        val commentText = getCommentText(
            binding.edtCaption.text.toString()
        )
        request.addProperty(
            "description",
            commentText
        )
        request.add("tag_user", userIds)
        Logger.d("request $request")

        // The same request goes to the create or edit endpoint; only edit includes
        // pro_club_feed_id.
        val call = if (proClubPostModel == null) {
            NorviRex.apiClient.addProClubFeedContent(Utils.udid(this), NorviRex.getApp().accessToken, request)
        } else {
            NorviRex.apiClient.editProClubFeedContent(Utils.udid(this), NorviRex.getApp().accessToken, request)
        }
        ApiCallManager.enqueue("addProClubFeedContent", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("addProClubFeedContent err $err")
                    Utils.hideProgress(dialog)
                    showBottomErrorBar(this@ActivityAddProClubPostKt, err.message)
                    return
                }
                // This response supplies the post id that the media uploads and the details fetch
                // read.
                jsonObject = response?.jsonObject
                Logger.d("addProClubFeedContent response $jsonObject")

                if (proClubPostModel != null) {
                    // The local model is updated to the id-form text and to the tags still present
                    // in the caption, so the caller receives current data without another fetch.
                    proClubPostModel?.description = commentText
                    proClubPostModel?.tagUser = taggedPLayer.filterTo(ArrayList<UserMention>()) { taggedUserMapping.containsValue("@" + it.userId) }
                    Logger.d("update post $commentText")
                    Logger.d("update post ${proClubPostModel?.tagUser}")
                }
                checkIsUploadMedia()
            }
        })
    }

    /**
     * Uploads one image file together with its pixel size and the post id from jsonObject. Upload
     * is sequential: the callback removes the item and calls checkIsUploadMedia for the next one.
     */
    fun addProClubFeedMediaContent(imagePath: String) {
        Logger.d("Profile pic file path: %s", imagePath)
        val file = File(imagePath)

        var imageHeight: Int? = 0
        var imageWidth: Int? = 0
        try {
            // If the file cannot be decoded, the null bitmap throws, and the height and width are
            // sent as 0.
            val bitmap = BitmapFactory.decodeFile(imagePath)
            imageHeight = bitmap.height
            imageWidth = bitmap.width
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val fileBody = ProgressRequestBody.createMultipartBodyPart(file, null)
        val proClubFeedId = ProgressRequestBody.createMultipartBodyPartString("pro_club_feed_id", jsonObject?.optString("pro_club_feed_id") ?: "")
        val height = ProgressRequestBody.createMultipartBodyPartString("media_height", imageHeight.toString())
        val width = ProgressRequestBody.createMultipartBodyPartString("media_width", imageWidth.toString())
        val call = NorviRex.apiClient.addProClubFeedMediaContent(
            Utils.udid(this),
            NorviRex.getApp().accessToken, fileBody, proClubFeedId, height, width
        )

        ApiCallManager.enqueue("upload_media", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    // On failure the image is still removed from the queue and uploading
                    // continues, so a failed image is skipped rather than retried.
                    if (selectList!!.size > 0) {
                        selectList!!.removeAt(0)
                        imagePagerAdapter?.notifyDataSetChanged()
                    }
                    checkIsUploadMedia()
                    return
                }
                Logger.d("JSON $response")

                if (selectList!!.size > 0) {
                    selectList!!.removeAt(0)
                    imagePagerAdapter?.notifyDataSetChanged()
                }
                // The media response replaces jsonObject, so the next upload and the details fetch
                // use the id it returns.
                jsonObject = response?.jsonObject
                checkIsUploadMedia()
            }
        })
    }

    /**
     * Crop results overwrite the path of the image on the current pager page, then both adapters
     * are refreshed. Crops are started from the action_crop menu item.
     */
    fun initImageCropper() {
        mImageCropper = ImageCropper(this)
        mImageCropper!!.setCallback { result, input, output, croppedUri ->
            if (result == ImageCropper.CropperResult.success) {
                if (croppedUri != null) {
                    if (!Utils.isEmptyString(croppedUri.toString())) {
                        Logger.d("Filter ---- result  " + croppedUri.path)
                        selectList?.let { it1 ->
                            it1[binding.viewPagerImages.currentItem]?.compressPath = croppedUri.path
                        }
                        addPhotoStatusMediaAdapter?.notifyItemRangeChanged(0, selectList?.size ?: 0)
                        imagePagerAdapter?.notifyDataSetChanged()
                    }
                }
            } else if (result == ImageCropper.CropperResult.error_illegal_input_file) {
                showBottomErrorBar(this@ActivityAddProClubPostKt, "input file error")
            } else if (result == ImageCropper.CropperResult.error_illegal_out_file) {
                showBottomErrorBar(this@ActivityAddProClubPostKt, "output file error")
            }
        }
    }

    /**
     * Opens a multi-select image gallery with cropping and compression. It is preloaded with
     * selectList, so the returned set is the full new selection. The result arrives in
     * onActivityResult under CHOOSE_REQUEST.
     */
    fun openSelector(selectionLimit: Int) {

        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_style_red)
            .maxSelectNum(selectionLimit)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(false)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isZoomAnim(true)
            .imageFormat(PictureMimeType.PNG)
            .enableCrop(true)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .withAspectRatio(-1, -1)
            .hideBottomControls(false)
            .isGif(false)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(false)
            .showCropFrame(true)
            .showCropGrid(true)
            .openClickSound(false)
            .selectionMedia(selectList)
            .minimumCompressSize(100)
            .setSelectorType(1)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending calls queued under these tags when the screen stops.
        ApiCallManager.cancelCall("getMarketPlaceFormData")
        ApiCallManager.cancelCall("removePhotoFromPost")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)

        // Delete is offered only for new posts that have media; crop is hidden, and the guidelines
        // item always shows.
        menu.findItem(R.id.action_delete).isVisible = (selectList?.size ?: 0) > 0 && proClubPostModel == null
        menu.findItem(R.id.action_crop).isVisible = false
        menu.findItem(R.id.action_info).isVisible = true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_crop) {
            // Crops the image on the current page; nothing is passed if that item has no path.
            mImageCropper?.cropImage(
                selectList?.get(binding.viewPagerImages.currentItem)?.compressPath?.let {
                    File(it)
                })
        } else if (item.itemId == R.id.action_info) {
            val bottomSheetFragment =
                CommunityGuideLinesBottomSheetFragmentKt.newInstance(proClubConfigModel)
            bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
        } else if (item.itemId == R.id.action_delete) {

            // Removes the image on the current page from both selectList and the thumbnail data,
            // then refreshes both views.
            selectList?.removeAt(binding.viewPagerImages.currentItem)
            addPhotoStatusMediaAdapter?.data?.removeAt(binding.viewPagerImages.currentItem)
            addPhotoStatusMediaAdapter?.notifyItemRemoved(binding.viewPagerImages.currentItem)
            imagePagerAdapter?.notifyDataSetChanged()
            // The add button returns while the count is below postImageCount; with no config the
            // limit is 0, so it stays hidden.
            binding.imgAddIcon.visibility =
                if (selectList?.size!! < (proClubConfigModel?.postImageCount ?: 0)) View.VISIBLE else View.GONE
            binding.rtlMedia.visibility = if ((imagePagerAdapter?.count ?: 0) > 0) View.VISIBLE else View.GONE
            binding.pagerIndicator.visibility = if ((imagePagerAdapter?.count ?: 1) > 0) View.VISIBLE else View.GONE
            // Rebuilds the menu so Delete hides once the last image is gone.
            invalidateOptionsMenu()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }

    /**
     * Wraps the title in a SpannableString and passes it to the action bar and to
     * Utils.findTextViewTitle; without an action bar it falls back to the default behaviour.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            val typefaceSpan = ResourcesCompat.getFont(
                applicationContext,
                R.font.roboto_slab_regular
            )
            s.setSpan(typefaceSpan, 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * Pager over the media list. Each page is one inflated image view, and the view itself serves
     * as the page key.
     */
    inner class ImagePagerAdapter(
        val context: Context, val mediaArrayList: ArrayList<LocalMedia>
    ) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return mediaArrayList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val media = mediaArrayList[position]
            val itemView = LayoutInflater.from(context).inflate(R.layout.raw_pager_item_add_post_pro_club, container, false)
            val imgMedia = itemView.findViewById<AppCompatImageView>(R.id.imgMedia)
            // Items with no path show a placeholder drawable; others are loaded from a file path
            // or URL.
            if (Utils.isEmptyString(media.compressPath)) {
                imgMedia.setImageResource(R.drawable.about)
            } else {
                Utils.setImageFromUrl(context, media.compressPath, imgMedia, true, false, -1, false, null, "", "")
            }

            container.addView(itemView)
            return itemView
        }

        /**
         * Returning POSITION_NONE makes every page rebuild on notifyDataSetChanged, so deletes,
         * crops and upload removals show up at once.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }

    /**
     * Drops entries whose path contains "http" (which also covers "https"), that is, remote media
     * loaded for editing, so only local files are left to upload. It walks backwards so removals
     * do not shift the indexes still to visit.
     */
    fun removeLocalList() {
        for (i in selectList!!.size - 1 downTo 0) {
            if (selectList!![i].compressPath.contains("https") || selectList!![i].compressPath.contains("http")) {
                selectList!!.removeAt(i)
            }
        }
    }

    /**
     * Lets the cropper restore its own saved state after recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mImageCropper?.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Only RESULT_OK is handled. A picker result replaces the whole selection; any other request
     * code goes to the cropper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectionMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>?
                selectList?.clear()
                if (selectionMedia != null) {
                    selectList?.addAll(selectionMedia)
                }
                // Reuses the existing adapters if the pager was already built; otherwise it
                // creates them from the picked list.
                if (imagePagerAdapter != null) {
                    addPhotoStatusMediaAdapter?.setNewData(selectionMedia)
                    imagePagerAdapter?.notifyDataSetChanged()
                    binding.viewPagerImages.offscreenPageLimit = if (imagePagerAdapter?.count != null) imagePagerAdapter?.count!! else 1
                } else {
                    initAdapter(selectionMedia)
                }

                invalidateOptionsMenu()

                // The add button shows while fewer than postImageCount images are picked; with no
                // config it stays hidden.
                binding.imgAddIcon.visibility = if (selectList?.size!! < (proClubConfigModel?.postImageCount ?: 0)
                ) View.VISIBLE else View.GONE
                binding.rtlMedia.visibility = if ((imagePagerAdapter?.count ?: 0) > 0) View.VISIBLE else View.GONE
                binding.pagerIndicator.visibility = if ((imagePagerAdapter?.count ?: 1) > 0) View.VISIBLE else View.GONE
            } else {
                mImageCropper?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Shows the guidelines sheet once per install. The flag is saved right away, before the
     * delayed sheet appears, so it is not shown again even if the screen closes within the delay.
     */
    fun displayCommunityGuideLineHelp() {
        val preferenceUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val isDisplayCommunityGuideLineHelp =
            preferenceUtil.getBoolean("keyProClubCommunityGuideLineHelp", false)
        if (isDisplayCommunityGuideLineHelp) {
            return
        }

        try {
            val handler = Handler()
            handler.postDelayed({
                // Skips showing the sheet if the screen is closing or its state is saved, when
                // showing a fragment would throw.
                if (!isFinishing && !supportFragmentManager.isStateSaved) {
                    val bottomSheetFragment =
                        CommunityGuideLinesBottomSheetFragmentKt.newInstance(proClubConfigModel)
                    bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
                }
            }, 600)
            PreferenceUtil.getInstance(
                this,
                AppConstants.APP_PREF
            ).putBoolean("keyProClubCommunityGuideLineHelp", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds the launch intent; the extra keys match those read in initData. Passing a post
         * opens edit mode, and null opens create mode.
         */
        fun getStartIntent(
            context: Context,
            position: Int,
            proClubConfigModel: ProClubConfigModel?,
            proClubPostModel: ProClubPostModel?
        ): Intent {
            val intent = Intent(context, ActivityAddProClubPostKt::class.java)
            intent.putExtra("pro_club_config", proClubConfigModel)
            intent.putExtra("position", position)
            if (proClubPostModel != null) {
                intent.putExtra("pro_club_post_data", proClubPostModel)
            }
            return intent
        }
    }

}
