/*
 * Shows a team's expenses as a paged list and lets the user open, create, settle or pay for an
 * expense. On create it reads the team from the intent and asks the server whether creating
 * expenses is allowed; whatever the answer, it then loads the first page. getExpenseList fetches
 * pages of 12: its first success builds the adapter, and later answers either replace the rows on
 * a refresh or append them when paging. onLoadMoreRequested asks for the next page using page data
 * from the last response. The loading flags, baseResponse and pendingLoad are shared so that
 * onStop can cancel an unanswered load and onRestart can run it again.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Implements the adapter's load-more listener, so the list calls onLoadMoreRequested when it
 * scrolls near its end.
 */
class CricPayExpensesActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    //recyclerview
    var expensesAdapterKt: ExpensesAdapterKt? = null
    val REQ_ADD_EXPENSE = 1

    /**
     * The last successful list response. Its page data (hasPage, nextPage, datetime) decides what
     * the next page request sends and when load-more ends. It is overwritten only on success.
     */
    var baseResponse: BaseResponse? = null

    //data handle for paging
    var loadingData = false
    /**
     * Starts false and is cleared at the start of each load, then set true once a load answers.
     * Only the very first load, while it is still false, shows the full-screen progress bar.
     * onLoadMoreRequested also requires it to be true.
     */
    var loadmore = false

    /**
     * Set false when the create check errors and true on any answer without an error. It decides
     * whether btnAddTeam and the empty-view action button are shown.
     */
    var isAllowCreateExpense = false

    /**
     * The list load (or the create check before it) not yet answered; onStop cancels it and
     * onRestart runs it again, a first page as a refresh so that it replaces the rows.
     */
    private var pendingLoad: (() -> Unit)? = null

    lateinit var binding: ActivityListBinding

    /**
     * Stays 0 if the intent has no "teamId". It is sent with every server call and passed to the
     * child screens.
     */
    var teamId = 0
    /**
     * The activity's own copy of the rows, which the adapter is built on. Its size decides whether
     * the empty view is shown after each successful load. The first-load and refresh branches
     * refill it.
     */
    val expenseList = arrayListOf<ExpenseModel>()
    private var teamName = ""
    /**
     * The row whose child button was last clicked. The settle result reads its expenseId to reopen
     * that expense's details.
     */
    var expenseModel: ExpenseModel? = null

    /**
     * On RESULT_OK, logs every key and value in the returned extras. It reads data.extras with !!,
     * so an OK result with no extras throws.
     */
    private val upiIntentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            Logger.d(
                "upiIntentResult success"
            )

            val data = result.data
            val extras = data?.extras
            val keySet = extras!!.keySet()
            for (key in keySet) {
                Logger.i(key, " : " + extras[key])
                Logger.d("RESULT ---  " + key + " - " + extras[key])
            }
        }
    }

    /**
     * Shared by the create button, row taps and the settle follow-up. On RESULT_OK, if the result
     * carries "expenseId", it offers to notify the team. The id defaults to -1, which
     * sendExpenseNotification ignores.
     */
    private val addUpdateExpenseResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            Logger.d("addExpenseResult success")
            data?.let {
                if (data.hasExtra("expenseId")) {
                    val expenseId = data.extras!!.getInt("expenseId", -1)
                    val paidByName = data.extras!!.getString("paidByName", "")
                    showExpenseAddedSuccessMessage(expenseId, paidByName)
                }
            }
            // Any OK result reloads the first page as a refresh, so the rows are replaced, not
            // appended.
            getExpenseList(null, null, true)
        }
    }

    /**
     * After a settlement the list is refreshed, and the settled expense's details are opened. They
     * are opened through addUpdateExpenseResult, so a change made there refreshes the list again.
     */
    private val settleExpenseResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            Logger.d("settleExpenseResult success")
            getExpenseList(null, null, true)

            val intent = Intent(this, ExpenseDetailsActivityKt::class.java)
            intent.putExtra("expenseId", expenseModel?.expenseId)
            intent.putExtra("teamId", teamId)
            intent.putExtra("team_name", teamName)
            addUpdateExpenseResult.launch(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     * The order matters: initData must set teamId before checkForCreateExpenseEnableOrNot sends
     * it, and the handlers are bound before any rows arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.cric_pay)

        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initData()

        bindWidgetEventHandler()

        // Starts the load chain: the create check runs first, and its callback loads the first
        // page.
        checkForCreateExpenseEnableOrNot()
    }

    fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int,
            ) {
                // Skips taps when the adapter is null or empty or the position is negative. The
                // row itself is read from expensesAdapterKt, not from the adapter parameter.
                if (null != (adapter) && adapter.data.size > (0) && position >= 0) {
                    var model: ExpenseModel? =
                        expensesAdapterKt!!.data[position] as ExpenseModel?

                    val intent =
                        Intent(this@CricPayExpensesActivityKt, ExpenseDetailsActivityKt::class.java)
                    intent.putExtra("expenseId", model?.expenseId)
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("team_name", teamName)
                    addUpdateExpenseResult.launch(intent)
                    Utils.activityChangeAnimationSlide(this@CricPayExpensesActivityKt, true)
                }
            }

            // Handles the row's child buttons. The row is stored in expenseModel before branching,
            // so the settle result can use it later.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (expensesAdapterKt != null) {
                    expenseModel =
                        expensesAdapterKt!!.data[position] as ExpenseModel?
                    if (view!!.id == R.id.btnSettle) {
                        val intent = Intent(
                            this@CricPayExpensesActivityKt,
                            SettleExpenseUserSelectionActivityKt::class.java
                        )
                        intent.putExtra("expenseData", expenseModel)
                        settleExpenseResult.launch(intent)
                        Utils.activityChangeAnimationSlide(this@CricPayExpensesActivityKt, true)
                    } else if (view.id == R.id.btnPay) {
                        // The pay screen is started without a result launcher, so coming back from
                        // it does not reload the list.
                        var intent: Intent
                        intent = Intent(
                            this@CricPayExpensesActivityKt,
                            ViewCricPayUpiQRActivityKt::class.java
                        )
                        intent.putExtra("expenseData", expenseModel)
                        startActivity(intent)
                        overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
                        // An exception from analytics logging is printed and does not interrupt
                        // the navigation that has already started.
                        try {
                            FirebaseHelper.getInstance(this@CricPayExpensesActivityKt)
                                .logEvent("team_pay_qr_visit")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        // Opens the create screen with only the team id. Its OK result refreshes the list through
        // addUpdateExpenseResult.
        binding.btnAddTeam.setOnClickListener {
            val intent =
                Intent(this@CricPayExpensesActivityKt, AddTeamExpenseActivityKt::class.java)
            intent.putExtra("teamId", teamId)
            addUpdateExpenseResult.launch(intent)
            Utils.activityChangeAnimationSlide(this@CricPayExpensesActivityKt, true)

            try {
                FirebaseHelper.getInstance(this).logEvent("create_expense")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The empty view's action button reuses the create button's handler, so it sends the same
        // intent and logs the same event.
        binding.viewEmpty.btnAction.setOnClickListener {
            binding.btnAddTeam.callOnClick()
        }
    }

    /**
     * Returns the add/update launcher, so code outside the activity can start screens whose OK
     * result refreshes this list.
     */
    fun getAddUpdateExpenseResult(): ActivityResultLauncher<Intent> {
        return addUpdateExpenseResult
    }

    /**
     * Returns the settle launcher, which refreshes the list and then reopens the details of
     * expenseModel.
     */
    fun getSettleExpenseResult(): ActivityResultLauncher<Intent> {
        return settleExpenseResult
    }

    /**
     * Builds a success alert with paidByName inserted into the message. Only a click on btnAction
     * sends the notification; the other button does nothing here.
     */
    fun showExpenseAddedSuccessMessage(expenseId: Int, paidByName: String) {
        Utils.showAlertNew(this@CricPayExpensesActivityKt,
            getString(R.string.title_success),
            getString(R.string.msg_expense_added_successfully, paidByName),
            "",
            true,
            2,
            getString(R.string.yes_notify_them),
            getString(R.string.no_its_fine),
            { view: View ->
                val id = view.id
                if (id == R.id.btnAction) {
                    sendExpenseNotification(expenseId)
                }
            }, false)
    }

    /**
     * Ignores negative ids, such as the -1 default from the add result. For example, teamId 7 and
     * expenseId 42 post {"team_id":7,"expense_id":42}. A progress dialog stays up until the call
     * answers.
     */
    fun sendExpenseNotification(expenseId: Int) {
        if (expenseId < 0) {
            return
        }

        val jsonObject = JsonObject()

        jsonObject.addProperty("team_id", teamId)
        jsonObject.addProperty("expense_id", expenseId)

        Logger.d(
            "sendExpenseNotification request " + jsonObject
        )

        val call = NorviRex.apiClient.sendExpenseNotification(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )

        val dialog = Utils.showProgress(this@CricPayExpensesActivityKt, true)
        ApiCallManager.enqueue("sendExpenseNotification", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d(
                        "sendExpenseNotification err " + err
                    )
                    // Errors are shown in a bottom bar with the server's message, and the method
                    // returns before any success handling.
                    showBottomErrorBar(this@CricPayExpensesActivityKt, err.message)
                    return
                }

                try {
                    Logger.d(
                        "sendExpenseNotification response" + response?.jsonObject
                    )

                    // org.json's optString returns an empty string when the key is missing, so the
                    // success bar can show empty text. A null response leaves message null, and
                    // nothing is shown.
                    val message = response?.jsonObject?.optString(
                        "message"
                    )
                    message?.let {
                        showBottomSuccessBar(this@CricPayExpensesActivityKt, message)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The home arrow goes through onBackPressed, so the nudge and the analytics event apply to it
     * too. super's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super.onBackPressed is not called. The screen closes either through finishActivitySlide or
     * through a button in the nudge dialog.
     */
    override fun onBackPressed() {
        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        } else {
            Utils.finishActivitySlide(this)
        }

        try {
            // Logged whether or not the nudge is shown.
            FirebaseHelper.getInstance(this).logEvent("cricpay_back", "screenname", localClassName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both buttons finish the activity. "Not now" also stores the current time under
     * key_last_notification_dialog_nudge_time in APP_PREF.
     */
    fun showNotificationEnableNudge() {
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(
                        this, AppConstants.APP_PREF
                    ).putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
                    finish()
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                    finish()

                    try {
                        FirebaseHelper.getInstance(this).logEvent("turn_on_noti_cric_pay")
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
            getString(R.string.cric_pay_notification_nudge_msg),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     * Reads the team id and name from the intent; if a key is missing, the field keeps its
     * default. The create button is made visible here, and getExpenseList later hides it unless
     * creation is allowed.
     */
    fun initData() {
        if (intent != null) {
            if (intent.hasExtra("teamId"))
                teamId = intent.extras!!.getInt("teamId")
            if (intent.hasExtra("team_name"))
                teamName = intent.extras!!.getString("team_name") as String
        }
        binding.rvList.setPadding(0, 0, 0, 0)
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.create_expense)
        binding.lnrMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Shows a progress dialog, then loads the first page whatever the answer. Any error counts as
     * not allowed, and any other answer counts as allowed.
     */
    fun checkForCreateExpenseEnableOrNot() {
        val dialog = Utils.showProgress(this@CricPayExpensesActivityKt, true)
        // If this call is cancelled in onStop, onRestart first hides this call's dialog and then
        // reruns the check, which shows a new dialog.
        pendingLoad = { Utils.hideProgress(dialog); checkForCreateExpenseEnableOrNot() }
        val call = NorviRex.apiClient.checkForCreateExpenseEnableOrNot(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            teamId
        )
        ApiCallManager.enqueue("checkForCreateExpenseEnableOrNot", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("checkForCreateExpenseEnableOrNot err $err")
                    isAllowCreateExpense = false
                    // isRefresh is false because no adapter exists yet, so the first-load branch
                    // builds it.
                    getExpenseList(null, null, false)
                    return
                }

                try {
                    Logger.d("checkForCreateExpenseEnableOrNot $response")
                    isAllowCreateExpense = true
                    getExpenseList(null, null, false)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getExpenseList(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // Reapplied on every load, so the create button always follows the latest create check.
        binding.btnAddTeam.visibility = if (isAllowCreateExpense) View.VISIBLE else View.GONE
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        // The rerun asks for the same page. A first-page request is forced to be a refresh so its
        // rows replace the current ones. For example, (null, null, false) reruns as (null, null,
        // true), while (3, T, false) reruns unchanged.
        pendingLoad = { getExpenseList(page, datetime, isRefresh || page == null) }
        // Page and datetime are null for the first page; 12 is the page size sent to the server.
        val call = NorviRex.apiClient.getExpenseList(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            teamId,
            page,
            datetime,
            12
        )

        ApiCallManager.enqueue("getExpenseList", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Cleared on any answer, so onRestart reruns only a load that never answered.
                pendingLoad = null
                binding.progressBar.visibility = View.GONE
                // On error the flags are reset so the user can retry, the adapter shows load-more
                // failure, and the empty view shows the server message only if there are no rows.
                if (err != null) {
                    loadmore = true
                    loadingData = false

                    if (expensesAdapterKt != null) {
                        expensesAdapterKt?.loadMoreFail()
                    }
                    Logger.d("getExpenseList err $err")
                    if (expensesAdapterKt?.data.isNullOrEmpty()) {
                        emptyViewVisibility(true, err.message)
                    }
                    return
                }
                baseResponse = response
                Logger.d("getExpenseList JSON $response")
                try {
                    // A null or empty array leaves an empty list, which leads to the empty view.
                    val dataArray = response!!.jsonArray
                    var expenseList: ArrayList<ExpenseModel> = arrayListOf()

                    if (dataArray != null && dataArray.length() > 0) {
                        val gson = Gson()
                        val listType = object : TypeToken<ArrayList<ExpenseModel>>() {}.type
                        expenseList = gson.fromJson(dataArray.toString(), listType)
                    }

                    // The first successful answer builds the adapter on the field list and
                    // registers this activity as its load-more listener. If the response has no
                    // page data, load-more is ended at once.
                    if (expensesAdapterKt == null) {
                        this@CricPayExpensesActivityKt.expenseList.clear()
                        this@CricPayExpensesActivityKt.expenseList.addAll(expenseList)
                        val linearLayoutManager =
                            LinearLayoutManager(this@CricPayExpensesActivityKt,
                                LinearLayoutManager.VERTICAL,
                                false)
                        binding.rvList.layoutManager = linearLayoutManager
                        expensesAdapterKt = ExpensesAdapterKt(
                            R.layout.raw_expense_list_item,
                            this@CricPayExpensesActivityKt.expenseList)
                        expensesAdapterKt?.setEnableLoadMore(true)
                        binding.rvList.adapter = expensesAdapterKt
                        expensesAdapterKt!!.setOnLoadMoreListener(this@CricPayExpensesActivityKt,
                            binding.rvList)
                        if (baseResponse != null && !baseResponse!!.hasPage()) {
                            expensesAdapterKt!!.loadMoreEnd(true)
                        }
                    } else {
                        //data refreshed, so remove all data from list
                        if (isRefresh) {
                            expensesAdapterKt?.data?.clear()
                            this@CricPayExpensesActivityKt.expenseList.clear()
                            this@CricPayExpensesActivityKt.expenseList.addAll(expenseList)
                            expensesAdapterKt?.setNewData(expenseList)
                            expensesAdapterKt?.setEnableLoadMore(true)
                        } else { //list pagination required
                            expensesAdapterKt?.addData(expenseList)
                            expensesAdapterKt?.loadMoreComplete()
                        }

                        if (baseResponse != null) {
                            if (baseResponse!!.hasPage()) {
                                // A nextPage of 0 is treated as the last page, so load-more ends.
                                if (baseResponse!!.page.nextPage == 0L) {
                                    expensesAdapterKt?.loadMoreEnd(true)
                                }
                            }
                        }
                    }
                    loadmore = true
                    loadingData = false
                    // The empty view is shown when the field list has no rows, and hidden
                    // otherwise.
                    if (this@CricPayExpensesActivityKt.expenseList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground))
                    } else {
                        emptyViewVisibility(false, "")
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
     * The pending load is cleared before it runs, so the rerun can set its own pendingLoad.
     * Without a pending load nothing is reloaded.
     */
    override fun onRestart() {
        super.onRestart()
        pendingLoad?.let {
            pendingLoad = null
            it()
        }
    }

    override fun onStop() {
        // Only the two list-loading calls are cancelled by tag when the screen stops, and onRestart
        // runs a cancelled one again. A pending sendExpenseNotification call keeps running.
        ApiCallManager.cancelCall("getExpenseList")
        ApiCallManager.cancelCall("checkForCreateExpenseEnableOrNot")
        super.onStop()
    }

    /**
     * Requests the next page only when no load is in flight, a previous load has answered, and the
     * last response reports a next page. For example, nextPage 2 and datetime T lead to
     * getExpenseList(2, T, false). Otherwise, once a load has answered, load-more is ended; while
     * a load is in flight nothing happens.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && (baseResponse != null && baseResponse?.hasPage() == true && baseResponse?.page?.hasNextPage() == true)) {
            getExpenseList(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
        } else if (loadmore) {
            expensesAdapterKt?.loadMoreEnd(true)
        }
    }

    /**
     * Switches between the empty view and the data container. The empty view shows the image and
     * the given message, hides the detail text, and shows the action button only if creation is
     * allowed. Exceptions are printed.
     */
    fun emptyViewVisibility(isEmptyView: Boolean, message: String) {
        try {
            if (!isEmptyView) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.lnrViewData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.lnrViewData.visibility = View.GONE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                binding.viewEmpty.tvTitle.text = message
                binding.viewEmpty.tvDetail.visibility = View.GONE
                binding.viewEmpty.btnAction.visibility =
                    if (isAllowCreateExpense) View.VISIBLE else View.GONE
                binding.viewEmpty.btnAction.text = getString(R.string.create_expense)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
