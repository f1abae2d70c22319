package com.norvirex.norvirex.proclub

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.reaction.ReactionPopup
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    ProClubCommentReplyItemListener {

    var proClubPostModel: ProClubPostModel? = null
    var commentAdapter: ProClubCommentAdapter? = null
    var comment: ProClubComment? = null
    var position: Int = 0
    var postId: String? = null
    var replayComment: ProClubComment? = null
    var replayPosition: Int = 0
    var proClubConfigModel: ProClubConfigModel? = null
    lateinit var binding: ActivityProClubPostDetailsBinding
    val taggedPLayer = ArrayList<UserMention>()
    lateinit var activityResultContracts: ActivityResultLauncher<Intent>

    override fun setTitle(title: CharSequence) {
        supportActionBar?.let {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar?.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } ?: super.setTitle(title)
    }

    override fun onItemChildClick(
        view: View,
        comment: ProClubComment,
        parentPosition: Int,
        position: Int
    ) {
        when (view.id) {
            R.id.imgMenu -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this, getString(R.string.please_login_msg))
                    return
                }
                showPopupMenu(view, comment, parentPosition, position)
            }

            R.id.tvReaction, R.id.imgReaction -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this, getString(R.string.please_login_msg))
                    return
                }
                addProClubFeedCommentReaction(
                    comment,
                    parentPosition,
                    position,
                    view,
                    if (comment.myReaction.isNullOrEmpty().not()) "unlike" else "like"
                )
            }

            R.id.imgReply, R.id.tvReply -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this, getString(R.string.please_login_msg))
                    return
                }
                // The reply target is always the item at parentPosition, so replying to a nested
                // reply still attaches to its top-level comment, while the mention names the
                // tapped comment's author.
                replayComment = commentAdapter?.getItem(parentPosition)
                replayPosition = parentPosition
                binding.layReplay.visibility = View.VISIBLE
                binding.imgLastDivider.visibility = View.VISIBLE
                val text = getString(R.string.reply_to, comment.name)
                binding.tvReplyTo.text = Utils.getSpanTextSingle(this, text, comment.name)

                openCommentKeyboard()
                // Throws if the comment has no userId.
                val mention = UserMention(comment.userId!!, comment.name)
                taggedPLayer.add(mention)
                binding.edtComment.setText("")
                // Spaces are stripped so the mention stays a single @token; the field is cleared
                // first so only this mention is left before the cursor moves to the end.
                binding.edtComment.append(" @" + mention.displayName!!.replace(" ", ""))
                binding.edtComment.setSelection(binding.edtComment.text!!.length)
            }

            R.id.ivProfile, R.id.tvUserName -> {
                comment.userId?.let { Utils.openMiniProfile(this, it, null, null) }
            }

            R.id.layLikes -> {
                Logger.d("likes " + comment.totalReaction)
                // A null count counts as zero, and the reactions screen only opens when there is
                // at least one reaction.
                if ((comment.totalReaction ?: 0) > 0) {
                    Utils.hideSoftKeyboard(this)
                    startActivity(
                        ActivityProClubViewAllReactionsKt.getStartIntent(
                            this,
                            comment.id, null, comment
                        )
                    )
                    Utils.activityChangeAnimationSlide(this, true)
                }
            }
        }
    }

    override fun onItemChildLongClick(
        view: View,
        newsFeed: ProClubComment,
        parentPosition: Int,
        position: Int
    ) {
        if (view.id == R.id.tvReaction || view.id == R.id.imgReaction) {
            val reactionPopup: ReactionPopup = Utils.getReactionPopup(this)
            reactionPopup.setReactionSelectedListener { value ->
                Logger.d("value " + value)
                // A negative value means the finger was lifted with no reaction picked, so nothing
                // is sent.
                if (value >= 0) {
                    val reactions = resources.getStringArray(R.array.reaction_value)
                    val reaction = reactions[value]
                    addProClubFeedCommentReaction(newsFeed, parentPosition, position, view, reaction)
                }
            }
            // The list is frozen while the popup follows the finger, so a scroll cannot steal the
            // gesture; the dismiss listener undoes both changes.
            binding.recyclerView.suppressLayout(true)
            view.setOnTouchListener(reactionPopup)
            reactionPopup.setOnDismissListener {
                binding.recyclerView.suppressLayout(false)
                view.setOnTouchListener(null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_crop_delete, menu)
        menu.findItem(R.id.action_delete).isVisible = false
        menu.findItem(R.id.action_crop).isVisible = false
        menu.findItem(R.id.action_info).isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_info) {
            // When the config is not loaded yet it is fetched first, and the callback shows the
            // same guidelines sheet.
            proClubConfigModel?.let {
                val fragment = CommunityGuideLinesBottomSheetFragmentKt.newInstance(it)
                fragment.show(supportFragmentManager, fragment.tag)
            } ?: getProClubFeedConfig(false)
        }
        return super.onOptionsItemSelected(item)
    }

    fun getProClubFeedConfig(isEditPost: Boolean) {
        ApiCallManager.enqueue(
            "getProClubFeedConfig", NorviRex.apiClient.getProClubFeedConfig(
                Utils.udid(this), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                // Errors are only logged; the user gets no sheet and no edit screen.
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    if (errorResponse != null) {
                        Logger.d("getProClubFeedConfig err $errorResponse")
                        return
                    }
                    try {
                        Logger.d("getProClubFeedConfig $response")
                        val jsonObject = response?.jsonObject
                        val gson = Gson()
                        val proModelDetails =
                            gson.fromJson<ProClubConfigModel>(
                                jsonObject.toString(),
                                ProClubConfigModel::class.java
                            )
                        // Cached so later info taps open the sheet without another request.
                        proClubConfigModel = proModelDetails
                        // The edit screen gets the config and the current post and is launched
                        // through the activity result launcher.
                        if (isEditPost) {
                            activityResultContracts.launch(
                                ActivityAddProClubPostKt.getStartIntent(
                                    this@ActivityProClubPostDetailsKt,
                                    position,
                                    proClubConfigModel,
                                    proClubPostModel
                                )
                            )
                        } else {
                            val fragment = CommunityGuideLinesBottomSheetFragmentKt.newInstance(proClubConfigModel)
                            fragment.show(
                                supportFragmentManager,
                                fragment.tag
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    // Stacks the logo, the captured view and the website link into one image
    fun getShareBitmap(shareView: View): Bitmap? {
        try {
            // A view that has not been laid out has width or height 0, which makes createBitmap
            // throw; the catch then returns null.
            val bitmap: Bitmap =
                Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val logo = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.norvirex_pro_modal_logo_full_white
            )
            shareView.draw(c)
            // The strip is as wide as the captured view so its centre lines up with the centred
            // text drawn below.
            val websiteBitmap = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
            val websiteCanvas = Canvas(websiteBitmap)
            val textPaint = getPaint(
                R.color.white, 40f,
                getString(
                    R.string.font_sourcesans_pro_regular
                )
            )
            // x is the strip's midpoint because getPaint centres text on x; 30 is the text
            // baseline, not its top.
            websiteCanvas.drawText(getString(R.string.website_link), (websiteCanvas.width / 2).toFloat(), 30f, textPaint)
            // Height is view + logo + the 80 px link strip, so every part gets its own band and
            // none overlaps another.
            val mergedBitmap: Bitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + logo.height + websiteBitmap.height, Bitmap.Config.ARGB_8888
            )
            val result = Canvas(mergedBitmap)
            result.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text))
            result.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
            // Layout of the merged image: logo at y=10, captured view 5 px below the logo, then
            // the link strip. For a 1080x1500 view and a 200 px logo the image is 1780 tall, the
            // view spans 215 to 1715 and the strip starts at 1730.
            result.drawBitmap(bitmap, 0f, (logo.height + 15).toFloat(), null)
            result.drawBitmap(
                websiteBitmap,
                0f,
                (logo.height + (bitmap.height + 30)).toFloat(),
                null
            )
            return mergedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String) =
        Paint().apply {
            this.color = ContextCompat.getColor(this@ActivityProClubPostDetailsKt, color)
            // CENTER alignment makes drawText treat x as the midpoint of the text.
            this.textAlign = Paint.Align.CENTER
            this.typeface = Typeface.createFromAsset(assets, typefaceName)
            this.textSize = fontSize
        }

    override fun onRefresh() {

    }

    inner class DoubleTapGestureListener() :
        GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
            Logger.d("click----  onDoubleTap ")
            // Double tap only adds a reaction and never removes one already set.
            if (proClubPostModel?.myReaction.isNullOrEmpty()) {
                onReactionClick()
            }
            // Returning true consumes the double tap.
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            Logger.d("click----  onSingleTapConfirmed ")
            return super.onSingleTapConfirmed(e)
        }

    }

    companion object {

        fun getStartIntent(
            context: Context,
            postId: String?,
            proClubPostModel: ProClubPostModel?,
            isDeepLink: Boolean
        ): Intent {
            val intent = Intent(context, ActivityProClubPostDetailsKt::class.java)
            // Both extras are optional; the screen receives either an id, a full model, or both.
            postId?.let { intent.putExtra("pro_club_post_id", it) }
            proClubPostModel?.let { intent.putExtra("pro_club_post_data", it) }
            intent.putExtra("is_deep_link", isDeepLink)
            return intent
        }

        fun getStartIntent(
            context: Context,
            postId: String?,
            proClubPostModel: ProClubPostModel?,
            position: Int,
            isOpenKeyBoard: Boolean
        ): Intent {
            // This overload always marks the launch as not a deep link.
            val intent = getStartIntent(context, postId, proClubPostModel, false)
            intent.putExtra("position", position)
            intent.putExtra(AppConstants.EXTRA_IS_OPEN_KEYBOARD, isOpenKeyBoard)
            return intent
        }
    }


}
