package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.RadioButton
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {
    var matchId: Int = 0
    var newPlayer: Player? = null
    var oldPlayer: Player? = null
    var changeData: JSONArray? = null

    /**
     * Appends one change-log entry per field that differs between the stored ball and its edited
     * copy. Every entry is labelled with the old ball's number, so several edits to one ball share
     * a label.
     */
    fun ballChangeLog(oldBall: OverBall, ball: OverBall) {
        if (oldBall.run != ball.run) {
            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_run_change_detail, oldBall.run.toString(), ball.run.toString()))
        }
        if (oldBall.extraRun != ball.extraRun) {
            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_run_change_detail, oldBall.extraRun.toString(), ball.extraRun.toString()))
        }

        if (oldBall.extraTypeId != ball.extraTypeId) {
            // Extra-type edits fall into three cases: extra to another extra, legal ball to extra,
            // and extra to legal ball. A change where neither side is above zero adds no entry.
            if (oldBall.extraTypeId > 0 && ball.extraTypeId > 0) {
                addDataToChangeLog(
                    getString(R.string.ball, oldBall.ball),
                    getString(R.string.ball_extra_change_detail, oldBall.extraTypeCode, ball.extraTypeCode)
                )
            } else if (oldBall.extraTypeId == 0 && ball.extraTypeId > 0) {
                // Legal ball becoming an extra shows the old runs against the new form
                // "code+extraRun", e.g. 1 against "WD+1".
                addDataToChangeLog(
                    getString(R.string.ball, oldBall.ball),
                    getString(R.string.ball_run_extra_change_detail, oldBall.run.toString(), ball.extraTypeCode + "+" + ball.extraRun)
                )
            } else if (oldBall.extraTypeId > 0 && ball.extraTypeId == 0) {
                addDataToChangeLog(
                    getString(R.string.ball, oldBall.ball),
                    getString(R.string.ball_extra_run_change_detail, ball.extraTypeCode + "+" + ball.extraRun, oldBall.run.toString())
                )
            }
        }
        if (oldBall.dismissTypeId != ball.dismissTypeId) {
            val playerName = NorviRex.getApp().database.getPlayerName(oldBall.dismissPlayerId)
            // Both dismiss type ids are unwrapped with !!, so whenever they differ neither may be
            // null, or this throws.
            val newDismissType = NorviRex.getApp().database.getDismissType(ball.dismissTypeId!!)
            val oldDismissType = NorviRex.getApp().database.getDismissType(oldBall.dismissTypeId!!)

            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_out_change_detail, playerName, newDismissType.type, oldDismissType.type))
        }
        if (oldBall.bowlerPlayerID != ball.bowlerPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(R.string.ball_bowler_change_detail, NorviRex.getApp().database.getPlayerName(ball.bowlerPlayerID!!), NorviRex.getApp().database.getPlayerName(oldBall.bowlerPlayerID!!))
            )
        }
        if (oldBall.dcPlayerId != ball.dcPlayerId) {
            addDataToChangeLog(getString(R.string.ball, oldBall.ball), getString(R.string.ball_drop_catch, NorviRex.getApp().database.getPlayerName(ball.dcPlayerId!!)))
        }
        // A change in either the missed-run count or its fielder logs one entry showing the new
        // count and fielder. fkRMPlayerID must be non-null here.
        if (oldBall.missedRuns != ball.missedRuns || oldBall.fkRMPlayerID != ball.fkRMPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(
                    R.string.ball_change_miss_run_with_fielder, ball.missedRuns.toString(), NorviRex.getApp().database.getPlayerName(ball.fkRMPlayerID!!)
                )
            )
        }
        // Same rule for saved runs: a change in the count or its fielder produces one entry, and
        // fkRSPlayerID must be non-null.
        if (oldBall.savedRuns != ball.savedRuns || oldBall.fkRSPlayerID != ball.fkRSPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(
                    R.string.ball_change_save_run_with_fielder, ball.savedRuns.toString(), NorviRex.getApp().database.getPlayerName(ball.fkRSPlayerID!!)
                )
            )
        }

        if (oldBall.sbPlayerID != ball.sbPlayerID) {
            addDataToChangeLog(
                getString(R.string.ball, oldBall.ball),
                getString(R.string.ball_striker_change_detail, NorviRex.getApp().database.getPlayerName(ball.sbPlayerID!!), NorviRex.getApp().database.getPlayerName(oldBall.sbPlayerID ?: 0))
            )
        }
    }

    /**
     * Sends the local scoring state of this match, after the edit, together with the accumulated
     * change log.
     */
    fun syncScoreRequest() {
        val progressDialog = Utils.showProgress(this, true)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("match_id", matchId)
            // org.json drops the key when the value is null, so with no recorded changes "change"
            // is left out of the payload.
            jsonObject.put("change", changeData)
            val match = NorviRex.getApp().database.getSyncDataOfMatch(matchId)
            // Each table's sync data is stored under its contract table name, which keys the
            // payload.
            jsonObject.put(NorviRexContract.MatchMaster.TABLE, match)
            val matchScore = NorviRex.getApp().database.getSyncDataOfMatchDetail(matchId)
            jsonObject.put(NorviRexContract.MatchScore.TABLE, matchScore)
            val matchPlayerBat = NorviRex.getApp().database.getSyncDataOfMatchPlayerBat(matchId, 0)
            jsonObject.put(NorviRexContract.MatchPlayerBat.TABLE, matchPlayerBat)
            val matchPlayerBowl = NorviRex.getApp().database.getSyncDataOfMatchPlayerBowl(matchId, 0)
            jsonObject.put(NorviRexContract.MatchPlayerBowl.TABLE, matchPlayerBowl)
            val ballStatistics = NorviRex.getApp().database.getSyncDataOfBallStatistics(matchId, 0)
            jsonObject.put(NorviRexContract.BallByBallStatistic.TABLE, ballStatistics)
            val battingDuration = NorviRex.getApp().database.getSyncDataOfBattingDuration(matchId, 0)
            jsonObject.put(NorviRexContract.BattingDurations.TABLE, battingDuration)

            val fallOfWickets = NorviRex.getApp().database.getSyncDataOfFallOfWicket(matchId, 0)
            jsonObject.put(NorviRexContract.FallOfWicket.TABLE, fallOfWickets)

            val partnership = NorviRex.getApp().database.getSyncDataOfPartnership(matchId, 0)
            jsonObject.put(NorviRexContract.Partnership.TABLE, partnership)

            val matchNotes = NorviRex.getApp().database.getSyncDataOfMatchNotes(matchId, 0)
            jsonObject.put(NorviRexContract.MatchNote.TABLE, matchNotes)

            val overSummary = NorviRex.getApp().database.getSyncDataOfOverSummary(matchId, 0)
            jsonObject.put(NorviRexContract.MatchOverSummary.TABLE, overSummary)

            val playingSquad = NorviRex.getApp().database.getSyncDataOfPlayingSquad(matchId, 0)
            jsonObject.put(NorviRexContract.MatchPlayingSquad.TABLE, playingSquad)

            val ballByBallExtendedCommentary = NorviRex.getApp().database.getSyncDataOfBallByBallExtendedCommentary(matchId)
            jsonObject.put(NorviRexContract.BallByBallExtendedCommentary.TABLE, ballByBallExtendedCommentary)
            Logger.d(jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The API call takes a Gson JsonObject, so the org.json payload is re-serialized and
        // parsed through gson. The progress dialog is handed to the callback.
        ApiCallManager.enqueue("syc_scoring_data", NorviRex.apiClient.syncScoringAfterEdit(Utils.udid(this), NorviRex.getApp().accessToken, gson.fromJson(jsonObject.toString(), JsonObject::class.java)),
            SyncScoreRequestCallback(progressDialog, this))
    }

    /**
     * The result Intent must be non-null. It carries the replacement under "Selected Player" and
     * the replaced bowler under "extra_old_player".
     */
    fun changeBowlerDialog(requestCode: Int, data: Intent?) {
        newPlayer = data!!.extras?.getParcelable("Selected Player")
        oldPlayer = data.extras?.getParcelable("extra_old_player")
        data.extras?.getInt("position")
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = layoutInflater
        // The strike-change layout is reused. Its two batsman slots show the old bowler first and
        // the new bowler second.
        val dialogLayout = inflater.inflate(R.layout.raw_dialog_strike_change, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false)

        val cardView: CardView = dialogLayout.findViewById(R.id.card)
        val params = cardView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)

        dialogLayout.findViewById<ImageView>(R.id.ivArrow).visibility = View.VISIBLE

        val tvTitle: TextView = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvTitle)
        val tvDesc = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvDesc)
        val tvOldPlayer: TextView = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvOldPlayer)
        val tvNewPlayer: TextView = dialogLayout.findViewById<com.norvirex.android.view.TextView>(R.id.tvNewPlayer)
        val llHeroTag = dialogLayout.findViewById<LinearLayout>(R.id.layHeroTag)
        val rgOverOptions = dialogLayout.findViewById<RadioGroup>(R.id.rgOverOptions)
        val rbThisOver = dialogLayout.findViewById<RadioButton>(R.id.rbThisOver)
        val rbAllOver = dialogLayout.findViewById<RadioButton>(R.id.rbAllOver)

        llHeroTag.visibility = View.VISIBLE
        rgOverOptions.visibility = View.VISIBLE
        tvOldPlayer.text = getString(R.string.current_bowler)
        tvNewPlayer.text = getString(R.string.new_bowler)
        tvTitle.text = getString(R.string.title_change_bowler) + "?"

        val playerNameList = ArrayList<String>()
        // Names passed for highlighting fall back to an empty string when a player is missing.
        playerNameList.add(oldPlayer?.name ?: "")
        playerNameList.add(newPlayer?.name ?: "")
        tvDesc.text = Utils.getSpanText(
                this,
                getString(
                    R.string.msg_replace_bowler, oldPlayer?.name, newPlayer?.name
                ), playerNameList
            )
        tvDesc.visibility = View.VISIBLE


        val viewBatsman1 = dialogLayout.findViewById<View>(R.id.viewBatsman1)
        val viewBatsman2 = dialogLayout.findViewById<View>(R.id.viewBatsman2)

        val object1ImageView = viewBatsman1.findViewById<ImageView>(R.id.imgPlayer)
        val object2ImageView = viewBatsman2.findViewById<ImageView>(R.id.imgPlayer)

        val object1NameTextView: TextView = viewBatsman1.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)
        val object2NameTextView: TextView = viewBatsman2.findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayerName)

        object1NameTextView.text = oldPlayer?.name
        Utils.setImageFromUrl(this, oldPlayer?.photo, object1ImageView, false, false, -1, false, null, "m", "user_profile/")
        Utils.setImageFromUrl(this, newPlayer?.photo, object2ImageView, false, false, -1, false, null, "m", "user_profile/")
        object2NameTextView.text = newPlayer?.name

        val btnNegative = dialogLayout.findViewById<Button>(R.id.btnNegative)
        btnNegative.setOnClickListener { dialog.dismiss() }
        val btnPositive = dialogLayout.findViewById<Button>(R.id.btnPositive)
        btnPositive.text = getString(R.string.yes_confirm)
        btnPositive.setOnClickListener {
            // The "this over" radio button is handed over so the confirmation can tell whether to
            // change only this over or all overs.
            onChangeBowlerConfirmed(dialog, requestCode, data, rbThisOver, it)
        }

        dialog.show()
    }

}
