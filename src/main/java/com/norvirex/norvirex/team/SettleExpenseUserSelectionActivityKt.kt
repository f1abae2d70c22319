/*
 * Shows the users an expense is split among and lets the user pick some of them, then either sends
 * each picked user a chat reminder or passes the expense on to a settle screen. onCreate reads the
 * intent first, then wires the list clicks and the button, then fetches the users. The fetched
 * list is shared state: the adapter gets the same instance, and validate, getPlayersName and
 * getRequest read its isSelected flags to decide what to do. A RESULT_OK from the settle screen,
 * or a successful reminder call, closes this screen with RESULT_OK. Pending calls are cancelled by
 * tag in onStop and onDestroy.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.convertDp2Pixels
import com.norvirex.android.util.Utils.getConversationId
import com.norvirex.android.util.Utils.getMyIpAddress
import com.norvirex.android.util.Utils.hideProgress
import com.norvirex.android.util.Utils.showProgress
import com.norvirex.android.util.Utils.showToast
import com.norvirex.android.util.Utils.udid
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class SettleExpenseUserSelectionActivityKt : BaseActivity() {

    private lateinit var binding: ActivityListBinding

    /**
     * Stays null until a fetch returns a non-empty array, so the item-click handler can only run
     * once it has been built.
     */
    private var expenseUsersAdapterKt: ExpenseUsersAdapterKt? = null
    private var expenseModel: ExpenseModel? = null
    /**
     * Read from the intent; it picks the title, the button label and what the button does.
     */
    private var isSendReminder = false
    /**
     * Replaced as a whole by each successful fetch and handed to the adapter as the same instance,
     * so selection flags set through the adapter are what the other methods read.
     */
    private var expenseUserList: ArrayList<ExpensePerUserModel> = ArrayList()
    private var teamName = ""
    /**
     * True while the user fetch is pending; onRestart uses it to fetch again if onStop cancelled
     * that fetch before a response arrived.
     */
    private var loadingUsers = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must run before the fetch, because the fetch reads expenseModel.expenseId; without the
        // "expenseData" extra the request is sent with -1.
        initData()
        bindWidgetEventHandler()
        getExpenseSplitUsersDetails()

        try {
            FirebaseHelper.getInstance(this).logEvent("settle_payment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Skips clicks while the list is empty and positions below zero, such as -1 for a
                // row that has no adapter position.
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0) {
                        val player: ExpensePerUserModel =
                            expenseUsersAdapterKt!!.data[position]
                        expenseUsersAdapterKt?.setOnItemClick(position, player)
                        // The button appears only while the adapter reports at least one selected
                        // player and hides again when the last one is cleared.
                        binding.btnAddTeam.visibility = if (expenseUsersAdapterKt?.selectedPlayers?.isNotEmpty() ==
                            true)View.VISIBLE else View.GONE
                    }
                }
            }
        })

        binding.btnAddTeam.setOnClickListener {
            // Checks the selection again on click; when nothing is selected, an error bar is shown
            // instead.
            if (validate()) {
                if (isSendReminder) {
                    sendReminderConfirmation()
                } else {
                    var intent = Intent(this, SettleExpenseActivityKt::class.java)
                    // Attaches the whole fetched list, unselected entries included, so the next
                    // screen sees every user with its isSelected flag.
                    expenseModel?.splitUsers = expenseUserList
                    intent.putExtra("expenseData", expenseModel)
                    settleExpenseResult.launch(intent)
                    Utils.activityChangeAnimationSlide(this, true)
                    try {
                        FirebaseHelper.getInstance(this).logEvent("settle_payment_next_step")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                showBottomErrorBar(this, getString(R.string.err_settle_up_minimum_user_select))
            }
        }
    }

    /**
     * Registered in a property initializer so that it exists before the activity starts, which the
     * Activity Result API requires. Only RESULT_OK is passed up; any other result leaves this
     * screen open.
     */
    private val settleExpenseResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }


    private fun sendReminderConfirmation() {
        // Only the dialog's btnAction sends the reminders; clicks on other views do nothing in
        // this listener.
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnAction -> {
                    sendMultipleMessages(getRequest())
                }
            }
        }

        Utils.showAlertNew(
            this,
            getString(R.string.send_reminder),
            getString(R.string.send_reminder_confirmation, getPlayersName()),
            getString(R.string.send_reminder_confirmation_note),
            true,
            3,
            getString(R.string.btn_remind),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * Joins the names of selected users with ", " in list order. For example, selected users A and
     * C with B unselected give "A, C". The result is empty when nothing is selected.
     */
    private fun getPlayersName(): String {
        var name = ""
        expenseUserList.forEach {

            if (it.isSelected) {
                if (name.isEmpty()) {
                    name = it.splitUserName.toString()
                } else {
                    name += ", " + it.splitUserName
                }
            }
        }
        return name
    }


    /**
     * Builds one message object per selected user under "messages", so three selected users give a
     * batch of three messages in a single request.
     */
    private fun getRequest(): JsonObject {
        val request = JsonObject()
        val jsonArray = JsonArray()
        expenseUserList.forEach {
            if (it.isSelected) {
                val jsonObject = JsonObject()
                // A null splitUserId becomes 0, so the conversation id is then worked out from 0
                // and the current user's id.
                val conversationId: Long = getConversationId(
                    it.splitUserId?.toLong() ?: 0L,
                    NorviRex.getApp().currentUser.userId
                )

                jsonObject.addProperty("conversation_id", conversationId)

                jsonObject.addProperty("deviceId", udid(this))
                jsonObject.addProperty("from_id", NorviRex.getApp().currentUser.userId)
                jsonObject.addProperty("ipAddress", getMyIpAddress(true))

                // Currency string, one space, then the split amount as stored on the model.
                val amount =
                    NorviRex.getApp().database.currentUserCurrency + " " + it.splitUserAmount
                val reminderMessage =
                    getString(R.string.send_reminder_message, it.splitUserName, amount, teamName)
                jsonObject.addProperty("text", reminderMessage)
                jsonObject.addProperty("to_id", it.splitUserId)
                jsonObject.addProperty(
                    "topic",
                    NorviRex.getApp().topicChatConversation + conversationId
                )
                jsonArray.add(jsonObject)
            }
        }

        request.add("messages", jsonArray)

        // Logged while the request is being built, that is when the user confirms, before it is
        // known whether sending succeeds.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent("send_reminder")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return request
    }

    private fun sendMultipleMessages(request: JsonObject) {
        Logger.d("sendMultipleMessages request $request")
        // The progress dialog is hidden first in the callback, on both the error path and the
        // success path.
        val showProgressBar = showProgress(this, true)
        ApiCallManager.enqueue(
            "add_player_to_team",
            NorviRex.apiClient.sendMultipleMessages(
                udid(this),
                NorviRex.getApp().accessToken,
                request
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    hideProgress(showProgressBar)
                    if (err != null) {
                        Logger.d("sendMultipleMessages err $err")
                        showBottomErrorBar(this@SettleExpenseUserSelectionActivityKt, err.message)
                        // On error the screen stays open with the selection unchanged, so the user
                        // can try again.
                        return
                    }
                    val json = response?.jsonObject
                    Logger.d("sendMultipleMessages response $json")
                    try {
                        showToast(
                            this@SettleExpenseUserSelectionActivityKt,
                            json?.optString("message"),
                            2,
                            true
                        )
                        // finish() only schedules the close, so the lines after it still run and
                        // the timestamp is saved.
                        setResult(RESULT_OK)
                        finish()

                        // Remember when a reminder was last sent for this expense
                        PreferenceUtil.getInstance(
                            this@SettleExpenseUserSelectionActivityKt,
                            AppConstants.APP_PREF
                        )
                            .putLong(
                                "key_last_cric_pay_send_reminder_time${expenseModel?.expenseId}",
                                System.currentTimeMillis()
                            )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Returns true as soon as the first selected user is found; an empty list gives false.
     */
    private fun validate(): Boolean {
        expenseUserList.forEach {

            if (it.isSelected) {
                return true
            }
        }
        return false
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow goes through the same slide-out close as the back key; the super result is
        // still returned for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        // Replaces the default back handling with Utils.finishActivitySlide; super.onBackPressed
        // is not called.
        Utils.finishActivitySlide(this)
    }

    private fun initData() {

        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("isSendReminder")) {
                // Falls back to false when the extras bundle is missing.
                isSendReminder = intent.extras?.getBoolean("isSendReminder") ?: false
            }
            if (intent.hasExtra("expenseData")) {
                expenseModel = intent.extras!!.get("expenseData") as ExpenseModel?

                var title = if (isSendReminder) {
                    getString(R.string.select_player)
                } else {
                    "${getString(R.string.settle)} ${expenseModel?.expenseTitle}"
                }
                setTitle(title)
            }
            if (intent.hasExtra("team_name")) {
                teamName = intent.extras!!.getString("team_name") as String
            }
        }

        binding.lnrMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A padding of 4 dp, converted to pixels, is applied equally to all four sides of the
        // list.
        val paddingValue = convertDp2Pixels(this, 4)
        binding.rvList.setPadding(
            paddingValue,
            paddingValue,
            paddingValue,
            paddingValue
        )
        // The label matches the action the click handler takes: a send-reminder label in reminder
        // mode, next otherwise.
        binding.btnAddTeam.text = when {
            isSendReminder -> {
                getString(R.string.send_reminder)
            }
            else -> {
                getString(R.string.next)
            }
        }
    }

    private fun getExpenseSplitUsersDetails() {
        loadingUsers = true
        ApiCallManager.enqueue(
            "getExpenseSplitUsersDetails", NorviRex.apiClient.getExpenseSplitUsersDetails(
                udid(this),
                NorviRex.getApp().accessToken,
                expenseModel?.expenseId ?: -1
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    loadingUsers = false
                    // Loading ends and the progress bar hides whatever the outcome; on error the
                    // call is only logged and the views stay as they were.
                    binding.progressBar.visibility = GONE

                    if (error != null) {
                        Logger.d("getExpenseSplitUsersDetails err $error")
                        return
                    }
                    Logger.d("getExpenseSplitUsersDetails JSON $result")

                    try {
                        val json = result!!.jsonArray
                        // A null or empty array keeps the previous list and adapter; the size
                        // check below then decides whether the empty view is shown.
                        if (json != null && json.length() > 0) {
                            val gson = Gson()
                            // The TypeToken keeps the generic element type at runtime so that Gson
                            // builds ExpensePerUserModel objects rather than untyped maps.
                            val type = object : TypeToken<ArrayList<ExpensePerUserModel?>?>() {}.type
                            expenseUserList =
                                gson.fromJson(json.toString(), type)

                            // A new adapter is built for each successful load, so any selections
                            // made against the old list are dropped.
                            expenseUsersAdapterKt = ExpenseUsersAdapterKt(
                                R.layout.raw_expense_user_list_item,
                                expenseUserList
                            )
                            binding.rvList.adapter = expenseUsersAdapterKt
                        }

                        // For example, a first load that returns no rows leaves the list at size 0
                        // and shows the empty message.
                        if (expenseUserList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.error_book_ground))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onRestart() {
        super.onRestart()
        // Fetches again only when the last fetch never got a response, so returning to the screen
        // after a completed load keeps the current selections.
        if (loadingUsers) getExpenseSplitUsersDetails()
    }

    /**
     * Pending calls are cancelled by tag when the screen stops; onRestart fetches the players
     * again if their fetch was cancelled. The reminder call is enqueued under the tag
     * "add_player_to_team" and is cancelled when the screen is destroyed.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getExpenseSplitUsersDetails")
        ApiCallManager.cancelCall("sendMultipleMessages")
        super.onStop()
    }

    override fun onDestroy() {
        ApiCallManager.cancelCall("add_player_to_team")
        super.onDestroy()
    }

    /**
     * true shows the empty view with the given message and hides the data layout; false does the
     * reverse and ignores the message.
     */
    private fun emptyViewVisibility(isEmptyView: Boolean, message: String) {
        try {
            when {
                !isEmptyView -> {
                    binding.viewEmpty.root.visibility = GONE
                    binding.lnrViewData.visibility = VISIBLE
                }
                else -> {
                    binding.viewEmpty.root.visibility = VISIBLE
                    binding.lnrViewData.visibility = GONE

                    binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                    binding.viewEmpty.tvTitle.text = message

                    binding.viewEmpty.tvDetail.visibility = GONE
                    binding.viewEmpty.btnAction.text = getString(R.string.create_expense)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
