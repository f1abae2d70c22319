package com.norvirex.norvirex.scorecardedit

import android.content.ContentValues
import android.view.View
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
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.matches.ResumeLiveScoreManager
import com.norvirex.norvirex.model.BallByBallExtendedCommentary
import com.norvirex.norvirex.model.BallStatistics
import com.norvirex.norvirex.model.BattingDuration
import com.norvirex.norvirex.model.FallOfWicket
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.model.MatchNote
import com.norvirex.norvirex.model.MatchOverSummary
import com.norvirex.norvirex.model.MatchScore
import com.norvirex.norvirex.model.Partnership
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerBattingInfo
import com.norvirex.norvirex.model.PlayerBowlingInfo
import com.norvirex.norvirex.model.PlayingSquad
import com.norvirex.norvirex.model.Team
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

// Excerpt: this file shows part of the ScoreboardEditActivityKt class. This part handles
// syncing the scorecard from the server and writing the received data into the local database.
// Members used here but declared elsewhere in the class:
//   fun getDialog(): Dialog
//   fun getShowCaseViews(i: Int)
//   fun expand(v: View, inning: Int, ivArrow: ImageView)
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {
    lateinit var binding: ActivityScoreboardEditBinding
    var isLiveMatch = false
    /**
     * Key for every delete in processSyncRequest and for the sync request itself.
     */
    var matchId = 0
    /**
     * Used in place of the requested inning when isLiveMatch is true.
     */
    var currentInning = 0

    /**
     * Opens the inning panel and the match-info panel, then fetches the editable scoring data for
     * matchId and stores it through processSyncRequest. For a live match the inning argument is
     * ignored and currentInning is used for both the panel and the showcase.
     */
    fun getSyncScoringRequest(inning: Int) {
        if (isLiveMatch) {
            expandCurrentInning(currentInning)
            expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
        } else {
            expandCurrentInning(inning)
            expand(binding.layMatchInfoDetail, 0, binding.ivArrowMatchInfo)
        }
        val client = NorviRex.apiClient.getSyncScoringDataForEdit(
            Utils.udid(this),
            NorviRex.getApp().accessToken, matchId
        )
        ApiCallManager.enqueue("get_syc_scoring_data", client, object : CallbackAdapter () {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before the error check so it is dismissed on both
                // paths.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err " + err)
                    // With an error the screen closes, since it has no data to edit.
                    finish()
                    return
                }
                // A null err is taken to mean response is present; the data must be a Gson
                // JsonObject for the cast on the next line.
                val json = response!!.data
                val jsonString = json as JsonObject
                Logger.d("JSON GET_SYNC_REQUEST $jsonString")
                try {
                    // The Gson object is re-parsed as org.json because processSyncRequest reads it
                    // with optJSONArray.
                    val jsonObject = JSONObject(jsonString.toString())
                    // processSyncRequest catches its own exceptions, so a JSONException reaching
                    // the catch below comes from building jsonObject. In that case neither the
                    // showcase nor the alert is shown.
                    processSyncRequest(jsonObject)
                    // Uses the same inning choice as the expand step at the top, so the showcase
                    // points at the panel that was opened.
                    getShowCaseViews(if (isLiveMatch) currentInning else inning)
                    Utils.showAlertNew(
                        this@ScoreboardEditActivityKt,
                        getString(R.string.edit_scorecard),
                        getString(R.string.info_msg_editscorecard),
                        "", false, 4, getString(R.string.btn_ok),
                        "", null, false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Opens an inning panel by firing its click listener, so the expansion follows the same path
     * as a tap. Values outside 1 to 4, including 0, do nothing. The parameter shadows the field of
     * the same name.
     */
    fun expandCurrentInning(currentInning: Int) {
        when (currentInning) {
            1 -> {
                binding.lay1stInn.callOnClick()
            }

            2 -> {
                binding.lay2ndInn.callOnClick()

            }

            3 -> {
                binding.lay3rdInn.callOnClick()
            }

            4 -> {
                binding.lay4thInn.callOnClick()
            }
        }
    }


    /**
     * Replaces this match's rows in the local tables with the server copy. Only the ball-by-ball
     * table is rebuilt for a live match; every other table is refreshed only when isLiveMatch is
     * false.
     */
    fun processSyncRequest(jsonObject: JSONObject) {
        try {
            val jsonScoreArray =
                jsonObject.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE)
            // The delete runs before the array is checked, so a response without this key, or with
            // a non-array value there, leaves the table with no rows for matchId.
            NorviRex.getApp().database.deleteMatchdata(
                NorviRexContract.BallByBallStatistic.TABLE,
                matchId
            )
            if (jsonScoreArray != null) {
                // One ContentValues per array entry, so the array is filled completely before the
                // batch insert; an empty JSON array gives an empty batch.
                val valuess = arrayOfNulls<ContentValues>(jsonScoreArray.length())
                // If any entry throws while parsing, the delete above has already run and the
                // catch at the end of this method skips every later insert.
                for (i in 0 until jsonScoreArray.length()) {
                    val jsonObject1 = jsonScoreArray.getJSONObject(i)
                    valuess[i] = BallStatistics(jsonObject1.toString()).contentValuesAll
                }
                NorviRex.getApp().database.insert(
                    NorviRexContract.BallByBallStatistic.TABLE, valuess
                )
            }
            if (!isLiveMatch) {
                val jsonMatchArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchMaster.TABLE)
                val jsonPlaybatArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE)
                val jsonBattingArray =
                    jsonObject.optJSONArray(NorviRexContract.BattingDurations.TABLE)
                val jsonPlaybowlArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE)
                val jsonFallofwktArray =
                    jsonObject.optJSONArray(NorviRexContract.FallOfWicket.TABLE)
                // This shadows the ball-by-ball array read above; from here on jsonScoreArray
                // holds the MatchScore rows.
                val jsonScoreArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchScore.TABLE)
                val jsonParternershipArray =
                    jsonObject.optJSONArray(NorviRexContract.Partnership.TABLE)
                val jsonMatchplayingRoasterArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE)
                val jsonUserMasterArray =
                    jsonObject.optJSONArray(NorviRexContract.UserMaster.TABLE)
                val jsonTeamMasterArray =
                    jsonObject.optJSONArray(NorviRexContract.TeamMaster.TABLE)
                val jsonMatchNoteArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchNote.TABLE)
                val jsonMatchOverSummaryArray =
                    jsonObject.optJSONArray(NorviRexContract.MatchOverSummary.TABLE)
                val jsonBallByBallCommentaryArray =
                    jsonObject.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE)
                // All deletes run before any insert, so a failure while parsing the arrays below
                // leaves these tables emptied for matchId. UserMaster, TeamMaster and
                // BallByBallExtendedCommentary are not cleared here; their rows are only inserted.
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchScore.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchPlayingSquad.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchPlayerBat.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.BattingDurations.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchPlayerBowl.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.FallOfWicket.TABLE,
                    matchId
                )
                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.Partnership.TABLE,
                    matchId
                )

                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchNote.TABLE,
                    matchId
                )

                NorviRex.getApp().database.deleteMatchdata(
                    NorviRexContract.MatchOverSummary.TABLE,
                    matchId
                )

                if (jsonUserMasterArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonUserMasterArray.length())
                    for (i in 0 until jsonUserMasterArray.length()) {
                        val jsonObject1 = jsonUserMasterArray.getJSONObject(i)
                        val userMaster = Player(jsonObject1)
                        valuess[i] = userMaster.contentValue
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.UserMaster.TABLE, valuess
                    )
                }
                if (jsonMatchArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchArray.length())
                    for (i in 0 until jsonMatchArray.length()) {
                        val jsonObject1 = jsonMatchArray.getJSONObject(i)
                        // Match rows go in after UserMaster and before the per-inning tables; the
                        // inserts below follow the order written here.
                        val matchMatch: Match = Match(jsonObject1)
                        // Set on every pass, so with several match entries
                        // ResumeLiveScoreManager.match ends up as the last one in the array.
                        ResumeLiveScoreManager.match = matchMatch
                        valuess[i] = matchMatch.contentValueAll
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchMaster.TABLE, valuess
                    )
                }

                if (jsonBattingArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonBattingArray.length())
                    for (i in 0 until jsonBattingArray.length()) {
                        val jsonObject1 = jsonBattingArray.getJSONObject(i)
                        valuess[i] = BattingDuration(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.BattingDurations.TABLE,
                        valuess
                    )
                }
                if (jsonFallofwktArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonFallofwktArray.length())
                    for (i in 0 until jsonFallofwktArray.length()) {
                        val jsonObject1 = jsonFallofwktArray.getJSONObject(i)
                        valuess[i] = FallOfWicket(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.FallOfWicket.TABLE,
                        valuess
                    )
                }
                if (jsonMatchNoteArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchNoteArray.length())
                    for (i in 0 until jsonMatchNoteArray.length()) {
                        val jsonObject1 = jsonMatchNoteArray.getJSONObject(i)
                        valuess[i] = MatchNote(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchNote.TABLE, valuess
                    )
                }
                if (jsonMatchOverSummaryArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchOverSummaryArray.length())
                    for (i in 0 until jsonMatchOverSummaryArray.length()) {
                        val jsonObject1 = jsonMatchOverSummaryArray.getJSONObject(i)
                        valuess[i] = MatchOverSummary(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchOverSummary.TABLE,
                        valuess
                    )
                }
                if (jsonScoreArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonScoreArray.length())
                    for (i in 0 until jsonScoreArray.length()) {
                        val jsonObject1 = jsonScoreArray.getJSONObject(i)
                        valuess[i] = MatchScore(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchScore.TABLE,
                        valuess
                    )
                }
                if (jsonPlaybowlArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonPlaybowlArray.length())
                    for (i in 0 until jsonPlaybowlArray.length()) {
                        val jsonObject1 = jsonPlaybowlArray.getJSONObject(i)
                        valuess[i] = PlayerBowlingInfo(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchPlayerBowl.TABLE,
                        valuess
                    )
                }
                if (jsonParternershipArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonParternershipArray.length())
                    for (i in 0 until jsonParternershipArray.length()) {
                        val jsonObject1 = jsonParternershipArray.getJSONObject(i)
                        valuess[i] = Partnership(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.Partnership.TABLE,
                        valuess
                    )
                }

                if (jsonMatchplayingRoasterArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonMatchplayingRoasterArray.length())
                    for (i in 0 until jsonMatchplayingRoasterArray.length()) {
                        val jsonObject1 = jsonMatchplayingRoasterArray.getJSONObject(i)
                        valuess[i] = PlayingSquad(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchPlayingSquad.TABLE,
                        valuess
                    )
                }
                if (jsonPlaybatArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonPlaybatArray.length())
                    for (i in 0 until jsonPlaybatArray.length()) {
                        val jsonObject1 = jsonPlaybatArray.getJSONObject(i)
                        valuess[i] = PlayerBattingInfo(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.MatchPlayerBat.TABLE,
                        valuess
                    )
                }

                if (jsonTeamMasterArray != null) {
                    val valuess = arrayOfNulls<ContentValues>(jsonTeamMasterArray.length())
                    for (i in 0 until jsonTeamMasterArray.length()) {
                        val jsonObject1 = jsonTeamMasterArray.getJSONObject(i)
                        valuess[i] = Team(jsonObject1, true).contentValue
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.TeamMaster.TABLE,
                        valuess
                    )
                }

                if (jsonBallByBallCommentaryArray != null) {
                    val valuess =
                        arrayOfNulls<ContentValues>(jsonBallByBallCommentaryArray.length())
                    for (i in 0 until jsonBallByBallCommentaryArray.length()) {
                        val jsonObject1 = jsonBallByBallCommentaryArray.getJSONObject(i)
                        valuess[i] = BallByBallExtendedCommentary(jsonObject1).contentValues
                    }
                    NorviRex.getApp().database.insert(
                        NorviRexContract.BallByBallExtendedCommentary.TABLE,
                        valuess
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
