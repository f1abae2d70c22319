/*
 * Centres the batters carousel on a tapped item by posting a smooth scroll to the tapped position,
 * run 500 ms after the click.
 */
package com.norvirex.norvirex.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding
import com.leochuan.ScrollHelper

class AnalyseBattersItemClickListener(val binding:ActivityUpcomingMatchInsightsBinding, val activity: UpcomingMatchInsightsActivityKt) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The layout manager passed to ScrollHelper must be the one attached to
        // recyclerViewAnalyseBattersPlayers, because the scroll distance to the position is
        // computed from it.
        binding.recyclerViewAnalyseBattersPlayers.postDelayed(Runnable {
            ScrollHelper.smoothScrollToPosition(
                binding.recyclerViewAnalyseBattersPlayers,
                activity.circleScaleLayoutManagerBatters,
                position
            )
        }, 500)
    }

}
