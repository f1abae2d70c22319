/*
 * Lays out a year-by-year stats table for batting or bowling: type, set at construction, decides
 * which fields fill the columns, and the last two rows get their own styling. convert writes the
 * texts for the chosen type, then picks background and font from the row's position and passes the
 * font to changeTypeFace. changeTypeFace applies it to ten columns, or to fifteen for bowling.
 * Every row sets its background and font explicitly, because a reused row view would otherwise
 * keep the styling of the row it showed before.
 */
package com.norvirex.norvirex.insights.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.YearByYearStatsData

class BattingYearByYearStatsAdapterKt(layoutResId: Int, data: MutableList<YearByYearStatsData>, var type: Int) : BaseQuickAdapter<YearByYearStatsData, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, yearByYearStatsData: YearByYearStatsData) {

        // Year and innings fill the first two columns in both modes, and the rest depend on type.
        // A type other than the two constants fills only these two.
        holder.setText(R.id.tvColumnOne, yearByYearStatsData.year)
        holder.setText(R.id.tvColumnTwo, yearByYearStatsData.innings)

        if (type == BATTING_INSIGHTS) {
            holder.setText(R.id.tvColumnThree, yearByYearStatsData.notOut)
            holder.setText(R.id.tvColumnFour, yearByYearStatsData.runs)
            holder.setText(R.id.tvColumnFive, yearByYearStatsData.highestRuns)
            holder.setText(R.id.tvColumnSix, yearByYearStatsData.average)
            holder.setText(R.id.tvColumnSeven, yearByYearStatsData.sr)
            holder.setText(R.id.tvColumnEight, yearByYearStatsData.thirties)
            // Paired counts share one cell as plain string joins; for example, fifties 3 and
            // hundreds 1 give "3/1".
            holder.setText(R.id.tvColumnNine, yearByYearStatsData.fifties + "/" + yearByYearStatsData.hundreds)
            holder.setText(R.id.tvColumnTen, yearByYearStatsData.fours + "/" + yearByYearStatsData.sixes)
        } else if (type == BOWLING_INSIGHTS) {
            // Bowling uses five more columns than batting, up to tvColumnFifteen.
            holder.setText(R.id.tvColumnThree, yearByYearStatsData.overs)
            holder.setText(R.id.tvColumnFour, yearByYearStatsData.maidens)
            holder.setText(R.id.tvColumnFive, yearByYearStatsData.wickets)
            holder.setText(R.id.tvColumnSix, yearByYearStatsData.runs)
            holder.setText(R.id.tvColumnSeven, yearByYearStatsData.fours + "/" + yearByYearStatsData.sixes)
            holder.setText(R.id.tvColumnEight, yearByYearStatsData.bestBowling)
            holder.setText(R.id.tvColumnNine, yearByYearStatsData.economy)
            holder.setText(R.id.tvColumnTen, yearByYearStatsData.threeWickets + "/" + yearByYearStatsData.fiveWickets)
            holder.setText(R.id.tvColumnEleven, yearByYearStatsData.sr)
            holder.setText(R.id.tvColumnTwelve, yearByYearStatsData.average)
            holder.setText(R.id.tvColumnThirteen, yearByYearStatsData.wides)
            holder.setText(R.id.tvColumnFourteen, yearByYearStatsData.noBalls)
            holder.setText(R.id.tvColumnFifteen, yearByYearStatsData.dotBalls)
        }

        // Position is measured against the list size. With five rows, position 4 is the last row
        // and 3 is the second-to-last; a single-row list puts its only row in the last-row branch.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == data.size - 1) {
            // The last row keeps the normal background but switches to the semibold font.
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text))
            val fontName = mContext.getString(R.string.font_sourcesans_pro_semibold)
            changeTypeFace(holder, fontName, type)
        } else if (adapterPosition == data.size - 2) {
            // The second-to-last row gets the win_team background with the regular font.
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.win_team))
            val fontName = mContext.getString(R.string.font_sourcesans_pro_regular)
            changeTypeFace(holder, fontName, type)
        } else {
            holder.setBackgroundColor(R.id.lnrRawItem, ContextCompat.getColor(mContext, R.color.dark_bold_text))
            val fontName = mContext.getString(R.string.font_sourcesans_pro_regular)
            changeTypeFace(holder, fontName, type)
        }
    }

    /**
     * Applies fontName to every column that convert fills for the given type. Columns eleven to
     * fifteen are styled only for BOWLING_INSIGHTS, matching the columns set in that mode.
     */
    fun changeTypeFace(holder: BaseViewHolder, fontName: String, type: Int) {
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnOne) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnTwo) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnThree) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnFour) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnFive) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnSix) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnSeven) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnEight) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnNine) as TextView, fontName)
        Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnTen) as TextView, fontName)
        if (type == BOWLING_INSIGHTS) {
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnEleven) as TextView, fontName)
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnTwelve) as TextView, fontName)
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnThirteen) as TextView, fontName)
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnFourteen) as TextView, fontName)
            Utils.setTypeFace(mContext, holder.getView<TextView>(R.id.tvColumnFifteen) as TextView, fontName)
        }
    }

    /**
     * Values for type. Any other value leaves columns three onward without text, while
     * changeTypeFace still styles the first ten columns.
     */
    companion object {
        val BATTING_INSIGHTS = 0
        val BOWLING_INSIGHTS = 1
    }
}
