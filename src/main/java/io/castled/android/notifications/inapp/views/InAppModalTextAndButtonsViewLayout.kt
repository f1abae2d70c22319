/*
 * Fills a modal in-app view, with header, message, image, two buttons and a close button, from the
 * "modal" JSON object of a campaign. The getters look up each view by its id in this layout so the
 * base class can reach them. updateViewParams passes that object to the header, message,
 * primary-button and secondary-button updates in turn, then calls updateContentViewSizes to cap
 * heights and set padding. Every color goes through parseColor with a default chosen per element,
 * so a color string that cannot be parsed still yields a color.
 */
package io.castled.android.notifications.inapp.views

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import io.castled.android.notifications.R
import io.castled.android.notifications.commons.CastledUtils
import io.castled.android.notifications.commons.ColorUtils
import io.castled.android.notifications.logger.CastledLogger
import io.castled.android.notifications.store.models.Campaign

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class InAppModalTextAndButtonsViewLayout(context: Context, attrs: AttributeSet) :
    InAppBaseViewLayout(context, attrs) {

    companion object {
        /**
         * Shared by every instance; used here only to log a campaign that has no modal object.
         */
        internal val logger = CastledLogger.getInstance("CastledNotifications-InApp")
    }

    override fun getViewContainer(): View? {
        return findViewById(R.id.castled_inapp_modal_container)
    }

    override fun getHeaderView(): TextView? {
        return findViewById(R.id.castled_inapp_modal_title)
    }

    override fun getMessageView(): TextView? {
        return findViewById(R.id.castled_inapp_modal_message)
    }

    override fun getImageView(): ImageView? {
        return findViewById(R.id.castled_inapp_modal_img)
    }

    override fun getButtonViewContainer(): View? {
        return findViewById(R.id.castled_inapp_modal_btn_container)
    }

    override fun getPrimaryButton(): TextView? {
        return findViewById(R.id.castled_inapp_modal_btn_primary)
    }

    override fun getSecondaryButton(): TextView? {
        return findViewById(R.id.castled_inapp_modal_btn_secondary)
    }

    override fun getCloseButton(): ImageButton? {
        return findViewById(R.id.castled_inapp_modal_close_btn)
    }

    /**
     * If message has no "modal" key, or its value is not a JSON object, no view is changed and
     * only a debug line is logged.
     */
    override fun updateViewParams(inAppMessage: Campaign) {
        inAppMessage.message["modal"]?.jsonObject?.let { modalParams ->
            updateHeaderView(modalParams)
            updateMessageView(modalParams)
            updatePrimaryBtnView(modalParams)
            updateSecondaryBtnView(modalParams)
            updateContentViewSizes()
        } ?: logger.debug("Model object not present in in-app message!")
    }

    /**
     * Reads headerView and messageView with !!, so both ids must exist in the inflated layout or
     * this throws a NullPointerException.
     */
    fun updateContentViewSizes() {
        // The string resource must parse as a float or toFloat throws; it scales both screen axes.
        // With a factor of 0.5 on a 1000x2000 screen, maxAllowedSize is 500x1000.
        val ninetyPercent = context.resources.getString(R.string.castled_inapp_dialouge_size).toFloat()
        val displaySize = CastledUtils.getScreenSize(context)
        val maxAllowedSize = Point(
            (displaySize.x * ninetyPercent).toInt(),
            (displaySize.y * ninetyPercent).toInt()
        )
        var messageLines = 0
        var titleLines = 0
        val currentOrientation = CastledUtils.getCurrentOrientation(context)
        // Any orientation other than landscape or portrait leaves both counts at 0.
        when (currentOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                titleLines = 3
                messageLines = 5
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                titleLines = 5
                messageLines = 3
            }
        }

        val displayHeight = maxAllowedSize.y
        // Integer division: with a height of 1000 the header is capped at 250 px and the message
        // at 500 px, so the two take at most three quarters of the allowed height.
        val titleTextVewHeight = 1 * displayHeight / 4
        val msgTextViewHeight = 2 * displayHeight / 4

        headerView!!.apply {
            maxHeight = titleTextVewHeight
            maxLines = messageLines
        }

        messageView!!.apply {
            maxHeight = msgTextViewHeight
            maxLines = titleLines
        }

        // Uses the system display density, not the context's, and truncates it, so a density of
        // 2.75 becomes 2.
        val screenDensity = Resources.getSystem().displayMetrics.density.toInt()

        // Both padding resources must hold integer strings or toInt throws. With 8 and a density
        // of 3, verticalPadding is 24.
        val verticalPadding: Int = context.resources.getString(R.string.inapp_modal_text_button_vertical_padding).toInt() * screenDensity
        val horizontalPadding: Int = context.resources.getString(R.string.inapp_modal_text_button_horizontal_padding).toInt() * screenDensity

        headerView!!.apply {
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        messageView!!.apply {
            // The message gets three quarters of the header's vertical padding: 24 becomes 18 px
            // top and bottom.
            setPadding(horizontalPadding, 3 * verticalPadding / 4, horizontalPadding, 3 * verticalPadding / 4)
        }
    }

    /**
     * Unlike updateContentViewSizes, a missing header view is skipped here through the safe call.
     */
    fun updateHeaderView(modalParams: JsonObject) {
        InAppViewUtils.getHeaderViewParams(modalParams).let { headerParams ->
            headerView?.apply {
                // Falls back to a white background and black text when the given colors do not
                // parse.
                setBackgroundColor(parseColor(headerParams.backgroundColor, Color.WHITE))
                setTextColor(parseColor(headerParams.fontColor, Color.BLACK))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, headerParams.fontSize.toFloat())
                text = headerParams.header
            }
        }
    }

    fun updateMessageView(modalParams: JsonObject) {
        InAppViewUtils.getMessageViewParams(modalParams).let { messageParams ->
            messageView?.apply {
                setTextColor(parseColor(messageParams.fontColor, Color.BLACK))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, messageParams.fontSize.toFloat())
                text = messageParams.message
            }
            // Typed as a non-null LinearLayout, so this throws if the container id is missing. The
            // message background color is applied to this inner container, not to the message text
            // view.
            val innerContainer: LinearLayout = findViewById(R.id.castled_inapp_modal_container_layout)
            innerContainer.apply {
                setBackgroundColor(
                    parseColor(
                        messageParams.backgroundColor,
                        Color.WHITE
                    )
                )
            }
        }
    }

    fun updatePrimaryBtnView(modalParams: JsonObject) {
        // With no primary-button params the button is hidden and the method returns before any
        // styling.
        val primaryParams =
            InAppViewUtils.getPrimaryButtonViewParams(modalParams) ?: return run { primaryButton?.visibility = View.GONE }
        primaryButton?.apply {
            setTextColor(parseColor(primaryParams.fontColor, Color.WHITE))
            // Fills the button with buttonColor (default blue) and draws its border with
            // borderColor (default transparent).
            CastledUtils.changeBackgroundColorAndBorderColor(
                primaryButton!!,
                parseColor(primaryParams.buttonColor, Color.BLUE),
                parseColor(primaryParams.borderColor, Color.TRANSPARENT)
            )
            text = primaryParams.buttonText
        }
    }

    fun updateSecondaryBtnView(modalParams: JsonObject) {
        val secondaryParams =
            InAppViewUtils.getSecondaryButtonViewParams(modalParams) ?: return run { secondaryButton?.visibility = View.GONE }
        // Uses the same pattern as the primary button, but with black text and a white fill as the
        // defaults.
        secondaryButton?.apply {
            setTextColor(parseColor(secondaryParams.fontColor, Color.BLACK))
            CastledUtils.changeBackgroundColorAndBorderColor(
                secondaryButton!!,
                parseColor(secondaryParams.buttonColor, Color.WHITE),
                parseColor(secondaryParams.borderColor, Color.TRANSPARENT)
            )
            text = secondaryParams.buttonText
        }
    }

    /**
     * Passes the default through so callers always get an Int color, even for a malformed string.
     */
    fun parseColor(colorStr: String, defaultColor: Int): Int {
        return ColorUtils.parseColor(colorStr, defaultColor)
    }
}
