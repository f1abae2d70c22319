/*
 * Binds shot types into rows of a selection list. Each row loads its icon from the item's image
 * name, shows the shot name and shows one count that the display flags pick. selectedPos holds the
 * single highlighted row. setSelection updates it and rebinds the old and new rows, and convert
 * then colours each row's card through selectTeamView or deselectTeamView. When isRHB is false,
 * convert mirrors the icon horizontally.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import com.orhanobut.logger.Logger

class ShotTypeSelectionAdapterKt(layoutResId: Int, data: MutableList<ShotType>?, private var isRHB: Boolean) : BaseQuickAdapter<ShotType, BaseViewHolder>(layoutResId, data) {
    /**
     * The three display flags decide which count tvRuns shows. When more than one is true, balls
     * win over wickets, and wickets win over runs.
     */
    var isDisplayBalls = false
    var isDisplayWickets = false
    var isDisplayRuns = false
    /**
     * A value of -1 means no row is highlighted. convert compares this value with each holder's
     * layoutPosition to decide the card colour.
     */
    var selectedPos = -1

    override fun convert(holder: BaseViewHolder, item: ShotType?) {
        val image = holder.getView<ImageView>(R.id.ivIcon)
        Logger.d("IMAGE URL https://media.example/android_resources/shot_type/" + item?.shotImageName)
        Utils.setImageFromUrl(mContext, "https://media.example/android_resources/shot_type/" + item?.shotImageName, image, true, true, -1, false, null, "", "")

        holder.setText(R.id.tvShotName, item?.shotName)
        if (selectedPos == holder.layoutPosition) {
            selectTeamView(holder.itemView)
        } else {
            deselectTeamView(holder.itemView)
        }
        // Mirror the shot icon for left-handed batters
        if (!isRHB) {
            image.scaleX = -1f
        }
        // The visibility of tvRuns depends on whether any of the three display flags is set.
        holder.setGone(R.id.tvRuns, (isDisplayRuns  || isDisplayWickets || isDisplayBalls))
        if (isDisplayBalls)
            // Example: balls = 3 builds "3 " plus balls_label and passes it, with "3", red_link
            // and 1.5f, to getSpanTextSingle. A count of 0 or 1, or a null item (treated as 0),
            // takes the singular label.
            holder.setText(R.id.tvRuns, Utils.getSpanTextSingle(mContext, "${item?.balls.toString()} ${mContext.getString(if ((item?.balls
                        ?: 0) > 1) R.string.balls_label else R.string.ball_)}", item?.balls.toString(), ContextCompat.getColor(mContext, R.color.red_link), 1.5f))
        else if (isDisplayWickets)
            holder.setText(R.id.tvRuns, Utils.getSpanTextSingle(mContext, "${item?.wickets.toString()} ${mContext.getString(if ((item?.wickets
                        ?: 0) > 1) R.string.title_wickets else R.string.wicket)}", item?.wickets.toString(), ContextCompat.getColor(mContext, R.color.red_link), 1.5f))
        else
            holder.setText(R.id.tvRuns, Utils.getSpanTextSingle(mContext, "${item?.runs.toString()} ${mContext.getString(if ((item?.runs
                        ?: 0) > 1) R.string.runs else R.string.run)}", item?.runs.toString(), ContextCompat.getColor(mContext, R.color.red_link), 1.5f))
    }

    /**
     * Both rows are rebound so convert can recolour them. Example: moving the selection from 2 to
     * 5 rebinds row 5 (now green) and row 2 (back to white). The first selection from -1 rebinds
     * only the new row.
     */
    fun setSelection(position: Int) {
        val previousSelection = selectedPos
        selectedPos = position
        this.notifyItemChanged(position)
        if (previousSelection >= 0)
            this.notifyItemChanged(previousSelection)
    }

    /**
     * The row layout must contain a CardView with id card_view, because the result is held in a
     * non-null CardView.
     */
    fun selectTeamView(v: View) {
        val mView: CardView = v.findViewById(R.id.card_view)
        mView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color))
    }

    fun deselectTeamView(v: View) {
        val mView: CardView = v.findViewById(R.id.card_view)
        mView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }
}
