/*
 * Shows a paged list of recent matches for one player or team, in one of three modes taken from
 * the launching intent: batting, bowling or team. initData reads the id, mode and filter from the
 * intent, copies the filter into request strings through getUpdatedFilters, and fetches the first
 * page; the response callback builds the adapter once and later either appends pages or replaces
 * the rows. The adapter's load-more hook calls onLoadMoreRequested, which asks for the next page
 * using the page info of the last stored response. The filter screen returns through
 * onActivityResult, which reloads from the first page, and onStop and onStart cancel and re-send a
 * request that is still in flight.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Serves as the load-more listener for both adapters and as the callback for every tooltip, so all
 * paging and tooltip events come back to this one instance.
 */
class CurrentFormViewAllActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    Tooltip.Callback {
    lateinit var binding: ActivityListBinding
    /**
     * Number of active filters shown on the badge over the filter menu item; read from the intent
     * at start and again from the filter screen's result.
     */
    private var filterCount: Int = 0
    private var tfRegular: Typeface? = null
    /**
     * Help icon that currently anchors a tooltip, kept only when the anchor is a SquaredImageView;
     * the tooltip callbacks recolour it and then clear it.
     */
    private var infoView: SquaredImageView? = null
    private val RC_FILTER = 501
    private var txtViewCount: TextView? = null
    private var itemFilter: MenuItem? = null
    /**
     * Set false when a request starts and true once its response is handled, with or without an
     * error. While it is false, onLoadMoreRequested starts nothing, and the next request shows the
     * progress bar. The parameter with the same name in getCurrentForm and getTeamCurrentForm
     * means something else: true there asks to replace the rows.
     */
    var loadmore = false
    /**
     * True from the start of a request until its response is handled; onStop reads it to decide
     * whether the request must be sent again.
     */
    var loadingData = false
    /**
     * Latest successful response; its page info drives paging in onLoadMoreRequested and the
     * end-of-list checks.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Closure that repeats the latest request with the same page, datetime and refresh flag;
     * onStop moves it into resumeLoad while that request is outstanding.
     */
    private var pendingLoad: (() -> Unit)? = null
    private var resumeLoad: (() -> Unit)? = null
    /**
     * Backing list handed to LastMatchesAdapter in batting and bowling modes; teamCurrentFormList
     * plays the same role for TeamLastMatchesAdapter.
     */
    val currentFormList = arrayListOf<LastMatch>()
    private val teamCurrentFormList = arrayListOf<TeamLastMatches>()
    private var currentFormAdapter: LastMatchesAdapter? = null
    private var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    /**
     * Player or team id from the intent, -1 when the extra is absent; sent with each request and
     * to the filter screen.
     */
    private var id: Int = 0
    private var filterValue: FilterValue? = null
    /**
     * Defaults to batting, but initData overwrites it from the intent, so it becomes null when
     * that extra is absent, and then nothing is loaded.
     */
    var currentFormType: CurrentFormType? = CurrentFormType.BATTING_INSIGHTS
        private set
    /**
     * These strings are the request parameters copied out of filterValue by getUpdatedFilters;
     * null values go to the API calls as they are.
     */
    private var tournamentId: String? = null
    private var groundId: String? = null
    private var matchInning: String? = null
    private var yearIds: String? = null
    private var opponentTeamId: String? = null
    private var otherFilterIds: String? = null
    private var teamIds: String? = null
    private var over: String? = null
    private var ballType: String? = null
    private var assoiciationId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) // show back button

        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // One touch listener serves all modes; it reads currentFormType at click time to decide
        // which adapter the tapped position belongs to.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var matchId = -1
                when (currentFormType) {
                    CurrentFormType.BATTING_INSIGHTS, CurrentFormType.BOWLING_INSIGHTS -> {
                        // Batting and bowling rows open a scorecard bottom sheet built from the
                        // tapped LastMatch itself.
                        matchId = currentFormAdapter?.data?.get(position)?.matchId ?: -1
                        val bottomSheetFragment =
                            InsightsViewScoreCardBottomSheetFragmentKt.newInstance(currentFormAdapter?.data?.get(position))
                        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
                    }

                    CurrentFormType.TEAM_INSIGHTS -> {
                        // Team rows fall back to -1 when the item or its id is missing, and only a
                        // positive id leads to the confirmation dialog.
                        matchId = teamLastMatchesAdapter?.data?.get(position)?.matchId ?: -1
                        if (matchId > 0) {
                            // The dialog reports its button clicks here; only btnAction opens the
                            // full scoreboard, passing the matchId captured above, and other ids
                            // do nothing here.
                            val listener = View.OnClickListener {
                                when (it.id) {
                                    R.id.btnAction -> {
                                        val scoreboard = Intent(this@CurrentFormViewAllActivity, ScoreBoardActivity::class.java)
                                        scoreboard.putExtra("showHeroes", true)
                                        scoreboard.putExtra("fromMatch", true)
                                        scoreboard.putExtra("match_id", matchId)
                                        startActivity(scoreboard)
                                    }
                                }
                            }

                            Utils.showAlertNew(
                                this@CurrentFormViewAllActivity, getString(R.string.mnu_title_full_scoreboard),
                                getString(R.string.confirm_view_scoreboard), "",
                                true, 3, getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel),
                                listener, false)
                        }
                    }

                    else -> {
                    }
                }

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Tapping the economy or overs cell of a row shows a tooltip below that cell, with
                // a 2000 ms close delay.
                if (view!!.id == R.id.tvEconomy) {
                    showToolTip(view, "Test Match", 2000L)
                } else if (view.id == R.id.tvOvers) {
                    showToolTip(view, "Test Match", 2000L)
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home, the back arrow enabled in onCreate, is routed to onBackPressed, and the call still
        // falls through to the superclass.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The search menu is reused: search is hidden and only the filter item is shown, with a
        // custom action view that holds the count badge.
        menuInflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.action_search).isVisible = false
        itemFilter = menu.findItem(R.id.action_filter)
        itemFilter?.isVisible = true
        val view = menu.findItem(R.id.action_filter).actionView!!
        txtViewCount = view.findViewById<View>(R.id.txtCount) as TextView

        // The badge view exists only from this point, so the count that initData set earlier
        // through getUpdatedFilters is applied again here.
        updateFilterCount(filterCount)

        // The listener is on the action view, so taps on the filter item are handled here rather
        // than in onOptionsItemSelected.
        view.setOnClickListener {
            onFilterActivity()
        }
        return true
    }

    private fun onFilterActivity() {
        val intent = Intent(this, FilterPlayerTeamActivity::class.java)
        // The extra key tells the filter screen whether id names a team or a player: "teamId" in
        // team mode, "playerId" otherwise.
        intent.putExtra(
            if (currentFormType!! == CurrentFormType.TEAM_INSIGHTS) "teamId" else "playerId",
            id
        )
        intent.putExtra(AppConstants.EXTRA_IS_INSIGHTS_FILTER, true)
        // The current filter is passed along so the filter screen opens with the present
        // selections; its result comes back under RC_FILTER.
        intent.putExtra("extra_filter_value", filterValue)
        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun updateFilterCount(countNotification: Int) {
        // Does nothing until the menu has created the badge. A count of 0 hides the badge; a count
        // of 3, for example, shows it with the text "3".
        if (txtViewCount != null) {
            runOnUiThread {
                if (countNotification == 0) {
                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = countNotification.toString()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun initData() {
        tfRegular = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.setPadding(0, 0, 0, 0)
        if (intent != null) {
            if (intent.hasExtra("activity_title")) {
                // A missing or null title extra leaves an empty title.
                title = intent.extras?.getString("activity_title", "") ?: ""
            }
            id = intent.extras?.getInt("Conntent Id", -1) ?: -1
            currentFormType = intent.extras?.get("extra_type") as CurrentFormType?
            filterValue = intent.extras?.getParcelable("extra_filter_value")
            filterCount = intent.extras?.getInt("extra_filter_count", 0) ?: 0
        }

        // Without a mode nothing is requested. getUpdatedFilters runs before the first call so
        // that the first request already carries the filter passed in the intent.
        if (currentFormType != null) {
            getUpdatedFilters()
            when (currentFormType) {
                // First load: page and datetime are null and the refresh flag is false, so the
                // callback creates the adapter.
                CurrentFormType.BATTING_INSIGHTS, CurrentFormType.BOWLING_INSIGHTS -> getCurrentForm(
                    null,
                    null,
                    false
                )

                CurrentFormType.TEAM_INSIGHTS -> getTeamCurrentForm(null, null, false)
                else -> {
                }
            }
        }
    }

    private fun showToolTip(view: View, msg: String, delay: Long) {
        // Only image anchors are remembered; text cells such as tvEconomy and tvOvers get a
        // tooltip without any icon change.
        if (view is SquaredImageView) {
            infoView = view
        }
        // Each tooltip is built with id 101, anchored below the view and kept within the screen,
        // and it reports its shown and hidden events to this activity.
        val tooltip = Tooltip.make(
            this,
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delay)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true).typeface(tfRegular)
                .build()
        )
        tooltip.show()
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Restores the grey help icon and forgets the anchor, so a later tooltip on another view
        // does not recolour this one.
        infoView?.let {
            it.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    private fun getCurrentForm(page: Long?, datetime: Long?, loadmore: Boolean) {
        // The spinner appears only when the flag was left false, as on the first load; a filter
        // refresh after a handled response, for example, starts with the flag true and shows no
        // spinner.
        if (!this.loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // These flags mark a request in flight: onLoadMoreRequested ignores further calls until
        // the callback resets them, and onStop reads loadingData.
        this.loadmore = false
        loadingData = true
        // Stored so that onStop and onStart can repeat exactly this request, for example page 2
        // with datetime D and refresh false.
        pendingLoad = { getCurrentForm(page, datetime, loadmore) }

        // Batting and bowling use separate endpoints with the same arguments. page and datetime
        // come from the previous response's page info, or are null for the first page. All three
        // requests are queued under the one tag that onStop cancels.
        ApiCallManager.enqueue(
            "getBattingInsightsAllCurrentForm",
            if (currentFormType!! == CurrentFormType.BATTING_INSIGHTS)
                NorviRex.apiClient.getBattingInsightsAllCurrentForm(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    id,
                    teamIds,
                    tournamentId,
                    ballType,
                    matchInning,
                    over,
                    yearIds,
                    groundId,
                    opponentTeamId,
                    otherFilterIds,
                    page,
                    datetime,
                    18
                )
            else NorviRex.apiClient.getBowlingInsightsAllCurrentForm(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                id,
                teamIds, tournamentId,
                ballType,
                matchInning,
                over,
                yearIds,
                groundId,
                opponentTeamId,
                otherFilterIds,
                page,
                datetime,
                18
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE

                    if (error != null) {
                        // On error the flags are reset first so paging can be tried again. A
                        // refresh clears the old rows and shows the error in the empty view;
                        // otherwise the empty view appears only when there are no rows yet, so an
                        // error on a later page keeps the rows already shown.
                        this@CurrentFormViewAllActivity.loadmore = true
                        loadingData = false

                        if (loadmore) {
                            emptyViewVisibility(true, error.message)
                            currentFormList.clear()
                            currentFormAdapter?.notifyDataSetChanged()
                        }
                        if (currentFormList.size > 0) {
                        } else {
                            emptyViewVisibility(true, error.message)
                        }
                        return
                    }

                    // Stored before parsing, so the paging state follows the newest response.
                    baseResponse = result
                    Logger.d("getBattingInsightsAllCurrentForm JSON $result")
                    try {
                        emptyViewVisibility(false, "")
                        // Each element of the response array becomes a LastMatch through Gson; a
                        // null or empty array gives an empty list, which still replaces or extends
                        // the adapter below.
                        val arrayLastMatchData = result!!.jsonArray
                        val lastMatchList: MutableList<LastMatch> = mutableListOf<LastMatch>()
                        val gson = Gson() //Json Parsor
                        if (null != arrayLastMatchData && arrayLastMatchData.length() > 0) {
                            for (i in 0 until arrayLastMatchData.length()) {
                                val lastMatch = gson.fromJson(
                                    arrayLastMatchData.getJSONObject(i).toString(),
                                    LastMatch::class.java
                                )
                                lastMatchList.add(lastMatch)
                            }
                        }

                        // First successful response: the adapter is created over currentFormList,
                        // using the bowler layout and a true flag in bowling mode.
                        if (currentFormAdapter == null) {
                            currentFormList.clear()
                            currentFormList.addAll(lastMatchList)
                            currentFormAdapter = if (currentFormType!! == CurrentFormType.BATTING_INSIGHTS)
                                LastMatchesAdapter(
                                    R.layout.raw_last_matches, currentFormList, false
                                )
                            else LastMatchesAdapter(
                                R.layout.raw_last_matches_bowler, currentFormList, true
                            )

                            currentFormAdapter?.let {
                                // The header is added once, together with the adapter, and later
                                // setNewData or addData calls change only the rows.
                                it.addHeaderView(getHeaderView())
                                it.hasHeaderView = true
                                it.setEnableLoadMore(true)
                                binding.rvList.adapter = it
                                it.setOnLoadMoreListener(this@CurrentFormViewAllActivity, binding.rvList)

                                // A response without page info leaves nothing to page through, so
                                // the load-more footer is ended and hidden.
                                if (null != baseResponse && !baseResponse?.hasPage()!!) {
                                    it.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // Refresh after a filter change: the adapter data and the backing list
                            // are both reset to the new rows, and load more is enabled again
                            // because an earlier end may have turned it off.
                            if (loadmore) {
                                currentFormAdapter!!.data.clear()
                                currentFormList.clear()
                                currentFormList.addAll(lastMatchList)
                                currentFormAdapter!!.setNewData(lastMatchList)
                                currentFormAdapter!!.setEnableLoadMore(true)
                            } else {
                                // Next page: the rows are appended and the adapter's load-more
                                // state is marked complete.
                                currentFormAdapter!!.addData(lastMatchList)
                                currentFormAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page; for example, a response with
                            // nextPage 3 keeps paging open, and a later one with 0 ends it.
                            if (null != baseResponse && baseResponse!!.hasPage()) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    currentFormAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        // Reached only when parsing succeeded; these flags let onLoadMoreRequested
                        // ask for the next page.
                        this@CurrentFormViewAllActivity.loadmore = true
                        loadingData = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    private fun getHeaderView(): View {
        // Batting mode gets its own header layout; bowling, and any other non-null mode, gets the
        // bowling header.
        return LayoutInflater.from(this).inflate(if (currentFormType!! == CurrentFormType.BATTING_INSIGHTS) R.layout.raw_batting_current_form_header else R.layout.raw_bowling_current_form_header, null)
    }

    private fun getTeamHeaderView(): View {
        return LayoutInflater.from(this).inflate(R.layout.raw_team_current_form_header, null)
    }

    /**
     * Team version of getCurrentForm with the same flag handling and paging; the id goes out as a
     * string, and the request carries no teamIds parameter.
     */
    private fun getTeamCurrentForm(page: Long?, datetime: Long?, loadmore: Boolean) {
        if (!this.loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        this.loadmore = false
        loadingData = true
        pendingLoad = { getTeamCurrentForm(page, datetime, loadmore) }

        ApiCallManager.enqueue(
            "getBattingInsightsAllCurrentForm",
            NorviRex.apiClient.getTeamInsightsAllCurrentForm(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                id.toString(),
                tournamentId,
                yearIds,
                ballType,
                matchInning,
                over,
                groundId,
                opponentTeamId,
                otherFilterIds,
                page,
                datetime,
                18
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE

                    if (error != null) {
                        this@CurrentFormViewAllActivity.loadmore = true
                        loadingData = false

                        if (loadmore) {
                            emptyViewVisibility(true, error.message)
                            teamCurrentFormList.clear()
                            teamLastMatchesAdapter?.notifyDataSetChanged()
                        }
                        if (teamCurrentFormList.size > 0) {
                        } else {
                            emptyViewVisibility(true, error.message)
                        }
                        return
                    }

                    baseResponse = result
                    Logger.d("getBattingInsightsAllCurrentForm JSON $result")
                    try {
                        emptyViewVisibility(false, "")
                        val arrayLastMatchData = result!!.jsonArray
                        val lastMatchList: MutableList<TeamLastMatches> = mutableListOf<TeamLastMatches>()
                        val gson = Gson() //Json Parsor
                        if (null != arrayLastMatchData && arrayLastMatchData.length() > 0) {
                            for (i in 0 until arrayLastMatchData.length()) {
                                val lastMatch = gson.fromJson(
                                    arrayLastMatchData.getJSONObject(i).toString(),
                                    TeamLastMatches::class.java
                                )
                                lastMatchList.add(lastMatch)
                            }
                        }

                        // The first successful team response builds TeamLastMatchesAdapter over
                        // teamCurrentFormList, giving it the team id as a string, then attaches
                        // the header and the load-more listener.
                        if (teamLastMatchesAdapter == null) {
                            teamCurrentFormList.clear()
                            teamCurrentFormList.addAll(lastMatchList)
                            teamLastMatchesAdapter =
                                TeamLastMatchesAdapter(
                                    id.toString(),
                                    R.layout.raw_last_matches,
                                    teamCurrentFormList
                                )
                            teamLastMatchesAdapter!!.hasHeaderView = true
                            teamLastMatchesAdapter!!.addHeaderView(getTeamHeaderView())
                            teamLastMatchesAdapter!!.setEnableLoadMore(true)
                            binding.rvList.adapter = teamLastMatchesAdapter
                            teamLastMatchesAdapter!!.setOnLoadMoreListener(
                                this@CurrentFormViewAllActivity,
                                binding.rvList
                            )

                            if (null != baseResponse && !baseResponse!!.hasPage()) {
                                teamLastMatchesAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Same replace-or-append rule as the player list: a refresh replaces
                            // all rows and a page load appends to them.
                            if (loadmore) {
                                teamLastMatchesAdapter!!.data.clear()
                                teamCurrentFormList.clear()
                                teamCurrentFormList.addAll(lastMatchList)
                                teamLastMatchesAdapter!!.setNewData(lastMatchList)
                                teamLastMatchesAdapter!!.setEnableLoadMore(true)
                            } else {
                                teamLastMatchesAdapter!!.addData(lastMatchList)
                                teamLastMatchesAdapter!!.loadMoreComplete()
                            }

                            // Same end-of-list rule as the player list: a nextPage of 0 ends load
                            // more.
                            if (null != baseResponse && baseResponse!!.hasPage()) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    teamLastMatchesAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        this@CurrentFormViewAllActivity.loadmore = true
                        loadingData = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
    }

    override fun onStart() {
        super.onStart()
        // A request cut off in onStop is sent again here.
        resumeLoad?.let {
            resumeLoad = null
            it()
        }
    }

    override fun onStop() {
        // The request is remembered only while it is still in flight; a finished load leaves
        // resumeLoad null, so onStart sends nothing.
        resumeLoad = if (loadingData) pendingLoad else null
        // The batting, bowling and team requests share this one tag, so whichever of them is
        // queued is the one cancelled.
        ApiCallManager.cancelCall("getBattingInsightsAllCurrentForm")
        super.onStop()
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        // A new page is fetched only when no request is in flight, a response has been handled,
        // and the last response reports a next page; for example, nextPage 2 with datetime D
        // requests page 2 at D, and its rows are appended when they arrive.
        if (currentFormType!! == CurrentFormType.TEAM_INSIGHTS) {
            if (!loadingData && loadmore) {
                if (null != baseResponse && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                    getTeamCurrentForm(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                    return
                }
            }

            // When paging is idle and there is no next page, load more is ended so the adapter
            // stops asking; while a request is running, the call is simply ignored.
            if (loadmore) {
                if (null != teamLastMatchesAdapter) {
                    teamLastMatchesAdapter!!.loadMoreEnd(true)
                }
            }
        } else {
            if (!loadingData && loadmore) {
                if (null != baseResponse && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                    getCurrentForm(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                    return
                }
            }

            if (loadmore) {
                if (null != currentFormAdapter) {
                    currentFormAdapter!!.loadMoreEnd(true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for RC_FILTER that carries data changes anything; a cancelled filter
        // screen leaves the list as it is.
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    RC_FILTER -> {
                        if (null != data) {
                            filterCount = 0
                            // The new filter and its count replace the old ones before
                            // getUpdatedFilters copies them into the request fields.
                            filterValue = data.getParcelableExtra("extra_filter_value")
                            filterCount = data.extras?.getInt("extra_filter_count")!!
                            getUpdatedFilters()
                            // Rebuilding the menu recreates the badge, which onCreateOptionsMenu
                            // fills from the new filterCount.
                            invalidateOptionsMenu()

                            when (currentFormType) {
                                // The true flag makes the callback replace the rows instead of
                                // appending them, and the null page and datetime restart from the
                                // first page.
                                CurrentFormType.BATTING_INSIGHTS, CurrentFormType.BOWLING_INSIGHTS -> getCurrentForm(null, null, true)
                                CurrentFormType.TEAM_INSIGHTS -> getTeamCurrentForm(null, null, true)
                                else -> {

                                }
                            }
                        }
                        return
                    }

                }
        }
    }

    private fun getUpdatedFilters() {
        // Every request field is overwritten from filterValue, so a field that is null in the
        // filter becomes null in the next request.
        tournamentId = filterValue!!.tournamentIds
        groundId = filterValue!!.groundIds

        assoiciationId = filterValue!!.associationIds
        over = filterValue!!.overs
        ballType = filterValue!!.ballTypes
        matchInning = filterValue!!.matchFormats
        yearIds = filterValue!!.years
        opponentTeamId = filterValue!!.opponentTeamIds
        otherFilterIds = filterValue!!.otherIds
        teamIds = filterValue!!.teamIds

        // Any count of 0 or less hides the badge; for example, -1 is passed on as 0.
        if (filterCount > 0) {
            updateFilterCount(filterCount)
        } else {
            updateFilterCount(0)
        }
    }

    private fun emptyViewVisibility(emptyVisible: Boolean, msg: String) {
        // Switches between the data container and the empty state. The empty state always shows
        // the filter blank-state image, hides its action button and uses msg as the detail text,
        // which on errors is the error's message.
        if (!emptyVisible) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrViewData.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrViewData.visibility = View.GONE

            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.insights_filter_blankstate)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvDetail.text = msg
        }
    }
}
