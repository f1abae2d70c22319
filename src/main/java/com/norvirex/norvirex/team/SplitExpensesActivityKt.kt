/*
 * Lets the user choose which team players share an expense and whether it is split equally or by
 * typed amounts, then sends a create or update request. onCreate inflates the layout, then
 * initIntentData reads the expense details and player list from the launching intent and builds
 * the adapter, pre-selecting players when an existing expense is passed. bindWidgetEventHandler
 * then wires row taps, the split spinner, the search box and the select-all toggle, all of which
 * change the adapter's selectedPlayers and isAllSelected. The submit button runs validate,
 * getRequest and createExpense in that order, and a successful response returns the expense id to
 * the caller and finishes the screen.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.round
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySplitExpenseBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.ExpensePerUserModel
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONException

/**
 * Holds the expense fields copied from the intent plus the team players shown in the list; the
 * adapter owns the current selection and per-person amounts.
 */
class SplitExpensesActivityKt : BaseActivity() {
    private lateinit var binding: ActivitySplitExpenseBinding
    /**
     * Total expense amount; it is handed to the adapter and compared against the sum of typed
     * amounts when splitting unequally.
     */
    private var amount: Double = 0.0
    private var teamId: Int = 0
    private var paidById: Int = 0
    private var playerList: ArrayList<TeamPlayers> = arrayListOf()
    private var splitExpensesAdapterKt: SplitExpensesAdapterKt? = null
    private var expendseTitle = ""
    private var description = ""
    private var vpa = ""
    private var date = ""
    /**
     * Tracks whether every player in playerList is selected; the select-all button flips it and
     * row taps recompute it.
     */
    var isAllSelected = false
    /**
     * Set only when an existing expense is passed in, which switches the screen to update mode and
     * supplies the expense_id sent to the server.
     */
    private var expenseModel: ExpenseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySplitExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initIntentData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Only taps on the checkbox, logo, name or last-match views toggle a player; other
                // child views are ignored.
                if (view != null && (view.id == R.id.cbFilterCheck || view.id == R.id.imgPlayerLogo || view.id == R.id.tvPlayerName || view.id == R.id.tvLastMatchPlayed)) {
                    // position indexes the adapter's current data, which may be the
                    // search-filtered list rather than playerList.
                    val player = splitExpensesAdapterKt!!.data[position] as TeamPlayers
                    splitExpensesAdapterKt?.setOnItemClick(position, player)
                    // All-selected is decided by comparing counts, e.g. 5 players with 5 selected
                    // gives true and flips the button text to "unselect all".
                    isAllSelected = splitExpensesAdapterKt != null && splitExpensesAdapterKt!!.selectedPlayers != null && playerList.size == splitExpensesAdapterKt!!.selectedPlayers!!.size

                    binding.tvSelectAll.isChecked = isAllSelected
                    binding.tvSelectAll.text = if (isAllSelected) {
                        getString(R.string.unselect_all)
                    } else {
                        getText(R.string.select_all)
                    }
                }
            }
        })

        binding.btnAddTeam.setOnClickListener {
            if (validate()) {
                createExpense(getRequest())
            }
        }

        binding.spSplitBy.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Spinner position 0 means an equal split and any other position means unequal;
                // the per-person amount is recomputed before the rows are redrawn.
                splitExpensesAdapterKt?.isSplitEqually = position == 0
                splitExpensesAdapterKt?.updatePerPersonAmount()
                splitExpensesAdapterKt?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val searchQuery = binding.edtSearch.text.toString().trim { it <= ' ' }
                // A trimmed query of two or more characters filters the list; anything shorter
                // restores the full playerList.
                if (searchQuery.length >= 2) {
                    if (splitExpensesAdapterKt != null) {
                        // The untrimmed text is passed to filter, so surrounding spaces take part
                        // in the match.
                        val worldpopulationlist = filter(binding.edtSearch.text.toString())
                        splitExpensesAdapterKt?.setNewData(worldpopulationlist)
                        splitExpensesAdapterKt?.notifyDataSetChanged()
                    }
                } else {
                    if (splitExpensesAdapterKt != null) {
                        splitExpensesAdapterKt?.setNewData(playerList)
                        splitExpensesAdapterKt?.notifyDataSetChanged()
                        // The clear icon shows as enabled for a one-character query and is
                        // switched back to disabled once the box is empty.
                        binding.imgClear.setImageResource(R.drawable.ic_clear_enabled)

                        if (searchQuery.isEmpty()) {
                            binding.imgClear.setImageResource(R.drawable.ic_clear_disabled)
                        }
                    }
                }
            }
        })
        binding.tvSelectAll.setOnClickListener {
            setSelectDeselectAll()
            binding.tvSelectAll.text = if (isAllSelected) {
                getString(R.string.unselect_all)
            } else {
                getText(R.string.select_all)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with an error bar: at least one player
     * selected, every selected row has an amount, and in unequal mode the amounts add up to the
     * total.
     */
    fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)
        val selectedPlayers = splitExpensesAdapterKt?.selectedPlayers
        if (selectedPlayers.isNullOrEmpty()) {
            showBottomErrorBar(this, getString(R.string.please_select_one_use_to_split))
            return false
        } else {
            /* Handle validation for per person between validation */
            splitExpensesAdapterKt?.apply {
                // A selected player with an empty amount scrolls the list to that row and focuses
                // its amount field.
                for (i in data.indices) {
                    val splitUser = data[i] as TeamPlayers
                    if (splitUser.isSelected && splitUser.perPersonAmount.isNullOrEmpty()) {
                        // Scroll to the position where the validation error occurred
                        binding.recyclerView.layoutManager?.scrollToPosition(i)

                        // Post so that focus is requested after scrolling
                        binding.recyclerView.post {
                            val editEditText = getViewByPosition(binding.recyclerView, i, R.id.edtAmount) as EditText?
                            editEditText?.requestFocus()
                        }

                        showBottomErrorBar(
                            this@SplitExpensesActivityKt,
                            getString(R.string.enter_expense_amount, splitUser.name)
                        )
                        return false
                    }
                }
            }

            when (binding.spSplitBy.selectedItemPosition) {
                1 -> {
                    // Unparsable amounts count as 0 and both sides are rounded to 3 decimals, e.g.
                    // a total of 100.0 with 33.333, 33.333 and 33.334 passes.
                    val totalPer = selectedPlayers.sumOf { it.perPersonAmount?.toDoubleOrNull() ?: 0.0 }
                    if (totalPer.round(3) != amount.round(3)) {
                        showBottomErrorBar(this@SplitExpensesActivityKt, getString(R.string.amount_miss_match))
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Builds the request body; expense_id is 0 for a new expense and the loaded expense's id when
     * updating.
     */
    fun getRequest(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("expense_id", if (expenseModel == null) 0 else expenseModel?.expenseId)
        jsonObject.addProperty("amount", amount)
        jsonObject.addProperty("title", expendseTitle)
        jsonObject.addProperty("description", description)
        jsonObject.addProperty("payer_upi_id", vpa)
        jsonObject.addProperty("expense_date", date)
        jsonObject.addProperty("mapping_id", teamId)
        jsonObject.addProperty("mapping_type", "TEAM")
        // The split type follows the spinner: position 0 is EQUALLY, every other position
        // UNEQUALLY.
        jsonObject.addProperty("split_type", when (binding.spSplitBy.selectedItemPosition) {
            0 -> "EQUALLY"
            else -> "UNEQUALLY"
        })
        jsonObject.addProperty("paid_by_user_id", paidById)

        val array = JsonArray()
        splitExpensesAdapterKt?.selectedPlayers!!.forEach { contacts ->
            if ((contacts.perPersonAmount.toDoubleOrNull() ?: 0.0) > 0.0) {
                val jsonObjectUser = JsonObject()
                // An equal split sends the adapter's shared per-person amount for every user,
                // while an unequal split sends each player's typed amount.
                jsonObjectUser.addProperty("split_amount", if (binding.spSplitBy.selectedItemPosition == 0) splitExpensesAdapterKt?.perPersonAmount.toString() else contacts.perPersonAmount)
                jsonObjectUser.addProperty("user_id", contacts.playerId)
                array.add(jsonObjectUser)
            }
        }

        jsonObject.add("split_users", array)
        return jsonObject
    }

    /**
     * Shows a progress dialog and enqueues the call; the dialog is hidden on both success and
     * error.
     */
    fun createExpense(expenseRequest: JsonObject) {
        Logger.d("createExpense request $expenseRequest")
        val progressDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.createExpense(Utils.udid(this), NorviRex.getApp().accessToken, expenseRequest), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("createExpense err $err")
                    // On error the message is shown and the screen stays open so the user can
                    // retry.
                    showBottomErrorBar(this@SplitExpensesActivityKt, err.message!!)
                } else {
                    val apiResponse = response?.jsonObject
                    Logger.d("createExpense response $apiResponse")
                    try {
                        val intent = Intent()
                        // On success the returned expense_id goes back to the caller under
                        // "expenseId" with RESULT_OK.
                        intent.putExtra("expenseId", apiResponse?.optInt("expense_id"))

                        setResult(RESULT_OK, intent)
                        finish()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Flips isAllSelected and applies it to every player: selecting adds only players not already
     * in selectedPlayers, so none is added twice, and deselecting clears the whole selection.
     */
    fun setSelectDeselectAll() {
        isAllSelected = isAllSelected.not()
        for (i in playerList) {
            i.isSelected = isAllSelected
            if (isAllSelected) {
                if (!splitExpensesAdapterKt?.selectedPlayers!!.contains(i)) {
                    splitExpensesAdapterKt?.selectedPlayers?.add(i)
                }
            } else {
                splitExpensesAdapterKt?.selectedPlayers?.clear()
            }
        }
        // The per-person amount is recomputed because the number of selected players has changed.
        splitExpensesAdapterKt?.run {
            updatePerPersonAmount()
            notifyDataSetChanged()
        }
        binding.tvSelectAll.isChecked = isAllSelected
    }

    /**
     * Matches by case-insensitive substring on the player name using Locale.ROOT, e.g. "ra"
     * matches "Rahul".
     */
    fun filter(str: String): ArrayList<TeamPlayers> {
        //new array list that will hold the filtered data
        val filteredPlayerList: ArrayList<TeamPlayers> = arrayListOf()

        //looping through existing elements
        for (s in playerList) {
            //if the existing elements contains the search input
            if (s.name?.lowercase(Locale.ROOT)!!.contains(str.lowercase(Locale.ROOT))) {
                //adding the element to filtered list
                filteredPlayerList.add(s)
            }
        }
        return filteredPlayerList
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow follows the same path as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Closes with a slide animation, then logs a back event; any error from logging is caught and
     * printed so it cannot break navigation.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
        try {
            FirebaseHelper.getInstance(this@SplitExpensesActivityKt).logEvent("cricpay_back", "screenname", localClassName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each extra is read only when present, so missing ones keep the field defaults of 0 or an
     * empty string.
     */
    fun initIntentData() {
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.create_expense)

        if (intent != null) {
            if (intent.hasExtra("teamId")) {
                teamId = intent.extras!!.getInt("teamId")
            }

            if (intent.hasExtra("paidById")) {
                paidById = intent.extras!!.getInt("paidById")
            }

            if (intent.hasExtra("amount")) {
                amount = intent.extras!!.getDouble("amount")
            }

            if (intent.hasExtra("extraTitle")) {
                expendseTitle = intent.extras!!.getString("extraTitle", "")
            }

            if (intent.hasExtra("extraDescription")) {
                description = intent.extras!!.getString("extraDescription", "")
            }

            if (intent.hasExtra("extraVPA")) {
                vpa = intent.extras!!.getString("extraVPA", "")
            }

            if (intent.hasExtra("extra_init_date")) {
                date = intent.extras!!.getString("extra_init_date", "")
            }

            if (intent.hasExtra("extra_player")) {
                playerList = intent.extras!!.getParcelableArrayList("extra_player")!!
            }

            // The adapter is created only when there are players; with an empty list the null-safe
            // adapter calls in the handlers do nothing and validate reports that no player is
            // selected.
            if (playerList.isNotEmpty()) {
                if (playerList.size > 1) {
                    // Sorting descending on a boolean puts players who played the last match
                    // first.
                    playerList.sortByDescending { it.isPlayedLastMatch }
                }
                splitExpensesAdapterKt = SplitExpensesAdapterKt(R.layout.raw_split_between, playerList, amount)
                if (intent.hasExtra("expenseData")) {
                    binding.btnAddTeam.text = getString(R.string.update_expense)
                    expenseModel = intent.extras?.getParcelable("expenseData")
                    // Any stored split type other than "EQUALLY" selects the unequal position 1.
                    binding.spSplitBy.setSelection(if (expenseModel?.splitType != "EQUALLY") 1 else 0)

                    splitExpensesAdapterKt?.isSplitEqually = expenseModel?.splitType == "EQUALLY"

                    // Each stored split user is matched to a player by id; the matched player gets
                    // the saved amount as text, is marked selected and is added to the adapter's
                    // selection.
                    expenseModel?.splitUsers!!.forEach { splitUser: ExpensePerUserModel ->
                        playerList.forEachIndexed { index, teamPlayers ->
                            if (splitUser.splitUserId == teamPlayers.playerId) {
                                playerList[index].perPersonAmount = splitUser.splitUserAmount.toString()
                                playerList[index].isSelected = true
                                if (splitExpensesAdapterKt != null) {
                                    splitExpensesAdapterKt?.selectedPlayers?.add(playerList[index])
                                }
                            }
                        }
                    }
                    //If expense split by Equally then set per person amount
                    if (expenseModel?.splitType == "EQUALLY" && !expenseModel?.splitUsers.isNullOrEmpty()) {
                        if (splitExpensesAdapterKt != null) {
                            splitExpensesAdapterKt?.perPersonAmount =
                                expenseModel?.splitUsers?.get(0)?.splitUserAmount ?: 0.0
                        }
                    }
                }
                binding.recyclerView.adapter = splitExpensesAdapterKt
            }

            // The title shows the current user's currency and the total amount.
            title = getString(R.string.split_amount_between, NorviRex.getApp().database.currentUserCurrency, amount.toString())
        }
    }

    override fun onStop() {
        // Cancels any pending call registered under the "getExpenseList" tag before the activity
        // stops.
        ApiCallManager.cancelCall("getExpenseList")
        super.onStop()
    }
}
