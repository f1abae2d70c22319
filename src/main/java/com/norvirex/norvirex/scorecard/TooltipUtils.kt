package com.norvirex.norvirex.scorecard

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.norvirex.android.tooltip.Tooltip

/**
 * Builds the info tooltips of the insight cards.
 */
object TooltipUtils {

    /**
     * A tooltip with the info text below the anchor, drawn on the given background. The tooltip
     * shown before from the same icon (previous) is closed first, so taps never stack bubbles.
     * The tooltip closes on a touch anywhere.
     */
    fun createTooltipBuilderInfo(
        previous: Tooltip.TooltipView?,
        anchor: View?,
        callback: Tooltip.Callback,
        text: String,
        alignX: Position,
        alignY: Position,
        centerIndicator: Position,
        background: Drawable
    ): Tooltip.Builder {
        previous?.hide()
        var horizontalGravity = Gravity.CENTER_HORIZONTAL
        if (alignX == Position.ALIGN_RIGHT) {
            horizontalGravity = Gravity.END
        }
        val verticalGravity = if (alignY == Position.CENTER) Gravity.CENTER_VERTICAL else Gravity.BOTTOM
        return Tooltip.Builder(anchor!!)
            .anchor(anchor, Tooltip.Gravity.BOTTOM)
            .setGravity(horizontalGravity or verticalGravity)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 0L)
            .text(text)
            .withArrow(centerIndicator != Position.NONE)
            .withCallback(callback)
            .background(background)
    }
}
