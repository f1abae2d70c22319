package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import e.o.a.e
import kotlinx.android.synthetic.main.fragment_select_player.*
import org.json.JSONException
import shared.app.android.util.StringUtils
import shared.app.android.util.ToastUtils
import shared.app.main.api.ApiCallback
import shared.app.main.api.ApiRequest
import java.util.Timer

/**
 * Activity that searches teams by name with a delayed search as the user types, pages results with
 * load-more, and can open the barcode scanner to pick a team.
 */
class SearchTeamForArrangeMatchFragment : ScreenCaptureActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {
    var isDataLoaded = false
    var lastResponse: BaseResponse? = null
    var isLoading = false
    var adapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Ties the barcode scanner result to onActivityResult; both sides must use the same value.
     */
    val requestCode = 15
    var timer = Timer()
    var searchTimer: Timer? = Timer()
    /**
     * Typing must pause this long (1.5 s) before a search runs.
     */
    val searchDelayMillis = 1500L
    val teams = ArrayList<ArrangeMatchTeamData?>()

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            StringUtils.hideKeyboard(this)
            true
        } else {
            false
        }
    }

    private fun onClearSearchClicked(v: View?) {
        edt_tool_search.setText("")
        img_tool_cross.setImageResource(R.drawable.ic_clear_disabled)
        lnrScanTeam.visibility = View.VISIBLE
        tvNote.visibility = View.VISIBLE
        lnrDivider.visibility = View.VISIBLE
    }

    private fun onScanCodeClicked(view: View?) {
        val intent = Intent(this, BarcodeScannerActivityKt::class.java)
        intent.putExtra("barcodeScanType", "addTeam")
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    private fun finishLoadMore() {
        if (isDataLoaded) {
            adapter!!.loadMoreEnd(true)
        }
    }

    fun initSearchListeners() {
        edt_tool_search.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        // Each edit cancels the pending Timer and creates a new one, because a cancelled Timer
        // cannot schedule again. Only the last edit within 1.5 s triggers a search.
        edt_tool_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val size = edt_tool_search.text.toString().length
                if (searchTimer != null) {
                    searchTimer!!.cancel()
                }
                searchTimer = Timer()
                // A search needs at least 3 characters. For "ab", the spinner is hidden and
                // nothing is scheduled.
                if (s.toString().length > 2) {
                    progressBar.visibility = View.VISIBLE
                    rvTeams.visibility = View.GONE
                    // The task runs on the Timer's own thread and hands off to the UI thread
                    // before touching views.
                    searchTimer!!.schedule(SearchTeamTimerTask(this@SearchTeamForArrangeMatchFragment), searchDelayMillis)
                } else {
                    progressBar.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // At 2 characters or fewer the old results are hidden, so stale rows never show
                // for a too-short query.
                if (s.toString().length <= 2) {
                    rvTeams.visibility = View.GONE
                    img_tool_cross.setImageResource(R.drawable.ic_clear_enabled)
                }
            }
        })
        img_tool_cross.setOnClickListener { v -> onClearSearchClicked(v) }
        btnScanCode.setOnClickListener { view -> onScanCodeClicked(view) }
    }

    fun loadTeams(since: Long?, datetime: Long?, isFirst: Boolean) {
        tvNote.visibility = View.GONE
        lnrDivider.visibility = View.GONE
        lnrScanTeam.visibility = View.GONE
        // The full-screen spinner shows only for a fresh search. Paging keeps isDataLoaded true,
        // so the adapter's footer is shown instead.
        if (!isDataLoaded) {
            progressBar.visibility = View.VISIBLE
        }
        // These flags gate onLoadMoreRequested, so no second page request starts while this one is
        // in flight.
        isDataLoaded = false
        isLoading = true
        ApiRequest.enqueue(
            "my_team",
            NorviRex.apiClient.searchTeams(
                StringUtils.getDeviceId(this@SearchTeamForArrangeMatchFragment),
                NorviRex.getApp().getAccessToken(), edt_tool_search.text.toString(), since, datetime
            ),
            object : ApiCallback {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Guarded so a failure touching these views does not skip the response
                    // handling below.
                    try {
                        progressBar.visibility = View.GONE
                        swipeLayout.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // On error the flags are released, so a later load-more request is not
                    // blocked.
                    if (error != null) {
                        isDataLoaded = true
                        isLoading = false
                        img_tool_cross.setImageResource(R.drawable.ic_clear_enabled)
                        return
                    }
                    lastResponse = baseResponse
                    e.b("JSON $baseResponse")
                    try {
                        var userTeamData: ArrayList<ArrangeMatchTeamData>? = null
                        val jsonData = baseResponse!!.jsonArray
                        // A missing or empty array leaves the list and adapter as they were.
                        if (jsonData != null && jsonData.length() > 0) {
                            userTeamData = ArrayList()
                            val gson = Gson()
                            val listType = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {}.type
                            userTeamData = gson.fromJson<Any>(
                                jsonData.toString(),
                                listType
                            ) as ArrayList<ArrangeMatchTeamData>
                            // A null adapter means a fresh search, because searchTeams nulls it.
                            // The adapter is built over the shared teams list.
                            if (adapter == null) {
                                teams.clear()
                                teams.addAll(userTeamData)
                                adapter = ArrangeMatchTeamListAdapter(
                                    R.layout.raw_challange_match_team,
                                    teams
                                )
                                adapter!!.setEnableLoadMore(true)
                                rvTeams.adapter = adapter
                                rvTeams.visibility = View.VISIBLE
                                adapter!!.setOnLoadMoreListener(
                                    this@SearchTeamForArrangeMatchFragment,
                                    rvTeams
                                )
                                // A single-page response ends load-more at once, so no page
                                // request follows.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // When isFirst is true the data is replaced; when false the page
                                // is appended. Paging always passes false.
                                if (isFirst) {
                                    adapter!!.getData().clear()
                                    teams.clear()
                                    teams.addAll(userTeamData)
                                    adapter!!.setNewData(userTeamData)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    adapter!!.addData(userTeamData)
                                    adapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null) {
                                    if (lastResponse!!.hasPage()) {
                                        // A nextPage of 0 means there are no further pages.
                                        if (lastResponse!!.page.nextPage == 0L) {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                            swipeLayout.isRefreshing = false
                            isDataLoaded = true
                            isLoading = false
                            val size = teams.size
                        }
                        progressBar.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (data != null) {
                    if (data.hasExtra("Selected Team")) {
                        val i = Intent(this, TeamDetailProfileActivity::class.java)
                        val bundle = data.extras
                        // The scanner returns a list of Team under "Selected Team"; only the first
                        // entry is opened.
                        val userTeamArrayList = bundle!!.getParcelableArrayList<Parcelable>("Selected Team")!!
                        if (userTeamArrayList.size > 0) {
                            i.putExtra("teamId", (userTeamArrayList[0] as Team).pk_teamID.toString())
                            i.putExtra("isArrangeMatch", true)
                            startActivity(i)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_select_player)
        initViews()
        initSearchListeners()
    }

    override fun onLoadMoreRequested() {
        // The next page loads only when no request is running, the last one finished, and its
        // response reports a next page. The request passes page.nextPage as since, together with
        // page.datetime.
        if (!isLoading && isDataLoaded && lastResponse != null) {
            if (lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    loadTeams(
                        lastResponse!!.page.nextPage,
                        lastResponse!!.page.datetime, false
                    )
                    return
                }
            }
        }
        // Otherwise the load-more footer is ended after 1.5 s, and only once data has loaded.
        Handler().postDelayed({ finishLoadMore() }, 1500)
    }

    fun initViews() {
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            StringUtils.getDrawable(R.drawable.ic_qr_code_green_18, this@SearchTeamForArrangeMatchFragment), null, null, null
        )
        edt_tool_search.hint = resources.getString(R.string.search_by_team_name)
        laySearch.visibility = View.VISIBLE
        lnrDivider.visibility = View.VISIBLE
        btnDone.visibility = View.GONE
        // Pull-to-refresh is off here; isRefreshing is still reset after each response.
        swipeLayout.isEnabled = false
        img_tool_cross.visibility = View.VISIBLE
        tvNote.visibility = View.VISIBLE
        lnrScanTeam.visibility = View.VISIBLE
        rvTeams.setBackgroundColor(
            ContextCompat.getColor(
                this@SearchTeamForArrangeMatchFragment,
                R.color.background_color_old
            )
        )
        rltMain.setBackgroundColor(
            ContextCompat.getColor(
                this@SearchTeamForArrangeMatchFragment,
                R.color.background_color_old
            )
        )
        rvTeams.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                if (adapter != null) {
                    if (adapter.getData().size > 0 && i >= 0) {
                        val intent = Intent(this@SearchTeamForArrangeMatchFragment, TeamDetailProfileActivity::class.java)
                        // Reads from this screen's adapter field rather than the callback's
                        // adapter parameter.
                        intent.putExtra("teamId", (this@SearchTeamForArrangeMatchFragment.adapter!!.getData().get(i) as ArrangeMatchTeamData).teamId.toString())
                        intent.putExtra("isArrangeMatch", true)
                        startActivity(intent)
                    }
                }
            }
        })
        laySearch.setPadding(0, 0, 0, 0)
        rltMain.setPadding(0, 0, 0, 0)
    }

    /**
     * Runs from the debounced timer. Empty text shows a validation toast and sends no request.
     */
    fun searchTeams() {
        if (StringUtils.isEmpty(
                edt_tool_search.text.toString()
            )
        ) {
            val validation = getString(R.string.search_validation)
            ToastUtils.showToast(this@SearchTeamForArrangeMatchFragment, validation)
            return
        }
        // Clears old results so rows from the previous query are not shown or appended to.
        teams.clear()
        adapter?.notifyDataSetChanged()
        isLoading = false
        isDataLoaded = false
        // Forces loadTeams to build a new adapter and paging state from the first page, since
        // since is null.
        adapter = null
        loadTeams(null, null, false)
    }
}
