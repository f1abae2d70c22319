/*
 * Attaches an award to a tournament player, either as a new entry or by editing the one passed in
 * the "filter_data_list" extra. On create it loads award types from the server into a spinner, and
 * picking a type sets awardTypeid and either fills the award name or, for "Other", opens the name
 * field for free text. Typing in the player field runs a delayed, paged search whose results fill
 * a list, and tapping a row sets selectedPlayer and playerId. The add button checks both fields,
 * then either calls the update API for an existing mapping or hands back a Player carrying the
 * tournament and award data as the RESULT_OK "extra_player" extra.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddMoreAwardsInTournamentBinding
import com.norvirex.norvirex.model.AwardListModel
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import org.json.JSONArray
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own click listener for the clear and add buttons and as the load-more listener of
 * the search adapter, so all of these callbacks share the fields below.
 */
class TournamentAddMoreAwardsActivityKt : MultiLingualBaseActivity(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set to true only when the "filter_data_list" extra is present; it changes the button label,
     * the spinner's starting selection and which submit path runs.
     */
    var isUpdate = false
        private set
    /**
     * Stays 0 when the extra is missing; it is sent with every search and update and stamped on
     * the returned player.
     */
    var tournamentId = 0
        private set
    private lateinit var binding: ActivityAddMoreAwardsInTournamentBinding
    /**
     * A null adapter means the next search response starts a fresh list; a non-null one means the
     * response is appended as the next page.
     */
    private var mTournamentAddMoreAwardsAdapterKt: TournamentAddMoreAwardsAdapterKt? = null
    /**
     * Holds the last successful search response, whose page info onLoadMoreRequested reads to ask
     * for the next page.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False while a search request is in flight and true once a response or error arrives, so
     * load-more only requests a page when no search is pending.
     */
    private var loadmore = false
    /**
     * The award entry being edited; it stays null when adding a new award.
     */
    private var playerAward: Player? = null
    var awardListModel: AwardListModel? = null
    val awardArrayList = ArrayList<AwardListModel>()
    var awardTypeid = 0
    private var searchNamePlayer: String = ""
    val searchAwardPlayerArrayList = ArrayList<Player>()
    private var loadingData = false
    var selectedPlayer: Player? = null
    /**
     * 0 means no player is chosen, and validateAddAward rejects that.
     */
    var playerId = 0
    /**
     * The pending delay timer from the latest keystroke; it is replaced on every edit.
     */
    private var searchTimer: Timer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddMoreAwardsInTournamentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.btn_add_awards)
        // A missing key or missing extras both give 0 here.
        tournamentId = intent.extras?.getInt("tournament_id") ?: 0

        if (intent.hasExtra("filter_data_list")) {
            playerAward = intent.extras?.getParcelable("filter_data_list")
            Logger.d("Id Is:${playerAward?.awardText}")
            isUpdate = true
        }

        // Listeners are attached before the award list arrives, so in edit mode the player name
        // written by setSpinnerAdapter fires the text watcher and, for names of two or more
        // characters, starts a search after the delay.
        initControl()
        getAwardList()
    }

    fun initControl() {
        binding.ivClear.setOnClickListener(this)
        binding.btnAddAward.setOnClickListener(this)
        binding.etPlayerName.addTextChangedListener(object : TextWatcher {
            // A search fires only after typing pauses this long; for example, three quick
            // keystrokes produce one request 1.5 s after the last one.
            private val DELAY: Long = 1500 // milliseconds
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Only toggles the clear icon; searching is driven by afterTextChanged.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Logger.d("OnTextChanged --> ${s.toString().length}")
                if (s.toString().isNotEmpty()) {
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    binding.ivClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Cancelling drops the pending search from the previous keystroke, so only the
                // last edit inside the window triggers a request. A cancelled Timer cannot be
                // scheduled again, so every keystroke gets a new one.
                searchTimer?.cancel()
                val timer = Timer()
                searchTimer = timer
                // Queries of two or more characters show the spinner at once to cover the delay;
                // shorter text hides it, and the scheduled task then does nothing.
                if (s.toString().length > 1) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvSearchResult.visibility = View.GONE
                } else
                    binding.progressBar.visibility = View.GONE
                timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // TimerTask.run executes on the Timer's own background thread, and
                                // views may only be touched on the UI thread.
                                runOnUiThread {
                                    // s is the live Editable, so this checks the text as it is
                                    // when the timer fires.
                                    if (s.toString().length > 1) {
                                        searchNamePlayer = binding.etPlayerName.text.toString()

                                        //callback  Search tournament player
                                        mTournamentAddMoreAwardsAdapterKt?.notifyDataSetChanged()
                                        // Resetting the flags and dropping the adapter makes the
                                        // response build a new list for the new query instead of
                                        // appending to the old one; the null page and datetime ask
                                        // for the first page.
                                        loadingData = false
                                        loadmore = false
                                        mTournamentAddMoreAwardsAdapterKt = null
                                        searchTournamentPlayer(null, null)
                                    }
                                }
                            }
                        },
                        DELAY
                )
            }
        })

        binding.rvSearchResult.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Guards against an empty list and a negative position such as the one reported
                // for a row that is no longer bound.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    mTournamentAddMoreAwardsAdapterKt?.setPlayerSelect(position)
                    selectedPlayer = mTournamentAddMoreAwardsAdapterKt?.data?.get(position) as Player
                    Logger.d("Player ID is:${selectedPlayer!!.pkPlayerId}")
                    playerId = selectedPlayer!!.pkPlayerId

                    // The add button is shown and coloured as active only after a pick; the clear
                    // action reverses this.
                    binding.btnAddAward.visibility = View.VISIBLE
                    binding.btnAddAward.setBackgroundColor(ContextCompat.getColor(this@TournamentAddMoreAwardsActivityKt, R.color.win_team))
                    binding.btnAddAward.setTextColor(ContextCompat.getColor(this@TournamentAddMoreAwardsActivityKt, R.color.white))
                }
            }
        })
    }

    /**
     * Fetches award types under the "get-award-list" tag, turns each element of the response data
     * array into an AwardListModel and then builds the spinner; a parse failure is only printed,
     * and the spinner is then not built.
     */
    fun getAwardList() {
        val progress: Dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get-award-list",
                NorviRex.apiClient.getAddMoreAwardList(Utils.udid(this), NorviRex.getApp().accessToken),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(progress)
                        if (err == null) {
                            try {
                                // The response data is turned into text and parsed again as a JSON
                                // array; keys missing from an element give 0 or "" through optInt
                                // and optString.
                                val items = response!!.data.toString()
                                val jsonArray = JSONArray(items)
                                Logger.d("JSON DATA:$jsonArray")


                                for (i in 0 until jsonArray.length()) {
                                    awardListModel = AwardListModel()
                                    awardListModel?.tournamentAwardId = jsonArray.optJSONObject(i).optInt("tournament_award_id")
                                    awardListModel?.awardType = jsonArray.optJSONObject(i).optString("award_type")
                                    awardListModel?.awardText = jsonArray.optJSONObject(i).optString("award_text")
                                    awardListModel?.description = jsonArray.optJSONObject(i).optString("description")

                                    awardArrayList.add(awardListModel!!)
                                }
                                setSpinnerAdapter()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Logger.d("err " + err.toString())
                            showBottomErrorBar(this@TournamentAddMoreAwardsActivityKt, err.message)
                        }
                    }
                }
        )
    }

    /**
     * Spinner labels are added in the same order as awardArrayList, so spinner positions line up
     * with list indexes.
     */
    fun setSpinnerAdapter() {
        val list = ArrayList<String>()

        for (i in 0 until awardArrayList.size) {
            list.add(awardArrayList[i].awardText)
            Logger.d("Data is:${awardArrayList[i].awardText}")
        }

        val awardTypeAdapter = ArrayAdapter(this, R.layout.raw_spinner_item_chart, list)
        awardTypeAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerAwardType.adapter = awardTypeAdapter

        // The first award type is the default; with an empty list awardTypeid keeps its previous
        // value.
        if (awardArrayList.size > 0) {
            awardTypeid = awardArrayList[0].tournamentAwardId
        }

        if (isUpdate) {
            // The spinner position is taken as the stored award id minus one, so id 3 selects
            // position 2.
            binding.spinnerAwardType.setSelection(playerAward!!.tournamentAwardId - 1)
            awardTypeid = playerAward?.tournamentAwardId!!
            binding.etAwardName.setText(playerAward?.awardText)
            binding.etPlayerName.setText(playerAward?.playerName)
            playerId = playerAward?.pkPlayerId!!
            binding.btnAddAward.text = getString(R.string.title_update)
            binding.btnAddAward.setBackgroundColor(ContextCompat.getColor(this, R.color.win_team))
            binding.btnAddAward.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        // The spinner still reports its initial selection to this listener once it lays out, so in
        // edit mode the branch below runs once right after this method.
        binding.spinnerAwardType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Matches by label text, ignoring case; if two entries share a label, the last
                // one's id is kept.
                for (i in 0 until awardArrayList.size) {
                    if (binding.spinnerAwardType.selectedItem.toString().equals(awardArrayList[i].awardText, true)) {
                        awardTypeid = awardArrayList[i].tournamentAwardId
                        // This check is case-sensitive, unlike the loop's match. In edit mode the
                        // field is not cleared, so the stored custom name survives the initial
                        // selection.
                        if (binding.spinnerAwardType.selectedItem.toString() == "Other") {
                            Utils.expand(binding.tilAwardName)
                            if (!isUpdate)
                                binding.etAwardName.setText("")
                        } else {
                            // Any other type hides the field and uses the type label as the award
                            // name, so the non-empty check in validateAddAward passes.
                            Utils.collapse(binding.tilAwardName)
                            binding.etAwardName.setText(awardArrayList[i].awardText)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Makes no server call; it stamps tournament, award type and name on the chosen player and
     * returns it to the caller. In edit mode without a new pick it falls back to the player that
     * was passed in. It relies on validateAddAward having passed, because playerId is only
     * non-zero once one of those two players is set.
     */
    fun setTournamentAward() {
        var player = selectedPlayer
        if (isUpdate) {
            if (player == null)
                player = playerAward
        }

        player!!.tournamentId = tournamentId
        player.tournamentAwardId = awardTypeid
        player.awardText = binding.etAwardName.text.toString()

        val intent = Intent()
        intent.putExtra("extra_player", player)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Page and datetime are null for the first page; the query text is read from the field when
     * the call is made, not when the timer was scheduled.
     */
    fun searchTournamentPlayer(page: Long?, datetime: Long?) {
        if (!loadmore) {
            // The progress bar is shown only for a new query, because load-more calls arrive with
            // loadmore already true.
            binding.progressBar.visibility = View.VISIBLE
        }
        // Blocks further load-more requests until this response arrives.
        loadmore = false
        ApiCallManager.enqueue("search-tournament-players",
                NorviRex.apiClient.searchTournamentPlayers(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId, binding.etPlayerName.text.toString(), page, datetime),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // Both success and error hide the progress bar and reveal the list, though
                        // the error branch hides the list again.
                        binding.progressBar.visibility = View.GONE
                        binding.rvSearchResult.visibility = View.VISIBLE
                        if (err == null) {
                            baseResponse = response
                            try {
                                val items = response!!.data.toString()
                                val jsonObject = JSONArray(items)
                                Logger.d("searchPlayer:$jsonObject")
                                val playerList = ArrayList<Player>()
                                for (i in 0 until jsonObject.length()) {
                                    playerList.add(Player(jsonObject.getJSONObject(i), 0))
                                }
                                // First page: its rows are also copied into
                                // searchAwardPlayerArrayList, while later pages go only to the
                                // adapter.
                                if (mTournamentAddMoreAwardsAdapterKt == null) {
                                    searchAwardPlayerArrayList.addAll(playerList)
                                    binding.rvSearchResult.layoutManager = LinearLayoutManager(this@TournamentAddMoreAwardsActivityKt, LinearLayoutManager.VERTICAL, false)
                                    mTournamentAddMoreAwardsAdapterKt = TournamentAddMoreAwardsAdapterKt(R.layout.raw_select_player_for_award, playerList, this@TournamentAddMoreAwardsActivityKt)
                                    binding.rvSearchResult.adapter = mTournamentAddMoreAwardsAdapterKt
                                    mTournamentAddMoreAwardsAdapterKt?.setOnLoadMoreListener(this@TournamentAddMoreAwardsActivityKt, binding.rvSearchResult)
                                    if (baseResponse != null) {
                                        // A response without page info is treated as the last
                                        // page, so the footer switches to its end state.
                                        if (!baseResponse!!.hasPage()) {
                                            mTournamentAddMoreAwardsAdapterKt?.loadMoreEnd(true)
                                        }
                                    }
                                } else {
                                    // A later page is appended, and loadMoreComplete removes the
                                    // loading footer so the next scroll to the end can ask again.
                                    mTournamentAddMoreAwardsAdapterKt?.addData(playerList)
                                    mTournamentAddMoreAwardsAdapterKt?.loadMoreComplete()
                                    if (baseResponse != null) {
                                        if (!baseResponse!!.hasPage()) {
                                            mTournamentAddMoreAwardsAdapterKt?.loadMoreEnd(true)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // Setting loadmore lets a later scroll retry the page; the return
                            // skips the flag resets below.
                            loadmore = true
                            Logger.e("searchTournamentPlayer Error:$err")
                            showBottomErrorBar(this@TournamentAddMoreAwardsActivityKt, err.message)
                            binding.rvSearchResult.visibility = View.GONE
                            return
                        }
                        loadingData = false
                        loadmore = true
                    }
                })
    }

    /**
     * Sends the edited mapping to the server under the "set-tournament-award" tag. On success it
     * returns the player as setTournamentAward does, adding the mapping id and playerId; on error
     * the screen stays open with a message.
     */
    fun updateTournamentAward(tournamentMappingId: Int) {
        val progress: Dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("set-tournament-award",
                NorviRex.apiClient.updateTournamentAward(Utils.udid(this), NorviRex.getApp().accessToken,
                        UpdateTournamentAwardRequestKt(
                                tournamentId,
                                tournamentMappingId,
                                awardTypeid, playerId, binding.etAwardName.text.toString()
                        )
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(progress)
                        if (err == null) {
                            try {
                                val jsonObject = response!!.jsonObject
                                Logger.d("JSON DATA:$jsonObject")

                                // When no new player was picked in this session, the passed-in
                                // player is returned.
                                if (selectedPlayer == null) selectedPlayer = playerAward
                                selectedPlayer?.tournamentId = tournamentId
                                selectedPlayer?.tournamentAwardId = awardTypeid
                                selectedPlayer?.tournamentAwardMappingId = tournamentMappingId
                                selectedPlayer?.pkPlayerId = playerId
                                selectedPlayer?.awardText = binding.etAwardName.text.toString()

                                showBottomSuccessBar(this@TournamentAddMoreAwardsActivityKt, jsonObject.optString("message"))

                                val intent = Intent()
                                intent.putExtra("extra_player", selectedPlayer)
                                setResult(Activity.RESULT_OK, intent)
                                finish()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Logger.d("err " + err.toString())
                            showBottomErrorBar(this@TournamentAddMoreAwardsActivityKt, err.message)
                        }
                    }
                }
        )
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivClear -> {
                // Clearing the text fires the watcher, which cancels any pending search; the empty
                // text schedules a task that does nothing.
                binding.etPlayerName.setText("")
                binding.ivClear.visibility = View.GONE
                // Dropping the selection makes validation fail until another player is tapped.
                playerId = 0
                selectedPlayer = null
                binding.btnAddAward.visibility = View.GONE
                binding.rvSearchResult.visibility = View.GONE

                binding.btnAddAward.setBackgroundColor(ContextCompat.getColor(this, R.color.color_72797f))
                binding.btnAddAward.setTextColor(ContextCompat.getColor(this, R.color.white_60_opacity))
                Logger.d("array list size:${awardArrayList.size}")
            }

            R.id.btnAddAward -> {
                 if (validateAddAward()) {
                     Utils.hideSoftKeyboard(this)
                     if (isUpdate) {
                         // A positive mapping id means the award already exists on the server, so
                         // it is updated there; with 0 or null the entry is only handed back like
                         // a new one.
                         if ((playerAward?.tournamentAwardMappingId ?: 0) > 0)
                             updateTournamentAward(playerAward?.tournamentAwardMappingId!!)
                         else
                             setTournamentAward()
                     } else {
                         setTournamentAward()
                     }
                }
            }
        }
    }

    /**
     * The award name is checked first, so when both fields are missing only the name error is
     * shown.
     */
    fun validateAddAward(): Boolean {
        if (Utils.isEmptyString(binding.etAwardName.text.toString())) {
            showBottomErrorBar(this, getString(R.string.error_select_award_name))
            return false
        }
        if (playerId == 0) {
            showBottomErrorBar(this, getString(R.string.error_select_player))
            return false
        }
        return true
    }

    /**
     * Every request of this screen is enqueued under one of these tags, so leaving the foreground
     * cancels whatever is in flight.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("search-tournament-players")
        ApiCallManager.cancelCall("get-award-list")
        ApiCallManager.cancelCall("set-tournament-award")
    }

    override fun onDestroy() {
        // Cancelling keeps a pending search task from touching views after the activity is gone.
        searchTimer?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow behaves like the back button; the item is still passed on to
        // super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }

    /**
     * The title set in onCreate goes through here; the span is applied over the full title length,
     * and without an action bar the platform title is used.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val newTitle = SpannableString(title)
            val custFont: Typeface? = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            newTitle.setSpan(custFont, 0, newTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = newTitle
            Utils.findTextViewTitle(newTitle.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    /**
     * The next page is requested only when no search is pending and the last response reports a
     * next page, passing that page number and the response's datetime. Otherwise the footer ends
     * after a delay; for example, while a first-page search is still loading, loadmore is false,
     * so nothing is requested and the delayed check also does nothing.
     */
    override fun onLoadMoreRequested() {
        var nextPageNumber: Long?
        if (loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage()) {
                if (baseResponse!!.page.hasNextPage()) {
                    nextPageNumber = baseResponse!!.page.nextPage
                    searchTournamentPlayer(nextPageNumber, baseResponse!!.page.datetime)
                    return
                }
            }
        }
        // After 1.5 s the footer is closed only if no search started in the meantime, so a new
        // query's list is not ended early.
        Handler().postDelayed({
            if (loadmore)
                mTournamentAddMoreAwardsAdapterKt?.loadMoreEnd(true)
        }, 1500L)
    }
}
