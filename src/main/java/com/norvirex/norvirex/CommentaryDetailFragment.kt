/*
 * Shows a match's commentary in a swipe-to-refresh list, either as ball-by-ball items or as
 * per-over summaries fetched from the API. Callers pick a mode through setData/getCommentaryApi or
 * setOverData/getOverCommentaryApi, and each load replaces the list adapter. Which of the two
 * adapters is non-null later tells onRefresh which request to repeat. Row taps are gated by guest
 * and pro status and lead to the highlight video tab, player insights, a devices dialog, the
 * upgrade screen, or live or past insights chosen by getMatchTypeApi. All view access goes through
 * a binding that is cleared with the view, and callbacks stop early once the fragment is no longer
 * added.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentCommetoryDetailBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.matches.CommentaryAdapter
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.scorecard.OverCommentaryAdapterKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Must be hosted by ScoreBoardActivity, because several paths cast activity to it and a different
 * host would throw ClassCastException there.
 */
class CommentaryDetailFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    var matchId: Int = 0
    var teamId: Int = 0
    var inning: Int = 0
    /**
     * Passed unchanged to the commentary request, together with boundary, and kept so that a
     * pull-to-refresh repeats the same query.
     */
    var wickets: String? = null
    var boundary: String? = null
    /**
     * Non-null only while per-over data is displayed; onRefresh uses this to choose between the
     * two requests.
     */
    var overAdapter: OverCommentaryAdapterKt? = null
    /**
     * Refilled on each per-over response and shared with OverCommentaryAdapterKt as its backing
     * list.
     */
    internal val oversData = ArrayList<OverCommentaryData>()
    internal lateinit var gson: Gson
    var arrayList: ArrayList<CommentaryModel> = ArrayList()
    var position: Int = 0
    var adapter: CommentaryAdapter? = null
    private var binding: FragmentCommetoryDetailBinding? = null
    /**
     * Epoch milliseconds of the last accepted refresh; 0 means no refresh has happened yet.
     */
    var lastRefreshTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a nullable field so every later access is a no-op once
        // onDestroyView has cleared it.
        binding = FragmentCommetoryDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Converts 72dp into pixels for the device density and applies it only as bottom padding.
        binding?.recyclerView?.setPadding(0, 0, 0, Utils.convertDp2Pixels(activity, 72))
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        // requireArguments throws if the fragment was created without an arguments bundle, so
        // these four keys must be supplied by whoever builds it.
        matchId = requireArguments().getInt("match_id")
        teamId = requireArguments().getInt("teamId")
        inning = requireArguments().getInt("current_inning")
        position = requireArguments().getInt("position")

        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Guests get a login prompt and nothing else happens on a row tap.
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return
                }


                // Guards against a missing adapter before the row at the tapped position is read.
                if (adapter?.data?.get(position) as CommentaryModel? != null) {
                    // Item type 23 is the pro insights entry
                    if ((adapter!!.data[position] as CommentaryModel).itemType == 23) {
                        // Pro users go on to a match-type lookup, and the insights screen is
                        // chosen only when that response arrives.
                        if (NorviRex.getApp().currentUser.isPro == 1) {
                            getMatchTypeApi()
                        } else {
                            val intent = Intent(activity, GoProActivityKt::class.java)
                            intent.putExtra("pro_from_tag", "Match Commentary")
                            intent.putExtra("isProFromType", "player")
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        }


                        return
                    }
                    val commentaryModel = adapter!!.data[position] as CommentaryModel

                    // Only rows with a non-empty video URL react to a plain tap, by switching the
                    // host to its highlight tab for that item.
                    if (!Utils.isEmptyString(commentaryModel.videoUrl)) {
                        val scoreBoardActivity = activity as ScoreBoardActivity
                        scoreBoardActivity.setHighlightTab(commentaryModel) //open video tab
                    }
                }
            }

            override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.d("item clicked $position")

                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return
                }


                // Child views are told apart by id. Taps on any other child view fall through
                // without effect.
                if (view.id == R.id.ivPlay) {
                    if (adapter != null) {
                        val commentaryModel = adapter!!.data[position] as CommentaryModel
                        val scoreBoardActivity = activity as ScoreBoardActivity
                        scoreBoardActivity.setHighlightTab(commentaryModel) //open video tab
                    }
                } else if (view.id == R.id.btnViewInsights) {
                    if (adapter != null) {
                        if (NorviRex.getApp().isGuestUser) {
                            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                            return
                        }

                        // Any null in the chain from the row to playerStatsData to playerInfo
                        // yields a null id, and the tap is ignored.
                        val playerID =
                            (adapter?.data?.get(position) as CommentaryModel?)?.playerStatsData?.playerInfo?.playerId
                        if (playerID != null)
                            if (playerID > 0) {
                                // The `!!` throws if currentUser or its isPro flag is null.
                                if (NorviRex.getApp().currentUser?.isPro!! == 1) {
                                    // A pro user on a device that is not marked valid
                                    // (isValidDevice != 1) gets DevicesFragment as a dialog
                                    // instead of the insights screen.
                                    if (NorviRex.getApp().currentUser?.isValidDevice!! == 1) {
                                        val intent = Intent(activity, PlayerInsighsActivity::class.java)
                                        intent.putExtra("playerId", playerID)
                                        intent.putExtra("pro_from_tag", "Match Commentary")
                                        startActivity(intent)
                                        return
                                    } else {
                                        val dr = DevicesFragment.newInstance()
                                        dr.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                        dr.isCancelable = true
                                        dr.show(childFragmentManager, "fragment_alert")
                                        return
                                    }
                                } else {
                                    val intent = Intent(activity, GoProActivityKt::class.java)
                                    intent.putExtra("pro_from_tag", "Match Commentary")
                                    intent.putExtra("isProFromType", "player")
                                    startActivity(intent)
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStop() {
        // Cancels the request that getCommentaryApi queued, using the same "get_commentary" tag.
        ApiCallManager.cancelCall("get_commentary")
        super.onStop()
    }


    /**
     * Stores the query on the fragment so onRefresh can repeat it, clears the per-over mode, then
     * fetches the items asynchronously. Results are handled by setCommentaryDataWithSummary.
     */
    fun getCommentaryApi(matchId: Int, teamId: Int, inning: Int, wickets: String?, boundaries: String?, isAnimation: Boolean) {

        // A fragment that is not attached has no activity for Utils.udid or the views, so nothing
        // is requested.
        if (!isAdded) {
            return
        }

        this.matchId = matchId
        this.teamId = teamId
        this.inning = inning
        this.wickets = wickets
        boundary = boundaries

        // The spinner is shown only for non-animated loads, so an animated update keeps the
        // current list on screen while it loads.
        if (!isAnimation)
            binding?.progressBar?.visibility = View.VISIBLE
        emptyViewVisibility(false, "")
        // Clearing this switches the fragment into ball-by-ball mode, so later refreshes call this
        // method again.
        overAdapter = null
        ApiCallManager.enqueue("get_commentary",
                NorviRex.apiClient.getCommentary(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, matchId, teamId, inning, wickets, boundaries
                ), object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                        // The response can arrive after the fragment has been detached, so it is
                        // dropped in that case.
                        if (!isAdded) {
                            return
                        }

                        binding?.progressBar?.visibility = View.GONE

                        binding?.recyclerView?.visibility = View.VISIBLE

                        if (err != null) {

                            Logger.d("getCommentary $err")
                            binding?.swipeLayout?.isRefreshing = false
                            // The `!!` throws if the error carries no message. A blank message
                            // would fall back to the default empty text.
                            emptyViewVisibility(true, err.message!!)
                            return
                        }

                        try {
                            binding?.swipeLayout?.isRefreshing = false
                            val jsonArray = response!!.jsonObject.optJSONArray("commentary_with_extended_summary")
                            // A missing array, an empty array, or a detached activity all end in
                            // the generic empty view.
                            if (jsonArray == null || jsonArray.length() == 0 || activity == null) {
                                emptyViewVisibility(true, "")
                                return
                            }

                            emptyViewVisibility(false, "")
                            Logger.d("jsonArray $jsonArray")

                            setCommentaryDataWithSummary(jsonArray, isAnimation)


                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Rebuilds the list from scratch and installs a new CommentaryAdapter. Elements with itemType
     * 0 or below are skipped. For an animated update with more than one element, the first kept
     * element is held back and inserted after the adapter is attached, so the list shows an
     * insertion at the top. Example: three items with types 1, 2 and 3 give a list of [2, 3], and
     * then 1 is added at index 0.
     */
    fun setCommentaryDataWithSummary(jsonArray: JSONArray, isAnimation: Boolean) {
        arrayList = ArrayList()
        var model: CommentaryModel? = null
        try {
            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.getJSONObject(i)

                val commentaryModel = CommentaryModel(json)
                if (commentaryModel.itemType > 0) {
                    // If the first element has itemType of 0 or below, it is skipped before this
                    // check and model stays null, so no animated insert follows.
                    if (i == 0 && isAnimation && jsonArray.length() > 1) {
                        model = commentaryModel
                    } else {
                        arrayList.add(commentaryModel)
                    }
                }
            }


            // matchType is read from the host activity and passed to the adapter along with the
            // list.
            adapter = CommentaryAdapter(arrayList, getContext(), (activity as ScoreBoardActivity).matchType)

            binding?.recyclerView?.adapter = adapter
            Logger.d("isAnimation $isAnimation")
            if (isAnimation && model != null) {

                // Re-checked before the insert, and returns before adapter.addData when the
                // fragment is not added.
                if (!isAdded)
                    return

                adapter?.addData(0, model)
                binding?.recyclerView?.scrollToPosition(0)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads per-over summaries for the given innings, unless the host's match type counts as a
     * 100-ball match; in that case it shows the no-data message and sends no request.
     */
    fun getOverCommentaryApi(matchId: Int, teamId: Int, inning: Int) {

        if (!isAdded) {
            return
        }
        this.matchId = matchId
        this.teamId = teamId
        this.inning = inning

        if (Utils.is100BallsMatch((activity as ScoreBoardActivity).matchType)) {
            val msg = getString(R.string.no_data)
            emptyViewVisibility(true, msg)
            return
        }

        emptyViewVisibility(false, "")
        // Clearing the ball-by-ball adapter makes the per-over adapter the only one that is set
        // once data arrives.
        adapter = null
        ApiCallManager.enqueue("get_over_commentary",
                NorviRex.apiClient.getOversCommentary(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, matchId, teamId, inning
                ), object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        binding?.swipeLayout?.visibility = View.VISIBLE
                        if (err != null) {

                            Logger.d("getCommentary overs $err")
                            binding?.swipeLayout?.isRefreshing = false
                            emptyViewVisibility(true, err.message!!)
                            return
                        }

                        try {

                            binding?.swipeLayout?.isRefreshing = false
                            val jsonArray = response!!.jsonArray
                            Logger.d("getCommentary overs $jsonArray")
                            // Each array element is turned back into a JSON string and mapped into
                            // OverCommentaryData with Gson.
                            gson = Gson()
                            // Cleared before parsing so a refresh does not append to the previous
                            // overs.
                            oversData.clear()

                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val overData = gson.fromJson(
                                        jsonArray.get(i).toString(),
                                        OverCommentaryData::class.java
                                    )
                                    oversData.add(overData)
                                }
                            } else {
                                emptyViewVisibility(true, "")
                            }

                            // The per-over adapter is created only when at least one over was
                            // parsed. After an empty response, overAdapter keeps whatever value it
                            // already had.
                            if (oversData.size > 0) {
                                // The `!!` throws if the fragment has lost its activity by this
                                // point.
                                overAdapter = OverCommentaryAdapterKt(R.layout.raw_over_commentary, oversData, activity!!)
                                binding?.recyclerView?.adapter = overAdapter
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                        }
                    }
                })
    }

    /**
     * With b true, hides the list and shows the empty panel, using msg as its title, or the
     * default no-commentary text when msg is blank. With b false, it shows the list and hides the
     * panel.
     */
    fun emptyViewVisibility(b: Boolean, msg: String) {

        if (!isAdded) {
            return
        }

        if (!b) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.swipeLayout?.visibility = View.VISIBLE
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.swipeLayout?.visibility = View.GONE
            // The empty panel always shows only its title: the image and the detail text are
            // hidden.
            binding?.viewEmpty?.ivImage?.visibility = View.GONE
            if (Utils.isEmptyString(msg)) {
                binding?.viewEmpty?.tvTitle?.setText(R.string.error_no_commentary_data)
            } else {
                binding?.viewEmpty?.tvTitle?.text = msg
            }
            binding?.viewEmpty?.tvDetail?.visibility = View.GONE

        }
    }

    /**
     * Refreshing is allowed only for live matches. For other matches the spinner is just stopped.
     */
    override fun onRefresh() {

        val scoreBoardActivity = activity as ScoreBoardActivity
        if (scoreBoardActivity.isLivematch) {
            // Throttles refreshes to one per 10000 ms. Example: a refresh at time 1000 followed by
            // a pull at 6000 gives 5000 < 10000, so the pull is ignored. A first pull, with
            // lastRefreshTime still 0, always goes through.
            if (lastRefreshTime != 0L && (lastRefreshTime <= 0 || System.currentTimeMillis() - lastRefreshTime < 10000)) {
                binding?.swipeLayout?.isRefreshing = false
                return
            }


            lastRefreshTime = System.currentTimeMillis()
            // A null per-over adapter means ball-by-ball mode, so the commentary query saved on
            // the fragment is repeated.
            if (overAdapter == null)
                getCommentaryApi(matchId, teamId, inning, wickets, boundary, false)
            else
                getOverCommentaryApi(matchId, teamId, inning)
        } else {
            binding?.swipeLayout?.isRefreshing = false
            return
        }
    }

    /**
     * Keeps the matchId taken from the arguments and swaps in the new team, innings and filters
     * before loading, so later refreshes use the new values.
     */
    fun setData(teamId: Int, inning: Int, wickets: String?, boundary: String?, isAnimation: Boolean) {
        this.teamId = teamId
        this.inning = inning
        this.wickets = wickets
        this.boundary = boundary
        getCommentaryApi(matchId, teamId, inning, wickets, boundary, isAnimation)
    }

    /**
     * Same as setData, but for the per-over view. Wickets and boundary filters are left as they
     * were.
     */
    fun setOverData(teamId: Int, inning: Int) {
        this.teamId = teamId
        this.inning = inning
        getOverCommentaryApi(matchId, teamId, inning)
    }

    /**
     * Get match type
     */
    fun getMatchTypeApi() {
        // Blocks the screen with a progress dialog until the match-type response comes back.
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_match_type",
                NorviRex.apiClient.getMatchType(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken, matchId
                ), object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }
                        Utils.hideProgress(dialog)
                        if (err != null) {
                            Logger.d("err $err")
                            return
                        }

                        // The cast throws if the response data is missing or is not a Gson
                        // JsonObject.
                        val json = response?.data as JsonObject
                        Logger.d("JSON match Type" + json)

                        try {
                            // The Gson object is re-parsed as an org.json object to read the
                            // integer "type". A missing or non-numeric type lands in the
                            // JSONException handler, and no screen is opened.
                            val jsonObjects = JSONObject(json.toString())
                            //if type is 1 then live other wise open past insighits directly
                            if (jsonObjects.getInt("type") == 1) {
                                val intent = Intent(activity, LiveMatchInsightsActivityKt::class.java)
                                intent.putExtra("pro_from_tag", "commentaryTab")
                                intent.putExtra("match_id", matchId)
                                startActivity(intent)
                            } else {
                                // Any type other than 1 opens past-match insights. Both branches
                                // pass the same match id and source tag.
                                val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                intent.putExtra("pro_from_tag", "commentaryTab")
                                intent.putExtra("match_id", matchId)
                                startActivity(intent)
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })
    }


}
