/*
 * Binds each auto-scheduled match preview to a row that shows its start time, group, venue and the
 * two teams. It also registers the delete and edit icons for the adapter's child-click callbacks,
 * and alternates the row background by position.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AutoScheduleMatchPreview

class AutoScheduleMatchPreviewAdapter(
    layoutResId: Int, data: List<AutoScheduleMatchPreview?>, mContext: Activity
) : BaseQuickAdapter<AutoScheduleMatchPreview?, BaseViewHolder>(
    layoutResId, data
) {

    override fun convert(holder: BaseViewHolder, item: AutoScheduleMatchPreview?) {
        // The stored start time is parsed with the first pattern and shown with the second, as a
        // short weekday, day, short month and 12-hour time with AM or PM.
        holder.setText(
            R.id.tvDateTime, Utils.changeDateformate(
                item?.matchStartTime,
                "yyyy-MM-dd'T'HH:mm:ss",
                "EE dd, MMM (hh:mm a)"
            )
        )

        holder.setText(R.id.tvGroup, item?.groupName)
        // A null item or a null field appears as the text "null" in these templates, because
        // Kotlin writes null that way.
        holder.setText(R.id.tvVenue, "${item?.groundName}, ${item?.cityName}")
        holder.setText(R.id.tvTeams, "${item?.teamAName} vs ${item?.teamBName}")

        holder.addOnClickListener(R.id.ivDelete)
        holder.addOnClickListener(R.id.ivEdit)

        // Even positions get white and odd ones get raw_background. Position 4 gives 4 % 2 = 0, so
        // the row is white; position 3 gives 1, so it uses raw_background. The == 0 test is
        // already covered by the modulo.
        if (holder.layoutPosition == 0 || holder.layoutPosition % 2 == 0) {
            holder.setBackgroundRes(R.id.layRaw, R.color.white)
        } else {
            holder.setBackgroundRes(R.id.layRaw, R.color.raw_background)
        }
    }
}
