/*
 * Handles the batting leaderboard API reply for a GlobalLeaderBoardListFragment, reading and
 * writing that fragment's list, adapter, flags and filters as shared state. On success it turns
 * each JSON row into a LeaderBoardModel and builds HTML detail strings whose highlighted stat
 * depends on the leaderboard type filter id. It then builds a new adapter, refreshes the existing
 * one or appends to it. The constructor's page, datetime and refresh values tell it whether this
 * reply is a first page, a refresh or a further page. On error it marks load-more as failed and
 * shows the empty view when no rows are on screen.
 */
package com.norvirex.norvirex.leaderboard

import android.os.Handler
import android.view.View
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.tournament.StateType
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * The page and datetime arguments only affect the banner and empty-view decisions, and refresh
 * decides whether the shared list is replaced or appended to.
 */
class BattingLeaderboardCallback(
    private val listFragment: GlobalLeaderBoardListFragment,
    private val page: Long?,
    private val datetime: Long?,
    private val refresh: Boolean
) :
    CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        // A detached fragment is left untouched, so its isLoading flag and progress views keep
        // whatever state they had.
        if (!listFragment.isAdded)
            return
        // The loading flag and both spinners are reset before the error check, so success and
        // failure both end the loading state.
        listFragment.isLoading = false
        listFragment.binding?.progressBar?.visibility = View.GONE
        listFragment.binding?.shimmerView?.visibility = View.GONE
        if (error == null) {

            // Returning here skips the loadmore reset further down, even though the spinners are
            // already hidden.
            if (listFragment.activity == null)
                return
            // The server message is shown only for a first-page reply (page is null), and only
            // once per fragment because the flag stays true afterwards.
            if (page == null && !listFragment.isLastUpdatedDisplayed) {
                listFragment.isLastUpdatedDisplayed = true
                baseResponse?.let {
                    it.message?.let { message ->
                        this@BattingLeaderboardCallback.listFragment.activity?.let { activity ->
                            showBottomWarningBar(
                                activity,
                                "",
                                message,
                                this@BattingLeaderboardCallback.listFragment.getString(R.string.btn_ok).uppercase(),
                                WarningBarDismissListener()
                            )
                        }
                    }
                }

            }
            // Stored so the paging checks below, and the fragment itself, can read hasPage and
            // page.nextPage from the latest reply.
            listFragment.baseResponse = baseResponse


            val itemArrayListTemp: ArrayList<LeaderBoardModel> = ArrayList()
            // The Gson array is serialised and re-parsed as an org.json JSONArray, so the opt
            // getters can be used and missing keys fall back to their defaults instead of
            // throwing.
            val challengesBatting = baseResponse!!.data as JsonArray
            val filter = baseResponse.filter
            try {
                val jsonArray = JSONArray(challengesBatting.toString())
                Logger.d("getBattingLeaderboard $challengesBatting")
                // On a refresh the shared list is emptied before parsing, so stale rows never
                // count towards the banner positions computed below.
                if (refresh) {
                    listFragment.itemArrayList?.clear()
                }
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val itemModel = LeaderBoardModel()
                    // Each field is read with optInt or optString, so a row missing a key still
                    // yields a model rather than aborting the loop.
                    itemModel.playerId = jsonObject.optInt("player_id")
                    itemModel.isPlayerPro = jsonObject.optInt("is_player_pro")
                    itemModel.name = jsonObject.optString("name")
                    itemModel.profilePhoto = jsonObject.optString("profile_photo")
                    itemModel.totalMatch = jsonObject.optString("total_match")
                    itemModel.totalInnings = jsonObject.optString("innings")
                    itemModel.totalRuns = jsonObject.optString("total_runs")
                    itemModel.highestRun = jsonObject.optString("highest_run")
                    itemModel.average = jsonObject.optString("average")
                    itemModel.strikeRate = jsonObject.optString("strike_rate")
                    itemModel.notOut = jsonObject.optString("not_out")
                    itemModel.sixes = jsonObject.optString("6s")
                    itemModel.fours = jsonObject.optString("4s")
                    itemModel.fifties = jsonObject.optString("50s")
                    itemModel.centuries = jsonObject.optString("100s")
                    // The city name is filled in when no city filter is set, or when the filter's
                    // id is "-1". For any other city filter it is left at the model's default.
                    if (listFragment.cityFilter != null) {
                        if (listFragment.cityFilter?.id == "-1") {
                            itemModel.cityName = jsonObject.optString("city_name")
                        }
                    } else {
                        itemModel.cityName = jsonObject.optString("city_name")
                    }
                    itemModel.rank = jsonObject.optInt("rank")
                    itemModel.associationTag = jsonObject.optString("association_tag")
                    // This value is appended right after highestRun in the "HS:" entry, with no
                    // separator between them.
                    itemModel.highestRunNotOut = jsonObject.optString("highest_run_with_not_out")
                    var detail = ""
                    // get the stats based on the leaderboard type id
                    if (listFragment.leaderBoardTypeFilter?.id.equals("MR", ignoreCase = true)) {
                        // For "MR" the Runs entry is the one passed true to getHighlightedText and
                        // given its own colour. Innings are zero-padded to two characters, so "7"
                        // shows as "07" while "12" stays as it is. HS, N/O, 6s, 4s, 50s and 100s
                        // go to the secondary moreDetails line.
                        detail =
                            "" + "<font color='#14212A'>" + " Inn: " + (if (itemModel.totalInnings.length < 2) "0" + itemModel.totalInnings else itemModel.totalInnings) + "</font>" +
                                    "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#2A373F'>${listFragment.getHighlightedText("Runs: " + itemModel.totalRuns, true)}</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Avg: " + itemModel.average, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("SR: " + itemModel.strikeRate, false)}" + "</font>"

                        itemModel.detail = detail

                        itemModel.moreDetails =
                            "<font color='#14212A'>${listFragment.getHighlightedText("HS: " + itemModel.highestRun + itemModel.highestRunNotOut, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>" + " N/O: " + itemModel.notOut + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("6s: " + itemModel.sixes, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("4s: " + itemModel.fours, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("50s: " + itemModel.fifties, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("100s: " + itemModel.centuries, false)}" + "</font>"
                    } else if (listFragment.leaderBoardTypeFilter?.id.equals("MF", ignoreCase = true)) {
                        // For "MF" the 50s entry is highlighted in the main line, and SR moves
                        // into moreDetails alongside the other remaining stats.
                        detail =
                            "" + "<font color='#14212A'>" + " Inn: " + (if (itemModel.totalInnings.length < 2) "0" + itemModel.totalInnings else itemModel.totalInnings) + "</font>" +
                                    "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Runs: " + itemModel.totalRuns, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Avg: " + itemModel.average, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#2A373F'>${listFragment.getHighlightedText("50s: " + itemModel.fifties, true)}" + "</font>"

                        itemModel.detail = detail

                        itemModel.moreDetails =
                            "<font color='#14212A'>${listFragment.getHighlightedText("HS: " + itemModel.highestRun + itemModel.highestRunNotOut, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>" + " N/O: " + itemModel.notOut + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("6s: " + itemModel.sixes, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("4s: " + itemModel.fours, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("SR: " + itemModel.strikeRate, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("100s: " + itemModel.centuries, false)}" + "</font>"
                    } else if (listFragment.leaderBoardTypeFilter?.id.equals("MC", ignoreCase = true)) {
                        // For "MC" the 100s entry is highlighted, and 50s and SR move into
                        // moreDetails.
                        detail =
                            "" +
                                    "<font color='#14212A'>" + " Inn: " + (if (itemModel.totalInnings.length < 2) "0" + itemModel.totalInnings else itemModel.totalInnings) + "</font>" +
                                    "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Runs: " + itemModel.totalRuns, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Avg: " + itemModel.average, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#2A373F'>${listFragment.getHighlightedText("100s: " + itemModel.centuries, true)}" + "</font>"

                        itemModel.detail = detail

                        itemModel.moreDetails =
                            "<font color='#14212A'>${listFragment.getHighlightedText("HS: " + itemModel.highestRun + itemModel.highestRunNotOut, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>" + " N/O: " + itemModel.notOut + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("6s: " + itemModel.sixes, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${
                                        listFragment.getHighlightedText(
                                            "4s: " + itemModel.fours,
                                            false
                                        )
                                    }" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${
                                        listFragment.getHighlightedText(
                                            "50s: " + itemModel.fifties,
                                            false
                                        )
                                    }" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("SR: " + itemModel.strikeRate, false)}" + "</font>"
                    } else {
                        // Any other or missing type id highlights nothing and shows Inn, Runs, Avg
                        // and SR, with every remaining stat in moreDetails.
                        detail =
                            "" + "<font color='#14212A'>" + " Inn: " + (if (itemModel.totalInnings.length < 2) "0" + itemModel.totalInnings else itemModel.totalInnings) + "</font>" +
                                    "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Runs: " + itemModel.totalRuns, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("Avg: " + itemModel.average, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("SR: " + itemModel.strikeRate, false)}" + "</font>"

                        itemModel.detail = detail

                        itemModel.moreDetails =
                            "<font color='#14212A'>${listFragment.getHighlightedText("HS: " + itemModel.highestRun + itemModel.highestRunNotOut, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>" + " N/O: " + itemModel.notOut + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("6s: " + itemModel.sixes, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("4s: " + itemModel.fours, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("50s: " + itemModel.fifties, false)}" + "</font>" + "<font color='#cccccc'>" + "&#160" + "|" + "&#160" + "</font>" +
                                    "<font color='#14212A'>${listFragment.getHighlightedText("100s: " + itemModel.centuries, false)}" + "</font>"
                    }
                    itemModel.teamId = jsonObject.optInt("team_id")
                    // Rows from this page are collected in a temporary list so they can be
                    // appended in one batch, or swapped in wholesale on refresh.
                    itemArrayListTemp.add(itemModel)
                    // The position passed is one past the last row across both lists. For example,
                    // with 20 rows already shown, adding the third new row gives 3 + 20 + 1 = 24.
                    listFragment.addBannerAds(
                        itemArrayListTemp.size + (listFragment.itemArrayList?.size ?: 0) + 1,
                        itemArrayListTemp
                    )
                }

                // The adapter is built by the first successful response, and again when the list
                // view was recreated. The touch and load-more listeners are therefore attached once
                // per view, not stacked on every page.
                if (listFragment.adapter == null || listFragment.binding?.rvDashboard?.adapter !== listFragment.adapter) {
                    // When a new adapter is built, the shared list is replaced by this page's rows
                    // only, so rows from a destroyed view are dropped.
                    listFragment.itemArrayList?.clear()
                    listFragment.itemArrayList?.addAll(itemArrayListTemp)
                    listFragment.adapter = GlobalLeaderBoardAdapter(
                        listFragment.requireContext(),
                        R.layout.raw_leaderboard,
                        listFragment.itemArrayList,
                        listFragment.type
                    )
                    // Load more is enabled before the listener is attached, and it may be ended
                    // straight away by the hasPage check below.
                    listFragment.adapter?.setEnableLoadMore(true)
                    listFragment.binding?.rvDashboard?.adapter = listFragment.adapter
                    listFragment.binding?.rvDashboard?.addOnItemTouchListener(
                        BattingLeaderboardItemListener(
                            listFragment
                        )
                    )
                    // The fragment itself receives load-more callbacks for this RecyclerView.
                    listFragment.adapter!!.setOnLoadMoreListener(
                        this@BattingLeaderboardCallback.listFragment,
                        listFragment.binding?.rvDashboard
                    )
                    // A reply without paging information is treated as the only page, so load more
                    // is ended immediately.
                    if (listFragment.baseResponse != null && listFragment.baseResponse?.hasPage() == false) {
                        listFragment.adapter!!.loadMoreEnd(true)
                    }
                    // The challenges request is made only when an adapter is built. The refresh
                    // path below calls setChallengesData instead.
                    listFragment.getChallengesData(
                        StateType.BATTING,
                        listFragment.ballType,
                        listFragment.matchType ?: -1,
                        "ch_leaderboard"
                    )
                } else {
                    if (refresh) {
                        // Both the adapter's data and the shared list are cleared before the new
                        // rows are handed over through setNewData.
                        listFragment.adapter?.data?.clear()
                        listFragment.itemArrayList?.clear()
                        listFragment.itemArrayList?.addAll(itemArrayListTemp)
                        listFragment.adapter!!.setNewData(listFragment.itemArrayList)
                        listFragment.adapter!!.setEnableLoadMore(true)
                        // After a refresh the list is scrolled back to the first row, and load
                        // more is re-enabled in case an earlier page had ended it.
                        listFragment.binding?.rvDashboard!!.scrollToPosition(0)
                        listFragment.setChallengesData()
                    } else {
                        // Further pages are appended through the adapter, and loadMoreComplete
                        // then clears the load-more footer's loading state.
                        listFragment.adapter!!.addData(itemArrayListTemp)
                        listFragment.adapter!!.loadMoreComplete()
                    }

                    // A nextPage of 0 marks the last page, so load more is ended once that page's
                    // rows have been added.
                    if (listFragment.baseResponse != null && listFragment.baseResponse?.hasPage() == true && listFragment.baseResponse?.page?.nextPage == 0L) {
                        listFragment.adapter!!.loadMoreEnd(true)
                    }
                }

                // Handler() binds to the current thread's looper, and the filter help is shown 500
                // ms after each successfully parsed reply.
                Handler().postDelayed({
                    listFragment.displayFilterHelp()
                }, 500)
            } catch (e: JSONException) {
                // A JSON parse failure leaves the list and adapter as they were, and execution
                // still continues to the loadmore reset below.
                e.printStackTrace()
            }
            // Set after the try block, so it is reset even when parsing failed.
            listFragment.loadmore = true
            if (listFragment.itemArrayList!!.isEmpty()) {
                // An empty list after a successful reply shows the empty view with code 0 and the
                // no-data text.
                listFragment.emptyViewVisibility(0, true, listFragment.getString(R.string.no_data))
            }
        } else {
            listFragment.loadmore = true
            Logger.d("getBattingLeaderboard err $error")
            // The footer is put into its failed state, and any rows already shown stay visible.
            listFragment.adapter?.loadMoreFail()
            // The empty view with the error replaces the list for a first page or when datetime is
            // missing. It also does so when no rows have been loaded, while a failed further page
            // over existing rows only shows the footer failure.
            if ((page == null || datetime == null) || (listFragment.itemArrayList!!.size <= 0)) {
                listFragment.emptyViewVisibility(error.code, true, error.message)
            }
        }
    }
}
