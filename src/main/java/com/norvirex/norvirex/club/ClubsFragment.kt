/*
 * Shows a paged, searchable list of clubs in a RecyclerView, loaded either for an association
 * (setAssociationsClubData leads to getPlayerTeams) or for a player (setPlayerClubData leads to
 * getPlayerClubs). Both loaders ask ApiCallManager for 10 items per page and parse the response's
 * JSON array into Club objects with Gson. On the first page they build ClubRecycleAdapter over
 * clubList, and on later pages they append to it. The last successful response is kept in
 * baseResponse, and its page info drives onLoadMoreRequested, which picks a loader by whether
 * playerId is set; loadingData and loadmore decide when a further page may be requested. Text in
 * the search field filters the loaded clubs by name on the device, and an empty view with share
 * buttons appears when nothing was loaded.
 */
package com.norvirex.norvirex.club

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
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.model.Club
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException

class ClubsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Last successful response; its page data (nextPage, datetime, hasNextPage) chooses the next
     * page to fetch and whether the load-more footer ends. Error responses leave it unchanged.
     */
    private var baseResponse: BaseResponse? = null
    var clubRecycleAdapter: ClubRecycleAdapter? = null
    /**
     * True from the start of a request until its response is handled; onLoadMoreRequested refuses
     * a new page while it is set.
     */
    var loadingData = false
    /**
     * False before the first response and while a request runs, true once a response was handled;
     * it also decides whether the full-screen progress bar is shown.
     */
    var loadmore = false
    /**
     * Every club loaded so far; the first-page adapter is built over this list and the search
     * filter reads from it.
     */
    private val clubList = ArrayList<Club>()
    private var associationId: String? = null
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Only forwarded to ClubProfileActivity when a row is tapped.
     */
    private var associationYearId: String? = null
    /**
     * Non-null selects player mode in onLoadMoreRequested; setAssociationsClubData resets it to
     * null.
     */
    private var playerId: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; every later access goes through
        // binding?. and becomes a no-op until a new view exists.
        binding=null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores taps that arrive with no adapter, an empty list or a negative position.
                if (adapter != null && adapter.data.size > 0 && position >= 0) {

                    // A tap delivered after the fragment lost its activity cannot start an Intent,
                    // so it is dropped.
                    if (activity == null)
                        return


                    // If no association was set, it is taken from the tapped row.
                    var clubAssociationId = associationId
                    if (Utils.isEmptyString(clubAssociationId)) {
                        clubAssociationId = clubRecycleAdapter!!.data[position].associationId.toString()
                    }

                    // Opens the club profile with the tapped club's id, the resolved association
                    // id and the association year id.
                    val intent = Intent(activity, ClubProfileActivity::class.java)
                    intent.putExtra("extra_club_id", clubRecycleAdapter!!.data[position].clubId)
                    intent.putExtra("association_id", clubAssociationId)
                    intent.putExtra("associations_years", associationYearId)
                    startActivity(intent)
                }
            }
        })
        binding?.edtToolSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Nudges the list by 50 px over 50 ms after each edit.
                binding?.rvMatches?.smoothScrollBy(50, 50)
                updateAdapter()
                // When the last response had no page data there is no next page, so the footer is
                // set to ended again after the data was swapped by filtering.
                if (baseResponse != null && !baseResponse!!.hasPage()) {
                    clubRecycleAdapter?.loadMoreEnd(true)
                }
            }
        })
        // The search key only hides the keyboard and consumes the event; filtering has already
        // happened in afterTextChanged. Other actions return false so they keep their default
        // handling.
        binding?.edtToolSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(context, binding?.edtToolSearch)
                true
            } else
                false
        }

        binding?.viewEmpty?.imgFacebook?.setOnClickListener {
            try {
                // A launch intent exists only if the Facebook app is installed; in that case the
                // share text goes straight to it as a plain-text ACTION_SEND.
                val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.facebook.katana")
                if (launchIntent != null) {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    i.setPackage("com.facebook.katana")
                    startActivity(i)
                } else {
                    val viewIntent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.facebook.katana"))
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)//FLAG_ACTIVITY_NEW_TASK
                    startActivity(viewIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.viewEmpty?.imgTwitter?.setOnClickListener {
            try {
                // Targets the Twitter app's post screen by explicit class name; if starting it
                // throws, the catch opens the web compose page with the same text instead.
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.setClassName("com.twitter.android", "com.twitter.android.PostActivity")
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                startActivity(sendIntent)
            } catch (e: Exception) {
                val tweetIntent = Intent()
                tweetIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                tweetIntent.action = Intent.ACTION_VIEW
                tweetIntent.data = Uri.parse("https://mobile.twitter.com/compose/tweet")
                startActivity(tweetIntent)
            }
        }

        binding?.viewEmpty?.imgInsta?.setOnClickListener {
            try {
                // Same pattern as the Facebook button: share to Instagram when it is installed,
                // otherwise open its store listing.
                val launchIntent = activity?.packageManager?.getLaunchIntentForPackage("com.instagram.android")
                if (launchIntent != null) {
                    val i = Intent()
                    i.action = "android.intent.action.SEND"
                    i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    i.setPackage("com.instagram.android")
                    i.type = "text/plain"
                    startActivity(i)
                } else {
                    val viewIntent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.instagram.android"))
                    viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(viewIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // Cancels the call queued under the tag "get_teams" before the fragment stops.
        ApiCallManager.cancelCall("get_teams")
        super.onStop()
    }

    /**
     * Fetches one page of an association's clubs. page and datetime are null for the first page;
     * later pages pass the nextPage and datetime of baseResponse, e.g. a first response with
     * nextPage 2 leads to a call with page 2 and the same datetime.
     */
    fun getPlayerTeams(page: Long?, datetime: Long?, associationId: String?) {
        // The full-screen progress bar shows only when loadmore is false, which is the first load;
        // later pages rely on the adapter's own load-more footer.
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        ApiCallManager.enqueue("get_clubs", NorviRex.apiClient.getClubList(Utils.udid(activity), NorviRex.getApp().accessToken,
                associationId,
                page, datetime, 10),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        // The response may arrive after the fragment was detached, when getString
                        // would throw, so it is ignored then.
                        if (!isAdded)
                            return

                        binding?.progressBar?.visibility = View.GONE
                        binding?.rvMatches?.visibility = View.VISIBLE
                        // On failure the flags are reset so a new request is allowed, and the
                        // footer is marked failed.
                        if (err != null) {
                            loadmore = true
                            loadingData = false
                            Logger.d("getClubs err $err")
                            if (clubRecycleAdapter != null)
                                clubRecycleAdapter!!.loadMoreFail()

                            // Clubs already on screen stay visible after a failed page; the error
                            // message replaces the list only when nothing was loaded.
                            if (clubList.size > 0) {
                                return
                            }
                            emptyViewVisibility(true, err.message!!)

                            binding?.rvMatches?.visibility = View.GONE

                            return
                        }

                        baseResponse = response

                        ArrayList<Club>()
                        // The data is re-serialized and read through org.json's JSONArray, so
                        // malformed JSON throws JSONException and is caught below; Gson then needs
                        // the TypeToken to keep the ArrayList<Club> element type.
                        val playerTeams: JsonElement = response!!.data as JsonArray

                        try {
                            val jsonArray = JSONArray(playerTeams.toString())
                            Logger.d("getClubs $playerTeams")

                            val gson = Gson()
                            val listType: Type = object : TypeToken<ArrayList<Club>>() {}.type
                            val clubs = gson.fromJson<ArrayList<Club>>(jsonArray.toString(), listType)

                            // A null adapter means this is the first page since the last reset, so
                            // a new adapter is built over clubList and attached with this fragment
                            // as its load-more listener.
                            if (clubRecycleAdapter == null) {
                                clubList.addAll(clubs)
                                clubRecycleAdapter = ClubRecycleAdapter(activity, R.layout.raw_association_team,clubList)
                                clubRecycleAdapter?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = clubRecycleAdapter
                                clubRecycleAdapter?.setOnLoadMoreListener(this@ClubsFragment, binding?.rvMatches)
                                // A response with no page data is treated as complete, so the
                                // footer is ended at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                // With an empty search the new page is appended straight to the
                                // adapter. With a search active it is added to clubList and the
                                // filter is applied again, so only matching clubs appear.
                                if (binding?.edtToolSearch?.text.isNullOrEmpty()) {
                                    clubRecycleAdapter?.addData(clubs)
                                } else {
                                    clubList.addAll(clubs)
                                    updateAdapter()
                                }
                                clubRecycleAdapter?.loadMoreComplete()
                                // A paged response whose nextPage is 0 is the last page, so the
                                // footer is ended.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Allows the next load-more; with no clubs loaded, the empty view replaces
                        // the list and the search bar is hidden.
                        loadmore = true
                        if (clubList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                            binding?.viewSearch?.visibility = View.GONE
                        } else {
                            binding?.viewSearch?.visibility = View.VISIBLE
                        }
                        loadingData = false
                    }
                })
    }

    /**
     * Player-mode copy of getPlayerTeams with three differences: it queries by playerId, it turns
     * on team stats in the adapter, and it always appends later pages without looking at the
     * search text.
     */
    fun getPlayerClubs(page: Long?, datetime: Long?, playerId: Int) {
        if (!loadmore)
            binding?.progressBar?.visibility = View.VISIBLE

        loadmore = false
        loadingData = true
        binding?.txtError?.visibility = View.GONE

        ApiCallManager.enqueue("get_clubs", NorviRex.apiClient.getPlayerClubList(Utils.udid(activity), NorviRex.getApp().accessToken,
                playerId,
                page, datetime, 10),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded)
                            return

                        binding?.progressBar?.visibility = View.GONE
                        binding?.rvMatches?.visibility = View.VISIBLE
                        if (err != null) {
                            loadmore = true
                            loadingData = false
                            Logger.d("getClubs err $err")
                            if (clubRecycleAdapter != null)
                                clubRecycleAdapter!!.loadMoreFail()

                            if (clubList.size > 0) {
                                return
                            }
                            emptyViewVisibility(true, err.message!!)

                            binding?.rvMatches?.visibility = View.GONE

                            return
                        }

                        baseResponse = response

                        ArrayList<Club>()
                        val playerClubs: JsonElement = response!!.data as JsonArray

                        try {
                            val jsonArray = JSONArray(playerClubs.toString())
                            Logger.d("getClubs $playerClubs")

                            val gson = Gson()
                            val listType: Type = object : TypeToken<ArrayList<Club>>() {}.type
                            val clubs = gson.fromJson<ArrayList<Club>>(jsonArray.toString(), listType)

                            if (clubRecycleAdapter == null) {
                                clubList.addAll(clubs)
                                clubRecycleAdapter = ClubRecycleAdapter(activity, R.layout.raw_association_team,clubList)
                                clubRecycleAdapter?.isShowTeamStats = true
                                clubRecycleAdapter?.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = clubRecycleAdapter
                                clubRecycleAdapter?.setOnLoadMoreListener(this@ClubsFragment, binding?.rvMatches)
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            } else {
                                clubRecycleAdapter?.addData(clubs)
                                clubRecycleAdapter?.loadMoreComplete()
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    clubRecycleAdapter?.loadMoreEnd(true)
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        loadmore = true
                        if (clubList.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_teams_found))
                            binding?.viewSearch?.visibility = View.GONE
                        }
                        loadingData = false
                    }
                })
    }

    /**
     * b false hides the empty view; b true shows it with the fixed empty-team image, msg as title
     * and no detail text.
     */
    fun emptyViewVisibility(b: Boolean, msg: String) {
        if (!b) {
            binding?.viewEmpty?.root?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.team_member_card_empty)
            binding?.viewEmpty?.tvTitle?.text = msg
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        }
    }

    /**
     * Fetches the next page only when no request is running, a response has been handled and the
     * last response reports a next page. Otherwise the footer is ended after 1500 ms if loadmore
     * is still false by then.
     */
    override fun onLoadMoreRequested() {
        Logger.d("LOAD MORE " + baseResponse!!.page.hasNextPage())
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage()
                && baseResponse!!.page.hasNextPage()) {
            // Chooses the loader by mode: a stored playerId means player clubs, otherwise the
            // association's clubs.
            val clubsPlayerId = playerId
            if (clubsPlayerId != null)
                getPlayerClubs(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, clubsPlayerId)
            else
                getPlayerTeams(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, associationId)
        } else {
            Handler().postDelayed({
                if (!loadmore) {
                    clubRecycleAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Switches to association mode: stores the ids, clears playerId and shows the progress bar.
     */
    fun setAssociationsClubData(associationId: String?, associationYearId: String?) {
        this.associationId = associationId
        this.associationYearId = associationYearId
        this.playerId = null
        binding?.progressBar?.visibility = View.VISIBLE
        // After 400 ms the empty view is hidden, the adapter and clubList are cleared, and the
        // first page is fetched without page or datetime; nulling the adapter makes the response
        // build a new one.
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            clubRecycleAdapter = null
            clubList.clear()
            getPlayerTeams(null, null, associationId!!)
        }, 400)
    }

    /**
     * Switches to player mode and reloads from the first page with the same 400 ms delayed reset;
     * associationId is left as it was.
     */
    fun setPlayerClubData(playerId: Int) {
        this.playerId = playerId
        binding?.progressBar?.visibility = View.VISIBLE
        Handler().postDelayed({
            emptyViewVisibility(false, "")
            clubRecycleAdapter = null
            clubList.clear()
            getPlayerClubs(null, null, playerId)
        }, 400)
    }

    /**
     * Does nothing before the first adapter exists; otherwise it shows the filtered list when the
     * search field has text, or all of clubList when it is empty.
     */
    fun updateAdapter() {
        if (clubRecycleAdapter != null) {
            if (binding?.edtToolSearch!!.text.toString().isNotEmpty()) {
                clubRecycleAdapter?.setNewData(getFilteredData())
            } else {
                clubRecycleAdapter?.setNewData(clubList)
            }
        }
    }


    /**
     * Filters by case-insensitive substring of the club name, e.g. search "UNI" keeps "United FC"
     * because "united fc" contains "uni". It returns a new list, or clubList itself when no clubs
     * are loaded.
     */
    fun getFilteredData(): ArrayList<Club> {

        if (clubList.size > 0) {
            val filterTeamList = ArrayList<Club>()
            val staticsNew = clubList
            val size = staticsNew.size

            for (i in 0 until size) {

                val team_name = staticsNew[i].clubName?.lowercase()!!
                if (team_name.contains(binding?.edtToolSearch!!.text.toString().lowercase())) {
                    filterTeamList.add(clubList[i])
                }
            }
            return filterTeamList
        } else
            return clubList
    }

}
