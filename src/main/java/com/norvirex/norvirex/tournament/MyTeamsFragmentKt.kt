/*
 * Shows the user's teams in a paged, pull-to-refresh list beside a second paged list of
 * server-side search results, and returns the teams picked in either list to the host activity.
 * getMyTeams fills teamDataSet and teamAdapter for the main list (rvTeams inside swipeLayout).
 * Typing in the search field restarts a 1.5 s Timer whose SearchTask resets the search adapter and
 * calls searchTeam, which fills teamDataSetSearch and teamAdapterSearch in rvTeamsSearch. Both
 * requests share the "my_team" call tag and the loadmore/loadingData flags, so only one list
 * request is in flight at a time. onLoadMoreRequested decides which list to page from which
 * RecyclerView is visible, and onStop cancels pending calls by tag.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMyMatchBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.search.TeamVerificationFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import java.util.Timer

class MyTeamsFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private var tournamentId = 0
    /**
     * Any team whose pk_teamID equals this is dropped from both lists; this class only ever sets
     * it to 0.
     */
    private var teamId = 0
    private var selectedTeam: Team? = null
    /**
     * Last successful main-list response; its page info decides whether load-more continues or
     * ends.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Last successful search response, used the same way as baseResponse but for the search list.
     */
    private var baseResponseSearch: BaseResponse? = null
    internal var teamAdapter: SearchTeamAdapter? = null
    var teamAdapterSearch: SearchTeamAdapter? = null
    /**
     * True while search results are showing (set by SearchTask); emptyViewVisibility leaves
     * viewTop and btnAction alone while it is true.
     */
    internal var isSearch: Boolean = false
    /**
     * Backing list handed to teamAdapter when it is created; the empty-state checks after each
     * main-list response read its size.
     */
    internal val teamDataSet: ArrayList<Team> = ArrayList()
    val teamDataSetSearch: ArrayList<Team> = ArrayList()
    /**
     * False from the start of a request until its response arrives. A request that starts with it
     * false (first load, or a new search after SearchTask resets it) shows the full progress bar;
     * later loads rely on the swipe spinner or the adapter footer instead. The delayed loadMoreEnd
     * in onLoadMoreRequested also checks it.
     */
    internal var loadmore = false
    /**
     * True while a list request is in flight; onRefresh and onLoadMoreRequested do nothing while
     * it is set.
     */
    internal var loadingData: Boolean = false
    /**
     * Query text that searchTeam sends; SearchTask writes it.
     */
    internal var searchKey: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks reach views through ?.
     * and a response arriving after the view is gone touches nothing.
     */
    private var binding: FragmentMyMatchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyMatchBinding.inflate(inflater, container, false)
        val view = binding?.root
        // Cleared on every view creation, so a recreated view starts with no filtered team and no
        // selected team.
        teamId = 0
        tournamentId = 0
        selectedTeam = null

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.swipeLayout.setOnRefreshListener(this)
            binding.swipeLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
            )

            binding.btnDone.visibility = View.GONE
            binding.viewSearch.root.visibility = View.VISIBLE

            // The add-team button in the search bar appears only when the host is
            // AddTeamInTournamentFromMyTeamsActivityKt.
            if (activity is AddTeamInTournamentFromMyTeamsActivityKt) {
                binding.viewSearch.btnAddTeam.visibility = View.VISIBLE
            }

            binding.btnAdd.visibility = View.VISIBLE

            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rvTeams.layoutManager = layoutManager

            // A LayoutManager can be attached to only one RecyclerView, so the search list needs
            // its own.
            val layoutManagerMatch = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rvTeamsSearch.layoutManager = layoutManagerMatch

            // The first page is requested only when a network is available; otherwise the error
            // text shows and nothing is fetched until the user pulls to refresh.
            if (Utils.isNetworkAvailable(activity))
                getMyTeams(null, null, false)
            else {
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = getString(R.string.alert_no_internet_found)
            }


            // Selections in the main list take priority. With 2 teams picked there and 1 in
            // search, only the 2 are returned under "Selected Team". Search picks are returned
            // only when the main list has none, and with neither the user gets a warning.
            binding.btnDone.setOnClickListener {
                if ((teamAdapter?.selectedTeams?.size ?: 0) > 0) {
                    Logger.d("Selected data ${teamAdapter?.selectedTeams?.size}")
                    val returnIntent = Intent()
                    returnIntent.putExtra("Selected Team", teamAdapter?.selectedTeams)
                    requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                    requireActivity().finish()
                } else if ((teamAdapterSearch?.selectedTeams?.size ?: 0) > 0) {
                    Logger.d("Selected teamAdapterSearch data ${teamAdapterSearch?.selectedTeams?.size}")
                    val returnIntent = Intent()
                    returnIntent.putExtra("Selected Team", teamAdapterSearch?.selectedTeams)
                    requireActivity().setResult(Activity.RESULT_OK, returnIntent)
                    requireActivity().finish()
                } else {
                    activity?.let { activity -> activity.showBottomWarningBar(getString(R.string.msg_select_teams)) }
                }
            }

            binding.btnAddOrSearch.setOnClickListener {
                // Looks for the host's tabLayout and selects the first tab whose label equals the
                // localized add title; if the host has no TabLayout with that id, the click does
                // nothing.
                val tabLayout: View? = requireActivity().findViewById<View?>(R.id.tabLayout)

                if (tabLayout is TabLayout) {
                    for (i in 0 until tabLayout.tabCount) {
                        if (tabLayout.getTabAt(i)?.text?.toString()?.equals(Utils.getLocaleString(activity, R.string.btn_title_add))!!) {
                            tabLayout.getTabAt(i)?.select()
                            return@setOnClickListener
                        }
                    }
                }
            }

            binding.viewEmpty?.btnAction?.setOnClickListener {

                // requireActivity below throws once the fragment is detached, so late clicks are
                // ignored.
                if (!isAdded) {
                    return@setOnClickListener
                }


                // Inside the add-team host, the empty-state button closes the screen with
                // addTeam=true. Elsewhere it switches to the add tab the same way btnAddOrSearch
                // does, printing any error from the lookup.
                if (activity is AddTeamInTournamentFromMyTeamsActivityKt) {
                    val intent = Intent()
                    intent.putExtra("addTeam", true)
                    activity?.setResult(AppCompatActivity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    try {
                        val tabLayout: View? = requireActivity().findViewById<View?>(R.id.tabLayout)

                        if (tabLayout is TabLayout) {
                            for (i in 0 until tabLayout.tabCount) {
                                if (tabLayout.getTabAt(i)?.text?.toString()?.equals(Utils.getLocaleString(activity, R.string.btn_title_add))!!) {
                                    tabLayout.getTabAt(i)?.select()
                                    return@setOnClickListener
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }

            // A row tap toggles that team's selection through the adapter and reveals btnDone,
            // even if the tap removed the last selection; btnDone then shows the warning. Tapping
            // tvMembers opens the team's player dialog.
            binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    teamAdapter!!.onTeamClick(position, adapter!!.data[position] as Team)
                    binding.btnDone.visibility = View.VISIBLE
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    val team = adapter!!.data[position] as Team
                    when (view!!.id) {
                        R.id.tvMembers -> {
                            getTeamPlayers(team, false)
                        }
                    }
                }
            })

            // Same handling as rvTeams, but selection goes to teamAdapterSearch.
            binding.rvTeamsSearch.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    teamAdapterSearch!!.onTeamClick(position, adapter!!.data[position] as Team)
                    binding.btnDone.visibility = View.VISIBLE
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    val team = adapter!!.data[position] as Team
                    when (view!!.id) {
                        R.id.tvMembers -> {
                            getTeamPlayers(team, false)
                        }
                    }
                }
            })

            binding.viewSearch?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
                // A cancelled java.util.Timer cannot schedule again, which is why afterTextChanged
                // creates a new one after each cancel.
                private var timer = Timer()
                private val DELAY = 1500L

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Clearing the field switches back to the main list at once, without waiting
                    // for the delayed task.
                    if (s.toString().isEmpty()) {
                        isSearch = false
                        binding.swipeLayout.visibility = View.VISIBLE
                        binding.rvTeamsSearch.visibility = View.GONE
                        Utils.hideKeyboard(activity, binding.viewSearch?.edtToolSearch)
                        binding.btnDone.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Debounce: cancelling the pending SearchTask means only the last keystroke
                    // within 1.5 s runs a search. Typing "a" then "b" 300 ms apart cancels the
                    // task for "a" and searches once, 1500 ms after "b".
                    timer.cancel()

                    // start your timer after each keystroke
                    timer = Timer()
                    // The search list is shown and emptied at once, with the progress bar, so old
                    // results don't linger during the delay.
                    if (s.toString().isNotEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.swipeLayout.visibility = View.GONE
                        binding.rvTeamsSearch.visibility = View.VISIBLE
                        if (teamAdapterSearch != null) {
                            teamAdapterSearch?.data?.clear()
                            teamAdapterSearch?.notifyDataSetChanged()
                        }

                    } else {
                        emptyViewVisibility(false, "")
                        binding.swipeLayout.visibility = View.VISIBLE
                        binding.rvTeamsSearch.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                    }
                    // The task is scheduled even for empty text; SearchTask then restores the main
                    // list.
                    timer.schedule(SearchTask(this@MyTeamsFragmentKt, s, binding), DELAY)
                }
            })

            // Same result as the search-bar add button and the empty-state button in the add-team
            // host: the caller gets addTeam=true and the screen closes.
            binding.btnAdd.setOnClickListener {

                val intent = Intent()
                intent.putExtra("addTeam", true)
                activity?.setResult(AppCompatActivity.RESULT_OK, intent)
                activity?.finish()
            }

            binding.viewSearch.btnAddTeam.setOnClickListener {

                val intent = Intent()
                intent.putExtra("addTeam", true)
                activity?.setResult(AppCompatActivity.RESULT_OK, intent)
                activity?.finish()
            }
        }

    }

    /**
     * Fetches the players of team.pk_teamID and shows them in a TeamVerificationFragment dialog,
     * passing isVarification straight to it. The call is tagged "get_team_player" so onStop can
     * cancel it.
     */
    fun getTeamPlayers(team: Team, isVarification: Boolean) {
        val call = NorviRex.apiClient.getTeamPlayer(
            Utils.udid(activity), NorviRex.getApp().accessToken, team.pk_teamID.toString(),
            0, 100
        )
        ApiCallManager.enqueue("get_team_player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after detach, when getString and activity would fail.
                if (!isAdded) {
                    return
                }
                // On an API error the user sees a no-players warning and no dialog opens.
                if (err != null) {
                    Logger.d("getTeamPlayer err $err")
                    activity?.let { activity ->
                        activity.showBottomWarningBar(getString(R.string.no_team_players))
                    }

                    return
                }
                // The Gson array is re-parsed as an org.json JSONArray because Player is built
                // from org.json objects.
                val jsonElement = response!!.data as JsonArray
                try {
                    Logger.d("getTeamPlayer $jsonElement")
                    val playerList1 = ArrayList<Player>()
                    val innerData = JSONArray(jsonElement.toString())
                    val userId = NorviRex.getApp().currentUser!!.userId

                    for (i in 0 until innerData.length()) {
                        val innerObj = innerData.getJSONObject(i)
                        val player1 = Player(innerObj, false)
                        playerList1.add(player1)
                    }

                    // Any dialog already shown under the verify tag is removed in the same
                    // transaction, so only one is open. Adding to the back stack lets Back dismiss
                    // it, and show() commits the transaction.
                    val ft: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
                    val prev = activity!!.supportFragmentManager.findFragmentByTag(getString(R.string.verify))
                    if (prev != null) {
                        ft.remove(prev)
                    }
                    ft.addToBackStack(null)

                    val dialog = TeamVerificationFragment.newInstance(team, playerList1, isVarification)
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    dialog.show(ft, getString(R.string.verify))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Because searchTeam also uses the "my_team" tag, this cancels a pending search as well as a
     * main-list load.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("my_team")
        ApiCallManager.cancelCall("get_team_player")
    }

    /**
     * page and datetime are null for the first page and for refreshes. Later pages pass the values
     * from the previous response's page info (see onLoadMoreRequested).
     */
    fun getMyTeams(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // On the first load loadmore is still false, so the full progress bar shows. After any
        // response it is true, so a pull-to-refresh relies on the swipe spinner instead.
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        val call: Call<JsonObject> = NorviRex.apiClient.getMyTeam(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            "", page, datetime, 8
        )

        ApiCallManager.enqueue("my_team", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                try {
                    // Wrapped because this runs whenever the response arrives; binding may already
                    // be null.
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeLayout?.isRefreshing = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On error both flags are released so the user can retry. With nothing loaded yet,
                // the empty state shows the server message; otherwise the footer is marked failed.
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    if (teamDataSet.isEmpty())
                        emptyViewVisibility(true, err.message)
                    else
                        teamAdapter?.loadMoreFail()
                    return
                }
                baseResponse = response
                Logger.d("JSON $response")
                try {
                    // A non-empty page updates the list; an empty one ends paging.
                    if (response!!.jsonArray != null && response!!.jsonArray.length() > 0) {

                        val teamList = ArrayList<Team>()
                        // Teams matching teamId are skipped, so a page can yield fewer teams than
                        // it contained.
                        for (i in 0 until response!!.jsonArray.length()) {
                            val jsonTeams = response.jsonArray.getJSONObject(i)
                            val team = Team(jsonTeams)
                            if (teamId != team.pk_teamID)
                                teamList.add(team)
                        }

                        // The first non-empty page creates the adapter around teamDataSet with
                        // multiple selection and hooks up load-more. Later pages either replace
                        // the data (refresh) or append it.
                        if (teamAdapter == null) {
                            teamDataSet.addAll(teamList)
                            teamAdapter = SearchTeamAdapter(R.layout.raw_team_search, teamDataSet, activity, true)
                            teamAdapter?.hasMultipleSelection = true
                            binding?.rvTeams?.adapter = teamAdapter
                            setLoadMoreListener()
                        } else {
                            if (isRefresh) {
                                // On refresh the adapter is given teamList as its new data, and
                                // teamDataSet is refilled with the same teams so the size check
                                // below matches what is displayed.
                                teamAdapter?.data?.clear()
                                teamDataSet.clear()
                                teamDataSet.addAll(teamList)
                                teamAdapter?.setNewData(teamList)
                                teamAdapter?.setEnableLoadMore(true)
                                setLoadMoreListener()
                            } else {
                                teamAdapter?.addData(teamList)
                                teamAdapter?.loadMoreComplete()
                            }

                            if (baseResponse != null) {
                                // A nextPage of 0 marks the last page. For example, a response
                                // whose page reports nextPage 0 ends the load-more footer after
                                // this page is added.
                                if (baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L)
                                    teamAdapter?.loadMoreEnd(true)
                            }
                        }

                        binding?.swipeLayout?.isRefreshing = false
                        loadmore = true
                        loadingData = false

                        // Filtering can leave nothing. If the only team on the page has pk_teamID
                        // equal to teamId, the list stays empty and "no team found" shows.
                        if (teamDataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        else
                            emptyViewVisibility(false, "")
                    } else {
                        // An empty page ends paging. On a refresh it also wipes the displayed
                        // list, so a user with no teams left sees the empty state.
                        if (isRefresh) {
                            teamAdapter?.data?.clear()
                            teamDataSet.clear()
                            teamAdapter?.notifyDataSetChanged()
                        }
                        teamAdapter?.loadMoreEnd(true)
                        loadmore = true
                        loadingData = false
                        if (teamDataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.no_team_found))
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
     * Mirrors getMyTeams for searchKey and fills the search list instead. Callers in this class
     * always pass isRefresh false; SearchTask passes null page and datetime for a new query, and
     * onLoadMoreRequested passes the next page.
     */
    fun searchTeam(page: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        val call: Call<JsonObject> = NorviRex.apiClient.getMyTeamSearch(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            searchKey,
            page, datetime, 12
        )

        ApiCallManager.enqueue("my_team", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Guards the view and getString calls below, which need an attached fragment.
                if (!isAdded()) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeLayout?.isRefreshing = false
                Utils.hideKeyboard(activity, binding?.viewSearch?.edtToolSearch)
                if (err != null) {
                    loadmore = true
                    loadingData = false
                    // A failed first page (page == null) shows the empty state; a failed later
                    // page only marks the search footer as failed.
                    if (page == null) emptyViewVisibility(true, err.message) else teamAdapterSearch?.loadMoreFail()
                    return
                }
                baseResponseSearch = response
                binding?.swipeLayout?.visibility = View.GONE
                binding?.rvTeamsSearch?.visibility = View.VISIBLE
                Logger.d("JSON $response")
                try {
                    // teamList is built before the emptiness check, so an empty result still runs
                    // the adapter logic below and ends with "no team found".
                    val teamList = ArrayList<Team>()
                    if (response!!.jsonArray != null && response!!.jsonArray.length() > 0) {


                        for (i in 0 until response!!.jsonArray.length()) {
                            val jsonTeams = response.jsonArray.getJSONObject(i)
                            val team = Team(jsonTeams)
                            if (teamId != team.pk_teamID)
                                teamList.add(team)
                        }
                    }
                    // SearchTask sets teamAdapterSearch to null before each new query, so each
                    // query rebuilds the adapter here around a cleared teamDataSetSearch. The else
                    // branch serves later pages of the same query.
                    if (teamAdapterSearch == null) {
                        teamDataSetSearch.clear()
                        teamDataSetSearch.addAll(teamList)
                        teamAdapterSearch = SearchTeamAdapter(R.layout.raw_team_search, teamDataSetSearch, activity, true)
                        teamAdapterSearch?.hasMultipleSelection = true
                        binding?.rvTeamsSearch?.adapter = teamAdapterSearch
                        teamAdapterSearch?.setEnableLoadMore(true)
                        teamAdapterSearch?.setOnLoadMoreListener(this@MyTeamsFragmentKt, binding?.rvTeamsSearch)
                        if (baseResponseSearch != null) {
                            // On a query's first page, paging ends at once only when the response
                            // has no page info; a first-page nextPage of 0 is not checked here.
                            if (!baseResponseSearch!!.hasPage())
                                teamAdapterSearch?.loadMoreEnd(true)
                        }

                    } else {
                        if (isRefresh) {
                            teamAdapterSearch?.data?.clear()
                            teamDataSetSearch.clear()
                            teamDataSetSearch.addAll(teamList)
                            teamAdapterSearch?.setNewData(teamList)
                            teamAdapterSearch?.setEnableLoadMore(true)
                        } else {
                            teamAdapterSearch?.addData(teamList)
                            teamAdapterSearch?.loadMoreComplete()
                        }

                        if (baseResponseSearch != null) {
                            if (baseResponseSearch!!.hasPage() && baseResponseSearch!!.page.nextPage == 0L)
                                teamAdapterSearch?.loadMoreEnd(true)
                        }
                    }
                    binding?.swipeLayout?.isRefreshing = false
                    loadmore = true
                    loadingData = false

                    if (isAdded) {
                        if (teamDataSetSearch.size == 0)
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        else
                            emptyViewVisibility(false, "")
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
     * Attaches this fragment as rvTeams' load-more listener, called when the main adapter is
     * created and on each refresh. If the latest response has no page info, paging ends
     * immediately.
     */
    fun setLoadMoreListener() {
        teamAdapter?.setEnableLoadMore(true)
        teamAdapter?.setOnLoadMoreListener(this, binding?.rvTeams)
        if (baseResponse != null) {
            if (!baseResponse!!.hasPage())
                teamAdapter?.loadMoreEnd(true)
        }
        teamAdapter?.notifyDataSetChanged()
    }

    /**
     * show=true swaps the list area for the empty view with msg as its title and the no-teams
     * image; outside search the top view is hidden as well. show=false restores the list. It does
     * nothing once the fragment is detached, because getString would fail.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (isAdded) {
            if (show) {
                binding?.viewEmpty?.root?.visibility = View.VISIBLE
                binding?.layoutTeamData?.visibility = View.GONE
                if (!isSearch) {
                    binding?.viewTop?.visibility = View.GONE
                }
                binding?.viewEmpty?.tvTitle?.text = msg
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnActionSecondary?.visibility = View.GONE
                if (!isSearch) {
                    binding?.viewEmpty?.btnAction?.visibility = if ("0" == "1") View.VISIBLE else View.GONE
                }
                binding?.viewEmpty?.btnAction?.text = getString(R.string.create_your_team)
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_my_teams_blank_state_graphic)

                if (!isSearch) {
                    binding?.viewEmpty?.btnAction?.visibility = if ("0" == "1") View.VISIBLE else View.GONE
                }

                binding?.viewEmpty?.btnAction?.text = getString(R.string.create_your_team)

                binding?.viewEmpty?.btnActionSecondary?.text = getString(R.string.help)
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_my_teams_blank_state_graphic)
            } else {
                binding?.layoutTeamData?.visibility = View.VISIBLE
                binding?.viewEmpty?.root?.visibility = View.GONE
            }
        }
    }

    /**
     * A refresh is ignored while a request is in flight; that request's callback then stops the
     * spinner.
     */
    override fun onRefresh() {
        if (!loadingData) {
            getMyTeams(null, null, true)
        }
    }

    /**
     * One listener serves both adapters; the visible RecyclerView decides which list and which
     * saved response to page from. For example, with search results visible and baseResponseSearch
     * reporting a next page, this calls searchTeam with that page's nextPage and datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        val searching = binding?.rvTeamsSearch?.visibility == View.VISIBLE
        val res = if (searching) baseResponseSearch else baseResponse
        if (!loadingData && loadmore) {
            if (res != null) {
                if (res.hasPage()) {
                    if (res.page.hasNextPage()) {
                        val next = res.page.nextPage
                        if (searching) searchTeam(next, res.page.datetime, false)
                        else getMyTeams(next, res.page.datetime, false)
                        return
                    }
                }
            }
        }
        // Otherwise paging is ended on the list being paged after 1.5 s, provided no request has started
        // meanwhile (loadmore still true). Handler() binds to the calling thread's looper.
        Handler().postDelayed({
            if (loadmore) {
                (if (searching) teamAdapterSearch else teamAdapter)?.loadMoreEnd(true)
            }
        }, 1500)
    }
}
