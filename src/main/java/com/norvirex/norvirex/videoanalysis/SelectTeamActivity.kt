/*
 * Shows a paged list of teams fetched from the server, lets the user pick one, then opens
 * SelectPlayersActivity for that team and passes its result back to the caller. onCreate sets up
 * the view and asks for the first page, and the API callback either builds the adapter or adds
 * rows to it. After that, the adapter's load-more callback asks for later pages using the page
 * data from the last response. The loadmore and loadingData flags are shared by these paths so
 * that only one request runs at a time. The chosen team is kept in selectedTeam and saved with the
 * instance state, so it can be added to the player result.
 */
package com.norvirex.norvirex.videoanalysis

import android.app.Activity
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
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySelectPlayersBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class SelectTeamActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code for SelectPlayersActivity; onActivityResult acts only on a RESULT_OK that
     * carries this code.
     */
    private val RQ_SELECT_PLAYERS = 1
    private lateinit var binding: ActivitySelectPlayersBinding
    /**
     * Holds the teams that back the adapter; its size decides whether the blank-state view is
     * shown after each load.
     */
    internal val teamDataSet: ArrayList<Team> = ArrayList()
    internal var teamAdapter: SearchTeamAdapter? = null
    /**
     * The last successful response; its page data tells onLoadMoreRequested whether there is a
     * next page, and which page and datetime to send for it.
     */
    private var baseResponse: BaseResponse? = null
    /** The team handed to SelectPlayersActivity, kept across recreation for its result. */
    private var selectedTeam: Team? = null

    /* VALUES */
    private var teamId: Int = 0

    /* FLAGS */
    private var loadmore = false
    /**
     * True while a request is in flight, so a second load-more request is not sent at the same
     * time.
     */
    private var loadingData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores the team handed on before recreation, so onActivityResult can still attach it.
        selectedTeam = savedInstanceState?.getParcelable("Selected Team")

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_team_batch)

        initData()
        // The first page is requested with no page number and no datetime, and as a plain load
        // rather than a refresh.
        getMyTeams(null, null, false)
        bindWidgetHandler()
    }

    fun initData() {
        if (Utils.isNetworkAvailable(this@SelectTeamActivity)) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.btnDone.text = getString(R.string.next)
    }

    fun bindWidgetHandler() {
        binding.btnDone.setOnClickListener {
            if (teamAdapter != null) {
                // selectedPos is -1 when nothing is chosen, and it must also fall inside the
                // current data before it can be indexed.
                if (teamAdapter!!.selectedPos > -1) {
                    if (teamAdapter!!.data.size > teamAdapter!!.selectedPos) {
                        val intent = Intent(this@SelectTeamActivity, SelectPlayersActivity::class.java)
                        selectedTeam = teamAdapter!!.data[teamAdapter!!.selectedPos] as Team
                        intent.putExtra("Selected Team", selectedTeam)
                        startActivityForResult(intent, RQ_SELECT_PLAYERS)
                        Utils.activityChangeAnimationSlide(this@SelectTeamActivity, true)
                    }
                }
            }
        }

        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The adapter records the tapped team as the single selection, and Next is made
                // visible so the user can go on.
                teamAdapter!!.onTeamClick(position, adapter!!.data[position] as Team)
                binding.btnDone.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Passing true shows the blank state with the given detail text and hides the list; passing
     * false does the reverse.
     */
    fun emptyViewVisibility(visibility: Boolean, detail: String) {
        if (visibility) {
            val viewBinder = binding.viewEmpty
            viewBinder.ivImage.setImageResource(R.drawable.teams_blank_state)
            viewBinder.tvTitle.text = getString(R.string.no_team_found)
            viewBinder.tvTitle.setTextColor(Color.parseColor("#2A373F"))
            viewBinder.tvDetail.text = detail
            viewBinder.btnAction.visibility = View.GONE
            viewBinder.btnAction.text = getString(R.string.next)

            binding.rvList.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        }
    }

    private fun onTeamsLoadFailed(detail: String) {
        loadmore = true
        loadingData = false
        // If rows are already on screen, a failure only turns the adapter's load-more footer into
        // its failed state. Otherwise the blank state shows the message.
        if (teamAdapter != null && teamDataSet.size > 0) {
            teamAdapter!!.loadMoreFail()
        } else {
            emptyViewVisibility(true, detail)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun getMyTeams(pageNo: Long?, dateTime: Long?, swipeRefresh: Boolean) {
        // loadmore is false only before any request has finished, so the progress bar appears only
        // for the first load.
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE
        // Both flags are reset before the call; the callback sets them again when it finishes,
        // whether it succeeds or fails.
        loadmore = false
        loadingData = true
        emptyViewVisibility(false, "")
        ApiCallManager.enqueue("my_team",
            NorviRex.apiClient.getBatchList(Utils.udid(this@SelectTeamActivity), NorviRex.getApp().accessToken, GlobalConstant.ASSOCIATION_ID, pageNo, dateTime,10),

            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Hiding the bar is guarded so that an error here cannot stop the response
                    // from being handled.
                    try {
                        binding.progressBar.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (err != null) {
                        onTeamsLoadFailed(err.message!!)
                        return
                    }
                    // Stored before parsing so that the pagination checks below and
                    // onLoadMoreRequested can read its page data.
                    baseResponse = response
                    Logger.d("JSON $response")

                    try {
                        binding.tvDescription.text = getString(R.string.select_team_batch_message)
                        binding.tvDescription.visibility = View.VISIBLE
                        val responseData = response!!.jsonArray
                        if (responseData != null && responseData.length() > 0) {
                            val teamListTemp: ArrayList<Team> = ArrayList()
                            val count = responseData.length()
                            var jsonObject: JSONObject
                            // Each object becomes a Team, and teamId filters them; for example,
                            // three objects where one has pk_teamID equal to teamId give two rows.
                            for (i in 0 until count) {

                                jsonObject = responseData.getJSONObject(i)
                                val team = Team(jsonObject)
                                if (teamId != team.pk_teamID)
                                    teamListTemp.add(team)
                            }
                            // The first non-empty response creates the adapter, which allows
                            // single selection only, and registers this activity for load-more. If
                            // the response has no page data, the list is marked as ended at once.
                            if (teamAdapter == null) {
                                teamDataSet.addAll(teamListTemp)
                                teamAdapter = SearchTeamAdapter(R.layout.raw_team_video_analysis, teamDataSet, this@SelectTeamActivity, true)
                                teamAdapter!!.hasMultipleSelection = false
                                binding.rvList.adapter = teamAdapter
                                teamAdapter?.setEnableLoadMore(true)
                                teamAdapter?.setOnLoadMoreListener(this@SelectTeamActivity, binding.rvList)
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    teamAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh replaces all rows with the new page; a plain load adds
                                // the page at the end and clears the loading footer.
                                if (swipeRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(teamListTemp)
                                    teamAdapter!!.setNewData(teamListTemp)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(teamListTemp)
                                    teamAdapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 means the server has no further pages, so the
                                // load-more footer is switched to its end state.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page!!.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }

                        } else {
                            // An empty array ends paging if the adapter exists; before the first
                            // page there is no adapter, and the blank state below handles that
                            // case.
                            teamAdapter?.loadMoreEnd(true)
                        }
                        loadmore = true
                        loadingData = false
                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        onTeamsLoadFailed(getString(R.string.no_team_found))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onTeamsLoadFailed(getString(R.string.no_team_found))
                    }
                }
            })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // The next page is fetched only when no request is running and one has finished before. It
        // uses the nextPage and datetime from the last response.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage()) {
                val page = baseResponse!!.page
                if (page.hasNextPage()) {
                    val next = page.nextPage
                    getMyTeams(next, baseResponse!!.page.datetime, false)
                    return
                }
            }
        }
        // Otherwise, after 1.5 seconds, if the last request has finished, the footer is set to its
        // end state so it does not keep spinning.
        Handler().postDelayed({
            if (loadmore) {
                teamAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("Selected Team", selectedTeam)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves this screen open; RESULT_OK from player selection is passed up
        // to the caller, and then this screen closes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_SELECT_PLAYERS) {
                if (data != null)
                    // The player result is returned with the team that Next handed on, which a
                    // recreated screen's list no longer holds as selected.
                    data.putExtra("Selected Team", selectedTeam)

                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
