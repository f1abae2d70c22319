package com.norvirex.norvirex.proclub

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.proclub.adapter.ProClubCommentAdapter
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

// Part of the ActivityProClubPostDetailsKt class: the comment-posting flow, the comment popup menu
// with its delete and report actions, and the exit handling with the notification nudge.
// Members used here but declared in other parts:
//   fun getCommentText(text: String): String
//   fun getCommentAdapter(): ProClubCommentAdapter?
//   fun getProClubPostModel(): ProClubPostModel?
//   fun updateReactions()
class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, ProClubCommentReplyItemListener {
    private lateinit var binding: ActivityProClubPostDetailsBinding
    private var proClubPostModel: ProClubPostModel? = null
    private var userIds = JsonArray()
    private var commentAdapter: ProClubCommentAdapter? = null
    private var comment: ProClubComment? = null
    private var replayComment: ProClubComment? = null
    private var postId: String? = null
    private var isAnyChanges: Boolean = false
    private var position: Int = 0
    private var replayPosition: Int = 0

    fun addComment() {
        Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
        // The send button stays disabled until the response arrives, so a second tap cannot post
        // the same comment twice. It is re-enabled on both the error and success paths.
        binding.imgAddComment.isEnabled = false
        val jsonObject = JsonObject()
        jsonObject.addProperty("pro_club_feed_id", postId)
        jsonObject.addProperty("comment", getCommentText(binding.edtComment.text.toString()))
        if (replayComment != null) {
            // comment_id is sent only for a reply. Without it the request posts a top-level
            // comment.
            jsonObject.addProperty("comment_id", replayComment!!.id)
        }
        // tag_user is always sent, as an empty array when nobody is tagged.
        jsonObject.add("tag_user", userIds)
        Logger.d("request $jsonObject")
        ApiCallManager.enqueue(
            "addCommentOnProClubFeed",
            NorviRex.apiClient.addCommentOnProClubFeed(
                Utils.udid(this@ActivityProClubPostDetailsKt),
                NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.imgAddComment.isEnabled = true
                    if (err != null) {
                        Logger.d("addCommentOnProClubFeed err $err")
                        Utils.showToast(this@ActivityProClubPostDetailsKt, err.message, 1, true)
                        // The typed text is cleared on failure as well as on success.
                        binding.edtComment.setText("")
                    } else {
                        // Remember whether this was a reply, as the reply state is cleared below
                        val isReply = replayComment != null
                        try {
                            binding.edtComment.setText("")
                            isAnyChanges = true
                            val resObj = response?.jsonObject
                            if (resObj != null) {
                                Logger.d("addCommentOnProClubFeed response $resObj")
                                val proClubComment: ProClubComment =
                                    Gson().fromJson(
                                        resObj.toString(),
                                        ProClubComment::class.java
                                    )
                                if (getCommentAdapter() != null) {
                                    if (replayComment != null) {
                                        Logger.d("here ----  ${getCommentAdapter()!!.data[replayPosition].proClubReply?.replies}  $replayPosition")
                                        getCommentAdapter()?.data?.get(replayPosition)?.proClubReply?.replies?.add(
                                            proClubComment
                                        )
                                        // If totalReply is null it stays null, because the
                                        // increment is a safe call.
                                        getCommentAdapter()?.data?.get(replayPosition)?.totalReply =
                                            getCommentAdapter()!!.data[replayPosition].totalReply?.plus(
                                                1
                                            )
                                        // The refreshed row is replayPosition + 1, one past the
                                        // data index used above, so the parent comment's row is
                                        // redrawn with its new reply.
                                        getCommentAdapter()?.notifyItemChanged(replayPosition + 1)
                                        // After a reply, the parent comment becomes the current
                                        // comment, not the reply itself.
                                        comment = getCommentAdapter()?.data?.get(replayPosition)
                                        replayComment = null
                                        binding.layReplay.visibility = View.GONE
                                        binding.imgLastDivider.visibility = View.GONE
                                        binding.tvReplyTo.text = ""
                                    } else {
                                        comment = proClubComment
                                        // A new top-level comment goes in at index 0, so it shows
                                        // first and becomes the preview picked in
                                        // setActivityResult.
                                        getCommentAdapter()?.addData(0, proClubComment)
                                        getCommentAdapter()?.notifyDataSetChanged()
                                    }

                                    // The post's comment count also goes up for replies. It
                                    // changes only when the adapter exists and the response had a
                                    // body. A null total stays null.
                                    getProClubPostModel()?.totalComment =
                                        getProClubPostModel()?.totalComment?.plus(1)
                                    updateReactions()
                                }
                            }
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }

                        // The reply event is logged even if parsing the response failed above,
                        // because isReply was captured before the try.
                        if (isReply) {
                            try {
                                FirebaseHelper.getInstance(this@ActivityProClubPostDetailsKt)
                                    .logEvent(
                                        "comment_reply",
                                        "userid",
                                        NorviRex.getApp().currentUser.userId.toString() + ""
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
    }

    fun showPopupMenu(
        anchorView: View, comment: ProClubComment?,
        parentPosition: Int, position: Int
    ) {
        val popupMenu = PopupMenu(this@ActivityProClubPostDetailsKt, anchorView)
        popupMenu.menuInflater.inflate(R.menu.comment_menu, popupMenu.menu)
        // A null comment counts as someone else's, so it offers report rather than delete.
        var isMyComment: Boolean = false
        if (comment != null) {
            isMyComment = comment.userId == NorviRex.getApp().currentUser.userId
        }
        // Only one action is made visible: delete for the current user's own comment, report for
        // anyone else's.
        if (isMyComment) {
            popupMenu.menu.findItem(R.id.action_delete).isVisible = true
        } else {
            popupMenu.menu.findItem(R.id.action_report).isVisible = true
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_delete) {
                val listener =
                    View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            deleteComment(
                                comment,
                                parentPosition, position
                            )
                        }
                    }

                Utils.showAlertNew(this@ActivityProClubPostDetailsKt,
                    getString(R.string.title_confirm_delete),
                    getString(R.string.mgs_delete_comment),
                    "", true, 1,
                    getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false
                )
            } else if (menuItem.itemId == R.id.action_report) {
                reportProClubFeedPostComment(comment)
            }
            // Returning true marks the menu click as handled.
            true
        }
        popupMenu.show()
    }

    fun reportProClubFeedPostComment(comment: ProClubComment?) {
        val dialog = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue(
            "reportProClubFeedPostComment",
            NorviRex.apiClient.reportProClubFeedPostComment(
                Utils.udid(this@ActivityProClubPostDetailsKt),
                NorviRex.getApp().accessToken,
                comment?.id,
            ), ReportProClubFeedPostCommentCallback(dialog, this)
        )
    }

    fun deleteComment(comment: ProClubComment?, parentPosition: Int, position: Int) {
        val dialog = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue(
            "delete_comment",
            NorviRex.apiClient.deleteProClubFeedComment(
                Utils.udid(this@ActivityProClubPostDetailsKt),
                NorviRex.getApp().accessToken,
                comment?.id,
            ), DeleteCommentCallback(dialog, this, parentPosition, position)
        )
    }

    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this@ActivityProClubPostDetailsKt)
        // When this is the only activity left, the splash screen is started before finishing.
        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
            Utils.finishActivitySlide(this)
        } else {
            // A deep-link launch returns RESULT_OK with no post data, even if comments changed.
            if (intent.hasExtra("is_deep_link") && intent.getBooleanExtra(
                    "is_deep_link",
                    false
                )
            ) {
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            } else if (isAnyChanges && Utils.isNotificationNudge(this)) {
                // Finishing is left to the nudge buttons, and each of them sets the result first.
                showNotificationEnableNudge()
            } else {
                // A result carrying the post is set only when something changed. Otherwise the
                // caller gets no data.
                if (isAnyChanges) {
                    setActivityResult(false)
                }
                Utils.finishActivitySlide(this)
            }
        }
    }

