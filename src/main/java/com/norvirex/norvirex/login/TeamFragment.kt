/*
 * Shows a scrolling list of teams fetched by one of four requests: a player's teams with filters,
 * an association's teams, a club's teams, or teams around the signed-in user's city for arranging
 * a match. The host calls setData, setAssociationsTeamData, setClubTeams or setTeamsAroundYou
 * after the view exists. That call stores the filters and starts a request under the shared tag
 * "get_teams". Each response handler builds the adapter on the first page or appends later pages.
 * The handler also tracks paging through baseResponse and shows an empty state when nothing came
 * back. onLoadMoreRequested uses the mode flags to pick which request fetches the next page. The
 * search box filters teamList locally, and a one-time guide highlights the first team in
 * around-you mode.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.TeamData
import com.norvirex.norvirex.team.ArrangeMatchActivityKt
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Serves as the load-more listener for whichever adapter is attached, so paging for every list
 * mode comes back to onLoadMoreRequested.
 */
class TeamFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Public and nullable so the flows can drop it to null to force a fresh build. A null adapter
     * tells each response handler that the incoming page is the first one.
     */
    var teamRecycleAdapter: TeamRecycleAdapter? = null
    /**
     * Master list of every fetched TeamData page. The adapter is built on this same list, so it
     * holds the adapter's data until a search swaps in a filtered copy.
     */
    private val teamList = ArrayList<TeamData>()
    /**
     * Backing list for the around-you adapter. It is kept apart from teamList because its items
     * use the ArrangeMatchTeamData model.
     */
    private val arrangeMatchTeamData = ArrayList<ArrangeMatchTeamData>()
    private var playerId: Int = 0
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var ballType: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    private var filterCount = 0
    /**
     * Stays false until the first response arrives, so only the first request shows the
     * full-screen progress bar. It is cleared while a request runs and set true when a response or
     * error is handled. onLoadMoreRequested needs it true before it will page.
     */
    private var loadmore: Boolean = false
    /**
     * True from the moment a request is sent until its response is handled. It stops
     * onLoadMoreRequested from sending a second page request while one is in flight.
     */
    private var loadingData: Boolean = false
    /**
     * Last successful response, kept for its page info (hasPage, nextPage, datetime).
     * onLoadMoreRequested and the search watcher read it to decide whether more pages exist.
     */
    private var baseResponse: BaseResponse? = null
    private var associationId: String? = null
    /**
     * When this holds a non-empty club id, onLoadMoreRequested routes paging to getClubTeams
     * instead of getPlayerTeams.
     */
    private var clubId: String? = null
    private var associationYearId: String? = null
    private var tournamentCategory: String? = null
    /**
     * Selects around-you mode for paging, for the empty-state image and for the share row.
     * isArrangeMatch below is what picks the adapter read by item clicks.
     */
    private var isTeamsAroundYou = false
    private var groundIds: String? = null
    private var winPerIds: String? = null
    private var isArrangeMatch: Boolean = false
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var arrangeMatchTeamAdapter: ArrangeMatchTeamListAdapter? = null
    private var matchCategoryIds: String? = null

    /**
     * Nulled in onDestroyView, so every access goes through safe calls. A late callback then does
     * nothing to a view that no longer exists.
     */
    private var binding: FragmentPlayerMatchesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passes attachToParent false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep destroyed views alive between
        // onDestroyView and a later onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    /**
     * Wires the list, the search box and the empty-state share buttons. It is called once per
     * created view, before any data flow has started.
     */
    fun bindWidgetEventHandler() {
        binding?.rvMatches?.layoutManager = LinearLayoutManager(this@TeamFragment.activity)

        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                i: Int,
            ) {
                // Guards against taps that land while the list is empty or on a position the
                // adapter no longer reports.
                if ((adapter?.data?.size ?: 0) > 0 && i >= 0) {
                    if (activity != null) {
                        val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                        // The two modes use different adapters and item types. The around-you
                        // model's teamId is converted with toString so that both branches put the
                        // extra in the same form.
                        if (isArrangeMatch) {
                            intent.putExtra(
                                "teamId", arrangeMatchTeamAdapter!!.data[i].teamId.toString()
                            )
                        } else {
                            intent.putExtra("teamId", teamRecycleAdapter!!.data[i].teamId)
                        }
                        intent.putExtra("isArrangeMatch", isArrangeMatch)
                        intent.putExtra("association_id", associationId)
                        intent.putExtra("associations_years", associationYearId)
                        startActivity(intent)
                    }
                }
            }

        })

        // search view
        binding?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Nudges the list by 50 pixels over 50 ms before the data is swapped.
                binding?.rvMatches?.smoothScrollBy(50, 50)
                // Replaces the adapter contents with either the filtered copy or the full
                // teamList, depending on whether the box now holds text.
                updateAdapter()

                // With no paging info in the last response, the list is marked as finished again
                // after the data swap, so no further pages are requested.
                if (baseResponse?.hasPage() == false) {
                    teamRecycleAdapter!!.loadMoreEnd(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Handles only the keyboard search action: it hides the keyboard and returns true to
        // consume the event. Any other action returns false and gets default handling.
        binding?.edtToolSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(context, binding?.edtToolSearch)
                return@setOnEditorActionListener true
            }

            false

        }

        binding?.viewEmpty?.imgFacebook?.setOnClickListener {
            try {
                // getLaunchIntentForPackage returns null when the package is not installed, so the
                // result decides between sharing directly and opening the store listing.
                val sendIntent = requireActivity().packageManager
                    .getLaunchIntentForPackage("com.facebook.katana")

                if (sendIntent != null) {
                    // Plain-text ACTION_SEND pinned to the installed package with setPackage, so
                    // the share goes straight to that app without a chooser.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    intent.setPackage("com.facebook.katana")
                    startActivity(intent)
                } else {
                    // Opens the store page through the market scheme. NEW_TASK lets the store
                    // start in its own task.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data =
                        Uri.parse("market://details?id=com.facebook.katana")
                    startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        binding?.viewEmpty?.imgTwitter?.setOnClickListener {
            try {
                val tweetIntent = Intent(Intent.ACTION_SEND)
                // Targets an explicit component. If the app is missing, startActivity throws
                // ActivityNotFoundException, and the catch below opens the web page instead.
                tweetIntent.setClassName(
                    "com.twitter.android",
                    "com.twitter.android.PostActivity"
                )
                tweetIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_app_text)
                )
                startActivity(tweetIntent)
            }
            catch (e: Exception) {
                // fall back to the web compose page
                val i = Intent()
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                i.action = Intent.ACTION_VIEW
                i.data = Uri.parse("https://mobile.twitter.com/compose/tweet")
                // This fallback start is outside any try, so it runs uncaught if no handler for
                // the web link exists either.
                startActivity(i)
            }
        }

        binding?.viewEmpty?.imgInsta?.setOnClickListener {
            try {
                // Same installed-or-store choice as the first share button. Here activity may be
                // null, and a null activity also leads to the store branch.
                val sendIntent = activity?.packageManager
                    ?.getLaunchIntentForPackage("com.instagram.android")

                if (sendIntent != null) {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    shareIntent.setPackage("com.instagram.android")
                    shareIntent.type = "text/plain"
                    startActivity(shareIntent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data =
                        Uri.parse("market://details?id=com.instagram.android")
                    startActivity(intent)
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // All four list requests share the "get_teams" tag, so stopping the fragment cancels
        // whichever one is in flight. Its callback then does not update the list.
        ApiCallManager.cancelCall("get_teams")
        super.onStop()
    }

    /**
     * Fetches one page of a player's teams using the filters stored by setData. Passing null for
     * page and datetime asks for the first page. Later calls use the next page and timestamp from
     * baseResponse.
     */
    fun getPlayerTeams(page: Long?, datetime: Long?) {
        // The first request shows the progress bar, but paging requests do not, because loadmore
        // is already true by then. The flag is then cleared so onLoadMoreRequested waits for this
        // response.
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        ApiCallManager.enqueue(
            "get_teams",
            NorviRex.apiClient.getPlayerTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                NorviRex.getApp().yourAppConfig.childAssociationIds,
                matchCategoryIds,
                page,
                datetime,
                tournamentCategory
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment has been detached. getString and
                    // similar calls below need an attached fragment, so they must not run then.
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE

                    // On error, paging is reset so a later scroll can retry, and loadMoreFail
                    // shows the adapter's retry state. The empty view replaces the list only when
                    // nothing has been loaded yet.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $err")
                        teamRecycleAdapter?.loadMoreFail()
                        if (teamList.size > 0)
                            return
                        emptyViewVisibility(true, err.message!!)
                        binding?.rvMatches?.visibility = View.GONE
                        return
                    }

                    baseResponse = response
                    val records = ArrayList<TeamData>()
                    // The Gson array is turned back into text and re-parsed as an org.json array
                    // so each element can feed the TeamData(JSONObject) constructor.
                    val jsonArray = response!!.data as JsonArray
                    try {
                        val jArray = JSONArray(jsonArray.toString())
                        Logger.d("getPlayerTeams $jsonArray")
                        for (i in 0 until jArray.length()) {
                            val temp = jArray.getJSONObject(i)
                            records.add(TeamData(temp))
                        }

                        // A null adapter marks a fresh load, either the first ever or one reset by
                        // setData. The adapter is then built over teamList itself, so teamList and
                        // the adapter's data are one object.
                        if (null == teamRecycleAdapter) {
                            teamList.addAll(records)
                            teamRecycleAdapter = TeamRecycleAdapter(
                                activity,
                                R.layout.raw_association_team,
                                teamList
                            )
                            // Player-team rows show team stats, unlike club rows, which set the
                            // same flag to false.
                            teamRecycleAdapter?.isShowTeamStats = true
                            teamRecycleAdapter?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = teamRecycleAdapter
                            teamRecycleAdapter?.setOnLoadMoreListener(
                                this@TeamFragment, binding?.rvMatches
                            )
                            // When the response carries no page info, the single result is
                            // complete. Load-more is closed at once so the footer never asks for
                            // another page.
                            if (baseResponse?.hasPage() == false) {
                                teamRecycleAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // After a search, updateAdapter may have swapped the adapter onto a
                            // filtered copy. New records then have to go into teamList as well, or
                            // they would be lost when the search is cleared. When the adapter
                            // still holds teamList, addData alone adds them to it.
                            if (teamRecycleAdapter?.data !== teamList) {
                                teamList.addAll(records)
                            }
                            teamRecycleAdapter?.addData(records)
                            teamRecycleAdapter?.loadMoreComplete()
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the last page. For example, a response
                                    // with page info and nextPage 0 closes load-more, while
                                    // nextPage 3 leaves it open for onLoadMoreRequested.
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        teamRecycleAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }

                    loadmore = true
                    // Evaluated after every successful response. If teamList is still empty, the
                    // no-teams message shows and the search bar is hidden because there is nothing
                    // to filter.
                    if(teamList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.no_teams_found))
                        binding?.viewSearch?.visibility = View.GONE
                    }
                    loadingData = false
                }
            })
    }

    /**
     * Switches the fragment into around-you mode. The ball type and overs filters reuse the fields
     * that player mode also reads. Setting isArrangeMatch makes item taps read from the arrange
     * adapter.
     */
    fun setTeamsAroundYou(
        isTeamsAroundYou: Boolean,
        groundIds: String?,
        ballTypeIds: String?,
        oversIds: String?,
        winPerIds: String?,
    ) {
        // 8 dp is converted to pixels for the current density and applied to all four sides of the
        // list. On a 2.0 density screen, for example, that is 16 px each.
        val lrPadding = Utils.convertDp2Pixels(activity, 8)
        binding?.rvMatches?.setPadding(lrPadding, lrPadding, lrPadding, lrPadding)
        this.isTeamsAroundYou = isTeamsAroundYou
        this.groundIds = groundIds
        ballType = ballTypeIds
        overs = oversIds
        this.winPerIds = winPerIds
        arrangeMatchTeamData.clear()
        isArrangeMatch = true
        getTeamsAroundYou(null, null)
    }

    /**
     * Fetches one page of teams near the signed-in user, keyed by that user's city id. Other
     * paging and flag handling matches getPlayerTeams.
     */
    fun getTeamsAroundYou(page: Long?, datetime: Long?) {
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        // The request needs currentUser.cityId, so nothing is sent without a signed-in user.
        if (null == NorviRex.getApp().currentUser)
            return

        ApiCallManager.enqueue(
            "get_teams",
            NorviRex.apiClient.getTeamsAroundYou(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                NorviRex.getApp().currentUser.cityId,
                groundIds, ballType, overs,
                winPerIds,
                page,
                datetime
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE

                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $err")
                        arrangeMatchTeamAdapter?.loadMoreFail()
                        if (arrangeMatchTeamData.size > 0)
                            return
                        emptyViewVisibility(true, err.message!!)
                        binding?.rvMatches?.visibility = View.GONE
                        return
                    }

                    baseResponse = response
                    // A successful response always hides any earlier empty state first. If the
                    // merged list then turns out empty, it is shown again below.
                    emptyViewVisibility(false, "")
                    var records = ArrayList<ArrangeMatchTeamData>()
                    val jsonArray = response?.data as JsonArray
                    try {
                        val jArray = JSONArray(jsonArray.toString())
                        Logger.d("getPlayerTeams $jsonArray")

                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<ArrangeMatchTeamData> type, so Gson builds typed items rather
                        // than plain maps.
                        val data = Gson().fromJson<ArrayList<ArrangeMatchTeamData>>(
                            jArray.toString(),
                            object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {}.type
                        )
                        records = data

                        // The first page fills arrangeMatchTeamData and builds the adapter over
                        // that same list, so later addData calls also grow it.
                        if (null == arrangeMatchTeamAdapter) {
                            arrangeMatchTeamData.clear()
                            arrangeMatchTeamData.addAll(records)
                            arrangeMatchTeamAdapter = ArrangeMatchTeamListAdapter(
                                R.layout.raw_challange_match_team,
                                arrangeMatchTeamData
                            )
                            arrangeMatchTeamAdapter?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = arrangeMatchTeamAdapter
                            arrangeMatchTeamAdapter?.setOnLoadMoreListener(
                                this@TeamFragment, binding?.rvMatches
                            )
                            if (baseResponse?.hasPage() == false) {
                                arrangeMatchTeamAdapter?.loadMoreEnd(true)
                            }

                            // Half a second after the first page is attached, the first row's view
                            // is looked up and passed to displayHelp. The catch covers a list or
                            // layout manager that is not ready yet.
                            if (null != NorviRex.getApp().currentUser) {
                                Handler().postDelayed({
                                    try {
                                        displayHelp(
                                            binding?.rvMatches!!.layoutManager!!.findViewByPosition(
                                                0
                                            )
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }, 500)
                            }
                        } else {
                            arrangeMatchTeamAdapter?.addData(records)
                            arrangeMatchTeamAdapter?.loadMoreComplete()
                            // The same end-of-paging rule as the player list: nextPage 0 in a
                            // paged response closes load-more.
                            if (baseResponse?.hasPage() == true) {
                                if (baseResponse!!.page.nextPage == 0L) {
                                    arrangeMatchTeamAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }

                    loadmore = true
                    if (arrangeMatchTeamData.size == 0)
                        emptyViewVisibility(true, getString(R.string.no_teams_found))

                    loadingData = false
                }
            })
    }

    /**
     * Shows or hides the empty-state block. When shown, the image depends on the mode, and msg
     * becomes the title. In around-you mode the share row is also made visible, and this method
     * does not hide it again.
     */
    fun emptyViewVisibility(b: Boolean, msg: String?) {
        if (!b) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            if (isTeamsAroundYou) {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.arrange_teams_blank_state)
                binding?.viewEmpty?.lnrShareApp?.visibility = View.VISIBLE
            } else {
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.team_member_card_empty)
            }
            binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * Stores the player filters, then resets the list and loads the first page. The host calls
     * this each time the filters change.
     */
    fun setData(
        playerId: Int,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        filterCount: Int,
        tournamentCategory: String?,
        matchCategoryIds: String?,
    ) {
        this.playerId = playerId
        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.filterCount = filterCount
        this.tournamentCategory = tournamentCategory
        this.matchCategoryIds = matchCategoryIds
        // The progress bar is shown at once. After 400 ms on the main looper, the old adapter and
        // teamList are cleared and page one is requested with null page and datetime.
        binding?.progressBar?.visibility = View.VISIBLE
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            teamRecycleAdapter = null
            teamList.clear()
            getPlayerTeams(null, null)
        }, 400)
    }

    /**
     * The adapter calls this when the footer scrolls into view. A page is fetched only if no
     * request is running, the previous response has been handled, and the last response says a
     * next page exists.
     */
    override fun onLoadMoreRequested() {
        Logger.d("LOAD MORE ${baseResponse?.page?.hasNextPage()}")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage()
            && baseResponse!!.page.hasNextPage()
        ) {
            // Mode decides the source: around-you first, then a non-empty club id, otherwise
            // player teams. The next page number and datetime from the last response are passed
            // on.
            if (isTeamsAroundYou) {
                getTeamsAroundYou(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
            } else if (!Utils.isEmptyString(clubId))
                getClubTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
            else
                getPlayerTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else {

            // When no page can be fetched, load-more is closed after 1.5 s, but only if no request
            // is still pending. The adapter matching the current mode is the one closed.
            Handler().postDelayed({
                if (loadmore) {
                    if (isTeamsAroundYou) {
                        arrangeMatchTeamAdapter!!.loadMoreEnd(true)
                    } else {
                        teamRecycleAdapter!!.loadMoreEnd(true)
                    }
                }
            }, 1500)
        }
    }

    /**
     * Loads every team of an association for the given year. The search bar is shown because this
     * list can be filtered locally.
     */
    fun setAssociationsTeamData(associationId: String?, associationYearId: String?) {
        this.associationId = associationId
        this.associationYearId = associationYearId
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.viewSearch?.visibility = View.VISIBLE
        // As in setData, the reset and request run 400 ms later, so any previous list is dropped
        // before the new response arrives.
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            teamRecycleAdapter = null
            teamList.clear()
            getAssociationTeamsApi(associationYearId)
        }, 400)
    }

    /**
     * Sends a single request with no page arguments. Unlike the paged flows, it does not change
     * loadmore or loadingData before sending.
     */
    fun getAssociationTeamsApi(associationYearIds: String?) {
        ApiCallManager.enqueue(
            "get_teams",
            NorviRex.apiClient.getAssociationTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                associationId,
                associationYearIds
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE

                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $err")
                        teamRecycleAdapter?.loadMoreFail()
                        if (teamList.size > 0)
                            return
                        emptyViewVisibility(true, err.message!!)
                        binding?.rvMatches?.visibility = View.GONE
                        return
                    }

                    baseResponse = response
                    val records = ArrayList<TeamData>()
                    val jsonArray = response!!.data as JsonArray
                    try {
                        val jArray = JSONArray(jsonArray.toString())
                        Logger.d("getPlayerTeams $jsonArray")
                        for (i in 0 until jArray.length()) {
                            val temp = jArray.getJSONObject(i)
                            records.add(TeamData(temp))
                        }

                        if (null == teamRecycleAdapter) {
                            teamList.addAll(records)
                            teamRecycleAdapter = TeamRecycleAdapter(
                                activity,
                                R.layout.raw_association_team,
                                teamList
                            )
                            teamRecycleAdapter?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = teamRecycleAdapter
                            // Applies any text already in the search box to the freshly built
                            // list. If the box is empty, the adapter is set back onto teamList.
                            updateAdapter()
                            teamRecycleAdapter?.setOnLoadMoreListener(
                                this@TeamFragment, binding?.rvMatches
                            )
                            if (baseResponse?.hasPage() == false) {
                                teamRecycleAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            teamRecycleAdapter?.addData(records)
                            teamRecycleAdapter?.loadMoreComplete()
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage()) {
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        teamRecycleAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }

                    loadmore = true
                    // This flow shows a fixed English message instead of the string resource that
                    // the other flows use.
                    if (teamList.size == 0)
                        emptyViewVisibility(true, "No teams found")

                    loadingData = false
                }

            })
    }

    /**
     * Shows the around-you guide only once. A stored preference flag is checked first and set
     * right after the guide is scheduled, so the guide is not offered again even if showing it
     * fails.
     */
    fun displayHelp(view: View?) {
        if (view == null) {
            Logger.d("VIEW NULL")
            return
        }

        val getBoolean = PreferenceUtil
            .getInstance(activity, AppConstants.APP_PREF)
            .getBoolean("key_arrage_match", false)

        if (getBoolean) {
            return
        }

        try {
            // Together with the 500 ms delay in getTeamsAroundYou, the guide appears about 1.5 s
            // after the first page arrives.
            Handler().postDelayed({
                showTeamsAroundYouHelp(view)
            }, 1000)

            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean(
                "key_arrage_match", true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and shows a highlight around the given row with skip, next and language buttons.
     * Tapping the row or next hides it and asks an ArrangeMatchActivityKt host to continue with
     * its filter guide.
     */
    fun showTeamsAroundYouHelp(view: View?) {
        try {
            if (!isAdded) {
                return
            }

            if (view == null) {
                return
            }

            val listener = ShowcaseListener { which, _ ->
                if (which == view.id) {
                    showcaseViewBuilder!!.hide()
                    if (activity is ArrangeMatchActivityKt) {
                        (activity as ArrangeMatchActivityKt).showFilterHelp()
                    }
                } else if (which == R.id.tvShowCaseLanguage) {
                    // The language button changes the guide language and then calls this method
                    // again, so the highlight is rebuilt with the texts in the new language.
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder?.hide()
                    showTeamsAroundYouHelp(view)
                } else if (which == R.id.btnNext) {
                    showcaseViewBuilder?.hide()
                    if (activity is ArrangeMatchActivityKt) {
                        (activity as ArrangeMatchActivityKt).showFilterHelp()
                    }
                } else if (which == R.id.btnSkip) {
                    showcaseViewBuilder?.hide()
                }
            }

            // Any guide still on screen is hidden before a new builder replaces it, so two
            // overlays never stack.
            if (showcaseViewBuilder != null) {
                showcaseViewBuilder?.hide()
            }

            val user = NorviRex.getApp().currentUser
            showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
            // The description includes the user's city name, looked up from the local database by
            // cityId.
            showcaseViewBuilder!!
                .setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(activity, R.string.fr_teams_around_you))
                .setDescription(
                    Utils.getLocaleString(
                        activity,
                        R.string.help_arrange_match, NorviRex.database.getCityFromId(user.cityId)
                    )
                )
                .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                .hasSkipButton(true).hasNextButton(true)
                .addClickListenerOnView(view.id, listener)
            showcaseViewBuilder!!.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Points the adapter at either the filtered copy or teamList itself. When the search is
     * cleared, the adapter and teamList are one object again, which the append branches rely on.
     */
    fun updateAdapter() {
        if (teamRecycleAdapter != null) {
            if (binding?.edtToolSearch!!.text.toString().isNotEmpty()) {
                teamRecycleAdapter?.setNewData(filteredData)
            } else {
                teamRecycleAdapter?.setNewData(teamList)
            }
        }
    }

    /**
     * Case-insensitive substring match on team names. For example, the query "li" keeps "Lions XI"
     * and drops "Eagles". Each read builds a new list, except when teamList is empty, where
     * teamList itself is returned.
     */
    val filteredData: ArrayList<TeamData>
        get() {
            if (teamList.size > 0) {
                val filterList = ArrayList<TeamData>()
                for (s in teamList) {
                    if (s.teamName.lowercase()
                            .contains(binding?.edtToolSearch!!.text.toString().lowercase())
                    ) {
                        filterList.add(s)
                    }
                }
                return filterList
            }
            return teamList
        }

    /**
     * Stores the association and club ids and requests the first club page. The non-empty clubId
     * then makes onLoadMoreRequested page through getClubTeams. The existing adapter is not reset
     * here.
     */
    fun setClubTeams(associationId: String?, clubId: String?) {
        this.associationId = associationId
        this.clubId = clubId
        getClubTeams(null, null)
    }

    /**
     * Paged club-team request whose flag handling and page merging match getPlayerTeams. The
     * difference is that rows are built without team stats.
     */
    fun getClubTeams(page: Long?, datetime: Long?) {
        if (!loadmore)
            binding?.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        ApiCallManager.enqueue(
            "get_teams",
            NorviRex.apiClient.getClubTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                associationId, clubId, page, datetime
            ), object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE

                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getPlayerTeams err $err")
                        teamRecycleAdapter?.loadMoreFail()
                        if (teamList.size > 0)
                            return
                        emptyViewVisibility(true, err.message!!)
                        binding?.rvMatches?.visibility = View.GONE
                        return
                    }

                    baseResponse = response
                    val records = ArrayList<TeamData>()
                    val jsonArray = response!!.data as JsonArray

                    try {
                        val jArray = JSONArray(jsonArray.toString())
                        Logger.d("getPlayerTeams $jsonArray")
                        for (i in 0 until jArray.length()) {
                            val temp = jArray.getJSONObject(i)
                            records.add(TeamData(temp))
                        }

                        if (null == teamRecycleAdapter) {
                            teamList.addAll(records)
                            teamRecycleAdapter = TeamRecycleAdapter(
                                activity,
                                R.layout.raw_association_team,
                                teamList
                            )
                            teamRecycleAdapter?.isShowTeamStats = false
                            teamRecycleAdapter?.setEnableLoadMore(true)
                            binding?.rvMatches?.adapter = teamRecycleAdapter
                            teamRecycleAdapter?.setOnLoadMoreListener(
                                this@TeamFragment, binding?.rvMatches
                            )
                            if (baseResponse?.hasPage() == false) {
                                teamRecycleAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // As in the player flow, new records go into teamList separately only
                            // while the adapter shows a filtered copy.
                            if (teamRecycleAdapter?.data !== teamList) {
                                teamList.addAll(records)
                            }
                            teamRecycleAdapter?.addData(records)
                            teamRecycleAdapter?.loadMoreComplete()
                            if (baseResponse != null) {
                                if (baseResponse!!.hasPage()) {
                                    if (baseResponse!!.page.nextPage == 0L) {
                                        teamRecycleAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }

                    loadmore = true
                    // An empty result after merging shows the no-teams message and hides the
                    // search bar.
                    if(teamList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.no_teams_found))
                        binding?.viewSearch?.visibility = View.GONE
                    }
                    loadingData = false
                }
            })
    }
}
