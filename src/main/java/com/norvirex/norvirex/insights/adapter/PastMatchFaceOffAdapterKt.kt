/*
 * Binds one face-off row of a past-match table: a name and five numeric columns, with column five
 * showing strike rate or economy depending on the adapter's flag. Rows flagged as a total use
 * orange_light text passed through Utils.getSpanTextSingle; other rows use plain white text. Every
 * bind sets the colour, the text and the wicket icon in both branches, since recycled row views
 * would otherwise keep whatever the previous row set.
 */
package com.norvirex.norvirex.insights.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PastMatchFaceOffData

import java.util.ArrayList

/**
 * True selects the sr field for column five and false the eco field, for every row of this
 * adapter.
 */
class PastMatchFaceOffAdapterKt(
    layoutResId: Int,
    data: ArrayList<PastMatchFaceOffData>,
    val isBattingOrBowling: Boolean
) : BaseQuickAdapter<PastMatchFaceOffData, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, battingPerformanceAgainstData: PastMatchFaceOffData) {

        val textviewName = helper.getView<TextView>(R.id.tvTitle)
        textviewName.isSelected = true

        // A wicket icon is drawn at the end side of the name only when isOut is exactly 1.
        // Otherwise all compound drawables are cleared.
        if (battingPerformanceAgainstData.isOut == 1){
            textviewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_wicket_taker,0)
        } else {
            textviewName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
        }

        // Any isTotal value other than 1, including 0, is treated as a normal row.
        if (battingPerformanceAgainstData.isTotal != 1) {

            // White is applied to all six cells, so a recycled view that last showed a total row
            // loses its orange text.
            helper.setTextColor(
                R.id.tvTitle,
                ContextCompat.getColor(mContext, R.color.white)
            )

            helper.setTextColor(
                R.id.tvColumnOne,
                ContextCompat.getColor(mContext, R.color.white)
            )
            helper.setTextColor(
                R.id.tvColumnTwo,
                ContextCompat.getColor(mContext, R.color.white)
            )
            helper.setTextColor(
                R.id.tvColumnThree,
                ContextCompat.getColor(mContext, R.color.white)
            )
            helper.setTextColor(
                R.id.tvColumnFour,
                ContextCompat.getColor(mContext, R.color.white)
            )
            helper.setTextColor(
                R.id.tvColumnFive,
                ContextCompat.getColor(mContext, R.color.white)
            )

             // Each value is turned into text by a string template; if a field holds null, the
             // text shown is "null".
             helper.setText(R.id.tvTitle, "${battingPerformanceAgainstData.name}")
            helper.setText(R.id.tvColumnOne, "${battingPerformanceAgainstData.runs}")
            helper.setText(R.id.tvColumnTwo, "${battingPerformanceAgainstData.balls}")
            helper.setText(R.id.tvColumnThree, "${battingPerformanceAgainstData.dots}")
            helper.setText(R.id.tvColumnFour, "${battingPerformanceAgainstData.boundaries}")
            // Column five follows the constructor flag, not anything in the row data.
            if (isBattingOrBowling) {
                helper.setText(R.id.tvColumnFive, "${battingPerformanceAgainstData.sr}")
            } else {
                helper.setText(R.id.tvColumnFive, "${battingPerformanceAgainstData.eco}")
            }

        } else {
            // orange_light on all six cells marks the total row.
            helper.setTextColor(
                R.id.tvTitle,
                ContextCompat.getColor(mContext, R.color.orange_light)
            )

            helper.setTextColor(
                R.id.tvColumnOne,
                ContextCompat.getColor(mContext, R.color.orange_light)
            )
            helper.setTextColor(
                R.id.tvColumnTwo,
                ContextCompat.getColor(mContext, R.color.orange_light)
            )
            helper.setTextColor(
                R.id.tvColumnThree,
                ContextCompat.getColor(mContext, R.color.orange_light)
            )
            helper.setTextColor(
                R.id.tvColumnFour,
                ContextCompat.getColor(mContext, R.color.orange_light)
            )
            helper.setTextColor(
                R.id.tvColumnFive,
                ContextCompat.getColor(mContext, R.color.orange_light)
            )
            // Total rows give Utils.getSpanTextSingle the same string for both text arguments, for
            // the name and for every column.
            helper.setText(
                R.id.tvTitle,
                Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.name}", "${battingPerformanceAgainstData.name}")
            )
            helper.setText(R.id.tvColumnOne, Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.runs}", "${battingPerformanceAgainstData.runs}"))
            helper.setText(R.id.tvColumnTwo, Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.balls}", "${battingPerformanceAgainstData.balls}"))
            helper.setText(
                R.id.tvColumnThree,
                Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.dots}", "${battingPerformanceAgainstData.dots}")
            )
            helper.setText(
                R.id.tvColumnFour,
                Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.boundaries}", "${battingPerformanceAgainstData.boundaries}")
            )
            // This is the same column-five choice as the normal branch, so both row kinds stay
            // aligned.
            if (isBattingOrBowling) {

                helper.setText(
                    R.id.tvColumnFive,
                    Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.sr}", "${battingPerformanceAgainstData.sr}")
                )
            } else {
                helper.setText(
                    R.id.tvColumnFive,
                    Utils.getSpanTextSingle(mContext, "${battingPerformanceAgainstData.eco}", "${battingPerformanceAgainstData.eco}")
                )
            }
        }
    }
}
