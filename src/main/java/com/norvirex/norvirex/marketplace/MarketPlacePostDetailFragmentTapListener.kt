/*
 * When the flashbar action is tapped, closes the bar and finishes the fragment's host activity,
 * returning RESULT_OK with is_ad_draft set to true.
 */
package com.norvirex.norvirex.marketplace

import android.app.Activity
import android.content.Intent
import com.norvirex.android.flashbar.Flashbar

class MarketPlacePostDetailFragmentTapListener(private val fragment: MarketPlacePostDetailFragmentKt) : Flashbar.OnActionTapListener {
    override fun onActionTapped(bar: Flashbar) {
        bar.dismiss()
        val intent = Intent()
        intent.putExtra("is_ad_draft", true)
        // The safe calls mean that if the fragment has no host activity, the bar is still
        // dismissed but no result is set and nothing is finished.
        fragment.activity?.setResult(Activity.RESULT_OK, intent)
        fragment.activity?.finish()
    }
}
