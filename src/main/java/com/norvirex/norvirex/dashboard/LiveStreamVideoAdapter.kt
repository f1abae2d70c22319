/*
 * Binds live-stream match items into cards for a list that can sit in a feed or on a standalone
 * screen. The constructor fixes a card width once from the screen size, and convert applies it
 * along with margins that depend on isFeed. Each bind then sets the match text and thumbnail and
 * styles a status badge. A blinking dot is reset on every bind, so recycled rows start hidden and
 * still, and only a Live status shows it again.
 */
package com.norvirex.norvirex.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchLiveStreamModel

class LiveStreamVideoAdapter(layoutResId: Int, private var context: Context,
                             private var data: MutableList<MatchLiveStreamModel>, var isFeed: Boolean)
    : BaseQuickAdapter<MatchLiveStreamModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Card width in pixels for feed mode, worked out once at construction rather than on every
     * bind.
     */
    private var width = 0

    init {
        // Ninety percent of the screen width, with integer division: a 1080px screen gives 972px.
        width = (context.resources.displayMetrics.widthPixels * 90) / 100
    }

    override fun convert(helper: BaseViewHolder, liveStreamModel: MatchLiveStreamModel) {
        val cardView = helper.getView<View>(R.id.cardView)
        val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
        if (isFeed) {
            // A single feed item keeps the width from its layout, and only a horizontal run of
            // several cards gets the 90% width.
            if (data.size > 1) {
                lp.width = width
            }

            lp.setMargins(Utils.convertDp2Pixels(context, 5), 0, Utils.convertDp2Pixels(context, 5), 0)
            cardView.requestLayout()
        } else {
            lp.setMargins(0, Utils.convertDp2Pixels(context, 5), 0, 0)
            cardView.requestLayout()
        }

        val cardStatus = helper.getView<CardView>(R.id.cardStatus)

        helper.setText(R.id.tvMatchName, liveStreamModel.matchName)
        helper.setText(R.id.tvGroundCity,  "${liveStreamModel.ground}, ${liveStreamModel.city} | Ov.${liveStreamModel.overs}")
        // With a video id the thumbnail comes from the formatted string resource, and with none a
        // fixed fallback image is used.
        if (!Utils.isEmptyString(liveStreamModel.videoId)) {
            val thumbUrl = context.getString(R.string.youtube_thumb_url, liveStreamModel.videoId)
            Utils.setImageFromUrl(context, thumbUrl, helper.getView(R.id.ivThumbnail), true, true, -1, false, null, "", "")
        } else {
            Utils.setImageFromUrl(context, "https://media.norvirex.in/android_resources/fb-live-stream-thumb-01.jpg", helper.getView(R.id.ivThumbnail), true, true, -1, false, null, "", "")
        }

        // The badge is shown only when the status text is non-empty.
        helper.setGone(R.id.cardStatus, !Utils.isEmptyString(liveStreamModel.status))
        // Hides the dot and stops any blink left over from a recycled Live row before the status
        // is checked.
        helper.setGone(R.id.ivDot, false)
        helper.getView<View>(R.id.ivDot).clearAnimation()
        // The status is matched ignoring case, and each recognised value gets its own badge
        // colour.
        if (liveStreamModel.status.equals("Scheduled", true)) {
            cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light))
            helper.setText(R.id.tvStreamStatus, liveStreamModel.status)
        } else if (liveStreamModel.status.equals("Completed", true)) {
            cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.match_team_b_bg_color))
            helper.setText(R.id.tvStreamStatus, liveStreamModel.status)
        } else if (liveStreamModel.status.equals("Live", true)) {
            cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_text))
            helper.setText(R.id.tvStreamStatus, liveStreamModel.status)
            // Only the Live branch shows ivDot and attaches the blink animation.
            helper.setGone(R.id.ivDot, true)
            val ivDot = helper.getView<View>(R.id.ivDot)
            setAnimation(ivDot)
        }
    }

    /**
     * Loads the blink animation resource and attaches it to the view, and a null view is skipped
     * through the safe call.
     */
    fun setAnimation(ivDot: View?) {
        val startAnimation = AnimationUtils.loadAnimation(context, R.anim.blink)
        ivDot?.animation = startAnimation
    }


}
