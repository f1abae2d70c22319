/*
 * Lets the user type several players (a phone number or email, plus a name) into rows of a list
 * and add them all to one team with a single bulk request. onCreate inflates the layout, and
 * initData takes the team from the intent, picks the user's country and its phone length limits,
 * and seeds one blank row. Pressing Done runs validate. It either reports the first bad row, looks
 * up a missing name through findPlayer, appends a fresh row, or returns true. Only on true does
 * addPlayersToTeam send the request built by request and reconcile the rows with the server's
 * answer. newPlayersList, the adapter's data, addedPlayerList and isUpdate are the state these
 * steps share.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showToastError
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddOneOrMoreNewTeamBinding
import com.norvirex.norvirex.matches.AddNewPlayerAdapterV1
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AddPlayerInTeamBulkActivityKt : MultiLingualBaseActivity(), OnAddPlayerListener {

    /**
     * Assigned in onCreate before initData runs, so every other method may use it freely.
     */
    lateinit var binding: ActivityAddOneOrMoreNewTeamBinding

    /**
     * Rows being edited. This list is handed to the adapter when it is created, and
     * removeAddPlayerView and addNewPlayerToList change it directly.
     */
    val newPlayersList = ArrayList<Player>()
    /**
     * Players the server reports as added. It is never cleared, so it accumulates across repeated
     * Done presses and is returned to the caller in the result intent.
     */
    val addedPlayerList = ArrayList<Player>()
    /**
     * Allowed phone length in characters, inclusive on both ends. Both limits default to 10 and
     * are replaced by the country's limits in initData when the country is found.
     */
    var maxLength = 10
    var minLength = 10
    /**
     * Falls back to 13 when there is no signed-in user, alongside the +91 code set in initData.
     */
    var countryId = 1
    var addNewPlayerAdapter: AddNewPlayerAdapterV1? = null
    var team: Team? = null
    var countryCode = ""
    /**
     * Becomes true once a bulk request added players but left rows to correct. goBack then
     * finishes with RESULT_OK instead of a plain back.
     */
    var isUpdate = false
    /**
     * May be null if the database has no row for countryId. Most checks below then behave as in
     * email mode, because null fails the isEmailLoginEnabled==0 test.
     */
    var country : Country? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before inflation so the inflated views pick it up.
        setCustomTheme()
        binding = ActivityAddOneOrMoreNewTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, because the adapter it creates is used by the click handlers
        // bound next.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.cardAddTeam.visibility = View.GONE
        if(intent!=null && intent.hasExtra("team_name")){
            team =  intent?.getParcelableExtra("team_name")
        }

        if(intent!=null && intent.hasExtra("from_search")){
            binding.etTeamName.setText(intent?.extras?.getString("from_search"))
        }

        // The user's own country code and id decide the phone rules. "+91" and 13 are used when
        // nobody is signed in.
        countryCode = if(NorviRex.getApp().currentUser!=null) NorviRex.getApp().currentUser.countryCode else "+91"
        countryId = if(NorviRex.getApp().currentUser!=null) NorviRex.getApp().currentUser.countryId else 13

        Logger.d("countryId $countryId")
        Logger.d("countryCode $countryCode")
        country = NorviRex.getApp().database.getCountryFromId(countryId)

        // A null country gives the phone-and-email title, since null==0 is false.
        title = if(country?.isEmailLoginEnabled==0) getString(R.string.add_player_via_phone_number)
        else getString(R.string.add_player_via_phone_number_email)

        Logger.d("country ${country?.pk_CountryId}")

        if (country != null) {
            maxLength = country!!.mobileMaxLength
            minLength = country!!.mobileMinLength
        }

        // The screen always starts with one blank row, so the adapter is created here on the first
        // call.
        newPlayersList.add(getEmptyPlayer())

        if (addNewPlayerAdapter == null && newPlayersList.isNotEmpty()) {
            addNewPlayerAdapter =
                AddNewPlayerAdapterV1(R.layout.raw_add_new_player_list_item_v1, newPlayersList, false)
            addNewPlayerAdapter?.setListner(this)
            addNewPlayerAdapter?.country = country
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.adapter = addNewPlayerAdapter

            // View holders exist only after the RecyclerView lays out. Posting defers the focus
            // request until then, and getViewByPosition returns null (ignored by the safe cast) if
            // the row is not there.
            binding.recyclerView.post {
                (addNewPlayerAdapter?.getViewByPosition(
                    binding.recyclerView, 0, R.id.etPhoneNumber
                ) as EditText?)?.requestFocus()
            }
        }
    }


    /**
     * Walks every row and returns true only when every filled row passes and the last row is
     * blank. A blank row is skipped, and a filled one is checked for phone length, email format
     * and name. The first failing row is scrolled to and focused, and false is returned. If every
     * row passes but the last is filled, a new row is added and false is returned, so Done must be
     * pressed again. Example: rows [valid, blank] returns true, while [valid] adds a row and
     * returns false.
     */
    fun validate(isShowError: Boolean): Boolean {
        var firstIndexPlayerObject: Player? = null
        var filledPlayerCount = 0

        // The adapter is assumed to exist here, which initData guarantees before any click can
        // arrive.
        for (positionI in addNewPlayerAdapter?.data!!.indices) {
            val player = addNewPlayerAdapter?.data!![positionI]
            // Assigned on every pass, skipped rows included, so after the loop it holds the last
            // row, not the first.
            firstIndexPlayerObject = player

            //check if created player is blank then continue
            if ((country!=null && country!!.isEmailLoginEnabled==0) && player.mobile.isNullOrEmpty() && player.name.isNullOrEmpty())
                continue
            //check if created player is blank then continue
            if ((country==null || country!!.isEmailLoginEnabled==1) && player.mobile.isNullOrEmpty() && player.email.isNullOrEmpty() && player.name.isNullOrEmpty())
                continue

            filledPlayerCount++

            if ((country!=null && country!!.isEmailLoginEnabled==0) && (player.mobile.trim { it <= ' ' }.length > maxLength || player.mobile.trim { it <= ' ' }.length < minLength)) {
                if (isShowError)
                    showToastError(this, getString(R.string.error_please_enter_valid__phone_number))

                binding.recyclerView.layoutManager?.scrollToPosition(positionI)
                binding.recyclerView.post {
                    (addNewPlayerAdapter?.getViewByPosition(
                        binding.recyclerView,
                        positionI,
                        R.id.etPhoneNumber
                    ) as EditText?)?.requestFocus()
                }
                return false
            }

            // In email mode a phone number is optional, but if one is given it must meet the same
            // length limits.
            if ((country!=null && country!!.isEmailLoginEnabled==1 && !Utils.isEmptyString(player.mobile)) && (player.mobile.trim { it <= ' ' }.length > maxLength || player.mobile.trim { it <= ' ' }.length < minLength)) {
                if (isShowError)
                    showToastError(this, getString(R.string.error_please_enter_valid__phone_number))

                binding.recyclerView.layoutManager?.scrollToPosition(positionI)
                binding.recyclerView.post {
                    (addNewPlayerAdapter?.getViewByPosition(
                        binding.recyclerView,
                        positionI,
                        R.id.etPhoneNumber
                    ) as EditText?)?.requestFocus()
                }
                return false
            }

            // An email is checked with Utils.isEmailValid only when one was typed. Focus still
            // goes to the row's etPhoneNumber view.
            if ((country!=null && country!!.isEmailLoginEnabled==1 && !Utils.isEmptyString(player.email)) && (!Utils.isEmailValid(player.email))) {
                if (isShowError)
                    showToastError(this, getString(R.string.error_please_enter_valid_email))

                binding.recyclerView.layoutManager?.scrollToPosition(positionI)
                binding.recyclerView.post {
                    (addNewPlayerAdapter?.getViewByPosition(
                        binding.recyclerView,
                        positionI,
                        R.id.etPhoneNumber
                    ) as EditText?)?.requestFocus()
                }
                return false
            }

            // The name check runs after layout, inside the posted block, because it needs the
            // row's views. The method still returns false at once.
            if (TextUtils.isEmpty(player.name.trim { it <= ' ' })) {
                binding.recyclerView.layoutManager?.scrollToPosition(positionI)
                binding.recyclerView.post {
                    val etPlayerName = addNewPlayerAdapter?.getViewByPosition(
                        binding.recyclerView,
                        positionI,
                        R.id.etPlayerName
                    ) as EditText?
                    if ((addNewPlayerAdapter?.getViewByPosition(
                            binding.recyclerView,
                            positionI,
                            R.id.ilName
                        ) as TextInputLayout?)!!.visibility == View.VISIBLE
                    ) {
                        etPlayerName?.requestFocus()
                        if (isShowError)
                            showToastError(this, getString(R.string.error_please_enter_name))
                    } else {
                        if(country!=null && country!!.isEmailLoginEnabled==0)
                            findPlayer(player.mobile, positionI)
                        else if(!Utils.isEmptyString(player.mobile))
                            findPlayer(player.mobile, positionI)
                        else
                            findPlayer(player.email, positionI)
                    }
                }
                return false
            } else if (!Utils.isNameValid(player.name.trim { it <= ' ' })) {
                binding.recyclerView.layoutManager?.scrollToPosition(positionI)
                binding.recyclerView.post {
                    val etPlayerName = addNewPlayerAdapter?.getViewByPosition(
                        binding.recyclerView,
                        positionI,
                        R.id.etPlayerName
                    ) as EditText?
                    if ((addNewPlayerAdapter?.getViewByPosition(
                            binding.recyclerView,
                            positionI,
                            R.id.ilName
                        ) as TextInputLayout?)!!.visibility == View.VISIBLE
                    ) {
                        etPlayerName?.requestFocus()
                        if (isShowError)
                            showToastError(this, getString(R.string.error_please_valid_name))
                    } else {
                        if(country!=null && country!!.isEmailLoginEnabled==0)
                            findPlayer(player.mobile, positionI)
                        else if(!Utils.isEmptyString(player.mobile))
                            findPlayer(player.mobile, positionI)
                        else
                            findPlayer(player.email, positionI)
                    }
                }
                return false
            }
        }

        // no player details entered at all
        if(filledPlayerCount == 0) {
            if (isShowError)
                showToastError(this, getString(R.string.enter_player_details))

            return false
        }

        Logger.d("player  mobile ${firstIndexPlayerObject?.mobile}  Player Email ${firstIndexPlayerObject?.email}")

        // check if the last player row is empty
        if ((firstIndexPlayerObject!=null && (country!=null && country!!.isEmailLoginEnabled==0) && Utils.isEmptyString(
                firstIndexPlayerObject.mobile
            )))
        {
            Logger.d(" if 1")
            return true
        }

        // check if the last player row is empty
        if ((firstIndexPlayerObject!=null && (country==null || country!!.isEmailLoginEnabled==1) && Utils.isEmptyString(
                firstIndexPlayerObject.mobile
            ) && Utils.isEmptyString(firstIndexPlayerObject.email)
            ))
        {
            Logger.d(" if 2")
            return true
        }
        Logger.d(" if 3")

        // Every filled row passed but the last row holds data, so a blank row is appended before
        // the next Done press.
        addNewPlayerAdapter?.addNewRaw()


        return false
    }

    /**
     * The name is set to "" so the isNullOrEmpty blank checks treat a fresh row as empty. Each row
     * carries the user's country code.
     */
    fun getEmptyPlayer(): Player {
        val emptyPlayerObj = Player()
        emptyPlayerObj.name = ""
        emptyPlayerObj.countryCode = countryCode
        return emptyPlayerObj
    }

    fun bindWidgetEventHandler() {
        binding.btnAddOneMore.setOnClickListener {
            addNewPlayerToList(getEmptyPlayer())
        }

        binding.btnDone.setOnClickListener {
            // Submission happens only when validate(true) confirms that the last row is the spare
            // blank row.
            if (validate(true)) {
                Utils.hideSoftKeyboard(this)
                addPlayersToTeam()

            }

        }

        /*
      This will be used to click on array view's event
       */
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                when {
                    // Both close and remove controls delete a row only while more than one exists,
                    // so at least one row always stays.
                    view?.id == R.id.btnClose  ->{
                        if ((addNewPlayerAdapter?.data?.size ?: 0) > 1) {
                            removeAddPlayerView(position)
                        }
                    }
                    view?.id == R.id.tvRemove  ->{
                        if ((addNewPlayerAdapter?.data?.size ?: 0) > 1) {
                            removeAddPlayerView(position)
                        }
                    }
                }
            }

            // Tapping a row outside its child buttons does nothing.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }
        })
    }

    /**
     * Removes a row from newPlayersList and tells the adapter. A negative position is ignored.
     */
    fun removeAddPlayerView(position: Int) {
        if (position < 0) {
            return
        }

        if (addNewPlayerAdapter != null) {
            newPlayersList.removeAt(position)

            // Hides the list when no rows remain. Otherwise only the removed item is animated out.
            if (newPlayersList.size == 0) {
                binding.recyclerView.visibility = View.GONE
            } else {
                addNewPlayerAdapter?.notifyItemRemoved(position)
            }
        }
    }

    /**
     * Appends the given row, creating the adapter if none exists. A null player is ignored.
     */
    fun addNewPlayerToList(player: Player?) {
        if (player == null)
            return
        newPlayersList.add(player)
        binding.recyclerView.visibility = View.VISIBLE

        if (addNewPlayerAdapter == null) {
            addNewPlayerAdapter =
                AddNewPlayerAdapterV1(R.layout.raw_add_new_player_list_item_v1, newPlayersList, false)
            addNewPlayerAdapter?.country = country
            binding.recyclerView.adapter = addNewPlayerAdapter
        } else {
            // The new row is always the last one, at index size-1.
            addNewPlayerAdapter?.notifyItemInserted(newPlayersList.size-1)
        }

        // After a one-second delay, scrolls to the last row and focuses its phone field. If the
        // row has not been laid out by then, getViewByPosition gives null and nothing is focused.
        binding.recyclerView.postDelayed({
            val position = newPlayersList.size-1
            binding.recyclerView.layoutManager?.scrollToPosition(position)
            (addNewPlayerAdapter?.getViewByPosition(
                binding.recyclerView,
                newPlayersList.size-1,
                R.id.etPhoneNumber
            ) as EditText?)?.requestFocus()

        },1000)

    }

    /**
     * The first argument may be an email, as validate passes one when the row has no mobile. The
     * value is sent with the country's code to the profile lookup, and the answer is written into
     * row pos.
     */
    fun findPlayer(mobile: String, pos: Int) {
        ApiCallManager.enqueue("getPlayerProfileByMobile", NorviRex.apiClient.getPlayerProfileByMobileOrEmail(Utils.udid(this), NorviRex.getApp().accessToken, country?.countryCode, mobile)
            , object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, apiResponse: BaseResponse?) {
                    // No profile was found or the call failed. The row is redrawn and its name
                    // field focused so the user can type the name.
                    if (error != null) {
                        Logger.d("getPlayerProfileByMobile err $error")
                        addNewPlayerAdapter?.notifyItemChanged(pos)
                        binding.recyclerView.post {
                            (addNewPlayerAdapter?.getViewByPosition(
                                binding.recyclerView,
                                pos,
                                R.id.etPlayerName
                            ) as EditText?)?.requestFocus()
                        }

                        return
                    }
                    val jsonObj = apiResponse?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $jsonObj")
                    try {
                        if (jsonObj != null) {
                            // Copies the found player's id, name, email, photo and city into the
                            // existing row object, keeping the mobile the user typed. Then the row
                            // is redrawn and addNewRaw is called, the same call validate makes
                            // when the last row is filled.
                            val player = Player(jsonObj, true)
                            addNewPlayerAdapter?.data!![pos]!!.pkPlayerId = player.pkPlayerId
                            addNewPlayerAdapter?.data!![pos]!!.name = player.name
                            addNewPlayerAdapter?.data!![pos]!!.email = player.email
                            addNewPlayerAdapter?.data!![pos]!!.photo = player.photo
                            addNewPlayerAdapter?.data!![pos]!!.cityName = player.cityName
                            addNewPlayerAdapter?.notifyItemChanged(pos)
                            addNewPlayerAdapter?.addNewRaw()


                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Sends every non-blank row in one request. On success it either finishes with the added
     * players or stays open with the rows still needing attention.
     */
    fun addPlayersToTeam() {

        // A failure while logging the click is caught, so submission still goes ahead.
        try {
            FirebaseHelper.getInstance(this).logEvent("bulk_player_done_click")
        }catch (e :Exception){
            e.printStackTrace()
        }

        val playerIDs = request
        Logger.d("PLAYER IDS $playerIDs")

        val dialog: Dialog? = Utils.showProgress(this, true)
        ApiCallManager.enqueue("add_player_to_team"
            , NorviRex.apiClient.addPlayerToTeamBulk(Utils.udid(this), NorviRex.getApp().accessToken, playerIDs),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, apiResponse: BaseResponse?) {
                    // The progress dialog is closed first, whatever the outcome.
                    Utils.hideProgress(dialog)

                    if (error != null) {
                        Logger.d("err $error")
                        // On an error the rows stay untouched, so the user can press Done again.
                        showBottomErrorBar(this@AddPlayerInTeamBulkActivityKt, error.message)
                        return
                    }
                        // The Gson object serves only the log line. The same data is reparsed
                        // below as an org.json object, whose opt methods return null or "" for
                        // missing keys instead of throwing.
                        val jsonObj = apiResponse!!.data as JsonObject
                        Logger.d("JSON $jsonObj")
                        var newlyCreatedPlayerCount: String? = ""
                        try {

                            val jsonObject = JSONObject(apiResponse.data.toString())
                            newlyCreatedPlayerCount = jsonObject.optString("newly_created_player_count")
                            val addedPlayers = jsonObject.optJSONArray("added_players")
                            val newAddedPlayers = jsonObject.optJSONArray("not_added_players")
                            val unverifiedPlayers = jsonObject.optJSONArray("in_active_players")
                            val alreadyAdded = jsonObject.optJSONArray("already_added_players")

                            // Every added player joins addedPlayerList, whichever path follows.
                            if (addedPlayers != null && addedPlayers.length() > 0) {
                                for (j in 0 until addedPlayers.length()) {
                                    val singleUserObj = addedPlayers.optJSONObject(j)
                                    val member = Player(singleUserObj)
                                    addedPlayerList.add(member)
                                }

                            }

                            // Because && binds tighter than ||, this reads as (data present and
                            // not_added non-empty) or (in_active non-empty). If either holds, the
                            // screen stays open for corrections. Otherwise it finishes.
                            if (addNewPlayerAdapter?.data != null && newAddedPlayers != null && newAddedPlayers.length() > 0 || unverifiedPlayers != null && unverifiedPlayers.length() > 0) {

                                // Walks from the end so that removing row i leaves the indices
                                // still to be visited unchanged.
                                for (i in (addNewPlayerAdapter?.data)!!.size - 1 downTo 0) {
                                    val player = addNewPlayerAdapter?.data!![i]!!

                                    // skip empty player rows
                                    if (player.mobile.isNullOrEmpty() && player.name.isNullOrEmpty()) {
                                        continue
                                    }

                                    System.out.println("i value-----$i   SIZE...  ${addNewPlayerAdapter?.data!!.size}")

                                    if (addedPlayers != null && addedPlayers.length() > 0) {
                                        for (j in 0 until addedPlayers.length()) {
                                            val singleUserObj = addedPlayers.optJSONObject(j)
                                            // Rows are matched to server entries by mobile, or by
                                            // email when the row has no mobile.
                                            // The size check is needed because a row removed by an
                                            // earlier match in this pass can leave i past the end.
                                            if(i<addNewPlayerAdapter?.data!!.size && isSameRow(addNewPlayerAdapter?.data!![i]!!, singleUserObj)) {
                                                addNewPlayerAdapter?.data!!.removeAt(i)

                                                addNewPlayerAdapter?.notifyItemRemoved(i)
                                            }
                                        }
                                        val message = jsonObject.optString("message")
                                        showBottomSuccessBar(this@AddPlayerInTeamBulkActivityKt,
                                            message)
                                        // Shown and set inside the row loop, so the message can
                                        // appear once per non-blank row. isUpdate makes a later
                                        // back press return RESULT_OK.
                                        isUpdate = true
                                    }

                                    // Rows whose player is already on the team are removed as
                                    // well, since there is nothing left to fix for them.
                                    if (alreadyAdded != null && alreadyAdded.length() > 0) {
                                        for (j in 0 until alreadyAdded.length()) {
                                            val singleUserObj = alreadyAdded.optJSONObject(j)
                                            if(i<addNewPlayerAdapter?.data!!.size && isSameRow(addNewPlayerAdapter?.data!![i]!!, singleUserObj)) {
                                                addNewPlayerAdapter?.data!!.removeAt(i)

                                                addNewPlayerAdapter?.notifyItemRemoved(i)
                                            }
                                        }
                                    }
                                }

                                // A second pass over the rows that remain after the removals,
                                // marking the ones that still need correction.
                                for (i in (addNewPlayerAdapter?.data)!!.size - 1 downTo 0) {
                                    val player = addNewPlayerAdapter?.data!![i]!!

                                    // skip empty player rows
                                    if (player.mobile.isNullOrEmpty() && player.name.isNullOrEmpty()) {
                                        continue
                                    }

                                    if (newAddedPlayers != null && newAddedPlayers.length() > 0) {
                                        for (j in 0 until newAddedPlayers.length()) {
                                            val singleUserObj = newAddedPlayers.optJSONObject(j)
                                            if(i<addNewPlayerAdapter?.data!!.size && isSameRow(addNewPlayerAdapter?.data!![i]!!, singleUserObj)) {
                                                // A not-added row gets a phone-number error on its
                                                // ilPhoneNumber layout, set after scrolling so the
                                                // view exists.
                                                binding.recyclerView.layoutManager?.scrollToPosition(
                                                    i
                                                )
                                                // The index is copied into a val so the posted block
                                                // captures this iteration's value.
                                                val position = i
                                                binding.recyclerView.post {
                                                    (addNewPlayerAdapter?.getViewByPosition(
                                                        binding.recyclerView,
                                                        position,
                                                        R.id.ilPhoneNumber
                                                    ) as TextInputLayout?)?.error =
                                                        getString(R.string.error_please_enter_valid__phone_number)
                                                }
                                            }
                                        }
                                    }

                                    if (unverifiedPlayers != null && unverifiedPlayers.length() > 0) {
                                        for (j in 0 until unverifiedPlayers.length()) {
                                            val singleUserObj = unverifiedPlayers.optJSONObject(j)
                                            if(i<addNewPlayerAdapter?.data!!.size && isSameRow(addNewPlayerAdapter?.data!![i]!!, singleUserObj)) {
                                                // An inactive player's row gets the unverified error
                                                // on its name layout.
                                                binding.recyclerView.layoutManager?.scrollToPosition(
                                                    i
                                                )
                                                val position = i
                                                binding.recyclerView.post {
                                                    (addNewPlayerAdapter?.getViewByPosition(
                                                        binding.recyclerView,
                                                        position,
                                                        R.id.ilName
                                                    ) as TextInputLayout?)?.error =
                                                        getString(R.string.unverified)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Returning here skips the added_player_in_team event below, which
                                // is logged only after a full success.
                                return
                            } else {
                                // Nothing is left to fix, so the added players and the server's
                                // message go back to the caller.
                                val data = Intent()
                                data.putExtra("is_from_contact", true)
                                data.putExtra("extra_added_players", addedPlayerList)
                                val message = jsonObject.optString("message")
                                data.putExtra("extra_message", message)
                                setResult(RESULT_OK, data)
                                finish()
                            }

                        } catch (e: JSONException) {
                            // A malformed response leaves the screen as it is and skips the event
                            // below.
                            e.printStackTrace()
                            return
                        }

                        try {
                            FirebaseHelper.getInstance(this@AddPlayerInTeamBulkActivityKt).logEvent("added_player_in_team",
                                "source",getString(R.string.add_players_in_bulk),
                                "count",""+addedPlayerList.size,"newPlayerCount",newlyCreatedPlayerCount,
                                "teamId",""+team?.pk_teamID)
                        }catch (e :Exception){
                            e.printStackTrace()
                        }

                }
            })
    }

    /**
     * Matches a row to a server entry by mobile when the row has one, otherwise by email. A row
     * with neither never matches. Example: a row with mobile "9876543210" matches an entry with
     * the same mobile, and an entry with no mobile key (optString gives "") matches no row with a
     * mobile.
     */
    private fun isSameRow(row: Player, entry: JSONObject): Boolean =
        if (!Utils.isEmptyString(row.mobile)) row.mobile == entry.optString("mobile")
        else !Utils.isEmptyString(row.email) && row.email == entry.optString("email")

    /**
     * Builds the bulk body {"team_id":…, "players":[{"mobile" or "email", "name"}…]}. Rows with
     * both mobile and name empty are left out, so the spare blank row is never sent.
     */
    val request: JsonObject
        get() {
            val obj = JsonObject()
            obj.addProperty("team_id", team?.pk_teamID)
            val jsonArray = JsonArray()
            for (i in addNewPlayerAdapter?.data!!.indices) {
                val player = addNewPlayerAdapter?.data!![i]!!
                // skip empty player rows
                if (player.mobile.isNullOrEmpty() && player.name.isNullOrEmpty()) {
                    continue
                }
                val jsonObject = JsonObject()
                // Phone-only mode always sends mobile. Otherwise mobile is sent when typed and
                // email otherwise, the same choice findPlayer's callers make.
                if (country!=null && country!!.isEmailLoginEnabled==0) {
                    jsonObject.addProperty("mobile", player.mobile)
                } else if(!Utils.isEmptyString(player.mobile)){
                    jsonObject.addProperty("mobile", player.mobile)
                }
                else
                    jsonObject.addProperty("email", player.email)

                jsonObject.addProperty("name", player.name)
                jsonArray.add(jsonObject)
            }
            obj.add("players", jsonArray)
            return obj
        }

    override fun onBackPressed() {
        // With more than one row, unsaved entries are possible, so the user is asked first. Yes
        // runs the Done handler, including validation, and No leaves through goBack.
        if ((addNewPlayerAdapter?.data?.size ?: 0) > 1) {
            Utils.showAlert(this,
                getString(R.string.title_add_player),
                getString(R.string.msg_add_player),
                getString(R.string.btn_yes),
                getString(R.string.btn_no),
                { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            binding.btnDone.callOnClick()
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                            goBack()
                        }
                    }
                }, true)
        } else {
            goBack()
        }
    }

    /**
     * After a partial success the caller still gets RESULT_OK with every player added so far and a
     * generic success message. Otherwise this is an ordinary back with the slide exit.
     */
    fun goBack() {
        if(isUpdate) {
            val data = Intent()
            data.putExtra("is_from_contact", true)
            data.putExtra("extra_added_players", addedPlayerList)
            data.putExtra("extra_message", getString(R.string.player_add_success))
            setResult(RESULT_OK, data)
            finish()
        }else {
            super.onBackPressed()
            Utils.hideSoftKeyboard(this)
            Utils.finishActivitySlide(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed, so it shows the same confirmation.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Callback from OnAddPlayerListener, registered on the adapter in initData. It appends a blank
     * row just as the add-one-more button does.
     */
    override fun addNewRecord() {
        addNewPlayerToList(getEmptyPlayer())
    }

}
