/*
 * Fills each row with a BluetoothDeviceInfo's name and hardware address.
 * BluetoothDeviceSelectActivity resolves clicks by position in the list it passed in, so row order
 * must match that list.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BluetoothDeviceInfo

class
BluetoothDeviceAdapter(val context: Context,layoutResId: Int,val mDataArray: MutableList<BluetoothDeviceInfo>)
    :BaseQuickAdapter<BluetoothDeviceInfo, BaseViewHolder>(layoutResId, mDataArray) {
    override fun convert(holder: BaseViewHolder, item: BluetoothDeviceInfo) {
        holder.setText(R.id.tvDeviceName,item.deviceName)
        holder.setText(R.id.tvDeviceAddress,item.deviceHardwareAddress)
    }
}
