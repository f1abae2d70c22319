/*
 * Fills a three-column stats row whose content depends on the type passed at construction. Batting
 * insights against bowling types show average, strike rate and wickets. The batsman-versus-bowler
 * comparison drops the wicket column. Any other type, including TOURNAMENT_INSIGHT_PACE_VS_SPIN,
 * lists dismissal types against pace and spin values.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

class PerformanceAgainstBowlingTypeAdapterKt(
    layoutResId: Int,
    data: List<PerformanceAgainstBowlingTypeData>?,
    var type: Int

) : BaseQuickAdapter<PerformanceAgainstBowlingTypeData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, battingPerformanceAgainstData: PerformanceAgainstBowlingTypeData) {
        if (type == BATTING_INSIGHTS_BOWLING_TYPE) {
            helper.getView<TextView>(R.id.tvTitle).isSelected = true
            // String templates turn a null field into the text "null" rather than an empty cell.
            helper.setText(R.id.tvTitle, "${battingPerformanceAgainstData.bowlingType}")
            helper.setText(R.id.tvColumnOne, "${battingPerformanceAgainstData.average}")
            helper.setText(R.id.tvColumnTwo, "${battingPerformanceAgainstData.strikeRate}")
            helper.setText(R.id.tvColumnThree, "${battingPerformanceAgainstData.wicket}")
        } else if (type == BATTING_COMPARE_BATSMEN_VS_BOWLER) {
            helper.setText(R.id.tvTitle, "${battingPerformanceAgainstData.bowlingType}")
            helper.setText(R.id.tvColumnOne, "${battingPerformanceAgainstData.average}")
            helper.setText(R.id.tvColumnTwo, "${battingPerformanceAgainstData.strikeRate}")
            helper.setGone(R.id.tvColumnThree, false)
        } else {
            // The third column is hidden because this branch fills only two value columns, pace
            // and spin.
            helper.setGone(R.id.tvColumnThree, false)
            helper.setText(R.id.tvTitle, "${battingPerformanceAgainstData.dismissType}")
            helper.setText(R.id.tvColumnOne, "${battingPerformanceAgainstData.pace}")
            helper.setText(R.id.tvColumnTwo, "${battingPerformanceAgainstData.spin}")
        }
    }

    companion object {
        val BATTING_INSIGHTS_BOWLING_TYPE = 0
        val TOURNAMENT_INSIGHT_PACE_VS_SPIN = 1
        val BATTING_COMPARE_BATSMEN_VS_BOWLER = 2
    }
}
