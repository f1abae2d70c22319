/*
 * A screen that searches teams by name so one can be picked for an arranged match, or lets the
 * user scan a team code instead. Typing in the search box is debounced through searchTimer, and
 * after a pause searchTeams resets the list state and calls loadTeams. loadTeams enqueues the API
 * call and either builds the adapter or replaces or appends to its data. Paging runs from the page
 * info in lastResponse: onLoadMoreRequested feeds nextPage and datetime back into loadTeams, gated
 * by isLoading and isDataLoaded. searchRequestId lets responses for an outdated query be dropped,
 * and a scan result arrives in onActivityResult and opens the team profile.
 */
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
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentSelectPlayerBinding
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.Utils
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.util.Timer
import java.util.TimerTask

class SearchTeamForArrangeMatchFragment : ScreenCaptureActivity(),
    BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: FragmentSelectPlayerBinding
    /**
     * Set false when a request starts and true once its response is handled, whether it succeeded,
     * came back empty or failed; onLoadMoreRequested and finishLoadMore read it.
     */
    var isDataLoaded = false
    /**
     * Holds the latest response that was not an error; its page info decides whether more pages
     * can be requested.
     */
    var lastResponse: BaseResponse? = null
    /**
     * True while a request is in flight, so onLoadMoreRequested cannot start a second page request
     * on top of it.
     */
    var isLoading = false
    /**
     * Null until the first non-empty response of a search arrives; searchTeams sets it back to
     * null so the next response builds a fresh adapter.
     */
    var adapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Pairs the scanner launch in onScanCodeClicked with the check in onActivityResult.
     */
    val requestCode = 15
    var timer = Timer()
    /**
     * Replaced on every text change, and cancelling the previous instance drops its pending
     * search, which gives the debounce.
     */
    var searchTimer: Timer? = Timer()
    /**
     * Bumped by searchTeams; each loadTeams call captures the current value and compares it when
     * the response returns.
     */
    private var searchRequestId = 0
    val searchDelayMillis = 1500L
    /**
     * Backing list passed to the adapter when it is created in loadTeams.
     */
    val teams = ArrayList<ArrangeMatchTeamData?>()

    /**
     * Consumes only the keyboard's search action, just hiding the keyboard; the search itself
     * still waits for the timer. Other actions return false so default handling continues.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Utils.hideSoftKeyboard(this)
            true
        } else {
            false
        }
    }

    /**
     * setText("") fires the text watcher synchronously: the pending search is cancelled, the
     * progress bar hidden, and onTextChanged sets the enabled icon, which the next line then
     * overrides with the disabled one.
     */
    private fun onClearSearchClicked(v: View?) {
        binding.searchView.edtToolSearch.setText("")
        binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_disabled)
        binding.lnrScanTeam.visibility = View.VISIBLE
        binding.tvNote.visibility = View.VISIBLE
        binding.lnrDivider.visibility = View.VISIBLE
    }

    private fun onScanCodeClicked(view: View?) {
        val intent = Intent(this, BarcodeScannerActivityKt::class.java)
        intent.putExtra("barcodeScanType", "addTeam")
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    /**
     * Ends the load-more footer only once the last request has finished; while one is still in
     * flight it does nothing.
     */
    private fun finishLoadMore() {
        if (isDataLoaded) {
            adapter!!.loadMoreEnd(true)
        }
    }

    fun initSearchListeners() {
        binding.searchView.edtToolSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(
                v,
                actionId,
                event
            )
        }
        binding.searchView.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val size = binding.searchView.edtToolSearch.text.toString().length
                // Cancelling first means only the last edit in a burst of typing leads to a
                // search.
                if (searchTimer != null) {
                    searchTimer!!.cancel()
                }
                searchTimer = Timer()
                // Needs more than two characters: "abc" shows the spinner and schedules a search
                // 1500 ms later, while "ab" only hides the spinner, and its pending search was
                // already cancelled above.
                if (s.toString().length > 2) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvTeams.visibility = View.GONE
                    searchTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, so the view work in
                            // searchTeams is moved to the UI thread.
                            runOnUiThread { searchTeams() }
                        }
                    }, searchDelayMillis)
                } else {
                    binding.progressBar.visibility = View.GONE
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
                // Short text hides the results straight away, before afterTextChanged runs.
                if (s.toString().length <= 2) {
                    binding.rvTeams.visibility = View.GONE
                    binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                }
            }
        })
        binding.searchView.imgToolCross.setOnClickListener { v -> onClearSearchClicked(v) }
        binding.btnScanCode.setOnClickListener { view -> onScanCodeClicked(view) }
    }

    /**
     * since and datetime are null for the first page and come from lastResponse.page for later
     * ones. isFirst true replaces the adapter's data; false appends it when an adapter already
     * exists.
     */
    fun loadTeams(since: Long?, datetime: Long?, isFirst: Boolean) {
        binding.tvNote.visibility = View.GONE
        binding.lnrDivider.visibility = View.GONE
        binding.lnrScanTeam.visibility = View.GONE
        // isDataLoaded is false after searchTeams, so the spinner shows for a new search;
        // load-more calls arrive with it true and keep the spinner hidden.
        if (!isDataLoaded) {
            binding.progressBar.visibility = View.VISIBLE
        }
        isDataLoaded = false
        isLoading = true
        // Captured now so the callback can tell whether a newer search started while this request
        // was pending.
        val requestId = searchRequestId
        ApiCallManager.enqueue(
            "my_team",
            NorviRex.apiClient.searchTeams(
                Utils.udid(this@SearchTeamForArrangeMatchFragment),
                NorviRex.getApp().getAccessToken(), binding.searchView.edtToolSearch.text.toString(), since, datetime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Responses for a query that has since been replaced are ignored.
                    if (requestId != searchRequestId) {
                        return
                    }
                    // View updates are guarded so a failure here cannot stop the state flags below
                    // from being set.
                    try {
                        binding.progressBar.visibility = View.GONE
                        binding.swipeLayout.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // On error the flags are reset so a later load-more can retry, and the
                    // adapter, if any, shows the failure footer.
                    if (error != null) {
                        isDataLoaded = true
                        isLoading = false
                        adapter?.loadMoreFail()
                        binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                        return
                    }
                    lastResponse = baseResponse
                    Logger.d("JSON $baseResponse")
                    try {
                        var userTeamData: ArrayList<ArrangeMatchTeamData>? = null
                        // A null baseResponse throws here and is handled by the generic catch
                        // below as a failure.
                        val jsonData = baseResponse!!.jsonArray
                        if (jsonData != null && jsonData.length() > 0) {
                            userTeamData = ArrayList()
                            val gson = Gson()
                            val listType = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {}.type
                            userTeamData = gson.fromJson<Any>(
                                jsonData.toString(),
                                listType
                            ) as ArrayList<ArrangeMatchTeamData>
                            // No adapter means this is the first page of a new search: the adapter
                            // is built over teams and given the load-more listener. If the
                            // response carries no page info, paging ends at once.
                            if (adapter == null) {
                                teams.clear()
                                teams.addAll(userTeamData)
                                adapter = ArrangeMatchTeamListAdapter(
                                    R.layout.raw_challange_match_team,
                                    teams
                                )
                                adapter!!.setEnableLoadMore(true)
                                binding.rvTeams.adapter = adapter
                                binding.rvTeams.visibility = View.VISIBLE
                                adapter!!.setOnLoadMoreListener(
                                    this@SearchTeamForArrangeMatchFragment,
                                    binding.rvTeams
                                )
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // isFirst replaces the whole list and re-enables load-more;
                                // otherwise the page is appended and the footer marked complete.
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
                                        // A nextPage of 0 marks the last page, so load-more is
                                        // ended.
                                        if (lastResponse!!.page.nextPage == 0L) {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                            binding.swipeLayout.isRefreshing = false
                            isDataLoaded = true
                            isLoading = false
                            val size = teams.size
                        } else {
                            // An empty or missing array ends paging; if no adapter exists yet the
                            // list stays hidden and only the spinner is removed.
                            isDataLoaded = true
                            isLoading = false
                            adapter?.loadMoreEnd(true)
                        }
                        binding.progressBar.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        isDataLoaded = true
                        isLoading = false
                        adapter?.loadMoreFail()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        isDataLoaded = true
                        isLoading = false
                        adapter?.loadMoreFail()
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this requestCode that carries "Selected Team" is used. The
        // first entry is cast to Team and its pk_teamID is passed on as a string; an empty list
        // opens nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (data != null) {
                    if (data.hasExtra("Selected Team")) {
                        val i = Intent(this, TeamDetailProfileActivity::class.java)
                        val bundle = data.extras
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
        // The binding must exist before initViews and initSearchListeners, which both use it.
        binding = FragmentSelectPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initSearchListeners()
    }

    override fun onDestroy() {
        // Cancelling searchTimer keeps a pending debounced search from running after the screen is
        // destroyed.
        timer.cancel()
        searchTimer?.cancel()
        super.onDestroy()
    }

    override fun onLoadMoreRequested() {
        // A next page is requested only when no request is in flight, the previous one has
        // finished, and page info reports another page.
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
        // Otherwise the footer is closed after a delay; Handler() binds to the current thread's
        // looper, here the main thread.
        Handler().postDelayed({ finishLoadMore() }, 1500)
    }

    fun initViews() {
        binding.btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_green_18, this@SearchTeamForArrangeMatchFragment), null, null, null
        )
        binding.searchView.edtToolSearch.hint = resources.getString(R.string.search_by_team_name)
        binding.laySearch.visibility = View.VISIBLE
        binding.lnrDivider.visibility = View.VISIBLE
        binding.btnDone.visibility = View.GONE
        // Pull-to-refresh is disabled, so swipeLayout is only ever told to stop refreshing in
        // loadTeams.
        binding.swipeLayout.isEnabled = false
        binding.searchView.imgToolCross.visibility = View.VISIBLE
        binding.tvNote.visibility = View.VISIBLE
        binding.lnrScanTeam.visibility = View.VISIBLE
        binding.rvTeams.setBackgroundColor(
            ContextCompat.getColor(
                this@SearchTeamForArrangeMatchFragment,
                R.color.background_color_old
            )
        )
        binding.rltMain.setBackgroundColor(
            ContextCompat.getColor(
                this@SearchTeamForArrangeMatchFragment,
                R.color.background_color_old
            )
        )
        binding.rvTeams.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            // The position indexes this activity's adapter field, and each item is cast to
            // ArrangeMatchTeamData to get its teamId.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                if (adapter != null) {
                    if (adapter.getData().size > 0 && i >= 0) {
                        val intent = Intent(this@SearchTeamForArrangeMatchFragment, TeamDetailProfileActivity::class.java)
                        intent.putExtra("teamId", (this@SearchTeamForArrangeMatchFragment.adapter!!.getData().get(i) as ArrangeMatchTeamData).teamId.toString())
                        intent.putExtra("isArrangeMatch", true)
                        startActivity(intent)
                    }
                }
            }
        })
        binding.laySearch.setPadding(0, 0, 0, 0)
        binding.rltMain.setPadding(0, 0, 0, 0)
    }

    fun searchTeams() {
        // Blank text shows a validation toast and sends no request.
        if (Utils.isEmptyString(
                binding.searchView.edtToolSearch.text.toString()
            )
        ) {
            val validation = getString(R.string.search_validation)
            Utils.showToast(this@SearchTeamForArrangeMatchFragment, validation)
            return
        }
        // Resets all list state: the old adapter is told its data is gone, and the flags are
        // cleared. The bumped searchRequestId makes any in-flight response be ignored, and the
        // null adapter makes the next response build a new one.
        teams.clear()
        adapter?.notifyDataSetChanged()
        isLoading = false
        isDataLoaded = false
        searchRequestId++
        adapter = null
        loadTeams(null, null, false)
    }
}
