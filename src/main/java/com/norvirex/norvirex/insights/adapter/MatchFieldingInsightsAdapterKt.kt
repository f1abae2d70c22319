/*
 * Binds one fielding-insight row: an optional innings heading whose presence also sets the card's
 * top margin, the player's photo, pro badge and names, a statement, and a small stat table. The
 * insightsType passed at construction chooses which rows and columns of that table are hidden and
 * which fields fill them. Values other than the four handled strings leave the table as the layout
 * defines it.
 */
package com.norvirex.norvirex.insights.adapter

import android.text.Html
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FieldingInsightsData

class MatchFieldingInsightsAdapterKt(
    layoutResId: Int,
    insightsData: MutableList<FieldingInsightsData>?,
    var insightsType: String
) :
    BaseQuickAdapter<FieldingInsightsData, BaseViewHolder>(layoutResId, insightsData) {

    override fun convert(helper: BaseViewHolder, dcData: FieldingInsightsData?) {



        helper.setText(R.id.tvInningTitle,dcData?.inningTitle)
        // The heading is shown only for a non-null, non-empty title; rows without one keep it
        // gone.
        helper.setGone(R.id.tvInningTitle,!dcData?.inningTitle.isNullOrEmpty())
        val cardViewInning = helper.getView<CardView>(R.id.cardViewInning)
        val params = cardViewInning.layoutParams as ViewGroup.MarginLayoutParams

        // Without a heading the card is pulled up by a negative 4 dp top margin; with one it gets
        // a 6 dp top margin. Both branches set the margin because recycled rows keep the previous
        // values.
        if(dcData?.inningTitle.isNullOrEmpty()) {
            params.setMargins(
                0,
                -Utils.convertDp2Pixels(mContext, 4),
                0,
                0
            )
        } else {
            params.setMargins(
                0,
                Utils.convertDp2Pixels(mContext, 6),
                0,
                0
            )
        }

        // dcData is forced non-null here, so a null item throws NullPointerException after the
        // heading has already been bound.
        if (Utils.isEmptyString(dcData!!.profilePhoto))
            helper.setImageResource(R.id.ivPlayerPhoto, R.drawable.ic_placeholder_player)
        else
            Utils.setImageFromUrl(
                mContext,
                dcData.profilePhoto,
                helper.getView<ImageView>(R.id.ivPlayerPhoto),
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        // The badge is shown only when isPro is exactly 1.
        helper.setGone(R.id.ivProPlayer,dcData.isPro==1)
        helper.setText(R.id.tvPlayerName,dcData.playerName)
        // The region, bowler and batsman lines each format a string resource with the value. They
        // then pass that value again, with the win_team colour, to Utils.getSpanTextSingleNormal.
        helper.setText(R.id.tvDropRegion,Utils.getSpanTextSingleNormal(mContext.getString(R.string.region,dcData.region),dcData.region, ContextCompat.getColor(mContext,R.color.win_team),1f))
        helper.setText(R.id.tvDropBowler,Utils.getSpanTextSingleNormal(mContext.getString(R.string.drop_bowler,dcData.bowlerName),dcData.bowlerName, ContextCompat.getColor(mContext,R.color.win_team),1f))
        helper.setText(R.id.tvAfterScoreStatement,Html.fromHtml(dcData.statement))
        // isNullOrBlank also hides a statement made only of whitespace.
        helper.setGone(R.id.tvAfterScoreStatement, !dcData.statement.isNullOrBlank())
        helper.setText(R.id.tvDropBatsman,Utils.getSpanTextSingleNormal(mContext.getString(R.string.drop_batsman,dcData.batsmanName),dcData.batsmanName, ContextCompat.getColor(mContext,R.color.win_team),1f))


        // Dropped catches fill both table rows: the dropped-at row and the last-at row.
        if(insightsType == "dropped_catch") {

            helper.setText(R.id.tvDroppedAtText, dcData.droppedAtText)
            helper.setText(R.id.tvDroppedAtOver, dcData.droppedAtOvers)
            helper.setText(R.id.tvDroppedAtScore, dcData.droppedAtScore)
            helper.setText(R.id.tvDroppedAtTeamScore, dcData.droppedAtTeamScore)

            helper.setText(R.id.tvLastAtText, dcData.lastAtText)
            helper.setText(R.id.tvLastAtOver, dcData.lastAtOvers)
            helper.setText(R.id.tvLastAtScore, dcData.lastAtScore)
            helper.setText(R.id.tvLastAtTeamScore, dcData.lastAtTeamScore)

        }else if(insightsType == "brilliant_catch"){
            // Brilliant catches hide the first row and its divider and fill only the last-at row.
            helper.setGone(R.id.lnrRawOne, false)
            helper.setGone(R.id.viewDividerOne, false)
            helper.setText(R.id.tvLastAtText, dcData.lastAtText)
            helper.setText(R.id.tvLastAtOver, dcData.lastAtOvers)
            helper.setText(R.id.tvLastAtScore, dcData.lastAtScore)
            helper.setText(R.id.tvLastAtTeamScore, dcData.lastAtTeamScore)
        }else if(insightsType == "runs_missed"){
            // Runs missed hides the second row, its divider, the third column and both team-score
            // cells. It then reuses the first row for the lost-at values and relabels column two.
            helper.setGone(R.id.lnrRawTwo, false)
            helper.setGone(R.id.viewDividerTwo, false)
            helper.setGone(R.id.tvColumnThree, false)
            helper.setGone(R.id.tvDroppedAtTeamScore, false)
            helper.setGone(R.id.tvLastAtTeamScore, false)
            helper.setText(R.id.tvDroppedAtText, dcData.lostAtText)
            helper.setText(R.id.tvDroppedAtOver, dcData.lostAtOvers)
            helper.setText(R.id.tvDroppedAtScore, dcData.runsLost)
            helper.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_lost))
        }else if(insightsType == "runs_saved"){
            // Uses the same layout as runs_missed, filled with the saved-at values and a
            // runs-saved label.
            helper.setGone(R.id.lnrRawTwo, false)
            helper.setGone(R.id.viewDividerTwo, false)
            helper.setGone(R.id.tvColumnThree, false)
            helper.setGone(R.id.tvDroppedAtTeamScore, false)
            helper.setGone(R.id.tvLastAtTeamScore, false)
            helper.setText(R.id.tvDroppedAtText, dcData.savedAtText)
            helper.setText(R.id.tvDroppedAtOver, dcData.savedAtOvers)
            helper.setText(R.id.tvDroppedAtScore, dcData.runsSaved)
            helper.setText(R.id.tvColumnTwo, mContext.getString(R.string.runs_saved))
        }
    }
}
