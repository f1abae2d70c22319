package com.norvirex.norvirex.insights

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchGroundInsightsModel
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLast5MatchesResultModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import org.json.JSONObject

class UpcomingMatchInsightsActivityKt : BaseActivity(), InsightsFilter, Tooltip.Callback {

    lateinit var binding: ActivityUpcomingMatchInsightsBinding
    var groundInsightsData: UpcomingMatchGroundInsightsModel? = null
    var tossInsightsData: UpcomingMatchHighestScoreModel? = null
    var analyseBattersListData: TopThreeBatsman? = null
    var analyseBowlerListData: TopThreeBatsman? = null
    var highestScoreData: UpcomingMatchHighestScoreModel? = null
    var last5MatchesResultModel: UpcomingMatchLast5MatchesResultModel? = null
    var lastPlayingXIData: UpcomingMatchLastPlayingXIModel? = null
    private var matchId: Int = 0
    private var matchType: Int = -1
    internal var isUserPro: Boolean = true
    var mqttManager: MqttManager? = null
    private lateinit var mMessageReceiver: MessageBroadcastReceiver

    // Composes the logo, a title strip, the shared view and the website link into one image
    fun getShareBitmap(): Bitmap? {
        // Returns null when image sharing is not allowed or when composing fails; on failure the
        // share icons are shown again.
        return if (CommonUtilsKt.isAllowToShareInsightsWithImage()) {
            try {
                // A shareView that has not been laid out has width or height 0, so createBitmap
                // throws and the catch returns null.
                val bitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(canvas)

                // 80 px strip; the link's baseline sits at y=30 inside it.
                val websiteUrlBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvasWebsite = Canvas(websiteUrlBitmap)
                val websiteUrlPaint =
                    getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))

                // getPaint centres text, so x is the midpoint of the strip rather than the left
                // edge.
                canvasWebsite.drawText(
                    getString(R.string.website_link),
                    (canvasWebsite.width / 2).toFloat(), 30F, websiteUrlPaint
                )

                // 120 px dark strip; the title's baseline sits at y=70, and it uses the size of
                // tvDateTime's text.
                val titleBitmap = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvasTitle = Canvas(titleBitmap)
                canvasTitle.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
                val paintTitle = getPaint(
                    R.color.white,
                    binding.tvDateTime.textSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                // canvasWebsite and canvasTitle both have canvas.width, so either width gives the
                // same centre.
                canvasTitle.drawText(
                    getString(R.string.menu_match_insight),
                    (canvasWebsite.width / 2).toFloat(), 70F, paintTitle
                )

                // Height adds the logo, the 120 px title strip, the captured view and the 80 px
                // link strip.
                val result = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + logo.height + titleBitmap.height + websiteUrlBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                val cs = Canvas(result)
                cs.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text))

