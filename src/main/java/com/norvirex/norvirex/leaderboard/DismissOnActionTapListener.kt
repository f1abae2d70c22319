/*
 * Dismisses the Flashbar as soon as its action button is tapped.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.android.flashbar.Flashbar

class DismissOnActionTapListener : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
    }
}
