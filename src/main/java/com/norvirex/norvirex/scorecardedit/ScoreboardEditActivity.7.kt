package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.PlayerDetail
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

class ScoreboardEditActivityKt : BaseActivity(),View.OnClickListener , OnMatchOverClickListner, InsightsFilter{

    var isLiveMatch = false
    var isScorer = false
    internal var matchId = 0
    private lateinit var groundName: String
    private var cityId = 0
    private var groundId = 0
    private var ballType = ""
    private lateinit var binding:ActivityScoreboardEditBinding

    var teamAId = 0
    var teamBId = 0

    var teamACaptainId = 0
    var teamBCaptainId = 0
    var teamAWicketKeeperId = 0
    var teamBWicketKeeperId = 0

    var editBallInnings = 0
    /**
     * editBallParentPosition indexes the over in the innings list, and editBallPosition indexes
     * the ball within that over. Both must be set before onApplyFilter or deleteBall runs.
     */
    private var editBallPosition = 0
    private var editBallParentPosition = 0


    private lateinit var overData1stInn: ArrayList<OverCommentaryData>
    private lateinit var overData2ndInn: ArrayList<OverCommentaryData>
    private lateinit var overData3rdInn: ArrayList<OverCommentaryData>
    private lateinit var overData4thInn: ArrayList<OverCommentaryData>

    /**
     * Each innings has its own request code, so the result can be routed back to the right list.
     */
    val RQUEST_CHANGE_BATSMAN_INN1 = 700
    val RQUEST_CHANGE_BATSMAN_INN2 = 701
    val RQUEST_CHANGE_BATSMAN_INN3 = 704
    val RQUEST_CHANGE_BATSMAN_INN4 = 705
    val RQUEST_PREVIEW = 703

