/*
 * Callbacks for taps on a ball or a batsman, with the item position, parent position and innings.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.PlayerDetail

interface OnMatchOverClickListner {
    fun onBallClick(ball: OverBall?, position: Int, parentPosition: Int, inning: Int);
    fun onBatsmanClick(player: PlayerDetail, position: Int, parentPosition: Int, inning: Int)
}
