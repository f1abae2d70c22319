/*
 * Shows the signed-in player's chat list, either conversations or chat requests depending on the
 * type passed to setData, through a BaseQuickAdapter over the shared chatConversations list.
 * setData, pull-to-refresh, a return from a chat screen and the adapter's load-more callback all
 * lead into getConversationData or getRequestData. Each of those fetches 15 items and either
 * rebuilds the adapter for the first page or appends a later page. The last reply is kept in
 * baseResponse so onLoadMoreRequested can read its next page and datetime, while loadingData and
 * loadmore stop overlapping or premature loads. A failed or empty first page swaps in an empty
 * view whose button starts a player search that can open a new chat.
 */
package com.norvirex.norvirex.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.adapter.ChatUserListAdapter
import com.norvirex.norvirex.chat.model.ChatUserMessage
import com.norvirex.norvirex.databinding.FragmentChatUserListBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.SearchActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException

import retrofit2.Call

/**
 * Serves as the adapter's load-more listener and the SwipeRefreshLayout's refresh listener, so
 * both gestures come back into the same fetch methods.
 */
class ChatUserListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing once the view is gone, for example when a network reply arrives late.
     */
    var binding: FragmentChatUserListBinding? = null
    /**
     * Null means no list has been built yet. First-page replies and the empty view both reset it
     * to null, and setData reads that to choose the refresh flag.
     */
    var chatUserAdapter: ChatUserListAdapter? = null
    /**
     * Stays false until the first reply has been parsed, so onLoadMoreRequested neither fetches
     * nor ends load-more before a list exists.
     */
    var loadmore = false
    /**
     * True while a fetch is in flight. onRefresh and onLoadMoreRequested start nothing while it is
     * set. Each reply clears it, even when the fragment is no longer added.
     */
    var loadingData = false
    /**
     * Holds the most recent successful reply. Its page info drives onLoadMoreRequested and the
     * nextPage check in the append branch.
     */
    var baseResponse: BaseResponse? = null
    var userId: Int = 0
    /**
     * Request codes that onActivityResult tells apart. Chat detail returns reload the list, and
     * new-chat returns open a chat.
     */
    val RQ_CHAT_DETAIL = 3
    val RQ_ADD_NEW_CHAT = 1
    /**
     * "conversation" selects the conversation endpoints. Any other value, including the empty
     * default before setData runs, selects the chat-request endpoints.
     */
    var chatType = ""
    /**
     * When the adapter is built it receives this list itself, so click handlers index into it by
     * adapter position.
     */
    val chatConversations = ArrayList<ChatUserMessage>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatUserListBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        userId = NorviRex.getApp().currentUser.userId

        binding?.recyclerView?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // With no animator, notifyItemChanged after an unblock redraws the row in place without a
        // change animation.
        binding?.recyclerView?.itemAnimator = null

        // Registered on the RecyclerView rather than on one adapter, so clicks keep working after
        // the adapter is rebuilt.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Guards only against an empty list. The position from the adapter is used
                // directly as an index.
                if (chatConversations.size > 0) {
                    val intent = Intent(activity, ChatActivity::class.java)
                    // The whole row model goes to ChatActivity as a Parcelable. Starting it for
                    // RQ_CHAT_DETAIL makes an OK return reload the first page.
                    intent.putExtra("extra_player", chatConversations[position] as Parcelable)
                    intent.putExtra("isFromSource", "chat_list")
                    startActivityForResult(intent, RQ_CHAT_DETAIL)
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The avatar opens a mini profile for the row's playerId, and the unblock label
                // asks for confirmation first. A null playerId throws at !!.
                if (view != null && view.id == R.id.imgUserIcon) {
                    Utils.openMiniProfile(
                        activity as AppCompatActivity, chatConversations[position].playerId!!, null, null
                    )
                } else if (view != null && view.id == R.id.tvUnblock) {
                    // Only the action button runs the unblock. The position captured here is used
                    // when the user confirms.
                    val listener = View.OnClickListener { v ->
                        if (v.id == R.id.btnAction) {
                            unBlockBlockUserForChat(chatConversations[position].playerId!!, position)
                        }
                    }
                    Utils.showAlertNew(activity, getString(R.string.unblock_user), getString(R.string.alert_msg_unblock_chat), "", true, 1, getString(R.string.btn_unblock), getString(R.string.btn_cancel), listener, false)
                }
            }

            // A long press on any row offers deletion of that row's conversation, using the
            // position captured at the press.
            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                val listener = View.OnClickListener { v ->
                    if (v.id == R.id.btnAction) {
                        deleteConversationForUser(chatConversations[position].conversationId, position)
                    }
                }
                Utils.showAlertNew(
                    activity,
                    getString(R.string.delete_conversation),
                    getString(R.string.alert_msg_delete_conversation),
                    "",
                    true,
                    1,
                    getString(R.string.btn_delete),
                    getString(R.string.btn_cancel),
                    listener,
                    false
                )
            }
        })

        // A pull gesture calls onRefresh, which reloads the first page of the current chat type.
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.refreshLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shows a progress dialog, then calls the unblock API for the player. On success it sets the
     * row's isBlock to 0 and redraws only that row. On error it shows the server message in an
     * error bar and leaves the row unchanged.
     */
    fun unBlockBlockUserForChat(playerId: Int, position: Int) {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "left_team", NorviRex.apiClient.unBlockUser(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(activity, err.message)
                        return
                    }

                    val data = response!!.data
                    Logger.d("JSON " + data as JsonObject)
                    try {
                        // Writes through the adapter's data. That is the chatConversations list
                        // whenever the adapter was built in this file's create branch, so the
                        // click handlers see the same flag.
                        chatUserAdapter!!.data[position].isBlock = 0
                        chatUserAdapter!!.notifyItemChanged(position)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Picks the delete endpoint by chatType, using deletePlayerConversation for "conversation" and
     * deletePlayerChatRequest otherwise. The same id is sent to either one. A null conversationId
     * throws at !! while the progress dialog is already showing.
     */
    fun deleteConversationForUser(conversationId: Long?, position: Int) {
        var dialog = Utils.showProgress(activity, true)
        val call: Call<JsonObject> = if (chatType.equals("conversation")) {
            NorviRex.apiClient.deletePlayerConversation(
                Utils.udid(activity), NorviRex.getApp().accessToken, conversationId!!
            )
        } else {
            NorviRex.apiClient.deletePlayerChatRequest(
                Utils.udid(activity), NorviRex.getApp().accessToken, conversationId!!
            )
        }
        ApiCallManager.enqueue(
            "left_team", call,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")

                        showBottomErrorBar(activity, err.message)
                        return
                    }

                    try {
                        val data = response!!.data
                        Logger.d("JSON " + data as JsonObject)
                        // Removes the row at the position captured at the long press. If that
                        // leaves the list empty, the first page is requested again with refresh
                        // true, so the server reply decides between new rows and the empty view.
                        chatUserAdapter?.data?.removeAt(position)
                        chatUserAdapter?.notifyItemRemoved(position)

                        if (chatUserAdapter?.data?.size == 0) {
                            if (chatType.equals("conversation"))
                                getConversationData(null, null, true)
                            else
                                getRequestData(null, null, true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * With no adapter yet the refresh flag is false, so a first conversation load shows a progress
     * dialog. Later calls pass true, and the dialog is skipped while a list is already on screen.
     * Both calls leave page null, so both take the first-page path.
     */
    fun setData(chatType: String) {
        this.chatType = chatType

        if (chatType.equals("conversation")) {
            getConversationData(null, null, chatUserAdapter != null)
        } else {
            getRequestData(null, null, chatUserAdapter != null)
        }


    }

    /**
     * A null page means the first page. Load-more passes the nextPage and datetime from
     * baseResponse. The refresh flag only affects the dialog check and the refresh branch below.
     */
    fun getConversationData(page: Long?, datetime: Long?, refresh: Boolean) {
        var dialog: Dialog? = null
        // Example traces: the first setData call has page null and refresh false, so a dialog
        // shows. Pull-to-refresh has refresh true and shows only the swipe spinner. Load-more has
        // a non-null page, so the adapter footer shows instead.
        if (!refresh && page == null)
            dialog = Utils.showProgress(activity, true)

        loadingData = true
        // Each page asks for 15 items; page and datetime are null for the first page. The tag is
        // not ChatActivity's "get_user_chat": that screen cancels its tag when it stops, after
        // this list has reloaded on the way back from it.
        ApiCallManager.enqueue("get_chat_user_list",
            NorviRex.apiClient.getPlayerChatConversationMessages(Utils.udid(activity), NorviRex.getApp().accessToken, page, datetime, 15),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    loadingData = false
                    // The dialog and loadingData are reset before the isAdded check, so a detached
                    // fragment does not leave them stuck. Past this check nothing touches views or
                    // getString.
                    if (!isAdded)
                        return
                    binding?.refreshLayout?.isRefreshing = false

                    if (err != null) {
                        Logger.d("err $err")
                        if (chatUserAdapter != null) {
                            chatUserAdapter?.loadMoreEnd(true)
                        }
                        // A failed later page keeps the rows already shown. A failed first page
                        // goes to the empty view with the server message, and that also clears the
                        // list and drops the adapter.
                        if (chatConversations.size > 0 && page != null)
                            return
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    try {
                        baseResponse = response
                        val data = response!!.jsonArray
                        // The empty view is hidden before parsing. If jsonArray is null, nothing
                        // else changes, and loadmore and the list keep their previous state.
                        emptyViewVisibility(false, "")
                        if (data != null) {
                            Logger.d("JSON DATA CHAT $data")
                            val conversationList: ArrayList<ChatUserMessage> = ArrayList()
                            val gson = Gson()
                            // Each array element is turned back into a string and parsed by Gson
                            // into a ChatUserMessage. The reply's order is kept.
                            for (i in 0 until data.length()) {
                                val conversationData = gson.fromJson(data.getJSONObject(i).toString(), ChatUserMessage::class.java)
                                conversationList.add(conversationData)
                            }

                            // A first-page reply discards the old list and adapter, so the next
                            // block always builds a fresh adapter. The refresh branch below is
                            // therefore reached only when a later page is requested with refresh
                            // true.
                            if (page == null) {
                                chatConversations.clear()
                                chatUserAdapter = null
                            }
                            if (chatUserAdapter == null) {
                                chatConversations.addAll(conversationList)
                                // The new adapter wraps chatConversations directly. Load-more is
                                // re-enabled and re-attached because this adapter is a new
                                // instance. A reply without page info ends load-more at once,
                                // hiding the footer.
                                chatUserAdapter = ChatUserListAdapter(R.layout.raw_chat_user, chatConversations)
                                binding?.recyclerView?.adapter = chatUserAdapter
                                chatUserAdapter?.setEnableLoadMore(true)
                                chatUserAdapter?.setOnLoadMoreListener(this@ChatUserListFragment, binding?.recyclerView)
                                if (baseResponse != null && !baseResponse!!.hasPage())
                                    chatUserAdapter?.loadMoreEnd(true)
                            } else {
                                if (refresh) {
                                    chatUserAdapter?.data?.clear()
                                    chatConversations.clear()
                                    chatConversations.addAll(conversationList)
                                    chatUserAdapter?.setNewData(conversationList)
                                    chatUserAdapter?.setEnableLoadMore(true)
                                } else {
                                    // Appends the page and resets the footer so the next scroll to
                                    // the end can trigger again. When the reply's nextPage is 0,
                                    // the adapter's header views are removed.
                                    chatUserAdapter?.addData(conversationList)
                                    chatUserAdapter?.loadMoreComplete()
                                    if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        chatUserAdapter?.removeAllHeaderView()
                                    }
                                }
                            }
                            // Later load-more requests are allowed from here on. If the list is
                            // still empty after this reply, the empty view shows no_data, which
                            // also drops the adapter so the next load rebuilds it.
                            loadmore = true
                            if (chatConversations.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_data))
                            }
                            loadingData = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Mirrors getConversationData for chat requests, with two differences. The progress dialog
     * shows on every call, including refresh and load-more. An empty result shows
     * no_notification_data_found.
     */
    fun getRequestData(page: Long?, datetime: Long?, refresh: Boolean) {
        val dialog = Utils.showProgress(activity, true)
        loadingData = true
        ApiCallManager.enqueue("get_chat_user_list",
            NorviRex.apiClient.getPlayerChatRequestMessages(Utils.udid(activity), NorviRex.getApp().accessToken, page, datetime, 15),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    loadingData = false
                    if (!isAdded)
                        return
                    binding?.refreshLayout?.isRefreshing = false

                    if (err != null) {
                        Logger.d("err $err")
                        if (chatUserAdapter != null) {
                            chatUserAdapter?.loadMoreEnd(true)
                        }
                        if (chatConversations.size > 0 && page != null)
                            return
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    try {
                        // Hiding the empty view before storing the reply is harmless, since the
                        // false branch of emptyViewVisibility reads no state.
                        emptyViewVisibility(false, "")
                        baseResponse = response
                        val data = response!!.jsonArray
                        if (data != null) {
                            Logger.d("JSON DATA CHAT $data")
                            val conversationList: ArrayList<ChatUserMessage> = ArrayList()
                            val gson = Gson()
                            for (i in 0 until data.length()) {
                                val conversationData = gson.fromJson(data.getJSONObject(i).toString(), ChatUserMessage::class.java)
                                conversationList.add(conversationData)
                            }

                            if (page == null) {
                                chatConversations.clear()
                                chatUserAdapter = null
                            }
                            if (chatUserAdapter == null) {
                                chatConversations.addAll(conversationList)
                                chatUserAdapter = ChatUserListAdapter(R.layout.raw_chat_user, chatConversations)
                                binding?.recyclerView?.adapter = chatUserAdapter
                                chatUserAdapter?.setEnableLoadMore(true)
                                chatUserAdapter?.setOnLoadMoreListener(this@ChatUserListFragment, binding?.recyclerView)
                                if (baseResponse != null && !baseResponse!!.hasPage())
                                    chatUserAdapter?.loadMoreEnd(true)
                            } else {
                                if (refresh) {
                                    chatUserAdapter?.data?.clear()
                                    chatConversations.clear()
                                    chatConversations.addAll(conversationList)
                                    chatUserAdapter?.setNewData(conversationList)
                                    chatUserAdapter?.setEnableLoadMore(true)
                                } else {
                                    chatUserAdapter?.addData(conversationList)
                                    chatUserAdapter?.loadMoreComplete()
                                    if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        chatUserAdapter?.removeAllHeaderView()
                                    }
                                }
                            }
                            loadmore = true
                            if (chatConversations.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_notification_data_found))
                            }
                            loadingData = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * With false it only hides the empty view. With true it clears the list, notifies the old
     * adapter so its rows disappear, and drops the adapter so the next successful load rebuilds
     * it. It then fills the empty view with the message and a send-message button.
     */
    fun emptyViewVisibility(boolean: Boolean, msg: String) {
        if (!boolean) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            chatConversations.clear()
            chatUserAdapter?.notifyDataSetChanged()
            chatUserAdapter = null
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.chat_blank_stat)
            binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.setText(R.string.send_message)
            // Opens a player search limited to the user's own network, for RQ_ADD_NEW_CHAT. Any
            // exception from the analytics event that follows is caught and printed.
            binding?.viewEmpty?.btnAction?.setOnClickListener {
                val searchPlayerIntent = Intent(activity, SearchActivity::class.java)
                searchPlayerIntent.putExtra("extra_search_type", "player")
                searchPlayerIntent.putExtra("hasAddOption", false)
                searchPlayerIntent.putExtra("isAddScorer", false)
                searchPlayerIntent.putExtra("extra_only_my_network", true)
                startActivityForResult(searchPlayerIntent, RQ_ADD_NEW_CHAT)

                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    FirebaseHelper.getInstance(activity).logEvent("send_msg_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }


    /**
     * Only RESULT_OK returns are handled. Cancelled searches or chats leave the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_ADD_NEW_CHAT) {
                // With RESULT_OK, a null result intent throws at !!. Choosing yourself shows an
                // error bar. Any other player opens ChatActivity by playerId for RQ_CHAT_DETAIL,
                // so returning from that chat reloads this list.
                if (data!!.hasExtra("Selected Player")) {
                    val extras = data.extras!!
                    val selectedPlayer = extras.getParcelable<Player>("Selected Player")
                    if (selectedPlayer != null) {
                        if (selectedPlayer.pkPlayerId == NorviRex.getApp().currentUser.userId) {
                            showBottomErrorBar(activity, getString(R.string.error_chat_with_yourself))
                        } else {
                            val intent = Intent(activity, ChatActivity::class.java)
                            intent.putExtra("playerId", selectedPlayer.pkPlayerId)
                            intent.putExtra("isFromSource", "chat_list")
                            startActivityForResult(intent, RQ_CHAT_DETAIL)

                            try {
                                FirebaseHelper.getInstance(activity)
                                    .logEvent("select_player", "userid", selectedPlayer.pkPlayerId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }
            } else if (requestCode == RQ_CHAT_DETAIL) {
                // Reloads the first page with refresh true, so conversations reload under the
                // swipe styling without a progress dialog.
                if (chatType.equals("conversation"))
                    getConversationData(null, null, true)
                else
                    getRequestData(null, null, true)
            }
        }
    }



    /**
     * Fetches only when no load is running, a first load has finished, and the last reply reports
     * a next page. The inline checks repeat that condition, so the nextPage branch is always
     * taken. Example: with nextPage 2 and datetime D, the call is getConversationData(2, D,
     * false), which appends page 2.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            if (chatType.equals("conversation"))
                getConversationData(if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page != null && baseResponse!!.page.hasNextPage()) baseResponse!!.page.nextPage else null, if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page != null) baseResponse!!.page.datetime else null, false)
            else
                getRequestData(if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page != null && baseResponse!!.page.hasNextPage()) baseResponse!!.page.nextPage else null, if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page != null) baseResponse!!.page.datetime else null, false)
            return
        }

        // No further page to request: end the load-more state after a short delay
        Handler().postDelayed({
            if (loadmore && baseResponse != null)
                chatUserAdapter?.loadMoreEnd(true)

        }, 1500)
    }

    /**
     * A refresh is ignored while another fetch runs. The spinner then stays until that fetch's
     * reply sets isRefreshing to false.
     */
    override fun onRefresh() {
        if (!loadingData) {
            if (chatType.equals("conversation"))
                getConversationData(null, null, true)
            else
                getRequestData(null, null, true)
        }
    }
}
