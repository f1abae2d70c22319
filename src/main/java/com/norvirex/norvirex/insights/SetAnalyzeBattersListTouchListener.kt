package com.norvirex.norvirex.insights

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.databinding.ActivityUpcomingMatchInsightsBinding

/**
 * Keeps the enclosing scroll container from taking over the batters carousel's gestures, as the
 * bowlers carousel does.
 */
class SetAnalyzeBattersListTouchListener(
    private val binding: ActivityUpcomingMatchInsightsBinding,
    private val activity: UpcomingMatchInsightsActivityKt
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        binding.recyclerViewAnalyseBattersPlayers.parent?.requestDisallowInterceptTouchEvent(true)
        // The gesture stays with the RecyclerView; only the parent is kept from intercepting.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
