/*
 * Binds challenge notifications into notification rows: the statement with the team name
 * highlighted, the time-ago text, a logo, and action buttons that depend on the challenge status.
 * The image, the message and both buttons are registered as child-click views, so the host can
 * handle taps on them; the image also opens the logo full-size.
 */
package com.norvirex.norvirex.team

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ChallengesKt
import com.norvirex.norvirex.model.SpannableTextKt

class ChallengesAdapterKt(val context: Context, val notifications: List<ChallengesKt>) :
    BaseQuickAdapter<ChallengesKt, BaseViewHolder>(
        R.layout.raw_notification, notifications
    ) {
    /**
     * teamName and statement are force-unwrapped, so a challenge missing either throws
     * NullPointerException.
     */
    public override fun convert(helper: BaseViewHolder, challenges: ChallengesKt) {
        var spannableArray = ArrayList<SpannableTextKt>()

        // The team name is highlighted in the win_team color only when it is non-empty.
        if (!Utils.isEmptyString(challenges.teamName!!)) {
            spannableArray.add(
                SpannableTextKt(
                    challenges.teamName!!,
                    ContextCompat.getColor(mContext, R.color.win_team), 1F
                )
            )
        }

        helper.setText(
            R.id.tvMag, Utils.getMultiSpanText(
                mContext,
                challenges.statement!!,
                spannableArray
            )
        )

        helper.setText(R.id.tvAgo, challenges.ago)
        // In this adapter's holder setGone(id, true) makes the view VISIBLE and false makes it
        // GONE, so the button row is always shown.
        helper.setGone(R.id.layoutButton, true)

        var imgPlayer = helper.getView<ImageView>(R.id.imgPlayer)
        // An empty logo loads an empty URL with default_player as the fallback image; otherwise
        // the logo URL is loaded with -1 in that slot.
        if (Utils.isEmptyString(challenges.logo)) {
            Utils.setImageFromUrl(
                mContext,
                "",
                imgPlayer,
                true,
                true,
                R.drawable.default_player,
                false,
                null,
                "",
                ""
            )
        } else {
            Utils.setImageFromUrl(
                mContext,
                challenges.logo,
                imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        }

        helper.addOnClickListener(R.id.imgPlayer)
        helper.addOnClickListener(R.id.tvMag)
        helper.addOnClickListener(R.id.btnAccept)
        helper.addOnClickListener(R.id.btnIgnore)

        imgPlayer.setOnClickListener {
            Utils.showFullImage(context, challenges.logo)
        }

        // Status is compared case-insensitively: "CALL" shows only Accept, labelled call captain;
        // "ACCEPT" shows only Accept, labelled view challenge; "SEND" shows only Ignore, labelled
        // cancel challenge. Any other status leaves the buttons as the recycled row last had them.
        if (challenges.status.equals("CALL", true)) {
            helper.setGone(R.id.btnAccept, true)
            helper.setGone(R.id.btnIgnore, false)
            helper.setText(R.id.btnAccept, mContext.getString(R.string.btn_call_captain))
        } else if (challenges.status.equals("ACCEPT", true)) {
            helper.setText(R.id.btnAccept, mContext.getString(R.string.btn_view_challenge))
            helper.setGone(R.id.btnAccept, true)
            helper.setGone(R.id.btnIgnore, false)
        } else if (challenges.status.equals("SEND", true)) {
            helper.setText(R.id.btnIgnore, mContext.getString(R.string.btn_cancel_challenge))
            helper.setGone(R.id.btnAccept, false)
            helper.setGone(R.id.btnIgnore, true)
        }
    }
}
