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
import com.orhanobut.logger.Logger

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {

    /**
     * These are checked in order against the incoming request code and the first match wins, so
     * the four values must differ.
     */
    val RQUEST_CHANGE_BATSMAN_INN1: Int
    val RQUEST_CHANGE_BATSMAN_INN2: Int
    val RQUEST_CHANGE_BATSMAN_INN3: Int
    val RQUEST_CHANGE_BATSMAN_INN4: Int
    /**
     * Reading one of these before it is assigned throws. batsmanChangeEffect only reads the list
     * whose request code matched.
     */
    lateinit var overData1stInn: ArrayList<OverCommentaryData>
    lateinit var overData2ndInn: ArrayList<OverCommentaryData>
    lateinit var overData3rdInn: ArrayList<OverCommentaryData>
    lateinit var overData4thInn: ArrayList<OverCommentaryData>
    /**
     * Both must be set before batsmanChangeEffect runs, because their id and name drive both
     * passes and the database calls.
     */
    var oldPlayer: Player? = null
    var newPlayer: Player? = null
    var matchId: Int = 0

    // Swaps the old batsman with the new one in the given innings, using -1 as a temporary id,
    // then refreshes the adapter and applies the same swap in the database.
    fun batsmanChangeEffect(requestCode: Int, data: Intent?) {
        // data!! throws a NullPointerException if the result came back without an Intent.
        data!!.extras?.getInt("position")
        data.extras?.getInt("extra_parent_position")
        var oldPlayerId = oldPlayer?.pkPlayerId
        var oldPlayerName = oldPlayer?.name

        // This is logged before the request code is checked, so it is written for any request
        // code, even one that matches no innings.
        addDataToChangeLog(getString(R.string.overall), getString(R.string.batsman_change_detail, newPlayer?.name, oldPlayerName))

        if (requestCode == RQUEST_CHANGE_BATSMAN_INN1) {

            // Example with old id 7 and new id 9: an entry of 9 becomes -1, an entry of 7 becomes
            // 9, and the second pass turns each -1 into 7. Within one entry the -1 check must come
            // before the old-id check; reversed, a 7 rewritten to 9 would then match the new id
            // and end as -1.
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    Logger.d("i - " + i + " J - " + j + " id " + overData1stInn[i].batsmen!![j].playerId + " old id " + oldPlayerId)

                    if (overData1stInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = -1
                        overData1stInn[i].batsmen!![j].playerName = ""
                    }
                    if (overData1stInn[i].batsmen!![j].playerId == oldPlayerId) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                        overData1stInn[i].batsmen!![j].playerName = newPlayer?.name
                    }


                }
            }

            // Every entry holding -1 is given the old player here, including one that held -1
            // before this method ran, so -1 must never be a real player id.
            for (i in 0 until overData1stInn.size) {
                for (j in 0 until overData1stInn[i].batsmen!!.size) {
                    if (overData1stInn[i].batsmen!![j].playerId == -1) {
                        overData1stInn[i].batsmen!![j].edited = true
                        overData1stInn[i].batsmen!![j].playerId = oldPlayerId
                        overData1stInn[i].batsmen!![j].playerName = oldPlayerName
                    }
                }
            }

            // The adapter is refreshed only after both passes, so the list never shows the -1
            // placeholder.
            adapter1stInn.notifyDataSetChanged()

            // The database swap must keep this order: new id to -1, old id to new id, then -1 to
            // old id. If the old-to-new call ran first, both batsmen would share the new id and
            // could not be told apart. A null id is sent as 0. The team id comes from the first
            // ball of the first over, so an innings with no overs or no balls throws here.
            NorviRex.getApp().database.swapBatsman(matchId, overData1stInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 1)
            NorviRex.getApp().database.swapBatsman(matchId, overData1stInn[0].balls!![0].teamId, oldPlayerId
                    ?: 0, newPlayer?.pkPlayerId ?: 0, 1)
            NorviRex.getApp().database.swapBatsman(matchId, overData1stInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 1)

        } else {

            // The second to fourth innings repeat the first innings' steps on their own list and
            // adapter, passing 2, 3 or 4 as the last swapBatsman argument.
            if (requestCode == RQUEST_CHANGE_BATSMAN_INN2) {

                for (i in 0 until overData2ndInn.size) {
                    for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                        if (overData2ndInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                            overData2ndInn[i].batsmen!![j].edited = true
                            overData2ndInn[i].batsmen!![j].playerId = -1
                            overData2ndInn[i].batsmen!![j].playerName = ""
                        }
                        if (overData2ndInn[i].batsmen!![j].playerId == oldPlayerId) {
                            overData2ndInn[i].batsmen!![j].edited = true
                            overData2ndInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                            overData2ndInn[i].batsmen!![j].playerName = newPlayer?.name
                        }


                    }
                }


                for (i in 0 until overData2ndInn.size) {
                    for (j in 0 until overData2ndInn[i].batsmen!!.size) {
                        if (overData2ndInn[i].batsmen!![j].playerId == -1) {
                            overData2ndInn[i].batsmen!![j].edited = true
                            overData2ndInn[i].batsmen!![j].playerId = oldPlayerId
                            overData2ndInn[i].batsmen!![j].playerName = oldPlayerName
                        }
                    }
                }

                adapter2ndInn.notifyDataSetChanged()

                NorviRex.getApp().database.swapBatsman(matchId, overData2ndInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 2)
                NorviRex.getApp().database.swapBatsman(matchId, overData2ndInn[0].balls!![0].teamId, oldPlayerId
                        ?: 0, newPlayer?.pkPlayerId ?: 0, 2)
                NorviRex.getApp().database.swapBatsman(matchId, overData2ndInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 2)


            } else {
                if (requestCode == RQUEST_CHANGE_BATSMAN_INN3) {

                    for (i in 0 until overData3rdInn.size) {
                        for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                            if (overData3rdInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                                overData3rdInn[i].batsmen!![j].edited = true
                                overData3rdInn[i].batsmen!![j].playerId = -1
                                overData3rdInn[i].batsmen!![j].playerName = ""
                            }
                            if (overData3rdInn[i].batsmen!![j].playerId == oldPlayerId) {
                                overData3rdInn[i].batsmen!![j].edited = true
                                overData3rdInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                                overData3rdInn[i].batsmen!![j].playerName = newPlayer?.name
                            }


                        }
                    }


                    for (i in 0 until overData3rdInn.size) {
                        for (j in 0 until overData3rdInn[i].batsmen!!.size) {
                            if (overData3rdInn[i].batsmen!![j].playerId == -1) {
                                overData3rdInn[i].batsmen!![j].edited = true
                                overData3rdInn[i].batsmen!![j].playerId = oldPlayerId
                                overData3rdInn[i].batsmen!![j].playerName = oldPlayerName
                            }
                        }
                    }

                    adapter3rdInn.notifyDataSetChanged()

                    NorviRex.getApp().database.swapBatsman(matchId, overData3rdInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 3)
                    NorviRex.getApp().database.swapBatsman(matchId, overData3rdInn[0].balls!![0].teamId, oldPlayerId
                            ?: 0, newPlayer?.pkPlayerId ?: 0, 3)
                    NorviRex.getApp().database.swapBatsman(matchId, overData3rdInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 3)

                } else if (requestCode == RQUEST_CHANGE_BATSMAN_INN4) {

                    for (i in 0 until overData4thInn.size) {
                        for (j in 0 until overData4thInn[i].batsmen!!.size) {
                            if (overData4thInn[i].batsmen!![j].playerId == newPlayer?.pkPlayerId) {
                                overData4thInn[i].batsmen!![j].edited = true
                                overData4thInn[i].batsmen!![j].playerId = -1
                                overData4thInn[i].batsmen!![j].playerName = ""
                            }
                            if (overData4thInn[i].batsmen!![j].playerId == oldPlayerId) {
                                overData4thInn[i].batsmen!![j].edited = true
                                overData4thInn[i].batsmen!![j].playerId = newPlayer?.pkPlayerId
                                overData4thInn[i].batsmen!![j].playerName = newPlayer?.name
                            }


                        }
                    }


                    for (i in 0 until overData4thInn.size) {
                        for (j in 0 until overData4thInn[i].batsmen!!.size) {
                            if (overData4thInn[i].batsmen!![j].playerId == -1) {
                                overData4thInn[i].batsmen!![j].edited = true
                                overData4thInn[i].batsmen!![j].playerId = oldPlayerId
                                overData4thInn[i].batsmen!![j].playerName = oldPlayerName
                            }
                        }
                    }

                    adapter4thInn.notifyDataSetChanged()

                    NorviRex.getApp().database.swapBatsman(matchId, overData4thInn[0].balls!![0].teamId, newPlayer?.pkPlayerId ?: 0, -1, 4)
                    NorviRex.getApp().database.swapBatsman(matchId, overData4thInn[0].balls!![0].teamId, oldPlayerId
                            ?: 0, newPlayer?.pkPlayerId ?: 0, 4)
                    NorviRex.getApp().database.swapBatsman(matchId, overData4thInn[0].balls!![0].teamId, -1, oldPlayerId ?: 0, 4)
                }
            }
        }
    }


}
