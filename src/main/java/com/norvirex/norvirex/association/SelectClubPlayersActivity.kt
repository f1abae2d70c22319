/*
 * Shows a club's players from a paged API, lets the user select several of them and hands the
 * adapter's selection back to the caller as the activity result. onCreate reads the association
 * and club ids from the intent, and initData then makes the first request. Every request
 * increments latestRequestId, so only the newest response is applied. A response handled while
 * baseResponse is null builds a new ClubPlayerAdapter over playerList, while later responses
 * append a page. onLoadMoreRequested pages forward using the page info stored in baseResponse, and
 * search edits clear baseResponse so that a fresh first page replaces the list.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySelectPlayersBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.orhanobut.logger.Logger
import org.json.JSONException

class SelectClubPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    val RQ_SELECT_TEAMS = 3

    private var team: Team? = null
    /**
     * The last response handled. While it is null, the next response is treated as a first page
     * and rebuilds the adapter, and onLoadMoreRequested will not fetch. The search watcher sets it
     * back to null.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False from the moment a request is sent until its response has been handled, which keeps
     * onLoadMoreRequested from starting a second page request or ending load-more while one is in
     * flight.
     */
    private var loadmore: Boolean = false
    internal var playerAdapter: ClubPlayerAdapter? = null
    private var loadingData: Boolean = false
    /**
     * Counter that tags each request. A callback whose captured id no longer matches it is
     * ignored.
     */
    private var latestRequestId = 0
    /**
     * Backing list handed to the adapter. A first-page response clears it and fills it again.
     */
    internal val playerList = ArrayList<TeamPlayers>()
    lateinit var binding: ActivitySelectPlayersBinding

    /**
     * The "0" defaults only hold until onCreate, which replaces a missing extra with an empty
     * string.
     */
    var clubId = "0"
    var associationId = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_players)

        // The network check only chooses which views are visible. initData still sends the request
        // when offline.
        if (Utils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        binding.tvDescription.visibility = View.GONE

        binding.viewSearch.root.visibility = View.VISIBLE
        binding.viewSearch.edtToolSearch.hint = getString(R.string.search_by_name)
        binding.btnDone.text = getString(R.string.btn_done)

        associationId = intent.extras?.getString("association_id") ?: ""
        clubId = intent.extras?.getString("extra_club_id")?: ""

        bindWidgetHandler()
        initData()
    }

    /**
     * get intent data
     */
    fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)

        if (intent != null) {
            // The extra is cast straight to Team?, so an extra of any other type throws here.
            team = intent.extras?.get("Selected Team") as Team?

            getClubMemberApi(null, null)

        }
    }

    fun getClubMemberApi(page: Long?, datetime: Long?) {
        loadmore = false
        loadingData = true
        // Example: typing two search terms quickly gives the requests ids 1 and 2. The response
        // for id 1 arrives while latestRequestId is already 2, so it is dropped.
        val requestId = ++latestRequestId
        var playerName: String? = null
        // The name filter is sent only when the search box has text. Otherwise it stays null and
        // the whole club is listed.
        if (binding.viewSearch.edtToolSearch.text?.length ?: 0 > 0) {
            playerName = binding.viewSearch.edtToolSearch.text.toString()
        }

        ApiCallManager.enqueue(
            "get_association_players",
            NorviRex.apiClient.getClubMember(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                associationId,
                clubId,
                playerName,
                page,
                datetime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (requestId != latestRequestId) {
                        return
                    }

                    binding.progressBar.visibility = View.GONE

                    binding.rvList.visibility = View.VISIBLE
                    // On error, load-more is ended. Players already listed stay on screen, and
                    // only an empty list switches to the empty view showing the error message.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getAssociationPlayers err $err")
                        playerAdapter?.loadMoreEnd(true)
                        if (playerList.size > 0) {
                            return
                        }

                        emptyViewVisibility(true, err.message)

                        binding.rvList.visibility = View.GONE
                        return
                    }



                    val filteredClubPlayerList = ArrayList<TeamPlayers>()
                    try {
                        // A null page marks a first-page request, so the old rows are dropped
                        // before the new ones are parsed.
                        if (page == null) {
                            playerList.clear()
                        }

                        val tempList = ArrayList<TeamPlayers>()

                        val playerListArray = response!!.jsonArray
                        Logger.d("get Team member >> 1 $playerListArray")

                        // This is the first-page path, taken after initData or after a search edit
                        // has cleared baseResponse.
                        if (baseResponse == null) {
                            baseResponse = response
                            playerList.clear()

                            // A null array leaves playerList empty, so the check after the try
                            // shows the no-player message.
                            if (playerListArray != null) {

                                emptyViewVisibility(false, "")
                                for (j in 0 until playerListArray.length()) {
                                    try {
                                        val teamPlayers = TeamPlayers()
                                        // A malformed entry is logged and skipped, and the rest of
                                        // the page is still added.
                                        teamPlayers.setMemberData(playerListArray.getJSONObject(j))

                                        playerList.add(teamPlayers)

                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }

                                }
                            }

                            // A new adapter is built and attached for each first page. It allows
                            // multiple selection, and load-more is ended at once when the response
                            // has no page info.
                            playerAdapter =
                                ClubPlayerAdapter(
                                    R.layout.raw_player_horizontal,
                                    playerList,
                                    this@SelectClubPlayersActivity
                                ).apply {
                                    isSelectMultiplePlayer = true
                                    setEnableLoadMore(true)
                                    binding.rvList.adapter = this
                                    setOnLoadMoreListener(
                                        this@SelectClubPlayersActivity,
                                        binding.rvList
                                    )
                                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                                        this.loadMoreEnd(true)
                                    }
                                }
                        } else {
                            // This is the later-page path, used by load-more requests. Parsed
                            // players are collected in tempList and passed to the adapter as one
                            // batch.
                            baseResponse = response
                            // A null array throws here. The outer catch logs it and fails the
                            // load-more, and the method still runs the empty check and sets
                            // loadmore back to true.
                            val teamPlayerList = playerListArray!!
                            for (j in 0 until teamPlayerList.length()) {
                                try {
                                    val teamPlayers = TeamPlayers()
                                    teamPlayers.setMemberData(teamPlayerList.getJSONObject(j))

                                    tempList.add(teamPlayers)

                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                            playerAdapter?.addData(tempList)
                            playerAdapter?.loadMoreComplete()

                            // A nextPage of 0 means the server has no further page, so load-more
                            // is ended.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Only page requests report loadMoreFail, because a failed first-page
                        // parse has no load-more in progress.
                        if (page != null) playerAdapter?.loadMoreFail()
                    }

                    if (playerList.isEmpty() && filteredClubPlayerList.isEmpty()) {
                        emptyViewVisibility(true, getString(R.string.no_player_data_found))
                    }
                    // Set after every handled response, including failures, so the next scroll to
                    // the end can ask for more.
                    loadmore = true
                }
            })
    }

    fun bindWidgetHandler() {
        binding.btnDone.setOnClickListener {
            // Done returns only when an adapter exists and it has a non-null selection. Otherwise
            // the tap does nothing.
            if (playerAdapter != null && playerAdapter!!.dataSelected != null) {
                Utils.hideKeyboard(this, binding.viewSearch.edtToolSearch)
                val returnIntent = Intent()
                returnIntent.putExtra(
                    "Selected Player",
                    playerAdapter!!.dataSelected
                )
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }

        /**
         * adapter item click event
         */
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Toggling the selection is left to the adapter. After any item click the Done
                // button is shown.
                val teamPlayers = playerAdapter!!.getItem(position) as TeamPlayers
                playerAdapter!!.onPlayerClick(
                    view, teamPlayers, position
                )
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        /**
         * search view text changed listener
         */
        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable) {
                // Example: typing "Sam" sends nothing for "S" or "Sa" and sends a filtered
                // first-page request at "Sam", then one more for each further character. Clearing
                // the box reloads the unfiltered list and hides the keyboard. Lengths 1 and 2 send
                // nothing.
                if (binding.viewSearch.edtToolSearch.text?.length ?: 0 > 2) {
                    baseResponse = null
                    getClubMemberApi(null, null)
                } else if (binding.viewSearch.edtToolSearch.text.toString()
                        .isEmpty()
                ) {
                    baseResponse = null
                    getClubMemberApi(null, null)
                    Utils.hideKeyboard(
                        this@SelectClubPlayersActivity,
                        binding.viewSearch.edtToolSearch
                    )
                }
            }
        })

        // The IME search action only hides the keyboard, because searching is driven by the text
        // watcher.
        binding.viewSearch.edtToolSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(this, binding.viewSearch.edtToolSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * When true, shows the blank-state image with the given message and hides the list. When
     * false, does the reverse. The action button gets its text but stays hidden.
     */
    fun emptyViewVisibility(isVisible: Boolean, message: String) {
        if (isVisible) {
            binding.viewEmpty.ivImage.setImageResource(R.drawable.teams_blank_state)
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.btnAction.text = getString(R.string.btn_start_video)
            binding.rvList.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow hides the keyboard and finishes without setting a result, and the event
        // is still passed to super.
        if (item.itemId == android.R.id.home) {
            Utils.hideKeyboard(this, binding.viewSearch.edtToolSearch)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Fetches the next page with the stored nextPage and datetime only when no request is
        // pending and the page info reports another page.
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getClubMemberApi(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else {
            // Otherwise load-more is ended after 1.5 seconds, but only if no request is in flight
            // by then.
            Handler().postDelayed({
                if (loadmore) playerAdapter!!.loadMoreEnd(true)
            }, 1500)
        }
    }
}
