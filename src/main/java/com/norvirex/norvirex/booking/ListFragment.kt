/*
 * Shows one of four lists in a single RecyclerView: coaches or media parsed from a JSON object the
 * host passes in, or matches and tournaments fetched from the API one page at a time. The host
 * chooses the mode by calling one setter. setMatchesList and setTournamentList store their filter
 * arguments in fields, then wait 400 ms, clear the adapter and request the first page. Each paged
 * request clears loadmore and sets loadingData until its response is handled. A successful
 * response is kept in baseResponse, and onLoadMoreRequested feeds its page cursor back as next and
 * date. Adapters are built on the first successful response and appended to after that, and onStop
 * cancels pending calls by their tags.
 */
package com.norvirex.norvirex.booking

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentNewsBinding
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

class ListFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by setCoachesList and handed to CoachAdapter as its backing data.
     */
    private val coachList: ArrayList<TeamPlayers> = ArrayList()
    /**
     * Filled by setMediaList; the same list backs MediaAdapter and is passed whole to the
     * slideshow when a tile is tapped.
     */
    private val mediaList: ArrayList<Media> = ArrayList()
    /**
     * True when serviceTypeId is 0; makes getGroundMatches use the ground endpoint.
     */
    private var isGroundMatches = false
    /**
     * True when serviceTypeId is 5; turns on stream-specific child clicks and the filtering of
     * matches that have no stream details.
     */
    var isStreamProvider = false
    /**
     * Set when a page request starts and cleared once its response is handled; while it is set,
     * onLoadMoreRequested will not start another request.
     */
    private var loadingData = false
    /**
     * Cleared at the start of each request and set again after its response, success or error. Its
     * value at request start also decides whether the full progress bar appears: the first load
     * starts with false and shows it, and later pages start with true and do not.
     */
    private var loadmore = false
    /**
     * Together with ballType, cityIds and tournamentIds, this is passed unchanged as a filter to
     * getServiceMatches. These filters are used only for service types other than ground and
     * stream provider.
     */
    private var matchType: String? = null
    private var ballType: String? = null
    private var cityIds: String? = null
    private var tournamentIds: String? = null
    /**
     * Stays null until the first successful match response; getGroundMatches uses that null to
     * tell a first page from a later one.
     */
    private var matchesAdapter: MyMatchesAdapter? = null
    /**
     * Backing list given to MyMatchesAdapter when it is created; later pages are added through the
     * adapter's addData.
     */
    var matchList = ArrayList<MultipleMatchItem>()
    /**
     * Compared with the logged-in user's id to decide whether the stream-provider filter applies.
     */
    private var userId: Int? = null
    /**
     * Last successful response, shared by match and tournament loading; its page object supplies
     * the next-page cursor for onLoadMoreRequested.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Starts as 0 but is dereferenced with !! in the request builders, so a host passing null here
     * causes a throw on the next request.
     */
    private var serviceId: Int? = 0
    private var serviceTypeId: Int? = 0
    /**
     * Set by setTournamentList; tells onLoadMoreRequested whether to page tournaments or matches.
     */
    private var isTournament = false
    private var tournamentAdapter: TournamentAdapter? = null
    /**
     * The exact value "GROUND" selects the ground tournaments endpoint; any other value, null
     * included, selects the organizer endpoint.
     */
    var serviceType: String? = ""
    private var tournamentList = ArrayList<TournamentModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; the ?. chains turn UI updates that run
     * after the view is destroyed into no-ops.
     */
    private var binding: FragmentNewsBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy in memory.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is disabled in every mode; the isPull branch of getTournamentList is the
        // only path that replaces data.
        binding?.swipeLayout?.isEnabled = false
    }

    /**
     * Builds the coach list from the "coaches" array with no network call. optString yields an
     * empty string for missing fields, while getJSONObject throws if an element is not an object.
     * When the list ends up empty, the coach blank state is shown instead of an adapter.
     */
    fun setCoachesList(jsonObject: JSONObject) {
        binding?.progressBar?.visibility = View.GONE
        binding?.recycleNews?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val coaches = jsonObject.optJSONArray("coaches")
        if (coaches != null) {
            for (i in 0 until coaches.length()) {
                val jObj = coaches.getJSONObject(i)
                val player = TeamPlayers()
                player.name = jObj.optString("contact_person_name")
                player.profilePhoto = jObj.optString("profile_photo")
                player.playerSkills = jObj.optString("coach_profile")
                coachList.add(player)
            }
        }
        // Checks the accumulated list rather than this call's array, so a missing "coaches" key
        // shows the blank state only when nothing was added before.
        if (coachList.size > 0) {
            val coachAdapter = CoachAdapter(activity, R.layout.raw_coach, coachList)
            binding?.recycleNews?.adapter = coachAdapter
        } else {
            emptyViewVisibility(true, getString(R.string.no_data), R.drawable.coach_blank_state)
        }
    }

    /**
     * Configures match mode. serviceTypeId picks both the endpoint and the note text: 0 means
     * ground, 5 means stream provider, and 1, 2 or any other value uses getServiceMatches with the
     * note for umpire, scorer or commentator. For example, 2 leads to getServiceMatches with
     * serviceTypeId 2 and the scorer note.
     */
    @SuppressLint("SetTextI18n")
    fun setMatchesList(serviceId: Int?,
                       serviceTypeId: Int?,
                       tournamentIds: String?,
                       ballType: String?,
                       matchType: String?,
                       cityIds: String?,
                       userId: Int?
    ) {

        binding?.recycleNews?.layoutManager = LinearLayoutManager(requireActivity())
        this.serviceId = serviceId
        this.serviceTypeId = serviceTypeId
        this.tournamentIds = tournamentIds
        this.matchType = matchType
        this.ballType = ballType
        this.cityIds = cityIds
        this.userId = userId
        // The !! throws if the host passes a null serviceTypeId, before any request is sent.
        isGroundMatches = serviceTypeId!! == 0
        isStreamProvider = serviceTypeId == 5
        binding?.progressBar?.visibility = View.VISIBLE
        // Posts to the main looper (the no-argument Handler binds to the calling thread) so that,
        // after 400 ms, adapter data and matchList are emptied before the first page is requested
        // with a null cursor.
        Handler().postDelayed({
            matchesAdapter?.setNewData(ArrayList())
            matchesAdapter?.notifyDataSetChanged()
            matchList.clear()
            getGroundMatches(null, null)

        }, 400)
        // Tapping a row opens the scorecard or the stream for that match through startScoreCard.
        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Requires a non-empty adapter, a non-negative position and an attached activity,
                // because startScoreCard starts activities from the fragment.
                if (adapter != null && adapter.data.size > 0 && position >= 0 && activity != null) {
                    startScoreCard(position)
                }
            }

            // Child views react only in stream-provider mode: the watch button plays the first
            // stream, and the add-link button opens a bottom sheet for that match.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (isStreamProvider) {
                    val mm = matchesAdapter!!.data[position] as MultipleMatchItem
                    if (view != null && view.id == R.id.tvWatchVideo && mm.streamDetails.size > 0) {
                        val streamUrl = mm.streamDetails[0] as StreamDetails
                        // An empty Facebook path means the stream is played in-app with
                        // streamingUrl as the YouTube video id; otherwise the Facebook path is
                        // appended to the site's base address and opened with ACTION_VIEW.
                        if (Utils.isEmptyString(streamUrl.facebookUrl)) {
                            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
                            i.putExtra("extra_video_id", streamUrl.streamingUrl)
                            startActivity(i)
                        } else {
                            val facebookLink = Uri.parse(
                                "https://www.facebook.com" +
                                        streamUrl.facebookUrl
                            )
                            startActivity(Intent(Intent.ACTION_VIEW, facebookLink))
                        }
                    } else if (view != null && view.id == R.id.tvAddLink) {
                        // Shown on the child fragment manager so the sheet belongs to this
                        // fragment rather than to the activity.
                        val dialog = AddMatchVideoLinkBottomSheetFragmentKt.newInstance(mm)
                        dialog.show(childFragmentManager, dialog.tag)

                    }
                }
            }

        })

        Logger.d("serviceTypeId " + serviceTypeId)
        // The note stays visible in match mode; setTournamentList hides it.
        binding?.tvNote?.visibility = View.VISIBLE
        if (isGroundMatches) {
            binding?.tvNote?.text = getString(R.string.matches_played_on_ground)
        } else if (serviceTypeId == 1) {
            binding?.tvNote?.text = getString(R.string.matches_played_on_umpire)
        } else if (serviceTypeId == 2) {
            binding?.tvNote?.text = getString(R.string.matches_played_on_scorer)
        } else if (serviceTypeId == 5) {
            binding?.tvNote?.text = getString(R.string.matches_streamed_by_streamer)
        } else {
            binding?.tvNote?.text = getString(R.string.matches_played_on_commentator)
        }
    }

    /**
     * Configures tournament mode for this fragment instance: isTournament stays true from now on,
     * and serviceType chooses the endpoint in getTournamentList.
     */
    fun setTournamentList(serviceId:Int?, serviceType:String?) {
        binding?.recycleNews?.layoutManager = LinearLayoutManager(requireActivity())
        this.isTournament = true
        this.serviceId = serviceId
        this.serviceType = serviceType

        binding?.progressBar?.visibility = View.VISIBLE
        binding?.tvNote?.visibility = View.GONE

        // Same 400 ms deferral as match mode: empty the adapter and list, then load the first page
        // with a null cursor and append mode.
        Handler().postDelayed({
            tournamentAdapter?.setNewData(ArrayList())
            tournamentAdapter?.notifyDataSetChanged()
            tournamentList?.clear()
            getTournamentList(null, null, false)
        }, 400)

        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                i: Int
            ) {
                // Reads name, id, logo and cover from the adapter item at the tapped index and
                // passes them as extras to the tournament matches screen.
                if (adapter != null && adapter.data.size > 0 && i >= 0) {
                    val intent = Intent(activity, TournamentMatchesActivity::class.java)
                    intent.putExtra("title", (tournamentAdapter?.data?.get(i) as TournamentModel?)?.name)
                    intent.putExtra("tournamentId", (tournamentAdapter?.data?.get(i) as TournamentModel?)?.tournamentId)
                    intent.putExtra("tournament_logo", (tournamentAdapter?.data?.get(i) as TournamentModel?)?.logo)
                    intent.putExtra("tournament_cover", (tournamentAdapter?.data?.get(i) as TournamentModel?)?.coverPhoto)
                    startActivity(intent)
                }
            }

            // The child view toggles the favourite flag; guest users get a login warning and no
            // request is sent.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    activity?.let {
                        it.showBottomWarningBar(getString(R.string.please_login_msg))
                    }
                } else {
                    setAsFavorite(position)
                }
            }
        })
    }

    /**
     * Routes a tapped match, checking in order: itemType 6 with streams plays the stream; a type
     * other than 1 or 3 opens the upcoming-match info screen; an abandoned or walkover result
     * opens the scoreboard only if either team has innings; anything else opens the scoreboard.
     * For example, type 3 with result "Abandoned", an empty teamAInnings and one teamBInnings
     * entry opens a non-live scoreboard.
     */
    fun startScoreCard(position: Int) {
        val matchItem = matchesAdapter!!.data[position] as MultipleMatchItem
        // itemType 6 is set in getGroundMatches for stream-provider lists viewed by another user,
        // so those taps go straight to the video.
        if(matchItem.itemType == 6 && matchItem.streamDetails.size > 0) {
            val streamUrl = matchItem.streamDetails[0] as StreamDetails
            if (Utils.isEmptyString(streamUrl.facebookUrl)) {
                val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
                i.putExtra("extra_video_id", streamUrl.streamingUrl)
                startActivity(i)
            } else {
                val facebookLink = Uri.parse(
                    "https://www.facebook.com" +
                            streamUrl.facebookUrl
                )
                startActivity(Intent(Intent.ACTION_VIEW, facebookLink))
            }
        } else if (matchItem.type != 1 && matchItem.type != 3) {
            val matchInfoIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
            matchInfoIntent.putExtra("matchId", matchItem.matchId)
            matchInfoIntent.putExtra("team1", matchItem.teamA)
            matchInfoIntent.putExtra("team2", matchItem.teamB)
            matchInfoIntent.putExtra("team_A", matchItem.teamAId)
            matchInfoIntent.putExtra("team_B", matchItem.teamBId)
            matchInfoIntent.putExtra("tournament_id", matchItem.tournamentId)
            startActivity(matchInfoIntent)
        } else if (matchItem.matchResult.equals("abandoned",true) || matchItem.winby.equals("walkover",true)) {
            if ((matchItem.teamAInnings != null && matchItem.teamAInnings.size > 0) || (matchItem.teamBInnings != null && matchItem.teamBInnings.size > 0)) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                // The team that batted first goes into team1 and teamId_A; when team B batted
                // first, the pairs are swapped.
                if (matchItem.batFirstTeamId == matchItem.teamAId) {
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("teamId_A", matchItem.teamAId)
                    intent.putExtra("teamId_B", matchItem.teamBId)
                    intent.putExtra("team_A_logo", matchItem.teamBLogo)
                    intent.putExtra("team_B_logo", matchItem.teamALogo)
                } else {
                    intent.putExtra("team1", matchItem.teamB)
                    intent.putExtra("team2", matchItem.teamA)
                    intent.putExtra("teamId_A", matchItem.teamBId)
                    intent.putExtra("teamId_B", matchItem.teamAId)
                    intent.putExtra("team_A_logo", matchItem.teamALogo)
                    intent.putExtra("team_B_logo", matchItem.teamBLogo)
                }

                intent.putExtra("groundName", matchItem.groundName)
                intent.putExtra("match_id", matchItem.matchId)
                startActivity(intent)
                // Slide transition applied right after the scoreboard starts.
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                val matchInfoIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                matchInfoIntent.putExtra("matchId", matchItem.matchId)
                matchInfoIntent.putExtra("team1", matchItem.teamA)
                matchInfoIntent.putExtra("team2", matchItem.teamB)
                matchInfoIntent.putExtra("team_A", matchItem.teamAId)
                matchInfoIntent.putExtra("team_B", matchItem.teamBId)
                matchInfoIntent.putExtra("tournament_id", matchItem.tournamentId)
                startActivity(matchInfoIntent)
            }

        } else {
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            // Type 1 is treated as live, with heroes hidden; type 3 is shown as a finished match
            // with heroes.
            if (matchItem.type == 1) {
                intent.putExtra("isLiveMatch", true)
                intent.putExtra("showHeroes", false)
            } else {
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
            }
            intent.putExtra("fromMatch", true)
            if (matchItem.batFirstTeamId == matchItem.teamAId) {
                intent.putExtra("team1", matchItem.teamA)
                intent.putExtra("team2", matchItem.teamB)
                intent.putExtra("teamId_A", matchItem.teamAId)
                intent.putExtra("teamId_B", matchItem.teamBId)
                intent.putExtra("team_A_logo", matchItem.teamBLogo)
                intent.putExtra("team_B_logo", matchItem.teamALogo)
            } else {
                intent.putExtra("team1", matchItem.teamB)
                intent.putExtra("team2", matchItem.teamA)
                intent.putExtra("teamId_A", matchItem.teamBId)
                intent.putExtra("teamId_B", matchItem.teamAId)
                intent.putExtra("team_A_logo", matchItem.teamALogo)
                intent.putExtra("team_B_logo", matchItem.teamBLogo)
            }
            intent.putExtra("groundName", matchItem.groundName)
            intent.putExtra("match_id", matchItem.matchId)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Requests one page of matches. next and date are null for the first page and come from
     * baseResponse.page for later pages. The endpoint depends on the mode flags: ground, stream
     * provider, or the general service call with all filters.
     */
    fun getGroundMatches(next: Long?, date: Long?) {
        // The response handler needs getString and the activity, so no request is sent once the
        // fragment is detached.
        if (!isAdded)
            return

        // The full-screen spinner appears only when loadmore is false, which is the case on the
        // first load and before any response has come back.
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        val call: Call<JsonObject>?

        if (isGroundMatches) {
            // serviceId!! throws if the host stored null.
            call = NorviRex.apiClient.getMatchesByGroundId(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                next,
                date)
        } else if (isStreamProvider) {
            call = NorviRex.apiClient.getLiveStreamProviderMatches(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                next,
                date)

        } else {
            call = NorviRex.apiClient.getServiceMatches(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                serviceTypeId!!,
                cityIds,
                tournamentIds,
                ballType,
                matchType,
                next,
                date)
        }

        // The tag "get_matches" is what onStop uses to cancel this call.
        ApiCallManager.enqueue("get_matches", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached; in that case it is
                // ignored.
                if (!isAdded)
                    return

                binding?.progressBar?.visibility = View.GONE
                binding?.recycleNews?.visibility = View.VISIBLE

                if (errResponse == null) {
                    this@ListFragmentKt.baseResponse = baseResponse

                    // The response data must be a JSON array. It is reparsed with org.json through
                    // its string form because MultipleMatchItem is built from a JSONObject.
                    val matchesJsonArray = baseResponse!!.data as JsonArray
                    val matchItemArrayList = ArrayList<MultipleMatchItem>()
                    try {
                        val jsonArray = JSONArray(matchesJsonArray.toString())
                        Logger.d("player matches " + matchesJsonArray)
                        emptyViewVisibility(false, "", -1)
                        var isUserMatch = false
                        // isUserMatch is true only for a logged-in user whose id equals userId;
                        // guests never match.
                        if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == userId) {
                            isUserMatch = true
                        }
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val matchData = MultipleMatchItem(jsonObject)
                            // Other users viewing a stream provider only get matches that carry stream details
                            if (!isUserMatch && isStreamProvider) {
                                // Forces the stream layout and routing type; entries with no
                                // stream details are dropped from this page.
                                matchData.itemType = 6
                                if (matchData.streamDetails.size > 0)
                                    matchItemArrayList.add(matchData)
                            } else {
                                matchItemArrayList.add(matchData)
                            }
                        }

                        // First page: the adapter is built over matchList and the fragment
                        // registers as its load-more listener. If the response has no page info,
                        // load-more is ended right away.
                        if (matchesAdapter == null) {
                            matchList.addAll(matchItemArrayList)
                            matchesAdapter = MyMatchesAdapter(activity, matchList, false, null)
                            matchesAdapter?.setEnableLoadMore(true)
                            binding?.recycleNews?.adapter = matchesAdapter

                            matchesAdapter?.setOnLoadMoreListener(this@ListFragmentKt, binding?.recycleNews)
                            if (baseResponse?.hasPage() == true) {

                            } else {
                                matchesAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // Later pages are appended. A nextPage of 0 in the page info marks the
                            // last page and ends load-more.
                            matchesAdapter?.addData(matchItemArrayList)
                            matchesAdapter?.loadMoreComplete()

                            if (baseResponse?.hasPage() == true && baseResponse.page.nextPage == 0L) {
                                matchesAdapter?.loadMoreEnd(true)
                            }
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }
                    // Set after the try block, so a JSONException still re-enables paging.
                    this@ListFragmentKt.loadmore = true
                    // Shows the blank state when no matches have been loaded at all, for example
                    // when the stream filter removed every item.
                    if (matchesAdapter!!.data.size == 0) {
                        emptyViewVisibility(true, getString(R.string.matches_blank_stat), R.drawable.my_match_blank_state)
                    }
                    loadingData = false
                } else {
                    // On error, paging is ended. Rows already shown are kept; the error message
                    // replaces the list only when nothing has been loaded yet.
                    loadmore = true
                    loadingData = false
                    Logger.d("player matches err $errResponse")
                    matchesAdapter?.loadMoreEnd(true)
                    if (matchList.size > 0)
                        return
                    emptyViewVisibility(true, errResponse.message, R.drawable.my_match_blank_state)
                    binding?.recycleNews?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Called by the adapter's load-more footer. While a request is still running, or none has
     * finished since the last one started, it waits 1.5 s and then ends load-more if loadmore has
     * become true. Otherwise it requests the next page when the last response reports one.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadingData || !loadmore) {
            Handler().postDelayed({
                if (loadmore)
                    if (isTournament) tournamentAdapter?.loadMoreEnd(true) else matchesAdapter?.loadMoreEnd(true)
            }, 1500)
            return
        }

        // Example: a page with nextPage 2 and a datetime cursor leads to getGroundMatches(2,
        // datetime), or to getTournamentList with the same values in tournament mode.
        if (baseResponse != null && baseResponse?.hasPage() == true && baseResponse?.page?.hasNextPage() == true) {

            if (isTournament) {
                getTournamentList(baseResponse?.page?.nextPage,
                    baseResponse?.page?.datetime,
                    false)
            } else {
                getGroundMatches(baseResponse?.page?.nextPage,
                    baseResponse?.page?.datetime)
            }
        } else {
            // No page info or no next page: the footer is ended after the same 1.5 s delay.
            Handler().postDelayed({
                if (loadmore)
                    if (isTournament) tournamentAdapter?.loadMoreEnd(true) else matchesAdapter?.loadMoreEnd(true)
            }, 1500)
        }
    }

    /**
     * Requests ten tournaments per page with the same flag handling as getGroundMatches. When
     * isPull is true, the returned page replaces the current data instead of being appended.
     */
    fun getTournamentList(next: Long?, date: Long?, isPull: Boolean) {
        if (!isAdded)
            return

        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        // The comparison is case-sensitive and returns false for a null serviceType, which selects
        // the organizer endpoint.
        val call: Call<JsonObject>? = if (serviceType.equals("GROUND")) {
            NorviRex.apiClient.getGroundTournaments(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                next,
                date,
                10)
        } else {
            NorviRex.apiClient.getTournamentListByOrganizer(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                serviceId!!,
                next,
                date,
                10)
        }
        // The tag is cancelled in onStop.
        ApiCallManager.enqueue("getTournamentListByOrganizer", call, object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return

                binding?.progressBar?.visibility = View.GONE
                binding?.recycleNews?.visibility = View.VISIBLE

                if (errResponse == null) {
                    this@ListFragmentKt.baseResponse = baseResponse
                    val jsonArr = baseResponse!!.data as JsonArray
                    Logger.d("getTournamentListByOrganizer " + baseResponse)
                    val tournamentArrayList = ArrayList<TournamentModel>()
                    // The blank state is hidden before parsing and shown again below if the list
                    // is still empty.
                    emptyViewVisibility(false, "", R.drawable.my_tournaments_blankstate)
                    try {
                        val jsonArrayTournament = JSONArray(jsonArr.toString())
                        for (i in 0 until jsonArrayTournament.length()) {
                            val jsonObject = jsonArrayTournament.getJSONObject(i)
                            tournamentArrayList.add(TournamentModel(jsonObject))
                        }
                        // First response: the adapter is built over tournamentList and the
                        // fragment is registered for load-more; a response without page info ends
                        // load-more immediately.
                        if (tournamentAdapter == null) {
                            tournamentList.addAll(tournamentArrayList)
                            tournamentAdapter = TournamentAdapter(activity,
                                R.layout.raw_tournament,
                                tournamentList,
                                null)

                            tournamentAdapter!!.setEnableLoadMore(true)
                            binding?.recycleNews?.adapter = tournamentAdapter

                            tournamentAdapter!!.setOnLoadMoreListener(this@ListFragmentKt, binding?.recycleNews)
                            if (baseResponse?.hasPage() == true) {
                            } else {
                                tournamentAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // A pull refresh empties the adapter data and tournamentList, refills
                            // them with this page and enables load-more again for the new first
                            // page.
                            if (isPull) {
                                tournamentAdapter!!.data.clear()
                                tournamentList?.clear()
                                tournamentList.addAll(tournamentArrayList)
                                tournamentAdapter!!.setNewData(tournamentArrayList)
                                tournamentAdapter!!.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter!!.addData(tournamentArrayList)
                                tournamentAdapter!!.loadMoreComplete()
                            }
                            // nextPage 0 marks the last page.
                            if (baseResponse?.hasPage() == true) {
                                if (baseResponse?.page?.nextPage == 0L) {
                                    tournamentAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        this@ListFragmentKt.loadmore = true
                        loadingData = false

                    } catch (je: JSONException) {
                        je.printStackTrace()
                    }
                    this@ListFragmentKt.loadmore = true
                    loadingData = false
                    if (tournamentList?.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_tournament), R.drawable.my_tournaments_blankstate)
                    }
                } else {
                    loadmore = true
                    loadingData = false
                    Logger.d("getTournamentListByOrganizer " + errResponse)

                    // A failed page marks the footer as failed rather than ended; existing rows
                    // stay unless the list is empty.
                    tournamentAdapter?.loadMoreFail()

                    if (tournamentList!!.size > 0)
                        return
                    emptyViewVisibility(true, errResponse.message, R.drawable.my_tournaments_blankstate)
                    binding?.recycleNews?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Toggles a tournament's favourite state: a current isFavourite of 1 sends 0, and any other
     * value sends 1. The position is read again in the callback, so the row at that index is
     * updated when the response arrives.
     */
    fun setAsFavorite(position: Int) {
        val tournamentId: Int = tournamentAdapter!!.data[position].tournamentId
        val isFollow = if (tournamentAdapter!!.data[position].isFavourite == 1) 0 else 1


        val request = SetTournametAsFavoriteRequest(tournamentId, isFollow)
        // The "endorse-player" tag is the one cancelled in onStop.
        ApiCallManager.enqueue("endorse-player",
            NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                request), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (errorResponse == null) {
                        val jsonObject = baseResponse!!.data as JsonObject
                        Logger.d("jsonObject $jsonObject")
                        try {
                            val json = JSONObject(jsonObject.toString())
                            // Only a follow (1) shows the success message, logs the analytics
                            // event and may show the notification nudge; an unfollow just updates
                            // the row.
                            if (request.isFavourite == 1) {
                                activity?.showBottomSuccessBar("", json.optString("message"))
                                // An analytics failure is caught so that it does not stop the
                                // local state update below.
                                try {
                                    FirebaseHelper.getInstance(activity).logEvent("global_follow_click",
                                        "destination",
                                        "tournament",
                                        "destinationId",
                                        request.tournamentId.toString())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (Utils.isNotificationNudge(activity)) {
                                    showNotificationEnableNudge(tournamentAdapter!!.data[position].name)
                                }
                            }
                            // The local flag is taken from the request that was sent, not from the
                            // response body.
                            tournamentAdapter!!.data[position].isFavourite = request.isFavourite
                            tournamentAdapter!!.notifyDataSetChanged()
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        }

                    } else {
                        Logger.d("err $errorResponse")
                    }
                }
            })
    }

    /**
     * Asks the user to enable notifications after following a tournament. The positive button
     * opens the notification settings, and the negative button stores the current time under
     * "key_last_notification_dialog_nudge_time".
     */
    fun showNotificationEnableNudge(tournamentName: String) {
        var listener: View.OnClickListener? = null
        listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(activity)
                }
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(activity,
                        AppConstants.APP_PREF)
                        .putLong("key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis())
                }
            }

        }
        Utils.ShowPermissionAlertCustom(activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_tournament, tournamentName),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener)
    }

    /**
     * Fills a two-column grid from the "media" array. Each entry becomes a Media with an empty
     * fifth argument and isPhoto set to 1, and the bucket is passed to the adapter. A missing
     * "media" key leaves the list without an adapter and without a blank state.
     */
    fun setMediaList(jsonObject: JSONObject, bucket: String) {
        binding?.progressBar?.visibility = View.GONE
        val gridLayoutManager = GridLayoutManager(activity, 2)
        binding?.recycleNews?.layoutManager = gridLayoutManager
        val media = jsonObject.optJSONArray("media")
        if (media != null) {
            for (i in 0 until media.length()) {
                val jObj = media.getJSONObject(i)
                val photo = Media(jObj.optInt("media_id"),
                    jObj.optString("media_type"),
                    jObj.optString("media"),
                    jObj.optString("uploaded_by"),
                    "",
                    jObj.optString("orientation"))
                photo.isPhoto = 1
                mediaList.add(photo)
            }

            val mediaAdapter = MediaAdapter(R.layout.raw_media, mediaList)
            mediaAdapter.setEnableLoadMore(true)
            mediaAdapter.bucket = bucket
            binding?.recycleNews?.adapter = mediaAdapter

            binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View,
                    position: Int
                ) {

                    // The slideshow gets the whole mediaList with the tapped index, so it opens on
                    // that image with sharing enabled.
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("images", mediaList)
                    bundle.putInt("position", position)
                    bundle.putBoolean("isShare", true)
                    // Requires the host context to be an AppCompatActivity; any other context
                    // throws a ClassCastException.
                    val ft = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                    val newFragment = SlideshowDialogFragment.newInstance()
                    newFragment.arguments = bundle
                    newFragment.show(ft, "slideshow")
                }
            })

        }
    }

    /**
     * Cancels all three tagged requests so their callbacks do not run after the fragment stops;
     * nothing here restarts them when the fragment starts again.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("endorse-player")
        ApiCallManager.cancelCall("getTournamentListByOrganizer")
        ApiCallManager.cancelCall("get_matches")
        super.onStop()

    }

    /**
     * visible=false hides the empty view and ignores msg and resId, which is why callers pass
     * placeholders such as "" and -1. visible=true shows the image and title and always hides the
     * detail text.
     */
    fun emptyViewVisibility(visible: Boolean, msg: String, resId: Int) {
        if (!visible) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            return
        }

        binding?.viewEmpty?.root?.visibility = View.VISIBLE
        binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
        binding?.viewEmpty?.ivImage?.setImageResource(resId)
        binding?.viewEmpty?.tvTitle?.text = msg
        binding?.viewEmpty?.tvDetail?.visibility = View.GONE
    }

}
