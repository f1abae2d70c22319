/*
 * Lists payment apps with their name and icon. An app whose iconBase64 is null or empty gets the
 * add-payment placeholder drawable; otherwise Glide loads that string into the icon view.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.pm.PackageManager
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.UpiAppDetails

class UPIAppsAdapterKt(layoutResId : Int, data: List<UpiAppDetails>?, val packageManager: PackageManager):
    BaseQuickAdapter<UpiAppDetails, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: UpiAppDetails) {
        holder.setText(R.id.tvTitle,item.appName)

        if(item.iconBase64.isNullOrEmpty()){
            holder.setImageResource(R.id.ivIcon,R.drawable.ic_plus_payment)
        } else {
            Glide.with(mContext).load(item.iconBase64).into(holder.getView<ImageView>(R.id.ivIcon))
        }
    }
}