    override fun onBatsmanClick(player: PlayerDetail, position: Int, parentPosition: Int, inning: Int) {
        Logger.d(player.playerName + "  pos " + position + "  parnt pos " + parentPosition)
        var actionCode = 0
        val i = Intent(this, ChangesPlayerActivityKt::class.java)

        // An inning outside 1..4 leaves actionCode at 0 and puts no player extras on the intent.
        when(inning){
            1->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN1
                i.putExtra("extra_player", overData1stInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData1stInn[parentPosition].batsmen!![position].teamId)
            }
            2->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN2
                i.putExtra("extra_player", overData2ndInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData2ndInn[parentPosition].batsmen!![position].teamId)
            }
            3->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN3
                i.putExtra("extra_player", overData3rdInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData3rdInn[parentPosition].batsmen!![position].teamId)
            }
            4->{
                actionCode = RQUEST_CHANGE_BATSMAN_INN4
                i.putExtra("extra_player", overData4thInn[parentPosition].batsmen!![position])
                i.putExtra("teamId",overData4thInn[parentPosition].batsmen!![position].teamId)
            }
        }

        i.putExtra("match_id", matchId)
        i.putExtra("extra_is_bowler_change", false)
        i.putExtra("position", position)
        i.putExtra("extra_parent_position", parentPosition)

        // Non-scorers may change a batsman only if they captain that player's team. Otherwise an
        // error bar is shown and no activity starts.
        if (!isScorer && !checkTeamCaptain(player.teamId)) {
            val message = getString(R.string.error_edit_rights)
            showBottomErrorBar(this, message)
            return
        }
        startActivityForResult(i, actionCode)
    }

    override fun onApplyFilter(id: Int?, type: String?) {
        when (id) {
            // Id 0 reopens the edit options for the selected ball, and id 1 asks for confirmation
            // before deleting it.
            0 -> {
                editBallOption(getEditBall(), editBallPosition, editBallParentPosition, editBallInnings)
            }
            1 -> {
                val positiveClickListner = View.OnClickListener {
                    // Only the confirm button deletes; any other button in the alert does nothing
                    // here.
                    if (it.id == R.id.btnAction) {
                        deleteBall()
                    }
                }
                Utils.showAlertNew(this, getString(R.string.title_delete_ball), getString(R.string.msg_delete_ball), "", true, 1, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel), positiveClickListner, false)
            }
        }
    }

    fun deleteBall() {
        // Any deletion makes the pending changes publishable.
        binding.btnPublish.visibility = View.VISIBLE
        var ball: OverBall
        when (editBallInnings) {
            1 -> {
                // The ball is read before removal so that the change log can describe it. The note
                // is the extra type code followed by "+N" only when extraRun is above zero: code X
                // with extraRun 2 gives "X+2", with 0 gives "X".
                ball = overData1stInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                // Local statistics are deleted by matchBallId while the ball is still in the list.
                // removeAt then shifts the later balls of this over down by one.
                NorviRex.getApp().database.deleteBallStatics(overData1stInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData1stInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter1stInn.notifyDataSetChanged()
            }
            2 -> {
                ball = overData2ndInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                NorviRex.getApp().database.deleteBallStatics(overData2ndInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData2ndInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter2ndInn.notifyDataSetChanged()
            }
            3 -> {
                ball = overData3rdInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                NorviRex.getApp().database.deleteBallStatics(overData3rdInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData3rdInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter3rdInn.notifyDataSetChanged()
            }
            4 -> {
                ball = overData4thInn[editBallParentPosition].balls!![editBallPosition]
                addDataToChangeLog(getString(R.string.ball, ball.ball), getString(R.string.delete_ball_change_note, "" + ball.extraTypeCode + if (ball.extraRun > 0) "+" + ball.extraRun else ""))
                NorviRex.getApp().database.deleteBallStatics(overData4thInn[editBallParentPosition].balls!![editBallPosition].matchBallId)
                overData4thInn[editBallParentPosition].balls!!.removeAt(editBallPosition)
                adapter4thInn.notifyDataSetChanged()
            }
        }
    }

    fun setBallType(ballType: String) {
        val title = getTitleOfChangeLog()
        // The change log entry is built before this.ballType is overwritten, so the detail gets
        // the new type first and the previous type second. Moving the assignment above this line
        // would record the new value twice.
        val detail = getString(R.string.bal_type_change_detail, ballType, this.ballType)
        addDataToChangeLog(title, detail)

        this.ballType = ballType
        // The request sends the whole match info (ground, captains, keepers, teams), not only the
        // ball type, so every field must already hold its current value.
        updateMatchInfo()
    }

    fun updateMatchInfo() {
        val updateData = JsonObject()
        updateData.addProperty("match_id", matchId)
        updateData.addProperty("ball_type", ballType)
        updateData.addProperty("city_id", cityId)
        updateData.addProperty("ground_name", groundName)
        updateData.addProperty("ground_id", groundId)
        updateData.addProperty("team_a_captain_id", teamACaptainId)
        updateData.addProperty("team_b_captain_id", teamBCaptainId)
        updateData.addProperty("team_a_wicket_keeper_id", teamAWicketKeeperId)
        updateData.addProperty("team_b_wicket_keeper_id", teamBWicketKeeperId)
        updateData.addProperty("team_a_id", teamAId)
        updateData.addProperty("team_b_id", teamBId)

        Logger.d("update match info request $updateData")

        ApiCallManager.enqueue("create_official", NorviRex.apiClient.updateMatchInfoFromEditScorecard(Utils.udid(this), NorviRex.getApp().accessToken, updateData),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (err == null) {
                            val data = response!!.jsonObject
                            Logger.d("update JSON $data")
                            Utils.showToast(this@ScoreboardEditActivityKt, getString(R.string.match_info_updated), 2, true)

                            // This local shadows the groundId field. Only a positive id from the
                            // response is written to the local match row; a zero or missing value
                            // leaves the stored ground unchanged.
                            val groundId = data.optInt("ground_id")
                            if (groundId > 0) {
                                val values = ContentValues()
                                values.put(NorviRexContract.MatchMaster.C_FK_GROUNDID, groundId)
                                NorviRex.getApp().database.updateMatch(matchId, values)
                            }

                            // The score detail is reloaded only after a successful update. On
                            // error it is just logged, with no message to the user.
                            getMatchScoreDetail(true)

                        } else {
                            Logger.d("update err $err")
                        }
                    }
                })

    }

    fun isExtraBall(extraTypeId: Int): Boolean {
        // Only extra type ids 1, 2, 6 and 7 count as extra balls.
        return extraTypeId == 1 || extraTypeId == 2 || extraTypeId == 6 || extraTypeId == 7
    }

    inner class GenerateNewData(var isPreview:Boolean): AsyncTask<Void, Void, Void>() {
        lateinit var progressDialog: ProgressDialog

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = Utils.showProgress(this@ScoreboardEditActivityKt, getString(R.string.generating_scorecard_data), false)
        }

        override fun doInBackground(vararg params: Void?) : Void? {
            // The generation runs synchronously on the background thread, so onPostExecute sees
            // its finished result.
            ScoreboardGenerateManager(matchId,matchInningsSize,isLiveMatch,matchInning).executeTask()
            return  null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            Utils.hideProgress(progressDialog)

            // For a live match the change data goes back to the caller and this screen closes.
            // Otherwise the preview opens and this screen stays.
            if (isLiveMatch) {
                val data = Intent()
                val dataInJson = getChangeData()
                data.putExtra("filter_data_list",dataInJson.toString())
                setResult(Activity.RESULT_OK, data)
                finish()
            } else {
                // Open preview scorecard
                if (!isScorer)
                    // The if governs only this try. An analytics failure is swallowed so that the
                    // preview still opens.
                    try {
                        FirebaseHelper.getInstance(this@ScoreboardEditActivityKt).logEvent("captain_edit_scorecard")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                val i = Intent(this@ScoreboardEditActivityKt, PreviewScoreboardActivity::class.java)
                i.putExtra("match_id", matchId)
                i.putExtra("filter_data_list",getChangeData().toString())
                startActivityForResult(i, RQUEST_PREVIEW)
            }
        }
    }
}
