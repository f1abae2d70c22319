/*
 * Lists devices, each with a name and a remove button whose clicks go to the adapter's child click
 * listener. The button is hidden for the device whose id matches Utils.udid for this context.
 * Every card gets the same raw background color.
 */
package com.norvirex.norvirex.insights.adapter

import android.app.Activity

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Device

class ProDevicesAdapterKt(layoutResId: Int, data: List<Device>?, mContext: Activity) :
    BaseQuickAdapter<Device, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, device: Device) {
        helper.setText(R.id.tvDeviceName, device.deviceInfo)
        // The click listener is registered even on rows where the button is then hidden.
        helper.addOnClickListener(R.id.btnRemove)
        // The current device cannot be removed
        if (Utils.udid(mContext).equals(device.deviceId, ignoreCase = true)) {
            helper.setGone(R.id.btnRemove, false)
        } else {
            helper.setGone(R.id.btnRemove, true)
        }
        deselectTeamView(helper)
    }

    fun deselectTeamView(helper: BaseViewHolder) {
        val layoutView = helper.getView<CardView>(R.id.card_view)
        layoutView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background))
    }
}
