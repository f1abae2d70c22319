package com.norvirex.norvirex.proclub

import android.app.Activity
import android.app.Dialog
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.util.convertUrlsToCustomClickableSpans
import com.norvirex.android.util.getClickableSpanForMention
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showToastSuccess
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale

class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, ProClubCommentReplyItemListener {

    private var postId: String? = null
    private var proClubPostModel: ProClubPostModel? = null
    private var proClubConfigModel: ProClubConfigModel? = null
    private lateinit var binding: ActivityProClubPostDetailsBinding
    private lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding
    private var isAnyChanges = false
    private var position = 0

    fun pinUnpinProClubFeedPost(proClubPostModel: ProClubPostModel?) {
        if (proClubPostModel == null) {
            return
        }

        val jsonObject = JsonObject().apply {
            addProperty("pro_club_feed_id", proClubPostModel.id)
            // Sends the opposite of the current state. Only 1 counts as pinned, so any other value
            // asks to pin, and 0 or 2 both send 1.
            addProperty("is_pinned", if (proClubPostModel.isPinned == 1) 0 else 1)
        }
        Logger.d("request $jsonObject")
        val service = NorviRex.apiClient.pinUnpinProClubFeedPost(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, jsonObject
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("pinUnpinProClubFeedPost", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("pinUnpinProClubFeedPost err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("pinUnpinProClubFeedPost ${response?.data}")

                response?.jsonObject?.optString("message")?.let {
                    showBottomSuccessBar(this@ActivityProClubPostDetailsKt, "", it)
                }

                Utils.hideProgress(dialog)

                // The local flag flips only after the server succeeds, so a failed request leaves
                // the model and header icon as they were.
                proClubPostModel.isPinned = if (proClubPostModel.isPinned == 1) 0 else 1

                if (proClubPostModel.isPinned == 1)
                    bindingHeader.imgPinnedPost.visible()
                else
                    bindingHeader.imgPinnedPost.gone()

                // Records that the post was changed on this screen.
                isAnyChanges = true
            }
        })
    }

    fun showAdRemoveConfirmation(proClubPostModel: ProClubPostModel?, position: Int) {
        val listener = View.OnClickListener {
            // Only the action button deletes. Cancel just closes the alert.
            if (it.id == R.id.btnAction) {
                deleteProClubFeedPost(proClubPostModel, position)
                // Analytics failures are caught so they cannot stop the delete request that has
                // already been queued.
                try {
                    FirebaseHelper.getInstance(this).logEvent("pro_club_post_delete")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Utils.showAlertNew(
            this@ActivityProClubPostDetailsKt,
            getString(R.string.delete),
            getString(R.string.delete_looking_for_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener, false
        )
    }

    fun deleteProClubFeedPost(proClubPostModel: ProClubPostModel?, position: Int) {
        if (proClubPostModel == null) {
            return
        }

        val service = NorviRex.apiClient.deleteProClubFeedPost(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel.id ?: ""
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("deleteProClubFeedPost", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("deleteProClubFeedPost err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("deleteProClubFeedPost ${response?.data}")

                response?.jsonObject?.optString("message")?.let {
                    showToastSuccess(this@ActivityProClubPostDetailsKt, it)
                }

                Utils.hideProgress(dialog)
                // The result is set before finishing so the caller receives it when this screen
                // closes.
                setActivityResult(true)
                Utils.finishActivitySlide(this@ActivityProClubPostDetailsKt)
            }
        })
    }

    fun reportProClubFeedPost(proClubPostModel: ProClubPostModel?) {
        if (proClubPostModel == null) {
            return
        }

        val service = NorviRex.apiClient.reportProClubFeedPost(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel.id ?: ""
        )
        val dialog: Dialog? = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        ApiCallManager.enqueue("reportProClubFeedPost", service, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("reportProClubFeedPost err $err")
                    showBottomErrorBar(this@ActivityProClubPostDetailsKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("reportProClubFeedPost ${response?.data}")

                // Reporting changes no local state. The server message is the only feedback.
                response?.jsonObject?.optString("message")?.let {
                    showBottomSuccessBar(this@ActivityProClubPostDetailsKt, "", it)
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    fun onAddEditPostClick(proClubPostModel: ProClubPostModel?) {
        // Without a config, the editor is not opened and the config is fetched instead, so this
        // click does not launch the editor.
        if (proClubConfigModel == null)
            getProClubFeedConfig(true)
        else {
            // The config is non-null in this branch.
            activityResultContracts.launch(
                ActivityAddProClubPostKt.getStartIntent(
                    this,
                    position,
                    proClubConfigModel!!,
                    proClubPostModel
                )
            )
        }
    }

    /**
     * Registered in a property initializer, during construction, because AndroidX refuses
     * registerForActivityResult once the activity is STARTED.
     */
    val activityResultContracts: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Only RESULT_OK with extras is handled. Cancelling the editor leaves the current
                // model and header untouched.
                if (data != null && data.extras != null) {
                    // Show the edited post's description in the header
                    proClubPostModel = data.extras!!.get("pro_club_post_data") as ProClubPostModel?
                    proClubPostModel?.let {
                        bindingHeader.tvPostDescription.text = it.description?.getClickableSpanForMention(
                            this,
                            it.tagUser,
                            R.attr.colorAccent,
                            1f,
                            true
                        )
                        // Runs after the mention spans are set, so URL spans are added on top of
                        // the text that already holds the mentions.
                        bindingHeader.tvPostDescription.convertUrlsToCustomClickableSpans()
                        isAnyChanges = true
                    }
                }
            }
        }

    fun addProClubFeedReaction(
        proClubPostModel: ProClubPostModel?,
        view: View,
        reaction: String
    ) {

        // A null post id is passed through unchanged. The callback receives the view and model to
        // update the reaction UI.
        val service = NorviRex.apiClient.addProClubFeedReaction(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubPostModel?.id,
            reaction.lowercase(Locale.ROOT)
        )
        ApiCallManager.enqueue(
            "addProClubFeedReaction",
            service,
            AddProClubFeedReactionCallback(view, this, reaction, proClubPostModel)
        )
    }

    fun addProClubFeedCommentReaction(
        proClubComment: ProClubComment?,
        parentPosition: Int,
        position: Int,
        view: View,
        reaction: String
    ) {

        // Both positions go to the callback along with the comment, so it can find the row of a
        // nested reply.
        val service = NorviRex.apiClient.addProClubFeedCommentReaction(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, proClubComment?.id, reaction.lowercase(Locale.ROOT)
        )

        ApiCallManager.enqueue(
            "addProClubFeedCommentReaction",
            service,
            AddProClubFeedCommentReactionCallback(
                parentPosition,
                position,
                this,
                view,
                reaction,
                proClubComment
            )
        )
    }

    fun getProClubFeedPostDetailsById() {
        // The dialog is shown before the request is queued, and the callback receives it to
        // dismiss when the response arrives.
        val dialog = Utils.showProgress(this@ActivityProClubPostDetailsKt, true)
        // postId may be null here and is passed as is.
        val service = NorviRex.apiClient.getProClubFeedPostDetailsById(
            Utils.udid(this@ActivityProClubPostDetailsKt),
            NorviRex.getApp().accessToken, postId
        )
        ApiCallManager.enqueue(
            "getProClubFeedPostDetailsById",
            service,
            GetProClubFeedPostDetailsByIdCallback(dialog, this)
        )
    }
}
