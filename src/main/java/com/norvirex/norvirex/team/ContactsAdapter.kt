/*
 * Binds contact invite rows showing name and mobile number, with the selection mark visible only
 * when isSelected is true.
 */
package com.norvirex.norvirex.team

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ContactInviteModel

class ContactsAdapterKt protected constructor() :
    BaseQuickAdapter<ContactInviteModel, BaseViewHolder>(0) {

    public override fun convert(helper: BaseViewHolder, player: ContactInviteModel) {
        helper.setText(R.id.tvName, player.contactName)
        helper.setText(R.id.tvMobileNumber, player.mobile)
        // setGone(id, true) makes the view visible and false makes it GONE.
        if (player.isSelected){
            helper.setGone(R.id.ivSelection, true)
        }else {
            helper.setGone(R.id.ivSelection, false)
        }
    }

}
