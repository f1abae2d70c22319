package com.norvirex.norvirex.scorecardedit

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.OverCommentaryData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {

    lateinit var binding: ActivityScoreboardEditBinding

    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt

    var ballView: View? = null
    var batsmanView: View? = null
    var bowlerView: View? = null
    /**
     * 0 means a normal match; any other value changes which innings the commentary chain handles.
     */
    var isSuperOver: Int = 0

    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var matchId = 0

    fun displayMatchInfoHelp() {
        try {
            val handler = Handler()
            // Posted with a 100 ms delay so the showcase is built after the current UI pass rather
            // than inside it.
            handler.postDelayed({
                showMatchInfoHelp(binding.layMatchInfoDetail)

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showMatchInfoHelp(view: View?) {
        if (view == null) {
            Logger.d("view null")
            return
        }
        // Any showcase already on screen is hidden first, so only one is ever visible.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        // Tapping the language option switches the guide language, then rebuilds this same
        // showcase so its text appears in the new language.
        var listener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@ScoreboardEditActivityKt)
                showcaseViewBuilder!!.hide()
                showMatchInfoHelp(view)
            }
        }
        showcaseViewBuilder = ShowcaseViewBuilder(this@ScoreboardEditActivityKt, view)
        // Shape 1 is passed as it stands. The target margin is 4 dp, converted to pixels for the
        // screen density.
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(this, R.string.title_change_match_info))
            .setDescription(Utils.getLocaleString(this@ScoreboardEditActivityKt, R.string.change_match_info_detail))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
            .setHideOnTargetClick(view.id, listener)
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)

        showcaseViewBuilder!!.show()
    }

    // Loads the commentary of each queued inning in turn, then requests the scoring sync
    fun getCommentaryApi(matchInning: MatchInning) {
        ApiCallManager.enqueue("get_over_commentary", NorviRex.apiClient.getPostMatchScorecardDetail(Utils.udid(this@ScoreboardEditActivityKt), NorviRex.getApp().getAccessToken(), matchId.toString(), matchInning.teamId.toString(), matchInning.inning.toString()), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // An error stops the chain: remaining innings are not requested and no sync
                // request is made.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("getCommentary overs $err")
                    return
                }
                try {
                    val jsonArray = response!!.jsonArray
                    Logger.d("getCommentary overs $jsonArray")
                    gson = Gson()

                    if (matchInning.inning == 1) {
                        // Cleared first so a reload replaces this inning's overs instead of
                        // appending duplicates.
                        overData1stInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    // Every over is stamped with the team and inning it was
                                    // requested for, not with values from the payload.
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData1stInn.add(data)
                                }
                            }
                        }
                        set1stInnAdapter(matchInning)
                        if (listMatchInning.size > 0) {
                            // The queue head is the inning just loaded, so it is removed before
                            // the next head is requested. Only one request is in flight at a time,
                            // and the innings are loaded in queue order.
                            listMatchInning.removeAt(0)

                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(1)

                            }
                        } else {

                            getSyncScoringRequest(1)

                        }

                    } else if (matchInning.inning == 2) {
                        overData2ndInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData2ndInn.add(data)

                                }
                            }
                        }
                        set2ndInnAdapter(matchInning)
                        // In a super over the second inning is not dequeued and ends the chain
                        // with sync 2, so any inning still queued after it is never requested.
                        if (listMatchInning.size > 0 && isSuperOver == 0) {
                            listMatchInning.removeAt(0)

                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(2)

                            }
                        } else {
                            getSyncScoringRequest(2)

                        }

                    } else if (matchInning.inning == 3 && isSuperOver == 0) {
                        overData3rdInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData3rdInn.add(data)
                                }
                            }
                        }
                        set3rdInnAdapter(matchInning, matchInning.teamId)
                        if (listMatchInning.size > 0) {
                            listMatchInning.removeAt(0)

                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(3)

                            }
                        } else {
                            getSyncScoringRequest(3)

                        }

                    } else if (matchInning.inning == 4 && isSuperOver == 0) {
                        overData4thInn.clear()
                        var data: OverCommentaryData?
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    data = gson.fromJson(jsonArray.get(i).toString(), OverCommentaryData::class.java)
                                    data.teamId = matchInning.teamId
                                    data.innings = matchInning.inning
                                    overData4thInn.add(data)
                                }
                            }
                        }
                        set4thInnAdapter(matchInning)
                        // Inning 4 always ends the chain without dequeuing, whatever is left in
                        // listMatchInning.
                        getSyncScoringRequest(4)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    fun getShowCaseViews(inning: Int) {
        Logger.d("getShowCaseViews $inning")
        // Any other inning value leaves the target views unchanged, but the ball help is still
        // scheduled below.
        when (inning) {
            1 -> {
                // The adapter exists only once that inning has been shown. If it has not,
                // ballView, batsmanView and bowlerView keep their earlier values, which may belong
                // to another inning or be null.
                if (this::adapter1stInn.isInitialized) {
                    // Row 0 is the first over. getChildAt(0) gives null when the nested list has
                    // no laid-out child yet.
                    val ballRv = adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter1stInn.getViewByPosition(binding.recycle1stInn, 0, R.id.tvBowler)
                }
            }
            2 -> {
                if (this::adapter2ndInn.isInitialized) {
                    val ballRv = adapter2ndInn.getViewByPosition(binding.recycle2ndInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter2ndInn.getViewByPosition(binding.recycle2ndInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter2ndInn.getViewByPosition(binding.recycle2ndInn, 0, R.id.tvBowler)
                }
            }
            3 -> {
                if (this::adapter3rdInn.isInitialized) {
                    val ballRv = adapter3rdInn.getViewByPosition(binding.recycle3rdInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter3rdInn.getViewByPosition(binding.recycle3rdInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter3rdInn.getViewByPosition(binding.recycle3rdInn, 0, R.id.tvBowler)
                }
            }
            4 -> {
                if (this::adapter4thInn.isInitialized) {
                    val ballRv = adapter4thInn.getViewByPosition(binding.recycle4thInn, 0, R.id.recycleBalls) as RecyclerView?
                    ballView = ballRv?.getChildAt(0)

                    val batsmanRv = adapter4thInn.getViewByPosition(binding.recycle4thInn, 0, R.id.recycleBatsman) as RecyclerView?
                    batsmanView = batsmanRv?.getChildAt(0)

                    bowlerView = adapter4thInn.getViewByPosition(binding.recycle4thInn, 0, R.id.tvBowler)
                }
            }
        }
        // The ball help runs a second later whether or not any target view was found.
        Handler().postDelayed({
            displayBallHelp()
        }, 1000)

    }

}
