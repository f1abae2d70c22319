/*
 * Handles the server's answer to a chat-history request, both for the first load (null page) and
 * for older pages. On error it shows the empty view, then compares today's stored conversation
 * count with the activity's daily limit to show either the limit message or the chat layout. On
 * success it turns each JSON entry into a ChatMessage, sets its view type and content category,
 * and scans received messages for blacklisted words to show a warning banner. It then either
 * builds the adapter with a loading header that fetches the next page, or inserts the page above
 * the messages already shown. It reads and writes ChatActivity's state directly: baseResponse,
 * chatArrayList, chatAdapter, loadmore and loadingData.
 */
package com.norvirex.norvirex.chat

import android.app.Dialog
import android.view.View

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.adapter.ChatAdapter
import com.norvirex.norvirex.chat.model.ChatMessage
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

import org.json.JSONException

class ChatActivityGetUserChatCallback(private val page: Long?, private val dialog: Dialog?, private val chatActivity: ChatActivity) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Only a first-page request, passed with a null page, hides the progress dialog here.
        if (page == null)
            Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            chatActivity.emptyViewVisibility(true, err.message)
            // The preference key ends with the current date, so each day is counted under its own
            // key; a missing key reads as 0.
            val dailyConversationCount = PreferenceUtil.getInstance(chatActivity, AppConstants.APP_PREF).getInteger("key_daily_chat_conversation_count-" + Utils.getCurrentDate(), 0)
            Logger.d("dailyConversationCount $dailyConversationCount")
            // At or over the limit the chat layout is hidden and the limit text is shown; below it
            // the info, accept and request views are hidden and the chat layout is shown.
            if (dailyConversationCount >= chatActivity.dailyConversationLimitCount) {
                chatActivity.binding.tvInfo.text = chatActivity.getString(R.string.error_daily_new_conversation_limit, chatActivity.dailyConversationLimitCount.toString())
                chatActivity.binding.layChat.visibility = View.GONE
                chatActivity.binding.tvInfo.visibility = View.VISIBLE
            } else {
                chatActivity.binding.tvInfo.visibility = View.GONE
                chatActivity.binding.layAcceptButtons.visibility = View.GONE
                chatActivity.binding.layRequestView.visibility = View.GONE
                chatActivity.binding.layChat.visibility = View.VISIBLE
            }

        } else {
            try {
                chatActivity.binding.layChat.visibility = View.VISIBLE
                // Stored before parsing so the paging checks below and the header callback read
                // this response's paging info.
                chatActivity.baseResponse = response
                // A null err is taken to mean a non-null response; a null jsonArray skips
                // everything below, including resetting loadingData.
                val jsonArray = response!!.jsonArray
                if (jsonArray != null) {
                    Logger.d("JSON DATA CHAT $jsonArray")
                    val tempChatArrayList = ArrayList<ChatMessage>()
                    val norviRexTempChatArrayList = ArrayList<ChatMessage>()
                    val gson = Gson()
                    var anyOwnVideoMsgAvailable = false
                    for (i in 0 until jsonArray.length()) {
                        val chatMessage = gson.fromJson(jsonArray.getJSONObject(i).toString(), ChatMessage::class.java)

                        // A message whose toId equals the player id is shown as CHAT_MY_MSG;
                        // anything else, including a null toId, is shown as CHAT_OTHER_MSG.
                        if (chatMessage.toId != null && chatMessage.toId == chatActivity.playerId)
                            chatMessage.viewItemType = ChatMessage.CHAT_MY_MSG
                        else
                            chatMessage.viewItemType = ChatMessage.CHAT_OTHER_MSG

                        // text must be non-null; the space-separated words feed both the
                        // multi-word checks and the blacklist scan.
                        val onlyPhoneNumber = chatMessage.text!!.split(" ")
                        // The first matching check sets the type, in this order: whole text as
                        // mobile number, number among several words, whole text as email, email
                        // among words, URL among words, whole text as URL; if none match, the
                        // parsed chatMessageType is kept.
                        if (Utils.isValidMobileNumber(chatMessage.text)) {
                            chatMessage.chatMessageType = "MOBILE_NUMBER"
                        } else if ((onlyPhoneNumber.size > 1 && Utils.stringHasNumber(onlyPhoneNumber))) {
                            chatMessage.chatMessageType = "MOBILE_NUMBER"
                        } else if (Utils.isEmailValid(chatMessage.text)) {
                            chatMessage.chatMessageType = "EMAIL_ADDRESS"
                        } else if ((onlyPhoneNumber.size > 1 && Utils.stringHasEmail(onlyPhoneNumber))) {
                            chatMessage.chatMessageType = "EMAIL_ADDRESS"
                        } else if ((onlyPhoneNumber.size > 1 && Utils.stringHasUrl(onlyPhoneNumber))) {
                            chatMessage.chatMessageType = "WEBSITE"
                        } else if (Utils.isWebUrl(chatMessage.text)) {
                            chatMessage.chatMessageType = "WEBSITE"
                        }

                        // Flag the first received message containing a blacklisted word
                        if (!anyOwnVideoMsgAvailable && chatMessage.toId != chatActivity.playerId) {
                            for (t in 0 until onlyPhoneNumber.size) {
                                if (with(chatActivity) { onlyPhoneNumber[t] inIgnoreCase dmSettingsData!!.blacklistWords!! }) {
                                    anyOwnVideoMsgAvailable = true
                                    break
                                }
                            }
                        }
                        tempChatArrayList.add(chatMessage)
                    }

                    // Clearing the app-wide userReceiveMessageWarning after showing the banner
                    // keeps later responses from showing it again while the flag stays false.
                    if (anyOwnVideoMsgAvailable && NorviRex.getApp().userReceiveMessageWarning) {
                        chatActivity.binding.layTopInfo.visibility = View.VISIBLE
                        chatActivity.binding.tvTopInfoTitle.text = chatActivity.dmSettingsData?.userReceivedMessage?.title
                        chatActivity.binding.tvTopInfoDesc.text = chatActivity.dmSettingsData?.userReceivedMessage?.description

                        NorviRex.getApp().userReceiveMessageWarning = false
                    }

                    // A null adapter marks the first page: messages go straight into
                    // chatArrayList, and the adapter is built over that same list.
                    if (chatActivity.chatAdapter == null) {
                        chatActivity.chatArrayList.addAll(tempChatArrayList)
                        chatActivity.chatAdapter = ChatAdapter(chatActivity, chatActivity.chatArrayList, chatActivity.playerLastChat)
                        chatActivity.binding.recycleChat.adapter = chatActivity.chatAdapter
                        // The loading header is added only when the stored response has paging
                        // info or no response is stored.
                        if (chatActivity.baseResponse == null || chatActivity.baseResponse!!.hasPage()) {
                            // The lambda asks for the next page only when no load is running,
                            // loadmore is set and the stored page has a next page; otherwise it
                            // stops treating headers as flow and removes this header.
                            val progressBar = chatActivity.getHeaderView(0) {
                                if (!chatActivity.loadingData && chatActivity.loadmore && chatActivity.baseResponse != null && chatActivity.baseResponse!!.hasPage() && chatActivity.baseResponse!!.page.hasNextPage())
                                    chatActivity.getUserChat(chatActivity.baseResponse!!.page.nextPage, chatActivity.baseResponse!!.page.datetime)
                                else {
                                    chatActivity.chatAdapter?.setHeaderViewAsFlow(false)
                                    chatActivity.chatAdapter!!.removeHeaderView(it)
                                }
                            }
                            chatActivity.chatAdapter?.setHeaderViewAsFlow(true)
                            chatActivity.chatAdapter!!.addHeaderView(progressBar)
                        }
                        chatActivity.setBottomUI(false)
                    } else {
                        // Older pages go in at position 0, above the messages already shown.
                        chatActivity.chatAdapter?.addData(0, tempChatArrayList)
                        chatActivity.chatAdapter!!.loadMoreComplete()
                        //check for is next page available
                        if (chatActivity.baseResponse != null && chatActivity.baseResponse!!.hasPage() && chatActivity.baseResponse!!.page.nextPage == 0L) {
                            chatActivity.chatAdapter?.setHeaderViewAsFlow(false)
                            chatActivity.chatAdapter!!.removeAllHeaderView()
                        }
                    }
                    // Both flags are reset after either branch, so the header callback may ask for
                    // another page.
                    chatActivity.loadmore = true
                    // Only chatArrayList is checked here, and this method adds to it directly only
                    // in the first-page branch.
                    if (chatActivity.chatArrayList.size == 0) {
                        chatActivity.emptyViewVisibility(true, chatActivity.getString(R.string.empty_chat_msg_blank))
                    }
                    chatActivity.loadingData = false
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }
}
