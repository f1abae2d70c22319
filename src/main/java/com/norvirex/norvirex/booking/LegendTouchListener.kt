package com.norvirex.norvirex.booking

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.logger.Logger

/**
 * Taps on the slot legends: a legend only explains a colour, so a tap is just logged.
 */
class LegendTouchListener : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Logger.d("Legend position $position")
    }
}
