package com.norvirex.norvirex.scorecardedit

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.OverBall
import com.orhanobut.logger.Logger

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener,
    OnMatchOverClickListner, InsightsFilter {

    /**
     * Only RESULT_OK results are handled; a cancelled or failed child screen changes nothing here,
     * and the publish button stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // All four innings share one handler. The request code is passed on so the dialog
                // can tell which innings the bowler change belongs to.
                RQUEST_CHANGE_BOWLER_INN1, RQUEST_CHANGE_BOWLER_INN2, RQUEST_CHANGE_BOWLER_INN3, RQUEST_CHANGE_BOWLER_INN4 -> {
                    changeBowlerDialog(requestCode, data)
                    // Every handled edit reveals the publish button so the pending changes can be
                    // pushed.
                    binding.btnPublish.visibility = View.VISIBLE
                }

                RQUEST_CHANGE_BATSMAN_INN1, RQUEST_CHANGE_BATSMAN_INN2, RQUEST_CHANGE_BATSMAN_INN3, RQUEST_CHANGE_BATSMAN_INN4 -> {
                    changeBatsmanDialog(requestCode, data)
                    binding.btnPublish.visibility = View.VISIBLE
                }

                RQUEST_CHANGE_BALL_INN1 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    // "extra_parent_position" picks the over within the innings list, and
                    // "position" picks the ball within that over's balls.
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    // The old ball must be read before the slot is overwritten, or the change log
                    // would compare the new ball with itself.
                    val oldBall = overData1stInn[parentPosition!!].balls!![positionChangedBall!!]
                    if (ballUpdated != null) {
                        // The change log is written only when an edited ball came back.
                        ballChangeLog(oldBall, ballUpdated)
                    }
                    if (ballUpdated != null)
                        overData1stInn[parentPosition!!].balls!![positionChangedBall!!] =
                            ballUpdated
                    // The list is refreshed only after the replacement, so it shows the edited
                    // ball.
                    adapter1stInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)
                    // A ball with no dismissal keeps dismissType at 0, so the batting record is
                    // updated only for balls that carry a dismissal.
                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    if (dismissType > 0)
                        // The last argument is the innings number, 1 to 4 in the matching
                        // branches.
                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                1
                            )
                }

                RQUEST_CHANGE_BALL_INN2 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    // From the second innings on, a missing position or parent position falls back
                    // to index 0, so the first over and first ball are used.
                    val oldBall = overData2ndInn[parentPosition ?: 0].balls!![positionChangedBall
                        ?: 0]
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                    }
                    if (ballUpdated != null)
                        overData2ndInn[parentPosition ?: 0].balls!![positionChangedBall ?: 0] =
                            ballUpdated
                    adapter2ndInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)

                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    if (dismissType > 0)
                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                2
                            )
                }

                RQUEST_CHANGE_BALL_INN3 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    val oldBall = overData3rdInn[parentPosition ?: 0].balls!![positionChangedBall
                        ?: 0]
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                    }
                    if (ballUpdated != null)
                        overData3rdInn[parentPosition ?: 0].balls!![positionChangedBall ?: 0] =
                            ballUpdated
                    adapter3rdInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)

                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    if (dismissType > 0)

                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                3
                            )
                }

                RQUEST_CHANGE_BALL_INN4 -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    val positionChangedBall = data!!.extras?.getInt("position")
                    val parentPosition = data.extras?.getInt("extra_parent_position")
                    val ballUpdated = data.extras?.getParcelable<OverBall>("extra_ball_statistics")
                    val oldBall = overData4thInn[parentPosition ?: 0].balls!![positionChangedBall
                        ?: 0]
                    // Here one null check covers both the log and the replacement. A missing ball
                    // leaves the over list untouched.
                    if (ballUpdated != null) {
                        ballChangeLog(oldBall, ballUpdated)
                        overData4thInn[parentPosition ?: 0].balls!![positionChangedBall ?: 0] =
                            ballUpdated
                    }

                    adapter4thInn.notifyDataSetChanged()
                    NorviRex.getApp()
                        .database
                        .updateBallAfterChanges(ballUpdated)
                    var dismissType = 0
                    if ((ballUpdated?.dismissTypeId ?: 0) > 0) {
                        dismissType = ballUpdated?.dismissTypeId!!
                    }

                    if (dismissType > 0)

                        NorviRex.getApp()
                            .database
                            .updateMatchPlayerBat(
                                ballUpdated,
                                matchId,
                                4
                            )
                }

                // When preview returns OK, the edited score is synced at once.
                RQUEST_PREVIEW -> {
                    binding.btnPublish.visibility = View.VISIBLE
                    syncScoreRequest()
                }

                REQUEST_CHANGE_PLAYING_SQUAD -> {

                    // Captains and keepers are read back from the database after the squad screen.
                    // They are then compared with the ids held here, and the ids are overwritten
                    // only after the change log entries are made.
                    val captain1 =
                        NorviRex.getApp().database.getCaptainPlayer(matchId, team1Id)
                            ?.pkPlayerId
                    val captain2 =
                        NorviRex.getApp().database.getCaptainPlayer(matchId, team2Id)
                            ?.pkPlayerId
                    val keeper1 = NorviRex.getApp().database.getCurrentKeeper(team1Id, matchId)
                        ?.pkPlayerId
                    val keeper2 = NorviRex.getApp().database.getCurrentKeeper(team2Id, matchId)
                        ?.pkPlayerId

                    if (teamACaptainId != captain1) {
                        // The format arguments are the new player first and the previous one
                        // second, each tagged with the team name.
                        addDataToChangeLog(
                            getTitleOfChangeLog(), getString(
                                R.string.captain_change_detail,
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(captain1 ?: 0)
                                }($team1)",
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(teamACaptainId)
                                }($team1)"
                            )
                        )
                    }

                    if (teamBCaptainId != captain2) {
                        addDataToChangeLog(
                            getTitleOfChangeLog(), getString(
                                R.string.captain_change_detail,
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(captain2 ?: 0)
                                }($team2)",
                                "${NorviRex
                                    .getApp()
                                    .database
                                    .getPlayerName(teamBCaptainId)
                                }($team2)"
                            )
                        )
                    }

                    if (teamAWicketKeeperId != keeper1) {
                        when {
                            // If both the previous and the new keeper ids are positive, the entry
                            // reads as a change from one to the other. If only the new id is
                            // positive, the entry only names the new keeper. If no new keeper is
                            // found, nothing is logged.
                            teamAWicketKeeperId > 0 && (keeper1 ?: 0) > 0 -> addDataToChangeLog(
                                getTitleOfChangeLog(), getString(
                                    R.string.wicket_keeper_change_to_detail,
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            keeper1 ?: 0
                                        )
                                    }($team1)",
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            teamAWicketKeeperId
                                        )
                                    }($team1)"
                                )
                            )

                            (keeper1 ?: 0) > 0 -> {
                                addDataToChangeLog(
                                    getTitleOfChangeLog(), getString(
                                        R.string.wicket_keeper_change_detail,
                                        "${
                                            NorviRex.getApp().database.getPlayerName(
                                                keeper1 ?: 0
                                            )
                                        }($team1)"
                                    )
                                )
                            }
                        }
                    }

                    if (teamBWicketKeeperId != keeper2) {
                        // Same rules as for team A's keeper, applied to team B.
                        if (teamBWicketKeeperId > 0 && (keeper2 ?: 0) > 0) {
                            addDataToChangeLog(
                                getTitleOfChangeLog(), getString(
                                    R.string.wicket_keeper_change_to_detail,
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            keeper2 ?: 0
                                        )
                                    }($team2)",
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            teamBWicketKeeperId
                                        )
                                    }($team2)"
                                )
                            )
                        } else if ((keeper2 ?: 0) > 0) {
                            addDataToChangeLog(
                                getTitleOfChangeLog(),
                                getString(
                                    R.string.wicket_keeper_change_detail,
                                    "${
                                        NorviRex.getApp().database.getPlayerName(
                                            keeper2 ?: 0
                                        )
                                    }($team2)"
                                )
                            )
                        }
                    }

                    // Only positive ids replace the stored ones. A null or 0 lookup keeps the
                    // previous captain or keeper id.
                    if ((captain1 ?: 0) > 0)
                        teamACaptainId = captain1!!
                    if ((captain2 ?: 0) > 0)
                        teamBCaptainId = captain2!!
                    if ((keeper1 ?: 0) > 0)
                        teamAWicketKeeperId = keeper1!!
                    if ((keeper2 ?: 0) > 0)
                        teamBWicketKeeperId = keeper2!!

                    // The match info is pushed after the stored ids are refreshed, so it carries
                    // the new captains and keepers.
                    updateMatchInfo()
                }
                // Both round mapping and match officials reload the full score detail rather than
                // patching local state.
                REQUEST_MAP_ROUNDS -> {
                    getMatchScoreDetail(true)
                }

                RQUEST_MATCH_OFFICIAL -> {
                    getMatchScoreDetail(true)

                }
                REQUEST_PICK_GROUND -> {
                    data!!.extras?.let {
                        val ground =
                            it.getParcelable<Ground>("extra_ground_id")

                        // The comparison runs before groundId is overwritten. The log arguments
                        // are the picked ground's name first and then the stored groundName.
                        if (groundId != ground!!.pkGroundId) {
                            addDataToChangeLog(
                                getTitleOfChangeLog(),
                                getString(
                                    R.string.ground_change_detail,
                                    ground.groundName,
                                    groundName
                                )
                            )
                        }

                        // Only a ground with id 0 replaces groundName. For any other id, the
                        // stored name is left as it is.
                        if (ground.pkGroundId == 0)
                            groundName = ground.groundName

                        groundId = ground.pkGroundId

                        Logger.d("ground name " + ground.groundName+"  ground ID "+ground.pkGroundId)


                    }

                    // This runs even when the result carried no extras, in which case the ground
                    // fields are unchanged.
                    updateMatchInfo()
                }

            }

        }
    }

    // Live matches use the last ball as the change log title, otherwise the current date and time.
    fun getTitleOfChangeLog(): String {
        return if (isLiveMatch && lastBall != null){
            getString(R.string.ball, lastBall!!.ball)
        } else {
            Utils.getMyCurrentDateTime()
        }
    }
}