                // Logo is centred horizontally, 10 px from the top.
                cs.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10F, null)
                // With a 100 px logo, for example, the title strip starts at y=125.
                cs.drawBitmap(titleBitmap, 0F, (logo.height + 25).toFloat(), null)

                // With the same 100 px logo, the captured view starts at y=100+120+10=230.
                cs.drawBitmap(
                    bitmap,
                    0F,
                    (logo.height + titleBitmap.height + 10).toFloat(),
                    null
                )

                cs.drawBitmap(
                    websiteUrlBitmap,
                    0F,
                    (logo.height + titleBitmap.height + bitmap.height + 25).toFloat(),
                    null
                )

                result
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                null
            }
        } else
            null
    }

    internal lateinit var shareView: View

    /**
     * The share, info and video icons of every card are toggled together; a video icon shows only
     * when that card's helpVideo is non-blank.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding.ivInfoGroundInsights.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoGroundInsights.visibility =
            if (isShow && !(groundInsightsData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareGroundInsights.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoTossInsights.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoTossInsights.visibility =
            if (isShow && !(tossInsightsData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareTossInsights.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoAnalyseBatters.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoAnalyseBatters.visibility =
            if (isShow && !(analyseBattersListData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareAnalyseBatters.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoAnalyseBowlers.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoAnalyseBowlers.visibility =
            if (isShow && !(analyseBowlerListData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareAnalyseBowlers.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoHighestScores.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoHighestScores.visibility =
            if (isShow && !(highestScoreData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareHighestScores.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoLastFiveMatches.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoLastFiveMatches.visibility =
            if (isShow && !(last5MatchesResultModel?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareLastFiveMatches.visibility = if (isShow) View.VISIBLE else View.GONE

        binding.ivInfoLastMatchPlayingXI.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivVideoLastMatchPlayingXI.visibility =
            if (isShow && lastPlayingXIData != null && !(lastPlayingXIData?.graphConfig?.helpVideo).isNullOrBlank()) View.VISIBLE else View.GONE
        binding.ivShareLastMatchPlayingXI.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun shareView() {
        shareBitmap()
    }

    private var shareText: String? = null
    var shareContentType: String? = null
    /**
     * Whether or not the sheet opens, the icons are made visible again afterwards.
     */
    fun shareBitmap() {
        try {
            val shareFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            shareFragment.arguments = Bundle().apply {
                putString("extra_share_type", "image/*")
                putString("dialog_title", "Share via")
                putString("extra_share_text", shareText)
                putBoolean("extra_is_share", true)
                putString(
                    "extra_share_content_type",
                    "Upcoming Match Insights"
                )
                putString(
                    "extra_share_content_name",
                    shareContentType
                )
            }
            shareFragment.show(supportFragmentManager, shareFragment.tag)
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * The font is loaded from assets on every call, and the alignment is always CENTER.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = fontSize
        return paint
    }

    override fun onResume() {
        try {
            super.onResume()

            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            // Registration here pairs with the unregister in onPause, so this receiver only gets
            // MQTT broadcasts while the screen is resumed.
            localBroadcastManager.registerReceiver(mMessageReceiver, IntentFilter("intent_filter_mqtt_data"))

            // After 2 s, if still not finishing, an already connected client only subscribes to
            // this match's topics; otherwise initMqtt is called. When mqttManager is null, nothing
            // happens.
            Handler().postDelayed({
                if (!this.isFinishing) {
                    if (mqttManager != null && mqttManager!!.isMqttConnected) {
                        mqttManager?.subscribeAllTopic(MqttManager.MqttType.PRE_MATCH_INSIGHTS, matchId)
                    } else {
                        mqttManager?.initMqtt(
                            MqttManager.MqttType.PRE_MATCH_INSIGHTS,
                            GlobalConstant.MQTT_URL,
                            matchId
                        )
                    }
                }
            }, 2000)

            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            super.onPause()
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(mMessageReceiver)
            // The client is disconnected on every pause, so the next onResume takes the initMqtt
            // path.
            mqttManager?.disconnectClient()
            resetTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class MessageBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            val message = intent.getStringExtra("extra_mqtt_msg")
            topic?.let {
                // Only topics that start with the match-event topic are passed on; a prefix match,
                // not an exact one.
                if (it.startsWith(mqttManager?.topicMatchEvent!!)) {
                    onMatchEvents(message)
                }
            }
        }
    }

    fun onMatchEvents(message: String?) {
        // Once the match is seen live (type 1), later events are ignored, so the live alert is
        // raised at most once.
        if (matchType == 1)
            return

        // A null message becomes the text "null", which JSONObject rejects with a JSONException. A
        // missing "type" key also throws.
        val json = JSONObject(message.toString())
        matchType = json.getInt("type")

        if (matchType == 1) {
            Utils.showAlertNew(
                this@UpcomingMatchInsightsActivityKt,
                getString(R.string.match_is_live_now),
                getString(R.string.match_is_live_msg),
                "",
                false,
                4,
                getString(R.string.btn_ok),
                "",
                View.OnClickListener {
                    // Only the action button opens the live insights screen; this screen is then
                    // finished so it is not left in the back stack.
                    if (it.id == R.id.btnAction) {
                        val intent = Intent(
                            this@UpcomingMatchInsightsActivityKt,
                            LiveMatchInsightsActivityKt::class.java
                        )
                        intent.putExtra("pro_from_tag", "UpcomingToLive")
                        intent.putExtra("match_id", matchId)
                        startActivity(intent)
                        finish()
                    }
                },
                false
            )
        }
    }

    /**
     * True only when the view and all its ancestors are shown and some part of its on-screen
     * rectangle overlaps the screen bounds.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null)
            return false

        if (!view.isShown) {
            return false
        }

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * One shared handler, so a new card view cancels the pending log for the previous card.
     */
    private var handler: Handler? = null
    /**
     * Only pro users are logged. A card counts as viewed only if it is still visible 5 s after the
     * latest call, and only the last card within that window is logged.
     */
    fun insightsCardViewEvent(textView: TextView) {
        if (isUserPro) {
            try {
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())

                // Null clears every pending callback and message on this handler, not just the
                // last one.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    if (isVisible(textView))
                        FirebaseHelper.getInstance(this).logEvent(
                            "pre_match_insights_card_view",
                            "cardName", textView.text.toString(),
                            "matchId", matchId.toString()
                        )
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setFireBaseCardActionEvent(cardName: String?, action: String?) {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pre_match_insights_action",
                "cardName", cardName,
                "matchId", matchId.toString(),
                "actionType", action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }
}
