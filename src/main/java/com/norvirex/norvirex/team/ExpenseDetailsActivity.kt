/*
 * Shows one team expense fetched from the server by its id and lets the viewer act on it according
 * to their role. The expense id, team id and team name come from the launching intent, then
 * getExpenseDetailById loads the expense into expenseModel and rebuilds the totals, notes,
 * buttons, per-person list and options menu from it. Edit, settle and reminder screens all return
 * through one result launcher, which re-fetches the expense and marks the screen as changed.
 * Delete and unsettle go to the server after a confirmation dialog, and a one-time guided hint
 * points at a settled row the payer can unsettle.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityExpenseDetailsBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel
import com.norvirex.norvirex.model.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Every role check here compares the signed-in user's id with the expense's adder id, payer id or
 * a split row's user id, so all of them depend on expenseModel having been loaded first.
 */
class ExpenseDetailsActivityKt : BaseActivity() {

    var currentUser: User? = null
    /**
     * Stays 0 when the intent has no "expenseId" extra, and that 0 is then sent to the fetch,
     * delete and unsettle calls.
     */
    var expenseId: Int = 0
    var teamId: Int = 0
    var teamName: String = ""
    /**
     * Set after any successful edit, settle, reminder or unsettle, so that going back reports
     * RESULT_OK to the screen that opened this one.
     */
    var isUpdate = false
    /**
     * Null until the first fetch succeeds and replaced on every re-fetch; the click handlers, menu
     * checks and chat message all read the latest copy.
     */
    var expenseModel: ExpenseModel? = null

