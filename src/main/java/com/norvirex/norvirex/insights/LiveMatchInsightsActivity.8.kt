package com.norvirex.norvirex.insights

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OverWiseRunComparision
import com.norvirex.norvirex.model.SuggestedBattingOrder
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.user.ActivityChooseProPlan
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import org.json.JSONObject

class LiveMatchInsightsActivityKt : BaseActivity(),
    View.OnClickListener,
    InsightsFilter,
    Tooltip.Callback {
    lateinit var binding: ActivityLiveMatchInsightsBinding
    var handler: Handler? = null
    var matchId = 0
    var liveMatchDetail: UpcomingMatchDetail? = null
    var isSwapBattingOreder: Boolean = false
    var mqttManager: MqttManager? = null

    var isUserPro: Boolean = true

    /**
     * Handles one insights payload and redraws the match detail, batting order and, when relevant,
     * the over comparison card.
     */
    fun onMatchInsights(msg: String?) {
        gson = Gson()
        val json = JSONObject(msg)
        val jsonMatchScoreObject = json.optJSONObject("match_score")
        val jsonSuggestedBattingObject = json.optJSONObject("suggested_batting_order")
        val jsonActualBattingObject = json.optJSONObject("actual_batting_order")
        val jsonOverwiseRunObject = json.optJSONObject("over_wiser_run_comparison")

        // The match detail is replaced on every message and read below to decide the comparison
        // card's visibility.
        liveMatchDetail = gson.fromJson(jsonMatchScoreObject.toString(), UpcomingMatchDetail::class.java)
        setMatchDetail()
        // Only the batting order matching the current swap state is parsed; the other order in the
        // same message is ignored.
        if (!isSwapBattingOreder) {
            suggestedBattingOrder = gson.fromJson(jsonSuggestedBattingObject.toString(), SuggestedBattingOrder::class.java)
            setSuggestedBattingOrderData()
        } else {
            actualSuggestedBattingOrder = gson.fromJson(jsonActualBattingObject.toString(), SuggestedBattingOrder::class.java)
            setActualBattingOrderData()
        }

        // The over-wise comparison card is shown only during the 2nd and 4th innings
        when (liveMatchDetail?.currentInning) {
            2,4 -> {
                binding.cardOverComparision.visibility = View.VISIBLE
                overWiseRunComparision = gson.fromJson(jsonOverwiseRunObject.toString(), OverWiseRunComparision::class.java)
                setOverWiseRunComparisionData()
            }
            else -> {
                binding.cardOverComparision.visibility = View.GONE
            }
        }
    }

    fun isVisible(view: View?): Boolean {
        if (view == null) return false
        // isShown is false when the view or any ancestor is not visible, so hidden cards are never
        // logged.
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // True only when some part of the view's visible area lies within the screen bounds;
        // intersect also shrinks actualPosition to the overlap.
        return actualPosition.intersect(screen)
    }

    fun insightsCardViewEvent(cardName: TextView) {
        // View events are logged only for pro users.
        if (isUserPro) {
            try {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                // Clearing every pending callback means only the most recently requested card
                // waits out the delay, so an earlier card's view event is dropped when another
                // card is requested within 5 seconds.
                handler?.removeCallbacksAndMessages(null)
                // Log the card view only if the card is still on screen after 5 seconds
                handler?.postDelayed({
                    if (isVisible(cardName)) {
                        FirebaseHelper.getInstance(this@LiveMatchInsightsActivityKt)
                            .logEvent("live_match_insights_card_view", "cardName", cardName.text.toString(), "matchId", matchId.toString())
                    }
                }, 5000)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun setFireBaseCardActionEvent(cardName: String?, actionType: String?) {
        try {
            FirebaseHelper.getInstance(this@LiveMatchInsightsActivityKt).logEvent("live_match_insights_action", "cardName", cardName, "matchId", matchId.toString(), "actionType", actionType)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun openBottomSheetForBecomePro() {
        val intent = Intent(this, ActivityChooseProPlan::class.java)
        intent.putExtra("pro_from_tag", "LIVE_MATCH_INSIGHTS_NUDGE")
        intent.putExtra("is_skip_screen", true)
        startActivity(intent)
    }



    fun setLockView(lockLayout: RawLockInsightCardOverlayBinding, backgroundUnLockedView:View, graphConfig: GraphConfig?) {
        // Pro users never see the lock overlay.
        if (isUserPro) {
            return
        }
        // A null graphConfig gives null here, which is not 0, so the card is still locked and
        // shown with the overlay.
        if (graphConfig?.isLocked == 0) {
            return
        }
        if (!graphConfig?.lockText.isNullOrEmpty()) {
            lockLayout.tvLockMessage.visibility = View.VISIBLE
        } else {
            lockLayout.tvLockMessage.visibility = View.GONE
        }
        if (!graphConfig?.lockButtonText.isNullOrEmpty()) {
            lockLayout.tvLockAction.visibility = View.VISIBLE
        } else {
            lockLayout.tvLockAction.visibility = View.GONE
        }
        lockLayout.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText)
        lockLayout.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText)
        // The overlay's background is a blurred view of the unlocked card beneath it.
        val drawable = BlurDrawable(backgroundUnLockedView, 30)
        lockLayout.root.background = drawable
        Utils.animateVisible(lockLayout.root)
    }

    override fun onTooltipClose(tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {

    }

    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("extra_mqtt_msg")
            val topic = intent.getStringExtra("extra_topic")
            if (topic != null) {
                when {
                    // Topics are matched by prefix, and match events are tested first, so a topic
                    // that starts with both prefixes goes to onMatchEvents only.
                    topic.startsWith(mqttManager?.topicMatchEvent!!) -> {
                        this@LiveMatchInsightsActivityKt.onMatchEvents(msg)
                    }
                    topic.startsWith(mqttManager?.topicMatchInsights!!) -> {
                        this@LiveMatchInsightsActivityKt.onMatchInsights(msg)
                    }
                }
            }
        }
    }

    val onLockClickListener = View.OnClickListener {
        openBottomSheetForBecomePro()
    }

}
