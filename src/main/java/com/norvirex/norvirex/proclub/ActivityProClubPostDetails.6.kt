package com.norvirex.norvirex.proclub

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.formatNumber
import com.norvirex.android.util.visibleGone
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProClubPostDetailsBinding
import com.norvirex.norvirex.databinding.RawProClubPostDetailsHeaderBinding
import com.norvirex.norvirex.model.UserMention
import com.norvirex.norvirex.newsfeed.PlayerTagAdapter
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Screen for one pro club post, with a header of counts and reactions, a comment box, and player
 * tag suggestions fetched while typing.
 */
class ActivityProClubPostDetailsKt : MultiLingualBaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, ProClubCommentReplyItemListener {

    lateinit var binding: ActivityProClubPostDetailsBinding
    lateinit var bindingHeader: RawProClubPostDetailsHeaderBinding

    var tagAdapter: PlayerTagAdapter? = null
    var proClubPostModel: ProClubPostModel? = null
    var isAutoComment: Int = 0

    /**
     * Redraws the header from proClubPostModel; a null model or null counts count as zero, so
     * every count view and divider is hidden.
     */
    fun updateReactions() {
        bindingHeader.tvReactionCount.text =
            if ((proClubPostModel?.totalReaction ?: 0) > 1) {
                getString(R.string.count_reactions, "${proClubPostModel?.totalReaction}")
            } else {
                getString(R.string.count_reaction, "${proClubPostModel?.totalReaction}")
            }

        bindingHeader.tvCommentCount.text =
            if ((proClubPostModel?.totalComment ?: 0) > 1) {
                getString(R.string.count_comments, "${proClubPostModel?.totalComment}")
            } else {
                getString(R.string.count_comment, "${proClubPostModel?.totalComment}")
            }

        bindingHeader.tvViewsCount.text =
            if ((proClubPostModel?.totalViews ?: 0L) > 1L) {
                val totalViews = proClubPostModel?.totalViews
                val formattedViews = totalViews?.formatNumber()
                getString(R.string.views, formattedViews).lowercase()
            } else {
                getString(R.string.count_view, "${proClubPostModel?.totalViews}")
            }

        bindingHeader.tvReactionCount.visibleGone(
            (proClubPostModel?.totalReaction ?: 0) > 0
        )
        bindingHeader.tvCommentCount.visibleGone(
            (proClubPostModel?.totalComment ?: 0) > 0
        )
        bindingHeader.tvViewsCount.visibleGone(
            (proClubPostModel?.totalViews ?: 0L) > 0L
        )
        // The counts row stays visible while any one of reactions, comments or views is positive.
        bindingHeader.lnrReactions.visibleGone(
            (proClubPostModel?.totalReaction ?: 0) > 0 ||
                    (proClubPostModel?.totalComment ?: 0) > 0 ||
                    (proClubPostModel?.totalViews ?: 0L) > 0L
        )
        bindingHeader.ivDividerTwo.visibleGone(
            (proClubPostModel?.totalComment ?: 0) > 0
        )
        bindingHeader.ivDivider.visibleGone(
            (proClubPostModel?.totalReaction ?: 0) > 0 ||
                    (proClubPostModel?.totalComment ?: 0) > 0 ||
                    (proClubPostModel?.totalViews ?: 0L) > 0L
        )

        bindingHeader.imgReact.setImageResource(
            getMyReactionIcon(
                proClubPostModel?.myReaction
            )
        )
        // Dim the reaction icon when the user has not reacted yet
        bindingHeader.imgReact.alpha = if (proClubPostModel?.myReaction.isNullOrEmpty()) .7f else 1f
        // The 12dp bottom padding is added only when there are comments.
        if ((proClubPostModel?.totalComment ?: 0) > 0) {
            binding.recyclerView.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 12))
        } else
            binding.recyclerView.setPadding(0, 0, 0, 0)
    }


    fun initControls() {
        // A prefilled comment is placed in the box with the cursor at its end, and isAutoComment
        // is set to 1.
        if (intent.hasExtra("extra_auto_comment")) {
            intent.extras!!.getString("extra_auto_comment").also {
                binding.edtComment.setText(it)
                binding.edtComment.setSelection(it!!.length)
                isAutoComment = 1
            }
        }
        binding.lnrAddComment.visible()

        // The keyboard opens only when the extra is present and true.
        if (intent.hasExtra(AppConstants.EXTRA_IS_OPEN_KEYBOARD))
            if (intent.extras!!.getBoolean(AppConstants.EXTRA_IS_OPEN_KEYBOARD)) {
                openCommentKeyboard()
            }
    }


    /**
     * Looks up taggable users for searchTag and shows them in recyclePlayer.
     */
    fun searchPlayer(searchTag: String?) {
        // A search still running under the same tag is cancelled first, so a slower earlier reply
        // cannot replace newer results.
        ApiCallManager.cancelCall("search_player")
        ApiCallManager.enqueue(
            "search_player",
            NorviRex.apiClient.getProClubTagUser(
                Utils.udid(this),
                NorviRex.getApp().accessToken, searchTag
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // On error the current suggestions stay as they are.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    Logger.d("Search player tag response: $response")
                    val json = response!!.data as JsonArray
                    Logger.d("JSON $json")
                    try {
                        val players = java.util.ArrayList<UserMention>()

                        // The Gson array is parsed again with org.json because UserMention is
                        // built from a JSONObject.
                        val jsonArr = JSONArray(json.toString())
                        for (i in 0 until jsonArr.length()) {
                            val jsonObject = jsonArr.getJSONObject(i)
                            players.add(UserMention(jsonObject))
                        }
                        Logger.d("PLayer size " + players.size)
                        // Any results hide the post list and show the suggestions. The adapter is
                        // created once and refilled on later searches.
                        if (players.size > 0) {
                            binding.recyclerView.visibility = View.GONE
                            binding.recyclePlayer.visibility = View.VISIBLE
                            if (tagAdapter == null) {
                                tagAdapter =
                                    PlayerTagAdapter(
                                        R.layout.raw_player_tag,
                                        players
                                    )
                                binding.recyclePlayer.adapter = tagAdapter
                            } else {
                                tagAdapter!!.setNewData(players)
                                tagAdapter!!.notifyDataSetChanged()
                            }
                        } else {
                            Logger.d("else 2")
                            // The adapter does not exist yet if the first search returns nothing
                            tagAdapter?.setNewData(players)
                            tagAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

}
