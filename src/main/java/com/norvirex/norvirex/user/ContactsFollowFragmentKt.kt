/*
 * Shows a paged, vertical list of players from the contactFollowPlayers endpoint and lets the user
 * follow or unfollow each one. getContactsFollow fetches pages of ten, turns them into Player
 * objects, and either builds the PopularPlayerAdapter on the first response or replaces or appends
 * its rows. The adapter's load-more callback, onLoadMoreRequested, calls getContactsFollow again
 * with the next page and datetime stored from the last BaseResponse. The loadmore and loadingData
 * flags are shared by these two methods so that only one page request runs at a time. The
 * lifecycle methods only set up the list, so the first page loads only when getContactsFollow is
 * called.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySuggestedPlayersFollowBinding
import com.norvirex.norvirex.login.PopularPlayerAdapter
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

import retrofit2.Call

class ContactsFollowFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Receives the first page and, on refresh, is cleared and refilled, but appended pages go only
     * to the adapter, so its size reflects the first or last refreshed page; it is the list
     * checked for the empty state.
     */
    val contactFollowList = ArrayList<Player>()
    /**
     * The last successful response; its page info drives the next request and its message feeds
     * the header.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Starts false, is set false when a request starts and true once a response is handled,
     * success or error.
     */
    private var loadmore = false
    private var loadingData: Boolean = false
    private var isNewUser = false
    private var cityId = 0
    var playerAdapter: PopularPlayerAdapter? = null
    private var binding: ActivitySuggestedPlayersFollowBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is nullable and cleared in onDestroyView, so every access uses ?. and callbacks
        // arriving after the view is gone touch nothing.
        binding = ActivitySuggestedPlayersFollowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding=null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    fun initData() {
        // Intent extras win when "new_user" is present, with cityId defaulting to 0; otherwise
        // cityId comes from the logged-in user and stays 0 for guests.
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)
        } else {
            if (!NorviRex.getApp().isGuestUser) {
                cityId = NorviRex.getApp().currentUser.cityId
            }
        }
        binding?.layoutBottom?.visibility = View.GONE
        binding?.btnSkip?.visibility = View.GONE

        val mLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding?.recycleNews?.setLayoutManager(mLayoutManager)

        // Clicks are resolved by position against the adapter's current data, so rows must match
        // adapter indices.
        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = playerAdapter!!.data[position] as Player
                Utils.openMiniProfile(activity as AppCompatActivity, player.pkPlayerId, null, null)
            }

            override fun onItemChildClick(adapterBase: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapterBase, view, position)
                val player = playerAdapter!!.data[position] as Player
                // Guests get a warning and no request; an already-followed player (isFollow 1)
                // needs confirmation first, while any other value follows at once.
                if (view.id == R.id.btnFollow) {
                    if (NorviRex.getApp().isGuestUser) {
                        activity?.showBottomWarningBar(getString(R.string.please_login_msg))
                        return
                    }
                    if (player.isFollow == 1) {
                        // Only the confirm button (btnAction) triggers the unfollow; dismissing
                        // the dialog any other way sends nothing.
                        val clickListener = View.OnClickListener { view ->
                            if (view.id == R.id.btnAction) {
                                followUnfollowPlayer(player, position)
                            }
                        }
                        Utils.showAlertNew(
                            requireActivity(),
                            getString(R.string.following),
                            getString(R.string.alert_msg_unfollow, player.name),
                            "",
                            java.lang.Boolean.TRUE, 3,
                            getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel), clickListener, false
                        )
                    } else {
                        followUnfollowPlayer(player, position)
                    }

                } else if (view.id == R.id.imgPlayerLogo) {
                    Utils.showFullImage(requireActivity(), player.photo)
                }
            }
        })

        // The host must be ConnectionsActivityKt, because the cast fails otherwise; this button is
        // labelled Invite by emptyViewVisibility.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            (activity as ConnectionsActivityKt).setCurrentPage(1)
        }
    }

    /**
     * Loads one page of ten players; isRefresh true replaces all rows, false appends them.
     */
    fun getContactsFollow(
        currentPage: Long?,
        currentDatetime: Long?,
        isRefresh: Boolean
    ) {
        // Returns without a request when not attached, since requireActivity below would throw.
        if (!isAdded) {
            return
        }
        // The progress bar shows only while loadmore is false, so on the first call but not on
        // paging calls made after a handled response.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Clearing loadmore here makes onLoadMoreRequested refuse further pages until this
        // response is handled.
        loadmore = false
        loadingData = true
        val call: Call<JsonObject>
        call = NorviRex.apiClient.contactFollowPlayers(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            currentPage,
            currentDatetime,
            10
        )

        // The tag lets onStop cancel this call.
        ApiCallManager.enqueue("contactFollowPlayers", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after detach, so attachment is checked again before
                // touching views or resources.
                if (!isAdded) {
                    return
                }
                try {
                    binding?.progressBar?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On error, paging is reopened and the empty view shows the server message, hiding
                // any rows already loaded.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    emptyViewVisibility(true, err.message)
                    return
                }
                baseResponse = response
                Logger.d("contactFollowPlayers $response")

                try {
                    val jsonArray = response?.jsonArray
                    Logger.d("contactFollowPlayers$jsonArray")

                    val playerList = ArrayList<Player>()

                    // Each array element becomes Player(json, true); a null or empty array yields
                    // an empty page.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject1 = jsonArray.getJSONObject(i)
                            val player = Player(jsonObject1, true)
                            playerList.add(player)
                        }
                    }

                    // First response: the adapter takes playerList while the mirror gets a copy,
                    // load-more is wired, paging ends at once if the response carries no page
                    // info, and the header is added once.
                    if (playerAdapter == null) {
                        contactFollowList.addAll(playerList)
                        playerAdapter = PopularPlayerAdapter(
                            R.layout.raw_popular_player_to_follow,
                            playerList,
                            requireActivity()
                        )
                        playerAdapter?.setEnableLoadMore(true)
                        binding?.recycleNews?.adapter = playerAdapter
                        playerAdapter?.setOnLoadMoreListener(this@ContactsFollowFragmentKt, binding?.recycleNews)
                        if (baseResponse?.hasPage() == false) {
                            playerAdapter?.loadMoreEnd(true)
                        }
                        setHeaderMessage()
                    } else {
                        // Refresh empties both the adapter data and the mirror before setting the
                        // new list and re-enabling load-more; otherwise the page is appended and
                        // the load-more footer is completed.
                        if (isRefresh) {
                            playerAdapter?.data?.clear()
                            contactFollowList.clear()
                            contactFollowList.addAll(playerList)
                            playerAdapter?.setNewData(playerList)
                            playerAdapter?.setEnableLoadMore(true)
                        } else {
                            playerAdapter?.addData(playerList)
                            playerAdapter?.loadMoreComplete()
                        }
                        // nextPage 0 marks the last page; for example, a page object with nextPage
                        // 0 ends load-more even though this response delivered rows.
                        if (baseResponse?.hasPage() == true && baseResponse?.page?.nextPage == 0L) {
                            playerAdapter?.loadMoreEnd(true)
                        }
                    }
                    loadmore = true
                    loadingData = false

                    // Example: a first response with zero players leaves contactFollowList empty,
                    // so the empty view shows error_book_ground.
                    if (contactFollowList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground))
                    } else {
                        emptyViewVisibility(false, "")
                    }

                    if (baseResponse?.hasPage() == true && baseResponse?.page?.nextPage == 0L) {
                        playerAdapter?.loadMoreEnd(true)
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Inflates a fresh note row on every read; baseResponse!! throws before any response, which is
     * why setHeaderMessage checks it first.
     */
    val headerView: View
        get() {
            val view: View = LayoutInflater.from(requireActivity()).inflate(R.layout.raw_title_note, null)
            val textView: com.norvirex.android.view.TextView = view.findViewById(R.id.tvNote)
            textView.text = baseResponse!!.message
            textView.visibility = View.VISIBLE
            return view
        }

    /**
     * Called only when the adapter is created, so the header is added once per adapter and skipped
     * when the message is empty.
     */
    fun setHeaderMessage() {
        try {
            if (baseResponse != null && !Utils.isEmptyString(baseResponse?.message)) {
                playerAdapter?.addHeaderView(headerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * empty true hides the list and shows the no-friends image, the given message and an Invite
     * button; false reverses that; nothing happens when detached, since getString needs a context.
     */
    fun emptyViewVisibility(empty: Boolean, message: String) {
        try {
            if (!isAdded) {
                return
            }

            if (!empty) {
                binding?.lnrData?.visibility = View.VISIBLE
                binding?.viewEmpty?.root?.visibility = View.GONE
            } else {
                binding?.lnrData?.visibility = View.GONE
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.no_friends_found)
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.invite)
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the next page only when no request is running, the last response was handled and
     * its page info reports a next page, passing that page's nextPage and datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getContactsFollow(
                baseResponse!!.page.nextPage,
                baseResponse!!.page.datetime,
                false
            )
        } else {
            // Otherwise, after 1.5 seconds, load-more is ended if no request is pending, so the
            // footer does not spin forever.
            Handler().postDelayed({
                if (loadmore) {
                    playerAdapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Both request tags are cancelled on stop; nothing here restarts them later.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("follow-player")
        ApiCallManager.cancelCall("contactFollowPlayers")
        super.onStop()
    }

    /**
     * Picks the endpoint from the current isFollow: 0 calls followPlayer and logs an analytics
     * event (failures there are printed and ignored), any other value calls unFollowPlayer.
     */
    fun followUnfollowPlayer(player: Player?, position: Int) {
        if (player == null) {
            return
        }
        val request = PlayerIdRequest(player.pkPlayerId.toString())
        val call: Call<JsonObject>
        if (player.isFollow == 0) {
            call = NorviRex.apiClient.followPlayer(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, request
            )
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "global_follow_click", "destination",
                    "player", "destinationId", "" + player.id
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            call = NorviRex.apiClient.unFollowPlayer(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, request
            )
        }

        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                // On error only a log is written; isFollow stays unchanged, so the row keeps its
                // old state.
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                val jsonObject = response!!.data as JsonObject
                Logger.d("jsonObject "+ jsonObject)
                // The new state is toggled locally instead of read from the response: 1 becomes 0,
                // any other value becomes 1, and the row at position is refreshed.
                player.isFollow = if (player.isFollow == 1) 0 else 1
                // setData refreshes the row at the data index plus the header view added by
                // setHeaderMessage.
                playerAdapter?.setData(position, player)

                // Only a new follow shows the success bar and may show the notification nudge.
                if (player.isFollow == 1) {
                    activity?.showBottomSuccessBar("", getString(R.string.follow_player_msg))
                    if (Utils.isNotificationNudge(activity)) {
                        showNotificationEnableNudge(player.name)
                    }
                }

            }
        })
    }

    /**
     * show bottom sheet to enable notification
     */
    fun showNotificationEnableNudge(playerName: String) {
        // Negative stores the current time under the nudge key; positive opens notification
        // settings.
        val listener = View.OnClickListener { v ->
            val i = Intent()
            when (v.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(activity)
                }
            }
        }
        // Shows the nudge dialog with the player's name in the message and the listener above for
        // both buttons.
        Utils.ShowPermissionAlertCustom(
            activity, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, playerName),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

}
