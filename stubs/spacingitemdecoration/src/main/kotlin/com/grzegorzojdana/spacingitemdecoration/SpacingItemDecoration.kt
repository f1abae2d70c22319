/* Stand-in for SpacingItemDecoration (com.grzegorzojdana.spacingitemdecoration): even gaps between the items of a linear or vertical grid list, and around its edges. */
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** horizontal: the gap between columns; vertical: the gap between rows; edges: the space around them all. */
class Spacing(val horizontal: Int, val vertical: Int, val edges: Rect)

class SpacingItemDecoration(private val spacing: Spacing) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val last = state.itemCount - 1
        val edges = spacing.edges
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // Every column gets the same share of the edge and gap space, so columns stay equal.
                val spans = layoutManager.spanCount
                val lookup = layoutManager.spanSizeLookup
                val column = lookup.getSpanIndex(position, spans)
                val lastColumn = column + lookup.getSpanSize(position) - 1
                val share = (edges.left + edges.right + (spans - 1) * spacing.horizontal) / spans
                outRect.left = edges.left + column * (spacing.horizontal - share)
                outRect.right = share - (edges.left + lastColumn * (spacing.horizontal - share))
                val row = lookup.getSpanGroupIndex(position, spans)
                outRect.top = if (row == 0) edges.top else spacing.vertical
                outRect.bottom = if (row == lookup.getSpanGroupIndex(last, spans)) edges.bottom else 0
            }
            is LinearLayoutManager -> if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                outRect.set(if (position == 0) edges.left else spacing.horizontal, edges.top,
                    if (position == last) edges.right else 0, edges.bottom)
            } else {
                outRect.set(edges.left, if (position == 0) edges.top else spacing.vertical,
                    edges.right, if (position == last) edges.bottom else 0)
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }
}
