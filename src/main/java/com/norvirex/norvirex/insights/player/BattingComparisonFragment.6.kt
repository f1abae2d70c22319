package com.norvirex.norvirex.insights.player

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter

class BattingComparisonFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    var playerId: Int? = null

    var handler: Handler? = null

    fun insightsCardLoadEvent(textView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            // Clears every pending callback on this handler, so a card-view log waits for a 5
            // second pause in calls, and only the latest card is checked.
            handler?.removeCallbacksAndMessages(null)
            // Log the card view only if the card is still on screen once the delay has passed
            handler?.postDelayed({
                // The fragment may have been detached during the delay, when activity would be
                // null.
                if (!isAdded) return@postDelayed
                if (isVisible(textView)) {
                    try {
                        // When playerId is null, "playerid" is logged as "null" and "isMyInsights"
                        // as "0"; it is "1" only when playerId equals the current user's id.
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "player_insights_compare_card_view", "type", "batting",
                                "cardname", textView.text.toString(), "playerid", playerId.toString(),
                                "isMyInsights", "${if (playerId == null || playerId!! != NorviRex.getApp().currentUser.userId) "0" else "1"}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000L)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    fun insightsCardActionEvent(textView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent("player_insights_compare_card_action", "type", "batting", "cardname", textView.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) = Unit
    override fun onTooltipFailed(view: Tooltip.TooltipView?) = Unit
}