    fun setActivityResult(isPostDelete: Boolean) {
        val intent = Intent()
        // position is this activity's field, not a comment index.
        intent.putExtra("position", position)
        // The first comment in the list becomes the post's preview comment. An empty list clears
        // it.
        if ((commentAdapter?.data?.size ?: 0) > 0) {
            proClubPostModel?.proClubComment = commentAdapter?.data?.first() as ProClubComment?
        } else {
            proClubPostModel?.proClubComment = null
        }
        if (isPostDelete) {
            // On delete, only the flag is returned and the post model is left out.
            intent.putExtra("ACTION_DELETE", true)
        } else {
            intent.putExtra("pro_club_post_data", proClubPostModel)
        }

        Logger.d("comment ---- ${proClubPostModel?.proClubComment?.comment}")
        setResult(RESULT_OK, intent)
    }

    fun showNotificationEnableNudge() {
        val listener =
            View.OnClickListener { v ->
                when (v.id) {
                    R.id.btnNegative -> {
                        val pref =
                            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        // Saves when the nudge was turned down.
                        pref.putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                        setActivityResult(false)
                        Utils.finishActivitySlide(this)
                    }

                    R.id.btnPositive -> {
                        // The settings screen is opened and this activity still finishes.
                        Utils.startNotiSettingsScreen(this)
                        setActivityResult(false)
                        Utils.finishActivitySlide(this)
                        try {
                            FirebaseHelper.getInstance(this@ActivityProClubPostDetailsKt)
                                .logEvent("turn_on_noti_comments")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_comment),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    override fun onStop() {
        super.onStop()
        // Calls are cancelled by tag, so each tag must match the one given to enqueue. The
        // add-comment and delete_comment calls are not in this list.
        ApiCallManager.cancelCall("getProClubFeedConfig")
        ApiCallManager.cancelCall("addProClubFeedReaction")
        ApiCallManager.cancelCall("addProClubFeedCommentReaction")
        ApiCallManager.cancelCall("getProClubFeedPostDetailsById")
        ApiCallManager.cancelCall("reportProClubFeedPostComment")
    }
}
