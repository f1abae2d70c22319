/*
 * Shows the players of a team passed in the launching intent and returns the chosen players to the
 * caller. Players are fetched page by page, 10 per call, from the batch player list API. onCreate
 * builds the views, initData reads the team and starts the first request, and bindWidgetHandler
 * wires the Done button and row taps. getTeamPlayer and onLoadMoreRequested share loadmore,
 * loadingData and baseResponse. These keep requests from overlapping and carry the paging cursor
 * from one response into the next call.
 */
package com.norvirex.norvirex.videoanalysis

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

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
import com.norvirex.norvirex.matches.PlayerAdapterNew
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class SelectPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivitySelectPlayersBinding
    private val RQ_SELECT_TEAMS = 3
    /**
     * Last successful response; its page info supplies the page and datetime for the next
     * load-more call.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False while a request is in flight and true once its response is handled, whether it
     * succeeded or failed. Because it starts false, the full-screen progress bar appears only for
     * the first request.
     */
    private var loadmore: Boolean = false
    /**
     * Stays null until the first non-empty page arrives, and is then created only once.
     */
    internal var playerAdapter: PlayerAdapterNew? = null
    internal var playerDataSet = ArrayList<Player>()
    private var team: Team? = null
    /**
     * True from the start of a request until its response is handled. onLoadMoreRequested refuses
     * to fetch while it is set.
     */
    private var loadingData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val ab = this.supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_players)

        // The first request is sent even when offline. Offline, the no-internet layout and the
        // Done button are shown.
        if (Utils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        initData()
        bindWidgetHandler()
    }

    private fun initData() {

        binding.rvList.layoutManager = LinearLayoutManager(this)
        if (intent != null) {
            // getTeamPlayer reads pk_teamID with !!, so a missing "Selected Team" extra throws
            // there.
            team = intent.extras?.get("Selected Team") as Team?

            getTeamPlayer(null, null, false)

        }
    }

    private fun bindWidgetHandler() {
        binding.btnDone.setOnClickListener {
            // Done does nothing until the adapter exists and reports a non-null selection. The
            // selection is then returned under "Selected Player" with RESULT_OK.
            if (playerAdapter != null && playerAdapter!!.getDataSelected() != null) {
                val resultIntent = Intent()
                resultIntent.putExtra("Selected Player", playerAdapter!!.getDataSelected())
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Selection toggling is left to the adapter, which is set to allow several
                // players. Done becomes visible after any tap.
                val player = playerAdapter!!.getItem(position) as Player
                playerAdapter!!.onPlayerClick(view, player, position)
                binding.btnDone.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Swaps the empty state and the list, so only one of them is visible at a time.
     */
    private fun emptyViewVisibility(visibile: Boolean, message: String) {
        if (visibile) {
            binding.viewEmpty.ivImage.setImageResource(R.drawable.teams_blank_state)
            binding.viewEmpty.tvTitle.text = getString(R.string.no_team_found)
            binding.viewEmpty.tvTitle.setTextColor(Color.parseColor("#2A373F"))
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

    /**
     * Setting loadmore again lets a later scroll retry. If rows are already listed, only the
     * footer is marked failed; otherwise the message fills the empty view.
     */
    private fun onPlayersLoadFailed(message: String) {
        loadmore = true
        loadingData = false
        if (playerAdapter != null && playerDataSet.size > 0) playerAdapter!!.loadMoreFail()
        else emptyViewVisibility(true, message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }

        // The Up arrow finishes the activity but still passes the event to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * page and datetime are null for the first page; later values come from the previous
     * response's page info. The page size is fixed at 10.
     */
    private fun getTeamPlayer(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore) binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        emptyViewVisibility(false, "")
        val apiCall = NorviRex.apiClient.getBatchPlayerList(
            Utils.udid(this@SelectPlayersActivity), NorviRex.getApp().accessToken,
            team?.pk_teamID!!, page, datetime, 10
        )

        ApiCallManager.enqueue("my_team", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                try {
                    // If hiding the bar throws, the exception is printed and the response is still
                    // handled.
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (err != null) {
                    // On error both flags are reset, so a later load-more can retry, and the error
                    // message fills the empty view, or the footer is marked failed when rows are shown.
                    onPlayersLoadFailed(err.message)
                } else {
                    baseResponse = response
                    Logger.d("JSON $response")
                    try {

                        binding.tvDescription.text =
                            getString(R.string.select_player_batch_message)
                        binding.tvDescription.visibility = View.VISIBLE

                        val jsonArray = response!!.jsonArray
                        // A response with no rows ends the load-more footer; either way the flags
                        // are reset and the empty view follows the whole list.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // A malformed row throws JSONException, which is caught below, so the
                            // whole page is dropped and reported as failed.
                            val playerList = ArrayList<Player>()
                            var jsonObject: JSONObject
                            for (i in 0 until jsonArray.length()) {
                                jsonObject = jsonArray.getJSONObject(i)
                                val player = Player(jsonObject)
                                playerList.add(player)
                            }

                            // The first non-empty page builds the adapter and registers this
                            // activity for load-more. A response without page info ends the footer
                            // at once.
                            if (playerAdapter == null) {
                                playerDataSet.addAll(playerList)
                                playerAdapter = PlayerAdapterNew(
                                    R.layout.raw_player_horizontal,
                                    playerDataSet, this@SelectPlayersActivity
                                )
                                playerAdapter!!.isSelectMultiplePlayer = true
                                binding.rvList.adapter = playerAdapter
                                playerAdapter?.setEnableLoadMore(true)
                                this@SelectPlayersActivity.playerAdapter?.setOnLoadMoreListener(
                                    this@SelectPlayersActivity, binding.rvList
                                )
                                if (baseResponse?.hasPage() == false) {
                                    playerAdapter?.loadMoreEnd(true)
                                }
                            } else {

                                // A refresh replaces the list; otherwise the new rows are appended
                                // and the footer returns to idle.
                                if (isRefresh) {
                                    playerAdapter!!.data.clear()
                                    playerDataSet.clear()
                                    playerDataSet.addAll(playerList)
                                    playerAdapter!!.setNewData(playerList)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    playerAdapter!!.addData(playerList)
                                    playerAdapter!!.loadMoreComplete()
                                }

                                // A nextPage of 0 means no further page. Example: with nextPage
                                // 0L, the footer ends and is hidden.
                                if (baseResponse?.hasPage() == true && baseResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // If no adapter exists yet, the safe call makes this do nothing, and
                            // the empty view below covers that case.
                            playerAdapter?.loadMoreEnd(true)
                        }
                        loadmore = true
                        loadingData = false
                        if (playerDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        } else
                            emptyViewVisibility(false, "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onPlayersLoadFailed(getString(R.string.no_team_found))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onPlayersLoadFailed(getString(R.string.no_team_found))
                    }

                }
            }

        })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        // A fetch happens only when no request is running, a response has been handled, and the
        // last response reports a next page. Otherwise, after 1500 ms the footer is ended if no
        // request has started meanwhile. This listener is registered only after the adapter is
        // created, so playerAdapter is set here.
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getTeamPlayer(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
        } else Handler().postDelayed({ if (loadmore) playerAdapter!!.loadMoreEnd(true) }, 1500)

    }

}
