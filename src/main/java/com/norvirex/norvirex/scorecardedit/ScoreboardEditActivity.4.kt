package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.view.View
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Player

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {
    /**
     * Each code selects one inning's list, adapter and inning number (1–4). The codes must be
     * distinct, because the first matching branch wins and an unmatched code does nothing.
     */
    val RQUEST_CHANGE_BOWLER_INN1: Int
    val RQUEST_CHANGE_BOWLER_INN2: Int
    val RQUEST_CHANGE_BOWLER_INN3: Int
    val RQUEST_CHANGE_BOWLER_INN4: Int

    /**
     * bowlerChangeEffect reads both players and never sets them, so they must be assigned before
     * it runs. A null newPlayer would write a null name and id into the edited rows.
     */
    var oldPlayer: Player? = null
    var newPlayer: Player? = null
    var matchId: Int = 0
    /**
     * These lists are lateinit, so the inning named by the request code must already be loaded, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var overData1stInn: ArrayList<OverCommentaryData>
    lateinit var overData2ndInn: ArrayList<OverCommentaryData>
    lateinit var overData3rdInn: ArrayList<OverCommentaryData>
    lateinit var overData4thInn: ArrayList<OverCommentaryData>

    /*
     * Applies the picked bowler to a single over, or to every over of the old bowler in the
     * inning, then updates the change log, the list and the database.
     */
    fun bowlerChangeEffect(requestCode: Int, data: Intent?, isOnlyThisOver: Boolean) {
        // The four branches are identical except for the inning's list, adapter and number, so a
        // change to one must be copied to the others.
        if (requestCode == RQUEST_CHANGE_BOWLER_INN1) {
            // A null Intent throws here. Missing extras or a missing "position" key both fall back
            // to 0, which then edits the first over.
            val position = data!!.extras?.getInt("position") ?: 0
            if (isOnlyThisOver) {
                // The log entry must be built before the bowler is overwritten, because it quotes
                // the current bowler's name as the one being replaced.
                addDataToChangeLog(
                    getString(R.string.over, overData1stInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData1stInn[position].bowlers!![0].playerName
                    )
                )
                // Only the first bowler of the over is replaced. Any other bowlers listed for that
                // over keep their values.
                overData1stInn[position].bowlers!![0].edited = true
                overData1stInn[position].bowlers!![0].playerName = newPlayer?.name
                overData1stInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                // This runs after playerId is updated and receives the one-based inning number and
                // the row index.
                setNewBowlerId(1, position)
                // The list is refreshed before the database write, so a failing write still leaves
                // the screen showing the edit.
                adapter1stInn.notifyDataSetChanged()
                // This throws if the over is null, after the in-memory change and the log entry
                // have already been made.
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,
                    1,
                    overData1stInn[position].over!!.toInt(),
                    newPlayer
                )

            } else {
                // The "all overs" entry names the bowler at the picked position, not oldPlayer.
                // The two can differ if position points to another bowler's over.
                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData1stInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData1stInn.size) {
                    // Rows are matched on oldPlayer's id against each over's first bowler. Overs
                    // with no match are left unchanged, and every row still needs a non-null
                    // bowlers list.
                    if (overData1stInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData1stInn[i].bowlers!![0].edited = true
                        overData1stInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData1stInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(1, i)
                    }

                }
                adapter1stInn.notifyDataSetChanged()
                // The screen list is updated row by row, but the database is updated once for the
                // whole inning, with the old and new players passed in.
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,

                    1, oldPlayer, newPlayer

                )
            }
        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN2) {
            val position = data!!.extras?.getInt("position") ?: 0
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData2ndInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData2ndInn[position].bowlers!![0].playerName
                    )
                )
                overData2ndInn[position].bowlers!![0].edited = true
                overData2ndInn[position].bowlers!![0].playerName = newPlayer?.name
                overData2ndInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(2, position)
                adapter2ndInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,
                    2,

                    overData2ndInn[position].over!!.toInt(), newPlayer
                )

            } else {

                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData2ndInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData2ndInn.size) {
                    if (overData2ndInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData2ndInn[i].bowlers!![0].edited = true
                        overData2ndInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData2ndInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(2, i)
                    }
                }
                adapter2ndInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,
                    2, oldPlayer, newPlayer

                )
            }
        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN3) {
            val position = data!!.extras?.getInt("position") ?: 0
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData3rdInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData3rdInn[position].bowlers!![0].playerName
                    )
                )
                overData3rdInn[position].bowlers!![0].edited = true
                overData3rdInn[position].bowlers!![0].playerName = newPlayer?.name
                overData3rdInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(3, position)
                adapter3rdInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,
                    3,

                    overData3rdInn[position].over!!.toInt(), newPlayer
                )

            } else {
                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData3rdInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData3rdInn.size) {
                    if (overData3rdInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData3rdInn[i].bowlers!![0].edited = true
                        overData3rdInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData3rdInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(3, i)
                    }
                }
                adapter3rdInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,

                    3,

                    oldPlayer,

                    newPlayer

                )
            }
        } else if (requestCode == RQUEST_CHANGE_BOWLER_INN4) {
            val position = data!!.extras?.getInt("position") ?: 0
            if (isOnlyThisOver) {
                addDataToChangeLog(
                    getString(R.string.over, overData4thInn[position].over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData4thInn[position].bowlers!![0].playerName
                    )
                )
                overData4thInn[position].bowlers!![0].edited = true
                overData4thInn[position].bowlers!![0].playerName = newPlayer?.name
                overData4thInn[position].bowlers!![0].playerId = newPlayer?.pkPlayerId
                setNewBowlerId(4, position)
                adapter4thInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForOver(
                    matchId,

                    4, overData4thInn[position].over!!.toInt(), newPlayer
                )

            } else {
                addDataToChangeLog(
                    getString(R.string.all_over),
                    getString(
                        R.string.change_bowler_tex,
                        newPlayer?.name,
                        overData4thInn[position].bowlers!![0].playerName
                    )
                )
                for (i in 0 until overData4thInn.size) {
                    if (overData4thInn[i].bowlers!![0].playerId == oldPlayer?.pkPlayerId) {
                        overData4thInn[i].bowlers!![0].edited = true
                        overData4thInn[i].bowlers!![0].playerName = newPlayer?.name
                        overData4thInn[i].bowlers!![0].playerId = newPlayer?.pkPlayerId
                        setNewBowlerId(4, i)
                    }
                }
                adapter4thInn.notifyDataSetChanged()
                NorviRex.getApp().database.changeBowlerForInning(
                    matchId,
                    4,
                    oldPlayer,
                    newPlayer

                )
            }

        }
    }



}