    /**
     * One launcher serves the edit, settle and send-reminder screens, so any of them returning
     * RESULT_OK re-fetches the expense and redraws everything from the new data.
     */
    val editExpenseResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                Logger.d("editExpenseResult success")
                isUpdate = true
                getExpenseDetailById()
            }
        }

    /**
     * Kept so a hint that is already open can be hidden before a new one is built, for example
     * when the guide language changes.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    lateinit var binding: ActivityExpenseDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityExpenseDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.cric_pay)
        // Removes the shadow under the ActionBar
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
        bindWidgetEventHandler()
        // The fetch runs last, after the extras have set expenseId and the listeners are attached,
        // because those listeners read the model the fetch fills in.
        getExpenseDetailById()
    }

    fun bindWidgetEventHandler() {

        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // A row tap acts only when that split user has settled and the viewer is the
                // payer, and then it asks for confirmation before unsettling that row.
                if (adapter != null && adapter.data.isNotEmpty() && position >= 0) {
                    // The adapter was given the model's own split list after sorting it in place,
                    // so the adapter position indexes the same order here.
                    val splitUser = expenseModel?.splitUsers!![position]
                    val isSettled = splitUser.isSettleUp == 1
                    val canUnSettleExpense =
                        isSettled && expenseModel?.let { currentUser?.userId!! == it.paidByUsersIds } == true
                    if (canUnSettleExpense) {
                        unSettleExpenseConfirmation(splitUser)
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only the pay button inside a row reacts; that row's share is written into the
                // model's amountPayable before the model is passed to the QR screen.
                if (adapter != null && view?.id == R.id.btnPay) {
                    val intent = Intent(this@ExpenseDetailsActivityKt, ViewCricPayUpiQRActivityKt::class.java)
                    val splitUser = expenseModel?.splitUsers!![position]
                    // This changes the model this screen holds, so later uses of expenseModel see
                    // the amount of the row whose pay button was tapped last.
                    expenseModel?.amountPayable = splitUser.splitUserAmount
                    intent.putExtra("expenseData", expenseModel)
                    startActivity(intent)
                    overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)

                    try {
                        FirebaseHelper.getInstance(this@ExpenseDetailsActivityKt).logEvent("team_pay_qr_visit")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        })

        // Launched through the shared launcher so that a completed settlement triggers a re-fetch
        // on return.
        binding.btnSettleExpense.setOnClickListener {
            val intent = Intent(this@ExpenseDetailsActivityKt, SettleExpenseUserSelectionActivityKt::class.java)
            intent.putExtra("expenseData", expenseModel)
            editExpenseResult.launch(intent)
            Utils.activityChangeAnimationSlide(this@ExpenseDetailsActivityKt, true)
        }

        binding.btnSendReminder.setOnClickListener {
            // The same selection screen runs in reminder mode, and the team name is passed along
            // for the reminder text.
            val intent = Intent(this@ExpenseDetailsActivityKt, SettleExpenseUserSelectionActivityKt::class.java).apply {
                putExtra("isSendReminder", true)
                putExtra("expenseData", expenseModel)
                putExtra("team_name", teamName)
            }
            editExpenseResult.launch(intent)
            Utils.activityChangeAnimationSlide(this@ExpenseDetailsActivityKt, true)
        }

        binding.btnSendMessage.setOnClickListener {
            val intent = Intent(this@ExpenseDetailsActivityKt, ChatActivity::class.java)
            // The chat opens with the payer's user id as the other party.
            intent.putExtra("playerId", expenseModel?.paidByUsersIds)

            // tells the chat screen which feature opened it
            intent.putExtra("isFromSource", "cric_pay")

            // The prefilled text uses the first split row, which after the sort in
            // getExpenseDetailById is the viewer's own row when they are in the split; for example
            // an amount of 250, title Turf and team Tigers give "250 (Turf) for Tigers" as the
            // second format argument.
            if (!expenseModel?.splitUsers.isNullOrEmpty()) {
                intent.putExtra(
                    "extra_message",
                    getString(
                        R.string.default_chat_message_to_payer,
                        expenseModel?.paidByUsers,
                        expenseModel?.splitUsers?.get(0)?.splitUserAmount.toString() + " (" + expenseModel?.expenseTitle + ") for " + teamName
                    )
                )

            }
            startActivity(intent)
        }

        // Shown only to the payer of an unsettled expense that has a payer UPI id; this opens the
        // QR screen with the whole expense rather than a single share.
        binding.btnCollect.setOnClickListener {
            val intent = Intent(this@ExpenseDetailsActivityKt, ViewCricPayUpiQRActivityKt::class.java)
            intent.putExtra("expenseData", expenseModel)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)

            try {
                FirebaseHelper.getInstance(this@ExpenseDetailsActivityKt).logEvent("team_collect_qr_visit")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Runs again each time invalidateOptionsMenu is called after a fetch, so both items reflect
     * the newest model.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_expense_details, menu)
        val editExpense = menu.findItem(R.id.action_edit)
        val deleteExpense = menu.findItem(R.id.action_delete)
        editExpense.isVisible = checkCanEditExpense()

        // Delete is offered to whoever added the expense or whoever paid it, even after some
        // shares are settled, unlike edit.
        deleteExpense.isVisible = currentUser?.userId == expenseModel?.addedByUserId || (expenseModel?.let {
            currentUser?.userId!! == it.paidByUsersIds
        }) == true

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns false with no model, with a null or empty split list, or as soon as any split row is
     * settled; only then does it check whether the viewer added or paid for the expense.
     */
    fun checkCanEditExpense(): Boolean {
        expenseModel?.let { expenseModel ->
            expenseModel.splitUsers?.let {
                if (it.isNotEmpty()) {
                    for (user in it) {
                        if (user.isSettleUp == 1) {
                            return false
                        }
                    }
                } else {
                    return false
                }
            } ?: return false

            return currentUser?.userId == expenseModel.addedByUserId || currentUser?.userId!! == expenseModel.paidByUsersIds
        }

        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The edit screen gets the team id and the current model, and a RESULT_OK from it
        // re-fetches the expense through the shared launcher.
        val i = item.itemId
        if (i == android.R.id.home) {
            onBackPressed()
        } else if (i == R.id.action_edit) {
            val intent = Intent(this@ExpenseDetailsActivityKt, AddTeamExpenseActivityKt::class.java)
            intent.putExtra("teamId", teamId)
            intent.putExtra("expenseData", expenseModel)
            editExpenseResult.launch(intent)
            Utils.activityChangeAnimationSlide(this@ExpenseDetailsActivityKt, true)

            try {
                FirebaseHelper.getInstance(this@ExpenseDetailsActivityKt).logEvent("edit_expense")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (i == R.id.action_delete) {
            deleteExpenseConfirmation()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * RESULT_OK is set only when something changed, and the slide transition closes the screen.
     */
    override fun onBackPressed() {
        if (isUpdate)
            setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Only the dialog's action button starts the delete; any other button just closes the dialog.
     */
    fun deleteExpenseConfirmation() {
        Utils.showAlertNew(
            this,
            getString(R.string.delete_expense),
            getString(R.string.alert_msg_confirmed_delete_expense),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            View.OnClickListener { view: View ->
                if (view.id == R.id.btnAction) {
                    deleteSchedule()
                }
            }, false
        )
    }

    /**
     * The message names the split user whose settlement would be removed, and only the action
     * button goes on to the server call.
     */
    fun unSettleExpenseConfirmation(expensePerUserModel: ExpensePerUserModel?) {
        Utils.showAlertNew(
            this,
            getString(R.string.unsettle_expense),
            getString(R.string.alert_msg_confirmed_unsettle_payment, expensePerUserModel?.splitUserName),
            "",
            true,
            1,
            getString(R.string.btn_remove),
            getString(R.string.btn_cancel),
            View.OnClickListener { view: View ->
                if (view.id == R.id.btnAction) {
                    unsettleExpense(expensePerUserModel)
                }
            }, false
        )
    }

    /**
     * Deletes the expense by expenseId; on success the screen reports RESULT_OK and closes at
     * once, so there is no re-fetch.
     */
    fun deleteSchedule() {
        val call = NorviRex.apiClient.deleteExpense(
            Utils.udid(
                this@ExpenseDetailsActivityKt
            ),
            NorviRex.getApp().accessToken, expenseId
        )
        val pd = Utils.showProgress(this@ExpenseDetailsActivityKt, true)
        ApiCallManager.enqueue("deleteExpense", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before the error check so that it closes on both
                // success and failure.
                Utils.hideProgress(pd)

                try {
                    if (err != null) {
                        Logger.d("deleteExpense err $err")
                        showBottomErrorBar(this@ExpenseDetailsActivityKt, err.message)
                        return
                    } else {
                        Logger.d("deleteExpense response" + response?.jsonObject)
                        setResult(RESULT_OK)
                        finish()

                        try {
                            FirebaseHelper.getInstance(this@ExpenseDetailsActivityKt).logEvent("delete_expense")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Sends the split row's mapping id, or -1 when no row is given, together with the expense id.
     */
    fun unsettleExpense(expensePerUserModel: ExpensePerUserModel?) {
        val call = NorviRex.apiClient.unsettleExpense(
            Utils.udid(
                this@ExpenseDetailsActivityKt
            ),
            NorviRex.getApp().accessToken, expensePerUserModel?.expensePlayerMappingId ?: -1, expenseId
        )
        val pd = Utils.showProgress(this@ExpenseDetailsActivityKt, true)
        ApiCallManager.enqueue("deleteExpense", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pd)

                try {
                    if (err != null) {
                        Logger.d("deleteExpense err $err")
                        showBottomErrorBar(this@ExpenseDetailsActivityKt, err.message)
                        return
                    } else {
                        Logger.d("deleteExpense response" + response?.jsonObject)

                        // The success bar shows the server's "message" field, or an empty text
                        // when the response has none.
                        showBottomSuccessBar(
                            this@ExpenseDetailsActivityKt,
                            response?.jsonObject?.optString("message") ?: ""
                        )
                        // A re-fetch redraws the list with the row unsettled, and isUpdate makes
                        // going back report the change.
                        getExpenseDetailById()
                        isUpdate = true
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }


            }

        })
    }

    /**
     * Each extra is read only if present, so a missing key leaves that field at its default; a
     * "team_name" extra that is present but null fails on the non-null assertion.
     */
    fun initData() {
        currentUser = NorviRex.getApp().currentUser
        if (intent != null && intent.hasExtra("expenseId")) {
            val bundle = intent.extras
            expenseId = bundle!!.getInt("expenseId")
        }

        if (intent != null && intent.hasExtra("teamId")) {
            val bundle = intent.extras
            teamId = bundle!!.getInt("teamId")
        }

        if (intent != null && intent.hasExtra("team_name")) {
            val bundle = intent.extras
            teamName = bundle!!.getString("team_name")!!
        }
    }

    /**
     * The progress dialog stays until the response arrives, and the call is queued under a tag
     * that onDestroy uses to cancel it.
     */
    fun getExpenseDetailById() {
        val pd = Utils.showProgress(this@ExpenseDetailsActivityKt, true)

        val call: Call<JsonObject> = NorviRex.apiClient.getExpenseDetailById(
            Utils.udid(
                this@ExpenseDetailsActivityKt
            ), NorviRex.getApp().accessToken, expenseId
        )
        ApiCallManager.enqueue("getExpenseDetailById", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pd)

                try {
                    if (err != null) {
                        Logger.d("getExpenseDetailById err $err")
                        // On error the earlier model and views stay as they were, and the error
                        // message is shown to the user.
                        showBottomErrorBar(this@ExpenseDetailsActivityKt, err.message)
                        return
                    } else {
                        val objectJson = Gson()
                        // The payload's data field is cast to a JsonObject and turned back into a
                        // string so that Gson can map it onto ExpenseModel.
                        val gson = response?.data as JsonObject

                        Logger.d("getExpenseDetailById $gson")

                        expenseModel = objectJson.fromJson(gson.toString(), ExpenseModel::class.java)
                        title = expenseModel?.expenseTitle
                        binding.tvTotalExpense.text = "${NorviRex.getApp().database.currentUserCurrency} ${expenseModel?.totalExpense}"
                        binding.tvExpenseAddedByNote.text = getString(
                            R.string.expense_added_by_note, if (currentUser?.userId == expenseModel?.addedByUserId ) "you" else expenseModel?.addedByUserName, Utils.changeDateformate(expenseModel?.expenseDate,"yyyy-MM-dd'T'HH:mm:ss","EEE, dd-MM-yyyy") )

                        binding.tvExpensePaidByNote.text = getString(
                            R.string.expense_paid_by_note,
                            if (currentUser?.userId!! == expenseModel?.paidByUsersIds) "you" else expenseModel?.paidByUsers
                        )

                        // Settling is offered only to the payer, and only while the expense as a
                        // whole is not settled; collecting and reminders also depend on this.
                        val canSettleExpense =
                            expenseModel?.let { currentUser?.userId!! == it.paidByUsersIds } == true && expenseModel?.isSettleUp == 0
                        binding.btnSettleExpense.visibility = if (canSettleExpense) View.VISIBLE else View.GONE

                        val canCollectPayment = canSettleExpense && !expenseModel?.payerUpiId.isNullOrEmpty()
                        binding.btnCollect.visibility = if (canCollectPayment) View.VISIBLE else View.GONE

                        val sharedPreferences = PreferenceUtil.getInstance(this@ExpenseDetailsActivityKt, AppConstants.APP_PREF)
                        // The last reminder time is stored per expense by appending the expense id
                        // to the key; with nothing stored it is 0, so the time check below always
                        // passes.
                        val lastReminderTime = sharedPreferences.getLong(
                            "key_last_cric_pay_send_reminder_time" + "${expenseModel?.expenseId}",
                            0L
                        )
                        // reminders can be sent again one day after the last one
                        binding.btnSendReminder.visibility =
                            if (canSettleExpense && System.currentTimeMillis() > (lastReminderTime + 86400000)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        // The message button and its label both name the payer; it shows only for
                        // a viewer who is in the split, is not the payer and has not yet settled.
                        binding.btnSendMessage.visibility = if (checkCanSendMessageToPayer()) View.VISIBLE else View.GONE
                        binding.btnSendMessage.text = getString(R.string.message_name, expenseModel?.paidByUsers)


                        binding.tvNote.visibility = if (checkCanSendMessageToPayer()) View.VISIBLE else View.GONE

                        // Rows matching the current user move to the top; comparing false before
                        // true puts o1 first when only o1 is the current user, and the other rows
                        // keep their order.
                        val splitUsers = expenseModel?.splitUsers!!

                        if (splitUsers.size > 1) {
                            splitUsers.sortWith { o1, o2 ->
                                compareValues(
                                    o2.splitUserId == NorviRex.getApp().currentUser.userId,
                                    o1.splitUserId == NorviRex.getApp().currentUser.userId
                                )
                            }
                        }

                        binding.recyclerView.adapter = ExpensesPerPersonAdapterKt(R.layout.raw_expense_per_person_details, splitUsers, expenseModel)
                        binding.tvNote.text = getString(R.string.settled_payment_note, expenseModel?.paidByUsers)
                        // This assignment decides the note's final visibility: it is hidden for
                        // the payer and shown to everyone else.
                        binding.tvNote.visibility =
                            if (expenseModel?.let { currentUser?.userId!! == it.paidByUsersIds } == true) View.GONE else View.VISIBLE

                        // Rebuilds the menu so that edit and delete visibility is recomputed from
                        // the model just loaded.
                        invalidateOptionsMenu()

                        displayUnsettleExpenseHelp()

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns true only if some split row belongs to the current user, that user is not the payer,
     * and the row is still unsettled; an empty list gives false.
     */
    fun checkCanSendMessageToPayer(): Boolean {
        for (user in expenseModel?.splitUsers!!) {
            if (user.splitUserId == NorviRex.getApp().currentUser.userId && currentUser?.userId != expenseModel?.paidByUsersIds) {
                if (user.isSettleUp == 0) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroy() {
        // Only the detail fetch is cancelled, when the screen is destroyed, so a fetch still
        // running while it is stopped fills it in. Delete and unsettle calls keep running.
        ApiCallManager.cancelCall("getExpenseDetailById")
        super.onDestroy()
    }

    /**
     * The hint is shown at most once per install, controlled by a stored flag; the short delay
     * lets the list lay out its rows before they are looked up by position.
     */
    fun displayUnsettleExpenseHelp() {
        if (!PreferenceUtil.getInstance(this@ExpenseDetailsActivityKt, AppConstants.APP_PREF).getBoolean("pref_key_unsettle_expense_help", false)) {
            try {
                Handler().postDelayed({
                    // The hint only makes sense for the payer of an unsettled expense, which is
                    // when the settle button is visible.
                    if (expenseModel?.splitUsers.isNullOrEmpty() || binding.btnSettleExpense.visibility != View.VISIBLE)
                        return@postDelayed

                    // The first settled row that has a laid-out view gets the hint, and the search
                    // stops there; rows that are off screen are skipped.
                    expenseModel?.splitUsers!!.forEachIndexed { index, expensePerUserModel ->
                        if (expensePerUserModel.isSettleUp == 1) {
                            val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                            if (view != null) {
                                showUnsettleExpenseHelp(view)
                                return@postDelayed
                            }
                        }
                    }

                }, 100)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The flag is stored before the null check, so even a call with no view counts as having shown
     * the hint.
     */
    fun showUnsettleExpenseHelp(view: View?) {
        val sharedPreferences = PreferenceUtil.getInstance(this@ExpenseDetailsActivityKt, AppConstants.APP_PREF)
        sharedPreferences.putBoolean("pref_key_unsettle_expense_help", true)
        if (view == null) {
            return
        }

        // Tapping the language label changes the guide language and rebuilds the hint on the same
        // row, while tapping the highlighted row closes it.
        val showcaseListener = ShowcaseListener { locationId, showcaseView ->
            if (locationId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@ExpenseDetailsActivityKt)
                hideShowCase()
                showUnsettleExpenseHelp(view)
            } else if (locationId == view.id) {
                hideShowCase()
            }
        }

        // Any hint already open is hidden before a new builder replaces it, so two overlays never
        // stack.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this@ExpenseDetailsActivityKt, view)
        showcaseViewBuilder?.setShowcaseShape(1)!!
            .setTitle(Utils.getLocaleString(this@ExpenseDetailsActivityKt, R.string.unsettle))
            ?.setDescription(Utils.getLocaleString(this@ExpenseDetailsActivityKt, R.string.unsettle_expense_help))
            ?.setLanguage(Utils.getLocaleString(this@ExpenseDetailsActivityKt, R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            ?.setHideOnTargetClick(view.id, showcaseListener)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(this@ExpenseDetailsActivityKt, 0))


        showcaseViewBuilder?.show()
    }

    /**
     * Also called from the showcase listener when the user taps the target row or the language
     * label.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

}
