/*
 * Binds each official to a row: the name and mobile number fill the text fields, and the Remove
 * link is underlined. The link is also registered for child clicks, so the host's child-click
 * listener handles removal. The photo loads from its URL, or a placeholder is shown when there is
 * none.
 */
package com.norvirex.norvirex.search

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

/**
 * The live streamers found by number, each with a photo, name, number and an underlined Remove
 * link (child click R.id.tvRemove).
 */
class AddLiveStreamerAdapter(layoutResId: Int, data: List<MatchOfficials>) : BaseQuickAdapter<MatchOfficials, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MatchOfficials) {
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setText(R.id.tvCity, item.mobile)
        val tvRemove = holder.getView<TextView>(R.id.tvRemove)
        // Or-ing the flag adds the underline and keeps the text's other paint flags.
        tvRemove.paintFlags = tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        holder.addOnClickListener(R.id.tvRemove)
        // The pro tag stays hidden in these rows.
        holder.setGone(R.id.ivProTag, false)
        if (item.profilePhoto != null) {
            Utils.setImageFromUrl(mContext, item.profilePhoto, holder.getView<ImageView>(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/")
        } else {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
        }
    }
}
