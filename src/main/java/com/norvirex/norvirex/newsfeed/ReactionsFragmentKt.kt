/*
 * Shows a paged list of players who reacted to a feed post or comment, and lets the user follow or
 * unfollow each one from its row. newInstance stores the feature type, reaction type and item id,
 * and setData starts the first fetch only if no response has arrived yet. getReactionPlayers picks
 * one of four endpoints, and its callback either builds the FollowsAdapter or adds to or replaces
 * its data. The loadingData and loadMore flags, together with the last baseResponse page cursor,
 * control whether onLoadMoreRequested fetches another page. A successful follow flips the player's
 * state locally, raises a stored follow counter and may show an invite-friends dialog or a
 * notification nudge.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesBinding
import com.norvirex.norvirex.login.FollowsAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.user.FindFriendsDialogKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

import retrofit2.Call

/**
 * Acts as the adapter's load-more listener, so the list's scroll-to-end events arrive in
 * onLoadMoreRequested.
 */
class ReactionsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so view updates
     * from late network callbacks do nothing once the view is gone.
     */
    private var binding: FragmentMatchesBinding? = null

    /**
     * Holds the last response that carried a data array, and serves two purposes: setData treats
     * non-null as "already loaded", and onLoadMoreRequested reads its page cursor.
     */
    var baseResponse: BaseResponse? = null
    var adapter: FollowsAdapter? = null
    /**
     * Set true when a request starts and false when its callback resets the flags; while true,
     * onLoadMoreRequested starts no new request.
     */
    private var loadingData: Boolean = false
    /**
     * Set false when a request starts and true when it ends in error, success or a parse failure.
     * Because it starts false, only the first fetch shows the progress bar; later page fetches
     * rely on the adapter's footer instead.
     */
    private var loadMore: Boolean = false
    /**
     * Sent to the API as the reaction filter; the value "all" also makes the adapter show each
     * row's reaction.
     */
    var reactionType: String? = ""
    var newsfeedId: String = ""
    var featureType: String = ""
    /**
     * The list handed to the adapter when it is first built; refreshes clear and refill it
     * alongside the adapter data.
     */
    var playerArrayList: ArrayList<Player> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMatchesBinding.inflate(inflater, container, false) as FragmentMatchesBinding
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvMatches?.setBackgroundResource(R.color.background_color_old)

        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // One listener handles both whole-row clicks, which open the mini profile, and clicks on
        // child views inside a row.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = adapter.data[position] as Player
                Utils.openMiniProfile(activity as AppCompatActivity?, player.pkPlayerId, null, null)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val player = adapter!!.data[position] as Player
                // Only the follow button is handled; clicks on other child views fall through and
                // do nothing here.
                if (view!!.id == R.id.btnFollow) {

                    if (NorviRex.getApp().isGuestUser) {
                        activity.showBottomWarningBar(getString(R.string.please_login_msg))
                        return
                    }

                    // An isFollow of 1 means the user already follows this player, so an unfollow
                    // first needs confirmation in the alert; following needs none.
                    if (player.isFollow == 1) {
                        val clickListener = View.OnClickListener {
                            // Only the alert's action button goes on to unfollow; the cancel
                            // button just closes the dialog.
                            if (it.id == R.id.btnAction) {
                                followUnfollowPlayer(player, position)
                            }
                        }
                        Utils.showAlertNew(
                            activity,
                            getString(R.string.following),
                            getString(R.string.alert_msg_unfollow, player.name),
                            "",
                            true,
                            3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel),
                            clickListener,
                            false
                        )
                    } else {
                        followUnfollowPlayer(player, position)
                    }
                }
            }
        })
    }

    /**
     * The reaction type is read again from the "cardType" argument. Because the fetch runs only
     * while baseResponse is null, calling this again after a successful load changes the stored id
     * without reloading the list.
     */
    fun setData(newfeedId: String) {
        reactionType = arguments?.getString("cardType", "")
        this.newsfeedId = newfeedId
        if (baseResponse == null)
            getReactionPlayers(false, null, null)
    }

    /**
     * isRefreshed replaces the list instead of appending to it; next and datetime are the page
     * cursor taken from the previous response, and both are null for the first page.
     */
    fun getReactionPlayers(isRefreshed: Boolean, next: Long?, datetime: Long?) {
        if (!isAdded)
            return
        if (!loadMore)
            binding?.progressBar?.visibility = View.VISIBLE

        // These flags mark a request as in flight, so a load-more event during the call does not
        // start a second one.
        loadMore = false
        loadingData = true
        val call: Call<JsonObject>

        // PRO_CLUB_POST and PRO_CLUB_POST_COMMENT choose the post and comment reaction endpoints.
        // Any other feature type uses the host activity's "extra_is_news_feed" extra, which
        // defaults to true, to choose between liked users of a feed item and of a comment.
        call = if (featureType.equals(AppConstants.PRO_CLUB_POST)) {
            NorviRex.apiClient.getProClubFeedReactionUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                newsfeedId,
                reactionType,
                next,
                datetime
            )!!
        } else if (featureType.equals(AppConstants.PRO_CLUB_POST_COMMENT)) {
            NorviRex.apiClient.getProClubFeedCommentReactionUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                newsfeedId,
                reactionType,
                next,
                datetime
            )!!
        } else {
            if (activity?.intent!!.getBooleanExtra("extra_is_news_feed", true)) {
                NorviRex.apiClient.getAllLikedUserByType(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    newsfeedId,
                    reactionType,
                    next,
                    datetime
                )!!
            } else {
                NorviRex.apiClient.getAllLikedCommentedUserByType(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    newsfeedId,
                    reactionType,
                    next,
                    datetime
                )!!
            }
        }

        ApiCallManager.enqueue("get-news-feed-like-user", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded)
                    return

                binding?.progressBar?.visibility = View.GONE
                // On error the flags are reset so a later load-more request can try again; the
                // adapter's footer state is left as it was.
                if (err != null) {
                    loadMore = true
                    loadingData = false
                    Logger.d("err $err")
                    return
                }
                try {
                    val jArray = response!!.jsonArray
                    // Only a response with a data array updates the list and resets the flags;
                    // otherwise the flags keep the in-flight values set when the request started.
                    if (jArray != null) {
                        this@ReactionsFragmentKt.baseResponse = response
                        val teamItems = ArrayList<Player>()
                        Logger.json(jArray.toString())
                        for (i in 0 until jArray.length()) {
                            teamItems.add(Player(jArray.getJSONObject(i)))
                        }

                        // The first successful page builds the adapter and wires up load-more;
                        // every later page takes the else branch.
                        if (adapter == null) {
                            playerArrayList.addAll(teamItems)
                            adapter = FollowsAdapter(activity, R.layout.raw_player_follow, playerArrayList)
                            adapter!!.isShowReaction = reactionType.equals("all")
                            binding?.rvMatches?.adapter = adapter

                            adapter?.setEnableLoadMore(true)
                            adapter?.setOnLoadMoreListener(
                                this@ReactionsFragmentKt, binding?.rvMatches
                            )
                            // On the first page, a response with no page information ends
                            // load-more at once.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }
                        } else {
                            // A refresh clears both lists and shows only the new page; a normal
                            // page is added to the end, and the load-more footer is marked
                            // complete.
                            if (isRefreshed) {
                                adapter?.data?.clear()
                                playerArrayList.clear()
                                playerArrayList.addAll(teamItems)
                                adapter?.setNewData(teamItems)
                                adapter?.setEnableLoadMore(true)
                            } else {
                                adapter?.addData(teamItems)
                                adapter?.loadMoreComplete()
                            }
                            // A nextPage of 0 means the server has no more pages. For example, a
                            // second page with nextPage 0 ends load-more, so no third request is
                            // made.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter?.loadMoreEnd(true)
                            }
                        }
                        loadMore = true
                        loadingData = false
                    }
                } catch (e: JSONException) {
                    loadMore = true
                    loadingData = false
                    adapter?.loadMoreFail()
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * isFollow 0 sends a follow request and logs an analytics event; any other value sends an
     * unfollow request. Both send the same player-id body.
     */
    fun followUnfollowPlayer(player: Player?, position: Int) {
        if (player == null)
            return
        val jsonRequest = PlayerIdRequest(player.pkPlayerId.toString())
        val call: Call<JsonObject>
        if (player.isFollow == 0) {
            call = NorviRex.apiClient.followPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                jsonRequest
            )
            // The analytics call is wrapped so that a logging failure cannot stop the follow
            // request from being sent.
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "global_follow_click",
                    "destination", "player", "destinationId", player.pkPlayerId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            call = NorviRex.apiClient.unFollowPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                jsonRequest
            )

        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded)
                    return
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val jsonObject = (response!!.data as JsonObject)
                if (activity != null) {
                    Logger.d("jsonObject $jsonObject")
                    // The new state comes from flipping the local value, not from the response,
                    // which is only logged. For example, 0 becomes 1 after a successful follow.
                    player.isFollow = if (player.isFollow == 1) 0 else 1
                    // The updated player is written back into the adapter at the same position,
                    // and that row is redrawn.
                    adapter?.setData(position, player)
                    adapter?.notifyItemChanged(position)

                    if (player.isFollow == 1) {
                        activity.showBottomSuccessBar("", getString(R.string.follow_player_msg))
                        // The stored follow count rises only on follows, by reading the current
                        // value and writing it back plus one; checkIsShowInviteFriendNudge
                        // compares it with its threshold.
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putInteger(
                                "key_find_friends_follow_count",
                                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                    .getInteger(
                                        "key_find_friends_follow_count"
                                    ) + 1
                            )
                        checkIsShowInviteFriendNudge(player.name)
                    }
                }
            }
        })
    }

    /**
     * With a follow count of 3 and a last nudge time more than 86400000 ms in the past, the invite
     * dialog is shown. With a count of 2, the notification nudge may appear instead, but only if
     * Utils.isNotificationNudge allows it. This method reads the last nudge time but never writes
     * it.
     */
    fun checkIsShowInviteFriendNudge(playerName: String) {
        val preLastShowNudgeTime = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getLong("key_last_find_friend_nudge_time", 0)
        val followCount = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getInteger("key_find_friends_follow_count")
        // Invite-friends dialog at most once a day, after at least three follows
        if (System.currentTimeMillis() > (preLastShowNudgeTime + 86400000) && followCount >= 3) {
            // The dialog goes on the fragment's child fragment manager after a 700 ms delay, so it
            // appears after the follow success bar.
            Handler().postDelayed({
                val friendsDialog = FindFriendsDialogKt.newInstance("REACTION_LIST")
                friendsDialog.show(childFragmentManager, friendsDialog.tag)
            }, 700)
        } else {
            if (Utils.isNotificationNudge(activity))
                showNotificationEnableNudge(playerName)
        }
    }

    /**
     * Sure opens the system notification settings; Not now stores the current time under
     * "key_last_notification_dialog_nudge_time".
     */
    fun showNotificationEnableNudge(playerName: String) {
        val clickListener = View.OnClickListener {
            val intent = Intent()
            when (it.id) {
                R.id.btnPositive -> Utils.startNotiSettingsScreen(activity)
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                }
            }
        }
        Utils.ShowPermissionAlertCustom(
            activity, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, playerName),
            getString(R.string.sure), getString(R.string.not_now), clickListener
        )
    }

    /**
     * While a request is in flight, the list is left waiting and load-more is ended 1500 ms later
     * only if that request has finished by then. Otherwise, a next page from the last response is
     * fetched with its cursor; for example, nextPage 2 with datetime X calls
     * getReactionPlayers(false, 2, X).
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadingData) {
            Handler().postDelayed({
                if (loadMore)
                    adapter!!.loadMoreEnd(true)
            }, 1500)
            return
        }

        if (loadMore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse?.page!!.hasNextPage()) {
                        val nextPage = baseResponse?.page!!.nextPage
                        getReactionPlayers(false, nextPage, baseResponse?.page!!.datetime)
                        return
                    }
                }
            }
        }
        // Reached when there is no response, no page information or no next page, and load-more is
        // ended after the same 1500 ms delay.
        Handler().postDelayed({
            if (loadMore)
                adapter!!.loadMoreEnd(true)
        }, 1500)
    }

    companion object {
        /**
         * Only cardType goes into the arguments bundle, which the framework keeps when it
         * recreates the fragment; featureType and newsfeedId are kept only in fields, with a null
         * id stored as "".
         */
        fun newInstance(featureType: String, cardType: String?, newsfeedId: String?) =
            ReactionsFragmentKt().apply {
                val bundle = Bundle()
                bundle.putString("cardType", cardType)
                this.featureType = featureType
                reactionType = cardType
                this.newsfeedId = newsfeedId ?: ""
                arguments = bundle
            }
    }

}
