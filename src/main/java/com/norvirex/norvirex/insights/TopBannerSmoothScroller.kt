package com.norvirex.norvirex.insights

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TopBannerSmoothScroller(private val activity: GoProABTestingActivityKtV2) : LinearSmoothScroller(activity) {

    // Slightly shorter than the auto-scroll interval so each scroll finishes before the next one starts
    private val speed = ((activity.proMainData?.featuresSectionScrollSpeed ?: 2f) * 1000) - 300

    /**
     * Milliseconds per pixel: with the default speed, a scroll of one screen width takes about 1700 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return speed / displayMetrics.widthPixels
    }

}
