package com.norvirex.norvirex.insights

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Touch listener of the game changing overs list. Rows take no action on tap, as in the bowling
 * insight's list.
 */
class GameChangingOversItemTouchListener : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
