/*
 * When the flashbar action is tapped, closes the bar and finishes the post detail activity,
 * returning RESULT_OK with is_ad_draft set to true.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import com.norvirex.android.flashbar.Flashbar

class MarketPlacePostDetailActivityTapListener(private val activity: MarketPlacePostDetailActivity) : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
        val intent = Intent()
        intent.putExtra("is_ad_draft", true)
        // The result must be set before finish() so that it is delivered to whoever started this
        // activity for a result.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
