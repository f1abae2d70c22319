/*
 * Binds each contact into an invite row with the contact name, two tappable invite actions and a
 * status icon. The WhatsApp icon and the SMS frame are registered as child views, so taps on them
 * reach the adapter's child-click callback rather than the row's item click. The icon switches to
 * a tick once the contact is flagged as invited.
 */
package com.norvirex.norvirex.user.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ContactInviteModel

class ContactsToInviteAdapter(
    layoutResId: Int,
    val itemPlayer: List<ContactInviteModel>,
    var mActivity: Activity
) : BaseQuickAdapter<ContactInviteModel, BaseViewHolder>(layoutResId, itemPlayer) {

    override fun convert(holder: BaseViewHolder, player: ContactInviteModel) {
        holder.setText(R.id.tvPlayerName, player.contactName)
        // The handler tells the two actions apart by the clicked view id, so both ids must stay
        // distinct.
        holder.addOnClickListener(R.id.ivWhatsApp)
        holder.addOnClickListener(R.id.frmInviteSendSMS)
        // SMS invite is offered only for Indian numbers
        holder.setGone(
            R.id.frmInviteSendSMS,
            player.countryCode.equals("+91")
        )

        // Both branches set the image, because recycled rows would otherwise keep the tick from a
        // previously invited contact.
        if (player.isInvite)
            holder.setImageResource(R.id.ivMessage, R.drawable.ic_tick_white)
        else
            holder.setImageResource(R.id.ivMessage, R.drawable.invite_sms)
    }
}
