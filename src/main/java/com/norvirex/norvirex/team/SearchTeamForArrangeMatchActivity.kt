/*
 * Lets the user find a team to arrange a match with, either by typing a team name or by scanning a
 * code, and opens TeamDetailProfileActivity for the chosen team with "isArrangeMatch" set. Typing
 * three or more characters restarts a 1500 ms Timer; when it fires, SearchTeamTimerTask calls
 * performSearch on the UI thread. performSearch resets the list state and calls getMyTeams for the
 * first page. Later pages come through onLoadMoreRequested, which uses the page data kept in
 * baseResponse. The flags loadmore and loadingData stop a page request from starting while another
 * is pending, and searchRequestId lets responses from replaced queries be dropped.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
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
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.lang.reflect.Type
import java.util.Timer

class SearchTeamForArrangeMatchActivity : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var binding: FragmentSelectPlayerBinding

    /**
     * Request code for the scanner screen; onActivityResult acts only on results carrying it.
     */
    private val REQ_ADD_TEAM_SCAN_CODE = 15

    private var arrangeMatchTeamAdapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Set to true once a response has been handled (success, empty or failure), and false while a
     * request is pending. onLoadMoreRequested pages only when it is true, and getMyTeams shows the
     * spinner only when it is false, which is the case for a fresh search.
     */
    private var loadmore: Boolean = false
    /**
     * True from the moment a request is sent until its response is handled.
     */
    private var loadingData: Boolean = false
    /**
     * Last response received; its page data supplies nextPage and datetime for the next request.
     */
    private var baseResponse: BaseResponse? = null

    private var pagerTimer = Timer()
    /**
     * Incremented for each new search; every request captures the current value so that its
     * callback can tell whether it is stale.
     */
    private var searchRequestId = 0

    /**
     * Debounce timer. It is replaced on every text change because a cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    private var timer: Timer? = Timer()
    private val DELAY: Long = 1500 // milliseconds

    /**
     * Backing list handed to the adapter when the adapter is created.
     */
    private val teamDataSet = ArrayList<ArrangeMatchTeamData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = FragmentSelectPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initControls()
        bindWidgetEventHandler()
    }

    fun initControls() {
        binding.btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_green_18, this),
            null,
            null,
            null
        )

        binding.searchView.edtToolSearch.hint = resources.getString(R.string.search_by_team_name)
        binding.laySearch.visibility = View.VISIBLE
        binding.lnrDivider.visibility = View.VISIBLE
        binding.btnDone.visibility = View.GONE
        binding.swipeLayout.isEnabled = false
        binding.searchView.imgToolCross.visibility = View.VISIBLE
        binding.tvNote.visibility = View.VISIBLE
        binding.lnrScanTeam.visibility = View.VISIBLE

        binding.rvTeams.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_color_old
            )
        )
        binding.rltMain.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_color_old
            )
        )
        binding.rvTeams.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Opens the detail screen for the tapped row; the position check skips taps that report no
        // valid position.
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

                if (adapter != null) {
                    if (adapter.data.size > 0 && position >= 0) {
                        val intent = Intent(this@SearchTeamForArrangeMatchActivity, TeamDetailProfileActivity::class.java)
                        intent.putExtra("teamId", (arrangeMatchTeamAdapter!!.data[position]).teamId.toString())
                        intent.putExtra("isArrangeMatch", true)
                        startActivity(intent)
                    }
                }
            }
        })
        binding.laySearch.setPadding(0, 0, 0, 0)
        binding.rltMain.setPadding(0, 0, 0, 0)
    }

    fun bindWidgetEventHandler() {
        // The keyboard search key only hides the keyboard; the search itself is started by the
        // debounce timer.
        binding.searchView.edtToolSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideSoftKeyboard(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchView.edtToolSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(queryString: Editable) {
                var query = binding.searchView.edtToolSearch.text.toString()

                if (timer != null) {
                    timer!!.cancel()
                }
                // Each edit cancels any pending search and starts a fresh timer. For example,
                // typing "abc" and then "abcd" within 1.5 s runs a single search, 1500 ms after
                // the "d".
                timer = Timer()
                // Searches need at least three characters; shorter text only hides the spinner,
                // and the pending search has already been cancelled above.
                if (queryString.toString().length > 2) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvTeams.visibility = View.GONE
                    // debounce: search only after typing pauses
                    timer!!.schedule(SearchTeamTimerTask(this@SearchTeamForArrangeMatchActivity), DELAY)
                } else {
                    binding.progressBar.visibility = View.GONE
                }

            }

            override fun onTextChanged(queryString: CharSequence, start: Int, before: Int, count: Int) {
                // At two characters or fewer, the list of results is hidden.
                if (queryString.toString().length <= 2) {
                    binding.rvTeams.visibility = View.GONE
                    binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                }
            }
        })

        // Clearing the text fires the watcher with an empty string, which cancels any pending
        // search; this handler also restores the scan prompt and the note.
        binding.searchView.imgToolCross.setOnClickListener {
            binding.searchView.edtToolSearch.setText("")
            binding.searchView.imgToolCross.setImageResource((R.drawable.ic_clear_disabled))
            binding.lnrScanTeam.visibility = View.VISIBLE
            binding.tvNote.visibility = View.VISIBLE
            binding.lnrDivider.visibility = View.VISIBLE
        }


        // The scanned team comes back through onActivityResult with REQ_ADD_TEAM_SCAN_CODE.
        binding.btnScanCode.setOnClickListener {
            val intentScanCode = Intent(this, BarcodeScannerActivityKt::class.java)
            intentScanCode.putExtra("barcodeScanType", "addTeam")
            startActivityForResult(intentScanCode, REQ_ADD_TEAM_SCAN_CODE)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }
    }

    /**
     * Called on the UI thread by SearchTeamTimerTask. Clearing teamDataSet and nulling the adapter
     * make the next response take the first-page branch in getMyTeams and build a new adapter.
     * Bumping searchRequestId makes callbacks of requests still in flight return early.
     */
    fun performSearch() {
        if (Utils.isEmptyString(binding.searchView.edtToolSearch.text.toString())) {
            showBottomErrorBar(this, getString(R.string.search_validation))
        } else {
            teamDataSet.clear()
            arrangeMatchTeamAdapter?.notifyDataSetChanged()
            loadingData = false
            loadmore = false
            searchRequestId++
            arrangeMatchTeamAdapter = null
            getMyTeams(null, null, false)
        }
    }

    /**
     * page and datetime are null for the first page; for later pages they come from
     * baseResponse.page.
     */
    fun getMyTeams(page: Long?, datetime: Long?, isRefresh: Boolean) {
        binding.tvNote.visibility = View.GONE
        binding.lnrDivider.visibility = View.GONE
        binding.lnrScanTeam.visibility = View.GONE
        // The spinner is shown only for a new search, because during load-more loadmore is still
        // true here.
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        // These flags block onLoadMoreRequested from sending another page request until this
        // response is handled.
        loadmore = false
        loadingData = true
        val requestId = searchRequestId
        ApiCallManager.enqueue(
            "my_team", NorviRex.apiClient.searchTeamForArrangeMatch(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                binding.searchView.edtToolSearch.text.toString(),
                page,
                datetime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Responses for a query that has since been replaced are ignored.
                    if (requestId != searchRequestId) {
                        return
                    }
                    try {
                        binding.progressBar.visibility = View.GONE
                        binding.swipeLayout.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // After an error, loadmore is set to true so a later load-more request can
                    // retry, and the adapter shows its failure footer.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        arrangeMatchTeamAdapter?.loadMoreFail()
                        binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                        return
                    }
                    baseResponse = response
                    Logger.d("JSON $response")
                    try {
                        val jsonArray = response!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {

                            val teams: ArrayList<ArrangeMatchTeamData> = ArrayList()

                            val gson = Gson()
                            val cardType: Type = object :
                                TypeToken<java.util.ArrayList<ArrangeMatchTeamData?>?>() {}.type
                            teams.addAll(gson.fromJson(jsonArray.toString(), cardType))
                            // A null adapter means this is the first page of a new search.
                            if (arrangeMatchTeamAdapter == null) {
                                teamDataSet.clear()
                                teamDataSet.addAll(teams)
                                arrangeMatchTeamAdapter = ArrangeMatchTeamListAdapter(R.layout.raw_challange_match_team, teamDataSet)
                                arrangeMatchTeamAdapter!!.setEnableLoadMore(true)
                                binding.rvTeams.adapter = arrangeMatchTeamAdapter
                                binding.rvTeams.visibility = View.VISIBLE
                                arrangeMatchTeamAdapter?.setOnLoadMoreListener(
                                    this@SearchTeamForArrangeMatchActivity,
                                    binding.rvTeams
                                )
                                // A response without page data has no further pages, so load-more
                                // is ended at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    arrangeMatchTeamAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // A refresh replaces the rows; otherwise the page is appended and
                                // the load-more footer is reset.
                                if (isRefresh) {
                                    arrangeMatchTeamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(teams)
                                    arrangeMatchTeamAdapter!!.setNewData(teams)
                                    arrangeMatchTeamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    arrangeMatchTeamAdapter!!.addData(teams)
                                    arrangeMatchTeamAdapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 ends paging.
                                if (baseResponse?.hasPage() == true) {
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        arrangeMatchTeamAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            binding.swipeLayout.isRefreshing = false
                            loadmore = true
                            loadingData = false
                            teamDataSet.size
                        } else {
                            loadmore = true
                            loadingData = false
                            arrangeMatchTeamAdapter?.loadMoreEnd(true)
                        }
                        binding.progressBar.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        arrangeMatchTeamAdapter?.loadMoreFail()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadmore = true
                        loadingData = false
                        arrangeMatchTeamAdapter?.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Fetches the next page only when no request is pending, the previous one has finished, and
     * the last response reports a next page. Otherwise, 1500 ms later, load-more is ended if no
     * request is pending.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        getMyTeams(
                            baseResponse!!.page.nextPage,
                            baseResponse!!.page.datetime, false
                        )
                        return
                    }
                }
            }
        }
        Handler().postDelayed({
            if (loadmore) {
                arrangeMatchTeamAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Cancelling the timers keeps a pending search from running after the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        pagerTimer.cancel()
        super.onDestroy()
    }

    /**
     * The scanner returns a "Selected Team" list; the pk_teamID of its first entry opens the
     * detail screen in arrange-match mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ADD_TEAM_SCAN_CODE) {
            if (data != null && data.hasExtra("Selected Team")) {
                val arrayListTeamData = data.extras!!.getParcelableArrayList<Team>("Selected Team")
                if (arrayListTeamData!!.size > 0) {
                    var intent = Intent(this, TeamDetailProfileActivity::class.java)
                    intent.putExtra("teamId", (arrayListTeamData[0].pk_teamID).toString())
                    intent.putExtra("isArrangeMatch", true)
                    startActivity(intent)
                }
            }
        }
    }
}
