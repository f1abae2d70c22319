/*
 * Dismisses the Flashbar whose action was tapped, and does nothing else.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.android.flashbar.Flashbar

class PositiveActionTapListener : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }

}
