/*
 * Plain mutable holder of scoring totals for the batting and bowling teams, with each number
 * defaulting to 0 and scotAt to null.
 */
package com.norvirex.norvirex.model

class ScoringSummaryData {
    var totalRun: Int=0
    var balls: Int=0
    var ballsOf100Balls: Int=0
    var totalExtraRun: Int=0
    var overPlayed: Int=0
    var scotAt: String?=null
    var remainingBalls: Int=0
    var requiredRun: Int=0
    var battingTeamId: Int=0
    var battingTeamWickets: Int=0
    var bowlingTeamId: Int=0
    var bowlingTeamWickets: Int=0
    var targetRun: Int=0
}
