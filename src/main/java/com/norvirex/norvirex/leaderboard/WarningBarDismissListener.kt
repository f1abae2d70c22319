/*
 * Closes a Flashbar when its action button is tapped.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.android.flashbar.Flashbar

class WarningBarDismissListener : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }
}
