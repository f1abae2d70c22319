/*
 * A direct-message screen between the signed-in user and one other player. The player is resolved
 * from an intent extra or fetched through a profile API, then history pages are loaded over REST;
 * new messages are published as JSON over MQTT. Incoming MQTT traffic arrives as local broadcasts
 * and goes through onMatchChat into the adapter. playerLastChat holds the accept and block flags
 * that drive setBottomUI and the block labels, and a null chatAdapter marks a conversation with
 * nothing shown yet, which gates the daily new-conversation limit. onResume registers the
 * receivers and connects MQTT one second later; onPause undoes both.
 */
package com.norvirex.norvirex.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonAlertDialogBottomSheetFragmentKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.adapter.ChatAdapter
import com.norvirex.norvirex.chat.model.ChatMessage
import com.norvirex.norvirex.chat.model.ChatUserMessage
import com.norvirex.norvirex.databinding.ActivityChatBinding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.DMSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ChatActivity : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Inflated in onCreate before initPageControls and bindWidgetEventHandler, which both read
     * views from it.
     */
    lateinit var binding: ActivityChatBinding
    /**
     * Taken from the app's current user in initPageControls. It decides whether a message is the
     * user's own, and it is passed to MQTT subscribe and init.
     */
    var currentUserId: Int = 0
        private set
    /**
     * Derived from playerId and currentUserId once both are known. It is appended to the MQTT
     * topic and sent with the history and delete requests.
     */
    var conversationId: Long = 0
    /**
     * Obtained with the application context in onCreate; send, onResume and onPause all go through
     * this one reference.
     */
    var mqttManager: MqttManager? = null
        private set
    /**
     * Stays null until a message list is shown. While null, ivSend checks the daily
     * new-conversation count and sendNewMessage increments it.
     */
    var chatAdapter: ChatAdapter? = null
    var playerId: Int = 0
        private set
    /**
     * The other player's conversation record. Its isAccept, isAcceptByOpponent, isBlock,
     * isBlockByOpponent and isVerified flags choose the bottom panel, the menu title and the block
     * button action.
     */
    var playerLastChat: ChatUserMessage? = null
    /**
     * Both start false; onLoadMoreRequested fetches a page only when loadingData is false and
     * loadmore is true.
     */
    var loadmore: Boolean = false
    var loadingData: Boolean = false
    /**
     * Holds the page metadata (hasPage, nextPage, datetime) that onLoadMoreRequested reads to
     * request the next history page.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Default of 10 new conversations per day, replaced in initPageControls by the stored config
     * value when one exists.
     */
    var dailyConversationLimitCount: Int = 10
    /**
     * List handed to ChatAdapter when onMatchChat creates it; a size of 1 afterwards marks the
     * first message of the conversation.
     */
    val chatArrayList = ArrayList<ChatMessage>()
    /**
     * Parsed from the stored DM settings JSON. It stays null when that preference is empty, so
     * every dialog and banner text read from it falls back to an empty string or null.
     */
    var  dmSettingsData : DMSettings?=null
        private set
    /**
     * Sent as the "source" parameter of the final_msg_send analytics event. Kotlin's toString on a
     * null String gives the text "null".
     */
    var source = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        this.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.tvTitle.text = getString(R.string.title_chat_activity)
        // Must be assigned before initPageControls and the send handler, which read mqttManager's
        // topic and connection state.
        mqttManager = MqttManager.getInstance(applicationContext)
        initPageControls()
        bindWidgetEventHandler()
    }

    /**
     * Reads config and DM settings, resolves which player the chat is with, derives conversationId
     * and sets up the list. It then starts either the history load or the profile fetch;
     * conversationId must be computed before either request is made.
     */
    fun initPageControls() {
        dailyConversationLimitCount =
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getInteger(
                    "pref_key_config__daily_chat_conversation_limit",
                    10
                )

        // An empty stored value skips the Gson parse, leaving dmSettingsData null.
        val str = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_dm_settings", "")
        Logger.d("dmSetting $str")
        if (!Utils.isEmptyString(str)) {
            dmSettingsData = Gson().fromJson(str, DMSettings::class.java)
        }

        currentUserId = NorviRex.getApp().currentUser.userId

        // With a full player record, the title is set at once and invalidateOptionsMenu reruns
        // onCreateOptionsMenu so the block label matches isBlock. The !! throws if the record has
        // no playerId.
        if (intent.hasExtra("extra_player")) {
            playerLastChat = intent.extras?.getParcelable("extra_player")
            playerId = playerLastChat?.playerId!!
            binding.tvTitle.text = playerLastChat?.name
            invalidateOptionsMenu()
        } else {
            // Without extra_player the id comes from the "playerId" int extra; Bundle.getInt
            // returns 0 when the key is absent, and extras!! throws when there are no extras at
            // all.
            playerId = intent.extras!!.getInt("playerId")
        }
        // Prefills the input, which also fires the TextWatcher so the counter and send icon
        // reflect the prefilled text.
        if (intent.hasExtra("extra_message")) {
            binding.edtChat.setText(intent.extras?.getString("extra_message") ?: "")
        }
        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }


        conversationId = Utils.getConversationId(playerId, currentUserId)

        val manager = LinearLayoutManager(this)
        // stackFromEnd anchors the items to the bottom, so a short conversation sits next to the
        // input and the newest message stays visible.
        manager.stackFromEnd = true
        binding.recycleChat.layoutManager = manager

        binding.recycleChat.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
            }

            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemLongClick(adapter, view, position)
                // Deletion is offered only for the user's own messages that have a non-empty
                // server id and isDeleted exactly 0. A null isDeleted or any other sender's
                // message is ignored.
                val data = chatAdapter?.data?.get(position) as ChatMessage?
                if (data!=null && data.fromId == currentUserId && !Utils.isEmptyString(data.id) && data.isDeleted != null && data.isDeleted == 0)
                    deleteChat(data.id!!, position)
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                // A tap on the text of a message typed as a phone number, email or website shows a
                // confirmation built from tapOnContactDetails. Only the btnDone button goes on to
                // tapRedirection; any other button just dismisses.
                if (view?.id == R.id.tvMsg){
                    val data = chatAdapter?.data?.get(position) as ChatMessage?
                    if (!Utils.isEmptyString(data?.chatMessageType)){
                        if (isTapAction(data)){
                            val dialog = CommonAlertDialogBottomSheetFragmentKt.newInstance()
                            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            val titleModel = dmSettingsData?.tapOnContactDetails?.title?:""
                            dialog.setTitle(titleModel)
                            val messageModel = dmSettingsData?.tapOnContactDetails?.description?:""
                            dialog.setDesc(messageModel)
                            dialog.setBtnPositive(getString(R.string.btn_continue))
                            dialog.setBtnNegative(getString(R.string.btn_cancel))
                            dialog.setListener {
                                if (it.id == R.id.btnDone){
                                    tapRedirection(data)
                                }
                            }
                            dialog.isCancelable = true
                            dialog.show(supportFragmentManager, "fragment_aler")
                        }
                    }
                }

            }

        })

        // A known player record goes straight to the history load. Otherwise getPlayerProfileApi
        // fetches the record and calls getUserChat itself on success.
        if (playerLastChat != null) {
            getUserChat(null,null)
        } else {
            getPlayerProfileApi()
        }
    }

    /**
     * Wires the toolbar, banner, request and input controls. The send button runs its guards in a
     * fixed order, and the text watcher keeps the counter and send icon in step with the input.
     */
    fun bindWidgetEventHandler() {

        binding.tvTitle.setOnClickListener {
            Utils.openMiniProfile(this,playerId,null,null)
        }

        // Acts as a toggle: an already blocked player (isBlock 1) is unblocked without
        // confirmation, otherwise blockUser asks first.
        binding.btnBlockUser.setOnClickListener {
            if (playerLastChat != null && playerLastChat?.isBlock == 1) {
                unBlockBlockUserForChat()
            } else {
                blockUser()
            }
        }
        binding.btnUnBlock.setOnClickListener {
            unBlockBlockUserForChat()
        }
        binding.ivClose.setOnClickListener {
            binding.layTopInfo.visibility = View.GONE
        }
        binding.btnAccept.setOnClickListener {
            acceptRequest()
        }
        binding.btnViewProfile.setOnClickListener {
            openPLayerProfile()
        }
        binding.btnDelete.setOnClickListener {
            deleteChatConversation()
        }
        // Guards run in this order: network, daily new-conversation limit, MQTT connection, then
        // non-blank text. The first one that fails shows a toast and stops the send.
        binding.ivSend.setOnClickListener {

            if (!Utils.isNetworkAvailable(this)) {
                Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true)
                return@setOnClickListener
            }

            // The limit applies only while no message list exists, meaning a new conversation. The
            // counter key carries today's date, so each day starts at 0. With a limit of 10, a
            // stored count of 10 blocks the send and 9 lets it through.
            if (chatAdapter == null) {
                //Set daily limit
                val messageCount =
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .getInteger("key_daily_chat_conversation_count-" + Utils.getCurrentDate(), 0)
                val dailyLimit = dailyConversationLimitCount

                if (messageCount >= dailyLimit) {
                    Utils.showToast(
                        this,
                        getString(R.string.error_daily_new_conversation_limit, dailyLimit.toString()),
                        Toast.LENGTH_LONG, true
                    )
                    return@setOnClickListener
                }
            }

            //Mqtt disconnected then return with toast message
            if (!mqttManager?.isMqttConnected!!) {
                Utils.showToast(
                    this,
                    getString(R.string.error_chat_mqtt_not_connected),
                    Toast.LENGTH_LONG, true
                )
                return@setOnClickListener
            }

            if (Utils.isEmptyString(binding.edtChat.getText().toString())) {
                Utils.showToast(this, getString(R.string.error_chat_text_blank), Toast.LENGTH_LONG, true)
            } else {
                // Trims characters up to and including space, then splits on single spaces. A
                // one-word message yields a list of size 1, which skips every token-based check
                // below.
                val msg = binding.edtChat.getText().toString().trim { it <= ' ' }
                val mobileNoList: List<String> = msg.split(" ")

                var checkValidTypeType: String = ""

                // The first match wins, in this order: whole text as a phone number, any token as
                // a number, whole text as an email, any token as an email, any token as a URL,
                // whole text as a URL. No match leaves the type empty, and the message is sent
                // without a dialog.
                if (Utils.isValidMobileNumber(msg)){
                    checkValidTypeType = "MOBILE_NUMBER"
                }else if (mobileNoList.size > 1 && Utils.stringHasNumber(mobileNoList)) {
                    checkValidTypeType = "MOBILE_NUMBER"
                }else if (Utils.isEmailValid(msg)){
                    checkValidTypeType = "EMAIL_ADDRESS"
                }else if (mobileNoList.size > 1 && Utils.stringHasEmail(mobileNoList)) {
                    checkValidTypeType = "EMAIL_ADDRESS"
                }else if (mobileNoList.size > 1 && Utils.stringHasUrl(mobileNoList)) {
                    checkValidTypeType = "WEBSITE"
                }else if (Utils.isWebUrl(msg)){
                    checkValidTypeType = "WEBSITE"
                }

                // The sharing warning appears only while the app-wide flag is set, and the flag is
                // cleared as soon as the dialog is shown. Later contact-like messages in this
                // process send directly, and cancelling this dialog sends nothing.
                if (!Utils.isEmptyString(checkValidTypeType) && NorviRex.getApp().userSharingDetailInDMWarning){
                    val dialog = CommonAlertDialogBottomSheetFragmentKt.newInstance()
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    val titleModel = dmSettingsData?.sharingContactDetails?.title?:""
                    dialog.setTitle(titleModel)
                    val messageModel = dmSettingsData?.sharingContactDetails?.description?:""
                    dialog.setDesc(messageModel)
                    dialog.setBtnPositive(getString(R.string.btn_continue))
                    dialog.setBtnNegative(getString(R.string.btn_cancel))
                    dialog.setListener {
                        if (it.id == R.id.btnDone){
                            sendNewMessage()
                        }
                    }
                    dialog.isCancelable = true
                    dialog.show(supportFragmentManager, "fragment_aler")
                    NorviRex.getApp().userSharingDetailInDMWarning = false
                }else{
                    sendNewMessage()
                }

            }
        }
        // Shows the character count as length over 280 and switches the send icon and border
        // between green (has text) and gray (blank after trimming).
        binding.edtChat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Counts untrimmed characters, so leading and trailing spaces are included in the
                // counter.
                binding.tvLimit.text = binding.edtChat.length().toString() + "/280"
                if (binding.edtChat.text.toString().trim { it <= ' ' }.length == 0) {
                    binding.tvLimit.text = getString(R.string.char_count)
                    binding.ivSend.setImageResource(R.drawable.ic_send_gray)
                    binding.layChatEdit.setBackgroundResource(R.drawable.round_corner_72797f_border_trans_bg_r_22)
                } else {
                    binding.ivSend.setImageResource(R.drawable.ic_send_green)
                    binding.layChatEdit.setBackgroundResource(R.drawable.round_corner_14b393_border_trans_bg_r_22)
                }
            }

            // Resets to the gray state when the text before the change was blank. afterTextChanged
            // runs after this and sets the final state for the new text.
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                if (charSequence.toString().trim { it <= ' ' }.length == 0) {
                    binding.tvLimit.text = getString(R.string.char_count)
                    binding.ivSend.setImageResource(R.drawable.ic_send_gray)
                    binding.layChatEdit.setBackgroundResource(R.drawable.round_corner_72797f_border_trans_bg_r_22)
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        })

    }

    /**
     * Re-splits the message text on spaces. With several tokens, the number, email or URL is
     * extracted by the Utils helpers; with one token, the whole text is used. data and text are
     * force-unwrapped, so a null message throws.
     */
    fun tapRedirection(data : ChatMessage?) {
        val msg = data!!.text
        val mobileNoList: List<String> = msg!!.split(" ")

        if (data.chatMessageType == "MOBILE_NUMBER") {
            try {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. A failure to start it is caught and shown as a bottom error bar.
                val intent: Intent = if (mobileNoList.size > 1) {
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Utils.getStringNumber(mobileNoList)))
                } else {
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.text))
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showBottomErrorBar(this, getString(R.string.error_device_not_supported))
            }
        } else if (data.chatMessageType == "EMAIL_ADDRESS" ) {

            if (mobileNoList.size > 1) {
                Utils.emailIntent(this, Utils.getStringEmailAddress(mobileNoList), "", "")
            } else {
                Utils.emailIntent(this, data.text!!, "", "")
            }
        }else if (data.chatMessageType == "WEBSITE") {
            val finalUrl = if (mobileNoList.size > 1) {
                Utils.getStringWebUrl(mobileNoList)
            } else {
               data.text!!
            }

            var newFinalUrl = finalUrl

            if (!(finalUrl.lowercase(Locale.ROOT).contains("http://")) &&
                !(finalUrl.lowercase(Locale.ROOT).contains("https://"))) {
                newFinalUrl = "http://$finalUrl"
            }
            Utils.openDefaultAppBrowser(this, newFinalUrl)
        }
    }

    /**
     * Only the three contact types set by the send and receive classifiers count as tappable; a
     * null message or any other type returns false.
     */
    fun isTapAction(chatMessage: ChatMessage?): Boolean {
        val chatType = chatMessage?.chatMessageType
        return when (chatType) {
            "MOBILE_NUMBER" -> true
            "EMAIL_ADDRESS" -> true
            "WEBSITE" -> true
            else -> false
        }
    }

    /**
     * Builds the outgoing message and publishes it as JSON to the chat topic prefix joined
     * directly to conversationId. It does not add the message to the list or clear the input; a
     * message with the user's own fromId is added in onMatchChat, and the publish-status receiver
     * clears the input.
     */
    fun sendNewMessage() {
        val gson = Gson()
        val chatMessage = ChatMessage()
        chatMessage.fromId = currentUserId
        chatMessage.toId = playerId
        chatMessage.text = binding.edtChat.text.toString().trim { it <= ' ' }
        chatMessage.createdDate = Utils.getCurrentDateTime()
        chatMessage.viewItemType = ChatMessage.CHAT_MY_MSG
        chatMessage.conversationId = conversationId
        chatMessage.deviceId = Utils.udid(this)
        chatMessage.ipAddress = Utils.getMyIpAddress(true)
        chatMessage.topic = mqttManager?.topicChatConversation + conversationId
        if (mqttManager != null) {
            mqttManager?.publishMessage(mqttManager?.topicChatConversation + conversationId, gson.toJson(chatMessage))
        }
        // Increments today's new-conversation counter only when no list exists yet. A stored 3
        // under today's key becomes 4, and that value is what ivSend compares against the daily
        // limit.
        if (chatAdapter == null) {
            val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            val countKey = "key_daily_chat_conversation_count-" + Utils.getCurrentDate()
            prefs.putInteger(countKey, prefs.getInteger(countKey, 0) + 1)
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("final_msg_send", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null page means the first load, which shows a blocking progress dialog. Later pages pass
     * nextPage and datetime and show no dialog. The request is tagged "get_user_chat" so onStop
     * can cancel it, and results go to ChatActivityGetUserChatCallback.
     */
    fun getUserChat(page : Long?,datetime : Long?){

        var dialog: Dialog? = null
        if (page == null){
            dialog = Utils.showProgress(this, true)
        }


        ApiCallManager.enqueue("get_user_chat",
            NorviRex.apiClient.getPlayerChatListMessages(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                conversationId,
                page,
                datetime,
                15
            ), ChatActivityGetUserChatCallback(page,dialog, this))

    }

    /**
     * True when any entry in the list equals the receiver ignoring case. This is whole-string
     * equality, not a substring match, and an empty list returns false.
     */
    infix fun <T : CharSequence> T.inIgnoreCase(iterable: List<String>): Boolean {
        return iterable.any { it.contentEquals(this, true) }
    }

    /**
     * Handles one broadcast message: parse, classify with the same rules as sending, mark it as
     * own or other, check blacklist words, append to the list and scroll. Invalid JSON throws
     * JSONException, which is caught and logged, and the message is dropped.
     */
    @SuppressLint("SetTextI18n")
    fun onMatchChat(chatObject: String?) {
        Logger.d("onMatchChat chatObject $chatObject")
        try {
            val jsonObject = JSONObject(chatObject)
            val chatMessage = Gson().fromJson(jsonObject.toString(), ChatMessage::class.java)

            val mobileNoList: List<String> = chatMessage.text!!.split(" ")

            if (Utils.isValidMobileNumber(chatMessage.text!!)){
                chatMessage.chatMessageType = "MOBILE_NUMBER"
            }else if (mobileNoList.size > 1 && Utils.stringHasNumber(mobileNoList)) {
                chatMessage.chatMessageType = "MOBILE_NUMBER"
            }else if (Utils.isEmailValid(chatMessage.text!!)){
                chatMessage.chatMessageType = "EMAIL_ADDRESS"
            }else if (mobileNoList.size > 1 && Utils.stringHasEmail(mobileNoList)) {
                chatMessage.chatMessageType = "EMAIL_ADDRESS"
            }else if (mobileNoList.size > 1 && Utils.stringHasUrl(mobileNoList)) {
                chatMessage.chatMessageType = "WEBSITE"
            }else if (Utils.isWebUrl(chatMessage.text!!)){
                chatMessage.chatMessageType = "WEBSITE"
            }

            if (chatMessage.fromId != currentUserId) {
                chatMessage.viewItemType = ChatMessage.CHAT_OTHER_MSG
            } else {
                // An echo of the user's own message marks the local side as accepted, which moves
                // setBottomUI into the waiting-for-opponent branch if the opponent has not
                // accepted.
                playerLastChat?.isAccept = 1
                chatMessage.viewItemType = ChatMessage.CHAT_MY_MSG
            }

            var sharingContactDetails = false
            // Only messages from the other player are checked. Each space-separated token is
            // compared whole against blacklistWords, so "hi Foo" matches a blacklist entry "foo"
            // but "hiFoo" does not.
            if (chatMessage.viewItemType == ChatMessage.CHAT_OTHER_MSG) {
                for (mobileNo in mobileNoList) {
                    if (mobileNo inIgnoreCase (dmSettingsData?.blacklistWords ?: listOf())){
                        sharingContactDetails = true
                        break
                    }
                }
            }

            // The received-message banner shows at most once per app-wide flag; the flag is
            // cleared right after it is shown.
            if (sharingContactDetails &&  NorviRex.getApp().userReceiveMessageWarning){
                binding.layTopInfo.visibility = View.VISIBLE
                binding.tvTopInfoTitle.text = dmSettingsData?.userReceivedMessage?.title
                binding.tvTopInfoDesc.text = dmSettingsData?.userReceivedMessage?.description
                NorviRex.getApp().userReceiveMessageWarning = false
            }

            // The first message creates the adapter over chatArrayList and hides the empty view.
            // Later messages are appended through addData.
            if (chatAdapter == null) {
                chatArrayList.add(chatMessage)
                chatAdapter = ChatAdapter(
                    this, chatArrayList,
                    playerLastChat
                )
                binding.recycleChat.adapter = chatAdapter
                emptyViewVisibility(false, "")
            } else {
                chatAdapter?.addData(chatMessage)
                emptyViewVisibility(false, "")
            }

            //clear edittext on send click
            if (chatMessage.fromId == NorviRex.getApp().currentUser.userId) binding.edtChat.setText("")

            // Exactly one message means this one started the conversation, so the bottom UI is
            // recomputed and may send the opponent a notification or SMS.
            if (chatArrayList.size == 1) setBottomUI(true)
            //scroll adapter last position
            binding.recycleChat.scrollToPosition(chatAdapter?.itemCount!! - 1)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the bottom panel from playerLastChat in priority order: accepted locally but not by
     * the opponent, accepted by neither, blocked by the opponent, blocked by the user, otherwise
     * the normal input. A null playerLastChat falls to the last case.
     */
    fun setBottomUI(isFromMatchChat: Boolean) {

        if ((playerLastChat != null && playerLastChat?.isAccept == 1) && playerLastChat?.isAcceptByOpponent == 0) {
            binding.layChat.visibility = View.GONE
            binding.tvInfo.visibility = View.VISIBLE
            Utils.hideSoftKeyboard(this)

            // Only a call from onMatchChat alerts the opponent: an unverified opponent (isVerified
            // 0) gets an SMS, any other gets a push notification.
            if (isFromMatchChat) {
                if (playerLastChat?.isVerified == 0) {
                    sendSMSToUnverifiedUser()
                } else {
                    // send notification to user
                    sendChatNotification()
                }
            }
        } else if (playerLastChat != null && playerLastChat?.isAccept == 0 && playerLastChat?.isAcceptByOpponent == 0) {
            binding.layChat.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            setRequestView()
            Utils.hideSoftKeyboard(this)
        } else if (playerLastChat != null && playerLastChat?.isBlockByOpponent == 1) {
            binding.layChat.visibility = View.GONE
            binding.layAcceptButtons.visibility = View.GONE
            binding.layRequestView.visibility = View.GONE
            binding.tvUnblockInfo.visibility = View.GONE
            binding.btnUnBlock.visibility = View.GONE
            binding.tvInfo.visibility = View.VISIBLE
            binding.tvInfo.text = getString(R.string.block_user_msg)
            Utils.hideSoftKeyboard(this)
        } else if (playerLastChat != null && playerLastChat?.isBlock == 1) {
            binding.layChat.visibility = View.GONE
            binding.layAcceptButtons.visibility = View.GONE
            binding.layRequestView.visibility = View.GONE
            binding.tvUnblockInfo.visibility = View.VISIBLE
            binding.btnUnBlock.visibility = View.VISIBLE
            binding.tvUnblockInfo.text = getString(R.string.unblock_user_msg)
            Utils.hideSoftKeyboard(this)
        } else {
            binding.tvUnblockInfo.visibility = View.GONE
            binding.btnUnBlock.visibility = View.GONE
            binding.layAcceptButtons.visibility = View.GONE
            binding.layRequestView.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.layChat.visibility = View.VISIBLE
            Utils.showKeyboard(this, binding.edtChat)
        }
        // Redraws every item, since the adapter was built with the same playerLastChat whose flags
        // may have changed.
        chatAdapter?.notifyDataSetChanged()
    }

    /**
     * On error it logs and returns, so no history is loaded. On success it parses the record into
     * playerLastChat, updates the title and menu, and only then calls getUserChat.
     */
    fun getPlayerProfileApi() {

        ApiCallManager.enqueue("get_player_profile_mini", NorviRex.apiClient.getPlayerChatSingleConversation(
            Utils.udid(this), NorviRex.getApp().accessToken,
            playerId
        ), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                err?.run {
                    Logger.d("err $err")
                    return
                }
                try {
                    val data = response!!.jsonObject
                    Logger.d("getPlayerProfileApi $data")
                    val gson = Gson()
                    playerLastChat = gson.fromJson(data.toString(), ChatUserMessage::class.java)

                    binding.tvTitle.text = playerLastChat?.name
                    invalidateOptionsMenu()
                    getUserChat(null,null)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The progress dialog is handed to AcceptRequestCallback to be closed when the request ends.
     */
    fun acceptRequest() {

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.acceptChatRequest(
            Utils.udid(this), NorviRex.getApp().accessToken, playerId
        ), AcceptRequestCallback(dialog,this))
    }

    /**
     * Opens the full profile screen for playerId and logs an analytics event; a failure in the
     * analytics call is caught and does not stop navigation.
     */
    fun openPLayerProfile() {
        val playerProfileIntent = Intent(this, PlayerProfileActivity::class.java)
        playerProfileIntent.putExtra("playerId", playerId)
        startActivity(playerProfileIntent)
        Utils.activityChangeAnimationSlide(this, true)
        try {
            FirebaseHelper.getInstance(this).logEvent("view_user_profile_chat")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation; only the btnAction button continues to deleteConversationForUser.
     */
    fun deleteChatConversation() {

        val okAlert = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    deleteConversationForUser()
                }
            }
        }
        Utils.showAlertNew(this,
            getString(R.string.delete_conversation),
            getString(R.string.alert_msg_delete_conversation),
            "",
            true, 1,
            getString(R.string.btn_delete),
            getString(R.string.btn_no_do_not), okAlert, false)

    }

    /**
     * Confirmation for one message. chatId and list position are captured so the callback can
     * update that row.
     */
    fun deleteChat(chatId: String,pos: Int) {

        val okAlert = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    deleteChatForUser(chatId,pos)
                }
            }
        }
        Utils.showAlertNew(this,
            getString(R.string.delete_message),
            getString(R.string.alert_msg_delete_message),
            "",
            true, 1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel), okAlert, false)

    }

    /**
     * Sends the message id together with conversationId; the position goes to
     * DeleteChatForUserCallback along with the progress dialog.
     */
    fun deleteChatForUser(chatId: String,pos: Int) {

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.deletePlayerChat(
            Utils.udid(this), NorviRex.getApp().accessToken, chatId,conversationId
        ), DeleteChatForUserCallback(dialog,this,pos))
    }

    /**
     * Deletes the whole conversation on the server; DeleteConversationForUserCallback receives the
     * progress dialog and the activity.
     */
    fun deleteConversationForUser() {

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.deletePlayerConversation(
            Utils.udid(this), NorviRex.getApp().accessToken, conversationId
        ), DeleteConversationForUserCallback(dialog,this))
    }

    /**
     * Fetches the report reasons behind a progress dialog; ReportUserReasonsCallback handles the
     * result.
     */
    fun getReportUserReasons() {

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getReportUserReasons", NorviRex.apiClient.getReportUserReasons(
            Utils.udid(this), NorviRex.getApp().accessToken
        ), ReportUserReasonsCallback(dialog,this))
    }

    /**
     * Confirmation step; only the btnAction button reaches blockBlockUserForChat.
     */
    fun blockUser() {
        val okAlert = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    blockBlockUserForChat()
                }
            }
        }
        Utils.showAlertNew(this,
            getString(R.string.block_user),
            getString(R.string.alert_msg_block_chat),
            "",
            true, 1,
            getString(R.string.btn_block),
            getString(R.string.btn_cancel), okAlert, false)
    }

    /**
     * Logs the block event first; an analytics failure is caught so the block request is still
     * sent.
     */
    fun blockBlockUserForChat() {
        try {
            FirebaseHelper.getInstance(this).logEvent("block_user_from_chat")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("left_team", NorviRex.apiClient.blockUser(
            Utils.udid(this), NorviRex.getApp().accessToken, playerId
        ), BlockUserForChatCallback(dialog,this))
    }

    /**
     * Unblocks immediately without a confirmation dialog, unlike blocking.
     */
    fun unBlockBlockUserForChat() {

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("unblock-user", NorviRex.apiClient.unBlockUser(
            Utils.udid(this), NorviRex.getApp().accessToken, playerId
        ),ChatActivityUnblockUserCallback(dialog,this))
    }

    /**
     * Reruns after each invalidateOptionsMenu. When the player is blocked, both the menu item and
     * the on-screen block button switch to the unblock label.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        val menuItem = menu.findItem(R.id.action_block_user)
        if (playerLastChat != null && playerLastChat?.isBlock == 1) {
            menuItem.title = getString(R.string.menu_un_block_user)
            binding.btnBlockUser.text = getString(R.string.menu_un_block_user)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up navigation goes through onBackPressed so it sets the same result as the back key. The
     * block item toggles on isBlock like btnBlockUser.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_profile) {
            openPLayerProfile()
        } else if (item.itemId == R.id.action_block_user) {
            if (playerLastChat != null && playerLastChat?.isBlock == 1) {
                unBlockBlockUserForChat()
            } else {
                blockUser()
            }
        } else if (item.itemId == R.id.action_report_user) {
            getReportUserReasons()
            try {
                FirebaseHelper.getInstance(this).logEvent("report_user_from_chat")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (item.itemId == R.id.action_delete) {
            deleteChatConversation()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the sender and recipient ids as a JSON body and shows a progress dialog until the
     * callback runs.
     */
    fun sendChatNotification() {

        val dialog = Utils.showProgress(this, true)
        val param = JsonObject()
        param.addProperty("from_player_id", currentUserId)
        param.addProperty("to_player_id", playerId)

        ApiCallManager.enqueue("left_team", NorviRex.apiClient.sendChatNotification(
            Utils.udid(this), NorviRex.getApp().accessToken, param
        ), ChatActivitySendChatNotificationCallback(dialog,this))

    }

    /**
     * Runs without a progress dialog; playerId is widened to Long for this endpoint.
     */
    fun sendSMSToUnverifiedUser() {
        ApiCallManager.enqueue(
            "left_team", NorviRex.apiClient.sendSMSToUnverifiedUser(
                Utils.udid(this), NorviRex.getApp().accessToken,
                playerId.toLong()
            ), ChatActivitySendSmsCallback()
        )
    }

    /**
     * "Not now" (btnNegative) stores the current time under the last-nudge key and closes the
     * screen with a bottom animation. "Sure" (btnPositive) opens the notification settings and
     * logs an analytics event.
     */
    fun showNotificationEnableNudge() {
        val okAlert = View.OnClickListener { v ->
            val intent = Intent()
            when (v.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                    Utils.finishActivityBottom(this)
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                    try {
                        FirebaseHelper.getInstance(this).logEvent("turn_on_noti_chat")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        Utils.ShowPermissionAlertCustom(this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_from_chat),
            getString(R.string.sure),
            getString(R.string.not_now),
            okAlert
        )
    }

    /**
     * Shows the accept and request panels filled from playerLastChat; the block button label
     * reflects the current isBlock.
     */
    fun setRequestView() {
        binding.layAcceptButtons.visibility = View.VISIBLE
        binding.layRequestView.visibility = View.VISIBLE
        binding.btnBlockUser.text =
            getString(if (playerLastChat?.isBlock == 1) R.string.unblock_user else R.string.block_user)
        binding.tvPlayerName.text = playerLastChat?.name
        binding.imgPlayerLogo?.let {
            Utils.setImageFromUrl(
                this,
                playerLastChat?.profilePhoto,
                it,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
    }

    /**
     * Inflated with the list's parent only for layout parameters (attachToRoot false), so the
     * caller decides where the view is added.
     */
    fun getHeaderView(count: Int, clickListener: View.OnClickListener?): View{

        val itemView = layoutInflater.inflate(R.layout.raw_load_more_chat_view, binding.recycleChat.parent as ViewGroup, false)

        itemView.setOnClickListener(clickListener)

        return itemView
    }

    /**
     * Requests the next page only when idle, allowed, and the last response reports a next page.
     * Every other case ends paging after 1.5 seconds, and only if loadmore is still true at that
     * moment.
     */
    override fun onLoadMoreRequested() {

        if (!loadingData && loadmore) {

            if (baseResponse == null || (baseResponse != null && !baseResponse!!.hasPage())) {
                Handler().postDelayed({
                    if (loadmore)
                        chatAdapter!!.loadMoreEnd(true)
                }, 1500)
            } else if (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val nextPage = baseResponse!!.page.nextPage
                val datetime = baseResponse!!.page.datetime
                getUserChat(nextPage, datetime)
            } else {
                Handler().postDelayed({
                    if (loadmore)
                        chatAdapter!!.loadMoreEnd(true)
                }, 1500)
            }
        } else {
            Handler().postDelayed({
                if (loadmore)
                    chatAdapter!!.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Shows the empty state with the given message and the title hidden, or hides the whole empty
     * view.
     */
    fun emptyViewVisibility(show: Boolean, message: String?) {
        if (show) {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.layoutEmptyView.root.setBackgroundResource(R.color.white)
            binding.layoutEmptyView.ivImage.setImageResource( R.drawable.chat_blank_stat)
            binding.layoutEmptyView.tvDetail.text = message
            binding.layoutEmptyView.tvTitle.visibility = View.GONE
        } else binding.layoutEmptyView.root.visibility = View.GONE
    }

    override fun onResume() {
        try {
            super.onResume()
            // The two receivers carry incoming MQTT messages and the result of a publish; onPause
            // unregisters both.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver,
                IntentFilter("intent_filter_mqtt_data")
            )
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiverNotify,
                IntentFilter("intent_filter_mqtt_publish_notify")
            )
            // The MQTT setup runs one second later and is skipped if the activity is already
            // finishing or no longer resumed. An existing connection just subscribes to this conversation; otherwise
            // the client is initialised for it.
            Handler().postDelayed({
                if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return@postDelayed
                }

                if (mqttManager != null && mqttManager!!.isMqttConnected) {
                    //Mqtt already connected
                    mqttManager?.subscribeAllTopicChat(
                        MqttManager.MqttType.DM_CONVERSATION,
                        conversationId,
                        currentUserId
                    )
                } else {
                    //initialize mqtt from first time
                    mqttManager?.initMqttChat(
                        MqttManager.MqttType.DM_CONVERSATION, GlobalConstant.MQTT_URL,
                        conversationId,
                        currentUserId
                    )
                }
            }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors onResume: unregisters both receivers and disconnects MQTT, so no messages are
     * received or shown while paused.
     */
    override fun onPause() {
        try {
            super.onPause()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiverNotify)
            if (mqttManager != null) {
                mqttManager?.disconnectClient()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always reports RESULT_OK with an empty intent to the caller before finishing.
     */
    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        setResult(Activity.RESULT_OK, Intent())

        finish()
    }

    /**
     * Filters only on the chat topic prefix; the conversation id suffix is not checked here. Which
     * conversations arrive depends on the subscriptions made in onResume.
     */
    val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val jsonObject = intent.getStringExtra("extra_mqtt_msg")

            if (topic!!.startsWith(mqttManager?.topicChatConversation!!)) {
                onMatchChat(jsonObject)
            }
        }

    }

    /**
     * A successful publish clears the input; a failed one keeps the text and shows a warning bar.
     */
    val mMessageReceiverNotify = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val b = intent.getBooleanExtra("extra_status", false)
            if (b) {
                binding.edtChat.setText("")
            } else {
                showBottomWarningBar(this@ChatActivity, getString(R.string.error_msg_not_sent))
            }
        }

    }

    /**
     * Cancels any history request still running by its tag, so its callback does not run against a
     * stopped screen.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_user_chat")
        super.onStop()
    }
}
