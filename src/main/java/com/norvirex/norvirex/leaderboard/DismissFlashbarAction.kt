/*
 * Flashbar action listener that only dismisses the bar when its action is tapped.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.android.flashbar.Flashbar

class DismissFlashbarAction : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }
}
