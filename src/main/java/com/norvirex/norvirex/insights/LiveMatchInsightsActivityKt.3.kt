package com.norvirex.norvirex.insights

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityLiveMatchInsightsBinding

import org.json.JSONObject

class LiveMatchInsightsActivityKt : BaseActivity(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    // Global properties
    lateinit var binding: ActivityLiveMatchInsightsBinding

    /**
     * matchId is sent with MQTT subscriptions and passed on to the past-insights screen. matchType
     * stays -1 until the first match event arrives.
     */
    var matchId: Int = 0
    var matchType = -1

    // MQTT
    var mqttManager: MqttManager? = null

    lateinit var mMessageReceiver: MessageBroadcastReceiver

    var shareText: String? = null
    var shareContentType: String? = null
    internal lateinit var shareView: View

    /**
     * Only one of these is expected to be set. When both are set, the batsman fragment wins in
     * getPlayerAnalysisShareBitmap.
     */
    var shareBatsmenFrg: MatchBatsmanAnalysisFragmentKt? = null
    var shareBowlerFrg: MatchBowlerAnalysisFragmentKt? = null

    /**
     * All five share and info icons are toggled together. The last line uses the inverted
     * condition but gives the same result.
     */
    fun setShareViewVisibility(isShow: Boolean) {
        binding.ivFilterFightingTotal.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivInfoBattingOrder.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivShareBattingOrder.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivInfoFightingTotal.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.ivShareFightingTotal.visibility = if (!isShow) View.GONE else View.VISIBLE
    }

    fun shareView() {
        shareBitmap()
    }

    fun sharePlayerAnalysisView() {
        sharePlayerAnalysisBitmap()
    }

    fun shareBitmap() {
        try {
            val shareFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Live Match Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            shareFragment.arguments = bundle
            shareFragment.show(supportFragmentManager, shareFragment.tag)
            // The share icons are shown again on both the success and the failure path, so they
            // come back even if the sheet cannot open.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun sharePlayerAnalysisBitmap() {
        try {
            val shareFragment = ShareBottomSheetFragment.newInstance(getPlayerAnalysisShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Upcoming Match Insights")
            bundle.putString("extra_share_content_name", shareContentType)
            shareFragment.arguments = bundle
            shareFragment.show(supportFragmentManager, shareFragment.tag)
            // Same flow as shareBitmap, but it uses the player-analysis image and a different
            // content type label.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        // When image sharing is not allowed this returns null, and shareBitmap still opens the
        // share sheet with that null bitmap.
        if (isAllowToShareInsightsWithImage()) {
            try {
                val backgroundBmp = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height,
                    Bitmap.Config.ARGB_8888
                )
                val shareIconCanvas = Canvas(backgroundBmp)
                val shareIconBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                // The view is drawn at its current on-screen size. A view that has not been laid
                // out yet has width or height 0, and then createBitmap above throws into the
                // catch.
                shareView.draw(shareIconCanvas)

                val footerBmp =
                    Bitmap.createBitmap(
                        shareIconCanvas.width,
                        80,
                        Bitmap.Config.ARGB_8888
                    )
                val footerCanvas = Canvas(footerBmp)
                val typeFaceName = getString(R.string.font_sourcesans_pro_regular)
                val typeface = getPaint(
                    R.color.white,
                    40f,
                    typeFaceName
                )
                // getPaint centres text, so x is the middle of the bitmap. y = 30 is the text
                // baseline inside the 80 px footer.
                footerCanvas.drawText(
                    getString(R.string.website_link),
                    (footerCanvas.width / 2).toFloat(),
                    30f,
                    typeface
                )

                val bowlerBmp =
                    Bitmap.createBitmap(
                        shareIconCanvas.width,
                        120,
                        Bitmap.Config.ARGB_8888
                    )
                val bowlerCanvas = Canvas(bowlerBmp)
                bowlerCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))

                val titleFontSize = binding.tvBattingOrder.textSize
                val typeFaceTitle = getString(R.string.font_sourcesans_pro_semibold)
                val typefaceTitle = getPaint(
                    R.color.white,
                    titleFontSize,
                    typeFaceTitle
                )
                // footerCanvas has the same width as shareIconCanvas, so this still centres the
                // title in the bar.
                bowlerCanvas.drawText(
                    getString(R.string.menu_match_insight),
                    (footerCanvas.width / 2).toFloat(),
                    70f,
                    typefaceTitle
                )

                // Stack logo, title bar, captured view and footer into one image
                val backgroundFinal = Bitmap.createBitmap(
                    backgroundBmp.width,
                    backgroundBmp.height + bowlerBmp.height + shareIconBitmap.height + footerBmp.height,
                    Bitmap.Config.ARGB_8888
                )

                val backgroundFinalCanvas = Canvas(backgroundFinal)
                backgroundFinalCanvas.drawColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dark_bold_text
                    )
                )
                // The logo is centred horizontally and sits 10 px from the top. The title bar is
                // placed below it and the captured view below that.
                backgroundFinalCanvas.drawBitmap(
                    shareIconBitmap,
                    (((backgroundBmp.width / 2) - shareIconBitmap.width / 2).toFloat()),
                    10f,
                    null
                )
                backgroundFinalCanvas.drawBitmap(
                    bowlerBmp,
                    0f,
                    (shareIconBitmap.height + 25).toFloat(),
                    null
                )
                backgroundFinalCanvas.drawBitmap(
                    backgroundBmp,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + 10).toFloat(),
                    null
                )
                backgroundFinalCanvas.drawBitmap(
                    footerBmp,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + 25).toFloat(),
                    null
                )
                return backgroundFinal
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
                return null
            }
        }
        return null
    }

    fun getPlayerAnalysisShareBitmap(): Bitmap? {
        try {
            val playerNameView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getPlayerNameView() else shareBowlerFrg?.getPlayerNameView()
            val wagonView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getWagonView() else shareBowlerFrg?.getWagonView()
            val spaceVsSpinView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getSpaceVsSpinView() else shareBowlerFrg?.getSpaceVsSpinView()
            val bowlingOptionView: View? =
                if (shareBatsmenFrg != null) shareBatsmenFrg?.getBowlingOptionView() else shareBowlerFrg?.getBowlingOptionView()


            // Both getters choose the batsman fragment whenever it is set and fall back to the
            // bowler fragment otherwise. A missing name or wagon view makes the !! throw, and the
            // catch below turns that into a null bitmap.
            val backgroundBmp = Bitmap.createBitmap(
                playerNameView!!.width,
                playerNameView!!.height,
                Bitmap.Config.ARGB_8888
            )
            val shareIconCanvas = Canvas(backgroundBmp)
            val shareIconBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            playerNameView.draw(shareIconCanvas)

            val wagonBitmap = Bitmap.createBitmap(
                wagonView!!.width,
                wagonView!!.height,
                Bitmap.Config.ARGB_8888
            )
            val wagonBitmapCanvas = Canvas(wagonBitmap)
            wagonView.draw(wagonBitmapCanvas)

            // Sections with zero height are skipped because Bitmap.createBitmap throws for a zero
            // dimension. A skipped section adds 0 to the final height and to the later offsets.
            val spaceBitmap: Bitmap?
            if (spaceVsSpinView!!.height > 0) {
                spaceBitmap = Bitmap.createBitmap(
                    spaceVsSpinView!!.width,
                    spaceVsSpinView!!.height,
                    Bitmap.Config.ARGB_8888
                )
                val wagonBitmapCanvas = Canvas(spaceBitmap)
                spaceVsSpinView.draw(wagonBitmapCanvas)
            } else
                spaceBitmap = null

            val bowlingOptionBitmap: Bitmap?
            if (bowlingOptionView!!.height > 0) {
                bowlingOptionBitmap = Bitmap.createBitmap(
                    bowlingOptionView!!.width,
                    bowlingOptionView!!.height,
                    Bitmap.Config.ARGB_8888
                )
                val bowlingOptionBitmapCanvas = Canvas(bowlingOptionBitmap)
                bowlingOptionView.draw(bowlingOptionBitmapCanvas)
            } else
                bowlingOptionBitmap = null



            val footerBmp =
                Bitmap.createBitmap(
                    shareIconCanvas.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
            val footerCanvas = Canvas(footerBmp)
            val typeFaceName = getString(R.string.font_sourcesans_pro_regular)
            val typeface = getPaint(
                R.color.white,
                40f,
                typeFaceName
            )
            footerCanvas.drawText(
                getString(R.string.website_link),
                (footerCanvas.width / 2).toFloat(),
                30f,
                typeface
            )

            val bowlerBmp =
                Bitmap.createBitmap(
                    shareIconCanvas.width,
                    120,
                    Bitmap.Config.ARGB_8888
                )
            val bowlerCanvas = Canvas(bowlerBmp)
            bowlerCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))

            val titleFontSize = binding.tvBattingOrder.textSize
            val typeFaceTitle = getString(R.string.font_sourcesans_pro_semibold)
            val typefaceTitle = getPaint(
                R.color.white,
                titleFontSize,
                typeFaceTitle
            )
            bowlerCanvas.drawText(
                getString(R.string.menu_match_insight),
                (footerCanvas.width / 2).toFloat(),
                70f,
                typefaceTitle
            )

            // These heights are 0 for skipped sections, so the total height and the footer offset
            // still add up without them.
            val spaceHeight = spaceBitmap?.height ?: 0
            val bowlingOptionHeight = bowlingOptionBitmap?.height ?: 0
            // Final height is title bar (120) + name view + wagon + optional sections + logo +
            // footer (80). For example, with a 100 px logo, a 300 px name view, a 600 px wagon and
            // no optional sections, the image is 1200 px tall.
            val backgroundFinal = Bitmap.createBitmap(
                backgroundBmp.width,
                bowlerBmp.height + backgroundBmp.height + wagonBitmap.height + spaceHeight + bowlingOptionHeight + shareIconBitmap.height + footerBmp.height ,
                Bitmap.Config.ARGB_8888
            )
            val backgroundFinalCanvas = Canvas(backgroundFinal)
            backgroundFinalCanvas.drawColor(
                ContextCompat.getColor(
                    this,
                    R.color.dark_bold_text
                )
            )
            backgroundFinalCanvas.drawBitmap(
                shareIconBitmap,
                (((backgroundBmp.width / 2) - shareIconBitmap.width / 2).toFloat()),
                10f,
                null
            )
            backgroundFinalCanvas.drawBitmap(
                bowlerBmp,
                0f,
                (shareIconBitmap.height + 25).toFloat(),
                null
            )
            backgroundFinalCanvas.drawBitmap(
                backgroundBmp,
                0f,
                (bowlerBmp.height + shareIconBitmap.height + 10).toFloat(),
                null
            )
            // The wagon view may be narrower than the name view, so it is centred on the name
            // view's width.
            backgroundFinalCanvas.drawBitmap(
                wagonBitmap,
                (((backgroundBmp.width / 2) - wagonBitmap.width / 2).toFloat()),
                (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + 10).toFloat(),
                null
            )
            spaceBitmap?.let {spaceBitmap->
                backgroundFinalCanvas.drawBitmap(
                    spaceBitmap,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + wagonBitmap.height + 10).toFloat(),
                    null
                )
            }
            bowlingOptionBitmap?.let {bowlingOptionBitmap->
                backgroundFinalCanvas.drawBitmap(
                    bowlingOptionBitmap,
                    0f,
                    (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + wagonBitmap.height + spaceHeight).toFloat(),
                    null
                )
            }
            backgroundFinalCanvas.drawBitmap(
                footerBmp,
                0f,
                (bowlerBmp.height + shareIconBitmap.height + backgroundBmp.height + wagonBitmap.height + spaceHeight + bowlingOptionHeight + 25).toFloat(),
                null
            )
            return backgroundFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
            return null
        }
    }

    /**
     * A typeface is loaded from assets on every call. The CENTER alignment makes the x passed to
     * drawText the text's midpoint.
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

    override fun onBackPressed() {
        super.onBackPressed()

    }

    // Lifecycle methods
    override fun onResume() {
        try {
            super.onResume()

            //Register broadcast receiver for mqtt events/messages
            val messageFilter = IntentFilter("intent_filter_mqtt_data")
            // This registration must stay paired with the unregister in onPause, or the receiver
            // would be added again on every resume.
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, messageFilter)

            // The MQTT work is delayed by 2000 ms. The isFinishing check stops the activity from
            // subscribing or connecting after it has started closing. If mqttManager is null,
            // neither branch does anything.
            Handler().postDelayed({
                if (isFinishing) {
                    return@postDelayed
                }
                // An existing connection is reused by subscribing to this match's topics.
                // Otherwise a new client is started for the same matchId.
                if (mqttManager != null && mqttManager!!.isMqttConnected()) {
                    //Subscribe all match topics when match insight is visible
                    mqttManager?.subscribeAllTopic(MqttManager.MqttType.LIVE_MATCH_INSIGHTS, matchId)
                } else {
                    mqttManager?.initMqtt(MqttManager.MqttType.LIVE_MATCH_INSIGHTS, GlobalConstant.MQTT_URL, matchId)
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

            //Unregister broadcast receiver for mqtt events/messages
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)

            //Disconnect mqtt client
            if (mqttManager != null) {
                // The client is disconnected on every pause, so each resume goes through the
                // connect-or-subscribe step again.
                mqttManager?.disconnectClient()
            }

            resetTimer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onMatchEvents(msg: String?) {
        // Once the type-3 alert has been raised, later messages are ignored, so the alert shows
        // only once.
        if (matchType == 3) {
            return
        }

        // A null or malformed message, or one with no "type", throws here. This method has no
        // catch for that.
        val jsonObject = JSONObject(msg)
        matchType = jsonObject.getInt("type")

        // The type-3 case is the match-over alert. Its button opens PastMatchInsightActivityKT for
        // the same matchId and finishes this screen, so back does not return to live insights.
        if (matchType == 3) {
            val alertListener = View.OnClickListener { v ->
                when (v.id) {
                    R.id.btnAction -> {
                        val i =
                            Intent(
                                this,
                                PastMatchInsightActivityKT::class.java
                            )
                        i.putExtra("match_id", matchId)
                        i.putExtra("pro_from_tag", "LiveToPast")
                        startActivity(i)
                        finish()
                    }
                }
            }

            Utils.showAlertNew(
                this,
                getString(R.string.match_is_over_now),
                getString(R.string.match_is_over_msg),
                "",
                false,
                4,
                getString(R.string.btn_ok), "", alertListener, false
            )
        }
    }
}
